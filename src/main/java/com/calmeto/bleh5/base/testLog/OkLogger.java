package com.calmeto.bleh5.base.testLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request the SDK's client makes and the code and time of its answer; the bodies are
 * left alone.
 */
public class OkLogger implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        BleSdkXLog.d("OkLogger", "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        BleSdkXLog.d("OkLogger", "<-- " + response.code() + " " + request.url() + " ("
                + (System.currentTimeMillis() - start) + "ms)");
        return response;
    }
}
