package com.calmeto.smartclient.ess.utils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

/**
 * 蓝牙扫描前的准备：申请蓝牙（Android 12 起）或定位权限，请用户打开蓝牙，都就绪后开始扫描。
 */
public class BlePermissionUtils {

    private static final BlePermissionUtils INSTANCE = new BlePermissionUtils();

    public static BlePermissionUtils getInstance() {
        return INSTANCE;
    }

    private static String[] scanPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    /**
     * Asks for the scan permissions, then goes on as initBluetooth. A refusal sends the user to the app's
     * settings page when goToSettings is set, else it ends there.
     */
    public void setFirstPermissionPrompt(FragmentActivity activity, BluetoothAdapter adapter,
                                         ActivityResultLauncher<Intent> enableBluetooth, Runnable onReady,
                                         boolean goToSettings) {
        PermissionUtils.requestPermission(activity, new PermissionUtils.IPermissionListener() {
            @Override
            public void permissionGranted() {
                initBluetooth(activity, adapter, enableBluetooth, onReady);
            }

            @Override
            public void permissionDenied() {
                if (goToSettings) {
                    new PermissionPageUtils(activity).jumpPermissionPage();
                }
            }
        }, scanPermissions());
    }

    /**
     * Runs onReady when Bluetooth is on; otherwise asks the user to turn it on through enableBluetooth, whose
     * result the activity handles. Without a Bluetooth adapter there is nothing to scan.
     */
    public void initBluetooth(FragmentActivity activity, BluetoothAdapter adapter,
                              ActivityResultLauncher<Intent> enableBluetooth, Runnable onReady) {
        if (adapter == null) {
            return;
        }
        if (adapter.isEnabled()) {
            onReady.run();
        } else {
            enableBluetooth.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
    }
}
