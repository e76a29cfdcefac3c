package com.calmeto.smartclient.ess.helpandfeedback.activity.bean;

import java.util.List;

/**
 * Answer of question/detail: the question and its thread.
 */
public class SingleHistoryBean {
    public DatBean dat;

    public static class DatBean {
        public FeedBackBean question;
        public List<ReplyListBean> replyList;
    }
}
