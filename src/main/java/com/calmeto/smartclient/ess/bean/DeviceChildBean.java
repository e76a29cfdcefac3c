package com.calmeto.smartclient.ess.bean;

/**
 * A device row under its collector in the device list.
 */
public class DeviceChildBean {
    public String sn;
    public int devcode;
    public int devaddr;
    public String pn;
    public int brand;
    public String alias;
    public int status;
    public int uid;
    public String name;
    public String devicePicture;
}
