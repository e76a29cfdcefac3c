/*
 * Drives the vendor account ("me") tab: it shows the signed-in account's avatar, role and name,
 * and routes taps to settings, feedback, customer service, QR login, cache clearing, Bluetooth and
 * Wi-Fi setup, and logout. Setup runs in onCreateView (binds views) and then initData (needs
 * mContext and the bound views), which wires listeners and starts the first loads; onResume and
 * onHiddenChanged refresh the same data later. The account query in getUserInfo(boolean) fills the
 * shared userBean field that feedback, profile editing and the security screen read, and it can
 * open feedback once the data arrives. Permission prompts chain through dialogs and RxPermissions
 * before each Bluetooth, Wi-Fi, camera or storage action runs. The QR login flow stores the
 * scanned key in a field and then calls isScan, which may poll itself through a delayed Runnable.
 */
package com.calmeto.smartclient.ess.vender.fragment;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.calmeto.blesdk.activity.BleSdkScanActivity;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.bluetooth.activitys.ScanActivity;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.NodeInfoBean;
import com.calmeto.smartclient.ess.bean.UserBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.LocationPermissionDialog;
import com.calmeto.smartclient.ess.custom.component.CircleTransform;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.helpandfeedback.activity.IFeedBackService;
import com.calmeto.smartclient.ess.helpandfeedback.activity.SuggestionAndTeamWorkActivity;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.UserInfo;
import com.calmeto.smartclient.ess.manager.ManagerMainActivity;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.NodeInfoJsonCallback;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.AboutActivity;
import com.calmeto.smartclient.ess.ui.AdminInfoActivity;
import com.calmeto.smartclient.ess.ui.GPRSRechargeActivity;
import com.calmeto.smartclient.ess.ui.NetworkNodeActivity;
import com.calmeto.smartclient.ess.ui.SecurityActivity;
import com.calmeto.smartclient.ess.ui.SettingsActivity;
import com.calmeto.smartclient.ess.ui.ShareActivity;
import com.calmeto.smartclient.ess.ui.SkinChangeActivity;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.ui.base.AppManager;
import com.calmeto.smartclient.ess.ui.h5.H5SwitchUtil;
import com.calmeto.smartclient.ess.ui.h5.LoginH5Activity;
import com.calmeto.smartclient.ess.utils.ClearCacheUtils;
import com.calmeto.smartclient.ess.utils.HttpUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.LanguageUtils;
import com.calmeto.smartclient.ess.utils.PermissionPageUtils;
import com.calmeto.smartclient.ess.utils.PermissionUtils;
import com.calmeto.smartclient.ess.utils.ServerLoaderUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.ConstantAction;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;
import com.calmeto.smartclient.ess.zxing.CaptureActivity;
import com.calmeto.wifi.activity.FrontPageWiFiActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yiyatech.utils.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * Acts as the click listener for every row bound in initData, dispatching on the view id in
 * onClick. It also acts as a touch listener that consumes every event.
 */
