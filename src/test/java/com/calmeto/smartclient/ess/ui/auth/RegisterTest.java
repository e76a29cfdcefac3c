/*
 * Opens RegisterActivity2 from the login screen and fills it through fillIn, which waits for the
 * code StandInServer recorded for the address typed. The e-mail test also picks a country through
 * the search list and fills the PN field from a scanner result. It then passes the policy dialog
 * before reaching SuccessRegister and the owner's main screen. The phone test ticks the policy on
 * the form first, so registering goes straight to SuccessRegister. The remaining tests check that
 * an address bound to another account gets no code, that tapping the current mode keeps the
 * fields, and the order of the local form checks.
 */
package com.calmeto.smartclient.ess.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.PolicyDetailActivity;
import com.calmeto.smartclient.ess.ui.scan.DefinedActivity;
import com.calmeto.smartclient.ess.ui.selectCountryRegionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Registering an account by e-mail or phone from the login screen, and logging in to it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RegisterTest {
    private Application app;

    @Before
    public void startTheApp() {
        app = AppRun.app();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Returns the controller rather than the activity so the e-mail test can restart the screen
     * after the country list closes.
     */
    private ActivityController<? extends Activity> registerScreen() {
        ActivityController<? extends Activity> login = AppRun.loginScreen(app);
        login.get().findViewById(R.id.login_register_tv).performClick();
        ActivityController<? extends Activity> screen = AppRun.next(app, login);
        assertEquals(RegisterActivity2.class, screen.get().getClass());
        return screen;
    }

    /** The name, the address, the code sent to it and the password twice. */
    private void fillIn(Activity screen, String usr, String to, int getCode) {
        // The getCode button chooses between the e-mail and the SMS request; the password secret1
        // is typed twice so the later checks pass.
        type(screen, R.id.username_et, usr);
        type(screen, R.id.phone_et, to);
        screen.findViewById(getCode).performClick();
        // The code request is asynchronous and lastCode is null until the server has recorded one,
        // hence the wait.
        assertTrue(AppRun.until(() -> StandInServer.lastCode(to) != null));
        type(screen, R.id.reg_verification_et, StandInServer.lastCode(to));
        type(screen, R.id.reg_password_et, "secret1");
        type(screen, R.id.reg_username_again_et, "secret1");
    }

    @Test
    public void anEmailRegistersAnAccountThatLogsInToTheOwnersMainScreen() {
        ActivityController<? extends Activity> register = registerScreen();
        register.get().findViewById(R.id.area_liner).performClick();
        ActivityController<? extends Activity> countries = AppRun.next(app, register);
        assertEquals(selectCountryRegionActivity.class, countries.get().getClass());
        ListView list = countries.get().findViewById(R.id.country_lvcountry);
        assertTrue(AppRun.until(() -> list.getAdapter() != null));
        type(countries.get(), R.id.search, "Ger");
        // Searching Ger leaves a single entry, which is tapped; the list screen then finishes and
        // the register screen shows Germany.
        assertTrue(AppRun.until(() -> list.getAdapter().getCount() == 1));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(countries.get().isFinishing());
        countries.pause().stop().destroy();
        // The country screen is destroyed and the register screen restarted and resumed, as when
        // the user comes back, so it shows the chosen region.
        register.restart().resume();
        Activity screen = register.get();
        assertEquals("Germany", ((TextView) screen.findViewById(R.id.area_tv)).getText().toString());

        // the collector's PN scanned: the icon at the field's end opens the scanner, whose result fills it
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        EditText pn = screen.findViewById(R.id.pn_et);
        // A touch released 2 pixels from the field's right edge at half its height targets the end
        // icon, which opens DefinedActivity; the camera permission was granted just before.
        pn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, pn.getWidth() - 2, pn.getHeight() / 2f, 0));
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(DefinedActivity.class.getName(), scan.getComponent().getClassName());
        // The scan result has spaces at both ends, and the field shows it trimmed.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("scanResult", " Q0012345678903 "));
        assertEquals("Q0012345678903", pn.getText().toString());

        fillIn(screen, "newbie", "newbie@mail.example", R.id.regist_get_ems_code);
        // The policy is not agreed yet, so tapping register shows the policy dialog.
        screen.findViewById(R.id.regist_btn).performClick();
        // the policy not agreed yet: its dialog shows the policy, then agreeing registers
        ShadowDialog.getLatestDialog().findViewById(R.id.policy_tv).performClick();
        // The dialog's policy link starts PolicyDetailActivity, which is launched here to check
        // its title and its back button.
        Intent policy = shadowOf(app).getNextStartedActivity();
        assertEquals(PolicyDetailActivity.class.getName(), policy.getComponent().getClassName());
        ActivityController<? extends Activity> policyScreen = AppRun.start(policy);
        assertEquals(app.getString(R.string.info_policy_text),
                ((TextView) policyScreen.get().findViewById(R.id.title_center_title_tv)).getText().toString());
        policyScreen.get().findViewById(R.id.title_left_iv).performClick();
        assertTrue(policyScreen.get().isFinishing());
        policyScreen.pause().stop().destroy();
        // Agreeing in the dialog goes on with the registration.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_agree).performClick();

        // followTo is expected to reach SuccessRegister from the register screen.
        ActivityController<? extends Activity> success = AppRun.followTo(app, register, SuccessRegister.class);
        assertEquals(SuccessRegister.class, success.get().getClass());
        success.get().findViewById(R.id.registe_view).performClick();
        Intent main = AppRun.settle(app, AppRun.WAIT);
        assertEquals(MainActivityV3.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void aPhoneNumberRegistersWithItsSmsCode() {
        Activity screen = registerScreen().get();
        // Switches the form to phone mode, so fillIn is given the SMS code button.
        screen.findViewById(R.id.regist_phone).performClick();
        fillIn(screen, "phoneuser", "13800000077", R.id.regist_get_code);
        // Ticking policy_re before registering means no policy dialog appears.
        screen.findViewById(R.id.policy_re).performClick();
        screen.findViewById(R.id.regist_btn).performClick();
        Intent success = AppRun.settle(app, AppRun.WAIT);
        assertEquals(SuccessRegister.class.getName(), success.getComponent().getClassName());
    }

    @Test
    public void anAddressOfAnotherAccountGetsNoCode() {
        Activity screen = registerScreen().get();
        // This address belongs to an existing account, so asking for a code gives
        // find_account_email_is_bind.
        type(screen, R.id.phone_et, "owner@mail.example");
        screen.findViewById(R.id.regist_get_ems_code).performClick();
        assertTrue(AppRun.until(() -> ShadowToast.getLatestToast() != null));
        assertEquals(app.getString(R.string.find_account_email_is_bind), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void tappingTheModeShownKeepsWhatIsTyped() {
        Activity screen = registerScreen().get();
        type(screen, R.id.username_et, "someone");
        type(screen, R.id.phone_et, "someone@mail.example");
        // regist_email is the mode already shown, so tapping it leaves both fields as typed.
        screen.findViewById(R.id.regist_email).performClick();
        assertEquals("someone", ((EditText) screen.findViewById(R.id.username_et)).getText().toString());
        assertEquals("someone@mail.example", ((EditText) screen.findViewById(R.id.phone_et)).getText().toString());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        Activity screen = registerScreen().get();
        // A one-letter name fails first, even though the other fields are still empty.
        type(screen, R.id.username_et, "x");
        screen.findViewById(R.id.regist_btn).performClick();
        assertEquals(app.getString(R.string.reg_name_tip), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.username_et, "someone");
        type(screen, R.id.phone_et, "someone@mail.example");
        type(screen, R.id.reg_password_et, "secret1");
        // With everything else valid, passwords that differ give reg_pwd_inconstent_tip.
        type(screen, R.id.reg_username_again_et, "secret2");
        screen.findViewById(R.id.regist_btn).performClick();
        assertEquals(app.getString(R.string.reg_pwd_inconstent_tip), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.reg_username_again_et, "secret1");
        // With matching passwords, a five-character code gives code_no.
        type(screen, R.id.reg_verification_et, "12345");
        screen.findViewById(R.id.regist_btn).performClick();
        assertEquals(app.getString(R.string.code_no), ShadowToast.getTextOfLatestToast());
    }
}
