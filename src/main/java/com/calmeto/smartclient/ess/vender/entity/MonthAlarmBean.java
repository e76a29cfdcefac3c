/*
 * Response whose dat holds a rank list of AlarmBean entries.
 */
package com.calmeto.smartclient.ess.vender.entity;

import java.util.List;

public class MonthAlarmBean {


    /**
     * desc : desc
     * err : 0
     */

    public DatBean dat;
    public String desc;
    public int err;

    /**
     * DatBean is a non-static inner class, so an instance needs an enclosing MonthAlarmBean.
     */
    public class DatBean {
        public List<AlarmBean> rank;
    }
}
