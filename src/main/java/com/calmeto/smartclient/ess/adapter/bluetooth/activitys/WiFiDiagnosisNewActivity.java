/*
 * Runs a WiFi diagnosis of a collector over Bluetooth LE and shows the result as three status
 * icons plus advice text. onCreate takes the device and one service/characteristic pair from the
 * intent. If the device is not connected, connect raises the MTU first; then wirte sends the query
 * command. A successful write starts a timer that calls read. read parses the reply into three
 * numbers and hands them to wifiSignal to draw the icons and advice. The timer disposable and its
 * last tick are shared between wirte and read and decide when a wait ends in failure. The advice
 * text can link to finishWifiBle, which sends another command and opens AbleActivity.
 */
package com.calmeto.smartclient.ess.adapter.bluetooth.activitys;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.bluetooth.activitys.utils.BinaryConversionUtils;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.ui.h5.H5SwitchUtil;
import com.calmeto.smartclient.ess.ui.h5.LoginH5Activity;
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

/**
 * @Description wifi诊断页面
 */
public class WiFiDiagnosisNewActivity extends BaseActivity {

    ImageButton titleFinish;

    TextView titleText;
    ImageView deviceFirst;
    ImageView deviceSecond;
    ImageView deviceThird;

    TextView reDiagnosis;
    TextView bluetooth_name;
    TextView diagnosisResult;
    TextView diagnosisTextView;

    TextView tv_title;
    TextView tv_diagnosis_title;
    TextView tv_success_tip;
    /**
     * Service and characteristic UUID strings from the intent; wirte writes to and read reads from
     * this same characteristic.
     */
    private String rw_uuid_chara;
    private String rw_uuid_service;

    /**
     * Taken from the "bleDevice" extra and used for the connection check, the name label and every
     * write and read.
     */
    private BleDevice bleDevice;
    private LoadingDialog ld;
    /**
     * Last tick of the reply timer (0, 1 or 2); read compares it with 2 to choose between retrying
     * and giving up.
     */
    private Long MaLong;
    /**
     * Only chooses the title: the failed-configuration title when true, the diagnosis title
     * otherwise.
     */
    private boolean ifConfigFail;
    /**
     * Read from the CollectorWifi extra, 2 when absent, and only passed on to AbleActivity by
     * finishWifiBle.
     */
    private int collectorWifi;
    /**
     * Reply timer of the latest successful write; disposed when a reply is accepted, at tick 2, or
     * in onDestroy.
     */
    private Disposable disposable;

    private QMUISkinManager skinManager;

