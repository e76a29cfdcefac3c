/*
 * Shows the H5 page at route TopUpData/logs in an offline-capable web view with the native title
 * bar hidden, and offers helpers for native code to reload or script it. initData reads intent
 * extras, builds the web view and its CustomNewWebViewClient, and initWebView posts the page load
 * through resetWebViewUrl before adding the bridge objects and the client. The page closes the
 * activity through an EventBus go-back message, and webviewSendData runs script inside the page.
 * The static isH5Reload flag is restored from saved state in onCreate.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.calmeto.offline.webview.widget.OfflineWebView;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.testLog.XLog;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.WebAppInterface;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
public class OrderDetailsH5Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Bundle key under which onSaveInstanceState stores the reload flag.
     */
    private static final String KEY_ISH5RELOAD = "KEY_ISH5RELOAD";

    private boolean isdev;
    public static final String TAG = "FragmentAlarmH5";


    View networkOutageView;
    ImageView finishIb;
    Button networkoutageBtn;

    ImageView loadIv;
    //整个布局模块
    View titleLayout;
    FrameLayout webContainer;
    /**
     * Static, so it is shared by every instance and outlives any single activity; onCreate sets it
     * from the saved bundle when the activity is recreated.
     */
    public static boolean isH5Reload = false;
    private OfflineWebView webView;
    private Handler handler = new Handler();

    private CustomProgressDialog dialog;//正在刷新的数据

    private CustomNewWebViewClient webViewClient;

    /**
     * Used both as the URL hash route and as the route handed to the web view client.
     */
    private String router = "TopUpData/logs";
    private String strInfo = "";

    private void findViewId() {
        networkOutageView = findViewById(R.id.h5_network_outage);
        finishIb = (ImageView) findViewById(R.id.title_finish);
        loadIv = (ImageView) findViewById(R.id.load_iv);
        networkoutageBtn = (Button) findViewById(R.id.network_outage_btn);
        titleLayout = findViewById(R.id.title_layout);
        webContainer = (FrameLayout) findViewById(R.id.web_container);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_webview_h5;
    }

    //Test
    private static final String H5_TEST_URL = "http://dev.company.example:9204/";
    //Offical
    private static final String H5_OFFICIAL_URL = "https://h5.company.example/dessmonitor/phase/";

    @Override
    protected void initData() {
        findViewId();
        EventBus.getDefault().register(this);
        finishIb.setOnClickListener(this::onClick);
        networkoutageBtn.setOnClickListener(this::onClick);

        dialog = new CustomProgressDialog(mContext, getResources().getString(R.string.wanming), R.drawable.frame);
        // Both extras are read from the launching intent; absent extras give false and null.
        isdev = getIntent().getBooleanExtra("DEVINFO_ISDEV_KEY", false);
        strInfo = getIntent().getStringExtra("DEVINFO_KEY");
        //加载圈圈
        Glide
                .with(this)
                .load(R.drawable.web_loading)
                .placeholder(R.drawable.web_loading)
                .error(R.drawable.web_loading)
                .into(loadIv);

        webView = new OfflineWebView(this);
        webContainer.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The client gets the container, outage view, dialog, route and loading image so it can
        // swap between them during loads; it must exist before initWebView attaches it.
        webViewClient = new CustomNewWebViewClient(mContext, webContainer, networkOutageView, dialog, router, loadIv);
        WebAppInterface.initWebViewSettings(webView);
        initWebView();
        // The native title bar is hidden, so the activity closes only through the back key or the
        // page's go-back message.
        titleLayout.setVisibility(View.GONE);
        int color = ContextCompat.getColor(this, SkinResUtils.getSkinColor(mContext));
        webView.setBackgroundColor(color);
    }

    private void initWebView() {

        // This only posts the load, so the bridge objects and client added below are in place
        // before it runs.
        resetWebViewUrl();

        // Page script reaches native code under the names Android, goBack, popUps and
        // goBackAndRefresh.
        webView.addJavascriptInterface(new WebAppInterface(mContext, "DeviceAndCollectorInfoH5Activity"), "Android");
        webView.addJavascriptInterface(new WebAppInterface(mContext, "DeviceAndCollectorInfoH5Activity"), "goBack");
        webView.addJavascriptInterface(new WebAppInterface(mContext, "DeviceAndCollectorInfoH5Activity"), "popUps");
        webView.addJavascriptInterface(new WebAppInterface(mContext, "DeviceAndCollectorInfoH5Activity"), "goBackAndRefresh");

        webView.setWebViewClient(webViewClient);
    }


    /**
     * Public so other code can rebuild the URL and reload; it returns without effect while the web
     * view is still null. The URL takes the form
     * base?offweb=personalInfoandroid-cn&data={...,"formColSpeedRecharge":1}#/TopUpData/logs,
     * loaded 10 ms later on the main handler.
     */
    public void resetWebViewUrl() {
        if (webView == null) {
            return;
        }
        String pageUrl = String.format("%s?offweb=%s&data=%s#/%s", H5_OFFICIAL_URL, "personalInfoandroid-cn", setWebUrl(), router);
        Log.e(TAG, "initWebView: " + pageUrl);
        XLog.d(TAG, "initWebView: " + pageUrl);


        // 加载网页
        String finalPageUrl = pageUrl;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(finalPageUrl);
            }
        }, 10);
    }


    /**
     * Adds formColSpeedRecharge = 1 to the common parameters; if the put throws, the error is
     * printed and the JSON goes out without that field.
     */
    private String setWebUrl() {
        JSONObject dataObject = WebViewUrlUtil.getInstance().getCommonParameters(getBaseContext());

        try {
            dataObject.put("formColSpeedRecharge", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataObject.toString();
    }

    /**
     * Back always closes the activity instead of walking the page history.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    public void goBack() {
        finish();
    }

    // 发送数据到 JavaScript
    public void webviewSendData(String s) {
        // The string is run as script in the page, not sent as data; posting to the main handler
        // keeps evaluateJavascript on the UI thread, and the null callback discards any result.
        XLog.d("webviewSendData==" + s);

        handler.post(new Runnable() {
            @Override
            public void run() {
                ValueCallback<String> callback = null;
                webView.evaluateJavascript(s, callback);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        String message = event.getMessage();
        String data = event.getData();
        XLog.d("onEvent=====" + event.toString());

        // Only the go-back message is handled; every other message is logged and ignored.
        if ("H5_WEBVIEW_GOBACK".equals(message)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // From API 35 the status bar is styled through SkinResUtils with a transparent color and
        // light-bar flag; older versions use ImmersionBar. mContext falls back to the application
        // context if it is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            if (mContext == null) {
                mContext = this.getApplicationContext();
            }
            SkinResUtils.setColor(this, ContextCompat.getColor(this, R.color.color_transparency), false, true);
            SkinResUtils.setLightStatusBars(this, true);
        } else {
            initSysBar();
        }
    }

    private void initSysBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(Utils.isSkin(mContext) ? R.color.color_transparency : R.color.color_transparency)
                .statusBarDarkFont(!Utils.isSkin(mContext))
                .init();
    }

    public void onDestroy() {
        // Unregisters before the superclass teardown, pairing with the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_finish) {//关闭界面
            finish();
        } else if (id == R.id.network_outage_btn) {//网络断开重新加载
            // The client's error flag is cleared first so the reload is handled as a fresh load.
            webViewClient.setError(false);
            webView.reload();
        }
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is restored only when there is saved state; a fresh launch leaves it as it was.
        if (savedInstanceState != null) {
            isH5Reload = savedInstanceState.getBoolean(KEY_ISH5RELOAD);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e(TAG, "onSaveInstanceState: 1111111111111111");
        // Always stores true, so any recreation from saved state sets isH5Reload to true in
        // onCreate.
        outState.putBoolean(KEY_ISH5RELOAD, true);
    }

}
