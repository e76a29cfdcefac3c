/*
 * Shows the current month's alarm summary: a pie chart of cleared versus uncleared counts, a
 * per-day line chart filtered by a selectable status, and a top-five ranking list. initData binds
 * views, builds the status list from the launching intent or from string resources, wires the
 * adapters and the status click listener, then sends three independent HTTP GET requests. The
 * responses write into shared fields (unclear, clear, xList, yList, alarmList) that the charts and
 * adapters read. The count query runs twice in a row, switched by the handlers flag, so the pie
 * chart is drawn only once both counts are known. Tapping a status sets level and reissues the
 * per-day query.
 */
package com.calmeto.smartclient.ess.vender;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.CommonRecDivider;
import com.calmeto.smartclient.ess.adapter.QuickAdapter;
import com.calmeto.smartclient.ess.adapter.RecyclerViewClickListener;
import com.calmeto.smartclient.ess.bean.Popbean;
import com.calmeto.smartclient.ess.custom.chart.MLineChart;
import com.calmeto.smartclient.ess.custom.chart.MyValueFormatter;
import com.calmeto.smartclient.ess.custom.chart.PieChart1;
import com.calmeto.smartclient.ess.custom.chart.XYOneMarkerView;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.DateUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.vender.entity.AlarmBean;
import com.calmeto.smartclient.ess.vender.entity.MonthAlarmBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 本月告警界面
 */

public class MonthAlarmActivity extends BaseActivity {
    /**
     * Bound in findViewId, which initData calls first, so these fields must not be used before
     * that call.
     */
    ImageView backIv;
    TextView titleTv;
    PieChart1 pieChart;
    TextView unclearBi;
    TextView unclearSum;
    TextView clearPercentage;
    TextView clearSum;
    TextView monthAlarmNumTxt;
    MLineChart lineChart;
    RecyclerView statusRecyclerView;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private QuickAdapter monthAlarmAdapter;
    private AlarmStatusAdapter statusAdapter;
    /**
     * Two hex colours passed to the pie chart only on the failure branch of the count query; the
     * list is built in initData before any request is sent.
     */
    List<String> colorList;
    /**
     * Status code sent as the level parameter of the per-day query; it stays 0 until a status is
     * selected or when a selected desc does not parse.
     */
    private int level = 0;
    /**
     * Replaced again on each count query, so the month range is taken from the moment of the
     * request.
     */
    private Calendar calendar = null;

    /**
     * Phase flag for the two-step count query: while false, a response is stored as the uncleared
     * count and the flag flips to true; while true, a response is the cleared count. Nothing
     * resets it, so a later call would only refresh the cleared side.
     */
    private boolean handlers = false;
    /**
     * Uncleared and cleared counts kept between the two count responses so the total and
     * percentages can be computed from both.
     */
    private int unclear = 0;
    private int clear = 0;
    private List<String> pids = new ArrayList<>();
    /**
     * Day labels and values for the line chart, cleared and refilled on every per-day response.
     */
    private List<String> xList = new ArrayList<>();
    private List<Float> yList = new ArrayList<>();
    /**
     * Backing list of the ranking adapter; rows are appended from the response or as placeholders.
     */
    private List<AlarmBean> alarmList = new ArrayList<>();
    /**
     * Status chips shown horizontally; list order matches the adapter positions the click listener
     * receives.
     */
    private List<Popbean> alarmStatusList = new ArrayList<>();

    /**
     * Unit label read in findViewId and passed to the line chart as its axis unit.
     */
    public String alarmUnit;

    @Override
    protected int initLayout() {
        return R.layout.activity_month_alarm;
    }

