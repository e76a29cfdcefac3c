/*
 * Works out the app's language in several forms (a language_COUNTRY string, an is-Chinese flag, a
 * 0/1/3 code, or an index into resource arrays) from either the user's saved choice or the device
 * locale. The preference-based methods share one rule: the saved id and area from
 * SharedPreferencesUtils are used only when the EB_CURRENT_LANGUAGE value is non-zero and both
 * parts are present; otherwise they fall back to the locale. getCurLocale builds on
 * getCurLocaleIndex, which maps a locale to a position in the switch_language_type_id and
 * switch_language_type_area arrays, and getChanLocaleIndex applies the same mapping to the
 * system-wide locale.
 */
package com.calmeto.smartclient.ess.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.testLog.XLog;
import com.calmeto.smartclient.ess.ui.base.BaseApplication;
import com.selrivia.frame10.util.LocaleHelper;
import com.yiyatech.utils.EmptyUtil;

import java.util.Locale;

public class LanguageUtils {
    public static String LANGUAGE_ES = "es_ES";
    public static String LANGUAGE_SV = "sv_SE";
    public static String LANGUAGE_ZH = "zh_CN";
    public static String LANGUAGE_EN = "en_US";
    public static String LANGUAGE_ZH_TW = "zh_TW";
    public static String LANGUAGE_ZH_HK = "zh_HK";
    public static String LANGUAGE_ZH_MO = "zh_MO";
    public static String LANGUAGE_PT = "pt_BR";

    /**
     * Gives en_US for a null context; otherwise gives the default locale as language_country. Only
     * zh_CN is kept as is when isToZh is true; with isToZh false a locale such as fr_FR is
     * returned unchanged.
     */
    public static String getLanguage(Context mContext, boolean isToZh) {
        String language = LANGUAGE_EN;
        if (mContext == null) {
            return language;
        }
        Locale locale = Locale.getDefault();
        if (locale != null) {
            language = locale.getLanguage();
            language += "_" + locale.getCountry();
        }
        if (language.equals(LANGUAGE_ZH)) {
            language = LANGUAGE_ZH;
        } else {
            if (isToZh) {
                language = LANGUAGE_EN;
            }
        }
        return language;
    }


