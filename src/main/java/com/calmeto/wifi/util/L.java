package com.calmeto.wifi.util;

/**
 * The Wi-Fi screens' log: the app's own L, under the name these screens import.
 */
public class L extends com.calmeto.smartclient.ess.utils.L {
}
