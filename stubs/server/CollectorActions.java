package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in backend (see StandInServer): the collector (datalogger) area of the API: a collector's information
 * and address, edits of its alias, time zone, address and prices, restart, removal from and adding to an
 * account, who holds a PN, the scan guide seen, the protocols of its devices (for the BLE tool) and debug
 * commands to a device. A plain stand-in for the devices behind a collector: a Modbus read answers from the
 * device's last reading through its model's registers.
 */
final class CollectorActions {
    private static final String PN = "[A-Z](\\d{13}|\\d{17})";

    private CollectorActions() {
    }

    static void register() {
        StandInServer.action("webQueryCollectorInfo", false, c -> {
            JsonObject o = PlantActions.collector(c, c.need("pn"));
            JsonObject row = new JsonObject();
            for (String f : new String[]{"pn", "alias", "status", "fireware", "signal", "load", "descx", "datFetch", "maxDatFetch",
                    "baudRate", "communicationMode", "devicePicture"}) {
                row.add(f, o.get(f));
            }
            row.add("gprsadate", o.get("adate"));
            row.add("timezone", o.getAsJsonObject("address").get("timezone"));
            JsonArray list = new JsonArray();
            list.add(row);
            JsonObject dat = new JsonObject();
            dat.add("collector", list);
            return dat;
        });
        StandInServer.action("queryCollectorAddressEs", false, c -> {
            JsonObject o = PlantActions.collector(c, c.need("pn"));
            JsonObject dat = o.getAsJsonObject("address").deepCopy();
            o.getAsJsonObject("profit").entrySet().forEach(e -> dat.add(e.getKey(), e.getValue()));
            return dat;
        });
        // ret 1: the command went out; 2: the collector, offline, did not answer
        StandInServer.action("restartCollector", false, c -> {
            PlantActions.writable(c);
            JsonObject dat = new JsonObject();
            dat.addProperty("ret", PlantActions.collector(c, c.need("pn")).get("status").getAsInt() == 0 ? 1 : 2);
            return dat;
        });
        StandInServer.action("delCollectorFromPlant", false, c -> {
            PlantActions.writable(c);
            JsonObject o = PlantActions.collector(c, c.need("pn"));
            o.addProperty("uid", 0);
            o.addProperty("pid", 0);
            return null;
        });
        StandInServer.action("editCollector", false, c -> {
            PlantActions.writable(c);
            PlantActions.collector(c, c.need("pn")).addProperty("alias", c.need("alias"));
            return null;
        });
        StandInServer.action("editCollectorEs", false, c -> {
            PlantActions.writable(c);
            if (edit(PlantActions.collector(c, c.need("pn")), c) == 0) {
                throw new Call.Fail(271, "ERR_NO_CHANGE");
            }
            return null;
        });
        StandInServer.action("editCollectorTimeZone", false, c -> {
            PlantActions.writable(c);
            JsonObject o = PlantActions.collector(c, c.need("pn"));
            c.need("address.timezone");
            edit(o, c);
            return null;
        });
        StandInServer.action("addCollectorEs", false, CollectorActions::add);
        StandInServer.action("distAddCollectorEs", false, CollectorActions::add);
        StandInServer.action("getBindUserByCollectorPn", false, c -> {
            JsonObject dat = new JsonObject();
            for (String pn : c.need("pn").split(",")) {
                JsonObject o = c.store.find("collectors", "pn", pn.trim());
                if (o != null) {
                    JsonObject owner = c.store.account("uid", o.get("uid").getAsString());
                    dat.addProperty(pn.trim(), owner == null ? "" : owner.get("usr").getAsString());
                }
            }
            return dat;
        });
        StandInServer.action("queryBeginnerGuideStatus", false, c -> guides(c).contains(c.need("guidePageName")));
        StandInServer.action("updateBeginnerGuideStatus", false, c -> {
            Set<String> seen = guides(c);
            seen.add(c.need("guidePageName"));
            JsonArray list = new JsonArray();
            seen.forEach(list::add);
            PlantActions.settings(c.store, "beginnerGuides").add(c.account().get("uid").getAsString(), list);
            return null;
        });
        StandInServer.action("queryCollectorProtocol", true, CollectorActions::protocols);
        StandInServer.action("downLoadNotProtocol", true, CollectorActions::protocolFile);
        StandInServer.action("sendCmdToDevice", false, CollectorActions::command);
    }

