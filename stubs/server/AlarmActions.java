/*
 * Registers the alarm actions with StandInServer, each reading the shared store. The alarms helper
 * keeps only stored alarms of the caller's devices whose gts is not after PlantActions.now. The
 * rows helper filters those by the call's parameters, adds alias, brand and status, and sorts them
 * latest gts first before PlantActions.page pages them. Ignoring an alarm removes it from the
 * store's list, so later counts and lists no longer see it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Stand-in backend (see StandInServer): the alarm area of the API: the alarms of the account's devices (level
 * 0 alarm, 1 error, 2 fault, 3 offline), filtered, latest first and paged, for all devices or one, their
 * levels, ignoring one (it leaves the lists), and the counts by period, by day of this month and by device.
 */
final class AlarmActions {
    private AlarmActions() {
    }

    static void register() {
        StandInServer.action("webQueryPlantsWarningType", false, c -> {
            TreeSet<Integer> levels = new TreeSet<>();
            alarms(c).forEach(a -> levels.add(a.get("level").getAsInt()));
            JsonArray dat = new JsonArray();
            levels.forEach(dat::add);
            return dat;
        });
        StandInServer.action("webQueryPlantsWarning", false, c -> PlantActions.page(c, rows(c, null), "warning"));
        StandInServer.action("queryDeviceWarning", false, c -> PlantActions.page(c, rows(c, PlantActions.device(c)), "warning"));
        StandInServer.action("ignorePlantWarning", false, c -> {
            PlantActions.writable(c);
            for (JsonObject a : alarms(c)) {
                if (a.get("id").getAsString().equals(c.need("id"))) {
                    c.store.list("alarms").remove(a);
                    return null;
                }
            }
            throw new Call.Fail(264, "ERR_NOT_FOUND_WARNING");
        });
        StandInServer.action("queryPlantsWarningCount", false, c -> {
            JsonObject dat = new JsonObject();
            dat.addProperty("count", rows(c, null).size());
            return dat;
        });
        StandInServer.action("queryPlantsWarningCountMonthPerDay", false, c -> {
            Map<String, Integer> days = new LinkedHashMap<>();
            for (LocalDate d = LocalDate.now().withDayOfMonth(1); !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
                days.put(d.toString(), 0);
            }
            for (JsonObject a : alarms(c)) {
                if (PlantActions.matches(c, "level", a, "level")) {
                    days.computeIfPresent(a.get("gts").getAsString().substring(0, 10), (d, n) -> n + 1);
                }
            }
            JsonArray perday = new JsonArray();
            days.forEach((d, n) -> {
                JsonObject day = new JsonObject();
                day.addProperty("ts", d + " 00:00:00");
                day.addProperty("val", n);
                perday.add(day);
            });
            JsonObject dat = new JsonObject();
            dat.add("perday", perday);
            return dat;
        });
        StandInServer.action("queryPlantsWarningCountRank", false, c -> {
            Map<String, JsonObject> byDevice = new LinkedHashMap<>();
            for (JsonObject a : alarms(c)) {
                JsonObject rank = byDevice.computeIfAbsent(a.get("pn").getAsString() + "/" + a.get("sn").getAsString(), k -> {
                    JsonObject device = PlantActions.deviceRow(c.store, device(c, a));
                    JsonObject r = new JsonObject();
                    for (String f : new String[]{"uid", "usr", "pid", "devcode", "devaddr", "sn", "pn"}) {
                        r.add(f, device.get(f));
                    }
                    r.addProperty("count", 0);
                    return r;
                });
                rank.addProperty("count", rank.get("count").getAsInt() + 1);
            }
            List<JsonObject> ranks = new ArrayList<>(byDevice.values());
            ranks.sort(Comparator.comparingInt((JsonObject r) -> r.get("count").getAsInt()).reversed());
            JsonArray rank = new JsonArray();
            ranks.subList(0, Math.min(ranks.size(), PlantActions.number(c.p("top"), 5))).forEach(rank::add);
            JsonObject dat = new JsonObject();
            dat.add("rank", rank);
            return dat;
        });
    }

    /** The alarms of the account's devices, raised until now. */
    private static List<JsonObject> alarms(Call c) {
        List<JsonObject> devices = PlantActions.devices(c);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.store.list("alarms")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("gts").getAsString().compareTo(PlantActions.now()) <= 0 && devices.stream().anyMatch(d -> PlantActions.sameDevice(a, d))) {
                list.add(a);
            }
        }
        return list;
    }

    private static JsonObject device(Call c, JsonObject alarm) {
        return PlantActions.devices(c).stream().filter(d -> PlantActions.sameDevice(alarm, d)).findFirst().orElseThrow();
    }

    /**
     * The account's alarms (of one device, when given), latest first, as the lists give them, filtered by pn (a
     * part of the PN, SN or alias), level, handle (true or false), devtype, the brand that the alarm tabs send as a
     * second devtype, and sdate to edate.
     */
    private static List<JsonObject> rows(Call c, JsonObject device) {
        List<JsonObject> rows = new ArrayList<>();
        List<String> devtypes = StandInServer.values(c.query, "devtype");
        String brand = devtypes.size() > 1 ? devtypes.get(1) : "";
        String search = c.p("pn");
        String edate = c.p("edate").length() == 10 ? c.p("edate") + " 23:59:59" : c.p("edate");
        for (JsonObject a : alarms(c)) {
            JsonObject d = device(c, a);
            String gts = a.get("gts").getAsString();
            boolean inTime = c.p("sdate").isEmpty() || edate.isEmpty() || gts.compareTo(c.p("sdate")) >= 0 && gts.compareTo(edate) <= 0;
            boolean searched = device != null || search.isEmpty() || PlantActions.contains(a, "pn", search)
                    || PlantActions.contains(a, "sn", search) || PlantActions.contains(d, "devalias", search);
            if ((device == null || PlantActions.sameDevice(a, device)) && inTime && searched && PlantActions.matches(c, "level", a, "level")
                    && (!c.p("handle").matches("true|false") || PlantActions.matches(c, "handle", a, "handle"))
                    && PlantActions.matches(c, "devtype", d, "devtype")
                    && (brand.isEmpty() || brand.equals(d.get("brand").getAsString()))) {
                JsonObject row = a.deepCopy();
                row.addProperty("id", a.get("id").getAsString());
                row.addProperty("alias", d.get("devalias").getAsString().isEmpty() ? d.get("sn").getAsString() : d.get("devalias").getAsString());
                row.add("brand", d.get("brand"));
                row.addProperty("status", a.get("cts").getAsString().isEmpty());
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> r.get("gts").getAsString()).reversed());
        return rows;
    }
}
