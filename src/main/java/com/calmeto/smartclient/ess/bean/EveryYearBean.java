/*
 * Holds a list of per-year entries, each a ts and val string.
 */
package com.calmeto.smartclient.ess.bean;

import java.util.List;

public class EveryYearBean {


    public List<Peryear> peryear;

    public class Peryear{
        public String ts;
        public String val;
    }

}
