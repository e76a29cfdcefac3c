package com.calmeto.smartclient.ess.vender.entity;

public class VenderDeviceBean {

    /**
     * uid : 4
     * devcode : 2
     * devaddr : 1
     * sn : D02ALSL203
     * collalias : AL00139No2
     * devtype : AlphaESS·HT
     * brand : 1
     * devalias : test 1
     * pn : AL00139No2
     * status : -4
     */

    public int uid;
    public String usr;
    public int devcode;
    public int devaddr;
    public String sn;
    public String collalias;
    public String devtype;
    public int brand;
    public String devalias;
    public String pn;
    public int status;
}
