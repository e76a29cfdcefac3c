package com.calmeto.smartclient.ess.utils;

import android.content.Context;

public class SystemLanguageUtil {

    /**
     * The context's language as a BCP 47 tag, e.g. "zh-CN", "zh-Hant-TW" or "en-US".
     */
    public static String getLocalLanguageAndCountry(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
    }
}
