/*
 * Keeps offline packages on disk and an in-memory map of their configs by package name, mirrored
 * to config.json. init sets the root directory and drops the cached map, and getConfigs reloads
 * the map lazily on next use. savePackage takes a package's config out, wipes and re-extracts its
 * folder, then records the new config. getPackageVersion and getPackageIndex answer from that map.
 * Every use of the map and files happens inside a method synchronized on the class, so a save and
 * a lookup never interleave.
 */
package com.calmeto.offline.webview.utils;

import android.content.Context;
import android.util.Log;

import com.calmeto.offline.webview.info.OfflineZipPackageConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 本地离线包：解压在 files/offweb/离线包名/ 下，配置保存在 files/offweb/config.json
 */
public class OfflinePackageUtil {
    private static final String TAG = "OfflinePackageUtil";
    private static File rootDir;
    private static Map<String, OfflineZipPackageConfig> configs;

    /**
     * 指定保存离线包的目录
     */
    public static synchronized void init(Context context) {
        rootDir = new File(context.getFilesDir(), "offweb");
        // With the cache dropped, the next lookup rereads config.json under the new root.
        configs = null;
    }

    /**
     * 本地离线包的配置，没有时为 null
     */
    public static synchronized OfflineZipPackageConfig getNewOfflineConfig(String bizName) {
        return getConfigs().get(bizName);
    }

    /**
     * 本地离线包的版本，没有时为 ""
     */
    public static String getPackageVersion(String bizName) {
        OfflineZipPackageConfig config = getNewOfflineConfig(bizName);
        return config == null || config.getVer() == null ? "" : config.getVer();
    }

    /**
     * 离线包的入口页面，离线包不在本地时为 null
     */
    public static synchronized File getPackageIndex(String bizName) {
        // A package counts as present only when it has a saved config and its index.html exists; a
        // null name, such as an address with no offweb parameter, gives null.
        if (bizName == null || getConfigs().get(bizName) == null) return null;
        File index = new File(new File(rootDir, bizName), "index.html");
        return index.isFile() ? index : null;
    }

    /**
     * 解压离线包 (替换旧版本) 并保存其配置
     */
    public static synchronized void savePackage(OfflineZipPackageConfig config, InputStream zip) throws IOException {
        // Before init there is nowhere to unpack, so nothing is read or saved.
        if (rootDir == null) return;
        String bizName = config.getBizName();
        // The package folder must sit directly under the root: "shop" passes, while "../shop" or
        // "a/b" resolves somewhere else and is refused.
        if (!rootDir.getCanonicalFile().equals(new File(rootDir, bizName).getCanonicalFile().getParentFile())) {
            throw new IOException("Invalid package name: " + bizName);
        }
        // The config is taken out and written before the old files go. If extraction fails part
        // way, the package then reads as absent, not as a half-written version.
        getConfigs().remove(bizName);
        writeConfigs();
        File dir = new File(rootDir, bizName);
        deleteDir(dir);
        String dirPath = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(zip)) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File file = new File(dir, entry.getName());
                // Each entry must resolve inside the package folder; adding the separator to both
                // sides stops a sibling such as "shop2" from matching "shop".
                if (!(file.getCanonicalPath() + File.separator).startsWith(dirPath)) {
                    throw new IOException("Invalid zip entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are made here because a zip need not list directory entries
                // before the files inside them.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
        // The package gets its config back only after every entry is written, which makes it
        // visible to lookups again.
        getConfigs().put(bizName, config);
        writeConfigs();
        Log.i(TAG, "savePackage: " + bizName + " " + config.getVer());
    }

    private static Map<String, OfflineZipPackageConfig> getConfigs() {
        // The map loads once per init; a missing or unreadable file leaves it empty, so every
        // package reads as absent.
        if (configs == null) {
            configs = new HashMap<>();
            File file = rootDir == null ? null : new File(rootDir, "config.json");
            if (file != null && file.isFile()) {
                try (Reader reader = new FileReader(file)) {
                    Map<String, OfflineZipPackageConfig> saved = new Gson().fromJson(reader,
                            new TypeToken<Map<String, OfflineZipPackageConfig>>() {
                            }.getType());
                    if (saved != null) configs.putAll(saved);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return configs;
    }

    private static void writeConfigs() throws IOException {
        // Writes the whole map and replaces the previous config.json.
        rootDir.mkdirs();
        try (Writer writer = new FileWriter(new File(rootDir, "config.json"))) {
            new Gson().toJson(configs, writer);
        }
    }

    /**
     * Depth first, so children go before their folder; for a missing path, listFiles gives null
     * and delete just returns false.
     */
    private static void deleteDir(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        file.delete();
    }
}
