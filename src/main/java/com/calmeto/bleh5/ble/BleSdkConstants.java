package com.calmeto.bleh5.ble;

/**
 * The service and characteristics the SDK talks to the connected collector through. They start as
 * the collector's own service; a screen that connects sets them from the services the device
 * offers (Mesh provisioning or proxy, see UUIDInfo).
 */
public class BleSdkConstants {
    public static String SERVICE_UUID = "53300000-0023-4BD4-BBD5-A6920E4C5653";
    public static String WRITE_UUID = "53300001-0023-4BD4-BBD5-A6920E4C5653";
    public static String NOTIFY_UUID = "53300005-0023-4BD4-BBD5-A6920E4C5653";
}
