package com.calmeto.smartclient.ess.bean;

/**
 * One value of a history row, with its title and unit.
 */
public class DataDetail {
    public String name;
    public String unit;
    public String value;

    public void setName(String name) {
        this.name = name;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
