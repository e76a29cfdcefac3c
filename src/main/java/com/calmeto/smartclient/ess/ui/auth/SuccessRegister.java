/*
 * Shows the post-registration screen and turns a tap on the register view into a login with the
 * account and password passed in the launching intent. onCreate installs the QMUI skin inflater,
 * initData binds the views, and a click runs loginAccount. On a successful login, loginAccount
 * saves the returned credentials and then calls logoutVerifiction. If that server call succeeds,
 * the app opens ApplicationResultActivity; if it returns a server error, it opens a main screen
 * chosen by role and closes the login screens and this one. The skin manager is registered in
 * onStart and unregistered in onStop.
 */
package com.calmeto.smartclient.ess.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.LoginDataBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.manager.ManagerMainActivity;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.h5.LoginH5Activity;
import com.calmeto.smartclient.ess.ui.logout.ApplicationResultActivity;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.commonrequest.CommonHttpUtils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

public class SuccessRegister extends BaseActivity {
    /**
     * userName and password stay empty until loginAccount reads the intent extras; the login
     * callback then writes these same values to preferences.
     */
    private String userName = "";
    private String password = "";
    /**
     * Set in initData to this activity; the login callback uses it for some preference writes and
     * uses mContext from BaseActivity for others.
     */
    private Context context;
    private QMUISkinManager skinManager;
    public TextView title;

    /**
     * Both clickable views go through onViewClicked, which switches on the view id.
     */
    private void initOnListener() {
        findViewById(R.id.registe_view).setOnClickListener(this::onViewClicked);
        findViewById(R.id.title_finish).setOnClickListener(this::onViewClicked);
    }

    /**
     * Must run before title is used in initData, because title stays null until it is bound here.
     */
    private void findViewId() {
        title = (TextView) findViewById(R.id.title_text);
        initOnListener();
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_success_register;
    }

    @Override
    protected void initData() {
        findViewId();
        // The status bar colour is set on every API level; on M and later it is set again along
        // with the navigation bar and layout flags.
        getWindow().setStatusBarColor(getResources().getColor(R.color.theme_black_background));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN lets content draw behind the status bar, and IMMERSIVE_STICKY
            // keeps the system bars auto-hiding after a swipe.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            getWindow().setStatusBarColor(getColor(R.color.theme_black_background));
            getWindow().setNavigationBarColor(getColor(R.color.theme_black_background));
        }
        title.setText(R.string.register);
        // Must be set before loginAccount runs, because the success callback writes preferences
        // through it.
        context = SuccessRegister.this;
    }


    void onViewClicked(View view) {
        if (view.getId() == R.id.registe_view) {
            loginAccount();
        } else if (view.getId() == R.id.title_finish) {
            finish();
        }
    }


    /**
     * Clears the visitor flag first, then reads the credentials from extras keyed by the
     * RegisterActivity2 constants; if an extra is absent, the field becomes null and that null
     * goes into the login URL.
     */
    private void loginAccount() {
        SharedPreferencesUtils.removeData(mContext, "ems_account_visitor");
        Intent intent = getIntent();
        userName = intent.getStringExtra(RegisterActivity2.accountNumber);
        password = intent.getStringExtra(RegisterActivity2.pwdNumber);
        String url = VertifyUtils.getSourceLoginUrl(mContext, userName, password);
        // Tagging the request with this activity groups it under that tag in OkHttpUtils.
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build()
                .execute(new ServerJsonGenericsCallback<LoginDataBean>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The dialog shown here is dismissed in onAfter, so it closes after
                        // success, server error and network error alike.
                        Utils.showDialog(baseDialog);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        CustomToast
                                .longToast(mContext,
                                        R.string.network_anomaly);
                    }

                    @Override
                    public void onServerRspSuccess(LoginDataBean loginDataBean, int id) {
                        // A null body ends the callback with nothing saved and no navigation;
                        // onAfter still dismisses the dialog.
                        if (loginDataBean == null) {
                            return;
                        }
                        String token = loginDataBean.token;
                        // role and secret are turned into strings because saveAccount stores
                        // strings and logoutVerifiction compares role with string constants.
                        String role = String.valueOf(loginDataBean.role);
                        String secret = String.valueOf(loginDataBean.secret);
                        CommonHttpUtils.queryCurrencyList(mContext, 0);
                        VertifyUtils.saveAccount(mContext, false, userName, password, token, secret, role);
                        SharedPreferencesUtils.setData(context, "ems_user_name", userName);
                        SharedPreferencesUtils.setData(context, "ems_password", password);
                        SharedPreferencesUtils.setData(mContext, "User_id", loginDataBean.uid);
                        SharedPreferencesUtils.setsum(mContext, "isDemoPlant", 0);
                        SharedPreferencesUtils.setData(context, "isLogin", "true");
                        // Runs only after every preference write above, so whichever screen it
                        // opens can read the stored login.
                        logoutVerifiction(role);    //请求验证信息
                    }

                    @Override
                    public void onServerRspException(Rsp errBean, int id) {
                        CustomToast.longToast(mContext, Utils.getErrMsg(mContext, errBean));

                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        Utils.dismissDialog(baseDialog);
                    }
                });
    }


    /**
     * role is used only in the server-error branch, where it picks the main screen.
     */
    public void logoutVerifiction(final String role) {
        // Misc.printf2Str builds the action query fragment, and VertifyUtils.getHttpUrl expands it
        // into the full request URL.
        String info = Misc.printf2Str("&action=logoutVerifiction");
        String url = VertifyUtils.getHttpUrl(mContext, info);
        OkHttpUtils
                .get()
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
                    public void onServerRspSuccess(String response, int id) {
                        // On this path only ApplicationResultActivity is started; this activity
                        // and the login screens are left open.
                        Utils.startActivity(mContext,ApplicationResultActivity.class);
                    }

                    @Override
                    public void onServerRspException(Rsp errBean, int id) {
                        // Vendor roles open VenderMainActivity, and "15" opens
                        // ManagerMainActivity; for example, role "15" opens the manager screen
                        // provided it matches neither vendor constant. Every other role opens
                        // MainActivityV3.
                        if (VertifyUtils.ROLE_USER_VENDOR.equals(role)
                                || VertifyUtils.ROLE_USER_VENDOR_1.equals(role)) {
                            Utils.startActivity(mContext, VenderMainActivity.class);
                        } else if ("15".equals(role)){
                            Utils.startActivity(mContext, ManagerMainActivity.class);
                        }else {
                            Utils.startActivity(mContext, MainActivityV3.class);
                        }
                        // Both login activities are reached through static references and finished
                        // only when set, so Back from the new screen cannot return to them.
                        if (LoginActivityV3.mContext!=null){
                            LoginActivityV3.mContext.finish();
                        }
                        if (LoginH5Activity.mContext!=null){
                            LoginH5Activity.mContext.finish();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        CustomToast.longToast(mContext, R.string.network_anomaly);
                    }
                });


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The factory goes in before super.onCreate because a LayoutInflater accepts its factory
        // only once, and that must happen before the layout is inflated.
        LayoutInflaterCompat.setFactory2(layoutInflater,
                new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guards against a null skin manager before registering it for the visible period.
        if (skinManager != null) {
            skinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here balances the registration in onStart.
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }

}
