package com.calmeto.wifi.misc;

/**
 * Conversions for the collector link: bytes as hex for the logs, and Android's int form of an IPv4
 * address (first octet in the low byte, as WifiInfo and DhcpInfo give it) as dotted text.
 */
public class Net {

    /** Each byte as two upper-case hex digits, parted by a space, e.g. "01 2B FF". */
    public static String byte2HexStrSpace(byte[] b) {
        return b == null ? "" : byte2HexStrSpace(b, 0, b.length);
    }

    public static String byte2HexStrSpace(byte[] b, int offset, int length) {
        StringBuilder sb = new StringBuilder(length * 3);
        for (int i = offset; i < offset + length; i++) {
            if (i > offset) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b[i] & 0xff));
        }
        return sb.toString();
    }

    /** 0x0100007F gives "127.0.0.1": the low byte is the first octet. */
    public static String ip2StrReverseOrder(int ip) {
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >>> 24);
    }
}
