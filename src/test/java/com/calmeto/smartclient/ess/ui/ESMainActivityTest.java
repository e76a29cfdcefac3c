package com.calmeto.smartclient.ess.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.chart.MoreLineChart;
import com.calmeto.smartclient.ess.ui.fragment.ESFragmentAlarm;
import com.calmeto.smartclient.ess.ui.fragment.ESFragmentChart;
import com.calmeto.smartclient.ess.ui.fragment.ESFragmentChartParam;
import com.calmeto.smartclient.ess.ui.fragment.ESFragmentData;
import com.calmeto.smartclient.ess.ui.fragment.ESFragmentFlowGraph;
import com.calmeto.smartclient.ess.utils.ChartUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** One device's screen (ESMainActivity), opened from the owner's device list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ESMainActivityTest {
    private Application app;
    private ActivityController<? extends Activity> main;

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The account logs in and taps the device's row in its list. */
    private ActivityController<? extends Activity> open(String user, String device) {
        app = AppRun.app();
        AppRun.remember(app, user, "123456");
        main = AppRun.launchTo(app, MainActivityV3.class);
        RecyclerView devices = main.get().findViewById(R.id.main_framelayout).findViewById(R.id.recyclerView);
        assertTrue(AppRun.until(() -> AppRun.row(devices, R.id.dev_es_name, device) != null));
        View row = AppRun.row(devices, R.id.dev_es_name, device);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        devices.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        devices.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ActivityController<? extends Activity> screen = AppRun.follow(app, main, 3000, 2);
        assertEquals(ESMainActivity.class, screen.get().getClass());
        assertEquals(device, text(screen.get().getWindow().getDecorView(), R.id.title_center_title_tv));
        return screen;
    }

    /** The view of the screen's tab of that class. */
    private static View tab(ActivityController<? extends Activity> screen, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) screen.get()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Taps the title's more icon, then a row of the popup it opens. */
    private void menu(ActivityController<? extends Activity> screen, int item) {
        screen.get().findViewById(R.id.iv_title_right).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    /** The flow tab's key parameters and the data tab's readings of the day. */
    @Test
    public void theOwnerSeesHisDevicesFlowAndTheDaysReadings() {
        ActivityController<? extends Activity> screen = open("owner", "Storage inverter");
        assertEquals("Q0012345678901", text(screen.get().getWindow().getDecorView(), R.id.lay_device_param));
        RecyclerView flow = tab(screen, ESFragmentFlowGraph.class).findViewById(R.id.flow_recyclerview);
        assertTrue(AppRun.until(() -> AppRun.row(flow, R.id.title_tv, "Battery SOC") != null));
        assertTrue(text(AppRun.row(flow, R.id.title_tv, "Battery SOC"), R.id.key_tv).endsWith("%"));

        screen.get().findViewById(R.id.es_main_rb3).performClick();
        View data = tab(screen, ESFragmentData.class);
        RecyclerView times = data.findViewById(R.id.rv_timestamp);
        RecyclerView values = data.findViewById(R.id.recyclerView);
        assertTrue(AppRun.until(() -> AppRun.row(values, R.id.tv_title, "Grid voltage") != null));
        assertTrue(text(AppRun.row(values, R.id.tv_title, "Grid voltage"), R.id.tv_value).endsWith("V"));
        // The day's hourly readings come latest first, a page of 15: the first is this hour's.
        assertNotNull(AppRun.row(times, R.id.tv_time, new SimpleDateFormat("HH:00:00", Locale.ROOT).format(new Date())));
    }

    /** The chart tab's day charts (es_data_linechart, es_data_linechartzero) that are shown with data. */
    private static List<MoreLineChart> shownDayCharts(View chart) {
        List<MoreLineChart> shown = new ArrayList<>();
        for (int id : new int[] {R.id.es_data_linechart, R.id.es_data_linechartzero}) {
            MoreLineChart day = chart.findViewById(id);
            if (day.getVisibility() == View.VISIBLE && day.getData() != null) {
                shown.add(day);
            }
        }
        return shown;
    }

    /** The y values at hour x of the shown day chart's four lines of n points (0: any), sorted, drawn; else empty. */
    private static List<Float> dayChart(View chart, int n, float x) {
        List<Float> ys = new ArrayList<>();
        for (MoreLineChart day : shownDayCharts(chart)) {
            if (day.getData().getDataSets().size() != 4) {
                continue;
            }
            for (ILineDataSet set : day.getData().getDataSets()) {
                for (Entry e : set.getValues()) {
                    if (e.getX() == x && (n == 0 || set.getValues().size() == n)) {
                        ys.add(e.getY());
                    }
                }
            }
            day.layout(0, 0, 720, 480);
            day.draw(new Canvas(Bitmap.createBitmap(720, 480, Bitmap.Config.ARGB_8888)));
        }
        Collections.sort(ys);
        return ys.size() == 4 ? ys : new ArrayList<>();
    }

    /** The chart tab's day chart draws a line a power key (PV, battery, load, grid) from the server's readings. */
    @Test
    public void theOwnerSeesHisDevicesDayCharts() {
        ActivityController<? extends Activity> screen = open("owner", "Storage inverter");
        screen.get().findViewById(R.id.es_main_rb2).performClick();
        View chart = tab(screen, ESFragmentChart.class);
        // today's readings so far, from 00:00
        assertTrue(AppRun.until(() -> !dayChart(chart, 0, 0f).isEmpty()));
        assertEquals(Arrays.asList(0f, 0f, 0.66f, 0.66f), dayChart(chart, 0, 0f));
        // yesterday's 24 hours, at 12:00 (the arrow's fast-click guard keeps this test's last tap, which may be less
        // than its 500 ms of looper clock ago: none in the last second)
        ReflectionHelpers.setStaticField(Utils.class, "lastClickTime", -1000L);
        chart.findViewById(R.id.chart_time_last_iv).performClick();
        assertTrue(AppRun.until(() -> !dayChart(chart, 24, 12f).isEmpty()));
        assertEquals(Arrays.asList(-1.64f, -1.31f, 0.74f, 3.69f), dayChart(chart, 24, 12f));
        // the seed's readings are on the hour: a reading's minutes place it within its hour on the 0-24 axis
        assertEquals(8.25f, Float.parseFloat(ChartUtils.getXChartTime("2024-05-01 08:15:00")), 1e-4);
    }

    /** The colours of the shown day chart's lines, sorted. */
    private static List<Integer> lineColours(View chart) {
        List<Integer> colours = new ArrayList<>();
        for (MoreLineChart day : shownDayCharts(chart)) {
            for (ILineDataSet set : day.getData().getDataSets()) {
                colours.add(set.getColor(0));
            }
        }
        Collections.sort(colours);
        return colours;
    }

    /** The colour of a day chart legend entry's box when ticked. */
    private static int boxColour(RecyclerView legend, String desc) {
        CheckBox box = AppRun.row(legend, R.id.item_radio_btn, desc).findViewById(R.id.item_radio_btn);
        return CompoundButtonCompat.getButtonTintList(box).getColorForState(new int[] {android.R.attr.state_checked}, 0);
    }

    /** Each entry of the day chart's legend shows its own line's colour; PV unticked takes its line away. */
    @Test
    public void theDayChartsLegendShowsEachLinesColour() {
        ActivityController<? extends Activity> screen = open("owner", "Storage inverter");
        screen.get().findViewById(R.id.es_main_rb2).performClick();
        View chart = tab(screen, ESFragmentChart.class);
        assertTrue(AppRun.until(() -> !dayChart(chart, 0, 0f).isEmpty()));
        RecyclerView legend = chart.findViewById(R.id.chart_dev_list);
        // PV, battery, load and grid power
        String[] descs = app.getResources().getStringArray(R.array.dev_per_param_daily_desc);
        List<Integer> boxes = new ArrayList<>();
        for (String desc : descs) {
            boxes.add(boxColour(legend, desc));
        }
        List<Integer> others = new ArrayList<>(boxes.subList(1, 4));
        Collections.sort(boxes);
        assertEquals(boxes, lineColours(chart));

        AppRun.row(legend, R.id.item_radio_btn, descs[0]).findViewById(R.id.item_radio_btn).performClick();
        assertTrue(AppRun.until(() -> lineColours(chart).size() == 3));
        Collections.sort(others);
        assertEquals(others, lineColours(chart));
    }

    /** The number of lines the analysis chart shows. */
    private static int lines(LineChart chart) {
        return chart.getData() == null ? 0 : chart.getData().getDataSets().size();
    }

    /** A started screen's intent as a phone hands it over, through a Parcel: the screen works on copies of its extras. */
    private static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(ESMainActivityTest.class.getClassLoader());
        return copy;
    }

    /**
     * The analysis tab's parameters, all eleven listed on their own screen: one ticked and confirmed (tv_yes)
     * draws its line beside the first one's, on its own axis; one ticked and dropped (title_left_iv) changes nothing.
     */
    @Test
    public void theOwnerChoosesTheAnalysisChartsParameters() {
        ActivityController<? extends Activity> screen = open("owner", "Storage inverter");
        View analysisTab = screen.get().findViewById(R.id.es_main_rb5);
        assertTrue(AppRun.until(() -> analysisTab.getVisibility() == View.VISIBLE));
        analysisTab.performClick();
        View analysis = tab(screen, ESFragmentChartParam.class);
        LineChart chart = analysis.findViewById(R.id.lc_historical_data);
        // the first parameter to begin with
        assertTrue(AppRun.until(() -> lines(chart) == 1));
        assertEquals("V", text(analysis, R.id.chart_unit_y));

        analysis.findViewById(R.id.tv_param_select).performClick();
        Intent request = AppRun.settle(app, AppRun.WAIT);
        ActivityController<? extends Activity> select = AppRun.start(parceled(request));
        assertEquals(ParameterSelectActivity.class, select.get().getClass());
        RecyclerView rows = select.get().findViewById(R.id.mRecyclerView);
        AppRun.row(rows, R.id.tv_parameter_name, "Battery SOC(%)").performClick();
        assertEquals(11, rows.getChildCount());
        select.get().findViewById(R.id.tv_yes).performClick();
        assertTrue(select.get().isFinishing());
        AppRun.finishTo(screen, request, select);
        assertTrue(AppRun.until(() -> lines(chart) == 2));
        assertEquals("V", text(analysis, R.id.chart_unit_y));
        assertEquals("%", text(analysis, R.id.chart_unit_right));
        String shown = text(analysis, R.id.tv_param_select);

        analysis.findViewById(R.id.tv_param_select).performClick();
        request = AppRun.settle(app, AppRun.WAIT);
        select = AppRun.start(parceled(request));
        rows = select.get().findViewById(R.id.mRecyclerView);
        AppRun.row(rows, R.id.tv_parameter_name, "Grid voltage(V)").performClick();
        select.get().findViewById(R.id.title_left_iv).performClick();
        assertTrue(select.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(select.get()).getResultCode());
        AppRun.finishTo(screen, request, select);
        assertEquals(shown, text(analysis, R.id.tv_param_select));
        assertEquals(2, lines(chart));
    }

    /** The device renamed (an empty name refused), then deleted from the plant. */
    @Test
    public void theOwnerRenamesHisDeviceThenDeletesIt() {
        ActivityController<? extends Activity> screen = open("owner6", "Porch inverter");
        menu(screen, R.id.ll_update);
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Porch inverter", text(edit.getWindow().getDecorView(), R.id.et_data));
        ((TextView) edit.findViewById(R.id.et_data)).setText("");
        edit.findViewById(R.id.tx_finish).performClick();
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());
        ((TextView) edit.findViewById(R.id.et_data)).setText("Porch battery");
        edit.findViewById(R.id.tx_finish).performClick();
        AppRun.until(() -> "Porch battery".equals(text(screen.get().getWindow().getDecorView(), R.id.title_center_title_tv)));
        assertEquals("Porch battery", text(screen.get().getWindow().getDecorView(), R.id.title_center_title_tv));

        menu(screen, R.id.ll_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        AppRun.until(screen.get()::isFinishing);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.get().isFinishing());
        // the list that the main screen asks for again is in once its loading dialog closes
        Dialog loading = ShadowDialog.getLatestDialog();
        screen.pause().stop().destroy();
        main.restart().resume();
        AppRun.until(() -> !loading.isShowing());
        RecyclerView devices = main.get().findViewById(R.id.main_framelayout).findViewById(R.id.recyclerView);
        assertNull(AppRun.row(devices, R.id.dev_es_name, "Porch battery"));
    }

    /** The device's alarms, one ignored, the others filtered by level, and one alarm's detail. */
    @Test
    public void theOwnerFiltersHisDevicesAlarmsAndOpensOne() {
        ActivityController<? extends Activity> screen = open("owner", "Storage inverter");
        screen.get().findViewById(R.id.es_main_rb4).performClick();
        View alarms = tab(screen, ESFragmentAlarm.class);
        RecyclerView list = alarms.findViewById(R.id.recyclerView);
        assertTrue(AppRun.until(() -> AppRun.row(list, R.id.tv_alarm_code_num, "W01") != null));
        assertNotNull(AppRun.row(list, R.id.tv_alarm_code_num, "F12"));
        AppRun.row(list, R.id.tv_alarm_code_num, "E03").findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        AppRun.until(() -> "Deleted".equals(ShadowToast.getTextOfLatestToast()) && AppRun.row(list, R.id.tv_alarm_code_num, "E03") == null
                && AppRun.row(list, R.id.tv_alarm_code_num, "W01") != null);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.row(list, R.id.tv_alarm_code_num, "E03"));
        assertNotNull(AppRun.row(list, R.id.tv_alarm_code_num, "W01"));

        // faults only
        alarms.findViewById(R.id.ll_dev_type).performClick();
        ListView levels = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        levels.performItemClick(null, 3, 3);
        assertTrue(AppRun.until(() -> AppRun.row(list, R.id.tv_alarm_code_num, "W01") == null
                && AppRun.row(list, R.id.tv_alarm_code_num, "F12") != null));
        AppRun.row(list, R.id.tv_alarm_code_num, "F12").findViewById(R.id.cl_all_device).performClick();
        ActivityController<? extends Activity> detail = AppRun.follow(app, screen, 1500, 2);
        assertEquals(AlarmDetailsActivity.class, detail.get().getClass());
        View root = detail.get().getWindow().getDecorView();
        assertEquals("Grid voltage out of range", text(root, R.id.tv_alarm_description_num));
        assertEquals("Fault", text(root, R.id.tv_alarm_level_num));
        assertEquals("ES2303010001", text(root, R.id.tv_equipment_sn_num));
        assertFalse(text(root, R.id.tv_extinction_time_num).isEmpty());
    }
}
