package com.calmeto.wifi.modbus.wrapper;

import com.calmeto.wifi.modbus.ModBus;
import com.calmeto.wifi.modbus.ModBusMsg;

/**
 * Asks the collector for a parameter: 0x05 version, 0x0E protocols, 0x1E whether a reboot is
 * needed, 0x29 router SSID, 0x2B router password, 0x30 network status, 0x31 ('1') the Wi-Fi
 * networks it sees. The reply is a QueryCollectorRsp.
 */
public class LinkGetDeviceDataReq extends ModBusMsg {

    public LinkGetDeviceDataReq(byte[] paraIds) {
        super(ModBus.FUNC_QUERY_COLLECTOR, paraIds);
    }
}
