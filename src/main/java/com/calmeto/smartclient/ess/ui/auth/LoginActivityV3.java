/*
 * Drives sign-in and the routes around it from one screen. initData restores the remembered
 * account and the policy flag, asks for the server nodes, and registers for bus events that carry
 * WeChat results and node names. Both ways in, login by password and wxLogin by WeChat code, end
 * the same way. saveLogin stores the account, token and role, then logoutVerifiction opens either
 * ApplicationResultActivity or the role's main screen, finishing this screen through the static
 * mContext. The static helpers take an Activity or Context so that other screens can run the same
 * policy, password-reset and login steps.
 */
package com.calmeto.smartclient.ess.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ble.bean.GearBoxBean;
import com.calmeto.smartclient.ess.ble.model.GearBoxDialog;
import com.calmeto.smartclient.ess.bean.LoginDataBean;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.NodeInfoBean;
import com.calmeto.smartclient.ess.bean.SavedAccountBean;
import com.calmeto.smartclient.ess.custom.AgreementAndPolicyDialog;
import com.calmeto.smartclient.ess.custom.AgreementAndPolicyDialogFirst;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.NodeCutDialog;
import com.calmeto.smartclient.ess.custom.VisitorInputDialog;
import com.calmeto.smartclient.ess.custom.findPwdDialog;
import com.calmeto.smartclient.ess.manager.ManagerMainActivity;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.NodeInfoJsonCallback;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.CheckLanguageActivity;
import com.calmeto.smartclient.ess.ui.EmailResetPwdActivity;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.PhoneResetPwdActivity;
import com.calmeto.smartclient.ess.ui.PolicyDetailActivity;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.base.BaseApplication;
import com.calmeto.smartclient.ess.ui.h5.ForgetPasswordH5Activity;
import com.calmeto.smartclient.ess.ui.h5.H5SwitchUtil;
import com.calmeto.smartclient.ess.ui.h5.LoginH5Activity;
import com.calmeto.smartclient.ess.ui.h5.RegisterH5Activity;
import com.calmeto.smartclient.ess.ui.logout.ApplicationResultActivity;
import com.calmeto.smartclient.ess.utils.AppUtils;
import com.calmeto.smartclient.ess.utils.HttpUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.commonrequest.CommonHttpUtils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;
import com.calmeto.smartclient.ess.utils.view.SavedAccountPopWindow;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 * Account and password login (authSource, as WelcomeActivity.login) with the saved accounts and
 * auto-login, the policy agreement, and the ways out to register, reset the password, phone and
 * WeChat login, the demo (an invitation code, or applying for one), the server node, the language
 * and the offline tool box.
 */
public class LoginActivityV3 extends BaseActivity {
    /**
     * The open login screen, finished by the screens that log in elsewhere (register, WeChat bind...).
     */
    public static LoginActivityV3 mContext;

    /**
     * Names the tool box dialog matches (GearBoxDialog) with their Chinese labels.
     */
    private static final String GEAR_BOX_ITEMS = "[{\"gearName\":\"BLE Config\",\"cnGearName\":\"蓝牙配网\"},"
            + "{\"gearName\":\"Wi-Fi Config\",\"cnGearName\":\"Wi-Fi配网\"},"
            + "{\"gearName\":\"Bluetooth Local Monitor\",\"cnGearName\":\"蓝牙本地监控\"}]";

    TextView tvNodeCut;
    ImageView login_wechat;
    EditText loginUserNameEt;
    EditText loginPasswordEt;
    TextView tvVersionNumber;
    Toolbar toolbar;
    CheckBox policyRe;
    CheckBox cbAutoLogin;
    TextView policyTv;
    TextView calmeToTv;
    TextView policyTv1;
    TextView userProlicyTv;
    TextView languagesTv;
    TextView loginDemoTv;
    TextView lineTv;
    RelativeLayout llLoginUsername;

