/*
 * Response whose dat holds one page of group members as VenderUserBean entries, with total, page
 * and pagesize. In the sample, a total of 1 fits on one page of 10.
 */
package com.calmeto.smartclient.ess.vender.entity;

import java.util.List;

public class GroupChilcBean {


    /**
     * desc : desc
     * err : 0
     */

    public DatBean dat;
    public String desc;
    public int err;


    public static class DatBean {
        /**
         * total : 1
         * page : 1
         * pagesize : 10
         */

        public int total;
        public int page;
        public int pagesize;
        public List<VenderUserBean> account;

    }
}
