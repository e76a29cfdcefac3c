package com.calmeto.smartclient.ess.utils.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * When the system language changes, recreates the activity that registered this receiver, so its texts follow
 * the new language. Other broadcasts it is registered for are left to their own receivers.
 */
public class LanguageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction()) && context instanceof Activity) {
            ((Activity) context).recreate();
        }
    }
}
