package com.calmeto.smartclient.ess.ui.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.ui.DeviceCtrlSingleFieldActivity;
import com.calmeto.smartclient.ess.ui.ESMainActivity;
import com.calmeto.smartclient.ess.ui.ESSettingActivity;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.SettingDetailActivity;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.fragment.ESFragmentFlowGraph;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.WebAppInterface;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * Device control lives in the H5 device detail. The owner's H5 device list opens it through its bridge; the
 * page, given the account's token, secret and API domain and the device in its data, reads the device's control
 * fields and a value, sets it (ctrlDevice on /remote/), reads it back, and goes back through the bridge.
 * Natively, the device screen's flow tab opens the device's settings (ESSettingActivity, SettingDetailActivity,
 * DeviceCtrlSingleFieldActivity).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeviceControlTest {
    private static final String DEVICE = "&pn=Q0012345678901&devcode=2451&devaddr=1&sn=ES2303010001";

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A request of the page, signed with the data it was given as the app signs its own calls. */
    private static JSONObject page(JSONObject data, boolean remote, String action) throws Exception {
        String salt = String.valueOf(System.currentTimeMillis());
        String token = data.getString("token");
        String sign = Misc.sha1StrLowerCase((salt + data.getString("secret") + token + action).getBytes());
        String domain = data.getString("domain");
        String url = (remote ? domain.replace("public", "remote") : domain) + "?sign=" + sign + "&salt=" + salt + "&token=" + token + action;
        return new JSONObject(new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string());
    }

    /** Taps a list's row (as a finger does: rows here answer touches), then follows the screen that opens. */
    private static ActivityController<? extends Activity> tap(Application app, ActivityController<? extends Activity> screen,
                                                              RecyclerView list, int id, String text) {
        assertTrue(AppRun.until(() -> AppRun.row(list, id, text) != null));
        View row = AppRun.row(list, id, text);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return AppRun.next(app, screen);
    }

    /** The text of the row a choice list shows checked, once the screen has read it, or null. */
    private static String checked(ListView list) {
        AppRun.until(() -> list.getCheckedItemPosition() != ListView.INVALID_POSITION);
        int at = list.getCheckedItemPosition();
        return at == ListView.INVALID_POSITION ? null : String.valueOf(list.getAdapter().getItem(at));
    }

    /**
     * The native path from the owner's device list: the flow tab's settings icon, the device's system settings, and
     * its 'Work mode' choice shown checked as the device has it, another sent, and read back.
     */
    @Test
    public void theSettingsIconSetsAChoiceField() {
        Application app = AppRun.app();
        AppRun.remember(app, "owner", "123456");
        ActivityController<? extends Activity> main = AppRun.launchTo(app, MainActivityV3.class);
        RecyclerView devices = main.get().findViewById(R.id.main_framelayout).findViewById(R.id.recyclerView);
        ActivityController<? extends Activity> device = tap(app, main, devices, R.id.dev_es_name, "Storage inverter");
        assertEquals(ESMainActivity.class, device.get().getClass());
        for (Fragment f : ((FragmentActivity) device.get()).getSupportFragmentManager().getFragments()) {
            if (f instanceof ESFragmentFlowGraph) {
                f.getView().findViewById(R.id.title_right_iv).performClick();
            }
        }
        ActivityController<? extends Activity> settings = AppRun.next(app, device);
        assertEquals(ESSettingActivity.class, settings.get().getClass());
        ActivityController<? extends Activity> group = tap(app, settings, settings.get().findViewById(R.id.recyclerView),
                R.id.setting_item_text_iv, app.getString(R.string.es_setting_system));
        assertEquals(SettingDetailActivity.class, group.get().getClass());
        RecyclerView fields = group.get().findViewById(R.id.recyclerView);
        ActivityController<? extends Activity> field = tap(app, group, fields, R.id.tv_ctrl_field, "Work mode");
        assertEquals(DeviceCtrlSingleFieldActivity.class, field.get().getClass());
        ListView values = field.get().findViewById(R.id.lv_enum_field_vals);
        assertEquals("Self-use", checked(values));

        shadowOf(values).performItemClick(2);
        field.get().findViewById(R.id.title_right_tv).performClick();
        // sent, then read again after the app's pause
        BaseActivity screen = (BaseActivity) field.get();
        assertTrue(AppRun.until(() -> app.getString(R.string.responce_requset_ctrl_val).equals(ShadowToast.getTextOfLatestToast())
                && !screen.baseDialog.isShowing()));
        assertEquals("Backup", checked(values));

        // the field opened again shows what the device has now
        field.get().findViewById(R.id.title_left_iv).performClick();
        assertTrue(field.get().isFinishing());
        field.pause().stop().destroy();
        group.restart().resume();
        field = tap(app, group, fields, R.id.tv_ctrl_field, "Work mode");
        assertEquals("Backup", checked(field.get().findViewById(R.id.lv_enum_field_vals)));
    }

    @Test
    public void theDetailPageSetsAControlValue() throws Exception {
        Application app = AppRun.app();
        AppRun.remember(app, "owner", "123456");
        MainActivityV3 main = (MainActivityV3) AppRun.launchTo(app, MainActivityV3.class).get();
        // the server's switch 10 puts the H5 device list in the first tab
        SharedPreferencesUtils.setsum(app, "plantOwnerMonitoring", 1);
        main.findViewById(R.id.main_rb2).performClick();
        main.findViewById(R.id.main_rb1).performClick();
        AppRun.settle(app, 1000);
        WebView list = webView(main.getSupportFragmentManager().findFragmentByTag(FragmentDeviceAndCollectorH5.class.getName()).getView());
        ((WebAppInterface) shadowOf(list).getJavascriptInterface("Android"))
                .toOwnerDeviceDetail("{\"pn\":\"Q0012345678901\",\"sn\":\"ES2303010001\",\"devcode\":2451,\"devaddr\":1}");
        Activity detail = AppRun.start(AppRun.settle(app, 1000)).get();
        assertEquals(DeviceAndCollectorInfoH5Activity.class, detail.getClass());
        WebView web = webView(detail.getWindow().getDecorView());
        // the page comes from the server: no file page may read local files or other origins
        assertTrue(!web.getSettings().getAllowFileAccessFromFileURLs() && !web.getSettings().getAllowUniversalAccessFromFileURLs());
        assertTrue(AppRun.until(() -> shadowOf(web).getLastLoadedUrl() != null));
        String url = shadowOf(web).getLastLoadedUrl();
        JSONObject data = new JSONObject(url.substring(url.indexOf("&data=") + 6, url.lastIndexOf("#/")));
        assertEquals("Q0012345678901", data.getString("pn"));

        JSONArray fields = page(data, false, "&action=webQueryDeviceCtrlField" + DEVICE).getJSONObject("dat").getJSONArray("field");
        assertEquals("bat_charge_current_max", fields.getJSONObject(1).getString("id"));
        String id = "&id=bat_charge_current_max";
        assertEquals("50", page(data, false, "&action=queryDeviceCtrlValue" + DEVICE + id).getJSONObject("dat").getString("val"));
        assertEquals(0, page(data, true, "&action=ctrlDevice" + DEVICE + id + "&val=80").getInt("err"));
        assertEquals("80", page(data, false, "&action=queryDeviceCtrlValue" + DEVICE + id).getJSONObject("dat").getString("val"));

        ((WebAppInterface) shadowOf(web).getJavascriptInterface("goBack")).goBack("");
        assertTrue(AppRun.until(detail::isFinishing));
    }
}
