/*
 * Before each test, points the app at StandInServer by writing its URL into the
 * com.diwuyuansu.main preferences. It then drives LoginActivityV3 through the first-run policy
 * dialog and a typed account and password. A correct password must start MainActivityV3, finish
 * the login screen and save the policy, auto-login and password settings. The started intent is
 * then used to build the main screen, whose device list must fill. A wrong password must show the
 * server's message and start nothing, and waitFor pumps the main looper so results posted to it
 * are handled.
 */
package com.calmeto.smartclient.ess.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The login screen against the stand-in server, from the first run's policy agreement to the owner's
 * main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityV3Test {

    @Before
    public void pointAtTheStandInServer() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.diwuyuansu.main", Context.MODE_PRIVATE).edit()
                .putString("EB_EXTRA_HTTP_URL", StandInServer.start()).commit();
        // The static customUrl is cleared so a value from an earlier test cannot carry over.
        VertifyUtils.customUrl = null;
    }

    /**
     * Polls the condition for up to AppRun.WAIT milliseconds, idling the main looper each round so
     * posted callbacks run; on timeout it returns silently, so callers assert the condition again
     * afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + AppRun.WAIT;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives background threads time to post their results.
            Thread.sleep(10);
        }
    }

    /** The first run: the policy agreement, then the account and password typed and "log in" tapped. */
    private static LoginActivityV3 logIn(String usr, String pwd) {
        LoginActivityV3 activity = Robolectric.buildActivity(LoginActivityV3.class).setup().get();
        // On a first run the policy dialog is showing; its submit button is tapped before the
        // login fields are used.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        activity.loginUserNameEt.setText(usr);
        activity.loginPasswordEt.setText(pwd);
        activity.findViewById(R.id.login_login_tv).performClick();
        return activity;
    }

    @Test
    public void anOwnerLogsInAndHisMainScreenListsHisDevices() throws Exception {
        LoginActivityV3 activity = logIn("owner", "123456");
        // peek leaves the intent in place so that getNextStartedActivity below can still take it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivityV3.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(SharedPreferencesUtils.getSplash(activity, "POLICY_AGREE_FLAG"));
        assertTrue(SharedPreferencesUtils.getSplash(activity, "AUTOMATIC_LOGIN"));
        assertEquals("123456", SharedPreferencesUtils.get(activity, "ems_password"));

        // Builds the main screen from the same intent the login started, so any extras it carries
        // reach it.
        MainActivityV3 main = Robolectric.buildActivity(MainActivityV3.class, started).setup().get();
        RecyclerView devices = main.findViewById(R.id.recyclerView);
        waitFor(() -> devices.getAdapter() != null && devices.getAdapter().getItemCount() > 0);
        assertTrue(devices.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndStays() throws Exception {
        LoginActivityV3 activity = logIn("owner", "654321");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The message is the server's own text, compared literally.
        assertEquals("User name or password error, please verify and log in again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(LoginActivityV3.mContext);
    }
}
