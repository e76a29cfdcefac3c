// Stand-in for FastBle's com.clj.fastble.BleManager (FastBle is not served, and no BLE device can
// be had here): scans, connects, reads, writes and notifies against the stand-in collectors of
// standin.ble.BleCollector, the ones its settings put in range. Callbacks come on the main thread.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.ble.BleCollector;

public class BleManager {

    private static final String TAG = "BleManager";
    /** Time a collector in range takes to answer a scan, a connect or a command. */
    private static final long ANSWER_MS = 100;
    private static final BleManager INSTANCE = new BleManager();

    private Application context;
    private Handler handler;
    private boolean log;
    private long connectOverTime = 10000;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private final Object scanToken = new Object();
    private BleScanCallback scanCallback;
    private List<BleDevice> scanResults = new ArrayList<>();
    private final Map<String, Connection> connections = new ConcurrentHashMap<>();

    /** A link to one collector. */
    private static class Connection {
        BleDevice device;
        BleCollector collector;
        BleGattCallback callback;
        BluetoothGatt gatt;
        BleNotifyCallback notifyCallback;
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        if (app != context) {
            // another application (process): nothing of the last one's links or scan remains
            connections.clear();
            scanState = BleScanState.STATE_IDLE;
        }
        context = app;
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    /**
     * Both arguments are ignored in this stub, whereas FastBle keeps them and retries a failed
     * connect that many times at that interval.
     */
    public BleManager setReConnectCount(int count, long interval) {
        // a collector in range connects at the first try, one out of range never does
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    /**
     * The time-out is ignored in this stub. FastBle keeps it and fails an operation that gets no
     * answer in time with a timeout exception.
     */
    public BleManager setOperateTimeout(int timeout) {
        // the collectors answer every operation, well within any time-out
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public BluetoothManager getBluetoothManager() {
        return context == null ? null : (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = getBluetoothManager();
        return manager == null ? null : manager.getAdapter();
    }

    private Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private void post(Runnable r, long delay) {
        handler().postDelayed(r, delay);
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    public void scan(BleScanCallback callback) {
        BluetoothAdapter adapter = adapter();
        if (adapter == null || !adapter.isEnabled() || scanState == BleScanState.STATE_SCANNING) {
            callback.onScanStarted(false);
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        scanCallback = callback;
        scanResults = new ArrayList<>();
        callback.onScanStarted(true);
        long now = SystemClock.uptimeMillis();
        for (BleCollector collector : BleCollector.inRange()) {
            BleDevice device = new BleDevice(collector.getPn(), collector.getMac(), collector.getScanRecord());
            handler().postAtTime(() -> {
                if (log) Log.i(TAG, "found " + device.getName());
                callback.onLeScan(device);
                scanResults.add(device);
                callback.onScanning(device);
            }, scanToken, now + ANSWER_MS);
        }
        handler().postAtTime(this::cancelScan, scanToken, now + scanRule.getScanTimeOut());
    }

    public void cancelScan() {
        handler().removeCallbacksAndMessages(scanToken);
        if (scanState == BleScanState.STATE_SCANNING) {
            scanState = BleScanState.STATE_IDLE;
            scanCallback.onScanFinished(scanResults);
        }
    }

    public void connect(BleDevice device, BleGattCallback callback) {
        callback.onStartConnect();
        BleCollector collector = context == null ? null : BleCollector.find(device.getMac());
        if (collector == null) {
            post(() -> callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_TIMEOUT,
                    "Timeout Exception Occurred!")), connectOverTime);
            return;
        }
        post(() -> {
            Connection c = new Connection();
            c.device = device;
            c.collector = collector;
            c.callback = callback;
            c.gatt = openGatt(collector);
            connections.put(device.getMac(), c);
            callback.onConnectSuccess(device, c.gatt, BluetoothGatt.GATT_SUCCESS);
        }, ANSWER_MS);
    }

    /** The phone's GATT client for the collector, with the collector's service discovered. */
    private BluetoothGatt openGatt(BleCollector collector) {
        BluetoothGatt gatt = adapter().getRemoteDevice(collector.getMac())
                .connectGatt(context, false, new BluetoothGattCallback() {
                });
        try {
            // Robolectric plays the phone here: its GATT client learns the services to discover
            // from its shadow.
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, gatt);
            shadow.getClass().getMethod("addDiscoverableService", BluetoothGattService.class)
                    .invoke(shadow, collector.getService());
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "no GATT host for the collector's service", e);
        }
        gatt.discoverServices();
        return gatt;
    }

    public boolean isConnected(BleDevice device) {
        return device != null && connections.containsKey(device.getMac());
    }

    public BluetoothGatt getBluetoothGatt(BleDevice device) {
        Connection c = device == null ? null : connections.get(device.getMac());
        return c == null ? null : c.gatt;
    }

    public void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        if (!isConnected(device)) {
            callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
        } else if (mtu > 512 || mtu < 23) {
            callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "requiredMtu should be 23..512"));
        } else {
            post(() -> callback.onMtuChanged(mtu), ANSWER_MS);
        }
    }

    public void disconnect(BleDevice device) {
        Connection c = device == null ? null : connections.remove(device.getMac());
        if (c != null) {
            c.gatt.disconnect();
            c.gatt.close();
            post(() -> c.callback.onDisConnected(true, c.device, c.gatt, BluetoothGatt.GATT_SUCCESS), 0);
        }
    }

    public void disconnectAllDevice() {
        for (Connection c : new ArrayList<>(connections.values())) {
            disconnect(c.device);
        }
    }

    public void destroy() {
        disconnectAllDevice();
        handler().removeCallbacksAndMessages(scanToken);
        scanState = BleScanState.STATE_IDLE;
    }

    /** The link to the collector when the UUIDs name its service and that characteristic, else null. */
    private Connection link(BleDevice device, String serviceUuid, String charaUuid, UUID chara) {
        Connection c = device == null ? null : connections.get(device.getMac());
        if (c == null || !BleCollector.SERVICE.equals(UUID.fromString(serviceUuid))
                || !chara.equals(UUID.fromString(charaUuid))) {
            return null;
        }
        return c;
    }

    public void write(BleDevice device, String serviceUuid, String charaUuid, byte[] data, BleWriteCallback callback) {
        Connection c = link(device, serviceUuid, charaUuid, BleCollector.WRITE_READ);
        if (c == null || data == null) {
            post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER,
                    "this device is not connected or the characteristic does not support write")), 0);
            return;
        }
        byte[] reply = c.collector.write(data);
        // Reported as one packet of one carrying the whole data. FastBle, by default, splits data
        // longer than 20 bytes into packets and reports each packet's index and the total.
        post(() -> callback.onWriteSuccess(1, 1, data), 0);
        if (reply != null) {
            post(() -> {
                if (c.notifyCallback != null) {
                    characteristic(c, BleCollector.NOTIFY).setValue(reply);
                    c.notifyCallback.onCharacteristicChanged(reply);
                }
            }, ANSWER_MS);
        }
    }

    private static BluetoothGattCharacteristic characteristic(Connection c, UUID uuid) {
        return c.collector.getService().getCharacteristic(uuid);
    }

    public void read(BleDevice device, String serviceUuid, String charaUuid, BleReadCallback callback) {
        Connection c = link(device, serviceUuid, charaUuid, BleCollector.WRITE_READ);
        if (c == null) {
            post(() -> callback.onReadFailure(new BleException(BleException.ERROR_CODE_OTHER,
                    "this device is not connected or the characteristic does not support read")), 0);
            return;
        }
        byte[] value = c.collector.read();
        characteristic(c, BleCollector.WRITE_READ).setValue(value);
        post(() -> callback.onReadSuccess(value), 0);
    }

    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        Connection c = link(device, serviceUuid, notifyUuid, BleCollector.NOTIFY);
        if (c == null) {
            post(() -> callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER,
                    "this device is not connected or the characteristic does not support notify")), 0);
            return;
        }
        c.notifyCallback = callback;
        post(callback::onNotifySuccess, 0);
    }

    public void stopNotify(BleDevice device, String serviceUuid, String notifyUuid) {
        Connection c = link(device, serviceUuid, notifyUuid, BleCollector.NOTIFY);
        if (c != null) {
            c.notifyCallback = null;
        }
    }

    public void removeNotifyCallback(BleDevice device, String notifyUuid) {
        Connection c = device == null ? null : connections.get(device.getMac());
        if (c != null && BleCollector.NOTIFY.equals(UUID.fromString(notifyUuid))) {
            c.notifyCallback = null;
        }
    }
}
