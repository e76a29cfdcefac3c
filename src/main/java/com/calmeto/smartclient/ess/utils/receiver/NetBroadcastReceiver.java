/*
 * Turns each connectivity broadcast into one boolean for a NetChangeListener. The boolean is read
 * from the active network at the moment the broadcast arrives.
 */
package com.calmeto.smartclient.ess.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络变化广播（ConnectivityManager.CONNECTIVITY_ACTION）：把当前是否有可用连接告诉监听者。
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    /**
     * Fixed at construction. A null listener makes onReceive return at once.
     */
    private final NetChangeListener listener;

    public NetBroadcastReceiver(NetChangeListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored, so a wider intent filter does no harm.
        if (listener == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network is reported as false, the same as a
        // network that is not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        listener.onNetChange(info != null && info.isConnected());
    }

    public interface NetChangeListener {
        void onNetChange(boolean isNetWorkEnable);
    }
}
