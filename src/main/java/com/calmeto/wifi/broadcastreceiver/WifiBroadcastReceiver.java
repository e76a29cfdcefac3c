/*
 * Each network-state broadcast reads the current Wi-Fi info through WiFiAdmin and sends the
 * listener a single string. The listener is called on every such broadcast, even when the SSID
 * hasn't changed, and gets "" whenever no usable name is known.
 */
package com.calmeto.wifi.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.calmeto.wifi.util.WiFiAdmin;

/**
 * Tells its listener the SSID of the Wi-Fi the phone is on whenever the network's state changes:
 * the SSID without quotes once connected, "" otherwise.
 */
public class WifiBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "WifiBroadcastReceiver";
    /**
     * Android gives "<unknown ssid>" when it withholds the name; that case is treated like no
     * connection.
     */
    private static final String UNKNOWN_SSID = "unknown ssid";
    private final WifiChangeListener listener;

    public interface WifiChangeListener {
        void onWifiChange(String ssid);
    }

    public WifiBroadcastReceiver(WifiChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, with no call to the listener.
        if (!WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            return;
        }
        NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        String ssid = "";
        // Missing network info or a state other than connected leaves ssid as "".
        if (networkInfo != null && networkInfo.isConnected()) {
            WiFiAdmin wiFiAdmin = new WiFiAdmin(context, TAG);
            WifiInfo wifiInfo = wiFiAdmin.getCurrentInfo();
            if (wifiInfo != null && wifiInfo.getSSID() != null && !wifiInfo.getSSID().contains(UNKNOWN_SSID)) {
                ssid = wiFiAdmin.trimSSIDQuato(wifiInfo.getSSID());
            }
        }
        // Runs on the thread the receiver was registered for.
        listener.onWifiChange(ssid);
    }
}
