package com.calmeto.smartclient.ess.bean;

import java.util.List;

/**
 * Answer of flowExpirationDetection: the collectors whose data plan runs out.
 */
public class RechargeStatusBean {
    public List<GPRSCollectorBean> item;
}
