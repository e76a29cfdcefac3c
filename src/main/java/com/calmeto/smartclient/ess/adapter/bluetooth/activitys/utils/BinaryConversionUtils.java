package com.calmeto.smartclient.ess.adapter.bluetooth.activitys.utils;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Conversions for the collector's Bluetooth replies: bytes to hex text and back to the AT text the
 * screens match on, and the device address between int and hex.
 */
public class BinaryConversionUtils {

    /**
     * Upper-case hex, two digits a byte: {0x41, 0x0A} gives "410A". Null gives "".
     */
    public static String byte2hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                sb.append(String.format(Locale.ROOT, "%02X", b & 0xFF));
            }
        }
        return sb.toString();
    }

    /**
     * The text whose bytes the hex string spells, read as UTF-8: "41542B4F4B" gives "AT+OK". A
     * trailing odd digit and any pair that is not hex are skipped.
     */
    public static String decode(String hex) {
        if (hex == null) {
            return "";
        }
        byte[] bytes = new byte[hex.length() / 2];
        int n = 0;
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            int hi = Character.digit(hex.charAt(i), 16);
            int lo = Character.digit(hex.charAt(i + 1), 16);
            if (hi >= 0 && lo >= 0) {
                bytes[n++] = (byte) ((hi << 4) | lo);
            }
        }
        return new String(bytes, 0, n, StandardCharsets.UTF_8);
    }

    /**
     * The value of a hex string, e.g. "1A" gives 26.
     */
    public static int hexStringToAlgorism(String hex) {
        return Integer.parseInt(hex.trim(), 16);
    }

    /**
     * Upper-case hex of at least two digits: 1 gives "01", 26 gives "1A".
     */
    public static String integerToHexString(int value) {
        String s = Integer.toHexString(value).toUpperCase(Locale.ROOT);
        return s.length() < 2 ? "0" + s : s;
    }
}
