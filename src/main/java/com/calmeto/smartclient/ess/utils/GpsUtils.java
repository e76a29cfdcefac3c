package com.calmeto.smartclient.ess.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * 定位服务是否打开。
 */
public class GpsUtils {

    /**
     * true when the GPS or the network location provider is on.
     */
    public static boolean isGPSOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
