// Stand-in for Umeng push's com.umeng.message.UmengNotificationClickHandler (see PushAgent): what a
// tap on a notification that the push SDK shows does. The app overrides each action.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void launchApp(Context context, UMessage msg) {
    }

    public void openActivity(Context context, UMessage msg) {
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
