/*
 * Renders a device's history charts: per-day power curves on a line chart and per-month, per-year
 * and all-time energy totals on a bar chart, with a grid of selectable parameters under the chart.
 * On resume it asks the server which key parameters the device supports and turns them into day
 * items (dayParams) and energy items (monthParams, yearAndTotalParams). Its onAfter then calls
 * switchQueryAction, which sends one request per selected item for the current period. Each
 * response appends a MoreLineBean to dailyMoreList or otherMoreList and redraws through
 * notifyLineChart or notifyBarChart. btnIndex, localDate, dayIndexList and otherIndexList are
 * shared state that every query reads, and positionValMap holds each series' minimum so
 * checkAndMapChange can choose which chart variant is shown.
 */
package com.calmeto.smartclient.ess.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.libpicker.DatePickerDialog;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.OtherSingleAdapter;
import com.calmeto.smartclient.ess.adapter.SingleAdapter;
import com.calmeto.smartclient.ess.bean.DailyPowerBean;
import com.calmeto.smartclient.ess.bean.DeviceBean;
import com.calmeto.smartclient.ess.bean.DeviceSPKeyParamBean;
import com.calmeto.smartclient.ess.bean.Kv;
import com.calmeto.smartclient.ess.bean.Option;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.chart.MoreBarChart;
import com.calmeto.smartclient.ess.custom.chart.MoreBarChartZero;
import com.calmeto.smartclient.ess.custom.chart.MoreLineBean;
import com.calmeto.smartclient.ess.custom.chart.MoreLineChart;
import com.calmeto.smartclient.ess.custom.chart.MoreLineChartZero;
import com.calmeto.smartclient.ess.custom.chart.MyValueFormatter;
import com.calmeto.smartclient.ess.custom.chart.XYMarkerView;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.ESMainActivity;
import com.calmeto.smartclient.ess.ui.base.BaseFragment;
import com.calmeto.smartclient.ess.utils.ChartUtils;
import com.calmeto.smartclient.ess.utils.DateUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.vender.entity.DeviceKeyParamBean;
import com.calmeto.smartclient.ess.vender.entity.OtherDevParam;
import com.github.mikephil.charting.components.IMarker;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.yiyatech.utils.DateUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Must be attached to an ESMainActivity, because onAttach and initData cast the host to read the
 * DeviceBean whose identifiers go into every request.
 */
public class ESFragmentChart extends BaseFragment {

    /**
     * Device codes that set isAddSoc in initData. For these devices getPerOtherParam appends the
     * SOC and grid power limit items to dayParams, and taps in the day grid follow
     * switchDynamicSocParam's selection rules.
     */
    private static final int DEVICE_CODE_PROTOCOL_INCLUDE_SOC = 2343;
    private static final int DEVICE_CODE_PROTOCOL_INCLUDE_SOC_2 = 2360;
    TextView powerCurrentTv, powerCurrentTxtTv;
    TextView localTimeTv;
    Group powerGroup;
    TextView yChartUnit;
    TextView xChartUnit;
    Group timeGroup;
    LinearLayout llDataDay;
    TextView tvDataDay;
    ImageView ivDataDayLine;
    LinearLayout llDataMonth;
    TextView tvDataMonth;
    ImageView ivDataMonthLine;
    LinearLayout llDataYear;
    TextView tvDataYear;
    ImageView ivDataYearLine;
    LinearLayout llDataTotal;
    TextView tvDataTotal;
    ImageView ivDataTotalLine;
    ImageView ivLaseLeft;
    ImageView ivNextRight;
    RecyclerView recyclerView;
    //图表
    MoreLineChart bottomLineChart;
    /**
     * Each chart exists as a plain and a Zero variant, and only one of each pair is visible at a
     * time. notifyLineChart shows the Zero line chart when isShowYAxis is true, while
     * notifyBarChart shows the Zero bar chart when it is false, so the two pairs map the flag in
     * opposite directions.
     */
    MoreLineChartZero bottomLineChartZero;
    MoreBarChart barChart;
    MoreBarChartZero barChartZero;
    TextView titleTv;
    ImageView backIv;
    TextView rightTv;
    ConstraintLayout dateBar;
    View chartView;
    /**
     * Series for the day line chart, one MoreLineBean per requested day item, each tagged with the
     * item's index in dayParams so removeDailyData and switchDynamicParam can find and drop it.
     * otherMoreList plays the same role for the bar chart and otherParams.
     */
    private List<MoreLineBean> dailyMoreList = new ArrayList<>();
    private List<MoreLineBean> otherMoreList = new ArrayList<>();
    /**
     * Set by switchQueryAction for the year and total tabs. While it is set, a request's onBefore
     * empties the series list and redraws before new data arrives, and each onAfter resets it to
     * false.
     */
    private boolean isBarClear = false;
    /**
     * Device read from ESMainActivity. initData copies its pn, sn, address and code into devPn,
     * devSn, devAddr and devcode, which every request URL uses; if it is still null there, those
     * fields keep their empty and zero defaults.
     */
    private DeviceBean bean;
    private Calendar bottomCalendar = null;
    /**
     * Current period as text, in the pattern of the active tab: yyyy-MM-dd for day, yyyy-MM for
     * month and yyyy for year. It is the date parameter of each query and is mirrored in
     * localTimeTv.
     */
    private String localDate = "";
    /**
     * Chooses between the plain and Zero chart variants. checkAndMapChange sets it false only when
     * the smallest value in positionValMap is negative.
     */
    private Boolean isShowYAxis = true;
    /**
     * Maps an item index to the lowest value in that item's latest response. btnOnClickListener
     * clears it for the month, year and total tabs, and the day toggles remove an entry when its
     * item is deselected.
     */
    private Map<Integer, Double> positionValMap = new HashMap<>();
    /**
     * Maps a line color string to an icon drawable. It is filled in initData and passed, together
     * with the series list, to every XYMarkerView that notifyLineChart and notifyBarChart create.
     */
    private Map<String, Integer> line2iconMap = new HashMap<>();
    /**
     * Colors from other_chart_color, loaded in initAdapter and indexed in getPerOtherParam by an
     * item's index in dev_per_param_today. If this array is shorter, get throws and the outer
     * catch there stops building the lists.
     */
    private List<String> otherColorList;
    private int devAddr = 0, devcode = 0;
    private String devSn = "", devPn = "";
    /**
     * Items of the day tab in dev_per_param_daily order, followed by the SOC and limit items when
     * isAddSoc is set. An item's visable flag marks it as selected, and dayIndexList holds the
     * same selection as string indexes.
     */
    private List<OtherDevParam> dayParams = new ArrayList<>();
    /**
     * List behind otherAdapter. switchQueryAction clears it and copies the references from
     * monthParams or yearAndTotalParams, so setting visable on an element here also sets it on the
     * same object in the source list.
     */
    private List<OtherDevParam> otherParams = new ArrayList<>();

    /**
     * Every energy item whose key appears in dev_per_param_today, in that array's order, before
     * getPerOtherParam splits them into monthParams and yearAndTotalParams.
     */
    private List<OtherDevParam> originalParams = new ArrayList<>();

    /**
     * Energy items whose key contains _TODAY, shown on the month tab.
     */
    private List<OtherDevParam> monthParams = new ArrayList<>();
    /**
     * Energy items whose key contains _TOTAL, shown on the year and total tabs. Its indexes seed
     * otherIndexList when nothing is selected yet.
     */
    private List<OtherDevParam> yearAndTotalParams = new ArrayList<>();
    private SingleAdapter dayAdapter;
    private OtherSingleAdapter otherAdapter;
    /**
     * Selected indexes into dayParams, stored as strings. Removals pass String.valueOf(index), so
     * List.remove(Object) drops the matching value and not the element at that position.
     */
    private List<String> dayIndexList = new ArrayList<>();
    /**
     * Selected indexes into otherParams, shared by the month, year and total tabs. Switching tab
     * keeps the numbers, so index k selects the k-th item of whichever list otherParams holds at
     * that moment.
     */
    private List<String> otherIndexList = new ArrayList<>();
    private int tempIndex;
    /**
     * Read by nearly every method to choose the request action, the date pattern, the axis units
     * and whether the line or the bar charts are drawn.
     */
    private int btnIndex = 0;//  0 日  1 月  2 年 3 总 默认日

    private boolean isAddSoc = false;// 此协议包含SOC和功率限制
    /**
     * Set by queryDevPerParamList when PV_OUTPUT_POWER is reported without ENERGY_TODAY. It must
     * be decided before getPerOtherParam runs, which then adds ENERGY_TODAY and ENERGY_TOTAL to
     * the energy keys.
     */
    private Boolean isNewParameter = false;//新发电参数
    private Dialog dateDialog;

    /**
     * Axis labels set through setMAxisUnit. The y axis uses kW for day curves, kWh for energy bars
     * and % for SOC, and the x axis shows H, D, M or Y for the day, month, year and total tabs.
     */
    private final static String UNIT_POWER_KWH = "kWh";
    private final static String UNIT_POWER_KW = "kW";
    private final static String UNIT_DATE_DAY = "H";
    private final static String UNIT_DATE_MONTH = "D";
    private final static String UNIT_DATE_YEAR = "M";
    private final static String UNIT_DATE_TOTAL = "Y";
    private final static String UNIT_CUSTOM_PARAM_BATTERY = "%";

    /**
     * Date pattern of the active tab, used by switchQueryAction to reset localDate to the current
     * period. It is null on the total tab, where the date text is blanked instead.
     */
    private String dateTypeTemp = "yyyy-MM-dd";

