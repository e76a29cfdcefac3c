/*
 * Deprecated screen for choosing an address. Creation installs a skin-aware layout inflater and
 * then requests location permission. Depending on the grant and on whether GPS is on, it starts
 * location setup, opens a dialog leading to the system location settings, or shows a toast; the
 * return from settings checks GPS again. The search field starts a search on the keyboard action
 * and on text changes, and the confirm button hands addressBean back to the caller as the activity
 * result. Skin updates are registered from onStart until onStop.
 */
package com.calmeto.smartclient.ess.ui;

import android.Manifest;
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
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.InputMethodUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 高德获取位置,已废弃
 */
@Deprecated
public class AMapLocationActivity extends BaseActivity {
    private final static int REQUEST_GPS_CODE = 1210;

    private static final int EXCHANGE_ADDRESS_REQUEST_CODE = 1231;
    /**
     * Request code for the system location settings screen; onActivityResult handles it the same
     * way as REQUEST_GPS_CODE.
     */
    private static final int REQUEST_GPS_SETTING = 10011;

    private Context context;
    private RxPermissions rxPermissions;

    private QMUISkinManager skinManager;
    private BaseAdapter mapSearchAdapter;


    FloatingActionButton mapLocationBtn;
    ImageView leftIv;

    ListView mapSearchResultLv;
    TextView plantAddressTv;
    EditText searchEt;

    TextView titleTv;
    TextView mapCollectorTitleTv;
    private CustomProgressDialog loadingDialog;

    private String address = "";
    private final static int HEIGHT_LIST_MAX = 200;

    private AddressBean addressBean = null;

