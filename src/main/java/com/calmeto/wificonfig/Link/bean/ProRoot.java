package com.calmeto.wificonfig.Link.bean;

/**
 * One entry of a protocol: its title in each language and its subtitle (the value shown beside it).
 */
public class ProRoot {
    private ProTitle title;
    private String subTitle;

    public ProTitle getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
