package com.zhy.http.okhttp.utils;

import android.util.Log;

/**
 * Stand-in for okhttputils' log helper L (com.zhy.http.okhttp.utils), which no registry serves.
 */
public class L {

    private static final String TAG = "OkHttp";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
