package com.selrivia.frame10.frame;

import android.text.TextUtils;

import com.selrivia.frame10.util.LocaleHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common headers to each request: the app's language ("i18n", the system locale while
 * the app has none) and the client type.
 */
public class CommonHeadersInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String i18n = FrameApplication.getI18n();
        if (TextUtils.isEmpty(i18n)) {
            i18n = LocaleHelper.getSystemLocale().toString();
        }
        Request request = chain.request().newBuilder()
                .header("i18n", i18n)
                .header("_app_client_", "android")
                .build();
        return chain.proceed(request);
    }
}
