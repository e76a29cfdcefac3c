/*
 * Answers account-management actions that register installs on StandInServer by name; each handler
 * reads the call's parameters and queries or changes the JSON lists that Store keeps in memory.
 * Sub-accounts are found by scanning the accounts again and again, taking those whose parent is
 * already collected, until a pass adds none. Lookups of another account by uid go through the
 * caller's tree and fail with a Call.Fail code outside it. row counts plants, collectors and
 * devices over an account and its whole tree. Groups are filtered to those whose owner is the
 * caller. register ends by calling HostActions.register, so the host actions are installed with
 * these.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in backend (see StandInServer): the area of the installers (role 1), agents (2) and dealers (15): the
 * accounts under them (each account's parent is the one that added it) listed, searched, counted, grouped,
 * added, enabled or disabled and entered (a token of the sub-account), the map of their devices by position
 * and country, unbinding a collector, and the account information, photo and push switch that every role
 * reads. Groups are kept with the seed's accountGroups (each of one account, its owner, with its members).
 * The upload and update hosts are in HostActions.
 */
final class VenderActions {
    private static final Set<Integer> VENDOR_ROLES = new HashSet<>(Arrays.asList(1, 2, 15));

    private VenderActions() {
    }

    static void register() {
        StandInServer.action("queryAccountInfo", false, VenderActions::accountInfo);
        StandInServer.action("editAccount", false, c -> {
            c.account().addProperty("photo", c.need("photo"));
            return null;
        });
        StandInServer.action("webQueryUsrMessageOpenStatus", false, c -> {
            JsonObject dat = new JsonObject();
            dat.add("uid", c.account().get("uid"));
            dat.addProperty("open", !c.account.has("pushOpen") || c.account.get("pushOpen").getAsBoolean());
            return dat;
        });
        StandInServer.action("editUsrMessageTokenOpen", false, c -> {
            c.account().addProperty("pushOpen", Boolean.parseBoolean(c.need("open")));
            return null;
        });

        StandInServer.action("webQueryDevicePositionEs", false, VenderActions::positions);
        StandInServer.action("webQueryDeviceRegionViewEs", false, c -> {
            Map<String, Integer> count = new LinkedHashMap<>();
            for (JsonObject d : PlantActions.devices(c)) {
                if (PlantActions.matches(c, "devtype", d, "devtype")) {
                    String country = address(c.store, d).get("country").getAsString();
                    count.merge(country.isEmpty() ? "Unknown" : country, 1, Integer::sum);
                }
            }
            JsonArray dat = new JsonArray();
            count.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).forEach(e -> {
                JsonObject area = new JsonObject();
                area.addProperty("country", e.getKey());
                area.addProperty("num", e.getValue());
                dat.add(area);
            });
            return dat;
        });
        StandInServer.action("adminEditCollector", false, c -> {
            PlantActions.writable(c);
            JsonObject o = PlantActions.collector(c, c.need("pn"));
            JsonObject holder = "0".equals(c.need("did")) ? null : subAccount(c, c.p("did"));
            JsonObject plant = holder == null ? null : c.store.find("plants", "uid", holder.get("uid").getAsString());
            o.addProperty("uid", holder == null ? 0 : holder.get("uid").getAsInt());
            o.addProperty("pid", plant == null ? 0 : plant.get("pid").getAsInt());
            return null;
        });

