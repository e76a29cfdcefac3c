/*
 * Shows a line chart of one device's parameter readings over a single day, with a color legend, a
 * parameter picker and previous/next/date controls. The parameter list is fetched only while it is
 * empty, and getChartData then works out the distinct units of the selected parameters and
 * rebuilds the legend. It starts a chain in queryDeviceDataByFilter that requests one parameter at
 * a time, and each successful response or error triggers the next request until theNumberOfCharts
 * equals the legend size. Series collect in chartTotalData in legend order, so index i pairs a
 * series with legend entry i and color i, and setChartItemData binds each series to the left or
 * right axis by its unit. Date changes and new selections rerun getChartData, which resets the
 * counter and the collected series.
 */
package com.calmeto.smartclient.ess.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.libpicker.DatePickerDialog;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.DeviceParameterLegendAdapter;
import com.calmeto.smartclient.ess.bean.ChartParamBean;
import com.calmeto.smartclient.ess.bean.DeviceBean;
import com.calmeto.smartclient.ess.bean.DeviceHistoryCustomMarkerViewParameterBean;
import com.calmeto.smartclient.ess.bean.DeviceHistoryCustomMarkerViewParameterData;
import com.calmeto.smartclient.ess.bean.DeviceParameterLegendData;
import com.calmeto.smartclient.ess.bean.Kv;
import com.calmeto.smartclient.ess.bean.Popbean;
import com.calmeto.smartclient.ess.custom.chart.FloatAisValueFormatter;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ChartFieldDetailCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.ESMainActivity;
import com.calmeto.smartclient.ess.ui.ParameterSelectActivity;
import com.calmeto.smartclient.ess.ui.base.BaseApplication;
import com.calmeto.smartclient.ess.ui.base.BaseFragment;
import com.calmeto.smartclient.ess.ui.commonview.DeviceHistoryCustomMarkerView;
import com.calmeto.smartclient.ess.utils.ChartUtils;
import com.calmeto.smartclient.ess.utils.DateUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.yiyatech.utils.DateUtil;
import com.yiyatech.utils.ext.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Request;

/**
 * The host must be an ESMainActivity, because both onAttach and initData cast to it to get the
 * device.
 */
public class ESFragmentChartParam extends BaseFragment {

    ConstraintLayout rootLayout;
    RecyclerView rvParameterLegend;
    TextView tvParamSelect;
    TextView localTimeTv;
    TextView chartUnitX;
    TextView chartUnitY;
    TextView tvRightAxisUnit;
    LineChart lcHistoricalData;

    /**
     * Hour-and-minute labels (HH:mm) taken from the first series' points; cleared and refilled on
     * every render.
     */
    private ArrayList<String> xAxisTime = new ArrayList<>();

    /**
     * Every chartable parameter of the device; entries with isSelect() set are the ones plotted.
     * The list returned from ParameterSelectActivity replaces it as a whole.
     */
    private List<Popbean> paramList = new ArrayList<>();
    /**
     * Selected parameters in paramList order, each with its color. The legend adapter holds this
     * same list, so it is cleared and refilled in place rather than reassigned.
     */
    private List<DeviceParameterLegendData> deviceParameterLegendDataList = new ArrayList<>();
    private DeviceParameterLegendAdapter deviceParameterLegendAdapter;
    private LoadingDialog loadingDialog;
    private Dialog dateDialog;

    private DeviceBean bean;
    /**
     * Count of series requests issued in the current chain. getChartData sets it to 1 for the
     * first request and each chained request increments it, so when it equals the legend size the
     * last response has arrived.
     */
    private int theNumberOfCharts = 0;
    /**
     * One Kv list per requested parameter, appended in response order; this matches legend order
     * because the requests run one after another.
     */
    private ArrayList<List<Kv>> chartTotalData = new ArrayList<>();
    /**
     * Color resource ids, not ARGB values; indices wrap with modulo, so a selection longer than
     * the palette reuses colors.
     */
    ArrayList<Integer> colors = new ArrayList<>();
    private String devSn = "";
    /**
     * Day string (yyyy-MM-dd) whose whole range is queried; getChartData sets it before starting
     * the chain.
     */
    private String time=null;
    /**
     * Field key of the parameter being requested; while it is null, queryDeviceDataByFilter
     * returns without sending anything.
     */
    private String filterName;
    /**
     * Date picked in the dialog, or today at first; getChartData(8) copies it into time.
     */
    private String localDate;

