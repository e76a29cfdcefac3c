/*
 * Splash screen that shows a cached advertisement with a four-second countdown, applies the saved
 * skin, and then either opens a login screen or, when automatic login is stored, signs in with a
 * saved WeChat openid or saved credentials. onCreate sets up views and the timer, then initData
 * starts the node-list request and the login attempt, while getH5Switch runs alongside it. A
 * successful login hands off to logoutVerifiction, whose response picks either
 * ApplicationResultActivity or a main screen chosen by role. Several paths can finish the splash:
 * the timer, the skip button, the H5-switch callbacks and failed logins. The shared isgoLogin flag
 * lets only the first of them open a login screen and stops later logoutVerifiction callbacks from
 * navigating. The counters err and wrongTimes, and the node fields nodeInfoBeans and tvNodeCut,
 * are shared between the two login methods.
 */
package com.calmeto.smartclient.ess.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.bleh5.util.BleSdkResourceManager;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.HtmlSwitchBean;
import com.calmeto.smartclient.ess.bean.LoginDataBean;
import com.calmeto.smartclient.ess.bean.NodeInfoBean;
import com.calmeto.smartclient.ess.bean.SavedAccountBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.manager.ManagerMainActivity;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.NodeInfoJsonCallback;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.testLog.XLog;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.base.BaseApplication;
import com.calmeto.smartclient.ess.ui.h5.H5SwitchUtil;
import com.calmeto.smartclient.ess.ui.h5.LoginH5Activity;
import com.calmeto.smartclient.ess.ui.logout.ApplicationResultActivity;
import com.calmeto.smartclient.ess.utils.DateUtils;
import com.calmeto.smartclient.ess.utils.GlideUtil;
import com.calmeto.smartclient.ess.utils.HttpNetworkUtil;
import com.calmeto.smartclient.ess.utils.HttpUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.commonrequest.CommonHttpUtils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.selrivia.frame10.skin.QDSkinManager;
import com.selrivia.frame10.util.LocaleHelper;
import com.umeng.message.PushAgent;
import com.yiyatech.utils.ext.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * 闪屏界面
 */
