/*
 * Logs at debug level under the tag OkLogger twice per call: once before the request goes on, then
 * once with the status code, URL, elapsed milliseconds and body, or with a failure line when
 * proceed throws.
 */
package com.calmeto.smartclient.ess.testLog;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络日志：每个请求的方法、地址，应答的状态码、耗时和应答体（读自副本，不影响调用方读取）。
 */
public class OkLogger implements Interceptor {

    private static final String TAG = "OkLogger";
    private static final long MAX_BODY_LOG = 64 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(TAG, "<-- HTTP FAILED: " + e);
            // The failure is rethrown so that the caller's error path runs as usual.
            throw e;
        }
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        // peekBody copies at most MAX_BODY_LOG bytes, so the returned response keeps its whole
        // unread body.
        String body = response.body() == null ? "" : response.peekBody(MAX_BODY_LOG).string();
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + ms + "ms) " + body);
        return response;
    }
}
