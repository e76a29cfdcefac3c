package com.calmeto.wifi.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers of the Wi-Fi setup screens.
 */
public class Utils {
    private static final Pattern VERSION = Pattern.compile("(\\d+)\\.(\\d+)");

    /**
     * Android gives a Wi-Fi's SSID in double quotes: "\"HomeNet\"" gives "HomeNet". Other text is
     * returned as it is.
     */
    public static String trimSSIDQuato(String ssid) {
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * What the collector's firmware version (the 0x05 reply, such as "2.03") allows for the list of
     * Wi-Fi networks it sees: 0 when no version can be read (the list can't be asked for), 2 for a
     * 1.x or older firmware (it may miss networks, so the user confirms first), 1 from 2.0 on.
     */
    public static int checkCollectorVerLevel(String version) {
        Matcher matcher = version == null ? null : VERSION.matcher(version);
        if (matcher == null || !matcher.find()) {
            return 0;
        }
        return Integer.parseInt(matcher.group(1)) >= 2 ? 1 : 2;
    }
}