    /**
     * Sets the call's address.NAME and profit.NAME parameters on the collector's address and profit (a number
     * where the field holds one; an unknown field or a bad number is err 6) and answers how many it set.
     */
    private static int edit(JsonObject collector, Call c) {
        int count = 0;
        for (Map.Entry<String, String> p : c.params.entrySet()) {
            String[] name = p.getKey().split("\\.", 2);
            if (name.length == 2 && (name[0].equals("address") || name[0].equals("profit"))) {
                JsonObject group = collector.getAsJsonObject(name[0]);
                JsonElement old = group.get(name[1]);
                if (old == null) {
                    throw new Call.Fail(6, "ERR_FORMAT");
                }
                try {
                    if (old.getAsJsonPrimitive().isNumber()) {
                        double v = Double.parseDouble(p.getValue());
                        group.addProperty(name[1], p.getValue().matches("-?\\d+") ? (Number) (long) v : v);
                    } else {
                        group.addProperty(name[1], p.getValue());
                    }
                } catch (NumberFormatException e) {
                    throw new Call.Fail(6, "ERR_FORMAT");
                }
                count++;
            }
        }
        return count;
    }

    /**
     * addCollectorEs: binds a collector, known to the server and held by nobody, to the account's plant (made
     * when it has none) with its alias, time zone, address and prices. A malformed PN is err 259, an unknown one
     * 257, one held already 522 (its holder's user name between brackets in desc, which the app shows).
     */
    private static Object add(Call c) {
        PlantActions.writable(c);
        String pn = c.need("pn");
        if (!pn.matches(PN)) {
            throw new Call.Fail(259, "ERR_INVALID_PN");
        }
        JsonObject o = c.store.find("collectors", "pn", pn);
        if (o == null) {
            throw new Call.Fail(257, "ERR_NOT_FOUND_COLLECTOR");
        }
        if (o.get("uid").getAsInt() != 0) {
            JsonObject holder = c.store.account("uid", o.get("uid").getAsString());
            throw new Call.Fail(522, "ERR_COLLECTOR_EXISTED(" + (holder == null ? "" : holder.get("usr").getAsString()) + ")");
        }
        if (!c.p("timezone").isEmpty()) {
            c.params.put("address.timezone", c.p("timezone"));
        }
        edit(o, c);
        String uid = c.account().get("uid").getAsString();
        JsonObject plant = c.store.find("plants", "uid", uid);
        if (plant == null) {
            int pid = 500;
            for (JsonElement e : c.store.list("plants")) {
                pid = Math.max(pid, e.getAsJsonObject().get("pid").getAsInt());
            }
            plant = new JsonObject();
            plant.addProperty("pid", pid + 1);
            plant.addProperty("uid", Integer.parseInt(uid));
            plant.addProperty("name", c.p("alias").isEmpty() ? pn : c.p("alias"));
            c.store.list("plants").add(plant);
        }
        o.addProperty("uid", Integer.parseInt(uid));
        o.add("pid", plant.get("pid"));
        o.addProperty("alias", c.p("alias"));
        o.addProperty("gts", PlantActions.now());
        return null;
    }

    private static Set<String> guides(Call c) {
        JsonElement seen = PlantActions.settings(c.store, "beginnerGuides").get(c.account().get("uid").getAsString());
        Set<String> names = new LinkedHashSet<>();
        if (seen != null) {
            seen.getAsJsonArray().forEach(e -> names.add(e.getAsString()));
        }
        return names;
    }