    /**
     * Sends every control's click to OnClickListener, which dispatches on the view id.
     */
    private void initOnListener(){
        getContentView().findViewById(R.id.iv_param_select_right_arrows).setOnClickListener(view -> OnClickListener(view));
        getContentView().findViewById(R.id.tv_param_select).setOnClickListener(view -> OnClickListener(view));
        getContentView().findViewById(R.id.chart_param_last_iv).setOnClickListener(view -> OnClickListener(view));
        getContentView().findViewById(R.id.chart_param_next_iv).setOnClickListener(view -> OnClickListener(view));
        getContentView().findViewById(R.id.chart_param_time_tv).setOnClickListener(view -> OnClickListener(view));
    }

    /**
     * Must run before anything reads the view fields, since they are all bound here.
     */
    private void findViewId(){
        localTimeTv = getContentView().findViewById(R.id.chart_param_time_tv);
        chartUnitX = getContentView().findViewById(R.id.chart_unit_x);
        chartUnitY = getContentView().findViewById(R.id.chart_unit_y);
        tvRightAxisUnit = getContentView().findViewById(R.id.chart_unit_right);
        rootLayout = getContentView().findViewById(R.id.root_layout);
        tvParamSelect = getContentView().findViewById(R.id.tv_param_select);
        rvParameterLegend = getContentView().findViewById(R.id.rv_parameter_legend);
        lcHistoricalData = getContentView().findViewById(R.id.lc_historical_data);
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_es_chart_data;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host other than ESMainActivity throws ClassCastException here.
        bean = ((ESMainActivity) context).getDeviceBean();
        L.e("liu", "设备参数分析页");
    }

    @Override
    protected void initData() {
        // Views and listeners are bound before the hidden check, so they exist even when setup
        // stops early.
        findViewId();
        if(isHidden){
            return;
        }
        // Falls back to the activity's device when onAttach got none.
        if(bean == null){
            bean = ((ESMainActivity) Objects.requireNonNull(getActivity())).getDeviceBean();
        }
        // baseDialog is the progress dialog that both request callbacks show and dismiss; making
        // it non-cancelable keeps a back press from closing it while a request runs.
        baseDialog.setCancelable(false);
        localDate = DateUtils.getFormatDate(new Date(), "yyyy-MM-dd");
        localTimeTv.setText(localDate);
        if(bean != null){
            devSn = bean.getSn();
        }
        // The palette order decides which color each legend position gets: legend entry j takes
        // colors[j % size].
        Collections.addAll(colors,
                R.color.color_5B8FF9, R.color.color_61DDAA, R.color.color_65789B, R.color.color_F6BD16,
                R.color.color_7262FD, R.color.color_78D3F8, R.color.color_9661BC, R.color.color_F6903D,
                R.color.color_008685, R.color.color_F08BB4, R.color.color_4C86C0, R.color.color_FFB169,
                R.color.color_3C7042, R.color.color_AC8EFF, R.color.color_C35682, R.color.color_9EE06A,
                R.color.color_43939C, R.color.color_CDDDFD, R.color.color_CDF3E4, R.color.color_CED4DE,
                R.color.color_FCEBB9, R.color.color_D3CEFD, R.color.color_D3EEF9, R.color.color_DECFEA,
                R.color.color_FFE0C7, R.color.color_BBDEDE, R.color.color_FFE0ED, R.color.color_D2E1EF,
                R.color.color_FFEBD9, R.color.color_CEDBD0, R.color.color_EAE3FF, R.color.color_F0D5E0,
                R.color.color_ECF9E1, R.color.color_D0E4E6
        );
        // The adapter is given deviceParameterLegendDataList itself, so later in-place updates
        // need only notifyDataSetChanged.
        deviceParameterLegendAdapter = new DeviceParameterLegendAdapter(requireContext(), R.layout.item_device_parameter_legend,
                deviceParameterLegendDataList);
        rvParameterLegend.setAdapter(deviceParameterLegendAdapter);
        initHistoricalDataLineChart(lcHistoricalData);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 加载参数列表
        if (paramList.size() <= 0) {
            queryParamList();
        }
    }

