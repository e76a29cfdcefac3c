/*
 * Shows a paged list of alarm records for the device held by the host ESMainActivity, filtered by
 * two dropdowns: alarm level and handled status. initData reads the device identifiers, builds the
 * dropdown options from string arrays, wires the adapter and requests page 0. The refresh listener
 * resets the shared page counter and the load-more listener advances it before each query.
 * QueryDeviceAlarmListCallback appends each page to mListData and steps page back on failure.
 * Choosing a dropdown item resets page to 0 and queries again; confirming a delete sends an ignore
 * request whose callback removes the row remembered in mPosition.
 */
package com.calmeto.smartclient.ess.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.DeviceAlarmAdapter;
import com.calmeto.smartclient.ess.bean.DeviceAlarmBean;
import com.calmeto.smartclient.ess.bean.DeviceBean;
import com.calmeto.smartclient.ess.bean.Popbean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.custom.component.SpinnerPopwindow;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.AlarmDetailsActivity;
import com.calmeto.smartclient.ess.ui.ESMainActivity;
import com.calmeto.smartclient.ess.ui.base.BaseFragment;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Request;

public class ESFragmentAlarm extends BaseFragment implements View.OnClickListener {

    LinearLayout llDevType;
    TextView devTypeTv;
    ImageView devTypeIv;
    LinearLayout llDevStatus;
    TextView devStatusTv;
    ImageView devStatusIv;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    private CommonDialog commonDialog;

    /**
     * Level filter options and the chosen index; the chosen option's desc becomes the level
     * parameter of the query.
     */
    private List<Popbean> devTypeList = new ArrayList<>();
    private int devTypeIndex = 0;
    /**
     * Handled-status filter options and the chosen index; the chosen option's desc becomes the
     * handle parameter of the query.
     */
    private List<Popbean> devStatusList = new ArrayList<>();
    private int devStatusIndex = 0;
    ImageView ivNoData;
    TextView noDataTv;
    private DeviceAlarmAdapter mAdapter;
    /**
     * Which dropdown is open: 0 for level, 1 for status, -1 before either has been tapped. The
     * popup, the arrow animation and the item click all branch on it.
     */
    private int typeIndex = -1;
    private SpinnerPopwindow spinnerPopwindow = null;
    /**
     * Toggle for the dropdown arrow: false means the next rotation goes to 180 degrees, true means
     * it goes back to 0.
     */
    private boolean isChange = false;
    /**
     * Zero-based page number sent with each query, with a page size of 10. Load more raises it
     * first, and the query callbacks lower it again if the request fails.
     */
    private int page = 0;
    private int total = 0;
    private String devPn = "";
    private String devSn = "";
    private int devCode = 0x00;
    private int devAddr = 0x00;
    private DeviceBean bean;
    /**
     * Rows shown by the adapter, built up page by page. The delete callback removes entries from
     * it by index.
     */
    private List<DeviceAlarmBean.DeviceBean> mListData = new ArrayList<>();
    /**
     * Index of the row whose delete was confirmed, read by DeleteDeviceAlarmCallback when the
     * server answers.
     */
    private int mPosition = 0;

    /**
     * Looks up every view from the content view and attaches the dropdown click handlers; it must
     * run before anything else here touches these fields.
     */
    private void findViewId() {

        llDevType = getContentView().findViewById(R.id.ll_dev_type);
        devTypeTv = getContentView().findViewById(R.id.dev_type_tv);
        devTypeIv = getContentView().findViewById(R.id.dev_type_iv);
        llDevStatus = getContentView().findViewById(R.id.ll_dev_status);
        devStatusTv = getContentView().findViewById(R.id.dev_status_tv);
        devStatusIv = getContentView().findViewById(R.id.dev_status_iv);
        ivNoData = getContentView().findViewById(R.id.iv_no_data);
        noDataTv = getContentView().findViewById(R.id.no_data_tv);
        mRecyclerView = getContentView().findViewById(R.id.recyclerView);
        mRefreshLayout = getContentView().findViewById(R.id.refreshLayout);

        llDevType.setOnClickListener(this::onClick);
        llDevStatus.setOnClickListener(this::onClick);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting means this fragment works only inside ESMainActivity; any other host throws
        // ClassCastException here.
        ESMainActivity mainActivity = (ESMainActivity) context;
        bean = mainActivity.getDeviceBean();
        L.e("liu","设备参数分析页");

    }

    @Override
    protected int initLayout() {
        return R.layout.es_fragmet_alarm;
    }

