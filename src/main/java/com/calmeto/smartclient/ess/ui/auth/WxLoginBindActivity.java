/*
 * Offers two ways onward for a WeChat openid received in the intent: registering a new account or
 * binding an existing one through WxChooseBindActivity. The registration screen is the H5 or the
 * native version, depending on H5SwitchUtil.getH5Data(2). Each path forwards the openid under the
 * same extra key. The static mContext lets WxChooseBindActivity close this screen once its dialog
 * is confirmed. Skin handling mirrors WxChooseBindActivity: the inflater factory is installed
 * before creation, and the screen is registered with the skin manager while started.
 */
package com.calmeto.smartclient.ess.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.h5.H5SwitchUtil;
import com.calmeto.smartclient.ess.ui.h5.RegisterH5Activity;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;

public class WxLoginBindActivity extends BaseActivity {
    private QMUISkinManager skinManager;
    ImageView titleLiftIv;
    TextView titleTv;
    TextView toRegisterBindTv;
    TextView toBindAccountTv;
    /**
     * Taken from the "wei_xin_openid" extra in initData. It can be null if the intent lacks that
     * extra.
     */
    private String mWx_openid = "";
    /**
     * WxChooseBindActivity reads this reference to finish this screen after its dialog is
     * confirmed. It holds the instance that last ran initData until that instance is destroyed.
     */
    public static WxLoginBindActivity mContext;

    @Override
    protected int initLayout() {
        return R.layout.activity_wx_login_bind;
    }

    private void initOnListener() {
        findViewById(R.id.title_left_iv).setOnClickListener(v -> {
            onClickListener(v);
        });

        findViewById(R.id.to_register_bind_tv).setOnClickListener(v -> {
            onClickListener(v);
        });

        findViewById(R.id.to_bind_account_tv).setOnClickListener(v -> {
            onClickListener(v);
        });
    }

    private void findViewId() {
        titleLiftIv = (ImageView) findViewById(R.id.title_left_iv);
        titleTv = (TextView) findViewById(R.id.title_center_title_tv);
        toRegisterBindTv = (TextView) findViewById(R.id.to_register_bind_tv);
        toBindAccountTv = (TextView) findViewById(R.id.to_bind_account_tv);
        initOnListener();
    }

    @Override
    protected void initData() {
        findViewId();
        mContext = this;
        // Read after mContext is set. A missing extra leaves mWx_openid null, and that null is
        // forwarded by both click paths.
        mWx_openid = getIntent().getStringExtra("wei_xin_openid");
        titleLiftIv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.bind_acc);
    }

    void onClickListener(View v) {
        if (v.getId() == R.id.title_left_iv) {
            finish();
        } else if (v.getId() == R.id.to_register_bind_tv) {
            // When getH5Data(2) is true, RegisterH5Activity handles registration; otherwise
            // RegisterActivity2 does. The openid extra is added the same way in both cases.
            Class<?> activityClass = H5SwitchUtil.getH5Data(2) ?
                    RegisterH5Activity.class : RegisterActivity2.class;
            // The static mContext, rather than this, serves as the Intent's context here.
            Intent intent = new Intent(mContext, activityClass);
            intent.putExtra("wei_xin_openid", mWx_openid);
            startActivity(intent);
        } else if (v.getId() == R.id.to_bind_account_tv) {
            // Binding an existing account goes through the choice screen, which keeps a way to
            // finish this screen via mContext.
            Intent intent = new Intent(this, WxChooseBindActivity.class);
            intent.putExtra("wei_xin_openid", mWx_openid);
            startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The factory has to be attached before super.onCreate, because a LayoutInflater takes its
        // factory only once.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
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

    @Override
    protected void onDestroy() {
        // Only the instance currently referenced clears mContext, so a newer instance stays
        // reachable for WxChooseBindActivity.
        if (mContext == this) {
            mContext = null;
        }
        super.onDestroy();
    }


}
