/*
 * Walks the forgotten-password path from the login screen. forgot picks phone or e-mail in the
 * dialog, and reset types the code StandInServer last sent to that address, then the new password
 * twice. logsInWith goes from the success page back to the login screen and logs in as forgetful
 * with the new password. Other tests check that a number with no account gets no code, that a
 * wrong code is refused, and that the new password must be long enough and typed the same twice.
 * Each helper returns the ActivityController of the screen it reaches, which the next one takes,
 * so they run in that order.
 */
package com.calmeto.smartclient.ess.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.EmailResetPwdActivity;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.PhoneResetPwdActivity;
import com.calmeto.smartclient.ess.ui.ResetPasswordActivity;
import com.calmeto.smartclient.ess.ui.ResetPwdSuccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * A forgotten password reset from the login screen with a code sent to the phone or the e-mail address
 * (the seed's account "forgetful"), after which the new password logs in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PasswordResetTest {
    private Application app;

    @Before
    public void startTheApp() {
        app = AppRun.app();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** From the login screen's "forgot password" dialog, the choice of phone or e-mail. */
    private ActivityController<? extends Activity> forgot(int choice) {
        // Returns the controller of the phone or e-mail screen started by the chosen button.
        ActivityController<? extends Activity> login = AppRun.loginScreen(app);
        login.get().findViewById(R.id.login_forget_pwd_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return AppRun.next(app, login);
    }

    /** The code sent to the address typed, then the new password twice; the screen reached. */
    private ActivityController<? extends Activity> reset(ActivityController<? extends Activity> codeScreen, String to, String pwd) {
        // Reads the code the server recorded for this address; no button is pressed after typing
        // it before the next screen is awaited.
        type(codeScreen.get(), R.id.ed_code, StandInServer.lastCode(to));
        // The assertion below checks that followTo reached ResetPasswordActivity from the code
        // screen.
        ActivityController<? extends Activity> screen = AppRun.followTo(app, codeScreen, ResetPasswordActivity.class);
        assertEquals(ResetPasswordActivity.class, screen.get().getClass());
        type(screen.get(), R.id.reset_password_et, pwd);
        type(screen.get(), R.id.reset_password_again_et, pwd);
        screen.get().findViewById(R.id.reset_password_sure_btn).performClick();
        return AppRun.followTo(app, screen, ResetPwdSuccess.class);
    }

    /** "Log in again" on the success page, and the new password on the login screen: the owner's main screen. */
    private void logsInWith(ActivityController<? extends Activity> success, String pwd) {
        assertEquals(ResetPwdSuccess.class, success.get().getClass());
        success.get().findViewById(R.id.re_login).performClick();
        // The re_login button leads back to LoginActivityV3, which is cast so its fields can be
        // set directly.
        LoginActivityV3 login = (LoginActivityV3) AppRun.next(app, success).get();
        // The account name is fixed, so the reset must have been made with forgetful's phone or
        // e-mail.
        login.loginUserNameEt.setText("forgetful");
        login.loginPasswordEt.setText(pwd);
        login.findViewById(R.id.login_login_tv).performClick();
        Intent main = AppRun.settle(app, AppRun.WAIT);
        assertEquals(MainActivityV3.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void aCodeSentToThePhoneSetsANewPassword() {
        ActivityController<? extends Activity> screen = forgot(R.id.phone_retrieve);
        assertEquals(PhoneResetPwdActivity.class, screen.get().getClass());
        type(screen.get(), R.id.ed_phone, "13800000009");
        // The phone field formats as it is typed: 13800000009 reads back as 138 0000 0009, in
        // groups of 3, 4 and 4 digits.
        assertEquals("138 0000 0009", ((EditText) screen.get().findViewById(R.id.ed_phone)).getText().toString());
        screen.get().findViewById(R.id.get_phone_code).performClick();
        screen = AppRun.followTo(app, screen, GetPhoneCodeActivity.class);
        assertEquals(GetPhoneCodeActivity.class, screen.get().getClass());
        // The address given to reset is the raw number, not the formatted text, since the test
        // reads lastCode under the raw number.
        logsInWith(reset(screen, "13800000009", "654321"), "654321");
    }

    @Test
    public void aCodeSentToTheEmailSetsANewPassword() {
        ActivityController<? extends Activity> screen = forgot(R.id.email_retrieve);
        assertEquals(EmailResetPwdActivity.class, screen.get().getClass());
        type(screen.get(), R.id.ed_email, "forgetful@mail.example");
        screen.get().findViewById(R.id.get_email_code).performClick();
        screen = AppRun.followTo(app, screen, GetEmailCodeActivity.class);
        assertEquals(GetEmailCodeActivity.class, screen.get().getClass());
        logsInWith(reset(screen, "forgetful@mail.example", "abcdef"), "abcdef");
    }

    @Test
    public void aNumberOfNoAccountGetsNoCode() {
        ActivityController<? extends Activity> screen = forgot(R.id.phone_retrieve);
        // No account holds this number, so the server answers with find_account_phone_not_bind and
        // nothing starts.
        type(screen.get(), R.id.ed_phone, "13899999999");
        screen.get().findViewById(R.id.get_phone_code).performClick();
        assertTrue(AppRun.until(() -> ShadowToast.getLatestToast() != null));
        assertEquals(app.getString(R.string.find_account_phone_not_bind), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aWrongCodeIsRefused() {
        ActivityController<? extends Activity> screen = forgot(R.id.email_retrieve);
        type(screen.get(), R.id.ed_email, "owner@mail.example");
        screen.get().findViewById(R.id.get_email_code).performClick();
        screen = AppRun.followTo(app, screen, GetEmailCodeActivity.class);
        String code = StandInServer.lastCode("owner@mail.example");
        // The toast shadow is reset so the wait below sees only the toast the wrong code raises.
        ShadowToast.reset();
        // Picks a six-digit code that surely differs from the real one: 111111 if the real code is
        // 000000, otherwise 000000.
        type(screen.get(), R.id.ed_code, code.equals("000000") ? "111111" : "000000");
        assertTrue(AppRun.until(() -> ShadowToast.getLatestToast() != null));
        assertEquals("The verification code is wrong, please check and re-enter", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theNewPasswordIsTypedTwiceAndLongEnough() {
        // Starts the reset screen directly with the extras it reads, skipping the code steps,
        // since only the local checks are tested here.
        Intent intent = new Intent(app, ResetPasswordActivity.class).putExtra(ResetPasswordActivity.RESET_TYPE_PARAM, true)
                .putExtra(ResetPasswordActivity.RESET_PARAM_PHONE, "13800000001").putExtra(ResetPasswordActivity.RESET_PARAM_USER_NAME, "owner");
        Activity screen = AppRun.start(intent).get();
        // Five characters trip the length check even though both fields agree.
        type(screen, R.id.reset_password_et, "12345");
        type(screen, R.id.reset_password_again_et, "12345");
        screen.findViewById(R.id.reset_password_sure_btn).performClick();
        assertEquals(app.getString(R.string.regpage_pwd_length_tip), ShadowToast.getTextOfLatestToast());
        // Both entries are now long enough but differ (1234567 and 123456), so the mismatch toast
        // shows.
        type(screen, R.id.reset_password_again_et, "123456");
        type(screen, R.id.reset_password_et, "1234567");
        screen.findViewById(R.id.reset_password_sure_btn).performClick();
        assertEquals(app.getString(R.string.confirm_password_error), ShadowToast.getTextOfLatestToast());
    }
}
