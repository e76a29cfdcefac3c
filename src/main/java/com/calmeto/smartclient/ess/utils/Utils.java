package com.calmeto.smartclient.ess.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Patterns;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.utils.constant.DicConstants;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;

import org.json.JSONObject;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 公共工具：服务器节点、语言、皮肤、账号类型、页面跳转、对话框、数值与文字格式。
 */
public class Utils {

    public static final String LANGUAGE_ZH = "zh_CN";
    public static final String LANGUAGE_ZH_TW = "zh_TW";
    public static final String LANGUAGE_ZH_HK = "zh_HK";
    public static final String LANGUAGE_ZH_MO = "zh_MO";

    private static final long FAST_CLICK_MS = 500;
    private static long lastClickTime;

    /**
     * Switches the server node: host is a bare host name such as "node1.monitor.example". HOST_API and
     * URL_SHINEMONITOR_PREFIX were built from baseApiHost when WapConstant loaded, so all three are set. A base set
     * through EB_EXTRA_HTTP_URL still wins over the node.
     */
    public static void updateBaseUrl(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        WapConstant.baseApiHost = host;
        WapConstant.HOST_API = "https://" + host;
        WapConstant.URL_SHINEMONITOR_PREFIX = WapConstant.HOST_API + "/public/";
    }

    /**
     * The app's language as the server's i18n value, such as "zh_CN" or "en_US".
     */
    public static String getLanguage(Context context) {
        return LanguageUtils.getCurLocale();
    }

    /**
     * Only the language part of getLanguage, such as "zh" or "en".
     */
    public static String getLanguage1(Context context) {
        return getLanguage(context).split("_")[0];
    }

    /**
     * Appends the common parameters (i18n, lang, source, client, app id and version) to a url or action.
     */
    public static String getBaseAction(Context context, String action) {
        return VertifyUtils.getBaseAction(context, action);
    }

    public static boolean checkLanguageZh() {
        return LanguageUtils.getLanguageIsZh();
    }

