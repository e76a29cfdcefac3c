/*
 * Lets a user start a password reset by phone number: a watcher enables the send button only at a
 * 13-character entry, the click handler strips spaces and validates the number, and
 * checkInformation sends a signed sendSmsCode request. On success, or on error 525 (code already
 * sent), it opens GetPhoneCodeActivity with the phone and the account name from the server. Any
 * other error code is mapped to a toast. A separate chain asks for SMS permissions and then for
 * notification-listener access, and onActivityResult re-checks that access when the user returns
 * from settings. The QMUI skin manager is created in onCreate and registered only between onStart
 * and onStop.
 */
package com.calmeto.smartclient.ess.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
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
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.auth.GetPhoneCodeActivity;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.base.BaseApplication;
import com.calmeto.smartclient.ess.utils.InputMethodUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.PermissionPageUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yiyatech.utils.ext.RegularUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

public class PhoneResetPwdActivity extends BaseActivity {

    /**
     * Server error codes compared against rsp.err in onServerRspException; only 13, 261, 515 and
     * 525 have their own message.
     */
    protected final static int SMS_CODE_FAILURE = 1;
    protected static final int ASK_CODE_FREQUENT = 13;
    protected static final int SMS_CODE_ERR_UNBIND = 261;
    protected final static int SMS_CODE_ERR_ACCOUNT_PHONE_OR_EMAIL_NOT_MATCH = 515;
    protected final static int SMS_CODE_ERR_SENDED = 525;
    protected final static int CHANNEL_PHONE = 2;


    private static final int FIND_TYPE_PHONE = 1;  //按手机号查找
    private int findType = FIND_TYPE_PHONE;
    private boolean isMsgSendSuccess = false;
    private int sendTimes = 0;
    ImageView backIv;
    public EditText editPhone;  //用户输入的手机号
    public TextView getPhoneCode;  //获取验证码动作
    private String phone;      //运行到写一步的手机号
    //第三方权限库，也可以使用原生的权限申请库
    RxPermissions rxPermissions;
    /**
     * Both entries are requested together through rxPermissions in requestReadSmsPermission, by
     * index 0 and 1.
     */
    String[] permissions = {
            Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_SMS
    };
    Dialog permissionDialog = null;
    private static final int authBaseRequestCode = 1;
    private static final String[]
            authBaseArr = {Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS};
    /**
     * Used only as intent extra keys: this one carries the stripped phone number to
     * GetPhoneCodeActivity.
     */
    public static String phoneNumber = "com.example.myapplication.Message";
    /**
     * Extra key for the account name, taken from the success bean or parsed out of the 525 error
     * text.
     */
    public static String userName1 = "aaa";

    private void initOnListener() {
        findViewById(R.id.title_finish).setOnClickListener(view -> onViewClick(view));
        findViewById(R.id.get_phone_code).setOnClickListener(view -> onViewClick(view));
    }

    private void findViewId() {
        backIv = findViewById(R.id.title_finish);
        editPhone = findViewById(R.id.ed_phone);
        getPhoneCode = findViewById(R.id.get_phone_code);
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_phone_reset_pwd;
    }

