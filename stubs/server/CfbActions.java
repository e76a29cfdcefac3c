/*
 * Loads cfb.json once in register, fills a static action table and routes three paths on
 * StandInServer. The api handler checks the query's sign while holding the store's lock, then runs
 * the named action and wraps its result as err, desc and dat. For question/upload it reads the
 * multipart body instead of running an action. A Call.Fail gives its own code, and any other
 * runtime error gives err 3. Suggestions, cooperation requests, consultations and questions go to
 * store lists, numbered by one static counter. The same counter names uploaded files, which are
 * kept in memory and served from /cfb/file/.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the help desk's backend (CFB, https://service.vendor.example/cfb/api, reached through the hosts
 * file): suggestions, cooperation requests and consultations are kept; questions are saved with their pictures
 * (uploaded before, then served under /cfb/file/), listed per user, shown with their thread, replied to and
 * rated; the documents (their pages served under /cfb/doc/), their types and the contact data come from
 * cfb.json. A call is
 * /cfb/api/?sign=..&salt=..&token=USER&action=..., signed sha1(salt + the text after the token + token), as the
 * app's helpandfeedback NetUtils signs it; the answer is {"err","desc","dat"}.
 */
final class CfbActions {
    private static final Map<String, Action> ACTIONS = new HashMap<>();
    private static final Map<String, byte[]> FILES = new HashMap<>();
    private static JsonObject data;
    private static int lastId;

    private CfbActions() {
    }

