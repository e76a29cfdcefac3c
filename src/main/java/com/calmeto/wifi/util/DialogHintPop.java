package com.calmeto.wifi.util;

import android.content.Context;
import android.view.View;

import com.calmeto.wifi.R;

/**
 * The hint that the phone is not linked to a collector yet (join the collector's Wi-Fi first),
 * with a confirm button only.
 */
public class DialogHintPop extends WiFiDialogHintPop {

    public DialogHintPop(Context context) {
        super(context, context.getString(R.string.link_connect_wifi_no_connecte));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.cancel).setVisibility(View.GONE);
    }
}
