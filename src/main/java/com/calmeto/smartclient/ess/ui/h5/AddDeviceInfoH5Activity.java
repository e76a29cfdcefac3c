/*
 * Hosts the add-device web page in a WebView. The scanned serial passed in the "scanResult" extra
 * is added as "pn" to the data JSON in the URL. While the activity is started it takes
 * MessageEvent messages on the main thread and acts on them: it calls page JavaScript, opens a map
 * picker whose result returns through onActivityResult, or moves to the device list or device
 * details. A location chain runs through getLocation, showGpsDialog, initLocation and
 * GeocoderTask: it asks for permission, checks GPS, registers a listener and reverse-geocodes each
 * fix. The result goes into the static initialLocation and is pushed to the page at most once per
 * activity instance. webviewSendData is the single path for passing a string argument into a page
 * function.
 */
package com.calmeto.smartclient.ess.ui.h5;

import static android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.calmeto.offline.webview.widget.OfflineWebView;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.AddressBean;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.ble.util.BleUtils;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.EAlertDialog;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.testLog.XLog;
import com.calmeto.smartclient.ess.ui.AMapLocationActivity;
import com.calmeto.smartclient.ess.ui.GMapLocationActivity;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.GpsUtils;
import com.calmeto.smartclient.ess.utils.PermissionPageUtils;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.WebAppInterface;
import com.google.android.gms.maps.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AddDeviceInfoH5Activity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "H5Activity";
    /**
     * Serial read from the launching intent; when it is empty, setWebUrl leaves "pn" out of the
     * data JSON.
     */
    private String SCAN_RESULT;
    /**
     * Hash route of the page; it is also handed to the web client.
     */
    private String router = "addDev/indexCenter";

    public static final int DELAYMILLIS = 500;

    ImageView loadIv;
    ImageView finishIb;
    View networkOutageView;
    FrameLayout webContainer;

    private Handler handler = new Handler();

    OfflineWebView webView;
    Button networkoutageBtn;

    private CustomNewWebViewClient webViewClient;
    private CustomProgressDialog dialog;
    private RxPermissions rxPermissions;
    private Dialog permissionDialog = null;

    /**
     * Request code for the map picker; onActivityResult acts only on this code.
     */
    private static final int REQUEST_CODE_EDIT_COLLECTOR_ADDRESS = 101;
    private static final int REQUEST_GPS_CODE = 1210;// 打开 GPS 的回调

    private void findViewId() {
        networkOutageView = findViewById(R.id.h5_network_outage);
        finishIb = (ImageView) findViewById(R.id.title_finish);
        networkoutageBtn = (Button) findViewById(R.id.network_outage_btn);
        loadIv = (ImageView) findViewById(R.id.load_iv);
        webContainer = (FrameLayout) findViewById(R.id.web_container);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_webview_h5;
    }

    @Override
    protected void initData() {
        findViewId();

        Intent intent = getIntent();
        if (intent != null) {
            SCAN_RESULT = intent.getStringExtra("scanResult");
        }

        finishIb.setOnClickListener(this);
        networkoutageBtn.setOnClickListener(this);

        dialog = new CustomProgressDialog(mContext, getResources().getString(R.string.wanming), R.drawable.frame);
        rxPermissions = new RxPermissions(this);

        Glide.with(this).load(R.drawable.web_loading).placeholder(R.drawable.web_loading).error(R.drawable.web_loading).into(loadIv);

        webView = new OfflineWebView(this);
        webContainer.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // The client gets the same views and dialog as in the fragment version, so it can switch
        // between the loading, outage and content states.
        webViewClient = new CustomNewWebViewClient(mContext, webContainer, networkOutageView, dialog, router, loadIv);

        WebAppInterface.initWebViewSettings(webView);
        initWebView();

        //皮肤色彩
        int color = SkinResUtils.getSkinColor(mContext);
        int skinColor = ContextCompat.getColor(this, color);
        webView.setBackgroundColor(skinColor);
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // A plain WebChromeClient is set so that the page's chrome callbacks, such as dialogs and
        // progress, go to the standard handler.
        WebChromeClient webChromeClient =new WebChromeClient();
        webView.setWebChromeClient(webChromeClient);


        // Gives the base portal URL followed by "?offweb=owneradddevandroid-cn&data=<JSON with
        // optional pn>#/addDev/indexCenter".
        String url = Misc.printf2Str("%s?offweb=%s&data=%s#/%s", "https://h5.portal.example/monitor/phase/", "owneradddevandroid-cn", setWebUrl(), router);
        Log.e(TAG, "initWebView: #/" + router);
        XLog.d(TAG, "initWebView: #/" + router);

        // The bridge objects are added before the load is queued, so they are already present when
        // the page first runs its script.
        webView.addJavascriptInterface(new WebAppInterface(this, "AddDevicePnH5Activity"), "Android");
        webView.addJavascriptInterface(new WebAppInterface(this, "AddDevicePnH5Activity"), "goBack");
        webView.addJavascriptInterface(new WebAppInterface(this, "AddDevicePnH5Activity"), "popUps");
        webView.addJavascriptInterface(new WebAppInterface(this, "AddDevicePnH5Activity"), "authMobileData");

        // The load is delayed by 10 ms, and setWebViewClient below runs before it, so the first
        // navigation is handled by the custom client.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        }, 10);
        webView.setWebViewClient(webViewClient);
    }

    private String setWebUrl() {
        // Takes the shared common parameters and adds the scanned serial; if the put fails, the
        // JSON is still returned without "pn".
        JSONObject userJson = WebViewUrlUtil.getInstance().getCommonParameters(getBaseContext());
        if (!TextUtils.isEmpty(SCAN_RESULT)) {
            try {
                userJson.put("pn", SCAN_RESULT);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return userJson.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In the dark skin the status bar is transparent and uses light text; in the light skin it
        // is white and uses dark text, since statusBarDarkFont is given the showBackBtn flag.
        boolean showBackBtn = true;
        int colorRes;
        if (Utils.isSkin(mContext)) {//深色主题，白色字体
            colorRes = R.color.color_transparency;
            showBackBtn = false;
        } else {
            colorRes = R.color.white;
            showBackBtn = true;
        }
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(colorRes).statusBarDarkFont(showBackBtn).init();
    }

    @Override
    public void onBackPressed() {
        //返回键 webView  回退
        if (webView.canGoBack()) {
            webView.goBack();

        } else {
            //发送刷新
            EventBus.getDefault().post(new MessageEvent("add_collector_succ"));
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location listener, which is an inner class holding this activity, so that
        // updates stop once the activity is destroyed.
        if (locationManager != null && locationListener != null) {
            try {
                locationManager.removeUpdates(locationListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must run on the main thread because it calls the WebView directly; its callers are the
     * main-thread event handler, onActivityResult and a handler-posted runnable.
     */
    private void webviewSendData(String order, String msg) {
        XLog.d("webviewSendData" + order + msg);
        // 转义后作为 JS 单引号字符串参数传入
        String safeMsg = msg == null ? null : msg.replace("\\", "\\\\").replace("'", "\\'");
        String content = Misc.printf2Str(order, safeMsg);
        webView.evaluateJavascript(content, null);
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop, while the activity is
     * registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        XLog.d("AddDeviceInfoH5Activity==onEvent" + event.toString());
        String message = event.getMessage();

        if ("H5_WEBVIEW_GOBACK".equals(message)) {//返回
            // The method already runs on the main thread, so runOnUiThread runs the back handling
            // at once, through the same history-first path as the hardware key.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });
        } else if ("H5_WEBVIEW_GET_INITIAL_LOCATION".equals(message)) {
            //当前位置
            webviewSendData("getSystempositioning('%s')", AddCollectorH5Activity.initialLocation);
        } else if ("H5_WEBVIEW_GET_MAP".equals(message)) {
            //地图定位
            Class<?> map = Utils.isShowAmap(mContext) ? AMapLocationActivity.class : GMapLocationActivity.class;
            Intent editAddress = new Intent(mContext, map);
            Bundle bundle = new Bundle();
            bundle.putString("class", getClass().getName());
            bundle.putInt("ActionTypeMapEditAddress", 1);
            editAddress.putExtras(bundle);
            startActivityForResult(editAddress, REQUEST_CODE_EDIT_COLLECTOR_ADDRESS);
        } else if ("H5_WEBVIEW_GO_DEV_LIST".equals(message)) {
            //设备列表
            Intent intent = new Intent(mContext, MainActivityV3.class);
            intent.putExtra("isAddDevice", true);
            // NEW_TASK together with CLEAR_TASK clears the existing task, so this activity and
            // everything under it are gone and the device list becomes the new root.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            // The refresh event is posted and the Bluetooth link is dropped after the navigation
            // has started, because leaving the flow ends the current device session.
            EventBus.getDefault().post(new MessageEvent("add_collector_succ"));
            // 断开当前设备蓝牙
            BleUtils.getInstance().cancelLink();
        } else if ("H5_WEBVIEW_GO_BLUETOOTH_SCANNING".equals(message)) {
            //蓝牙扫描
            finish();
        } else if (message.equals("H5_WEBVIEW_ADDDEV_TODEVICEDETAILFROMADDDEV")) {
            // Opens the details screen for the added device with the data from the event, then
            // closes this screen and drops the Bluetooth link.
            Intent intent = new Intent(mContext, DeviceAndCollectorInfoH5Activity.class);
            intent.putExtra("DEVINFO_ISDEV_KEY", true);
            intent.putExtra("DEVINFO_KEY", event.getData());
            startActivity(intent);

            finish();
            // 断开当前设备蓝牙
            BleUtils.getInstance().cancelLink();
        }
    }

    /**
     * Static, so it is shared by all instances. The geocoding thread writes it, and the main
     * thread reads it when pushing the location to the page.
     */
    public static String initialLocation;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_finish:
                finish();
                break;

            case R.id.network_outage_btn:
                // The client's error flag is cleared before reloading, so the retry starts from a
                // non-error state.
                webViewClient.setError(false);
                webView.reload();
                break;

            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check matters because EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering in onStop means events posted while the activity is in the background are
        // not delivered to it.
        EventBus.getDefault().unregister(this);
    }

    private AddressBean addressBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result from the map picker; a cancelled picker or any other
        // request code is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_EDIT_COLLECTOR_ADDRESS) {
                addressBean = data.getParcelableExtra("device_devaddr");
                if (addressBean != null) {
                    JSONObject locationObj = new JSONObject();
                    try {
                        locationObj.put("address", addressBean.getAddress());
                        locationObj.put("lat", addressBean.getLatitude());
                        locationObj.put("lon", addressBean.getLongitude());
                        // Sends a JSON of the form {"address":…,"lat":…,"lon":…} to the page's
                        // GetLocation function as a single quoted argument.
                        webviewSendData("GetLocation('%s')", "" + locationObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // 位置
    private void getLocation() {
        // Runtime permissions are checked only when both the device and the app's target SDK are
        // at Marshmallow or later; otherwise location starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            //1)权限未打开 2)权限打开，但是没有开启gps
            //3))权限打开，开启了gps
            if (PermissionPageUtils.lacksPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) && PermissionPageUtils.lacksPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                CommonDialog commonDialog = new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.app_request_location), (dialog, confirm) -> {
                    Utils.dismissDialog(dialog);
                    if (confirm) {
                        // RxPermissions emits true only when every requested permission is
                        // granted. Even then, GPS must be on before the listener is registered;
                        // otherwise the user is sent toward the GPS settings.
                        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(aBoolean -> {
                            if (aBoolean) {//已开启权限
                                if (GpsUtils.isGPSOpen(this)) {
                                    initLocation();
                                } else {
                                    showGpsDialog();
                                }
                            } else {//未开启权限
                                // When permission is refused, a second dialog offers the system
                                // permission page; declining it shows a toast.
                                permissionDialog = new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.permission_location_no_open_request), (dialog12, confirm1) -> {
                                    if (confirm1) {
                                        Utils.dismissDialog(permissionDialog);
                                        PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mContext);
                                        permissionPageUtils.jumpPermissionPage();
                                    } else {
                                        CustomToast.longToast(this, R.string.permission_location_no_open);
                                    }
                                });
                                permissionDialog.show();
                            }
                        });
                    }
                });
                commonDialog.show();
            } else {
                initLocation();
            }
        } else {
            initLocation();
        }
    }

    private EAlertDialog gpsDialog;

    private void showGpsDialog() {
        String text_gps_dialog_title = getResources().getString(R.string.permission_map_gps_not_open);
        String text_gps_dialog_content = getResources().getString(R.string.tips);
        //提醒用户打开GPS
        gpsDialog = new EAlertDialog.Builder(this).setTitle(text_gps_dialog_content).setMessage(text_gps_dialog_title).setPositiveButton(view -> {
            Intent intent = new Intent(ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, REQUEST_GPS_CODE);
            gpsDialog.dismiss();
        }).setNegativeButton(view -> {
            CustomToast.longToast(this, R.string.permission_map_gps_open_tips);
            gpsDialog.dismiss();
        }).create();
        gpsDialog.show();
    }

    private LocationManager locationManager;
    private LocationListener locationListener;

    // 初始化定位
    private void initLocation() {
        // The manager and listener are created once and reused, so later calls register the same
        // listener again instead of adding new ones.
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        }

        if (locationListener == null) {
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location != null) {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        // 在这里处理获取到的位置信息
                        getAddressFromLocation(new LatLng(latitude,longitude));
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                    // 处理位置提供程序状态发生变化的情况
                    Log.d(TAG, "Status changed: " + provider + ", status: " + status);
                }

                @Override
                public void onProviderEnabled(String provider) {
                    // 处理位置提供程序启用的情况
                    Log.d(TAG, "Provider enabled: " + provider);
                }

                @Override
                public void onProviderDisabled(String provider) {
                    // 处理位置提供程序禁用的情况
                    Log.d(TAG, "Provider disabled: " + provider);
                }
            };
        }

        // Returns silently when neither location permission is held, because
        // requestLocationUpdates would throw a SecurityException.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (locationManager != null && locationListener != null) {
            // Only the providers that are enabled are registered. GPS reports at most once a
            // second and after 10 m of movement, the network provider after 50 m. If neither
            // provider is on, no updates arrive.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 10, locationListener);
            }
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 50, locationListener);
            }
        }
    }

    private void getAddressFromLocation(LatLng latLng) {
        // 使用Geocoder类进行地址解析
        if (Geocoder.isPresent()) {
            GeocoderTask geocoderTask = new GeocoderTask(latLng);
            geocoderTask.execute();
        }
    }

    /**
     * Main-thread guard that makes sure only the first geocoded location is pushed to the page
     * during this activity's lifetime.
     */
    private volatile boolean isSendWebViewLocation = false;

    /**
     * Turns one coordinate into an address off the main thread; the page is updated through
     * handler posts rather than through onPostExecute.
     */
    private class GeocoderTask extends AsyncTask<Void, Void, String> {
        private LatLng latLng;

        public GeocoderTask(LatLng latLng) {
            this.latLng = latLng;
        }

        @Override
        protected String doInBackground(Void... params) {
            String address = "";
            try {
                List<Address> addresses;
                String country;
                String province ;
                String city ;
                String county ;

                // 创建一个新的 Geocoder 实例
                Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
                // Asks for at most one result. An I/O failure is caught by the outer catch, and
                // the method then returns an empty address.
                addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    // 获取第一个地址对象
                    Address addressObj = addresses.get(0);

                    // 获取国家、省、市、区等详细信息
                    country = addressObj.getCountryName();
                    province = addressObj.getAdminArea();
                    city = addressObj.getLocality();
                    county = addressObj.getSubLocality();
                    address = addressObj.getAddressLine(0);

                    // 打印获取到的地址信息
                    XLog.d("LocationManager","Country: " + country);
                    XLog.d("LocationManager","Province: " + province);
                    XLog.d("LocationManager","City: " + city);
                    XLog.d("LocationManager","County: " + county);
                    XLog.d("LocationManager","Address: " + address);

                    // Only logs the coordinates, after the main-thread work already queued on the
                    // handler.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            XLog.d("LocationManager","Latitude: " + latLng.latitude + ", Longitude: " + latLng.longitude);
                        }
                    });

                    // 将地址信息包装成 JSONObject
                    JSONObject addressJson = new JSONObject();
                    try {
                        addressJson.put("country", country);
                        addressJson.put("city", city);
                        addressJson.put("county", county);
                        addressJson.put("province", province);
                        addressJson.put("address", address);

                        addressJson.put("lat", latLng.latitude);
                        addressJson.put("lon", latLng.longitude);

                        // Written from the background thread before the push is queued, so the
                        // posted runnable sees the new value.
                        initialLocation = addressJson.toString();

                        // Posted because evaluateJavascript must run on the main thread. The flag
                        // is checked and set there, so that when several fixes resolve, only the
                        // first one reaches the page.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                XLog.d("onEvent==H5_WEBVIEW_GET_INITIAL_LOCATION"+isSendWebViewLocation+initialLocation);
                                if (!isSendWebViewLocation && !TextUtils.isEmpty(initialLocation)) {
                                    isSendWebViewLocation = true;

                                    XLog.d("onEvent==H5_WEBVIEW_GET_INITIAL_LOCATION"+isSendWebViewLocation+initialLocation);
                                    webviewSendData("getSystempositioning(\'%s\')",  initialLocation);
                                }
                            }
                        });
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

}
