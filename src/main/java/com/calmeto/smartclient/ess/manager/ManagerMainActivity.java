package com.calmeto.smartclient.ess.manager;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.LayoutInflaterCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.PhoneBindStatusRsp;
import com.calmeto.smartclient.ess.bean.UserBeanRsp;
import com.calmeto.smartclient.ess.custom.BindPhoneOrEmailDialog;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.NotificationDialog;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.helpandfeedback.activity.custom.QuestionnaireSurveyDialog;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.AccountBindingActivity;
import com.calmeto.smartclient.ess.ui.DownloadActivity;
import com.calmeto.smartclient.ess.ui.GMapActivity;
import com.calmeto.smartclient.ess.ui.MapActivity;
import com.calmeto.smartclient.ess.ui.base.AppManager;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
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
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.receiver.LanguageReceiver;
import com.calmeto.smartclient.ess.utils.receiver.SkinChangeReceiver;
import com.calmeto.smartclient.ess.vender.fragment.VenderAccountFragment;
import com.calmeto.smartclient.ess.vender.fragment.VenderDeviceFragment;
import com.calmeto.smartclient.ess.vender.fragment.VenderMeNewFragment;
import com.calmeto.smartclient.ess.zxing.CaptureActivity;
import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yiyatech.utils.ext.RegularUtils;
import com.yiyatech.utils.newAdd.SharedPrefrenceUtils;
import com.zhy.changeskin.SkinManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.apache.log4j.Logger;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private static final Logger log = Logger.getLogger(ManagerMainActivity.class);

    public static final String ADD_COLLECTOR_ACTION = "mapAddCollector";

    public RadioGroup radioGroup;
    RadioButton mainRb1, mainRb2, mainRb3;
    TextView unreadMessageSize;
    public FrameLayout frameLayout;
    public int index = 0;
    RxPermissions rxPermissions;
    public FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private boolean isShowGmap = false;
    LanguageReceiver languageReceiver = null;
    VenderAccountFragment accountFragment;
    VenderDeviceFragment deviceFragment;
    VenderMeNewFragment meFragment2;
    private final static int REQUEST_ADD_COLLECTOR = 1004;
    private QuestionnaireSurveyDialog commonDialog;
    private int skinIndex = 0;
    public static final long REFRESH_DATA_TIME = 60 * 1000;

    Handler handler = new Handler();

    Runnable unreadMessageRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new MessageEvent("unreadMessageSize"));
            handler.postDelayed(this, REFRESH_DATA_TIME);
        }
    };

    private void findViewId() {
        radioGroup = findViewById(R.id.main_radiogroup);
        mainRb1 = findViewById(R.id.main_rb1);
        mainRb2 = findViewById(R.id.main_rb2);
        mainRb3 = findViewById(R.id.main_rb3);
        unreadMessageSize = findViewById(R.id.unreadMessageSize);
        frameLayout = findViewById(R.id.main_framelayout);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_manager_main;
    }

    @Override
    protected void initData() {
        findViewId();
        isShowGmap = Utils.isShowAmap(mContext);
        rxPermissions = new RxPermissions(this);
        fragmentManager = getSupportFragmentManager();
        if (!SharedPreferencesUtils.getSplash(this, "VENDER_LOGIN_VENDER")) {
            userBindPhoneStatus();//查询用户是否绑定了手机号
        }
        //这里需要查询app版本信息，如果有新版本，则弹出升级窗口进行更新
        if (SharedPreferencesUtils.getSplash(mContext, "AUTOMATIC_LOGIN") && !AppUpdateUtils.isCancelUpdate) {
            AppUpdateUtils.getVersionCode(this, 0);
        }

        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            NotificationDialog noticeDialog = new NotificationDialog(mContext, R.style.CheckPrivacyPolicyDialog, "", (mmDialog, gotoset, isChecked, isConfirm) -> {
                if (isConfirm) {
                    SharedPrefrenceUtils.saveBoolean(mContext, "is_remind", isChecked);
                    if (gotoset) {//打开通知权限设置界面
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("app_package", getApplicationContext().getPackageName());
                        intent.putExtra("app_uid", getApplicationContext().getApplicationInfo().uid);
                        intent.putExtra("android.provider.extra.APP_PACKAGE", getApplicationContext().getPackageName());
                        startActivity(intent);
                    }
                    mmDialog.dismiss();
                }
            });
            //保存一个开关，给出是否提醒了，已经给出提醒，就不用再弹出了
            boolean isRemind = SharedPrefrenceUtils.getBoolean(this, "is_remind", false);
            if (!isRemind) {//如果还没有提醒过开启通知权限的，就加载提示弹框
                noticeDialog.show();
            }
        }

        radioGroup.check(mainRb1.getId());

        radioGroup.setOnCheckedChangeListener(this);

        String venderSkin = SharedPreferencesUtils.get(mContext, "venderSkinData");
        String skin = SharedPreferencesUtils.get(mContext, "skinData");
        try {
            if (TextUtils.isEmpty(venderSkin) && TextUtils.isEmpty(skin)) {
                skinIndex = 0;
            } else {
                if (venderSkin.equals("1") || skin.equals("1")) {
                    skinIndex = 1;
                } else if (venderSkin.equals("2") || skin.equals("2")) {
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

        //注册Eventbus
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initBroadCasterReceiver();

        SkinManage skinManage = new SkinManage(this, 2);
        setTabSelection(index);
        EventBus.getDefault().post(new MessageEvent("unreadMessageSize"));
    }

    public void checkInstallationTime() {
        // 获取安装时间
        String installationTime = SharedPreferencesUtils.getData(mContext, "installation_time");
        boolean isSkip = SharedPreferencesUtils.getSplash(mContext, "in_skip_questionnaire");
        try {
            Date start = DateUtils.stringToDate(installationTime, "yyyy-MM-dd");
            Date now = new Date();
            // 计算时间差（单位：毫秒）
            long diff = now.getTime() - start.getTime();

            // 将时间差转换为天数
            long diffInDays = diff / (1000 * 60 * 60 * 24);

            Log.d("checkInstallationTime", "checkInstallationTime: " + diffInDays);
            Log.d("checkInstallationTime", "isSkip: " + isSkip);

            // 未跳过问卷，且当前日期和安装日期相差10天以上时，弹出问卷调查弹框
            if (diffInDays > 10 && !isSkip) {
                showQuestionnaireSurveyDialog();
            }
        } catch (Exception e) {

        }
    }

    public void showQuestionnaireSurveyDialog() {
        commonDialog = new QuestionnaireSurveyDialog(mContext, R.style.QuestionnaireSurveyDialog, (mmDialog, isConfirm) -> {
            if (isConfirm) {
                Utils.dismissDialog(commonDialog);
                SharedPreferencesUtils.setSplash(mContext, "in_skip_questionnaire", true);
                try {
                    Intent intent;
                    Uri uri;
                    String shortcutLanguage = LanguageUtils.getLanguage(ManagerMainActivity.this, true);
                    if (shortcutLanguage.contains("zh_")) {
                        uri = Uri.parse("https://www.wjx.cn/vm/rXr4sd1.aspx#");
                    } else {
                        uri = Uri.parse("https://www.wjx.cn/vm/m2FXVTY.aspx#");
                    }
                    intent = new Intent("android.intent.action.VIEW", uri);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.getMessage();
                }
            } else {
                SharedPreferencesUtils.setSplash(mContext, "in_skip_questionnaire", true);
                return;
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
        }
        setTabSelection(index);
        setBarStyle();
    }

    //检查用户是否绑定了手机
    public void userBindPhoneStatus() {
        String param = "&action=queryUsrBindMobileStatus";
        param = Misc.printf2Str(param);
        String httpUrl = VertifyUtils.getHttpUrl(mContext, param);
        OkHttpUtils.get().url(httpUrl).tag(this).build().execute(new ServerJsonGenericsCallback<PhoneBindStatusRsp>() {
            @Override
            public void onServerRspException(Rsp rsp, int id) {
            }

            @Override
            public void onServerRspSuccess(PhoneBindStatusRsp rsp, int id) {
                if (rsp != null && RegularUtils.isPhone(rsp.getMobile()) && rsp.isStatus()) {
                    Utils.dismissDialog(baseDialog);
                } else {
                    queryUserInfo();
                }
                SharedPreferencesUtils.setSplash(mContext, "userBindStatus", rsp != null && RegularUtils.isPhone(rsp.getMobile()));
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }

    /**
     * 请求用户信息
     */
    private void queryUserInfo() {
        //显示加载等待Dialog
        Utils.showDialog(baseDialog);
        String param = "&action=queryAccountInfo";
        String httpUrl = VertifyUtils.getHttpUrl(mContext, param);
        OkHttpUtils.get()
                .url(httpUrl)
                .tag(this)
                .build()
                .execute(new ServerJsonGenericsCallback<UserBeanRsp>() {
                    @Override
                    public void onServerRspSuccess(UserBeanRsp response, int id) {
                        if (response != null && response.getEmail() != null) {//如果邮箱没有绑定，则也要绑定
                            if (RegularUtils.isEmail(response.getEmail()) && response.isEmailAccr()) {
                                Utils.dismissDialog(baseDialog);
                            } else {
                                showBindPhoneOrEmail();
                            }
                        } else {//提示绑定手机或邮箱的弹框
                            showBindPhoneOrEmail();
                        }
                    }

                    @Override
                    public void onServerRspException(Rsp rsp, int id) {
                        Utils.dismissDialog(baseDialog);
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

    //绑定手机或邮箱的弹框
    private void showBindPhoneOrEmail() {
        BindPhoneOrEmailDialog bindPhoneOrEmailDialog = new BindPhoneOrEmailDialog(mContext, R.style.DialogTheme,
                getString(R.string.the_way_retrieve_password), getString(R.string.the_way_retrieve_password),
                new BindPhoneOrEmailDialog.OnPhoneListener() {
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


    //跳转到绑定页面
    public void startToAccountBindingActivity(int bindFlag) {
        Intent intent = new Intent(this, AccountBindingActivity.class);
        intent.putExtra("ebBindTypeParam", bindFlag);
        intent.putExtra("venderUserInfo", 2);
        startActivity(intent);
    }


    private void setTabSelection(int index) {
        // 重置选项+隐藏所有Fragment
        RadioButton textColor;
        this.index = index;
        transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (accountFragment == null) {
                    accountFragment = new VenderAccountFragment();
                    transaction.add(R.id.main_framelayout, accountFragment, VenderAccountFragment.class.getName());
                    SkinManager.getInstance().injectSkin(getWindow().getDecorView());
                } else {
                    transaction.show(accountFragment);
                }
                textColor = mainRb1;
                break;
            case 1:
                if (deviceFragment == null) {
                    deviceFragment = new VenderDeviceFragment();
                    transaction.add(R.id.main_framelayout, deviceFragment, VenderDeviceFragment.class.getName());
                    SkinManager.getInstance().injectSkin(getWindow().getDecorView());
                } else {
                    transaction.show(deviceFragment);
                }
                textColor = mainRb2;
                break;
            case 2:
                if (meFragment2 == null) {
                    meFragment2 = new VenderMeNewFragment();
                    transaction.add(R.id.main_framelayout, meFragment2, VenderMeNewFragment.class.getName());
                    SkinManager.getInstance().injectSkin(getWindow().getDecorView());
                } else {
                    transaction.show(meFragment2);
                }
                textColor = mainRb3;
                break;
            default:
                textColor = null;
        }
        if (null != textColor) {
            if (skinIndex >= SkinResUtils.textSkinRes.length) {
                skinIndex = SkinResUtils.textSkinRes.length - 3;
            }
            textColor.setTextColor(mContext.getResources().getColor(SkinResUtils.textSkinRes[skinIndex]));
        }
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        int selected;
        if (Utils.isSkin(mContext)) {
            selected = mContext.getResources().getColor(R.color.theme_text);
        } else {
            selected = mContext.getResources().getColor(com.selrivia.frame10.R.color.color_999999);
        }

        mainRb1.setTextColor(selected);
        mainRb2.setTextColor(selected);
        mainRb3.setTextColor(selected);

        if (meFragment2 != null) {
            transaction.hide(meFragment2);
        }
        if (deviceFragment != null) {
            transaction.hide(deviceFragment);
        }
        if (accountFragment != null) {
            transaction.hide(accountFragment);
        }
    }



    private void openCaptureActivity() {
        if (Utils.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("class", getClass().getName());
        L.e("》》》》添加采集器》》》》扫描完成，跳转");
        Intent intent = new Intent(ManagerMainActivity.this, CaptureActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_ADD_COLLECTOR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_COLLECTOR://添加采集器扫描结果回调
                    if (data != null) {
                        String pn = data.getStringExtra("code");
                        Bundle bundle = new Bundle();
                        bundle.putString("device_pn", pn.trim());
                        if (Utils.isShowAmap(mContext)) {
                            Utils.startActivity(this, MapActivity.class, bundle);
                        } else {
                            Utils.startActivity(this, GMapActivity.class, bundle);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 主页面的消息Event通知，接收粘性事件后将其移除
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MessageEvent messageEvent) {
        String msg = messageEvent.getMessage();
        EventBus.getDefault().removeStickyEvent(messageEvent);
        if ("add_colletor_vender".equals(msg)) {
            L.d("map fragment  response 222 >>>>>>     测试");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                /**
                 * 无需动态申请权限
                 */
                openCaptureActivity();
            } else {
                PermissionUtils.requestPermission(mContext, new PermissionUtils.IPermissionListener() {
                    @Override
                    public void permissionGranted() {
                        openCaptureActivity();
                    }

                    @Override
                    public void permissionDenied() {
                        CommonDialog commonDialog = new CommonDialog(mContext, R.style.CommonDialog, mContext.getString(R.string.permission_camera_scan_login_msg), (dialog, isConfirm) -> {
                            Utils.dismissDialog(dialog);
                            if (isConfirm) {
                                PermissionPageUtils pageUtils = new PermissionPageUtils(mContext);
                                pageUtils.jumpPermissionPage();
                            } else {
                                CustomToast.longToast(mContext, R.string.permission_camera_no_open);
                            }
                        });
                        commonDialog.show();
                    }
                }, Manifest.permission.CAMERA);
            }
        } else if (ADD_COLLECTOR_ACTION.equals(msg)) {
            L.d("map fragment  response  >>>>>>     测试,msg:" + msg);
            openCaptureActivity();
        } else if ("ESS_SKIN_INDEX_CHANGE".equals(msg)) {//换肤的消息
            try {
                skinIndex = Integer.parseInt(messageEvent.getData());
                L.d("换肤   index  ：" + skinIndex);
                setTabSelection(index);
                setBarStyle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("updateRequestPermissions".equals(messageEvent.getMessage())) {
            checkReadWrite();//从sd卡获取读写权限
        } else if ("unreadMessageSize".equals(messageEvent.getMessage())) {
            String meiQiaId = SharedPreferencesUtils.get(mContext, "User_id");
            MQManager.getInstance(mContext).getUnreadMessages(meiQiaId, new OnGetMessageListCallback() {
                @Override
                public void onSuccess(List<MQMessage> list) {
                    int size = list.size();
                    Log.e("美洽", "未读消息数量" + list.size());
                    if (size == 0) {
                        unreadMessageSize.setVisibility(View.GONE);
                    } else {
                        String sizes = String.valueOf(size);
                        if (size > 99) {
                            sizes = "99+";
                        }
                        unreadMessageSize.setVisibility(View.VISIBLE);
                        unreadMessageSize.setText(sizes);
                    }
                }

                @Override
                public void onFailure(int i, String s) {

                }
            });
        }
    }

    private long firstTimeClick = 0;

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTimeClick > 2000) {
            firstTimeClick = secondTime;
            CustomToast.longToast(mContext, R.string.app_login_out_tips);
        } else {
            boolean isVenderLogin = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_VENDER");
            if (isVenderLogin) {
                //移除代理登录终端用户的标记
                SharedPreferencesUtils.removeData(mContext, "VENDER_LOGIN_VENDER");
                AppManager.getInstance().removeAllActivity();
                finish();
                SharedPreferencesUtils.removeData(mContext, "venderLoginChild");
                VertifyUtils.venderLogoutOwner(mContext, true);
                Utils.startActivity(mContext, ManagerMainActivity.class);
            } else {
                AppManager.getInstance().removeAllActivity();
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        SkinManager.getInstance().unregister(this);
        if (languageReceiver != null)
            unregisterReceiver(languageReceiver);
        if (skinReceiver != null)
            unregisterReceiver(skinReceiver);
        clearFragment();
    }

    private void clearFragment() {
        if (accountFragment != null) {
            accountFragment = null;
        }
        if (deviceFragment != null) {
            deviceFragment = null;
        }
        if (meFragment2 != null) {
            meFragment2 = null;
        }
    }

    private void initBroadCasterReceiver() {
        IntentFilter intentFilter = new IntentFilter("com.calmeto.skinChange");
        skinReceiver = new SkinChangeReceiver(this, 2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(skinReceiver, intentFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(skinReceiver, intentFilter);
        }

        // 动态注册语言切换的接收器
        if (null == languageReceiver) languageReceiver = new LanguageReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(languageReceiver, intentFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(languageReceiver, intentFilter);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // 如果没有相关的fragment，则不需要进行申请权限结果的处理，直接返回
        if (null == fragments) return;
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    private QMUISkinManager skinManager;
    private SkinChangeReceiver skinReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
        checkInstallationTime();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null) {
            skinManager.register(this);
        }
        if (null != handler && null != unreadMessageRunnable) {
            handler.postDelayed(unreadMessageRunnable, REFRESH_DATA_TIME);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
        if (null != handler && null != unreadMessageRunnable) {
            handler.removeCallbacks(unreadMessageRunnable);
        }
    }

    private void checkReadWrite() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {//Android 13及以上不用申请外置存储权限
            Utils.startActivity(this, DownloadActivity.class);
        } else {
            if (PermissionPageUtils.lacksPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionPageUtils.lacksPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//“读和写存储”两个权限都没有时弹出授权弹框
                CommonDialog commonDialog = new CommonDialog(this, R.style.CommonDialog, getStringRes(R.string.app_update_request_sd_permission), (dialog, isConfirm) -> {
                    Utils.dismissDialog(dialog);
                    if (isConfirm) {
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                            if (granted) {
                                Utils.startActivity(this, DownloadActivity.class);
                            } else {//如果不允许授权就弹出去设置页开启权限的弹框
                                CommonDialog checkPrivacyPolicyDialog = new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.permission_external_storage_no_open), (dialog1, isConfirm1) -> {
                                    if (isConfirm1) {
                                        PermissionPageUtils pageUtils = new PermissionPageUtils(mContext);
                                        pageUtils.jumpPermissionPage();
                                    } else {
                                        CustomToast.longToast(mContext, R.string.permission_no_read_write_update);
                                    }
                                });
                                checkPrivacyPolicyDialog.show();
                            }
                        });
                    }
                });
                commonDialog.show();
            } else {
                Utils.startActivity(this, DownloadActivity.class);
            }
        }
    }
}
