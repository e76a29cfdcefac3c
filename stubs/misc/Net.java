package misc;

/**
 * Stand-in for misc.Net of a private jar that no registry serves: the byte, short and hex conversions
 * the BLE Modbus screens use. Shorts go big-endian, as Modbus registers do.
 */
public class Net {

    /** Each byte as two upper-case hex digits, with nothing between them. */
    public static String byte2HexStr(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) {
            sb.append(String.format("%02X", x & 0xff));
        }
        return sb.toString();
    }

    /** The high byte, then the low byte. */
    public static byte[] short2byte(short s) {
        return new byte[]{(byte) (s >> 8), (byte) s};
    }

    /** The 16 bits as an unsigned number, 0..65535. */
    public static int short2int(short s) {
        return s & 0xffff;
    }

    /** Hex digits such as "090D" as a 16-bit value. */
    public static short hex2short(String hex) {
        return (short) Integer.parseInt(hex.trim(), 16);
    }

    /** "0x090D" read as hex, any other text as a decimal number. */
    public static int hexOrInt(String text) {
        text = text.trim();
        if (text.startsWith("0x") || text.startsWith("0X")) {
            return Integer.parseInt(text.substring(2), 16);
        }
        return Integer.parseInt(text);
    }
}
