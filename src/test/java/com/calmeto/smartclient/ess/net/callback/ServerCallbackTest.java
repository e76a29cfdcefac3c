package com.calmeto.smartclient.ess.net.callback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calmeto.smartclient.ess.bean.DevicePositionBean;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.testLog.OkLogger;
import com.calmeto.smartclient.ess.utils.HttpUtils;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/** The app's envelope callbacks on answers from a server on loopback, through the client the app builds (with OkLogger). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerCallbackTest {

    private HttpServer server;
    private String base;
    private final List<String> events = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = exchange.getRequestURI().getQuery().contains("action=webQueryDevicePositionEs")
                    ? "{\"err\":0,\"desc\":\"ERR_NONE\",\"dat\":[{\"pn\":\"A1234567890123\",\"sn\":\"S01\",\"lon\":114.05,"
                    + "\"lat\":22.54,\"status\":2,\"brand\":1}]}"
                    : "{\"err\":10,\"desc\":\"ERR_NO_AUTH\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/public/?sign=s&salt=1";
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new OkLogger()).build());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void get(String action, Callback<?> callback) throws InterruptedException {
        int start = events.size();
        HttpUtils.httpGet(base + action, this, callback);
        long end = System.currentTimeMillis() + 10000;
        while (events.size() == start && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void successAnswerDeliversDatAsTheSubclassesType() throws Exception {
        get("&action=webQueryDevicePositionEs&devtype=2304", new DevicePositionJsonCallback() {
            @Override
            public void onServerRspSuccess(List<DevicePositionBean> data, int id) {
                DevicePositionBean bean = data.get(0);
                events.add(data.size() + " " + bean.pn + " " + bean.lat + " " + bean.status);
            }

            @Override
            public void onServerRspException(Rsp<List<DevicePositionBean>> rsp, int id) {
                events.add("exception " + rsp.err);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                events.add("error " + e);
            }
        });
        assertEquals(List.of("1 A1234567890123 22.54 2"), events);
    }

    @Test
    public void errorAnswerGoesToTheExceptionPathWithItsCode() throws Exception {
        get("&action=queryPlantInfo", new ServerJsonGenericsCallback<String>() {
            @Override
            public void onServerRspSuccess(String data, int id) {
                events.add("success " + data);
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                events.add("exception " + rsp.err + " " + rsp.desc);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                events.add("error " + e);
            }
        });
        get("&action=sendSmsCode", new ServerNoDataCallback() {
            @Override
            public void onServerRspSuccess() {
                events.add("no-data success");
            }

            @Override
            public void onServerRspException(Rsp rsp) {
                events.add("no-data exception " + rsp.err);
            }
        });
        assertEquals(List.of("exception 10 ERR_NO_AUTH", "no-data exception 10"), events);
    }
}
