/*
 * Logs the owner in, puts one 1536-byte file in the app's cache, then goes from the main screen's
 * third tab into settings. There it checks that the cache size is shown and that tapping it clears
 * the cache. It then opens the push screen, follows its button to the system notification
 * settings, turns notifications off through the NotificationManager shadow and returns. The app's
 * toast, the saved isPushOpen flag and the server's own switch must all show push off.
 * serverPushOpen asks the server directly over HTTP, so both the app side and the server side are
 * checked.
 */
package com.calmeto.smartclient.ess.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * The owner's settings from his "me" screen: the cache measured and cleared, and push turned off in the
 * system's notification settings, which the app tells the server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsActivityTest {

    /** The push switch the server holds for the logged-in account (webQueryUsrMessageOpenStatus). */
    private static boolean serverPushOpen(Context context) {
        // The action is appended to the URL that VertifyUtils builds from the context.
        String url = VertifyUtils.getHttpUrl(context, "&action=webQueryUsrMessageOpenStatus");
        try {
            // A blocking call on the test thread; the body is read once as a string.
            String body = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
            // Expects a JSON reply whose dat object holds an open boolean; a missing key throws,
            // and the catch turns that into a test failure.
            return new JSONObject(body).getJSONObject("dat").getBoolean("open");
        } catch (Exception e) {
            // Checked I/O and JSON errors are wrapped so this method can be called inside the
            // BooleanSupplier lambdas given to AppRun.until, which cannot throw them.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theCacheIsClearedAndPushTurnedOff() throws Exception {
        Application app = AppRun.app();
        AppRun.remember(app, "owner", "123456");
        // launchTo returns a controller whose get() is the running main activity.
        Activity main = AppRun.launchTo(app, MainActivityV3.class).get();
        File images = new File(app.getCacheDir(), "img"); // a folder in the cache, as an image cache keeps its files
        images.mkdirs();
        // 1536 bytes is exactly 1.5 × 1024, so the size label below is expected to read 1.5KB.
        Files.write(new File(images, "picture.jpg").toPath(), new byte[1536]);
        main.findViewById(R.id.main_rb3).performClick();
        // The short settle after switching tabs lets the tab's views appear before image_settings
        // is looked up.
        AppRun.settle(app, 500);
        main.findViewById(R.id.image_settings).performClick();
        // The intent started by the settings icon is taken from settle and launched to get the
        // settings activity.
        Activity settings = AppRun.start(AppRun.settle(app, AppRun.WAIT)).get();

        TextView cache = settings.findViewById(R.id.tv_cache);
        assertEquals("1.5KB", cache.getText().toString());
        // Tapping the size label itself clears the cache, after which the label reads 0B and a
        // success toast shows.
        cache.performClick();
        assertEquals("0B", cache.getText().toString());
        assertEquals(app.getString(R.string.clear_cache_tips_succ), ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.ll_push).performClick();
        Activity push = AppRun.start(AppRun.settle(app, AppRun.WAIT)).get();
        // Waits until the server reports push open, so the later switch to false is a real change
        // and not the starting state.
        AppRun.until(() -> serverPushOpen(app));
        assertTrue(serverPushOpen(app));
        push.findViewById(R.id.yunxuphone).performClick();
        // The push screen's button sends the user to the system notification settings; the started
        // intent is checked only by its action string.
        Intent system = AppRun.settle(app, 1000);
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", system.getAction());
        // the user turns the app's notifications off there and comes back
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // A cancelled result delivered to the push screen plays the user's return; with
        // notifications now disabled, the toast and saved flag below show how the screen reacts.
        shadowOf(push).receiveResult(system, Activity.RESULT_CANCELED, null);
        assertEquals(app.getString(R.string.push_is_off), ShadowToast.getTextOfLatestToast());
        // The flag is stored as the string false, not as a boolean.
        assertTrue(AppRun.until(() -> "false".equals(SharedPreferencesUtils.getData(app, "isPushOpen"))));
        AppRun.until(() -> !serverPushOpen(app));
        assertFalse(serverPushOpen(app));
    }
}
