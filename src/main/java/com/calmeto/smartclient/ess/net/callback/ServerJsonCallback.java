/*
 * Parses the body with the shared GSON into the type argument that a subclass gives
 * ServerJsonCallback, found by typeArgument; a raw subclass parses to Object.
 */
package com.calmeto.smartclient.ess.net.callback;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 整个应答体按子类写明的类型 T 解析（T 自带 err、desc、dat 字段），由调用方在 onResponse 中判断 err。
 */
public abstract class ServerJsonCallback<T> extends Callback<T> {

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        return ServerJsonGenericsCallback.GSON.fromJson(response.body().string(),
                ServerJsonGenericsCallback.typeArgument(getClass(), ServerJsonCallback.class));
    }
}
