/*
 * Builds signed query URLs for the feedback service. Every public method ends in the six-argument
 * getCFBFormatUrl. That method joins the token, locale and app version into a parameter string and
 * uses the current time in milliseconds as salt. It then signs salt, parameters and appId with
 * Misc.sha1StrLowerCase and puts sign, salt, appId and the parameters onto the chosen base URL.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity;

import android.content.Context;

import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.helpandfeedback.activity.utils.Utils;

import java.util.Date;

public class NetUtils {

    private static final String CFB_URL = "https://service.vendor.example/cfb/api";
    public static final String CFB_URL_TEST = "http://dev.vendor.example:9110/cfb/api";


    private static final boolean IS_TEST = false;
    public static final String TEST_URL = "http://192.168.1.121:1949";


    /**
     * Defaults appVersion to 1, whereas getCFBUrlQuery without a version sends 2 through the
     * five-argument overload.
     */
    public static String getCFBUrl(Context context, String token, String appId) {
        return getCFBUrl(context, token, appId, 1);
    }

    public static String getCFBUrl(Context context, String token, String appId, int appVersion) {
        return getCFBFormatUrl(context, appVersion, token, appId, null, false);
    }

    public static String getCFBUrlQuery(Context context, String token, String appId) {
        return getCFBFormatUrl(context, token, appId, null, false);
    }

    public static String getCFBUrlQuery(Context context, String token, String appId, int appVersion) {
        return getCFBFormatUrl(context, appVersion, token, appId, null, false);
    }

    private static String getCFBFormatUrl(Context context, String token, String appId, String baseUrl, boolean isTest) {
        return getCFBFormatUrl(context, 2, token, appId, baseUrl, isTest);
    }

    private static String getCFBFormatUrl(Context context, int appVersion, String token, String appId, String baseUrl, boolean isTest) {
        final String language = Utils.getLanguage(context);
        // With token "t", language "en" and appVersion 1 this gives
        // "t&i18n=en&lang=en&client=2&client_content=1"; one language value fills both i18n and
        // lang.
        String packageName = Misc.printf2Str("%s&i18n=%s&lang=%s&client=2&client_content=%s", token, language, language, appVersion);
        // The salt is the current time, so two calls with the same arguments give different salts
        // and signatures.
        String salt = String.valueOf(new Date().getTime());
        String sign = Misc.sha1StrLowerCase((salt + packageName + appId).getBytes());
        // A null baseUrl selects CFB_URL, or a fixed test-host template when isTest is true;
        // otherwise baseUrl is used as given. In each case appId is written right after token= and
        // the parameter string follows with no separator, so the token value is appId followed
        // directly by the caller's token.
        if (baseUrl == null) {
            if (isTest) {
                return Misc.printf2Str("http://dev.vendor.example:9110/cfb/api/?sign=%s&salt=%s&token=%s%s", sign, salt, appId, packageName);
            } else {
                return Misc.printf2Str(CFB_URL + "/?sign=%s&salt=%s&token=%s%s", sign, salt, appId, packageName);
            }
        } else {
            return Misc.printf2Str(baseUrl + "/?sign=%s&salt=%s&token=%s%s", sign, salt, appId, packageName);
        }
    }

    private static final String CFB_UPLOAD_URL = "https://service.vendor.example/cfb/api";

    /**
     * Passes CFB_UPLOAD_URL as an explicit baseUrl, and appVersion 2 comes from the five-argument
     * overload.
     */
    public static String getCFBUploadUrl(Context context, String token, String appId) {
        return getCFBFormatUrl(context, token, appId, CFB_UPLOAD_URL, false);
    }
}
