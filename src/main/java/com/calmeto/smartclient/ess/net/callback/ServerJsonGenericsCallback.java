package com.calmeto.smartclient.ess.net.callback;

import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 服务器通用应答 {err, desc, dat} 的回调：dat 按子类写明的类型 T 解析。
 * err 为 0 且 desc 不为空时回调 onServerRspSuccess(dat)，否则回调 onServerRspException(rsp)；
 * 错误码的提示（err 10 时回到登录页）由调用方经 Utils.getErrMsg / DicConstants 完成。
 */
public abstract class ServerJsonGenericsCallback<T> extends Callback<Rsp<T>> {

    static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    @Override
    public Rsp<T> parseNetworkResponse(Response response, int id) throws Exception {
        Rsp<JsonElement> envelope = GSON.fromJson(response.body().string(), new TypeToken<Rsp<JsonElement>>() {
        }.getType());
        Rsp<T> rsp = new Rsp<>();
        rsp.err = envelope.err;
        rsp.desc = envelope.desc;
        if (isSuccess(rsp) && envelope.dat != null && !envelope.dat.isJsonNull()) {
            rsp.dat = parseDat(GSON, envelope.dat, typeArgument(getClass(), ServerJsonGenericsCallback.class));
        }
        return rsp;
    }

    /**
     * dat as T. A String T takes dat's text (a JSON object or array stays in its JSON form).
     */
    @SuppressWarnings("unchecked")
    protected T parseDat(Gson gson, JsonElement dat, Type type) {
        if (type == String.class) {
            return (T) (dat.isJsonPrimitive() ? dat.getAsString() : dat.toString());
        }
        return gson.fromJson(dat, type);
    }

    @Override
    public void onResponse(Rsp<T> rsp, int id) {
        if (isSuccess(rsp)) {
            onServerRspSuccess(rsp.dat, id);
        } else {
            onServerRspException(rsp, id);
        }
    }

    static boolean isSuccess(Rsp<?> rsp) {
        return rsp.err == 0 && rsp.desc != null;
    }

    /**
     * The type argument that a subclass of generic (directly or further down) gives it; Object for a raw subclass.
     */
    static Type typeArgument(Class<?> cls, Class<?> generic) {
        for (Class<?> c = cls; c != null && c != generic; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == generic) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }

    /**
     * 服务器返回错误码不为0或rsp.desc为null
     */
    public abstract void onServerRspException(Rsp<T> rsp, int id);

    /**
     * 返回服务器数据成功
     *
     * @param data rsp.dat
     */
    public abstract void onServerRspSuccess(T data, int id);
}
