/*
 * Collects a phone number, asks the server to send an SMS code to it, and on success opens
 * GetVerificationActivity with that number. A text watcher drives the button state from the input.
 * A tap strips spaces, checks the number and calls getSmsCode, which calls checkInformation to
 * build a salted and SHA-1-signed GET URL. Server errors are mapped to toast messages by error
 * code. A separate chain starting at requestReadSmsPermission asks for SMS permissions, then for
 * notification listener access, and checks that access again when the settings screen returns.
 */
package com.calmeto.smartclient.ess.ui.auth;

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
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerNoDataCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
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

import okhttp3.Request;

public class PhoneActivity extends BaseActivity {

    public EditText editPhone;
    ImageView backIv;
    public TextView getPhoneCode;
    /**
     * Despite its name, this is the extra key under which the entered number is passed to
     * GetVerificationActivity, in both the success path and the already-sent path.
     */
    static String phoneNumber = "com.example.myapplication.Message";
    
    private static final int FIND_TYPE_PHONE = 1;
    /**
     * 手机号通道发送短信
     */
    protected static final int CHANNEL_PHONE = 2;
    /**
     * findType is not changed from FIND_TYPE_PHONE here, so checkInformation always appends the
     * mobile number and channel.
     */
    private int findType = FIND_TYPE_PHONE;
    private String phone;

    /**
     * Server error codes matched in onServerRspException to pick a message; any other code except
     * SMS_CODE_FAILURE gets its text from Utils.getErrMsg.
     */
    protected static final int ASK_CODE_FREQUENT = 13;
    protected static final int SMS_CODE_ERR_SENDED=525;
    protected static final int SMS_CODE_ERR_UNBIND=0x202;
    protected static final int SMS_CODE_ERR_ACCOUNT_PHONE_OR_EMAIL_NOT_MATCH=0x203;
    protected static final int SMS_CODE_FAILURE = 1;
    /**
     * Gate read by getSmsCode; while it is false, each tap sends a request.
     */
    private boolean isMsgSendSuccess=false;

    private QMUISkinManager skinManager;

    private void initOnListener() {
        // Both targets share onViewClick, which tells them apart by view id.
        findViewById(R.id.title_finish).setOnClickListener(this::onViewClick);
        findViewById(R.id.get_phone_code).setOnClickListener(this::onViewClick);
    }

    private void findViewId() {
        backIv = (ImageView) findViewById(R.id.title_finish);
        editPhone = (EditText) findViewById(R.id.ed_phone);
        getPhoneCode = (TextView) findViewById(R.id.get_phone_code);

        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_phone;
    }

    @Override
    protected void initData() {
        findViewId();
        // rxPermissions has to exist before requestReadSmsPermission subscribes through it.
        rxPermissions = new RxPermissions(this);
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enabled only at exactly 13 characters, spaces included; 12 or 14 characters
                // leave the button disabled with the second skin background.
                if (!TextUtils.isEmpty(editPhone.getText()) && editPhone.length() == 13) {
                    getPhoneCode.setEnabled(true);
                    QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                    builder.background(com.selrivia.frame10.R.attr.registerShape1);
                    QMUISkinHelper.setSkinValue(getPhoneCode, builder);
                    builder.release();

                } else {
                    getPhoneCode.setEnabled(false);
                    QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                    builder.background(com.selrivia.frame10.R.attr.registerShape2);
                    QMUISkinHelper.setSkinValue(getPhoneCode, builder);
                    builder.release();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });




