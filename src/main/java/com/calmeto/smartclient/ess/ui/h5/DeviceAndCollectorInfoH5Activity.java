/*
 * Shows a device or collector detail page in an offline-capable web view and passes calls between
 * that page and native screens. initData reads the intent extras and builds the web view.
 * resetWebViewUrl then builds the page address from a fixed base, the JSON that setWebUrl
 * assembles, and a route chosen by isdev. The page answers through JavaScript bridge objects that
 * arrive here as MessageEvents; onEvent turns them into finishing, refreshing, a WeChat or PayPal
 * payment, or opening order details, while webviewSendData runs script in the page. EventBus
 * registration spans initData to onDestroy, and the skin manager is registered only between
 * onStart and onStop.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;

import com.bumptech.glide.Glide;
import com.calmeto.offline.webview.widget.OfflineWebView;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.testLog.XLog;
import com.calmeto.smartclient.ess.ui.PayPalActivity;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.WebAppInterface;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Describe: 设备详情和采集器详情h5
 */
public class DeviceAndCollectorInfoH5Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Bundle key that onSaveInstanceState always writes as true and onCreate reads back into the
     * static isH5Reload flag.
     */
    private static final String KEY_ISH5RELOAD     = "KEY_ISH5RELOAD";
    public static final  String TAG                = "FragmentAlarmH5";
    // 正式
    private final static String H5_OFFICIAL_URL    = "https://h5.portal.example/dessmonitor/phase/";
    // 测试
    private final static String H5_TEST_URL        = "http://dev.portal.example:9204/";
    /**
     * Hash routes placed after the page address: devType when DEVINFO_ISDEV_KEY was true, scqType
     * otherwise.
     */
    private              String devType            = "device/index";
    private              String scqType            = "device/devicedetails";
    private              String Type               = "device/index";
    /**
     * Set from the intent; besides picking the route, a false value adds fromApp=1 to the data
     * sent to the page.
     */
    private              boolean           isdev;
    private              CustomNewWebViewClient webViewClient;
    /**
     * Static, so every instance shares it; it becomes true only when an instance is re-created
     * from saved state.
     */
    public static        boolean           isH5Reload;
    View                      networkOutageView;
    private OfflineWebView    webView;
    Button                    networkoutageBtn;
    FrameLayout               webContainer;
    View                      titleLayout;
    ImageView                 finishIb;
    /**
     * Built during construction on the main thread, so delayed loads and script calls posted here
     * run on the main thread.
     */
    private Handler           handler  = new Handler();
    private       CustomProgressDialog dialog;
    private       IWXAPI               msgApi;
    ImageView                          loadIv;
    private       QMUISkinManager      skinManager;
    /**
     * JSON object text from the DEVINFO_KEY extra; setWebUrl merges its keys into the page data,
     * and null or empty adds nothing.
     */
    private       String               strInfo  = "";

    private void findViewId() {
        networkOutageView = findViewById(R.id.h5_network_outage);
        finishIb = findViewById(R.id.title_finish);
        loadIv = findViewById(R.id.load_iv);
        networkoutageBtn = findViewById(R.id.network_outage_btn);
        titleLayout = findViewById(R.id.title_layout);
        webContainer = findViewById(R.id.web_container);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_webview_h5;
    }

    @Override
    protected void initData() {
        findViewId();
        EventBus.getDefault().register(this);
        finishIb.setOnClickListener(this::onClick);
        networkoutageBtn.setOnClickListener(this::onClick);
        dialog = new CustomProgressDialog(mContext, getResources().getString(R.string.wanming), R.drawable.frame);
        isdev = getIntent().getBooleanExtra("DEVINFO_ISDEV_KEY", false) ? true : false;
        strInfo = getIntent().getStringExtra("DEVINFO_KEY");
        Glide.with(this).load(R.drawable.web_loading)
                .placeholder(R.drawable.web_loading)
                .error(R.drawable.web_loading)
                .into(loadIv);
        // The web view is made in code and added to fill the container; it must exist before
        // initWebView, because resetWebViewUrl returns without loading while webView is null.
        webView = new OfflineWebView(this);
        webContainer.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        String str = "";
        if (Type != null) {
            str = isdev ? devType : scqType;
        }
        // The client gets the outage view, dialog and loading image so it can switch between them;
        // onClick clears its error flag before a retry.
        webViewClient = new CustomNewWebViewClient(mContext, webContainer, networkOutageView,
                dialog,
                str, loadIv);
        WebAppInterface.initWebViewSettings(webView);
        initWebView();
        titleLayout.setVisibility(View.GONE);
        // Painting the web view background with the skin colour keeps the page area matching the
        // theme before content draws.
        int color = ContextCompat.getColor(this, SkinResUtils.getSkinColor(mContext));
        webView.setBackgroundColor(color);


    }

    private void initWebView() {
        // The load is only scheduled here, 100 ms later, so the bridges and client registered
        // below are in place before the page starts loading.
        resetWebViewUrl();
        /*
         * 通过addJavascriptInterface()将Java对象映射到JS对象
         * 参数1：Java对象
         * 参数2：Javascript对象名
         */
        webView.addJavascriptInterface(new WebAppInterface(mContext, "DeviceAndCollectorInfoH5Activity"), "Android");//WebAppInterface对象映射到js的Android对象
        // Each name the page can call gets its own WebAppInterface, all tagged with this
        // activity's name.
        webView.addJavascriptInterface(new WebAppInterface(mContext, "DeviceAndCollectorInfoH5Activity"), "goBack");//返回按钮点击成功后的返回
        webView.addJavascriptInterface(new WebAppInterface(mContext, "DeviceAndCollectorInfoH5Activity"), "popUps");//弹窗，提示信息
        webView.addJavascriptInterface(new WebAppInterface(mContext, "DeviceAndCollectorInfoH5Activity"), "goBackAndRefresh");//返回按钮点击成功后的返回并刷新页面
        webView.setWebViewClient(webViewClient);
    }

    public void resetWebViewUrl() {
        if (webView == null) {
            return;
        }
        String str = "";
        if (Type != null) {
            str = isdev ? devType : scqType;
        }
        // With isdev true the result is the base, then ?offweb=onwerdevicedetailandroid-cn&data=
        // followed by the JSON from setWebUrl exactly as produced, then #/device/index.
        String webUrl = String.format("%s?offweb=%s&data=%s#/%s", H5_OFFICIAL_URL, "onwerdevicedetailandroid-cn", setWebUrl(), str);
        Log.e(TAG, "initWebView: " + H5_OFFICIAL_URL + "#/" + str);
        XLog.d(TAG, "initWebView: " + H5_OFFICIAL_URL + "#/" + str);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(webUrl);
            }
        }, 100);
        // Forces a layout and redraw pass after the view is attached, independent of the delayed
        // load.
        webView.post(() -> {
            webView.requestLayout();
            webView.invalidate();
        });
    }

    /**
     * Starts from the shared common parameters, adds fromApp=1 when isdev is false, then copies
     * every key of strInfo, replacing any common value with the same key; for example strInfo
     * {"sn":"A1"} adds sn=A1. If strInfo is malformed, the exception is printed and the page gets
     * the common parameters with fromApp alone.
     */
    private String setWebUrl() {
        JSONObject commonParameters = WebViewUrlUtil.getInstance().getCommonParameters(getBaseContext());
        try {
            if (!isdev) {
                commonParameters.put("fromApp", "1");
            }
            if (!TextUtils.isEmpty(strInfo)) {
                JSONObject object = new JSONObject(strInfo);
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String s = keys.next();
                    commonParameters.put(s, object.get(s));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commonParameters.toString();
    }

    /**
     * 监听手机系统的返回键
     */
    @Override
    public void onBackPressed() {//返回键
        // While the outage view is shown the back key finishes directly. Otherwise it asks the
        // page to run collectorReturn(), and the activity closes only when the page answers
        // through the bridge, handled in onEvent.
        if (networkOutageView != null && networkOutageView.getVisibility() == View.VISIBLE) {
            // No page is there to answer collectorReturn(), so the activity closes at once.
            finish();
            return;
        }
        goBack();
    }

    /**
     * webview返回
     */
    public void goBack() {
        webviewSendData("collectorReturn()");
    }

    /**
     * Posting to the handler lets callers on any thread trigger script; the script's result is
     * ignored because no callback is given.
     */
    public void webviewSendData(final String order) {
        XLog.d("webviewSendData==" + order);
        handler.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(order, null);
            }
        });
    }

    /**
     * H5-回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        String message = event.getMessage();
        String data = event.getData();
        XLog.d("onEvent=====" + event.toString());

        // The page asked to close; the event is ignored unless the activity is visible.
        if ("H5_WEBVIEW_GOBACK".equals(message)) {
            if (!isActivityVisiably) {
                return;
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
        // Sets RESULT_OK and finishes at once, then posts add_collector_succ 100 ms later so other
        // subscribers can refresh their collector data.
        if ("H5_WEBVIEW_GOBACKANDREFRESH".equals(message)) {
            if (!isActivityVisiably) {
                return;
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new MessageEvent("add_collector_succ"));
                }
            }, 100);
            setResult(RESULT_OK);
            finish();
        }
        // A non-empty recharge field starts WeChat payment; url is checked only when recharge is
        // absent, so an empty recharge does nothing. JSON parse errors are dropped silently.
        if ("H5_WEBVIEW_GOSPEEDRECHARGE".equals(message)) {//速充信息
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("recharge")) {
                    String recharge = jsonObject.getString("recharge");
                    if (!TextUtils.isEmpty(recharge)) {
                        handleChargeResult(data);
                        return;
                    }
                } else if (jsonObject.has("url")) {
                    String url = jsonObject.getString("url");
                    if (!TextUtils.isEmpty(url)) {
                        handleChargePayPalResult(url);
                        return;
                    }
                }
            } catch (JSONException e) {
            }
        }
        if ("H5_WEBVIEW_GOVIEWORDERSPEED".equals(message)) {
            startActivity(new Intent(mContext, OrderDetailsH5Activity.class));
        }
        // Tells the page that WeChat payment succeeded so it can update its state.
        if ("H5_WEBVIEW_WECHAT_RECHARGE_SUCCESS".equals(message)) {
            webviewSendData("colSpeedPayCallback()");
        }
    }

    /**
     * 调起微信支付接口
     *
     * @param str
     */
    public void handleChargeResult(String str) {
        // The recharge field holds JSON text that is parsed a second time; missing fields become
        // empty strings through optString. The API object is created and registered on first use
        // and reused afterwards.
        try {
            JSONObject jsonObject = new JSONObject(str);
            String recharge = jsonObject.getString("recharge");
            JSONObject object = new JSONObject(recharge);
            if (msgApi == null) {
                msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
                msgApi.registerApp("YOUR_WECHAT_APP_ID");
            }
            PayReq request = new PayReq();
            request.appId = object.optString("appid");
            request.partnerId = object.optString("partnerid");
            request.prepayId = object.optString("prepayid");
            request.packageValue = object.optString("package");
            request.nonceStr = object.optString("noncestr");
            request.timeStamp = object.optString("timestamp");
            request.sign = object.optString("sign");
            request.extData = "";
            // sendReq returns false when the request could not be passed to WeChat, and the user
            // then sees a toast.
            if (!msgApi.sendReq(request)) {
                //调起微信失败时提示
                CustomToast.shortToast(mContext, getString(R.string.pay_wechat_tip));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 调用paypal支付
     *
     * @param str
     */
    public void handleChargePayPalResult(String str) {
        try {
            // The checkout address from the page's url field goes to PayPalActivity as the
            // pay_pal_url extra.
            Intent intent = new Intent(mContext, PayPalActivity.class);
            intent.putExtra("pay_pal_url", str);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // From Android 15 the status bar is made transparent with light icons through
        // SkinResUtils; older versions use ImmersionBar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            if (mContext == null) {
                mContext = getApplicationContext();
            }
            SkinResUtils.setColor(
                    this,
                    ContextCompat.getColor(this, R.color.color_transparency), false, true
            );
            SkinResUtils.setLightStatusBars(this, true);
        } else {
            initSysBar();
        }
    }

    /**
     * 设置沉浸式
     */
    private void initSysBar() {
        int color = R.color.color_transparency;
        // Dark status bar text is used only when no skin is active.
        boolean b = !Utils.isSkin(mContext);
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(color)
                .statusBarDarkFont(b)
                .init();
    }

    @Override
    public void onDestroy() {
        // The view is detached, emptied, stopped and cleared before destroy, then set to null so a
        // later resetWebViewUrl returns early.
        if (webView != null) {
            webContainer.removeView(webView);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.stopLoading();
            webView.clearHistory();
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        // Matches the register call in initData; without it the bus would keep a reference to the
        // finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_finish) {
            finish();
        } else if (id == R.id.network_outage_btn) {
            // Clears the client's error state before reloading so the retry can show the page
            // instead of the outage view.
            webViewClient.setError(false);
            webView.reload();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e(TAG, "onSaveInstanceState: 1111111111111111");
        outState.putBoolean(KEY_ISH5RELOAD, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 要在onCreate开头的位置加入这一段代码，以便使用QMUI的换肤功能
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Installed before super.onCreate, so every view inflated afterwards passes through the
        // skin factory.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);

        // 保存skinManager引用，在onStart/onStop中注册和注销
        skinManager = QMUISkinManager.defaultInstance(this);

        if (savedInstanceState != null) {
            // This reads back the true written by onSaveInstanceState, so isH5Reload becomes true
            // for every re-created instance.
            isH5Reload = savedInstanceState.getBoolean(KEY_ISH5RELOAD);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null) {
            // Registering here and unregistering in onStop means skin changes are applied only
            // while the activity is started.
            skinManager.register(this);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }
}
