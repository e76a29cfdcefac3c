/*
 * Shows the chosen GPRS tariff package and collector count, lets the user pick WeChat Pay or
 * PayPal, and sends one recharge request covering all the collectors. initData reads the package
 * and the collector list from the launching Intent and fills in the summary. The click handler
 * keeps the checkboxes and isWechart in step. gprsRechargeClient builds the query and issues a
 * GET. Its callback routes the response by isWechart: WeChat replies go to handleChargeResult,
 * which hands a PayReq to the WeChat SDK, and PayPal replies open PayPalActivity with the returned
 * URL.
 */
package com.calmeto.smartclient.ess.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.GPRSTariffPackageBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.wxapi.WXPayEntryActivity;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONObject;

public class OrderConfirmActivity extends BaseActivity {
    private static final String[] RESULT_PAY = new String[]{"success", "fail", "cancel", "invalid", "unknown"};
    private static final List<String> RESULT_LIST_PAY = Arrays.asList(RESULT_PAY);

    /**
     * Chooses both the request parameters and how the response is handled. It is set by the last
     * payment row tapped, not read back from the checkboxes.
     */
    private boolean isWechart = false;
    /**
     * Server error codes for which handleChargeResult opens WXPayEntryActivity with failure extras
     * instead of showing a toast.
     */
    public static final int ERR_INVALID_CCID = 1042;
    public static final int ERR_INVALID_GPRS_CARD = 1030;
    /**
     * Extra keys put on the Intent sent to WXPayEntryActivity: a boolean failure flag and the int
     * error code.
     */
    public static final String RECHARGE_FAILED = "CONTEXT_CUSTOM";
    public static final String RECHARGE_ERR_CODE = "CONTEXT_CUSTOM_ERROR_CODE";
    /**
     * Package type compared in gprsRechargeClient. A package of this type sends type=0 and any
     * other sends type=1 on the WeChat path.
     */
    private static final String COLLECTOR_TYPE_NO_STATE_GRID = "GPRS";
    private static final String ACTION_GPRS_RECHARGE_OLD = "gprsRechargeClient";
    private static final String ACTION_GPRS_RECHARGE_NEW = "gprsRechargeClientNew";
    private static final String ACTION_GPRS_RECHARGE_QrCode = "gprsRechargeQrCodeNew"; // paypal
    /**
     * Extra keys the launcher fills: a Parcelable GPRSTariffPackageBean and an ArrayList of
     * strings that are joined into the pn parameter.
     */
    public static final String EXTRA_GPRS_COLLECTOR_LIST = "com.calmeto.smartclient.activitys.OrderConfirmActivity.EXTRA_GPRS_COLLECTOR_LIST";
    public static final String EXTRA_GPRS_PACKAGE = "com.calmeto.smartclient.activitys.OrderConfirmActivity.EXTRA_GPRS_PACKAGE";
    private ArrayList<String> pns;

    /**
     * Values sent as the channel query parameter.
     */
    public static final int CHANNEL_WECHAT = 0;
    public static final int CHANNEL_PAYPAL = 5;
    public static final int CHANNEL_ALIPAY = 1;

    Button confirmBtn;
    CheckBox btnWechart;
    CheckBox btnPayPal;
    ImageView backIv;
    TextView priceTv;
    TextView titleTv;
    TextView packageDescTv;
    TextView collectorCountTv;
    TextView orderPriceTv;

    private GPRSTariffPackageBean selectedPackage;

    private Context context;
    private IWXAPI msgApi;

    private QMUISkinManager skinManager;

