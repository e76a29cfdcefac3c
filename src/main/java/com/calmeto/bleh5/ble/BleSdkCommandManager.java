package com.calmeto.bleh5.ble;

import android.os.Handler;
import android.os.Looper;

import com.calmeto.bleh5.base.testLog.BleSdkXLog;
import com.calmeto.bleh5.listener.BleSdkNetResultCallback;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;

import java.nio.charset.StandardCharsets;

/**
 * The SDK's link to the connected collector: the device its commands go to, the AT commands
 * themselves (written to WRITE_UUID, the reply read back from it about a second later) and the
 * callback of the screen that opened the SDK's page.
 */
public class BleSdkCommandManager {
    private static final String TAG = "BleSdkCommandManager";
    /** A reply holding "---" is not ready yet; it is read again, this many times at most. */
    private static final int MAX_READS = 10;
    private static final long READ_DELAY = 1000;
    private static final BleSdkCommandManager INSTANCE = new BleSdkCommandManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BleSdkNetResultCallback resultCallback;
    private BleDevice bleDevice;

    /** The reply to one AT command, or null when it was not written or never answered. */
    public interface CommandCallback {
        void onReply(String reply);
    }

    public static BleSdkCommandManager getInstance() {
        return INSTANCE;
    }

    public void addResultCallback(BleSdkNetResultCallback callback) {
        resultCallback = callback;
    }

    public void removeResultCallback() {
        resultCallback = null;
    }

    /** Hands the page's outcome to the screen that opened it, if it still waits for one. */
    public void onNetResult(int code, String message, String data) {
        if (resultCallback != null) {
            resultCallback.onNetResult(code, message, data);
        }
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    /**
     * Makes the connected device the one the SDK's commands go to and listens to what it
     * notifies.
     */
    public void notifyMessage(BleDevice device) {
        bleDevice = device;
        BleManager.getInstance().notify(device, BleSdkConstants.SERVICE_UUID, BleSdkConstants.NOTIFY_UUID, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                BleSdkXLog.d(TAG, "notify on " + device.getName());
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                BleSdkXLog.d(TAG, "notify failed: " + exception);
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                BleSdkXLog.d(TAG, "notified: " + HexUtil.formatHexString(data, true));
            }
        });
    }

    /** Writes an AT command such as "AT+WFLKAP=ssid,AES,WPA2_PSK,password" and reads its reply. */
    public void sendCommand(String command, CommandCallback callback) {
        if (bleDevice == null) {
            callback.onReply(null);
            return;
        }
        BleSdkXLog.d(TAG, "send " + command);
        BleManager.getInstance().write(bleDevice, BleSdkConstants.SERVICE_UUID, BleSdkConstants.WRITE_UUID,
                command.getBytes(StandardCharsets.US_ASCII), new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        handler.postDelayed(() -> read(callback, 1), READ_DELAY);
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        BleSdkXLog.d(TAG, "write failed: " + exception);
                        callback.onReply(null);
                    }
                });
    }

    private void read(CommandCallback callback, int count) {
        BleManager.getInstance().read(bleDevice, BleSdkConstants.SERVICE_UUID, BleSdkConstants.WRITE_UUID, new BleReadCallback() {
            @Override
            public void onReadSuccess(byte[] data) {
                String reply = new String(data, StandardCharsets.US_ASCII).trim();
                BleSdkXLog.d(TAG, "reply " + reply);
                if (reply.contains("---") && count < MAX_READS) {
                    handler.postDelayed(() -> read(callback, count + 1), READ_DELAY);
                } else {
                    callback.onReply(reply.contains("---") ? null : reply);
                }
            }

            @Override
            public void onReadFailure(BleException exception) {
                callback.onReply(null);
            }
        });
    }
}
