/*
 * Holds a device's identifiers, type, address, longitude and latitude, image resource, and status
 * and brand codes as public fields.
 */
package com.calmeto.smartclient.ess.bean;

public class DevicePositionBean {

    public int bgImg;
    public String collalias;
    public String pn;
    public String devalias;
    public String sn;
    public int devaddr;
    public int devcode;
    public String devtype;
    public String address;
    public double lon;
    public double lat;

    public int status;
    public int brand;
}
