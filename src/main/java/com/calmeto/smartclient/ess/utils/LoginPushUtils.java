/*
 * Asks the server whether data-flow service has expired and, if any expired items come back, shows
 * an ExpireDialog whose confirm button opens GPRSRechargeActivity. The request starts at
 * requestPushStatus, runs through HttpUtils with a typed JSON callback, and goRecharge's dialog is
 * shown from that callback on success.
 */
package com.calmeto.smartclient.ess.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calmeto.smartclient.ess.bean.RechargeStatusBean;
import com.calmeto.smartclient.ess.custom.ExpireDialog;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.GPRSRechargeActivity;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;

import okhttp3.Call;

public class LoginPushUtils {


    public static void requestPushStatus(Activity activity) {
        if (activity == null) {
            return;
        }

        queryRechargeStatus(activity);
    }

    private static void queryRechargeStatus(Activity activity) {

        // Builds the request URL with the flowExpirationDetection action through VertifyUtils; the
        // response is parsed as a RechargeStatusBean.
        HttpUtils.httpGet(VertifyUtils.getHttpUrl(activity, "&action=flowExpirationDetection"), activity, new ServerJsonGenericsCallback<RechargeStatusBean>() {
            @Override
            public void onServerRspSuccess(RechargeStatusBean response, int id) {

                if (response == null || response.item == null) {
                    return;
                }

                // Any non-empty item list shows the dialog, so each successful call with expired
                // items opens a new one.
                if (response.item.size() > 0) {
                    goToRecharge(activity);
                }
            }

            // Network failures and server exception responses produce no dialog and no message.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {

            }
        });
    }

    public static void goToRecharge(Activity activity) {
        if (activity == null) {
            return;
        }
        // The confirm listener captures the activity and starts GPRSRechargeActivity from it.
        new ExpireDialog.Builder(activity).setSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, GPRSRechargeActivity.class));
            }
        }).create().show();
    }
}
