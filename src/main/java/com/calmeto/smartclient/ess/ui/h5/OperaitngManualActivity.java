/*
 * Shows an operation-manual document in the layout's WebView and picks that document from login
 * flags, the stored role and the device language. initWebView reads two flags and the role from
 * SharedPreferences and chooses one of several fixed document addresses. onCreate installs a QMUI
 * skin-aware inflater factory before the activity inflates anything, and onStart and onStop
 * register and unregister the activity with the skin manager, so skin changes reach it only while
 * it is started.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.testLog.XLog;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.LanguageUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;

public class OperaitngManualActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "H5Activity";

    WebView webView;
    ImageView finishIb;
    TextView titleText;

    private void findViewId() {
        webView = (WebView) findViewById(R.id.webView);
        finishIb = (ImageView) findViewById(R.id.title_finish);
        titleText = (TextView) findViewById(R.id.title_text);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_operaitng_manual_layout;
    }

    @Override
    protected void initData() {
        findViewId();
        titleText.setText(R.string.operation_manual);
        finishIb.setOnClickListener(this::onClick);
        initWebView();
    }

    private void initWebView() {

        // The version is read only on API 26 and later; older devices log null.
        String version = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WebView.getCurrentWebViewPackage().versionName : null; // API 26+
        Log.d("WebView", "WebView Version: " + version);
        XLog.d("OperaitngManualActivity", "WebView Version: " + version);
        // 启用 JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // 启用 DOM Storage API
        webView.getSettings().setDomStorageEnabled(true);


        webView.setWebChromeClient(new WebChromeClient());
        // The stored role is turned into a String so it can be compared with the VertifyUtils role
        // constants.
        String role = String.valueOf(SharedPreferencesUtils.getsum(OperaitngManualActivity.this, "ems_role"));

        boolean vender_login_owner = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_OWNER");
        boolean vender_login_vender = SharedPreferencesUtils.getSplash(OperaitngManualActivity.this, "VENDER_LOGIN_VENDER");
        String url;
        // Branch order sets priority: the VENDER_LOGIN_VENDER flag wins over VENDER_LOGIN_OWNER,
        // which wins over the stored role. The vendor-admin and vendor-role branches resolve to
        // the same pair of documents, and the owner and default branches share the other pair; for
        // example a non-Chinese device with only the owner flag set gets the owner pair's
        // international document.
        if (vender_login_vender) {
            //VENDER管理员
            if (!LanguageUtils.getLanguageIsZh()) {
                //国际化环境
                url = "https://alidocs.dingtalk.com/i/p/Y7kmbqB6n14WKXLq/docs/YQBnd5ExVEwoonO1uE6OEYZ58yeZqMmz?dontjump=true";
            } else {
                url = "https://alidocs.dingtalk.com/i/p/Y7kmbqB6n14WKXLq/docs/7NkDwLng8ZM99d0KFY3vowBzJKMEvZBY?dontjump=true";
            }
        } else if (vender_login_owner) {
            if (!LanguageUtils.getLanguageIsZh()) {
                //国际化环境
                url = "https://alidocs.dingtalk.com/i/p/xbdy0mVDgZaz89DO7kmbL9aLK8vl3zLq";
            } else {
                url = "https://alidocs.dingtalk.com/i/p/xbdy0mVDgZaz89DO7kmbL9RVoW8yqzLq";
            }
        } else if (VertifyUtils.ROLE_USER_VENDOR.equals(role) || VertifyUtils.ROLE_USER_VENDOR_1.equals(role) || VertifyUtils.ROLE_USER_VENDOR_0.equals(role)) {

            // This test is written without negation, so the Chinese document is the first choice
            // here while the other branches test the non-Chinese case first.
            if (LanguageUtils.getLanguageIsZh()) {
                //中国环境
                url = "https://alidocs.dingtalk.com/i/p/Y7kmbqB6n14WKXLq/docs/7NkDwLng8ZM99d0KFY3vowBzJKMEvZBY?dontjump=true";
            } else {
                url = "https://alidocs.dingtalk.com/i/p/Y7kmbqB6n14WKXLq/docs/YQBnd5ExVEwoonO1uE6OEYZ58yeZqMmz?dontjump=true";
            }
        } else {

            if (!LanguageUtils.getLanguageIsZh()) {
                //国际化环境
                url = "https://alidocs.dingtalk.com/i/p/xbdy0mVDgZaz89DO7kmbL9aLK8vl3zLq";
            } else {
                url = "https://alidocs.dingtalk.com/i/p/xbdy0mVDgZaz89DO7kmbL9RVoW8yqzLq";
            }
        }

        // Logs the chosen address just before it is loaded.
        Log.e(TAG, "initWebView: " + url);
        XLog.d(TAG, "initWebView: " + url);
        // 加载网页
        webView.loadUrl(url);
    }

    /**
     * Set in onCreate; onStart and onStop check it for null before using it.
     */
    private QMUISkinManager skinManager;

    @Override
    protected void onResume() {
        super.onResume();
        // fitsSystemWindows true keeps the content below the status bar, which is white unless a
        // skin is active.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(Utils.isSkin(mContext) ? R.color.color_transparency : R.color.white)
                .statusBarDarkFont(!Utils.isSkin(mContext))
                .init();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_finish) {//关闭界面
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An inflater accepts its factory only once, so the skin factory is set before
        // super.onCreate runs, letting it handle the layout inflation that follows.
        LayoutInflater inflater = LayoutInflater.from(this);
        /**
         * 给 layoutInflater 设置一个自定义了换肤功能的 Factory2
         * 这样的话，这个 layoutInflater 在加载布局时，就会使用我们定义的 Factory2 来用自定义的逻辑去加载布局
         * 这样就做到加载布局的时候做到了换肤
         */
        LayoutInflaterCompat.setFactory2(inflater, new QMUISkinLayoutInflaterFactory(this, inflater));
        super.onCreate(savedInstanceState);
        //换肤的时候， QMUISkinManager 会收集需要换肤的 activity
        skinManager = QMUISkinManager.defaultInstance(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null) {
            // Registering while started lets the skin manager re-skin this activity; onStop undoes
            // it.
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
