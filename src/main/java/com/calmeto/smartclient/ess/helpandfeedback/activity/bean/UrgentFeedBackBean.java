package com.calmeto.smartclient.ess.helpandfeedback.activity.bean;

/**
 * Answer of consultParam/getParam: how to reach the service at once.
 */
public class UrgentFeedBackBean {
    public int err;
    public String desc;
    public DatBean dat;

    public static class DatBean {
        public String phoneNum;
        public String qrCodeUrl;
        public String wechat;
    }
}
