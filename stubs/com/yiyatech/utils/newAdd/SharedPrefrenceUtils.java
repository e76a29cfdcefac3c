package com.yiyatech.utils.newAdd;

import android.content.Context;

/**
 * Stand-in for com.yiyatech.utils.newAdd.SharedPrefrenceUtils of a private utility jar that no registry
 * serves: booleans kept in a preferences file of their own.
 */
public class SharedPrefrenceUtils {

    private static final String PREFS_NAME = "config";

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