    @Override
    protected int initLayout() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initData() {
        findViewId();
        context = this;
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText(getStringRes(R.string.order_confirm));
        // The WeChat API is created and registered up front so handleChargeResult can send a
        // PayReq; that method recreates it if it is null.
        msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), "WECHAT_APP_ID_PLACEHOLDER", true);
        msgApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        Intent intent = getIntent();
        if (intent != null) {
            selectedPackage = intent.getParcelableExtra(EXTRA_GPRS_PACKAGE);
            pns = intent.getStringArrayListExtra(EXTRA_GPRS_COLLECTOR_LIST);
        }
        // Swaps the fullwidth yen sign U+FFE5 for U+00A5 before display. When no swap happens, the
        // original description is shown.
        if (selectedPackage != null) {
            String desc = selectedPackage.desc;
            String replace = null;
            try {
                if (desc.contains("￥"))
                    replace = desc.replace("￥", "¥");
            } catch (Exception e) {
                e.printStackTrace();
            }
            packageDescTv.setText(replace != null ? replace : desc);
            priceTv.setText(selectedPackage.sellPrice);
        }
        // The total is the collector count times the parsed sell price, appended to the total
        // label. For example, 3 collectors at "10.5" show 31.5, and 2 at "10" show 20.0 because a
        // double is concatenated. A non-numeric price or a missing package throws inside the try,
        // which leaves the count shown but the total unset.
        if (pns != null) {
            int size = pns.size();
            try {
                collectorCountTv.setText(String.valueOf(size));
                orderPriceTv.setText(getString(R.string.total_dot) + size * Double.parseDouble(selectedPackage.sellPrice));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds the views and then wires the clicks, so initData must call it before touching any view
     * field.
     */
    private void findViewId() {
        btnWechart = findViewById(R.id.radio_btn_wechart);
        btnPayPal = findViewById(R.id.radio_btn_paypal);
        confirmBtn = findViewById(R.id.btn_recharge_confirm);
        backIv = findViewById(R.id.title_left_iv);
        titleTv = findViewById(R.id.title_center_title_tv);
        packageDescTv = findViewById(R.id.tv_package_desc);
        priceTv = findViewById(R.id.tv_package_price);
        collectorCountTv = findViewById(R.id.tv_collector_count);
        orderPriceTv = findViewById(R.id.tv_order_price);
        initOnListener();
    }

    private void initOnListener() {
        findViewById(R.id.title_left_iv).setOnClickListener(this::onClickListener);
        findViewById(R.id.rl_wechat).setOnClickListener(this::onClickListener);//微信布局
        findViewById(R.id.rl_paypal).setOnClickListener(this::onClickListener);
        findViewById(R.id.btn_recharge_confirm).setOnClickListener(this::onClickListener);
    }


    /**
     * Routes the four clickable views by id. The two payment rows act as a radio pair: tapping one
     * flips its checkbox and sets the other to the opposite. When the tapped one becomes checked,
     * the confirm button's background is re-skinned to the Primary attribute.
     */
    private void onClickListener(View v) {
        if (v.getId() == R.id.title_left_iv) {
            finish();
        } else if (v.getId() == R.id.rl_wechat) {
            boolean checked = !btnWechart.isChecked();
            if (checked) {
                // The value builder is acquired, applied and then released, so it must not be
                // touched after release.
                QMUISkinValueBuilder qmui = QMUISkinValueBuilder.acquire();
                qmui.background(com.selrivia.frame10.R.attr.Primary);
                QMUISkinHelper.setSkinValue(confirmBtn, qmui); //setSkinColor
                qmui.release();
            }
            btnWechart.setChecked(checked);
            btnPayPal.setChecked(!checked);
            isWechart = true;
        } else if (v.getId() == R.id.rl_paypal) {
            boolean checked = !btnPayPal.isChecked();
            if (checked) {
                QMUISkinValueBuilder qmui = QMUISkinValueBuilder.acquire();
                qmui.background(com.selrivia.frame10.R.attr.Primary);
                QMUISkinHelper.setSkinValue(confirmBtn, qmui); //setSkinColor
                qmui.release();
            }
            btnPayPal.setChecked(checked);
            btnWechart.setChecked(!checked);
            isWechart = false;
        } else if (v.getId() == R.id.btn_recharge_confirm) {
            // Confirming needs at least one checked box; otherwise only a tip toast appears and no
            // request is sent.
            if (!btnWechart.isChecked() && !btnPayPal.isChecked()) {
                CustomToast.shortToast(mContext, R.string.payment_channel_tip);
            } else {
                gprsRechargeClient();
            }
        }
    }


    /**
     * Handles the WeChat-path response. On desc ERR_NONE, dat.recharge holds a JSON object encoded
     * as a string, so it is parsed a second time and its lowercase keys are copied into the PayReq
     * fields the WeChat SDK needs. Any parse failure, including a missing dat, is caught and only
     * printed.
     */
    private void handleChargeResult(String response) {
        try {
            JSONObject jo = new JSONObject(response);
            JSONObject dat;
            String desc, recharge;
            int err = jo.optInt("err");
            desc = jo.optString("desc");
            if (desc.equals("ERR_NONE")) {
                dat = jo.optJSONObject("dat");
                recharge = dat.optString("recharge");
                JSONObject joRecharge = new JSONObject(recharge);
                //这里调起微信支付
                if (msgApi == null) {
                    msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), "WECHAT_APP_ID_PLACEHOLDER", true);
                    msgApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                }
                PayReq payReq = new PayReq();
                payReq.appId = joRecharge.optString("appid");
                payReq.partnerId = joRecharge.optString("partnerid");
                payReq.prepayId = joRecharge.optString("prepayid");
                payReq.packageValue = joRecharge.optString("package");
                payReq.nonceStr = joRecharge.optString("noncestr");
                payReq.timeStamp = joRecharge.optString("timestamp");
                payReq.sign = joRecharge.optString("sign");
                payReq.extData = "";
                msgApi.sendReq(payReq);
            } else if (err == ERR_INVALID_CCID || err == ERR_INVALID_GPRS_CARD) {
                Intent intent = new Intent(this, WXPayEntryActivity.class);
                intent.putExtra(RECHARGE_FAILED, true);
                intent.putExtra(RECHARGE_ERR_CODE, err);
                startActivity(intent);
            } else {
                CustomToast.longToast(context, Utils.getErrMsg(context, jo));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends each non-null, non-empty message on its own line under the title and shows the
     * result in a one-button dialog. For example, title "A" with msg1 "B" and an empty msg2 gives
     * "A\nB".
     */
    public void showMsg(String title, String msg1, String msg2) {
        String strTitle = title;
        if (null != msg1 && msg1.length() != 0) {
            strTitle += "\n" + msg1;
        }
        if (null != msg2 && msg2.length() != 0) {
            strTitle += "\n" + msg2;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(strTitle);
        builder.setTitle("提示");
        builder.setPositiveButton("OK", null);
        builder.create().show();
    }

    /**
     * Does nothing unless both the package and the collector list were supplied. Joins the
     * collectors with commas, so [A, B, C] becomes "A,B,C"; an empty list gives an empty pn.
     */
    private void gprsRechargeClient() {
        if (pns == null || selectedPackage == null) {
            return;
        }
        String pn = "";
        for (String s : pns) {
            pn += s + ",";
        }
        // Trims the trailing comma left by the loop.
        if (pn.endsWith(",")) {
            pn = pn.substring(0, pn.length() - 1);
        }
//判断是否无线网络
        int flag = 0;
        // type is 0 for a GPRS package and 1 otherwise. Only the WeChat request sends this flag;
        // the PayPal request always sends 0.
        if (!selectedPackage.type.equals(COLLECTOR_TYPE_NO_STATE_GRID)) {
            flag = 1;
        }
        String paraStr = null;
        // WeChat uses the new recharge action plus appId, while PayPal uses the QR-code action
        // without appId.
        if (isWechart) {
            paraStr = Misc.printf2Str("&action=%s&tariffPackage=%s&channel=%s&pn=%s&appId=%s&client=%s&type=%s", ACTION_GPRS_RECHARGE_NEW, selectedPackage.number, CHANNEL_WECHAT, pn, "WECHAT_APP_ID_PLACEHOLDER", "android", flag);
        } else {
            paraStr = Misc.printf2Str("&action=%s&tariffPackage=%s&channel=%s&pn=%s&client=%s&type=%s", ACTION_GPRS_RECHARGE_QrCode, selectedPackage.number, CHANNEL_PAYPAL, pn, "android", 0);
        }
        // The request runs with baseDialog shown in onBefore and dismissed in onAfter, so the
        // dialog closes on both success and error.
        String url = VertifyUtils.getHttpUrl(mContext, paraStr);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a toast; nothing is retried.
                e.printStackTrace();
                CustomToast.shortToast(mContext, R.string.network_anomaly);
            }

            @Override
            public void onResponse(String response, int id) {
                // Dispatches on isWechart as it stands when the response arrives.
                if (isWechart) {
                    handleChargeResult(response);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int err = jsonObject.optInt("err");
                        String desc = jsonObject.optString("desc");
                        // On success, opens PayPalActivity with dat.url and closes this screen, so
                        // leaving PayPal does not return here. Errors show a toast built from err
                        // and desc.
                        if (desc.equals("ERR_NONE")) {
                            String url = jsonObject.optJSONObject("dat").getString("url");
                            Intent intent = new Intent(OrderConfirmActivity.this, PayPalActivity.class);
                            intent.putExtra("pay_pal_url", url);
                            startActivity(intent);
                            finish();
                        } else {
                            CustomToast.shortToast(mContext, Utils.getErrMsg(mContext, err, desc));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The raw response is logged after the PayPal branch whether or not parsing
                    // succeeded.
                    Log.e("Pay pal", "onResponse: " + response);
                }
            }
        });
    }

    public void generateOrder() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The skin inflater factory is set before super.onCreate so views inflated from then on
        // get skin attributes. LayoutInflater accepts a factory only once per inflater.
        LayoutInflater inflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(inflater, new QMUISkinLayoutInflaterFactory(this, inflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        // Registration here, paired with unRegister in onStop, means skin changes are applied only
        // while the screen is visible.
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