    /**
     * The date text, the two period arrows and the two title views go to onClickListener, and the
     * four tab buttons go to btnOnClickListener. It needs the inflated content view, which is why
     * findViewId calls it last.
     */
    private void initOnListener() {
        getContentView().findViewById(R.id.chart_local_time_tv).setOnClickListener(v -> onClickListener(v));
        getContentView().findViewById(R.id.title_left_iv).setOnClickListener(v -> onClickListener(v));
        getContentView().findViewById(R.id.chart_time_last_iv).setOnClickListener(v -> onClickListener(v));
        getContentView().findViewById(R.id.chart_time_next_iv).setOnClickListener(v -> onClickListener(v));
        getContentView().findViewById(R.id.title_right_tv).setOnClickListener(v -> onClickListener(v));
        getContentView().findViewById(R.id.ll_date_day).setOnClickListener(v -> btnOnClickListener(v));
        getContentView().findViewById(R.id.ll_date_month).setOnClickListener(v -> btnOnClickListener(v));
        getContentView().findViewById(R.id.ll_date_year).setOnClickListener(v -> btnOnClickListener(v));
        getContentView().findViewById(R.id.ll_date_total).setOnClickListener(v -> btnOnClickListener(v));
    }

    /**
     * Caches every view this fragment uses. initData calls it first, and the other methods assume
     * these fields are set, so nothing that touches a view can run before it.
     */
    private void findViewId() {
        backIv = getContentView().findViewById(R.id.title_left_iv);
        titleTv = getContentView().findViewById(R.id.title_center_title_tv);
        //折线图、柱状图
        bottomLineChart = getContentView().findViewById(R.id.es_data_linechart);
        bottomLineChartZero = getContentView().findViewById(R.id.es_data_linechartzero);
        barChart = getContentView().findViewById(R.id.es_data_barchart);
        barChartZero = getContentView().findViewById(R.id.es_data_barchartzero);
        dateBar = getContentView().findViewById(R.id.chart_date_layout);
        chartView = getContentView().findViewById(R.id.chart_view1);
        powerCurrentTv = getContentView().findViewById(R.id.chart_power_txt_tv);
        powerCurrentTxtTv = getContentView().findViewById(R.id.chart_power_tv);
        localTimeTv = getContentView().findViewById(R.id.chart_local_time_tv);
        powerGroup = getContentView().findViewById(R.id.power_group);
        yChartUnit = getContentView().findViewById(R.id.chart_unit_y);
        xChartUnit = getContentView().findViewById(R.id.chart_unit_x);
        timeGroup = getContentView().findViewById(R.id.timeSwitchGroup);
        llDataDay = getContentView().findViewById(R.id.ll_date_day);
        tvDataDay = getContentView().findViewById(R.id.tv_date_day);
        ivDataDayLine = getContentView().findViewById(R.id.iv_date_day_line);
        llDataMonth = getContentView().findViewById(R.id.ll_date_month);
        tvDataMonth = getContentView().findViewById(R.id.tv_date_month);
        ivDataMonthLine = getContentView().findViewById(R.id.iv_date_month_line);
        llDataYear = getContentView().findViewById(R.id.ll_date_year);
        tvDataYear = getContentView().findViewById(R.id.tv_date_year);
        ivDataYearLine = getContentView().findViewById(R.id.iv_date_year_line);
        llDataTotal = getContentView().findViewById(R.id.ll_date_total);
        tvDataTotal = getContentView().findViewById(R.id.tv_date_total);
        ivDataTotalLine = getContentView().findViewById(R.id.iv_date_total_line);
        ivLaseLeft = getContentView().findViewById(R.id.chart_time_last_iv);
        ivNextRight = getContentView().findViewById(R.id.chart_time_next_iv);
        recyclerView = getContentView().findViewById(R.id.chart_dev_list);
        rightTv = getContentView().findViewById(R.id.title_right_tv);
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.es_fragmet_chart;
    }

    /**
     * The cast means this fragment only works inside ESMainActivity; any other host throws
     * ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        bean = ((ESMainActivity) context).getDeviceBean();
        L.e("ChartPage", "设备图表页");
    }

    /**
     * Sets the text the four charts show while they have no data. Any exception, such as one from
     * a chart field that is still null, is printed and start continues.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            bottomLineChart.setNoDataText(getResources().getString(R.string.tips_no_data));
            bottomLineChartZero.setNoDataText(getResources().getString(R.string.tips_no_data));
            barChart.setNoDataText(getResources().getString(R.string.tips_no_data));
            barChartZero.setNoDataText(getResources().getString(R.string.tips_no_data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs findViewId and seeds line2iconMap. Unless the fragment is hidden, it then prepares the
     * device fields, axis units, theme colors, the current date and the default day tab, and ends
     * with initAdapter to build the adapters.
     */
    @Override
    protected void initData() {
        findViewId();
        line2iconMap.put("#FF7F50", R.drawable.ic_datared_icon);
        line2iconMap.put("#118CE3", R.drawable.ic_datablue_icon);
        line2iconMap.put("#3F9928", R.drawable.ic_datagreen_icon);
        line2iconMap.put("#FAB144", R.drawable.ic_dataorange_icon);
        line2iconMap.put("#813C91", R.drawable.ic_datapurple_icon);
        line2iconMap.put("#FFE959", R.drawable.ic_datayellow_icon);
        line2iconMap.put("#15A5B4", R.drawable.ic_datablue_icon);
        // When isHidden is set, only the views and the icon map are prepared; the device fields,
        // the date and the adapters are not set up.
        if (isHidden) {
            return;
        }
        // Falls back to the activity when onAttach did not obtain a device. requireNonNull throws
        // if the fragment has no activity.
        if (bean == null) {
            bean = ((ESMainActivity) Objects.requireNonNull(getActivity())).getDeviceBean();
        }
        if (bottomCalendar == null) {
            bottomCalendar = Calendar.getInstance();
        }
        // baseDialog is the loading dialog shown around every request. Making it non-cancelable
        // keeps it up until a callback's onAfter dismisses it.
        baseDialog.setCancelable(false);
        setMAxisUnit(yChartUnit, UNIT_POWER_KW);// 图表  y轴初始单位为kW
        setMAxisUnit(xChartUnit, UNIT_DATE_DAY);//x轴项目单位设定为日图表
        if (Utils.isSkinDaytimeGreen(mContext)) {
            bottomLineChart.setNoDataTextColor(getResources().getColor(R.color.theme_blue));
            bottomLineChartZero.setNoDataTextColor(getResources().getColor(R.color.theme_blue));
            barChart.setNoDataTextColor(getResources().getColor(R.color.theme_blue));
            barChartZero.setNoDataTextColor(getResources().getColor(R.color.theme_blue));
        } else {
            bottomLineChart.setNoDataTextColor(getResources().getColor(R.color.theme_green));
            bottomLineChartZero.setNoDataTextColor(getResources().getColor(R.color.theme_green));
            barChart.setNoDataTextColor(getResources().getColor(R.color.theme_green));
            barChartZero.setNoDataTextColor(getResources().getColor(R.color.theme_green));
        }
        titleTv.setText(R.string.es_chart_title);
        backIv.setVisibility(View.VISIBLE);
        // btnIndex starts at 0, so the first period is today in day format.
        localDate = DateUtils.DateFormat("yyyy-MM-dd", new Date());
        localTimeTv.setText(localDate);
        if (bean != null) {
            devPn = bean.getPn();
            devSn = bean.getSn();
            devAddr = bean.getDevaddr();
            devcode = bean.getDevcode();
            // Only the two listed device codes enable the SOC and power limit items.
            isAddSoc = devcode == DEVICE_CODE_PROTOCOL_INCLUDE_SOC || devcode == DEVICE_CODE_PROTOCOL_INCLUDE_SOC_2;
            L.d("电池SOC    :" + isAddSoc + ",devcode:" + devcode);
        }
        //加载默认每日参数
        setDateDayMonthYearSelectView(btnIndex, View.VISIBLE);
        // initAdapter clears all parameter lists and builds both adapters over dayParams and
        // otherParams. It must run before queryDevPerParamList's response fills those lists.
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 获取当前设备的图表参数
        if (dayParams.size() <= 0) {
            // Runs only while dayParams is empty, so resuming after the day items were built does
            // not refetch. A device with no matching _POWER keys and no SOC items leaves dayParams
            // empty, so the request is sent again on each resume.
            queryDevPerParamList();
        }
    }

