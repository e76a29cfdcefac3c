/*
 * Shows a paged, filterable list of GPRS collectors, lets the user gather several into a cart,
 * fetches tariff packages for that cart, and passes the chosen package and the collectors' pn
 * values to OrderConfirmActivity. On startup, initData builds the filter menus and requests card
 * types and load types; the load-type callback's onAfter then fires the first list query. All four
 * filter menus share one SpinnerPopwindow, and roteType picks the list, index, label and arrow it
 * works on. The cart lives in selectedCollectors, which the list adapter, the cart adapter and the
 * cart popup all share. notifyCartCollectorChanged brings every cart-dependent view back in line
 * after each change.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.CartCollectorsAdapter;
import com.calmeto.smartclient.ess.adapter.CommonRecDivider;
import com.calmeto.smartclient.ess.adapter.GPRSCollectorsAdapter;
import com.calmeto.smartclient.ess.adapter.TariffPackageAdapter;
import com.calmeto.smartclient.ess.bean.CollectorLoadBean;
import com.calmeto.smartclient.ess.bean.GPRSCollectorBean;
import com.calmeto.smartclient.ess.bean.GPRSTariffPackageBean;
import com.calmeto.smartclient.ess.bean.GprsCollectorListRsp;
import com.calmeto.smartclient.ess.bean.Popbean;
import com.calmeto.smartclient.ess.bean.TariffPackageRsp;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.GPRSCollectorsPopupWindow;
import com.calmeto.smartclient.ess.custom.component.SpinnerPopwindow;
import com.calmeto.smartclient.ess.custom.component.TariffPackagePopupWindow;
import com.calmeto.smartclient.ess.net.Misc;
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

public class GPRSRechargeActivity extends BaseActivity {

    /**
     * View references, filled by findViewId; they are null until initData calls it.
     */
    LinearLayout collectorTypeGroup;
    ImageView backIv;
    View rechargeTv;
    TextView selectedCollCountTv;
    ImageView cartIv;
    TextView titleTv;
    TextView recoderTv;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    /**
     * 当前页码，每页10条
     */
    private int pageIndex;
    /**
     * Rows of every page loaded so far; a page-0 response clears it before appending, and later
     * pages are appended to it.
     */
    private List<GPRSCollectorBean> datas = new ArrayList<>();
    private GPRSCollectorsAdapter adapter;
    /**
     * The cart. The row button adds a collector only if its load and cardType equal those of entry
     * 0, and the tariff query reads entry 0 as the reference, so an empty cart must never reach
     * that query.
     */
    private List<GPRSCollectorBean> selectedCollectors = new ArrayList<>();
    private CartCollectorsAdapter cartAdapter;
    private GPRSCollectorsPopupWindow cartListWindow;
    /**
     * Package sent to the order screen; it is set by a tap in the tariff window or by the
     * preselect after the packages load, and stays null if the list is empty.
     */
    private GPRSTariffPackageBean selectedPackage;
    private TariffPackagePopupWindow tariffWindow;
    private TariffPackageAdapter tariffAdapter;
    private GPRSCollectorBean selectedCollector;
    private Context context;
    /**
     * A single rotation flag shared by all four filter arrows; each setAnimationRote call flips
     * it, so an open and its dismiss return the arrow to 0 degrees.
     */
    private boolean isChange = false;
    /**
     * Selects the active filter menu: 0 collector type, 1 load count, 2 card type, 3 flow status.
     * showPopupWindow, setAnimationRote and the item listener all branch on it.
     */
    private int roteType = 1;
    /**
     * Created on the first showPopupWindow call and reused afterwards; later calls only swap its
     * data.
     */
    private SpinnerPopwindow spinnerPopwindow = null;
    public TextView loadCountTv;
    public LinearLayout sortLayout;
    /**
     * Load values filled from webQueryGprsCollectorLoad. It is empty until that response arrives,
     * and the load-count click checks for that before opening the menu.
     */
    private List<Popbean> loadCountList = new ArrayList<>();
    private List<Popbean> collectorTypeList = new ArrayList<>();
    private int loadIndex = 0;
    private int devTypeIndex = 0;
    private int flowStatusIndex;
    private List<Popbean> flowStatusList = new ArrayList<>();
    /**
     * Total row count reported by the server. Together with the fixed page size of 10 and
     * pageIndex, it decides whether load-more may fetch another page.
     */
    private int totalSize;
    TextView collectorStateTv;
    TextView collectorCardTypeTv;
    public TextView collectorTypeTv;
    public ImageView loadCountIv;
    public ImageView collectorTypeIv;
    ImageView collectorCardTypeIv;
    ImageView collectorStateIv;
    View view1;
    /**
     * The list query's action name. The two type strings below are chosen in the tariff query:
     * device type 1 gives STATE_GRID and any other value gives GPRS.
     */
    private static final String ACTION_WEB_GPRS_LIST = "webQueryGprsCollector";
    private static final String COLLECTOR_TYPE_STATE_GRID = "STATE_GRID";
    private static final String COLLECTOR_TYPE_NO_STATE_GRID = "GPRS";
    private QMUISkinManager skinManager;
    private int cardTypeIndx;


    /**
     * Sends the clicks of all eight header and filter views to onClickListener, which tells them
     * apart by view id.
     */
    private void initOnListener() {
        findViewById(R.id.load_count_ll).setOnClickListener(v -> {
            onClickListener(v);
        });

        findViewById(R.id.collector_card_type_layout).setOnClickListener(v -> {
            onClickListener(v);
        });
        findViewById(R.id.collector_state_layout).setOnClickListener(v -> {
            onClickListener(v);
        });
        findViewById(R.id.collector_type_layout).setOnClickListener(v -> {
            onClickListener(v);
        });

        findViewById(R.id.title_left_iv).setOnClickListener(v -> {
            onClickListener(v);
        });
        findViewById(R.id.title_right_tv).setOnClickListener(v -> {
            onClickListener(v);
        });
        findViewById(R.id.tv_recharge).setOnClickListener(v -> {
            onClickListener(v);
        });
        findViewById(R.id.iv_cart).setOnClickListener(v -> {
            onClickListener(v);
        });
    }

    /**
     * Must run before any field view is touched; initData calls it first. It also wires the click
     * listeners once the views exist.
     */
    private void findViewId() {
        backIv = findViewById(R.id.title_left_iv);
        titleTv = findViewById(R.id.title_center_title_tv);
        recoderTv = findViewById(R.id.title_right_tv);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        rechargeTv = findViewById(R.id.tv_recharge);
        selectedCollCountTv = findViewById(R.id.tv_collector_count);
        cartIv = findViewById(R.id.iv_cart);
        loadCountTv = findViewById(R.id.load_count_tv);
        collectorTypeTv = findViewById(R.id.collector_type_tv);
        loadCountIv = findViewById(R.id.load_count_iv);
        collectorTypeIv = findViewById(R.id.collector_type_iv);
        sortLayout = findViewById(R.id.sort_layout);
        view1 = findViewById(R.id.view1);
        collectorTypeGroup = findViewById(R.id.collector_type_layout);
        collectorStateTv = findViewById(R.id.collector_state_tv);
        collectorCardTypeTv = findViewById(R.id.collector_card_type_tv);
        collectorCardTypeIv = findViewById(R.id.collector_card_type_iv);
        collectorStateIv = findViewById(R.id.collector_state_iv);
        initOnListener();
    }

    /**
     * Builds one Popbean per description entry, pairing index i of both arrays, so the type array
     * must have at least as many entries as the description array or the lookup throws. The first
     * entry is then shown as the current choice.
     */
    private void initStatus() {
        String[] collectorType = context.getResources().getStringArray(R.array.recharge_dev_type);
        String[] dev_type_desc = context.getResources().getStringArray(R.array.recharge_dev_type_desc);
        for (int i = 0; i < dev_type_desc.length; i++) {
            Popbean popbean = new Popbean(dev_type_desc[i], collectorType[i]);
            collectorTypeList.add(popbean);
        }
        devTypeIndex = 0;
        collectorTypeTv.setText(collectorTypeList.get(devTypeIndex).getName());
    }

    /**
     * The recharge button clears tariffPackage before querying, because the response appends to
     * that list. Without the clear, packages from earlier queries would pile up. The button is
     * only enabled while the cart is non-empty.
     */
    void onClickListener(View view) {
        if (view.getId() == R.id.title_left_iv) {
            finish();
        } else if (view.getId() == R.id.title_right_tv) {
            startRechargeHistoryAct();
        } else if (view.getId() == R.id.tv_recharge) {
            tariffPackage.clear();
            queryGprsRechargeTariffPackage();
        } else if (view.getId() == R.id.iv_cart) {
            showCartPopWindow();
        } else if (view.getId() == R.id.load_count_ll) {
            // If the load types never arrived, the user sees a toast and the request is sent again
            // instead of an empty menu opening; a successful retry also reloads the list through
            // its onAfter.
            roteType = 1;
            if (loadCountList.size() > 0) {
                setAnimationRote();
                showPopupWindow();
            } else {
                CustomToast.shortToast(context, R.string.query_collector_load_type_list_failed_reload);
                queryCollectorLoadTypeList();
            }
        } else if (view.getId() == R.id.collector_type_layout) {
            roteType = 0;
            setAnimationRote();
            showPopupWindow();
        } else if (view.getId() == R.id.collector_card_type_layout) {
            roteType = 2;
            setAnimationRote();
            showPopupWindow();
        } else if (view.getId() == R.id.collector_state_layout) {
            roteType = 3;
            setAnimationRote();
            showPopupWindow();
        }
    }

    /**
     * 展示 POP窗口
     */
    private void showPopupWindow() {
        // Copies the active filter's entries into a new list and remembers that filter's current
        // index. The popup is then anchored under sortLayout at full width and the current index
        // is highlighted after it is shown.
        List<Popbean> popMenuList = new ArrayList<>();
        int currentItem = 0;
        switch (roteType) {
            case 0:
                popMenuList.addAll(collectorTypeList);
                currentItem = devTypeIndex;
                break;
            case 1:
                popMenuList.addAll(loadCountList);
                currentItem = loadIndex;
                break;
            case 2:
                popMenuList.addAll(cardTypeList);
                currentItem = cardTypeIndx;
                break;
            case 3:
                popMenuList.addAll(flowStatusList);
                currentItem = flowStatusIndex;
                break;
            default:
                break;
        }
        if (spinnerPopwindow == null) {
            Log.e("TAG", "showPopupWindow: 111111111");
            spinnerPopwindow = new SpinnerPopwindow(context, popMenuList, itemClickListener);
        } else {
            spinnerPopwindow.setData(popMenuList);
        }
        spinnerPopwindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        spinnerPopwindow.showAsDropDown(sortLayout);
        spinnerPopwindow.setCurrentItem(currentItem);
        // Dismissing, either by an item click or by a tap outside, rotates the arrow back.
        // roteType still holds the value set when the menu opened, so the same arrow is turned.
        spinnerPopwindow.setOnDismissListener(() -> {
            setAnimationRote();
            spinnerPopwindow.dismiss();
        });
    }

    /**
     * Turns the active filter's arrow over 500 ms and flips isChange. Example: open with isChange
     * false turns it to 180 and sets true; dismiss turns it back to 0 and sets false. An unknown
     * roteType returns before the flag changes.
     */
    private void setAnimationRote() {
        try {
            View animationView = null;
            switch (roteType) {
                case 0:
                    animationView = collectorTypeIv;
                    break;
                case 1:
                    animationView = loadCountIv;
                    break;
                case 2:
                    animationView = collectorCardTypeIv;
                    break;
                case 3:
                    animationView = collectorStateIv;
                    break;
                default:
                    return;
            }
            if (isChange) {
                isChange = false;
                animationView.animate().setDuration(500).rotation(0).start();
            } else {
                isChange = true;
                animationView.animate().setDuration(500).rotation(180).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a pick in the shared filter menu. It dismisses the menu first, which also rotates
     * the arrow back.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int itemIndex, long id) {
            spinnerPopwindow.dismiss();
            int oldIndex = 0;
            List<Popbean> popMenuList = new ArrayList<>();
            TextView textView = null;
            // The first switch captures the old index, the entries and the label of the active
            // filter before the second switch overwrites that index.
            switch (roteType) {
                case 0:
                    popMenuList = collectorTypeList;
                    oldIndex = devTypeIndex;
                    textView = collectorTypeTv;
                    break;
                case 1:
                    popMenuList = loadCountList;
                    oldIndex = loadIndex;
                    textView = loadCountTv;
                    break;
                case 2:
                    oldIndex = cardTypeIndx;
                    popMenuList = cardTypeList;
                    textView = collectorCardTypeTv;
                    break;
                case 3:
                    popMenuList = flowStatusList;
                    oldIndex = flowStatusIndex;
                    textView = collectorStateTv;
                    break;
                default:
                    return;
            }
            // Picking the entry that is already selected still stores the index but returns before
            // any label change or network request.
            boolean isRefresh = oldIndex != itemIndex;
            switch (roteType) {
                case 0:
                    devTypeIndex = itemIndex;
                    break;
                case 1:
                    loadIndex = itemIndex;
                    break;
                case 2:
                    cardTypeIndx = itemIndex;
                    break;
                case 3:
                    flowStatusIndex = itemIndex;
                    break;
                default:
                    break;
            }
            if (!isRefresh) {
                return;
            }
            spinnerPopwindow.setCurrentItem(itemIndex);
            try {
                if (popMenuList != null && itemIndex <= popMenuList.size()) {
                    Popbean bean = popMenuList.get(itemIndex);
                    String name = bean.getName();
                    // The load filter label is the recharge_load_count text plus the entry name,
                    // with a space between them only outside Chinese locales; the other filters
                    // show the bare name.
                    textView.setText(roteType == 1 ? context.getResources().getString(R.string.recharge_load_count) +
                            (Utils.isZh(context) ? "" : " ") + name : name);
                }
                // Resetting to page 0 makes the list response clear both the rows and the cart.
                // Example: load menu at index 0, user picks index 2, so loadIndex becomes 2, the
                // label updates and page 0 is fetched with the new load.
                pageIndex = 0;
                totalSize = 0;
                queryAllGPRSCollectors();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds the cart popup and its adapter over the shared selectedCollectors list. The delete,
     * delete-all and recharge buttons each change that list or use it, then resynchronise the
     * views.
     */
    private void initCollectorListWindow() {
        cartListWindow = new GPRSCollectorsPopupWindow(this);
        cartAdapter = new CartCollectorsAdapter(this, selectedCollectors, new CartCollectorsAdapter.OnDeleteBtnClickListener() {
            @Override
            public void onDeleteBtnClick(int position, View view) {
                // Removes by adapter position, which matches the list index because the cart
                // adapter is built over this same list.
                selectedCollectors.remove(position);
                notifyCartCollectorChanged();
            }
        });

        cartListWindow.setOnRechargeBtnClickListener(v -> {

            tariffPackage.clear();
            queryGprsRechargeTariffPackage();
        });
        cartListWindow.setOnDeleAllBtnClickListener(v -> {
            selectedCollectors.clear();
            notifyCartCollectorChanged();
        });
        cartListWindow.setOnCartViewClickListener(v -> cartListWindow.dismiss());
        cartListWindow.setAdapter(cartAdapter);
        // Restores full window opacity after showCartPopWindow dimmed it to 0.7.
        cartListWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1f;
            getWindow().setAttributes(params);
        });
    }

    /**
     * Syncs every cart-dependent view with selectedCollectors: the count labels, the enabled state
     * and background of the recharge button and cart icon, and both adapters. An empty cart also
     * closes the cart popup.
     */
    private void notifyCartCollectorChanged() {
        cartListWindow.setCollectorCount(selectedCollectors.size() + "");
        selectedCollCountTv.setText(String.valueOf(selectedCollectors.size()));

        if (selectedCollectors.size() == 0) {
            rechargeTv.setEnabled(false);
            cartListWindow.setRechargeBtnEnabled(false);
            cartListWindow.dismiss();
            cartListWindow.setCartBg(R.drawable.purchase_cart_no_goods);
            cartIv.setBackgroundResource(R.drawable.purchase_cart_no_goods);
            cartIv.setEnabled(false);
        } else {
            rechargeTv.setEnabled(true);
            cartListWindow.setRechargeBtnEnabled(true);
            cartListWindow.setCartBg(R.drawable.purchase_cart_goods);
            cartIv.setBackgroundResource(R.drawable.purchase_cart_goods);
            cartIv.setEnabled(true);
        }
        // The list adapter and RecyclerView are set up lazily on the first call, which happens on
        // the first list response or on a page-0 error. The row adapter is then refreshed on every
        // later call.
        if (adapter == null) {
            adapter = new GPRSCollectorsAdapter(mContext, datas, selectedCollectors, new GPRSCollectorsAdapter.OnRechargeBtnClickListener() {
                @Override
                public void onRechargeBtnClick(int position, View view) {
                    // Row button rules: a collector with rechargeMark 0 is refused; the first
                    // collector is always accepted; any later one must match entry 0 in load and
                    // in cardType, otherwise a toast explains which one differs.
                    selectedCollector = datas.get(position);
                    if (selectedCollector.rechargeMark == 0) {
                        CustomToast.shortToast(mContext, R.string.recharge_not_pay_tip);
                        return;
                    }
                    if (selectedCollectors.isEmpty()) {
                        selectedCollectors.add(selectedCollector);
                        notifyCartCollectorChanged();
                        return;
                    }
                    if (selectedCollectors.get(0).load != selectedCollector.load) {
                        CustomToast.shortToast(mContext, R.string.recharge_load_diff_tip);
                        return;
                    }
                    if (selectedCollectors.get(0).cardType != selectedCollector.cardType) {
                        CustomToast.shortToast(mContext, R.string.recharge_card_type_diff_tip);
                        return;
                    }
                    selectedCollectors.add(selectedCollector);
                    notifyCartCollectorChanged();
                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.addItemDecoration(new CommonRecDivider(mContext, DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(adapter);
        }

        cartAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_gprs_recharge;
    }

    @Override
    protected void initData() {
        findViewId();
        context = this;
        backIv.setVisibility(View.VISIBLE);
        recoderTv.setVisibility(View.VISIBLE);
        recoderTv.setText(getStringRes(R.string.recharge_record));
        titleTv.setText(getStringRes(R.string.gprs_recharge));
        tariffWindow = new TariffPackagePopupWindow(mContext);
        tariffWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1f;
            getWindow().setAttributes(params);
        });

        String[] cardType = context.getResources().getStringArray(R.array.gprs_card_type);
        // Index 0 of cardTypeList is an "all" entry. queryAllGPRSCollectors sends no cardType
        // while that index is selected, and the server's types are appended after it.
        cardTypeList.add(new Popbean(cardType[0], "-1"));
        initCollectorListWindow();
        initRefreshLayout();
        initStatus();
        initflowStatus();
        // Outside Chinese locales the collector-type filter and its separator are hidden.
        if (!Utils.isZh(context)) {
            collectorTypeGroup.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        }

        tariffAdapter = new TariffPackageAdapter(mContext, tariffPackage);
        tariffWindow.setAdapter(tariffAdapter);
        // A tap on a package stores it for the order and marks that row in the adapter.
        tariffWindow.setItemOnClickListener((item, tv, Position, id) -> {
            selectedPackage = tariffPackage.get(Position);
            tariffAdapter.clickItem(Position);
        });
        tariffWindow.setOnClickListener(v -> startOrderConfirmActivity());
        queryCollectorCardType();
        queryCollectorLoadTypeList();
    }

    /**
     * Gives entry i the description i-1, so with three entries they are "-1", "0" and "1". Index 0
     * is never sent, which makes the first entry mean no status filter.
     */
    private void initflowStatus() {
        String[] flow = context.getResources().getStringArray(R.array.gprs_card_status);
        for (int i = 0; i < flow.length; i++) {
            Popbean bean = new Popbean(flow[i], String.valueOf(i - 1));
            flowStatusList.add(bean);
        }
        flowStatusIndex = 0;
        collectorStateTv.setText(flowStatusList.get(flowStatusIndex).getName());
    }

    /**
     * Card-type menu entries. It is declared here, but field initialisers run before initData, so
     * the list already exists when initData adds its first entry.
     */
    private List<Popbean> cardTypeList = new ArrayList<>();

    /**
     * 查询数采器卡类型
     */
    private void queryCollectorCardType() {
        // Fetches the card types the server offers and appends a menu entry for each code. The
        // display name comes from gprs_card_type and the code string is kept for the cardType
        // query parameter.
        String httpReq = "&action=queryCollectorCardType";
        String httpUrl = VertifyUtils.getHttpUrl(mContext, httpReq);
        String[] gprs_card_type = context.getResources().getStringArray(R.array.gprs_card_type);
        OkHttpUtils.get().url(httpUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
            }

            // Runs after success or failure. It selects index 0, the "all" entry added in
            // initData, and shows its name, so the label is set even if the request fails.
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
                cardTypeIndx = 0;
                collectorCardTypeTv.setText(cardTypeList.get(cardTypeIndx).getName());
            }

            @Override
            public void onResponse(String s, int i) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                CollectorLoadBean collectorLoadBean = null;
                try {
                    Gson gson = new Gson();
                    collectorLoadBean = gson.fromJson(s, CollectorLoadBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (collectorLoadBean == null) {
                    return;
                }
                if (collectorLoadBean.err == 0) {
                    List<Integer> loadTypeList = collectorLoadBean.dat;
                    if (loadTypeList != null) {
                        for (Integer integer : loadTypeList) {
                            // Maps server codes to array entries: -1 uses entry 5, and codes 0 to
                            // 3 use entries 1 to 4. Any other code is skipped, so the array needs
                            // at least six entries.
                            switch (integer) {
                                case -1:
                                    cardTypeList.add(new Popbean(gprs_card_type[5], String.valueOf(integer)));
                                    break;
                                case 0:
                                    cardTypeList.add(new Popbean(gprs_card_type[1], String.valueOf(integer)));
                                    break;
                                case 1:
                                    cardTypeList.add(new Popbean(gprs_card_type[2], String.valueOf(integer)));
                                    break;
                                case 2:
                                    cardTypeList.add(new Popbean(gprs_card_type[3], String.valueOf(integer)));
                                    break;
                                case 3:
                                    cardTypeList.add(new Popbean(gprs_card_type[4], String.valueOf(integer)));
                                    break;
                            }
                        }
                    }


                } else {
                    if (cardTypeList == null) {
                        cardTypeList = new ArrayList<>();
                        cardTypeList.add(new Popbean(gprs_card_type[0], "-2"));
                    }
                }
            }
        });
    }

    /**
     * Pull-to-refresh always restarts at page 0. Both spinners are closed after a fixed 2000 ms
     * delay, without waiting for the response.
     */
    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshlayout -> {
                pageIndex = 0;
                totalSize = 0;
                queryAllGPRSCollectors();
                refreshlayout.finishRefresh(2000);
            });
            refreshLayout.setOnLoadMoreListener(refreshlayout -> {
                // Loads another page only while rows remain beyond the current one. Example with
                // total 25: page 0 checks 25 > 10 and goes to page 1; page 1 checks 25 > 20 and
                // goes to page 2; page 2 checks 25 > 30, which fails, so load-more is turned off.
                if (totalSize > (pageIndex + 1) * 10) {
                    pageIndex++;
                    queryAllGPRSCollectors();
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                refreshlayout.finishLoadMore(2000);
            });
        }
    }

    /**
     * Puts the selected package and the cart's pn values into the intent, opens the order screen,
     * closes the tariff window and empties the cart.
     */
    private void startOrderConfirmActivity() {
        Intent intent = new Intent(this, OrderConfirmActivity.class);
        intent.putExtra("com.calmeto.smartclient.activitys.OrderConfirmActivity.EXTRA_GPRS_PACKAGE", selectedPackage);
        List<String> pns = new ArrayList<>();
        for (GPRSCollectorBean bean : selectedCollectors) {
            pns.add(bean.pn);
        }
        // The cast holds because pns was created as an ArrayList.
        intent.putStringArrayListExtra("com.calmeto.smartclient.activitys.OrderConfirmActivity.EXTRA_GPRS_COLLECTOR_LIST", (ArrayList<String>) pns);


        startActivity(intent);
        tariffWindow.dismiss();
        //清空已选
        selectedCollectors.clear();
        notifyCartCollectorChanged();
    }

    /**
     * 查询数采器负载类型列表
     */
    private void queryCollectorLoadTypeList() {
        // Fetches the load values offered for GPRS collectors and appends one Popbean per value to
        // loadCountList. The names of these entries are later sent as the load parameter of the
        // list query.
        String httpReq = "&action=webQueryGprsCollectorLoad";
        String httpUrl = VertifyUtils.getHttpUrl(mContext, httpReq);
        OkHttpUtils.get().url(httpUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
            }

            // Runs after success or error. It selects the first load value, labels it when one
            // exists, and then starts the first list query. The progress dialog shown in onBefore
            // is left open and dismissed by the list query's callbacks.
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                loadIndex = 0;
                if (context != null && loadCountTv != null) {
                    if (loadCountList != null && loadCountList.size() > 0) {
                        if (Utils.isZh(context)) {
                            loadCountTv.setText(context.getResources().getString(R.string.recharge_load_count) + loadCountList.get(loadIndex).getName());
                        } else {
                            loadCountTv.setText(context.getResources().getString(R.string.recharge_load_count) + " " + loadCountList.get(loadIndex).getName());
                        }
                    }
                }
                queryAllGPRSCollectors();
            }

            @Override
            public void onResponse(String s, int i) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }

                CollectorLoadBean collectorLoadBean = null;
                try {
                    Gson gson = new Gson();
                    collectorLoadBean = gson.fromJson(s, CollectorLoadBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (collectorLoadBean == null) {
                    return;
                }
                if (collectorLoadBean.err == 0) {
                    List<Integer> loadTypeList = collectorLoadBean.dat;
                    if (loadTypeList != null) {
                        for (Integer integer : loadTypeList) {
                            loadCountList.add(new Popbean(integer.intValue()));
                        }
                    }


                } else {
                    // When the server reports an error, a single default entry is used so the load
                    // filter is never empty after a failed reply.
                    if (loadCountList == null) {
                        loadCountList = new ArrayList<>();
                    }
                    if (loadCountList.size() <= 0) {
                        loadCountList.add(new Popbean(1));
                    }
                }
            }
        });
    }

    /**
     * 查询GPRS数采器列表
     */
    private void queryAllGPRSCollectors() {
//?action=webQueryGprsCollector&type=0&page=0&pagesize=10
        String httpReq = Misc.printf2Str("&action=%s&type=0&page=%s&pagesize=10", ACTION_WEB_GPRS_LIST, pageIndex);
        // A load value is always sent once any exist; unlike card type and status, this filter has
        // no "all" entry. Card type and status are added only for indexes above 0. Example:
        // flowStatusIndex 2 has description "1" and adds "&cardStatus=1".
        if (loadCountList != null && !loadCountList.isEmpty()) {
            String params = Misc.printf2Str("&load=%s", loadCountList.get(loadIndex).getName());
            httpReq = httpReq + params;
        }
        //-1:为查询所有
        if (cardTypeList != null && !cardTypeList.isEmpty() && cardTypeIndx != 0) {
            String params = Misc.printf2Str("&cardType=%s", cardTypeList.get(cardTypeIndx).getDesc());
            httpReq = httpReq + params;
        }
        if (flowStatusList != null && !flowStatusList.isEmpty() && flowStatusIndex != 0) {
            //&cardStatus=1
            String params = Misc.printf2Str("&cardStatus=%s", flowStatusList.get(flowStatusIndex).getDesc());
            httpReq = httpReq + params;
        }

        String httpUrl = VertifyUtils.getHttpUrl(mContext, httpReq);
        Log.d("collectors", httpUrl);
        OkHttpUtils.get().url(httpUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // On page 0 the views are resynchronised, which also sets up the list adapter on
                // first use. On later pages pageIndex steps back, so the next load-more asks for
                // the same page again.
                if (pageIndex == 0) {
                    notifyCartCollectorChanged();
                } else {
                    pageIndex--;
                }
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onResponse(String s, int i) {
                if (TextUtils.isEmpty(s)) {
                    notifyCartCollectorChanged();
                    return;
                }

                GprsCollectorListRsp dataRsp = null;
                try {
                    Gson gson = new Gson();
                    dataRsp = gson.fromJson(s, GprsCollectorListRsp.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                if (dataRsp == null) {
                    return;
                }

                if (dataRsp.err == 0) {
                    GprsCollectorListRsp.DatBean dat = dataRsp.dat;

                    // A successful page-0 reply replaces the rows and empties the cart, so
                    // refreshing or changing a filter always drops the current selection.
                    if (pageIndex == 0) {
                        datas.clear();
                        selectedCollectors.clear();
                        notifyCartCollectorChanged();
                    }
                    if (dat != null) {
                        totalSize = dat.total;
                        // Load-more stays enabled only while (pageIndex + 1) * 10 is below the
                        // total; for example, page 1 of 25 rows gives 20 < 25, so it stays on.
                        refreshLayout.setEnableLoadMore((pageIndex + 1) * 10 < totalSize);
                        List<GPRSCollectorBean> list = dat.collector;
                        if (list != null) {
                            datas.addAll(list);
                            notifyCartCollectorChanged();
                        }
                    }
                } else {
                    L.e("查询数采器列表  无数据");
                    // A server error clears the rows and the cart on any page, but the "no
                    // datalogger" toast is shown only for page 0.
                    datas.clear();
                    selectedCollectors.clear();
                    notifyCartCollectorChanged();
                    if (pageIndex == 0) {
                        CustomToast.shortToast(mContext, R.string.no_gprs_datalogger);
                    }
                }
            }
        });
    }

    /**
     * 套餐包列表数据
     */
    private List<GPRSTariffPackageBean> tariffPackage = new ArrayList<>();

    /**
     * 购买流量包,查询流量套餐包列表
     */
    private void queryGprsRechargeTariffPackage() {
        // Entry 0 of the cart supplies the reference load, device type and card type, so the cart
        // must be non-empty. Only the rechargeTv and the cart popup call this, and both are
        // disabled while the cart is empty.
        int loadType = selectedCollectors.get(0).load;
        int deviceType = selectedCollectors.get(0).type;
        int cardType = selectedCollectors.get(0).cardType;
        // With more than one collector, each one is checked against entry 0 for card type,
        // rechargeMark, device type and load. The first mismatch shows its toast and stops before
        // any request is sent.
        if (selectedCollectors.size() > 1) {
            GPRSCollectorBean collectorInfo = null;
            for (int i = 0; i < selectedCollectors.size(); i++) {
                try {
                    collectorInfo = selectedCollectors.get(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (collectorInfo == null) {
                    continue;
                }
                if (cardType != collectorInfo.cardType) {
                    CustomToast.shortToast(mContext, R.string.recharge_card_type_diff_tip);
                    return;
                }
                if (collectorInfo.rechargeMark == 0) {
                    CustomToast.shortToast(mContext, R.string.recharge_not_pay_tip);
                    return;
                }
                if (!String.valueOf(deviceType).equals(String.valueOf(collectorInfo.type))) {
                    CustomToast.longToast(context, R.string.collector_type_not_similar);
                    return;
                }
                if (loadType != collectorInfo.load) {
                    CustomToast.longToast(context, R.string.collector_load_not_similar);
                    return;

                }
            }
        }
        List<String> pnList = new ArrayList<>();
        for (GPRSCollectorBean bean : selectedCollectors) {
            pnList.add(bean.pn);
        }
        // Joins the pn values with commas and then drops the trailing comma. Example: "A" and "B"
        // become "A,B," and then "A,B".
        String pns = "";
        for (String s : pnList) {
            pns += s + ",";
        }
        if (pns.endsWith(",")) {
            pns = pns.substring(0, pns.length() - 1);
        }

        String cType = deviceType == 1 ? COLLECTOR_TYPE_STATE_GRID : COLLECTOR_TYPE_NO_STATE_GRID;
        // The format arguments fill ctype with the load value, type with STATE_GRID or GPRS, pn
        // with the joined list and cardType with the card type code.
        String httpReq = Misc.printf2Str("&action=queryGprsRechargeTariffPackage&ctype=%s&type=%s&pn=%s&cardType=%s", loadType, cType, pns, cardType);
        String httpUrl = VertifyUtils.getHttpUrl(mContext, httpReq);
        OkHttpUtils.get().url(httpUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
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
            public void onResponse(String s, int i) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                TariffPackageRsp dataRsp = null;
                try {
                    Gson gson = new Gson();
                    dataRsp = gson.fromJson(s, TariffPackageRsp.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                if (dataRsp == null) {
                    return;
                }
                TariffPackageRsp.DatBean dat = dataRsp.dat;
                switch (dataRsp.err) {
                    case 0:
                        if (dat != null) {
                            List<GPRSTariffPackageBean> list = dat.tariffPackage;
                            if (list != null) {
                                // On success the packages are appended, the cart popup closes, the
                                // window dims to 0.7 and the tariff window opens at the bottom.
                                // Its dismiss listener from initData restores full opacity.
                                tariffPackage.addAll(list);
                                cartListWindow.dismiss();
                                WindowManager.LayoutParams params = getWindow().getAttributes();
                                params.alpha = 0.7f;
                                getWindow().setAttributes(params);
                                tariffWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                                // Preselects the first package, so confirming without a tap still
                                // sends a package. With an empty list no package is selected.
                                selectedPackage = null;
                                if (tariffPackage.size() > 0) {
                                    selectedPackage = tariffPackage.get(0);
                                    tariffAdapter.clickItem(0);
                                }
                                tariffAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    // Codes 4096, 4097 and 4098 equal ERR_LOAD_SUM, ERR_CARD_TYPE and
                    // ERR_CARD_NULLIFY, and each shows the same tip as the matching local cart
                    // check.
                    case 4096:
                        CustomToast.shortToast(mContext, R.string.recharge_load_diff_tip);
                        break;
                    case 4097:
                        CustomToast.shortToast(mContext, R.string.recharge_card_type_diff_tip);
                        break;
                    case 4098:
                        CustomToast.shortToast(mContext, R.string.recharge_not_pay_tip);
                        break;
                    // Both card-type error constants share one message; any code not listed shows
                    // the generic failure toast.
                    case ERR_CARD_TYPE_GONGTIAN:
                    case ERR_CARD_TYPE_CN:
                        CustomToast.shortToast(mContext, R.string.gprs_err_card_type_not);
                        break;
                    default:
                        CustomToast.shortToast(mContext, R.string.gprs_package_handle_fail);
                        break;

                }

            }
        });
    }

    /**
     * Dims the window to 0.7 and opens the cart at the bottom of the main view. The cart popup's
     * dismiss listener brings the opacity back to 1.
     */
    private void showCartPopWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        cartListWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void startRechargeHistoryAct() {
        startActivity(new Intent(this, RechargeHistoryAct.class));
    }

    //4096-负载类型不一致
    //4097-数采器卡类型不一致
    //4098-非正常待付款数采器
    public static final int ERR_LOAD_SUM = 4096;
    public static final int ERR_CARD_TYPE = 4097;
    public static final int ERR_CARD_NULLIFY = 4098;
    /**
     * These two codes have no entry in the list above; the tariff query maps both to the
     * gprs_err_card_type_not toast.
     */
    public static final int ERR_CARD_TYPE_GONGTIAN = 4099;
    public static final int ERR_CARD_TYPE_CN = 4100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // installs the QMUI skin inflater factory before the views are created
        LayoutInflater inflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(inflater, new QMUISkinLayoutInflaterFactory(this, inflater));
        super.onCreate(savedInstanceState);
        // The skin manager is obtained here and then registered in onStart and unregistered in
        // onStop, so skin changes reach this activity only while it is started.
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null)
            skinManager.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null)
            skinManager.unRegister(this);
    }
}
