/*
 * Holds a page of collector entries with its paging counts, and offers two lists, collector and
 * item, both typed as the nested ESCollectorBean.
 */
package com.calmeto.smartclient.ess.bean;

import java.util.List;

public class ESCollectorListBean {

    public int total;
    public int page;
    public int totalCount;
    public int pagesize;
    public List<ESCollectorBean> collector;
    public List<ESCollectorBean> item;

    /**
     * One collector's status, identifiers, text fields, load and picture, kept as public fields.
     */
    public static class ESCollectorBean{
        public int status;
        public String pn;
        public String alias;
        public int uid;
        public String fireware;
        public String method;
        public String balance;
        public String signal;
        public int load;
        public String descx;
        public String devicePicture;
    }
}
