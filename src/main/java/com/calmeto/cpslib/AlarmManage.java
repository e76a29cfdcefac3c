/*
 * Schedules a repeating alarm broadcast and registers an AlarmReceiver for it, then sends one
 * request right away through CpsManage.init. initRegister stores the action, builds the receiver,
 * starts the alarm, registers the receiver and sends the request, in that order. The singleton
 * keeps the current action, receiver and registering Context, so a new initRegister first removes
 * the previous registration. unregister, called here and from CpsManage when a dialog button is
 * tapped, cancels the alarm and removes the receiver. removeFlag resets the stored flags so that
 * requests resume.
 */
package com.calmeto.cpslib;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.calmeto.cpslib.custom.AlarmTimer;
import com.calmeto.cpslib.listener.ICpsCallbackListener;
import com.calmeto.cpslib.util.ADPreferencesUtils;
import com.calmeto.cpslib.util.CpsManage;
import com.calmeto.cpslib.util.CpsUtils;

/**
 * @Description
 * 闹钟管理类
 */
public class AlarmManage {
    /**
     * Created on the first getInstance call and kept for the process, so the fields below are
     * shared by every caller, including CpsManage.setPositiveAction.
     */
    private static AlarmManage alarmManage = null;
    public static final String TAG = "AlarmManage";
    /**
     * Action of the current alarm broadcast; unregister needs it to cancel the matching alarm, so
     * it must still hold the old value when a new registration removes the previous one.
     */
    private String intentAction;
    private AlarmReceiver alarmReceiver = null;
    /**
     * Context the current receiver was registered on; initRegister passes this one, not the new
     * one, to unregister when it replaces a registration.
     */
    private Context lastContext = null;

    private AlarmManage() {

    }

    public static AlarmManage getInstance() {
        if (alarmManage == null) {
            alarmManage = new AlarmManage();
        }
        return alarmManage;
    }

    /**
     * 指定闹钟唤起的广播和广播接收者
     *
     * @param context
     * @param intentAction   需要指定唯一的一个action
     * @param clientContent  客户端类型
     * @param testUrl        测试域名
     * @param callbackListen 回调
     */
    public void initRegister(Context context, int clientContent, String intentAction, String testUrl, ICpsCallbackListener callbackListen) {
        // Both inputs are needed for the alarm and the IntentFilter; without them nothing is
        // registered, any earlier registration stays active and no request is sent.
        if (context == null || TextUtils.isEmpty(intentAction)) {
            return;
        }
        // The earlier registration must be removed before intentAction and alarmReceiver are
        // overwritten below, because unregister reads those fields to cancel the old alarm and
        // remove the old receiver.
        if (lastContext == null) {
            lastContext = context;
        } else {
            unregister(lastContext);
            lastContext = context;
        }
        this.intentAction = intentAction;   // 定义广播动作，用于取消闹钟
        // An empty test URL selects the receiver constructor without one, matching CpsManage.init,
        // which also uses the production address when the test URL is empty.
        if (TextUtils.isEmpty(testUrl)) {
            alarmReceiver = new AlarmReceiver(clientContent, callbackListen);
        } else {
            alarmReceiver = new AlarmReceiver(clientContent, testUrl, callbackListen);
        }
        // The alarm and the receiver use the same action string, so the receiver's filter matches
        // the action the alarm is set up with.
        initAlarmTimer(context, intentAction);// 定时唤醒广播接收者
        registerAlarmReceiver(context, intentAction, alarmReceiver);// 初始化并注册广播接收者

        if (null != alarmReceiver) {
            // Sends one request at once instead of waiting for the alarm; CpsManage.init itself
            // returns early once a dialog has been handled.
            CpsManage.init(context, testUrl, clientContent, callbackListen);// 访问cps 后续对返回数据进行对相应的处理
        }
    }

