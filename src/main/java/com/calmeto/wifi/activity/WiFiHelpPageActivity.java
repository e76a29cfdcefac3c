/*
 * Help screen that shows two HTML-formatted hint strings from resources under a "help" title; the
 * back button closes it. Skin handling follows the usual pattern: QMUI's inflater factory is
 * installed before super.onCreate, and the skin manager is registered between onStart and onStop.
 */
package com.calmeto.wifi.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.wifi.R;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.selrivia.frame10.frame.BaseActivity;

public class WiFiHelpPageActivity extends BaseActivity {

    TextView tvWifiPairInfoHint, tvCantFindDeviceHint;

    TextView titleText;
    ImageButton finish;

    private QMUISkinManager skinManager;


    private void findViewId() {
        finish = findViewById(R.id.finish);
        titleText = findViewById(R.id.title_text);
        tvWifiPairInfoHint = findViewById(R.id.tv_wifi_pair_info_hint);
        tvCantFindDeviceHint = findViewById(R.id.tv_cant_find_device_hint);
        findViewById(R.id.finish).setOnClickListener(this::onViewClicked);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // The factory goes in before super.onCreate because LayoutInflater accepts only one
        // factory and the base activity may install its own.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);

        setContentView(R.layout.activity_wifi_help_page);
        findViewId();
        // Called without arguments, so String.format still parses any % in the resource text.
        // Html.fromHtml then turns the markup into styled text.
        String wifiInfoString = String.format(getResources().getString(R.string.wifi_pair_info_message));
        String cantFindDeviceString = String.format(getResources().getString(R.string.cant_find_wifi_message));


        tvWifiPairInfoHint.setText(Html.fromHtml(wifiInfoString));
        tvCantFindDeviceHint.setText(Html.fromHtml(cantFindDeviceString));
        titleText.setText(R.string.help);

    }


    /**
     * Only the back button is wired to this handler.
     */
    public void onViewClicked(View view) {

        if (view.getId() == R.id.finish) {//返回
            finish();
        }

    }


    /**
     * Registered here and removed in onStop, so skin changes are applied only while the screen is
     * started.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null) {
            skinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }


}
