package com.selrivia.frame10.frame;

import android.app.Application;

/**
 * Base of the frame's application: keeps the app's language as "language_country" (e.g. "zh_CN"),
 * which LocaleHelper.setLocale writes and every screen's attachBaseContext reads. Empty until a
 * language is set, so the system language applies.
 */
public class FrameApplication extends Application {
    private static String i18n = "";

    public static String getI18n() {
        return i18n;
    }

    public static void setI18n(String i18n) {
        FrameApplication.i18n = i18n == null ? "" : i18n;
    }
}
