package com.calmeto.cpslib.listener;

/**
 * @Description
 * cps 弹窗按钮的回调，由应用实现
 */
public interface ICpsCallbackListener {
    /** 打开链接 */
    void openWebLink(String url);

    /** 下载更新 */
    void startUpgrade(String url);

    /** 打开微信小程序 */
    void startWeChart(String appid, String path);
}
