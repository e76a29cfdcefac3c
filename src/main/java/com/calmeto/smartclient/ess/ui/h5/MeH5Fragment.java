/*
 * Hosts the personal-information page in an offline-capable web view and acts as the native side
 * for it. The page URL carries a JSON payload of common parameters, the account mark and uid, and
 * results go back to the page by evaluating JavaScript calls such as myselfBadgecount or
 * getUploadPicBaseData through webviewSendData on the shared handler. Public methods open native
 * flows: QR scan login, WeChat and PayPal payment, feedback, Wi-Fi and Bluetooth tools, cache
 * clearing, and image pick or camera capture. setWebUrl sets isvenser, which picks vendor or owner
 * endpoints for isScan and getUserInfo, and getUserInfo fills userBean for the feedback and
 * profile screens. initData must run before any method that touches webView or webViewClient.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.calmeto.bleh5.activity.BleSdkH5Activity;
import com.calmeto.offline.webview.info.OfflineZipPackageConfig;
import com.calmeto.offline.webview.utils.OfflinePackageUtil;
import com.calmeto.offline.webview.widget.OfflineWebView;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.bluetooth.activitys.ScanActivity;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.UserBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.LocationPermissionDialog;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.custom.component.CommonDialogNew;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.helpandfeedback.activity.FeedbackActivity;
import com.calmeto.smartclient.ess.helpandfeedback.activity.FileUtils;
import com.calmeto.smartclient.ess.helpandfeedback.activity.IFeedBackService;
import com.calmeto.smartclient.ess.helpandfeedback.activity.NetUtils;
import com.calmeto.smartclient.ess.helpandfeedback.activity.SavePhoto;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.UrgentFeedBackBean;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.UserInfo;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.push.PushManage;
import com.calmeto.smartclient.ess.testLog.XLog;
import com.calmeto.smartclient.ess.ui.AdminInfoActivity;
import com.calmeto.smartclient.ess.ui.PayPalActivity;
import com.calmeto.smartclient.ess.ui.ShareActivity;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.ui.base.AppManager;
import com.calmeto.smartclient.ess.ui.base.BaseApplication;
import com.calmeto.smartclient.ess.ui.base.BaseFragment;
import com.calmeto.smartclient.ess.ui.commonview.GlideEngine;
import com.calmeto.smartclient.ess.utils.ClearCacheUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.PermissionPageUtils;
import com.calmeto.smartclient.ess.utils.PermissionUtils;
import com.calmeto.smartclient.ess.utils.ServerLoaderUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.WebAppInterface;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.zxing.CaptureActivity;
import com.calmeto.wifi.activity.FrontPageWiFiActivity;
import com.github.gzuliyujiang.imagepicker.ActivityBuilder;
import com.github.gzuliyujiang.imagepicker.CropImageView;
import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.github.gzuliyujiang.imagepicker.PickCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The OnClickListener side serves only the network-outage retry button, which initData wires to
 * onClick.
 */
public class MeH5Fragment extends BaseFragment implements View.OnClickListener {

    /**
     * Storage pair checked and requested together in requestPermission, always by index 0 and 1.
     */
    private static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Route placed after '#/' in the page URL and handed to CustomNewWebViewClient;
     * resetWebViewUrl uses an empty string if it is null.
     */
    private String Type = "PersonalInformation";
    /**
     * Built in code by initData, not taken from the layout, so it is null before that;
     * resetWebViewUrl returns early in that case.
     */
    OfflineWebView webView;