    /**
     * Trimmed field text of the latest login attempt. The login callback reads these to save the
     * account, so they are set before the request goes out.
     */
    private String userName = "";
    private String password = "";
    /**
     * Server nodes from getNodeInfo, cleared and refilled in place. The list is handed to the
     * register screen and to NodeCutDialog, and onEvent matches node names against it. It stays
     * empty until the node request succeeds.
     */
    private final ArrayList<NodeInfoBean> nodeInfoBeans = new ArrayList<>();
    /**
     * Replaced by each showSavedAccounts; the popup's item and delete handlers index into it by
     * position.
     */
    private List<SavedAccountBean> savedAccounts = new ArrayList<>();
    private SavedAccountPopWindow savedAccountPopWindow;

    @Override
    protected int initLayout() {
        return R.layout.activity_login_v3;
    }

    @Override
    protected void initData() {
        // Set before anything else so that logoutVerifiction and other screens can finish this
        // one; onDestroy clears it.
        mContext = this;
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; onEvent receives WeChat results and node
        // names only while registered.
        EventBus.getDefault().register(this);
        tvVersionNumber.setText(getString(R.string.version) + " " + AppUtils.getVersionName(this));
        languagesTv.setText(BaseApplication.getLanguageName());
        // 读取记住的账号密码
        if ("1".equals(SharedPreferencesUtils.get(this, "ems_remember_account"))) {
            // Both fields are filled only when the stored flag is exactly "1".
            loginUserNameEt.setText(SharedPreferencesUtils.get(this, "ems_user_name"));
            loginPasswordEt.setText(SharedPreferencesUtils.get(this, "ems_password"));
        }
        // A tap on the user name field opens the saved-account popup, which does nothing when no
        // accounts are stored.
        loginUserNameEt.setOnClickListener(v -> showSavedAccounts());
        boolean policyAgreeFlag = SharedPreferencesUtils.getSplash(this, "POLICY_AGREE_FLAG");
        // The checkbox mirrors the stored agreement; without it, the first-run dialog opens.
        policyRe.setChecked(policyAgreeFlag);
        if (!policyAgreeFlag) {
            showFirstPolicyDialog();
        }
        // The node list is fetched without a login, so the node name can show before the user
        // signs in.
        getNodeInfo();
    }

