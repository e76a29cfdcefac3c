/*
 * Shows the vendor's account groups in a pull-to-refresh list and lets the user delete a group,
 * edit one in AddGroupActivity, or open that screen blank to add one. initData sets up the title
 * bar, list and refresh listener, then calls queryAccountGroup, which shows the base dialog while
 * loading and appends the returned groups to groupList. Each path that changes the groups
 * (pull-to-refresh, a successful delete, an OK result from AddGroupActivity) clears groupList and
 * then queries again, because the query only appends. An OK result also posts an "edit_group_msg"
 * event, and the skin manager is registered from onStart to onStop.
 */
package com.calmeto.smartclient.ess.vender;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.LayoutInflaterCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.CommonRecDivider;
import com.calmeto.smartclient.ess.adapter.GroupRecyclerViewAdapter;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.vender.entity.GroupBean;
import com.calmeto.smartclient.ess.vender.entity.GroupListBean;
import com.google.gson.Gson;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 厂商：分组管理页面
 */
public class GroupManageActivity extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    ImageView addGroup;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * Request codes for the add and edit screens; onActivityResult handles both in the same way.
     */
    private static final int REQUEST_ADD_GROUP = 0x3f3;
    private static final int REQUEST_EDIT_GROUP_MSG = 0x3f4;
    /**
     * Shared with groupAdapter; onDestroy sets it to null, which is why some later callbacks check
     * it first.
     */
    private List<GroupBean> groupList = new ArrayList<>();
    private GroupRecyclerViewAdapter groupAdapter;
    private QMUISkinManager skinManager;
    /**
     * The adapter passes the tapped view, and the handler picks delete or edit by its id.
     */
    private GroupRecyclerViewAdapter.OnItemClickListener itemClickListener =  new GroupRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, GroupRecyclerViewAdapter.ViewName viewName, int pos) {
            if(v.getId() == R.id.group_manage_delete){
                 GroupBean item = groupList.get(pos);
                 if(item != null){
                     // Deletion goes through a confirmation dialog first, not straight to the
                     // request.
                     confirmDeleteGroup(item.name,item.id);
                 }
            }else if(v.getId() == R.id.group_manage_update){
                 GroupBean item = groupList.get(pos);
                 if(item != null){
                     Intent intent = new Intent(GroupManageActivity.this, AddGroupActivity.class);
                     // The whole GroupBean is passed as an extra under the "edit_group_msg" key,
                     // so it has to be Serializable or Parcelable.
                     intent.putExtra("edit_group_msg",item);
                     startActivityForResult(intent, REQUEST_EDIT_GROUP_MSG);
                 }
            }
        }

        @Override
        public void onItemLongClick(View v) {

        }
    };

    private void initOnListener() {
        findViewById(R.id.title_left_iv).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.title_right_iv).setOnClickListener(v -> onClickListener(v));
    }

    private void findViewId() {
        backIv = findViewById(R.id.title_left_iv);
        titleTv = findViewById(R.id.title_center_title_tv);
        addGroup = findViewById(R.id.title_right_iv);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_group_manage;
    }

    @Override
    protected void initData() {
        findViewId();
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.group_list_title);
        addGroup.setVisibility(View.VISIBLE);

        // The builder is taken from a pool and released once applied; the icon comes from the
        // addIcon skin attribute, so it follows the current skin.
        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
        builder.src(com.selrivia.frame10.R.attr.addIcon);
        QMUISkinHelper.setSkinValue(addGroup, builder);
        builder.release();

        groupAdapter = new GroupRecyclerViewAdapter(groupList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new CommonRecDivider(mContext, 1));
        recyclerView.setAdapter(groupAdapter);
        // Only pull-down refresh is used; the server returns every group in one response.
        refreshLayout.setEnableLoadMore(false);
        groupAdapter.setOnItemClickListener(itemClickListener);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Cleared first because queryAccountGroup appends to the list.
                groupList.clear();
                groupAdapter.notifyDataSetChanged();
                queryAccountGroup();
                // The refresh animation ends after a fixed 2000 ms, no matter when the query
                // actually returns.
                refreshLayout.finishRefresh(2000);
            }
        });
        queryAccountGroup();
    }

    private void onClickListener(View v) {
        if (v.getId() == R.id.title_left_iv)
            finish();
        else if (v.getId() == R.id.title_right_iv)
            startActivityForResult(new Intent(GroupManageActivity.this,AddGroupActivity.class),REQUEST_ADD_GROUP);
    }


    private void queryAccountGroup() {
        String str1 = Misc.printf2Str("&action=queryAccountGroup");
        String vendorUrl = VertifyUtils.getVendorUrl(mContext, str1);
        OkHttpUtils.get().url(vendorUrl).build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // The loading dialog is shown before the request and dismissed in onAfter when it
                // completes.
                Utils.showDialog(baseDialog);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onResponse(String response, int id) {
                try{
                    // A parse failure or a null result throws inside the try and is only logged,
                    // so the list stays empty.
                    GroupListBean rsp = new Gson().fromJson(response, GroupListBean.class);
                    if (rsp.err == 0) {
                        if(rsp.dat != null){
                            List<GroupBean> beans = rsp.dat.group;
                            if(beans != null){
                                groupList.addAll(beans);
                            }
                            // Notified even when the group array is null, so the cleared list is
                            // redrawn empty.
                            groupAdapter.notifyDataSetChanged();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    private void deleteGroup(String groupId) {
        String str1 = Misc.printf2Str("&action=delAccountGroup&id=%s",groupId);
        String url = VertifyUtils.getVendorUrl(mContext, str1);

        // ServerJsonGenericsCallback splits a server success from a server error into two methods.
        OkHttpUtils.get().url(url).build().execute(new ServerJsonGenericsCallback() {
            @Override
            public void onServerRspSuccess(Object response, int id) {
                CustomToast.longToast(mContext,R.string.delete_succ);
                // Clear and reload so the deleted group disappears; the query appends.
                if(groupList != null) {
                    groupList.clear();
                    groupAdapter.notifyDataSetChanged();
                }
                queryAccountGroup();
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                CustomToast.longToast(mContext,Utils.getErrMsg(mContext,rsp));
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    private void confirmDeleteGroup(String groupName,String groupId){
        // The message joins the delete_group text, a colon, the name and a question mark, e.g. a
        // group named "Work" gives "...:Work?"; the dialog closes first and the delete runs only
        // when confirm is true.
        CommonDialog commonDialog = new CommonDialog(mContext, R.style.CommonDialog, getString(R.string.delete_group)+":"+groupName+"?", (dialog, confirm) -> {
            Utils.dismissDialog(dialog);
            if(confirm){
                deleteGroup(groupId);
            }
        });
        commonDialog.setTitle(R.string.tips);
        commonDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel or back returns a result other than OK, and then nothing is reloaded.
        if(resultCode != RESULT_OK) return;
        if(requestCode == REQUEST_ADD_GROUP || requestCode == REQUEST_EDIT_GROUP_MSG){
            if(groupList != null){
                groupList.clear();
                groupAdapter.notifyDataSetChanged();
            }
            queryAccountGroup();
            // The event is posted so that work done in AddGroupActivity is broadcast the same way
            // as the moves in GroupActivity.
            EventBus.getDefault().post(new MessageEvent("edit_group_msg"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is emptied and dropped when the screen is destroyed.
        if(groupList != null){
            groupList.clear();
            groupList = null;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The skin factory has to be in place before super.onCreate inflates the layout.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        //第二步：注册
        if (skinManager != null) {
            // Registered here and unregistered in onStop, keeping one registration while the
            // screen is visible.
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