    /**
     * Request code shared by both branches of checkBluetoothPermissions, so the result handler
     * must recheck whichever list fits the running SDK.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    /**
     * Request code for the three-permission Wi-Fi set asked for by checkGPSPermission.
     */
    private static final int REQUEST_CODE_PERMISSION_WIFI = 3;
    /**
     * Code given to startActivityForResult in scanLogin; onActivityResult passes only this code
     * with RESULT_OK on to qrLogin.
     */
    private static final int REQUEST_SCAN_CODE = 1003;
    /**
     * Bound to the looper of the thread that constructs the fragment; every JavaScript call and
     * the delayed URL load are posted through it, and onDestroyView empties its queue.
     */
    private Handler handler = new Handler();
    private BottomSheetDialog bottomSheetDialog;
    private View bottomView;
    /**
     * Target of the Bluetooth flow once permissions are settled: 0 opens ScanActivity with
     * CollectorWifi 0, 1 opens BleSdkH5Activity. The toolbox buttons set it before calling
     * accessAllPermission.
     */
    public int ToolboxClickSkip = 0;
    private CustomProgressDialog dialog;
    /**
     * Built in initData from the outage view, progress dialog, loading image and route; goBack and
     * onClick clear its error flag before navigating or reloading.
     */
    private CustomNewWebViewClient webViewClient;
    /**
     * Kept as a field so the confirm lambda in qrLogin can dismiss the dialog it belongs to.
     */
    private CommonDialogNew commonDialog;
    /**
     * Reset to null at each confirmed camera request, so at most one denial dialog is built per
     * request.
     */
    private CommonDialogNew deniedDialog;
    private static String webUrl;
    /**
     * Created and registered on the first WeChat charge, then reused for later charges.
     */
    private IWXAPI msgApi;
    /**
     * Legacy Bluetooth plus fine-location set used below Android 12; onRequestPermissionsResult
     * reads it as this.permissions because its own parameter has the same name.
     */
    private String[] permissions = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION};
    View networkOutageView;
    ImageView finishIb;
    Button networkoutageBtn;
    View titleLayout;
    FrameLayout webContainer;
    ImageView loadIv;

    /**
     * Account id read in initData; setWebUrl sends it as uid and the unread-message query uses it.
     */
    public String uid;
    private boolean isStop = false;
    /**
     * When this owner flag or the vendor flag below is true, initData reads the uid from
     * account_role_user_id instead of User_id.
     */
    public boolean isBack = SharedPreferencesUtils.getSplash(getContext(), "VENDER_LOGIN_OWNER");
    public boolean isVENDERBack = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_VENDER");
    /**
     * Rewritten on every setWebUrl call; true sends isScan and getUserInfo to vendor URLs, false
     * to owner URLs. It stays false until the first page URL is built.
     */
    private boolean isvenser = false;
    /**
     * Turns true after the first saveScreenshot call that decodes a bitmap, and later calls skip
     * saving; nothing here sets it back.
     */
    public boolean isSave = false;
    /**
     * Cached notification state, refreshed by initWebView, checkNotificationPermission and
     * getPushStatus.
     */
    boolean areNotificationsEnabled;

    /**
     * Needs the inflated content view; initData calls it first because every later step uses these
     * views.
     */
    private void findViewId() {
        networkOutageView = getContentView().findViewById(R.id.h5_network_outage);
        finishIb = getContentView().findViewById(R.id.title_finish);
        networkoutageBtn = getContentView().findViewById(R.id.network_outage_btn);
        titleLayout = getContentView().findViewById(R.id.title_layout);
        webContainer = getContentView().findViewById(R.id.web_container);
        loadIv = getContentView().findViewById(R.id.load_iv);
    }

    public ActivityResultLauncher<Intent> imgLauncher;
    public static final int PIC_LIB = 1321321;
    /**
     * Filled only by a successful queryAccountInfo response and null until then, which makes
     * changeUserInfo and startFeedBackActivity fetch it first.
     */
    public UserBean userBean;
    public static final String TAG = "MeH5Fragment";


    /**
     * Registers the photo-picker launcher here because registerForActivityResult must be called
     * before the fragment is created; the null check stops a reattached fragment from registering
     * twice. Only RESULT_OK with non-null data is parsed.
     */
    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        if (imgLauncher == null) {
            imgLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // handle result
                            Intent data = result.getData();
                            if (data != null) {
                                // parse photos
                                List<String> imgScaleUrls = new ArrayList<>();
                                // Each picked image arrives as one ClipData item, so with
                                // EXTRA_PICK_IMAGES_MAX of 3 there are up to three.
                                int count = data.getClipData().getItemCount();
                                for (int i=0; i<count; i++) {
                                    Uri uri = data.getClipData().getItemAt(i).getUri();
                                    // Maps the content URI to a file path so BitmapFactory can
                                    // decode it from disk.
                                    String path = FeedbackActivity.getImageAbsolutePath(mContext, uri);
                                    imgScaleUrls.add(path);
                                }
                                // Paths are gathered first, then decoded and sent in pick order,
                                // one getUploadPicBaseData call per image.
                                for (int i = 0; i< imgScaleUrls.size(); i++){
                                    String localUrl = imgScaleUrls.get(i);
                                    Bitmap bm = BitmapFactory.decodeFile(localUrl);
                                    sendImgToH5(localUrl, bm);
                                }
                            }
                        }
                    });
        }

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_webview_h5;
    }

    @Override
    protected void initData() {
        findViewId();
        finishIb.setVisibility(View.GONE);
        networkoutageBtn.setOnClickListener(this::onClick);
        Log.d(TAG, "Registering EventBus listener," + BaseApplication.isResult);
        dialog = new CustomProgressDialog(mContext, getResources().getString(R.string.wanming), R.drawable.frame);

        // For example, with the owner flag true the uid comes from account_role_user_id; with both
        // flags false it comes from User_id.
        String spName = isBack || isVENDERBack ? "account_role_user_id" : "User_id";
        // 加载装载图片
        Glide.with(this)
                .load(R.drawable.web_loading)
                .placeholder(R.drawable.web_loading)
                .error(R.drawable.web_loading)
                .into(loadIv);
        uid = SharedPreferencesUtils.get(mContext, spName);

        // Made with the activity context and added full size to webContainer; onDestroyView hands
        // it to WebAppInterface.releaseWebView.
        webView = new OfflineWebView(requireActivity());
        webContainer.addView(webView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Must exist before initWebView, which attaches it with setWebViewClient.
        webViewClient = new CustomNewWebViewClient(mContext, webContainer, networkOutageView, dialog, Type, loadIv);
        WebAppInterface.initWebViewSettings(webView);
        initWebView();

        titleLayout.setVisibility(View.GONE);
        //第一次建立连接之前 先链接未读消息
        MQManager.getInstance(mContext).getUnreadMessages(uid, new OnGetMessageListCallback() {
            @Override
            public void onSuccess(List<MQMessage> messageList) {
                int size = messageList.size();
                // With three unread messages the page receives myselfBadgecount('3').
                webviewSendData("myselfBadgecount('%s')",size);
                EventBus.getDefault().post(new MessageEvent("unreadMessageSize"));
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });

        // 获取咨询参数（联系电话）
        queryQrCode();

        // Gives the web view the current skin color as background; setSkinBg repeats this step
        // later.
        final int resId = SkinResUtils.getSkinColor(mContext);
        int resColor = ContextCompat.getColor(getContext(), resId);
        webView.setBackgroundColor(resColor);

    }

    private void initWebView() {
        // Each of the two bridge names, Android and popUps, gets its own WebAppInterface instance,
        // so page scripts can reach either name.
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "Android");
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "popUps");
        // 首次加载url
        resetWebViewUrl();
        webView.setWebViewClient(webViewClient);

        // 检查消息通知服务的开关
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(mContext);
        // First read of the notification setting; later reads refresh the same field.
        areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled();
    }

    /**
     * Rebuilds and loads the page URL; initWebView, onResume after a skin change and
     * onHiddenChanged when the tab shows again all call it.
     */
    public void resetWebViewUrl(){
        if (webView == null) {
            return;
        }
        String data = setWebUrl();
        String type = this.Type == null ? "" : this.Type;
        // The URL is the base path, then offweb=personalInfoandroid-cn, then data holding the JSON
        // text from setWebUrl, then '#/' plus the route; with the default route it ends in
        // '#/PersonalInformation'.
        String webUrl = String.format("%s?offweb=%s&data=%s#/%s", "https://h5.app.example/dessmonitor/phase/", "personalInfoandroid-cn", data, type);
        XLog.d(TAG, "initWebView: #/" + type);
        // The runnable captures the local URL, so each call loads the URL built at that moment.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(webUrl);
            }
        }, 10);
    }


    /**
     * Returns the JSON text of WebViewUrlUtil's common parameters plus secAccountId and uid, and
     * as a side effect resets isvenser for the later network calls.
     */
    private String setWebUrl() {
        JSONObject jsonObject = new JSONObject();

        String language = Utils.getLanguage(mContext);
        String str = String.valueOf(SharedPreferencesUtils.getsum(mContext, "ems_role"));
        boolean isOwnerBack = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_OWNER");
        boolean isVenderBack = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_VENDER");
        String ems_account_visitor = String.valueOf(SharedPreferencesUtils.getsum(mContext, "ems_account_visitor"));


        // mark is 1 only when the vendor flag is set and goes out as secAccountId. isvenser is
        // decided in this order: vendor flag gives true, owner flag gives false, then ems_role
        // equal to ROLE_USER_VENDOR, ROLE_USER_VENDOR_1 or "15" gives true, and anything else
        // gives false.
        int mark = isVenderBack ? 1 : 0;
        if (mark != 0) {
            isvenser = true;
        } else if (isOwnerBack) {
            isvenser = false;
        } else if (VertifyUtils.ROLE_USER_VENDOR.equals(str)) {
            isvenser = true;
        } else if (VertifyUtils.ROLE_USER_VENDOR_1.equals(str)) {
            isvenser = true;
        } else if ("15".equals(str)) {
            isvenser = true;
        }else {
            isvenser = false;
        }
        WebViewUrlUtil instance = WebViewUrlUtil.getInstance();
        JSONObject commonParameters = instance.getCommonParameters(getMContext());
        // A JSONException is only logged, so the payload is still returned, without any key whose
        // put failed.
        try {
            commonParameters.put("secAccountId", mark);
            commonParameters.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commonParameters.toString();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The skin flag is cleared after use, so the page reloads once per skin change; user info is
     * refreshed on every resume without a dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (BaseApplication.isSkin) {
            resetWebViewUrl();
            BaseApplication.isSkin = false;
        }
        getUserInfo(false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The handler queue is emptied before release, so queued JavaScript calls and a pending
        // delayed load are dropped before the web view goes to releaseWebView.
        handler.removeCallbacksAndMessages(null);
        WebAppInterface.releaseWebView(webContainer, webView);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reshowing the tab rebuilds the URL, so the page picks up the current account flags and
        // uid.
        if (!hidden) {
            resetWebViewUrl();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows a non-cancellable dialog with one button; the layout variant follows Utils.isSkin.
     */
    public void exitApp() {
        Dialog dialog = new Dialog(mContext, R.style.MessageDialog);
        View view;
        if (Utils.isSkin(mContext)) {
            view = View.inflate(mContext, R.layout.dialog_confirm, null);
        } else {
            view = View.inflate(mContext, R.layout.daytime_dialog_confirm, null);
        }
        TextView content = view.findViewById(R.id.tv1);
        TextView cTitle = view.findViewById(R.id.tv2);
        Button exit_love = view.findViewById(R.id.okbtn);
        cTitle.setText(R.string.relogin);
        content.setText(R.string.tips);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        // On press, automatic login is switched off, every activity is closed through AppManager,
        // and then the H5 or native login screen opens depending on H5SwitchUtil.getH5Data(13).
        exit_love.setOnClickListener(v -> {
            SharedPreferencesUtils.setSplash(mContext, "AUTOMATIC_LOGIN", false);
            CustomToast.shortToast(mContext, R.string.update_pwd_success);
            dialog.dismiss();
            AppManager.getInstance().removeAllActivity();
            if (H5SwitchUtil.getH5Data(13)) {
                Utils.startActivity(mContext, LoginH5Activity.class);
            } else {
                Utils.startActivity(mContext, LoginActivityV3.class);
            }
        });
        // A failing show is only logged, so the user stays on the page.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last valid scanned key; isScan builds every action URL from it.
     */
    private String key;

    /**
     * 扫码返回值处理（调起扫一扫三个页面中任意一个）
     *
     * @param data
     */
    public void qrLogin(Intent data) {
        // The scan screen returns its text in the scanResult extra.
        String sm = data.getStringExtra("scanResult");
        L.e("扫描返回code》》》" + sm);
        try {
            // The key is the text after the last '='; with no '=' lastIndexOf returns -1, so the
            // whole string is taken. A null result throws, which is caught and shown as a failure
            // toast.
            key = sm.substring(sm.lastIndexOf("=") + 1);
        } catch (Exception e) {
            e.printStackTrace();
            CustomToast.shortToast(mContext, R.string.login_scan_failed);
            return;
        }
        // Only a key of exactly 32 characters goes on to the confirmation dialog.
        if (TextUtils.isEmpty(key) || key.length() != 32) {
            CustomToast.shortToast(mContext, R.string.login_scan_failed);
            return;
        }
        // Confirming sends qrConfirm through isScan(2), then closes the dialog.
        commonDialog = new CommonDialogNew(getContext(), R.style.CommonDialog, getStringRes(R.string.quick_login_title), (dialog, isConfirm) -> {
            if (isConfirm) {
                isScan(2);
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    /**
     * 扫码登录
     *
     * @param actID 0查询、1接受、2登录 代号
     */

    public void isScan(final int actID) {
        String actionUrl = "";
        if (actID == 0) {
            actionUrl = Misc.printf2Str("&action=qrLogin&key=%s", key);
        } else if (actID == 1) {
            actionUrl = Misc.printf2Str("&action=qrAccept&key=%s", key);
        } else if (actID == 2) {
            actionUrl = Misc.printf2Str("&action=qrConfirm&key=%s", key);
        }
        String url = "";
        if (isvenser) {
            url = VertifyUtils.getVendorUrl(mContext, actionUrl);
        } else {
            url = VertifyUtils.getOwnerUrl(mContext, actionUrl);
        }
        // The request is tagged with the fragment, so it can be cancelled by tag; the base dialog
        // shows in onBefore and hides in onAfter.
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
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (!Utils.isNetworkAvailable(mContext)) {
                    CustomToast.shortToast(mContext, R.string.network_anomaly_new2);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt returns 0 when err is missing, so such a response counts as success.
                    int err = jsonObject.optInt("err");
                    if (err == 0) {
                        // Only the confirm step reports success to the user.
                        if (actID == 2) {
                            CustomToast.shortToast(mContext, R.string.authorized_login_successful);
                        }
                    } else {
                        // Only the query step retries: err 1033 calls isScan(1) through runnable
                        // after 2000 ms, err 1040 calls isScan(1) at once, and other codes show a
                        // failure toast. Errors on steps 1 and 2 show the server's message through
                        // Utils.getErrMsg.
                        if (actID == 0) {
                            if (err == 1033) {
                                // A fresh Handler is created on the callback's thread to post the
                                // shared retry.
                                new Handler().postDelayed(runnable, 2000);
                            } else if (err == 1040) {
                                isScan(1);
                            } else {
                                CustomToast.shortToast(mContext, R.string.quick_login_failed);
                            }
                        } else {
                            CustomToast.shortToast(mContext, Utils.getErrMsg(mContext, jsonObject));
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Delayed retry posted for err 1033; it moves on to the accept step instead of repeating the
     * query.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isScan(1);
        }
    };

    /**
     * Reads the system notification setting, starts or stops push to match, stores the result as
     * the text "true" or "false" under isPushOpen, and tells the page.
     */
    public void checkNotificationPermission() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(mContext);
        areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled();
        if (areNotificationsEnabled) {
            BaseApplication.initPush();
        } else {
            PushManage.stopPush();
        }
        SharedPreferencesUtils.setData(mContext, "isPushOpen", areNotificationsEnabled + "");

        // %s writes a bare boolean, so the page gets updataPushStatusAction(true) or
        // updataPushStatusAction(false).
        webviewSendData("updataPushStatusAction(%s)", areNotificationsEnabled);

    }


    /**
     * 新的creat order 微信支付
     *
     * @param data(这是返回的data)
     */
    public void handleChargeResult(String data) {
        String recharge;
        try {
            JSONObject jsonObject = new JSONObject(data);
            recharge = jsonObject.getString("recharge");
            // getString also returns the text form of a nested object, so recharge parses here
            // whether it came as a string or an object.
            JSONObject json = new JSONObject(recharge);
            if (msgApi == null) {
                msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
                msgApi.registerApp("YOUR_WECHAT_APP_ID");
            }
            PayReq req = new PayReq();//微信支付
            req.appId = json.optString("appid");
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.packageValue = json.optString("package");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.sign = json.optString("sign");
            req.extData = "";
            // sendReq returns false when the request can't be handed to WeChat; only that case
            // shows pay_wechat_tip.
            boolean b = msgApi.sendReq(req);
            if (!b) {
                CustomToast.shortToast(mContext, getString(R.string.pay_wechat_tip));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理paypl支付
     *
     * @param data
     */

    public void handleChargePayPalResult(String data) {
        try {
            Intent intent = new Intent(mContext, PayPalActivity.class);
            intent.putExtra("pay_pal_url", data);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取用户信息
     */
    public UserInfo getUserInfo() {
        int resId = SkinResUtils.getSkinColor(getContext());
        UserInfo userInfo = new UserInfo();
        userInfo.setClientContent(2);
        userInfo.setId(String.valueOf(userBean.getUid()));
        userInfo.setToken(String.valueOf(userBean.getUid()));
        userInfo.setName(userBean.getUsr());
        userInfo.setqName(userBean.getQname());
        userInfo.setPhone(userBean.getMobile());
        userInfo.setEmill(userBean.getEmail());
        userInfo.setPhoto(userBean.getPhoto());
        userInfo.setSkinResId(resId);
        userInfo.setEmailAccr(userBean.isEmailAccr());
        userInfo.setMobileAccr(userBean.isMobileAccr());
        return userInfo;
    }


    /**
     * 底部工具箱
     */

    public void bottomToolBox() {
        bottomSheetDialog = new BottomSheetDialog(mContext);
        if (Utils.isSkin(mContext)) {
            bottomView = getLayoutInflater().inflate(R.layout.dialog_bottomtoolbox, null);
        } else {
            bottomView = getLayoutInflater().inflate(R.layout.daytime_dialog_bottomtoolbox, null);
        }
        bottomSheetDialog.setContentView(bottomView);
        bottomSheetDialog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);    //这一段代码是去除弹窗背景的
        TextView tv_bluetooth_local_monitor = bottomView.findViewById(R.id.tv_bluetooth_local_monitor);
        TextView tv_bluetooth = bottomView.findViewById(R.id.tv_bluetooth);
        TextView tv_local_monitor = bottomView.findViewById(R.id.tv_local_monitor);
        tv_bluetooth_local_monitor.setVisibility(View.GONE);
        TextView tv_cancel = bottomView.findViewById(R.id.tv_cancel);
        // Each Bluetooth row sets ToolboxClickSkip before accessAllPermission, which reads it to
        // pick the screen.
        tv_bluetooth_local_monitor.setOnClickListener(view -> {
            ToolboxClickSkip = 0;
            accessAllPermission();
            bottomSheetDialog.cancel();
        });
        tv_bluetooth.setOnClickListener(view -> {
            ToolboxClickSkip = 1;
            accessAllPermission();
            bottomSheetDialog.cancel();
        });
        tv_local_monitor.setOnClickListener(view -> {
            accessWifiPermission();
            bottomSheetDialog.cancel();
        });
        tv_cancel.setOnClickListener(view -> {
            bottomSheetDialog.cancel();
        });
        bottomSheetDialog.show();
    }

    // 连接wifi权限
    private void accessWifiPermission() {
        if (PermissionPageUtils.lacksPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            new LocationPermissionDialog(mContext, R.style.CheckPrivacyPolicyDialog, (dialog, confirm) -> {
                Utils.dismissDialog(dialog);
                if (confirm) {
                    checkGPSPermission();
                } else {
                    dialog.dismiss();
                }
            }).show();
        } else {
            Utils.startActivity(mContext, FrontPageWiFiActivity.class);
        }
    }

    /**
     * Location and Wi-Fi state set asked for under REQUEST_CODE_PERMISSION_WIFI.
     */
    String[] WiFiPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE};

    private void checkGPSPermission() {
        if (PermissionUtils.verifyPermissions(getContext(), WiFiPermissions)) {
            // 有位置权限 跳转wifi配置页
            Utils.startActivity(mContext, FrontPageWiFiActivity.class);
        } else {
            ActivityCompat.requestPermissions(getActivity(), WiFiPermissions, REQUEST_CODE_PERMISSION_WIFI);
        }
    }

    /**
     * Reports the web view's own history; webView must already be built.
     */
    public boolean canGoBack() {
        return webView.canGoBack();

    }

    /**
     * Does not call webView.goBack; it clears the client's error flag and asks the page to step
     * back through returnPreviousPage().
     */
    public void goBack() {
        webViewClient.setError(false);
        webviewSendData("returnPreviousPage()");
    }

    /**
     * 微信绑定
     *
     * @param openid
     */
    public void bindWeChat(String openid) {
        // The openid is placed inside single quotes, so an openid of abc produces
        // bindWeChat('abc').
        webviewSendData("bindWeChat('%s')", openid);

    }

    /**
     * 判断安卓版本是定位权限还是蓝牙权限
     */
    public void accessAllPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && PermissionPageUtils.lacksPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            new LocationPermissionDialog(mContext, R.style.CheckPrivacyPolicyDialog, (dialog, confirm) -> {
                Utils.dismissDialog(dialog);
                if (confirm) {
                    checkBluetoothPermissions();
                } else {
                    dialog.dismiss();
                }
            }).show();
        } else {
            if (ToolboxClickSkip == 0) {//蓝牙本地监控
                Intent intent = new Intent(getContext(), ScanActivity.class);
                intent.putExtra("CollectorWifi", 0);
                getContext().startActivity(intent);
            } else if (ToolboxClickSkip == 1) {//蓝牙采集器
                Utils.startActivity(mContext, BleSdkH5Activity.class);
            }
        }
    }

    /**
     * Android 12 Bluetooth runtime set checked from SDK S upwards.
     */
    String[] sPermissions = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE};

    /**
     * Chooses sPermissions from Android 12 and the legacy permissions list below it; if granted,
     * opens the chosen screen, otherwise asks under the shared request code so
     * onRequestPermissionsResult can reopen the flow.
     */
    private void checkBluetoothPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (PermissionUtils.verifyPermissions(getContext(), sPermissions)) {
                if (ToolboxClickSkip == 0) {//蓝牙本地监控
                    Intent intent = new Intent(getContext(), ScanActivity.class);
                    intent.putExtra("CollectorWifi", 0);
                    getContext().startActivity(intent);
                } else if (ToolboxClickSkip == 1) {//蓝牙采集器
                    Utils.startActivity(mContext, BleSdkH5Activity.class);
                }
            } else {
                ActivityCompat.requestPermissions(getActivity(), sPermissions, REQUEST_CODE_PERMISSION_LOCATION);
            }
        } else {
            if (PermissionUtils.verifyPermissions(getContext(), permissions)) {
                if (ToolboxClickSkip == 0) {//蓝牙本地监控
                    Intent intent = new Intent(getContext(), ScanActivity.class);
                    intent.putExtra("CollectorWifi", 0);
                    getContext().startActivity(intent);
                } else if (ToolboxClickSkip == 1) {//蓝牙采集器
                    Utils.startActivity(mContext, BleSdkH5Activity.class);
                }
            } else {
                ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_CODE_PERMISSION_LOCATION);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // REQUEST_CODE_PERMISSION_LOCATION serves both the Bluetooth and the legacy location
        // requests, and opens its screen only once they are granted. The Wi-Fi code opens its
        // screen without reading grantResults.
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION && PermissionUtils.verifyPermissions(getContext(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? sPermissions : this.permissions)) {
            if (ToolboxClickSkip == 0) {//蓝牙本地监控
                Intent intent = new Intent(getContext(), ScanActivity.class);
                intent.putExtra("CollectorWifi", 0);
                getContext().startActivity(intent);
            } else if (ToolboxClickSkip == 1) {//蓝牙采集器
                Utils.startActivity(mContext, BleSdkH5Activity.class);
            }
        } else if (requestCode == REQUEST_CODE_PERMISSION_WIFI) {
            Utils.startActivity(mContext, FrontPageWiFiActivity.class);
        }
    }

    /**
     * With userBean loaded, opens AdminInfoActivity with user_id, ems_user_name from qname, and
     * user_photo; on a missing bean or an exception it starts a silent info fetch, and the user
     * has to tap again.
     */
    public void changeUserInfo() {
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
        } else {
            getUserInfo(false);
        }
    }


    String Token;
    /**
     * Consult phone number; stays null until queryQrCode parses a response whose dat is present.
     */
    public String phone = null;

    /**
     * 获取咨询参数中的联系电话
     */
    private void queryQrCode() {
        String actionUrl = com.calmeto.smartclient.ess.net.Misc.printf2Str("&action=consultParam/getParam");
        String fbUrl = NetUtils.getCFBUrl(mContext, actionUrl, Token, 2);
        com.calmeto.smartclient.ess.utils.L.d(fbUrl);
        OkHttpUtils.get()
                .url(fbUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UrgentFeedBackBean urgentFeedBackBean = null;
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                urgentFeedBackBean = new Gson().fromJson(response, UrgentFeedBackBean.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                        if (urgentFeedBackBean != null && urgentFeedBackBean.dat != null) {
                            phone = urgentFeedBackBean.dat.phoneNum;
                        }
                    }
                });
    }


    /**
     * With true, a dialog shows during the request and onAfter either opens feedback or toasts;
     * with false it is a silent refresh. The endpoint follows isvenser.
     */
    public void getUserInfo(final boolean isStartFeedBack) {
        String actionUrl = com.calmeto.smartclient.ess.net.Misc.printf2Str("&action=queryAccountInfo", "");
        String url = "";
        if (isvenser) {
            url = VertifyUtils.getVendorUrl(mContext, actionUrl);
        } else {
            url = VertifyUtils.getOwnerUrl(mContext, actionUrl);
        }
        OkHttpUtils.get().tag(this).url(url).build().execute(new ServerJsonGenericsCallback<UserBean>() {
            @Override
            public void onServerRspSuccess(UserBean userBean, int id) {
                // The parameter hides the field, hence the qualified assignment; a null body
                // leaves any earlier bean in place.
                if (userBean != null) {
                    MeH5Fragment.this.userBean = userBean;
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (isStartFeedBack) {
                    Utils.dismissDialog(baseDialog);
                    // No parameter named userBean exists here, so this reads the field, which
                    // holds either the fresh bean or an earlier one.
                    if (userBean != null) {
                        startFeedBackActivity();
                    } else {
                        CustomToast.shortToast(getContext(), R.string.get_user_info_failed_check_net);
                    }
                }
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                if (isStartFeedBack) {
                    Utils.showDialog(baseDialog);
                }
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                L.e("err:" + rsp.err + ",desc:" + rsp.desc);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // A null context means no toast; with the network up only an IOException produces
                // the timeout toast.
                if (mContext == null) return;
                if (!Utils.isNetworkAvailable(mContext)) {
                    CustomToast.shortToast(mContext, R.string.network_anomaly_new1);
                } else if (e instanceof IOException) {
                    CustomToast.shortToast(mContext, R.string.network_time_out_tips);
                }
            }
        });
    }

    /**
     * The two calls are queued in this order, so the page receives showMessages() before
     * getInternet().
     */
    public void showMessages() {
        webviewSendData("showMessages()");
        webviewSendData("getInternet()");
    }

    /**
     * 一键反馈
     */
    public void startFeedBackActivity() {
        if (userBean != null) {
            IFeedBackService iFeedBackService = ServerLoaderUtils.load(IFeedBackService.class);
            if (iFeedBackService != null) {
                int resId = SkinResUtils.getSkinColor(getContext());
                iFeedBackService.startFeedBackActivity(getContext(), String.valueOf(userBean.getUid()), 2, String.valueOf(userBean.getUid()), userBean.getUsr(), userBean.getMobile(), userBean.getEmail(),userBean.getQname(), resId, userBean.getPhoto() ,userBean.isEmailAccr(),userBean.isMobileAccr());
            }
        } else {
            getUserInfo(true);
        }
    }

    /**
     * Without camera permission an explanation dialog comes first; a grant opens the scanner and a
     * refusal offers to open the permission settings page.
     */
    public void quickLogin() {
        if (PermissionPageUtils.lacksPermission(mContext, Manifest.permission.CAMERA)) {
            new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.scanning_login_permissions), (dialog, confirm) -> {
                Utils.dismissDialog(dialog);
                if (confirm) {
                    rxPermissions.request(Manifest.permission.CAMERA)
                            .subscribe(isAccept -> {
                                if (isAccept) {//用户同意
                                    scanLogin();//调起相机
                                } else {
                                    //用户拒绝（并不再询问）
                                    permissionDialog = new CommonDialog(mContext, R.style.CommonDialog,
                                            mContext.getResources().getString(R.string.permission_scan_pn), (dialog1, isConfirm) -> {
                                        if (isConfirm) {
                                            new PermissionPageUtils(mContext).jumpPermissionPage();
                                            Utils.dismissDialog(permissionDialog);
                                        } else {
                                            CustomToast.shortToast(mContext, R.string.permission_camera_no_open);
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
     * Starts the scanner marked as a quick login with this class name; the result comes back
     * through onActivityResult under REQUEST_SCAN_CODE.
     */
    private void scanLogin() {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("class", getClass().getName());
        bundle.putBoolean("login", true);
        bundle.putBoolean("quick_login", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_SCAN_CODE);
    }

    /**
     * "0B" means nothing to clear; a clearAllCache returning false gives no toast. Either way the
     * page then gets a fresh language and cache size.
     */
    public void clearCache() {
        String cacheNum = ClearCacheUtils.getTotalCacheSize(mContext);
        if ("0B".equals(cacheNum)) {
            CustomToast.shortToast(mContext, R.string.about_me_clear_cache_no_need);
        } else {
            if (ClearCacheUtils.clearAllCache(mContext)) {
                CustomToast.shortToast(mContext, R.string.clear_cache_tips_succ);
            }
        }

        getLanguageAndTotalCache();
    }

    /**
     * Language L and size S arrive as one quoted string, Languageandcaching('L,S'), which the page
     * must split at the comma.
     */
    public void getLanguageAndTotalCache() {
        String language = BaseApplication.getLanguageName();
        String totalCache = ClearCacheUtils.getTotalCacheSize(mContext);
        Log.e(TAG, "getLanguageAndTotalCache: " + webUrl);
        webviewSendData("Languageandcaching('%s,%s')", language, totalCache);
    }

    /**
     * Refreshes the cached flag and sends it as a bare boolean, for example getPushStatus(false).
     */
    public void getPushStatus() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(mContext);
        areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled();
        webviewSendData("getPushStatus(%s)", areNotificationsEnabled);
    }


    /**
     * Posted so the call reaches the web view on the handler's thread, as evaluateJavascript
     * requires the UI thread; the null callback drops any return value. A call with only a string
     * resolves to this overload, so a '%' in it is never read as a format.
     */
    public void webviewSendData(String order) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(order, null);
            }
        });
    }

    /**
     * The format is applied inside the runnable with the captured args; templates wrap string
     * values in single quotes themselves.
     */
    public void webviewSendData(String order, Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String format = String.format(order, args);
                Log.e(TAG, "webviewSendData: " + format);
                webView.evaluateJavascript(format, null);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Retry clears the client's error flag before reloading the current page.
        if (v.getId() == R.id.network_outage_btn) {
            webViewClient.setError(false);
            webView.reload();
        }

    }

    /**
     * Returns the DATA column of the first matching row, or null when the cursor is null or empty;
     * the cursor is closed in both cases.
     */
    @SuppressLint("Range")
    private String getImagePath(Uri uri, String selection) {
        //通过uri和selection来获取真实的图片路径
        String path = null;
        Cursor cursor = mContext.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    private Dialog permissionDialog = null;
    private String videoUrl = null;
    // ImagePicker 裁剪
    private final PickCallback cropCallback = new PickCallback() {
        @Override
        public void onPermissionDenied(String[] permissions, String message) {
            // 禁止权限
        }

        /**
         * 针对特殊的裁剪库 定制化配置参数
         */
        @Override
        public void cropConfig(@Nullable ActivityBuilder builder) {
            // Requested size 400 by 400 with a fixed 1:1 ratio gives square avatars.
            builder
                    // 多点触控（默认不唤醒）
                    .setMultiTouchEnabled(false)
                    // 设置选择框指导类型（线条风格）
                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                    // 设置选择的形状（矩形）
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    // 设置 宽 高（优先级大于CropAspectRatio）
                    .setRequestedSize(400, 400)
                    // 设置能固定选择框的比例
                    .setFixAspectRatio(true)
                    // 裁剪比例 1:1
                    .setAspectRatio(1, 1);
        }


        // Resolves the cropped URI to a file path before display; a document URI from any other
        // authority leaves the path null, which displayImage turns into a retry toast.
        @Override
        public void onCropImage(@NonNull Uri uri) {
            String imagePath = null;
            if (DocumentsContract.isDocumentUri(mContext, uri)) {
                //如果是document类型的Uri，则通过document id去处理
                String documentId = DocumentsContract.getDocumentId(uri);
                String selection = null;
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // A media document id such as image:42 gives the selection _id=42 in the
                    // external images table.
                    String id = documentId.split(":")[1];
                    selection = MediaStore.Images.Media._ID + "=" + id;
                    imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    Uri urt = Uri.parse("content://downloads/public_downloads");
                    // The download document id must be numeric; Long.valueOf throws
                    // NumberFormatException for any other text.
                    Uri contentUri = ContentUris.withAppendedId(urt, Long.valueOf(documentId));
                    imagePath = getImagePath(contentUri, null);
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                // 如果是content类型的Uri，则使用普通方式处理
                imagePath = getImagePath(uri, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                // 如果是file类型的Uri，直接获取图片的路径即可
                imagePath = uri.getPath();
            }
            displayImage(imagePath);
        }
    };

    /**
     * A null path shows the retry toast; otherwise the decoded bitmap and its path go to the page.
     */
    private void displayImage(String imagePath) {
        if (imagePath != null) {
            Bitmap bm = BitmapFactory.decodeFile(imagePath);
            sendImgToH5(imagePath, bm);
        } else {
            Toast.makeText(mContext, getString(R.string.add_project_get_image_failed_retry), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * H5传过来的 base64 转图片
     *
     * @param base64 二维码
     */
    public void saveScreenshot(String base64) {
        if (!Utils.isNetworkAvailable(mContext)) {
            return;
        }
        Bitmap bitmap = convertBase64ToBitmap(base64);
        if (bitmap == null) {
            CustomToast.shortToast(mContext, R.string.dowsload_qrcode_fail);
            return;
        } else {
            if (!isSave) {
                SavePhoto.saveBitmap(mContext, bitmap, "SmartEssAppShareQRcode");
                if (ShareActivity.isSaved) {
                    CustomToast.shortToast(mContext, R.string.dowsload_qrcode_success);
                }
            }
        }
        isSave = true;
    }

    /**
     * Returns null for null or empty input and when BitmapFactory can't decode the bytes;
     * Base64.decode throws IllegalArgumentException on malformed text.
     */
    public static Bitmap convertBase64ToBitmap(String base64String) {
        if (base64String == null || base64String.isEmpty()) {
            return null;
        }

        // 移除 MIME 类型信息（如果有的话）
        String base64Data = base64String.contains(",") ? base64String.split(",")[1] : base64String;

        // 解码 Base64 字符串为字节数组
        byte[] decodedBytes = Base64.decode(base64Data, Base64.DEFAULT);

        // 将字节数组转换为 Bitmap
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    /**
     * flag true saves the page's base64 image in url, and false opens the image picker, where url
     * is unused. No network stops both with a toast, and missing storage permission goes through
     * an explanation dialog first.
     */
    public void requestPermission(String url, boolean flag) {
        if (!Utils.isNetworkAvailable(mContext)) {
            CustomToast.shortToast(mContext, R.string.network_anomaly_new2);
            return;
        }
        if (!PermissionUtils.verifyPermissions(mContext, PERMISSIONS[0], PERMISSIONS[1])) {
            String msg = flag ? getString(R.string.permission_request_download_qrcode) : getString(R.string.upload_picture_permissions);
            new CommonDialogNew(mContext, R.style.CommonDialog, msg, (dialog, isConfirm) -> {
                Utils.dismissDialog(dialog);
                if (isConfirm) {
                    rxPermissions
                            .request(PERMISSIONS[0], PERMISSIONS[1])
                            .subscribe(granted -> {
                                if (granted) {
                                    if (flag) {
                                        saveScreenshot(url);
                                    } else {
                                        updateImg();
                                    }
                                } else {
                                    // This local hides the deniedDialog field, so each refusal
                                    // builds its own settings dialog.
                                    CommonDialogNew deniedDialog = new CommonDialogNew(mContext, R.style.CommonDialog,
                                                getString(R.string.permission_request_extral_storage), (dialog1, isConfirm1) -> {
                                            Utils.dismissDialogSilently(dialog1);
                                            if (isConfirm1) {
                                                new PermissionPageUtils(mContext).jumpPermissionPage();
                                            } else {
                                                dialog1.dismiss();
                                            }
                                        });
                                    deniedDialog.show();
                                }
                            });
                } else {
                    dialog.dismiss();
                }
            }).show();
        } else {
            if (flag) {
                saveScreenshot(url);
            } else {
                updateImg();
            }
        }
    }

    /**
     * With camera permission, opens ImagePicker's camera with cropping and cropCallback; otherwise
     * it explains, requests through requestEach, and on refusal offers the settings page.
     */
    public void requestCameraPermission() {
        if (!PermissionUtils.verifyPermissions(mContext, Manifest.permission.CAMERA)) {
            String msg = getString(R.string.modify_camera_permissions);
            new CommonDialogNew(mContext, R.style.CommonDialog, msg, (dialog, isConfirm) -> {
                Utils.dismissDialog(dialog);
                if (isConfirm) {
                    deniedDialog = null;
                    rxPermissions
                            .requestEach(Manifest.permission.CAMERA)
                            .subscribe(permission -> {
                                if (permission.granted) {
                                    ImagePicker.getInstance().startCamera(requireActivity(), true, cropCallback);
                                } else {
                                    // deniedDialog is checked here. If this request already
                                    // built it, the existing dialog is shown and no new one is
                                    // built.
                                    if (deniedDialog == null) {
                                        deniedDialog = new CommonDialogNew(mContext, R.style.CommonDialog,
                                                getString(R.string.no_camera_permission), (dialog1, isConfirm1) -> {
                                            Utils.dismissDialogSilently(dialog1);
                                            if (isConfirm1) {
                                                new PermissionPageUtils(mContext).jumpPermissionPage();
                                            } else {
                                                dialog1.dismiss();
                                            }
                                        });
                                    }
                                    deniedDialog.show();
                                }
                            });
                } else {
                    dialog.dismiss();
                }
            }).show();
        } else {
            ImagePicker.getInstance().startCamera(requireActivity(), true, cropCallback);
        }
    }


    /**
     * Forwards an activity result, with the hosting activity, to ImagePicker, which handles the
     * camera and crop flow started with cropCallback.
     */
    public void Result(int requestCode, int resultCode, Intent data) {
        ImagePicker.getInstance().onActivityResult(requireActivity(), requestCode, resultCode, data);
    }

    /**
     * 扫码登录的结果（scanLogin 由本页发起）
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes are ignored.
        if (requestCode == REQUEST_SCAN_CODE && resultCode == Activity.RESULT_OK) {
            qrLogin(data);
        }
    }

    /**
     * Posted so the popup opens on the handler's thread.
     */
    public void imgUpdate() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showBottomDialog(mContext);
            }
        });
    }

    public void notifyOfflineVersion() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OfflineZipPackageConfig newOfflineConfig = OfflinePackageUtil.getNewOfflineConfig("act3android-cn");
                String result = "1.0.0.0";
                if (newOfflineConfig != null) result = newOfflineConfig.getVer();
                webviewSendData("getOfflineVersion('%s')", result);
            }
        });
    }

    /**
     * From Android 13 the system photo picker returns up to three images through imgLauncher and
     * onAttach's callback; below that, EasyPhotos allows one. Each choice reaches the page through
     * sendImgToH5.
     */
    private void updateImg() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent pickMediaIntent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            pickMediaIntent.setType("image/*");
            pickMediaIntent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 3);
            imgLauncher.launch(pickMediaIntent);
        } else {
            EasyPhotos.createAlbum(requireActivity(), false, false, GlideEngine.getInstance())
                    .setCount(1)
                    .start(new SelectCallback() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                            // handle result
                            for (int i = 0; i < photos.size(); i++) {
                                Photo photo = photos.get(i);
                                String localUrl = photo.path;
                                Bitmap bm = BitmapFactory.decodeFile(localUrl);
                                sendImgToH5(localUrl, bm);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    private void sendImgToH5(String localUrl, Bitmap bm) {
        // The compress format follows the file path, and the base64 carries a data prefix, so the
        // page gets a ready image source.
        Bitmap.CompressFormat format = FileUtils.getCompressFormat(localUrl);
        String base64 = FileUtils.convertBitmapToBase64WithPrefix(bm, format);
        // Escaping is needed because the text lands inside single quotes in the JavaScript call.
        base64 = FileUtils.escapeJavaScriptString(base64);
        webviewSendData("getUploadPicBaseData('%s')", base64);
    }

    /**
     * Full-width focusable popup at the bottom; a background drawable must be set for outside
     * touches to dismiss it. The mask, cancel and both choices all dismiss it, and gallery goes
     * through requestPermission with flag false.
     */
    private void showBottomDialog(Context context) {
        final View contentView = LayoutInflater.from(context).inflate(R.layout.bottom_dialog_layout, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        View view = contentView.findViewById(R.id.mask_view);
        LinearLayout buttomLay = contentView.findViewById(R.id.buttom_lay);
        view.setOnClickListener(v1 -> popupWindow.dismiss());
        contentView.findViewById(R.id.select_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                requestPermission("", false);

            }
        });

        contentView.findViewById(R.id.select_photograph).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                requestCameraPermission();
            }
        });

        contentView.findViewById(R.id.cancel).setOnClickListener(v1 -> popupWindow.dismiss());
    }


    /**
     * Applies the current skin color the same way initData does, skipping the step if the web view
     * isn't built yet.
     */
    public void setSkinBg() {
        final int resId = SkinResUtils.getSkinColor(mContext);
        int resColor = ContextCompat.getColor(getContext(), resId);
        if (webView != null) {
            webView.setBackgroundColor(resColor);
        }

    }

}
