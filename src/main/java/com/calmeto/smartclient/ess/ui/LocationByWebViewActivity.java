/*
 * Lets the user pick an address on a map page shown in a WebView, then returns it to the caller.
 * On create it installs the QMUI skin inflater factory, binds views and asks for location
 * permission; granted or not, initWebSetting then loads the page with the stored token and secret,
 * the language, the lat/lng fields and the API host as query parameters. The page reports each
 * picked point through the "fragmentMap" JavaScript bridge into onLocationChange, which fills
 * addressBean and the two address views. The confirm button hands addressBean back as the
 * "device_devaddr" extra with RESULT_OK, while cancel and back only finish.
 */
package com.calmeto.smartclient.ess.ui;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.AddressBean;
import com.calmeto.smartclient.ess.custom.EAlertDialog;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.utils.AppUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;
import com.calmeto.wifi.util.CustomToast;
import com.google.android.gms.maps.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.changeskin.SkinManager;

import java.io.IOException;
import java.util.List;

public class LocationByWebViewActivity extends AppCompatActivity {
    /**
     * Request code for the system location settings screen; onActivityResult uses it to re-test
     * GPS when the user comes back.
     */
    private static final int REQUEST_GPS_CODE = 1210;
    /**
     * Extra key read from the result of an EXCHANGE_ADDRESS_REQUEST_CODE request; the value
     * becomes the address field.
     */
    public static final String LATLNG_EXCHANGE_PARAM = "mapExchangeParam";
    private static final String TAG = "AMapActivity";
    ImageView leftIv;
    ImageView locationIv;
    TextView titleTv;
    TextView addressTv;
    TextView sureTv;
    TextView cancelTv;


    WebView webview;
    private WebSettings webSettings;

    private Context mContext;

    /**
     * Written by onActivityResult and read by setLocation; it can become null if the returned
     * extra is missing.
     */
    private String address = "";

    private CustomProgressDialog loadingDialog;

    private static final int EXCHANGE_ADDRESS_REQUEST_CODE = 1231;
    /**
     * Starting coordinates passed to the map page; only getLocation overwrites them, from the
     * first passive fix.
     */
    private double lat = 39.90712;
    private double lng = 116.39128;


    private void initOnListener() {
        // All four views share one dispatcher, which tells them apart by view id.
        findViewById(R.id.map_sure_tv).setOnClickListener((v) -> onClickListener(v));
        findViewById(R.id.map_cancel_tv).setOnClickListener((v) -> onClickListener(v));
        findViewById(R.id.title_left_iv).setOnClickListener((v) -> onClickListener(v));
        findViewById(R.id.location_iv).setOnClickListener((v) -> onClickListener(v));
    }

    private void findViewId() {
        leftIv = findViewById(R.id.title_left_iv);
        locationIv = findViewById(R.id.location_iv);
        titleTv = findViewById(R.id.title_center_title_tv);
        addressTv = findViewById(R.id.map_address_tv);
        sureTv = findViewById(R.id.map_sure_tv);
        cancelTv = findViewById(R.id.map_cancel_tv);
        webview = findViewById(R.id.deviceswebview);

        // Labels the coordinate line that onLocationChange and setLocation write.
        locationTv = findViewById(R.id.map_collector_title_tv);
        initOnListener();
    }

    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";//通知Name
    private EAlertDialog gpsDialog;
    private QMUISkinManager skinManager;
    TextView locationTv;

    /**
     * Confirm returns addressBean, which stays null until the page has called onLocationChange at
     * least once, so an early confirm sends a null extra. The location icon asks for permission
     * again, and any other id (cancel, back arrow) finishes without setting a result.
     */
    void onClickListener(@NonNull View view) {
        if (view.getId() == R.id.map_sure_tv) {//地图修改

            Intent intent = new Intent();
            intent.putExtra("device_devaddr",addressBean );
            setResult(RESULT_OK, intent);
            finish();
        }  else if (view.getId() == R.id.location_iv) {
            requestPermission(true);
        }  else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 在 super.onCreate(); 上面添加以下代码
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // LayoutInflater accepts a factory only once and throws if one is already set, and
        // AppCompat installs its own during super.onCreate, so the skin factory must be set first.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
        setContentView(R.layout.activity_location_amap);
        findViewId();
        SkinManager.getInstance().register(this);
        mContext = this;
        // Shown elsewhere and dismissed in onActivityResult when an address exchange result
        // arrives.
        loadingDialog = new CustomProgressDialog(mContext, getResources().getString(R.string.wanming), R.drawable.frame);
        // Runs last because it needs the bound views and starts the permission request that loads
        // the page.
        initData(savedInstanceState);

    }

