/*
 * Shows either the privacy policy or the user agreement, chosen by a boolean extra that defaults
 * to policy. The policy loads as an HTML URL straight into the WebView. The agreement is fetched
 * as text over HTTP, its newlines are turned into <br> tags, and the result is loaded as inline
 * HTML, with up to three retries on error. When opened from one of the two named login activities,
 * the page also joins the changeskin SkinManager and a skin-change broadcast receiver, and
 * onDestroy undoes both under the same check. QMUI skin registration follows onStart and onStop.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.testLog.XLog;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.receiver.SkinChangeReceiver;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.yiyatech.utils.ext.StringUtils;
import com.zhy.changeskin.SkinManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class PolicyDetailActivity extends BaseActivity {

    WebView webView;
    TextView titleTv;
    ImageView backIv;
    private int policyReqCount = 0;
    private SkinChangeReceiver skinReceiver = null;
    private String stringExtra = "";
    /**
     * Boolean extra: true (the default when absent) selects the policy, false selects the
     * agreement.
     */
    public static final String EXTRA_POLICY = "eb_policy_extra";

    /**
     * String extra naming the calling screen. Only the two login activity names trigger skin
     * registration here.
     */
    public static final String ACTIVITY = "activity";

    private void initOnListener() {
        findViewById(R.id.title_left_iv).setOnClickListener(v -> onClickListener(v));
    }

    private void findViewId() {
        webView = findViewById(R.id.webView);
        titleTv = findViewById(R.id.title_center_title_tv);
        backIv = findViewById(R.id.title_left_iv);
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_policy_detail_layout;
    }

    @Override
    protected void initData() {
        findViewId();
        boolean isPolicy = true;
        Intent intent = getIntent();
        backIv.setVisibility(View.VISIBLE);
        if (intent != null) {
            isPolicy = intent.getBooleanExtra(EXTRA_POLICY, true);
            stringExtra = intent.getStringExtra(ACTIVITY);
            // The same two-name check is repeated in onDestroy, so registration and unregistration
            // stay paired.
            if ("LoginActivityV3".equals(stringExtra) || "LoginH5Activity".equals(stringExtra)) {
                SkinManager.getInstance().register(this);
                try{
                    // Exceptions from applying the stored skin are caught and printed, so the page
                    // still loads if this fails.
                    if (!StringUtils.isEmpty(SkinResUtils.skinStrRes[0])) {
                        SkinManager.getInstance().changeSkin(SkinResUtils.skinStrRes[0]);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                initBroadCasterReceiver();
            }

        }
        titleTv.setText(isPolicy ? R.string.info_policy_text : R.string.info_agreement_text);
        initWebViewSetting(isPolicy);
        queryPolicyText(this, isPolicy);
    }

    private void onClickListener(View view) {
        finish();
    }


    private void initWebViewSetting(boolean isPolicyOrAgreement) {
        // Color 0 is fully transparent, so the activity background shows through the WebView.
        webView.setBackgroundColor(0);
        WebSettings settings = webView.getSettings();
        settings.setTextSize(WebSettings.TextSize.SMALLEST);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The agreement text is rendered at 200% zoom and the policy at 100%, offsetting the
        // SMALLEST base text size for the plain-text agreement.
        if (isPolicyOrAgreement) {
            settings.setTextZoom(100);
        } else {
            settings.setTextZoom(200);
        }
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Network images are blocked, so remote images in the loaded page are not fetched.
        settings.setBlockNetworkImage(true);
    }

    private void queryPolicyText(Context context, boolean isPolicyOrAgreement) {
        // A null URL from VertifyUtils ends the method silently in both branches.
        if (isPolicyOrAgreement) {
            String url = VertifyUtils.getPolicyUrl(context, isPolicyOrAgreement, "html");
            if (null == url) return;
            webView.loadUrl(url);
            //防止重定向时弹出系统浏览器
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            XLog.d("queryPolicyText==" + url);
        } else {
            String url = VertifyUtils.getPolicyUrl(context, isPolicyOrAgreement, "txt");
            if (null == url) return;
            L.d(url);
            OkHttpUtils.get().url(url).tag(this).build().execute(new StringCallback() {

                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    Utils.showDialog(baseDialog);
                }

                // Each failure re-enters queryPolicyText with a null context while policyReqCount
                // is below 3. This gives at most three retries after the first attempt, and the
                // count persists for the activity's lifetime.
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (policyReqCount < 3) {
                        queryPolicyText(null, isPolicyOrAgreement);
                        ++policyReqCount;
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    // An empty response leaves the WebView blank, with no retry.
                    if (!TextUtils.isEmpty(response)) {
                        loadUrl(response);
                    }
                }

                @Override
                public void onAfter(int id) {
                    super.onAfter(id);
                    Utils.dismissDialog(baseDialog);
                }
            });
        }
    }

    private void loadUrl(String content) {
        String data = null;
        if (!TextUtils.isEmpty(content)) {
            // Plain text is turned into HTML line breaks, for example "a\nb" becomes "a<br>b". A
            // null base URL means relative links in the text do not resolve.
            if (content.contains("\n")) {
                data = content.replaceAll("\n", "<br>");
            } else {
                data = content;
            }
            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        } else {
            L.i("policy is empty");
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if ("LoginActivityV3".equals(stringExtra) || "LoginH5Activity".equals(stringExtra)) {
            SkinManager.getInstance().unregister(this);
            if (skinReceiver != null) {
                unregisterReceiver(skinReceiver);
            }
        }
    }

    private void initBroadCasterReceiver() {
        final IntentFilter filter = new IntentFilter("com.calmeto.skinChange");
        skinReceiver = new SkinChangeReceiver(this, 0);
        // From API 33, dynamically registered receivers must declare whether they are exported, so
        // the flag is passed only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(skinReceiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(skinReceiver, filter);
        }
    }

    private QMUISkinManager skinManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }
    @Override
    public void onStart() {
        super.onStart();
        //注册当前页面，用于换肤
        if (skinManager != null) {
            skinManager.register(this);
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        //注销当前页面，不再换肤
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //安卓15状态栏修改
        if (android.os.Build.VERSION.SDK_INT >= 35) {
            int color = ContextCompat.getColor(this, R.color.color_transparency );
            SkinResUtils.setColor(this, color, true, true);
            SkinResUtils.setLightStatusBars(this, true);
        }
    }
}
