/*
 * Shows the result screen after a deactivation request and offers two exits. Withdrawing opens a
 * confirmation dialog. Confirming calls logoutApply, whose server request revokes the deactivation
 * and, on success, signs the user straight back in. That sign-in goes through login with the
 * stored username and password hash, or through wxLogin when an openid came in the intent. Both
 * sign-in paths route by the returned role to the vendor, manager or main screen and close any
 * open login screens. Signing out clears login flags, empties the activity stack and opens the
 * vendor or login screen; the back key is ignored.
 */
package com.calmeto.smartclient.ess.ui.logout;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.LoginDataBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.LogoutCommonDialog;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.manager.ManagerMainActivity;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.ui.base.AppManager;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.h5.H5SwitchUtil;
import com.calmeto.smartclient.ess.ui.h5.LoginH5Activity;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.StatusBarUtil;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.commonrequest.CommonHttpUtils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 描述:申请注销结果页面
 */
public class ApplicationResultActivity extends BaseActivity {

    /**
     * Created in onCreate, registered in onStart and unregistered in onStop, so skin changes reach
     * this screen only while it is started.
     */
    private QMUISkinManager skinManager;

    ImageView title_left_iv;

    TextView title_center_title_tv;
    private LogoutCommonDialog logoutCommonDialog;
    private CommonDialog commonDialog;

    /**
     * Openid handed over through the wei_xin_openid extra; whether it is present decides which
     * sign-in path runs after a successful withdrawal.
     */
    private String mWx_openid;

    /**
     * Also wires the click listeners, so the buttons respond only after initData has run.
     */
    private void findViewId() {
        title_left_iv = (ImageView) findViewById(R.id.title_left_iv);
        title_center_title_tv = (TextView) findViewById(R.id.title_center_title_tv);
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_application_result;
    }

    @Override
    protected void initData() {
        findViewId();
        title_center_title_tv.setText(com.calmeto.smartclient.ess.R.string.application_result);
        StatusBarUtil.setStatusBarColor(ApplicationResultActivity.this, R.color.theme_black_background);
        StatusBarUtil.StatusBarLightMode(ApplicationResultActivity.this);
        // A missing extra leaves this null, which TextUtils.isEmpty treats like an empty string,
        // so the password login is chosen.
        mWx_openid = getIntent().getStringExtra("wei_xin_openid");
    }

    /**
     * Both buttons share this dispatcher. Neither acts directly: withdrawal and sign-out each open
     * a confirmation dialog first.
     */
    private void onClick(View view) {
        if (view.getId() == R.id.tv_withdrawal_application) {
            cancelLogoutApply();//撤销注销申请
        } else if (view.getId() == R.id.tv_login_out) {
            quitLogin();//注销
        }
    }

    //撤销申请
    public void logoutApply() {

        // Only the action parameter is supplied here; VertifyUtils.getHttpUrl builds the request
        // address from it.
        String data = Misc.printf2Str("&action=userCancelLogout");
        String url = VertifyUtils.getHttpUrl(mContext, data);

        // Tagged with this activity so the request can be cancelled by tag. The loading dialog is
        // shown in onBefore and dismissed in onAfter.
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build()
                .execute(new ServerJsonGenericsCallback<String>() {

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
                    public void onServerRspSuccess(String data, int id) {
                        // Success both confirms with a toast and immediately signs in again, so
                        // the user moves on without passing through a login screen.
                        CustomToast.longToast(mContext, R.string.revoking_logout_succeeded);
                        if (TextUtils.isEmpty(mWx_openid)) {
                            login();
                        } else {
                            wxLogin();
                        }
                    }

                    @Override
                    public void onServerRspException(Rsp err, int id) {
                        CustomToast.longToast(mContext, Utils.getErrMsg(mContext, err));
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        CustomToast.longToast(mContext, R.string.network_anomaly);
                    }
                });
    }


    private void initOnListener() {
        // The lambdas forward to the private onClick so both views go through one dispatcher.
        findViewById(R.id.tv_withdrawal_application).setOnClickListener(view -> {
            onClick(view);
        });
        findViewById(R.id.tv_login_out).setOnClickListener(view -> {
            onClick(view);
        });
    }

