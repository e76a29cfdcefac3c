/*
 * Opens the URL passed under "pay_pal_url" in an in-app WebView with JavaScript and DOM storage
 * enabled, showing a progress dialog until a page finishes loading. initData binds the views and
 * reads the URL, then initWebViewSetting installs the client and starts loading. onResume sets up
 * the status bar every time the screen comes back.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

public class PayPalActivity extends BaseActivity {
    WebView webView;
    WebSettings webSettings;
    ImageView bcakIV;
    String url = null;

    private CustomProgressDialog dialog;

    @Override
    protected int initLayout() {
        return R.layout.activity_pay_pal;
    }

    private void findViewId() {
        webView = findViewById(R.id.webView);
        bcakIV = findViewById(R.id.title_left_iv);
    }

    @Override
    protected void initData() {
        findViewId();
        dialog = new CustomProgressDialog(mContext, getResources().getString(R.string.wanming), R.drawable.frame);
        bcakIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("pay_pal_url");
        }
        initWebViewSetting();
    }


    private void initWebViewSetting() {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Pages loaded from file URLs may not read other files or other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same WebView and reported as handled, so
                // followed links stay inside the app.
                Log.e("webview", "shouldOverrideUrlLoading: " + url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the progress dialog that was shown before loadUrl.
                Utils.dismissDialog(dialog);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        // The dialog is shown before loading starts, and only a finished page hides it.
        Utils.showDialog(dialog);
        if (url != null)
            webView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On API 35 and above, the status bar is set through SkinResUtils as transparent with
        // light status-bar icons, and mContext falls back to the application context if it is
        // null. Older levels go through ImmersionBar in initSysBar.
        if (android.os.Build.VERSION.SDK_INT >= 35) {
            if (mContext == null) {
                mContext = getApplicationContext();
            }
            SkinResUtils.setColor(this, ContextCompat.getColor(this, R.color.color_transparency), true, false);
            SkinResUtils.setLightStatusBars(this, true);
        } else {
            initSysBar();
        }
    }

    private void initSysBar() {
        int color_id = R.color.color_transparency;

        // Dark status-bar text is used when Utils.isSkin returns false.
        boolean isBlackFont = !Utils.isSkin(mContext);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(color_id)
                .statusBarDarkFont(isBlackFont)
                .init();
    }
}
