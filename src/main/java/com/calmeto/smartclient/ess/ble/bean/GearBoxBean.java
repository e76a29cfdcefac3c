package com.calmeto.smartclient.ess.ble.bean;

/**
 * An entry of the tool-box dialog: its English and Chinese names.
 */
public class GearBoxBean {
    private String gearName;
    private String cnGearName;

    public String getGearName() {
        return gearName;
    }

    public String getCnGearName() {
        return cnGearName;
    }
}
