/*
 * Holds one plant alarm. Every field but handle is private with a getter only, while handle is a
 * public field that is read and written directly.
 */
package com.calmeto.smartclient.ess.bean;

/**
 * One alarm of webQueryPlantsWarning; handle tells whether it was dealt with.
 */
public class DeviceWarningBean {
    private String id;
    private String pn;
    private String sn;
    private String alias;
    private String code;
    private String desc;
    /**
     * The class does not range-check level.
     */
    private int level;
    /**
     * Kept as a string; the class does no date parsing.
     */
    private String gts;
    private int brand;
    public boolean handle;

    public String getId() {
        return id;
    }

    public String getPn() {
        return pn;
    }

    public String getSn() {
        return sn;
    }

    public String getAlias() {
        return alias;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public int getLevel() {
        return level;
    }

    public String getGts() {
        return gts;
    }

    public int getBrand() {
        return brand;
    }
}
