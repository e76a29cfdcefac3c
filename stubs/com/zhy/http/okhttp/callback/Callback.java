package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for okhttputils' Callback (com.zhy.http.okhttp.callback), which no registry serves.
 * parseNetworkResponse runs on okhttp's thread, the others on the main thread: onBefore first, then
 * onResponse with the parsed result or onError, then onAfter in both cases.
 */
public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    /** Share of the body read so far (0..1) and its full length. */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