        BaseApplication.deviceHasTelephony(mContext);

    }
    void onViewClick(View v) {
        if (v.getId() == R.id.title_finish) {
            // Hides the soft keyboard before going back or sending.
            InputMethodUtils.closeKeyboard(this);
            this.onBackPressed();
        } else if (v.getId() == R.id.get_phone_code) {
            InputMethodUtils.closeKeyboard(this);
            if (TextUtils.isEmpty(editPhone.getText().toString())) {
                Toast.makeText(mContext, R.string.tian_phone, Toast.LENGTH_SHORT).show();
                return;
            }
            // Only spaces are removed, so a number typed with separating spaces is validated and
            // sent as one unbroken string.
            phone = editPhone.getText().toString().replace(" ", "");

            if (RegularUtils.isPhone(phone)) {
                getSmsCode();
            } else {
                Toast.makeText(this, R.string.phone_no, Toast.LENGTH_SHORT).show();
            }
        }
    }
    public void getSmsCode() {


        // While no send has succeeded, the button stays enabled and the request goes out;
        // otherwise the button is disabled and nothing is sent.
        if (!isMsgSendSuccess) {
            getPhoneCode.setEnabled(true);
            checkInformation();
        } else {
            getPhoneCode.setEnabled(false);
        }
    }

    public void checkInformation() {
        // ts, the current time in milliseconds, serves as the salt, and sign is the SHA-1 string
        // of ts followed by the action text. For example, with ts "123" the digest covers "123"
        // plus the action, and the URL becomes the prefix, then ?sign=<digest>&salt=123, then the
        // action, which starts with its own "&".
        String ts = "" + System.currentTimeMillis();
        String action = Misc.printf2Str("&action=sendSmsCodeMobile&msgType=0");
        if (findType == FIND_TYPE_PHONE) {
            // The mobile number and channel 2 are appended before signing, so the signature covers
            // them.
            action = Misc.printf2Str("%s&mobile=%s&channel=%s", action, phone, CHANNEL_PHONE);
        }
        String sig = Misc.sha1StrLowerCase((ts + action).getBytes());
        String url = Misc.printf2Str(WapConstant.URL_SHINEMONITOR_PREFIX +"?sign=%s&salt=%s%s", sig, ts, action);
        // Applied after the signature is computed, so anything Utils.getBaseAction adds to the URL
        // is not part of the signed text.
        url = Utils.getBaseAction(mContext, url);
        L.d(url);
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build()
                .execute(new ServerNoDataCallback() {
                    @Override
                    public void onServerRspSuccess() {
                        CustomToast.longToast(mContext, R.string.search_pwd_code_send_succ);
                        Intent intent = new Intent(PhoneActivity.this, GetVerificationActivity.class);
                        intent.putExtra(phoneNumber, phone);
                        startActivity(intent);
                    }
                    @Override
                    public void onServerRspException(Rsp rsp) {
                        // A desc containing ERR_SMSCODE_TO_SENDED still opens the verification
                        // screen, as on success, and the error toast below is shown as well.
                        if (rsp.desc.contains("ERR_SMSCODE_TO_SENDED")) {
                            Intent intent = new Intent(PhoneActivity.this, GetVerificationActivity.class);
                            intent.putExtra(phoneNumber, phone);
                            startActivity(intent);
                        }
                        String msg;
                        switch (rsp.err) {
                            case ASK_CODE_FREQUENT:
                                msg=mContext.getString(R.string.access_verification_frequent);
                                break;
                            case SMS_CODE_ERR_SENDED:
                                msg=mContext.getString(R.string.find_phone_code_sended_next_tips);
                                break;
                            case SMS_CODE_ERR_UNBIND:
                                msg=mContext.getString(R.string.phone_unbind);
                                break;
                            case SMS_CODE_ERR_ACCOUNT_PHONE_OR_EMAIL_NOT_MATCH:
                                msg=mContext.getString(R.string.find_account_phone_not_match);
                                break;
                            default:
                                // SMS_CODE_FAILURE (1) gets its own message; every other unlisted
                                // code takes the message derived from the response.
                                if (rsp.err == SMS_CODE_FAILURE) {
                                    msg=mContext.getString(R.string.find_email_code_send_failed);
                                    break;
                                }  else {
                                    msg= Utils.getErrMsg(mContext, rsp);
                                    break;
                                }
                        }
                        CustomToast.longToast(mContext, msg);
                    }
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        Utils.showDialog(baseDialog);
                        // The button is disabled here and re-enabled in onAfter, which blocks a
                        // second send while a request is in flight.
                        getPhoneCode.setEnabled(false);
                    }
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        Utils.dismissDialog(baseDialog);
                        if (getPhoneCode != null) {
                            getPhoneCode.setEnabled(true);
                        }
                    }
                });
    }

    RxPermissions rxPermissions;
    Dialog permissionDialog = null;
    private static final int authBaseRequestCode = 0x01;
    private static final String[] authBaseArr = {
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_SMS,
    };
    /**
     * The two SMS permissions that requestReadSmsPermission requests together through
     * rxPermissions.
     */
    String[] permissions = {
            Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_SMS,
    };

    /**
     * If READ_SMS is missing, explains why in a dialog and, on confirm, requests both SMS
     * permissions. If either is denied, a second dialog offers the app's permission page. Once
     * READ_SMS is held or granted, the chain moves on to notification listener access. Declining
     * the first dialog ends the chain.
     */
    public void requestReadSmsPermission() {
            if (PermissionPageUtils.lacksPermission(mContext, Manifest.permission.READ_SMS)) {
                //读取短信权限没有打开
                new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.permission_read_sms), (dialog, confirm) -> {
                    Utils.dismissDialog(dialog);
                    if (confirm) {
                        rxPermissions
                                .request(permissions[0],permissions[1])
                                .subscribe(granted -> {
                                    if (!granted) {
                                        // 用户拒绝了该权限
                                        permissionDialog = new CommonDialog(mContext, R.style.CommonDialog,
                                                mContext.getResources().getString(R.string.permission_read_sms_get_setting), (dialog1, confirm1) -> {
                                                    if (confirm1) {
                                                        PermissionPageUtils pageUtils = new PermissionPageUtils(mContext);
                                                        pageUtils.jumpPermissionPage();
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
                }).show();
            } else {
                requestNotificationService();
            }
    }
    /**
     * Runs only when this app is not an enabled notification listener: it asks in a dialog and
     * opens the system listener settings, and onActivityResult checks again when that screen
     * returns.
     */
    private void requestNotificationService() {
        if (!isNotificationServiceEnabled()) {
            new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.permission_notification_montior_title), (dialog1, confirmed) -> {
                Utils.dismissDialog(dialog1);
                if (confirmed) {
                    Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                    startActivityForResult(intent, REQUEST_CODE_ENABLE_NOTIFICATION_ACCESS);
                } else {
                    CustomToast.longToast(mContext, R.string.permission_notification_montior);
                }
            }).show();
        }
    }
    /**
     * Request code matched in onActivityResult to check listener access again after the settings
     * screen closes.
     */
    private static final int REQUEST_CODE_ENABLE_NOTIFICATION_ACCESS = 0x01;
    private boolean isNotificationServiceEnabled() {
        String pkgName = getPackageName();
        // The secure setting holds flattened component names joined by ':', for example
        // "com.example.a/.Svc:com.example.b/.Other", which splits into two names. The app counts
        // as enabled if any parsed name belongs to its package. A null setting or no match gives
        // false.
        final String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        if (flat != null) {
            final String[] names = flat.split(":");
            for (String name : names) {
                final ComponentName cn = ComponentName.unflattenFromString(name);
                if (cn != null && TextUtils.equals(pkgName, cn.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ENABLE_NOTIFICATION_ACCESS) {
            // Only warns; the access request is not repeated.
            if (!isNotificationServiceEnabled()) {
                CustomToast.longToast(mContext, R.string.permission_notification_montior);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The skin factory has to be installed before super.onCreate so that it is in place before
        // any layout is inflated.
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
        // Opens the keyboard on the phone field each time the screen starts, so typing can begin
        // right away.
        InputMethodUtils.openKeyboard(editPhone,this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }




}
