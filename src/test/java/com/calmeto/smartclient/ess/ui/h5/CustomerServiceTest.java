/*
 * Drives the app under Robolectric to the owner's "me" tab and checks the intent that each
 * customer-service entry fires. Each test must call meTab first, because it fills the shared app
 * and main fields that the test bodies read. The stored "plantMyModule" value decides whether the
 * tab is built as the native screen or as the H5 page.
 */
package com.calmeto.smartclient.ess.ui.h5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.WebAppInterface;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Customer service from the owner's "me" screen: the chat opens on his own conversation; the H5 "me" page
 * calls the help desk's number.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CustomerServiceTest {
    private Application app;
    private MainActivityV3 main;

    private void meTab(boolean h5) {
        app = AppRun.app();
        AppRun.remember(app, "owner", "123456");
        main = (MainActivityV3) AppRun.launchTo(app, MainActivityV3.class).get();
        // The value is stored after launch but before the third tab is clicked, so the tab is
        // built with the chosen variant: 1 gives the H5 fragment, 0 the native screen.
        SharedPreferencesUtils.setsum(app, "plantMyModule", h5 ? 1 : 0);
        main.findViewById(R.id.main_rb3).performClick();
        AppRun.settle(app, 2000);
    }

    @Test
    public void theChatOpensOnTheOwnersConversation() {
        meTab(false);
        main.findViewById(R.id.ll_online_customer_service).performClick();
        // With AppRun.WAIT, settle hands back the intent that the click started.
        Intent chat = AppRun.settle(app, AppRun.WAIT);
        assertEquals(MQConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The conversation must carry the customized id "1001" for the logged-in owner.
        assertEquals("1001", chat.getStringExtra(MQConversationActivity.CUSTOMIZED_ID));
        // Starting the captured intent checks that the chat screen can be created from these
        // extras, not only that it was asked for.
        AppRun.start(chat);
    }

    @Test
    public void theH5MePageCallsTheHelpDesk() {
        meTab(true);
        // The H5 fragment is found by its class name used as the tag, and its webView field is
        // read directly.
        MeH5Fragment me = (MeH5Fragment) main.getSupportFragmentManager().findFragmentByTag(MeH5Fragment.class.getName());
        ((WebAppInterface) shadowOf(me.webView).getJavascriptInterface("Android")).callCustomerService("");
        Intent dial = AppRun.settle(app, AppRun.WAIT);
        // ACTION_DIAL only fills in the number on the dialer; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
