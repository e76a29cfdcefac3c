package com.calmeto.smartclient.ess.bean;

/**
 * The status constants are not declared in numeric order. Compare by name, not by position.
 */
public class GPRSCollectorBean {

    // 卡的状态
    public static final int GPRS_CARD_FLOW_STATUS_EXPIRED = 2;// 过期
    public static final int GPRS_CARD_FLOW_STATUS_NORMAL = 0;// 正常
    public static final int GPRS_CARD_FLOW_STATUS_WARNING = 1;// 警告
    public static final int GPRS_CARD_FLOW_STATUS_INVALID = 3;// 无效
    public static final int GPRS_CARD_FLOW_STATUS_UNKNOWN = 4;// 未知

    public int status;
    public String pn;
    public String alias;
    public String pid;
    public String uid;
    public GPRSBean gprs;
    public int load;
    public int type;// 类型
    public String datFetch;
    public String collectorPicture;// 集合器图片
    public String adate;// 激活时间
    public String edate;// 有效期

    public int cardType;// 卡的类型 0 - ? , 1 - 物联网卡 , 2 - GPRS流量卡
    /***
     * 根据卡的状态来判断 流量卡的状态 0 - 正常 , 1 - 警告 , 2异常(流量卡过期) ,3 无效[卡类型不对] 4- PN == null
     */
    public Integer gprsStatus;
    public String serviceArea;// 服务商区域  0-东三省，1-大陆，2-其他国家，3-国际-中国，4-全球
    /**
     * ccid appears both here and in GPRSBean. The two are separate fields.
     */
    public String ccid;
    /*
     * 充值标志 0:不允许 1:允许充值
     * */
    public int rechargeMark;
    public String timezone;

    /**
     * Non-static inner class, so it needs an enclosing GPRSCollectorBean.
     */
    public class GPRSBean {
        public String card;
        public String ccid;
        public String imsi;
    }
}
