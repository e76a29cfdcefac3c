package com.calmeto.smartclient.ess.helpandfeedback.activity.bean;

/**
 * A message of a question's thread: replyType 0 is the service's reply, 1 the user's; usr who
 * wrote it, content its text.
 */
public class ReplyListBean {
    public int replyType;
    public String usr;
    public String content;
    public String createTime;
}
