/*
 * Holds one page of user results: paging fields, two totals and two VenderUserBean lists, items
 * and account.
 */
package com.calmeto.smartclient.ess.vender.entity;

import java.util.List;

public class AccountListBean {

    public int total;
    public int totalCount;
    public int page;
    public int pagesize;
    public List<VenderUserBean> items;
    public List<VenderUserBean> account;
}
