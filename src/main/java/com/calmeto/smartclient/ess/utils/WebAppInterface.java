/*
 * Connects JavaScript in the app's web pages to native code, and holds the shared WebView setup
 * and teardown. Methods marked @JavascriptInterface can be called from page JavaScript by their
 * Java names once an instance is added to a WebView, and each takes one string. Nearly every such
 * method logs the string and posts it, unchanged, inside a MessageEvent of a fixed type on the
 * default EventBus, so the native reaction is left to the subscribers of that event. popUps shows
 * a toast instead, gated by shouldShow, whose throttle state is static and shared by every
 * instance. The two owner-detail methods choose between two event types using login flags and a
 * role read from preferences through the Context passed to the constructor.
 */
package com.calmeto.smartclient.ess.utils;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.calmeto.bleh5.base.testLog.BleSdkXLog;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.testLog.XLog;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;

import org.greenrobot.eventbus.EventBus;

public class WebAppInterface {
    public static final String bizName = "act3android-cn";
    //app版本号
    public static final String appVersion = "1.0.0";
    //android
    public static final String osName = "Android";
    public static final String appApply = "A";

    /**
     * h5用户信息
     */
    public static final String user_info_bizName = "loginandroid-cn";
    /**
     * From here on each module name comes as a pair, and the second member is the same text as the
     * first with a test- prefix.
     */
    public static final String user_info_bizName_test = "test-loginandroid-cn";
    /**
     * 我的个人中心
     */
    public static final String me_bizName = "personalInfoandroid-cn";
    public static final String me_bizName_test = "test-personalInfoandroid-cn";
    /**
     * 业主添加设备
     */
    public static final String add_dev_bizName = "owneradddevandroid-cn";
    public static final String add_dev_bizName_test = "test-owneradddevandroid-cn";
    /**
     * 业主设备详情
     */
    public static final String dev_scq_info_bizName = "onwerdevicedetailandroid-cn";
    public static final String dev_scq_info_bizName_test = "test-onwerdevicedetailandroid-cn";
    /**
     * 蓝牙网络配网
     */
    public static final String blesdk_bizName = "bluetoothnetworkandroid-cn";
    public static final String blesdk_bizName_test = "test-bluetoothnetworkandroid-cn";
    /**
     * 告警
     */
    public static final String alarm_bizName = "alarmsandroid-cn";
    public static final String alarm_bizName_test = "test-alarmsandroid-cn";
    /**
     * 业主监控
     */
    public static final String yz_zl_bizName = "ownermonitorandroid-cn";
    public static final String yz_zl_bizName_test = "test-ownermonitorandroid-cn";
    /**
     * 管理员监控
     */
    public static final String gly_zl_bizName = "manufacturermonitorandroid-cn";
    public static final String gly_zl_bizName_test = "test-manufacturermonitorandroid-cn";

    /**
     * 管理员账号界面
     */
    public static final String gly_account_bizName = "accountandroid-cn";
    public static final String gly_account_bizName_test = "test-accountandroid-cn";
    /**
     * Used by popUps to show the toast and by the two owner-detail methods to read preferences, so
     * it must be a usable Context before the page calls any of them.
     */
    Context mContext;
    String className;
    private static final String TAG = "WebAppInterface";

    public WebAppInterface(Context c) {
        mContext = c;
    }

    /**
     * Same as the one-argument constructor, but also stores className, which that constructor
     * leaves null.
     */
    public WebAppInterface(Context c, String className) {
        mContext = c;
        this.className = className;
    }

