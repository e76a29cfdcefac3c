/*
 * Broadcast receiver that ignores the intent's contents and, on each broadcast, constructs a
 * SkinManage for the stored activity and type index, passing a third argument of true only when it
 * was built as a child.
 */
package com.calmeto.smartclient.ess.utils.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calmeto.smartclient.ess.utils.SkinManage;

public class SkinChangeReceiver extends BroadcastReceiver {

    private Activity activity;
    private int typeIndex;
    /**
     * Defaults to false, so the two-argument constructor always leads to the two-argument
     * SkinManage call.
     */
    private boolean isChild = false;

    public SkinChangeReceiver(Activity activity, int typeIndex) {
        this.activity = activity;
        this.typeIndex = typeIndex;
    }

    public SkinChangeReceiver(Activity activity, int typeIndex, boolean isChild) {
        this.activity = activity;
        this.isChild = isChild;
        this.typeIndex = typeIndex;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Chooses between the two SkinManage constructors: with isChild true, onReceive calls
        // SkinManage(activity, typeIndex, true); otherwise it calls SkinManage(activity,
        // typeIndex).
        if (isChild) {
            new SkinManage(activity, typeIndex, true);
        } else {
            new SkinManage(activity, typeIndex);
        }
    }
}
