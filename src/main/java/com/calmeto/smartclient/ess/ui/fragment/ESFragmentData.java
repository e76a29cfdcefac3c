/*
 * Shows one day of a device's historical data as a paged list of timestamps next to a detail list
 * for the selected timestamp. Date arrows, a date picker, pull-to-refresh, load-more, an EventBus
 * message and a repeating five-minute task all set the paging fields and then call refreshData,
 * which runs queryDataList. The HTTP callback adds rows to rowBean and timeList, rebuilds
 * dataDetailList from the titles and rows, and selects the first timestamp when clickOne is set.
 * The fields page, isListClear and clickOne are set before each query and read when its response
 * arrives. The device identifiers come from the hosting ESMainActivity and must be loaded before
 * any query runs.
 */
package com.calmeto.smartclient.ess.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.libpicker.DatePickerDialog;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.HistoricalDataAdapter;
import com.calmeto.smartclient.ess.adapter.TimeAdapter;
import com.calmeto.smartclient.ess.bean.DataDetail;
import com.calmeto.smartclient.ess.bean.DataDetailBeanRsp;
import com.calmeto.smartclient.ess.bean.DeviceBean;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.TimeBean;
import com.calmeto.smartclient.ess.ble.util.MyUtil;
import com.calmeto.smartclient.ess.helpandfeedback.activity.custom.WrapContentLinearLayoutManager;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.ui.ESMainActivity;
import com.calmeto.smartclient.ess.ui.SelectParametersActivity;
import com.calmeto.smartclient.ess.ui.base.BaseFragment;
import com.calmeto.smartclient.ess.utils.DateUtils;
import com.calmeto.smartclient.ess.utils.InputMethodUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yiyatech.utils.DateUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 数据fragment
 */
public class ESFragmentData extends BaseFragment implements View.OnClickListener {
    /**
     * Zero-based page index sent with each query; every full reload sets it back to 0 and only
     * load-more increases it.
     */
    private int page = 0;
    private int pageSize = 15;
    /**
     * Set from each response as total / pageSize with integer division, so a total of 40 gives 2;
     * load-more keeps fetching while page is below this.
     */
    private int pageSum;
    private static final int ERR_NORMAL = 0;
    /**
     * Date being shown, in yyyy-MM-dd; when empty the query sends no date parameter.
     */
    private String localDate;
    private Dialog dateDialog;
    /**
     * Static, so every instance of this fragment shares one handler; stopRefresh removes only this
     * instance's runnable.
     */
    private static Handler handler = new Handler();
    /**
     * 5 * 60 * 1000 = 300000 ms between automatic reloads.
     */
    public static final long REFRESH_DATA_TIME = 5 * 60 * 1000;//自动5分钟刷新
    /**
     * Kept parallel to timeList: index i in both lists refers to the same returned row.
     */
    private List<DataDetailBeanRsp.DatBean.RowBean> rowBean = new ArrayList<>();
    private List<DataDetailBeanRsp.DatBean.TitleBean> titleBean = new ArrayList<>();
    private List<TimeBean> timeList = new ArrayList<>();//数据显示
    /**
     * Entry i holds the visible values for timestamp i in timeList, so a click position indexes
     * both lists.
     */
    private List<List<DataDetail>> dataDetailList = new ArrayList<>();
    /**
     * Handed to the adapter when it is created; the details shown later are passed through
     * setBatteryVoltages.
     */
    private List<DataDetail> dataItemList = new ArrayList<>();//子item
    private HistoricalDataAdapter adapter;
    private TimeAdapter timeAdapter = null;

    ImageView dateLeftIv;
    TextView dateTv;
    ImageView dateRightIv;
    SmartRefreshLayout timestampSmartRefreshLayout;
    RecyclerView timestampRecyclerView;
    RelativeLayout dataRelativeLayout;
    RecyclerView recyclerView;
    ConstraintLayout clNoDataLayout;
    /**
     * When true, the response selects the first timestamp and shows its details; load-more sets it
     * false so the current selection and detail pane stay as they are.
     */
    private Boolean clickOne = true;//控制第一次选中时间
    /**
     * When true, the response empties timeList and rowBean before adding the new rows, so the
     * query replaces the list instead of extending it.
     */
    private Boolean isListClear = true;

