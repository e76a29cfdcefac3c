package com.calmeto.smartclient.ess.vender.entity;

public class GroupAccountBean {

    /**
     * uid : 99
     * role : 7
     * rid : 2
     * group : 默认分组
     * groupId : 1
     * enable : true
     * qname : test
     * gts : 1582175186000
     * plants : 0
     * collectors : 0
     * devices : 0
     */

    public int uid;
    public String usr;
    public int role;
    public int rid;
    public String group;
    /**
     * groupId is held as String even though the sample value is numeric. This matches
     * GroupBean.id.
     */
    public String groupId;
    public boolean enable;
    public String email;
    public String mobile;
    public String qname;
    /**
     * gts is likewise a String that carries a timestamp.
     */
    public String gts;
    public int plants;
    public int collectors;
    public int devices;
}
