/*
 * Lets a visitor request an invite code by filling six form fields, then posting them as JSON and
 * closing the screen once the server accepts the request. A single text watcher keeps the submit
 * button enabled, with its QMUI skin background, only while all six fields are non-empty. register
 * validates the email and phone and then sends the request asynchronously. A successful reply
 * schedules finish through handler after two seconds. Tapping the policy text fetches the policy
 * HTML once, caches it in policyText, and shows it in a lazily built PolicyDialog. The QMUI skin
 * manager is registered between onStart and onStop.
 */
package com.calmeto.smartclient.ess.ui.auth;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.PolicyDialog;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.scan.DefinedActivity;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteActivity extends BaseActivity {

    /**
     * Request code that pairs startScan with onActivityResult; only a result carrying this code is
     * read there.
     */
    private static int REQUEST_CODE_SCAN = 100;
    public EditText companyNameEt, companyAddressEt, emailEt, contactNumberEt, causeEt, nameEt;
    public TextView registerBtn, titleTv;
    public ImageView backIv;
    CheckBox policyCb;
    TextView policyTv;
    private PolicyDialog policyDialog;
    /**
     * Policy HTML once it has been fetched; while this is non-empty, later taps show the dialog
     * without another request.
     */
    private String policyText;
    private QMUISkinManager skinManager;
    /**
     * Counts failed policy fetches over the life of the activity and is never reset, so at most
     * three retries happen in total, not three per tap.
     */
    private int policyReqCount;
    RxPermissions rxPermissions;
    Dialog permissionDialog = null;

    /**
     * Called from findViewId, so the listeners are attached only after the views have been looked
     * up in initData.
     */
    private void initOnListener() {
        findViewById(R.id.reg_registe_btn).setOnClickListener(this::register);
        findViewById(R.id.title_finish).setOnClickListener(this::backClick);
        findViewById(R.id.policy_tv).setOnClickListener(this::onClick);
    }

    private void findViewId() {
        companyNameEt = (EditText) findViewById(R.id.inv_company_name_et);
        companyAddressEt = (EditText) findViewById(R.id.inv_company_address_et);
        emailEt = (EditText) findViewById(R.id.inv_email_address_et);
        contactNumberEt = (EditText) findViewById(R.id.inv_contact_number_et);
        causeEt = (EditText) findViewById(R.id.inv_cause_et);
        nameEt = (EditText) findViewById(R.id.inv_name_et);
        registerBtn = (TextView) findViewById(R.id.reg_registe_btn);

        titleTv = (TextView) findViewById(R.id.title_text);
        backIv = (ImageView) findViewById(R.id.title_finish);
        policyCb = (CheckBox) findViewById(R.id.policy_cb);
        policyTv = (TextView) findViewById(R.id.policy_tv);


        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_invite;
    }



    @Override
    protected void initData() {
        // The views must be looked up first, because the watcher and the listeners below
        // dereference these fields.
        findViewId();
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        // Context.getColor(int) exists only from API 23, so the themed bar colours are applied
        // only there; older devices keep the black status bar set just above.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            getWindow().setStatusBarColor(getColor(R.color.login_login_shape));
            getWindow().setNavigationBarColor(getColor(R.color.login_login_shape));
        }

        rxPermissions = new RxPermissions(this);

        titleTv.setText(R.string.visitor_apply_invite_code_tips);
        backIv.setVisibility(View.VISIBLE);
        // One watcher is shared by all six fields and re-evaluates the whole form after any edit,
        // so the button state does not depend on which field changed.
        TextWatcher textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // Uses the raw length, not trimmed text, so a field holding only spaces counts as
                // filled; register later trims such a value to an empty string.
                if (companyNameEt.getText().length() != 0
                        && emailEt.getText().length() != 0
                        && companyAddressEt.getText().length() != 0
                        && contactNumberEt.getText().length() != 0
                        && causeEt.getText().length() != 0
                        && nameEt.getText().length() != 0) {
                    registerBtn.setEnabled(true);
                    registerBtn.setBackgroundResource(R.drawable.selector_bg_btn_login);

                    // Besides the plain drawable, the background is registered as a skin value so
                    // that a skin change keeps the enabled look; the builder is released back to
                    // its pool after use.
                    QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                    builder.background(com.selrivia.frame10.R.attr.registerShape1);
                    QMUISkinHelper.setSkinValue(registerBtn, builder);
                    builder.release();

                } else {
                    registerBtn.setEnabled(false);
                    registerBtn.setBackgroundResource(R.drawable.selector_bg_btn_login_no);

                    QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                    builder.background(com.selrivia.frame10.R.attr.registerShape2);
                    QMUISkinHelper.setSkinValue(registerBtn, builder);
                    builder.release();
                }
            }
        };

        companyNameEt.addTextChangedListener(textWatcher);
        emailEt.addTextChangedListener(textWatcher);
        companyAddressEt.addTextChangedListener(textWatcher);
        contactNumberEt.addTextChangedListener(textWatcher);
        causeEt.addTextChangedListener(textWatcher);
        nameEt.addTextChangedListener(textWatcher);

    }




    /**
     * Opens the scanning screen and passes this activity's class name under "class"; the result
     * comes back to onActivityResult under REQUEST_CODE_SCAN.
     */
    private void startScan() {
        Intent intent = new Intent(mContext, DefinedActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("class", mContext.getClass().getName());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * Reads the trimmed field values, which are null only if the views were never looked up. It
     * validates the email and then the phone, and stops with a toast at the first failure. Valid
     * input is posted as JSON, and the reply is handled asynchronously.
     */
    void register(View view) {
        String name = companyNameEt == null ? null : companyNameEt.getText().toString().trim();
        String email = emailEt == null ? null : emailEt.getText().toString().trim();
        String address = companyAddressEt == null ? null : companyAddressEt.getText().toString().trim();
        String phone = contactNumberEt == null ? null : contactNumberEt.getText().toString().trim();
        String reason = causeEt == null ? null : causeEt.getText().toString().trim();
        String applyName = nameEt == null ? null : nameEt.getText().toString().trim();
        if (!Utils.checkEmailFormat(email)) {
            // 邮箱地址格式不正确
            CustomToast.longToast(this, getString(R.string.reg_email_format_tip));
            return;
        }
        // Requires exactly 11 characters after trimming and does not check for digits: a
        // 10-character entry is rejected, while "abcdefghijk" passes this test.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            // 手机号不正确
            CustomToast.longToast(this, getString(R.string.reg_phone_length_tip));
            return;
        }


        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        OkHttpClient client = new OkHttpClient();

        // status "0" and sysType "1" are always sent, and wechatNumber and createTime go as empty
        // strings. If a put throws, the exception is only printed and the partly filled object is
        // still sent.
        JSONObject object = new JSONObject();
        try {
            object.put("applyName", applyName);
            object.put( "wechatNumber", "");
            object.put( "phoneNumber", phone);
            object.put( "email", email);
            object.put( "companyName", name);
            object.put( "companyAddress", address);
            object.put( "reason", reason);
            object.put( "status", "0");
            object.put( "sysType", "1");
            object.put( "createTime", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // String.valueOf calls JSONObject.toString, which produces the compact JSON text used as
        // the body.
        RequestBody requestBody = RequestBody.create(JSON, String.valueOf(object));
        Request request = new Request.Builder()
                .url("https://service.example/vss/apply/add")
                .post(requestBody)
                .build();
        // enqueue runs the call on an OkHttp worker thread and returns at once, so the callback
        // methods below do not run on the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string().toString();

                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    // optInt returns 0 when "err" is missing or not numeric, so such a reply also
                    // takes the success branch.
                    int err = jsonObject.optInt("err");
                    if (err == 0){
                        CustomToast.longToast(mContext, R.string.visitor_apply_success_tips);
                        // On success the screen closes two seconds later through handler, which
                        // leaves time to read the toast.
                        handler.sendEmptyMessageDelayed(0, 2000);
                    }else {
                        CustomToast.longToast(mContext, R.string.visitor_apply_fail_tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Logged after parsing whatever the outcome, including when parsing failed.
                L.e("demo申请邀请码接口返回的响应", "" + responseData);
            }
        });
    }

    /**
     * Created during construction on the main thread, so it is bound to the main looper and finish
     * runs there. Returning false also lets the Handler's own handleMessage run.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                InviteActivity.this.finish();
            }
            return false;
        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCAN) {
                data.getStringExtra("code");
            }
        }
    }
    void backClick(View v) {
        finish();
    }

    /**
     * On a tap on the policy link, shows the cached text or fetches it first; a successful fetch
     * opens the dialog by itself.
     */
    void onClick(View v) {
        if (!TextUtils.isEmpty(policyText)) {
            showPrivacyPolicyTips();
        } else {
            queryPolicyText();
        }
    }
    /**
     * Loads the policy as HTML from a URL built by VertifyUtils, and shows baseDialog while the
     * request is in flight.
     */
    private void queryPolicyText() {
        String url = VertifyUtils.getPolicyUrl(mContext, true, "html");
        L.d(url);
        Utils.showDialog(baseDialog);
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Counts of 0, 1 and 2 each trigger another request, so after three
                        // retries have failed, further errors are ignored.
                        if (policyReqCount < 3) {
                            queryPolicyText();
                            policyReqCount++;
                        }
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body is not cached, so the next tap tries again.
                        if (!TextUtils.isEmpty(response)) {
                            policyText = response;
                            showPrivacyPolicyTips();
                        }
                    }
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // onAfter runs after both success and error, so the progress dialog is
                        // dismissed either way.
                        Utils.dismissDialog(baseDialog);
                    }
                });
    }

    /**
     * Builds the dialog once and reuses it; if construction throws, policyDialog stays null and
     * the next call tries again.
     */
    private void showPrivacyPolicyTips() {
        if (TextUtils.isEmpty(policyText)) {
            return;
        }
        if (policyDialog == null) {
            try {
                policyDialog = new PolicyDialog(this, policyText, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Skips showing when the dialog is already visible or the activity is finishing, so no
        // window is attached to an activity that is going away.
        if (policyDialog != null && !policyDialog.isShowing() && !isFinishing()) {
            policyDialog.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The skin factory has to be installed before super.onCreate so that it is in place before
        // any layout is inflated; an inflater accepts a factory only once.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        // Kept in a field so that onStart and onStop can register and unregister this activity;
        // skin changes apply only while it is started.
        skinManager = QMUISkinManager.defaultInstance(this);
    }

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
