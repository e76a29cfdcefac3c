/*
 * Drives the "me" tab: it shows the signed-in account's name, role and avatar, and turns taps on
 * its rows into other screens, dialogs or permission flows. onCreateView binds every view first,
 * then onActivityCreated runs initData, which wires the click handlers and starts the first
 * account fetch. getUserInfo(boolean) caches the fetched account in userBean, and the profile,
 * security and feedback entries read that cache. The Bluetooth and Wi-Fi entries pass through a
 * chain of location and Bluetooth permission checks. That chain shares ToolboxClickSkip and the
 * host MainActivityV3's toolboxType and isGoScan to pick which scan screen opens. Scan-to-login
 * takes a key from CaptureActivity and sends it to the server through isScan.
 */
package com.calmeto.smartclient.ess.ui.fragment;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.calmeto.blesdk.activity.BleSdkScanActivity;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.bluetooth.activitys.ScanActivity;
import com.calmeto.smartclient.ess.bean.MessageEvent;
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
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.AboutActivity;
import com.calmeto.smartclient.ess.ui.AdminInfoActivity;
import com.calmeto.smartclient.ess.ui.GPRSRechargeActivity;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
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
import com.calmeto.smartclient.ess.vender.VenderMainActivity;
import com.calmeto.smartclient.ess.zxing.CaptureActivity;
import com.calmeto.wifi.activity.FrontPageWiFiActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.eventbus.Subscribe;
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

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * The fragment is its own click listener for every wired row; its touch listener, onTouch,
 * consumes each event it receives.
 */
