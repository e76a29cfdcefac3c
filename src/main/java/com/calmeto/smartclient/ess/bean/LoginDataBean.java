package com.calmeto.smartclient.ess.bean;

public class LoginDataBean {

    public String token;//token
    public int expire;//过期时间(天)
    public int role;//角色 — 0：用户，1：管理员, 2: 个人经销商
    /**
     * uid is a String here, while ExtraInfoBean keeps uid as an int.
     */
    public String uid;//用户号

    public String secret;
    public String usr;
}
