/*
 * Switches a screen between a web container and a network-outage view based on how loading goes.
 * Load errors and HTTP errors of 400 or above for URLs that contain the Router string show a
 * toast, hide the container, show the outage view and set isError. onPageFinished hides the
 * optional loading image, then 100 ms later shows the container again only if isError is false.
 * Nothing in this class clears isError except setError, so the owner must call setError(false)
 * before a retry.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.custom.CustomToast;

public class CustomNewWebViewClient extends WebViewClient {
    private final String TAG = "CustomNewWebViewClient";
    private final CustomProgressDialog dialog;
    private final Context mContext;
    private final FrameLayout webContainer;
    private final View networkOutageView;
    private boolean isError;
    /**
     * A substring filter on request URLs; failures for URLs that do not contain it, such as other
     * resources the page loads, are logged and then ignored.
     */
    private String Router;
    private Handler handler=new Handler();
    private ImageView loadIv;

    /**
     * This constructor leaves loadIv null, which onPageFinished checks before hiding it.
     */
    public CustomNewWebViewClient(Context context, FrameLayout webContainer, View networkOutageView, CustomProgressDialog dialog, String Router) {
        mContext = context;
        this.webContainer = webContainer;
        this.networkOutageView = networkOutageView;
        this.dialog = dialog;
        isError=false;
        this.Router=Router;
    }

    public CustomNewWebViewClient(Context context, FrameLayout webContainer, View networkOutageView, CustomProgressDialog dialog, String Router,ImageView loadIv) {
        mContext = context;
        this.webContainer = webContainer;
        this.networkOutageView = networkOutageView;
        this.dialog = dialog;
        isError=false;
        this.Router=Router;
        this.loadIv=loadIv;
    }

    /**
     * The only way to clear the flag once an error has set it.
     */
    public void setError(boolean error) {
        this.isError=error;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if(loadIv!=null){
            loadIv.setVisibility(View.GONE);
        }
        // Errors reported within the 100 ms wait set isError before the check runs, so the outage
        // view stays up instead of flashing back to the page.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isError) {
                    if (webContainer != null && networkOutageView != null) {
                        webContainer.setVisibility(View.VISIBLE);
                        networkOutageView.setVisibility(View.GONE);
                    }
                }
            }
        }, 100);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        String url = request.getUrl().toString();
        Log.e(TAG, "onReceivedError: "+request.getUrl().toString() );
        if (!url.contains(Router)) {
            return;
        }
        handleWebViewError(error.getErrorCode());
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.e(TAG, "onReceivedError: "+failingUrl );
        if (!failingUrl.contains(Router)) {
            return;
        }
        handleWebViewError(errorCode);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // 4xx、5xx状态码的错误处理
        String url = request.getUrl().toString();
        Log.e(TAG, "onReceivedHttpError: "+url );
        if (!url.contains(Router)) {
            return;
        }
        int statusCode = errorResponse.getStatusCode();
        // Passes the HTTP status itself as the code. WebViewClient's ERROR_ constants are
        // negative, so a status of 400 or above cannot clash with them.
        if (statusCode >= 400) {
            handleWebViewError(statusCode);
        }
    }

    /**
     * Only timeout, host lookup, connect failures and HTTP statuses of 400 or above count. Other
     * WebView error codes fall through and change nothing.
     */
    private void handleWebViewError(int errorCode) {
        //外部网络异常
        if ((errorCode == ERROR_TIMEOUT
                //UNKNOWN_HOST
                || errorCode == ERROR_HOST_LOOKUP
                //无网络
                || errorCode == ERROR_CONNECT
                || errorCode >= 400)
                && webContainer != null && networkOutageView != null) {
            CustomToast.shortToast(mContext, R.string.network_anomaly);
            webContainer.setVisibility(View.GONE);
            networkOutageView.setVisibility(View.VISIBLE);
            isError =true;
        }
    }
}
