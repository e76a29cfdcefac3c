/*
 * Fetches the plant currency list with a GET request and caches a non-empty result in shared
 * preferences under the key "EbEssCurrencyList". A failed request calls the method again with
 * index plus one until index reaches 3. A null or empty reply ends the chain without a retry and
 * leaves any cached list untouched.
 */
package com.calmeto.smartclient.ess.utils.commonrequest;

import android.content.Context;

import com.calmeto.smartclient.ess.bean.CurrencyListBeanRsp;
import com.calmeto.smartclient.ess.bean.Kv;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonCallback;
import com.calmeto.smartclient.ess.utils.HttpUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;

import java.util.List;

import okhttp3.Call;

public class CommonHttpUtils {

    /**
     * 获取货币列表，失败时最多重试到 index 为 3
     */
    public static void queryCurrencyList(final Context mContext, final int index) {
        String url = VertifyUtils.getHttpUrl(mContext, Misc.printf2Str("&action=queryPlantCurrenciesAll"));
        HttpUtils.httpGet(url, mContext, new ServerJsonCallback<CurrencyListBeanRsp>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Starting at 0, requests run with index 0, 1, 2 and 3, so there are at most four
                // attempts. A start of 3 or more gets no retry.
                if (index < 3) {
                    queryCurrencyList(mContext, index + 1);
                }
            }

            @Override
            public void onResponse(CurrencyListBeanRsp rsp, int id) {
                List<Kv> dat = rsp != null ? rsp.dat : null;
                if (dat != null && dat.size() > 0) {
                    SharedPreferencesUtils.setListData(mContext, "EbEssCurrencyList", dat);
                }
            }
        });
    }



}
