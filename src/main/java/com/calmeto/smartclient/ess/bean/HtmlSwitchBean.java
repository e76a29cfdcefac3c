/*
 * Holds thirteen integer switches for login pages, device adding, the experience code, and the
 * dist and plant modules, each behind a plain getter and setter. The switches share no logic, and
 * setters store any int as given: the class does not limit values to 0 or 1 or to any other range.
 * toString lists twelve of the switches and leaves out loginMainPage.
 */
package com.calmeto.smartclient.ess.bean;

public class HtmlSwitchBean {
    /**
     * Every switch is a primitive int, so an instance that has not been set reports 0 for each
     * one.
     */
    private int loginMainPage;
    private int addDeviceModule;
    private int loginPageRegister;
    private int loginPageForgetPassword;
    private int loginPageMobileLogin;
    private int applyExperienceCode;
    private int distAccountList;
    /**
     * The four dist switches and the three plant switches that follow are independent; changing
     * one never touches another.
     */
    private int distAlarm;
    private int distMonitoring;
    private int distMyModule;
    private int plantMyModule;
    private int plantOwnerAlarm;
    private int plantOwnerMonitoring;

    /**
     * This getter is the only way to read loginMainPage, because the text form below does not
     * include it.
     */
    public int getLoginMainPage() {
        return loginMainPage;
    }

    public void setLoginMainPage(int loginMainPage) {
        this.loginMainPage = loginMainPage;
    }

    public int getAddDeviceModule() {
        return addDeviceModule;
    }

    public void setAddDeviceModule(int addDeviceModule) {
        this.addDeviceModule = addDeviceModule;
    }

    public int getLoginPageRegister() {
        return loginPageRegister;
    }

    public void setLoginPageRegister(int loginPageRegister) {
        this.loginPageRegister = loginPageRegister;
    }

    public int getLoginPageForgetPassword() {
        return loginPageForgetPassword;
    }

    public void setLoginPageForgetPassword(int loginPageForgetPassword) {
        this.loginPageForgetPassword = loginPageForgetPassword;
    }

    public int getLoginPageMobileLogin() {
        return loginPageMobileLogin;
    }

    public void setLoginPageMobileLogin(int loginPageMobileLogin) {
        this.loginPageMobileLogin = loginPageMobileLogin;
    }

    public int getApplyExperienceCode() {
        return applyExperienceCode;
    }

    public void setApplyExperienceCode(int applyExperienceCode) {
        this.applyExperienceCode = applyExperienceCode;
    }

    public int getDistAccountList() {
        return distAccountList;
    }

    public void setDistAccountList(int distAccountList) {
        this.distAccountList = distAccountList;
    }

    public int getDistAlarm() {
        return distAlarm;
    }

    public void setDistAlarm(int distAlarm) {
        this.distAlarm = distAlarm;
    }

    public int getDistMonitoring() {
        return distMonitoring;
    }

    public void setDistMonitoring(int distMonitoring) {
        this.distMonitoring = distMonitoring;
    }

    public int getDistMyModule() {
        return distMyModule;
    }

    public void setDistMyModule(int distMyModule) {
        this.distMyModule = distMyModule;
    }

    public int getPlantMyModule() {
        return plantMyModule;
    }

    public void setPlantMyModule(int plantMyModule) {
        this.plantMyModule = plantMyModule;
    }

    public int getPlantOwnerAlarm() {
        return plantOwnerAlarm;
    }

    public void setPlantOwnerAlarm(int plantOwnerAlarm) {
        this.plantOwnerAlarm = plantOwnerAlarm;
    }

    public int getPlantOwnerMonitoring() {
        return plantOwnerMonitoring;
    }

    public void setPlantOwnerMonitoring(int plantOwnerMonitoring) {
        this.plantOwnerMonitoring = plantOwnerMonitoring;
    }

    /**
     * Builds a brace-wrapped name=value list in declaration order, starting at addDeviceModule,
     * for example HtmlSwitchBean{addDeviceModule=1, loginPageRegister=0, ...}.
     */
    @Override
    public String toString() {
        return "HtmlSwitchBean{" +
                "addDeviceModule=" + addDeviceModule +
                ", loginPageRegister=" + loginPageRegister +
                ", loginPageForgetPassword=" + loginPageForgetPassword +
                ", loginPageMobileLogin=" + loginPageMobileLogin +
                ", applyExperienceCode=" + applyExperienceCode +
                ", distAccountList=" + distAccountList +
                ", distAlarm=" + distAlarm +
                ", distMonitoring=" + distMonitoring +
                ", distMyModule=" + distMyModule +
                ", plantMyModule=" + plantMyModule +
                ", plantOwnerAlarm=" + plantOwnerAlarm +
                ", plantOwnerMonitoring=" + plantOwnerMonitoring +
                '}';
    }
}
