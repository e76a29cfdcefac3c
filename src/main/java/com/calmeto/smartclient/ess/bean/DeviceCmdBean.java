package com.calmeto.smartclient.ess.bean;

/**
 * Answer of sendCmdToDevice: dat is the device's reply.
 */
public class DeviceCmdBean {
    public String dat;
}
