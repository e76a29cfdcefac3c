/*
 * Thin logger: i writes to android.util.Log only while isOpen is set, and every d overload
 * forwards to Logcat.d under one fixed tag, ignoring any tag it is given.
 */
package com.calmeto.smartclient.ess.testLog;

import android.util.Log;

/**
 * 日志类
 */
public class XLog {

    public static boolean isOpen = true;

    public static void i(String s) {
        if (isOpen) {
            Log.i("Contract.TAG", s);
        }
    }

    public static void d(String tag, String s) {
        Logcat.d("xuzz", s);
    }

    public static void d(String s) {
        Logcat.d("xuzz", s);
    }

    public static void d(String tag, Object s) {
        Logcat.d("xuzz", s);
    }
}
