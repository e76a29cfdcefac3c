/*
 * Runs a sign-up screen where the user registers with either a phone number or an email address.
 * initData binds the views and listeners, then picks phone or email mode from the device language.
 * Switching modes saves the current field values into resignActInfoMap under the mode being left
 * and restores the values saved for the mode being entered. The get-code buttons validate the
 * account field and call sendSmsCode, whose success starts a 60-second countdown on the visible
 * button. The register button validates every field, may ask for privacy-policy consent, then
 * calls registerFunction, which opens SuccessRegister on success; EventBus events fill the area
 * and code fields, and the QMUI skin manager is registered between onStart and onStop.
 */
package com.calmeto.smartclient.ess.ui.auth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.LoginBean;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.NodeInfoBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.HelpDialog;
import com.calmeto.smartclient.ess.custom.PolicyDialog;
import com.calmeto.smartclient.ess.custom.component.CheckPrivacyPolicyDialog;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.callback.ServerNoDataCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.PolicyDetailActivity;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.scan.DefinedActivity;
import com.calmeto.smartclient.ess.ui.selectCountryRegionActivity;
import com.calmeto.smartclient.ess.utils.DrawableUtil;
import com.calmeto.smartclient.ess.utils.InfoCheckUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.PermissionPageUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selrivia.datalibrary.ResignActInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overrides initLayout and initData from BaseActivity and uses mContext, baseDialog and
 * getStringRes, which are not declared here and so come from the superclass.
 */
public class RegisterActivity2 extends BaseActivity {

    /**
     * Server error codes that the response switches in registerFunction and sendSmsCode compare
     * against Rsp.err. Several names share a value (26, 18 and 525 each appear twice), and Java
     * rejects duplicate case labels, so each switch uses only one name per value.
     */
    protected static final int ERR_SMSCODE_TO_SENDED = 525;
    public static final int EMAIL_BINDED = 26; //邮箱绑定
    public static final int PHONE_BINDED = 18;  //手机号绑定
    public static final int VERIFICATION_CODE_NOT_FOUND = 384;    //验证码没有找到
    public static final int USER_IS_EXIST = 519; //用户已存在
    public static final int CODE_MISTAKE = 512;  //验证码错误
    protected static final int MISSING_PARAMENTER = 7;  //缺少参数
    protected static final int SMS_CODE_FAILURE = 1;  //短信验证码发送失败
    public static final int BIND_PHONE_CODE_TIME_OUT = 513;
    public static final int COLLECTOR_HAD_REGISTERED = 520;//采集器已经注册
    public static final int SYSTEM_EXCEPTION = 3;


    /**
     * Same value as EMAIL_BINDED; both switches use this name for it.
     */
    protected static final int ERR_EMAILBINDED = 26;    //邮箱绑定
    protected static final int SMS_COD_BIND = 18;       //手机号已绑定

    /**
     * Only sendSmsCode's switch reads this code, and its message depends on whether the code was
     * sent to a phone or to an email.
     */
    protected static final int SMS_CODE_ERR_ACCOUNT_PHONE_OR_EMAIL_NOT_MATCH = 515;

    /**
     * Only registerFunction's switch checks this code.
     */
    protected static final int INVALID_PN = 259;//pn无效

    protected static final int SMS_CODE_ERR_SENDED = 525;


    public EditText  phoneEt;
    /**
     * Both strings are Intent extra keys for the user name and password handed to SuccessRegister,
     * so the receiving screen has to read the same keys.
     */
    static String accountNumber = "com.example.myapplication.account";
    static String pwdNumber = "com.example.myapplication.pwd";

    private String userName;
    //手机号
    private String phone;
    //邮箱
    private String email;
    public TextView getVerificationCode;
    public TextView getVerificationEmsCode;
    public TextView registerBtn;
    public TextView phoneRegist;
    public TextView emailRegister;
    public EditText eduserName;
    public EditText edPassword;
    public EditText edPasswordAgain;
    public EditText edverification;
    public ImageView ask;
    /**
     * findType takes only these two values and is compared against them to choose the layout, the
     * validation, the register URL builder and which timer and button to use.
     */
    private static final int FIND_TYPE_PHONE = 0;
    private static final int FIND_TYPE_EMAIL = 2;
    public View phoneRegistView;
    public View emailRegistView;
    public TextView registertTitle;
    public  ImageView backIv;
    public TextView phoneText;
    CheckBox lookPwd;
    CheckBox policyRe;
    /**
     * Passed to startActivityForResult in startScan and matched again in onActivityResult.
     */
    private static int REQUEST_CODE_SCAN = 100;

    TextView phoneTitle;
    LinearLayout areaLiner;

    TextView areaTv;

    private PolicyDialog policyDialog;
    private String policyText;
    private int policyReqCount;
    /**
     * Starts in phone mode, but initData switches it to email through showFindByEmailLayout when
     * the language is not Chinese.
     */
    private int findType = FIND_TYPE_PHONE;//找回方式  默认手机号

    private boolean isMsgSendSuccess = false;
    /**
     * Created lazily by startTimer and set back to null by onFinish and onDestroy, so a countdown
     * that has finished is replaced by a new instance on the next send.
     */
    private MyCountDownTimer timer;

    private MyCountDownEmsTimer emsTimer;

    /**
     * A 60 000 ms countdown with 1 000 ms ticks, so the button label counts down in whole seconds.
     */
    private final long TIME = 60 * 1000;
    private final long INTERVAL = 1 * 1000;

    private List<NodeInfoBean> nodeInfoBeans = new ArrayList<>();

