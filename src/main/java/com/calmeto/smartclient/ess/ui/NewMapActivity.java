/*
 * Lets the user change the stored installation address of one collector, identified by the pn
 * passed in the launching Intent. initData reads that pn, the current address parts and the
 * coordinates from Intent extras. On confirm, editCollectorEsParam sends one GET request for each
 * address part: the full address with coordinates, then province, city and county. The province,
 * city and county come from addressBean when it is set and from the Intent otherwise. onCreate
 * requests location permission and shows a GPS prompt when GPS is off, and onActivityResult
 * rechecks GPS after the settings screen returns.
 */
package com.calmeto.smartclient.ess.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.AddressBean;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.InputMethodUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class NewMapActivity extends BaseActivity {

    /**
     * Null until initData assigns it; isGPSOpen returns false on API 26+ while it is null, and
     * showGpsDialog passes it to the dialog.
     */
    private Context context;

    /**
     * Receives the LATLNG_EXCHANGE_PARAM extra from an EXCHANGE_ADDRESS_REQUEST_CODE result; a
     * null value shows the empty-address toast.
     */
    private String address = "";

    /**
     * getStringExtra returns null for a missing extra, so these "" defaults are replaced by null
     * when the Intent lacks the key.
     */
    private String devPn = "";
    private String deviceAddress = "";
    private String province = "";
    private String city = "";
    private String area = "";

    private String longitude = "";
    private String latitude = "";

    /**
     * When non-null, its province, city and district take precedence over the Intent values in the
     * confirm handler.
     */
    private AddressBean addressBean = null;

    public static final String LATLNG_EXCHANGE_PARAM = "mapExchangeParam";

    private static final int EXCHANGE_ADDRESS_REQUEST_CODE = 1231;
    private static final int REQUEST_GPS_CODE = 1210;
    private static final int REQUEST_GPS_SETTING = 10011;
    private static final int PARSE_SUCCESS_CODE = 1000;
    private static final int HEIGHT_LIST_MAX = 200;

    private QMUISkinManager skinManager;
    private RxPermissions rxPermissions;
    public Dialog gpsDialog;
    private CustomProgressDialog loadingDialog;

    /**
     * 是否重新定位
     */
    private boolean isReposition = false;

    /**
     * When false, the next afterTextChanged call only resets it to true and returns, so a single
     * text change can be kept from starting a search pass.
     */
    boolean isShowSearchResultList = true;

    private BaseAdapter mapSearchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The skin factory is installed before super.onCreate so it is already on the inflater
        // when the layout is inflated; a LayoutInflater accepts only one factory.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
        rxPermissions = new RxPermissions(this);
        loadingDialog = new CustomProgressDialog(mContext, getResources().getString(R.string.wanming), R.drawable.frame);
        // Runs last in onCreate, after rxPermissions has been created, because requestPermission
        // subscribes through it.
        requestPermission();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_map;
    }

    @Override
    protected void initData() {
        // Must run first because the following lines and initListener dereference the views it
        // looks up.
        findViewId();
        leftIv.setVisibility(View.VISIBLE);
        context = this;
        titleTv.setText(R.string.edit_collector_address);
        mapCollectorTitleTv.setText(R.string.map_change_collector_title);
        mapSearchResultLv.setAdapter(mapSearchAdapter);
        Intent intent = getIntent();
        if (intent != null) {
            devPn = intent.getStringExtra("device_pn");
            deviceAddress = intent.getStringExtra("device_devaddr");

            province = intent.getStringExtra("device_devaddr_province");
            city = intent.getStringExtra("device_devaddr_city");
            area = intent.getStringExtra("device_devaddr_area");

            longitude = intent.getStringExtra("device_devaddr_longitude");
            latitude = intent.getStringExtra("device_devaddr_latitude");
        }
        initListener();
    }

    private void findViewId(){
        leftIv = (ImageView) findViewById(R.id.title_left_iv);
        mapSearchResultLv = (ListView) findViewById(R.id.lv_search_result);
        plantAddressTv = (TextView) findViewById(R.id.map_address_tv);
        searchEt = (EditText) findViewById(R.id.map_search_et);
        titleTv = (TextView) findViewById(R.id.title_center_title_tv);
        mapCollectorTitleTv =  (TextView) findViewById(R.id.map_collector_title_tv);
    }

    ImageView leftIv;
    ListView mapSearchResultLv;
    TextView plantAddressTv;
    EditText searchEt;
    TextView titleTv;
    TextView mapCollectorTitleTv;

    /**
     * Dispatches clicks by view id. The confirm branch rejects a blank displayed address with a
     * toast; otherwise it sends four requests, one for each address part.
     */
    private void _onClickListener(View view) {
        if (view.getId() == R.id.title_left_iv) {
        } else if (view.getId() == R.id.map_cancel_tv) {
            InputMethodUtils.closeKeyboard(this);
            finish();
        } else if(view.getId() == R.id.map_sure_tv){
            InputMethodUtils.closeKeyboard(this);
            String searchContent = plantAddressTv.getText().toString().trim();
            if (TextUtils.isEmpty(searchContent.trim())) {
                CustomToast.longToast(context, R.string.set_collector_location);
                return;
            }
            // The requests run asynchronously. Only the type 4 response shows a success toast and
            // finishes the screen; the other three only post the event and set RESULT_OK on
            // success.
            editCollectorEsParam(searchContent, 1);
            editCollectorEsParam(addressBean != null ? addressBean.getProvince() : province, 2);
            editCollectorEsParam(addressBean != null ? addressBean.getCity() : city, 3);
            editCollectorEsParam(addressBean != null ? addressBean.getDistrict() : area, 4);
        } else if (view.getId() == R.id.map_location_iv) {
        }
    }

    private void initOnListener() {
    }

    /**
     * 修改安装位置
     */
    private void editCollectorEsParam(String value, int type) {
        // The type selects which address field the query sets: 2 is province, 3 is city and 4 is
        // county. Any other value, including 1, sends the full address together with longitude and
        // latitude. For example, type 3 with value "A" yields
        // "&action=editCollectorEs&pn=<devPn>&address.city=A" after encoding.
        Utils.showDialog(baseDialog);
        // Only the value is URL-encoded; devPn, longitude and latitude are inserted as they stand.
        String addr = Utils.getValueUrlEncode(value);
        String url;
        if (type == 2) {
            url = Misc.printf2Str("&action=editCollectorEs&pn=%s&address.province=%s", devPn, addr);
        } else if (type == 3) {
            url = Misc.printf2Str("&action=editCollectorEs&pn=%s&address.city=%s", devPn, addr);
        } else if (type == 4) {
            url = Misc.printf2Str("&action=editCollectorEs&pn=%s&address.county=%s", devPn, addr);
        } else {
            url = Misc.printf2Str("&action=editCollectorEs&pn=%s&address.address=%s&address.lon=%s&address.lat=%s",
                    devPn, addr, longitude, latitude);
        }
        // The query fragment goes to VertifyUtils.getHttpUrl, and its result is used as the
        // request URL.
        String serverUrl = VertifyUtils.getHttpUrl(mContext, url);
        Utils.showDialogSilently(baseDialog);
        // Tagged with this activity so OkHttpUtils can address this screen's requests as a group.
        OkHttpUtils.get().url(serverUrl).tag(this).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // An empty body shows the failure toast for every type, so if all four requests
                // get one, four toasts appear.
                if (TextUtils.isEmpty(response)) {
                    CustomToast.longToast(mContext, R.string.modify_location_failed);
                    return;
                }
                // rsp stays null when the body is not valid JSON, and that leads to the else
                // branch below.
                Rsp rsp = null;
                try {
                    Gson gson = new Gson();
                    rsp = gson.fromJson(response, Rsp.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (rsp != null) {
                    // err 0 marks success. Each successful part posts its own
                    // "editCollectorAddress" event, so subscribers can get up to four per confirm.
                    if (rsp.err == 0) {
                        EventBus.getDefault().post(new MessageEvent("editCollectorAddress"));
                        setResult(Activity.RESULT_OK);
                        if (type == 4) {
                            CustomToast.longToast(mContext, R.string.edit_succ);
                            finish();
                        }
                    } else {
                        if (type == 4) {
                            CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
                        }
                    }
                } else {
                    if (type == 4) {
                        CustomToast.longToast(mContext, R.string.modify_location_failed);
                    }
                }
            }

            // Dismisses the shared baseDialog after either a response or an error, so the first
            // request to finish hides it.
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Like the other failure paths except the empty-body one, errors are reported only
                // for the type 4 request.
                if (type == 4) {
                    CustomToast.longToast(mContext, R.string.modify_location_failed);
                }
            }
        });
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // Hides the soft keyboard and returns true so the editor action is consumed rather than
        // handled by default.
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            String searchContent = searchEt.getText().toString().trim();
            L.e("dwb", "kaishi");
            return true;
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Consumes the one-shot suppression flag before any search logic runs.
                if (!isShowSearchResultList) {
                    isShowSearchResultList = true;
                    return;
                }
                L.e("amap", "搜索。。。。");
                String searchContent = searchEt.getText().toString().trim();
                TextUtils.isEmpty(searchContent);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) { }
        });
    }

    /**
     * gps是否开启
     *
     * @return 是否开启 true:开启  false：未开启
     */
    private boolean isGPSOpen() {
        // Below API 26 GPS is assumed on without checking. On 26+ it returns false if context or
        // the LocationManager is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean isOpen = false;
            if (context != null) {
                LocationManager locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
                if (locationManager != null) {
                    isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                }
            }
            L.i("check GPS is open：" + isOpen);
            return isOpen;
        }
        return true;
    }

    /**
     * Only the first two entries are passed to rxPermissions.request.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private double lat;
    private double lon;

    private void requestPermission() {
        // Runtime permissions apply only from API 23 and only when the app targets 23 or higher;
        // otherwise neither a request nor a GPS check happens.
        if (Build.VERSION.SDK_INT >= 23 && getApplicationInfo().targetSdkVersion >= 23) {
            rxPermissions.request(needPermissions[0], needPermissions[1])
                    .subscribe(granted -> {
                        if (granted) {
                            if (!isGPSOpen()) {
                                showGpsDialog();
                            }
                        } else {
                            if (!isGPSOpen()) {
                                showGpsDialog();
                            }
                            CustomToast.longToast(context, R.string.permission_location_no_open);
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 显示打开GPS的弹框
     */
    private void showGpsDialog() {
        // baseDialog is dismissed first so the GPS prompt is not shown over a progress dialog.
        Utils.dismissDialog(baseDialog);
        // Created once and reused. Confirming opens the system location settings with
        // REQUEST_GPS_SETTING, and either choice dismisses the dialog.
        if (gpsDialog == null) {
            gpsDialog = new CommonDialog(context, R.style.CommonDialog, getString(R.string.request_gps),
                    (dialog, confirm) -> {
                        if (confirm) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, REQUEST_GPS_SETTING);
                        }
                        gpsDialog.dismiss();
                    });
        }
        // Guards against showing the same dialog twice when the permission callback fires again.
        if (!gpsDialog.isShowing()) {
            gpsDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GPS is rechecked whatever resultCode the settings screen returns, and the user is told
        // if it is still off.
        if (REQUEST_GPS_SETTING == requestCode) {
            boolean isOpen = LocationByWebViewActivity.isGpsOpen(this);
            if (!isOpen) {
                CustomToast.longToast(this, R.string.permission_map_gps_open_tips);
            }
        } else if(resultCode == Activity.RESULT_OK && requestCode == EXCHANGE_ADDRESS_REQUEST_CODE){
            Utils.dismissDialog(loadingDialog);
            address = data.getStringExtra(LATLNG_EXCHANGE_PARAM);
            if (address == null) {
                CustomToast.longToast(this, R.string.address_empty_tips);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop as a pair, so skin changes apply to
        // this activity only while it is started.
        if (skinManager != null) {
            skinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The same null guard as in onStart keeps the unregister call paired with the register
        // call.
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }

}
