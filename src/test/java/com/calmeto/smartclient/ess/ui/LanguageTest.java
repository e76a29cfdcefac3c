/*
 * Chooses German in the settings' language list and checks the effects. The language screen
 * finishes, MainActivityV3 restarts with LocaleHelper reporting de_DE, and its "me" tab label
 * reads in German. A wrong-password login then brings the server's message in German. Each screen
 * is reached by following the one before: the me tab, then settings, then the language list, then
 * logout and login.
 */
package com.calmeto.smartclient.ess.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;

import com.selrivia.frame10.util.LocaleHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The language chosen in the settings: the screens restart and read in it, and the server's messages come in it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LanguageTest {

    @Test
    public void germanChosenInTheSettings() {
        Application app = AppRun.app();
        ActivityController<? extends Activity> main = Screens.ownersMe(app);
        ActivityController<? extends Activity> settings = Screens.open(app, main, R.id.image_settings);
        assertEquals(SettingsActivity.class, settings.get().getClass());
        ActivityController<? extends Activity> languages = Screens.open(app, settings, R.id.multi_lingual);
        assertEquals(CheckLanguageActivity.class, languages.get().getClass());
        // The language rows reuse the tv_router_name view for their label, so the German row is
        // found by its own name, "Deutsch".
        Screens.row(languages.get().findViewById(R.id.languageList), R.id.tv_router_name, "Deutsch").performClick();
        ActivityController<? extends Activity> again = AppRun.followTo(app, languages, MainActivityV3.class);
        assertEquals(MainActivityV3.class, again.get().getClass());
        // The language screen finishes itself once the restarted main screen is started.
        assertTrue(languages.get().isFinishing());
        assertEquals("de_DE", LocaleHelper.getCurrentLanguageAndCountry(again.get()));
        // the restarted screen reads in German
        assertEquals("Ich", ((TextView) again.get().findViewById(R.id.main_rb3)).getText().toString());
        // the server's messages come in German now: log out, and log in with a wrong password
        Screens.meTab(again);
        again.get().findViewById(R.id.me_login_out_btn).performClick();
        // The logout asks for confirmation, and its submit button starts the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        ActivityController<? extends Activity> login = AppRun.followTo(app, again, LoginActivityV3.class);
        assertEquals(LoginActivityV3.class, login.get().getClass());
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick(); // the policy agreement
        ((EditText) login.get().findViewById(R.id.login_username_et)).setText("owner");
        ((EditText) login.get().findViewById(R.id.login_password_et)).setText("654321");
        login.get().findViewById(R.id.login_login_tv).performClick();
        // The toast only comes once the server has answered the login, so the test polls for it
        // before reading its text.
        assertTrue(AppRun.until(() -> ShadowToast.getLatestToast() != null));
        assertEquals("Benutzername oder Passwort sind falsch, bitte überprüfen Sie es und melden Sie sich erneut an",
                ShadowToast.getTextOfLatestToast());
    }
}
