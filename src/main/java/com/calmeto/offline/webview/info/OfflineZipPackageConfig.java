/*
 * One package entry, as Gson fills it from the service's dat array and from config.json; it offers
 * only getters.
 */
package com.calmeto.offline.webview.info;

/**
 * 离线包配置：离线包名 (即H5地址的 offweb 参数)、版本与压缩包地址
 */
public class OfflineZipPackageConfig {
    private String bizName;
    private String ver;
    private String url;

    public String getBizName() {
        return bizName;
    }

    public String getVer() {
        return ver;
    }

    public String getUrl() {
        return url;
    }
}
