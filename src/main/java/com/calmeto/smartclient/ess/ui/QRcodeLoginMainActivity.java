/*
 * Runs the confirm step of a QR-code login: the scanned key and plant arrive as intent extras, and
 * isScan sends one of three GET actions for that key to the vendor or the owner URL, chosen by the
 * isvenser flag. On start it sends qrLogin. An err of 1033 schedules runnable on handler to send
 * qrAccept two seconds later, while 1040 sends qrAccept at once. Tapping the login button sends
 * qrConfirm, which on err 0 shows a success toast and closes the screen; the back arrow and cancel
 * just close it.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二维码 主页面
 *
 */
public class QRcodeLoginMainActivity extends BaseActivity {

    private Context context;
    private String key;
    private String plant;
    /**
     * Makes isScan use the vendor URL builder instead of the owner one; it stays false unless the
     * extras carry isvenser.
     */
    private boolean isvenser = false;

    ImageView titleLeftIv;
    TextView titleTv;
    Button btnLogin;
    TextView tvCancel;

    private void findViewId() {
        titleLeftIv = (ImageView) findViewById(R.id.title_left_iv);
        titleTv = (TextView) findViewById(R.id.title_center_title_tv);
        btnLogin = (Button) findViewById(R.id.btn_login);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        // Listeners are attached here, so findViewId must run before any click can reach
        // onClickListener.
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.quick_login_layout;
    }

    @Override
    protected void initData() {
        findViewId();
        titleLeftIv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.quick_login_title);
        // Set before isScan(0) below, because the request URL and the response toasts both use
        // this field.
        context = this;
        Intent intent = getIntent();
        // Without an intent or extras, key and plant stay null, yet the first request is still
        // sent.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                key = extras.getString("key");
                plant = extras.getString("plant");
                isvenser = extras.getBoolean("isvenser");
            }
        }
        isScan(0);
    }


    private void initOnListener() {
        findViewById(R.id.title_left_iv).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.btn_login).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.tv_cancel).setOnClickListener(view -> onClickListener(view));
    }

    /**
     * Only the login button sends a request; every other wired view ends the activity.
     */
    private void onClickListener(View v) {
        if (v.getId() == R.id.btn_login) {
            isScan(2);
        } else {
            finish();
        }
    }

    /**
     * Created on the main thread, so runnable runs on the UI thread; onDestroy removes any pending
     * post.
     */
    private final Handler handler = new Handler();

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isScan(1);
        }
    };

    /**
     * 1033 未扫描
     * 1040 已扫描
     */
    private void isScan(final int type) {
        // type selects the action: 0 sends qrLogin with key and plant, 1 sends qrAccept, 2 sends
        // qrConfirm, and any other value leaves params empty.
        String params = "";
        if (type == 0) {
            params = Misc.printf2Str("&action=qrLogin&key=%s&plant=%s", key, plant);
        } else if (type == 1) {
            params = Misc.printf2Str("&action=qrAccept&key=%s", key);
        } else if (type == 2) {
            params = Misc.printf2Str("&action=qrConfirm&key=%s", key);
        }
        String url = isvenser ? VertifyUtils.getVendorUrl(QRcodeLoginMainActivity.this.context, params)
                : VertifyUtils.getOwnerUrl(QRcodeLoginMainActivity.this.context, params);
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build()
                .execute(new StringCallback() {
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
                        e.printStackTrace();
                        // The toast appears only when the device reports no network; any other
                        // failure is just logged, and nothing is retried.
                        if (!Utils.isNetworkAvailable(mContext)) {
                            CustomToast.shortToast(mContext, R.string.network_anomaly_new2);
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int err = jsonObject.optInt("err");
                            // A nonzero err is handled by type: only the first request acts on
                            // 1033 and 1040, and later requests show the server's message.
                            if (err != 0) {
                                if (type == 0) {
                                    if (err == 1033) {
                                        // Example: qrLogin answers 1033, so after 2000 ms runnable
                                        // sends qrAccept once; qrLogin is not sent again.
                                        handler.postDelayed(runnable, 2000);
                                    } else if (err == 1040) {
                                        isScan(1);
                                    } else {
                                        CustomToast.longToast(context, R.string.quick_login_failed);
                                    }
                                } else {
                                    CustomToast.longToast(context, Utils.getErrMsg(context, jsonObject));
                                }
                            } else {
                                // Success on types 0 and 1 changes nothing on screen; only a
                                // confirmed login closes the activity.
                                if (type == 2) {
                                    CustomToast.longToast(context, R.string.success);
                                    finish();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Drops a pending qrAccept so it cannot fire after the activity is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }


}
