/*
 * Shows a vendor's device screen with two tabs, one for energy-storage devices and one for
 * collectors, each with status counts, a pie chart, a search box and filter and sort dropdowns.
 * devType selects the active tab, and every query method returns early when it belongs to the
 * other tab. List queries build a URL from the search text and the desc of each chosen Popbean,
 * run it through OkHttpUtils tagged with this fragment, and append results page by page into
 * devEsList or collectorList, which the two adapters display. After each collector page arrives, a
 * chain of single requests fills in each collector's child devices in turn, coordinated by
 * queryChildIndex and childQueryGen. The role value 15 read from "ems_role" hides the status
 * section, switches to admin query actions and sends row taps through a browse-permission request.
 */
package com.calmeto.smartclient.ess.vender.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.CommonRecDivider;
import com.calmeto.smartclient.ess.adapter.QuickAdapter;
import com.calmeto.smartclient.ess.adapter.RecyclerViewClickListener;
import com.calmeto.smartclient.ess.adapter.VenderExpandRecyclerAdapter;
import com.calmeto.smartclient.ess.bean.DevCollectorBean;
import com.calmeto.smartclient.ess.bean.DeviceBean;
import com.calmeto.smartclient.ess.bean.DeviceChildBean;
import com.calmeto.smartclient.ess.bean.DeviceListBean;
import com.calmeto.smartclient.ess.bean.ESCollectorListBean;
import com.calmeto.smartclient.ess.bean.LoginDataBean;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.Popbean;
import com.calmeto.smartclient.ess.bean.VenderDeviceStatusViewBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.EmptyViewProducer;
import com.calmeto.smartclient.ess.custom.chart.PieChart;
import com.calmeto.smartclient.ess.custom.component.CommonDesDialog;
import com.calmeto.smartclient.ess.custom.component.SpinnerPopwindow;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.AddCollectorActivity;
import com.calmeto.smartclient.ess.ui.CollectorNewActivity;
import com.calmeto.smartclient.ess.ui.ESMainActivity;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.base.BaseFragment;
import com.calmeto.smartclient.ess.utils.DeviceUtils;
import com.calmeto.smartclient.ess.utils.InputMethodUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;
import com.calmeto.smartclient.ess.vender.entity.DeviceEsBean;
import com.calmeto.smartclient.ess.vender.entity.VenderDeviceBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrivia.frame10.skin.QDSkinManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * getContentView, baseDialog, mContext, isHidden, getMContext, getStringRes and getStringColor are
 * inherited, not declared here; the fragment relies on them from lifecycle start onward.
 */
public class VenderDeviceFragment extends BaseFragment {

    /**
     * Percentage and count labels for the status section, written only by setDeviceStatusCount;
     * the Collector-suffixed ones are used only while the collector tab is active.
     */
    TextView normalPercentage, alarmPercentage, faultPercentage, offlinePercentage, standbyPercentage, normalPercentageCollector, offlinePercentageCollector;
    TextView normalCount, alarmCount, faultCount, offlineCount, standbyCount, normalCollector, offlineCountCollector;
    EditText devSearchEt;
    TextView devTypeTv, devProtoTv, devOrderByTv;
    PieChart piechart;
    LinearLayout sortGroup, chartLayout;
    SmartRefreshLayout refreshLayout, refreshLayoutCollector;
    RecyclerView recyclerView, recyclerViewCollector;
    ImageView typeIv, protoIv, sortIv, addCollectorIv, statusPointIv, statusPointOnline;
    TextView typeEsTv, typeCollectorIv, textChartTv;
    View typeView1, typeView2;
    ConstraintLayout groupEs, groupCollector;

    /**
     * total is the device count from the last ES list response, and page is a zero-based page
     * index sent with pagesize 10; load more stays enabled while (page + 1) * 10 < total, so with
     * total 25 pages 0 and 1 allow more but page 2 gives 30 < 25, false.
     */
    int total = 0;
    int page = 0;
    /**
     * Collector-tab counterparts of total and page, used with the same pagesize of 10 and the same
     * load-more rule.
     */
    int totalCollector = 0;
    int pageCollector = 0;
    /**
     * Read from "ems_role" in initData and used by switchDevice; other methods read the preference
     * again themselves.
     */
    private int mRole;
    /**
     * Each option list holds Popbean entries whose name is the label shown in the dropdown and
     * whose desc is the value getSearch sends; initStatusData fills each list once from paired
     * string arrays.
     */
    private List<Popbean> devStatusList = new ArrayList<>();//设备状态
    private List<Popbean> devProList = new ArrayList<>();//设备类型
    private List<Popbean> devSortList = new ArrayList<>();//排序类型
    private List<Popbean> devCollectorSortList = new ArrayList<>();//采集器排序类型
    private List<Popbean> devCollectorStatusList = new ArrayList<>();//采集器状态
    private List<Popbean> popList = new ArrayList<>();

    /**
     * An index of -1 means no choice yet: setSelectType then shows the first entry's name and
     * getSearch sends no status or brand parameter.
     */
    private int devSelectIndex = -1;//设备状态选择
    private int devCollectorSelectIndex = -1;//采集器设备选择
    private int devPopIndex = -1;//设备类型选择
    /**
     * The sort indexes start at fixed positions, 0 for devices and 2 for collectors, so a sort
     * parameter is sent even before the user opens the sort dropdown.
     */
    private int devSortIndex = 0;//设备默认排序类型
    private int devCollectorSortIndex = 2;//采集器默认排序类型
    /**
     * Which dropdown is open: 0 status, 1 brand, 2 sort; onClickListener sets it before
     * showPopupWindow, and itemClickListener and setAnimationRote read it to pick the list and
     * arrow.
     */
    private int typeIndex = -1;//筛选类型

    private int devStatusTempIndex = 0;//用来暂时保存设备筛选状态
    private int devSortTempIndex = 0;//用来暂时保存设备筛选类型

    /**
     * One flag shared by all three arrows; each setAnimationRote call flips it, so opening and
     * dismissing a dropdown alternate between 180 and 0 degrees.
     */
    private boolean isChange = false;//动画

    /**
     * The most recently shown dropdown; itemClickListener dismisses and updates this instance, so
     * it must be the one whose item was clicked.
     */
    private SpinnerPopwindow spinnerPopwindow = null;

    /**
     * initAdapter replaces both lists with fresh instances and hands those to the adapters, so all
     * later code changes them in place with clear and add; assigning a new list here afterwards
     * would leave the adapters showing the old one.
     */
    private List<DevCollectorBean> collectorList = new ArrayList<>();
    private List<VenderDeviceBean> devEsList = new ArrayList<>();
    private QuickAdapter deviceEsListAdapter;
    private VenderExpandRecyclerAdapter devCollectorAdapter;
    /**
     * true while the energy-storage tab is active, false for the collector tab; it is read both
     * when a request is built and when its response arrives.
     */
    private boolean devType = true;//默认为ems设备
    /**
     * Set to true by the pull-to-refresh and load-more listeners so requests skip the blocking
     * dialog while the refresh header shows progress; the list queries reset it in onAfter.
     */
    private boolean isRefresh = false;


    /**
     * Routes the three dropdown labels, the add-collector icon and the two tab labels to the
     * single onClickListener, which tells them apart by view id.
     */
    private void initOnListener() {
        getContentView().findViewById(R.id.dev_type_tv).setOnClickListener(this::onClickListener);
        getContentView().findViewById(R.id.dev_order_by_tv).setOnClickListener(this::onClickListener);
        getContentView().findViewById(R.id.dev_proto_tv).setOnClickListener(this::onClickListener);
        getContentView().findViewById(R.id.vender_dev_add_coll).setOnClickListener(this::onClickListener);
        getContentView().findViewById(R.id.dev_type_es_tv).setOnClickListener(this::onClickListener);
        getContentView().findViewById(R.id.dev_type_collector_tv).setOnClickListener(this::onClickListener);

    }


