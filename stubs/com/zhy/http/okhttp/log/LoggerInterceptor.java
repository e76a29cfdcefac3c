package com.zhy.http.okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for okhttputils' LoggerInterceptor, which no registry serves: logs each request's method and
 * url, and the answer's code, with its body (read from a copy) when showResponse is set.
 */
public class LoggerInterceptor implements Interceptor {

    private static final long MAX_BODY_LOG = 64 * 1024;

    private final String tag;
    private final boolean showResponse;

    public LoggerInterceptor(String tag, boolean showResponse) {
        this.tag = tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(tag, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        String line = response.code() + " " + response.request().url();
        if (showResponse && response.body() != null) {
            line += " " + response.peekBody(MAX_BODY_LOG).string();
        }
        Log.d(tag, line);
        return response;
    }
}
