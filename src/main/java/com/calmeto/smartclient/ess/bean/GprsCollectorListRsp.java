/*
 * Response wrapper with an err code, desc text and a DatBean holding one page of GPRS collectors.
 */
package com.calmeto.smartclient.ess.bean;

import java.util.List;

public class GprsCollectorListRsp {

    public int err;
    public String desc;
    public DatBean dat;

    public class DatBean {

        public int total;
        public int page;
        public int pagesize;
        public List<GPRSCollectorBean> collector;
    }
}
