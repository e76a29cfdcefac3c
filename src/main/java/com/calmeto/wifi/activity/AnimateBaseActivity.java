/*
 * Abstract base activity whose onCreate runs the subclass hooks in a fixed order: setContentView,
 * initViews, initData, then registers a WifiBroadcastReceiver with this activity as its listener,
 * then initListeners. The receiver is unregistered in onDestroy. Two helpers show a
 * Wi-Fi-interrupted prompt; on confirm, both finish the given activity and send
 * ACTION_WIFI_CHIANGE_BROADCAST. attachBaseContext applies the app's stored locale before any view
 * is inflated.
 */
package com.calmeto.wifi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.calmeto.wifi.R;
import com.calmeto.wifi.broadcastreceiver.WifiBroadcastReceiver;
import com.calmeto.wifi.util.CommonDialog;
import com.calmeto.wifi.util.L;
import com.calmeto.wifi.util.WiFiAdmin;
import com.calmeto.wifi.util.WiFiDialogHintPop;
import com.lxj.xpopup.XPopup;
import com.selrivia.frame10.frame.FrameApplication;
import com.selrivia.frame10.util.LocaleHelper;
import com.yiyatech.utils.ext.StringUtils;

public abstract class AnimateBaseActivity extends AppCompatActivity implements WifiBroadcastReceiver.WifiChangeListener {
    public static final String ACTION_WIFI_CHIANGE_BROADCAST = "com.eb.link.action";
    private WifiBroadcastReceiver wifiStatusReceiver;

    /**
     * 当前连接wifi提示对话框
     */
    public CommonDialog mConnectDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
        initViews(savedInstanceState);
        initData();
        // The receiver exists only after initData, so the subclass hooks before it run with no
        // Wi-Fi callbacks wired up.
        wifiStatusReceiver = new WifiBroadcastReceiver(this);
        registerBroadCastReceiver();
        initListeners();
    }

    private void registerBroadCastReceiver() {
        registerReceiver(wifiStatusReceiver, WiFiAdmin.getWifiIntentFilter());
    }

    private void unregisterBroadCastReceiver() {
        //注销掉广播
        if (wifiStatusReceiver != null) {
            unregisterReceiver(wifiStatusReceiver);
        }
    }

    /**
     * 初始化并显示连接中断对话框
     */
    public void initConnectDialog(Context context) {
        if (context == null) return;
        // The dialog is built once and reused, so its confirm handler keeps the context from the
        // first call, even when a later call passes a different one.
        if (mConnectDialog == null) {
            mConnectDialog = new CommonDialog(context, R.style.CommonDialog, context.getString(R.string.link_wifi_connect_interrupt), false
                    , (dialog, confirm) -> {
                if (confirm) {
                    ((Activity) context).finish();
                    sendBroadcast(new Intent(ACTION_WIFI_CHIANGE_BROADCAST));
                }
                // This dismisses on both buttons; only confirm also finishes the activity and
                // broadcasts.
                mConnectDialog.dismiss();
            }).setContentGravity(Gravity.LEFT);
        }

        L.d(" wifi change  >> initConnectDialog" + context);
        // The context must be an Activity, because of the cast. The check skips showing a dialog
        // over an activity that is already finishing, and isShowing prevents a second show call.
        if (!((Activity) context).isFinishing()) {
            if (!mConnectDialog.isShowing())
                mConnectDialog.show();
        }
    }

    /**
     * 提示wifi断开
     */
    public void showDialog(Context context) {

        if (context == null) return;
        // A new popup is built on every call, unlike the cached mConnectDialog, so repeated calls
        // can stack prompts.
        WiFiDialogHintPop dialogHintPop = new WiFiDialogHintPop(context, context.getString(R.string.link_wifi_connect_interrupt));
        dialogHintPop.setCustomConfirmListener(() -> {
            ((Activity) context).finish();
            sendBroadcast(new Intent(ACTION_WIFI_CHIANGE_BROADCAST));
        });
        dialogHintPop.setCustomCancelListener(() -> {
            dialogHintPop.dismiss();
        });
        new XPopup.Builder(context).autoOpenSoftInput(false).isViewMode(false)
                .isDestroyOnDismiss(true)
                .asCustom(dialogHintPop)
                .show();
    }

    /**
     * 设置布局
     */
    protected abstract void setContentView();

    /**
     * 初始化视图
     */
    protected abstract void initViews(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化监听器
     */
    protected abstract void initListeners();


    public void back() {
        finish();
    }


    /**
     * Called after each startActivity helper, so a subclass can override it to add a transition.
     */
    public void forward() {
        // 跳转动画的钩子，默认为空
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The stored I18n value must be "language_country", for example "zh_CN" becomes language
        // "zh" and country "CN". A value with no underscore fails at index 1. An empty value keeps
        // the original context.
        super.attachBaseContext(!StringUtils.isEmpty(FrameApplication.getI18n()) ? LocaleHelper.applyLocale(newBase, FrameApplication.getI18n().split("_")[0], FrameApplication.getI18n().split("_")[1]) : newBase);

    }

    /**
     * A null bundle simply starts the activity with no extras.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        forward();
    }

    public void startActivityforResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        forward();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate.
        unregisterBroadCastReceiver();
    }

    /**
     * Empty by default; subclasses override it to react to Wi-Fi changes.
     */
    @Override
    public void onWifiChange(String s) {

    }

}
