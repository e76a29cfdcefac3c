package com.calmeto.wifi.bean;

/**
 * A Wi-Fi network the collector sees: its name (SSID) and signal level. Lists sort the strongest
 * signal first; a level that is not a number counts as 0.
 */
public class WifiListBean implements Comparable<WifiListBean> {
    public String wifiName;
    public String wifiLevel;

    @Override
    public int compareTo(WifiListBean other) {
        return Integer.compare(level(other.wifiLevel), level(wifiLevel));
    }

    private static int level(String wifiLevel) {
        try {
            return Integer.parseInt(wifiLevel.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
