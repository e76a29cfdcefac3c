/*
 * Final screen of the Bluetooth network-configuration flow. onCreate installs the skin-aware
 * inflater, binds the views and styles the status bar. It then copies the device, the read/write
 * service and characteristic UUID strings and the collectorWifi value from the launching Intent.
 * The back text, the close icon and the system back key all lead to toLogin. The diagnose button
 * forwards the same four extras to WiFiDiagnosisNewActivity, so they must be read in onCreate
 * before any click. The skin manager is registered in onStart and unregistered in onStop, so skin
 * changes reach this screen only while it is visible.
 */
package com.calmeto.smartclient.ess.adapter.bluetooth.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

import com.clj.fastble.data.BleDevice;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.utils.StatusBarUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;

/**
 * 蓝牙配网成功界面
 */
public class BleConfigSuccessActivity extends AppCompatActivity {
    TextView back;
    ImageView finish;
    TextView diagnose;
    TextView titleText;
    TextView bluetooth_name;
    private View bottomView;
    public static long WAIT_TIME = 18;  //等待时间
    private Long count;
    public static long DISPOSE_TIME = 100;
    private BottomSheetDialog bottomSheetDialog;
    private BleDevice bleDevice;//选中的哪个蓝牙
    private String rw_uuid_service;
    private String rw_uuid_chara;
    /**
     * Read from the "collectorWifi" extra, defaulting to 2 when the Intent lacks it, and passed
     * unchanged to the diagnosis screen.
     */
    private int collectorWifi;
    /**
     * Null until onCreate runs; onStart and onStop check it before registering or unregistering.
     */
    private QMUISkinManager skinManager;
    private Context mContext;

    public static void actionStart(Context context) {
    }

    /**
     * Routes all three buttons to onViewClicked, which dispatches on the view id; findViewId calls
     * it only after the views are bound.
     */
    private void initOnListener() {
        //为按钮添加OnClickListener()方法进行监听
        findViewById(R.id.tv_back_to_front).setOnClickListener(this::onViewClicked);
        findViewById(R.id.title_finish).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_diagnose).setOnClickListener(this::onViewClicked);
    }

    private void findViewId() {
        back = findViewById(R.id.tv_back_to_front);
        finish = findViewById(R.id.title_finish);
        diagnose = findViewById(R.id.tv_diagnose);
        titleText = findViewById(R.id.title_text);
        bluetooth_name = findViewById(R.id.bluetooth_name);
        initOnListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The skin factory is set before super.onCreate because a LayoutInflater accepts only one
        // factory, and AppCompat installs its own during onCreate if none is present.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);

        setContentView(R.layout.activity_ble_cofing_success);

        // Must follow setContentView, otherwise findViewById returns null here and setting the
        // listeners fails.
        findViewId();

        StatusBarUtil.setStatusBarColor(this, R.color.theme_black_background);
        StatusBarUtil.StatusBarLightMode((this));
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        mContext = this;
        collectorWifi = getIntent().getIntExtra("collectorWifi", 2);
        // May be null when the extra is absent; it is forwarded as is when the user opens
        // diagnosis.
        bleDevice = getIntent().getParcelableExtra("bleDevice");
        rw_uuid_chara = getIntent().getStringExtra("rw_uuid_chara");
        rw_uuid_service = getIntent().getStringExtra("rw_uuid_service");
        //        初始化文本
        titleText.setText(com.calmeto.wifi.R.string.network_configuration_suc);
        // The device name comes from the caller as a string extra; a missing extra leaves the
        // label empty.
        String stringExtra = getIntent().getStringExtra("bluetooth_name");
        bluetooth_name.setText(stringExtra);
    }

    void onViewClicked(View v) {
        // Back and close both end the whole configuration flow rather than only this screen.
        if (v.getId() == R.id.tv_back_to_front || v.getId() == R.id.title_finish) {
            toLogin();
        } else if (v.getId() == R.id.tv_diagnose) {
            // Hands over the connection details received in onCreate, so the diagnosis screen can
            // address the same device, service and characteristic.
            Intent intent = new Intent(this, WiFiDiagnosisNewActivity.class);
            intent.putExtra("collectorWifi", collectorWifi);
            intent.putExtra("bleDevice", bleDevice);
            intent.putExtra("rw_uuid_chara", rw_uuid_chara);
            intent.putExtra("rw_uuid_service", rw_uuid_service);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity; toLogin then also closes the earlier
        // screens of the flow.
        super.onBackPressed();
        toLogin();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }

    /**
     * 关闭配网流程的各个界面
     */
    private void toLogin() {
        // Finishes the activities held in the static mContext fields of AbleActivity and
        // WifiLinkActivity, then this one. A field that was not set earlier in the flow is skipped.
        if (AbleActivity.mContext != null) AbleActivity.mContext.finish();
        if (WifiLinkActivity.mContext != null) WifiLinkActivity.mContext.finish();
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null) {
            skinManager.register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
