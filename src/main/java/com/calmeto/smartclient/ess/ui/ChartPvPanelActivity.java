package com.calmeto.smartclient.ess.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.LayoutInflaterCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.libpicker.DatePickerDialog;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.QuickAdapterNoDate;
import com.calmeto.smartclient.ess.bean.DailyPowerBean;
import com.calmeto.smartclient.ess.bean.DeviceBean;
import com.calmeto.smartclient.ess.bean.DeviceSPKeyParamBean;
import com.calmeto.smartclient.ess.bean.EnergySystemDataBean;
import com.calmeto.smartclient.ess.bean.Kv;
import com.calmeto.smartclient.ess.bean.Option;
import com.calmeto.smartclient.ess.bean.TodayParameterBean;
import com.calmeto.smartclient.ess.custom.chart.MoreLineBean;
import com.calmeto.smartclient.ess.custom.chart.MoreLineChartCurve;
import com.calmeto.smartclient.ess.custom.chart.MoreLineChartCurveZero;
import com.calmeto.smartclient.ess.custom.chart.MoreLineChartPv;
import com.calmeto.smartclient.ess.custom.chart.MoreLineChartPvZero;
import com.calmeto.smartclient.ess.custom.chart.MyValueFormatter;
import com.calmeto.smartclient.ess.custom.chart.XYOneMarkerView;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.commonview.CustomPopWindow;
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
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.yiyatech.utils.DateUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Every click, including the two rows of the battery/grid popup, is handled by onClick, because
 * this activity is registered as the listener for all of those views.
 */
