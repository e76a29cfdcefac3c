package com.yiyatech.utils;

import android.util.Log;

/**
 * Stand-in for com.yiyatech.utils.LogUtil of a private utility jar that no registry serves:
 * hands on to android.util.Log.
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
