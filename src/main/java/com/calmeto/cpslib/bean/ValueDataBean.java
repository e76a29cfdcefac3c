/*
 * Holds the dat payload of a CPS response and exposes it only through getters. msgType selects the
 * kind of message (see ADTypeEnum), and the other fields feed the matching dialog: picture, button
 * text and links for events and ads, appid and path for a mini-program, and newsVersion,
 * newsContent and versionUrl for an update.
 */
package com.calmeto.cpslib.bean;

/**
 * @Description
 * cps 任务内容
 */
public class ValueDataBean {
    private String appid;       // 小程序id
    private String path;        // 小程序路径
    private String title;
    private String content;
    private String picture;     // 图片地址
    private String url;         // 链接 (Json 为小程序)
    private String btnUrl;      // 活动链接
    private String btnValue;    // 按钮文字
    private int showBtn;        // 1 显示按钮
    private int second;         // 显示秒数
    private int msgType;        // 消息类型 ADTypeEnum
    private String keyValue;
    private String newsContent; // 更新内容
    private String newsVersion; // 新版本号
    private String versionUrl;  // 更新地址

    public String getAppid() {
        return appid;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }

    public String getUrl() {
        return url;
    }

    public String getBtnUrl() {
        return btnUrl;
    }

    public String getBtnValue() {
        return btnValue;
    }

    public int getShowBtn() {
        return showBtn;
    }

    public int getSecond() {
        return second;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public String getNewsVersion() {
        return newsVersion;
    }

    public String getVersionUrl() {
        return versionUrl;
    }
}
