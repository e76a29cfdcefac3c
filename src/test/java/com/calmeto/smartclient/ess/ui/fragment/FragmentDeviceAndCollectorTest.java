package com.calmeto.smartclient.ess.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.CollectorNewActivity;
import com.calmeto.smartclient.ess.ui.MainActivityV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

/** The owner's device and collector lists on his main screen's device tab (FragmentDeviceAndCollector). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FragmentDeviceAndCollectorTest {

    /** Opens a filter's drop-down and picks a row of it. */
    private static void pick(Application app, View filter, int position) {
        filter.performClick();
        ListView rows = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        rows.performItemClick(null, position, position);
    }

    /** The place of the row showing the text in a list, or -1. */
    private static int place(RecyclerView list, int id, String text) {
        return list.indexOfChild(AppRun.row(list, id, text));
    }

    /** The device tab of the owner's main screen, logged in as the seed's owner. */
    private static View ownersDeviceTab(Application app) {
        AppRun.remember(app, "owner", "123456");
        ActivityController<? extends Activity> main = AppRun.launchTo(app, MainActivityV3.class);
        return main.get().findViewById(R.id.main_framelayout);
    }

    @Test
    public void theOwnerFiltersAndSortsHisDevicesThenSortsHisCollectors() {
        Application app = AppRun.app();
        View tab = ownersDeviceTab(app);
        RecyclerView devices = tab.findViewById(R.id.recyclerView);
        assertTrue(AppRun.until(() -> AppRun.row(devices, R.id.dev_es_name, "Storage inverter") != null));

        // offline ones only
        pick(app, tab.findViewById(R.id.dev_type_tv), 5);
        AppRun.until(() -> AppRun.row(devices, R.id.dev_es_name, "Storage inverter") == null
                && AppRun.row(devices, R.id.dev_es_name, "Second inverter") != null);
        assertEquals("Offline", ((TextView) tab.findViewById(R.id.dev_type_tv)).getText().toString());
        assertNull(AppRun.row(devices, R.id.dev_es_name, "Storage inverter"));
        assertNotNull(AppRun.row(devices, R.id.dev_es_name, "Second inverter"));
        // oldest first (the newest came first); one without an alias shows its SN
        pick(app, tab.findViewById(R.id.dev_order_by_tv), 1);
        AppRun.until(() -> place(devices, R.id.dev_es_name, "Second inverter") >= 0
                && place(devices, R.id.dev_es_name, "Second inverter") < place(devices, R.id.dev_es_name, "ES2305120001"));
        assertTrue(place(devices, R.id.dev_es_name, "Second inverter") >= 0);
        assertTrue(place(devices, R.id.dev_es_name, "Second inverter") < place(devices, R.id.dev_es_name, "ES2305120001"));

        tab.findViewById(R.id.ll_all_device_collector).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_collector).performClick();
        RecyclerView collectors = tab.findViewById(R.id.recyclerView_collector);
        // the sort picked for the devices (index 1) stands for the collectors too: PN Z to A; then PN A to Z
        AppRun.until(() -> place(collectors, R.id.dev_es_pn_txt_tv, "Q0012345678902") >= 0
                && place(collectors, R.id.dev_es_pn_txt_tv, "Q0012345678902") < place(collectors, R.id.dev_es_pn_txt_tv, "Q0012345678901"));
        assertTrue(place(collectors, R.id.dev_es_pn_txt_tv, "Q0012345678902") < place(collectors, R.id.dev_es_pn_txt_tv, "Q0012345678901"));
        pick(app, tab.findViewById(R.id.dev_order_collector_by_tv), 0);
        AppRun.until(() -> place(collectors, R.id.dev_es_pn_txt_tv, "Q0012345678901") >= 0
                && place(collectors, R.id.dev_es_pn_txt_tv, "Q0012345678901") < place(collectors, R.id.dev_es_pn_txt_tv, "Q0012345678902"));
        assertTrue(place(collectors, R.id.dev_es_pn_txt_tv, "Q0012345678901") >= 0);
        assertTrue(place(collectors, R.id.dev_es_pn_txt_tv, "Q0012345678901") < place(collectors, R.id.dev_es_pn_txt_tv, "Q0012345678902"));
    }

    /** With the first collector opened out to its devices, the second one's menu opens that second collector. */
    @Test
    public void theSecondCollectorsMenuOpensItWithTheFirstOpenedOut() {
        Application app = AppRun.app();
        View tab = ownersDeviceTab(app);
        tab.findViewById(R.id.ll_all_device_collector).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_collector).performClick();
        RecyclerView collectors = tab.findViewById(R.id.recyclerView_collector);
        // both collectors in, with their devices counted (two and one)
        assertTrue(AppRun.until(() -> AppRun.row(collectors, R.id.dev_status_total_tv, "2") != null
                && AppRun.row(collectors, R.id.dev_status_total_tv, "1") != null));
        String second = ((TextView) collectors.getChildAt(1).findViewById(R.id.dev_es_pn_txt_tv)).getText().toString();

        collectors.getChildAt(0).performClick();
        assertTrue(AppRun.until(() -> place(collectors, R.id.dev_es_pn_txt_tv, second) > 1));
        AppRun.row(collectors, R.id.dev_es_pn_txt_tv, second).findViewById(R.id.dev_menu_iv).performClick();
        Intent info = AppRun.settle(app, 500);
        assertNotNull("the menu opened nothing", info);
        assertEquals(CollectorNewActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(second, info.getStringExtra("device_pn"));
    }
}
