/*
 * Holds a device's identifiers along with multiply and voltage numeric values.
 */
package com.calmeto.smartclient.ess.bean;

public class DeviceSettingHJTValBean {

    public String pn;
    public int devaddr;
    public int devcode;
    public String sn;
    public double multiply;
    public double voltage;
}
