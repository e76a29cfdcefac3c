package com.calmeto.smartclient.ess.net.callback;

import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.utils.L;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 把整个通用应答 {err, desc, dat} 交给 onServerRspSuccess，无论 err 为何值；由调用方判断 rsp.err。
 */
public abstract class ServerRspCallback extends Callback<Rsp> {

    @Override
    public Rsp parseNetworkResponse(Response response, int id) throws Exception {
        return ServerJsonGenericsCallback.GSON.fromJson(response.body().string(), Rsp.class);
    }

    @Override
    public void onResponse(Rsp response, int id) {
        onServerRspSuccess(response, id);
    }

    /**
     * No caller handles a failed request here; onAfter still runs.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        L.e("ServerRspCallback", String.valueOf(e));
    }

    public abstract void onServerRspSuccess(Rsp response, int id);
}
