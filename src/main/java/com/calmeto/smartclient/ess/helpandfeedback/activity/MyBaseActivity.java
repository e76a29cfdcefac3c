/*
 * Base for these screens that fixes the setup order and shared navigation. attachBaseContext
 * applies the app's chosen locale first. onCreate then registers with the skin manager, sets the
 * subclass layout and creates a loading dialog. It calls initData and then initImmersionBar before
 * registering the language broadcast receiver. Subclasses supply the layout id and data setup, and
 * initImmersionBar is an optional hook. onDestroy undoes the skin and receiver registration, and
 * the navigation helpers add slide transitions.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.UserInfo;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.ui.base.BaseApplication;
import com.calmeto.smartclient.ess.utils.AppUtils;
import com.calmeto.smartclient.ess.utils.receiver.LanguageReceiver;
import com.gyf.immersionbar.ImmersionBar;
import com.selrivia.frame10.util.LocaleHelper;
import com.yiyatech.utils.ext.StringUtils;
import com.zhy.changeskin.SkinManager;

abstract class MyBaseActivity extends AppCompatActivity {

    private LanguageReceiver languageReceiver;
    public CustomProgressDialog baseDialog;
    public Context mContext;

    /**
     * Returning 0 skips setContentView, so the activity runs with no content view.
     */
    protected abstract int initLayout();

    protected abstract void initData();

    protected void initImmersionBar() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 换肤模块
        SkinManager.getInstance().register(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // If setContentView throws, the activity finishes and returns at once, skipping mContext,
        // baseDialog, initData and the receiver registration.
        if (this.initLayout() != 0) {
            try {
                this.setContentView(this.initLayout());
            } catch (Exception e) {
                e.printStackTrace();
                finish();
                return;
            }
        }
        this.mContext = this;
        baseDialog = new CustomProgressDialog(mContext, getString(R.string.loading), R.drawable.frame);
        // initData runs before initImmersionBar so a subclass can first load the data, such as
        // UserInfo, that the status bar colour depends on.
        this.initData();
        initImmersionBar();
        //监听语言修改
        registerBroadCastReceiver();
    }

    private void registerBroadCastReceiver() {
        // The receiver is created once and reused, so onDestroy unregisters the same instance that
        // was registered.
        if (null == languageReceiver) languageReceiver = new LanguageReceiver();
        AppUtils.registerLanguageBroadCastReceiver(mContext, languageReceiver);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Context c = newBase;
        // getI18n is expected to be a language and a country joined by an underscore: "zh_CN"
        // gives language "zh" and country "CN". An empty value leaves the base context unchanged.
        if (!StringUtils.isEmpty(BaseApplication.getI18n())) {
            c = LocaleHelper.applyLocale(newBase, BaseApplication.getI18n().split("_")[0], BaseApplication.getI18n().split("_")[1]);
        }
        super.attachBaseContext(c);
    }

    /**
     * 设置状态栏颜色
     *
     * @param userInfo
     */
    public void setInitImmersionBar(UserInfo userInfo) {

        // -1 marks "no colour". It stays -1 when userInfo is null or getSkinResId returns -1, and
        // the method then returns without touching the status bar.
        int skin = -1;
        if (userInfo != null) {
            skin = userInfo.getSkinResId();
        }
        L.e("skin :" + skin);
        if (skin == -1) {
            return;
        }
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(skin)
                .init();
    }

    /**
     * Returns an empty string both before onCreate has set mContext and when resId names no string
     * resource, so callers never get null.
     */
    public String getStringRes(int resId) {
        if (mContext != null) {
            try {
                return mContext.getResources().getString(resId);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    @Override
    public void onBackPressed() {
        // back runs after the default handling, so the right-slide transition is applied to the
        // closing activity.
        super.onBackPressed();
        back();
    }

    /**
     * 返回
     */
    public void back() {
        finish();
        overridePendingTransition(R.anim.view_push_right_in, R.anim.view_push_right_out);
    }

    /**
     * 前进
     */
    public void forward() {
        overridePendingTransition(R.anim.view_push_left_in, R.anim.view_push_left_out);
    }

    /**
     * 跳转到另一个Activity，可附带参数
     *
     * @param cls
     * @param bundle
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // forward must come after startActivity, because overridePendingTransition applies to the
        // transition that was just started.
        forward();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 换肤模块
        SkinManager.getInstance().unregister(this);
        // Unregisters against mContext, the same context the receiver was registered with in
        // onCreate.
        AppUtils.unregisterLanguageBroadCastReceiver(mContext, languageReceiver);
    }

}
