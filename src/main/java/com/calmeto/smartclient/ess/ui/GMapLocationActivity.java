/*
 * Lets the user pick a location on a Google map and returns it to the caller as an AddressBean
 * under the "device_devaddr" extra when the confirm view is tapped. Once the map is ready,
 * startLocation checks the location permission and whether GPS is on. It goes through the
 * permission request or the location-settings screen as needed, then initLocation shows the last
 * known fix and listens for GPS, falling back to the network provider. Taps on the map and
 * camera-idle events also pick a point, the camera's centre in the idle case. Each point is
 * reverse-geocoded by a GeocoderTask; every task updates addressNew and Country, but only the most
 * recently started one writes into the current addressBean and the address text.
 */
package com.calmeto.smartclient.ess.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.AddressBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.EAlertDialog;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.ui.base.BaseApplication;
import com.calmeto.smartclient.ess.utils.KeyBoardUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.LocationUtils;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.selrivia.frame10.util.LocaleHelper;
import com.yiyatech.utils.ext.StringUtils;
import com.zhy.changeskin.SkinManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GMapLocationActivity extends AppCompatActivity
        implements OnMapReadyCallback,
        GoogleMap.OnMyLocationClickListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnCameraIdleListener

{


    /**
     * Request code for the location-settings screen opened from showGpsDialog; onActivityResult
     * checks GPS again when that screen returns.
     */
    private static final int REQUEST_GPS_CODE = 1210;
    private Context mContext;

    /**
     * Last picked point. The network listener builds the address bean only while this is still
     * null, so only its first fix does that; setMarkerByLocation and onCameraIdle always overwrite
     * it.
     */
    private LatLng latLng;
    private QMUISkinManager skinManager;
    private static final String TAG = "GMapActivity";
    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    private static final String KEY_LOCATION = "location";
    /**
     * Set once the coarse location permission is found held or granted; onRequestPermissionsResult
     * clears it before reading the answer.
     */
    private boolean mLocationPermissionGranted;

    private CustomProgressDialog loadingDialog;

    /**
     * Both permissions are requested together, but index 0 (coarse) is the only one checked in
     * getLocationPermission and in the grant results.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};


    private GoogleMap mMap;
    private UiSettings mUiSettings;
    private LatLng mDefaultLocation = null;
    /**
     * Best fix accepted so far by either listener, compared through
     * LocationUtils.isBetterLocation; saved in onSaveInstanceState.
     */
    Location mLocation;
    LocationManager mLocationManager = null;
    private AddressBean addressBean = null;
    private String addressNew;
    /**
     * Most recently started lookup; onPostExecute compares itself with this so an older, slower
     * lookup does not overwrite the current bean or address text.
     */
    private GeocoderTask geocoderTask;
    /**
     * Location-icon marker reused by moveOrCreateMarker; onMapClick clears the map and nulls this
     * so the next call creates a fresh marker.
     */
    private Marker marker;
    private boolean isBackAddressBeanFlag = false;

    ImageView backIv;
    TextView titleTv;
    TextView addressTv;
    TextView locationTv;
    FloatingActionButton mapLocationBtn;
    private EAlertDialog gpsDialog;
    /**
     * While true, startLocation goes through the permission and GPS checks and onCameraIdle
     * handles each idle event; a false value makes onCameraIdle skip one event and set it back to
     * true.
     */
    private boolean isStartLocation = true;


    /**
     * google map
     */
    private GoogleMap.InfoWindowAdapter infoWindowAdapter = new GoogleMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            // Null here makes the map try getInfoContents, and null there makes it draw its
            // default info window, which shows the marker title set in onMapClick.
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    };


    /**
     * network
     */
    LocationListener networkListener = new LocationListener() {
        // Receives network fixes, which the GPS listener requests when it has no accepted fix yet.
        @Override
        public void onLocationChanged(Location location) {
            Log.e(TAG, "networkListener -> onLocationChanged: ");
            if (LocationUtils.isBetterLocation(location, mLocation)) {
                mLocation = location;
            }
            if (mLocation != null) {
                // Removes itself as soon as any fix is held, so the network provider serves a
                // single fix per request.
                mLocationManager.removeUpdates(this);
                double la = location.getLatitude();
                double lo = location.getLongitude();
                Log.e(TAG, "la:" + la + ",lo:" + lo);
                // Only the first fix of the activity, while latLng is unset, builds the address
                // bean and coordinate text; later fixes only move the marker.
                if (latLng == null) {
                    latLng = new LatLng(la, lo);
                    getAddress(latLng);
                    // The lookup started above runs in the background, so addressNew still holds
                    // the previous result here; that task fills in the bean's address and country
                    // when it finishes.
                    String address = addressNew;
                    if (GMapLocationActivity.this.latLng != null) {
                        GMapLocationActivity.this.addressBean = new AddressBean();
                        addressBean.setAddress(address);
                        addressBean.setCountry(Country);
                        addressBean.setLongitude(lo);
                        addressBean.setLatitude(la);
                        setLocation(la, lo, address);
                    }
                }
                // Centres the camera at zoom 17 and places or moves the marker, which also
                // dismisses the loading dialog.
                moveOrCreateMarker(la, lo, true);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };


    /**
     * using the gps
     */
    LocationListener gpsLocationListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            Log.e(TAG, "gpsLocationListener -> onLocationChanged: ");
            // A better GPS fix makes the network fallback unnecessary, so its updates are
            // cancelled.
            if (LocationUtils.isBetterLocation(location, mLocation)) {
                mLocationManager.removeUpdates(networkListener);
                mLocation = location;
            }
            // Any accepted fix places the marker and ends GPS updates; with none accepted, network
            // updates are started as a fallback.
            if (mLocation != null) {
                setMarkerByLocation(location);
                mLocationManager.removeUpdates(this);
            } else {
                // Zero minimum time and distance ask for every update; networkListener removes
                // itself after its first usable fix.
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        0,
                        0,
                        networkListener);
            }

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };
    /**
     * Country name from the latest finished lookup; each GeocoderTask starts from this value and
     * writes its own result back.
     */
    private String Country = "";

    /**
     * All five views route to onClickListener, which branches on the view id.
     */
    private void initOnListener() {
        findViewById(R.id.map_sure_tv).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.map_cancel_tv).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.title_left_iv).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.location_iv).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.map_location_iv).setOnClickListener(view -> onClickListener(view));
    }

    /**
     * Must run after setContentView, since it looks views up in the inflated layout; it also wires
     * the click listeners.
     */
    private void findViewId() {
        backIv = findViewById(R.id.title_left_iv);
        titleTv = findViewById(R.id.title_center_title_tv);
        addressTv = findViewById(R.id.map_address_tv);
        locationTv = findViewById(R.id.map_collector_title_tv);
        mapLocationBtn = findViewById(R.id.map_location_iv);
        initOnListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SkinManager.getInstance().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The skin inflater factory is installed before super.onCreate so that it, rather than
        // AppCompat's own factory, handles inflation; a LayoutInflater accepts only one factory.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
        setContentView(R.layout.activity_location_gmap);
        findViewId();
        // Registered here and unregistered in onDestroy, while the QMUI skin manager pairs with
        // onStart and onStop instead.
        SkinManager.getInstance().register(this);
        mContext = this;
        loadingDialog = new CustomProgressDialog(mContext, getResources().getString(R.string.wanming), R.drawable.frame);
        // Runs last because it uses the views found by findViewId.
        initData(savedInstanceState);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // A value such as "en_US" splits into language "en" and country "US" for LocaleHelper; an
        // empty value or one without an underscore keeps the unchanged context.
        String i18n = BaseApplication.getI18n();
        if (StringUtils.isEmpty(i18n)) {
            super.attachBaseContext(newBase);
            return;
        }
        String[] split = i18n.split("_");
        if (split.length < 2) {
            super.attachBaseContext(newBase);
            return;
        }
        Context context = LocaleHelper.applyLocale(newBase, split[0], split[1]);
        super.attachBaseContext(context);
    }

    private void initData(Bundle savedInstanceState) {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.msg_coll_address);
        locationTv.setText(R.string.map_add_collector_title);
        locationTv.setVisibility(isBackAddressBeanFlag ? View.GONE :  View.VISIBLE);

        // Retrieve the content view that renders the map.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.google_map);
        if (mapFragment != null) {
            // The map loads asynchronously; onMapReady continues setup and starts locating.
            mapFragment.getMapAsync(this);
        }
    }


    void onClickListener(View v) {
        if (v.getId() == R.id.title_left_iv) {

        } else if (v.getId() == R.id.map_cancel_tv) {
            finish();
        } else if (v.getId() == R.id.map_sure_tv) {
            // Sends whatever bean the last fix, tap or camera stop built; it is null if none has
            // happened, and its address may still be pending from a lookup.
            Intent intent = new Intent();
            intent.putExtra("device_devaddr", addressBean);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (v.getId() == R.id.map_location_iv) {

        } else if (v.getId() == R.id.location_iv) {
            // start location
            startLocation();

        }
    }

    private void startLocation() {

        if (!isStartLocation) {
            marker = null;
            Log.e(TAG, "startLocation: lat:" + mDefaultLocation.latitude +
                    ", lon:" + mDefaultLocation.longitude);
            marker = mMap.addMarker(new MarkerOptions()
                    .position(mDefaultLocation)
                    .icon( BitmapDescriptorFactory
                            .fromResource(R.drawable.location_marker)));
            getAddress(new LatLng(mDefaultLocation.latitude, mDefaultLocation.longitude));
            setLocation(mDefaultLocation.latitude, mDefaultLocation.longitude, addressNew);
            mMap.moveCamera(CameraUpdateFactory.newLatLng(mDefaultLocation));
            return;
        }
        // With permission held, GPS must be on before locating; otherwise the dialog offers the
        // settings screen. Without permission the request goes through getLocationPermission.
        if (mLocationPermissionGranted) {
            if (LocationByWebViewActivity.isGpsOpen(GMapLocationActivity.this)) {
                initLocation();
            } else {
                showGpsDialog();
            }
        } else {
            getLocationPermission();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not consulted; the GPS state itself is checked again because the user may
        // have left it off.
        if (REQUEST_GPS_CODE == requestCode) {
            if (LocationByWebViewActivity.isGpsOpen(GMapLocationActivity.this)) {
                initLocation();
            } else {
                CustomToast.longToast(this, R.string.permission_map_gps_open_tips);
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void initLocation() {

        try {
            KeyBoardUtils.closeKeyboard(this);
            // The loading dialog stays up until moveOrCreateMarker runs for a fix or an exception
            // below dismisses it.
            Utils.showDialog(loadingDialog);
            mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            // Medium accuracy at low power, among enabled providers only, chooses a provider whose
            // cached fix can place the marker at once, before GPS reports.
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_MEDIUM);
            criteria.setAltitudeRequired(false);
            criteria.setBearingRequired(false);
            criteria.setCostAllowed(true);
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            // getBestProvider can return null when no enabled provider matches. There is then no
            // cached fix, and only the GPS updates below place the marker.
            String provider = mLocationManager.getBestProvider(criteria, true);
            Location location = provider == null ? null : mLocationManager.getLastKnownLocation(provider);
            if (location != null) {
                setMarkerByLocation(location);
            }

            // GPS updates are requested even after a cached fix; gpsLocationListener turns to the
            // network provider if it has no accepted fix.
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    0,
                    0,
                    gpsLocationListener);
            Log.e(TAG, "initLocation: start gpsLocationListener");

        } catch (IllegalArgumentException e) {
            // IllegalArgumentException, thrown for example when the device has no GPS provider,
            // dismisses the loading dialog and re-runs startLocation's checks.
            Utils.dismissDialog(loadingDialog);
            startLocation();
        } catch (Exception e) {
            Utils.dismissDialog(loadingDialog);
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        initImmersionBar();
    }

    protected void initImmersionBar() {

        // Falls back to the application context if called before onCreate has set mContext.
        if (mContext == null) mContext = getApplicationContext();
        int colorId = SkinResUtils.getSkinColor(mContext);
        L.e(String.format("color id:%s", colorId));
        // A value of -1 from SkinResUtils leaves the status bar as it is.
        if (colorId == -1) {
            return;
        }

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(colorId)
                .init();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        mMap = map;
        // initSetting runs first so gestures and the camera and tap listeners are in place before
        // the first fix moves the camera.
        if (null != map) {
            mUiSettings = map.getUiSettings();
            initSetting();
            startLocation();
        }
    }


    private void getLocationPermission() {
        Log.e(TAG, "getLocationPermission: 申请定位权限");

        // Only the coarse permission is checked; if it is held, the flow continues exactly as
        // after a grant.
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(),
                needPermissions[0]) == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
            if (LocationByWebViewActivity.isGpsOpen(this)) {
                initLocation();
            } else {
                showGpsDialog();
            }
        } else {
            // The answer arrives in onRequestPermissionsResult under request code 1.
            ActivityCompat.requestPermissions(this,
                    needPermissions,
                    PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Cleared first so that a denial, or an unknown request code, leaves the flag false.
        mLocationPermissionGranted = false;
        switch (requestCode) {
            case PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION: {
                // Only the first result, for the coarse permission, decides; an empty array, as
                // after a cancelled request, counts as denied.
                if (grantResults.length > 0
                        && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    mLocationPermissionGranted = true;
                    if (LocationByWebViewActivity.isGpsOpen(this)) {
                        initLocation();
                    } else {
                        showGpsDialog();
                    }
                } else {
                    CustomToast.longToast(this, R.string.permission_location_no_open);
                }
            }
        }
    }


    /**
     * @apiNote move location or create a marker
     */
    private void moveOrCreateMarker(double la, double lo, boolean isMove) {
        // Dismisses the loading dialog even when the map is not ready.
        Utils.dismissDialog(loadingDialog);
        if (mMap != null) {
            LatLng latLng = new LatLng(la, lo);
            if (isMove) {
                // Zoom 17 is applied together with the target; the second call recentres on the
                // same point.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }
            // Reusing the existing marker keeps a single location marker across repeated fixes and
            // camera stops.
            if (marker == null) {
                marker = mMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon( BitmapDescriptorFactory
                                .fromResource(R.drawable.location_marker)));

            } else {
                marker.setPosition(new LatLng(la, lo));
            }
        }
    }


    private void initSetting() {

        if (mMap == null) {
            return;
        }

        if (mUiSettings == null) {

            return;
        }

        mUiSettings.setZoomGesturesEnabled(true);
        mUiSettings.setScrollGesturesEnabled(true);
        mUiSettings.setRotateGesturesEnabled(true);
        mUiSettings.setZoomControlsEnabled(true);

        try {
            mUiSettings.setMyLocationButtonEnabled(false);
            // If the permission is already known, locating starts here through
            // getLocationPermission.
            if (mLocationPermissionGranted) {
                getLocationPermission();
            }
            // These listeners pick points from taps and camera stops once the map exists.
            mMap.setOnCameraIdleListener(this);
            mMap.setOnMapClickListener(this);

        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMyLocationClick(@NonNull Location location) {

    }


    @Override
    public void onMapClick(LatLng latLng) {
        if (null != mMap) {
            Utils.showDialog(loadingDialog);
            // Clearing removes every marker, including the location marker, so the field is reset
            // and moveOrCreateMarker will create a new one.
            mMap.clear();
            marker = null;
            mMap.setInfoWindowAdapter(infoWindowAdapter);
            getAddress(latLng);
            // As elsewhere, addressNew is the previous lookup's result; the lookup started above
            // replaces the bean's address and the address text when it finishes.
            String address = addressNew;
            mMap.addMarker(new MarkerOptions().position(latLng).title(address)).showInfoWindow();
            addressTv.setText(address);
            addressBean = new AddressBean(latLng.latitude, latLng.longitude, address);
            // Centring on the tapped point ends in a camera-idle event, after which onCameraIdle
            // rebuilds the bean for the same point and adds the location marker there.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
            Utils.dismissDialog(loadingDialog);
        }
    }

    private void setMarkerByLocation(Location location) {

        double la = location.getLatitude();
        double lo = location.getLongitude();
        Log.e(TAG, "la:" + la + ",lo:" + lo);
        // Used for the cached fix and for GPS fixes; it always replaces latLng and the bean, while
        // the network listener does so only for the first fix.
        latLng = new LatLng(la, lo);
        getAddress(latLng);
        String address = addressNew;
        if (latLng != null) {
            addressBean = new AddressBean();
            addressBean.setAddress(address);
            addressBean.setLatitude(la);
            addressBean.setLongitude(lo);
            addressBean.setCountry(Country);
            addressTv.setText(address);
            setLocation(la, lo, address);
        }
        moveOrCreateMarker(la, lo, true);
    }

    private void setLocation(double la, double lo, String address) {
        // Gives text such as "<lat label>:22.5  <lon label>:114.1", with the labels from string
        // resources and the numbers in Double's default format.
        String locationStr = String.format("%s:%s  %s:%s", getResources().getString(R.string.lat), la,
                getResources().getString(R.string.lon), lo);
        locationTv.setText(locationStr);
        // A null address leaves the previous address text in place.
        if (address != null) {
            addressTv.setText(address);
        }
    }


    /**
     * remove  Listener
     */
    public void removeListener() {
        // Null until initLocation has run, in which case no updates were requested.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(networkListener);
            mLocationManager.removeUpdates(gpsLocationListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates stop whenever the activity leaves the foreground and onResume does not restart
        // them; a new fix needs another startLocation.
        removeListener();


    }

    @Override
    protected void onStop() {
        super.onStop();
        removeListener();
        // Pairs with the register call in onStart.
        if (skinManager != null) {
            skinManager.unRegister(this);
        }

    }

    // Resolves the address in the background; the result lands in addressNew and, for the
    // latest lookup, in the current addressBean and address text.
    private void getAddress(LatLng latLng) {
        // Each call replaces the field, which is how onPostExecute tells the latest lookup from
        // older ones.
        geocoderTask = new GeocoderTask(latLng);
        geocoderTask.execute(new Void[0]);
    }


    /**
     * Reverse-geocodes one point off the main thread. Country and addressNew are written on the
     * main thread in onPostExecute.
     */
    private class GeocoderTask extends AsyncTask<Void, Void, String> {

        private LatLng latLng;
        /**
         * Starts from the shared Country so a lookup that finds nothing writes the previous
         * country back.
         */
        private String country = Country;

        public GeocoderTask(LatLng latLng) {
            this.latLng = latLng;
        }

        @Override
        protected String doInBackground(Void... params) {
            // Geocoder lookups block and may use the network, which is why this runs in the
            // background.
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            String result = "";
            StringBuilder sb = new StringBuilder();

            try {
                double latitude = latLng.latitude;
                double longitude = latLng.longitude;
                // Asks for a single result; a null or empty list gives an empty address.
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses == null || addresses.isEmpty()) {
                    return "";
                }
                Address Address = addresses.get(0);
                country = Address.getCountryName();
                int maxLineIndex = Address.getMaxAddressLineIndex();
                // Several lines are joined with single spaces, e.g. "1 Main St" and "Springfield"
                // give "1 Main St Springfield"; a single line has its commas removed instead, so
                // "1 Main St, Springfield" gives "1 Main St Springfield"; an index of -1 leaves
                // the address empty.
                if (maxLineIndex > 0) {
                    for (int i = 0; i <= maxLineIndex; i++) {
                        sb.append(i == 0 ? Address.getAddressLine(0) : " " + Address.getAddressLine(i));
                    }
                } else if (maxLineIndex == 0) {
                    sb.append(Address.getAddressLine(0).replace(",", ""));
                }
                result = sb.toString();
                Log.e("Address", String.format("address >>> address:%s,  Address object ：%s", result, Address.toString()));
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }


        @Override
        protected void onPostExecute(String address) {
            // addressNew and Country are written for every task, so a stale task finishing last
            // still changes them; only the latest task touches the bean and the text view.
            addressNew = address;
            Country = country;
            if (this == geocoderTask && addressBean != null) {
                addressBean.setAddress(address);
                addressBean.setCountry(country);
                addressTv.setText(address);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (mMap != null) {
            // Saved only once the map is ready; mLocation may still be null then.
            outState.putParcelable(KEY_LOCATION, mLocation);
        }
        super.onSaveInstanceState(outState);
    }


    private void showGpsDialog() {

        // The not-open string is shown as the message and the tips string as the title.
        String title = mContext.getResources().getString(R.string.permission_map_gps_not_open);
        String content = getResources().getString(R.string.tips);
        gpsDialog = new EAlertDialog.Builder(this)
                .setTitle(content)
                .setMessage(title)
                .setPositiveButton(v -> {
                    // Opens the system location settings; onActivityResult with REQUEST_GPS_CODE
                    // checks GPS again on return.
                    startActivityForResult(
                            new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            REQUEST_GPS_CODE);
                    gpsDialog.dismiss();
                })
                .setNegativeButton(v -> {
                    CustomToast.longToast(this, R.string.permission_location_no_open);
                    gpsDialog.dismiss();
                })
                .create();
        gpsDialog.show();
        gpsDialog.show();
    }


    @Override
    public void onCameraIdle() {
        if (!isStartLocation) {
            isStartLocation = true;
            return;
        }
        CameraPosition cameraPosition = null;
        LatLng latLng = null;
        try {
            // A failure reading the camera position leaves latLng null, which shows a retry toast
            // below.
            cameraPosition = mMap.getCameraPosition();
            latLng = cameraPosition.target;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (latLng == null) {
            CustomToast.longToast(this, R.string.add_plant_query_address_failed_retry);
            return;
        }
        double la = latLng.latitude, lo = latLng.longitude;
        // Two lookups start for the same point; only the second, being the latest, fills in the
        // bean built below.
        getAddress(new LatLng(la, lo));
        setLocation(la, lo, addressNew);
        this.latLng = new LatLng(la, lo);
        getAddress(this.latLng);
        String address = addressNew;
        if (this.latLng != null) {
            addressBean = new AddressBean();
            addressBean.setCountry(Country);
            addressBean.setAddress(address);
            addressBean.setLatitude(la);
            addressBean.setLongitude(lo);
            addressTv.setText(address);
            setLocation(la, lo, address);
        }
        // false keeps the camera still, since moving it here would raise another idle event.
        moveOrCreateMarker(la, lo, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null) {
            skinManager.register(this);
        }
    }
}
