/*
 * Integer codes for device alarm levels, rising from warning at 0 to offline at 3.
 */
package com.calmeto.smartclient.ess.utils;

public class ConstantAlarmLevel {
    public static final int DEVICE_WARNING_LEVEL_WARNING = 0;
    public static final int DEVICE_WARNING_LEVEL_ERROR = 1;
    public static final int DEVICE_WARNING_LEVEL_FAULT = 2;
    public static final int DEVICE_WARNING_LEVEL_OFFLINE = 3;
}
