/*
 * Hosts a WebView page for adding a device and serves as its native side. The page posts
 * MessageEvents over EventBus, and onEvent handles them on the main thread to go back, send a
 * location, open a map picker, pick or shoot a photo, start a Bluetooth or Wi-Fi network scan, or
 * report the local IPv4 address. Answers go back into the page as JavaScript calls through the two
 * webviewSendData overloads. Map picks come back through onActivityResult. Photos come back
 * through the image picker's crop callback, which builds the Base64 data off the main thread.
 * EventBus registration is renewed in onStart and dropped in onStop.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.calmeto.bleh5.activity.BleSdkH5Activity;
import com.calmeto.bleh5.ble.BleSdkCommandManager;
import com.calmeto.bleh5.listener.BleSdkNetResultCallback;
import com.calmeto.bleh5.util.BleSdkResourceManager;
import com.calmeto.offline.webview.widget.OfflineWebView;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.AddressBean;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.ble.util.BleUtils;
import com.calmeto.smartclient.ess.custom.component.CommonDialogNew;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.helpandfeedback.activity.FileUtils;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.testLog.XLog;
import com.calmeto.smartclient.ess.ui.AMapLocationActivity;
import com.calmeto.smartclient.ess.ui.GMapLocationActivity;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.scan.ScanAddDiviceActivity;
import com.calmeto.smartclient.ess.utils.PermissionPageUtils;
import com.calmeto.smartclient.ess.utils.PermissionUtils;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.WebAppInterface;
import com.calmeto.wifi.activity.FrontPageWiFiActivity;
import com.github.gzuliyujiang.imagepicker.ActivityBuilder;
import com.github.gzuliyujiang.imagepicker.CropImageView;
import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.github.gzuliyujiang.imagepicker.PickCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so that the title close button and the network-outage retry button
 * share the single onClick dispatcher.
 */
