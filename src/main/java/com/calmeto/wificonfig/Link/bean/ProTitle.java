package com.calmeto.wificonfig.Link.bean;

/**
 * A protocol entry's title: the base text and its Chinese and English forms (either may be empty).
 */
public class ProTitle {
    private String base;
    private String zh_cn;
    private String en_us;

    public String getBase() {
        return base;
    }

    public String getZh_cn() {
        return zh_cn;
    }

    public String getEn_us() {
        return en_us;
    }
}
