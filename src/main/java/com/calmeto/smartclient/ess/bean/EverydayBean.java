/*
 * Holds a list of per-day entries, each a ts and val string.
 */
package com.calmeto.smartclient.ess.bean;

import java.util.List;

public class EverydayBean {

    public List<Perday> perday;

    public class Perday {

        public String ts;
        public String val;
    }
}
