package com.calmeto.smartclient.ess.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.calmeto.smartclient.ess.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The data-plan expiry reminder (J22) as LoginPushUtils shows it: its button leads to the
 * recharge, and closing it only closes it, so the next expiry check shows it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExpireDialogTest {

    @Test
    public void theEnterButtonLeadsToRechargeAndClosingSkipsNothing() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        int[] recharges = {0};

        ExpireDialog closed = new ExpireDialog.Builder(activity).setSureClickListener(v -> recharges[0]++).create();
        closed.show();
        closed.findViewById(R.id.btn_close_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(closed.isShowing());
        assertEquals(0, recharges[0]);

        ExpireDialog again = new ExpireDialog.Builder(activity).setSureClickListener(v -> recharges[0]++).create();
        again.show();
        assertTrue(ShadowDialog.getLatestDialog() == again && again.isShowing());
        again.findViewById(R.id.btn_enter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isShowing());
        assertEquals(1, recharges[0]);
    }
}
