package com.calmeto.wificonfig.Link.util;

import android.content.Context;

import java.util.Locale;

/**
 * Helpers of the Wi-Fi Config tool.
 */
public class Utils {

    /** 0 when the app shows Chinese, 1 otherwise. */
    public static int isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return "zh".equals(locale.getLanguage()) ? 0 : 1;
    }
}
