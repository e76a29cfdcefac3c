/*
 * Provisions a device's Wi-Fi over a BLE characteristic. It writes an AT join command carrying the
 * network name and password, then reads the same characteristic for the device's reply and opens a
 * success or diagnosis screen. Three RxJava timers share the activity's state: a one-second
 * connection poll (mDisposable) that closes the screen when the link drops, and a 30-second
 * countdown (mTimerDisposable) that drives the progress bar through mHandler and sends a status
 * query near its end. The third is a ten-tick window (disposable), restarted after each successful
 * write, that schedules the first read. The isSkip flag lets only the first outcome that reaches
 * intoFailActivity or finishActivity open a new screen.
 */
package com.calmeto.smartclient.ess.adapter.bluetooth.activitys;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.LayoutInflaterCompat;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.bluetooth.activitys.utils.BinaryConversionUtils;
import com.calmeto.wifi.util.CustomToast;
import com.calmeto.wifi.util.L;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.selrivia.frame10.custom.CustomProgressBar;
import com.selrivia.frame10.frame.BaseActivity;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WiFiConfigProcessActivity extends BaseActivity {

    /**
     * Set in onCreate and used as the context for toasts, the countdown hint text and the failure
     * intent.
     */
    public static WiFiConfigProcessActivity mContext;
    ImageView back;
    TextView currentWiFi;
    ImageView ivConfigImage;
    TextView tvWifiHint, titleText;
    CustomProgressBar customProgressBar;
    private QMUISkinManager skinManager;
    private Disposable disposable;
    /**
     * Latest tick of the read window, 0 to 9; read() compares it with 9 to decide whether a "---"
     * reply may be read again.
     */
    private Long MaLong;
    private LoadingDialog loadingDialog;
    private BleDevice bleDevice;
    private String rw_uuid_chara, rw_uuid_service;
    private String ssid, pwd;//WiFi名称密码
    private static int deviceVersion = -1;
    private Disposable mDisposable;
    private Disposable mTimerDisposable;
    private NetworkInfo.State previousState = NetworkInfo.State.UNKNOWN;
    private String mCurrentSSID = null;
    private int collectorWifi;
    /**
     * Countdown percentage from 0 to 100, written by setTimer and checked by mHandler and read().
     */
    private int progress = 0;
    private static boolean initLoadingFlag = false;
    /**
     * Join attempts so far; a W003 reply resends the join only while this is at most 5.
     */
    private int number = 1;
    /**
     * Set by the first call to intoFailActivity or finishActivity so later replies or timer ticks
     * cannot start a second screen.
     */
    private boolean isSkip = false;

    /**
     * Receives one message per countdown tick on the thread that built the activity and copies
     * progress to the bar.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                customProgressBar.setProgress(progress);
                Log.e(TAG, "handleMessage: " + progress);
                // At tick 29 setTimer computes 29 * 100 / 30 = 96 by integer division, so the
                // AT+INTPARA48? status query is sent once, one second before the countdown ends.
                if (progress == 96) {
                    wirte("AT+INTPARA48?");
                } else if (progress == 99) {
                    wirte("AT+INTPARA48?");
                }
            }
            return false;
        }
    });

    private void findViewId() {
        back = findViewById(R.id.finish);
        currentWiFi = findViewById(R.id.tv_current_wifi);
        ivConfigImage = findViewById(R.id.iv_config_image_gif);
        tvWifiHint = findViewById(R.id.tv_hint);
        titleText = findViewById(R.id.title_text);
        customProgressBar = findViewById(R.id.customProgressBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //在setContentView调用前替换 Factory
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));

        super.onCreate(savedInstanceState);

        skinManager = QMUISkinManager.defaultInstance(this);
        setContentView(R.layout.activity_ble_config_process);
        findViewId();
        mContext = this;
        loadingDialog = new LoadingDialog(this);
        // Defaults to 2 when the extra is absent; it is only passed on to the next screen.
        collectorWifi = getIntent().getIntExtra("collectorWifi", 2);
        bleDevice = getIntent().getParcelableExtra("bleDevice");
        rw_uuid_chara = getIntent().getStringExtra("rw_uuid_chara");
        rw_uuid_service = getIntent().getStringExtra("rw_uuid_service");
        ssid = getIntent().getStringExtra("wifi_name");
        pwd = getIntent().getStringExtra("wifi_pwd");
        titleText.setText(com.calmeto.wifi.R.string.network_configuration);
        currentWiFi.setText(bleDevice.getName());
        // The connection poll and the countdown start before the first write, so a dropped link or
        // the timeout is tracked from the start.
        setConnect();
        setTimer();
        // With ssid "Home" and pwd "abc12345" the device receives
        // "AT+WFLKAP=Home,AES,WPA2_PSK,abc12345".
        wirte("AT+WFLKAP=" + ssid + ",AES,WPA2_PSK," + pwd);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * Checks the link once a second on the main thread. With no Bluetooth manager the screen
     * closes silently; if the device is no longer connected it first shows a toast. Either way the
     * poll is disposed before finish() so it cannot fire again.
     */
    private void setConnect() {
        mDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (BleManager.getInstance().getBluetoothManager() != null) {
                        if (!BleManager.getInstance().isConnected(bleDevice)) {
                            CustomToast.longToast(mContext, R.string.bluetooth);
                            onDispose();
                            finish();
                        }
                    } else {
                        onDispose();
                        finish();
                    }
                });
    }

    /**
     * Disposes only the connection poll, not the countdown or the read window.
     */
    private void onDispose() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        L.e("result >>>: 连接设备界面的 onResume()执行了");
    }

    /**
     * Sends the string's bytes to the stored service and characteristic. Each successful write
     * replaces the read window with a new one that calls read() at tick 1, one second after the
     * write, and ends at tick 9. A failed write stops the poll and opens diagnosis with code 1.
     * With no device, only the failed dialog is shown.
     */
    private void wirte(String data) {
        Log.i(TAG, "wirte: 走了");
        if (bleDevice == null) {
            loadingDialog.setFailedText(getString(R.string.loding_no)).loadFailed();
            return;
        }
        BleManager.getInstance().write(bleDevice, rw_uuid_service, rw_uuid_chara, data.getBytes(), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                runOnUiThread(() -> {
                    // Dropping the old window keeps a retried join from running two windows that
                    // would both call read().
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.newThread())//在新线程执行
                            .take(10)
                            .observeOn(AndroidSchedulers.mainThread())//在主线程处理
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    MaLong = aLong;
                                    Log.i(TAG, "wifi_message " + aLong);
                                    if (aLong >= 9) {
                                        disposable.dispose();//结束时间
                                        Log.i(TAG, "onWriteSuccess: " + disposable.isDisposed());
                                    }
                                    if (aLong == 1) {
                                        read();
                                    }
                                }
                            });
                });
            }

            @Override
            public void onWriteFailure(BleException e) {
                runOnUiThread(() -> {
                    onDispose();
                    intoFailActivity(1);
                });
            }
        });
    }

    boolean isSuccess = false;

    /**
     * Decodes the characteristic value from hex into text and acts on the first matching reply.
     * W000 means success, W003 triggers a delayed retry, and AT+INTPARA:48 is the status-query
     * answer. Any other text is failure code 4.
     */
    private void read() {
        BleManager.getInstance().read(bleDevice, rw_uuid_service, rw_uuid_chara, new BleReadCallback() {
            @Override
            public void onReadSuccess(byte[] bytes) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "onReadSuccess: 读特征值数据成功");
                    }
                });
                String valueHex = BinaryConversionUtils.byte2hex(bytes);
                String string = BinaryConversionUtils.decode(valueHex);
                Log.i(TAG, "onReadSuccess: " + string);
                // "---" means no answer yet. The read repeats while the window has not reached
                // tick 9 and progress is below 100, or once success was already seen. Otherwise it
                // fails with code 1.
                if (string.contains("---")) {
                    if (MaLong != 9 && progress < 100 || isSuccess) {
                        read();
                        Log.i(TAG, "onReadSuccess:+IIIIIIII: " + string + "," + MaLong);
                        return;
                    } else {
                        disposable.dispose();
                        loadingDialog.setFailedText(getString(R.string.loding_no)).loadFailed();
                        intoFailActivity(1);
                        onDispose();
                        return;
                    }
                }

                Log.i(TAG, "onReadSuccess:+16进制串 " + string);
                //返回值处理
                if (string.contains("AT+WFLKAP:W000")) {
                    disposable.dispose();
                    isSuccess = true;
                    customProgressBar.setProgress(100);
                    onDispose();
                    finishActivity();


                } else if (string.contains("AT+WFLKAP:W003")) {
                    // Example: the first W003 arrives with number 1, so the join is resent two
                    // seconds later and number becomes 2. A W003 seen with number 6, or after the
                    // countdown reaches 100, fails with code 2.
                    if (progress < 100 && number <= 5) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                number++;
                                wirte("AT+WFLKAP=" + ssid + ",AES,WPA2_PSK," + pwd);
                            }
                        }, 2000);
                    } else {
                        disposable.dispose();
                        intoFailActivity(2);
                        onDispose();

                    }
                } else if (string.contains("AT+INTPARA:48")) {
                    String substring = null;
                    try {
                        // With no comma, indexOf returns -1 and the whole string after trimming is
                        // kept.
                        substring = string.substring(string.indexOf(",") + 1).trim();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    disposable.dispose();
                    customProgressBar.setProgress(100);
                    // The reply looks like "AT+INTPARA:48,1,0,0". The text after the first comma
                    // is "1,0,0", giving trim "1", substring1 "0,0", trim1 "0" and trim2 "0".
                    // Success needs exactly 1, 0, 0; anything else is failure 3, a reply with
                    // fewer than three fields too.
                    if (substring.indexOf(",") == substring.lastIndexOf(",")) {
                        onDispose();
                        intoFailActivity(3);
                        return;
                    }
                    String trim = substring.substring(0, substring.indexOf(",")).trim();
                    String substring1 = substring.substring(substring.indexOf(",") + 1).trim();
                    String trim1 = substring1.substring(0, substring1.indexOf(",")).trim();
                    String trim2 = substring1.substring(substring1.indexOf(",") + 1).trim();
                    onDispose();
                    Log.e(TAG, "剪切 : " + "trim=" + trim + "   trim1=" + substring1 + "   trim2=" + trim1 + "   trim3=" + trim2);
                    if ("1".equals(trim) && "0".equals(trim1) && "0".equals(trim2)) {
                        finishActivity();
                    } else {
                        intoFailActivity(3);
                    }

                } else {
                    intoFailActivity(4);
                    onDispose();
                }
            }

            @Override
            public void onReadFailure(BleException e) {
                runOnUiThread(() -> {
                    Log.i(TAG, "onReadFailure: 读特征值数据失败");
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    onDispose();
                    intoFailActivity(1);
                });

            }
        });
    }

    /**
     * Opens the diagnosis screen with the device, UUIDs and ifConfigFail set to true. The code is
     * only logged, and the numbers used are 1 for write, read or timeout failure, 2 for exhausted
     * join retries, 3 for a bad status answer and 4 for an unknown reply.
     */
    private void intoFailActivity(int i) {
        Log.e(TAG, "intoFailActivity: " + i);
        if (isSkip) return;
        isSkip = true;
        Intent intent = new Intent(mContext, WiFiDiagnosisNewActivity.class);
        intent.putExtra("collectorWifi", collectorWifi);
        intent.putExtra("bleDevice", bleDevice);
        intent.putExtra("rw_uuid_chara", rw_uuid_chara);
        intent.putExtra("rw_uuid_service", rw_uuid_service);
        intent.putExtra("ifConfigFail", true);
        startActivity(intent);
        finish();
    }

    /**
     * Writes "AT+INTPARA=29,1" and marks the loading dialog successful without waiting for the
     * write's reply.
     */
    public void finishWifiBle() {
        wirte("AT+INTPARA=29,1");
        loadingDialog.setSuccessText(getString(R.string.loding_yes)).loadSuccess();
    }


    /**
     * The toast is shown before the isSkip check, so it appears even when another screen was
     * already opened.
     */
    public void finishActivity() {
        Toast.makeText(this, R.string.router_setting_success, Toast.LENGTH_SHORT).show();
        if (isSkip) return;
        isSkip = true;
        Intent intent = new Intent(WiFiConfigProcessActivity.this, BleConfigSuccessActivity.class);
        intent.putExtra("bluetooth_name", bleDevice.getName());
        intent.putExtra("collectorWifi", collectorWifi);
        intent.putExtra("bleDevice", bleDevice);
        intent.putExtra("rw_uuid_chara", rw_uuid_chara);
        intent.putExtra("rw_uuid_service", rw_uuid_service);
        startActivity(intent);
        finish();


    }


    /**
     * Counts 30 seconds on the main thread. progress is tick * 100 / 30 and the hint shows 30 -
     * tick seconds. Tick 15 gives 50 percent with 15 seconds left, and tick 30 gives 100 with 0
     * left, where the timer disposes itself.
     */
    private void setTimer() {
        mTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    long allTime = 30;
                    long time = allTime - aLong;
                    progress = (int) ((allTime - time) * 100 / allTime);
                    mHandler.sendEmptyMessage(0);//通知handler更新进度
                    if (time == 0 || progress >= 100) {
                        mTimerDisposable.dispose();
                    }
                    tvWifiHint.setText(mContext.getString(com.calmeto.wifi.R.string.need_about) + time + mContext.getString(com.calmeto.wifi.R.string.time_please_wait));
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown, the connection poll and the read window are all disposed here.
        if (mTimerDisposable != null && !mTimerDisposable.isDisposed()) {
            mTimerDisposable.dispose();
        }
        onDispose();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Registering the skin manager here and unregistering in onStop keeps the pair balanced across
     * visibility changes.
     */
    @Override
    public void onStart() {
        super.onStart();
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
}