    /**
     * Does a full reload from page 0, then posts itself again, so once posted it repeats every
     * REFRESH_DATA_TIME until stopRefresh removes it.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            clickOne = true;
            isListClear = true;
            titleBean.clear();
            dataDetailList.clear();
            page = 0;
            refreshData();
            handler.postDelayed(this, REFRESH_DATA_TIME);
        }
    };

    //获取数据
    private DeviceBean bean;
    /**
     * Copied from the device bean in initData; sent as query parameters and passed as extras to
     * SelectParametersActivity.
     */
    private int devCode;
    private int devAddr;
    private String devPn;
    private String devSn;

    /**
     * Must run before any other view access; all views are looked up in the fragment's content
     * view.
     */
    private void findViewId() {
        dateLeftIv = getContentView().findViewById(R.id.es_date_left_iv);
        dateTv = getContentView().findViewById(R.id.es_date_text_tv);
        dateRightIv = getContentView().findViewById(R.id.es_data_right_iv);
        timestampSmartRefreshLayout = getContentView().findViewById(R.id.sl_timestamp);
        timestampRecyclerView = getContentView().findViewById(R.id.rv_timestamp);
        dataRelativeLayout = getContentView().findViewById(R.id.rl_data);
        recyclerView = getContentView().findViewById(R.id.recyclerView);
        clNoDataLayout = getContentView().findViewById(R.id.cl_no_data_layout);
    }

    @Override
    protected int initLayout() {
        return R.layout.es_fragmet_data;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to be ESMainActivity and throws ClassCastException
        // otherwise.
        bean = ((ESMainActivity) context).getDeviceBean();
    }