    //webView初始化的时候一些配置
    public static void initWebViewSettings(WebView webView) {
        // The listener returns false, so it never consumes a touch, and the WebView still scrolls,
        // zooms and passes taps to the page.
        webView.setOnTouchListener((v, event) -> false);
        WebSettings webSettings = webView.getSettings();
        // 启用JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true); // 显示缩放按钮
        // Lets page scripts call window.open without a user gesture; where the new page actually
        // loads depends on the multiple-window setting applied at the end of this method.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Without DOM storage, localStorage and sessionStorage are unavailable to the pages.
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // The built-in zoom controls enabled above only take effect while zoom support is on.
        webSettings.setSupportZoom(true);
        // With the wide viewport, a page's viewport meta tag sets its layout width, and overview
        // mode, set below, then zooms the page out to fit the screen width.
        webSettings.setUseWideViewPort(true);

        webSettings.setSupportMultipleWindows(true); //是否允许WebView支持弹窗
        webSettings.setGeolocationEnabled(true); //启用地理定位
        // 插件按需加载
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // 设置渲染优先级为高
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Network images load together with the page rather than being held back.
        webSettings.setBlockNetworkImage(false);
        // 兼容模式加载HTTP与HTTPS的混合内容
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Reflows page content into a single column as wide as the view.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        // Runs after the earlier setting in this method, so multiple-window support ends up off.
        // With it off, window.open loads into this same WebView instead of asking the host for a
        // new window.
        webSettings.setSupportMultipleWindows(false);
    }

    // A web view no longer used is taken out of its container and destroyed; null is left alone.
    public static void releaseWebView(ViewGroup container, WebView webView) {
        // container must be non-null whenever webView is, because removeView is called on it. The
        // view is detached before destroy so that the layout no longer holds a destroyed view.
        if (webView != null) {
            container.removeView(webView);
            webView.destroy();
        }
    }

