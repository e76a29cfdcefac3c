/*
 * Sets a new password after a verification code has been checked, by phone or by email as the
 * intent extras say. Both entries must be 6 to 32 characters after trimming and must match. The
 * password is then hashed with SHA-1, passed with the phone or email bytes through Misc.rc4enc and
 * sent as lowercase hex in an smsCodeUpdatePassword request. The query is signed with SHA-1 over a
 * millisecond salt plus the parameters. Success opens ResetPwdSuccess, and errors are shown as
 * toasts.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerNoDataCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 找回密码设置页
 */
public class ResetPasswordActivity extends BaseActivity {
    /**
     * Channel values sent with the request: 0 for phone and 1 for email.
     */
    protected static final int CHANNEL_PHONE = 0;
    protected static final int CHANNEL_EMAIL = 1;
    /**
     * Intent extra keys read in initData; callers must put their values under these names.
     */
    public static final String RESET_TYPE_PARAM = "ebResetTypeParam";
    public static final String RESET_PARAM_PHONE = "ebResetPhone";
    public static final String RESET_PARAM_EMAIL = "ebResetEmail";
    public static final String RESET_PARAM_USER_NAME = "ebResetUserName";
    public static final String RESET_PARAM_SMSCODE = "ebResetSmsCode";

    ImageView backIv;
    TextView titleTv;
    CheckBox lookPwd;
    EditText resetPwdEt;
    EditText resetPwdAgainEt;

    private Context context;
    /**
     * Starts as true, but initData replaces it with the extra, which defaults to false, so a
     * missing extra selects the email path.
     */
    private boolean isByPhone = true;
    private String userName;
    private String smsCode;
    private String phone;
    private String email;


    private void findViewId() {
        backIv = (ImageView) findViewById(R.id.title_finish);
        titleTv = (TextView) findViewById(R.id.title_text);
        lookPwd = (CheckBox) findViewById(R.id.look_pwd);
        resetPwdEt = (EditText) findViewById(R.id.reset_password_et);
        resetPwdAgainEt = (EditText) findViewById(R.id.reset_password_again_et);
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initData() {
        findViewId();
        getWindow().setStatusBarColor(getResources().getColor(R.color.theme_black_background));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(5120);
            getWindow().setStatusBarColor(getColor(R.color.theme_black_background));
            getWindow().setNavigationBarColor(getColor(R.color.theme_black_background));
        }
        backIv.setVisibility(View.VISIBLE);
        context = this;
        titleTv.setText(getResources().getString(R.string.admin_resetpas));
        Intent intent = getIntent();
        if (intent != null) {
            isByPhone = intent.getBooleanExtra(RESET_TYPE_PARAM, false);
            userName = intent.getStringExtra(RESET_PARAM_USER_NAME);
            smsCode = intent.getStringExtra(RESET_PARAM_SMSCODE);
            // Only the matching contact is read, and the other stays null; updatePassword reads
            // the one chosen by isByPhone.
            if (isByPhone) {
                phone = intent.getStringExtra(RESET_PARAM_PHONE);
            } else {
                email = intent.getStringExtra(RESET_PARAM_EMAIL);
            }
        }
    }

    private void initOnListener() {
        findViewById(R.id.reset_password_sure_btn).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.title_finish).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.look_pwd).setOnClickListener(view -> onClickListener(view));
    }

    private void onClickListener(View v) {
        if (v.getId() == R.id.title_finish) {
            finish();
        } else if (v.getId() == R.id.reset_password_sure_btn) {
            checkPassword();
        } else if (v.getId() == R.id.look_pwd) {
            // The checkbox has already toggled when the click arrives, so checked shows both
            // fields as plain text and unchecked masks them again.
            if (lookPwd.isChecked()) {
                resetPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                resetPwdAgainEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                resetPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                resetPwdAgainEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

    private void checkPassword() {
        String password = resetPwdEt.getText().toString().trim();
        String againPassword = resetPwdAgainEt.getText().toString().trim();

        // Length is checked on trimmed text: for example, 5 or 33 characters in either field gives
        // the length tip before the two are compared.
        if (password.length() < 6 || password.length() > 32 || againPassword.length() < 6 || againPassword.length() > 32) {
            CustomToast.longToast(context, R.string.regpage_pwd_length_tip);
        } else {
            // A mismatch stops here, and no request is sent.
            if (!password.equals(againPassword)) {
                CustomToast.longToast(context, R.string.confirm_password_error);
                return;
            }
            updatePassword(password);
        }

    }

    private void updatePassword(String password) {
        // The password becomes a lowercase SHA-1 hex string, and the bytes of that string, not the
        // raw digest, go into the RC4 step.
        byte[] sha1Buf = Misc.sha1StrLowerCase(password.getBytes()).getBytes();
        // The matching contact must be present, since its bytes are read here for the RC4 step.
        byte[] pwd = isByPhone ? phone.getBytes() : email.getBytes();
        byte[] rc4enc = Misc.rc4enc(pwd, sha1Buf);
        String enPwd = Misc.byte2HexStr(rc4enc).toLowerCase();
        // User name and email are URL-encoded, while phone, smsCode and the hex password are
        // inserted as they are.
        String username = Utils.getValueUrlEncode(userName);
        // The salt is the current millisecond time, so each request gets a different sign.
        String salt = System.currentTimeMillis() + "";
        String params = Misc.printf2Str("&action=smsCodeUpdatePassword&usr=%s&msgType=2" +
                "&source=1&smsCode=%s&pwd=%s", username, smsCode, enPwd);
        if (isByPhone) {
            params = Misc.printf2Str("%s&mobile=%s&channel=%s", params, phone, CHANNEL_PHONE);
        } else {
            params = Misc.printf2Str("%s&email=%s&channel=%s", params, Utils.getValueUrlEncode(email), CHANNEL_EMAIL);
        }

        // Signed only after params is complete, so a parameter appended later would not be
        // covered; the salt is prefixed to params in the signed text.
        String sign = Misc.sha1StrLowerCase((salt + params).getBytes());
        // The salt is sent next to sign, and params follows with its own leading ampersand.
        String url = Misc.printf2Str(WapConstant.URL_SHINEMONITOR_PREFIX + "?sign=%s&salt=%s%s", sign, salt, params);

        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build()
                .execute(new ServerNoDataCallback() {
                    @Override
                    public void onServerRspSuccess() {
                        // This screen stays open beneath the success screen because it is not
                        // finished here.
                        Utils.startActivity(mContext, ResetPwdSuccess.class);
                    }

                    @Override
                    public void onServerRspException(Rsp rsp) {
                        // Error 513 gets its own string resource, and any other err is turned into
                        // a message by Utils.getErrMsg.
                        if (rsp.err == 513) {
                            String tips = getStringRes(R.string.bing_account_verification_code_expired);
                            CustomToast.longToast(context, tips);
                        } else {
                            CustomToast.longToast(context, Utils.getErrMsg(context, rsp));
                        }
                    }
                });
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
