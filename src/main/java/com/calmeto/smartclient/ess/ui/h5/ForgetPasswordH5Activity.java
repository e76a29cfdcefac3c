/*
 * Hosts the forgot-password H5 page in a WebView built at runtime inside the layout's container,
 * and turns messages from that page into native navigation. initData reads the "type" extra and
 * builds the views, progress dialog and CustomNewWebViewClient, then initWebView composes the page
 * URL from the common parameters plus that type and loads it. The page calls back through injected
 * WebAppInterface objects, and their messages arrive here as EventBus MessageEvents handled in
 * onEvent on the main thread. The EventBus registration made in initData is removed in onDestroy,
 * after the WebView has been released.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.calmeto.offline.webview.widget.OfflineWebView;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.manager.ManagerMainActivity;
import com.calmeto.smartclient.ess.testLog.XLog;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.logout.ApplicationResultActivity;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.WebAppInterface;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ForgetPasswordH5Activity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "H5Activity";
    View networkOutageView;
    Button networkoutageBtn;
    ImageView finishIb;
    ImageView loadIv;
    FrameLayout webContainer;
    OfflineWebView webView;
    private CustomNewWebViewClient webViewClient;
    private CustomProgressDialog dialog;
    /**
     * Built on the thread that constructs the activity, so posted loads run on the main thread;
     * onDestroy drops whatever is still pending.
     */
    private Handler handler = new Handler();
    /**
     * Route taken from the "type" extra; it is used both as the URL hash route and by the
     * WebViewClient. It stays null when the extra is absent, and String.format then writes the
     * text "null" into the hash.
     */
    private String ForgetPwdType;

    /**
     * Must run first in initData, because every later step there dereferences these view fields.
     */
    private void findViewId() {
        networkOutageView = this.findViewById(R.id.h5_network_outage);
        finishIb = (ImageView) this.findViewById(R.id.title_finish);
        networkoutageBtn = (Button) findViewById(R.id.network_outage_btn);
        webContainer = (FrameLayout) this.findViewById(R.id.web_container);
        loadIv = (ImageView) this.findViewById(R.id.load_iv);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_webview_h5;
    }

    @Override
    protected void initData() {
        findViewId();
        Intent intent = getIntent();
        if (intent != null) {
            //获取携带的数据
            ForgetPwdType = intent.getStringExtra("type");
        }

        // Both buttons route to onClick, which tells them apart by view id.
        finishIb.setOnClickListener(this::onClick);
        networkoutageBtn.setOnClickListener(this::onClick);
        // Registered before the page starts loading so messages from the injected interfaces reach
        // onEvent; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        dialog = new CustomProgressDialog(mContext, getResources().getString(R.string.wanming), R.drawable.frame);
        Glide.with(this).load((R.drawable.web_loading)).placeholder(R.drawable.web_loading).error(R.drawable.web_loading).into(loadIv);
        // Created in code with the activity as context and added to the container at MATCH_PARENT
        // (-1) in both directions.
        webView = new OfflineWebView(this);
        webContainer.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        // The client must exist before initWebView, which installs it on the WebView.
        webViewClient = new CustomNewWebViewClient(mContext, webContainer, networkOutageView, dialog, ForgetPwdType, loadIv);
        WebAppInterface.initWebViewSettings(webView);
        initWebView();
        //背景色随皮肤切换
        int skinColor = SkinResUtils.getSkinColor(mContext);
        int color = ContextCompat.getColor(this, skinColor);
        webView.setBackgroundColor(color);
    }

    private void initWebView() {
        String version;
        // WebView.getCurrentWebViewPackage needs API 26 (O); on older systems version stays null
        // and the log shows "null".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PackageInfo webViewPackage = WebView.getCurrentWebViewPackage();
            version = webViewPackage.versionName;
        } else {
            version = null;
        }
        Log.d("WebView", "WebView Version: " + version);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Query offweb names the same package id that H5SwitchUtil checks through
        // OfflinePackageUtil, data carries the common-parameter JSON, and the hash holds the
        // route; for type "forget" the URL ends in "offweb=loginandroid-cn&data={...}#/forget".
        String webUrl = String.format("%s?offweb=%s&data=%s#/%s", "https://h5.vendor.example/monitor/phase/", "loginandroid-cn", setWebUrl(), ForgetPwdType);
        Log.e(TAG, "initWebView: #/" + ForgetPwdType);
        XLog.d(TAG, "initWebView: #/" + ForgetPwdType);
        //注入
        webView.addJavascriptInterface(new WebAppInterface(this, "ForgetPasswordH5Activity"), "Android");
        webView.addJavascriptInterface(new WebAppInterface(this, "ForgetPasswordH5Activity"), "goBack");
        webView.addJavascriptInterface(new WebAppInterface(this, "ForgetPasswordH5Activity"), "popUps");
        webView.addJavascriptInterface(new WebAppInterface(this, "ForgetPasswordH5Activity"), "authMobileData");
        // The load runs 10 ms later, so setWebViewClient below is already in place when the first
        // page starts and the client sees that load.
        handler.postDelayed(new Runnable() {
            public void run() {
                webView.loadUrl(webUrl);
            }
        }, 10);
        webView.setWebViewClient(webViewClient);
    }

    /**
     * Returns the common parameters serialized as a JSON string; nothing is set despite the name.
     */
    private String setWebUrl() {
        WebViewUrlUtil webViewUrlUtil = WebViewUrlUtil.getInstance(); // 使用单例模式获取WebViewUrlUtil实例
        JSONObject commonParameters = webViewUrlUtil.getCommonParameters(getBaseContext()); // 获取公共参数

        return commonParameters.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //皮肤或白天
        boolean whiteFont = !Utils.isSkin(mContext);
        int color = Utils.isSkin(mContext) ? R.color.color_transparency : R.color.white;
        //修改沉浸式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(color)
                .statusBarDarkFont(whiteFont)
                .init();
    }

    @Override
    public void onBackPressed() {
        // Walks the page's own history first and only closes the activity when the WebView has
        // nothing to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the delayed load so it cannot reach a WebView that releaseWebView has already
        // torn down.
        handler.removeCallbacksAndMessages(null);
        WebAppInterface.releaseWebView(webContainer, webView);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives page messages on the main thread; unknown messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        String message = event.getMessage();
        if ("H5_WEBVIEW_GOBACK".equals(message)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });
        } else if ("H5_WEBVIEW_AUTHMOBILEDATA".equals(message)) {
            String data = event.getData();
            try {
                JSONObject jsonObject = new JSONObject(data);
                // getInt throws when "err" is missing or not numeric; the catch below then
                // swallows it and the page stays open.
                int err = jsonObject.getInt("err");
                // optInt gives 0 when "role" is missing or not numeric, so the payload is still
                // handled and this page finishes.
                String roles = String.valueOf(jsonObject.optInt("role"));
                // err 0 opens the application-result page; err 1 opens a home screen chosen by
                // role and closes the login screens; any other err only closes this page.
                if (err == 0) {
                    //申请结果页
                    Utils.startActivity(mContext, ApplicationResultActivity.class);
                } else if (err == 1) {
                    //正常登录
                    if (VertifyUtils.ROLE_USER_VENDOR.equals(roles) || VertifyUtils.ROLE_USER_VENDOR_1.equals(roles)) {
                        //商家
                        Utils.startActivity(mContext, VenderMainActivity.class);
                    } else {
                        // Roles matching neither vendor constant nor "15" fall through to
                        // MainActivityV3.
                        if ("15".equals(roles)) {
                            //管理员
                            Utils.startActivity(mContext, ManagerMainActivity.class);
                        } else {
                            //普通用户
                            Utils.startActivity(mContext, MainActivityV3.class);
                        }
                    }

                    // Login screens are reached through static references and closed so Back does
                    // not return to them after a successful login.
                    if (LoginActivityV3.mContext != null) {
                        LoginActivityV3.mContext.finish();
                    }
                    if (LoginH5Activity.mContext != null) {
                        LoginH5Activity.mContext.finish();
                    }
                }
                // Runs for every payload whose "err" parsed, whatever its value.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_finish) {
            finish();
        } else if (id == R.id.network_outage_btn) {
            // Clears the client's error flag before reloading so the new load is judged afresh.
            webViewClient.setError(false);
            webView.reload();
        }
    }
}
