/*
 * Shows the alarms page of a hybrid web portal inside a WebView that is built in code and added to
 * a container view. initData looks up the views, builds the progress dialog and the web client,
 * applies the WebView settings and JavaScript bridges, and then queues the first page load.
 * resetWebViewUrl builds the URL from the common parameters JSON and loads it again whenever the
 * fragment becomes visible. webviewSendData runs script on the handler's thread. onDestroyView
 * drops any queued load or script before it releases the WebView, so no queued work can reach a
 * released view.
 */
package com.calmeto.smartclient.ess.ui.fragment;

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
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.testLog.XLog;
import com.calmeto.smartclient.ess.ui.base.BaseFragment;
import com.calmeto.smartclient.ess.ui.h5.CustomNewWebViewClient;
import com.calmeto.smartclient.ess.ui.h5.WebViewUrlUtil;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.WebAppInterface;

import org.json.JSONObject;

public class FragmentAlarmH5 extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "FragmentAlarmH5";

    /**
     * Route placed after the "#/" in the page URL and passed to the web client; a null value gives
     * an empty route.
     */
    private String Type = "alarms";

    ImageView loadIv;
    public ImageView finishIb;
    View networkOutageView;
    FrameLayout webContainer;

    /**
     * Bound to the looper of the thread that creates the fragment, so queued page loads and script
     * calls run there and not on the caller's thread.
     */
    private Handler handler = new Handler();

    OfflineWebView webView;
    Button networkoutageBtn;
    public View titleLayout;

    private CustomNewWebViewClient webViewClient;
    private CustomProgressDialog dialog;

    private static final String H5_OFFICIAL_URL = "https://h5.portal.example/monitor/phase/";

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
        finishIb.setVisibility(View.GONE);
        networkoutageBtn.setOnClickListener(this);

        dialog = new CustomProgressDialog(mContext, getResources().getString(R.string.wanming), R.drawable.frame);

        Glide.with(this).load(R.drawable.web_loading).placeholder(R.drawable.web_loading).error(R.drawable.web_loading).into(loadIv);

        // The WebView is created here rather than inflated, which lets onDestroyView detach and
        // release it through WebAppInterface.
        webView = new OfflineWebView(requireActivity());
        webContainer.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The client receives the container, the outage view, the dialog and the loading image, so
        // it can switch between them as loads succeed or fail.
        webViewClient = new CustomNewWebViewClient(mContext, webContainer, networkOutageView, dialog, Type, loadIv);

        WebAppInterface.initWebViewSettings(webView);
        initWebView();

        titleLayout.setVisibility(View.GONE);

        //皮肤色彩
        int color = SkinResUtils.getSkinColor(mContext);
        int skinColor = ContextCompat.getColor(getContext(), color);
        webView.setBackgroundColor(skinColor);
    }

    private void initWebView() {
        // Four bridge objects are exposed under the names Android, goBack, popUps and
        // toAlarmDetails, each built with the same tag string.
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "Android");
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "goBack");
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "popUps");
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "toAlarmDetails");
        // resetWebViewUrl only queues the load 10 ms ahead, and setWebViewClient on the next line
        // runs first, so even the first load goes through the custom client.
        resetWebViewUrl();
        webView.setWebViewClient(webViewClient);
    }

    public void goBack() {
        // Tells the page to run its own collectorReturn() function rather than stepping back
        // through the WebView's history.
        webviewSendData("collectorReturn()");
    }

    /**
     * Runs the given script through the handler, so it can be called from any thread; the null
     * check covers a view released after the call was queued, and the script's return value is
     * ignored.
     */
    public void webviewSendData(String order) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.evaluateJavascript(order, null);
                }
            }
        });

    }

    public void resetWebViewUrl() {
        if (webView == null) {
            return;
        }

        // The common parameters are read again on each call, so every reload carries current
        // values.
        String data = setWebUrl();

        String userAgent = "android-cn";
        // With Type "alarms" this gives the base URL followed by
        // "?offweb=alarmsandroid-cn&data=<common JSON>#/alarms"; the JSON text is placed as is,
        // with no encoding.
        String url = String.format("%s?offweb=%s&data=%s#/%s", H5_OFFICIAL_URL, "alarms" + userAgent, data, (Type == null ? "" : Type));
        XLog.d(TAG, "initWebView: " + H5_OFFICIAL_URL + "#/" + Type);
        Log.e(TAG, "initWebView: " + H5_OFFICIAL_URL + "#/" + Type);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        }, 10);
    }

    private String setWebUrl() {
        JSONObject commonParameters = WebViewUrlUtil.getInstance().getCommonParameters(getMContext());
        return commonParameters.toString();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Queued loads and scripts are removed before the view is released and set to null, so the
        // delayed loadUrl in resetWebViewUrl can never run on a null view.
        handler.removeCallbacksAndMessages(null);
        WebAppInterface.releaseWebView(webContainer, webView);
        webView = null;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each time the fragment is shown again, the page is reloaded with fresh parameters.
            resetWebViewUrl();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.network_outage_btn) {
            // The client's error flag is cleared before the reload, so the retry starts from a
            // non-error state.
            webViewClient.setError(false);
            webView.reload();
        }
    }

    /**
     * Called from outside to re-apply the skin colour; it does nothing once the WebView has been
     * released.
     */
    public void setSkinBg() {
        int color = SkinResUtils.getSkinColor(mContext);
        int skinColor = ContextCompat.getColor(getContext(), color);
        if (webView != null) {
            webView.setBackgroundColor(skinColor);
        }
    }
}
