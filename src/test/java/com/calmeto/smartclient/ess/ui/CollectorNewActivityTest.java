/*
 * Drives the collector detail screen through Robolectric against the server's answers. open logs
 * owner5 in, switches the main screen's list to collectors through a popup, waits for the chosen
 * row's device count, taps its menu icon and waits until the header, information and parameter
 * fields are filled and the zone reads GMT +8. The tests then use edit to follow child screens
 * started for a result, keeping each request intent so AppRun.finishTo can hand the result back.
 * They use menu to pick rows of the title's popup. open sets the fields app and main that edit,
 * menu and the delete test read, so each test calls it first.
 */
package com.calmeto.smartclient.ess.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;

import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A collector's detail (CollectorNewActivity) opened from the owner's collector list, its edits and commands. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CollectorNewActivityTest {
    /**
     * Set by open for each test, since a fresh application is taken from AppRun.app() there.
     */
    private Application app;
    private ActivityController<? extends Activity> main;

    /**
     * Casts without checking, so the id must name a TextView (an EditText included) in the
     * activity's current layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** owner5 logs in, switches his list to the collectors and taps one's menu icon once its devices are counted. */
    private ActivityController<? extends Activity> open(String pn, String devices) {
        app = AppRun.app();
        AppRun.remember(app, "owner5", "123456");
        main = AppRun.launchTo(app, MainActivityV3.class);
        View tab = main.get().findViewById(R.id.main_framelayout);
        tab.findViewById(R.id.ll_all_device_collector).performClick();
        // getLatestPopupWindow returns the most recently shown popup, so this lookup must come
        // right after the click that opens the list-type popup.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_collector).performClick();
        RecyclerView list = tab.findViewById(R.id.recyclerView_collector);
        // the row's devices (the debug screen gets their addresses) come with an answer of their own
        AppRun.until(() -> AppRun.row(list, R.id.dev_es_pn_txt_tv, pn) != null && devices.contentEquals(
                ((TextView) AppRun.row(list, R.id.dev_es_pn_txt_tv, pn).findViewById(R.id.dev_status_total_tv)).getText()));
        // The row is looked up again rather than kept from the wait, because RecyclerView can
        // rebind its row views between lookups.
        AppRun.row(list, R.id.dev_es_pn_txt_tv, pn).findViewById(R.id.dev_menu_iv).performClick();
        ActivityController<? extends Activity> collector = AppRun.follow(app, main, 1500, 2);
        assertEquals(CollectorNewActivity.class, collector.get().getClass());
        // the screen's answers: its header, the information tab's and the parameters'; the zone text reads "GMT +0" until
        // the collector's answer gives its zone (owner5's collectors are both in GMT +8), whichever answer comes first
        AppRun.until(() -> IntStream.of(R.id.coll_name_tv, R.id.coll_base_msg_address_tv, R.id.coll_base_param_status_tv)
                .noneMatch(id -> text(collector.get(), id).isEmpty())
                && "GMT +8".equals(text(collector.get(), R.id.coll_base_msg_timezone_tv)));
        // The wait's result is not asserted here; a screen that never fills shows up in the
        // callers' assertions on its fields.
        return collector;
    }

    /** Taps a view that starts a screen for a result, and follows it. */
    private ActivityController<? extends Activity> edit(ActivityController<? extends Activity> from, View view, Intent[] request) {
        // The click must start the child screen for a result, or peekNextStartedActivityForResult
        // has nothing to return.
        view.performClick();
        // peek, unlike getNext, leaves the started-activity record in place, so AppRun.follow can
        // still take it up; the array slot is the caller's only way to get this intent back for
        // AppRun.finishTo.
        request[0] = shadowOf(from.get()).peekNextStartedActivityForResult().intent;
        return AppRun.follow(app, from, 1000, 2);
    }

    private void menu(ActivityController<? extends Activity> collector, int item) {
        // The second icon on the title opens the popup of commands; item is then looked up in that
        // popup's content view.
        collector.get().findViewById(R.id.title_right_iv2).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    @Test
    public void theOwnerRenamesHisCollectorRestartsItAndReadsADevice() {
        // Q0012345678908 is the online collector with one device; the third test uses
        // Q0012345678909 with none.
        ActivityController<? extends Activity> collector = open("Q0012345678908", "1");
        Activity screen = collector.get();
        assertEquals("Shed datalogger", text(screen, R.id.coll_name_tv));
        assertEquals("3 Canal Lane", text(screen, R.id.coll_base_msg_address_tv));
        assertEquals("GMT +8", text(screen, R.id.coll_base_msg_timezone_tv));
        assertEquals("Online", text(screen, R.id.coll_base_param_status_tv));

        // One slot, reused for each child screen below; it always holds the latest request.
        Intent[] request = new Intent[1];
        ActivityController<? extends Activity> alias = edit(collector, screen.findViewById(R.id.change_device_address), request);
        assertEquals("Shed datalogger", text(alias.get(), R.id.edit_param_et));
        ((TextView) alias.get().findViewById(R.id.edit_param_et)).setText("Shed logger");
        // The title's right text saves the new alias and ends the edit screen, which the next wait
        // checks.
        alias.get().findViewById(R.id.title_right_tv).performClick();
        AppRun.until(alias.get()::isFinishing);
        // Hands the edit screen's result back to the collector screen under the request that
        // started it, after which the screen asks the server again.
        AppRun.finishTo(collector, request[0], alias);
        // what the server answers next
        AppRun.until(() -> "Shed logger".equals(text(screen, R.id.coll_name_tv)));
        assertEquals("Shed logger", text(screen, R.id.coll_name_tv));

        menu(collector, R.id.ll_setting_control);
        // The restart command is confirmed in its dialog; for the online collector the success
        // toast comes, for the offline one the failure toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        AppRun.until(() -> screen.getString(R.string.reset_order_send_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(screen.getString(R.string.reset_order_send_success), ShadowToast.getTextOfLatestToast());

        menu(collector, R.id.ll_setting_debug);
        ActivityController<? extends Activity> debug = AppRun.follow(app, collector, 1000, 2);
        // the device address comes with the collector's devices
        assertEquals("1", text(debug.get(), R.id.debug_dev_addr));
        // battery SOC and voltage: 64 %, 51.8 V
        ((TextView) debug.get().findViewById(R.id.debug_data_et)).setText("010301100002");
        debug.get().findViewById(R.id.debug_send_tv).performClick();
        // Only the leading part of the answer is fixed, so the wait and the assertion check its
        // prefix.
        AppRun.until(() -> text(debug.get(), R.id.debug_result_et).startsWith("01030400400206"));
        // The result text is the assertion's message, so a failure shows what came back.
        assertTrue(text(debug.get(), R.id.debug_result_et), text(debug.get(), R.id.debug_result_et).startsWith("01030400400206"));
    }

    @Test
    public void theTimeZoneAndTheAddressEditedOnTheInformationTabAreKept() {
        ActivityController<? extends Activity> collector = open("Q0012345678908", "1");
        Activity screen = collector.get();
        Intent[] request = new Intent[1];
        ActivityController<? extends Activity> zones = edit(collector, screen.findViewById(R.id.timezone_layout), request);
        ListView list = zones.get().findViewById(R.id.timezone_listview);
        // the collector's zone is the one checked
        assertEquals("(GMT +08:00) Beijing, Hong Kong, Singapore, Perth", list.getAdapter().getItem(list.getCheckedItemPosition()));
        // The item at position 14 is the zone the wait below expects to read back as GMT +1.
        shadowOf(list).performItemClick(14);
        AppRun.until(zones.get()::isFinishing);
        AppRun.finishTo(collector, request[0], zones);
        AppRun.until(() -> "GMT +1".equals(text(screen, R.id.coll_base_msg_timezone_tv)));
        assertEquals("GMT +1", text(screen, R.id.coll_base_msg_timezone_tv));

        // no map here: the phone's position, and the address typed
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<? extends Activity> map = edit(collector, screen.findViewById(R.id.msg_address_layout), request);
        // Confirming before the phone's position is known leaves the screen open with the
        // set_collector_location toast.
        map.get().findViewById(R.id.map_sure_tv).performClick();
        assertEquals(screen.getString(R.string.set_collector_location), ShadowToast.getTextOfLatestToast());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.31);
        here.setLongitude(120.63);
        here.setAccuracy(5);
        here.setTime(System.currentTimeMillis());
        // A GPS fix fed to the shadowed LocationManager stands in for the phone's position.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // Lets the location callbacks run on the looper before the address is typed and confirmed.
        AppRun.settle(app, 200);
        ((TextView) map.get().findViewById(R.id.map_address_tv)).setText("5 Canal Lane");
        map.get().findViewById(R.id.map_sure_tv).performClick();
        AppRun.until(map.get()::isFinishing);
        AppRun.finishTo(collector, request[0], map);
        AppRun.until(() -> "5 Canal Lane".equals(text(screen, R.id.coll_base_msg_address_tv)));
        assertEquals("5 Canal Lane", text(screen, R.id.coll_base_msg_address_tv));
    }

    @Test
    public void anOfflineCollectorDoesNotRestartAndIsDeleted() {
        ActivityController<? extends Activity> collector = open("Q0012345678909", "0");
        menu(collector, R.id.ll_setting_control);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        AppRun.until(() -> collector.get().getString(R.string.reset_collector_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(collector.get().getString(R.string.reset_collector_failed), ShadowToast.getTextOfLatestToast());

        // Deleting through the popup and its dialog should both end the detail screen and drop the
        // row from the main screen's list.
        menu(collector, R.id.ll_setting_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // The list is looked up on the main screen, which stays alive behind the detail screen
        // while the delete is answered.
        RecyclerView list = main.get().findViewById(R.id.recyclerView_collector);
        AppRun.until(() -> collector.get().isFinishing() && AppRun.row(list, R.id.dev_es_pn_txt_tv, "Q0012345678909") == null);
        assertTrue(collector.get().isFinishing());
        assertNull(AppRun.row(list, R.id.dev_es_pn_txt_tv, "Q0012345678909"));
    }
}
