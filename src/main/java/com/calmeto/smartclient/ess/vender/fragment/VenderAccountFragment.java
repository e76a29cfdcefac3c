/*
 * Shows vendor-side accounts in two tabs: a paged, filterable list of user accounts and an
 * expandable list of account groups, plus a search box that drives either the paged user query or
 * a search across all groups. initData binds the views, builds the filter option lists and
 * adapters, then calls switchTitleSelected, which shows one tab and starts queryAccount or
 * queryGroupList; onResume reloads the shown tab, and onViewCreated wires pull-to-refresh and
 * load-more to the same queries. The fields page, groupPage, the filter indexes, actionType and
 * isRefresh are shared state that each request builder and its callbacks read, so callers set them
 * before a query starts. Tapping an account calls queryApplyBrowsePermission, which saves the
 * returned login data and opens VenderMainActivity or MainActivityV3 depending on the returned
 * role. A popup with three pie charts shows active and silent account counts, which a separate
 * request fills in.
 */
package com.calmeto.smartclient.ess.vender.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.CommonRecDivider;
import com.calmeto.smartclient.ess.adapter.GroupExpandRecyclerAdapter;
import com.calmeto.smartclient.ess.adapter.QuickAdapter;
import com.calmeto.smartclient.ess.adapter.RecyclerViewClickListener;
import com.calmeto.smartclient.ess.bean.LoginDataBean;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.Popbean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.EmptyViewProducer;
import com.calmeto.smartclient.ess.custom.chart.PieChart;
import com.calmeto.smartclient.ess.custom.component.SpinnerPopwindow;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.base.BaseFragment;
import com.calmeto.smartclient.ess.utils.InputMethodUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.vender.AccountManageActivity;
import com.calmeto.smartclient.ess.vender.AddAccountActivity;
import com.calmeto.smartclient.ess.vender.GroupManageActivity;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;
import com.calmeto.smartclient.ess.vender.entity.AccounRegionViewBean;
import com.calmeto.smartclient.ess.vender.entity.AccountListBean;
import com.calmeto.smartclient.ess.vender.entity.GroupAccountBean;
import com.calmeto.smartclient.ess.vender.entity.GroupBean;
import com.calmeto.smartclient.ess.vender.entity.GroupChilcBean;
import com.calmeto.smartclient.ess.vender.entity.GroupListBean;
import com.calmeto.smartclient.ess.vender.entity.GroupViewBean;
import com.calmeto.smartclient.ess.vender.entity.VenderUserBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Relies on members it inherits from BaseFragment: getContentView, getMContext, mContext,
 * baseDialog, isHidden and the initLayout and initData hooks.
 */
public class VenderAccountFragment extends BaseFragment {

    /**
     * Intent extra keys used when starting AccountManageActivity: the group's member list, the
     * group id, and a flag that is set to true when the screen is opened from title_right_iv1.
     */
    public static final String USER_LIST_MANAGE = "user_list_manage";
    public static final String GROUP_ITEM_ID = "group_item_id";
    public static final String MANAGE_TYPE = "manage_type";
    EditText devSearchEt;
    TextView devTypeTv;
    LinearLayout sortGroup;
    ImageView typeIv;
    TextView devProtoTv;
    ImageView protoIv;
    TextView devOrderByTv;
    ImageView sortIv;
    RecyclerView recyclerViewUser;
    RecyclerView recyclerViewGroup;
    SmartRefreshLayout refreshLayoutUser;
    SmartRefreshLayout refreshLayoutGroup;
    LinearLayout sortLayout;
    Group accountGroup;
    AppCompatImageView groupManageIv;
    LinearLayout llSearchType;
    TextView searchTypeTv;
    ImageView searchTypeIv;
    ImageView titleRightIv2;
    ImageView titleLeftIv;
    TextView accountTv;
    TextView groupTv;
    ConstraintLayout accountLayout;


    /**
     * Compared with rsp.err in queryApplyBrowsePermission, where a match shows the
     * account_cancelled text instead of the generic server error message.
     */
    protected static final int CANCELLATION_ACCOUNT = 0x001b;//账号注销


    /**
     * These chart and label views are fields because only showViewPop binds them, when it inflates
     * the popup, and the queryAccountRegionView callback writes into them later; they are null
     * until the first popup is shown.
     */
    PieChart totalPiechart;
    PieChart adminPiechart;
    PieChart ownerPiechart;
    TextView totalNumTv;
    TextView textTotalTv;
    TextView textAdminTv;
    TextView textOwnerTv;
    int accountTotal = 0;
    /**
     * Filter option lists that initStatusData fills once from paired string arrays; each Popbean's
     * name is the label shown in the dropdown and its desc is the value appended to the account
     * query.
     */
    private List<Popbean> devStatusList = new ArrayList<>();
    private List<Popbean> devProList = new ArrayList<>();
    private List<Popbean> devSortList = new ArrayList<>();
    private List<Popbean> popList = new ArrayList<>();
    /**
     * page is the zero-based page of the user list, which is fetched 10 rows at a time, and total
     * is the server's row count, used to decide when load-more is turned off.
     */
    private int page = 0;
    private int total = 0;
    /**
     * Page index sent by queryAllAccount; it is set to 0 in initData and in the group refresh
     * listener.
     */
    private int groupPage = 0;

    /**
     * Row total reported by the cross-group search, compared with groupPage to turn off load-more
     * on the group list.
     */
    private int groupTotal = 0;
    /**
     * Positions picked in the three filter dropdowns; -1 means no pick yet, in which case the
     * first entry is shown as the label and no parameter is added to the query.
     */
    private int devSelectIndex = -1;//账号类型
    private int devPopIndex = -1;//账号状态
    /**
     * Starts at 0 and is only set from dropdown clicks, so queryAccount sends orderBy with each
     * request.
     */
    private int devSortIndex = 0;//排序状态
    /**
     * Which dropdown is open (0 type, 1 status, 2 sort); onClickListener sets it before the popup
     * opens, and both itemClickListener and setAnimationRote read it.
     */
    private int typeIndex = -1;
    /**
     * Flipped by every setAnimationRote call, so an open and the dismiss that follows turn the
     * arrow to 180 and then back to 0.
     */
    private boolean isChange = false;
    /**
     * Shared by the filter dropdown and the search-type dropdown; each show creates a new
     * instance, and the click listeners dismiss whichever one was created last.
     */
    private SpinnerPopwindow spinnerPopwindow = null;
    /**
     * true while the account tab is shown and false on the group tab; it decides what onResume,
     * the search key, a filter pick and switchTitleSelected load.
     */
    private boolean actionType = true;
    /**
     * The stored "ems_role" value, read in initStatusData; with 15 the search-type selector is
     * shown and the account filter group is hidden.
     */
    private int mRole;

    /**
     * Parsed from the "venderSkinData" preference or from a skin-change event; this class only
     * logs it.
     */
    private int skinIndex = 0;//皮肤
    /**
     * The adapters keep these same list objects, so the lists are cleared and refilled in place
     * and never replaced. resultList holds rows from the cross-group search.
     */
    private List<VenderUserBean> userList = new ArrayList<>();
    private List<GroupBean> groupList = new ArrayList<>();
    private List<GroupAccountBean> resultList = new ArrayList<>();
    private QuickAdapter userAdapter;
    private QuickAdapter resultAdapter;