public class ChartPvPanelActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Y-axis unit labels: kW for the hourly power curve of the day range, kWh for energy in the
     * month, year and total ranges; switchQueryAction picks between them from isDMYTType.
     */
    private static final String UNIT_POWER_KW = "kW";
    private static final String UNIT_POWER_KWH = "kWh";
    /**
     * X-axis unit letters written to xChartUnit when a range tab is chosen: H for day (hourly
     * points), D for month (per-day points), M for year (per-month points), Y for total (per-year
     * points), matching the PerDay/PerMonth/PerYear query actions.
     */
    private static final String UNIT_DATE_DAY = "H";
    private static final String UNIT_DATE_MONTH = "D";
    private static final String UNIT_DATE_YEAR = "M";
    private static final String UNIT_DATE_TOTAL = "Y";
    /**
     * Title given to each new marker view through setTextName; starts from the Intent extra
     * device_power_mark and is reassigned whenever the flow or the range changes, before the
     * charts are redrawn.
     */
    private String chartMarkTitle = "";
    /**
     * 通过 电池 SOC 的 设备 代码
     */
    private static final int DEVICE_CODE_PROTOCOL_INCLUDE_SOC = 2343;
    /**
     * Second devcode that, like the one above, makes isAddSoc true in initData; getPerOtherParam
     * then appends the SOC and grid-limiter entries to dayParams.
     */
    private static final int DEVICE_CODE_PROTOCOL_INCLUDE_SOC_2 = 2360;

    /**
     * View references bound by findViewId; they stay null until initData calls it, so no method
     * that touches a view may run earlier.
     */
    ImageView ivArrowsLeft;
    TextView tvTitle;
    TextView tvTitle1;
    RelativeLayout rlTypeCut;
    RelativeLayout rlDayECName1;
    TextView tvDayECName1;
    TextView tvDayECNum1;
    RelativeLayout rlDayECName2;
    TextView tvDayECName2;
    TextView tvDayECNum2;
    LinearLayout llLoad;
    ImageView ivLoad;
    ImageView ivLoadLine;
    LinearLayout llSolar;
    ImageView ivSolar;
    ImageView ivSolarLine;
    LinearLayout llBt;
    ImageView ivBt;
    ImageView ivBtLine;
    LinearLayout llGrid;
    ImageView ivGrid;
    ImageView ivGridLine;
    RelativeLayout rlDateSelect;
    ImageView ivLaseLeft;
    TextView tvDateView;
    ImageView ivNextRight;
    /**
     * Four chart widgets share one area and at most one is visible at a time: the bottomLineChart
     * pair draws the day curve and the mLineChartCurve pair draws the month/year/total series;
     * within each pair isShowYAxis picks the Zero or the plain chart.
     */
    MoreLineChartPv bottomLineChart;
    MoreLineChartCurve mLineChartCurve;
    MoreLineChartPvZero bottomLineChartZero;
    MoreLineChartCurveZero mLineChartCurveZero;
    ConstraintLayout dateBar;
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
    TextView yChartUnit;
    TextView xChartUnit;
    RecyclerView mRecyclerView;

    private QuickAdapterNoDate mAdapter;
    /**
     * Series shown on the day charts; clearChart(0) empties it and queryDailyPower or appendNoData
     * refills it before notifyLineChart redraws.
     */
    private List<MoreLineBean> dailyMoreList = new ArrayList();
    /**
     * Series shown on the month/year/total charts; clearChart(1) empties it and
     * queryOtherChartData appends one series per response.
     */
    private List<MoreLineBean> otherMoreList = new ArrayList();
    /**
     * Power parameters (key names containing _POWER) matched against the dev_per_param_daily
     * array, plus the SOC and limiter entries when isAddSoc; getPerOtherParam appends to it
     * without clearing, and onResume only re-fetches while it is empty.
     */
    private List<OtherDevParam> dayParams = new ArrayList();
    /**
     * Non-power key names matched against dev_per_param_today; rebuilt on every getPerOtherParam
     * call and then split into monthParams and yearAndTotalParams.
     */
    private List<OtherDevParam> originalParams = new ArrayList();
    private List<OtherDevParam> monthParams = new ArrayList();
    private List<OtherDevParam> yearAndTotalParams = new ArrayList();
    /**
     * Used as once-only flags: getPerOtherParam marks the first entry of dayParams or
     * yearAndTotalParams visable only while the matching index list is empty, then adds "0" so
     * later calls skip that step.
     */
    private List<String> dayIndexList = new ArrayList();
    private List<String> otherIndexList = new ArrayList();
    private DeviceBean bean;
    /**
     * True only for the two devcodes declared above; decides whether appendCustomParam runs.
     */
    private boolean isAddSoc = false;
    /**
     * When true, the next chart request's onBefore empties the series and redraws before data
     * arrives; each chart request's onAfter sets it back to false.
     */
    private boolean isBarClear = false;
    /**
     * Date sent as &date to the chart queries and shown in tvDateView, in the pattern of the
     * current range (yyyy-MM-dd, yyyy-MM or yyyy); the total range sends no date.
     */
    private String localDate = "";
    private String currentTime = "";
    /**
     * Date sent as &date to queryTodayParameter; it stays in yyyy-MM-dd form for the day, month
     * and year ranges and is not sent in the total range.
     */
    private String dataLocalDate = "";
    private Map<Integer, Double> positionValMap = new HashMap<>();
    /**
     * Recomputed from the smallest value of each fetched series and read by the notify methods and
     * queryDataWithDateSwitch to choose which chart of a pair is visible.
     */
    private Boolean isShowYAxis = false;
    /**
     * Pattern that switchQueryAction uses to reset localDate to the current period; null in the
     * total range, which blanks the date label and leaves localDate as it was.
     */
    private String dateTypeTemp = "yyyy-MM-dd";
    /**
     * Pattern that switchQueryAction uses to reset dataLocalDate; yyyy-MM-dd in every range except
     * total, where it is null.
     */
    private String DataSelectionDateType = "yyyy-MM-dd";
    /**
     * Server parameter name sent as &parameter by the chart queries; set from the flow and, for
     * battery and grid outside the day range, from the popup choice between charge/discharge or
     * purchase/sale.
     */
    private String param = "";
    /**
     * Selected range: 0 day, 1 month, 2 year, 3 total. It selects the query action strings, the
     * chart pair, the date patterns, the highlighted tab and the labels of the totals.
     */
    private int isDMYTType = 0;
    /**
     * err value that queryMonthYearTotalPerParamList treats as success.
     */
    public int ERR_NONT = 0;
    private String devSn = "";
    private String devPn = "";
    private String devName = "";
    private String devAlias = "";
    private String devTypeName = "";
    private Dialog dateDialog;
    private int devAddr = 0;
    private int devCode = 0;
    /**
     * refreshDatas uses this to pick the parameter group shown in the list; it also handles 4,
     * which maps to the sy_ group.
     */
    private int devType;   //0  负载  1  电网  2 电池  3 太阳能
    /**
     * Popup layout inflated once in initData and reused by every popup built in onClick; its two
     * rows, ll_update and ll_delete, carry the texts written to electricOne and electricTwo.
     */
    private View contentView;
    private CustomPopWindow popWindow;
    private TextView electricOne;
    private TextView electricTwo;
    /**
     * Which flow opened the popup, 0 for battery and 1 for grid; the ll_update and ll_delete
     * branches read it to decide which flow the chosen row applies to.
     */
    private int gridAndBt = 0;
    /**
     * 0 after the first popup row and 1 after the second; setDianTypeSelectView reads the value 1
     * to switch param to the discharge energy parameter.
     */
    private int btElectricQuantity = 0;
    /**
     * Same as btElectricQuantity for the grid: the value 1 makes setDianTypeSelectView use the
     * to-grid energy parameter.
     */
    private int gridElectricQuantity = 0;
    /**
     * Created in onCreate, registered in onStart and unregistered in onStop, so skin changes only
     * reach the views while the activity is started.
     */
    private QMUISkinManager skinManager;
    /**
     * Selected flow prefix: "pv_", "bc_", "bt_" or "gd_". It is sent as &mark and mapped to an
     * index by getMarkType. initData calls equals on the device_mark extra, so the starting Intent
     * must carry that extra.
     */
    private String mMark = "";
    /**
     * Rows of the parameter list; the adapter is built over this same list instance, so
     * refreshDatas changes it in place and then notifies the adapter.
     */
    private List<EnergySystemDataBean.DataItem> allParamList = new ArrayList();


    /**
     * Binds every view field to its layout id; initData calls it before any view is touched.
     */
    private void findViewId() {
        ivArrowsLeft = (ImageView) findViewById(R.id.iv_arrows_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle1 = (TextView) findViewById(R.id.tv_title1);
        rlTypeCut = (RelativeLayout) findViewById(R.id.rl_type_cut);
        rlDayECName1 = (RelativeLayout) findViewById(R.id.rl_day_electricity_consumption_name1);
        tvDayECName1 = (TextView) findViewById(R.id.tv_day_electricity_consumption_name1);
        tvDayECNum1 = (TextView) findViewById(R.id.tv_day_electricity_consumption_num1);
        rlDayECName2 = (RelativeLayout) findViewById(R.id.rl_day_electricity_consumption_name2);
        tvDayECName2 = (TextView) findViewById(R.id.tv_day_electricity_consumption_name2);
        tvDayECNum2 = (TextView) findViewById(R.id.tv_day_electricity_consumption_num2);
        llLoad = (LinearLayout) findViewById(R.id.ll_dengpao);
        ivLoad = (ImageView) findViewById(R.id.iv_dengpao);
        ivLoadLine = (ImageView) findViewById(R.id.iv_dengpao_line);
        llSolar = (LinearLayout) findViewById(R.id.ll_taiyang);
        ivSolar = (ImageView) findViewById(R.id.iv_taiyang);
        ivSolarLine = (ImageView) findViewById(R.id.iv_taiyang_line);
        llBt = (LinearLayout) findViewById(R.id.ll_dianchi);
        ivBt = (ImageView) findViewById(R.id.iv_dianchi);
        ivBtLine = (ImageView) findViewById(R.id.iv_dianchi_line);
        llGrid = (LinearLayout) findViewById(R.id.ll_dianwang);
        ivGrid = (ImageView) findViewById(R.id.iv_dianwang);
        ivGridLine = (ImageView) findViewById(R.id.iv_dianwang_line);
        rlDateSelect = (RelativeLayout) findViewById(R.id.rl_date_select);
        ivLaseLeft = (ImageView) findViewById(R.id.chart_time_last_iv);
        tvDateView = (TextView) findViewById(R.id.chart_local_time_tv);
        ivNextRight = (ImageView) findViewById(R.id.chart_time_next_iv);
        bottomLineChart = (MoreLineChartPv) findViewById(R.id.es_data_linechart);
        bottomLineChartZero = (MoreLineChartPvZero) findViewById(R.id.es_data_linechartzero);
        mLineChartCurve = (MoreLineChartCurve) findViewById(R.id.es_data_linechartcurve);
        mLineChartCurveZero = (MoreLineChartCurveZero) findViewById(R.id.es_data_linechartcurvezero);
        dateBar = (ConstraintLayout) findViewById(R.id.chart_date_layout);
        llDataDay = (LinearLayout) findViewById(R.id.ll_date_day);
        tvDataDay = (TextView) findViewById(R.id.tv_date_day);
        ivDataDayLine = (ImageView) findViewById(R.id.iv_date_day_line);
        llDataMonth = (LinearLayout) findViewById(R.id.ll_date_month);
        tvDataMonth = (TextView) findViewById(R.id.tv_date_month);
        ivDataMonthLine = (ImageView) findViewById(R.id.iv_date_month_line);
        llDataYear = (LinearLayout) findViewById(R.id.ll_date_year);
        tvDataYear = (TextView) findViewById(R.id.tv_date_year);
        ivDataYearLine = (ImageView) findViewById(R.id.iv_date_year_line);
        llDataTotal = (LinearLayout) findViewById(R.id.ll_date_total);
        tvDataTotal = (TextView) findViewById(R.id.tv_date_total);
        ivDataTotalLine = (ImageView) findViewById(R.id.iv_date_total_line);
        yChartUnit = (TextView) findViewById(R.id.chart_unit_y);
        xChartUnit = (TextView) findViewById(R.id.chart_unit_x);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_chart_pv_panel;
    }

    /**
     * Sets up the screen and starts the first queries. The views must be bound first, and the
     * device identity and mark must be read before queryTodayParameter, queryDevPerParamList and
     * requestChartData build their URLs.
     */
    @Override
    protected void initData() {
        findViewId();
        // The screen opens on the day range (isDMYTType starts at 0), with the date bar visible
        // and kW / H axis labels.
        setDateDayMonthYearSelectView(isDMYTType, View.VISIBLE);
        setMAxisUnit(yChartUnit, UNIT_POWER_KW);
        setMAxisUnit(xChartUnit, UNIT_DATE_DAY);
        // All three dates start as today in yyyy-MM-dd form; switchQueryAction later reformats
        // localDate to the range's pattern.
        localDate = DateUtils.DateFormat("yyyy-MM-dd", new Date());
        currentTime = DateUtils.DateFormat("yyyy-MM-dd", new Date());
        dataLocalDate = DateUtils.DateFormat("yyyy-MM-dd", new Date());
        tvDateView.setText(localDate);
        // The popup layout variant depends on the skin; both layouts must contain the ids looked
        // up below.
        if (Utils.isSkin(mContext)) {
            contentView = LayoutInflater.from(this).inflate(R.layout.dev_setting_layout3, null);
        } else {
            contentView = LayoutInflater.from(this).inflate(R.layout.daytime_dev_setting_layout, null);
        }
        ImageView updateIcon = (ImageView) contentView.findViewById(R.id.setting_update_iv);
        ImageView deleteIcon = (ImageView) contentView.findViewById(R.id.setting_delete_iv);
        electricOne = (TextView) contentView.findViewById(R.id.setting_update);
        electricTwo = (TextView) contentView.findViewById(R.id.setting_delete);
        // The row icons are hidden so each popup row shows only its text label.
        updateIcon.setVisibility(View.GONE);
        deleteIcon.setVisibility(View.GONE);
        // The popup rows report back to onClick, which tells them apart by the ids ll_update and
        // ll_delete.
        contentView.findViewById(R.id.ll_update).setOnClickListener(this);
        contentView.findViewById(R.id.ll_delete).setOnClickListener(this);
        Intent intent = getIntent();
        // getStringExtra returns null when an extra is absent; the int extras default to 0.
        devPn = intent.getStringExtra("device_pn");
        devSn = intent.getStringExtra("device_sn");
        devCode = intent.getIntExtra("device_devcode", 0);
        devAddr = intent.getIntExtra("device_devaddr", 0);
        devType = intent.getIntExtra("device_type", 0);
        devTypeName = intent.getStringExtra("Energystorage");
        devName = intent.getStringExtra("device_name");
        devAlias = intent.getStringExtra("device_devalias");
        mMark = intent.getStringExtra("device_mark");
        chartMarkTitle = intent.getStringExtra("device_power_mark");
        // The mark decides param, which flow underline is shown, and which icon gets the skinned
        // highlight while the other three get white drawables. The battery and grid branches also
        // label the popup rows, and any mark that is not pv_, bt_ or bc_ falls through to the grid
        // branch.
        if (mMark.equals("pv_")) {
            param = "PV_OUTPUT_POWER";
            ivLoadLine.setVisibility(View.GONE);
            ivBtLine.setVisibility(View.GONE);
            ivSolarLine.setVisibility(View.VISIBLE);
            ivGridLine.setVisibility(View.GONE);
            QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
            builder.src(com.selrivia.frame10.R.attr.FlowPVIcon);
            QMUISkinHelper.setSkinValue(ivSolar, builder);
            builder.release();
            ivLoad.setImageDrawable(getResources().getDrawable(R.drawable.ic_load_have_white));
            ivBt.setImageDrawable(getResources().getDrawable(R.drawable.ic_bt_have_white));
            ivGrid.setImageDrawable(getResources().getDrawable(R.drawable.ic_grid_have_white));
        } else if (mMark.equals("bt_")) {
            param = "BATTERY_ACTIVE_POWER";
            ivBtLine.setVisibility(View.VISIBLE);
            ivLoadLine.setVisibility(View.GONE);
            ivSolarLine.setVisibility(View.GONE);
            ivGridLine.setVisibility(View.GONE);
            QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
            builder.src(com.selrivia.frame10.R.attr.FlowBtIcon);
            QMUISkinHelper.setSkinValue(ivBt, builder);
            builder.release();
            ivLoad.setImageDrawable(getResources().getDrawable(R.drawable.ic_load_have_white));
            ivSolar.setImageDrawable(getResources().getDrawable(R.drawable.ic_pv_have_white));
            ivGrid.setImageDrawable(getResources().getDrawable(R.drawable.ic_grid_have_white));
            electricOne.setText(R.string.es_chart_battery_charge_energy);
            electricTwo.setText(R.string.es_chart_battery_discharge_energy);
        } else if (mMark.equals("bc_")) {
            param = "LOAD_ACTIVE_POWER";
            ivSolarLine.setVisibility(View.GONE);
            ivBtLine.setVisibility(View.GONE);
            ivLoadLine.setVisibility(View.VISIBLE);
            ivGridLine.setVisibility(View.GONE);
            QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
            builder.src(com.selrivia.frame10.R.attr.FlowLoadIcon);
            QMUISkinHelper.setSkinValue(ivLoad, builder);
            builder.release();
            ivBt.setImageDrawable(getResources().getDrawable(R.drawable.ic_bt_have_white));
            ivSolar.setImageDrawable(getResources().getDrawable(R.drawable.ic_pv_have_white));
            ivGrid.setImageDrawable(getResources().getDrawable(R.drawable.ic_grid_have_white));
        } else {
            param = "GRID_ACTIVE_POWER";
            ivGridLine.setVisibility(View.VISIBLE);
            ivLoadLine.setVisibility(View.GONE);
            ivBtLine.setVisibility(View.GONE);
            ivSolarLine.setVisibility(View.GONE);
            QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
            builder.src(com.selrivia.frame10.R.attr.FlowGridIcon);
            QMUISkinHelper.setSkinValue(ivGrid, builder);
            builder.release();
            ivBt.setImageDrawable(getResources().getDrawable(R.drawable.ic_bt_have_white));
            ivSolar.setImageDrawable(getResources().getDrawable(R.drawable.ic_pv_have_white));
            ivLoad.setImageDrawable(getResources().getDrawable(R.drawable.ic_load_have_white));
            electricOne.setText(R.string.purchased_electricity);
            electricTwo.setText(R.string.selling_electricity);
        }
        // A null or empty alias gives an empty title instead of the text null.
        tvTitle.setText(TextUtils.isEmpty(devAlias) ? "" : devAlias);
        tvTitle1.setText(devTypeName);
        initAdapter();
        ivArrowsLeft.setOnClickListener(this);
        llLoad.setOnClickListener(this);
        llSolar.setOnClickListener(this);
        llBt.setOnClickListener(this);
        llGrid.setOnClickListener(this);
        ivLoad.setOnClickListener(this);
        ivSolar.setOnClickListener(this);
        ivBt.setOnClickListener(this);
        ivGrid.setOnClickListener(this);
        ivLaseLeft.setOnClickListener(this);
        tvDateView.setOnClickListener(this);
        ivNextRight.setOnClickListener(this);
        llDataDay.setOnClickListener(this);
        llDataMonth.setOnClickListener(this);
        llDataYear.setOnClickListener(this);
        llDataTotal.setOnClickListener(this);
        // When a DeviceBean is set, its identity replaces the values taken from the Intent extras.
        if (bean != null) {
            devPn = bean.getPn();
            devSn = bean.getSn();
            devAddr = bean.getDevaddr();
            devCode = bean.getDevcode();
        }
        // Decided from the final devCode, after any DeviceBean override, because getPerOtherParam
        // later reads it to decide whether to append the SOC entries.
        isAddSoc = devCode == DEVICE_CODE_PROTOCOL_INCLUDE_SOC || devCode == DEVICE_CODE_PROTOCOL_INCLUDE_SOC_2;
        L.d("电池SOC    :" + isAddSoc + ",devcode:" + devCode);
        // The three requests run concurrently, and each callback updates its own views: the totals
        // rows, the parameter list and the chart.
        queryTodayParameter(mMark);
        queryDevPerParamList();
        requestChartData();
    }

    /**
     * Dispatches on the clicked view's id; each branch updates the shared state fields first and
     * only then issues queries, because the query methods read those fields when they build their
     * URLs.
     */
    @Override
    public void onClick(View v) {
        int view = v.getId();
        if (view == R.id.iv_arrows_left) {
            finish();
        } else if (view == R.id.ll_dengpao || view == R.id.iv_dengpao) {
            devType = 0;
            mMark = "bc_";
            if (isDMYTType == 0) {
                chartMarkTitle = getStringRes(R.string.es_chart_energy_custom_load);
            } else {
                chartMarkTitle = getStringRes(R.string.es_chart_energy_from_grid);
            }
            setDianTypeSelectView(getMarkType(mMark));
            queryTodayParameter(mMark);
            requestChartData();
            queryDevPerParamList();
        } else if (view == R.id.ll_taiyang || view == R.id.iv_taiyang) {
            devType = 3;
            mMark = "pv_";
            if (isDMYTType == 0) {
                chartMarkTitle = getStringRes(R.string.es_chart_pv_power);
            } else {
                chartMarkTitle = getStringRes(R.string.es_chart_power);
            }
            setDianTypeSelectView(getMarkType(mMark));
            queryTodayParameter(mMark);
            requestChartData();
            queryDevPerParamList();
        } else if (view == R.id.ll_dianchi || view == R.id.iv_dianchi) {
            devType = 2;
            if (isDMYTType == 0) {
                mMark = "bt_";
                chartMarkTitle = getStringRes(R.string.es_chart_battery_power);
                setDianTypeDaySelectView(getMarkType(mMark));
                queryTodayParameter(mMark);
                requestChartData();
                queryDevPerParamList();
            } else {
                gridAndBt = 0;
                electricOne.setText(R.string.es_chart_battery_charge_energy);
                electricTwo.setText(R.string.es_chart_battery_discharge_energy);
                // A new popup is built on each click over the shared contentView and shown 100 px
                // to the left of the battery tab; an exception while showing it is caught and only
                // printed.
                popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentView)
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .enableBackgroundDark(true)
                        .create();
                try {
                    popWindow.showAsDropDown(llBt, -100, 0);
                } catch (Exception b) {
                    b.printStackTrace();
                }
            }
        } else if (view == R.id.ll_dianwang || view == R.id.iv_dianwang) {
            // Grid flow: in the day range setDianTypeDaySelectView(getMarkType("gd_")), which is
            // 3, sets GRID_ACTIVE_POWER; in other ranges the popup offers purchase or sale.
            devType = 1;
            if (isDMYTType == 0) {
                mMark = "gd_";
                chartMarkTitle = getStringRes(R.string.es_chart_power_grid);
                setDianTypeDaySelectView(getMarkType(mMark));
                queryTodayParameter(mMark);
                requestChartData();
                queryDevPerParamList();
            } else {
                gridAndBt = 1;
                electricOne.setText(R.string.purchased_electricity);
                electricTwo.setText(R.string.selling_electricity);

                popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentView)
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .enableBackgroundDark(true)
                        .create();
                try {
                    popWindow.showAsDropDown(llGrid, -100, 0);
                } catch (Exception b) {
                    b.printStackTrace();
                }
            }
        } else if (view == R.id.ll_update) {
            popWindow.dissmiss();
            if (gridAndBt == 0) {
                btElectricQuantity = 0;
                mMark = "bt_";
                chartMarkTitle = getStringRes(R.string.es_chart_battery_charge_energy);
                setDianTypeSelectView(getMarkType(mMark));
                queryTodayParameter(mMark);
                requestChartData();
                queryDevPerParamList();
            } else {
                gridElectricQuantity = 0;
                mMark = "gd_";
                chartMarkTitle = getStringRes(R.string.purchased_electricity);
                setDianTypeSelectView(getMarkType(mMark));
                queryTodayParameter(mMark);
                requestChartData();
                queryDevPerParamList();
            }

        } else if (view == R.id.ll_delete) {
            popWindow.dissmiss();
            if (gridAndBt == 0) {
                btElectricQuantity = 1;
                mMark = "bt_";
                chartMarkTitle = getStringRes(R.string.es_chart_battery_discharge_energy);
                setDianTypeSelectView(getMarkType(mMark));
                queryTodayParameter(mMark);
                requestChartData();
                queryDevPerParamList();
            } else {
                gridElectricQuantity = 1;
                mMark = "gd_";
                chartMarkTitle = getStringRes(R.string.selling_electricity);
                setDianTypeSelectView(getMarkType(mMark));
                queryTodayParameter(mMark);
                requestChartData();
                queryDevPerParamList();
            }

        } else if (view == R.id.chart_time_last_iv) {
            if (Utils.isFastClick()) {
                return;
            }
            if (isDMYTType == 3) {
                return;
            } else {
                startQuery(0);
            }
        } else if (view == R.id.chart_local_time_tv) {
            String dateMontn = DateUtils.DateFormat("yyyy-MM-dd", new Date());
            if (isDMYTType == 0) {
                dateMontn = tvDateView.getText().toString();
            } else if (isDMYTType == 1) {
                dateMontn = tvDateView.getText().toString() + "-" + "01";
            } else if (isDMYTType == 2) {
                dateMontn = tvDateView.getText().toString() + "-" + "01" + "-" + "01";
            }
            // Guards against a label that holds the literal text null, which would not parse into
            // date parts.
            if (dateMontn.equals("null")) {
                return;
            }
            showDateDialog(DateUtil.getDateForString(dateMontn));
        } else if (view == R.id.chart_time_next_iv) {
            if (Utils.isFastClick()) {
                return;
            }
            queryTodayParameter(mMark);
            if (isDMYTType == 3) {
                return;
            } else {
                if (DateUtils.compileDate(localDate, isDMYTType) == 0) {
                    return;
                } else {
                    startQuery(1);
                }
            }
        } else if (view == R.id.ll_date_day) {
            isDMYTType = 0;
            setDateDayMonthYearSelectView(isDMYTType, View.VISIBLE);
            dateTypeTemp = "yyyy-MM-dd";
            DataSelectionDateType = "yyyy-MM-dd";
            setMAxisUnit(xChartUnit, UNIT_DATE_DAY);
            if (getMarkType(mMark) == 2) {
                param = "BATTERY_ACTIVE_POWER";
            } else if (getMarkType(mMark) == 3) {
                param = "GRID_ACTIVE_POWER";
            }
            if (mMark.equals("pv_")) {
                chartMarkTitle = getStringRes(R.string.es_chart_pv_power);
            } else if (mMark.equals("bc_")) {
                chartMarkTitle = getStringRes(R.string.es_chart_energy_custom_load);
            } else if (mMark.equals("bt_")) {
                chartMarkTitle = getStringRes(R.string.es_chart_battery_power);
            } else {
                chartMarkTitle = getStringRes(R.string.es_chart_power_grid);
            }
            queryTodayParameter(mMark);
            requestChartData();
        } else if (view == R.id.ll_date_month) {
            isDMYTType = 1;
            setDateDayMonthYearSelectView(isDMYTType, View.VISIBLE);
            dateTypeTemp = "yyyy-MM";
            DataSelectionDateType = "yyyy-MM-dd";
            setMAxisUnit(xChartUnit, UNIT_DATE_MONTH);
            chartMarkTitle();
            queryTodayParameter(mMark);
            requestChartData();
        } else if (view == R.id.ll_date_year) {
            isDMYTType = 2;
            setDateDayMonthYearSelectView(isDMYTType, View.VISIBLE);
            dateTypeTemp = "yyyy";
            DataSelectionDateType = "yyyy-MM-dd";
            setMAxisUnit(xChartUnit, UNIT_DATE_YEAR);
            chartMarkTitle();
            queryTodayParameter(mMark);
            requestChartData();
        } else if (view == R.id.ll_date_total) {
            isDMYTType = 3;
            setDateDayMonthYearSelectView(isDMYTType, View.GONE);
            dateTypeTemp = null;
            DataSelectionDateType = null;
            setMAxisUnit(xChartUnit, UNIT_DATE_TOTAL);
            chartMarkTitle();
            queryTodayParameter(mMark);
            requestChartData();
        }
    }

    /**
     * Sets the chart title for the month, year and total ranges; battery and grid always get the
     * charge and purchase labels here, whatever the popup row chosen before.
     */
    private void chartMarkTitle() {
        if (mMark.equals("pv_")) {
            chartMarkTitle = getStringRes(R.string.es_chart_power);
        } else if (mMark.equals("bc_")) {
            chartMarkTitle = getStringRes(R.string.es_chart_energy_from_grid);
        } else if (mMark.equals("bt_")) {
            chartMarkTitle = getStringRes(R.string.es_chart_battery_charge_energy);
        } else {
            chartMarkTitle = getStringRes(R.string.purchased_electricity);
        }
    }

    /**
     * Empties the series of the current range's chart pair and redraws it, clears the charts'
     * contents when a marker is attached, then resets the dates to the current period and queries
     * again; an exception from these steps is printed, not rethrown.
     */
    private void requestChartData() {
        if (isDMYTType == 0) {
            clearChart(0);
        } else {
            clearChart(1);
        }
        try {
            clearMarker();
            switchQueryAction();
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Reads the markers from the chart pair of the current range. If the plain chart's marker is
     * set, both plain charts are cleared; if the Zero chart's marker is set, both Zero charts are
     * cleared.
     */
    private void clearMarker() {

        IMarker iMarkerP;
        IMarker iMarkerN;
        if (isDMYTType == 0) {
            iMarkerP = bottomLineChart.getMarker();
            iMarkerN = bottomLineChartZero.getMarker();
        } else {
            iMarkerP = mLineChartCurve.getMarker();
            iMarkerN = mLineChartCurveZero.getMarker();
        }
        if (iMarkerP != null) {
            if (bottomLineChart != null) {
                bottomLineChart.clear();
            }
            if (mLineChartCurve != null) {
                mLineChartCurve.clear();
            }
        }
        if (iMarkerN != null) {
            if (bottomLineChartZero != null) {
                bottomLineChartZero.clear();
            }
            if (mLineChartCurveZero != null) {
                mLineChartCurveZero.clear();
            }
        }
    }

    /**
     * Registers the skin manager and sets the no-data text and its color on all four charts; one
     * color is used when isSkinDaytimeGreen is true, another otherwise.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null) {
            skinManager.register(this);
        }
        if (Utils.isSkinDaytimeGreen(mContext)) {
            bottomLineChart.setNoDataTextColor(getResources().getColor(R.color.theme_blue));
            bottomLineChartZero.setNoDataTextColor(getResources().getColor(R.color.theme_blue));
            mLineChartCurve.setNoDataTextColor(getResources().getColor(R.color.theme_blue));
            mLineChartCurveZero.setNoDataTextColor(getResources().getColor(R.color.theme_blue));
        } else {
            bottomLineChart.setNoDataTextColor(getResources().getColor(R.color.theme_green));
            bottomLineChartZero.setNoDataTextColor(getResources().getColor(R.color.theme_green));
            mLineChartCurve.setNoDataTextColor(getResources().getColor(R.color.theme_green));
            mLineChartCurveZero.setNoDataTextColor(getResources().getColor(R.color.theme_green));
        }
        try {
            bottomLineChart.setNoDataText(getResources().getString(R.string.tips_no_data));
            bottomLineChartZero.setNoDataText(getResources().getString(R.string.tips_no_data));
            mLineChartCurve.setNoDataText(getResources().getString(R.string.tips_no_data));
            mLineChartCurveZero.setNoDataText(getResources().getString(R.string.tips_no_data));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the key-parameter names only while dayParams is empty, so the request runs on the
     * first resume and again on later resumes until a power parameter has been matched.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (dayParams.size() <= 0) {
            queryMonthYearTotalPerParamList();
        }
    }

    /**
     * Clears both series lists and binds the parameter list adapter to allParamList; refreshDatas
     * later fills that list.
     */
    private void initAdapter() {
        dailyMoreList.clear();
        otherMoreList.clear();
        mAdapter = new QuickAdapterNoDate<EnergySystemDataBean.DataItem>(allParamList) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_chart_pv_panel_layout;
            }

            @Override
            public void convert(QuickAdapterNoDate.VH vh, EnergySystemDataBean.DataItem item, int position) {
                // When a unit is present the value is rounded to two decimals, any value
                // containing ".00" is cut at its decimal point, and the unit is appended: "3.00"
                // with unit kW shows "3kW". When the unit is null the raw value is shown.
                try {
                    vh.setText(R.id.tv_param_name, item.par);
                    String value = item.val;
                    if (item.unit != null) {
                        value = Utils.decimalDeal(item.val, 2);
                        String unit = item.unit;
                        if (value.contains(".00")) {
                            value = value.substring(0, value.indexOf("."));
                        }
                        if (!TextUtils.isEmpty(unit)) {
                            value += unit;
                        }
                    }
                    vh.setText(R.id.tv_param_num, value);
                    // The icon is chosen by the first prefix found in the id, tested in the order
                    // bt_, bc_, pv_, gd_, sy_. A null id sets no image, so the recycled row keeps
                    // whatever image it had.
                    String id = item.id;
                    if (id != null) {
                        if (id.contains("bt_")) {
                            vh.setImage(R.id.solarpower_iv, R.drawable.battery_type_icon);
                        } else if (id.contains("bc_")) {
                            vh.setImage(R.id.solarpower_iv, R.drawable.load_type_icon);
                        } else if (id.contains("pv_")) {
                            vh.setImage(R.id.solarpower_iv, R.drawable.pv_type_icon);
                        } else if (id.contains("gd_")) {
                            vh.setImage(R.id.solarpower_iv, R.drawable.power_grid_type_icon);
                        } else if (id.contains("sy_")) {
                            vh.setImage(R.id.solarpower_iv, R.drawable.equipment_type_icon);
                        } else {
                            vh.setImage(R.id.solarpower_iv, R.drawable.else_type_icon);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * type 0 steps back one period and 1 steps forward; DateUtils shifts both dates by the range's
     * unit. If either shifted date is null, nothing is queried.
     */
    private void startQuery(int type) {
        localDate = DateUtils.getFormatDate(localDate, type, isDMYTType);
        dataLocalDate = DateUtils.getFormatDateData(dataLocalDate, type, isDMYTType);
        tvDateView.setText(localDate);
        L.e("chart test next time:" + localDate);
        if (localDate == null) {
            return;
        }
        if (dataLocalDate == null) {
            return;
        }
        try {
            queryDataWithDateSwitch();
            queryTodayParameter(mMark);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the one or two period totals for mark. The action depends on the range, &date is
     * omitted in the total range, and the device identity is appended. Network errors and non-zero
     * err values are ignored, so the rows keep their previous text.
     */
    private void queryTodayParameter(String mark) {
        String cmd = "&action=%s";
        String action = (isDMYTType == 0) ? "querySPDeviceKeyParameterDayTaday" :
                (isDMYTType == 1) ? "querySPDeviceKeyParameterCurrentMonth" :
                        (isDMYTType == 2) ? "querySPDeviceKeyParameterCurrentYear" :
                                (isDMYTType == 3) ? "querySPDeviceKeyParameterTotal" : "";
        cmd = Misc.printf2Str(cmd, action);
        if (isDMYTType != 3) {
            cmd += Misc.printf2Str("&date=%s", dataLocalDate);
        }
        cmd += Misc.printf2Str("&mark=%s&pn=%s&sn=%s&devcode=%s&devaddr=%s", mark, devPn, devSn, devCode, devAddr);
        String url = VertifyUtils.getHttpUrl(this, cmd);
        L.d(url);
        OkHttpUtils.get().url(url).tag(this).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (TextUtils.isEmpty(response)) return;
                TodayParameterBean bean = null;
                try {
                    bean = new Gson().fromJson(response, TodayParameterBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (bean != null) {
                    if (bean.err == 0) {
                        List<TodayParameterBean.ParameterBean> dat = bean.dat;
                        if (dat != null && dat.size() > 0) {
                            int size = dat.size();
                            // Only one or two totals are shown; a list of any other length leaves
                            // both rows as they were.
                            switch (size) {
                                case 1:
                                    // The first entry's optional name selects the label helper,
                                    // and each helper writes the day, month, year or all variant
                                    // of its label according to isDMYTType.
                                    if (dat.get(0).getOptional().equals("energy_today")) {
                                        powerGenerationData();
                                    } else if (dat.get(0).getOptional().equals("energy_today_from_grid")) {
                                        purchasedElectricityData();
                                    } else if (dat.get(0).getOptional().equals("energy_today_to_grid")) {
                                        sellingElectricityData();
                                    } else if (dat.get(0).getOptional().equals("load_energy_today")) {
                                        electricityConsumptionData();
                                    } else if (dat.get(0).getOptional().equals("battery_energy_today_charge")) {
                                        chargingCapacityData();
                                    } else if (dat.get(0).getOptional().equals("battery_energy_today_discharge")) {
                                        dischargeChargeData();
                                    }
                                    // With a single total, the second row is hidden and the first
                                    // shown.
                                    rlDayECName2.setVisibility(View.GONE);
                                    rlDayECName1.setVisibility(View.VISIBLE);
                                    // A rounded value of "0.0" shows as "0" without a unit; any
                                    // other value shows with kWh appended.
                                    if (Utils.decimalDeal(dat.get(0).getVal()).equals("0.0")) {
                                        tvDayECNum1.setText("0");
                                    } else {
                                        tvDayECNum1.setText(Utils.decimalDeal(dat.get(0).getVal()) + "kWh");
                                    }
                                    break;
                                case 2:
                                    if (dat.get(0).getOptional().equals("energy_today")) {
                                        powerGenerationData();
                                    } else if (dat.get(0).getOptional().equals("energy_today_from_grid")) {
                                        purchasedElectricityData();
                                    } else if (dat.get(0).getOptional().equals("energy_today_to_grid")) {
                                        sellingElectricityData();
                                    } else if (dat.get(0).getOptional().equals("load_energy_today")) {
                                        electricityConsumptionData();
                                    } else if (dat.get(0).getOptional().equals("battery_energy_today_charge")) {
                                        chargingCapacityData();
                                    } else if (dat.get(0).getOptional().equals("battery_energy_today_discharge")) {
                                        dischargeChargeData();
                                    }
                                    rlDayECName1.setVisibility(View.VISIBLE);
                                    if (Utils.decimalDeal(dat.get(0).getVal()).equals("0.0")) {
                                        tvDayECNum1.setText("0");
                                    } else {
                                        tvDayECNum1.setText(Utils.decimalDeal(dat.get(0).getVal()) + "kWh");
                                    }
                                    rlDayECName2.setVisibility(View.VISIBLE);
                                    // Same label mapping as the helper methods below, but written
                                    // to the second row's label.
                                    if (dat.get(1).getOptional().equals("energy_today")) {
                                        if (isDMYTType == 0) {
                                            tvDayECName2.setText(R.string.daily_power_generation);
                                        } else if (isDMYTType == 1) {
                                            tvDayECName2.setText(R.string.month_power_generation);
                                        } else if (isDMYTType == 2) {
                                            tvDayECName2.setText(R.string.year_power_generation);
                                        } else if (isDMYTType == 3) {
                                            tvDayECName2.setText(R.string.all_power_generation);
                                        }
                                    } else if (dat.get(1).getOptional().equals("energy_today_from_grid")) {
                                        if (isDMYTType == 0) {
                                            tvDayECName2.setText(R.string.daily_purchased_electricity);
                                        } else if (isDMYTType == 1) {
                                            tvDayECName2.setText(R.string.month_purchased_electricity);
                                        } else if (isDMYTType == 2) {
                                            tvDayECName2.setText(R.string.year_purchased_electricity);
                                        } else if (isDMYTType == 3) {
                                            tvDayECName2.setText(R.string.all_purchased_electricity);
                                        }
                                    } else if (dat.get(1).getOptional().equals("energy_today_to_grid")) {
                                        if (isDMYTType == 0) {
                                            tvDayECName2.setText(R.string.daily_electricity_sales);
                                        } else if (isDMYTType == 1) {
                                            tvDayECName2.setText(R.string.month_electricity_sales);
                                        } else if (isDMYTType == 2) {
                                            tvDayECName2.setText(R.string.year_electricity_sales);
                                        } else if (isDMYTType == 3) {
                                            tvDayECName2.setText(R.string.all_electricity_sales);
                                        }
                                    } else if (dat.get(1).getOptional().equals("load_energy_today")) {
                                        if (isDMYTType == 0) {
                                            tvDayECName2.setText(R.string.daily_electricity_consumption);
                                        } else if (isDMYTType == 1) {
                                            tvDayECName2.setText(R.string.month_electricity_consumption);
                                        } else if (isDMYTType == 2) {
                                            tvDayECName2.setText(R.string.year_electricity_consumption);
                                        } else if (isDMYTType == 3) {
                                            tvDayECName2.setText(R.string.all_electricity_consumption);
                                        }
                                    } else if (dat.get(1).getOptional().equals("battery_energy_today_charge")) {
                                        if (isDMYTType == 0) {
                                            tvDayECName2.setText(R.string.daily_charge);
                                        } else if (isDMYTType == 1) {
                                            tvDayECName2.setText(R.string.month_charge);
                                        } else if (isDMYTType == 2) {
                                            tvDayECName2.setText(R.string.year_charge);
                                        } else if (isDMYTType == 3) {
                                            tvDayECName2.setText(R.string.all_charge);
                                        }
                                    } else if (dat.get(1).getOptional().equals("battery_energy_today_discharge")) {
                                        if (isDMYTType == 0) {
                                            tvDayECName2.setText(R.string.daily_discharge);
                                        } else if (isDMYTType == 1) {
                                            tvDayECName2.setText(R.string.month_discharge);
                                        } else if (isDMYTType == 2) {
                                            tvDayECName2.setText(R.string.year_discharge);
                                        } else if (isDMYTType == 3) {
                                            tvDayECName2.setText(R.string.all_discharge);
                                        }
                                    }
                                    if (Utils.decimalDeal(dat.get(1).getVal()).equals("0.0")) {
                                        tvDayECNum2.setText("0");
                                    } else {
                                        tvDayECNum2.setText(Utils.decimalDeal(dat.get(1).getVal()) + "kWh");
                                    }

                                    break;
                            }
                        } else {
                            rlDayECName1.setVisibility(View.GONE);
                            rlDayECName2.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
            }
        });
    }

    /**
     * Writes the generation label for the current range into the first totals row; the five
     * methods below follow the same pattern for purchase, sale, consumption, charge and discharge.
     */
    public void powerGenerationData() {
        if (isDMYTType == 0) {
            tvDayECName1.setText(R.string.daily_power_generation);
        } else if (isDMYTType == 1) {
            tvDayECName1.setText(R.string.month_power_generation);
        } else if (isDMYTType == 2) {
            tvDayECName1.setText(R.string.year_power_generation);
        } else if (isDMYTType == 3) {
            tvDayECName1.setText(R.string.all_power_generation);
        }
    }

    /**
     * Label for the energy_today_from_grid total.
     */
    public void purchasedElectricityData() {
        if (isDMYTType == 0) {
            tvDayECName1.setText(R.string.daily_purchased_electricity);
        } else if (isDMYTType == 1) {
            tvDayECName1.setText(R.string.month_purchased_electricity);
        } else if (isDMYTType == 2) {
            tvDayECName1.setText(R.string.year_purchased_electricity);
        } else if (isDMYTType == 3) {
            tvDayECName1.setText(R.string.all_purchased_electricity);
        }
    }

    /**
     * Label for the energy_today_to_grid total.
     */
    public void sellingElectricityData() {
        if (isDMYTType == 0) {
            tvDayECName1.setText(R.string.daily_electricity_sales);
        } else if (isDMYTType == 1) {
            tvDayECName1.setText(R.string.month_electricity_sales);
        } else if (isDMYTType == 2) {
            tvDayECName1.setText(R.string.year_electricity_sales);
        } else if (isDMYTType == 3) {
            tvDayECName1.setText(R.string.all_electricity_sales);
        }
    }

    /**
     * Label for the load_energy_today total.
     */
    public void electricityConsumptionData() {
        if (isDMYTType == 0) {
            tvDayECName1.setText(R.string.daily_electricity_consumption);
        } else if (isDMYTType == 1) {
            tvDayECName1.setText(R.string.month_electricity_consumption);
        } else if (isDMYTType == 2) {
            tvDayECName1.setText(R.string.year_electricity_consumption);
        } else if (isDMYTType == 3) {
            tvDayECName1.setText(R.string.all_electricity_consumption);
        }
    }

    /**
     * Label for the battery_energy_today_charge total.
     */
    public void chargingCapacityData() {
        if (isDMYTType == 0) {
            tvDayECName1.setText(R.string.daily_charge);
        } else if (isDMYTType == 1) {
            tvDayECName1.setText(R.string.month_charge);
        } else if (isDMYTType == 2) {
            tvDayECName1.setText(R.string.year_charge);
        } else if (isDMYTType == 3) {
            tvDayECName1.setText(R.string.all_charge);
        }
    }

    /**
     * Label for the battery_energy_today_discharge total.
     */
    public void dischargeChargeData() {
        if (isDMYTType == 0) {
            tvDayECName1.setText(R.string.daily_discharge);
        } else if (isDMYTType == 1) {
            tvDayECName1.setText(R.string.month_discharge);
        } else if (isDMYTType == 2) {
            tvDayECName1.setText(R.string.year_discharge);
        } else if (isDMYTType == 3) {
            tvDayECName1.setText(R.string.all_discharge);
        }
    }

    /**
     * Fetches the device's latest parameter values and passes them to refreshDatas; baseDialog is
     * shown for the length of the request. Server-reported failures are only logged, and network
     * errors are ignored.
     */
    private void queryDevPerParamList() {
        String cmd = "&action=querySPDeviceLastData&pn=%s&devcode=%s&devaddr=%s&sn=%s";
        cmd = Misc.printf2Str(cmd, devPn, devCode, devAddr, devSn);
        String url = VertifyUtils.getHttpUrl(ChartPvPanelActivity.this, cmd);
        L.d(url);
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build().execute(new ServerJsonGenericsCallback<EnergySystemDataBean>() {

            @Override
            public void onServerRspSuccess(EnergySystemDataBean response, int id) {
                refreshDatas(response);
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                L.desc(rsp);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
            }
        });
    }

    /**
     * Empties the list and notifies first, so a null response, a null pars group or a missing flow
     * group leaves an empty list on screen; only a found group is added and notified again.
     */
    private void refreshDatas(EnergySystemDataBean data) {
        allParamList.clear();
        mAdapter.notifyDataSetChanged();
        if (data == null) {
            return;
        }
        if (data.pars == null) {
            return;
        }
        if (devType == 0) {
            if (data.pars.bc_ != null) {
                allParamList.addAll(data.pars.bc_);
            }
        }
        if (devType == 2) {
            if (data.pars.bt_ == null) {
                return;
            }
            allParamList.addAll(data.pars.bt_);
        }
        if (devType == 3) {
            if (data.pars.pv_ == null) {
                return;
            }
            allParamList.addAll(data.pars.pv_);
        }
        if (devType == 1) {
            if (data.pars.gd_ == null) {
                return;
            }
            allParamList.addAll(data.pars.gd_);
        }
        if (devType == 4) {
            if (data.pars.sy_ == null) {
                return;
            }
            allParamList.addAll(data.pars.sy_);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the key-parameter names for this devcode, which decide which range tabs exist, and
     * builds the parameter lists from them. An empty response or a network error draws an all-zero
     * day curve.
     */
    private void queryMonthYearTotalPerParamList() {
        String cmd = "&action=querySPKeyParameters&devcode=%s";
        cmd = Misc.printf2Str(cmd, devCode);
        String url = VertifyUtils.getHttpUrl(mContext, cmd);
        L.d(url);
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                appendNoData();
            }

            @Override
            public void onResponse(String response, int id) {
                if (TextUtils.isEmpty(response)) {
                    appendNoData();
                    return;
                }
                DeviceKeyParamBean bean = null;
                try {
                    bean = new Gson().fromJson(response, DeviceKeyParamBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (bean != null) {
                    if (bean.err == ERR_NONT) {
                        DeviceKeyParamBean.DatBean data = bean.dat;
                        if (data != null) {
                            try {
                                // A device with none of the four power parameters has no day
                                // curve: the day tab and both day charts are hidden and the screen
                                // is forced into the month range, which also queries again.
                                if (data.keys.contains("PV_OUTPUT_POWER") || data.keys.contains("BATTERY_ACTIVE_POWER")
                                        || data.keys.contains("LOAD_ACTIVE_POWER") || data.keys.contains("GRID_ACTIVE_POWER")) {
                                    llDataDay.setVisibility(View.VISIBLE);
                                } else {
                                    llDataDay.setVisibility(View.GONE);
                                    bottomLineChart.setVisibility(View.GONE);
                                    bottomLineChartZero.setVisibility(View.GONE);
                                    isDMYTType = 1;
                                    setDateDayMonthYearSelectView(isDMYTType, View.VISIBLE);
                                    dateTypeTemp = "yyyy-MM";
                                    DataSelectionDateType = "yyyy-MM-dd";
                                    setMAxisUnit(xChartUnit, UNIT_DATE_MONTH);
                                    queryTodayParameter(mMark);
                                    chartMarkTitle();
                                    requestChartData();
                                }

                                // A device without any of these energy keys cannot show month,
                                // year or total series, so those tabs become invisible and the
                                // date bar is removed.
                                if (data.keys.contains("ENERGY_TODAY") || data.keys.contains("ENERGY_TOTAL") || data.keys.contains("ENERGY_TODAY_FROM_GRID")
                                        || data.keys.contains("ENERGY_TOTAL_FROM_GRID") || data.keys.contains("ENERGY_TODAY_TO_GRID")
                                        || data.keys.contains("ENERGY_TOTAL_TO_GRID") || data.keys.contains("BATTERY_ENERGY_TODAY_CHARGE")
                                        || data.keys.contains("BATTERY_ENERGY_TOTAL_CHARGE") || data.keys.contains("BATTERY_ENERGY_TODAY_DISCHARGE")
                                        || data.keys.contains("BATTERY_ENERGY_TOTAL_DISCHARGE") || data.keys.contains("LOAD_ENERGY_TODAY") || data.keys.contains("LOAD_ENERGY_TOTAL")) {
                                    llDataMonth.setVisibility(View.VISIBLE);
                                    llDataYear.setVisibility(View.VISIBLE);
                                    llDataTotal.setVisibility(View.VISIBLE);
                                    dateBar.setVisibility(View.VISIBLE);
                                } else {
                                    llDataMonth.setVisibility(View.INVISIBLE);
                                    llDataYear.setVisibility(View.INVISIBLE);
                                    llDataTotal.setVisibility(View.INVISIBLE);
                                    dateBar.setVisibility(View.GONE);
                                }
                            } catch (NullPointerException ne) {
                                ne.printStackTrace();
                            }
                            getPerOtherParam(data.keys);
                        }
                    }
                }

            }

            // Runs after success or failure alike, so the chart is always re-queried for the
            // current period of the current range once this request ends.
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                try {
                    switchQueryAction();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Splits the device's key names into power and non-power sets and matches each set against a
     * resource array. Every option array is read together with its _desc array by the same index,
     * so each pair must have the same length and order.
     */
    private void getPerOtherParam(List<String> keys) {
        if (mContext == null) {
            return;
        }
        List<String> todayOption = Arrays.asList(mContext.getResources().getStringArray(R.array.dev_per_param_today));
        List<String> todayTxt = Arrays.asList(mContext.getResources().getStringArray(R.array.dev_per_param_today_desc));
        List<String> dayOption = Arrays.asList(mContext.getResources().getStringArray(R.array.dev_per_param_daily));
        List<String> dayTxt = Arrays.asList(mContext.getResources().getStringArray(R.array.dev_per_param_daily_desc));
        List<String> otherParams = new ArrayList<>();
        List<String> pvParams = new ArrayList<>();
        try {
            int size = keys.size();
            for (int i = 0; i < size; i++) {
                String item = keys.get(i);
                // Any name containing _POWER is treated as a chart power parameter; every other
                // name is treated as an energy total.
                if (!item.contains("_POWER")) {
                    otherParams.add(item);
                } else {
                    pvParams.add(item);
                }
            }
            if (originalParams != null) {
                originalParams.clear();
            }
            int daySize = dayOption.size();
            int keysSize = pvParams.size();
            for (int i = 0; i < daySize; i++) {
                // colorId folds indexes above 4 back by three, while position keeps the raw index:
                // i = 5 gives 2 and i = 7 gives 4, so colors can repeat across the daily array.
                int index = i > 4 ? i - 3 : i;
                for (int j = 0; j < keysSize; j++) {
                    if (dayOption.get(i).equals(pvParams.get(j))) {
                        OtherDevParam bean = new OtherDevParam();
                        bean.desc = dayTxt.get(i);
                        bean.optional = pvParams.get(j);
                        bean.colorId = index;
                        bean.position = i;
                        dayParams.add(bean);
                    }
                }
            }
            int todaySize = todayOption.size();
            int size4 = otherParams.size();
            // The non-power names are matched in the order of dev_per_param_today, and each match
            // gets its array index as colorId.
            for (int i = 0; i < todaySize; i++) {
                String day = todayOption.get(i);
                for (int j = 0; j < size4; j++) {
                    if (day.equals(otherParams.get(j))) {
                        OtherDevParam other = new OtherDevParam();
                        other.optional = day;
                        other.desc = todayTxt.get(i);
                        other.colorId = i;
                        originalParams.add(other);
                    }
                }
            }

            if (monthParams != null) {
                monthParams.clear();
            }
            if (yearAndTotalParams != null) {
                yearAndTotalParams.clear();
            }
            // Names containing _TODAY go to monthParams and names containing _TOTAL go to
            // yearAndTotalParams; since _TODAY is tested first, a name with both goes to
            // monthParams, and a name with neither is dropped.
            if (originalParams != null) {
                int size2 = originalParams.size();
                for (int i = 0; i < size2; i++) {
                    OtherDevParam bean2 = originalParams.get(i);
                    if (bean2.optional.contains("_TODAY")) {
                        if (monthParams != null) {
                            monthParams.add(bean2);
                        }
                    } else if (bean2.optional.contains("_TOTAL")) {
                        if (yearAndTotalParams != null) {
                            yearAndTotalParams.add(bean2);
                        }
                    }
                }
            }
//        月
            if (monthParams != null && monthParams.size() > 0) {
                monthParams.get(0).visable = true;
            }
//        年、总
            if (otherIndexList != null && otherIndexList.size() == 0) {
                if (yearAndTotalParams != null && yearAndTotalParams.size() > 0) {
                    otherIndexList.add(String.valueOf(0));
                    yearAndTotalParams.get(0).visable = true;
                    mAdapter.notifyDataSetChanged();
                }
            }
//        日
            if (dayIndexList != null && dayIndexList.size() == 0) {
                if (dayParams != null && dayParams.size() > 0) {
                    dayIndexList.add(String.valueOf(0));
                    dayParams.get(0).visable = true;
                    mAdapter.notifyDataSetChanged();
                }
            }

            // Runs on every call while isAddSoc is true, adding two more entries to dayParams each
            // time.
            if (isAddSoc) {
                appendCustomParam();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds two synthetic day entries that no server key produced, one flagged isSoc and one
     * flagged isParamLimter; colorId and position are left unset here.
     */
    private void appendCustomParam() {
        OtherDevParam soc = new OtherDevParam();
        soc.desc = getStringRes(R.string.chart_param_soc);
        soc.optional = "bt_battery_capacity";
        soc.isSoc = true;
        try {
            dayParams.add(soc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OtherDevParam limter = new OtherDevParam();
        limter.desc = getStringRes(R.string.chart_param_nbdy_limter);
        limter.optional = "gd_grid_total_power";
        limter.isParamLimter = true;
        try {
            dayParams.add(limter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the series for the month, year or total range; j is the range index and becomes the
     * series position. &date uses localDate in its range pattern and is left out for the total
     * range. A null response or a server error replaces the series with an all-zero one.
     */
    private void queryOtherChartData(int j) {
        String cmd = "&action=%s";
        String action = (isDMYTType == 1) ? "querySPDeviceKeyParameterMonthPerDay" :
                (isDMYTType == 2) ? "querySPDeviceKeyParameterYearPerMonth" :
                        (isDMYTType == 3) ? "querySPDeviceKeyParameterTotalPerYear" : "";
        cmd = Misc.printf2Str(cmd, action);
        if (isDMYTType != 3) {
            cmd += Misc.printf2Str("&date=%s", localDate);
        }
        cmd += Misc.printf2Str("&parameter=%s&pn=%s&sn=%s&devcode=%s&devaddr=%s",
                param, devPn, devSn, devCode, devAddr);
        String url = VertifyUtils.getHttpUrl(this, cmd);
        L.d(url);
        OkHttpUtils.get()
                .url(url)
                .build().execute(new ServerJsonGenericsCallback<DeviceSPKeyParamBean>() {
            @Override
            public void onServerRspSuccess(DeviceSPKeyParamBean response, int id) {
                if (response != null) {
                    List<Option> chartData = response.option;
                    String SDF, FORMAT;
                    // In the year range a gts in yyyy-MM form becomes the two-digit month, in the
                    // month range a gts in yyyy-MM-dd form becomes the two-digit day, and in the
                    // total range the key stays the raw gts.
                    if (isDMYTType == 2) {
                        SDF = "yyyy-MM";
                        FORMAT = "MM";
                    } else {
                        SDF = "yyyy-MM-dd";
                        FORMAT = "dd";
                    }
                    List<Kv> kvs = new ArrayList<>();
                    int size = chartData.size();
                    for (int i = 0; i < size; i++) {
                        Option value = chartData.get(i);
                        Kv kv = new Kv();
                        if (isDMYTType == 3) {
                            kv.key = value.gts;
                        } else {
                            kv.key = DateUtils.getFormatDate(value.gts, SDF, FORMAT);
                        }
                        kv.val = Utils.decimalDeal(value.val, 2);
                        kvs.add(kv);
                        // The minimum is recomputed over every entry so far on each pass, so only
                        // the last pass counts: values 3.20 and -1.50 give a minimum of -1.5, and
                        // isShowYAxis becomes true.
                        Double minVal1 = null;
                        for (Kv sorKv : kvs) {
                            Double val = Double.valueOf(sorKv.val);
                            if (minVal1 == null || minVal1 > val) {
                                minVal1 = val;
                            }
                        }
                        if (minVal1 != null && minVal1 < 0d) {
                            isShowYAxis = true;
                        } else {
                            isShowYAxis = false;
                        }
                    }
                    // Total-range years are sorted and padded to six, so the first appended year
                    // is derived from the earliest real one.
                    if (isDMYTType == 3) {
                        appendYearData(kvs);
                    }
                    // The new series is appended, not swapped in, so otherMoreList must have been
                    // emptied beforehand; clearChart(1) in queryDataWithDateSwitch does that.
                    otherMoreList.add(createBarChartData(j, kvs));
                    notifyBarChart();
                } else {
                    otherMoreList.clear();
                    otherMoreList.add(createBarChartData(j, appendBarChartData(isDMYTType)));
                    notifyBarChart();
                }

            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                otherMoreList.clear();
                otherMoreList.add(createBarChartData(j, appendBarChartData(isDMYTType)));
                notifyBarChart();
                L.desc(rsp);
            }

            // Shows the progress dialog; when isBarClear is set, the old series is dropped and the
            // chart redrawn empty before the response arrives.
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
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
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Empties the current range's series, sets the visibility of the two chart pairs from
     * isShowYAxis, and then issues the day query or the month/year/total query.
     */
    private void queryDataWithDateSwitch() {
        if (isDMYTType == 0) {
            clearChart(0);
            if (isShowYAxis) {
                bottomLineChart.setVisibility(View.VISIBLE);
                bottomLineChartZero.setVisibility(View.GONE);
            } else {
                bottomLineChart.setVisibility(View.GONE);
                bottomLineChartZero.setVisibility(View.VISIBLE);
            }
            mLineChartCurve.setVisibility(View.GONE);
            mLineChartCurveZero.setVisibility(View.GONE);
            queryDailyPower(isDMYTType);
        } else {
            clearChart(1);
            bottomLineChart.setVisibility(View.GONE);
            bottomLineChartZero.setVisibility(View.GONE);
            if (isShowYAxis) {
                mLineChartCurve.setVisibility(View.VISIBLE);
                mLineChartCurveZero.setVisibility(View.GONE);
            } else {
                mLineChartCurve.setVisibility(View.GONE);
                mLineChartCurveZero.setVisibility(View.VISIBLE);
            }
            L.d("切换查询 月、年、总  index：" + isDMYTType);
            queryOtherChartData(isDMYTType);
        }
    }

    /**
     * Fetches one day of values of param for localDate; sn and the date are URL-encoded as UTF-8.
     * If encoding throws, the date becomes empty and sn stays null. An empty response or a network
     * error draws an all-zero day curve instead.
     */
    private void queryDailyPower(int index) {
        setMAxisUnit(yChartUnit, UNIT_POWER_KW);
        String cmd = "&action=querySPDeviceKeyParameterOneDay&pn=%s&devcode=%s&devaddr=%s&sn=%s&parameter=%s&date=%s";
        String date = "";
        String sn = null;
        try {
            sn = URLEncoder.encode(devSn, "UTF-8");
            date = URLEncoder.encode(localDate, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            date = "";
        }
        cmd = Misc.printf2Str(cmd, devPn, devCode, devAddr, sn, param, date);
        String url = VertifyUtils.getHttpUrl(ChartPvPanelActivity.this, cmd);
        L.d(url);
        OkHttpUtils.get()
                .url(url)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                appendNoData();
            }

            @Override
            public void onResponse(String response, int id) {
                if (TextUtils.isEmpty(response)) {
                    appendNoData();
                    return;
                }
                DailyPowerBean bean = null;
                try {
                    bean = new Gson().fromJson(response, DailyPowerBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (bean != null) {
                    if (bean.err == 0) {
                        DailyPowerBean.DatBean datBean = bean.dat;
                        // Each detail point becomes an entry keyed by the time label ChartUtils
                        // builds from ts, with the value rounded to two decimals; the whole day
                        // becomes one series tagged with index.
                        MoreLineBean lineBean = new MoreLineBean();
                        if (datBean != null) {
                            List<DailyPowerBean.DatBean.DetailBean> dayData = datBean.detail;
                            List<Kv> kvs = new ArrayList<>();
                            if (dayData != null) {
                                int size = dayData.size();
                                for (int i = 0; i < size; i++) {
                                    DailyPowerBean.DatBean.DetailBean value = dayData.get(i);
                                    Kv kv = new Kv();
                                    kv.key = ChartUtils.getXChartTime(value.ts);
                                    kv.val = Utils.decimalDeal(value.val, 2);
                                    kvs.add(kv);
                                }
                                Double minVal1 = null;
                                for (Kv sorKv : kvs) {
                                    Double val = Double.valueOf(sorKv.val);
                                    if (minVal1 == null || minVal1 > val) {
                                        minVal1 = val;
                                    }
                                }
                                if (minVal1 != null && minVal1 < 0d) {
                                    isShowYAxis = false;
                                } else {
                                    isShowYAxis = true;
                                }
                            }
                            lineBean.kv = kvs;
                            lineBean.position = index;
                        }
                        // The series is appended even when dat is null, in which case it carries
                        // no entries; a non-zero err empties the list instead.
                        dailyMoreList.add(lineBean);
                    } else {
                        dailyMoreList.clear();
                    }
                    notifyLineChart();
                }
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
                if (isBarClear) {
                    dailyMoreList.clear();
                    notifyLineChart();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
                isBarClear = false;
                // Redraws once more after the request ends, so the chart and its new marker
                // reflect the final state even when onResponse returned early.
                notifyLineChart();
            }
        });
    }

    /**
     * Sorts the per-year entries by year in ascending order, then pads older zero years to the
     * front.
     */
    private static void appendYearData(List<Kv> datas) {
        if (datas != null) {
            // The comparator never returns 0: equal or unparsable keys both yield -1, so their
            // relative order is not defined.
            Collections.sort(datas, (o1, o2) -> {
                try {
                    if (Integer.parseInt(o1.key) > Integer.parseInt(o2.key)) {
                        return 1;
                    } else {
                        return -1;
                    }
                } catch (NumberFormatException ne) {
                    ne.printStackTrace();
                }
                return -1;
            });
            List<Kv> adds = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            // The total view always shows at least six years. With three entries whose first key
            // is Y, it prepends Y-3, Y-2 and Y-1 with value "0.00". Six or more entries, or none,
            // are left as they are.
            int year = 6;
            int difNum = year - datas.size();
            if (difNum <= 0 || datas.isEmpty()) {
                return;
            }
            while (difNum > 0) {
                Kv bl = new Kv();
                bl.key = String.valueOf(Integer.parseInt(datas.get(0).key) - difNum);
                bl.val = Utils.decimalDeal(String.valueOf(0.f), 2);
                adds.add(bl);
                difNum -= 1;
            }
            // The padding is inserted at index 0 so the list stays ascending: the oldest padded
            // year first, then the real years.
            datas.addAll(0, adds);
        }
    }

    /**
     * Replaces the day series with one all-zero series keyed by DateUtils.getDailyHours, so the
     * day chart still draws its hour axis when no data could be read; this series is given no
     * position.
     */
    private void appendNoData() {
        if (dailyMoreList != null) {
            dailyMoreList.clear();
        }
        MoreLineBean lineBean = new MoreLineBean();
        List<String> lists = DateUtils.getDailyHours();
        List<Kv> emptys = new ArrayList<>();
        int size = lists.size();
        for (int i = 0; i < size; i++) {
            Kv kv = new Kv();
            kv.key = lists.get(i);
            kv.val = Utils.decimalDeal(String.valueOf(0), 2);
            emptys.add(kv);
        }
        lineBean.kv = emptys;
        dailyMoreList.add(lineBean);
        notifyLineChart();
    }

    /**
     * Removes the first day series whose position equals index. The break is required because the
     * loop uses the size cached before the removal.
     */
    private void removeDailyData(int index) {
        int size = dailyMoreList.size();
        for (int i = 0; i < size; i++) {
            int compote = dailyMoreList.get(i).position;
            if (index == compote) {
                dailyMoreList.remove(i);
                break;
            }
        }
    }

    /**
     * Wraps one series with its position; positions are range or flow indexes read by the chart
     * views.
     */
    private MoreLineBean createBarChartData(int index, List<Kv> datas) {
        MoreLineBean barChartBean = new MoreLineBean();
        barChartBean.position = index;
        barChartBean.kv = datas;
        return barChartBean;
    }

    /**
     * Builds an all-zero series keyed by the DateUtils day, month or year list for range index 1,
     * 2 or 3; index 0 and unknown indexes give an empty list.
     */
    private static List<Kv> appendBarChartData(int index) {
        List<Kv> adds = new ArrayList<>();
        List<String> value = null;
        switch (index) {
            case 0:

                break;
            case 1://天
                value = DateUtils.getDayList();
                break;
            case 2://月
                value = DateUtils.getMonthList();
                break;
            case 3://年
                value = DateUtils.getYearList();
                break;
            default:
                break;
        }
        if (value != null) {
            int size = value.size();
            for (int i = 0; i < size; i++) {
                adds.add(new Kv(value.get(i), Utils.decimalDeal(String.valueOf(0.f), 2)));
            }
        }
        return adds;
    }

    /**
     * Resets localDate and the label to the current period in the range's pattern and
     * dataLocalDate to today; in the total range it blanks the label and leaves both dates
     * unchanged. It then sets the y unit and queries, so every caller lands on the current period.
     */
    private void switchQueryAction() throws Exception {
        if (dateTypeTemp != null) {
            localDate = DateUtils.DateFormat(dateTypeTemp, new Date());
            tvDateView.setText(localDate);
        } else {
            tvDateView.setText("");
        }
        if (DataSelectionDateType != null) {
            dataLocalDate = DateUtils.DateFormat(DataSelectionDateType, new Date());
        }
        if (isDMYTType == 0) {
            setMAxisUnit(yChartUnit, UNIT_POWER_KW);
        } else {
            setMAxisUnit(yChartUnit, UNIT_POWER_KWH);
        }
        queryDataWithDateSwitch();
    }

    /**
     * Hides the month/year/total charts, shows one day chart, reloads it from dailyMoreList in kW,
     * and attaches a new marker that carries the current chartMarkTitle; only the visible chart of
     * the pair gets the data.
     */
    private void notifyLineChart() {
        try {
            mLineChartCurve.setVisibility(View.GONE);
            mLineChartCurveZero.setVisibility(View.GONE);
            if (isShowYAxis) {
                bottomLineChart.setVisibility(View.GONE);
                bottomLineChartZero.setVisibility(View.VISIBLE);
                bottomLineChartZero.initViewZero(dailyMoreList, "", UNIT_POWER_KW);
                XYOneMarkerView mv = new XYOneMarkerView(this, new MyValueFormatter());
                mv.setTextName(chartMarkTitle);
                mv.setChartView(bottomLineChartZero); // For bounds control
                bottomLineChartZero.setMarker(mv);

            } else {
                bottomLineChart.setVisibility(View.VISIBLE);
                bottomLineChartZero.setVisibility(View.GONE);
                bottomLineChart.initView(dailyMoreList, "", UNIT_POWER_KW);
                XYOneMarkerView mv = new XYOneMarkerView(this, new MyValueFormatter());
                mv.setTextName(chartMarkTitle);
                mv.setChartView(bottomLineChart); // For bounds control
                bottomLineChart.setMarker(mv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the day charts and shows one month/year/total chart with a new marker; both charts of
     * the pair are reloaded from otherMoreList in kWh, but only outside the day range.
     */
    private void notifyBarChart() {
        try {
            bottomLineChart.setVisibility(View.GONE);
            bottomLineChartZero.setVisibility(View.GONE);
            if (isShowYAxis) {
                mLineChartCurve.setVisibility(View.GONE);
                mLineChartCurveZero.setVisibility(View.VISIBLE);
                XYOneMarkerView mv1 = new XYOneMarkerView(this, new MyValueFormatter());
                mv1.setTextName(chartMarkTitle);
                mv1.setChartView(mLineChartCurveZero); // For bounds control
                mLineChartCurveZero.setMarker(mv1);

            } else {
                mLineChartCurve.setVisibility(View.VISIBLE);
                mLineChartCurveZero.setVisibility(View.GONE);
                XYOneMarkerView mv = new XYOneMarkerView(this, new MyValueFormatter());
                mv.setTextName(chartMarkTitle);
                mv.setChartView(mLineChartCurve); // For bounds control
                mLineChartCurve.setMarker(mv);
            }
            if (isDMYTType != 0) {
                mLineChartCurve.initView(otherMoreList, "", "kWh");
                mLineChartCurveZero.initView(otherMoreList, "", "kWh");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 0 empties and redraws the day series and 1 does the same for the month/year/total series;
     * other values do nothing.
     */
    private void clearChart(int index) {
        if (index == 0) {
            if (dailyMoreList != null) {
                dailyMoreList.clear();
            }
            notifyLineChart();
        } else if (index == 1) {
            if (otherMoreList != null) {
                otherMoreList.clear();
            }
            notifyBarChart();
        }
    }

    /**
     * A null unit hides the label; any other unit shows it, even an empty one.
     */
    private void setMAxisUnit(TextView tv, String u) {
        if (tv != null) {
            if (u == null) {
                tv.setText("");
                tv.setVisibility(View.GONE);
            } else {
                tv.setText(u);
                tv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * dates holds year, month and day, and each is passed to the builder minus one; the upper
     * limit is today. A chosen date is zero-padded to the range's pattern (month 7 gives 07),
     * written to the label and localDate, and only the chart is re-queried.
     */
    private void showDateDialog(List<Integer> dates) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(mContext, Utils.isSkin(mContext));
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dateArray) {
                String time;
                String format;
                switch (isDMYTType) {
                    case 1:
                        time = dateArray[0] + "-" + (dateArray[1] > 9 ? dateArray[1] : ("0" + dateArray[1]));
                        format = "yyyy-MM";
                        break;
                    case 2:
                        time = dateArray[0] + "";
                        format = "yyyy";
                        break;
                    default:
                        time = dateArray[0] + "-" +
                                (dateArray[1] > 9 ? dateArray[1] : ("0" + dateArray[1])) + "-" +
                                (dateArray[2] > 9 ? dateArray[2] : ("0" + dateArray[2]));
                        format = "yyyy-MM-dd";
                }
                try {
                    Date date21 = DateUtils.stringToDate(time, format);
                    tvDateView.setText(Utils.dateSelection(format, date21));
                    localDate = Utils.dateSelection(format, date21);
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
        // The month range hides the day wheel, the year range hides the day and month wheels; the
        // day and total ranges keep all three.
        switch (isDMYTType) {
            case 1:
                builder.setDayGONE(View.GONE);
                break;
            case 2:
                builder.setDayGONE(View.GONE);
                builder.setMonthGONE(View.GONE);
                break;
            case 3:
                break;
        }
        builder.setSelectYear(dates.get(0) - 1);
        builder.setSelectMonth(dates.get(1) - 1);
        builder.setSelectDay(dates.get(2) - 1);
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));

        dateDialog = builder.create(Utils.isSkin(mContext));
        dateDialog.show();
    }

    /**
     * INVISIBLE instead of GONE keeps the underline's space, so the flow tabs do not shift when
     * the selection moves.
     */
    private void initDianTypeView() {
        ivLoadLine.setVisibility(View.INVISIBLE);
        ivSolarLine.setVisibility(View.INVISIBLE);
        ivBtLine.setVisibility(View.INVISIBLE);
        ivGridLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Maps a flow prefix to the index used by the two select-view methods: pv_ 0, bc_ 1, bt_ 2,
     * gd_ 3, sy_ -1. Any other prefix also yields 0; setDianTypeDaySelectView is only ever called
     * with 2 and 3.
     */
    private int getMarkType(String devType) {
        int type = 0;
        switch (devType) {
            case "pv_":
                type = 0;
                break;
            case "bc_":
                type = 1;
                break;
            case "bt_":
                type = 2;
                break;
            case "gd_":
                type = 3;
                break;
            case "sy_":
                type = -1;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Clears every underline, then highlights the chosen flow and sets param. For battery and grid
     * the quantity flags choose between the power parameter and the discharge or to-grid energy
     * parameter; -1 and unknown indexes highlight nothing and leave param unchanged.
     */
    private void setDianTypeSelectView(int index) {
        initDianTypeView();
        switch (index) {
            case 0:
                param = "PV_OUTPUT_POWER";
                ivSolarLine.setVisibility(View.VISIBLE);
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                builder.src(com.selrivia.frame10.R.attr.FlowPVIcon);
                QMUISkinHelper.setSkinValue(ivSolar, builder);
                builder.release();
                ivBt.setImageDrawable(getResources().getDrawable(R.drawable.ic_bt_have_white));
                ivLoad.setImageDrawable(getResources().getDrawable(R.drawable.ic_load_have_white));
                ivGrid.setImageDrawable(getResources().getDrawable(R.drawable.ic_grid_have_white));
                break;
            case 1:
                param = "LOAD_ACTIVE_POWER";
                ivLoadLine.setVisibility(View.VISIBLE);
                QMUISkinValueBuilder builder1 = QMUISkinValueBuilder.acquire();
                builder1.src(com.selrivia.frame10.R.attr.FlowLoadIcon);
                QMUISkinHelper.setSkinValue(ivLoad, builder1);
                builder1.release();
                ivBt.setImageDrawable(getResources().getDrawable(R.drawable.ic_bt_have_white));
                ivSolar.setImageDrawable(getResources().getDrawable(R.drawable.ic_pv_have_white));
                ivGrid.setImageDrawable(getResources().getDrawable(R.drawable.ic_grid_have_white));
                break;
            case 2:
                if (btElectricQuantity == 1) {
                    param = "BATTERY_ENERGY_TODAY_DISCHARGE";
                } else {
                    param = "BATTERY_ACTIVE_POWER";
                }
                ivBtLine.setVisibility(View.VISIBLE);
                QMUISkinValueBuilder builder2 = QMUISkinValueBuilder.acquire();
                builder2.src(com.selrivia.frame10.R.attr.FlowBtIcon);
                QMUISkinHelper.setSkinValue(ivBt, builder2);
                builder2.release();
                ivLoad.setImageDrawable(getResources().getDrawable(R.drawable.ic_load_have_white));
                ivSolar.setImageDrawable(getResources().getDrawable(R.drawable.ic_pv_have_white));
                ivGrid.setImageDrawable(getResources().getDrawable(R.drawable.ic_grid_have_white));
                break;
            case 3:
                if (gridElectricQuantity == 1) {
                    param = "ENERGY_TODAY_TO_GRID";
                } else {
                    param = "GRID_ACTIVE_POWER";
                }
                ivGridLine.setVisibility(View.VISIBLE);
                QMUISkinValueBuilder builder3 = QMUISkinValueBuilder.acquire();
                builder3.src(com.selrivia.frame10.R.attr.FlowGridIcon);
                QMUISkinHelper.setSkinValue(ivGrid, builder3);
                builder3.release();
                ivBt.setImageDrawable(getResources().getDrawable(R.drawable.ic_bt_have_white));
                ivSolar.setImageDrawable(getResources().getDrawable(R.drawable.ic_pv_have_white));
                ivLoad.setImageDrawable(getResources().getDrawable(R.drawable.ic_load_have_white));
                break;
            default:
                break;
        }
    }

    /**
     * Power-only counterpart used for the day range; here index 0 means load and 1 means solar,
     * while 2 and 3 agree with getMarkType.
     */
    private void setDianTypeDaySelectView(int index) {
        initDianTypeView();
        switch (index) {
            case 0:
                param = "LOAD_ACTIVE_POWER";
                ivLoadLine.setVisibility(View.VISIBLE);
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                builder.src(com.selrivia.frame10.R.attr.FlowLoadIcon);
                QMUISkinHelper.setSkinValue(ivLoad, builder);
                builder.release();
                ivBt.setImageDrawable(getResources().getDrawable(R.drawable.ic_bt_have_white));
                ivSolar.setImageDrawable(getResources().getDrawable(R.drawable.ic_pv_have_white));
                ivGrid.setImageDrawable(getResources().getDrawable(R.drawable.ic_grid_have_white));
                break;
            case 1:
                param = "PV_OUTPUT_POWER";
                ivSolarLine.setVisibility(View.VISIBLE);
                QMUISkinValueBuilder builder1 = QMUISkinValueBuilder.acquire();
                builder1.src(com.selrivia.frame10.R.attr.FlowPVIcon);
                QMUISkinHelper.setSkinValue(ivSolar, builder1);
                builder1.release();
                ivBt.setImageDrawable(getResources().getDrawable(R.drawable.ic_bt_have_white));
                ivLoad.setImageDrawable(getResources().getDrawable(R.drawable.ic_load_have_white));
                ivGrid.setImageDrawable(getResources().getDrawable(R.drawable.ic_grid_have_white));
                break;
            case 2:
                param = "BATTERY_ACTIVE_POWER";
                ivBtLine.setVisibility(View.VISIBLE);
                QMUISkinValueBuilder builder2 = QMUISkinValueBuilder.acquire();
                builder2.src(com.selrivia.frame10.R.attr.FlowBtIcon);
                QMUISkinHelper.setSkinValue(ivBt, builder2);
                builder2.release();
                ivLoad.setImageDrawable(getResources().getDrawable(R.drawable.ic_load_have_white));
                ivSolar.setImageDrawable(getResources().getDrawable(R.drawable.ic_pv_have_white));
                ivGrid.setImageDrawable(getResources().getDrawable(R.drawable.ic_grid_have_white));
                break;
            case 3:
                param = "GRID_ACTIVE_POWER";
                ivGridLine.setVisibility(View.VISIBLE);
                QMUISkinValueBuilder builder3 = QMUISkinValueBuilder.acquire();
                builder3.src(com.selrivia.frame10.R.attr.FlowGridIcon);
                QMUISkinHelper.setSkinValue(ivGrid, builder3);
                builder3.release();
                ivBt.setImageDrawable(getResources().getDrawable(R.drawable.ic_bt_have_white));
                ivSolar.setImageDrawable(getResources().getDrawable(R.drawable.ic_pv_have_white));
                ivLoad.setImageDrawable(getResources().getDrawable(R.drawable.ic_load_have_white));
                break;
            default:
                break;
        }
    }

    /**
     * Gives all four range tabs the normal text color and hides their underlines before one tab is
     * highlighted.
     */
    private void initDateDayMonthYearView() {
        setSkinValue(tvDataDay, true);
        ivDataDayLine.setVisibility(View.INVISIBLE);
        setSkinValue(tvDataMonth, true);
        ivDataMonthLine.setVisibility(View.INVISIBLE);
        setSkinValue(tvDataYear, true);
        ivDataYearLine.setVisibility(View.INVISIBLE);
        setSkinValue(tvDataTotal, true);
        ivDataTotalLine.setVisibility(View.INVISIBLE);
    }

    /**
     * visibility applies only to the previous/next date bar; the tab row itself is not touched.
     */
    private void setDateDayMonthYearSelectView(int index, int visibility) {
        rlDateSelect.setVisibility(visibility);
        initDateDayMonthYearView();
        switch (index) {
            case 0:
                setSkinValue(tvDataDay, false);
                ivDataDayLine.setVisibility(View.VISIBLE);
                break;
            case 1:
                setSkinValue(tvDataMonth, false);
                ivDataMonthLine.setVisibility(View.VISIBLE);
                break;
            case 2:
                setSkinValue(tvDataYear, false);
                ivDataYearLine.setVisibility(View.VISIBLE);
                break;
            case 3:
                setSkinValue(tvDataTotal, false);
                ivDataTotalLine.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * true applies the normal text color attribute and false applies the primary (selected) color
     * attribute, both through QMUI so they follow skin changes.
     */
    private void setSkinValue(View view, Boolean type) {
        QMUISkinValueBuilder builder4 = QMUISkinValueBuilder.acquire();
        if (type) {
            builder4.textColor(com.selrivia.frame10.R.attr.blackWhiteTextColor);
        } else {
            builder4.textColor(com.selrivia.frame10.R.attr.Primary);
        }
        QMUISkinHelper.setSkinValue(view, builder4);
        builder4.release();
    }

    /**
     * The QMUI skin factory is installed before super.onCreate so that every view inflated from
     * then on gets its skin attributes; Android only accepts a factory on an inflater that has
     * none yet.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }

}
