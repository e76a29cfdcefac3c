/*
 * Runs the account security settings screen: a menu for binding phone, email and WeChat, editing
 * the account alias and logging the account out, plus a change-password panel shown in place of
 * the menu. initData reads intent extras and the cached phone-bind flag, and onResume then asks
 * the server for the phone-bind status and account info; those replies set bindPhoneType,
 * bindEmailType and bindWxType, which the click handlers read. WeChat binding runs in steps: a tap
 * sends a SendAuth request, onEvent gets the resulting code over EventBus, swaps it at the WeChat
 * OAuth endpoint for an openid, and bindWx sends that to the app server. A successful password
 * change, except for vendor child logins, shows a non-cancellable dialog that clears the activity
 * stack and opens a login screen. EventBus is registered in initData and unregistered in
 * onDestroy; the QMUI skin manager is registered in onStart and unregistered in onStop.
 */
package com.calmeto.smartclient.ess.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.PhoneBindStatusRsp;
import com.calmeto.smartclient.ess.bean.UserBeanRsp;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.ui.base.AppManager;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.base.BaseApplication;
import com.calmeto.smartclient.ess.ui.h5.H5SwitchUtil;
import com.calmeto.smartclient.ess.ui.h5.LoginH5Activity;
import com.calmeto.smartclient.ess.ui.logout.LogoutAccountApplyActivity;
import com.calmeto.smartclient.ess.utils.InputMethodUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.view.EditDialog;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yiyatech.utils.ext.RegularUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/*
 *类说明：安全设置
 *
 */

public class SecurityActivity extends BaseActivity {

    /**
     * All view fields below are assigned in findViewId, which initData calls first, so no handler
     * may touch them before initData has run.
     */
    ImageView titleLiftIv; //左边按返回键

    TextView titleTv; //标题

    TextView userTv;    //用户id文本

    /**
     * Declared as a TextView although the comment calls it an input box; it only ever receives the
     * user name from the intent.
     */
    TextView userEt;    //用户名输入框

    EditText pwdTv;        //旧密码输入框

    EditText pwdNewTv;    //新密码输入框

    EditText pwdNewAgainTv;    //再次确定密码输入框

    /**
     * This panel and secGroup are switched together, so exactly one of them is visible;
     * layoutIndex records which one.
     */
    ConstraintLayout changePwdLayout;    //修改密码功能

    LinearLayout secGroup;    //安全设置功能

    LinearLayout bindPhoneRl;

    LinearLayout bindEmailRl;

    /**
     * Shown only when the app language name is simplified Chinese (see initData).
     */
    LinearLayout bind_wechatRL;

    /**
     * The three status texts are written only by isPhoneBind, isEmailBind and isWxBind, together
     * with the matching bind type field.
     */
    TextView bindPhontStatusTv;

    TextView bindEmailStatusTv;

    TextView bindWxStatusTv;

    /**
     * Each checkbox switches its password field between plain and masked text in onClickListener.
     */
    CheckBox lookPwd1;

    CheckBox lookPwd2;

    CheckBox lookPwd3;


    private Dialog existDialog = null;    //退出前提示

    /**
     * Set to true in exitApp and never cleared, so once the relogin dialog has appeared
     * onBackPressed does nothing.
     */
    private boolean existFlag = false;    //退出提示显示后屏蔽后退键

    /**
     * Read by both the back arrow and onBackPressed to decide between finishing and going back to
     * the menu.
     */
    private int layoutIndex = -1;    //当前显示的layout  -1/安全设置功能界面 0/修改密码功能

    /**
     * Defaults to 2 when the intent has no "venderUserInfo" extra; it is forwarded unchanged to
     * AccountBindingActivity.
     */
    private int venderEnterUserInfo = 2;  //区分用户数据

    /**
     * Compared with the user_role_owner string to decide whether the logout-account entry is
     * shown.
     */
    private String accountType = "";    //账号角色

    TextView bindLogoutAccountRl; //注销账号按钮

    View secView2;  //分隔线