    /**
     * true when the context's language is Chinese, simplified or traditional.
     */
    public static boolean isZh(Context context) {
        return context != null
                && "zh".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /**
     * Maps show AMap or the web map for mainland China (the app in simplified Chinese), Google Maps elsewhere.
     */
    public static boolean isShowAmap(Context context) {
        return LanguageUtils.getAppLanguageIsChina();
    }

    /**
     * An experience (visitor) account.
     */
    public static boolean isQoE(Context context) {
        return SharedPreferencesUtils.getsum(context, "ems_account_visitor") == 1;
    }

    /**
     * true when the account may control devices: neither a visitor nor a browser (role 5).
     */
    public static boolean checkAccountNoPermission(Context context) {
        return !isQoE(context)
                && !VertifyUtils.ROLE_USER_BROWSER.equals(String.valueOf(SharedPreferencesUtils.getsum(context, "ems_role")));
    }

    /**
     * The skin chosen in SkinChangeActivity: 0 daytime (green, light), 1 night green, 2 night blue. A "1" in either
     * stored key wins over a "2", as in SkinManage.
     */
    public static int isSkinValue(Context context) {
        String skin = SharedPreferencesUtils.getData(context, "skinData");
        String venderSkin = SharedPreferencesUtils.getData(context, "venderSkinData");
        if ("1".equals(skin) || "1".equals(venderSkin)) {
            return 1;
        }
        if ("2".equals(skin) || "2".equals(venderSkin)) {
            return 2;
        }
        return 0;
    }

    /**
     * true for the dark skins.
     */
    public static boolean isSkin(Context context) {
        return isSkinValue(context) != 0;
    }

    /**
     * true for skin 2, whose callers pick the blue resources.
     */
    public static boolean isSkinDaytimeGreen(Context context) {
        return isSkinValue(context) == 2;
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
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

    /**
     * As showDialog, for callers that may run off the main thread or after their window is gone: a failure is
     * dropped.
     */
    public static void showDialogSilently(Dialog dialog) {
        try {
            showDialog(dialog);
        } catch (Exception e) {
            L.e("showDialogSilently", String.valueOf(e));
        }
    }

    public static void dismissDialogSilently(Dialog dialog) {
        try {
            dismissDialog(dialog);
        } catch (Exception e) {
            L.e("dismissDialogSilently", String.valueOf(e));
        }
    }

    /**
     * The message for a server error code in the app's language; err 10 (not authorised) opens the login screen
     * instead and gives null.
     */
    public static String getErrMsg(Context context, Rsp rsp) {
        return DicConstants.getValue(context, rsp);
    }

    public static String getErrMsg(Context context, int err, String desc) {
        return DicConstants.getErrMsg(context, err, desc);
    }

    public static String getErrMsg(Context context, JSONObject json) {
        return DicConstants.getValue(context, json);
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * true when called again within 500 ms, so the caller ignores the repeated tap.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < FAST_CLICK_MS;
        lastClickTime = now;
        return fast;
    }

    public static boolean isHuaweiDevice() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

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
     * value rounded half up to scale decimals, keeping trailing zeros ("12" gives "12.00" for 2); an empty value
     * counts as 0, and a text that is not a number is returned as it is.
     */
    public static String decimalDeal(String value, int scale) {
        try {
            BigDecimal number = TextUtils.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
            return number.setScale(scale, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * One decimal: "0" gives "0.0".
     */
    public static String decimalDeal(String value) {
        return decimalDeal(value, 1);
    }

    /**
     * part as a share of total, such as "33.33%"; "0%" when total is not positive.
     */
    public static String getPercentage(int part, int total) {
        if (total <= 0) {
            return "0%";
        }
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(part * 100.0 / total) + "%";
    }

    /**
     * Thousands separators in a number's whole part: "1234567.5" gives "1,234,567.5". A text that already holds
     * a comma, or has no digits, is returned as it is.
     */
    public static String thereComma(String value) {
        if (value == null || value.contains(",")) {
            return value;
        }
        int start = value.startsWith("-") ? 1 : 0;
        int end = value.indexOf('.') < 0 ? value.length() : value.indexOf('.');
        String whole = value.substring(start, end);
        if (!whole.matches("\\d+")) {
            return value;
        }
        StringBuilder grouped = new StringBuilder(whole);
        for (int i = whole.length() - 3; i > 0; i -= 3) {
            grouped.insert(i, ',');
        }
        return value.substring(0, start) + grouped + value.substring(end);
    }

    /**
     * The date in pattern with ASCII digits, as the server's date parameters need.
     */
    public static String dateSelection(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * A UTC offset in seconds as "GMT +h", "GMT +h:30" or "GMT +h:45", e.g. 28800 gives "GMT +8", 19800 "GMT +5:30",
     * 20700 "GMT +5:45" and -18000 "GMT -5" (the same text as CollectorActivity builds).
     */
    public static String setTimeZone(double timezone) {
        String text = Double.doubleToLongBits(timezone) < 0 ? "GMT " : "GMT +";
        String hours = "" + timezone / 3600;
        int dot = hours.indexOf(".");
        if (dot < 0) {
            return text + hours;
        }
        String frac = hours.substring(dot + 1);
        return text + hours.substring(0, dot) + (frac.equals("5") ? ":30" : frac.equals("75") ? ":45" : "");
    }

    public static boolean checkEmailFormat(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * true when the password is too short or too long (6 to 32 characters are allowed).
     */
    public static boolean checkPwdLength(String pwd) {
        return pwd == null || pwd.length() < 6 || pwd.length() > 32;
    }

    /**
     * A collector PN, as OtherUtils.isPnCode.
     */
    public static boolean checkPnFormat(String pn) {
        return OtherUtils.isPnCode(pn);
    }

    /**
     * A decimal number such as "12" or "0.5".
     */
    public static boolean isNumeric(String value) {
        return value != null && value.matches("\\d+(\\.\\d+)?");
    }

    /**
     * Digits only.
     */
    public static boolean isNum(String value) {
        return value != null && value.matches("\\d+");
    }

    public static boolean isListNull(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static int getIntOrDefault(JSONObject json, String key, int defaultValue) {
        return json != null && json.has(key) && !json.isNull(key) ? json.optInt(key, defaultValue) : defaultValue;
    }

    public static boolean getBooleanOrDefault(JSONObject json, String key, boolean defaultValue) {
        return json != null && json.has(key) && !json.isNull(key) ? json.optBoolean(key, defaultValue) : defaultValue;
    }

    public static Object getObjectOrDefault(JSONObject json, String key, Object defaultValue) {
        return json != null && json.has(key) && !json.isNull(key) ? json.opt(key) : defaultValue;
    }

    /**
     * The text of an asset file, such as "city.json"; "" when it cannot be read.
     */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[in.available()];
            int read = 0;
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(buffer, 0, read, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The protocol name for a device's brand code, from the dev_proto names and their dev_proto_desc codes; ""
     * for an unknown code.
     */
    public static String getDeviceProto(Context context, int brand) {
        String[] names = context.getResources().getStringArray(R.array.dev_proto);
        String[] codes = context.getResources().getStringArray(R.array.dev_proto_desc);
        for (int i = 0; i < names.length && i < codes.length; i++) {
            if (String.valueOf(brand).equals(codes[i])) {
                return names[i];
            }
        }
        return "";
    }

    /**
     * The map marker for a device status: 0 normal, 1 offline, 2 fault, 3 standby, 4 warning (as the device
     * lists colour them); others as offline.
     */
    public static int getResIdByStatus(int status) {
        switch (status) {
            case DeviceUtils.DEVICE_STATUS_NORMAL:
                return R.drawable.dev_status_green;
            case DeviceUtils.DEVICE_STATUS_FAULT:
                return R.drawable.dev_status_red;
            case DeviceUtils.DEVICE_STATUS_STANDBY:
                return R.drawable.dev_status_blue;
            case DeviceUtils.DEVICE_STATUS_WARNING:
                return R.drawable.dev_status_yellow;
            default:
                return R.drawable.dev_status_gray;
        }
    }

    /**
     * The collector picture; the app has one for all collectors, whatever the PN and the flag.
     */
    public static int pn2CollectorPic(String pn, boolean flag) {
        return R.drawable.device_logger;
    }

    /**
     * The collector's series, the letter a PN starts with ("" for a PN that is not one).
     */
    public static String pn2name(String pn) {
        return OtherUtils.isPnCode(pn) ? pn.substring(0, 1) : "";
    }
}
