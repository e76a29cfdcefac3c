package com.calmeto.smartclient.ess.bean;

/**
 * Answer of webQueryDeviceStatusViewEs: the devices by state.
 */
public class VenderDeviceStatusViewBean {
    public int total;
    public int onLineCount;
    public int offLineCount;
    public int normalCount;
    public int faultCount;
    public int warningCount;
    public int standby;
    public int offCount;
}