    /** queryCollectorProtocol: the protocols of the devices on a collector, each with the device's address. */
    private static Object protocols(Call c) {
        String pn = c.need("pn");
        if (!pn.matches(PN)) {
            throw new Call.Fail(259, "ERR_INVALID_PN");
        }
        if (c.store.find("collectors", "pn", pn) == null) {
            throw new Call.Fail(257, "ERR_NOT_FOUND_COLLECTOR");
        }
        JsonArray dat = new JsonArray();
        for (JsonElement d : c.store.list("devices")) {
            JsonObject device = d.getAsJsonObject();
            JsonObject protocol = c.store.find("protocols", "devcode", device.get("devcode").getAsString());
            if (device.get("pn").getAsString().equals(pn) && protocol != null) {
                JsonObject p = protocol.deepCopy();
                p.add("devaddr", device.get("devaddr"));
                dat.add(p);
            }
        }
        return dat;
    }

    /**
     * downLoadNotProtocol: a device model's protocol: its file (base64 of the XML that com.calmeto.dev.rtu.DevRtuLoader
     * reads, named by the device code in hex: one segment of signed registers a group of fields, read with function
     * 3), the fields shown on the device's board, and the fields by group.
     */
    private static Object protocolFile(Call c) {
        JsonObject protocol = c.store.find("protocols", "devcode", c.need("devcode"));
        if (protocol == null) {
            throw new Call.Fail(353, "ERR_NOT_FOUND_PROTOCOL");
        }
        JsonObject model = PlantActions.modelOf(c.store, c.p("devcode"));
        Map<String, StringBuilder> segments = new LinkedHashMap<>();
        Map<String, int[]> ranges = new HashMap<>();
        JsonArray kanban = new JsonArray();
        JsonObject groups = new JsonObject();
        for (JsonElement e : model.getAsJsonArray("fields")) {
            JsonObject f = e.getAsJsonObject();
            String id = f.get("id").getAsString();
            String group = id.substring(0, id.indexOf('_') + 1);
            int reg = f.get("reg").getAsInt();
            int[] range = ranges.computeIfAbsent(group, g -> new int[]{reg, reg});
            range[0] = Math.min(range[0], reg);
            range[1] = Math.max(range[1], reg);
            segments.computeIfAbsent(group, g -> new StringBuilder())
                    .append("      <field reg=\"").append(reg).append("\" struct=\"S16\" rate=\"").append(f.get("scale").getAsString())
                    .append("\" unit=\"").append(f.get("unit").getAsString()).append("\" optional=\"").append(id)
                    .append("\" en_US=\"").append(f.get("name").getAsString()).append("\"/>\n");
            JsonObject item = new JsonObject();
            item.add("name", f.get("name"));
            item.add("optional", f.get("id"));
            item.add("uint", f.get("unit"));
            if (model.getAsJsonArray("chartFields").contains(f.get("id"))) {
                JsonObject shown = item.deepCopy();
                shown.addProperty("order", kanban.size() + 1);
                kanban.add(shown);
            }
            if (!groups.has(group)) {
                JsonArray names = model.getAsJsonObject("groups").getAsJsonArray(group);
                JsonObject packet = new JsonObject();
                packet.add("packNameC", names.get(0));
                packet.add("packNameE", names.get(1));
                packet.add("packets", new JsonArray());
                groups.add(group, packet);
            }
            JsonObject packet = groups.getAsJsonObject(group);
            packet.getAsJsonArray("packets").add(item);
            packet.addProperty("number", packet.getAsJsonArray("packets").size());
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<protocol protype=\"")
                .append(protocol.get("protype").getAsString()).append("\" version=\"").append(protocol.get("version").getAsString())
                .append("\">\n  <mixed>\n");
        segments.forEach((group, fields) -> xml.append("    <seg rfunc=\"3\" rsreg=\"").append(ranges.get(group)[0])
                .append("\" rereg=\"").append(ranges.get(group)[1]).append("\">\n").append(fields).append("    </seg>\n"));
        xml.append("  </mixed>\n</protocol>\n");
        JsonArray list = new JsonArray();
        groups.entrySet().forEach(g -> list.add(g.getValue()));
        JsonObject dat = new JsonObject();
        dat.add("name", protocol.get("devcodeHex"));
        dat.addProperty("data", Base64.getEncoder().encodeToString(xml.toString().getBytes(StandardCharsets.UTF_8)));
        dat.add("kanbanFieldList", kanban);
        dat.add("list", list);
        return dat;
    }

