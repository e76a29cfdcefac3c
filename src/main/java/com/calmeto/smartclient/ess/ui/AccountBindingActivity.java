/*
 * Lets the user bind, rebind or unbind a phone number or email address on their account through
 * three pages: enter an address and request a code, enter the code, then view the bound value. Two
 * fields choose the visible page. The int bindType is 0 or 1 for an unbound phone or email, or 2
 * or 3 when one is already bound. The BindStatusType statusType is advanced by
 * switchShowStatusLayout and walked back by backToUpLayout. Each server call is a GET built from
 * an action query string through VertifyUtils.getHttpUrl and sent with OkHttpUtils, and its
 * success callback triggers the next page change. SMS codes can also arrive as EventBus events,
 * and helper dialogs request SMS permission and notification-listener access.
 */
package com.calmeto.smartclient.ess.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.UserBeanRsp;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.EAlertDialog;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.callback.ServerNoDataCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.InfoCheckUtils;
import com.calmeto.smartclient.ess.utils.InputMethodUtils;
import com.calmeto.smartclient.ess.utils.PermissionPageUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.utils.L;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mContext and baseDialog used below are not declared here, so they come from BaseActivity or its
 * ancestors; initLayout and initData are overrides of its hooks.
 */
public class AccountBindingActivity extends BaseActivity{

    /**
     * Every view looked up in findViewId must exist in this layout, or findViewById returns null
     * and the first call on that field throws.
     */
    @Override
    protected int initLayout() {
        return R.layout.account_binding;
    }


    /**
     * Intent extra key read in initData; the value picks the starting mode, and a missing extra
     * means BIND_TYPE_PHONE.
     */
    public final static String BING_TYPE_PARAM = "ebBindTypeParam";
    /**
     * Error code, 513 in decimal, that bandPhoneAction and the bind branch of bindEmailAction turn
     * into their own string resource instead of the server's message.
     */
    public static final int BIND_PHONE_CODE_TIME_OUT = 0x0201;  //手机验证码超时

    /**
     * Set to true only by the rebind button; it makes the STATUS_SHOW step of
     * switchShowStatusLayout reopen the address page instead of finishing the activity.
     */
    private boolean isChangeBind = false;

    public final static int BIND_TYPE_PHONE = 0;
    public final static int BIND_TYPE_WX = 1;
    public final static int BIND_TYPE_WX_NOT = 0;
    public final static int BIND_TYPE_EMAIL = 1;
    /**
     * Request code for the notification-listener settings screen, matched in onActivityResult.
     */
    private final static int REQUEST_CODE_ENABLE_NOTIFICATION_ACCESS = 1;
    /**
     * msgType values sent by the email requests; of the two, only the bind URL of bindEmailAction
     * actually carries msgType.
     */
    private static final int SEND_EMAIL_CODE_MSG_TYPE = 8;
    private final static int UNBIND_EMAIL_CODE_MSG_TYPE = 7;
    private final static int SEND_EMAIL_CODE_CHANNEL = 1;
    /**
     * Argument values of bindEmailAction; the same number is also sent as emailAccr in both of its
     * URLs.
     */
    private final static int BIND_EMAIL_ACTION_TYPE_BIND = 1;
    private final static int BIND_EMAIL_ACTION_TYPE_UNBIND = 0;
    /**
     * Server error codes that sendEmailCheckCode maps to their own string resources.
     */
    private final static int ERR_SENDED = 525;
    private final static int EMAIL_BINFED = 26;


    ImageView backIv;
    Button binding_now;//点击绑定
    ImageView no_binding_image;//未绑定状态
    RelativeLayout noBinding_tip_page;//未绑定状态
    TextView no_phone_tips;//页面提示
    TextView no_phone_tips2;//页面提示2
    TextView titleTv;
    ConstraintLayout bindSendLayout;
    ConstraintLayout bindCheckLayout;
    LinearLayout bindStatusLayout;
    TextView bindTypeTipsTv;
    TextView bindTypeTitleTv;
    EditText sendTypeAddressEt;
    TextView checkAddressTv;
    TextView haveCodeTv;
    EditText smsCodeEt;
    TextView checkCodeTitleTv;
    Button resendBtn;
    TextView bindStatusTitleTv;
    TextView bindStatusValueTv;
    TextView bindStatusBottomTipsTv;
    Button statusUnbindBtn;
    Button statusRebindBtn;

    private int accountType;
    private String userName, userId;//登录信息
    /**
     * Starts at STATUS_SEND, which matches the address page that binding_now reveals.
     */
    private BindStatusType statusType = BindStatusType.STATUS_SEND;
    private Context context;

