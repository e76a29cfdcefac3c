/*
 * Shows the About screen: version, app name, policy links, an update check and an auto-update
 * switch. initData binds the views, registers with EventBus and starts a version check. Its
 * outcome comes back as MessageEvent strings that onError turns into icons on the version row, or
 * into a new run of the update flow. The update flow in checkReadWrite obtains storage permission
 * on older API levels before opening DownloadActivity. The QMUI skin factory is installed before
 * super.onCreate, and skin registration follows onStart and onStop.
 */
package com.calmeto.smartclient.ess.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.AppUpdateUtils;
import com.calmeto.smartclient.ess.utils.AppUtils;
import com.calmeto.smartclient.ess.utils.LanguageUtils;
import com.calmeto.smartclient.ess.utils.PermissionPageUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AboutActivity extends BaseActivity {
    private static final int CLICK_COUNT = 8;
    @SuppressLint("ResourceType")
    private              int i           = 0;

    TextView titleTv;
    TextView   versionTv;
    TextView   version1Tv;
    TextView   userProlicy;
    LinearLayout updateTv;
    LinearLayout versionLayout;
    TextView userNameTv;
    LinearLayout switchAutoLayout;
    TextView             copyrightDescriptionTv;
    ImageView  backIv;
    Button               switchAutoUpdateBtn;

    /**
     * Mirrors the "EB_APP_AUTO_UPDATE" preference: it is loaded in initData, flipped on each
     * switch tap and written back straight away.
     */
    private boolean       isSwitchAutoUpdate = false;
    private QMUISkinManager skinManager;
    RxPermissions  rxPermissions;


    /**
     * Routes every clickable row to the single id-based dispatcher below.
     */
    private void initOnListener() {
        findViewById(R.id.user_prolicy).setOnClickListener(view -> setOnClickListener(view));
        findViewById(R.id.title_left_iv).setOnClickListener(view -> setOnClickListener(view));
        findViewById(R.id.policy_tv).setOnClickListener(view -> setOnClickListener(view));
        findViewById(R.id.check_update).setOnClickListener(view -> setOnClickListener(view));
        findViewById(R.id.about_tv).setOnClickListener(view -> setOnClickListener(view));
        findViewById(R.id.switch_auto_update_btn).setOnClickListener(view -> setOnClickListener(view));
    }

    private void findViewId() {
        titleTv = (TextView) findViewById(R.id.title_center_title_tv);
        versionTv = (TextView) findViewById(R.id.app_version_tv);
        version1Tv = (TextView) findViewById(R.id.me_user_type_tv1);
        userProlicy = (TextView) findViewById(R.id.user_prolicy);
        updateTv = (LinearLayout) findViewById(R.id.check_update);
        versionLayout = (LinearLayout) findViewById(R.id.check_update1);
        userNameTv = (TextView) findViewById(R.id.me_username_tv);
        switchAutoLayout = (LinearLayout) findViewById(R.id.switch_auto);
        copyrightDescriptionTv = (TextView) findViewById(R.id.copyright_description_tv);
        switchAutoUpdateBtn = (Button) findViewById(R.id.switch_auto_update_btn);
        backIv = (ImageView) findViewById(R.id.title_left_iv);
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_about;
    }


    @Override
    protected void initData() {
        // Runs first because every view field used below is bound there.
        findViewId();
        // Registered before the version check starts, so the events it posts can reach onError.
        EventBus.getDefault().register(this);
        //检测版本
        AppUpdateUtils.getVersionCode(this, 2);
        updateTv.setVisibility(View.VISIBLE);
        versionLayout.setVisibility(View.GONE);
        switchAutoLayout.setVisibility(View.VISIBLE);
        copyrightDescriptionTv.setVisibility(View.VISIBLE);

        titleTv.setText(R.string.software_msg);
        Typeface typeface = titleTv.getTypeface();
        titleTv.setTypeface(typeface, Typeface.BOLD);

        backIv.setVisibility(View.VISIBLE);

        //版本号
        String versionName1 = AppUtils.getVersionName(mContext);
        String versionName  = "V " + versionName1;
        Log.d("VersionInfo", "Version Name: " + versionName);
        versionTv.setText(versionName);
        version1Tv.setText(versionName);
        userNameTv.setText(AppUtils.getAppName(mContext));
        rxPermissions = new RxPermissions(this);

        // The user-agreement row is shown only for Chinese locales.
        if (!Utils.isZh(mContext)) {
            userProlicy.setVisibility(View.GONE);
        }
        //自动更新
        boolean isOpen = SharedPreferencesUtils.getSplash(mContext, "EB_APP_AUTO_UPDATE");
        isSwitchAutoUpdate = isOpen;
        // The switch background is set from the stored state, so the screen opens showing the
        // persisted choice.
        if (isSwitchAutoUpdate) {
            switchAutoUpdateBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.switch_on));
        } else {
            switchAutoUpdateBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.switch_off));
        }
    }

    /**
     * Dispatches clicks by view id; ids not listed do nothing.
     */
    private void setOnClickListener(View view) {
        if (view.getId() == R.id.title_left_iv) {
            finish();
        } else if (view.getId() == R.id.check_update) {
            // 检查最新版本
            checkReadWrite();
        } else if (view.getId() == R.id.user_prolicy) {
            //用户协议，隐私政策
            showPolicyDetailActivity(false);
        } else if (view.getId() == R.id.policy_tv) {//隐私政策
            // Chinese locales open the Chinese privacy page in an external viewer; other locales
            // use the in-app PolicyDetailActivity with true.
            if (LanguageUtils.getLanguage(AboutActivity.this, true).contains("zh_")) {
                showPolicyDetail("https://app.monitor-portal.example/bin/PrivacyPolicy/SmartClientEss/SmartClient_ess_Privacy_Policy_zh_CN.html");
            } else {
                showPolicyDetailActivity(true);
            }
        } else if (view.getId() == R.id.about_tv) {
            // Opens the website through an external viewer, choosing the Chinese or English
            // variant by the language string.
            if (LanguageUtils.getLanguage(AboutActivity.this, true).contains("zh_")) {
                showPolicyDetail("http://www.vendor-site.example/");
            } else {
                showPolicyDetail("http://www.vendor-site.example/?_l=en");
            }
        } else if (view.getId() == R.id.switch_auto_update_btn) {
            // Flips the flag, swaps the switch background and shows the matching toast before
            // persisting the new value.
            if (!isSwitchAutoUpdate) {
                view.setBackgroundDrawable(getResources().getDrawable(R.drawable.switch_on));
                CustomToast.longToast(mContext, R.string.auto_updaye_enabled);
                isSwitchAutoUpdate = true;
            } else {
                view.setBackgroundDrawable(getResources().getDrawable(R.drawable.switch_off));
                CustomToast.longToast(mContext, R.string.auto_updaye_off);
                isSwitchAutoUpdate = false;
            }

            SharedPreferencesUtils.setSplash(mContext, "EB_APP_AUTO_UPDATE", isSwitchAutoUpdate);

        }
    }

    private void checkReadWrite() {

        // Above API level 31 no storage permission is requested, and the download screen opens
        // directly.
        if (Build.VERSION.SDK_INT > 31) {
            Utils.startActivity(this, DownloadActivity.class);
        } else {
            // The explanation dialog appears only when both read and write are missing; if either
            // one is already granted, the download screen opens directly.
            if (PermissionPageUtils.lacksPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && PermissionPageUtils.lacksPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new CommonDialog(this, R.style.CommonDialog, getStringRes(R.string.app_update_request_sd_permission), (dialog, confirm) -> {
                    Utils.dismissDialog(dialog);
                    if (confirm) {
                        // After the user agrees, both permissions are requested. granted is true
                        // only if both are granted; otherwise a second dialog offers the system
                        // permission page or shows a toast.
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                            //已授权
                            if (granted) {
                                Utils.startActivity(this, DownloadActivity.class);
                            } else {
                                new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.permission_external_storage_no_open), (dialog1, confirm1) -> {
                                    if (confirm1) {
                                        PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mContext);
                                        permissionPageUtils.jumpPermissionPage();
                                    } else {
                                        CustomToast.longToast(mContext, R.string.permission_no_read_write_update);
                                    }
                                }).show();
                            }
                        });
                    }
                }).show();
            } else {
                Utils.startActivity(this, DownloadActivity.class);
            }
        }
    }

    /**
     * 显示政策详情
     *
     * @param isTerms true--隐私政策 false--使用条款
     */
    private void showPolicyDetailActivity(boolean isTerms) {
        // The "activity" extra tells PolicyDetailActivity which screen opened it, and
        // "eb_policy_extra" carries the boolean flag.
        Intent intent = new Intent(this, PolicyDetailActivity.class);
        intent.putExtra("activity", "AboutActivity");
        intent.putExtra("eb_policy_extra", isTerms);
        startActivity(intent);
    }
    /**
     * @param url 要打开的网页地址
     */
    private void showPolicyDetail(String url) {
        // The URL opens in whichever installed app handles ACTION_VIEW for it, typically a
        // browser.
        Intent intent = new Intent();
        //Intent.ACTION_VIEW 是用于在手机上查看信息的行动
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        //设置intent的数据源
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Set before super.onCreate because a LayoutInflater accepts a factory only once, so later
        // inflation goes through the QMUI skin factory.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null) {
            // Skin registration is limited to the visible period; onStop undoes it.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initData, so no events are delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onError(MessageEvent messageEvent) {
        // "EBcurrentVersion" adds the upgrade reminder icon on the left of the version text, and
        // "EBlatestVersion" keeps only the right arrow. "updateRequestPermissions" re-enters the
        // permission and download flow, and any other message is ignored.
        switch (messageEvent.getMessage()) {
            case "EBcurrentVersion":
                versionTv.setCompoundDrawablesWithIntrinsicBounds(this.getResources().getDrawable(R.drawable.upgrade_reminder_icon),null,this.getResources().getDrawable(com.selrivia.frame10.R.drawable.ic_dire_next_daytime),null);
                break;
            case "EBlatestVersion":
                versionTv.setCompoundDrawablesWithIntrinsicBounds(null,null,this.getResources().getDrawable(com.selrivia.frame10.R.drawable.ic_dire_next_daytime),null);
                break;
            case "updateRequestPermissions":
                checkReadWrite();
                break;

        }
    }
}
