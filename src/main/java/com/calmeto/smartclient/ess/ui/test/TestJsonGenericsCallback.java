/*
 * Parses a response body twice with Gson: once as the Rsp envelope to capture err and desc, and
 * once as the subclass's type argument T. parseNetworkResponse must run first, because onResponse
 * reads the envelope it stores in serverRsp.
 */
package com.calmeto.smartclient.ess.ui.test;

import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

public abstract class TestJsonGenericsCallback<T> extends Callback<T> {

    private Rsp serverRsp;

    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        serverRsp = new Rsp();
        // Read once and reused for both parses.
        String string = response.body().string();
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        Rsp<T> tempRsp = gson.fromJson(string, Rsp.class);
        //没有dat字段时不解析数据
        int i = string.indexOf("\"dat\"");
        serverRsp.desc = tempRsp.desc;
        serverRsp.err = tempRsp.err;
        if (i < 0){
            return null;

        }
        // T comes from the subclass's generic superclass, so a subclass must name a plain class,
        // such as TestJsonGenericsCallback<TestLoginBean>. Otherwise these casts throw.
        ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        Class type = (Class) parameterizedType.getActualTypeArguments()[0];
        // The whole body becomes T, so T must model the full response, as TestLoginBean does.
        T datClass = (T) gson.fromJson(string, type);
        serverRsp.dat = datClass;
        return datClass;
    }

    @Override
    public void onResponse(T response, int id) {
        // Success needs err equal to 0 and a non-null desc.
        if (serverRsp.err == 0 && serverRsp.desc != null) {
            onServerRspSuccess(response);
        } else {
            onServerRspException(serverRsp);
        }
    }

    /**
     * 服务器返回错误码不为0或rsp.desc为null
     * */
    public abstract void onServerRspException(Rsp rsp);

    /**
     * 返回服务器数据成功
     * @param data rsp.dat
     * */
    public abstract void onServerRspSuccess(T data);
}
