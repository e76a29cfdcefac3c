package com.calmeto.wifi.modbus;

import java.nio.charset.StandardCharsets;

/**
 * The collector's reply to a query: a code (0: the parameter was answered) and the value. Its
 * text ends with ": " and the value, which is where the screens read it from.
 */
public class QueryCollectorRsp extends ModBusMsg {
    public byte code;
    private final String value;

    QueryCollectorRsp(Header header, byte[] data) {
        super(header, data);
        code = data[0];
        value = new String(data, 1, data.length - 1, StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return "QueryCollectorRsp{tid=" + (header.tid & 0xffff) + ", code=" + code + "}: " + value;
    }
}
