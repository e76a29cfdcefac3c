package com.calmeto.smartclient.ess.ui.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.WebAppInterface;
import com.calmeto.smartclient.ess.zxing.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AccountActions;

/**
 * The owner logs a web page in by scanning the QR code it shows, from his "me" screen, the native one or the
 * H5 page (which asks through its bridge), and confirming in the app.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class QuickLoginTest {
    private Application app;
    private MainActivityV3 main;

    /** The owner on his main screen, the camera allowed, the "me" tab chosen (H5 when the server's switch 12 says so). */
    private void meTab(boolean h5) {
        app = AppRun.app();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AppRun.remember(app, "owner", "123456");
        main = (MainActivityV3) AppRun.launchTo(app, MainActivityV3.class).get();
        SharedPreferencesUtils.setsum(app, "plantMyModule", h5 ? 1 : 0);
        main.findViewById(R.id.main_rb3).performClick();
        AppRun.settle(app, 500);
    }

    /** The scanner the app started is shown the code; its result goes back to the "me" screen. */
    private void scan(String code) {
        Intent scanner = AppRun.settle(app, AppRun.WAIT);
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, AppRun.scan(scanner, code));
    }

    @Test
    public void theNativeMeScreenLogsTheWebPageIn() {
        meTab(false);
        String key = AccountActions.showLoginKey();
        main.findViewById(R.id.scan_login_iv).performClick();
        scan("https://web.example/login?key=" + key);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertTrue(AppRun.until(() -> AccountActions.webLogin(key) != null));
        assertEquals("owner", AccountActions.webLogin(key));
        AppRun.until(() -> app.getString(R.string.authorized_login_successful).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.authorized_login_successful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theH5MePageScansThroughItsBridge() {
        meTab(true);
        MeH5Fragment me = (MeH5Fragment) main.getSupportFragmentManager().findFragmentByTag(MeH5Fragment.class.getName());
        WebAppInterface page = (WebAppInterface) shadowOf(me.webView).getJavascriptInterface("Android");

        // a code that is no login key: the app says so and sends nothing
        page.noticeScanToLogin("");
        scan("PN:Q0012345678901");
        assertEquals(app.getString(R.string.login_scan_failed), ShadowToast.getTextOfLatestToast());

        String key = AccountActions.showLoginKey();
        page.noticeScanToLogin("");
        scan(key);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertTrue(AppRun.until(() -> AccountActions.webLogin(key) != null));
        assertEquals("owner", AccountActions.webLogin(key));
    }

    /** The camera not allowed: asked for after the app explains why; refused, nothing is scanned and the app says so. */
    @Test
    public void aRefusedCameraScansNothing() {
        meTab(false);
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.scan_login_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        shadowOf(app).getNextStartedActivity(); // the system's permission screen
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(AppRun.settle(app, 500));
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertEquals(app.getString(R.string.permission_camera_no_open), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the screen leaves closing it on cancel to the dialog
    }
}