    @Override
    protected void initData() {

        findViewId();
        // Falls back to the activity's device bean when onAttach did not provide one.
        if (bean == null) {
            bean = ((ESMainActivity) Objects.requireNonNull(getActivity())).getDeviceBean();
        }

        // If bean is still null, the NullPointerException is caught and the identifiers keep their
        // defaults of "" and 0, so the query still goes out.
        try {
            devPn = bean.getPn();
            devSn = bean.getSn();
            devCode = bean.getDevcode();
            devAddr = bean.getDevaddr();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Needs the views found above, because it also sets the two dropdown labels.
        initStatusData();

        llDevType.setOnClickListener(this::onClick);
        llDevStatus.setOnClickListener(this::onClick);

        mAdapter = new DeviceAlarmAdapter(mContext, mListData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // Opens the detail screen for the tapped row. Null fields are swapped for placeholders:
        // "bit:0" for the code, "--" for the two times, a fixed device alias and empty strings
        // elsewhere.
        mAdapter.setOnItemClickLitener((view, position) -> {

            Intent intent = new Intent(mContext, AlarmDetailsActivity.class);
            intent.putExtra("devPn", mListData.get(position).getPn() == null ? "" : mListData.get(position).getPn());
            intent.putExtra("devSn", mListData.get(position).getSn() == null ? "" : mListData.get(position).getSn());
            intent.putExtra("devCode", mListData.get(position).getCode() == null ? "bit:0" : mListData.get(position).getCode());
            intent.putExtra("devAddr", mListData.get(position).getDevaddr());
            intent.putExtra("devLevel", mListData.get(position).getLevel());
            intent.putExtra("devStatus", mListData.get(position).getStatus());
            intent.putExtra("devDesc", mListData.get(position).getDesc() == null ? "" : mListData.get(position).getDesc());
            intent.putExtra("devAlias", mListData.get(position).getAlias() == null ? "储能一体机" : mListData.get(position).getAlias());
            intent.putExtra("devTitle", mListData.get(position).getTitle() != null ? mListData.get(position).getTitle() : "");
            intent.putExtra("devHandle", mListData.get(position).isHandle());
            intent.putExtra("devGts", mListData.get(position).getGts() == null ? "--" : mListData.get(position).getGts());
            intent.putExtra("devCts", mListData.get(position).getCts() != null ? mListData.get(position).getCts() : "--");

            startActivity(intent);

        });

        // Asks for confirmation before deleting. On confirm it sends the ignore request for the
        // row's id and records the position for the callback; an IndexOutOfBoundsException, which
        // occurs when the position is no longer in the list, just closes the dialog.
        mAdapter.setOnDeleteClickLitener((view, position) -> {

            commonDialog = new CommonDialog(getMContext(), R.style.CommonDialog, getStringRes(R.string.delete_record), (dialog, confirm) -> {

                if (confirm) {
                    try {
                        deleteDeviceAlarm(mListData.get(position).getId());
                        mPosition = position;
                        dialog.dismiss();
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                        dialog.dismiss();
                    }
                }

            });

            commonDialog.show();
            mAdapter.notifyDataSetChanged();

        });

        // Starts from an empty list; load more stays off until a response shows that more pages
        // exist.
        clearData();

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);

        page = 0;
        queryDeviceAlarmList();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData looks the views up only after this, in onActivityCreated.
        mRefreshLayout = view.findViewById(R.id.refreshLayout);

        // Pull to refresh reloads from the first page. finishRefresh(2000) closes the header after
        // at most two seconds, even if the request is still running.
        mRefreshLayout.setOnRefreshListener((refreshlayout) -> {
            page = 0;
            queryDeviceAlarmList();
            refreshlayout.finishRefresh(2000);
        });

        // Load more asks for the next page. If the request fails, the callback lowers page again,
        // so the next attempt retries the same page.
        mRefreshLayout.setOnLoadMoreListener((refreshlayout) -> {
            page++;
            queryDeviceAlarmList();
            refreshlayout.finishLoadMore(2000);
        });

    }

    /**
     * Null-safe so it can run before the adapter exists, as onBefore may do.
     */
    private void clearData() {

        if (mListData != null) {
            mListData.clear();
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Builds the query from the device identifiers and the current page. For example, page 2
     * requests page=2 with pagesize=10, which is records 21 to 30.
     */
    private void queryDeviceAlarmList() {

        String url2Param = Misc.printf2Str("&action=queryDeviceWarning&pn=%s&devcode=%s&devaddr=%s&sn=%s&page=%s&pagesize=10",
                devPn, devCode, devAddr, devSn, page);
        try {

            // An empty desc stands for "all" and adds no level parameter. The try block covers an
            // index that is out of range for the option lists.
            String level = devTypeList.get(devTypeIndex).getDesc();
            if (!TextUtils.isEmpty(level)) {
                url2Param += "&level=" + level;
            }

            String handle = devStatusList.get(devStatusIndex).getDesc();
            if (!TextUtils.isEmpty(handle)) {
                url2Param += "&handle=" + handle;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The query string is passed to VertifyUtils.getHttpUrl to build the final URL.
        String url = VertifyUtils.getHttpUrl(getMContext(), url2Param);

        L.e(url);

        // The request is tagged with this fragment, so OkHttpUtils can cancel it by that tag.
        OkHttpUtils
                .get()
                .tag(this)
                .url(url)
                .build()
                .execute(new QueryDeviceAlarmListCallback());

    }

    /**
     * Sends ignorePlantWarning for a single record id; the local row is removed only in the
     * success callback.
     */
    private void deleteDeviceAlarm(String id) {

        String url2Param = Misc.printf2Str("&action=ignorePlantWarning&id=%s", id);
        String url = VertifyUtils.getHttpUrl(getMContext(), url2Param);

        L.e(url);

        OkHttpUtils
                .get()
                .tag(this)
                .url(url)
                .build()
                .execute(new DeleteDeviceAlarmCallback());

    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.ll_dev_type) {
            typeIndex = 0;
            setAnimationRote();
            showPopupWindow();
        } else if (id == R.id.ll_dev_status) {
            typeIndex = 1;
            setAnimationRote();
            showPopupWindow();
        }

    }

    /**
     * Builds a new popup from a copy of the active option list and highlights the current choice,
     * mapping -1 to 0. Both dropdowns open below the status row. Dismissing the popup turns the
     * arrow back.
     */
    private void showPopupWindow() {

        int pointIndex = 0;
        List<Popbean> popList = new ArrayList<>();
        if (typeIndex == 0) {
            pointIndex = devTypeIndex;
            popList.addAll(devTypeList);
        } else if (typeIndex == 1) {
            pointIndex = devStatusIndex;
            popList.addAll(devStatusList);
        }

        spinnerPopwindow = new SpinnerPopwindow(getMContext(), popList, itemClickListener);
        spinnerPopwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        spinnerPopwindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        spinnerPopwindow.setCurrentItem(pointIndex == -1 ? 0 : pointIndex);
        spinnerPopwindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        spinnerPopwindow.showAsDropDown(llDevStatus);
        spinnerPopwindow.setOnDismissListener(() -> {
            setAnimationRote();
            spinnerPopwindow.dismiss();
        });

    }

    /**
     * Saves the picked position into the index of the open dropdown, updates that dropdown's
     * label, then reloads from page 0 with the new filter.
     */
    private AdapterView.OnItemClickListener itemClickListener = (parent, itemView, position, itemId) -> {

        spinnerPopwindow.dismiss();

        List<Popbean> list = null;
        TextView textView = null;

        if (typeIndex == 0) {
            devTypeIndex = position;
            list = devTypeList;
            textView = devTypeTv;
        } else if (typeIndex == 1) {
            devStatusIndex = position;
            list = devStatusList;
            textView = devStatusTv;
        }

        spinnerPopwindow.setCurrentItem(position);

        try {
            if (list != null && position <= list.size()) {
                textView.setText(list.get(position).getName());
            }
            page = 0;
            queryDeviceAlarmList();
        } catch (Exception e) {
            e.printStackTrace();
        }

    };

    /**
     * Initialize state data
     */
    private void initStatusData() {

        if (devTypeList != null && devTypeList.size() <= 0) {

            String[] nameStr = getMContext().getResources().getStringArray(R.array.new_alarm_type);
            String[] desStr = getMContext().getResources().getStringArray(R.array.new_alarm_type_desc);

            for (int i = 0, length = nameStr.length; i < length; i++) {

                Popbean bean = new Popbean();
                bean.setName(nameStr[i]);
                bean.setDesc(desStr[i]);
                devTypeList.add(bean);

            }

        }

        if (devStatusList != null && devStatusList.size() <= 0) {

            String[] nameStr = getMContext().getResources().getStringArray(R.array.new_alarm_status);
            String[] desStr = getMContext().getResources().getStringArray(R.array.new_alarm_status_desc);

            for (int i = 0, length = nameStr.length; i < length; i++) {

                Popbean bean = new Popbean();
                bean.setName(nameStr[i]);
                bean.setDesc(desStr[i]);
                devStatusList.add(bean);

            }

        }

        // Sets each label to the chosen option's name, treating an index of -1 as the first
        // option.
        try {

            if (devTypeList != null) {
                devTypeTv.setText(devTypeList.get(devTypeIndex == -1 ? 0 : devTypeIndex).getName());
            }

            if (devStatusList != null) {
                devStatusTv.setText(devStatusList.get(devStatusIndex == -1 ? 0 : devStatusIndex).getName());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives one page of alarms and merges it into mListData.
     */
    private class QueryDeviceAlarmListCallback extends ServerJsonGenericsCallback<DeviceAlarmBean> {

        @Override
        public void onServerRspSuccess(DeviceAlarmBean response, int id) {

            if (response != null) {

                ivNoData.setVisibility(View.GONE);
                noDataTv.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);

                // Page 0 replaces the list and later pages append to it, so a refresh does not
                // duplicate rows.
                if (page == 0) {
                    clearData();
                }
                total = response.total;
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();

                List<DeviceAlarmBean.DeviceBean> warning = response.warning;
                if (!warning.isEmpty()) {
                    mListData.addAll(warning);
                }

                mAdapter.setDataListType(mListData);

                // Load more stays on only while rows remain. With total 25: page 1 gives 20 < 25,
                // so it stays on; page 2 gives 30 < 25, so it turns off.
                mRefreshLayout.setEnableLoadMore(((page + 1) * 10) < total);

            } else {

                ivNoData.setVisibility(View.VISIBLE);
                noDataTv.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);

            }

        }

        @Override
        public void onServerRspException(Rsp response, int id) {

            // A server error on the first page empties the list; on a later page it rolls back
            // page so that page can be requested again.
            if (page == 0) {
                clearData();
            } else {
                page--;
            }

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

            // For server error codes 264 and 11, the list is replaced by the empty-state image and
            // text.
            if (response.err == 264 || response.err == 11) {
                ivNoData.setVisibility(View.VISIBLE);
                noDataTv.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }

            L.desc(response);

        }

        @Override
        public void onError(Call call, Exception e, int ret) {

            // Transport failures roll back page the same way server errors do.
            if (page == 0) {
                clearData();
            } else {
                page--;
            }

        }

        @Override
        public void onAfter(int ret) {
            super.onAfter(ret);

            try {
                mRefreshLayout.finishRefresh();

                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Utils.dismissDialog(baseDialog);

        }

        @Override
        public void onBefore(Request request, int ret) {
            super.onBefore(request, ret);

            Utils.showDialog(baseDialog);

            if (page == 0) {
                clearData();
            }

        }

    }

    /**
     * Handles the ignore request started from the delete dialog, showing the same loading dialog
     * as the list query.
     */
    private class DeleteDeviceAlarmCallback extends ServerJsonGenericsCallback<DeviceAlarmBean> {

        @Override
        public void onServerRspSuccess(DeviceAlarmBean response, int id) {
            // Removes the row at mPosition, which the confirm handler set right after starting the
            // request.
            if (mListData.size() != 0) {
                mListData.remove(mPosition);
            }

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            CustomToast.shortToast(mContext, R.string.delete_succ);
        }

        @Override
        public void onServerRspException(Rsp response, int id) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            L.desc(response);
        }

        @Override
        public void onError(Call call, Exception e, int ret) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onAfter(int ret) {
            super.onAfter(ret);
            Utils.dismissDialog(baseDialog);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBefore(Request request, int ret) {
            super.onBefore(request, ret);
            Utils.showDialog(baseDialog);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Turns the arrow of the open dropdown to 180 degrees or back to 0 over 500 ms, switching
     * isChange on every call. It is called once on open and once on dismiss, so each open leaves
     * the arrow where it started.
     */
    private void setAnimationRote() {

        try {
            View current = null;

            if (typeIndex == 0) {
                current = devTypeIv;
            } else if (typeIndex == 1) {
                current = devStatusIv;
            }

            int rotateDegree = isChange ? 0 : 180;
            isChange = !isChange;

            if (current != null) {
                current.animate()
                        .setDuration(500)            // 动画时长
                        .rotation(rotateDegree)
                        .start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
