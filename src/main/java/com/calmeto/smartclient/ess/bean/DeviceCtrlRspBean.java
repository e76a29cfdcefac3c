/*
 * Plain holder for a single string value named dat, without logic.
 */
package com.calmeto.smartclient.ess.bean;

public class DeviceCtrlRspBean {

    public String dat;
}
