/*
 * Shows the latest parameter readings of one device as a list of name and value rows. initData
 * reads the device identifiers and title from intent extras, sets up a QuickAdapter over
 * allParamList, and calls queryDeviceDetail, which pull-to-refresh also runs. The server response
 * goes to refreshDatas, which replaces the list contents with one parameter group chosen by
 * devType. mContext and baseDialog are used from BaseActivity.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.CommonRecDivider;
import com.calmeto.smartclient.ess.adapter.QuickAdapter;
import com.calmeto.smartclient.ess.bean.EnergySystemDataBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class ESDeviceDetailActivity extends BaseActivity {

    ImageView leftIv;
    TextView titleTv;
    TextView noDataTv;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private String title = "";
    private QuickAdapter dataAdapter;
    /**
     * Backing list shared with dataAdapter; refreshDatas changes it in place, so the adapter has
     * to be notified after each change.
     */
    private List<EnergySystemDataBean.DataItem> allParamList = new ArrayList<>();
    private String devPn;
    private String devSn;
    private int devCode;
    private int devAddr;
    /**
     * Selects the group refreshDatas shows: 0 is bc_, 1 is gd_, 2 is bt_, 3 is pv_ and 4 is sy_.
     * Any other value leaves the list empty.
     */
    private int devType;
    private String alias;

    private void initOnListener() {
        findViewById(R.id.title_left_iv).setOnClickListener(this::onClickListener);

    }

    private void findViewId() {
        leftIv = (ImageView) findViewById(R.id.title_left_iv);
        titleTv = (TextView) findViewById(R.id.title_center_title_tv);
        noDataTv = (TextView) findViewById(R.id.setting_no_data_tv);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_es_device_detail;
    }

    @Override
    protected void initData() {
        findViewId();
        leftIv.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // Missing extras fall back to 0 for the numeric codes and null for the strings, and those
        // values are still sent in the query.
        if (intent != null) {
            devAddr = intent.getIntExtra("device_devaddr", 0);
            devCode = intent.getIntExtra("device_devcode", 0);
            devPn = intent.getStringExtra("device_pn");
            devSn = intent.getStringExtra("device_sn");
            title = intent.getStringExtra("device_name");
            devType = intent.getIntExtra("device_type", 0);

        }

        titleTv.setText(title);

        dataAdapter = new QuickAdapter<EnergySystemDataBean.DataItem>(allParamList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.es_device_detail_item_layout;
            }

            @Override
            public void convert(VH holder, EnergySystemDataBean.DataItem data, int position) {
                try {
                    holder.setText(R.id.item_title, data.par);
                    String value = data.val;
                    if (data.unit != null) {
                        value = Utils.decimalDeal(data.val, 2);
                        String unit = data.unit;
                        if (!TextUtils.isEmpty(unit)) {
                            value = value + unit;
                        }
                    }
                    holder.setText(R.id.item_message, value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new CommonRecDivider(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(dataAdapter);
        refreshLayout.setEnableLoadMore(false);
        // finishRefresh(2000) closes the refresh header after two seconds, whether or not the
        // query has answered.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            queryDeviceDetail();
            refreshlayout.finishRefresh(2000);
        });
        queryDeviceDetail();
    }


    private void queryDeviceDetail() {
        // The query string carries the action querySPDeviceLastData plus pn, devcode, devaddr and
        // sn; VertifyUtils.getHttpUrl turns it into the full request URL.
        String urlStr = Misc.printf2Str("&action=querySPDeviceLastData&pn=%s&devcode=%s&devaddr=%s&sn=%s", devPn, devCode, devAddr, devSn);
        String url = VertifyUtils.getHttpUrl(this, urlStr);
        // Tagging the request with this activity lets OkHttpUtils cancel it by tag.
        OkHttpUtils.get().url(url).tag(this).build().execute(new ServerJsonGenericsCallback<EnergySystemDataBean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // The loading dialog opens before each request, and onAfter closes it whether the
                // request succeeded or failed.
                Utils.showDialog(baseDialog);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onServerRspSuccess(EnergySystemDataBean response, int id) {
                refreshDatas(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure only shows a toast and leaves the previous rows on screen; a
                // server-side error response is only logged.
                CustomToast.longToast(mContext, R.string.network_anomaly);
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                L.desc(rsp);
            }
        });
    }

    private void refreshDatas(EnergySystemDataBean bean) {
        // Clearing and notifying first means a null bean or a missing group still ends with an
        // empty list rather than stale rows.
        allParamList.clear();
        dataAdapter.notifyDataSetChanged();
        if (bean == null) {
            return;
        }
        if (bean.pars == null) {
            return;
        }
        // At most one branch matches a given devType. An absent group returns early, with the list
        // already shown empty.
        if (devType == 0) {
            List<EnergySystemDataBean.DataItem> itemList = bean.pars.bc_;
            if (itemList != null) {
                allParamList.addAll(itemList);
            }
        }
        if (devType == 2) {
            if (bean.pars.bt_ == null) {
                return;
            }
            allParamList.addAll(bean.pars.bt_);
        }

        if (devType == 3) {
            if (bean.pars.pv_ == null) {
                return;
            }
            allParamList.addAll(bean.pars.pv_);
        }
        if (devType == 1) {
            if (bean.pars.gd_ == null) {
                return;
            }
            allParamList.addAll(bean.pars.gd_);
        }

        if (devType == 4) {
            if (bean.pars.sy_ == null) {
                return;
            }
            allParamList.addAll(bean.pars.sy_);
        }
        dataAdapter.notifyDataSetChanged();
    }

    /**
     * Bound only to the back arrow in the title bar, so any click on it closes the screen.
     */
    private void onClickListener(View view) {
        finish();
    }
}
