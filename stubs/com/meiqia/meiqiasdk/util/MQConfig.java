// Stand-in for Meiqia's com.meiqia.meiqiasdk.util.MQConfig (the Meiqia customer-chat SDK is not
// served): registers the app with its app key, giving this device a client id kept on the device,
// and holds the chat's language.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meiqia.core.callback.OnInitCallback;

import java.util.UUID;

public class MQConfig {

    private static String language;

    public static void init(Context context, String appKey, OnInitCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(appKey)) {
            main.post(() -> callback.onFailure(400, "no app key"));
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("meiqia", Context.MODE_PRIVATE);
        String clientId = prefs.getString("client_id", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("client_id", clientId).apply();
        }
        String id = clientId;
        main.post(() -> callback.onSuccess(id));
    }

    public static void setLanguage(String lang) {
        language = lang;
    }
}
