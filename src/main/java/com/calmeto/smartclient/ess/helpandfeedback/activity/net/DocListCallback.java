/*
 * Parses the whole body into Rsp<List<DocChildBean>> with a plain Gson and decides on err alone:
 * unlike the app's generic callback, a missing desc does not count as failure.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity.net;

import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.DocChildBean;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Response;

/**
 * The help desk's answer to document/list: with err 0 its documents (dat) go to onServerRspSuccess,
 * otherwise the envelope goes to onServerRspException.
 */
public abstract class DocListCallback extends Callback<Rsp<List<DocChildBean>>> {

    @Override
    public Rsp<List<DocChildBean>> parseNetworkResponse(Response response, int id) throws Exception {
        Rsp<List<DocChildBean>> rsp = new Gson().fromJson(response.body().string(),
                new TypeToken<Rsp<List<DocChildBean>>>() {
                }.getType());
        // Gson reads an empty body as null; a fresh Rsp stands in so that onResponse always has an
        // object to check.
        return rsp == null ? new Rsp<>() : rsp;
    }

    @Override
    public void onResponse(Rsp<List<DocChildBean>> rsp, int id) {
        // A non-zero err passes the whole envelope on, so the caller sees both err and desc.
        if (rsp.err == 0) {
            onServerRspSuccess(rsp.dat);
        } else {
            onServerRspException(rsp);
        }
    }

    public abstract void onServerRspSuccess(List<DocChildBean> list);

    public abstract void onServerRspException(Rsp rsp);
}
