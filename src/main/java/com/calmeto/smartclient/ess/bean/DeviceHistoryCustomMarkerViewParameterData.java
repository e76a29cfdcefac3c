package com.calmeto.smartclient.ess.bean;

/**
 * One line's value in the history chart's marker; legendResource is the colour resource of its
 * line.
 */
public class DeviceHistoryCustomMarkerViewParameterData {
    private int legendResource;
    private String parameterName;
    private String parameterValue;

    public DeviceHistoryCustomMarkerViewParameterData(int legendResource, String parameterName, String parameterValue) {
        this.legendResource = legendResource;
        this.parameterName = parameterName;
        this.parameterValue = parameterValue;
    }

    public int getLegendResource() {
        return legendResource;
    }

    public String getParameterName() {
        return parameterName;
    }

    public String getParameterValue() {
        return parameterValue;
    }
}
