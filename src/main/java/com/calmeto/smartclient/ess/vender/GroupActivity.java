/*
 * Lets the user pick a group to move one account into, or create a new group, through requests to
 * a vendor HTTP endpoint. initData reads the member count and account uid from the launching
 * Intent, binds a list to groupList and calls queryAccountGroup, whose callback appends the
 * server's groups to that list. Tapping a row calls moveToGroup for a group with an id, or
 * moveToUnclassfiedGroup for one whose id is null, and on success either one sets RESULT_OK and
 * finishes. The add button opens a name dialog that leads to createGroup, which clears and reloads
 * the list on success. uid and count are saved across recreation, and the skin manager is
 * registered only between onStart and onStop.
 */
package com.calmeto.smartclient.ess.vender;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.LayoutInflaterCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.CommonRecDivider;
import com.calmeto.smartclient.ess.adapter.QuickAdapter;
import com.calmeto.smartclient.ess.adapter.RecyclerViewClickListener;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.vender.entity.GroupBean;
import com.calmeto.smartclient.ess.vender.entity.GroupManageBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 厂商：转移组界面
 */
public class GroupActivity extends BaseActivity {
    TextView titleTv;
    /**
     * Right-hand title text, turned into a cancel action in initData.
     */
    TextView calcelTv;
    RecyclerView recyclerView;
    private QuickAdapter groupAdapter;
    /**
     * Backing list shared with groupAdapter and read by position in the row click handler; reloads
     * clear it first because queryAccountGroup only appends.
     */
    private List<GroupBean> groupList;
    private QMUISkinManager skinManager;
    /**
     * Member count taken from the Intent and shown in front of the title text.
     */
    private int count;
    /**
     * Account id sent as the uid parameter by the create, move and remove requests; set from the
     * Intent or from the saved state.
     */
    private String uid;