    @Override
    protected void initData() {
        findViewId();
        // While hidden it returns before the adapters and listeners are set up, so timeAdapter
        // stays null until initData runs again.
        if (isHidden)return;
        // Retries through getActivity in case the bean was still null when the fragment attached.
        if (bean == null)
            bean = (((ESMainActivity) Objects.requireNonNull(getActivity())).getDeviceBean());
        if (bean != null) {
            devCode = bean.getDevcode();
            devAddr = bean.getDevaddr();
            devPn = bean.getPn();
            devSn = bean.getSn();
        }
        // EventBus throws if the same subscriber registers twice, and initData may run more than
        // once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//EventBus订阅消息
        }
        baseDialog.setCancelable(false);
        // Must come before the first refreshData, because the response handler uses both adapter
        // and timeAdapter.
        setToAdapter();
        dateLeftIv.setOnClickListener(this::onClick);
        dateTv.setOnClickListener(this::onClick);
        dateRightIv.setOnClickListener(this::onClick);
        dataRelativeLayout.setOnClickListener(this::onClick);
        //获取当前日期 格式为：yyyy-MM-dd
        localDate = DateUtils.DateFormat("yyyy-MM-dd", new Date());
        dateTv.setText(localDate);
        //下拉刷新上拉加载
        timestampSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                clickOne = false;
                // Example with pageSize 15 and total 40: pageSum is 2; after page 0 the list holds
                // 15 rows, 15 >= 15, so page 1 is appended. A list shorter than one page is
                // reloaded from page 0 instead.
                if (page < pageSum) {
                    if (timeList.size() >= pageSize) {
                        page++;
                        isListClear = false;
                    } else {//查询当前数据条数小于页面数则自动从第一页开始
                        page = 0;
                        isListClear = true;
                    }
                    refreshData();
                } else {
                    // Nothing more to load; the spinners are stopped here because no query will
                    // reach onAfter.
                    timestampSmartRefreshLayout.finishRefresh();
                    timestampSmartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh replaces the whole list and selects its first timestamp again.
                clickOne = true;
                page = 0;
                isListClear = true;
                refreshData();
            }
        });
        refreshData();
    }

    private void setToAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HistoricalDataAdapter(mContext, dataItemList);
        recyclerView.setAdapter(adapter);
        timestampRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        timeAdapter = new TimeAdapter(mContext, timeList);
        timestampRecyclerView.setAdapter(timeAdapter);
        // A tap clears every selected flag, marks only the tapped item, and shows that item's
        // details after a 200 ms skeleton.
        timeAdapter.setLayoutClickListener((layout, itemView, pos) -> {
            if (MyUtil.isFastClick()) {
                return;
            }
            if (timeList.size() != 0) {
                for (TimeBean timeListBean : timeList) {
                    timeListBean.setClick(false);
                }
                timeList.get(pos).setClick(true);
                timeAdapter.setDataListType(timeList);
            }

            // pos indexes dataDetailList directly, which works because both lists are rebuilt in
            // the same order.
            if (!dataDetailList.isEmpty()) {
                // The skeleton is turned on right after posting, so it shows during the delay; the
                // catch absorbs a bad index if the lists were cleared before the delay ran out.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            adapter.setBatteryVoltages(dataDetailList.get(pos));
                            adapter.setShowSkeleton(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 200L);
                adapter.setShowSkeleton(true);
            }
        });
    }

    /**
     * 处理改变list数据刷新
     */
    private void refreshData() {
        queryDataList();
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        InputMethodUtils.closeKeyboard(requireActivity());
    }

    @Override
    public void onClick(View view) {
        // The left arrow changes the date through DateUtils.getFormatDate with argument 0 and
        // resets all paging state, so the new date's first page replaces the list.
        if (view.getId() == R.id.es_date_left_iv) {
            if (MyUtil.isFastClick()) return;
            clickOne = true;
            isListClear = true;
            titleBean.clear();
            dataDetailList.clear();
            localDate = DateUtils.getFormatDate(localDate, 0);
            dateTv.setText(localDate);
            page = 0;
            refreshData();
        } else if (view.getId() == R.id.es_data_right_iv) {
            if (MyUtil.isFastClick()) return;
            clickOne = true;
            isListClear = true;
            // The date never moves past today. The cached titles and details are cleared only when
            // a query follows.
            if (!DateUtils.isToday(localDate)) {
                titleBean.clear();
                dataDetailList.clear();
                localDate = DateUtils.getFormatDate(localDate, 1);
                dateTv.setText(localDate);
                page = 0;
                refreshData();
            }
        } else if (view.getId() == R.id.es_date_text_tv) {
            clickOne = true;
            // Splits the displayed date into its parts so the picker opens on the date currently
            // shown.
            List<Integer> list = DateUtil.getDateForString(dateTv.getText().toString());//格式为yyyy-MM-dd的当前时间
            showDateDialog(list);
        } else if (view.getId() == R.id.rl_data) {
            // Opens parameter selection for this device, identified by the same four values used
            // in the query.
            Intent intent = new Intent(mContext, SelectParametersActivity.class);
            intent.putExtra("device_pn", devPn);
            intent.putExtra("device_sn", devSn);
            intent.putExtra("device_devcode", devCode);
            intent.putExtra("device_devaddr", devAddr);
            mContext.startActivity(intent);
        }
    }

    private void queryDataList() {
        // devSnCode stays null only if encoding fails; UTF-8 is a charset every Java platform must
        // support.
        String devSnCode = null;
        try {
            devSnCode = URLEncoder.encode(devSn, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The serial number is URL-encoded first; page and pageSize choose which slice of the
        // day's rows comes back.
        String url = Misc.printf2Str("&action=queryDeviceDataOneDayPaging&pn=%s&devcode=%s" +
                        "&sn=%s&devaddr=%s&page=%s&pagesize=%s", devPn, devCode, devSnCode,
                devAddr, page, pageSize);
        if (!localDate.isEmpty()) {//默认当前日期，有值查询传值
            url += "&date=" + Utils.getValueUrlEncode(localDate);
        }
        url = VertifyUtils.getHttpUrl(getMContext(), url);
        L.e(url);
        // The dialog was made non-cancelable in initData and is dismissed in onAfter, which runs
        // after both success and error.
        Utils.showDialog(baseDialog);
        OkHttpUtils
                .get()
                .url(url)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the current timestamps stay in place and only the
                        // detail area switches to the no-data view.
                        noDataDisplay();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body changes nothing; onAfter still stops the spinners.
                        if (!TextUtils.isEmpty(response)) {
                            DataDetailBeanRsp dataDetailBeanRsp;
                            try {
                                dataDetailBeanRsp = new Gson().fromJson(response, DataDetailBeanRsp.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                dataDetailBeanRsp = null;
                            }
                            // Both a parse failure and any err value other than ERR_NORMAL lead to
                            // the no-data view.
                            if (dataDetailBeanRsp != null && dataDetailBeanRsp.getErr() == ERR_NORMAL) {
                                // Clears only for a replacing query; if either list is already
                                // empty the new rows are just added.
                                if (!timeList.isEmpty() && !rowBean.isEmpty() && isListClear) {
                                    timeList.clear();
                                    rowBean.clear();
                                }
                                pageSum = dataDetailBeanRsp.getDat().getTotal() / pageSize;
                                rowBean.addAll(rowBean.size(), dataDetailBeanRsp.getDat().getRow());
                                // Index of the first newly added row: with 15 rows cached and 15
                                // received, size is 30 and pos is 15.
                                int pos = rowBean.size() - dataDetailBeanRsp.getDat().getRow().size();
                                for (int i = 0; i < dataDetailBeanRsp.getDat().getRow().size(); i++) {
                                    int p = pos + i;
                                    rowBean.get(p).setField(dataDetailBeanRsp.getDat().getRow().get(i).getField());
                                    TimeBean timeListBean = new TimeBean();
                                    // Each row's field array must have at least two entries: index
                                    // 0 becomes the timestamp id and index 1 its time text.
                                    timeListBean.setId(dataDetailBeanRsp.getDat().getRow().get(i).getField()[0]);
                                    timeListBean.setTime(dataDetailBeanRsp.getDat().getRow().get(i).getField()[1]);
                                    timeListBean.setClick(false);
                                    timeList.add(timeListBean);
                                }
                                //每个时间戳上绑定一个数据
                                titleBean.clear();
                                titleBean.addAll(dataDetailBeanRsp.getDat().getTitle());
                                dataDetailList.clear();
                                //titleBean前两项不是数据项，从第三项开始
                                for (int i = 0; i < timeList.size(); i++) {
                                    List<DataDetail> dataDetails = new ArrayList<>();
                                    // Starts at 2 because columns 0 and 1 are the id and time
                                    // already used for the timestamp list.
                                    for (int j = 2; j < titleBean.size(); j++) {
                                        DataDetail dataDetail = new DataDetail();
                                        // A row shorter than the title list shows "--" for each
                                        // missing column.
                                        if (rowBean.get(i).getField().length > j) {
                                            dataDetail.setValue(rowBean.get(i).getField()[j]);
                                        } else {
                                            dataDetail.setValue("--");
                                        }
                                        dataDetail.setName(titleBean.get(j).getTitle() == null ? ""
                                                : titleBean.get(j).getTitle());
                                        dataDetail.setUnit(titleBean.get(j).getUnit() == null ? ""
                                                : titleBean.get(j).getUnit());
                                        // Columns whose isDisplay is 0 are left out, so a row's
                                        // detail count can be smaller than titleBean.size() - 2.
                                        if (titleBean.get(j).getIsDisplay() != 0)//为0不显示
                                            dataDetails.add(dataDetail);
                                    }
                                    dataDetailList.add(dataDetails);
                                }
                                // The first timestamp is selected only on a replacing query;
                                // load-more keeps the user's selection.
                                if (timeList.size() != 0) {
                                    if (clickOne)
                                        timeList.get(0).setClick(true);
                                    timeAdapter.setDataListType(timeList);
                                }
                                //size == 0
                                if (dataDetailList.size() == 0 || dataDetailList.get(0) == null ||
                                        dataDetailList.get(0).size() <= 0) {
                                    recyclerView.setVisibility(View.GONE);
                                    clNoDataLayout.setVisibility(View.VISIBLE);
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    clNoDataLayout.setVisibility(View.GONE);
                                    // On load-more the detail pane is left as it is; a replacing
                                    // query shows the first timestamp's details after the same 200
                                    // ms skeleton used for clicks.
                                    if (clickOne) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    adapter.setBatteryVoltages(dataDetailList.get(0));
                                                    adapter.setShowSkeleton(false);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }, 200L);
                                        adapter.setShowSkeleton(true);
                                    }

                                }
                            } else {
                                noDataDisplay();
                            }
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Runs after both success and error, so the refresh and load-more spinners
                        // and the dialog never stay showing.
                        if (timestampSmartRefreshLayout != null) {
                            timestampSmartRefreshLayout.finishRefresh();
                            timestampSmartRefreshLayout.finishLoadMore();
                        }
                        Utils.dismissDialog(baseDialog);
                    }
                });
    }

    private void noDataDisplay() {
        // The catch covers timeAdapter being null when initData returned early while hidden.
        try {
            timeAdapter.setDataListType(timeList);
            recyclerView.setVisibility(View.GONE);
            clNoDataLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //显示日期选择器
    private void showDateDialog(List<Integer> list) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(mContext, Utils.isSkin(mContext));
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Pads month and day to two digits, so month 3 becomes 03 and day 12 stays 12, to
                // fit the yyyy-MM-dd pattern.
                String s = date[0] + "-" + ((date[1] > 9) ? (date[1]) : ("0" + date[1])) + "-" + ((date[2] > 9) ?
                        (date[2]):("0"+date[2]));
                Date d = null;
                try {
                    // If parsing fails, the date stays as it was but the reload below still runs.
                    d = DateUtils.stringToDate(s, "yyyy-MM-dd");
                    dateTv.setText(Utils.dateSelection("yyyy-MM-dd", d));
                    localDate = Utils.dateSelection("yyyy-MM-dd", d);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Same reset as the arrow buttons, so the chosen date's first page replaces the
                // list; clickOne was already set true before the dialog opened.
                try {
                    isListClear = true;
                    titleBean.clear();
                    dataDetailList.clear();
                    page = 0;
                    refreshData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
            }
        });
        builder.setSelectYear(list.get(0) - 1);
        builder.setSelectMonth(list.get(1) - 1);
        builder.setSelectDay(list.get(2) - 1);
        // Limits the picker to years up to the current one.
        builder.setMaxYear(DateUtil.getYear());// 设置最大年份
        dateDialog = builder.create(Utils.isSkin(mContext));
        dateDialog.show();
    }

    /**
     * The first automatic reload happens five minutes after resuming, not at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (handler != null && refreshRunnable != null) {
            handler.postDelayed(refreshRunnable, REFRESH_DATA_TIME);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // removeCallbacks does nothing if no callback is pending, so calling it from both onPause
        // and onStop is harmless.
        stopRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            stopRefresh();
        } else {
            startRefresh();
        }
    }

    private void startRefresh() {
        if (handler != null && refreshRunnable != null) {
            handler.postDelayed(refreshRunnable, REFRESH_DATA_TIME);
        }
    }

    private void stopRefresh() {
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onEventRefresh(MessageEvent messageEvent) {
        // Only this exact message triggers a reload. It starts again from page 0.
        if (messageEvent.getMessage().equals("refreh_historical_data_list")) {
            // titleBean and dataDetailList are not cleared here, but the response replaces both
            // anyway.
            isListClear = true;
            page = 0;
            refreshData();
        }
    }
}
