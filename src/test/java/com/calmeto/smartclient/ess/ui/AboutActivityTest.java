/*
 * Runs the about and share screens from the owner's "me" tab. fromMe logs in afresh on each call,
 * shows the "me" tab, gives it 500 ms, then clicks a row and starts the screen that click asked
 * for. The update test checks the version row and the privacy page first. It then registers a
 * package installer that accepts APK views, walks the install-permission round trip, and expects
 * the download to be handed over for installing. The downloaded file must equal, byte for byte,
 * the APK in the update directory of the test data.
 */
package com.calmeto.smartclient.ess.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * About the app, from the owner's "me" screen: the newer version the update host holds is found, downloaded
 * and handed to the installer; the privacy policy is shown; the app is shared by its download link.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AboutActivityTest {
    /**
     * The MIME type of an Android package, used both in the installer's intent filter and to check
     * the install intent.
     */
    private static final String APK = "application/vnd.android.package-archive";

    private Application app;

    /** The owner's "me" screen, and the screen one of its rows opens. */
    private Activity fromMe(int row) {
        app = AppRun.app();
        AppRun.remember(app, "owner", "123456");
        Activity main = AppRun.launchTo(app, MainActivityV3.class).get();
        main.findViewById(R.id.main_rb3).performClick();
        // The "me" tab gets 500 ms before its row is clicked.
        AppRun.settle(app, 500);
        main.findViewById(row).performClick();
        return AppRun.start(AppRun.settle(app, AppRun.WAIT)).get();
    }

    @Test
    public void theNewerVersionIsFoundDownloadedAndHandedToTheInstaller() throws Exception {
        Activity about = fromMe(R.id.ll_about_tv);
        TextView version = about.findViewById(R.id.app_version_tv);
        // The version shown is the app's own, prefixed by "V" and a space.
        assertEquals("V 1.5.6", version.getText().toString());
        // the update host holds 9.1.0: the version row gets its reminder
        assertTrue(AppRun.until(() -> version.getCompoundDrawables()[0] != null));

        // The policy page loaded is the en_US one, matching the default locale the test runs in.
        about.findViewById(R.id.policy_tv).performClick();
        Activity policy = AppRun.start(AppRun.settle(app, AppRun.WAIT)).get();
        WebView page = policy.findViewById(R.id.webView);
        assertEquals("https://app.portal.example/bin/PrivacyPolicy/SmartClientEss/SmartClient_ess_Privacy_Policy_en_US.html",
                shadowOf(page).getLastLoadedUrl());

        // The download is written to external storage, so storage has to report mounted first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // Registers an installer activity that accepts ACTION_VIEW of the APK type, so the install
        // intent has an activity to resolve to.
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        packages.addActivityIfNotPresent(installer);
        IntentFilter apks = new IntentFilter(Intent.ACTION_VIEW);
        apks.addCategory(Intent.CATEGORY_DEFAULT);
        apks.addDataType(APK);
        packages.addIntentFilterForActivity(installer, apks);

        about.findViewById(R.id.check_update).performClick();
        Activity download = AppRun.start(AppRun.settle(app, AppRun.WAIT)).get();
        // installing from this app is not allowed yet: the app asks, the user allows it in the system's settings
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // The dialog's submit sends the user to the settings screen that allows installs from
        // unknown sources.
        Intent allow = AppRun.settle(app, AppRun.WAIT);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, allow.getAction());
        // Installs are allowed before the OK result comes back, so the download screen can go on
        // to installing.
        packages.setCanRequestPackageInstalls(true);
        shadowOf(download).receiveResult(allow, Activity.RESULT_OK, null);

        Intent install = AppRun.settle(app, AppRun.WAIT);
        assertNotNull(install);
        assertEquals(APK, install.getType());
        // The file name carries 9.1.0, the version the update host offers.
        File apk = new File(Environment.getExternalStorageDirectory(), "download/ess_9.1.0.apk");
        assertArrayEquals(Files.readAllBytes(Paths.get(System.getProperty("standin.dir"), "update/ess_9.1.0.apk")),
                Files.readAllBytes(apk.toPath()));
        // The download screen finishes once it has handed the file over.
        assertTrue(download.isFinishing());
    }

    @Test
    public void theAppIsSharedByItsDownloadLink() {
        Activity share = fromMe(R.id.ll_share_tv);
        // The share screen gets 2000 ms before copy_link is clicked.
        AppRun.settle(app, 2000);
        share.findViewById(R.id.copy_link).performClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // Only the start of the link is checked; the value of the app parameter is not.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("https://app.sitewatch.example/download/?app="));
    }
}
