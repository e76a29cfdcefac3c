/*
 * Hosts the applyCode H5 page in an offline-capable web view and turns messages from that page
 * into native navigation. initData binds the views, registers with EventBus, starts a Glide
 * loading animation, adds the web view to its container and builds a CustomNewWebViewClient that
 * gets the outage view, progress dialog and loading image. initWebView then configures the web
 * view, exposes four JavaScript bridge objects and posts the page load. The page answers through
 * MessageEvents delivered on the main thread: a go-back request, or an auth result that opens a
 * result or role-specific home screen and closes any open login screens. The EventBus registration
 * made in initData is undone in onDestroy.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.calmeto.smartclient.ess.net.Misc;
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

public class InviteH5Activity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "H5Activity";

    FrameLayout webContainer;
    Button networkoutageBtn;
    ImageView finishIb;
    ImageView loadIv;
    View networkOutageView;

    private OfflineWebView webView;
    private Handler handler = new Handler();

    private CustomProgressDialog dialog;//正在刷新的数据

    /**
     * Kept as a field so onClick can clear its error state before a reload.
     */
    private CustomNewWebViewClient webViewClient;

    /***
     * 申请码界面的routeName: applyCode
     */
    private String routeName = "applyCode";

    // Test
    private static final String H5_TEST_URL = "http://test.company.example:9112/";

    // Offical
    private static final String H5_OFFICIAL_URL = "https://h5.company.example/dessmonitor/phase/";

    /**
     * Fills the view fields from activity_webview_h5; they stay null until this runs, so it must
     * come before any listener is attached.
     */
    private void findViewId() {
        networkOutageView = findViewById(R.id.h5_network_outage);
        finishIb = (ImageView) findViewById(R.id.title_finish);
        networkoutageBtn = (Button) findViewById(R.id.network_outage_btn);
        webContainer = (FrameLayout) findViewById(R.id.web_container);
        loadIv = (ImageView) findViewById(R.id.load_iv);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_webview_h5;
    }

    @Override
    protected void initData() {
        findViewId();
        finishIb.setOnClickListener(this::onClick);
        networkoutageBtn.setOnClickListener(this::onClick);

        EventBus.getDefault().register(this);

        dialog = new CustomProgressDialog(mContext, getResources().getString(R.string.wanming), R.drawable.frame);
        //加载圈圈
        Glide
                .with(InviteH5Activity.this)
                .load(R.drawable.web_loading)
                .placeholder(R.drawable.web_loading)
                .error(R.drawable.web_loading)
                .into(loadIv);
        // The web view is built in code, not taken from the layout, and stretched to fill
        // webContainer; it must exist before initWebView configures and loads it.
        webView = new OfflineWebView(this);
        webContainer.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The client is handed the container, outage view, dialog and loading image so it can
        // switch between them while pages load; it is created here because initWebView attaches
        // it.
        webViewClient = new CustomNewWebViewClient(mContext, webContainer, networkOutageView, dialog, routeName, loadIv);
        WebAppInterface.initWebViewSettings(webView);
        initWebView();
        // The background takes the color resource SkinResUtils picks for the current skin.
        int color = ContextCompat.getColor(this, SkinResUtils.getSkinColor(mContext));
        webView.setBackgroundColor(color);
    }

    private void initWebView() {
        // getCurrentWebViewPackage exists only from API 26, so older devices log null as the
        // version.
        String version = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WebView.getCurrentWebViewPackage().versionName : null; // API 26+
        Log.d("WebView", "WebView Version: " + version);
        // 启用 JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // 启用 DOM Storage API
        webView.getSettings().setDomStorageEnabled(true);


        // Next, the page URL is built as base?offweb=loginandroid-cn&data=<common parameters
        // JSON>#/applyCode, so the route sits in the hash fragment while the parameters sit in the
        // query.
        webView.setWebChromeClient(new WebChromeClient());
        // 加载网页
        String pageUrl = Misc.printf2Str("%s?offweb=%s&data=%s#/%s", H5_OFFICIAL_URL, "loginandroid-cn", setWebUrl(), routeName);
        // These logs show only the base address and route, not the data query that pageUrl
        // carries.
        Log.e(TAG, "initWebView: " + H5_OFFICIAL_URL + "#/" + routeName);
        XLog.d(TAG, "initWebView: " + H5_OFFICIAL_URL + "#/" + routeName);


        // Page script reaches native code through four separate WebAppInterface objects named
        // Android, goBack, popUps and authMobileData; they are added before the posted load runs,
        // so the first page already sees them.
        webView.addJavascriptInterface(new WebAppInterface(InviteH5Activity.this, "ForgetPasswordH5Activity"), "Android");
        webView.addJavascriptInterface(new WebAppInterface(InviteH5Activity.this, "ForgetPasswordH5Activity"), "goBack");
        webView.addJavascriptInterface(new WebAppInterface(InviteH5Activity.this, "ForgetPasswordH5Activity"), "popUps");
        webView.addJavascriptInterface(new WebAppInterface(InviteH5Activity.this, "ForgetPasswordH5Activity"), "authMobileData");

        // The load is posted 10 ms later on the main-thread handler, so setWebViewClient below
        // always runs first and the custom client handles the very first load.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(pageUrl);
            }
        }, 10);

        webView.setWebViewClient(webViewClient);
    }

    /**
     * Returns the common parameters from WebViewUrlUtil as a JSON string for the data query
     * parameter.
     */
    private String setWebUrl() {
        JSONObject dataObject = WebViewUrlUtil.getInstance().getCommonParameters(getBaseContext());
        return dataObject.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A transparent status bar with fitsSystemWindows false lets the page draw under it; the
        // font turns dark only when no skin is active.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(Utils.isSkin(mContext) ? R.color.color_transparency : R.color.color_transparency)
                .statusBarDarkFont(!Utils.isSkin(mContext))
                .init();
    }


    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the activity only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so runOnUiThread below executes its task at once.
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
            // Expects JSON with integer fields err and role; bad JSON or a missing field throws,
            // is caught below, and the activity stays open.
            String jsonString = event.getData();
            int role;
            try {
                JSONObject json = new JSONObject(jsonString);
                int err = json.getInt("err");
                role = json.getInt("role");
                String roleStr = String.valueOf(role);

                // err 0 opens ApplicationResultActivity; err 1 picks a home screen by role, for
                // example {"err":1,"role":15} opens ManagerMainActivity, vendor roles open
                // VenderMainActivity and any other role opens MainActivityV3. Other err values
                // open nothing.
                if (err == 0) {
                    Utils.startActivity(mContext, ApplicationResultActivity.class);
                } else if (err == 1) {

                    if (VertifyUtils.ROLE_USER_VENDOR.equals(roleStr) || VertifyUtils.ROLE_USER_VENDOR_1.equals(roleStr)) {
                        Utils.startActivity(mContext, VenderMainActivity.class);
                    } else if ("15".equals(roleStr)) {
                        Utils.startActivity(mContext, ManagerMainActivity.class);
                    } else {
                        Utils.startActivity(mContext, MainActivityV3.class);
                    }
                    // Finishes whichever login activity is still held in its static field, so only
                    // the new home screen remains behind.
                    if (LoginActivityV3.mContext != null) {
                        LoginActivityV3.mContext.finish();
                    }

                    if (LoginH5Activity.mContext != null) {
                        LoginH5Activity.mContext.finish();
                    }

                }

                // Reached for every result that parses, whatever err holds.
                finish();




            } catch (Exception e) {
                e.printStackTrace();
            }

        }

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
}
