package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in backend (see StandInServer): the plant and device area of the API (the currencies of plants, device and
 * collector lists with their status counts, a device's last data, energy flow, key parameters and charts by day,
 * month, year and in total, its history by day, the chart fields shown, rename, delete and remote settings), and
 * the helpers the collector, alarm and GPRS actions share. Everything is computed from the seed's collectors,
 * devices with their readings and the device models (fields, key parameters, flow groups, control fields).
 * <p>
 * An account sees the collectors of its own uid and of its sub-accounts (a browser account those of its parent);
 * a device belongs to whoever holds its collector. Readings later than now are not reported yet.
 */
final class PlantActions {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private PlantActions() {
    }

    static void register() {
        moveToToday(StandInServer.store);
        // open: the app asks it as a login answers, before it keeps the login's token
        StandInServer.action("queryPlantCurrenciesAll", true, c -> c.store.list("currencies"));
        StandInServer.action("webQueryDeviceEs", false, PlantActions::deviceList);
        StandInServer.action("adminQueryAllDevice", false, PlantActions::deviceList);
        StandInServer.action("webQueryCollectorsEs", false, PlantActions::collectorList);
        StandInServer.action("adminQueryCollectors", false, c -> {
            // The dealers' list: its rows as item, its total as totalCount.
            JsonObject dat = (JsonObject) collectorList(c);
            dat.add("item", dat.remove("collector"));
            dat.add("totalCount", dat.get("total"));
            return dat;
        });
        StandInServer.action("webQueryDeviceStatusViewEs", false, c -> {
            int[] count = new int[5];
            List<JsonObject> devices = devices(c);
            for (JsonObject d : devices) {
                count[Math.min(4, Math.max(0, d.get("status").getAsInt()))]++;
            }
            JsonObject dat = new JsonObject();
            dat.addProperty("total", devices.size());
            dat.addProperty("totalCount", devices.size());
            dat.addProperty("normalCount", count[0]);
            dat.addProperty("offCount", count[1]);
            dat.addProperty("faultCount", count[2]);
            dat.addProperty("standby", count[3]);
            dat.addProperty("warningCount", count[4]);
            return dat;
        });
        StandInServer.action("queryCollectorCountEs", false, c -> {
            List<JsonObject> collectors = collectors(c);
            int online = 0;
            for (JsonObject o : collectors) {
                online += o.get("status").getAsInt() == 0 ? 1 : 0;
            }
            JsonObject dat = new JsonObject();
            dat.addProperty("total", collectors.size());
            dat.addProperty("totalCount", collectors.size());
            dat.addProperty("onLineCount", online);
            dat.addProperty("offLineCount", collectors.size() - online);
            return dat;
        });

        StandInServer.action("querySPDeviceLastData", false, PlantActions::lastData);
        StandInServer.action("webQueryDeviceEnergyFlowEs", false, PlantActions::energyFlow);
        StandInServer.action("queryDeviceParsEs", false, c -> {
            JsonObject device = device(c);
            JsonArray last = last(device);
            JsonObject model = model(c.store, device);
            JsonArray parameter = new JsonArray();
            for (String id : shownFields(c, model, device.get("devcode").getAsString())) {
                JsonObject f = field(model, id);
                JsonObject p = new JsonObject();
                p.add("name", f.get("name"));
                p.addProperty("par", id);
                p.addProperty("val", last.get(column(model, id)).getAsString());
                p.add("unit", f.get("unit"));
                p.addProperty("mark", id.substring(0, id.indexOf('_') + 1));
                parameter.add(p);
            }
            JsonObject dat = new JsonObject();
            dat.add("parameter", parameter);
            return dat;
        });
        StandInServer.action("queryDeviceChartsFieldsEs", false, PlantActions::chartFields);
        StandInServer.action("editDeviceChartsVisable", false, c -> {
            String devcode = c.need("devcode");
            String id = c.need("optional");
            field(modelOf(c.store, devcode), id);
            List<String> shown = shownFields(c, modelOf(c.store, devcode), devcode);
            shown.remove(id);
            if (Boolean.parseBoolean(c.need("visable"))) {
                shown.add(id);
            }
            JsonArray ids = new JsonArray();
            shown.forEach(ids::add);
            settings(c.store, "chartFieldSettings").add(c.account().get("uid").getAsString() + ":" + devcode, ids);
            return null;
        });
        StandInServer.action("editDeviceChartsReset", false, c -> {
            settings(c.store, "chartFieldSettings").remove(c.account().get("uid").getAsString() + ":" + c.need("devcode"));
            return chartFields(c);
        });
        StandInServer.action("queryDeviceChartField", false, c -> {
            JsonArray dat = new JsonArray();
            for (JsonElement e : modelOf(c.store, c.need("devcode")).getAsJsonArray("fields")) {
                JsonObject f = e.getAsJsonObject();
                JsonObject p = new JsonObject();
                p.add("e0", f.get("id"));
                p.add("e1", f.get("name"));
                p.add("e3", f.get("unit"));
                dat.add(p);
            }
            return dat;
        });
        StandInServer.action("queryDeviceChartFieldDetailData", false, c -> {
            JsonObject device = device(c);
            JsonObject model = model(c.store, device);
            String id = c.need("field");
            JsonObject f = field(model, id);
            JsonArray rets = new JsonArray();
            for (JsonArray row : rows(device, c.need("sdate"), c.need("edate"))) {
                JsonObject kv = new JsonObject();
                kv.add("key", row.get(0));
                kv.add("val", row.get(column(model, id)));
                rets.add(kv);
            }
            JsonObject dat = new JsonObject();
            dat.add("name", f.get("name"));
            dat.add("uint", f.get("unit"));
            dat.addProperty("optional", id);
            dat.add("rets", rets);
            return dat;
        });

        StandInServer.action("querySPKeyParameters", false, c -> {
            JsonArray keys = new JsonArray();
            JsonObject model = c.store.data.getAsJsonObject("deviceModels").getAsJsonObject(c.need("devcode"));
            if (model != null) {
                model.getAsJsonArray("keys").forEach(k -> keys.add(k.getAsJsonObject().get("key")));
            }
            JsonObject dat = new JsonObject();
            dat.add("keys", keys);
            return dat;
        });
        StandInServer.action("querySPDeviceKeyParameterOneDay", false, c -> daySeries(c, "detail", key(c, c.need("parameter"))));
        StandInServer.action("queryDeviceKeyParameterOneDay", false, c -> {
            JsonObject field = new JsonObject();
            field.addProperty("field", c.need("parameter"));
            return daySeries(c, "parameter", field);
        });
        StandInServer.action("querySPDeviceKeyParameterMonthPerDay", false, c -> perPeriod(c, 7, 10));
        StandInServer.action("querySPDeviceKeyParameterYearPerMonth", false, c -> perPeriod(c, 4, 7));
        StandInServer.action("querySPDeviceKeyParameterTotalPerYear", false, c -> perPeriod(c, 0, 4));
        StandInServer.action("querySPDeviceKeyParameterDayTaday", false, c -> energyTotals(c, 10));
        StandInServer.action("querySPDeviceKeyParameterCurrentMonth", false, c -> energyTotals(c, 7));
        StandInServer.action("querySPDeviceKeyParameterCurrentYear", false, c -> energyTotals(c, 4));
        StandInServer.action("querySPDeviceKeyParameterTotal", false, c -> energyTotals(c, 0));
        StandInServer.action("queryDeviceDataOneDayPaging", false, PlantActions::history);
        StandInServer.action("addDeviceDatSetting", false, PlantActions::historySettings);

        StandInServer.action("editDeviceInfo", false, c -> {
            writable(c);
            device(c).addProperty("devalias", c.need("alias"));
            return null;
        });
        StandInServer.action("delDeviceFromPlant", false, c -> {
            writable(c);
            JsonObject device = device(c);
            c.store.list("devices").remove(device);
            c.store.list("alarms").asList().removeIf(a -> sameDevice(a.getAsJsonObject(), device));
            return null;
        });
        StandInServer.action("webQueryDeviceCtrlField", false, c -> {
            JsonArray fields = new JsonArray();
            JsonObject model = model(c.store, device(c));
            if (!model.has("controls")) {
                throw new Call.Fail(768, "ERR_NO_OPTIONAL_FIELD");
            }
            for (JsonElement e : model.getAsJsonArray("controls")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                f.remove("val");
                f.remove("min");
                f.remove("max");
                fields.add(f);
            }
            JsonObject dat = new JsonObject();
            dat.add("field", fields);
            return dat;
        });
        StandInServer.action("queryDeviceCtrlValue", false, c -> {
            JsonObject device = device(c);
            JsonObject control = control(model(c.store, device), c.need("id"));
            String val = ctrlValue(device, control);
            if (control.has("item")) {
                for (JsonElement e : control.getAsJsonArray("item")) {
                    if (e.getAsJsonObject().get("key").getAsString().equals(val)) {
                        val = e.getAsJsonObject().get("val").getAsString();
                    }
                }
            }
            JsonObject dat = new JsonObject();
            dat.add("id", control.get("id"));
            dat.add("name", control.get("name"));
            dat.addProperty("val", val);
            return dat;
        });
        StandInServer.action("ctrlDevice", false, PlantActions::control);
        CollectorActions.register();
        AlarmActions.register();
        GprsActions.register();
    }