    private GroupExpandRecyclerAdapter groupAdapter;
    private int[] rightRes = {R.drawable.shape_border_green_right_default, R.drawable.shape_border_green_right_lightblue, R.drawable.shape_border_green_right_orangered, R.drawable.shape_border_green_right_green, R.drawable.shape_border_green_right_tibetanblue};
    private int[] leftRes = {R.drawable.shape_border_green_left_default, R.drawable.shape_border_green_left_lightblue, R.drawable.shape_border_green_left_orangered, R.drawable.shape_border_green_left_green, R.drawable.shape_border_green_left_tibetanblue};
    /**
     * Color resource that switchTitleSelected gives to one of the two tab labels.
     */
    private int accountTextColor = R.color.theme_text;

    /**
     * Set by pull-to-refresh and load-more so each request's onBefore skips the blocking dialog
     * while the refresh layout shows its own indicator; onAfter resets it.
     */
    private boolean isRefresh = false;//标识刷新状态
    /**
     * Position in searchProList; its desc becomes the type parameter of the role-15 account query.
     */
    private int searchTypeIndex = 0;
    private List<Popbean> searchProList = new ArrayList<>();
    /**
     * Works like isChange, but for the search-type arrow that setSearchRote turns.
     */
    private boolean isSeaChange = false;//筛选类型旋转


    /**
     * Routes every clickable header view to onClickListener, which tells them apart by view id.
     */
    private void initOnListener() {
        getContentView().findViewById(R.id.ll_search_type).setOnClickListener(v -> onClickListener(v));
        getContentView().findViewById(R.id.dev_type_tv).setOnClickListener(v -> onClickListener(v));
        getContentView().findViewById(R.id.dev_proto_tv).setOnClickListener(v -> onClickListener(v));
        getContentView().findViewById(R.id.dev_order_by_tv).setOnClickListener(v -> onClickListener(v));
        getContentView().findViewById(R.id.title_left_iv).setOnClickListener(v -> onClickListener(v));
        getContentView().findViewById(R.id.title_right_iv1).setOnClickListener(v -> onClickListener(v));
        getContentView().findViewById(R.id.title_right_iv2).setOnClickListener(v -> onClickListener(v));
        getContentView().findViewById(R.id.user_account_tv).setOnClickListener(v -> onClickListener(v));
        getContentView().findViewById(R.id.user_group_tv).setOnClickListener(v -> onClickListener(v));
        getContentView().findViewById(R.id.title_right_iv3).setOnClickListener(v -> onClickListener(v));
    }

    /**
     * Binds each view field from the content view, so it runs before anything else in initData;
     * the later setup reads these fields without null checks.
     */
    private void findViewId() {
        groupManageIv = (AppCompatImageView) getContentView().findViewById(R.id.title_right_iv3);
        devSearchEt = (EditText) getContentView().findViewById(R.id.dev_search_et);
        devTypeTv = (TextView) getContentView().findViewById(R.id.dev_type_tv);
        typeIv = (ImageView) getContentView().findViewById(R.id.type_iv);
        devProtoTv = (TextView) getContentView().findViewById(R.id.dev_proto_tv);
        protoIv = (ImageView) getContentView().findViewById(R.id.proto_iv);
        sortGroup = (LinearLayout) getContentView().findViewById(R.id.proto_gruop);
        devOrderByTv = (TextView) getContentView().findViewById(R.id.dev_order_by_tv);
        accountTv = (TextView) getContentView().findViewById(R.id.user_account_tv);
        groupTv = (TextView) getContentView().findViewById(R.id.user_group_tv);
        sortIv = (ImageView) getContentView().findViewById(R.id.order_by_iv);
        recyclerViewUser = (RecyclerView) getContentView().findViewById(R.id.recyclerView_user);
        recyclerViewGroup = (RecyclerView) getContentView().findViewById(R.id.recyclerView_group);
        refreshLayoutUser = (SmartRefreshLayout) getContentView().findViewById(R.id.refreshLayout_user);
        refreshLayoutGroup = (SmartRefreshLayout) getContentView().findViewById(R.id.refreshLayout_group);
        sortLayout = (LinearLayout) getContentView().findViewById(R.id.sory_layout);
        accountGroup = (Group) getContentView().findViewById(R.id.account_group);
        llSearchType = (LinearLayout) getContentView().findViewById(R.id.ll_search_type);
        searchTypeTv = (TextView) getContentView().findViewById(R.id.dev_search_type_tv);
        searchTypeIv = (ImageView) getContentView().findViewById(R.id.search_type_iv);
        titleRightIv2 = (ImageView) getContentView().findViewById(R.id.title_right_iv2);
        titleLeftIv = (ImageView) getContentView().findViewById(R.id.title_left_iv);
        accountLayout = (ConstraintLayout) getContentView().findViewById(R.id.layout_account);
        // The keyboard's editor action runs the search through the three-argument overload, which
        // returns true and so consumes the action.
        devSearchEt.setOnEditorActionListener(this::onEditActionListener);
        initOnListener();
    }

    /**
     * The layout that getContentView inflates, from which findViewId binds every field.
     */
    @Override
    protected int initLayout() {
        return R.layout.vender_account_fragment_layout;
    }

