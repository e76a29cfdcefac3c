/*
 * Drives the app's Bluetooth Wi-Fi setup of a collector under Robolectric, with BleCollector given
 * a temporary copy of the example collectors.properties through a system property. Before each
 * test the app is taken from AppRun, the Bluetooth and location permissions are granted and the
 * default adapter is switched on; after it the property is cleared. Two entry paths, the main
 * screen's me tab and the login screen's tool box, both reach the scan screen, and connectFromScan
 * taps the listed collector to open WifiLinkActivity. The tests then fill in network and password
 * and follow the started activities to the success or diagnosis screen, waiting on conditions with
 * AppRun.until.
 */
package com.calmeto.smartclient.ess.adapter.bluetooth.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.ble.BleCollector;

/** A collector's Wi-Fi set over Bluetooth, with the stand-in BLE collector in range. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BleWifiConfigTest {
    /**
     * A fresh folder per test, so each test's settings copy is its own and is deleted when the
     * test ends.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set in collectorInRange and used by every helper and test that follows activities.
     */
    private Application app;

    @Before
    public void collectorInRange() throws Exception {
        // newFile already creates an empty file, so the copy below needs REPLACE_EXISTING or it
        // would throw FileAlreadyExistsException.
        File settings = tmp.newFile("collectors.properties");
        Files.copy(Paths.get("stubs/standin/ble/collectors.properties"), settings.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Set before the app is taken, and cleared again in outOfRange so later test classes don't
        // inherit this file.
        System.setProperty(BleCollector.SETTINGS_PROPERTY, settings.getPath());
        app = AppRun.app();
        // Granted on the shadow application, so the app's permission checks for scanning and
        // connecting come back granted.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION);
        // The shadow default adapter reports Bluetooth as on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void outOfRange() {
        // Runs even when a test fails, so a failed test leaves no settings path behind.
        System.clearProperty(BleCollector.SETTINGS_PROPERTY);
    }

    /** The scan screen lists the collector after its 10 s; tapping it connects and opens the Wi-Fi form. */
    private ActivityController<? extends Activity> connectFromScan(ActivityController<? extends Activity> scan) {
        // The first row must be the collector's PN; an empty list gives a null child and fails
        // here rather than later.
        ActivityController<? extends Activity> able = AppRun.followTo(app, scan, AbleActivity.class);
        RecyclerView devices = able.get().findViewById(R.id.recycler);
        assertEquals("Q0012345678903", ((TextView) devices.getChildAt(0).findViewById(R.id.ble_name)).getText().toString());
        devices.getChildAt(0).performClick();
        return AppRun.followTo(app, able, WifiLinkActivity.class);
    }

    /**
     * The view for the id must be a TextView, or the cast throws.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Me screen, tool box, Bluetooth: the network picked from the collector's list and its password join it. */
    @Test
    public void theCollectorJoinsTheNetworkPickedAndEntered() throws Exception {
        // Stores an auto-login, so the launch passes the login screen and reaches MainActivityV3.
        AppRun.remember(app, "owner", "123456");
        ActivityController<? extends Activity> screen = AppRun.launchTo(app, MainActivityV3.class);
        screen.get().findViewById(R.id.main_rb3).performClick();
        // Lets the me tab's switch finish before its wifi_cfg entry is clicked.
        AppRun.settle(app, 1000);
        screen.get().findViewById(R.id.wifi_cfg).performClick();
        AppRun.settle(app, 300);
        // wifi_cfg opens a chooser dialog; its Bluetooth entry starts the scan screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bluetooth).performClick();
        ActivityController<? extends Activity> linkScreen = connectFromScan(AppRun.followTo(app, screen, ScanActivity.class));
        Activity link = linkScreen.get();
        assertTrue(link instanceof WifiLinkActivity);

        // the networks the collector sees, strongest first
        link.findViewById(R.id.wifi_icon).performClick();
        // The intent the icon started is kept: it is the request the list's result is delivered
        // against below.
        Intent pick = AppRun.settle(app, 500);
        Activity list = AppRun.start(pick).get();
        RecyclerView networks = list.findViewById(R.id.recycler);
        // Waits until both networks are laid out as rows, since clicking row 0 needs it bound.
        AppRun.until(() -> networks.getChildCount() == 2);
        assertEquals(2, networks.getAdapter().getItemCount());
        networks.getChildAt(0).performClick();
        // Robolectric doesn't hand results back by itself, so the list's result code and intent
        // reach the form as the result of pick.
        shadowOf(link).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("HomeNet", text(link, R.id.wifi_name));

        ((EditText) link.findViewById(R.id.wifi_password)).setText("homenet-pass");
        link.findViewById(R.id.setting).performClick();
        // The success screen is reached only after the collector accepted the network and
        // password.
        screen = AppRun.followTo(app, linkScreen, BleConfigSuccessActivity.class);
        assertTrue(screen.get() instanceof BleConfigSuccessActivity);
        assertEquals("Q0012345678903", text(screen.get(), R.id.bluetooth_name));

        // the diagnosis asks the collector: device, router and cloud are all reached
        screen.get().findViewById(R.id.tv_diagnose).performClick();
        // The tip shows once the diagnosis has found device, router and cloud reachable.
        View success = AppRun.followTo(app, screen, WiFiDiagnosisNewActivity.class).get().findViewById(R.id.tv_success_tip);
        AppRun.until(() -> success.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, success.getVisibility());
    }

    /** The login screen's tool box, its Bluetooth tool: the Wi-Fi form of the collector connected. */
    private ActivityController<? extends Activity> linkFromTheLoginToolBox() {
        // Started directly, without an auto-login, so the login screen stays.
        ActivityController<? extends Activity> login = AppRun.start(new Intent(app, LoginActivityV3.class));
        // The login screen opens a dialog first; its submit closes it so the gear box can be
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        login.get().findViewById(R.id.gear_box).performClick();
        AppRun.settle(app, 300);
        RecyclerView tools = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // Row 0 of the tool box dialog is the Bluetooth tool.
        tools.getChildAt(0).findViewById(R.id.tv_gear).performClick();
        // The screen started from the tool is the AbleActivity whose re-scan button opens
        // ScanActivity.
        ActivityController<? extends Activity> able = AppRun.follow(app, login, 300, 2);
        able.get().findViewById(R.id.re_scan_btn).performClick();
        return connectFromScan(AppRun.followTo(app, able, ScanActivity.class));
    }

    /** The login screen's tool box: a password the router refuses, retried, ends in the diagnosis of the router link. */
    @Test
    public void aRefusedPasswordEndsInTheDiagnosisOfTheRouterLink() throws Exception {
        ActivityController<? extends Activity> linkScreen = linkFromTheLoginToolBox();
        Activity link = linkScreen.get();

        ((EditText) link.findViewById(R.id.wifi_name)).setText("HomeNet");
        ((EditText) link.findViewById(R.id.wifi_password)).setText("wrong-pass");
        link.findViewById(R.id.setting).performClick();
        // A refused password leads to the diagnosis screen, not to BleConfigSuccessActivity.
        ActivityController<? extends Activity> screen = AppRun.followTo(app, linkScreen, WiFiDiagnosisNewActivity.class);
        assertTrue(screen.get() instanceof WiFiDiagnosisNewActivity);
        // These texts live in the com.calmeto.wifi module's resources, not the app's R.
        String routerLink = app.getString(com.calmeto.wifi.R.string.collector_bt_router);
        // Waits for the router-link result, since the diagnosis fills the text in only after
        // asking the collector.
        AppRun.until(() -> routerLink.equals(text(screen.get(), R.id.tv_diagnosis_result)));
        assertEquals(app.getString(com.calmeto.wifi.R.string.network_configuration_failed), text(screen.get(), R.id.title_text));
        assertEquals(app.getString(com.calmeto.wifi.R.string.collector_bt_router), text(screen.get(), R.id.tv_diagnosis_result));
    }

    /** The success screen's close ends the setup even when the system has already destroyed the Wi-Fi form behind it. */
    @Test
    public void theSuccessScreenClosesOnceTheFormBehindIsGone() throws Exception {
        ActivityController<? extends Activity> linkScreen = linkFromTheLoginToolBox();
        ((EditText) linkScreen.get().findViewById(R.id.wifi_name)).setText("HomeNet");
        ((EditText) linkScreen.get().findViewById(R.id.wifi_password)).setText("homenet-pass");
        linkScreen.get().findViewById(R.id.setting).performClick();
        ActivityController<? extends Activity> screen = AppRun.followTo(app, linkScreen, BleConfigSuccessActivity.class);
        assertTrue(screen.get() instanceof BleConfigSuccessActivity);
        // Destroys the form behind as the system would; the close below must still finish the
        // success screen without it.
        linkScreen.destroy();
        screen.get().findViewById(R.id.title_finish).performClick();
        assertTrue(screen.get().isFinishing());
    }
}
