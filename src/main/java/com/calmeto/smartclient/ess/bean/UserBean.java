/*
 * Holds one account's fields, read only through getters, with no setters and no constructor with
 * arguments.
 */
package com.calmeto.smartclient.ess.bean;

/**
 * The account of queryAccountInfo; mobileAccr and emailAccr tell whether the mobile and email are
 * verified.
 */
public class UserBean {
    private int uid;
    private String usr;
    private String qname;
    private String mobile;
    private String email;
    /**
     * Kept as a string; the class does not load or check it.
     */
    private String photo;
    /**
     * The class neither range-checks nor names role values.
     */
    private int role;
    private boolean mobileAccr;
    private boolean emailAccr;

    public int getUid() {
        return uid;
    }

    public String getUsr() {
        return usr;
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

    public String getPhoto() {
        return photo;
    }

    public int getRole() {
        return role;
    }

    public boolean isMobileAccr() {
        return mobileAccr;
    }

    public boolean isEmailAccr() {
        return emailAccr;
    }
}
