/*
 * Shows the control fields of one settings group for a device and opens a single-field control
 * screen when a row is tapped. initData reads the title, an id prefix and the device from the
 * launching Intent. It builds two QuickAdapters but attaches only one: a one-row battery list for
 * device code 2384, or the control-field list for any other device. Unless the prefix is "-1", it
 * then queries the server for the device's control fields, keeps those whose id starts with the
 * prefix, and switches between the list and the no-data layout. Both backing lists are shared
 * fields that clearListData and showXuDianChiDianYa rewrite in place, and each adapter must be
 * notified after its list changes.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.CommonRecDivider;
import com.calmeto.smartclient.ess.adapter.QuickAdapter;
import com.calmeto.smartclient.ess.adapter.RecyclerViewClickListener;
import com.calmeto.smartclient.ess.bean.DeviceBean;
import com.calmeto.smartclient.ess.bean.DeviceCtrlFieldBean;
import com.calmeto.smartclient.ess.bean.DeviceCtrlFieldListBean;
import com.calmeto.smartclient.ess.bean.SettingItemBean;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class SettingDetailActivity extends BaseActivity {

    ImageView titleLeftIv;
    TextView titleTv;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private QuickAdapter settingDetailAdapter;
    private QuickAdapter xudianchiSettingDetailAdapter;
    /**
     * Backs xudianchiSettingDetailAdapter; showXuDianChiDianYa clears it and adds one row, so
     * after each rebuild it holds exactly one item.
     */
    private List<SettingItemBean> xudianchiSettingList = new ArrayList<>();

    /**
     * Prefix that server field ids must start with to be listed; the value "-1" marks the group
     * whose fields arrive in the Intent, and no query is made for it.
     */
    private String itemPerfix = "";

    private DeviceBean bean;

    /**
     * Backs settingDetailAdapter; it is filled from the Intent extra for the "-1" group or from
     * the server response otherwise.
     */
    private List<DeviceCtrlFieldBean> settingList = new ArrayList<>();

    private List<String> hjtList = new ArrayList<>();

    private QMUISkinManager skinManager;
    @Override
    protected int initLayout() {
        return R.layout.activity_setting_detail;
    }

    @Override
    protected void initData() {
        // Runs first because every later step uses the views it looks up; it also wires the back
        // arrow.
        findViewId();
        titleLeftIv.setVisibility(View.VISIBLE);
        boolean isOtherGroup = false;
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("setting_title_name");
            itemPerfix = intent.getStringExtra("setting_item_perfix");
            bean = intent.getParcelableExtra("setting_device_param");

            // equals is called directly on the extra, so the launching screen has to supply
            // setting_item_perfix.
            isOtherGroup = itemPerfix.equals("-1");
            List<DeviceCtrlFieldBean> otherSettingParams = intent.getParcelableArrayListExtra("es_setting_other_group");

            //2384 设备只显示一条蓄电池设置项
            if (bean.getDevcode() == 2384) {
                // For 2384 the Intent title is replaced by a fixed battery title. The row added
                // just above is cleared and added again by showXuDianChiDianYa, so the list ends
                // with one row, not two.
                titleTv.setText(getStringRes(R.string.es_setting_battery));
                SettingItemBean settingItemBean = new SettingItemBean();
                settingItemBean.itemId = null;
                settingItemBean.itemImage = R.drawable.ic_icon_hand_click;
                settingItemBean.itemName = R.string.es_detail_setting_xudianchi;
                xudianchiSettingList.add(settingItemBean);
                if (xudianchiSettingList != null && xudianchiSettingList.size() > 0) {
                    showXuDianChiDianYa();
                    xudianchiSettingDetailAdapter = new QuickAdapter<SettingItemBean>(xudianchiSettingList) {
                        @Override
                        public int getLayoutId(int position) {
                            return R.layout.item_device_ctrl_list;
                        }
                        @Override
                        public void convert(VH holder, SettingItemBean settingItemBean, int position) {
                            if (settingItemBean != null) {
                                holder.setText(R.id.tv_ctrl_field, getStringRes(settingItemBean.itemName));
                            }else {
                                if (bean.getDevcode() == 2384) {
                                    SettingItemBean settingItemBean1 = new SettingItemBean();
                                    settingItemBean1.itemId = null;
                                    settingItemBean1.itemImage = R.drawable.ic_icon_hand_click;
                                    settingItemBean1.itemName = R.string.es_detail_setting_xudianchi;
                                    xudianchiSettingList.add(settingItemBean1);
                                    xudianchiSettingDetailAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    };
                }
            } else {
                titleTv.setText(title);
                // The no-data check runs only after a non-empty addAll, so here it always passes
                // false and the list stays visible.
                if (otherSettingParams != null && otherSettingParams.size() > 0) {
                    settingList.addAll(otherSettingParams);
                    showNoData(settingList.size() <= 0);
                }
            }
        }

        // Built for every device; for 2384 it is never attached to the RecyclerView, but
        // clearListData still notifies it.
        settingDetailAdapter = new QuickAdapter<DeviceCtrlFieldBean>(settingList) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_device_ctrl_list;
            }

            @Override
            public void convert(VH holder, DeviceCtrlFieldBean deviceCtrlFieldBean, int position) {
                if (deviceCtrlFieldBean != null) {
                    holder.setText(R.id.tv_ctrl_field, deviceCtrlFieldBean.name);
                }else {
                    //这一段是针对2384 做的特异性处理
                    if (bean.getDevcode() == 2384) {
                        clearListData();
                        SettingItemBean settingItemBean = new SettingItemBean();
                        settingItemBean.itemId = null;
                        settingItemBean.itemImage = R.drawable.ic_icon_hand_click;
                        settingItemBean.itemName = R.string.es_detail_setting_xudianchi;
                        xudianchiSettingList.add(settingItemBean);
                        xudianchiSettingDetailAdapter.notifyDataSetChanged();
                    }
                }
            }
        };

        // Both gestures are disabled, so the list changes only through the Intent data and the
        // single server query.
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new CommonRecDivider(mContext, 1));
        //针对2384 做的特异化配置
        if (bean.getDevcode() == 2384) {
            recyclerView.setAdapter(xudianchiSettingDetailAdapter);
        }else {
            recyclerView.setAdapter(settingDetailAdapter);
        }

        // For other devices the tapped position indexes settingList; if that lookup throws,
        // deviceCtrlFieldBean stays null and is still put in the Intent. For 2384 the next screen
        // receives only the device, under its own extra key.
        recyclerView.addOnItemTouchListener(new RecyclerViewClickListener(mContext, recyclerView, new RecyclerViewClickListener.OnItem2ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DeviceCtrlFieldBean deviceCtrlFieldBean = null;
                //针对2384 做的特异化配置
                if (bean.getDevcode() == 2384) {
                    try {
                        SettingItemBean settingItemBean1 = xudianchiSettingList.get(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        deviceCtrlFieldBean = settingList.get(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Intent intent = new Intent(mContext, DeviceCtrlSingleFieldActivity.class);
                if (bean.getDevcode() == 2384) {
                    intent.putExtra("ctrl_xudianchi_setting_param", bean);
                }else {
                    intent.putExtra("ctrl_setting_field", deviceCtrlFieldBean);
                    intent.putExtra("ctrl_setting_param", bean);
                }
                mContext.startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        // The "-1" group already has its fields from the Intent; every other prefix, 2384
        // included, triggers the server query.
        if (!isOtherGroup) {
            queryDeviceCtrlField();
        }
    }
    /**
     * The back arrow finishes the activity through onClickListener.
     */
    private void initOnListener(){
        findViewById(R.id.title_left_iv).setOnClickListener(v -> onClickListener(v));
    }

    private void findViewId() {
        titleLeftIv = (ImageView) findViewById(R.id.title_left_iv);
        titleTv = (TextView) findViewById(R.id.title_center_title_tv);
        recyclerView = (RecyclerView)findViewById (R.id. recyclerView);
        refreshLayout = (SmartRefreshLayout)findViewById (R.id. refreshLayout);
        noDataLayout = (LinearLayout)findViewById (R.id. setting_no_data_layout);
        refreshRootLayout = (RelativeLayout)findViewById (R.id.common_refresh_recyclerview_layout);
        initOnListener();
    }

    /**
     * Builds the action query from the device's pn, devcode, devaddr and sn, and
     * VertifyUtils.getHttpUrl turns it into the request URL. Without a device it returns silently
     * and the list keeps what initData put in it.
     */
    private void queryDeviceCtrlField() {
        if (bean == null) return;
        String url = Misc.printf2Str("&action=webQueryDeviceCtrlField&pn=%s&devcode=%s&devaddr=%s&sn=%s",
                bean.getPn(), bean.getDevcode(), bean.getDevaddr(), bean.getSn());
        url = VertifyUtils.getHttpUrl(this, url);
        Log.e("TAG", "queryDeviceCtrlField: "+ url);
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build()
                .execute(new DeviceCtrlFieldCallback());
    }

    /**
     * Empties both lists but notifies only settingDetailAdapter; callers that change
     * xudianchiSettingList notify its adapter themselves.
     */
    private void clearListData() {
        if (settingList != null){
            settingList.clear();
        }
        if (settingDetailAdapter != null){
            settingDetailAdapter.notifyDataSetChanged();
        }

        if (xudianchiSettingList != null){
            xudianchiSettingList.clear();
        }
    }

    void onClickListener(View v) {
        finish();
    }

    /**
     * Handles the control-field query: onBefore shows baseDialog and onAfter dismisses it.
     */
    private class DeviceCtrlFieldCallback extends ServerJsonGenericsCallback<DeviceCtrlFieldListBean> {

        @Override
        public void onBefore(Request request, int id) {

            Utils.showDialog(baseDialog);
        }

        @Override
        public void onServerRspSuccess(DeviceCtrlFieldListBean deviceCtrlFieldListBean, int id) {
            List<DeviceCtrlFieldBean> ctrlFieldBeans = deviceCtrlFieldListBean.field;
            if (bean.getDevcode() == 2384) {
                showNoData(false);
                showXuDianChiDianYa();
                xudianchiSettingDetailAdapter.notifyDataSetChanged();
                return;
            }
            clearListData();
            for (DeviceCtrlFieldBean deviceCtrlFieldBean : ctrlFieldBeans) {
                if (deviceCtrlFieldBean.id != null && deviceCtrlFieldBean.id.startsWith(itemPerfix)) {
                    settingList.add(deviceCtrlFieldBean);
                }
            }
            settingDetailAdapter.notifyDataSetChanged();
            showNoData(settingList.size() <= 0);
        }

        @Override
        public void onServerRspException(Rsp rsp, int id) {
            if (bean.getDevcode() == 2384) {
                L.e("2384异常时返回的错误码是:", rsp.err + "  ");
                showNoData(false);
                showXuDianChiDianYa();
                xudianchiSettingDetailAdapter.notifyDataSetChanged();
            }else {
                showNoData(true);
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            if (bean.getDevcode() == 2384) {
                showNoData(false);
                showXuDianChiDianYa();
                xudianchiSettingDetailAdapter.notifyDataSetChanged();
            }else {
                showNoData(true);
            }
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            Utils.dismissDialog(baseDialog);
        }
    }

    LinearLayout noDataLayout;
    RelativeLayout refreshRootLayout;
    /**
     * true hides the list container, if it was found, and shows noDataLayout; noDataLayout is used
     * without a null check, so findViewId must have found it.
     */
    private void showNoData(boolean ifShow) {
        if (refreshRootLayout != null) {
            refreshRootLayout.setVisibility(ifShow ? View.GONE : View.VISIBLE);
        }
        noDataLayout.setVisibility(ifShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the battery list as exactly one row; callers must notify
     * xudianchiSettingDetailAdapter afterward for the screen to update.
     */
    private void showXuDianChiDianYa() {
        clearListData();
        SettingItemBean settingItemBean = new SettingItemBean();
        settingItemBean.itemId = null;
        settingItemBean.itemImage = R.drawable.ic_icon_hand_click;
        settingItemBean.itemName = R.string.es_detail_setting_xudianchi;
        xudianchiSettingList.add(settingItemBean);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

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
