package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Stand-in for okhttputils' PostFormBuilder, which no registry serves: a multipart POST of the added files.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public PostFormBuilder addFile(String name, String filename, File file) {
        // Every file goes as application/octet-stream, unlike okhttputils, which guesses the media
        // type from the file name.
        body.addFormDataPart(name, filename, RequestBody.create(MediaType.get("application/octet-stream"), file));
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(requestBuilder(url).post(body.build()).build());
    }
}