    /**
     * Besides 0 and 1, it also holds BIND_TYPE_STATUS_PHONE (2) or BIND_TYPE_STATUS_EMAIL (3)
     * while the status page is shown. setBindStatusData moves it up into that range and
     * backToUpLayout moves it back down.
     */
    private int bindType = 0;//0:手机 1:邮件
    /**
     * Non-null from countDown until the countdown's onFinish. timerCancel stops it but leaves the
     * reference set, and the request callbacks re-enable resendBtn only when this is null.
     */
    private CountDownTimer timer = null;
    /**
     * Kept in a field so its own confirm listener can dismiss it.
     */
    Dialog permissionDialog = null;
    RxPermissions rxPermissions;
    /**
     * Only index 0 (READ_SMS) decides whether to ask at all, but both entries are requested
     * together.
     */
    String[] permissions = new String[] {Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS};
    private QMUISkinManager skinManager;
    /**
     * Kept in a field because the dialog's own button lambdas dismiss it through this reference.
     */
    private EAlertDialog unbindDialog;

    /**
     * Views are looked up first, because setBindData and the listeners it installs use those
     * fields. The user name read from shared preferences is URL-encoded into most request URLs
     * built later.
     */
    @Override
    protected void initData() {
        findViewId();
        backIv.setVisibility(View.VISIBLE);
        context = this;

        rxPermissions = new RxPermissions(this);
        Intent intent = getIntent();
        // If there is no intent, both fields keep their initial values, so bindType stays 0 and
        // the screen opens in phone mode.
        if (null != intent) {
            accountType = intent.getIntExtra("venderUserInfo", 2);
            bindType = intent.getIntExtra(AccountBindingActivity.BING_TYPE_PARAM, AccountBindingActivity.BIND_TYPE_PHONE);
        }
        userName = SharedPreferencesUtils.get(context, "ems_user_name");
        userId = SharedPreferencesUtils.get(context, "user_id");
        // Chooses the starting page from bindType.
        setBindData();
    }

    /**
     * Each cast assumes the view type declared in the layout, and a mismatch throws
     * ClassCastException here. Listeners are attached last, once every field is set.
     */
    private void findViewId() {
        backIv = (ImageView)findViewById(R.id.title_left_iv);
        binding_now = (Button)findViewById(R.id.binding_now);
        no_binding_image = (ImageView)findViewById(R.id.no_binding_image);
        noBinding_tip_page = (RelativeLayout)findViewById(R.id.noBinding_tip_page);
        no_phone_tips = (TextView)findViewById(R.id.no_phone_tips);
        no_phone_tips2 = (TextView)findViewById(R.id.no_phone_tips2);
        titleTv = (TextView)findViewById(R.id.title_center_title_tv);
        bindSendLayout = (ConstraintLayout)findViewById(R.id.account_bind_send_layout);
        bindCheckLayout = (ConstraintLayout)findViewById(R.id.account_bind_check_layout);
        bindStatusLayout = (LinearLayout)findViewById(R.id.account_bind_status_layout);
        bindTypeTipsTv = (TextView)findViewById(R.id.bind_send_top_tips_tv);
        bindTypeTitleTv = (TextView)findViewById(R.id.bind_send_title_tv);
        sendTypeAddressEt = (EditText)findViewById(R.id.bind_send_address_et);
        checkAddressTv = (TextView)findViewById(R.id.check_address_tv);
        haveCodeTv = (TextView)findViewById(R.id.send_have_code_tv);
        smsCodeEt = (EditText)findViewById(R.id.bind_check_code_et);
        checkCodeTitleTv = (TextView)findViewById(R.id.bind_check_top_tips_tv);
        resendBtn = (Button)findViewById(R.id.bind_check_resend_btn);
        bindStatusTitleTv = (TextView)findViewById(R.id.bind_status_title_tv);
        bindStatusValueTv = (TextView)findViewById(R.id.bind_status_value_tv);
        bindStatusBottomTipsTv = (TextView)findViewById(R.id.tv_bind_status_tips);
        statusUnbindBtn = (Button)findViewById(R.id.bind_status_unbind_btn);
        statusRebindBtn = (Button)findViewById(R.id.bind_status_rebind_btn);
        initOnListener();
    }

