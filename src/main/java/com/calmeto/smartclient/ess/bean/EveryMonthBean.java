/*
 * Holds a list of per-month entries, each a ts and val string.
 */
package com.calmeto.smartclient.ess.bean;

import java.util.List;

public class EveryMonthBean {

    public List<Permonth> permonth;

    public class Permonth{
        public String ts;
        public String val;
    }

}
