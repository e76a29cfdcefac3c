/*
 * Shows the password-reset confirmation with a title and a re-login action. The re-login button
 * opens LoginH5Activity or LoginActivityV3, depending on H5SwitchUtil.getH5Data(13), and then
 * closes this screen. The QMUI skin inflater factory is installed before super.onCreate, and the
 * skin manager is registered between onStart and onStop.
 */
package com.calmeto.smartclient.ess.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.h5.H5SwitchUtil;
import com.calmeto.smartclient.ess.ui.h5.LoginH5Activity;
import com.calmeto.smartclient.ess.utils.Utils;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;

/**
 * @Description: 重置密码成功
 */
public class ResetPwdSuccess extends BaseActivity {

    public TextView title;
    ImageView finish;

    private void findViewId() {
        title = (TextView) findViewById(R.id.title_text);
        finish = (ImageView) findViewById(R.id.title_finish);
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_reset_pwd_success;
    }

    @Override
    protected void initData() {
        findViewId();
        title.setText(R.string.admin_resetpas);
        // The back arrow is hidden, although its listener still calls onBackPressed.
        finish.setVisibility(View.GONE);
        // The status bar colour is set on every version, then set again with the navigation bar
        // colour from API 23 (M) on.
        getWindow().setStatusBarColor(getResources().getColor(R.color.theme_black_background));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(5120);
            getWindow().setStatusBarColor(getColor(R.color.theme_black_background));
            getWindow().setNavigationBarColor(getColor(R.color.theme_black_background));
        }
    }

    private void initOnListener() {
        findViewById(R.id.re_login).setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.title_finish).setOnClickListener(view -> onViewClicked(view));
    }

    void onViewClicked(View v) {
        if (v.getId() == R.id.re_login) {
            // The H5 switch is read on each click, not once when the screen opens.
            if (H5SwitchUtil.getH5Data(13)) {
                Utils.startActivity(mContext, LoginH5Activity.class);
            } else {
                Utils.startActivity(mContext, LoginActivityV3.class);
            }
            // Finishing after starting the login screen keeps this confirmation off the back
            // stack.
            finish();
        }else if (v.getId() ==R.id.title_finish){
            onBackPressed();
        }
    }

    //-------------------------- 换肤 ----------------------------
    private QMUISkinManager skinManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater,
                new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null) {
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
