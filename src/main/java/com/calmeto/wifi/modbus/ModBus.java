package com.calmeto.wifi.modbus;

/**
 * Frames of the link between the phone and the collector, over the TCP connection the collector
 * opens to the phone:
 * <pre>
 * tid(2) pid(2) len(2) devAddr(1) func(1) data(n) crc(2)
 * </pre>
 * Numbers are big-endian; len counts devAddr, func and data (n + 2); crc is the CRC-16/MODBUS of
 * all the bytes before it, low byte first. The functions:
 * <ul>
 * <li>0x01 heartbeat: the request's data is the interval in seconds (2 bytes); the reply has none.</li>
 * <li>0x02 query: the request's data is the parameter id (the collector answers the first one given); the reply's is a code (0: answered)
 * and the value as UTF-8 text.</li>
 * <li>0x03 set: the request's data is the parameter id and the value as UTF-8 text; the reply's
 * is the parameter id and a status (0: done).</li>
 * </ul>
 */
public class ModBus {
    public static final short PROTOCOL_ID = 1;
    public static final byte FUNC_HEART_BEAT = 0x01;
    public static final byte FUNC_QUERY_COLLECTOR = 0x02;
    public static final byte FUNC_SET_COLLECTOR = 0x03;
    private static final int HEADER_LENGTH = 8;

    public static byte[] encodeHeartBeatReq(short tid, short pid, byte devAddr, short interval) {
        ModBusMsg.Header header = new ModBusMsg.Header();
        header.tid = tid;
        header.pid = pid;
        header.devAddr = devAddr;
        header.func = FUNC_HEART_BEAT;
        return encode(header, new byte[]{(byte) (interval >> 8), (byte) interval});
    }

    public static ModBusMsg decodeHeartBeatReq(byte[] buf, int offset, int length) {
        ModBusMsg.Header header = decodeHeader(buf, offset, length);
        if (header == null || header.func != FUNC_HEART_BEAT) {
            return null;
        }
        return new ModBusMsg(header, data(buf, offset, length));
    }

    /**
     * A frame from the collector to the phone, as the reply type of its function; null when the
     * bytes are not one whole frame with a right CRC.
     */
    public static ModBusMsg decodeC2S(byte[] buf, int offset, int length) {
        ModBusMsg.Header header = decodeHeader(buf, offset, length);
        if (header == null) {
            return null;
        }
        byte[] data = data(buf, offset, length);
        switch (header.func) {
            case FUNC_HEART_BEAT:
                return new ModBusMsg(header, data);
            case FUNC_QUERY_COLLECTOR:
                return data.length < 1 ? null : new QueryCollectorRsp(header, data);
            case FUNC_SET_COLLECTOR:
                return data.length < 2 ? null : new SetCollectorRsp(header, data);
            default:
                return null;
        }
    }

    static byte[] encode(ModBusMsg.Header header, byte[] data) {
        byte[] frame = new byte[HEADER_LENGTH + data.length + 2];
        int len = data.length + 2;
        frame[0] = (byte) (header.tid >> 8);
        frame[1] = (byte) header.tid;
        frame[2] = (byte) (header.pid >> 8);
        frame[3] = (byte) header.pid;
        frame[4] = (byte) (len >> 8);
        frame[5] = (byte) len;
        frame[6] = header.devAddr;
        frame[7] = header.func;
        System.arraycopy(data, 0, frame, HEADER_LENGTH, data.length);
        int crc = crc16(frame, 0, frame.length - 2);
        frame[frame.length - 2] = (byte) crc;
        frame[frame.length - 1] = (byte) (crc >> 8);
        return frame;
    }

    private static ModBusMsg.Header decodeHeader(byte[] buf, int offset, int length) {
        if (buf == null || length < HEADER_LENGTH + 2
                || 6 + ((buf[offset + 4] & 0xff) << 8 | buf[offset + 5] & 0xff) + 2 != length) {
            return null;
        }
        int crc = crc16(buf, offset, length - 2);
        if ((crc & 0xff) != (buf[offset + length - 2] & 0xff) || (crc >> 8) != (buf[offset + length - 1] & 0xff)) {
            return null;
        }
        ModBusMsg.Header header = new ModBusMsg.Header();
        header.tid = (short) ((buf[offset] & 0xff) << 8 | buf[offset + 1] & 0xff);
        header.pid = (short) ((buf[offset + 2] & 0xff) << 8 | buf[offset + 3] & 0xff);
        header.devAddr = buf[offset + 6];
        header.func = buf[offset + 7];
        return header;
    }

    private static byte[] data(byte[] buf, int offset, int length) {
        byte[] data = new byte[length - HEADER_LENGTH - 2];
        System.arraycopy(buf, offset + HEADER_LENGTH, data, 0, data.length);
        return data;
    }

    /** CRC-16/MODBUS: start 0xFFFF, reflected polynomial 0xA001. */
    private static int crc16(byte[] buf, int offset, int length) {
        int crc = 0xFFFF;
        for (int i = offset; i < offset + length; i++) {
            crc ^= buf[i] & 0xff;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        return crc;
    }
}
