/*
 * Reads and writes boolean flags by key in one private SharedPreferences file; a key never written
 * reads as false.
 */
package com.calmeto.cpslib.util;

import android.content.Context;

/**
 * @Description
 * cps 广告标志的保存
 */
public class ADPreferencesUtils {
    private static final String FILE_NAME = "calmeto_cps_ad";

    public static boolean getSplash(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void setSplash(Context context, String key, boolean flag) {
        // apply() saves in the background, so a read right after this already sees the new value.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, flag).apply();
    }
}
