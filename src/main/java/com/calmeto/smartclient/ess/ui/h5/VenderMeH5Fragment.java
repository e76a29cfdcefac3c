/*
 * Hosts a WebView page for the signed-in user's own account and links it to native features.
 * initData finds the views, reads the login flags and uid, creates the WebView and its client, and
 * resetWebViewUrl posts a load of H5_OFFICIAL_URL with a JSON data parameter. setWebUrl also sets
 * isvenser, which later picks vendor or owner endpoints for QR login and account lookups. Native
 * results reach the page through webviewSendData, which posts evaluateJavascript calls on handler;
 * other methods open payment, feedback, Bluetooth, Wi-Fi, scanner and image flows behind
 * permission dialogs. Pending handler work is cleared in onDestroyView before the WebView is
 * released.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.Manifest;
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
import android.os.Environment;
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
import androidx.annotation.RequiresApi;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The click listener serves only the network-outage retry button wired in initData.
 */
public class VenderMeH5Fragment extends BaseFragment implements View.OnClickListener {

    /**
     * Tag for both Log and XLog output from this fragment.
     */
    public static final String TAG = "MeH5Fragment";
    public static final int PIC_LIB = 1321321;
    /**
     * Passed to requestPermissions for the Wi-Fi set; onRequestPermissionsResult then opens
     * FrontPageWiFiActivity.
     */
    private static final int REQUEST_CODE_PERMISSION_WIFI = 3;
    /**
     * Shared by both Bluetooth permission sets; onRequestPermissionsResult re-checks whichever set
     * matches the SDK level.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;

    /**
     * Request code for the scanner started in scanLogin and matched in onActivityResult.
     */
    private static final int REQUEST_SCAN_CODE = 1003;
    View titleLayout;
    ImageView loadIv;
    FrameLayout webContainer;
    private OfflineWebView webView;
    /**
     * Token cut from the scanned code after its last '='; it must be exactly 32 characters before
     * the confirm dialog appears, and isScan appends it to every QR action.
     */
    private String key;

    private CustomNewWebViewClient webViewClient;
    /**
     * Route appended after "#/" in the loaded URL, also passed to CustomNewWebViewClient.
     */
    private String Type = "PersonalInformation";
    private static final String H5_TEST_URL = "http://dev.vendor.example:9204/";
    /**
     * Base page for resetWebViewUrl, which adds the offweb and data query parameters and the route
     * fragment.
     */
    private static final String H5_OFFICIAL_URL = "https://h5.vendor.example/dessmonitor/phase/";
    /**
     * 0 leads to ScanActivity and 1 to BleSdkH5Activity; it is set before accessAllPermission and
     * read again after the permission result, so it must be assigned first.
     */
    public int ToolboxClickSkip = 0;
    /**
     * Filled in asynchronously by queryQrCode; stays null until a response with a phone number
     * arrives.
     */
    public String phone = null;
    View networkOutageView;
    ImageView finishIb;
    Button networkoutageBtn;

    /**
     * Posts WebView loads and JavaScript calls so they run on the handler's thread; onDestroyView
     * removes everything still queued.
     */
    private Handler handler = new Handler();
    private static String webUrl;
    private boolean isStop = false;
    /**
     * Progress dialog handed to CustomNewWebViewClient, so it must exist before the client is
     * built.
     */
    private CustomProgressDialog dialog;
    /**
     * Created on the first charge request and reused by later ones.
     */
    private IWXAPI msgApi;

