/*
 * Lets the user choose a location on a Google map for the device named by the "device_pn" intent
 * extra, then submits it as that collector's address. initData binds the views, starts the
 * permission flow and asks for the map; onMapReady then sets up gestures, the my-location layer
 * and the tap and marker callbacks. A location comes either from the GPS and network listeners,
 * which accept one fix, reverse-geocode it and place a marker, or from a map tap. Both fill
 * addressBean and addressTv, which the confirm button sends in one GET request. Location listeners
 * are removed in onPause and onStop, and the skin manager is registered in onStart and
 * unregistered in onStop.
 */
package com.calmeto.smartclient.ess.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.AddressBean;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.custom.component.SpinnerPopwindow;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.InputMethodUtils;
import com.calmeto.smartclient.ess.utils.KeyBoardUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own map callback target, so onMapReady can pass `this` for marker clicks,
 * my-location events and map taps.
 */
public class GMapActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMyLocationClickListener, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMapClickListener {
    /**
     * Built in initData before requestPermission runs, because requestPermission subscribes
     * through it.
     */
    public RxPermissions rxPermissions;

    /**
     * A RESULT_OK returned for this request code is passed back to this activity's caller, and the
     * activity then finishes.
     */
    private static final int REQUEST_CREATE_PLANT_CODE = 1121;
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1122;

    /**
     * Index 0 is the coarse permission and index 1 the fine one. requestPermission names both
     * indices, while getLocationPermission checks only index 0 but requests the whole array.
     */
    protected String[] needPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Initial camera target in onMapReady, and the point used by startLocation when
     * isStartLocation is false.
     */
    private final LatLng mDefaultLocation = new LatLng(39.9096, 116.3972);

    private SpinnerPopwindow spinnerPopwindow = null;
    ImageView backIv;
    TextView titleTv, searchEt, addressTv, titleTipsTv;
    private QMUISkinManager skinManager;
    LocationManager mLocationManager = null;
    private static final String TAG = "PERMISSION";
    /**
     * Stays null until a location fix or a map tap arrives, and startCreatePlant refuses to submit
     * while it is null. Only its latitude and longitude are sent; the address text sent is read
     * from addressTv.
     */
    private AddressBean addressBean = null;
    private static final int REQUEST_GPS_SETTING = 10011;
    /**
     * Read from the "device_pn" intent extra and sent as the pn parameter. It stays null if the
     * extra is absent.
     */
    private String devPn = null;
    /**
     * Created once in showGpsDialog and then reused. While it is showing, initLocation returns
     * without starting location updates.
     */
    private CommonDialog gpsDialog;
    CommonDialog commonDialog;
    /**
     * Progress dialog for locating. Closed by createMarker, by showGpsDialog, or when initLocation
     * fails.
     */
    CustomProgressDialog locationDialog = null;

    @Override
    protected int initLayout() {
        return R.layout.activity_gmap;
    }

    /**
     * Finishes by wiring the click listeners, so every clickable view is connected as soon as the
     * views are looked up.
     */
    private void findViewId() {
        backIv = findViewById(R.id.title_left_iv);
        titleTv = findViewById(R.id.title_center_title_tv);
        searchEt = findViewById(R.id.map_search_et);
        addressTv = findViewById(R.id.map_address_tv);
        titleTipsTv = findViewById(R.id.map_collector_title_tv);
        initOnListener();
    }

