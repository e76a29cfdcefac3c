package com.calmeto.wifi.util;

/**
 * Request codes of the Wi-Fi setup screens.
 */
public class ConstantData {
    /** WiFiConfigActivity starts WiFiListActivity with it and reads the chosen network back under it. */
    public static final int SELECT_WIFI_LIST = 100001;
}
