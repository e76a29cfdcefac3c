/*
 * Top-level wrapper a JSON parser fills with the collector list.
 */
package com.calmeto.smartclient.ess.bean;

import java.util.List;

/**
 * Answer of webQueryCollectorInfo.
 */
public class CollectorListBean {
    public List<CollectorBean> collector;
}
