package com.calmeto.smartclient.ess.helpandfeedback.activity.bean;

/**
 * A feedback question the user sent: its type, text, pictures and video, and reply, its reply
 * state.
 */
public class FeedBackBean {
    public int id;
    public int questionType;
    public String content;
    public String simpleDesc;
    public String createTime;
    public String picUrl1;
    public String picUrl2;
    public String picUrl3;
    public String vedioUrl;
    public int reply;
}
