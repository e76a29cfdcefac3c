/*
 * Holds three boolean flags named usr, device and plant, each false by default.
 */
package com.calmeto.smartclient.ess.bean;

/**
 * 注销检查返回参数
 */
public class LogoutAccountApplyDataBean {

    public boolean usr;
    public boolean device;
    public boolean plant;

}
