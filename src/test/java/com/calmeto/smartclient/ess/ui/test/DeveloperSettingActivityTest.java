package com.calmeto.smartclient.ess.ui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * The developer settings (nothing in the app opens them) set the API host; after a restart the app logs in
 * and asks that host.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeveloperSettingActivityTest {

    @Test
    public void theTypedHostIsUsedAfterARestart() {
        Application app = AppRun.app();
        String host = app.getSharedPreferences("com.diwuyuansu.main", Context.MODE_PRIVATE).getString("EB_EXTRA_HTTP_URL", "");
        // a fresh install: no host of its own
        app.getSharedPreferences("com.diwuyuansu.main", Context.MODE_PRIVATE).edit().remove("EB_EXTRA_HTTP_URL").commit();

        Activity settings = AppRun.start(new Intent(app, DeveloperSettingActivity.class)).get();
        ((EditText) settings.findViewById(R.id.network_custom_et)).setText(host);
        settings.findViewById(R.id.network_status_tv1).performClick();
        assertEquals("切换 域名 成功，请重新启动APP", ShadowToast.getTextOfLatestToast());

        // the restart: the host read before is forgotten
        VertifyUtils.customUrl = null;
        AppRun.remember(app, "owner", "123456");
        Activity main = AppRun.launchTo(app, MainActivityV3.class).get();
        assertEquals(MainActivityV3.class, main.getClass());
        assertTrue(VertifyUtils.getHttpUrl(app, "&action=webQueryDeviceEs").startsWith(host + "?sign="));
    }

    /** Each group's choice is stored, whatever the button it replaces answers as it is unchecked. */
    @Test
    public void theTestHostAndTheOpenLogPickedAreStored() {
        Application app = AppRun.app();
        Activity settings = AppRun.start(new Intent(app, DeveloperSettingActivity.class)).get();
        settings.findViewById(R.id.network_rb_normal).performClick();
        settings.findViewById(R.id.network_rb_test).performClick();
        settings.findViewById(R.id.log_rb_open).performClick();
        SharedPreferences prefs = app.getSharedPreferences("com.diwuyuansu.main", Context.MODE_PRIVATE);
        assertEquals("http://ess-test.example/test/", prefs.getString("EB_EXTRA_HTTP_URL", null));
        assertTrue(prefs.getBoolean("EB_EXTRA_CUSTOM_LOG", false));
    }
}
