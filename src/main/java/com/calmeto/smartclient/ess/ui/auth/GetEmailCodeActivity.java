/*
 * Handles the email step of password recovery: it shows the address a code was sent to, starts a
 * five-minute countdown at once, and checks the code the user enters. Requesting a new code
 * (checkInformation) and confirming a code (checkSmsCode) are both signed GET requests. Each
 * signature is a SHA-1 over a millisecond timestamp salt plus the action string, added to the URL
 * ahead of that same string. A successful confirmation opens ResetPasswordActivity with the user
 * name, email and code. The QMUI skin manager is registered between onStart and onStop, and the
 * countdown timer is cancelled in onDestroy.
 */
package com.calmeto.smartclient.ess.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.SmsCodeBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.callback.ServerNoDataCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.EmailResetPwdActivity;
import com.calmeto.smartclient.ess.ui.ResetPasswordActivity;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

/**
 * @Desc 请输入获取到的验证码
 */
public class GetEmailCodeActivity extends BaseActivity {

    /**
     * Set in onCreate, registered in onStart and unregistered in onStop; the null checks cover
     * callbacks that run before it is assigned.
     */
    private QMUISkinManager skinManager;
    private String email, userName;
    /**
     * Bound in findViewId; the countdown callbacks and request callbacks change their text,
     * visibility and enabled state.
     */
    public TextView tvVerificationCode, nextStip, After, View20, Reacquire, emailView, emailCode;
    /**
     * Holds the last trimmed code read when the confirm button is tapped.
     */
    private String smsCode;
    protected static final int CHANNEL_PHONE = 2;
    /**
     * Server error codes compared against rsp.err in the request callbacks; any code not matched
     * there gets the generic message from Utils.getErrMsg.
     */
    public static final int BIND_PHONE_CODE_TIME_OUT = 0x201;
    protected static final int SMS_CODE_ERR_SENDED = 0x20D;
    protected static final int SMS_CODE_ERR_UNBIND = 0x105;
    protected static final int SMS_CODE_FAILURE = 0x1;
    protected static final int SMS_CODE_ERR_ACCOUNT_PHONE_OR_EMAIL_NOT_MATCH = 0x203;
    protected static final int FIND_PASSWORD_MSG_TYPE = 0x2;//邮箱找回密码

    public PhoneCode editCode;
    private static final int FIND_TYPE_PHONE = 0x1;
    private static final int FIND_TYPE_EMAIL = 0x2;
    /**
     * Controls the boolean ebResetTypeParam extra; a successful confirmation sets it to
     * FIND_TYPE_PHONE, so that extra is false on this path.
     */
    private int findType = FIND_TYPE_PHONE;
    /**
     * getSmsCode sends a new request only while this flag is false; otherwise it just disables the
     * reacquire link.
     */
    private boolean isMsgSendSuccess = false;
    /**
     * Only one timer is kept: startCountDown replaces it and onDestroy cancels it, so no tick
     * updates views after the activity is destroyed.
     */
    private CountDownTimer countDownTimer;

    /**
     * Every click is routed through onViewClick, which branches on the view id.
     */
    private void initOnListener() {
        findViewById(R.id.title_finish).setOnClickListener(v -> onViewClick(v));
        findViewById(R.id.code_sure).setOnClickListener(v -> onViewClick(v));
        findViewById(R.id.reacquire).setOnClickListener(v -> onViewClick(v));
    }

    private void findViewId() {
        editCode = findViewById(R.id.ed_code);
        tvVerificationCode = findViewById(R.id.get_code_again);
        After = findViewById(R.id.after);
        View20 = findViewById(R.id.view20);
        nextStip = findViewById(R.id.code_sure);
        Reacquire = findViewById(R.id.reacquire);
        emailView = findViewById(R.id.email_view);
        emailCode = findViewById(R.id.email_code);
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_get_email_code;
    }