    /**
     * 判断当前语言是否是中文
     */
    public static boolean getLanguageIsZh() {
        // Any exception while reading the preferences is caught, and the method then returns
        // false.
        boolean isZh = false;
        try {
            int change = SharedPreferencesUtils.getsum(BaseApplication.getAppContext(), "EB_CURRENT_LANGUAGE", 0);
            String id = SharedPreferencesUtils.getData(BaseApplication.getAppContext(), "EB_CURRENT_LANGUAGE_ID");
            String cityId = SharedPreferencesUtils.getData(BaseApplication.getAppContext(), "EB_CURRENT_LANGUAGE_AREA");
            String longAge = id + cityId;
            // Falls back to the locale's language code when no language was saved; otherwise it
            // checks the saved id and area joined together, so id "zh" with area "TW" counts as
            // Chinese.
            if (change == 0 || EmptyUtil.isEmpty(id) || EmptyUtil.isEmpty(cityId) || "null".equals(id)) {

                String language = Locale.getDefault().getLanguage();

                isZh = language.contains("zh");
            } else {
                isZh = longAge.contains("zh");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isZh;
    }

    /**
     * 获取语言种类
     * 0 为中文 1为英文 3为其他
     */
    public static int getIsZh(Context context) {
        // A null context also gives 0, the Chinese code; the method never returns 2.
        int isZh = 0;
        if (context != null) {
            String language = context.getResources().getConfiguration().locale.getLanguage().toLowerCase();
            if (language.contains("zh")) {
                isZh = 0;
            } else if (language.contains("en")) {
                isZh = 1;
            } else {
                isZh = 3;
            }
        }
        return isZh;
    }


    public static String getSysLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        // A locale with no country gives a trailing underscore, for example "en_" for a bare
        // English locale.
        language += "_" + locale.getCountry();
        return language;
    }

    public static String getI18n() {

        String i18n;
        int change = SharedPreferencesUtils.getsum(BaseApplication.getAppContext(), "EB_CURRENT_LANGUAGE", 0);
        String id = SharedPreferencesUtils.getData(BaseApplication.getAppContext(), "EB_CURRENT_LANGUAGE_ID");
        String cityId = SharedPreferencesUtils.getData(BaseApplication.getAppContext(), "EB_CURRENT_LANGUAGE_AREA");

        // Saved values are joined with an underscore, so id "de" and area "DE" give "de_DE";
        // without a saved choice the device locale string from getSysLanguage is used.
        if (change == 0 || EmptyUtil.isEmpty(id) || EmptyUtil.isEmpty(cityId) || "null".equals(id)) {
            i18n = getSysLanguage();
        } else {
            i18n = id + "_" + cityId;
        }
        return i18n;
    }

    public static boolean getAppLanguageIsChina() {
        // Each comparison calls getI18n again, so the preferences are read once per check.
        return getI18n().equals("zh_CN") || getI18n().equals("zh_CN_#Hans");
    }

    public static String getAppLanguageIsChina(boolean isChina) {
        // Reduces the same Chinese check to one of two constants, LANGUAGE_ZH or LANGUAGE_EN.
        return getI18n().equals("zh_CN") || getI18n().equals("zh_CN_#Hans") ? LANGUAGE_ZH : LANGUAGE_EN;
    }

    public static String getCurLocale() {
        int change = SharedPreferencesUtils.getsum(BaseApplication.getAppContext(), "EB_CURRENT_LANGUAGE", 0);
        String id = SharedPreferencesUtils.getData(BaseApplication.getAppContext(), "EB_CURRENT_LANGUAGE_ID");
        String cityId = SharedPreferencesUtils.getData(BaseApplication.getAppContext(), "EB_CURRENT_LANGUAGE_AREA");
        // Parallel arrays: the same index picks a language id from one and its area from the
        // other, so both need at least 15 entries for the indices up to 14 that getCurLocaleIndex
        // can return.
        String[] locale_type_id = BaseApplication.getAppContext().getResources().getStringArray(R.array.switch_language_type_id);
        String[] locale_type_area = BaseApplication.getAppContext().getResources().getStringArray(R.array.switch_language_type_area);

        String i18n = "";

        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String locale2 = locale.toString();

        // Logs three locale sources side by side: the JVM default, the app resources configuration
        // and LocaleHelper's system locale.
        XLog.d("getLanguage111==" + Locale.getDefault().toString() + "======" + Locale.getDefault().getLanguage() + "======" + Locale.getDefault().getCountry());
        XLog.d("getLanguage222==" + BaseApplication.getAppContext().getResources().getConfiguration().locale.toString() + "======" + BaseApplication.getAppContext().getResources().getConfiguration().locale.getLanguage());
        XLog.d("getLanguage333==" + LocaleHelper.getSystemLocale().toString() + "======" + LocaleHelper.getSystemLocale().getLanguage() + "======" + LocaleHelper.getSystemLocale().getCountry());

        if (change == 0 || EmptyUtil.isEmpty(id) || EmptyUtil.isEmpty(cityId) || "null".equals(id)) {
            // Without a saved choice, the device locale is turned into an array index and the pair
            // found there is used instead of the raw locale string.
            int index = getCurLocaleIndex();
            i18n = locale_type_id[index] + "_" + locale_type_area[index];
        } else {
            i18n = id + "_" + cityId;
        }
        XLog.d("getLanguage99999==i18n===" + i18n);
        return i18n;
    }

    public static int getCurLocaleIndex() {
        // Index 3 is the result for any locale not matched below, for example ko_KR, and also
        // zh_SG, because Chinese is matched only by full locale strings.
        int index = 3;

        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String locale2 = locale.toString();

        XLog.d("getCurLocaleIndex111==" + Locale.getDefault().toString() + "======" + Locale.getDefault().getLanguage() + "======" + Locale.getDefault().getCountry());
        XLog.d("getCurLocaleIndex222==" + BaseApplication.getAppContext().getResources().getConfiguration().locale.toString() + "======" + BaseApplication.getAppContext().getResources().getConfiguration().locale.getLanguage());
        XLog.d("getCurLocaleIndex333==" + LocaleHelper.getSystemLocale().toString() + "======" + LocaleHelper.getSystemLocale().getLanguage() + "======" + LocaleHelper.getSystemLocale().getCountry());

        // Compares the full toString form, including any script suffix such as "#Hant", so the
        // Traditional Chinese forms (HK, MO, TW and the Hant variants) are tested first and map to
        // 2, and simplified zh_CN maps to 1.
        if (locale2.equals(LANGUAGE_ZH_HK) || locale2.equals(Utils.LANGUAGE_ZH_TW) || locale2.equals(LANGUAGE_ZH_MO) || locale2.equals("zh_CN_#Hant")
                || locale2.equals("zh_TW_#Hant") || locale2.equals("zh_HK_#Hant")) {
            index = 2;
        } else if (locale2.equals(LANGUAGE_ZH) || locale2.equals("zh_CN_#Hans")) {
            index = 1;
        } else if (language.equals("ja")) {
            index = 7;
        } else if (language.equals("fr")) {
            index = 6;
        } else if (language.equals("de")) {
            index = 5;
        } else if (language.equals("pl")) {
            index = 9;
        } else if (language.equals("nl")) {
            index = 8;
        } else if (language.equals("cs")) {
            index = 4;
        } else if (language.equals("it")) {
            index = 10;
        } else if (language.equals("my")) {
            index = 11;
        } else if (language.equals("th")) {
            index = 12;
        } else if (language.equals("uk")) {
            index = 13;
        } else if (language.equals("es")) {
            index = 14;
        }

        XLog.d("getCurLocaleIndex==i18n===" + index);
        return index;
    }

    public static int getChanLocaleIndex() {
        int index = 3;
        Locale locale = null;
        // On API 24 and above, the first entry of the system locale list is taken; older versions
        // read the single locale field. Resources.getSystem() reflects the device setting rather
        // than any locale the app applied to its own resources.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            locale = Resources.getSystem().getConfiguration().locale;
        }

        String language = locale.getLanguage();
        String country = locale.getCountry();
        String locale2 = locale.toString();

        // These log lines reuse the getCurLocaleIndex tags, so the log alone does not show which
        // of the two methods wrote them.
        XLog.d("getCurLocaleIndex111==" + Locale.getDefault().toString() + "======" + Locale.getDefault().getLanguage() + "======" + Locale.getDefault().getCountry());
        XLog.d("getCurLocaleIndex222==" + BaseApplication.getAppContext().getResources().getConfiguration().locale.toString() + "======" + BaseApplication.getAppContext().getResources().getConfiguration().locale.getLanguage());
        XLog.d("getCurLocaleIndex333==" + LocaleHelper.getSystemLocale().toString() + "======" + LocaleHelper.getSystemLocale().getLanguage() + "======" + LocaleHelper.getSystemLocale().getCountry());

        if (locale2.equals(LANGUAGE_ZH_HK) || locale2.equals(Utils.LANGUAGE_ZH_TW) || locale2.equals(LANGUAGE_ZH_MO) || locale2.equals("zh_CN_#Hant")
                || locale2.equals("zh_TW_#Hant") || locale2.equals("zh_HK_#Hant")) {
            index = 2;
        } else if (locale2.equals(LANGUAGE_ZH) || locale2.equals("zh_CN_#Hans")) {
            index = 1;
        } else if (language.equals("ja")) {
            index = 7;
        } else if (language.equals("fr")) {
            index = 6;
        } else if (language.equals("de")) {
            index = 5;
        } else if (language.equals("pl")) {
            index = 9;
        } else if (language.equals("nl")) {
            index = 8;
        } else if (language.equals("cs")) {
            index = 4;
        } else if (language.equals("it")) {
            index = 10;
        } else if (language.equals("my")) {
            index = 11;
        } else if (language.equals("th")) {
            index = 12;
        } else if (language.equals("uk")) {
            index = 13;
        } else if (language.equals("es")) {
            index = 14;
        }

        XLog.d("getCurLocaleIndex==i18n===" + index);
        return index;
    }

}
