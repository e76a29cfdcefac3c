/*
 * Help screen for Bluetooth pairing. It sets the title from a string resource, hides the
 * right-hand title icon and renders two question strings as HTML, so markup inside those resources
 * shows as formatting. The close icon hides the soft keyboard and finishes the screen. Skin
 * updates are registered only while the screen is visible, between onStart and onStop.
 */
package com.calmeto.smartclient.ess.adapter.bluetooth.activitys;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.utils.KeyBoardUtils;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.selrivia.frame10.frame.BaseActivity;

public class BluetoothPairHelpActivity extends BaseActivity {
    private ImageView titleFinish;
    private TextView titleText;
    private ImageButton right_icon2;
    private TextView question1;
    private TextView question2;
    private QMUISkinManager skinManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Installed before super.onCreate because a LayoutInflater accepts only one factory, and a
        // later attempt would fail.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_pairing_help);
        skinManager = QMUISkinManager.defaultInstance(this);
        titleFinish = findViewById(R.id.title_finish2);
        titleText = findViewById(R.id.title_text2);
        right_icon2 = findViewById(R.id.right_icon2);
        titleText.setText(R.string.bluetooth_pairing_help);
        // The shared title bar layout has a right-hand icon that this screen does not use.
        right_icon2.setVisibility(View.GONE);
        question1 = findViewById(R.id.question1_1);
        String string = getResources().getString(R.string.question1_1);
        // Html.fromHtml turns the tags stored in the string resource into styled text instead of
        // showing them literally.
        question1.setText(Html.fromHtml(string));
        question2 = findViewById(R.id.question2_1);
        String string1 = getResources().getString(R.string.question2_1);
        question2.setText(Html.fromHtml(string1));
        initListener();
    }

    private void initListener() {
        // The keyboard is closed first so it does not stay open once this screen finishes.
        titleFinish.setOnClickListener(v -> {
            KeyBoardUtils.closeKeyboard(this);
            finish();
        });
    }

    @Override
    protected void onStart() {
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
