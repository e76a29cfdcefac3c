package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in backend (see StandInServer): the ads/guide task feed that cpslib's CpsManage asks
 * (https://campaign.example/cps/?action=getTask&client=..&client_content=..&client_language=..), and the offline
 * H5 package service that OfflineWebInitJob asks (https://h5.app.example/offweb/api?action=queryOfflinePackage&osName=..)
 * with the packages' zips under /offweb/zip/. The packages are the files BIZNAME_VERSION.zip of the folder in
 * the system property standin.offweb (default: the folder offweb beside seed.json, absent: no packages).
 */
final class CpsOfflineActions {
    /** The feed's tasks: client, client_language (1 zh, 2 en, 3 others), msgType (2: a notice), title, content. */
    private static final String[][] TASKS = {
            {"2", "1", "2", "系统维护通知", "平台将于本周日 02:00-04:00 维护，期间数据可能延迟。"},
            {"2", "2", "2", "Maintenance notice", "The platform is under maintenance on Sunday 02:00-04:00; data may be delayed."},
            {"2", "3", "2", "Maintenance notice", "The platform is under maintenance on Sunday 02:00-04:00; data may be delayed."},
    };

    private CpsOfflineActions() {
    }

    static void register() {
        StandInServer.route("/cps/", ex -> {
            Map<String, String> q = query(ex);
            JsonObject answer = new JsonObject();
            answer.addProperty("err", 1);
            answer.addProperty("desc", "ERR_NO_TASK");
            for (String[] task : TASKS) {
                if (task[0].equals(q.get("client")) && task[1].equals(q.get("client_language"))) {
                    JsonObject dat = new JsonObject();
                    dat.addProperty("msgType", Integer.parseInt(task[2]));
                    dat.addProperty("title", task[3]);
                    dat.addProperty("content", task[4]);
                    answer.addProperty("err", 0);
                    answer.addProperty("desc", "ERR_NONE");
                    answer.add("dat", dat);
                    break;
                }
            }
            StandInServer.send(ex, 200, StandInServer.json(answer));
        });
        StandInServer.route("/offweb/api", ex -> {
            String os = query(ex).getOrDefault("osName", "").toLowerCase(Locale.ROOT);
            String base = (ex instanceof HttpsExchange ? "https://" : "http://") + ex.getRequestHeaders().getFirst("Host") + "/offweb/zip/";
            JsonArray packages = new JsonArray();
            for (File zip : zips()) {
                String name = zip.getName().substring(0, zip.getName().length() - 4);
                int cut = name.lastIndexOf('_');
                if (cut > 0 && !os.isEmpty() && name.substring(0, cut).contains(os)) {
                    JsonObject p = new JsonObject();
                    p.addProperty("bizName", name.substring(0, cut));
                    p.addProperty("ver", name.substring(cut + 1));
                    p.addProperty("url", base + zip.getName());
                    packages.add(p);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("err", 0);
            answer.addProperty("desc", "ERR_NONE");
            answer.add("dat", packages);
            StandInServer.send(ex, 200, StandInServer.json(answer));
        });
        StandInServer.route("/offweb/zip/", ex -> {
            String name = ex.getRequestURI().getPath().substring("/offweb/zip/".length());
            File zip = Arrays.stream(zips()).filter(f -> f.getName().equals(name)).findFirst().orElse(null);
            if (zip == null) {
                StandInServer.send(ex, 404, "{}");
                return;
            }
            ex.getResponseHeaders().set("Content-Type", "application/zip");
            ex.sendResponseHeaders(200, zip.length());
            try (OutputStream out = ex.getResponseBody()) {
                Files.copy(zip.toPath(), out);
            }
        });
    }

    private static Map<String, String> query(HttpExchange ex) {
        return StandInServer.parse(String.valueOf(ex.getRequestURI().getRawQuery()));
    }

    private static File[] zips() {
        String dir = System.getProperty("standin.offweb",
                Paths.get(System.getProperty("standin.dir", "stubs/server"), "offweb").toString());
        File[] files = new File(dir).listFiles((d, name) -> name.endsWith(".zip"));
        return files == null ? new File[0] : files;
    }
}
