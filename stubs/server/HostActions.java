package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in backend (see StandInServer): three hosts the code fixes. The image host
 * (https://img.portal.example/file/?sign..&token..&action=uploadImg, a multipart POST of the field file) keeps
 * the image in memory while the server runs and answers its path (file/NAME) as picBig and picSmall (the image
 * as uploaded); GET /file/NAME on any host (the app shows https://img.monitor.example/file/NAME) serves it back,
 * or else the file NAME of the folder file under standin.dir (the seed's pictures, such as its ads').
 * The update host (https://update.example/ws/?action=checkAppVersion&appName=..&client=1&version=..) answers
 * from the seed's appVersion: its version, whether the app's is that one (isLatest) or later (isLarge), and the
 * link /apk/NAME, which serves the file that appVersion's apk names under standin.dir (update/ess_9.1.0.apk, a
 * small stand-in file). The policy host (https://app.portal.example/bin/PrivacyPolicy/<app>/NAME, PolicyDetailActivity
 * and the sign-up screens) serves the file NAME of the folder policy under standin.dir.
 */
final class HostActions {
    /** The host the app puts before an uploaded image's path (AdminInfoActivity). */
    private static final String IMAGE_HOST = "https://img.monitor.example/";
    /** Uploaded images by path (file/NAME). */
    private static final Map<String, byte[]> IMAGES = new HashMap<>();

    private HostActions() {
    }

    static void register() {
        StandInServer.route("/bin/PrivacyPolicy/", ex -> {
            String name = Paths.get(ex.getRequestURI().getPath()).getFileName().toString();
            Path file = Paths.get(System.getProperty("standin.dir", "stubs/server"), "policy", name);
            serve(ex, Files.isRegularFile(file) ? Files.readAllBytes(file) : null, name);
        });
        StandInServer.route("/file/", ex -> {
            String path = ex.getRequestURI().getPath().substring(1);
            if (!"POST".equals(ex.getRequestMethod())) {
                byte[] image;
                synchronized (StandInServer.store) {
                    image = IMAGES.get(path);
                }
                Path dir = Paths.get(System.getProperty("standin.dir", "stubs/server"));
                Path file = dir.resolve(path).normalize();
                if (image == null && file.startsWith(dir.resolve("file")) && Files.isRegularFile(file)) {
                    image = Files.readAllBytes(file);
                }
                serve(ex, image, path);
                return;
            }
            JsonObject answer = new JsonObject();
            try {
                String raw = String.valueOf(ex.getRequestURI().getRawQuery());
                byte[] body = ex.getRequestBody().readAllBytes();
                synchronized (StandInServer.store) {
                    signedAccount(StandInServer.store, raw);
                    if (!"uploadImg".equals(StandInServer.parse(raw).get("action"))) {
                        throw new Call.Fail(9, "ERR_NOT_SUPPORT");
                    }
                    String[] file = filePart(ex.getRequestHeaders().getFirst("Content-Type"), body);
                    String name = "file/" + Store.hex(8) + file[0];
                    IMAGES.put(name, file[1].getBytes(StandardCharsets.ISO_8859_1));
                    JsonObject dat = new JsonObject();
                    dat.addProperty("picBig", name);
                    dat.addProperty("picSmall", name);
                    answer.addProperty("err", 0);
                    answer.addProperty("desc", "ERR_NONE");
                    answer.add("dat", dat);
                }
            } catch (Call.Fail f) {
                answer.addProperty("err", f.err);
                answer.addProperty("desc", f.desc);
            }
            StandInServer.log(ex.getRequestURI().getPath() + " uploadImg -> err " + answer.get("err"));
            StandInServer.send(ex, 200, StandInServer.json(answer));
        });
        StandInServer.route("/ws/", ex -> {
            Map<String, String> q = StandInServer.parse(String.valueOf(ex.getRequestURI().getRawQuery()));
            JsonObject answer = new JsonObject();
            synchronized (StandInServer.store) {
                JsonObject held = StandInServer.store.data.getAsJsonObject("appVersion");
                if (!"checkAppVersion".equals(q.get("action"))) {
                    answer.addProperty("err", 9);
                    answer.addProperty("desc", "ERR_NOT_SUPPORT");
                } else if (q.getOrDefault("appName", "").isEmpty() || !q.containsKey("version")) {
                    answer.addProperty("err", 7);
                    answer.addProperty("desc", "ERR_MISSING_PARAMETER");
                } else if (held == null || !held.get("client").getAsString().equals(q.get("client"))) {
                    answer.addProperty("err", 12);
                    answer.addProperty("desc", "ERR_NO_RECORD");
                } else {
                    JsonObject dat = held.deepCopy();
                    dat.remove("client");
                    dat.remove("apk");
                    int later = compareVersions(q.get("version"), held.get("androidVersion").getAsString());
                    dat.addProperty("isLatest", String.valueOf(later == 0));
                    dat.addProperty("isLarge", String.valueOf(later > 0));
                    dat.addProperty("androidPackageLink", (ex instanceof HttpsExchange ? "https://" : "http://")
                            + ex.getRequestHeaders().getFirst("Host") + "/apk/" + Paths.get(held.get("apk").getAsString()).getFileName());
                    answer.addProperty("err", 0);
                    answer.addProperty("desc", "ERR_NONE");
                    answer.add("dat", dat);
                }
            }
            StandInServer.send(ex, 200, StandInServer.json(answer));
        });
        StandInServer.route("/apk/", ex -> {
            String apk;
            synchronized (StandInServer.store) {
                JsonObject held = StandInServer.store.data.getAsJsonObject("appVersion");
                apk = held == null ? "" : held.get("apk").getAsString();
            }
            Path file = Paths.get(System.getProperty("standin.dir", "stubs/server")).resolve(apk);
            boolean named = !apk.isEmpty() && ex.getRequestURI().getPath().equals("/apk/" + file.getFileName());
            serve(ex, named && Files.isRegularFile(file) ? Files.readAllBytes(file) : null, apk);
        });
        StandInServer.route("/bin/PrivacyPolicy/", ex -> {
            Path name = Paths.get(ex.getRequestURI().getPath()).getFileName();
            Path file = Paths.get(System.getProperty("standin.dir", "stubs/server"), "policy").resolve(String.valueOf(name));
            serve(ex, name != null && Files.isRegularFile(file) ? Files.readAllBytes(file) : null, file.toString());
        });
    }

    /** The URL of an account's photo: a path the image host gave, after its host; a full URL or nothing, as it is. */
    static String imageUrl(String photo) {
        return photo.isEmpty() || photo.contains("://") ? photo : IMAGE_HOST + photo;
    }

    /**
     * The account of a query signed with a token as the main API's calls are, sha1(salt + secret + token + the text
     * after the token); an unknown token is err 10, a wrong sign err 4.
     */
    private static JsonObject signedAccount(Store store, String raw) {
        Map<String, String> q = StandInServer.parse(raw);
        String token = q.getOrDefault("token", "");
        JsonObject account = store.tokenAccount(token);
        int at = raw.indexOf("&token=" + token);
        if (account == null || at < 0) {
            throw new Call.Fail(10, "ERR_NO_AUTH");
        }
        String rest = raw.substring(at + 7 + token.length());
        if (!Store.sha1(q.get("salt") + store.tokenSecret(token) + token + rest).equals(q.get("sign"))) {
            throw new Call.Fail(4, "ERR_SIGN");
        }
        return account;
    }

    /**
     * The part named file of a multipart body: its file name's extension and its bytes (as ISO-8859-1 text);
     * none is err 7.
     */
    private static String[] filePart(String contentType, byte[] body) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = b < 0 ? null : "--" + contentType.substring(b + 9).replace("\"", "");
        for (int at = b < 0 ? -1 : text.indexOf(boundary); at >= 0; ) {
            int next = text.indexOf(boundary, at + boundary.length());
            if (next < 0) {
                break;
            }
            String part = text.substring(at + boundary.length() + 2, next - 2);
            int head = part.indexOf("\r\n\r\n");
            String headers = head < 0 ? "" : part.substring(0, head);
            if (headers.contains("name=\"file\"")) {
                int f = headers.indexOf("filename=\"");
                String name = f < 0 ? "" : headers.substring(f + 10, Math.max(f + 10, headers.indexOf('"', f + 10)));
                String ext = name.substring(Math.max(0, name.lastIndexOf('.')));
                return new String[]{ext.matches("\\.\\w{1,5}") ? ext : "", part.substring(head + 4)};
            }
            at = next;
        }
        throw new Call.Fail(7, "ERR_MISSING_PARAMETER");
    }

    /** Compares two versions by their numbers (1.10 after 1.9; text without numbers is 0). */
    private static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("^\\D+|\\D+$", "").split("\\D+");
        String[] y = b.replaceAll("^\\D+|\\D+$", "").split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long u = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long v = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (u != v) {
                return Long.compare(u, v);
            }
        }
        return 0;
    }

    /** Answers the bytes with the type their name tells, or 404 when there are none. */
    private static void serve(HttpExchange ex, byte[] bytes, String name) throws IOException {
        if (bytes == null) {
            StandInServer.send(ex, 404, "{}");
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
