package com.calmeto.smartclient.ess.ui.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.calmeto.bleh5.activity.BleSdkH5Activity;
import com.calmeto.bleh5.util.BleDeviceControlWebAppInterface;
import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.scan.ScanAddDiviceActivity;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.WebAppInterface;
import com.calmeto.smartclient.ess.zxing.QRCodeGenerator;
import com.huawei.hms.hmsscankit.RemoteView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.ble.BleCollector;

/**
 * Adding a device through the H5 pages. The pages are outside content: the test makes the bridge calls
 * (WebAppInterface) that they would make, and checks what the host screens do with them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddCollectorH5ActivityTest {
    /**
     * Gives each test a directory that is deleted afterwards; it holds the copy of the collectors
     * settings.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set in each test before label() runs, since label() writes into this app's cache directory.
     */
    private Application app;

    /**
     * Only the Bluetooth property is cleared, so no later test finds the collector in range; the
     * camera property stays set and is replaced by each label() call.
     */
    @After
    public void outOfRange() {
        System.clearProperty(BleCollector.SETTINGS_PROPERTY);
    }

    /** A label's QR code, as the scanner's camera sees it. */
    private void label(String code) throws IOException {
        // The same file name on each call, so a second label overwrites the first image at the
        // path the property already holds.
        File label = new File(app.getCacheDir(), "label.png");
        try (FileOutputStream out = new FileOutputStream(label)) {
            // The quality argument has no effect on PNG, which is lossless.
            QRCodeGenerator.generateQRCode(code, 240, 2, Color.BLACK, 0).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set after try-with-resources has closed the stream, so the scanner reads a complete
        // image.
        System.setProperty(RemoteView.CAMERA_PROPERTY, label.getPath());
    }

    private static String loaded(Activity screen) {
        // Reads the private field named webView; a screen without that field makes getField throw.
        return shadowOf((WebView) ReflectionHelpers.getField(screen, "webView")).getLastLoadedUrl();
    }

    @Test
    public void anOwnerNetworksACollectorNearbyAndScansOneHeldByAnotherThenAFreeOne() throws Exception {
        // the stand-in collector Q0012345678903 is in Bluetooth range
        File inRange = tmp.newFile("collectors.properties");
        Files.copy(Paths.get("stubs/standin/ble/collectors.properties"), inRange.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Set before AppRun.app(), so the property is in place from the app's start.
        System.setProperty(BleCollector.SETTINGS_PROPERTY, inRange.getPath());
        app = AppRun.app();
        AppRun.remember(app, "owner5", "123456");
        // Granted up front so that the camera and Bluetooth permission checks pass without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ActivityController<? extends Activity> main = AppRun.launchTo(app, MainActivityV3.class);
        // the server's switch for the H5 add-device pages
        SharedPreferencesUtils.setsum(app, "addDeviceModule", 1);
        // With the switch at 1, the title's right icon opens AddCollectorH5Activity.
        main.get().findViewById(R.id.title_right_iv).performClick();
        ActivityController<? extends Activity> add = AppRun.followTo(app, main, AddCollectorH5Activity.class);
        assertEquals(AddCollectorH5Activity.class, add.get().getClass());
        String url = loaded(add.get());
        // The URL carries the page data as JSON in the query, with the account's uid, and ends on
        // the addDev route.
        assertTrue(url, url.startsWith("https://h5.vendor.example/monitor/phase/?offweb=owneradddevandroid-cn&data={"));
        assertTrue(url, url.endsWith("#/addDev"));
        assertTrue(url, url.contains("\"uid\":\"1011\""));

        // the page asks for the collectors in Bluetooth range, and gets them with who holds them (nobody)
        WebAppInterface page = new WebAppInterface(add.get(), "ForgetPasswordH5Activity");
        // The answer arrives asynchronously, so the wait polls the JavaScript last evaluated on
        // the web view.
        page.Scan("");
        WebView web = ReflectionHelpers.getField(add.get(), "webView");
        String found = "getBluetoothData('[{\"name\":\"Q0012345678903\",\"pn\":\"PN:Q0012345678903\"}]');";
        AppRun.until(() -> found.equals(shadowOf(web).getLastEvaluatedJavascript()));
        assertEquals(found, shadowOf(web).getLastEvaluatedJavascript());

        // he networks it: the pairing page, connected to it, has it join the router, then goes back to the list
        page.goBluetoothNetworkConfig("{\"pn\":\"Q0012345678903\",\"name\":\"Q0012345678903\"}");
        ActivityController<? extends Activity> pairing = AppRun.followTo(app, add, BleSdkH5Activity.class);
        assertEquals(BleSdkH5Activity.class, pairing.get().getClass());
        WebView pairingWeb = pairing.get().findViewById(com.calmeto.bleh5.R.id.web_view);
        assertTrue(shadowOf(pairingWeb).getLastLoadedUrl().contains("\"pn\":\"Q0012345678903\""));
        BleDeviceControlWebAppInterface pairingPage = new BleDeviceControlWebAppInterface(pairing.get());
        pairingPage.issueInstructions("AT+WFLKAP=HomeNet,AES,WPA2_PSK,homenet-pass");
        // The expected text is the collector's reply to the command, handed to the page's
        // issueInstructionsCallback.
        assertTrue(AppRun.until(() -> "issueInstructionsCallback('AT+WFLKAP:W000')".equals(shadowOf(pairingWeb).getLastEvaluatedJavascript())));
        pairingPage.backToAddDev("");
        // backToAddDev finishes the pairing screen; destroying it and then restarting and resuming
        // the list screen lets the list evaluate goBackToAddDevMain() on its web view.
        assertTrue(pairing.get().isFinishing());
        pairing.pause().stop().destroy();
        add.restart().resume();
        AppRun.settle(app, 100);
        assertEquals("goBackToAddDevMain()", shadowOf(web).getLastEvaluatedJavascript());

        // the page asks for a scan: the first time the scanner shows its guide; the code read is held by "owner"
        label("Q0012345678901");
        page.GetscanCode("");
        ActivityController<? extends Activity> scanner = AppRun.followTo(app, add, ScanAddDiviceActivity.class);
        assertEquals(ScanAddDiviceActivity.class, scanner.get().getClass());
        FragmentManager fragments = ((FragmentActivity) scanner.get()).getSupportFragmentManager();
        // The guide is added as a fragment tagged overlay after the scanner starts, so the test
        // waits for it before closing it.
        AppRun.until(() -> fragments.findFragmentByTag("overlay") != null);
        DialogFragment guide = (DialogFragment) fragments.findFragmentByTag("overlay");
        guide.getDialog().findViewById(R.id.close_tv).performClick();
        // The dialog is only built once the code read has been checked, which is why the test
        // waits for the field.
        AppRun.until(() -> ReflectionHelpers.getField(scanner.get(), "commonDialog") != null);
        Dialog held = ReflectionHelpers.getField(scanner.get(), "commonDialog");
        // The message is formatted with the name of the account holding the PN.
        assertEquals(scanner.get().getString(R.string.device_bunbind_message, "owner"), ((TextView) held.findViewById(R.id.content)).getText().toString());
        held.findViewById(R.id.submit).performClick();
        ActivityController<? extends Activity> unbind = AppRun.followTo(app, scanner, DeviceUnbindH5Activity.class);
        assertEquals(DeviceUnbindH5Activity.class, unbind.get().getClass());
        assertTrue(loaded(unbind.get()).contains("\"unbindPn\":\"Q0012345678901\""));
        // goBack through the bridge finishes the unbind screen; the settle lets the finish take
        // effect before the check.
        new WebAppInterface(unbind.get(), "AddDevicePnH5Activity").goBack("");
        AppRun.settle(app, 500);
        assertTrue(unbind.get().isFinishing());
        unbind.pause().stop().destroy();
        add.restart().resume();

        // a second scan: no guide; a free PN goes to the page that adds it, which at its end goes to the list
        label("Q0012345678903");
        page.GetscanCode("");
        ActivityController<? extends Activity> again = AppRun.followTo(app, add, ScanAddDiviceActivity.class);
        // From the scanner the flow goes straight on to the info page: no guide is shown the
        // second time.
        ActivityController<? extends Activity> info = AppRun.followTo(app, again, AddDeviceInfoH5Activity.class);
        assertEquals(View.VISIBLE, again.get().findViewById(R.id.rl_pn_code).getVisibility());
        assertEquals(AddDeviceInfoH5Activity.class, info.get().getClass());
        assertTrue(loaded(info.get()).contains("\"pn\":\"Q0012345678903\""));
        new WebAppInterface(info.get(), "AddDevicePnH5Activity").godevList("");
        // godevList starts the main screen but leaves the add screen running.
        assertEquals(MainActivityV3.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(add.get().isFinishing());
        // the list's refresh is answered before the next test
        AppRun.settle(app, 1000);
    }

    /** A code that is no collector's PN is refused, and the scanner stays open; the PN may be typed instead. */
    @Test
    public void aCodeThatIsNoPnIsRefusedAndThePnTyped() throws Exception {
        app = AppRun.app();
        label("https://shop.example/offer");
        ActivityController<? extends Activity> scanner = AppRun.start(new Intent(app, ScanAddDiviceActivity.class).putExtra("H5_WEBVIEW_IS_UNBIND", true));
        // The label's text is a web address, not a PN, so the scanner shows scan_qrcode_err and
        // stays open.
        AppRun.until(() -> app.getString(R.string.scan_qrcode_err).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.scan_qrcode_err), ShadowToast.getTextOfLatestToast());
        assertFalse(scanner.get().isFinishing());
        scanner.get().findViewById(R.id.rl_pn_code).performClick();
        ActivityController<? extends Activity> typed = AppRun.followTo(app, scanner, AddDevicePnH5Activity.class);
        assertEquals(AddDevicePnH5Activity.class, typed.get().getClass());
        // Typing the PN opens the page on the PnAddint route under addDev.
        assertTrue(loaded(typed.get()).endsWith("#/addDev/PnAddint"));
    }
}
