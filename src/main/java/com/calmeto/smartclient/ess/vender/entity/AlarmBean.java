package com.calmeto.smartclient.ess.vender.entity;

/**
 * Element of MonthAlarmBean's rank list. The device is named by devcode, devaddr, sn and pn.
 */
public class AlarmBean {

    /**
     * uid : 4
     * pid : 32
     * devcode : 2
     * devaddr : 1
     * sn : AL00139No2
     * pn : AL00139No2
     * count : 2
     */

    public int uid;
    public String usr;
    public int pid;
    public int devcode;
    public int devaddr;
    public String sn;
    public String pn;
    public int count;
}
