package com.calmeto.smartclient.ess.vender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.VenderExpandRecyclerAdapter;
import com.calmeto.smartclient.ess.manager.ManagerMainActivity;
import com.calmeto.smartclient.ess.ui.CollectorNewActivity;
import com.calmeto.smartclient.ess.ui.ESMainActivity;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.vender.entity.GroupBean;
import com.calmeto.smartclient.ess.vender.fragment.VenderAccountFragment;
import com.calmeto.smartclient.ess.vender.fragment.VenderAlarmFragment;
import com.calmeto.smartclient.ess.vender.fragment.VenderDeviceFragment;
import com.calmeto.smartclient.ess.vender.fragment.VenderGmapFragment;
import com.calmeto.smartclient.ess.vender.fragment.VenderMeNewFragment;
import com.calmeto.smartclient.ess.vender.fragment.VenderNotGmapFragment;
import com.calmeto.smartclient.ess.vender.fragment.VenderWebViewMapFragment;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * An installer's, agent's or dealer's main screen against the stand-in server (device map, accounts and
 * groups, all customers' devices, entering a customer's account and back), with its alarm tab's search and its me tab's
 * Bluetooth tool.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VenderMainActivityTest {
    private Application app;

    /** Logs the seed account in through the splash's auto-login and follows the app to the role's main screen. */
    private ActivityController<? extends Activity> logIn(String user) {
        app = AppRun.app();
        AppRun.remember(app, user, "123456");
        return AppRun.launchTo(app, "dealer".equals(user) ? ManagerMainActivity.class : VenderMainActivity.class);
    }

    /** Runs the main looper (network answers come in meanwhile) until done, for AppRun.WAIT at most. */
    private void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + AppRun.WAIT;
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

    /** An installer's device tab counts and lists his customers' devices, then their collectors, and opens each. */
    @Test
    public void anInstallerSeesHisCustomersDevicesAndCollectors() {
        Activity vendor = logIn("installer").get();
        assertEquals(VenderMainActivity.class, vendor.getClass());
        RecyclerView devices = vendor.findViewById(R.id.recyclerView);
        waitFor(() -> AppRun.row(devices, R.id.dev_es_pn_txt_tv, "Q0012345678902") != null);
        // the counts are an answer of their own
        waitFor(() -> "2 devices".equals(text(vendor.getWindow().getDecorView(), R.id.lxsums)));
        tap(devices, AppRun.row(devices, R.id.dev_es_pn_txt_tv, "Q0012345678901"));
        Intent detail = AppRun.settle(app, 500);
        assertEquals(ESMainActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Q0012345678901", detail.getStringExtra("device_pn"));

        click(vendor, R.id.dev_type_collector_tv);
        RecyclerView collectors = vendor.findViewById(R.id.recyclerView1);
        waitFor(() -> "2".equals(text(AppRun.row(collectors, R.id.dev_es_pn_txt_tv, "Q0012345678901"), R.id.dev_status_total_tv)));
        waitFor(() -> "1 devices".equals(text(vendor.getWindow().getDecorView(), R.id.lxsums_collector)));
        View collector = AppRun.row(collectors, R.id.dev_es_pn_txt_tv, "Q0012345678902");
        assertEquals(View.GONE, collector.findViewById(R.id.dev_unbind_iv).getVisibility());
        collector.findViewById(R.id.dev_menu_iv).performClick();
        Intent info = AppRun.settle(app, 500);
        assertEquals(CollectorNewActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("Q0012345678902", info.getStringExtra("device_pn"));
    }

    /** The installer pulls his collectors down while their devices still load; each counts its own devices. */
    @Test
    public void collectorsPulledDownWhileTheirDevicesLoadCountTheirOwn() {
        Activity vendor = logIn("installer").get();
        RecyclerView collectors = vendor.findViewById(R.id.recyclerView1);
        VenderExpandRecyclerAdapter groups = (VenderExpandRecyclerAdapter) collectors.getAdapter();
        // the pull comes once the first collector's devices are in, while the next one's are asked for
        groups.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (groups.getGroupCount() > 0 && groups.getGroupItem(0).devTotal > 0) {
                    groups.unregisterAdapterDataObserver(this);
                    pullDown(vendor.findViewById(R.id.refreshLayout1));
                }
            }
        });
        vendor.findViewById(R.id.dev_type_collector_tv).performClick();
        waitFor(() -> "2".equals(total(collectors, "Q0012345678901")) && "1".equals(total(collectors, "Q0012345678902")));
    }

    /** The device count on a collector's row, or null while the row is not listed. */
    private static String total(RecyclerView collectors, String pn) {
        View row = AppRun.row(collectors, R.id.dev_es_pn_txt_tv, pn);
        return row == null ? null : text(row, R.id.dev_status_total_tv);
    }

    /** Pulls a refresh layout down from its top and lets go, as a finger does. */
    private static void pullDown(View layout) {
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 100, 60, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_MOVE, 100, 1000, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 100, 1000, 0));
    }

    /** A dealer lists all customers' devices and collectors and unbinds one collector from its owner. */
    @Test
    public void aDealerListsAllDevicesAndUnbindsACollector() {
        Activity dealer = logIn("dealer").get();
        assertEquals(ManagerMainActivity.class, dealer.getClass());
        click(dealer, R.id.main_rb2);
        View tab = tab(dealer, VenderDeviceFragment.class);
        RecyclerView devices = tab.findViewById(R.id.recyclerView);
        waitFor(() -> AppRun.row(devices, R.id.dev_es_pn_txt_tv, "Q0012345678904") != null);
        assertEquals(View.GONE, tab.findViewById(R.id.group_es).getVisibility());

        tab.findViewById(R.id.dev_type_collector_tv).performClick();
        RecyclerView collectors = tab.findViewById(R.id.recyclerView1);
        waitFor(() -> AppRun.row(collectors, R.id.dev_es_pn_txt_tv, "Q0012345678905") != null);
        AppRun.row(collectors, R.id.dev_es_pn_txt_tv, "Q0012345678905").findViewById(R.id.dev_unbind_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitFor(() -> dealer.getString(R.string.un_bind_suc).equals(ShadowToast.getTextOfLatestToast()));

        EditText search = tab.findViewById(R.id.dev_search_et);
        search.setText("Q0012345678905");
        search.onEditorAction(0);
        // the list asked for anew is in once its loading dialog closes
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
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

    /** Logs in and opens the map tab, which must be shown by that fragment. */
    private View mapTab(String user, Class<?> map) {
        ActivityController<? extends Activity> main = logIn(user);
        click(main.get(), R.id.main_rb1);
        return tab(main.get(), map);
    }

    /** An agent's map tab counts his customers' devices by country, though no Google map draws here. */
    @Test
    public void anAgentsMapCountsHisDevicesByCountry() {
        View map = mapTab("agent", VenderGmapFragment.class);
        RecyclerView regions = map.findViewById(R.id.area_recyclerview);
        waitFor(() -> AppRun.row(regions, R.id.dev_title, "Germany") != null);
        assertEquals("1 devices", text(AppRun.row(regions, R.id.dev_title, "Germany"), R.id.dev_num_tv));
        assertEquals("100%", text(AppRun.row(regions, R.id.dev_title, "Germany"), R.id.dev_percentage_tv));
    }

    /** On a Huawei phone the map tab without Google's map lists the regions at once. */
    @Test
    public void onAHuaweiPhoneTheMapTabListsTheRegions() {
        ShadowBuild.setManufacturer("HUAWEI");
        View map = mapTab("installer", VenderNotGmapFragment.class);
        RecyclerView regions = map.findViewById(R.id.area_recyclerview);
        waitFor(() -> AppRun.row(regions, R.id.dev_title, "China") != null);
        assertEquals("3 devices", text(AppRun.row(regions, R.id.dev_title, "China"), R.id.dev_num_tv));
    }

    /** In Chinese the vendor's web map shows, and its region panel opens with the counts. */
    @Test
    public void inChineseTheWebMapsRegionPanelOpensWithTheCounts() {
        Application chosen = AppRun.app();
        SharedPreferencesUtils.setsum(chosen, "EB_CURRENT_LANGUAGE", 1);
        SharedPreferencesUtils.setData(chosen, "EB_CURRENT_LANGUAGE_ID", "zh");
        SharedPreferencesUtils.setData(chosen, "EB_CURRENT_LANGUAGE_AREA", "CN");
        View map = mapTab("installer", VenderWebViewMapFragment.class);
        View panel = map.findViewById(R.id.piechart_layout);
        assertEquals(View.GONE, panel.getVisibility());
        map.findViewById(R.id.area_group_iv).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        RecyclerView regions = map.findViewById(R.id.area_recyclerview);
        waitFor(() -> AppRun.row(regions, R.id.dev_title, "China") != null);
        assertEquals("3 devices", text(AppRun.row(regions, R.id.dev_title, "China"), R.id.dev_num_tv));
    }

    /** An installer adds a distributor, disables him in account management and finds him among the disabled. */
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
        waitFor(() -> AppRun.row(accounts, R.id.user_name, "newdist") != null);

        tab.findViewById(R.id.title_right_iv1).performClick();
        ActivityController<? extends Activity> managing = AppRun.follow(app, main, 1000, 2);
        Activity manage = managing.get();
        RecyclerView all = manage.findViewById(R.id.recyclerView);
        waitFor(() -> all.getAdapter().getItemCount() > 0);
        AppRun.row(all, R.id.user_name, "newdist").findViewById(R.id.user_check_cb).performClick();
        manage.findViewById(R.id.account_forbid).performClick();
        waitFor(manage::isFinishing);
        returnTo(managing, main);
        // the list that the tab asks for again on its return, in before the filter is chosen (else it may come after)
        waitFor(() -> AppRun.row(accounts, R.id.user_name, "owner") != null);

        choose(tab.findViewById(R.id.dev_proto_tv), 2);
        waitFor(() -> AppRun.row(accounts, R.id.user_name, "newdist") != null && AppRun.row(accounts, R.id.user_name, "owner3") != null
                && AppRun.row(accounts, R.id.user_name, "owner") == null);
        assertNull(AppRun.row(accounts, R.id.user_name, "owner"));
    }

    /** Accounts checked before a pull-to-refresh of account management come back unchecked and are not disabled. */
    @Test
    public void aRefreshInAccountManagementLetsGoOfTheCheckedAccounts() {
        ActivityController<? extends Activity> main = logIn("installer");
        click(main.get(), R.id.main_rb2);
        tab(main.get(), VenderAccountFragment.class).findViewById(R.id.title_right_iv1).performClick();
        Activity manage = AppRun.follow(app, main, 1000, 2).get();
        RecyclerView accounts = manage.findViewById(R.id.recyclerView);
        assertTrue(AppRun.until(() -> AppRun.row(accounts, R.id.user_name, "leaving") != null));
        AppRun.row(accounts, R.id.user_name, "leaving").findViewById(R.id.user_check_cb).performClick();

        View pull = manage.findViewById(R.id.refreshLayout);
        pull.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        pull.layout(0, 0, 720, 3000);
        pullDown(pull);
        assertTrue(AppRun.until(() -> {
            View row = AppRun.row(accounts, R.id.user_name, "leaving");
            return row != null && !((CheckBox) row.findViewById(R.id.user_check_cb)).isChecked();
        }));
        manage.findViewById(R.id.account_forbid).performClick();
        assertEquals(manage.getString(R.string.choose_at_least_one_account), ShadowToast.getTextOfLatestToast());
        assertFalse(manage.isFinishing());
    }

    /** A group added in the app is listed next time, and an account moved into it is listed under it. */
    @Test
    public void aGroupAddedInTheAppIsListedNextTimeWithTheAccountsMovedIn() {
        ActivityController<? extends Activity> main = logIn("installer");
        Activity vendor = main.get();
        click(vendor, R.id.main_rb2);
        View tab = tab(vendor, VenderAccountFragment.class);
        tab.findViewById(R.id.user_group_tv).performClick();
        RecyclerView groups = tab.findViewById(R.id.recyclerView_group);
        waitFor(() -> AppRun.row(groups, R.id.group_item_name, "Lake district") != null);

        tab.findViewById(R.id.title_right_iv3).performClick();
        ActivityController<? extends Activity> managing = AppRun.follow(app, main, 1000, 2);
        managing.get().findViewById(R.id.title_right_iv).performClick();
        ActivityController<? extends Activity> adding = AppRun.follow(app, managing, 1000, 2);
        Activity add = adding.get();
        ((EditText) add.findViewById(R.id.group_name_et)).setText("Hill side");
        ((EditText) add.findViewById(R.id.group_remark_et)).setText("Owners on the hill");
        add.findViewById(R.id.add_group_btn).performClick();
        waitFor(add::isFinishing);
        returnTo(adding, managing);
        returnTo(managing, main);
        waitFor(() -> AppRun.row(groups, R.id.group_item_name, "Hill side") != null);

        tab.findViewById(R.id.user_account_tv).performClick();
        tab.findViewById(R.id.title_right_iv1).performClick();
        ActivityController<? extends Activity> selecting = AppRun.follow(app, main, 1000, 2);
        RecyclerView accounts = selecting.get().findViewById(R.id.recyclerView);
        waitFor(() -> AppRun.row(accounts, R.id.user_name, "leaving") != null);
        AppRun.row(accounts, R.id.user_name, "leaving").findViewById(R.id.user_check_cb).performClick();
        selecting.get().findViewById(R.id.account_remove).performClick();
        ActivityController<? extends Activity> moving = AppRun.follow(app, selecting, 1000, 2);
        RecyclerView targets = moving.get().findViewById(R.id.recyclerView);
        waitFor(() -> AppRun.row(targets, R.id.group_item_title, "Hill side") != null);
        tap(targets, AppRun.row(targets, R.id.group_item_title, "Hill side"));
        waitFor(moving.get()::isFinishing);
        returnTo(moving, selecting);
        returnTo(selecting, main);

        tab.findViewById(R.id.user_group_tv).performClick();
        waitFor(() -> AppRun.row(groups, R.id.group_item_name, "Hill side") != null);
        AppRun.row(groups, R.id.group_item_name, "Hill side").performClick();
        waitFor(() -> AppRun.row(groups, R.id.user_name, "leaving") != null);
    }

    /** A group's edit button in group management opens the group's form with that group. */
    @Test
    public void aGroupsEditButtonOpensItsForm() {
        ActivityController<? extends Activity> main = logIn("installer");
        click(main.get(), R.id.main_rb2);
        View tab = tab(main.get(), VenderAccountFragment.class);
        tab.findViewById(R.id.user_group_tv).performClick();
        tab.findViewById(R.id.title_right_iv3).performClick();
        Activity manage = AppRun.follow(app, main, 1000, 2).get();
        RecyclerView groups = manage.findViewById(R.id.recyclerView);
        waitFor(() -> AppRun.row(groups, R.id.group_remark_tv, "Owners around the lake") != null);
        AppRun.row(groups, R.id.group_remark_tv, "Owners around the lake").findViewById(R.id.group_manage_update).performClick();
        Intent edit = AppRun.settle(app, 500);
        assertNotNull("the edit button started nothing", edit);
        assertEquals(AddGroupActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Lake district", ((GroupBean) edit.getParcelableExtra("edit_group_msg")).name);
    }

    /** The account tab's overview counts an agent's accounts, active (a device online) or silent, by kind. */
    @Test
    public void theAccountOverviewCountsActiveAccountsByKind() {
        ActivityController<? extends Activity> main = logIn("agent");
        click(main.get(), R.id.main_rb2);
        tab(main.get(), VenderAccountFragment.class).findViewById(R.id.title_left_iv).performClick();
        View overview = shadowOf(app).getLatestPopupWindow().getContentView();
        waitFor(() -> "Total accounts: 1".equals(text(overview, R.id.admin_total_num_tv)));
        assertEquals("All users:100%", text(overview, R.id.text_total_tv));
        assertEquals("All owners:100%", text(overview, R.id.text_owner_tv));
        assertEquals("All administrators:0%", text(overview, R.id.text_admin_tv));
    }

    /** A dealer finds an account by the PN of its collector, with the search field chosen. */
    @Test
    public void aDealerFindsAnAccountByItsCollectorsPn() {
        ActivityController<? extends Activity> main = logIn("dealer");
        View tab = tab(main.get(), VenderAccountFragment.class);
        RecyclerView accounts = tab.findViewById(R.id.recyclerView_user);
        waitFor(() -> accounts.getAdapter().getItemCount() > 1);
        choose(tab.findViewById(R.id.ll_search_type), 3);
        EditText search = tab.findViewById(R.id.dev_search_et);
        assertEquals(app.getString(R.string.reg_pn_hint), search.getHint().toString());
        search.setText("Q0012345678904");
        search.onEditorAction(0);
        waitFor(() -> accounts.getAdapter().getItemCount() == 1 && AppRun.row(accounts, R.id.user_name, "owner2") != null);
    }

    /** The form's own checks keep a request back, and a user name already taken gets the server's message. */
    @Test
    public void addingAnAccountChecksTheFormAndATakenUserName() {
        ActivityController<? extends Activity> main = logIn("installer");
        click(main.get(), R.id.main_rb2);
        tab(main.get(), VenderAccountFragment.class).findViewById(R.id.title_right_iv2).performClick();
        Activity add = AppRun.follow(app, main, 1000, 2).get();
        ((EditText) add.findViewById(R.id.add_ac_user_name_txt)).setText("agent");
        ((EditText) add.findViewById(R.id.add_ac_pwd_txt)).setText("654321");
        ((EditText) add.findViewById(R.id.add_ac_pwd_twice_txt)).setText("654322");
        ((EditText) add.findViewById(R.id.add_ac_email_txt)).setText("agent9@mail.example");
        ((EditText) add.findViewById(R.id.add_ac_phone_txt)).setText("13800000019");
        add.findViewById(R.id.add_btn_cure).performClick();
        assertEquals(add.getString(R.string.reg_pwd_inconstent_tip), ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.add_ac_pwd_twice_txt)).setText("654321");
        add.findViewById(R.id.add_btn_cure).performClick();
        waitFor(() -> "User already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    /** A dealer enters an installer's account, sees the installer's devices, and logs out back to his own. */
    @Test
    public void aDealerEntersAnInstallersAccountAndLogsOutBackToHisOwn() {
        ActivityController<? extends Activity> main = logIn("dealer");
        View tab = tab(main.get(), VenderAccountFragment.class);
        RecyclerView accounts = tab.findViewById(R.id.recyclerView_user);
        waitFor(() -> AppRun.row(accounts, R.id.user_name, "installer") != null);
        String dealerToken = SharedPreferencesUtils.get(app, "ems_vender_token");

        tap(accounts, AppRun.row(accounts, R.id.user_name, "installer"));
        Activity installer = AppRun.followTo(app, main, VenderMainActivity.class).get();
        assertEquals(VenderMainActivity.class, installer.getClass());
        assertTrue(SharedPreferencesUtils.getSplash(app, "VENDER_LOGIN_VENDER"));
        assertEquals(1, SharedPreferencesUtils.getsum(app, "ems_role"));
        RecyclerView devices = tab(installer, VenderDeviceFragment.class).findViewById(R.id.recyclerView);
        waitFor(() -> AppRun.row(devices, R.id.dev_es_pn_txt_tv, "Q0012345678901") != null);

        click(installer, R.id.main_rb5);
        installer.findViewById(R.id.me_login_out_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Intent next = AppRun.settle(app, AppRun.WAIT);
        assertEquals(ManagerMainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SharedPreferencesUtils.getSplash(app, "VENDER_LOGIN_VENDER"));
        assertEquals(dealerToken, SharedPreferencesUtils.get(app, "ems_vender_token"));
        assertEquals(15, SharedPreferencesUtils.getsum(app, "ems_role"));
    }

    /** An installer taps a customer in his account list, sees the customer's devices, and goes back. */
    @Test
    public void anInstallerEntersACustomersAccountAndReturns() {
        ActivityController<? extends Activity> main = logIn("installer");
        Activity vendor = main.get();
        click(vendor, R.id.main_rb2);
        RecyclerView accounts = vendor.findViewById(R.id.recyclerView_user);
        waitFor(() -> accounts.getAdapter().getItemCount() > 0);
        String vendorToken = SharedPreferencesUtils.get(app, "ems_vender_token");

        tap(accounts, AppRun.row(accounts, R.id.user_name, "owner"));
        Activity owner = AppRun.followTo(app, main, MainActivityV3.class).get();
        assertEquals(MainActivityV3.class, owner.getClass());
        assertTrue(SharedPreferencesUtils.getSplash(app, "VENDER_LOGIN_OWNER"));
        RecyclerView devices = owner.findViewById(R.id.recyclerView);
        waitFor(() -> devices.getAdapter() != null && devices.getAdapter().getItemCount() > 0);

        View back = owner.findViewById(R.id.title_left_iv);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        Intent next = AppRun.settle(app, AppRun.WAIT);
        assertEquals(VenderMainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SharedPreferencesUtils.getSplash(app, "VENDER_LOGIN_OWNER"));
        assertEquals(vendorToken, SharedPreferencesUtils.get(app, "ems_vender_token"));
        assertEquals("", SharedPreferencesUtils.get(app, "ems_token"));
    }

    /** An account pending deletion is not entered (err 27), nor one that the vendor did not add (source 0). */
    @Test
    public void aCancelledOrForeignAccountIsNotEntered() {
        ActivityController<? extends Activity> main = logIn("installer");
        click(main.get(), R.id.main_rb2);
        RecyclerView accounts = tab(main.get(), VenderAccountFragment.class).findViewById(R.id.recyclerView_user);
        waitFor(() -> AppRun.row(accounts, R.id.user_name, "leaving") != null);
        tap(accounts, AppRun.row(accounts, R.id.user_name, "leaving"));
        waitFor(() -> app.getString(R.string.account_cancelled).equals(ShadowToast.getTextOfLatestToast()));

        tap(accounts, AppRun.row(accounts, R.id.user_name, "owner3"));
        assertEquals(app.getString(R.string.account_type_error), ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.settle(app, 500));
        assertFalse(SharedPreferencesUtils.getSplash(app, "VENDER_LOGIN_OWNER"));
    }

    /** After a search the alarm tab's search icon opens the search box again at the first tap. */
    @Test
    public void theAlarmSearchOpensAgainAfterASearch() {
        Activity vendor = logIn("installer").get();
        click(vendor, R.id.main_rb4);
        View tab = tab(vendor, VenderAlarmFragment.class);
        // the tab's own request, then the search's, each in once the tab's loading dialog closes
        Dialog loading = ((VenderAlarmFragment) ((FragmentActivity) vendor).getSupportFragmentManager()
                .findFragmentByTag(VenderAlarmFragment.class.getName())).baseDialog;
        AppRun.until(() -> !loading.isShowing());
        EditText search = tab.findViewById(R.id.alarm_search_et);
        tab.findViewById(R.id.alarm_title_right_iv3).performClick();
        search.setText("Q0012345678901");
        search.onEditorAction(0);
        assertEquals(View.GONE, search.getVisibility());
        AppRun.until(() -> !loading.isShowing());
        tab.findViewById(R.id.alarm_title_right_iv3).performClick();
        assertEquals(View.VISIBLE, search.getVisibility());
    }

    /** From the me tab: Bluetooth permissions denied in the system's prompt open no scan screen. */
    @Test
    public void deniedBluetoothPermissionsOpenNoScanScreen() {
        Activity vendor = logIn("installer").get();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(vendor, R.id.main_rb5);
        tab(vendor, VenderMeNewFragment.class).findViewById(R.id.bluetooth_cfg).performClick();
        shadowOf(app).getNextStartedActivity(); // the system's permission prompt
        ShadowActivity.PermissionsRequest asked = shadowOf(vendor).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        vendor.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertNull(AppRun.settle(app, 500));
    }
}
