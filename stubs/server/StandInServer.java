package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the platform backend the app talks to (it can't be had here): a small HTTP server on loopback
 * that does the real work on its own data (seed.json, kept in memory while it runs). It answers the envelope
 * {"err","desc","dat"} on one line, checks each request's sign as the app makes it (VertifyUtils and the
 * screens that sign by hand) and each token it has issued.
 * <p>
 * The main API (/public/, /remote/, /vss/api) listens on a free port of 127.0.0.1; the app reaches it through
 * the preference EB_EXTRA_HTTP_URL, set to what start() returns. The hosts the code fixes (*.example,
 * api.weixin.qq.com) reach it through the JVM's hosts file (stubs/server/hosts) on the default ports: HTTPS on
 * 443 with the self-signed key of standin.p12 (trusted through truststore.p12) and HTTP on 80, bound when the
 * process may bind them (root). The codes that SMS or e-mail would carry are printed and readable through
 * lastCode(). Files are read from the folder in the system property standin.dir (default stubs/server).
 * The URL and the codes are kept in system properties, so that each Robolectric sandbox, which loads its own
 * copy of this class, finds the one server of the JVM.
 */
public final class StandInServer {
    private static final String URL_PROPERTY = "standin.url";
    private static final String CODE_PROPERTY = "standin.code.";
    private static final char[] KEY_PASSWORD = "changeit".toCharArray();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final Map<String, Action> ACTIONS = new HashMap<>();
    /** Actions that need no token: they are signed with the salt alone, or with a password. */
    private static final Set<String> OPEN = new HashSet<>();
    private static final Map<String, HttpHandler> ROUTES = new LinkedHashMap<>();

    static Store store;

    private StandInServer() {
    }

    /**
     * Starts the server once in this JVM and answers the main API's base URL (http://127.0.0.1:PORT/public/),
     * the value for the preference EB_EXTRA_HTTP_URL. Later calls answer the same URL.
     */
    public static synchronized String start() {
        String url = System.getProperty(URL_PROPERTY);
        if (url != null) {
            return url;
        }
        try {
            Path dir = Paths.get(System.getProperty("standin.dir", "stubs/server"));
            store = new Store(dir.resolve("seed.json"));
            AccountActions.register();
            PlantActions.register();
            CpsOfflineActions.register();
            VenderActions.register();
            CfbActions.register();
            InetAddress loopback = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
            HttpServer main = serve(HttpServer.create(new InetSocketAddress(loopback, Integer.getInteger("standin.port", 0)), 0));
            try {
                HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(tls(dir.resolve("standin.p12"))));
                serve(https);
                serve(HttpServer.create(new InetSocketAddress(loopback, 80), 0));
            } catch (IOException e) {
                log("could not bind port 443 or 80 (" + e.getMessage() + "): the hosts the code fixes are not served");
            }
            url = "http://127.0.0.1:" + main.getAddress().getPort() + "/public/";
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
        System.setProperty(URL_PROPERTY, url);
        log("main API at " + url);
        return url;
    }

    /** Runs the server by hand: prints the base URL and serves until the process is stopped. */
    public static void main(String[] args) {
        System.out.println(start());
    }

    /** The last code sent to that mobile number or e-mail address by SMS or e-mail, or null. */
    public static String lastCode(String to) {
        return System.getProperty(CODE_PROPERTY + to);
    }

    static void codeSent(String to, String code) {
        System.setProperty(CODE_PROPERTY + to, code);
        log("code " + code + " sent to " + to);
    }

    /** Adds an action of the API; an open one needs no token. */
    static void action(String name, boolean open, Action action) {
        ACTIONS.put(name, action);
        if (open) {
            OPEN.add(name);
        }
    }

    /** Adds a path that answers by itself (other hosts' services); register before start. */
    static void route(String path, HttpHandler handler) {
        ROUTES.put(path, handler);
    }

    private static HttpServer serve(HttpServer server) {
        HttpHandler api = StandInServer::api;
        server.createContext("/public/", api);
        server.createContext("/remote/", api);
        server.createContext("/vss/api", api);
        for (Map.Entry<String, HttpHandler> route : ROUTES.entrySet()) {
            server.createContext(route.getKey(), route.getValue());
        }
        Executor threads = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(threads);
        server.start();
        return server;
    }

