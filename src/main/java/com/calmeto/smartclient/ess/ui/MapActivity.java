/*
 * Lets the user confirm a collector's address and coordinates, then either hands them back to the
 * caller, sends an address edit to the server, or moves on to adding a collector. initData reads
 * the launch extras (device pn, edit flag, action type), sets the title to match, and starts the
 * location-permission request. That request leads to a GPS check and, when needed, to dialogs that
 * open system settings. The confirm click checks actionType first and isUpdateAddressFlag second,
 * and each path needs addressBean to be non-null. Coming back from the GPS settings screen
 * re-checks whether the GPS provider is on.
 */
package com.calmeto.smartclient.ess.ui;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.AddressBean;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.AppUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: MapActivity
 * @Description: 按地址获取pn页面
 */
@Deprecated
public class MapActivity extends BaseActivity{
    //搜索
    EditText searchTv;
    RelativeLayout mapLayout;
    ListView mapSearchResultLv;
    //返回
    ImageView leftIv;
    //标题栏
    TextView titleTv;

    /**
     * Text from this view, when not blank, replaces the address held in addressBean on confirm. It
     * is also the text that the edit request sends.
     */
    TextView addressTv;
    TextView sureTv;
    TextView cancelTv;

    private String address = "";

    /** 所需动态申请权限 */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    //地址信息
    private AddressBean addressBean = null;
    //pn
    private String devPn = null;

    //更新地址
    private boolean isUpdateAddressFlag = false;
    //搜索地址
    private boolean isSearchAddress = false;
    //地址搜索结果适配器
    private BaseAdapter mapSearchAdapter;
    //显示地址 经纬度
    double la,lo;

    /**
     * Launch intent, cached by initData and read once for its extras.
     */
    private Intent intent;
    //1: 修改采集器位置
    private int actionType = -1;

    private static final int HEIGHT_LIST_MAX = 200;
    private static final int PARSE_SUCCESS_CODE = 1000;
    /**
     * Request code passed by showGpsDialog and matched in onActivityResult so the GPS state is
     * re-checked on return.
     */
    private static final int REQUEST_GPS_CODE = 1210;

    private boolean isReposition = false;

    public final static String Lat = "Lat";
    public final static String Lon = "Lon";
    /**
     * Key for addressBean inside the result bundle; the caller gets that bundle under the extra
     * "ActionTypeMapEAParam".
     */
    public final static String FLAG_ADDRESS_BEAN = "map_address_bean";

    //搜索框内容变化监听
    private TextWatcher searchWatcher = new TextWatcher() {
        // Logs the trimmed search text only while isSearchAddress is false; no search request is
        // made here.
        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            if (!isSearchAddress) {
                isSearchAddress = false;
                L.e("devlog", "地址输入框中的值" + searchTv.getText().toString().trim());
                L.e("amap", "搜索。。。。");
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!isSearchAddress) {
                isSearchAddress = false;
                L.e("devlog", "地址输入框中的值" + searchTv.getText().toString().trim());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }
    };

    /**
     * Must run before any view field is used; initData calls it as its first step.
     */
    private void findViewId() {
        searchTv = (EditText) findViewById(R.id.map_search_et);
        mapLayout = (RelativeLayout) findViewById(R.id.map_layout);
        mapSearchResultLv = (ListView) findViewById(R.id.lv_search_result);
        leftIv = (ImageView) findViewById(R.id.title_left_iv);
        titleTv = (TextView) findViewById(R.id.title_center_title_tv);
        addressTv = (TextView) findViewById(R.id.map_address_tv);
        sureTv = (TextView) findViewById(R.id.map_sure_tv);
        cancelTv = (TextView) findViewById(R.id.map_cancel_tv);
    }

