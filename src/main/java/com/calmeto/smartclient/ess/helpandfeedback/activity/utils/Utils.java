package com.calmeto.smartclient.ess.helpandfeedback.activity.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.UserInfo;
import com.calmeto.smartclient.ess.net.entity.Rsp;

import java.net.URLEncoder;
import java.util.Locale;

/**
 * Helpers of the help and feedback screens: the language the help desk answers in, values made safe
 * for its query strings, its error texts and the progress dialogs.
 */
public class Utils {

    /**
     * The language of the context as the help desk's i18n and lang values, such as "zh_CN" or
     * "en_US". The screens' base context carries the language chosen in the app, so this follows it.
     */
    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        if (TextUtils.isEmpty(locale.getCountry())) {
            return locale.getLanguage();
        }
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    /**
     * UTF-8 form encoding of the value, so that "&", "=" or spaces in it don't split the query
     * string; null gives "".
     */
    public static String getValueUrlEncode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * Which client asks the help desk (its client_content value); 0 without a user.
     */
    public static int getClientContent(UserInfo userInfo) {
        return userInfo == null ? 0 : userInfo.getClientContent();
    }

    public static String getErrMsg(Context context, Rsp rsp) {
        return getErrMsg(context, rsp.err, rsp.desc);
    }

    /**
     * The help desk's error as text, such as "Error:7,Description:ERR_MISSING_PARAMETER".
     */
    public static String getErrMsg(Context context, int err, String desc) {
        return context.getString(R.string.error) + ":" + err + "," + context.getString(R.string.error_type) + ":" + desc;
    }

    public static void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
