/*
 * Drives the account tab: it shows the signed-in user's name, role and cache size, and routes each
 * tap to a feature screen, often behind a permission dialog first. onCreateView binds the view
 * fields, and onActivityCreated then runs initData, which reads those fields. So the layout must
 * be inflated before setup runs. User details come from a queryAccountInfo request that runs on
 * resume, on un-hide and on an ADMIN_MSG_REFERSH event, and are stored in userBean for the
 * profile, security and feedback entries. QR login runs from scanLogin through onActivityResult,
 * which extracts key, and then through isScan. The Bluetooth toolbox records its choice in
 * ToolboxClickSkip so that the screen can be opened once the asynchronous permission step
 * finishes.
 */
package com.calmeto.smartclient.ess.ui.fragment;

import android.Manifest;
import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.calmeto.blesdk.activity.BleSdkScanActivity;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.bluetooth.activitys.ScanActivity;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.UserBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.helpandfeedback.activity.IFeedBackService;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.AboutActivity;
import com.calmeto.smartclient.ess.ui.AdminInfoActivity;
import com.calmeto.smartclient.ess.ui.GPRSRechargeActivity;
import com.calmeto.smartclient.ess.ui.NetworkNodeActivity;
import com.calmeto.smartclient.ess.ui.SecurityActivity;
import com.calmeto.smartclient.ess.ui.SkinChangeActivity;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.ui.base.AppManager;
import com.calmeto.smartclient.ess.ui.h5.H5SwitchUtil;
import com.calmeto.smartclient.ess.ui.h5.LoginH5Activity;
import com.calmeto.smartclient.ess.utils.ClearCacheUtils;
import com.calmeto.smartclient.ess.utils.L;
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
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yiyatech.utils.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * Marked deprecated, so any code that still refers to this fragment gets a compiler deprecation
 * warning.
 */
@Deprecated
public class FragmentMe extends Fragment implements View.OnClickListener {

    /**
     * Assigned from getActivity() in initData and null before then; getStringRes, quickLogin and
     * the toolbox flows read it, so they depend on initData having run.
     */
    protected Context mContext;
    /**
     * Kept in step with onHiddenChanged. If it is already true when initData runs, all of setup is
     * skipped, including rxPermissions, baseDialog and every click listener.
     */
    public boolean isHidden = false;
    private LinearLayout wificfgLLayout, bluetoothcfgLayout;
    private View bottomView;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Chooses what the toolbox opens after permissions pass: 0 opens the adapter ScanActivity with
     * CollectorWifi set to 0, and 1 opens BleSdkScanActivity. It must be set before
     * accessAllPermission, because the grant may arrive later in onRequestPermissionsResult.
     */
    private int ToolboxClickSkip = 0;

    /**
     * Read once, when the fragment is attached. Later changes to this preference are not
     * seen by this instance.
     */
    private boolean isBack = false;
    /**
     * The text after the last '=' in the scanned code, checked to be exactly 32 characters. It is
     * kept in a field so that the delayed runnable's isScan(1) call sends the same key again.
     */
    private String key;
    /**
     * Held in a field so that the lambda passed to its own constructor can dismiss it after
     * opening the settings page.
     */
    private Dialog permissionDialog = null;
    /**
     * Chooses the URL builder in isScan: the vendor URL when true, the owner URL otherwise.
     */
    private boolean isvenser = false;
    ImageView meImgIv, scanLoginIv;
    TextView mePlantNum, meDevNum, meAlarmNum, networkNode;
    View updateView, view16, meView1;

    /**
     * 基本信息
     */
    LinearLayout networkNodeLayout;
    TextView networkNodeNameTv;
    TextView meUsernameTv;
    TextView meUserTypeTv;
    TextView meFeedbackTv;  //意见反馈
    TextView meSafetyTv;    //安全设置
    TextView meCacheSizeTv;
    private TextView meMsgPushTv;  //消息推送
    private TextView meAboutTv;  //关于我们
    private TextView meLoginScanTv;  //扫码登录
    private TextView meSkinTv;   //皮肤切换
    private TextView meLoginOutTv;   //退出登录
    private TextView meOperationManualTv; //操作说明
    private TextView internationalStationTv; //国际站链接
    private CommonDialog commonDialog;

