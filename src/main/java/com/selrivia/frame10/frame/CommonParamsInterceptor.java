/*
 * Rewrites each outgoing request's URL so it carries the app's common query parameters, then
 * passes the rebuilt request down the OkHttp chain. The language fills both i18n and lang. The
 * package and version parameters are added only once SmartLinkApplication's context has been set.
 */
package com.selrivia.frame10.frame;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.selrivia.frame10.util.LocaleHelper;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common query parameters to each request's URL: i18n and lang (the app's language),
 * _app_client_, _app_id_ (the package) and _app_version_ (the version name). A parameter the URL
 * already carries is left as it is.
 */
public class CommonParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String i18n = FrameApplication.getI18n();
        if (TextUtils.isEmpty(i18n)) {
            i18n = LocaleHelper.getSystemLocale().toString();
        }
        HttpUrl url = request.url();
        HttpUrl.Builder builder = url.newBuilder();
        // Presence is checked on the original URL, not on the builder. A request that already has
        // lang=de keeps that value and gets only i18n added with the app's language.
        addIfAbsent(url, builder, "i18n", i18n);
        addIfAbsent(url, builder, "lang", i18n);
        addIfAbsent(url, builder, "_app_client_", "android");
        // This is null until SmartLinkApplication.attachBaseContext has run; in that case _app_id_
        // and _app_version_ are left out.
        Context context = SmartLinkApplication.getFrameApplicationContext();
        if (context != null) {
            addIfAbsent(url, builder, "_app_id_", context.getPackageName());
            try {
                addIfAbsent(url, builder, "_app_version_",
                        context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                // If the package lookup fails, only _app_version_ is skipped; the request still
                // goes out with the other parameters.
                e.printStackTrace();
            }
        }
        return chain.proceed(request.newBuilder().url(builder.build()).build());
    }

    private void addIfAbsent(HttpUrl url, HttpUrl.Builder builder, String name, String value) {
        // A null value, such as an unset versionName, leaves the parameter out rather than adding
        // it empty.
        if (url.queryParameter(name) == null && value != null) {
            builder.addQueryParameter(name, value);
        }
    }
}