    /**
     * All three clicks go to onViewClicked, which dispatches on the view id.
     */
    private void initOnListener() {
        findViewById(R.id.finish).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_re_diagnosis).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_re_link).setOnClickListener(this::onViewClicked);
    }

    /**
     * Must run after setContentView, since every lookup searches the inflated layout; it ends by
     * wiring the click listeners.
     */
    private void findViewId() {
        titleFinish = (ImageButton) findViewById(R.id.finish);
        titleText = (TextView) findViewById(R.id.title_text);

        deviceFirst = (ImageView) findViewById(R.id.iv_device_bt_collector);
        deviceSecond = (ImageView) findViewById(R.id.iv_collector_bt_router);
        deviceThird = (ImageView) findViewById(R.id.iv_router_bt_cloud);

        reDiagnosis = (TextView) findViewById(R.id.tv_re_diagnosis);
        bluetooth_name = (TextView) findViewById(R.id.tv_current_wifi);
        diagnosisResult = (TextView) findViewById(R.id.tv_diagnosis_result);
        diagnosisTextView = (TextView) findViewById(R.id.tv_diagnosis_advice);

        tv_title = (TextView) findViewById(R.id.tv_title);

        tv_diagnosis_title = (TextView) findViewById(R.id.tv_diagnosis_title);
        tv_success_tip = (TextView) findViewById(R.id.tv_success_tip);
        initOnListener();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The skin factory is installed before super.onCreate and setContentView so this
        // activity's views inflate through it; a LayoutInflater accepts a factory only once.
        LayoutInflater inflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(inflater, new QMUISkinLayoutInflaterFactory(this, inflater));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_wifi_diagnosis_new);
        findViewId();
        skinManager = QMUISkinManager.defaultInstance(this);
        ld = new LoadingDialog(this);
        bleDevice = getIntent().getParcelableExtra("bleDevice");
        rw_uuid_chara = getIntent().getStringExtra("rw_uuid_chara");
        rw_uuid_service = getIntent().getStringExtra("rw_uuid_service");
        ifConfigFail = getIntent().getBooleanExtra("ifConfigFail", false);
        collectorWifi = getIntent().getIntExtra("CollectorWifi", 2);
        titleFinish.setImageResource(R.drawable.finish_icon_white);
        if (ifConfigFail) {
            titleText.setText(com.calmeto.wifi.R.string.network_configuration_failed);
        } else {
            titleText.setText(R.string.wifi_diagnosis);
        }
        int whiteColor = ContextCompat.getColor(this, R.color.white);
        titleText.setTextColor(whiteColor);
        bluetooth_name.setText(bleDevice.getName());
        //先设置default diagnosis_collector_router提示
        setDiagnosisText(getString(com.calmeto.wifi.R.string.diagnosis_collector_router3));
        // The loading dialog stays up until a connect, write or read outcome switches it to
        // success or failure.
        ld.setLoadingText(getString(R.string.loding))
                .show();
        // Drops every other connection before connecting, so only this device is in use; an
        // existing connection skips straight to the query.
        if (!BleManager.getInstance().isConnected(bleDevice)) {
            BleManager.getInstance().disconnectAllDevice();
            connect(bleDevice);
        } else {//如果已经连接直接发送指令通信
            wirte("AT+INTPARA48?");
        }
    }

    /**
     * 蓝牙链接
     *
     * @param bleDevice
     */
    private void connect(BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // On failure, releases the device in BleManager and shows the same all-empty state
                // that wirte shows when it finds no connection.
                showLog(getString(R.string.lian_jie_fiel));
                BleManager.getInstance().disconnect(bleDevice);
                ld.setFailedText(getString(R.string.lian_jie_fiel))
                    .loadFailed();
                //收集器蓝牙未链接显示
                deviceFirst.setImageDrawable(getResources().getDrawable(com.calmeto.wifi.R.mipmap.zero_by_zero));
                deviceSecond.setImageDrawable(getResources().getDrawable(com.calmeto.wifi.R.mipmap.zero_by_zero));
                deviceThird.setImageDrawable(getResources().getDrawable(com.calmeto.wifi.R.mipmap.zero_by_zero));
                diagnosisResult.setText(getString(com.calmeto.wifi.R.string.device_bt_collector));
                String showString = getString(com.calmeto.wifi.R.string.diagnosis_collector_router3);
                setDiagnosisText(showString);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // The query is sent once the MTU request completes. If it fails, the failure is
                // logged and the query is sent with the current MTU.
                BleManager.getInstance().setMtu(bleDevice, 247, new BleMtuChangedCallback() {
                    @Override
                    public void onSetMTUFailure(BleException exception) {
                        Log.e(TAG, "onSetMTUFailure  exception=" + exception.toString());
                        // Connection success is only reported once the MTU request ends either
                        // way, and the query follows right after.
                        ld.setSuccessText(getString(R.string.lian_jie_success)).loadSuccess();
                        wirte("AT+INTPARA48?");
                    }

                    @Override
                    public void onMtuChanged(int mtu) {

                        Log.e(TAG, "onMtuChanged  mtu=" + mtu);
                        ld.setSuccessText(getString(R.string.lian_jie_success)).loadSuccess();
                        wirte("AT+INTPARA48?");
                    }
                });
            }

            // Nothing happens on disconnect, so a dropped link only shows when the next wirte
            // finds the device not connected.
            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no later tick calls read or touches the dialog after the activity is
        // gone.
        if (disposable != null) {
            disposable.dispose();
        }
        ld.close();
    }

    /**
     * 写入
     *
     * @param command
     */
    private void wirte(String command) {

        // With no device or no connection, nothing is sent and no timer starts; the else branch
        // draws the not-connected state instead.
        if (bleDevice != null && BleManager.getInstance().isConnected(bleDevice)) {
            // The command text is sent as the bytes of String.getBytes, which uses the platform
            // default charset.
            BleManager.getInstance().write(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                command.getBytes(),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // Switches to the UI thread before replacing the timer, so the dialog and
                        // disposable are only changed there.
                        runOnUiThread(() -> {
                            Log.i(TAG, "onWriteSuccess: 发送数据到设备成功");
                            // Each successful write starts a one-second timer whose first tick (0)
                            // fires at once. Tick 1 issues the first read. Tick 2 reports failure
                            // and stops the timer, unless a read has already disposed it. A reply
                            // therefore has about two seconds to arrive. Each write disposes and
                            // replaces the stored disposable.
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe((Long aLong) -> {
                                    // Kept in a field so read, which may retry on its own, can
                                    // tell whether tick 2 has passed.
                                    MaLong = aLong;
                                    if (MaLong == 2) {
                                        ld.setFailedText(getString(R.string.loding_no))
                                            .loadFailed();
                                        // Stops further ticks after the failure is shown; a read
                                        // still in flight can still update the views.
                                        disposable.dispose();
                                    }
                                    if (MaLong == 1) {
                                        read();
                                    }
                                });
                        });
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // A failed write starts no timer; only the dialog changes, and the icons
                        // keep their previous state.
                        runOnUiThread(() -> {
                            ld.setFailedText(getString(R.string.loding_no))
                                .loadFailed();
                            Log.i(TAG, "onWriteFailure: 发送数据到设备失败");
                        });
                    }
                });
        } else {
            //收集器蓝牙未链接显示
            deviceFirst.setImageDrawable(getResources().getDrawable(com.calmeto.wifi.R.mipmap.zero_by_zero));
            deviceSecond.setImageDrawable(getResources().getDrawable(com.calmeto.wifi.R.mipmap.zero_by_zero));
            deviceThird.setImageDrawable(getResources().getDrawable(com.calmeto.wifi.R.mipmap.zero_by_zero));
            diagnosisResult.setText(getString(com.calmeto.wifi.R.string.device_bt_collector));
            setDiagnosisText(getString(com.calmeto.wifi.R.string.diagnosis_collector_router3));

        }

    }

    /**
     * 设置诊断建议文本，"重启采集器"部分可点击
     *
     * @param showString
     */
    private void setDiagnosisText(String showString) {
        // An empty string returns early and leaves the previous advice in place; wifiSignal relies
        // on this in its all-good case, where it hides the view anyway.
        if (TextUtils.isEmpty(showString)) {
            return;
        }
        // HTML is rendered first, so the search for the clickable phrase runs on the visible text
        // and the span offsets match what is shown.
        SpannableString s = new SpannableString(Html.fromHtml(showString));
        String strToClick = getString(com.calmeto.wifi.R.string.restart_collector);
        int i = s.toString().indexOf(strToClick);
        // Only the router3 message becomes clickable, and the test compares the raw resource
        // string, so callers must pass exactly that string.
        if (showString.equals(getString(com.calmeto.wifi.R.string.diagnosis_collector_router3))) {
            s.setSpan(new NoUnderlineClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    finishWifiBle();
                }
            }, i, i + strToClick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置点击事件
            diagnosisTextView.setText(s);
            // LinkMovementMethod is what lets a ClickableSpan receive taps; the transparent
            // highlight hides the press colour.
            diagnosisTextView.setMovementMethod(LinkMovementMethod.getInstance());
            diagnosisTextView.setHighlightColor(Color.TRANSPARENT); // 设置点击后的颜色为透明
        } else {
            diagnosisTextView.setText(s);
        }


    }

    /**
     * 读
     */
    private void read() {
        // Reads the same characteristic that wirte wrote; read is only started from tick 1 or by
        // its own retry, so MaLong already holds a tick here.
        BleManager.getInstance().read(bleDevice, rw_uuid_service, rw_uuid_chara, new BleReadCallback() {
            @Override
            public void onReadSuccess(byte[] data) {
                runOnUiThread(() -> {
                    Log.i(TAG, "onReadSuccess: 读特征值数据成功");
                });
                // The raw bytes become a hex string, which BinaryConversionUtils.decode turns back
                // into the text the checks below inspect.
                String decode = BinaryConversionUtils.byte2hex(data);
                String result = BinaryConversionUtils.decode(decode);
                Log.i(TAG, "onReadSuccess: decode----->>" + result);
                // A reply containing three dashes counts as not ready. If tick 2 has passed it
                // reports failure; otherwise it reads again at once, so reads repeat back to back
                // until the reply changes.
                if (result.contains("---")) {
                    if (MaLong == 2) {
                        ld.setFailedText(getString(R.string.loding_no))
                            .loadFailed();
                        disposable.dispose();
                    } else {
                        read();
                    }
                    return;
                }
                // A reply containing AT+INTPARA48:R0 changes nothing here. The timer keeps
                // running, so tick 2 then reports failure.
                if (result.contains("-----") || result.contains("AT+INTPARA48:R0")) {
                } else {
                    ld.setSuccessText(getString(R.string.loding_yes))
                        .loadSuccess();
                    // Any other reply counts as the answer, so the timer is stopped before the
                    // failure tick can fire.
                    disposable.dispose();
                    Log.i(TAG, "onReadSuccess:+16进制串 decode=" + result);
                    ArrayList<Integer> list = new ArrayList<>();
                    // Field 0 is skipped and the remaining fields that Utils.isNum accepts are
                    // parsed; for example "X,5,0,0" splits into four parts and yields [5, 0, 0].
                    String[] split = result.trim().split(",");
                    for (int i = 0; i <= split.length - 1; i++) {
                        if (i > 0 && Utils.isNum(split[i])) {
                            list.add(Integer.parseInt(split[i]));
                        }
                    }
                    Log.i(TAG, "onReadSuccess split " + list.size());
                    // Exactly three numbers are needed; two or four, or a reply without commas,
                    // falls back to the all-empty state.
                    if (list.size() == 3) {
                        wifiSignal(list);
                    } else {
                        //收集器蓝牙未链接显示
                        deviceFirst.setImageDrawable(getResources().getDrawable(com.calmeto.wifi.R.mipmap.zero_by_zero));
                        deviceSecond.setImageDrawable(getResources().getDrawable(com.calmeto.wifi.R.mipmap.zero_by_zero));
                        deviceThird.setImageDrawable(getResources().getDrawable(com.calmeto.wifi.R.mipmap.zero_by_zero));
                        diagnosisResult.setText(getString(com.calmeto.wifi.R.string.device_bt_collector));
                        String showString = getString(com.calmeto.wifi.R.string.diagnosis_collector_router3);
                        setDiagnosisText(showString);
                    }

                }


            }

            @Override
            public void onReadFailure(final BleException exception) {
                runOnUiThread(() -> {
                    ld.setFailedText(getString(R.string.loding_no))
                        .loadFailed();
                    Log.i(TAG, "onReadFailure: 读特征值数据失败");
                });
            }
        });
    }

    /**
     * WiFi信号显示
     *
     * @param list
     */
    private void wifiSignal(ArrayList<Integer> list) {
        // The first icon is full when its value is above 0; the second and third are full only
        // when their value is exactly 0.
        deviceFirst.setImageDrawable(getResources().getDrawable(list.get(0) > 0 ? com.calmeto.wifi.R.mipmap.five_by_five : com.calmeto.wifi.R.mipmap.zero_by_zero));
        deviceSecond.setImageDrawable(getResources().getDrawable(list.get(1) == 0 ? com.calmeto.wifi.R.mipmap.five_by_five : com.calmeto.wifi.R.mipmap.zero_by_zero));
        deviceThird.setImageDrawable(getResources().getDrawable(list.get(2) == 0 ? com.calmeto.wifi.R.mipmap.five_by_five : com.calmeto.wifi.R.mipmap.zero_by_zero));

        String showString = "";
        // Shows the result views first; only the all-good branch below hides them and shows the
        // success tip.
        tv_title.setVisibility(View.VISIBLE);
        diagnosisResult.setVisibility(View.VISIBLE);
        tv_diagnosis_title.setVisibility(View.VISIBLE);
        diagnosisResult.setVisibility(View.VISIBLE);
        diagnosisTextView.setVisibility(View.VISIBLE);
        tv_success_tip.setVisibility(View.GONE);
        // Checks run in link order and the first problem wins: [0, 3, 1] gives the
        // device-collector message, [5, 3, 1] the collector-router message, [5, 0, 1] the
        // router-cloud message, and [5, 0, 0] the success tip.
        if (list.get(0) <= 0) {
            diagnosisResult.setText(getString(com.calmeto.wifi.R.string.device_bt_collector));
            showString = getString(com.calmeto.wifi.R.string.diagnosis_collector_router3);
        } else if (list.get(1) > 0) {
            diagnosisResult.setText(getString(com.calmeto.wifi.R.string.collector_bt_router));
            showString = getString(com.calmeto.wifi.R.string.diagnosis_collector_router2);
        } else if (list.get(2) > 0) {
            diagnosisResult.setText(getString(com.calmeto.wifi.R.string.router_bt_cloud));
            showString = getString(com.calmeto.wifi.R.string.diagnosis_collector_router1);
        } else {
            tv_title.setVisibility(View.GONE);
            diagnosisResult.setVisibility(View.GONE);
            tv_diagnosis_title.setVisibility(View.INVISIBLE);
            diagnosisResult.setVisibility(View.GONE);
            diagnosisTextView.setVisibility(View.GONE);
            tv_success_tip.setVisibility(View.VISIBLE);
            showString = "";
        }

        // In the all-good case showString is empty, so this call returns at once and the hidden
        // advice view keeps its old text.
        setDiagnosisText(showString);


    }

    /**
     * 完成配网跳转到链接下一步页面
     */
    public void finishWifiBle() {
        // The write is only started here, and AbleActivity opens without waiting for it. A
        // successful write still starts the reply timer, which drives read and the dialog while
        // this activity lives.
        wirte("AT+INTPARA=29,1");
        Intent intent = new Intent(this, AbleActivity.class);
        intent.putExtra("CollectorWifi", collectorWifi);
        intent.putExtra("isRefresh", true);
        // CLEAR_TOP reuses an AbleActivity already in the back stack and closes the activities
        // above it; isRefresh and CollectorWifi go with it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    void onViewClicked(View view) {
        if (view.getId() == R.id.finish) {
            finish();
        } else if (view.getId() == R.id.tv_re_diagnosis) {
            // Re-diagnosis resends the query on the current connection without reconnecting; if
            // the link is gone, wirte shows the not-connected state.
            ld.setLoadingText(getString(R.string.loding))
                .show();
            wirte("AT+INTPARA48?");
        } else if (view.getId() == R.id.tv_re_link) {
            // H5SwitchUtil.getH5Data(13) chooses between the H5 login and LoginActivityV3; both
            // start with CLEAR_TOP.
            if (H5SwitchUtil.getH5Data(13)) {
                Intent intent1 = new Intent(this, LoginH5Activity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
            } else {
                Intent intent1 = new Intent(this, LoginActivityV3.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The manager is created in onCreate; the null check guards the start and stop callbacks
        // should they run without it.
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

    //自定义一个不带下划线的 ClickableSpan
    abstract static class NoUnderlineClickableSpan extends ClickableSpan {

        /**
         * super applies the default link style first. The underline is then removed, the text gets
         * one fixed colour and the background is cleared; subclasses only supply onClick.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#4B7EDA"));
            ds.bgColor = Color.TRANSPARENT;
        }
    }
}
