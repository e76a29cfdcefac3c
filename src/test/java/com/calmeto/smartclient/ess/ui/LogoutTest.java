/*
 * Logs out from the me tab of each role's main screen and checks which screen comes next and which
 * saved flags change. An owner lands on LoginActivityV3 with AUTOMATIC_LOGIN cleared, so a later
 * launch also stops at the login screen. An installer who opened a customer's account goes back to
 * VenderMainActivity with VENDER_LOGIN_OWNER cleared and AUTOMATIC_LOGIN kept; a second logout,
 * from the vendor screen, then clears AUTOMATIC_LOGIN too. The screen size is fixed in @Config,
 * and the tap helper works from the rows' laid-out positions.
 */
package com.calmeto.smartclient.ess.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** Log out from the me screens: to the login screen, or, in a customer's account, back to the vendor's. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LogoutTest {
    private Application app;

    @Before
    public void startTheServerAndTheApp() {
        app = AppRun.app();
    }

    private Activity loggedIn(String user) {
        return Screens.logIn(app, user).get();
    }

    /** The me tab's "log out", confirmed; the screen started then. */
    private Intent logOut(Activity main, int meTab) {
        // The me tab's id differs by screen: main_rb3 on an owner's main screen, main_rb5 on the
        // vendor's.
        main.findViewById(meTab).performClick();
        // Gives the tab time to load before its logout button is clicked.
        AppRun.settle(app, 1000);
        main.findViewById(R.id.me_login_out_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // Returns the intent of the screen the logout starts, without starting it; callers compare
        // its component's class name.
        return AppRun.settle(app, AppRun.WAIT);
    }

    @Test
    public void anOwnerLogsOutToTheLoginScreenAndTheNextStartStaysThere() {
        Activity main = loggedIn("owner");
        assertEquals(MainActivityV3.class, main.getClass());
        assertEquals(LoginActivityV3.class.getName(), logOut(main, R.id.main_rb3).getComponent().getClassName());
        assertTrue(main.isFinishing());
        // With AUTOMATIC_LOGIN cleared, the next launch does not skip the login screen.
        assertFalse(SharedPreferencesUtils.getSplash(app, "AUTOMATIC_LOGIN"));
        assertEquals(LoginActivityV3.class, AppRun.launchTo(app, LoginActivityV3.class).get().getClass());
    }

    @Test
    public void aVendorLogsOutOfACustomersAccountBackToHisOwn() {
        Activity vendor = loggedIn("installer");
        assertEquals(VenderMainActivity.class, vendor.getClass());
        // The second tab holds the list of customer accounts.
        vendor.findViewById(R.id.main_rb2).performClick();
        AppRun.settle(app, 100);
        RecyclerView accounts = vendor.findViewById(R.id.recyclerView_user);
        // The result is not checked here; if the list stays empty, row() fails with a message
        // naming the account.
        AppRun.until(() -> accounts.getChildCount() > 0);
        // The row is tapped with touch events sent to the list rather than with performClick on
        // the row view.
        tap(accounts, row(accounts, "owner"));
        Intent next = AppRun.settle(app, AppRun.WAIT);
        assertEquals(MainActivityV3.class.getName(), next.getComponent().getClassName());
        // Starts the customer's main screen from the intent the app asked for.
        Activity customer = AppRun.start(next).get();
        assertEquals(VenderMainActivity.class.getName(), logOut(customer, R.id.main_rb3).getComponent().getClassName());
        // Opening the customer's account set VENDER_LOGIN_OWNER, and the logout clears it while
        // the vendor's own automatic login stays.
        assertFalse(SharedPreferencesUtils.getSplash(app, "VENDER_LOGIN_OWNER"));
        assertTrue(SharedPreferencesUtils.getSplash(app, "AUTOMATIC_LOGIN"));

        // The vendor's screen is started anew, and its logout from the fifth tab ends at the login
        // screen.
        Activity again = AppRun.start(new Intent(app, VenderMainActivity.class)).get();
        assertEquals(LoginActivityV3.class.getName(), logOut(again, R.id.main_rb5).getComponent().getClassName());
        assertFalse(SharedPreferencesUtils.getSplash(app, "AUTOMATIC_LOGIN"));
    }

    /** The row of the list that names the account, scrolled to. */
    private View row(RecyclerView accounts, String usr) {
        // A RecyclerView only holds views for the rows on show, so the list is scrolled position
        // by position, settling 100 each time so the new rows get laid out.
        for (int i = 0; i < accounts.getAdapter().getItemCount(); i++) {
            accounts.scrollToPosition(i);
            AppRun.settle(app, 100);
            for (int c = 0; c < accounts.getChildCount(); c++) {
                TextView name = accounts.getChildAt(c).findViewById(R.id.user_name);
                // Returns the first child whose user_name text matches; contentEquals compares the
                // CharSequence without turning it into a String.
                if (usr.contentEquals(name.getText())) {
                    return accounts.getChildAt(c);
                }
            }
        }
        // Reached only after every adapter position has been scrolled to with no match.
        throw new AssertionError(usr + " is not listed");
    }

    /** A finger's tap on a row of a list. */
    private static void tap(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        // getLeft and getTop are relative to the list, so the event's point is the row's centre in
        // the list's own coordinates.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP event comes 50 ms after the DOWN at the same point, which the list reads as a tap
        // rather than a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