    /**
     * Only delegates; view setup is done in initLayout and initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_map;
    }

    /**
     * 控件点击
     * @param view
     */
    void onClickListener(View view) {
        // Only the confirm button does real work; the location icon is ignored, and any other view
        // goes back.
        if (view.getId() == R.id.map_sure_tv) {
            //点击确定
            if (actionType == 1) {
                // actionType 1 returns the address to the calling screen with RESULT_OK instead of
                // saving it anywhere.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                String addStr = addressTv.getText().toString().trim();
                // Checked before setAddress, because a null bean cannot carry the edited text.
                if (addressBean == null) {
                    CustomToast.longToast(mContext, R.string.map_get_address_failed);
                    return;
                }
                // Blank text keeps whatever address the bean already holds.
                if (!TextUtils.isEmpty(addStr)) {
                    addressBean.setAddress(addStr);
                }
                L.e("devlog","地图定位断点");
                bundle.putParcelable(FLAG_ADDRESS_BEAN, addressBean);
                intent.putExtra("ActionTypeMapEAParam", bundle);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }

            //作为编辑地址之用
            if (isUpdateAddressFlag) {
                // The edit path finishes only when the server reports success, inside
                // editCollectorEsParam.
                editCollectorEsParam();
            } else {
                //作为添加地址之用
                Bundle bundle = new Bundle();
                if (addressBean == null) {
                    CustomToast.longToast(mContext,R.string.map_get_address_failed);
                    return;
                }
                // devPn comes from the "device_pn" extra, so a launch without it stops here.
                if (devPn == null) {
                    //扫描回调pn有误
                    CustomToast.longToast(mContext, R.string.scan_back_pn_error);
                    return;
                }

                String addStr = addressTv.getText().toString().trim();
                if (!TextUtils.isEmpty(addStr)) {
                    addressBean.setAddress(addStr);
                }
                bundle.putString("device_pn", devPn);
                bundle.putParcelable("map_address_bean", addressBean);
                // Forwards the pn and address to the add screen and finishes, so Back does not
                // return to this map.
                startActivity(AddCollectorActivity.class, bundle);
                finish();
            }
        } else if (view.getId() != R.id.map_location_iv) {
            back();
        }
    }

    /**
     * 申请权限
     */
    private RxPermissions rxPermissions;
    @Override
    protected void initData() {
        // Views are bound first because leftIv and titleTv are used just below.
        findViewId();
        //初始化权限相关
        rxPermissions = new RxPermissions(this);
        leftIv.setVisibility(View.VISIBLE);
        intent = getIntent();
        // Without an intent the defaults stay: no pn, no edit mode, actionType -1.
        if (intent != null) {
            //获取pn码
            devPn = intent.getStringExtra("device_pn");
            isUpdateAddressFlag = intent.getBooleanExtra("editCollectorAddress", false);
            actionType = intent.getIntExtra("ActionTypeMapEditAddress", -1);
        }
        // actionType 1 wins over the edit flag, matching the branch order in onClickListener.
        if (actionType == 1) {
            titleTv.setText(R.string.edit_collector_address);
        } else {
            titleTv.setText(isUpdateAddressFlag ? R.string.edit_collector_address : R.string.add_collector_title);
        }
        // Relies on rxPermissions, which is created above.
        requestPermission();


        mapSearchResultLv.setAdapter(mapSearchAdapter);
        //搜索框内容变化事件
        searchTv.addTextChangedListener(searchWatcher);
    }

