/*
 * Shows the Wi-Fi networks reported by a BLE device and returns the one the user taps to the
 * calling activity. On start, and on each refresh, the query string "AT+INTPARA49?" is written to
 * one characteristic. Once the write succeeds, a one-second RxJava timer calls read() at tick 1
 * and stops everything at tick 10. read() keeps re-reading the same characteristic, collecting
 * segments in myStringBuffer until a dashed terminator arrives. The collected text is then parsed
 * into WifiListBean rows for the RecyclerView, and the loading dialog is closed.
 */
package com.calmeto.smartclient.ess.adapter.bluetooth.activitys;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.bluetooth.activitys.utils.BinaryConversionUtils;
import com.calmeto.wifi.adapter.WiFiListAdapter;
import com.calmeto.wifi.bean.WifiListBean;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.selrivia.frame10.frame.BaseActivity;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.yiyatech.utils.ext.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class WifiMessageActivity extends BaseActivity {

    public static final String TAG = "WiFiListActivity";
    TextView titleText;
    RecyclerView routerList;
    ImageView ivWifiEmpty;
    TextView tvWifiEmpty;
    private List<WifiListBean> wifiList = new ArrayList<>();
    private WiFiListAdapter wiFiListAdapter;
    ImageView finish;
    TextView bluetooth_name;
    TextView refresh;
    private BluetoothAdapter bluetoothAdapter;
    private Context mContext;
    private Disposable disposable;
    private Long MyLong;
    private LoadingDialog ld;
    private BleDevice bleDevice;
    /**
     * The same service/characteristic UUID pair is used for both the write and every read.
     */
    private String rw_uuid_chara = "53300001-0023-4BD4-BBD5-A6920E4C5653";
    private String rw_uuid_service = "53300000-0023-4BD4-BBD5-A6920E4C5653";
    /**
     * Accumulates decoded reply segments until a terminator arrives; it must be reset before a new
     * query so that old segments are not parsed again.
     */
    private StringBuffer myStringBuffer = new StringBuffer();
    private List<String> MyData = new ArrayList<>();
    private QMUISkinManager skinManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The skin factory has to be installed before super.onCreate, because a LayoutInflater
        // accepts a Factory2 only once.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
        setContentView(R.layout.activity_wifi_message);
        findViewId();

        mContext = WifiMessageActivity.this;
        // The caller must supply a BleDevice extra under "bleDevice"; its name is read a few lines
        // below without a null check.
        bleDevice = getIntent().getParcelableExtra("bleDevice");

        routerList.setLayoutManager(new LinearLayoutManager(this));
        titleText.setText(R.string.choose_wifi);

        //Adapter提供数据
        wiFiListAdapter = new WiFiListAdapter(wifiList);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        routerList.setAdapter(wiFiListAdapter);
        //获取Wifi
        ld = new LoadingDialog(this);
        ld.setInterceptBack(true);
        ld.setShowTime(2000);
        ld.setLoadingText(getString(R.string.loding)).show();
        bluetooth_name.setText(bleDevice.getName());


        // A tap returns result code 9898 with the chosen SSID under "wifi_name", then closes the
        // screen; the size check skips taps while the list is empty.
        wiFiListAdapter.setOnItemClickListener(((adapter, view, position) -> {
            if (wifiList.size() > 0) {
                String wifiName = wifiList.get(position).wifiName;
                wiFiListAdapter.danSelect((ImageView) view.findViewById(com.calmeto.wifi.R.id.iv_green_nike));
                Log.d("厚礼蟹", wifiName);
                setResult(9898, new Intent().putExtra("wifi_name", wifiName));
                finish();
            }
        }));


        // Only exceptions thrown synchronously by the write call land here; asynchronous failures
        // arrive in onWriteFailure instead.
        try {
            wirte("AT+INTPARA49?");
        } catch (Exception e) {
            showToast(getString(R.string.bluetooth));
            finish();
        }
    }


    private void wirte(String msg) {

        BleManager.getInstance().write(bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                msg.getBytes(),
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.i(TAG, "onWriteSuccess: 发送数据到设备成功");
                        // Any earlier timer is disposed first, so a refresh never leaves two
                        // timers driving reads. Ticks run 0, 1, 2… starting immediately; tick 1
                        // (one second after the write) starts the single read chain, and tick 10
                        // ends the attempt.
                        new Thread(() -> {
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> {
                                        // The latest tick is stored so the read callback can tell
                                        // whether the ten-second window has run out.
                                        MyLong = aLong;
                                        if (aLong == 10) {
                                            onDispose();
                                        }
                                        if (aLong == 1) {
                                            try {
                                                read();
                                            } catch (StringIndexOutOfBoundsException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        }).start();
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // On failure the list is emptied and pushed to the adapter; exceptions
                        // from the adapter are swallowed so that the dialog still closes and the
                        // failure toast still shows.
                        Log.i(TAG, "onWriteFailure: 发送数据到设备失败," + exception.toString());
                        try {
                            wifiList.clear();
                            wiFiListAdapter.notifyDataSetChanged();
                            wiFiListAdapter.setWiFiScanResult(wifiList);
                        } catch (Exception e) {

                        }

                        onDispose();
                        ToastUtils.show(mContext, mContext.getString(com.calmeto.wifi.R.string.loading_fail));
                    }
                });
    }

    //停止
    private void onDispose() {
        // May be called several times, from a timeout, success, failure or onDestroy; each call
        // disposes the timer and closes the loading dialog.
        if (disposable != null) {
            disposable.dispose();
        }
        if (ld != null) {
            ld.close();
        }
    }

    //数据返回
    private void read() {
        Log.i(TAG, "read: =====");
        BleManager.getInstance().read(bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                new BleReadCallback() {

                    @Override
                    public void onReadSuccess(byte[] data) {
                        runOnUiThread(() -> Log.i(TAG, "onReadSuccess: 读特征值数据成功"));
                        String string = BinaryConversionUtils.byte2hex(data);
                        String decode = BinaryConversionUtils.decode(string);
                        Log.i(TAG, "onRead: " + decode);
                        // Success requires both earlier segments and a "------" marker; a marker
                        // that arrives with an empty buffer falls through to the "-----" branch
                        // below.
                        if (!TextUtils.isEmpty(myStringBuffer.toString()) && decode.contains("------")) {
                            Log.i(TAG, "onReadSuccess: 总段" + myStringBuffer.toString().trim());
                            // The text between the first "[" and the last "]" is rewrapped in
                            // brackets. For "xx[[A,-40]]yy" that gives "[[A,-40]]".
                            int i = myStringBuffer.toString().indexOf("[");
                            int i1 = myStringBuffer.toString().lastIndexOf("]");
                            if (i >= 0 && i1 >= 0) {
                                if (i1 > i) {
                                    String substring2 = "[" + myStringBuffer.toString().substring(i + 1, i1) + "]";
                                    wifiList = getWifiListFromString(substring2);
                                } else {
                                    routerList.setVisibility(View.GONE);
                                    ivWifiEmpty.setVisibility(View.VISIBLE);
                                    tvWifiEmpty.setVisibility(View.VISIBLE);
                                }

                            } else {
                                routerList.setVisibility(View.GONE);
                                ivWifiEmpty.setVisibility(View.VISIBLE);
                                tvWifiEmpty.setVisibility(View.VISIBLE);
                            }
                            // Final visibility is decided here from wifiList, which may now be
                            // null, whatever the branches above set.
                            if (wifiList == null || wifiList.size() <= 0) {
                                routerList.setVisibility(View.GONE);
                                ivWifiEmpty.setVisibility(View.VISIBLE);
                                tvWifiEmpty.setVisibility(View.VISIBLE);
                            } else {
                                routerList.setVisibility(View.VISIBLE);
                                ivWifiEmpty.setVisibility(View.GONE);
                                tvWifiEmpty.setVisibility(View.GONE);
                            }
                            wiFiListAdapter.notifyDataSetChanged();
                            wiFiListAdapter.setWiFiScanResult(wifiList);
                            onDispose();
                            ToastUtils.show(mContext, mContext.getString(com.calmeto.wifi.R.string.loading_success));
                        } else if (decode.contains("-----")) {
                            // A dash marker before the timer reaches tick 10 means "not ready
                            // yet", so the characteristic is read again. Once tick 10 has been
                            // recorded, the attempt fails.
                            if (MyLong == 10) {
                                onDispose();
                                ToastUtils.show(mContext, mContext.getString(com.calmeto.wifi.R.string.loading_fail));
                            } else {
                                try {
                                    read();
                                } catch (StringIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (!decode.contains("AT+INTPARA49:R0") && decode.contains("AT+INTPARA:49")) {
                            Log.i(TAG, "onReadSuccess: 分段" + decode);
                            myStringBuffer.append(decode);
                            try {
                                read();
                            } catch (StringIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                        } else if (decode.contains("AT+INTPARA49:R0") || !decode.contains("AT+INTPARA49")) {
                            onDispose();
                            ToastUtils.show(mContext, mContext.getString(com.calmeto.wifi.R.string.loading_fail));
                        }
                    }

                    @Override
                    public void onReadFailure(BleException exception) {
                        // As in onWriteFailure, adapter errors are ignored so the cleanup and
                        // toast after this block still run.
                        try {
                            Log.i(TAG, "onReadFailure: 读特征值数据失败");
                            wifiList.clear();
                            wiFiListAdapter.notifyDataSetChanged();
                            wiFiListAdapter.setWiFiScanResult(wifiList);
                        } catch (Exception e) {

                        }
                        onDispose();
                        ToastUtils.show(mContext, mContext.getString(com.calmeto.wifi.R.string.loading_fail));
                    }

                });

    }

    /**
     * Returns null instead of an empty list when there is nothing to parse or no entry survives.
     * Trace for "[[A,-40],[B,-70]]" with no "dat:" present: indexOf gives -1, so the substring
     * starts at 1 and "[A,-40],[B,-70]" remains. Splitting on "]," and stripping brackets gives
     * "A,-40" and "B,-70".
     */
    private static List<WifiListBean> getWifiListFromString(String wifiString) {
        if (wifiString == null || wifiString.length() <= 0) {
            return null;
        }
        try {
            wifiString = wifiString.substring(wifiString.indexOf("dat:") + 2, wifiString.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<WifiListBean> deviceList = new ArrayList<>();
        String[] codes;
        try {
            codes = wifiString.split("],");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        for (String code : codes) {
            code = code.replace("[", "").replace("]", "");
            try {
                WifiListBean deviceBean = new WifiListBean();
                // The split is at the last comma, so an SSID that contains commas keeps them. An
                // entry with no comma throws here and is skipped by the catch.
                deviceBean.wifiName = code.substring(0, code.lastIndexOf(","));
                deviceBean.wifiLevel = code.substring(code.lastIndexOf(",") + 1);
                deviceList.add(deviceBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (deviceList.size() > 0) {
            // The order comes from WifiListBean's own compareTo.
            Collections.sort(deviceList);
            return deviceList;
        }
        return null;
    }

    //防止内存泄漏，在以下方法中
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer and dialog so that no tick or read callback touches the views after
        // destruction.
        onDispose();
        EventBus.getDefault().unregister(this);
    }

    private void onViewClicked(View view) {
        if (view.getId() == R.id.title_finish) {
            finish();
        } else if (view.getId() == R.id.refresh_btn) {

            // The query is refused only when a device is known and reported disconnected.
            if (bleDevice != null && !BleManager.getInstance().isConnected(bleDevice)) {
                showToast(getString(R.string.bluetooth));
                return;
            }
            // A fresh buffer and an emptied list ensure the new reply is parsed on its own; the
            // null check is needed because the parser may have set wifiList to null.
            myStringBuffer = new StringBuffer();
            if (wifiList != null) {
                wifiList.clear();
            }
            ld.setLoadingText(getString(R.string.loding)).show();
            ld.setShowTime(2000);
            wirte("AT+INTPARA49?");
        }
    }

    private void findViewId() {
        routerList = findViewById(R.id.recycler);
        ivWifiEmpty = findViewById(R.id.iv_wifi_empty);
        tvWifiEmpty = findViewById(R.id.tv_wifi_empty);
        refresh = findViewById(R.id.refresh_btn);
        finish = findViewById(R.id.title_finish);
        titleText = findViewById(R.id.title_text);
        bluetooth_name = findViewById(R.id.bluetooth_name);

        initOnListener();
    }

    private void initOnListener() {
        // Both clickable views are routed through onViewClicked, which branches on the view id.
        findViewById(R.id.title_finish).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.refresh_btn).setOnClickListener(v -> onViewClicked(v));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity is registered with the skin manager only while it is visible, from onStart
        // to onStop.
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
