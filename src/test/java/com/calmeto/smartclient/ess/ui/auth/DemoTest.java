/*
 * Each test starts on the login screen with the demo dialog open and then follows one path. A
 * valid invitation code leads to the main screen as a visitor, while an empty or unknown code is
 * refused with a toast. The visitor tips link opens an application form instead, which checks its
 * phone number before sending. With the applyExperienceCode preference set to 1, the link opens an
 * H5 page, and a JSON answer passed to its WebAppInterface routes to the vendor main screen. The
 * @Before method sets app, login and demo anew for every test.
 */
package com.calmeto.smartclient.ess.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.PolicyDialog;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.h5.InviteH5Activity;
import com.calmeto.smartclient.ess.utils.WebAppInterface;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The login screen's demo: an invitation code (VSS validateInvCode) logs in as a visitor; without one, the
 * application form posts to VSS apply/add.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DemoTest {
    private Application app;
    private ActivityController<? extends Activity> login;
    /**
     * The dialog opened by the demo link, taken from ShadowDialog as the latest one shown.
     */
    private Dialog demo;

    @Before
    public void openTheDemo() {
        app = AppRun.app();
        login = AppRun.loginScreen(app);
        login.get().findViewById(R.id.login_demo_tv).performClick();
        // Takes whatever dialog was shown last, so the demo dialog must be the most recent one at
        // this point.
        demo = ShadowDialog.getLatestDialog();
    }

    /**
     * Types the code into the dialog and taps submit; an empty string exercises the local check.
     */
    private void submit(String code) {
        ((EditText) demo.findViewById(R.id.visitor_code_et)).setText(code);
        demo.findViewById(R.id.submit).performClick();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void anInvitationCodeLogsInAsAVisitor() {
        submit("DEMO2024");
        // A correct code leads to MainActivityV3, closes the dialog, makes Utils.isQoE report true
        // and stores owner as the user name.
        Intent main = AppRun.settle(app, AppRun.WAIT);
        assertEquals(MainActivityV3.class.getName(), main.getComponent().getClassName());
        assertFalse(demo.isShowing());
        assertTrue(Utils.isQoE(app));
        assertEquals("owner", SharedPreferencesUtils.get(app, "ems_user_name"));
    }

    @Test
    public void anUnknownOrEmptyCodeIsRefused() {
        // The empty-code toast is asserted with no wait, so it must be raised synchronously when
        // submit is tapped.
        submit("");
        assertEquals(app.getString(R.string.visitor_code_enpty_tips), ShadowToast.getTextOfLatestToast());
        // An unknown code needs the server's answer, hence the wait for the invalid-code toast.
        submit("NOPE");
        assertTrue(AppRun.until(() -> app.getString(R.string.visitor_code_invalid).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(demo.isShowing());
        assertFalse(Utils.isQoE(app));
        // Null means no activity was started, so the refusal left the user in the dialog.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutACodeTheApplicationIsSent() {
        demo.findViewById(R.id.visitor_tips).performClick();
        // AppRun.next gives the controller of the activity that the login screen started.
        ActivityController<? extends Activity> screen = AppRun.next(app, login);
        Activity form = screen.get();
        assertEquals(InviteActivity.class, form.getClass());
        form.findViewById(R.id.policy_tv).performClick();
        // The policy link opens a PolicyDialog, which is dismissed before the form is filled.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof PolicyDialog));
        ShadowDialog.getLatestDialog().dismiss();
        type(form, R.id.inv_company_name_et, "Sunny Farm");
        type(form, R.id.inv_company_address_et, "1 Field Road");
        type(form, R.id.inv_email_address_et, "sunny@mail.example");
        // Seven digits fail the phone length check; the eleven-digit number typed below passes.
        type(form, R.id.inv_contact_number_et, "1380000");
        type(form, R.id.inv_cause_et, "To see a plant before buying");
        type(form, R.id.inv_name_et, "Sunny");
        form.findViewById(R.id.reg_registe_btn).performClick();
        assertEquals(app.getString(R.string.reg_phone_length_tip), ShadowToast.getTextOfLatestToast());
        type(form, R.id.inv_contact_number_et, "13800000088");
        form.findViewById(R.id.reg_registe_btn).performClick();
        // The form finishes itself once the application is accepted.
        assertTrue(AppRun.until(form::isFinishing));
        assertEquals(app.getString(R.string.visitor_apply_success_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTheH5SwitchOnThePageAppliesAndRoutesByItsAnswer() {
        // Setting this preference to 1 makes the visitor link open the H5 page instead of the
        // native form.
        SharedPreferencesUtils.setsum(app, "applyExperienceCode", 1);
        demo.findViewById(R.id.visitor_tips).performClick();
        ActivityController<? extends Activity> screen = AppRun.next(app, login);
        assertEquals(InviteH5Activity.class, screen.get().getClass());
        // Calls the JavaScript bridge directly, as the page would; with err 1 and role 2 the app
        // opens VenderMainActivity and finishes both the H5 page and the login screen.
        new WebAppInterface(screen.get(), "ForgetPasswordH5Activity").authMobileData("{\"err\":1,\"role\":2}");
        Intent main = AppRun.settle(app, AppRun.WAIT);
        assertEquals(VenderMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(screen.get().isFinishing());
        assertTrue(login.get().isFinishing());
    }
}
