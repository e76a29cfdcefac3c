/*
 * Sends one push through PushAgent.deliver to the logged-in owner, then builds and starts
 * UmengNotificationService by hand with the intent that delivery started. The notification posted
 * under id 1 must carry the push body's title and text. Its content intent must target
 * RechargeHistoryAct with isPush set. Login, the policy flag and the main screen are set up before
 * delivery, and the faked running task makes the app appear to run with WelcomeActivity at its
 * base.
 */
package com.calmeto.smartclient.ess.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.RechargeHistoryAct;
import com.calmeto.smartclient.ess.ui.auth.WelcomeActivity;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.umeng.message.PushAgent;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A push that reaches the logged-in owner's phone is shown as the app's notification, with the push's title
 * and text; a data-plan push (type 0) opens the recharge history while the app runs.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UmengNotificationServiceTest {

    @Test
    public void aDataPlanPushIsShownAndOpensTheRechargeHistory() {
        Application app = AppRun.app();
        AppRun.remember(app, "owner", "123456");
        // agreed to at his first login: the push SDK is set up at the start
        SharedPreferencesUtils.setSplash(app, "POLICY_AGREE_FLAG", true);
        AppRun.launchTo(app, MainActivityV3.class);
        // One running task with WelcomeActivity at its base is all the activity manager reports.
        // The class comment ties opening the recharge history to the app running.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, WelcomeActivity.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));

        // extraInfo is itself a JSON string, so it is escaped twice, once for the outer JSON and
        // once for Java. Its type 0 marks a data-plan push.
        assertTrue(PushAgent.getInstance(app).deliver("{\"body\":{\"title\":\"Data plan\",\"text\":\"Q0012345678902 expires in 7 days\"},"
                + "\"extra\":{\"type\":\"0\",\"extraInfo\":\"{\\\"pn\\\":\\\"Q0012345678902\\\",\\\"type\\\":0}\"}}"));
        Intent push = shadowOf(app).getNextStartedService();
        // The service is created and then handed the delivered intent with flags 0 and start id 1.
        Robolectric.buildService(UmengNotificationService.class, push).create().startCommand(0, 1);

        // The notification is looked up under id 1.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("Data plan", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Q0012345678902 expires in 7 days", notification.extras.getString(Notification.EXTRA_TEXT));
        // The saved intent behind the pending intent is what a tap on the notification would
        // start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(RechargeHistoryAct.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("isPush", false));
    }
}
