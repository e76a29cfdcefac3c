package com.calmeto.wifi.util;

/**
 * The Wi-Fi screens' toasts: the app's own CustomToast, under the name these screens import.
 */
public class CustomToast extends com.calmeto.smartclient.ess.custom.CustomToast {
}