    /**
     * Dispatches by view id; an id not listed here does nothing.
     */
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.login_login_tv) {
            login();
        } else if (id == R.id.login_register_tv) {
            // H5 switch 2 picks the web register screen over RegisterActivity2. Either one gets
            // the node list, which is empty if getNodeInfo has not succeeded yet.
            Intent intent = new Intent(this, H5SwitchUtil.getH5Data(2) ? RegisterH5Activity.class : RegisterActivity2.class);
            intent.putParcelableArrayListExtra("NodeInfoList", nodeInfoBeans);
            startActivity(intent);
        } else if (id == R.id.login_forget_pwd_tv) {
            showFindPwdDialog(this);
        } else if (id == R.id.phone_login) {
            // H5 switch 4 sends phone login to the web page, marked by type "phoneLogin".
            if (H5SwitchUtil.getH5Data(4)) {
                startActivity(new Intent(this, ForgetPasswordH5Activity.class).putExtra("type", "phoneLogin"));
            } else {
                Utils.startActivity(this, PhoneActivity.class);
            }
        } else if (id == R.id.login_wechat) {
            sendWxAuth(this);
        } else if (id == R.id.login_demo_tv) {
            new VisitorInputDialog(this).show();
        } else if (id == R.id.tv_node_cut) {
            // The dialog's own button only dismisses it; the chosen node's name is handled in
            // onEvent.
            new NodeCutDialog(this, R.style.DialogTheme, getString(R.string.login_node_title),
                    getString(R.string.login_node_tips), nodeInfoBeans, dialog -> dialog.dismiss()).show();
        } else if (id == R.id.tv_languages_cut) {
            startActivity(new Intent(this, CheckLanguageActivity.class).putExtra("activity", "LoginActivityV3"));
        } else if (id == R.id.gear_box) {
            // The tool box items are parsed afresh from GEAR_BOX_ITEMS on each click.
            List<GearBoxBean> gearBoxBeans = new Gson().fromJson(GEAR_BOX_ITEMS, new TypeToken<List<GearBoxBean>>() {
            }.getType());
            new GearBoxDialog(this, R.style.DialogTheme, getString(R.string.login_tool_box),
                    getString(R.string.login_tool_box_tips), gearBoxBeans, dialog -> dialog.dismiss()).show();
        } else if (id == R.id.ey_bond) {
            // ey_bond opens the user agreement and user_prolicy the privacy policy.
            showPolicy(this, "LoginActivityV3", false);
        } else if (id == R.id.user_prolicy) {
            showPolicy(this, "LoginActivityV3", true);
        }
    }

    /**
     * 首次打开：同意隐私协议后才初始化推送等；不同意则退出
     */
    private void showFirstPolicyDialog() {
        // The two links open the agreement (false) or the policy (true) through showPolicy.
        new AgreementAndPolicyDialogFirst(this, new AgreementAndPolicyDialogFirst.PolicyOnClickListener() {
            @Override
            public void agreementClickListener() {
                showPolicy(LoginActivityV3.this, "LoginActivityV3", false);
            }

            @Override
            public void policyClickListener() {
                showPolicy(LoginActivityV3.this, "LoginActivityV3", true);
            }

            @Override
            public void positiveClickListener() {
                // The agreement is stored first, so the flag and the delayed start-up are in place
                // before the checkbox shows agreement.
                agreePolicy(LoginActivityV3.this);
                policyRe.setChecked(true);
            }

            @Override
            public void negativeClickListener() {
                // Declining closes the login screen.
                finish();
            }
        }).show();
    }

    /**
     * 用户协议（false）或隐私政策（true）
     */
    public static void showPolicy(Activity activity, String from, boolean policy) {
        // from names the opening screen for PolicyDetailActivity, and policy picks which page it
        // shows.
        Intent intent = new Intent(activity, PolicyDetailActivity.class);
        intent.putExtra(PolicyDetailActivity.ACTIVITY, from);
        intent.putExtra(PolicyDetailActivity.EXTRA_POLICY, policy);
        activity.startActivity(intent);
    }

    /**
     * The agreement is kept, and what waited for it (Bugly, push) starts now.
     */
    public static void agreePolicy(Context context) {
        // Checked first so that BaseApplication.setInitialize runs only on the first agreement;
        // later calls change nothing.
        if (!SharedPreferencesUtils.getSplash(context, "POLICY_AGREE_FLAG")) {
            SharedPreferencesUtils.setSplash(context, "POLICY_AGREE_FLAG", true);
            BaseApplication.setInitialize();
        }
    }

    /**
     * 找回密码：手机或邮箱（H5 开关 3 打开时为 H5 页面）
     */
    public static void showFindPwdDialog(Activity activity) {
        // With H5 switch 3 on, the web page with type "forgetPassword" replaces the dialog.
        if (H5SwitchUtil.getH5Data(3)) {
            activity.startActivity(new Intent(activity, ForgetPasswordH5Activity.class).putExtra("type", "forgetPassword"));
            return;
        }
        // Phone and email each dismiss the dialog before opening their reset screen; cancel only
        // dismisses it.
        findPwdDialog dialog = new findPwdDialog(activity, R.style.DialogTheme, activity.getString(R.string.login_forget_pwd),
                d -> {
                    d.dismiss();
                    Utils.startActivity(activity, PhoneResetPwdActivity.class);
                }, d -> {
                    d.dismiss();
                    Utils.startActivity(activity, EmailResetPwdActivity.class);
                }, d -> d.dismiss());
        dialog.setPhoneButton(activity.getString(R.string.phone));
        dialog.setEmailButton(activity.getString(R.string.email));
        dialog.setcancelButton(activity.getString(R.string.cancel));
        dialog.show();
    }

    /**
     * 已保存的账号：选中填入，删除从列表移除
     */
    private void showSavedAccounts() {
        // Read from preferences on every tap, so accounts saved or removed elsewhere show at once.
        // With none stored, no popup opens.
        List<SavedAccountBean> list = SharedPreferencesUtils.getListData(this, "EbSaveAccountList", SavedAccountBean.class);
        if (list == null || list.isEmpty()) {
            return;
        }
        savedAccounts = list;
        // The popup is as wide as the user name row and drops down below it.
        savedAccountPopWindow = new SavedAccountPopWindow(this, llLoginUsername.getWidth(), savedAccounts, new SavedAccountPopWindow.SaveAccountOnClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Both fields take the chosen entry's stored name and password.
                loginUserNameEt.setText(savedAccounts.get(position).getAccountName());
                loginPasswordEt.setText(savedAccounts.get(position).getAccountPwd());
                savedAccountPopWindow.dismiss();
            }

            @Override
            public void onItemDeleteClickListener(int position) {
                // The entry leaves the in-memory list by position and the stored list by account
                // name. Deleting the last one closes the popup.
                SharedPreferencesUtils.removeListItem(mContext, "EbSaveAccountList", savedAccounts.remove(position).getAccountName());
                if (savedAccounts.isEmpty()) {
                    savedAccountPopWindow.dismiss();
                }
            }
        });
        savedAccountPopWindow.showAsDropDown(llLoginUsername);
    }

    /**
     * 登录
     */
    private void login() {
        // Both values are trimmed, so leading or trailing spaces in a password are not sent.
        // Checks run in order: name, password, then agreement.
        userName = loginUserNameEt.getText().toString().trim();
        password = loginPasswordEt.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            CustomToast.longToast(this, R.string.user_name_empty);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            CustomToast.longToast(this, R.string.login_hint_password);
            return;
        }
        // 未勾选协议时先确认
        if (!policyRe.isChecked()) {
            // Agreeing stores the flag, ticks the box and calls login again, which now passes this
            // check. Refusing only shows a hint and sends nothing.
            new AgreementAndPolicyDialog(this, new AgreementAndPolicyDialog.PolicyOnClickListener() {
                @Override
                public void agreementClickListener() {
                    showPolicy(LoginActivityV3.this, "LoginActivityV3", false);
                }

                @Override
                public void policyClickListener() {
                    showPolicy(LoginActivityV3.this, "LoginActivityV3", true);
                }

                @Override
                public void positiveClickListener() {
                    agreePolicy(LoginActivityV3.this);
                    policyRe.setChecked(true);
                    login();
                }

                @Override
                public void negativeClickListener() {
                    CustomToast.longToast(LoginActivityV3.this, R.string.register_policy_agree_tips);
                }
            }).show();
            return;
        }
        // The URL, built by VertifyUtils, carries the trimmed name and password.
        String url = VertifyUtils.getSourceLoginUrl(this, userName, password);
        // The request is tagged with this screen. LoginDataBean is the type argument that
        // typeArgument reads to parse dat.
        OkHttpUtils.get().url(url).tag(this).build().execute(new ServerJsonGenericsCallback<LoginDataBean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // The shared progress dialog opens here and closes in onAfter, which runs after a
                // success, a server error or a network error alike.
                Utils.showDialog(baseDialog);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                CustomToast.longToast(mContext, R.string.network_anomaly);
            }

            @Override
            public void onServerRspSuccess(LoginDataBean response, int id) {
                // A success without dat stops here; the dialog still closes in onAfter.
                if (response == null) {
                    return;
                }
                SavedAccountBean accountBean = new SavedAccountBean();
                accountBean.setAccountName(userName);
                accountBean.setAccountPwd(password);
                // This name and password join the saved-account list that showSavedAccounts reads.
                SharedPreferencesUtils.setListData(mContext, "EbSaveAccountList", accountBean);
                // A password login clears the visitor marker, stores the auto-login choice and
                // empties the WeChat openid before the account itself is kept.
                SharedPreferencesUtils.removeData(mContext, "ems_account_visitor");
                SharedPreferencesUtils.setSplash(mContext, "AUTOMATIC_LOGIN", cbAutoLogin.isChecked());
                SharedPreferencesUtils.setData(mContext, "USER_WX_OPENID", "");
                // saveLogin runs first, then logoutVerifiction picks the next screen from the
                // role; the empty openid marks a password login.
                saveLogin(mContext, response, userName, password);
                logoutVerifiction(mContext, String.valueOf(response.role), "");
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                // Any non-zero err, or err 0 without desc, shows the server's error text.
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
     * Keeps a login's account, token and role as WelcomeActivity does; the password only when one
     * was given (not for WeChat).
     */
    public static void saveLogin(Context context, LoginDataBean response, String name, String pwd) {
        // The role is compared as text below.
        String role = String.valueOf(response.role);
        // Each saved login also starts the currency list query through CommonHttpUtils.
        CommonHttpUtils.queryCurrencyList(context, 0);
        SharedPreferencesUtils.setData(context, "User_id", response.uid);
        // Each login resets isDemoPlant to 0 and sets isLogin to "true".
        SharedPreferencesUtils.setsum(context, "isDemoPlant", 0);
        SharedPreferencesUtils.setData(context, "isLogin", "true");
        int type = -1;
        // Roles 0, 1 and 5 keep their number as type, 2 and 15 both become 2, and any other role
        // stores -1. Role 15 thus saves type 2.
        if ("0".equals(role) || "1".equals(role) || "5".equals(role)) {
            type = response.role;
        } else if ("2".equals(role) || "15".equals(role)) {
            type = 2;
        }
        SharedPreferencesUtils.setsum(context, "type", type);
        // The first argument is true only when a password was given, so a WeChat login passes ""
        // and false. The secret is stored as text.
        VertifyUtils.saveAccount(context, !TextUtils.isEmpty(pwd), name, pwd, response.token, String.valueOf(response.secret), role);
    }

    /**
     * 登录后：账号注销中则进入申请结果页，否则按角色进入主页并关闭登录界面
     */
    public static void logoutVerifiction(BaseActivity activity, String role, String openid) {
        // A success answer (err 0 with desc) opens ApplicationResultActivity with the openid and
        // leaves the login screens open. Any other server answer leads into the app.
        String url = VertifyUtils.getHttpUrl(activity, Misc.printf2Str("&action=logoutVerifiction"));
        OkHttpUtils.get().url(url).tag(activity).build().execute(new ServerJsonGenericsCallback<String>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Uses the calling activity's progress dialog, so the same call works from this
                // screen and from others.
                Utils.showDialog(activity.baseDialog);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(activity.baseDialog);
            }

            @Override
            public void onServerRspSuccess(String response, int id) {
                Intent intent = new Intent(activity, ApplicationResultActivity.class);
                intent.putExtra("wei_xin_openid", openid);
                activity.startActivity(intent);
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                // The push device token goes to the server before the main screen opens.
                activity.sendDeviceToken2Server(PushAgent.getInstance(BaseApplication.getAppContext()));
                // Both vendor role constants open VenderMainActivity, role "15" opens the manager
                // screen, and every other role opens MainActivityV3.
                if (VertifyUtils.ROLE_USER_VENDOR.equals(role) || VertifyUtils.ROLE_USER_VENDOR_1.equals(role)) {
                    Utils.startActivity(activity, VenderMainActivity.class);
                } else if ("15".equals(role)) {
                    Utils.startActivity(activity, ManagerMainActivity.class);
                } else {
                    Utils.startActivity(activity, MainActivityV3.class);
                }
                BaseApplication.queryAdStatus();
                // Either login screen may already be gone, so each static reference is checked
                // before finish.
                if (mContext != null) {
                    mContext.finish();
                }
                if (LoginH5Activity.mContext != null) {
                    LoginH5Activity.mContext.finish();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // A network failure only shows a toast; the user stays where the login began.
                CustomToast.longToast(activity, R.string.network_anomaly);
            }
        });
    }

    /**
     * 微信授权登录（需安装微信）
     */
    public static void sendWxAuth(Context context) {
        // The API object is made from the application context and registered before the install
        // check.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        if (!wxApi.isWXAppInstalled()) {
            CustomToast.longToast(context, R.string.pay_wechat_tip);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo is WeChat's user-info scope; the state string comes back unchanged with
        // the result.
        req.scope = "snsapi_userinfo";
        req.state = "calmeto_wechat_login_suc";
        wxApi.sendReq(req);
    }

    /**
     * WeChat's code for the openid, then wXThirdPartyLogin; an openid bound to no account goes to
     * WxLoginBindActivity (err 261).
     */
    public static void wxLogin(BaseActivity activity, String code) {
        // Exchanges the one-time code at WeChat's OAuth access_token endpoint; no progress dialog
        // is shown for this step.
        OkHttpUtils.get().url("https://api.weixin.qq.com/sns/oauth2/access_token")
                .addParams("appid", "YOUR_WX_APP_ID")
                .addParams("secret", "YOUR_WX_APP_SECRET")
                .addParams("code", code)
                .addParams("grant_type", "authorization_code")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomToast.longToast(activity, R.string.action_failed);
            }

            @Override
            public void onResponse(String response, int id) {
                String openid = null;
                try {
                    // optString gives "" when openid is missing, and bad JSON leaves null; both
                    // end in the action_failed toast.
                    openid = new JSONObject(response).optString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(openid)) {
                    CustomToast.longToast(activity, R.string.action_failed);
                    return;
                }
                // openid is assigned inside the try, so it is not effectively final; this copy
                // lets the callback below use it.
                String wxOpenid = openid;
                OkHttpUtils.get().url(VertifyUtils.getWxLoginUrl(activity, wxOpenid, "YOUR_WX_APP_ID")).tag(activity).build()
                        .execute(new ServerJsonGenericsCallback<LoginDataBean>() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                CustomToast.longToast(activity, R.string.network_anomaly);
                            }

                            @Override
                            public void onServerRspSuccess(LoginDataBean response, int id) {
                                if (response == null) {
                                    return;
                                }
                                // A WeChat login always turns auto-login on and keeps the openid.
                                SharedPreferencesUtils.setSplash(activity, "AUTOMATIC_LOGIN", true);
                                SharedPreferencesUtils.setData(activity, "USER_WX_OPENID", wxOpenid);
                                // The server's usr stands as the account name, and the empty
                                // password makes saveLogin pass false to saveAccount.
                                saveLogin(activity, response, response.usr, "");
                                logoutVerifiction(activity, String.valueOf(response.role), wxOpenid);
                            }

                            @Override
                            public void onServerRspException(Rsp rsp, int id) {
                                // err 261 opens WxLoginBindActivity with the openid so that it can
                                // be bound; any other error shows the server's text.
                                if (rsp.err == 261) {
                                    activity.startActivity(new Intent(activity, WxLoginBindActivity.class).putExtra("wei_xin_openid", wxOpenid));
                                } else {
                                    CustomToast.longToast(activity, Utils.getErrMsg(activity, rsp));
                                }
                            }
                        });
            }
        });
    }

    /**
     * 获取节点信息，显示当前节点
     */
    private void getNodeInfo() {
        // queryDomainListNotLogin needs no session, so this request runs on the login screen.
        String url = VertifyUtils.getNodeInfo(this, Misc.printf2Str("&action=queryDomainListNotLogin"));
        HttpUtils.httpGet(url, this, new NodeInfoJsonCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onServerRspSuccess(List<NodeInfoBean> responseList, int id) {
                // The list is replaced in place, so it stays the same list object.
                nodeInfoBeans.clear();
                nodeInfoBeans.addAll(responseList);
                for (NodeInfoBean bean : responseList) {
                    // The node whose url equals the current baseApiHost names tvNodeCut. With no
                    // match the text stays as it was, and with several matches the last one wins.
                    if (bean.getUrl().equals(WapConstant.baseApiHost)) {
                        tvNodeCut.setText(bean.getName());
                    }
                }
            }

            // A server error leaves the list and the label as they were.
            @Override
            public void onServerRspException(Rsp rsp, int id) {
            }
        });
    }

    /**
     * Runs on the main thread, since it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        String message = event.getMessage();
        if ("wx_login_suc".equals(message)) {
            // The event's data is the WeChat code that wxLogin exchanges for the openid.
            wxLogin(this, event.getData());
        } else if ("wx_login_fail".equals(message)) {
            CustomToast.longToast(this, R.string.action_failed);
        } else {
            // NodeCutDialog posts the chosen node's name
            for (NodeInfoBean bean : nodeInfoBeans) {
                // Any other message is taken as a node name. A match updates the label and removes
                // the sticky event so that it is not delivered again on a later registration.
                if (bean.getName().equals(message)) {
                    tvNodeCut.setText(message);
                    EventBus.getDefault().removeStickyEvent(event);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that the bus holds no reference to a destroyed screen.
        EventBus.getDefault().unregister(this);
        // Cleared only when it still points here, so a newer login screen keeps its reference.
        if (mContext == this) {
            mContext = null;
        }
    }
}
