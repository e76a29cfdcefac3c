// Stand-in for FastBle's com.clj.fastble.callback.BleScanCallback (FastBle is not served).
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /** Called for every advertisement received. */
    public void onLeScan(BleDevice bleDevice) {
    }

    /** Called once for each device, the first time it is seen in a scan. */
    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
