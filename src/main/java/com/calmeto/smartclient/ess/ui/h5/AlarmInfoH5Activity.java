/*
 * Shows alarm details as a web page inside an OfflineWebView that is created at runtime and added
 * to a container view. initData finds the views, sets the listeners, registers with EventBus and
 * builds a CustomNewWebViewClient. initWebView then adds the JavaScript bridges, and
 * resetWebViewUrl loads a URL. That URL carries the JSON from setWebUrl in its query and the route
 * in Type in its fragment. The page answers through MessageEvents handled in onEvent, which either
 * go back or open another screen and close this one. The retry button clears the client's error
 * flag before reloading, so a good load can show the page again.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calmeto.offline.webview.widget.OfflineWebView;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.helpandfeedback.activity.utils.AppUtil;
import com.calmeto.smartclient.ess.manager.ManagerMainActivity;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.logout.ApplicationResultActivity;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.WebAppInterface;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//该页面已废弃
@Deprecated
public class AlarmInfoH5Activity extends BaseActivity implements View.OnClickListener {

    //网络异常提示界面
    View networkOutageView;


    //返回按钮
    ImageView finishIb;


    /**
     * 网络加载失败-重试
     */
    Button networkoutageBtn;

    //装载WebView控件容器
    FrameLayout webContainer;
    /**
     * Used twice: as the fragment route in resetWebViewUrl and as the Router substring that
     * CustomNewWebViewClient needs in a URL before it treats that URL's errors as page failures.
     */
    private String Type = "alarmDetails";
    public static final String TAG = "AlarmInfoH5Activity";
    /**
     * 加载框
     */
    private CustomProgressDialog dialog;
    OfflineWebView webView;
    private CustomNewWebViewClient webViewClient;
    private String alarmDetailsId;
    ImageView loadIv;
    /**
     * Built while the activity is constructed, so its posts run on the main thread, where loadUrl
     * must be called.
     */
    private Handler handler = new Handler();
    @Override
    protected int initLayout() {
        return R.layout.activity_webview_h5;

    }

    @Override
    protected void initData() {
        // Must run first, since every line after it uses the views it finds.
        findViewId();
        Intent intent = getIntent();
        if (intent != null) {
            // The id is optional; when it is absent or empty, setWebUrl leaves the alarmDetailsId
            // key out of the JSON.
            alarmDetailsId = intent.getStringExtra("ALARMDETAILSID_KEY");
        }
        // 注册返回事件（H5页面跳转到上个页面并有一定条件判断时）
        finishIb.setOnClickListener(this::onClick);
        networkoutageBtn.setOnClickListener(this::onClick);
        // Paired with the unregister in onDestroy; onEvent receives messages only between the two.
        EventBus.getDefault().register(this);
        //加载框
        dialog = new CustomProgressDialog(mContext, getResources().getString(R.string.wanming), R.drawable.frame);
        Glide.with(this).load(R.drawable.web_loading).placeholder(R.drawable.web_loading).error(R.drawable.web_loading).into(loadIv);
        // 创建自定义的 WebView 组件
        webView = new OfflineWebView(this);
        // 将自定义的 WebView 组件添加到容器中
        webContainer.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // 配置 WebView 设置
        webViewClient = new CustomNewWebViewClient(mContext, webContainer, networkOutageView, dialog, Type,loadIv);
        // Settings go on before initWebView adds the bridges and schedules the first load.
        WebAppInterface.initWebViewSettings(webView);
        initWebView();

    }

    private void findViewId() {
        networkOutageView = findViewById(R.id.h5_network_outage);
        finishIb = findViewById(R.id.title_finish);
        networkoutageBtn = findViewById(R.id.network_outage_btn);
        webContainer = findViewById(R.id.web_container);
        loadIv=findViewById(R.id.load_iv);
    }

    /**
     * 加载WebView
     */
    private void initWebView() {
        // Each of the four global names the page can call gets its own WebAppInterface instance,
        // all built with the same tag string.
        webView.addJavascriptInterface(new WebAppInterface(AlarmInfoH5Activity.this, "ForgetPasswordH5Activity"), "Android");
        webView.addJavascriptInterface(new WebAppInterface(AlarmInfoH5Activity.this, "ForgetPasswordH5Activity"), "goBack");
        webView.addJavascriptInterface(new WebAppInterface(AlarmInfoH5Activity.this, "ForgetPasswordH5Activity"), "popUps");
        webView.addJavascriptInterface(new WebAppInterface(AlarmInfoH5Activity.this, "ForgetPasswordH5Activity"), "authMobileData");
        // The load is called before setWebViewClient on the next line, but it only runs 10 ms
        // later, so the client is already set when loading starts.
        resetWebViewUrl();
        // 配置WebViewClient
        webView.setWebViewClient(webViewClient);
    }

    /**
     * 加载URL链接
     */
    public void resetWebViewUrl() {
        // Public and callable before initData has built the WebView; in that case nothing is
        // loaded.
        if (webView == null)
            return;
        String setWebData = setWebUrl();
        String protocol = "https";
        String host = "h5.app.example";
        String path = "/dessmonitor/phase/";
        String params = "data=" + setWebData;
        String hash = "#/"+ (Type == null ? "" : Type);
        String webUrl = protocol + "://" + host + path + "?" + params + hash;
        // 日志中不输出包含token和secret的参数
        Log.e(TAG, "initWebView: " + protocol + "://" + host + path + hash);
        // The delay puts the load behind the work already queued on the main thread, rather than
        // calling it at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //链接URL地址
                webView.loadUrl(webUrl);
            }
        }, 10);
    }

    /**
     * 设置对应webUrl的数据参数
     */
    private String setWebUrl() {
        // 创建一个JSONObject来存储数据
        JSONObject jsonObject = new JSONObject();
        //语言
        String language = Utils.getLanguage(mContext);
        //用户角色
        String role = String.valueOf(SharedPreferencesUtils.getsum(AlarmInfoH5Activity.this, "ems_role"));
        // These hold preference key names, not the credentials; the values are read after the role
        // picks a key pair.
        String ems_token = "";
        String ems_secret = "";
        //判断当前角色是否为厂商，选择传输厂商的token和secret
        if (VertifyUtils.ROLE_USER_VENDOR.equals(role) || VertifyUtils.ROLE_USER_VENDOR_1.equals(role) || VertifyUtils.ROLE_USER_VENDOR_0.equals(role)) {
            ems_token = "ems_vender_token";
            ems_secret = "ems_vender_secret";
        } else {
            ems_token = "ems_token";
            ems_secret = "ems_secret";
        }
        //获取token
        String token = SharedPreferencesUtils.get(mContext, ems_token);
        //获取secret
        String secret = SharedPreferencesUtils.get(mContext, ems_secret);
        // 获取皮肤类型
        String[] skinColorText = getSkinColorText();
        // Index 0 is taken as the theme and index 1 as the mode.
        String theme = skinColorText[0];
        String mode = skinColorText[1];
        // 处理异常情况
        String app_id = "";
        // If reading the process name throws, app_id stays an empty string and is still sent.
        try {
            //获取APPID
            app_id = mContext.getApplicationInfo().processName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String domain = "";
        //检查当前账号是否为游客账号
        if (SharedPreferencesUtils.getsum(mContext, "ems_account_visitor") == 1) {
            // Visitor accounts, flagged by a stored value of 1, get this fixed API domain; all
            // other accounts get the WapConstant prefix.
            domain = "https://vss.app.example/vss/api";
        } else {
            domain = WapConstant.URL_SHINEMONITOR_PREFIX;
        }
        //获取当前版本号
        String app_version = AppUtil.getVersionName(mContext);
        try {
            // 将数据添加到JSONObject中
            jsonObject.put("theme", theme);
            jsonObject.put("mode", mode);
            jsonObject.put("i18n", language);
            jsonObject.put("domain", domain);
            jsonObject.put("_app_id_", app_id);
            jsonObject.put("_app_client_", "android");
            jsonObject.put("_app_version_", app_version);
            // The token, secret and alarm id are added only when they are non-empty, so the page
            // sees a missing key rather than an empty string.
            if (!TextUtils.isEmpty(token)) {
                jsonObject.put("token", token);
            }
            if (!TextUtils.isEmpty(secret)) {
                jsonObject.put("secret", secret);
            }
            if (!TextUtils.isEmpty(alarmDetailsId)) {
                jsonObject.put("alarmDetailsId", alarmDetailsId);
            }
        } catch (JSONException e) {
            // On failure, the keys already put stay in the object and are still returned.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        int color;
        boolean isDark;
        //根据皮肤设置状态栏
        if (Utils.isSkin(mContext)) {
            color = R.color.color_transparency;
            //状态栏图标浅色
            isDark = false;
        } else {
            color = R.color.white;
            //状态栏图标颜色深色
            isDark = true;
        }
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(color).statusBarDarkFont(isDark).init();
    }

    // WebView 的返回键处理
    @Override
    public void onBackPressed() {
        // Steps back through the WebView's own history first; the activity only closes once there
        // is no page left to go back to.
        if (webView.canGoBack()) {
            webView.goBack(); // 返回上一页
        } else {
            super.onBackPressed(); // 执行系统默认行为
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN already delivers on the main thread, so the runOnUiThread call below runs
     * its block at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        String message = event.getMessage();
        if ("H5_WEBVIEW_GOBACK".equals(message)) {
            //Android系统 - 按钮返回
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });
        } else if ("H5_WEBVIEW_AUTHMOBILEDATA".equals(message)) {
            //提交认证
            String data = event.getData();
            try {
                // The data must be JSON with integer err and role fields. If either is missing or
                // is not a number, an exception is thrown, it is caught below, and the activity
                // stays open.
                JSONObject jsonData = new JSONObject(data);
                //错误状态
                int err = jsonData.getInt("err");
                //切换之后的角色
                String role = String.valueOf(jsonData.getInt("role"));
                // err 0 opens the result screen. err 1 opens a main screen chosen by role: the two
                // vendor roles go to the vendor screen, role 15 to the manager screen, and any
                // other role to MainActivityV3. Any other err value opens nothing, but finish()
                // still closes this page.
                switch (err) {
                    case 0:
                        //跳转提交认证完成
                        Utils.startActivity(mContext, ApplicationResultActivity.class);
                        break;
                    case 1:
                        //跳转默认主界面
                        if (VertifyUtils.ROLE_USER_VENDOR.equals(role) || VertifyUtils.ROLE_USER_VENDOR_1.equals(role)) {
                            //主界面厂商
                            Utils.startActivity(mContext, VenderMainActivity.class);
                        } else if ("15".equals(role)) {
                            //主界面运维人员
                            Utils.startActivity(mContext, ManagerMainActivity.class);
                        } else {
                            //主界面
                            Utils.startActivity(mContext, MainActivityV3.class);

                        }
                        break;
                    default:
                        break;
                }
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_finish) {
            finish();
        } else if (id == R.id.network_outage_btn) {
            // The flag must be cleared before reloading; if it stays set, onPageFinished never
            // swaps the outage view back for the page.
            webViewClient.setError(false);
            webView.reload();
        }
    }
}