    /**
     * 设置适配器
     */
    private void initAdapter() {
        // The lists are cleared rather than replaced, because dayParams and otherParams are the
        // same objects handed to the adapters below and the rest of the class keeps changing them
        // in place.
        dailyMoreList.clear();
        otherMoreList.clear();
        dayParams.clear();
        otherParams.clear();
        originalParams.clear();
        monthParams.clear();
        yearAndTotalParams.clear();

        // otherColorList supplies energy item colors in getPerOtherParam; chart_color is handed to
        // the day adapter.
        otherColorList = Arrays.asList(getMContext().getResources().getStringArray(R.array.other_chart_color));
        List<String> stringList = Arrays.asList(getMContext().getResources().getStringArray(R.array.chart_color));
        dayAdapter = new SingleAdapter(getMContext(), dayParams, stringList);
        otherAdapter = new OtherSingleAdapter(getMContext(), otherParams);
        // 语言版本设定 中文为四列，其他为两列
        int SPAN_COUNT = Utils.isZh(getMContext()) ? 4 : 2;
        final GridLayoutManager manager = new GridLayoutManager(getMContext(), SPAN_COUNT);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(dayAdapter);
        // The tapped index is stored in tempIndex and toggled. Exceptions from the toggle are
        // printed and swallowed, and the grid is refreshed either way so it shows the current
        // visable flags.
        dayAdapter.setOnItemClickLitener(new SingleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                try {
                    tempIndex = index;
                    dayRecyclerViewClickListener(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dayAdapter.notifyDataSetChanged();
            }
        });
        // Same flow for the energy grid, with otherRecyclerViewClickListener doing the toggle.
        otherAdapter.setOnItemClickLitener(new OtherSingleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                try {
                    tempIndex = index;
                    otherRecyclerViewClickListener(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                otherAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 按钮点击事件
     *
     * @param v
     */
    private void onClickListener(View v) {
        // Tapping the date text opens the picker at the shown period. DateUtil.getDateForString is
        // given a full yyyy-MM-dd, so month text yyyy-MM gets -01 appended and year text yyyy gets
        // -01-01. On the total tab no branch matches and today's date is used.
        if (v.getId() == R.id.chart_local_time_tv) {
            String date = DateUtils.DateFormat("yyyy-MM-dd", new Date());
            if (btnIndex == 0) {
                date = localTimeTv.getText().toString();
            } else if (btnIndex == 1) {
                date = localTimeTv.getText().toString() + "-01";
            } else if (btnIndex == 2) {
                date = localTimeTv.getText().toString() + "-01-01";
            }
            // The text null is never turned into a date, so no picker opens for it.
            if (!date.equals("null")) {
                List<Integer> dateInt = DateUtil.getDateForString(date);
                showDateDialog(dateInt);
            }
        } else if (v.getId() == R.id.title_left_iv) {
            // The back icon finishes the whole host activity, not just this fragment.
            Objects.requireNonNull(getActivity()).finish();
        } else if (v.getId() == R.id.chart_time_last_iv) {
            // Utils.isFastClick makes repeated taps within its interval do nothing.
            if (Utils.isFastClick()) {//快速点击控制
                return;
            }
            // The total tab has no periods to step through, so there only the axis flag is
            // recomputed.
            if (btnIndex != 3) {
                startQuery(0);
            }
            // At this point the requests have only been sent, so checkAndMapChange works on the
            // minimums stored from earlier responses; each response recomputes the flag again.
            checkAndMapChange();
        } else if (v.getId() == R.id.chart_time_next_iv) {
            if (Utils.isFastClick()) {//快速点击控制
                return;
            }
            if (btnIndex != 3) {
                // Moving forward requires a non-zero DateUtils.compileDate(localDate, btnIndex);
                // otherwise the period and the charts stay as they are.
                if (DateUtils.compileDate(localDate, btnIndex) != 0) {
                    startQuery(1);
                }
            }
            checkAndMapChange();
        } else if (v.getId() == R.id.title_right_tv) {

        }
    }

    /**
     * 加载查询
     */
    private void startQuery(int flag) {
        // flag 0 comes from the previous arrow and 1 from the next arrow. DateUtils.getFormatDate
        // derives the new period from localDate, flag and btnIndex.
        localDate = DateUtils.getFormatDate(localDate, flag, btnIndex);
        localTimeTv.setText(localDate);
        L.e("chart test next time:" + localDate);
        // The label is updated before this check; a null period sends no query.
        if (localDate == null) {
            return;
        }
        try {
            queryDataWithDateSwitch();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 切换按日月年查询
     *
     * @throws Exception
     */
    private void queryDataWithDateSwitch() throws Exception {
        // Day tab: empties the line series, then sends one request per selected index, routing SOC
        // and limit items to queryBatterySocData and all others to queryDailyPower. Other tabs:
        // empties the bar series, then requests each selected energy item or draws a zero
        // placeholder.
        if (btnIndex == 0) {
            clearChart(0);
            try {
                for (int i = 0, size = dayIndexList.size(); i < size; i++) {
                    // dayIndexList holds indexes as strings, so each one is parsed back into a
                    // dayParams position.
                    tempIndex = Integer.parseInt(dayIndexList.get(i));
                    L.d("切换查询 日图表  index：" + tempIndex);
                    OtherDevParam param = dayParams.get(tempIndex);
                    if (param != null) {
                        //SOC和电网侧功率限制  此类型请求需要直接解析
                        if (param.isSoc || param.isParamLimter) {

                            // isSoc becomes the callback's isClearData, so an SOC request first
                            // clears the other curves.
                            queryBatterySocData(tempIndex, param.isSoc);
                        } else {
                            queryDailyPower(tempIndex);
                        }
                    }
                }
            } catch (Exception e) {
                // An exception, such as an index that is no longer inside dayParams, ends the
                // loop, so the remaining selected items are not requested.
                e.printStackTrace();
            }
        } else {
            clearChart(1);
            // With no energy item selected, one zero-valued series at position -1, without a
            // color, is drawn over the tab's labels from appendBarChartData.
            if (otherIndexList == null || otherIndexList.size() <= 0) {
                otherMoreList.clear();
                otherMoreList.add(createBarChartData(-1, appendBarChartData(btnIndex)));
                notifyBarChart();
            } else {
                // 月、年、总 图表查询
                for (int i = 0, size = otherIndexList.size(); i < size; i++) {
                    // Each selected index is looked up in otherParams, which switchQueryAction has
                    // already refilled for this tab.
                    tempIndex = Integer.parseInt(otherIndexList.get(i));
                    L.d("切换查询 月、年、总  index：" + tempIndex);
                    queryOtherChartData(tempIndex);
                }
            }
        }
    }

    /**
     * Switches tab: stores btnIndex, highlights the button, sets the date pattern for the period
     * text and the x axis unit, then clears markers and reloads through switchQueryAction.
     */
    private void btnOnClickListener(View v) {
        if (v.getId() == R.id.ll_date_day) {
            btnIndex = 0;
            setDateDayMonthYearSelectView(btnIndex, View.VISIBLE);
            dateTypeTemp = "yyyy-MM-dd";
            setMAxisUnit(xChartUnit, UNIT_DATE_DAY);
        } else if (v.getId() == R.id.ll_date_month) {
            // positionValMap is cleared when switching to month, year or total, but not when
            // switching to day.
            positionValMap.clear();
            btnIndex = 1;
            setDateDayMonthYearSelectView(btnIndex, View.VISIBLE);
            dateTypeTemp = "yyyy-MM";
            setMAxisUnit(xChartUnit, UNIT_DATE_MONTH);
        } else if (v.getId() == R.id.ll_date_year) {
            positionValMap.clear();
            btnIndex = 2;
            setDateDayMonthYearSelectView(btnIndex, View.VISIBLE);
            dateTypeTemp = "yyyy";
            setMAxisUnit(xChartUnit, UNIT_DATE_YEAR);
        } else if (v.getId() == R.id.ll_date_total) {
            positionValMap.clear();
            btnIndex = 3;
            // View.GONE hides the arrows and date text, since the total tab covers all years at
            // once.
            setDateDayMonthYearSelectView(btnIndex, View.GONE);
            dateTypeTemp = null;
            setMAxisUnit(xChartUnit, UNIT_DATE_TOTAL);
        }
        // The time-switch group is shown on every tab except total.
        timeGroup.setVisibility(btnIndex != 3 ? View.VISIBLE : View.GONE);
        try {
            //点击切换时清除标记并重新查询
            clearMarker();
            // switchQueryAction resets the period to the current one for this tab and requests
            // every selected item again; exceptions are printed.
            switchQueryAction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换按钮
     */
    private void setDateDayMonthYearSelectView(int flag, int visible) {
        // Only hides the chart pair the tab does not use; which chart of its own pair appears is
        // decided later by notifyLineChart or notifyBarChart.
        ivLaseLeft.setVisibility(visible);
        localTimeTv.setVisibility(visible);
        ivNextRight.setVisibility(visible);
        if (flag == 0) {//日
            barChart.setVisibility(View.GONE);
            barChartZero.setVisibility(View.GONE);
        } else {
            bottomLineChart.setVisibility(View.GONE);
            bottomLineChartZero.setVisibility(View.GONE);
        }
        // All four buttons are first reset to the unselected style, so only the one chosen below
        // keeps the highlight.
        initDateDayMonthYearView();
        switch (flag) {
            case 0:
                // A null layout makes setTextColor recolor only the text, which the next line
                // overrides with theme_text, and leaves the background to the skin value set
                // below.
                setTextColor(tvDataDay, null);
                tvDataDay.setTextColor(getResources().getColor(R.color.theme_text));
                // The skin value builder is acquired, used for the highlighted background
                // attribute and released again; each case repeats this with its own builder.
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                builder.background(com.selrivia.frame10.R.attr.DateShapeBackground);
                QMUISkinHelper.setSkinValue(llDataDay, builder);
                builder.release();
                break;
            case 1:
                setTextColor(tvDataMonth, null);
                tvDataMonth.setTextColor(getResources().getColor(R.color.theme_text));
                QMUISkinValueBuilder builder1 = QMUISkinValueBuilder.acquire();
                builder1.background(com.selrivia.frame10.R.attr.DateShapeBackground);
                QMUISkinHelper.setSkinValue(llDataMonth, builder1);
                builder1.release();
                break;
            case 2:
                setTextColor(tvDataYear, null);
                tvDataYear.setTextColor(getResources().getColor(R.color.theme_text));
                QMUISkinValueBuilder builder2 = QMUISkinValueBuilder.acquire();
                builder2.background(com.selrivia.frame10.R.attr.DateShapeBackground);
                QMUISkinHelper.setSkinValue(llDataYear, builder2);
                builder2.release();
                break;
            case 3:
                setTextColor(tvDataTotal, null);
                tvDataTotal.setTextColor(getResources().getColor(R.color.theme_text));
                QMUISkinValueBuilder builder3 = QMUISkinValueBuilder.acquire();
                builder3.background(com.selrivia.frame10.R.attr.DateShapeBackground);
                QMUISkinHelper.setSkinValue(llDataTotal, builder3);
                builder3.release();
                break;
        }
    }

    /**
     * 颜色重设定
     */
    private void initDateDayMonthYearView() {
        // Gives every button the unselected look for the current skin, text and background
        // together.
        setTextColor(tvDataDay, llDataDay);
        setTextColor(tvDataMonth, llDataMonth);
        setTextColor(tvDataYear, llDataYear);
        setTextColor(tvDataTotal, llDataTotal);
    }

    /**
     * 颜色设定
     *
     * @param textView
     * @param layoutView
     */
    private void setTextColor(TextView textView, LinearLayout layoutView) {
        // Utils.isSkin chooses the palette: theme_text on theme_black_background, or black text on
        // a theme_text background. A null layout keeps its background.
        if (Utils.isSkin(mContext)) {
            textView.setTextColor(getResources().getColor(R.color.theme_text));
            if (layoutView != null) {
                layoutView.setBackgroundResource(R.color.theme_black_background);
            }
        } else {
            textView.setTextColor(getResources().getColor(com.selrivia.frame10.R.color.text_color_black));
            if (layoutView != null) {
                layoutView.setBackgroundResource(R.color.theme_text);
            }
        }
    }

    /**
     * 清除mark
     */
    private void clearMarker() {
        // Reads the markers of the chart pair the current tab uses. If the plain chart has a
        // marker, both plain charts are cleared, and if the Zero chart has one, both Zero charts
        // are cleared, whichever tab they belong to.
        IMarker marker = null;
        IMarker markerzero = null;
        if (btnIndex == 0) {
            marker = bottomLineChart.getMarker();
            markerzero = bottomLineChartZero.getMarker();
        } else {
            marker = barChart.getMarker();
            markerzero = barChartZero.getMarker();
        }
        if (marker != null) {
            if (bottomLineChart != null) {
                bottomLineChart.clear();
            }
            if (barChart != null) {
                barChart.clear();
            }
        }
        if (markerzero != null) {
            if (bottomLineChartZero != null) {
                bottomLineChartZero.clear();
            }
            if (barChartZero != null) {
                barChartZero.clear();
            }
        }
    }

    /**
     * 切换日月年查询动作 0 day listener  1 month listener  2 year listener
     *
     * @throws Exception
     */
    private void switchQueryAction() throws Exception {
        // Order matters: the adapter mode and grid are switched first, then the period is reset
        // and the selection flags are restored, and only then does queryDataWithDateSwitch send
        // requests with the new localDate and otherParams.
        if (btnIndex != 0) {
            // otherAdapter is told whether the month tab is active before it is attached to the
            // grid below.
            otherAdapter.isToday(btnIndex == 1);
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(btnIndex == 0 ? dayAdapter : otherAdapter);
        }
        // A tab switch always resets the period to the current day, month or year. The total tab
        // blanks the text instead, and localDate keeps its previous value.
        if (dateTypeTemp != null) {
            localDate = DateUtils.DateFormat(dateTypeTemp, new Date());
            localTimeTv.setText(localDate);
        } else {
            localTimeTv.setText("");
        }
        if (btnIndex == 0) {
            try {
                setMAxisUnit(yChartUnit, UNIT_POWER_KW);// 图表  y轴初始单位为kW
                // Selected day items are marked visable again, so the grid matches dayIndexList
                // after a return to the day tab.
                for (int i = 0, size = dayIndexList.size(); i < size; i++) {
                    dayParams.get(Integer.parseInt(dayIndexList.get(i))).visable = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            setMAxisUnit(yChartUnit, UNIT_POWER_KWH);// 图表  y轴初始单位为kWh
            // The same otherIndexList positions are applied to the newly copied list. An index
            // beyond its size throws, is printed, and stops marking the rest.
            otherParams.clear();
            if (btnIndex == 1) {// 月
                otherParams.addAll(monthParams);
            } else if (btnIndex > 1) {//年   总
                // isBarClear makes the request callbacks empty the bar series in onBefore until an
                // onAfter resets it.
                isBarClear = true;
                otherParams.addAll(yearAndTotalParams);
            }
            try {
                for (int i = 0, size = otherIndexList.size(); i < size; i++) {
                    int index = Integer.parseInt(otherIndexList.get(i));
                    otherParams.get(index).visable = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            otherAdapter.notifyDataSetChanged();
        }
        queryDataWithDateSwitch();
    }

    /**
     * 日图表项选中
     *
     * @param index
     * @throws Exception
     */
    private void dayRecyclerViewClickListener(int index) throws Exception {
        // SOC devices go through switchDynamicSocParam, whose rules keep the SOC curve apart from
        // power curves; other devices use the simpler toggle.
        if (isAddSoc) {//此协议包含SOC和功率限制
            switchDynamicSocParam(index);

        } else {
            switchDynamicParam(index);
        }
    }

    /**
     * 日图表项切换查询
     *
     * @param position
     * @throws Exception
     */
    private void switchDynamicParam(int position) throws Exception {
        // Selecting: the loop only locates position, marks it visable and, unless dayIndexList
        // already holds it, records it and requests its curve. Deselecting: allowed only while
        // more than one item is selected, so at least one curve always remains.
        if (!dayParams.get(position).visable) {
            for (int i = 0, size = dayParams.size(); i < size; i++) {
                if (i == position) {
                    dayParams.get(i).visable = true;
                    boolean isRepeat = false;
                    for (String vs : dayIndexList
                    ) {
                        if (vs.equals(String.valueOf(position))) {
                            isRepeat = true;
                            break;
                        }
                    }
                    if (!isRepeat) {
                        dayIndexList.add(String.valueOf(position));
                        queryDailyPower(position);
                    }
                    break;
                }
            }
        } else {
            if (dayIndexList.size() > 1) {
                dayParams.get(position).visable = false;
                // The entry leaves dayIndexList only when a series with this position is found in
                // dailyMoreList. The loop breaks right after the removal because its cached size
                // no longer matches the list.
                for (int i = 0, size = dailyMoreList.size(); i < size; i++) {
                    if (position == dailyMoreList.get(i).position) {
                        dayIndexList.remove(String.valueOf(position));
                        dailyMoreList.remove(i);
                        break;
                    }
                }
                // Its minimum is dropped and isShowYAxis recomputed before the redraw, so a
                // removed negative curve no longer decides the chart variant.
                positionValMap.remove(position);
                checkAndMapChange();
                notifyLineChart();
            } else {
                CustomToast.shortToast(getMContext(), R.string.chart_param_select_least_param);
            }
        }
        // Marks every listed index visable again, skipping any index outside dayParams.
        for (int i = 0; i < dayIndexList.size(); i++) {
            int index = Integer.parseInt(dayIndexList.get(i));
            if (index >= 0 && index < dayParams.size()) {
                dayParams.get(index).visable = true;
            }
        }
        dayAdapter.notifyDataSetChanged();
    }

    /**
     * 新协议日图表项切换查询
     *
     * @param position
     * @throws Exception
     */
    private void switchDynamicSocParam(int position) throws Exception {
        // Looks up the tapped item, then either deselects it, selects SOC or limit through
        // queryBatterySocData, or selects a power item through queryDailyPower; each successful
        // branch logs the selection with outPutIndex.
        OtherDevParam param;
        try {
            //获取选中子项参数
            param = dayParams.get(position);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // param.position is the index in the daily resource arrays (or the color index for the
        // appended SOC and limit entries), not the position in dayParams. dayIndexList and
        // dailyMoreList use the position in dayParams in this path.
        int index = position;
        // SOC and limit items are fetched with queryBatterySocData; all other items with
        // queryDailyPower.
        boolean isRequest = param.isSoc || param.isParamLimter;

        // An SOC item is never deselected directly, and other items only while more than one is
        // selected. For example, with only SOC selected, tapping it shows the at-least-one toast;
        // SOC is only dropped when another item is picked.
        if (param.visable) {//关闭选中状态，清空相关数据
            if (dayIndexList.size() > 1 && !param.isSoc) {
                param.visable = false;
                L.d("CHART TEST   取消选择，index:" + index + ",  name:" + dayParams.get(index).desc);
                try {
                    dayIndexList.remove(String.valueOf(index));
                    removeDailyData(index);
                    positionValMap.remove(position);
                    checkAndMapChange();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // removeSocData also unselects any visible SOC item and drops its curve.
                removeSocData(index);
                notifyLineChart();
                dayAdapter.notifyDataSetChanged();
                outPutIndex(position);
            } else {
                CustomToast.shortToast(getMContext(), R.string.chart_param_select_least_param);
            }
        } else {
            // Selecting SOC or limit first removes any visible SOC. For SOC, every non-SOC item is
            // also unselected and both dailyMoreList and dayIndexList are emptied, so the SOC
            // curve is drawn alone; a limit item is added beside the current curves.
            if (isRequest) {
                boolean isSoc = param.isSoc;
                removeSocData(index);
                param.visable = true;
                if (isSoc) {
                    //soc绘制折线， 故子项参数互斥
                    int size = dayParams.size();
                    for (int i = 0; i < size; i++) {
                        if (!dayParams.get(i).isSoc) {
                            L.d("CHART TEST   选择，index:" + index + ",  name:" + dayParams.get(index).desc);
                            dayParams.get(i).visable = false;
                        }
                    }
                    dailyMoreList.clear();
                    dayIndexList.clear();
                }
                dayIndexList.add(String.valueOf(index));
                queryBatterySocData(index, isSoc);
                dayAdapter.notifyDataSetChanged();
                outPutIndex(position);
            } else {
                // Selecting a power item also calls removeSocData first, so a visible SOC curve is
                // replaced rather than joined.
                removeSocData(index);
                L.d("CHART TEST   选择，index:" + index + ",  name:" + dayParams.get(index).desc);
                param.visable = true;
                dayIndexList.add(String.valueOf(index));
                queryDailyPower(index);
                dayAdapter.notifyDataSetChanged();
                outPutIndex(position);
            }
        }
    }

    /**
     * 日志打印输出选中列表
     *
     * @param position
     */
    private void outPutIndex(int position) {
        // Builds a comma-separated copy of dayIndexList, used only for the debug log.
        StringBuilder buffer = new StringBuilder();
        for (String vs : dayIndexList
        ) {
            buffer.append(vs);
            buffer.append(",");
        }
        L.d("CHART TEST   当前选择，index:" + position + ", 已选择：" + buffer.toString());
    }

    /**
     * 清空Soc相关数据
     *
     * @param index
     */
    private void removeSocData(int index) {
        // Finds the first selected SOC item, unselects it, removes its curve and every
        // dayIndexList entry equal to its index, then stops. An exception also stops the search.
        int size = dayParams.size();
        int sized = dayIndexList.size();
        for (int i = 0; i < size; i++) {
            try {
                OtherDevParam param = dayParams.get(i);
                if (param.isSoc && param.visable) {
                    param.visable = false;
                    removeDailyData(i);
                    // Walks dayIndexList backwards, so removing an entry does not shift the
                    // entries still to be checked.
                    for (int j = sized - 1; j >= 0; j--) {
                        int juj = Integer.parseInt(dayIndexList.get(j));
                        if (i == juj) {
                            dayIndexList.remove(j);
                        }
                    }
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
    }

    /**
     * 删除曲线
     *
     * @param index
     */
    private void removeDailyData(int index) {
        // Removes only the first series with this position. The break is needed because size is
        // cached and the list shrinks on removal.
        for (int i = 0, size = dailyMoreList.size(); i < size; i++) {
            if (index == dailyMoreList.get(i).position) {
                dailyMoreList.remove(i);
                break;
            }
        }
    }

    /**
     * 月年总选项单击
     *
     * @param index
     * @throws Exception
     */
    private void otherRecyclerViewClickListener(int index) throws Exception {
        // Selecting adds the index to otherIndexList and sets visable in otherParams and at the
        // same index in monthParams and yearAndTotalParams, so the selection carries over when the
        // tab changes. The item is then requested, with the y unit set to kWh.
        if (!otherParams.get(index).visable) {
            for (int i = 0, size = otherParams.size(); i < size; i++) {
                if (i == index) {
                    otherIndexList.add(String.valueOf(index));
                    otherParams.get(i).visable = true;
                    if (i < monthParams.size()) {
                        monthParams.get(i).visable = true;
                    }
                    if (i < yearAndTotalParams.size()) {
                        yearAndTotalParams.get(i).visable = true;
                    }
                    break;
                }
            }
            setMAxisUnit(yChartUnit, UNIT_POWER_KWH);// 图表  y轴单位为kWh
            queryOtherChartData(index);
        } else {
            // Deselecting is refused while this is the only selected item. Otherwise the flags are
            // cleared in all three lists and the series with this position is removed.
            if (otherIndexList.size() > 1) {
                otherParams.get(index).visable = false;
                if (index < monthParams.size()) {
                    monthParams.get(index).visable = false;
                }
                if (index < yearAndTotalParams.size()) {
                    yearAndTotalParams.get(index).visable = false;
                }
                // As on the day side, otherIndexList loses the index only if a series with that
                // position is present.
                for (int i = 0, size = otherMoreList.size(); i < size; i++) {
                    if (index == otherMoreList.get(i).position) {
                        otherIndexList.remove(String.valueOf(index));
                        otherMoreList.remove(i);
                        break;
                    }
                }
                notifyBarChart();
            } else {
                CustomToast.shortToast(getMContext(), R.string.chart_param_select_least_param);
            }
        }
        otherAdapter.notifyDataSetChanged();
    }

    /**
     * 查询设备图表参数   判断当前设备是否有功率
     * 若参数中有功率，则图表默认日线图表标签显示
     */
    private void queryDevPerParamList() {
        // Asks for the key parameters this devcode supports, with the request tagged by this
        // fragment. The keys decide which tabs appear, getPerOtherParam builds the item lists from
        // them, and onAfter then runs switchQueryAction whether the call succeeded or failed.
        String command = Misc.printf2Str("&action=querySPKeyParameters&devcode=%s", devcode);
        String url = VertifyUtils.getHttpUrl(getMContext(), command);
        L.d(url);
        OkHttpUtils.get().url(url).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                appendNoData();
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty body draws the zero placeholder. Invalid JSON is printed and leaves
                // bean null, which skips all processing, though onAfter still queries.
                if (!TextUtils.isEmpty(response)) {
                    DeviceKeyParamBean bean = null;
                    try {
                        bean = new Gson().fromJson(response, DeviceKeyParamBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (bean != null) {
                        // ERR_NONT is the success code from the base class; any other err value
                        // leaves the item lists empty.
                        if (bean.err == ERR_NONT) {//成功
                            DeviceKeyParamBean.DatBean dat = bean.dat;
                            if (dat != null) {
                                try {
                                    // Any of the four instantaneous power keys keeps the day tab.
                                    // Without them, the day tab and line charts are hidden and the
                                    // state moves to the month tab, so onAfter's switchQueryAction
                                    // queries monthly data.
                                    if (dat.keys.contains("PV_OUTPUT_POWER") || dat.keys.contains("BATTERY_ACTIVE_POWER") || dat.keys.contains("LOAD_ACTIVE_POWER") || dat.keys.contains("GRID_ACTIVE_POWER")) {
                                        llDataDay.setVisibility(View.VISIBLE);
                                    } else {
                                        llDataDay.setVisibility(View.GONE);
                                        bottomLineChart.setVisibility(View.GONE);
                                        bottomLineChartZero.setVisibility(View.GONE);
                                        btnIndex = 1;
                                        setDateDayMonthYearSelectView(btnIndex, View.VISIBLE);
                                        dateTypeTemp = "yyyy-MM";
                                        setMAxisUnit(xChartUnit, UNIT_DATE_MONTH);
                                    }
                                    // Any energy key, or PV_OUTPUT_POWER, shows the month, year
                                    // and total tabs and the date bar; otherwise those tabs become
                                    // INVISIBLE and the date bar is removed. chartView is hidden
                                    // in both cases.
                                    if (dat.keys.contains("ENERGY_TODAY") || dat.keys.contains("ENERGY_TOTAL") || dat.keys.contains("ENERGY_TODAY_FROM_GRID") || dat.keys.contains("ENERGY_TOTAL_FROM_GRID") || dat.keys.contains("ENERGY_TODAY_TO_GRID") || dat.keys.contains("ENERGY_TOTAL_TO_GRID") || dat.keys.contains("BATTERY_ENERGY_TODAY_CHARGE") || dat.keys.contains("BATTERY_ENERGY_TOTAL_CHARGE") || dat.keys.contains("BATTERY_ENERGY_TODAY_DISCHARGE") || dat.keys.contains("BATTERY_ENERGY_TOTAL_DISCHARGE") || dat.keys.contains("LOAD_ENERGY_TODAY") || dat.keys.contains("LOAD_ENERGY_TOTAL") || dat.keys.contains("PV_OUTPUT_POWER")) {
                                        llDataMonth.setVisibility(View.VISIBLE);
                                        llDataYear.setVisibility(View.VISIBLE);
                                        llDataTotal.setVisibility(View.VISIBLE);
                                        dateBar.setVisibility(View.VISIBLE);
                                        chartView.setVisibility(View.GONE);
                                    } else {
                                        llDataMonth.setVisibility(View.INVISIBLE);
                                        llDataYear.setVisibility(View.INVISIBLE);
                                        llDataTotal.setVisibility(View.INVISIBLE);
                                        dateBar.setVisibility(View.GONE);
                                        chartView.setVisibility(View.GONE);
                                    }
                                    // isNewParameter must be decided here, before getPerOtherParam
                                    // reads it.
                                    if (dat.keys.contains("PV_OUTPUT_POWER") && !dat.keys.contains("ENERGY_TODAY")) {
                                        isNewParameter = true;
                                    } else {
                                        isNewParameter = false;
                                    }
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                                // A null key list makes contains throw NullPointerException, which
                                // is printed. getPerOtherParam still receives the null list and
                                // catches the failure itself.
                                getPerOtherParam(dat.keys);
                            }
                        }
                    }
                } else {
                    appendNoData();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                try {
                    // Runs after both success and error, so a first query for the active tab is
                    // sent once this request ends.
                    switchQueryAction();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 没有数据返回数据绘制
     */
    private void appendNoData() {
        // Replaces every day curve with one flat series of zeros over the DateUtils.getDailyHours
        // labels, with no color or position set, and redraws.
        if (dailyMoreList != null) {
            dailyMoreList.clear();
        }
        MoreLineBean bean = new MoreLineBean();
        List<String> strings = DateUtils.getDailyHours();
        List<Kv> dayKvs = new ArrayList<>();
        for (int i = 0, size = strings.size(); i < size; i++) {
            Kv kv = new Kv();
            kv.key = strings.get(i);
            kv.val = Utils.decimalDeal(String.valueOf(0), 3);
            dayKvs.add(kv);
        }
        bean.kv = dayKvs;
        dailyMoreList.add(bean);
        notifyLineChart();
    }

    /**
     * 查询 日  每日功率 请求
     *
     * @param position
     */
    private void queryDailyPower(int position) {
        // Builds a one-day curve request for dayParams[position]. sn and date are URL-encoded, an
        // out-of-range position sends an empty parameter, and the y unit is reset to kW.
        String newDevsn = null;
        String dateStr = "";
        try {
            newDevsn = URLEncoder.encode(devSn, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        setMAxisUnit(yChartUnit, UNIT_POWER_KW);// 图表  y轴初始单位为kW
        String itemParams = "";
        try {
            dateStr = URLEncoder.encode(localDate, "UTF-8");
            if (dayParams != null && position < dayParams.size()) {
                itemParams = dayParams.get(position).optional;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Misc.printf2Str fills in the querySPDeviceKeyParameterOneDay action with pn, devcode,
        // devaddr, the encoded sn, the parameter key and the encoded date.
        String command = Misc.printf2Str("&action=querySPDeviceKeyParameterOneDay&pn=%s&devcode=%s&devaddr=%s&sn=%s&parameter=%s&date=%s", devPn, devcode, devAddr, newDevsn, itemParams, dateStr);
        String url = VertifyUtils.getHttpUrl(getMContext(), command);
        L.d(url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                appendNoData();
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty body draws the zero placeholder instead of adding a curve.
                if (!TextUtils.isEmpty(response)) {
                    DailyPowerBean bean = null;
                    try {
                        bean = new Gson().fromJson(response, DailyPowerBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (bean != null) {
                        // On success the detail points become Kv pairs: ChartUtils.getXChartTime
                        // turns each timestamp into an x label, and Utils.decimalDeal rounds the
                        // value to three decimals.
                        if (bean.err == ERR_NONT) {
                            DailyPowerBean.DatBean dat = bean.dat;
                            MoreLineBean dailyBean = new MoreLineBean();
                            String colorStr = null;
                            if (dat != null) {
                                List<DailyPowerBean.DatBean.DetailBean> powerBean = dat.detail;
                                List<Kv> dayKvs = new ArrayList<>();
                                if (powerBean != null) {
                                    for (int i = 0, size = powerBean.size(); i < size; i++) {
                                        DailyPowerBean.DatBean.DetailBean detailBean = powerBean.get(i);
                                        Kv kv = new Kv();
                                        kv.key = ChartUtils.getXChartTime(detailBean.ts);
                                        kv.val = Utils.decimalDeal(detailBean.val, 3);
                                        dayKvs.add(kv);
                                    }
                                    // The lowest point is stored for this position so
                                    // checkAndMapChange can pick the chart variant. For example,
                                    // values 1.2, -0.5 and 3.0 store -0.5, isShowYAxis becomes
                                    // false and notifyLineChart shows the plain line chart. An
                                    // empty curve adds no entry, and the flag then follows the
                                    // other stored minimums.
                                    Double val = null;
                                    for (Kv k : dayKvs
                                    ) {
                                        Double doubles = Double.valueOf(k.val);
                                        if (val == null || val > doubles) {
                                            val = doubles;
                                        }
                                    }
                                    if (val != null) {
                                        if (val < 0) {
                                            positionValMap.put(position, val);
                                        } else {
                                            positionValMap.put(position, val);
                                        }
                                    } else {
                                        isShowYAxis = true;
                                    }
                                    checkAndMapChange();
                                }
                                try {
                                    colorStr = dayParams.get(position).lineColor;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dailyBean.kv = dayKvs;
                                dailyBean.color = colorStr;
                                dailyBean.position = position;
                            }
                            // When dat is null, an empty MoreLineBean without points, color or
                            // position is still added.
                            dailyMoreList.add(dailyBean);
                        } else {
                            // A non-success err clears every day curve, not only this item's.
                            if (dailyMoreList != null) {
                                dailyMoreList.clear();
                            }
                        }
                        notifyLineChart();
                    }

                } else {
                    appendNoData();
                }
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Shows the loading dialog. While isBarClear is set, the day curves are emptied
                // and redrawn before data arrives.
                Utils.showDialog(baseDialog);
                if (isBarClear) {
                    if (dailyMoreList != null) {
                        dailyMoreList.clear();
                    }
                    notifyLineChart();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Dismisses the dialog, resets isBarClear and redraws once more after the response
                // has been applied.
                Utils.dismissDialog(baseDialog);
                isBarClear = false;
                notifyLineChart();
            }
        });
    }

    /**
     * Takes the smallest of the stored per-item minimums; only a negative result sets isShowYAxis
     * false. For example, {0: 2.5, 3: -1.0} gives -1.0 and false, and an empty map gives true.
     * Values go through toString and Double.valueOf.
     */
    private void checkAndMapChange() {
        Double val = null;
        for (Object vs :
                positionValMap.values()) {
            Double doubles = Double.valueOf(vs.toString());
            if (val == null || val > doubles) {
                val = doubles;
            }
        }
        if (val != null && val < 0) {
            isShowYAxis = false;
        } else {
            isShowYAxis = true;
        }
    }

    /**
     * 查询 月、年、总  每日功率 请求
     *
     * @param position
     */
    private void queryOtherChartData(int position) {
        // btnIndex picks the action: month per-day, year per-month or total per-year; on the day
        // tab the action is empty. The total query carries no date, and the others send localDate
        // as it is.
        String dayParameterQuery = Misc.printf2Str("&action=%s", btnIndex == 1 ? "querySPDeviceKeyParameterMonthPerDay" : btnIndex == 2 ? "querySPDeviceKeyParameterYearPerMonth" : btnIndex == 3 ? "querySPDeviceKeyParameterTotalPerYear" : "");
        if (btnIndex != 3) {
            dayParameterQuery += Misc.printf2Str("&date=%s", localDate);
        }

        String itemParams = "";
        // An index outside otherParams sends an empty parameter key.
        if (otherParams != null && position < otherParams.size()) {
            itemParams = otherParams.get(position).optional;
        }
        dayParameterQuery += Misc.printf2Str("&parameter=%s&pn=%s&sn=%s&devcode=%s&devaddr=%s", itemParams, devPn, devSn, devcode, devAddr);
        String url = VertifyUtils.getHttpUrl(getMContext(), dayParameterQuery);
        L.d(url);
        // ServerJsonGenericsCallback parses the body into DeviceSPKeyParamBean and routes success
        // and server errors to the two handlers below. btnIndex is read again when the response
        // arrives, not when the request was sent.
        OkHttpUtils.get().url(url).build().execute(new ServerJsonGenericsCallback<DeviceSPKeyParamBean>() {
            @Override
            public void onServerRspSuccess(DeviceSPKeyParamBean dat, int id) {
                if (dat != null) {
                    List<Option> option = dat.option;
                    String frm = "",
                            to = "";
                    // Labels are shortened to the part that varies: the year tab turns yyyy-MM
                    // into MM, the month tab turns yyyy-MM-dd into dd, and the total tab keeps the
                    // server's value unchanged.
                    if (btnIndex == 2) {
                        frm = "yyyy-MM";
                        to = "MM";
                    } else {
                        frm = "yyyy-MM-dd";
                        to = "dd";
                    }
                    // 月数据转化
                    List<Kv> list = new ArrayList<>();
                    for (int i = 0, size = option.size(); i < size; i++) {
                        Option option1 = option.get(i);
                        Kv kv = new Kv();
                        if (btnIndex == 3) {
                            kv.key = option1.gts;
                        } else {
                            kv.key = DateUtils.getFormatDate(option1.gts, frm, to);
                        }
                        kv.val = Utils.decimalDeal(option1.val, 3);
                        list.add(kv);
                        // The minimum is recomputed over all points converted so far and stored
                        // after each point, so after the loop the map holds the minimum of the
                        // whole series. For example, values 3, -2 and 5 leave -2 for this
                        // position.
                        Double datVal = null;
                        for (Kv k : list
                        ) {
                            Double doubles = Double.valueOf(k.val);
                            if (datVal == null || datVal > doubles) {
                                datVal = doubles;
                            }
                        }
                        if (datVal != null) {
                            if (datVal < 0) {
                                positionValMap.put(position, datVal);
                            } else {
                                positionValMap.put(position, datVal);
                            }
                        } else {
                            isShowYAxis = true;
                        }
                        checkAndMapChange();
                    }
                    // On the total tab, appendYearData sorts the year bars and pads them to six.
                    if (btnIndex == 3) {
                        appendYearData(list);
                    }
                    // Adds this item's bar series and redraws; other items' series stay in place.
                    otherMoreList.add(createBarChartData(position, list));
                    notifyBarChart();
                } else {
                    // A null body clears every bar series and draws a zero placeholder in this
                    // item's color, using the labels for the current tab.
                    otherMoreList.clear();
                    otherMoreList.add(createBarChartData(position, appendBarChartData(btnIndex)));
                    notifyBarChart();
                }
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                // A server-side error is handled the same way, and its details are logged through
                // L.desc.
                otherMoreList.clear();
                otherMoreList.add(createBarChartData(position, appendBarChartData(btnIndex)));
                notifyBarChart();
                L.desc(rsp);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
                // While isBarClear is set, the bar series are emptied before the response arrives.
                if (isBarClear) {
                    otherMoreList.clear();
                    notifyBarChart();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
                isBarClear = false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Callback for SOC and power limit requests. isClearData is the isSoc flag, so an SOC request
     * empties the day curves first and turns off the fill afterwards. Points come from
     * dat.parameter rather than dat.detail, and positionValMap is not updated here.
     */
    private class BatterySocDataCallback extends StringCallback {
        private int position;
        private boolean isClearData;

        BatterySocDataCallback(int position, boolean isClearData) {
            this.position = position;
            this.isClearData = isClearData;
        }

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);

            Utils.showDialog(baseDialog);
            if (isClearData) {
                if (dailyMoreList != null) {
                    dailyMoreList.clear();
                }
                notifyLineChart();

            }
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            // onResponse only adds the series, so the redraw happens here, after the response.
            notifyLineChart();
            if (isClearData) {
                // Fill is turned off on both line chart variants for SOC curves.
                if (bottomLineChart != null) {
                    bottomLineChart.setDrawFilled(false);
                }
                if (bottomLineChartZero != null) {
                    bottomLineChartZero.setDrawFilled(false);
                }
            }
            Utils.dismissDialog(baseDialog);
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            if (!TextUtils.isEmpty(response)) {
                DailyPowerBean bean = null;
                try {
                    bean = new Gson().fromJson(response, DailyPowerBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (bean != null) {
                    if (bean.err == ERR_NONT) {
                        DailyPowerBean.DatBean dat = bean.dat;
                        if (dat != null) {

                            MoreLineBean dailyBean = new MoreLineBean();
                            List<DailyPowerBean.DatBean.DetailBean> powerBean = dat.parameter;
                            List<Kv> dayKvs = new ArrayList<>();
                            if (powerBean != null) {
                                for (int i = 0, size = powerBean.size(); i < size; i++) {
                                    DailyPowerBean.DatBean.DetailBean detailBean = powerBean.get(i);
                                    Kv kv = new Kv();
                                    kv.key = ChartUtils.getXChartTime(detailBean.ts);
                                    kv.val = Utils.decimalDeal(detailBean.val, 3);
                                    dayKvs.add(kv);
                                }
                            }
                            String colorStr = null;
                            try {
                                colorStr = dayParams.get(position).lineColor;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            dailyBean.kv = dayKvs;
                            dailyBean.color = colorStr;
                            dailyBean.position = position;
                            dailyMoreList.add(dailyBean);
                        }
                    }

                }

            }
        }
    }

    /**
     * 查询battry_capacity数据，包含SOC和电网限制功率请求
     *
     * @param position
     */
    private void queryBatterySocData(int position, boolean isSoc) {
        // The y unit is % for SOC and kW for the limit item. The parameter key is only read when
        // dayParams has more than one item; otherwise an empty key is sent.
        String dateStr = "";
        setMAxisUnit(yChartUnit, isSoc ? UNIT_CUSTOM_PARAM_BATTERY : UNIT_POWER_KW);
        String itemParams = "";
        try {
            dateStr = URLEncoder.encode(localDate, "UTF-8");
            if (dayParams != null && dayParams.size() > 1) {
                itemParams = dayParams.get(position).optional;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the queryDeviceKeyParameterOneDay action, which differs from queryDailyPower's
        // querySPDeviceKeyParameterOneDay.
        String dayParameterQuery = Misc.printf2Str("&action=queryDeviceKeyParameterOneDay&pn=%s&sn=%s&devcode=%s&devaddr=%s&parameter=%s&date=%s", devPn, devSn, devcode, devAddr, itemParams, dateStr);
        String url = VertifyUtils.getHttpUrl(getMContext(), dayParameterQuery);
        L.d(url);
        OkHttpUtils.get().url(url).build().execute(new BatterySocDataCallback(position, isSoc));
    }

    /**
     * Wraps points as a bar series. Position -1 marks the placeholder and gets no color; otherwise
     * the color comes from otherParams, and a bad index is printed and leaves the color null.
     */
    private MoreLineBean createBarChartData(int position, List<Kv> list) {
        MoreLineBean mon = new MoreLineBean();
        try {
            if (position != -1) {
                mon.color = otherParams.get(position).lineColor;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mon.position = position;
        mon.kv = list;
        return mon;
    }

    /**
     * The argument is a tab index, not an item position: 1 gives the DateUtils.getDayList labels,
     * 2 getMonthList and 3 getYearList, each with value 0 rounded to three decimals. Any other
     * value returns an empty list.
     */
    private static List<Kv> appendBarChartData(int position) {
        List<Kv> kvs = new ArrayList<>();
        List<String> list = null;
        switch (position) {
            case 1:
                list = DateUtils.getDayList();
                break;
            case 2:
                list = DateUtils.getMonthList();
                break;
            case 3:
                list = DateUtils.getYearList();
                break;
        }
        if (list != null) {
            for (int i = 0, size = list.size(); i < size; i++) {
                kvs.add(new Kv(list.get(i), Utils.decimalDeal(String.valueOf(0.0f), 3)));
            }
        }
        return kvs;
    }

    /**
     * 对年上的数据进行排序并补全
     *
     * @param list
     */
    private static void appendYearData(List<Kv> list) {
        // Sorts year keys numerically in ascending order; when a key is not a number, the
        // exception is printed and the comparator returns -1.
        if (list != null) {
            Collections.sort(list, (o1, o2) -> {
                try {
                    return Integer.parseInt(o1.key) > Integer.parseInt(o2.key) ? 1 : -1;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                return -1;
            });
            List<Kv> asd = new ArrayList<>();
            // Pads to six bars by putting earlier years in front. With two entries whose first key
            // is Y, index is 4, and Y-4, Y-3, Y-2 and Y-1 are inserted before them with zero
            // values. A list with six or more entries, or with none, is left as it is.
            int index = 6 - list.size();
            if (index > 0 && !list.isEmpty()) {
                while (index > 0) {
                    Kv kv = new Kv();
                    kv.key = String.valueOf(Integer.parseInt(list.get(0).key) - index);
                    kv.val = Utils.decimalDeal(String.valueOf(0.0f), 3);
                    asd.add(kv);
                    index--;
                }
                list.addAll(0, asd);
            }
        }
    }

    /**
     * 发电参数获取
     *
     * @param keys
     */
    private void getPerOtherParam(List<String> keys) {
        // Builds the item lists from the reported keys. Keys containing _POWER become day items
        // matched against dev_per_param_daily, and all others become energy items matched against
        // dev_per_param_today, both in resource order. Energy items are then split into month and
        // year/total lists, default selections are made, and SOC items are appended for SOC
        // devices. Without a context nothing is built.
        Context mContext = getMContext();
        if (mContext == null) return;
        List<String> todayKeys = Arrays.asList(mContext.getResources().getStringArray(R.array.dev_per_param_today));
        List<String> todayDescs = Arrays.asList(mContext.getResources().getStringArray(R.array.dev_per_param_today_desc));
        List<String> dayParam = Arrays.asList(mContext.getResources().getStringArray(R.array.dev_per_param_daily));
        List<String> dayDesc = Arrays.asList(mContext.getResources().getStringArray(R.array.dev_per_param_daily_desc));
        List<String> lineColor = Arrays.asList(mContext.getResources().getStringArray(R.array.daily_chart_color));
        List<String> todayList = new ArrayList<>();
        List<String> dailyList = new ArrayList<>();
        try {
            for (int i = 0, size = keys.size(); i < size; i++) {
                String key = keys.get(i);
                if (!key.contains("_POWER")) {
                    todayList.add(key);
                } else {
                    dailyList.add(key);
                }
                // For isNewParameter devices, PV_OUTPUT_POWER also adds ENERGY_TODAY and
                // ENERGY_TOTAL, so energy bars can be requested even though those keys were not
                // reported.
                if (isNewParameter) {
                    if (key.contains("PV_OUTPUT_POWER")) {
                        todayList.add("ENERGY_TODAY");
                        todayList.add("ENERGY_TOTAL");
                    }
                }
            }
            if (originalParams != null) {
                originalParams.clear();
            }
            // Day items follow resource order, not server order. position is the resource index,
            // and colorId folds indexes above 4: i 2 stays 2, while i 5 becomes 2 and i 7 becomes
            // 4. dayParams is appended to here, not cleared.
            for (int i = 0, size = dayParam.size(), size1 = dailyList.size(); i < size; i++) {
                int j = i > 4 ? i - 3 : i;
                for (int i1 = 0; i1 < size1; i1++) {
                    if (dayParam.get(i).equals(dailyList.get(i1))) {
                        OtherDevParam param = new OtherDevParam();
                        param.desc = dayDesc.get(i);
                        param.optional = dailyList.get(i1);
                        param.colorId = j;
                        param.lineColor = lineColor.get(i);
                        param.position = i;
                        dayParams.add(param);
                    }
                }
            }
            // Energy items also follow resource order. colorId and lineColor come from the
            // resource index i, so an item's color does not depend on which other keys were
            // reported.
            for (int i = 0, size = todayKeys.size(), size1 = todayList.size(); i < size; i++) {
                String desc = todayKeys.get(i);
                for (int i1 = 0; i1 < size1; i1++) {
                    String s = todayList.get(i1);
                    if (desc.equals(s)) {
                        OtherDevParam param = new OtherDevParam();
                        param.optional = desc;
                        param.desc = todayDescs.get(i);
                        param.colorId = i;
                        param.lineColor = otherColorList.get(i);
                        originalParams.add(param);
                    }
                }
            }
            if (monthParams != null) {
                monthParams.clear();
            }
            if (yearAndTotalParams != null) {
                yearAndTotalParams.clear();
            }
            if (originalParams != null) {
                for (int i = 0, size = originalParams.size(); i < size; i++) {
                    OtherDevParam param = originalParams.get(i);
                    // Items whose key contains _TODAY go to the month tab, and those containing
                    // _TOTAL but not _TODAY go to the year and total tabs; keys with neither are
                    // not added to either list.
                    if (param.optional.contains("_TODAY")) {
                        if (monthParams != null) {
                            monthParams.add(param);
                        }
                    } else if (param.optional.contains("_TOTAL")) {
                        if (yearAndTotalParams != null) {
                            yearAndTotalParams.add(param);
                        }
                    }
                    if (isNewParameter) {
                        if (param.optional.contains("PV_OUTPUT_POWER")) {
                            if (monthParams != null) {
                                param.optional = "ENERGY_TODAY";
                                param.desc = todayDescs.get(i);
                                param.colorId = i;
                                param.lineColor = otherColorList.get(i);
                                monthParams.add(param);
                            }
                            if (yearAndTotalParams != null) {
                                param.optional = "ENERGY_TOTAL";
                                param.desc = todayDescs.get(i);
                                param.colorId = i;
                                param.lineColor = otherColorList.get(i);
                                yearAndTotalParams.add(param);
                            }
                        }
                    }
                }
            }
            // Every month item is marked visable, independently of otherIndexList.
            if (monthParams != null && monthParams.size() > 0) {
                for (int i = 0; i < monthParams.size(); i++) {
                    monthParams.get(i).visable = true;
                }
            }
            // When nothing is selected yet, every year/total item index is selected and written to
            // otherIndexList; switchQueryAction also applies these indexes to the month list.
            if (otherIndexList != null && otherIndexList.size() == 0) {
                if (yearAndTotalParams != null && yearAndTotalParams.size() > 0) {
                    for (int i = 0; i < yearAndTotalParams.size(); i++) {
                        otherIndexList.add(String.valueOf(i));
                        yearAndTotalParams.get(i).visable = true;
                    }
                    otherAdapter.notifyDataSetChanged();
                }
            }
            // SOC and limit items are appended after the matched day items, so they sit at the end
            // of dayParams.
            if (isAddSoc) {
                appendCustomParam(lineColor);
            }

            // Default day selection, made only while dayIndexList is empty: every item except SOC,
            // the limit item included.
            if (dayIndexList != null && dayIndexList.size() == 0) {
                if (dayParams != null && dayParams.size() > 0) {
                    for (int i = 0; i < dayParams.size(); i++) {
                        if (!dayParams.get(i).optional.equals("bt_battery_capacity")) {
                            dayIndexList.add(String.valueOf(i));
                            dayParams.get(i).visable = true;
                        } else {
                            dayParams.get(i).visable = false;
                        }
                    }
                    dayAdapter.notifyDataSetChanged();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the last two daily_chart_color entries: second to last for SOC and last for the limit
     * item, with position equal to colorId. If the array is too short for an index, get throws,
     * the exception is printed and that item is skipped.
     */
    private void appendCustomParam(List<String> lineColors) {
        OtherDevParam param = new OtherDevParam();
        param.desc = getStringRes(R.string.chart_param_soc);
        param.optional = "bt_battery_capacity";
        param.isSoc = true;
        try {
            param.colorId = lineColors.size() - 2;
            param.lineColor = lineColors.get(lineColors.size() - 2);
            param.position = param.colorId;
            dayParams.add(param);
        } catch (Exception e) {
            e.printStackTrace();
        }


        OtherDevParam param1 = new OtherDevParam();
        param1.desc = getStringRes(R.string.chart_param_nbdy_limter);
        param1.optional = "gd_grid_total_power";
        param1.isParamLimter = true;
        try {
            param1.colorId = lineColors.size() - 1;
            param1.lineColor = lineColors.get(lineColors.size() - 1);
            param1.position = param1.colorId;
            dayParams.add(param1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 图表数据清除
     *
     * @param flag
     */
    private void clearChart(int flag) {
        // flag 0 empties the day curves and redraws the line chart, and 1 does the same for the
        // bar series and bar chart; other values do nothing.
        if (flag == 0) {
            if (dailyMoreList != null) {
                dailyMoreList.clear();
            }
            notifyLineChart();
        } else if (flag == 1) {
            if (otherMoreList != null) {
                otherMoreList.clear();
            }
            notifyBarChart();
        }
    }

    /**
     * Hides both line charts, shows one bar chart according to isShowYAxis and attaches a new
     * XYMarkerView bound to it. It then hands otherMoreList to both bar charts with the kWh unit,
     * tab and period; on the day tab that data step is skipped.
     */
    private void notifyBarChart() {
        try {
            bottomLineChart.setVisibility(View.GONE);
            bottomLineChartZero.setVisibility(View.GONE);
            if (!isShowYAxis) {
                barChart.setVisibility(View.GONE);
                barChartZero.setVisibility(View.VISIBLE);

                XYMarkerView mv = new XYMarkerView(getMContext(), new MyValueFormatter());
                mv.initView(line2iconMap, otherMoreList);
                mv.setChartView(barChartZero); // For bounds control
                barChartZero.setMarker(mv); // Set the marker
            } else {
                barChart.setVisibility(View.VISIBLE);
                barChartZero.setVisibility(View.GONE);

                XYMarkerView mv = new XYMarkerView(getMContext(), new MyValueFormatter());
                mv.initView(line2iconMap, otherMoreList);
                mv.setChartView(barChart); // For bounds control
                barChart.setMarker(mv); // Set the marker
            }
            if (btnIndex != 0) {
                barChart.initView(otherMoreList, "", UNIT_POWER_KWH, btnIndex, mContext, localDate);
                barChartZero.initView(otherMoreList, "", UNIT_POWER_KWH, btnIndex, mContext, localDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides both bar charts and shows the Zero line chart when isShowYAxis is true, the plain one
     * otherwise. dailyMoreList is loaded only into the shown chart, a fresh XYMarkerView is
     * attached to it, and exceptions are printed.
     */
    private void notifyLineChart() {
        try {
            barChart.setVisibility(View.GONE);
            barChartZero.setVisibility(View.GONE);
            if (isShowYAxis) {
                bottomLineChart.setVisibility(View.GONE);
                bottomLineChartZero.setVisibility(View.VISIBLE);
                bottomLineChartZero.initViewZero(dailyMoreList, "", UNIT_POWER_KW);
                XYMarkerView mv = new XYMarkerView(getMContext(), new MyValueFormatter());
                mv.initView(line2iconMap, dailyMoreList);
                mv.setChartView(bottomLineChartZero); // For bounds control
                bottomLineChartZero.setMarker(mv); // Set the marker
            } else {
                bottomLineChart.setVisibility(View.VISIBLE);
                bottomLineChartZero.setVisibility(View.GONE);
                bottomLineChart.initView(dailyMoreList, "", UNIT_POWER_KW);
                XYMarkerView mv = new XYMarkerView(getMContext(), new MyValueFormatter());
                mv.initView(line2iconMap, dailyMoreList);
                mv.setChartView(bottomLineChart); // For bounds control
                bottomLineChart.setMarker(mv); // Set the marker
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置图表单位
     */
    private void setMAxisUnit(TextView tv, String unit) {
        // A null unit hides the label; any other value is shown.
        if (tv != null) {
            if (unit == null) {
                tv.setText("");
                tv.setVisibility(View.GONE);
            } else {
                tv.setText(unit);
                tv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 选择日期
     *
     * @param list
     */
    private void showDateDialog(List<Integer> list) {
        // Opens the date picker. list holds year, month and day from DateUtil.getDateForString,
        // and the selection setters take zero-based offsets, hence the -1. The year, month and day
        // limits come from today's date.
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(mContext, Utils.isSkin(mContext));
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                String toDate;
                String type;
                switch (btnIndex) {
                    default:
                        // Day and total use the default branch and build yyyy-MM-dd with zero
                        // padding, so month 3 and day 7 give -03-07, while 12 is kept as it is.
                        toDate = date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]) + "-" + (date[2] > 9 ? date[2] : "0" + date[2]);
                        type = "yyyy-MM-dd";
                        break;
                    case 1:
                        toDate = date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]);
                        type = "yyyy-MM";
                        break;
                    case 2:
                        toDate = date[0] + "";
                        type = "yyyy";
                        break;
                }
                try {
                    // The picked text is parsed and formatted again through Utils.dateSelection.
                    // Both the label and localDate get the result before the charts are queried
                    // again; a parse failure leaves them unchanged, but the query still runs.
                    Date date1 = DateUtils.stringToDate(toDate, type);
                    localTimeTv.setText(Utils.dateSelection(type, date1));
                    localDate = Utils.dateSelection(type, date1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    queryDataWithDateSwitch();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        // The month tab hides the day column, and the year tab hides both the day and month
        // columns.
        switch (btnIndex) {
            case 1:
                builder.setDayGONE(View.GONE);
                break;
            case 2:
                builder.setDayGONE(View.GONE);
                builder.setMonthGONE(View.GONE);
                break;
        }
        builder.setSelectYear(list.get(0) - 1);
        builder.setSelectMonth(list.get(1) - 1);
        builder.setSelectDay(list.get(2) - 1);
        builder.setMaxYear(DateUtil.getYear());
        List<Integer> today = DateUtil.getDateForString(DateUtil.getToday());
        builder.setMaxMonth(today.get(1));
        builder.setMaxDay(today.get(2));
        dateDialog = builder.create(Utils.isSkin(mContext));
        dateDialog.show();
    }

    /**
     * 没数据返回处理
     */
    private void noDailyPowerAppend() {
        // Builds a flat series of 0.01 values over the daily hour labels, in the first day item's
        // color at position 0, and appends it without redrawing.
        MoreLineBean bean = new MoreLineBean();
        List<String> strings = DateUtils.getDailyHours();
        List<Kv> dayKvs = new ArrayList<>();
        for (int i = 0, size = strings.size(); i < size; i++) {
            Kv kv = new Kv();
            kv.key = strings.get(i);
            kv.val = Utils.decimalDeal(String.valueOf(0.01), 3);
            dayKvs.add(kv);
        }
        String colorStr = null;
        try {
            colorStr = dayParams.get(0).lineColor;
        } catch (Exception e) {
            e.printStackTrace();
        }
        bean.kv = dayKvs;
        bean.color = colorStr;
        bean.position = 0;
        dailyMoreList.add(bean);
    }
}
