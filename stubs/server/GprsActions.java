package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Stand-in backend (see StandInServer): the GPRS data plans of the account's collectors: the collectors with a
 * SIM card and the state of their plan (from their stored expiry dates), the expiry check, the tariff packages
 * that fit, recharge orders by WeChat Pay or PayPal and their history. A plain stand-in for the payment
 * services: an order stays unpaid until a test's own call pays it (pay); then it counts as recharged and the
 * collectors' plans run its months longer.
 */
public final class GprsActions {
    private static final String PAID = "standin.paid.";
    private static final String LAST_ORDER = "standin.order";

    private GprsActions() {
    }

    /**
     * Pays a recharge order, as the payment service would tell the backend. Kept in a system property, so that
     * a test in any Robolectric sandbox reaches the one server of the JVM; the server counts it at its next call.
     */
    public static void pay(String orderno) {
        System.setProperty(PAID + orderno, "paid");
    }

    /** The number of the last recharge order made, or null. */
    public static String lastOrder() {
        return System.getProperty(LAST_ORDER);
    }

    static void register() {
        StandInServer.action("webQueryGprsCollectorLoad", false, c -> distinct(c, "load"));
        StandInServer.action("queryCollectorCardType", false, c -> distinct(c, "cardType"));
        StandInServer.action("webQueryGprsCollector", false, c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : gprsCollectors(c)) {
                JsonObject row = row(o);
                if (PlantActions.matches(c, "type", row, "type") && PlantActions.matches(c, "load", row, "load")
                        && PlantActions.matches(c, "cardType", row, "cardType") && PlantActions.matches(c, "cardStatus", row, "gprsStatus")) {
                    rows.add(row);
                }
            }
            return PlantActions.page(c, rows, "collector");
        });
        StandInServer.action("flowExpirationDetection", false, c -> {
            JsonArray item = new JsonArray();
            for (JsonObject o : gprsCollectors(c)) {
                JsonObject row = row(o);
                if (row.get("gprsStatus").getAsInt() != 0) {
                    item.add(row);
                }
            }
            JsonObject dat = new JsonObject();
            dat.add("item", item);
            return dat;
        });
        StandInServer.action("queryGprsRechargeTariffPackage", false, c -> {
            List<JsonObject> collectors = chosen(c);
            JsonArray packages = new JsonArray();
            for (JsonElement e : c.store.list("tariffPackages")) {
                if (e.getAsJsonObject().get("cardType").equals(collectors.get(0).get("cardType"))) {
                    packages.add(e);
                }
            }
            if (packages.isEmpty()) {
                throw new Call.Fail(371, "ERR_NOT_FOUND_TARIFF_PACKAGE");
            }
            JsonObject dat = new JsonObject();
            dat.addProperty("total", packages.size());
            dat.addProperty("collector", collectors.size());
            dat.add("tariffPackage", packages);
            return dat;
        });
        StandInServer.action("gprsRechargeClientNew", false, c -> {
            JsonObject order = order(c);
            JsonObject merchant = c.store.data.getAsJsonObject("payMerchant");
            Map<String, String> pay = new TreeMap<>();
            pay.put("appid", c.need("appId"));
            pay.put("partnerid", merchant.get("partnerid").getAsString());
            pay.put("prepayid", order.get("prepayid").getAsString());
            pay.put("package", "Sign=WXPay");
            pay.put("noncestr", Store.hex(16));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder text = new StringBuilder();
            pay.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
            JsonObject recharge = new JsonObject();
            pay.forEach(recharge::addProperty);
            recharge.addProperty("sign", md5(text + "key=" + merchant.get("key").getAsString()));
            JsonObject dat = new JsonObject();
            dat.addProperty("recharge", recharge.toString());
            return dat;
        });
        StandInServer.action("gprsRechargeQrCodeNew", false, c -> {
            JsonObject order = order(c);
            String base = System.getProperty("standin.url");
            JsonObject dat = new JsonObject();
            dat.addProperty("url", base.substring(0, base.indexOf("/public/")) + "/paypal/checkout?orderno=" + order.get("orderno").getAsString());
            return dat;
        });
        StandInServer.action("queryGprsRechargeQrCodeOrderHistory", false, c -> {
            settle(c.store);
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement e : c.store.list("rechargeOrders")) {
                if (e.getAsJsonObject().get("uid").equals(c.account().get("uid"))) {
                    orders.add(e.getAsJsonObject());
                }
            }
            orders.sort(Comparator.comparing((JsonObject o) -> o.get("gts").getAsString() + o.get("orderno").getAsString()).reversed());
            return PlantActions.page(c, orders, "order");
        });
        // the PayPal page of an order: what it is and whether it is paid (the stand-in takes no payment)
        StandInServer.route("/paypal/", ex -> {
            String orderno = StandInServer.parse(String.valueOf(ex.getRequestURI().getRawQuery())).getOrDefault("orderno", "");
            JsonObject answer = new JsonObject();
            synchronized (StandInServer.store) {
                settle(StandInServer.store);
                JsonObject order = StandInServer.store.find("rechargeOrders", "orderno", orderno);
                answer.addProperty("orderno", orderno);
                answer.addProperty("amount", order == null ? "" : order.get("amount").getAsString());
                answer.addProperty("status", order == null ? "not found" : order.get("status").getAsInt() == 0 ? "unpaid" : "paid");
            }
            StandInServer.send(ex, 200, StandInServer.json(answer));
        });
    }

    /** The account's collectors with a SIM card. */
    private static List<JsonObject> gprsCollectors(Call c) {
        settle(c.store);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : PlantActions.collectors(c)) {
            if (o.has("gprs")) {
                list.add(o);
            }
        }
        return list;
    }

    /** The distinct values of a field of the account's GPRS collectors, in order. */
    private static Object distinct(Call c, String field) {
        TreeSet<Integer> values = new TreeSet<>();
        gprsCollectors(c).forEach(o -> values.add(o.get(field).getAsInt()));
        if (values.isEmpty()) {
            throw new Call.Fail(12, "ERR_NO_RECORD");
        }
        JsonArray dat = new JsonArray();
        values.forEach(dat::add);
        return dat;
    }

    /** A GPRS collector as the list gives it; gprsStatus 2 when its plan has expired, 1 within 30 days of it, else 0. */
    private static JsonObject row(JsonObject o) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"pn", "alias", "status", "pid", "uid", "gprs", "load", "type", "datFetch", "adate", "edate",
                "cardType", "serviceArea", "rechargeMark"}) {
            row.add(f, o.get(f));
        }
        row.add("collectorPicture", o.get("devicePicture"));
        row.add("ccid", o.getAsJsonObject("gprs").get("ccid"));
        row.add("timezone", o.getAsJsonObject("address").get("timezone"));
        String edate = o.get("edate").getAsString();
        String now = PlantActions.now();
        row.addProperty("gprsStatus", edate.compareTo(now) < 0 ? 2 : edate.compareTo(LocalDateTime.now().plusDays(30).format(PlantActions.TIME)) < 0 ? 1 : 0);
        return row;
    }

    /**
     * The collectors of the call's pn list, which must be the account's GPRS collectors (err 257), alike in load
     * (4096) and card type (4097), and open to recharge (4098).
     */
    private static List<JsonObject> chosen(Call c) {
        List<JsonObject> mine = gprsCollectors(c);
        List<JsonObject> list = new ArrayList<>();
        for (String pn : c.need("pn").split(",")) {
            JsonObject o = mine.stream().filter(m -> m.get("pn").getAsString().equals(pn.trim())).findFirst()
                    .orElseThrow(() -> new Call.Fail(257, "ERR_NOT_FOUND_COLLECTOR"));
            if (!list.isEmpty() && !o.get("load").equals(list.get(0).get("load"))) {
                throw new Call.Fail(4096, "ERR_LOAD_DIFFERENT");
            }
            if (!list.isEmpty() && !o.get("cardType").equals(list.get(0).get("cardType"))) {
                throw new Call.Fail(4097, "ERR_CARD_TYPE_DIFFERENT");
            }
            if (o.get("rechargeMark").getAsInt() == 0) {
                throw new Call.Fail(4098, "ERR_NOT_RECHARGEABLE");
            }
            list.add(o);
        }
        return list;
    }

    /**
     * A recharge order of a tariff package for the call's collectors, one line for each, unpaid: {orderno,
     * prepayid}. An unknown package is err 371.
     */
    private static JsonObject order(Call c) {
        PlantActions.writable(c);
        JsonObject tariff = c.store.find("tariffPackages", "number", c.need("tariffPackage"));
        if (tariff == null) {
            throw new Call.Fail(371, "ERR_NOT_FOUND_TARIFF_PACKAGE");
        }
        List<JsonObject> collectors = chosen(c);
        String now = PlantActions.now();
        String orderno = "R" + now.replaceAll("\\D", "") + String.format("%04d", c.store.list("rechargeOrders").size() + 1);
        for (JsonObject o : collectors) {
            JsonObject gprs = o.getAsJsonObject("gprs");
            JsonObject order = new JsonObject();
            order.addProperty("orderno", orderno);
            order.add("uid", c.account().get("uid"));
            order.add("rechargeUid", c.account.get("uid"));
            order.add("pn", o.get("pn"));
            order.add("card", gprs.get("card"));
            order.add("ccid", gprs.get("ccid"));
            order.add("imsi", gprs.get("imsi"));
            order.addProperty("amount", String.format(Locale.ROOT, "%.2f", tariff.get("sellPrice").getAsDouble()));
            order.add("months", tariff.get("months"));
            order.addProperty("channel", PlantActions.number(c.p("channel"), 0));
            order.addProperty("status", 0);
            order.addProperty("gts", now);
            order.add("tariffPackage", tariff.get("number"));
            c.store.list("rechargeOrders").add(order);
        }
        System.setProperty(LAST_ORDER, orderno);
        StandInServer.log("recharge order " + orderno + " made, unpaid");
        JsonObject made = new JsonObject();
        made.addProperty("orderno", orderno);
        made.addProperty("prepayid", "wx" + Store.sha1(orderno).substring(0, 28));
        return made;
    }

    /** Counts the orders paid since (pay): recharged, each collector's plan runs its months longer from its expiry or now. */
    private static void settle(Store store) {
        for (JsonElement e : store.list("rechargeOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("status").getAsInt() == 0 && System.getProperty(PAID + order.get("orderno").getAsString()) != null) {
                order.addProperty("status", 2);
                JsonObject o = store.find("collectors", "pn", order.get("pn").getAsString());
                if (o != null) {
                    String from = o.get("edate").getAsString().compareTo(PlantActions.now()) > 0 ? o.get("edate").getAsString() : PlantActions.now();
                    o.addProperty("edate", LocalDateTime.parse(from, PlantActions.TIME).plusMonths(order.get("months").getAsLong()).format(PlantActions.TIME));
                }
            }
        }
    }

    private static String md5(String text) {
        try {
            return Store.hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))).toUpperCase(Locale.ROOT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
