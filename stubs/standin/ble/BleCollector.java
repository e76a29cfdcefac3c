// Stand-in for the BLE collector (a device that can't be had here), behind the FastBle stand-in
// (com.clj.fastble.BleManager). The collectors in range are a setting of this stand-in, not of the
// app: the system property "ble.collectors" names a properties file (collectors.properties beside
// this file is an example). Each collector advertises under its PN, offers service 53300000-... with
// the write/read characteristic 53300001-... and the notify characteristic 53300005-..., answers
// AT commands from its own settings (a command that sets a value changes what the next query
// returns) and Modbus RTU reads from its own registers.
package standin.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class BleCollector {

    public static final String SETTINGS_PROPERTY = "ble.collectors";
    public static final UUID SERVICE = UUID.fromString("53300000-0023-4BD4-BBD5-A6920E4C5653");
    public static final UUID WRITE_READ = UUID.fromString("53300001-0023-4BD4-BBD5-A6920E4C5653");
    public static final UUID NOTIFY = UUID.fromString("53300005-0023-4BD4-BBD5-A6920E4C5653");

    /**
     * Collectors already loaded, by settings file and PN: what a command sets lasts as long as the
     * JVM, so a run that needs collectors as the file has them points the property at a fresh copy.
     */
    private static final Map<String, BleCollector> LOADED = new HashMap<>();

    private final String pn;
    private final Properties settings;
    private final String prefix;
    private final BluetoothGattService service;
    /** Replies not read yet, and the last one read: a read repeats it once the queue is empty. */
    private final Deque<String> replies = new ArrayDeque<>();
    private String lastReply = "---";
    private int frameNumber;

    private BleCollector(String pn, Properties settings) {
        this.pn = pn;
        this.settings = settings;
        this.prefix = pn + ".";
        service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE_READ,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE));
        service.addCharacteristic(new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ));
    }

    /** The collectors that the settings file puts in range now; none when the property is unset. */
    public static synchronized List<BleCollector> inRange() {
        List<BleCollector> list = new ArrayList<>();
        String file = System.getProperty(SETTINGS_PROPERTY);
        if (file == null || file.isEmpty()) {
            return list;
        }
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            settings.load(in);
        } catch (IOException e) {
            return list;
        }
        for (String pn : settings.getProperty("collectors", "").split(",")) {
            pn = pn.trim();
            if (pn.isEmpty()) {
                continue;
            }
            BleCollector collector = LOADED.get(file + "#" + pn);
            if (collector == null) {
                collector = new BleCollector(pn, settings);
                LOADED.put(file + "#" + pn, collector);
            }
            list.add(collector);
        }
        return list;
    }

    public static BleCollector find(String mac) {
        for (BleCollector collector : inRange()) {
            if (collector.getMac().equals(mac)) {
                return collector;
            }
        }
        return null;
    }

    public String getPn() {
        return pn;
    }

    /** A fixed address made from the PN. */
    public String getMac() {
        int h = pn.hashCode();
        return String.format("C0:%02X:%02X:%02X:%02X:%02X", pn.length(), (h >>> 24) & 0xFF, (h >>> 16) & 0xFF,
                (h >>> 8) & 0xFF, h & 0xFF);
    }

    public BluetoothGattService getService() {
        return service;
    }

    /** The advertising record: the flags, then the PN as the complete local name. */
    public byte[] getScanRecord() {
        byte[] name = pn.getBytes(StandardCharsets.US_ASCII);
        byte[] record = new byte[3 + 2 + name.length];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (name.length + 1);
        record[4] = 0x09;
        System.arraycopy(name, 0, record, 5, name.length);
        return record;
    }

    /** Bytes read from the write/read characteristic: the next reply, or the last one again. */
    public synchronized byte[] read() {
        if (!replies.isEmpty()) {
            lastReply = replies.poll();
        }
        return lastReply.getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * Takes bytes written to the write/read characteristic. An AT command queues its reply for
     * read(); a Modbus RTU request returns the reply to send on the notify characteristic, or null
     * when the collector stays silent (a bad check, or no device at that address).
     */
    public synchronized byte[] write(byte[] data) {
        String text = new String(data, StandardCharsets.US_ASCII).trim();
        if (text.startsWith("AT+")) {
            replies.clear();
            answer(text.substring(3));
            return null;
        }
        return modbus(data);
    }

    private String get(String key, String def) {
        return settings.getProperty(prefix + key, def).trim();
    }

    private void answer(String command) {
        if (command.startsWith("INTPARA") && command.endsWith("?")) {
            // 48 (status), 49 (Wi-Fi networks in range, then the end mark) and 55 (signal) are
            // measured; the others are settings "para.<n>"
            String n = command.substring(7, command.length() - 1);
            if ("49".equals(n)) {
                replies.add("AT+INTPARA:49," + networkList());
                replies.add("------");
                return;
            }
            String value = "48".equals(n) ? status() : "55".equals(n) ? signal() : get("para." + n, "");
            if (value.isEmpty()) {
                replies.add("AT+INTPARA" + n + ":R0");
            } else {
                replies.add("AT+INTPARA:" + n + "," + value);
            }
        } else if (command.startsWith("INTPARA=")) {
            String[] nv = command.substring(8).split(",", 2);
            if (nv.length < 2 || !nv[0].matches("\\d+")) {
                replies.add("AT+INTPARA:R0");
            } else if (Integer.parseInt(nv[0]) >= 1200) {
                // <baud>,<data bits><stop bits><parity>: the serial link to the device
                settings.setProperty(prefix + "uart", nv[0] + "," + nv[1]);
                replies.add("AT+INTPARA:W000");
            } else {
                // 29,1 restarts the collector and applies its settings; others set a parameter
                if (!"29".equals(nv[0])) {
                    settings.setProperty(prefix + "para." + nv[0], nv[1]);
                }
                replies.add("AT+INTPARA:W000");
            }
        } else if (command.equals("UART?")) {
            replies.add("AT+UART:" + get("uart", "9600,81NONE"));
        } else if (command.startsWith("WFLKAP=")) {
            // <ssid>,<encryption>,<authentication>,<password>
            String[] f = command.substring(7).split(",", -1);
            if (f.length != 4) {
                replies.add("AT+WFLKAP:R0");
                return;
            }
            settings.setProperty(prefix + "ssid", f[0]);
            settings.setProperty(prefix + "password", f[3]);
            replies.add(routerError() == 0 ? "AT+WFLKAP:W000" : "AT+WFLKAP:W003");
        } else if (command.equals("RESET=S")) {
            replies.add("AT+RESET:W000");
        } else {
            int end = command.indexOf('=') > 0 ? command.indexOf('=') : command.length();
            replies.add("AT+" + command.substring(0, end).replace("?", "") + ":R0");
        }
    }

    /** The Wi-Fi networks in range: "ssid,rssi,password" entries parted by ";". */
    private List<String[]> networks() {
        List<String[]> list = new ArrayList<>();
        for (String entry : get("networks", "").split(";")) {
            String[] f = entry.split(",", 3);
            if (f.length == 3) {
                list.add(f);
            }
        }
        return list;
    }

    private String networkList() {
        StringBuilder sb = new StringBuilder("dat:");
        List<String[]> list = networks();
        for (int i = 0; i < list.size(); i++) {
            sb.append(i > 0 ? "," : "").append('[').append(list.get(i)[0]).append(',').append(list.get(i)[1]).append(']');
        }
        return sb.append(']').toString();
    }

    /** 0 when joined to the set network, 1 when it is not in range, 2 when it refuses the password. */
    private int routerError() {
        String ssid = get("ssid", "");
        for (String[] network : networks()) {
            if (network[0].equals(ssid)) {
                return network[2].equals(get("password", "")) ? 0 : 2;
            }
        }
        return 1;
    }

    /** Parameter 48: device link (1 when a device is on the serial link), router error, cloud error. */
    private String status() {
        int device = get("modbus.address", "").isEmpty() ? 0 : 1;
        int router = routerError();
        int cloud = router == 0 && Boolean.parseBoolean(get("cloud", "false")) ? 0 : 1;
        return device + "," + router + "," + cloud;
    }

    /** Parameter 55: the joined network's signal as 0..100, from its RSSI (-100..-50 dBm). */
    private String signal() {
        if (routerError() != 0) {
            return "0";
        }
        for (String[] network : networks()) {
            if (network[0].equals(get("ssid", ""))) {
                int rssi = Integer.parseInt(network[1].trim());
                return String.valueOf(Math.max(0, Math.min(100, 2 * (rssi + 100))));
            }
        }
        return "0";
    }

    /**
     * A read request [addr, func, regHi, regLo, cntHi, cntLo, crcLo, crcHi] is answered from the
     * registers "reg.<n>" (unset ones read 0) behind the collector's 8-byte header: frame number,
     * 0x0000, length of the Modbus reply, 0x0000.
     */
    private byte[] modbus(byte[] req) {
        String address = get("modbus.address", "");
        if (req.length != 8 || address.isEmpty() || (req[0] & 0xFF) != Integer.parseInt(address)
                || crc(req, 6) != ((req[6] & 0xFF) | (req[7] & 0xFF) << 8)) {
            return null;
        }
        int func = req[1] & 0xFF;
        int start = (req[2] & 0xFF) << 8 | (req[3] & 0xFF);
        int count = (req[4] & 0xFF) << 8 | (req[5] & 0xFF);
        byte[] reply;
        if ((func == 3 || func == 4) && count >= 1) {
            reply = new byte[5 + 2 * count];
            reply[2] = (byte) (2 * count);
            for (int i = 0; i < count; i++) {
                int value = Integer.parseInt(get("reg." + (start + i), "0"));
                reply[3 + 2 * i] = (byte) (value >> 8);
                reply[4 + 2 * i] = (byte) value;
            }
        } else {
            reply = new byte[5];
            func |= 0x80;
            reply[2] = 1;
        }
        reply[0] = req[0];
        reply[1] = (byte) func;
        int crc = crc(reply, reply.length - 2);
        reply[reply.length - 2] = (byte) crc;
        reply[reply.length - 1] = (byte) (crc >> 8);
        byte[] frame = new byte[8 + reply.length];
        frameNumber++;
        frame[0] = (byte) (frameNumber >> 8);
        frame[1] = (byte) frameNumber;
        frame[4] = (byte) (reply.length >> 8);
        frame[5] = (byte) reply.length;
        System.arraycopy(reply, 0, frame, 8, reply.length);
        return frame;
    }

    /** Modbus RTU CRC-16 (polynomial 0xA001, start 0xFFFF) of the first n bytes. */
    private static int crc(byte[] data, int n) {
        int crc = 0xFFFF;
        for (int i = 0; i < n; i++) {
            crc ^= data[i] & 0xFF;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }
}
