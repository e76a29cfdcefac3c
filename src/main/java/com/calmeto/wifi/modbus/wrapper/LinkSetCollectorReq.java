package com.calmeto.wifi.modbus.wrapper;

import com.calmeto.wifi.modbus.ModBus;
import com.calmeto.wifi.modbus.ModBusMsg;

import java.nio.charset.StandardCharsets;

/**
 * Sets a collector parameter: 0x29 router SSID, 0x2B router password, 0x1D reboot ("1"). The
 * reply is a SetCollectorRsp.
 */
public class LinkSetCollectorReq extends ModBusMsg {

    public LinkSetCollectorReq(byte code, String value) {
        super(ModBus.FUNC_SET_COLLECTOR, data(code, value));
    }

    private static byte[] data(byte code, String value) {
        byte[] text = value.getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[text.length + 1];
        data[0] = code;
        System.arraycopy(text, 0, data, 1, text.length);
        return data;
    }
}
