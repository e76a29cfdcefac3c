package com.calmeto.smartclient.ess.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.ExpireDialog;
import com.calmeto.smartclient.ess.manager.ManagerMainActivity;
import com.calmeto.smartclient.ess.ui.logout.ApplicationResultActivity;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the tests of the owner's "me" screens do on a screen: wait for the server's answers, find a list's row. */
final class Screens {
    private Screens() {
    }

    /**
     * Logs a seed account in as the splash does for a remembered one, to its role's main screen ("leaving": the
     * pending deletion's); the data-plan reminder that the seed's "owner" gets is closed.
     */
    static ActivityController<? extends Activity> logIn(Application app, String user) {
        AppRun.remember(app, user, "123456");
        ActivityController<? extends Activity> main = AppRun.launchTo(app, switch (user) {
            case "installer", "agent" -> VenderMainActivity.class;
            case "dealer" -> ManagerMainActivity.class;
            case "leaving" -> ApplicationResultActivity.class;
            default -> MainActivityV3.class;
        });
        if ("owner".equals(user) && AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof ExpireDialog)) {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_close_iv).performClick();
        }
        return main;
    }

    /** The seed's "owner" on the "me" tab of his main screen. */
    static ActivityController<? extends Activity> ownersMe(Application app) {
        return meTab(logIn(app, "owner"));
    }

    /** An owner's main screen turned to its "me" tab, once the tab shows his account (read from the server). */
    static ActivityController<? extends Activity> meTab(ActivityController<? extends Activity> main) {
        main.get().findViewById(R.id.main_rb3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.until(() -> ((TextView) main.get().findViewById(R.id.me_username_tv)).length() > 0);
        return main;
    }

    /** Clicks a view of a screen, then follows the app to the screen it starts (waiting for it up to AppRun.WAIT). */
    static ActivityController<? extends Activity> open(Application app, ActivityController<? extends Activity> screen, int viewId) {
        screen.get().findViewById(viewId).performClick();
        return AppRun.follow(app, screen, AppRun.WAIT, 2);
    }

    /** The row of a list whose text view viewId shows text, once the list has it (laid out, so that it makes its rows). */
    static View row(RecyclerView list, int viewId, String text) {
        View[] found = {null};
        AppRun.until(() -> {
            View root = list.getRootView();
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView tv = list.getChildAt(i).findViewById(viewId);
                if (tv != null && text.contentEquals(tv.getText())) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        if (found[0] == null) {
            throw new AssertionError("no row " + text);
        }
        return found[0];
    }
}