    static void register() {
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("standin.dir", "stubs/server"), "cfb.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ACTIONS.put("advice/save", c -> keep(c, "cfbAdvices", 2, "content", "usr"));
        ACTIONS.put("business/save", c -> keep(c, "cfbBusiness", 4, "content", "usr", "username", "phoneNo", "wechat", "email", "company"));
        ACTIONS.put("consult/save", c -> keep(c, "cfbConsults", 5, "productType", "content", "username", "phoneNo", "email", "usr"));
        ACTIONS.put("consultParam/getParam", c -> data.get("consultParam"));
        ACTIONS.put("question/save", CfbActions::saveQuestion);
        ACTIONS.put("question/listPageByUsr", c -> {
            JsonArray mine = new JsonArray();
            String usr = c.need("usr");
            JsonArray all = c.store.list("cfbQuestions");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject q = all.get(i).getAsJsonObject();
                if (usr.equals(q.get("usr").getAsString())) {
                    mine.add(withoutThread(q));
                }
            }
            return page(c, mine);
        });
        ACTIONS.put("question/detail", c -> {
            JsonObject q = question(c, c.need("questionId"));
            JsonObject dat = new JsonObject();
            dat.add("question", withoutThread(q));
            dat.add("replyList", q.get("replyList"));
            return dat;
        });
        ACTIONS.put("question/reply", c -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("replyType", Integer.parseInt(c.p("replyType").isEmpty() ? "1" : c.p("replyType")));
            reply.addProperty("usr", c.need("usr"));
            reply.addProperty("content", c.need("content"));
            reply.addProperty("createTime", Store.now());
            question(c, c.need("questionId")).getAsJsonArray("replyList").add(reply);
            return null;
        });
        ACTIONS.put("question/evaluate", c -> {
            int star = Integer.parseInt(c.need("star"));
            if (star < 1 || star > 5) {
                throw new Call.Fail(7, "ERR_MISSING_PARAMETER");
            }
            question(c, c.need("id")).addProperty("star", star);
            return null;
        });
        ACTIONS.put("documentType/listpage", c -> page(c, data.getAsJsonArray("documentTypes")));
        ACTIONS.put("document/listpage", c -> {
            JsonArray found = new JsonArray();
            for (JsonElement d : data.getAsJsonArray("documents")) {
                if (d.getAsJsonObject().get("title").getAsString().toLowerCase().contains(c.p("title").toLowerCase())) {
                    found.add(d);
                }
            }
            return page(c, found);
        });
        ACTIONS.put("document/list", c -> {
            JsonArray ofType = new JsonArray();
            for (JsonElement d : data.getAsJsonArray("documents")) {
                if (c.need("typeId").equals(d.getAsJsonObject().get("typeId").getAsString())) {
                    ofType.add(d);
                }
            }
            return ofType;
        });
        // a multipart POST, answered by upload
        ACTIONS.put("question/upload", null);
        FILES.put("wechat-qr.png", placeholderPng());
        StandInServer.route("/cfb/api", CfbActions::api);
        StandInServer.route("/cfb/file/", CfbActions::file);
        StandInServer.route("/cfb/doc/", ex -> {
            JsonArray docs = data.getAsJsonArray("documents");
            String url = "http://" + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getPath();
            for (JsonElement d : docs) {
                if (d.getAsJsonObject().get("url").getAsString().equals(url)) {
                    byte[] page = ("<html><body>" + d.getAsJsonObject().get("content").getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8);
                    ex.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
                    ex.sendResponseHeaders(200, page.length);
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(page);
                    }
                    return;
                }
            }
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
    }

    private static void api(HttpExchange ex) throws IOException {
        String raw = String.valueOf(ex.getRequestURI().getRawQuery());
        JsonObject answer = new JsonObject();
        String action = null;
        try {
            synchronized (StandInServer.store) {
                Call call = new Call(StandInServer.store, new HashMap<>());
                action = checkSign(call, raw);
                Object dat = action.equals("question/upload") ? upload(ex) : ACTIONS.get(action).run(call);
                answer.addProperty("err", 0);
                answer.addProperty("desc", "ERR_NONE");
                if (dat != null) {
                    answer.add("dat", dat instanceof JsonElement ? (JsonElement) dat : JsonParser.parseString(StandInServer.json(dat)));
                }
            }
        } catch (Call.Fail f) {
            answer.addProperty("err", f.err);
            answer.addProperty("desc", f.desc);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.addProperty("err", 3);
            answer.addProperty("desc", "ERR_SYSTEM");
        }
        StandInServer.log(ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getPath() + " " + action + " -> err " + answer.get("err"));
        StandInServer.send(ex, 200, StandInServer.json(answer));
    }

    /** sign=S&salt=T&token=U&action=...: S must be sha1(T + the text after U + U); answers the action. */
    private static String checkSign(Call call, String raw) {
        Map<String, String> head = StandInServer.parse(raw);
        String token = head.getOrDefault("token", "");
        int at = raw.indexOf("&token=");
        if (!raw.startsWith("sign=") || at < 0 || token.isEmpty()) {
            throw new Call.Fail(7, "ERR_MISSING_PARAMETER");
        }
        int end = raw.indexOf('&', at + 1);
        String rest = end < 0 ? "" : raw.substring(end);
        if (!Store.sha1(head.get("salt") + rest + token).equals(head.get("sign"))) {
            throw new Call.Fail(4, "ERR_SIGN");
        }
        call.params.putAll(StandInServer.parse(rest));
        if (!ACTIONS.containsKey(call.p("action"))) {
            throw new Call.Fail(9, "ERR_NOT_SUPPORT");
        }
        return call.p("action");
    }

    /** Keeps the call's named parameters as a new record; the first needed ones may not be missing. */
    private static Object keep(Call c, String list, int needed, String... fields) {
        JsonObject record = new JsonObject();
        record.addProperty("id", ++lastId);
        for (int i = 0; i < fields.length; i++) {
            record.addProperty(fields[i], i < needed ? c.need(fields[i]) : c.p(fields[i]));
        }
        record.addProperty("createTime", Store.now());
        c.store.list(list).add(record);
        return null;
    }

    private static Object saveQuestion(Call c) {
        JsonObject q = new JsonObject();
        q.addProperty("id", ++lastId);
        q.addProperty("questionType", Integer.parseInt(c.need("questionType")));
        q.addProperty("simpleDesc", c.need("simpleDesc"));
        q.addProperty("content", c.need("content"));
        q.addProperty("usr", c.need("usr"));
        for (String pic : new String[]{"picUrl1", "picUrl2", "picUrl3", "vedioUrl"}) {
            q.addProperty(pic, c.p(pic));
        }
        q.addProperty("createTime", Store.now());
        // 0 until the help desk answers
        q.addProperty("reply", 0);
        q.add("replyList", new JsonArray());
        c.store.list("cfbQuestions").add(q);
        return q.get("id");
    }

    private static JsonObject question(Call c, String id) {
        JsonObject q = c.store.find("cfbQuestions", "id", id);
        if (q == null) {
            throw new Call.Fail(12, "ERR_NO_RECORD");
        }
        return q;
    }

    private static JsonObject withoutThread(JsonObject q) {
        JsonObject copy = q.deepCopy();
        copy.remove("replyList");
        return copy;
    }

    /** {list: the page pageNum (from 0) of pageSize (10 when missing) items, totalElements}. */
    private static JsonObject page(Call c, JsonArray all) {
        int size = c.p("pageSize").isEmpty() ? 10 : Integer.parseInt(c.p("pageSize"));
        int from = (c.p("pageNum").isEmpty() ? 0 : Integer.parseInt(c.p("pageNum"))) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            list.add(all.get(i));
        }
        JsonObject dat = new JsonObject();
        dat.add("list", list);
        dat.addProperty("totalElements", all.size());
        return dat;
    }

    /** Keeps the file of a multipart upload (its first part with a file name) and answers the link that serves it. */
    private static String upload(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        int part = b < 0 ? -1 : body.indexOf("filename=\"");
        int start = part < 0 ? -1 : body.indexOf("\r\n\r\n", part);
        int end = start < 0 ? -1 : body.indexOf("\r\n--" + type.substring(b + 9).replace("\"", ""), start);
        if (end < 0) {
            throw new Call.Fail(7, "ERR_MISSING_PARAMETER");
        }
        String fileName = body.substring(part + 10, body.indexOf('"', part + 10));
        String name = ++lastId + fileName.substring(Math.max(0, fileName.lastIndexOf('.')));
        FILES.put(name, body.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1));
        return "http://" + ex.getRequestHeaders().getFirst("Host") + "/cfb/file/" + name;
    }

    /** A plain dark square, standing for the help desk's WeChat QR code. */
    private static byte[] placeholderPng() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    private static void file(HttpExchange ex) throws IOException {
        byte[] bytes;
        synchronized (StandInServer.store) {
            bytes = FILES.get(ex.getRequestURI().getPath().substring("/cfb/file/".length()));
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
