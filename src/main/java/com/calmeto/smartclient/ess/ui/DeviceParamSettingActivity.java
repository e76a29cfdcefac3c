/*
 * Shows a device's chart parameters in a refreshable list and lets the user choose which ones are
 * visible, holding the number checked between one and seven. initData binds the views, builds the
 * adapter and loads the list from the server. Each checkbox change goes through the item listener,
 * which applies the count limits and sends one edit request through queryDeviceParamSettingList.
 * The fields index, isVisiable and showParamCount are shared between that listener and the
 * asynchronous callbacks: a successful edit updates the count and a failed one undoes the
 * checkbox. The right title button resets all choices on the server, and leaving the screen posts
 * an EventBus message before finishing.
 */
package com.calmeto.smartclient.ess.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.CommonRecDivider;
import com.calmeto.smartclient.ess.adapter.DeviceParamSettingAdapter;
import com.calmeto.smartclient.ess.bean.DeviceParamSettingBean;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.helpandfeedback.activity.custom.WrapContentLinearLayoutManager;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.DeviceParamListJsonCallback;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class DeviceParamSettingActivity extends BaseActivity{

    ImageView titleLeftIv;
    TextView titleTv;
    TextView resetTv;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list owned by the adapter; it is cleared and refilled in place rather than replaced,
     * so the adapter keeps seeing the same instance.
     */
    private List<DeviceParamSettingBean> list;
    private DeviceParamSettingAdapter adapter;
    /**
     * Position of the item most recently toggled; the edit request and its failure handlers read
     * the bean at this position.
     */
    private int index = 0;
    /**
     * Number of beans whose visable flag is true; the item listener keeps it in the range 1 to 7.
     */
    private int showParamCount = 0;
    private String devCode = "";
    /**
     * Value of the toggled bean's visable flag when the callback fired; it is sent to the server
     * as the new state and inverted to roll back on refusal or failure.
     */
    private boolean isVisiable = false;
    private QMUISkinManager skinManager;
    /**
     * Applies the count limits before any request is sent. For example, with showParamCount 7 and
     * a bean that becomes visible, the flag is set back to false and the maximum toast is shown;
     * with showParamCount 3 and a bean that becomes hidden, queryDeviceParamSettingList(-1) runs
     * and the count drops to 2 once the server accepts.
     */
    private DeviceParamSettingAdapter.OnItemClickListener onItemClickListener = new DeviceParamSettingAdapter.OnItemClickListener() {
        @Override
        public void itemChecked(DeviceParamSettingBean bean,boolean isChecked, int position) {
            index = position;
            DeviceParamSettingBean paramBean = null;
            // An out-of-range position leaves paramBean null, so only the error log runs.
            if(index < list.size()){
                paramBean = list.get(index);
            }
            if (paramBean != null) {
                isVisiable = paramBean.visable;
                L.e("重要参数设置；》》》："+ showParamCount +",当前状态："+isVisiable);
                // At one visible item, hiding it is refused, and the adapter is redrawn so the
                // checkbox shows the restored state.
                if(showParamCount == 1){
                    if(paramBean.visable){
                        queryDeviceParamSettingList(0);
                    }else{
                        paramBean.visable = !isVisiable;
                        CustomToast.shortToast(mContext, R.string.important_param_count_tips_min);
                        adapter.notifyDataSetChanged();
                    }
                }else if(showParamCount == 7) { //最多允许设置7个
                    if(!paramBean.visable){
                        queryDeviceParamSettingList(-1);
                    }else{
                        paramBean.visable = !isVisiable;
                        CustomToast.shortToast(mContext, R.string.important_param_count_tips_max);
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    if(paramBean.visable){
                        queryDeviceParamSettingList(0);
                    }else{
                        queryDeviceParamSettingList(-1);
                    }
                }
            }else{
                L.e("获取当前 DeviceParamSettingBean 对象错误");
            }
        }

        @Override
        public void onItemClick(View view, int position) { }
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_device_param_setting_layout;
    }

    @Override
    protected void initData() {


        findViewId();
        try {
            // getStringExtra returns null when the extra is absent, so devCode becomes null
            // instead of keeping its "" default.
            devCode = getIntent().getStringExtra("device_devcode");
        } catch (Exception e) {
            e.printStackTrace();
        }

        resetTv.setText(R.string.reset);
        resetTv.setVisibility(View.VISIBLE);
        titleLeftIv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.es_flow_data_setting);

        list = new ArrayList<DeviceParamSettingBean>();

        adapter = new DeviceParamSettingAdapter(list);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        //分隔线
        recyclerView.addItemDecoration(new CommonRecDivider(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        // Only pull-to-refresh is used; the list has no paging.
        refreshLayout.setEnableLoadMore(false);

        adapter.setOnItemClickListener(onItemClickListener);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The count is zeroed here because queryDeviceParamList only adds to it; the first
                // load relies on the field's initial 0.
                showParamCount = 0;
                queryDeviceParamList();
                // The argument is a delay in milliseconds before the refresh header closes; the
                // header does not wait for the request to finish.
                refreshlayout.finishRefresh(2000);
            }
        });

        queryDeviceParamList();

    }

    /**
     * Shared handler for the two title views, told apart by view id.
     */
    private void onClickListener(View v){
        if(v.getId() == R.id.title_left_iv){
            goBack();
        }else if(v.getId() == R.id.title_right_tv){
            resetParam();
        }
    }

    /**
     * Both the title arrow and the system back button come here, so the event is posted however
     * the screen is left.
     */
    private void goBack(){
        EventBus.getDefault().post(new MessageEvent("refersh_device_param_list"));
        finish();
    }

    /**
     * Asks the server to reset the visibility choices, then shows the list the server returns.
     */
    private void resetParam() {

        String body = Misc.printf2Str("&action=editDeviceChartsReset&devcode=%s" ,devCode);
        String url = VertifyUtils.getHttpUrl(mContext,body);

        OkHttpUtils.get().url(url).tag(this).build().execute(new DeviceParamListJsonCallback() {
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
            public void onServerRspSuccess(List<DeviceParamSettingBean> dataList, int id) {
                if (dataList != null) {
                    if(list!=null){
                        list.clear();
                        list.addAll(dataList);
                    }
                    showParamCount = 0;
                    for (int i = 0; i <dataList.size() ; i++) {
                        if(dataList.get(i).visable){
                            showParamCount++;
                        }
                    }
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onServerRspException(com.calmeto.smartclient.ess.net.entity.Rsp rsp, int id) {
                CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });



    }

    /**
     * Loads the parameter list for devCode; the requests are tagged with the activity so they can
     * be found by tag.
     */
    private void queryDeviceParamList() {

        String body = Misc.printf2Str("&action=queryDeviceChartsFieldsEs&devcode=%s" ,devCode);
        String url = VertifyUtils.getHttpUrl(mContext,body);
        L.e("重要参数设置:"+url);
        OkHttpUtils.get().url(url).tag(this).build().execute(new DeviceParamListJsonCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
                // The old rows are removed before the request goes out, so they never mix with the
                // new data.
                if(list!=null){
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onServerRspSuccess(List<DeviceParamSettingBean> dataList, int id) {
                if (dataList != null) {
                    list.addAll(dataList);

                    for (int i = 0; i <dataList.size() ; i++) {
                        if(dataList.get(i).visable){
                            showParamCount++;
                        }
                    }
                    L.e("重要参数设置；total:》》》："+ showParamCount);
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onServerRspException(com.calmeto.smartclient.ess.net.entity.Rsp rsp, int id) {
                CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * resetCount -1 means the toggled item was hidden and 0 means it was shown; it only decides
     * the direction in which showParamCount moves on success.
     */
    private void queryDeviceParamSettingList(int resetCount) {
        String optional=null;
        try {
            // If index is out of range the exception is caught and optional stays null.
            optional = list.get(index).optional;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String body = Misc.printf2Str("&action=editDeviceChartsVisable&devcode=%s&optional=%s&visable=%s" ,devCode,optional,isVisiable);
        String url = VertifyUtils.getHttpUrl(mContext,body);
        L.e("重要参数设置；修改勾选》》》："+ showParamCount +",当前状态："+isVisiable);
        OkHttpUtils.get().url(url).tag(this).build().execute(new ServerJsonGenericsCallback() {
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
            public void onServerRspSuccess(Object dataList, int id) {
                // The count changes only after the server accepts, so a failed request leaves it
                // as it was.
                if (resetCount == -1) {
                    showParamCount--;
                }else{
                    showParamCount++;
                }
                L.e("重要参数设置；x修改:》》》："+ showParamCount);
            }

            @Override
            public void onServerRspException(com.calmeto.smartclient.ess.net.entity.Rsp rsp, int id) {

                // Inverts the bean at index back to its state before the toggle and redraws the
                // list; a bad index is caught so the error toast still shows.
                try {
                    list.get(index).visable = !isVisiable;
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(rsp != null) {
                    CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure rolls the checkbox back the same way but shows no toast.
                try {
                    list.get(index).visable = !isVisiable;
                    adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     *
     * 按钮点击事件统一监听管理
     */
    private void initOnListener() {

        // Both listeners go through onClickListener, which branches on the clicked view's id.
        findViewById(R.id.title_left_iv).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.title_right_tv).setOnClickListener(view -> onClickListener(view));

    }

    /**
     *  节点绑定
     */
    private void findViewId() {
        titleLeftIv = (ImageView) findViewById(R.id.title_left_iv);
        titleTv = (TextView) findViewById(R.id.title_center_title_tv);
        resetTv = (TextView) findViewById(R.id.title_right_tv);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        initOnListener();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The skin factory is installed before super.onCreate because a LayoutInflater accepts
        // only one factory, and views inflated without it would not take part in skinning.
        LayoutInflater inflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(inflater, new QMUISkinLayoutInflaterFactory(this, inflater));
        super.onCreate(savedInstanceState);
        this.skinManager  = QMUISkinManager.defaultInstance(this);
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart is paired with unRegister in onStop, so the skin manager holds
        // the activity only while it is visible.
        if(skinManager != null){
            skinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(skinManager != null){
            skinManager.unRegister(this);
        }
    }



}
