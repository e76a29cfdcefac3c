/*
 * Exercises the owner's security screen, reached from the me tab. The alias is changed and
 * restored, and the phone and the e-mail are each unbound and bound again with the code the server
 * recorded. A password change first fails on a wrong current password, then succeeds and logs the
 * user out. Each change is undone before the test ends. The password test uses owner2: it changes
 * the password, logs in with the new one and changes it back. A helper finds a dialog by a view id
 * among all the dialogs on show, because the latest dialog may belong to another screen.
 */
package com.calmeto.smartclient.ess.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * Account and security from the me screen: the alias, the phone and e-mail unbound and bound again with the
 * code sent to them, the password changed. Each test leaves the seed account as it found it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SecurityTest {

    /**
     * Reads a TextView's text as a String, for comparisons with equals.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Opens the alias dialog, types the alias and finishes it, then polls until the security
     * screen shows the new alias, which is when the server has accepted it.
     */
    private static void alias(Activity security, String alias) {
        security.findViewById(R.id.userId_name_rl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_data)).setText(alias);
        dialog.findViewById(R.id.tx_finish).performClick();
        assertTrue(AppRun.until(() -> alias.equals(text(security, R.id.userId_name_wv))));
    }

    /** Unbinds the phone or e-mail shown on the security screen, then binds it again with the code sent to it. */
    private static void unbindAndBindAgain(Application app, ActivityController<? extends Activity> security, int line,
                                           int status, String address) {
        // line is the security screen's row that opens the binding screen, and status is that
        // screen's TextView showing the binding state.
        ActivityController<? extends Activity> binding = Screens.open(app, security, line);
        Activity bound = binding.get();
        // The binding screen shows the bound address once it has loaded it; waiting for it ensures
        // the unbind button acts on loaded data.
        assertTrue(AppRun.until(() -> address.equals(text(bound, R.id.bind_status_value_tv))));
        bound.findViewById(R.id.bind_status_unbind_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // A successful unbind finishes the binding screen, and the toast checked next confirms it.
        assertTrue(AppRun.until(bound::isFinishing));
        assertEquals("Unbound successfully", ShadowToast.getTextOfLatestToast());
        // The finished screen is taken down and the security screen resumed by hand, so the
        // security screen shows the new state.
        binding.pause().stop().destroy();
        security.restart().resume();
        assertTrue(AppRun.until(() -> "Not bound".equals(text(security.get(), status))));

        // The same row opens the binding screen again, now in its unbound form with a bind button.
        Activity unbound = Screens.open(app, security, line).get();
        unbound.findViewById(R.id.binding_now).performClick();
        type(unbound, R.id.bind_send_address_et, address);
        unbound.findViewById(R.id.send_code_btn).performClick();
        // check_address_tv shows the address once the code has been sent to it.
        assertTrue(AppRun.until(() -> address.equals(text(unbound, R.id.check_address_tv))));
        // StandInServer.lastCode gives the code recorded for this address, so the test types
        // exactly what was sent.
        type(unbound, R.id.bind_check_code_et, StandInServer.lastCode(address));
        unbound.findViewById(R.id.check_sure_btn).performClick();
        // Binding is done once the status shows the address again.
        assertTrue(AppRun.until(() -> address.equals(text(unbound, R.id.bind_status_value_tv))));
        assertEquals("Bound successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAliasChangedAndPhoneAndEmailBoundAgain() {
        Application app = AppRun.app();
        ActivityController<? extends Activity> security = Screens.open(app, Screens.ownersMe(app), R.id.cl_user_info);
        assertEquals(SecurityActivity.class, security.get().getClass());
        assertTrue(AppRun.until(() -> "Plant owner".equals(text(security.get(), R.id.userId_name_wv))));
        alias(security.get(), "Roof plant");
        assertEquals("Changed successfully", ShadowToast.getTextOfLatestToast());
        alias(security.get(), "Plant owner");

        unbindAndBindAgain(app, security, R.id.bind_phone_line, R.id.bind_phont_status_tv, "13800000001");
        unbindAndBindAgain(app, security, R.id.bind_email_line, R.id.bind_email_status_tv, "owner@mail.example");
    }

    /** The dialog on show that holds a view of that id (the latest one shown may be another screen's), or null. */
    private static Dialog shown(int viewId) {
        // getShownDialogs also returns dialogs that have been dismissed, so only those still on
        // show count; the first one holding the id is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** From the main screen's me tab: the password change sent; the security screen. */
    private static ActivityController<? extends Activity> changePassword(Application app, ActivityController<? extends Activity> main,
                                                                         String old, String changed) {
        ActivityController<? extends Activity> security = Screens.open(app, Screens.meTab(main), R.id.cl_user_info);
        Activity screen = security.get();
        screen.findViewById(R.id.sec_change_pwd_tv).performClick();
        type(screen, R.id.update_pwd_old_txt, old);
        type(screen, R.id.update_pwd_new_txt, changed);
        type(screen, R.id.update_pwd_new_repeat_txt, changed);
        // Clears earlier toasts so showedToast below only sees those of this change.
        ShadowToast.reset();
        screen.findViewById(R.id.update_sure).performClick();
        return security;
    }

    /** Waits for the security screen's dialog that asks to log in again, confirms it; the login screen it leads to. */
    private static ActivityController<? extends Activity> logInAgain(Application app, ActivityController<? extends Activity> security) {
        // Polls for the dialog asking to log in again, found by its ok button.
        assertTrue(AppRun.until(() -> shown(R.id.okbtn) != null));
        shown(R.id.okbtn).findViewById(R.id.okbtn).performClick();
        ActivityController<? extends Activity> login = AppRun.followTo(app, security, LoginActivityV3.class);
        assertEquals(LoginActivityV3.class, login.get().getClass());
        return login;
    }

    @Test
    public void aChangedPasswordLogsOutAndTheNewOneLogsIn() {
        Application app = AppRun.app();
        AppRun.remember(app, "owner2", "123456");
        ActivityController<? extends Activity> main = AppRun.launchTo(app, MainActivityV3.class);
        assertEquals(MainActivityV3.class, main.get().getClass());
        changePassword(app, main, "111111", "654321");
        // The seed password is 123456, so 111111 is refused with a toast and no log-in-again
        // dialog is shown.
        assertTrue(AppRun.until(() -> ShadowToast.showedToast("The current password is wrong")));
        assertEquals(null, shown(R.id.okbtn));

        // With the right current password, the change goes through and leads to the login screen.
        ActivityController<? extends Activity> login = logInAgain(app, changePassword(app, main, "123456", "654321"));
        assertTrue(ShadowToast.showedToast("Password changed"));
        // The login screen first shows the policy agreement, which is found by its submit button
        // and accepted.
        shown(R.id.submit).findViewById(R.id.submit).performClick(); // the policy agreement
        type(login.get(), R.id.login_username_et, "owner2");
        type(login.get(), R.id.login_password_et, "654321");
        login.get().findViewById(R.id.login_login_tv).performClick();
        // Logging in with the new password reaches the main screen again, where the password is
        // changed back.
        main = AppRun.followTo(app, login, MainActivityV3.class);
        assertEquals(MainActivityV3.class, main.get().getClass());
        // the seed's password again
        logInAgain(app, changePassword(app, main, "654321", "123456"));
    }
}