    /**
     * The phone codes (0/2) and email codes (1/3) are the values passed as "ebBindTypeParam", and
     * all four are distinct, so one int tells both which item was tapped and whether it is bound.
     */
    private int bindPhoneType = 0;//绑定手机 0 未绑定  2 已绑定
    private int bindEmailType = 1;//绑定邮箱 1 未绑定  3 已绑定
    /**
     * Decides whether a tap on the WeChat row starts authorization (0) or asks to unbind (1).
     */
    private int bindWxType = 0; //绑定微信 0 未绑定 1 已绑定

    /**
     * Shown in userTv at start; queryUserInfo later replaces that text with the name from the
     * server.
     */
    private String admminName;
    /**
     * Created lazily on the first WeChat bind tap and reused afterwards.
     */
    private IWXAPI wxApi;
    private QMUISkinManager skinManager;

    /**
     * Latest account info from a successful queryUserInfo; bindWx and unbindWx take its uid, or 0
     * while it is still null.
     */
    private UserBeanRsp userInfo;

    /**
     * Single click dispatcher for every listener set in initOnListener, branching on the clicked
     * view's id.
     */
    void onClickListener(View view) {

        if (view.getId() == R.id.look_pwd1) {
            // Checked means visible: HideReturnsTransformationMethod shows the characters as
            // typed, while PasswordTransformationMethod masks them.
            if (lookPwd1.isChecked()) {
                pwdTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                pwdTv.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Moves the caret after the last character so typing carries on at the end after the
            // display mode changes.
            setCursorToEnd(pwdTv);
        } else if (view.getId() == R.id.look_pwd2) {
            if (lookPwd2.isChecked()) {
                pwdNewTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                pwdNewTv.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            setCursorToEnd(pwdNewTv);
        } else if (view.getId() == R.id.look_pwd3) {
            if (lookPwd3.isChecked()) {
                pwdNewAgainTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                pwdNewAgainTv.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            setCursorToEnd(pwdNewAgainTv);
        } else if (view.getId() == R.id.title_left_iv) {//按左边返回键
            InputMethodUtils.closeKeyboard(this);
            // The title back arrow uses the same layoutIndex rule as onBackPressed but does not
            // check existFlag.
            if (layoutIndex == -1) {

                finish();
            } else if (layoutIndex == 0) {

                showFunChoose();

                titleTv.setText(R.string.me_safety);
            }

        } else if (view.getId() == R.id.sec_change_pwd_tv) {//修改密码按钮

            // Shows the change-password panel; leaving it goes through showFunChoose, which sets
            // layoutIndex back to -1.
            layoutIndex = 0;

            changePwdLayout.setVisibility(View.VISIBLE);

            secGroup.setVisibility(View.GONE);

            titleTv.setText(R.string.update_pwd_title);

        } else if (view.getId() == R.id.update_sure) {//确定修改密码按钮
            InputMethodUtils.closeKeyboard(this);
            updateSure();
        } else if (view.getId() == R.id.bind_phone_line) {
            // Passes the current code (0 or 2) so the next screen gets both the item and its
            // state.
            startToAccountBindingActivity(bindPhoneType);
        } else if (view.getId() == R.id.bind_email_line) {
            startToAccountBindingActivity(bindEmailType);
        } else if (view.getId() == R.id.bind_wechat_all) {
            // Not yet bound to WeChat: start WeChat authorization.
            if (bindWxType == 0) {
                // Phone code 0 and email code 1 both mean unbound, so WeChat binding is refused
                // until at least one of the two is bound.
                if (bindPhoneType == 0 && bindEmailType == 1) {
                    CustomToast.longToast(mContext,R.string.bind_not_tips);
                    return;
                }
                // Created and registered with the same app id on first use; later taps reuse the
                // instance.
                if (wxApi == null) {
                    wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WX_APP_ID", true);
                    wxApi.registerApp("YOUR_WX_APP_ID");
                }
                if (!wxApi.isWXAppInstalled()) {
                    CustomToast.longToast(mContext,R.string.unbind_not_wx_tips);
                    return;
                }
                // The auth result is not returned here; onEvent handles the MessageEvent carrying
                // "wx_login_suc" with the code, or "wx_login_fail".
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "calmeto_wechat_login_suc";
                wxApi.sendReq(req);
            } else {
                // Already bound: only a confirmed dialog leads to unbindWx, and the dialog is
                // dismissed either way.
                CommonDialog dialog = new CommonDialog(this, R.style.CommonDialog, getStringRes(R.string.unbind_wx_tips), (dialog1, confirm) -> {
                    Utils.dismissDialog(dialog1);
                    if (confirm) {
                        unbindWx();
                    }
                });
                dialog.show();
            }
        } else if (view.getId() == R.id.cancebtnmm) {
            startActivity(new Intent(this, LogoutAccountApplyActivity.class));
        }else if (view.getId() == R.id.userId_name_rl) {

            // Alias editor, capped at 20 characters and prefilled with the current text of userTv.
            EditDialog.Builder builder = new EditDialog.Builder(mContext);
            builder.setTitle(getString(R.string.me_safety))
                    .setMaxNum(20)
                    .setOnSelectedListener(new EditDialog.OnSelectedListener() {
                        @Override
                        public void onSelected(Dialog dialog, String content) {
                            // An empty alias shows a toast and returns without dismissing, so the
                            // user can correct the input.
                            if(TextUtils.isEmpty(content)){
                                CustomToast.longToast(SecurityActivity.this.mContext , R.string.alias_not_null);
                                return;
                            }
                            // URL-encoding keeps spaces, '&' and non-ASCII characters from
                            // breaking the query string; if encoding failed the alias would stay
                            // empty.
                            String encodeAlias = "";
                            try {
                                encodeAlias = URLEncoder.encode(content,"UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // The action fragment is turned into the full request URL by
                            // VertifyUtils.getHttpUrl, the same way as for every other request
                            // here.
                            String data = Misc.printf2Str("&action=editUserAlias&alias=%s", encodeAlias);
                            String url = VertifyUtils.getHttpUrl(mContext, data);
                            Log.e("TAG", "onSelected: " + url );
                            OkHttpUtils.get().url(url).tag(this).build().execute(new ServerJsonGenericsCallback<String>() {

                                @Override
                                public void onBefore(Request request, int id) {
                                    super.onBefore(request, id);
                                    Utils.showDialog(baseDialog);
                                }

                                // Runs after success or failure: reloads account info so userTv
                                // shows the saved alias, closes the editor, and hides the keyboard
                                // 300 ms later once the dialog has gone.
                                @Override
                                public void onAfter(int id) {
                                    super.onAfter(id);
                                    Utils.dismissDialog(baseDialog);
                                    queryUserInfo();
                                    dialog.dismiss();
                                    userTv.postDelayed(() -> InputMethodUtils.closeKeyboard(SecurityActivity.this), 300);
                                }

                                @Override
                                public void onServerRspSuccess(String s, int id) {
                                    CustomToast.longToast(SecurityActivity.this.mContext,R.string.edit_succ);

                                }

                                @Override
                                public void onServerRspException(Rsp rsp, int id) {
                                    CustomToast.longToast(SecurityActivity.this.mContext, Utils.getErrMsg(SecurityActivity.this.mContext,rsp));
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    CustomToast.longToast(SecurityActivity.this.mContext, R.string.action_failed);
                                }
                            });
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                            userTv.postDelayed(() -> InputMethodUtils.closeKeyboard(SecurityActivity.this), 300);
                        }
                    }).create(userTv.getText().toString())
                    .show();
        }
    }

    /**
     * Asks the app server to unbind WeChat for the current uid, or uid 0 if account info has not
     * loaded yet.
     */
    private void unbindWx() {
        String data = Misc.printf2Str("&action=regAppUntieWX&uid=%s&appid=%s", userInfo == null ? 0 : userInfo.getUid(), "YOUR_WX_APP_ID");
        String url = VertifyUtils.getHttpUrl(mContext, data);
        Log.e("TAG", "unbindWx: " + url);
        OkHttpUtils.get().url(url).tag(this).build().execute(new ServerJsonGenericsCallback<String>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
                // Refreshes account info after either outcome so bindWxType and the status text
                // follow the server state.
                queryUserInfo();
            }

            @Override
            public void onServerRspSuccess(String s, int id) {
                CustomToast.longToast(SecurityActivity.this.mContext,R.string.un_bind_suc);
                // A successful unbind also clears the cached WeChat openid.
                SharedPreferencesUtils.setData(mContext, "USER_WX_OPENID", "");
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                CustomToast.longToast(SecurityActivity.this.mContext, Utils.getErrMsg(SecurityActivity.this.mContext,rsp));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                CustomToast.longToast(SecurityActivity.this.mContext, R.string.action_failed);
            }
        });
    }

    /**
     * Receives MessageEvents on whichever thread posts them, since EventBus's default thread mode
     * is used; only the two WeChat login messages are handled.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        if ("wx_login_suc".equals(event.getMessage())) {
            String code = event.getData();
            // Swaps the authorization code for an openid at the WeChat OAuth token endpoint. The
            // progress dialog shown in onBefore is left up by this onAfter and finally dismissed
            // by bindWx's onAfter; the error paths dismiss it themselves.
            OkHttpUtils.get().url("https://api.weixin.qq.com/sns/oauth2/access_token")
                    .addParams("appid", "YOUR_WX_APP_ID")
                    .addParams("secret", "YOUR_WX_APP_SECRET")
                    .addParams("code", code)
                    .addParams("grant_type", "authorization_code")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    CustomToast.longToast(SecurityActivity.this, getString(R.string.action_failed));
                    Utils.dismissDialog(baseDialog);
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getString throws JSONException when "openid" is missing, for example in
                        // an error reply, which leads to the failure toast instead of a bind call.
                        String openid = jsonObject.getString("openid");
                        bindWx(openid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CustomToast.longToast(SecurityActivity.this, getString(R.string.action_failed));
                        Utils.dismissDialog(baseDialog);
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

                }
            });
        } else if ("wx_login_fail".equals(event.getMessage())) {
            CustomToast.longToast(this, getString(R.string.action_failed));
        }
    }

    /**
     * Sends the openid with the uid (0 if userInfo is null) to the app server; its onBefore adds
     * no dialog because the one from the token request is still showing.
     */
    private void bindWx(String openid) {
        String data = Misc.printf2Str("&action=regAppBindWX&uid=%s&appid=%s&openid=%s", userInfo == null ? 0 : userInfo.getUid(), "YOUR_WX_APP_ID", openid);
        String url = VertifyUtils.getHttpUrl(mContext, data);
        Log.e("TAG", "bindWx: " + url);
        OkHttpUtils.get().url(url).tag(this).build().execute(new ServerJsonGenericsCallback<String>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Ends the progress dialog opened by the token request in onEvent, then refreshes
                // account info to update the WeChat status.
                Utils.dismissDialog(baseDialog);
                queryUserInfo();
            }

            @Override
            public void onServerRspSuccess(String s, int id) {
                CustomToast.longToast(SecurityActivity.this.mContext, R.string.bind_success);
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                CustomToast.longToast(SecurityActivity.this.mContext, Utils.getErrMsg(SecurityActivity.this.mContext,rsp));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                CustomToast.longToast(SecurityActivity.this.mContext, R.string.action_failed);
            }
        });
    }


    /**
     * Icon pair used by setTextImg for the old-password field's right-hand eye button.
     */
    private int default_Img = R.drawable.ic_link_pwd_visible_v3;  //默认密码显示眼图标
    private int hide_Img = R.drawable.ic_link_pwd_invisible_v3;  //密码隐藏眼图标

    /**
     * 密码显示与隐藏
     */
    private void setTextImg(int draw, TransformationMethod inputType) {
        Drawable drawable = getResources().getDrawable(draw);
        Drawable pswLeft = getResources().getDrawable(R.drawable.login_pwd_v3);

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        pswLeft.setBounds(0, 0, pswLeft.getMinimumWidth(), pswLeft.getMinimumHeight());
        // Does nothing when the view has not been looked up yet.
        if (pwdTv != null) {
            pwdTv.setCompoundDrawables(pswLeft, null, drawable, null);//设置右图标
            pwdTv.setTransformationMethod(inputType); //设置密码显示方式

        }
    }


    /**
     * Routes every clickable view to onClickListener; runs from findViewId, so the layout must
     * already be set.
     */
    private void initOnListener() {
        findViewById(R.id.update_sure).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.title_left_iv).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.sec_change_pwd_tv).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.bind_phone_line).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.bind_email_line).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.bind_wechat_all).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.cancebtnmm).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.look_pwd1).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.look_pwd2).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.look_pwd3).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.userId_name_rl).setOnClickListener(v -> onClickListener(v));

    }

    /**
     * Looks up every view field once, then wires the click listeners.
     */
    private void findViewId() {
        titleLiftIv = (ImageView) findViewById(R.id.title_left_iv);
        titleTv = (TextView) findViewById(R.id.title_center_title_tv);
        userTv = (TextView) findViewById(R.id.userId_name_wv);
        userEt = (TextView) findViewById(R.id.update_user_txt);

        pwdTv = (EditText) findViewById(R.id.update_pwd_old_txt);
        pwdNewTv = (EditText) findViewById(R.id.update_pwd_new_txt);
        pwdNewAgainTv = (EditText) findViewById(R.id.update_pwd_new_repeat_txt);
        changePwdLayout = (ConstraintLayout) findViewById(R.id.sec_change_pwd_layout);
        secGroup = (LinearLayout) findViewById(R.id.sec_group);
        bindPhoneRl = (LinearLayout) findViewById(R.id.bind_phone_line);
        bindEmailRl = (LinearLayout) findViewById(R.id.bind_email_line);
        bind_wechatRL = (LinearLayout) findViewById(R.id.bind_wechat_all);
        bindPhontStatusTv = (TextView) findViewById(R.id.bind_phont_status_tv);
        bindEmailStatusTv = (TextView) findViewById(R.id.bind_email_status_tv);
        bindWxStatusTv = (TextView) findViewById(R.id.bind_wechat_status_tv);
        lookPwd1 = (CheckBox) findViewById(R.id.look_pwd1);
        lookPwd2 = (CheckBox) findViewById(R.id.look_pwd2);
        lookPwd3 = (CheckBox) findViewById(R.id.look_pwd3);
        bindLogoutAccountRl = (TextView) findViewById(R.id.cancebtnmm);
        secView2 = findViewById(R.id.sec_view2);

        initOnListener();
    }


    /**
     * Layout resource returned to BaseActivity.
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_security;
    }

    /**
     * findViewId has to come first because every later step writes to views.
     */
    @Override
    protected void initData() {
        findViewId();
        titleLiftIv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_safety);

        //1.获取传递过来的用户名
        String userName = getIntent().getStringExtra("ems_user_name");
        admminName = getIntent().getStringExtra("ems_admin_name");
        if (!TextUtils.isEmpty(userName)) {
            // Only a non-empty user name is cached, so a missing extra does not erase a stored
            // name.
            SharedPreferencesUtils.setData(mContext, "ems_user_name", userName);
        }

        //2.初始化
        userTv.setText(admminName == null ? "" : admminName);
        userEt.setText(userName == null ? "" : userName);

        //3. 如果当前为代维角色，传过来了代维用户信息标志，更新一下标志。
        Intent icomeIntent = getIntent();
        if(icomeIntent != null ) {
            // Both extras are optional; a missing venderUserInfo keeps 2 and a missing
            // account_type_code leaves accountType null, which hides the logout entry.
            venderEnterUserInfo = icomeIntent.getIntExtra("venderUserInfo", 2);
            accountType = icomeIntent.getStringExtra("account_type_code");
        }
        //绑定手机号  0 未绑定  2 已绑定
        boolean status = SharedPreferencesUtils.getSplash(mContext, "userBindStatus");
        isPhoneBind(status);

        if (getString(R.string.user_role_owner).equals(accountType)){
            bindLogoutAccountRl.setVisibility(View.VISIBLE);
            secView2.setVisibility(View.VISIBLE);
        }else {
            bindLogoutAccountRl.setVisibility(View.GONE);
            secView2.setVisibility(View.GONE);
        }

        // Must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Exact match on the language name, so any other language name hides the WeChat row.
        boolean isCn=BaseApplication.getLanguageName().equals("中文(简体)");
        bind_wechatRL.setVisibility(isCn ? View.VISIBLE:View.GONE);
    }

    /**
     * Skips empty fields, where there is no position to move to.
     */
    private void setCursorToEnd(EditText editText) {
        Editable text = editText.getText();
        if (text != null && text.length() > 0) {
            editText.setSelection(text.length());
        }
    }

    /**
     * 密码的触摸事件
     */
    public View.OnTouchListener onPasswordTouchListener = new View.OnTouchListener() {

        // Acts only on ACTION_UP inside the right compound drawable: with width 600, right padding
        // 20 and a 48 px icon, a release at x > 532 toggles. Returns false so the EditText still
        // handles the touch itself (focus, caret).
        public boolean onTouch(View v, MotionEvent event) {

            // 对按钮座标处理
            Drawable[] drawableBtn = pwdTv!=null?pwdTv.getCompoundDrawables():null;

            // 当图片不为空
            if (drawableBtn != null && drawableBtn[2] != null) {
                // 判断点击
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getX() > (pwdTv.getWidth()
                            - pwdTv.getPaddingRight() - drawableBtn[2].getIntrinsicWidth())) {
                        // 读取保存本地按钮显示模式
                        boolean isRemerberPsw = Boolean.parseBoolean(SharedPreferencesUtils.getData(
                                mContext, "isPwdShow"));
                        // parseBoolean gives false for a missing value or anything other than
                        // "true", so the first tap takes the else branch and stores "true".
                        if (isRemerberPsw) {
                            // 设置为false
                            SharedPreferencesUtils.setData(
                                    mContext, "isPwdShow",
                                    "false");
                            // 设置默认图
                            setTextImg(default_Img,
                                    HideReturnsTransformationMethod.getInstance());
                        } else {
                            SharedPreferencesUtils.setData(
                                    mContext, "isPwdShow",
                                    "true");
                            // 设置隐藏图
                            setTextImg(hide_Img,
                                    PasswordTransformationMethod.getInstance());
                        }
                    }
                }
            }
            return false;
        }
    };

    /**
     * 类说明：
     * 确认修改密码
     */
    public void updateSure() {

        // Inputs are trimmed, so leading or trailing spaces never become part of a password.
        String pwdStr = pwdTv.getText().toString().trim();
        String pwdNewStr = pwdNewTv.getText().toString().trim();
        String pwdNewAgainStr = pwdNewAgainTv.getText().toString().trim();
        // The eye-icon touch listener is attached to the old-password field here, on every confirm
        // attempt, rather than in initData.
        pwdTv.setOnTouchListener(onPasswordTouchListener);
        // Checks run in order (old present, new present, repeat present, both equal, length) and
        // stop at the first failure with its own toast.
        if (TextUtils.isEmpty(pwdStr)) {
            CustomToast.longToast(mContext, R.string.update_pwd_hint);
            return;
        }
        if (TextUtils.isEmpty(pwdNewStr)) {
            CustomToast.longToast(mContext, R.string.update_pwd_new_hint);
            return;
        }
        if (TextUtils.isEmpty(pwdNewAgainStr)) {
            CustomToast.longToast(mContext, R.string.update_pwd_again_empty);
            return;
        }
        if (!pwdNewStr.equals(pwdNewAgainStr)) {
            CustomToast.longToast(mContext, R.string.update_pwd_not_equal);
            return;
        }
        // Utils.checkPwdLength returning true means rejection; since both strings are equal by
        // this point, the second call gives the same answer.
        if (Utils.checkPwdLength(pwdNewStr) || Utils.checkPwdLength(pwdNewAgainStr)) {
            CustomToast.longToast(mContext, R.string.update_pwd_new_length_hint);
            return;
        }

        setNewPwd(pwdStr, pwdNewStr);

    }

    /**
     * 类说明：
     * 显示安全设置
     */
    private void showFunChoose() {

        layoutIndex = -1;

        changePwdLayout.setVisibility(View.GONE);

        secGroup.setVisibility(View.VISIBLE);
    }

    /**
     * 类说明：
     * 设置新密码
     */
    private void setNewPwd(String oldPWd, String newPwd) {

        // getBytes() uses the platform default charset, so non-ASCII passwords hash the bytes in
        // that encoding.
        String oldEnPwd = Misc.sha1StrLowerCase(oldPWd.getBytes());
        String newEnPwd = Misc.sha1StrLowerCase(newPwd.getBytes());

        byte[] newPwdRc4 = Misc.rc4enc(oldEnPwd.getBytes(), newEnPwd.getBytes());

        String newPwdRc4Str = Misc.byte2HexStr(newPwdRc4);
        // Lowercasing keeps the hex in one form whatever case byte2HexStr produces.
        newPwdRc4Str = newPwdRc4Str.toLowerCase();

        String data = Misc.printf2Str("&action=updatePassword&newpwd=%s", newPwdRc4Str);
        String url = VertifyUtils.getHttpUrl(mContext, data);

        OkHttpUtils.get().url(url).tag(this).build().execute(new ServerJsonGenericsCallback<String>() {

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
            public void onServerRspSuccess(String s, int id) {

                // Vendor child logins just get a success toast and stay signed in; every other
                // account goes through the forced relogin dialog.
                if (VertifyUtils.isVenderLoginChild(mContext)) {
                    CustomToast.longToast(mContext, R.string.update_pwd_success);
                } else {
                    exitApp();
                }
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {

                // This error code gets the dedicated old-password message; any other server error
                // uses the generic error text.
                if (rsp.err == 0x00000011) {
                    CustomToast.longToast(mContext, R.string.update_pwd_old_pwd_error);
                } else {
                    CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                CustomToast.longToast(mContext, R.string.action_failed);
            }
        });
    }


    /**
     * 类说明：
     * 退出应用
     */
    private void exitApp() {

        existFlag = true;
        existDialog = new Dialog(mContext, R.style.MessageDialog);

        View contentView;
        TextView tv1, tv2;
        Button okBtn;

        // The skin setting picks between two layouts that share the ids tv1, tv2 and okbtn.
        if (Utils.isSkin(mContext)) {

            contentView = View.inflate(mContext, R.layout.dialog_confirm, null);
        } else {

            contentView = View.inflate(mContext, R.layout.daytime_dialog_confirm, null);
        }

        tv1 = (TextView) contentView.findViewById(R.id.tv1);
        tv2 = (TextView) contentView.findViewById(R.id.tv2);
        okBtn = (Button) contentView.findViewById(R.id.okbtn);

        tv2.setText(R.string.relogin);
        tv1.setText(R.string.tips);

        existDialog.setContentView(contentView);
        // Not cancellable, so the OK button is the only way out.
        existDialog.setCancelable(false);

        //确定按钮
        okBtn.setOnClickListener(v -> {

            //自动登录取消
            SharedPreferencesUtils.setSplash(mContext, "AUTOMATIC_LOGIN", false);

            CustomToast.longToast(mContext, R.string.update_pwd_success);
            existDialog.dismiss();
            // Clears all tracked activities before opening a login screen; H5 switch 13 chooses
            // the H5 login page over the native one.
            AppManager.getInstance().removeAllActivity();

            if (H5SwitchUtil.getH5Data(13)){
                //跳转到登录页面
                Utils.startActivity(this, LoginH5Activity.class);
            }else {
                //跳转到登录页面
                Utils.startActivity(this, LoginActivityV3.class);
            }

        });

        // If the dialog cannot be shown, the exception is caught and printed so the network
        // callback does not crash.
        try {
            existDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 类说明：
     * 按后退键退出安全设置或显示安全设置功能
     */
    @Override
    public void onBackPressed() {

        if (existFlag == false) {

            if (layoutIndex == -1) {
                super.onBackPressed();
            } else {
                showFunChoose();
                titleTv.setText(R.string.me_safety);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        userBindPhoneStatus();
        queryUserInfo();
    }

    /**
     * 查询用户绑定手机的状态 是否已绑定
     */
    public void userBindPhoneStatus() {

        String data = Misc.printf2Str("&action=queryUsrBindMobileStatus");

        String url = VertifyUtils.getHttpUrl(mContext, data);

        OkHttpUtils.get().url(url).tag(this).build().execute(new ServerJsonGenericsCallback<PhoneBindStatusRsp>() {

            @Override
            public void onServerRspSuccess(PhoneBindStatusRsp rsp, int id) {
                if (rsp != null) {
                    boolean status = rsp.isStatus();
                    isPhoneBind(status);
                    SharedPreferencesUtils.setSplash(mContext, "userBindStatus", status);
                } else {
                    isPhoneBind(false);
                }
                // The stored flag is then overwritten with RegularUtils.isPhone(mobile), while the
                // screen keeps the value from rsp.isStatus().
                if (rsp != null) {
                    SharedPreferencesUtils.setSplash(mContext, "userBindStatus", RegularUtils.isPhone(rsp.getMobile()));
                }
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                isPhoneBind(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                isPhoneBind(false);
            }
        });
    }

    /**
     * Called from onResume and after every alias, bind or unbind request. The progress dialog is
     * shown before sending and again in onBefore, then dismissed in onAfter. Failures mark email
     * and WeChat unbound but leave userTv and userInfo unchanged.
     */
    private void queryUserInfo() {
        Utils.showDialog(baseDialog);
        String data = Misc.printf2Str("&action=queryAccountInfo&appid=%s", "YOUR_WX_APP_ID");
        String url = VertifyUtils.getHttpUrl(mContext, data);
        OkHttpUtils.get().url(url).tag(this).build().execute(new ServerJsonGenericsCallback<UserBeanRsp>() {

            @Override
            public void onServerRspSuccess(UserBeanRsp s, int id) {
                // A null body changes nothing, so earlier bind states and userInfo remain.
                if (s != null) {
                    userTv.setText(s.getQname());
                    isEmailBind(s.isEmailAccr());
                    isWxBind(s.isWxBindState());
                    userInfo = s;
                }
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                isEmailBind(false);
                isWxBind(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                isEmailBind(false);
                isWxBind(false);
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
                InputMethodUtils.closeKeyboard(SecurityActivity.this);
            }
        });
    }

    /**
     * Maps email status to code 3 (bound) or 1 (unbound) and updates the status text.
     */
    private void isEmailBind(boolean status) {
        bindEmailType = status ? 3 : 1;
        bindEmailStatusTv.setText(status ? R.string.bind_status_success : R.string.no_bind);
    }

    /**
     * Maps WeChat status to 1 or 0; the text offers unbinding when bound and binding when not.
     */
    private void isWxBind(boolean status) {
        bindWxType = status ? 1 : 0;
        bindWxStatusTv.setText(status ? R.string.un_bind : R.string.to_bind_wx);
    }

    /**
     * 账号是否绑定手机  0 未绑定  2 已绑定
     */
    private void isPhoneBind(boolean status) {
        bindPhoneType = status ? 2 : 0;
        bindPhontStatusTv.setText(status ? R.string.bind_status_success : R.string.no_bind);
    }

    /**
     * Opens the binding screen with the item/state code and the vendor flag from the launching
     * intent.
     */
    public void startToAccountBindingActivity(int bindType) {

        Intent intent = new Intent(SecurityActivity.this, AccountBindingActivity.class);
        intent.putExtra("ebBindTypeParam", bindType);

        //传递代维用户信息标志
        intent.putExtra("venderUserInfo", venderEnterUserInfo);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(inflater, new QMUISkinLayoutInflaterFactory(this, inflater));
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
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
