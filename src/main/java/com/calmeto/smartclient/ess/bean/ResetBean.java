package com.calmeto.smartclient.ess.bean;

/**
 * Answer of restartCollector; ret 0 means the collector restarts.
 */
public class ResetBean {
    public int ret;
}
