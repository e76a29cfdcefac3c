/*
 * Shows device alarm records fetched from a server one page at a time, and lets the user narrow
 * them by level, device protocol, handled state, part-number text and a date window. The filter
 * choices live in three Popbean lists, each with a selected index, and the date window lives in
 * sDate and eDate. Every filter change calls clearListAndReset and then queryAlarm, which builds
 * the request URL from all of that shared state. AlarmCallback appends each returned page to
 * alarmList, which backs the QuickAdapter, and turns load-more on only while rows remain. initData
 * must run first because it binds the views and creates the adapter. Deleting a row records its
 * position in mPosition, so DeleteDeviceAlarmCallback can remove that row once the server
 * confirms.
 */
package com.calmeto.smartclient.ess.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.QuickAdapter;
import com.calmeto.smartclient.ess.bean.AlarmStatusTypeBean;
import com.calmeto.smartclient.ess.bean.DeviceAlarmBean;
import com.calmeto.smartclient.ess.bean.DeviceWarningBean;
import com.calmeto.smartclient.ess.bean.PlantsWarningBean;
import com.calmeto.smartclient.ess.bean.Popbean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.custom.component.DatePickerDialog;
import com.calmeto.smartclient.ess.custom.component.DateSelectPopWindow;
import com.calmeto.smartclient.ess.custom.component.SpinnerPopwindow;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonCallback;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseFragment;
import com.calmeto.smartclient.ess.utils.DateUtils;
import com.calmeto.smartclient.ess.utils.DeviceUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.ScreenUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.vender.MonthAlarmActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrivia.frame10.skin.QDSkinManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 厂商告警管理
 */
public class FragmentAlarm extends BaseFragment {
    /**
     * Display pattern that changeData uses for both ends of a multi-day window; itemClickListener
     * later turns its slashes back into dashes.
     */
    private static final String FORMAT_DATE = "yyyy/MM/dd";
    /**
     * 状态参数
     */
    private List<Popbean> devStatusList = new ArrayList<>();
    /**
     * 协议参数
     */
    private List<Popbean> devProList = new ArrayList<>();
    /**
     * 排序
     */
    private List<Popbean> devSortList = new ArrayList<>();
    /**
     * PopupWindow
     */
    private List<Popbean> popList = new ArrayList<>();

    /**
     * Rows backing the adapter, appended page by page in arrival order and emptied by clearData.
     */
    private List<DeviceWarningBean> alarmList = new ArrayList<>();
    /**
     * Created in initData and null before then, which is why the callbacks check it before
     * notifying.
     */
    private QuickAdapter alarmAdapter;
    /**
     * Adapter position of the row whose delete was confirmed; DeleteDeviceAlarmCallback removes
     * this index on success. Only one pending position is held at a time.
     */
    private int mPosition = 0;
    /**
     * Holds the text last read from the date label, or the day computed by the arrow buttons;
     * sDate and eDate are built from it.
     */
    private String localDate = "";
    /**
     * Zero-based page index sent to the server. The page size is fixed at 10 in queryAlarm.
     */
    private int page = 0;
    /**
     * Server-reported count of all matching rows; AlarmCallback compares it with the rows already
     * paged to gate load-more.
     */
    private int total = 0;
    TextView devTypeTv;
    TextView devProtoTv;
    TextView devOrderByTv;
    ImageView dateIv;
    ImageView timeLeftIv;
    TextView startTimeTv;
    TextView endTimeTv;
    TextView startConnEndTv;
    ImageView timeRightIv;
    RecyclerView alarmRecyclerView;
    SmartRefreshLayout refreshLayout;
    /**
     * Delete confirmation dialog, replaced by a new instance on each tap of a row's delete view.
     */
    private CommonDialog commonDialog;
    /**
     * 设备状态索引
     */
    private int devSelectIndex = 0;
    /**
     * 设备协议索引
     */
    private int devPopIndex = 0;
    /**
     * 排序索引
     */
    private int devSortIndex = 0;
    /**
     * 类型索引
     */
    private int typeIndex = -1;
    /**
     * Arrow icons beside the three filter labels; setAnimationRote rotates the one that matches
     * typeIndex.
     */
    ImageView typeIv;
    ImageView protoIv;
    LinearLayout protoGroup;
    ImageView sortIv;
    /**
     * One flip flag shared by all three arrows. Each setAnimationRote call toggles it between 180
     * and 0 degrees. Opening a popup and then dismissing it makes two calls, so the arrow returns
     * to its starting angle.
     */
    private boolean isChange = false;
    TextView titleTv;
    AppCompatImageView searchIv;
    EditText searchEt;
    AppCompatImageView alarmChartIv;
    /**
     * Created anew in each showPopupWindow call and dismissed by itemClickListener; null until the
     * first filter label is tapped.
     */
    private SpinnerPopwindow spinnerPopwindow = null;
    /**
     * True while a pull-to-refresh or load-more request is in flight, so that
     * AlarmCallback.onBefore skips the blocking dialog.
     */
    private boolean isRefresh = false;
    /**
     * Lower bound of the query window as date-time text. queryAlarm sends sdate and edate only
     * when both this and eDate are non-empty, so empty strings mean no date filter.
     */
    private String sDate;
    private String eDate;
    /**
     * 点击查询按钮显示的界面
     */
    private DateSelectPopWindow dateSelectPopWindow;

