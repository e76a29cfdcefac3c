package com.calmeto.smartclient.ess.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.utils.Utils;

/**
 * Tells why the Wi-Fi and Bluetooth set-up needs the location permission before it is asked for
 * (layout_permission, or layout_permission_night in the dark skin; only its location row is shown).
 * Its setting buttons report confirm true; closing it with back or a touch outside reports false.
 */
public class LocationPermissionDialog extends Dialog {
    private final OnCloseListener listener;

    public LocationPermissionDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Utils.isSkin(getContext()) ? R.layout.layout_permission_night : R.layout.layout_permission);
        findViewById(R.id.layout_ble_open).setVisibility(View.GONE);
        findViewById(R.id.layout_ble_permission).setVisibility(View.GONE);
        findViewById(R.id.tv_permission_setting).setOnClickListener(v -> report(true));
        findViewById(R.id.tv_ble_location_permission_setting).setOnClickListener(v -> report(true));
        setOnCancelListener(dialog -> report(false));
    }

    private void report(boolean confirm) {
        if (listener != null) {
            listener.onClick(this, confirm);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
