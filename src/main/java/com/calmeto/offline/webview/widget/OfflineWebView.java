/*
 * Points each loadUrl address at the local copy of its package's index.html when
 * OfflinePackageUtil has that package, and keeps the original query and fragment. Otherwise the
 * address loads unchanged.
 */
package com.calmeto.offline.webview.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

import com.calmeto.offline.webview.utils.OfflinePackageUtil;

import java.io.File;

/**
 * 支持离线包的 WebView：地址的 offweb 参数所指的离线包在本地时，加载离线包的页面
 * (带同样的参数与 # 路由)，否则加载在线地址
 */
public class OfflineWebView extends WebView {
    private static final String TAG = "OfflineWebView";

    public OfflineWebView(Context context) {
        super(context);
        // Each new view resets the util's cache, so it sees packages saved since.
        OfflinePackageUtil.init(context);
    }

    public OfflineWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        OfflinePackageUtil.init(context);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(getOfflineUrl(url));
    }

    private String getOfflineUrl(String url) {
        Uri uri = Uri.parse(url);
        // Opaque URIs such as mailto: have no query to read, so they pass through.
        if (uri.isOpaque()) return url;
        File index = OfflinePackageUtil.getPackageIndex(uri.getQueryParameter("offweb"));
        if (index == null) return url;
        // For example, ?offweb=shop&a=1#/x becomes the file URI of offweb/shop/index.html plus
        // ?offweb=shop&a=1#/x. The query can't be null here, because offweb was found in it.
        String offlineUrl = Uri.fromFile(index) + "?" + uri.getEncodedQuery()
                + (uri.getEncodedFragment() == null ? "" : "#" + uri.getEncodedFragment());
        Log.i(TAG, "loadUrl: offline " + index);
        return offlineUrl;
    }
}
