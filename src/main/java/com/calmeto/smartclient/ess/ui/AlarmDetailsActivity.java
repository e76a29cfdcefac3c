/*
 * Shows one alarm record whose fields all arrive as intent extras; nothing is fetched. initData
 * binds the views, hides both title-bar icons, copies the extras into fields and calls initView,
 * which writes them out. The level label and badge depend on devLevel, and the state text color
 * depends on whether the alarm was handled. The back arrow closes the screen, and the skin setup
 * matches the app's other skinned activities.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;

public class AlarmDetailsActivity extends BaseActivity implements View.OnClickListener {
    ImageView ivArrowsLeft;
    TextView tvTitle;
    ImageView ivRightSetting;
    ImageView ivRightMore;
    TextView tvGts;
    TextView tvCts;
    TextView tvState;
    TextView tvLevel;
    TextView tvCode;
    TextView tvDesc;
    TextView tvDeviceType;
    TextView tvDeviceSN;
    TextView tvDeviceAlias;
    TextView tvDeviceAddress;
    TextView tvDevicePN;

    private String devPn ="";
    private String devSn ="";
    private String devCode ="";
    private String devDesc ="";
    private String devTitle ="";
    private String devAlias ="";
    private String devGts ="";
    private String devCts ="";
    /**
     * Shown as a decimal number; it defaults to 0 when the extra is absent.
     */
    private int devAddr = 0;
    private int devLevel = 0;
    private boolean devStatus = false;
    private boolean devHandle = false;
    // 换肤适配
    private QMUISkinManager skinManager;

    private void findViewId(){
        ivArrowsLeft = (ImageView) findViewById(R.id.iv_arrows_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivRightSetting = (ImageView) findViewById(R.id.iv_title_right1);
        ivRightMore = (ImageView) findViewById(R.id.iv_title_right);

        tvGts = (TextView) findViewById(R.id.tv_occurrence_time_num);
        tvCts = (TextView) findViewById(R.id.tv_extinction_time_num);
        tvState = (TextView) findViewById(R.id.tv_alarm_state_num);
        tvLevel = (TextView) findViewById(R.id.tv_alarm_level_num);
        tvCode = (TextView) findViewById(R.id.tv_alarm_code_num);
        tvDesc = (TextView) findViewById(R.id.tv_alarm_description_num);
        tvDeviceType = (TextView) findViewById(R.id.tv_equipment_type_num);
        tvDeviceSN = (TextView) findViewById(R.id.tv_equipment_sn_num);
        tvDeviceAlias = (TextView) findViewById(R.id.tv_equipment_alias_num);
        tvDeviceAddress = (TextView) findViewById(R.id.tv_equipment_address_num);
        tvDevicePN = (TextView) findViewById(R.id.tv_affiliation_pn_num);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_alarm_details;
    }

    @Override
    protected void initData() {
        findViewId();
        tvTitle.setText(R.string.alarm_details);
        ivRightSetting.setVisibility(View.GONE);
        ivRightMore.setVisibility(View.GONE);
        Intent intent = getIntent();
        devPn = intent.getStringExtra("devPn");
        devSn = intent.getStringExtra("devSn");
        devCode = intent.getStringExtra("devCode");
        devAddr = intent.getIntExtra("devAddr",0);
        devLevel = intent.getIntExtra("devLevel",0);
        devStatus = intent.getBooleanExtra("devStatus", false);
        devDesc = intent.getStringExtra("devDesc");
        devTitle = intent.getStringExtra("devTitle");
        devAlias = intent.getStringExtra("devAlias");
        devHandle = intent.getBooleanExtra("devHandle", false);
        devGts = intent.getStringExtra("devGts");
        devCts = intent.getStringExtra("devCts");

        initView();
        ivArrowsLeft.setOnClickListener(this::onClick);
    }

    private void initView() {
        tvGts.setText(devGts);
        tvCts.setText(devCts);
        // The state text depends only on devHandle, separately from the level.
        tvState.setText(devHandle?R.string.alarm_deal_yes: R.string.alarm_deal_no);

        // Levels 0 to 3 choose the alarm, error, fault and offline labels, each with its own badge
        // drawable; 2 and 3 share one badge. Any other level leaves the label and badge as the
        // layout set them. In every case an unhandled alarm gets color_e16548. A handled one gets
        // color_39d0a8 and is then bound to the skin's Primary attribute, so the skin color takes
        // over when the skin applies.
        switch (devLevel) {
            case 0:
                tvLevel.setText(R.string.main_tab_alarm);
                tvLevel.setTextColor(getResources().getColor(R.color.theme_text));
                if (!devHandle){
                    tvState.setTextColor(getResources().getColor(R.color.color_e16548));
                }else {
                    tvState.setTextColor(getResources().getColor(R.color.color_39d0a8));
                    // The builder comes from a pool and must be released once its value has been
                    // copied onto the view.
                    QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                    builder.textColor(com.selrivia.frame10.R.attr.Primary);
                    QMUISkinHelper.setSkinValue(tvState, builder);
                    builder.release();
                }
                tvLevel.setBackgroundResource(R.drawable.bg_f6bd16_status);
                break;
            case 1:
                tvLevel.setText(R.string.error);
                tvLevel.setTextColor(getResources().getColor(R.color.theme_text));
                if (!devHandle){
                    tvState.setTextColor(getResources().getColor(R.color.color_e16548));
                }else {
                    tvState.setTextColor(getResources().getColor(R.color.color_39d0a8));
                    QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                    builder.textColor(com.selrivia.frame10.R.attr.Primary);
                    QMUISkinHelper.setSkinValue(tvState, builder);
                    builder.release();
                }
                tvLevel.setBackgroundResource(R.drawable.bg_9270ca_status);
                break;
            case 2:
                tvLevel.setText(R.string.status_fault);
                tvLevel.setTextColor(getResources().getColor(R.color.theme_text));
                if (!devHandle){
                    tvState.setTextColor(getResources().getColor(R.color.color_e16548));
                }else {
                    tvState.setTextColor(getResources().getColor(R.color.color_39d0a8));
                    QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                    builder.textColor(com.selrivia.frame10.R.attr.Primary);
                    QMUISkinHelper.setSkinValue(tvState, builder);
                    builder.release();
                }
                tvLevel.setBackgroundResource(R.drawable.bg_e16548_status);
                break;
            case 3:
                tvLevel.setText(R.string.status_offline);
                tvLevel.setTextColor(getResources().getColor(R.color.theme_text));
                if (!devHandle){
                    tvState.setTextColor(getResources().getColor(R.color.color_e16548));
                }else {
                    tvState.setTextColor(getResources().getColor(R.color.color_39d0a8));
                    QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                    builder.textColor(com.selrivia.frame10.R.attr.Primary);
                    QMUISkinHelper.setSkinValue(tvState, builder);
                    builder.release();
                }
                tvLevel.setBackgroundResource(R.drawable.bg_e16548_status);
                break;
        }

        tvCode.setText(devCode);
        tvDesc.setText(devDesc);
        tvDeviceType.setText(devTitle);
        tvDeviceSN.setText(devSn);
        tvDeviceAlias.setText(devAlias);
        // Concatenating converts the int to text (5 becomes "5"); passing the int directly would
        // make setText treat it as a string resource id.
        tvDeviceAddress.setText(devAddr+"");
        tvDevicePN.setText(devPn);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_arrows_left){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Installed before super.onCreate so views inflated from then on get skin support; an
        // inflater accepts a factory only once.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        // Skin changes reach this screen only between onStart and onStop.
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
