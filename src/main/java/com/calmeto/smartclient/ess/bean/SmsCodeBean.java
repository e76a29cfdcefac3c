package com.calmeto.smartclient.ess.bean;

/**
 * Answer of sendSmsCode: the account the code was sent for.
 */
public class SmsCodeBean {
    private String usr;

    public String getUsr() {
        return usr;
    }
}
