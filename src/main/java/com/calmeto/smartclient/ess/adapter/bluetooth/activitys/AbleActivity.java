/*
 * Scans for Bluetooth LE collectors, lists those whose advertised name or parsed scan record
 * passes ScanActivity.isPnCode, and connects to the one the user taps. Startup runs a chain: an
 * explanatory dialog, then turning Bluetooth on, then runtime permissions and (below API 31) the
 * GPS check, and finally the scan. After a connection and an MTU change, the CollectorWifi extra
 * decides the next step: open the Wi-Fi link or diagnosis screen, or fetch the device's protocol
 * from the server. The protocol path writes a baud setting to the device, downloads and saves a
 * protocol file, and caches the protocol fields as JSON. Those fields then go to
 * DeviceMessageActivity.
 */
package com.calmeto.smartclient.ess.adapter.bluetooth.activitys;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.bluetooth.activitys.adapters.BleDeviceAdapter;
import com.calmeto.smartclient.ess.adapter.bluetooth.activitys.utils.BinaryConversionUtils;
import com.calmeto.smartclient.ess.bean.BtParseInfo;
import com.calmeto.smartclient.ess.bean.LocalDeviceInfo;
import com.calmeto.smartclient.ess.ble.activity.DeviceMessageActivity;
import com.calmeto.smartclient.ess.ble.activity.MultiProtocolActivity;
import com.calmeto.smartclient.ess.ble.bean.FindProtocolBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrivia.datalibrary.AbleDownLoadInfo;
import com.selrivia.datalibrary.AbleNewDownLoadInfo;
import com.selrivia.frame10.frame.BaseActivity;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.yiyatech.utils.ext.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AbleActivity extends BaseActivity implements OnRefreshListener {

    /**
     * Assigned in onCreate and used as the Context for toasts, colours and the adapter. Because it
     * is static, it holds whichever AbleActivity instance was created most recently.
     */
    public static AbleActivity mContext;

    private BleDeviceAdapter bleDeviceAdapter;
    private BluetoothAdapter bluetoothAdapter;
    private ActivityResultLauncher<Intent> enableBluetooth;
    private ActivityResultLauncher<Intent> enableGps;
    RecyclerView recycler;
    TextView connect_device_mac, titleText, connect_device_name;
    /**
     * The GATT characteristic and service UUIDs used by WirteStr and readStr. Every next screen
     * also receives them as intent extras.
     */
    public String rw_uuid_chara = "53300001-0023-4BD4-BBD5-A6920E4C5653";
    public String rw_uuid_service = "53300000-0023-4BD4-BBD5-A6920E4C5653";
    /**
     * Backing list for bleDeviceAdapter, which shares this same instance, so any change here must
     * be followed by a notifyDataSetChanged call.
     */
    private List<BtParseInfo> bleDevices = new ArrayList<>();
    private LoadingDialog ld;
    ImageButton right_icon;
    LinearLayout connect_device_box;
    private TextView lianJie;
    ImageView titleFinish;
    /**
     * The device being connected or last connected, with its display name. The connect callbacks,
     * initActivity, initMultiPro and the device-box click all read it.
     */
    private BleDevice myBleDevice;
    private String myBleDeviceName;
    /**
     * Latest value emitted by the one-second interval started in WirteStr (0, 1 or 2). readStr
     * reads it to decide whether to stop the interval.
     */
    private Long currentTick;
    private boolean isDiagnosis;
    private QMUISkinManager skinManager;
    /**
     * Mode taken from the CollectorWifi extra, defaulting to 2. Value 0 selects the local-monitor
     * protocol path; 1 and 2 open WifiLinkActivity with different request codes.
     */
    private int collectorWifi;
    /**
     * Copied from the isRefresh extra. startScan does nothing unless it is true.
     */
    boolean refresh;


    /**
     * Protocol fields for the selected device. They are filled either by the initProtocol response
     * or from the cached JSON in getDeviceInfo, then read by initActivity and SaveDeviceData.
     */
    public int devcode;
    public String devtype;
    public int devaddr;
    public String devbrand;
    public String type;
    public String fileName;
    public String baud;
    public String devtemp;
    /**
     * Packet groups and kanban fields. downLoadNotProtocol or the cached JSON fills them;
     * initActivity passes them on and SaveDeviceData serialises them.
     */
    public ArrayList<AbleDownLoadInfo.Packet> list;
    public ArrayList<AbleDownLoadInfo.QueryKanbanField> kanbanFieldList;
    public String pn;
    public String version;

    public String devcodeHex;
    public String prName;
    /**
     * Set to 1 only when the server returns more than one matching protocol.
     */
    public int proNum = 0;
    ArrayList<FindProtocolBean.Dat> dats;

    //判断是否有网
    NetworkInfo activeNetworkInfo;
    /**
     * activeNetworkInfo is captured once in onCreate, so getDeviceInfo sees connectivity as it was
     * when the activity was created, not as it is at call time.
     */
    ConnectivityManager connectivityManager;
    /**
     * Counts read responses that contain "AT+INTPARA:W000"; only readStr increments it.
     */
    public int countTag = 0;


    /**
     * Every listed view routes to onViewClicked, which branches on the view id.
     */
    private void initOnListener() {
        findViewById(R.id.title_finish).setOnClickListener(this::onViewClicked);
        findViewById(R.id.re_scan_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_icon).setOnClickListener(this::onViewClicked);
        findViewById(R.id.zhou_bian).setOnClickListener(this::onViewClicked);
    }


    private void findViewId() {
        recycler = (RecyclerView) findViewById(R.id.recycler);
        titleFinish = (ImageView) findViewById(R.id.title_finish);
        titleText = (TextView) findViewById(R.id.title_text);
        connect_device_box = (LinearLayout) findViewById(R.id.zhou_bian);
        connect_device_name = (TextView) findViewById(R.id.connect_device_name);
        connect_device_mac = (TextView) findViewById(R.id.connect_device_mac);
        right_icon = (ImageButton) findViewById(R.id.right_icon);
        initOnListener();
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // LayoutInflater accepts a factory only once, so the QMUI skin factory has to be installed
        // before super.onCreate lets AppCompat install its own.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
        setContentView(R.layout.activity_able);
        findViewId();
        mContext = AbleActivity.this;
        initImmersionBar();
        // The title is chosen in two steps: collectorWifi picks the base title, then the Diagnosis
        // flag overrides it.
        isDiagnosis = getIntent().getBooleanExtra("Diagnosis", false);
        collectorWifi = getIntent().getIntExtra("CollectorWifi", 2);
        refresh = getIntent().getBooleanExtra("isRefresh", false);
        if (collectorWifi == 0) {
            titleText.setText(R.string.local_monitor);
        } else {
            titleText.setText(R.string.login_bluetooth);
        }
        if (isDiagnosis) {
            titleText.setText(R.string.wifi_diagnosis);
        }
        right_icon.setVisibility(View.VISIBLE);
        // Devices handed over by the caller are shown right away. A successful scan start later
        // clears them.
        ArrayList<BtParseInfo> extraDevices = getIntent().getParcelableArrayListExtra("EXTRA_BLE_DEVICES");
        if (extraDevices != null) {
            bleDevices.addAll(extraDevices);
        }
        initView();
        // Starts the permission and Bluetooth chain that ends in startScan; initView must run
        // first because the chain uses the launchers it registers.
        setFirstPermissionPrompt();

        connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo may return null when there is no network. getDeviceInfo checks for
        // null before calling isConnected.
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    }

    /**
     * Chooses the status bar colour resource from Utils.isSkin and applies it through
     * ImmersionBar, without fitting system windows and with keyboard handling enabled.
     */
    protected void initImmersionBar() {
        if (mContext == null) mContext = AbleActivity.this;
        int barColor;
        if (Utils.isSkin(mContext)) {
            barColor = R.color.color_4e4e4f;
        } else {
            barColor = R.color.color_F2F3F7;
        }
        boolean isDarkFont = barColor == R.color.white;
        L.e(String.format("color id:%s", barColor));

        if (barColor == -1) {
            return;
        }
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(true)
                .statusBarDarkFont(isDarkFont)
                .statusBarColor(barColor)
                .init();
    }


    private void initView() {
        ld = new LoadingDialog(this);
        ld.setInterceptBack(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same bleDevices list object, so both scan results and clearing are
        // visible to it.
        bleDeviceAdapter = new BleDeviceAdapter(bleDevices, mContext);
        recycler.setAdapter(bleDeviceAdapter);
        bleDeviceAdapter.addChildClickViewIds(R.id.lian_jie);
        bleDeviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The status label of the tapped row is kept so that the asynchronous connect
            // callbacks can update it later. It is only set here, so it refers to the last row
            // tapped.
            lianJie = (TextView) view.findViewById(R.id.lian_jie);
            ld.setLoadingText(getString(R.string.loding)).show();
            // Tapping a row that is already connected disconnects it and hides the device box.
            // Tapping any other row starts a new connection.
            if (BleManager.getInstance().isConnected(bleDevices.get(position).getBleDevice())) {
                BleManager.getInstance().disconnect(bleDevices.get(position).getBleDevice());
                ld.setSuccessText(getString(R.string.yi_duan_kai)).loadSuccess();
                connect_device_box.setVisibility(View.GONE);
                bleDeviceAdapter.notifyDataSetChanged();
            } else {
                pn = bleDevices.get(position).getLocalPN();
                myBleDeviceName = bleDevices.get(position).getLocalName();
                String name = bleDevices.get(position).getBleDevice().getName();
                Log.e(TAG, name == null ? "null" : name);
                // All other links are dropped first, so at most one device is connected when
                // connect runs.
                BleManager.getInstance().disconnectAllDevice();
                bleDeviceAdapter.notifyDataSetChanged();
                myBleDevice = bleDevices.get(position).getBleDevice();
                connect(bleDevices.get(position).getBleDevice());
            }
        });

        /*
        请求打开蓝牙的结果
         */
        enableBluetooth = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // After the user enables Bluetooth, the list is emptied and the chain resumes with
            // setPermissions. Refusing shows a toast and closes the activity.
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (!bleDevices.isEmpty()) {
                    bleDevices.clear();
                }
                bleDeviceAdapter.notifyDataSetChanged();
                // 判断扫描时蓝牙是否开启
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    setPermissions();
                }
            } else {
                CustomToast.longToast(mContext, R.string.turn_on_bluetooth);
                finish();
            }
        });
        /*
         打开定位设置后的结果
         */
        enableGps = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Returning from location settings checks the GPS provider again. If it is on, the
            // chain restarts from initBluetooth; otherwise the location toast is shown again.
            if (checkGPSIsOpen()) {
                initBluetooth();
            } else {
                CustomToast.longToast(mContext, R.string.ble_ding_wei);
            }
        });
    }

    /**
     * Connects through BleManager. On success it requests an MTU of 247 and moves on only from
     * onMtuChanged; on a drop it resets the row and triggers startScan.
     */
    private void connect(final BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {

            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // The link is explicitly disconnected and the loading dialog is switched to the
                // failure text before the row label is reset.
                showLog(getString(R.string.lian_jie_fiel));
                BleManager.getInstance().disconnect(bleDevice);
                ld.setFailedText(getString(R.string.lian_jie_fiel)).loadFailed();
                AbleActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The row label, its colour and the device box are updated inside
                        // runOnUiThread, and this is the block that uses it.
                        lianJie.setText(getString(R.string.wei_lian_jie));
                        int colorLevel6 = ContextCompat.getColor(mContext, R.color.color_8B90A5);
                        lianJie.setTextColor(colorLevel6);
                        connect_device_box.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt
                    gatt, int status) {
                // An MTU of 247 is requested right after connecting. The success text, device box
                // and navigation run only from onMtuChanged. onSetMTUFailure drops the link and
                // shows the connect failure.
                BleManager.getInstance().setMtu(bleDevice, 247, new BleMtuChangedCallback() {
                    @Override
                    public void onSetMTUFailure(BleException exception) {
                        Log.e(TAG, "onSetMTUFailure  exception=" + exception.toString());
                        BleManager.getInstance().disconnect(bleDevice);
                        ld.setFailedText(getString(R.string.lian_jie_fiel)).loadFailed();
                    }

                    @Override
                    public void onMtuChanged(int mtu) {
                        Log.e(TAG, "onMtuChanged  mtu=" + mtu);
                        ld.setSuccessText(getString(R.string.lian_jie_success)).loadSuccess();
                        lianJie.setText(R.string.yi_lian_jie);
                        connect_device_box.setVisibility(View.VISIBLE);
                        connect_device_name.setText(myBleDeviceName);
                        connect_device_mac.setText(pn);
                        bleDeviceAdapter.notifyDataSetChanged();
                        // Example: with CollectorWifi 0 the protocol lookup runs for the connected
                        // PN. With 1 or 2, diagnosis mode opens WiFiDiagnosisNewActivity, and
                        // otherwise WifiLinkActivity opens for a result.
                        switch (collectorWifi) {
                            case 0:
                                initProtocol(pn);
                                break;
                            case 1:
                                if (isDiagnosis) {
                                    goDiagnosis(bleDevice);
                                } else {
                                    Intent intent = new Intent(AbleActivity.this, WifiLinkActivity.class);
                                    intent.putExtra("collectorWifi", collectorWifi);
                                    intent.putExtra("bleDevice", bleDevice);
                                    intent.putExtra("rw_uuid_chara", rw_uuid_chara);
                                    intent.putExtra("rw_uuid_service", rw_uuid_service);
                                    // Request code 800 is used for mode 1 and 200 for mode 2.
                                    startActivityForResult(intent, 800);
                                }
                                break;
                            case 2:
                                if (isDiagnosis) {
                                    goDiagnosis(bleDevice);
                                } else {
                                    Intent intent = new Intent(AbleActivity.this, WifiLinkActivity.class);
                                    intent.putExtra("collectorWifi", collectorWifi);
                                    intent.putExtra("bleDevice", bleDevice);
                                    intent.putExtra("rw_uuid_chara", rw_uuid_chara);
                                    intent.putExtra("rw_uuid_service", rw_uuid_service);
                                    startActivityForResult(intent, 200);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                AbleActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        lianJie.setText(getString(R.string.wei_lian_jie));
                        Log.e(TAG, "断开设备的名称: " + device.getName());
                        int colorLevel6 = ContextCompat.getColor(mContext, R.color.color_8B90A5);
                        lianJie.setTextColor(colorLevel6);
                        connect_device_box.setVisibility(View.GONE);
                    }
                });
                // A dropped link restarts scanning, but startScan returns at once unless the
                // isRefresh extra was true.
                startScan();
            }
        });
    }

    /**
     * Opens the diagnosis screen with the connected device, the mode and both UUIDs, then redraws
     * the list so the row's connection state is current.
     */
    private void goDiagnosis(BleDevice bleDevice) {
        Intent intent = new Intent(AbleActivity.this, WiFiDiagnosisNewActivity.class);
        intent.putExtra("collectorWifi", collectorWifi);
        intent.putExtra("bleDevice", bleDevice);
        intent.putExtra("rw_uuid_chara", rw_uuid_chara);
        intent.putExtra("rw_uuid_service", rw_uuid_service);
        startActivity(intent);
        bleDeviceAdapter.notifyDataSetChanged();
    }

    /**
     * Passes the protocol fields to DeviceMessageActivity. The "devNum" extra carries devtype and
     * the "devtype" extra carries type, which matches the keys SaveDeviceData writes and
     * LocalDeviceInfo reads back.
     */
    private void initActivity() {
        Intent intent = new Intent(AbleActivity.this, DeviceMessageActivity.class);
        intent.putExtra("bleDevice", myBleDevice);
        intent.putExtra("rw_uuid_chara", rw_uuid_chara);
        intent.putExtra("rw_uuid_service", rw_uuid_service);
        intent.putExtra("devcode", devcode);
        intent.putExtra("devNum", devtype);
        intent.putExtra("devbrand", devbrand);
        intent.putExtra("devtype", type);
        intent.putExtra("fileName", fileName);
        intent.putExtra("baudrate", baud);
        intent.putExtra("devtemp", devtemp);
        intent.putExtra("devaddr", devaddr);
        intent.putExtra("pn", pn);
        intent.putParcelableArrayListExtra("kanbanList", kanbanFieldList);
        intent.putParcelableArrayListExtra("typeList", list);
        startActivity(intent);
        bleDeviceAdapter.notifyDataSetChanged();
    }


    /**
     * The interval subscription created after each successful write. readStr, the interval itself
     * and onStop dispose it.
     */
    private Disposable subscribe;

    /**
     * Writes the UTF-8 bytes of str to the read/write characteristic, using the platform default
     * charset. Nothing follows a failure except a log line.
     */
    private void WirteStr(String str) {
        Log.i(TAG, "WirteStr: " + str);
        BleManager.getInstance().write(myBleDevice, rw_uuid_service, rw_uuid_chara, str.getBytes(), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.i("Device", "onWriteSuccess: 111发送数据到设备成功");
                // The interval emits 0, 1, 2, and so on, one second apart, starting immediately.
                // At tick 1 it calls readStr; at tick 2 it disposes itself, so it reads at most
                // once per write unless readStr disposes it earlier.
                subscribe = Observable.interval(0, 1, TimeUnit.SECONDS).
                        subscribeOn(Schedulers.newThread()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(aLong -> {
                            currentTick = aLong;
                            if (aLong == 2) subscribe.dispose();
                            if (aLong == 1) readStr();
                        });
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Log.i("Device", "onWriteFailure: 111发送数据到设备失败");
            }
        });
    }

    /**
     * Reads the same characteristic. The bytes are turned into hex and then decoded by
     * BinaryConversionUtils before the text is inspected.
     */
    private void readStr() {
        BleManager.getInstance().read(myBleDevice, rw_uuid_service, rw_uuid_chara, new BleReadCallback() {
            @Override
            public void onReadSuccess(byte[] data) {
                String s111 = BinaryConversionUtils.byte2hex(data);
                String decode = BinaryConversionUtils.decode(s111);
                // A response containing "AT+INTPARA:W000" counts as a reply to the write and stops
                // the interval at once.
                if (decode.contains("AT+INTPARA:W000")) {
                    countTag++;
                    subscribe.dispose();
                    return;
                }
                // currentTick is a Long, so this comparison unboxes it; it has been set before
                // readStr is called because readStr only runs from tick 1.
                if (currentTick == 2) {
                    subscribe.dispose();
                }
            }

            @Override
            public void onReadFailure(BleException exception) {

            }
        });
    }


    /**
     * With a network connection the protocol is fetched from the server. Without one, the fields
     * come from the cached JSON file named after the PN, and a toast appears if no such file can
     * be read.
     */
    private void getDeviceInfo() {
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            initProtocol(pn);
        } else {
            if (ld != null) ld.close();
            // Matches the path SaveDeviceData writes: the download directory under the app's
            // external files, then pn plus ".json".
            JSONObject jsonObject = readJsonFile(mContext.getExternalFilesDir("download") + "/" + pn + ".json");
            if (jsonObject != null) {
                Gson gson = new Gson();
                LocalDeviceInfo info = gson.fromJson(jsonObject.toString(), LocalDeviceInfo.class);
                devcode = info.devcode;
                devtype = info.devNum;
                devbrand = info.devbrand;
                type = info.devtype;
                fileName = info.fileName;
                baud = info.baudrate;
                devtemp = info.devtemp;
                devaddr = info.devaddr;
                kanbanFieldList = info.kanbanList;
                list = info.typeList;
                initActivity();
            } else {
                CustomToast.longToast(mContext, getString(R.string.network_anomaly));
            }
        }

    }

    /**
     * Queries the protocol for one PN using a signed GET request and branches on the number of
     * protocols returned. A parse failure or an empty response only closes the loading dialog.
     */
    private void initProtocol(String pn) {
        // The salt is the current time in milliseconds. The sign is Misc.sha1StrLowerCase over the
        // salt followed by the parameter string, and both are prepended to the same parameters in
        // the URL.
        String salt = "" + System.currentTimeMillis();
        String device_code_params = Misc.printf2Str("&action=queryCollectorProtocol" +
                "&company-key=YOUR_COMPANY_KEY" + "&source=1" + "&pn=%s", pn);
        String sign = Misc.sha1StrLowerCase((salt + device_code_params).getBytes());
        String finalRawString = Misc.printf2Str(WapConstant.URL_SHINEMONITOR_PREFIX + "?sign=%s" +
                "&salt=%s" + "%s", sign, salt, device_code_params);

        // 拼接基础访问部分地址
        String baseAction = Utils.getBaseAction(this, finalRawString);
        Log.d(TAG, "生成的url = " + baseAction);
        OkHttpUtils.get().url(baseAction).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (ld != null) ld.close();
                CustomToast.longToast(mContext, getString(R.string.network_anomaly));
            }

            @Override
            public void onResponse(String response, int id) {
                if (ld != null) ld.close();
                if (!TextUtils.isEmpty(response)) {
                    FindProtocolBean info = null;
                    try {
                        Gson gson = new Gson();
                        info = gson.fromJson(response, FindProtocolBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (info != null) {
                        if (err(info.err) == 1) {
                            // With exactly one match, its fields are copied into the activity's
                            // fields, the device is told the baud rate, and the protocol file is
                            // downloaded.
                            if (info.dat.size() == 1) {       //只匹配一个协议----正常
                                FindProtocolBean.Dat dat = info.dat.get(0);
                                devcode = dat.devcode;
                                devcodeHex = dat.devcodeHex;
                                baud = dat.baud;
                                type = dat.type;
                                prName = dat.prName;
                                devtype = dat.devtype;
                                devbrand = dat.devbrand;
                                devtemp = dat.devtemp;
                                version = dat.version;
                                devaddr = dat.devaddr;
                                Log.d(TAG, "收到一个dat");
                                // Example: a baud of "9600" writes "AT+INTPARA=9600,81NONE".
                                WirteStr("AT+INTPARA=" + baud + ",81NONE");

                                // The download starts right away and does not wait for the write
                                // or its read-back.
                                downLoadNotProtocol();

                            } else if (info.dat.size() > 1) {    //匹配到多个协议
                                // With several matches, MultiProtocolActivity receives the list
                                // and the device so the user can choose a protocol there.
                                proNum = 1;
                                dats = info.dat;
                                Log.d(TAG, "收到多个dat");
                                initMultiPro(dats);
                            } else {                    //没有匹配到协议
                                Log.d(TAG, "没收到dat");
                                // An empty dat list means no protocol matched, and only the
                                // null_value toast is shown.
                                refresh();
                                specialErr();
                            }
                        } else {
                            Log.d(TAG, "有错误码");
                            refresh();
                        }
                    }
                }
            }
        });
    }

    private void refresh() {
    }

    private void specialErr() {
        ToastUtils.show(AbleActivity.this, getString(R.string.null_value));
    }

    /**
     * Returns 1 only for error code 0. Codes 259 and 257 show their own messages, and any other
     * code shows the generic one; every non-zero code returns 0.
     */
    private int err(int errorId) {
        if (errorId == 259) {
            ToastUtils.show(AbleActivity.this, getString(R.string.wrong_pn));
        } else if (errorId == 257) {
            ToastUtils.show(AbleActivity.this, getString(R.string.wrong_sys));
        } else if (errorId == 0) {
            return 1;
        } else {
            ToastUtils.show(AbleActivity.this, getString(R.string.other_mistake));
        }
        return 0;
    }

    /**
     * Hands the candidate protocols and the connected device to the selection screen.
     */
    private void initMultiPro(ArrayList<FindProtocolBean.Dat> dats) {
        Intent intent = new Intent(AbleActivity.this, MultiProtocolActivity.class);
        intent.putExtra("bleDevice", myBleDevice);
        intent.putParcelableArrayListExtra("dats", dats);
        startActivity(intent);
    }

    //一机无协议-下载信息
    private void downLoadNotProtocol() {
        // Downloads the protocol file for the current devcode using the same salt-and-sign scheme
        // as initProtocol. On success the file is saved and the next screen opens.
        String salt = "" + System.currentTimeMillis();
        String device_code_params = Misc.printf2Str("&action=downLoadNotProtocol" +
                "&source=1" +
                "&devcode=%s", devcode);
        String sign = Misc.sha1StrLowerCase((salt + device_code_params).getBytes());
        String finalRawString = Misc.printf2Str(WapConstant.URL_SHINEMONITOR_PREFIX + "?sign=%s" +
                "&salt=%s" + "%s", sign, salt, device_code_params);

        // 拼接基础访问部分地址
        String baseAction = Utils.getBaseAction(this, finalRawString);
        Log.d(TAG, "生成的url = " + baseAction);
        OkHttpUtils.get().url(baseAction).tag(this)
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomToast.longToast(mContext, getString(R.string.network_anomaly));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AbleNewDownLoadInfo downLoadBean = null;
                        try {
                            Gson gson = new Gson();
                            downLoadBean = gson.fromJson(response, AbleNewDownLoadInfo.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        // A response that Gson cannot parse ends the handler silently.
                        if (downLoadBean == null) return;
                        if (downLoadBean.err == 0) {
                            AbleDownLoadInfo dat = downLoadBean.dat;
                            // base64dec returns null below API 26 or for invalid Base64. Both
                            // cases show the "version too low" toast.
                            if (base64dec(dat.data) != null) {
                                createFileWithByte(base64dec(dat.data), dat.name + ".xml");
                                fileName = dat.name + ".xml";
                                kanbanFieldList = dat.kanbanFieldList;
                                list = dat.list;
                                // The cache is written on a background thread while initActivity
                                // reads the same fields here on the main thread.
                                SaveDeviceData();
                                initActivity();
                            } else {
                                showToast(mContext.getString(R.string.the_mobile_version_is_too_low));
                            }
                        } else {
                            CustomToast.longToast(mContext, getString(R.string.other_mistake));
                        }
                    }
                });
    }


    /**
     * Uses java.util.Base64, which exists only from API 26 (Build.VERSION_CODES.O). Below that it
     * returns null, as it does for any decode exception.
     */
    public static final byte[] base64dec(String str) {
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                return Base64.getDecoder().decode(str);
            }else {
                return null;
            }
        } catch (Exception e) {
            Log.i("base64dec", "base64dec: " + e.toString());
            return null;
        }
    }


    /**
     * Serialises the current protocol fields into a JSON object and stores it as pn.json in the
     * download directory on a new thread, using the keys LocalDeviceInfo is read with in
     * getDeviceInfo.
     */
    private void SaveDeviceData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //1.创建json对象
                JSONObject jsonObject1 = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                JSONArray jsonArray1 = new JSONArray();
                try {
                    jsonObject1.put("devcode", devcode);
                    // Key mapping: "devNum" holds devtype and "devtype" holds type, matching
                    // initActivity's extras.
                    jsonObject1.put("devNum", devtype);
                    jsonObject1.put("devbrand", devbrand);
                    jsonObject1.put("devtype", type);
                    jsonObject1.put("fileName", fileName);
                    jsonObject1.put("baudrate", baud);
                    jsonObject1.put("devtemp", devtemp);
                    jsonObject1.put("devaddr", devaddr);
                    jsonObject1.put("pn", pn);
                    // kanbanFieldList, list and each packet's packets must be non-null here,
                    // because only JSONException is caught.
                    for (int i = 0; i < kanbanFieldList.size(); i++) {
                        JSONObject ll = new JSONObject();
                        ll.put("optional", kanbanFieldList.get(i).optional);
                        ll.put("name", kanbanFieldList.get(i).name);
                        ll.put("order", kanbanFieldList.get(i).order);
                        ll.put("uint", kanbanFieldList.get(i).uint);
                        jsonArray.put(ll);
                    }
                    jsonObject1.put("kanbanList", jsonArray);

                    for (int i = 0; i < list.size(); i++) {
                        JSONObject jj = new JSONObject();
                        jj.put("packNameE", list.get(i).packNameE);
                        jj.put("packNameC", list.get(i).packNameC);
                        jj.put("number", list.get(i).number);

                        JSONArray jsonArray2 = new JSONArray();
                        for (int j = 0; j < list.get(i).packets.size(); j++) {
                            JSONObject ss = new JSONObject();
                            ss.put("optional", list.get(i).packets.get(j).optional);
                            ss.put("name", list.get(i).packets.get(j).name);
                            ss.put("order", list.get(i).packets.get(j).order);
                            ss.put("uint", list.get(i).packets.get(j).uint);
                            jsonArray2.put(ss);
                        }
                        jj.put("packets", jsonArray2);
                        jsonArray1.put(jj);
                    }
                    jsonObject1.put("typeList", jsonArray1);
                    //3.创建文件对象
                    String jsonPN = jsonObject1.getString("pn");
                    String jsonStr = jsonObject1.toString();
                    byte[] bytes = jsonStr.getBytes();
                    // The file name comes from the "pn" value just stored, so it equals pn +
                    // ".json".
                    createFileWithByte(bytes, jsonPN + ".json");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Writes bytes to fileName in the app's external download directory. The existing entry at
     * that path is deleted first, and exceptions are printed rather than thrown.
     */
    private void createFileWithByte(byte[] bytes, String fileName) {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        File file = null;
        try {
            File dir = new File(AbleActivity.this.getExternalFilesDir("download"), fileName);
            Log.i(TAG, "xieYe: " + dir.getAbsolutePath());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The File built from the same path is deleted if present and created again, so each
            // call replaces earlier content instead of appending to it.
            file = new File(dir.getAbsolutePath());
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bytes);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Checks the adapter. If Bluetooth is missing or off, it asks the user to enable it, and the
     * enableBluetooth callback resumes the chain; if it is on, it goes directly to setPermissions.
     */
    private void initBluetooth() {
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        // 判断是够为存在蓝牙
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            CustomToast.longToast(mContext, R.string.request_ble);
            // From API 31, launching ACTION_REQUEST_ENABLE needs BLUETOOTH_CONNECT, so that
            // permission is requested first when it is missing.
            if (Build.VERSION.SDK_INT >= 31) {
                if (hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
                    enableBluetooth.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                } else {
                    XXPermissions.with(this).permission(Manifest.permission.BLUETOOTH_CONNECT).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all)
                                enableBluetooth.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                CustomToast.longToast(mContext, R.string.request_ble);
                            }
                        }
                    });
                }
            } else {
                enableBluetooth.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            }
        } else {
            //蓝牙已开启
            setPermissions();
        }
    }

    /**
     * If a needed permission is missing, a confirm dialog explains why before any system prompt;
     * confirming continues to initBluetooth and cancelling calls onBackPressed. API 31 and above
     * checks the three Bluetooth permissions; older versions check fine location.
     */
    private void setFirstPermissionPrompt() {
        //安卓12新增权限
        if (Build.VERSION.SDK_INT >= 31) {
            if (!hasPermission(Manifest.permission.BLUETOOTH_ADVERTISE) || !hasPermission(Manifest.permission.BLUETOOTH_CONNECT) || !hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                new XPopup.Builder(AbleActivity.this).
                        asConfirm(getString(R.string.tips),
                                getString(R.string.ble_location_scan),
                                getString(R.string.policy_not_use),
                                getString(R.string.sure),
                                this::initBluetooth,
                                this::onBackPressed, false).show();
            } else {
                initBluetooth();
            }
        } else {
            if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                new XPopup.Builder(AbleActivity.this).
                        asConfirm(getString(R.string.tips),
                                getString(R.string.ble_location_scan),
                                getString(R.string.policy_not_use),
                                getString(R.string.sure),
                                this::initBluetooth,
                                this::onBackPressed, false).show();
            } else {
                initBluetooth();
            }
        }
    }

    /**
     * Requests the scan permissions for the running API level and calls startScan only when all of
     * them are granted. A permanent denial opens the app's permission settings.
     */
    private void setPermissions() {
        //安卓12新增权限
        if (Build.VERSION.SDK_INT >= 31) {
            if (!hasPermission(Manifest.permission.BLUETOOTH_ADVERTISE) || !hasPermission(Manifest.permission.BLUETOOTH_CONNECT) || !hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                XXPermissions.with(this).permission(Manifest.permission.BLUETOOTH_SCAN).permission(Manifest.permission.BLUETOOTH_CONNECT).permission(Manifest.permission.BLUETOOTH_ADVERTISE).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) startScan();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            CustomToast.longToast(mContext, R.string.manual_authorization);
                            XXPermissions.startPermissionActivity(AbleActivity.this, permissions);
                        }
                    }
                });
            } else {
                startScan();
            }
        } else {
            if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                XXPermissions.setCheckMode(false);
                XXPermissions.with(this).permission(Manifest.permission.ACCESS_FINE_LOCATION).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // Below API 31, scanning also requires the GPS provider to be on. If
                            // it is off, location settings open and the enableGps callback
                            // restarts the chain.
                            if (checkGPSIsOpen()) {
                                startScan();
                            } else {
                                CustomToast.longToast(mContext, R.string.ble_ding_wei);
                                enableGps.launch(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            CustomToast.longToast(mContext, R.string.manual_authorization);
                            XXPermissions.startPermissionActivity(AbleActivity.this, permissions);
                        }
                    }
                });
            } else {
                if (checkGPSIsOpen()) {
                    startScan();
                } else {
                    CustomToast.longToast(mContext, R.string.ble_ding_wei);
                    enableGps.launch(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            }
        }
    }


    /**
     * Scans and adds each device whose advertised name, or PN parsed from its scan record, passes
     * ScanActivity.isPnCode.
     */
    private void startScan() {
        // Without the isRefresh extra, no scan runs, and only the devices passed in
        // EXTRA_BLE_DEVICES are shown.
        if (!refresh) return;
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                Log.d(TAG, "onScanStarted: " + success);
                if (success) {
                    // A successful start empties the list, which also removes devices passed in by
                    // the caller.
                    if (!bleDevices.isEmpty()) {
                        bleDevices.clear();
                        bleDeviceAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onScanning(BleDevice result) {
                // Devices with an empty name are ignored. Otherwise the scan record is parsed into
                // BtParseInfo and the name is tested as a PN first, then the parsed PN.
                if (!TextUtils.isEmpty(result.getName())) {
                    BtParseInfo btParseInfo = new BtParseInfo(result.getScanRecord());
                    Log.e("onScanning", "onScanning = " + result.getName());
                    if (ScanActivity.isPnCode(result.getName())) {
                        btParseInfo.setBleDevice(result);
                        btParseInfo.setLocalPN(result.getName());
                        btParseInfo.setLocalName(result.getName());
                        bleDevices.add(btParseInfo);
                    } else {
                        try {
                            if (ScanActivity.isPnCode(btParseInfo.getLocalPN())) {
                                // When the advertised name is the literal text "null", the parsed
                                // PN is used as the display name.
                                if ("null".equals(result.getName())) {
                                    btParseInfo.setLocalName(btParseInfo.getLocalPN());
                                }
                                btParseInfo.setBleDevice(result);
                                bleDevices.add(btParseInfo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    bleDeviceAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                scanResultList.isEmpty();
            }

            @Override
            public void onLeScan(BleDevice device) {
                super.onLeScan(device);
            }
        });
    }

    /**
     * Closes the loading dialog whenever the screen comes back into view, for example after
     * returning from a screen opened on connect.
     */
    @Override
    protected void onResume() {
        if (ld != null) ld.close();
        super.onResume();
    }

    /**
     * Drops every link and destroys the BleManager instance before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (ld != null) ld.close();
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        super.onDestroy();
    }

    private boolean hasPermission(String permissionNeed) {
        int permissionCheck = ContextCompat.checkSelfPermission(this, permissionNeed);
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Looks only at the GPS provider, and returns false when the LocationManager service is
     * unavailable.
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Pull-to-refresh acts only while a scan is running.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            bleManagerRefresh();
        }
    }

    /**
     * Cancels any running scan, then after 500 ms resumes the chain: setPermissions if Bluetooth
     * is on, otherwise initBluetooth.
     */
    public void bleManagerRefresh() {
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // bluetoothAdapter is only assigned in initBluetooth, so the chain must have
                    // reached it before this runs.
                    if (bluetoothAdapter.isEnabled()) setPermissions();
                    else initBluetooth();
                }
            }, 500);
    }

    /**
     * The back icon finishes with result code 500. Rescan cancels any scan, opens ScanActivity
     * with the same mode and closes this screen. The help icon opens BluetoothPairHelpActivity,
     * and the device box disconnects the current device.
     */
    void onViewClicked(View view) {
        if (view.getId() == R.id.title_finish) {
            setResult(500);
            finish();
        } else if (view.getId() == R.id.re_scan_btn) {
            if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                BleManager.getInstance().cancelScan();
            }
            Intent intent = new Intent(this, ScanActivity.class);
            intent.putExtra("CollectorWifi", collectorWifi);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.right_icon) {
            startActivity(new Intent(this, BluetoothPairHelpActivity.class));
        } else if (view.getId() == R.id.zhou_bian) {
            if (BleManager.getInstance().isConnected(myBleDevice)) {
                BleManager.getInstance().disconnect(myBleDevice);
                ld.setSuccessText(getString(R.string.yi_duan_kai)).loadSuccess();
                connect_device_box.setVisibility(View.GONE);
                bleDeviceAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Registers the skin manager here, and onStop unregisters it, so the two calls stay paired
     * across visibility changes.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (null != this.skinManager) {
            this.skinManager.register(this);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stops a pending write/read interval so that readStr does not run after the screen stops.
        if (subscribe != null) subscribe.dispose();
        if (null != this.skinManager) {
            this.skinManager.unRegister(this);
        }
    }


    /**
     * Reads the whole file, joining lines without separators, and parses it as JSON. It returns
     * null if the file cannot be read or is not valid JSON.
     */
    public static JSONObject readJsonFile(String filePath) {
        JSONObject jsonObject = null;
        try {
            File jsonFile = new File(filePath);
            try (BufferedReader reader = new BufferedReader(new FileReader(jsonFile))) {
                String line;
                StringBuilder stringBuilder = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                jsonObject = new JSONObject(stringBuilder.toString());
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


}
