/*
 * Hosts the sign-up web page in an OfflineWebView and turns MessageEvent messages from EventBus
 * into native actions. initData finds the views, reads an optional openid from the intent,
 * registers with EventBus and builds the web view and its client. initWebView then builds the URL
 * with JSON parameters and schedules the load. Events drive back navigation, login after a
 * successful sign-up, and opening the privacy policy. onDestroy undoes the setup: it unregisters,
 * cancels pending loads and releases the web view.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.calmeto.smartclient.ess.ui.PolicyDetailActivity;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.ui.auth.WxLoginBindActivity;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.WebAppInterface;
import com.calmeto.smartclient.ess.utils.commonrequest.CommonHttpUtils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterH5Activity extends BaseActivity implements View.OnClickListener {

    public static final String TAG="H5Activity";
    private CustomProgressDialog dialog;
    OfflineWebView webView;
    private CustomNewWebViewClient webViewClient;
    ImageView finishIb;
    Button networkoutageBtn;
    FrameLayout webContainer;
    ImageView loadIv;
    View networkOutageView;
    /**
     * Route placed after "#/" in the loaded URL and also given to the web client, so the default
     * produces a URL ending in "#/signUp".
     */
    private String ForgetPwdType="signUp";

    /**
     * Bound to the thread that constructs the activity; it runs the delayed page load and is
     * cleared in onDestroy.
     */
    private Handler handler = new Handler();

    private void findViewId() {
        networkOutageView = findViewById(R.id.h5_network_outage);
        finishIb = (ImageView) findViewById(R.id.title_finish);
        networkoutageBtn = (Button)findViewById(R.id.network_outage_btn);
        webContainer = (FrameLayout)findViewById(R.id.web_container);
        loadIv = (ImageView) findViewById(R.id.load_iv);
    }
    /**
     * Optional openid from the launching intent; setWebUrl adds it to the data JSON only when it
     * is non-empty.
     */
    private String mWx_openid = ""; // 微信openid
    @Override
    protected int initLayout() {
        return R.layout.activity_webview_h5;
    }

    @Override
    protected void initData() {
        findViewId();
        // getStringExtra gives null when the extra is absent; TextUtils.isEmpty in setWebUrl
        // treats null and "" alike.
        mWx_openid = getIntent().getStringExtra("wei_xin_openid");
        // Must stay paired with the unregister in onDestroy, or EventBus keeps delivering to a
        // destroyed activity.
        EventBus.getDefault().register(this);
        //网页加载的动态图
        dialog = new CustomProgressDialog(mContext, getResources().getString(R.string.wanming), R.drawable.frame);

        finishIb.setOnClickListener(this::onClick);
        networkoutageBtn.setOnClickListener(this::onClick);
        //gif
        Glide.with(this).load(R.drawable.web_loading).placeholder(R.drawable.web_loading).error(R.drawable.web_loading).into(loadIv);
        // The web view is created in code and added to webContainer, and releaseWebView receives
        // both container and view to tear it down.
        webView = new OfflineWebView(this);
        webContainer.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        ));
        // Built after the views and dialog exist because it receives them; onClick later resets it
        // with setError(false).
        webViewClient = new CustomNewWebViewClient(mContext,webContainer,networkOutageView,dialog,ForgetPwdType,loadIv);
        WebAppInterface.initWebViewSettings(webView);
        initWebView();
        int skinColor = SkinResUtils.getSkinColor(mContext);
        int color= ContextCompat.getColor(this, skinColor);
        webView.setBackgroundColor(color);
    }

    private void initWebView()
    {
        // 记录WebView版本
        String webViewVersion  = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WebView.getCurrentWebViewPackage().versionName
                : null;
        Log.d("WebView", "WebView Version: " + webViewVersion);
        String data = setWebUrl();
        String url = Misc.printf2Str("%s?offweb=%s&data=%s#/%s", "https://h5.vendor.example/dessmonitor/phase/", "loginandroid-cn",data , ForgetPwdType == null ? "" : ForgetPwdType);

        XLog.d(TAG,"initWebView: #/" + ForgetPwdType);
        Log.e(TAG,"initWebView: #/" + ForgetPwdType);
        // Page scripts can reach a WebAppInterface under any of four JavaScript names, each bound
        // to its own instance.
        webView.addJavascriptInterface(new WebAppInterface(this, "ForgetPasswordH5Activity"), "Android");
        webView.addJavascriptInterface(new WebAppInterface(this, "ForgetPasswordH5Activity"), "goBack");
        webView.addJavascriptInterface(new WebAppInterface(this, "ForgetPasswordH5Activity"), "popUps");
        webView.addJavascriptInterface(new WebAppInterface(this, "ForgetPasswordH5Activity"), "authMobileData");
        // handler是一个Handler对象
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        }, 10);  // 延迟10毫秒
        webView.setWebViewClient(webViewClient);
    }

    /**
     * s设置设置webView拼接参数
     */
    private String setWebUrl() {
        JSONObject commonParameters = WebViewUrlUtil.getInstance().getCommonParameters(getBaseContext());
        try {
            if(!TextUtils.isEmpty(mWx_openid)) {
                commonParameters.put("openid", mWx_openid);
            }
        }
        catch (JSONException e) {
            // A JSONException is rethrown unchecked, which aborts initData.
            throw new RuntimeException(e);
        }
        return commonParameters.toString();
    }
    @Override
    protected void onResume() {
        super.onResume();
        int transparency = R.color.color_transparency;
        /**
         * 动态改变状态栏颜色
         */
        boolean isChangeStatusLight = !Utils.isSkin(mContext);
        ImmersionBar.with(this).
                fitsSystemWindows(false).
                statusBarColor(transparency).
                statusBarDarkFont(isChangeStatusLight)
                .init();
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the activity only when none is left.
        if (webView.canGoBack()){
            webView.goBack();
        }else {
            super.onBackPressed();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); // 取消订阅事件
        // Drops a load still pending, so it cannot run against a web view released on the next
        // line.
        handler.removeCallbacksAndMessages(null);
        WebAppInterface.releaseWebView(webContainer, webView);
    }

    /**
     * Runs on the main thread, so runOnUiThread below executes its Runnable immediately.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) { // 定义处理消息的方法
        // 处理消息
        String message = event.getMessage();
        if("H5_WEBVIEW_GOBACK".equals(message))
        {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RegisterH5Activity.this.onBackPressed();
                }
            });
        }
        else if("H5_WEBVIEW_REGISTER_SUC_LOGIN".equals(message))
        {
            // Every key is read before anything is saved, so a payload that is not JSON or lacks
            // role, token, secret, uid or usr saves nothing and navigates nowhere; the catch only
            // logs it.
            String data = event.getData();
            try {
                JSONObject jsonObject = new JSONObject(data);
                // role is an int in the JSON, turned into text to compare with string constants.
                // Example: 15 becomes "15" and opens ManagerMainActivity.
                String role = String.valueOf(jsonObject.getInt("role"));
                String token = jsonObject.getString("token");
                String secret = jsonObject.getString("secret");
                String uid = jsonObject.getString("uid");
                String usr = jsonObject.getString("usr");
                CommonHttpUtils.queryCurrencyList(mContext,0);
                // Account and preference data are written before the next screen starts, so it
                // sees isLogin "true" and isDemoPlant 0.
                VertifyUtils.saveAccount(mContext, false, usr, "", token, secret, role);
                SharedPreferencesUtils.setData(mContext,"ems_user_name",usr);
                SharedPreferencesUtils.setData(mContext,"User_id",uid);
                SharedPreferencesUtils.setsum(mContext,"isDemoPlant",0);
                SharedPreferencesUtils.setData(mContext, "isLogin","true");
                if (VertifyUtils.ROLE_USER_VENDOR.equals(role) || VertifyUtils.ROLE_USER_VENDOR_1.equals(role)) {
                    // 厂商账户
                    Utils.startActivity(mContext, VenderMainActivity.class);
                } else if ("15".equals(role)) {
                    Utils.startActivity(mContext, ManagerMainActivity.class);
                }
                else {
                    Utils.startActivity(mContext, MainActivityV3.class);
                }
                // Finishes any login screens still open via their static references, so back from
                // the main screen does not return to login.
                if(WxLoginBindActivity.mContext != null)
                {
                    WxLoginBindActivity.mContext.finish();
                }
                if(LoginActivityV3.mContext != null)
                {
                    LoginActivityV3.mContext.finish();
                }
                if(LoginH5Activity.mContext != null)
                {
                    LoginH5Activity.mContext.finish();
                }
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A separate if rather than else-if, but the messages are distinct constants, so one event
        // triggers at most one branch.
        if("H5_WEBVIEW_ISPRIVACYPOLICY".equals(message))
        {
            Intent intent = new Intent(this, PolicyDetailActivity.class);
            intent.putExtra("activity", "LoginH5Activity");
            intent.putExtra("eb_policy_extra", true);
            startActivity(intent);
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_finish) {
            finish();
        } else if (id == R.id.network_outage_btn) {
            // Clears the client's error state before reloading the current page from the outage
            // view's button.
            webViewClient.setError(false);
            webView.reload();
        }
    }
}
