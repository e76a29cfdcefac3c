package com.calmeto.wificonfig.Link.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calmeto.wifi.activity.FrontPageWiFiActivity;

/**
 * The "Wi-Fi Config" tool of the login screen's tool box: it opens the setup of a collector's
 * Wi-Fi through the collector's hotspot, which needs no login.
 */
public class LinkMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, FrontPageWiFiActivity.class));
        finish();
    }
}
