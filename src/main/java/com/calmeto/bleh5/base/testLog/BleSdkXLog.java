/*
 * Sends every SDK debug message to Logcat under the single tag BleSdk, prefixing the caller's tag
 * when one is given.
 */
package com.calmeto.bleh5.base.testLog;

import android.util.Log;

/**
 * 蓝牙SDK日志类
 */
public class BleSdkXLog {
    private static final String TAG = "BleSdk";

    public static void d(String s) {
        Log.d(TAG, String.valueOf(s));
    }

    public static void d(String tag, String s) {
        Log.d(TAG, tag + ": " + s);
    }
}