    @Override
    protected void initData() {
        // Must run first, because the listener and startCountDown below use the bound views.
        findViewId();
        Intent intent = getIntent();
        email = intent.getStringExtra(EmailResetPwdActivity.emailNumber);
        userName = intent.getStringExtra(EmailResetPwdActivity.userName1);
        String str = String.format(mContext.getResources().getString(R.string.send_verification_code_to_email));
        emailView.setText(str);
        emailCode.setText(email);
        // Starts the timer on entry, so the reacquire link stays hidden for the first five
        // minutes.
        startCountDown();
        editCode.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String code) {
                nextStip.setEnabled(true);
                nextStip.setBackgroundResource(R.drawable.selector_bg_btn_login);
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                builder.background(com.selrivia.frame10.R.attr.registerShape1);
                QMUISkinHelper.setSkinValue(nextStip, builder);
                builder.release();
                if (TextUtils.isEmpty(code)) {
                    CustomToast.longToast(mContext, R.string.verification_code_enpty_tips);
                } else {
                    checkSmsCode(code, email, userName);
                }
            }

            @Override
            public void onInput() {
                // Any further typing disables the confirm button again until the next completed
                // code.
                nextStip.setEnabled(false);
                nextStip.setBackgroundResource(R.drawable.selector_bg_btn_login_no);
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                builder.background(com.selrivia.frame10.R.attr.registerShape2);
                QMUISkinHelper.setSkinValue(nextStip, builder);
                builder.release();
            }
        });
    }


    private void startCountDown() {
        // Cancels the old timer first, so two timers never write to the same label after a resend.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 5 * 60 * 1000 = 300000 ms with a 1 ms tick interval; the label shows whole
        // seconds, so 299500 ms left reads "299s ".
        countDownTimer = new CountDownTimer(5 * 60 * 1000, 1) {
            @Override
            public void onTick(long millisUntilFinished) {

                tvVerificationCode.setText(millisUntilFinished / 1000 + "s ");
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                builder.textColor(com.selrivia.frame10.R.attr.Primary);
                QMUISkinHelper.setSkinValue(tvVerificationCode, builder);
                builder.release();
                // Both branches show View20; only the non-Chinese branch also shows After.
                if (Utils.checkLanguageZh()) {
                    View20.setVisibility(View.VISIBLE);
                } else {
                    View20.setVisibility(View.VISIBLE);
                    After.setVisibility(View.VISIBLE);
                }
                // Hiding reacquire while time remains stops a new request until onFinish shows it
                // again.
                Reacquire.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                // When time runs out, the countdown label becomes the not-received prompt in the
                // normal text color, and the reacquire link appears.
                tvVerificationCode.setText(R.string.not_receive_verification_code);
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                builder.textColor(com.selrivia.frame10.R.attr.blackWhiteTextColor);
                QMUISkinHelper.setSkinValue(tvVerificationCode, builder);
                builder.release();
                View20.setVisibility(View.GONE);
                Reacquire.setVisibility(View.VISIBLE);
                After.setVisibility(View.GONE);
            }
        }.start();
    }


    void onViewClick(View v) {
        if (v.getId() == R.id.title_finish) {
            onBackPressed();
        } else if (v.getId() == R.id.reacquire) {
            getSmsCode();
        } else if (v.getId() == R.id.code_sure) {
            // Reads the current input directly, so tapping confirm works even without the
            // completion callback.
            smsCode = editCode.getPhoneCode().trim();
            if (TextUtils.isEmpty(smsCode)) {
                CustomToast.longToast(mContext, R.string.verification_code_enpty_tips);
            } else {
                checkSmsCode(smsCode, email, userName);
            }
        }
    }

    public void getSmsCode() {
        if (!isMsgSendSuccess) {
            Reacquire.setEnabled(true);
            checkInformation();
        } else {
            Reacquire.setEnabled(false);
        }
    }

    public void checkInformation() {
        // The timestamp serves as the salt; the signature covers salt + action exactly as
        // appended, so changing the action text also changes the signature.
        String nonce = System.currentTimeMillis() + "";
        // The email is URL-encoded before signing, so the signature matches the encoded text that
        // goes into the URL.
        String action = Misc.printf2Str("&action=sendSmsCode&email=%s&channel=1&msgType=2", Utils.getValueUrlEncode(email));
        String sign = Misc.sha1StrLowerCase((nonce + action).getBytes());

        String url = Misc.printf2Str(WapConstant.URL_SHINEMONITOR_PREFIX + "?sign=%s&salt=%s%s", sign, nonce, action);
        String actualUrl = Utils.getBaseAction(mContext, url);
        L.e(actualUrl);
        // tag(this) tags the request with this activity.
        OkHttpUtils.get().url(actualUrl).tag(this).build().execute(new ServerJsonGenericsCallback<SmsCodeBean>() {
            @Override
            public void onServerRspSuccess(SmsCodeBean bean, int id) {
                // Only a non-null bean counts as sent; it restarts the five-minute countdown.
                if (bean != null) {
                    CustomToast.longToast(mContext, R.string.email_search_pwd_code_send_succ);
                    startCountDown();
                }
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                String tips = "";
                // Three known codes get email-specific messages; any other code falls back to
                // Utils.getErrMsg.
                switch (rsp.err) {
                    case SMS_CODE_ERR_UNBIND:
                        tips = mContext.getString(R.string.find_account_email_not_bind);
                        break;
                    case SMS_CODE_ERR_ACCOUNT_PHONE_OR_EMAIL_NOT_MATCH:
                        tips = mContext.getString(R.string.find_account_email_not_match);
                        break;
                    case SMS_CODE_ERR_SENDED:
                        tips = mContext.getString(R.string.find_email_code_sended_next_tips);
                        break;
                    default:
                        tips = Utils.getErrMsg(mContext, rsp);
                        break;
                }
                CustomToast.longToast(mContext, tips);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                CustomToast.longToast(mContext, R.string.network_anomaly);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Shows the progress dialog and disables reacquire while the request is in flight,
                // so it cannot be sent twice; onAfter undoes both.
                Utils.showDialog(baseDialog);
                Reacquire.setEnabled(false);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
                // Guards against the view field being null when the callback finishes.
                if (Reacquire != null) {
                    Reacquire.setEnabled(true);
                }
            }
        });
    }


    private void checkSmsCode(String smsCode, String email, String userName) {
        // Also reached from onViewClick after its own emptiness check; a different message is
        // shown here.
        if (TextUtils.isEmpty(smsCode)) {
            CustomToast.longToast(mContext, R.string.search_pwd_id);
            return;
        }
        String action = Misc.printf2Str("&action=confirmSmsCode&email=%s&usr=%s&smsCode=%s&msgType=2", Utils.getValueUrlEncode(email), userName, smsCode);
        // getFormatUrl uses the same salt-and-SHA-1 scheme as checkInformation.
        String path = getFormatUrl(action);
        OkHttpUtils.get().url(path).tag(this).build().execute(new ServerNoDataCallback() {
            @Override
            public void onServerRspSuccess() {
                findType = FIND_TYPE_PHONE;
                goToResetActivity(smsCode);
            }

            @Override
            public void onServerRspException(Rsp rsp) {
                switch (rsp.err) {
                    // An expired code gets its own message; all other errors use the
                    // server-derived text.
                    case BIND_PHONE_CODE_TIME_OUT:
                        CustomToast.longToast(mContext, R.string.bing_account_verification_code_expired);
                        break;
                    default:
                        CustomToast.longToast(mContext,
                                Utils.getErrMsg(mContext, rsp));
                        break;
                }
            }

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
        });
    }


    /**
     * The extras use literal string keys; renaming one changes which extra the started activity
     * receives.
     */
    private void goToResetActivity(String smsCode) {
        boolean isEmail = findType == FIND_TYPE_EMAIL;
        Intent rsIntent = new Intent(mContext, ResetPasswordActivity.class);
        rsIntent.putExtra("ebResetUserName", userName);
        rsIntent.putExtra("ebResetTypeParam", isEmail);
        rsIntent.putExtra("ebResetSmsCode", smsCode);//验证码
        rsIntent.putExtra("ebResetEmail", email);
        startActivity(rsIntent);
    }


    /**
     * param must begin with '&', because it is appended right after the salt:
     * prefix?sign=S&salt=T&action=...
     */
    private String getFormatUrl(String param) {
        // Current time in milliseconds as a string; it is both the salt query value and the first
        // part of the signed text.
        String salt = System.currentTimeMillis() + "";
        //对salt与参数做sha1签名
        String signNow = salt + param;
        String signAfter = Misc.sha1StrLowerCase((signNow).getBytes());
        //补全传输的数据
        String url = Misc.printf2Str(WapConstant.URL_SHINEMONITOR_PREFIX + "?sign=%s&salt=%s%s"
                , signAfter, salt, param);
        return Utils.getBaseAction(mContext, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Installed before super.onCreate, so skinned views are created from the start and no
        // other factory is set first; a LayoutInflater accepts a factory only once.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        this.skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null) {
            // Registered only while visible, so skin changes are applied to this activity during
            // that period.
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
        // Cancelled before super.onDestroy, so no pending tick or finish callback changes views
        // afterwards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
