/*
 * Builds the task request URLs, reads the app version, compares dotted version strings for the
 * update dialog, and loads JSON from assets. The header language i18n and the fallback test URL
 * are static fields shared by every caller in the process.
 */
package com.calmeto.cpslib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import org.json.JSONObject;

/**
 * @Description
 */
public class CpsUtils {
    private static final String TAG = "CPS";
    private static final String CPS_URL = "https://campaign.example/cps/?action=getTask&client=2";
    /**
     * Fallback used when test mode is requested with a null test URL; setTestUrl replaces it.
     */
    private static String testUrl = "http://192.168.1.137:8080/apk/EB_cps_ad.json";//不带参数的 测试地址
    private static final String LANGUAGE_EN = "en";
    private static final String LANGUAGE_ZH = "zh";

    // 请求头语言
    public static String i18n = "";

    /**
     * 获取cps 访问地址 ， 如果开启访问将会依据 client 获取相应 语言
     *
     * @return
     */
    public static String getCpsUrl(boolean isOpenTest, String testUrl, int client) {
        String url;
        // CpsManage enters test mode only with a non-empty test URL, so the static fallback is
        // reached only by other callers that pass null.
        if (isOpenTest) {
            if (testUrl != null) {
                url = testUrl;
            } else {
                url = CpsUtils.testUrl;
            }
        } else {
            url = getCpsUrl(client);
        }
        Log.i(TAG, "getCpsUrl: " + url);
        return url;
    }

    public static String getCpsUrl(int client) {
        // Uses the app's default Locale, not the system locale that the request header falls back
        // to. zh maps to 1, en to 2 and any other language to 3; for client 5 on an English device
        // the query ends with client_content=5&client_language=2.
        String language = Locale.getDefault().getLanguage();
        String url = CPS_URL + "&client_content=" + client + "&client_language=";
        final String finalUrl;
        switch (language) {
            case LANGUAGE_ZH:
                finalUrl = url + "1";
                break;
            case LANGUAGE_EN:
                finalUrl = url + "2";
                break;
            default:
                finalUrl = url + "3";
                break;
        }
        Log.i(TAG, "getCpsUrl: " + finalUrl);
        return finalUrl;
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static String getVersionName(Context context) {
        // Stays null when the context is null or the package lookup fails.
        String versionName = null;
        if (context != null) {
            try {
                PackageManager manager = context.getPackageManager();
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                versionName = info.versionName;

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return versionName;
    }

    /**
     * 版本判断
     *
     * @param currentVersion
     * @param version
     * @return
     */
    public static boolean needUpdate(String[] currentVersion, String[] version) {
        // Compares the major, then the minor, then the patch part as integers and ignores any
        // fourth part: 1.2.9 against 1.3.0 gives true at the minor step, and equal versions give
        // false. Both arrays need at least three numeric parts, otherwise indexing or parseInt
        // throws.
        return Integer.parseInt(currentVersion[0]) < Integer.parseInt(version[0]) ||
                (Integer.parseInt(currentVersion[0]) == Integer.parseInt(version[0]) && Integer.parseInt(currentVersion[1]) < Integer.parseInt(version[1])) ||
                (Integer.parseInt(currentVersion[0]) == Integer.parseInt(version[0]) && Integer.parseInt(currentVersion[1]) == Integer.parseInt(version[1]) && Integer.parseInt(currentVersion[2]) < Integer.parseInt(version[2]));
    }

    public static void setTestUrl(String testUrl) {
        CpsUtils.testUrl = testUrl;
    }

    /**
     * 读取assets下面的json文件中的信息
     *
     * @param context
     * @param assetsFileName
     * @return
     */
    public static JSONObject getJsonObject(Context context, String assetsFileName) {
        JSONObject jsonObject = null;
        if (context == null) return null;
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            // Lines are joined without separators, which keeps JSON valid because line breaks can
            // only be whitespace between tokens.
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(assetsFileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure discards the partial text, so parsing the empty string below fails
            // and null is returned instead of a half-read object.
            stringBuilder.delete(0, stringBuilder.length());//清空
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String jsonStr = stringBuilder.toString().trim();
        try {
            // Malformed content is printed and also yields null.
            jsonObject = new JSONObject(jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
