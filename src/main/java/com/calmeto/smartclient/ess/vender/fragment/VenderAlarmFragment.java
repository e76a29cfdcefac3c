/*
 * Shows the vendor's device alarms in a paged list, ten rows per request, with filters for alarm
 * level, device type, handled state, part-number search and a date range. initData binds the views
 * and seeds the filter lists from resources. It then asks the server which alarm levels exist and
 * loads the first page. Every filter, search or date change goes through clearListAndReset and
 * then queryAlarm. queryAlarm builds the URL from page, sDate/eDate and getFilterCondition, and
 * AlarmCallback appends the rows and decides whether load-more stays enabled. A row's delete
 * button asks for confirmation, sends an ignore request, and DeleteDeviceAlarmCallback removes the
 * row at mPosition.
 */
package com.calmeto.smartclient.ess.vender.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class VenderAlarmFragment extends BaseFragment {


    /**
     * True while a pull-to-refresh or load-more gesture started the query; AlarmCallback.onBefore
     * skips the blocking dialog while it is set, and the callbacks clear it when the request ends.
     */
    private boolean isRefresh = false;
    /**
     * Alarm-level filter options. initStatusData seeds them from resources, and
     * queryAlarmSelectType may replace them with the server's levels. The desc at devSelectIndex
     * becomes the level parameter, and the whole list is handed to MonthAlarmActivity.
     */
    private List<Popbean> devStatusList = new ArrayList<>();
    /**
     * Device-type filter options; the desc at devPopIndex becomes the extra devtype parameter.
     */
    private List<Popbean> devProList = new ArrayList<>();
    /**
     * Handled-state filter options; the desc at devSortIndex becomes the handle parameter unless
     * index 2 is selected.
     */
    private List<Popbean> devSortList = new ArrayList<>();
    private List<Popbean> popList = new ArrayList<>();
    /**
     * Backing list of alarmAdapter; page 0 responses replace its contents and later pages append
     * to it.
     */
    private List<DeviceWarningBean> alarmList = new ArrayList<>();
    private CommonDialog commonDialog;
    private QuickAdapter alarmAdapter;
    /**
     * Row index of the last confirmed delete, read by DeleteDeviceAlarmCallback when the response
     * arrives.
     */
    private int mPosition = 0;
    private String localDate = "";
    /**
     * page is the zero-based page sent to the server and total is the count from the last
     * response; load-more stays enabled while (page + 1) * 10 < total.
     */
    private int page = 0, total = 0;
    RecyclerView alarmRecyclerView;
    SmartRefreshLayout refreshLayout;
    /**
     * Selected positions in the three filter lists; typeIndex records which filter opened the
     * spinner (0 level, 1 device type, 2 handled state) and is -1 until one is tapped.
     */
    private int devSelectIndex = 0, devPopIndex = 0, devSortIndex = 0, typeIndex = -1;
    /**
     * Flips on each setAnimationRote call to alternate the arrow between 0 and 180 degrees; the
     * three arrows share it.
     */
    private boolean isChange = false;
    private SpinnerPopwindow spinnerPopwindow = null;
    private static final String FORMAT_DATE = "yyyy/MM/dd";
    /**
     * Intent extra key under which onClickListener passes devStatusList to MonthAlarmActivity.
     */
    public static final String EXTRA_ALARM_STATUS_PARAM = "EXTRA_ALARM_STATUS_PARAM";
    private DateSelectPopWindow dateSelectPopWindow;
    TextView startConnEndTv;
    TextView endTimeTv;
    EditText searchEt;
    /**
     * Whether the search field currently replaces the title.
     */
    private boolean isShowSearch = false;
    /**
     * Date bounds in "yyyy-MM-dd HH:mm:ss" form; when either is empty or null, queryAlarm sends no
     * date range.
     */
    private String sDate;
    private String eDate;
    AppCompatImageView searchIv;
    ImageView dateIv;
    ImageView timeLeftIv;
    TextView startTimeTv;
    ImageView timeRightIv;
    TextView devTypeTv, devProtoTv, devOrderByTv;
    ImageView typeIv, protoIv, sortIv;
    LinearLayout protoGroup;
    AppCompatImageView alarmChartIv;
    TextView titleTv;

    @Override
    protected int initLayout() {
        return R.layout.vender_alarm_fragment_layout;
    }

    /**
     * The chart icon and both date arrows go to onClickListener, the three filter labels go to
     * selectTypeOnClickListener, and the search and date icons go to selectDateClickListener.
     */
    private void initOnListener() {
        getContentView().findViewById(R.id.alarm_time_left_iv).setOnClickListener(view -> VenderAlarmFragment.this.onClickListener(view));
        getContentView().findViewById(R.id.alarm_time_right_iv).setOnClickListener(view -> VenderAlarmFragment.this.onClickListener(view));
        getContentView().findViewById(R.id.title_left_iv).setOnClickListener(view -> VenderAlarmFragment.this.onClickListener(view));
        getContentView().findViewById(R.id.dev_type_tv).setOnClickListener(view -> VenderAlarmFragment.this.selectTypeOnClickListener(view));
        getContentView().findViewById(R.id.dev_proto_tv).setOnClickListener(view -> VenderAlarmFragment.this.selectTypeOnClickListener(view));
        getContentView().findViewById(R.id.dev_order_by_tv).setOnClickListener(view -> VenderAlarmFragment.this.selectTypeOnClickListener(view));
        getContentView().findViewById(R.id.alarm_title_right_iv3).setOnClickListener(view -> VenderAlarmFragment.this.selectDateClickListener(view));
        getContentView().findViewById(R.id.alarm_title_right_iv2).setOnClickListener(view -> VenderAlarmFragment.this.selectDateClickListener(view));
    }

    /**
     * findViewId must run first because every later step touches views. A hidden fragment binds
     * its views but loads nothing. The date label is reset to "all" with empty bounds, so the
     * first query has no date filter. queryAlarmSelectType is asynchronous and may swap the level
     * list after the labels are set.
     */
    @Override
    protected void initData() {
        findViewId();
        if (isHidden) return;
        titleTv.setText(R.string.main_tab_alarm);
        clearListAndReset();

        initStatusData();
        queryAlarmSelectType();

        localDate = DateUtils.DateFormat("yyyy-MM-dd", new Date());
        startTimeTv.setText(R.string.date_total_all);
        sDate = "";
        eDate = "";
        // A new adapter is created on each initData call, always over the same alarmList instance.
        alarmAdapter = new QuickAdapter<DeviceWarningBean>(alarmList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.activity_alarm_item;
            }

            @Override
            public void convert(VH holder, DeviceWarningBean model, int position) {
                if (model != null) {
                    // Shows the alias when set, otherwise the serial number.
                    String id = model.getAlias();
                    if (TextUtils.isEmpty(id))
                        id = model.getSn();
                    holder.setText(R.id.alarm_item_id, id);
                    holder.setText(R.id.alarm_item_desc_txt, model.getDesc());
                    holder.setText(R.id.alarm_item_pn_txt, model.getPn());
                    holder.setText(R.id.alarm_item_decode, model.getCode());
                    holder.setText(R.id.alarm_item_dev_type_txt, DeviceUtils.getDevBrand(getMContext(), model.getBrand()));
                    holder.setText(R.id.alarm_item_occur_time_txt, model.getGts());
                    // Level 0 shows the alarm icon; any other level shows the fault icon.
                    if (model.getLevel() == 0) {
                        holder.setImage(R.id.alarm_item_status, R.drawable.ic_alarm);
                    } else {
                        holder.setImage(R.id.alarm_item_status, R.drawable.ic_fault);
                    }
                    holder.setText(R.id.alarm_handle, model.handle ? getStringRes(R.string.alarm_deal_yes) : getStringRes(R.string.alarm_deal_no));

                    // Handled rows take the skin's Primary attribute through QMUI so the color
                    // follows skin changes; unhandled rows use a fixed warning color.
                    if (model.handle) {
                        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                        builder.textColor(com.selrivia.frame10.R.attr.Primary);
                        QMUISkinHelper.setSkinValue(holder.getView(R.id.alarm_handle), builder);
                        builder.release();
                    } else
                        holder.setTextColor(R.id.alarm_handle, getStringColor(R.color.color_text_warning_unhandle));


                    // position is captured at bind time. If the list has shrunk since then, get
                    // throws IndexOutOfBoundsException, which is caught: the dialog closes and no
                    // request is sent. On confirm, mPosition is stored after the request is
                    // issued, so the asynchronous callback reads it.
                    holder.getView(R.id.tv_delete).setOnClickListener(v -> {
                        VenderAlarmFragment.this.commonDialog = new CommonDialog(VenderAlarmFragment.this.getMContext(), R.style.CommonDialog, getStringRes(R.string.delete_record), (dialog, confirm) -> {
                            if (confirm) {
                                try {
                                    VenderAlarmFragment.this.deleteDeviceAlarm(VenderAlarmFragment.this.alarmList.get(position).getId());
                                    VenderAlarmFragment.this.mPosition = position;
                                    dialog.dismiss();
                                } catch (IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                    dialog.dismiss();
                                }
                            }
                        });
                        VenderAlarmFragment.this.commonDialog.show();
                        VenderAlarmFragment.this.alarmAdapter.notifyDataSetChanged();
                    });
                }
            }
        };
        alarmRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        alarmRecyclerView.setAdapter(alarmAdapter);
        refreshLayout.setEnableRefresh(true);
        queryAlarm();
    }

    /**
     * Caches every view from the content view. alarmChartIv is bound to the same title_left_iv
     * that opens MonthAlarmActivity. It also attaches the editor-action and click listeners, so it
     * must run after the layout is inflated.
     */
    private void findViewId() {
        alarmChartIv = getContentView().findViewById(R.id.title_left_iv);

        titleTv = getContentView().findViewById(R.id.title_center_title_tv);
        searchIv = getContentView().findViewById(R.id.alarm_title_right_iv3);
        dateIv = getContentView().findViewById(R.id.alarm_title_right_iv2);
        timeLeftIv = getContentView().findViewById(R.id.alarm_time_left_iv);
        startTimeTv = getContentView().findViewById(R.id.alarm_local_time_tv);
        timeRightIv = getContentView().findViewById(R.id.alarm_time_right_iv);
        devTypeTv = getContentView().findViewById(R.id.dev_type_tv);
        typeIv = getContentView().findViewById(R.id.type_iv);

        devProtoTv = getContentView().findViewById(R.id.dev_proto_tv);
        protoIv = getContentView().findViewById(R.id.proto_iv);
        protoGroup = getContentView().findViewById(R.id.proto_gruop);

        devOrderByTv = getContentView().findViewById(R.id.dev_order_by_tv);
        sortIv = getContentView().findViewById(R.id.order_by_iv);
        alarmRecyclerView = getContentView().findViewById(R.id.recyclerView);
        refreshLayout = getContentView().findViewById(R.id.refreshLayout);

        startConnEndTv = getContentView().findViewById(R.id.date_start_conn_end_tv);
        endTimeTv = getContentView().findViewById(R.id.alarm_local_time_end_tv);
        searchEt = getContentView().findViewById(R.id.alarm_search_et);
        searchEt.setOnEditorActionListener(this::onEditActionListener);
        initOnListener();
    }

    /**
     * Default is a white status bar with dark icons; when Utils.isSkin is true the bar becomes
     * transparent with light icons. Called from onResume and when the fragment is shown again.
     */
    private void setBarStyle() {
        int bgColor = R.color.white;
        boolean darkFont = true;
        if (Utils.isSkin(mContext)) {
            bgColor = R.color.color_transparency;
            darkFont = false;
        }
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(bgColor)
                .statusBarDarkFont(darkFont).init();
    }

    /**
     * Replaces devStatusList with the levels the server reports, keeping the server's order. -1 is
     * inserted at the head if missing, and each level is mapped to the name whose
     * alarm_status_desc entry matches it. For example, levels [0, 1] become [-1, 0, 1], each with
     * its resource name. Levels that have no matching desc are dropped. On an error, err != 0 or
     * an empty list, the seeded list stays, and devSelectIndex is not reset.
     */
    private void queryAlarmSelectType() {
        String param = "&action=webQueryPlantsWarningType";
        String url = VertifyUtils.getVendorUrl(getMContext(), param);
        L.e(url);
        OkHttpUtils.get().url(url).tag(this).build().execute(new ServerJsonCallback<AlarmStatusTypeBean>() {
            @Override
            public void onResponse(AlarmStatusTypeBean alarmTypeBean, int i) {
                if (alarmTypeBean != null && alarmTypeBean.getErr() == 0) {
                    if (alarmTypeBean.getDat() != null && alarmTypeBean.getDat().size() > 0) {
                        devStatusList.clear();
                        List<Integer> statusList = alarmTypeBean.getDat();
                        String[] alarmTypes = getMContext().getResources().getStringArray(R.array.alarm_status);
                        String[] alarmTypesDesc = getMContext().getResources().getStringArray(R.array.alarm_status_desc);
                        if (!statusList.contains(-1))
                            statusList.add(0, -1);
                        for (int i1 = 0; i1 < statusList.size(); i1++) {
                            for (int j = 0; j < alarmTypesDesc.length; j++)
                                if (statusList.get(i1) == Integer.parseInt(alarmTypesDesc[j])) {
                                    devStatusList.add(new Popbean(alarmTypes[j], alarmTypesDesc[j]));
                                }
                        }
                    }
                }
            }

            @Override
            public void onBefore(Request request, int i) {
                // A blocking dialog covers the request from start to finish; onAfter dismisses it.
                super.onBefore(request, i);
                Utils.showDialog(VenderAlarmFragment.this.baseDialog);
            }

            @Override
            public void onAfter(int i) {
                super.onAfter(i);
                Utils.dismissDialog(VenderAlarmFragment.this.baseDialog);
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }
        });
    }


    /**
     * A fixed devtype is always in the base query, and getFilterCondition may append a second
     * devtype. The date bounds are URL-encoded because they contain a space and colons, and they
     * are added only when both are non-empty.
     */
    private void queryAlarm() {
        String param = Misc.printf2Str("&action=webQueryPlantsWarning&page=%s&pagesize=10&mode=strict&devtype=%s", page, 0x900);
        if (!TextUtils.isEmpty(sDate) && !TextUtils.isEmpty(eDate)) {
            param += Misc.printf2Str("&sdate=%s&edate=%s", Utils.getValueUrlEncode(sDate), Utils.getValueUrlEncode(eDate));
        }

        param = getFilterCondition(param);
        String url = VertifyUtils.getVendorUrl(getMContext(), param);
        L.d(url);
        OkHttpUtils.get().url(url).tag(this)
                .build().execute(new AlarmCallback());
    }

    /**
     * Result handling for queryAlarm, where page decides between replacing and appending rows.
     */
    private class AlarmCallback extends ServerJsonGenericsCallback<PlantsWarningBean> {
        @Override
        public void onServerRspSuccess(PlantsWarningBean plantsWarningBean, int i) {
            // On a page 0 response the old rows are cleared before appending, so a refresh
            // replaces the list.
            total = plantsWarningBean.total;
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            isRefresh = false;
            Utils.dismissDialog(baseDialog);
            List<DeviceWarningBean> warnings = plantsWarningBean.warning;
            if (page == 0)
                clearData();
            // An empty first page clears the rows and resets page and total to 0.
            if (!warnings.isEmpty())
                alarmList.addAll(warnings);
            else if (page == 0)
                VenderAlarmFragment.this.clearListAndReset();
            alarmAdapter.notifyDataSetChanged();
            // Example with total 25: after page 1 it tests 20 < 25 and stays enabled; after page 2
            // it tests 30 < 25 and disables load-more.
            refreshLayout.setEnableLoadMore((page + 1) * 10 < total);
        }

        /**
         * A failed first page empties the list; a failed later page steps page back so the next
         * load-more asks for the same page again.
         */
        @Override
        public void onServerRspException(Rsp rsp, int i) {
            if (page == 0)
                clearData();
            else
                page--;
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                isRefresh = false;
                refreshLayout.setEnableRefresh(true);
            }
        }

        /**
         * Same page rollback as a server exception; onAfter still ends the refresh animations.
         */
        @Override
        public void onError(Call call, Exception e, int i) {
            if (page == 0)
                clearData();
            else
                page--;
            if (refreshLayout != null) {
                refreshLayout.setEnableRefresh(true);
            }
        }

        /**
         * Gesture-driven loads show their own refresh indicator, so the blocking dialog appears
         * only for other loads.
         */
        @Override
        public void onBefore(Request request, int i) {
            super.onBefore(request, i);
            if (!isRefresh)
                Utils.showDialog(baseDialog);
        }

        /**
         * Runs after every outcome. Exceptions from the layout are logged so that the dialog is
         * still dismissed and the list rebound.
         */
        @Override
        public void onAfter(int i) {
            super.onAfter(i);
            try {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                isRefresh = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
            Utils.dismissDialog(baseDialog);
            if (alarmAdapter != null) {
                alarmAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Appends the trimmed, encoded search text as pn, then level, devtype and handle. An empty
     * desc or "-1" means "all" for the first two, while handle is sent for every index except 2.
     * Example: with search text "A1", a level desc of 2, devPopIndex 0 and handled desc 0, it
     * appends &pn=A1&level=2&handle=0. An exception, such as an index past a replaced list, stops
     * further filters but keeps those already appended.
     */
    private String getFilterCondition(String param) {
        String pn = "";
        if (searchEt != null) {
            pn = searchEt.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(pn)) {
            param += "&pn=" + Utils.getValueUrlEncode(pn);
        }
        try {
            if (devSelectIndex != -1) {
                String paramValue = devStatusList.get(devSelectIndex).getDesc();
                if (!TextUtils.isEmpty(paramValue) && !paramValue.equals("-1")) {
                    param += "&level=" + paramValue;
                }
            }

            if (devPopIndex != 0) {
                String paramValue = devProList.get(devPopIndex).getDesc();
                if (!TextUtils.isEmpty(paramValue) && !paramValue.equals("-1")) {
                    param += "&devtype=" + paramValue;
                }
            }
            if (devSortIndex != 2) {
                String paramValue = devSortList.get(devSortIndex).getDesc();
                param += "&handle=" + paramValue;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * Delete outcome. Only success changes alarmList; every other step just rebinds.
     */
    private class DeleteDeviceAlarmCallback extends ServerJsonGenericsCallback<DeviceAlarmBean> {
        @Override
        public void onServerRspSuccess(DeviceAlarmBean bean, int i) {
            // The row is removed locally instead of reloading, so page and total keep their
            // values.
            if (alarmList.size() != 0) {
                alarmList.remove(mPosition);
            }
            if (alarmAdapter != null) {
                alarmAdapter.notifyDataSetChanged();
            }
            CustomToast.shortToast(mContext, R.string.delete_succ);
        }

        @Override
        public void onServerRspException(Rsp rsp, int i) {
            if (alarmAdapter != null) {
                alarmAdapter.notifyDataSetChanged();
            }
            L.desc(rsp);
        }

        @Override
        public void onError(Call call, Exception e, int i) {
            if (alarmAdapter != null) {
                alarmAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onAfter(int i) {
            super.onAfter(i);
            Utils.dismissDialog(baseDialog);
            if (alarmAdapter != null) {
                alarmAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBefore(Request request, int i) {
            super.onBefore(request, i);
            Utils.showDialog(baseDialog);
            if (alarmAdapter != null) {
                alarmAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Runs the search without an editor event by passing null view and event.
     */
    public boolean onEditActionListener() {
        return onEditActionListener(null, 0, null);
    }

    /**
     * Accepts any action id. It collapses the search field back to the title and restarts from
     * page 0. The text stays in searchEt, so getFilterCondition adds it as pn. Returning true
     * consumes the action.
     */
    public boolean onEditActionListener(TextView view, int actionId, KeyEvent event) {
        isShowSearch = false;
        searchEt.setVisibility(View.GONE);
        titleTv.setVisibility(View.VISIBLE);
        VenderAlarmFragment.this.clearListAndReset();
        queryAlarm();
        return true;
    }

    /**
     * Builds the URL with getHttpUrl, not the getVendorUrl used by the queries; the alarm id goes
     * in as the id parameter.
     */
    private void deleteDeviceAlarm(String id) {
        String param = Misc.printf2Str("&action=ignorePlantWarning&id=%s", id);
        String url = VertifyUtils.getHttpUrl(getMContext(), param);
        L.e(url);
        OkHttpUtils.get().tag(this).url(url).build().execute(new DeleteDeviceAlarmCallback());
    }

    /**
     * The chart icon opens MonthAlarmActivity with the current level list as a parcelable extra.
     * Both arrows read the date label and move it with getFormatDate, flag 0 for left and 1 for
     * right. The right arrow does nothing when the label is today. The new date then becomes a
     * whole-day range and page 0 is reloaded.
     */
    void onClickListener(View view) {
        if (view.getId() == R.id.title_left_iv) {
            Intent intent = new Intent(getMContext(), MonthAlarmActivity.class);
            intent.putParcelableArrayListExtra(EXTRA_ALARM_STATUS_PARAM, (ArrayList<? extends Parcelable>) devStatusList);
            startActivity(intent);
        } else {
            localDate = startTimeTv.getText().toString();
            if (view.getId() == R.id.alarm_time_left_iv) {
                localDate = DateUtils.getFormatDate(localDate, 0);
            } else {
                if (!DateUtils.isToday(localDate))
                    localDate = DateUtils.getFormatDate(localDate, 1);
                else localDate = null;
            }
            if (localDate == null) return;
            startTimeTv.setText(localDate);
            sDate = localDate + " 00:00:00";
            eDate = localDate + " 23:59:59";
            clearListAndReset();
            queryAlarm();
        }
    }

    /**
     * The level and device-type labels set typeIndex 0 and 1; any other view maps to 2. The arrow
     * is rotated before the spinner opens.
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
     * The search icon toggles between the search field and the title. The title becomes INVISIBLE,
     * keeping its space, while the field becomes GONE. The date icon opens a new
     * DateSelectPopWindow below itself unless one is already showing, and routes the chosen button
     * to queryWarning.
     */
    void selectDateClickListener(View view) {
        if (view.getId() == R.id.alarm_title_right_iv3) {
            if (!isShowSearch) {
                isShowSearch = true;
                searchEt.setVisibility(View.VISIBLE);
                titleTv.setVisibility(View.INVISIBLE);
            } else {
                isShowSearch = false;
                searchEt.setVisibility(View.GONE);
                titleTv.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.alarm_title_right_iv2) {
            if (dateSelectPopWindow != null && dateSelectPopWindow.isShowing()) return;
            dateSelectPopWindow = new DateSelectPopWindow(getActivity(), v -> {
                try {
                    queryWarning(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            dateSelectPopWindow.setHeight(ScreenUtils.getPopHeight(getMContext(), view));
            dateSelectPopWindow.setOnDismissListener(() -> VenderAlarmFragment.this.dateSelectPopWindow.dismiss());
            dateSelectPopWindow.showAsDropDown(view);
        }
    }

    /**
     * Closes the popup and hides the end label first; only the week, month and year branches show
     * it again. Today and "total" set a single-label state directly. Week, month and year take
     * bounds from DateUtils, and changeData formats the labels. The custom-range button sets
     * nothing here; the picker's confirm does.
     */
    private void queryWarning(View view) throws ParseException {
        dateSelectPopWindow.refreshBtnState(view);
        dismissPopWindow(dateSelectPopWindow);
        showEndDate(false);
        if (view.getId() == R.id.btn_today) {
            String today = DateUtils.DateFormat("yyyy-MM-dd", new Date());
            sDate = today + " 00:00:00";
            eDate = today + " 23:59:59";
            startTimeTv.setText(today);
            clearListAndReset();
            queryAlarm();
        } else if (view.getId() == R.id.btn_this_week) {
            showEndDate(true);
            sDate = DateUtils.firstDayOfWeek(Calendar.getInstance());
            eDate = DateUtils.lastDayOfWeek(Calendar.getInstance());
            changeData(sDate, eDate);
        } else if (view.getId() == R.id.btn_this_month) {
            showEndDate(true);
            sDate = DateUtils.firstDayOfMonth(Calendar.getInstance());
            eDate = DateUtils.lastDayOfMonth(Calendar.getInstance());
            changeData(sDate, eDate);
        } else if (view.getId() == R.id.btn_this_year) {
            showEndDate(true);
            sDate = DateUtils.firstDayOfYear(Calendar.getInstance());
            eDate = DateUtils.lastDayOfYear(Calendar.getInstance());
            changeData(sDate, eDate);
        } else if (view.getId() == R.id.btn_total) {
            startTimeTv.setText(R.string.date_total_all);
            sDate = "";
            eDate = "";
            clearListAndReset();
            queryAlarm();
        } else if (view.getId() == R.id.btn_date_range) {
            queryDateRangeWarning();
        }
    }

    /**
     * The connector and end label always change together, and itemClickListener uses the end
     * label's visibility to tell a range from a single day.
     */
    private void showEndDate(boolean isEnd) {
        startConnEndTv.setVisibility(isEnd ? View.VISIBLE : View.GONE);
        endTimeTv.setVisibility(isEnd ? View.VISIBLE : View.GONE);
    }

    /**
     * Any exception from dismiss is logged so the caller continues with the query.
     */
    private void dismissPopWindow(PopupWindow popWindow) {
        try {
            popWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both picker ends start at now. Confirming with start after end shows a toast and leaves the
     * picker open; otherwise the bounds cover whole days and changeData reloads. The size is
     * applied after show, at 90% of display width and 80% of height. For example, a 1080x2340
     * display gives a 972x1872 dialog.
     */
    private void queryDateRangeWarning() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dpd = new DatePickerDialog(getActivity(), calendar, calendar);
        dpd.setCanceledOnTouchOutside(true);
        dpd.setOnBtnClickListener(new DatePickerDialog.OnDialogButtonClickListener() {
            @Override
            public void onPositiveBtnClicked(View v) {
                Calendar sdate = dpd.getStartCal();
                Calendar edate = dpd.getEndCal();
                if (sdate.compareTo(edate) > 0) {
                    CustomToast.shortToast(getActivity(), R.string.date_compare_tip);
                    return;
                }
                VenderAlarmFragment.this.showEndDate(true);
                startTimeTv.setText("");
                endTimeTv.setText("");
                Utils.dismissDialog(dpd);
                VenderAlarmFragment.this.sDate = VenderAlarmFragment.this.formatSdate(sdate);
                VenderAlarmFragment.this.eDate = VenderAlarmFragment.this.formatEdate(edate);
                VenderAlarmFragment.this.changeData(sDate, eDate);
            }

            @Override
            public void onNegativeBtnClicked(View v) {
                Utils.dismissDialog(dpd);
            }
        });
        dpd.show();
        Window dialogWindow = dpd.getWindow();
        Display d = Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay();
        if (dialogWindow != null) {
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.height = (int) (d.getHeight() * 0.8);
            p.width = (int) (d.getWidth() * 0.9);
            dialogWindow.setAttributes(p);
        }
    }

    /**
     * Rewrites both "yyyy-MM-dd HH:mm:ss" bounds as "yyyy/MM/dd" labels before reloading. A parse
     * failure is logged and skips the reload, but sDate and eDate keep their new values.
     */
    private void changeData(String sdate, String edate) {
        try {
            startTimeTv.setText(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd", sdate));
            endTimeTv.setText(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd", edate));
            clearListAndReset();
            queryAlarm();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The time is fixed in the pattern, so the start bound is always the beginning of the chosen
     * day.
     */
    private String formatSdate(Calendar sdate) {
        return DateUtils.DateFormat("yyyy-MM-dd 00:00:00", sdate.getTime());
    }

    /**
     * Fixed time in the pattern gives the last second of the chosen day.
     */
    private String formatEdate(Calendar edate) {
        return DateUtils.DateFormat("yyyy-MM-dd 23:59:59", edate.getTime());
    }

    /**
     * Turns slash-separated label dates into the hyphen form used by the bounds.
     */
    private String customDateFormatForTime(String strTime) {
        return strTime.replaceAll("/", "-");
    }

    /**
     * Tells a word label such as the "all" text from a date label. Null, empty, or any '-' or '/'
     * gives false. Otherwise the result is true as soon as one char is at most 0xFF or lies in
     * 0x0391 to 0xFFE5. So a date label with slashes returns false, and a plain word returns true.
     */
    private boolean isChOrEn(String temp) {
        if (temp == null || temp.length() <= 0) {
            return false;
        } else {
            if (temp.contains("-") || temp.contains("/")) {
                return false;
            } else {
                char[] chars = temp.toCharArray();
                for (char aChar : chars) {
                    boolean isCh = (aChar >= 0x0391 && aChar <= 0xFFE5);
                    boolean isEn = (aChar <= 0x00ff);
                    if (isCh || isEn) return true;
                }
            }
            return false;
        }
    }

    /**
     * Stores the tapped position for the filter that opened the spinner and updates its label. It
     * then rebuilds sDate/eDate from the labels. A word label clears the range. A visible end
     * label gives a start-to-end range converted to hyphens. Otherwise the start label alone gives
     * one whole day. Finally it restarts from page 0.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            spinnerPopwindow.dismiss();

            List<Popbean> currentList = null;
            TextView currentTv = null;
            if (typeIndex == 0) {
                devSelectIndex = position;
                currentList = devStatusList;
                currentTv = devTypeTv;
            } else if (typeIndex == 1) {
                devPopIndex = position;
                currentList = devProList;
                currentTv = devProtoTv;
            } else if (typeIndex == 2) {
                devSortIndex = position;
                currentList = devSortList;
                currentTv = devOrderByTv;
            }

            spinnerPopwindow.setCurrentItem(position);
            try {
                if (currentList != null && position <= currentList.size()) {
                    currentTv.setText(currentList.get(position).getName());
                }
                localDate = startTimeTv.getText().toString().trim();
                if (isChOrEn(localDate)) {
                    sDate = null;
                    eDate = null;
                } else {
                    sDate = localDate + " 00:00:00";
                    if (endTimeTv.getVisibility() == View.VISIBLE) {
                        sDate = customDateFormatForTime(sDate);
                        eDate = endTimeTv.getText().toString().trim() + " 23:59:59";
                        eDate = customDateFormatForTime(eDate);
                    } else {
                        eDate = localDate + " 23:59:59";
                    }
                }
                clearListAndReset();
                queryAlarm();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Each list is filled from its paired name and desc arrays only while empty, so repeated
     * initData calls add no duplicates. The labels then show the current selections, with -1 read
     * as 0.
     */
    private void initStatusData() {
        if (devStatusList != null && devStatusList.size() <= 0)
            appendSortData(getMContext().getResources().getStringArray(R.array.vender_alarm_type)
                    , getMContext().getResources().getStringArray(R.array.vender_alarm_type_desc), devStatusList);
        if (devSortList != null && devSortList.size() <= 0)
            appendSortData(getMContext().getResources().getStringArray(R.array.vender_alarm_status),
                    getMContext().getResources().getStringArray(R.array.vender_alarm_status_desc), devSortList);

        if (devProList != null && devProList.size() <= 0)
            appendSortData(getMContext().getResources().getStringArray(R.array.dev_proto),
                    getMContext().getResources().getStringArray(R.array.dev_proto_desc), devProList);
        try {
            if (devStatusList != null)
                devTypeTv.setText(devStatusList.get(devSelectIndex == -1 ? 0 : devSelectIndex).getName());
            if (devSortList != null)
                devOrderByTv.setText(devSortList.get(devSortIndex).getName());
            if (devProList != null)
                devProtoTv.setText(devProList.get(devPopIndex == -1 ? 0 : devPopIndex).getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs names and descs by index, so arrayDesc must be at least as long as array.
     */
    private void appendSortData(String[] array, String[] arrayDesc, List<Popbean> dataList) {
        for (int i = 0; i < array.length; i++) {
            Popbean bean = new Popbean();
            bean.setName(array[i]);
            bean.setDesc(arrayDesc[i]);
            dataList.add(bean);
        }
    }

    /**
     * Builds a fresh spinner over a copy of the open filter's list, always anchored below
     * devTypeTv and at full width, with the current choice (-1 read as 0) highlighted. Dismissing
     * calls setAnimationRote again, turning the arrow back.
     */
    private void showPopupWindow() {
        popList.clear();
        List<Popbean> mList = new ArrayList<>();
        int currentIndex = 0;
        if (typeIndex == 0) {
            currentIndex = devSelectIndex;
            mList.addAll(devStatusList);
        } else if (typeIndex == 1) {
            currentIndex = devPopIndex;
            mList.addAll(devProList);
        } else if (typeIndex == 2) {
            currentIndex = devSortIndex;
            mList.addAll(devSortList);
        }

        spinnerPopwindow = new SpinnerPopwindow(getMContext(), mList, itemClickListener);
        spinnerPopwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        spinnerPopwindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        spinnerPopwindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        spinnerPopwindow.setCurrentItem(currentIndex == -1 ? 0 : currentIndex);
        spinnerPopwindow.showAsDropDown(devTypeTv);
        spinnerPopwindow.setOnDismissListener(() -> {
            setAnimationRote();
            spinnerPopwindow.dismiss();
        });
    }

    /**
     * Turns the open filter's arrow to 180 or back to 0 over 500 ms, alternating by isChange; each
     * open-and-dismiss pair returns it to its first state.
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
     * Pull-to-refresh resets to page 0, so AlarmCallback clears the rows on success; load-more
     * advances page by one. Both set isRefresh to suppress the blocking dialog.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
                    total = 0;
                    page = 0;
                    isRefresh = true;
                    VenderAlarmFragment.this.queryAlarm();
                }
        );
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
                    page++;
                    isRefresh = true;
                    VenderAlarmFragment.this.queryAlarm();
                }
        );
    }

    /**
     * Back to the first page with no rows; called before each query that follows a filter, search
     * or date change.
     */
    private void clearListAndReset() {
        total = 0;
        page = 0;
        clearData();
    }

    /**
     * The adapter check matters because initData calls this before the first adapter exists.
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
     * Skin ids 2 and 3 give the refresh header theme_black_background as its first color; any
     * other skin gets theme_text.
     */
    @Override
    public void onResume() {
        super.onResume();
        setBarStyle();
        if (refreshLayout != null) {
            if (QDSkinManager.getCurrentSkin() == 3 || QDSkinManager.getCurrentSkin() == 2) {
                refreshLayout.setPrimaryColorsId(R.color.theme_black_background, R.color.theme_auxiliary);
            } else {
                refreshLayout.setPrimaryColorsId(R.color.theme_text, R.color.theme_auxiliary);
            }
        }
    }

    /**
     * Reapplies the status bar style each time the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setBarStyle();
        }
    }

}
