package com.calmeto.smartclient.ess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.calmeto.smartclient.ess.bean.DeviceBean;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.UserInfo;
import com.calmeto.smartclient.ess.ui.ChartPvPanelActivity;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.utils.DateUtils;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.vender.entity.OtherDevParam;
import com.calmeto.wifi.service.ModbusTCPService;
import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Every activity of the manifest starts (its layout inflates, its onCreate runs through) for a
 * logged-in owner against the stand-in server, with the extras its callers give.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ActivitiesStartTest {
    private static final String PN = "Q0012345678901";
    private static final String SN = "ES2303010001";

    /** The extras each screen's callers put, by the screen's simple name. */
    private static Map<String, Consumer<Intent>> extras() {
        Map<String, Consumer<Intent>> extras = new HashMap<>();
        // the BLE screens get the collector found by the scan and its characteristic (AbleActivity, WifiLinkActivity)
        Consumer<Intent> ble = i -> i.putExtra("bleDevice", new BleDevice(PN, "00:11:22:33:44:55", new byte[0]))
                .putExtra("collectorWifi", 1)
                .putExtra("rw_uuid_service", "53300000-0023-4BD4-BBD5-A6920E4C5653")
                .putExtra("rw_uuid_chara", "53300001-0023-4BD4-BBD5-A6920E4C5653");
        for (String name : new String[]{"WiFiDiagnosisNewActivity", "WifiDiagnosisActivity", "WifiLinkActivity",
                "WifiMessageActivity", "AbleMessageActivity"}) {
            extras.put(name, ble);
        }
        extras.put("WiFiConfigProcessActivity", ble.andThen(i -> i.putExtra("wifi_name", "home").putExtra("wifi_pwd", "12345678")));
        // the device screens get the device of the list (ESFragmentFlowGraph, ESFragmentData, ESSettingActivity)
        Consumer<Intent> device = i -> i.putExtra("device_pn", PN).putExtra("device_sn", SN).putExtra("device_devcode", 2451)
                .putExtra("device_devaddr", 1);
        extras.put("SelectParametersActivity", device);
        extras.put("ChartPvPanelActivity", device.andThen(i -> i.putExtra("device_type", 512).putExtra("device_mark", "pv_")
                .putExtra("device_name", "PV").putExtra("device_power_mark", "PV power")));
        DeviceBean bean = new DeviceBean();
        bean.setPn(PN);
        bean.setSn(SN);
        bean.setDevcode(2451);
        bean.setDevaddr(1);
        extras.put("SettingDetailActivity", i -> i.putExtra("setting_title_name", "System").putExtra("setting_item_perfix", "sys_")
                .putExtra("setting_device_param", bean));
        extras.put("ESSettingActivity", i -> i.putExtra("EXTRA_DEVICE_BEAN", bean));
        // the hotspot's name (WiFiConfigActivity)
        extras.put("WiFiListActivity", i -> i.putExtra("com.calmeto.wifi.activity.WiFiConfigActivity.EXTRA_SSID", "\"AP-" + PN + "\""));
        extras.put("EditTimeZoneActivity", i -> i.putExtra("timezone", DateUtils.getCurrentTimeZone()));
        // the code screens get the number the code went to (PhoneActivity, PhoneResetPwdActivity)
        extras.put("GetVerificationActivity", i -> i.putExtra("com.example.myapplication.Message", "13800000001"));
        extras.put("GetPhoneCodeActivity", i -> i.putExtra("com.example.myapplication.Message", "13800000001").putExtra("aaa", "owner"));
        return extras;
    }

    @Test
    public void everyActivityOfTheManifestStarts() throws Exception {
        Application app = AppRun.app();
        AppRun.remember(app, "owner", "123456");
        AppRun.launchTo(app, MainActivityV3.class);
        // the phone's web view and the Wi-Fi screens' local service, as Android gives them
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0.6099.230";
        ShadowWebView.setCurrentWebViewPackage(webView);
        Intent bind = new Intent(app, ModbusTCPService.class);
        ServiceController<ModbusTCPService> service = Robolectric.buildService(ModbusTCPService.class, bind).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, ModbusTCPService.class),
                service.get().onBind(bind));
        // as the me screens hand the help desk its user
        UserInfo user = new UserInfo();
        user.setClientContent(2);
        user.setToken("1001");
        user.setName("owner");
        user.setSkinResId(SkinResUtils.getSkinColor(app));

        Map<String, Consumer<Intent>> extras = extras();
        List<String> failures = new ArrayList<>();
        ActivityInfo[] activities = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            // started by BleLocalMonitorTest through its real path; started here, it leaves worker threads behind that
            // break that test's readings later in the same JVM
            if (info.name.endsWith(".ble.activity.DeviceMessageActivity")) continue;
            Intent intent = new Intent().setClassName(app, info.name);
            extras.getOrDefault(info.name.substring(info.name.lastIndexOf('.') + 1), i -> { }).accept(intent);
            if (info.name.contains(".helpandfeedback.")) {
                intent.putExtra("USER_FEED_BACK", user);
            }
            try {
                @SuppressWarnings("unchecked")
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                        (Class<? extends Activity>) Class.forName(info.name), intent).setup();
                // its answers in before it is left, as a user would wait for them
                AppRun.settle(app, 300);
                screen.pause().stop().destroy();
            } catch (Throwable e) {
                failures.add(info.name + ": " + e);
            }
        }
        service.destroy();
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertTrue("activities: " + activities.length, activities.length > 120);
    }

    /**
     * The chart screen of a device whose protocol has the battery's SOC (devcode 2343), opened as the flow tab's
     * battery tap opens it (ESFragmentFlowGraph): its day parameters, once loaded, include the SOC series.
     */
    @Test
    public void theChartOfASocDeviceListsTheBatterySoc() {
        Application app = AppRun.app();
        AppRun.remember(app, "owner", "123456");
        AppRun.launchTo(app, MainActivityV3.class);
        Intent intent = new Intent(app, ChartPvPanelActivity.class).putExtra("device_pn", PN).putExtra("device_sn", SN)
                .putExtra("device_devcode", 2343).putExtra("device_devaddr", 1).putExtra("device_type", 2)
                .putExtra("device_name", "Battery").putExtra("device_mark", "bt_").putExtra("device_power_mark", "Battery power");
        ActivityController<ChartPvPanelActivity> screen = Robolectric.buildActivity(ChartPvPanelActivity.class, intent).setup();
        List<OtherDevParam> day = ReflectionHelpers.getField(screen.get(), "dayParams");
        String soc = app.getString(R.string.chart_param_soc);
        assertTrue(AppRun.until(() -> day.stream().anyMatch(p -> soc.equals(p.desc) && "bt_battery_capacity".equals(p.optional))));
        screen.pause().stop().destroy();
    }
}
