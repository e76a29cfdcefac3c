/*
 * Carries out the three actions the CPS library asks for, all started from the activity it was
 * built with. A link opens in whatever app handles ACTION_VIEW for it, an upgrade opens
 * DownloadActivity with the URL, and a mini-program launch goes through the WeChat SDK.
 */
package com.calmeto.smartclient.ess.cps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.calmeto.cpslib.listener.ICpsCallbackListener;
import com.calmeto.smartclient.ess.ui.DownloadActivity;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.constant.ConstantData;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * CPS 弹窗按钮的处理：打开链接、下载更新、打开微信小程序
 */
public class CpsCallbackListener implements ICpsCallbackListener {
    private final BaseActivity activity;

    public CpsCallbackListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openWebLink(String url) {
        try {
            // If no installed app can view this URI, the ActivityNotFoundException is only printed
            // and nothing opens.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startUpgrade(String url) {
        Intent intent = new Intent(activity, DownloadActivity.class);
        // DownloadActivity reads the download address under the ConstantData.UPDATE_URL key.
        intent.putExtra(ConstantData.UPDATE_URL, url);
        activity.startActivity(intent);
    }

    @Override
    public void startWeChart(String appid, String path) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // userName takes the mini-program id the library passed as appid, and path is the page to
        // open inside it.
        req.userName = appid;
        req.path = path;
        // Always asks for the released mini-program, never a development or preview one.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxApi.sendReq(req);
    }
}
