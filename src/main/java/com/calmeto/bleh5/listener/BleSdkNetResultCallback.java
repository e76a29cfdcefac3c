package com.calmeto.bleh5.listener;

/**
 * What the SDK's pairing page ends with, for the screen that opened it: message names the outcome
 * (e.g. H5_WEBVIEW_TODEVICEDETAILFROMADDDEV, H5_WEBVIEW_BACKTOADDDEV) and data is the page's
 * payload.
 */
public interface BleSdkNetResultCallback {
    void onNetResult(int code, String message, String data);
}
