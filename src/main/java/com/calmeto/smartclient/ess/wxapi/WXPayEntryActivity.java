/*
 * Shows the outcome of a WeChat Pay request, or a recharge-failure screen with a button that opens
 * the dialer when the activity is started with the customer-service extras. The pay response
 * reaches onResp through handleIntent, which is called from onCreate and onNewIntent. H5SwitchUtil
 * flags decide the flow. With flag 9 or 12 on, onCreate inflates the result layout. With any of
 * flags 7, 10, 9 or 12 on, onResp posts a success event and finishes without touching the views.
 * Otherwise onResp inflates the layout if payResult is still null and fills the views. The skin
 * manager is registered only between onStart and onStop.
 */
package com.calmeto.smartclient.ess.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.ui.h5.H5SwitchUtil;
import com.calmeto.smartclient.ess.utils.L;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付 WXHandler 处理类
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Tag used when onResp logs a failed payment.
     */
    private String TAG_DATA = WXPayEntryActivity.class.getSimpleName();
    private IWXAPI api;
    String showText;
    /**
     * Filled from the recharge_status array in onResp; only indices 0 and 2 are read.
     */
    private String[] results;
    private QMUISkinManager skinManager;
    RelativeLayout btnBack;
    View endView;
    Button rechargeContinueBtn;
    Button contactServiceBtn;
    TextView payResult;
    TextView resultTips;

    /**
     * Routes all four views to onClickListener; it needs the layout already set, or findViewById
     * returns null and setOnClickListener throws.
     */
    private void initOnListener() {
        findViewById(R.id.rl_back).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.rl_end).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.btn_recharge_continue).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.btn_contact_custom_service).setOnClickListener(v -> onClickListener(v));
    }

    private void findViewId() {
        btnBack = (RelativeLayout)findViewById(R.id.rl_back);
        endView = findViewById(R.id.rl_end);
        rechargeContinueBtn = (Button)findViewById(R.id.btn_recharge_continue);
        contactServiceBtn = (Button)findViewById(R.id.btn_contact_custom_service);
        payResult = (TextView)findViewById(R.id.tv_pay_result);
        resultTips = (TextView)findViewById(R.id.recharge_tips_tv);
        initOnListener();
    }

    /**
     * Needs setContentView to have run first; it is called from onCreate and from onResp. A
     * missing error-code extra reads as -1.
     */
    protected void initData() {
        findViewId();
        payResult.setText(showText);

        Intent intent = getIntent();
        if (null != intent) {
            boolean isCallCustomerService = intent.getBooleanExtra("CONTEXT_CUSTOM", false);
            int errorCode = intent.getIntExtra("CONTEXT_CUSTOM_ERROR_CODE", -1);

            // Example: CONTEXT_CUSTOM true with code 1030 shows recharge_err_code_ccid and hides
            // the contact button. Code 1042 shows recharge_err_code_invalid_gprs_card with the
            // button. Any other code, including a missing one (-1), shows
            // recharge_failed_and_connect_custom with the button.
            if (isCallCustomerService) {
                boolean showResult = false;
                if (errorCode == 1030) {
                    showText = this.getString(R.string.recharge_err_code_ccid);
                    showResult = false;
                } else if (errorCode == 1042) {
                    showText = this.getString(R.string.recharge_err_code_invalid_gprs_card);
                    showResult = true;
                } else {
                    showText = this.getString(R.string.recharge_failed_and_connect_custom);
                    showResult = true;
                }

                resultTips.setVisibility(View.GONE);
                rechargeContinueBtn.setVisibility(View.GONE);
                contactServiceBtn.setVisibility(showResult ? View.VISIBLE : View.GONE);
                payResult.setText(showText);
            }
        }
    }

    /**
     * 点击事件
     * @param v
     */
    private void onClickListener(View v) {
        // Back, the end view and continue all just close the screen; only the contact button opens
        // the dialer.
        if (v.getId() == R.id.rl_back) {
            finish();
        } else if (v.getId() == R.id.rl_end) {
            finish();
        } else if (v.getId() == R.id.btn_recharge_continue) {
            finish();
        } else if (v.getId() == R.id.btn_contact_custom_service) {
            callCustomService();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The skin factory is set before super.onCreate because AppCompat installs its own
        // inflater factory there, and an inflater accepts only one factory.
        LayoutInflaterCompat.setFactory2(layoutInflater,
                new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        // The result layout is inflated here only when flag 9 or 12 is on. Otherwise onResp
        // inflates it when a pay response needs the result views.
        if ( H5SwitchUtil.getH5Data(9) ||  H5SwitchUtil.getH5Data(12)) {
            setContentView(R.layout.activity_recharge_result);
            initData();
        }
        // This activity is the event handler, so pay responses arrive in onResp on this instance.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        api.handleIntent(getIntent(), this);
        // onStart runs after onCreate returns, so skinManager is already set by the time it
        // registers.
        skinManager =  QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (skinManager!=null) {
            skinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager!=null) {
            skinManager.unRegister(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls, such as the one in initData,
        // read this intent's extras instead of the launch intent's.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * 打开拨号界面并填入客服电话
     */
    private void callCustomService() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            // The dialer opens with the number filled in and is not dialed. The try block logs a
            // failure such as a missing dialer app instead of letting it crash the activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data = Uri.parse("tel:000-0000-0000");
            intent.setData(data);
            startActivity(intent);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are handled; any other type leaves the activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (H5SwitchUtil.getH5Data(7) ||
                    H5SwitchUtil.getH5Data(10) ||
                    H5SwitchUtil.getH5Data(9) ||
                    H5SwitchUtil.getH5Data(12)) {
                // Only errCode 0 posts the success event; failures and cancels just finish.
                if (baseResp.errCode == 0) {
                    EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_WECHAT_RECHARGE_SUCCESS"));
                }
                this.finish();
            } else {
                // A null payResult means onCreate did not inflate the layout, so it is inflated
                // and bound here. initData may set customer-service text, which the lines below
                // overwrite.
                if (payResult == null) {
                    setContentView(R.layout.activity_recharge_result);
                    initData();
                }
                results = getResources().getStringArray(R.array.recharge_status);
                // Example: errCode 0 shows results[2] and makes the tips and the continue button
                // visible. A nonzero code such as -1 or -2 keeps results[0] and hides the tips.
                showText = results[0];
                if (baseResp.errCode == 0) {
                    this.showText = results[2];
                    resultTips.setVisibility(View.VISIBLE);
                    this.rechargeContinueBtn.setVisibility(View.VISIBLE);
                } else {
                    resultTips.setVisibility(View.GONE);
                    L.e(TAG_DATA, "支付结果：        " + baseResp.errCode + "   " + baseResp.errStr);
                    if (baseResp.errCode == -1) {
                        showText = results[0];
                    } else if (baseResp.errCode == -2) {
                        showText = results[0];
                    }
                }
                payResult.setText(showText);
            }
        }
    }
}
