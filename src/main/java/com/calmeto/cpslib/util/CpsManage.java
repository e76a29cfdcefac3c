/*
 * Requests a task from the CPS endpoint and turns the reply into at most one GuideDialog. init
 * checks the handled flag and picks the URL. sendRequest checks the showing flag and makes an
 * asynchronous GET with an i18n header. On a successful reply, showDialog builds the dialog for
 * the message type, with setDialogForAd covering ads. Two stored flags act as shared state:
 * CALMETO_IS_AD_SHOW is set while a dialog is up, and CALMETO_IS_AD_OPEN is set once the user taps
 * any button, which also stops the AlarmManage alarm through setPositiveAction.
 */
package com.calmeto.cpslib.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.calmeto.cpslib.AlarmManage;
import com.calmeto.cpslib.bean.ADTypeEnum;
import com.calmeto.cpslib.bean.ValueDataBean;
import com.calmeto.cpslib.bean.ValueResponse;
import com.calmeto.cpslib.custom.GuideDialog;
import com.calmeto.cpslib.listener.ICpsCallbackListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Locale;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * @Description
 */
public class CpsManage {
    private static final String TAG = "CpsManage";

    /**
     * Production shortcut: the null test URL makes the four-argument init build the address from
     * the client type alone.
     */
    public static void init(Context context, int client, ICpsCallbackListener callbackListen) {
        init(context, null, client, callbackListen);
    }

