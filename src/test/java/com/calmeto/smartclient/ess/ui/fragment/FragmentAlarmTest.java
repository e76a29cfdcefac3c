/*
 * Drives the owner's alarm tab in Robolectric. It logs in a remembered account, opens the tab, and
 * changes each drop-down filter, checking how many rows each answer leaves. It then ignores one
 * alarm through its confirm dialog and opens the month statistics screen. Each step is a click
 * that sends a request, followed by loaded(), which waits until that request's loading dialog
 * closes, so the adapter counts asserted next are those of the new answer and not of the list
 * before it.
 */
package com.calmeto.smartclient.ess.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.vender.MonthAlarmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The owner's alarm tab (FragmentAlarm): filters, ignoring an alarm, and the month's statistics. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FragmentAlarmTest {

    /**
     * Casts the view, so the id must name a TextView or the call throws a ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens a filter's drop-down and picks a row of it; the alarms asked for anew are in. */
    private static void pick(Application app, View filter, int position) {
        filter.performClick();
        // The drop-down is the app's latest PopupWindow, so this must follow straight after the
        // click that opened it.
        ListView rows = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        // With a null view, the position is passed as both position and id, so pick(app, filter,
        // 2) chooses the filter's third row.
        rows.performItemClick(null, position, position);
        loaded();
    }

    /** Waits for the answer to the tab's request just made: its loading dialog closes. */
    private static void loaded() {
        // Read once, before waiting, so the wait watches the dialog shown for this request and not
        // one opened later.
        Dialog loading = ShadowDialog.getLatestDialog();
        AppRun.until(() -> !loading.isShowing());
    }

    @Test
    public void anOwnerFiltersHisAlarmsIgnoresOneAndSeesTheMonthsCount() {
        Application app = AppRun.app();
        AppRun.remember(app, "owner5", "123456");
        ActivityController<? extends Activity> main = AppRun.launchTo(app, MainActivityV3.class);
        // main_rb2 switches to the alarm tab; the settle gives the fragment time to be added,
        // since findFragmentByTag would otherwise return null and getView throw.
        main.get().findViewById(R.id.main_rb2).performClick();
        AppRun.settle(app, 300);
        // The tab's fragment is found by its class name used as its tag.
        View tab = ((FragmentActivity) main.get()).getSupportFragmentManager().findFragmentByTag(FragmentAlarm.class.getName()).getView();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // unhandled ones at first
        AppRun.until(() -> AppRun.row(list, R.id.alarm_item_decode, "W02") != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(AppRun.row(list, R.id.alarm_item_decode, "W02"));

        // Row 2 of the order filter widens the list from the one unhandled alarm to two.
        pick(app, tab.findViewById(R.id.dev_order_by_tv), 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // the brand goes as a second devtype: every seed device is of the brand Standard
        pick(app, tab.findViewById(R.id.dev_proto_tv), 1);
        assertEquals("Vendor 1", text(tab, R.id.dev_proto_tv));
        assertEquals(0, list.getAdapter().getItemCount());
        pick(app, tab.findViewById(R.id.dev_proto_tv), 4);
        assertEquals(2, list.getAdapter().getItemCount());
        pick(app, tab.findViewById(R.id.dev_type_tv), 2);
        assertEquals("Fault", text(tab, R.id.dev_type_tv));
        // The title's right icon opens the time popup; its "this month" button sends a new
        // request, which leaves one row.
        tab.findViewById(R.id.alarm_title_right_iv2).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_this_month).performClick();
        loaded();
        assertEquals(1, list.getAdapter().getItemCount());

        // The delete on F05's row asks for confirmation first; the list is empty only after the
        // answer's "Deleted" toast.
        AppRun.row(list, R.id.alarm_item_decode, "F05").findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        AppRun.until(() -> "Deleted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());

        tab.findViewById(R.id.title_left_iv).performClick();
        // The title's left icon leads on to MonthAlarmActivity, the screen followed here.
        ActivityController<? extends Activity> month = AppRun.follow(app, main, 2000, 2);
        assertEquals(MonthAlarmActivity.class, month.get().getClass());
        RecyclerView rank = month.get().findViewById(R.id.recyclerView);
        // the month's count comes with a second answer, after the first
        AppRun.until(() -> !text(month.get().getWindow().getDecorView(), R.id.month_alarm_num_txt).isEmpty()
                && AppRun.row(rank, R.id.alarm_name, "ES2406010001") != null);
        // After the ignore, the month shows one alarm, still counted as not cleared.
        assertEquals("1", text(month.get().getWindow().getDecorView(), R.id.month_alarm_num_txt));
        assertEquals("1", text(month.get().getWindow().getDecorView(), R.id.unclear_sum));
        assertEquals("0", text(month.get().getWindow().getDecorView(), R.id.clearsum));
        assertNotNull(AppRun.row(rank, R.id.alarm_name, "ES2406010001"));
    }
}