    /**
     * Overwritten in initData with the "wei_xin_openid" extra, which is null when the extra is
     * absent, and passed to both register URL builders.
     */
    private String mWx_openid = "";

    /**
     * Created in initData and used only for the camera request behind the PN field's right icon.
     */
    RxPermissions rxPermissions;
    String[] permissions = {Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS};


    public EditText edPn;
    /**
     * One clear icon per field: 1 user name, 2 account, 3 code, 4 password, 5 confirm password.
     * The PN field has none.
     */
    ImageView  iv_delete1,iv_delete2,iv_delete3,iv_delete4,iv_delete5;
    //用于保存各注册方式下已输入的内容
    Map<String, ResignActInfo> resignActInfoMap = new HashMap<>();

    /**
     * Sends every clickable view to onViewClicked, which dispatches on the view id. findViewId
     * calls it last, after the layout from initLayout is in place.
     */
    private void initOnListener(){
        findViewById(R.id.iv_delete1).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.iv_delete2).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.iv_delete3).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.iv_delete4).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.iv_delete5).setOnClickListener(v -> onViewClicked(v));

        findViewById(R.id.title_finish).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.policy_re).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.ey_bond).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.regist_phone).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.regist_email).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.regist_btn).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.regist_get_code).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.regist_get_ems_code).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.look_pwd).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.ask).setOnClickListener(v -> onViewClicked(v));

        findViewById(R.id.area_liner).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.area_tv).setOnClickListener(v -> onViewClicked(v));

    }


    /**
     * Must run before anything else in initData, because the later steps use these fields.
     */
    private void findViewId() {
        lookPwd = findViewById(R.id.look_pwd);
        phoneRegistView = findViewById(R.id.register_phone_view);
        emailRegistView = findViewById(R.id.regist_email_view);
        phoneRegist = findViewById(R.id.regist_phone);
        getVerificationCode = findViewById(R.id.regist_get_code);
        getVerificationEmsCode = findViewById(R.id.regist_get_ems_code);
        emailRegister = findViewById(R.id.regist_email);
        registertTitle = findViewById(R.id.title_text);
        eduserName = findViewById(R.id.username_et);
        edverification = findViewById(R.id.reg_verification_et);
        edPassword = findViewById(R.id.reg_password_et);
        edPasswordAgain = findViewById(R.id.reg_username_again_et);
        phoneEt = findViewById(R.id.phone_et);
        edPn = findViewById(R.id.pn_et);
        ask = findViewById(R.id.ask);
        registerBtn = findViewById(R.id.regist_btn);
        phoneText = findViewById(R.id.phone_number_view);
        backIv = findViewById(R.id.title_finish);
        policyRe = findViewById(R.id.policy_re);
        phoneTitle = findViewById(R.id.phone_title);
        areaLiner = findViewById(R.id.area_liner);
        areaTv = findViewById(R.id.area_tv);
        iv_delete1 = findViewById(R.id.iv_delete1);
        iv_delete2 = findViewById(R.id.iv_delete2);
        iv_delete3 = findViewById(R.id.iv_delete3);
        iv_delete4 = findViewById(R.id.iv_delete4);
        iv_delete5 = findViewById(R.id.iv_delete5);
        verificationLiner = findViewById(R.id.verification_liner);
        initOnListener();

    }

    LinearLayout verificationLiner;


    /**
     * 加载布局
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_register;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // The guard is needed because EventBus throws when a subscriber that is already registered
        // is registered again. onDestroy does the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        findViewId();
        rxPermissions = new RxPermissions(this);
        registertTitle.setText(R.string.register);
        // These two keys must match the literals passed to SaveInputData and read in
        // switchFindLayout and showFindByEmailLayout. Seeding both means the first restore loads a
        // fresh ResignActInfo.
        resignActInfoMap.put("手机号", new ResignActInfo());
        resignActInfoMap.put("邮箱", new ResignActInfo());
        Intent intent = getIntent();
        if (null != intent){
            nodeInfoBeans = intent.getParcelableArrayListExtra("NodeInfoList");
        }
        mWx_openid = getIntent().getStringExtra("wei_xin_openid");

        // On first setup findType still holds its initial phone value. The layout calls below set
        // the input type again for the mode they choose.
        if (findType == FIND_TYPE_EMAIL) {
            phoneEt.setInputType(32);
        }else {
            phoneEt.setInputType(2);
        }
        // Gives both password fields the same default typeface as the other fields.
        edPassword.setTypeface(Typeface.DEFAULT);
        edPasswordAgain.setTypeface(Typeface.DEFAULT);
        // tw watches four fields, not the user name or PN, so only edits to these four change the
        // register button's state.
        phoneEt.addTextChangedListener(tw);
        edverification.addTextChangedListener(tw);
        edPassword.addTextChangedListener(tw);
        edPasswordAgain.addTextChangedListener(tw);

        /**
         * 获取验证码的相关操作
         */
        if (Utils.checkLanguageZh()) {
            // Chinese locale: findType is phone, so switchFindLayout takes its phone branch. It
            // saves the current, still empty, fields under the email key and loads the phone
            // entry. Only one of the two get-code buttons is ever visible.
            getVerificationCode.setEnabled(true);
            getVerificationCode.setVisibility(View.VISIBLE);
            getVerificationEmsCode.setVisibility(View.GONE);
            switchFindLayout();
        }else {
            // Other locales start in email mode. showFindByEmailLayout sets findType to email
            // itself, and the SMS button is hidden.
            getVerificationEmsCode.setEnabled(true);
            getVerificationEmsCode.setVisibility(View.VISIBLE);
            getVerificationCode.setVisibility(View.GONE);
            showFindByEmailLayout();
        }

        // This second watcher on phoneEt controls only the get-code buttons; tw handles the
        // register button.
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String codeText = (String) getVerificationCode.getText();
                String codeEmsText = (String) getVerificationEmsCode.getText();
                if (findType == FIND_TYPE_PHONE) {
                    // The phone button is enabled only for exactly 11 characters while its label
                    // shows no countdown text. For example, "12345678901" with the label reading
                    // "get again" enables it, ten digits disable it, and 11 digits during a
                    // countdown keep it disabled, so typing cannot re-arm it mid-countdown.
                    if (!TextUtils.isEmpty(phoneEt.getText()) && phoneEt.length() == 11 && !codeText.contains(getString(R.string.bind_countdown_leave))) {
                        getVerificationCode.setEnabled(true);

                        /**
                         * 颜色覆盖
                         */
                        getVerificationCode.setBackgroundResource(R.drawable.selector_bg_btn_login);
                        // setBackgroundResource changes the drawable now, and the skin value ties
                        // the background to the registerShape1 attribute so it follows skin
                        // changes. The pooled builder is released after use.
                        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                        builder.background(com.selrivia.frame10.R.attr.registerShape1);
                        QMUISkinHelper.setSkinValue(getVerificationCode, builder);
                        builder.release();
                    }else {
                        getVerificationCode.setEnabled(false);


                        /**
                         * 颜色覆盖
                         */
                        getVerificationCode.setBackgroundResource(R.drawable.selector_bg_btn_login_no);
                        QMUISkinValueBuilder   builder = QMUISkinValueBuilder.acquire();
                        builder.background(com.selrivia.frame10.R.attr.registerShape2);
                        QMUISkinHelper.setSkinValue(getVerificationCode, builder);
                        builder.release();
                    }

                }else {
                    // In email mode only emptiness is checked here; checkInformation checks the
                    // email format when the button is pressed.
                    if (TextUtils.isEmpty(phoneEt.getText())) {
                        getVerificationEmsCode.setEnabled(false);

                        /**
                         * 颜色覆盖
                         */
                        getVerificationEmsCode.setBackgroundResource(R.drawable.selector_bg_btn_login_no);
                        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                        builder.background(com.selrivia.frame10.R.attr.registerShape2);
                        QMUISkinHelper.setSkinValue(getVerificationEmsCode, builder);
                        builder.release();
                    }else {
                        getVerificationEmsCode.setEnabled(true);
                        /**
                         * 颜色覆盖
                         */
                        getVerificationEmsCode.setBackgroundResource(R.drawable.selector_bg_btn_login);
                        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                        builder.background(com.selrivia.frame10.R.attr.registerShape1);
                        QMUISkinHelper.setSkinValue(getVerificationEmsCode, builder);
                        builder.release();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });




        // Tapping the PN field's right drawable starts a scan, asking for camera permission first
        // when it is missing. The left drawable does nothing.
        new DrawableUtil(edPn, new DrawableUtil.OnDrawableListener() {
            @Override
            public void onLeft(View v, Drawable left) {
                //用于输入框左侧的的图片点击事件

            }

            @Override
            public void onRight(View v, Drawable right) {
                //用于输入框右侧的的图片点击事件
                if (PermissionPageUtils.lacksPermission(mContext, "android.permission.CAMERA")) {
                    // Explains the request first. On confirm RxPermissions asks the system: if
                    // granted, the scan starts; if denied, a second dialog offers the app's
                    // permission page, or shows a toast when declined.
                    CommonDialog commonDialog = new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.app_request_camera), (dialog1, confirm) -> {
                        Utils.dismissDialog(dialog1);
                        if (confirm) {
                            rxPermissions.request("android.permission.CAMERA").subscribe(aBoolean -> {
                                if (aBoolean) {
                                    startScan();
                                } else {
                                    new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.permission_camera_no_access) ,(dialog11, confirm2) -> {
                                        if (confirm2) {
                                            new PermissionPageUtils(mContext).jumpPermissionPage();
                                        } else {
                                            CustomToast.longToast(mContext, R.string.permission_camera_no_access_toast);
                                        }
                                    }).show();

                                }
                            });
                        }
                    });
                    commonDialog.show();
                } else {
                    startScan();
                }


            }
        });

        //删除输入框里面的内容
        initdelete();

    }

    /**
     * All clear icons start hidden. Each field's focus listener shows its own icon and hides the
     * other four when it gains focus, and hides only its own icon when it loses focus, so at most
     * one icon shows at a time.
     */
    private void initdelete() {
        iv_delete1.setVisibility(View.GONE);
        iv_delete2.setVisibility(View.GONE);
        iv_delete3.setVisibility(View.GONE);
        iv_delete4.setVisibility(View.GONE);
        iv_delete5.setVisibility(View.GONE);

        eduserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    iv_delete1.setVisibility(View.VISIBLE);
                    iv_delete2.setVisibility(View.GONE);
                    iv_delete3.setVisibility(View.GONE);
                    iv_delete4.setVisibility(View.GONE);
                    iv_delete5.setVisibility(View.GONE);


                }else {

                    iv_delete1.setVisibility(View.GONE);

                }
            }
        });

        phoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    iv_delete1.setVisibility(View.GONE);
                    iv_delete2.setVisibility(View.VISIBLE);
                    iv_delete3.setVisibility(View.GONE);
                    iv_delete4.setVisibility(View.GONE);
                    iv_delete5.setVisibility(View.GONE);
                }else {
                    iv_delete2.setVisibility(View.GONE);
                }
            }
        });

        edverification.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    iv_delete1.setVisibility(View.GONE);
                    iv_delete2.setVisibility(View.GONE);
                    iv_delete3.setVisibility(View.VISIBLE);
                    iv_delete4.setVisibility(View.GONE);
                    iv_delete5.setVisibility(View.GONE);
                }else {
                    iv_delete3.setVisibility(View.GONE);
                }
            }
        });

        edPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    iv_delete1.setVisibility(View.GONE);
                    iv_delete2.setVisibility(View.GONE);
                    iv_delete3.setVisibility(View.GONE);
                    iv_delete4.setVisibility(View.VISIBLE);
                    iv_delete5.setVisibility(View.GONE);
                }else {
                    iv_delete4.setVisibility(View.GONE);
                }
            }
        });

        edPasswordAgain.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    iv_delete1.setVisibility(View.GONE);
                    iv_delete2.setVisibility(View.GONE);
                    iv_delete3.setVisibility(View.GONE);
                    iv_delete4.setVisibility(View.GONE);
                    iv_delete5.setVisibility(View.VISIBLE);
                }else {
                    iv_delete5.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Writes a saved snapshot into the six input fields, using a fresh ResignActInfo when the
     * entry is null. setText fires the text watchers, so the register and get-code button states
     * are recomputed for the restored values.
     */
    private void LodeingInput(ResignActInfo plantTypeInfo) {
        if (plantTypeInfo == null) {
            plantTypeInfo = new ResignActInfo();
        }
        eduserName.setText(plantTypeInfo.getUserName());
        phoneEt.setText(plantTypeInfo.getUserIdentifier());
        edPassword.setText(plantTypeInfo.getPassword());
        edPasswordAgain.setText(plantTypeInfo.getConfirmPassword());
        edverification.setText(plantTypeInfo.getVerificationCode());
        edPn.setText(plantTypeInfo.getPn());

    }

    //存储用户输入选择过的内容
    private void SaveInputData(String valueKey) {
       // Builds a new snapshot of all six fields, trimmed, and replaces any earlier entry under
       // valueKey. Restored values therefore lose their leading and trailing spaces.
       ResignActInfo info =new ResignActInfo();
        String userNameStr = eduserName.getText().toString().trim();
        String pwdStr = edPassword.getText().toString().trim();
        String confirmPwdStr = edPasswordAgain.getText().toString().trim();
        String accountStr = phoneEt.getText().toString().trim();
        String codeStr = edverification.getText().toString().trim();
        String pn = edPn.getText().toString().trim();

        info.setUserName(userNameStr);
        info.setVerificationCode(codeStr);
        info.setPassword(pwdStr);
        info.setConfirmPassword(confirmPwdStr);
        info.setPn(pn);
        info.setUserIdentifier(accountStr);
        resignActInfoMap.put(valueKey, info);
    }


    /**
     * Shared watcher that enables the register button only when the account and both password
     * fields are non-empty, plus the code field in email mode.
     */
    TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // In phone mode an empty code still enables the button. For example, account "a",
            // passwords "x" and "y" and an empty code gives an enabled button, and onViewClicked
            // then rejects the code.
            if (!TextUtils.isEmpty(phoneEt.getText()) && (findType != FIND_TYPE_EMAIL || !TextUtils.isEmpty(edverification.getText())) && !TextUtils.isEmpty(edPassword.getText())
                    && !TextUtils.isEmpty(edPasswordAgain.getText())) {
                registerBtn.setEnabled(true);

                /**
                 * 颜色覆盖
                 */
                registerBtn.setBackgroundResource(R.drawable.selector_bg_btn_login);
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                builder.background(com.selrivia.frame10.R.attr.registerShape1);
                QMUISkinHelper.setSkinValue(registerBtn, builder);
                builder.release();
            }else {
                registerBtn.setEnabled(false);

                /**
                 * 颜色覆盖
                 */
                registerBtn.setBackgroundResource(R.drawable.selector_bg_btn_login_no);
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                builder.background(com.selrivia.frame10.R.attr.registerShape2);
                QMUISkinHelper.setSkinValue(registerBtn, builder);
                builder.release();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Clears the PN field first, so a cancelled scan leaves it empty. The bundle carries this
     * class name and login=false for DefinedActivity, and the result comes back to
     * onActivityResult.
     */
    private void startScan() {
        edPn.setText("");

        Intent intent = new Intent(mContext, DefinedActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("class", mContext.getClass().getName());
        bundle.putBoolean("login",false);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_SCAN);

    }

    @SuppressLint("NonConstantResourceId")
    void onViewClicked(View view) {
        if (view.getId() == R.id.iv_delete1){
            eduserName.setText("");
        } else if (view.getId() == R.id.iv_delete2){
            phoneEt.setText("");
        }else if (view.getId() == R.id.iv_delete3){
            edverification.setText("");
        }else if (view.getId() == R.id.iv_delete4){
            edPassword.setText("");
        }else if (view.getId() == R.id.iv_delete5){
            edPasswordAgain.setText("");
        }else if (view.getId() == R.id.title_finish) {
            onBackPressed();
        } else if (view.getId() == R.id.ask) {
            showHelpDialog();
        }else if (view.getId() == R.id.ey_bond){
            Intent intent = new Intent(this, PolicyDetailActivity.class);
            intent.putExtra("activity", "RegisterActivity");
            intent.putExtra("eb_policy_extra", true);
            startActivity(intent);
        }else if (view.getId() == R.id.regist_phone) {
            // Returning early matters: switchFindLayout in phone mode saves the current fields
            // under the email key, so re-running it while already in phone mode would store the
            // phone input as the email entry.
            if (findType == FIND_TYPE_PHONE) {
                return;
            }
            // findType has to be set before switchFindLayout, because that method branches on it.
            getVerificationCode.setEnabled(true);
            getVerificationCode.setVisibility(View.VISIBLE);
            getVerificationEmsCode.setVisibility(View.GONE);
            findType = FIND_TYPE_PHONE;
            switchFindLayout();
        }else if (view.getId() == R.id.regist_email){
            // Same guard as for phone: without it, showFindByEmailLayout would save the email
            // input under the phone key.
            if (findType == FIND_TYPE_EMAIL) {
                return;
            }
            getVerificationEmsCode.setEnabled(true);
            getVerificationEmsCode.setVisibility(View.VISIBLE);
            getVerificationCode.setVisibility(View.GONE);
            findType = FIND_TYPE_EMAIL;
            switchFindLayout();
        }else if (view.getId() == R.id.area_tv ) {

        }else if (view.getId() == R.id.area_liner){
            // The chosen region comes back as an "Area" event handled in onMessageEvent.
            Utils.startActivity(mContext, selectCountryRegionActivity.class);

        } else if (view.getId()== R.id.policy_re){

        } else if (view.getId() == R.id.look_pwd) {
            //切换是否显示密码
            if (lookPwd.isChecked()) {
                //选中，显示：
                edPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                edPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //未选中，隐藏：
                edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                edPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else if (view.getId() == R.id.regist_get_code || view.getId() == R.id.regist_get_ems_code) {
            // Both get-code buttons share one path; checkInformation reads findType to decide
            // between phone and email.
            checkInformation();

        } else if (view.getId() == R.id.regist_btn) {
            // Checks run in a fixed order: name 2–32 characters, passwords equal, code exactly 6,
            // password 6–32, then the account by mode. The first failure shows a toast and stops.
            // For example, name "ab", both passwords "abc123" and code "12345" fails at the code.
            EditText editText = eduserName;
            String username = null;
            String pwd = null;
            String confirmPwd = null;
            String account = null;
            String code = null;
            if (editText != null) {
                username = eduserName.getText().toString().trim();
            }
            if (edPassword != null) {
                pwd = edPassword.getText().toString().trim();
            }
            if (edPasswordAgain != null) {
                confirmPwd = edPasswordAgain.getText().toString().trim();
            }
            if (phoneEt != null) {
                account = phoneEt.getText().toString().trim();
            }
            if (edverification != null) {
                code = edverification.getText().toString().trim();
            }
            // Captured now, so the consent dialog's callback uses the mode that was active when
            // the button was clicked.
            boolean isFindByPhone = findType == FIND_TYPE_PHONE;
            if (TextUtils.isEmpty(username) || username.length() < 2 || username.length() > 32) {
                CustomToast.longToast(this, getString(R.string.reg_name_tip));
                return;
            }
            //判断密码是否一致
            if (!pwd.equals(confirmPwd)) {
                CustomToast.longToast(this, getString(R.string.reg_pwd_inconstent_tip));
                return;
            }
            // Exactly six characters: "12345" and "1234567" are both rejected.
            if (TextUtils.isEmpty(code) || code.length() < 6 || code.length() > 6) {
                CustomToast.longToast(this, getString(R.string.code_no));
                return;
            }
            if (TextUtils.isEmpty(pwd) || pwd.length() < 6 || pwd.length() > 32) {
                CustomToast.longToast(this, getString(R.string.reg_pwd_length_tip));
                return;
            }

            if (findType == FIND_TYPE_PHONE) {
                if (TextUtils.isEmpty(account) || !InfoCheckUtils.checkPhoneFormat(account)) {
                    CustomToast.longToast(this, getString(R.string.reg_phone_length_tip));
                    return;
                }
                // Stored in the field, but registerFunction reads phoneEt again rather than phone
                // or email.
                phone = phoneEt.getText().toString().trim();
            } else {
                if (!Utils.checkEmailFormat(account)) {
                    CustomToast.longToast(this, getString(R.string.reg_email_format_tip));
                    return;
                }
                email = phoneEt.getText().toString().trim();
            }
            // If the policy box is unchecked, a consent dialog appears. showPolicy opens the
            // policy page and leaves the dialog open, confirm dismisses it and registers, and any
            // other choice dismisses it with a toast.
            if (!policyRe.isChecked()){
                // The lambda needs effectively final locals, and username, pwd and code are
                // reassigned above, so copies are passed instead.
                String finalUsername = username;
                String finalPwd = pwd;
                String finalCode = code;
                new CheckPrivacyPolicyDialog(mContext, R.style.CheckPrivacyPolicyDialog, (dialog, confirm, showPolicy) -> {
                    if (showPolicy){
                        Intent intent = new Intent(RegisterActivity2.this, PolicyDetailActivity.class);
                        intent.putExtra("activity", "LoginActivityV3");
                        intent.putExtra("eb_policy_extra", true);
                        startActivity(intent);
                    }else {
                        if (confirm){
                            dialog.dismiss();
                            registerFunction(isFindByPhone, finalUsername, finalPwd, finalCode);
                        }else {
                            CustomToast.longToast(RegisterActivity2.this, R.string.register_policy_agree_tips );
                            dialog.dismiss();
                        }
                    }
                }).show();
            }else {
                registerFunction(isFindByPhone, username, pwd, code);
            }


        }
    }


    /**
     * 完成注册项
     */
    private void registerFunction(boolean isFindByPhone, String username, String pwd, String code) {
        // Chooses the phone or email builder. Both take the name, password, current account text,
        // code and open id, and the account is read from phoneEt at call time.
        String url = isFindByPhone ? VertifyUtils.registerAccount(username, pwd, phoneEt.getText().toString().trim(), code, mWx_openid) : VertifyUtils.registerEmailAccount(username, pwd, phoneEt.getText().toString().trim(), code, mWx_openid);

        OkHttpUtils.get().url(url).tag(this).build().execute(new ServerJsonGenericsCallback<LoginBean>() {
            @Override
            public void onBefore(Request request, int id) {
                // The progress dialog is shown and the register button disabled for the duration
                // of the request, which blocks a second submission. onAfter restores both.
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
                if (registerBtn != null) {
                    registerBtn.setEnabled(false);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (registerBtn != null) {
                    registerBtn.setEnabled(true);
                }
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onServerRspSuccess(LoginBean loginBean, int id) {
                // On success it shows a toast, launches SuccessRegister with the name and password
                // under the two extra keys, finishes the WxLoginBindActivity held in its static
                // mContext if one is set, and then finishes this screen.
                CustomToast.longToast(mContext, R.string.reg_success);

                Intent intent = new Intent(mContext, SuccessRegister.class);
                intent.putExtra(accountNumber,username);
                intent.putExtra(pwdNumber,pwd);
                if (WxLoginBindActivity.mContext!=null) {
                    WxLoginBindActivity.mContext.finish();
                }
                startActivity(intent);

                RegisterActivity2.this.finish();
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                String message;
                // Maps known server codes to messages. BIND_PHONE_CODE_TIME_OUT and
                // VERIFICATION_CODE_NOT_FOUND share the time-out text, and any other code falls
                // back to Utils.getErrMsg.
                switch (rsp.err) {
                    case ERR_EMAILBINDED:
                        message = mContext.getString(R.string.find_account_email_is_bind);
                        break;
                    case PHONE_BINDED:
                        message = mContext.getString(R.string.find_account_phone_is_bind);
                        break;
                    case USER_IS_EXIST:
                        message = mContext.getString(R.string.user_exist);
                        break;
                    case CODE_MISTAKE:
                        message = mContext.getString(R.string.code_mistake);
                        break;
                    case SMS_CODE_ERR_SENDED:
                        message = mContext.getString(R.string.code_sended);
                        break;
                    case BIND_PHONE_CODE_TIME_OUT:
                        message = mContext.getString(R.string.verification_time_out);
                        break;
                    case INVALID_PN:
                        message = mContext.getString(R.string.invalid_PN);
                        break;
                    case VERIFICATION_CODE_NOT_FOUND:
                        message = mContext.getString(R.string.verification_time_out);
                        break;
                    case COLLECTOR_HAD_REGISTERED:
                        message = mContext.getString(R.string.collector_has_been_registered);
                        break;
                    default:
                        message = Utils.getErrMsg(mContext, rsp);
                }
                CustomToast.longToast(mContext, message);
            }
        });


    }


    private void showHelpDialog() {
        HelpDialog helpDialog = new HelpDialog(mContext, R.style.DialogTheme);
        helpDialog.show();
    }

    /**
     * Clearing focus fires each field's focus listener with hasFocus false, and all icons are then
     * hidden. Callers set findType to the target mode before calling this.
     */
    private void switchFindLayout() {
        eduserName.clearFocus();//防止EditText再次获取焦点
        phoneEt.clearFocus();//防止EditText再次获取焦点
        edverification.clearFocus();//防止EditText再次获取焦点
        edPassword.clearFocus();//防止EditText再次获取焦点
        edPasswordAgain.clearFocus();//防止EditText再次获取焦点

        iv_delete1.setVisibility(View.GONE);
        iv_delete2.setVisibility(View.GONE);
        iv_delete3.setVisibility(View.GONE);
        iv_delete4.setVisibility(View.GONE);
        iv_delete5.setVisibility(View.GONE);


        if (findType == FIND_TYPE_PHONE){
            // Saving must come before LodeingInput, or the restore would overwrite the email
            // values before they are stored.
            SaveInputData("邮箱");
            phoneEt.setInputType(2);
            phoneEt.setHint(R.string.user_phone);
            phoneText.setText(R.string.phone);
            //将text设为主题色
            setTextColor(phoneRegist,false);
            //将text设为黑白色
            setTextColor(emailRegister,true);

            // INVISIBLE keeps the email underline's space in the layout, while email mode hides
            // the phone underline with GONE.
            emailRegistView.setVisibility(View.INVISIBLE);
            phoneRegistView.setVisibility(View.VISIBLE);

            phoneTitle.setVisibility(View.VISIBLE);
            LodeingInput(resignActInfoMap.get("手机号"));
        }else{
            showFindByEmailLayout();
        }
    }

    /**
     * Sets findType itself, so initData can call it directly for non-Chinese locales. It saves
     * under the phone key before loading the email entry.
     */
    private void showFindByEmailLayout() {
        SaveInputData("手机号");
        findType = FIND_TYPE_EMAIL;
        phoneEt.setInputType(32);//邮箱输入
        phoneEt.setHint(R.string.need_email);
        phoneText.setText(R.string.email_re);
        //将text设为黑白色
        setTextColor(phoneRegist,true);
        //将text设为主题色
        setTextColor(emailRegister,false);

        emailRegistView.setVisibility(View.VISIBLE);
        phoneRegistView.setVisibility(View.GONE);

        // The phone title row is shown only in phone mode.
        phoneTitle.setVisibility(View.GONE);
        LodeingInput(resignActInfoMap.get("邮箱"));
    }


    /**
     * true gives the blackWhiteTextColor attribute for the inactive tab, and false gives Primary
     * for the active tab. The parameter is a boxed Boolean, so null would throw on unboxing; every
     * call passes a literal.
     */
    private void setTextColor(TextView registerText, Boolean isUser) {
        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
        if (isUser) {
            builder.textColor(com.selrivia.frame10.R.attr.blackWhiteTextColor);

        }else {
            builder.textColor(com.selrivia.frame10.R.attr.Primary);

        }
        QMUISkinHelper.setSkinValue(registerText, builder);
        builder.release();
    }


    /**
     * Stores the trimmed account in phone or email and checks its format. Only a value that passes
     * reaches sendSmsCode, which reads those fields.
     */
    private void checkInformation() {
        if (findType == FIND_TYPE_PHONE) {
            phone = phoneEt.getText().toString().trim();
            if (!InfoCheckUtils.checkPhoneFormat(phone)) {
                CustomToast.longToast(mContext, R.string.phone_number_format_error_tips);
                return;
            }
        } else {
            email = phoneEt.getText().toString().trim();
            if (!Utils.checkEmailFormat(email)) {
                CustomToast.longToast(mContext, R.string.regpage_email_format_tip);
                return;
            }
        }
        sendSmsCode();
    }

    /**
     * 请求发送手机或邮箱验证码
     */
    public void sendSmsCode() {
        // The salt is the current time in milliseconds as a decimal string.
        String salt = "" + System.currentTimeMillis();
        String url = Misc.printf2Str("&action=sendSmsCodeMobile&msgType=0");


        final boolean isSendPhoneCode = findType == FIND_TYPE_PHONE;
        if (isSendPhoneCode) {
            // For salt S and phone P, the query becomes
            // "&action=sendSmsCodeMobile&msgType=0&mobile=P&channel=0"; for email the address is
            // URL-encoded and channel=1.
            url = Misc.printf2Str(
                    "%s&mobile=%s&channel=0",
                    url, phone);
        } else {
            url = Misc.printf2Str(
                    "%s&email=%s&channel=1",
                    url, Utils.getValueUrlEncode(email));
        }
        // The sign is the lowercase SHA-1 of salt followed by the query. Because the email is
        // encoded before this step, the signature covers the encoded form.
        String param = Misc.printf2Str("%s%s", salt, url);
        String sign = Misc.sha1StrLowerCase(param.getBytes());
        // Final form: URL prefix + "?sign=" + sign + "&salt=" + salt + query. The query already
        // starts with "&", so no separator is added.
        String esolarUrlOld = Misc.printf2Str(
                WapConstant.URL_SHINEMONITOR_PREFIX + "?sign=%s&salt=%s%s",
                sign, salt, url);

        // The signed URL passes through Utils.getBaseAction before the request is sent.
        String baseAction = Utils.getBaseAction(mContext, esolarUrlOld);
        L.d(baseAction);
        OkHttpUtils.get().url(baseAction).tag(this).build().execute(new ServerNoDataCallback() {
            @Override
            public void onServerRspSuccess() {
                // The toast depends on the mode captured at send time, and the countdown starts
                // for the current findType.
                CustomToast.longToast(mContext, isSendPhoneCode ? R.string.search_pwd_code_send_succ : R.string.find_email_code_sended_next_tips);
                startTimer();
            }

            @Override
            public void onServerRspException(Rsp rsp) {
                String message;
                // For the mismatch code, isSendPhoneCode picks the phone or mailbox message.
                // Unlisted codes fall back to Utils.getErrMsg.
                switch (rsp.err) {
                    case PHONE_BINDED:
                        message = mContext.getString(R.string.find_account_phone_is_bind);
                        break;
                    case ERR_EMAILBINDED:
                        message = mContext.getString(R.string.find_account_email_is_bind);
                        break;
                    case SMS_CODE_FAILURE:
                        message = mContext.getString(R.string.find_email_code_send_failed);
                        break;
                    case SMS_CODE_ERR_ACCOUNT_PHONE_OR_EMAIL_NOT_MATCH:
                        message = mContext.getString(isSendPhoneCode ? R.string.phone_numbers_not_match : R.string.mailbox_mismatch);
                        break;
                    case SMS_CODE_ERR_SENDED:
                        message = mContext.getString(R.string.code_sended);
                        break;
                    default:
                        message = Utils.getErrMsg(mContext, rsp);
                        break;
                }
                CustomToast.longToast(mContext, message);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
                // Reads findType when the callback runs rather than using the captured flag, and
                // disables the visible button for the duration of the request.
                if (findType == FIND_TYPE_PHONE) {
                    getVerificationCode.setEnabled(false);
                }else{
                    getVerificationEmsCode.setEnabled(false);
                }

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
                // Re-enables the button after the request; while a countdown runs, each tick
                // disables it again.
                if (findType == FIND_TYPE_PHONE) {
                    getVerificationCode.setEnabled(true);
                }else{
                    getVerificationEmsCode.setEnabled(true);
                }
            }
        });
    }

    /**
     * Keeps one timer per mode, created on first use.
     */
    private void startTimer() {
        if (findType == FIND_TYPE_PHONE) {
            if (timer == null) {
                timer = new MyCountDownTimer(TIME, INTERVAL);
            }
            timer.start();
        }else {
            if (emsTimer == null) {
                emsTimer = new MyCountDownEmsTimer(TIME, INTERVAL);
            }
            emsTimer.start();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects the scanner to return RESULT_OK with a non-null Intent. A null or empty result
        // skips trim, and setText(null) leaves the field empty.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN) {
            String snCode = data.getStringExtra("scanResult");
            if (!TextUtils.isEmpty(snCode)){
                snCode = snCode.trim();
            }
            L.d("saoma", "code>>>>>>>" + snCode);
            edPn.setText(snCode);
            // Moves the cursor to the end of the scanned text.
            edPn.setSelection(edPn.getText().length());
        }
    }

    /**
     * Each tick shows the remaining seconds with the disabled look. The label contains the
     * bind_countdown_leave text, which the phoneEt watcher checks before re-enabling the button.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction. For example, 42 700 ms left gives 42, shown as
            // the prefix followed by "42 s)".
            long seconds = millisUntilFinished / 1000;
            getVerificationCode.setText(getString(R.string.bind_countdown_leave) + String.format("%s s)", seconds));
            /**
             * 颜色覆盖
             */
            getVerificationCode.setBackgroundResource(R.drawable.selector_bg_btn_login_no);
            QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
            builder.background(com.selrivia.frame10.R.attr.registerShape2);
            QMUISkinHelper.setSkinValue(getVerificationCode, builder);
            builder.release();
            getVerificationCode.setEnabled(false);

        }

        @Override
        public void onFinish() {
            getVerificationCode.setText(R.string.get_again);
            getVerificationCode.setEnabled(true);
            /**
             * 颜色覆盖
             */
            getVerificationCode.setBackgroundResource(R.drawable.selector_bg_btn_login);
            QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
            builder.background(com.selrivia.frame10.R.attr.registerShape1);
            QMUISkinHelper.setSkinValue(getVerificationCode, builder);
            builder.release();

            // Clearing the field makes the next startTimer build a new timer.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    /**
     * Same countdown as MyCountDownTimer, but for the email button and emsTimer.
     */
    private class MyCountDownEmsTimer extends CountDownTimer {
        public MyCountDownEmsTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            long seconds = millisUntilFinished / 1000;
            getVerificationEmsCode.setText(getString(R.string.bind_countdown_leave) + String.format("%s s)", seconds));

            /**
             * 颜色覆盖
             */
            getVerificationEmsCode.setBackgroundResource(R.drawable.selector_bg_btn_login_no);
            QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
            builder.background(com.selrivia.frame10.R.attr.registerShape2);
            QMUISkinHelper.setSkinValue(getVerificationEmsCode, builder);
            builder.release();

            getVerificationEmsCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            getVerificationEmsCode.setText(R.string.get_again);
            getVerificationEmsCode.setEnabled(true);

            /**
             * 颜色覆盖
             */
            getVerificationEmsCode.setBackgroundResource(R.drawable.selector_bg_btn_login);
            QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
            builder.background(com.selrivia.frame10.R.attr.registerShape1);
            QMUISkinHelper.setSkinValue(getVerificationEmsCode, builder);
            builder.release();

            if (emsTimer != null) {
                emsTimer.cancel();
                emsTimer = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching views after destruction. The EventBus unregister
        // pairs with the register in initData.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (emsTimer != null) {
            emsTimer.cancel();
            emsTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取云端隐私协议
     */
    private void queryPolicyText() {
        // Fetches the policy as HTML. Each call shows the progress dialog, and onAfter dismisses
        // it.
        String url = VertifyUtils.getPolicyUrl(mContext, true,"html");
        L.d(url);
        Utils.showDialog(baseDialog);
        OkHttpUtils.get().url(url).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The retry runs before the count is incremented, and its callback arrives later,
                // so errors at counts 0, 1 and 2 retry and a fourth error stops: at most four
                // requests.
                if (policyReqCount < 3) {
                    queryPolicyText();
                    policyReqCount++;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    policyText = response;
                    //显示隐私政策
                    showPrivacyPolicyTips();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
            }
        });
    }

    /**
     * 显示用户隐私政策协议
     */
    private void showPrivacyPolicyTips() {
        // Builds the dialog once and reuses it. If construction throws, the field stays null and
        // nothing is shown; a dialog already showing or a finishing activity also skips show.
        if (TextUtils.isEmpty(policyText)) {
            return;
        }
        if (policyDialog == null) {
            try {
                policyDialog = new PolicyDialog(this, policyText, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (policyDialog != null && !policyDialog.isShowing() && !isFinishing()) {
            policyDialog.show();
        }
    }


    /**
     * Null until onCreate runs, which is why onStart and onStop check it.
     */
    private QMUISkinManager skinManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        /**
         * 设置QMUI换肤用的factory2，需在super.onCreate前调用
         */
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        /**
         * 获取QMUI默认的换肤管理实例
         */
        skinManager = QMUISkinManager.defaultInstance(this);

    }

    // onStart() 中注册皮肤监听
    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unRegister in onStop.
        if (skinManager != null) {
            //通过register向管理器注册当前活动
            skinManager.register(this);
        }

    }



    /**
     * Runs on the main thread. "Area" sets the region text, "SMSCode" fills the code field and so
     * fires tw, and other messages are ignored. A null message would throw in the string switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        Log.e("TAG", "onMessageEvent: 国家为"+event.toString());
        String message =event.getMessage();
        String data=event.getData();

        switch (message) {
            case "Area":
                areaTv.setText(data);
                break;
            case "SMSCode":
                edverification.setText(data);
                break;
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
