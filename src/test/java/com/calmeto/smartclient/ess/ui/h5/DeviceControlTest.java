package com.calmeto.smartclient.ess.ui.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.WebAppInterface;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * J41: device control lives in the H5 device detail. The owner's H5 device list opens it through its bridge; the
 * page, given the account's token, secret and API domain and the device in its data, reads the device's control
 * fields and a value, sets it (ctrlDevice on /remote/), reads it back, and goes back through the bridge.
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

    @Test
    public void theDetailPageSetsAControlValue() throws Exception {
        Application app = AppRun.app();
        AppRun.remember(app, "owner", "123456");
        MainActivityV3 main = (MainActivityV3) AppRun.launch(app, 4000).get();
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
        assertTrue(AppRun.until(() -> shadowOf(web).getLastLoadedUrl() != null, 2000));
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
        assertTrue(AppRun.until(detail::isFinishing, 2000));
    }
}
