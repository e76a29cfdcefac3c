/*
 * Holds a titled count, total, percentage and color id for one status.
 */
package com.calmeto.smartclient.ess.bean;

public class DeviceStatusPercentageBean {
    public String title;
    public String unit;
    public int num;
    public int total;
    public double percentage;
    public int colorId;
}
