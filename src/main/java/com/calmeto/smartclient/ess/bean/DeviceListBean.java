/*
 * Holds one page of device beans along with total, page number and page size.
 */
package com.calmeto.smartclient.ess.bean;

import java.util.List;

public class DeviceListBean {

    public int total;
    public int page;
    public int pagesize;
    public List<DeviceBean> device;


}
