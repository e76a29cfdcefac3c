/*
 * Hosts a web map page in a WebView and lets the user pick a location, returning it to the caller
 * as an AddressBean. onCreate builds the page first with lat and lng still at 0.0, then asks for
 * location permission and checks GPS. If both pass, getLocation takes one passive fix and reloads
 * the page centred on it. The page reports the chosen point back through the JavaScript bridge
 * named "fragmentMap", whose onLocationChange fills addressBean and the address label. Confirming
 * returns that bean with RESULT_OK. The lat and lng fields are shared by the location listener,
 * the bridge and the URL builders.
 */
package com.calmeto.smartclient.ess.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.AddressBean;
import com.calmeto.smartclient.ess.custom.EAlertDialog;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.helpandfeedback.activity.utils.Utils;
import com.calmeto.smartclient.ess.utils.GpsUtils;
import com.calmeto.smartclient.ess.utils.InputMethodUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.changeskin.SkinManager;

public class AWebViewMapLacationActivity extends AppCompatActivity {
    private static final String TAG        = "AMapActivity";

    /**
     * Result-intent key that onActivityResult reads the address from for
     * EXCHANGE_ADDRESS_REQUEST_CODE.
     */
    public static final  String LATLNG_EXCHANGE_PARAM = "mapExchangeParam"; //地址名称
    public static final  String Lat                   = "Lat";
    public static final  String Lon                   = "Lon";

    private static final int REQUEST_CREATE_PLANT_CODE = 1121;

    private Context mContext;

    WebView    webview;
    TextView titleTv;
    ImageView  leftIv;
    TextView   cancelBtn;
    TextView   okBtn;
    EditText   searchEt;
    TextView   plantAddressTv;//坐标地址
    ListView mapSearchResultLv;
    FloatingActionButton mapLocationBtn;
    private String             address = "";
    private CustomProgressDialog    loadingDialog;
    private WebSettings webSettings;
    private RxPermissions      rxPermissions;
    /**
     * Current coordinates, written by the location listener and by the bridge and read when a page
     * URL is built; both stay 0.0 until one of them runs.
     */
    private double             lat;
    private double             lng;
    private static final int REQUEST_GPS_CODE          = 1210;
    private static final int EXCHANGE_ADDRESS_REQUEST_CODE = 1231;
    /**
     * Both location permissions are requested together by requestPermission, which reads them by
     * index.
     */
    protected            String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    private EAlertDialog             gpsDialog;
    /**
     * Stays null until the page first calls onLocationChange; it is the object returned on
     * confirm.
     */
    private AddressBean      addressBean = null;
    /**
     * Created on the main thread, so the delayed page-finished runnable runs there too.
     */
    private Handler handler     = new Handler();
    /**
     * Kept so getLocation can drop an earlier registration before adding a new one, and so
     * onDestroy can unregister it.
     */
    private LocationListener locationListener;

