package com.calmeto.smartclient.ess.bean;

import java.util.List;

/**
 * Answer of queryDeviceChartField: the device's chart parameters.
 */
public class ChartParamBean {
    public List<ChartParam> dat;

    /**
     * e0 is the field id, e1 its name, e3 its unit.
     */
    public static class ChartParam {
        public String e0;
        public String e1;
        public String e3;
    }
}
