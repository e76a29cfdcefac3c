/*
 * Scans for nearby BLE devices that carry a product code in their name or scan record, then passes
 * the matches to the device list screen. onCreate starts a spinning icon, configures the BLE
 * manager and begins the setup chain. That chain runs an explanatory dialog if needed, then
 * initBluetooth to turn on the adapter, then setPermissions for runtime permissions (plus GPS
 * below Android 12), and ends in startScan, which collects matches into bleDevices. A MyTask
 * posted 10 s after onStart ends the round. With matches it opens AbleActivity and finishes;
 * otherwise it shows the not-found state and arms a rescan. onStop cancels the scan and everything
 * pending on handler.
 */
package com.calmeto.smartclient.ess.adapter.bluetooth.activitys;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.LayoutInflaterCompat;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.BtParseInfo;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.selrivia.frame10.frame.BaseActivity;
import com.yiyatech.utils.ext.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ScanActivity extends BaseActivity {
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    /**
     * Intent key under which MyTask passes the matched BtParseInfo list to AbleActivity.
     */
    public static final String EXTRA_BLE_DEVICES = "EXTRA_BLE_DEVICES";
    /**
     * One uppercase letter followed by 13 digits, 14 characters in all, e.g. A1234567890123.
     */
    public static final String PN_CODE_14 = "^[A-Z]\\d{13}$";
    /**
     * Same form with 17 digits, 18 characters in all, e.g. B12345678901234567.
     */
    public static final String PN_CODE_18 = "^[A-Z]\\d{17}$";
    private Disposable subscribe;
    private QMUISkinManager skinManager;
    /**
     * Filled by onScanning and read by MyTask; emptied when Bluetooth is turned on through the
     * enable dialog.
     */
    private ArrayList<BtParseInfo> bleDevices = new ArrayList<>();
    private boolean isScan = false;
    /**
     * Set by MyTask when nothing was found. Only then does tapping the status text start a rescan,
     * and rescan clears it again.
     */
    private boolean isRescan = false;
    /**
     * Null until initBluetooth runs; the enable callback and rescan both check it before use.
     */
    private BluetoothAdapter bluetoothAdapter;
    private int request_enable_bt;
    private Context mContext;
    private ActivityResultLauncher<Intent> enableBluetooth;
    private ActivityResultLauncher<Intent> enableGps;
    /**
     * Created in onCreate on the main thread; it carries the MyTask timeouts and is emptied in
     * onStop.
     */
    private Handler handler;
    ImageView scanning_animation;
    TextView scan_bluetooth_device;
    TextView scan_bluetooth_device1;
    LinearLayout bottom_tip_box;
    ImageView bottom_tip_btn;
    /**
     * Read from the "CollectorWifi" extra (default 2) and forwarded under the same key to
     * AbleActivity.
     */
    private int collectorWifi;
    /**
     * 旋转动画
     */
    ObjectAnimator animator;
    /**
     * 帮助按钮
     */
    ImageButton question;
    /**
     * 关闭按钮
     */

    ImageButton titleFinish;
    /**
     * 标题标签
     */
    TextView titleText;
    private void initOnListener() {
        //为按钮添加OnClickListener()方法进行监听
        findViewById(R.id.title_finish2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_icon2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.bottom_tip_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.scan_bluetooth_device).setOnClickListener(this::onViewClicked);
    }

    private void findViewId() {
        titleFinish = findViewById(R.id.title_finish2);
        titleText = findViewById(R.id.title_text2);
        question = findViewById(R.id.right_icon2);
        bottom_tip_btn = findViewById(R.id.bottom_tip_btn);
        scanning_animation = findViewById(R.id.scanning_animation);
        scan_bluetooth_device = findViewById(R.id.scan_bluetooth_device);
        scan_bluetooth_device1 = findViewById(R.id.scan_bluetooth_device1);
        bottom_tip_box = findViewById(R.id.bottom_tip);
        initOnListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_bluetooth);
        skinManager = QMUISkinManager.defaultInstance(this);
        findViewId();
        mContext = this;
        initImmersionBar();
        initView();
        question.setImageResource(R.drawable.question);
        // One full turn per cycle; startAnimator reuses this instance and only creates one if it
        // is still null.
        animator = ObjectAnimator.ofFloat(scanning_animation, "rotation", 0.0F, 360.0F);
        startAnimator();
        titleText = findViewById(R.id.title_text2);
        titleText.setText(R.string.bluetooth_scanning);
        collectorWifi = getIntent().getIntExtra("CollectorWifi", 2);
        Log.i(TAG, "onCreate: +BluetoothScanActivity" + collectorWifi);
        handler = new Handler();
        // init must come before the configuration and any scan. The settings give one reconnect
        // after 5000 ms, a 20000 ms connect timeout and a 5000 ms operation timeout.
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000)
                .setConnectOverTime(20000)
                .setOperateTimeout(5000);
        // Runs last, so the launchers registered in initView exist before initBluetooth can launch
        // them.
        setFirstPermissionPrompt();

    }

    private void startAnimator() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(scanning_animation, "rotation", 0.0F, 360.0F);
        }
        // 2000 ms per turn, with linear timing and infinite restarts, gives a steady spin until
        // stopAnimator cancels it.
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }

    private void stopAnimator() {
        // Only a running animation is cancelled, and the icon's rotation is reset to 0 so it does
        // not stop at an arbitrary angle.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            scanning_animation.setRotation(0.0F);
        }
    }

    private void initView() {
        // Both launchers are registered during onCreate, because registerForActivityResult throws
        // once the activity is started.
        enableBluetooth = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> {
            // RESULT_OK means the user agreed to turn Bluetooth on, so old matches are dropped
            // before scanning again. Any other result shows a hint and closes the screen.
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (!bleDevices.isEmpty()) {
                    bleDevices.clear();
                }
                if (null != bluetoothAdapter && bluetoothAdapter.isEnabled()) {
                    setPermissions();
                }
            } else {
                CustomToast.longToast(mContext, R.string.turn_on_bluetooth);
                finish();
            }
        });

        enableGps = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The result code is ignored; the GPS state is read again, and when it is on
                    // the chain restarts at initBluetooth.
                    if (checkGPSIsOpen()) {
                        initBluetooth();
                    } else {
                        CustomToast.longToast(mContext, R.string.ble_ding_wei);
                    }
                });

    }

    /**
     * 检测GPS是否打开
     */

    private boolean checkGPSIsOpen() {
        LocationManager locationManager;
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as GPS off.
        if (locationManager == null) {
            return false;
        }
        // Only the GPS provider counts, so network-only location still returns false.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private boolean hasPermission(String permission) {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 初始化蓝牙功能
     */
    private void initBluetooth() {
        BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // The adapter is cached here for the later checks in the enable callback and rescan.
        bluetoothAdapter = bluetoothManager.getAdapter();
        // When Bluetooth is already on, the chain moves straight to permissions; otherwise the
        // system enable dialog is shown first.
        if (null != bluetoothAdapter && bluetoothAdapter.isEnabled()) {
            setPermissions();
        } else {
            // From Android 12 (API 31), asking to enable Bluetooth needs BLUETOOTH_CONNECT, so
            // that permission is requested first if it is missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//判定android版本
                if (hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
                    //打开蓝牙的意图
                    enableBluetooth.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                } else {
                    //请求蓝牙连接权限
                    XXPermissions.with(this).permission(Manifest.permission.BLUETOOTH_CONNECT).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            // The enable dialog opens only when the whole request was granted.
                            if (allGranted) enableBluetooth.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean b1) {
                            // b1 marks a permanent denial; only then is the hint shown, and a
                            // plain denial does nothing.
                            if (b1) {
                                CustomToast.longToast(mContext, R.string.request_ble);
                            }
                        }
                    });
                }

            } else {
                //打开蓝牙的意图
                enableBluetooth.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            }
        }
    }

    /**
     * If a needed permission is missing, a confirm dialog explains the reason before anything is
     * requested. Confirm continues with initBluetooth, and cancel leaves through onBackPressed.
     */
    private void setFirstPermissionPrompt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (hasPermission(Manifest.permission.BLUETOOTH_ADVERTISE) && hasPermission(Manifest.permission.BLUETOOTH_CONNECT) && hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                //如果三个权限都允许了就开始初始化配置
                initBluetooth();
            } else {
                new XPopup.Builder(this).asConfirm(getString(R.string.tips), getString(R.string.ble_location_scan), getString(R.string.policy_not_use), getString(R.string.sure), this::initBluetooth, this::onBackPressed, false).show();
            }
        } else {
            // Below Android 12, BLE scanning depends on fine location permission, so that
            // permission alone decides whether the dialog appears.
            if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                //这里弹出一个提示框选择确定的时候在进行权限的申请
                new XPopup.Builder(this).asConfirm(getString(R.string.tips), getString(R.string.ble_location_scan), getString(R.string.policy_not_use), getString(R.string.sure), this::initBluetooth, this::onBackPressed, false).show();
            } else {
                //如果允许了就开始初始化蓝牙配置
                initBluetooth();
            }
        }
    }


    /**
     * 动态申请权限
     */
    private void setPermissions() {
        // On Android 12 and later the three Bluetooth permissions are enough to scan; location and
        // GPS are checked only on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//判定android版本
            if (hasPermission(Manifest.permission.BLUETOOTH_ADVERTISE) && hasPermission(Manifest.permission.BLUETOOTH_CONNECT) && hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                startScan();
            } else {
                //请求蓝牙相关权限
                XXPermissions.with(this)
                        .permission(Manifest.permission.BLUETOOTH_SCAN)
                        .permission(Manifest.permission.BLUETOOTH_CONNECT)
                        .permission(Manifest.permission.BLUETOOTH_ADVERTISE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    //当权限赋予后就去开始扫描
                                    startScan();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean b1) {
                                // After a permanent denial the user is sent to the app's system
                                // settings page, since the dialog can no longer be shown.
                                if (b1) {
                                    CustomToast.longToast(mContext, R.string.manual_authorization);
                                    //如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(ScanActivity.this, permissions);
                                }
                            }
                        });
            }
        } else {
            if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                XXPermissions.setCheckMode(false);
                XXPermissions.with(this).permission(Manifest.permission.ACCESS_FINE_LOCATION).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            // Below Android 12, scan results also need location services on. GPS
                            // is checked after the grant, and the enableGps callback resumes the
                            // chain once the user returns.
                            if (checkGPSIsOpen()) {
                                startScan();
                            } else {
                                CustomToast.longToast(mContext, R.string.ble_ding_wei);
                                enableGps.launch(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean b1) {
                        if (b1) {
                            CustomToast.longToast(mContext, R.string.manual_authorization);
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(ScanActivity.this, permissions);
                        }
                    }
                });
            } else {
                if (checkGPSIsOpen()) {
                    startScan();
                } else {
                    CustomToast.longToast(mContext, R.string.ble_ding_wei);
                    enableGps.launch(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            }
        }
    }


    private void startScan() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice result) {
                // Devices without an advertised name are ignored before any parsing.
                if (!TextUtils.isEmpty(result.getName())) {
                    try {
                        // Parses the raw scan record. A parse failure is caught below, so only
                        // that device is skipped and the scan goes on.
                        BtParseInfo gridItem = new BtParseInfo(result.getScanRecord());
                        Log.e("onScanning", "onScanning = " + result.getName());
                        // There are two ways to match. If the advertised name is itself a product
                        // code, it becomes both the PN and the display name. Otherwise the PN
                        // parsed from the scan record must be a code.
                        if ((isPnCode(result.getName()))) {
                            gridItem.setBleDevice(result);
                            gridItem.setLocalPN(result.getName());
                            gridItem.setLocalName(result.getName());
                            bleDevices.add(gridItem);
                        } else if (isPnCode(gridItem.getLocalPN())) {
                            // The display name is replaced by the PN only when the device reports
                            // the literal text "null" as its name.
                            if ("null".equals(result.getName())) {
                                gridItem.setLocalName(gridItem.getLocalPN());
                            }
                            gridItem.setBleDevice(result);
                            bleDevices.add(gridItem);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
            }
        });
    }


    //重新扫描
    private void rescan() {
        // Puts the screen back into the scanning state and stops any scan still running. After 500
        // ms it restarts at setPermissions, or at initBluetooth if Bluetooth was turned off
        // meanwhile.
        startAnimator();
        // Cleared so further taps on the status text are ignored until MyTask reports no devices
        // again.
        isRescan = false;
        scan_bluetooth_device.setText(R.string.scanning_luetooth_devices);
        scan_bluetooth_device1.setText(R.string.turned_device);
        bottom_tip_box.setVisibility(View.INVISIBLE);
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (null != bluetoothAdapter && bluetoothAdapter.isEnabled()) {
                    setPermissions();
                } else {
                    initBluetooth();
                }
            }
        }, 500);

        // This timeout is counted from the tap, so after the 500 ms delay the scan itself gets
        // about 9.5 s.
        handler.postDelayed(new MyTask(), 10000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (skinManager != null) {
            skinManager.register(this);
        }
        // Posted on every start, so MyTask decides the outcome 10 s later from whatever bleDevices
        // holds by then.
        handler.postDelayed(new MyTask(), 10000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != subscribe) {
            subscribe.dispose();
        }
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
        // Cancels a running scan and drops the pending MyTask. When the screen becomes visible
        // again, onStart posts a fresh 10 s timeout.
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != subscribe) {
            subscribe.dispose();
        }
        // Disconnects every device and tears down the BleManager singleton when this screen is
        // destroyed.
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    /**
     * True for either length. For example, "A1234567890123" (14) and "B12345678901234567" (18)
     * match, while a lowercase first letter or a 15-character code do not.
     */
    public static boolean isPnCode(String codePN) {
        return isMatch(PN_CODE_14, codePN) || isMatch(PN_CODE_18, codePN);
    }

    /**
     * pattern : ^[A-Z0-9]$,^[A-Z]\d{13}$
     */
    public static boolean isMatch(String pattern, String return_value) {
        // The emptiness check runs first, and Pattern.matches requires the whole string to fit the
        // pattern, not just a part.
        return !StringUtils.isEmpty(return_value) && Pattern.matches(pattern, return_value);
    }

    /**
     * Colours the status bar from the current skin. A skin colour of -1 leaves the bar unchanged,
     * and dark text is chosen only when the value equals the white colour resource id.
     */
    protected void initImmersionBar() {
        // 用于判断顶部状态栏字体颜色
        int skinColor;
        // 防空
        if (mContext == null) {
            mContext = getApplicationContext();
        }

        skinColor = SkinResUtils.getSkinColor(mContext);
        boolean isDarkFont = skinColor == R.color.white;
        L.e(String.format("color id:%s", skinColor));
        if (skinColor == -1) {
            return;
        }
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(true)
                .statusBarDarkFont(isDarkFont)
                .statusBarColor(skinColor)
                .init();
    }

    void onViewClicked(View view) {
        if (view.getId() == R.id.title_finish2) {
            // Gives the caller a custom result code of 500 before closing.
            setResult(500);
            finish();

        } else if (view.getId() == R.id.right_icon2) {
            startActivity(new Intent(this, BluetoothPairHelpActivity.class));
        } else if (view.getId() == R.id.bottom_tip_btn) {
            bottom_tip_box.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.scan_bluetooth_device) {
            // Taps on the status text act only after MyTask has shown the not-found state.
            if (isRescan) {
                rescan();
            }
        }

    }

    /**
     * Timeout that ends a scan round: it stops scanning, then either moves on with the collected
     * devices or switches the screen to the not-found state.
     */
    class MyTask implements Runnable {
        @Override
        public void run() {
            if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                BleManager.getInstance().cancelScan();
            }

            if (bleDevices != null && !bleDevices.isEmpty()) {//扫描结束后有设别，直接跳转列表页
                Intent intent = new Intent(ScanActivity.this, AbleActivity.class);
                // The list travels under EXTRA_BLE_DEVICES. This screen then finishes, so pressing
                // back from the list does not return to the scan.
                intent.putParcelableArrayListExtra(EXTRA_BLE_DEVICES, bleDevices);
                intent.putExtra("CollectorWifi", collectorWifi);
                ScanActivity.this.startActivity(intent);
                ScanActivity.this.finish();
            } else {//否则显示没有找到设备
                // The spinner stops and the status text turns into a rescan button with the help
                // tip shown. isRescan makes the next tap on that text call rescan.
                stopAnimator();
                scan_bluetooth_device.setText(R.string.re_scan);
                scan_bluetooth_device1.setText(R.string.device_notfound);
                bottom_tip_box.setVisibility(View.VISIBLE);
                isRescan = true;
            }
        }
    }
}
