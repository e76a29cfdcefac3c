/*
 * Holds one page of accounts as GroupAccountBean entries, with total, page and pagesize.
 */
package com.calmeto.smartclient.ess.vender.entity;

import java.util.List;

public class GroupViewBean {

    /**
     * total : 1
     * page : 1
     * pagesize : 10
     */

    public int total;
    public int page;
    public int pagesize;
    public List<GroupAccountBean> account;

}