    @Override
    protected void initData() {
        findViewId();
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only at exactly 13 characters, and spaces count toward
                // that length; onViewClick removes them before RegularUtils.isPhone runs. Any
                // other length disables the button and switches it to the second skin shape.
                if (!TextUtils.isEmpty(editPhone.getText()) && editPhone.length() == 13) {
                    getPhoneCode.setEnabled(true);
                    // The builder is pooled, so it is released after the skin value is applied.
                    QMUISkinValueBuilder mBuilder = QMUISkinValueBuilder.acquire();
                    mBuilder.background(com.selrivia.frame10.R.attr.registerShape1);
                    QMUISkinHelper.setSkinValue(getPhoneCode, mBuilder);
                    mBuilder.release();
                } else {
                    getPhoneCode.setEnabled(false);
                    QMUISkinValueBuilder mBuilder = QMUISkinValueBuilder.acquire();
                    mBuilder.background(com.selrivia.frame10.R.attr.registerShape2);
                    QMUISkinHelper.setSkinValue(getPhoneCode, mBuilder);
                    mBuilder.release();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        BaseApplication.deviceHasTelephony(mContext);
    }

    private QMUISkinManager skinManager;

    private void onViewClick(View v) {
        if (v.getId() == R.id.title_finish) {
            InputMethodUtils.closeKeyboard(this);
            onBackPressed();
        } else if (v.getId() == R.id.get_phone_code) {
            //获取手机验证码动作
            findType = FIND_TYPE_PHONE;
            if (TextUtils.isEmpty(editPhone.getText().toString())) {
                Toast.makeText(mContext, R.string.tian_phone, Toast.LENGTH_SHORT).show();
                return;
            }
            // Spaces are removed, so an entry like "1 2 3" is validated and sent as "123".
            phone = editPhone.getText().toString().replace(" ", "");
            if (RegularUtils.isPhone(phone)) {
                getSmsCode();
            } else {
                Toast.makeText(this, R.string.phone_no, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * A request goes out only while isMsgSendSuccess is false. Otherwise the button is just
     * disabled and nothing is sent.
     */
    public void getSmsCode() {
        if (!isMsgSendSuccess) {
            getPhoneCode.setEnabled(true);
            checkInformation();
        } else {
            getPhoneCode.setEnabled(false);
        }
    }

    /**
     * Builds a signed GET: salt is the current time in milliseconds as a string, data is the query
     * tail starting with "&", and sign is Misc.sha1StrLowerCase of salt+data. The final URL has
     * the form
     * prefix?sign=<sign>&salt=<salt>&action=sendSmsCode&mobile=<phone>&channel=0&msgType=2.
     * Utils.getBaseAction may then rewrite it using the context.
     */
    public void checkInformation() {
        String salt = System.currentTimeMillis() + "";
        String data = Misc.printf2Str("&action=sendSmsCode&mobile=%s&channel=0&msgType=2", phone);
        String sign = Misc.sha1StrLowerCase((salt + data).getBytes());
        String url = Misc.printf2Str(WapConstant.URL_SHINEMONITOR_PREFIX + "?sign=%s&salt=%s%s", sign, salt, data);
        url = Utils.getBaseAction(mContext, url);
        L.e(url);
        // The request is tagged with this activity, so it can be cancelled by tag.
        OkHttpUtils.get().url(url).tag(this).build().execute(new ServerJsonGenericsCallback<SmsCodeBean>() {
            @Override
            public void onServerRspSuccess(SmsCodeBean smsCodeBean, int id) {

                // A null bean produces no toast and no navigation.
                if (smsCodeBean != null) {
                    String userName = smsCodeBean.getUsr();
                    CustomToast.longToast(mContext, R.string.search_pwd_code_send_succ);
                    Intent intent = new Intent(PhoneResetPwdActivity.this, GetPhoneCodeActivity.class);
                    intent.putExtra(phoneNumber, phone);
                    intent.putExtra(userName1, userName);
                    startActivity(intent);
                }
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {

                //如果返回525 表示验证码已发送 直接跳转
                if (rsp.err == SMS_CODE_ERR_SENDED) {
                    String username = rsp.desc.substring(39);
                    if (username.contains(")")) {
                        String userName = username.replace(")", "");

                        Intent intent = new Intent(PhoneResetPwdActivity.this, GetPhoneCodeActivity.class);
                        intent.putExtra(phoneNumber, phone);
                        intent.putExtra(userName1, userName);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(PhoneResetPwdActivity.this, GetPhoneCodeActivity.class);
                        intent.putExtra(phoneNumber, phone);
                        intent.putExtra(userName1, username);
                        startActivity(intent);
                    }
                }
                String meg = null;
                switch (rsp.err) {
                    case ASK_CODE_FREQUENT:
                        meg = mContext.getString(R.string.access_verification_frequent);
                        break;
                    case SMS_CODE_ERR_UNBIND:
                        meg = mContext.getString(R.string.find_account_phone_not_bind);
                        break;
                    case SMS_CODE_ERR_ACCOUNT_PHONE_OR_EMAIL_NOT_MATCH:
                        meg = mContext.getString(R.string.find_account_phone_not_match);
                        break;
                    case SMS_CODE_ERR_SENDED:
                        meg = mContext.getString(R.string.find_phone_code_sended_next_tips);
                        break;
                    default:
                        meg = Utils.getErrMsg(mContext, rsp);
                }
                // Reached for every error code, including 525 after navigation.
                CustomToast.longToast(mContext, meg);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // The button stays disabled while the request runs, so repeated taps cannot send
                // duplicate requests; onAfter enables it again.
                Utils.showDialog(baseDialog);
                getPhoneCode.setEnabled(false);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
                // Null-checked because onAfter runs asynchronously after the request finishes.
                if (getPhoneCode != null) {
                    getPhoneCode.setEnabled(true);
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {


            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The skin inflater factory must be installed before super.onCreate. LayoutInflater allows
        // a factory to be set only once and throws if one is already present, and the views must
        // be inflated through it to receive skin values.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        //注册当前页面，用于换肤
        if (skinManager != null) {
            skinManager.register(this);
        }
        // Opens the keyboard on the phone field every time the activity becomes visible.
        InputMethodUtils.openKeyboard(this.editPhone, this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //注销当前页面，不再换肤
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }


    /**
     * 申请读取短信权限
     */
    public void requestReadSmsPermission() {
        // Only READ_SMS is checked here. If it is already granted, the flow goes straight to the
        // notification-access check. Otherwise an explanation dialog comes first and the system
        // request runs only after the user confirms.
        if (PermissionPageUtils.lacksPermission(mContext, Manifest.permission.READ_SMS)) {
            String backMsg = getStringRes(R.string.permission_read_sms);
            final CommonDialog commonDialog1 = new CommonDialog(mContext, R.style.CommonDialog, backMsg,
                    (dialog, confirm) -> {
                        Utils.dismissDialog(dialog);
                        if (confirm) {
                            rxPermissions
                                    .request(permissions[0], permissions[1])
                                    .subscribe(granted -> {
                                        // On denial, a second dialog offers the app's permission
                                        // settings page. Declining it only shows a toast.
                                        if (!granted) {
                                            permissionDialog = new CommonDialog(mContext, R.style.CommonDialog, mContext.getResources().getString(R.string.permission_read_sms_get_setting), (dialog1, confirm1) -> {
                                                if (confirm1) {//按钮点击事件处理
                                                    new PermissionPageUtils(mContext).jumpPermissionPage();
                                                    Utils.dismissDialog(permissionDialog);
                                                } else {
                                                    CustomToast.longToast(mContext, R.string.permission_read_sms);
                                                }
                                            });
                                            permissionDialog.show();
                                        } else {
                                            requestNotificationService();
                                        }
                                    });
                        }
                    });
            commonDialog1.show();
        } else {
            requestNotificationService();
        }
    }

    private void requestNotificationService() {
        // Prompts only when access is missing. On confirm it opens the notification-listener
        // settings screen, and onActivityResult re-checks access on return.
        if (!isNotificationServiceEnabled()) {
            String notificationMsg = getStringRes(R.string.permission_notification_montior_title);
            final CommonDialog commonDialog = new CommonDialog(mContext, R.style.CommonDialog, notificationMsg, (dialog, confirm) -> {
                Utils.dismissDialog(dialog);
                if (confirm) {
                    Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    startActivityForResult(intent, REQUEST_CODE_ENABLE_NOTIFICATION_ACCESS);
                } else {
                    CustomToast.longToast(mContext, R.string.permission_notification_montior);
                }
            });
            commonDialog.show();
        }
    }

    private static final int REQUEST_CODE_ENABLE_NOTIFICATION_ACCESS = 1;

    private boolean isNotificationServiceEnabled() {
        String pkgName = getPackageName();
        // The secure setting holds flattened component names separated by ":", for example
        // "a.b/.Svc:c.d/.Other". Access counts as enabled if any entry's package equals this app's
        // package. A null setting, or entries that cannot be parsed, yield false.
        final String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        if (flat != null) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen returns no useful result code, so the setting itself is read again.
        if (requestCode == REQUEST_CODE_ENABLE_NOTIFICATION_ACCESS) {
            if (!isNotificationServiceEnabled()) {
                CustomToast.longToast(mContext, R.string.permission_notification_montior);
            }
        }
    }

}