        StandInServer.action("webQueryUsrEs", false, VenderActions::accountList);
        StandInServer.action("adminQueryUsrAccount", false, VenderActions::adminAccountList);
        StandInServer.action("webQueryAccounts", false, c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : subAccounts(c.store, c.account())) {
                if (PlantActions.contains(a, "usr", c.p("usr"))) {
                    rows.add(row(c, a));
                }
            }
            return PlantActions.page(c, rows, "account");
        });
        StandInServer.action("webQueryDeviceUsrViewEs", false, VenderActions::activity);
        StandInServer.action("applyBrowsePermission", false, c -> {
            JsonObject a = subAccount(c, c.need("uid"));
            if (!a.get("logout").getAsString().isEmpty()) {
                throw new Call.Fail(27, "ERR_ACCOUNT_CANCELLED");
            }
            if (!a.get("enable").getAsBoolean()) {
                throw new Call.Fail(25, "ERR_FROZEN");
            }
            return c.store.login(a);
        });
        StandInServer.action("disableOrEnableAccount", false, c -> {
            boolean enable = Boolean.parseBoolean(c.need("enable"));
            for (JsonObject a : subAccounts(c, c.need("uid"))) {
                a.addProperty("enable", enable);
            }
            return null;
        });
        StandInServer.action("addDist", false, c -> addAccount(c, 2));
        StandInServer.action("addPlantOwner", false, c -> addAccount(c, 0));

        StandInServer.action("queryAccountGroup", false, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : groups(c)) {
                if (c.p("usr").isEmpty() || g.getAsJsonArray("members").asList().stream()
                        .map(m -> c.store.account("uid", m.getAsString()))
                        .anyMatch(a -> a != null && PlantActions.contains(a, "usr", c.p("usr")))) {
                    JsonObject row = new JsonObject();
                    for (String f : new String[]{"id", "name", "desc"}) {
                        row.add(f, g.get(f));
                    }
                    row.addProperty("memberCount", g.getAsJsonArray("members").size());
                    list.add(row);
                }
            }
            JsonObject dat = new JsonObject();
            dat.add("group", list);
            return dat;
        });
        StandInServer.action("addAccountGroup", false, c -> {
            String name = c.need("groupName");
            uniqueName(c, name, null);
            int id = 0;
            for (JsonElement e : c.store.list("accountGroups")) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            }
            JsonObject g = new JsonObject();
            g.addProperty("id", String.valueOf(id + 1));
            g.add("owner", c.account().get("uid"));
            g.addProperty("name", name);
            g.addProperty("desc", c.p("desc"));
            g.add("members", new JsonArray());
            if (!c.p("uid").isEmpty()) {
                moveTo(c, g, subAccounts(c, c.p("uid")));
            }
            c.store.list("accountGroups").add(g);
            return null;
        });
        StandInServer.action("editAccountGroup", false, c -> {
            JsonObject g = group(c, c.need("id"));
            uniqueName(c, c.need("name"), g);
            g.addProperty("name", c.p("name"));
            if (!c.p("desc").isEmpty()) {
                g.addProperty("desc", c.p("desc"));
            }
            return null;
        });
        StandInServer.action("delAccountGroup", false, c -> {
            c.store.list("accountGroups").remove(group(c, c.need("id")));
            return null;
        });
        StandInServer.action("addAccountToGroup", false, c -> {
            moveTo(c, group(c, c.need("id")), subAccounts(c, c.need("uid")));
            return null;
        });
        StandInServer.action("delAccountFromGroup", false, c -> {
            moveTo(c, null, subAccounts(c, c.need("uid")));
            return null;
        });
        HostActions.register();
    }

    /** queryAccountInfo: the account as the app shows it, with its vendor or distributor codes and its photo's URL. */
    private static Object accountInfo(Call c) {
        JsonObject a = c.account();
        JsonObject dat = new JsonObject();
        for (String f : new String[]{"uid", "usr", "qname", "role", "mobile", "mobileAccr", "email", "emailAccr", "enable", "gts",
                "vendor", "dist"}) {
            if (a.has(f)) {
                dat.add(f, a.get(f));
            }
        }
        dat.addProperty("photo", HostActions.imageUrl(a.get("photo").getAsString()));
        dat.addProperty("wxBindState", !a.get("openid").getAsString().isEmpty());
        return dat;
    }

    /** The address of a device's collector. */
    private static JsonObject address(Store store, JsonObject device) {
        return store.find("collectors", "pn", device.get("pn").getAsString()).getAsJsonObject("address");
    }

    /** webQueryDevicePositionEs: the account's devices whose collector has a position, filtered by devtype and status. */
    private static Object positions(Call c) {
        JsonArray dat = new JsonArray();
        for (JsonObject d : PlantActions.devices(c)) {
            JsonObject address = address(c.store, d);
            if (PlantActions.matches(c, "devtype", d, "devtype") && PlantActions.matches(c, "status", d, "status")
                    && !address.get("lon").getAsString().isEmpty() && !address.get("lat").getAsString().isEmpty()) {
                JsonObject row = PlantActions.deviceRow(c.store, d);
                StringBuilder text = new StringBuilder();
                for (String f : new String[]{"address", "county", "city", "province", "country"}) {
                    String part = address.get(f).getAsString();
                    text.append(part.isEmpty() || text.length() == 0 ? "" : ", ").append(part);
                }
                row.addProperty("address", text.toString());
                row.addProperty("lon", address.get("lon").getAsDouble());
                row.addProperty("lat", address.get("lat").getAsDouble());
                dat.add(row);
            }
        }
        return dat;
    }

    /** The accounts under that one: its children, their children and so on, by uid. */
    static List<JsonObject> subAccounts(Store store, JsonObject account) {
        Set<String> uids = new HashSet<>();
        uids.add(account.get("uid").getAsString());
        List<JsonObject> list = new ArrayList<>();
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JsonElement e : store.list("accounts")) {
                JsonObject o = e.getAsJsonObject();
                if (uids.contains(o.get("parent").getAsString()) && uids.add(o.get("uid").getAsString())) {
                    list.add(o);
                    grew = true;
                }
            }
        }
        list.sort(Comparator.comparingInt(o -> o.get("uid").getAsInt()));
        return list;
    }

    /** The caller's sub-account of that uid; another's or an unknown one answers err 261. */
    private static JsonObject subAccount(Call c, String uid) {
        for (JsonObject a : subAccounts(c.store, c.account())) {
            if (a.get("uid").getAsString().equals(uid.trim())) {
                return a;
            }
        }
        throw new Call.Fail(261, "ERR_NO_USER");
    }

    /** The caller's sub-accounts of a comma-separated list of uids. */
    private static List<JsonObject> subAccounts(Call c, String uids) {
        List<JsonObject> list = new ArrayList<>();
        for (String uid : uids.split(",")) {
            list.add(subAccount(c, uid));
        }
        return list;
    }

    /**
     * An account as the lists give it: its plants, collectors and devices, its own and its sub-accounts', whether
     * any of those devices is online (active), its source (1 when the seed gives none) and its group of the caller's.
     */
    private static JsonObject row(Call c, JsonObject a) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"uid", "usr", "qname", "role", "enable", "gts", "mobile", "email"}) {
            row.add(f, a.get(f));
        }
        row.addProperty("source", a.has("source") ? a.get("source").getAsInt() : 1);
        Set<String> uids = new HashSet<>();
        uids.add(a.get("uid").getAsString());
        subAccounts(c.store, a).forEach(o -> uids.add(o.get("uid").getAsString()));
        int plants = 0;
        for (JsonElement e : c.store.list("plants")) {
            plants += uids.contains(e.getAsJsonObject().get("uid").getAsString()) ? 1 : 0;
        }
        Set<String> pns = new HashSet<>();
        for (JsonElement e : c.store.list("collectors")) {
            if (uids.contains(e.getAsJsonObject().get("uid").getAsString())) {
                pns.add(e.getAsJsonObject().get("pn").getAsString());
            }
        }
        int devices = 0;
        boolean active = false;
        for (JsonElement e : c.store.list("devices")) {
            if (pns.contains(e.getAsJsonObject().get("pn").getAsString())) {
                devices++;
                active |= e.getAsJsonObject().get("status").getAsInt() == 0;
            }
        }
        row.addProperty("plants", plants);
        row.addProperty("collectors", pns.size());
        row.addProperty("devices", devices);
        row.addProperty("active", active);
        JsonObject group = null;
        for (JsonObject g : groups(c)) {
            if (g.getAsJsonArray("members").asList().stream().anyMatch(m -> m.getAsInt() == a.get("uid").getAsInt())) {
                group = g;
            }
        }
        row.addProperty("group", group == null ? "" : group.get("name").getAsString());
        row.addProperty("groupId", group == null ? "" : group.get("id").getAsString());
        return row;
    }

    /** Whether the account passes the lists' filters role and enable (true or false). */
    private static boolean filtered(Call c, JsonObject a) {
        return PlantActions.matches(c, "role", a, "role") && PlantActions.matches(c, "enable", a, "enable");
    }

    /** webQueryUsrEs: the caller's sub-accounts (a group's members, with groupid), filtered, sorted (orderBy) and paged. */
    private static Object accountList(Call c) {
        List<JsonObject> accounts = subAccounts(c.store, c.account());
        if (!c.p("groupid").isEmpty()) {
            Set<String> members = new HashSet<>();
            group(c, c.p("groupid")).getAsJsonArray("members").forEach(m -> members.add(m.getAsString()));
            accounts.removeIf(a -> !members.contains(a.get("uid").getAsString()));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : accounts) {
            if (filtered(c, a) && PlantActions.contains(a, "usr", c.p("usr"))) {
                rows.add(row(c, a));
            }
        }
        PlantActions.order(rows, c.p("orderBy"), "usr");
        return PlantActions.page(c, rows, "account");
    }

    /**
     * adminQueryUsrAccount (dealers): as webQueryUsrEs, the text usr searched in the field that type names (1001 user
     * name, 1002 mobile, 1003 e-mail, 1004 a PN of the account's collectors), answered as items with totalCount.
     */
    private static Object adminAccountList(Call c) {
        String text = c.p("usr");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : subAccounts(c.store, c.account())) {
            boolean found;
            switch (c.p("type")) {
                case "1002":
                    found = PlantActions.contains(a, "mobile", text);
                    break;
                case "1003":
                    found = PlantActions.contains(a, "email", text);
                    break;
                case "1004":
                    found = c.store.list("collectors").asList().stream().map(JsonElement::getAsJsonObject)
                            .anyMatch(o -> o.get("uid").getAsString().equals(a.get("uid").getAsString())
                                    && PlantActions.contains(o, "pn", text));
                    break;
                default:
                    found = PlantActions.contains(a, "usr", text);
            }
            if (found && filtered(c, a)) {
                rows.add(row(c, a));
            }
        }
        PlantActions.order(rows, c.p("orderBy"), "usr");
        JsonObject dat = PlantActions.page(c, rows, "items");
        dat.add("totalCount", dat.get("total"));
        return dat;
    }

    /** webQueryDeviceUsrViewEs: the caller's sub-accounts, active or silent, in all, the administrators' and the owners'. */
    private static Object activity(Call c) {
        int[][] count = new int[3][2];
        List<JsonObject> accounts = subAccounts(c.store, c.account());
        for (JsonObject a : accounts) {
            int silent = row(c, a).get("active").getAsBoolean() ? 0 : 1;
            int role = a.get("role").getAsInt();
            count[0][silent]++;
            if (VENDOR_ROLES.contains(role) || role == 0) {
                count[role == 0 ? 2 : 1][silent]++;
            }
        }
        JsonObject dat = new JsonObject();
        dat.addProperty("totol", accounts.size());
        String[] names = {"totolView", "adminView", "ownerView"};
        for (int i = 0; i < names.length; i++) {
            JsonObject view = new JsonObject();
            view.addProperty("active", count[i][0]);
            view.addProperty("silence", count[i][1]);
            JsonArray list = new JsonArray();
            list.add(view);
            dat.add(names[i], list);
        }
        return dat;
    }

    /**
     * addDist and addPlantOwner: a vendor adds a distributor (role 2, with the vendor's code vcode when it gives
     * one) or a plant owner under itself. pwd is the password's SHA-1, RC4-encrypted with the secret of the
     * vendor's token. A user name taken is err 519, a mobile number or e-mail address bound 18 or 26.
     */
    private static Object addAccount(Call c, int role) {
        JsonObject parent = c.account();
        if (!VENDOR_ROLES.contains(parent.get("role").getAsInt())) {
            throw new Call.Fail(1032, "ERR_ONLY_VENDOR");
        }
        String usr = c.need("usr");
        if (c.store.account("usr", usr) != null) {
            throw new Call.Fail(519, "ERR_USER_EXIST");
        }
        String pwd = Store.rc4Decrypt(c.secret, c.need("pwd"));
        if (!Store.isSha1(pwd)) {
            throw new Call.Fail(17, "ERR_PASSWORD");
        }
        if (c.store.account("mobile", c.need("mobile")) != null) {
            throw new Call.Fail(18, "ERR_MOBILE_BINDED");
        }
        if (c.store.account("email", c.need("email")) != null) {
            throw new Call.Fail(26, "ERR_EMAIL_BINDED");
        }
        String vcode = c.p("vcode");
        if (role == 2 && !vcode.isEmpty() && !vcode.equals("null")) {
            boolean own = false;
            for (String f : new String[]{"vendor", "dist"}) {
                own |= parent.has(f) && parent.getAsJsonObject(f).getAsJsonArray("vcode").asList().stream()
                        .anyMatch(v -> v.getAsString().equals(vcode));
            }
            if (!own) {
                throw new Call.Fail(23, "ERR_VCODE");
            }
        }
        int uid = 0;
        for (JsonElement e : c.store.list("accounts")) {
            uid = Math.max(uid, e.getAsJsonObject().get("uid").getAsInt());
        }
        JsonObject a = new JsonObject();
        a.addProperty("uid", uid + 1);
        a.addProperty("usr", usr);
        a.addProperty("pwd", pwd);
        a.addProperty("role", role);
        a.addProperty("qname", usr);
        a.addProperty("mobile", c.p("mobile"));
        a.addProperty("mobileAccr", false);
        a.addProperty("email", c.p("email"));
        a.addProperty("emailAccr", false);
        a.addProperty("openid", "");
        a.addProperty("photo", "");
        a.addProperty("enable", true);
        a.add("parent", parent.get("uid"));
        a.addProperty("gts", PlantActions.now());
        a.addProperty("logout", "");
        a.add("deviceTokens", new JsonArray());
        a.addProperty("source", PlantActions.number(c.p("source"), 1));
        c.store.list("accounts").add(a);
        return null;
    }

    /** The caller's groups. */
    private static List<JsonObject> groups(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.store.list("accountGroups")) {
            if (e.getAsJsonObject().get("owner").getAsString().equals(c.account().get("uid").getAsString())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The caller's group of that id; another's or an unknown one answers err 369. */
    private static JsonObject group(Call c, String id) {
        for (JsonObject g : groups(c)) {
            if (g.get("id").getAsString().equals(id)) {
                return g;
            }
        }
        throw new Call.Fail(369, "ERR_NO_USR_GROUP");
    }

    /** Another of the caller's groups with that name answers err 516. */
    private static void uniqueName(Call c, String name, JsonObject self) {
        for (JsonObject g : groups(c)) {
            if (g != self && g.get("name").getAsString().equals(name)) {
                throw new Call.Fail(516, "ERR_SAME_NAME");
            }
        }
    }

    /** Takes the accounts out of the caller's groups and puts them in that group (none: left ungrouped). */
    private static void moveTo(Call c, JsonObject group, List<JsonObject> accounts) {
        for (JsonObject a : accounts) {
            int uid = a.get("uid").getAsInt();
            for (JsonObject g : groups(c)) {
                g.getAsJsonArray("members").asList().removeIf(m -> m.getAsInt() == uid);
            }
            if (group != null) {
                group.getAsJsonArray("members").add(uid);
            }
        }
    }
}
