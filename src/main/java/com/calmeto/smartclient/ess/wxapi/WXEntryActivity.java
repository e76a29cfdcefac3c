/*
 * Receives the WeChat SDK callback for a login (auth) request, hands the outcome to the rest of
 * the app over the default EventBus, and then closes itself. onCreate and onNewIntent both pass
 * the incoming intent to the IWXAPI instance, which calls back onResp on this activity. Only auth
 * responses are acted on: errCode 0 posts "wx_login_suc" carrying the auth code, and any other
 * code posts "wx_login_fail".
 */
package com.calmeto.smartclient.ess.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.testLog.XLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api field is assigned here and reused by onNewIntent, so a new intent delivered to
        // this same instance is handled by the same client.
        api = WXAPIFactory.createWXAPI(this,"WX_APP_ID_PLACEHOLDER" , true);
        api.handleIntent(this.getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //要调用setIntent， 设置下，然后 才可以 正常 进 getIntent
        setIntent(intent);
        api.handleIntent(intent, this);

    }


    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type are ignored, and the activity then stays open because finish
        // is not called.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp r = (SendAuth.Resp) baseResp;
            String openId = r.openId;
            XLog.d("登录成功111openid" + baseResp.errCode + "========" + openId);
            if (baseResp.errCode == 0) {
                //登录成功
               String code = r.code;
                // Subscribers get the one-time auth code, not the openId that was logged above.
                EventBus.getDefault().post(new MessageEvent("wx_login_suc", code));
                finish();
            } else {
                EventBus.getDefault().post(new MessageEvent("wx_login_fail"));
                finish();
            }
        }
    }
}
