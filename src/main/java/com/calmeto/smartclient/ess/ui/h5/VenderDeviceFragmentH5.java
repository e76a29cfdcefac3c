/*
 * Hosts the vendor device-list web page inside a fragment. initData binds the views, builds an
 * OfflineWebView with a CustomNewWebViewClient and JavaScript bridge objects, then resetWebViewUrl
 * builds the page URL. That URL carries WebViewUrlUtil's JSON as its data parameter and Type as
 * its hash route, and the load is posted to the shared handler. Native code pushes commands into
 * the page through webviewSendData on the same handler, including the address returned by the
 * edit-address screen registered in onAttach. Showing the fragment again either reloads the page
 * or rebuilds the URL, depending on the static isH5Reload flag that saved state sets.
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

public class VenderDeviceFragmentH5 extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "VenderDeviceFragmentH5";

    private static final String H5_OFFICIAL_URL = "https://h5.vendor-portal.example/dessmonitor/phase/";
    private static final String H5_TEST_URL = "http://dev.vendor-portal.example:9204/";

    View networkOutageView;
    ImageView finishIb;
    Button networkoutageBtn;
    View titleLayout;
    FrameLayout webContainer;
    ImageView loadIv;

    /**
     * Built in initData with the container, outage view, dialog, Type and loading image, so it
     * receives Type as it stands at that moment.
     */
    private CustomNewWebViewClient webViewClient;
    private OfflineWebView webView;
    private CustomProgressDialog dialog;

    // H5 页面的路由标识
    private String Type = "deviceList";
    /**
     * Queue for page loads and JavaScript calls; onDestroyView drops whatever is still pending so
     * nothing runs against the released web view.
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
        // Must run first, because every step below dereferences the fields it binds.
        findViewId();
        finishIb.setVisibility(View.GONE);

        networkoutageBtn.setOnClickListener(this);
        dialog = new CustomProgressDialog(mContext, getResources().getString(R.string.wanming), R.drawable.frame);

        Glide.with(this)
                .load(R.drawable.web_loading)
                .placeholder(R.drawable.web_loading)
                .error(R.drawable.web_loading)
                .into(loadIv);

        webView = new OfflineWebView(requireActivity());
        webContainer.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        webViewClient = new CustomNewWebViewClient(mContext, webContainer, networkOutageView, dialog, Type, loadIv);
        // 配置 webView 相关属性
        WebAppInterface.initWebViewSettings(webView);
        initWebView();

        titleLayout.setVisibility(View.GONE);


        // The skin resource id is resolved to an actual color, so the web view's background
        // matches the theme while the page is still loading.
        int skinColor = SkinResUtils.getSkinColor(mContext);
        int color = ContextCompat.getColor(getContext(), skinColor);
        webView.setBackgroundColor(color);//设置背景色
    }

    // 制造商 设备列表
    private void initWebView() {
        // Only queues the load, so the interfaces and client added on the next lines are already
        // in place when loadUrl actually runs.
        resetWebViewUrl();
        // Each name becomes a global object in the page, and each is backed by its own
        // WebAppInterface instance.
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "Android");
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "goBack");
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "popUps");
        webView.addJavascriptInterface(new WebAppInterface(mContext, "ForgetPasswordH5Activity"), "toAlarmDetails");
        webView.setWebViewClient(webViewClient);
    }

    /**
     * Returns silently before initData has created the web view; otherwise the data parameter is
     * rebuilt on every call, so a later call carries the current token, role, theme and locale.
     */
    public void resetWebViewUrl() {
        if (webView == null) {
            return;
        }
        String data = setWebUrl();
        // Produces base?offweb=manufacturermonitorandroid-cn&data=<json>#/<Type>; with Type
        // "deviceList" the route is #/deviceList, and a null Type leaves just #/.
        String webUrl = String.format("%s?offweb=%s&data=%s#/%s", H5_OFFICIAL_URL, "manufacturermonitorandroid-cn", data, Type == null ? "" : Type);
        // 地址中带有 token 和 secret，只记录页面标识
        XLog.d(TAG, "initWebView: " + Type);// 设备列表
        Log.e(TAG, "initWebView: " + Type);// 设备列表
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(webUrl);
            }
        }, 10);
    }


    /**
     * 设置界面当前参数
     */
    private String setWebUrl() {
        return WebViewUrlUtil.getInstance().getCommonParameters(getMContext()).toString();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        WebAppInterface.releaseWebView(webContainer, webView);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when the fragment becomes visible. A set reload flag reloads the current page
        // once and is then cleared; otherwise the URL is rebuilt so fresh parameters reach the
        // page.
        if (!hidden) {
            if (isH5Reload) {
                webView.reload();
                isH5Reload = false;
            } else {
                resetWebViewUrl();
            }
        }
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    /**
     * Back navigation is handed to the page's own returnPreviousPage function rather than to the
     * WebView history.
     */
    public void goBack() {
        webviewSendData("returnPreviousPage()");
    }

    public void updateCollectorAddress(String sn) {
        // The serial becomes a quoted JavaScript string, so an sn of AB"1 is sent as
        // getSystempositioning("AB\"1").
        webviewSendData("getSystempositioning(%s)", jsString(sn));
    }

    /**
     * JSONObject.quote adds the surrounding quotes and escapes quotes, backslashes and control
     * characters. U+2028 and U+2029 are escaped as well, because older JavaScript engines treat
     * them as line terminators inside string literals, which would break the evaluated source.
     */
    private static String jsString(String value) {
        return JSONObject.quote(value)
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }


    /**
     * Runs the command verbatim on the handler, with no formatting; a call with a single string
     * argument binds here rather than to the varargs overload.
     */
    public void webviewSendData(final String order) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(order, null);
            }
        });
    }

    /**
     * The command is a String.format pattern filled on the handler, so a literal percent sign must
     * be written %%. The arguments should already be JavaScript literals, as jsString makes them.
     */
    public void webviewSendData(final String order, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String o = String.format(order, args);
                Log.e(TAG, "webviewSendData: " + o);
                webView.evaluateJavascript(o, null);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.network_outage_btn) {
            webViewClient.setError(false);
            webView.reload();
        }
    }


    private static final String KEY_VENDER_ISH5RELOAD = "KEY_VENDER_ISH5RELOAD";
    /**
     * Static, so it is shared by every instance of this fragment; onCreate sets it from saved
     * state and onHiddenChanged clears it after one reload.
     */
    public static boolean isH5Reload = false;

    public ActivityResultLauncher<Intent> editAddressLauncher;
    private AddressBean addressBean;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registration has to happen before the fragment is created, which onAttach satisfies; the
        // null check keeps a reattached instance from registering a second launcher.
        if (editAddressLauncher == null) {
            editAddressLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data == null) return;
                            // Expects the address bean under the device_devaddr extra; a cancelled
                            // result, a missing intent or a missing bean leaves the page
                            // untouched.
                            addressBean = data.getParcelableExtra("device_devaddr");
                            if (addressBean == null) return;
                            JSONObject ob = new JSONObject();
                            try {
                                ob.put("address", addressBean.getAddress());
                                ob.put("lat", addressBean.getLatitude());
                                ob.put("lon", addressBean.getLongitude());
                                // The object is serialized and then quoted again, so the page
                                // receives a JSON string such as GetLocation("{\"address\":...}")
                                // rather than an object literal.
                                webviewSendData("GetLocation(%s)", jsString(ob.toString()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
            );
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            isH5Reload = savedInstanceState.getBoolean(KEY_VENDER_ISH5RELOAD);
        }
    }

    public void getChartData() {
        webviewSendData("getChartData()");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e(TAG, "onSaveInstanceState: 1111111111111111");
        // Writes true whatever the current flag is, so a fragment recreated from saved state
        // reloads its page on the next show instead of rebuilding the URL.
        outState.putBoolean(KEY_VENDER_ISH5RELOAD, true);
    }

    /**
     * Applies the current skin color and reloads. The reload reuses the loaded URL, so its theme
     * parameter is the one computed at the last resetWebViewUrl.
     */
    public void setSkinBg() {
        int skinColor = SkinResUtils.getSkinColor(mContext);
        int color = ContextCompat.getColor(getContext(), skinColor);
        if (webView != null) {
            webView.setBackgroundColor(color);//设置背景色
            webView.reload();// 重新加载
        }
    }
}
