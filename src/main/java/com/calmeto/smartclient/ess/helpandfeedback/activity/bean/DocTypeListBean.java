package com.calmeto.smartclient.ess.helpandfeedback.activity.bean;

import java.util.List;

/**
 * Answer of documentType/listpage: a page of the question types.
 */
public class DocTypeListBean {
    public DatBean dat;

    public static class DatBean {
        public List<QuestionTypeBean> list;
        public int totalElements;
    }
}