    private void findViewId() {
        leftIv = findViewById(R.id.title_left_iv);

        mapSearchResultLv = findViewById(R.id.lv_search_result);
        plantAddressTv = findViewById(R.id.map_address_tv);
        searchEt = findViewById(R.id.map_search_et);

        titleTv = findViewById(R.id.title_center_title_tv);
        mapCollectorTitleTv = findViewById(R.id.map_collector_title_tv);

        mapLocationBtn = findViewById(R.id.map_location_iv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The factory is set before super.onCreate because a LayoutInflater accepts only one
        // factory, and it must be in place before any view is inflated for skin attributes to
        // apply.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
        rxPermissions = new RxPermissions(this);
        loadingDialog = new CustomProgressDialog(mContext, getResources().getString(R.string.wanming), R.drawable.frame);
        requestPermission();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_map;
    }

    @Override
    protected void initData() {
        // View lookup has to run first, because every later step here uses the views it finds.
        findViewId();
        leftIv.setVisibility(View.VISIBLE);
        // isGPSOpen, the GPS dialog and the denial toast all read context, and it is set only
        // here.
        context = this;
        titleTv.setText(R.string.msg_coll_address);
        mapCollectorTitleTv.setText(R.string.map_add_collector_title);

       
        mapSearchResultLv.setAdapter(mapSearchAdapter);
        initListener();
        initOnListener();
    }

    private void _onClickListener(View view) {
        if (view.getId() == R.id.map_cancel_tv) {
            // cancel does nothing
        } else if (view.getId() == R.id.title_left_iv) {
        	InputMethodUtils.closeKeyboard(this);
            finish();
        } else if (view.getId() == R.id.map_sure_tv) {
            InputMethodUtils.closeKeyboard(this);
            Intent intent = new Intent();
            intent.putExtra("device_devaddr", addressBean);
            setResult(RESULT_OK, intent);
            finish();
        } else if (view.getId() == R.id.map_location_iv) {
            restartLocation();
        }
    }

    private void initListener() {
        // The keyboard action hides the soft keyboard and searches the trimmed text, even when it
        // is empty; returning true marks the action as handled.
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            searchMapAddress(searchEt.getText().toString().trim());
            L.e("dwb", "kaishi");
            return true;
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A false flag swallows exactly one text change and re-arms itself, so the next
                // change searches again; otherwise only non-empty trimmed text starts a search.
                if (!isShowSearchResultList) {
                    isShowSearchResultList = true;
                    return;
                }
                L.e("amap", "搜索。。。。");
                String s1 = searchEt.getText().toString().trim();
                if (TextUtils.isEmpty(s1)) {
                    return;
                }
                AMapLocationActivity.this.searchMapAddress(s1);
            }
        });
    }



    private void initOnListener() {
        // Back, relocate and confirm all share _onClickListener, which tells them apart by view
        // id.
        leftIv.setOnClickListener(this::_onClickListener);
        mapLocationBtn.setOnClickListener(this::_onClickListener);
        findViewById(R.id.map_sure_tv).setOnClickListener(this::_onClickListener);
       
    }

    /**
     * 检查GPS是否开启
     */
    private boolean isGPSOpen() {
        // Below API 26 the check is skipped and GPS is assumed on. From API 26 it asks the GPS
        // provider, and it reports false when no context or LocationManager is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean ret = false;
            LocationManager lm = null;
            if (context != null) {
                lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            }

            if (lm != null) {
                ret = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
            L.i("check GPS is open：" + ret);
            return ret;
        }
        return true;
    }

    /**
     * Only the first two entries are passed to the permission request.
     */
    protected String[] needPermissions = {

            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * 请求权限
     */
    private void requestPermission() {
        // Runtime permission prompts apply only when both the device and the target SDK are 23 or
        // higher; otherwise the permissions were granted at install and location setup starts
        // directly.
        if (Build.VERSION.SDK_INT >= 23 && this.getApplicationInfo().targetSdkVersion >= 23) {
            // RxPermissions emits a single true only when every requested permission is granted. A
            // grant with GPS off and a denial with GPS off both lead to the GPS dialog, while a
            // denial with GPS on shows a toast instead.
            rxPermissions.request(needPermissions[0], needPermissions[1])
                    .subscribe(granted -> {
                        if (granted) {
                            if (isGPSOpen()) {
                                initLocation();
                            } else {
                                showGpsDialog();
                            }
                        } else {
                            if (!isGPSOpen()) {
                                showGpsDialog();
                            } else {
                                CustomToast.longToast(context, R.string.permission_location_no_open);
                            }
                        }
                    });
        } else {
            initLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The dialog is created on first need and then reused, so repeated calls never stack dialogs.
     */
    public Dialog gpsDialog;

    /**
     * 弹出对话框请求打开GPS
     */
    private void showGpsDialog() {
        // Any open base dialog is closed first, so the GPS prompt is not shown on top of it.
        Utils.dismissDialog(baseDialog);
        if (gpsDialog == null) {
            gpsDialog = new CommonDialog(context, R.style.CommonDialog, getString(R.string.request_gps), (dialog, confirm) -> {
                if (confirm) {
                    // The return from the settings screen arrives in onActivityResult under
                    // REQUEST_GPS_SETTING; the dialog closes whether or not the user confirmed.
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_GPS_SETTING);
                }
                gpsDialog.dismiss();
            });
        }
        if (!gpsDialog.isShowing()) {
            gpsDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_GPS_CODE == requestCode || REQUEST_GPS_SETTING == requestCode) {
            // resultCode is not consulted; the GPS state itself is read again to choose between
            // starting location setup and showing a toast.
            boolean gpsOpen = LocationByWebViewActivity.isGpsOpen(this);
            if (gpsOpen) {
                initLocation();
            } else {
                CustomToast.longToast(this, R.string.permission_map_gps_open_tips);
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
        destroyLocation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unRegister in onStop, so skin changes reach this screen
        // only while it is started; the null checks cover a skinManager that has not yet been
        // created.
        if (skinManager != null) {
            skinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }


    private void destroyLocation() {
        
    }

    /**
     * 配置定位参数
     */
    private void initLocation() {
        
    }

    private void stopLocation() {
       
    }

    /**
     * Read and reset by the search text watcher in afterTextChanged.
     */
    boolean isShowSearchResultList = true;

    /**
     * 搜索地址
     */
    private void searchMapAddress(String searchAddress) {
        
    }

    /**
     * 重新开始高德地图定位
     */
    public void restartLocation() {
       
    }

}
