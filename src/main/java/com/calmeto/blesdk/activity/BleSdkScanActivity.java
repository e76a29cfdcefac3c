package com.calmeto.blesdk.activity;

import com.calmeto.smartclient.ess.adapter.bluetooth.activitys.ScanActivity;

/**
 * The SDK's entry for configuring a collector's Wi-Fi over Bluetooth: the app's scan screen, with
 * no "CollectorWifi" extra, so that the collector picked is connected (AbleActivity) and set to a
 * network (WifiLinkActivity, WiFiConfigProcessActivity).
 */
public class BleSdkScanActivity extends ScanActivity {
}