    private LinearLayout rechargeManagementLayout;  //充值管理
    private LinearLayout clearCacheLayout;  //清理缓存
    /**
     * The size text from ClearCacheUtils. It is shown in meCacheSizeTv, compared with the literal
     * "0B" in clearCache, and recomputed after each clear.
     */
    private String totalCache;
    /**
     * Null until the first successful account query. changeUserInfo and startFeedBackActivity
     * start a fetch instead of proceeding while it is null.
     */
    private UserBean userBean;
    /**
     * Created in initData and bound to this fragment. The clear-cache, camera and Wi-Fi flows rely
     * on its request(...) emitting one boolean that is true only when every requested permission
     * is granted.
     */
    public RxPermissions rxPermissions;
    private QBadgeView badgeView;

    /**
     * Shown in onBefore and dismissed in onAfter. isScan always does this; getUserInfo does it
     * only when called with notify set to true.
     */
    public CustomProgressDialog baseDialog;
    /**
     * Ties the CaptureActivity launch in scanLogin to the matching branch in onActivityResult.
     */
    private static final int REQUEST_SCAN_CODE = 1003;

    public FragmentMe() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When this flag is true, the skin, avatar and security entries show a toast instead of
        // opening their screens.
        isBack = SharedPreferencesUtils.getSplash(context, "VENDER_LOGIN_OWNER");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initData dereferences the view fields, so it has to run here, after onCreateView has
        // assigned them.
        super.onActivityCreated(savedInstanceState);

