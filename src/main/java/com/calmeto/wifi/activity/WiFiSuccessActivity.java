/*
 * Shows the screen that confirms a finished network configuration, with the Wi-Fi name taken from
 * the launching intent's "wifi_name" extra. The confirm text, the close icon and the back key all
 * lead to a login activity that is looked up by class name. The QMUI skin inflater factory is
 * installed before super.onCreate, and the activity is registered with the skin manager only
 * between onStart and onStop.
 */
package com.calmeto.wifi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.wifi.R;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;

public class WiFiSuccessActivity extends AppCompatActivity {

    TextView back;
    TextView wifi;
    ImageView finish;
    TextView titleText;

    private String currentWiFi;
    private Context mContext;
    private QMUISkinManager skinManager;

    private void findViewId() {
        back = (TextView) findViewById(R.id.tv_confirm);
        finish = (ImageView) findViewById(R.id.finish);
        wifi = (TextView) findViewById(R.id.tv_current_wifi);
        titleText = (TextView) findViewById(R.id.title_text);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The factory must be set before super.onCreate, because a LayoutInflater accepts a
        // factory only once and AppCompat installs its own during onCreate.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));

        super.onCreate(savedInstanceState);

        skinManager = QMUISkinManager.defaultInstance(this);

        setContentView(R.layout.activity_wifi_success);

        findViewId();

        // Both clickable views share onViewClicked, which filters by view id.
        back.setOnClickListener(this::onViewClicked);

        finish.setOnClickListener(this::onViewClicked);

        mContext = this;
        currentWiFi = getIntent().getStringExtra("wifi_name");
        titleText.setText(R.string.network_configuration_suc);

        // When the extra is missing, the text view keeps whatever the layout defines.
        if (currentWiFi != null) {
            wifi.setText(currentWiFi);
        }

        getWindow().setStatusBarColor(getResources().getColor(R.color.theme_black_background));
        // On API 23 and up, content is laid out behind the status bar and both system bars take
        // the theme background colour.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            //设置顶部状态栏黑色，根据实际情况设置颜色
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            getWindow().setStatusBarColor(getColor(R.color.theme_black_background));
            getWindow().setNavigationBarColor(getColor(R.color.theme_black_background));
        }

    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm || view.getId() == R.id.finish) {
            toLogin();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen, and the login screen is still started after
        // it.
        toLogin();
    }

    /**
     * Resolving the class with Class.forName needs no compile-time reference to it; if it cannot
     * be found, the exception is printed and nothing starts. CLEAR_TOP removes any activities
     * above an existing login instance in the task.
     */
    private void toLogin() {
        try {
            Class cla = Class.forName("com.calmeto.login.activity.V2LoginActivity");
            Intent i = new Intent(mContext, cla);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null)
            skinManager.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null)
            skinManager.unRegister(this);
    }
}
