/*
 * Runs a web page for adding collectors inside a WebView and acts as its native side. The page
 * sends requests as EventBus MessageEvent strings, and onEvent dispatches each one to BLE
 * scanning, QR scanning, map picking, location, IP lookup, photo picking or navigation; results go
 * back by evaluating named JavaScript functions in the page. A BLE scan fills bleDevices with
 * entries whose name or parsed scan record passes the PN check. While that scan runs, a 500 ms
 * repeating runnable asks the server which users are bound to those PNs and pushes the merged list
 * to the page. When the page picks a device, connect opens GATT, raises the MTU, chooses the
 * service UUIDs and opens BleSdkH5Activity for network setup. Location fixes are reverse-geocoded
 * in the background into the static initialLocation, which the page can request and which the map
 * picker can replace.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;

import com.bumptech.glide.Glide;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.calmeto.bleh5.activity.BleSdkH5Activity;
import com.calmeto.bleh5.base.testLog.BleSdkXLog;
import com.calmeto.bleh5.ble.BleSdkCommandManager;
import com.calmeto.bleh5.ble.BleSdkConstants;
import com.calmeto.bleh5.ble.UUIDInfo;
import com.calmeto.bleh5.listener.BleSdkNetResultCallback;
import com.calmeto.bleh5.util.BleSdkResourceManager;
import com.calmeto.offline.webview.widget.OfflineWebView;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.AddressBean;
import com.calmeto.smartclient.ess.bean.BindUserByCollectBean;
import com.calmeto.smartclient.ess.bean.BtParseInfo;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.ble.util.BleUtils;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.custom.component.CommonDialogNew;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.helpandfeedback.activity.FileUtils;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.testLog.XLog;
import com.calmeto.smartclient.ess.ui.AMapLocationActivity;
import com.calmeto.smartclient.ess.ui.GMapLocationActivity;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.scan.ScanAddDiviceActivity;
import com.calmeto.smartclient.ess.utils.BlePermissionUtils;
import com.calmeto.smartclient.ess.utils.LanguageUtils;
import com.calmeto.smartclient.ess.utils.OtherUtils;
import com.calmeto.smartclient.ess.utils.PermissionPageUtils;
import com.calmeto.smartclient.ess.utils.PermissionUtils;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.WebAppInterface;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.wifi.activity.FrontPageWiFiActivity;
import com.github.gzuliyujiang.imagepicker.ActivityBuilder;
import com.github.gzuliyujiang.imagepicker.CropImageView;
import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.github.gzuliyujiang.imagepicker.PickCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 添加采集组里面的设备列表H5
public class AddCollectorH5Activity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "AddCollectorH5Activity";
    /**
     * These views are looked up in findViewId, which initData calls before anything else, so they
     * are null until initData has run.
     */
    View networkOutageView;
    ImageView finishIb;
    ImageView loadIv;
    Button networkoutageBtn;
    FrameLayout webContainer;
    /**
     * Created in code in initData and added to webContainer rather than inflated from the layout,
     * so it does not exist before initData.
     */
    OfflineWebView webView;//自定义webview
    /**
     * Shown when connect starts and dismissed on every connect outcome (failure, MTU failure, MTU
     * success, disconnect); the same instance is also handed to webViewClient.
     */
    private CustomProgressDialog dialog;
    private CustomNewWebViewClient webViewClient;
    private boolean isStartScan = false;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * background work such as GeocoderTask and displayImage posts here to get back to the main
     * thread.
     */
    private Handler handler = new Handler();
    /**
     * Set to this activity in initData and held in static fields. context outlives the screen until
     * replaced; onDestroy clears mActivityContext.
     */
    public static Context context;
    public static Activity mActivityContext;
    /**
     * Drives the runtime prompts for camera and storage; created in initData, so permission flows
     * depend on initData having run.
     */
    private RxPermissions rxPermissions;
    private CommonDialogNew commonDialog;
    private CommonDialogNew cameraCommonDialog;
    /**
     * Requested together in requestPermission before opening the gallery.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private QMUISkinManager skinManager;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Registered in blueToothInit; AndroidX requires that registration happen before the activity
     * is started, and the result handler resumes scanning once Bluetooth is on.
     */
    private ActivityResultLauncher<Intent> enableBluetooth;

    /**
     * Bound explicitly to the main looper and used only by the scan polling runnable, so
     * removeCallbacks on it does not touch work posted to handler.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field so the dialog's own button lambda can reach and dismiss it.
     */
    private Dialog permissionDialog = null;
    /**
     * Used both as the delay before the first server query after a scan starts and as the polling
     * period, so a 4000 ms scan sends roughly eight getBindUserByCollectorPn requests.
     */
    public static final int DELAYMILLIS = 500;    //延时时间500ms


    // 仅仅在App重启的时候才重置为null
    public static String initialLocation = null;

    /**
     * Both are created lazily in initLocation and kept so onDestroy can remove the same listener
     * from the same manager.
     */
    private LocationManager locationManager;
    private LocationListener locationListener;

    /**
     * Identifies the map picker result in onActivityResult; any other request code is forwarded to
     * ImagePicker.
     */
    private static final int REQUEST_CODE_EDIT_COLLECTOR_ADDRESS = 0x65;

    private AddressBean addressBean = null;


    @Override
    protected int initLayout() {
        return R.layout.activity_webview_h5;
    }

    @Override
    protected void initData() {
        findViewId();
        rxPermissions = new RxPermissions(this);
        context = this;
        mActivityContext = this;
        finishIb.setOnClickListener(this);
        networkoutageBtn.setOnClickListener(this);
        Glide.with(this)
                .load(R.drawable.web_loading)
                .placeholder(R.drawable.web_loading)
                .error(R.drawable.web_loading)
                .into(loadIv);
        
        // Runs before any scan can start, since it initialises the BleManager singleton and
        // registers the enableBluetooth launcher that startScan relies on.
        blueToothInit();

        dialog = new CustomProgressDialog(mContext, getResources().getString(R.string.ble_loading_linking), R.drawable.frame);//加载动画
        webView = new OfflineWebView(this);
        webContainer.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        );

        // router is an instance field declared further down, but field initializers run at
        // construction, so it already holds "addDev" when this line runs.
        webViewClient = new CustomNewWebViewClient(mContext, webContainer, networkOutageView, dialog, router, loadIv);

        WebAppInterface.initWebViewSettings(webView);
        initWebView();

        // Location setup failures are only logged; onResume calls initLocation again while
        // initialLocation is still empty.
        try {
            initLocation();
        } catch (Exception e) {
            XLog.d("initLocation" + e.getMessage());
            e.printStackTrace();
        }

        //setWebviewBackgroud
        int bgColorRes = SkinResUtils.getSkinColor(mContext);
        int backgroundColor = ContextCompat.getColor(this, bgColorRes);
        webView.setBackgroundColor(backgroundColor);

    }

    /**
     * Hash route appended to the page URL in initWebView and also handed to webViewClient.
     */
    private String router = "addDev";

    /**
     * bleDevices is cleared when each scan starts and appended to in onScanning. bleDevicesMap is
     * keyed by bare PN, keeps the last entry seen per PN and is not cleared between scans, so PNs
     * listed by an earlier scan can still be looked up.
     */
    private ArrayList<BtParseInfo> bleDevices = new ArrayList<>();
    protected Map<String, BtParseInfo> bleDevicesMap = new ArrayMap<>();
    /**
     * False from scan start until onScanFinished sets it; the polling runnable reads it to decide
     * whether to reschedule itself.
     */
    private boolean isStop = false;

    /**
     * 获取布局实例
     */
    private void findViewId() {
        networkOutageView = findViewById(R.id.h5_network_outage);
        finishIb = (ImageView) findViewById(R.id.title_finish);
        loadIv = (ImageView) findViewById(R.id.load_iv);
        networkoutageBtn = (Button) findViewById(R.id.network_outage_btn);
        webContainer = (FrameLayout) findViewById(R.id.web_container);
    }

    private void blueToothInit() {
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000)
                .setConnectOverTime(20000)
                .setOperateTimeout(5000);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //处理请求蓝牙开启结果
        enableBluetooth =registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    BlePermissionUtils.getInstance().initBluetooth(AddCollectorH5Activity.this, bluetoothAdapter, enableBluetooth, this::startScan);
                }
            }
        });
        setScanRule();
    }

    //设置扫描规则
    private void setScanRule() {
        // When this timeout expires the scan ends and onScanFinished sets isStop, which stops the
        // server polling.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(4000)// 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * Safe to call more than once: the manager and listener are created only once, and
     * LocationManager replaces an earlier request that used the same listener on the same
     * provider. It never prompts for permission; without fine or coarse location it only logs.
     */
    private void initLocation() {
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        XLog.d("onLocationChangedinitLocation");
        if (locationListener == null) {
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    XLog.d("onLocationChanged" + location.toString());
                    if (location != null) {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        // Each fix starts a new GeocoderTask, and updates keep arriving until
                        // onDestroy, so initialLocation is overwritten with every new fix.
                        getAddressFromLocation(new LatLng(latitude, longitude));
                    }
                }
            };
        }

        // 检查权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            XLog.d("onLocationChanged没有权限");
        } else {
            if (locationManager != null && locationListener != null) {
                XLog.d("onLocationChanged开始定位");
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // 时间更新间隔为 1 秒，距离更新为 10 米
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 10, locationListener);
                }
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    // 时间更新间隔为 1 秒，距离更新为 50 米
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 50, locationListener);
                }
            }
        }
    }

    // 获取地址信息
    private void getAddressFromLocation(LatLng latLng) {
        // Without a geocoder backend nothing is stored, and initialLocation keeps its previous
        // value, which may be null.
        if (Geocoder.isPresent()) {
            new GeocoderTask(latLng).execute();
        }
    }

    /**
     * Reverse-geocodes one coordinate off the main thread and stores the result in the static
     * initialLocation. Any failure is swallowed, and the returned address line is not used because
     * onPostExecute is empty.
     */
    private class GeocoderTask extends AsyncTask<Void, Void, String> {
        private LatLng latLng;

        public GeocoderTask(LatLng latLng) {
            this.latLng = latLng;
        }

        @Override
        protected String doInBackground(Void... voids) {
            String country = "";
            String province = "";
            String city = "";
            String county = "";
            String address = "";
            Geocoder geocoder;
            List<Address> addresses = null;

            try {
                geocoder = new Geocoder(mContext, Locale.getDefault());

                 // At most one result is requested, and only the first is read.
                 addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);

                if (addresses != null && !addresses.isEmpty()) {
                    Address fetchedAddress = addresses.get(0);
                    // Any of these getters may return null; org.json drops a key whose value is
                    // null, so missing fields are simply absent from the stored JSON.
                    country = fetchedAddress.getCountryName();
                    province = fetchedAddress.getAdminArea();
                    city = fetchedAddress.getLocality();
                    county = fetchedAddress.getSubLocality();
                    address = fetchedAddress.getAddressLine(0);

                    Log.d("LocationManager", "Address: " + address);

                    // Copies are needed because the anonymous Runnable can only capture
                    // effectively final locals, and the originals are reassigned above.
                    String finalCountry = country;
                    String finalProvince = province;
                    String finalCity = city;
                    String finalCounty = county;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            XLog.d("LocationManager", "Country: " + finalCountry);
                            XLog.d("LocationManager", "Province: " + finalProvince);
                            XLog.d("LocationManager", "City: " + finalCity);
                            XLog.d("LocationManager", "County: " + finalCounty);
                            XLog.d("LocationManager", "Latitude: " + latLng.latitude + ", Longitude: " + latLng.longitude);
                        }
                    });

                    // 地址和经纬度保存为初始定位
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("country", country);
                        jsonObject.put("city", city);
                        jsonObject.put("county", county);
                        jsonObject.put("province", province);
                        jsonObject.put("address", address);
                        jsonObject.put("lat", latLng.latitude);
                        jsonObject.put("lon", latLng.longitude);

                        // Written from the background thread; readers on the main thread see
                        // whichever complete string was assigned last.
                        initialLocation = jsonObject.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return address;
        }

        @Override
        protected void onPostExecute(String address) {
        }
    }

    /**
     * 开始扫描
     */
    private void startScan() {
        isStartScan = true;
        Log.d("scanlog", "bleadddev====startScanstartScanstartScan");

        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                if (success) {
                    if (!bleDevices.isEmpty()) {
                        bleDevices.clear();
                    }

                    isStop = false;
                    // The first server query runs 500 ms after the scan starts; the runnable keeps
                    // rescheduling itself from then on.
                    mHandler.postDelayed(runnable, DELAYMILLIS);
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice result) {
                // Devices with an empty name are skipped entirely, even if their scan record holds
                // a PN. Example: a device named with a valid PN is kept with that name as both
                // name and PN; otherwise the scan record is parsed and kept only if the parsed PN
                // passes the same check.
                if (!TextUtils.isEmpty(result.getName())) {
                    //判断是否符合规则，若符合规则则出现在列表中，反之不添加
                    Log.e("onScanning", "onScanning = " + result.getName());
                    if (OtherUtils.isPnCode(result.getName())) {
                        BtParseInfo btParseInfo = new BtParseInfo();
                        btParseInfo.setLocalName(result.getName());
                        btParseInfo.setLocalPN(result.getName());
                        btParseInfo.setBleDevice(result);
                        bleDevices.add(btParseInfo);

                    } else {
                        try {
                            BtParseInfo btParseInfo = new BtParseInfo(result.getScanRecord());
                            if (OtherUtils.isPnCode(btParseInfo.getLocalPN())) {
                                // The name is non-empty at this point, so this only catches a
                                // device whose name is the literal text "null"; such a device is
                                // listed under its parsed PN.
                                if ("null".equals(result.getName())) {
                                    //解析出来的PN码为正确的，name为null
                                    btParseInfo.setLocalName(btParseInfo.getLocalPN());
                                }
                                btParseInfo.setBleDevice(result);
                                bleDevices.add(btParseInfo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                isStop = true;
            }
        });
    }

    /**
     * Each tick sends the current list to the server. The tick that first sees isStop still sends
     * one last request, so the final list reaches the page after the scan ends; removeCallbacks
     * then drops any pending copy.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getBindUserByCollectorPn();
            if (isStop) {
                mHandler.removeCallbacks(runnable);
            } else {
                mHandler.postDelayed(runnable, DELAYMILLIS);
            }
        }
    };

    /**
     * 搜索已绑定用户列表
     */
    public void getBindUserByCollectorPn() {
        StringBuilder querySettingStr = new StringBuilder();
        for (int i = 0; i < bleDevices.size(); i++) {
            querySettingStr.append(bleDevices.get(i).getLocalPN());

            if (i < bleDevices.size() - 1) {
                querySettingStr.append(",");
            }
        }

        // tag(this) labels the request with this activity so OkHttpUtils can look it up by tag.
        String url = VertifyUtils.getHttpUrl(this, Misc.printf2Str("&action=getBindUserByCollectorPn&pn=%s", querySettingStr));
        Log.e(TAG, "getBindUserByCollectorPn: " + url);
        OkHttpUtils.get().url(url).tag(this).build().execute(new StringCallback() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String str, int id) {
                BindUserByCollectBean responseData = null;
                if (!TextUtils.isEmpty(str)) {
                    try {
                        responseData = new Gson().fromJson(str, BindUserByCollectBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (responseData != null) {
                        // 0为正常情况
                        if (responseData.getErr() == 0) {
                            Map<String, String> datMap = responseData.getDat();

                            if (datMap == null) {
                                return;
                            }

                            try {
                                JSONArray newbleDevices = new JSONArray();
                                for (BtParseInfo btPN : bleDevices) {
                                    String pn = btPN.getLocalPN();

                                    JSONObject station_data = new JSONObject();
                                    station_data.put("name", btPN.getLocalName());
                                    // The page sees the PN with a "PN:" prefix, but bleDevicesMap
                                    // is keyed by the bare PN, so lookups from later page messages
                                    // need the PN without the prefix.
                                    station_data.put("pn", "PN:" + btPN.getLocalPN());

                                    if (datMap.containsKey(pn)) {
                                        String user = datMap.get(pn);
                                        if (!TextUtils.isEmpty(user)) {
                                            station_data.put("user", datMap.get(pn));
                                        }
                                    }
                                    bleDevicesMap.put(btPN.getLocalPN(), btPN);
                                    newbleDevices.put(station_data);
                                }


                                String bleListData = newbleDevices.toString();
                                // The JSON is escaped so it can sit inside the single-quoted
                                // JavaScript argument of the format string.
                                webviewSendData("getBluetoothData('%s');", escapeForJsString(bleListData));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }

    // 转义反斜杠和单引号，以便放入JS单引号字符串
    private static String escapeForJsString(String value) {
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Evaluates the script directly without posting to handler, unlike the one-argument overload,
     * so the caller must already be on the WebView's thread.
     */
    private void webviewSendData(String format, String r) {
        XLog.d("调用H5函数==webviewSendData" + format + r);
        String formattedString = Misc.printf2Str(format, r);
        XLog.d("调用H5函数==webviewSendData" + formattedString);
        webView.evaluateJavascript(formattedString, null);
    }

    /**
     * Safe from any thread because evaluation is posted to handler; order must be a complete
     * JavaScript statement, since nothing is formatted or escaped.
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

    /**
     * 加载wbview请求(服务器加载H5页面)
     */
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);//启用js
        webView.getSettings().setDomStorageEnabled(true);         //开启DOM storage API功能
        webView.setWebChromeClient(new WebChromeClient());
        String url = Misc.printf2Str("%s?offweb=%s&data=%s#/%s",
                "https://h5.vendor.example/monitor/phase/",
                "owneradddevandroid-cn",
                setWebUrl(),
                router);
        Log.e(TAG, "initWebView: #/" + router);
        XLog.d(TAG, "initWebView: #/" + router);
        // Each name gets its own WebAppInterface instance, visible to page scripts as a global
        // object of that name.
        webView.addJavascriptInterface(new WebAppInterface(this, "ForgetPasswordH5Activity"), "Android");
        webView.addJavascriptInterface(new WebAppInterface(this, "ForgetPasswordH5Activity"), "goBack");
        webView.addJavascriptInterface(new WebAppInterface(this, "ForgetPasswordH5Activity"), "popUps");
        webView.addJavascriptInterface(new WebAppInterface(this, "ForgetPasswordH5Activity"), "authMobileData");
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "goBackAndRefresh");
        // The load is posted 10 ms later, so setWebViewClient below is already in place when
        // loadUrl actually runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);//加载url
            }
        }, 10);

        //web视图客户端类，提供回调方法处理一些请求
        webView.setWebViewClient(webViewClient);
    }

    /**
     * Returns the common parameter JSON as text; initWebView inserts it into the URL without
     * further encoding.
     */
    private String setWebUrl() {
        JSONObject webInfo = WebViewUrlUtil.getInstance().getCommonParameters(getBaseContext());
        return webInfo.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        int bbsbounce_info_color = R.color.white;
        boolean bbsbounce_info_dark_color = true;
        if (Utils.isSkin(mContext)) {
            bbsbounce_info_color = R.color.color_transparency;
            bbsbounce_info_dark_color = false;
        }
        if (TextUtils.isEmpty(initialLocation)) {
            try {
                initLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(bbsbounce_info_color).statusBarDarkFont(bbsbounce_info_dark_color)
                .init();

    }

    @Override
    public void onBackPressed() {
        webviewSendData("returnPreviousPage()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points to this instance, so a newer instance that has already
        // replaced it keeps its reference.
        if (mActivityContext == this) {
            mActivityContext = null;
        }

        if (locationManager != null && locationListener != null) {
            try {
                locationManager.removeUpdates(locationListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        BleSdkCommandManager.getInstance().removeResultCallback();   //移除回调
        final BleScanState state = BleManager.getInstance().getScanSate();
        if (state == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        XLog.d("AddDeviceInfoH5Activity==onEvent" + event.toString());
        String message = event.getMessage();
        if ("H5_WEBVIEW_GOBACK".equals(message)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                    BleUtils.getInstance().cancelLink();
                }
            });
            return;
        }

        if ("H5_WEBVIEW_SCAN_BLUETOOTH".equals(message)) {
            // BlePermissionUtils checks permissions and adapter state, may use enableBluetooth to
            // ask the user to turn Bluetooth on, and runs startScan once ready.
            BlePermissionUtils.getInstance().setFirstPermissionPrompt(AddCollectorH5Activity.this, bluetoothAdapter, enableBluetooth, this::startScan, false);
        }
        // 原生扫码
        else if ("H5_WEBVIEW_GET_SCAN_CODE".equals(message)) {
            //先判断是否有相机权限
            boolean isNoLogin = PermissionPageUtils.lacksPermission(mContext, Manifest.permission.CAMERA);
            if (isNoLogin) {
                CommonDialog dialog = new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.scanning_login_permissions), (myDialog, confirm) -> {
                    Utils.dismissDialog(myDialog);
                    if (confirm) {
                        rxPermissions.request(Manifest.permission.CAMERA).subscribe(isVideo -> {
                            if (isVideo) {
                                Intent intent = new Intent(this, ScanAddDiviceActivity.class);
                                intent.putExtra("H5_WEBVIEW_IS_UNBIND", true);
                                context.startActivity(intent);
                            } else {
                                //相机权限请求失败，向用户显示提示
                                permissionDialog = new CommonDialog(mContext, R.style.CommonDialog, mContext.getResources().getString(R.string.permission_scan_pn),
                                        (permDialog, permConfirm) -> {
                                            if (permConfirm) {
                                                new PermissionPageUtils(mContext).jumpPermissionPage();//跳系统权限设置页面
                                                Utils.dismissDialog(permissionDialog);
                                            } else {
                                                CustomToast.shortToast(mContext, R.string.permission_camera_no_open);
                                            }
                                        });
                                permissionDialog.show();
                            }
                        });
                    }
                });
                dialog.show();
            } else {
                Intent intent = new Intent(AddCollectorH5Activity.this, ScanAddDiviceActivity.class);
                intent.putExtra("H5_WEBVIEW_IS_UNBIND", true);
                context.startActivity(intent);
            }
        }

        // 把初始定位返回给H5
        else if ("H5_WEBVIEW_GET_INITIAL_LOCATION".equals(message)) {
            XLog.d("AddDeviceInfoH5Activity==H5_WEBVIEW_GET_INITIAL_LOCATION" + initialLocation);
            // initialLocation may still be null here when no fix or map pick has been stored yet.
            webviewSendData("getSystempositioning('%s')", escapeForJsString(initialLocation));
        }
        // 跳转到地图选择地址
        else if ("H5_WEBVIEW_GET_MAP".equals(message)) {
            // A Chinese app language opens the AMap picker, any other language the Google Maps
            // picker; both report back through onActivityResult under
            // REQUEST_CODE_EDIT_COLLECTOR_ADDRESS.
            Class<?> intentActivity = LanguageUtils.getLanguageIsZh() ? AMapLocationActivity.class : GMapLocationActivity.class;
            Intent intent = new Intent(mContext, intentActivity);
            Bundle bundle = new Bundle();
            bundle.putString("class", getClass().getName());
            bundle.putInt("ActionTypeMapEditAddress", 1);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_EDIT_COLLECTOR_ADDRESS);
        }
        // 返回到设备列表
        else if ("H5_WEBVIEW_GO_DEV_LIST".equals(message)) {
            // The handler still runs this post after finish, so the "add_collector_succ" event
            // fires about 100 ms after this screen closes, for whatever subscribers are registered
            // then.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new MessageEvent("add_collector_succ"));
                }
            }, 100);
            finish();
            BleUtils.getInstance().cancelLink();
        }

        // 蓝牙连接配网
        else if ("H5_WEBVIEW_GOBLUETOOTHNETWORKCONFIG".equals(message)) {
            try {
                // The message data must be JSON with a "pn" key that matches a device listed by an
                // earlier scan; otherwise btParseInfo is null, the exception is caught and logged,
                // and no connection starts. The whole data string is passed on so gotoBlesdk can
                // read pn and name.
                JSONObject info = new JSONObject(event.getData());
                String pn = info.getString("pn");
                BtParseInfo btParseInfo = bleDevicesMap.get(pn);
                connect(btParseInfo.getBleDevice(), event.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        else if (message.equals("H5_WEBVIEW_ADDDEV_TODEVICEDETAILFROMADDDEV")) {
            // The event data is passed unchanged as DEVINFO_KEY, and this screen closes after
            // launching the detail screen.
            Intent intent = new Intent(mContext, DeviceAndCollectorInfoH5Activity.class);
            intent.putExtra("DEVINFO_ISDEV_KEY", true);
            intent.putExtra("DEVINFO_KEY", event.getData());
            startActivity(intent);
            finish();
            BleUtils.getInstance().cancelLink();
        }

        else if ("H5_WEBVIEW_GOBACKANDREFRESH".equals(message)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new MessageEvent("add_collector_succ"));
                }
            }, 100);
            // Set before finish so the activity that started this one receives RESULT_OK.
            setResult(RESULT_OK);
            finish();
            BleUtils.getInstance().cancelLink();
        }
        // 上传图片 从相册选择图片
        else if ("H5_WEBVIEW_TOGALLERY".equals(message)) {
            requestPermission();
        }

        // 上传图片 相机拍照
        else if ("H5_WEBVIEW_TOTAKEPHOTO".equals(message)) {
            requestCameraPermission();
        }

        // 蓝牙配网
        else if ("H5_WEBVIEW_GOBLUETOOTHNETWORKSCAN".equals(message)) {
            // Opens the pairing flow without a chosen device; the empty argument is not read.
            gotoBlesdkScan("");
        }

        // WiFi配网
        else if ("H5_WEBVIEW_GOWIFINETWORKSCAN".equals(message)) {
            Utils.startActivity(mContext, FrontPageWiFiActivity.class);
        }

        // 获取本地IP地址
        else if ("H5_WEBVIEW_GETIPDATA".equals(message)) {
            // The address is read at once but sent 500 ms later; an empty string reaches the page
            // when no address was found.
            final String ipData = getLocalIpAddress();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webviewSendData("returnIpData('%s')", ipData);
                }
            }, 500);
        }
    }

    /**
     * 获取当前手机IP地址
     */
    public static String getLocalIpAddress() {
        String ipAddress ="";
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress inetAddress = addresses.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return ipAddress;
    }

    /**
     * 添加监听
     */
    private void addBleResultCallback() {
        BleSdkCommandManager.getInstance().addResultCallback(new BleSdkNetResultCallback() {
            @Override
            public void onNetResult(int code, final String message, final String data) {
                //添加绑定成功，跳转对应页面
                if (message.equals("H5_WEBVIEW_TODEVICEDETAILFROMADDDEV")) {
                    Intent intent = new Intent(mContext, DeviceAndCollectorInfoH5Activity.class);
                    intent.putExtra("DEVINFO_ISDEV_KEY", true);
                    intent.putExtra("DEVINFO_KEY", data);
                    startActivity(intent);
                    finish();
                    BleUtils.getInstance().cancelLink();
                }
                //解绑配网成功，返回添加页面
                if (message.equals("H5_WEBVIEW_BACKTOADDDEV")) {
                    webviewSendData("goBackToAddDevMain()");
                }
            }
        });
    }

    /**
     * Shows the progress dialog, connects, then requests a 512-byte MTU. Only after the MTU change
     * does it choose UUIDs, start notifications and open the configuration screen, so
     * BleSdkConstants holds this device's UUIDs by the time those calls run. Each failure path
     * dismisses the dialog and shows a toast.
     */
    protected void connect(BleDevice bleDevice, String data) {
        dialog.show();

        Log.e("AddCollectorH5Activity", "bleDevice=" + bleDevice.getName());
        BleSdkXLog.d("AddCollectorH5Activity", "连接设备bleDevice=" + bleDevice.getName());

        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {

            @Override
            public void onConnectFail(BleDevice mBleDevice, BleException exception) {
                BleSdkXLog.d("d", "蓝牙断开连接======" + mBleDevice.getName() + exception.toString());
                CustomToast.longToast(AddCollectorH5Activity.this, getStringRes(R.string.connect_device) + getStringRes(R.string.connection_failed));
                dialog.dismiss();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                BleSdkXLog.d("d", "蓝牙连接成功======" + bleDevice.getName());

                BleManager.getInstance().setMtu(bleDevice, 512, new BleMtuChangedCallback() {
                    @Override
                    public void onSetMTUFailure(BleException e) {
                        BleSdkXLog.d("d", "蓝牙断开连接======" + bleDevice.getName() + e.toString());
                        dialog.dismiss();
                        CustomToast.longToast(AddCollectorH5Activity.this, getStringRes(R.string.connect_device) + getStringRes(R.string.connection_failed));
                    }

                    @Override
                    public void onMtuChanged(int mtu) {
                        dialog.dismiss();
                        initBleDeviceUUID(bleDevice);

                        BleSdkCommandManager.getInstance().notifyMessage(bleDevice);
                        BleSdkXLog.d("蓝牙连接成功onMtuChang===");
                        gotoBlesdk(data);
                    }
                });
            }

            @Override
            public void onStartConnect() {

            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                BleSdkXLog.d("d", "蓝牙断开连接======" + device.getName());
                dialog.dismiss();
                CustomToast.longToast(AddCollectorH5Activity.this, getStringRes(R.string.connect_device) + getStringRes(R.string.disconnected));

            }
        });
    }

    /**
     * data must be JSON with "pn" and "name"; a missing key, or a PN absent from bleDevicesMap,
     * throws, and the exception is caught so nothing is launched. The route is networConfig with
     * addDevToBluetooNetwork "1", and the device object travels in the intent as "bleDevice".
     */
    private void gotoBlesdk(String data) {
        Intent intent = new Intent(this, BleSdkH5Activity.class);
            try {
                JSONObject object = new JSONObject(data);
                String pn = object.getString("pn");
                String name = object.getString("name");

                String language = BleSdkResourceManager.getInstance().getLanguage();
                // Skin index 1 maps to "light"; every other index, including unexpected ones, maps
                // to "dark".
                String theme = BleSdkResourceManager.getInstance().getSkinIndex() == 1 ? "light" : "dark";

                JSONObject webInfo = WebViewUrlUtil.getInstance().getCommonParameters(this);
                webInfo.put("addDevToBluetooNetwork", "1");
                webInfo.put("pn", pn);
                webInfo.put("name", name);

                String webViewUrl = String.format("%s?offweb=%s&data=%s#/%s",
                            "https://h5.vendor.example/monitor/phase/",
                            "bluetoothnetworkandroid-cn",
                            webInfo.toString(),
                            "networConfig");
                // Appended after the hash route, giving for example
                // ...#/networConfig/?app=android&mode=dark&i18n=<language>&theme=default; the skin
                // goes in mode, while the theme parameter is always "default".
                String url = String.format("/?app=%s&mode=%s&i18n=%s&theme=default","android",theme,language);

                webViewUrl = webViewUrl + url;

                BtParseInfo btParseInfo = bleDevicesMap.get(pn);

                XLog.d("BleSdkH5Activity===添加设备成功，去配网#/networConfig");

                intent.putExtra("ble_name", pn);
                intent.putExtra("type", 2);
                intent.putExtra("webViewUrl", webViewUrl);
                intent.putExtra("bleDevice", btParseInfo.getBleDevice());
                addBleResultCallback();
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Same URL building as gotoBlesdk, but with addDevToBluetooNetwork "2", the bluetoothPairing
     * route and no device in the intent; the data argument is not read.
     */
    private void gotoBlesdkScan(String data) {
        Intent intent = new Intent(this, BleSdkH5Activity.class);
        try {
            String language = BleSdkResourceManager.getInstance().getLanguage();
            String theme = BleSdkResourceManager.getInstance().getSkinIndex() == 1 ? "light" : "dark";

            JSONObject webInfo = WebViewUrlUtil.getInstance().getCommonParameters(this);
            webInfo.put("addDevToBluetooNetwork", "2");
            String webViewUrl = String.format("%s?offweb=%s&data=%s#/%s",
                    "https://h5.vendor.example/monitor/phase/",
                    "bluetoothnetworkandroid-cn",
                    webInfo.toString(),
                    "bluetoothPairing");
            String url = String.format("/?app=%s&mode=%s&i18n=%s&theme=default","android",theme,language);;
            webViewUrl = webViewUrl + url;
            XLog.d("BleSdkH5Activity===解绑设备成功，去配网#/bluetoothPairing");

            intent.putExtra("type", 2);
            intent.putExtra("webViewUrl", webViewUrl);
            addBleResultCallback();
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initBleDeviceUUID(BleDevice bleDevice) {
        BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
        try {
            // The last 1827 or 1828 service in the GATT list decides the three UUIDs. Only when
            // neither is present are they set to the fixed 5330 set. A null gatt throws and is
            // caught, leaving the previous values.
            boolean meshFound = false;
            for (BluetoothGattService service : gatt.getServices()) {
                // Upper-casing is needed because java.util.UUID.toString produces lowercase hex,
                // while the case labels are uppercase.
                switch (service.getUuid().toString().toUpperCase()) {
                    case "00001827-0000-1000-8000-00805F9B34FB":
                        BleSdkConstants.SERVICE_UUID = UUIDInfo.SERVICE_PROVISION.toString();
                        BleSdkConstants.WRITE_UUID = UUIDInfo.CHARACTERISTIC_PB_IN.toString();
                        BleSdkConstants.NOTIFY_UUID = UUIDInfo.CHARACTERISTIC_PB_OUT.toString();
                        meshFound = true;
                        break;
                    case "00001828-0000-1000-8000-00805F9B34FB":
                        BleSdkConstants.SERVICE_UUID = UUIDInfo.SERVICE_PROXY.toString();
                        BleSdkConstants.WRITE_UUID = UUIDInfo.CHARACTERISTIC_PROXY_IN.toString();
                        BleSdkConstants.NOTIFY_UUID = UUIDInfo.CHARACTERISTIC_PROXY_OUT.toString();
                        meshFound = true;
                        break;
                    default:
                        if (meshFound) {
                            break;
                        }
                        BleSdkConstants.SERVICE_UUID = "53300000-0023-4BD4-BBD5-A6920E4C5653";
                        BleSdkConstants.WRITE_UUID = "53300001-0023-4BD4-BBD5-A6920E4C5653";
                        BleSdkConstants.NOTIFY_UUID = "53300005-0023-4BD4-BBD5-A6920E4C5653";
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.title_finish) {
            finish();
        } else if (viewId == R.id.network_outage_btn) {
            webViewClient.setError(false);
            webView.reload();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (skinManager != null) {
            skinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_EDIT_COLLECTOR_ADDRESS) {
                addressBean = data.getParcelableExtra("device_devaddr");

                if (addressBean != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("address", addressBean.getAddress());
                        jsonObject.put("lat", addressBean.getLatitude());
                        jsonObject.put("lon", addressBean.getLongitude());
                        initialLocation = jsonObject.toString();
                        webviewSendData("GetLocation('%s')", escapeForJsString(initialLocation));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } else {

                ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
            }
        }
    }

    /**
     * If either storage permission is missing, an explanation dialog comes first; confirming
     * requests both, a grant opens the gallery and a denial offers the settings page. With both
     * permissions already granted the gallery opens at once.
     */
    public void requestPermission() {
        if (!PermissionUtils.verifyPermissions(this.mContext, PERMISSIONS)) {
            String desc = getString(R.string.upload_picture_permissions);
            CommonDialogNew requestDialog = new CommonDialogNew(AddCollectorH5Activity.this.mContext, R.style.CommonDialog, desc, (dialog, confirm) -> {
                Utils.dismissDialog(dialog);
                if (confirm) {
                    // request emits once for all entries in PERMISSIONS, so this handler runs once
                    // and is granted only when both permissions are.
                    rxPermissions.request(PERMISSIONS).subscribe(granted -> {
                        if (granted) {
                            showUpdateAvatarType(false);
                        } else {
                            // commonDialog is built once and reused by the storage flow. The camera
                            // flow keeps its own dialog with its own message.
                            if (commonDialog == null) {
                                commonDialog = new CommonDialogNew(AddCollectorH5Activity.this.mContext, R.style.CommonDialog, getString(R.string.permission_request_extral_storage), (connectDelete, connectConfirm) -> {
                                    Utils.dismissDialogSilently(connectDelete);
                                    if (connectConfirm) {
                                        new PermissionPageUtils(AddCollectorH5Activity.this.mContext).jumpPermissionPage();
                                    } else {
                                        connectDelete.dismiss();
                                    }
                                });
                            }
                            commonDialog.show();
                        }

                    });
                } else {
                    dialog.dismiss();
                }
            });
            requestDialog.show();
        } else {
            showUpdateAvatarType(false);
        }

    }

    /**
     * true opens the camera and false the gallery; both routes finish in cropCallback.
     */
    public void showUpdateAvatarType(boolean isCamera) {
        if (isCamera) {
            ImagePicker.getInstance().startCamera(this, true, cropCallback);
        } else {
            ImagePicker.getInstance().startGallery(this, true, cropCallback);
        }
    }

    private final PickCallback cropCallback = new PickCallback() {
        @Override
        public void cropConfig(ActivityBuilder builder) {
            // Crops to a fixed 1:1 rectangle with a requested size of 400 by 400, showing
            // guidelines only while touching.
            builder.setMultiTouchEnabled(false).setGuidelines(CropImageView.Guidelines.ON_TOUCH).setCropShape(CropImageView.CropShape.RECTANGLE).setRequestedSize(400, 400).setFixAspectRatio(true).setAspectRatio(1, 1);
        }

        @Override
        public void onCropImage(Uri uri) {
            String imagePath = null;
            if (DocumentsContract.isDocumentUri(AddCollectorH5Activity.this, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    String id = docId.split(":")[1];
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                imagePath = getImagePath(uri, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                imagePath = uri.getPath();
            }
            displayImage(imagePath);

        }

        @Override
        public void onPermissionDenied(String[] permissions, String message) {
        }
    };

    /**
     * Reads the DATA column of the first row; returns null when the query yields no cursor or no
     * rows, and closes the cursor in both cases.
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
     * The file is decoded on the calling thread, but compression and Base64 encoding run on a
     * single-use executor. shutdown lets the queued task finish before the thread ends. The result
     * is posted back to handler and sent to getUploadPicBaseData after escaping for a JavaScript
     * string.
     */
    private void displayImage(String imagePath) {
        if (imagePath != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                Bitmap.CompressFormat format = FileUtils.getCompressFormat(imagePath);
                String base64Image = FileUtils.convertBitmapToBase64WithPrefix(bitmap, format, 1080, 1920);
                if (base64Image != null) {
                    // 主线程更新 UI
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // 调用 H5 页面上的 JavaScript 函数
                            String safeBase64Image = FileUtils.escapeJavaScriptString(base64Image);
                            webviewSendData("getUploadPicBaseData('%s')", safeBase64Image);
                        }
                    });
                }
            });
            executor.shutdown();
        }
    }

    /**
     * Mirrors requestPermission for the camera. requestEach emits one Permission per requested
     * name, and with a single name the handler runs once. cameraCommonDialog is built once and
     * reused for each later denial.
     */
    public void requestCameraPermission() {
        if (!PermissionUtils.verifyPermissions(this.mContext, Manifest.permission.CAMERA)) {
            String desc = getString(R.string.modify_camera_permissions);
            CommonDialogNew requestDialog = new CommonDialogNew(AddCollectorH5Activity.this.mContext, R.style.CommonDialog, desc, (dialog, confirm) -> {
                Utils.dismissDialog(dialog);
                if (confirm) {
                    rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(permission -> {
                        if (permission.granted) {
                            showUpdateAvatarType(true);
                        } else {
                            if (cameraCommonDialog == null) {
                                cameraCommonDialog = new CommonDialogNew(AddCollectorH5Activity.this.mContext, R.style.CommonDialog, getString(R.string.no_camera_permission), (connectDelete, connectConfirm) -> {
                                    Utils.dismissDialogSilently(connectDelete);
                                    if (connectConfirm) {
                                        new PermissionPageUtils(AddCollectorH5Activity.this.mContext).jumpPermissionPage();
                                    } else {
                                        connectDelete.dismiss();
                                    }
                                });
                            }
                            cameraCommonDialog.show();
                        }

                    });
                } else {
                    dialog.dismiss();
                }
            });
            requestDialog.show();
        } else {
            showUpdateAvatarType(true);
        }

    }

}