    /**
     * 初始
     *
     * @param context
     * @param client          客户端类型
     * @param testUrl         测试域名
     * @param callbackListen  回调
     */
    public static void init(Context context, String testUrl, int client, ICpsCallbackListener callbackListen) {
        if (context == null) return;
        // CALMETO_IS_AD_OPEN is set by setPositiveAction after the user taps a dialog button, so
        // from then on every call ends here until clearAdStatus or AlarmManage.removeFlag resets
        // it.
        if (isAdOpen(context)) {    // 如果广告已关闭 不在唤起广告
            return;
        }
        // A non-empty test URL is used as it stands; otherwise the production address is built
        // from the client type and the device language.
        String url = TextUtils.isEmpty(testUrl) ? CpsUtils.getCpsUrl(client) : CpsUtils.getCpsUrl(true, testUrl, client);
        try {
            sendRequest(context, callbackListen, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Locale getSystemLocale() {
        // Reads the system configuration rather than the app's, so an in-app locale override does
        // not change it; from Android N the first entry of the locale list is used.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Resources.getSystem().getConfiguration().getLocales().get(0) : Resources.getSystem().getConfiguration().locale;
    }

    private static void sendRequest(final Context context, final ICpsCallbackListener callbackListen, String url) throws Exception {
        // The flag is set right after a dialog is shown and cleared when one of its buttons is
        // tapped, so repeated calls do not stack a second dialog over a visible one.
        boolean isAdShow = ADPreferencesUtils.getSplash(context, "CALMETO_IS_AD_SHOW");
        if (isAdShow) {
            Log.e("CpsManage", "showDialog: Interrupt");
            return;
        }

        if (url == null) {
            Log.e("CpsManage", "sendRequest: URL error !");
            return;
        }

        // CpsUtils.i18n, set by the i18n overloads of AlarmManage, takes priority; when it is
        // empty the header carries the system locale's toString form, for example zh_CN.
        String language = TextUtils.isEmpty(CpsUtils.i18n) ? getSystemLocale().toString() : CpsUtils.i18n;

        Log.e("CpsManage", "sendRequest: url -> " + url);
        // The request is asynchronous, so this method returns before any dialog exists; failures
        // in onError are only printed.
        OkHttpUtils
                .get()
                .url(url)
                .addHeader("i18n", language)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null body or malformed JSON leaves responseData null, and an err other
                        // than 0 is treated the same way, so only a parsed reply with err 0
                        // reaches showDialog.
                        ValueResponse responseData = null;
                        if (null != response) {
                            try {
                                responseData = new Gson().fromJson(response, ValueResponse.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                        if (responseData != null && responseData.getErr() == 0) {
                            showDialog(context, responseData.getDat(), callbackListen);
                        } else {
                            Log.i(TAG, "onResponse: result is null");
                        }
                    }
                });
    }


    /**
     * 广告类型解析
     *
     * @param context
     * @param valueDataBean
     * @param callbackListen
     */
    private static void showDialog(final Context context, ValueDataBean valueDataBean, final ICpsCallbackListener callbackListen) {
        if (valueDataBean == null) {
            return;
        }

        GuideDialog guideDialog = null;
        // An unknown message type maps to null, and no dialog is built.
        ADTypeEnum adType = ADTypeEnum.getEnumType(valueDataBean.getMsgType());
        if (adType == null) return;

        switch (adType) {
            case TYPE_UPDATE:
                String desc = valueDataBean.getNewsContent();
                final String updateUrl = valueDataBean.getVersionUrl();
                String newVersion = valueDataBean.getNewsVersion();
                // 版本号比较取第一个 "." 前的连续数字开始的部分
                int dotIndex = newVersion.indexOf(".");
                // Example: for V2.3.1 the dot is at index 2, start walks back to index 1 and 2.3.1
                // remains; with no dot only the trailing digits are kept, so build15 gives 15.
                int start = dotIndex < 0 ? newVersion.length() : dotIndex;
                while (start > 0 && Character.isDigit(newVersion.charAt(start - 1))) {
                    start--;
                }
                String newVersionNumber = newVersion.substring(start);

                String oldVersion = CpsUtils.getVersionName(context);
                String btnValue = valueDataBean.getBtnValue();
                String title = valueDataBean.getTitle();
                // The installed versionName is split on dots and compared part by part with the
                // server version; only a newer server version produces the update dialog, whose
                // button hands the version URL to startUpgrade.
                if (CpsUtils.needUpdate(oldVersion.trim().split("\\."), newVersionNumber.split("\\."))) {
                    guideDialog = new GuideDialog(context, newVersion, desc, updateUrl, btnValue)
                            .setTitle(title)    // 标题
                            .setAppUpdateListener(view -> {
                                setPositiveAction(context);
                                callbackListen.startUpgrade(updateUrl);
                            })
                            .setCancelClickListener(view -> {
                                setPositiveAction(context);
                            });
                } else {
                    guideDialog = null;
                }
                break;
            case TYPE_NOTIFICATION://确定/取消按钮
                String title2 = valueDataBean.getTitle();
                String content = valueDataBean.getContent();
                guideDialog = new GuideDialog(context, content)
                        .setTitle(title2)
                        .setSureOnClickListener(view -> {
                            setPositiveAction(context);
                        })
                        .setCancelClickListener(view -> {
                            setPositiveAction(context);
                        });

                break;
            case TYPE_EVENT:
                String picture = valueDataBean.getPicture();
                int showBtnInt = valueDataBean.getShowBtn();
                final String httpUrl = valueDataBean.getBtnUrl();
                // Only a value of 1 shows the button; an empty picture or button URL means no
                // dialog is built for this type.
                boolean showBtn = showBtnInt == 1;
                valueDataBean.getSecond();
                if (!TextUtils.isEmpty(picture) && !TextUtils.isEmpty(httpUrl)) {
                    guideDialog = new GuideDialog(context, picture, httpUrl, showBtn,null, -1).setSureOnClickListener(view -> {
                        callbackListen.openWebLink(httpUrl);
                        setPositiveAction(context);
                    }).setCancelClickListener(view -> {
                        setPositiveAction(context);
                    });
                } else {
                    guideDialog = null;
                }
                break;
            case TYPE_AD:
                guideDialog = setDialogForAd(context, callbackListen, valueDataBean);
                break;
            default:
                break;
        }

        // 显示广告对话框
        boolean isOpen = ADPreferencesUtils.getSplash(context, "CALMETO_IS_AD_OPEN");
        Log.i(TAG, "AD SHOW =>  isOpen :" + isOpen);
        if (!isOpen && guideDialog != null && !guideDialog.isShowing()) {//首次显示广告
            try {
                guideDialog.show();
                // The showing flag is set only after show() returns without an exception, so a
                // failed show leaves later requests unblocked.
                ADPreferencesUtils.setSplash(context, "CALMETO_IS_AD_SHOW", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 广告 dialog 处理
     *
     * @param context
     * @param callbackListen
     * @param valueDataBean
     * @return
     */
    private static GuideDialog setDialogForAd(Context context, ICpsCallbackListener callbackListen, ValueDataBean valueDataBean) {
        // A url that parses as a JSON object selects the branch that passes appid and path to
        // startWeChart; any other value is treated as a web link.
        String url = valueDataBean.getUrl();
        GuideDialog guideDialog;
        if (isJsonStr(url)) {
            String picture = valueDataBean.getPicture();
            String btnValue = valueDataBean.getBtnValue();
            boolean showBtn = valueDataBean.getShowBtn() == 1;

            final String appid = valueDataBean.getAppid();
            final String path = valueDataBean.getPath();
            guideDialog = new GuideDialog(context, picture, btnValue, showBtn)
                    .setSureOnClickListener(view -> {
                        callbackListen.startWeChart(appid, path);
                        setPositiveAction(context);
                    })
                    .setCancelClickListener(view -> {
                        setPositiveAction(context);
                    });
        } else {
            final String httpUrl = valueDataBean.getUrl();
            String picture = valueDataBean.getPicture();

            int showBtnInt = valueDataBean.getShowBtn();
            boolean showBtn = showBtnInt == 1;
            String keyValue = valueDataBean.getKeyValue();

            // The web-link ad needs both a picture and a link; otherwise null is returned and
            // showDialog shows nothing.
            if (!TextUtils.isEmpty(picture) && !TextUtils.isEmpty(httpUrl)) {
                guideDialog = new GuideDialog(context, picture, httpUrl, showBtn,keyValue).setSureOnClickListener(view -> {
                    callbackListen.openWebLink(httpUrl);
                    setPositiveAction(context);
                }).setCancelClickListener(view -> {
                    setPositiveAction(context);
                });
            } else {
                guideDialog = null;
            }
        }
        return guideDialog;
    }

    /**
     * 关闭广告对话框
     *
     * @param context
     */
    private static void setPositiveAction(Context context) {
        try {
            // Stops the repeating alarm and its receiver through the shared singleton, using the
            // dialog's Context; unregister returns at once if initRegister never stored a
            // receiver.
            AlarmManage.getInstance().unregister(context);
            Log.i(TAG, "cps response successful!  unregister cps service ...");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Marking the dialog handled makes init return early from now on; clearing the showing
        // flag means a later clearAdStatus alone is enough to request and show again.
        ADPreferencesUtils.setSplash(context, "CALMETO_IS_AD_OPEN", true);//标记广告已处理 不再重复弹出
        ADPreferencesUtils.setSplash(context, "CALMETO_IS_AD_SHOW", false);
    }

    /**
     * 判断是否是Json结构
     *
     * @param jsonStr
     * @return
     */
    private static boolean isJsonStr(String jsonStr) {
        // Only a JSON object counts: an array, a plain URL, null or an empty string gives false,
        // and the parse exception is printed before returning false.
        if (jsonStr != null && jsonStr.length() > 0) {
            try {
                new JSONObject(jsonStr);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 是否已经关闭cps 弹窗
     *
     * @param context
     * @return
     */
    public static boolean isAdOpen(Context context) {
        return ADPreferencesUtils.getSplash(context, "CALMETO_IS_AD_OPEN");
    }

    /**
     * 清楚cps 记录 将会执行cps访问 可用于debug
     *
     * @param context
     */
    public static void clearAdStatus(Context context) {
        // Clears only the handled flag; unlike AlarmManage.removeFlag it leaves CALMETO_IS_AD_SHOW
        // as it is, so a dialog still marked as showing keeps sendRequest from sending.
        ADPreferencesUtils.setSplash(context, "CALMETO_IS_AD_OPEN", false);//清除广告打开标志
    }
}
