/*
 * Paging totals (total, page, pagesize) and one page of recharge orders, with no error code or
 * description.
 */
package com.calmeto.smartclient.ess.net.entity;

import com.calmeto.smartclient.ess.bean.RechargeOrderBean;

import java.util.List;

public class RechargeHistoryRsp {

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
