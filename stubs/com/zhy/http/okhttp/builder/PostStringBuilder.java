package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Stand-in for okhttputils' PostStringBuilder, which no registry serves: a POST whose body is the given
 * text (text/plain in UTF-8; the app sets no other media type).
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private String content = "";

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body = RequestBody.create(MediaType.get("text/plain;charset=utf-8"), content);
        return new RequestCall(requestBuilder(url).post(body).build());
    }
}
