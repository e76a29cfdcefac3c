/*
 * Drives the CPS guide end to end. It registers the alarm, waits for the guide dialog, confirms
 * it, and checks that the alarm is cancelled and the flags flip. It then shows that a second init
 * stays silent until AlarmManage.removeFlag clears the state.
 */
package com.calmeto.cpslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.calmeto.cpslib.listener.ICpsCallbackListener;
import com.calmeto.cpslib.util.ADPreferencesUtils;
import com.calmeto.cpslib.util.CpsManage;
import com.calmeto.smartclient.ess.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The CPS guide: the alarm and the feed's task shown once in the guide dialog, until the flags are cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CpsManageTest {

    @Test
    public void showsTheFeedsNoticeOnceAndStopsTheAlarmWhenConfirmed() throws Exception {
        server.StandInServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The callbacks do nothing; this test asserts only on the dialog, the preferences and the
        // alarm.
        ICpsCallbackListener listener = new ICpsCallbackListener() {
            public void openWebLink(String url) {
            }

            public void startUpgrade(String url) {
            }

            public void startWeChart(String appid, String path) {
            }
        };
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        AlarmManage.getInstance().initRegister(activity, 2, "com.calmeto.smartess.action", listener, "en_US");
        // Registration alone must schedule an alarm before any dialog appears.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        Dialog dialog = awaitDialog();
        assertEquals("Maintenance notice", ((TextView) dialog.findViewById(R.id.content_title)).getText().toString());
        // The CALMETO_IS_AD_SHOW flag is true while the dialog is up, and the confirm click must
        // clear it.
        assertTrue(ADPreferencesUtils.getSplash(activity, "CALMETO_IS_AD_SHOW"));
        dialog.findViewById(R.id.ad_sure_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(CpsManage.isAdOpen(activity));
        assertFalse(ADPreferencesUtils.getSplash(activity, "CALMETO_IS_AD_SHOW"));
        assertNull(shadowOf(alarms).getNextScheduledAlarm());

        // handled: no new request; once the flags are cleared (the app's start) it is shown again
        ShadowDialog.reset();
        CpsManage.init(activity, 2, listener);
        // The sleep plus the looper idle gives init time to post a dialog. Seeing none here shows
        // that the handled state suppresses it.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        AlarmManage.removeFlag(activity);
        CpsManage.init(activity, 2, listener);
        // After removeFlag, the same init call brings the dialog back.
        assertTrue(awaitDialog().isShowing());
    }

    /**
     * Polls every 50 ms for at most AppRun.WAIT / 50 rounds (1200 rounds, about 60 s) and idles
     * the main looper each round so a posted show() can run. It returns the latest dialog, or null
     * if none appeared in time.
     */
    private static Dialog awaitDialog() throws InterruptedException {
        for (int i = 0; i < AppRun.WAIT / 50 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowDialog.getLatestDialog();
    }
}
