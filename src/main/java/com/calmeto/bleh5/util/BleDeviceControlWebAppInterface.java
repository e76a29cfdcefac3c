/*
 * Bridges a WebView page to native code. Page script calls the @JavascriptInterface methods, and
 * each one logs its argument to both Logcat and BleSdkXLog. Every method except customerService
 * then posts a MessageEvent on the default EventBus with one of the H5_WEBVIEW_* action strings,
 * and most also pass along the page's raw string. What each action does is decided by subscribers
 * outside this class, which keeps no state beyond the context it was built with. customerService
 * instead starts the activity class returned by ConfigManager directly, and initClient is a
 * standalone factory for a logging OkHttpClient.
 */
package com.calmeto.bleh5.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.calmeto.bleh5.base.testLog.BleSdkXLog;
import com.calmeto.bleh5.base.testLog.OkLogger;
import com.calmeto.smartclient.ess.bean.MessageEvent;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

/**
 * web交互类
 */
public class BleDeviceControlWebAppInterface {
    /**
     * Read only by customerService, where it decides whether the launch intent needs a new-task
     * flag; it may be an Activity or any other context.
     */
    Context mContext;
    public static final String osName = "Android";
    public static final String appVersion = "1.0.0";
    public static final String bizName = "h5_config";
    /*** 返回上一页*/
    public static final String H5_WEBVIEW_GOBACK = "H5_WEBVIEW_GOBACK";
    /*** 获取当前局域网名称*/
    public static final String H5_WEBVIEW_GET_CURRENT_WIFI = "H5_WEBVIEW_GET_CURRENT_WIFI";
    /*** 保存账号*/
    public static final String H5_WEBVIEW_SAVE_ACCOUNT = "H5_WEBVIEW_SAVE_ACCOUNT";
    /*** 获取缓存账号*/
    public static final String H5_WEBVIEW_GET_CACHE_ACCOUNT = "H5_WEBVIEW_GET_CACHE_ACCOUNT";
    /*** 获取系统权限*/
    public static final String H5_WEBVIEW_GET_SYSTEM_PERMISSIONS = "H5_WEBVIEW_GET_SYSTEM_PERMISSIONS";
    /*** 打开权限设置*/
    public static final String H5_WEBVIEW_OPEN_PERMISSIONS = "H5_WEBVIEW_OPEN_PERMISSIONS";
    /*** 获取蓝牙·*/
    public static final String H5_WEBVIEW_GET_BLUETOOTH = "H5_WEBVIEW_GET_BLUETOOTH";
    /*** 连接蓝牙·*/
    public static final String H5_WEBVIEW_CONNECT_BLUETOOTH = "H5_WEBVIEW_CONNECT_BLUETOOTH";
    /*** 主动断开蓝牙·*/
    public static final String H5_WEBVIEW_ACTIVELY_DISCONNECT = "H5_WEBVIEW_ACTIVELY_DISCONNECT";
    /*** 联系客服跳转*/
    public static final String H5_WEBVIEW_CUSTOMER_SERVICE = "H5_WEBVIEW_CUSTOMER_SERVICE";
    /*** 下发指令*/
    public static final String H5_WEBVIEW_ISSUE_INSTRUCTIONS = "H5_WEBVIEW_ISSUE_INSTRUCTIONS";
    /*** 添加设备后跳转设备详情*/
    public static final String H5_WEBVIEW_TODEVICEDETAILFROMADDDEV = "H5_WEBVIEW_TODEVICEDETAILFROMADDDEV";
    /*** 返回添加设备页面*/
    public static final String H5_WEBVIEW_BACKTOADDDEV = "H5_WEBVIEW_BACKTOADDDEV";
    public static final String appApply = "A";
    private static final String TAG = "WebAppInterface";
    String className;

    /**
     * Instantiate the interface and set the context
     */
    public BleDeviceControlWebAppInterface(Context c) {
        // className stays null with this constructor.
        mContext = c;
    }

    /**
     * Instantiate the interface and set the context and class name
     */
    public BleDeviceControlWebAppInterface(Context c, String className) {
        mContext = c;
        this.className = className;
    }

