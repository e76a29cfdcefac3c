package com.calmeto.smartclient.ess.vender;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.AddressBean;
import com.calmeto.smartclient.ess.bean.LoginDataBean;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.PhoneBindStatusRsp;
import com.calmeto.smartclient.ess.bean.UserBeanRsp;
import com.calmeto.smartclient.ess.custom.BindPhoneOrEmailDialog;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.NotificationDialog;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.custom.component.CommonDialogNew;
import com.calmeto.smartclient.ess.helpandfeedback.activity.SuggestionAndTeamWorkActivity;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.UserInfo;
import com.calmeto.smartclient.ess.helpandfeedback.activity.custom.QuestionnaireSurveyDialog;
import com.calmeto.smartclient.ess.helpandfeedback.activity.utils.AppUtil;
import com.calmeto.smartclient.ess.manager.ManagerMainActivity;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.push.PushManage;
import com.calmeto.smartclient.ess.testLog.XLog;
import com.calmeto.smartclient.ess.ui.AboutActivity;
import com.calmeto.smartclient.ess.ui.AccountBindingActivity;
import com.calmeto.smartclient.ess.ui.CheckLanguageActivity;
import com.calmeto.smartclient.ess.ui.DownloadActivity;
import com.calmeto.smartclient.ess.ui.GMapActivity;
import com.calmeto.smartclient.ess.ui.GMapLocationActivity;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.MapActivity;
import com.calmeto.smartclient.ess.ui.ShareActivity;
import com.calmeto.smartclient.ess.ui.SkinChangeActivity;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.ui.base.AppManager;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.base.BaseApplication;
import com.calmeto.smartclient.ess.ui.h5.AddCollectorH5Activity;
import com.calmeto.smartclient.ess.ui.h5.AlarmInfoH5Activity;
import com.calmeto.smartclient.ess.ui.h5.DeviceAndCollectorInfoH5Activity;
import com.calmeto.smartclient.ess.ui.h5.H5SwitchUtil;
import com.calmeto.smartclient.ess.ui.h5.LoginH5Activity;
import com.calmeto.smartclient.ess.ui.h5.OperaitngManualActivity;
import com.calmeto.smartclient.ess.ui.h5.VenderAccountFragmentH5;
import com.calmeto.smartclient.ess.ui.h5.VenderDeviceFragmentH5;
import com.calmeto.smartclient.ess.ui.h5.VenderMeH5Fragment;
import com.calmeto.smartclient.ess.ui.scan.ScanAddDiviceActivity;
import com.calmeto.smartclient.ess.utils.AppUpdateUtils;
import com.calmeto.smartclient.ess.utils.DateUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.LanguageUtils;
import com.calmeto.smartclient.ess.utils.PermissionPageUtils;
import com.calmeto.smartclient.ess.utils.PermissionUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.SkinManage;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.ConstantAction;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.receiver.LanguageReceiver;
import com.calmeto.smartclient.ess.utils.receiver.SkinChangeReceiver;
import com.calmeto.smartclient.ess.vender.fragment.VenderAccountFragment;
import com.calmeto.smartclient.ess.vender.fragment.VenderAlarmFragment;
import com.calmeto.smartclient.ess.vender.fragment.VenderAlarmFragmentH5;
import com.calmeto.smartclient.ess.vender.fragment.VenderDeviceFragment;
import com.calmeto.smartclient.ess.vender.fragment.VenderGmapFragment;
import com.calmeto.smartclient.ess.vender.fragment.VenderMeFragment;
import com.calmeto.smartclient.ess.vender.fragment.VenderMeNewFragment;
import com.calmeto.smartclient.ess.vender.fragment.VenderNotGmapFragment;
import com.calmeto.smartclient.ess.vender.fragment.VenderWebViewMapFragment;
import com.calmeto.smartclient.ess.zxing.CaptureActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selrivia.frame10.skin.QDSkinManager;
import com.yiyatech.utils.ext.RegularUtils;
import com.yiyatech.utils.newAdd.SharedPrefrenceUtils;
import com.zhy.changeskin.SkinManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.apache.log4j.Logger;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class VenderMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    public  static final String ADD_COLLECTOR_ACTION = "mapAddCollector";
    /**
     * Server err value that means the account has been cancelled.
     */
    protected static final int CANCELLATION_ACCOUNT = 27;
    /**
     * 1 * 60 * 1000 = 60,000 ms, the unread-message polling interval.
     */
    public static final long REFRESH_DATA_TIME = 1 * 60 * 1000;
    private final static int REQUEST_NOTIFICATION_CODE = 1001;  //通知栏
    private final static int REQUEST_SCAN_PN_CODE = 1086;  //扫描pn码
    private static final int REQUEST_ADD_COLLECTOR = 1004;
    private static final Logger log = Logger.getLogger(VenderMainActivity.class);
    /**
     * Static, so the value survives when this activity relaunches itself. true means notification
     * settings were opened from this activity's own dialog; false means they were opened from the
     * H5 page.
     */
    private static boolean isMainClick = false;
    private static boolean isH5Show = false;
    private Dialog permissionDialog = null;
    public int index = 2;
    private AddressBean addressBean;
    private boolean isShowGmap = false;
    public FrameLayout frameLayout;
    public RadioGroup radioGroup;
    RadioButton mainRb3;
    RadioButton mainRb1;
    RadioButton mainRb2;
    RadioButton mainRb4;

    VenderGmapFragment gmapFragment;
    VenderNotGmapFragment notGmapFragment;
    VenderMeFragment meFragment;

    VenderMeNewFragment meFragment2;
    private VenderMeH5Fragment meH5Fragment;

    private QuestionnaireSurveyDialog commonDialog;

    VenderAccountFragment accountFragment;

    VenderAlarmFragment alarmFragment;
    VenderAlarmFragmentH5 alarmFragmentH5;
    VenderAccountFragmentH5 accountFragmentH5;
    VenderDeviceFragment deviceFragment;
    RadioButton mainRb5;
    VenderDeviceFragmentH5 deviceFragmentH5;
    VenderWebViewMapFragment webViewMapFragment;
    RxPermissions rxPermissions;
    LanguageReceiver languageReceiver = null;
    private FragmentTransaction transaction;
    private int skinIndex = 0;
    private SkinChangeReceiver skinReceiver;
    private boolean isH5View = true;
    private boolean isMainUI = true;

    private QMUISkinManager skinManager;
    public FragmentManager fragmentManager;
    TextView unreadMessageSize;
    Handler handler = new Handler();

    /**
     * Posts an unread-count request and reschedules itself every REFRESH_DATA_TIME (1 * 60 * 1000
     * = 60,000 ms). onStart starts it and onStop removes it.
     */
    Runnable unreadMessageRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new MessageEvent("unreadMessageSize"));
            handler.postDelayed(this, REFRESH_DATA_TIME);// 每分钟刷新一次未读消息数
        }
    };
    private long firstTimeClick = 0L;

    private void findViewId() {
        radioGroup = findViewById(R.id.main_radiogroup);
        mainRb3 = findViewById(R.id.main_rb3);
        mainRb1 = findViewById(R.id.main_rb1);
        mainRb2 = findViewById(R.id.main_rb2);
        mainRb4 = findViewById(R.id.main_rb4);
        mainRb5 = findViewById(R.id.main_rb5);
        unreadMessageSize = findViewById(R.id.unreadMessageSize);
        frameLayout = findViewById(R.id.main_framelayout);

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_vender_main;
    }

    @Override
    protected void initData() {
        findViewId();
        isShowGmap = Utils.isShowAmap(mContext);

        rxPermissions = new RxPermissions(this);
        fragmentManager = getSupportFragmentManager();
        // The bind-reminder chain runs only when no child vendor session is active.
        if (!SharedPreferencesUtils.getSplash(this, "VENDER_LOGIN_VENDER")) {
            bindReminder();
        }

        // The update check runs only for automatic logins that have not already dismissed an
        // update.
        if (SharedPreferencesUtils.getSplash(mContext, "AUTOMATIC_LOGIN") && !AppUpdateUtils.isCancelUpdate) {
            AppUpdateUtils.getVersionCode(this, 0);
        }

        // 通知未开启时提示用户去设置
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            NotificationDialog dialogNew = new NotificationDialog(mContext, R.style.CheckPrivacyPolicyDialog, "", (dialog, isConfirm, isRemind, isClose) -> {
                // The callback ignores everything until the dialog is closed. Then "is_remind"
                // stores the user's choice, and a stored true suppresses this dialog on later
                // launches.
                if (!isClose) {
                    return;
                }
                SharedPrefrenceUtils.saveBoolean(mContext, "is_remind", isRemind);
                if (isConfirm) {
                    // Marks the settings trip as started here, so onActivityResult handles it in
                    // this activity rather than in the H5 fragment.
                    isMainClick = true;
                    getSettingsNotification();
                }
                dialog.dismiss();
            });
            if (!SharedPrefrenceUtils.getBoolean(this, "is_remind", false)) {
                dialogNew.show();
            }
        }

        // Checking before the listener is attached keeps this first check from triggering
        // setTabSelection.
        radioGroup.check(R.id.main_rb3);
        radioGroup.setOnCheckedChangeListener(this);
        String venderSkinData = SharedPreferencesUtils.get(mContext, "venderSkinData");
        String skinData = SharedPreferencesUtils.get(mContext, "skinData");
        try {
            // Both prefs empty means the default skin 0. A "1" in either pref wins over a "2" in
            // the other.
            if (TextUtils.isEmpty(venderSkinData) && TextUtils.isEmpty(skinData)) {
                skinIndex = 0;
            } else {
                if (venderSkinData.equals("1") || skinData.equals("1")) {
                    skinIndex = 1;
                } else if (venderSkinData.equals("2") || skinData.equals("2")) {
                    skinIndex = 2;
                } else {
                    skinIndex = 0;
                }
            }
            SkinManager.getInstance().changeSkin(SkinResUtils.skinStrRes[skinIndex]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        initBroadCasterReceiver();
        // The listener is attached by now, so this fires onCheckedChanged if rb3 was not already
        // checked.
        mainRb3.setChecked(true);
        //设置手机皮肤
        new SkinManage(this, 2);
        setTabSelection(index);

        EventBus.getDefault().post(new MessageEvent("unreadMessageSize"));
    }

    /**
     * Offers the survey once more than 10 whole days have passed since the stored install date,
     * unless it was already answered or declined. Integer division by 86,400,000 ms truncates: 10
     * days 23 h counts as 10 and shows nothing, while 11 days shows the dialog.
     */
    public void checkInstallationTime() {
        String installationTimeString = SharedPreferencesUtils.getData(mContext, "installation_time");
        boolean isSkip = SharedPreferencesUtils.getSplash(mContext, "in_skip_questionnaire");
        try {
            Date installationTime = DateUtils.stringToDate(installationTimeString, "yyyy-MM-dd");
            Date currentTime = new Date();
            long daysDifference = (currentTime.getTime() - installationTime.getTime()) / (24 * 60 * 60 * 1000);
            Log.d("checkInstallationTime", "checkInstallationTime: " + daysDifference);
            Log.d("checkInstallationTime", "isSkip: " + isSkip);
            if (daysDifference > 10 && !isSkip) {
                showQuestionnaireSurveyDialog();
            }
        } catch (Exception e) {

        }
    }

    public void showQuestionnaireSurveyDialog() {

        commonDialog = new QuestionnaireSurveyDialog(mContext, R.style.QuestionnaireSurveyDialog, new QuestionnaireSurveyDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    Utils.dismissDialog(commonDialog);
                    // Both confirm and decline set this flag, so checkInstallationTime will not
                    // offer the survey again.
                    SharedPreferencesUtils.setSplash(mContext, "in_skip_questionnaire", true);
                    try {
                        Uri uri = null;
                        String lan = LanguageUtils.getLanguage(VenderMainActivity.this, true);
                        // A Chinese locale picks one survey link; every other locale picks the
                        // other.
                        if (lan.contains("zh_")) {
                            uri = Uri.parse("https://www.wjx.cn/vm/rXr4sd1.aspx#");
                        } else {
                            uri = Uri.parse("https://www.wjx.cn/vm/m2FXVTY.aspx#");
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);

                    } catch (ActivityNotFoundException e) {
                        e.getMessage();
                    }
                } else {
                    SharedPreferencesUtils.setSplash(mContext, "in_skip_questionnaire", true);
                }
            }
        });
        commonDialog.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.main_rb1) {
            index = 0;
        } else if (checkedId == R.id.main_rb2) {
            index = 1;
        } else if (checkedId == R.id.main_rb3) {
            index = 2;
        } else if (checkedId == R.id.main_rb4) {
            index = 3;
        } else if (checkedId == R.id.main_rb5) {
            index = 4;
        }
        setTabSelection(index);
    }

    @Override
    protected void onResume() {
        XLog.d("onResume==设置手机theme" + Build.VERSION.SDK_INT + isH5View + isMainUI);
        // From API 35, bar colours go through SkinResUtils. Older versions use ImmersionBar,
        // transparent with dark icons on H5 views.
        if (Build.VERSION.SDK_INT >= 35) {
            SkinResUtils.setColor(this, ContextCompat.getColor(this, isH5View ? R.color.color_transparency : SkinResUtils.getSkinColor(this)), !isH5View, isMainUI);
            SkinResUtils.setLightStatusBars(this, true);//状态栏字体黑色
        } else {
            if (isH5View) {
                ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init();
            } else {
                initImmersionBar();
            }
        }
        super.onResume();
    }


    /**
     * 设置绑定提示框
     */
    public void bindReminder() {
        String url = Misc.printf2Str("&action=bindReminder");
        String uri = VertifyUtils.getHttpUrl(mContext, url);
        OkHttpUtils.get().url(uri).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject object = new JSONObject(response);
                    int err = object.optInt("err");
                    if (err != 0) {
                        userBindPhoneStatus();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 查询用户绑定的手机号状态
     */
    public void userBindPhoneStatus() {
        String url = Misc.printf2Str("&action=queryUsrBindMobileStatus");
        String uri = VertifyUtils.getHttpUrl(mContext, url);
        OkHttpUtils.get().url(uri).tag(this).build().execute(new ServerJsonGenericsCallback<PhoneBindStatusRsp>() {
            @Override
            public void onServerRspException(Rsp rsp, int id) {

            }

            @Override
            public void onServerRspSuccess(PhoneBindStatusRsp t, int id) {
                // A null body, an invalid phone or an unverified phone all fall through to the
                // email check. Only a valid, verified phone stops the chain.
                if (t == null) {
                    queryUserInfo();
                } else if (RegularUtils.isPhone(t.getMobile())) {
                    if (!t.isStatus()) {
                        queryUserInfo();
                    } else {
                        Utils.dismissDialog(baseDialog);
                    }
                } else {
                    queryUserInfo();
                }
                // "userBindStatus" records only whether a valid phone is on file, regardless of
                // its verified status.
                SharedPreferencesUtils.setSplash(mContext, "userBindStatus", t != null && RegularUtils.isPhone(t.getMobile()));

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }

    /**
     * 查询用户信息
     */
    private void queryUserInfo() {
        // The progress dialog stays up until an email is found verified, the user cancels the
        // bind dialog, or the request fails.
        Utils.showDialog(baseDialog);
        String url = "&action=queryAccountInfo";
        String uri = VertifyUtils.getHttpUrl(mContext, url);
        OkHttpUtils.get().url(uri).tag(this).build().execute(new ServerJsonGenericsCallback<UserBeanRsp>() {
            @Override
            public void onServerRspException(Rsp rsp, int id) {
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onServerRspSuccess(UserBeanRsp response, int id) {
                // The bind dialog appears unless the account has a syntactically valid email that
                // is also verified.
                if (response != null && response.getEmail() != null) {
                    if (RegularUtils.isEmail(response.getEmail())) {
                        if (!response.isEmailAccr()) {
                            showBindPhoneOrEmail();
                        } else {
                            Utils.dismissDialog(baseDialog);
                        }
                    } else {
                        showBindPhoneOrEmail();
                    }
                } else {
                    showBindPhoneOrEmail();
                }
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.dismissDialog(baseDialog);
            }
        });

    }

    /**
     * 显示绑定电话或者邮箱
     */
    private void showBindPhoneOrEmail() {
        BindPhoneOrEmailDialog bindPhoneOrEmailDialog = new BindPhoneOrEmailDialog(mContext, R.style.DialogTheme, getString(R.string.the_way_retrieve_password), getString(R.string.the_way_retrieve_password), new BindPhoneOrEmailDialog.OnPhoneListener() {
            @Override
            public void onClick(Dialog dialog) {
                startToAccountBindingActivity(0);
            }

        }, new BindPhoneOrEmailDialog.OnEmailListener() {
            @Override
            public void onClick(Dialog dialog) {
                startToAccountBindingActivity(1);
            }
        }, new BindPhoneOrEmailDialog.OnCancelListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                Utils.dismissDialog(baseDialog);

            }
        });
        bindPhoneOrEmailDialog.setPhoneButton(getStringRes(R.string.bind_phone));
        bindPhoneOrEmailDialog.setEmailButton(getStringRes(R.string.bind_email));
        bindPhoneOrEmailDialog.setcancelButton(getStringRes(R.string.not_bind));
        bindPhoneOrEmailDialog.show();
    }

    /**
     * 去绑定
     *
     * @param account //0手机，1邮箱
     */
    public void startToAccountBindingActivity(int account) {
        Intent intent = new Intent(this, AccountBindingActivity.class);
        intent.putExtra("ebBindTypeParam", account);
        intent.putExtra("venderUserInfo", 2);
        startActivity(intent);
    }

    /**
     * 设置显示内容
     *
     * @param i
     */
    private void setTabSelection(int i) {
        index = i;
        RadioButton rb = null;
        transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        String tag = null;
        Fragment fragment = null;

        switch (index) {
            //地图
            case 0:
                // When isShowAmap reported true, the map tab always uses the web view map.
                // Otherwise Huawei devices get the non-Gmap fragment and others get the Gmap
                // fragment.
                if (isShowGmap) {
                    if (webViewMapFragment == null) {
                        webViewMapFragment = new VenderWebViewMapFragment();
                        transaction.add(R.id.main_framelayout, webViewMapFragment, VenderWebViewMapFragment.class.getName());
                        SkinManager.getInstance().injectSkin(getWindow().getDecorView());
                    }
                    transaction.show(!isShowGmap ? gmapFragment : webViewMapFragment);
                    rb = mainRb1;
                } else {
                    if (Utils.isHuaweiDevice()) {
                        if (notGmapFragment == null) {
                            notGmapFragment = new VenderNotGmapFragment();
                            transaction.add(R.id.main_framelayout, notGmapFragment, VenderNotGmapFragment.class.getName());
                            SkinManager.getInstance().injectSkin(getWindow().getDecorView());
                        }
                        transaction.show(notGmapFragment);
                        rb = mainRb1;
                    } else {
                        if (gmapFragment == null) {
                            gmapFragment = new VenderGmapFragment();
                            transaction.add(R.id.main_framelayout, gmapFragment, VenderGmapFragment.class.getName());
                            SkinManager.getInstance().injectSkin(getWindow().getDecorView());
                        }
                        transaction.show(!isShowGmap ? gmapFragment : webViewMapFragment);
                        rb = mainRb1;
                    }
                }
                break;
            case 1:
                //账号
                if (H5SwitchUtil.getH5Data(6)) {
                    isH5Show = true;
                    if (accountFragmentH5 == null) {
                        accountFragmentH5 = new VenderAccountFragmentH5();
                        transaction.add(R.id.main_framelayout, accountFragmentH5, VenderAccountFragmentH5.class.getName());
                        SkinManager.getInstance().injectSkin(getWindow().getDecorView());
                    } else {
                        transaction.show(accountFragmentH5);
                    }
                } else {
                    isH5Show = false;
                    if (accountFragment == null) {
                        accountFragment = new VenderAccountFragment();
                        transaction.add(R.id.main_framelayout, accountFragment, VenderAccountFragment.class.getName());
                        SkinManager.getInstance().injectSkin(getWindow().getDecorView());
                    } else {
                        transaction.show(accountFragment);
                    }
                }
                rb = mainRb2;
                break;
            case 2:
                //设备
                if (H5SwitchUtil.getH5Data(7)) {
                    isH5Show = true;
                    if (deviceFragmentH5 == null) {
                        deviceFragmentH5 = new VenderDeviceFragmentH5();
                        transaction.add(R.id.main_framelayout, deviceFragmentH5, VenderDeviceFragmentH5.class.getName());
                        SkinManager.getInstance().injectSkin(getWindow().getDecorView());
                    } else {
                        transaction.show(deviceFragmentH5);
                    }
                    // The chart data is refreshed every time the H5 device tab is selected,
                    // including right after it is first added.
                    deviceFragmentH5.getChartData();
                } else {
                    isH5Show = false;
                    if (deviceFragment == null) {
                        deviceFragment = new VenderDeviceFragment();
                        transaction.add(R.id.main_framelayout, deviceFragment, VenderDeviceFragment.class.getName());
                        SkinManager.getInstance().injectSkin(getWindow().getDecorView());
                    } else {
                        transaction.show(deviceFragment);
                    }
                }
                rb = mainRb3;
                break;
            case 3:
                //告警
                if (H5SwitchUtil.getH5Data(8)) {
                    isH5Show = true;
                    if (alarmFragmentH5 == null) {
                        alarmFragmentH5 = new VenderAlarmFragmentH5();
                    }
                    fragment = alarmFragmentH5;
                    tag = VenderAlarmFragmentH5.class.getName();
                } else {
                    isH5Show = false;
                    if (alarmFragment == null) {
                        alarmFragment = new VenderAlarmFragment();
                    }
                    fragment = alarmFragment;
                    tag = VenderAlarmFragment.class.getName();
                }
                // Tabs 3 and 4 decide add vs show by isAdded() rather than a null check, because
                // the fragment object can already exist without being in the manager.
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.main_framelayout, fragment, tag);
                    SkinManager.getInstance().injectSkin(getWindow().getDecorView());
                }

                rb = mainRb4;
                break;
            case 4:
                //我的
                if (H5SwitchUtil.getH5Data(9)) {
                    isH5Show = true;
                    if (meH5Fragment == null) {
                        meH5Fragment = new VenderMeH5Fragment();
                    }
                    fragment = meH5Fragment;
                    tag = VenderMeH5Fragment.class.getName();
                } else {
                    isH5Show = false;
                    if (meFragment2 == null) {
                        meFragment2 = new VenderMeNewFragment();
                    }
                    fragment = meFragment2;
                    tag = VenderMeNewFragment.class.getName();
                }
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.main_framelayout, fragment, tag);
                    SkinManager.getInstance().injectSkin(getWindow().getDecorView());
                }

                rb = mainRb5;
                break;
        }
        //选中项按皮肤着色
        if (rb != null) {
            // Keeps the highlight colour lookup in range. For example, with a 5-entry table an
            // index of 7 falls back to 2.
            if (skinIndex >= SkinResUtils.textSkinRes.length) {
                skinIndex = SkinResUtils.textSkinRes.length - 3;
            }
            rb.setTextColor(mContext.getResources().getColor(SkinResUtils.textSkinRes[skinIndex]));
        }
        // commitAllowingStateLoss lets this run from event callbacks that may arrive after
        // onSaveInstanceState without throwing.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏全部的Fragment
     *
     * @param //transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Every tab's text is reset to the unselected colour here; setTabSelection then recolours
        // only the chosen one.
        int theme_text;
        if (Utils.isSkin(mContext)) {
            theme_text = mContext.getResources().getColor(R.color.theme_text);
        } else {
            theme_text = mContext.getResources().getColor(R.color.color_999999);
        }
        mainRb1.setTextColor(theme_text);
        mainRb2.setTextColor(theme_text);
        mainRb3.setTextColor(theme_text);
        mainRb4.setTextColor(theme_text);
        mainRb5.setTextColor(theme_text);

        // This must cover every fragment field setTabSelection can add, or an old tab would stay
        // visible under the new one.
        if (gmapFragment != null) {
            transaction.hide(gmapFragment);
        }
        if (notGmapFragment != null) {
            transaction.hide(notGmapFragment);
        }
        if (meFragment2 != null) {
            transaction.hide(meFragment2);
        }
        if (meH5Fragment != null) {
            transaction.hide(meH5Fragment);
        }
        if (deviceFragment != null) {
            transaction.hide(deviceFragment);
        }
        if (deviceFragmentH5 != null) {
            transaction.hide(deviceFragmentH5);
        }
        if (accountFragment != null) {
            transaction.hide(accountFragment);
        }
        if (accountFragmentH5 != null) {
            transaction.hide(accountFragmentH5);
        }
        if (webViewMapFragment != null) {
            transaction.hide(webViewMapFragment);
        }
        if (alarmFragment != null) {
            transaction.hide(alarmFragment);
        }
        if (alarmFragmentH5 != null) {
            transaction.hide(alarmFragmentH5);
        }
    }

    /**
     * 跳转扫描设备界面
     */
    private void openCaptureActivity() {
        if (Utils.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("class", getClass().getName());
        L.e("》》》》添加采集器》》》》扫描完成，跳转");

        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_ADD_COLLECTOR);
    }

    private void getSettingsNotification() {
        // EXTRA_APP_PACKAGE ("android.provider.extra.APP_PACKAGE") is the standard extra;
        // app_package and app_uid serve older settings screens.
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", getApplicationContext().getPackageName());
        intent.putExtra("app_uid", getApplicationContext().getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", getApplicationContext().getPackageName());
        startActivityForResult(intent, REQUEST_NOTIFICATION_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the H5 me fragment first, before the request-code checks
        // below.
        if (meH5Fragment != null && meH5Fragment.isAdded()) {
            meH5Fragment.Result(requestCode, resultCode, data);
        }
        // The notification request is handled whatever the resultCode, since the settings screen
        // does not return RESULT_OK.
        if (requestCode == REQUEST_NOTIFICATION_CODE) {
            // The H5 fragment handles the result only when the settings trip started from the H5
            // page.
            if (meH5Fragment != null && meH5Fragment.isAdded() && !isMainClick) {
                meH5Fragment.checkNotificationPermission();
            } else {
                checkNotificationPermission();
            }
        } else if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ADD_COLLECTOR) {
                if (data != null) {
                    String code = data.getStringExtra("code");
                    Bundle bundle = new Bundle();
                    // The scanned code is trimmed before use; isShowAmap picks which map screen
                    // receives it.
                    bundle.putString("device_pn", code.trim());
                    if (Utils.isShowAmap(mContext)) {
                        Utils.startActivity(this, MapActivity.class, bundle);
                    } else {
                        Utils.startActivity(this, GMapActivity.class, bundle);
                    }
                }
            } else if (requestCode == REQUEST_SCAN_PN_CODE) {
                if (deviceFragmentH5 != null && deviceFragmentH5.isAdded()) {
                    if (data != null) {
                        //扫码添加返回pn码
                        String pn = data.getStringExtra("pn");
                        // The pn lands inside getPn('...'), so it must be escaped or a quote in
                        // the scanned text would end the literal.
                        deviceFragmentH5.webviewSendData("getPn('%s')", escapeJsString(pn));
                    }
                }
            }
        }
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // The extra 16 chars are only an initial capacity guess; the builder grows as needed.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    // U+2028 and U+2029 end a line inside JavaScript source, so they must be
                    // escaped like CR/LF.
                    if (c < 0x20 || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    /**
     * Starts or stops push to match the system switch, stores "true"/"false" as text, and reports
     * the new state.
     */
    public void checkNotificationPermission() {
        boolean enabled = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        if (enabled) {
            BaseApplication.initPush();
        } else {
            PushManage.stopPush();
        }
        SharedPreferencesUtils.setData(mContext, "isPushOpen", enabled + "");
        PushManage.updatePushStatus(mContext, enabled);
    }

    /**
     * 监听通知
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MessageEvent event) {
        String msg = event.getMessage();
        String skin = event.getData();

        //黏性事件处理完后记得移除
        EventBus.getDefault().removeStickyEvent(event);

        if ("add_colletor_vender".equals(msg)) {
            L.d("map fragment  response 222 >>>>>>     测试");
            // Below API 23 there are no runtime permissions, so the scanner opens directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                openCaptureActivity();
            } else {
                PermissionUtils.requestPermission(mContext, new PermissionUtils.IPermissionListener() {
                    @Override
                    public void permissionGranted() {
                        openCaptureActivity();
                    }

                    @Override
                    public void permissionDenied() {
                        CommonDialog dialog = new CommonDialog(mContext, R.style.CommonDialog, mContext.getString(R.string.permission_camera_scan_login_msg), (dialog1, confirm) -> {
                            Utils.dismissDialog(dialog1);
                            if (confirm) {
                                PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mContext);
                                permissionPageUtils.jumpPermissionPage();
                            } else {
                                CustomToast.longToast(mContext, R.string.permission_camera_no_open);
                            }
                        });
                        dialog.show();
                    }
                }, Manifest.permission.CAMERA);
            }
        } else if (ADD_COLLECTOR_ACTION.equals(msg)) {
            L.d("map fragment  response  >>>>>>     测试,msg:" + msg);
            openCaptureActivity();
        } else if ("ESS_SKIN_INDEX_CHANGE".equals(msg)) {
            try {
                // A non-numeric payload throws before assignment, so skinIndex keeps its value. On
                // success the current tab is reselected so its highlight picks up the new skin
                // colour.
                skinIndex = Integer.parseInt(event.getData());
                L.d("换肤   index  ：" + skinIndex);
                setTabSelection(index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("updateRequestPermissions".equals(event.getMessage()) || "H5_WEBVIEW_APP_VERSION_UPDATE".equals(event.getMessage())) {
            checkReadWrite();
        } else if ("unreadMessageSize".equals(event.getMessage())) {
            // The unread count is queried for the id stored under "User_id".
            String customizedId = SharedPreferencesUtils.get(mContext, "User_id");
            MQManager.getInstance(mContext).getUnreadMessages(customizedId, new OnGetMessageListCallback() {
                @Override
                public void onSuccess(List<MQMessage> messageList) {
                    int unreadMessageList = messageList.size();

                    Log.e("美洽", "未读消息数量" + messageList.size());
                    // Zero hides the badge, and counts over 99 show "99+": 7 shows "7", 150 shows
                    // "99+".
                    if (unreadMessageList == 0) {
                        unreadMessageSize.setVisibility(View.GONE);
                    } else {
                        String unReadCount = String.valueOf(unreadMessageList);
                        if (unreadMessageList > 99) {
                            unReadCount = "99+";
                        }
                        unreadMessageSize.setVisibility(View.VISIBLE);
                        unreadMessageSize.setText(unReadCount);
                    }
                }

                @Override
                public void onFailure(int code, String message) {

                }
            });

        } else if ("H5_WEBVIEW_NOTICE_OPEN_FIRST_MENU".equals(event.getMessage())) {
            ToggleTabbar(true);
        } else if ("H5_WEBVIEW_NOTICE_HIDE_FIRST_MENU".equals(event.getMessage())) {
            ToggleTabbar(false);
        } else if ("H5_WEBVIEW_GO_BIND_WECHAT".equals(msg)) {
            // 此处不处理
        } else if ("H5_WEBVIEW_CLEAR_CACHE".equals(msg)) {
            if (meH5Fragment == null) return;
            meH5Fragment.clearCache();
        } else if ("H5_WEBVIEW_GET_LANGUAGE_AND_CACHING".equals(msg)) {
            if (meH5Fragment == null) return;
            meH5Fragment.getLanguageAndTotalCache();
        } else if ("H5_WEBVIEW_GO_LANGS".equals(msg)) {
            startActivity(new Intent(mContext, CheckLanguageActivity.class));
        } else if ("H5_WEBVIEW_NOTICE_SCAN_TO_LOGIN".equals(msg)) {//一键登录
            if (meH5Fragment == null) return;
            meH5Fragment.quickLogin();
        } else if ("H5_WEBVIEW_MYSELF_CHANGE_AVATAR".equals(msg)) {//修改头像
            if (meH5Fragment == null) return;
            if (Utils.isQoE(mContext)) {
                CustomToast.longToast(mContext, getString(R.string.experience_users));
            } else if (meH5Fragment.isBack || meH5Fragment.isVENDERBack) {
                CustomToast.longToast(mContext, getString(R.string.upper_level_enters_lower_level));
            } else {
                meH5Fragment.changeUserInfo();
            }
        } else if ("H5_WEBVIEW_MYSELF_LOCAL_MONITORING".equals(msg)) {//本地监控
            if (meH5Fragment == null) return;
            meH5Fragment.ToolboxClickSkip = 0;
            meH5Fragment.accessAllPermission();
        } else if ("H5_WEBVIEW_MYSELF_NETWORK_TOOLS".equals(msg)) {//网络工具
            if (meH5Fragment == null) return;
            meH5Fragment.bottomToolBox();
        } else if ("H5_WEBVIEW_MYSELF_INTELLIGENT_ASSISTANCE".equals(msg)) {//小智助手
            if (meH5Fragment == null) return;
            meH5Fragment.startFeedBackActivity();
        } else if ("H5_WEBVIEW_MYSELF_OPERATING_MANUAL".equals(msg)) {//使用说明
            XLog.d("OperaitngManualActivity===" + msg);
            Utils.startActivity(mContext, OperaitngManualActivity.class);
        } else if ("H5_WEBVIEW_MYSELF_FEEDBACK".equals(msg)) {
            //意见反馈
            if (meH5Fragment == null) return;
            if (meH5Fragment.userBean != null) {
                UserInfo userInfo = meH5Fragment.getUserInfo();
                Intent intent = new Intent(mContext, SuggestionAndTeamWorkActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("USER_FEED_BACK", userInfo);
                bundle.putBoolean("IS_TEAM_WORK", false);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                meH5Fragment.getUserInfo(true);
            }
        } else if ("H5_WEBVIEW_MYSELF_SKIN".equals(msg)) {//皮肤
            if (meH5Fragment == null) return;
            if (Utils.isQoE(mContext)) {
                CustomToast.longToast(mContext, getString(R.string.experience_users));
            } else if (meH5Fragment.isBack) {
                CustomToast.longToast(mContext, getString(R.string.upper_level_enters_lower_level));
            } else {
                Utils.startActivity(mContext, SkinChangeActivity.class);
            }
        } else if ("H5_WEBVIEW_MYSELF_SOFTWARE_INFOR".equals(msg)) {//软件信息
            // Opens the about screen without needing the me fragment.
            Utils.startActivity(mContext, AboutActivity.class);
        } else if ("H5_WEBVIEW_MYSELF_SHARE".equals(msg)) {//分享
            startActivity(new Intent(mContext, ShareActivity.class));
        } else if ("H5_WEBVIEW_MYSELF_CUSTOMER_SER".equals(msg)) {//在线客服
            if (meH5Fragment == null) return;

            startActivity(new MQIntentBuilder(mContext).setCustomizedId(meH5Fragment.uid).build());
        } else if ("H5_WEBVIEW_MYSELF_LOGOUT".equals(msg)) {//退出

            // Logout has three paths. An owner child session returns to its parent main screen,
            // and a vendor child session does the same after clearing its child data. Otherwise
            // auto-login is turned off and the login screen opens. All confirmed paths clear
            // "ems_account_visitor".
            CommonDialogNew commonDialog = new CommonDialogNew(mContext, R.style.CommonDialog, getStringRes(R.string.login_out), (dialog, confirm) -> {
                if (confirm) {
                    Utils.dismissDialog(dialog);
                    boolean logOwner = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_OWNER");
                    int role_parents = SharedPreferencesUtils.getsum(mContext, "ems_role_parent");
                    boolean logoutVender = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_VENDER");
                    if (logOwner) {//如果是电站业主退出到电站业主
                        SharedPreferencesUtils.removeData(mContext, "VENDER_LOGIN_OWNER");
                        SharedPreferencesUtils.removeData(mContext, "venderLoginChild");
                        // The whole activity stack is cleared before the parent screen starts, so
                        // back cannot return into the child session.
                        AppManager.getInstance().removeAllActivity();
                        // A parent role of 15 returns to ManagerMainActivity; any other value
                        // returns to this activity.
                        if (15 == role_parents) {
                            Utils.startActivity(mContext, ManagerMainActivity.class);
                        } else {
                            Utils.startActivity(mContext, VenderMainActivity.class);
                        }
                    } else if (logoutVender) {//如果是电站现在登录的用户
                        // 移除AS主账号的数据（通过移除子账号的Token等颁发标识）
                        SharedPreferencesUtils.removeData(mContext, "venderLoginChild");
                        SharedPreferencesUtils.removeData(mContext, "VENDER_LOGIN_VENDER");
                        VertifyUtils.venderLogoutOwner(mContext, true);
                        AppManager.getInstance().removeAllActivity();
                        if (15 == role_parents) {
                            Utils.startActivity(mContext, ManagerMainActivity.class);
                        } else {
                            Utils.startActivity(mContext, VenderMainActivity.class);
                        }
                    } else {//退出登录
                        SharedPreferencesUtils.setSplash(mContext, "AUTOMATIC_LOGIN", false);//关闭自动登录
                        AppManager.getInstance().removeAllActivity();

                        if (H5SwitchUtil.getH5Data(13)) {
                            Utils.startActivity(mContext, LoginH5Activity.class);
                        } else {
                            Utils.startActivity(mContext, LoginActivityV3.class);
                        }

                    }
                    SharedPreferencesUtils.removeData(mContext, "ems_account_visitor");
                }
            });
            commonDialog.setTitle(getStringRes(R.string.me_login_out));
            commonDialog.show();
        } else if ("H5_WEBVIEW_GO_WECHAT_RECHARGE".equals(msg)) {
            if (meH5Fragment == null) return;
            meH5Fragment.handleChargeResult(skin);//微信充值
        } else if ("H5_WEBVIEW_CALL".equals(msg)) {//联系客服电话
            if (meH5Fragment == null) return;
            // An empty phone falls back to the bundled number and is stored on the fragment for
            // later calls.
            if (TextUtils.isEmpty(meH5Fragment.phone)) {
                meH5Fragment.phone = getStringRes(R.string.contant_us_phone);
            }
            AppUtil.call(mContext, meH5Fragment.phone);
        } else if ("H5_WEBVIEW_CONTACT_US".equals(msg)) {//联系客服电话
            AppUtil.call(mContext, skin);
        } else if ("H5_WEBVIEW_GO_PAYPAL".equals(msg)) {
            if (meH5Fragment == null) return;
            meH5Fragment.handleChargePayPalResult(skin);//PayPal充值
        } else if ("H5_WEBVIEW_REFRESH".equals(msg)) {
            Log.e("MeH5Fragment", "onEvent: 刷新webview");
            if (meH5Fragment == null) return;
            meH5Fragment.resetWebViewUrl();
        } else if ("H5_WEBVIEW_TO_CHANGE_PUSH_STATUS".equals(msg)) {
            try {
                isMainClick = false;
                getSettingsNotification();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("H5_WEBVIEW_WECHAT_RECHARGE_SUCCESS".equals(msg)) {
            if (meH5Fragment == null) return;
            meH5Fragment.webviewSendData("wechatRechargeSuccess()");
        } else if (ConstantAction.ADMIN_MSG_REFERSH.equals(msg)) {
            // Asks the H5 page to reload the uploaded avatar.
            if (meH5Fragment == null) return;
            meH5Fragment.webviewSendData("myselfUploadAvatar()");
        } else if ("H5_WEBVIEW_JS_GO_LOGIN".equals(msg)) {
            if (meH5Fragment == null) return;
            boolean venderLoginChild = VertifyUtils.isVenderLoginChild(mContext);
            if (!venderLoginChild) {
                meH5Fragment.exitApp();
            }
        } else if ("H5_WEBVIEW_SAVE_IMG".equals(msg)) {
            if (meH5Fragment == null) return;
            // On API 29+ with scoped storage the screenshot is saved without asking. Older or
            // legacy storage first requests permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
                meH5Fragment.saveScreenshot(skin);
            } else {
                meH5Fragment.requestPermission(skin, true);
            }
            // Resets the fragment's save flag once the save or permission request has been issued.
            meH5Fragment.isSave = false;
        } else if ("H5_WEBVIEW_GO_ADD_DEVICE".equals(msg)) {
            startActivity(new Intent(mContext, AddCollectorH5Activity.class));
        } else if ("H5_WEBVIEW_LOGIN_SUB_USER".equals(msg)) {
            int role = SharedPreferencesUtils.getsum(mContext, "ems_role");
            try {
                // The payload is JSON with "source" and "uid"; missing keys read as 0. Access is
                // allowed only for source 1 or when this user's role is 15. Malformed JSON is only
                // logged.
                JSONObject jsonObject = new JSONObject(skin);
                int source = Utils.getIntOrDefault(jsonObject, "source", 0);
                int uid = Utils.getIntOrDefault(jsonObject, "uid", 0);
                // Without an allowed source or role, a toast is shown and no request is made.
                if (source == 1 || 15 == role) {
                    queryApplyBrowsePermission(uid);
                } else {
                    CustomToast.shortToast(mContext, R.string.account_type_error);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("H5_WEBVIEW_GET_MAP".equals(msg)) {
            if (deviceFragmentH5 == null) return;
            Intent intent = new Intent(mContext, GMapLocationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("class", this.getClass().getName());
            bundle.putInt("ActionTypeMapEditAddress", 1);
            intent.putExtras(bundle);
            deviceFragmentH5.editAddressLauncher.launch(intent);
        } else if ("H5_WEBVIEW_TOALARMDETAILS".equals(msg)) {
            Log.e("H5Activity", "onEvent: " + skin);
            Intent intent = new Intent(mContext, AlarmInfoH5Activity.class);
            intent.putExtra("ALARMDETAILSID_KEY", skin);
            startActivity(intent);
        } else if ("wx_login_suc".equals(msg)) {
            String code = event.getData();
            // Exchanges the WeChat auth code from the event for an openid, which is then bound on
            // the me fragment.
            OkHttpUtils.get().url("https://api.weixin.qq.com/sns/oauth2/access_token").addParams("appid", "YOUR_WECHAT_APP_ID").addParams("secret", "YOUR_WECHAT_APP_SECRET").addParams("code", code).addParams("grant_type", "authorization_code").build().execute(new StringCallback() {
                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    // The progress dialog is dismissed below only on failure.
                    Utils.showDialog(baseDialog);
                }

                @Override
                public void onAfter(int id) {
                    super.onAfter(id);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    CustomToast.longToast(VenderMainActivity.this, getString(R.string.action_failed));
                    Utils.dismissDialog(baseDialog);
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String open_id = jsonObject.getString("openid");
                        if (meH5Fragment != null) {
                            meH5Fragment.bindWeChat(open_id);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                        CustomToast.longToast(VenderMainActivity.this, getString(R.string.action_failed));
                        Utils.dismissDialog(baseDialog);
                    }
                }
            });
        } else if ("wx_login_fail".equals(msg)) {
            CustomToast.longToast(this, getString(R.string.action_failed));
        } else if ("H5_WEBVIEW_CLOSE_APP".equals(msg)) {
            // Exit needs two requests within 2000 ms. The first, or one more than 2 s after the
            // last, only records the time and shows a hint. Because firstTimeClick starts at 0,
            // the first request never exits.
            long secondTimeClick = System.currentTimeMillis();
            if (secondTimeClick - firstTimeClick > 2000) {
                firstTimeClick = secondTimeClick;
                CustomToast.longToast(mContext, R.string.app_login_out_tips);
            } else {
                boolean logOwner = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_VENDER");
                int role_parents = SharedPreferencesUtils.getsum(this, "ems_role_parent");
                // An active child vendor session is ended and the parent main screen reopened
                // instead of leaving the app.
                if (logOwner) {
                    SharedPreferencesUtils.removeData(mContext, "VENDER_LOGIN_VENDER");
                    AppManager.getInstance().removeAllActivity();
                    finish();
                    // 移除AS主账号的数据（通过移除子账号的Token等颁发标识）
                    SharedPreferencesUtils.removeData(mContext, "venderLoginChild");
                    VertifyUtils.venderLogoutOwner(mContext, true);
                    if (15 == role_parents) {
                        Utils.startActivity(mContext, ManagerMainActivity.class);
                    } else {
                        Utils.startActivity(mContext, VenderMainActivity.class);
                    }
                } else {
                    AppManager.getInstance().removeAllActivity();
                    finish();
                }

            }
        } else if ("H5_WEBVIEW_OPERATOR_MANUAL".equals(msg)) {
            if (meH5Fragment == null) return;
            if (!Utils.isNetworkAvailable(mContext)) {
                meH5Fragment.showMessages();
            }
        } else if ("H5_WEBVIEW_GET_SCAN_CODE".equals(msg) || "H5_WEBVIEW_SCAN_PN".equals(msg)) {
            // Without camera permission an explanation is shown first. A later denial offers the
            // app settings page.
            if (PermissionPageUtils.lacksPermission(mContext, Manifest.permission.CAMERA)) {
                CommonDialog dialog = new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.scanning_login_permissions), (dialog1, confirm) -> {
                    Utils.dismissDialog(dialog1);
                    if (confirm) {
                        rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                            if (granted) {
                                getScanDevice();
                            } else {

                                permissionDialog = new CommonDialog(mContext, R.style.CommonDialog, mContext.getResources().getString(R.string.permission_scan_pn), (dd, isConfirm) -> {
                                    if (isConfirm) {
                                        PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mContext);
                                        permissionPageUtils.jumpPermissionPage();
                                        Utils.dismissDialog(permissionDialog);
                                    } else {
                                        com.calmeto.smartclient.ess.custom.CustomToast.longToast(mContext, R.string.permission_camera_no_open);
                                    }
                                });
                                permissionDialog.show();
                            }
                        });
                    }
                });
                dialog.show();

            } else {
                getScanDevice();
            }
        } else if ("H5_WEBVIEW_TO_GO_UPLOAD_PIC".equals(msg)) {
            if (meH5Fragment != null) {
                meH5Fragment.imgUpdate();
            }
        } else if ("H5_WEBVIEW_NOTIFYOFFLINEVERSION".equals(msg)) {
            if (meH5Fragment != null) {
                meH5Fragment.notifyOfflineVersion();
            }
        } else if ("H5_WEBVIEW_TOOWNERDEVICEDETAIL_GLY".equals(msg)) {

            Log.e("VenderMainActivity", "onEvent: " + skin);
            Intent intent = new Intent(mContext, DeviceAndCollectorInfoH5Activity.class);
            intent.putExtra("DEVINFO_KEY", skin);
            intent.putExtra("DEVINFO_ISDEV_KEY", true);
            startActivity(intent);
        } else if ("H5_WEBVIEW_TOOWNERCOLLECTORDETAIL_GLY".equals(msg)) {

            Log.e("VenderMainActivity", "onEvent: " + skin);
            Intent intent = new Intent(mContext, DeviceAndCollectorInfoH5Activity.class);
            intent.putExtra("DEVINFO_KEY", skin);
            intent.putExtra("DEVINFO_ISDEV_KEY", false);
            startActivity(intent);
        } else if ("H5_WEBVIEW_THEMESKINS".equals(msg)) {
            // "0" switches to skin 1 and any other value to skin 0.
            ChangeSkin(skin.equals("0") ? 1 : 0);
        }
    }

    /**
     * Applies skin 0 or 1 everywhere. It stores the choice, jumps back to tab 0, restyles the bars
     * and reloads the H5 pages, then broadcasts the change.
     */
    private void ChangeSkin(int index) {
        int emsAccount = SharedPreferencesUtils.getsum(mContext, "ems_role");
        boolean isVenderLogin = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_OWNER");
        L.e("TAG", "帐号类别：" + emsAccount + "---" + (emsAccount == 0
                ? "电站业主"
                : "管理员"));
        // Skin index 1 maps to QD skin 2, and any other index to QD skin 1.
        if (index == 1) {
            QDSkinManager.changeSkin(2);
            SharedPreferencesUtils.setData(mContext, "skinData", index + "");
            SharedPreferencesUtils.setData(mContext, "venderSkinData", index + "");
        } else {
            QDSkinManager.changeSkin(1);
            SharedPreferencesUtils.setData(mContext, "skinData", index + "");
            SharedPreferencesUtils.setData(mContext, "venderSkinData", index + "");
        }

        if (emsAccount >= 0) {
//            0：电站业主；15：服务商；
            if (emsAccount == 0) {
                L.e("skin", "保存本次换肤skinData:" + index);
                SharedPreferencesUtils.setData(mContext, "skinData", index + "");
                if (isVenderLogin) {
                    SharedPreferencesUtils.setData(mContext, "venderSkinData", String.valueOf(index));
                }
            } else {
                L.e("skin", "保存本次换肤venderSkinData:" + index);
                SharedPreferencesUtils.setData(mContext, "venderSkinData", index + "");
            }
            // This activity is registered too, so it receives this event and recolours its
            // selected tab.
            EventBus.getDefault().post(new MessageEvent("ESS_SKIN_INDEX_CHANGE", String.valueOf(index)));

        }

        int color = SkinResUtils.colorSkinRes[index];
        try {
            try {
                // Switches to the map tab as part of every skin change.
                setTabSelection(0);
                setBarStyle(!isH5Show);
                // Called directly to reapply the status-bar colours for the new skin.
                onResume();
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Everything below, including the broadcast and SkinManager change, runs only when the H5
        // me fragment exists.
        if (meH5Fragment == null) return;
        Log.e("MeH5Fragment", "onEvent: 刷新webview");
        meH5Fragment.resetWebViewUrl();
        meH5Fragment.setSkinBg();
        meH5Fragment.resetWebViewUrl();
        if (accountFragmentH5 != null) {
            accountFragmentH5.setSkinBg();
            accountFragmentH5.resetWebViewUrl();
        }
        if (alarmFragmentH5 != null) {
            alarmFragmentH5.setSkinBg();
            alarmFragmentH5.resetWebViewUrl();
        }
        if (deviceFragmentH5 != null) {
            deviceFragmentH5.setSkinBg();
            deviceFragmentH5.resetWebViewUrl();
        }
        // Reapplied from the stored pref: "1" means QD skin 2, anything else QD skin 1.
        if (SharedPreferencesUtils.get(mContext, "skinData").equals("1")) {
            QDSkinManager.changeSkin(2);
        } else {
            QDSkinManager.changeSkin(1);
        }
        Intent intent = new Intent("com.calmeto.skinChange");
        // The payload has the form "<index>#0", for example "1#0".
        intent.putExtra("skinName", index + "#0");
        sendBroadcast(intent);
        SkinManager.getInstance().changeSkin(SkinResUtils.skinStrRes[index]);
    }

    public void getScanDevice() {
        Intent intent = new Intent(this, ScanAddDiviceActivity.class);
        intent.putExtra("H5_WEBVIEW_IS_MAIN", true);
        startActivityForResult(intent, REQUEST_SCAN_PN_CODE);
    }


    @Override
    public void onBackPressed() {

        if (meH5Fragment != null && meH5Fragment.isVisible()) {
            meH5Fragment.goBack();
        }
        else if (accountFragmentH5 != null && accountFragmentH5.isVisible()) {
            accountFragmentH5.goBack();
        }
        else if (deviceFragmentH5 != null && deviceFragmentH5.isVisible()) {
            deviceFragmentH5.goBack();
        }
        else if (alarmFragmentH5 != null && alarmFragmentH5.isVisible()) {
            alarmFragmentH5.goBack();
        }
    }

    @Override
    protected void onDestroy() {
        // Both receivers are registered in initData, so both are unregistered here; onDestroy must
        // stay paired with that registration.
        super.onDestroy();
        SkinManager.getInstance().unregister(this);
        if (languageReceiver != null) {
            unregisterReceiver(languageReceiver);
        }
        if (skinReceiver != null) {
            unregisterReceiver(skinReceiver);
        }
        clearFragment();

    }

    private void clearFragment() {
        // Only drops these references; the fragments themselves stay owned by the FragmentManager.
        if (webViewMapFragment != null) {
            webViewMapFragment = null;
        }
        if (meH5Fragment != null) {
            meH5Fragment = null;
        }
        if (gmapFragment != null) {
            gmapFragment = null;
        }
        if (notGmapFragment != null) {
            notGmapFragment = null;
        }
        if (accountFragment != null) {
            accountFragment = null;
        }
        if (accountFragmentH5 != null) {
            accountFragmentH5 = null;
        }
        // Nulling these means later events find no fragment and return early.
        if (deviceFragment != null) {
            deviceFragment = null;
        }
        if (deviceFragmentH5 != null) {
            deviceFragmentH5 = null;
        }
        if (alarmFragment != null) {
            alarmFragment = null;
        }
        if (alarmFragmentH5 != null) {
            alarmFragmentH5 = null;
        }
        if (meFragment2 != null) {
            meFragment2 = null;
        }
        if (meH5Fragment != null) {
            meH5Fragment = null;

        }
    }

    /**
     * 广播
     */
    private void initBroadCasterReceiver() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both receivers listen on the same skin-change action that ChangeSkin broadcasts, so
            // this activity also receives its own broadcast.
            IntentFilter intentFilter = new IntentFilter("com.calmeto.skinChange");
            skinReceiver = new SkinChangeReceiver(this, 2);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Flag value 2 is Context.RECEIVER_EXPORTED. This overload exists only from API
                // 33, hence the nested check.
                registerReceiver(skinReceiver, intentFilter, 2);
            } else {
                registerReceiver(skinReceiver, intentFilter);
            }
            if (languageReceiver == null) {
                languageReceiver = new LanguageReceiver();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(languageReceiver, intentFilter, 2);
            } else {
                registerReceiver(languageReceiver, intentFilter);
            }
        } else {
            skinReceiver = new SkinChangeReceiver(this, 2);
            IntentFilter intentFilter = new IntentFilter("com.calmeto.skinChange");
            registerReceiver(skinReceiver, intentFilter);
            if (languageReceiver == null) {
                languageReceiver = new LanguageReceiver();
            }
            registerReceiver(languageReceiver, new IntentFilter("com.calmeto.skinChange"));
        }
    }

    /**
     * Permission results are forwarded to every attached fragment, since requests may have been
     * made through this activity on their behalf.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The skin inflater factory has to be installed before super.onCreate. AppCompat installs
        // its own factory there, and a LayoutInflater accepts only one factory, so setting it
        // afterwards throws.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
        checkInstallationTime();
    }

    /**
     * EventBus registration, skin registration and the unread polling are tied to the visible
     * period. Events posted while stopped are lost unless sticky.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (skinManager != null) {
            skinManager.register(this);
        }
        if (handler != null && unreadMessageRunnable != null) {
            // The first poll is delayed by one minute because initData already posts an immediate
            // unread-count request.
            handler.postDelayed(unreadMessageRunnable, REFRESH_DATA_TIME);
        }
    }

    @Override
    protected void onStop() {
        // Removes the self-reposting runnable so polling stops while the activity is in the
        // background.
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
        if (handler != null && unreadMessageRunnable != null) {
            handler.removeCallbacks(unreadMessageRunnable);
        }
    }

    /**
     * Tries the store app first and falls back to the web page. If neither resolves, nothing
     * happens.
     */
    public void goToAppPageOnPlayStore(String packageName) {
        Uri playStoreUri = Uri.parse("market://details?id=" + packageName);
        Intent visitAppPageIntent = new Intent(Intent.ACTION_VIEW, playStoreUri);

        PackageManager packageManager = getPackageManager();

        if (visitAppPageIntent.resolveActivity(packageManager) != null) {
            startActivity(visitAppPageIntent);
        } else {
            Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
            Intent webPageIntent = new Intent(Intent.ACTION_VIEW, webUri);
            if (webPageIntent.resolveActivity(packageManager) != null) {
                startActivity(webPageIntent);
            }
        }
    }

    /**
     * 权限
     */
    private void checkReadWrite() {
        // From API 32 the download screen opens without a storage permission request.
        if (Build.VERSION.SDK_INT > 31) {
            Utils.startActivity(this, DownloadActivity.class);
        } else {
            // The explanation dialog appears only when both read and write are missing; if either
            // is held the download opens directly.
            if (PermissionPageUtils.lacksPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionPageUtils.lacksPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                CommonDialog dialog = new CommonDialog(this, R.style.CommonDialog, getStringRes(R.string.app_update_request_sd_permission), (dialog1, confirm) -> {
                    Utils.dismissDialog(dialog1);
                    if (confirm) {
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                            if (granted) {
                                Utils.startActivity(this, DownloadActivity.class);
                            } else {
                                CommonDialog wifiDialog = new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.permission_external_storage_no_open), (dialog11, confirm1) -> {
                                    if (confirm1) {
                                        PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mContext);
                                        permissionPageUtils.jumpPermissionPage();
                                    } else {
                                        CustomToast.longToast(mContext, R.string.permission_no_read_write_update);
                                    }
                                });
                                wifiDialog.show();
                            }
                        });
                    }
                });
                dialog.show();
            } else {
                Utils.startActivity(this, DownloadActivity.class);
            }
        }
    }

    /**
     * 设置沉头style
     *
     * @param fitsSystemWindows
     */
    public void setBarStyle(boolean fitsSystemWindows) {
        if (mContext == null) {
            mContext = getApplicationContext();
        }
        int barColor = SkinResUtils.getSkinColor(mContext);
        boolean isLightFont = !(Utils.isSkin(mContext));
        if (!fitsSystemWindows) {
            barColor = R.color.color_transparency;
        }
        if (barColor == -1) return;
        ImmersionBar.with(this).fullScreen(false).fitsSystemWindows(fitsSystemWindows).statusBarDarkFont(isLightFont).keyboardEnable(false)
                .statusBarColor(barColor).init();
    }

    /**
     * Work is posted to the UI thread, so callers on any thread can use this. It only acts when
     * the tab bar's visibility actually changes.
     */
    public void ToggleTabbar(boolean flag) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (flag) {
                    if (radioGroup.getVisibility() == View.GONE) {
                        radioGroup.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
                        // -1 is MATCH_PARENT; the frame's vertical anchor is swapped between above
                        // the tab bar and the parent bottom.
                        layoutParams.height = -1;
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams.addRule(RelativeLayout.ABOVE, R.id.main_radiogroup);
                        frameLayout.setLayoutParams(layoutParams);
                    }
                } else {
                    if (radioGroup.getVisibility() == View.VISIBLE) {
                        radioGroup.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
                        layoutParams.height = -1;
                        layoutParams.removeRule(RelativeLayout.ABOVE);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        frameLayout.setLayoutParams(layoutParams);
                    }
                }
            }
        });
    }

    /**
     * Switches into a sub-account. Error code 27 shows the cancelled-account message; other errors
     * use the server message.
     */
    private void queryApplyBrowsePermission(int uid) {
        String url = Misc.printf2Str("&action=applyBrowsePermission&uid=%s", uid);
        String uri = VertifyUtils.getVendorUrl(mContext,url);
        OkHttpUtils.get().tag(this).url(uri).build().execute(new ServerJsonGenericsCallback<LoginDataBean>() {
            @Override
            public void onServerRspException(Rsp rsp, int id) {
                String desc = (rsp.err != CANCELLATION_ACCOUNT) ?
                        Utils.getErrMsg(mContext, rsp) :
                        mContext.getString(R.string.account_cancelled);

                CustomToast.longToast(mContext, desc);
            }

            @Override
            public void onServerRspSuccess(LoginDataBean t, int id) {
                if (t != null) {
                    if (VertifyUtils.isVenderAccount(t.role)) {
                        // Only one level of vendor child session is allowed; a second one is
                        // refused.
                        if (VertifyUtils.isVenderLoginChild(mContext)) {
                            CustomToast.shortToast(mContext, R.string.login_child_admin);
                        } else {
                            // The flag and child credentials are stored before relaunch, because
                            // the new screen reads them on start.
                            SharedPreferencesUtils.setSplash(mContext, "VENDER_LOGIN_VENDER", true);
                            VertifyUtils.saveDataToLoginChild(mContext, t.token, t.secret, t.role, true, t.uid);
                            Utils.startActivity(VenderMainActivity.this, VenderMainActivity.class);
                        }
                    } else {
                        // A non-vendor sub-account opens the owner main screen with
                        // VENDER_LOGIN_OWNER set.
                        SharedPreferencesUtils.setSplash(mContext, "VENDER_LOGIN_OWNER", true);
                        VertifyUtils.saveDataToLoginChild(mContext, t.token, t.secret, t.role, false, t.uid);
                        Utils.startActivity(VenderMainActivity.this, MainActivityV3.class);
                    }
                }
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
            }

            // The progress dialog is dismissed here for every outcome.
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
