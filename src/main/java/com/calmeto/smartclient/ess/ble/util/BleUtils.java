package com.calmeto.smartclient.ess.ble.util;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleScanState;

/**
 * The app's Bluetooth link as a whole.
 */
public class BleUtils {
    private static final BleUtils INSTANCE = new BleUtils();

    public static BleUtils getInstance() {
        return INSTANCE;
    }

    /** Ends any scan and drops every connected device, as a flow that used them closes. */
    public void cancelLink() {
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        BleManager.getInstance().disconnectAllDevice();
    }
}
