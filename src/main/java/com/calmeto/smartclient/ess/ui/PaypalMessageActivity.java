/*
 * Shows the page passed under "pay_pal_message" in a WebView that reuses the PayPal layout, with a
 * back button that closes the screen. Unlike PayPalActivity, it shows no progress dialog and lets
 * the WebView handle most navigations itself.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;

public class PaypalMessageActivity extends BaseActivity {
    WebView webView;
    WebSettings webSettings;
    ImageView bcakIV;
    String url = null;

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
        bcakIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("pay_pal_message");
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
                Log.e("webview", "shouldOverrideUrlLoading: " + url);
                // URLs containing "success" or "error" are loaded explicitly and reported as
                // handled. Returning false for the rest lets the WebView load them itself, so
                // every navigation stays in this view.
                if (url.contains("success") || url.contains("error")) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        // When the extra is missing, nothing is loaded and the page stays blank.
        if (url != null)
            webView.loadUrl(url);
    }
}
