/*
 * Base screen for the app's activities. attachBaseContext applies the saved language first;
 * onCreate then inflates the subclass layout from initLayout, registers skinning, the activity
 * stack and the network and language receivers, and calls initData before optionally starting push
 * upload and CPS registration. The lifecycle callbacks keep netEvent and isActivityVisiably in
 * step with whether the screen is in the foreground, and onDestroy undoes each registration. The
 * push token upload sends a request whose reply comes back through pushHandler, matched by the
 * hash of statusUrl. Helpers cover status bar styling, slide transitions and skin-dependent color
 * names.
 */
package com.calmeto.smartclient.ess.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.calmeto.cpslib.AlarmManage;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.cps.CpsCallbackListener;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.testLog.XLog;
import com.calmeto.smartclient.ess.utils.AppUtils;
import com.calmeto.smartclient.ess.utils.HttpNetworkUtil;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.NetworkUtil;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.receiver.LanguageReceiver;
import com.calmeto.smartclient.ess.utils.receiver.NetBroadcastReceiver;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selrivia.frame10.util.LocaleHelper;
import com.umeng.message.PushAgent;
import com.yiyatech.utils.ext.StringUtils;
import com.zhy.changeskin.SkinManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Locale;

import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity implements NetBroadcastReceiver.NetChangeListener {
    /**
     * True between onResume and onPause; onNetChange shows the offline toast only while it is
     * true.
     */
    public boolean isActivityVisiably = false;
    /**
     * Shared loading dialog built in onCreate; it is dismissed and cleared in onDestroy.
     */
    public CustomProgressDialog baseDialog;
    /**
     * Set to this activity in onCreate and cleared in onDestroy, so helpers that read it after
     * destruction see null.
     */
    public Context mContext;

    private NetBroadcastReceiver netBroadcastReceiver;
    /**
     * Points at this activity from onCreate and again after each onResume; it is cleared in onStop
     * and onDestroy.
     */
    public NetBroadcastReceiver.NetChangeListener netEvent;
    private LanguageReceiver languageReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //启用矢量资源兼容
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // A zero layout id means setContentView is skipped here. initLayout is called twice, so it
        // should return the same id each time.
        if (initLayout() != 0) {
            try {
                setContentView(initLayout());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //初始化换肤
        SkinManager.getInstance().register((this));
        // mContext must be set before the dialog, the refresh texts and the receiver registration
        // below, because getStringRes and the language receiver registration read it.
        mContext = this;
        baseDialog = new CustomProgressDialog(mContext, getString(R.string.loading), R.drawable.frame);
        // The refresh header and footer texts are static, so every activity that is created
        // rewrites them from its own localized resources.
        initRefreshDescription();
        // 将每个activity都放入堆栈管理
        AppManager.getInstance().addActivity(this);
        netEvent=this;
        registerBroadCastReceiver();

        // initData runs after the layout, dialog and receivers exist, so subclasses can use them.
        initData();

        // Push upload and CPS registration start only once the stored policy-agreement flag is
        // set; otherwise nothing is sent.
        if (SharedPreferencesUtils.getSplash(mContext, "POLICY_AGREE_FLAG")) {
            initPush();

            // 初始化CPS
            String initInfo = BaseApplication.getI18n();
            AlarmManage.getInstance().initRegister(this, 2, "com.calmeto.smartess.action", new CpsCallbackListener(this), initInfo);
        }




    }

    //根据语言拼接CPS地址
    public static String getCpsUrl(String originalUrl, int deviceCount, String initInfo) {
        // Starts from the system language and is replaced below only when initInfo is non-empty.
        String language = Locale.getDefault().getLanguage();
        // Example: getCpsUrl("u?a=1", 3, "en_US") gives
        // "u?a=1&client_content=3&client_language=2".
        String newUrl = originalUrl + "&client_content=" + deviceCount;
        newUrl += "&client_language=";
        if (!TextUtils.isEmpty(initInfo)) {
            String[] languages = initInfo.split("_");
            // Only the part before the first underscore is used, so "zh_CN" and "zh" both select
            // "zh".
            language = languages[0];
        }
        // "zh" maps to 1, "en" maps to 2, and every other language maps to 3.
        switch (language) {
            case "zh":
                newUrl += "1";
                break;
            case "en":
                newUrl += "2";
                break;
            default:
                newUrl += "3";
                break;
        }
        XLog.d("测试环境getCpsUrl: " + newUrl);
        return newUrl;
    }

    /**
     * Uses the same policy gate as onCreate, but registers CPS with a fixed configuration address
     * instead of the language string.
     */
    public void initRegister() {
        //创建CPS Service
        if (SharedPreferencesUtils.getSplash(mContext, "POLICY_AGREE_FLAG")) {
            initPush();

            AlarmManage.getInstance().initRegister(this, 2, "com.calmeto.smartess.action"
                    , "https://app.service.example/bin/APPtest/SmartClient/test.json", new CpsCallbackListener(this));
        }
    }

    private void initPush() {
        // No push agent is created while the application context is not yet available.
        if (BaseApplication.getAppContext() != null) {
            PushAgent mPushAgent = PushAgent.getInstance(BaseApplication.getAppContext());
            sendDeviceToken2Server(mPushAgent);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The saved value is expected as language_country, and anything without both parts leaves
        // the base context unchanged. Example: "en_US" applies language "en" and country "US",
        // while "en" alone keeps the system locale.
        String initInfo = BaseApplication.getI18n();
        XLog.d("attachBaseContext==" + initInfo);
        if (StringUtils.isEmpty(initInfo)) {
            super.attachBaseContext(newBase);
            return;
        }
        String[] languages = initInfo.split("_");
        if (languages.length < 2) {
            super.attachBaseContext(newBase);
            return;
        }
        // Wrapping the context here, before onCreate, makes every resource lookup of this activity
        // use the saved locale.
        super.attachBaseContext(LocaleHelper.applyLocale(newBase, languages[0], languages[1]));
    }

    /**
     * Returns the layout resource to inflate, or 0 to skip setContentView.
     */
    protected abstract int initLayout();

    /**
     * Called once near the end of onCreate, before push and CPS registration.
     */
    protected abstract void initData();


    private void initRefreshDescription() {
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.last_update_time);
        ClassicsHeader.REFRESH_HEADER_PULLING = getApplicationContext().getString(R.string.srl_header_pulling);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.header_release);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.footer_refreshing);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.header_loading);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.header_finish);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.header_failed);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.header_loading);
        ClassicsFooter.REFRESH_FOOTER_PULLING = getStringRes(R.string.srl_footer_pulling);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getStringRes(R.string.srl_footer_failed);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getStringRes(R.string.srl_footer_loading);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getStringRes(R.string.srl_footer_release);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getStringRes(R.string.srl_footer_nothing);
    }


    protected void initImmersionBar() {
        if (mContext == null) {
            mContext = getApplicationContext();
        }
        // A value of -1 from the skin lookup means no color is available, and the status bar is
        // then left untouched.
        int toolBarColor = SkinResUtils.getSkinColor(mContext);
        //状态栏字体色
        boolean flag = (toolBarColor == R.color.white) ? true : false;
        L.e(String.format("color id:%s", toolBarColor));
        if (toolBarColor == -1) {
            return;
        }

        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .keyboardEnable(true)
                .statusBarDarkFont(flag) //状态栏字体是深色，不写默认为亮色
                .statusBarColor(toolBarColor)
                .init();
    }

    /**
     * Same as initImmersionBar, but it turns full screen and keyboard adjustment off and logs
     * nothing.
     */
    public void setBarStyle() {
        if (mContext == null) {
            mContext = getApplicationContext();
        }
        int toolBarColor = SkinResUtils.getSkinColor(mContext);
        //状态栏字体色
        boolean flag = (toolBarColor == R.color.white) ? true : false;
        if (toolBarColor == -1) {
            return;
        }

        ImmersionBar.with(this)
                .fullScreen(false)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(flag) //状态栏字体是深色，不写默认为亮色
                .keyboardEnable(false)
                .statusBarColor(toolBarColor)
                .init();
    }


    //注册广播接收者
    private void registerBroadCastReceiver() {
        //监听网络变化
        if (languageReceiver == null) {
            // Receivers are created once and reused if this method runs again.
            languageReceiver = new LanguageReceiver();
        }
        if (netBroadcastReceiver == null) {
            netBroadcastReceiver = new NetBroadcastReceiver(this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        //实例化过滤器并设置要过滤的广播
        //注册广播
        registerReceiver(netBroadcastReceiver, filter);
        /*设置语言*/
        AppUtils.registerLanguageBroadCastReceiver(mContext, languageReceiver);

    }

    /**
     * Returns an empty string instead of throwing when mContext is null (after onDestroy) or the
     * id is missing.
     */
    public String getStringRes(int resId) {
        if (mContext != null) {
            try {
                return mContext.getResources().getString(resId);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
    /*页面跳转*/

    //重写返回键，实现退出时的动画效果
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // back finishes the activity and plays the slide-right exit animation.
        back();
    }

    //出栈动画
    public void back() {
        finish();
        overridePendingTransition(R.anim.view_push_right_in,
                R.anim.view_push_right_out);
    }

    //前往动画
    public void forward() {
        // Must run right after startActivity so the slide-left animation applies to that
        // transition.
        overridePendingTransition(R.anim.view_push_left_in,
                R.anim.view_push_left_out);
    }

    //activity的跳转动画
    public void startActivity(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        forward();
    }

    /*  生命周期*/
    @Override
    protected void onStop() {
        super.onStop();
        Log.e("loginTest", "onStop: " + LocaleHelper.getCurrentLanguageAndCountry(mContext));
        netEvent = null;
        // Cancels the OkHttp requests tagged with this activity so their callbacks do not arrive
        // while it is stopped.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("loginTest", "onResume: " + LocaleHelper.getCurrentLanguageAndCountry(mContext));
        netEvent = this;
        isActivityVisiably = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("loginTest", "onPause: " + LocaleHelper.getCurrentLanguageAndCountry(mContext));
        isActivityVisiably = false;
    }

    @Override
    protected void onDestroy() {

        // The dialog is dismissed before being dropped so its window does not outlive the
        // activity.
        if (baseDialog != null && baseDialog.isShowing()) {
            baseDialog.dismiss();
        }
        OkHttpUtils.getInstance().cancelTag(this);
        netEvent = null;
        baseDialog = null;
        SkinManager.getInstance().unregister(this);
        //销毁广播
        AppUtils.unregisterLanguageBroadCastReceiver(mContext, languageReceiver);
        mContext = null;
        if (netBroadcastReceiver != null) {
            unregisterReceiver(netBroadcastReceiver);
        }
        super.onDestroy();
        // Removal from the activity stack happens after super.onDestroy.
        AppManager.getInstance().removeFromStack(this);
        //销毁CPS
        AlarmManage.getInstance().unregister(this);
    }

    @Override
    public void onNetChange(boolean isNetWorkEnable) {
        // Only a loss of connectivity is handled, and becoming connected does nothing here. A
        // toast appears only when the activity is visible and NetworkUtil also reports offline.
        if (!isNetWorkEnable) {
            if (isActivityVisiably) {
                //有activity显示
                if (!NetworkUtil.isNetOnline()) {
                    //提示网络异常
                    CustomToast.shortToast(mContext, R.string.network_anomaly);
                    Log.e("onNetChange", "onNetChange: 测试 --- 网络异常");
                } else {
                    Log.i("onNetChange", "onNetChange: 网络连接发生变化");
                }
            }

        }
    }

    /**
     * 获取推送ID上传服务器
     * 条件：用户已登录，且尚未上传成功（isSendDeviceTokenSuccess）
     */
    public void sendDeviceToken2Server(PushAgent pushAgent) {
        // Both flags are stored as strings, and anything other than "true", including a missing
        // value, parses as false. An upload therefore needs isLogin to be "true" and
        // isSendDeviceTokenSuccess not to be "true".
        boolean isSuccess = Boolean.parseBoolean(SharedPreferencesUtils.get(mContext, "isSendDeviceTokenSuccess"));
        boolean isLogin = Boolean.parseBoolean(SharedPreferencesUtils.get(mContext, "isLogin"));
        if (!isSuccess & isLogin) {
            String deviceToken = pushAgent.getRegistrationId();
            // An empty registration id means push has not registered yet, and nothing is sent.
            if (!TextUtils.isEmpty(deviceToken)) {
                String mUrlSuffix = Misc.printf2Str("&action=editUsrMessageToken&deviceToken=%s&type=1", deviceToken);
                // statusUrl is kept in a field because pushHandler recognizes the reply by a
                // msg.what equal to its hashCode.
                statusUrl = VertifyUtils.getHttpUrl(mContext, mUrlSuffix);
                HttpNetworkUtil.getInstance().startMultiHttpRequestWithParams(mContext, pushHandler, statusUrl, false, "");
            }

        }
    }




    /*网络请求模块*/
    private String statusUrl = "";
    private Handler pushHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Messages for other request URLs are ignored.
            if (msg.what == statusUrl.hashCode()) {
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    String errCode = jsonObject.optString("desc");
                    // A reply with desc "ERR_NONE" stores the success flag, which stops later
                    // sendDeviceToken2Server calls from uploading again. Any other reply leaves
                    // the flag unset, so the next call retries.
                    if (errCode.equals("ERR_NONE")) {
                        L.e("push", "Send deviceToken to service update success:" + jsonObject);
                        SharedPreferencesUtils.setData(mContext, "isSendDeviceTokenSuccess", "true");
                    } else {
                        L.e("push", "Send deviceToken to service update failed:" + jsonObject);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    /*根据皮肤值返回颜色与明暗模式*/
    public String[] getSkinColorText() {
        String colorText[] = new String[2];
        // Skin value 1 gives green/dark, 2 gives blue/dark, and any other value gives green/light.
        switch (Utils.isSkinValue(mContext)) {
            case 1:
                colorText[0] = "green";
                colorText[1] = "dark";
                break;
            case 2:
                colorText[0] = "blue";
                colorText[1] = "dark";
                break;
            default:
                colorText[0] = "green";
                colorText[1] = "light";
                break;
        }
        return colorText;
    }

}
