package com.calmeto.smartclient.ess.helpandfeedback.activity.bean;

import java.util.List;

/**
 * Answer of document/listpage: a page of the online documents.
 */
public class DocOnlineListBean {
    public DatBean dat;

    public static class DatBean {
        public List<DocBean> list;
        public int totalElements;
    }
}
