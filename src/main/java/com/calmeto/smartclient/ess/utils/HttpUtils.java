package com.calmeto.smartclient.ess.utils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

/**
 * GET 请求的简写：以 tag（通常是发起请求的 Activity 或 Fragment）标记，便于 cancelTag 取消。
 */
public class HttpUtils {

    public static void httpGet(String url, Object tag, Callback callback) {
        OkHttpUtils.get().url(url).tag(tag).build().execute(callback);
    }
}
