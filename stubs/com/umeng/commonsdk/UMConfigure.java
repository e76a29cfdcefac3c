// Stand-in for Umeng common's com.umeng.commonsdk.UMConfigure: the served com.umeng.umsdk:common
// 9.5.6 can't run on Java 17 (its UMConfigure fails bytecode verification, "Expecting a stackmap
// frame"). It keeps the app key, channel and push secret that the push stand-in (PushAgent) needs.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;
    private static String pushSecret;
    private static boolean logEnabled;

    public static void preInit(Context context, String appkey, String channel) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        UMConfigure.pushSecret = pushSecret;
        if (logEnabled) {
            Log.i("UMConfigure", "init appkey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
        }
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** Whether preInit and init have given an app key and a push secret. */
    public static boolean isConfigured() {
        return appKey != null && !appKey.isEmpty() && pushSecret != null && !pushSecret.isEmpty();
    }
}
