/*
 * Covers account deletion through the Screens and AppRun helpers. apply goes from a main screen to
 * the security screen and its deletion row, confirms on the application screen, and returns that
 * screen for the test to follow. The first test logs in with the pending account, withdraws the
 * deletion, applies again, fails one password check and then passes it. The second applies as the
 * owner and expects a refusal toast, with no new screen.
 */
package com.calmeto.smartclient.ess.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.LogoutCommonDialog;
import com.calmeto.smartclient.ess.ui.logout.ApplicationResultActivity;
import com.calmeto.smartclient.ess.ui.logout.AuthenticationActivity;
import com.calmeto.smartclient.ess.ui.logout.LogoutAccountApplyActivity;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The seed's "leaving" account, pending deletion, withdraws it at login and applies for it again from the
 * security screen; an account that still has devices and sub-accounts is told so.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountDeletionTest {

    /** From a main screen: the security screen's deletion applied for; the application screen. */
    private static ActivityController<? extends Activity> apply(Application app, ActivityController<? extends Activity> main) {
        // The result of Screens.meTab is clicked through cl_user_info, which must lead to
        // SecurityActivity.
        ActivityController<? extends Activity> security = Screens.open(app, Screens.meTab(main), R.id.cl_user_info);
        assertEquals(SecurityActivity.class, security.get().getClass());
        ActivityController<? extends Activity> apply = Screens.open(app, security, R.id.cancebtnmm);
        assertEquals(LogoutAccountApplyActivity.class, apply.get().getClass());
        // The confirm click only sends the application; callers wait for the answer, which is a
        // dialog or a toast.
        apply.get().findViewById(R.id.tv_confirm_logout).performClick();
        return apply;
    }

    @Test
    public void aPendingDeletionWithdrawnAndAppliedForAgain() {
        Application app = AppRun.app();
        // Logging in with the pending account lands on the application result screen, not on the
        // main screen.
        ActivityController<? extends Activity> result = Screens.logIn(app, "leaving");
        assertEquals(ApplicationResultActivity.class, result.get().getClass());
        result.get().findViewById(R.id.tv_withdrawal_application).performClick();
        // The withdrawal is confirmed in the dialog it raises before the main screen is followed
        // to.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        ActivityController<? extends Activity> main = AppRun.followTo(app, result, MainActivityV3.class);
        assertEquals(MainActivityV3.class, main.get().getClass());
        assertEquals("Cancellation withdrawn", ShadowToast.getTextOfLatestToast());

        ActivityController<? extends Activity> apply = apply(app, main);
        // The wait is for a LogoutCommonDialog in particular, not just any dialog, before its
        // submit is clicked.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof LogoutCommonDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        ActivityController<? extends Activity> check = AppRun.followTo(app, apply, AuthenticationActivity.class);
        assertEquals(AuthenticationActivity.class, check.get().getClass());
        EditText password = check.get().findViewById(R.id.et_password);
        // 111111 differs from the account's password, which is 123456.
        password.setText("111111");
        check.get().findViewById(R.id.tv_sure).performClick();
        assertTrue(AppRun.until(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast())));
        // a wrong password leaves the remembered one that the next start logs in with
        assertEquals("123456", SharedPreferencesUtils.get(app, "ems_password"));
        password.setText("123456");
        check.get().findViewById(R.id.tv_sure).performClick();
        // With the right password the flow returns to the application result screen.
        assertEquals(ApplicationResultActivity.class, AppRun.followTo(app, check, ApplicationResultActivity.class).get().getClass());
    }

    @Test
    public void anAccountWithDevicesAndSubAccountsIsNotDeleted() {
        Application app = AppRun.app();
        ActivityController<? extends Activity> apply = apply(app, Screens.logIn(app, "owner"));
        // The refusal is a toast with a custom view; the test waits until that view is present.
        assertTrue(AppRun.until(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null));
        View conditions = ShadowToast.getLatestToast().getView();
        // The title and the two content lines of the toast's view list what still blocks the
        // deletion.
        assertEquals("The account cannot be cancelled yet:", ((TextView) conditions.findViewById(R.id.title)).getText().toString());
        assertEquals("1.The account still has plants or devices bound to it.", ((TextView) conditions.findViewById(R.id.content1)).getText().toString());
        assertEquals("2.The account still has sub-accounts.", ((TextView) conditions.findViewById(R.id.content2)).getText().toString());
        // No activity is started within 1000 ms, and the application screen stays open.
        assertEquals(null, AppRun.settle(app, 1000));
        assertTrue(!apply.get().isFinishing());
    }
}
