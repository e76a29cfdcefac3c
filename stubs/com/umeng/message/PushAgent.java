// Stand-in for Umeng push's com.umeng.message.PushAgent: the served com.umeng.umsdk:push 6.0.1
// lacks setDebugMode and setNotificationOnForeground, which the app calls, and a push service
// can't be reached here. It registers the device (a device token kept on the device, given once
// UMConfigure holds an app key and a push secret), switches push on and off, and hands each message
// that reaches the device to the app's push service (setPushIntentServiceClass) as an intent with
// the message's JSON under "body".
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;

import java.security.SecureRandom;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private final SharedPreferences prefs;
    private final TagManager tagManager;
    private Class<? extends UmengMessageService> serviceClass;
    private UmengNotificationClickHandler clickHandler;
    private String resourcePackageName;
    private boolean pushCheck;
    private boolean notificationOnForeground = true;
    private int displayNotificationNumber;
    private boolean debugMode;

    private PushAgent(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        tagManager = new TagManager(prefs);
    }

    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new PushAgent(app);
        }
        return instance;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void setResourcePackageName(String packageName) {
        resourcePackageName = packageName;
    }

    public void setPushCheck(boolean check) {
        pushCheck = check;
    }

    public void setNotificationOnForeground(boolean show) {
        notificationOnForeground = show;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> cls) {
        serviceClass = cls;
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    /** The device token, or "" before the first register. */
    public String getRegistrationId() {
        return prefs.getString("device_token", "");
    }

    public void register(IUmengRegisterCallback callback) {
        if (!UMConfigure.isConfigured()) {
            post(() -> callback.onFailure("-1", "no app key or push secret: call UMConfigure.preInit and init first"));
            return;
        }
        String token = getRegistrationId();
        if (token.isEmpty()) {
            byte[] bytes = new byte[22];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            token = sb.toString();
            prefs.edit().putString("device_token", token).apply();
        }
        String deviceToken = token;
        post(() -> callback.onSuccess(deviceToken));
    }

    public void onAppStart() {
        // counts an app start for the push statistics, which have no server here
    }

    public void enable(IUmengCallback callback) {
        prefs.edit().putBoolean("enabled", true).apply();
        post(callback::onSuccess);
    }

    public void disable(IUmengCallback callback) {
        prefs.edit().putBoolean("enabled", false).apply();
        post(callback::onSuccess);
    }

    /**
     * The push channel's side: a message (its JSON) sent to this device reaches the app's push
     * service. It is dropped, and false returned, while push is off, before register, or when no
     * push service is set.
     */
    public boolean deliver(String body) {
        if (!prefs.getBoolean("enabled", true) || getRegistrationId().isEmpty() || serviceClass == null) {
            return false;
        }
        context.startService(new Intent(context, serviceClass).putExtra("body", body));
        return true;
    }
}
