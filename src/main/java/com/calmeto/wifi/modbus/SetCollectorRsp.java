package com.calmeto.wifi.modbus;

/**
 * The collector's reply to a set: the parameter id (data[0]) and a status (0: done).
 */
public class SetCollectorRsp extends ModBusMsg {
    public byte status;

    SetCollectorRsp(Header header, byte[] data) {
        super(header, data);
        status = data[1];
    }
}
