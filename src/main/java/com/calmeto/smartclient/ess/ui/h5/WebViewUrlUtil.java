/*
 * Collects the parameters the web pages expect into one JSON object: theme and mode from the skin
 * setting, locale, API domain, app id, user id, role, client name, version, and the login token
 * and secret. Preference flags decide which stored role is read and which pair of credential keys
 * is used, and the visitor flag picks the domain.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.content.Context;
import android.text.TextUtils;

import com.calmeto.smartclient.ess.helpandfeedback.activity.utils.AppUtil;
import com.calmeto.smartclient.ess.utils.LanguageUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: H5 页面公共参数工具类
 */
public class WebViewUrlUtil {
    private WebViewUrlUtil() {
    }

    public static final WebViewUrlUtil getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder class is loaded only on the first getInstance call, so JVM class initialization
     * creates the single instance lazily and exactly once.
     */
    private static class SingletonHolder {
        private static final WebViewUrlUtil instance = new WebViewUrlUtil();
    }

    public JSONObject getCommonParameters(Context mContext) {
        String secret, token;
        boolean isOWner = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_OWNER");
        boolean isVender = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_VENDER");
        int anInt = SharedPreferencesUtils.getsum(mContext, "ems_account_visitor");
        JSONObject parseObject = new JSONObject();
        String localeText = LanguageUtils.getCurLocale();
        // Plain logins read ems_role, while a vendor or owner login reads ems_vender_next. The
        // stored int becomes its decimal string for the comparisons below.
        String role = String.valueOf(SharedPreferencesUtils
                .getsum(mContext, !isVender && !isOWner ? "ems_role" : "ems_vender_next"));
        String text1, text;
        // Parsed as isVender || (!isOWner && vendor role). A vendor login, or a non-owner whose
        // role matches any of the three vendor constants, uses the vendor token and secret; an
        // owner who is not a vendor always gets the plain keys.
        if (isVender || !isOWner && (VertifyUtils.ROLE_USER_VENDOR.equals(role) || VertifyUtils.ROLE_USER_VENDOR_1.equals(role) || VertifyUtils.ROLE_USER_VENDOR_0.equals(role))) {
            text1 = "ems_vender_secret";
            text = "ems_vender_token";
        } else {
            text1 = "ems_secret";
            text = "ems_token";
        }
        token = SharedPreferencesUtils.get(mContext, text);
        secret = SharedPreferencesUtils.get(mContext, text1);
        String[] skinColorText = getSkinColorText(mContext);
        String theme = skinColorText[0];
        String mode = skinColorText[1];
        String packageName = "";
        try {
            // Leaves the app id empty if the application info cannot be read.
            packageName = mContext.getApplicationInfo().processName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String version = AppUtil.getVersionName(mContext);
        String user_id = SharedPreferencesUtils.get(mContext, "User_id");
        String domain;
        // A visitor account (flag value 1) gets the fixed visitor API domain; every other value
        // uses the shared monitor prefix.
        if (anInt == 1) {
            domain = "https://vss.vendor-portal.example/vss/api";
        } else {
            domain = WapConstant.URL_SHINEMONITOR_PREFIX;
        }
        try {
            parseObject.put("theme", theme);
            parseObject.put("mode", mode);
            parseObject.put("i18n", localeText);
            parseObject.put("domain", domain);
            parseObject.put("_app_id_", packageName);
            parseObject.put("uid", user_id);
            parseObject.put("role", role);
            parseObject.put("_app_client_", "android");
            parseObject.put("_app_version_", version);
            // Empty credentials are left out rather than sent as empty strings, so the page sees
            // no token or secret key at all.
            if (!TextUtils.isEmpty(token))
                parseObject.put("token", token);
            if (!TextUtils.isEmpty(secret))
                parseObject.put("secret", secret);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parseObject;
    }

    private String[] getSkinColorText(Context mContext) {
        // Maps the stored skin value to theme and mode: 1 gives green/dark, 2 gives blue/dark, and
        // any other value gives green/light.
        int skinValue = Utils.isSkinValue(mContext);
        String[] strings = new String[2];
        switch (skinValue) {
            case 1:
                strings[0] = "green";
                strings[1] = "dark";
                break;
            case 2:
                strings[0] = "blue";
                strings[1] = "dark";
                break;
            default:
                strings[0] = "green";
                strings[1] = "light";
                break;
        }
        return strings;
    }
}
