/*
 * Opens the skin picker from the owner's me screen, taps the third of its three skins, and checks
 * the choice both in preferences and in QDSkinManager. It then tears down both screens and
 * launches the main activity again. Its first tab must be coloured with theme_blue, so the choice
 * has to come from what was saved.
 */
package com.calmeto.smartclient.ess.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.GridView;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.selrivia.frame10.skin.QDSkinManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

/** The skin chosen on the me screen is applied and kept, and the next start opens in it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SkinTest {

    @Test
    public void theBlueNightSkinChosen() {
        Application app = AppRun.app();
        ActivityController<? extends Activity> main = Screens.ownersMe(app);
        ActivityController<? extends Activity> skins = Screens.open(app, main, R.id.ll_skin);
        assertEquals(SkinChangeActivity.class, skins.get().getClass());
        GridView grid = skins.get().findViewById(R.id.skin_gridview);
        // A GridView has no children until it is measured and laid out; without these two calls
        // getChildCount would be 0.
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1280);
        assertEquals(3, grid.getChildCount());
        // Position 2 is the third item, and skinData stores that index as the string 2.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals("2", SharedPreferencesUtils.get(app, "skinData"));
        assertEquals(QDSkinManager.SKIN_2, QDSkinManager.getCurrentSkin());

        skins.get().findViewById(R.id.title_left_iv).performClick();
        // Both controllers are driven through destroy so that the relaunched main screen starts
        // fresh and has to read the skin from storage.
        skins.pause().stop().destroy();
        main.get().finish();
        main.pause().stop().destroy();
        RadioButton devices = AppRun.launchTo(app, MainActivityV3.class).get().findViewById(R.id.main_rb1);
        assertEquals(ContextCompat.getColor(app, R.color.theme_blue), devices.getCurrentTextColor());
    }
}
