package com.calmeto.wifi.util;

/**
 * The protocol file of the linked collector, as its 0x0E reply names it (such as "0925.json"), and
 * whether it was found; cleared when the phone joins another network.
 */
public class ProtocolUtils {
    public static boolean isLoadProtocolSucc = false;
    public static String protocolName = null;
}
