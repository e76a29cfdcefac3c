/*
 * Marks the policy as agreed before each test, so the login screen opens without its dialog, then
 * reaches PhoneActivity through the login screen's phone link. One test types a number, asks for a
 * code and types on GetVerificationActivity the code StandInServer recorded for it. It then
 * expects MainActivityV3 and an ems_role of 0. The other test shows that an unknown number and a
 * wrong code each end in a toast, with no activity started.
 */
package com.calmeto.smartclient.ess.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Log in with a phone number and the SMS code the server sends to it (PhoneActivity, GetVerificationActivity). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PhoneLoginTest {
    private Application app;

    @Before
    public void startTheServerAndTheApp() {
        app = AppRun.app();
        // On a first run the login screen shows the policy dialog; this flag marks it as already
        // agreed.
        SharedPreferencesUtils.setSplash(app, "POLICY_AGREE_FLAG", true);
    }

    /** From the login screen's "log in by phone": the number, "get code", the code, the owner's main screen. */
    private PhoneActivity phoneScreen() {
        LoginActivityV3 login = (LoginActivityV3) AppRun.start(new Intent(app, LoginActivityV3.class)).get();
        login.findViewById(R.id.phone_login).performClick();
        // The short settle gives the click time to start PhoneActivity, whose intent is launched
        // here.
        return (PhoneActivity) AppRun.start(AppRun.settle(app, 100)).get();
    }

    @Test
    public void anOwnerLogsInWithTheCodeSentToHisPhone() {
        PhoneActivity phone = phoneScreen();
        phone.editPhone.setText("13800000001");
        assertEquals("138 0000 0001", phone.editPhone.getText().toString());
        phone.getPhoneCode.performClick();
        Intent next = AppRun.settle(app, AppRun.WAIT);
        assertEquals(GetVerificationActivity.class.getName(), next.getComponent().getClassName());

        GetVerificationActivity verification = (GetVerificationActivity) AppRun.start(next).get();
        // The number is shown masked: the middle four digits of 13800000001 become stars, giving
        // 138****0001 after the send_verification_code text.
        assertEquals(app.getString(R.string.send_verification_code) + "138****0001", verification.myphoneNumber.getText().toString());
        // Typing the code alone moves on; no button is pressed.
        verification.editCode.setText(StandInServer.lastCode("13800000001"));
        next = AppRun.settle(app, AppRun.WAIT);
        assertEquals(MainActivityV3.class.getName(), next.getComponent().getClassName());
        assertEquals(0, SharedPreferencesUtils.getsum(app, "ems_role"));
    }

    /** A number no account holds, and a wrong code, get the app's messages and go no further. */
    @Test
    public void anUnknownNumberOrAWrongCodeIsTold() {
        PhoneActivity phone = phoneScreen();
        phone.editPhone.setText("13900000009");
        phone.getPhoneCode.performClick();
        // The result of until is not asserted here; the assertEquals below fails if the toast
        // never came.
        AppRun.until(() -> app.getString(R.string.phone_unbind).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.phone_unbind), ShadowToast.getTextOfLatestToast());

        phone.editPhone.setText("13800000005");
        phone.getPhoneCode.performClick();
        GetVerificationActivity verification = (GetVerificationActivity) AppRun.start(AppRun.settle(app, AppRun.WAIT)).get();
        String code = StandInServer.lastCode("13800000005");
        // Chooses a code that differs from the one sent: 111111 if the real code is 000000,
        // otherwise 000000.
        verification.editCode.setText(code.equals("000000") ? "111111" : "000000");
        AppRun.until(() -> app.getString(R.string.mistake_verification_code).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.mistake_verification_code), ShadowToast.getTextOfLatestToast());
    }
}
