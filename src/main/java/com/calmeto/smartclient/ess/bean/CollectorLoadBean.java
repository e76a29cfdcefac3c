package com.calmeto.smartclient.ess.bean;

import java.util.List;

/**
 * Answer of webQueryGprsCollectorLoad: the device counts the GPRS collectors carry.
 */
public class CollectorLoadBean {
    public int err;
    public List<Integer> dat;
}
