/*
 * Groups data items into six lists under a single pars object; every item is an id, par, val and
 * unit string set.
 */
package com.calmeto.smartclient.ess.bean;

import java.util.List;

public class EnergySystemDataBean {

    public EnergyDatas pars;


    /**
     * Non-static inner classes, so each instance is tied to an enclosing EnergySystemDataBean.
     */
    public class EnergyDatas {

        public List<DataItem> pv_;
        public List<DataItem> bc_;
        public List<DataItem> bt_;
        public List<DataItem> sy_;
        public List<DataItem> by_;
        public List<DataItem> gd_;

    }

    public class DataItem {

        public String id;
        public String par;
        public String val;
        public String unit;
    }

}
