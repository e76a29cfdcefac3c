/*
 * Lets a developer choose the request base address (a normal preset, a test preset or a typed
 * custom address) and turn custom logging on or off. Each choice is written to shared preferences
 * under one of two keys, and a toast asks for an app restart. initData binds the views and wires
 * the listeners, then checks the radio buttons that match the stored values. Because setChecked
 * fires those listeners, isSetDefault is raised during the restore, so the listeners rewrite the
 * preferences without showing toasts.
 */
package com.calmeto.smartclient.ess.ui.test;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;

/**
 * 开发者设置页面，可以调整日志状态以及请求域名等属性
 * */
public class DeveloperSettingActivity extends BaseActivity {

    /**
     * Public so other code can read the stored address under the same key. The value is one of the
     * two presets, a typed custom address, or null.
     */
    public static final String NETWORK_ENVIRONMENT_PREF_KEY = "EB_EXTRA_HTTP_URL";//保存请求域名在本地的key
    private static final String LOG_ENVIRONMENT_PREF_KEY = "EB_EXTRA_CUSTOM_LOG";//日志状态的key
    /**
     * True only while initData restores saved state. During that time the listeners skip their
     * toasts, the address listener leaves VertifyUtils.customUrl alone, and onClick would accept
     * an empty field.
     */
    private boolean isSetDefault = false;//是否需要实现默认业务
    EditText customUrlEt;
    private RadioGroup network_group_rg, log_group_rg;
    RadioButton logOpenRb,logCloseRb,networkNormalRb,networkTestRb;


    /**
     * Listeners go on the four buttons, not on the RadioGroups. Each switch therefore reports both
     * the newly checked and the newly unchecked button, and the handlers drop the unchecked call.
     */
    private void initOnListener() {
        findViewById(R.id.network_status_tv1).setOnClickListener(this::onClick);
        logOpenRb.setOnCheckedChangeListener(this::onLogRadioGroupClick);
        logCloseRb.setOnCheckedChangeListener(this::onLogRadioGroupClick);
        networkNormalRb.setOnCheckedChangeListener(this::onRadioGroupClick);
        networkTestRb.setOnCheckedChangeListener(this::onRadioGroupClick);
    }

    private void findViewId() {
        customUrlEt = findViewById(R.id.network_custom_et);
        log_group_rg = findViewById(R.id.log_group_rg);
        network_group_rg = findViewById(R.id.network_group_rg);
        logOpenRb = findViewById(R.id.log_rb_open);
        logCloseRb = findViewById(R.id.log_rb_close);
        networkNormalRb = findViewById(R.id.network_rb_normal);
        networkTestRb = findViewById(R.id.network_rb_test);
        // Listeners are attached here, before initData restores state, so that restore triggers
        // them.
        initOnListener();

    }
    //点击事件
    private void onClick(View view) {
        String url = customUrlEt.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input counts as empty and is refused while
        // isSetDefault is false.
        if (TextUtils.isEmpty(url)&&!isSetDefault){
            CustomToast.longToast(this,"请输入要设置的请求域名");
            return;
        }
        isSetDefault =false;
        // Overwrites any preset that a radio button stored under the same key.
        SharedPreferencesUtils.setData(this, DeveloperSettingActivity.NETWORK_ENVIRONMENT_PREF_KEY, url);
        CustomToast.longToast(this,"切换 域名 成功，请重新启动APP");
    }

    /**
     * 日志状态按钮选择事件
     * */
    public void onLogRadioGroupClick(CompoundButton radioButton, boolean b)
    {
        // Only the newly checked button gets past this check, so one switch writes the preference
        // once.
        if (!b){
            return;
        }
        // Stays false for the close button, so choosing it records logging as off.
        boolean isOpen = false;
        if(radioButton.getId() == R.id.log_rb_open)
        {
            isOpen = b;
        }else if(radioButton.getId() == R.id.log_rb_close)
        {

        }
        // Also runs during restore, where it rewrites the value that was just read.
        SharedPreferencesUtils.setSplash(this,LOG_ENVIRONMENT_PREF_KEY,isOpen);
        if (!isSetDefault){
            CustomToast.longToast(this,"切换 日志状态 成功，请重新启动APP");
        }
    }

    /**
     * 域名按钮选择事件
     * */
    public void onRadioGroupClick(CompoundButton radioButton, boolean b)
    {
        // As in the log handler, the unchecked button's call is ignored.
        if (!b){
            return;
        }
        String url = null;
        if(radioButton.getId() == R.id.network_rb_normal)
        {
            if (b){
                url = WapConstant.URL_SHINEMONITOR_PREFIX;
            }
        }
        else if(radioButton.getId() == R.id.network_rb_test)
        {
            if (b){
                url = "http://ess-test.example/test/";
            }
        }
        // Replaces any custom address saved through onClick.
        SharedPreferencesUtils.setData(this, DeveloperSettingActivity.NETWORK_ENVIRONMENT_PREF_KEY, url);
        if (!isSetDefault){
            CustomToast.longToast(this,"切换 域名 成功，请重新启动APP");
            // Cleared only when the user makes the switch, not during restore.
            VertifyUtils.customUrl =null;
        }
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_developer_setting_layout;
    }

    @Override
    protected void initData() {
        findViewId();

        // Must be set before setChecked, because setChecked calls onLogRadioGroupClick
        // immediately.
        isSetDefault = true;
        if (SharedPreferencesUtils.getSplash(this,LOG_ENVIRONMENT_PREF_KEY)){
            logOpenRb.setChecked(true);
        }else {
            logCloseRb.setChecked(true);
        }

        isSetDefault = true;
        String url = SharedPreferencesUtils.get(this,NETWORK_ENVIRONMENT_PREF_KEY);

        // With nothing stored, the normal preset is checked, and through its listener it is also
        // saved.
        if (url == null){
            networkNormalRb.setChecked(true);
        }else {
            if(url.equals(WapConstant.URL_SHINEMONITOR_PREFIX)){
                networkNormalRb.setChecked(true);
            }
            else if(url.equals("http://ess-test.example/test/")){
                networkTestRb.setChecked(true);
            }
            else {
                // An address matching neither preset only fills the text field, and no network
                // button is checked.
                customUrlEt.setText(url);
            }
        }
        // Restore is finished, so later changes come from the user and show toasts.
        isSetDefault = false;
    }
}