    /**
     * Whether the search box is currently shown in place of the title.
     */
    private boolean isShowSearch = false;
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        // Applies a choice from the filter popup: typeIndex picks which index and label to update.
        // The date window is then rebuilt from the visible labels, and the list is reloaded from
        // page 0.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            spinnerPopwindow.dismiss();
            List<Popbean> list = null;
            TextView text = null;
            if (typeIndex == 0) {
                devSelectIndex = position;
                list = devStatusList;
                text = devTypeTv;
            } else if (typeIndex == 1) {
                devPopIndex = position;
                list = devProList;
                text = devProtoTv;
            } else if (typeIndex == 2) {
                devSortIndex = position;
                list = devSortList;
                text = devOrderByTv;
            }
            if (position == 0) {
                spinnerPopwindow.setCurrentItem(0);
            } else {
                spinnerPopwindow.setCurrentItem(position);
            }
            try {
                // text is non-null whenever list is, because both are set in the same branch.
                if (list != null && position <= list.size()) {
                    text.setText(list.get(position).getName());
                }
                // The date window is rebuilt from the label text, so a filter change keeps the
                // current date selection. isChOrEn returns true for a non-empty label with no '-'
                // or '/', such as the all-dates string, and that clears the date filter. For a
                // range, the end label is visible, and "yyyy/MM/dd" text from changeData is turned
                // back into dashes. Otherwise the single shown day spans 00:00:00 to 23:59:59.
                localDate = startTimeTv.getText().toString().trim();
                if (!isChOrEn(localDate)) {
                    sDate = localDate + " 00:00:00";
                    if (endTimeTv.getVisibility() == View.VISIBLE) {
                        sDate = customDateFormatForTime(sDate);
                        String endDateStr = endTimeTv.getText().toString().trim() + " 23:59:59";
                        eDate = customDateFormatForTime(endDateStr);
                    } else {
                        eDate = localDate + " 23:59:59";
                    }
                } else {
                    sDate = null;
                    eDate = null;
                }
                // Resetting first makes the response count as page 0, so AlarmCallback replaces
                // the rows instead of appending to them.
                clearListAndReset();
                queryAlarm();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.vender_alarm_fragment_layout;
    }

    /**
     * Routes every click to one of three dispatchers by view id. It reads searchEt, so it runs at
     * the end of findViewId, after that field is bound.
     */
    private void initOnListener() {
        getContentView().findViewById(R.id.alarm_time_left_iv).setOnClickListener(v -> onClickListener(v));

        getContentView().findViewById(R.id.alarm_time_right_iv).setOnClickListener(v -> onClickListener(v));

        // Same view as alarmChartIv; onClickListener sends it to MonthAlarmActivity.
        getContentView().findViewById(R.id.title_left_iv).setOnClickListener(v -> onClickListener(v));

        getContentView().findViewById(R.id.dev_type_tv).setOnClickListener(v -> selectTypeOnClickListener(v));
        getContentView().findViewById(R.id.dev_proto_tv).setOnClickListener(v -> selectTypeOnClickListener(v));
        getContentView().findViewById(R.id.dev_order_by_tv).setOnClickListener(v -> selectTypeOnClickListener(v));

        getContentView().findViewById(R.id.alarm_title_right_iv3).setOnClickListener(v -> selectDateClickListener(v));
        getContentView().findViewById(R.id.alarm_title_right_iv2).setOnClickListener(v -> selectDateClickListener(v));

        // Any editor action, whatever its id, closes the box and runs the search.
        searchEt.setOnEditorActionListener((v, actionId, event) -> onEditActionListener(v, actionId, event));
    }

