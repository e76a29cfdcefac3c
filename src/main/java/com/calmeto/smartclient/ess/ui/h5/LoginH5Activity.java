/*
 * A login screen that hosts a web page in an OfflineWebView it builds in code and adds to a
 * container. One WebAppInterface class is registered under four JavaScript names, and the page URL
 * is loaded 10 ms later through the handler. What the page asks for comes back as EventBus
 * MessageEvents on the main thread. onEvent dispatches these by message string: it stores login
 * data, opens role screens, policy, language or pairing screens, or hides the loading image.
 * onDestroy unregisters from EventBus, clears the static reference, drops pending loads and
 * releases the WebView.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.calmeto.offline.webview.widget.OfflineWebView;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.bluetooth.activitys.AbleActivity;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.manager.ManagerMainActivity;
import com.calmeto.smartclient.ess.testLog.XLog;
import com.calmeto.smartclient.ess.ui.CheckLanguageActivity;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.logout.ApplicationResultActivity;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.WebAppInterface;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;
import com.calmeto.wificonfig.Link.ui.LinkMainActivity;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The login page in H5 (loginandroid-cn), chosen over LoginActivityV3 by H5 switch 13. The page
 * logs in by itself and reports through the JavaScript bridge; the app opens what it asks for.
 */
public class LoginH5Activity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "H5Activity";
    /**
     * The open login page, finished by the screens that log in elsewhere.
     */
    public static LoginH5Activity mContext;
    private CustomProgressDialog dialog;
    private OfflineWebView webView;
    private CustomNewWebViewClient webViewClient;
    ImageView finishIb;
    Button networkoutageBtn;
    FrameLayout webContainer;
    ImageView loadIv;
    View networkOutageView;
    /**
     * Holds the delayed page load; all its callbacks are removed in onDestroy.
     */
    private Handler handler = new Handler();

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
        mContext = this;
        findViewId();
        // Paired with the unregister in onDestroy; no events reach this screen before this call.
        EventBus.getDefault().register(this);
        dialog = new CustomProgressDialog(this, getResources().getString(R.string.wanming), R.drawable.frame);
        finishIb.setVisibility(View.GONE);
        networkoutageBtn.setOnClickListener(this::onClick);
        // The loading image stays until the page sends H5_WEBVIEW_TONOTICEAPPFINSHLOAD. The same
        // drawable is used as placeholder and error image, so a failed load still shows it.
        Glide.with(this).load(R.drawable.web_loading).placeholder(R.drawable.web_loading).error(R.drawable.web_loading).into(loadIv);
        // Created in code rather than in the layout, so onDestroy can hand it and its container to
        // WebAppInterface.releaseWebView.
        webView = new OfflineWebView(this);
        webContainer.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webViewClient = new CustomNewWebViewClient(this, webContainer, networkOutageView, dialog, "", loadIv);
        WebAppInterface.initWebViewSettings(webView);
        String data = WebViewUrlUtil.getInstance().getCommonParameters(getBaseContext()).toString();
        // The base address gets offweb=loginandroid-cn and data=<common parameters> as query
        // values, then the "#/" route.
        String url = Misc.printf2Str("%s?offweb=%s&data=%s#/", "https://h5.vendor.example/dessmonitor/phase/", "loginandroid-cn", data);
        XLog.d(TAG, "initWebView: #/");
        for (String name : new String[]{"Android", "goBack", "popUps", "authMobileData"}) {
            // A separate WebAppInterface instance, tagged "LoginH5Activity", is registered under
            // each of the four names, so the page can call any of the four global objects.
            webView.addJavascriptInterface(new WebAppInterface(this, "LoginH5Activity"), name);
        }
        webView.setWebViewClient(webViewClient);
        // The lambda reads the webView field when it runs, which is why onDestroy removes it
        // before setting the field to null.
        handler.postDelayed(() -> webView.loadUrl(url), 10);
        webView.setBackgroundColor(ContextCompat.getColor(this, SkinResUtils.getSkinColor(this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Transparent status bar drawn over the content, with dark status text when Utils.isSkin
        // is false.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.color_transparency)
                .statusBarDarkFont(!Utils.isSkin(this)).init();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's own history first and only closes the screen once there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mContext == this) {
            mContext = null;
        }
        // A load still pending is dropped here, so it cannot run after webView is released.
        handler.removeCallbacksAndMessages(null);
        WebAppInterface.releaseWebView(webContainer, webView);
        webView = null;
    }

    /**
     * Delivered on the main thread, so the handlers below can touch views and start activities
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        String message = event.getMessage();
        String data = event.getData();
        // The register, password and invitation pages opened from here post the same events and
        // handle them themselves; only WeChat answers while its own screen is in front.
        if (!isActivityVisiably && !"wx_login_suc".equals(message)) {
            return;
        }
        if ("H5_WEBVIEW_GOBACK".equals(message)) {
            onBackPressed();
        } else if ("H5_WEBVIEW_REGISTER_SUC_LOGIN".equals(message)) {
            // The page's login data: kept as a login here, then the role's main screen
            try {
                // Any missing field throws and ends in the catch below. Steps already taken before
                // that field stay done: for example, a missing "uid" leaves the account saved but
                // no User_id.
                JSONObject json = new JSONObject(data);
                // role arrives as an int and is kept as its string, e.g. 15 becomes "15".
                String role = String.valueOf(json.getInt("role"));
                VertifyUtils.saveAccount(this, false, json.getString("usr"), "", json.getString("token"), json.getString("secret"), role);
                SharedPreferencesUtils.setData(this, "User_id", json.getString("uid"));
                SharedPreferencesUtils.setsum(this, "isDemoPlant", 0);
                SharedPreferencesUtils.setData(this, "isLogin", "true");
                LoginActivityV3.agreePolicy(this);
                LoginActivityV3.logoutVerifiction(this, role, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("H5_WEBVIEW_AUTHMOBILEDATA".equals(message)) {
            // err 0: the account is being deleted; err 1: logged in, the role's main screen
            try {
                JSONObject json = new JSONObject(data);
                // err is required, but role is optional: a missing role reads as 0, becomes "0"
                // and leads to MainActivityV3.
                int err = json.getInt("err");
                String role = String.valueOf(json.optInt("role"));
                // err values other than 0 and 1 do nothing, and this screen stays open.
                if (err == 0) {
                    Utils.startActivity(this, ApplicationResultActivity.class);
                } else if (err == 1) {
                    LoginActivityV3.agreePolicy(this);
                    if (VertifyUtils.ROLE_USER_VENDOR.equals(role) || VertifyUtils.ROLE_USER_VENDOR_1.equals(role)) {
                        Utils.startActivity(this, VenderMainActivity.class);
                    } else if ("15".equals(role)) {
                        Utils.startActivity(this, ManagerMainActivity.class);
                    } else {
                        Utils.startActivity(this, MainActivityV3.class);
                    }
                    // Only the err 1 branch finishes this screen; with err 0 the login page stays
                    // under the result screen.
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("H5_WEBVIEW_ISPRIVACYPOLICY".equals(message) || "H5_WEBVIEW_ISUSERAGREEMENT".equals(message)) {
            // The flag is true for the privacy policy and false for the user agreement.
            LoginActivityV3.showPolicy(this, "LoginH5Activity", "H5_WEBVIEW_ISPRIVACYPOLICY".equals(message));
        } else if ("H5_WEBVIEW_TOCHANGELANGVAL".equals(message) || "H5_WEBVIEW_GO_LANGS".equals(message)) {
            // Both messages open the same language screen, with this screen's name passed as its
            // origin.
            startActivity(new Intent(this, CheckLanguageActivity.class).putExtra("activity", "LoginH5Activity"));
        } else if ("H5_WEBVIEW_TOPOPFORGETPASSWORD".equals(message)) {
            LoginActivityV3.showFindPwdDialog(this);
        } else if ("H5_WEBVIEW_TOWEIXINLOGIN".equals(message)) {
            LoginActivityV3.sendWxAuth(this);
        } else if ("wx_login_suc".equals(message)) {
            LoginActivityV3.wxLogin(this, data);
        } else if ("H5_WEBVIEW_TOBLUETOOTHNETWORK".equals(message)) {
            Utils.startActivity(this, AbleActivity.class);
        } else if ("H5_WEBVIEW_TOLOCALMONITORING".equals(message)) {
            // Local monitoring opens the same Bluetooth screen as pairing, with a CollectorWifi
            // extra of 0.
            startActivity(new Intent(this, AbleActivity.class).putExtra("CollectorWifi", 0));
        } else if ("H5_WEBVIEW_TOWIFINETWORK".equals(message)) {
            Utils.startActivity(this, LinkMainActivity.class);
        } else if ("H5_WEBVIEW_REMOVEUSRLISTITEM".equals(message) && !TextUtils.isEmpty(data)) {
            // Skipped when data is empty, so no empty item is looked up in the saved account list.
            SharedPreferencesUtils.removeListItem(this, "EbSaveAccountList", data);
        } else if ("H5_WEBVIEW_TONOTICEAPPFINSHLOAD".equals(message)) {
            loadIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.network_outage_btn) {
            // The client's error flag is cleared before reloading, so the reload starts from a
            // clean state.
            webViewClient.setError(false);
            webView.reload();
        }
    }
}
