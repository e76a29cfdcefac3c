/*
 * Runs the collector's Wi-Fi setup screens under Robolectric against a WifiCollector that answers
 * on the loopback address. Before each test the phone is made to look joined to the collector's
 * hotspot: location is granted, the DHCP and connection info are faked, and one ModbusTCPService
 * is created whose binder every bindService to that component receives. Tests click through the
 * screens with the AppRun helpers, then check what the screens show or, through ask, what the
 * collector stored. After each test the service is destroyed and the collector stopped; tests that
 * need an answering collector start it themselves.
 */
package com.calmeto.wifi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.wifi.R;
import com.calmeto.wifi.collector.DefaultResponseHandler;
import com.calmeto.wifi.modbus.wrapper.LinkGetDeviceDataReq;
import com.calmeto.wifi.service.ModbusTCPService;

import java.net.InetAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.wifi.WifiCollector;

/**
 * The phone on the hotspot of the stand-in Wi-Fi collector (its DHCP server), the setup screens sharing one
 * ModbusTCPService as Android's binding gives them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HotspotConfigTest {
    private Application app;
    private ServiceController<ModbusTCPService> service;

    @Before
    public void onTheCollectorsHotspot() {
        app = AppRun.app();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Points WifiCollector at its settings before any test starts it.
        System.setProperty(WifiCollector.SETTINGS_PROPERTY, "stubs/standin/wifi/collector.properties");
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = new DhcpInfo();
        dhcpInfo.serverAddress = 0x0100007F;
        shadowOf(wifiManager).setDhcpInfo(dhcpInfo);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("EB-Collector");
        shadowOf(wifiInfo).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);
        // create() only runs onCreate; the service is bound by the screens, never started.
        service = Robolectric.buildService(ModbusTCPService.class).create();
        // Robolectric hands this one binder to every bindService call naming the component, so all
        // screens and ask talk to the same service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ModbusTCPService.class),
                service.get().onBind(new Intent()));
    }

    @After
    public void off() {
        // The service goes first, then the collector it was talking to.
        service.destroy();
        WifiCollector.stop();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** What the collector answers to a query of the parameter, asked until it isn't busy. */
    private String ask(byte parameter) {
        // A one-element array, so the handler lambda can store the reply.
        Object[] reply = new Object[1];
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            // Only a message with what 1 counts as a reply; anything else leaves null, so the wait
            // below keeps going.
            reply[0] = msg.what == 1 ? msg.obj : null;
            return true;
        });
        // Each round writes the query again and waits up to 500 ms for a reply. The outer wait
        // repeats while that inner wait gives false.
        AppRun.until(() -> {
            service.get().writeFrame(new LinkGetDeviceDataReq(new byte[]{parameter}), new DefaultResponseHandler(1, 3, handler));
            return AppRun.until(() -> reply[0] != null, 500);
        });
        // Callers only check how the text ends, for example with ": HomeNet".
        return String.valueOf(reply[0]);
    }

    /** Me screen, tool box, local Wi-Fi: the network picked from the collector's list and its password set. */
    @Test
    public void theCollectorTakesAndReportsTheNetworkSet() throws Exception {
        // The collector must answer before the screens start querying it.
        WifiCollector.start();
        AppRun.remember(app, "owner", "123456");
        ActivityController<? extends Activity> screen = AppRun.launchTo(app, MainActivityV3.class);
        screen.get().findViewById(com.calmeto.smartclient.ess.R.id.main_rb3).performClick();
        AppRun.settle(app, 1000);
        screen.get().findViewById(com.calmeto.smartclient.ess.R.id.wifi_cfg).performClick();
        AppRun.settle(app, 300);
        ShadowDialog.getLatestDialog().findViewById(com.calmeto.smartclient.ess.R.id.tv_local_monitor).performClick();
        screen = AppRun.followTo(app, screen, FrontPageWiFiActivity.class);
        assertTrue(screen.get() instanceof FrontPageWiFiActivity);
        Activity front = screen.get();
        // This is the same SSID that was set on the connection info before the test.
        String connected = app.getString(R.string.link_connect_wifi_connected) + "EB-Collector";
        AppRun.until(() -> connected.equals(text(front, R.id.tv_state)));
        assertEquals(connected, text(front, R.id.tv_state));

        screen.get().findViewById(R.id.next_step).performClick();
        ActivityController<? extends Activity> config = AppRun.followTo(app, screen, WiFiConfigActivity.class);
        AppRun.settle(app, 2000);
        config.get().findViewById(R.id.iv_browse_wifi).performClick();
        // Robolectric does not start activities itself, so the intent the screen started is taken
        // and its activity is built by hand.
        Intent pick = AppRun.settle(app, 300);
        Activity list = AppRun.start(pick).get();
        RecyclerView networks = list.findViewById(R.id.recycler_router_list);
        // Waits for the two rows to be laid out before one is clicked.
        AppRun.until(() -> networks.getChildCount() == 2);
        assertEquals(2, networks.getAdapter().getItemCount());
        networks.getChildAt(0).performClick();
        // The picked row's result is handed back to the config screen by hand, under the same
        // intent it used to start the list.
        shadowOf(config.get()).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("HomeNet", text(config.get(), R.id.et_router_input));

        ((EditText) config.get().findViewById(R.id.et_pwd_input)).setText("homenet-pass");
        config.get().findViewById(R.id.tv_confirm).performClick();
        screen = AppRun.followTo(app, config, NetworkConfigSuccessActivity.class);
        assertTrue(screen.get() instanceof NetworkConfigSuccessActivity);
        // ModBusTest writes the network name with LinkSetCollectorReq under 0x29. Reading 0x29 and
        // 0x2b back here shows the collector kept both values typed on the screens.
        assertTrue(ask((byte) 0x29).endsWith(": HomeNet"));
        assertTrue(ask((byte) 0x2b).endsWith(": homenet-pass"));
    }

    /** The collector not on the router yet: the diagnosis names the collector-router link. */
    @Test
    public void theDiagnosisNamesTheBrokenLink() throws Exception {
        WifiCollector.start();
        // Opened directly, without the main screens or a login.
        ActivityController<? extends Activity> config = AppRun.start(new Intent(app, WiFiConfigActivity.class));
        AppRun.settle(app, 2000);
        config.get().findViewById(R.id.tv_network_diagnosis).performClick();
        ActivityController<? extends Activity> screen = AppRun.followTo(app, config, WiFiDiagnosisActivity.class);
        assertTrue(screen.get() instanceof WiFiDiagnosisActivity);
        String routerLink = app.getString(R.string.collector_bt_router);
        AppRun.until(() -> routerLink.equals(text(screen.get(), R.id.tv_diagnosis_result)));
        assertEquals(routerLink, text(screen.get(), R.id.tv_diagnosis_result));
    }

    /** Opened with the router link up, the diagnosis run again names that link once the collector has lost it. */
    @Test
    public void theDiagnosisRunAgainNamesTheLinkLostSince() throws Exception {
        WifiCollector.start();
        // Both link flags come in as extras, so the first result is shown before any query is
        // made.
        ActivityController<? extends Activity> screen = AppRun.start(new Intent(app, WiFiDiagnosisActivity.class)
                .putExtra("isOne", true).putExtra("isTwo", true));
        assertEquals(app.getString(R.string.router_bt_cloud), text(screen.get(), R.id.tv_diagnosis_result));
        String routerLink = app.getString(R.string.collector_bt_router);
        // asked again until the collector is linked and not busy
        for (int i = 0; i < 30 && !routerLink.equals(text(screen.get(), R.id.tv_diagnosis_result)); i++) {
            screen.get().findViewById(R.id.tv_re_diagnosis).performClick();
            AppRun.until(() -> routerLink.equals(text(screen.get(), R.id.tv_diagnosis_result)), 2000);
        }
        assertEquals(routerLink, text(screen.get(), R.id.tv_diagnosis_result));
    }

    /** No collector answers on the hotspot: the first page lets no one on. */
    @Test
    public void withoutACollectorTheFirstPageStays() throws Exception {
        // WifiCollector.start() is not called here, so nothing answers on the loopback address.
        ActivityController<? extends Activity> front = AppRun.start(new Intent(app, FrontPageWiFiActivity.class));
        AppRun.settle(app, 3000);
        front.get().findViewById(R.id.next_step).performClick();
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // No screen was started; the dialog stays up instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