    /**
     * All seven clickable views route to the one onClickListener, which branches on view id.
     * binding_now is not in this list because setBindData gives it a listener that depends on
     * bindType.
     */
    private void initOnListener(){
        findViewById(R.id.send_code_btn).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.send_have_code_tv).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.check_sure_btn).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.bind_status_unbind_btn).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.bind_status_rebind_btn).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.title_left_iv).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.bind_check_resend_btn).setOnClickListener(view -> onClickListener(view));
    }

    /**
     * Two-stage permission flow. If READ_SMS is missing, a rationale dialog appears, and on
     * confirm READ_SMS and RECEIVE_SMS are requested together. A refusal opens a second dialog
     * offering the app's permission settings page, and cancelling that only shows a toast. Once
     * granted, or if READ_SMS was already held, it continues to requestNotificationService;
     * cancelling the first dialog ends the flow.
     */
    public void requestReadSmsPermission(){
        if(PermissionPageUtils.lacksPermission(mContext, Manifest.permission.READ_SMS)){
            new CommonDialog(mContext,R.style.CommonDialog,getStringRes(R.string.permission_read_sms),(dialog,confirm) -> {
                Utils.dismissDialog(dialog);
                if(confirm){
                    rxPermissions.request(permissions[0],permissions[1]).subscribe(granted -> {
                        if(!granted){
                            permissionDialog = new CommonDialog(mContext, R.style.CommonDialog, mContext.getResources().getString(R.string.permission_read_sms_get_setting), (dialog1, confirm1) -> {
                                if (confirm1) {
                                    new PermissionPageUtils(mContext).jumpPermissionPage();
                                    Utils.dismissDialog(permissionDialog);
                                }else {
                                    CustomToast.longToast(mContext, R.string.permission_read_sms);
                                }
                            });
                            permissionDialog.show();
                        }else {
                            requestNotificationService();
                        }
                    });
                }

            }).show();
        }else {
            requestNotificationService();
        }
    }

    /**
     * Offers the system notification-listener settings only when this app is not yet an enabled
     * listener, and onActivityResult checks again on return. When access is already on, nothing
     * happens.
     */
    private void requestNotificationService() {
        if(!isNotificationServiceEnabled()){
            new CommonDialog(mContext,R.style.CommonDialog,getStringRes(R.string.permission_notification_montior_title),(dialog,confirm) -> {
                Utils.dismissDialog(dialog);
                if(confirm){
                    Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    startActivityForResult(intent, REQUEST_CODE_ENABLE_NOTIFICATION_ACCESS);
                }else {
                    CustomToast.longToast(mContext,R.string.permission_notification_montior);
                }
            }).show();
        }


    }

    /**
     * The secure setting holds enabled listeners as flattened component names joined by ':'. Each
     * entry is parsed, and the method returns true on the first whose package is this app. For
     * example, "pkg.a/.Svc:pkg.b/.Svc" gives true for an app whose package is pkg.b, on the second
     * entry. Entries that fail to parse are skipped, and a null or empty setting gives false.
     */
    private boolean isNotificationServiceEnabled() {
        String pkgName = getPackageName();
        final String flat = Settings.Secure.getString(getContentResolver(),
                "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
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


    /**
     * For phone (0) and email (1) it only sets the title and a binding_now listener; the address
     * page, set up for that kind of input, appears when the user taps it. Any other value means an
     * address is already bound: the intro page is hidden, the bound value is fetched and the
     * status page is shown. switchShowStatusLayout calls this again during a rebind, which just
     * replaces the title and listener.
     */
    private void setBindData(){
        if(bindType == BIND_TYPE_PHONE){
            titleTv.setText(getRes(R.string.bind_phone_title));
            binding_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noBinding_tip_page.setVisibility(View.GONE);
                    bindSendLayout.setVisibility(View.VISIBLE);
                    // TYPE_CLASS_PHONE brings up a numeric phone keypad. The text is cleared so an
                    // address typed earlier does not carry over.
                    sendTypeAddressEt.setInputType(InputType.TYPE_CLASS_PHONE);
                    haveCodeTv.setVisibility(View.GONE);
                    bindTypeTipsTv.setText(getRes(R.string.phone_info));
                    bindTypeTitleTv.setText(getRes(R.string.mobile));
                    sendTypeAddressEt.setHint(getRes(R.string.search_pwd_phone));
                    sendTypeAddressEt.setText("");
                }
            });
        }else if(bindType == BIND_TYPE_EMAIL){
            titleTv.setText(getRes(R.string.bind_email_title));
            no_binding_image.setImageResource(R.drawable.ic_no_bind_email);//未绑定状态
            // Registers the EmailNoIcon skin attribute as the image source so QMUI skin changes
            // keep an email icon here; release() returns the builder to QMUI's pool.
            QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
            builder.src(com.selrivia.frame10.R.attr.EmailNoIcon);
            QMUISkinHelper.setSkinValue(no_binding_image, builder);
            builder.release();
            no_phone_tips.setText(R.string.bind_email_description_tips);//页面提示
            no_phone_tips2.setText(R.string.bind_email_description_tips2);//页面提示
            binding_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noBinding_tip_page.setVisibility(View.GONE);
                    bindSendLayout.setVisibility(View.VISIBLE);
                    sendTypeAddressEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    haveCodeTv.setVisibility(View.GONE);
                    bindTypeTipsTv.setText(getRes(R.string.email_info));
                    bindTypeTitleTv.setText(getRes(R.string.email));
                    sendTypeAddressEt.setHint(getRes(R.string.enter_emailaddress));
                    sendTypeAddressEt.setText("");
                }
            });
        }else{
            // Status page path, taken for bindType 2, 3 or any value other than 0 and 1.
            noBinding_tip_page.setVisibility(View.GONE);
            if(bindType == BIND_TYPE_STATUS_EMAIL){
                titleTv.setText(getRes(R.string.bind_email_title));
                bindStatusTitleTv.setText(getRes(R.string.bind_account_user_email));
            }else{
                titleTv.setText(getRes(R.string.bind_phone_title));
                bindStatusTitleTv.setText(getRes(R.string.bind_phone_user_phone));
            }
            // Fetches the bound address asynchronously; setBindMessage fills bindStatusValueTv
            // when the reply arrives.
            queryUserInfo();
            // The status page keeps STATUS_CHECK, so back goes through the STATUS_CHECK branch of
            // backToUpLayout, which finishes unless a rebind is under way. setBindStatusData then
            // sets the rebind label and tips.
            statusType = BindStatusType.STATUS_CHECK;
            hideStatusLayout();
            bindStatusLayout.setVisibility(View.VISIBLE);
            setBindStatusData();
        }
    }

    /**
     * Status values meaning an address of that kind is already bound; setBindStatusData converts 0
     * or 1 into these, and backToUpLayout converts them back.
     */
    public final static int BIND_TYPE_STATUS_PHONE = 2;
    public final static int BIND_TYPE_STATUS_EMAIL = 3;
    /**
     * Single dispatcher for the listed buttons. Each branch reads bindType and statusType as left
     * by earlier callbacks, so the order in which those were set decides the step taken.
     */
    private void onClickListener(View view){
        if(view.getId() == R.id.bind_check_resend_btn){
            sendSmsCode(true);
        }else if(view.getId() == R.id.send_code_btn){//"发送验证码"
            InputMethodUtils.closeKeyboard(this);
            sendSmsCode(false);
        }else if(view.getId() == R.id.send_have_code_tv){//"已获得验证码"
            if(bindType == BIND_TYPE_PHONE){
                String phone = sendTypeAddressEt.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    CustomToast.longToast(context, R.string.reg_phone_hint);
                    return;
                }
                if(!InfoCheckUtils.checkPhoneFormat(phone)){
                    CustomToast.longToast(mContext,R.string.phone_number_format_error_tips);
                    return;
                }
                checkAddressTv.setText(phone);
            }else{
                String email = sendTypeAddressEt.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    CustomToast.longToast(context, R.string.enter_emailaddress);
                    return;
                }
                if(!Utils.checkEmailFormat(email)){
                    CustomToast.longToast(context,R.string.regpage_email_format_tip);
                    return;
                }
                checkAddressTv.setText(email);
            }
            // Advances according to statusType; on the address page this is normally STATUS_SEND,
            // so the code page opens.
            switchShowStatusLayout();
            InputMethodUtils.closeKeyboard(this);
        }else if(view.getId() == R.id.check_sure_btn){
            // bindType 2 or 3 matches neither branch and does nothing.
            if(bindType == BIND_TYPE_PHONE){
                bandPhoneAction();
            }else if(bindType == BIND_TYPE_EMAIL){
                bindEmailAction(1);
            }

        }else if(view.getId() == R.id.bind_status_unbind_btn){
            unbindDialog();
        }else if(view.getId() == R.id.bind_status_rebind_btn){
            // Resets the entered data and sets STATUS_CHECK so backToUpLayout takes its first
            // branch. That drops bindType to 0 or 1, and because isChangeBind is now true, the
            // address page reopens instead of the activity finishing. The +86 label is written
            // only for phone, and setBindData does not overwrite it.
            if(bindType == BIND_TYPE_STATUS_PHONE){//change phone
                bindTypeTipsTv.setText(getRes(R.string.phone_info));
                bindTypeTitleTv.setText(getRes(R.string.mobile) + "+86");
                sendTypeAddressEt.setHint(getRes(R.string.search_pwd_phone));
            }
            isChangeBind = true;
            sendTypeAddressEt.setText("");
            checkAddressTv.setText("");
            smsCodeEt.setText("");
            resendBtn.setEnabled(true);
            statusType = BindStatusType.STATUS_CHECK;
            backToUpLayout();
        }else if(view.getId() == R.id.title_left_iv){
            // Back arrow: steps back a page or finishes, depending on statusType.
            backToUpLayout();
        }
    }
    /**
     * STATUS_SEND is set before either request so a successful first send advances from the
     * address page to the code page. On a resend the page stays, but statusType is left at
     * STATUS_SEND, so back from the code page then finishes the activity. Status values 2 and 3
     * send nothing.
     */
    private void sendSmsCode(boolean resend){
        statusType = BindStatusType.STATUS_SEND;
        if(bindType == BIND_TYPE_PHONE){
            sendPhoneCheckCode(resend);
        }else if(bindType == BIND_TYPE_EMAIL){
            sendEmailCheckCode(resend);
        }
    }
    //解绑
    private void sendUnbindRequest() {
        // Only the phone branch sends a request here. The email branch hands off to
        // bindEmailAction(0), and any other bindType leaves fullUrl null and returns without a
        // request.
        String fullUrl = null;
        if(bindType == BIND_TYPE_STATUS_EMAIL){
            bindEmailAction(0);
            return;
        }else if(bindType == BIND_TYPE_STATUS_PHONE){
            // The number to unbind is the status page text that queryUserInfo filled in.
            String phoneNum = bindStatusValueTv.getText().toString();
            fullUrl = Misc.printf2Str("&action=editUsrBindMobileStatus", Utils.getValueUrlEncode(userName),phoneNum);
        }

        if(fullUrl == null)
            return;

        String url = VertifyUtils.getHttpUrl(mContext, fullUrl);

        OkHttpUtils
                .get()
                .url(url)
                .tag(this)
                .build()
                .execute(new ServerNoDataCallback() {
                    @Override
                    public void onServerRspSuccess() {
                        CustomToast.longToast(context,R.string.unbind_success);
                        statusType = BindStatusType.STATUS_SHOW;
                        if(bindType == BIND_TYPE_STATUS_PHONE){
                            bindType = BIND_TYPE_PHONE;
                        }
                        switchShowStatusLayout();
                    }

                    @Override
                    public void onServerRspException(Rsp rsp) {
                        // With no Rsp there is no server error text to show, so the fixed
                        // unbind-failed string is used.
                        if(rsp == null){
                            CustomToast.longToast(context,R.string.unbind_failed);
                        }else{
                            CustomToast.longToast(context,Utils.getErrMsg(context,rsp));
                        }
                    }
                });
    }


    /**
     * Checks the typed number in order (non-empty, exactly 11 characters, then the InfoCheckUtils
     * format) and stops at the first failure with a toast. A 10-digit number, for example, fails
     * the length check before its format is tested. The request uses msgType 9 and the URL-encoded
     * user name.
     */
    private void sendPhoneCheckCode(final boolean resend){
        String phoneNum = sendTypeAddressEt.getText().toString().trim();
        if(TextUtils.isEmpty(phoneNum)){
            CustomToast.longToast(context, R.string.search_pwd_phone);
            return;
        }
        if(TextUtils.isEmpty(phoneNum)){
            CustomToast.longToast(context, R.string.search_pwd_phone);
            return;
        }

        if(phoneNum.length() != 11){
            CustomToast.longToast(context, R.string.phone_number_length_check_tips);
            return;
        }
        if(!InfoCheckUtils.checkPhoneFormat(phoneNum)){
            CustomToast.longToast(context,R.string.phone_number_format_error_tips);
            return;
        }
        String url = Misc.printf2Str("&action=sendSmsCodeLogin&usr=%s&mobile=%s&msgType=%s",
                Utils.getValueUrlEncode(userName),phoneNum,"9");
        String fullUrl = VertifyUtils.getHttpUrl(mContext, url);
        Log.i("103020", "sendPhoneCheckCode: url = "+fullUrl);
        OkHttpUtils
                .get()
                .url(fullUrl)
                .tag(this)
                .build()
                .execute(new ServerNoDataCallback() {
                    @Override
                    public void onServerRspSuccess() {
                        CustomToast.longToast(context, R.string.search_pwd_code_send_succ);
                        checkAddressTv.setText(sendTypeAddressEt.getText().toString().trim());
                        if(!resend){
                            switchShowStatusLayout();
                        }
                        countDown();
                    }

                    @Override
                    public void onServerRspException(Rsp rsp) {
                        CustomToast.longToast(context,Utils.getErrMsg(context,rsp));
                    }
                });
    }

    /**
     * Handles both bind (bind == 1) and unbind (bind == 0). Binding reads the address from
     * checkAddressTv and needs a non-empty code. Unbinding needs no code and sends the address
     * shown on the status page. A bind success fetches the account and shows the status page; an
     * unbind success sets STATUS_SHOW, which finishes the activity unless a rebind is under way.
     */
    private void bindEmailAction(int bind) {
        String email = checkAddressTv.getText().toString().trim();
        String checkCode = smsCodeEt.getText().toString().trim();
        boolean isBind = (bind == BIND_EMAIL_ACTION_TYPE_BIND);
        int msgType = isBind?SEND_EMAIL_CODE_MSG_TYPE:UNBIND_EMAIL_CODE_MSG_TYPE;
        if(isBind && TextUtils.isEmpty(checkCode)){
            CustomToast.longToast(context,R.string.search_pwd_id);
            return;
        }
        // This local shadows the field with its URL-encoded form, and both URLs use the encoded
        // value.
        String userName = Utils.getValueUrlEncode(this.userName);
        String fullUrl = isBind?Misc.printf2Str
                ("&action=bindingEmailStatus&usr=%s&email=%s&msgType=%s&smsCode=%s&channel=%s&emailAccr=%s",
                        userName, Utils.getValueUrlEncode(email),msgType,
                        checkCode,SEND_EMAIL_CODE_CHANNEL,bind):
                Misc.printf2Str("&action=unbindingEmail&usr=%s&email=%s&emailAccr=%s",
                        userName,Utils.getValueUrlEncode(bindStatusValueTv.getText().toString().trim())
                        ,bind);
        String url = VertifyUtils.getHttpUrl(mContext,fullUrl);
        L.e(url);
        OkHttpUtils
                .get()
                .url(url)
                .tag(this)
                .build()
                .execute(new ServerNoDataCallback() {
                    @Override
                    public void onServerRspSuccess() {
                        int strId = R.string.unbind_success;
                        // Reset to 1 before the page switch. On the bind path setBindStatusData
                        // then turns it into BIND_TYPE_STATUS_EMAIL, and the queryUserInfo reply
                        // reads that value to show the email.
                        bindType = BIND_TYPE_EMAIL;
                        if(isBind){
                            statusType = BindStatusType.STATUS_CHECK;
                            strId = R.string.bind_success;
                            queryUserInfo();
                        }else{
                            statusType = BindStatusType.STATUS_SHOW;
                        }
                        switchShowStatusLayout();
                        CustomToast.longToast(context,strId);
                    }

                    @Override
                    public void onServerRspException(Rsp rsp) {
                        if(rsp == null){
                            CustomToast.longToast(context,R.string.unbind_failed);
                        }else{
                            // The expired-code mapping applies only when binding; unbind errors
                            // use the server's message.
                            if(isBind && (rsp.err == BIND_PHONE_CODE_TIME_OUT)){
                                CustomToast.longToast(context,R.string.bing_account_verification_code_expired);
                            }else{
                                CustomToast.longToast(context,Utils.getErrMsg(context,rsp));
                            }
                        }
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // baseDialog is the shared waiting dialog; onAfter dismisses it whatever
                        // the outcome.
                        Utils.showDialog(baseDialog);
                        // Resend is disabled while a bind request is in flight. onAfter re-enables
                        // it whatever the outcome, unless a countdown is still running.
                        if(isBind){
                            resendBtn.setEnabled(false);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        Utils.dismissDialog(baseDialog);
                        if(isBind && resendBtn != null && timer == null){
                            resendBtn.setEnabled(true);
                        }
                    }
                });

    }

    /**
     * Checks that the typed address is non-empty and passes Utils.checkEmailFormat, then asks the
     * server to send a code using the email bind msgType and channel.
     */
    private void sendEmailCheckCode(final boolean resend) {
        final String email = sendTypeAddressEt.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            CustomToast.longToast(context, R.string.enter_emailaddress);
            return;
        }
        if(!Utils.checkEmailFormat(email)){
            CustomToast.longToast(context,R.string.regpage_email_format_tip);
            return;
        }

        String fullUrl = Misc.printf2Str("&action=bindingEmail&usr=%s&email=%s&msgType=%s&channel=%s",
                Utils.getValueUrlEncode(userName),Utils.getValueUrlEncode(email),SEND_EMAIL_CODE_MSG_TYPE,SEND_EMAIL_CODE_CHANNEL);

        String url = VertifyUtils.getHttpUrl(mContext,fullUrl);
        Log.i("TEST", "sendEmailCheckCode: "+url);
        OkHttpUtils .get() .url(url) .tag(this) .build() .execute(new ServerNoDataCallback() {
            @Override
            public void onServerRspSuccess() {
                // Unlike the phone flow, checkAddressTv is updated only on a first send; a resend
                // keeps the address already copied there.
                CustomToast.longToast(context,R.string.find_email_code_send_success);
                if(!resend){
                    checkAddressTv.setText(sendTypeAddressEt.getText().toString().trim());
                    switchShowStatusLayout();
                }
                countDown();
            }
            @Override
            public void onServerRspException(Rsp rsp) {
                // The two known error codes get their own messages, any other code goes through
                // Utils.getErrMsg, and a missing Rsp gives the send-failed string.
                if(rsp != null){
                    if(rsp.err == ERR_SENDED) {
                        CustomToast.longToast(context, context.getResources().getString(R.string.find_email_code_sended_next_tips));
                    }else if(rsp.err == EMAIL_BINFED){
                        CustomToast.longToast(context, context.getResources().getString(R.string.email_binded));
                    }else {
                        CustomToast.longToast(context, Utils.getErrMsg(context, rsp));
                    }
                }else{
                    CustomToast.longToast(context,R.string.find_email_code_send_failed);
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
     * Confirms the phone binding using the number in checkAddressTv and the typed code; the only
     * local check is that the code is not empty.
     */
    private void bandPhoneAction(){
        String phoneNum = checkAddressTv.getText().toString();
        String checkCode = smsCodeEt.getText().toString();
        if(TextUtils.isEmpty(checkCode)){
            CustomToast.longToast(context,R.string.search_pwd_id);
            return;
        }
        String fullUrl = Misc.printf2Str("&action=bindUsrMobile&mobile=%s&smsCode=%s&msgType=%s", phoneNum,checkCode,"9");

        String url = VertifyUtils.getHttpUrl(mContext, fullUrl);
        L.e(url);
        OkHttpUtils
                .get()
                .url(url)
                .tag(this)
                .build()
                .execute(new ServerNoDataCallback() {
                    @Override
                    public void onServerRspSuccess() {
                        CustomToast.longToast(context,R.string.bind_success);
                        queryUserInfo();
                        // Set to the status value before the page switch, so setBindStatusData
                        // keeps the phone labels and the queryUserInfo reply shows the mobile
                        // number.
                        bindType = BIND_TYPE_STATUS_PHONE;
                        statusType = BindStatusType.STATUS_CHECK;
                        switchShowStatusLayout();
                    }

                    @Override
                    public void onServerRspException(Rsp rsp) {
                        if(rsp == null){
                            CustomToast.longToast(context,R.string.failed);
                        }else{
                            if(rsp.err == BIND_PHONE_CODE_TIME_OUT){
                                CustomToast.longToast(context,R.string.bing_account_verification_code_expired);
                            }else{
                                CustomToast.longToast(context,Utils.getErrMsg(context,rsp));
                            }
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        Utils.dismissDialog(baseDialog);
                        // Re-enabled only when no countdown is running; while timer is set, the
                        // countdown's onFinish does this instead.
                        if(resendBtn != null && timer == null){
                            resendBtn.setEnabled(true);
                        }
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        Utils.showDialog(baseDialog);
                    }
                });
    }
    /**
     * Starts a 90-second countdown on resendBtn and replaces any countdown already running. The 1
     * ms interval asks for ticks as often as the main thread allows. Each tick shows whole seconds
     * left, so 45300 ms remaining shows 45 s.
     */
    private void countDown(){
        timerCancel();
        resendBtn.setEnabled(false);

        timer = new CountDownTimer(90000, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                resendBtn.setText(context.getResources().getString(R.string.leave_out)
                        + millisUntilFinished / 1000 + " s");
            }
            @Override
            public void onFinish() {
                resendBtn.setText(R.string.search_pwd_get_verification_code);
                resendBtn.setEnabled(true);
                resendBtn.setBackgroundResource(R.drawable.button_selector_no_corner);
                // Cleared so the request callbacks may enable resendBtn again.
                timer = null;
            }
        }.start();
    }

    /**
     * Stops a running countdown but does not clear the field. countDown overwrites it right after,
     * and onDestroy calls this so no tick touches views after destruction.
     */
    private void timerCancel(){
        if(timer != null){
            timer.cancel();
        }
    }
    /**
     * Shows the phone or email message by bindType. On confirm it calls sendUnbindRequest for
     * BIND_TYPE_STATUS_PHONE or bindEmailAction(0) for BIND_TYPE_STATUS_EMAIL. The dialog is
     * dismissed in every case, and any other bindType sends nothing.
     */
    public void unbindDialog() {
        String tips =  context.getResources().getString(R.string.tips);
        String unbindPhoneContent = context.getResources().getString(R.string.unbind_phone_content);
        if (bindType == BIND_TYPE_STATUS_EMAIL) {
            unbindPhoneContent = getResources().getString(R.string.unbind_email_content);
        }
        unbindDialog = new EAlertDialog.Builder(this).setTitle(tips).
                setMessage(unbindPhoneContent).setPositiveButton(view -> {
                    if(bindType == BIND_TYPE_STATUS_PHONE){
                        sendUnbindRequest();
                    }else if(bindType == BIND_TYPE_STATUS_EMAIL){
                        bindEmailAction(BIND_EMAIL_ACTION_TYPE_UNBIND);
                    }
                    unbindDialog.dismiss();
                })
                .setNegativeButton(view -> unbindDialog.dismiss())
                .create();
        unbindDialog.show();
    }

    /**
     * Shows the mobile number for bindType 0 or 2 and the email for any other value; with no
     * response both fall back to "-".
     */
    private void setBindMessage(UserBeanRsp rsp) {
        String email = "-";
        String phone = "-";
        if (rsp != null) {
            email = rsp.getEmail();
            phone = rsp.getMobile();
        }
        bindStatusValueTv.setText((bindType == BIND_TYPE_STATUS_PHONE || bindType == BIND_TYPE_PHONE) ? phone : email);
    }

    /**
     * Every outcome (success, server error or network error) ends in setBindMessage, with null on
     * failure so the status value reads "-".
     */
    private void queryUserInfo() {
        String url = VertifyUtils.getHttpUrl(mContext, "&action=queryAccountInfo");
        OkHttpUtils
                .get()
                .url(url)
                .tag(this)
                .build()
                .execute(new ServerJsonGenericsCallback<UserBeanRsp>() {

                    @Override
                    public void onServerRspSuccess(UserBeanRsp response, int id) {
                        if (response != null) {
                            setBindMessage(response);
                        } else {
                            setBindMessage(null);
                        }
                    }

                    @Override
                    public void onServerRspException(Rsp rsp, int id) {
                        setBindMessage(null);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setBindMessage(null);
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
     * From STATUS_CHECK it clears the code, drops bindType back to 0 or 1 and calls
     * switchShowStatusLayout with STATUS_SHOW. That finishes the activity unless a rebind is under
     * way, in which case the address page returns. From STATUS_SEND or STATUS_SHOW it closes the
     * keyboard and finishes.
     */
    private void backToUpLayout(){
        switch (statusType){
            case STATUS_CHECK:
                statusType = BindStatusType.STATUS_SHOW;
                smsCodeEt.setText("");

                hideStatusLayout();
                if(bindType == BIND_TYPE_STATUS_PHONE || bindType == BIND_TYPE_PHONE){
                    bindType = BIND_TYPE_PHONE;
                }else if(bindType == BIND_TYPE_STATUS_EMAIL || bindType == BIND_TYPE_EMAIL){
                    bindType = BIND_TYPE_EMAIL;
                }
                switchShowStatusLayout();
                break;
            case STATUS_SEND:
            case STATUS_SHOW:
                InputMethodUtils.closeKeyboard(this);
                finish();
                break;
        }
    }

    /**
     * Hides all three pages, then shows the page after the current statusType and advances the
     * value. SEND opens the code page and becomes CHECK. CHECK opens the status page and becomes
     * SHOW. SHOW reopens the address page during a rebind and otherwise finishes.
     */
    private void switchShowStatusLayout(){
        hideStatusLayout();
        switch (statusType){
            case STATUS_SHOW:
                if(isChangeBind){
                    statusType = BindStatusType.STATUS_SHOW;
                    bindSendLayout.setVisibility(View.VISIBLE);
                    setBindData();
                }else{
                    finish();
                }
                break;
            case STATUS_CHECK:
                statusType = BindStatusType.STATUS_SHOW;
                bindStatusLayout.setVisibility(View.VISIBLE);
                setBindStatusData();
                break;
            case STATUS_SEND:
                statusType = BindStatusType.STATUS_CHECK;
                bindCheckLayout.setVisibility(View.VISIBLE);
                // The email heading is used only when bindType is exactly BIND_TYPE_EMAIL; every
                // other value gets the phone text.
                int checkResId = R.string.yanzheng_info;
                if(bindType == BIND_TYPE_EMAIL){
                    checkResId = R.string.email_yanzheninfo;

                }
                checkCodeTitleTv.setText(getRes(checkResId));
                break;
        }
    }

    /**
     * Steps of the flow, read and updated by both switchShowStatusLayout and backToUpLayout, so
     * the stored value does not always name the page on screen. For example, the status page
     * opened by setBindData keeps STATUS_CHECK.
     */
    private enum BindStatusType{
        STATUS_SEND,
        STATUS_CHECK,
        STATUS_SHOW
    }

    /**
     * Picks the rebind label and tips for phone (bindType 0 or 2) or for email (any other value).
     * It then moves bindType to the matching status value, 2 or 3, which the unbind and rebind
     * handlers test.
     */
    private void setBindStatusData(){
        String tips = getRes(R.string.bind_email_description);
        String btnStr = getRes(R.string.bind_email_rebind);
        if(bindType == BIND_TYPE_STATUS_PHONE || bindType == BIND_TYPE_PHONE){
            btnStr = getRes(R.string.bind_phone_rebind);
            tips = getRes(R.string.bind_phone_description);
            bindType = BIND_TYPE_STATUS_PHONE;
        }else{
            bindType = BIND_TYPE_STATUS_EMAIL;
        }
        statusRebindBtn.setText(btnStr);
        bindStatusBottomTipsTv.setText(tips);
    }

    /**
     * Leaves noBinding_tip_page alone; callers hide it separately.
     */
    private void hideStatusLayout(){
        bindSendLayout.setVisibility(View.GONE);
        bindStatusLayout.setVisibility(View.GONE);
        bindCheckLayout.setVisibility(View.GONE);
    }

    private String getRes(int resId){
        return  getResources().getString(resId);
    }

    /**
     * The QMUI skin factory is installed before super.onCreate so views inflated from then on are
     * built through it. A LayoutInflater accepts a factory only once, so this must come before
     * anything else sets one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    /**
     * Checks notification-listener access again on return from the settings screen opened by
     * requestNotificationService, and shows a toast if it is still off; other request codes are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_ENABLE_NOTIFICATION_ACCESS){
            if(!isNotificationServiceEnabled()){
                CustomToast.longToast(mContext,R.string.permission_notification_montior);
            }
        }
    }

    /**
     * Fills the code field when an EventBus message named SMSCode arrives. It runs on the main
     * thread because it writes a view, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if(messageEvent.getMessage().equals("SMSCode")){
            smsCodeEt.setText(messageEvent.getData());
        }
    }

    /**
     * Registering here and unregistering in onStop keeps each registration paired, since EventBus
     * throws if the same subscriber registers twice. SMS code events and skin changes are
     * therefore received only while the activity is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null) {
            skinManager.register(this);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Cancels the countdown before teardown so its callbacks stop updating resendBtn.
     */
    @Override
    protected void onDestroy() {
        timerCancel();
        super.onDestroy();
    }
}
