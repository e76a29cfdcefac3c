/*
 * Reply with an error code, a description and a dat block that carries paging totals (total, page,
 * pagesize) and one page of recharge orders.
 */
package com.calmeto.smartclient.ess.net.entity;

import com.calmeto.smartclient.ess.bean.RechargeOrderBean;

import java.util.List;

public class GprsHistoryListRsp{
    /**
     * err : 0
     * desc : ERR_NONE
     */

    public int err;
    public String desc;
    public DatBean dat;

    public static class DatBean {
        /**
         * total : 1
         * page : 1
         * pagesize : 3
         */

        public int total;
        public int page;
        public int pagesize;
        public List<RechargeOrderBean> order;
    }
}