    /**
     * Moves the seed's readings, alarms and orders, dated as on its seedDay, by the days from then to today,
     * so that the day the server starts has the seed's last day of data.
     */
    private static void moveToToday(Store store) {
        long days = ChronoUnit.DAYS.between(LocalDate.parse(store.data.get("seedDay").getAsString()), LocalDate.now());
        for (JsonElement d : store.list("devices")) {
            for (JsonElement row : d.getAsJsonObject().getAsJsonArray("readings")) {
                JsonArray r = row.getAsJsonArray();
                r.set(0, new JsonPrimitive(later(r.get(0).getAsString(), days)));
            }
        }
        for (JsonElement a : store.list("alarms")) {
            for (String f : new String[]{"gts", "cts"}) {
                a.getAsJsonObject().addProperty(f, later(a.getAsJsonObject().get(f).getAsString(), days));
            }
        }
        for (JsonElement o : store.list("rechargeOrders")) {
            o.getAsJsonObject().addProperty("gts", later(o.getAsJsonObject().get("gts").getAsString(), days));
        }
        store.data.addProperty("seedDay", LocalDate.now().toString());
    }

    private static String later(String time, long days) {
        return time.isEmpty() ? time : LocalDateTime.parse(time, TIME).plusDays(days).format(TIME);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** The uids whose collectors the account sees: its own and its sub-accounts' (a browser, its parent's). */
    static Set<String> owners(Call c) {
        JsonObject a = c.account();
        Set<String> uids = new HashSet<>();
        uids.add(a.get(a.get("role").getAsInt() == 5 ? "parent" : "uid").getAsString());
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JsonElement e : c.store.list("accounts")) {
                JsonObject o = e.getAsJsonObject();
                grew |= uids.contains(o.get("parent").getAsString()) && uids.add(o.get("uid").getAsString());
            }
        }
        return uids;
    }

    /** A browser account only looks (err 11). */
    static void writable(Call c) {
        if (c.account().get("role").getAsInt() == 5) {
            throw new Call.Fail(11, "ERR_FORBIDDEN");
        }
    }

    /** The account's collectors, by PN. */
    static List<JsonObject> collectors(Call c) {
        Set<String> owners = owners(c);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.store.list("collectors")) {
            if (owners.contains(e.getAsJsonObject().get("uid").getAsString())) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparing(o -> o.get("pn").getAsString()));
        return list;
    }

    /** The account's collector of that PN; another's or an unknown one answers err 257. */
    static JsonObject collector(Call c, String pn) {
        for (JsonObject o : collectors(c)) {
            if (o.get("pn").getAsString().equals(pn)) {
                return o;
            }
        }
        throw new Call.Fail(257, "ERR_NOT_FOUND_COLLECTOR");
    }

    /** The devices on the account's collectors, by PN and address. */
    static List<JsonObject> devices(Call c) {
        Set<String> pns = new HashSet<>();
        collectors(c).forEach(o -> pns.add(o.get("pn").getAsString()));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.store.list("devices")) {
            if (pns.contains(e.getAsJsonObject().get("pn").getAsString())) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> o.get("pn").getAsString()).thenComparingInt(o -> o.get("devaddr").getAsInt()));
        return list;
    }

    /** The account's device named by the call's pn and sn (or devaddr, when there is no sn); else err 258. */
    static JsonObject device(Call c) {
        for (JsonObject d : devices(c)) {
            if (d.get("pn").getAsString().equals(c.p("pn")) && (c.p("sn").isEmpty()
                    ? d.get("devaddr").getAsString().equals(c.p("devaddr")) : d.get("sn").getAsString().equals(c.p("sn")))) {
                return d;
            }
        }
        throw new Call.Fail(258, "ERR_NOT_FOUND_DEVICE");
    }

    static boolean sameDevice(JsonObject a, JsonObject device) {
        return a.get("pn").getAsString().equals(device.get("pn").getAsString()) && a.get("sn").getAsString().equals(device.get("sn").getAsString());
    }

    /** A device as the lists give it, with its owner and collector. */
    static JsonObject deviceRow(Store store, JsonObject d) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"pn", "sn", "devcode", "devaddr", "devtype", "devalias", "brand", "status", "devicePicture"}) {
            row.add(f, d.get(f));
        }
        JsonObject collector = store.find("collectors", "pn", d.get("pn").getAsString());
        JsonObject owner = store.account("uid", collector.get("uid").getAsString());
        row.add("uid", collector.get("uid"));
        row.add("pid", collector.get("pid"));
        row.add("collalias", collector.get("alias"));
        row.addProperty("usr", owner == null ? "" : owner.get("usr").getAsString());
        return row;
    }

    /** One page (page from 0, pagesize) of the items: {total, page, pagesize, NAME[]}; an empty page is err 12. */
    static JsonObject page(Call c, List<JsonObject> items, String name) {
        int page = number(c.p("page"), 0);
        int size = number(c.p("pagesize"), 10);
        if (page < 0 || size <= 0 || page * size >= items.size()) {
            throw new Call.Fail(12, "ERR_NO_RECORD");
        }
        JsonArray rows = new JsonArray();
        items.subList(page * size, Math.min(items.size(), (page + 1) * size)).forEach(rows::add);
        JsonObject dat = new JsonObject();
        dat.addProperty("total", items.size());
        dat.addProperty("page", page);
        dat.addProperty("pagesize", size);
        dat.add(name, rows);
        return dat;
    }

    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Whether the parameter is empty (no filter) or equals the item's field as text. */
    static boolean matches(Call c, String param, JsonObject item, String field) {
        String want = c.p(param);
        return want.isEmpty() || want.equals("-1") || want.equals(item.get(field).getAsString());
    }

    /** Whether the field, as text, contains the text, ignoring case. */
    static boolean contains(JsonObject item, String field, String text) {
        return item.get(field).getAsString().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
    }

    /** Sorts by orderBy: a field (alias names aliasField) with _asc (the default) or _desc; numbers by value. */
    static void order(List<JsonObject> items, String orderBy, String aliasField) {
        if (orderBy.isEmpty()) {
            return;
        }
        boolean desc = orderBy.endsWith("_desc");
        String field = orderBy.replaceFirst("_(asc|desc)$", "");
        String f = field.equals("alias") ? aliasField : field;
        Comparator<JsonObject> by = (a, b) -> {
            JsonElement x = a.get(f);
            JsonElement y = b.get(f);
            if (x == null || y == null) {
                return 0;
            }
            if (x.getAsJsonPrimitive().isNumber() && y.getAsJsonPrimitive().isNumber()) {
                return Double.compare(x.getAsDouble(), y.getAsDouble());
            }
            return x.getAsString().compareTo(y.getAsString());
        };
        items.sort(desc ? by.reversed() : by);
    }

    /** webQueryDeviceEs: the account's devices, filtered by pn, search (PN, SN or alias), status and brand. */
    private static Object deviceList(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : devices(c)) {
            String search = c.p("search");
            if (matches(c, "pn", d, "pn") && matches(c, "devtype", d, "devtype") && matches(c, "status", d, "status")
                    && matches(c, "brand", d, "brand")
                    && (search.isEmpty() || contains(d, "pn", search) || contains(d, "sn", search) || contains(d, "devalias", search))) {
                JsonObject row = deviceRow(c.store, d);
                row.add("gts", d.get("gts"));
                rows.add(row);
            }
        }
        order(rows, c.p("orderBy"), "devalias");
        return page(c, rows, "device");
    }

    /** webQueryCollectorsEs: the account's collectors, filtered by pn (a part of it) and status. */
    private static Object collectorList(Call c) {
        List<JsonObject> all = collectors(c);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : all) {
            if (contains(o, "pn", c.p("pn")) && matches(c, "status", o, "status")) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"pn", "alias", "status", "uid", "pid", "fireware", "signal", "load", "descx", "devicePicture", "gts"}) {
                    row.add(f, o.get(f));
                }
                row.add("method", o.get("communicationMode"));
                rows.add(row);
            }
        }
        order(rows, c.p("orderBy"), "alias");
        JsonObject dat = page(c, rows, "collector");
        dat.addProperty("totalCount", all.size());
        return dat;
    }

    static JsonObject modelOf(Store store, String devcode) {
        JsonObject model = store.data.getAsJsonObject("deviceModels").getAsJsonObject(devcode);
        if (model == null) {
            throw new Call.Fail(768, "ERR_NO_OPTIONAL_FIELD");
        }
        return model;
    }

    static JsonObject model(Store store, JsonObject device) {
        return modelOf(store, device.get("devcode").getAsString());
    }

    /** The model's field of that id; an unknown one is err 6. */
    static JsonObject field(JsonObject model, String id) {
        return field(model.getAsJsonArray("fields"), "id", id);
    }

    private static JsonObject control(JsonObject model, String id) {
        return model.has("controls") ? field(model.getAsJsonArray("controls"), "id", id) : field(new JsonArray(), "id", id);
    }

    private static JsonObject field(JsonArray list, String name, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(name).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new Call.Fail(6, "ERR_FORMAT");
    }

    /** The column of a field in the readings' rows (column 0 is the time). */
    static int column(JsonObject model, String id) {
        return model.getAsJsonArray("fields").asList().indexOf(field(model, id)) + 1;
    }

    /** The device's readings from one time to another (both "yyyy-MM-dd HH:mm:ss", inclusive), not later than now. */
    static List<JsonArray> rows(JsonObject device, String from, String to) {
        String end = to.compareTo(now()) < 0 ? to : now();
        List<JsonArray> rows = new ArrayList<>();
        for (JsonElement e : device.getAsJsonArray("readings")) {
            String ts = e.getAsJsonArray().get(0).getAsString();
            if (ts.compareTo(from) >= 0 && ts.compareTo(end) <= 0) {
                rows.add(e.getAsJsonArray());
            }
        }
        rows.sort(Comparator.comparing(r -> r.get(0).getAsString()));
        return rows;
    }

    /** The device's last reading until now; none is err 12. */
    static JsonArray last(JsonObject device) {
        List<JsonArray> rows = rows(device, "", "9999");
        if (rows.isEmpty()) {
            throw new Call.Fail(12, "ERR_NO_RECORD");
        }
        return rows.get(rows.size() - 1);
    }

    /** The day asked (date, "yyyy-MM-dd..."), or today. */
    private static String day(Call c) {
        String date = c.p("date");
        return date.length() >= 10 ? date.substring(0, 10) : LocalDate.now().toString();
    }

    /** querySPDeviceLastData: the last reading's fields by group: pars{pv_, bt_, bc_, gd_, sy_, by_ : [{id, par, val, unit}]}. */
    private static Object lastData(Call c) {
        JsonObject device = device(c);
        JsonObject model = model(c.store, device);
        JsonArray last = last(device);
        JsonObject pars = new JsonObject();
        for (JsonElement e : model.getAsJsonArray("fields")) {
            JsonObject f = e.getAsJsonObject();
            String id = f.get("id").getAsString();
            String group = id.substring(0, id.indexOf('_') + 1);
            if (!pars.has(group)) {
                pars.add(group, new JsonArray());
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.add("par", f.get("name"));
            item.addProperty("val", last.get(column(model, id)).getAsString());
            item.add("unit", f.get("unit"));
            pars.getAsJsonArray(group).add(item);
        }
        JsonObject dat = new JsonObject();
        dat.add("pars", pars);
        return dat;
    }

    /** webQueryDeviceEnergyFlowEs: each flow group's fields with the last values; status 1 flows in, -1 out, 0 none. */
    private static Object energyFlow(Call c) {
        JsonObject device = device(c);
        JsonObject model = model(c.store, device);
        JsonArray last = last(device);
        JsonObject dat = new JsonObject();
        dat.add("status", device.get("status"));
        dat.add("mi_status", new JsonArray());
        dat.add("mt_status", new JsonArray());
        for (JsonElement g : model.getAsJsonArray("flow")) {
            JsonArray ids = g.getAsJsonObject().getAsJsonArray("fields");
            double power = last.get(column(model, ids.get(ids.size() - 1).getAsString())).getAsDouble();
            int status = (int) Math.signum(power) * g.getAsJsonObject().get("sign").getAsInt();
            JsonArray items = new JsonArray();
            for (JsonElement id : ids) {
                JsonObject f = field(model, id.getAsString());
                JsonObject item = new JsonObject();
                item.add("par", f.get("name"));
                item.addProperty("val", last.get(column(model, id.getAsString())).getAsString());
                item.add("unit", f.get("unit"));
                item.addProperty("status", status);
                items.add(item);
            }
            dat.add(g.getAsJsonObject().get("group").getAsString(), items);
        }
        return dat;
    }

    static JsonObject settings(Store store, String name) {
        if (!store.data.has(name)) {
            store.data.add(name, new JsonObject());
        }
        return store.data.getAsJsonObject(name);
    }

    /** The fields the account shows on the device's page: its choice, or the model's chartFields. */
    private static List<String> shownFields(Call c, JsonObject model, String devcode) {
        JsonElement chosen = settings(c.store, "chartFieldSettings").get(c.account().get("uid").getAsString() + ":" + devcode);
        List<String> ids = new ArrayList<>();
        (chosen != null ? chosen.getAsJsonArray() : model.getAsJsonArray("chartFields")).forEach(e -> ids.add(e.getAsString()));
        return ids;
    }

    /** queryDeviceChartsFieldsEs: every field of the model, in order, and whether the account shows it. */
    private static Object chartFields(Call c) {
        String devcode = c.need("devcode");
        JsonObject model = modelOf(c.store, devcode);
        List<String> shown = shownFields(c, model, devcode);
        JsonArray dat = new JsonArray();
        int order = 0;
        for (JsonElement e : model.getAsJsonArray("fields")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("order", ++order);
            item.add("uid", c.account.get("uid"));
            item.add("name", f.get("name"));
            item.add("uint", f.get("unit"));
            item.addProperty("devcode", Integer.parseInt(devcode));
            item.add("optional", f.get("id"));
            item.addProperty("visable", shown.contains(f.get("id").getAsString()));
            dat.add(item);
        }
        return dat;
    }

    /** The model's key parameter of that name ({key, field[, part]}); an unknown one is err 6. */
    private static JsonObject key(Call c, String key) {
        return field(model(c.store, device(c)).getAsJsonArray("keys"), "key", key);
    }

    /**
     * One day of a key or field: {NAME: [{ts, val}]}, the field's readings, or for an energy key (with a part)
     * the energy in kWh from the day's start to each reading.
     */
    private static Object daySeries(Call c, String name, JsonObject key) {
        JsonObject device = device(c);
        JsonObject model = model(c.store, device);
        int column = column(model, key.get("field").getAsString());
        String day = day(c);
        JsonArray list = new JsonArray();
        double energy = 0;
        JsonArray before = null;
        for (JsonArray row : rows(device, day, day + " 23:59:59")) {
            JsonObject point = new JsonObject();
            point.add("ts", row.get(0));
            if (key.has("part")) {
                energy += before == null ? 0 : energy(before, row, column, key.get("part").getAsInt());
                point.addProperty("val", round(energy));
            } else {
                point.add("val", row.get(column));
            }
            list.add(point);
            before = row;
        }
        JsonObject dat = new JsonObject();
        dat.add(name, list);
        return dat;
    }

    /** The energy in kWh between two readings of a power field in kW: its positive (part 1) or negative (-1) part. */
    private static double energy(JsonArray from, JsonArray to, int column, int part) {
        double hours = ChronoUnit.SECONDS.between(LocalDateTime.parse(from.get(0).getAsString(), TIME),
                LocalDateTime.parse(to.get(0).getAsString(), TIME)) / 3600.0;
        return hours * (Math.max(0, part * from.get(column).getAsDouble()) + Math.max(0, part * to.get(column).getAsDouble())) / 2;
    }

    /** The energy of a key (a power key counts its positive part) per day, by "yyyy-MM-dd", over all the readings. */
    private static Map<String, Double> daily(JsonObject device, JsonObject model, JsonObject key) {
        int column = column(model, key.get("field").getAsString());
        int part = key.has("part") ? key.get("part").getAsInt() : 1;
        Map<String, Double> days = new LinkedHashMap<>();
        JsonArray before = null;
        for (JsonArray row : rows(device, "", "9999")) {
            String day = row.get(0).getAsString().substring(0, 10);
            double e = before != null && before.get(0).getAsString().startsWith(day) ? energy(before, row, column, part) : 0;
            days.merge(day, e, Double::sum);
            before = row;
        }
        return days;
    }

    /**
     * Month per day, year per month or total per year of a key: {option: [{gts, val}]}, the days of the readings
     * whose time starts like the date asked up to `within`, summed by the first `by` characters of their day.
     */
    private static Object perPeriod(Call c, int within, int by) {
        JsonObject device = device(c);
        String date = within == 0 ? "" : c.need("date");
        if (date.length() < within) {
            throw new Call.Fail(6, "ERR_FORMAT");
        }
        String prefix = date.substring(0, within);
        Map<String, Double> sums = new LinkedHashMap<>();
        daily(device, model(c.store, device), key(c, c.need("parameter"))).forEach((day, e) -> {
            if (day.startsWith(prefix)) {
                sums.merge(day.substring(0, by), e, Double::sum);
            }
        });
        JsonArray option = new JsonArray();
        sums.forEach((gts, val) -> {
            JsonObject o = new JsonObject();
            o.addProperty("gts", gts);
            o.addProperty("val", round(val));
            option.add(o);
        });
        JsonObject dat = new JsonObject();
        dat.add("option", option);
        return dat;
    }

    /**
     * The energy counters of a flow group (mark pv_, bt_, bc_ or gd_) over the day, month, year (date cut to
     * `within` characters) or all: [{optional, val}], one for each _TODAY key of a field of that group.
     */
    private static Object energyTotals(Call c, int within) {
        JsonObject device = device(c);
        JsonObject model = model(c.store, device);
        String prefix = within == 0 ? "" : day(c).substring(0, within);
        JsonArray dat = new JsonArray();
        for (JsonElement e : model.getAsJsonArray("keys")) {
            JsonObject key = e.getAsJsonObject();
            String name = key.get("key").getAsString();
            if (name.contains("_TODAY") && key.get("field").getAsString().startsWith(c.need("mark"))) {
                double sum = 0;
                for (Map.Entry<String, Double> day : daily(device, model, key).entrySet()) {
                    sum += day.getKey().startsWith(prefix) ? day.getValue() : 0;
                }
                JsonObject item = new JsonObject();
                item.addProperty("optional", name.toLowerCase(Locale.ROOT));
                item.addProperty("val", round(sum));
                dat.add(item);
            }
        }
        return dat;
    }

    static double round(double v) {
        return Math.round(v * 1000) / 1000.0;
    }

    /** The titles the account set for the device's history ({dataname, sortNumber, isDisplay}, by name). */
    private static Map<String, JsonObject> titleSettings(Call c, JsonObject device) {
        JsonElement set = settings(c.store, "dataSettings").get(c.account().get("uid").getAsString() + ":" + device.get("pn").getAsString()
                + ":" + device.get("sn").getAsString());
        Map<String, JsonObject> byName = new LinkedHashMap<>();
        if (set != null) {
            set.getAsJsonArray().forEach(e -> byName.put(e.getAsJsonObject().get("dataname").getAsString(), e.getAsJsonObject()));
        }
        return byName;
    }

    /**
     * queryDeviceDataOneDayPaging: a day's readings (date, or today), latest first, a page of them:
     * {total, title[{title, unit, isDisplay}], row[{field: [id, time, values in title order]}]}. The titles follow
     * the account's order and choice (addDeviceDatSetting), then the model's; pagesize 0 gives the titles alone.
     */
    private static Object history(Call c) {
        JsonObject device = device(c);
        JsonObject model = model(c.store, device);
        Map<String, JsonObject> set = titleSettings(c, device);
        List<JsonObject> fields = new ArrayList<>();
        model.getAsJsonArray("fields").forEach(e -> fields.add(e.getAsJsonObject()));
        fields.sort(Comparator.comparingInt(f -> set.containsKey(f.get("name").getAsString())
                ? set.get(f.get("name").getAsString()).get("sortNumber").getAsInt() : Integer.MAX_VALUE));
        JsonArray titles = new JsonArray();
        for (String t : new String[]{"id", "time"}) {
            JsonObject title = new JsonObject();
            title.addProperty("title", t);
            title.addProperty("unit", "");
            title.addProperty("isDisplay", 0);
            titles.add(title);
        }
        for (JsonObject f : fields) {
            JsonObject title = new JsonObject();
            title.add("title", f.get("name"));
            title.add("unit", f.get("unit"));
            JsonObject s = set.get(f.get("name").getAsString());
            title.addProperty("isDisplay", s == null ? 1 : s.get("isDisplay").getAsInt());
            titles.add(title);
        }
        String day = day(c);
        List<JsonArray> rows = rows(device, day, day + " 23:59:59");
        int size = number(c.p("pagesize"), 10);
        int page = number(c.p("page"), 0);
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1 - page * size, n = 0; i >= 0 && n < size; i--, n++) {
            JsonArray row = rows.get(i);
            JsonArray values = new JsonArray();
            values.add(String.valueOf(i + 1));
            values.add(row.get(0));
            fields.forEach(f -> values.add(row.get(column(model, f.get("id").getAsString())).getAsString()));
            JsonObject r = new JsonObject();
            r.add("field", values);
            out.add(r);
        }
        JsonObject dat = new JsonObject();
        dat.addProperty("total", rows.size());
        dat.add("title", titles);
        dat.add("row", out);
        return dat;
    }

    /**
     * addDeviceDatSetting: the history's titles for the account, from the POSTed JSON {data[{dataname, sortNumber,
     * isDisplay}], pn, sn, devcode}, which the call carries as its parameter "body".
     */
    private static Object historySettings(Call c) {
        JsonObject body;
        try {
            body = com.google.gson.JsonParser.parseString(c.need("body")).getAsJsonObject();
            c.params.put("pn", body.get("pn").getAsString());
            c.params.put("sn", body.get("sn").getAsString());
        } catch (RuntimeException e) {
            throw e instanceof Call.Fail ? (Call.Fail) e : new Call.Fail(6, "ERR_FORMAT");
        }
        JsonObject device = device(c);
        JsonObject model = model(c.store, device);
        JsonArray data = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("data")) {
            JsonObject title = e.getAsJsonObject();
            String name = title.get("dataname").getAsString();
            field(model.getAsJsonArray("fields"), "name", name);
            JsonObject item = new JsonObject();
            item.addProperty("dataname", name);
            item.addProperty("sortNumber", title.get("sortNumber").getAsInt());
            item.addProperty("isDisplay", title.get("isDisplay").getAsInt());
            data.add(item);
        }
        settings(c.store, "dataSettings").add(c.account().get("uid").getAsString() + ":" + device.get("pn").getAsString() + ":"
                + device.get("sn").getAsString(), data);
        return null;
    }

    private static String ctrlValue(JsonObject device, JsonObject control) {
        JsonElement set = device.getAsJsonObject("ctrl").get(control.get("id").getAsString());
        return (set != null ? set : control.get("val")).getAsString();
    }

    /**
     * ctrlDevice: sets a control field of an online device (an offline one is err 262): an enumerated field takes
     * one of its keys, a number field a number within its min and max. dat.dat echoes the value set, or "null"
     * when the number is out of range (the app's "over the limit").
     */
    private static Object control(Call c) {
        writable(c);
        JsonObject device = device(c);
        JsonObject control = control(model(c.store, device), c.need("id"));
        String val = c.need("val");
        if (device.get("status").getAsInt() == 1) {
            throw new Call.Fail(262, "ERR_DEVICE_OFFLINE");
        }
        JsonObject dat = new JsonObject();
        if (control.has("item")) {
            field(control.getAsJsonArray("item"), "key", val);
        } else {
            double v;
            try {
                v = Double.parseDouble(val);
            } catch (NumberFormatException e) {
                throw new Call.Fail(6, "ERR_FORMAT");
            }
            if (v < control.get("min").getAsDouble() || v > control.get("max").getAsDouble()) {
                dat.addProperty("dat", "null");
                return dat;
            }
        }
        device.getAsJsonObject("ctrl").addProperty(control.get("id").getAsString(), val);
        dat.addProperty("dat", val);
        return dat;
    }
}