    /**
     * 初始化okhttp client
     */
    public static OkHttpClient initClient() {
        // Derives a builder from a fresh default client, so the result keeps OkHttp defaults
        // except for the OkLogger interceptor and the 20-second connect and read timeouts; each
        // call builds a separate client with its own connection pool.
        return (new OkHttpClient()).newBuilder()
                .addInterceptor(new OkLogger())
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 初始化web返回页面事件
     */
    @JavascriptInterface
    public void goBack(String goBackMsg) {
        // WebView invokes bridge methods on its own background thread, not the UI thread, so any
        // subscriber that touches views must move to the main thread itself.
        Log.e(TAG, "goBack: " + goBackMsg);
        BleSdkXLog.d(TAG, "goBack: " + goBackMsg);
        // The page's argument is only logged; subscribers receive the action string with no
        // payload.
        EventBus.getDefault().post(new MessageEvent(H5_WEBVIEW_GOBACK));
    }

    /**
     * 与goBack相同的返回事件
     */
    @JavascriptInterface
    public void jsgoBack(String goBackMsg) {
        // Posts the same H5_WEBVIEW_GOBACK event as goBack, so subscribers cannot tell which name
        // the page called.
        Log.e(TAG, "jsgoBack: " + goBackMsg);
        BleSdkXLog.d(TAG, "jsgoBack: " + goBackMsg);
        EventBus.getDefault().post(new MessageEvent(H5_WEBVIEW_GOBACK));
    }

    /**
     * 获取系统权限状态
     */
    @JavascriptInterface
    public void getSystemPermissions(String msg) {
        Log.e(TAG, "getSystemPermissions: " + msg);
        BleSdkXLog.d(TAG, "getSystemPermissions: " + msg);
        // The page string is forwarded unparsed; its format is agreed between the page script and
        // the subscriber for this action.
        EventBus.getDefault().post(new MessageEvent(H5_WEBVIEW_GET_SYSTEM_PERMISSIONS, msg));
    }

    /**
     * 打开权限设置
     */
    @JavascriptInterface
    public void openPermissions(String isOpen) {
        Log.e(TAG, "openPermissions: " + isOpen);
        BleSdkXLog.d(TAG, "openPermissions: " + isOpen);
        EventBus.getDefault().post(new MessageEvent(H5_WEBVIEW_OPEN_PERMISSIONS, isOpen));
    }

    /**
     * 获取蓝牙
     */
    @JavascriptInterface
    public void getBluetooth(String bluetoothid) {
        Log.e(TAG, "getBluetooth: " + bluetoothid);
        BleSdkXLog.d(TAG, "getBluetooth: " + bluetoothid);
        EventBus.getDefault().post(new MessageEvent(H5_WEBVIEW_GET_BLUETOOTH, bluetoothid));
    }

    /**
     * 连接蓝牙
     */
    @JavascriptInterface
    public void connectBluetooth(String bluetoothid) {
        Log.e(TAG, "connectBluetooth: " + bluetoothid);
        BleSdkXLog.d(TAG, "connectBluetooth: " + bluetoothid);
        EventBus.getDefault().post(new MessageEvent(H5_WEBVIEW_CONNECT_BLUETOOTH, bluetoothid));
    }

    /**
     * 缓存账号
     */
    @JavascriptInterface
    public void saveAccount(String psw) {
        // Unlike the other bridge methods, the argument is left out of both logs and only the
        // method name is written.
        Log.e(TAG, "saveAccount");
        BleSdkXLog.d(TAG, "saveAccount");
        EventBus.getDefault().post(new MessageEvent(H5_WEBVIEW_SAVE_ACCOUNT, psw));
    }

    /**
     * 获取缓存账号
     */
    @JavascriptInterface
    public void getCacheAccount(String psw) {
        // Bridge methods return void, so any value the page asks for must be sent back to the page
        // by the subscriber, not by this call.
        Log.e(TAG, "getCacheAccount: " + psw);
        BleSdkXLog.d(TAG, "getCacheAccount: " + psw);
        EventBus.getDefault().post(new MessageEvent(H5_WEBVIEW_GET_CACHE_ACCOUNT, psw));
    }

    /**
     * 获取当前wifi
     */
    @JavascriptInterface
    public void getCurrentWiFi(String mach) {
        Log.e(TAG, "getCurrentWiFi: " + mach);
        BleSdkXLog.d(TAG, "getCurrentWiFi: " + mach);
        EventBus.getDefault().post(new MessageEvent(H5_WEBVIEW_GET_CURRENT_WIFI, mach));
    }

    /**
     * 主动断开蓝牙连接
     */
    @JavascriptInterface
    public void activelyDisconnect(String mach) {
        Log.e(TAG, "activelyDisconnect: " + mach);
        BleSdkXLog.d(TAG, "activelyDisconnect: " + mach);
        EventBus.getDefault().post(new MessageEvent(H5_WEBVIEW_ACTIVELY_DISCONNECT, mach));
    }

    /**
     * 跳转客服界面
     */
    @JavascriptInterface
    public void customerService(String msg) {
        Log.e(TAG, "customerService: " + msg);
        BleSdkXLog.d(TAG, "customerService: " + msg);
        // When ConfigManager has no target activity or mContext is null, the call does nothing and
        // reports nothing back to the page.
        Class clazz = ConfigManager.getInstance().getTargetActivity();
        if (clazz != null && mContext != null) {
            Intent intent = new Intent(mContext, clazz);
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, otherwise Android throws at startActivity.
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        }
    }

    /**
     * Forwards the page's command string without validating or parsing it; the subscriber for
     * H5_WEBVIEW_ISSUE_INSTRUCTIONS decides what it means.
     */
    @JavascriptInterface
    public void issueInstructions(String msg) {
        Log.e(TAG, "issueInstructions: " + msg);
        BleSdkXLog.d(TAG, "issueInstructions: " + msg);
        EventBus.getDefault().post(new MessageEvent(H5_WEBVIEW_ISSUE_INSTRUCTIONS, msg));
    }

    /**
     * Posts H5_WEBVIEW_TODEVICEDETAILFROMADDDEV with the page string; any screen change is done by
     * whoever subscribes to it.
     */
    @JavascriptInterface
    public void toDeviceDetailFromAddDev(String msg) {
        Log.e(TAG, "toDeviceDetailFromAddDev: " + msg);
        BleSdkXLog.d(TAG, "toDeviceDetailFromAddDev: " + msg);
        EventBus.getDefault().post(new MessageEvent(H5_WEBVIEW_TODEVICEDETAILFROMADDDEV, msg));

    }

    /**
     * Posts H5_WEBVIEW_BACKTOADDDEV with the page string, following the same log-then-post pattern
     * as the other bridge methods.
     */
    @JavascriptInterface
    public void backToAddDev(String msg) {
        Log.e(TAG, "backToAddDev: " + msg);
        BleSdkXLog.d(TAG, "backToAddDev: " + msg);
        EventBus.getDefault().post(new MessageEvent(H5_WEBVIEW_BACKTOADDDEV, msg));

    }
}
