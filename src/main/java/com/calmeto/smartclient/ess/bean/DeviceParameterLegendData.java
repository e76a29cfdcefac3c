/*
 * Holds one chart legend entry: a resource id, parameter name, unit and optional text, plus a
 * selection flag. All of these are reached through plain getters and setters. New entries begin
 * selected, and only setSelect changes that afterwards.
 */
package com.calmeto.smartclient.ess.bean;

public class DeviceParameterLegendData {

    /**
     * Integer resource id stored exactly as given; nothing in this class checks that it is valid.
     */
    private int legendResource;

    private String parameterName;

    private String parameterUnit;

    private String optional;

    private boolean select;

    public DeviceParameterLegendData(int legendResource, String parameterName,
                                     String parameterUnit, String optional) {
        this.legendResource = legendResource;
        this.parameterName = parameterName;
        this.parameterUnit = parameterUnit;
        this.optional = optional;
        // Selected by default, so a freshly built legend entry counts as chosen until
        // setSelect(false) is called.
        select = true;
    }

    public int getLegendResource() {
        return legendResource;
    }

    public void setLegendResource(int legendResource) {
        this.legendResource = legendResource;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getParameterUnit() {
        return parameterUnit;
    }

    public void setParameterUnit(String parameterUnit) {
        this.parameterUnit = parameterUnit;
    }

    public String getOptional() {
        return optional;
    }

    public void setOptional(String optional) {
        this.optional = optional;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
