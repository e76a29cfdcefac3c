package com.calmeto.smartclient.ess.custom.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.calmeto.smartclient.ess.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The confirm dialog of some forty screens: both buttons report to the screen, cancel also closes
 * it (several screens close it only on confirm), and the title and button text follow the setters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonDialogTest {

    @Test
    public void cancelReportsAndClosesConfirmLeavesClosingToTheScreen() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<Boolean> answers = new ArrayList<>();
        CommonDialog dialog = new CommonDialog(activity, R.style.CommonDialog, "Open the location settings?",
                (d, confirm) -> answers.add(confirm));
        dialog.setTitle(R.string.tips);
        dialog.setPositiveButton("Settings");
        dialog.show();
        assertEquals("Open the location settings?", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        assertEquals(activity.getString(R.string.tips), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("Settings", ((TextView) dialog.findViewById(R.id.submit)).getText().toString());

        dialog.findViewById(R.id.submit).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(true, false), answers);
    }
}
