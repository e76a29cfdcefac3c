package com.selrivia.frame10.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.selrivia.frame10.frame.FrameApplication;

import java.util.Locale;

/**
 * Sets the app's language and applies it to the contexts of the screens.
 */
public class LocaleHelper {

    /**
     * Makes language_country the app's language: it is kept as FrameApplication's i18n, becomes
     * the default locale and goes into the context's resources. An empty language clears the
     * choice, so the system language applies again.
     */
    public static void setLocale(Context context, String language, String country) {
        if (TextUtils.isEmpty(language) || "null".equals(language)) {
            FrameApplication.setI18n("");
            Locale.setDefault(getSystemLocale());
            updateResources(context, getSystemLocale());
            return;
        }
        Locale locale = newLocale(language, country);
        FrameApplication.setI18n(locale.getLanguage() + "_" + locale.getCountry());
        Locale.setDefault(locale);
        updateResources(context, locale);
    }

    /**
     * Returns a context whose resources use language_country; the context itself is left as it
     * is. Activities pass their base context through this in attachBaseContext.
     */
    public static Context applyLocale(Context context, String language, String country) {
        if (context == null || TextUtils.isEmpty(language)) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(newLocale(language, country));
        return context.createConfigurationContext(configuration);
    }

    /**
     * "language_country" of the locale the context's resources use, e.g. "en_US".
     */
    public static String getCurrentLanguageAndCountry(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    /**
     * The phone's language, whatever the app has set.
     */
    public static Locale getSystemLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    private static Locale newLocale(String language, String country) {
        return new Locale(language, country == null ? "" : country);
    }

    private static void updateResources(Context context, Locale locale) {
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
