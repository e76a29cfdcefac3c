/*
 * Keeps one process-wide instance that watches every network and, each time one becomes available,
 * installs a new OkHttpUtils client with 60-second timeouts and two logging interceptors.
 * ensureUsableNetwork probes reachability with a short TCP connect. If the probe fails, it
 * requests a cellular network, binds the whole process to that network once it arrives, rebuilds
 * the client and notifies the caller. The open cellular request lives in cellularCallback, which
 * ensureUsableNetwork, its onUnavailable handler, releaseCellularRequest and unbindNetwork all
 * share. unbindNetwork undoes the binding and drops that request.
 */
package com.calmeto.smartclient.ess.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Log;

import com.calmeto.smartclient.ess.testLog.OkLogger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * SmartNetworkHelper
 * 统一管理网络判定、移动网络绑定、OkHttp 重建逻辑。
 */
public class SmartNetworkHelper {
    private static final String TAG = "SmartNetworkHelper";
    /**
     * Created lazily in getInstance; the first caller's context decides the instance, and later
     * contexts are ignored.
     */
    private static SmartNetworkHelper instance;
    private final ConnectivityManager cm;
    private final Context context;
    /**
     * The pending cellular request, or null; each failed probe replaces it.
     */
    private ConnectivityManager.NetworkCallback cellularCallback;

    // ✅ 超时时间（单位：毫秒）
    private static final long HTTP_TIME_OUT = 60_000;

    public static SmartNetworkHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SmartNetworkHelper.class) {
                if (instance == null)
                    instance = new SmartNetworkHelper(context);
            }
        }
        return instance;
    }

    private SmartNetworkHelper(Context context) {
        // Keeps the application context so the long-lived singleton does not hold an Activity.
        this.context = context.getApplicationContext();
        this.cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        initNetworkListener();
    }

    /** ✅ 监听网络变化并在重新连接时重建 OkHttp */
    private void initNetworkListener() {
        // An empty request matches any network. This callback is never unregistered, so it lasts
        // as long as the process.
        NetworkRequest request = new NetworkRequest.Builder().build();
        cm.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                Log.i(TAG, "网络可用，重建 OkHttpClient");
                rebuildOkHttp();
            }
            @Override
            public void onLost(Network network) {
                Log.w(TAG, "网络断开");
            }
        });
    }

    /** ✅ 重新构建 OkHttp（支持 60 秒超时 + 日志拦截器） */
    private void rebuildOkHttp() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .writeTimeout(60000, TimeUnit.MILLISECONDS)
                .addInterceptor(new LoggerInterceptor("OkHttpUtil", true))
                .addInterceptor(new OkLogger())
                .build();
        // Replaces the client that OkHttpUtils hands to all later requests.
        OkHttpUtils.initClient(client);
    }

    /** ✅ 判断当前是否真正能访问互联网 */
    public boolean isInternetReachable() {
        try {
            Socket socket = new Socket();
            // Blocks for up to 1500 ms. Android rejects socket I/O on the main thread with a
            // runtime exception that this catch does not handle, so call this from a background
            // thread.
            socket.connect(new InetSocketAddress("8.8.8.8", 53), 1500);
            socket.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** ✅ 检测网络是否真正可用，否则尝试绑定移动网络，并回调结果 */
    public void ensureUsableNetwork(NetworkReadyCallback callback) {
        // Here the callback runs on the caller's thread, while in the cellular path it runs on a
        // ConnectivityManager callback thread.
        if (isInternetReachable()) {
            callback.onNetworkReady();
        } else {
            Log.w(TAG, "Wi-Fi 无法上网，尝试绑定移动网络");
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build();

            // Drops any earlier request first, so two cellular callbacks cannot both bind the
            // process and notify.
            releaseCellularRequest();
            cellularCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    // API 23 and later use bindProcessToNetwork; older versions use the static
                    // setProcessDefaultNetwork.
                    if (Build.VERSION.SDK_INT >= 23)
                        cm.bindProcessToNetwork(network);
                    else
                        ConnectivityManager.setProcessDefaultNetwork(network);

                    Log.i(TAG, "已绑定移动网络");
                    rebuildOkHttp(); // 绑定完成后重建 OkHttp
                    // The request stays registered until releaseCellularRequest, so a later
                    // onAvailable repeats the bind, the rebuild and this notification.
                    callback.onNetworkReady();
                }

                @Override
                public void onUnavailable() {
                    // Locks the same monitor as releaseCellularRequest, and the identity check
                    // keeps a newer request from being cleared.
                    synchronized (SmartNetworkHelper.this) {
                        if (cellularCallback == this)
                            cellularCallback = null;
                    }
                    Log.e(TAG, "移动网络不可用");
                    callback.onNetworkFailed();
                }
            };
            // On API 26 and later, no cellular network within 60 seconds triggers onUnavailable.
            // Older versions wait without a limit.
            if (Build.VERSION.SDK_INT >= 26)
                cm.requestNetwork(request, cellularCallback, (int) HTTP_TIME_OUT);
            else
                cm.requestNetwork(request, cellularCallback);
        }
    }

    /** Lets go of the cellular request, if one is open. */
    private synchronized void releaseCellularRequest() {
        if (cellularCallback != null)
            cm.unregisterNetworkCallback(cellularCallback);
        cellularCallback = null;
    }

    /** ✅ 取消绑定（恢复默认网络） */
    public void unbindNetwork() {
        // Passing null returns the process to the system's default network.
        if (Build.VERSION.SDK_INT >= 23)
            cm.bindProcessToNetwork(null);
        else
            ConnectivityManager.setProcessDefaultNetwork(null);
        // the cellular request is let go with the binding
        releaseCellularRequest();

        Log.i(TAG, "已恢复默认网络");
    }

    /** ✅ 用于回调结果 */
    public interface NetworkReadyCallback {
        void onNetworkReady();
        void onNetworkFailed();
    }
}
