/*
 * Shows the user's submitted feedback entries as a paged, pull-to-refresh list and opens an
 * entry's detail screen when a row is tapped. initData reads a UserInfo from the launching intent,
 * fetches the account info first when it carries no user name, builds the adapter over
 * historyList, and requests page 0. queryHistoryData is the only list loader: pull-to-refresh
 * resets page and clears historyList before calling it, load-more advances page, and each response
 * appends into the same historyList that the adapter renders. The no-data view, the load-more
 * switch and the page counter are all driven from the request callbacks, and skinning is
 * registered only between onStart and onStop.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity;

import android.content.Intent;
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
import com.calmeto.smartclient.ess.helpandfeedback.activity.adapter.CommonRecDivider;
import com.calmeto.smartclient.ess.helpandfeedback.activity.adapter.QuickAdapter;
import com.calmeto.smartclient.ess.helpandfeedback.activity.adapter.RecyclerViewClickListener;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.FeedBackBean;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.FeedBackListBean;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.UserBean;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.UserInfo;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.helpandfeedback.activity.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class FeedbackHistoryActivity extends MyBaseActivity {
    /**
     * Extras key under which the tapped entry's id is passed to the detail screen.
     */
    public static final String PARAM = "paramVal";
    TextView titleTv;
    ImageView backIv;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    /**
     * Zero-based page index sent as pageNum. Load-more advances it, refresh resets it, and a
     * failed request steps it back.
     */
    private int page = 0;
    /**
     * Total entry count last reported by the server, compared with the pages loaded so far to
     * decide whether load-more stays on.
     */
    private int total = 0;
    /**
     * Backing list of the adapter. Responses append to it, so it is emptied only on refresh.
     */
    private List<FeedBackBean> historyList;
    private QuickAdapter historyAdapter;
    /**
     * User name sent as usr in the list query. While it is empty, the query is refused with a
     * toast.
     */
    private String usr;
    /**
     * Comes from the intent extras or is created in queryUserInfo. Its token and client details go
     * into every list URL.
     */
    private UserInfo userInfo;
    TextView noDataTv;

    private void initOnListener() {
        findViewById(R.id.back).setOnClickListener(this::onClickListener);
    }

    private void findViewId() {
        titleTv = findViewById(R.id.title_center_tv);
        backIv = findViewById(R.id.back);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        noDataTv = findViewById(R.id.no_data_tv);
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_feedback_history_layout;
    }

    @Override
    protected void initData() {
        // Views must be bound before the title, adapter and refresh listeners below use them.
        findViewId();
        titleTv.setText(R.string.my_feedback);
        backIv.setVisibility(View.VISIBLE);
        historyList = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The same key is used when userInfo is handed on to the detail screen.
                userInfo = bundle.getParcelable("USER_FEED_BACK");
                if (userInfo != null) {
                    usr = userInfo.getName();

                }

            }
        }
        // Without a name from the extras the account info is fetched, and its success path calls
        // queryHistoryData again once usr is known.
        if (TextUtils.isEmpty(usr)) {
            queryUserInfo();
        }
        initAdapter();
        // Runs even when usr is still empty; it then only shows the toast, and the real load comes
        // from queryUserInfo.
        queryHistoryData();
    }

    @Override
    protected void initImmersionBar() {
        // Passes whatever userInfo is set at the time of the call, which can be null when no
        // extras carried one.
        setInitImmersionBar(userInfo);
    }

    private void initAdapter() {
        historyAdapter = new QuickAdapter<FeedBackBean>(historyList) {
            @Override
            public int getLayoutId(int type) {
                return R.layout.item_feed_back_history_layout;
            }

            @Override
            public void convert(VH holder, FeedBackBean feedBackBean, int position) {
                // simpleDesc and createTime are shown exactly as received, with no formatting.
                holder.setText(R.id.his_name_txt, feedBackBean.simpleDesc);
                holder.setText(R.id.his_time, feedBackBean.createTime);
                int type = feedBackBean.questionType;
                int status = feedBackBean.reply;
                //reply 为 0 时显示红点，否则按皮肤属性显示状态点。
                if (status == 0) {
                    holder.setImageResources(R.id.his_status, R.drawable.cfb_point_red);
                } else {
                    QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                    builder.src(com.selrivia.frame10.R.attr.CFBPointIcon);
                    QMUISkinHelper.setSkinValue(holder.getView(R.id.his_status), builder);
                    builder.release();
                }
                // The numeric questionType is mapped to a string resource for the type label.
                holder.setText(R.id.his_type_txt, getStringRes(CFBUtils.getQuestionType(type)));
            }
        };
        // Taps are detected by a touch listener on the RecyclerView, not by the view holders. The
        // tapped position indexes historyList directly, and any exception from the lookup or the
        // launch is only printed.
        recyclerView.addOnItemTouchListener(new RecyclerViewClickListener(mContext, recyclerView, new RecyclerViewClickListener.OnItem2ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    final FeedBackBean feedBackBean = historyList.get(position);
                    Bundle b = new Bundle();
                    b.putParcelable("USER_FEED_BACK", userInfo);
                    // The entry id is sent as a string under PARAM, and userInfo is forwarded
                    // under the same key it arrived with.
                    b.putString(PARAM, String.valueOf(feedBackBean.id));
                    startActivity(FeedBackHistorySingleActivity.class, b);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new CommonRecDivider(mContext, 1));
        recyclerView.setAdapter(historyAdapter);

        refreshLayout.setEnableRefresh(true);
        // Load-more starts off and is switched on only by a response showing that more entries
        // remain.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting and clearing before the request makes the response fill page 0 into an
            // empty list instead of appending after stale rows.
            page = 0;
            historyList.clear();
            queryHistoryData();
            // The refresh indicator closes after a fixed 2000 ms delay, whether or not the request
            // has finished.
            refreshLayout.finishRefresh(2000);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Advanced before the request; onError steps it back, so a failed page is requested
            // again next time.
            page++;
            queryHistoryData();
            refreshLayout.finishLoadMore(2000);
        });
    }

    private void onClickListener(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }


    private void queryHistoryData() {
        // usr is only set from an existing userInfo or alongside creating one, so passing this
        // check means userInfo is non-null for the token lookup below.
        if (TextUtils.isEmpty(usr)) {
            CustomToast.longToast(mContext, R.string.cfb_user_name_empty_request_again);
            return;
        }
        // pageNum is zero-based and pageSize is fixed at 10. The same 10 appears in the more-pages
        // test in onResponse, so the two must change together. The user name is URL-encoded.
        String s = Misc.printf2Str("&action=question/listPageByUsr&usr=%s&pageNum=%s&pageSize=10", Utils.getValueUrlEncode(usr), page);
        String url = NetUtils.getCFBUrl(mContext, s, userInfo.getToken(), Utils.getClientContent(userInfo));
        L.d(url);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Rolling back keeps page pointing at the last page that actually loaded.
                        // Page 0 is never decremented.
                        if (page > 0) {
                            page--;
                        }
                        // The no-data view replaces the list only if nothing has loaded yet, so a
                        // failed load-more keeps the existing rows.
                        switchNoData(historyList.isEmpty());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty or unparseable body only turns load-more off and leaves the
                        // list as it is. A non-zero err or a network error shows the no-data view
                        // while no entries are loaded.
                        if (!TextUtils.isEmpty(response)) {
                            // Hides a no-data view left over from an earlier failure before
                            // parsing.
                            switchNoData(false);
                            FeedBackListBean feedBackListBean = null;
                            try {
                                feedBackListBean = new Gson().fromJson(response, FeedBackListBean.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            if (feedBackListBean != null) {
                                if (feedBackListBean.err == 0) {
                                    FeedBackListBean.DatBean datBean = feedBackListBean.dat;
                                    if (datBean != null) {
                                        total = datBean.totalElements;
                                        // True when the pages loaded so far cover the total.
                                        // Example: with total 25, page 0 gives 10 < 25, so
                                        // load-more turns on; page 2 gives 30 >= 25, so it turns
                                        // off. A total of 0 turns it off on the first page.
                                        if ((page + 1) * 10 >= total) {
                                            refreshLayout.setEnableLoadMore(false);
                                        } else {
                                            refreshLayout.setEnableLoadMore(true);
                                        }
                                        if (datBean.list != null) {
                                            // Appends rather than replaces. Refresh clears the
                                            // list beforehand, so pages accumulate in order.
                                            historyList.addAll(datBean.list);
                                        }
                                    }
                                } else {
                                    // A non-zero err shows the no-data view only if the list is
                                    // empty.
                                    switchNoData(historyList.isEmpty());
                                }
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Shows the progress dialog and hides the no-data view while the request
                        // is in flight.
                        Utils.showDialog(baseDialog);
                        switchNoData(false);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Redraws the list once per request, after the response or error handling
                        // has changed historyList.
                        if (historyAdapter != null)
                            historyAdapter.notifyDataSetChanged();
                        Utils.dismissDialog(baseDialog);
                    }
                });
    }


    /**
     * 从服务器重新获取一次用户的信息。
     */
    private void queryUserInfo() {
        // Sets usr from the account reply. When no UserInfo came with the intent, it creates one
        // holding just that name; an existing userInfo keeps its own fields. On success it then
        // loads the history list. A failure, an empty body or a non-zero err ends silently, with
        // the list left empty.
        String param =
                Misc.printf2Str("&action=queryAccountInfo", "");
        String url;
        url = "";
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            UserBean userBean = null;
                            try {
                                userBean = new Gson().fromJson(response, UserBean.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            if (userBean != null) {
                                if (userBean.err == 0) {
                                    UserBean.DatBean dat = userBean.dat;
                                    if (dat != null) {
                                        usr = dat.usr;
                                        if (userInfo == null) {
                                            userInfo = new UserInfo();
                                            userInfo.setName(dat.usr);
                                        }
                                        queryHistoryData();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Makes exactly one of the no-data text and the refresh layout visible.
     */
    private void switchNoData(boolean isNoData) {
        if (isNoData) {
            noDataTv.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            noDataTv.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The skin factory goes on this activity's inflater before super.onCreate, so it already
        // handles any views inflated from that point on. An inflater accepts only one factory.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        // Kept for the register and unregister calls in onStart and onStop.
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    private QMUISkinManager skinManager;

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so skin changes reach this activity while it is visible;
        // onStop removes it again.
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
