/*
 * Switches between a WebView and a network-outage view based on how loading goes. Unlike
 * CustomNewWebViewClient, it checks every failing request with no URL filter and acts at once,
 * without a delay. Each finished page dismisses the progress dialog and shows the WebView unless
 * isError is set. Timeouts, host lookup and connect failures, and HTTP statuses of 400 or above,
 * hide the WebView and show the outage view. No member resets isError, so after one error this
 * instance never shows the WebView again from onPageFinished.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.helpandfeedback.activity.utils.Utils;

public class CustomWebViewClient extends WebViewClient {
    private final CustomProgressDialog dialog;
    private final WebView webView;
    private final Context mContext;
    private final View networkOutageView;
    private boolean isError;

    public CustomWebViewClient(Context context, WebView webView, View networkOutageView, CustomProgressDialog dialog) {
        mContext = context;
        this.webView = webView;
        this.networkOutageView = networkOutageView;
        this.dialog = dialog;
        isError =false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The dialog is dismissed on every finished page, including one whose load failed.
        Utils.dismissDialog(dialog);
        if (!isError) {
            if (webView != null && networkOutageView != null) {
                webView.setVisibility(View.VISIBLE);
                networkOutageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * There is no URL check here, so a failing resource inside a page switches to the outage view
     * as well.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        handleWebViewError(error.getErrorCode());
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        handleWebViewError(errorCode);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // 4xx、5xx状态码的错误处理
        int statusCode = errorResponse.getStatusCode();
        // Status codes below 400 are ignored; any code from 400 up is handed on and counts as a
        // failure.
        if (statusCode >= 400) {
            handleWebViewError(statusCode);
        }
    }

    /**
     * Other WebView error codes are ignored. The view swap only happens when both views were
     * passed in non-null, though the error is still not recorded in that case.
     */
    private void handleWebViewError(int errorCode) {
        //外部网络异常
        if ((errorCode == ERROR_TIMEOUT
                //UNKNOWN_HOST
                || errorCode == ERROR_HOST_LOOKUP
                //无网络
                || errorCode == ERROR_CONNECT
                || errorCode >= 400)
                && webView != null && networkOutageView != null) {
            CustomToast.shortToast(mContext, R.string.network_anomaly);
            webView.setVisibility(View.GONE);
            networkOutageView.setVisibility(View.VISIBLE);
            isError =true;
        }
    }
}
