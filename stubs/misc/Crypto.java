package misc;

/**
 * Stand-in for misc.Crypto of a private jar that no registry serves. The screens hand it a Modbus read
 * request as hex ([addr, func, regHi, regLo, cntHi, cntLo]) and write the bytes it gives to the collector,
 * which answers with a Modbus RTU reply. The callers read the register count back from byte 5 of what it
 * gives, so the request stays as it is and gets the Modbus RTU check (CRC-16, low byte first) behind it.
 */
public class Crypto {

    public static byte[] getSendBuf(String hex) {
        int n = hex.length() / 2;
        byte[] buf = new byte[n + 2];
        for (int i = 0; i < n; i++) {
            buf[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        int crc = 0xffff;
        for (int i = 0; i < n; i++) {
            crc ^= buf[i] & 0xff;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xa001 : crc >>> 1;
            }
        }
        buf[n] = (byte) crc;
        buf[n + 1] = (byte) (crc >>> 8);
        return buf;
    }
}