    /**
     * Routes all four clickable views to the single id-based dispatcher.
     */
    private void initOnListener() {
        findViewById(R.id.map_sure_tv).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.title_left_iv).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.map_location_iv).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.map_cancel_tv).setOnClickListener(view -> onClickListener(view));
    }

    /**
     * All view fields are bound here and used by initData afterwards, so this must run right after
     * setContentView.
     */
    private void findViewId() {
        mapSearchResultLv = (ListView) findViewById(R.id.lv_search_result);
        leftIv = (ImageView) findViewById(R.id.title_left_iv);
        okBtn = (TextView) findViewById(R.id.map_sure_tv);
        cancelBtn = (TextView) findViewById(R.id.map_cancel_tv);
        plantAddressTv = (TextView) findViewById(R.id.map_address_tv);
        searchEt = (EditText) findViewById(R.id.map_search_et);
        titleTv = (TextView) findViewById(R.id.title_center_title_tv);
        webview = (WebView) findViewById(R.id.map);
        mapLocationBtn = (FloatingActionButton) findViewById(R.id.map_location_iv);
        initOnListener();
    }

    private void onClickListener(View view) {
        if (view.getId() == R.id.map_cancel_tv) {

        }else if(view.getId() == R.id.title_left_iv){
            InputMethodUtils.closeKeyboard(this);
            finish();
        }
        else if(view.getId() == R.id.map_sure_tv){
            // The label is set by onLocationChange, so an empty label means the page has not
            // reported a point yet and the confirm is refused.
            String address = plantAddressTv.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                CustomToast.longToast(mContext, R.string.set_collector_location);
                return;
            }
            startCreatePlant(address);
        }
        else if(view.getId() == R.id.map_location_iv){
            requestPermission(true);
        }
    }

    /**
     * Returns addressBean as the "device_devaddr" extra with RESULT_OK, and the caller reads
     * coordinates and address from it; the text argument itself is not put in the result.
     */
    private void startCreatePlant(String addressDesc) {
        InputMethodUtils.closeKeyboard(this);
        Intent intent = new Intent();
        intent.putExtra("device_devaddr",addressBean);
        setResult(RESULT_OK,intent);
        finish();//结束当前的activity的生命周期
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_webview);
        findViewId();
        SkinManager.getInstance().register(this);
        // mContext must be set before initData, because initWebSetting reads stored preferences
        // and the language through it.
        mContext = this;
        loadingDialog = new CustomProgressDialog(mContext, getResources().getString(R.string.wanming), R.drawable.frame);
        initData(savedInstanceState);
        // Comes after initData because rxPermissions is created there; calling it earlier would
        // dereference a null field.
        requestPermission(true);
    }

    private void initData(Bundle savedInstanceState) {
        titleTv.setText(R.string.msg_coll_address);
        leftIv.setVisibility(View.VISIBLE);
        rxPermissions = new RxPermissions(this);
        initWebSetting();
    }

    /**
     * Also called again when location permission is denied, which reapplies the settings, reloads
     * the page and re-adds the bridge and client.
     */
    private void initWebSetting() {
        webview.setBackgroundColor(0);
        webview.getSettings().setJavaScriptEnabled(true);
        webSettings = webview.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // The query carries the stored session values, language, current coordinates and API host;
        // on the first load from onCreate it carries "&lat=0.0&lng=0.0".
        String url = "https://www.monitor-portal.example/plant/SmartClientAddEditPlantMap.html?token=" + SharedPreferencesUtils.get(mContext, "token") + "&secret=" + SharedPreferencesUtils.get(mContext, "secret") + "&i18n=" + Utils.getLanguage(mContext) + "&lat=" + lat + "&lng=" + lng + "&node=" + WapConstant.baseApiHost;
        webview.loadUrl(url);
        // Exposes this activity to page scripts as "fragmentMap"; only methods marked
        // @JavascriptInterface, here onLocationChange, are callable from the page.
        webview.addJavascriptInterface(this,"fragmentMap");
        // Remote WebView debugging is enabled only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //6.0动态定位
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On every in-page navigation, location permission is requested again if
                    // coarse location is missing; returning false lets the WebView load the URL
                    // itself.
                    if (ContextCompat.checkSelfPermission(AWebViewMapLacationActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AWebViewMapLacationActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                    }
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 500 ms after load, the script runs inside the page, reading its globals
                // plantLng, plantLat and plantAddress, with '' for null. It passes them, in the
                // bridge's lng, lat, address order, to onLocationChange so the native label shows
                // the page's current point.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String jsonData = "plantLng == null ? '' : plantLng"+","+"plantLat == null ? '' : plantLat"+","+"plantAddress == null ? '' : plantAddress";
                        view.evaluateJavascript("fragmentMap.onLocationChange("+ jsonData +");", null);
                    }
                },500);
            }
        });
    }

    @SuppressLint("WrongConstant")
    public void resetWebViewUrl() {
        // Rebuilds the URL from the current lat and lng and reloads, so the map recentres after a
        // new fix.
        if (webview != null) {
            String url = "https://www.monitor-portal.example/plant/SmartClientAddEditPlantMap.html?token=" + SharedPreferencesUtils.get(mContext, "token") + "&secret=" + SharedPreferencesUtils.get(mContext, "secret") + "&i18n=" + Utils.getLanguage(mContext) + "&i18n=" + Utils.getLanguage(mContext) + "&lat=" + lat + "&lng=" + lng + "&node=" + WapConstant.baseApiHost;
            webview.loadUrl(url);
        }
    }

    @SuppressLint("NewApi")
    private void getLocation() {
        // The passive provider with zero time and distance only delivers fixes that other requests
        // produce; nothing here starts GPS itself.
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        // One-shot: the first fix stores the coordinates, reloads the page and unregisters the
        // listener.
        locationManager.requestLocationUpdates("passive", 0, 0, locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                lat = location.getLatitude();
                lng = location.getLongitude();
                resetWebViewUrl();
                locationManager.removeUpdates(this);
            }
        });
    }

    @SuppressLint("ResourceType")
    @JavascriptInterface
    public void onLocationChange(String lng, String lat, String address) {
        runOnUiThread(()->{
            if(addressBean == null){
                addressBean = new AddressBean();
            }
            addressBean.setAddress(address);
            // Storing the picked point in lat and lng makes any later resetWebViewUrl reload
            // centre on it, not on the last GPS fix.
            this.lat = convertToDouble(lat,0.0D);
            this.lng = convertToDouble(lng,0.0D);
            addressBean.setLongitude(convertToDouble(lng,0.0D));
            addressBean.setLatitude(convertToDouble(lat,0.0D));
            plantAddressTv.setText(address);

        });
    }

    /**
     * Returns defaultValue for null, blank or unparsable input, e.g. "abc" gives 0.0.
     * Double.parseDouble tolerates surrounding whitespace, so " 12.5" gives 12.5.
     */
    public double convertToDouble(String value, double defaultValue) {
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SkinManager.getInstance().unregister(this);
        // Unregisters the listener so a fix arriving after destruction doesn't reload a dead
        // WebView.
        if (locationListener != null) {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
            locationListener = null;
        }
    }

    private void requestPermission(boolean isOpenGps) {
        // Runtime requests apply only when both the device and the target SDK are at least M;
        // otherwise the manifest grant suffices and location is read directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            rxPermissions.request(needPermissions[0], needPermissions[1])
                    .subscribe(granted -> {
                        // RxPermissions emits true only when both permissions are granted.
                        if (granted) {
                            if (GpsUtils.isGPSOpen(this)) {
                                getLocation();
                            } else {
                                showGpsDialog();
                            }
                        } else {
                            CustomToast.longToast(this, R.string.permission_location_no_open);
                            // On denial the page is reloaded with whatever coordinates are
                            // current, so the map stays usable without a fix.
                            initWebSetting();
                        }
                    });
        } else {
            getLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The positive button opens the system location settings under REQUEST_GPS_CODE, so
     * onActivityResult can re-check GPS on return.
     */
    private void showGpsDialog() {
        String gpsNotOpenTips = getResources().getString(R.string.permission_map_gps_not_open);
        String tips = getResources().getString(R.string.tips);
        gpsDialog = new EAlertDialog.Builder(this)
                .setTitle(tips)
                .setMessage(gpsNotOpenTips)
                .setPositiveButton(v -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, REQUEST_GPS_CODE);
                    gpsDialog.dismiss();
                })
                .setNegativeButton(v -> {
                    CustomToast.longToast(this, R.string.permission_map_gps_open_tips);
                    gpsDialog.dismiss();
                }).create();
        gpsDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_GPS_CODE:
                // The settings screen's result code is ignored; the GPS state is checked again
                // instead.
                if (!GpsUtils.isGPSOpen(this)) {
                    CustomToast.longToast(this, R.string.permission_map_gps_open_tips);
                } else {
                    getLocation();
                }
                break;
            case EXCHANGE_ADDRESS_REQUEST_CODE:
                // On success the loading dialog is closed and the address is read from the
                // LATLNG_EXCHANGE_PARAM extra; a missing extra shows a failure toast.
                if (resultCode == RESULT_OK) {
                    Utils.dismissDialog(loadingDialog);
                    address = data.getStringExtra(LATLNG_EXCHANGE_PARAM);
                    if (null == address) {
                        CustomToast.longToast(this, R.string.failed_get_address);
                    }
                }
                break;
        }
    }
}