    //设备参数分析Y轴参数集合
    private void queryParamList() {
        // devcode stays 0 when bean is null, because the resulting exception is caught and only
        // logged.
        int devcode = 0;
        try {
            devcode = bean.getDevcode();
        }catch (Exception e){
            e.printStackTrace();
        }

        String h = Misc.printf2Str("&action=queryDeviceChartField&devcode=%s", devcode);

        final String HTTP_URL = VertifyUtils.getHttpUrl(getMContext(), h);
        L.e(HTTP_URL);
        OkHttpUtils.get().tag(this).url(HTTP_URL).build().execute(new StringCallback() {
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

            // Failures are ignored; paramList stays empty, so the next onResume asks for it again.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Stays null for an empty body or malformed JSON; then nothing is added and no
                // chart is requested.
                ChartParamBean chartParamBean = null;
                if (!TextUtils.isEmpty(response)) {
                    try {
                        chartParamBean = new Gson().fromJson(response, ChartParamBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
                if (chartParamBean != null && chartParamBean.dat != null) {
                    List<ChartParamBean.ChartParam> data = chartParamBean.dat;
                    int size = data.size();
                    // Maps e1 to name, e0 to desc and e3 to unit. The first parameter is
                    // preselected, so the first chart shows one series.
                    for(int i = 0; i < size; i++){
                        Popbean dateBean = new Popbean();
                        ChartParamBean.ChartParam itemData = null;
                        if(i < data.size()){
                            itemData = data.get(i);
                        }
                        if (itemData != null){
                            if(i == 0){
                                dateBean.setSelect(true);
                            }
                            dateBean.setName(itemData.e1);
                            dateBean.setDesc(itemData.e0);
                            dateBean.setUnit(itemData.e3);
                            paramList.add(dateBean);
                        }else {
                            // A null entry adds nothing and only changes the selector text.
                            tvParamSelect.setText(getString(R.string.tips_no_data));
                        }
                    }
                    // -1 keeps the date shown in localTimeTv, which initData set to today.
                    getChartData(-1);
                }
            }
        });
    }


    //获取表格数据
    private void queryDeviceDataByFilter() {

        // The device serial is URL-encoded for each request; it stays null if encoding fails.
        String sn = null;
        try {
            sn = URLEncoder.encode(devSn, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (filterName == null) {
            return;
        }

        String h = "";
        try {
            // The query covers the whole displayed day, from its first second to its last.
            String sdatetime = URLEncoder.encode(time + " 00:00:00", "UTF-8");
            String edatetime = URLEncoder.encode(time + " 23:59:59", "UTF-8");
            // Precision is fixed at 5. If building the query throws, h stays empty and that empty
            // string is still passed to getHttpUrl.
            h = Misc.printf2Str("&action=queryDeviceChartFieldDetailData&pn=%s&devcode=%s&sn=%s&devaddr=%s&field=%s&precision=%s&sdate=%s&edate=%s",
                    bean.getPn(), bean.getDevcode(), sn, bean.getDevaddr(), filterName, 5, sdatetime, edatetime);
        } catch (Exception e){
            e.printStackTrace();
        }

        final String HTTP_URL = VertifyUtils.getHttpUrl(getMContext(), h);
        L.e(HTTP_URL);
        // Each call fetches one parameter. Its callback either requests legend entry
        // theNumberOfCharts or renders everything collected.
        OkHttpUtils.get().tag(this).url(HTTP_URL).build().execute(new ChartFieldDetailCallback() {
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
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // A canceled call ends the chain without adding data.
                if (call != null && call.isCanceled()) {
                    return;
                }
                // A failed request gets a zero series in its slot, and the chain goes on with the
                // next parameter.
                appendNoData();
                // Same step as in onServerRspSuccess: request legend entry theNumberOfCharts, then
                // count it.
                if (theNumberOfCharts < deviceParameterLegendDataList.size()) {
                    filterName = deviceParameterLegendDataList.get(theNumberOfCharts).getOptional();
                    queryDeviceDataByFilter();
                    theNumberOfCharts++;
                }
            }

            @Override
            public void onServerRspSuccess(List<Kv> response, int id) {
                if (response != null) {
                    if (lcHistoricalData != null) {
                        lcHistoricalData.setTouchEnabled(true);
                    }
                    // Appended before the completion check, so the last series is part of the
                    // render.
                    chartTotalData.add(response);
                    // Trace with three selected parameters: getChartData requests entry 0 with the
                    // counter at 1. The first response requests entry 1 and sets it to 2, and the
                    // second requests entry 2 and sets it to 3. The third finds 3 == 3 and renders
                    // all three lists.
                    if (theNumberOfCharts == deviceParameterLegendDataList.size()) {
                        if (loadingDialog != null) {
                            Utils.dismissDialog(baseDialog);
                        }
                        setChartItemData(chartTotalData,deviceParameterLegendDataList, colors);
                    } else {

                        if (loadingDialog != null && theNumberOfCharts == 1) {
                            Utils.showDialog(baseDialog);
                        }

                        // The increment after the call still happens before this callback runs
                        // again, because the request completes asynchronously.
                        filterName = deviceParameterLegendDataList.get(theNumberOfCharts).getOptional();
                        queryDeviceDataByFilter();
                        theNumberOfCharts++;
                    }
                } else {
                    // A null list ends the chain without rendering.
                    if (loadingDialog != null) {
                        loadingDialog.close();
                    }
                }
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                // Adds a zero series, renders and turns off touch, which stops highlighting.
                // Unlike onError, this path does not request another parameter.
                appendNoData();
                lcHistoricalData.setTouchEnabled(false);
            }
        });
    }

    /**
     * Builds a placeholder series with one point per key from DateUtils.getDailyHours(), each
     * valued zero to one decimal. The failed parameter still fills its index, so series stay
     * paired with their legend entries. Renders at once with whatever has been collected so far.
     */
    private void appendNoData() {
        List<String> dailyHours = DateUtils.getDailyHours();
        List<Kv> kvs = new ArrayList<>();
        int size = dailyHours.size();
        for (int i = 0; i < size; i++) {
            Kv kv = new Kv();
            kv.key = dailyHours.get(i);
            kv.val = Utils.decimalDeal(String.valueOf(0), 1);
            kvs.add(kv);
        }
        chartTotalData.add(kvs);
        setChartItemData(chartTotalData, deviceParameterLegendDataList, colors);
    }

    /**
     * Sets chart behaviour that does not depend on data; the data and the per-series axis bounds
     * are set later in setChartItemData.
     */
    private void initHistoricalDataLineChart(LineChart lineChart) {
        lineChart.setOnChartValueSelectedListener(null);
        lineChart.setNoDataText(getString(R.string.tips_no_data));
        if (Utils.isSkinDaytimeGreen(mContext)){
            lineChart.setNoDataTextColor(getResources().getColor(R.color.theme_blue));
        }else {
            lineChart.setNoDataTextColor(getResources().getColor(R.color.theme_green));
        }
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        //设置最小化滑动摩擦阻力
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        //可以拖动
        lineChart.setDragEnabled(true);
        //可缩放
        lineChart.setScaleEnabled(true);
        //设置x轴是否可以缩放
        lineChart.setScaleXEnabled(true);
        //设置y轴是否可以缩放
        lineChart.setScaleYEnabled(false);
        //设置绘制图表网格背景
        lineChart.setDrawGridBackground(false);
        // Dragging moves the highlight, so the marker follows the finger across points.
        lineChart.setHighlightPerDragEnabled(true);
        //停用图像上的双指缩放
        lineChart.setPinchZoom(false);
        //设置图表背景颜色
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        lineChart.setExtraOffsets(0,20f,0,20f);
        //隐藏标签
        lineChart.getLegend().setEnabled(false);
        //设置X轴（X轴自定义）
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(10f);
        if (Utils.isSkinDaytimeGreen(mContext)){
            xAxis.setAxisLineColor(getResources().getColor(R.color.theme_blue));
            xAxis.setGridColor(getResources().getColor(R.color.theme_blue));
            xAxis.setTextColor(getResources().getColor(R.color.theme_blue));
        }else {
            xAxis.setAxisLineColor(getResources().getColor(R.color.theme_green));
            xAxis.setGridColor(getResources().getColor(R.color.theme_green));
            xAxis.setTextColor(getResources().getColor(R.color.theme_green));
        }
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        //设置X轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setAxisMinimum(0);
        // X values are hours of the day from 0 to 24; asking for 13 labels over that range aims at
        // one label every two hours.
        xAxis.setAxisMaximum(24f);
        xAxis.setLabelCount(13);
        xAxis.setGranularityEnabled(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                Locale locale;
                // Locales whose name starts with ar or my format with US symbols, and all others
                // use the device locale. The pattern #.## drops trailing zeros, so 6.0 shows as 6
                // and 6.5 as 6.5.
                if (String.valueOf(Locale.getDefault()).startsWith("ar") || String.valueOf(Locale.getDefault()).startsWith("my")) {
                    locale = Locale.US;
                } else {
                    locale = Locale.getDefault();
                }
                return new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(locale)).format(value);
            }
        });
        //设置左轴(Y轴1)
        YAxis leftYAxis = lineChart.getAxisLeft();
        //设置字体大小
        leftYAxis.setTextSize(10f);
        //显示左y轴
        leftYAxis.setEnabled(true);
        //设置表格左y轴字体颜色
        if (Utils.isSkinDaytimeGreen(mContext)){
            leftYAxis.setTextColor(getResources().getColor(R.color.theme_blue));
            leftYAxis.setAxisLineColor(getResources().getColor(R.color.theme_blue));
            leftYAxis.setZeroLineColor(getResources().getColor(R.color.theme_blue));
        }else {
            leftYAxis.setTextColor(getResources().getColor(R.color.theme_green));
            leftYAxis.setAxisLineColor(getResources().getColor(R.color.theme_green));
            leftYAxis.setZeroLineColor(getResources().getColor(R.color.theme_green));
        }
        leftYAxis.setDrawGridLines(true);
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);
        leftYAxis.setValueFormatter(new FloatAisValueFormatter());
        //网格线的宽度
        leftYAxis.setGridLineWidth(1f);
        //绘制0线（Y轴上有数值为0的横线）
        leftYAxis.setDrawZeroLine(true);
        leftYAxis.setZeroLineWidth(1f);
        leftYAxis.setUseAutoScaleMaxRestriction(true);
        // Both Y axes force 13 labels, so each splits its range into the same 12 steps and the
        // right axis labels line up with the left grid lines.
        leftYAxis.setLabelCount(13, true);

