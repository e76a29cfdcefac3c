/*
 * Asks the offline package service which packages exist for the given OS, business, app and app
 * version, then downloads each one whose saved version differs from the version the service
 * reports. The query goes out through OkHttp's enqueue. On the callback thread, the reply JSON is
 * read as err and dat, and dat becomes OfflineZipPackageConfig entries. Each entry is compared
 * with OfflinePackageUtil.getPackageVersion. The downloads run one after another on that same
 * thread and go to OfflinePackageUtil.savePackage to unpack. Failures are only logged.
 */
package com.calmeto.offline.webview;

import android.content.Context;
import android.util.Log;

import com.calmeto.offline.webview.info.OfflineZipPackageConfig;
import com.calmeto.offline.webview.utils.OfflinePackageUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 离线包初始化：向离线包服务查询有哪些离线包及其版本，下载本地没有或版本不同的离线包
 */
public class OfflineWebInitJob {
    private static final String TAG = "OfflineWebInitJob";
    // 离线包服务
    private static final String OFFLINE_URL = "https://h5.app.example/offweb/api";

    /**
     * @param osName     系统 (Android)
     * @param bizName    业务名
     * @param appApply   应用
     * @param appVersion 离线包适用的应用版本
     * @param client     访问离线包服务用的 OkHttpClient
     */
    public void init(Context context, String osName, String bizName, String appApply, String appVersion, OkHttpClient client) {
        // Sets the util's root directory and drops its cached configs before any lookup below, so
        // the version check reads config.json again.
        OfflinePackageUtil.init(context);
        HttpUrl url = HttpUrl.get(OFFLINE_URL).newBuilder()
                .addQueryParameter("action", "queryOfflinePackage")
                .addQueryParameter("osName", osName)
                .addQueryParameter("bizName", bizName)
                .addQueryParameter("appApply", appApply)
                .addQueryParameter("appVersion", appVersion)
                .build();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "init: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                OfflineZipPackageConfig[] configs;
                try {
                    JsonObject result = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    // A non-zero err or a missing dat ends the job with nothing downloaded; a body
                    // that is not a JSON object, or one with no err, throws and is logged below.
                    if (result.get("err").getAsInt() != 0 || !result.has("dat")) return;
                    configs = new Gson().fromJson(result.get("dat"), OfflineZipPackageConfig[].class);
                } catch (RuntimeException e) {
                    Log.e(TAG, "init: " + e.getMessage());
                    return;
                } finally {
                    // The body is closed on every path, including the early return, before any
                    // download starts.
                    response.close();
                }
                for (OfflineZipPackageConfig config : configs) {
                    // A package never saved has version "", so any other reported version
                    // downloads it; local "3" against reported "4" downloads too, while equal
                    // versions are skipped.
                    if (!OfflinePackageUtil.getPackageVersion(config.getBizName()).equals(config.getVer())) {
                        download(client, config);
                    }
                }
            }
        });
    }

    private void download(OkHttpClient client, OfflineZipPackageConfig config) {
        // execute() blocks, so each package is fetched and unpacked before the next begins;
        // try-with-resources closes the response either way.
        try (Response response = client.newCall(new Request.Builder().url(config.getUrl()).build()).execute()) {
            if (response.isSuccessful()) {
                OfflinePackageUtil.savePackage(config, response.body().byteStream());
            } else {
                Log.e(TAG, "download: " + config.getUrl() + " " + response.code());
            }
        } catch (IOException e) {
            Log.e(TAG, "download: " + config.getUrl() + " " + e.getMessage());
        }
    }
}
