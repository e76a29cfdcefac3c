/*
 * Debug-only logging wrappers around android.util.Log that drop every message unless the static
 * debug flag is true; the one-argument forms use the fixed tag "debug", and the two-argument forms
 * take their own tag.
 */
package com.calmeto.smartclient.ess.utils;

import android.util.Log;

import com.calmeto.smartclient.ess.net.entity.Rsp;

public class L {
    private final static String TAG = "debug";
    /**
     * Shared gate read by every method in this class; while it is false, no method writes
     * anything, including desc.
     */
    private static boolean debug;

    public static void e(String msg) {
        if (debug)
            Log.e(TAG, msg);
    }

    public static void i(String msg) {
        if (debug)
            Log.i(TAG, msg);
    }

    /**
     * The d, w and a variants all write at info level through Log.i, so their output cannot be
     * told apart from i by level.
     */
    public static void d(String msg) {
        if (debug)
            Log.i(TAG, msg);
    }

    public static void w(String msg) {
        if (debug)
            Log.i(TAG, msg);
    }

    public static void a(String msg) {
        if (debug)
            Log.i(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (debug)
            Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (debug)
            Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (debug)
            Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (debug)
            Log.i(tag, msg);
    }

    public static void a(String tag, String msg) {
        if (debug)
            Log.i(tag, msg);
    }

    /**
     * Reads rsp.err and rsp.desc only when debug is true, so a null rsp causes no error while
     * logging is off.
     */
    public static void desc(Rsp rsp) {
        if (debug)
            Log.e(TAG, "err:" + rsp.err + ",desc:" + rsp.desc);
    }
}