    /**
     * Looks up every view from the content view and then attaches the listeners; initData calls
     * this before it touches any widget.
     */
    private void findViewId() {
        alarmChartIv = (AppCompatImageView) getContentView().findViewById(R.id.title_left_iv);
        titleTv = (TextView) getContentView().findViewById(R.id.title_center_title_tv);
        searchIv = (AppCompatImageView) getContentView().findViewById(R.id.alarm_title_right_iv3);
        dateIv = (ImageView) getContentView().findViewById(R.id.alarm_title_right_iv2);
        timeLeftIv = (ImageView) getContentView().findViewById(R.id.alarm_time_left_iv);
        startTimeTv = (TextView) getContentView().findViewById(R.id.alarm_local_time_tv);
        timeRightIv = (ImageView) getContentView().findViewById(R.id.alarm_time_right_iv);
        devTypeTv = (TextView) getContentView().findViewById(R.id.dev_type_tv);
        typeIv = (ImageView) getContentView().findViewById(R.id.type_iv);
        devProtoTv = (TextView) getContentView().findViewById(R.id.dev_proto_tv);
        protoIv = (ImageView) getContentView().findViewById(R.id.proto_iv);
        protoGroup = (LinearLayout) getContentView().findViewById(R.id.proto_gruop);
        devOrderByTv = (TextView) getContentView().findViewById(R.id.dev_order_by_tv);
        sortIv = (ImageView) getContentView().findViewById(R.id.order_by_iv);
        alarmRecyclerView = (RecyclerView) getContentView().findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) getContentView().findViewById(R.id.refreshLayout);
        startConnEndTv = (TextView) getContentView().findViewById(R.id.date_start_conn_end_tv);
        endTimeTv = (TextView) getContentView().findViewById(R.id.alarm_local_time_end_tv);
        searchEt = (EditText) getContentView().findViewById(R.id.alarm_search_et);