    private static SSLContext tls(Path keyStore) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            keys.load(in, KEY_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, KEY_PASSWORD);
        // the JVM's first TLS provider: under Robolectric that is Conscrypt, with which the JDK's own TLS can't start
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        return tls;
    }

    /** The main API: ?sign=..&salt=..[&token=..]&action=NAME&... */
    private static void api(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawQuery();
        JsonObject answer = new JsonObject();
        String action = null;
        try {
            Call call;
            synchronized (store) {
                call = new Call(store, new HashMap<>());
                action = checkSign(call, raw == null ? "" : raw);
                if ("POST".equals(ex.getRequestMethod())) {
                    call.params.putIfAbsent("body", body(ex));
                }
                String key = call.p("company-key");
                if (!key.isEmpty() && !store.list("companyKeys").contains(new JsonPrimitive(key))) {
                    throw new Call.Fail(15, "ERR_COMPANY_KEY");
                }
                Object dat = ACTIONS.get(action).run(call);
                answer.addProperty("err", 0);
                answer.addProperty("desc", "ERR_NONE");
                if (dat != null) {
                    answer.add("dat", dat instanceof JsonElement ? (JsonElement) dat : GSON.toJsonTree(dat));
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
        log(ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getPath() + " " + action + " -> err " + answer.get("err"));
        send(ex, 200, GSON.toJson(answer));
    }

    /**
     * Parses the query into the call's parameters, checks its sign and token and answers the action's name.
     * The formulas are the app's (sha1 = lowercase hex of SHA-1):
     * with a token, sha1(salt + secret + token + the text after the token);
     * authSource, sha1(salt + sha1(password) + the text after the salt) (a mismatch is a wrong password, err 16);
     * regBind*, sha1(salt + sha1(password) + the text after the salt), the hash decrypted from pwd;
     * others, sha1(salt + the text after the salt), where the app may add its common parameters after signing.
     */
    private static String checkSign(Call call, String raw) {
        if (!raw.startsWith("sign=")) {
            call.params.putAll(parse(raw));
            if (call.p("invCode").isEmpty() || !ACTIONS.containsKey(call.p("action"))) {
                throw new Call.Fail(4, "ERR_SIGN");
            }
            return call.p("action");
        }
        int a = raw.indexOf('&');
        int b = raw.indexOf('&', a + 1);
        if (a < 0 || !raw.startsWith("salt=", a + 1)) {
            throw new Call.Fail(7, "ERR_MISSING_PARAMETER");
        }
        String sign = raw.substring(5, a);
        String salt = raw.substring(a + 6, b < 0 ? raw.length() : b);
        String rest = b < 0 ? "" : raw.substring(b);
        String token = null;
        if (rest.startsWith("&token=")) {
            int c = rest.indexOf('&', 1);
            token = rest.substring(7, c < 0 ? rest.length() : c);
            rest = c < 0 ? "" : rest.substring(c);
        }
        call.query = rest;
        call.params.putAll(parse(rest));
        String action = call.p("action");
        if (!ACTIONS.containsKey(action)) {
            throw new Call.Fail(9, "ERR_NOT_SUPPORT");
        }
        if (token != null && !token.isEmpty()) {
            call.account = call.store.tokenAccount(token);
            if (call.account == null) {
                throw new Call.Fail(10, "ERR_NO_AUTH");
            }
            call.secret = call.store.tokenSecret(token);
            check(sign, salt + call.secret + token, rest, false, 4);
        } else if (!OPEN.contains(action)) {
            throw new Call.Fail(10, "ERR_NO_AUTH");
        } else if (token != null) {
            check(sign, salt, rest, false, 4);
        } else if (action.equals("authSource")) {
            check(sign, salt + AccountActions.loginKey(call), rest, false, 16);
        } else if (action.startsWith("regBind")) {
            check(sign, salt + AccountActions.registerKey(call), rest, false, 4);
        } else {
            check(sign, salt, rest, true, 4);
        }
        return action;
    }

    /** Whether sha1(head + text) is the sign, for the text as sent or as before OkHttp encoded it. */
    private static void check(String sign, String head, String text, boolean unsignedTail, int err) {
        for (String t : new String[]{text, beforeEncoding(text)}) {
            for (int end = t.length(); end > 0; end = unsignedTail ? t.lastIndexOf('&', end - 1) : 0) {
                if (Store.sha1(head + t.substring(0, end)).equals(sign)) {
                    return;
                }
            }
        }
        throw new Call.Fail(err, err == 16 ? "ERR_USR_OR_PWD" : "ERR_SIGN");
    }

    /** Undoes what OkHttp encodes in a query the app built raw: bytes of 0x80 and up, controls, space " ' < >. */
    private static String beforeEncoding(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '%' && isHex(text, i + 1)) {
                int v = Integer.parseInt(text.substring(i + 1, i + 3), 16);
                if (v >= 0x80 || v <= 0x20 || v == 0x22 || v == 0x27 || v == 0x3C || v == 0x3E || v == 0x7F) {
                    out.write(v);
                    i += 2;
                    continue;
                }
            }
            byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
            out.write(b, 0, b.length);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static boolean isHex(String s, int i) {
        return i + 1 < s.length() && Character.digit(s.charAt(i), 16) >= 0 && Character.digit(s.charAt(i + 1), 16) >= 0;
    }

    /** Parameters of a query or form text, decoded as UTF-8 form text; the first of a name wins. */
    static Map<String, String> parse(String text) {
        Map<String, String> params = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                params.putIfAbsent(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }

    /** Every value that the query or form text gives the name, in order (parse keeps only the first). */
    static List<String> values(String text, String name) {
        List<String> values = new ArrayList<>();
        for (String pair : text.split("&")) {
            String value = parse(pair).get(name);
            if (value != null) {
                values.add(value);
            }
        }
        return values;
    }

    private static String decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && isHex(s, i + 1)) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else if (c == '+') {
                out.write(' ');
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static String body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String json(Object o) {
        return GSON.toJson(o);
    }

    /** Answers the text with a Content-Length (the app reads uploads' answers by it). */
    static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void log(String line) {
        System.out.println("[stand-in server] " + line);
    }
}
