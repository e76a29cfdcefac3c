/*
 * Lets the user choose how to bind a WeChat openid: the phone and email entries each open
 * WxBindAccountActivity with the openid and a bind type, and the tips entry asks, through a
 * dialog, whether to drop out of the binding flow. The openid comes from the launching intent in
 * initData and is passed on unchanged. A QMUI skin inflater factory is installed before the
 * activity is created, and the skin manager is registered only between onStart and onStop. The
 * static mContext holds the latest instance until that instance is destroyed.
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
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.Utils;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;

public class WxChooseBindActivity extends BaseActivity {
    private QMUISkinManager skinManager;
    ImageView titleLiftIv;
    TextView titleTv;
    TextView toRegisterBindTv;
    TextView toBindAccountTv;
    /**
     * Set in initData to the most recent instance and cleared in onDestroy.
     */
    public static WxChooseBindActivity mContext;
    /**
     * Set from the "wei_xin_openid" extra in initData. getStringExtra returns null when the extra
     * is absent, so this can become null rather than keep its empty default, and it is forwarded
     * as is.
     */
    private String mWx_openid = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_wx_choose_bind;
    }

    /**
     * All four clickable views route to onClickListener, which branches on the view id rather than
     * on the listener.
     */
    private void initOnListener() {
        findViewById(R.id.title_left_iv).setOnClickListener(v -> {
            onClickListener(v);
        });

        findViewById(R.id.to_bind_email_tv).setOnClickListener(v -> {
            onClickListener(v);
        });

        findViewById(R.id.to_bind_phone_tv).setOnClickListener(v -> {
            onClickListener(v);
        });

        findViewById(R.id.bind_account_tips_tv).setOnClickListener(v -> {
            onClickListener(v);
        });
    }

    private void findViewId() {
        titleLiftIv = (ImageView) findViewById(R.id.title_left_iv);
        titleTv = (TextView) findViewById(R.id.title_center_title_tv);
        toRegisterBindTv = (TextView) findViewById(R.id.to_bind_email_tv);
        toBindAccountTv = (TextView) findViewById(R.id.to_bind_phone_tv);
        initOnListener();
    }

    @Override
    protected void initData() {
        findViewId();
        mContext = this;
        mWx_openid = getIntent().getStringExtra("wei_xin_openid");
        titleLiftIv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.bind_acc);
    }

    void onClickListener(View v) {
        if (v.getId() == R.id.title_left_iv) {
            finish();
        } else if (v.getId() == R.id.to_bind_phone_tv) {
            Intent intent = new Intent(this, WxBindAccountActivity.class);
            intent.putExtra("wei_xin_openid", mWx_openid);
            // The phone entry sends bind type 1 and the email entry sends 2; both send the same
            // openid to the same activity.
            intent.putExtra("wei_xin_bind_type", 1);
            startActivity(intent);
        } else if (v.getId() == R.id.to_bind_email_tv) {
            Intent intent = new Intent(this, WxBindAccountActivity.class);
            intent.putExtra("wei_xin_openid", mWx_openid);
            intent.putExtra("wei_xin_bind_type", 2);
            startActivity(intent);
        } else if (v.getId() == R.id.bind_account_tips_tv) {
            // The callback dismisses the dialog whatever the choice. Only a confirm closes
            // screens.
            CommonDialog commonDialog = new CommonDialog(this, R.style.CommonDialog, getString(R.string.bind_dia_des),
                    (dialog, confirm) -> {
                Utils.dismissDialog(dialog);
                if (confirm) {
                    // WxLoginBindActivity's static reference is null once that screen is
                    // destroyed, so the check skips finishing it when it is already gone.
                    if (WxLoginBindActivity.mContext != null) {
                        WxLoginBindActivity.mContext.finish();
                    }
                    finish();
                }
            });
            commonDialog.setTitle(getString(R.string.bind_dia_title));
            commonDialog.setPositiveButton(getString(R.string.bind_email_to_login));
            commonDialog.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A LayoutInflater accepts only one factory, so the QMUI skin factory is set before
        // super.onCreate so that this activity's views are inflated through it.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // skinManager is assigned in onCreate, so it is normally set here; the check only avoids a
        // crash if it is not.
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
        // Clears the reference only when it still points at this instance, so destroying an older
        // instance does not erase a newer one's reference.
        if (mContext == this) {
            mContext = null;
        }
        super.onDestroy();
    }


}
