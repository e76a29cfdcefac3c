/*
 * Reads the body as a raw Rsp with the shared GSON and applies the same success test as
 * ServerJsonGenericsCallback.isSuccess, err 0 with a non-null desc, then calls the no-argument
 * success hook or hands the envelope to the failure hook.
 */
package com.calmeto.smartclient.ess.net.callback;

import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.utils.L;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 只关心成功与否、不读 dat 的请求：err 为 0 且 desc 不为空时回调 onServerRspSuccess()，否则回调 onServerRspException(rsp)。
 */
public abstract class ServerNoDataCallback extends Callback<Rsp> {

    @Override
    public Rsp parseNetworkResponse(Response response, int id) throws Exception {
        return ServerJsonGenericsCallback.GSON.fromJson(response.body().string(), Rsp.class);
    }

    @Override
    public void onResponse(Rsp rsp, int id) {
        if (ServerJsonGenericsCallback.isSuccess(rsp)) {
            onServerRspSuccess();
        } else {
            onServerRspException(rsp);
        }
    }

    /**
     * No caller handles a failed request here; onAfter still runs.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        // Network and parse failures are only logged through L.e with the exception's text.
        L.e("ServerNoDataCallback", String.valueOf(e));
    }

    public abstract void onServerRspSuccess();

    public abstract void onServerRspException(Rsp rsp);
}
