package com.calmeto.smartclient.ess.utils.constant;

public class ConstantData {

    /**
     * App download page for sharing; filled with the app's English name and its app id.
     */
    public static final String SHARE_APP_DPAMLOAD_URL = "https://app.sitewatch.example/download/?app=%s&appId=%s";

    /**
     * Intent extra: the APK link that DownloadActivity fetches.
     */
    public static final String UPDATE_URL = "update_url";
}