    private RxPermissions rxPermissions;
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private AddressBean addressBean = null;

    private void initData(Bundle savedInstanceState) {
        titleTv.setText(R.string.msg_coll_address);
        // Must exist before requestPermission below, which subscribes through it.
        rxPermissions = new RxPermissions(this);

        leftIv.setVisibility(View.VISIBLE);
        Intent intent = getIntent();

        requestPermission(true);
        // Hidden, so the re-request path for location_iv in onClickListener cannot fire while it
        // is GONE.
        locationIv.setVisibility(View.GONE);

    }

    /**
     * Configures the WebView and loads the map page with the current lat/lng. It can run more than
     * once, from each permission outcome and from getLocation, and each run reloads the page and
     * re-registers the bridge and client.
     */
    private void initWebSetting() {
        // 0 is a fully transparent colour, so the layout behind shows until the page paints.
        webview.setBackgroundColor(0);
        webview.getSettings().setJavaScriptEnabled(true);
        webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);//可以读取文件
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(false); // 不使用内置缩放控件
        webSettings.setDisplayZoomControls(false); // 不显示缩放按钮
        //加载url
        String url = "https://www.plantmap.example/plant/SmartClientAddEditPlantMap.html?token=" + SharedPreferencesUtils.get(mContext, "token") + "&"
                +
                "secret=" + SharedPreferencesUtils.get(mContext, "secret") + "&" + "i18n=" + Utils.getLanguage(mContext) +
                "&i18n=" + Utils.getLanguage(mContext) +
                "&lat=" + lat +
                "&lng=" + lng + "&node=" + WapConstant.baseApiHost;
        webview.loadUrl(url);

