/*
 * Runs the CPS start-up each time a broadcast reaches this receiver: onReceive passes the
 * receiving context, the client value, the optional test URL and the listener to CpsManage.init.
 * The values are all fixed at construction, and the two-argument constructor leaves the test URL
 * null.
 */
package com.calmeto.cpslib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calmeto.cpslib.listener.ICpsCallbackListener;
import com.calmeto.cpslib.util.CpsManage;

/**
 * @Description
 * 闹钟广播接收者：每次闹钟唤起时访问cps
 */
public class AlarmReceiver extends BroadcastReceiver {
    private final int clientContent;
    private final String testUrl;
    private final ICpsCallbackListener callbackListen;

    public AlarmReceiver(int clientContent, ICpsCallbackListener callbackListen) {
        this(clientContent, null, callbackListen);
    }

    public AlarmReceiver(int clientContent, String testUrl, ICpsCallbackListener callbackListen) {
        this.clientContent = clientContent;
        this.testUrl = testUrl;
        this.callbackListen = callbackListen;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CpsManage.init(context, testUrl, clientContent, callbackListen);
    }
}
