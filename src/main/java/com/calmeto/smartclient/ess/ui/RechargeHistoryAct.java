/*
 * Shows a paged list of recharge orders, fetched ten at a time from the
 * queryGprsRechargeQrCodeOrderHistory action, with pull-to-refresh and load-more on a
 * SmartRefreshLayout. The refresh listeners and the request callback share the page counter and
 * total. Refresh resets page to 0, and load-more advances it only while more rows remain. The
 * callback clears the list on page 0, appends each page's orders and steps page back on failure.
 * Each order is bound through an anonymous QuickAdapter over orderList, and the activity uses the
 * QMUI skin inflater factory and skin manager.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.QuickAdapter;
import com.calmeto.smartclient.ess.bean.RechargeOrderBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.entity.GprsHistoryListRsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * @Description: 充值订单历史界面
 */
public class RechargeHistoryAct extends BaseActivity {
    TextView titleTv;
    ImageView backIv;

    RecyclerView recyclerView;

    SmartRefreshLayout refreshLayout;

    TextView noRecordTv;

    private QuickAdapter adapter;

    /**
     * The request callback changes this list in place and then calls notifyDataSetChanged on the
     * adapter.
     */
    private List<RechargeOrderBean> orderList = new ArrayList<>();

    /**
     * Zero-based page index sent to the server; the load-more checks treat page n as covering the
     * first (n+1)*10 rows.
     */
    private int page = 0;

    /**
     * Row count from the last successful response; it stays 0 until one arrives, which keeps
     * load-more off.
     */
    private int total;

    private void findViewId() {
        titleTv = (TextView) findViewById(R.id.title_center_title_tv);
        backIv = (ImageView) findViewById(R.id.title_left_iv);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        noRecordTv = (TextView) findViewById(R.id.tv_no_record);
        // Only the back arrow gets a listener, and onClickListener finishes the activity for any
        // view.
        findViewById(R.id.title_left_iv).setOnClickListener(view -> onClickListener(view));
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_recharge_history;
    }

    @Override
    protected void initData() {
        findViewId();
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.recharge_record);
        adapter = new QuickAdapter<RechargeOrderBean>(orderList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_recharge_history;
            }

            @Override
            public void convert(VH holder, RechargeOrderBean data, int position) {
                if (data != null) {
                    try {
                        holder.setText(R.id.tv_order_time, data.gts);
                        // The order number is shown after the order_no string prefix.
                        holder.setText(R.id.tv_order_number, getStringRes(R.string.order_no) + data.orderno);
                        // status is used directly as an index into the recharge_status array, so
                        // it must lie within that array's bounds.
                        holder.setText(R.id.tv_recharge_status, mContext.getResources().getStringArray(R.array.recharge_status)[data.status]);
                        holder.setText(R.id.tv_recharge_month, String.valueOf(data.months));
                        holder.setText(R.id.tv_recharge_money, data.amount);
                        holder.setText(R.id.tv_recharge_pn, data.pn);
                        holder.setText(R.id.tv_recharge_ccid, data.ccid);
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        initRefreshLayout();

        // Blanks the no-record text before the first query.
        setNoRecordTvEnable(false);
        queryOrderHistory();
    }


    private void initOnListener() {
        findViewById(R.id.title_left_iv).setOnClickListener(view -> onClickListener(view));
    }

    private void onClickListener(View v) {
        finish();
    }


    private void queryOrderHistory() {
        // page is formatted into the query, and pagesize is fixed at 10 to match the multiples of
        // 10 in the load-more checks.
        String params = Misc.printf2Str("&action=queryGprsRechargeQrCodeOrderHistory&page=%s&pagesize=10", page);
        String url = VertifyUtils.getHttpUrl(this, params);
        L.d(url);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        Utils.showDialog(baseDialog);
                        // A request for page 0 wipes the old rows first, so a refresh replaces the
                        // list instead of appending to it.
                        if (page == 0) {
                            orderList.clear();
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        Utils.dismissDialog(baseDialog);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // Undoes the increment made by load-more, so the next load-more asks for
                        // the same page again; page 0 is left as it is.
                        if (page > 0) {
                            page--;
                        }
                        CustomToast.shortToast(mContext, R.string.loding_no);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // An empty body, an unparsable body or a null rsp leaves the list and the
                        // no-record text unchanged.
                        if (!TextUtils.isEmpty(response)) {
                            GprsHistoryListRsp rsp = null;
                            try {
                                rsp = new Gson().fromJson(response, GprsHistoryListRsp.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }

                            if (rsp != null) {
                                if (rsp.err == 0) {
                                    // With err 0 but no dat, total keeps its old value and nothing
                                    // is appended.
                                    if (rsp.dat != null) {
                                        total = rsp.dat.total;
                                        orderList.addAll(rsp.dat.order);
                                    }
                                    // Example: with total 25, load-more stays on after page 0 (10
                                    // < 25) and page 1 (20 < 25) and turns off after page 2 (30 <
                                    // 25 is false).
                                    refreshLayout.setEnableLoadMore(((page + 1) * 10 < total));
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // A nonzero err shows the no-data tip and stops further loads;
                                    // rows already shown remain.
                                    setNoRecordTvEnable(true);
                                    refreshLayout.setEnableLoadMore(false);
                                }
                            }
                        }
                    }
                });
    }

    private void initRefreshLayout() {
        if (refreshLayout == null)
            return;
        // Resetting total as well as page keeps load-more from using an earlier count while the
        // new request runs.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            page = 0;
            total = 0;
            queryOrderHistory();
            // Closes the refresh indicator after 2000 ms at the latest; the request callback may
            // close it sooner.
            refreshLayout1.finishRefresh(2000);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            // Same bound as in onResponse: with total 25 and page 1 it advances to page 2, and
            // with page 2 it disables load-more instead.
            if (total > (page + 1) * 10) {
                page++;
                queryOrderHistory();
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
            refreshLayout12.finishLoadMore(2000);
        });
    }

    /**
     * True shows the no-data tip, and false blanks the text; the view itself stays in place either
     * way.
     */
    private void setNoRecordTvEnable(boolean isShow) {
        if (isShow) {
            noRecordTv.setText(R.string.tips_no_data);
        } else {
            noRecordTv.setText("");
        }
    }

    //-------------------------- 换肤 ----------------------------
    private QMUISkinManager skinManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The skin factory is set before super.onCreate so views inflated from then on are created
        // through it, and a LayoutInflater accepts only one factory.
        LayoutInflaterCompat.setFactory2(layoutInflater,
                new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null) {
            // Registered in onStart and unregistered in onStop, so skin changes reach the activity
            // only while it is started.
            skinManager.register(this);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }


}