    /**
     * These flags are read in initData, which uses them only to choose the uid key.
     */
    public boolean isBack;
    public boolean isVENDERBack;
    public String uid, Token;
    /**
     * Assigned only in setWebUrl; isScan and getUserInfo(boolean) read it to pick vendor or owner
     * URLs, so they see false until resetWebViewUrl has run.
     */
    private boolean isvenser = false;
    /**
     * Cached account data from getUserInfo(boolean); null until a successful response, and read by
     * getUserInfo(), changeUserInfo and startFeedBackActivity.
     */
    public UserBean userBean;
    private BottomSheetDialog bottomSheetDialog;
    private View bottomView;
    /**
     * Holds the quick-login confirm dialog.
     */
    public CommonDialogNew commonDialog;
    /**
     * Once true, saveScreenshot skips saving; this class only ever sets it to true.
     */
    public boolean isSave = false;
    /**
     * Retry step for QR login: isScan posts it two seconds after a 1033 error to send qrAccept.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isScan(1);
        }
    };

    /**
     * Storage pair read by index in requestPermission: element 0 is read, element 1 is write.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Bluetooth set checked below Android 12, where scanning also needs fine location.
     */
    private String[] permissions = {
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

   /**
    * Runtime Bluetooth permissions for Android 12 and later, plus fine location.
    */
   String[] sPermissions = {
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Checked by checkGPSPermission before the local Wi-Fi monitor screen opens.
     */
    String[] WiFiPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE
    };
    /**
     * Kept in a field so the denial dialog's own lambda can dismiss it.
     */
    private Dialog permissionDialog = null;

    /**
     * Every view field used later comes from here, so initData calls it before touching any of
     * them.
     */
    private void findViewId(){
        networkOutageView = getContentView().findViewById(R.id.h5_network_outage);
        finishIb = getContentView().findViewById(R.id.title_finish);
        networkoutageBtn = getContentView().findViewById(R.id.network_outage_btn);
        titleLayout = getContentView().findViewById(R.id.title_layout);
        loadIv = getContentView().findViewById(R.id.load_iv);
        webContainer = getContentView().findViewById(R.id.web_container);
    }

    /**
     * Receives results from the Android 13+ photo picker launched in updateImg.
     */
    public ActivityResultLauncher<Intent> imgLauncher;

    /**
     * registerForActivityResult must be called before the fragment is created, so registration
     * happens at attach; the null check keeps a re-attach from registering twice.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (imgLauncher == null) {
            imgLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // Cancelled or empty results are dropped; otherwise each selected image is
                        // resolved to a file path, decoded and sent to the page.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                //处理选中的图片
                                List<String> path = new ArrayList<>();
                                // The picker returns selections as ClipData, up to the 3 set in
                                // updateImg; each URI goes through
                                // FeedbackActivity.getImageAbsolutePath.
                                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                                    Uri uri = data.getClipData().getItemAt(i).getUri();
                                    String contentPath = FeedbackActivity.getImageAbsolutePath(mContext, uri);
                                    path.add(contentPath);
                                }
                                // Paths are gathered first and decoded in a second pass; each
                                // bitmap and its path go to sendImgToH5, which takes the image
                                // format from the path.
                                for (int j = 0; j < path.size(); j++) {
                                    final String str = path.get(j);
                                    Bitmap bitmap = BitmapFactory.decodeFile(str);
                                    sendImgToH5(str, bitmap);
                                }
                            }
                        }
                    }
            );
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_webview_h5;
    }

    /**
     * Sets up the page once the layout is inflated: views, uid, loading GIF, WebView with its
     * client and settings, unread count, support phone and skin background.
     */
    @Override
    protected void initData() {

        findViewId();

        finishIb.setVisibility(View.GONE);
        // The retry button reuses this fragment's own onClick.
        networkoutageBtn.setOnClickListener(this::onClick);

        Log.d(TAG, "Registering EventBus listener," + BaseApplication.isResult);

        // Built here because CustomNewWebViewClient below receives it.
        dialog = new CustomProgressDialog(mContext, getResources().getString(R.string.wanming), R.drawable.frame);

        isBack = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_OWNER");
        isVENDERBack = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_VENDER");
        // Either login flag switches the uid key: if VENDER_LOGIN_OWNER or VENDER_LOGIN_VENDER is
        // true, "account_role_user_id" is read; if both are false, "User_id".
        String userId = !isBack && !isVENDERBack ? "User_id" : "account_role_user_id";

        // uid must be set before initWebView, because setWebUrl writes it into the page's data
        // parameter.
        uid = SharedPreferencesUtils.get(mContext, userId);

        Glide.with(this)
                .load(R.drawable.web_loading) // 替换为你的 GIF 图片
                .placeholder(R.drawable.web_loading) // 占位图，可以与图片相同
                .error(R.drawable.web_loading) // 错误时也显示相同的 GIF
                .into(loadIv);

        // The WebView is created here with the activity and fills webContainer; onDestroyView
        // releases it from the same container.
        webView = new OfflineWebView(requireActivity());
        webContainer.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Created before initWebView, which installs it on the WebView.
        webViewClient = new CustomNewWebViewClient(mContext, webContainer, networkOutageView, dialog, Type,loadIv);
        // Settings are applied before initWebView queues the first load.
        WebAppInterface.initWebViewSettings(webView);
        initWebView();

        titleLayout.setVisibility(View.GONE);
        // Unread messages for uid are counted and passed to the page; for example 3 messages run
        // myselfBadgecount('3'). Failures are ignored, so the badge keeps its last value.
        MQManager.getInstance(mContext).getUnreadMessages(uid, new OnGetMessageListCallback() {
            @Override
            public void onSuccess(List<MQMessage> list) {
                int unreadSum = list.size();
                webviewSendData("myselfBadgecount('%s')", unreadSum);
                // Tells other EventBus subscribers that the unread count has been refreshed.
                EventBus.getDefault().post(new MessageEvent("unreadMessageSize"));
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });

        // Starts the support phone lookup that fills phone.
        queryQrCode();

        // Paints the WebView with the current skin color so no default background shows behind the
        // page.
        int skinResId = SkinResUtils.getSkinColor(mContext);
        int skin = ContextCompat.getColor(getMContext(), skinResId);
        webView.setBackgroundColor(skin);
    }

    /**
     * Runs the page's showMessages() function.
     */
    public void showMessages(){
        webviewSendData("showMessages()");
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        // 添加 JavaScript 接口
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "Android");
        // Two separate WebAppInterface instances are exposed, one as window.Android and one as
        // window.popUps.
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "popUps");
        // 加载 HTML 内容
        resetWebViewUrl();
        // The client can be set after resetWebViewUrl because that method posts the actual loadUrl
        // with a 10 ms delay, so the load runs after this line.
        webView.setWebViewClient(webViewClient);
        // Remembers the notification setting at startup; checkNotificationPermission refreshes it.
        areNotificationsEnabled = NotificationManagerCompat.from(mContext).areNotificationsEnabled();

    }


    /**
     * Rebuilds the page URL from the current login state and reloads it; the null check covers
     * calls from onResume or onHiddenChanged before initData has created the WebView.
     */
    public void resetWebViewUrl() {
        if (webView == null) {
            return;
        }
        // setWebUrl also updates isvenser as a side effect, so URL choices in isScan and
        // getUserInfo follow each reload.
        String json = setWebUrl();
        String type = Type == null ? "" : Type;
        // For Type "PersonalInformation" this gives H5_OFFICIAL_URL +
        // "?offweb=personalInfoandroid-cn&data=" + the JSON text + "#/PersonalInformation";
        // String.format places the JSON as is.
        String url = String.format("%s?offweb=%s&data=%s#/%s",
                H5_OFFICIAL_URL, "personalInfoandroid-cn", json, type);
        // Only the base URL and route are logged; the data JSON with the uid is left out.
        XLog.d(TAG, "initWebView: " + H5_OFFICIAL_URL + "#/" + type);
        Log.e(TAG, "initWebView: " + H5_OFFICIAL_URL + "#/" + type);
        // The load is posted rather than run inline, so callers return before the page starts
        // loading.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        }, 10);
    }



