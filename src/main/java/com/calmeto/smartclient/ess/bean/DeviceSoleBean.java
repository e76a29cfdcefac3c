/*
 * Holds one device parameter's order, ids, name, text fields, visibility flag and line color data.
 */
package com.calmeto.smartclient.ess.bean;

public class DeviceSoleBean {

    public int order;
    public int uid;
    public String name;
    public String uint;
    public int devcode;
    public String optional;
    public boolean visable;
    public String lineColor;
    public int colorId;
}
