package com.calmeto.wifi.util;

import android.content.Context;
import android.content.IntentFilter;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The phone's Wi-Fi as the setup screens see it. Joined to a collector's hotspot, the collector is
 * the Wi-Fi's DHCP server, so getServerIpAddress is the collector's address.
 */
public class WiFiAdmin {
    private final WifiManager wifiManager;
    private final String tag;

    public WiFiAdmin(Context context, String tag) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.tag = tag;
    }

    /** The broadcasts the screens follow: the Wi-Fi network's state changes. */
    public static IntentFilter getWifiIntentFilter() {
        return new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
    }

    /** The current Wi-Fi connection, or null without Wi-Fi. */
    public WifiInfo getCurrentInfo() {
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    /** The DHCP server's IPv4 address in Android's int form (first octet in the low byte); 0 if none. */
    public int getServerIpAddress() {
        DhcpInfo dhcpInfo = wifiManager == null ? null : wifiManager.getDhcpInfo();
        if (dhcpInfo == null) {
            L.d(tag, "no DHCP info");
            return 0;
        }
        return dhcpInfo.serverAddress;
    }

    public String trimSSIDQuato(String ssid) {
        return Utils.trimSSIDQuato(ssid);
    }
}
