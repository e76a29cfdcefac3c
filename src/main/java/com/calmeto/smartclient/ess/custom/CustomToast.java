/*
 * Shows short or long toasts from either a string or a string resource id, and does nothing for a
 * null context or empty text. All four entry points funnel into showToast. On the main thread it
 * shows the toast at once; elsewhere it posts the toast through the context cast to Activity, so
 * callers off the main thread must pass an Activity.
 */
package com.calmeto.smartclient.ess.custom;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class CustomToast {
    private static void showToast(Context context, String text, int duration){
        // Comparing the current Looper with the main Looper tells whether the caller is on the UI
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()){
            Toast.makeText(context, text, duration).show();
        }else {
            ((Activity)context).runOnUiThread(() -> Toast.makeText(context, text, duration).show());
        }
    }

    public static void shortToast(Context context, int text) {
        if (context == null){
            return;
        }

        String toastText = null;
        // A missing resource is logged and leaves toastText null, which the empty check below
        // turns into a silent return.
        try {
            toastText = context.getResources().getString(text);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(toastText)) return;

        showToast(context, toastText, Toast.LENGTH_SHORT);
    }

    public static void longToast(Context context, int text) {
        if (context == null){
            return;
        }

        String toastText = null;
        try {
            toastText = context.getResources().getString(text);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(toastText)) return;

        showToast(context, toastText, Toast.LENGTH_LONG);
    }

    /**
     * Empty or null text returns before any thread check.
     */
    public static void longToast(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)){
            return;
        }

        showToast(context, text, Toast.LENGTH_LONG);
    }

    public static void shortToast(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)){
            return;
        }

        showToast(context, text, Toast.LENGTH_SHORT);
    }

}
