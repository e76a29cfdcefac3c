/*
 * A plain mutable holder. Its setters store each value as given and its getters return it
 * unchanged, with no checks, trimming or defaults, so a field that was never set reads as null.
 */
package com.selrivia.datalibrary;

/**
 * What the user typed on the registration screen for one mode (phone or email), kept while the
 * other mode is shown.
 */
public class ResignActInfo {
    private String userName;
    private String userIdentifier;
    private String password;
    /**
     * Kept apart from password; nothing here compares the two, so whoever reads them must check
     * that they match.
     */
    private String confirmPassword;
    private String verificationCode;
    private String pn;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }
}