public class AddDevicePnH5Activity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "H5Activity";
    /**
     * Delay in milliseconds that onEvent waits before sending the local IP address back to the
     * page.
     */
    public static final int DELAYMILLIS = 500;

    // Storage Permissions variables
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code for the map picker; onActivityResult forwards every other request code to
     * ImagePicker.
     */
    private static final int REQUEST_CODE_EDIT_COLLECTOR_ADDRESS = 101;
    ImageView finishIb;
    Button networkoutageBtn;
    FrameLayout webContainer;
    View networkOutageView;
    ImageView loadIv;

    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so runnables posted here may touch the WebView.
     */
    private Handler handler = new Handler();
    private CustomProgressDialog dialog;
    /**
     * Created on the first storage-permission denial and reused after that; cameraDialog does the
     * same for the camera prompt.
     */
    private CommonDialogNew commonDialog;
    private CommonDialogNew cameraDialog;
    private RxPermissions rxPermissions;
    private AddressBean addressBean;

    /**
     * Built in code rather than inflated from layout, then added to webContainer in initData to
     * fill it.
     */
    OfflineWebView webView;
    private CustomNewWebViewClient webViewClient;
    /**
     * Hash route placed after "#/" in the page URL; the same value is handed to the web view
     * client.
     */
    private String router = "addDev/PnAddint";

    /**
     * Must run before initData sets any listener or adds the WebView, because those steps
     * dereference these fields.
     */
    private void findViewId() {

        networkOutageView = findViewById(R.id.h5_network_outage);
        finishIb = findViewById(R.id.title_finish);
        networkoutageBtn = findViewById(R.id.network_outage_btn);
        webContainer = findViewById(R.id.web_container);
        loadIv = findViewById(R.id.load_iv);
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_webview_h5;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initData() {
        findViewId();
        rxPermissions = new RxPermissions(this);
        finishIb.setOnClickListener(this::onClick);
        networkoutageBtn.setOnClickListener(this::onClick);

        EventBus.getDefault().register(this);

        // Progress dialog passed to the web view client. The permission lambdas below have a
        // parameter with the same name that hides this field inside them.
        dialog = new CustomProgressDialog(mContext, getResources().getString(R.string.wanming), R.drawable.frame);
        // The placeholder, error and main image are all the same drawable, so the loading
        // indicator shows it whether or not Glide's load succeeds.
        Glide.with(this).load(R.drawable.web_loading).placeholder(R.drawable.web_loading).error(R.drawable.web_loading).into(loadIv);
        // 初始化并加入WebView
        webView = new OfflineWebView(this);
        webContainer.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // onClick later calls setError(false) on this same client instance before reloading, so
        // the instance kept in the field must be the one installed on the WebView.
        webViewClient = new CustomNewWebViewClient(mContext, webContainer, networkOutageView, dialog, router, loadIv);

        WebAppInterface.initWebViewSettings(webView);
        initWebView();

        // 设置一个颜色。
        int skinColor = SkinResUtils.getSkinColor(mContext);
        int webViewBccColor = ContextCompat.getColor(this, skinColor);
        // 设置WebView的背景色
        webView.setBackgroundColor(webViewBccColor);
    }

    /**
     * Enables JavaScript and DOM storage, exposes the native bridge, schedules the page load and
     * installs the client.
     */
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true); // 启用JavaScript
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebChromeClient(new WebChromeClient()); // 使用默认的WebChromeClient
        // Puts the common parameters in as JSON text after "data=" and the route in the fragment.
        // With the default router the URL ends in "&data={...}#/addDev/PnAddint".
        String url = "https://h5.vendor.example/monitor/phase/" + "?offweb=" + "owneradddevandroid-cn" + "&data=" + setWebUrl()
                + "#/" + router;
        Log.e(TAG, "initWebView: #/" + router);
        XLog.d(TAG, "initWebView: #/" + router);
        // Four separate WebAppInterface instances are exposed under the globals Android, goBack,
        // popUps and authMobileData, so the page can reach the same bridge methods through any of
        // these names.
        webView.addJavascriptInterface(new WebAppInterface(this, "AddDevicePnH5Activity"), "Android");
        webView.addJavascriptInterface(new WebAppInterface(this, "AddDevicePnH5Activity"), "goBack");
        webView.addJavascriptInterface(new WebAppInterface(this, "AddDevicePnH5Activity"), "popUps");
        webView.addJavascriptInterface(new WebAppInterface(this, "AddDevicePnH5Activity"), "authMobileData");

        // loadUrl is posted and runs only after this method returns, so the setWebViewClient call
        // below is already in place when loading starts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        }, 10);

        webView.setWebViewClient(webViewClient);
    }


    /**
     * Only reads the common parameters from WebViewUrlUtil and returns them as JSON text; it
     * changes no state.
     */
    private String setWebUrl() {
        JSONObject oCommonParam = WebViewUrlUtil.getInstance().getCommonParameters(getBaseContext());
        return oCommonParam.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean fontColor = true;
        int statusbarColor = R.color.white;
        if (Utils.isSkin(mContext)) {
            statusbarColor = R.color.color_transparency;
            fontColor = false;
        }
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(statusbarColor)
                .statusBarDarkFont(fontColor)//深色字体
                .init();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack(); // 让WebView执行WebView内部的后退操作
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 处理webview事件
     *
     * @param format
     * @param orderStr
     */
    private void webviewSendData(String format, String orderStr) {
        String script = Misc.printf2Str(format, orderStr);
        XLog.d("webviewSendData==" + script);
        webView.evaluateJavascript(script, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        XLog.d("AddDevicePnH5Activity==onEvent" + event.toString());
        String eventName = event.getMessage();
        Intent intent;
        if ("H5_WEBVIEW_GOBACK".equals(eventName)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });
        } else if ("H5_WEBVIEW_GET_INITIAL_LOCATION".equals(eventName)) {
            XLog.d("AddDeviceInfoH5Activity==H5_WEBVIEW_GET_INITIAL_LOCATION" + AddCollectorH5Activity.initialLocation);
            // Reads the location from a static field of AddCollectorH5Activity and escapes it for
            // the single-quoted JS argument. A null location is passed on as null instead of being
            // escaped.
            webviewSendData("getSystempositioning('%s')", AddCollectorH5Activity.initialLocation == null
                    ? null : FileUtils.escapeJavaScriptString(AddCollectorH5Activity.initialLocation));
        } else if ("H5_WEBVIEW_GET_MAP".equals(eventName)) {
            Class<?> cls;
            // Utils.isShowAmap picks one of the two map activities. Both get the caller's class
            // name and ActionTypeMapEditAddress 1, and the chosen address comes back in
            // onActivityResult under REQUEST_CODE_EDIT_COLLECTOR_ADDRESS.
            if (Utils.isShowAmap(mContext)) {
                cls = AMapLocationActivity.class;
            } else {
                cls = GMapLocationActivity.class;
            }
            final Intent intent1 = new Intent(mContext, cls);
            Bundle bundle = new Bundle();
            bundle.putString("class", getClass().getName());
            bundle.putInt("ActionTypeMapEditAddress", 1);
            intent1.putExtras(bundle);
            startActivityForResult(intent1, REQUEST_CODE_EDIT_COLLECTOR_ADDRESS);
        } else if ("H5_WEBVIEW_GO_DEV_LIST".equals(eventName)) {
            intent = new Intent(mContext, MainActivityV3.class);
            intent.putExtra("isAddDevice", true);
            // NEW_TASK together with CLEAR_TASK empties the whole task, so this page and every
            // earlier add-device screen are dropped and the main screen starts fresh with
            // isAddDevice true.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // Announces the success to other subscribers, then releases the Bluetooth link that
            // the add flow held.
            EventBus.getDefault().post(new MessageEvent("add_collector_succ"));
            //网关添加成功，取消连接
            BleUtils.getInstance().cancelLink();

        } else if ("H5_WEBVIEW_GO_BLUETOOTH_SCANNING".equals(eventName)) {
            // Closing this activity is how the page returns to the Bluetooth scanning screen
            // beneath it.
            finish();
        } else if (eventName.equals("H5_WEBVIEW_ADDDEV_TODEVICEDETAILFROMADDDEV")) {
            // Opens device details with the event's data. It then closes the collector and scan
            // screens through their static references, skipping any that are null, finishes itself
            // and releases the Bluetooth link.
            intent = new Intent(mContext, DeviceAndCollectorInfoH5Activity.class);
            intent.putExtra("DEVINFO_ISDEV_KEY", true);
            intent.putExtra("DEVINFO_KEY", event.getData());
            startActivity(intent);
            if (AddCollectorH5Activity.mActivityContext != null) {
                AddCollectorH5Activity.mActivityContext.finish();
            }
            if (ScanAddDiviceActivity.mActivityContext != null) {
                ScanAddDiviceActivity.mActivityContext.finish();
            }
            finish();

            BleUtils.getInstance().cancelLink();
        } else if ("H5_WEBVIEW_TOGALLERY".equals(eventName)) {
            // Storage permission flow for the gallery; the camera branch below follows a matching
            // flow for the camera permission.
            requestPermission();
        } else if ("H5_WEBVIEW_TOTAKEPHOTO".equals(eventName)) {
            requestCameraPermission();
        } else if ("H5_WEBVIEW_GOBLUETOOTHNETWORKSCAN".equals(eventName)) {
            gotoBlesdkScan("");
        } else if ("H5_WEBVIEW_GOWIFINETWORKSCAN".equals(eventName)) {
            Utils.startActivity(mContext, FrontPageWiFiActivity.class);
        } else if ("H5_WEBVIEW_GETIPDATA".equals(eventName)) {
            // The address is read at once on the main thread and sent DELAYMILLIS (500 ms) later
            // through returnIpData. An empty string is sent when no address was found.
            String ipAddress = getLocalIpAddress();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webviewSendData("returnIpData('%s')", ipAddress);
                }
            }, DELAYMILLIS);
        }

    }

    public static String getLocalIpAddress() {
        String ip = "";
        try {
            Enumeration<NetworkInterface> enumNetworkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (enumNetworkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = enumNetworkInterfaces.nextElement();
                Enumeration<InetAddress> enumInetAddress = networkInterface.getInetAddresses();
                while (enumInetAddress.hasMoreElements()) {
                    InetAddress inetAddress = enumInetAddress.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * Builds the scan page URL for BleSdkH5Activity and registers the command callback before
     * starting it, so commands from that page reach this activity. If any step throws, for example
     * a JSONException from put, the error is printed and the scan page is not opened.
     */
    private void gotoBlesdkScan(String data) {

        Intent intent = new Intent(AddDevicePnH5Activity.this, BleSdkH5Activity.class);
        try {
            String language = BleSdkResourceManager.getInstance().getLanguage();
            // A skin index of 1 maps to the "light" mode; any other index maps to "dark".
            String colorTheme = BleSdkResourceManager.getInstance().getSkinIndex() == 1 ? "light" : "dark";
            JSONObject oCommonParam = WebViewUrlUtil.getInstance().getCommonParameters(AddDevicePnH5Activity.this);

            //添加的网关设备传给蓝牙网络扫描页面
            oCommonParam.put("addDevToBluetooNetwork", "2");

            String url = "https://h5.vendor.example/monitor/phase/" + "?offweb=" + "bluetoothnetworkandroid-cn" + "&data=" + oCommonParam.toString()
                    + "#/" + "bluetoothPairing";

            // The extra query follows the route inside the fragment. With a dark theme and a
            // language value of en, the URL ends in
            // "#/bluetoothPairing/?app=android&mode=dark&i18n=en&theme=default".
            url = url + String.format("/?app=android&mode=%s&i18n=%s&theme=default", colorTheme, language);

            XLog.d("BleSdkH5Activity===解绑设备成功，去配网#/bluetoothPairing");

            intent.putExtra("type", 2);
            intent.putExtra("webViewUrl", url);
            addBleResultCallback();
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers a callback with the BleSdkCommandManager singleton. The callback ignores cmd and
     * acts only on the two command names checked below.
     */
    private void addBleResultCallback() {

        BleSdkCommandManager.getInstance().addResultCallback(new BleSdkNetResultCallback() {

            @Override
            public void onNetResult(int cmd, String cmdName, String data) {

                // Same outcome as the ADDDEV event branch in onEvent: opens device details,
                // finishes this activity and releases the link. This path does not close the
                // collector or scan screens.
                if (cmdName.equals("H5_WEBVIEW_TODEVICEDETAILFROMADDDEV")) {
                    Intent intent = new Intent(mContext, DeviceAndCollectorInfoH5Activity.class);
                    intent.putExtra("DEVINFO_ISDEV_KEY", true);
                    intent.putExtra("DEVINFO_KEY", data);
                    startActivity(intent);
                    finish();

                    BleUtils.getInstance().cancelLink();
                }

                if (cmdName.equals("H5_WEBVIEW_BACKTOADDDEV")) {
                    // Uses the posting overload, so the script runs on the handler's thread
                    // whichever thread delivers the callback.
                    webviewSendData("goBackToAddDevMain()");
                }
            }
        });
    }

    /**
     * Evaluates the given script exactly as passed, with no formatting or escaping, by posting it
     * to the main-thread handler. Callers may therefore use it from any thread.
     */
    public void webviewSendData(String order) {
        XLog.d("调用H5函数==webviewSendData" + order);
        handler.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(order, null);
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_finish) {
            finish();
        } else if (id == R.id.network_outage_btn) {
            webViewClient.setError(false);
            webView.reload();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_EDIT_COLLECTOR_ADDRESS) {
                // The map activity returns an AddressBean under "device_devaddr". It is repacked
                // as JSON with address, lat and lon, escaped, and passed to the page's
                // GetLocation.
                addressBean = intent.getParcelableExtra("device_devaddr");
                if (addressBean != null) {
                    JSONObject oJsonLocation = new JSONObject();
                    try {
                        oJsonLocation.put("address", addressBean.getAddress());
                        oJsonLocation.put("lat", addressBean.getLatitude());
                        oJsonLocation.put("lon", addressBean.getLongitude());
                        webviewSendData("GetLocation('%s')", FileUtils.escapeJavaScriptString(oJsonLocation.toString()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Any other request code belongs to the camera, gallery or crop screens that
                // ImagePicker started, so ImagePicker continues the flow and finally calls
                // cropCallback.
                ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, intent);
            }
        }
    }

    /**
     * 检查权限并尝试打开相册。
     */
    public void requestPermission() {
        // From Android 13 (TIRAMISU) the gallery opens without asking for storage permission.
        // Below that, both the read and the write permission must already be granted, or are
        // requested first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            showUpdateAvatarType(false);
        } else {
            // If either storage permission is missing, an explanation dialog comes first.
            // Confirming it triggers the system request; declining it only closes the dialog.
            if (!PermissionUtils.verifyPermissions(mContext, PERMISSIONS[0], PERMISSIONS[1])) {
                String message = getString(R.string.upload_picture_permissions);
                new CommonDialogNew(mContext, R.style.CommonDialog, message, (dialog, confirmed) -> {
                    Utils.dismissDialog(dialog);
                    if (confirmed) {
                        // RxPermissions.request emits true only when every requested permission is
                        // granted. If either is denied, the reused dialog offers the app's
                        // permission settings page.
                        rxPermissions.request(PERMISSIONS[0], PERMISSIONS[1]).subscribe(granted -> {
                            if (granted) {
                                // “允许仅在使用中”都执行结果。
                                showUpdateAvatarType(false);
                            } else {
                                // commonDialog is created once and then reused for every later
                                // denial. The camera prompt uses its own field.
                                if (commonDialog == null) {
                                    commonDialog = new CommonDialogNew(mContext, R.style.CommonDialog, getString(R.string.permission_request_extral_storage), (dialog1, confirmed1) -> {
                                        Utils.dismissDialogSilently(dialog1);
                                        if (confirmed1) {
                                            new PermissionPageUtils(mContext).jumpPermissionPage();
                                        } else {
                                            dialog1.dismiss();
                                        }
                                    });
                                }
                                commonDialog.show();
                            }
                        });
                    } else {
                        // Here dialog is the lambda's parameter, the explanation dialog itself,
                        // not the progress-dialog field.
                        dialog.dismiss();
                    }
                }).show();
            } else {
                showUpdateAvatarType(false); // 已有权限，直接显示选择框
            }
        }
    }

    /**
     * 打开相机或相册
     */
    public void showUpdateAvatarType(boolean isCamera) {
        // true opens the camera and false the gallery. Both go through the crop step and report to
        // cropCallback.
        if (isCamera) {
            ImagePicker.getInstance().startCamera(this, true, cropCallback);
        } else {
            ImagePicker.getInstance().startGallery(this, true, cropCallback);
        }

    }

    /**
     * Crops to a fixed 1:1 rectangle with a requested size of 400 by 400, guidelines shown while
     * touching and multi-touch off.
     */
    private final PickCallback cropCallback = new PickCallback() {


        @Override
        public void cropConfig(ActivityBuilder builder) {
            // 裁剪配置
            builder.setMultiTouchEnabled(false)
                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                    //选择框形状
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    //选择框大小
                    .setRequestedSize(400, 400)
                    //选择框长宽比是否固定
                    .setFixAspectRatio(true)
                    //长宽比
                    .setAspectRatio(1, 1);
        }

        @Override
        public void onCropImage(Uri uri) {
            // 如果它是 document URI
            String imagePath = null;
            if (DocumentsContract.isDocumentUri(AddDevicePnH5Activity.this, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // The media document id is split on ":" and the second part becomes the row
                    // id. For example, image:42 gives the selection _id=42.
                    String id = docId.split(":")[1];
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    // Appends the document id to the public downloads URI. The id must be numeric
                    // here, or Long.valueOf throws NumberFormatException.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                // 如果它是 content URI
                imagePath = getImagePath(uri, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                // 如果它是 file URI
                imagePath = uri.getPath();
            }

            // 加载并显示图像
            displayImage(imagePath);
        }

        @Override
        public void onPermissionDenied(String[] permissions, String message) {
        }

    };

    // 辅助方法，用于从URI获取文件路径
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // 查询数据库
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    // 将图片转为Base64后传给H5
    private void displayImage(String imagePath) {
        if (imagePath != null) {
            final Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(() -> {
                // The compression format is derived from the image path by FileUtils and passed
                // with the bitmap and the values 1080 and 1920 to the Base64 converter.
                Bitmap.CompressFormat compressFormat = FileUtils.getCompressFormat(imagePath);
                final String base64 = FileUtils.convertBitmapToBase64WithPrefix(bitmap, compressFormat, 1080, 1920);
                if (base64 != null) {
                    // The result is handed back to the main-thread handler because webviewSendData
                    // with a format evaluates on the calling thread. It is escaped for the
                    // single-quoted JS argument.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            String escapeJavaScriptString = FileUtils.escapeJavaScriptString(base64);
                            webviewSendData("getUploadPicBaseData('%s')", escapeJavaScriptString);
                        }
                    });

                }
            });
            // shutdown does not cancel the task already submitted. The executor takes no new
            // tasks, and its thread ends once the encoding task completes.
            executorService.shutdown();
        }
    }

    public void requestCameraPermission() {
        // Same flow as requestPermission, but for the camera alone. requestEach emits one
        // Permission result, and its granted flag decides between opening the camera and showing
        // the reused cameraDialog.
        if (!PermissionUtils.verifyPermissions(mContext, Manifest.permission.CAMERA)) {
            String message = getString(R.string.modify_camera_permissions);
            new CommonDialogNew(mContext, R.style.CommonDialog, message, (dialog, confirmed) -> {
                Utils.dismissDialog(dialog);
                if (confirmed) {
                    rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(permission -> {
                        if (permission.granted) {
                            // “允许仅在使用中”都执行结果。
                            showUpdateAvatarType(true);
                        } else {
                            if (cameraDialog == null) {
                                cameraDialog = new CommonDialogNew(mContext, R.style.CommonDialog, getString(R.string.no_camera_permission), (dialog1, confirmed1) -> {
                                    Utils.dismissDialogSilently(dialog1);
                                    if (confirmed1) {
                                        new PermissionPageUtils(mContext).jumpPermissionPage();
                                    } else {
                                        dialog1.dismiss();
                                    }
                                });
                            }
                            cameraDialog.show();
                        }
                    });
                } else {
                    // This dialog is the explanation dialog passed into the lambda; declining it
                    // only closes it and requests nothing.
                    dialog.dismiss();
                }
            }).show();
        } else {
            showUpdateAvatarType(true); // 已有权限，直接显示相机
        }
    }
}
