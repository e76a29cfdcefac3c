package com.calmeto.smartclient.ess.helpandfeedback.activity.bean;

import java.util.List;

/**
 * Answer of question/listPageByUsr: a page of the user's questions.
 */
public class FeedBackListBean {
    public int err;
    public DatBean dat;

    public static class DatBean {
        public List<FeedBackBean> list;
        public int totalElements;
    }
}
