/*
 * Embeds the device and collector H5 list in a fragment, loading a route (default
 * "device/devlist") from the owner-monitoring offline package and keeping that page in step with
 * native screens. Public methods let other code query and drive page navigation, push a collector
 * address, and reapply the skin colour; results from the edit-address screen come back through
 * editAddressLauncher and are sent into the page as JavaScript. Every JavaScript call goes through
 * webviewSendData, which posts to the main-thread handler. Becoming visible either reloads the
 * page or rebuilds its URL, depending on the static isH5Reload flag that onSaveInstanceState sets
 * and onCreate restores.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDeviceAndCollectorH5 extends BaseFragment implements View.OnClickListener {
    private static final String KEY_ISH5RELOAD = "KEY_ISH5RELOAD";
    public static final String TAG = "FragmentAlarmH5";
    /**
     * Route used both as the URL hash and by the WebViewClient.
     */
    private String Type = "device/devlist";
    /**
     * Static, so it is shared by every instance; when true the next unhide reloads the current
     * page instead of loading a fresh URL, and it is cleared after that one reload.
     */
    public static boolean isH5Reload = false;
    View networkOutageView;
    Button networkoutageBtn;
    View titleLayout;
    ImageView finishIb;
    ImageView loadIv;
    FrameLayout webContainer;
    private OfflineWebView webView;
    private CustomNewWebViewClient webViewClient;
    private CustomProgressDialog dialog;
    /**
     * Created on the main thread, so every posted load and evaluateJavascript call runs there.
     */
    private Handler handler = new Handler();
    private AddressBean addressBean;
    public ActivityResultLauncher<Intent> editAddressLauncher;

    private void findViewId() {
        networkOutageView = getContentView().findViewById(R.id.h5_network_outage);
        finishIb = (ImageView) getContentView().findViewById(R.id.title_finish);
        loadIv = (ImageView) getContentView().findViewById(R.id.load_iv);
        networkoutageBtn = (Button) getContentView().findViewById(R.id.network_outage_btn);
        titleLayout = getContentView().findViewById(R.id.title_layout);
        webContainer = (FrameLayout) getContentView().findViewById(R.id.web_container);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered once per instance and in onAttach, which comes before onCreate as
        // registerForActivityResult requires.
        if (editAddressLauncher == null) {
            editAddressLauncher =
                    registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                            result -> {
                                // handle activity result.
                                if (result.getResultCode() == Activity.RESULT_OK) {
                                    Intent intent = result.getData();
                                    if (intent != null) {
                                        // Only a RESULT_OK result carrying a parcelable under
                                        // "device_devaddr" is forwarded; anything else leaves the
                                        // page untouched.
                                        addressBean = intent.getParcelableExtra("device_devaddr");
                                        if (addressBean != null) {
                                            // Backslashes are doubled before single quotes are
                                            // escaped; the other order would double the backslash
                                            // just added. An address O'Hare becomes
                                            // GetLocation('{"address":"O\'Hare",...}').
                                            JSONObject jsonObject = new JSONObject();
                                            try {
                                                jsonObject.put("address", addressBean.getAddress());
                                                jsonObject.put("lat", addressBean.getLatitude());
                                                jsonObject.put("lon", addressBean.getLongitude());
                                                // 转义后放入JS单引号字符串
                                                webviewSendData("GetLocation('%s')", jsonObject.toString()
                                                        .replace("\\", "\\\\").replace("'", "\\'"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            });
        }
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_webview_h5;
    }

    @Override
    protected void initData() {
        findViewId();
        // The close button and, further down, the title bar are hidden because the fragment lives
        // inside another screen.
        finishIb.setVisibility(View.GONE);
        networkoutageBtn.setOnClickListener(this::onClick);
        dialog = new CustomProgressDialog(mContext, getResources().getString(R.string.wanming), R.drawable.frame);
        Glide.with(this).load((R.drawable.web_loading)).placeholder(R.drawable.web_loading).error(R.drawable.web_loading).into(loadIv);
        // requireActivity throws if the fragment is detached; initData runs while it is attached.
        webView = new OfflineWebView(requireActivity());
        webContainer.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        // The client must exist before initWebView, which installs it.
        webViewClient = new CustomNewWebViewClient(mContext, webContainer, networkOutageView, dialog, Type, loadIv);
        WebAppInterface.initWebViewSettings(webView);
        initWebView();
        //背景色随皮肤切换
        titleLayout.setVisibility(View.GONE);
        int skinColor = SkinResUtils.getSkinColor(mContext);
        int color = ContextCompat.getColor(getContext(), skinColor);
        webView.setBackgroundColor(color);
    }

    private void initWebView() {
        // The load is posted 10 ms later, so setWebViewClient at the end of this method runs
        // before the first page starts.
        resetWebViewUrl();
        //注入
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "Android");
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "goBack");
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "popUps");
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "toAlarmDetails");
        webView.setWebViewClient(webViewClient);
    }

    /**
     * 重新设置WebView的URL，并加载新的页面
     */
    public void resetWebViewUrl() {
        // Returns quietly when called before initData has created the WebView.
        if (webView == null) {
            return; // 如果webView为空，则直接返回，不进行后续操作
        }

        // A null Type yields an empty hash route, so the package's default page opens.
        String webUrl = String.format("%s?offweb=%s&data=%s#/%s",
                "https://h5.vendor.example/monitor/phase/",
                "ownermonitorandroid-cn",
                setWebUrl(),
                Type == null ? "" : Type);

        Log.e(TAG, "initWebView: #/" + Type);
        XLog.d(TAG, "initWebView: #/" + Type);

        // Loading is deferred to the handler, so a call from onHiddenChanged also returns before
        // the page loads.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(webUrl);
            }
        }, 10);
    }

    private String setWebUrl() {
        WebViewUrlUtil webViewUrlUtil = WebViewUrlUtil.getInstance();
        // Returns the common parameters as a JSON string, re-read on every URL rebuild.
        JSONObject commonParameters = webViewUrlUtil.getCommonParameters(getMContext()); // 获取公共参数

        return commonParameters.toString();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On show, a pending reload keeps the page's current route and state; otherwise the URL is
        // rebuilt, which returns to the Type route with fresh common parameters.
        if (!hidden) {
            if (isH5Reload) {
                //激活web
                webView.reload();
                isH5Reload = false;
            } else {
                resetWebViewUrl();
            }
        }
    }

    /**
     * 外部调用 是否可回退
     */
    public boolean canGoBack() {
        // Reports only the WebView's own history.
        return webView.canGoBack();
    }

    public void goBack() {
        // Does not use WebView history; it asks the page to run returnPreviousPage() and leaves
        // navigation to the page's script.
        webviewSendData("returnPreviousPage()");
    }


    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        WebAppInterface.releaseWebView(webContainer, webView);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * JSONObject.quote yields a double-quoted, escaped literal, and U+2028/U+2029 are escaped too
     * since they may appear raw in JSON but not inside older JavaScript string literals; a"b
     * becomes getSystempositioning("a\"b").
     */
    public void updateCollectorAddress(String address) {
        // address is quoted here as a JS string literal, so the caller passes it unescaped.
        webviewSendData("getSystempositioning(%s)",
                JSONObject.quote(address).replace("\u2028", "\\u2028").replace("\u2029", "\\u2029"));
    }

    /**
     * A single String argument picks this overload, so the script is evaluated as is, with no %
     * formatting.
     */
    public void webviewSendData(String order) {
        XLog.d("webviewSendData==调用H5函数" + order);
        handler.post(new Runnable() {
            public void run() {
                webView.evaluateJavascript(order, null);
            }
        });
    }

    /**
     * Formatting happens when the posted runnable runs; a literal % in the template must be
     * written %% or String.format throws.
     */
    public void webviewSendData(String order, Object... args) {
        handler.post(new Runnable() {
            public void run() {
                String formatted = String.format(order, args);
                Log.e(TAG, "webviewSendData: " + formatted);
                webView.evaluateJavascript(formatted, null);
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.network_outage_btn) {
            // Clears the client's error flag before reloading so the retry is judged afresh.
            webViewClient.setError(false);
            webView.reload();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the static flag after the fragment is recreated from saved state.
        if (savedInstanceState != null) {
            isH5Reload = savedInstanceState.getBoolean(KEY_ISH5RELOAD);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e(TAG, "onSaveInstanceState: 1111111111111111");
        // Whenever state is saved the flag is stored as true, so after recreation the first unhide
        // reloads the page rather than rebuilding its URL.
        outState.putBoolean(KEY_ISH5RELOAD, true);

    }

    public void setSkinBg() {
        int skinColor = SkinResUtils.getSkinColor(mContext);
        int color = ContextCompat.getColor(getContext(), skinColor);
        // Before initData has built the WebView only the colour lookup runs.
        if (webView != null)
            webView.setBackgroundColor(color);
    }
}
