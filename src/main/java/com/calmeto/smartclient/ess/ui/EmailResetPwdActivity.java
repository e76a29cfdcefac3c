/*
 * Lets a user request a password-reset code by email and then moves on to the code-entry screen. A
 * text watcher on the email field enables and restyles the send button only while the field holds
 * text. A click strips spaces, checks the address format and calls getSmsCode, which runs
 * checkInformation. That method sends a salted, signed GET request, and its callback either opens
 * GetEmailCodeActivity with the email and user name as extras or shows a toast chosen by the
 * server error code. The skin manager obtained in onCreate is registered in onStart and
 * unregistered in onStop.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.SmsCodeBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.auth.GetEmailCodeActivity;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.InputMethodUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.yiyatech.utils.ext.RegularUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 通过邮箱找回密码
 */

public class EmailResetPwdActivity extends BaseActivity {
    //手机或邮箱限制发送频率
    protected static final int ASK_CODE_FREQUENT = 13;
    //手机或邮箱未绑定
    protected static final int SMS_CODE_ERR_UNBIND = 261;
    //手机号或邮箱号和用户名不匹配
    protected static final int SMS_CODE_ERR_ACCOUNT_PHONE_OR_EMAIL_NOT_MATCH = 0x203;
    //验证码已发送，请尝试其他找回方式
    protected static final int SMS_CODE_ERR_SENDED = 0x20D;
    ImageView backIv;
    public EditText editEmail;
    /**选择的是邮箱找回*/
    private static final int FIND_TYPE_EMAIL = 2;
    private int findType = FIND_TYPE_EMAIL;

    /**
     * Set in onCreate; the null checks in onStart and onStop guard its use.
     */
    private QMUISkinManager skinManager;

    public TextView getEmailCode;
    private String email;//邮箱

    /**
     * Read by getSmsCode: while it is false, a click goes on to the network request.
     */
    private boolean isMsgSendSuccess = false;

    /**
     * Intent extra key for the email; GetEmailCodeActivity must read the extra under this same
     * key.
     */
    public static String emailNumber = "com.example.myapplication.Message";
    /**
     * Intent extra key for the user name passed to GetEmailCodeActivity.
     */
    public static String userName1 = "aaa";
    /**
     * 添加监听
     */
    private void initOnListener() {
        // Both views share onViewClick, which tells them apart by view id.
        findViewById(R.id.title_finish).setOnClickListener(v -> onViewClick(v));
        findViewById(R.id.get_email_code).setOnClickListener(v -> onViewClick(v));
    }
    /**
     * 找出控件
     */
    private void findViewId() {
        backIv = findViewById(R.id.title_finish);
        editEmail = findViewById(R.id.ed_email);
        getEmailCode = findViewById(R.id.get_email_code);
        initOnListener();
    }
    @Override
    protected int initLayout() {
        return R.layout.activity_email_reset_pwd;
    }

