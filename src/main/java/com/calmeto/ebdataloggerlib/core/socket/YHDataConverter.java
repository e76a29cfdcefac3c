package com.calmeto.ebdataloggerlib.core.socket;

/**
 * Bytes to and from hex text, as the device scripts take and give them.
 */
public class YHDataConverter {

    /** Each byte as two upper-case hex digits, parted by a space when withSpace is set. */
    public static String bytesToHexString(byte[] bytes, boolean withSpace) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (withSpace && sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** Hex digits, spaces allowed between the bytes, as bytes. */
    public static byte[] hexStringTobytes(String hex) {
        String digits = hex.replace(" ", "");
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
