package com.calmeto.smartclient.ess.bean;

import java.util.List;

/**
 * Answer of the one-day parameter queries: detail (or parameter for queryDeviceKeyParameterOneDay)
 * holds the points of the day.
 */
public class DailyPowerBean {
    public int err;
    public DatBean dat;

    public static class DatBean {
        public List<DetailBean> detail;
        public List<DetailBean> parameter;

        /**
         * ts is the time "yyyy-MM-dd HH:mm:ss", val the value.
         */
        public static class DetailBean {
            public String ts;
            public String val;
        }
    }
}
