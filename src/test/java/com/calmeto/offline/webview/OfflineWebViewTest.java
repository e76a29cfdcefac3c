/*
 * Zips one index.html into a package file whose name carries the package name and version 1.0.2.
 * The init job then runs with that folder set as the offweb system property. After the kept
 * package is recorded, the web view must redirect a URL naming it to the local file and load any
 * other URL unchanged.
 */
package com.calmeto.offline.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.calmeto.offline.webview.utils.OfflinePackageUtil;
import com.calmeto.offline.webview.widget.OfflineWebView;
import com.calmeto.smartclient.ess.AppRun;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The offline H5 packages: the job keeps what the package server has, and the web view loads a kept package's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OfflineWebViewTest {

    @Test
    public void loadsTheKeptPackageWithTheSameDataAndRouteElseTheOnlinePage() throws Exception {
        File served = Files.createTempDirectory("offweb").toFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(served, "alarmsandroid-cn_1.0.2.zip")))) {
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write("<html><body>alarms</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        server.StandInServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // System properties are JVM-wide, so the property is cleared in finally even if init
        // throws. This keeps it from reaching later tests.
        System.setProperty("standin.offweb", served.getPath());
        try {
            new OfflineWebInitJob().init(activity, "Android", "owneradddevandroid-cn", "A", "1.0.0", new OkHttpClient());
            // Polls every 50 ms for up to AppRun.WAIT until a version is recorded for
            // alarmsandroid-cn. The main looper is not idled, so the wait relies on init finishing
            // off the main thread.
            for (int i = 0; i < AppRun.WAIT / 50 && OfflinePackageUtil.getPackageVersion("alarmsandroid-cn").isEmpty(); i++) {
                Thread.sleep(50);
            }
        } finally {
            System.clearProperty("standin.offweb");
        }
        assertEquals("1.0.2", OfflinePackageUtil.getNewOfflineConfig("alarmsandroid-cn").getVer());

        OfflineWebView webView = new OfflineWebView(activity);
        String query = "?offweb=alarmsandroid-cn&data={\"i18n\":\"en_US\"}#/alarms";
        webView.loadUrl("https://h5.vendor.example/monitor/phase/" + query);
        File index = new File(activity.getFilesDir(), "offweb/alarmsandroid-cn/index.html");
        // The remote page is replaced by the extracted index.html under the files dir's
        // offweb/alarmsandroid-cn folder. The original query and #/alarms route are appended
        // unchanged, so the page gets the same data and route.
        assertEquals("file://" + index.getPath() + query, shadowOf(webView).getLastLoadedUrl());
        assertEquals("<html><body>alarms</body></html>", new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8));

        String online = "https://h5.app.example/dessmonitor/phase/?offweb=personalInfoandroid-cn&data={}#/PersonalInformation";
        // personalInfoandroid-cn was never kept, so this URL must load exactly as given.
        webView.loadUrl(online);
        assertEquals(online, shadowOf(webView).getLastLoadedUrl());
    }
}
