package com.calmeto.smartclient.ess.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.CommonDialogNew;
import com.calmeto.smartclient.ess.helpandfeedback.activity.SuggestionAndTeamWorkActivity;
import com.calmeto.smartclient.ess.helpandfeedback.activity.utils.AppUtil;
import com.calmeto.smartclient.ess.manager.ManagerMainActivity;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.ui.base.AppManager;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.fragment.FragmentAlarm;
import com.calmeto.smartclient.ess.ui.fragment.FragmentAlarmH5;
import com.calmeto.smartclient.ess.ui.fragment.FragmentDeviceAndCollector;
import com.calmeto.smartclient.ess.ui.fragment.FragmentNewMe;
import com.calmeto.smartclient.ess.ui.h5.AddCollectorH5Activity;
import com.calmeto.smartclient.ess.ui.h5.AlarmInfoH5Activity;
import com.calmeto.smartclient.ess.ui.h5.DeviceAndCollectorInfoH5Activity;
import com.calmeto.smartclient.ess.ui.h5.FragmentDeviceAndCollectorH5;
import com.calmeto.smartclient.ess.ui.h5.H5SwitchUtil;
import com.calmeto.smartclient.ess.ui.h5.LoginH5Activity;
import com.calmeto.smartclient.ess.ui.h5.MeH5Fragment;
import com.calmeto.smartclient.ess.ui.h5.OperaitngManualActivity;
import com.calmeto.smartclient.ess.utils.LoginPushUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.SkinManage;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.receiver.LanguageReceiver;
import com.calmeto.smartclient.ess.utils.receiver.SkinChangeReceiver;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;
import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.zhy.changeskin.SkinManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import butterknife.ButterKnife;
import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 电站业主主页：监控、告警、我的三个页签，各按 H5 开关（10、11、12）为原生或 H5 页面。
 * Also checks the collectors' data plans (LoginPushUtils.requestPushStatus) and shows the unread
 * customer-service messages on the "me" tab.
 */
