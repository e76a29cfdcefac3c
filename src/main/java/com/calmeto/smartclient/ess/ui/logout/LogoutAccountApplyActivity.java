/*
 * Shows the deregistration application screen and, when its confirm button is pressed, asks the
 * server with the userSubmitLogout action whether the account can be deregistered. The response's
 * device and usr flags decide the result. If either flag is set, a message built through
 * ToastUtils.MyToast lists the conditions still in the way. If neither is set, a
 * LogoutCommonDialog confirms the application, and its affirm button opens AuthenticationActivity
 * for the password check. Skin support is set up as in AuthenticationActivity: the inflater
 * factory is installed before super.onCreate, and the manager is registered from onStart to
 * onStop.
 */
package com.calmeto.smartclient.ess.ui.logout;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.LogoutAccountApplyDataBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.LogoutCommonDialog;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.StatusBarUtil;
import com.calmeto.smartclient.ess.utils.ToastUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 注销账号申请界面
 */
public class LogoutAccountApplyActivity extends BaseActivity {
    private QMUISkinManager skinManager;

    /**
     * Assigned in findViewId; initData uses both fields without null checks, so the layout must
     * contain them.
     */
    ImageView titleLiftIv;
    TextView titleTv;
    /**
     * Holds the dialog built in successDialog; each successful check replaces it with a new one.
     */
    private LogoutCommonDialog logoutCommonDialog;

    @Override
    protected int initLayout() {
        return R.layout.activity_logout_account_apply;
    }

    @Override
    protected void initData() {
        // findViewId must run before the following lines, which use titleLiftIv and titleTv.
        findViewId();
        StatusBarUtil.setStatusBarColor(this, R.color.theme_black_background);
        StatusBarUtil.StatusBarLightMode(this);
        titleLiftIv.setVisibility(View.VISIBLE);
        titleLiftIv.setImageResource(R.drawable.ic_finsh_icon);
        titleTv.setText(R.string.logout_account_apply);
    }

    private void findViewId() {
        titleLiftIv = (ImageView) findViewById(R.id.title_left_iv);
        titleTv = (TextView) findViewById(R.id.title_center_title_tv);
        initOnListener();
    }

    private void initOnListener() {
        findViewById(R.id.title_left_iv).setOnClickListener(view -> onClick(view));
        findViewById(R.id.tv_confirm_logout).setOnClickListener(view -> onClick(view));
    }

    private void onClick(View view) {
        if (view.getId() == R.id.title_left_iv) {
            finish();
        } else if (view.getId() == R.id.tv_confirm_logout) {
            logoutApply();
        }
    }

    public void logoutApply() {
        // Only the action is passed as a parameter; getHttpUrl turns it into the full request URL.
        String requestParams = Misc.printf2Str("&action=userSubmitLogout");
        String httpUrl = VertifyUtils.getHttpUrl(mContext, requestParams);
        // baseDialog is shown in onBefore and hidden in onAfter around the request.
        OkHttpUtils.get().url(httpUrl).tag(this).build().execute(new ServerJsonGenericsCallback<LogoutAccountApplyDataBean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onServerRspSuccess(LogoutAccountApplyDataBean response, int id) {
                // A null body ends handling with no toast and no dialog.
                if (response == null) {
                    return;
                }
                boolean plant = response.plant;
                boolean device = response.device;
                boolean usr = response.usr;

                String deregistration_conditions = getStringRes(R.string.deregistration_conditions);//注销条件
                String please_logout = getStringRes(R.string.please_logout);//请注销

                // The four branches cover every device/usr combination, and lines are numbered
                // from 1, so with only usr set the subordinate-account line is shown as "1."
                // rather than "2."; blank strings fill the unused line slots.
                if (device && usr) {
                    ToastUtils.MyToast(deregistration_conditions,
                            "1." + getStringRes(R.string.account_still_exists_device),
                            "2." + getStringRes(R.string.subordinate_account), "",
                            please_logout, 1, LogoutAccountApplyActivity.this);
                } else if (device && !usr) {
                    ToastUtils.MyToast(deregistration_conditions,
                            "1." + getStringRes(R.string.account_still_exists_device),
                            "", "",
                            please_logout, 1, LogoutAccountApplyActivity.this);
                } else if (!device && usr) {
                    ToastUtils.MyToast(deregistration_conditions,
                            "1." + getStringRes(R.string.subordinate_account),
                            "", "",
                            please_logout, 1, LogoutAccountApplyActivity.this);
                } else if (!device && !usr) {
                    // The flow reaches the confirmation dialog only when neither flag is set.
                    successDialog();
                }
            }

            @Override
            public void onServerRspException(Rsp wrsp, int id) {
                // Server-reported errors are turned into text by Utils.getErrMsg.
                CustomToast.longToast(mContext, Utils.getErrMsg(mContext, wrsp));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Transport failures show the generic network_anomaly message.
                CustomToast.longToast(mContext, R.string.network_anomaly);
            }
        });
    }

    /**
     * Cancel only dismisses the dialog; affirm starts AuthenticationActivity, and that listener
     * does not itself call dismiss.
     */
    private void successDialog() {
        logoutCommonDialog = new LogoutCommonDialog(this,
                R.style.CommonDialog,
                getStringRes(R.string.submission_cancellation_application),
                getStringRes(R.string.submission_cancellation_application_hint),
                new LogoutCommonDialog.OnCancelListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                }, new LogoutCommonDialog.OnAffirmListener() {
            @Override
            public void onClick(Dialog dialog) {
                Utils.startActivity(mContext, AuthenticationActivity.class);
            }
        }, 1);
        logoutCommonDialog.show();
    }

    /**
     * Shows a fixed conditions message with the account line, the device line and the
     * subordinate-account line together, independent of any server flags.
     */
    private void failureDialog() {
        ToastUtils.MyToast(getStringRes(R.string.deregistration_conditions),
                getStringRes(R.string.account_still_exists),
                getStringRes(R.string.account_still_exists_device),
                getStringRes(R.string.subordinate_account),
                getStringRes(R.string.please_logout),
                1, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The QMUI factory is installed before super.onCreate so it is in place before the layout
        // is inflated; a LayoutInflater accepts only one Factory2.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // register here and unRegister in onStop are paired, so the skin manager holds the
        // activity only while it is started.
        if (skinManager != null)
            skinManager.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null)
            skinManager.unRegister(this);
    }
}