        initData();
    }

    private void initData() {
        if (isHidden) return;
        mContext = getActivity();
        rxPermissions = new RxPermissions(this);
        /*显示获取到的缓存大小*/
        totalCache = ClearCacheUtils.getTotalCacheSize(getContext());
        meCacheSizeTv.setText(totalCache);
        // This starts one account request; onResume starts another, so the first display can
        // trigger two queries.
        refreshData();

        badgeView = new QBadgeView(getContext());

        // Created after refreshData. The request it starts passes notify as false, so it never
        // touches this dialog.
        baseDialog = new CustomProgressDialog(getActivity(), getString(R.string.loading), R.drawable.frame);

        meFeedbackTv.setVisibility(Utils.isQoE(getContext()) ? View.GONE : View.VISIBLE);
        /*EMS控制器入口始终是不可见的*/
        networkNodeLayout.setVisibility(View.GONE);

        rechargeManagementLayout.setVisibility(View.VISIBLE);
        meFeedbackTv.setVisibility(View.VISIBLE);
        meSkinTv.setVisibility(View.VISIBLE);
        meOperationManualTv.setVisibility(View.VISIBLE);
        // Only a default locale whose language is "zh" hides the international-station entry; for
        // example, "en" or "de" shows it.
        if (Locale.getDefault().getLanguage().equals("zh")) {
            internationalStationTv.setVisibility(View.GONE);
        } else {
            internationalStationTv.setVisibility(View.VISIBLE);
        }


        // View.findViewById checks the view's own id first, so each of these calls returns the
        // same view that was bound in onCreateView, and the listener goes on that view.
        wificfgLLayout.findViewById(R.id.wifi_cfg).setOnClickListener(this::onClick);
        bluetoothcfgLayout.findViewById(R.id.bluetooth_cfg).setOnClickListener(this::onClick);

        meMsgPushTv.findViewById(R.id.me_msg_push_tv).setOnClickListener(this::onClick);
        meAboutTv.findViewById(R.id.me_about_tv).setOnClickListener(this::onClick);

        meLoginScanTv.findViewById(R.id.me_login_scan_tv).setOnClickListener(this::onClick);
        /* 充值管理*/
        rechargeManagementLayout.findViewById(R.id.recharge_management).setOnClickListener(this::onClick);

        clearCacheLayout.findViewById(R.id.clear_cache_layout).setOnClickListener(this::onClick);   //清理缓存

        // Its parent networkNodeLayout was set to GONE above, so this listener cannot receive taps
        // while the layout stays hidden.
        networkNodeNameTv.findViewById(R.id.tv_node).setOnClickListener(this::onClick);
        meSkinTv.findViewById(R.id.me_skin_tv).setOnClickListener(this::onClick);

        meLoginOutTv.findViewById(R.id.me_login_out_btn).setOnClickListener(this::onClick);  //退出登录

        meOperationManualTv.findViewById(R.id.me_operation_manual_tv).setOnClickListener(this::onClick);  //操作说明
        internationalStationTv.findViewById(R.id.international_station_tv).setOnClickListener(this::onClick);  //国际站链接

        meImgIv.findViewById(R.id.me_img_iv).setOnClickListener(this::onClick);
        meUsernameTv.findViewById(R.id.me_username_tv).setOnClickListener(this::onClick);
        meUserTypeTv.findViewById(R.id.me_user_type_tv).setOnClickListener(this::onClick);
        meSafetyTv.findViewById(R.id.me_safety_tv).setOnClickListener(this::onClick);
        meFeedbackTv.findViewById(R.id.me_feedback_tv).setOnClickListener(this::onClick);
        scanLoginIv.findViewById(R.id.scan_login).setOnClickListener(this::onClick);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queries the account on every resume, so the name and role labels show the latest server
        // data after returning from another screen.
        getUserInfo(false);

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Built with no arguments, so it posts to the looper of the thread that constructs the
     * fragment. Only isScan uses it, to schedule the delayed retry.
     */
    private final Handler handler = new Handler();

    /**
     * Posted by isScan(0) on error 1033. It retries with the qrAccept action, not qrLogin, and
     * reuses the current key.
     */
    Runnable runnable = new Runnable() {//两秒后执行一次runnable.
        @Override
        public void run() {

            isScan(1);
        }
    };

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroyView() {
        // Removes any pending retry before the views go away, so isScan cannot run against a
        // torn-down screen.
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
        if (!hidden) {
            refreshData();
        }
    }

    /**
     * Called by Guava EventBus for each posted MessageEvent. Only the ADMIN_MSG_REFERSH message
     * leads to a new account query; any other message is ignored.
     */
    @Subscribe
    public void onEventReresh(MessageEvent event) {

        String message = event.getMessage();
        if (ConstantAction.ADMIN_MSG_REFERSH.equals(message)) {  //刷新用户信息
            getUserInfo(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //绑定布局
        View view = inflater.inflate(R.layout.fragment_me, null);
        networkNodeLayout = (LinearLayout) view.findViewById(R.id.network_node_layout);
        networkNodeNameTv = (TextView) view.findViewById(R.id.tv_node);
        meImgIv = (ImageView) view.findViewById(R.id.me_img_iv);
        scanLoginIv = (ImageView) view.findViewById(R.id.scan_login);
        meUsernameTv = (TextView) view.findViewById(R.id.me_username_tv);
        meUserTypeTv = (TextView) view.findViewById(R.id.me_user_type_tv);
        meFeedbackTv = (TextView) view.findViewById(R.id.me_feedback_tv);
        meSafetyTv = (TextView) view.findViewById(R.id.me_safety_tv);
        meCacheSizeTv = (TextView) view.findViewById(R.id.me_cache_size_tv);
        wificfgLLayout = (LinearLayout) view.findViewById(R.id.wifi_cfg);
        bluetoothcfgLayout = (LinearLayout) view.findViewById(R.id.bluetooth_cfg);
        meMsgPushTv = (TextView) view.findViewById(R.id.me_msg_push_tv);
        meAboutTv = (TextView) view.findViewById(R.id.me_about_tv);

        meLoginScanTv = (TextView) view.findViewById(R.id.me_login_scan_tv);
        rechargeManagementLayout = (LinearLayout) view.findViewById(R.id.recharge_management);

        clearCacheLayout = (LinearLayout) view.findViewById(R.id.clear_cache_layout);
        meSkinTv = (TextView) view.findViewById(R.id.me_skin_tv);
        meLoginOutTv = (TextView) view.findViewById(R.id.me_login_out_btn);

        meOperationManualTv = (TextView) view.findViewById(R.id.me_operation_manual_tv);
        internationalStationTv = (TextView) view.findViewById(R.id.international_station_tv);


        return view;
    }

    /**
     * Forwards to onClick so that both names lead to the same dispatch.
     */
    void onClickListener(View v) {
        onClick(v);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.wifi_cfg) {
            accessWifiPermission();
        } else if (v.getId() == R.id.bluetooth_cfg) {
            bottomToolBox();
        } else if (v.getId() == R.id.me_msg_push_tv) {  //消息推送
        } else if (v.getId() == R.id.me_about_tv) {  //关于我们
            Utils.startActivity(getContext(), AboutActivity.class);
        } else if (v.getId() == R.id.me_login_scan_tv) {    //扫码登录
            quickLogin();
        } else if (v.getId() == R.id.recharge_management) { //充值管理
            Utils.startActivity(getContext(), GPRSRechargeActivity.class);
        } else if (v.getId() == R.id.clear_cache_layout) {  //清理缓存
            clearCacheFun();
        } else if (v.getId() == R.id.tv_node) {  //EMS控制器
            Intent intent = new Intent(getContext(), NetworkNodeActivity.class);
            // Passes FLAG_NETWORK_NODE_VENDOR under EXTRA_NETWORK_NODE_VENDOR. Both constants are
            // declared further down in this class.
            intent.putExtra(EXTRA_NETWORK_NODE_VENDOR, FLAG_NETWORK_NODE_VENDOR);
            startActivity(intent);

        } else if (v.getId() == R.id.me_skin_tv) { //皮肤切换
            if (Utils.isQoE(getContext())) {
                CustomToast.longToast(getContext(), getString(R.string.experience_users));
            } else if (isBack) {
                CustomToast.longToast(getContext(), getString(R.string.upper_level_enters_lower_level));
            } else {
                Utils.startActivity(getContext(), SkinChangeActivity.class);
            }
        } else if (v.getId() == R.id.me_img_iv) {
            if (Utils.isQoE(getContext())) {
                CustomToast.longToast(getContext(), getString(R.string.experience_users));
            } else if (isBack) {
                CustomToast.longToast(getContext(), getString(R.string.upper_level_enters_lower_level));
            } else {
                changeUserInfo();
            }
        } else if (v.getId() == R.id.me_username_tv || v.getId() == R.id.me_user_type_tv) {
        } else if (v.getId() == R.id.me_safety_tv) {
            if (Utils.isQoE(getContext())) {
                CustomToast.longToast(getContext(), getString(R.string.experience_users));
            } else if (isBack) {
                CustomToast.longToast(getContext(), getString(R.string.upper_level_enters_lower_level));
            } else {
                // The account type sent is the localized role label that getUserInfo put on
                // screen, not a numeric role; it is empty if no role matched yet.
                String typeStr = meUserTypeTv.getText().toString().trim();
                Intent intent = new Intent(getContext(), SecurityActivity.class);
                // Sends an empty user name when no account query has succeeded yet.
                intent.putExtra("ems_user_name", userBean != null ? userBean.getUsr() : "");
                intent.putExtra("account_type_code", TextUtils.isEmpty(typeStr) ? "" : typeStr);
                getContext().startActivity(intent);
            }
        } else if (v.getId() == R.id.me_feedback_tv) {
            startFeedBackActivity();
        } else if (v.getId() == R.id.me_login_out_btn) {  //退出登录
            // Confirming re-reads VENDER_LOGIN_OWNER rather than isBack, so a change made after
            // attach still chooses the logout path.
            commonDialog = new CommonDialog(getContext(), R.style.CommonDialog, getStringRes(R.string.login_out), (dialog, confirm) -> {
                if (confirm) {
                    Utils.dismissDialog(commonDialog);
                    if (SharedPreferencesUtils.getSplash(getContext(), "VENDER_LOGIN_OWNER")) {
                        SharedPreferencesUtils.removeData(getContext(), "VENDER_LOGIN_OWNER");
                        SharedPreferencesUtils.removeData(getContext(), "venderLoginChild");
                        // All activities are removed before the next screen starts, so the new
                        // screen is not closed along with them.
                        AppManager.getInstance().removeAllActivity();
                        Utils.startActivity(getContext(), VenderMainActivity.class);
                    } else {
                        SharedPreferencesUtils.setSplash(mContext, "AUTOMATIC_LOGIN", false);
                        AppManager.getInstance().removeAllActivity();
                        // The flag at index 13 from H5SwitchUtil decides between the H5 login page
                        // and the native LoginActivityV3.
                        if (H5SwitchUtil.getH5Data(13)) {
                            Utils.startActivity(getContext(), LoginH5Activity.class);
                        } else {
                            Utils.startActivity(getContext(), LoginActivityV3.class);
                        }
                    }
                    // The visitor key is removed on both logout paths.
                    SharedPreferencesUtils.removeData(getContext(), "ems_account_visitor");
                }
            });
            commonDialog.show();
        } else if (v.getId() == R.id.me_operation_manual_tv) {  //操作说明
            // If no installed app handles ACTION_VIEW for the link, the exception is caught and
            // the tap does nothing.
            try {
                Uri uri = Uri.parse("https://docs.example/manual");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException exception) {
                exception.getMessage();
            }
        } else if (v.getId() == R.id.international_station_tv) {    //国际站地址
            try {
                Uri uri = Uri.parse("https://store.example/");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException exception) {
                exception.getMessage();
            }

        } else if (v.getId() == R.id.scan_login) {  //快捷登录
            quickLogin();
        }
    }

    /*跳转个人信息页面*/
    private void changeUserInfo() {
        Bundle bundle = new Bundle();
        if (userBean != null) {
            try {
                bundle.putInt("user_id", userBean.getUid());
                bundle.putString("ems_user_name", userBean.getQname());
                bundle.putString("user_photo", userBean.getPhoto());
                Utils.startActivity(getActivity(), AdminInfoActivity.class, bundle);
            } catch (Exception e) {
                e.printStackTrace();
                getUserInfo(false);
            }
        } else
            getUserInfo(false);
    }

    /*清除所有缓存*/
    private void clearCacheFun() {
        // Build.VERSION_CODES.S is API 31, so only API 32 and above skip the storage-permission
        // step and clear at once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            clearCache();
        } else {
            // The dialog appears only when both storage permissions are missing. If just one is
            // missing, the else branch clears without asking.
            if (PermissionPageUtils.lacksPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    PermissionPageUtils.lacksPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                CommonDialog commonDialog = new CommonDialog(getContext(), R.style.CommonDialog, getStringRes(R.string.app_request_sd_permission), (dialog, confirm) -> {
                    Utils.dismissDialog(dialog);
                    if (confirm) {
                        rxPermissions
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(granted -> {
                                    if (granted) {
                                        clearCache();
                                    } else {
                                        // Shown when the request is denied. Confirming opens the
                                        // system permission page; declining shows a toast instead.
                                        CommonDialog commonDialog1 = new CommonDialog(getContext(), R.style.CommonDialog, getStringRes(R.string.permission_external_storage_no_open), (dialog1, confirm1) -> {
                                            if (confirm1) {
                                                new PermissionPageUtils(getContext()).jumpPermissionPage();
                                            } else {
                                                CustomToast.longToast(getContext(), R.string.permission_no_read_write);
                                            }
                                        });
                                        commonDialog1.show();
                                    }
                                });
                    }
                });
                commonDialog.show();
            } else {
                clearCache();
            }
        }
    }

    //扫码登陆、授权
    private void quickLogin() {
        //相机
        if (PermissionPageUtils.lacksPermission(mContext, Manifest.permission.CAMERA)) {
            CommonDialog scanLoginDialog = new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.scanning_login_permissions), (dialog, confirm) -> {
                Utils.dismissDialog(dialog);
                if (confirm) {
                    rxPermissions.request(Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if (granted) {
                                    //申请的权限全部允许
                                    scanLogin();
                                } else {
                                    permissionDialog = new CommonDialog(mContext, R.style.CommonDialog, mContext.getResources().getString(R.string.permission_scan_pn), (dialog1, confirm1) -> {
                                        if (confirm1) {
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
            scanLoginDialog.show();
        } else {
            scanLogin();
        }
    }

    public static final int FLAG_NETWORK_NODE_VENDOR = 0x01;
    public static final String EXTRA_NETWORK_NODE_VENDOR = "EXTRA_NETWORK_NODE_VENDOR";

    public void clearCache() {
        /*判断是否需要清除缓存*/
        if ("0B".equals(totalCache)) {
            CustomToast.shortToast(getContext(), R.string.about_me_clear_cache_no_need);
            LogUtil.e("DevTag----------》3", "totalCache=" + totalCache);
        } else {
            if (ClearCacheUtils.clearAllCache(getContext())) {
                CustomToast.shortToast(getContext(), R.string.clear_cache_tips_succ);
            }
        }
        // Recomputed in every case, so the label shows the actual size even after a failed or
        // skipped clear.
        totalCache = ClearCacheUtils.getTotalCacheSize(getContext());
        meCacheSizeTv.setText(totalCache);
        LogUtil.e("DevTag----------4", "totalCache=" + totalCache);
    }


    /*刷新用户信息*/
    public void refreshData() {
        getUserInfo(false);
    }

    /**
     * The notify flag is true only when startFeedBackActivity calls this without user data. In
     * that case the progress dialog is shown, and after the request the feedback screen opens if
     * userBean is now set, or a toast appears otherwise. That retry calls startFeedBackActivity
     * only when userBean is not null, so the pair cannot loop.
     */
    private void getUserInfo(boolean notify) {
        String content = Misc.printf2Str("&action=queryAccountInfo", "");
        String url = VertifyUtils.getOwnerUrl(getContext(), content);
        OkHttpUtils
                .get()
                .tag(this)
                .url(url)
                .build()
                .execute(new ServerJsonGenericsCallback<UserBean>() {

                    @Override
                    public void onServerRspSuccess(UserBean response, int id) {
                        if (response != null) {
                            userBean = response;
                            // The role constants are strings parsed here on every response. Both
                            // vendor roles map to the same admin label; an unmatched role leaves
                            // role_id at -1 and keeps the previous label.
                            int ROLE_OWNER = Integer.parseInt(VertifyUtils.ROLE_USER_OWNER);
                            int ROLE_VENDOR = Integer.parseInt(VertifyUtils.ROLE_USER_VENDOR);
                            int ROLE_VENDOR_1 = Integer.parseInt(VertifyUtils.ROLE_USER_VENDOR_1);
                            int ROLE_BROWSER = Integer.parseInt(VertifyUtils.ROLE_USER_BROWSER);
                            int role_id = -1;
                            if (response.getRole() == ROLE_OWNER) {
                                role_id = R.string.user_role_owner;
                            } else if (response.getRole() == ROLE_VENDOR) {
                                role_id = R.string.user_type_admin;


                            } else if (response.getRole() == ROLE_VENDOR_1) {
                                role_id = R.string.user_type_admin;
                            } else if (response.getRole() == ROLE_BROWSER) {
                                role_id = R.string.user_type_browser;
                            }
                            if (role_id != -1)
                                meUserTypeTv.setText(role_id);

                            if (!TextUtils.isEmpty(response.getPhoto()) && meImgIv != null) {
                                Utils.isSkin(getContext());
                            } else {
                                Utils.isSkin(getContext());
                            }
                            // Shows usr, falling back to qname when usr is empty; for example, usr
                            // "" with qname "Lee" displays "Lee".
                            meUsernameTv.setText(response.getUsr().isEmpty() ? response.getQname() : response.getUsr());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (notify) {
                            Utils.dismissDialog(baseDialog);
                            if (userBean != null) {
                                startFeedBackActivity();
                            } else {
                                CustomToast.longToast(getContext(), R.string.get_user_info_failed_check_net);
                            }
                        }
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        if (notify) Utils.showDialog(baseDialog);
                    }

                    @Override
                    public void onServerRspException(Rsp rsp, int id) {
                        L.e("err:" + rsp.err + ",desc:" + rsp.desc);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                });
    }

    //蓝牙权限请求码
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;

    /**
     * With user data present, it loads the feedback service and passes the user id in two argument
     * positions, along with contact details, verification flags and the current skin color. If no
     * service loads, nothing happens. Without user data, it delegates to getUserInfo(true), which
     * calls back here once the data arrives.
     */
    private void startFeedBackActivity() {
        if (userBean != null) {
            IFeedBackService iFeedBackService = ServerLoaderUtils.load(IFeedBackService.class);
            if (iFeedBackService != null) {
                int currSkin = SkinResUtils.getSkinColor(getContext());
                iFeedBackService.startFeedBackActivity(getContext(), String.valueOf(userBean.getUid()), 2, String.valueOf(userBean.getUid()),
                        userBean.getUsr(), userBean.getMobile(), userBean.getEmail(), userBean.getQname(), currSkin, userBean.getPhoto(), userBean.isEmailAccr(), userBean.isMobileAccr());
            }
        } else {
            getUserInfo(true);
        }
    }

    private void scanLogin() {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        Bundle bundle = new Bundle();
        // Passes this class's name and the login and quick_login flags to CaptureActivity. The
        // result returns through onActivityResult with REQUEST_SCAN_CODE.
        bundle.putString("class", getClass().getName());
        bundle.putBoolean("login", true);
        bundle.putBoolean("quick_login", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_SCAN_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling the scanner does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SCAN_CODE:
                    String code = data.getStringExtra("code");
                    L.e("扫描返回code》》》" + code);
                    try {
                        // Takes the text after the last '='. For "a=b=XYZ" the key is "XYZ"; with
                        // no '=', lastIndexOf gives -1, so the whole code is used. A null code
                        // throws here and is caught as a failed scan.
                        key = code.substring(code.lastIndexOf("=") + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CustomToast.longToast(mContext, R.string.login_scan_failed);
                        return;
                    }
                    // Keys that are empty or not exactly 32 characters long are rejected before
                    // any request is made.
                    if (TextUtils.isEmpty(key) || key.length() != 32) {
                        CustomToast.longToast(mContext, R.string.login_scan_failed);
                        return;
                    }

                    // The confirm action is sent only after the user accepts this dialog.
                    commonDialog = new CommonDialog(getContext(), R.style.CommonDialog, getStringRes(R.string.quick_login_title), (dialog, confirm) -> {
                        if (confirm) {
                            isScan(2);
                            commonDialog.dismiss();
                        }
                    });
                    commonDialog.show();
                    break;
            }
        }
    }

    //扫码注册，绑定，授权
    public void isScan(int i) {
        String content = "";
        if (i == 0) {
            content = Misc.printf2Str("&action=qrLogin&key=%s", key);
        } else if (i == 1) {
            content = Misc.printf2Str("&action=qrAccept&key=%s", key);
        } else if (i == 2) {
            content = Misc.printf2Str("&action=qrConfirm&key=%s", key);
        }
        String url = isvenser ? VertifyUtils.getVendorUrl(mContext, content) : VertifyUtils.getOwnerUrl(mContext, content);

        OkHttpUtils
                .get()
                .url(url).
                tag(this).
                build().
                execute(new StringCallback() {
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
                            JSONObject object = new JSONObject(response);
                            // optInt returns 0 when "err" is absent, so a response without that
                            // field counts as success. Only i equal to 2 shows a toast on success.
                            int err = object.optInt("err");
                            if (err == 0) {
                                if (i == 2) {
                                    CustomToast.longToast(mContext, R.string.authorized_login_successful);
                                }
                            } else {
                                if (i == 0) {
                                    // Only the qrLogin step branches on error codes: 1033
                                    // schedules a qrAccept retry after 2000 ms, 1040 sends
                                    // qrAccept at once, and any other code shows a failure toast.
                                    // Errors from other steps show the server's message through
                                    // Utils.getErrMsg.
                                    if (err == 1033) {

                                        handler.postDelayed(runnable, 2000);//两秒后执行runnable.
                                    } else if (err == 1040) {
                                        isScan(1);
                                    } else {
                                        CustomToast.longToast(mContext, R.string.quick_login_failed);
                                    }
                                } else {
                                    CustomToast.longToast(mContext, Utils.getErrMsg(mContext, object));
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
     * Builds a new bottom sheet on each call and picks the layout from Utils.isSkin. The
     * local-monitor row is hidden before any listener is set.
     */
    public void bottomToolBox() {
        bottomSheetDialog = new BottomSheetDialog(mContext);
        if (Utils.isSkin(mContext)) {
            bottomView = getLayoutInflater().inflate(R.layout.dialog_bottomtoolbox, null);
        } else {
            bottomView = getLayoutInflater().inflate(R.layout.daytime_dialog_bottomtoolbox, null);
        }
        bottomSheetDialog.setContentView(bottomView);
        TextView tv_bluetooth_local_monitor = bottomView.findViewById(R.id.tv_bluetooth_local_monitor);
        TextView tv_bluetooth = bottomView.findViewById(R.id.tv_bluetooth);
        TextView tv_local_monitor = bottomView.findViewById(R.id.tv_local_monitor);
        tv_local_monitor.setVisibility(View.GONE);
        TextView tv_cancel = bottomView.findViewById(R.id.tv_cancel);

        //采集器配网
        tv_bluetooth_local_monitor.setOnClickListener(v -> {
            // The choice is stored before accessAllPermission, because that method may finish in a
            // later permission callback that reads the field.
            ToolboxClickSkip = 0;
            accessAllPermission();
            bottomSheetDialog.cancel();
        });

        //蓝牙体检
        tv_bluetooth.setOnClickListener(v -> {
            ToolboxClickSkip = 1;
            accessAllPermission();
            bottomSheetDialog.cancel();
        });

        //本地直连
        tv_local_monitor.setOnClickListener(v -> {
            Utils.startActivity(mContext, FrontPageWiFiActivity.class);
            bottomSheetDialog.cancel();
        });

        //取消
        tv_cancel.setOnClickListener(v -> bottomSheetDialog.cancel());
        bottomSheetDialog.show();
    }

    /**
     * The pre-API-31 Bluetooth set; checkBluetoothPermissions and onRequestPermissionsResult
     * choose between this set and sPermissions by SDK level.
     */
    private String[] permissions = {
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * The runtime Bluetooth set used on API 31 and above, together with fine location.
     */
    String[] sPermissions = {
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.ACCESS_FINE_LOCATION

    };
    /**
     * Requested in full by checkGPSPermission, even though accessWifiPermission gates only on fine
     * location.
     */
    String[] WiFiPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE
    };

    /**
     * 判断是否申请wifi权限
     */
    private void accessWifiPermission() {
        // Only fine location is checked here. If it is already granted, the Wi-Fi screen opens
        // even when the other two Wi-Fi permissions are missing.
        boolean isGPS = PermissionPageUtils.lacksPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (isGPS) {
            CommonDialog commonDialog = new CommonDialog(getContext(), R.style.CommonDialog, getStringRes(R.string.permission_request_gps), (dialog, confirm) -> {
                Utils.dismissDialog(dialog);
                if (confirm) {
                    checkGPSPermission();
                } else {
                    dialog.dismiss();
                }
            });
            commonDialog.show();
        } else {
            Utils.startActivity(mContext, FrontPageWiFiActivity.class);
        }
    }

    /*允许Wi-Fi网络配置启动权限，Wi-Fi扫描必要权限*/
    private void checkGPSPermission() {
        rxPermissions.request(WiFiPermissions)
                .subscribe(granted -> {
                    if (granted) {
                        //申请的权限全部允许
                        Utils.startActivity(mContext, FrontPageWiFiActivity.class);

                    } else {

                        CommonDialog commonDialog = new CommonDialog(getContext(), R.style.CommonDialog, getStringRes(R.string.permission_wifi_no_access), (dialog, confirm) -> {
                            if (confirm) {
                                new PermissionPageUtils(getContext()).jumpPermissionPage();
                                // This check runs straight after the settings page is launched, so
                                // it sees the permission state from before the user changes
                                // anything there.
                                boolean isGPS = PermissionPageUtils.lacksPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
                                if (isGPS) {
                                    dialog.dismiss();
                                }
                            } else {
                                CustomToast.longToast(getContext(), R.string.permission_wifi_no_access_toast);
                            }
                        });
                        commonDialog.show();
                    }
                });
    }

    /**
     * 获取String值
     *
     * @param id String的id值
     * @return String
     */
    public String getStringRes(int id) {
        String result = "";
        if (mContext != null) {
            try {
                result = mContext.getResources().getString(id);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private void accessAllPermission() {
        // Asks first through an explanation dialog when fine location is missing. Both confirming
        // and an already-granted permission lead to the same Bluetooth check.
        boolean isGPS = PermissionPageUtils.lacksPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (isGPS) {
            CommonDialog commonDialog = new CommonDialog(getContext(), R.style.CommonDialog, getStringRes(R.string.permission_request_gps), (dialog, confirm) -> {
                Utils.dismissDialog(dialog);
                if (confirm) {
                    checkBluetoothPermissions();
                } else {
                    dialog.dismiss();
                }
            });
            commonDialog.show();
        } else {
            checkBluetoothPermissions();
        }

    }

    private void checkBluetoothPermissions() {
        //蓝牙权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (PermissionUtils.verifyPermissions(getContext(), sPermissions)) {
                if (ToolboxClickSkip == 0) {
                    Intent intent = new Intent(getContext(), com.calmeto.smartclient.ess.adapter.bluetooth.activitys.ScanActivity.class);
                    intent.putExtra("CollectorWifi", 0);
                    getContext().startActivity(intent);
                } else if (ToolboxClickSkip == 1) {
                    Utils.startActivity(mContext, BleSdkScanActivity.class);
                }
            } else {
                //申请权限
                ActivityCompat.requestPermissions(getActivity(), sPermissions, REQUEST_CODE_PERMISSION_LOCATION);
            }
        } else {
            if (PermissionUtils.verifyPermissions(getContext(), permissions)) {
                if (ToolboxClickSkip == 0) {
                    Intent intent = new Intent(getContext(), com.calmeto.smartclient.ess.adapter.bluetooth.activitys.ScanActivity.class);
                    intent.putExtra("CollectorWifi", 0);
                    getContext().startActivity(intent);
                } else if (ToolboxClickSkip == 1) {
                    Utils.startActivity(mContext, BleSdkScanActivity.class);
                }
            } else {
                //申请权限
                ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_CODE_PERMISSION_LOCATION);
            }
        }
    }

    /**
     * Once the user has granted the permissions, the screen chosen by ToolboxClickSkip is opened.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The method checks the current grant state of the permission set for this SDK level and
        // does not read grantResults. this.permissions refers to the field, because the parameter
        // has the same name.
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION && PermissionUtils.verifyPermissions(getContext(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? sPermissions : this.permissions)) {
            if (ToolboxClickSkip == 0) {
                Intent intent = new Intent(getContext(), ScanActivity.class);
                intent.putExtra("CollectorWifi", 0);
                getContext().startActivity(intent);
            } else if (ToolboxClickSkip == 1) {
                Utils.startActivity(mContext, BleSdkScanActivity.class);
            }
        }
    }

}
