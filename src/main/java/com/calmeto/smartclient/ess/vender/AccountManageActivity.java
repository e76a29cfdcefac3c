/*
 * Lists vendor user accounts ten per page and lets the user check some of them to enable, disable
 * or move them to another group. The boolean intent extra manage_type chooses the source: either
 * all accounts, or the members of a group whose id and preloaded list arrive in the intent. The
 * adapter's check callback and the select-all title button keep uidList in step with each row's
 * visable flag, and both actions send the checked uids joined by commas. Refresh resets page to 0,
 * so the response clears both rows and selection; load-more increments page and appends. A
 * successful enable or disable closes the screen and posts an EventBus message, while a successful
 * return from GroupActivity reloads page 0.
 */
package com.calmeto.smartclient.ess.vender;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.LayoutInflaterCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.AccountManageAdapter;
import com.calmeto.smartclient.ess.adapter.CommonRecDivider;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.vender.entity.AccountListBean;
import com.calmeto.smartclient.ess.vender.entity.GroupChilcBean;
import com.calmeto.smartclient.ess.vender.entity.VenderUserBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * Suppresses the lint warning for the whole-list notifyDataSetChanged calls used after every load,
 * clear and select-all.
 */
@SuppressLint("NotifyDataSetChanged")
public class AccountManageActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * Intent key that carries the number of checked accounts to GroupActivity; its value is a
     * plain string, unrelated to this class's name.
     */
    public static final String EXTRA_MEMBER_COUNT = "GroupActivity.EXTRA_MEMBER_COUNT";

    ImageView backIv;
    TextView titleTv, selectAllTv;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private AccountManageAdapter groupAdapter;
    private List<VenderUserBean> userList;
    /**
     * Request code for the GroupActivity launch; onActivityResult compares against this field,
     * which its own requestCode parameter shadows.
     */
    public final int requestCode = 100;

    // 换组用到
    private List<Integer> uidList = new ArrayList<>();
    /**
     * Uid and groupId come from the intent only when manage_type is false; groupId decides whether
     * a group query runs at all.
     */
    private String uid = "";
    private String groupId = "";
    private boolean isAccountManage = false; // 是否账号管理中的用户列表
    /**
     * Zero-based page index sent to the server; the same value drives both the clear-on-first-page
     * rule and the load-more limit.
     */
    private int page = 0;
    /**
     * Total row count reported by the last successful response, compared against (page + 1) * 10
     * to decide whether another page exists.
     */
    private int total = 0;

    private QMUISkinManager skinManager;//皮肤管理

    /**
     * All five buttons route to the single onClickListener, which dispatches by view id, so a new
     * button needs both a listener here and a branch there.
     */
    private void initOnListener() {
        this.findViewById(R.id.account_open).setOnClickListener(v -> {
            onClickListener(v);
        });

        this.findViewById(R.id.account_forbid).setOnClickListener(v -> {
            onClickListener(v);
        });

        this.findViewById(R.id.account_remove).setOnClickListener(v -> {
            onClickListener(v);
        });

        this.findViewById(R.id.title_right_tv).setOnClickListener(v -> {
            onClickListener(v);
        });

        this.findViewById(R.id.title_left_iv).setOnClickListener(v -> {
            onClickListener(v);
        });
    }

    private void findViewId() {
        backIv = this.findViewById(R.id.title_left_iv);
        titleTv = this.findViewById(R.id.title_center_title_tv);
        selectAllTv = this.findViewById(R.id.title_right_tv);
        refreshLayout = this.findViewById(R.id.refreshLayout);
        recyclerView = this.findViewById(R.id.recyclerView);
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_account_manage;
    }

    /**
     * Only the check callback does anything; row taps are ignored.
     */
    AccountManageAdapter.OnItemClickListener onItemClickListener = new AccountManageAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {

        }

        @Override
        public void itemChecked(VenderUserBean data, boolean isCheck, int position) {
            // The branch is chosen by visable as it stands when the callback fires: false removes
            // the first uid equal to this row's uid, otherwise the uid is appended. For example,
            // with uidList [4, 9], a row with uid 9 and visable false leaves [4].
            if (!data.visable) {// 当前是选中状态，想要变为取消选择
                for (int i = 0; i < uidList.size(); i++) {
                    if (data.uid == uidList.get(i)) {
                        uidList.remove(i);
                        break;
                    }
                }
            } else {// 当前是取消选择状态，想要变为选中状态
                uidList.add(data.uid);
            }
        }
    };

    /**
     * Views must be bound before anything else here, because the title setup and the adapter
     * wiring below dereference them.
     */
    @Override
    protected void initData() {
        findViewId();
        titleTv.setText(R.string.select_account);
        backIv.setVisibility(View.VISIBLE);
        selectAllTv.setVisibility(View.VISIBLE);
        selectAllTv.setText(R.string.select_all);

        if (refreshLayout == null)
            refreshLayout = findViewById(R.id.refreshLayout);

        // The list is created before the adapter so that the adapter and the query callbacks share
        // this one instance; later loads mutate it in place.
        userList = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            isAccountManage = intent.getBooleanExtra("manage_type", false);
            // In group mode the preloaded members are shown straight away and stay on screen if
            // groupId is empty, since then no query runs.
            if (!isAccountManage) {
                uid = intent.getStringExtra("vender_user_id");
                groupId = intent.getStringExtra("group_item_id");
                List<VenderUserBean> userList1 = intent.getParcelableArrayListExtra("user_list_manage");
                if (userList1 != null && userList1.size() > 0)
                    userList.addAll(userList1);
            }
        }

        groupAdapter = new AccountManageAdapter(mContext, userList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new CommonRecDivider(mContext, LinearLayout.VERTICAL));
        recyclerView.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener(onItemClickListener);

        // Load-more starts disabled; only a successful response enables it, once it knows the
        // total.
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);
        }
        if (isAccountManage)
            queryAccount();
        else {
            if (!TextUtils.isEmpty(groupId))
                queryAccountFromGroup();
        }
    }

    /**
     * Loads one page of every account through getHttpUrl. Unlike the group query, this method
     * never finishes the refresh animation itself and relies on the delayed finishRefresh calls
     * made by its callers.
     */
    private void queryAccount() {
        String strParam = Misc.printf2Str("&action=webQueryUsrEs&page=%s&pagesize=10",
                page);
        String httpUrl = VertifyUtils.getHttpUrl(mContext, strParam);
        L.e(httpUrl);

        OkHttpUtils.get().tag(this).url(httpUrl).build().execute(new ServerJsonGenericsCallback<AccountListBean>() {
            @Override
            public void onServerRspSuccess(AccountListBean response, int id) {
                if (response != null) {
                    total = response.total;
                    // Page 0 replaces the list instead of appending, and clearData also drops the
                    // current selection.
                    if (page == 0) clearData();
                    if (refreshLayout != null) {
                        // With ten rows per page, load-more stays on only while rows remain: total
                        // 25 enables it at page 0 (10 < 25) and page 1 (20 < 25), and disables it
                        // at page 2 (30 >= 25).
                        if ((page + 1) * 10 >= total)
                            refreshLayout.setEnableLoadMore(false);
                        else
                            refreshLayout.setEnableLoadMore(true);
                    }

                    List<VenderUserBean> account = response.account;
                    if (account != null) {
                        for (int i = 0; i < account.size(); i++) {
                            VenderUserBean data = account.get(i);
                            // Each row arrives unchecked, which matches the selection that
                            // clearData emptied on page 0.
                            data.visable = false;
                            userList.add(data);
                        }
                    }
                    groupAdapter.notifyDataSetChanged();
                }
            }


            // A server error or a network failure on the first page leaves an empty list; on later
            // pages the rows already shown are kept.
            @Override
            public void onServerRspException(Rsp response, int id) {
                if (page == 0) clearData();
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
                if (page == 0) clearData();
            }
        });
    }

    /**
     * 页面按钮点击事件
     *
     * @param v view
     */
    private void onClickListener(View v) {
        // The title_right_tv branch toggles select-all. It checks every unchecked row and records
        // its uid, and it counts the rows that were already checked. Only when all rows were
        // already checked, for example 3 of 3, does it uncheck everything and empty uidList; with
        // 1 of 3 checked, the click checks the other 2. An empty list also counts as all checked
        // and leaves nothing to change.
        if (v.getId() == R.id.title_left_iv) {
            finish();
        } else if (v.getId() == R.id.title_right_tv) { // 全选或者全不选
            int count = 0;
            for (int i = 0; i < userList.size(); i++) {
                VenderUserBean data = userList.get(i);
                if (!data.visable) {
                    data.visable = true;
                    uidList.add(data.uid);
                } else
                    count++;
            }

            if (count == userList.size()) { // 全不选
                for (int i = 0; i < userList.size(); i++) {
                    VenderUserBean data = userList.get(i);
                    if (data.visable)
                        data.visable = false;
                }
                uidList.clear();
            }
            groupAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.account_open) { // 开启
            setAccountStatus(true);
        } else if (v.getId() == R.id.account_forbid) { // 禁用
            setAccountStatus(false);
        } else if (v.getId() == R.id.account_remove) {// 换组
            // Moving to another group requires at least one checked uid. GroupActivity receives
            // the comma-joined uids and their count, and its OK result triggers a reload in
            // onActivityResult.
            int count = 0;
            try {
                count = uidList.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (count > 0) {
                Intent intent = new Intent(mContext, GroupActivity.class);
                intent.putExtra("vender_user_id",  getUserId_2());
                intent.putExtra(EXTRA_MEMBER_COUNT, count);
                startActivityForResult(intent, requestCode);
            } else {
                CustomToast.shortToast(mContext, R.string.choose_at_least_one_account);
            }
        }
    }

    /**
     * Loads one page of a group's members through getVendorUrl. The response is parsed by hand, so
     * an empty body or invalid JSON leaves the list untouched, even on page 0.
     */
    private void queryAccountFromGroup() {
        final String strParam = Misc.printf2Str("&action=webQueryUsrEs&groupid=%s&page=%s&pagesize=10",
                groupId, page);
        String httpUrl = VertifyUtils.getVendorUrl(mContext, strParam);

        OkHttpUtils.get().tag(this).url(httpUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (page == 0) clearData();
            }


            @Override
            public void onResponse(String response, int id) {
                // The result stays null on an empty body or a JsonSyntaxException, and the block
                // below then does nothing.
                GroupChilcBean accountListBean = null;
                if (!TextUtils.isEmpty(response)) {
                    try {
                        accountListBean = new Gson().fromJson(response, GroupChilcBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
                // Page 0 clears as soon as the envelope parses, so an empty dat object still
                // yields an empty list.
                if (accountListBean != null) {
                    GroupChilcBean.DatBean datBean = accountListBean.dat;
                    if (page == 0) clearData();
                    if (datBean != null) {
                        total = datBean.total;
                        if (refreshLayout != null) {
                            if ((page + 1) * 10 >= total)
                                refreshLayout.setEnableLoadMore(false);
                            else
                                refreshLayout.setEnableLoadMore(true);
                        }

                        List<VenderUserBean> account = datBean.account;
                        // Rows from this query are appended after the earlier pages; page 0
                        // starts from the list that clearData emptied above.
                        if (account != null && userList != null) {
                            userList.addAll(account);
                        }
                        groupAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
            }


            // Stops the pull-to-refresh spinner as soon as the request ends, before the dialog is
            // dismissed; the try block keeps any exception from that call from skipping the
            // dismiss.
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                try {
                    refreshLayout.finishRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Utils.dismissDialog(baseDialog);
            }
        });
    }

    /**
     * Joins the selected uids in selection order with commas, for example [5, 12, 7] becomes
     * "5,12,7"; an empty list gives an empty string.
     */
    private String getUserId_2() {
        StringBuilder sb = new StringBuilder();
        if (uidList != null) {
            for (int i = 0; i < uidList.size(); i++) {
                int value = uidList.get(i);
                sb.append(value);
                if (i < uidList.size() - 1)
                    sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 设置子账号是否禁用
     *
     * @param enable -
     */
    private void setAccountStatus(boolean enable) {
        // Rejects an empty selection with a toast before building the request.
        int count = uidList.size();
        if (count <= 0) {
            CustomToast.shortToast(mContext, R.string.choose_at_least_one_account);
            return;
        }

        String userId = getUserId_2();
        if (TextUtils.isEmpty(userId)) {
            CustomToast.longToast(mContext, R.string.update_account_status_uid_error);
            return;
        }
        // One request covers every checked uid, passed comma-separated, together with the
        // requested enable flag.
        final String strParam = Misc.printf2Str("&action=disableOrEnableAccount&uid=%s&enable=%s",
                userId, enable);
        String httpUrl = VertifyUtils.getVendorUrl(mContext, strParam);
        // On success the screen closes and a vender_user_list message is posted so that other
        // screens can reload. A server error shows the message from Utils.getErrMsg, while an
        // unparsable body or a network error shows nothing.
        OkHttpUtils.get().url(httpUrl).build().execute(new StringCallback() {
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
            public void onResponse(String response, int id) {
                Rsp rsp = null;
                try {
                    rsp = new Gson().fromJson(response, Rsp.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (rsp != null) {
                    // err 0 is the only value treated as success.
                    if (rsp.err == 0) {
                        CustomToast.longToast(mContext, R.string.action_succ);
                        finish();
                        EventBus.getDefault().post(new MessageEvent("vender_user_list"));
                    } else {
                        CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    /**
     * The next page is appended. finishLoadMore(2000) ends the footer animation on a fixed delay
     * rather than when the request completes.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        if (isAccountManage) queryAccount();
        else
            queryAccountFromGroup();
        refreshLayout.finishLoadMore(2000);
    }

    /**
     * Resetting page to 0 makes whichever query runs clear the rows and the selection when it
     * succeeds.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        if (isAccountManage) queryAccount();
        else
            queryAccountFromGroup();
        refreshLayout.finishRefresh(2000);
    }

    /**
     * Empties both the rows and the selection together, so uidList never holds uids of rows that
     * are no longer shown.
     */
    private void clearData() {
        if (userList != null) userList.clear();
        if (uidList != null) uidList.clear();
        if (groupAdapter != null) groupAdapter.notifyDataSetChanged();
    }

    /**
     * 创建换肤工厂
     *
     * @param savedInstanceState -
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The skin factory is installed before super.onCreate so that it is already in place when
        // views are inflated; a LayoutInflater accepts a factory only once.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    /**
     * Skin change listening is tied to the visible period: it is registered in onStart and
     * unregistered in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        //注册界面换肤监听
        if (skinManager != null) {
            skinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //注销界面换肤监听
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the GroupActivity launch reloads page 0, which clears the moved
        // rows and the selection; a cancelled result keeps both.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            page = 0;
            if (isAccountManage)
                queryAccount();
            else
                queryAccountFromGroup();

            refreshLayout.finishRefresh(2000);
        }
    }
}
