/*
 * Plain holder for one device parameter setting's order, ids, name, text fields and visibility
 * flag.
 */
package com.calmeto.smartclient.ess.bean;

public class DeviceParamSettingBean {

    public int order;
    public int uid;
    public String name;
    public String uint;
    public int devcode;
    public String optional;
    public boolean visable;
}