        //设置右轴（Y轴2）
        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setTextSize(10f);
        if (Utils.isSkinDaytimeGreen(mContext)){
            rightYAxis.setTextColor(getResources().getColor(R.color.theme_blue));
            rightYAxis.setAxisLineColor(getResources().getColor(R.color.theme_blue));
        }else {
            rightYAxis.setTextColor(getResources().getColor(R.color.theme_green));
            rightYAxis.setAxisLineColor(getResources().getColor(R.color.theme_green));
        }
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setDrawZeroLine(false);
        rightYAxis.setUseAutoScaleMaxRestriction(true);
        rightYAxis.setValueFormatter(new FloatAisValueFormatter());
        rightYAxis.setLabelCount(13, true);
        //设置图表的Marker
        DeviceHistoryCustomMarkerView deviceHistoryCustomMarkerView
                = new DeviceHistoryCustomMarkerView(requireContext());
        // Each Entry carries a DeviceHistoryCustomMarkerViewParameterBean, built in
        // setChartItemData, for this marker.
        deviceHistoryCustomMarkerView.setChartView(lineChart);
        lineChart.setMarker(deviceHistoryCustomMarkerView);
    }

    /**
     * Dispatches clicks by view id. The arrow icon does nothing, and Utils.isFastClick throttles
     * the previous and next buttons.
     */
    void OnClickListener(View v) {
        if (v.getId() == R.id.iv_param_select_right_arrows) {
            //无操作
        } else if (v.getId() == R.id.tv_param_select) {
            //选择参数
            Intent mIntentParam = new Intent(requireContext(), ParameterSelectActivity.class);
            mIntentParam.putParcelableArrayListExtra("parameterList", (ArrayList<? extends Parcelable>) paramList);
            // Request code 200 is matched in onActivityResult.
            startActivityForResult(mIntentParam, 200);
        } else if (v.getId() == R.id.chart_param_time_tv) {
            // Opens the picker set to the date that is shown.
            showDateDialog(DateUtil.getDateForString(localTimeTv.getText().toString()));
        } else if (v.getId() == R.id.chart_param_last_iv) {
            if(Utils.isFastClick()){
                return;
            }
            if(lcHistoricalData!=null) {
                if (lcHistoricalData.getData() != null) {
                    // Removes the old lines at once so they do not stay on screen while the new
                    // day's requests run.
                    lcHistoricalData.getData().clearValues();
                }
                lcHistoricalData.invalidate();
            }
            // Passes offset 0; getChartData hands it, with the shown date, to
            // DateUtils.getFormatDate.
            getChartData(0);
        } else if (v.getId() == R.id.chart_param_next_iv) {
            if(Utils.isFastClick()){
                return;
            }
            // Reads the shown date first; the button does nothing when DateUtils.compileDate
            // returns 0 for it.
            localDate = localTimeTv.getText().toString().trim();
            //判断是否为最后一天
            if(DateUtils.compileDate(localDate, 0) != 0) {
                if(lcHistoricalData!=null) {
                    if (lcHistoricalData.getData() != null) {
                        lcHistoricalData.getData().clearValues();
                    }
                    lcHistoricalData.invalidate();
                }
                getChartData(1);
            }
        }
    }

    private void showDateDialog(List<Integer> countDate) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(mContext,Utils.isSkin(mContext));
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Month and day below 10 get a leading zero; for example month 3 and day 12 become
                // -03-12.
                String dateStr = date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]) + "-" + (date[2] > 9 ? date[2] : "0" + date[2]);
                try {
                    Date dateDate = DateUtils.stringToDate(dateStr,"yyyy-MM-dd");
                    localTimeTv.setText(Utils.dateSelection("yyyy-MM-dd", dateDate));
                    localDate = Utils.dateSelection("yyyy-MM-dd", dateDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try{
                    // 8 tells getChartData to use localDate, which was just set from the picked
                    // date.
                    getChartData(8);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }
        });

        // The shown date's parts, each minus one, preselect the picker; the upper bounds come from
        // today's year, month and day.
        builder.setSelectYear(countDate.get(0) - 1);
        builder.setSelectMonth(countDate.get(1) - 1);
        builder.setSelectDay(countDate.get(2) - 1);
        //设置可选年份最大值
        builder.setMaxYear(DateUtil.getYear());
        //设置可选月份最大值
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        //设置可选日期最大值
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        dateDialog = builder.create(Utils.isSkin(mContext));
        dateDialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data leaves the current selection and chart unchanged.
        if (data != null) {
            if (requestCode == 200) {
                paramList.clear();
                // The returned list replaces paramList, so the picker's selection flags drive
                // getChartData(-1), which keeps the shown date.
                paramList = data.getParcelableArrayListExtra("parameterList");
                try{
                    getChartData(-1);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * date picks the day to load: -1 keeps the shown date, 8 takes localDate, and any other value
     * goes with the shown date to DateUtils.getFormatDate. Resets the chain state, works out units
     * and legend, and sends the first request; the callbacks send the rest.
     */
    private void getChartData(int date) {
        theNumberOfCharts = 0;
        chartTotalData.clear();
        int num = 0;
        // Distinct units in selection order; for example selecting parameters in V, V and % gives
        // {V, %} with num at 3.
        LinkedHashSet<String> unit = new LinkedHashSet<>();
        for (int i = 0; i < paramList.size(); i++) {
            if (paramList.get(i).isSelect()) {
                unit.add(paramList.get(i).getUnit());
                num++;
            }
        }
        try {
            // The right axis is shown whenever the selection has anything other than exactly one
            // unit.
            if (unit.size() == 1) {
                lcHistoricalData.getAxisRight().setEnabled(false);
            } else {
                lcHistoricalData.getAxisRight().setEnabled(true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        setDeviceParameterLegendData();
        // With nothing selected the legend is emptied and no request is made, so the chart keeps
        // what it last showed.
        if (deviceParameterLegendDataList.size() == 0) {
            return;
        }
        // The counter becomes 1 for the request about to go out for entry 0.
        theNumberOfCharts++;
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setLoadingText(getString(R.string.loding));
        try{
            time = localTimeTv.getText().toString().trim();
            if(date != -1) {
                if (date == 8) time = localDate;
                else time = DateUtils.getFormatDate(time, date);
            }
            localTimeTv.setText(time);
        }catch (Exception e){
            e.printStackTrace();
        }
        //添加折线集合
        filterName = deviceParameterLegendDataList.get(0).getOptional();
        queryDeviceDataByFilter();
        // Set.toString gives [V, %], and stripping the brackets leaves V, %. With two units the
        // part after the comma, %, labels the right axis, whose maximum becomes 100 for
        // percentages.
        String s = unit.toString();
        if (s.length() > 2) {
            String substring = s.substring(1, s.length() - 1);
            s = substring;
        }
        if (unit.size() == 2){
            String substring = s.substring(s.indexOf(",") + 1).trim();
            tvRightAxisUnit.setText(substring);
            YAxis yAxis = lcHistoricalData.getAxisRight();
            if (substring.equals("%")){
                yAxis.setAxisMaximum(100f);
            }
        }
        tvParamSelect.setText(getString(R.string.selected) + num + getString(R.string.item) + "（" + s + "）");
    }

    /**
     * Counts only selected parameters with j, so the k-th selected one gets colors[k % size], the
     * same index setChartItemData uses for series k.
     */
    private void setDeviceParameterLegendData() {
        deviceParameterLegendDataList.clear();
        int j = 0;
        for (int i = 0; i < paramList.size(); i++) {
            if (paramList.get(i).isSelect()) {
                deviceParameterLegendDataList.add(new DeviceParameterLegendData(
                        colors.get(j % colors.size()),
                        paramList.get(i).getName(),
                        paramList.get(i).getUnit(),
                        paramList.get(i).getDesc()));
                j++;
            }
        }
        deviceParameterLegendAdapter.notifyDataSetChanged();

    }

    /**
     * Builds one LineDataSet per collected series, pairing series i with legend entry i and color
     * i. It can run more than once per chain, because appendNoData renders partial results.
     */
    private void setChartItemData(ArrayList<List<Kv>> listList,
                                  List<DeviceParameterLegendData> legendList,
                                  ArrayList<Integer> colorList) {
        try {
            // Clears any highlight and zoom so the new data shows at full width.
            lcHistoricalData.highlightValue(null);
            lcHistoricalData.fitScreen();
            if (listList.size() == 0) {
                lcHistoricalData.setData(new LineData());
                lcHistoricalData.invalidate();
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        LineData lineDatas = new LineData();
        LinkedHashSet<String> unit = new LinkedHashSet<>();
        // Units are worked out again from paramList rather than legendList; both follow the same
        // selection.
        for (int i = 0; i < paramList.size(); i++) {
            if (paramList.get(i).isSelect()) {
                unit.add(paramList.get(i).getUnit());
            }
        }
        xAxisTime.clear();
        List<Float> dataMinList = new ArrayList<>();
        for (int i = 0; i < listList.size(); i++) {
            List<Entry> lineDataEntry = new ArrayList<>();
            for (int j = 0; j < listList.get(i).size(); j++) {
                Locale locale;
                if(String.valueOf(Locale.getDefault()).startsWith("ar") || String.valueOf(Locale.getDefault()).startsWith("my")){
                    locale = Locale.US;
                }else {
                    locale = Locale.getDefault();
                }
                SimpleDateFormat formatterBig = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
                SimpleDateFormat formatterSmall = new SimpleDateFormat("HH:mm", locale);
                try {
                    // Keys are full timestamps; a key ending in 13:05:00 gives the marker time
                    // 13:05.
                    Date dateBig = formatterBig.parse(listList.get(i).get(j).getKey());
                    long lDateSmall = dateBig.getTime();
                    String dateSmall = formatterSmall.format(new Date(lDateSmall));
                    //获取X轴的时间
                    if(i == 0)xAxisTime.add(dateSmall);
                    List<DeviceHistoryCustomMarkerViewParameterData> dataList = new ArrayList<>();
                    // The marker for point j lists each series' value at the same index j, rounded
                    // to two decimals with trailing zeros removed and followed by its unit; a null
                    // value shows as 0. A series with no point j is skipped through the caught
                    // IndexOutOfBoundsException, and a series with no legend entry is left out.
                    for (int k = 0; k < listList.size(); k++) {
                        try {
                            if (legendList.size() > k) {
                                int parameterColor = colorList.get(k % colorList.size());
                                String parameterName = legendList.get(k).getParameterName();
                                String parameterValue = ((listList.get(k).get(j).getVal()) == null ? "0"
                                        : StringUtils.subZeroAndDot(Utils.decimalDeal(listList.get(k).get(j).getVal(), 2))) +
                                        " " + legendList.get(k).getParameterUnit();
                                dataList.add(new DeviceHistoryCustomMarkerViewParameterData(parameterColor, parameterName, parameterValue));
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                    //转换为X轴坐标
                    float x = Float.parseFloat(ChartUtils.getXChartTime(listList.get(i).get(j).getKey()));
                    float y = Float.parseFloat((listList.get(i).get(j).getVal()) == null ? "0.0" : listList.get(i).get(j).getVal());
                    DeviceHistoryCustomMarkerViewParameterBean customMarkerViewParameterBean =
                            new DeviceHistoryCustomMarkerViewParameterBean(dateSmall, dataList);
                    lineDataEntry.add(new Entry(x, y, customMarkerViewParameterBean));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

            //一条折线集合
            LineDataSet setFoldLineTemp = new LineDataSet(lineDataEntry, "");
            if (lcHistoricalData != null) {
                YAxis rightYAxis = lcHistoricalData.getAxisRight();
                YAxis leftAxis = lcHistoricalData.getAxisLeft();
                // With one unit every series uses the left axis. With two, a series whose unit
                // equals the first unit in selection order goes left and the rest go right, and an
                // axis in % is capped at 100. With three or more units no axis is set, so the data
                // set keeps the library default.
                if (unit.size() == 1) {
                    //与Y轴相关联
                    setFoldLineTemp.setAxisDependency(YAxis.AxisDependency.LEFT);
                    //Y轴单位显示
                    chartUnitY.setText(unit.toArray()[0].toString());
                    if (unit.toArray()[0].toString().equals("%")){
                        leftAxis.setAxisMaximum(100f);
                    }else {
                        leftAxis.resetAxisMaximum();
                    }
                    tvRightAxisUnit.setText("");
                } else if (unit.size() == 2) {

                    if(legendList.size() > i) {
                        String substring = legendList.get(i).getParameterUnit();
                        if (substring.equals(unit.toArray()[0].toString())) {
                            setFoldLineTemp.setAxisDependency(YAxis.AxisDependency.LEFT);
                            if (substring.equals("%")){
                                leftAxis.setAxisMaximum(100f);
                            }else {
                                leftAxis.resetAxisMaximum();
                            }
                            chartUnitY.setText(substring);
                        } else {
                            setFoldLineTemp.setAxisDependency(YAxis.AxisDependency.RIGHT);
                            if (substring.equals("%")){
                                rightYAxis.setAxisMaximum(100f);
                            }else {
                                rightYAxis.resetAxisMaximum();
                            }
                            tvRightAxisUnit.setText(substring);
                        }
                    }else {
                        setFoldLineTemp.setAxisDependency(YAxis.AxisDependency.LEFT);
                    }
                }
            }
            //设置线的颜色
            setFoldLineTemp.setColor(ContextCompat.getColor(BaseApplication.getAppContext(),colorList.get(i % colorList.size())));
            //设置线的粗细
            setFoldLineTemp.setLineWidth(2f);
            setFoldLineTemp.setFillAlpha(65);
            setFoldLineTemp.setFillColor(ContextCompat.getColor(BaseApplication.getAppContext(),colorList.get(i % colorList.size())));
            setFoldLineTemp.setDrawCircleHole(false);
            setFoldLineTemp.setDrawCircles(false);
            //设置选中的线有高亮显示
            if (Utils.isSkinDaytimeGreen(mContext)){
                setFoldLineTemp.setHighLightColor(ContextCompat.getColor(BaseApplication.getAppContext(),R.color.theme_blue));
            }else {
                setFoldLineTemp.setHighLightColor(ContextCompat.getColor(BaseApplication.getAppContext(),R.color.theme_green));
            }
            setFoldLineTemp.setHighlightLineWidth(1f);
            lineDatas.addDataSet(setFoldLineTemp);
            dataMinList.add(setFoldLineTemp.getYMin());
        }
        // If any series dips below zero, both axes scale their minimum automatically; otherwise
        // both start at 0. For example, series minimums of 2.5 and 0 pin the bottom at 0.
        if (Collections.min(dataMinList) < 0){
            lcHistoricalData.getAxisRight().resetAxisMinimum();
            lcHistoricalData.getAxisLeft().resetAxisMinimum();
        }else {
            lcHistoricalData.getAxisRight().setAxisMinimum(0f);
            lcHistoricalData.getAxisLeft().setAxisMinimum(0f);
        }
        lineDatas.setDrawValues(false);
        lcHistoricalData.setData(lineDatas);
        lcHistoricalData.invalidate();
    }
}
