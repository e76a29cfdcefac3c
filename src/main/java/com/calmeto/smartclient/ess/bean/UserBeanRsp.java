/*
 * Holds a smaller set of account fields than UserBean, read only through getters. It has no mobile
 * verification flag but adds a wxBindState flag.
 */
package com.calmeto.smartclient.ess.bean;

/**
 * The account of queryAccountInfo as the binding screens read it.
 */
public class UserBeanRsp {
    private int uid;
    private String qname;
    private String mobile;
    private String email;
    private boolean emailAccr;
    /**
     * false unless set from outside the class.
     */
    private boolean wxBindState;

    public int getUid() {
        return uid;
    }

    public String getQname() {
        return qname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public boolean isEmailAccr() {
        return emailAccr;
    }

    public boolean isWxBindState() {
        return wxBindState;
    }
}