        initOnListener();
    }

    @Override
    protected void initData() {

        // When the fragment is hidden, this returns before views, adapter and first query are set
        // up, leaving those fields null.
        if (isHidden) return;

        findViewId();
        titleTv.setText(R.string.main_tab_alarm);
        clearListAndReset();
        // Fills the three filter lists from local arrays so that the labels and getFilterCondition
        // have entries. queryAlarmSelectType may later replace devStatusList asynchronously.
        initStatusData();
        queryAlarmSelectType();
        // Today in yyyy-MM-dd form; the label itself shows the all-dates string, and the empty
        // sDate and eDate mean the first query has no date filter.
        localDate = DateUtils.DateFormat("yyyy-MM-dd", new Date());
        startTimeTv.setText(R.string.date_total_all);
        sDate = "";
        eDate = "";
        alarmAdapter = new QuickAdapter<DeviceWarningBean>(alarmList) {

            @Override
            public int getLayoutId(int type) {
                return R.layout.activity_alarm_item;
            }


            @Override
            public void convert(QuickAdapter.VH holder, DeviceWarningBean model, int position) {
                if (model != null) {
                    String id;
                    // Alias is preferred; the serial number is shown when the alias is null or
                    // empty, since TextUtils.isEmpty covers both.
                    if (TextUtils.isEmpty(model.getAlias())) {
                        id = model.getSn();
                    } else {
                        id = model.getAlias();
                    }
                    holder.setText(R.id.alarm_item_id, id);
                    holder.setText(R.id.alarm_item_desc_txt, model.getDesc());
                    holder.setText(R.id.alarm_item_pn_txt, model.getPn());
                    holder.setText(R.id.alarm_item_decode, model.getCode());
                    holder.setText(R.id.alarm_item_dev_type_txt, DeviceUtils.getDevBrand(getMContext(), model.getBrand()));
                    holder.setText(R.id.alarm_item_occur_time_txt, model.getGts());
                    // Level 0 gets the alarm icon and any other level the fault icon.
                    if (model.getLevel() == 0) {
                        holder.setImage(R.id.alarm_item_status, R.drawable.ic_alarm);
                    } else {
                        holder.setImage(R.id.alarm_item_status, R.drawable.ic_fault);
                    }
                    holder.setText(R.id.alarm_handle, model.handle ? getStringRes(R.string.alarm_deal_yes) : getStringRes(R.string.alarm_deal_no));
                    // Handled rows take the skin's Primary attribute through QMUI, so the colour
                    // follows skin changes. Unhandled rows get a fixed warning colour.
                    if (model.handle) {
                        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                        builder.textColor(com.selrivia.frame10.R.attr.Primary);
                        QMUISkinHelper.setSkinValue(holder.getView(R.id.alarm_handle), builder);
                        builder.release();
                    } else {
                        holder.setTextColor(R.id.alarm_handle, getStringColor(R.color.color_text_warning_unhandle));
                    }
                    // Captures the bound position. On confirm, the id is read from alarmList at
                    // that position, and mPosition is stored for the success callback. If the list
                    // changed since binding, the lookup can go out of range; that is caught and
                    // the dialog is simply closed.
                    holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commonDialog = new CommonDialog(getMContext(), R.style.CommonDialog, getStringRes(R.string.delete_record),
                                    (dialog, confirm) -> {
                                        if (confirm) {
                                            try {
                                                deleteDeviceAlarm(alarmList.get(position).getId());
                                                mPosition = position;
                                                dialog.dismiss();
                                            } catch (IndexOutOfBoundsException e) {
                                                e.printStackTrace();
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                            commonDialog.show();
                            alarmAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        };
        alarmRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        alarmRecyclerView.setAdapter(alarmAdapter);

        //启用下拉刷新
        refreshLayout.setEnableRefresh(true);
        queryAlarm();
    }

    /**
     * Sends ignorePlantWarning with the row id through VertifyUtils.getHttpUrl; the row leaves the
     * list only when DeleteDeviceAlarmCallback reports success.
     */
    private void deleteDeviceAlarm(String id) {
        String url = Misc.printf2Str("&action=ignorePlantWarning&id=%s", id);
        url = VertifyUtils.getHttpUrl(getMContext(), url);
        L.e(url);
        OkHttpUtils.get().tag(this).url(url)
                .build().execute(new DeleteDeviceAlarmCallback());
    }


    /**
     * Fetches the level codes the server reports and rebuilds devStatusList from them. Each code
     * is matched against alarm_status_desc, and the name at the same array index is added; codes
     * absent from the array are dropped. -1 is put first if missing, and getFilterCondition sends
     * no level for it. For example, dat [0, 1] becomes [-1, 0, 1], giving at most three entries in
     * that order. An error response or an empty dat leaves the list unchanged.
     */
    private void queryAlarmSelectType() {
        String url = "&action=webQueryPlantsWarningType";
        url = VertifyUtils.getOwnerUrl(getMContext(), url);
        L.e(url);
        OkHttpUtils.get().url(url).tag(this).build().execute(new ServerJsonCallback<AlarmStatusTypeBean>() {
            @Override
            public void onResponse(AlarmStatusTypeBean alarmStatusTypeBean, int id) {
                if (alarmStatusTypeBean != null && alarmStatusTypeBean.getErr() == 0) {
                    if (alarmStatusTypeBean.getDat() != null && alarmStatusTypeBean.getDat().size() > 0) {
                        devStatusList.clear();
                        List<Integer> datList = alarmStatusTypeBean.getDat();
                        String[] names = getMContext().getResources().getStringArray(R.array.alarm_status);
                        String[] descs = getMContext().getResources().getStringArray(R.array.alarm_status_desc);
                        if (!datList.contains(-1)) {
                            datList.add(0, -1);
                        }
                        for (int i = 0; i < datList.size(); i++) {
                            for (int j = 0; j < descs.length; j++) {
                                if (datList.get(i) == Integer.parseInt(descs[j])) {
                                    devStatusList.add(new Popbean(names[j], descs[j]));
                                }
                            }
                        }
                    }
                }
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

            // Failures leave devStatusList as initStatusData filled it.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    /**
     * Builds the alarm query in a fixed order. First come the base action, page number, page size
     * 10, strict mode and the devtype constant. Then come the encoded date bounds, then the
     * filters from getFilterCondition, and finally the owner parameters from
     * VertifyUtils.getOwnerUrl. For example, page 2 gives "...&page=2&pagesize=10..." before the
     * filters are added.
     */
    private void queryAlarm() {
        String url = "&action=webQueryPlantsWarning&page=%s&pagesize=10&mode=strict&devtype=%s";
        url = Misc.printf2Str(url, page, 2304);
        // Both bounds must be non-empty; the all-dates state sends neither.
        if (!TextUtils.isEmpty(sDate) && !TextUtils.isEmpty(eDate)) {
            url += Misc.printf2Str("&sdate=%s&edate=%s", Utils.getValueUrlEncode(sDate), Utils.getValueUrlEncode(eDate));
        }
        url = getFilterCondition(url);
        url = VertifyUtils.getOwnerUrl(getMContext(), url);
        L.d(url);
        OkHttpUtils.get().url(url).tag(this).build().execute(new AlarmCallback());
    }

    /**
     * Appends pn, level, devtype and handle parameters as the current selections call for. An
     * exception, such as an index past the end of a replaced list, is caught, and the URL is
     * returned with whatever was appended before it.
     */
    private String getFilterCondition(String url) {
        String pn = "";
        if (searchEt != null) {
            pn = searchEt.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(pn)) {
            String url1 = "&pn=" + Utils.getValueUrlEncode(pn);
            url = url + url1;
        }
        try {
            // No level parameter is sent when the entry's desc is empty or "-1".
            if (devSelectIndex != -1) {
                String str = devStatusList.get(devSelectIndex).getDesc();
                if (!TextUtils.isEmpty(str) && !str.equals("-1")) {
                    String url2 = "&level=" + str;
                    url = url + url2;
                }
            }
            // Index 0, or an entry whose desc is empty or "-1", adds no protocol parameter.
            if (devPopIndex != 0) {
                String str2 = devProList.get(devPopIndex).getDesc();
                if (!TextUtils.isEmpty(str2) && !str2.equals("-1")) {
                    String url3 = "&devtype=" + str2;
                    url = url + url3;
                }
            }

            // Index 2 sends no handle parameter; every other index sends its desc.
            if (devSortIndex != 2) {
                url += "&handle=" + devSortList.get(devSortIndex).getDesc();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * No-argument entry point to the same search path as the keyboard action.
     */
    public boolean onEditActionListener() {
        return onEditActionListener(null, 0, null);
    }

    /**
     * Hides the search box and restores the title, then reloads from page 0. The box's text, still
     * held while hidden, becomes the pn filter. Returning true marks the editor action as
     * consumed.
     */
    public boolean onEditActionListener(TextView v, int actionId, KeyEvent event) {
        isShowSearch = false;
        searchEt.setVisibility(View.GONE);
        titleTv.setVisibility(View.VISIBLE);
        clearListAndReset();
        queryAlarm();
        return true;
    }

    /**
     * The title icon opens MonthAlarmActivity with devStatusList as a parcelable list extra. The
     * two arrows derive a new day from the label text with DateUtils.getFormatDate, passing 0 for
     * the left arrow and 1 for the right. The right arrow does nothing once the label is today,
     * because localDate becomes null and the method returns.
     */
    void onClickListener(View v) {
        if (v.getId() == R.id.title_left_iv) {
            Intent intent = new Intent(getMContext(), MonthAlarmActivity.class);
            intent.putParcelableArrayListExtra(EXTRA_ALARM_STATUS_PARAM, (ArrayList) devStatusList);
            startActivity(intent);
        } else {
            localDate = startTimeTv.getText().toString();
            if (v.getId() == R.id.alarm_time_left_iv) {
                localDate = DateUtils.getFormatDate(localDate, 0);
            } else {
                if (!DateUtils.isToday(localDate)) {
                    localDate = DateUtils.getFormatDate(localDate, 1);
                } else {
                    localDate = null;
                }
            }
            if (localDate == null) return;
            // Stepping always selects one day, so the end label is hidden and the window spans
            // that day's 00:00:00 to 23:59:59.
            showEndDate(false);
            startTimeTv.setText(localDate);
            sDate = localDate + " 00:00:00";
            eDate = localDate + " 23:59:59";
            clearListAndReset();
            queryAlarm();
        }
    }

    /**
     * Intent key under which the status list reaches MonthAlarmActivity.
     */
    public static final String EXTRA_ALARM_STATUS_PARAM = "EXTRA_ALARM_STATUS_PARAM";

    /**
     * Any view other than the type and protocol labels maps to the handled-state filter. The arrow
     * rotates before the popup opens, and the popup's dismiss listener rotates it back.
     */
    void selectTypeOnClickListener(View v) {
        if (v.getId() == R.id.dev_type_tv) {
            typeIndex = 0;
        } else if (v.getId() == R.id.dev_proto_tv) {
            typeIndex = 1;
        } else {
            typeIndex = 2;
        }
        setAnimationRote();
        showPopupWindow();
    }

    /**
     * The search icon toggles between the search box and the title. The date icon opens
     * DateSelectPopWindow below itself unless one is already showing, and exceptions from the
     * chosen preset are printed rather than thrown.
     */
    void selectDateClickListener(View v) {
        if (v.getId() == R.id.alarm_title_right_iv3) {
            if (!isShowSearch) {
                isShowSearch = true;
                searchEt.setVisibility(View.VISIBLE);
                titleTv.setVisibility(View.INVISIBLE);
            } else {
                isShowSearch = false;
                searchEt.setVisibility(View.GONE);
                titleTv.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.alarm_title_right_iv2) {
            if (dateSelectPopWindow != null && dateSelectPopWindow.isShowing()) {
                return;
            }
            dateSelectPopWindow = new DateSelectPopWindow(getActivity(), v1 -> {
                try {
                    queryWarning(v1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // Height comes from ScreenUtils.getPopHeight relative to the anchor view.
            dateSelectPopWindow.setHeight(ScreenUtils.getPopHeight(getMContext(), v));
            dateSelectPopWindow.setOnDismissListener(() -> dateSelectPopWindow.dismiss());
            dateSelectPopWindow.showAsDropDown(v);
        }
    }

    /**
     * 查询数据
     */
    private void queryWarning(View v) throws ParseException {
        // Maps a preset button to a date window. The end label is hidden first and shown again
        // only for week, month and year; a custom range shows it after confirmation. Today uses
        // yyyy-MM-dd day bounds directly. Week, month and year take DateUtils bounds and go
        // through changeData for the labels. Total clears both bounds.
        dateSelectPopWindow.refreshBtnState(v);
        dismissPopWindow(dateSelectPopWindow);
        showEndDate(false);
        if (v.getId() == R.id.btn_today) {
            String date = DateUtils.DateFormat("yyyy-MM-dd", new Date());
            sDate = date + " 00:00:00";
            eDate = date + " 23:59:59";
            startTimeTv.setText(date);
            clearListAndReset();
            queryAlarm();
        } else if (v.getId() == R.id.btn_this_week) {
            showEndDate(true);
            sDate = DateUtils.firstDayOfWeek(Calendar.getInstance());
            eDate = DateUtils.lastDayOfWeek(Calendar.getInstance());
            changeData(sDate, eDate);
        } else if (v.getId() == R.id.btn_this_month) {
            showEndDate(true);
            sDate = DateUtils.firstDayOfMonth(Calendar.getInstance());
            eDate = DateUtils.lastDayOfMonth(Calendar.getInstance());
            changeData(sDate, eDate);
        } else if (v.getId() == R.id.btn_this_year) {
            showEndDate(true);
            sDate = DateUtils.firstDayOfYear(Calendar.getInstance());
            eDate = DateUtils.lastDayOfYear(Calendar.getInstance());
            changeData(sDate, eDate);
        } else if (v.getId() == R.id.btn_total) {
            startTimeTv.setText(R.string.date_total_all);
            sDate = "";
            eDate = "";
            clearListAndReset();
            queryAlarm();
        } else if (v.getId() == R.id.btn_date_range) {
            queryDateRangeWarning();
        }
    }

    /**
     * endTimeTv's visibility is what itemClickListener checks to tell a range from a single day.
     */
    private void showEndDate(boolean show) {
        startConnEndTv.setVisibility(show ? View.VISIBLE : View.GONE);
        endTimeTv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Exceptions from dismiss, including a null window, are printed instead of thrown.
     */
    private void dismissPopWindow(PopupWindow pop) {
        try {
            pop.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a picker seeded with today for both ends. On confirm, a start after the end shows a
     * toast and keeps the dialog open. Otherwise the start is pinned to 00:00:00 and the end to
     * 23:59:59, then applied through changeData. The window is sized after show(), at 0.8 of
     * display height and 0.9 of width; for example, 1920 by 1080 pixels gives 1536 by 972.
     */
    private void queryDateRangeWarning() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dpd = new DatePickerDialog(getActivity(), calendar, calendar);
        dpd.setCanceledOnTouchOutside(true);
        dpd.setOnBtnClickListener(new DatePickerDialog.OnDialogButtonClickListener() {
            @Override
            public void onPositiveBtnClicked(View v) {
                Calendar SCalendar = dpd.getStartCal();
                Calendar ECalendar = dpd.getEndCal();
                if (SCalendar.compareTo(ECalendar) > 0) {
                    CustomToast.shortToast(getActivity(), R.string.date_compare_tip);
                    return;
                } else {
                    showEndDate(true);
                    startTimeTv.setText("");
                    endTimeTv.setText("");
                    Utils.dismissDialog(dpd);
                    sDate = formatSdate(SCalendar);
                    eDate = formatEdate(ECalendar);
                    changeData(sDate, eDate);
                }
            }

            @Override
            public void onNegativeBtnClicked(View v) {
                Utils.dismissDialog(dpd);
            }
        });
        dpd.show();
        Window dialogWindow = dpd.getWindow();
        Display display = Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay();
        if (dialogWindow != null) {
            WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
            p.height = (int) (display.getHeight() * 0.8);   //高度设置为屏幕的0.8
            p.width = (int) (display.getWidth() * 0.9);
            dialogWindow.setAttributes(p);
        }
    }

    /**
     * Reformats both "yyyy-MM-dd HH:mm:ss" bounds into FORMAT_DATE for the labels and reloads from
     * page 0. If parsing fails, the labels and rows stay as they were, though the caller has
     * already assigned sDate and eDate.
     */
    private void changeData(String sDate, String eDate) {
        try {
            String date1 = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", FORMAT_DATE, sDate);
            String date2 = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", FORMAT_DATE, eDate);
            startTimeTv.setText(date1);
            endTimeTv.setText(date2);
            clearListAndReset();
            queryAlarm();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The fixed time digits in the pattern pin the start to midnight, so the range begins at the
     * start of the day.
     */
    private String formatSdate(Calendar calendar) {
        String pattern = "yyyy-MM-dd 00:00:00";
        return DateUtils.DateFormat(pattern, calendar.getTime());
    }

    /**
     * Ends the range at 23:59:59 of the picked day so that the whole day is included.
     */
    private String formatEdate(Calendar calendar) {
        String pattern = "yyyy-MM-dd 23:59:59";
        return DateUtils.DateFormat(pattern, calendar.getTime());
    }


    /***
     * 对时间进行转换
     */
    private String customDateFormatForTime(String dateTime) {
        // "/" has no special regex meaning, so every slash becomes a dash; for example,
        // "yyyy/MM/dd 00:00:00" becomes "yyyy-MM-dd 00:00:00".
        return dateTime.replaceAll("/", "-");
    }

    /**
     * 判断是否为中文或者英文
     *
     * @param text
     * @return
     */
    private boolean isChOrEn(String text) {
        boolean result = false;
        char[] chars;
        boolean isChinese;
        boolean isEnglish;
        if (!(text == null || text.length() <= 0 || text.contains("-") || text.contains("/"))) {
            chars = text.toCharArray();
            for (char c : chars) {
                isChinese = (c >= '\u0391' && c <= '\uffe5');
                isEnglish = (c <= 0xff);
                if (isChinese || isEnglish) {
                    return true;
                }
            }
        }
        return result;
    }

    /**
     * Each list is filled from its string arrays only while empty, so repeated initData calls add
     * no duplicates. The labels are then set from the current indices, with -1 mapped to 0; a
     * lookup failure is caught and printed.
     */
    private void initStatusData() {
        if (devStatusList != null && devStatusList.size() <= 0) {
            String[] names = getMContext().getResources().getStringArray(R.array.vender_alarm_type);
            String[] descs = getMContext().getResources().getStringArray(R.array.vender_alarm_type_desc);
            appendSortData(names, descs, devStatusList);
        }
        if (devSortList != null && devSortList.size() <= 0) {
            String[] names = getMContext().getResources().getStringArray(R.array.vender_alarm_status);
            String[] descs = getMContext().getResources().getStringArray(R.array.vender_alarm_status_desc);
            appendSortData(names, descs, devSortList);
        }
        if (devProList != null && devProList.size() <= 0) {
            String[] names = getMContext().getResources().getStringArray(R.array.dev_proto);
            String[] descs = getMContext().getResources().getStringArray(R.array.dev_proto_desc);
            appendSortData(names, descs, devProList);
        }

        try {
            if (devStatusList != null) {
                devTypeTv.setText(devStatusList.get(devSelectIndex == -1 ? 0 : devSelectIndex).getName());
            }

            if (devSortList != null) {
                devOrderByTv.setText(devSortList.get(devSortIndex).getName());
            }

            if (devProList != null) {
                devProtoTv.setText(devProList.get(devPopIndex == -1 ? 0 : devPopIndex).getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Pairs names with descs by index, so desc must be at least as long as names.
     */
    private void appendSortData(String[] names, String[] desc, List<Popbean> list) {
        Popbean popBean = null;
        for (int i = 0; i < names.length; i++) {
            popBean = new Popbean();
            popBean.setName(names[i]);
            popBean.setDesc(desc[i]);
            list.add(popBean);
        }
    }


    /**
     * 显示PopupWindow
     */
    private void showPopupWindow() {
        // Copies the chosen list, so the popup shows a snapshot. The current item is the stored
        // index, or 0 when it is -1. All three filters anchor the popup under devTypeTv.
        popList.clear();
        int index = 0;
        List<Popbean> lists = new ArrayList<>();
        if (typeIndex == 0) {
            index = devSelectIndex;
            lists.addAll(devStatusList);
        } else if (typeIndex == 1) {
            index = devPopIndex;
            lists.addAll(devProList);
        } else if (typeIndex == 2) {
            index = devSortIndex;
            lists.addAll(devSortList);
        }

        spinnerPopwindow = new SpinnerPopwindow(getMContext(), lists, itemClickListener);
        spinnerPopwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        spinnerPopwindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        spinnerPopwindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        if (index != -1) {
            spinnerPopwindow.setCurrentItem(index);
        } else {
            spinnerPopwindow.setCurrentItem(0);
        }
        spinnerPopwindow.showAsDropDown(devTypeTv);
        // Dismissal toggles isChange again, turning the arrow back.
        spinnerPopwindow.setOnDismissListener(() -> {
            setAnimationRote();
            spinnerPopwindow.dismiss();
        });
    }

    /**
     * Rotates the active filter's arrow over 500 ms. Direction comes from the shared isChange
     * flag, not from the arrow's own angle.
     */
    private void setAnimationRote() {
        View view = null;
        if (typeIndex == 0) {
            view = typeIv;
        } else if (typeIndex == 1) {
            view = protoIv;
        } else if (typeIndex == 2) {
            view = sortIv;
        }
        if (view != null) {
            if (isChange) {
                isChange = false;
                view.animate().setDuration(500).rotation(0).start();
            } else {
                isChange = true;
                view.animate().setDuration(500).rotation(180).start();
            }
        }
    }

    /**
     * Pull-to-refresh resets page and total and re-queries without clearing rows first; the page 0
     * response clears them in AlarmCallback. Load-more advances page. Both set isRefresh to
     * suppress the blocking dialog, and both schedule the spinner to end after 2000 ms even if no
     * response has arrived.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        //刷新
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            total = 0;
            page = 0;
            isRefresh = true;
            queryAlarm();
            refreshlayout.finishRefresh(2000);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page++;
            isRefresh = true;
            queryAlarm();
            refreshlayout.finishLoadMore(2000);
        });
    }

    /**
     * Resets paging and empties the rows; every filter change calls this before queryAlarm.
     */
    private void clearListAndReset() {
        total = 0;
        page = 0;
        clearData();
    }

    /**
     * Null checks let this run before initData has created the adapter.
     */
    private void clearData() {
        if (alarmList != null) {
            alarmList.clear();
        }
        if (alarmAdapter != null) {
            alarmAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Skin values 2 and 3 give the refresh header the dark background colour; others give the text
     * colour. The status bar style is reapplied each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        setBarStyle();
        if (refreshLayout != null) {
            if (QDSkinManager.getCurrentSkin() == 3 || QDSkinManager.getCurrentSkin() == 2) {
                refreshLayout.setPrimaryColorsId(R.color.theme_black_background, R.color.theme_auxiliary);//设置主题颜色
            } else {
                refreshLayout.setPrimaryColorsId(R.color.theme_text, R.color.theme_auxiliary);//设置主题颜色
            }
        }
    }

    /**
     * Reapplies the status bar style only when the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setBarStyle();
        }

    }

    /**
     * When Utils.isSkin is true, the status bar is transparent with light icons; otherwise it is
     * white with dark icons.
     */
    private void setBarStyle() {
        boolean isDark;
        int barColor;
        if (Utils.isSkin(mContext)) {
            barColor = R.color.color_transparency;
            isDark = false;
        } else {
            isDark = true;
            barColor = R.color.white;
        }
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(barColor).statusBarDarkFont(isDark).init();
    }

    /**
     * Handles one page of alarms. Page 0 clears the old rows before appending, so a refresh
     * replaces them, while later pages append. Load-more stays on while (page + 1) * 10 < total.
     * For example, with total 25, page 1 gives 20 < 25, so it stays on; page 2 gives 30, so it
     * turns off.
     */
    private class AlarmCallback extends ServerJsonGenericsCallback<PlantsWarningBean> {

        @Override
        public void onServerRspSuccess(PlantsWarningBean plantsWarningBean, int i) {
            total = plantsWarningBean.total;
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            isRefresh = false;
            List<DeviceWarningBean> list = plantsWarningBean.warning;
            if (page == 0) {
                clearData();
            }
            if (!list.isEmpty()) {
                alarmList.addAll(list);
            } else if (page == 0) {
                // An empty first page clears the rows and resets paging to 0.
                clearListAndReset();
            }
            alarmAdapter.notifyDataSetChanged();
            refreshLayout.setEnableLoadMore((page + 1) * 10 < total);
        }

        /**
         * A server-side error on the first page empties the list; on later pages the loaded rows
         * are kept.
         */
        @Override
        public void onServerRspException(Rsp rsp_model, int id) {

            if (page == 0) {
                clearData();
            }
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                isRefresh = false;
                refreshLayout.setEnableRefresh(true);
            }
        }

        /**
         * A transport failure on a later page undoes the increment, so the next load-more asks for
         * the same page again.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            if (page == 0) {
                clearData();
            } else {
                page--;
            }
            if (refreshLayout != null) {
                refreshLayout.setEnableRefresh(true);
            }
        }

        /**
         * The blocking dialog appears only for requests not started by pull-to-refresh or
         * load-more.
         */
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            if (!isRefresh) Utils.showDialog(baseDialog);
        }

        /**
         * Runs after the request finishes, clearing the dialog and the refresh flag whatever the
         * outcome.
         */
        @Override
        public void onAfter(int id) {
            Utils.dismissDialog(baseDialog);
            isRefresh = false;
            if (alarmAdapter != null) alarmAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Completes a delete. On success it removes the row at mPosition without reloading the list; a
     * server error is logged through L.desc. Every stage refreshes the adapter, and the blocking
     * dialog covers the request.
     */
    private class DeleteDeviceAlarmCallback extends ServerJsonGenericsCallback<DeviceAlarmBean> {

        @Override
        public void onServerRspSuccess(DeviceAlarmBean deviceAlarmBean, int i) {
            // The size check skips removal when the list was emptied while the request was in
            // flight.
            if (alarmList.size() != 0) alarmList.remove(mPosition);
            if (alarmAdapter != null) alarmAdapter.notifyDataSetChanged();
            CustomToast.shortToast(mContext, R.string.delete_succ);
        }

        @Override
        public void onServerRspException(Rsp rsp_model, int id) {
            if (alarmAdapter != null) alarmAdapter.notifyDataSetChanged();
            L.desc(rsp_model);
        }

        @Override
        public void onError(Call call, Exception e, int i) {
            if (alarmAdapter != null) alarmAdapter.notifyDataSetChanged();
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            Utils.dismissDialog(baseDialog);
            if (alarmAdapter != null) alarmAdapter.notifyDataSetChanged();
        }

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            Utils.showDialog(baseDialog);
            if (alarmAdapter != null) alarmAdapter.notifyDataSetChanged();
        }
    }
}
