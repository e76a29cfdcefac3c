/*
 * Runs the SMS-code login step for a phone number passed in by the previous screen. initData masks
 * the number, starts a five-minute resend countdown and watches the code input. A complete code
 * goes to checkverificationCode, whose success saves the account and calls logoutVerifiction; that
 * call's result picks the next screen. The resend link calls getSmsCode and checkInformation,
 * which signs the request with a timestamp. Between onStart and onStop the activity is registered
 * with EventBus, so "SMSCode" events can fill the code box, and with the skin manager.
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
import com.calmeto.smartclient.ess.bean.LoginBean;
import com.calmeto.smartclient.ess.bean.LoginDataBean;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.manager.ManagerMainActivity;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.callback.ServerNoDataCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.logout.ApplicationResultActivity;
import com.calmeto.smartclient.ess.utils.DateUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;
import com.google.gson.Gson;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GetVerificationActivity extends BaseActivity {

    /**
     * Matched against rsp.err in the send-code exception handler; it selects the "send failed"
     * message.
     */
    protected static final int SMS_CODE_FAILURE = 1;
    //验证码已发送过
    protected static final int SMS_CODE_ERR_SENDED = 0x020D;
    /**
     * Created in onCreate after super, registered in onStart and unregistered in onStop; each use
     * is null-checked.
     */
    private QMUISkinManager skinManager;

    /**
     * Reacquire, View20 and After are toggled by the countdown: hidden/shown/optional while
     * ticking, and reversed in onFinish.
     */
    public TextView Reacquire;
    public TextView View20;
    public TextView After;

    /**
     * Sent as the channel query parameter when a code is requested by phone.
     */
    protected static final int CHANNEL_PHONE = 0x02;



    private static final int FIND_TYPE_PHONE = 1;
    /**
     * At its initial FIND_TYPE_PHONE value, checkInformation appends the mobile and channel
     * parameters.
     */
    private int findType = FIND_TYPE_PHONE;
    public TextView tvVerificationCode, tvSureCode, myphoneNumber;
    public EditText editPhone;
    public PhoneCode editCode;
    /**
     * Read from the intent extra in initData; used for the masked label, for resend requests and
     * for the verification request.
     */
    String phone;
    /**
     * While false, getSmsCode enables the resend link and sends a request; when true it only
     * disables the link.
     */
    private boolean isMsgSendSuccess = false;
    /**
     * One timer at a time: startCountDown cancels any previous instance before creating a new one,
     * and onDestroy cancels the current one.
     */
    private CountDownTimer countDownTimer;


    /**
     * 初始化监听
     */
    private void initOnListener() {
        // All three clickable views share onViewClick, which branches on the view id.
        findViewById(R.id.title_finish).setOnClickListener(this::onViewClick);
        findViewById(R.id.code_sure).setOnClickListener(this::onViewClick);
        findViewById(R.id.reacquire).setOnClickListener(this::onViewClick);


    }

    /**
     * 获取ID
     */
    private void findViewId() {

        editCode = findViewById(R.id.ed_code);
        editPhone = findViewById(R.id.ed_phone);
        tvVerificationCode = findViewById(R.id.get_code_again);
        View20 = findViewById(R.id.view20);
        After = findViewById(R.id.after);
        tvSureCode = findViewById(R.id.code_sure);
        Reacquire = findViewById(R.id.reacquire);
        myphoneNumber = findViewById(R.id.phone_number);
        // Listeners are attached only after every view field is looked up, because onViewClick
        // reads those fields.
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_get_verification;
    }

    @Override
    protected void initData() {

        // Must run first: the masking label, the countdown and the input listener below all write
        // into these views.
        findViewId();

        phone = getIntent().getStringExtra(PhoneActivity.phoneNumber);
        // Needs a phone of at least 7 characters; a shorter string makes substring throw, and a
        // missing extra makes phone null.
        String before = phone.substring(0, 3);
        String after = phone.substring(7, phone.length());
        // Example: "13812345678" gives "138" + "****" + "5678" = "1381****5678", hiding characters
        // 3 to 6.
        String format = before + "" + "****" + after;


        // The masked number is appended after the localized prefix text.
        myphoneNumber.setText(String.format(mContext.getResources().getString(R.string.send_verification_code)) + format);

        // Started at once, so the resend link stays hidden for the first five minutes on this
        // screen.
        startCountDown();

        //手机验证码
        editCode.setOnInputListener(new PhoneCode.OnInputListener() {
            // Fires from PhoneCode's listener; it enables the confirm button and submits the code
            // right away, so pressing the button is a second way to submit.
            @Override
            public void onSucess(String code) {
                //按钮可用
                tvSureCode.setEnabled(true);
                QMUISkinValueBuilder tvSureCodeBuilder = QMUISkinValueBuilder.acquire();
                // registerShape1 marks the enabled look; onInput switches back to registerShape2
                // for the disabled look.
                tvSureCodeBuilder.background(com.selrivia.frame10.R.attr.registerShape1);
                QMUISkinHelper.setSkinValue(tvSureCode, tvSureCodeBuilder);
                tvSureCodeBuilder.release();
                if (TextUtils.isEmpty(code)) {
                    CustomToast.longToast(mContext, R.string.verification_code_enpty_tips);
                } else {
                    checkverificationCode(code, phone);
                }
            }

            @Override
            public void onInput() {
                //按钮不可用
                tvSureCode.setEnabled(false);
                QMUISkinValueBuilder tvSureCodeBuilder = QMUISkinValueBuilder.acquire();
                tvSureCodeBuilder.background(com.selrivia.frame10.R.attr.registerShape2);
                QMUISkinHelper.setSkinValue(tvSureCode, tvSureCodeBuilder);
                tvSureCodeBuilder.release();
            }
        });
    }

    private void startCountDown() {

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 300000 ms is five minutes. With a 1 ms interval, onTick runs as often as the main thread
        // allows, and the label shows whole seconds. Example: 299999 ms left shows "299s ".
        countDownTimer = new CountDownTimer(300000, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvVerificationCode.setText((millisUntilFinished / 1000) + "s ");
                QMUISkinValueBuilder tvVerficationBuilder = QMUISkinValueBuilder.acquire();
                tvVerficationBuilder.textColor(com.selrivia.frame10.R.attr.Primary);
                QMUISkinHelper.setSkinValue(tvVerificationCode, tvVerficationBuilder);
                tvVerficationBuilder.release();

                // Both branches show View20; only the non-Chinese branch also shows After.
                if (Utils.checkLanguageZh()) {
                    View20.setVisibility(View.VISIBLE);
                } else {
                    View20.setVisibility(View.VISIBLE);
                    After.setVisibility(View.VISIBLE);

                }

                // Keeps the resend link hidden while the timer runs, so a new code cannot be
                // requested mid-countdown.
                Reacquire.setVisibility(View.GONE);
            }

            //计时完毕
            @Override
            public void onFinish() {
                // Resets the label text and colour and shows the resend link again, undoing what
                // onTick set.
                tvVerificationCode.setText(R.string.not_receive_verification_code);

                QMUISkinValueBuilder tvVerficationBuilder = QMUISkinValueBuilder.acquire();
                tvVerficationBuilder.textColor(com.selrivia.frame10.R.attr.blackWhiteTextColor);
                QMUISkinHelper.setSkinValue(tvVerificationCode, tvVerficationBuilder);
                tvVerficationBuilder.release();
                View20.setVisibility(View.GONE);

                Reacquire.setVisibility(View.VISIBLE);
                After.setVisibility(View.GONE);


            }
        };
        countDownTimer.start();
    }

    /**
     * 点击事件
     */
    void onViewClick(View v) {
        if (v.getId() == R.id.title_finish) {//退出
            onBackPressed();
        } else if (v.getId() == R.id.reacquire) {//重新发送
            getSmsCode();
        } else if (v.getId() == R.id.code_sure) {//验证码
            // The code is trimmed before the empty check, so a blank entry gets the empty-code
            // toast instead of a request.
            String code = editCode.getPhoneCode().trim();
            if (TextUtils.isEmpty(code)) {
                CustomToast.longToast(mContext, R.string.verification_code_enpty_tips);
            } else {
                checkverificationCode(code, phone);
            }
        }
    }

    /**
     * 重新获取短信验证码
     */
    public void getSmsCode() {
        if (!isMsgSendSuccess) {
            Reacquire.setEnabled(true);
            checkInformation();
        } else {
            Reacquire.setEnabled(false);
        }
    }

    /**
     * 请求发送短信验证码
     */
    private void checkInformation() {
        int mobileChannel = CHANNEL_PHONE;
        long timestamp = System.currentTimeMillis();
        String params;
        // Parameters begin with '&' so they can be appended directly after the salt value in the
        // URL.
        params = Misc.printf2Str("&action=sendSmsCodeMobile&msgType=0");
        if (findType == FIND_TYPE_PHONE) {
            params = Misc.printf2Str("%s&mobile=%s&channel=%s", params, phone, mobileChannel);
        }
        // The signature is the lowercase SHA-1 of the timestamp followed by the parameters.
        // Example: timestamp 1000 hashes "1000&action=sendSmsCodeMobile&msgType=0&mobile=...". The
        // same timestamp is sent as salt.
        String sign = Misc.sha1StrLowerCase((timestamp + params).getBytes());
        String url = Misc.printf2Str(WapConstant.URL_SHINEMONITOR_PREFIX + "?sign=%s&salt=%s%s", sign, timestamp, params);
        url = Utils.getBaseAction(mContext, url);
        L.d(url);
        OkHttpUtils.get().url(url)
                .tag(GetVerificationActivity.this)
                .build()
                .execute(new ServerNoDataCallback() {
                    @Override
                    public void onServerRspSuccess() {
                        CustomToast.longToast(mContext, R.string.search_pwd_code_send_succ);
                        // The countdown restarts only after the server confirms the send; on any
                        // failure the resend link stays visible for another try.
                        startCountDown();
                    }

                    @Override
                    public void onServerRspException(Rsp rsp) {
                        String msg;
                        // Two codes get dedicated messages; any other error text comes from
                        // Utils.getErrMsg.
                        switch (rsp.err) {
                            case SMS_CODE_ERR_SENDED:
                                msg = mContext.getString(R.string.find_phone_code_sended_next_tips);
                                break;
                            case SMS_CODE_FAILURE:
                                msg = mContext.getString(R.string.find_email_code_send_failed);
                                break;
                            default:
                                msg = Utils.getErrMsg(mContext, rsp);
                                break;
                        }
                        CustomToast.longToast(mContext, msg);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The shared progress dialog is shown in onBefore and dismissed in
                        // onAfter, bracketing every request in this activity.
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
     * 校验注销状态，成功时进入申请结果页，否则按角色进入主页
     */
    public void logoutVerifiction(String role) {
        // The only parameter is the action; VertifyUtils.getHttpUrl builds the full URL, which is
        // assumed to carry the credentials saved just before.
        String params = Misc.printf2Str("&action=logoutVerifiction");
        String url = VertifyUtils.getHttpUrl(mContext, params);
        OkHttpUtils.get().url(url)
                .tag(GetVerificationActivity.this)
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
                    public void onServerRspSuccess(String entity, int id) {
                        // On success the application-result page opens, but this activity is not
                        // finished.
                        Utils.startActivity(mContext, ApplicationResultActivity.class);
                    }

                    @Override
                    public void onServerRspException(Rsp rsp, int id) {
                        // Routing by role: either vendor role opens VenderMainActivity, "15" opens
                        // ManagerMainActivity, and anything else opens MainActivityV3. Example:
                        // role "15" goes to the manager screen. This activity is then finished.
                        if (VertifyUtils.ROLE_USER_VENDOR.equals(role) || VertifyUtils.ROLE_USER_VENDOR_1.equals(role)) {
                            Utils.startActivity(mContext, VenderMainActivity.class);
                        } else if ("15".equals(role)) {
                            Utils.startActivity(mContext, ManagerMainActivity.class);
                        } else {
                            Utils.startActivity(mContext, MainActivityV3.class);
                        }
                        GetVerificationActivity.this.finish();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error only shows a toast and leaves the user on this screen
                        // with the login already saved.
                        e.printStackTrace();
                        CustomToast.longToast(mContext, R.string.network_anomaly);
                    }
                });
    }


    /**
     * 校验验证码并登录
     *
     * @param editCode 验证码
     * @param phone    手机号
     */
    private void checkverificationCode(String editCode, String phone) {
        // msgType=0 matches the value used when the code was requested. The phone, the entered
        // code, the company key and the device time zone go in the query string.
        String params = Misc.printf2Str("&action=authMobile&mobile=%s&code=%s&company-key=%s&timezone=%s&msgType=0", phone, editCode, "YOUR_COMPANY_KEY", DateUtils.getCurrentTimeZone());
        String url = VertifyUtils.getHttpUrl(mContext, params);
        L.e(url);
        OkHttpUtils.get().url(url)
                .tag(GetVerificationActivity.this)
                .build()
                .execute(new StringCallback() {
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
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        CustomToast.longToast(mContext, R.string.network_anomaly);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty response, or one Gson cannot parse, leaves entity null and ends
                        // silently: no toast and no navigation.
                        if (!TextUtils.isEmpty(response)) {
                            LoginBean entity = null;
                            try {
                                entity = new Gson().fromJson(response, LoginBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (entity != null) {
                                // err 0 means success. dat is turned back into a string and parsed
                                // again as LoginDataBean to read the token, role and secret.
                                if (entity.err == 0) {
                                    try {
                                        //获取data字段
                                        LoginDataBean loginDateEntity = new Gson().fromJson(entity.dat.toString(), LoginDataBean.class);
                                        if (loginDateEntity != null) {
                                            String token = loginDateEntity.token;
                                            // role is kept as a string because logoutVerifiction
                                            // and VertifyUtils.saveAccount both take it as one.
                                            String role = String.valueOf(loginDateEntity.role);
                                            String secret = String.valueOf(loginDateEntity.secret);
                                            //存入到Share
                                            //重新记录用户
                                            SharedPreferencesUtils.setsum(mContext, "ems_account_user", 0);
                                            VertifyUtils.saveAccount(mContext, false, editCode, phone, token, secret, role);
                                            switch (role) {
                                                case "0":
                                                case "1":
                                                case "2":
                                                case "5":
                                                    break;

                                            }
                                            // Navigation is decided only in logoutVerifiction,
                                            // which receives the role for its fallback routing.
                                            logoutVerifiction(role);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Each listed server code maps to a specific toast; codes not
                                    // listed produce no feedback.
                                    switch (entity.err) {
                                        case 15:
                                        case 16:
                                            CustomToast.longToast(mContext, R.string.login_failed);
                                            break;
                                        case 261:
                                            CustomToast.longToast(mContext, R.string.user_not_found);
                                            break;
                                        case 512:
                                            CustomToast.longToast(mContext, R.string.mistake_verification_code);
                                            break;
                                        case 384:
                                        case 513:
                                            CustomToast.longToast(mContext, R.string.verification_time_out);
                                            break;
                                        case 514:
                                            CustomToast.longToast(mContext, R.string.phone_not_register);
                                            break;
                                        case 25:
                                            CustomToast.longToast(mContext, R.string.account_is_frozen);
                                            break;

                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(GetVerificationActivity.this);
        // The QMUI skin factory is installed before super.onCreate, so views inflated afterwards
        // can take skin attributes. An inflater accepts a factory only before it has one.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(GetVerificationActivity.this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(GetVerificationActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * update ui on the main thread
     *
     * @param messageEvent 短信验证码事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

        // Only events whose message is exactly "SMSCode" fill the code box with the event data.
        // getMessage() must not be null.
        if (messageEvent.getMessage().equals("SMSCode")) {
            editCode.setEtCodeValue(messageEvent.getData());
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unregistration in onStop, so skin changes and SMS
        // events reach the activity only while it is visible.
        if (skinManager != null)
            skinManager.register(this);

        // 注册EventBus，以接收验证码事件
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null)
            skinManager.unRegister(this);

        //解除注册
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick or onFinish calls from touching views after the activity
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
