/*
 * Response whose dat holds one page of VenderDeviceBean entries together with total, page and
 * pagesize.
 */
package com.calmeto.smartclient.ess.vender.entity;

import java.util.List;

public class DeviceEsBean {

    /**
     * desc : desc
     * err : 0
     */

    public DatBean dat;
    public String desc;
    public int err;


    public static class DatBean {
        /**
         * total : 17
         * page : 1
         * pagesize : 20
         */

        public int total;
        public int page;
        public int pagesize;
        public List<VenderDeviceBean> device;

    }
}
