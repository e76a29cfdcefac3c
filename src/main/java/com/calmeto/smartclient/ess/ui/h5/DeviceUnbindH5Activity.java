/*
 * Hosts the web page for requesting device unbinding inside a WebView and bridges it to native
 * features. initData reads the scanned device number from the launching intent, builds the WebView
 * and loads a page whose data parameter is a JSON of common parameters plus that number. Messages
 * from the page arrive over EventBus as MessageEvent objects, and onEvent sends them to back
 * navigation, image picking, Bluetooth or Wi-Fi network setup, an IP lookup or the device detail
 * screen. Replies go back to the page as JavaScript calls evaluated on the main thread through the
 * shared handler. EventBus registration follows onStart and onStop, so events are handled only
 * while the activity is visible.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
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
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.ble.util.BleUtils;
import com.calmeto.smartclient.ess.custom.component.CommonDialogNew;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.helpandfeedback.activity.FileUtils;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.testLog.XLog;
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
 * The content is a WebView added at runtime to web_container, and the activity also serves as
 * click listener for the close and retry buttons.
 */
public class DeviceUnbindH5Activity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "H5Activity";
    private static final int REQUEST_CODE_EDIT_COLLECTOR_ADDRESS = 101;

    FrameLayout webContainer;
    ImageView finishIb;
    ImageView loadIv;
    Button networkoutageBtn;
    View networkOutageView;
    private OfflineWebView webView;
    private boolean type = false;
    private CustomNewWebViewClient webViewClient;
    private CustomProgressDialog dialog;
    /**
     * Created while the activity is constructed on the main thread, so the page load, JavaScript
     * calls and delayed IP reply posted to it all run on the main thread, which WebView requires.
     */
    private Handler handler = new Handler();
    /**
     * Hash route of the page, used both in the loaded URL and by the web view client.
     */
    private String router = "addDev/applyUnbind";
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private RxPermissions rxPermissions;
    /**
     * Created at most once, on the first camera permission denial, and shown again on later
     * denials.
     */
    private CommonDialogNew commonDialog;
    /**
     * Device number from the scanResult extra; when it is null or empty no unbindPn key is sent to
     * the page.
     */
    private String devpn;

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

    @Override
    protected void initData() {
        // Must run first, because the lines below attach listeners to these views and hand them to
        // the web view client.
        findViewId();

        rxPermissions = new RxPermissions(this);

        Intent intent = getIntent();
        if (intent != null) {
            devpn = intent.getStringExtra("scanResult");
        }
        XLog.d("initData==设备参数" + devpn + type);

        finishIb.setOnClickListener(this::onClick);
        networkoutageBtn.setOnClickListener(this::onClick);

        // Registered here so onStart can skip registering again, since EventBus throws when a
        // subscriber is registered twice.
        EventBus.getDefault().register(this);

        dialog = new CustomProgressDialog(mContext, getResources().getString(R.string.wanming), R.drawable.frame);

        Glide.with(this).load(R.drawable.web_loading).placeholder(R.drawable.web_loading).error(R.drawable.web_loading).into(loadIv);

        // Built in code instead of the layout and stretched to fill the container in both
        // directions.
        webView = new OfflineWebView(this);
        webContainer.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The client gets the outage view, progress dialog, route and loading image, so it can
        // switch between them while the page loads.
        webViewClient = new CustomNewWebViewClient(mContext, webContainer, networkOutageView, dialog, router, loadIv);

        WebAppInterface.initWebViewSettings(webView);

        initWebView();

        int colorId = SkinResUtils.getSkinColor(mContext);
        int color = ContextCompat.getColor(this, colorId);
        webView.setBackgroundColor(color);
    }

    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // The JSON string is placed in the data parameter as it is.
        String eeop = setWebUrl();
        String tokenUrl = "https://h5.calmeto.com/dessmonitor/phase/";
        // Gives base?offweb=owneradddevandroid-cn&data={json}#/addDev/applyUnbind, where the part
        // after the hash picks the page inside the web app.
        String webUrl = String.format("%s?offweb=%s&data=%s#/%s", tokenUrl, "owneradddevandroid-cn", eeop, router);
        Log.e(TAG, "initWebView: " + tokenUrl + "#/" + router);
        XLog.d(TAG, "initWebView: " + tokenUrl + "#/" + router);
        // Four separate WebAppInterface instances are exposed under the names the page calls
        // (Android, goBack, popUps, authMobileData), each created with the same tag string.
        webView.addJavascriptInterface(new WebAppInterface(this, "AddDevicePnH5Activity"), "Android");
        webView.addJavascriptInterface(new WebAppInterface(this, "AddDevicePnH5Activity"), "goBack");
        webView.addJavascriptInterface(new WebAppInterface(this, "AddDevicePnH5Activity"), "popUps");
        webView.addJavascriptInterface(new WebAppInterface(this, "AddDevicePnH5Activity"), "authMobileData");

        // The load is posted 10 ms later; setWebViewClient below runs before the runnable, so the
        // custom client is already installed when loading starts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(webUrl);
            }
        }, 10);
        webView.setWebViewClient(webViewClient);
    }

    private String setWebUrl() {
        // Starts from the shared common parameters; for example with devpn "ABC123" the result is
        // those parameters plus "unbindPn":"ABC123". A JSONException is only printed, and the JSON
        // is then returned without the key.
        JSONObject jsonObject = WebViewUrlUtil.getInstance().getCommonParameters(getBaseContext());
        if (!TextUtils.isEmpty(devpn)) {
            try {
                jsonObject.put("unbindPn", devpn);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Default is a white bar with dark icons; a skinned theme gets a transparent bar with
        // light icons. Running this on every resume restores the bar after returning from another
        // screen.
        int statuColor = R.color.white;
        boolean isBlackFont = true;
        if (Utils.isSkin(mContext)) {
            statuColor = R.color.color_transparency;
            isBlackFont = false;
        }
        ImmersionBar.with(this)
                .fitsSystemWindows(false)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(statuColor)
                .statusBarDarkFont(isBlackFont)
                .init();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page's own history, and the activity closes only when there is none
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Evaluates at once, so callers must already be on the main thread; both callers in this class
     * reach it through handler posts.
     */
    private void webviewSendData(String fmt, String arg1) {

        final String order = Misc.printf2Str(fmt, arg1);
        XLog.d("webviewSendData==" + order);
        webView.evaluateJavascript(order, null);
    }


    /**
     * MAIN thread mode delivers on the main thread, so the branches may touch views and the
     * WebView directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        XLog.d("DeviceUnbindH5Activity==onEvent" + event.toString());
        String mMessage = event.getMessage();
        if ("H5_WEBVIEW_GOBACK".equals(mMessage)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });
        } else if ("H5_WEBVIEW_TOGALLERY".equals(mMessage)) {
            // Opens the gallery picker with cropping.
            requestPermission();
        } else if ("H5_WEBVIEW_TOTAKEPHOTO".equals(mMessage)) {
            requestCameraPermission();
        } else if ("H5_WEBVIEW_GOBLUETOOTHNETWORKSCAN".equals(mMessage)) {
            gotoBlesdkScan("");
        } else if ("H5_WEBVIEW_GOWIFINETWORKSCAN".equals(mMessage)) {
            Utils.startActivity(mContext, FrontPageWiFiActivity.class);
        } else if ("H5_WEBVIEW_GETIPDATA".equals(mMessage)) {
            // The IP is looked up now but sent 500 ms later as returnIpData('<ip>'), or with an
            // empty string when no address was found.
            final String localIpAddress = getLocalIpAddress();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webviewSendData("returnIpData('%s')", localIpAddress);
                }
            }, DELAYMILLIS);
        } else if ("H5_WEBVIEW_GO_BLUETOOTH_SCANNING".equals(mMessage)) {
            // Going back to Bluetooth scanning just closes this screen.
            finish();
        } else if (mMessage.equals("H5_WEBVIEW_ADDDEV_TODEVICEDETAILFROMADDDEV")) {
            // Opens device detail with the event data, closes the add-collector and scan screens
            // when their static references are set, cancels the Bluetooth link and finishes, so
            // back does not return into the add flow.
            Intent result = new Intent(mContext, DeviceAndCollectorInfoH5Activity.class);
            result.putExtra("DEVINFO_ISDEV_KEY", true);
            result.putExtra("DEVINFO_KEY", event.getData());
            startActivity(result);
            if (AddCollectorH5Activity.mActivityContext != null) {
                AddCollectorH5Activity.mActivityContext.finish();
            }
            if (ScanAddDiviceActivity.mActivityContext != null) {
                ScanAddDiviceActivity.mActivityContext.finish();
            }
            BleUtils.getInstance().cancelLink();
            finish();
        }
    }


    /**
     * Delay before the IP reply is sent to the page.
     */
    public static final int DELAYMILLIS = 500;

    /**
     * Walks every interface in enumeration order and returns the first address that is IPv4 and
     * not loopback. For example, a loopback interface is skipped, and an interface listing an IPv6
     * then an IPv4 address yields the IPv4 one. Returns an empty string when no address matches or
     * any exception is thrown.
     */
    public static String getLocalIpAddress() {
        String ip = "";
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        // 判断是否是IPv4地址
                        ip = inetAddress.getHostAddress();
                        return ip;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return ip;
    }

    private void gotoBlesdkScan(String sn) {
        Intent blesdkIntent = new Intent(this, BleSdkH5Activity.class);
        try {
            String mLanguage = BleSdkResourceManager.getInstance().getLanguage();
            // Skin index 1 selects light mode; any other index selects dark.
            String mTheme = BleSdkResourceManager.getInstance().getSkinIndex() == 1 ? "light" : "dark";
            JSONObject jsonObject = WebViewUrlUtil.getInstance().getCommonParameters(this);
            jsonObject.put("addDevToBluetooNetwork", "2");
            String mUrl = "https://h5.calmeto.com/dessmonitor/phase/";
            String webViewUrlStr = String.format("%s?offweb=%s&data=%s#/%s", mUrl, "bluetoothnetworkandroid-cn", jsonObject.toString(), "bluetoothPairing");
            // With skin index 1 and language "en" this is
            // /?app=android&mode=light&i18n=en&theme=default, appended after #/bluetoothPairing.
            String mAssignLocation = String.format("/?app=android&mode=%s&i18n=%s&theme=default", mTheme, mLanguage);
            String webViewUrl = webViewUrlStr + mAssignLocation;
            XLog.d("BleSdkH5Activity===解绑设备成功，去配网#/bluetoothPairing");
            // Type 2 and the finished URL are passed to BleSdkH5Activity as extras.
            blesdkIntent.putExtra("type", 2);
            blesdkIntent.putExtra("webViewUrl", webViewUrl);
            // Registered before the activity starts, so results that the Bluetooth SDK reports
            // during pairing reach this screen.
            addBleResultCallback();
            startActivity(blesdkIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addBleResultCallback() {
        BleSdkCommandManager.getInstance().addResultCallback(new BleSdkNetResultCallback() {
            @Override
            public void onNetResult(int resultAction, String action, final String message) {
                // Opening device detail finishes this activity as well; a BACKTOADDDEV action
                // instead tells the page to return to its add-device main view.
                if (action.equals("H5_WEBVIEW_TODEVICEDETAILFROMADDDEV")) {
                    Intent result = new Intent(mContext, DeviceAndCollectorInfoH5Activity.class);
                    result.putExtra("DEVINFO_ISDEV_KEY", true);
                    result.putExtra("DEVINFO_KEY", message);
                    startActivity(result);
                    finish();
                }
                if (action.equals("H5_WEBVIEW_BACKTOADDDEV")) {
                    webviewSendData("goBackToAddDevMain()");
                }
            }
        });
    }

    /**
     * Posts to the main-thread handler, so it can be called from threads other than the main
     * thread, such as an SDK callback.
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
    public void onClick(View view) {
        int viewId = view.getId();
        // The close icon finishes the activity; the retry button resets the client's error state
        // and then reloads the page.
        if (viewId == R.id.title_finish) {
            finish();
        } else if (viewId == R.id.network_outage_btn) {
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
        // While stopped the activity is unregistered, so events posted then are not delivered to
        // onEvent.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so ImagePicker can finish its camera, gallery or crop flow and then call
        // cropCallback.
        ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * 从相册选择图片
     */
    public void requestPermission() {
        // Both branches open the gallery with cropping; no storage permission is checked here.
        if (Build.VERSION.SDK_INT >= 33) {
            showUpdateAvatarType(false);
            return;
        }
        showUpdateAvatarType(false);
    }

    public void showUpdateAvatarType(boolean fromCamera) {
        //fromCamera  true from camera, false from gallery
        //cropEnabled 是否需要裁剪
        if (fromCamera) {
            // The second argument turns cropping on; the cropped result arrives in
            // cropCallback.onCropImage.
            ImagePicker.getInstance().startCamera(this, true, cropCallback);
        } else {
            ImagePicker.getInstance().startGallery(this, true, cropCallback);
        }
    }

    /**
     * Returns the DATA column of the first row, or null when the query gives no cursor or no rows;
     * the cursor is closed in both cases.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * A null path sends nothing. Otherwise the file is decoded on the calling thread, then encoded
     * on a background thread and handed back to the main thread for the JavaScript call.
     */
    private void displayImage(String imagePath) {
        if (imagePath != null) {
            final Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
            singleThreadExecutor.execute(() -> {
                Bitmap.CompressFormat compressFormat = FileUtils.getCompressFormat(imagePath);
                // The bitmap is converted to a base64 string with prefix using 1080 and 1920 as
                // the size limits; when that yields null the page gets no call.
                final String base64 = FileUtils.convertBitmapToBase64WithPrefix(bitmap, compressFormat, 1080, 1920);
                if (base64 == null)
                    return;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The base64 text is escaped for JavaScript before it is placed inside the
                        // single-quoted argument of getUploadPicBaseData.
                        webviewSendData("getUploadPicBaseData('%s')", FileUtils.escapeJavaScriptString(base64));
                    }
                });
            });
            // Shutting down right after submitting still lets the queued task run; the thread then
            // ends, so each call's executor does not stay alive.
            singleThreadExecutor.shutdown();
        }
    }

    private final PickCallback cropCallback = new PickCallback() {

        @Override
        public void cropConfig(ActivityBuilder builder) {

            // Forces a square 1:1 crop with a requested size of 400 by 400, guidelines shown on
            // touch and multi-touch off.
            builder.setMultiTouchEnabled(false)
                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setRequestedSize(400, 400)
                    .setFixAspectRatio(true)
                    .setAspectRatio(1, 1);
        }

        // Denials reported by the picker are ignored; below API 33 the camera path asks for the
        // permission itself in requestCameraPermission.
        @Override
        public void onPermissionDenied(String[] permissions, String message) {

        }


        @Override
        public void onCropImage(Uri uri) {

            String imagePath = null;
            // Resolves the cropped image's URI to a file path; the path stays null when no branch
            // matches.
            if (DocumentsContract.isDocumentUri(DeviceUnbindH5Activity.this, uri)) {
                // 如果是 document 类型的 uri, 则通过 document id 来进行处理
                String documentId = DocumentsContract.getDocumentId(uri);
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // A media document id such as "image:42" becomes "42", and the selection
                    // becomes "_id=42" against external images.
                    String id = documentId.split(":")[1];
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    // For downloads, the document id is parsed as a long and appended to the
                    // public downloads URI.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                    imagePath = getImagePath(contentUri, null);
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                //如果是 content 类型的 uri, 则使用普通方式处理
                imagePath = getImagePath(uri, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                //如果是 file 类型的 uri, 直接获取图片对应的路径
                imagePath = uri.getPath();
            }
            // A null path from any branch is ignored by displayImage.
            displayImage(imagePath);
        }

    };

    public void requestCameraPermission() {
        // From API 33 the camera opens without the permission check below.
        if (Build.VERSION.SDK_INT >= 33) {
            showUpdateAvatarType(true);
            return;
        }
        boolean hasAuth = PermissionUtils.verifyPermissions(mContext, Manifest.permission.CAMERA);
        if (!hasAuth) {
            String message = getString(R.string.modify_camera_permissions);
            // Without camera permission an explanation dialog comes first, and only confirming it
            // triggers the system request.
            CommonDialogNew commonDialogNew = new CommonDialogNew(mContext, R.style.CommonDialog, message, new CommonDialogNew.OnConfirmOrCancelListener() {
                @Override
                public void confirmOrCancel(Dialog dialog, boolean clickConfirm) {
                    Utils.dismissDialog(dialog);
                    if (clickConfirm) {
                        rxPermissions
                                .requestEach(Manifest.permission.CAMERA)
                                .subscribe(permission -> {
                                    // Granted opens the camera with cropping; denial offers a jump
                                    // to the settings page.
                                    if (permission.granted) {
                                        showUpdateAvatarType(true);
                                    } else {
                                        // Denied permission: offer to go to the settings
                                        if (commonDialog == null) {
                                            // Built only on the first denial and reused after
                                            // that.
                                            commonDialog = new CommonDialogNew(mContext, R.style.CommonDialog, getString(R.string.no_camera_permission), new CommonDialogNew.OnConfirmOrCancelListener() {
                                                @Override
                                                public void confirmOrCancel(Dialog dialog, boolean clickConfirm) {
                                                    Utils.dismissDialogSilently(dialog);
                                                    if (clickConfirm) {
                                                        PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mContext);
                                                        permissionPageUtils.jumpPermissionPage();
                                                    } else {
                                                        dialog.dismiss();
                                                    }
                                                }
                                            });
                                        }
                                        commonDialog.show();
                                    }
                                });
                    } else {
                        // Cancelling the explanation dialog closes it without requesting the
                        // permission.
                        dialog.dismiss();
                    }
                }
            });
            commonDialogNew.show();
        } else {
            showUpdateAvatarType(true);
        }

    }
}