    /**
     * Both buttons go through onClickListener, which tells them apart by view id.
     */
    private void initOnListener(){
        findViewById(R.id.title_right_tv).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.add_group_tv).setOnClickListener(view -> onClickListener(view));
    }

    /**
     * Binds the view fields, so it has to run before any of them is used; initData calls it first.
     */
    private void findViewId(){
        titleTv = findViewById(R.id.title_center_title_tv);
        calcelTv = findViewById(R.id.title_right_tv);
        recyclerView = findViewById(R.id.recyclerView);
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_group;
    }

    @Override
    protected void initData() {
        findViewId();
        groupList = new ArrayList<>();
        calcelTv.setVisibility(View.VISIBLE);
        calcelTv.setText(R.string.cancel);
        Intent intent = getIntent();
        if(intent != null){
           // Missing extras leave count at 0 and uid null.
           count = intent.getIntExtra("GroupActivity.EXTRA_MEMBER_COUNT",0);
           uid = intent.getStringExtra("vender_user_id");
        }
        // The number is joined straight in front of the string, e.g. a count of 3 gives "3"
        // followed by the remove_account text.
        titleTv.setText(count+getStringRes(R.string.remove_account));
        // The item layout is shared with other lists; convert passes false to hiddenView for its
        // delete and update controls and fills the title with the group name.
        groupAdapter = new QuickAdapter<GroupBean>(groupList){

            @Override
            public int getLayoutId(int position) {
                return R.layout.group_list_item_layout;
            }

            @Override
            public void convert(VH holder, GroupBean item, int position) {
                holder.hiddenView(R.id.group_manage_delete,false);
                holder.hiddenView(R.id.group_manage_update,false);
                holder.setText(R.id.group_item_title,item.name);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new CommonRecDivider(mContext, 1));
        recyclerView.setAdapter(groupAdapter);
        // Row taps are caught by a touch listener on the RecyclerView rather than by the adapter.
        recyclerView.addOnItemTouchListener(new RecyclerViewClickListener(mContext,recyclerView,new RecyclerViewClickListener.OnItem2ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The try keeps a position outside groupList, such as while the list is being
                // reloaded, from throwing out of the touch handler.
                try{
                    GroupBean item = groupList.get(position);
                    if(item == null) return;
                    // A group with a null id is handled with the delAccountFromGroup request
                    // instead of addAccountToGroup.
                    if(item.id == null){
                        moveToUnclassfiedGroup(uid);
                    }else{
                        moveToGroup(item.id);
                    }
                }catch (Exception e){e.printStackTrace();}

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        // First load; the list stays empty until the asynchronous response arrives.
        queryAccountGroup();
    }

    private void onClickListener(View v){
        if(v.getId() == R.id.title_right_tv){
            finish();
        }else if(v.getId() == R.id.add_group_tv){
            // The EditText is built in code and used as the whole dialog body.
            final EditText editText = new EditText(this);
            new AlertDialog.Builder(this).setTitle(R.string.add_group).setView(editText)
                    .setPositiveButton(R.string.sure, (dialogInterface, i) -> {
                        String groupName = editText.getText().toString().trim();
                        // The name is trimmed first, so a name of only spaces is rejected with a
                        // toast and no request is sent.
                        if(TextUtils.isEmpty(groupName)){
                            CustomToast.longToast(mContext,R.string.group_name_empty_tips);
                        }else{
                            createGroup(groupName);
                        }
                    }).setNegativeButton(R.string.cancel,null).show();
        }
    }
    private void createGroup(String groupName) {
        try
        {
            // Encoded so spaces and non-ASCII characters survive as a query value, e.g. "A B"
            // becomes "A+B"; if encoding throws, the raw name is sent.
            groupName = URLEncoder.encode(groupName,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // uid is inserted as it is, without encoding.
        String str1 = Misc.printf2Str("&action=addAccountGroup&groupName=%s&uid=%s", groupName,uid);
        String vendorUrl = VertifyUtils.getVendorUrl(mContext, str1);
        OkHttpUtils.get().url(vendorUrl).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try{
                    Rsp rsp = new Gson().fromJson(response, Rsp.class);
                    if (rsp != null) {
                        // An err of 0 means success; any other value is turned into a message by
                        // Utils.getErrMsg.
                        if (rsp.err == 0) {
                            CustomToast.longToast(mContext, R.string.add_group_tips);
                            if(groupList != null) {
                                // Cleared before reloading because queryAccountGroup appends;
                                // without it every existing group would appear twice.
                                groupList.clear();
                                groupAdapter.notifyDataSetChanged();
                            }
                            queryAccountGroup();
                            // Posts an "edit_group_msg" MessageEvent on the default EventBus after
                            // the list is refreshed.
                            EventBus.getDefault().post(new MessageEvent("edit_group_msg"));
                        } else
                            CustomToast.longToast(mContext,Utils.getErrMsg(mContext,rsp));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                CustomToast.longToast(mContext, R.string.network_anomaly);
            }
        });
    }


    private void queryAccountGroup() {
        String str1 = Misc.printf2Str("&action=queryAccountGroup");
        String vendorUrl = VertifyUtils.getVendorUrl(mContext, str1);
        OkHttpUtils.get().url(vendorUrl).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // If parsing throws, rsp stays null and the response is ignored without a message.
                GroupManageBean rsp = null;
                try {
                    rsp = new Gson().fromJson(response, GroupManageBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (rsp != null) {
                    if (rsp.err == 0) {
                        List<GroupBean> beans = rsp.dat.group;
                        if(beans != null){
                            // Appends rather than replaces, which is why callers clear groupList
                            // before a reload.
                            groupList.addAll(beans);
                            groupAdapter.notifyDataSetChanged();
                        }
                    } else
                        CustomToast.longToast(mContext,Utils.getErrMsg(mContext,rsp.err,rsp.desc));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
    /**
     * The callback's own int id parameter hides this id inside onResponse.
     */
    private void moveToGroup(String id) {
        String str1 = Misc.printf2Str("&action=addAccountToGroup&id=%s&uid=%s", id, uid);
        String vendorUrl = VertifyUtils.getVendorUrl(mContext, str1);
        OkHttpUtils.get().url(vendorUrl).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Rsp rsp = null;
                try {
                    rsp = new Gson().fromJson(response, Rsp.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (rsp != null) {
                    if (rsp.err == 0) {
                        CustomToast.longToast(mContext,R.string.move_account_succ);
                        // The same "edit_group_msg" event as createGroup is posted before the
                        // screen closes.
                        EventBus.getDefault().post(new MessageEvent("edit_group_msg"));
                        // RESULT_OK tells the launching screen that the account was moved.
                        setResult(RESULT_OK);
                        finish();
                    }else{
                        CustomToast.longToast(mContext,R.string.move_account_failed);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * The uid parameter hides the field; the row click handler passes the field in.
     */
    private void moveToUnclassfiedGroup(String uid){
        String str1 = Misc.printf2Str("&action=delAccountFromGroup&uid=%s",uid);
        String vendorUrl = VertifyUtils.getVendorUrl(mContext, str1);
        // A typed Callback is used here: parseNetworkResponse turns the body into an Rsp, so
        // onResponse receives an already parsed object.
        OkHttpUtils.get().url(vendorUrl).build().execute(new Callback<Rsp>() {
            @Override
            public Rsp parseNetworkResponse(Response response, int id) throws Exception {
                return new Gson().fromJson(response.body().string(), Rsp.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Rsp rsp, int id) {
                if(rsp != null){
                    if (rsp.err == 0) {
                        CustomToast.longToast(mContext,R.string.move_account_succ);
                        setResult(RESULT_OK);
                        finish();
                    }else{
                        CustomToast.longToast(mContext,R.string.move_account_failed);
                    }
                }
            }
        });
    }


    // 被系统回收后重建时，从保存的状态中恢复 uid 和 count
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The skin factory has to be set before super.onCreate inflates any views, and a
        // LayoutInflater accepts a factory only once.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
        // Only on recreation; a fresh launch takes uid and count from the Intent.
        if(savedInstanceState != null){
            uid = savedInstanceState.getString("vender_user_id");
            count = savedInstanceState.getInt("GroupActivity.EXTRA_MEMBER_COUNT");
        }
    }
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // call before going to background
        outState.putString("vender_user_id",uid); //save
        // The same keys as the Intent extras are used, so both paths read matching names.
        outState.putInt("GroupActivity.EXTRA_MEMBER_COUNT",count);
    }
    @Override
    public void onStart() {
        super.onStart();
        //第二步：注册
        if (skinManager != null) {
            // Registered here and unregistered in onStop, so each visible period adds exactly one
            // registration.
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