    /**
     * 修改采集器详细地址
     */
    private void editCollectorEsParam() {
        // Checks run in this order: empty text, then length, then addressBean, each with its own
        // toast.
        String addressStr = addressTv.getText().toString().trim();
        if (TextUtils.isEmpty(addressStr)) {
            //安装地址不能为空
            CustomToast.shortToast(mContext, R.string.address_empty_tips);
            return;
        }

        // The limit applies to the raw text before URL encoding: 63 characters pass and 64 are
        // rejected.
        if (addressStr.length() >= 64) {
            //字段长度不能超过64
            CustomToast.longToast(mContext, R.string.add_coll_address_limit64);
            return;
        }

        if (addressBean == null) {
            //获取地址失败
            CustomToast.longToast(mContext, R.string.map_get_address_failed);
            return;
        }
        try {
            // Encoded so that spaces and non-ASCII text fit in the query string; for example "Main
            // St" becomes "Main+St".
            addressStr = URLEncoder.encode(addressStr,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The query carries action editCollectorEs, the pn, the encoded address, then longitude
        // before latitude.
        String str = Misc.printf2Str("&action=editCollectorEs&pn=%s&address.address=%s&address.lon=%s&address.lat=%s",
                devPn,addressStr,
                addressBean.getLongitude(),addressBean.getLatitude());
        String url = VertifyUtils.getHttpUrl(mContext,str);
        OkHttpUtils.get().url(url).tag(this).build().execute(new ServerJsonGenericsCallback<String>() {
            // baseDialog is shown here and dismissed in onAfter, bracketing the whole request.
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onServerRspSuccess(String jsonStr, int id) {
                CustomToast.shortToast(mContext, R.string.edit_succ);
                // Tells subscribers listening for "editCollectorAddress" that the address changed,
                // so they can reload.
                EventBus.getDefault().post(new MessageEvent("editCollectorAddress"));
                finish();
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                //修改配置失败
                CustomToast.longToast(mContext, Utils.getErrMsg(mContext,rsp));
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 判断是否为纯数字
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        // Null or whitespace-only input gives false before the regex runs.
        if(str == null || str.trim().equals("")){
            return false;
        }
        // Digits with an optional single fractional part: "12" and "12.5" match, while "-3", ".5"
        // and "1." do not.
        return str.matches("^[0-9]+(\\.[0-9]+)?$");
    }

    private void initOnListener(){
    }

    /**
     * 打开权限设置界面
     */
    private void startAppSettings() {
        // Opens this app's own details page, found through its package URI; onActivityResult does
        // not handle request code 1020.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 1020);
    }

    /**
     * 显示提示
     */
    private void showMissingPermissionDialog() {
        // The positive button goes to app settings; the negative button closes this screen.
        CommonDialog dialog = new CommonDialog(mContext, R.style.CommonDialog,
                getString(R.string.notifyMsg),
                (dialog1, flag) -> {
                    Utils.dismissDialog(dialog1);
                    if (flag) {
                        startAppSettings();
                    } else {
                        finish();
                    }
                });
        dialog.setTitle(R.string.tips);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rxPermissions != null) {
            rxPermissions = null;
        }
    }

    /**
     * 申请定位权限
     * 如果已授权 判断GPS是否打开，否则提示打开定位权限
     */
    private void requestPermission() {
        // Permissions are requested at runtime only on API 23+ with target SDK 23+; otherwise
        // neither the request nor the GPS check happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                // RxPermissions emits true only when both location permissions are granted.
                rxPermissions.request(needPermissions[0],needPermissions[1]).subscribe(aBoolean -> {
                    if (aBoolean) {
                        // The GPS check runs only after the grant, so the permission dialog comes
                        // before the GPS dialog.
                        if (!isGpsOpen()) {
                            //打开GPS
                            showGpsDialog();
                        }
                    } else {
                        showPermissionDialog();
                    }
                });
            }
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private Notification buildNotification() {

        Notification.Builder builder = null;
        // API 26+ needs a channel; it is created once per activity instance, with the package name
        // as its id.
        if (Build.VERSION.SDK_INT >= 26) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = getPackageName();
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

        return builder.build();
    }

    private NotificationManager notificationManager = null;
    //是否已经创建了通知通道
    boolean isCreateChannel = false;
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";

    /**
     * 显示权限弹框
     */
    private void showPermissionDialog() {
        // The positive button opens the system location-source settings; the negative button only
        // shows a toast and keeps the screen open.
        CommonDialog dialog = new CommonDialog(mContext, R.style.CommonDialog,
                getString(R.string.permission_location_no_open_request),
                (dialog1, flag) -> {
                    Utils.dismissDialog(dialog1);
                    if (flag) {
                        Intent settingsIntent =
                                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(settingsIntent);
                    } else {
                        CustomToast.longToast(mContext, R.string.permission_location_no_open);
                    }
                });
        dialog.show();
    }

    /**
     * GPS 是否打开
     */
    private boolean isGpsOpen() {
        // Stays false when the location service is unavailable; only the GPS provider is checked,
        // not network location.
        boolean isOpen = false;
        LocationManager locationManager
                = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        L.e("map check GPS is open："+isOpen);
        return isOpen;
    }

    private void showGpsDialog() {
        CommonDialog dialog = new CommonDialog(mContext, R.style.CommonDialog,
                getString(R.string.permission_map_gps_not_open), (dialog1, flag) -> {
            Utils.dismissDialog(dialog1);
            if (flag) {
                Intent settingsIntent =
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Started for a result so that onActivityResult can re-check GPS when the user
                // comes back.
                startActivityForResult(settingsIntent, REQUEST_GPS_CODE);
            } else {
                CustomToast.longToast(mContext, R.string.permission_map_gps_open_tips);
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the provider state again rather than relying on resultCode from the settings
        // screen.
        if (REQUEST_GPS_CODE == requestCode) {
            if (!isGpsOpen()) {
                CustomToast.longToast(mContext, R.string.permission_map_gps_open_tips);
            }
        }
    }
}