    /**
     * Binds every view field and the search box's editor action; initData calls it first because
     * all later setup and queries touch these fields.
     */
    private void findViewId() {
        devSearchEt = getContentView().findViewById(R.id.dev_search_et);
        piechart = getContentView().findViewById(R.id.piechart);
        normalPercentage = getContentView().findViewById(R.id.zcbi);
        normalCount = getContentView().findViewById(R.id.zcsums);
        alarmPercentage = getContentView().findViewById(R.id.jgbi);
        alarmCount = getContentView().findViewById(R.id.jgsums);
        faultPercentage = getContentView().findViewById(R.id.gzbi);
        faultCount = getContentView().findViewById(R.id.gzsums);
        standbyPercentage = getContentView().findViewById(R.id.standby_persent);
        standbyCount = getContentView().findViewById(R.id.standby_nums);
        offlinePercentage = getContentView().findViewById(R.id.lxbi);
        offlineCount = getContentView().findViewById(R.id.lxsums);
        devTypeTv = getContentView().findViewById(R.id.dev_type_tv);
        devProtoTv = getContentView().findViewById(R.id.dev_proto_tv);
        sortGroup = getContentView().findViewById(R.id.proto_gruop);
        devOrderByTv = getContentView().findViewById(R.id.dev_order_by_tv);
        recyclerView = getContentView().findViewById(R.id.recyclerView);
        refreshLayout = getContentView().findViewById(R.id.refreshLayout);

        recyclerViewCollector = getContentView().findViewById(R.id.recyclerView1);
        refreshLayoutCollector = getContentView().findViewById(R.id.refreshLayout1);

        typeIv = getContentView().findViewById(R.id.type_iv);
        protoIv = getContentView().findViewById(R.id.proto_iv);
        sortIv = getContentView().findViewById(R.id.order_by_iv);

        normalPercentageCollector = getContentView().findViewById(R.id.zcbi_collector);
        normalCollector = getContentView().findViewById(R.id.zcsums_collector);

        offlinePercentageCollector = getContentView().findViewById(R.id.lxbi_collector);
        offlineCountCollector = getContentView().findViewById(R.id.lxsums_collector);

        typeEsTv = getContentView().findViewById(R.id.dev_type_es_tv);
        typeCollectorIv = getContentView().findViewById(R.id.dev_type_collector_tv);
        typeView1 = getContentView().findViewById(R.id.dev_type_view1);
        typeView2 = getContentView().findViewById(R.id.dev_type_view2);
        addCollectorIv = getContentView().findViewById(R.id.vender_dev_add_coll);
        groupEs = getContentView().findViewById(R.id.group_es);
        groupCollector = getContentView().findViewById(R.id.group_collector);

        statusPointIv = getContentView().findViewById(R.id.status_point_green);
        statusPointOnline = getContentView().findViewById(R.id.status_point_online);

        textChartTv = getContentView().findViewById(R.id.text_chart_tv);
        chartLayout = getContentView().findViewById(R.id.chart_layout);

        // Pressing the keyboard action key in the search box runs onEditActionListener, which
        // restarts the active tab's list from page 0.
        devSearchEt.setOnEditorActionListener(this::onEditActionListener);
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.vender_device_fragment_layout;
    }


