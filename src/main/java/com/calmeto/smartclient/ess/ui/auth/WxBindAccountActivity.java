/*
 * Binds either a phone number or an email address to the openid passed in through the intent, then
 * logs the user in with that openid. The intent's bind_type picks the mode: 1 is phone and any
 * other value is email. The get-code button checks the format, stores the account in phoneNum or
 * emailNum, and asks for a signed verification code; on success a 60-second countdown locks the
 * button. The bind button checks the account and a 6-character code and sends the bind request.
 * When that returns err 0, wxLogin saves the session, opens a main screen chosen by role, and
 * closes the earlier login screens and this one.
 */
package com.calmeto.smartclient.ess.ui.auth;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.LoginBean;
import com.calmeto.smartclient.ess.bean.LoginDataBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.manager.ManagerMainActivity;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.callback.ServerNoDataCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.base.BaseApplication;
import com.calmeto.smartclient.ess.utils.DateUtils;
import com.calmeto.smartclient.ess.utils.InfoCheckUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.commonrequest.CommonHttpUtils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;
import com.google.gson.Gson;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.umeng.message.PushAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 绑定账号手机号 、 邮箱
 */

public class WxBindAccountActivity extends BaseActivity {

    /**
     * 手机号或邮箱验证码已发送 并且未过期
     */
    protected static final int SMS_CODE_ERR_SENDED = 525;
    /**
     * Server err value in sendSmsCode's failure callback that shows the "phone already bound"
     * message.
     */
    protected static final int SMS_COD_BIND = 18;
    /**
     * 邮箱已被绑定
     */
    protected static final int ERR_EMAILBINDED = 26;
    /**
     * Only the send-code failure switch uses this; the bind callbacks test the literal 1 on their
     * own, and there it means a wrong code.
     */
    protected static final int SMS_CODE_FAILURE = 1;
    /**
     * 该手机号或者邮箱未绑定账号
     */
    protected static final int SMS_CODE_ERR_ACCOUNT_PHONE_OR_EMAIL_NOT_MATCH = 515;
    /**
     * 验证码已过期
     */
    public static final int BIND_PHONE_CODE_TIME_OUT = 513;

    /**
     * View references are filled by findViewId, which initData calls first; they stay null until
     * then.
     */
    ImageView titleLiftIv;
    TextView titleTv;
    TextView bindTypeTv;
    TextView bindAccountTipsTv;
    EditText accountNumEt;
    EditText verCodeEt;
    TextView getVccCodeTv;
    TextView bindAccountTv;
    /**
     * phoneNum and emailNum are written by checkDataFormat just before sendSmsCode reads them, so
     * that order must hold; the bind requests use their own local copy of the input instead.
     */
    private String emailNum;
    /**
     * 1 selects phone mode and every other value selects email; it defaults to 1 when the intent
     * lacks the extra.
     */
    private int bind_type;
    private String phoneNum;
    /**
     * Created lazily by startTimer and set back to null in onFinish and onDestroy, so each new
     * send builds a fresh countdown.
     */
    private MyCountDownTimer timer;
    /**
     * Replaced in initData by the intent extra, which can be null if the extra is absent; the same
     * value goes into both bind requests and wxLogin.
     */
    private String mWx_openid = "";
    /**
     * Obtained in onCreate; registered in onStart and unregistered in onStop so the two calls stay
     * paired.
     */
    private QMUISkinManager skinManager;
    /**
     * 60000 ms total with a 1000 ms step gives about sixty onTick calls, each showing the whole
     * seconds left.
     */
    private final long TIME = 60000;//总时长
    private final long INTERVAL = 1000;//计时器更新间隔时长


    @Override
    protected int initLayout() {
        return R.layout.activity_wx_bind_account;
    }


    private void initOnListener() {
        // All three clickable views share one handler, which tells them apart by view id.
        findViewById(R.id.title_left_iv).setOnClickListener(this::onClickListener);
        findViewById(R.id.bind_account_tv).setOnClickListener(this::onClickListener);
        findViewById(R.id.get_vcc_code_tv).setOnClickListener(this::onClickListener);

    }