    /**
     * 指定闹钟唤起的广播和广播接收者
     *
     * @param context
     * @param intentAction   需要指定唯一的一个action
     * @param clientContent  客户端类型
     * @param testUrl        测试域名
     * @param callbackListen 回调
     * @param i18n           当地语言
     */
    public void initRegister(Context context, int clientContent, String intentAction, String testUrl, ICpsCallbackListener callbackListen, String i18n) {
        if (context == null || TextUtils.isEmpty(intentAction)) {
            return;
        }
        if (lastContext == null) {
            lastContext = context;
        } else {
            unregister(lastContext);
            lastContext = context;
        }
        this.intentAction = intentAction;   // 定义广播动作，用于取消闹钟
        // Only this overload sets the language header; the overloads without i18n keep whatever
        // value an earlier call stored, and an empty value makes sendRequest use the system
        // locale.
        CpsUtils.i18n = i18n;//请求头
        if (TextUtils.isEmpty(testUrl)) {
            alarmReceiver = new AlarmReceiver(clientContent, callbackListen);
        } else {
            alarmReceiver = new AlarmReceiver(clientContent, testUrl, callbackListen);
        }
        initAlarmTimer(context, intentAction);// 定时唤醒广播接收者
        registerAlarmReceiver(context, intentAction, alarmReceiver);// 初始化并注册广播接收者

        if (null != alarmReceiver) {
            CpsManage.init(context, testUrl, clientContent, callbackListen);// 访问cps 后续对返回数据进行对相应的处理
        }
    }

    /**
     * 指定闹钟唤起的广播和广播接收者
     *
     * @param context
     * @param intentAction   需要指定唯一的一个action
     * @param clientContent  客户端类型
     * @param callbackListen 回调
     */
    public void initRegister(Context context, int clientContent, String intentAction, ICpsCallbackListener callbackListen) {
        this.initRegister(context, clientContent, intentAction, null, callbackListen);
    }

    /**
     * 指定闹钟唤起的广播和广播接收者
     *
     * @param context
     * @param intentAction   需要指定唯一的一个action
     * @param clientContent  客户端类型
     * @param callbackListen 回调
     * @param i18n           当地语言
     */
    public void initRegister(Context context, int clientContent, String intentAction, ICpsCallbackListener callbackListen, String i18n) {
        this.initRegister(context, clientContent, intentAction, null, callbackListen, i18n);
    }

    /**
     * 参数说明：
     * Context context：上下文 getApplicationContext
     * long triggerAtTime：任务触发时的时间，这里使用系统运行的时间
     * long intervalMillis：间隔时间 （毫秒）Milliseconds（毫秒）
     * String intentAction：关闭广播的动作 需要指定唯一的一个action
     * int requestCode：请求码
     */
    private static void initAlarmTimer(Context context, String intentAction) {
        if (context == null || intentAction == null || intentAction.isEmpty()) return;
        // Elapsed realtime as the first trigger makes the first alarm due at once, with repeats
        // every 5000 ms; unregister later cancels it through AlarmTimer using the same action.
        long triggerAtTime = SystemClock.elapsedRealtime();
        long intervalMillis = 5000;
        int requestCode = 3;
        AlarmTimer.setRepeatingAlarmTimer(context, triggerAtTime, intervalMillis, intentAction, requestCode);//设置闹钟的定时广播 重复操作
    }

    /**
     * 初始化并注册广播接收者
     */
    private static void registerAlarmReceiver(Context context, String intentAction, AlarmReceiver alarmReceiver) {
        if (context == null || intentAction == null || intentAction.isEmpty() || alarmReceiver == null) return;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(intentAction);
        try {
            // From API 33 the export flag can be passed, and RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps out of this receiver; older releases use the two-argument
            // form. Registration failures are only printed.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(alarmReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(alarmReceiver, intentFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消闹钟 同时退出闹钟广播
     *
     * @param alaContext 取消闹钟的 Context
     */
    public void unregister(Context alaContext) {
        // Does nothing before the first initRegister that gets past its checks. The fields are not
        // cleared, so a second call cancels again and unregisterReceiver throws for the removed
        // receiver, which the catch below absorbs.
        if (alaContext == null || alarmReceiver == null || TextUtils.isEmpty(intentAction)) return;
        AlarmTimer.cancelAlarmTimer(alaContext, intentAction);//取消闹钟
        Log.i(TAG, "unregister: unregister alarm receiver");
        try {
            alaContext.unregisterReceiver(alarmReceiver);//退出闹钟广播接收
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always clear the flag！会导致每次都执行。
     * Please call this method sparingly！
     */
    public static void removeFlag(Context context) {
        // Clears both the handled flag read by CpsManage.isAdOpen and the showing flag read by
        // sendRequest, so the next request is sent and its dialog may appear again.
        ADPreferencesUtils.setSplash(context, "CALMETO_IS_AD_OPEN", false);
        ADPreferencesUtils.setSplash(context, "CALMETO_IS_AD_SHOW", false);
    }
}
