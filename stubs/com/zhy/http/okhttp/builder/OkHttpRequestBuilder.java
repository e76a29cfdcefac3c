package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

/**
 * Stand-in for okhttputils' request builders (com.zhy.http.okhttp.builder), which no registry serves:
 * what the GET, form and text builders share.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    protected String url;
    protected Object tag;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    protected Request.Builder requestBuilder(String url) {
        return new Request.Builder().url(url).tag(tag);
    }

    public abstract RequestCall build();
}
