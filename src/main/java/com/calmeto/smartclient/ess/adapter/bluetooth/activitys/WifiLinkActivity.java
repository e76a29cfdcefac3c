/*
 * Lets the user enter Wi-Fi credentials for a Bluetooth LE device whose service and characteristic
 * UUIDs arrive by intent, then hands them to WiFiConfigProcessActivity. The SSID is prefilled from
 * the phone's current 2.4 GHz connection, or from WifiMessageActivity through an activity-result
 * launcher. A write/read pair over BleManager exchanges AT text with the device. After a
 * successful write, a one-second timer triggers a read, and reads repeat while the reply contains
 * "---". The reply and collectorWifi then decide the outcome. The timer's disposable is shared by
 * these callbacks and the lifecycle methods that dispose it.
 */
package com.calmeto.smartclient.ess.adapter.bluetooth.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.view.LayoutInflaterCompat;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.bluetooth.activitys.utils.BinaryConversionUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.selrivia.frame10.frame.BaseActivity;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class WifiLinkActivity extends BaseActivity {

    TextView titleText;
    EditText wifiName;
    ImageView wifiIcon;
    EditText wifiPassword;
    TextView setting;

    ImageView titleFinish;
    TextView WifiDiagnosis;

    TextView BluetoothName;
    ImageView ifDisplay_pass_icon;

    private BleDevice bleDevice;
    private String rw_uuid_chara;
    private String rw_uuid_service;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this instance, so
     * destroying an older instance does not wipe a newer one's reference; also used as the Context
     * for preferences and the config intent.
     */
    public static WifiLinkActivity mContext;
    /**
     * Timer subscription created in wirte; read checks isDisposed to decide whether to keep
     * polling and dereferences it without a null check, so read assumes a prior successful write.
     */
    private Disposable disposable;
    private Long MaLong;
    private LoadingDialog loadingDialog;
    /**
     * From the intent, default 2. Value 1 sets result 666 and finishes, 2 writes the AT command
     * and opens the success screen, and anything else writes the command and logs.
     */
    private int collectorWifi;//配网成功后的处理方式
    private QMUISkinManager skinManager;
    private ActivityResultLauncher<Intent> launcher;

    /**
     * Must run after setContentView, since the views it binds come from that layout; it then wires
     * the click listeners.
     */
    private void findViewId() {
        titleText = findViewById(R.id.title_text);
        wifiName = findViewById(R.id.wifi_name);
        wifiIcon = findViewById(R.id.wifi_icon);
        wifiPassword = findViewById(R.id.wifi_password);
        setting = findViewById(R.id.setting);
        titleFinish = findViewById(R.id.title_finish);
        WifiDiagnosis = findViewById(R.id.Wifi_diagnosis);
        BluetoothName = findViewById(R.id.bluetooth_name);
        ifDisplay_pass_icon = findViewById(R.id.ifDisplay_pass_icon);
        initOnListener();
    }

    private void initOnListener() {
        findViewById(R.id.Wifi_diagnosis).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.wifi_icon).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.title_finish).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.setting).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.bluetooth_change_dev).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.ifDisplay_pass_icon).setOnClickListener(v -> onViewClicked(v));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A LayoutInflater accepts a single factory, so QMUI's skin factory is installed before
        // super.onCreate, which may otherwise install its own first.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        //当前的skin manager
        skinManager = QMUISkinManager.defaultInstance(this);
        setContentView(R.layout.activity_wifi_link_update);
        findViewId();
        mContext = this;
        loadingDialog = new LoadingDialog(this);
        // Defaults to 2 when the caller passes no collectorWifi extra.
        collectorWifi = getIntent().getIntExtra("collectorWifi", 2);
        Log.i(TAG, "onCreate: +WifiLinkActivity" + collectorWifi);
        bleDevice = getIntent().getParcelableExtra("bleDevice");
        rw_uuid_chara = getIntent().getStringExtra("rw_uuid_chara");
        rw_uuid_service = getIntent().getStringExtra("rw_uuid_service");

        titleText.setText(getString(R.string.wifi_se_zhi));

        WifiManager wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // getFrequency is in MHz, so the "2" prefix keeps only the 2.4 GHz band: 2437 prefills the
        // name, 5180 leaves it empty. The SSID comes wrapped in quotes, so "\"Home\"" becomes
        // Home.
        if (wifiInfo != null && String.valueOf(wifiInfo.getFrequency()).startsWith("2")) {
            wifiName.setText(wifiInfo.getSSID().replace("\"", ""));
        }
        // Registered in onCreate because the Activity Result API requires registration before the
        // activity starts. Any returned non-empty wifi_name replaces the field, whatever the
        // result code.
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if(null!=result.getData()&&!TextUtils.isEmpty(result.getData().getStringExtra("wifi_name"))){
                        wifiName.setText(result.getData().getStringExtra("wifi_name"));
                    }
                });
        // Callers must pass a bleDevice extra, because its name is read here without a null check.
        BluetoothName.setText(bleDevice.getName());
        // The password always starts masked, regardless of the stored isPwdShow flag.
        wifiPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 9 updates the name, and data is dereferenced in that case, so such a
        // result must carry an Intent.
        if (9 == resultCode && !TextUtils.isEmpty(data.getStringExtra("wifi_name"))) wifiName.setText(data.getStringExtra("wifi_name"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != disposable) disposable.dispose();
        loadingDialog.close();
        if (mContext == this) mContext = null;
    }

    //向设备写入数据
    private void wirte(String result) {

        Log.i(TAG, "wirte: 走了");
        if (bleDevice == null) {
            loadingDialog.setFailedText(getString(R.string.loding_no)).loadFailed();
            return;
        }
        // Sends the command string's bytes in the platform default charset to the same
        // characteristic that read later polls.
        BleManager.getInstance().write(bleDevice, rw_uuid_service, rw_uuid_chara, result.getBytes(), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                // The interval emits at once and then each second. take(10) limits it to ticks 0
                // through 9, after which the subscription completes and reports isDisposed as
                // true. That completion is what ends read's retry loop, giving a window of about
                // ten seconds.
                runOnUiThread(() -> disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.newThread()).take(10)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong1) throws Exception {
                                MaLong = aLong1;
                                Log.i(TAG, "wifi_message " + aLong1);
                                if (aLong1 >= 10) {
                                    disposable.dispose();
                                    Log.i(TAG, "onWriteSuccess: " + disposable.isDisposed());
                                }
                                // The first read starts on tick 1, about one second after the
                                // write succeeds. Later ticks only record the value.
                                if (aLong1 == 1) {
                                    read();
                                }
                            }
                        }));

            }

            @Override
            public void onWriteFailure(final BleException exception) {
                // A failed write is only logged. The loading dialog is left unchanged and no timer
                // starts.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "onWriteFailure: 发送数据到设备失败");
                    }
                });
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposing here means a reply still showing "---" after the activity stops is reported as
        // a failure.
        if (null != disposable) disposable.dispose();
        if (null != skinManager) skinManager.unRegister(this);
    }

    /**
     * Reads the characteristic and turns the bytes into text by converting them to hex and then
     * decoding that hex with BinaryConversionUtils. Every non-"---" reply disposes the timer, so
     * no further reads follow.
     */
    private void read() {
        BleManager.getInstance().read(bleDevice, rw_uuid_service, rw_uuid_chara, new BleReadCallback() {
            @Override
            public void onReadSuccess(final byte[] result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "onReadSuccess: 读特征值数据成功");
                    }
                });
                String haxToTen = BinaryConversionUtils.decode(BinaryConversionUtils.byte2hex(result));
                Log.i(TAG, "onReadSuccess: " + haxToTen);
                // A reply containing "---" means no result yet. The read is repeated at once until
                // the timer ends or is stopped, and then failure is reported instead.
                if (haxToTen.contains("---")) {
                    if (disposable.isDisposed()) {
                        disposable.dispose();
                        loadingDialog.setFailedText(getString(R.string.loding_no)).loadFailed();
                    } else {
                        read();
                        Log.i(TAG, "onReadSuccess:+IIIIIIII: " + haxToTen);
                    }
                } else {
                    disposable.dispose();
                    Log.i(TAG, "onReadSuccess:+16进制串 " + haxToTen);
                    // Only a reply containing AT+WFLKAP:W000 counts as success. Any other reply
                    // without "---" shows the failure dialog.
                    if (haxToTen.contains("AT+WFLKAP:W000")) {
                        Log.i(TAG, "onReadSuccess: 完成" + haxToTen);
                        if (collectorWifi == 1) {
                            loadingDialog.setSuccessText(getString(R.string.loding_yes))
                                    .loadSuccess();
                            // Result code 666 tells the caller that the device joined the network.
                            setResult(666);
                            finish();

                        } else if (collectorWifi == 2) {
                            finishWifiBle();
                            finishActivity();
                        } else {
                            finishWifiBle();
                            showLog("本地监控");
                        }
                    } else {
                        loadingDialog.setFailedText(getString(R.string.loding_no)).loadFailed();
                    }
                }
            }

            @Override
            public void onReadFailure(final BleException exception) {
                runOnUiThread(() -> {
                    Log.i(TAG, "onReadFailure: 读特征值数据失败");
                    // A read failure stops the timer at once, so no retries follow.
                    disposable.dispose();
                    loadingDialog.setFailedText(getString(R.string.loding_no)).loadFailed();
                });
            }
        });
    }

    //通过蓝牙写入AT+INTPARA=29,1并提示成功
    public void finishWifiBle() {
        // Success is shown right after the write is queued, without waiting for its callback. A
        // successful write then starts a new timer in disposable and another read cycle.
        wirte("AT+INTPARA=29,1");
        loadingDialog.setSuccessText(getString(R.string.loding_yes))
                .loadSuccess();

    }

    //发送完数据直接跳转到成功界面
    public void finishActivity() {
        // Opens BleConfigSuccessActivity with the device name. This activity is not finished here.
        Toast.makeText(WifiLinkActivity.this, R.string.router_setting_success, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(WifiLinkActivity.this, BleConfigSuccessActivity.class);
        intent.putExtra("bluetooth_name", bleDevice.getName());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Result code 10 marks a user exit. super.onBackPressed also finishes, so the second
        // finish has no further effect.
        setResult(10);
        finish();
        super.onBackPressed();
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                // Closing from the title bar drops every BLE connection and tears down BleManager
                // before returning result 10.
                BleManager.getInstance().disconnectAllDevice();
                BleManager.getInstance().destroy();
                setResult(10);
                finish();
                break;
            case R.id.Wifi_diagnosis:
                // The diagnosis screen gets the same device and UUIDs so it can talk to the same
                // characteristic.
                Intent intent = new Intent(WifiLinkActivity.this, WiFiDiagnosisNewActivity.class);
                intent.putExtra("bleDevice", bleDevice);
                intent.putExtra("rw_uuid_chara", rw_uuid_chara);
                intent.putExtra("rw_uuid_service", rw_uuid_service);
                startActivity(intent);
                break;
            case R.id.ifDisplay_pass_icon:
                // The flag is stored as the string "true" or "false", and a missing value parses
                // as false. While the password is masked, it flips to "false" and the password is
                // shown in plain text. Otherwise it flips to "true" and the password is masked.
                // onCreate always starts masked, whatever is stored.
                if (wifiPassword.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    SharedPreferencesUtils.setData(mContext, "isPwdShow", "false");
                    setTextImg(wifiPassword, R.drawable.display_password, HideReturnsTransformationMethod.getInstance());
                } else {
                    SharedPreferencesUtils.setData(mContext, "isPwdShow", "true");
                    setTextImg(wifiPassword, R.drawable.not_display_password, PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.wifi_icon:
                try {
                    // The network picker opens only when there is no device or the device is still
                    // connected. A disconnected device closes this screen, and any exception shows
                    // a Bluetooth toast and closes it too.
                    if (null == bleDevice || BleManager.getInstance().isConnected(bleDevice)) {
                        Intent intent_wifi = new Intent(this, WifiMessageActivity.class);
                        intent_wifi.putExtra("bleDevice", bleDevice);
                        launcher.launch(intent_wifi);
                    } else finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(getString(R.string.bluetooth));
                    finish();
                }
                break;
            case R.id.setting:
                // Checks run in order: empty name, empty password, SSID characters, password
                // length of at least 8, then no Chinese characters. Only when every check passes
                // is WiFiConfigProcessActivity started.
                if (TextUtils.isEmpty(wifiName.getText())) {
                    showToast(getString(R.string.wifi_name));
                    return;
                }
                if (TextUtils.isEmpty(wifiPassword.getText())) {
                    showToast(getString(R.string.wifi_pwd));
                    return;
                }
                // After Java unescaping, the first regex rejects any name containing a backslash,
                // ~, %, @ or #. Every name matching the other three patterns also matches the
                // first, so the first decides alone: "Home_1" passes, "Home#1" gets the format
                // error.
                if (Pattern.matches("^((?![\\\\~\\\\%\\\\@\\\\#]).)*$", getContent(wifiName)) ||
                        Pattern.matches("^[A-Za-z0-9]{1,30}$", getContent(wifiName)) ||
                        Pattern.matches("^[A-Za-z]{1,30}$", getContent(wifiName)) ||
                        Pattern.matches("^[0-9]{1,30}$", getContent(wifiName))) {
                    // length counts the characters in the field, so a seven-character password is
                    // refused with the length toast.
                    if (wifiPassword.length() < 8)
                        showToast(getString(R.string.password_length8));
                    else if (WifiLinkActivity.isContainsChinese(getContent(wifiName)))
                        showToast(getString(R.string.ssid_v1_format_error_name));
                    else {
                        Intent intent1 = new Intent(mContext, WiFiConfigProcessActivity.class);
                        intent1.putExtra("bleDevice", bleDevice);
                        intent1.putExtra("rw_uuid_chara", rw_uuid_chara);
                        intent1.putExtra("rw_uuid_service", rw_uuid_service);
                        intent1.putExtra("wifi_name", getContent(wifiName));
                        intent1.putExtra("wifi_pwd", getContent(wifiPassword));
                        startActivity(intent1);
                    }
                } else showToast(getString(R.string.ssid_v1_format_error_name));
                break;
            default:
                break;
        }
    }
    /**
     * Swaps the eye icon and the field's transformation together, so the icon always matches
     * whether the password is masked or shown.
     */
    private void setTextImg(EditText et_passWord, int resId, TransformationMethod transformationMethod) {
        Drawable drawable = getResources().getDrawable(resId);
        ifDisplay_pass_icon.setImageDrawable(drawable);
        if (et_passWord != null) {
            et_passWord.setTransformationMethod(transformationMethod);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also closes the loading dialog. Returning false reports the event as not
        // handled by this method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            loadingDialog.close();
        }
        return false;
    }

    /**
     * Null returns false. find succeeds on any single character in U+4E00 to U+9FA5, so a name
     * mixing one such character with Latin letters returns true.
     */
    public static boolean isContainsChinese(String str) {
        if (str == null) return false;
        return Pattern.compile("[\u4E00-\u9FA5]").matcher(str).find();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers with the skin manager here, paired with the unregister in onStop, so skin
        // changes reach the screen only while it is visible.
        if (null != skinManager) skinManager.register(this);
    }
}
