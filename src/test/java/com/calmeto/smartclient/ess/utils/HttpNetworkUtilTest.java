/*
 * A loopback server records each request body and answers a fixed success JSON, with status 504 on
 * path /busy/ and a chunked 200 on /upload/. Each test drives the HttpNetworkUtil singleton with
 * an activity and a Handler on the main looper, then waits through AppRun.until for the first
 * Message. It checks that Message's what, arg1 and obj against the request URL, the server's
 * traffic and the latest toast.
 */
package com.calmeto.smartclient.ess.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * What the shared request helper hands its Handler when the server answers a gateway timeout or answers an upload
 * without Content-Length (a loopback server here, as the stand-in backend never does).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpNetworkUtilTest {

    private HttpServer server;
    private String base;
    /** The body of each request the server got, in order. */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<Message> got = new ArrayList<>();
    /**
     * Android recycles a Message once its handler returns, so the callback keeps a copy made with
     * Message.obtain.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), m -> got.add(Message.obtain(m)));
    private Activity activity;

    @Before
    public void startServer() throws Exception {
        // A started activity gives the helper a context to show toasts and read strings from.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Runs on the server's own thread, hence the copy-on-write list that the test thread
            // reads.
            requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String path = exchange.getRequestURI().getPath();
            byte[] answer = "{\"err\":0,\"desc\":\"ERR_NONE\"}".getBytes(StandardCharsets.UTF_8);
            int code = path.equals("/busy/") ? 504 : 200;
            // the upload's answer is chunked: no Content-Length
            exchange.sendResponseHeaders(code, path.equals("/upload/") ? 0 : answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void gatewayTimeoutIsReportedAsTimeoutAfterTheRetries() {
        String url = base + "/busy/?sign=s&token=t1&action=editUsrMessageTokenOpen&open=false";
        HttpNetworkUtil.getInstance().startMultiHttpRequestWithParams(activity, handler, url, false, "");
        assertTrue(AppRun.until(() -> !got.isEmpty()));
        // arg1 60000 is what the helper reports for this timeout, and what is url.hashCode(),
        // which lets a handler tell replies to different URLs apart.
        assertEquals(60000, got.get(0).arg1);
        assertEquals(url.hashCode(), got.get(0).what);
        // Four requests reached the server, the first attempt and three retries, all answered 504.
        assertEquals(4, requests.size());
        assertEquals(activity.getString(R.string.network_time_out_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadAnsweredInChunksSucceeds() throws Exception {
        File log = new File(activity.getCacheDir(), "log.txt");
        Files.write(log.toPath(), "collector log".getBytes(StandardCharsets.UTF_8));
        String url = base + "/upload/?sign=s&token=t1&action=uploadFile";
        HttpNetworkUtil.getInstance().uploadFile(activity, url, handler, log.getPath(), false, "");
        assertTrue(AppRun.until(() -> !got.isEmpty()));
        // On success arg1 is 0 and obj carries the raw response body, here read without a
        // Content-Length.
        assertEquals(0, got.get(0).arg1);
        assertEquals(url.hashCode(), got.get(0).what);
        assertEquals("{\"err\":0,\"desc\":\"ERR_NONE\"}", got.get(0).obj);
        // The upload's request body holds the file's contents.
        assertTrue(requests.get(0).contains("collector log"));
    }
}