    @Override
    protected void initData() {
        // Views must be looked up first, because editEmail is dereferenced right below.
        findViewId();

        //内容变化
        editEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled exactly when the field is non-empty; a field holding only
                // spaces still counts as non-empty here.
                if (TextUtils.isEmpty(editEmail.getText())) {
                    getEmailCode.setEnabled(false);
                    getEmailCode.setBackgroundResource(R.drawable.selector_bg_btn_login_no);
                    // The builder is taken from a pool and released after use. Setting a skin
                    // attribute as well as the plain drawable lets a later skin change restyle the
                    // button too.
                    QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                    builder.background(com.selrivia.frame10.R.attr.registerShape2);
                    QMUISkinHelper.setSkinValue(getEmailCode,builder);
                    builder.release();
                } else {
                    getEmailCode.setEnabled(true);
                    getEmailCode.setBackgroundResource(R.drawable.selector_bg_btn_login);
                    QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                    builder.background(com.selrivia.frame10.R.attr.registerShape1);
                    QMUISkinHelper.setSkinValue(getEmailCode,builder);
                    builder.release();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    private void onViewClick(View view){
        if (view.getId() == R.id.title_finish){
            InputMethodUtils.closeKeyboard(this);
            onBackPressed();
        } else if (view.getId() == R.id.get_email_code) {
            findType = FIND_TYPE_EMAIL;
            // This checks the raw text, so an input of only spaces passes here, becomes "" below
            // and is then judged by RegularUtils.isEmail.
            if (TextUtils.isEmpty(editEmail.getText().toString())){
                Toast.makeText(mContext, R.string.tian_email, Toast.LENGTH_SHORT).show();
                return;
            }
            email = editEmail.getText().toString().replace(" ", "");
            if (RegularUtils.isEmail(email)) {
                getSmsCode();
            } else {
                Toast.makeText(this, R.string.email_no, Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * 获取验证码
     */
    public void getSmsCode() {
        // Only while no send has been marked successful is the request made; otherwise the button
        // is just disabled.
        if (!isMsgSendSuccess) {
            getEmailCode.setEnabled(true);
            checkInformation();
        } else {
            getEmailCode.setEnabled(false);
        }
    }
    public void checkInformation() {

        // The current time in milliseconds, as a string, is the salt that is both hashed and sent
        // in the URL.
        long now = System.currentTimeMillis();
        String salt = "" + now;
        // The parameter string starts with '&' so it can be appended directly after the salt value
        // in the final URL.
        String fmt = "&action=sendSmsCode&email=%s&channel=1&msgType=2";
        String params = Misc.printf2Str(fmt, Utils.getValueUrlEncode(email));
        // The signature covers the salt followed by the parameters, so any change to either string
        // after this point would no longer match the sign.
        String sign = Misc.sha1StrLowerCase((salt + params).getBytes());
        // For salt "123", the URL becomes
        // prefix?sign=<hash>&salt=123&action=sendSmsCode&email=<encoded
        // email>&channel=1&msgType=2.
        String url = Misc.printf2Str(WapConstant.URL_SHINEMONITOR_PREFIX + "?sign=%s&salt=%s%s", sign, salt, params);
        url = Utils.getBaseAction(mContext, url);
        L.e(url);

        // Tagging with this activity groups the request under it in OkHttpUtils.
        OkHttpUtils.get().url(url) .tag(this) .build().execute(new ServerJsonGenericsCallback<SmsCodeBean>() {
            @Override
            public void onServerRspSuccess(SmsCodeBean smsCodeBean, int id) {
                // A null body shows nothing and does not navigate.
                if (smsCodeBean != null) {
                    String usr = smsCodeBean.getUsr();
                    CustomToast.longToast(mContext, R.string.email_search_pwd_code_send_succ);
                    Intent intent = new Intent(EmailResetPwdActivity.this,GetEmailCodeActivity.class);
                    intent.putExtra(emailNumber,EmailResetPwdActivity.this.email);//传递邮箱号给第二页，使得重新回复密码页面的邮箱号可以自动的填写上
                    intent.putExtra(userName1,usr);//传递用户名给第二页
                    startActivity(intent);
                }
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                // The user is sent on to the code page, and the switch below still shows the
                // "already sent" tip.
                if (rsp.err == SMS_CODE_ERR_SENDED){//验证码已发送
                    // 从错误描述中截取用户名
                    String usr = rsp.desc.substring(39);
                    String s ;
                    if (usr.contains(")")){
                        s = usr.replace(")", "");
                    }else {
                        s = usr;
                    }
                    Intent intent = new Intent(EmailResetPwdActivity.this,GetEmailCodeActivity.class);
                    intent.putExtra(emailNumber,EmailResetPwdActivity.this.email);//传递邮箱号给第二页，使得重新回复密码页面的邮箱号可以自动的填写上
                    intent.putExtra(userName1,s);//传递用户名给第二页
                    startActivity(intent);
                }
                String msg;
                // Error codes pick a localized message; codes not listed here fall back to
                // Utils.getErrMsg.
                switch (rsp.err) {
                    case ASK_CODE_FREQUENT:
                        msg = EmailResetPwdActivity.this.mContext.getString(R.string.access_verification_frequent);
                        break;
                    case SMS_CODE_ERR_ACCOUNT_PHONE_OR_EMAIL_NOT_MATCH:
                        msg = EmailResetPwdActivity.this.mContext.getString(R.string.find_account_email_not_match);
                        break;
                    case SMS_CODE_ERR_UNBIND:
                        msg = EmailResetPwdActivity.this.mContext.getString(R.string.find_account_email_not_bind);
                        break;
                    case SMS_CODE_ERR_SENDED:
                        msg = EmailResetPwdActivity.this.mContext.getString(R.string.find_email_code_sended_next_tips);

                        break;
                    default:
                        msg = Utils.getErrMsg(EmailResetPwdActivity.this.mContext, rsp);
                        break;
                }
                CustomToast.longToast(mContext, msg);
            }

            @Override
            public void onBefore(Request request, int id) {
                // The button is disabled while the request runs so repeated taps cannot start
                // parallel requests.
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
                getEmailCode.setEnabled(false);

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);

                // Re-enabling here ends the disabled window started in onBefore.
                if (getEmailCode!=null){
                    getEmailCode.setEnabled(true);
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure shows a generic network message rather than a server error
                // text.
                CustomToast.longToast(mContext, R.string.network_anomaly);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The skin-aware inflater factory must be installed before super.onCreate, because a
        // LayoutInflater accepts a factory only once and inflation may start inside
        // super.onCreate.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);

    }

    @Override
    public void onStart() {
        super.onStart();

        if (skinManager != null) {
            // Registration is paired with unRegister in onStop, so skin changes reach this
            // activity only while it is started.
            skinManager.register(this);
        }
        // Relies on editEmail having been found by initData before onStart runs.
        InputMethodUtils.openKeyboard(editEmail, this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }
}