    /**
     * Sets up the screen in a fixed order: bind views, load option lists, reset paging, clear old
     * data, apply skin colors, create adapters, then show the ES tab and load it.
     */
    @Override
    protected void initData() {
        findViewId();
        // A hidden fragment stops after binding views, so no lists, adapters or requests are set
        // up on this call.
        if (isHidden) {
            return;
        }
        if (sortGroup != null)
            sortGroup.setVisibility(View.VISIBLE);
        mRole = SharedPreferencesUtils.getsum(getContext(), "ems_role");
        // Must run before switchDevice, since setSelectType reads these lists to fill the dropdown
        // labels.
        initStatusData();
        pageCollector = 0;
        page = 0;
        // Resets the child chain so the first collector page starts fetching children from its
        // first collector.
        queryChildIndex = 0;

        if (addCollectorIv != null)
            addCollectorIv.setVisibility(View.VISIBLE);

        // These clears act on the lists held before initAdapter replaces them below, so a repeated
        // initData empties the old adapters too.
        if (devEsList != null) {
            clearEsData();
        }

        if (collectorList != null) {
            clearCollectorList();
        }
        // The pie chart's no-data text takes a colour that depends on the current skin, checked
        // through Utils.isSkinDaytimeGreen.
        if (Utils.isSkinDaytimeGreen(mContext)) {
            piechart.setNoDataTextColor(getResources().getColor(R.color.theme_blue));
        } else {
            piechart.setNoDataTextColor(getResources().getColor(R.color.theme_green));
        }
        try {
            piechart.setNoDataText(getResources().getString(R.string.tips_no_data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Skins 2 and 3 get the black-background colour pair for the refresh headers; onResume
        // applies the same choice again.
        if (QDSkinManager.getCurrentSkin() == 3 || QDSkinManager.getCurrentSkin() == 2) {
            refreshLayout.setPrimaryColorsId(R.color.theme_black_background, R.color.theme_auxiliary);//全局设置主题颜色
            refreshLayoutCollector.setPrimaryColorsId(R.color.theme_black_background, R.color.theme_auxiliary);//全局设置主题颜色
        } else {
            refreshLayout.setPrimaryColorsId(R.color.theme_text, R.color.theme_auxiliary);//全局设置主题颜色
            refreshLayoutCollector.setPrimaryColorsId(R.color.theme_black_background, R.color.theme_auxiliary);//全局设置主题颜色
        }
        setIsBackSkinColorView();
        // Adapters must exist before switchDevice, whose queries and clears notify them.
        initAdapter();
        // isFirst true forces both a clear and a reload of the ES list, whatever it already holds.
        switchDevice(true);


    }

    // 设置状态圆点的换肤资源
    private void setIsBackSkinColorView() {
        QMUISkinValueBuilder externalLinkValue = QMUISkinValueBuilder.acquire();
        externalLinkValue.src(com.selrivia.frame10.R.attr.yuandian);
        QMUISkinHelper.setSkinValue(statusPointIv, externalLinkValue);
        externalLinkValue.release();
        QMUISkinValueBuilder externalLinkValue1 = QMUISkinValueBuilder.acquire();
        externalLinkValue1.src(com.selrivia.frame10.R.attr.yuandian);
        QMUISkinHelper.setSkinValue(statusPointOnline, externalLinkValue1);
        externalLinkValue1.release();
    }

    /**
     * The dropdown labels set typeIndex before setAnimationRote and showPopupWindow, because both
     * read it to pick the arrow and the option list.
     */
    private void onClickListener(View v) {
        if (v.getId() == R.id.dev_type_tv) {
            typeIndex = 0;
            setAnimationRote();
            showPopupWindow();

        } else if (v.getId() == R.id.dev_proto_tv) {
            typeIndex = 1;
            setAnimationRote();
            showPopupWindow();

        } else if (v.getId() == R.id.dev_order_by_tv) {
            typeIndex = 2;
            setAnimationRote();
            showPopupWindow();

        } else if (v.getId() == R.id.vender_dev_add_coll) {
            //跳转到添加采集器页面
            startActivity(new Intent(getMContext(), AddCollectorActivity.class));
        } else if (v.getId() == R.id.dev_type_es_tv) {
            // Tab switches call switchDevice with isFirst false, so a tab whose list already holds
            // rows keeps them and only its status counts are queried again.
            devStatusTempIndex = devSelectIndex;
            devSortTempIndex = devSortIndex;
            devType = true;
            switchDevice(false);
        } else if (v.getId() == R.id.dev_type_collector_tv) {
            devStatusTempIndex = devSelectIndex;
            devSortTempIndex = devSortIndex;
            devType = false;
            switchDevice(false);
        }
    }

    //ems和采集器切换
    private void switchDevice(boolean isFirst) {
        Log.e("TAG", "switchDevice: " + devType);
        sortGroup.setVisibility(devType ? View.VISIBLE : View.INVISIBLE);
        // Clearing the search text means a reload after a tab switch is never filtered by text
        // typed on the other tab.
        devSearchEt.setText("");
        setSelectType(devType);
        groupEs.setVisibility(devType ? View.VISIBLE : View.GONE);
        groupCollector.setVisibility(devType ? View.GONE : View.VISIBLE);
        typeView1.setVisibility(devType ? View.VISIBLE : View.INVISIBLE);
        typeView2.setVisibility(devType ? View.INVISIBLE : View.VISIBLE);
        devSearchEt.setHint(devType ? R.string.dev_hint_search : R.string.add_collector_pn);

        recyclerView.setVisibility(devType ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(devType ? View.VISIBLE : View.GONE);

        recyclerViewCollector.setVisibility(devType ? View.GONE : View.VISIBLE);
        refreshLayoutCollector.setVisibility(devType ? View.GONE : View.VISIBLE);

        // Role 15 overrides the group visibility set just above and also hides the chart and its
        // total label.
        if (mRole == 15) {
            groupEs.setVisibility(View.GONE);
            groupCollector.setVisibility(View.GONE);
            chartLayout.setVisibility(View.GONE);
            textChartTv.setVisibility(View.GONE);
        } else {

            groupEs.setVisibility(devType ? View.VISIBLE : View.GONE);
            groupCollector.setVisibility(devType ? View.GONE : View.VISIBLE);

            chartLayout.setVisibility(View.VISIBLE);
            textChartTv.setVisibility(View.VISIBLE);
        }

        if (devType) {
            addCollectorIv.setVisibility(View.GONE);
            // The chart is reset to two empty slices before the ES status response redraws it with
            // five values; the collector branch keeps the old chart until its response arrives.
            setChart(new int[]{0, 0});
            if (mRole != 15) {
                queryESDeviceStatusView();
            }
            // Example: returning to the ES tab with 10 rows loaded skips the reload, while
            // returning with none clears and fetches page 0 at the current page value.
            if (isFirst || (devEsList != null && devEsList.size() <= 0)) {
                if (devEsList != null) {
                    clearEsData();
                }
                queryESList();
            }
        } else {
            // The add-collector icon appears only on the collector tab and only for dealer
            // accounts; the ES branch hides it.
            if (VertifyUtils.isDealer(getMContext())) {
                //添加经销商可以添加采集器
                addCollectorIv.setVisibility(View.VISIBLE);
            }
            if (mRole != 15) {
                queryCollectorStatusView();
            }

            if (isFirst || (collectorList != null && collectorList.size() <= 0)) {
                if (collectorList != null) {
                    clearCollectorList();
                }
                queryCollectorList();
            }
        }
    }

    /**
     * Fills the dropdown labels from the option lists, using the first entry while an index is -1;
     * the brand label is updated only for the ES tab, since the brand dropdown is hidden on the
     * collector tab.
     */
    private void setSelectType(boolean isEs) {
        try {
            String typeString = "";
            if (isEs) {
                typeString = devStatusList.get(devSelectIndex == -1 ? 0 : devSelectIndex).getName();
                devProtoTv.setText(devProList.get(devPopIndex == -1 ? 0 : devPopIndex).getName());
                devOrderByTv.setText(devSortList.get(devSortIndex).getName());
            } else {
                typeString = devCollectorStatusList.get(devCollectorSelectIndex == -1 ? 0 : devCollectorSelectIndex).getName();
                devOrderByTv.setText(devCollectorSortList.get(devCollectorSortIndex).getName());
            }
            devTypeTv.setText(typeString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Any editor action, whatever its actionId, restarts the active tab's search from page 0, then
     * closes the keyboard; returning true consumes the key event.
     */
    public boolean onEditActionListener(TextView v, int actionId, KeyEvent event) {
        if (devType) {
            clearEsData();
            deviceEsListAdapter.notifyDataSetChanged();
            page = 0;
            queryESList();
        } else {
            // The collector path also resets queryChildIndex, so the child chain restarts at the
            // first collector of the new results.
            pageCollector = 0;
            queryChildIndex = 0;
            clearCollectorList();
            devCollectorAdapter.notifyDataSetChanged();
            queryCollectorList();
        }
        InputMethodUtils.closeKeyboard(requireActivity());
        return true;
    }


    /**
     * Creates both adapters over new list instances, attaches them with vertical layout managers,
     * and installs the tap handlers for device rows, collector menu icons and child rows.
     */
    private void initAdapter() {
        devEsList = new ArrayList<>();
        collectorList = new ArrayList<>();
        deviceEsListAdapter = new QuickAdapter<VenderDeviceBean>(devEsList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_vender_device_layout;
            }

            @Override
            public void convert(VH holder, VenderDeviceBean data, int position) {
                holder.setText(R.id.dev_es_name, data.devalias);

                holder.setText(R.id.dev_es_pn_txt_tv, data.pn);
                holder.setText(R.id.dev_es_proto, DeviceUtils.getDevBrand(getMContext(), data.brand));
                holder.setText(R.id.dev_es_addr_txt_tv, data.devaddr + "");
                // -1 marks drawables not chosen; only statuses 1 to 4 assign them, so only those
                // rows get the fixed background and border drawables.
                int devBg = -1, devTc = -1, devBorder = -1;
                // Normal rows take skin attributes instead of fixed drawables, so their colours
                // follow the current skin.
                if (data.status == 0) {

                    holder.setText(R.id.dev_es_proto_txt_tv, getStringRes(R.string.status_normal));

                    holder.setText(R.id.dev_es_proto_txt_tv, getStringRes(R.string.status_normal));

                    QMUISkinValueBuilder externalLinkValue = QMUISkinValueBuilder.acquire();
                    externalLinkValue.background(com.selrivia.frame10.R.attr.DeviceBorderNormal);
                    QMUISkinHelper.setSkinValue(holder.getView(R.id.dev_es_prot_ll), externalLinkValue);
                    externalLinkValue.release();

                    QMUISkinValueBuilder externalLinkValue1 = QMUISkinValueBuilder.acquire();
                    externalLinkValue1.textColor(com.selrivia.frame10.R.attr.Primary);
                    QMUISkinHelper.setSkinValue(holder.getView(R.id.dev_es_proto), externalLinkValue1);
                    externalLinkValue1.release();

                    QMUISkinValueBuilder externalLinkValue2 = QMUISkinValueBuilder.acquire();
                    externalLinkValue2.background(com.selrivia.frame10.R.attr.NormalBackground);
                    QMUISkinHelper.setSkinValue(holder.getView(R.id.dev_es_proto_txt_tv), externalLinkValue2);
                    externalLinkValue2.release();
                    devBorder = -1;
                } else if (data.status == 1) {
                    //离线灰色
                    devBg = R.drawable.bg_535353_4dp_status;
                    devTc = R.color.color_94a3b3;
                    devBorder = R.drawable.device_status_border_offline;
                    holder.setText(R.id.dev_es_proto_txt_tv, getStringRes(R.string.status_offline));
                    holder.setTextColor(R.id.dev_es_proto, getStringColor(devTc));
                } else if (data.status == 2) {

                    devBg = R.drawable.bg_e16548_status;
                    devTc = R.color.color_e16548;
                    devBorder = R.drawable.device_status_border_fault;
                    holder.setText(R.id.dev_es_proto_txt_tv, getStringRes(R.string.status_fault));
                    holder.setTextColor(R.id.dev_es_proto, getStringColor(devTc));
                } else if (data.status == 3) {
                    devBg = R.drawable.bg_9270ca_status;
                    devTc = R.color.color_54a0ff;
                    devBorder = R.drawable.device_status_border_standby;
                    holder.setText(R.id.dev_es_proto_txt_tv, getStringRes(R.string.status_standby));
                    holder.setTextColor(R.id.dev_es_proto, getStringColor(devTc));
                } else if (data.status == 4) {
                    //告警
                    devBg = R.drawable.bg_f6bd16_status;
                    devTc = R.color.color_f6bd16;
                    devBorder = R.drawable.device_status_border_alarm;
                    holder.setText(R.id.dev_es_proto_txt_tv, getStringRes(R.string.main_tab_alarm));
                    holder.setTextColor(R.id.dev_es_proto, getStringColor(devTc));
                }
                if (devBg != -1) {
                    holder.setTextBackground(R.id.dev_es_proto_txt_tv, devBg);
                    holder.setLlBackground(R.id.dev_es_prot_ll, devBorder);
                }

            }
        };
        devCollectorAdapter = new VenderExpandRecyclerAdapter(getMContext(), collectorList);
        devCollectorAdapter.setEmptyViewProducer(new EmptyViewProducer());

        recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        recyclerView.setAdapter(deviceEsListAdapter);
        recyclerViewCollector.setLayoutManager(new LinearLayoutManager(getMContext()));
        recyclerViewCollector.addItemDecoration(new CommonRecDivider(getMContext(), RecyclerView.VERTICAL));
        recyclerViewCollector.setAdapter(devCollectorAdapter);

        // The role is read once when the adapters are built, so these tap handlers keep using that
        // value until initAdapter runs again.
        int role = SharedPreferencesUtils.getsum(getContext(), "ems_role");
        recyclerView.addOnItemTouchListener(new RecyclerViewClickListener(getMContext(), recyclerView, new RecyclerViewClickListener.OnItem2ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // position indexes devEsList directly; an out-of-range position throws and is
                    // swallowed by the catch below, so the tap does nothing.
                    VenderDeviceBean deviceBean = devEsList.get(position);
                    if (deviceBean != null) {
                        // Role 15 asks for browse permission on the device owner's uid instead of
                        // opening the device.
                        if (15 == role) {
                            queryApplyBrowsePermission(deviceBean.uid);
                            return;
                        }
                        // The shown name is devalias unless it is null or empty, in which case the
                        // serial number is used.
                        goToDevMsgActivity(deviceBean.sn, deviceBean.pn, deviceBean.devcode, deviceBean.devaddr,
                                (deviceBean.devalias != null && !TextUtils.isEmpty(deviceBean.devalias)) ? deviceBean.devalias : deviceBean.sn,
                                deviceBean.status, deviceBean.brand);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // Group-row icon taps go to expandItemClickListener, while child-row taps go to
        // onChildClicked below.
        devCollectorAdapter.setOnItemClickListener(expandItemClickListener);
        devCollectorAdapter.setListener(new BaseExpandableRecyclerViewAdapter.ExpandableRecyclerViewOnClickListener<DevCollectorBean, DeviceChildBean>() {
            @Override
            public void onGroupClicked(DevCollectorBean expandableGroup) {

            }

            @Override
            public void onChildClicked(DevCollectorBean expandableGroup, DeviceChildBean object) {
                // Role 15 again goes through the permission request; other roles open the details
                // with the alias, which queryChildDeviceList already set to the serial when the
                // device has none.
                if (object != null) {
                    if (15 == role) {
                        queryApplyBrowsePermission(object.uid);
                        return;
                    }
                    //进入详情页
                    goToDevMsgActivity(object.sn, object.pn, object.devcode, object.devaddr, object.alias, object.status, object.brand);
                }
            }

            @Override
            public boolean onInterceptGroupExpandEvent(DevCollectorBean expandableGroup, boolean isExpand) {
                // Returning false lets the adapter expand or collapse the group on its own.
                return false;
            }

            @Override
            public boolean onGroupLongClicked(DevCollectorBean expandableGroup) {
                return false;
            }
        });

    }

    /**
     * Handles the menu and unbind icons on collector group rows; a fast repeated tap and a
     * detached fragment without an activity are both ignored.
     */
    private VenderExpandRecyclerAdapter.OnItemClickListener expandItemClickListener = new VenderExpandRecyclerAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View view, VenderExpandRecyclerAdapter.ViewName viewName, int position) {
            if (Utils.isFastClick()) return;
            Activity context = getActivity();
            if (context == null) {
                return;
            }
            // The menu icon opens the collector's page, except for role 15, which first requests
            // browse permission on the collector's uid.
            if (view.getId() == R.id.dev_menu_iv) {
                if (15 == SharedPreferencesUtils.getsum(getContext(), "ems_role")) {
                    DevCollectorBean collectorBean = collectorList.get(position);
                    queryApplyBrowsePermission(collectorBean.uid);
                    return;
                }
                Intent intent = new Intent(context, CollectorNewActivity.class);
                DevCollectorBean devCollectorBean = null;
                try {
                    devCollectorBean = collectorList.get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (devCollectorBean != null) {
                    intent.putExtra("device_name", devCollectorBean.name);
                    intent.putExtra("device_pn", devCollectorBean.pn);
                    intent.putExtra("device_img", devCollectorBean.devicePicture);
                    // Child addresses are joined with "#" in list order, e.g. children with
                    // devaddr 1, 2 and 3 give "1#2#3"; if the child chain has not reached this
                    // collector yet, the list is null and the extra is omitted.
                    List<DeviceChildBean> childBeanList = devCollectorBean.getChildList();
                    StringBuilder devcodeBuilder = new StringBuilder();
                    if (childBeanList != null) {
                        int childSize = childBeanList.size();
                        for (int i = 0; i < childSize; i++) {
                            DeviceChildBean childBean = childBeanList.get(i);
                            if (childBean != null) {
                                devcodeBuilder.append(childBean.devaddr);
                                if (i != childSize - 1)
                                    devcodeBuilder.append("#");
                            }
                        }
                        L.e("device address list :" + devcodeBuilder.toString());
                        intent.putExtra("device_child_dev_address_list", devcodeBuilder.toString());
                    }
                    // Cancels every request tagged with this fragment, including list, status and
                    // child-chain requests, before leaving the screen.
                    OkHttpUtils.getInstance().cancelTag(VenderDeviceFragment.this);

                    context.startActivity(intent);
                }
            }
            // The unbind icon asks for confirmation using the pn of the collector at the tapped
            // position.
            if (view.getId() == R.id.dev_unbind_iv) {
                showUnbindDialog(collectorList.get(position).pn);
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    /**
     * Only a confirm answer runs unBind and dismisses the dialog; other answers leave the dialog
     * to its own handling.
     */
    private void showUnbindDialog(String pn) {
        CommonDesDialog commonDesDialog = new CommonDesDialog(mContext, R.style.CommonDialog,
                getStringRes(R.string.un_bind_title), getStringRes(R.string.pn_colon) + pn,
                getStringRes(R.string.un_bind_des), getStringRes(R.string.un_bind),
                (dialog, confirm) -> {
                    if (confirm) {
                        unBind(pn);
                        dialog.dismiss();
                    }
                });
        commonDesDialog.show();
    }

    /**
     * Sends the unbind request for one collector pn with the fixed source value "1" and did value
     * "0"; err 0 in the reply shows the success toast, any other err shows Utils.getErrMsg's text,
     * and unparseable replies are ignored.
     */
    private void unBind(String pn) {
        String queryUrl = Misc.printf2Str("&action=adminEditCollector&source=%s&pn=%s&did=%s", "1", pn, "0");
        queryUrl = VertifyUtils.getHttpUrl(getMContext(), queryUrl);

        L.e(queryUrl);
        OkHttpUtils.get()
                .url(queryUrl)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The blocking dialog is skipped while a pull refresh or load more is
                        // running.
                        if (!isRefresh) {
                            Utils.showDialog(baseDialog);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        Utils.dismissDialog(baseDialog);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("err") == 0) {
                                CustomToast.longToast(mContext, R.string.un_bind_suc);
                            } else {
                                CustomToast.longToast(mContext, Utils.getErrMsg(mContext, jsonObject));
                            }
                        } catch (Exception e) {
                        }
                    }
                });

    }

    /**
     * Requests browse rights for the account owning uid; the reply carries that account's token,
     * secret, role and uid, which are saved as a child login before switching to the matching main
     * screen.
     */
    private void queryApplyBrowsePermission(int uid) {
        String reqUrl = null;
        String url = Misc.printf2Str("&action=applyBrowsePermission&uid=%s", uid);
        reqUrl = VertifyUtils.getVendorUrl(getMContext(), url);
        OkHttpUtils
                .get()
                .tag(this)
                .url(reqUrl)
                .build()
                .execute(new ServerJsonGenericsCallback<LoginDataBean>() {

                    @Override
                    public void onServerRspSuccess(LoginDataBean result, int id) {
                        if (result != null) {
                            // A vendor account is opened in VenderMainActivity unless the current
                            // login is already a child login, which only gets a toast; other
                            // accounts open MainActivityV3 as an owner login.
                            if (VertifyUtils.isVenderAccount(result.role)) {
                                if (VertifyUtils.isVenderLoginChild(getMContext())) {
                                    CustomToast.shortToast(getMContext(), R.string.login_child_admin);
                                } else {
                                    SharedPreferencesUtils.setSplash(getMContext(), "VENDER_LOGIN_VENDER", true);
                                    VertifyUtils.saveDataToLoginChild(getMContext(),
                                            result.token, result.secret, result.role, true, result.uid);
                                    Utils.startActivity(getActivity(), VenderMainActivity.class);
                                }

                            } else {
                                SharedPreferencesUtils.setSplash(getMContext(), "VENDER_LOGIN_OWNER", true);
                                VertifyUtils.saveDataToLoginChild(getMContext(),
                                        result.token, result.secret, result.role, false, result.uid);
                                Utils.startActivity(getActivity(), MainActivityV3.class);
                            }
                        }
                    }

                    @Override
                    public void onServerRspException(Rsp rsp, int id) {
                        String errMsg;
                        // Error codes 6 and 27 have their own message strings; every other code
                        // takes its text from Utils.getErrMsg.
                        switch (rsp.err) {
                            case 6:
                                errMsg = mContext.getString(R.string.que_deb_fail);
                                break;
                            case 27:
                                errMsg = mContext.getString(R.string.account_cancelled);
                                break;
                            default:
                                errMsg = Utils.getErrMsg(mContext, rsp);
                                break;
                        }
                        CustomToast.longToast(mContext, errMsg);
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
                    }
                });
    }

    /**
     * Opens the device detail screen with the given identifiers as extras; device_type is derived
     * from brand through Utils.getDeviceProto, and nothing happens when no context is available.
     */
    private void goToDevMsgActivity(String sn, String pn, int devcode, int devaddr, String alias, int status, int brand) {
        Context context = getMContext();
        if (context != null) {
            Intent viewIntent = new Intent(context, ESMainActivity.class);
            viewIntent.putExtra("device_pn", pn);
            viewIntent.putExtra("device_sn", sn);
            viewIntent.putExtra("device_devcode", devcode);
            viewIntent.putExtra("device_devaddr", devaddr);
            viewIntent.putExtra("device_status", status);
            viewIntent.putExtra("device_type", Utils.getDeviceProto(mContext, brand));
            viewIntent.putExtra("device_name", alias);
            context.startActivity(viewIntent);
        }
    }

    private void queryApplyBrowsePermission(int uid, String sn, String pn, int devCoder, int devAddress,
                                            String alias, int devStatus, int brand) {
        if (uid == 0) {
            CustomToast.shortToast(getMContext(), R.string.error_id_zero_tips);
            return;
        }
        String reqUrl = null;
        String url = Misc.printf2Str("&action=applyBrowsePermission&uid=%s", uid);
        reqUrl = VertifyUtils.getVendorUrl(getMContext(), url);
        if (reqUrl == null)
            return;
        OkHttpUtils
                .get()
                .url(reqUrl)
                .tag(this)
                .build()
                .execute(new ServerJsonGenericsCallback<LoginDataBean>() {

                    @Override
                    public void onServerRspSuccess(LoginDataBean result, int id) {
                        if (result != null) {
                            SharedPreferencesUtils.setData(getMContext(), "ems_token", result.token);
                            SharedPreferencesUtils.setData(getMContext(), "ems_secret", result.secret);
                            goToDevMsgActivity(sn, pn, devCoder, devAddress, alias,
                                    devStatus, brand);
                        }
                    }

                    @Override
                    public void onServerRspException(Rsp rsp, int id) {
                        CustomToast.longToast(getMContext(), Utils.getErrMsg(getMContext(), rsp));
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

                    }
                });
    }

    /**
     * Loads one page of ES devices with the search text and the selected filters; page 0 replaces
     * the list and later pages append to it.
     */
    private void queryESList() {
        if (!devType)//不是ems设备
            return;
        String spKey = "";
        try {
            if (devSearchEt != null) {
                // The search text is trimmed and URL-encoded; if encoding fails the search is sent
                // empty.
                spKey = URLEncoder.encode(devSearchEt.getText().toString().trim(), "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // pagesize 10 here must match the 10 in the load-more check in onResponse.
        String reqUrl = Misc.printf2Str("&action=webQueryDeviceEs&search=%s&devtype=%s&page=%s&pagesize=10",
                spKey, 2304, page);
        int role = SharedPreferencesUtils.getsum(getContext(), "ems_role");
        // Role 15 uses the admin device query with the same parameters.
        if (role == 15) {
            reqUrl = Misc.printf2Str("&action=adminQueryAllDevice&search=%s&devtype=%s&page=%s&pagesize=10",
                    spKey, 2304, page);
        }
        // isEs true lets the brand filter be appended.
        reqUrl = getSearch(reqUrl, true);
        reqUrl = VertifyUtils.getHttpUrl(getMContext(), reqUrl);
        L.e(reqUrl);
        OkHttpUtils.get().url(reqUrl).tag(this).build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        if (!isRefresh) {
                            Utils.showDialog(baseDialog);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Finishing both refresh and load-more here stops whichever indicator is
                        // running, after success and after failure, and isRefresh goes back to
                        // false so the next plain query shows the dialog.
                        try {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            isRefresh = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Utils.dismissDialog(baseDialog);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed page 0 empties the list; a failed later page keeps the rows
                        // already loaded.
                        if (page == 0)
                            clearEsData();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Clearing on page 0 inside the response, not before the request, keeps
                        // the old rows visible until the new ones arrive.
                        if (page == 0)
                            clearEsData();
                        DeviceEsBean deviceList = null;
                        if (response != null) {
                            try {
                                Gson gson = new Gson();
                                deviceList = gson.fromJson(response, DeviceEsBean.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                        if (deviceList != null) {
                            DeviceEsBean.DatBean datBean = deviceList.dat;
                            if (datBean != null) {
                                total = datBean.total;
                                if (refreshLayout != null)
                                    refreshLayout.setEnableLoadMore((page + 1) * 10 < total);

                                List<VenderDeviceBean> devicelist = datBean.device;
                                if (devicelist != null)
                                    devEsList.addAll(devicelist);
                            }
                        }
                        if (deviceEsListAdapter != null)
                            deviceEsListAdapter.notifyDataSetChanged();

                    }
                });
    }

    /**
     * Appends status, brand and sort parameters from the current selections; which status and sort
     * list is used depends on devType, while isEs only decides whether brand is added.
     */
    private String getSearch(String url, boolean isEs) {
        try {
            String status = "";
            if (devType) {
                if (devSelectIndex != -1) {
                    status = devStatusList.get(devSelectIndex).getDesc();
                }
            } else {
                if (devCollectorSelectIndex != -1) {
                    status = devCollectorStatusList.get(devCollectorSelectIndex).getDesc();
                }
            }
            // An empty desc or "-1" means no filter, so the parameter is left out.
            if (!TextUtils.isEmpty(status) && !status.equals("-1")) {
                url += "&status=" + status;
            }

            if (devPopIndex != -1 && isEs) {
                String brand = devProList.get(devPopIndex).getDesc();
                if (!TextUtils.isEmpty(brand) && !brand.equals("-1")) {
                    url += "&brand=" + brand;
                }
            }

            // The ES sort is skipped while devSortIndex is -1, but the collector sort is appended
            // every time, using devCollectorSortIndex.
            if (devType) {
                if (devSortIndex != -1) {
                    String sortStr = devSortList.get(devSortIndex).getDesc();
                    url += "&orderBy=" + sortStr;
                }
            } else {
                String sortStr = devCollectorSortList.get(devCollectorSortIndex).getDesc();
                url += "&orderBy=" + sortStr;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * One callback is shared by both status queries; it reads devType when the reply arrives, not
     * when the request was sent, to decide how to read the counts.
     */
    private ServerJsonGenericsCallback deviceStatusViewCallback = new ServerJsonGenericsCallback<VenderDeviceStatusViewBean>() {
        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            if (!isRefresh) {
                Utils.showDialog(baseDialog);
            }
        }

        @Override
        public void onAfter(int id) {
            // The collector refresh indicators are finished here even for the ES status query;
            // finishing an idle indicator has no visible effect.
            super.onAfter(id);
            try {
                refreshLayoutCollector.finishRefresh();
                refreshLayoutCollector.finishLoadMore();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Utils.dismissDialog(baseDialog);
        }


        @Override
        public void onServerRspSuccess(VenderDeviceStatusViewBean data, int id) {

            if (data != null) {
                int[] devCount;
                // ES replies become five slices in the order normal, warning, fault, standby,
                // offline; collector replies become two slices, online and offline.
                if (devType) {
                    devCount = new int[]{data.normalCount, data.warningCount, data.faultCount,
                            data.standby, data.offCount};
                } else {
                    devCount = new int[]{data.onLineCount, data.offLineCount};
                }
                setChart(devCount);
            }
            // Runs even when data is null, so the labels then show zero counts.
            setDeviceStatusCount(data);
        }

        @Override
        public void onServerRspException(Rsp rsp, int id) {
            // Any non-zero error zeroes the labels and draws four empty slices.
            if (rsp.err != 0) {//0是请求成功
                setDeviceStatusCount(null);
                setChart(new int[]{0, 0, 0, 0});
            }
            L.desc(rsp);
        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }
    };

    /**
     * Requests the ES status counts; returns at once on the collector tab, so calling it from
     * shared paths is harmless.
     */
    private void queryESDeviceStatusView() {
        if (!devType)//不是ems设备
            return;
        String reqUrl = Misc.printf2Str("&action=webQueryDeviceStatusViewEs&devtype=%s", 2304);

        reqUrl = VertifyUtils.getHttpUrl(getMContext(), reqUrl);
        L.e(reqUrl);
        OkHttpUtils
                .get()
                .tag(this)
                .url(reqUrl)
                .build()
                .execute(deviceStatusViewCallback);
    }

    /**
     * Requests collector online and offline counts; returns at once on the ES tab.
     */
    private void queryCollectorStatusView() {
        if (devType)//是ems设备
            return;
        String reqUrl = Misc.printf2Str("&action=queryCollectorCountEs&devtype=%s", 2304);
        reqUrl = VertifyUtils.getHttpUrl(getMContext(), reqUrl);
        L.e(reqUrl);
        OkHttpUtils
                .get()
                .tag(this)
                .url(reqUrl)
                .build()
                .execute(deviceStatusViewCallback);
    }

    /**
     * Loads one page of collectors filtered by the pn search text, converts each entry to a
     * DevCollectorBean, then starts the child chain from onAfter.
     */
    private void queryCollectorList() {
        if (devType)//是ems设备
            return;
        String spKey = "";
        if (devSearchEt != null) {
            // The collector pn search text is trimmed and URL-encoded. If encoding fails, the
            // search is sent empty.
            try {
                spKey = URLEncoder.encode(devSearchEt.getText().toString().trim(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        String reqUrl = Misc.printf2Str("&action=webQueryCollectorsEs&pn=%s&devtype=%s&page=%s&pagesize=10",
                spKey, 2304, pageCollector);
        int role = SharedPreferencesUtils.getsum(getContext(), "ems_role");
        if (role == 15) {
            reqUrl = Misc.printf2Str("&action=adminQueryCollectors&pn=%s&devtype=%s&page=%s&pagesize=10",
                    spKey, 2304, pageCollector);
        }
        // isEs false keeps the brand filter out of the collector query.
        reqUrl = getSearch(reqUrl, false);

        reqUrl = VertifyUtils.getHttpUrl(getMContext(), reqUrl);
        L.e(reqUrl);
        OkHttpUtils.get().url(reqUrl).tag(this).build()
                .execute(new ServerJsonGenericsCallback<ESCollectorListBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        if (!isRefresh) {
                            Utils.showDialog(baseDialog);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        try {
                            refreshLayoutCollector.finishRefresh();
                            refreshLayoutCollector.finishLoadMore();
                            isRefresh = false;
                            // Starting the child chain in onAfter means it also runs after a
                            // failed page, continuing from the current queryChildIndex over
                            // whatever collectors the list holds.
                            queryChildDeviceList();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Utils.dismissDialog(baseDialog);
                    }


                    @Override
                    public void onServerRspSuccess(ESCollectorListBean data, int id) {
                        if (pageCollector == 0)
                            clearCollectorList();
                        if (data != null) {
                            // Role 15 replies use totalCount and item; other replies use total and
                            // collector.
                            if (role == 15) {
                                totalCollector = data.totalCount;
                            } else {
                                totalCollector = data.total;
                            }
                            // Example: totalCollector 15 on page 0 gives 10 < 15, so load more is
                            // enabled; on page 1, 20 < 15 turns it off.
                            refreshLayoutCollector.setEnableLoadMore((pageCollector + 1) * 10 < totalCollector);
                            List<DevCollectorBean> collectorBeans = new ArrayList<>();
                            // This local list shadows the field of the same name, so the loop adds
                            // to the field through VenderDeviceFragment.this.collectorList.
                            List<ESCollectorListBean.ESCollectorBean> collectorList = null;
                            if (role == 15) {
                                collectorList = data.item;
                            } else {
                                collectorList = data.collector;
                            }
                            int collectorSize = collectorList.size();
                            DevCollectorBean collectorBean;
                            ESCollectorListBean.ESCollectorBean collectorItem;
                            for (int i = 0; i < collectorSize; i++) {
                                collectorItem = collectorList.get(i);
                                collectorBean = new DevCollectorBean();
                                // id is the item's position within this reply page, so it restarts
                                // at "0" on each page.
                                collectorBean.id = i + "";
                                collectorBean.name = collectorItem.alias;
                                collectorBean.uid = collectorItem.uid;
                                collectorBean.status = collectorItem.status;
                                collectorBean.pn = collectorItem.pn;
                                collectorBean.devicePicture = collectorItem.devicePicture;
                                VenderDeviceFragment.this.collectorList.add(collectorBean);
                            }
                            devCollectorAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onServerRspException(Rsp rsp, int id) {
                        L.desc(rsp);
                        Utils.dismissDialog(baseDialog);
                        if (pageCollector == 0)
                            clearCollectorList();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.dismissDialog(baseDialog);
                        if (pageCollector == 0)
                            clearCollectorList();
                    }

                });
    }

    /**
     * Index in collectorList of the collector whose children the chain is fetching; it advances by
     * one in each child request's onAfter.
     */
    private int queryChildIndex = 0;

    // Bumped when a collector refresh restarts the child chain; callbacks of an older chain stop.
    private int childQueryGen = 0;

    /**
     * Fetches up to 50 child devices for the collector at queryChildIndex, one collector per
     * request, and stops when the index reaches the list end, where pn stays null.
     */
    private void queryChildDeviceList() {
        String pn = null;
        try {
            if (queryChildIndex < collectorList.size()) {
                pn = collectorList.get(queryChildIndex).pn;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (pn == null)
            return;
        // page 0 with pagesize 50 means at most the first 50 children of a collector are shown.
        String queryUrl = Misc.printf2Str("&action=webQueryDeviceEs&devtype=%s&pn=%s&page=0&pagesize=50", 2304, pn);
        int role = SharedPreferencesUtils.getsum(getContext(), "ems_role");
        if (role == 15) {
            queryUrl = Misc.printf2Str("&action=adminQueryAllDevice&devtype=%s&pn=%s&page=0&pagesize=50", 2304, pn);
        }

        queryUrl = VertifyUtils.getHttpUrl(getMContext(), queryUrl);
        // The generation is captured at request time; a later pull refresh increments
        // childQueryGen, so replies from the older chain neither write children nor advance the
        // index.
        final int gen = childQueryGen;
        OkHttpUtils.get().url(queryUrl).tag(this).build()
                .execute(new ServerJsonGenericsCallback<DeviceListBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onServerRspSuccess(DeviceListBean response, int id) {

                        if (response == null || gen != childQueryGen) {
                            return;
                        }
                        List<DeviceBean> deviceList = response.device;
                        List<DeviceChildBean> childBeanList = new ArrayList<>();
                        DevCollectorBean collectorBean = null;
                        // queryChildIndex still points at this request's collector here, because
                        // the index only advances in this same request's onAfter.
                        if (queryChildIndex < collectorList.size()) {
                            collectorBean = collectorList.get(queryChildIndex);
                        }
                        int size = deviceList.size();
                        DeviceChildBean deviceChildBean;
                        DeviceBean deviceBean;
                        int offNum = 0, onNum = 0;
                        for (int i = 0; i < size; i++) {
                            deviceChildBean = new DeviceChildBean();
                            deviceBean = deviceList.get(i);
                            if (deviceBean.getStatus() != 1)
                                offNum++;
                            if (deviceBean.getStatus() == 1)
                                onNum++;
                            deviceChildBean.sn = deviceBean.getSn();
                            deviceChildBean.devcode = deviceBean.getDevcode();
                            deviceChildBean.devaddr = deviceBean.getDevaddr();
                            deviceChildBean.pn = deviceBean.getPn();
                            deviceChildBean.brand = deviceBean.getBrand();
                            deviceChildBean.uid = deviceBean.getUid();
                            String alias = deviceBean.getDevalias();
                            // A device without an alias is shown under its serial number.
                            if (TextUtils.isEmpty(alias)) {
                                alias = deviceBean.getSn();
                            }
                            deviceChildBean.alias = alias;
                            deviceChildBean.status = deviceBean.getStatus();
                            childBeanList.add(deviceChildBean);
                        }
                        if (collectorBean != null) {
                            collectorBean.devTotal = deviceList.size();
                            collectorBean.devOnline = offNum;
                            collectorBean.devOffline = onNum;
                            collectorBean.setChildList(childBeanList);
                        }
                    }

                    @Override
                    public void onServerRspException(Rsp rsp, int id) {
                        Utils.dismissDialog(baseDialog);
                        if (devCollectorAdapter != null)
                            devCollectorAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Advances and requests the next collector while this chain is current and
                        // the index is in range. Example: with 3 collectors, requests go out for
                        // indexes 0, 1 and 2; after the third, the index is 3, no pn is found and
                        // the chain stops.
                        if (gen == childQueryGen && collectorList != null && queryChildIndex < collectorList.size()) {
                            queryChildIndex++;
                            queryChildDeviceList();
                        }
                        Utils.dismissDialog(baseDialog);
                        // Notifying after every step lets collector rows show their children as
                        // each reply arrives.
                        if (devCollectorAdapter != null)
                            devCollectorAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.dismissDialog(baseDialog);
                        if (devCollectorAdapter != null)
                            devCollectorAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void addCollector() {
        EventBus.getDefault().postSticky(new MessageEvent("add_colletor_vender"));
    }


    //显示pop
    private void showPopupWindow() {
        // Hides the keyboard, then shows a dropdown under devTypeTv with a copy of the option list
        // chosen by typeIndex and devType, highlighting the current choice or the first entry when
        // it is -1.
        if (InputMethodUtils.isSoftShowing(requireActivity())) {
            InputMethodUtils.hideKeyboard(requireActivity());
        }
        popList.clear();
        int selectIndex = 0;
        List<Popbean> list = new ArrayList<>();
        if (typeIndex == 0) {
            selectIndex = devType ? devSelectIndex : devCollectorSelectIndex;
            if (devType) {
                list.addAll(devStatusList);
            } else {
                list.addAll(devCollectorStatusList);
            }
        } else if (typeIndex == 1) {
            // The brand dropdown uses devProList on either tab; its label group is hidden on the
            // collector tab.
            selectIndex = devPopIndex;
            list.addAll(devProList);
        } else if (typeIndex == 2) {
            selectIndex = devType ? devSortIndex : devCollectorSortIndex;
            if (devType) {
                list.addAll(devSortList);
            } else {
                list.addAll(devCollectorSortList);
            }
        }

        spinnerPopwindow = new SpinnerPopwindow(getMContext(), list, itemClickListener);
        spinnerPopwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        spinnerPopwindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        spinnerPopwindow.setCurrentItem(selectIndex == -1 ? 0 : selectIndex);
        // -1 is LayoutParams.MATCH_PARENT, so the dropdown spans the full width.
        spinnerPopwindow.setWidth(-1);
        spinnerPopwindow.showAsDropDown(devTypeTv);
        // Dismissing calls setAnimationRote again; typeIndex is unchanged, so the same arrow turns
        // back.
        spinnerPopwindow.setOnDismissListener(() -> {
            setAnimationRote();
            spinnerPopwindow.dismiss();
        });
    }

    //popView选择监听
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Dismissing first fires the dismiss listener, so the arrow turns back before the
            // reload starts.
            spinnerPopwindow.dismiss();
            List<Popbean> pList = null;
            TextView clickView = null;
            if (typeIndex == 0) {
                if (devType) {
                    devSelectIndex = i;
                    pList = devStatusList;
                } else {
                    devCollectorSelectIndex = i;
                    pList = devCollectorStatusList;
                }
                clickView = devTypeTv;
            } else if (typeIndex == 1) {
                devPopIndex = i;
                pList = devProList;
                clickView = devProtoTv;

            } else if (typeIndex == 2) {
                if (devType) {
                    devSortIndex = i;
                    pList = devSortList;
                } else {
                    devCollectorSortIndex = i;
                    pList = devCollectorSortList;
                }
                clickView = devOrderByTv;

            }
            spinnerPopwindow.setCurrentItem(i);
            try {
                if (pList != null && i <= pList.size()) {
                    clickView.setText(pList.get(i).getName());
                }
                if (devType) {//设备列表
                    page = 0;
                    clearEsData();
                    queryESDeviceStatusView();
                    queryESList();
                } else {//采集器列表
                    // The collector path restarts the child chain at index 0 along with page 0.
                    queryChildIndex = 0;
                    pageCollector = 0;
                    clearCollectorList();
                    queryCollectorStatusView();
                    queryCollectorList();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    //设置动画旋转
    private void setAnimationRote() {
        try {
            View animationView = null;
            if (typeIndex == 0) {
                animationView = typeIv;
            } else if (typeIndex == 1) {
                animationView = protoIv;
            } else if (typeIndex == 2) {
                animationView = sortIv;
            }
            int angrle = 0;
            if (!isChange) {
                angrle = 180;
            }
            isChange = !isChange;
            if (animationView != null)
                animationView.animate().setDuration(500).rotation(angrle).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Fills each option list once from a name array and a desc array taken at the same index, so
     * every desc array must be at least as long as its name array; lists that already hold entries
     * are left unchanged.
     */
    private void initStatusData() {
        if (devCollectorStatusList != null && devCollectorStatusList.size() <= 0) {
            String[] devCollectorStr = getMContext().getResources().getStringArray(R.array.dev_collector_status);
            String[] devCollectorDesc = getMContext().getResources().getStringArray(R.array.dev_collector_status_desc);
            for (int i = 0; i < devCollectorStr.length; i++) {
                Popbean popbean = new Popbean();
                popbean.setName(devCollectorStr[i]);
                popbean.setDesc(devCollectorDesc[i]);
                devCollectorStatusList.add(popbean);
            }
        }

        if (devCollectorSortList != null && devCollectorSortList.size() <= 0) {
            String[] devCollectorStr = getMContext().getResources().getStringArray(R.array.dev_collector_sort);
            String[] devCollectorDesc = getMContext().getResources().getStringArray(R.array.dev_collector_sort_desc);
            for (int i = 0; i < devCollectorStr.length; i++) {
                Popbean popbean = new Popbean();
                popbean.setName(devCollectorStr[i]);
                popbean.setDesc(devCollectorDesc[i]);
                devCollectorSortList.add(popbean);
            }
        }

        if (devStatusList != null && devStatusList.size() <= 0) {
            String[] devStr = getMContext().getResources().getStringArray(R.array.dev_status);
            String[] spStatusDesc = getMContext().getResources().getStringArray(R.array.dev_status_desc);
            for (int i = 0; i < devStr.length; i++) {
                Popbean popbean = new Popbean();
                popbean.setName(devStr[i]);
                popbean.setDesc(spStatusDesc[i]);
                devStatusList.add(popbean);
            }
        }

        if (devSortList != null && devSortList.size() <= 0) {
            String[] devSortStr = getMContext().getResources().getStringArray(R.array.dev_sort);
            String[] devSortDesc = getMContext().getResources().getStringArray(R.array.dev_sort_desc);
            for (int i = 0; i < devSortStr.length; i++) {
                Popbean popbean = new Popbean();
                popbean.setName(devSortStr[i]);
                popbean.setDesc(devSortDesc[i]);
                devSortList.add(popbean);
            }
        }
        if (devProList != null && devProList.size() <= 0) {
            String[] devStr = getMContext().getResources().getStringArray(R.array.dev_proto);
            String[] spStatusDesc = getMContext().getResources().getStringArray(R.array.dev_proto_desc);
            for (int i = 0; i < devStr.length; i++) {
                Popbean popbean = new Popbean();
                popbean.setName(devStr[i]);
                popbean.setDesc(spStatusDesc[i]);
                devProList.add(popbean);
            }
        }
    }

    /**
     * Draws the slices and shows their sum as the total; e.g. counts {3, 1, 0, 2, 4} give a label
     * ending in ":10".
     */
    private void setChart(int[] devCount) {
        if (piechart != null) {
            int total = 0;
            for (int devCountBean : devCount) {
                total += devCountBean;
            }
            piechart.initview(devCount, getStringRes(R.string.user_dev_num), false);
            textChartTv.setText(getStringRes(R.string.user_dev_num) + ":" + total);
        }
    }

    /**
     * Writes the count and percentage labels for the active tab; null data writes zero counts.
     */
    private void setDeviceStatusCount(VenderDeviceStatusViewBean deviceStatusViewBean) {
        String unitString = getStringRes(R.string.device_unit);
        // total1 starts at 1, so with null data Utils.getPercentage gets 0 over 1 rather than a
        // zero divisor.
        int warningCount = 0, normalCount1 = 0, faultCount1 = 0, standby = 0, offCount = 0, total1 = 1, offLine = 0, onLine = 0;
        if (devType) {
            if (deviceStatusViewBean != null) {
                normalCount1 = deviceStatusViewBean.normalCount;
                warningCount = deviceStatusViewBean.warningCount;
                faultCount1 = deviceStatusViewBean.faultCount;
                standby = deviceStatusViewBean.standby;
                offCount = deviceStatusViewBean.offCount;
                total1 = deviceStatusViewBean.total;
            }
            this.normalCount.setText(normalCount1 + " " + unitString);
            alarmCount.setText(warningCount + " " + unitString);
            faultCount.setText(faultCount1 + " " + unitString);
            standbyCount.setText(standby + " " + unitString);
            offlineCount.setText(offCount + " " + unitString);

            normalPercentage.setText(Utils.getPercentage(normalCount1, total1));
            alarmPercentage.setText(Utils.getPercentage(warningCount, total1));
            faultPercentage.setText(Utils.getPercentage(faultCount1, total1));
            standbyPercentage.setText(Utils.getPercentage(standby, total1));
            offlinePercentage.setText(Utils.getPercentage(offCount, total1));
        } else {

            if (deviceStatusViewBean != null) {
                onLine = deviceStatusViewBean.onLineCount;
                offLine = deviceStatusViewBean.offLineCount;
                total1 = deviceStatusViewBean.total;
            }
            offlineCountCollector.setText(offLine + " " + unitString);
            normalCollector.setText(onLine + " " + unitString);

            normalPercentageCollector.setText(Utils.getPercentage(onLine, total1));
            offlinePercentageCollector.setText(Utils.getPercentage(offLine, total1));
        }
    }

    /**
     * Installs pull-to-refresh and load-more for both lists; each sets isRefresh so no blocking
     * dialog appears and also refreshes the status counts.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayoutCollector = view.findViewById(R.id.refreshLayout1);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 0;
            isRefresh = true;
            queryESList();
            queryESDeviceStatusView();
        });

        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page = page + 1;
            isRefresh = true;
            queryESList();
            queryESDeviceStatusView();
        });

        refreshLayoutCollector.setOnRefreshListener(refreshlayout -> {
            // A collector refresh bumps childQueryGen and restarts the index, so an older child
            // chain still in flight stops at its next reply.
            queryChildIndex = 0;
            childQueryGen++;
            pageCollector = 0;
            isRefresh = true;
            queryCollectorList();
            queryCollectorStatusView();
        });

        // Load more keeps queryChildIndex, so the chain continues from where it ended; e.g. with
        // 10 collectors done and the index at 10, the next page adds rows 10 to 19 and the chain
        // picks up at 10.
        refreshLayoutCollector.setOnLoadMoreListener(refreshlayout -> {
            pageCollector = pageCollector + 1;
            isRefresh = true;
            queryCollectorList();
            queryCollectorStatusView();
        });

    }

    /**
     * Clears in place because the adapter holds this same list instance, then notifies; both null
     * checks let this run before initAdapter.
     */
    private void clearEsData() {
        if (devEsList != null)
            devEsList.clear();
        if (deviceEsListAdapter != null)
            deviceEsListAdapter.notifyDataSetChanged();
    }

    private void clearCollectorList() {
        if (collectorList != null)
            collectorList.clear();
        if (devCollectorAdapter != null)
            devCollectorAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads the active tab from page 0 on each resume and reapplies the refresh header colours;
     * queryCollectorStatusView returns at once while the ES tab is active.
     */
    @Override
    public void onResume() {
        super.onResume();
        queryCollectorStatusView();
        if (devType) {
            clearEsData();
            deviceEsListAdapter.notifyDataSetChanged();
            page = 0;
            queryESList();
        } else {
            pageCollector = 0;
            queryChildIndex = 0;
            clearCollectorList();
            devCollectorAdapter.notifyDataSetChanged();
            queryCollectorList();
        }
        if (QDSkinManager.getCurrentSkin() == 3 || QDSkinManager.getCurrentSkin() == 2) {
            refreshLayout.setPrimaryColorsId(R.color.theme_black_background, R.color.theme_auxiliary);
            refreshLayoutCollector.setPrimaryColorsId(R.color.theme_black_background, R.color.theme_auxiliary);
        } else {
            refreshLayout.setPrimaryColorsId(R.color.theme_text, R.color.theme_auxiliary);
            refreshLayoutCollector.setPrimaryColorsId(R.color.theme_text, R.color.theme_auxiliary);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering the same subscriber twice, so the check guards a repeated
        // onCreate.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, mirroring the check in onCreate.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread; an "add_collector_succ" message reloads the collector list at the
     * current pageCollector, and only while the collector tab is active, since queryCollectorList
     * returns early otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent eventbus) {
        String msg = eventbus.getMessage();
        if (msg.equals("add_collector_succ")) {
            queryCollectorList();
        }
    }
}
