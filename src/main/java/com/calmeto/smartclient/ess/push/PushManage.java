/*
 * Wraps the Umeng PushAgent: construction configures the agent, registers a click handler and tags
 * the device with the app name. Static methods turn push on or off through the agent and record
 * the result as "true" or "false" under the "isPushOpen" preference. Other static methods send
 * requests that report that status or delete the device token on the server. Both kinds of request
 * share one static Handler, which tells their replies apart by comparing msg.what with the hash
 * code of the URL each method last stored. Tapping a notification opens a screen chosen from the
 * message's extra JSON and from whether the app is running.
 */
package com.calmeto.smartclient.ess.push;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.ui.RechargeHistoryAct;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.ui.base.BaseApplication;
import com.calmeto.smartclient.ess.ui.h5.H5SwitchUtil;
import com.calmeto.smartclient.ess.ui.h5.LoginH5Activity;
import com.calmeto.smartclient.ess.utils.DeviceUtils;
import com.calmeto.smartclient.ess.utils.HttpNetworkUtil;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.vender.fragment.VenderAlarmFragment;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class PushManage {
    private PushAgent mPushAgent;
    /**
     * Each field holds the URL last built by its request method, and the handler matches replies
     * against its hash code, so a later call changes what an earlier pending reply is compared
     * with.
     */
    private static String clearDeviceTokenUrl = "";
    private static String updatePushStatusUrl = "";

    /**
     * Counts a reply as success when its JSON "desc" is "ERR_NONE" and as failure otherwise; a
     * body that is not JSON only prints a stack trace. Returning false lets the Handler's own
     * handleMessage run as well.
     */
    private static Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The status URL is tested first, so when both fields hold equal strings, for example
            // both still empty, a matching reply is handled here as a status update.
            if (msg.what == updatePushStatusUrl.hashCode()) {
                JSONObject jsonObjectUpdatePushStatus = null;
                try {
                    jsonObjectUpdatePushStatus = new JSONObject(msg.obj.toString());
                    if (jsonObjectUpdatePushStatus.optString("desc").equals("ERR_NONE")) {
                        L.e("Update push status success:" + jsonObjectUpdatePushStatus);
                    } else {
                        L.e("Update push status failed:" + jsonObjectUpdatePushStatus);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (msg.what == clearDeviceTokenUrl.hashCode()) {
                JSONObject jsonObjectClearDeviceToken = null;
                try {
                    jsonObjectClearDeviceToken = new JSONObject(msg.obj.toString());
                    if (jsonObjectClearDeviceToken.optString("desc").equals("ERR_NONE")){
                        L.e("Clear local user DeviceToken success:" + jsonObjectClearDeviceToken);
                    }else {
                        L.e("Clear local user DeviceToken failed:" + jsonObjectClearDeviceToken);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
    });
    private Context mContext;
    /**
     * Only logs: the device token on success, or both failure values otherwise.
     */
    IUmengRegisterCallback registerCallBackImpl = new IUmengRegisterCallback() {

        @Override
        public void onSuccess(String deviceToken) {
            //注册成功会返回device token
            L.e("注册成功，当前设备Token：" + deviceToken);
        }

        @Override
        public void onFailure(String s, String s1) {
            L.e("注册失败，返回值s：" + s + ",返回值s1：" + s1);
        }
    };

    /**
     * Uses the given agent as it is, while the other constructor fetches the shared instance for
     * mContext. Both end with initPush, which can use notificationClickHandler because field
     * initializers run before the constructor body.
     */
    public PushManage(Context mContext, PushAgent mPushAgent) {
        this.mContext = mContext;
        this.mPushAgent = mPushAgent;
        initPush();
    }

    public PushManage(Context mContext) {
        this.mContext = mContext;
        this.mPushAgent = PushAgent.getInstance(mContext);
        initPush();
    }

    /**
     * Shows notifications even while the app is in the foreground, displays at most 10 at a time,
     * turns debug output off and tags the device. The tag uses the application context from
     * BaseApplication, not mContext, and falls back to the app name because no user name is
     * passed.
     */
    private void initPush() {
        L.i("PushManage initPush初始化");
        mPushAgent.setPushCheck(true);
        mPushAgent.setNotificationOnForeground(true);//是否显示app处于前台状态时通知
        mPushAgent.setDisplayNotificationNumber(10);
        mPushAgent.setDebugMode(false);
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        setUserTag(mPushAgent, BaseApplication.getAppContext(), null);
        L.e("推送DeviceToken----:" + mPushAgent.getRegistrationId());
    }

    //添加标签alias
    private void setUserTag(PushAgent mPushAgent, Context mContext, String usrName) {
        // Without a context no tag is added. A null agent is replaced by the shared instance and
        // an empty name by the app name, so a call with (null, ctx, null) tags the device with the
        // app name.
        if (null == mContext) {
            return;
        }
        if (null == mPushAgent) {
            mPushAgent = PushAgent.getInstance(mContext);
        }
        if (TextUtils.isEmpty(usrName)) {
            usrName = DeviceUtils.getAppName(mContext);
        }
        mPushAgent.getTagManager().addTags((isSuccess, result) -> {
            L.e("Failed to generate alias。。。。。。。。。。");
        }, usrName);
    }

    //跳转activity
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
        @Override
        public void launchApp(Context context, UMessage msg) {
            // The target depends on the message's "type" and on whether the app is running (see
            // getTargetActivity). FLAG_ACTIVITY_NEW_TASK is needed because the context need not be
            // an Activity.
            Intent intent = new Intent(context, getTargetActivity(context, msg));
            intent.putExtra("isPush", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        @Override
        public void dealWithCustomAction(Context context, UMessage msg) {
        }

        @Override
        public void openActivity(Context context, UMessage msg) {
            // Opens a login screen instead of the message target: LoginH5Activity when
            // H5SwitchUtil.getH5Data(13) is true, otherwise LoginActivityV3.
            Class<?> activityClass;
            if (H5SwitchUtil.getH5Data(13)) {
                activityClass = LoginH5Activity.class;
            } else {
                activityClass = LoginActivityV3.class;
            }
            Intent intent = new Intent(context, activityClass);
            intent.putExtra("isPush", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    };

    /**
     * Builds no notification of its own (getNotification returns null) and reports each custom
     * message as a click through UTrack.
     */
    private UmengMessageHandler messageHandler = new UmengMessageHandler() {
        @Override
        public Notification getNotification(Context context, UMessage uMessage) {
            return null;
        }

        @Override
        public void dealWithCustomMessage(Context context, UMessage msg) {
            UTrack.getInstance(context).trackMsgClick(msg);
        }
    };

    /**
     * Keeps the value of the entry visited last in msg.extra, because each earlier value is
     * overwritten, then removes every backslash and parses the result as JSON. Only type 0 while
     * the app is running gives RechargeHistoryAct; every other case gives VenderAlarmFragment.
     */
    private Class getTargetActivity(Context context, UMessage msg) {
        int type = 1;
        String returnMsg = "";
        Class targetActivity = VenderAlarmFragment.class;
        //得到确定的响应数据
        try {
            Set<Map.Entry<String, String>> entrySet = msg.extra.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                returnMsg = next.getValue();
            }
            if (!returnMsg.equals("")) {
                if (returnMsg.contains("\\")) {
                    returnMsg = returnMsg.replace("\\", "");
                }
            }
            L.e("return>>>>:" + returnMsg);
            // An empty or non-JSON value, or a null extra map, throws inside the try and leaves
            // type at 1.
            JSONObject jsonObject = new JSONObject(returnMsg);
            // optInt gives 0 when "type" is absent. Example: the value {\"type\":0} becomes
            // {"type":0}, which gives type 0.
            type = jsonObject.optInt("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        L.e("return》》》》type:" + type);
        boolean isAppRunning = DeviceUtils.isAppRunning(context);
        if (isAppRunning) {
            if (type == 0) {
                targetActivity = RechargeHistoryAct.class;
            }
        }
        return targetActivity;
    }

    /**
     * 推送开启
     */
    public static void startPush(Context context) {
        // Success stores "true" under "isPushOpen", which updatePushStatus(Context, int) later
        // sends. Failure only logs and leaves the stored value unchanged.
        PushAgent.getInstance(context).enable(new IUmengCallback() {

            @Override
            public void onSuccess() {
                L.e("restart push successful！");
                SharedPreferencesUtils.setData(context,"isPushOpen","true");
            }

            @Override
            public void onFailure(String arg0, String arg1) {
                L.e(String.format("restart push failed!  arg0:%s,arg1:%s", arg0, arg1));
            }

        });

    }

    /**
     * 推送关闭
     */
    public static void stopPush() {
        // Uses the application context from BaseApplication and does nothing if it is null.
        // Success stores "false" under "isPushOpen", and any exception thrown while calling the
        // agent is only printed.
        try {
            Context context = BaseApplication.getAppContext();
            if (context == null) return;
            PushAgent.getInstance(context).disable(new IUmengCallback() {

                @Override
                public void onSuccess() {
                    L.e("stop push successful");
                    SharedPreferencesUtils.setData(context,"isPushOpen","false");
                }

                @Override
                public void onFailure(String arg0, String arg1) {
                    L.e(String.format("stop push failed!  arg0:%s,arg1:%s", arg0, arg1));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新用户推送状态
     */
    public static void updatePushStatus(Context context, int isCheck) {
        // An isCheck of 0 sends nothing. Any other value sends the stored "isPushOpen" string, so
        // the server gets whatever the last start or stop callback saved, not isCheck itself.
        if (isCheck == 0) return;
        String url = Misc.printf2Str("&action=editUsrMessageTokenOpen&open=%s", SharedPreferencesUtils.getData(context,"isPushOpen"));
        updatePushStatusUrl = VertifyUtils.getHttpUrl(context, url);
        L.e(updatePushStatusUrl);
        HttpNetworkUtil.getInstance().startMultiHttpRequestWithParams(context, handler, updatePushStatusUrl, false, "");
    }

    public static void updatePushStatus(Context context, Boolean isCheck) {
        // Sends isCheck directly through %s, so true gives open=true, without reading or changing
        // the stored preference.
        String url = Misc.printf2Str("&action=editUsrMessageTokenOpen&open=%s", isCheck);
        updatePushStatusUrl = VertifyUtils.getHttpUrl(context, url);
        HttpNetworkUtil.getInstance().startMultiHttpRequestWithParams(context, handler, updatePushStatusUrl, false, "");
    }

    /**
     * 清除用户deviceToken
     */
    public static void clearUserDeviceToken(Context context) {
        // Push is disabled first, and returning on an empty token does not undo that, so with no
        // registration id push is still turned off but nothing is sent to the server.
        stopPush();
        String deviceToken = PushAgent.getInstance(BaseApplication.getAppContext()).getRegistrationId();
        if (TextUtils.isEmpty(deviceToken)) {
            return;
        }
        L.e("clearUserDeviceToken,deviceToken:" + deviceToken);
        String url = Misc.printf2Str("&action=webDelUsrMessageToken&deviceToken=%s", deviceToken);
        if (SharedPreferencesUtils.getsum(context, "type") == 0) {
            clearDeviceTokenUrl = VertifyUtils.getHttpUrl(context, url);
        } else {
            clearDeviceTokenUrl = VertifyUtils.getHttpUrl(context, url);
        }
        L.e("*****clear device token url:" + clearDeviceTokenUrl);
        // The reply reaches the shared handler, which recognises it by the hash code of
        // clearDeviceTokenUrl.
        HttpNetworkUtil.getInstance().startMultiHttpRequestWithParams(context, handler, clearDeviceTokenUrl, false, "");
    }

    /**
     * Passes 0 and 1 through and maps every other value to 2; for example -1 and 5 both give 2.
     */
    public int setControlAction(int getControlAction) {
        if (getControlAction == 0) {
            return 0;
        } else if (getControlAction == 1) {
            return 1;
        } else {
            return 2;
        }
    }


    public void recordPushLog(Context context, UMessage msg) {
    }


}
