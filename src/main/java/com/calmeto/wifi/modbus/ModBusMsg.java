package com.calmeto.wifi.modbus;

import com.calmeto.wifi.misc.Net;

/**
 * One frame of the collector link (see {@link ModBus} for the layout): a header and the data after
 * the function code. Requests and replies subclass it.
 */
public class ModBusMsg {

    public static class Header {
        /** Transaction id: a reply carries the id of the request it answers. */
        public short tid;
        public short pid = ModBus.PROTOCOL_ID;
        public byte devAddr = (byte) 0xFF;
        public byte func;
    }

    public Header header = new Header();
    protected byte[] data;

    protected ModBusMsg(byte func, byte[] data) {
        header.func = func;
        this.data = data;
    }

    protected ModBusMsg(Header header, byte[] data) {
        this.header = header;
        this.data = data;
    }

    /** The whole frame, with the header's current tid and the CRC. */
    public byte[] bytes() {
        return ModBus.encode(header, data);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{tid=" + (header.tid & 0xffff) + ", func=" + header.func
                + ", data=" + Net.byte2HexStrSpace(data) + "}";
    }
}
