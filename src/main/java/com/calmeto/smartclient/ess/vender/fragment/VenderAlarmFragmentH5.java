/*
 * Shows the alarm page of a remote H5 web app inside a fragment, using an OfflineWebView that is
 * created in code and placed into a container from the layout. initData wires up the views, builds
 * the progress dialog and the web client, applies the web settings and registers JavaScript bridge
 * objects. Then resetWebViewUrl builds the URL from common parameters and posts the load, and it
 * runs again each time the fragment is shown. One Handler carries both the page loads and the
 * JavaScript calls, and onDestroyView clears it before the WebView is released.
 */
package com.calmeto.smartclient.ess.vender.fragment;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.calmeto.offline.webview.widget.OfflineWebView;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.testLog.XLog;
import com.calmeto.smartclient.ess.ui.base.BaseFragment;
import com.calmeto.smartclient.ess.ui.h5.CustomNewWebViewClient;
import com.calmeto.smartclient.ess.ui.h5.WebViewUrlUtil;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.WebAppInterface;

public class VenderAlarmFragmentH5 extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "H5Activity";

    /**
     * Type names the page route: it becomes the URL fragment after #/ and is also passed to the
     * web client.
     */
    private String Type = "alarms";
    // 创建Handler对象
    private Handler handler = new Handler();

    ImageView finishIb;
    /**
     * 网络异常View
     */
    View networkOutageView;

    View titleLayout;
    private CustomProgressDialog dialog;
    Button networkoutageBtn;
    /**
     * 加载中加载动画
     */
    ImageView loadIv;

    OfflineWebView webView;
    private CustomNewWebViewClient webViewClient;
    FrameLayout webContainer;
    /**
     * Every lookup goes through getContentView(), so this must run after the content view exists;
     * initData calls it first.
     */
    private void findViewId() {
        networkOutageView = getContentView().findViewById(R.id.h5_network_outage);
        finishIb = (ImageView) getContentView().findViewById(R.id.title_finish);
        networkoutageBtn = (Button) getContentView().findViewById(R.id.network_outage_btn);
        titleLayout = getContentView().findViewById(R.id.title_layout);
        loadIv = (ImageView) getContentView().findViewById(R.id.load_iv);
        webContainer = (FrameLayout) getContentView().findViewById(R.id.web_container);

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_webview_h5;
    }

    @Override
    protected void initData() {
        findViewId();
        finishIb.setOnClickListener(this::onClick);
        networkoutageBtn.setOnClickListener(this::onClick);
        dialog = new CustomProgressDialog(mContext, getResources().getString(R.string.wanming), R.drawable.frame);
        //加载动画
        Glide.with(this).load(R.drawable.web_loading)
                .placeholder(R.drawable.web_loading)
                .error(R.drawable.web_loading)
                .into(loadIv);
        // The WebView is added to webContainer at full size. onDestroyView later passes both of
        // them to WebAppInterface.releaseWebView.
        webView = new OfflineWebView(requireActivity());
        webContainer.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The client is built before initWebView, which installs it on webView. It receives the
        // container, the outage view, the dialog, the route and the loading image.
        webViewClient = new CustomNewWebViewClient(mContext, webContainer, networkOutageView, dialog, Type, loadIv);
        WebAppInterface.initWebViewSettings(webView);
        initWebView();
        titleLayout.setVisibility(View.GONE);
        // The background follows the current skin colour resource; setSkinBg repeats this step
        // later.
        int theme = SkinResUtils.getSkinColor(mContext);
        int color = ContextCompat.getColor(getContext(), theme);
        webView.setBackgroundColor(color);// 设置背景颜色
    }

    private void initWebView() {
        // 添加 JavaScript 接口
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "Android");
        // This call and the ones around it each add a separate WebAppInterface under its own
        // JavaScript name (Android, goBack, popUps, toAlarmDetails), all built with the same
        // arguments.
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "goBack");
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "popUps");
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "toAlarmDetails");
        // 加载页面
        resetWebViewUrl();
        // resetWebViewUrl only posts the load, so this client is installed before the URL actually
        // loads.
        webView.setWebViewClient(webViewClient);
    }

    public void resetWebViewUrl() {
        // Returns early when the view is gone, for example when onHiddenChanged fires after
        // onDestroyView, or before initData has created the view.
        if (webView == null) {
            return;
        }
        String mUrl = "https://h5.vendor.example/monitor/phase/";
        String send = setWebUrl();
        // With Type "alarms" the URL becomes the base, then ?offweb=alarmsandroid-cn&data=
        // followed by the parameters, then #/alarms. The data part is the parameter object's
        // toString() inserted as-is, without URL encoding.
        final String url = String.format("%s?offweb=%s&data=%s#/%s", mUrl, "alarmsandroid-cn", send, Type == null ? "" : Type);
        XLog.d(TAG, "initWebView: " + url);
        // 使用Handler的postDelayed方法延迟加载URL到浏览器中
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 加载URL到浏览器中
                webView.loadUrl(url);
            }
        }, 10);
    }

    /**
     * Returns the common request parameters from WebViewUrlUtil as a string for the data query
     * field.
     */
    private String setWebUrl() {
        WebViewUrlUtil webViewUrlUtil = WebViewUrlUtil.getInstance();
        return webViewUrlUtil.getCommonParameters(getMContext()).toString();
    }

    public void goBack() {
        // Asks the page to run its collectorReturn() function.
        webviewSendData("collectorReturn()");
    }

    /**
     * Posting keeps evaluateJavascript on the Handler's thread. The result callback is null, so
     * any return value is ignored. The task uses webView directly, so call this only while the
     * view exists.
     */
    public void webviewSendData(String info) {
        final String order = info;
        handler.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(order, null);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        // Drops any pending URL loads and script calls first, so none of them run against the
        // WebView that the next line releases.
        handler.removeCallbacksAndMessages(null);
        WebAppInterface.releaseWebView(webContainer, webView);
        // With the field null, resetWebViewUrl and setSkinBg do nothing from here on.
        webView = null;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the URL is rebuilt with the current common
        // parameters and loaded again.
        if (!hidden) {
            resetWebViewUrl();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.network_outage_btn:
                // Clears the client's error flag, then reloads the current page instead of
                // rebuilding the URL.
                webViewClient.setError(false);
                webView.reload();
                break;
        }
    }

    public void setSkinBg() {
        //设置背景颜色
        int theme = SkinResUtils.getSkinColor(mContext);
        int color = ContextCompat.getColor(getContext(), theme);
        // Checks for null so this can be called after onDestroyView has released the WebView.
        if (webView != null) {
            webView.setBackgroundColor(color);// 设置背景颜色
        }

    }
}
