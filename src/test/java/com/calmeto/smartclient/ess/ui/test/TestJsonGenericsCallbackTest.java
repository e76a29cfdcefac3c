/*
 * Starts a loopback HTTP server before each test that answers every GET with a JSON body echoing
 * the query string as desc. The body carries err 3 when the query holds action=bad, and the status
 * is 500 when it holds action=fail. send issues a GET through OkHttpUtils with a
 * TestJsonGenericsCallback that appends a word per callback to the shared events list. It then
 * runs the Robolectric main looper until that request's "after" arrives or AppRun.WAIT runs out,
 * and each test compares the whole event sequence.
 */
package com.calmeto.smartclient.ess.ui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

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
import okhttp3.Request;

/** A request sent through OkHttpUtils to a server on loopback, its answer parsed by the app's generic JSON callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TestJsonGenericsCallbackTest {

    private HttpServer server;
    private String base;
    private final List<String> events = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which base reads back; backlog 0 takes the
        // system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            int code = query.contains("action=fail") ? 500 : 200;
            byte[] body = ("{\"err\":" + (query.contains("action=bad") ? 3 : 0) + ",\"desc\":\"" + query + "\",\"dat\":{}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Base already ends in a query, so each action passed to send starts with an ampersand and
        // is appended as it is.
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/ws/?sign=s&salt=1";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void send(String action) throws InterruptedException {
        // Only events added after this index count, so a second send in one test does not stop on
        // the first request's "after".
        int start = events.size();
        OkHttpUtils.get().url(base + action).tag(this).build().execute(new TestJsonGenericsCallback<Rsp>() {
            @Override
            public void onBefore(Request request, int id) {
                events.add("before");
            }

            @Override
            public void onServerRspSuccess(Rsp data) {
                // Fails unless the parsed answer is handed over on the main thread.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                events.add("success " + data.desc);
            }

            @Override
            public void onServerRspException(Rsp rsp) {
                events.add("exception " + rsp.err);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                assertNotNull(e);
                events.add("error");
            }

            @Override
            public void onAfter(int id) {
                events.add("after");
            }
        });
        long end = System.currentTimeMillis() + AppRun.WAIT;
        // The callbacks are posted to the main looper, which Robolectric only runs when idled, so
        // without this loop none of them would fire; the short sleep gives the network thread time
        // to answer.
        while (!events.subList(start, events.size()).contains("after") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void answerIsParsedAndDeliveredOnTheMainThread() throws Exception {
        send("&action=queryPlants&page=0");
        assertEquals(List.of("before", "success sign=s&salt=1&action=queryPlants&page=0", "after"), events);
    }

    @Test
    public void serverErrorCodeAndHttpFailureTakeTheirOwnPaths() throws Exception {
        send("&action=bad");
        send("&action=fail");
        // action=bad comes back with HTTP 200 and err 3, so it reaches onServerRspException;
        // action=fail gets status 500 and reaches onError; both still end in onAfter.
        assertEquals(List.of("before", "exception 3", "after", "before", "error", "after"), events);
    }
}