    @Override
    protected void initData() {
        //View组件初始化
        findViewId();

        calendar = Calendar.getInstance();

        backIv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.local_month_alarm);
        lineChart.setNoDataTextColor(getResources().getColor(R.color.theme_green));
        try {
            lineChart.setNoDataText(getResources().getString(R.string.tips_no_data));
            pieChart.setNoDataText(getResources().getString(R.string.tips_no_data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        pieChart.setNoDataTextColor(getResources().getColor(R.color.theme_green));

        // Both pull gestures are turned off, so the layout only scrolls.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        Intent intent = getIntent();
        if (intent != null){
            // The caller may pass the status list; its first entry is dropped before use, matching
            // initStatusData, which also removes index 0 of the list it builds.
            List<Popbean> temps = intent.getParcelableArrayListExtra("EXTRA_ALARM_STATUS_PARAM");

            if (temps != null && temps.size() > 0){
                temps.remove(0);
                alarmStatusList.addAll(temps);
            } else
                initStatusData();
        } else
            initStatusData();

        // Runs after the status list is filled and before the RecyclerViews are given their
        // adapters, which are null until this call.
        initAdapter();
        colorList = new ArrayList<>();
        colorList.add("#3EC340");
        colorList.add("#F19149");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new CommonRecDivider(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(monthAlarmAdapter);

        statusRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        statusRecyclerView.setAdapter(statusAdapter);

        initListener();

        // Preselects the first status; selecting it already sends a per-day query, so with a
        // non-empty list queryPlantByLevel is called twice during initData.
        if (alarmStatusList.size() > 0){
            Popbean statusPop = alarmStatusList.get(0);
            statusPop.setSelect(true);
            statusAdapter.notifyItemChanged(0);

            selectAlarmStatusForQueryList(statusPop);
        }

        // The three requests are asynchronous and independent, so their responses may arrive in
        // any order.
        queryPlantsWarningCount();                  //告警统计

        queryPlantByLevel();                        //按站点级别统计告警

        queryPlantsWarningCountRank();              //TOP5站点告警数统计排行
    }

    /**
     * 点击事件
     */
    private void initListener() {
        // The touch listener supplies the tapped position; selection is exclusive, and only the
        // chip at that position ends up marked as selected.
        statusRecyclerView.addOnItemTouchListener(new RecyclerViewClickListener(this, statusRecyclerView, new RecyclerViewClickListener.OnItem2ClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Popbean statusPop = alarmStatusList.get(pos);
                for (int i = 0; i < alarmStatusList.size(); i++){
                    alarmStatusList.get(i).setSelect(i == pos);
                }
                statusAdapter.notifyDataSetChanged();

                selectAlarmStatusForQueryList(statusPop);
            }
            @Override
            public void onItemLongClick(View view, int pos) {

            }
        }));
    }

    /**
     * 选择告警等级查询列表数据
     */
    private void selectAlarmStatusForQueryList(Popbean statusPop) {
        try {
            // desc holds the numeric level; for example desc "2" sets level to 2. A non-numeric
            // desc keeps the previous level, and the query below still runs.
            level = Integer.parseInt(statusPop.getDesc());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        queryPlantByLevel();
    }

    private void initStatusData() {
        // Builds the list only when it is empty; the two resource arrays are paired by index, so
        // the desc array must be at least as long as the names array.
        if (alarmStatusList.size() <= 0){
            String[] status = getResources().getStringArray(R.array.vender_alarm_type);
            String[] description = getResources().getStringArray(R.array.vender_alarm_type_desc);
            for (int i = 0; i < status.length; i++){
                Popbean popbean = new Popbean();
                popbean.setName(status[i]);
                popbean.setDesc(description[i]);
                alarmStatusList.add(popbean);
            }

            // Drops the first pair, so both sources yield the same shape of list.
            alarmStatusList.remove(0);
        }
    }

    private void initAdapter() {
        statusAdapter = new AlarmStatusAdapter(mContext, alarmStatusList);

        monthAlarmAdapter = new QuickAdapter<AlarmBean>(alarmList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.month_alarm_item;
            }

            @Override
            public void convert(VH holder, AlarmBean bean, int position) {
                // The position selects one of five rank icons; from position 5 onward imgId stays
                // -1 and is still passed to setImageResources.
                int imgId = -1;
                switch (position){
                    case 0:
                        imgId = R.drawable.ic_topone;
                        break;
                    case 1:
                        imgId = R.drawable.ic_toptwo;
                        break;
                    case 2:
                        imgId = R.drawable.ic_topthree;
                        break;
                    case 3:
                        imgId = R.drawable.ic_topfour;
                        break;
                    case 4:
                        imgId = R.drawable.ic_topfive;
                        break;

                }
                // Maps sn to the name view, pn to its own view, usr to the plant view and count to
                // the times view; the catch keeps one failing row from stopping the bind.
                if (bean != null) {
                    try {
                        holder.setText(R.id.alarm_name, bean.sn);
                        holder.setText(R.id.alarm_pn, bean.pn);
                        holder.setText(R.id.alarm_plant, bean.usr);
                        holder.setText(R.id.alarm_times, String.valueOf(bean.count));
                        holder.setImageResources(R.id.alarm_img, imgId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    private void findViewId() {
        backIv = (ImageView) findViewById(R.id.title_left_iv);
        titleTv = (TextView) findViewById(R.id.title_center_title_tv);
        pieChart = (PieChart1) findViewById(R.id.piechart);
        unclearBi = (TextView) findViewById(R.id.unclear_bi);
        unclearSum = (TextView) findViewById(R.id.unclear_sum);
        clearPercentage = (TextView) findViewById(R.id.clearbi);
        clearSum = (TextView) findViewById(R.id.clearsum);
        monthAlarmNumTxt = (TextView) findViewById(R.id.month_alarm_num_txt);
        lineChart = (MLineChart) findViewById(R.id.chartlin);
        statusRecyclerView = (RecyclerView) findViewById(R.id.status_recycler_view);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        // Read here because the per-day response handler uses it when drawing the line chart.
        alarmUnit = getResources().getString(R.string.alarm_unit);

        initOnListener();
    }

    /**
     * 点击监听
     */
    private void initOnListener() {
        //返回键
        findViewById(R.id.title_left_iv).setOnClickListener(this::onClickListener);
    }

    /**
     * Only the back icon is routed here, and it closes the activity.
     */
    private void onClickListener(View v){
        switch (v.getId()){
            case R.id.title_left_iv:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 告警总计分析
     */
    private void queryPlantsWarningCount() {
        // Both range ends come from the same fresh Calendar passed to DateUtils with offset
        // argument 0.
        calendar = Calendar.getInstance();

        String sdate = DateUtils.firstDayOfMonth(calendar, 0);
        String edate = DateUtils.lastDayOfMonth(calendar, 0);

        // The dates go raw into the query string, so they are URL-encoded; if encoding throws, the
        // unencoded values are sent.
        try {
            sdate = URLEncoder.encode(sdate, "UTF-8");
            edate = URLEncoder.encode(edate, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // handle carries the phase flag as the text "false" or "true", so the server returns the
        // count for the matching side.
        String params = Misc.printf2Str(
                "&action=queryPlantsWarningCount&sdate=%s&edate=%s&handle=%s&devtype=%s",
                sdate,
                edate,
                handlers,
                2304);

        String url = VertifyUtils.getHttpUrl(mContext, params);

        OkHttpUtils
                .get()
                .url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a desc of "ERR_NONE" is treated as success; any other value takes the
                    // zero-total branch.
                    if (jsonObject.optString("desc").equals("ERR_NONE")){
                        JSONObject dat = jsonObject.optJSONObject("dat");

                        int count = dat.optInt("count");

                        // First pass stores the uncleared count, flips the flag and calls this
                        // method again, so this callback runs a second time with the cleared
                        // count. Example: uncleared 3, then cleared 7, gives a total of 10 and
                        // percentages from 3 of 10 and 7 of 10.
                        if (!handlers){
                            unclearSum.setText(String.valueOf(count));
                            unclear = count;
                            handlers = true;
                            queryPlantsWarningCount();
                        } else {
                            clearSum.setText(String.valueOf(count));
                            clear = count;

                            int unclearClearSum = unclear + clear;
                            monthAlarmNumTxt.setText(String.valueOf(unclearClearSum));
                            unclearBi.setText(Utils.getPercentage(unclear, unclearClearSum));
                            clearPercentage.setText(Utils.getPercentage(clear, unclearClearSum));

                            // The pie values are ordered cleared first, then uncleared.
                            pieChart.initview(new int[]{clear,unclear}, true);
                        }
                    } else {
                        // On a failure desc the total shows 0, the percentages are computed
                        // against 0 with whatever counts are stored, and the pie is drawn with
                        // colorList.
                        monthAlarmNumTxt.setText(String.valueOf(0));
                        unclearBi.setText(Utils.getPercentage(unclear, 0));
                        clearPercentage.setText(Utils.getPercentage(clear, 0));

                        pieChart.initview(new int[]{clear,unclear},"",true,colorList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 按站点级别统计告警
     */
    private void queryPlantByLevel() {
        // Sends only the level and the fixed device type code; no date range is passed for this
        // query.
        String params = Misc.printf2Str("&action=queryPlantsWarningCountMonthPerDay&level=%s&devtype=%s", level, 2304);
        String url = VertifyUtils.getHttpUrl(mContext, params);
        L.d(url);
        OkHttpUtils
                .get()
                .url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // Cleared before parsing, so an error reply still redraws the chart, now with no
                // points, instead of showing stale ones.
                xList.clear();
                yList.clear();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("desc").equals("ERR_NONE")){
                        JSONObject dat = jsonObject.optJSONObject("dat");
                        JSONArray perday = dat.optJSONArray("perday");

                        for (int i =0; i< perday.length(); i++){
                            JSONObject jsoni = perday.optJSONObject(i);
                            // A non-numeric val throws, jumping to the catch with the lists partly
                            // filled and skipping the chart update.
                            float val = Float.parseFloat(jsoni.optString("val"));
                            // Keeps only the two-digit day of the month from the timestamp as the
                            // x label.
                            String ts = DateUtils.getFormatDate(jsoni.optString("ts"), "yyyy-MM-dd HH:mm:ss", "dd");
                            xList.add(ts);
                            yList.add(val);
                        }
                    }

                    // The header shows the year and month of the device clock, not a value from
                    // the response.
                    lineChart.setShowTime(DateUtils.DateFormat("yyyy-MM", new Date()));

                    //数据初始化
                    lineChart.initView(xList, yList, "", alarmUnit, "#F19149", true);
                    // A new marker view is created and attached on every response.
                    XYOneMarkerView mv = new XYOneMarkerView(mContext, new MyValueFormatter());
                    mv.setChartView(lineChart); //设置MarkerView
                    lineChart.setMarker(mv);
                    lineChart.setDrawFilled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBefore(Request request, int id) {
                // The dialog is shown before the request and dismissed in onAfter.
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

            }
        });
    }

    /**
     * TOP5站点告警数统计排行
     */
    private void queryPlantsWarningCountRank() {

        String params = Misc.printf2Str("&action=queryPlantsWarningCountRank&top=5&devtype=%s", 2304);

        String url = VertifyUtils.getHttpUrl(mContext, params);

        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // Gson parse failure leaves the bean null, which falls through to the
                        // placeholder rows.
                        MonthAlarmBean monthAlarmBean = null;
                        try {
                            monthAlarmBean = new Gson().fromJson(response, MonthAlarmBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (monthAlarmBean != null){
                            // err 0 with a non-null dat counts as success; a null rank adds
                            // nothing and leaves the list as it was.
                            if (monthAlarmBean.err == 0 && monthAlarmBean.dat != null){
                                List<AlarmBean> rank = monthAlarmBean.dat.rank;
                                if (rank != null)
                                    alarmList.addAll(rank);
                            } else
                                initRankData();
                        } else
                            initRankData();
                        // Every onResponse path ends here, so the list refreshes whether real or
                        // placeholder rows were added.
                        monthAlarmAdapter.notifyDataSetChanged();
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
                    public void onError(Call call, Exception e, int id) {
                        // A network error fills the list with placeholder rows in place of the
                        // ranking.
                        initRankData();
                        monthAlarmAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Appends five rows of dashes, one for each rank icon position, without clearing any rows
     * already present.
     */
    private void initRankData() {
        for (int i = 0; i < 5; i++){
            AlarmBean bean = new AlarmBean();
            bean.pn = "------";
            bean.sn = "----";
            bean.usr = "---------";
            alarmList.add(bean);
        }
    }
}
