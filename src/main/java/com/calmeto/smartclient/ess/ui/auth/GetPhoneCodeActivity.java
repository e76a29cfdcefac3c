/*
 * Second step of a phone-based password reset: shows the masked number a code was sent to, runs a
 * five-minute countdown before a resend is offered, and checks the entered code with the server. A
 * code reaches checkSmsCode from the PhoneCode input, from a confirm click, or after an EventBus
 * "SMSCode" message fills the input. Both server calls build a signed GET URL from a millisecond
 * salt and a SHA-1 of salt plus action, and show baseDialog while the request runs. A confirmed
 * code opens ResetPasswordActivity with the user name, phone and code, then closes this screen.
 * Skin and EventBus registration follow onStart and onStop.
 */
package com.calmeto.smartclient.ess.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerNoDataCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.PhoneResetPwdActivity;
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

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GetPhoneCodeActivity extends BaseActivity {
    /**
     * Compared with rsp.err after confirmSmsCode; a match selects the expired-code toast.
     */
    public static final int BIND_PHONE_CODE_TIME_OUT = 0x201;
    /**
     * Error codes matched in the resend response handler; any other code falls back to
     * Utils.getErrMsg.
     */
    protected static final int SMS_CODE_FAILURE = 1;
    protected static final int SMS_CODE_ERR_SENDED = 0x20d;
    protected static final int FIND_PASSWORD_MSG_TYPE = 2;
    protected static final int CHANNEL_PHONE = 2;
    /**
     * Values for findType; only FIND_TYPE_PHONE selects the mobile-based sendSmsCode action and a
     * true reset-type extra.
     */
    private static final int FIND_TYPE_PHONE = 1;
    private static final int FIND_TYPE_EMAIL = 2;
    public PhoneCode editCode;
    public EditText editPhone;
    public TextView nextStip;
    public TextView tvVerificationCode, Reacquire;
    public TextView View20, After;
    public TextView myphoneNumber;
    private String phone;
    private QMUISkinManager skinManager;
    /**
     * Starts as FIND_TYPE_PHONE and is set to it again on a confirmed code, before the reset
     * screen is opened.
     */
    private int findType = 1;
    /**
     * Gate read by getSmsCode; while false, a resend request is allowed.
     */
    private boolean isMsgSendSuccess = false;
    private String smsCode, userName;
    /**
     * Kept so a restart or onDestroy can cancel the running timer.
     */
    private CountDownTimer countDownTimer;

    /**
     * All three clickable views share onViewClick, which branches on the view id.
     */
    private void initOnListener() {
        findViewById(R.id.title_finish).setOnClickListener(this::onViewClick);
        findViewById(R.id.code_sure).setOnClickListener(this::onViewClick);
        findViewById(R.id.reacquire).setOnClickListener(this::onViewClick);
    }

    private void findViewId() {
        editCode = (PhoneCode) findViewById(R.id.ed_code);
        editPhone = (EditText) findViewById(R.id.ed_phone);
        tvVerificationCode = (TextView) findViewById(R.id.get_code_again);
        View20 = (TextView) findViewById(R.id.view20);
        After = (TextView) findViewById(R.id.after);
        nextStip = (TextView) findViewById(R.id.code_sure);
        Reacquire = (TextView) findViewById(R.id.reacquire);
        myphoneNumber = (TextView) findViewById(R.id.phone_number);
        // Listeners are attached only after the views are looked up.
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_get_phone_code;
    }

    @Override
    protected void initData() {
        findViewId();
        Intent intent = getIntent();
        // Phone and user name come from extras keyed by PhoneResetPwdActivity constants; phone
        // must be non-null and at least 7 characters long, or the masking below throws.
        phone = intent.getStringExtra(PhoneResetPwdActivity.phoneNumber);
        userName = intent.getStringExtra(PhoneResetPwdActivity.userName1);
        // Keeps the first three characters and everything from index 7, replacing the four in
        // between: "12345678901" becomes "123****8901".
        String str1 = phone.substring(0, 3);
        String str3 = phone.substring(7, phone.length());
        String str2 = "****";
        String maskedPhone = str1 + str2 + str3;
        myphoneNumber.setText(String.format(mContext.getResources().getString(R.string.send_verification_code)) + maskedPhone);
        // The countdown starts as soon as the screen opens, so the resend link stays hidden for
        // the first five minutes.
        startCountDown();
        // PhoneCode calls back into these two methods: onSucess enables the confirm button and
        // submits the code at once, and onInput disables the button again.
        editCode.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String code) {
                nextStip.setEnabled(true);
                nextStip.setBackgroundResource(R.drawable.selector_bg_btn_login);
                // The skin value is set as well as the drawable so the background follows the
                // current QMUI skin; the builder is released after use.
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                builder.background(com.selrivia.frame10.R.attr.registerShape1);
                QMUISkinHelper.setSkinValue(nextStip, builder);
                builder.release();
                // An empty code shows the same toast as an empty confirm click instead of calling
                // the server.
                if (TextUtils.isEmpty(code)) {
                    CustomToast.longToast(mContext, R.string.verification_code_enpty_tips);
                } else {
                    checkSmsCode(code, phone, userName);
                }
            }

            @Override
            public void onInput() {
                nextStip.setEnabled(false);
                nextStip.setBackgroundResource(R.drawable.selector_bg_btn_login_no);
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                builder.background(com.selrivia.frame10.R.attr.registerShape2);
                QMUISkinHelper.setSkinValue(nextStip, builder);
                builder.release();
            }
        });
    }

    /**
     * Cancelling first keeps a single timer writing to the countdown views when a resend succeeds.
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Five minutes in milliseconds (60 * 5 * 1000 = 300000) with a 1 ms tick interval, so the
        // text refreshes far more often than the shown seconds change.
        countDownTimer = new CountDownTimer(60 * 5 * 1000, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds left: 299999 ms displays as "299s ".
                tvVerificationCode.setText(millisUntilFinished / 1000 + "s ");
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                builder.textColor(com.selrivia.frame10.R.attr.Primary);
                QMUISkinHelper.setSkinValue(tvVerificationCode, builder);
                builder.release();
                // Both branches show View20; only non-Chinese locales also show After.
                if (Utils.checkLanguageZh()) {
                    View20.setVisibility(View.VISIBLE);
                } else {
                    View20.setVisibility(View.VISIBLE);
                    After.setVisibility(View.VISIBLE);
                }
                // The resend link is hidden while counting and restored in onFinish.
                Reacquire.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                // At zero, the prompt text, its colour and the link visibility switch to the
                // resend state.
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

    /**
     * Confirm trims the code before the emptiness check, so whitespace-only input counts as empty.
     */
    void onViewClick(View mView) {
        if (mView.getId() == R.id.title_finish) {
            onBackPressed();
        } else if (mView.getId() == R.id.reacquire) {
            getSmsCode();
        } else if (mView.getId() == R.id.code_sure) {
            smsCode = editCode.getPhoneCode().trim();
            if (TextUtils.isEmpty(smsCode)) {
                CustomToast.longToast(mContext, R.string.verification_code_enpty_tips);
            } else {
                checkSmsCode(smsCode, phone, userName);
            }
        }
    }

    public void getSmsCode() {
        // While the flag is false, the link stays enabled and a new code is requested; otherwise
        // the link is disabled and nothing is sent.
        if (!isMsgSendSuccess) {
            Reacquire.setEnabled(true);
            checkInformation();
        } else {
            Reacquire.setEnabled(false);
        }

    }


    private void checkInformation() {

        // The salt is the current time in milliseconds as a decimal string, and the sign is the
        // lowercase SHA-1 hex of salt followed by action; the URL carries sign, salt and the
        // action parameters, the same scheme getFormatUrl uses.
        String salt = System.currentTimeMillis() + "";

        String action = Misc.printf2Str("&action=sendSmsCodeMobile&msgType=0");
        // findType starts as FIND_TYPE_PHONE, so this mobile action with msgType=2 replaces the
        // default action.
        if (findType == FIND_TYPE_PHONE) {
            action = Misc.printf2Str("&action=sendSmsCode&mobile=%s&channel=0&msgType=2", phone);
        }

        String sign = Misc.sha1StrLowerCase((salt + action).getBytes());
        String url = Misc.printf2Str(WapConstant.URL_SHINEMONITOR_PREFIX + "?sign=%s&salt=%s%s", sign, salt, action);

        url = Utils.getBaseAction(mContext, url);
        L.d(url);
        OkHttpUtils.get().url(url).tag(this).build().execute(new ServerNoDataCallback() {

            @Override
            public void onServerRspSuccess() {
                CustomToast.longToast(mContext, R.string.search_pwd_code_send_succ);
                // A successful send restarts the five-minute countdown, hiding the resend link
                // again.
                startCountDown();
            }

            @Override
            public void onServerRspException(Rsp rsp) {
                String str = "";
                // Failed and already-sent codes get their own messages; every other error uses
                // Utils.getErrMsg.
                switch (rsp.err) {
                    case SMS_CODE_FAILURE:
                        str = mContext.getString(R.string.find_email_code_send_failed);
                        break;
                    case SMS_CODE_ERR_SENDED:
                        str = mContext.getString(R.string.find_phone_code_sended_next_tips);
                        break;
                    default:
                        str = Utils.getErrMsg(mContext, rsp);
                        break;
                }
                CustomToast.longToast(mContext, str);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // The progress dialog opens before the request and is dismissed in onAfter when
                // the request finishes.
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
     * @param smsCode 验证码
     */
    private void checkSmsCode(String smsCode, String phone, String name) {
        // Guards against an empty code with a toast and no request, whichever caller passed it.
        if (TextUtils.isEmpty(smsCode)) {
            CustomToast.longToast(mContext, R.string.search_pwd_id);
            return;
        }

        // The action carries mobile, user name and code with msgType=2, matching the msgType of
        // the phone send request, and getFormatUrl signs it.
        String action = Misc.printf2Str("&action=confirmSmsCode&mobile=%s&usr=%s&smsCode=%s&msgType=2", phone, name, smsCode);
        String url = getFormatUrl(action);
        OkHttpUtils.get().url(url).tag(this).build().execute(new ServerNoDataCallback() {

            @Override
            public void onServerRspSuccess() {
                // Set before navigation because goToResetActivity derives the reset type from
                // findType.
                findType = FIND_TYPE_PHONE;
                goToResetActivity(smsCode);
            }

            @Override
            public void onServerRspException(Rsp rsp) {
                // Only the timeout code gets the expired-code message; other errors use
                // Utils.getErrMsg.
                if (rsp.err == BIND_PHONE_CODE_TIME_OUT) {
                    CustomToast.longToast(mContext, R.string.bing_account_verification_code_expired);
                } else {
                    CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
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

    private void goToResetActivity(String smsCode) {
        // True whenever findType is FIND_TYPE_PHONE; sent as the boolean reset-type extra.
        boolean isTypePhone = findType == FIND_TYPE_PHONE;

        Intent activity = new Intent(mContext, ResetPasswordActivity.class);
        // Extra keys are plain string literals, so a rename here must be mirrored wherever they
        // are read.
        activity.putExtra("ebResetUserName", userName);
        activity.putExtra("ebResetTypeParam", isTypePhone);
        activity.putExtra("ebResetSmsCode", smsCode);
        activity.putExtra("ebResetPhone", phone);
        startActivity(activity);

        // Finishing removes this screen from the back stack, so Back from the reset screen does
        // not return to code entry.
        finish();
    }

    /**
     * 获取格式化的url
     *
     * @param action 参数
     * @return url地址
     */
    private String getFormatUrl(String action) {
        // Each call makes a new salt, so two URLs for the same action differ in salt and sign.
        String salt = System.currentTimeMillis() + "";
        String sign = Misc.sha1StrLowerCase((salt + action).getBytes());
        String url = Misc.printf2Str(WapConstant.URL_SHINEMONITOR_PREFIX + "?sign=%s&salt=%s%s", sign, salt, action);
        return Utils.getBaseAction(mContext, url);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Android lets a LayoutInflater take a factory only once and applies it only to later
        // inflations, so the QMUI skin factory is installed before super.onCreate.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(bundle);
        // skinManager stays null until here; onStart and onStop check it before use.
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    protected void onActivityResult(int i, int j, Intent intent) {
        super.onActivityResult(i, j, intent);

    }

    //EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread; only events whose message is "SMSCode" fill the code input, and
        // others are ignored.
        if (event.getMessage().equals("SMSCode")) {
            editCode.setEtCodeValue(event.getData());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        QMUISkinManager skinManager1 = skinManager;
        if (skinManager1 != null) {
            skinManager1.register(this);
        }
        // Registering here and unregistering in onStop keep the subscriber active only while the
        // screen is started; EventBus rejects registering the same object twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        QMUISkinManager skinManager1 = skinManager;
        if (skinManager1 != null) {
            skinManager1.unRegister(this);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
