/*
 * Shows one of two help lists, chosen by the boolean "IS_DOC" extra (absent means false): online
 * documents with keyword search and paged loading, or professional advisory documents. initData
 * reads the extras, switches view visibility, sets up pull-to-refresh, builds the list and adapter
 * for the chosen mode, and then sends the first request. In online mode, queryOnlineDocList
 * fetches page `page` and appends the results to docOnlineList. Search and refresh reset the page
 * to 0 and clear the list, load-more moves to the next page, and a failed request moves back. In
 * advisory mode, queryDocTypeList finds the id of the advisory type, and its onAfter callback
 * chains queryAdvisoryList, which fills advisoryList. Tapping an item opens a detail or link
 * screen that receives the user info.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.helpandfeedback.activity.adapter.CommonRecDivider;
import com.calmeto.smartclient.ess.helpandfeedback.activity.adapter.DocExpandRecyclerAdapter;
import com.calmeto.smartclient.ess.helpandfeedback.activity.adapter.QuickAdapter;
import com.calmeto.smartclient.ess.helpandfeedback.activity.adapter.RecyclerViewClickListener;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.DocAdvisoryListBean;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.DocBean;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.DocChildBean;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.DocOnlineListBean;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.DocTypeListBean;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.QuestionTypeBean;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.UserInfo;
import com.calmeto.smartclient.ess.helpandfeedback.activity.custom.EmoticonsFilter;
import com.calmeto.smartclient.ess.helpandfeedback.activity.net.DocListCallback;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.helpandfeedback.activity.net.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.utils.KeyBoardUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.helpandfeedback.activity.utils.Utils;
import com.calmeto.smartclient.ess.utils.InputMethodUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class DocActivity extends MyBaseActivity {

    /**
     * true: 在线文档; false: 专业咨询
     */
    boolean isDoc = false;
    /**
     * Bundle keys for child screens. PARAM_LINK carries a url String when DocLinkActivity is
     * opened and a whole DocBean parcelable when DocDetailActivity is opened, so the receiver must
     * read the matching type.
     */
    public static final String PARAM_USER = "PARAM_USER";
    public static final String PARAM_LINK = "paramLink";

    EditText searchEt;
    Button advisoryBtn;
    TextView titleTv;
    RecyclerView recyclerView;
    TextView advisoryTipsTv;
    TextView submitTv;
    SmartRefreshLayout refreshLayout;

    /**
     * Built only in initOnlineData, so it exists only when isDoc is true; it renders
     * docOnlineList.
     */
    QuickAdapter onLineAdapter;
    /**
     * Expandable adapter over proAdvisoryList; a click on one of its children opens that child's
     * url.
     */
    DocExpandRecyclerAdapter proAdvisoryAdapter;
    /**
     * The adapter the RecyclerView actually shows in advisory mode, rendering advisoryList.
     */
    QuickAdapter advisoryAdapter;

    private QMUISkinManager skinManager;

    /**
     * These lists are cleared and appended in place, and each change is followed by
     * notifyDataSetChanged on the matching adapter.
     */
    private List<DocBean> docOnlineList;
    private List<QuestionTypeBean> proAdvisoryList;
    private List<DocChildBean> advisoryList;

    /**
     * totalElements from the last list response, compared against page size 10 to decide whether
     * load-more stays enabled.
     */
    private int total = 0;
    /**
     * Page number sent as pageNum, starting at 0; search and refresh reset it, load-more
     * increments it, and a failed online query decrements it.
     */
    private int page = 0;
    // The keyword of the last online document query, so that load-more asks for the same search.
    private String searchKeyWords;

    private UserInfo userInfo;

    /**
     * 0 means no advisory type has been matched yet; queryAdvisoryList sends nothing while it is
     * 0.
     */
    private int proAdvisoryId = 0;//专业咨询 id

    /**
     * Sends taps on back, submit and the advisory button to setOnClickListener; each id is
     * dereferenced without a check, so all three must exist in the layout.
     */
    private void initOnListener() {
        int[] onIdArr = {R.id.back, R.id.submit_tv, R.id.advisory_btn};
        for (int viewId : onIdArr) {
            findViewById(viewId).setOnClickListener(v -> setOnClickListener(v));
        }
    }

    /**
     * Must run first in initData because every later step uses these fields; it finishes by wiring
     * the click listeners.
     */
    private void findViewId() {
        titleTv = findViewById(R.id.title_center_tv);
        searchEt = findViewById(R.id.doc_search_et);
        advisoryBtn = findViewById(R.id.advisory_btn);
        recyclerView = findViewById(R.id.recyclerView);
        advisoryTipsTv = findViewById(R.id.advisory_tv_tips);
        submitTv = findViewById(R.id.submit_tv);
        refreshLayout = findViewById(R.id.refreshLayout);

        initOnListener();
    }

    /**
     * Layout resource for this screen, handed to the base activity.
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_doc_layout;
    }

    @Override
    protected void initData() {
        // Views are bound before the extras are read, since the visibility switches below need
        // them.
        findViewId();
        //Activity 入取数据
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Every query calls userInfo.getToken() without a null check, so callers must pass
                // this extra.
                userInfo = extras.getParcelable("USER_FEED_BACK");
                isDoc = extras.getBoolean("IS_DOC", false);
            }
        }

        //禁止输入emoji表情
        searchEt.setFilters(new InputFilter[]{new EmoticonsFilter()});

        // Online mode shows the tips, the submit text and the search box; advisory mode hides them
        // and shows only the advisory button.
        if (!isDoc) {
            advisoryTipsTv.setVisibility(View.GONE);
            submitTv.setVisibility(View.GONE);
            advisoryBtn.setVisibility(View.VISIBLE);
        } else {
            advisoryTipsTv.setVisibility(View.VISIBLE);
            submitTv.setVisibility(View.VISIBLE);
            advisoryBtn.setVisibility(View.GONE);
        }
        searchEt.setVisibility(isDoc ? View.VISIBLE : View.GONE);

        initRefreshAction();

        // Each init*Data call must come before its first query, because the query callbacks write
        // into the list and adapter that call creates. Advisory mode starts with load-more
        // disabled.
        if (isDoc) {
            initOnlineData();
            titleTv.setText(R.string.online_doc);
            queryOnlineDocList(null);
        } else {
            initProAdvisoryData();
            refreshLayout.setEnableLoadMore(false);
            titleTv.setText(R.string.pro_advisory);
            queryDocTypeList();
        }
        // On the IME search action, the page is reset and the list is cleared before querying, so
        // results replace old ones instead of appending. An empty trimmed keyword sends no title
        // filter. Returning true consumes the action; any other action returns false so default
        // handling continues.
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyBoardUtils.closeKeyboard(DocActivity.this);
                String realKeyWords = searchEt.getText().toString().trim();
                page = 0;
                docOnlineList.clear();
                onLineAdapter.notifyDataSetChanged();
                queryOnlineDocList(realKeyWords);
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initImmersionBar() {
        setInitImmersionBar(userInfo);
    }

    /**
     * The advisory button and the submit text both open AdvisoryActivity; back hides the keyboard
     * before finishing.
     */
    void setOnClickListener(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back) {
            InputMethodUtils.closeKeyboard(this);
            finish();
        } else if (viewId == R.id.advisory_btn) {
            startActivity();
        } else if (viewId == R.id.submit_tv) {
            startActivity();
        }
    }

    /**
     * Pull-to-refresh reloads the current mode from page 0. In online mode it passes null, which
     * also clears the stored keyword, so later load-more requests stop filtering even if the
     * search box still shows text. In advisory mode it clears advisoryList first, because
     * queryAdvisoryList only appends.
     */
    private void initRefreshAction() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (isDoc) {
                page = 0;
                docOnlineList.clear();
                onLineAdapter.notifyDataSetChanged();
                queryOnlineDocList(null);
            } else {
                docIndex = 0;
                page = 0;
                advisoryList.clear();
                advisoryAdapter.notifyDataSetChanged();
                queryDocTypeList();
            }
            // finishRefresh(2000) closes the indicator after a 2000 ms delay, whether or not the
            // request has finished by then.
            refreshLayout.finishRefresh(2000);
        });

        // Load-more acts only in online mode. It advances the page before querying with the saved
        // keyword; onError in queryOnlineDocList undoes the increment.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (isDoc) {
                page++;
                queryOnlineDocList(searchKeyWords);
            }
            refreshLayout.finishLoadMore(2000);
        });
    }

    /**
     * Sets up advisory mode. advisoryAdapter shows the titles, and a touch listener maps the
     * tapped position into advisoryList to open DocLinkActivity with the url and the user under
     * "USER_FEED_BACK". An exception such as an out-of-range position is caught and printed, so
     * the tap does nothing.
     */
    private void initProAdvisoryData() {

        advisoryList = new ArrayList<>();

        advisoryAdapter = new QuickAdapter<DocChildBean>(advisoryList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_help_feedback;
            }

            @Override
            public void convert(VH holder, DocChildBean data, int position) {
                holder.setText(R.id.title_tv, data.title);
            }
        };

        RecyclerViewClickListener.OnItem2ClickListener onItemClickListener = new RecyclerViewClickListener.OnItem2ClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                try {
                    DocChildBean docChildBean = advisoryList.get(position);

                    Bundle bundle = new Bundle();
                    bundle.putString(PARAM_LINK, docChildBean.url);
                    bundle.putParcelable("USER_FEED_BACK", userInfo);
                    startActivity(DocLinkActivity.class, bundle);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        };
        recyclerView.addOnItemTouchListener(new RecyclerViewClickListener(mContext, recyclerView, onItemClickListener));

        // The expandable adapter gets its own list; the RecyclerView is attached to
        // advisoryAdapter below.
        proAdvisoryList = new ArrayList<>();
        proAdvisoryAdapter = new DocExpandRecyclerAdapter(mContext, proAdvisoryList);

  /* Set the manager */
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new CommonRecDivider(mContext, 1));
        recyclerView.setAdapter(advisoryAdapter);

        // No group events are intercepted (false); only child clicks act.
        proAdvisoryAdapter.setListener(new BaseExpandableRecyclerViewAdapter.ExpandableRecyclerViewOnClickListener<QuestionTypeBean, DocChildBean>() {
            @Override
            public boolean onInterceptGroupExpandEvent(QuestionTypeBean groupItem, boolean isExpand) {
                return false;
            }

            @Override
            public void onGroupClicked(QuestionTypeBean groupItem) {
            }

            @Override
            public boolean onGroupLongClicked(QuestionTypeBean groupItem) {
                return false;
            }

            @Override
            public void onChildClicked(QuestionTypeBean groupItem, DocChildBean childItem) {
                String link = null;
                try {
                    link = childItem.url;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null or empty child url opens nothing.
                if (!TextUtils.isEmpty(link)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(PARAM_LINK, link);
                    bundle.putParcelable("USER_FEED_BACK", userInfo);
                    startActivity(DocLinkActivity.class, bundle);
                }
            }
        });
    }

    //在线文档
    private void initOnlineData() {
        // Sets up online mode. A tap passes the whole DocBean under PARAM_LINK and the user under
        // PARAM_USER to DocDetailActivity; a bad position is caught and printed.
        docOnlineList = new ArrayList<>();
        onLineAdapter = new QuickAdapter<DocBean>(docOnlineList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_help_feedback;
            }

            @Override
            public void convert(VH holder, DocBean data, int position) {
                holder.setText(R.id.title_tv, data.title);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new CommonRecDivider(mContext, 1));
        recyclerView.setAdapter(onLineAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerViewClickListener(mContext, recyclerView, new RecyclerViewClickListener.OnItem2ClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                try {
                    DocBean docBean = docOnlineList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(PARAM_LINK, docBean);
                    bundle.putParcelable(PARAM_USER, userInfo);
                    startActivity(DocDetailActivity.class, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    /**
     * Requests page `page` of document types, 10 per page. Unlike the document queries, this URL
     * also carries client content derived from userInfo.
     */
    private void queryDocTypeList() {
        //查询文档类型
        final String uri = "&action=documentType/listpage&pageNum=%s&pageSize=10";
        String uriQuery = Misc.printf2Str(uri, page);
        StringBuilder builder = new StringBuilder();
        builder.append(uriQuery);
        final String url = NetUtils.getCFBUrlQuery(mContext, builder.toString(),
                userInfo.getToken(), Utils.getClientContent(userInfo));

        L.d(url);

        OkHttpUtils.get().url(url).build().execute(new ServerJsonGenericsCallback<DocTypeListBean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
            }

            @Override
            public void onServerRspSuccess(DocTypeListBean rsp) {
                // The response is ignored unless the screen is in advisory mode.
                if (rsp != null && !isDoc) {
                    DocTypeListBean.DatBean dat = rsp.dat;
                    if (dat != null) {
                        total = dat.totalElements;

                        int liadMoreNum = 10;
                        // Load-more is turned off once this page reaches the total. For example,
                        // with total 10 and page 0, 1 × 10 >= 10 turns it off; with total 15 it
                        // stays on.
                        if ((page + 1) * liadMoreNum >= total) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }

                        // Takes the id of the first type whose typeName equals the localized
                        // pro_advisory_type string. If no type matches, proAdvisoryId keeps its
                        // previous value, which starts at 0.
                        List<QuestionTypeBean> proAdvisoryBeanList = rsp.dat.list;
                        if (proAdvisoryBeanList != null) {
                            String advisoryType = mContext.getResources().getString(R.string.pro_advisory_type);
                            for (int index = 0; index < proAdvisoryBeanList.size(); index++) {
                                QuestionTypeBean advisoryBean = proAdvisoryBeanList.get(index);
                                if (advisoryType.equals(advisoryBean.typeName)) {
                                    proAdvisoryId = advisoryBean.id;
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onServerRspException(Rsp rsp) {
            }

            // Runs after the request, whether it succeeded or failed. It closes the dialog and
            // then chains queryAdvisoryList with whatever id was found, so the advisory list
            // always loads after the type lookup.
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
                queryAdvisoryList();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * The keyword is stored before the request, so load-more repeats the same search. A null or
     * empty keyword adds no title parameter; any other keyword is URL-encoded into &title=.
     */
    private void queryOnlineDocList(String realSearchKeyWords) {
        searchKeyWords = realSearchKeyWords;
        //查询在线文档
        final String uri = "&action=document/listpage&pageNum=%s&pageSize=10";
        String uriQuery = Misc.printf2Str(uri, page);
        StringBuilder builder = new StringBuilder();
        builder.append(uriQuery);

        if (!TextUtils.isEmpty(realSearchKeyWords)) {
            String keywords = "&title=%s";
            keywords = Misc.printf2Str(keywords, Utils.getValueUrlEncode(realSearchKeyWords));
            builder.append(keywords);
        }
        final String url = NetUtils.getCFBUrlQuery(mContext, builder.toString(), userInfo.getToken());

        L.d(url);

        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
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
                // Undoes the load-more increment so that the next attempt asks for the same page;
                // the guard keeps page from going below 0.
                if (page > 0) {
                    page--;
                }
            }

            @Override
            public void onResponse(String response, int id) {

                // If the JSON fails to parse, the bean stays null: nothing is appended and the
                // adapter is not notified.
                DocOnlineListBean docOnlineListBean = null;
                try {
                    docOnlineListBean = new Gson().fromJson(response, DocOnlineListBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (docOnlineListBean != null) {
                    DocOnlineListBean.DatBean dat = docOnlineListBean.dat;
                    if (dat != null) {
                        total = dat.totalElements;

                        int liadMoreNum = 10;
                        // Keeps load-more on while the pages so far do not exceed the total. With
                        // total 25: page 0 gives 10 <= 25 (on), page 1 gives 20 <= 25 (on), page 2
                        // gives 30 > 25 (off).
                        if ((page + 1) * liadMoreNum <= total) {
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }

                        List<DocBean> data = dat.list;
                        if (data != null) {
                            docOnlineList.addAll(data);
                        }
                    }
                    onLineAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Fetches all documents of the advisory type found by queryDocTypeList; it returns without a
     * request while proAdvisoryId is 0.
     */
    private void queryAdvisoryList() {
        //查询专业咨询文档
        final String uri = "&action=document/list&typeId=%s";
        if (proAdvisoryId == 0)
            return;
        String uriQuery = Misc.printf2Str(uri, proAdvisoryId);

        StringBuilder builder = new StringBuilder();
        builder.append(uriQuery);
        final String url = NetUtils.getCFBUrlQuery(mContext, builder.toString(), userInfo.getToken());

        L.d(url);

        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // Items are appended only when err is 0 and dat is non-null. An empty response
                // body leaves the list and the adapter untouched.
                if (!TextUtils.isEmpty(response)) {
                    DocAdvisoryListBean docListBean = null;
                    try {
                        docListBean = new Gson().fromJson(response, DocAdvisoryListBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    if (docListBean != null) {
                        if (docListBean.err == 0 && docListBean.dat != null) {
                            advisoryList.addAll(docListBean.dat);
                        }
                    }
                    advisoryAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private int docIndex = 0;

    private void queryOnlineDocList1(final QuestionTypeBean groupItem) {
        //查询分类下的文档, 完成后依次查询下一个分类
        final String uri = "&action=document/list&typeId=%s";
        String uriQuery = Misc.printf2Str(uri, groupItem.id);

        StringBuilder builder = new StringBuilder();
        builder.append(uriQuery);
        final String url = NetUtils.getCFBUrlQuery(mContext, builder.toString(), userInfo.getToken());

        L.d(url);

        OkHttpUtils.get().url(url).build().execute(new DocListCallback() {
            @Override
            public void onServerRspException(Rsp rsp) {
            }

            @Override
            public void onServerRspSuccess(List<DocChildBean> list) {
                if (list != null) {
                    groupItem.setChidList(list);
                    L.d("doc test ,name:" + groupItem.typeName + ",size:" + groupItem.getChidList().size());
                    proAdvisoryAdapter.expandGroup(groupItem);
                    proAdvisoryAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);

                docIndex++;
                if (docIndex < proAdvisoryList.size()) {
                    try {
                        queryOnlineDocList1(proAdvisoryList.get(docIndex));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Opens AdvisoryActivity, passing the user under "USER_FEED_BACK"; both the submit text and
     * the advisory button use it.
     */
    private void startActivity() {
        Intent intent = new Intent(this, AdvisoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("USER_FEED_BACK", userInfo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The skin factory is installed before super.onCreate, so it is already in place when that
     * call runs. A LayoutInflater accepts only one factory and throws if a second is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //注册全局的换肤工厂
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);

        //注册 skinManager
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    /**
     * Registering in onStart and unregistering in onStop means skin changes are applied only while
     * the activity is visible; the null checks cover a skinManager that was never assigned.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null) {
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
