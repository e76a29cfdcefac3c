/*
 * Runs a Wi-Fi diagnosis on a Bluetooth LE device and shows the result as three status icons. It
 * writes the query AT+INTPARA48? to the service and characteristic named in the launching intent,
 * waits one second, then reads that characteristic back. wirte starts a one-second timer: tick 1
 * calls read, and tick 2 marks the loading dialog failed. read uses the same timer through
 * disposable, and its latest tick through MaLong, to decide whether to retry or give up. A parsed
 * reply stops the timer and passes exactly three numbers to wifiSignal, and the re-diagnosis
 * button repeats the whole sequence.
 */
package com.calmeto.smartclient.ess.adapter.bluetooth.activitys;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.bluetooth.activitys.utils.BinaryConversionUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.selrivia.frame10.frame.BaseActivity;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class WifiDiagnosisActivity extends BaseActivity {

    ImageView titleFinish;
    TextView titleText;
    ImageView deviceFirst;
    ImageView deviceSecond;
    ImageView deviceThird;
    LinearLayout textFirst;
    LinearLayout textSecond;
    LinearLayout textThird;
    TextView reDiagnosis;
    TextView bluetooth_name;
    private LoadingDialog ld;
    private QMUISkinManager skinManager;
    private BleDevice bleDevice;
    private String rw_uuid_chara;
    private String rw_uuid_service;
    /**
     * Latest tick of the diagnosis timer (0, 1, 2). onReadSuccess compares it with 2 to choose
     * between re-reading and failing.
     */
    private Long MaLong;
    /**
     * The running diagnosis timer. It is replaced on each successful write and disposed on
     * success, failure or destroy.
     */
    private Disposable disposable;


    private void initOnListener() {
        findViewById(R.id.title_finish).setOnClickListener(this::onViewClicked);
        findViewById(R.id.re_diagnosis).setOnClickListener(this::onViewClicked);
    }

    private void findViewId() {
        titleFinish = (ImageView) findViewById(R.id.title_finish);
        titleText = (TextView) findViewById(R.id.title_text);
        deviceFirst = (ImageView) findViewById(R.id.device_first);
        deviceSecond = (ImageView) findViewById(R.id.device_second);
        deviceThird = (ImageView) findViewById(R.id.device_third);
        textFirst = (LinearLayout) findViewById(R.id.text_first);
        textSecond = (LinearLayout) findViewById(R.id.text_second);
        textThird = (LinearLayout) findViewById(R.id.text_third);
        reDiagnosis = (TextView) findViewById(R.id.re_diagnosis);
        bluetooth_name = (TextView) findViewById(R.id.bluetooth_name);
        initOnListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this); // 获得布局的LayoutInflater
        // The skin factory must be installed before super.onCreate, because a LayoutInflater
        // accepts only one Factory2 and setting a second one throws.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater)); // 设置工厂（注意这句话的顺序）
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this); // 获取管理器，并设置当前要换肤的 Activity。
        this.setContentView(R.layout.activity_wifi_diagnosis);
        findViewId();
        ld = new LoadingDialog(this);
        // These extras may be missing. A null bleDevice is handled later in wirte, which fails the
        // dialog instead of writing.
        bleDevice = getIntent().getParcelableExtra("bleDevice");
        rw_uuid_chara = getIntent().getStringExtra("rw_uuid_chara");
        rw_uuid_service = getIntent().getStringExtra("rw_uuid_service");
        titleFinish.setImageResource(R.drawable.finish_icon_white);
        titleText.setText(R.string.wifi_diagnosis);
        int white = ContextCompat.getColor(this, R.color.white);
        titleText.setTextColor(white);
        if (bleDevice != null) {
            bluetooth_name.setText(bleDevice.getName());
        }
        // The dialog is shown before the first write, so each write, read and timer outcome below
        // ends it with loadFailed or loadSuccess.
        ld.setLoadingText(getString(R.string.loding)).show();
        wirte("AT+INTPARA48?");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is disposed so that later ticks do not call read or touch the dialog after the
        // activity is gone.
        ld.close();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void wirte(String text) {
        // Without a device there is nothing to write to, so the dialog fails at once and no timer
        // is started.
        if (bleDevice == null) {
            ld.setFailedText(getString(R.string.loding_no)).loadFailed();
            return;
        }
        BleManager.getInstance().write(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                text.getBytes(),
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        runOnUiThread(() -> {
                            Log.i(TAG, "onWriteSuccess: 发送数据到设备成功");
                            // Disposing the earlier timer keeps a repeated diagnosis from running
                            // two timers that would both read and both fail at tick 2.
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            // interval emits 0 immediately, then 1 and 2 a second apart. It is
                            // observed on the main thread, so the lambda can update the dialog
                            // directly.
                            disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> {
                                        MaLong = aLong;
                                        // Tick 2 is the deadline. Reaching it means no accepted
                                        // reply arrived, so the dialog fails and the timer stops.
                                        if (MaLong == 2) {
                                            ld.setFailedText(getString(R.string.loding_no)).loadFailed();
                                            disposable.dispose();
                                        }
                                        // 1秒后读取，2秒时判定失败
                                        if (MaLong == 1) {
                                            read();
                                        }
                                    });
                        });

                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        runOnUiThread(() -> {
                            ld.setFailedText(getString(R.string.loding_no)).loadFailed();
                            Log.i(TAG, "onWriteFailure: 发送数据到设备失败");
                        });

                    }
                });
    }

    private void read() {
        BleManager.getInstance().read(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                new BleReadCallback() {

                    @Override
                    public void onReadSuccess(byte[] data) {
                        runOnUiThread(() -> Log.i(TAG, "onReadSuccess: 读特征值数据成功"));
                        // The raw bytes go through a hex string and BinaryConversionUtils.decode
                        // to become text that the checks below search.
                        String s = BinaryConversionUtils.byte2hex(data);
                        String decode = BinaryConversionUtils.decode(s);
                        Log.i(TAG, "onReadSuccess: decode----->>" + decode);
                        // A reply containing --- triggers another read at once while the tick is
                        // still 1. At tick 2 it fails and stops the timer instead, so this loop
                        // ends when the reply changes or the deadline passes.
                        if (decode.contains("---")) {
                            if (MaLong == 2) {
                                ld.setFailedText(getString(R.string.loding_no)).loadFailed();
                                disposable.dispose();
                            } else {
                                read();
                            }
                            return;
                        }
                        // A reply containing AT+INTPARA48:R0 is dropped without another read. The
                        // timer keeps running, so tick 2 then reports failure.
                        if (decode.contains("-----")||decode.contains("AT+INTPARA48:R0")) {
                            return;
                        }
                        // Disposing here stops tick 2 from overwriting the success state with a
                        // failure.
                        ld.setSuccessText(getString(R.string.loding_yes)).loadSuccess();
                        disposable.dispose();
                        Log.i(TAG, "onReadSuccess:+16进制串 decode=" + decode);
                        //取数字
                        ArrayList<Integer> wifi_index = new ArrayList<>();
                        // The first comma field is skipped and only later fields that Utils.isNum
                        // accepts are kept. For example, "R,1,0,0" yields [1, 0, 0].
                        String[] split = decode.trim().split(",");
                        for (int i = 0; i <= split.length - 1; i++) {
                            if (i > 0 && Utils.isNum(split[i])) {
                                int i1 = Integer.parseInt(split[i]);
                                wifi_index.add(i1);
                            }
                        }
                        Log.i(TAG, "onReadSuccess split " + wifi_index.size());
                        // Only a reply with exactly three numeric fields is shown per icon. Any
                        // other count resets all three icons to zero_by_zero.
                        if (wifi_index.size() == 3) {
                            wifiSignal(wifi_index);
                        } else {
                            deviceFirst.setBackground(getResources().getDrawable(com.calmeto.wifi.R.mipmap.zero_by_zero));
                            deviceSecond.setBackground(getResources().getDrawable(com.calmeto.wifi.R.mipmap.zero_by_zero));
                            deviceThird.setBackground(getResources().getDrawable(com.calmeto.wifi.R.mipmap.zero_by_zero));
                        }

                    }

                    @Override
                    public void onReadFailure(BleException exception) {
                        runOnUiThread(() -> {
                            ld.setFailedText(getString(R.string.loding_no)).loadFailed();
                            Log.i(TAG, "onReadFailure: 读特征值数据失败");
                        });

                    }
                });
    }

    /**
     * The first value counts as good when it is above 0, but the second and third count as good
     * only when they equal 0. A good value gets five_by_five and hides its text row, and a bad one
     * shows zero_by_zero and its text row. For example, [1, 0, 0] gives three good icons, while
     * [0, 2, 0] marks only the third as good.
     */
    private void wifiSignal(ArrayList<Integer> wifi_index) {
        deviceFirst.setBackgroundResource(wifi_index.get(0) > 0 ? com.calmeto.wifi.R.mipmap.five_by_five : com.calmeto.wifi.R.mipmap.zero_by_zero);
        textFirst.setVisibility(wifi_index.get(0) > 0 ? View.GONE : View.VISIBLE);
        deviceSecond.setBackgroundResource(wifi_index.get(1) == 0 ? com.calmeto.wifi.R.mipmap.five_by_five : com.calmeto.wifi.R.mipmap.zero_by_zero);
        textSecond.setVisibility(wifi_index.get(1) == 0 ? View.GONE : View.VISIBLE);
        deviceThird.setBackgroundResource(wifi_index.get(2) == 0 ? com.calmeto.wifi.R.mipmap.five_by_five : com.calmeto.wifi.R.mipmap.zero_by_zero);
        textThird.setVisibility(wifi_index.get(2) == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * re_diagnosis shows the dialog again and resends the same query, and the resulting write
     * success replaces any running timer.
     */
    void onViewClicked(View view) {
        if (view.getId() == R.id.title_finish) {
            finish();
        } else if (view.getId() == R.id.re_diagnosis) {
            ld.setLoadingText(getString(R.string.loding)).show();
            wirte("AT+INTPARA48?");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 注册要换肤的控件
        if (skinManager != null) {
            // Registration here is paired with unRegister in onStop, so the activity receives skin
            // changes only while it is started.
            skinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 移除要换肤的控件
        if (skinManager != null) {
            skinManager.unRegister(this); // 不需要换肤的时候移除。
        }
    }
}
