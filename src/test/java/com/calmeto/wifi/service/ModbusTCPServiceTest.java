package com.calmeto.wifi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.robolectric.RuntimeEnvironment;

import com.calmeto.wifi.collector.Collector;
import com.calmeto.wifi.collector.DefaultResponseHandler;
import com.calmeto.wifi.misc.Net;
import com.calmeto.wifi.modbus.ModBusMsg;
import com.calmeto.wifi.modbus.SetCollectorRsp;
import com.calmeto.wifi.modbus.wrapper.LinkGetDeviceDataReq;
import com.calmeto.wifi.modbus.wrapper.LinkSetCollectorReq;
import com.calmeto.wifi.util.WiFiAdmin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.wifi.WifiCollector;

/**
 * The phone on the stand-in collector's hotspot: the link comes up through the UDP command and the
 * collector's TCP connection back, and the router SSID and password set through it are what the
 * collector then reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ModbusTCPServiceTest {
    private static final int DONE = 1;
    private static final int FAILED = 3;
    private final List<Message> replies = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> replies.add(Message.obtain(msg)));
    private ServiceController<ModbusTCPService> controller;

    @Before
    public void setUp() throws Exception {
        System.setProperty(WifiCollector.SETTINGS_PROPERTY, "stubs/standin/wifi/collector.properties");
        WifiCollector.start();
        // The collector is the DHCP server of the Wi-Fi the phone has joined.
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = new DhcpInfo();
        dhcpInfo.serverAddress = 0x0100007F;
        shadowOf(wifiManager).setDhcpInfo(dhcpInfo);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("EB-Collector");
        shadowOf(wifiInfo).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        WifiCollector.stop();
    }

    @Test
    public void setsTheRouterThatTheCollectorThenReports() throws Exception {
        controller = Robolectric.buildService(ModbusTCPService.class).create();
        ModbusTCPService service = ((ModbusTCPService.LocalBinder) controller.get().onBind(new Intent())).getService();
        // as the setup screens' initService does
        WiFiAdmin wiFiAdmin = new WiFiAdmin(RuntimeEnvironment.getApplication(), "WIFI");
        WifiInfo info = wiFiAdmin.getCurrentInfo();
        service.initCollector(info.getSSID(), Net.ip2StrReverseOrder(info.getIpAddress()),
                Net.ip2StrReverseOrder(wiFiAdmin.getServerIpAddress()));
        await(() -> service.isCollectorConnection() == 0);

        assertEquals(0, ((SetCollectorRsp) exchange(service, new LinkSetCollectorReq((byte) 0x29, "HomeNet")).obj).status);
        assertEquals(0, ((SetCollectorRsp) exchange(service, new LinkSetCollectorReq((byte) 0x2b, "homenet-pass")).obj).status);
        assertTrue(exchange(service, new LinkGetDeviceDataReq(new byte[]{0x29})).obj.toString().endsWith(": HomeNet"));
        assertTrue(exchange(service, new LinkGetDeviceDataReq(new byte[]{0x2b})).obj.toString().endsWith(": homenet-pass"));

        // a second frame while one is under way: the collector is busy
        assertTrue(service.writeFrame(new LinkGetDeviceDataReq(new byte[]{0x05}), new DefaultResponseHandler(DONE, FAILED, handler)));
        assertTrue(service.writeFrame(new LinkGetDeviceDataReq(new byte[]{0x05}), new DefaultResponseHandler(DONE, FAILED, handler)));
        await(() -> replies.size() == 2);
        assertEquals(FAILED, replies.get(0).what);
        assertEquals(Collector.ERROR_CODE_COLLECTOR_BUSY, replies.get(0).arg1);
        assertEquals(DONE, replies.get(1).what);
    }

    private Message exchange(ModbusTCPService service, ModBusMsg frame) throws InterruptedException {
        replies.clear();
        assertTrue(service.writeFrame(frame, new DefaultResponseHandler(DONE, FAILED, handler)));
        await(() -> !replies.isEmpty());
        assertEquals(DONE, replies.get(0).what);
        Message reply = replies.get(0);
        replies.clear();
        return reply;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
