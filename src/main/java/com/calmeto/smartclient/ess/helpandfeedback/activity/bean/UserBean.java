package com.calmeto.smartclient.ess.helpandfeedback.activity.bean;

/**
 * The account as the feedback history reads it.
 */
public class UserBean {
    public int err;
    public DatBean dat;

    public static class DatBean {
        public String usr;
    }
}
