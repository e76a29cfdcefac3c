/*
 * Holds one recharge order's ids, amount, channel, card data and month count, with status codes 0
 * to 3 kept as named constants.
 */
package com.calmeto.smartclient.ess.bean;

public class RechargeOrderBean {

    //0-未支付，1-已支付
    public static final int RECHARGE_STATUS_NOT_PAY = 0;

    /**
     * Codes 2 and 3 sit beside 0 and 1 in the same status int, which nothing here restricts to
     * these four values.
     */
    public static final int RECHARGE_STATUS_PAY = 1;
    public static final int RECHARGE_STATUS_SUCCESS = 2;
    public static final int RECHARGE_STATUS_FAILED = 3;

    public String uid;
    public String orderno;
    public String ccid;
    public String amount;
    public String gts;
    public String rechargeUid;
    public int channel;
    public String pn;
    public int status;
    public String card;
    public long months;

    public String imsi;
}
