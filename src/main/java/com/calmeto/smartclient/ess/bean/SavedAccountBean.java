/*
 * Pairs an account name with its password through plain getters and setters, with no checks on
 * either value.
 */
package com.calmeto.smartclient.ess.bean;

/**
 * An account remembered on the login screen.
 */
public class SavedAccountBean {
    private String accountName;
    /**
     * Kept as plain text in a String field.
     */
    private String accountPwd;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountPwd() {
        return accountPwd;
    }

    public void setAccountPwd(String accountPwd) {
        this.accountPwd = accountPwd;
    }
}