public class MainActivityV3 extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * 1 * 60 * 1000 = 60,000 ms, the unread-message polling interval.
     */
    public static final long REFRESH_DATA_TIME = 60 * 1000;
    private static final int REQUEST_NOTIFICATION_CODE = 1001;
    /**
     * The open main screen, whose window the device list's popup dims.
     */
    public static MainActivityV3 instance;
    /**
     * Set when a collector was just added (extra "isAddDevice"): the device tab opens on the collectors.
     */
    public static boolean isAddDevice = false;
    /**
     * The tool the "me" tab asked for before a permission request: 0 Bluetooth local monitoring, 1 BLE network setup.
     */
    public int toolboxType = 0;
    /**
     * Set once a permission result has opened a scan screen, so that one result opens one.
     */
    public boolean isGoScan = false;

    RadioGroup radioGroup;
    RelativeLayout mainLayout;
    RadioButton mainRb1;
    RadioButton mainRb2;
    RadioButton mainRb3;
    TextView unreadMessageSize;
    FrameLayout frameLayout;

    public int index = 0;
    private int skinIndex = 0;
    private FragmentManager fragmentManager;
    private FragmentDeviceAndCollector deviceFragment;
    private FragmentDeviceAndCollectorH5 deviceFragmentH5;
    private FragmentAlarm alarmFragment;
    private FragmentAlarmH5 alarmFragmentH5;
    private FragmentNewMe meFragment;
    private MeH5Fragment meH5Fragment;
    private LanguageReceiver languageReceiver;
    private SkinChangeReceiver skinReceiver;
    private QMUISkinManager skinManager;
    private long firstTimeClick = 0;
    private final Handler handler = new Handler();
    private final Runnable unreadMessageRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new MessageEvent("unreadMessageSize"));
            handler.postDelayed(this, REFRESH_DATA_TIME);
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_main_v3;
    }

    @Override
    protected void initData() {
        instance = this;
        ButterKnife.bind(this);
        isAddDevice = getIntent().getBooleanExtra("isAddDevice", false);
        fragmentManager = getSupportFragmentManager();
        SkinManager.getInstance().register(this);
        // A vendor browsing an owner's account keeps its skin under its own key.
        boolean vender = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_OWNER");
        String skinData = SharedPreferencesUtils.get(mContext, vender ? "venderSkinData" : "skinData");
        try {
            if (!TextUtils.isEmpty(skinData)) {
                skinIndex = Integer.parseInt(skinData);
            }
            SkinManager.getInstance().changeSkin(SkinResUtils.skinStrRes[skinIndex]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initBroadCasterReceiver();
        // Checked before the listener is set, so that only the call below opens the first tab.
        mainRb1.setChecked(true);
        radioGroup.setOnCheckedChangeListener(this);
        new SkinManage(this, 0);
        setTabSelection(0);
        // 流量卡到期检查（业主自己登录时）
        if (!vender) {
            LoginPushUtils.requestPushStatus(this);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.main_rb1) {
            setTabSelection(0);
        } else if (checkedId == R.id.main_rb2) {
            setTabSelection(1);
        } else if (checkedId == R.id.main_rb3) {
            setTabSelection(2);
        }
    }

    /**
     * 0 监控（开关 10），1 告警（开关 11），2 我的（开关 12）
     */
    private void setTabSelection(int i) {
        index = i;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        Fragment fragment;
        RadioButton rb;
        boolean isNew = false;
        if (index == 0) {
            if (H5SwitchUtil.getH5Data(10)) {
                if (deviceFragmentH5 == null) {
                    deviceFragmentH5 = new FragmentDeviceAndCollectorH5();
                    isNew = true;
                }
                fragment = deviceFragmentH5;
            } else {
                if (deviceFragment == null) {
                    deviceFragment = new FragmentDeviceAndCollector();
                    isNew = true;
                }
                fragment = deviceFragment;
            }
            rb = mainRb1;
        } else if (index == 1) {
            if (H5SwitchUtil.getH5Data(11)) {
                if (alarmFragmentH5 == null) {
                    alarmFragmentH5 = new FragmentAlarmH5();
                    isNew = true;
                }
                fragment = alarmFragmentH5;
            } else {
                if (alarmFragment == null) {
                    alarmFragment = new FragmentAlarm();
                    isNew = true;
                }
                fragment = alarmFragment;
            }
            rb = mainRb2;
        } else {
            if (H5SwitchUtil.getH5Data(12)) {
                if (meH5Fragment == null) {
                    meH5Fragment = new MeH5Fragment();
                    isNew = true;
                }
                fragment = meH5Fragment;
            } else {
                if (meFragment == null) {
                    meFragment = new FragmentNewMe();
                    isNew = true;
                }
                fragment = meFragment;
            }
            rb = mainRb3;
        }
        // 首次选中时添加，之后只显示
        if (isNew) {
            transaction.add(R.id.main_framelayout, fragment, fragment.getClass().getName());
            SkinManager.getInstance().injectSkin(getWindow().getDecorView());
        } else {
            transaction.show(fragment);
        }
        if (skinIndex >= SkinResUtils.textSkinRes.length) {
            skinIndex = 0;
        }
        rb.setTextColor(getResources().getColor(SkinResUtils.textSkinRes[skinIndex]));
        transaction.commitAllowingStateLoss();
    }

    /**
     * Every tab back to the plain text colour, every fragment hidden.
     */
    private void hideFragments(FragmentTransaction transaction) {
        int color = getResources().getColor(Utils.isSkin(mContext) ? R.color.theme_text : R.color.color_999999);
        mainRb1.setTextColor(color);
        mainRb2.setTextColor(color);
        mainRb3.setTextColor(color);
        for (Fragment fragment : new Fragment[]{deviceFragment, deviceFragmentH5, alarmFragment, alarmFragmentH5, meFragment, meH5Fragment}) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }

    /**
     * H5 pages hide the tab bar while they show a page of their own.
     */
    public void ToggleTabbar(boolean flag) {
        if (flag == (radioGroup.getVisibility() == View.VISIBLE)) {
            return;
        }
        radioGroup.setVisibility(flag ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
        if (flag) {
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.main_radiogroup);
        } else {
            layoutParams.removeRule(RelativeLayout.ABOVE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        frameLayout.setLayoutParams(layoutParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        String msg = event.getMessage();
        String data = event.getData();
        if ("unreadMessageSize".equals(msg)) {
            queryUnreadMessages();
        } else if ("ESS_SKIN_INDEX_CHANGE".equals(msg)) {
            try {
                skinIndex = Integer.parseInt(data);
                setTabSelection(index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("H5_WEBVIEW_NOTICE_OPEN_FIRST_MENU".equals(msg) || "H5_WEBVIEW_NOTICE_HIDE_FIRST_MENU".equals(msg)) {
            ToggleTabbar("H5_WEBVIEW_NOTICE_OPEN_FIRST_MENU".equals(msg));
        } else if ("H5_WEBVIEW_TOOWNERDEVICEDETAIL".equals(msg) || "H5_WEBVIEW_TOOWNERCOLLECTORDETAIL".equals(msg)) {
            Intent intent = new Intent(mContext, DeviceAndCollectorInfoH5Activity.class);
            intent.putExtra("DEVINFO_KEY", data);
            intent.putExtra("DEVINFO_ISDEV_KEY", "H5_WEBVIEW_TOOWNERDEVICEDETAIL".equals(msg));
            startActivity(intent);
        } else if ("H5_WEBVIEW_TOALARMDETAILS".equals(msg)) {
            startActivity(new Intent(mContext, AlarmInfoH5Activity.class).putExtra("ALARMDETAILSID_KEY", data));
        } else if ("H5_WEBVIEW_GO_ADD_DEVICE".equals(msg)) {
            startActivity(new Intent(mContext, AddCollectorH5Activity.class));
        } else if ("H5_WEBVIEW_GET_MAP".equals(msg)) {
            if (deviceFragmentH5 == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("class", getClass().getName());
            bundle.putInt("ActionTypeMapEditAddress", 1);
            deviceFragmentH5.editAddressLauncher.launch(new Intent(mContext, GMapLocationActivity.class).putExtras(bundle));
        } else if ("H5_WEBVIEW_GO_LANGS".equals(msg)) {
            startActivity(new Intent(mContext, CheckLanguageActivity.class));
        } else if ("H5_WEBVIEW_MYSELF_OPERATING_MANUAL".equals(msg)) {
            Utils.startActivity(mContext, OperaitngManualActivity.class);
        } else if ("H5_WEBVIEW_MYSELF_SOFTWARE_INFOR".equals(msg)) {
            Utils.startActivity(mContext, AboutActivity.class);
        } else if ("H5_WEBVIEW_MYSELF_SHARE".equals(msg)) {
            Utils.startActivity(mContext, ShareActivity.class);
        } else if ("H5_WEBVIEW_APP_VERSION_UPDATE".equals(msg)) {
            Utils.startActivity(mContext, DownloadActivity.class);
        } else if ("H5_WEBVIEW_CONTACT_US".equals(msg)) {
            AppUtil.call(mContext, data);
        } else if ("H5_WEBVIEW_MYSELF_LOGOUT".equals(msg)) {
            logout();
        } else if (meH5Fragment != null) {
            onMeH5Event(msg, data);
        }
    }

    /**
     * What the H5 "me" page asks of its fragment.
     */
    private void onMeH5Event(String msg, String data) {
        if ("H5_WEBVIEW_CLEAR_CACHE".equals(msg)) {
            meH5Fragment.clearCache();
        } else if ("H5_WEBVIEW_GET_LANGUAGE_AND_CACHING".equals(msg)) {
            meH5Fragment.getLanguageAndTotalCache();
        } else if ("H5_WEBVIEW_MYSELF_CHANGE_AVATAR".equals(msg)) {
            if (Utils.isQoE(mContext)) {
                CustomToast.longToast(mContext, getString(R.string.experience_users));
            } else if (meH5Fragment.isBack || meH5Fragment.isVENDERBack) {
                CustomToast.longToast(mContext, getString(R.string.upper_level_enters_lower_level));
            } else {
                meH5Fragment.changeUserInfo();
            }
        } else if ("H5_WEBVIEW_MYSELF_LOCAL_MONITORING".equals(msg)) {
            meH5Fragment.ToolboxClickSkip = 0;
            meH5Fragment.accessAllPermission();
        } else if ("H5_WEBVIEW_NOTICE_SCAN_TO_LOGIN".equals(msg)) {
            meH5Fragment.quickLogin();
        } else if ("H5_WEBVIEW_MYSELF_NETWORK_TOOLS".equals(msg)) {
            meH5Fragment.bottomToolBox();
        } else if ("H5_WEBVIEW_MYSELF_INTELLIGENT_ASSISTANCE".equals(msg)) {
            meH5Fragment.startFeedBackActivity();
        } else if ("H5_WEBVIEW_MYSELF_FEEDBACK".equals(msg)) {
            if (meH5Fragment.userBean != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("USER_FEED_BACK", meH5Fragment.getUserInfo());
                bundle.putBoolean("IS_TEAM_WORK", false);
                Utils.startActivity(mContext, SuggestionAndTeamWorkActivity.class, bundle);
            } else {
                meH5Fragment.getUserInfo(true);
            }
        } else if ("H5_WEBVIEW_MYSELF_SKIN".equals(msg)) {
            if (Utils.isQoE(mContext)) {
                CustomToast.longToast(mContext, getString(R.string.experience_users));
            } else if (meH5Fragment.isBack) {
                CustomToast.longToast(mContext, getString(R.string.upper_level_enters_lower_level));
            } else {
                Utils.startActivity(mContext, SkinChangeActivity.class);
            }
        } else if ("H5_WEBVIEW_MYSELF_CUSTOMER_SER".equals(msg)) {
            startActivity(new MQIntentBuilder(mContext).setCustomizedId(meH5Fragment.uid).build());
        } else if ("H5_WEBVIEW_CALL".equals(msg)) {
            AppUtil.call(mContext, TextUtils.isEmpty(meH5Fragment.phone) ? getStringRes(R.string.contant_us_phone) : meH5Fragment.phone);
        } else if ("H5_WEBVIEW_GO_WECHAT_RECHARGE".equals(msg)) {
            meH5Fragment.handleChargeResult(data);
        } else if ("H5_WEBVIEW_GO_PAYPAL".equals(msg)) {
            meH5Fragment.handleChargePayPalResult(data);
        } else if ("H5_WEBVIEW_WECHAT_RECHARGE_SUCCESS".equals(msg)) {
            meH5Fragment.webviewSendData("wechatRechargeSuccess()");
        } else if ("admin_msg_refersh".equals(msg)) {
            meH5Fragment.webviewSendData("myselfUploadAvatar()");
        } else if ("H5_WEBVIEW_TO_CHANGE_PUSH_STATUS".equals(msg)) {
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            startActivityForResult(intent, REQUEST_NOTIFICATION_CODE);
        } else if ("H5_WEBVIEW_JS_GO_LOGIN".equals(msg) && !VertifyUtils.isVenderLoginChild(mContext)) {
            meH5Fragment.exitApp();
        } else if ("H5_WEBVIEW_SAVE_IMG".equals(msg)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
                meH5Fragment.saveScreenshot(data);
            } else {
                meH5Fragment.requestPermission(data, true);
            }
            meH5Fragment.isSave = false;
        } else if ("H5_WEBVIEW_TO_GO_UPLOAD_PIC".equals(msg)) {
            meH5Fragment.imgUpdate();
        } else if ("H5_WEBVIEW_NOTIFYOFFLINEVERSION".equals(msg)) {
            meH5Fragment.notifyOfflineVersion();
        } else if ("wx_login_suc".equals(msg)) {
            // 绑定微信：用授权码换 openid
            OkHttpUtils.get().url("https://api.weixin.qq.com/sns/oauth2/access_token").addParams("appid", "YOUR_WECHAT_APP_ID")
                    .addParams("secret", "YOUR_WECHAT_APP_SECRET").addParams("code", data).addParams("grant_type", "authorization_code")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    CustomToast.longToast(mContext, getString(R.string.action_failed));
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        meH5Fragment.bindWeChat(new JSONObject(response).getString("openid"));
                    } catch (Exception e) {
                        CustomToast.longToast(mContext, getString(R.string.action_failed));
                    }
                }
            });
        }
    }

    /**
     * 退出：浏览业主账号的厂商回到自己的主页，否则关闭自动登录回到登录界面
     */
    private void logout() {
        CommonDialogNew dialog = new CommonDialogNew(mContext, R.style.CommonDialog, getStringRes(R.string.login_out), (d, confirm) -> {
            if (!confirm) {
                return;
            }
            Utils.dismissDialog(d);
            if (SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_OWNER")) {
                SharedPreferencesUtils.removeData(mContext, "VENDER_LOGIN_OWNER");
                SharedPreferencesUtils.removeData(mContext, "venderLoginChild");
                AppManager.getInstance().removeAllActivity();
                boolean dealer = 15 == SharedPreferencesUtils.getsum(mContext, "ems_role_parent");
                Utils.startActivity(mContext, dealer ? ManagerMainActivity.class : VenderMainActivity.class);
            } else {
                SharedPreferencesUtils.setSplash(mContext, "AUTOMATIC_LOGIN", false);
                AppManager.getInstance().removeAllActivity();
                Utils.startActivity(mContext, H5SwitchUtil.getH5Data(13) ? LoginH5Activity.class : LoginActivityV3.class);
            }
            SharedPreferencesUtils.removeData(mContext, "ems_account_visitor");
        });
        dialog.setTitle(getStringRes(R.string.me_login_out));
        dialog.show();
    }

    /**
     * 美洽未读消息数：0 隐藏，超过 99 显示 "99+"
     */
    private void queryUnreadMessages() {
        MQManager.getInstance(mContext).getUnreadMessages(SharedPreferencesUtils.get(mContext, "User_id"), new OnGetMessageListCallback() {
            @Override
            public void onSuccess(List<MQMessage> messageList) {
                int count = messageList.size();
                unreadMessageSize.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
                unreadMessageSize.setText(count > 99 ? "99+" : String.valueOf(count));
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (meH5Fragment != null && meH5Fragment.isAdded()) {
            meH5Fragment.Result(requestCode, resultCode, data);
            if (requestCode == REQUEST_NOTIFICATION_CODE) {
                meH5Fragment.checkNotificationPermission();
            }
        }
    }

    /**
     * Permission results go on to the fragments, which asked through this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * An H5 page goes back in its own history; otherwise a second back within 2 s leaves (a
     * vendor browsing an owner returns to the vendor's main screen).
     */
    @Override
    public void onBackPressed() {
        if (meH5Fragment != null && meH5Fragment.isVisible() && meH5Fragment.canGoBack()) {
            meH5Fragment.goBack();
            return;
        }
        if (deviceFragmentH5 != null && deviceFragmentH5.isVisible() && deviceFragmentH5.canGoBack()) {
            deviceFragmentH5.goBack();
            return;
        }
        long now = System.currentTimeMillis();
        if (now - firstTimeClick > 2 * 1000) {
            firstTimeClick = now;
            CustomToast.longToast(mContext, R.string.app_login_out_tips);
        } else if (SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_OWNER")) {
            SharedPreferencesUtils.removeData(mContext, "VENDER_LOGIN_OWNER");
            VertifyUtils.logoutWithVenderIn(mContext);
            Utils.startActivity(mContext, VenderMainActivity.class);
        } else {
            finish();
            AppManager.getInstance().removeAllActivity();
        }
    }

    private void initBroadCasterReceiver() {
        IntentFilter filter = new IntentFilter("com.calmeto.skinChange");
        skinReceiver = new SkinChangeReceiver(this, 2);
        languageReceiver = new LanguageReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(skinReceiver, filter, RECEIVER_EXPORTED);
            registerReceiver(languageReceiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(skinReceiver, filter);
            registerReceiver(languageReceiver, filter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The skin factory goes in before super.onCreate, which installs AppCompat's own.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        skinManager.register(this);
        handler.post(unreadMessageRunnable);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        skinManager.unRegister(this);
        handler.removeCallbacks(unreadMessageRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SkinManager.getInstance().unregister(this);
        unregisterReceiver(skinReceiver);
        unregisterReceiver(languageReceiver);
        if (instance == this) {
            instance = null;
        }
    }
}