public class WelcomeActivity extends AppCompatActivity {
    public static final String TAG = "WelcomeActivity";
    /**
     * Never reassigned in this class, so every successful login persists AUTOMATIC_LOGIN as true.
     */
    private boolean autoLogin = true;
    /**
     * Counts error-code-261 responses across both wxLogin and login, so a 261 from either method
     * counts toward the same limit of two.
     */
    private int err = 0;
    private Context mContext;
    private Handler handler = new Handler();
    /**
     * Snapshot taken in onCreate before getH5Switch runs; when false, the H5-switch callbacks are
     * the ones that open the login screen.
     */
    private boolean isAutamaticLogin = false;
    private String userName = "";
    private String password = "";
    /**
     * Filled asynchronously by getNodeInfo and read by the node-switch branches of both login
     * methods; it may still be empty when the first login error arrives.
     */
    private List<NodeInfoBean> nodeInfoBeans = new ArrayList<>();
    /**
     * Name of the node currently in use; the switch branches compare it with the first list entry
     * to decide which entry to move to.
     */
    private String tvNodeCut = "";
    /**
     * Counts error-code-16 responses from login; only a second such response in the same activity
     * instance navigates.
     */
    private int wrongTimes = 0;
    /**
     * URL of the last device-token request; pushHandler accepts only messages whose what equals
     * this string's hashCode.
     */
    private String statusUrl = "";
    private String skin;
    private String skinVender;
    /**
     * Set by goToLoginActivity and checked at its top, so only one login screen is ever opened;
     * the logoutVerifiction callbacks also return early once it is set, because the splash is
     * already leaving.
     */
    boolean isgoLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The skin-aware inflater factory must be installed before super.onCreate, because
        // AppCompat installs its own factory there and a LayoutInflater accepts only one factory.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        QMUISkinManager qmuiSkinManager = QMUISkinManager.defaultInstance(this);
        // Assigned before the early finish below, so onStart and onStop always find a manager to
        // register and unregister.
        skinManager = qmuiSkinManager;
        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes
        // before inflating the layout, so no timer, request or login runs for this instance.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            this.finish();
            return;
        }
        setContentView(R.layout.activity_welcome_layout);
        mContext = this;
        // mContext must be set first, because findViewId builds baseDialog with it; the views it
        // finds are used by every step below.
        findViewId();
        // Read before getH5Switch, whose callbacks check it to decide whether they navigate.
        isAutamaticLogin = SharedPreferencesUtils.getSplash(mContext, "AUTOMATIC_LOGIN");
        getH5Switch();//获取h5开关
        ImmersionBar.with(this).transparentBar().init();

        // Kept in a static field so it survives until the ad is dismissed, when it is written back
        // as advertising_old_id.
        advertisingId = SharedPreferencesUtils.getsum(mContext, "advertising_id");
        /* 获取上一次广告id */
        int now_advertisingId = SharedPreferencesUtils.getsum(mContext, "advertising_old_id");
        /* 获取上一次广告展示时间 */
        long ad_time = SharedPreferencesUtils.getLongSum(mContext, "last_ad_time_key");
        /* 获取广告图片 */
        String advertising_imgUrl = SharedPreferencesUtils.get(mContext, "advertising_imgUrl");
        /* 获取是否可以跳过 */
        boolean advertising_isSkip = SharedPreferencesUtils.getSplash(mContext, "advertising_isSkip");
        /* 获取是否可以跳转url */
        boolean advertising_isLink = SharedPreferencesUtils.getSplash(mContext, "advertising_isLink");
        /* 获取跳转url */
        linkUrl = SharedPreferencesUtils.get(mContext, "advertising_linkUrl");

        Log.e(TAG, TAG + "===onCreate: " + advertising_imgUrl);

        // Starts the four-second countdown before the image loads; unless cancelled, onFinish
        // opens the login screen with code 12.
        timer.start();
        /* 从服务器获取广告时间为空会本地显示 */
        if (!TextUtils.isEmpty(advertising_imgUrl)) {
            // Matches ".gif" anywhere in the URL, not just at the end, to pick the GIF loader.
            if (advertising_imgUrl.contains(".gif")) {
                GlideUtil.loadImageGif(mContext, advertisingIv, advertising_imgUrl, 1);
            } else {
                GlideUtil.loadImage(advertisingIv, advertising_imgUrl);
            }
        } else {
            // With no cached ad image, the bundled startup drawable is chosen by Utils.isSkin.
            if (Utils.isSkin(mContext)) {
                advertisingIv.setImageDrawable(getDrawable(R.drawable.startup_page));
            } else {
                advertisingIv.setImageDrawable(getDrawable(R.drawable.startup_page_white));
            }
        }

        /* 如果广告可跳过展示前往按钮否则不展示 */
        if (advertising_isSkip) {
            // The skip button and the countdown text are mutually exclusive: a skippable ad shows
            // the button, otherwise the remaining seconds.
            jumpBtn.setVisibility(View.VISIBLE);
            timeTv.setVisibility(View.GONE);
        } else {
            jumpBtn.setVisibility(View.GONE);
            timeTv.setVisibility(View.VISIBLE);
        }

        // Only a linkable ad gets a click listener; otherwise tapping the image does nothing.
        if (advertising_isLink) {
            advertisingIv.setOnClickListener(this::onClickListener);
        }
        // Runs last so that baseDialog and the views already exist when the login callbacks use
        // them.
        initData();
    }

    private void getH5Switch() {
        /* 获取上一次广告id */
        int now_advertisingId = SharedPreferencesUtils.getsum(mContext, "advertising_old_id");
        /* 获取上一次广告展示时间 */
        long ad_time = SharedPreferencesUtils.getLongSum(mContext, "last_ad_time_key");
        /* 获取广告图片 */
        String advertising_imgUrl = SharedPreferencesUtils.get(mContext, "advertising_imgUrl");

        // Fetches the H5 switch data and saves it; when automatic login is off, every outcome
        // (success, server exception or network error) schedules the login screen after 1200 ms
        // with codes 1, 2 or 3, which are only logged.
        final String getH5SwitchUrl = VertifyUtils.getH5SwitchUrl(this.getApplicationContext());
        OkHttpUtils.get()
                .url(getH5SwitchUrl)
                .tag(this)
                .build()
                .execute(new ServerJsonGenericsCallback<HtmlSwitchBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }

                    @Override
                    public void onServerRspSuccess(HtmlSwitchBean response, int id) {
                        // A null response skips the save but still navigates below.
                        if (response != null) {
                            H5SwitchUtil.saveH5Data(getApplicationContext(), response);
                        }
                        if (!isAutamaticLogin) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    goToLoginActivity(1);
                                }
                            }, 1200);
                        }
                    }

                    @Override
                    public void onServerRspException(Rsp rsp, int id) {
                        if (!isAutamaticLogin) {
                            Log.e(TAG, TAG + "===goToLoginActivity: ");
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    goToLoginActivity(2);
                                }
                            }, 1200);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!isAutamaticLogin) {
                            Log.e(TAG, TAG + "===goToLoginActivity: ");
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    goToLoginActivity(3);
                                }
                            }, 1200);
                        }
                    }
                });
    }

    protected void initData() {
        //根据保存的皮肤设置切换主题
        Locale locale = Locale.getDefault();
        // Skin mapping: a "1" in either value selects skin 2, a "2" selects 3, anything else
        // selects 1. Example: skin "1" with skinVender "2" matches the first test and selects 2;
        // skin "" with skinVender "2" fails it and selects 3.
        skin = SharedPreferencesUtils.get(mContext, "skinData");
        skinVender = SharedPreferencesUtils.get(mContext, "venderSkinData");
        if (skin.equals("1") || skinVender.equals("1")) {
            QDSkinManager.changeSkin(2);
            try {
                // Each BLE SDK call sits in its own try, so a failure there is only printed and
                // the rest of initData still runs.
                BleSdkResourceManager.getInstance().changeSkin(2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (skin.equals("2") || skinVender.equals("2")) {
            QDSkinManager.changeSkin(3);
            try {
                BleSdkResourceManager.getInstance().changeSkin(3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            QDSkinManager.changeSkin(1);
            try {
                BleSdkResourceManager.getInstance().changeSkin(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Credentials load only when the remember flag is "1"; otherwise both stay empty, and the
        // automatic-login branch below falls through to the login screen.
        if ("1".equals(SharedPreferencesUtils.get(mContext, "ems_remember_account"))) {
            userName = SharedPreferencesUtils.get(mContext, "ems_user_name");/* 读取记住的密码,email,*/
            password = SharedPreferencesUtils.get(mContext, "ems_password");
        }

        boolean policyAgreeFlag = SharedPreferencesUtils.getSplash(mContext, "POLICY_AGREE_FLAG");
        // Application initialization runs only after the privacy policy has been agreed to.
        if (policyAgreeFlag) {
            BaseApplication.setInitialize();
        }
        // Started before the login request but completes independently, which is why the 261
        // branch in login also checks for an empty list.
        getNodeInfo();
        String openid = SharedPreferencesUtils.get(mContext, "USER_WX_OPENID");
        // A stored openid takes precedence over saved credentials; without automatic login nothing
        // here navigates, and the H5-switch callbacks or the timer open the login screen instead.
        if (SharedPreferencesUtils.getSplash(mContext, "AUTOMATIC_LOGIN")) {
            if (!TextUtils.isEmpty(openid)) {
                wxLogin(openid);
            } else if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                login();
            } else {
                goToLoginActivity(4);
            }
        }
    }

    //微信登录
    private void wxLogin(final String openid) {
        final String getWxLoginUrl = VertifyUtils.getWxLoginUrl(mContext, openid, "YOUR_WX_APP_ID");
        OkHttpUtils.get().url(getWxLoginUrl).tag(this).build().execute(new ServerJsonGenericsCallback<LoginDataBean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                goToLoginActivity(5);
                CustomToast.longToast(mContext, R.string.network_anomaly);
            }

            @Override
            public void onServerRspSuccess(LoginDataBean response, int id) {
                // A null body returns without navigating; the countdown still opens the login
                // screen when it ends.
                if (response == null) {
                    return;
                }
                String token = response.token;
                // String.valueOf turns each field into a string so the role can be matched against
                // the string cases below.
                String role = String.valueOf(response.role);
                String secret = String.valueOf(response.secret);
                String usr = String.valueOf(response.usr);
                CommonHttpUtils.queryCurrencyList(mContext, 0);
                if (autoLogin) {
                    SharedPreferencesUtils.setSplash(mContext, "AUTOMATIC_LOGIN", true);
                    SharedPreferencesUtils.setData(mContext, "USER_WX_OPENID", openid);
                }

                SharedPreferencesUtils.setData(mContext, "User_id", response.uid);
                SharedPreferencesUtils.setsum(mContext, "isDemoPlant", 0);//使用微信登录的情况下需要让演示电站字段变成不可见
                SharedPreferencesUtils.setData(mContext, "isLogin", "true");
                // Role to stored type: "0"→0, "1"→1, "2" and "15"→2, "5"→5, anything else →-1.
                // Example: role 15 is stored as type 2, although logoutVerifiction routes it to
                // ManagerMainActivity.
                switch (role) {
                    case "0":
                        SharedPreferencesUtils.setsum(mContext, "type", 0);
                        break;
                    case "1":
                        SharedPreferencesUtils.setsum(mContext, "type", 1);
                        break;
                    case "2":
                    case "15":
                        SharedPreferencesUtils.setsum(mContext, "type", 2);
                        break;
                    case "5":
                        SharedPreferencesUtils.setsum(mContext, "type", 5);
                        break;
                    default:
                        SharedPreferencesUtils.setsum(mContext, "type", -1);
                        break;
                }
                //保存用户名和密码
                VertifyUtils.saveAccount(mContext, false, usr, password, token, secret, role);

                // Navigation is deferred to logoutVerifiction, which decides the next screen.
                logoutVerifiction(role, openid);
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                // On the first 261 the base URL moves to the other node and WeChat login retries
                // at once; the second 261 opens the login screen with code 6. Example: tvNodeCut
                // equals node 0's name, so node 1's URL is applied and tvNodeCut becomes node 1's
                // name. Exceptions during the switch are swallowed, so the retry runs even if no
                // switch happened.
                if (rsp.err == 261) {
                    err++;
                    Log.e("TAG", "onServerRspException: " + err);
                    if (err >= 2) {
                        goToLoginActivity(6);
                    } else {
                        /*切换服务器节点*/
                        try {
                            if (nodeInfoBeans.size() > 0) {
                                if (tvNodeCut.equals(nodeInfoBeans.get(0).getName())) {
                                    Utils.updateBaseUrl(nodeInfoBeans.get(1).getUrl());
                                    tvNodeCut = nodeInfoBeans.get(1).getName();
                                } else {
                                    Utils.updateBaseUrl(nodeInfoBeans.get(0).getUrl());
                                    tvNodeCut = nodeInfoBeans.get(0).getName();
                                }
                            }
                        } catch (Exception e) {
                        }
                        wxLogin(openid);
                    }
                } else {
                    // Any other server error opens the login screen and shows the server's
                    // message.
                    goToLoginActivity(7);
                    CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
            }
        });
    }

    /**
     * 登录
     */
    public void login() {
        // Builds the request from the userName and password fields loaded by initData.
        final String getSourceLoginUrl = VertifyUtils.getSourceLoginUrl(mContext, userName, password);

        OkHttpUtils.get().url(getSourceLoginUrl).tag(this).build().execute(new ServerJsonGenericsCallback<LoginDataBean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                goToLoginActivity(8);
                CustomToast.longToast(mContext, R.string.network_anomaly);
            }

            @Override
            public void onServerRspSuccess(LoginDataBean response, int id) {
                if (response == null) {
                    return;
                }
                String token = response.token;
                String role = String.valueOf(response.role);
                String secret = String.valueOf(response.secret);
                // Adds the account to the saved-account list before the preferences below are
                // written.
                saveAccountToList(userName, password);
                CommonHttpUtils.queryCurrencyList(mContext, 0);
                if (autoLogin) {
                    SharedPreferencesUtils.setSplash(mContext, "AUTOMATIC_LOGIN", true);
                }
                // Clears the openid so the next automatic login takes the credentials path instead
                // of WeChat.
                SharedPreferencesUtils.setData(mContext, "USER_WX_OPENID", "");
                SharedPreferencesUtils.setData(mContext, "ems_user_name", userName);
                SharedPreferencesUtils.setData(mContext, "ems_password", password);
                SharedPreferencesUtils.setData(mContext, "User_id", response.uid);
                SharedPreferencesUtils.setsum(mContext, "isDemoPlant", 0);
                SharedPreferencesUtils.setData(mContext, "isLogin", "true");
                switch (role) {
                    case "0":
                        SharedPreferencesUtils.setsum(mContext, "type", 0);
                        break;
                    case "1":
                        SharedPreferencesUtils.setsum(mContext, "type", 1);
                        break;
                    case "2":
                    case "15":
                        SharedPreferencesUtils.setsum(mContext, "type", 2);
                        break;
                    case "5":
                        SharedPreferencesUtils.setsum(mContext, "type", 5);
                        break;
                    default:
                        SharedPreferencesUtils.setsum(mContext, "type", -1);
                        break;
                }
                //保存用户名和密码
                VertifyUtils.saveAccount(mContext, true, userName, password, token, secret, role);
                logoutVerifiction(role, "");
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                if (rsp.err == 261) {
                    err++;
                    Log.e("TAG", "onServerRspException: " + err);
                    // Gives up on the second 261 or when no nodes were loaded. Example: nodes [A,
                    // B] with tvNodeCut "A": the first 261 applies B's URL, sets tvNodeCut to "B"
                    // and retries; a second 261 makes err 2 and opens the login screen with code
                    // 9.
                    if (err >= 2 || nodeInfoBeans.isEmpty()) {
                        goToLoginActivity(9);
                        CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
                    } else {
                        /*切换服务器节点*/
                        if (nodeInfoBeans.size() > 1 && tvNodeCut.equals(nodeInfoBeans.get(0).getName())) {
                            Utils.updateBaseUrl(nodeInfoBeans.get(1).getUrl());
                            tvNodeCut = nodeInfoBeans.get(1).getName();
                        } else {
                            Utils.updateBaseUrl(nodeInfoBeans.get(0).getUrl());
                            tvNodeCut = nodeInfoBeans.get(0).getName();
                        }
                        // Posted to the main-thread handler so the retry runs in a later looper
                        // turn, not nested inside this callback.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                login();
                            }
                        });
                    }
                } else if (rsp.err == 16) {
                    // The first 16 only shows a toast, leaving the countdown to open the login
                    // screen; the count reaches 2 only if login runs again, as after a node
                    // switch.
                    wrongTimes++;
                    if (wrongTimes >= 2) {
                        goToLoginActivity(10);
                    } else {
                        CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
                    }
                } else {
                    goToLoginActivity(11);
                    CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
            }
        });
    }

    /**
     * 保存用户名和密码
     */
    private void saveAccountToList(String name, String pwd) {
        // Skipped for an empty name; an empty password is stored as "" in the account list under
        // EbSaveAccountList.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        pwd = TextUtils.isEmpty(pwd) ? "" : pwd;
        SavedAccountBean accountBean = new SavedAccountBean();
        accountBean.setAccountName(name);
        accountBean.setAccountPwd(pwd);

        SharedPreferencesUtils.setListData(mContext, "EbSaveAccountList", accountBean);
    }

    public void logoutVerifiction(String role, String openid) {
        // Sent after every successful login; a server success and a server exception lead to
        // different screens, while a network error only prints and leaves the countdown to
        // navigate.
        String getParams = Misc.printf2Str("&action=logoutVerifiction");
        final String getHttpUrl = VertifyUtils.getHttpUrl(mContext, getParams);
        OkHttpUtils
                .get()
                .url(getHttpUrl)
                .tag(this)
                .build()
                .execute(new ServerJsonGenericsCallback<String>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        Utils.showDialog(baseDialog);

                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        Utils.dismissDialog(baseDialog);
                    }

                    @Override
                    public void onServerRspSuccess(String response, int id) {
                        // If the countdown or another path has already opened the login screen,
                        // this response is ignored.
                        if (isgoLogin) {
                            return;
                        }
                        // A successful response opens ApplicationResultActivity and passes the
                        // openid, which is empty for credential logins.
                        Intent intent = new Intent(mContext, ApplicationResultActivity.class);
                        intent.putExtra("wei_xin_openid", openid);
                        mContext.startActivity(intent);
                        WelcomeActivity.this.finish();
                    }

                    @Override
                    public void onServerRspException(Rsp rsp, int id) {
                        if (isgoLogin) {
                            return;
                        }
                        // The exception path is the normal entry: it registers the push token,
                        // opens the role's main screen, records the install date and queries ad
                        // status before finishing.
                        sendDeviceToken2Server(PushAgent.getInstance(BaseApplication.getAppContext()));
                        // Vendor roles, matched through the VertifyUtils constants, open
                        // VenderMainActivity, role "15" opens ManagerMainActivity, and every other
                        // role opens MainActivityV3.
                        if (VertifyUtils.ROLE_USER_VENDOR.equals(role) || VertifyUtils.ROLE_USER_VENDOR_1.equals(role)) {
                            Utils.startActivity(mContext, VenderMainActivity.class);
                        } else if ("15".equals(role)) {
                            Utils.startActivity(mContext, ManagerMainActivity.class);
                        } else {
                            Utils.startActivity(mContext, MainActivityV3.class);
                        }

                        //保存安装日期
                        if (TextUtils.isEmpty(SharedPreferencesUtils.getData(mContext, "installation_time"))) {
                            SharedPreferencesUtils.setData(mContext, "installation_time", DateUtils.DateFormat("yyyy-MM-dd", new Date()));
                        }

                        BaseApplication.queryAdStatus();

                        WelcomeActivity.this.finish();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 向服务器发送设备id
     *
     * @param mPushAgent
     */
    public void sendDeviceToken2Server(PushAgent mPushAgent) {
        // Both flags are stored as strings and read with Boolean.parseBoolean, so any value other
        // than "true" (ignoring case) counts as false; the token is sent only when logged in and
        // not yet sent.
        boolean isSuccess = Boolean.parseBoolean(SharedPreferencesUtils.get(mContext, "isSendDeviceTokenSuccess"));
        boolean isLogin = Boolean.parseBoolean(SharedPreferencesUtils.get(mContext, "isLogin"));
        if (!isSuccess && isLogin) {
            String deviceToken = mPushAgent.getRegistrationId();
            // An empty registration id sends nothing and leaves the success flag unset, so a later
            // call tries again.
            if (!TextUtils.isEmpty(deviceToken)) {
                String getParams = com.calmeto.smartclient.ess.net.Misc.printf2Str("&action=editUsrMessageToken&" +
                        "deviceToken=%s&type=1", deviceToken);
                statusUrl = VertifyUtils.getHttpUrl(mContext, getParams);
                HttpNetworkUtil.getInstance().startMultiHttpRequestWithParams(mContext, pushHandler, statusUrl, false, "");
            }
        }
    }

    /**
     * Parses the reply as JSON; a desc of "ERR_NONE" marks the token as sent so later calls skip
     * the request. Returning false lets the Handler's own handleMessage run as well.
     */
    private Handler pushHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == statusUrl.hashCode()) {
                try {
                    JSONObject object = new JSONObject(msg.obj.toString());
                    if (object.optString("desc").equals("ERR_NONE")) {
                        L.e("push", "Send deviceToken to service update success:" + object);
                        SharedPreferencesUtils.setData(mContext, "isSendDeviceTokenSuccess", "true");
                    } else {
                        L.e("push", "Send deviceToken to service update failed:" + object);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
    });

    /**
     * 获取节点信息
     */
    private void getNodeInfo() {
        // Asks for the domain list without a login and replaces nodeInfoBeans; network and server
        // errors leave the list as it was, which is empty on a fresh start.
        String token = SharedPreferencesUtils.get(mContext, "ems_token");
        String getParams = Misc.printf2Str("&action=queryDomainListNotLogin");
        final String getHttpUrl = VertifyUtils.getNodeInfo(mContext, getParams);
        L.e(getHttpUrl);
        HttpUtils.httpGet(getHttpUrl, this, new NodeInfoJsonCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onServerRspSuccess(List<NodeInfoBean> responseList, int id) {
                nodeInfoBeans.clear();
                String currentNode = WapConstant.baseApiHost;
                String cutNode = "";
                for (int i = 0; i < responseList.size(); i++) {
                    NodeInfoBean bean = responseList.get(i);
                    nodeInfoBeans.add(bean);
                    // tvNodeCut becomes the name of the entry whose URL equals the current base
                    // host; if none matches it becomes "", and a later switch then moves to node
                    // 0.
                    if (bean.getUrl().equals(currentNode)) {
                        cutNode = bean.getName();
                    }
                }
                tvNodeCut = cutNode;
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {

            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // A stored i18n value such as "en_US" is split on "_" into language "en" and country "US";
        // an empty value or one without an underscore keeps the system locale, and any parts after
        // the second are ignored.
        String i18n = BaseApplication.getI18n();
        if (StringUtils.isEmpty(i18n)) {//这里还没设置默认值前会执行
            super.attachBaseContext(newBase);
        } else {
            String split[] = i18n.split("_");
            if (split.length < 2) {
                super.attachBaseContext(newBase);
            } else {
                Context context = LocaleHelper.applyLocale(newBase, split[0], split[1]);
                super.attachBaseContext(context);
            }
        }
    }


    /**
     * 跳转登录界面
     */
    private void goToLoginActivity(int code) {
        // The code is only logged; the flag set below makes every later call return here.
        if (isgoLogin) {
            return;
        }
        isgoLogin = true;
        XLog.d(TAG + "==goToLoginActivity==" + code);

        // H5 switch entry 13 chooses the web login screen over LoginActivityV3; either way the
        // splash finishes.
        boolean isLoginHtml = H5SwitchUtil.getH5Data(13);
        if (isLoginHtml) {
            Intent intent = new Intent(this, LoginH5Activity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, LoginActivityV3.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Runs 4000 ms with a 1000 ms tick; integer division truncates, so a tick at 3998 ms left
     * shows 3 in the welcome_jump_time text.
     */
    private CountDownTimer timer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            long time = millisUntilFinished / 1000;
            Log.d(TAG, "CountDownTimer -->  " + time + "s");
            String temp = getString(R.string.welcome_jump_time);
            String timeStr = Misc.printf2Str(temp, time);
            timeTv.setText(timeStr);
        }

        @Override
        public void onFinish() {
            Log.d(TAG, "onFinish: ");
            // Records when the ad was shown and which ad it was before opening the login screen
            // with code 12.
            SharedPreferencesUtils.setsum(mContext, "last_ad_time_key", System.currentTimeMillis());
            SharedPreferencesUtils.setsum(mContext, "advertising_old_id", advertisingId);
            goToLoginActivity(12);
        }
    };

    private static int advertisingId = 0;
    ImageView advertisingIv;
    TextView timeTv, jumpBtn;
    View lineView;
    LinearLayout layout;
    private static final long SHOW_TIME = 4;
    private static final long AD_INTERVAL_MILLIS = 20 * 60 * 1000;
    private static String linkUrl = "";
    /**
     * Shared by the WeChat login, credential login and logoutVerifiction requests; each shows it
     * in onBefore and dismisses it in onAfter.
     */
    public CustomProgressDialog baseDialog;

    private void initOnListener() {
        // The listener is set even when the skip button is hidden, so onClickListener also handles
        // taps that arrive while it is visible.
        findViewById(R.id.jump_tv).setOnClickListener(v -> onClickListener(v));
    }

    private void findViewId() {
        layout = findViewById(R.id.layout);
        // The container is hidden at start and is not shown again by this class.
        layout.setVisibility(View.GONE);
        lineView = findViewById(R.id.line_view);
        advertisingIv = (ImageView) findViewById(R.id.advertising_img);/* 封面主图片 */
        timeTv = (TextView) findViewById(R.id.time_tv);/* 倒计时 */
        jumpBtn = (TextView) findViewById(R.id.jump_tv);/* 跳过按钮 */
        initOnListener();
        baseDialog = new CustomProgressDialog(mContext, getString(R.string.loading),
                R.drawable.frame);
    }

    void onClickListener(View v) {
        if (v.getId() == R.id.jump_tv) {
            // Cancelling first stops onFinish from firing later; the isgoLogin guard would also
            // block a second navigation.
            timer.cancel();
            SharedPreferencesUtils.setsum(mContext, "last_ad_time_key", System.currentTimeMillis());
            SharedPreferencesUtils.setsum(mContext, "advertising_old_id", advertisingId);
            goToLoginActivity(14);
        } else if (v.getId() == R.id.advertising_img) {
            // An ad tap records the dismissal but leaves the timer running, so the login screen
            // still opens when the countdown ends, even while the browser is in front.
            SharedPreferencesUtils.setsum(mContext, "last_ad_time_key", System.currentTimeMillis());
            SharedPreferencesUtils.setsum(mContext, "advertising_old_id", advertisingId);
            showPolicyDetail();
        }
    }

    /**
     * 打开广告链接
     */
    private void showPolicyDetail() {
        // With an empty link nothing happens; otherwise the URL goes to whichever app handles
        // ACTION_VIEW.
        if (!TextUtils.isEmpty(linkUrl)) {
            Intent it = new Intent();
            it.setAction(Intent.ACTION_VIEW);
            it.setData(Uri.parse(linkUrl));
            startActivity(it);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels the countdown so it cannot open a login screen after the user backed out.
        closeSelf();
    }

    private void closeSelf() {
        // Cancelling here keeps onFinish from navigating after the splash has closed through any
        // path.
        if (null != timer) {
            timer.cancel();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        // Runs even when the activity was finished by a login or navigation, so the timer is
        // stopped in every case.
        closeSelf();

    }

    private View iv_bg;
    private QMUISkinManager skinManager;

    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null) {
            // Registration here is paired with unRegister in onStop, so the skin manager tracks
            // the activity only while it is started.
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