    /**
     * Must run before any view field is used; initData calls it first, and it attaches the click
     * listeners after the lookups.
     */
    private void findViewId() {
        titleLiftIv = (ImageView) findViewById(R.id.title_left_iv);
        titleTv = (TextView) findViewById(R.id.title_center_title_tv);
        bindTypeTv = (TextView) findViewById(R.id.bind_type_tv);
        bindAccountTipsTv = (TextView) findViewById(R.id.bind_account_tips_tv);
        accountNumEt = (EditText) findViewById(R.id.account_num_et);
        verCodeEt = (EditText) findViewById(R.id.ver_code_et);
        getVccCodeTv = (TextView) findViewById(R.id.get_vcc_code_tv);
        bindAccountTv = (TextView) findViewById(R.id.bind_account_tv);
        initOnListener();
    }

    @Override
    protected void initData() {
        findViewId();
        // Both values come from the intent that opened this screen; a missing bind type falls back
        // to phone mode.
        mWx_openid = getIntent().getStringExtra("wei_xin_openid");
        bind_type = getIntent().getIntExtra("wei_xin_bind_type", 1);
        // The title bar shows only the back arrow and hides the centre title.
        titleLiftIv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.GONE);

        // Phone mode sets the phone texts, hint and icon; the else branch does the same with the
        // email resources.
        if (bind_type == 1) {
            bindTypeTv.setText(getStringRes(R.string.bind_phone));
            bindAccountTipsTv.setText(getStringRes(R.string.bind_phone_tips));
            accountNumEt.setHint(getStringRes(R.string.bind_phone_edit));
            Drawable leftIco = ContextCompat.getDrawable(this,R.drawable.bind_acc_phone_icon);
            Drawable drawable;
            // A skin value of 2 picks the "_lan" icon variant; every other value uses the default
            // icon.
            if (Utils.isSkinValue(mContext) == 2){
                drawable = ContextCompat.getDrawable(this, R.drawable.bind_acc_phone_icon_lan);
            }else{
                drawable = ContextCompat.getDrawable(this, R.drawable.bind_acc_phone_icon);

            }
            // Puts the icon at the left of the input at its own intrinsic size and clears the
            // other three sides.
            accountNumEt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            bindTypeTv.setText(getStringRes(R.string.bind_email_des));
            bindAccountTipsTv.setText(getStringRes(R.string.bind_email_tips2));
            accountNumEt.setHint(getStringRes(R.string.bind_email_edit));
            Drawable drawable;
            if (Utils.isSkinValue(mContext) == 2){
                drawable = ContextCompat.getDrawable(this, R.drawable.bind_acc_email_icon_lan);
            }else {
                drawable = ContextCompat.getDrawable(this, R.drawable.bind_acc_email_icon);
            }
            accountNumEt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        Drawable drawable2;
        // The code-input icon follows the same skin rule in both modes.
        if (Utils.isSkinValue(mContext) == 2){
            drawable2 = ContextCompat.getDrawable(this, R.drawable.bind_acc_code_icon_lan);
        }else {
            drawable2 = ContextCompat.getDrawable(this, R.drawable.bind_acc_code_icon);
        }
        verCodeEt.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);

    }

    /**
     * The back arrow finishes the screen, the bind button validates the input and sends the bind
     * request, and the get-code button goes through checkDataFormat.
     */
    void onClickListener(View view) {
        if (view.getId() == R.id.title_left_iv) {
            finish();

        } else if (view.getId() == R.id.bind_account_tv) {
            // Checks run in order: empty account, account format, then code length. The first
            // failure shows a toast and returns before any network call.
            boolean isBindPhone = bind_type == 1;
            String bindAccount = accountNumEt.getText().toString().trim();
            String codeStr = verCodeEt.getText().toString().trim();
            if (isBindPhone) {
                if (TextUtils.isEmpty(bindAccount)) {
                    CustomToast.longToast(this, getString(R.string.user_phone));
                    return;
                }
                if (TextUtils.isEmpty(bindAccount) || !InfoCheckUtils.checkPhoneFormat(bindAccount)) {
                    CustomToast.longToast(this, getString(R.string.reg_phone_length_tip));
                    return;
                } else {
                    // Saved in the field, although bindPhoneAccount below receives the local
                    // bindAccount.
                    phoneNum = accountNumEt.getText().toString().trim();
                }
            } else {
                if (TextUtils.isEmpty(bindAccount)) {
                    CustomToast.longToast(this, getString(R.string.enter_emailaddress));
                    return;
                }
                if (!Utils.checkEmailFormat(bindAccount)) {
                    CustomToast.longToast(this, getString(R.string.reg_email_format_tip));
                    return;
                }
                emailNum = accountNumEt.getText().toString().trim();
            }
            // After trimming, the code must be exactly 6 characters, so "12345" and "1234567" are
            // both rejected; the characters themselves are not checked here.
            if (TextUtils.isEmpty(codeStr) || codeStr.length() < 6 || codeStr.length() > 6) {
                CustomToast.longToast(this, getString(R.string.code_no));
                return;
            }
            if (isBindPhone) {
                bindPhoneAccount(bindAccount,codeStr);
            }else {
                bindEmailAccount(bindAccount,codeStr);
            }
        } else if (view.getId() == R.id.get_vcc_code_tv) {
            checkDataFormat();
        }
    }

    /**
     * 绑定手机号  绑定成功后 进行登录操作
     */
    private void bindPhoneAccount(String bindPhone,String codeStr) {
        // Builds the query fragment with action authMobile, then appends openid and appid;
        // VertifyUtils.getHttpUrl turns the fragment into the full request URL.
        String httpUrlAppend = Misc.printf2Str("&action=authMobile&mobile=%s&code=%s&company-key=%s&msgType=0", bindPhone,codeStr,"YOUR_COMPANY_KEY");
        httpUrlAppend = Misc.printf2Str("%s&openid=%s&appid=%s",httpUrlAppend,mWx_openid,"YOUR_WECHAT_APP_ID");

        String httpUrl = VertifyUtils.getHttpUrl(mContext, httpUrlAppend);
        // The request is tagged with this activity. Its callbacks show the shared dialog before
        // sending and dismiss it in onAfter.
        OkHttpUtils.get().url(httpUrl).tag(this).build().execute(new com.zhy.http.okhttp.callback.StringCallback() {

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
                // An empty body is dropped with no toast; onAfter still dismisses the dialog.
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                LoginBean loginBean = null;
                try {
                    Gson gson = new Gson();
                    // A body that Gson cannot parse leaves loginBean null, so nothing is shown to
                    // the user.
                    loginBean = gson.fromJson(response, LoginBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (loginBean != null) {
                    int respErr = loginBean.err;
                    // err 0 means the bind succeeded, and the same openid is then used to log in;
                    // err 1 shows the wrong-code message.
                    if (respErr == 0) {
                        wxLogin(mWx_openid);
                    } else if(respErr  == 1) {
                        CustomToast.longToast(mContext, R.string.mistake_verification_code);
                    }else {
                        // The remaining err values map to fixed messages; unlisted values use
                        // Utils.getErrMsg with the server's err and desc.
                        switch (respErr){
                            case BIND_PHONE_CODE_TIME_OUT:
                                CustomToast.longToast(mContext, R.string.verification_time_out);
                                CustomToast.longToast(mContext, R.string.verification_time_out);
                                break;
                            case 512:
                                CustomToast.longToast(mContext, R.string.mistake_verification_code);
                                break;
                            case 25:
                                CustomToast.longToast(mContext, R.string.account_is_frozen);
                                break;
                            case 261:
                                CustomToast.longToast(mContext, R.string.bind_acc_fail);
                                break;
                            case 384:
                                CustomToast.longToast(mContext, R.string.verification_time_out);
                                break;
                            case 15:
                            case 16:
                                CustomToast.longToast(mContext, R.string.bind_acc_fail);
                                break;
                            // This case exists only in the phone flow; in the email callback 514
                            // falls through to the default message.
                            case 514:
                                CustomToast.longToast(mContext, R.string.phone_not_register);
                                break;
                            default:
                                String errMsgDefault = Utils.getErrMsg(mContext, loginBean.err, loginBean.desc);
                                CustomToast.longToast(mContext, errMsgDefault);
                        }
                    }
                }
            }
        });
    }

    /**
     * 绑定邮箱
     */
    private void bindEmailAccount(String bindEmail,String codeStr) {

        // The email is URL-encoded before it goes into the query so characters such as '+'
        // survive; otherwise the request matches the phone one except for action emailLogin.
        String httpUrlAppend = Misc.printf2Str("&action=emailLogin&email=%s&code=%s&company-key=%s&msgType=0",Utils.getValueUrlEncode(bindEmail),codeStr,"YOUR_COMPANY_KEY");
        httpUrlAppend = Misc.printf2Str("%s&openid=%s&appid=%s",httpUrlAppend,mWx_openid,"YOUR_WECHAT_APP_ID");
        String httpUrl = VertifyUtils.getHttpUrl(mContext, httpUrlAppend);
        OkHttpUtils.get().url(httpUrl).tag(this).build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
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
                // Handled like the phone response: an empty or unparsable body shows nothing, err
                // 0 logs in, and err 1 reports a wrong code.
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                LoginBean loginBean = null;
                try {
                    Gson gson = new Gson();
                    loginBean = gson.fromJson(response, LoginBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (loginBean != null) {
                    int respErr = loginBean.err;
                    if (respErr == 0) {
                        wxLogin(mWx_openid);
                    } else if(respErr  == 1) {
                        CustomToast.longToast(mContext, R.string.mistake_verification_code);
                    }else {
                        switch (respErr){
                            case BIND_PHONE_CODE_TIME_OUT:
                                CustomToast.longToast(mContext, R.string.verification_time_out);
                                CustomToast.longToast(mContext, R.string.verification_time_out);
                                break;
                            case 512:
                                CustomToast.longToast(mContext, R.string.mistake_verification_code);
                                break;
                            case 25:
                                CustomToast.longToast(mContext, R.string.account_is_frozen);
                                break;
                            case 261:
                                CustomToast.longToast(mContext, R.string.bind_acc_fail);
                                break;
                            case 384:
                                CustomToast.longToast(mContext, R.string.verification_time_out);
                                break;
                            case 15:
                            case 16:
                                CustomToast.longToast(mContext, R.string.bind_acc_fail);
                                break;
                            // Any value not listed above, including 514, gets its text from
                            // Utils.getErrMsg.
                            default:
                                String errMsgDefault = Utils.getErrMsg(mContext, loginBean.err, loginBean.desc);
                                CustomToast.longToast(mContext, errMsgDefault);
                        }
                    }
                }
            }
        });
    }



    /**
     * 用微信的登录方式直接登录
     */
    private void wxLogin(String wx_openId) {
        // The login URL is built from the openid and app id. ServerJsonGenericsCallback parses the
        // reply into LoginDataBean and calls onServerRspSuccess or onServerRspException.
        String httpUrl = VertifyUtils.getWxLoginUrl(mContext, wx_openId,"YOUR_WECHAT_APP_ID");
        OkHttpUtils.get().url(httpUrl).tag(this).build().execute(new ServerJsonGenericsCallback<LoginDataBean>() {

            //联网请求前在UI线程的回调
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
            }


            //联网请求出错的回调
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                CustomToast.longToast(mContext, R.string.network_anomaly);
            }

            //服务器响应成功时
            @Override
            public void onServerRspSuccess(LoginDataBean loginDataBean, int id) {
                // A null bean ends the callback, so the user stays on this screen.
                if (loginDataBean == null) {
                    return;
                }
                String token = loginDataBean.token;
                // String.valueOf turns each field into text for the role switch and for
                // saveAccount; for example, a role of 15 becomes "15".
                String role = String.valueOf(loginDataBean.role);
                String secret = String.valueOf(loginDataBean.secret);
                String usr = String.valueOf(loginDataBean.usr);

                // After a successful login, stores the openid, user id, demo flag 0, login flag
                // "true", and auto-login off.
                CommonHttpUtils.queryCurrencyList(mContext, 0);
                SharedPreferencesUtils.setSplash(mContext, "AUTOMATIC_LOGIN", false);
                SharedPreferencesUtils.setData(mContext, "USER_WX_OPENID", wx_openId);
                //用户ID存储
                SharedPreferencesUtils.setData(mContext, "User_id", loginDataBean.uid);

                //存储是演示还是自己的电站
                SharedPreferencesUtils.setsum(mContext, "isDemoPlant", 0);
                SharedPreferencesUtils.setData(mContext, "isLogin", "true");
                
                // Role to stored type: "0" gives 0, "1" gives 1, "2" and "15" give 2, "5" gives 5,
                // and any other role gives -1.
                int typeLogin = 0;
                switch (role) {
                    case "0":
                        typeLogin = 0;
                        break;
                    case "1":
                        typeLogin = 1;
                        break;

                    case "2":
                    case "15":
                        typeLogin = 2;
                        break;
                    case "5":
                        typeLogin = 5;
                        break;
                    default:
                        typeLogin = -1;
                        break;
                }

                SharedPreferencesUtils.setsum(mContext, "type", typeLogin);
                // Saves the account with an empty second string, together with the token, secret
                // and role string.
                VertifyUtils.saveAccount(mContext, false, usr, "", token, secret, role);
                // Hands the push agent instance to sendDeviceToken2Server once the account is
                // stored.
                sendDeviceToken2Server(PushAgent.getInstance(BaseApplication.getAppContext()));

                // The two vendor role constants open VenderMainActivity and "15" opens
                // ManagerMainActivity; every other role, including "2", opens MainActivityV3.
                if (VertifyUtils.ROLE_USER_VENDOR.equals(role) || VertifyUtils.ROLE_USER_VENDOR_1.equals(role)) {
                    Utils.startActivity(mContext, VenderMainActivity.class);
                } else if("15".equals(role)){
                    Utils.startActivity(mContext, ManagerMainActivity.class);
                }else {
                    Utils.startActivity(mContext, MainActivityV3.class);
                }


                // 存储安装时间
                String installation_time = SharedPreferencesUtils.getData(mContext, "installation_time");
                // Written only when empty, so the first login date in yyyy-MM-dd form is kept on
                // later logins.
                if (TextUtils.isEmpty(installation_time)) {
                    String dateFormat = DateUtils.DateFormat("yyyy-MM-dd", new Date());
                    SharedPreferencesUtils.setData(mContext, "installation_time", dateFormat);
                }


                // Each earlier screen kept in a static mContext is finished when present, and then
                // this screen finishes too, so going back does not reopen the login flow.
                if (WxChooseBindActivity.mContext != null) {
                    WxChooseBindActivity.mContext.finish();
                }
                if (WxLoginBindActivity.mContext != null) {
                    WxLoginBindActivity.mContext.finish();
                }
                if (LoginActivityV3.mContext != null) {
                    LoginActivityV3.mContext.finish();
                }
                finish();
            }


            @Override
            public void onServerRspException(Rsp rsp, int id) {
                // Any server-side error is turned into text by Utils.getErrMsg and shown as a
                // toast.
                CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
            }

        });
    }

    /**
     * 手机或邮件校验
     */
    private void checkDataFormat() {
        // Stores the trimmed input in phoneNum or emailNum first, because sendSmsCode reads those
        // fields; a bad format stops the request.
        if (bind_type == 1) {//手机(绑定)的Type为1
            phoneNum = accountNumEt.getText().toString().trim();
            if (!InfoCheckUtils.checkPhoneFormat(phoneNum)) {
                CustomToast.longToast(mContext, R.string.phone_number_format_error_tips);
                return;
            }
        } else {
            emailNum = accountNumEt.getText().toString().trim();
            if (!Utils.checkEmailFormat(emailNum)) {
                CustomToast.longToast(mContext, R.string.regpage_email_format_tip);
                return;
            }
        }
        sendSmsCode();
    }

    /**
     * 向服务器请求验证码
     */
    private void sendSmsCode() {
        // The salt is the current time in milliseconds followed by the query fragment, and the
        // sign is the lowercase SHA-1 of that whole string. For a phone, salt is
        // T&action=sendSmsCodeMobile&msgType=0&mobile=N&channel=2, so the parameters travel inside
        // the salt value.
        String strParam1 = "" + System.currentTimeMillis();
        boolean isSendPhoneCode = bind_type == 1;
        String httpUrlAppend_encode = Misc.printf2Str(
                "&action=sendSmsCodeMobile&msgType=0");
        // Phones use channel 2 and emails channel 3; only the email is URL-encoded.
        if (isSendPhoneCode)
            httpUrlAppend_encode = Misc.printf2Str("%s&mobile=%s&channel=2",
                    httpUrlAppend_encode, phoneNum);
        else
            httpUrlAppend_encode = Misc.printf2Str("%s&email=%s&channel=3",
                    httpUrlAppend_encode, Utils.getValueUrlEncode(emailNum));

        strParam1 += httpUrlAppend_encode;
        String strSha1Param2 = Misc.sha1StrLowerCase(strParam1.getBytes());
        String appendPrefix = "?sign=%s&salt=%s%s";
        // Yields prefix?sign=<sha1>&salt=<salt>; the third argument is empty, and
        // Utils.getBaseAction builds the final URL.
        String printf2Str = Misc.printf2Str(WapConstant.URL_SHINEMONITOR_PREFIX + appendPrefix,
                strSha1Param2, strParam1, "");

        String registerCodeUrl = Utils.getBaseAction(mContext, printf2Str);
        OkHttpUtils.get().url(registerCodeUrl).tag(this).build().execute(new ServerNoDataCallback() {
            @Override
            public void onServerRspSuccess() {
                // The success message depends on the mode, then the countdown starts.
                CustomToast.longToast(mContext, isSendPhoneCode ? R.string.search_pwd_code_send_succ : R.string.find_email_code_sended_next_tips);
                startTimer();
            }

            @Override
            public void onServerRspException(Rsp rsp) {
                String errMsg;
                // Known send-code errors map to fixed messages; 515 has separate texts for phone
                // and email, and other values go to Utils.getErrMsg.
                switch (rsp.err) {
                    case SMS_CODE_FAILURE:
                        errMsg = mContext.getString(R.string.find_email_code_send_failed);
                        break;

                    case SMS_COD_BIND:
                        errMsg = mContext.getString(R.string.find_account_phone_is_bind);
                        break;
                    case ERR_EMAILBINDED:
                        errMsg = mContext.getString(R.string.find_account_email_is_bind);
                        break;
                    case 28:
                        errMsg = mContext.getString(R.string.wx_email_err);
                        break;
                    case SMS_CODE_ERR_SENDED:
                        errMsg = mContext.getString(R.string.code_sended);
                        break;
                    case SMS_CODE_ERR_ACCOUNT_PHONE_OR_EMAIL_NOT_MATCH:
                        errMsg = mContext.getString(isSendPhoneCode ? R.string.phone_numbers_not_match : R.string.mailbox_mismatch);
                        break;
                    default:
                        errMsg = Utils.getErrMsg(mContext, rsp);
                        break;
                }
                CustomToast.longToast(mContext, errMsg);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
                // The button is disabled while the request runs and re-enabled in onAfter, even
                // after a successful send; the countdown's onTick disables it again on each tick.
                getVccCodeTv.setEnabled(false);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
                getVccCodeTv.setEnabled(true);
            }


        });
    }


    /**
     * 验证码 倒计时
     */
    private void startTimer() {
        // An existing timer is reused, and start() runs it again from the full 60 seconds.
        if (timer == null)
            timer = new MyCountDownTimer(TIME, INTERVAL);
        timer.start();
    }


    /**
     * Inner class, so each tick updates the get-code button of this activity directly.
     */
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 间隔时间
         */

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds by integer division, so 42500 ms remaining shows 42.
            long l = millisUntilFinished / 1000;
            // The label is the countdown text, then the seconds, then " s)".
            getVccCodeTv.setText(String.format("%s%s s)", getString(R.string.bind_countdown_leave), l));
            getVccCodeTv.setEnabled(Boolean.FALSE);//倒计时时禁止点击
        }

        @Override
        public void onFinish() {
            // Restores the label and button, and clears the field so the next startTimer creates a
            // new timer.
            getVccCodeTv.setText(R.string.get_again);
            getVccCodeTv.setEnabled(true);
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The skin inflater factory is installed before super.onCreate so that views inflated from
        // then on go through it; a LayoutInflater accepts a factory only once.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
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
        // Cancels any running countdown so no tick touches this screen's views after it is
        // destroyed.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void bindAccount(boolean isBindPhone, String bindAccount, String codeStr) {}


}
