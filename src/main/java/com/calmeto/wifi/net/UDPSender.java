package com.calmeto.wifi.net;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Sends one UDP datagram, such as the "set>server=..." command that asks the collector to connect
 * back to the phone.
 */
public class UDPSender {
    private final String host;
    private final int port;
    private final byte[] data;

    public UDPSender(String host, int port, byte[] data) {
        this.host = host;
        this.port = port;
        this.data = data;
    }

    public void send() throws IOException {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), port));
        }
    }
}
