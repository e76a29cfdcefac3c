/*
 * Checks ModBus framing at byte level: a set request encoded with a given tid, an encode and
 * decode round trip of a heart-beat, and a query reply that is decoded or refused.
 */
package com.calmeto.wifi.modbus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calmeto.wifi.misc.Net;
import com.calmeto.wifi.modbus.wrapper.LinkSetCollectorReq;

import org.junit.Test;

/**
 * The frames of the collector link: layout, CRC-16/MODBUS (low byte first), and replies that
 * don't check out.
 */
public class ModBusTest {

    @Test
    public void framesARequestWithTheTidItIsGivenAndItsCrc() {
        ModBusMsg ssid = new LinkSetCollectorReq((byte) 0x29, "HomeNet");
        ssid.header.tid = 7;
        // After the tid 00 07 and the bytes 00 01 comes the length 00 0A, which counts FF 03 29
        // and the seven bytes of "HomeNet". The last two bytes are the CRC.
        assertEquals("00 07 00 01 00 0A FF 03 29 48 6F 6D 65 4E 65 74 00 E4", Net.byte2HexStrSpace(ssid.bytes()));

        // 0xBEEF as a short is negative; the round trip must keep it and give back the same bytes.
        byte[] heartBeat = ModBus.encodeHeartBeatReq((short) 0xBEEF, (short) 1, (byte) 0xFF, (short) 300);
        ModBusMsg decoded = ModBus.decodeHeartBeatReq(heartBeat, 0, heartBeat.length);
        assertEquals((short) 0xBEEF, decoded.header.tid);
        assertArrayEquals(heartBeat, decoded.bytes());
    }

    @Test
    public void decodesAQueryReplyAndRefusesOneThatDoesNotCheckOut() {
        byte[] reply = {0x12, 0x34, 0x00, 0x01, 0x00, 0x07, (byte) 0xFF, 0x02, 0x00, '2', '.', '0', '3',
                (byte) 0xAF, (byte) 0xDC};
        ModBusMsg msg = ModBus.decodeC2S(reply, 0, reply.length);
        assertEquals((short) 0x1234, msg.header.tid);
        assertEquals(0, ((QueryCollectorRsp) msg).code);
        // the screens read a value after the last colon
        String text = msg.toString();
        assertEquals("2.03", text.substring(text.lastIndexOf(":") + 1).trim());

        // Index 10 held '.', so the CRC AF DC no longer matches the bytes.
        reply[10] = '1';
        assertNull(ModBus.decodeC2S(reply, 0, reply.length));
        assertNull(ModBus.decodeC2S(reply, 0, reply.length - 1));
    }
}
