// Stand-in for the Wi-Fi collector (a device that can't be had here) whose hotspot the phone joins
// in the app's Wi-Fi setup (com.calmeto.wifi). Its settings are a file that the system property
// "wifi.collector" names (collector.properties beside this file is an example). It listens on
// loopback UDP port 58899 for "set>server=<ip>:<port>;", keeps that server, connects back to it by
// TCP and answers the frames the app sends there (the layout of com.calmeto.wifi.modbus.ModBus,
// framed and checked here on its own): heartbeats, queries answered from its settings, and sets
// that change them. The app finds it as the DHCP server of the phone's Wi-Fi (WiFiAdmin).
package standin.wifi;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WifiCollector {

    public static final String SETTINGS_PROPERTY = "wifi.collector";
    public static final int UDP_PORT = 58899;
    private static final Pattern SET_SERVER = Pattern.compile("set>server=([^:;]+):(\\d+);");
    private static final byte HEART_BEAT = 0x01, QUERY = 0x02, SET = 0x03;

    private static WifiCollector running;

    private final Properties settings;
    private final DatagramSocket udp;
    private Socket link;

    private WifiCollector(Properties settings) throws IOException {
        this.settings = settings;
        udp = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), UDP_PORT));
        Thread thread = new Thread(this::listen, "wifi-collector");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Switches the collector on, with the settings the property's file gives (read afresh after a
     * stop); null when the property is unset. One collector runs at a time.
     */
    public static synchronized WifiCollector start() throws IOException {
        String file = System.getProperty(SETTINGS_PROPERTY);
        if (running == null && file != null && !file.isEmpty()) {
            Properties settings = new Properties();
            try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                settings.load(in);
            }
            running = new WifiCollector(settings);
        }
        return running;
    }

    /** Switches the collector off: its UDP port and its link close. */
    public static synchronized void stop() {
        if (running != null) {
            running.udp.close();
            running.closeLink();
            running = null;
        }
    }

    private void listen() {
        byte[] buf = new byte[512];
        while (!udp.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                udp.receive(packet);
            } catch (IOException e) {
                return;
            }
            Matcher m = SET_SERVER.matcher(new String(buf, 0, packet.getLength(), StandardCharsets.US_ASCII));
            if (m.find()) {
                settings.setProperty("server", m.group(1) + ":" + m.group(2));
                connect(m.group(1), Integer.parseInt(m.group(2)));
            }
        }
    }

    private synchronized void connect(String host, int port) {
        closeLink();
        try {
            Socket socket = new Socket(host, port);
            link = socket;
            Thread thread = new Thread(() -> serve(socket), "wifi-collector-link");
            thread.setDaemon(true);
            thread.start();
        } catch (IOException e) {
            System.out.println("[stand-in wifi collector] cannot connect to " + host + ":" + port + ": " + e);
        }
    }

    private synchronized void closeLink() {
        try {
            if (link != null) {
                link.close();
            }
        } catch (IOException ignored) {
        }
        link = null;
    }

    /** Reads frames off the link and answers each; a reboot answers, then drops the link. */
    private void serve(Socket socket) {
        byte[] buf = new byte[4096];
        int have = 0;
        try (InputStream in = socket.getInputStream(); OutputStream out = socket.getOutputStream()) {
            int n;
            while ((n = in.read(buf, have, buf.length - have)) > 0) {
                have += n;
                while (have >= 10) {
                    int size = 8 + ((buf[4] & 0xff) << 8 | buf[5] & 0xff);
                    if (size < 10 || size > buf.length) {
                        have = 0;
                        break;
                    }
                    if (have < size) {
                        break;
                    }
                    byte[] frame = new byte[size];
                    System.arraycopy(buf, 0, frame, 0, size);
                    System.arraycopy(buf, size, buf, 0, have - size);
                    have -= size;
                    byte[] reply = answer(frame);
                    if (reply == null) {
                        continue;
                    }
                    out.write(reply);
                    if (isReboot(frame)) {
                        socket.close();
                        return;
                    }
                }
            }
        } catch (IOException ignored) {
            // the link closed
        }
    }

    private static boolean isReboot(byte[] frame) {
        return frame[7] == SET && frame.length > 9 && frame[8] == 0x1D && "1".equals(text(frame, 9));
    }

    /** The reply to one frame, or null for a frame with a wrong CRC or an unknown function. */
    private byte[] answer(byte[] frame) {
        int crc = crc16(frame, frame.length - 2);
        if ((frame[frame.length - 2] & 0xff) != (crc & 0xff) || (frame[frame.length - 1] & 0xff) != crc >> 8) {
            return null;
        }
        if (frame[7] == HEART_BEAT) {
            return reply(frame, new byte[0]);
        }
        if (frame[7] == QUERY && frame.length > 10) {
            String value = query(frame[8]);
            byte[] text = (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
            byte[] data = new byte[text.length + 1];
            data[0] = (byte) (value == null ? 1 : 0);
            System.arraycopy(text, 0, data, 1, text.length);
            return reply(frame, data);
        }
        if (frame[7] == SET && frame.length > 10) {
            return reply(frame, new byte[]{frame[8], (byte) (set(frame[8], text(frame, 9)) ? 0 : 1)});
        }
        return null;
    }

    /** The value of a parameter, or null for one this collector hasn't. */
    private String query(byte id) {
        switch (id) {
            case 0x05:
                return settings.getProperty("version");
            case 0x0E:
                return settings.getProperty("protocols");
            case 0x1E:
                return "0"; // it takes new settings at once: no reboot needed
            case 0x29:
                return settings.getProperty("ssid", "");
            case 0x2B:
                return settings.getProperty("password", "");
            case 0x30:
                int router = routerError();
                int cloud = router == 0 && Boolean.parseBoolean(settings.getProperty("cloud")) ? 0 : 1;
                return (Boolean.parseBoolean(settings.getProperty("device")) ? 1 : 0) + "," + router + "," + cloud;
            case 0x31:
                StringBuilder list = new StringBuilder("dat:");
                for (String network : settings.getProperty("networks", "").split(";")) {
                    String[] f = network.split(",");
                    if (f.length >= 2) {
                        list.append(list.length() > 4 ? "," : "").append('[').append(f[0]).append(',').append(f[1]).append(']');
                    }
                }
                return list.append(']').toString();
            default:
                return null;
        }
    }

    private boolean set(byte id, String value) {
        switch (id) {
            case 0x29:
                if (value.isEmpty()) {
                    return false;
                }
                settings.setProperty("ssid", value);
                return true;
            case 0x2B:
                settings.setProperty("password", value);
                return true;
            case 0x1D:
                return "1".equals(value);
            default:
                return false;
        }
    }

    /** 0 when the set network is in range and its password is the one set, else 1. */
    private int routerError() {
        for (String network : settings.getProperty("networks", "").split(";")) {
            String[] f = network.split(",");
            if (f.length >= 3 && f[0].equals(settings.getProperty("ssid")) && f[2].equals(settings.getProperty("password"))) {
                return 0;
            }
        }
        return 1;
    }

    private static String text(byte[] frame, int from) {
        return new String(frame, from, frame.length - 2 - from, StandardCharsets.UTF_8);
    }

    /** A reply to the request: its tid, protocol id, address and function, with the data given. */
    private static byte[] reply(byte[] request, byte[] data) {
        byte[] frame = new byte[10 + data.length];
        System.arraycopy(request, 0, frame, 0, 4);
        frame[4] = (byte) ((data.length + 2) >> 8);
        frame[5] = (byte) (data.length + 2);
        frame[6] = request[6];
        frame[7] = request[7];
        System.arraycopy(data, 0, frame, 8, data.length);
        int crc = crc16(frame, frame.length - 2);
        frame[frame.length - 2] = (byte) crc;
        frame[frame.length - 1] = (byte) (crc >> 8);
        return frame;
    }

    /** CRC-16/MODBUS of the first length bytes. */
    private static int crc16(byte[] buf, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= buf[i] & 0xff;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        return crc;
    }
}