        // Only methods marked @JavascriptInterface are reachable from the page, which here is
        // onLocationChange.
        webview.addJavascriptInterface(this, "fragmentMap");
        // Chrome remote debugging is switched on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // request permissions
                if (Build.VERSION.SDK_INT >= 23) {
                    // On API 23+, every navigation inside the page asks again for both location
                    // permissions if coarse location is still missing.
                    if (ContextCompat.checkSelfPermission(LocationByWebViewActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(LocationByWebViewActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                    }
                }

                // Returning false lets the WebView load the URL itself instead of handing it to
                // another app.
                return false;
            }
        });
    }

    /**
     * @param lng        longitude
     * @param lat        latitude
     * @param detailInfo addressTitle
     */
    @JavascriptInterface
    public void onLocationChange(double lng, double lat, String detailInfo) {
        // Bridge calls arrive on a WebView background thread, so views are only touched on the UI
        // thread. For lat 31.2 and lng 121.5 the line reads "<lat label>:31.2  <lon label>:121.5",
        // latitude first.
        runOnUiThread(() -> {
            String s = String.format("%s:%s  %s:%s", getResources().getString(R.string.lat), lat, getResources().getString(R.string.lon), lng);
            if (addressBean == null) addressBean = new AddressBean();

            addressBean.setAddress(detailInfo);
            addressBean.setLongitude(lng);
            addressBean.setLatitude(lat);
            locationTv.setText(s);

            addressTv.setText(detailInfo);
        });

    }

    /**
     * One-shot listener on the passive provider, which only receives fixes that other requests
     * produce. The first fix replaces lat/lng, reloads the page there, then unregisters so later
     * fixes cause no reloads.
     */
    private void getLocation() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        lm.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                lat = location.getLatitude();
                lng = location.getLongitude();
                initWebSetting();
                lm.removeUpdates(this);
            }
        });
    }

    /**
     * Fills addressBean from the fields instead of the page; the label puts longitude first, the
     * reverse of onLocationChange.
     */
    private void setLocation() {
        String s = String.format("%s:%s  %s:%s", getResources().getString(R.string.lon), lng, getResources().getString(R.string.lat), lat);
        if (addressBean == null) addressBean = new AddressBean();

        addressBean.setAddress(address);
        addressBean.setLongitude(lng);
        addressBean.setLatitude(lat);
        locationTv.setText(s);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        SkinManager.getInstance().unregister(this);
    }

    /**
     * Below API 23 or when targetSdkVersion is below 23 the page is loaded directly. When
     * permission is granted, the GPS check runs and the page is loaded. The page is loaded using
     * the current lat and lng.
     */
    private void requestPermission(boolean flag) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            // RxPermissions emits a single boolean that is true only when both permissions are
            // granted.
            rxPermissions.request(
                    needPermissions[0],
                    needPermissions[1]

            ).subscribe(granted -> {
                if (granted) {
                    // The GPS dialog does not block; the page loads at once either way.
                    if (!isGpsOpen(this)) {
                        showGpsDialog();
                    }
                    initWebSetting();
                } else {
                    CustomToast.longToast(this, R.string.permission_location_no_open);
                    initWebSetting();
                }
            });
        } else {
            initWebSetting();
        }
    }


    /**
     * Reports only the GPS provider, so network-only location counts as off; a null context or
     * missing service also gives false.
     */
    public static boolean isGpsOpen(Context context) {
        if (null == context)
            return false;

        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        if (null != locationManager) {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }

        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        initImmersionBar();
    }


    protected void initImmersionBar() {
        if (mContext == null) {
            mContext = getApplicationContext();
        }
        // -1 means no skin colour is set, so the status bar keeps its default styling. Running
        // from onResume reapplies a changed skin colour on return.
        int barColor = SkinResUtils.getSkinColor(mContext);
        if (barColor == -1) {
            return;
        }
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(barColor)
                .init();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }


    private String getAddress(LatLng latLng) {

        //获取Geocoder
        Geocoder geo = new Geocoder(this);
        //逆地理编码
        //定义获取到的地址
        StringBuilder address = new StringBuilder();
        try {
            //maxResults:可以获取到的address个数,一般为1
            List<Address> addresses = geo.getFromLocation(latLng.latitude, latLng.longitude, 1);
            //判断当前获取到的位置是否存在
            //maxResults:可以获取到的address个数,一般为1, 所以应该取值List的位置0
            if (addresses != null && !addresses.isEmpty()) {
                Address addr = addresses.get(0);
                if (addr.getMaxAddressLineIndex() > 0) {
                    for (int i = 0; i < addr.getMaxAddressLineIndex(); i++) {
                        String addressLine = "";

                        if (i == 0) {
                            addressLine = addr.getAddressLine(0);
                        } else {
                            addressLine = " " + addr.getAddressLine(i);
                        }
                        address.append(addressLine);
                    }
                } else {
                    address.append(addr.getAddressLine(0).replace(",", ""));
                }
                Log.e(TAG, "address >>>address" + address);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return address.toString();
    }


    private Notification buildNotification() {


        Notification.Builder builder = null;
        Notification notification = null;
        // From API 26 a notification must name a channel, so one is created on first use, with the
        // package name as its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) this
                        .getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = getPackageName();
            // Guards against creating the channel again on later calls within this activity
            // instance.
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setSmallIcon(R.drawable.app_logo)
                .setContentTitle(AppUtils.getAppName(this))
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());

        notification = builder.build();
        return notification;
    }

    /**
     * Set once buildNotification has created the channel.
     */
    boolean isCreateChannel = false;

    private NotificationManager notificationManager = null;


    /**
     * The positive button opens the system location settings for a result under REQUEST_GPS_CODE;
     * the negative button only shows a reminder toast. The lambdas read gpsDialog, which is
     * assigned before any button can be tapped.
     */
    private void showGpsDialog() {
        String msgGpsNotOpen = getResources().getString(R.string.permission_map_gps_not_open);
        String tips = getResources().getString(R.string.tips);
        gpsDialog = new EAlertDialog.Builder(this).setTitle(tips).setMessage(msgGpsNotOpen)
                .setPositiveButton(view -> {
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),REQUEST_GPS_CODE);
                    gpsDialog.dismiss();

                }).setNegativeButton(view -> {
                    CustomToast.longToast(this, R.string.permission_map_gps_open_tips);
                    gpsDialog.dismiss();
                }).create();
        gpsDialog.show();

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked here; GPS state is read directly after the settings screen
        // closes.
        if (REQUEST_GPS_CODE == requestCode) {
            if (!isGpsOpen(this)) {
                CustomToast.longToast(this, R.string.permission_map_gps_open_tips);
            }
        } else if (resultCode == RESULT_OK && EXCHANGE_ADDRESS_REQUEST_CODE == requestCode) {
            Utils.dismissDialog(loadingDialog);
            // The assignment happens even when the extra is missing, so address becomes null and
            // only the toast tells the user.
            if ((address = data.getStringExtra(LATLNG_EXCHANGE_PARAM)) == null) {
                CustomToast.longToast(this, R.string.address_empty_tips);
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // skinManager is set in onCreate; registration follows the visible lifetime, undone in
        // onStop.
        if(skinManager != null) {
            skinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(skinManager != null) {
            skinManager.unRegister(this);
        }
    }
}