    @Override
    protected void initData() {
        //前置函数，防止空指针！
        findViewId();
        // A hidden fragment returns here with only its views bound, so it registers no EventBus
        // subscriber and sends no request from this call.
        if (isHidden) {
            return;
        }
        // initData can run more than once, and EventBus throws if the same subscriber registers
        // twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        sortGroup.setVisibility(View.VISIBLE);

        devSearchEt.setHint(R.string.login_hint_user_name);
        // Both lists start again from page 0 on each init.
        page = 0;
        groupPage = 0;
        // Option lists are filled first so the dropdown labels and the searchProList entry read by
        // queryAccount exist; initAdapter then creates new adapters over the existing lists, and
        // they are attached below.
        initStatusData();
        initAdapter();
        userList.clear();
        groupList.clear();
        // A stored skin value that is not a number leaves skinIndex as it was; the parse exception
        // is only printed.
        String s = SharedPreferencesUtils.get(getMContext(), "venderSkinData");
        if (!TextUtils.isEmpty(s)) {
            try {
                skinIndex = Integer.parseInt(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Passing true forces a reload of the shown tab: on the account tab it clears userList and
        // calls queryAccount. The recycler adapter is set just below, before the response callback
        // can run.
        switchTitleSelected(true);
        recyclerViewUser.setLayoutManager(new LinearLayoutManager(getMContext()));
        recyclerViewUser.setAdapter(userAdapter);
        // The click listener below captures this role; because the listener is added only on the
        // first pass, it keeps the role read then.
        int role = SharedPreferencesUtils.getsum(getContext(), "ems_role");
        // initData can run again on the same views, so the divider and the touch listener are
        // added only the first time; a second touch listener would send each tap twice.
        if (recyclerViewUser.getItemDecorationCount() == 0) {
            recyclerViewUser.addItemDecoration(new CommonRecDivider(getMContext(), 1));
            recyclerViewUser.addOnItemTouchListener(new RecyclerViewClickListener(getMContext(), recyclerViewUser, new RecyclerViewClickListener.OnItem2ClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A position that no longer exists in userList throws
                    // IndexOutOfBoundsException, which is caught and printed.
                    try {
                        VenderUserBean venderUserBean = userList.get(position);
                        if (venderUserBean != null) {
                            // A tap switches into the account only when its source is 1 or the
                            // stored role is 15; any other tap only shows the account_type_error
                            // toast.
                            if (venderUserBean.source != 1 && role != 15) {
                                CustomToast.shortToast(getMContext(), R.string.account_type_error);
                            } else {
                                queryApplyBrowsePermission(venderUserBean.uid);
                            }
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {
                }
            }));
        }
        // The group recycler gets its divider only once, by the same rule as the user list, but
        // its adapter is set again on each init.
        recyclerViewGroup.setLayoutManager(new LinearLayoutManager(getMContext()));
        if (recyclerViewGroup.getItemDecorationCount() == 0) {
            recyclerViewGroup.addItemDecoration(new CommonRecDivider(getMContext(), 1));
        }
        recyclerViewGroup.setAdapter(groupAdapter);
        // queryGroupList sends no page parameter and gets all groups in one response, so load-more
        // stays off until a cross-group search turns it on by its own total.
        refreshLayoutGroup.setEnableLoadMore(false);
        // A group tap loads that group's members on demand; a member tap switches only into
        // accounts whose source is 1, with no role exception here. Both long-press and expand
        // interception return false, which leaves the library's own handling in place.
        groupAdapter.setListener(new BaseExpandableRecyclerViewAdapter.ExpandableRecyclerViewOnClickListener<GroupBean, VenderUserBean>() {
            @Override
            public void onGroupClicked(GroupBean groupBean) {
                if (null != groupBean) {
                    queryAccountFromGroup(groupBean);
                }
            }

            @Override
            public void onChildClicked(GroupBean groupBean, VenderUserBean userBean) {
                if (null != userBean) {
                    if (userBean.source == 1) {
                        queryApplyBrowsePermission(userBean.uid);
                    } else {
                        CustomToast.shortToast(getMContext(), R.string.account_type_error);
                    }
                }
            }

            @Override
            public boolean onGroupLongClicked(GroupBean groupBean) {
                return false;
            }

            @Override
            public boolean onInterceptGroupExpandEvent(GroupBean groupBean, boolean isExpand) {
                return false;
            }
        });
        // Opens AccountManageActivity for a group row, passing its loaded members and id. A group
        // whose members have not been loaded, or a position that is out of range, still opens the
        // screen, only without these extras.
        groupAdapter.setOnItemClickListener(new GroupExpandRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, GroupExpandRecyclerAdapter.ViewName type, int position) {
                Intent intent = new Intent(getMContext(), AccountManageActivity.class);
                try {
                    GroupBean groupBean = groupList.get(position);
                    if (groupBean != null) {
                        List<VenderUserBean> childList = groupBean.getChildList();
                        if (childList != null) {
                            // The raw cast needs the member list to be an ArrayList at runtime;
                            // any other List type throws ClassCastException, which the catch below
                            // absorbs.
                            intent.putParcelableArrayListExtra(USER_LIST_MANAGE, (ArrayList) childList);
                            intent.putExtra(GROUP_ITEM_ID, groupBean.id);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view) {

            }
        });
    }


    /**
     * One handler for every header click, dispatching on the view id.
     */
    void onClickListener(View v) {
        if (v.getId() == R.id.ll_search_type) {//筛选条件，例如用户名、手机号
            setSearchRote();
            showSeaPopupWindow();
        } else if (v.getId() == R.id.dev_type_tv) {//账号类型
            // typeIndex is set before the arrow turns and the dropdown opens, because both read it
            // to pick their arrow and option list.
            typeIndex = 0;
            setAnimationRote();
            showPopupWindow();
        } else if (v.getId() == R.id.dev_proto_tv) {//账号状态
            typeIndex = 1;
            setAnimationRote();
            showPopupWindow();
        } else if (v.getId() == R.id.dev_order_by_tv) {//排序
            typeIndex = 2;
            setAnimationRote();
            showPopupWindow();
        } else if (v.getId() == R.id.title_left_iv) {
            // The popup is inflated before the request goes out, so the chart views exist when the
            // response arrives; until then the charts show zero counts.
            showViewPop();
            queryAccountRegionView();
        } else if (v.getId() == R.id.title_right_iv1) {
            Intent intent = new Intent(getMContext(), AccountManageActivity.class);
            intent.putExtra(MANAGE_TYPE, true);
            startActivity(intent);
        } else if (v.getId() == R.id.title_right_iv2) {
            Utils.startActivity(getMContext(), AddAccountActivity.class);
        } else if (v.getId() == R.id.user_account_tv) {//用户账号
            // Going back to the account tab reloads only when userList is empty, because
            // switchTitleSelected is called with false.
            devSearchEt.setVisibility(View.VISIBLE);
            actionType = true;
            switchTitleSelected(false);
        } else if (v.getId() == R.id.user_group_tv) {//用户组账号
            // Clearing the hidden search box makes the group refresh listener and queryGroupList
            // take their path with no search text.
            devSearchEt.setVisibility(View.GONE);
            devSearchEt.setText("");
            actionType = false;
            switchTitleSelected(false);
        } else if (v.getId() == R.id.title_right_iv3) {//分组管理

            Utils.startActivity(getMContext(), GroupManageActivity.class);
        }
    }

    /**
     * selected 为true时总是重新加载列表，否则仅在列表为空时加载
     */
    private void switchTitleSelected(boolean selected) {

        // Each branch gives one tab label the bg_status_white background and the Primary text
        // color and the other the NormalBackground skin and accountTextColor, then shows its own
        // refresh layout and hides the other. Each QMUI skin builder is released right after
        // setSkinValue, returning it to the builder pool.
        L.d("换肤   switchTitleSelected：" + skinIndex);
        if (actionType) {
            groupTv.setBackgroundResource(com.selrivia.frame10.R.drawable.bg_status_white);
            QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
            builder.background(com.selrivia.frame10.R.attr.NormalBackground);
            QMUISkinHelper.setSkinValue(accountTv, builder);
            builder.release();
            groupTv.setTextColor(getStringColor(R.color.theme_green));
            QMUISkinValueBuilder builder1 = QMUISkinValueBuilder.acquire();
            builder1.textColor(com.selrivia.frame10.R.attr.Primary);
            QMUISkinHelper.setSkinValue(groupTv, builder1);
            builder1.release();
            accountTv.setTextColor(getStringColor(accountTextColor));
            refreshLayoutUser.setVisibility(View.VISIBLE);
            refreshLayoutGroup.setVisibility(View.GONE);
            sortLayout.setVisibility(View.VISIBLE);
            // Matches initStatusData: with role 15 the account filter group stays hidden.
            if (mRole == 15) {
                accountGroup.setVisibility(View.GONE);
            } else {
                accountGroup.setVisibility(View.VISIBLE);
            }
            groupManageIv.setVisibility(View.GONE);
            // page is not reset here; callers that force a reload, such as initData, set it to 0
            // first.
            if (selected || (userList != null && userList.size() <= 0)) {
                clearUserList();
                queryAccount();
            }
        } else {
            accountTv.setBackgroundResource(com.selrivia.frame10.R.drawable.bg_status_white);
            QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
            builder.background(com.selrivia.frame10.R.attr.NormalBackground);
            QMUISkinHelper.setSkinValue(groupTv, builder);
            builder.release();
            groupTv.setTextColor(getStringColor(accountTextColor));
            accountTv.setTextColor(getStringColor(R.color.theme_green));
            QMUISkinValueBuilder builder2 = QMUISkinValueBuilder.acquire();
            builder2.textColor(com.selrivia.frame10.R.attr.Primary);
            QMUISkinHelper.setSkinValue(accountTv, builder2);
            builder2.release();
            refreshLayoutUser.setVisibility(View.GONE);
            refreshLayoutGroup.setVisibility(View.VISIBLE);
            sortLayout.setVisibility(View.GONE);
            accountGroup.setVisibility(View.GONE);
            groupManageIv.setVisibility(View.VISIBLE);
            // The group list has no paging, so a reload simply empties it and fetches every group
            // again.
            if (selected || (groupList != null && groupList.size() <= 0)) {
                if (groupList != null) {
                    groupList.clear();
                }
                queryGroupList();
            }
        }
    }

    /**
     * 账户区域图pop
     */
    private void showViewPop() {
        // The popup layout depends on Utils.isSkin; both layouts must contain every id looked up
        // below.
        View contentView = null;
        if (Utils.isSkin(mContext)) {
            contentView = LayoutInflater.from(getMContext()).inflate(R.layout.account_view_layout, null);
        } else {
            contentView = LayoutInflater.from(getMContext()).inflate(R.layout.daytime_account_view_layout, null);
        }
        // Sized to accountLayout's width and full height and made focusable, so it takes key input
        // such as back while it is open.
        PopupWindow popupWindow = new PopupWindow(contentView, accountLayout.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView cancelIv = contentView.findViewById(R.id.account_cancel);
        cancelIv.setOnClickListener(v -> popupWindow.dismiss());
        totalPiechart = contentView.findViewById(R.id.total_piechart);
        adminPiechart = contentView.findViewById(R.id.admin_piechart);
        ownerPiechart = contentView.findViewById(R.id.owner_piechart);
        totalNumTv = contentView.findViewById(R.id.admin_total_num_tv);
        textTotalTv = contentView.findViewById(R.id.text_total_tv);
        textAdminTv = contentView.findViewById(R.id.text_admin_tv);
        textOwnerTv = contentView.findViewById(R.id.text_owner_tv);
        View topView = contentView.findViewById(R.id.top_view);
        // All three charts are first drawn with zero active and zero silent counts, until
        // queryAccountRegionView supplies the real ones.
        int[] colors = new int[]{0, 0};
        totalPiechart.initview(colors, getStringRes(R.string.all_user), true, getColorList(0));//全部用户
        ownerPiechart.initview(colors, getStringRes(R.string.all_owner), true, getColorList(1));//所有业主

        adminPiechart.initview(colors, getStringRes(R.string.all_admin), true, getColorList(2));//全部管理员
        // Tapping top_view closes the popup just as the cancel icon does.
        topView.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(accountLayout, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Colors for each chart: pos 0 for all users, 1 for owners, and any other value for admins. In
     * each pair the first color goes with the first count passed to initview (active) and the grey
     * goes with the second (silence).
     */
    private List<String> getColorList(int pos) {
        String[] allUser = new String[]{"#6A79D2", "#A0A0A0"};
        String[] ownerUser = new String[]{"#FCDA56", "#A0A0A0"};
        String[] adminUser = new String[]{"#6Ad288", "#A0A0A0"};
        if (pos == 0) {
            return Arrays.asList(allUser);
        } else if (pos == 1) {
            return Arrays.asList(ownerUser);
        } else {
            return Arrays.asList(adminUser);
        }

    }


    /**
     * Runs on every initData and replaces all three adapter objects, while the lists behind them
     * stay the same.
     */
    private void initAdapter() {
        userAdapter = new QuickAdapter<VenderUserBean>(userList) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.vender_user_item_layout;
            }

            @Override
            public void convert(VH holder, VenderUserBean dataBean, int position) {
                if (dataBean != null) {
                    // An enabled account gets the enable icon and a skin-driven status circle; a
                    // disabled one gets the disable icon and the yellow circle drawable.
                    int svgId = R.drawable.svg_status_enable;
                    if (!dataBean.enable) {
                        svgId = R.drawable.svg_status_disable;
                    }
                    if (dataBean.enable) {
                        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                        builder.background(com.selrivia.frame10.R.attr.DevStatusCircleIcon);
                        QMUISkinHelper.setSkinValue(holder.getView(R.id.dev_es_img), builder);
                        builder.release();
                    } else {
                        holder.setBackground(getMContext(), R.id.dev_es_img, R.drawable.dev_status_circle_yellow);
                    }
                    holder.setImageSVG(R.id.account_status, svgId);
                    holder.setText(R.id.user_name, dataBean.usr);
                    String[] strings = getMContext().getResources().getStringArray(R.array.account_type);
                    // Role 0 shows the owner label and roles 1 and 2 show the dealer label; any
                    // other role sets no text here.
                    if (dataBean.role == 0) {
                        holder.setText(R.id.user_type, getStringRes(R.string.user_role_owner));
                    } else {
                        if (dataBean.role == 1 || dataBean.role == 2) {
                            holder.setText(R.id.user_type, getStringRes(R.string.dealer_account_number));
                        }
                    }
                }
            }
        };

        resultAdapter = new QuickAdapter<GroupAccountBean>(resultList) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.group_search_item;
            }

            @Override
            public void convert(VH holder, GroupAccountBean dataBean, int position) {
                // Rows from the cross-group search use the same enabled/disabled styling as the
                // user list, plus the group each account belongs to.
                if (dataBean != null) {
                    if (!dataBean.enable) {
                        holder.setImageSVG(R.id.account_status, R.drawable.svg_status_disable);
                        holder.setBackground(getMContext(), R.id.group_user_img, R.drawable.dev_status_circle_yellow);
                    } else {
                        holder.setImageSVG(R.id.account_status, R.drawable.svg_status_enable);
                        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                        builder.background(com.selrivia.frame10.R.attr.DevStatusCircleIcon);
                        QMUISkinHelper.setSkinValue(holder.getView(R.id.group_user_img), builder);
                        builder.release();
                    }
                    holder.setText(R.id.user_name, dataBean.usr);
                    String group = dataBean.group;
                    // An account with no group shows the no_group_tips text after "belong group
                    // name:".
                    if (TextUtils.isEmpty(group)) {
                        group = getStringRes(R.string.no_group_tips);
                    }
                    holder.setText(R.id.belong_group_name, getStringRes(R.string.belong_group_name) + ":" + group);
                    // Starts from the owner label, so a role that matches none of the VertifyUtils
                    // constants is shown as owner; each constant string is parsed to an int on
                    // every bind.
                    int userTypeId = R.string.user_role_owner;
                    if (dataBean.role == Integer.parseInt(VertifyUtils.ROLE_USER_OWNER)) {
                        userTypeId = R.string.user_role_owner;
                    } else if (dataBean.role == Integer.parseInt(VertifyUtils.ROLE_USER_VENDOR) || dataBean.role == Integer.parseInt(VertifyUtils.ROLE_USER_VENDOR_1)) {
                        userTypeId = R.string.dealer_account_number;
                    } else if (dataBean.role == Integer.parseInt(VertifyUtils.ROLE_USER_BROWSER)) {//浏览者
                        userTypeId = R.string.user_type_browser;
                    }
                    holder.setText(R.id.account_type, getStringRes(userTypeId));
                }
            }
        };


        // The expandable adapter works directly on groupList, so clearGroupList and queryGroupList
        // change what it shows.
        groupAdapter = new GroupExpandRecyclerAdapter(getMContext(), groupList);
        groupAdapter.setEmptyViewProducer(new EmptyViewProducer());
    }


    /**
     * Fetches active and silent account counts for the popup charts from the vendor URL; a
     * blocking dialog is shown for the whole request.
     */
    private void queryAccountRegionView() {
        String parms = Misc.printf2Str("&action=webQueryDeviceUsrViewEs");
        String httpUrl = VertifyUtils.getVendorUrl(getMContext(), parms);
        OkHttpUtils.get().tag(this).url(httpUrl).build().execute(new StringCallback() {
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
                // On a network error all three labels are reset to bare titles with no value.
                setPieChartDataTitle(-1, null);
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                AccounRegionViewBean bean = null;
                // Malformed JSON leaves bean null, which takes the branch that clears all three
                // labels.
                try {
                    bean = new Gson().fromJson(response, AccounRegionViewBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                AccounRegionViewBean.DatBean dat = null;
                if (bean != null) {
                    dat = bean.dat;
                }
                if (bean != null && dat != null) {
                    String viewTotal = getStringRes(R.string.account_view_total);
                    // The total label is the account_view_total text with the number appended,
                    // e.g. the text followed by 120 when dat.totol is 120.
                    int total = dat.totol;
                    totalNumTv.setText(viewTotal + total);
                }

                if (dat != null) {
                    List<AccounRegionViewBean.DatBean.TotolViewBean> totolView = dat.totolView;//所有用户
                    List<AccounRegionViewBean.DatBean.OwnerViewBean> ownerView = dat.ownerView;//ownerView
                    List<AccounRegionViewBean.DatBean.AdminViewBean> adminView = dat.adminView;   //adminView

                    // One two-slot array serves all three charts; each branch writes both slots
                    // before passing them to initview.
                    int[] colors = new int[2];
                    if (ownerView != null && ownerView.size() > 0) {
                        AccounRegionViewBean.DatBean.OwnerViewBean viewBean = ownerView.get(0);
                        if (viewBean != null && ownerPiechart != null) {
                            colors[0] = viewBean.active;
                            colors[1] = viewBean.silence;
                            ownerPiechart.initview(colors, getStringRes(R.string.all_owner), true, getColorList(1));
                            // Percentage of active accounts out of all accounts: with 30 active
                            // and 10 silent, Utils.getPercentage gets 30 and 40.
                            setPieChartDataTitle(2, Utils.getPercentage(colors[0], colors[0] + colors[1]));
                        }
                    } else {
                        // A missing or empty list leaves the chart as it was and writes the title
                        // with an empty value.
                        setPieChartDataTitle(2, null);
                    }

                    if (adminView != null && adminView.size() > 0) {
                        AccounRegionViewBean.DatBean.AdminViewBean viewBean = adminView.get(0);
                        // Each view list is read only at index 0; further entries are ignored.
                        if (viewBean != null && ownerPiechart != null) {
                            colors[0] = viewBean.active;
                            colors[1] = viewBean.silence;
                            adminPiechart.initview(colors, getStringRes(R.string.all_admin), true, getColorList(2));
                            setPieChartDataTitle(1, Utils.getPercentage(colors[0], colors[0] + colors[1]));
                        }
                    } else {
                        setPieChartDataTitle(1, null);
                    }


                    // The all-user numbers are handled last, with the same active-over-total rule
                    // as the owner and admin charts.
                    if (totolView != null && totolView.size() > 0) {
                        AccounRegionViewBean.DatBean.TotolViewBean viewBean = totolView.get(0);
                        if (viewBean != null && totalPiechart != null) {
                            colors[0] = viewBean.active;//活跃
                            colors[1] = viewBean.silence;//休眠
                            totalPiechart.initview(colors, getStringRes(R.string.all_user), true, getColorList(0));
                            setPieChartDataTitle(0, Utils.getPercentage(colors[0], colors[0] + colors[1]));
                        }
                    } else {
                        setPieChartDataTitle(0, null);
                    }

                } else {
                    setPieChartDataTitle(-1, null);
                }
            }


        });
    }


    /**
     * @param type 0 全部用户  1 全部管理员 2 全部业主，-1 清空
     * @param num  占比
     */
    private void setPieChartDataTitle(int type, String num) {
        // A null value becomes empty, so the label ends with a bare colon.
        if (num == null) {
            num = "";
        }
        // -1 resets all three labels at once; any type other than -1, 0, 1 or 2 changes nothing.
        switch (type) {
            case -1://清空所有数值
                textTotalTv.setText(getStringRes(R.string.all_user) + ":");
                textAdminTv.setText(getStringRes(R.string.all_admin) + ":");
                textOwnerTv.setText(getStringRes(R.string.all_owner) + ":");
                break;
            case 0:
                textTotalTv.setText(getStringRes(R.string.all_user) + ":" + num);
                break;
            case 1:
                textAdminTv.setText(getStringRes(R.string.all_admin) + ":" + num);
                break;
            case 2:
                textOwnerTv.setText(getStringRes(R.string.all_owner) + ":" + num);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the account query from the page, the search text and the three filters, then fills
     * userList in the callback. Page 0 replaces the list; later pages append to it.
     */
    private void queryAccount() {
        // The role is read from preferences again on each call. With 15 the request uses
        // adminQueryUsrAccount with the chosen search type's desc, e.g. "1002" when
        // searchTypeIndex is 1; otherwise it uses webQueryUsrEs.
        int role = SharedPreferencesUtils.getsum(getContext(), "ems_role");
        String params = Misc.printf2Str("&action=webQueryUsrEs&page=%s&pagesize=10", page);
        if (role == 15) {
            params = Misc.printf2Str("&action=adminQueryUsrAccount&type=%s&page=%s&pagesize=10", searchProList.get(searchTypeIndex).getDesc(), page);
        }
        String s = "";
        if (devSearchEt != null) {
            s = devSearchEt.getText().toString().trim();
        }
        // The search text is URL-encoded as UTF-8 before it is appended, so "a b" is sent as
        // "a+b".
        if (!TextUtils.isEmpty(s)) {
            try {
                s = URLEncoder.encode(s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            params += ("&usr=" + s);
        }
        // An index that is out of range throws inside this try; the filters after it are then
        // skipped, but the request is still sent.
        try {
            if (devSelectIndex != -1) {
                String roleStr = devStatusList.get(devSelectIndex).getDesc();
                // An empty desc or "-1" marks an "all" option, which adds no role or enable
                // parameter.
                if (!TextUtils.isEmpty(roleStr) && !roleStr.equals("-1")) {
                    params += ("&role=" + roleStr);
                }
            }
            if (devPopIndex != -1) {
                String enableStr = devProList.get(devPopIndex).getDesc();
                if (!TextUtils.isEmpty(enableStr) && !enableStr.equals("-1")) {
                    params += ("&enable=" + enableStr);
                }
            }
            if (devSortIndex != -1) {
                String orderStr = devSortList.get(devSortIndex).getDesc();
                params += ("&orderBy=" + orderStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the other requests here, which use getVendorUrl, this one builds its URL with
        // getHttpUrl.
        String url = VertifyUtils.getHttpUrl(getMContext(), params);
        L.e(url);
        OkHttpUtils.get().tag(this).url(url).build().execute(new ServerJsonGenericsCallback<AccountListBean>() {
            @Override
            public void onServerRspSuccess(AccountListBean rsp, int id) {
                // Only the first page clears the list first, so load-more pages append after the
                // rows already shown.
                if (page == 0) {
                    clearUserList();
                }
                if (null != rsp) {
                    // Role-15 responses report their count in totalCount and their rows in items;
                    // other responses use total and account.
                    if (role == 15) {
                        total = rsp.totalCount;
                    } else {
                        total = rsp.total;
                    }
                    // Load-more turns off once the fetched pages cover the total: with total 25,
                    // page 1 gives 20, which is less than 25, so it stays on, while page 2 gives
                    // 30 and turns it off. onBefore turns it on again before each request, so
                    // every response decides again.
                    if ((page + 1) * 10 >= total) {
                        refreshLayoutUser.setEnableLoadMore(false);
                    }
                    List<VenderUserBean> venderDevBeans = new ArrayList<>();
                    List<VenderUserBean> items;
                    if (role == 15) {
                        items = rsp.items;
                    } else {
                        items = rsp.account;
                    }
                    if (items != null) {
                        for (int i = 0; i < items.size(); i++) {
                            VenderUserBean devBean = items.get(i);
                            // Each row's visable flag is reset to false before it is added.
                            devBean.visable = false;
                            userList.add(devBean);
                        }
                    }
                    userAdapter.notifyDataSetChanged();
                }
                refreshLayoutUser.finishRefresh();
                refreshLayoutUser.finishLoadMore();
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                // A failure reported by the server is handled like a network error: the first page
                // empties the list, and a later page sets page back by one.
                if (page == 0) {
                    clearUserList();
                } else {
                    page--;
                }
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Pull-to-refresh and load-more show their own indicator, so the dialog appears
                // only for other loads.
                if (!isRefresh) {
                    Utils.showDialog(baseDialog);
                }
                // Refresh and load-more are turned on before each request, undoing an earlier "no
                // more pages" state until the response checks the total again.
                refreshLayoutUser.setEnableLoadMore(true);
                refreshLayoutUser.setEnableRefresh(true);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                try {
                    refreshLayoutUser.finishRefresh();
                    refreshLayoutUser.finishLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reset whatever the outcome, so the next load that is not a refresh shows the
                // dialog again.
                isRefresh = false;
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // An error on a later page keeps the rows already shown, and page steps back so the
                // next load-more asks for the failed page again.
                if (page == 0) {
                    clearUserList();
                } else {
                    page--;
                }
            }
        });
    }

    /**
     * Loads every account group in one request, filtered by the search box text when there is any;
     * on the group tab that box is hidden and cleared.
     */
    private void queryGroupList() {
        String params = Misc.printf2Str("&action=queryAccountGroup");
        String s = "";
        if (devSearchEt != null) {
            s = devSearchEt.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(s)) {
            try {
                s = URLEncoder.encode(s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            params += ("&usr=" + s);
        }
        String httpUrl = VertifyUtils.getVendorUrl(getMContext(), params);
        L.d(httpUrl);
        OkHttpUtils.get().tag(this).url(httpUrl).build().execute(new StringCallback() {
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
                    refreshLayoutGroup.finishRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isRefresh = false;
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error on the first group page leaves an empty list rather than stale
                // groups.
                if (groupPage == 0) {
                    clearGroupList();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // The list is cleared before parsing, so a response that fails to parse or reports
                // an error also leaves it empty.
                if (groupPage == 0) {
                    clearGroupList();
                }
                GroupListBean bean = null;
                try {
                    if (!TextUtils.isEmpty(response)) {
                        bean = new Gson().fromJson(response, GroupListBean.class);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // Groups are added only when err is 0 and dat is present.
                if (bean != null && bean.err == 0) {
                    GroupListBean.DatBean dat = bean.dat;
                    if (dat != null) {
                        List<GroupBean> groupBeans = dat.group;
                        if (groupBeans != null) {
                            groupList.addAll(groupBeans);
                        }
                        groupAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (groupPage == 0) {
                        clearGroupList();
                    }
                }
                refreshLayoutGroup.finishRefresh();
                Utils.dismissDialog(baseDialog);
            }
        });
    }

    /**
     * Fetches up to 50 members of one group (page 0, pagesize 50), replaces that group's child
     * list and expands it in the adapter.
     */
    private void queryAccountFromGroup(GroupBean groupBean) {
        String params = Misc.printf2Str("&action=webQueryUsrEs&groupid=%s&page=0&pagesize=50", groupBean.id);
        String httpUrl = VertifyUtils.getVendorUrl(getMContext(), params);
        OkHttpUtils.get().url(httpUrl).tag(this).build().execute(new StringCallback() {
            // A network error leaves the group's members and its expanded state as they were.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                GroupChilcBean groupChilcBean = new Gson().fromJson(response, GroupChilcBean.class);
                if (groupChilcBean != null) {
                    GroupChilcBean.DatBean dat = groupChilcBean.dat;
                    if (dat != null) {
                        // The old members are cleared only when dat is present; a null account
                        // list then leaves the group expanded with no members.
                        groupBean.clearChilcList();
                        List<VenderUserBean> account = dat.account;
                        if (account != null) {
                            groupBean.setChildList(account);
                        }
                        groupAdapter.expandGroup(groupBean);
                        groupAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 切换登陆账户的角色
     */
    private void queryApplyBrowsePermission(int uid) {
        // Asks the server to log in as the account with this uid; the response's role decides
        // which main screen is opened.
        String parms = Misc.printf2Str("&action=applyBrowsePermission&uid=%s", uid);
        String httpUrl = VertifyUtils.getVendorUrl(getMContext(), parms);
        OkHttpUtils.get().tag(this).url(httpUrl).build().execute(new ServerJsonGenericsCallback<LoginDataBean>() {
            @Override
            public void onServerRspSuccess(LoginDataBean rsp, int id) {
                if (rsp != null) {
                    // VertifyUtils.isVenderAccount on the returned role chooses between the vendor
                    // and owner paths.
                    boolean venderAccount = VertifyUtils.isVenderAccount(rsp.role);
                    if (venderAccount) {//目标账号是运维账号
                        // When VertifyUtils.isVenderLoginChild is true, switching into a vendor
                        // account is refused with the login_child_admin toast, and nothing is
                        // saved.
                        if (VertifyUtils.isVenderLoginChild(getMContext())) {
                            CustomToast.shortToast(getMContext(), R.string.login_child_admin);
                        } else {
                            // The splash flag and the returned token, secret, role and uid are
                            // saved before the new screen starts, with true marking a vendor
                            // target.
                            SharedPreferencesUtils.setSplash(getMContext(), "VENDER_LOGIN_VENDER", true);
                            VertifyUtils.saveDataToLoginChild(getMContext(), rsp.token, rsp.secret, rsp.role, true, rsp.uid);
                            Utils.startActivity(getActivity(), VenderMainActivity.class);
                        }
                    } else {//业主
                        // Owner targets save the same login data with false and open
                        // MainActivityV3.
                        SharedPreferencesUtils.setSplash(getMContext(), "VENDER_LOGIN_OWNER", true);
                        VertifyUtils.saveDataToLoginChild(getMContext(), rsp.token, rsp.secret, rsp.role, false, rsp.uid);
                        Utils.startActivity(getActivity(), MainActivityV3.class);
                    }
                }
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                String errorMsg;
                // Only the CANCELLATION_ACCOUNT error code gets the account_cancelled text; every
                // other code goes through Utils.getErrMsg.
                if (rsp.err != CANCELLATION_ACCOUNT) {
                    errorMsg = Utils.getErrMsg(mContext, rsp);
                } else {
                    errorMsg = mContext.getString(R.string.account_cancelled);
                }
                CustomToast.longToast(mContext, errorMsg);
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
                // A transport failure shows the network_anomaly text as a long toast.
                CustomToast.longToast(mContext, R.string.network_anomaly);
            }
        });
    }

    /**
     * Public entry with no arguments that runs the same search as the keyboard action; the
     * three-argument version ignores its arguments.
     */
    public boolean onEditActionListener() {
        return onEditActionListener(null, 0, null);
    }

    /**
     * On the account tab the search restarts from page 0; on the group tab queryAllAccount runs,
     * which falls back to the full group list when the box is empty. The keyboard is closed either
     * way.
     */
    public boolean onEditActionListener(TextView textView, int i, KeyEvent keyEvent) {
        if (actionType) {
            page = 0;
            clearUserList();
            queryAccount();
        } else {
            queryAllAccount();
        }
        InputMethodUtils.closeKeyboard(requireActivity());
        return true;
    }


    /**
     * The adapter is told right away, so the recycler does not keep positions that are no longer
     * in the list.
     */
    private void clearUserList() {
        if (userList != null) {
            userList.clear();
            userAdapter.notifyDataSetChanged();
        }
    }

    private void clearGroupList() {
        if (groupList != null) {
            groupList.clear();
            groupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Searches accounts across all groups by name and shows them in recyclerViewGroup through
     * resultAdapter. An empty search puts back groupAdapter and reloads the full group list.
     */
    private void queryAllAccount() {
        String s = devSearchEt.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            refreshLayoutGroup.setEnableLoadMore(false);
            recyclerViewGroup.setAdapter(groupAdapter);
            clearGroupList();
            queryGroupList();
            return;
        }
        try {
            s = URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The page comes from groupPage and the search text is URL-encoded as UTF-8, as in
        // queryAccount.
        String params = Misc.printf2Str("&action=webQueryAccounts&page=%s&pagesize=10&usr=%s", groupPage, s);
        String httpUrl = VertifyUtils.getVendorUrl(getMContext(), params);
        OkHttpUtils.get().url(httpUrl).tag(this).build().execute(new ServerJsonGenericsCallback<GroupViewBean>() {
            @Override
            public void onServerRspSuccess(GroupViewBean rsp, int id) {
                if (rsp != null) {
                    List<GroupAccountBean> account = rsp.account;
                    groupTotal = rsp.total;
                    // Same load-more rule as the user list, using groupPage and groupTotal.
                    if ((groupPage + 1) * 10 >= groupTotal) {
                        refreshLayoutGroup.setEnableLoadMore(false);
                    }
                    if (null != account) {
                        // Results are appended to resultList, which onBefore emptied for this
                        // request.
                        resultList.addAll(account);
                    }
                    resultAdapter.notifyDataSetChanged();
                    recyclerViewGroup.setAdapter(resultAdapter);
                }
                refreshLayoutGroup.finishRefresh();
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {

            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Clearing the results and switching adapters before the request hides the group
                // rows while the search runs.
                if (null != resultList) {
                    resultList.clear();
                }
                recyclerViewGroup.setAdapter(resultAdapter);
                if (!isRefresh) {
                    Utils.showDialog(baseDialog);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                try {
                    // The group refresh indicator is finished and isRefresh is reset after every
                    // search, whatever the result.
                    refreshLayoutGroup.finishRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isRefresh = false;
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }


    /**
     * Fills each option list only while it is empty, so repeated inits do not add entries twice.
     * The name and desc arrays are read by the same index, so each desc array must be at least as
     * long as its name array.
     */
    private void initStatusData() {
        if (devStatusList != null && devStatusList.size() <= 0) {
            String[] statusArray = getMContext().getResources().getStringArray(R.array.account_type); //用户身份类型
            String[] descArray = getMContext().getResources().getStringArray(R.array.account_type_desc);
            for (int i = 0; i < statusArray.length; i++) {
                Popbean popBean = new Popbean();
                popBean.setName(statusArray[i]);
                popBean.setDesc(descArray[i]);
                devStatusList.add(popBean);
            }
        }
        if (devSortList != null && devSortList.size() <= 0) {
            String[] sortArray = getMContext().getResources().getStringArray(R.array.account_sort); //排序类型
            String[] descSortArray = getMContext().getResources().getStringArray(R.array.account_sort_desc); //排序类型
            for (int i = 0; i < sortArray.length; i++) {
                Popbean popBean = new Popbean();
                popBean.setName(sortArray[i]);
                popBean.setDesc(descSortArray[i]);
                devSortList.add(popBean);
            }
        }

        if (devProList != null && devProList.size() <= 0) {
            String[] statusArray = getMContext().getResources().getStringArray(R.array.account_status); //账号状态的类型
            String[] descArray = getMContext().getResources().getStringArray(R.array.account_status_desc);
            for (int i = 0; i < statusArray.length; i++) {
                Popbean popBean = new Popbean();
                popBean.setName(statusArray[i]);
                popBean.setDesc(descArray[i]);
                devProList.add(popBean);
            }
        }
        // Each label shows the chosen option, or the first one while nothing is chosen; an empty
        // list throws here, and the exception is only printed.
        try {
            devTypeTv.setText(devStatusList.get(devSelectIndex == -1 ? 0 : devSelectIndex).getName());
            devOrderByTv.setText(devSortList.get(devSortIndex).getName());
            devProtoTv.setText(devProList.get(devPopIndex == -1 ? 0 : devPopIndex).getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRole = SharedPreferencesUtils.getsum(getContext(), "ems_role");
        if (searchProList != null && searchProList.size() <= 0) {
            // The four search types carry the desc codes that queryAccount sends as its type
            // parameter when the role is 15.
            searchProList.add(new Popbean(getString(R.string.user_name), "1001"));
            searchProList.add(new Popbean(getString(R.string.mobile), "1002"));
            searchProList.add(new Popbean(getString(R.string.cfb_email), "1003"));
            searchProList.add(new Popbean(getString(R.string.pn), "1004"));
        }
        searchTypeTv.setText(searchProList.get(searchTypeIndex).getName());
        // Role 15 shows the search-type selector and hides the filter group; every other role does
        // the reverse.
        if (mRole == 15) {
            llSearchType.setVisibility(View.VISIBLE);
            accountGroup.setVisibility(View.GONE);
        } else {
            llSearchType.setVisibility(View.GONE);
            accountGroup.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Opens the dropdown chosen by typeIndex, with a copy of that option list and the current pick
     * highlighted (0 while nothing is chosen). It always drops below devTypeTv, whichever filter
     * was tapped.
     */
    private void showPopupWindow() {
        if (InputMethodUtils.isSoftShowing(requireActivity())) {
            InputMethodUtils.hideKeyboard(requireActivity());
        }
        popList.clear();
        int selectedIndex = 0;
        // The shared listener reads typeIndex when an item is clicked, not when the popup is
        // built.
        AdapterView.OnItemClickListener adapterView = this.itemClickListener;

        List<Popbean> popbeanList = new ArrayList<>();
        if (typeIndex == 0) {
            selectedIndex = devSelectIndex;
            popbeanList.addAll(devStatusList);
        } else if (typeIndex == 1) {
            selectedIndex = devPopIndex;
            popbeanList.addAll(devProList);
        } else if (typeIndex == 2) {
            selectedIndex = devSortIndex;
            popbeanList.addAll(devSortList);
        }
        spinnerPopwindow = new SpinnerPopwindow(getMContext(), popbeanList, adapterView);
        spinnerPopwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        spinnerPopwindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        spinnerPopwindow.setCurrentItem(selectedIndex != -1 ? selectedIndex : 0);
        spinnerPopwindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        spinnerPopwindow.showAsDropDown(devTypeTv);
        // Dismissing by any path turns the arrow back, keeping isChange paired with each open.
        spinnerPopwindow.setOnDismissListener(() -> {
            setAnimationRote();
            spinnerPopwindow.dismiss();
        });
    }

    /**
     * Saves the clicked position into the filter field that typeIndex names, updates that filter's
     * label and reloads the list.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int clickedIndex, long id) {
            spinnerPopwindow.dismiss();
            List<Popbean> popbeanList = null;
            TextView opTxt = null;
            if (typeIndex == 0) {
                devSelectIndex = clickedIndex;
                popbeanList = devStatusList;
                opTxt = devTypeTv;
            } else if (typeIndex == 1) {
                devPopIndex = clickedIndex;
                popbeanList = devProList;
                opTxt = devProtoTv;
            } else if (typeIndex == 2) {
                devSortIndex = clickedIndex;
                popbeanList = devSortList;
                opTxt = devOrderByTv;
            }
            // The try around get absorbs a clicked index that falls outside the list.
            if (popbeanList != null && clickedIndex <= popbeanList.size()) {
                try {
                    opTxt.setText(popbeanList.get(clickedIndex).getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            spinnerPopwindow.setCurrentItem(clickedIndex);
            // The filters live in sortLayout, which the group tab hides; on that tab this branch
            // only empties the group list, and no request is sent.
            if (actionType) {
                page = 0;
                clearUserList();
                queryAccount();
            } else {
                clearGroupList();
                groupAdapter.notifyDataSetChanged();
            }
        }
    };


    /**
     * 筛选弹窗
     */
    private void showSeaPopupWindow() {

        // Opens the search-type dropdown below llSearchType. A pick changes only the index, the
        // label and the input hint; the next search uses it.
        if (InputMethodUtils.isSoftShowing(requireActivity())) {
            InputMethodUtils.hideKeyboard(requireActivity());
        }
        spinnerPopwindow = new SpinnerPopwindow(getMContext(), searchProList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int clickedIndex, long id) {
                spinnerPopwindow.dismiss();
                spinnerPopwindow.setCurrentItem(clickedIndex);
                searchTypeIndex = clickedIndex;
                searchTypeTv.setText(searchProList.get(searchTypeIndex).getName());
                // Each search type gets an input hint that matches the kind of value it expects.
                if (clickedIndex == 0) {//用户名
                    devSearchEt.setHint(R.string.user_name_hint);
                } else if (clickedIndex == 1) {//手机号
                    devSearchEt.setHint(R.string.user_phone);
                } else if (clickedIndex == 2) {//邮箱
                    devSearchEt.setHint(R.string.enter_emailaddress);
                } else if (clickedIndex == 3) {//PN
                    devSearchEt.setHint(R.string.reg_pn_hint);
                }
            }
        });
        spinnerPopwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        spinnerPopwindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        spinnerPopwindow.setCurrentItem(searchTypeIndex);
        spinnerPopwindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        spinnerPopwindow.showAsDropDown(llSearchType);
        spinnerPopwindow.setOnDismissListener(() -> {
            setSearchRote();
            spinnerPopwindow.dismiss();
        });
    }

    /**
     * 设置弹窗箭头动画
     */
    private void setAnimationRote() {
        // The three filter arrows share one isChange flag, so each open must be followed by its
        // dismiss to keep the angles paired: the first call turns the arrow to 180, the next turns
        // it to 0.
        try {
            View opTxt = null;
            if (typeIndex == 0) {
                opTxt = typeIv;
            } else if (typeIndex == 1) {
                opTxt = protoIv;
            } else if (typeIndex == 2) {
                opTxt = sortIv;
            }
            int angle = isChange ? 0 : 180;
            isChange = !isChange;
            if (opTxt != null) {
                opTxt.animate().setDuration(500).rotation(angle).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置弹窗箭头动画
     */
    private void setSearchRote() {
        // Same half-turn toggle as setAnimationRote, but on the search-type arrow with its own
        // flag.
        try {
            int angle = isSeaChange ? 0 : 180;
            isSeaChange = !isSeaChange;
            if (searchTypeIv != null) {
                searchTypeIv.animate().setDuration(500).rotation(angle).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视图创建后设置刷新监听
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The refresh layouts are bound here when initData has not yet bound them, because the
        // listeners below need them.
        super.onViewCreated(view, savedInstanceState);
        if (null == refreshLayoutUser) {
            refreshLayoutUser = view.findViewById(R.id.refreshLayout_user);
        }
        if (null == refreshLayoutGroup) {
            refreshLayoutGroup = view.findViewById(R.id.refreshLayout_group);
        }

        // Pull-to-refresh reloads from page 0, and that response replaces the list; isRefresh
        // keeps the dialog hidden.
        refreshLayoutUser.setOnRefreshListener(refreshLayout -> {
            page = 0;
            isRefresh = true;
            queryAccount();
        });
        refreshLayoutUser.setOnLoadMoreListener(refreshLayout -> {
            // Load-more asks for the next page; a failed request sets page back so the same page
            // is tried again.
            page++;
            isRefresh = true;
            queryAccount();
        });
        refreshLayoutGroup.setOnRefreshListener(refreshLayout -> {
            // The search text decides whether pulling refreshes the full group list or the
            // cross-group search results.
            String searchUserName = devSearchEt.getText().toString().trim();
            isRefresh = true;
            if (TextUtils.isEmpty(searchUserName)) {
                recyclerViewGroup.setAdapter(groupAdapter);
                groupPage = 0;
                queryGroupList();
            } else {
                recyclerViewGroup.setAdapter(resultAdapter);
                queryAllAccount();
            }
        });
    }



    /**
     * fragment展示时
     */
    @Override
    public void onResume() {
        // Each time the fragment resumes, the shown tab reloads: the account tab from page 0, the
        // group tab in full.
        super.onResume();
        L.e("account fragment onResume >>");
        if (actionType) {
            page = 0;
            clearUserList();
            queryAccount();
        } else {
            clearGroupList();
            queryGroupList();
        }
    }

    /**
     * Pairs with the EventBus registration in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Without a thread mode, EventBus calls this on the posting thread, and the handler touches
     * views, so the event has to be posted from the main thread.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        // Only skin-change messages are handled; a data value that is not a number is caught and
        // printed, leaving skinIndex unchanged.
        if ("ESS_SKIN_INDEX_CHANGE".equals(event.getMessage())) {
            try {
                skinIndex = Integer.parseInt(event.getData());
                L.d("换肤 onEvent  index  ：" + skinIndex);
                // The tab labels are restyled with false, so the shown list reloads only if it is
                // empty.
                switchTitleSelected(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
