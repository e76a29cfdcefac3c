package com.calmeto.smartclient.ess.bean;

import java.util.List;

/**
 * Answer of webQueryPlantsWarningType: the alarm levels the server knows.
 */
public class AlarmStatusTypeBean {
    private int err;
    private List<Integer> dat;

    public int getErr() {
        return err;
    }

    public List<Integer> getDat() {
        return dat;
    }
}
