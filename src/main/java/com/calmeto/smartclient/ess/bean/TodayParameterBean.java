package com.calmeto.smartclient.ess.bean;

import java.util.List;

/**
 * Answer of the querySPDeviceKeyParameter day, month, year and total queries.
 */
public class TodayParameterBean {
    public int err;
    public List<ParameterBean> dat;

    /**
     * optional names the parameter, e.g. "energy_today".
     */
    public static class ParameterBean {
        private String optional;
        private String val;

        public String getOptional() {
            return optional;
        }

        public String getVal() {
            return val;
        }
    }
}
