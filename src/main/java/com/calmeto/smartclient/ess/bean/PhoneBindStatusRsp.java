package com.calmeto.smartclient.ess.bean;

/**
 * Answer of queryUsrBindMobileStatus: the bound mobile and whether one is bound.
 */
public class PhoneBindStatusRsp {
    private String mobile;
    private boolean status;

    public String getMobile() {
        return mobile;
    }

    public boolean isStatus() {
        return status;
    }
}