    private void initOnListener() {
        // All five views share one dispatcher, which branches on the clicked view's id.
        findViewById(R.id.map_search_et).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.map_sure_tv).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.map_cancel_tv).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.title_left_iv).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.map_location_iv).setOnClickListener(view -> onClickListener(view));
    }

    @Override
    protected void initData() {
        // Must run first, because the next lines use backIv, titleTv and titleTipsTv.
        findViewId();
        backIv.setVisibility(View.VISIBLE);
        rxPermissions = new RxPermissions(this);
        titleTv.setText(R.string.edit_collector_address);
        titleTipsTv.setText(R.string.map_change_collector_title);
        // The permission result can call initLocation before the map exists. createMarker and
        // initSetting check mMap for null, so that case only skips drawing.
        requestPermission();
        Intent intent = getIntent();
        if (intent != null) {
            devPn = intent.getStringExtra("device_pn");
        }
        locationDialog = new CustomProgressDialog(mContext, getString(R.string.start_location), R.drawable.frame);
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            // The map arrives later in onMapReady; until then mMap is null.
            mapFragment.getMapAsync(this);
        }
    }

    private void onClickListener(View view) {
        if (view.getId() == R.id.title_left_iv) {
            InputMethodUtils.closeKeyboard(this);
            finish();
        } else if (view.getId() == R.id.map_search_et) {
            startAutoComplete();
        } else if (view.getId() == R.id.map_sure_tv) {
            InputMethodUtils.closeKeyboard(this);
            // Whatever addressTv shows is submitted: a geocoded address, or the latitude/longitude
            // label from setLocation. When geocoding returned nothing the text is empty, so the
            // user gets a toast and no request is sent, even though addressBean may already be
            // set.
            String addressBeans = addressTv.getText().toString().trim();
            if (TextUtils.isEmpty(addressBeans)) {
                CustomToast.longToast(mContext, R.string.set_collector_location);
                return;
            }
            startCreatePlant(addressBeans);
        } else if (view.getId() == R.id.map_cancel_tv) {
            finish();
        } else if (view.getId() == R.id.map_location_iv) {
            startLocation();
        }
    }

    private boolean isStartLocation = true;
    private String addressNew;
    private Marker marker;

    /**
     * Two paths. With isStartLocation false it puts a marker at the default position and geocodes
     * it. Otherwise it needs the permission flag: if granted, it starts locating or shows the GPS
     * dialog depending on the GPS check; if not, it asks for permission first.
     */
    private void startLocation() {
        if (!isStartLocation) {
            marker = null;
            Log.e(TAG, "startLocation: lat:" + mDefaultLocation.latitude + ", lon:" + mDefaultLocation.longitude);
            //移动地图到默认地址位置
            marker = mMap.addMarker(new MarkerOptions().position(mDefaultLocation).icon(BitmapDescriptorFactory.
                    fromResource(R.drawable.location_marker)));
            // getAddress returns an empty string rather than null when geocoding fails, so
            // setLocation then shows that empty text instead of the coordinates.
            addressNew = getAddress(new LatLng(mDefaultLocation.latitude, mDefaultLocation.longitude));
            setLocation(mDefaultLocation.latitude, mDefaultLocation.longitude, addressNew);
            mMap.moveCamera(CameraUpdateFactory.newLatLng(mDefaultLocation));
        } else {
            if (mLocationPermissionGranted) {
                if (LocationByWebViewActivity.isGpsOpen(this)) {
                    initLocation();
                } else {
                    showGpsDialog();
                }
            } else {
                // getLocationPermission sets the flag right away only when the permission is
                // already held; otherwise the request completes later in
                // onRequestPermissionsResult. The recursive call therefore happens only in the
                // granted case, where it takes the granted branch and does not loop.
                getLocationPermission();
                if (mLocationPermissionGranted) {
                    initSetting();
                    startLocation();
                }
            }
        }
    }

    /**
     * Writes the coordinate label first and replaces it when an address is given. For example,
     * latitude 10.5 and longitude 20.25 with a null address leave "<lat>:10.5  <lon>:20.25", using
     * the localized labels.
     */
    private void setLocation(double latitude, double longtitude, String address) {
        String latStr = String.format("%s:%s  %s:%s", getResources().getString(R.string.lat), latitude, getResources().getString(R.string.lon), longtitude);
        addressTv.setText(latStr);
        if (address != null) {
            addressTv.setText(address);
        }
    }

    /**
     * Only the address text is URL-encoded; the longitude goes before the latitude in the query,
     * both taken from addressBean. VertifyUtils turns this query into the request URL, and
     * baseDialog stays up until onAfter.
     */
    private void startCreatePlant(String address) {
        if (addressBean == null) {
            CustomToast.longToast(mContext, R.string.map_get_address_failed);
            return;
        }
        String temp = Utils.getValueUrlEncode(address);
        String url1 = Misc.printf2Str("&action=editCollectorEs&pn=%s&address.address=%s&address.lon=%s&address.lat=%s",
                devPn, temp, addressBean.getLongitude(), addressBean.getLatitude());
        String url = VertifyUtils.getHttpUrl(mContext, url1);
        Utils.showDialogSilently(baseDialog);
        // The request is tagged with this activity.
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body is treated as a failed change, with the same toast used
                        // when parsing fails.
                        if (TextUtils.isEmpty(response)) {
                            CustomToast.longToast(mContext, R.string.modify_location_failed);
                            return;
                        }
                        // A JSON syntax error leaves rsp null, which leads to the generic failure
                        // toast below.
                        Rsp rsp = null;
                        try {
                            Gson gson = new Gson();
                            rsp = gson.fromJson(response, Rsp.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (rsp != null) {//data should not be empty
                            if (rsp.err == 0) {//code 0 means request successfully
                                CustomToast.longToast(mContext, R.string.edit_succ);
                                // Other EventBus subscribers receive "editCollectorAddress", and
                                // RESULT_OK tells the caller the address was saved before this
                                // screen closes.
                                EventBus.getDefault().post(new MessageEvent("editCollectorAddress"));
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
                            }
                        } else {
                            CustomToast.longToast(mContext, R.string.modify_location_failed);
                        }
                    }

                    // Runs after either callback, so the busy dialog closes on success, on a
                    // server error and on a network error.
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        Utils.dismissDialog(baseDialog);
                    }
                });
    }

    /**
     * Handles two request codes. Returning from the location settings screen re-checks GPS and
     * restarts the whole permission flow, so locating starts if the user turned GPS on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CREATE_PLANT_CODE) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }

        //check permission
        if (requestCode == REQUEST_GPS_SETTING) {
            if (isGPSOpen()) {
                requestPermission();
            } else {
                CustomToast.longToast(mContext, R.string.permission_location_no_open);
            }

        }
    }

    /**
     * 判断GPS 是否打开
     *
     * @return true表示开启
     */
    private boolean isGPSOpen() {
        // Only API 26 and above query the GPS provider. Older versions always return true, so
        // requestPermission never shows the GPS dialog there.
        if (Build.VERSION.SDK_INT >= 26) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean openGps = false;
            if (locationManager != null) {
                openGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
            L.i(TAG, "check GPS is open：" + openGps);
            return openGps;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Below API 23, or with a target below M, permissions are granted at install, so locating
     * starts at once. Otherwise requestEachCombined emits one result for both permissions, and it
     * counts as granted only when both are granted.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT < 23
                || getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) {
            initLocation();
            return;
        }
        rxPermissions.requestEachCombined(needPermissions[0], needPermissions[1]).subscribe(permission -> {
            if (permission.granted) {
                L.i(TAG, "permission request success");
                //初始化相关内容
                if (isGPSOpen()) {
                    initLocation();
                } else {
                    showGpsDialog();
                }
            } else {
                L.i(TAG, "permission request refused by user");
                // On refusal, the dialog offers the location settings screen. Coming back from it
                // with REQUEST_GPS_SETTING runs this method again.
                commonDialog = new CommonDialog(mContext, R.style.CommonDialog, getString(R.string.permission_map_gps_not_open), (dialog, confirm) -> {
                    Utils.dismissDialog(dialog);
                    if (confirm) {
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                REQUEST_GPS_SETTING);
                    } else {
                        CustomToast.longToast(mContext, R.string.permission_location_no_open);
                    }
                });
                commonDialog.show();
            }
        });
    }

    /**
     * Registers listeners and returns at once; fixes arrive later in gpsLocationListener and
     * networkListener. Any failure, including a missing provider or permission, is logged and
     * closes the progress dialog instead of crashing.
     */
    private void initLocation() {
        if (gpsDialog != null && gpsDialog.isShowing()) {
            L.i(TAG, "initLocation ,but gpsDialog is null or is showing  ");
            return;
        }
        try {
            L.i(TAG, " start initLocation, show locationDialog");
            KeyBoardUtils.closeKeyboard(this);
            Utils.showDialog(locationDialog);
            //获取定位服务
            mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Asks for fine accuracy without altitude and allows paid providers. getBestProvider
            // is called with true, so only enabled providers count.
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            //是否需要获取海拔
            criteria.setAltitudeRequired(false);
            //是否允许付费
            criteria.setCostAllowed(true);
            //获得当前的位置提供者
            String provider = mLocationManager.getBestProvider(criteria, true);
            Location location = mLocationManager.getLastKnownLocation(provider);
            // With minTime 0 and minDistance 0, every GPS fix is delivered; the listener removes
            // itself after the first accepted one. Any exception, including a SecurityException
            // without permission, is logged and closes the locating dialog.
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsLocationListener);
            // The network listener is registered only while that provider is enabled. Otherwise
            // the GPS listener re-registers it if a GPS fix is not accepted.
            if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.dismissDialog(locationDialog);
        }
    }

    private GoogleMap mMap;
    private UiSettings mUiSettings;
    /**
     * Both methods return null, so the map draws its default info window, which shows the marker
     * title set in onMapClick (the geocoded address).
     */
    private GoogleMap.InfoWindowAdapter infoWindowAdapter = new GoogleMap.InfoWindowAdapter() {
        @Override
        public View getInfoContents(Marker marker) {
            return null;   //默认信息窗口内容  return null;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            return null;  //默认信息窗口  return null;
        }
    };

    /**
     * Centres on the default position, applies initSetting with the current permission flag, and
     * registers this activity for marker, my-location and tap events. The progress dialog is shown
     * only when gpsDialog exists and is hidden, so it stays closed if the GPS dialog was never
     * needed.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (null != mMap) {
            mUiSettings = mMap.getUiSettings();
            mMap.moveCamera(CameraUpdateFactory.newLatLng(mDefaultLocation)); //通知地图如何改变
            initSetting();  //google地图的一些设置
            L.i(TAG, "google map is ready, show locationDialog");
            if (this.gpsDialog != null && !this.gpsDialog.isShowing()) {
                Utils.showDialog(locationDialog);  //dismiss  onLocationChanged
            }
            mMap.setOnMarkerClickListener(this);  //Marker被点击时回调接口
            mMap.setOnMyLocationButtonClickListener(this);  //回到我的位置按钮被点击时的回调接口
            mMap.setOnMyLocationClickListener(this);  // 地图上我的位置被点击的回调接口
            mMap.setOnMapClickListener(this);  //设置地图的点击监听
        }
    }

    /**
     * Closes the progress dialog before prompting. Confirming opens the location settings screen
     * for REQUEST_GPS_SETTING, cancelling shows a toast, and the dialog is dismissed either way.
     * The isShowing check prevents showing it twice.
     */
    private void showGpsDialog() {
        Utils.dismissDialog(locationDialog);
        L.i(TAG, " show missing gps permission dialog, close locationDialog");
        if (gpsDialog == null) {
            gpsDialog = new CommonDialog(this, R.style.CommonDialog, getString(R.string.permission_map_gps_not_open), (dialog, confirm) -> {
                if (confirm) {
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_GPS_SETTING);
                } else {
                    CustomToast.longToast(mContext, R.string.permission_location_map_miss);
                }
                gpsDialog.dismiss();
            });
        }
        if (!gpsDialog.isShowing()) {
            gpsDialog.show();
        }
    }

    /**
     * Set by getLocationPermission and onRequestPermissionsResult, and read by startLocation and
     * initSetting. The RxPermissions path in requestPermission does not change it.
     */
    private boolean mLocationPermissionGranted;
    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    private List<String> addressList;
    /**
     * Closes the popup and copies the entry at the tapped position of addressList into searchEt.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            spinnerPopwindow.dismiss();
            searchEt.setText(addressList.get(position));
        }
    };
    private int reqPermissionCount = 0;

    /**
     * Checks only the coarse permission but requests both. The answer arrives in
     * onRequestPermissionsResult under PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION.
     */
    private void getLocationPermission() {
        /*
         * Request location permission, so that we can get the location of the
         * device. The result of the permission request is handled by a callback,
         * onRequestPermissionsResult.
         */
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(),
                needPermissions[0]) == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
        } else {
            ActivityCompat.requestPermissions(this,
                    needPermissions,
                    PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        }
    }


    /**
     * Clears the flag first, so any other request code, or an empty grantResults from a cancelled
     * dialog, leaves it false. Only the first result, the coarse permission, is checked.
     * initSetting then turns the map's my-location layer on or off to match.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mLocationPermissionGranted = false;
        switch (requestCode) {
            case PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLocationPermissionGranted = true;
                }
            }
        }
        initSetting();  //重点

    }

    /**
     * Closes the progress dialog even when the map is not ready. It clears every marker, including
     * one placed by a tap, and zooms to 15, closer than the 11 used for taps.
     */
    private void createMarker(double lat, double lng) {
        Utils.dismissDialog(locationDialog);
        if (mMap != null) {
            mMap.clear();
            LatLng latLng = new LatLng(lat, lng);
            MarkerOptions markerOptions = new MarkerOptions().position(latLng);
            mMap.addMarker(markerOptions);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }
    }

    /**
     * Does nothing before onMapReady; onMapReady calls it again once the map exists. Turning on
     * the my-location layer without permission throws SecurityException, which is caught and
     * logged.
     */
    private void initSetting() {
        if (mMap == null) {
            return;
        }
        if (null != mUiSettings) {
            mUiSettings.setZoomGesturesEnabled(true);  //设置是否启用尺寸调整手势。
            mUiSettings.setScrollGesturesEnabled(true);   //设置是否启用滚动手势。
            mUiSettings.setRotateGesturesEnabled(true);  //设置是否开启旋转手势。
            mUiSettings.setZoomControlsEnabled(true);  //设置地图缩放控件是否在地图上可见。
        }
        try {
            if (mLocationPermissionGranted) {
                mMap.setMyLocationEnabled(true);
                mMap.getUiSettings().setMyLocationButtonEnabled(true);  //设置系统默认的“单击定位”是否在地图上可见。
            } else {
                mMap.setMyLocationEnabled(false);
                mMap.getUiSettings().setMyLocationButtonEnabled(false);
            }
        } catch (SecurityException e) {
            L.e("Exception: %s" + e.getMessage());
        }
    }

    /**
     * Returning false keeps the map's default marker-click behaviour, which shows the info window
     * and centres the marker.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onMyLocationClick(Location location) {
    }

    /**
     * Replaces all markers with one at the tapped point, titled with its geocoded address and with
     * its info window open. It also sets latLng and addressBean to the tapped point. If geocoding
     * fails, the title and addressTv are empty, so the confirm button refuses to submit.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (null != mMap) {
            mMap.clear();//清除所有的mark
            mMap.setInfoWindowAdapter(infoWindowAdapter);   //点击图标时，显示信息窗口
            String address = getAddress(latLng);  //获取输入坐标对应的地址
            this.latLng = latLng;
            mMap.addMarker(new MarkerOptions().position(latLng).title(address))
                    .showInfoWindow();
            addressTv.setText(address);
            addressBean = new AddressBean(latLng.latitude, latLng.longitude, address);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11));  //改变地图的缩放，移动地图的中心
        }
    }

    /**
     * Accepts the first GPS fix and then removes itself. A fix that isBetterLocation ranks above
     * mLocation also stops network updates. The marker, addressBean and latLng take the delivered
     * fix's coordinates, not mLocation's. If mLocation is still null, network updates are
     * requested again.
     */
    LocationListener gpsLocationListener = new LocationListener() {
        // 当坐标改变时触发此函数，如果location服务提供者不变，这里坐标变化时参数Provider是一样的
        @Override
        public void onLocationChanged(Location location) {
            // 移除GPS监听和网络监听
            if (LocationUtils1.isBetterLocation(location, mLocation)) {
                mLocationManager.removeUpdates(networkListener);
                mLocation = location;
            }           // 直接接收当前位置
            if (mLocation != null) {
                mLocationManager.removeUpdates(this);
                L.e(TAG, "location >> la:" + location.getLatitude() + ",lo:" + location.getLongitude());
                //直接接收当前位置
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
                String address = getAddress(latLng);  //获取输入坐标对应的地址
                if (latLng != null) {
                    addressBean = new AddressBean();
                    addressBean.setAddress(address);
                    addressBean.setLongitude(location.getLongitude());
                    addressBean.setLatitude(location.getLatitude());
                    addressTv.setText(address);
                }
                createMarker(location.getLatitude(), location.getLongitude());
            } else {
                // 重新使用WLAN监听
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);
            }
        }

        // Provider 的状态改变时触发此函数，如GPS从不可见改变到可见
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        // 当 Provider 可用时触发此函数，如GPS被打开
        @Override
        public void onProviderEnabled(String provider) {
        }

        // 当 Provider 被 disable 时触发此函数，如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Also removes itself once mLocation is set. It fills latLng, addressBean and addressTv only
     * while latLng is null, so an earlier GPS fix or map tap keeps its address. createMarker still
     * runs, so the marker moves to this fix.
     */
    LocationListener networkListener = new LocationListener() {
        // 当坐标改变时触发此函数，如果location服务提供者不变，这里坐标变化时参数Provider是一样的
        @Override
        public void onLocationChanged(Location location) {
            if (LocationUtils1.isBetterLocation(location, mLocation)) {  //更新mLocation,为下一次（GPS）搜索做准备
                mLocation = location;
            }
            if (mLocation != null) {
                mLocationManager.removeUpdates(this);
                L.e(TAG, "location >> la:" + location.getLatitude() + ",lo:" + location.getLongitude());
                // For example, after a map tap sets latLng, a later network fix leaves addressBean
                // and the shown address unchanged.
                if (latLng == null) {
                    //直接接收当前位置
                    latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    String address = getAddress(latLng);  //获取输入坐标对应的地址
                    if (latLng != null) {
                        addressBean = new AddressBean();
                        addressBean.setAddress(address);
                        addressBean.setLongitude(location.getLongitude());
                        addressBean.setLatitude(location.getLatitude());
                        addressTv.setText(address);
                    }
                }
                createMarker(location.getLatitude(), location.getLongitude());
            }
        }

        // Provider 的状态改变时触发此函数，如GPS从不可见改变到可见
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        // 当 Provider 可用时触发此函数，如GPS被打开
        @Override
        public void onProviderEnabled(String provider) {
        }

        // 当 Provider 被 disable 时触发此函数，如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Called from onPause and onStop. Afterwards locating starts again only through initLocation,
     * from the my-location button or the permission and location paths.
     */
    public void removeListener() {
        if (null != mLocationManager) {
            mLocationManager.removeUpdates(networkListener);
            mLocationManager.removeUpdates(gpsLocationListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        removeListener();
    }

    @Override
    protected void onStop() {
        super.onStop();
        removeListener();
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }

    /**
     * Returning true consumes the click, so the map does not move the camera itself; initLocation
     * starts a fresh fix instead.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        initLocation();
        return true;
    }

    /**
     * Last chosen point: set by the GPS listener and by map taps, and by the network listener only
     * while it is still null.
     */
    LatLng latLng;
    Location mLocation;  //local location

    //function:  search current address
    private String getAddress(LatLng latLng) {
        Geocoder geocoder = new Geocoder(this);//1 构建Geocoder对象
        List<Address> addressList;
        StringBuilder mStringBuilder = new StringBuilder();//2 构建StringBuilder对象
        try {
            addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1); //3 解析经纬度
            //4 解析成功地址信息是一个List
            if (addressList != null && !addressList.isEmpty()) {
                //5 获取第一个信息可能返回多个，这里只选用第一个。
                Address address = addressList.get(0);
                //Address中包含了国家名，省份名，城市名，街道名等信息
                //6 获取提交路分界线
                int addressLineLength = address.getMaxAddressLineIndex();
                if (addressLineLength > 0) {
                    // getMaxAddressLineIndex() is the last valid index, so include it
                    for (int i = 0; i <= addressLineLength; i++) {
                        mStringBuilder.append((i == 0) ? address.getAddressLine(0) : " " + address.getAddressLine(i));
                    }
                } else if (addressLineLength == 0) {
                    mStringBuilder.append(address.getAddressLine(0).replace(",", ""));
                }
                L.e(String.format("address >>> address:%s,  Address object ：%s", mStringBuilder, address.toString()));
            }
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
        return mStringBuilder.toString();
    }


    public static String getAddress(Context context, double lat, double lng) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String desc = "未知";
        try {
            List<Address> addressList = geocoder.getFromLocation(lat, lng, 1);
            L.i("位置", "得到位置当前" + addressList + "'\n经度：" + addressList.get(0).getLongitude() + "\n纬度：" + addressList.get(0).getLatitude() + "\n纬度：" + "国家：" + addressList.get(0).getCountryName() + "\n城市：" + addressList.get(0).getLocality() + "\n名称：" + addressList.get(0).getAddressLine(1) + "\n街道：" + addressList.get(0).getAddressLine(0));
            desc = addressList.get(0).getAddressLine(0) + "  " + addressList.get(0).getLocality() + " " + addressList.get(0).getCountryName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return desc;
    }

    /**
     * Stores the last accepted fix under KEY_LOCATION, but only once the map has been delivered.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (mMap != null) {
            outState.putParcelable(KEY_LOCATION, mLocation);
        }
        super.onSaveInstanceState(outState);
    }

    private static final String KEY_LOCATION = "location";

    /**
     * The skin inflater factory has to be installed before super.onCreate, so views inflated
     * during creation go through the QMUI skin factory. A factory can be set on an inflater only
     * once.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LayoutInflater mGLayoutInflater = LayoutInflater.from(this);// 固定写法
        LayoutInflaterCompat.setFactory2(mGLayoutInflater, new QMUISkinLayoutInflaterFactory(this, mGLayoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    /**
     * Paired with the unRegister call in onStop, so the skin manager is registered only while the
     * activity is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null) {
            skinManager.register(this);
        }
    }

    private void startAutoComplete() {
    }

}