    //撤销注销申请提示
    private void cancelLogoutApply() {
        // Cancel only dismisses. Confirm starts the withdrawal request before dismissing, so the
        // dialog closes while the request runs and the loading dialog takes over.
        logoutCommonDialog = new LogoutCommonDialog(this, R.style.CommonDialog, getStringRes(R.string.withdrawal_application_cancellation), getStringRes(R.string.withdrawal_application_cancellation_hint), new LogoutCommonDialog.OnCancelListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
            }
        }, new LogoutCommonDialog.OnAffirmListener() {
            @Override
            public void onClick(Dialog dialog) {
                logoutApply();
                dialog.dismiss();
            }
        }, 2);
        logoutCommonDialog.show();
    }

    private void quitLogin() {
        // The callback receives a boolean choice, and only a true choice signs out.
        commonDialog = new CommonDialog(this, R.style.CommonDialog, getStringRes(R.string.login_out), (dialog, which) -> {
            if (which) {
                Utils.dismissDialog(commonDialog);
                // The owner flag decides the exit. An owner session loses its owner and child
                // flags and goes to the vendor main screen; any other session goes to a login
                // screen.
                boolean vendor_login = SharedPreferencesUtils.getSplash(ApplicationResultActivity.this, "VENDER_LOGIN_OWNER");
                if (vendor_login) {
                    SharedPreferencesUtils.removeData(ApplicationResultActivity.this, "VENDER_LOGIN_OWNER");
                    SharedPreferencesUtils.removeData(ApplicationResultActivity.this, "venderLoginChild");
                    // The stack is emptied before the next screen is launched.
                    AppManager.getInstance().removeAllActivity();/***清除所有的activity***/
                    Utils.startActivity(ApplicationResultActivity.this, VenderMainActivity.class);
                } else {
                    AppManager.getInstance().removeAllActivity();
                    //切换原生HTML 登录界面
                    if (H5SwitchUtil.getH5Data(13)) {
                        Utils.startActivity(ApplicationResultActivity.this, LoginH5Activity.class);
                    } else {
                        Utils.startActivity(ApplicationResultActivity.this, LoginActivityV3.class);
                    }
                }
                // Runs on both branches: the visitor flag is dropped and automatic login is
                // switched off after this sign-out.
                SharedPreferencesUtils.removeData(ApplicationResultActivity.this, "ems_account_visitor");
                SharedPreferencesUtils.setSplash(mContext, "AUTOMATIC_LOGIN", false);
            }
        });
        commonDialog.show();
    }

    /**
     * With CLEAR_TOP, an existing LoginActivityV3 in the task is brought forward and every
     * activity above it is finished; this method does not finish this activity directly.
     */
    public void finishActivity() {
        Intent intent = new Intent(this, LoginActivityV3.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void wxLogin() {
        // Builds the sign-in address from the openid passed in the intent.
        String url = VertifyUtils.getWxLoginUrl(mContext, mWx_openid, "YOUR_WECHAT_APP_ID");
        OkHttpUtils.get().url(url).tag(this).build().execute(new ServerJsonGenericsCallback<LoginDataBean>() {

                                                                 @Override
                                                                 public void onBefore(Request request, int id) {
                                                                     super.onBefore(request, id);
                                                                     Utils.showDialog(baseDialog);
                                                                 }

                                                                 @Override
                                                                 public void onError(Call call, Exception e, int id) {
                                                                     e.printStackTrace();
                                                                     CustomToast.longToast(mContext, R.string.network_anomaly);
                                                                 }

                                                                 @Override
                                                                 public void onServerRspSuccess(LoginDataBean data, int id) {
                                                                     // A null body ends the flow with no navigation,
                                                                     // leaving the user on this page once the loading
                                                                     // dialog closes.
                                                                     if (data == null) {
                                                                         return;
                                                                     }
                                                                     // The role arrives as a number and is compared as a
                                                                     // decimal string. The two vendor constants open the
                                                                     // vendor main screen, "15" opens the manager screen,
                                                                     // and every other role opens MainActivityV3.
                                                                     String role = String.valueOf(data.role);
                                                                     CommonHttpUtils.queryCurrencyList(mContext, 0);
                                                                     if (VertifyUtils.ROLE_USER_VENDOR.equals(role) || VertifyUtils.ROLE_USER_VENDOR_1.equals(role)) {
                                                                         Utils.startActivity(mContext, VenderMainActivity.class);
                                                                     } else if ("15".equals(role)) {
                                                                         Utils.startActivity(mContext, ManagerMainActivity.class);
                                                                     } else {
                                                                         Utils.startActivity(mContext, MainActivityV3.class);
                                                                     }
                                                                     // Login screens expose themselves through static
                                                                     // mContext fields; finishing them keeps a stale
                                                                     // login page from sitting behind the new main
                                                                     // screen.
                                                                     if (LoginActivityV3.mContext != null) {
                                                                         LoginActivityV3.mContext.finish();
                                                                     }
                                                                     if (LoginH5Activity.mContext != null) {
                                                                         LoginH5Activity.mContext.finish();
                                                                     }
                                                                     // This screen finishes last, after the next screen
                                                                     // has been started.
                                                                     finish();
                                                                 }

                                                                 @Override
                                                                 public void onServerRspException(Rsp err, int id) {
                                                                     CustomToast.longToast(mContext, Utils.getErrMsg(mContext, err));
                                                                 }

                                                                 @Override
                                                                 public void onAfter(int id) {
                                                                     super.onAfter(id);
                                                                     Utils.dismissDialog(baseDialog);
                                                                 }

                                                             }
        );
    }


    /**
     * Uses the same role routing as wxLogin, but the credentials come from the stored username and
     * password hash.
     */
    public void login() {

        String username = SharedPreferencesUtils.get(mContext, "ems_user_name");
        String passwordHash = SharedPreferencesUtils.get(mContext, "ems_password");

        // 地址中带有登录凭据，不写入日志
        String url = VertifyUtils.getSourceLoginUrl(mContext, username, passwordHash);

        OkHttpUtils.get().url(url).tag(this).build().execute(new ServerJsonGenericsCallback<LoginDataBean>() {

                                                                 @Override
                                                                 public void onBefore(Request request, int id) {
                                                                     super.onBefore(request, id);
                                                                     Utils.showDialog(baseDialog);
                                                                 }

                                                                 @Override
                                                                 public void onError(Call call, Exception e, int id) {
                                                                     e.printStackTrace();
                                                                     CustomToast.longToast(mContext, R.string.network_anomaly);
                                                                 }

                                                                 @Override
                                                                 public void onServerRspSuccess(LoginDataBean data, int id) {
                                                                     if (data == null) {
                                                                         return;
                                                                     }
                                                                     String role = String.valueOf(data.role);
                                                                     CommonHttpUtils.queryCurrencyList(mContext, 0);
                                                                     // Unlike wxLogin, this path clears the stored openid
                                                                     // preference before routing.
                                                                     SharedPreferencesUtils.setData(mContext, "USER_WX_OPENID", "");
                                                                     //登录角色路由
                                                                     if (VertifyUtils.ROLE_USER_VENDOR.equals(role) || VertifyUtils.ROLE_USER_VENDOR_1.equals(role)) {
                                                                         Utils.startActivity(mContext, VenderMainActivity.class);
                                                                     } else if ("15".equals(role)) {
                                                                         Utils.startActivity(mContext, ManagerMainActivity.class);
                                                                     } else {
                                                                         Utils.startActivity(mContext, MainActivityV3.class);
                                                                     }
                                                                     if (LoginActivityV3.mContext != null) {
                                                                         LoginActivityV3.mContext.finish();
                                                                     }
                                                                     if (LoginH5Activity.mContext != null) {
                                                                         LoginH5Activity.mContext.finish();
                                                                     }
                                                                     finish();
                                                                 }

                                                                 @Override
                                                                 public void onServerRspException(Rsp err, int id) {
                                                                     CustomToast.longToast(mContext, Utils.getErrMsg(mContext, err));
                                                                 }

                                                                 @Override
                                                                 public void onAfter(int id) {
                                                                     super.onAfter(id);
                                                                     Utils.dismissDialog(baseDialog);
                                                                 }
                                                             }
        );


    }


    //屏蔽物理键
    @Override
    public void onBackPressed() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The skin factory must be installed before super.onCreate. A LayoutInflater accepts only
        // one factory, and the base activity setup would otherwise install its own first. QMUI's
        // factory lets inflated views carry skin attributes.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);//初始化换肤管理器
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with unRegister in onStop, so the manager holds this activity only between those
        // two callbacks.
        if (skinManager != null) {//注册换肤框架，实现皮肤监听功能
            skinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //销毁换肤框架，防止内存泄漏
        if (skinManager != null) skinManager.unRegister(this);
    }


}