@SuppressLint("SetTextI18n")
public class FragmentNewMe extends Fragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * Passed as the value of EXTRA_NETWORK_NODE_VENDOR when the tv_node branch of onClick opens
     * NetworkNodeActivity.
     */
    public static final int FLAG_NETWORK_NODE_VENDOR = 1;
    public static final String EXTRA_NETWORK_NODE_VENDOR = "EXTRA_NETWORK_NODE_VENDOR";

    private ConstraintLayout userInfoCl;
    private LinearLayout llAboutTv;
    private LinearLayout llSkin, llAiHelp,llOperationManual;
    private TextView meLoginOutTv, meUsernameTv, meUserTypeTv;
    private ImageView meImgIv,scanLoginIv,imageSettings;
    private LinearLayout wificfgLLayout, rechargeLinearLayout, bluetoothcfgLayout,llFeedback,llShare, llOnlineCustomerService;

    /**
     * Read once, when the fragment object is built, from the "VENDER_LOGIN_OWNER" preference. When
     * true, the skin, avatar and account-detail taps only show a toast. Later preference changes
     * are not seen until a new fragment instance is created.
     */
    private boolean isBack = SharedPreferencesUtils.getSplash(getContext(), "VENDER_LOGIN_OWNER");

    /**
     * Mirrors the last onHiddenChanged value; initData returns before doing anything while this is
     * true.
     */
    public boolean isHidden = false;

    private BottomSheetDialog bottomSheetDialog;
    private View bottomView;


    /**
     * Progress dialog shown in onBefore and hidden in onAfter of every isScan request, and of
     * getUserInfo requests made with start set to true.
     */
    public CustomProgressDialog baseDialog;
    private CommonDialog commonDialog;
    /**
     * Holds the 32-character value cut from the scanned code in onActivityResult; every qr action
     * built by isScan sends it as its key parameter.
     */
    private String key;
    /**
     * 0 when the bluetooth_cfg row started the flow, which leads to ScanActivity; 1 when the
     * bottom sheet's Bluetooth item did, which leads to BleSdkScanActivity.
     * checkBluetoothPermissions reads it when permissions are already held.
     */
    private volatile int ToolboxClickSkip = 0;
    protected Context mContext;
    /**
     * Null until a fetch succeeds; after that it keeps the last non-null account even if a later
     * fetch fails. The no-argument getUserInfo dereferences it without checking, so callers test
     * for null first.
     */
    private UserBean userBean;
    private boolean isGetUserInfo = false;
    private static final int REQUEST_SCAN_CODE = 1003;
    private static final int REQUEST_UNREAD_MESSAGE_CODE = 1004;
    private Dialog permissionDialog = null;
    /**
     * isScan builds its URL with VertifyUtils.getVendorUrl when this is true and with getOwnerUrl
     * otherwise.
     */
    private boolean isvenser = false;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    /**
     * 消息提示
     */
    private TextView unreadMessageSize;
    private QBadgeView badgeView;
    /**
     * Read from the "User_id" preference in initData; used as the customer-service user id, both
     * for the unread count and for the chat intent.
     */
    String uid;

    public RxPermissions rxPermissions;
    /**
     * Runtime set checked and requested below Android 12.
     */
    private String[] permissions = new String[]{"android.permission.BLUETOOTH","android.permission.BLUETOOTH_ADMIN","android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Set checked and requested on Android 12 and above, where Bluetooth scan, connect and
     * advertise are runtime permissions.
     */
    String [] sPermissions = new String[]{"android.permission.BLUETOOTH_SCAN","android.permission.BLUETOOTH_CONNECT","android.permission.BLUETOOTH_ADVERTISE","android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Requested together by checkGPSPermission; RxPermissions emits true only when every one of
     * them is granted.
     */
    String [] WiFiPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE};


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs here, not in onCreate, because it needs the views bound by onCreateView
        // and the host activity as its context.
        initData();
    }



    private void initData() {
        // While hidden, nothing below runs, so the click listeners and the unread-count request
        // are skipped for this call.
        if (isHidden) {
            return;
        }
        mContext = getActivity();
        // Bound to this fragment; clearCacheFun, quickLogin and checkGPSPermission request
        // permissions through it, so it must exist before any of them runs.
        rxPermissions = new RxPermissions(this);
        // Snapshot that clearCache compares with "0B" to decide whether there is anything to
        // clear.
        totalCache = ClearCacheUtils.getTotalCacheSize(getContext());
        uid = SharedPreferencesUtils.get(mContext, "User_id");
        // First account fetch; onResume also calls getUserInfo(false), so the first display can
        // start two fetches.
        refreshData();
        badgeView = new QBadgeView(getContext());
        baseDialog = new CustomProgressDialog(getActivity(), getString(R.string.loading), R.drawable.frame);

            // These three rows are made visible whatever the account type.
            rechargeLinearLayout.setVisibility(View.VISIBLE);
            llSkin.setVisibility(View.VISIBLE);
            llOperationManual.setVisibility(View.VISIBLE);


        // findViewById on a view whose id matches returns that view itself, so each listener lands
        // on the field bound in onCreateView.
        wificfgLLayout.findViewById(R.id.wifi_cfg).setOnClickListener(this::onClick);
        bluetoothcfgLayout.findViewById(R.id.bluetooth_cfg).setOnClickListener(this::onClick);
        meUsernameTv.findViewById(R.id.me_username_tv).setOnClickListener(this::onClick);
        meUserTypeTv.findViewById(R.id.me_user_type_tv).setOnClickListener(this::onClick);
        scanLoginIv.findViewById(R.id.scan_login_iv).setOnClickListener(this::onClick);
        rechargeLinearLayout.findViewById(R.id.recharge_management).setOnClickListener(this::onClick);
        meImgIv.findViewById(R.id.me_img_iv).setOnClickListener(this::onClick);
        meLoginOutTv.findViewById(R.id.me_login_out_btn).setOnClickListener(this::onClick);
        llSkin.findViewById(R.id.ll_skin).setOnClickListener(this::onClick);
        llAiHelp.findViewById(R.id.ll_ai_help).setOnClickListener(this::onClick);
        llOperationManual.findViewById(R.id.ll_operation_manual).setOnClickListener(this::onClick);
        llAboutTv.findViewById(R.id.ll_about_tv).setOnClickListener(this::onClick);
        llFeedback.findViewById(R.id.ll_feedback).setOnClickListener(this::onClick);
        imageSettings.findViewById(R.id.image_settings).setOnClickListener(this::onClick);
        llShare.findViewById(R.id.ll_share_tv).setOnClickListener(this::onClick);
        llOnlineCustomerService.findViewById(R.id.ll_online_customer_service).setOnClickListener(this::onClick);
        userInfoCl.findViewById(R.id.cl_user_info).setOnClickListener(this::onClick);

        // Asks the customer-service SDK for the messages still unread by uid; failures are ignored
        // and leave the count view as it is.
        MQManager.getInstance(mContext).getUnreadMessages( uid, new OnGetMessageListCallback() {//这里替换为您内部系统的用户id
            @Override
            public void onSuccess(List<MQMessage> messageList) {
                int size = messageList.size();
                Log.e("美洽", "未读消息数量" + messageList.size());
                // No unread messages hides the count view.
                if (size==0){
                    unreadMessageSize.setVisibility(View.GONE);
                    return;
                }
                String text =String.valueOf(size);
                // The shown text is capped: 7 messages shows "7", and 150 shows "99+".
                if (size>99) {
                    text ="99+";
                }
                unreadMessageSize.setVisibility(View.VISIBLE);
                unreadMessageSize.setText(text);
                // Broadcasts that an unread count was shown, so other subscribers can update their
                // own badges.
                EventBus.getDefault().post(new MessageEvent("unreadMessageSize"));
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        setBarStyle();
        // Refetches on every resume so the header reflects changes made on screens opened from
        // here.
        getUserInfo(false);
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
        // Drops a pending delayed qrAccept retry posted by isScan, so it cannot run after the view
        // is gone.
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any in-flight request tagged with this fragment; getUserInfo and isScan both tag
        // their requests this way.
        OkHttpUtils.getInstance().cancelTag(this);
        badgeView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        // Coming back into view refetches the account and reapplies the status bar style, which
        // another tab may have changed.
        if (!hidden) {
            refreshData();
            setBarStyle();
        }
    }

    /**
     * Only ConstantAction.ADMIN_MSG_REFERSH triggers a silent refetch; any other message is
     * ignored.
     */
    @Subscribe
    public void onEventReresh(MessageEvent msg) {
        String message = msg.getMessage();
        if (ConstantAction.ADMIN_MSG_REFERSH.equals(message)) {
            getUserInfo(false);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, and the root is returned for the fragment manager to attach.
        View root = inflater.inflate(R.layout.fragment_new_me, null);


        meImgIv = (ImageView) root.findViewById(R.id.me_img_iv);
        meUsernameTv = (TextView) root.findViewById(R.id.me_username_tv);
        meUserTypeTv = (TextView) root.findViewById(R.id.me_user_type_tv);
        llSkin = (LinearLayout) root.findViewById(R.id.ll_skin);
        llAiHelp = root.findViewById(R.id.ll_ai_help);
        llOperationManual=root.findViewById(R.id.ll_operation_manual);
        llAboutTv = (LinearLayout) root.findViewById(R.id.ll_about_tv);
        rechargeLinearLayout = (LinearLayout) root.findViewById(R.id.recharge_management);
        wificfgLLayout = (LinearLayout) root.findViewById(R.id.wifi_cfg);
        bluetoothcfgLayout = (LinearLayout) root.findViewById(R.id.bluetooth_cfg);
        scanLoginIv = (ImageView) root.findViewById(R.id.scan_login_iv);
        meLoginOutTv = (TextView) root.findViewById(R.id.me_login_out_btn);
        llFeedback=root.findViewById(R.id.ll_feedback);
        imageSettings=root.findViewById(R.id.image_settings);
        llShare=root.findViewById(R.id.ll_share_tv);
        /*  美洽在线客服入口  */
        llOnlineCustomerService = root.findViewById(R.id.ll_online_customer_service);
        // Text view for the unread message count, filled by the callback in initData.
        unreadMessageSize=root.findViewById(R.id.unreadMessageSize);
        userInfoCl=root.findViewById(R.id.cl_user_info);

        return root;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; the first matching branch wins and the rest are
        // skipped.
        int id = v.getId();
        /*  Wi-Fi配置  */
        if (id == R.id.wifi_cfg) {
                // Wi-Fi row opens the bottom sheet, and the sheet item chosen there decides the
                // flow.
                bottomToolBox();

        } else if (id == R.id.bluetooth_cfg) {
                // Both markers are set to 0, so the direct path and the permission-result path
                // both end at ScanActivity.
                MainActivityV3 mainActivityV3 = (MainActivityV3) getActivity();
                mainActivityV3.toolboxType = 0;//蓝牙
                ToolboxClickSkip =0;
                accessAllPermission();
        } else if (id == R.id.me_msg_push_tv) {
            // 不做处理

        } else if (id == R.id.ll_about_tv) {
            Utils.startActivity(getContext(), AboutActivity.class);

        } else if (id == R.id.scan_login_iv) {
            quickLogin();


        } else if (id == R.id.recharge_management) {
            Utils.startActivity(getContext(), GPRSRechargeActivity.class);
        } else if (id == R.id.clear_cache_layout) {
            clearCacheFun();
        } else if (id == R.id.tv_node) {
            Intent intent = new Intent(getContext(), NetworkNodeActivity.class);
            intent.putExtra(EXTRA_NETWORK_NODE_VENDOR, FLAG_NETWORK_NODE_VENDOR);
            startActivity(intent);
        } else if (id == R.id.ll_skin) {
            // The experience-user check comes before the isBack check, so an experience user sees
            // that toast even when isBack is true.
            if (Utils.isQoE(getContext())) {
                CustomToast.longToast(getContext(), getString(R.string.experience_users));
                return;
            }
            if (isBack) {
                CustomToast.longToast(getContext(), getString(R.string.upper_level_enters_lower_level));
                return;
            }
            Utils.startActivity(getContext(), SkinChangeActivity.class);
        } else if (id == R.id.me_img_iv) {
            if (Utils.isQoE(getContext())) {
                CustomToast.longToast(getContext(), getString(R.string.experience_users));
                return;
            }
            if (isBack) {
                CustomToast.longToast(getContext(), getString(R.string.upper_level_enters_lower_level));
                return;
            }
            // Opens the profile editor, or refetches the account if none is cached yet.
            changeUserInfo();
        } else if (id == R.id.me_username_tv
                || id == R.id.me_user_type_tv
                || id == R.id.me_safety_tv
                ||v.getId()==R.id.cl_user_info) {
            if (Utils.isQoE(getContext())) {
                CustomToast.longToast(getContext(), getString(R.string.experience_users));
            } else if (isBack) {
                CustomToast.longToast(getContext(), getString(R.string.upper_level_enters_lower_level));
            } else {
                // The security screen receives the shown role label and the cached names; with no
                // cached account the names are sent as empty strings.
                isGetUserInfo = true;
                // This is the role label that getUserInfo set from the account's role, or the
                // layout's initial text if no role matched.
                String account_type_code = meUserTypeTv.getText().toString().trim();

                Intent intent = new Intent(getContext(), SecurityActivity.class);
                intent.putExtra("ems_user_name", userBean != null ? userBean.getUsr() : "");
                intent.putExtra("ems_admin_name", userBean != null ? userBean.getQname() : "");
                intent.putExtra("account_type_code", TextUtils.isEmpty(account_type_code) ? "" : account_type_code);
                getContext().startActivity(intent);
            }
        } else if (id == R.id.ll_ai_help) {
            startFeedBackActivity();
        } else if (id == R.id.me_login_out_btn) {
            // Nothing happens until the user confirms; a negative answer leaves the dialog's own
            // handling to close it.
            commonDialog = new CommonDialog(getContext(), R.style.CommonDialog, getStringRes(R.string.login_out), (dialog, which) -> {
                if (which) {
                    Utils.dismissDialog(commonDialog);
                    // Re-read at tap time, unlike the isBack field. When true, both vendor-login
                    // keys are removed and the activity stack is cleared. The app then returns to
                    // ManagerMainActivity when ems_role_parent equals 15, and to
                    // VenderMainActivity otherwise.
                    boolean VenderToOwer = SharedPreferencesUtils.getSplash(getContext(), "VENDER_LOGIN_OWNER");
                    int ems_role_parent = SharedPreferencesUtils.getsum(getContext(), "ems_role_parent");
                    if (VenderToOwer) {
                        SharedPreferencesUtils.removeData(getContext(), "VENDER_LOGIN_OWNER");
                        SharedPreferencesUtils.removeData(getContext(), "venderLoginChild");
                        AppManager.getInstance().removeAllActivity();
                        if (15 == ems_role_parent) {
                            Utils.startActivity(mContext, ManagerMainActivity.class);
                        } else {
                            Utils.startActivity(mContext, VenderMainActivity.class);
                        }
                    } else {
                        // A normal logout turns off automatic login and clears the stack. It then
                        // opens the H5 login screen when H5SwitchUtil.getH5Data(13) is true, and
                        // LoginActivityV3 otherwise.
                        SharedPreferencesUtils.setSplash(mContext, "AUTOMATIC_LOGIN", false);
                        AppManager.getInstance().removeAllActivity();
                        if (H5SwitchUtil.getH5Data(13)){
                            Utils.startActivity(getContext(), LoginH5Activity.class);
                        }else {
                            Utils.startActivity(getContext(), LoginActivityV3.class);
                        }
                    }
                    // The visitor flag is removed on both logout paths.
                    SharedPreferencesUtils.removeData(getContext(), "ems_account_visitor");
                }
            });
            commonDialog.show();
        } else if (id == R.id.ll_operation_manual) {
            // The manual link is chosen by whether the UI language is Chinese. If no app can
            // handle the link, the exception is swallowed and nothing happens.
            try {
                Uri uri;
                if (LanguageUtils.getLanguageIsZh()){
                    uri= Uri.parse("https://alidocs.dingtalk.com/i/p/xbdy0mVDgZaz89DO7kmbL9RVoW8yqzLq");
                }else {
                    uri= Uri.parse("https://alidocs.dingtalk.com/i/p/xbdy0mVDgZaz89DO7kmbL9aLK8vl3zLq");

                }
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                e.getMessage();
            }
        }
        else if (id == R.id.ll_feedback) {
            // With a cached account, SuggestionAndTeamWorkActivity opens with the account packed
            // as USER_FEED_BACK. Without one, getUserInfo(true) refetches, and its onAfter opens
            // startFeedBackActivity instead.
            if (userBean != null) {
                UserInfo userInfo=getUserInfo();
                Intent intent = new Intent(mContext, SuggestionAndTeamWorkActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("USER_FEED_BACK", userInfo);
                bundle.putBoolean("IS_TEAM_WORK", false);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {

                getUserInfo(true);
            }

        }else if(id==R.id.scan_login){
            quickLogin();
        }
        else if (id == R.id.image_settings) {
            // requireContext throws if the fragment is not attached; other branches use
            // getContext.
            startActivity(new Intent(requireContext(), SettingsActivity.class));
        }
        else if (id == R.id.ll_share_tv) {
            startActivity(new Intent(requireContext(), ShareActivity.class));
        }
        else if (id == R.id.ll_online_customer_service) {
            // Opens the customer-service chat as the same uid used for the unread count.
            startActivity(new MQIntentBuilder(mContext)
                    .setCustomizedId(uid) //用户Id
                    .build());
        }
    }

    /**
     * Copies the cached account into the parcelable UserInfo for the feedback screen. userBean
     * must not be null. The uid is written as both id and token, and the skin color comes from
     * SkinResUtils.
     */
    public UserInfo getUserInfo() {
        int skinResId = SkinResUtils.getSkinColor(getContext());
        UserInfo userInfo = new UserInfo();
        userInfo.setClientContent(2);
        userInfo.setId(String.valueOf(userBean.getUid()));
        userInfo.setToken(String.valueOf(userBean.getUid()));
        userInfo.setName(userBean.getUsr());
        userInfo.setqName(userBean.getQname());
        userInfo.setPhone(userBean.getMobile());
        userInfo.setEmill(userBean.getEmail());
        userInfo.setPhoto(userBean.getPhoto());
        userInfo.setSkinResId(skinResId);
        userInfo.setEmailAccr(userBean.isEmailAccr());
        userInfo.setMobileAccr(userBean.isMobileAccr());
        return userInfo;
    }

    /**
     * Opens AdminInfoActivity with the uid, display name and photo. If no account is cached, or
     * building the bundle throws, it refetches silently instead, so a second tap can succeed.
     */
    private void changeUserInfo() {
        Bundle bundle = new Bundle();
        if (userBean != null) {
            try {
                isGetUserInfo = true;
                bundle.putInt("user_id", userBean.getUid());
                bundle.putString("ems_user_name", userBean.getQname());
                bundle.putString("user_photo", userBean.getPhoto());
                Utils.startActivity(getActivity(), AdminInfoActivity.class, bundle);
            } catch (Exception e) {
                e.printStackTrace();
                getUserInfo(false);
            }
        } else {
            getUserInfo(false);
        }
    }

    /**
     * Human-readable total cache size from ClearCacheUtils; refreshed after every clearCache call.
     */
    private String totalCache;

    private void clearCacheFun() {
        // Above API 31 the cache is cleared with no storage check. Otherwise holding either the
        // read or the write permission is enough. If both are missing, an explanatory dialog runs
        // first, then the request, and a denial offers the settings page.
        if (Build.VERSION.SDK_INT > 31) {
            clearCache();
        } else if (!PermissionPageUtils.lacksPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) || !PermissionPageUtils.lacksPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            clearCache();
        } else {
            new CommonDialog(getContext(), R.style.CommonDialog, getStringRes(R.string.app_request_sd_permission), (dialog, which) -> {
                Utils.dismissDialog(dialog);
                if (which) {
                    // Requests both storage permissions at once; granted is true only if both are
                    // granted.
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    clearCache();
                                } else {
                                    new CommonDialog(getContext(), R.style.CommonDialog, getStringRes(R.string.permission_external_storage_no_open), (dialog1, which1) -> {
                                        if (which1) {
                                            new PermissionPageUtils(getContext()).jumpPermissionPage();
                                        } else {
                                            CustomToast.longToast(getContext(), R.string.permission_no_read_write);
                                        }
                                    }).show();
                                }
                            });
                }
            }).show();
        }
    }

    /**
     * Without the camera permission, an explanatory dialog comes first, then the runtime request,
     * then scanLogin on grant. A denial opens a second dialog that can jump to the app's
     * permission page. With the permission already held, scanning starts at once.
     */
    private void quickLogin() {
        if (PermissionPageUtils.lacksPermission(mContext, Manifest.permission.CAMERA)) {
            new
                    CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.scanning_login_permissions), (dialog, which) -> {
                Utils.dismissDialog(dialog);
                if (which) {
                    rxPermissions.request(Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if (granted) {
                                    //权限被允许时执行
                                    scanLogin();
                                } else {
                                    // Stored in a field so the positive handler can dismiss it
                                    // after jumping to settings.
                                    permissionDialog = new
                                            CommonDialog(mContext, R.style.CommonDialog, mContext.getResources().getString(R.string.permission_scan_pn), (dialog1, which1) -> {
                                        if (which1) {//去设置页面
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
            }).show();
        } else {
            scanLogin();
        }
    }


    /**
     * The "0B" size string means there is nothing to clear, so only a toast is shown. Otherwise
     * the success toast appears only when clearAllCache returns true. The snapshot is recomputed
     * in both cases so the next call compares against the current size.
     */
    public void clearCache() {
        if ("0B".equals(totalCache)) {
            CustomToast.shortToast(getContext(), R.string.about_me_clear_cache_no_need);
            LogUtil.e("FengFH----------》3", "totalCache=" + totalCache);
        } else {
            boolean b = ClearCacheUtils.clearAllCache(getContext());
            if (b) {
                CustomToast.shortToast(getContext(), R.string.clear_cache_tips_succ);
            }
        }
        totalCache = ClearCacheUtils.getTotalCacheSize(getContext());
        LogUtil.e("FengFH----------4", "totalCache=" + totalCache);
    }



    /**
     * Public entry for a silent refetch.
     */
    public void refreshData() {
        getUserInfo(false);
    }


    /**
     * start is true only on the feedback path: onBefore then shows baseDialog, and onAfter hides
     * it and opens feedback, or a network-failure toast. With start false the fetch only updates
     * the header.
     */
    private void getUserInfo(boolean start) {
        String string = Misc.printf2Str("&action=queryAccountInfo&appid=%s", "YOUR_APP_ID");
        // The queryAccountInfo query is turned into the owner request URL by
        // VertifyUtils.getOwnerUrl.
        String adminUrl = VertifyUtils.getOwnerUrl(getContext(), string);
        OkHttpUtils
                .get()
                .tag(this)
                .url(adminUrl)
                .build()
                .execute(new ServerJsonGenericsCallback<UserBean>() {
                    @Override
                    public void onServerRspSuccess(UserBean userBean, int id) {
                        // A null body leaves the cache and the header unchanged.
                        if (userBean != null) {
                            FragmentNewMe.this.userBean = userBean;
                            int role = userBean.getRole();
                            int text = -1;
                            // Role to label: owner shows user_role_owner; both vendor constants
                            // show user_type_admin; browser shows user_type_browser. For example,
                            // a role equal to ROLE_USER_VENDOR_1 gives the admin label. Any other
                            // role keeps text at -1, so the previous label stays.
                            if (role == Integer.parseInt(VertifyUtils.ROLE_USER_OWNER)) {
                                text = R.string.user_role_owner;
                            } else if (role == Integer.parseInt(VertifyUtils.ROLE_USER_VENDOR)) {
                                text = R.string.user_type_admin;
                            } else if (role == Integer.parseInt(VertifyUtils.ROLE_USER_VENDOR_1)) {
                                text = R.string.user_type_admin;
                            } else if (role == Integer.parseInt(VertifyUtils.ROLE_USER_BROWSER)) {
                                text = R.string.user_type_browser;
                            }
                            if (text != -1) {
                                FragmentNewMe.this.meUserTypeTv.setText(text);
                            }
                            String photo = userBean.getPhoto();
                            // A non-empty photo URL is loaded by Picasso, fitted and cropped by
                            // CircleTransform. The placeholder and error image use the white
                            // default when Utils.isSkin is true.
                            if (!TextUtils.isEmpty(photo) && FragmentNewMe.this.meImgIv != null) {
                                if (Utils.isSkin(FragmentNewMe.this.getContext())) {
                                    Picasso.with(FragmentNewMe.this.getContext())
                                            .load(photo)
                                            .placeholder(com.selrivia.frame10.R.drawable.ic_default_image_white)
                                            .error(com.selrivia.frame10.R.drawable.ic_default_image_white)
                                            .fit().transform(new CircleTransform(FragmentNewMe.this.getContext())).into(FragmentNewMe.this.meImgIv);
                                } else {
                                    Picasso.with(FragmentNewMe.this.getContext())
                                            .load(photo)
                                            .placeholder(com.selrivia.frame10.R.drawable.ic_default_image)
                                            .error(com.selrivia.frame10.R.drawable.ic_default_image)
                                            .fit().transform(new CircleTransform(FragmentNewMe.this.getContext())).into(FragmentNewMe.this.meImgIv);
                                }
                            } else {
                                // With no photo, the matching default image is set directly, so an
                                // old avatar does not remain.
                                if (Utils.isSkin(FragmentNewMe.this.getContext())) {
                                    FragmentNewMe.this.meImgIv.setImageDrawable(getResources().getDrawable(com.selrivia.frame10.R.drawable.ic_default_image_white));
                                } else {
                                    FragmentNewMe.this.meImgIv.setImageDrawable(getResources().getDrawable(com.selrivia.frame10.R.drawable.ic_default_image));
                                }
                            }
                            // Shows usr, falling back to qname when usr is empty; usr must not be
                            // null here.
                            String name = userBean.getUsr().isEmpty() ? userBean.getQname() : userBean.getUsr();
                            FragmentNewMe.this.meUsernameTv.setText(name);
                        }
                    }
                    @Override
                    public void onServerRspException(Rsp info, int id) {
                        // Server-side error codes are only logged; network errors in onError are
                        // ignored.
                        L.e("err:" + info.err + ",desc:" + info.desc);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Runs after success or failure, so the dialog never stays up. Feedback
                        // opens only if an account is now cached; a cache left by an earlier fetch
                        // counts too.
                        if (start) {
                            Utils.dismissDialog(baseDialog);
                            if (userBean != null) {
                                startFeedBackActivity();
                            } else {
                                CustomToast.longToast(FragmentNewMe.this.getContext(), R.string.get_user_info_failed_check_net);
                            }
                        }
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        if (start) {
                            Utils.showDialog(baseDialog);
                        }
                    }
                });
    }

    /**
     * Loads the feedback service through ServerLoaderUtils and passes it the cached account
     * fields, the fixed client value 2 and the skin color; if no service is found, nothing
     * happens. With no cache it calls getUserInfo(true). That call re-enters here only after a
     * fetch has filled the cache, and otherwise shows a toast, so it does not loop.
     */
    private void startFeedBackActivity() {
        if(userBean!=null){
            IFeedBackService feedBackService = ServerLoaderUtils.load(IFeedBackService.class);
            if (feedBackService != null) {
                int skinResId = SkinResUtils.getSkinColor(getContext());
                feedBackService.startFeedBackActivity(getContext(),
                        String.valueOf(userBean.getUid()),
                        2,
                        String.valueOf(userBean.getUid()),
                        userBean.getUsr(),
                        userBean.getMobile(),
                        userBean.getEmail(),
                        userBean.getQname(),
                        skinResId, userBean.getPhoto(),userBean.isEmailAccr(),userBean.isMobileAccr());
            }
        }else {
            getUserInfo(true);
        }

    }


    /**
     * Marks the capture screen as a quick-login scan started from this class; the result returns
     * through onActivityResult under REQUEST_SCAN_CODE.
     */
    private void scanLogin() {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("class", this.getClass().getName());
        bundle.putBoolean("login", true);
        bundle.putBoolean("quick_login", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_SCAN_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed scans are ignored without a message.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SCAN_CODE) {
                // data is assumed non-null for an OK result.
                String code = data.getStringExtra("code");
                // 扫描结果含登录密钥，不写入日志
                L.e("扫描返回code》》》");
                String keys = "";
                try {
                    // The key is the text after the last '=': for example, a code ending in
                    // "k=abc" gives "abc", and a code with no '=' gives the whole string. A null
                    // code throws, which is caught and shown as a scan failure.
                    keys = code.substring(code.lastIndexOf("=") + 1);
                    key = keys;
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomToast.longToast(mContext, R.string.login_scan_failed);
                    return;
                }
                // The key must be exactly 32 characters; any other length shows the scan-failure
                // toast.
                if (TextUtils.isEmpty(keys)
                        || key.length() != 32) {
                    CustomToast.longToast(mContext, R.string.login_scan_failed);
                } else {
                    commonDialog = new CommonDialog(getContext(), R.style.CommonDialog, getStringRes(R.string.quick_login_title), (dialog, which) -> {
                        if (which) {
                            // Confirming sends qrConfirm (type 2), which shows the success toast
                            // when the server answers err 0.
                            isScan(2);
                            commonDialog.dismiss();
                        }
                    });
                    commonDialog.show();
                }
            }
        }
    }

    /**
     * Created while the fragment is built on the main thread, so delayed retries run on the main
     * thread.
     */
    private final Handler handler = new Handler();

    /**
     * Sends qrAccept with the current key; posted with a delay by isScan and removed in
     * onDestroyView.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isScan(1);
        }
    };


    /**
     * type picks the action: 0 is qrLogin, 1 is qrAccept and 2 is qrConfirm; any other value sends
     * an empty action string. The request is tagged with this fragment, so onDestroy cancels it.
     */
    public void isScan(int type) {
        String string = "";
        if (type == 0) {
            string = Misc.printf2Str("&action=qrLogin&key=%s", key);
        } else if (type == 1) {
            string = Misc.printf2Str("&action=qrAccept&key=%s", key);
        } else if (type == 2) {
            string = Misc.printf2Str("&action=qrConfirm&key=%s", key);
        }
        String url = "";
        if (isvenser) {
            url = VertifyUtils.getVendorUrl(mContext, string);
        } else {
            url = VertifyUtils.getOwnerUrl(mContext, string);
        }
        OkHttpUtils
                .get()
                .url(url)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    // The progress dialog is hidden whether the request succeeded or failed.
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        Utils.dismissDialog(baseDialog);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        Utils.showDialog(baseDialog);
                    }

                    // Transport failures only show a generic quick-login failure.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomToast.longToast(mContext, R.string.quick_login_failed);
                    }

                    @Override
                    public void onResponse(String method, int type2) {
                        try {
                            JSONObject jsonObject = new JSONObject(method);
                            int err = jsonObject.optInt("err");
                            // Success is silent except for qrConfirm, which tells the user the
                            // login was authorized.
                            if (err == 0) {//成功
                                if (type == 2) {
                                    CustomToast.longToast(mContext, R.string.authorized_login_successful);

                                }
                            } else {
                                // For qrLogin, err 1033 retries with qrAccept after 2000 ms, err
                                // 1040 sends qrAccept at once, and any other code shows the
                                // generic failure. For qrAccept and qrConfirm, the server's own
                                // message is shown through Utils.getErrMsg.
                                if (type == 0) {
                                    if (err == 1033) {
                                        handler.postDelayed(runnable, 2000);
                                    } else if (err == 1040) {
                                        isScan(1);
                                    } else {
                                        CustomToast.longToast(mContext, R.string.quick_login_failed);
                                    }

                                } else {
                                    CustomToast.longToast(mContext, Utils.getErrMsg(mContext, jsonObject));
                                }
                            }

                        } catch (JSONException e) {
                            // A body that is not JSON is only printed, with no message to the
                            // user.
                            e.printStackTrace();
                        }
                    }

                });
    }


    /**
     * Builds a new bottom sheet on each call, with the layout chosen by Utils.isSkin.
     */
    public void bottomToolBox() {
        bottomSheetDialog = new BottomSheetDialog(mContext);
        if (Utils.isSkin(mContext)) {
            bottomView = getLayoutInflater().inflate(R.layout.dialog_bottomtoolbox, null);

        } else {
            bottomView = getLayoutInflater().inflate(R.layout.daytime_dialog_bottomtoolbox, null);
        }

        bottomSheetDialog.setContentView(bottomView);
        // Makes the sheet's container transparent, so only the inflated layout's own background
        // shows.
        bottomSheetDialog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundColor(0x00000000);
        TextView tv_bluetooth_local_monitor = bottomView.findViewById(R.id.tv_bluetooth_local_monitor);
        TextView tv_bluetooth = bottomView.findViewById(R.id.tv_bluetooth);
        TextView tv_local_monitor = bottomView.findViewById(R.id.tv_local_monitor);
        // The combined Bluetooth and local-monitor item is hidden, so only Bluetooth, local
        // monitor and cancel can be tapped.
        tv_bluetooth_local_monitor.setVisibility(View.GONE);
        TextView tv_cancel = bottomView.findViewById(R.id.tv_cancel);

        //蓝牙与本地监控隐藏
        tv_bluetooth_local_monitor.setOnClickListener(v -> {
            accessAllPermission();
            bottomSheetDialog.cancel();
        });
        // Both markers are set to 1, so either permission path ends at BleSdkScanActivity.
        tv_bluetooth.setOnClickListener(v -> {
            MainActivityV3 mainActivityV3 = (MainActivityV3) getActivity();
            mainActivityV3.toolboxType = 1;
            ToolboxClickSkip =1;
            accessAllPermission();
            bottomSheetDialog.cancel();
        });
        tv_local_monitor.setOnClickListener(v -> {
            accessWifiPermission();
            bottomSheetDialog.cancel();
        });
        tv_cancel.setOnClickListener(v -> {
            bottomSheetDialog.cancel();
        });
        bottomSheetDialog.show();
    }

    /**
     * wifi配置
     */
    private void accessWifiPermission() {
        // Only fine location is checked here. If it is held, the Wi-Fi screen opens directly
        // without checking the other two WiFiPermissions. If it is missing, the location dialog
        // comes first and a positive answer goes on to checkGPSPermission.
        if (PermissionPageUtils.lacksPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationPermissionDialog locationPermissionDialog = new LocationPermissionDialog(mContext, R.style.CheckPrivacyPolicyDialog, (dialog, which) -> {
                Utils.dismissDialog(dialog);
                if (which) {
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
     * 请求Wi-Fi配置所需权限
     */
    private void checkGPSPermission() {
        // Requests all three Wi-Fi permissions together. Full grant opens FrontPageWiFiActivity;
        // otherwise a dialog offers the settings page or shows a toast.
        rxPermissions.request(WiFiPermissions)
                .subscribe(granted -> {
                    if (granted) {
                        //权限全被允许时执行
                                Utils.startActivity(mContext, FrontPageWiFiActivity.class);
                    } else {
                        new CommonDialog(getContext(), R.style.CommonDialog, getStringRes(R.string.permission_wifi_no_access), (dialog, which) -> {
                            if (which) {
                                new PermissionPageUtils(getContext()).jumpPermissionPage();
                                // Checked right after starting the settings page. The dialog is
                                // dismissed only if fine location is still missing at that moment,
                                // and otherwise stays open.
                                boolean b = PermissionPageUtils.lacksPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
                                if (b) {
                                    dialog.dismiss();
                                }
                            } else {
                                CustomToast.longToast(getContext(), R.string.permission_wifi_no_access_toast);
                            }
                        }).show();
                    }
                });
    }


    /**
     * Returns "" when mContext is still null, because initData has not run, or when the id is not
     * found, so dialog titles can be blank but never throw.
     */
    public String getStringRes(int resId) {
        if (mContext != null) {
            try {
                return mContext.getResources().getString(resId);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }

    }


    /**
     * 获取"位置"权限
     */
    private void accessAllPermission() {
        // The location explanation dialog runs only when fine location is missing; a positive
        // answer, or already having the permission, goes on to checkBluetoothPermissions.
        if (PermissionPageUtils.lacksPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationPermissionDialog locationPermissionDialog = new LocationPermissionDialog(mContext, R.style.CheckPrivacyPolicyDialog, (dialog, which) -> {
                Utils.dismissDialog(dialog);
                if (which) {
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
     * 判断是否已被允许权限
     */
    private void checkBluetoothPermissions() {
        //Android12
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // When the whole set for this API level is held, the screen chosen by ToolboxClickSkip
            // opens directly. Otherwise isGoScan is cleared and the request goes through the host
            // activity with REQUEST_CODE_PERMISSION_LOCATION. Its result reaches the activity's
            // callback, and this fragment's onRequestPermissionsResult handles it when the
            // activity passes it on.
            if (PermissionUtils.verifyPermissions(getContext(), sPermissions)) {
                //蓝牙
                if (ToolboxClickSkip==0) {
                    Intent intent = new Intent(getContext(), ScanActivity.class);
                    intent.putExtra("CollectorWifi", 0);
                    getContext().startActivity(intent);
                }else if (ToolboxClickSkip==1){
                    Utils.startActivity(mContext,BleSdkScanActivity.class);
                }
            } else {
                MainActivityV3 mainActivityV3 = (MainActivityV3) getActivity();
                mainActivityV3.isGoScan = false;
                ActivityCompat.requestPermissions(getActivity(), sPermissions, REQUEST_CODE_PERMISSION_LOCATION);
            }
        } else
            //Android12以下
            if (PermissionUtils.verifyPermissions(getContext(), permissions)) {
            //蓝牙
                if (ToolboxClickSkip==0) {
                    Intent intent = new Intent(getContext(), ScanActivity.class);
                    intent.putExtra("CollectorWifi", 0);
                    getContext().startActivity(intent);
                }else if (ToolboxClickSkip==1){
                    Utils.startActivity(mContext,BleSdkScanActivity.class);
                }
        } else {
            MainActivityV3 mainActivityV3 = (MainActivityV3) getActivity();
            mainActivityV3.isGoScan = false;
            ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_CODE_PERMISSION_LOCATION);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permissions parameter hides the field of the same name, which is why the check below
        // uses this.permissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainActivityV3 mainActivityV3 = (MainActivityV3) getActivity();
        // isGoScan is cleared before every permission request and set just before a scan screen
        // starts. This makes sure that one permission result opens at most one scan screen.
        // toolboxType picks the same target that ToolboxClickSkip picks on the direct path.
        // The scan screen opens only once the permissions are held.
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION && !mainActivityV3.isGoScan && PermissionUtils.verifyPermissions(getContext(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? sPermissions : this.permissions)) {
            if (mainActivityV3.toolboxType == 0 && !mainActivityV3.isGoScan) {//蓝牙
                Intent intent = new Intent(getContext(), ScanActivity.class);
                intent.putExtra("CollectorWifi", 0);
                // isGoScan is set before the screen starts, so a second delivery of the same
                // result sees it and opens nothing.
                mainActivityV3.isGoScan = true;
                getContext().startActivity(intent);
            } else if (mainActivityV3.toolboxType == 1 && !mainActivityV3.isGoScan) {
                mainActivityV3.isGoScan = true;
                Utils.startActivity(mContext, BleSdkScanActivity.class);
            }
        }
    }

    /**
     * 判断时状态栏文字的颜色
     */
    private void setBarStyle() {
        // Dark skin gets a tab-unselected status bar color with light text; the other skin gets a
        // light color with dark text. It runs on every resume and whenever the tab is shown again.
        boolean darkFont;
        int color;
        if (Utils.isSkin(mContext)) {
            color = R.color.color_text_tab_unselected;
            darkFont = false;
        } else {
            color = R.color.color_F2F3F7;
            darkFont = true;
        }

        // fitsSystemWindows keeps the content below the status bar while the color and font
        // settings are applied.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(color)
                .statusBarDarkFont(darkFont)
                .init();
    }


    /**
     * Returning true consumes every event passed to this listener, so views behind it get none of
     * them.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