    /**
     * Pattern for the bridge methods below: log the string, then post a MessageEvent holding a
     * type string and the raw data. Every subscriber for MessageEvent receives it, so telling the
     * actions apart rests on that type string alone. Renaming the Java method breaks the page's
     * call, and renaming the type breaks the subscriber's match. WebView runs these methods on its
     * own bridge thread, not the main thread.
     */
    @JavascriptInterface
    public void goBack(String data) {
        Log.e(TAG, "goBack: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_GOBACK", data));
    }

    @JavascriptInterface
    public void popUps(String data) {
        Log.e(TAG, "popUps: " + data);
        // An identical message repeated within INTERVAL is dropped here rather than stacking
        // toasts.
        if (shouldShow(data)) {
            CustomToast.shortToast(mContext, data);
        }
    }

    /**
     * Window in milliseconds during which an identical message is suppressed.
     */
    private static final long INTERVAL = 3000;
    /**
     * Static, so every instance shares one throttle. It holds the time of the last message
     * actually shown, not the last one that was asked for.
     */
    private static long lastTime = 0;
    private static String lastMsg = "";

    /**
     * Returns false only when msg is non-null, equals the last shown message, and less than
     * INTERVAL has passed since that message was shown. Suppressed calls leave lastTime unchanged,
     * so the window is never extended: "Saved" at 0 ms is shown, at 2000 ms it is dropped (2000 <
     * 3000), and at 3500 ms it is shown again. The first call always passes because lastTime
     * starts at 0. It is synchronized so that the check and both writes happen together when
     * bridge calls overlap.
     */
    public static synchronized boolean shouldShow(String msg) {
        long now = System.currentTimeMillis();

        // A null msg skips the comparison, so null is always shown and then becomes lastMsg.
        if (msg != null && msg.equals(lastMsg) && (now - lastTime) < INTERVAL) {
            return false;
        }

        lastMsg = msg;
        lastTime = now;
        return true;
    }

    @JavascriptInterface
    public void authMobileData(String data) {
        Log.e(TAG, "authMobileData: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_AUTHMOBILEDATA", data));
    }

    @JavascriptInterface
    public void registerSucLogin(String data) {
        Log.e(TAG, "registerSucLogin: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_REGISTER_SUC_LOGIN", data));
    }

    @JavascriptInterface
    public void toAlarmDetails(String data) {
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_TOALARMDETAILS", data));
    }

    @JavascriptInterface
    public void Scan(String data) {
        XLog.d(TAG + "==scan==H5_WEBVIEW_SCAN_BLUETOOTH==" + data);
        // The posted type names Bluetooth scanning rather than the method name, so search for this
        // string when tracing the handler.
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_SCAN_BLUETOOTH", data));
    }

    @JavascriptInterface
    public void GetscanCode(String data) {
        Log.e(TAG, "GetscanCode: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_GET_SCAN_CODE", data));
    }

    @JavascriptInterface
    public void gomap(String data) {
        Log.e(TAG, "gomap: " + data);
        // The type is H5_WEBVIEW_GET_MAP and is not built from the method name gomap.
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_GET_MAP", data));
    }

    @JavascriptInterface
    public void godevList(String data) {
        Log.e(TAG, "godevList: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_GO_DEV_LIST", data));
    }

    @JavascriptInterface
    public void goBluetoothscanning(String data) {
        Log.e(TAG, "goBluetoothscanning: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_GO_BLUETOOTH_SCANNING", data));
    }

    @JavascriptInterface
    public void Getinitiallocation(String data) {
        Log.e(TAG, "Getinitiallocation: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_GET_INITIAL_LOCATION", data));
    }

    @JavascriptInterface
    public void upData(String data) {//升级
        Log.e(TAG, "upData: " + data);
    }

    @JavascriptInterface
    public void noticeOpenFirstMenu(String data) {
        Log.e(TAG, "noticeOpenFirstMenu: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_NOTICE_OPEN_FIRST_MENU", data));
    }

    @JavascriptInterface
    public void noticeHideFirstMenu(String data) {
        Log.e(TAG, "noticeHideFirstMenu: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_NOTICE_HIDE_FIRST_MENU", data));
    }

    @JavascriptInterface
    public void goBindWeChat(String data) {
        Log.e(TAG, "goBindWeChat: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_GO_BIND_WECHAT", data));
    }

    @JavascriptInterface
    public void clearCache(String data) {
        Log.e(TAG, "clearCache: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_CLEAR_CACHE", data));
    }

    @JavascriptInterface
    public void getLanguageandcaching(String data) {
        Log.e(TAG, "getLanguageandcaching: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_GET_LANGUAGE_AND_CACHING", data));
    }

    @JavascriptInterface
    public void golangs(String data) {
        Log.e(TAG, "golang: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_GO_LANGS", data));
    }

    @JavascriptInterface
    public void noticeScanToLogin(String data) {
        Log.e(TAG, "noticeScanToLogin: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_NOTICE_SCAN_TO_LOGIN", data));
    }

    @JavascriptInterface
    public void myselfChangeAvatar(String data) {
        Log.e(TAG, "myselfChangeAvatar: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_MYSELF_CHANGE_AVATAR", data));
    }

    @JavascriptInterface
    public void tomyselfLocalMonitoring(String data) {
        Log.e(TAG, "tomyselfLocalMonitoring: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_MYSELF_LOCAL_MONITORING", data));
    }

    @JavascriptInterface
    public void tomyselfNetworkTools(String data) {
        Log.e(TAG, "tomyselfNetworkTools: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_MYSELF_NETWORK_TOOLS", data));
    }

    @JavascriptInterface
    public void tomyselfIntelligentAssistance(String data) {
        Log.e(TAG, "tomyselfIntelligentAssistance: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_MYSELF_INTELLIGENT_ASSISTANCE", data));
    }

    @JavascriptInterface
    public void tomyselfOperatingManual(String data) {
        Log.e(TAG, "tomyselfOperatingManual: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_MYSELF_OPERATING_MANUAL", data));
    }

    @JavascriptInterface
    public void tomyselfFeedback(String data) {
        Log.e(TAG, "tomyselfFeedback: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_MYSELF_FEEDBACK", data));
    }

    @JavascriptInterface
    public void tomyselfSkin(String data) {
        Log.e(TAG, "tomyselfSkin: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_MYSELF_SKIN", data));
    }

    @JavascriptInterface
    public void tomyselfSoftwareInfor(String data) {
        Log.e(TAG, "tomyselfSoftwareInfor: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_MYSELF_SOFTWARE_INFOR", data));
    }

    @JavascriptInterface
    public void tomyselfShare(String data) {
        Log.e(TAG, "tomyselfShare: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_MYSELF_SHARE", data));
    }

    @JavascriptInterface
    public void tomyselfCustomerSer(String data) {
        Log.e(TAG, "tomyselfCustomerSer: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_MYSELF_CUSTOMER_SER", data));
    }

    @JavascriptInterface
    public void tomyselfLogout(String data) {
        Log.e(TAG, "tomyselfLogout: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_MYSELF_LOGOUT", data));
    }

    @JavascriptInterface
    public void goWeChatrecharge(String data) {
        Log.e(TAG, "goWeChatrecharge: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_GO_WECHAT_RECHARGE", data));
    }

    @JavascriptInterface
    public void callCustomerService(String data) {
        Log.e(TAG, "callCustomerService: " + data);
        // Posts H5_WEBVIEW_CALL, a type that differs from the method name; subscribers match on
        // this exact string.
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_CALL", data));
    }

    @JavascriptInterface
    public void goPaypal(String data) {
        Log.e(TAG, "goPaypal: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_GO_PAYPAL", data));
    }

    @JavascriptInterface
    public void toChangePushStatus(String data) {
        Log.e(TAG, "toChangePushStatus: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_TO_CHANGE_PUSH_STATUS", data));
    }

    @JavascriptInterface
    public void jsgoLogin(String data) {
        Log.e(TAG, "jsgoLogin: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_JS_GO_LOGIN", data));
    }

    @JavascriptInterface
    public void goadddevice(String data) {
        Log.e(TAG, "goadddevice: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_GO_ADD_DEVICE", data));
    }

    @JavascriptInterface
    public void contactUs(String data) {
        Log.e(TAG, "contactUs: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_CONTACT_US", data));
    }

    @JavascriptInterface
    public void saveImg(String data) {
        Log.e(TAG, "saveImg: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_SAVE_IMG", data));
    }

    @JavascriptInterface
    public void appVersionUpdate(String data) {
        Log.e(TAG, "appVersionUpdate: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_APP_VERSION_UPDATE", data));
    }

    @JavascriptInterface
    public void LoginSubUser(String data) {
        Log.e(TAG, "LoginSubUser: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_LOGIN_SUB_USER", data));
    }

    @JavascriptInterface
    public void closeApp(String data) {
        Log.e(TAG, "closeApp: " + data);
        // Only posts the request; whether and how the app closes is up to the subscriber that
        // handles H5_WEBVIEW_CLOSE_APP.
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_CLOSE_APP", data));
    }

    @JavascriptInterface
    public void Operatormanual(String data) {
        Log.e(TAG, "Operatormanual: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_OPERATOR_MANUAL", data));
    }

    @JavascriptInterface
    public void scanPn(String data) {
        Log.e(TAG, "scanPn: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_SCAN_PN", data));
    }

    @JavascriptInterface
    public void toGoUploadPic(String data) {
        Log.e(TAG, "toGoUploadPic: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_TO_GO_UPLOAD_PIC", data));
    }

    /**
     * 通知离线版本
     *
     * @param data
     */
    @JavascriptInterface
    public void notifyOfflineVersion(String data) {
        Log.e(TAG, "notifyOfflineVersion: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_NOTIFYOFFLINEVERSION", data));
    }

    /**
     * 返回并刷新
     *
     * @param data
     */
    @JavascriptInterface
    public void goBackAndRefresh(String data) {
        Log.e(TAG, "goBackAndRefresh: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_GOBACKANDREFRESH", data));
    }

    /**
     * 进入业主设备详情
     *
     * @param params
     */
    @JavascriptInterface
    public void toOwnerDeviceDetail(String params) {
        // Both login flags are read again on every call, so a change stored in preferences affects
        // the next page call without rebuilding this object.
        boolean VENDER_LOGIN_OWNER = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_OWNER");
        boolean VENDER_LOGIN_VENDER = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_VENDER");
        // The role comes from ems_role only when neither flag is set. Otherwise ems_vender_next is
        // read, although the check below looks at role only when neither flag is set.
        String key = !VENDER_LOGIN_VENDER && !VENDER_LOGIN_OWNER ? "ems_role" : "ems_vender_next";
        String role = String.valueOf(SharedPreferencesUtils.getsum(mContext, key));
        String eventType = "H5_WEBVIEW_TOOWNERDEVICEDETAIL";
        // Four cases: with both flags set, the plain event goes out; with only the vendor flag,
        // _GLY; with only the owner flag, the plain event; with neither flag, _GLY only if role
        // equals one of the three vendor role constants. For example, VENDER_LOGIN_VENDER true and
        // VENDER_LOGIN_OWNER false makes the first group true, and the second group true through
        // VENDER_LOGIN_VENDER, so _GLY is posted.
        if ((!VENDER_LOGIN_VENDER || !VENDER_LOGIN_OWNER) && (VENDER_LOGIN_VENDER || (!VENDER_LOGIN_OWNER && (VertifyUtils.ROLE_USER_VENDOR.equals(role) || VertifyUtils.ROLE_USER_VENDOR_1.equals(role) || VertifyUtils.ROLE_USER_VENDOR_0.equals(role))))) {
            eventType = "H5_WEBVIEW_TOOWNERDEVICEDETAIL_GLY";
        }
        Log.e(TAG, "toOwnerDeviceDetail:跳转到设备详情 " + params);
        // params passes through unchanged; only the event type depends on the login state.
        EventBus.getDefault().post(new MessageEvent(eventType, params));
    }

    /**
     * 进入数采器详情
     *
     * @param params
     */
    @JavascriptInterface
    public void toOwnerCollectorDetail(String params) {
        // Uses the same flag and role logic as toOwnerDeviceDetail, so the two must change
        // together, or device and collector pages will route differently for the same login state.
        boolean VENDER_LOGIN_OWNER = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_OWNER");
        boolean VENDER_LOGIN_VENDER = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_VENDER");
        String key = !VENDER_LOGIN_VENDER && !VENDER_LOGIN_OWNER ? "ems_role" : "ems_vender_next";
        String role = String.valueOf(SharedPreferencesUtils.getsum(mContext, key));
        String eventType = "H5_WEBVIEW_TOOWNERCOLLECTORDETAIL";
        // Picks _GLY in exactly the same four cases as the device-detail method, over the same
        // flags and role constants.
        if ((!VENDER_LOGIN_VENDER || !VENDER_LOGIN_OWNER) && (VENDER_LOGIN_VENDER || (!VENDER_LOGIN_OWNER && (VertifyUtils.ROLE_USER_VENDOR.equals(role) || VertifyUtils.ROLE_USER_VENDOR_1.equals(role) || VertifyUtils.ROLE_USER_VENDOR_0.equals(role))))) {
            eventType = "H5_WEBVIEW_TOOWNERCOLLECTORDETAIL_GLY";
        }
        Log.e(TAG, "toOwnerCollectorDetail:跳转到数采器详情 " + params);
        EventBus.getDefault().post(new MessageEvent(eventType, params));
    }

    /**
     * 修改app语言 value 值
     *
     * @param value
     */
    @JavascriptInterface
    public void toChangeLangVal(String value) {
        Log.e(TAG, "toChangeLangVal: " + value);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_TOCHANGELANGVAL", value));
    }

    @JavascriptInterface
    public void toWeixinLogin(String value) {
        Log.e(TAG, "toWeixinLogin: " + value);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_TOWEIXINLOGIN", value));
    }

    @JavascriptInterface
    public void toLocalMonitoring(String value) {
        Log.e(TAG, "toLocalMonitoring: " + value);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_TOLOCALMONITORING", value));
    }

    @JavascriptInterface
    public void toBluetoothNetwork(String value) {
        Log.e(TAG, "toBluetoothNetwork: " + value);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_TOBLUETOOTHNETWORK", value));
    }

    @JavascriptInterface
    public void toWifiNetwork(String value) {
        Log.e(TAG, "toWifiNetwork: " + value);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_TOWIFINETWORK", value));
    }

    @JavascriptInterface
    public void toNoticeAppFinshLoad(String value) {
        Log.e(TAG, "toNoticeAppFinshLoad: " + value);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_TONOTICEAPPFINSHLOAD", value));
    }

    @JavascriptInterface
    public void removeUsrListItem(String value) {
        Log.e(TAG, "removeUsrListItem: " + value);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_REMOVEUSRLISTITEM", value));
    }

    @JavascriptInterface
    public void toGOLogin(String value) {
        Log.e(TAG, "toGOLogin: " + value);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_TOGOLOGIN", value));
    }

    @JavascriptInterface
    public void toSwitchEnvironment(String value) {
        Log.e(TAG, "toSwitchEnvironment: " + value);
    }

    @JavascriptInterface
    public void isPrivacyPolicy(String value) {
        Log.e(TAG, "isPrivacyPolicy: " + value);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_ISPRIVACYPOLICY", value));
    }

    @JavascriptInterface
    public void isUserAgreement(String value) {
        Log.e(TAG, "isUserAgreement: " + value);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_ISUSERAGREEMENT", value));
    }

    @JavascriptInterface
    public void toPopforgetPassword(String value) {
        Log.e(TAG, "toPopforgetPassword: " + value);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_TOPOPFORGETPASSWORD", value));
    }

    @JavascriptInterface
    public void goBluetoothNetworkConfig(String value) {
        Log.e(TAG, "goBluetoothNetworkConfig: " + value);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_GOBLUETOOTHNETWORKCONFIG", value));
    }

    @JavascriptInterface
    public void toDeviceDetailFromAddDev(String value) {
        Log.e(TAG, "toDeviceDetailFromAddDev: " + value);
        // Also writes through BleSdkXLog, so this call is recorded there as well as in logcat.
        BleSdkXLog.d(TAG, "toDeviceDetailFromAddDev: " + value);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_ADDDEV_TODEVICEDETAILFROMADDDEV", value));
    }

    @JavascriptInterface
    public void goSpeedrecharge(String data) {
        Log.e(TAG, "goSpeedrecharge: " + data);
        BleSdkXLog.d(TAG, "goSpeedrecharge: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_GOSPEEDRECHARGE", data));
    }

    @JavascriptInterface
    public void goViewOrderSpeed(String data) {
        Log.e(TAG, "goViewOrderSpeed: " + data);
        BleSdkXLog.d(TAG, "goViewOrderSpeed: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_GOVIEWORDERSPEED", data));
    }

    @JavascriptInterface
    public void toTakePhotosUpload(String data) {
        Log.e(TAG, "toTakePhotosUpload: " + data);
        BleSdkXLog.d(TAG, "goViewOrderSpeed: " + data);
        // The posted type is H5_WEBVIEW_TOTAKEPHOTO, which is not derived from the method name.
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_TOTAKEPHOTO", data));
    }

    @JavascriptInterface
    public void toAlbumUpload(String data) {
        Log.e(TAG, "goViewOrderSpeed: " + data);
        BleSdkXLog.d(TAG, "goViewOrderSpeed: " + data);
        // The posted type is H5_WEBVIEW_TOGALLERY, so the handler is found under that string
        // rather than under the method name.
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_TOGALLERY", data));
    }

    /**
     * 蓝牙配网扫描
     * @param data
     */
    @JavascriptInterface
    public void goBluetoothNetworkScan(String data) {
        Log.e(TAG, "goBluetoothNetworkScan: " + data);
        BleSdkXLog.d(TAG, "goViewOrderSpeed: " + data);
        // Bluetooth and Wi-Fi scans post separate types, so one subscriber can tell them apart
        // even though both receive the same kind of string.
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_GOBLUETOOTHNETWORKSCAN", data));
    }

    @JavascriptInterface
    public void goWifiNetworkScan(String data) {
        Log.e(TAG, "goBluetoothNetworkScan: " + data);
        BleSdkXLog.d(TAG, "goViewOrderSpeed: " + data);
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_GOWIFINETWORKSCAN", data));
    }

    /**
     * 获取ip地址
     */
    @JavascriptInterface
    public void getIpData(String data){
        Log.e(TAG, "getIpData: " + data);
        BleSdkXLog.d(TAG, "goViewOrderSpeed: " + data);
        // The data string is forwarded as it is; this method neither reads nor returns an address,
        // and any reply to the page has to come from the subscriber.
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_GETIPDATA", data));
    }

    /**
     * h5跳转到app 切换皮肤
     */
    @JavascriptInterface
    public void switchThemeSkins(String data){
        Log.e(TAG, "switchThemeSkins: " + data);
        BleSdkXLog.d(TAG, "switchThemeSkins: " + data);
        // The type is H5_WEBVIEW_THEMESKINS and is not built from the method name; the data is
        // forwarded unchanged, like in every other bridge method here.
        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_THEMESKINS", data));
    }

}
