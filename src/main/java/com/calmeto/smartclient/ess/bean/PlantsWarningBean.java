package com.calmeto.smartclient.ess.bean;

import java.util.List;

public class PlantsWarningBean {

    /**
     * The paging counters sit beside the warning list. Nothing here checks that they agree with
     * its size.
     */
    public int total;
    public int page;
    public int pagesize;
    public List<DeviceWarningBean> warning;
}
