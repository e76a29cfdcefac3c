package com.calmeto.smartclient.ess.ble.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.bluetooth.activitys.AbleActivity;
import com.calmeto.smartclient.ess.adapter.bluetooth.activitys.ScanActivity;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.selrivia.datalibrary.AbleDownLoadInfo;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ble.BleCollector;

/**
 * The Bluetooth local monitor reads the device behind the stand-in BLE collector, decoded by the protocol
 * the stand-in server holds for it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BleLocalMonitorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The app, with the collectors of the settings (the example's, with the lines given added) in range. */
    private Application inRange(String... lines) throws Exception {
        File settings = tmp.newFile("collectors.properties");
        Files.write(settings.toPath(), Files.readAllLines(Paths.get("stubs/standin/ble/collectors.properties")));
        Files.write(settings.toPath(), Arrays.asList(lines), StandardOpenOption.APPEND);
        System.setProperty(BleCollector.SETTINGS_PROPERTY, settings.getPath());
        Application app = AppRun.app();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        return app;
    }

    @After
    public void outOfRange() {
        System.clearProperty(BleCollector.SETTINGS_PROPERTY);
    }

    /** The scan of 10 s, then the collector tapped in the list. */
    private static ActivityController<? extends Activity> tapAfterScan(Application app, ActivityController<? extends Activity> scan, String pn) {
        ActivityController<? extends Activity> able = AppRun.followTo(app, scan, AbleActivity.class);
        RecyclerView devices = able.get().findViewById(R.id.recycler);
        for (int i = 0; i < devices.getChildCount(); i++) {
            if (pn.equals(text(devices.getChildAt(i), R.id.ble_name))) {
                devices.getChildAt(i).performClick();
            }
        }
        return able;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The value and unit the live data list shows for a field, scrolled to. */
    private static String shown(Application app, RecyclerView rows, String field) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            AppRun.settle(app, 100);
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            if (row != null && field.equals(text(row.itemView, R.id.device_name))) {
                return text(row.itemView, R.id.dian_ya) + text(row.itemView, R.id.dan_wei);
            }
        }
        return null;
    }

    /** The login screen's tool box, "Bluetooth Local Monitor": live data, then the collector's own data. */
    @Test
    public void theLiveDataShowTheRegistersOfTheDeviceBehindTheCollector() throws Exception {
        Application app = inRange();
        ActivityController<? extends Activity> login = AppRun.start(new Intent(app, LoginActivityV3.class));
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        login.get().findViewById(R.id.gear_box).performClick();
        AppRun.settle(app, 300);
        RecyclerView tools = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        tools.getChildAt(2).findViewById(R.id.tv_gear).performClick();
        ActivityController<? extends Activity> able = AppRun.follow(app, login, 300, 2);
        assertEquals(app.getString(R.string.local_monitor), text(able.get(), R.id.title_text));
        able.get().findViewById(R.id.re_scan_btn).performClick();

        // the protocol fetched from the server for the collector's device, then its registers read and decoded
        ActivityController<? extends Activity> device = AppRun.followTo(app,
                tapAfterScan(app, AppRun.followTo(app, able, ScanActivity.class), "Q0012345678903"), DeviceMessageActivity.class);
        assertTrue(device.get() instanceof DeviceMessageActivity);
        // its groups of points come as Parcelable extras, which a phone (unlike Robolectric) writes to a parcel and reads back
        ArrayList<AbleDownLoadInfo.Packet> groups = device.get().getIntent().getParcelableArrayListExtra("typeList");
        Parcel parcel = Parcel.obtain();
        parcel.writeTypedList(groups);
        parcel.setDataPosition(0);
        assertEquals(groups.get(0).packets.get(0).uint, parcel.createTypedArrayList(AbleDownLoadInfo.Packet.CREATOR).get(0).packets.get(0).uint);
        // the registers are read over and over: a whole round read shows all three
        RecyclerView rows = device.get().findViewById(R.id.time_recy);
        String[] seen = new String[3];
        AppRun.until(() -> "230.4V".equals(seen[0] = shown(app, rows, "Grid voltage"))
                & "50.01Hz".equals(seen[1] = shown(app, rows, "Grid frequency")) & "67%".equals(seen[2] = shown(app, rows, "Battery SOC")));
        assertEquals("230.4V", seen[0]);
        assertEquals("50.01Hz", seen[1]);
        assertEquals("67%", seen[2]);

        // the PN opens the collector's own data, asked by AT commands
        device.get().findViewById(R.id.shu_cai_num).performClick();
        ActivityController<? extends Activity> screen = AppRun.followTo(app, device, AbleMessageActivity.class);
        assertTrue(screen.get() instanceof AbleMessageActivity);
        AppRun.until(() -> "Q12345678901".equals(text(screen.get(), R.id.numP1)));
        assertEquals("Q12345678901", text(screen.get(), R.id.numP1));
        assertEquals("D0000000000001", text(screen.get(), R.id.numP2));
        assertEquals("4.2.1.7", text(screen.get(), R.id.gu_jian_version));
        assertEquals("9600bps", text(screen.get(), R.id.bo_te_num));
        // both screens left, as the user does: the live data's reading loop, which would go on writing to the
        // collector's address (and starting a looper thread each round) in the tests after, ends with them
        screen.pause().stop().destroy();
        device.destroy();
    }

    /** A device at another Modbus address: the reads go to the address the user confirms in the dialog. */
    @Test
    public void theReadsGoToTheDeviceAddressConfirmedInTheDialog() throws Exception {
        // the collector's device answers at address 2 only, while the platform gives address 1
        Application app = inRange("Q0012345678903.modbus.address=2");
        Intent intent = new Intent(app, ScanActivity.class).putExtra("CollectorWifi", 0);
        ActivityController<? extends Activity> device = AppRun.followTo(app,
                tapAfterScan(app, AppRun.start(intent), "Q0012345678903"), DeviceMessageActivity.class);
        device.get().findViewById(R.id.change_device_address).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_address)).setText("2");
        dialog.findViewById(R.id.tv_address_confirm).performClick();
        // the collector answers only a read sent to address 2, and its reply (behind its 8-byte header) echoes that address
        BluetoothGattCharacteristic notify = BleCollector.inRange().get(0).getService().getCharacteristic(BleCollector.NOTIFY);
        boolean answered = AppRun.until(() -> notify.getValue() != null);
        // left before asserting: its reading loop would otherwise write to the collectors of the tests after
        device.pause().stop().destroy();
        assertTrue(answered);
        assertEquals(2, notify.getValue()[8]);
    }

    /** A collector the platform doesn't know: the server's error is told and the list stays. */
    @Test
    public void aCollectorUnknownToThePlatformGetsNoProtocol() throws Exception {
        Application app = inRange("collectors=Q0012345678999", "Q0012345678999.modbus.address=1");
        // as the me screen's Bluetooth local monitor starts the scan
        Intent intent = new Intent(app, ScanActivity.class).putExtra("CollectorWifi", 0);
        ActivityController<? extends Activity> able = tapAfterScan(app, AppRun.start(intent), "Q0012345678999");
        AppRun.until(() -> app.getString(R.string.wrong_sys).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(able.get() instanceof AbleActivity);
        assertEquals(app.getString(R.string.wrong_sys), ShadowToast.getTextOfLatestToast());
    }
}