    /**
     * sendCmdToDevice: a Modbus RTU frame (hex with its CRC-16, which a 6-byte frame may leave out) to the device at devaddr of an online
     * collector: a read (03, 04) answers the registers from the device's last reading, a write (06, 10) is
     * echoed as a device confirms it, other functions get exception 01. dat.dat is the reply in hex.
     */
    private static Object command(Call c) {
        PlantActions.writable(c);
        JsonObject collector = PlantActions.collector(c, c.need("pn"));
        JsonObject device = null;
        for (JsonElement e : c.store.list("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("pn").getAsString().equals(collector.get("pn").getAsString()) && d.get("devaddr").getAsString().equals(c.need("devaddr"))) {
                device = d;
            }
        }
        if (device == null) {
            throw new Call.Fail(258, "ERR_NOT_FOUND_DEVICE");
        }
        if (collector.get("status").getAsInt() != 0 || device.get("status").getAsInt() == 1) {
            throw new Call.Fail(262, "ERR_DEVICE_OFFLINE");
        }
        byte[] frame = frame(c.need("cmd").replace(" ", ""));
        if (frame == null || (frame[0] & 0xFF) != device.get("devaddr").getAsInt()) {
            throw new Call.Fail(6, "ERR_FORMAT");
        }
        int function = frame[1] & 0xFF;
        int start = (frame[2] & 0xFF) << 8 | frame[3] & 0xFF;
        int count = (frame[4] & 0xFF) << 8 | frame[5] & 0xFF;
        byte[] reply;
        if ((function == 3 || function == 4) && count >= 1 && count <= 125) {
            JsonObject model = PlantActions.model(c.store, device);
            JsonArray last = PlantActions.last(device);
            reply = new byte[3 + 2 * count];
            reply[2] = (byte) (2 * count);
            for (JsonElement e : model.getAsJsonArray("fields")) {
                JsonObject f = e.getAsJsonObject();
                int at = f.get("reg").getAsInt() - start;
                if (at >= 0 && at < count) {
                    long raw = Math.round(last.get(PlantActions.column(model, f.get("id").getAsString())).getAsDouble() / f.get("scale").getAsDouble());
                    reply[3 + 2 * at] = (byte) (raw >> 8);
                    reply[4 + 2 * at] = (byte) raw;
                }
            }
        } else if (function == 6 || function == 16) {
            reply = new byte[6];
            System.arraycopy(frame, 2, reply, 2, 4);
        } else {
            reply = new byte[3];
            function |= 0x80;
            reply[2] = 1;
        }
        reply[0] = frame[0];
        reply[1] = (byte) function;
        JsonObject dat = new JsonObject();
        dat.addProperty("dat", Store.hex(withCrc(reply)).toUpperCase());
        return dat;
    }

    /** The frame of a command in hex: 6 bytes, or more ending in their CRC-16, checked and dropped; null when malformed. */
    private static byte[] frame(String hex) {
        if (!hex.matches("([0-9a-fA-F]{2}){6,}")) {
            return null;
        }
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        if (b.length > 6) {
            byte[] body = Arrays.copyOf(b, b.length - 2);
            return Arrays.equals(withCrc(body), b) ? body : null;
        }
        return b;
    }

    /** The bytes with their Modbus CRC-16 (polynomial 0xA001, start 0xFFFF) appended, low byte first. */
    private static byte[] withCrc(byte[] b) {
        int crc = 0xFFFF;
        for (byte x : b) {
            crc ^= x & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        byte[] out = Arrays.copyOf(b, b.length + 2);
        out[b.length] = (byte) crc;
        out[b.length + 1] = (byte) (crc >> 8);
        return out;
    }
}
