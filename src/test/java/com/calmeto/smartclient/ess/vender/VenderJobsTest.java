package com.calmeto.smartclient.ess.vender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.manager.ManagerMainActivity;
import com.calmeto.smartclient.ess.ui.CollectorNewActivity;
import com.calmeto.smartclient.ess.ui.ESMainActivity;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.vender.fragment.VenderAccountFragment;
import com.calmeto.smartclient.ess.vender.fragment.VenderDeviceFragment;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * J34 to J37: an installer's, agent's or dealer's main screen against the stand-in server (device map, accounts and
 * groups, all customers' devices, entering a customer's account and back).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VenderJobsTest {
    private Application app;

    /** Logs the seed account in through the splash's auto-login and follows the app to the role's main screen. */
    private ActivityController<? extends Activity> logIn(String user) {
        // The double-tap guard's last tap is static, and each test's clock starts again near 0.
        ReflectionHelpers.setStaticField(Utils.class, "lastClickTime", 0L);
        app = AppRun.app();
        AppRun.remember(app, user, "123456");
        return AppRun.launch(app, 3000);
    }

    /** Runs the main looper (network answers come in meanwhile) until done, for 10 seconds at most. */
    private void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            AppRun.settle(app, 50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Clicks a view of the screen and lets the fragment it shows come up. */
    private void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppRun.settle(app, 300);
    }

    /** The view of the main screen's tab that the fragment shows (tabs share view ids). */
    private static View tab(Activity screen, Class<?> fragment) {
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(fragment.getName()).getView();
    }

    /** Lays the list out and gives its row whose text view id shows the text, or null. */
    private static View row(RecyclerView list, int textId, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(textId);
            if (label != null && text.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the row as a finger would (the lists take taps through their touch listeners). */
    private static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** J36: an installer's device tab counts and lists his customers' devices, then their collectors, and opens each. */
    @Test
    public void anInstallerSeesHisCustomersDevicesAndCollectors() {
        Activity vendor = logIn("installer").get();
        assertEquals(VenderMainActivity.class, vendor.getClass());
        RecyclerView devices = vendor.findViewById(R.id.recyclerView);
        waitFor(() -> devices.getAdapter().getItemCount() == 3);
        assertEquals("1 devices", text(vendor.getWindow().getDecorView(), R.id.zcsums));
        assertEquals("2 devices", text(vendor.getWindow().getDecorView(), R.id.lxsums));
        tap(devices, row(devices, R.id.dev_es_pn_txt_tv, "Q0012345678901"));
        Intent detail = AppRun.settle(app, 500);
        assertEquals(ESMainActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Q0012345678901", detail.getStringExtra("device_pn"));

        click(vendor, R.id.dev_type_collector_tv);
        RecyclerView collectors = vendor.findViewById(R.id.recyclerView1);
        waitFor(() -> "2".equals(text(row(collectors, R.id.dev_es_pn_txt_tv, "Q0012345678901"), R.id.dev_status_total_tv)));
        assertEquals("1 devices", text(vendor.getWindow().getDecorView(), R.id.zcsums_collector));
        assertEquals("1 devices", text(vendor.getWindow().getDecorView(), R.id.lxsums_collector));
        View collector = row(collectors, R.id.dev_es_pn_txt_tv, "Q0012345678902");
        assertEquals(View.GONE, collector.findViewById(R.id.dev_unbind_iv).getVisibility());
        collector.findViewById(R.id.dev_menu_iv).performClick();
        Intent info = AppRun.settle(app, 500);
        assertEquals(CollectorNewActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("Q0012345678902", info.getStringExtra("device_pn"));
    }

    /** J36: a dealer lists all customers' devices and collectors and unbinds one collector from its owner. */
    @Test
    public void aDealerListsAllDevicesAndUnbindsACollector() {
        Activity dealer = logIn("dealer").get();
        assertEquals(ManagerMainActivity.class, dealer.getClass());
        click(dealer, R.id.main_rb2);
        View tab = tab(dealer, VenderDeviceFragment.class);
        RecyclerView devices = tab.findViewById(R.id.recyclerView);
        waitFor(() -> devices.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, tab.findViewById(R.id.group_es).getVisibility());

        tab.findViewById(R.id.dev_type_collector_tv).performClick();
        RecyclerView collectors = tab.findViewById(R.id.recyclerView1);
        waitFor(() -> collectors.getAdapter().getItemCount() == 4);
        row(collectors, R.id.dev_es_pn_txt_tv, "Q0012345678905").findViewById(R.id.dev_unbind_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitFor(() -> dealer.getString(R.string.un_bind_suc).equals(ShadowToast.getTextOfLatestToast()));

        EditText search = tab.findViewById(R.id.dev_search_et);
        search.setText("Q0012345678905");
        search.onEditorAction(0);
        AppRun.settle(app, 1000);
        assertEquals(0, ((com.calmeto.smartclient.ess.adapter.VenderExpandRecyclerAdapter) collectors.getAdapter()).getGroupCount());
    }

    /** Finishes the screen as its back or done button does, and brings the one under it back to the front. */
    private static void returnTo(ActivityController<? extends Activity> top, ActivityController<? extends Activity> under) {
        top.pause().stop().destroy();
        under.restart().resume();
    }

    /** Chooses an entry of the filter drop-down that the view opens. */
    private void choose(View filter, int position) {
        filter.performClick();
        ListView entries = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        entries.performItemClick(entries.getAdapter().getView(position, null, entries), position, position);
        AppRun.settle(app, 300);
    }

    /** J35: an installer adds a distributor, disables him in account management and finds him among the disabled. */
    @Test
    public void anInstallerAddsADistributorAndDisablesHim() {
        ActivityController<? extends Activity> main = logIn("installer");
        Activity vendor = main.get();
        click(vendor, R.id.main_rb2);
        View tab = tab(vendor, VenderAccountFragment.class);
        RecyclerView accounts = tab.findViewById(R.id.recyclerView_user);
        waitFor(() -> accounts.getAdapter().getItemCount() > 0);

        tab.findViewById(R.id.title_right_iv2).performClick();
        ActivityController<? extends Activity> adding = AppRun.follow(app, main, 1000, 2);
        Activity add = adding.get();
        ((EditText) add.findViewById(R.id.add_ac_user_name_txt)).setText("newdist");
        ((EditText) add.findViewById(R.id.add_ac_pwd_txt)).setText("654321");
        ((EditText) add.findViewById(R.id.add_ac_pwd_twice_txt)).setText("654321");
        ((EditText) add.findViewById(R.id.add_ac_email_txt)).setText("newdist@mail.example");
        ((EditText) add.findViewById(R.id.add_ac_phone_txt)).setText("13800000010");
        add.findViewById(R.id.add_btn_cure).performClick();
        waitFor(add::isFinishing);
        assertEquals(add.getString(R.string.create_user_succ), ShadowToast.getTextOfLatestToast());
        returnTo(adding, main);
        waitFor(() -> row(accounts, R.id.user_name, "newdist") != null);

        tab.findViewById(R.id.title_right_iv1).performClick();
        ActivityController<? extends Activity> managing = AppRun.follow(app, main, 1000, 2);
        Activity manage = managing.get();
        RecyclerView all = manage.findViewById(R.id.recyclerView);
        waitFor(() -> all.getAdapter().getItemCount() > 0);
        row(all, R.id.user_name, "newdist").findViewById(R.id.user_check_cb).performClick();
        manage.findViewById(R.id.account_forbid).performClick();
        waitFor(manage::isFinishing);
        returnTo(managing, main);

        choose(tab.findViewById(R.id.dev_proto_tv), 2);
        waitFor(() -> accounts.getAdapter().getItemCount() == 2);
        row(accounts, R.id.user_name, "newdist");
        row(accounts, R.id.user_name, "owner3");
    }

    /** J37: an installer taps a customer in his account list, sees the customer's devices, and goes back. */
    @Test
    public void anInstallerEntersACustomersAccountAndReturns() {
        ActivityController<? extends Activity> main = logIn("installer");
        Activity vendor = main.get();
        click(vendor, R.id.main_rb2);
        RecyclerView accounts = vendor.findViewById(R.id.recyclerView_user);
        waitFor(() -> accounts.getAdapter().getItemCount() > 0);
        String vendorToken = SharedPreferencesUtils.get(app, "ems_vender_token");

        tap(accounts, row(accounts, R.id.user_name, "owner"));
        Activity owner = AppRun.follow(app, main, 3000, 2).get();
        assertEquals(MainActivityV3.class, owner.getClass());
        assertTrue(SharedPreferencesUtils.getSplash(app, "VENDER_LOGIN_OWNER"));
        RecyclerView devices = owner.findViewById(R.id.recyclerView);
        waitFor(() -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 3);

        View back = owner.findViewById(R.id.title_left_iv);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        Intent next = AppRun.settle(app, 1000);
        assertEquals(VenderMainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SharedPreferencesUtils.getSplash(app, "VENDER_LOGIN_OWNER"));
        assertEquals(vendorToken, SharedPreferencesUtils.get(app, "ems_vender_token"));
        assertEquals("", SharedPreferencesUtils.get(app, "ems_token"));
    }
}