    /**
     * Returns the JSON string for the page's data parameter and decides isvenser:
     * VENDER_LOGIN_VENDER wins, then VENDER_LOGIN_OWNER, then the saved "ems_role" is compared
     * with the three vendor role constants.
     */
    private String setWebUrl() {
        JSONObject jsonObject = new JSONObject();
        String language = Utils.getLanguage(mContext);
        int oldSec = SharedPreferencesUtils.getsum(mContext, "ems_role");
        int newSec = SharedPreferencesUtils.getsum(mContext, "ems_account_visitor");
        // The int role read from "ems_role" is turned into a string so it can be compared with the
        // VertifyUtils constants.
        String user = String.valueOf(oldSec);


        boolean ownerToVender = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_OWNER");
        boolean venderToVender = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_VENDER");
        // 1 only when VENDER_LOGIN_VENDER is set; for example owner flag true and vendor flag
        // false give secAccountId 0 and isvenser false.
        int secAccountId = venderToVender ? 1 : 0;

        if (venderToVender){
            isvenser = true;
        }else if (ownerToVender){
            isvenser = false;
        }else if (VertifyUtils.ROLE_USER_VENDOR.equals(user) || VertifyUtils.ROLE_USER_VENDOR_1.equals(user) || VertifyUtils.ROLE_USER_VENDOR_0.equals(user)){
            isvenser = true;
        }else {
            isvenser = false;
        }



        // The common parameters come from WebViewUrlUtil; secAccountId and uid are added on top of
        // them.
        WebViewUrlUtil webViewUrlUtil = WebViewUrlUtil.getInstance();
        JSONObject commonParameters = webViewUrlUtil.getCommonParameters(getMContext());
        try {
            // A JSONException is only printed; the string is still returned without the missing
            // keys.
            commonParameters.put("secAccountId", secAccountId);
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
     * Reloads the page when BaseApplication.isSkin reports a skin change, then clears the flag so
     * the next resume does not reload again; account data is refreshed silently on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (BaseApplication.isSkin){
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
        // Queued loads and JavaScript calls are removed first so none of them runs against the
        // WebView released on the next line.
        handler.removeCallbacksAndMessages(null);
        WebAppInterface.releaseWebView(webContainer, webView);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the page each time the fragment becomes visible again, picking up any change in
        // login state.
        if (!hidden) {
            resetWebViewUrl();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows a non-cancelable re-login notice; its button turns off automatic login, closes every
     * activity tracked by AppManager and opens a login screen.
     */
    public void exitApp(){
        Dialog dialog = new Dialog(mContext, R.style.MessageDialog);
        View view = Utils.isSkin(mContext) ? View.inflate(mContext, R.layout.dialog_confirm, null)
                : View.inflate(mContext, R.layout.daytime_dialog_confirm, null);
        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        Button okbtn = view.findViewById(R.id.okbtn);
        tv2.setText(R.string.relogin);
        tv1.setText(R.string.tips);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        okbtn.setOnClickListener(v -> {
            // AUTOMATIC_LOGIN is cleared before the activities close, so the next start goes
            // through login.
            SharedPreferencesUtils.setSplash(mContext, "AUTOMATIC_LOGIN", false);
            CustomToast.shortToast(mContext, R.string.update_pwd_success);
            dialog.dismiss();
            AppManager.getInstance().removeAllActivity();
            // H5SwitchUtil chooses between the H5 login page and the native LoginActivityV3.
            if (H5SwitchUtil.getH5Data(13)){
                Utils.startActivity(mContext, LoginH5Activity.class);
            }else {
                Utils.startActivity(mContext, LoginActivityV3.class);
            }
        });
        // Any exception from show(), such as one raised when the window can no longer be shown, is
        // printed instead of thrown.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Camera flow callback: it sets up the crop screen and turns the cropped image URI into a file
     * path for the page.
     */
    private final PickCallback cropCallback = new PickCallback() {

        @Override
        public void cropConfig(@NonNull ActivityBuilder builder) {
            // Crops to a fixed 1:1 rectangle and requests a 400 by 400 pixel result.
            builder.setMultiTouchEnabled(false)
                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setRequestedSize(400, 400)
                    .setFixAspectRatio(true)
                    .setAspectRatio(1, 1);
        }

        // Tries the path sources in order: media documents, download documents, generic content
        // URIs, then file URIs; any other kind leaves imagePath null, and displayImage then shows
        // a toast.
        @Override
        public void onCropImage(@NonNull Uri imageUri) {
            // 这里已经获取到裁剪后的图片，解析出文件路径后发送给H5
            String imagePath = null;

            // 记录调试信息，确认onCropImage被调用以及imageUri是否非空
            Log.d("ImagePicker", "进入 onCropImage: " + (imageUri != null ? imageUri.toString() : "null"));

            // 检查返回的Uri是否是document类型的Uri
            if (DocumentsContract.isDocumentUri(mContext, imageUri)) {
                // Document ids have the form "type:id"; the media and download providers are
                // handled differently.
                String docId = DocumentsContract.getDocumentId(imageUri);
                // 根据Uri的authority判断如何解析
                if ("com.android.providers.media.documents".equals(imageUri.getAuthority())) {
                    // For a document id like "image:42" this takes "42" and queries MediaStore
                    // with "_id=42".
                    String id = docId.split(":")[1];
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("com.android.providers.downloads.documents".equals(imageUri.getAuthority())) {
                    // Download document ids are numeric; the number is appended to the public
                    // downloads URI, and Long.valueOf throws on any other format.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                }
            } else if ("content".equalsIgnoreCase(imageUri.getScheme())) {
                // 处理一般的内容类型Uri
                imagePath = getImagePath(imageUri, null);
            } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {
                // 直接获取文件路径的Uri
                imagePath = imageUri.getPath();
            }
            // Passes null through, and displayImage turns that into an error toast.
            displayImage(imagePath);
        }

        @Override
        public void onPermissionDenied(@NonNull String[] permissions, @NonNull String message) {
        }

    };

    /**
     * ImagePicker learns about camera and crop results only through this forward, which calls it
     * with the host activity.
     */
    public void Result(int requestCode, int resultCode, Intent data) {
        // 确保在Fragment中正确地调用了ImagePicker的onActivityResult方法
        ImagePicker.getInstance().onActivityResult(requireActivity(), requestCode, resultCode, data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When request 1001 returns, the notification setting is read again and passed to push and
        // the page.
        if (requestCode == 1001) {
            checkNotificationPermission();
        }

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SCAN_CODE) {

            // The scanner puts its decoded text in the "code" extra.
            String code = data.getStringExtra("code");

            L.e("扫描返回code》》》" + code);
            try {
                // Keeps the text after the last '='; text with no '=' is kept whole because
                // lastIndexOf returns -1, and a null code throws, which is caught here.
                key = code.substring(code.lastIndexOf("=") + 1);
            } catch (Exception e) {
                e.printStackTrace();
                CustomToast.shortToast(mContext, R.string.login_scan_failed);
                return;
            }
            // Only a 32-character key leads to the confirm dialog; anything else shows the
            // scan-failed toast.
            if (!TextUtils.isEmpty(key) && key.length() == 32) {
                // Confirming sends qrConfirm through isScan(2) and then closes the dialog.
                commonDialog = new CommonDialogNew(getContext(), R.style.CommonDialog, getStringRes(R.string.quick_login_title), (dialog, confirm) -> {
                    if (confirm) {
                        isScan(2);
                        commonDialog.dismiss();
                    }
                });
                commonDialog.show();
            } else {
                CustomToast.shortToast(mContext, R.string.login_scan_failed);
            }
        }
    }

    // 0 qrLogin，1 qrAccept，2 qrConfirm
    public void isScan(int type) {
        // Builds the QR action for key; a type other than 0, 1 or 2 leaves the action empty and
        // the request still goes out.
        String action = "";
        if (type == 0) {
            action = Misc.printf2Str("&action=qrLogin&key=%s", key);
        } else if (type == 1) {
            action = Misc.printf2Str("&action=qrAccept&key=%s", key);
        } else if (type == 2) {
            action = Misc.printf2Str("&action=qrConfirm&key=%s", key);
        }

        // isvenser, set in setWebUrl, picks the vendor or owner server.
        String url = isvenser ?
                VertifyUtils.getVendorUrl(mContext, action) :
                VertifyUtils.getOwnerUrl(mContext, action);

        // tag(this) ties the request to this fragment; baseDialog is shown in onBefore and
        // dismissed in onAfter, whatever the outcome.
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
                // Request errors show a toast only when the device is offline; other failures are
                // silent.
                if (!Utils.isNetworkAvailable(mContext)) {
                    CustomToast.shortToast(mContext, R.string.network_anomaly_new2);
                }
            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt returns 0 when "err" is missing, so such a response counts as
                    // success.
                    int err = jsonObject.optInt("err");
                    if (err == 0) {
                        if (type == 2) {
                            CustomToast.shortToast(mContext, R.string.authorized_login_successful);
                        }

                    } else {
                        // qrLogin errors have their own handling: 1033 retries as qrAccept after
                        // two seconds through runnable, 1040 sends qrAccept at once, and any other
                        // code shows the failure toast.
                        if (type == 0) {
                            if (err == 1033) {
                                new Handler().postDelayed(runnable, 2000);
                            } else if (err == 1040) {
                                isScan(1);
                            } else {
                                CustomToast.shortToast(mContext, R.string.quick_login_failed);
                            }
                        } else {
                            // For qrAccept and qrConfirm the server's error message is shown
                            // through Utils.getErrMsg.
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
 * Last known notification setting; initWebView sets it first and checkNotificationPermission
 * updates it.
 */
boolean  areNotificationsEnabled;
    /**
     * Starts push when notifications are allowed and stops it otherwise, stores the result as
     * "true" or "false" under "isPushOpen", and runs updataPushStatusAction(true) or
     * updataPushStatusAction(false) in the page.
     */
    public void checkNotificationPermission() {
         areNotificationsEnabled = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        if (areNotificationsEnabled) {
            //通知权限开启
            PushManage.startPush(mContext);
        } else {
            //通知权限关闭
            PushManage.stopPush();
        }
        SharedPreferencesUtils.setData(mContext, "isPushOpen", areNotificationsEnabled + "");
        webviewSendData("updataPushStatusAction(%s)", areNotificationsEnabled);
    }

    /**
     * Reads the "recharge" value as a JSON string and parses it again to fill a PayReq; a missing
     * key or bad JSON throws and is only printed, so nothing is sent.
     */
    public void handleChargeResult(String result) {

        try {
            String charge = new JSONObject(result).getString("recharge");

            JSONObject jsonObject = new JSONObject(charge);

            // The API object is created and registered only once, then kept in msgApi.
            if (msgApi == null) {
                msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
                msgApi.registerApp("YOUR_WECHAT_APP_ID");

            }

            // Fields are copied with optString, so any missing field becomes an empty string, not
            // an error.
            PayReq request = new PayReq();
            request.appId = jsonObject.optString("appid");
            request.partnerId = jsonObject.optString("partnerid");
            request.prepayId = jsonObject.optString("prepayid");
            request.packageValue = jsonObject.optString("package");
            request.nonceStr = jsonObject.optString("noncestr");
            request.timeStamp = jsonObject.optString("timestamp");
            request.sign = jsonObject.optString("sign");
            request.extData = "";
            // A false return from sendReq shows the pay_wechat_tip toast.
            boolean success = msgApi.sendReq(request);

            if (!success) {
                CustomToast.shortToast(mContext, getString(R.string.pay_wechat_tip));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleChargePayPalResult(String result) {

        try {

            // The whole result string is passed to PayPalActivity as "pay_pal_url".
            Intent intent = new Intent(mContext, PayPalActivity.class);
            intent.putExtra("pay_pal_url", result);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a UserInfo from userBean, with client type 2 and the uid used as both id and token;
     * userBean must be set first.
     */
    public UserInfo getUserInfo() {
        int skinResId = SkinResUtils.getSkinColor(getContext());
        UserInfo userInfo = new UserInfo();
        userInfo.setClientContent(2);
        userInfo.setId(userBean.getUid() + "");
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
     * Bottom popup dialog
     */
    public void bottomToolBox() {
        // The layout follows the skin, and the sheet container is made transparent so only the
        // layout's own background shows.
        bottomSheetDialog = new BottomSheetDialog(mContext);
        bottomView = Utils.isSkin(mContext) ? getLayoutInflater().inflate(R.layout.dialog_bottomtoolbox, null) :
                getLayoutInflater().inflate(R.layout.daytime_dialog_bottomtoolbox, null);

        bottomSheetDialog.setContentView(bottomView);
        bottomSheetDialog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);

        TextView tvBluetoothLocalMonitor = bottomView.findViewById(R.id.tv_bluetooth_local_monitor);
        TextView tvBluetooth = bottomView.findViewById(R.id.tv_bluetooth);
        TextView tvLocalMonitor = bottomView.findViewById(R.id.tv_local_monitor);
        tvBluetoothLocalMonitor.setVisibility(View.GONE);   // 过滤这个 云端调试
        TextView cancel = bottomView.findViewById(R.id.tv_cancel);
        // 云端调试
        tvBluetoothLocalMonitor.setOnClickListener(v -> {
            // ToolboxClickSkip is set before accessAllPermission, which reads it to choose the
            // next screen.
            ToolboxClickSkip = 0;
            accessAllPermission(); // 蓝牙扫描
            bottomSheetDialog.cancel();

        });
        // 蓝牙扫描
        tvBluetooth.setOnClickListener(v -> {
            // Same order as above: 1 sends the permission flow to BleSdkH5Activity.
            ToolboxClickSkip = 1;
            accessAllPermission(); // 蓝牙扫描
            bottomSheetDialog.cancel();
        });
        // 本地监控
        tvLocalMonitor.setOnClickListener(v -> {
            // The local monitor option goes through the Wi-Fi permission flow instead of the
            // Bluetooth one.
            accessWifiPermission(); // 本地监控
            bottomSheetDialog.cancel();
        });
        // 取消
        cancel.setOnClickListener(v -> bottomSheetDialog.cancel());

        bottomSheetDialog.show();

    }

    /**
     * Checks only fine location here; when it is missing an explanation dialog appears, and
     * agreeing moves to checkGPSPermission, which checks the full Wi-Fi set.
     */
    private void accessWifiPermission() {
        // 1.检查位置权限
        if (PermissionPageUtils.lacksPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            new LocationPermissionDialog(
                    mContext,
                    R.style.CheckPrivacyPolicyDialog, (dialog, isAgree) -> {
                Utils.dismissDialog(dialog);
                if (isAgree) {
                    // 跳转去设置页
                    checkGPSPermission();
                } else {
                    dialog.dismiss();
                }
            }).show();
            return;
        }
        // 2.都同意权限后再跳转到设备添加和配网页面
        Utils.startActivity(mContext, FrontPageWiFiActivity.class);
    }

    /**
     * Opens the Wi-Fi screen at once if every permission in WiFiPermissions is held; otherwise it
     * requests them, and onRequestPermissionsResult continues with REQUEST_CODE_PERMISSION_WIFI.
     */
    private void checkGPSPermission() {
        // 检查地址权限
        if (PermissionUtils.verifyPermissions(getContext(), WiFiPermissions)) {
            Utils.startActivity(mContext, FrontPageWiFiActivity.class);
        } else {
            // 请求权限
            ActivityCompat.requestPermissions(getActivity(), WiFiPermissions, REQUEST_CODE_PERMISSION_WIFI);
        }
    }

    /**
     * 当点击物理返回按钮时，判断App内是否还可以返回，如果可以返回，H5处理返回，
     * 其他情况由系统处理返回操作，包括退出App，显示系统桌面等
     */
    public boolean canGoBack() {
        // Reports the WebView's own history, but goBack does not move through that history; it
        // asks the page to do it.
        return webView.canGoBack();
    }

    /**
     * Runs the page's returnPreviousPage() so the H5 router decides what "back" means.
     */
    public void goBack() {
        webviewSendData("returnPreviousPage()");
    }

    /**
     * Hands the code to the page inside single quotes, for example bindWeChat('abc').
     */
    public void bindWeChat(String code) {
        webviewSendData("bindWeChat('%s')", code);
    }

    /**
     * 检查权限是否开启
     */
    public void accessAllPermission() {
        // Below Android 12 a missing fine location permission stops here behind the explanation
        // dialog; on Android 12 and later this check is skipped and the screen chosen by
        // ToolboxClickSkip opens directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // 1.检查位置权限
            if (PermissionPageUtils.lacksPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                new LocationPermissionDialog(
                        mContext,
                        R.style.CheckPrivacyPolicyDialog, (dialog, isAgree) -> {
                    Utils.dismissDialog(dialog);
                    if (isAgree) {
                        // 跳转去设置页
                        checkBluetoothPermissions();
                    } else {
                        dialog.dismiss();
                    }
                }).show();
                return;
            }
        }
        // 2.都同意权限后再跳转到蓝牙设备搜索页面
        if (ToolboxClickSkip == 0){
            // ToolboxClickSkip 0 starts ScanActivity with CollectorWifi 0; 1 starts
            // BleSdkH5Activity; any other value opens nothing.
            Intent intent = new Intent(getContext(), ScanActivity.class);
            intent.putExtra("CollectorWifi", 0);
            getContext().startActivity(intent);
        }else if (ToolboxClickSkip == 1){
            Utils.startActivity(mContext, BleSdkH5Activity.class);
        }

    }

    /**
     * 检查位置服务,蓝牙扫描权限
     */
    private void checkBluetoothPermissions() {
        // 1.判断安卓是否大于12
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 2.检查蓝牙权限
            if (PermissionUtils.verifyPermissions(getContext(), sPermissions)) {
                // Android 12 and later need the runtime Bluetooth set; the same ToolboxClickSkip
                // choice follows once all of it is held.
                if (ToolboxClickSkip == 0){
                    Intent intent = new Intent(getContext(), ScanActivity.class);
                    intent.putExtra("CollectorWifi",0);
                    getContext().startActivity(intent);
                }else if (ToolboxClickSkip == 1){
                    Utils.startActivity(mContext, BleSdkH5Activity.class);
                }
            } else {
                // 3.请求权限
                ActivityCompat.requestPermissions(getActivity(), sPermissions, REQUEST_CODE_PERMISSION_LOCATION);
            }
        } else {
            // 4.检查地址权限
            if (PermissionUtils.verifyPermissions(getContext(), permissions)) {
                // Before Android 12 the legacy Bluetooth set plus fine location is checked; both
                // branches request under the same code.
                if (ToolboxClickSkip == 0){
                    Intent intent = new Intent(getContext(), ScanActivity.class);
                    intent.putExtra("CollectorWifi",0);
                    getContext().startActivity(intent);
                }else if (ToolboxClickSkip == 1){
                    Utils.startActivity(mContext, BleSdkH5Activity.class);
                }
            } else {
                // 5.请求权限
                ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_CODE_PERMISSION_LOCATION);
            }
        }

    }

    /**
     * The Bluetooth screen opens once its permissions are granted; the Wi-Fi screen opens without
     * reading grantResults.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Instead of reading grantResults, this re-checks the full permission set for the SDK
        // level and opens the Bluetooth target only if every permission is held.
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION && PermissionUtils.verifyPermissions(getContext(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? sPermissions : this.permissions)) {
            if (ToolboxClickSkip == 0){
                Intent intent = new Intent(getContext(), ScanActivity.class);
                intent.putExtra("CollectorWifi",0);
                getContext().startActivity(intent);
            }else if (ToolboxClickSkip == 1){
                Utils.startActivity(mContext, BleSdkH5Activity.class);
            }
        }else if (requestCode == REQUEST_CODE_PERMISSION_WIFI){
            // The Wi-Fi result opens FrontPageWiFiActivity without checking what was granted.
            Utils.startActivity(mContext, FrontPageWiFiActivity.class);
        }
    }

    /**
     * With cached account data this opens AdminInfoActivity; with none, or if building the bundle
     * throws, it fetches the data silently, so the user has to tap again.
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

    /**
     * 获取客服电话
     */
    private void queryQrCode() {
        // Asks the consult parameter endpoint for the support phone number; the response only
        // updates phone.
        String action = com.calmeto.smartclient.ess.net.Misc.printf2Str("&action=consultParam/getParam");
        String cfbUrl = NetUtils.getCFBUrl(mContext, action, Token, 2);
        com.calmeto.smartclient.ess.utils.L.d(cfbUrl);
        OkHttpUtils.get().url(cfbUrl).build().execute(new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                UrgentFeedBackBean urgentFeedBackBean = null;
                // An empty body or invalid JSON leaves the bean null, so phone keeps its earlier
                // value.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        urgentFeedBackBean = new Gson().fromJson(response, UrgentFeedBackBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                // Also covers a response whose dat part is missing; request errors are ignored.
                if (urgentFeedBackBean != null && urgentFeedBackBean.dat != null) {
                    phone = urgentFeedBackBean.dat.phoneNum;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(boolean isStartFeedBack) {
        // Refreshes userBean from queryAccountInfo; with isStartFeedBack true it shows baseDialog
        // and afterwards either opens feedback or shows a network toast.
        String action = com.calmeto.smartclient.ess.net.Misc.printf2Str("&action=queryAccountInfo", "");

        String url = isvenser ?
                VertifyUtils.getVendorUrl(mContext, action) :
                VertifyUtils.getOwnerUrl(mContext, action);

        OkHttpUtils.get().tag(this).url(url).build().execute(new ServerJsonGenericsCallback<UserBean>() {
            @Override
            public void onServerRspSuccess(UserBean userBean, int id) {
                // A null bean keeps the previous cached value.
                if (userBean != null) {
                    VenderMeH5Fragment.this.userBean = userBean;
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // onAfter runs after success or failure; userBean here is the fragment field, so
                // feedback opens whenever any account data is cached.
                if (isStartFeedBack) {
                    Utils.dismissDialog(baseDialog);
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
            }
        });
    }

    /**
     * 跳转意见反馈的界面
     *
     * @Param :需要传入公共的信息
     */
    public void startFeedBackActivity() {
        // Opens feedback through the IFeedBackService from ServerLoaderUtils, and does nothing if
        // that service is null; without account data it fetches first, and getUserInfo(true) comes
        // back here once a bean is cached.
        if (userBean != null) {
            IFeedBackService feedBackService = ServerLoaderUtils.load(IFeedBackService.class);
            if (feedBackService != null) {
                int skinResId = SkinResUtils.getSkinColor(getContext());
                // The uid is passed both as user id and as token, with client type 2, the same as
                // in getUserInfo().
                feedBackService.startFeedBackActivity(getContext(), userBean.getUid() + "", 2,
                        userBean.getUid() + "", userBean.getUsr(), userBean.getMobile(),
                        userBean.getEmail(), userBean.getQname(), skinResId, userBean.getPhoto(),
                        userBean.isEmailAccr(), userBean.isMobileAccr());
            }
        } else {
            getUserInfo(true);
        }
    }

    /**
     * 扫码登录
     */
    public void quickLogin() {

        // Without camera permission, an explanation dialog comes first; confirming requests it, a
        // grant starts the scanner, and a denial offers the settings page.
        if (PermissionPageUtils.lacksPermission(mContext, Manifest.permission.CAMERA)) {
            new CommonDialog(mContext, R.style.CommonDialog,
                    getStringRes(R.string.scanning_login_permissions),
                    (dialog, confirm) -> {
                Utils.dismissDialog(dialog);
                if (confirm) {
                    rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                        if (granted) {
                            scanLogin();
                        } else {
                            // Kept in permissionDialog so the settings branch can dismiss this
                            // dialog from inside its own callback.
                            permissionDialog = new CommonDialog(mContext, R.style.CommonDialog,
                                    mContext.getResources().getString(R.string.permission_scan_pn),
                                    (dialog1, isTure) -> {
                                if (isTure) {
                                    // 跳转去设置页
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
     * Starts CaptureActivity for quick login; onActivityResult receives the scanned text under
     * REQUEST_SCAN_CODE.
     */
    private void scanLogin() {
        Intent intent1 = new Intent(mContext, CaptureActivity.class);
        Bundle bundle1 = new Bundle();
        // The calling class name goes along in the extras as "class".
        bundle1.putString("class", getClass().getName());
        bundle1.putBoolean("login", true); // 登录过界面的扫描返回H5页面 不需要去预览界面直接扫码登录
        bundle1.putBoolean("quick_login", true); // 一键登录的
        intent1.putExtras(bundle1);
        startActivityForResult(intent1, REQUEST_SCAN_CODE);
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        String cacheSize = ClearCacheUtils.getTotalCacheSize(mContext);
        // ClearCacheUtils reports an empty cache as "0B", so nothing is cleared; a failed clear
        // shows no toast.
        if ("0B".equals(cacheSize)) {
            CustomToast.shortToast(mContext, R.string.about_me_clear_cache_no_need);
        } else {
            boolean result = ClearCacheUtils.clearAllCache(mContext);
            if (result) {
                CustomToast.shortToast(mContext, R.string.clear_cache_tips_succ);
            }
        }
        // The page gets the new cache size in every case, even when nothing was cleared.
        getLanguageAndTotalCache();
    }

    /**
     * 获取语言和总缓存
     */
    public void getLanguageAndTotalCache() {
        // Both values go in one quoted argument, comma-separated; for language L and size "2.5MB"
        // the call is Languageandcaching('L,2.5MB').
        String language = BaseApplication.getLanguageName();
        String totalCache = ClearCacheUtils.getTotalCacheSize(mContext);
        Log.e(TAG, "getLanguageAndTotalCache: " + webUrl);
        webviewSendData("Languageandcaching('%s,%s')", language, totalCache);
    }

    /**
     * H5页面刷新消息内容
     */
    public void webviewSendData(String code) {
        // The script is posted, so it runs on the handler's thread, which this WebView call needs;
        // the result callback is null, so return values are dropped.
        handler.post(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void run() {
                // Calls without format arguments, such as "returnPreviousPage()", come to this
                // overload because Java picks the non-varargs version first.
                webView.evaluateJavascript(code, null);
            }
        });
    }

    /**
     * H5页面刷新消息内容
     */
    public void webviewSendData(String code, Object... args) {
        // Formatting happens inside the posted task; for example ("myselfBadgecount('%s')", 3)
        // runs myselfBadgecount('3'). Values are placed as given, which is why sendImgToH5 escapes
        // its payload before calling this.
        handler.post(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void run() {
                String jsCode = String.format(code, args);
                Log.e(TAG, "webviewSendData: " + jsCode);
                webView.evaluateJavascript(jsCode, null);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Resets the client's error state before the reload, so the client judges the new load on
        // its own.
        if (view.getId() == R.id.network_outage_btn) {
            webViewClient.setError(false);
            webView.reload();
        }

    }


    // 保存图片
    public void saveScreenshot(String base64) {
        // Saves a base64 image sent by the page; offline calls return silently and a value that
        // does not decode shows the download-failed toast.
        if (!Utils.isNetworkAvailable(mContext)) {
            return;
        }
        Bitmap bitmap = convertBase64ToBitmap(base64);

        if (bitmap == null) {
            CustomToast.shortToast(mContext, R.string.dowsload_qrcode_fail);
            return;
        }

        // Only the first call after the fragment is created saves; isSave is set afterwards even
        // when the save did not report success.
        if (!isSave) {
            SavePhoto.saveBitmap(mContext, bitmap, "SmartEssAppShareQRcode");

            // The success toast depends on ShareActivity.isSaved after the save call.
            if (ShareActivity.isSaved) {
                CustomToast.shortToast(mContext, R.string.dowsload_qrcode_success);
            }
        }
        isSave = true;

    }

    // Base64 转Bitmap
    public static Bitmap convertBase64ToBitmap(String base64String) {
        // Accepts plain base64 or a data URL; null or empty input returns null, as does a byte
        // array that BitmapFactory cannot decode.
        if (base64String == null || base64String.isEmpty()) {
            return null;
        }
        // Keeps the part after the first comma, so "data:image/png;base64,AAAA" becomes "AAAA".
        if (base64String.contains(",")) {
            base64String = base64String.split(",")[1];
        }
        byte[] decodedBytes = Base64.decode(base64String, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    public void notifyOfflineVersion() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OfflineZipPackageConfig offlineConfig = OfflinePackageUtil.getNewOfflineConfig("act3android-cn");
                String version = offlineConfig != null ? offlineConfig.getVer() : "1.0.0.0";
                webviewSendData("getOfflineVersion('%s')", version);
            }
        });
    }

    /**
     * 请求图库权限权限
     */
    public void requestPermission(String path, boolean isDownload) {
        // Offline calls stop with a toast; otherwise both storage permissions are checked, and
        // once granted isDownload chooses between saving path as a base64 image and opening the
        // picker.
        if (!Utils.isNetworkAvailable(mContext)) {
            CustomToast.shortToast(mContext, R.string.network_anomaly_new2);
            return;
        }
        // Both storage permissions must be held; if either is missing the explanation dialog
        // appears, with text chosen by isDownload.
        if (!PermissionUtils.verifyPermissions(mContext, PERMISSIONS[0], PERMISSIONS[1])) {
            String tipsStr = isDownload ? getString(R.string.permission_request_download_qrcode) :
                    getString(R.string.upload_picture_permissions);
            CommonDialogNew dialog = new CommonDialogNew(mContext, R.style.CommonDialog, tipsStr, (dialog1, confirm) -> {
                Utils.dismissDialog(dialog1);
                if (confirm) {
                    // A denial shows a second dialog that can open the app's permission settings.
                    rxPermissions.request(PERMISSIONS[0],
                            PERMISSIONS[1]).subscribe(granted -> {
                        if (granted) {
                            if (isDownload)
                                saveScreenshot(path);
                            else {
                                updateImg();
                            }
                        } else {
                            CommonDialogNew deniedDialog = new CommonDialogNew(mContext, R.style.CommonDialog,
                                        getString(R.string.permission_request_extral_storage),
                                        (dialog2, confirm1) -> {
                                            Utils.dismissDialogSilently(dialog2);
                                            if (confirm1) {
                                                new PermissionPageUtils(mContext).jumpPermissionPage();
                                            } else {
                                                dialog2.dismiss();
                                            }
                                        });
                            deniedDialog.show();
                        }
                    });
                } else {
                    dialog1.dismiss();
                }
            });
            dialog.show();
        } else {
            if (isDownload) {
                saveScreenshot(path);
            } else {
                updateImg();
            }
        }
    }

    /**
     * Posts the photo-source popup so it runs on the handler's thread, which lets callers on other
     * threads use it.
     */
    public void imgUpdate() {
        handler.post(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void run() {
                showBottomDialog(mContext);
            }
        });

    }

    /**
     * Android 13 and later use the system photo picker, with results in imgLauncher; older
     * versions use EasyPhotos with a single selection.
     */
    private void updateImg() {
        // API 33 及以上使用系统 Photo Picker 选择图片，否则使用 EasyPhotos 相册
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType("image/*");
            // Allows up to 3 images, so the imgLauncher callback may send several images one after
            // another.
            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 3);
            imgLauncher.launch(intent);
        } else {
            // The album needs the hosting activity; each chosen photo path is decoded and sent
            // like the picker results.
            EasyPhotos.createAlbum(requireActivity(), false, false, GlideEngine.getInstance())
                    .setCount(1)
                    .start(new SelectCallback() {

                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                            for (int j = 0; j < photos.size(); j++) {
                                final String str = photos.get(j).path;
                                Bitmap bitmap = BitmapFactory.decodeFile(str);
                                sendImgToH5(str, bitmap);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    /**
     * Turns the bitmap into a base64 string with its data prefix, using the format from the file
     * path, then escapes it so it fits inside the single-quoted JavaScript argument.
     */
    private void sendImgToH5(String str, Bitmap bitmap) {

        String s = FileUtils.convertBitmapToBase64WithPrefix(bitmap,
                FileUtils.getCompressFormat(str));
        String escaped = FileUtils.escapeJavaScriptString(s);
        webviewSendData("getUploadPicBaseData('%s')", escaped);
    }

    /**
     * The parameter shadows the mContext field, so the popup uses whatever context is passed in.
     */
    private void showBottomDialog(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_dialog_layout, null);
        // The popup takes focus and is dismissed by an outside touch, the mask view or the cancel
        // button.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 使用setBackgroundDrawable()或setBackgroundColor设置一个空的背景，以避免使用默认的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        //是否响应点击事件
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //在activity的性位置显示
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        View mask = view.findViewById(R.id.mask_view);
        LinearLayout button = view.findViewById(R.id.buttom_lay);
        mask.setOnClickListener(view1 -> popupWindow.dismiss());

        view.findViewById(R.id.select_pic).setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // With scoped storage (Android 10+ without legacy storage) the gallery opens with
                // no storage check; otherwise requestPermission runs first with an empty path and
                // isDownload false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
                    updateImg();

                } else {
                    requestPermission("", false);
                }
            }
        });

        view.findViewById(R.id.select_photograph).setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Camera uploads go through the camera permission flow and then ImagePicker with
                // cropping.
                requestCameraPermission();
            }
        });

        view.findViewById(R.id.cancel).setOnClickListener(view12 -> popupWindow.dismiss());
    }

    /**
     * 请求相机权限
     */

    public void requestCameraPermission() {
        // Without camera permission, an explanation dialog comes first; confirming requests it, a
        // grant opens the camera with cropping, and a denial offers the settings page.
        if (!PermissionUtils.verifyPermissions(mContext, Manifest.permission.CAMERA)) {
            String tipsStr = getString(R.string.modify_camera_permissions);
            CommonDialogNew dialog = new CommonDialogNew(mContext, R.style.CommonDialog, tipsStr, (dialog1, confirm) -> {
                Utils.dismissDialog(dialog1);
                if (confirm) {
                    // requestEach reports each permission on its own, and the granted flag of the
                    // camera result decides the branch.
                    rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(permission -> {
                        if (permission.granted) {
                            // The second argument turns on cropping, so the photo reaches
                            // cropCallback through onCropImage.
                            ImagePicker.getInstance().startCamera(requireActivity(), true, cropCallback);
                        } else {
                            CommonDialogNew deniedDialog = new CommonDialogNew(mContext, R.style.CommonDialog,
                                        getString(R.string.no_camera_permission),
                                        (dialog2, confirm1) -> {
                                            Utils.dismissDialogSilently(dialog2);
                                            if (confirm1) {
                                                new PermissionPageUtils(mContext).jumpPermissionPage();
                                            } else {
                                                dialog2.dismiss();
                                            }
                                        });
                            deniedDialog.show();
                        }
                    });
                } else {
                    dialog1.dismiss();
                }
            });
            dialog.show();
        } else {
            ImagePicker.getInstance().startCamera(requireActivity(), true, cropCallback);
        }
    }

    /**
     * Returns the DATA column of the first matching row; a null cursor or no rows gives null, and
     * the cursor is always closed.
     */
    private String getImagePath(Uri uri, String selection) {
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

    /**
     * Decodes the file and sends it to the page; a null path shows a retry toast.
     */
    private void displayImage(String imagePath) {
        if (imagePath != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            sendImgToH5(imagePath, bitmap);
        } else {
            Toast.makeText(mContext, getString(R.string.add_project_get_image_failed_retry), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Repaints the WebView with the current skin color; the null check covers calls made before
     * initData has created it.
     */
    public void setSkinBg() {
        int skinResId = SkinResUtils.getSkinColor(mContext);
        int skin = ContextCompat.getColor(getContext(), skinResId);
        if (webView != null){
            webView.setBackgroundColor(skin);
        }
    }


}
