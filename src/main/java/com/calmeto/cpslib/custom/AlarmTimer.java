/*
 * Schedules and cancels repeating alarms that broadcast a given action to this app. The request
 * code for each action is remembered, so that cancel can rebuild a matching PendingIntent.
 */
package com.calmeto.cpslib.custom;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description
 * 定时发送广播 intentAction 的闹钟
 */
public class AlarmTimer {
    // 每个 action 的请求码，取消时用同一个 PendingIntent
    private static final Map<String, Integer> requestCodes = new HashMap<>();

    public static void setRepeatingAlarmTimer(Context context, long triggerAtTime, long intervalMillis, String intentAction, int requestCode) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) return;
        // A second call for the same action replaces the remembered code, and cancel then uses the
        // newer one.
        requestCodes.put(intentAction, requestCode);
        // ELAPSED_REALTIME_WAKEUP measures triggerAtTime from boot, not wall-clock time, and wakes
        // the device when it fires.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, intervalMillis,
                getPendingIntent(context, intentAction, requestCode));
    }

    public static void cancelAlarmTimer(Context context, String intentAction) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The entry is removed before the null checks, so it is dropped even when no alarm can be
        // cancelled.
        Integer requestCode = requestCodes.remove(intentAction);
        if (alarmManager == null || requestCode == null) return;
        alarmManager.cancel(getPendingIntent(context, intentAction, requestCode));
    }

    private static PendingIntent getPendingIntent(Context context, String intentAction, int requestCode) {
        // 接收者注册为不导出，广播只发给本应用
        Intent intent = new Intent(intentAction).setPackage(context.getPackageName());
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
