/*
 * Embeds the account-management web page in a fragment, hides the title bar and back button, and
 * exposes methods the host uses to talk to the page. initData builds the OfflineWebView and its
 * client. initWebView then registers JavaScript interfaces and schedules the load through
 * resetWebViewUrl, which also reruns each time the fragment is shown again. Native-to-page calls
 * pass through webviewSendData, which posts evaluateJavascript onto the handler. onDestroyView
 * cancels those posts and releases the web view.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.calmeto.offline.webview.widget.OfflineWebView;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.AddressBean;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.testLog.XLog;
import com.calmeto.smartclient.ess.ui.base.BaseFragment;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.WebAppInterface;

import org.json.JSONObject;

public class VenderAccountFragmentH5 extends BaseFragment implements View.OnClickListener {

    private static final String H5_OFFICIAL_URL = "https://h5.vendor.example/dessmonitor/phase/";
    public static final String TAG="VenderAccountFragmentH5";
    private CustomProgressDialog dialog;
    private OfflineWebView webView;

    private CustomNewWebViewClient webViewClient;
    ImageView finishIb;
    Button networkoutageBtn;
    View titleLayout;
    FrameLayout webContainer;
    ImageView loadIv;
    View networkOutageView;
    /**
     * Route appended after "#/" in the URL, giving "#/AccountManagement".
     */
    private String Type="AccountManagement";
    /**
     * 地址
     */
    private AddressBean addressBean;

    /**
     * Bound to the thread that constructs the fragment; every page load and script call is posted
     * through it.
     */
    private Handler handler = new Handler();

    private void findViewId() {
        networkOutageView = getContentView().findViewById(R.id.h5_network_outage);
        finishIb = (ImageView) getContentView().findViewById(R.id.title_finish);
        networkoutageBtn = (Button) getContentView().findViewById(R.id.network_outage_btn);
        titleLayout = getContentView().findViewById(R.id.title_layout);
        webContainer = (FrameLayout) getContentView().findViewById(R.id.web_container);
        loadIv = (ImageView) getContentView().findViewById(R.id.load_iv);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_webview_h5;
    }

    @Override
    protected void initData() {
        findViewId();
        /**
         * 隐藏返回按钮
         */
        // 完全不可见
        finishIb.setVisibility(View.GONE);
        networkoutageBtn.setOnClickListener(this::onClick);
        //网页加载的动态图
        dialog = new CustomProgressDialog(mContext, getResources().getString(R.string.wanming), R.drawable.frame);
        //gif
        Glide.with(this).load(R.drawable.web_loading).placeholder(R.drawable.web_loading).error(R.drawable.web_loading).into(loadIv);
        webView = new OfflineWebView(requireActivity());
        webContainer.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        ));

        webViewClient = new CustomNewWebViewClient(mContext,webContainer,networkOutageView,dialog,Type,loadIv);
        WebAppInterface.initWebViewSettings(webView);

        initWebView();

        titleLayout.setVisibility(View.GONE);
        int color= ContextCompat.getColor(getContext(), SkinResUtils.getSkinColor(mContext));
        webView.setBackgroundColor(color);
    }

    private void initWebView()
    {
        // The load is only scheduled here, so it runs after setWebViewClient below has been
        // applied.
        resetWebViewUrl();
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "Android");
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "goBack");
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "popUps");
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "toAlarmDetails");
        webView.setWebViewClient(webViewClient);
    }
    public void resetWebViewUrl(){
        // Returns when called before initData, for example from onHiddenChanged before setup.
        if (webView == null){
            return;
        }
        String data = setWebUrl();
        String url = String.format("%s?offweb=%s&data=%s#/%s", H5_OFFICIAL_URL,"accountandroid-cn", data, Type == null ? "" : Type);

        XLog.d(TAG,"initWebView: " + H5_OFFICIAL_URL + "#/" + Type);
        Log.e(TAG,"initWebView: " + H5_OFFICIAL_URL + "#/" + Type);
        // handler是一个Handler对象
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        }, 10);  // 延迟10毫秒
    }
    /**
     * s设置设置webView拼接参数
     */
    private String setWebUrl() {
        // Rebuilt on every call, so each reload carries freshly read common parameters.
        JSONObject commonParameters = WebViewUrlUtil.getInstance().getCommonParameters(getMContext());
        return commonParameters.toString();
    }
    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void onDestroyView() {
        // Pending loads and script calls are removed before the web view is released, so none run
        // against it afterwards.
        handler.removeCallbacksAndMessages(null);
        WebAppInterface.releaseWebView(webContainer, webView);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible, the URL is rebuilt and the page loaded again.
        if (!hidden){
            resetWebViewUrl();
        }

    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }
    /**
     * Instead of moving the WebView's history, this asks the page to run returnPreviousPage(), so
     * the page does its own back navigation.
     */
    public void goBack(){
        webviewSendData("returnPreviousPage()");
    }
    /**
     * Posting moves evaluateJavascript onto the handler's thread, whatever thread the caller is
     * on.
     */
    public void webviewSendData(String order) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                /**
                 * 与h5的方法进行通信
                 */
                webView.evaluateJavascript(order,null);
            }
        });
    }
    /**
     * order is a String.format pattern; the formatted script is logged and evaluated on the
     * handler's thread.
     */
    public void webviewSendData(String order,Object... data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                /**
                 * 与h5的方法进行通信
                 */
                String msg = String.format(order, data);
                Log.e(TAG,"webviewSendData: " + msg);
                webView.evaluateJavascript(msg,null);
            }
        });

    }
    public void updateCollectorAddress(String address){
        // The address is passed as a format argument, so a "%" in it is not treated as a format
        // code. JSONObject.quote turns Main "St" into "Main \"St\"", a JavaScript string literal.
        // U+2028 and U+2029 are escaped so raw ones cannot break the script line.
        webviewSendData("getSystempositioning(%s)",
                JSONObject.quote(address).replace("\u2028", "\\u2028").replace("\u2029", "\\u2029"));
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.network_outage_btn) {
            webViewClient.setError(false);
            // Reloads the current page after clearing the client's error state.
            webView.reload();
        }
    }

    public void setSkinBg() {
        int skinColor = SkinResUtils.getSkinColor(mContext);
        int color = ContextCompat.getColor(getContext(), skinColor);
        // Lets the host reapply the skin colour safely before initData has created the web view.
        if (webView != null) {
            webView.setBackgroundColor(color);
        }
    }
}