public class VenderMeNewFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    protected Context mContext;
    /**
     * Passed to NetworkNodeActivity under EXTRA_NETWORK_NODE_VENDOR, so that screen can tell it
     * was opened from the vendor side.
     */
    public static final int FLAG_NETWORK_NODE_VENDOR = 0x01;// 安领网络节点
    public static final String EXTRA_NETWORK_NODE_VENDOR = "EXTRA_NETWORK_NODE_VENDOR";
    private ImageView meImgIv;
    private TextView meUsernameTv;
    private TextView meUserTypeTv;
    /**
     * Created in initData with this fragment as owner and used by the Wi-Fi, camera and storage
     * permission requests; it is null before initData runs.
     */
    public RxPermissions rxPermissions;
    /**
     * Loading spinner shown and dismissed around the QR-login requests, and dismissed after a
     * feedback-triggered account load.
     */
    public CustomProgressDialog baseDialog;
    private TextView meCacheSizeTv;
    /**
     * Human-readable cache size string from ClearCacheUtils. clearCache compares it against "0B"
     * to decide whether anything needs clearing.
     */
    private String totalCache;
    private LinearLayout rechargeLinearLayout;
    private LinearLayout wificfgLLayout;
    private LinearLayout bluetoothcfgLayout;
    private ImageView scanLoginIv;
    private TextView meLoginOutTv;
    /**
     * Null until the first successful account query. Feedback, profile editing and the security
     * screen check it, or pass empty strings, before they read it.
     */
    private UserBean userBean;
    private UserInfo userInfo;
    private QBadgeView badgeView;
    private LinearLayout llOperationManual, llAboutTv;
    /**
     * Read once when the fragment object is built. While it is true, the user-info, node, skin and
     * avatar entries only show a toast instead of opening their screens. Later changes to the
     * stored flag are not seen by this field.
     */
    private boolean isBack = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_VENDER");
    private LinearLayout llFeedback;
    private ImageView imageSettings;
    private ConstraintLayout userInfoCl;
    String uid;
    private LinearLayout llSkin;
    private LinearLayout llAiHelp;
    /**
     * 蓝牙权限：permissions 用于 Android 12 以下，sPermissions 用于 Android 12 及以上
     */
    private String[] permissions =
            new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Request code that checkBluetoothPermissions sends and onRequestPermissionsResult matches
     * before it continues to the chosen scan screen.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    /**
     * Bluetooth permission set for API 31 and above, selected whenever Build.VERSION.SDK_INT >= 31
     * in the check and in the result handler.
     */
    String[] sPermissions = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION};
    private CommonDialog commonDialog;
    /**
     * Login token taken from the scanned QR code. onActivityResult sets it and every isScan
     * request sends it.
     */
    private String key;
    /**
     * Requested together by checkGPSPermission before the Wi-Fi setup screen opens.
     */
    String[] WiFiPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE};

    /**
     * REQUEST_SCAN_CODE is the result code for the QR capture screen; the next constant is derived
     * from it as 1004.
     */
    private static final int REQUEST_SCAN_CODE = 1003;
    private static final int REQUEST_UNREAD_MESSAGE_CODE = REQUEST_SCAN_CODE + 1;
    private BottomSheetDialog bottomSheetDialog;
    private View bottomView;
    /**
     * Records which Bluetooth screen to open once permissions are held: 0 opens ScanActivity with
     * CollectorWifi=0 and 1 opens BleSdkScanActivity. It must be set before accessAllPermission,
     * because the permission callbacks read it later.
     */
    private int ToolboxClickSkip = 0;
    /**
     * Chooses the vendor URL over the owner URL in isScan. It starts true and nothing in this
     * class reassigns it.
     */
    private boolean isvenser = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Setup is done here rather than in onCreateView because it needs the host activity as context
     * and the views that onCreateView has already bound.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null root, so any layout params on the root element are not applied
        // against the container.
        View view = inflater.inflate(R.layout.vender_me_fragment_layout_new, null);
        meImgIv = (ImageView) view.findViewById(R.id.me_img_iv);
        meUsernameTv = (TextView) view.findViewById(R.id.me_username_tv);
        meUserTypeTv = (TextView) view.findViewById(R.id.me_user_type_tv);
        llSkin = (LinearLayout) view.findViewById(R.id.ll_skin);
        llAiHelp = (LinearLayout) view.findViewById(R.id.ll_ai_help);
        llOperationManual = (LinearLayout) view.findViewById(R.id.ll_operation_manual);
        llAboutTv = view.findViewById(R.id.ll_about_tv);
        rechargeLinearLayout = (LinearLayout) view.findViewById(R.id.recharge_management);
        wificfgLLayout = (LinearLayout) view.findViewById(R.id.wifi_cfg);
        bluetoothcfgLayout = (LinearLayout) view.findViewById(R.id.bluetooth_cfg);
        scanLoginIv = (ImageView) view.findViewById(R.id.scan_login_iv);
        meLoginOutTv = (TextView) view.findViewById(R.id.me_login_out_btn);
        llFeedback = (LinearLayout) view.findViewById(R.id.ll_feedback);
        imageSettings = view.findViewById(R.id.image_settings);
        userInfoCl = view.findViewById(R.id.cl_user_info);
        llShare = view.findViewById(R.id.ll_share_tv);
        llOnlineCustomerService = view.findViewById(R.id.ll_online_customer_service);
        unreadMessageSize = view.findViewById(R.id.unreadMessageSize);
        return view;
    }

    /**
     * Mirrors the last onHiddenChanged value, so initData can skip work while the tab is hidden.
     */
    public boolean isHidden = false;

    /**
     * Registers for events, builds the context-dependent helpers, starts the account and node
     * queries, wires the click listeners and fetches the unread customer-service count. An early
     * return here leaves listeners unset and rxPermissions null.
     */
    private void initData() {
        if (isHidden) return;       // 如果没有重新显示，直接返回
        // The isRegistered guard matters because EventBus throws when the same subscriber
        // registers twice, and initData can run again on a recreated view.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // mContext must be set before any of the calls below, all of which read it.
        mContext = getActivity();
        // uid is the stored user id. The unread-message query and the customer-service intent both
        // use it as the customer identity.
        uid = SharedPreferencesUtils.get(mContext, "User_id");
        rxPermissions = new RxPermissions(this);
        baseDialog = new CustomProgressDialog(getActivity(), getString(R.string.loading), R.drawable.frame);
        rechargeLinearLayout.setVisibility(View.VISIBLE);
        Locale.getDefault().getLanguage().equals("zh");
        // Measured up front so the cached size string is ready before the user opens cache
        // clearing.
        totalCache = ClearCacheUtils.getTotalCacheSize(mContext);
        refreshData();
        badgeView = new QBadgeView(mContext);
        getNodeInfo();
        wificfgLLayout.findViewById(R.id.wifi_cfg).setOnClickListener(this);
        bluetoothcfgLayout.findViewById(R.id.bluetooth_cfg).setOnClickListener(this);
        meUsernameTv.findViewById(R.id.me_username_tv).setOnClickListener(this);
        meUserTypeTv.findViewById(R.id.me_user_type_tv).setOnClickListener(this);
        scanLoginIv.findViewById(R.id.scan_login_iv).setOnClickListener(this);
        rechargeLinearLayout.findViewById(R.id.recharge_management).setOnClickListener(this);
        meImgIv.findViewById(R.id.me_img_iv).setOnClickListener(this);
        meLoginOutTv.findViewById(R.id.me_login_out_btn).setOnClickListener(this);
        llSkin.findViewById(R.id.ll_skin).setOnClickListener(this);
        llAiHelp.findViewById(R.id.ll_ai_help).setOnClickListener(this);
        llOperationManual.findViewById(R.id.ll_operation_manual).setOnClickListener(this);
        llAboutTv.findViewById(R.id.ll_about_tv).setOnClickListener(this);
        llFeedback.findViewById(R.id.ll_feedback).setOnClickListener(this);
        imageSettings.findViewById(R.id.image_settings).setOnClickListener(this);
        llShare.findViewById(R.id.ll_share_tv).setOnClickListener(this);
        llOnlineCustomerService.findViewById(R.id.ll_online_customer_service).setOnClickListener(this);
        userInfoCl.findViewById(R.id.cl_user_info).setOnClickListener(this);
        // Asks the customer-service SDK how many messages are unread for uid, then updates the
        // badge text view. Failures are ignored, which leaves the badge in its layout default.
        MQManager.getInstance(mContext).getUnreadMessages(uid, new OnGetMessageListCallback() {
            @Override
            public void onSuccess(List<MQMessage> list) {
                int size = list.size();
                Log.e("美洽", "未读消息数量" + list.size());
                // Zero hides the badge. A count above 99 is capped for display, so 7 shows "7" and
                // 150 shows "99+".
                if (size == 0) {
                    unreadMessageSize.setVisibility(View.GONE);
                } else {
                    String messageSize = String.valueOf(size);
                    if (size > 99) messageSize = "99+";
                    unreadMessageSize.setVisibility(View.VISIBLE);
                    unreadMessageSize.setText(messageSize);

                    // Notifies other subscribers that unread messages exist. Zero counts post
                    // nothing.
                    EventBus.getDefault().post(new MessageEvent("unreadMessageSize"));
                }
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });

    }

    /**
     * Copies userBean into a UserInfo for the feedback screen, so the caller must have checked
     * userBean for null first. The uid fills both id and token, and the client content is fixed at
     * 2.
     */
    public UserInfo getUserInfo() {
        int skinColor = SkinResUtils.getSkinColor(getContext());
        UserInfo userInfo = new UserInfo();
        userInfo.setClientContent(2);
        userInfo.setId(String.valueOf(userBean.getUid()));
        userInfo.setToken(String.valueOf(userBean.getUid()));
        userInfo.setName(userBean.getUsr());
        userInfo.setqName(userBean.getQname());
        userInfo.setPhone(userBean.getMobile());
        userInfo.setEmill(userBean.getEmail());
        userInfo.setPhoto(userBean.getPhoto());
        userInfo.setSkinResId(skinColor);
        userInfo.setEmailAccr(userBean.isEmailAccr());
        userInfo.setMobileAccr(userBean.isMobileAccr());
        return userInfo;
    }


    /**
     * One branch per clicked view id. Some ids here are not among the listeners registered in
     * initData, and several branches do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wifi_cfg) {
            bottomToolBox();
        } else if (v.getId() == R.id.bluetooth_cfg) {
            // Marks the local-monitor target (0) before the permission chain, whose callbacks read
            // this field.
            ToolboxClickSkip = 0;
            accessAllPermission();
        } else if (v.getId() == R.id.ll_feedback) {
            //反馈
            if (userBean != null) {
                // With the account already loaded, the feedback screen opens straight away.
                // Without it, getUserInfo(true) loads the account first and opens feedback from
                // its onAfter callback.
                UserInfo userInfo = getUserInfo();
                Intent intent = new Intent(mContext, SuggestionAndTeamWorkActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("USER_FEED_BACK", userInfo);
                bundle.putBoolean("IS_TEAM_WORK", false);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                getUserInfo(true);
            }
        } else if (v.getId() == R.id.me_safety_tv) {// new 安全中心
            // 无操作
        } else if (v.getId() == R.id.me_username_tv || v.getId() == R.id.me_user_type_tv) {
            // 无操作
        } else if (v.getId() == R.id.cl_user_info) {
            // A secondary login (isBack) blocks the security screen and shows an explanation toast
            // instead.
            if (isBack) {
                CustomToast.longToast(mContext, getString(R.string.upper_level_enters_lower_level));
            } else {
                // Uses the role label already shown on screen as the account type, or an empty
                // string when no label has been set.
                String accType = meUserTypeTv.getText().toString().trim();
                Intent intent = new Intent(mContext, SecurityActivity.class);
                intent.putExtra("ems_user_name", userBean != null ? userBean.getUsr() : "");
                intent.putExtra("ems_admin_name", userBean != null ? userBean.getQname() : "");
                intent.putExtra("account_type_code", TextUtils.isEmpty(accType) ? "" : accType);
                mContext.startActivity(intent);
            }
        } else if (v.getId() == R.id.ll_about_tv) {// new 关于
            Utils.startActivity(mContext, AboutActivity.class);
        } else if (v.getId() == R.id.me_login_scan_tv) {// new 扫码登录
            // 无操作
        } else if (v.getId() == R.id.scan_login_iv) {
            quickLogin();
        } else if (v.getId() == R.id.recharge_management) {
            // 跳转充值管理页面
            Utils.startActivity(mContext, GPRSRechargeActivity.class);
        } else if (v.getId() == R.id.clear_cache_layout) {
            // 清除缓存
            clearCacheFun();
        } else if (v.getId() == R.id.tv_node) {
            //安领网络节点
            if (isBack) {
                CustomToast.longToast(mContext, getString(R.string.upper_level_enters_lower_level));
            } else {
                Intent intent = new Intent(mContext, NetworkNodeActivity.class);
                intent.putExtra(EXTRA_NETWORK_NODE_VENDOR, FLAG_NETWORK_NODE_VENDOR);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.ll_skin) {
            if (isBack) {
                CustomToast.longToast(mContext, getString(R.string.upper_level_enters_lower_level));
            } else {
                Utils.startActivity(mContext, SkinChangeActivity.class);
            }
        } else if (v.getId() == R.id.me_img_iv) {
            if (isBack) {
                CustomToast.longToast(mContext, getString(R.string.upper_level_enters_lower_level));
            } else {
                changeUserInfo();
            }
        } else if (v.getId() == R.id.ll_ai_help) {
            startFeedBackActivity();
        }else if (v.getId() == R.id.ll_operation_manual) {
            try {
                Uri topic;
                // Picks the Chinese or English manual page from the current app language. If no
                // app can handle the link, the exception is caught and nothing else happens.
                boolean isZh = LanguageUtils.getLanguageIsZh();
                if (isZh) {
                    topic = Uri.parse("https://docs.example/manual/zh");
                } else {
                    topic = Uri.parse("https://docs.example/manual/en");
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, topic);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.getMessage();
            }
        } else if (v.getId() == R.id.international_station_tv) {
            try {
                Uri topic = Uri.parse("https://store.example/");
                Intent intent = new Intent(Intent.ACTION_VIEW, topic);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.getMessage();
            }
        } else if (v.getId() == R.id.me_login_out_btn) {
            // Logout runs only after the user confirms in the dialog. Cancelling leaves the
            // session untouched.
            commonDialog = new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.login_out), (dialog, confirm) -> {
                if (confirm) {
                    // 退出登录
                    Utils.dismissDialog(commonDialog);
                    // 登录二次判断  VENDER_LOGIN_VENDER  true=二次登录
                    boolean b = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_VENDER");
                    // 角色判断
                    int getsum = SharedPreferencesUtils.getsum(getContext(), "ems_role_parent");
                    // A secondary login only leaves the child account: it drops the child-session
                    // keys, logs the owner out through VertifyUtils, clears the activity stack and
                    // returns to a main screen. Parent role 15 returns to the manager screen and
                    // any other role returns to the vendor screen.
                    if (b) {
                        SharedPreferencesUtils.removeData(mContext, "venderLoginChild");
                        SharedPreferencesUtils.removeData(mContext, "VENDER_LOGIN_VENDER");
                        VertifyUtils.venderLogoutOwner(mContext, true);
                        // The stack is cleared before the next screen starts, so Back cannot
                        // return to pages of the old session.
                        AppManager.getInstance().removeAllActivity();
                        if (15 == getsum) {
                            Utils.startActivity(mContext, ManagerMainActivity.class);
                        } else {
                            Utils.startActivity(mContext, VenderMainActivity.class);
                        }
                    } else {
                        // A primary logout turns automatic login off, so the next launch shows a
                        // login page. H5SwitchUtil decides between the web login and the native
                        // login.
                        SharedPreferencesUtils.setSplash(mContext, "AUTOMATIC_LOGIN", false);
                        AppManager.getInstance().removeAllActivity();
                        if (H5SwitchUtil.getH5Data(13)) {
                            Utils.startActivity(mContext, LoginH5Activity.class);
                        } else {
                            Utils.startActivity(mContext, LoginActivityV3.class);
                        }
                    }
                }
            });
            commonDialog.show();
        } else if (v.getId() == R.id.image_settings) {
            startActivity(new Intent(requireContext(), SettingsActivity.class));
        } else if (v.getId() == R.id.ll_share_tv) {
            startActivity(new Intent(requireContext(), ShareActivity.class));
        } else if (v.getId() == R.id.ll_online_customer_service) {
            // Opens the customer-service chat and tags it with the stored user id, the same id
            // used for the unread count.
            Intent intent1 = new MQIntentBuilder(mContext)
                    .setCustomizedId(uid)
                    .build();
            startActivity(intent1);
        }

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Refreshes the screen by reloading the account without opening feedback afterwards.
     */
    private void refreshData() {
        getUserInfo(false);
    }

    /**
     * Requests the server's domain list and compares each returned node URL with the current
     * WapConstant.baseApiHost. Error callbacks are empty, so a failed request changes nothing on
     * screen.
     */
    private void getNodeInfo() {
        String extra = Misc.printf2Str("&action=queryDomainList");
        String url = VertifyUtils.getHttpUrl(mContext, extra);
        L.e(url);
        HttpUtils.httpGet(url, this, new NodeInfoJsonCallback() {

            @Override
            public void onServerRspSuccess(List<NodeInfoBean> response, int id) {
                Log.e("liu", "node info dat list:" + response);
                String baseApiHost = WapConstant.baseApiHost;

                for (int i = 0; i < response.size(); i++) {
                    NodeInfoBean nodeInfoBean = response.get(i);
                    if (nodeInfoBean.getUrl().equals(baseApiHost)) {
                        nodeInfoBean.getName();//节点名称
                    }
                }
            }

            @Override
            public void onServerRspException(Rsp<List<NodeInfoBean>> response, int id) {
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * get user information
     *
     * @param isStartFeedBack 获取后是否打开反馈页面
     */
    private void getUserInfo(boolean isStartFeedBack) {
        // The app id is formatted into the query string, giving
        // "&action=queryAccountInfo&appid=<id>", and VertifyUtils adds the vendor base URL.
        String appid = "YOUR_WECHAT_APP_ID";
        String extras = Misc.printf2Str("&action=queryAccountInfo&appid=%s", appid);
        String url = VertifyUtils.getVendorUrl(mContext, extras);
        // The request is tagged with this fragment, so it can be cancelled by tag along with the
        // other requests this fragment starts.
        OkHttpUtils.get().tag(this).url(url).build().execute(new ServerJsonGenericsCallback<UserBean>() {

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // onAfter runs once the request has finished, whatever the outcome, so the
                // feedback caller always gets either the feedback screen or a network-failure
                // toast. At that point userBean holds whatever the success callback stored,
                // possibly a value from an earlier load.
                if (isStartFeedBack) {
                    Utils.dismissDialog(baseDialog);
                    if (userBean != null) {
                        startFeedBackActivity();
                    } else {
                        CustomToast.longToast(mContext, R.string.get_user_info_failed_check_net);
                    }
                }
            }

            @Override
            public void onServerRspSuccess(UserBean response, int id) {

                // Stored before the null check, so a null response clears a previously loaded
                // account.
                userBean = response;
                if (userBean != null) {
                    int role = userBean.getRole();
                    // Maps the numeric role to a label: 0 owner, 1 and 15 admin, 2 dealer, 5
                    // browser. Any other role leaves the previous label in place.
                    switch (role) {
                        case 0:
                            meUserTypeTv.setText(R.string.user_role_owner);
                            break;
                        case 1:
                            meUserTypeTv.setText(R.string.user_type_admin);
                            break;
                        case 2:
                            meUserTypeTv.setText(R.string.dealer_account_number);
                            break;
                        case 5:
                            meUserTypeTv.setText(R.string.user_type_browser);
                            break;
                        case 15:
                            meUserTypeTv.setText(R.string.user_type_admin);
                            break;
                        default:
                            break;
                    }
                    String userImgUrl = userBean.getPhoto();
                    if (!TextUtils.isEmpty(userImgUrl) && meImgIv != null) {
                        // 显示创建用户信息圆形图片
                        if (Utils.isSkinDaytimeGreen(mContext)) {
                            // Loads the avatar URL as a circle, fitted to the view, with the white
                            // default image shown on the green daytime skin and the standard
                            // default image on other skins.
                            Picasso.with(mContext).
                                    load(userImgUrl).
                                    placeholder(com.selrivia.frame10.R.drawable.ic_default_image_white)
                                    .error(com.selrivia.frame10.R.drawable.ic_default_image_white)
                                    .fit()
                                    .transform(new CircleTransform(mContext))
                                    .into(meImgIv);
                        } else {
                            Picasso.with(mContext).
                                    load(userImgUrl).
                                    placeholder(com.selrivia.frame10.R.drawable.ic_default_image)
                                    .error(com.selrivia.frame10.R.drawable.ic_default_image)
                                    .fit()
                                    .transform(new CircleTransform(mContext))
                                    .into(meImgIv);
                        }
                    } else {
                        // With no photo URL, the default image for the current skin is set
                        // directly.
                        if (Utils.isSkinDaytimeGreen(mContext)) {
                            meImgIv.setImageDrawable(getResources().getDrawable(com.selrivia.frame10.R.drawable.ic_default_image_white));
                        } else {
                            meImgIv.setImageDrawable(getResources().getDrawable(com.selrivia.frame10.R.drawable.ic_default_image));
                        }
                    }
                    // Shows the username, or the qname when the username is empty.
                    meUsernameTv.setText(userBean.getUsr().isEmpty() ? userBean.getQname() : userBean.getUsr());
                }
            }

            @Override
            public void onServerRspException(Rsp<UserBean> response, int id) {
                L.e("err:" + response.err + ",desc:" + response.desc);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 扫码登录
     */
    private void scanLogin() {
        // Opens the QR scanner in quick-login mode. The class name tells the scanner who launched
        // it, and the result comes back to onActivityResult under REQUEST_SCAN_CODE.
        Intent intent = new Intent(mContext, CaptureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("class", getClass().getName());
        bundle.putBoolean("login", true);
        bundle.putBoolean("quick_login", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_SCAN_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled scan does nothing.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_SCAN_CODE:
                        // The scanner returns the decoded text under "code".
                        String url = data.getStringExtra("code");
                        // The key is everything after the last '='. For example, "…?key=abc" gives
                        // "abc"; text without '=' gives back the whole string, because lastIndexOf
                        // returns -1 and substring starts at 0.
                        key = url.substring(url.lastIndexOf("=") + 1);
                        // Only a 32-character key counts as a login code. Anything else, including
                        // an empty key, shows the scan-failed toast.
                        if (!TextUtils.isEmpty(key) && key.length() == 32) {
                            commonDialog = new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.quick_login_title), (dialog, confirm) -> {
                                if (confirm) {
                                    // On confirmation, calls the authorize endpoint (type 2) with
                                    // the key stored above.
                                    isScan(2);
                                    commonDialog.dismiss();
                                }
                            });
                            commonDialog.show();
                        } else {
                            CustomToast.longToast(mContext, R.string.login_scan_failed);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 扫码成功后登录状态查询 & 授权登录确认
     *
     * @param type 0:扫码状态查询;1:授权轮询;2:授权接口
     */
    public void isScan(int type) {
        // Builds the action for the given type: 0 queries the scan status (qrLogin), 1 accepts
        // (qrAccept) and 2 confirms (qrConfirm). Any other type sends an empty action.
        String extra = "";
        if (type == 0) {
            extra = Misc.printf2Str("&action=qrLogin&key=%s", key);
        } else if (type == 1) {
            extra = Misc.printf2Str("&action=qrAccept&key=%s", key);
        } else if (type == 2) {
            extra = Misc.printf2Str("&action=qrConfirm&key=%s", key);
        }
        String url;
        if (isvenser) {
            url = VertifyUtils.getVendorUrl(mContext, extra);
        } else {
            url = VertifyUtils.getOwnerUrl(mContext, extra);
        }
        // The spinner appears in onBefore and is dismissed in onAfter, so it covers every outcome,
        // including errors.
        OkHttpUtils.get().url(url).tag(this).build().execute(new StringCallback() {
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
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing "err" field reads as 0 and counts as success. Only a type 2
                    // success shows a toast.
                    int err = jsonObject.optInt("err");
                    if (err == 0) {
                        if (type == 2) {
                            CustomToast.longToast(mContext, R.string.authorized_login_successful);
                        }
                    } else {
                        if (type == 0) {
                            // For a status query, 1033 schedules the runnable, which calls
                            // isScan(1) 2000 ms later, and 1040 calls isScan(1) at once. Any other
                            // error shows the quick-login-failed toast.
                            if (err == 1033) {
                                new Handler().postDelayed(runnable, 2000);
                            } else if (err == 1040) {
                                isScan(1);
                            } else {
                                CustomToast.longToast(mContext, R.string.quick_login_failed);
                            }
                        } else {
                            // Nonzero errors on accept or confirm show the server's message
                            // through Utils.getErrMsg.
                            CustomToast.longToast(mContext, Utils.getErrMsg(mContext, jsonObject));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                CustomToast.longToast(mContext, R.string.quick_login_failed);
            }
        });
    }

    /**
     * Posted by isScan with a 2000 ms delay; it continues the flow as an accept call (type 1).
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isScan(1);
        }
    };

    /**
     * Shows the tool sheet. Each option records its target and starts the matching permission
     * chain, then closes the sheet.
     */
    public void bottomToolBox() {
        bottomSheetDialog = new BottomSheetDialog(mContext);
        // The sheet layout follows the skin check: one layout when Utils.isSkin returns true and
        // the daytime layout otherwise.
        if (Utils.isSkin(mContext)) {
            bottomView = getLayoutInflater().inflate(R.layout.dialog_bottomtoolbox, null);
        } else {
            bottomView = getLayoutInflater().inflate(R.layout.daytime_dialog_bottomtoolbox, null);
        }
        bottomSheetDialog.setContentView(bottomView);//将底部布局文件添加到BottomSheetDialog
        // Clears the material bottom-sheet container's background, so only the inflated layout's
        // own background shows.
        bottomSheetDialog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        TextView tvBluetoothlocalmonitor = bottomView.findViewById(R.id.tv_bluetooth_local_monitor);
        TextView tvBluetooth = bottomView.findViewById(R.id.tv_bluetooth);
        TextView tvLocalMonitor = bottomView.findViewById(R.id.tv_local_monitor);
        // The Bluetooth local-monitor option is hidden, so only Bluetooth scan, Wi-Fi and cancel
        // are visible.
        tvBluetoothlocalmonitor.setVisibility(View.GONE);
        TextView tvCancel = bottomView.findViewById(R.id.tv_cancel);
        tvBluetoothlocalmonitor.setOnClickListener(v -> {
            //蓝牙本地监控页面
            ToolboxClickSkip = 0;
            accessAllPermission();
            bottomSheetDialog.cancel();
        });
        tvBluetooth.setOnClickListener(v -> {//蓝牙扫描页面
            // Marks BleSdkScanActivity as the target before the permission chain runs.
            ToolboxClickSkip = 1;
            accessAllPermission();
            bottomSheetDialog.cancel();
        });
        tvLocalMonitor.setOnClickListener(v -> {//wifi网络页面
            accessWifiPermission();
            bottomSheetDialog.cancel();
        });
        tvCancel.setOnClickListener(v -> bottomSheetDialog.cancel());//取消
        bottomSheetDialog.show();
    }

    /**
     * Apply for WiFi permission
     */
    private void accessWifiPermission() {
        // Without fine location, an explanation dialog runs first, and only its confirm button
        // leads to the system request. With the permission held, the Wi-Fi setup screen opens at
        // once.
        if (PermissionPageUtils.lacksPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationPermissionDialog locationPermissionDialog = new LocationPermissionDialog(mContext, R.style.CheckPrivacyPolicyDialog, (dialog, confirm) -> {
                Utils.dismissDialog(dialog);
                if (confirm) {
                    checkGPSPermission();
                } else {
                    dialog.dismiss();
                }
            });
            locationPermissionDialog.show();
        } else {
            Utils.startActivity(mContext, FrontPageWiFiActivity.class);
        }
    }

    /**
     * location permissions
     */
    private void checkGPSPermission() {
        // RxPermissions emits true only when every permission in WiFiPermissions is granted. A
        // single denial leads to the settings dialog.
        rxPermissions.request(WiFiPermissions).subscribe((permission) -> {
            if (permission) {
                //跳转WiFi配网
                Utils.startActivity(mContext, FrontPageWiFiActivity.class);
            } else {
                // 开启APP权限设置界面
                CommonDialog locationCommonDialog = new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.permission_wifi_no_access), (dialog, confirm) -> {
                    if (confirm) {
                        // Opens the app's permission settings page. The dialog is dismissed if
                        // fine location is still missing when the call returns.
                        new PermissionPageUtils(mContext).jumpPermissionPage();
                        if (PermissionPageUtils.lacksPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            dialog.dismiss();
                        }
                    } else {
                        CustomToast.longToast(mContext, R.string.permission_wifi_no_access_toast);
                    }
                });
                locationCommonDialog.show();
            }
        });
    }

    /**
     * Apply for location permission
     */
    private void accessAllPermission() {
        // Shows the location explanation dialog if fine location is missing and goes on to the
        // Bluetooth check only on confirm. With the permission held, it goes straight to the
        // Bluetooth check.
        if (PermissionPageUtils.lacksPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationPermissionDialog locationPermissionDialog = new LocationPermissionDialog(mContext, R.style.CheckPrivacyPolicyDialog, (dialog, confirm) -> {
                Utils.dismissDialog(dialog);
                if (confirm) {
                    checkBluetoothPermissions();
                } else {
                    dialog.dismiss();
                }
            });
            locationPermissionDialog.show();
        } else {
            checkBluetoothPermissions();
        }
    }

    /**
     * Checks the Bluetooth permission set for this API level. If all are held, it opens the screen
     * chosen by ToolboxClickSkip and returns; otherwise it asks for them with
     * REQUEST_CODE_PERMISSION_LOCATION.
     */
    private void checkBluetoothPermissions() {// 申请蓝牙权限
        // API 31 and above check and request sPermissions; older versions use the legacy
        // permissions array.
        if (Build.VERSION.SDK_INT >= 31) {
            if (PermissionUtils.verifyPermissions(mContext, this.sPermissions)) {
                if (ToolboxClickSkip == 0) {
                    Intent intent = new Intent(mContext, ScanActivity.class);
                    intent.putExtra("CollectorWifi", 0);
                    mContext.startActivity(intent);
                } else if (ToolboxClickSkip == 1) {
                    Utils.startActivity(mContext, BleSdkScanActivity.class);
                }
                return;
            }
            // The request code is the one onRequestPermissionsResult checks for. The request
            // is sent through the host activity.
            ActivityCompat.requestPermissions(this.getActivity(), this.sPermissions, REQUEST_CODE_PERMISSION_LOCATION);
        } else {
            if (PermissionUtils.verifyPermissions(mContext, this.permissions)) {
                if (ToolboxClickSkip == 0) {
                    Intent intent = new Intent(mContext, ScanActivity.class);
                    intent.putExtra("CollectorWifi", 0);
                    mContext.startActivity(intent);
                } else if (ToolboxClickSkip == 1) {
                    Utils.startActivity(mContext, BleSdkScanActivity.class);
                }
                return;
            }
            ActivityCompat.requestPermissions(this.getActivity(), this.permissions, REQUEST_CODE_PERMISSION_LOCATION);
        }
    }

    /**
     * The permissions are checked again rather than reading grantResults, so the screen opens only
     * if the whole set is now held, even when the dialog granted just part of it.
     */
    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        // For this request code, the screen chosen by ToolboxClickSkip is opened once the permissions are held.
        if (code == REQUEST_CODE_PERMISSION_LOCATION && PermissionUtils.verifyPermissions(mContext, Build.VERSION.SDK_INT >= 31 ? this.sPermissions : this.permissions)) {
            if (ToolboxClickSkip == 0) {
                Intent intent = new Intent(mContext, ScanActivity.class);
                intent.putExtra("CollectorWifi", 0);
                mContext.startActivity(intent);
            } else if (ToolboxClickSkip == 1) {
                Utils.startActivity(mContext, BleSdkScanActivity.class);
            }
        }
    }


    /**
     * Opens the profile editor with the uid, qname and photo. If the account has not loaded yet,
     * it starts a load and opens nothing, so the user has to tap again.
     */
    private void changeUserInfo() {
        Bundle bundle = new Bundle();
        if (userBean != null) {
            bundle.putInt("user_id", userBean.getUid());
            bundle.putString("ems_user_name", userBean.getQname());
            bundle.putString("user_photo", userBean.getPhoto());
            Utils.startActivity(getActivity(), AdminInfoActivity.class, bundle);
        } else {
            // 获取用户信息
            getUserInfo(false);
        }
    }

    /**
     * 清除缓存，读写SD卡权限要动态申请
     */
    private void clearCacheFun() {
        // Above API 31 the cache is cleared without asking for storage permission.
        if (Build.VERSION.SDK_INT > 31) {

            clearCache();
        } else {

            // The prompt appears only when both read and write storage are missing. If either is
            // held, clearing goes ahead directly.
            if (PermissionPageUtils.lacksPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionPageUtils.lacksPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                final CommonDialog dialog = new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.app_request_sd_permission), (dialog12, confirm) -> {
                    Utils.dismissDialog(dialog12);
                    if (confirm) {
                        // After the explanation is confirmed, both storage permissions are
                        // requested. Full grant clears the cache; otherwise a dialog offers the
                        // app settings page.
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((permission) -> {
                            if (permission) {
                                clearCache();
                            } else {
                                CommonDialog cDialog = new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.permission_external_storage_no_open), (dialog1, confirm1) -> {
                                    if (confirm1) {
                                        new PermissionPageUtils(mContext).jumpPermissionPage();
                                    } else {
                                        CustomToast.longToast(mContext, R.string.permission_no_read_write);
                                    }
                                });
                                cDialog.show();
                            }
                        });
                    }
                });
                dialog.show();
            } else {
                clearCache();
            }
        }
    }


    /**
     * 相机权限确认后登录
     */
    private void quickLogin() {
        // Scanning needs the camera. If it is missing, an explanation dialog and then the system
        // request come first, and a denial offers the settings page.
        if (PermissionPageUtils.lacksPermission(mContext, Manifest.permission.CAMERA)) {
            CommonDialog dialog = new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.scanning_login_permissions), (dialog1, confirm) -> {
                Utils.dismissDialog(dialog1);
                if (confirm) {
                    rxPermissions.request(Manifest.permission.CAMERA).subscribe((permission) -> {
                        if (permission) {
                            // 扫码登录
                            scanLogin();
                        } else {
                            // 开启APP权限设置界面
                            permissionDialog = new CommonDialog(mContext, R.style.CommonDialog, mContext.getResources().getString(R.string.permission_scan_pn), (dialog11, confirm11) -> {
                                // permissionDialog is a field, so this callback can dismiss the
                                // dialog that owns it after opening settings.
                                if (confirm11) {
                                    new PermissionPageUtils(mContext).jumpPermissionPage();
                                    Utils.dismissDialog(permissionDialog);
                                } else {
                                    CustomToast.longToast(mContext, R.string.permission_camera_no_open);
                                }
                            });
                            permissionDialog.show();
                        }
                    });
                }
            });
            dialog.show();
        } else {
            // With the camera already granted, the scanner opens straight away.
            scanLogin();
        }
    }

    private Dialog permissionDialog = null;

    /**
     * Opens the feedback service found by ServerLoaderUtils, passing the uid as both user id and
     * token with client type 2. Nothing happens if no implementation loads. If the account is
     * missing, getUserInfo(true) loads it and calls back here from onAfter.
     */
    private void startFeedBackActivity() {
        if (userBean != null) {
            // 启动客服服务类型
            IFeedBackService iFeedBackService = ServerLoaderUtils.load(IFeedBackService.class);
            if (iFeedBackService != null) {
                // The current skin colour is passed along so the feedback screen can match the
                // app's theme.
                int skinColor = SkinResUtils.getSkinColor(mContext);
                //跳转设置意见反馈
                iFeedBackService.startFeedBackActivity(mContext, String.valueOf(userBean.getUid()), 2, String.valueOf(userBean.getUid()), userBean.getUsr(), userBean.getMobile(), userBean.getEmail(), userBean.getQname(), skinColor, userBean.getPhoto(), userBean.isEmailAccr(), userBean.isMobileAccr());
            }
        } else {
            getUserInfo(true);
        }
    }

    /**
     * *清除缓存
     */
    private void clearCache() {
        // The size is measured right before clearing, so an empty cache ("0B") gets the no-need
        // toast and skips the clear.
        totalCache = ClearCacheUtils.getTotalCacheSize(mContext);
        LogUtil.e("CacheLog----------》3", "totalCache=" + totalCache);
        if ("0B".equals(totalCache)) {
            CustomToast.shortToast(mContext, R.string.about_me_clear_cache_no_need);
        } else {
            // A success toast appears only when clearAllCache reports true. A failed clear stays
            // silent.
            boolean b = ClearCacheUtils.clearAllCache(mContext);
            if (b) {
                CustomToast.shortToast(mContext, R.string.clear_cache_tips_succ);
            }
        }
        // Measured again after the attempt, so totalCache reflects what remains.
        totalCache = ClearCacheUtils.getTotalCacheSize(mContext);
        LogUtil.e("CacheLog----------》4", "totalCache=" + totalCache);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initData.
        EventBus.getDefault().unregister(this);
        badgeView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refreshes the node list, the status bar style and the account.
        getNodeInfo();
        setBarStyle();
        getUserInfo(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is updated before the refresh, so a later initData sees whether the tab is
        // currently hidden.
        isHidden = hidden;
        // Only becoming visible triggers a refresh; hiding the tab does nothing else.
        if (!hidden) {
            refreshData();
            getNodeInfo();
            setBarStyle();
        }

    }

    /**
     * Reloads the account when another screen posts ADMIN_MSG_REFERSH, for example after profile
     * changes. Other messages are ignored.
     */
    @Subscribe
    public void onEventReresh(MessageEvent messageEvent) {
        String message = messageEvent.getMessage();
        if (ConstantAction.ADMIN_MSG_REFERSH.equals(message)) {
            getUserInfo(false);
        }
    }

    /**
     * Returns an empty string when mContext is not set yet or the id is unknown, so dialog titles
     * never receive null.
     */
    public String getStringRes(int resId) {
        String retVal = "";
        if (mContext != null) {
            try {
                retVal = mContext.getResources().getString(resId);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        return retVal;
    }

    /**
     * Status bar colour and font follow the skin: when Utils.isSkin is true, the unselected tab
     * colour with light text; otherwise a light grey with dark text.
     */
    private void setBarStyle() {
        Integer statusBarColor;
        Boolean statusBarDarkFont;
        if (Utils.isSkin(mContext)) {
            statusBarColor = R.color.color_text_tab_unselected;
            statusBarDarkFont = false;
        } else {
            statusBarColor = R.color.color_F2F3F7;
            statusBarDarkFont = true;
        }
        // fitsSystemWindows(true) keeps the fragment content below the status bar while the colour
        // is applied.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(statusBarColor)
                .statusBarDarkFont(statusBarDarkFont)
                .init();
    }

    /**
     * Bound in onCreateView together with the fields above, and used by initData and the
     * unread-count callback.
     */
    private LinearLayout llShare;
    private LinearLayout llOnlineCustomerService;
    private TextView unreadMessageSize;

    /**
     * Returning true marks every touch as consumed on any view that uses this listener, so that
     * view's own touch handling does not run.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
