/*
 * Checks whether the device is online by reading its network interfaces directly, without
 * ConnectivityManager.
 */
package com.calmeto.smartclient.ess.utils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备是否仍在网络上。
 */
public class NetworkUtil {

    /**
     * true when a network interface other than loopback is up and holds an address.
     */
    public static boolean isNetOnline() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (ni.isUp() && !ni.isLoopback()) {
                    for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                        // Link-local addresses are skipped as well as loopback ones, since an
                        // interface can hold them without a usable network.
                        if (!address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while listing interfaces or addresses prints its trace and ends in false
            // (offline).
            e.printStackTrace();
        }
        return false;
    }
}
