// Stand-in for Umeng push's com.umeng.message.UmengMessageHandler (see PushAgent): how a message is
// shown; the app overrides both.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
