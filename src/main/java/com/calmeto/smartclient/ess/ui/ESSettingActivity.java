/*
 * Shows a device's control settings as a list of categories, each of which opens
 * SettingDetailActivity for the fields in that category. initData reads the DeviceBean from the
 * launching intent and, if the list is empty, calls queryDeviceCtrlField. That request's callback
 * hands the returned field list to filterSettingType, which groups field ids by their prefix into
 * the categories in settingArr order; setUnclassifiedSettings then adds one Other row for fields
 * whose prefix matches no category. A null response, a thrown exception or a failed request
 * replaces the list with a single fallback row: Battery for device code 2384, System for any other
 * code. settingList is shared by the adapter, the click handler and these builders, and each
 * builder notifies the adapter after changing it.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.calmeto.smartclient.ess.adapter.QuickAdapter;
import com.calmeto.smartclient.ess.adapter.RecyclerViewClickListener;
import com.calmeto.smartclient.ess.bean.DeviceBean;
import com.calmeto.smartclient.ess.bean.DeviceCtrlFieldBean;
import com.calmeto.smartclient.ess.bean.DeviceCtrlFieldListBean;
import com.calmeto.smartclient.ess.bean.SettingItemBean;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.wifi.activity.FrontPageWiFiActivity;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.changeskin.SkinManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Request;

public class ESSettingActivity extends BaseActivity {

    ImageView backIv, ivTitleRight;
    TextView titleTv;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    public static final String EXTRA_EDIT_TIME_ZONE = "param_setting_edit_time_zone";
    /**
     * This and the next three keys name the extras that the item click puts on the
     * SettingDetailActivity intent: the title, the category prefix, the Other group's fields and
     * the device.
     */
    public static final String SETTING_ITEM_PREFIX = "setting_item_perfix";
    public static final String SETTING_NAME_TITLE = "setting_title_name";
    public static final String SETTING_OTHER_GROUP = "es_setting_other_group";
    public static final String SETTING_DEVICE_PARAM = "setting_device_param";
    /**
     * The itemId of the synthetic Other row. The click handler compares against it with equals to
     * decide whether to attach otherList.
     */
    public static final String SETTING_SPECIAL_GROUP_ID = "-1";

    private DeviceBean deviceBean;
    private CommonDialog commonDialog;

    /**
     * Category prefixes, matched against each field id up to and including its first underscore.
     * resId, resIdNightBlue and descArr line up with this array by index, so all four must keep
     * the same length and order. Index 3 (bat_) and index 7 (sys_) are also used by the click
     * handler for the fallback rows.
     */
    private String[] settingArr = {"pvs_", "grd_", "cts_", "bat_", "los_", "bse_", "std_", "sys_", "bas_", "adv_"};
    private int[] resId = {R.drawable.ic_pv, R.drawable.ic_grid, R.drawable.ic_controller, R.drawable.ic_battery,
            R.drawable.ic_load, R.drawable.ic_sys, R.drawable.ic_sys, R.drawable.ic_sys, R.drawable.ic_sys,
            R.drawable.ic_sys};
    private int[] resIdNightBlue = {R.drawable.ic_pv_night_blue, R.drawable.ic_grid_night_blue,
            R.drawable.ic_controller_night_blue, R.drawable.ic_battery_night_blue, R.drawable.ic_load_night_blue,
            R.drawable.ic_sys_night_blue, R.drawable.ic_sys_night_blue, R.drawable.ic_sys_night_blue,
            R.drawable.ic_sys_night_blue, R.drawable.ic_sys_night_blue};
    private int[] descArr = {R.string.es_setting_solar_energy, R.string.es_setting_power_grid,
            R.string.es_setting_inverter, R.string.es_setting_battery, R.string.es_setting_load,
            R.string.es_setting_basic, R.string.es_setting_standard, R.string.es_setting_system,
            R.string.es_basic_setting, R.string.es_advanced_setting};
    /**
     * Rows shown by the adapter. They are rebuilt from empty on each query result or failure, and
     * the click handler reads them by position.
     */
    private List<SettingItemBean> settingList = new ArrayList<>();

    /**
     * Fields whose prefix matches no category. They are sent as a parcelable list extra when the
     * Other row (id -1) is clicked.
     */
    private List<DeviceCtrlFieldBean> otherList = new ArrayList<>();
    private String ID_TIMEZONE = "id_timezone";
    private String ID_WIFI = "id_wifi";
    /**
     * Every row uses the same layout and shows the icon and string resource stored on its
     * SettingItemBean.
     */
    private QuickAdapter<SettingItemBean> settingListAdapter = new QuickAdapter<SettingItemBean>(settingList) {
        @Override
        public int getLayoutId(int position) {
            return R.layout.recyclerview_setting_item_layout;
        }

        @Override
        public void convert(VH holder, SettingItemBean data, int position) {
            // A null entry makes the adapter rebuild the list as the same device-specific fallback
            // row used after a failed query.
            if (data != null) {
                holder.setImage(R.id.setting_item_iv, data.itemImage);
                holder.setText(R.id.setting_item_text_iv, getStringRes(data.itemName));
            } else {
                // 2384 is the device code of HJT devices
                if (deviceBean.getDevcode() == 2384) {
                    setNoDataWhileHJT();
                } else {
                    setNoData();
                }
            }
        }

    };
    private QMUISkinManager skinManager;

    private void initOnListener() {
        findViewById(R.id.title_left_iv).setOnClickListener(view -> onClickListener(view));
    }

    /**
     * The view fields are null until this runs, so initData calls it before touching any of them.
     */
    private void findViewId() {
        backIv = findViewById(R.id.title_left_iv);
        titleTv = findViewById(R.id.title_center_title_tv);
        ivTitleRight = findViewById(R.id.title_right_iv);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.es_fragmet_setting;
    }

    @Override
    protected void initData() {
        findViewId();
        SkinManager.getInstance().register(this);
        ivTitleRight.setVisibility(View.GONE);
        // If the extra is missing this is null. queryDeviceCtrlField then returns early and the
        // list stays empty, so the click guard stops any use of the null bean.
        deviceBean = getIntent().getParcelableExtra("EXTRA_DEVICE_BEAN");
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.setting_data_controller);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                queryDeviceCtrlField();
                // Hides the refresh header after a fixed 2000 ms, whenever the request actually
                // finishes. The request's own progress dialog covers the real wait.
                refreshLayout.finishRefresh(2000);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(settingListAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerViewClickListener(mContext, recyclerView, new RecyclerViewClickListener.OnItem2ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores clicks that arrive before any rows exist, since get(position) would fail
                // on an empty list.
                if (settingList == null || settingList.size() == 0) {
                    return;
                }
                SettingItemBean settingItemBean = settingList.get(position);
                Intent intent = new Intent(mContext, SettingDetailActivity.class);
                // Fallback rows carry a null itemId. For device code 2384 they open the bat_
                // category; for other codes they open sys_. This matches the rows built by
                // setNoDataWhileHJT and setNoData.
                if (deviceBean.getDevcode() == 2384) {
                    if (settingItemBean.itemId == null) {
                        String itemPerfix = settingArr[3];
                        intent.putExtra(SETTING_NAME_TITLE, getStringRes(R.string.es_setting_battery));
                        intent.putExtra(SETTING_ITEM_PREFIX, itemPerfix);
                    } else {
                        if (SETTING_SPECIAL_GROUP_ID.equals(settingItemBean.itemId)) {
                            // The cast relies on otherList being the ArrayList created at its
                            // declaration. The extra also requires DeviceCtrlFieldBean to be
                            // Parcelable.
                            intent.putParcelableArrayListExtra(SETTING_OTHER_GROUP, (ArrayList<? extends Parcelable>) otherList);
                        }
                        intent.putExtra(SETTING_NAME_TITLE, getStringRes(settingItemBean.itemName));
                        // A category row passes its prefix, for example "pvs_". The Other row
                        // passes "-1".
                        intent.putExtra(SETTING_ITEM_PREFIX, settingItemBean.itemId);
                    }
                } else if (settingItemBean.itemId == null) {
                    String itemPerfix = settingArr[7];
                    intent.putExtra(SETTING_NAME_TITLE, getStringRes(R.string.es_setting_system));
                    intent.putExtra(SETTING_ITEM_PREFIX, itemPerfix);
                } else {
                    if (SETTING_SPECIAL_GROUP_ID.equals(settingItemBean.itemId)) {
                        intent.putParcelableArrayListExtra(SETTING_OTHER_GROUP, (ArrayList<? extends Parcelable>) otherList);
                    }
                    intent.putExtra(SETTING_NAME_TITLE, getStringRes(settingItemBean.itemName));
                    intent.putExtra(SETTING_ITEM_PREFIX, settingItemBean.itemId);
                }
                intent.putExtra(SETTING_DEVICE_PARAM, deviceBean);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        // Queries only when no rows exist yet. Later reloads come from pull-to-refresh.
        if (settingList.size() <= 0) {
            queryDeviceCtrlField();
        }
    }

    private void showSettingDialog() {
        commonDialog = new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.device_setting_tips), (dialog, confirm) -> {
            if (confirm)
                Utils.startActivity(mContext, FrontPageWiFiActivity.class);
            dialog.dismiss();
        });
        commonDialog.show();
    }

    private void onClickListener(View view) {
        finish();
    }

    private void queryDeviceCtrlHJTField() {
        if (deviceBean == null) {
            return;
        }
        String reqUrl = Misc.printf2Str("&action=queryCtrlHuangJinTaiView&pn=%s&devcode=%s&devaddr=%s&sn=%s", deviceBean.getPn(), deviceBean.getDevcode(), deviceBean.getDevaddr(), deviceBean.getSn());
        String httpUrl = VertifyUtils.getHttpUrl(mContext, reqUrl);
        L.d(httpUrl);

    }

    private void queryDeviceCtrlField() {
        if (deviceBean == null) {
            return;
        }
        // Identifies the device by pn, devcode, devaddr and sn. VertifyUtils.getHttpUrl turns this
        // query fragment into the full request URL.
        String reqUrl = Misc.printf2Str("&action=webQueryDeviceCtrlField&pn=%s&devcode=%s&devaddr=%s&sn=%s", deviceBean.getPn(), deviceBean.getDevcode(), deviceBean.getDevaddr(), deviceBean.getSn());
        String httpUrl = VertifyUtils.getHttpUrl(mContext, reqUrl);
        L.d(httpUrl);
        // The request is tagged with the activity, and its result arrives in
        // DeviceCtrlFieldCallback.
        OkHttpUtils.get().url(httpUrl).tag(this).build().execute(new DeviceCtrlFieldCallback());
    }

    /**
     * Maps each outcome of the request to a list update. A parsed body goes through
     * filterSettingType. A null body, an exception thrown while filtering, a server error response
     * or a transport error each fall back to the single-row list chosen by device code.
     */
    private class DeviceCtrlFieldCallback extends ServerJsonGenericsCallback<DeviceCtrlFieldListBean> {

        @Override
        public void onBefore(Request request, int id) {
            // Shows the shared baseDialog while the request runs; onAfter dismisses it.
            Utils.showDialog(baseDialog);
        }

        @Override
        public void onServerRspSuccess(DeviceCtrlFieldListBean bean, int id) {
            if (bean != null) {
                try {
                    // Any exception thrown while building the rows is caught here and replaced by
                    // the fallback list. This includes a NullPointerException from a null field
                    // list or a field with a null id.
                    filterSettingType(bean.field);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (deviceBean.getDevcode() == 2384) {
                        setNoDataWhileHJT();
                    } else {
                        L.e("dana", "setNoDatastartonServerRspSuccessStart!null");
                        setNoData();
                        L.e("dana", "setNoDatastartonServerRspSuccessStop!null");
                    }
                }
            } else {
                if (deviceBean.getDevcode() == 2384) {
                    setNoDataWhileHJT();
                } else {
                    L.e("dana", "setNoDatastartonServerRspSuccessStartIsnull");
                    setNoData();
                    L.e("dana", "setNoDatastartonServerRspSuccessStopIsull");
                }
            }
        }

        @Override
        public void onServerRspException(Rsp rsp, int id) {
            if (deviceBean.getDevcode() == 2384) {
                setNoDataWhileHJT();
            } else {
                L.e("dana", "设置界面20teststart");
                setNoData();
                L.e("dana", "设置界面21teststart");
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            L.e("ONERROR............");
            if (deviceBean.getDevcode() == 2384) {
                setNoDataWhileHJT();
            } else {
                L.e("dana", "设置界面30teststart");
                setNoData();
                L.e("dana", "设置界面31teststart");
            }
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            // Called after the success or failure handler, so the dialog is dismissed whatever the
            // outcome.
            Utils.dismissDialog(baseDialog);
        }

    }


    /**
     * Starts from an empty settingList, finds which known prefixes occur, then adds rows in
     * settingArr order. It is declared to throw so the callback can fall back on any error.
     */
    private void filterSettingType(List<DeviceCtrlFieldBean> fieldList) throws Exception {
        clearListData();
        List<SettingItemBean> tempList = new ArrayList<>();
        Map<String, DeviceCtrlFieldBean> tempMap = new HashMap<>();
        Map<String, DeviceCtrlFieldBean> noCatgoryKey = new HashMap<>();
        int size = fieldList.size();
        for (String aSettingArr : settingArr) {

            for (int i = 0; i < size; i++) {

                DeviceCtrlFieldBean fieldBean = fieldList.get(i);
                String id = fieldBean.id;
                // The key is the id up to and including the first underscore, so "bat_soc" gives
                // "bat_". An id with no underscore makes indexOf return -1, giving an empty key
                // that matches no prefix.
                String key = id.substring(0, id.indexOf("_") + 1);
                L.e("dana", "key的值为" + key);
                L.e("dana", "aSettingArr的值为" + aSettingArr);

                if (key.equals(aSettingArr)) {
                    // Only the map key is used later. The stored bean is whichever matching field
                    // came last.
                    tempMap.put(aSettingArr, fieldBean);
                    L.e("dana", "被分类好的key为" + key);
                } else {
                    L.e("dana", "没有被分类好的key为" + key);
                    noCatgoryKey.put(key, fieldBean);
                }
            }
        }
        int sArr = settingArr.length;
        // Walking settingArr by index puts the rows in category order, whatever order the HashMap
        // iterates in. For example, keys "bat_" and "pvs_" give a pvs_ row first (index 0, ic_pv,
        // solar energy text), then a bat_ row (index 3, ic_battery, battery text).
        for (int j = 0; j < sArr; j++) {
            L.e("dana", "temp遍历");
            L.e("dana", "size为" + tempMap.size());
            Set<String> keys = tempMap.keySet();
            for (String s : keys) {
                SettingItemBean itemBean = new SettingItemBean();
                L.e("dana", "s的值为：" + s);
                L.e("dana", "settingArr[i]的值为：" + settingArr[j]);
                if (s.equals(settingArr[j])) {
                    itemBean.itemId = s;
                    itemBean.itemName = descArr[j];
                    // When Utils.isSkinDaytimeGreen returns true, the resIdNightBlue icon at the
                    // same index is used; otherwise the resId icon is used.
                    if (Utils.isSkinDaytimeGreen(mContext)) {
                        itemBean.itemImage = resIdNightBlue[j];
                    } else {
                        itemBean.itemImage = resId[j];
                    }

                    tempList.add(itemBean);
                    L.e("dana", "设置界面resultList.size()qian为" + tempList.size());
                    break;
                }
            }
        }
        // No field matched a known category.
        if (tempList.size() <= 0) {
            L.e("dana", "设置界面resultList.size()hou为" + tempList.size());
            // Device code 2384 gets the Battery fallback here even when unclassified fields exist.
            if (deviceBean.getDevcode() == 2384) {
                setNoDataWhileHJT();
            } else {
                // With nothing matched, this map is non-empty exactly when the field list has
                // entries. Those fields then all go into a lone Other row.
                if (noCatgoryKey.size() > 0) {
                    setUnclassifiedSettings(fieldList);
                    settingListAdapter.notifyDataSetChanged();
                } else {
                    L.e("dana", "设置界面10teststart");
                    setNoData();
                    L.e("dana", "设置界面11teststart");
                }

            }

        } else {
            // Category rows are added first, so the Other row appended by setUnclassifiedSettings
            // comes last.
            settingList.addAll(tempList);
            setUnclassifiedSettings(fieldList);
            settingListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Collects the fields whose key equals none of the prefixes. If there are any, it appends one
     * Other row with id -1 and replaces otherList with those fields.
     */
    private void setUnclassifiedSettings(List<DeviceCtrlFieldBean> fieldList) {
        List<DeviceCtrlFieldBean> tempList = new ArrayList<>();
        int sArr = settingArr.length;
        int size = fieldList.size();
        for (int i = 0; i < size; i++) {
            DeviceCtrlFieldBean fieldBean = fieldList.get(i);
            String id = fieldBean.id;
            String key = id.substring(0, id.indexOf("_") + 1);
            // Counts the prefixes equal to key. The prefixes in settingArr are distinct, so count
            // is 0 or 1.
            int count = 0;
            for (int j = 0; j < sArr; j++) {
                L.e("dana", "key的值为" + key);
                if (key.equals(settingArr[j])) {
                    count++;
                }
            }
            if (count == 0) {
                tempList.add(fieldList.get(i));
                L.e("dana", "不属于八大分类的tempList.get(i)的值为" + fieldList.get(i).id);

            }
        }

        if (tempList.size() > 0) {

            SettingItemBean itemBean = new SettingItemBean();
            itemBean.itemId = SETTING_SPECIAL_GROUP_ID;
            itemBean.itemName = R.string.setting_group_other;
            if (Utils.isSkinDaytimeGreen(mContext)) {
                itemBean.itemImage = R.drawable.ic_sys_night_blue;
            } else {
                itemBean.itemImage = R.drawable.ic_sys;
            }
            settingList.add(itemBean);
            otherList.clear();
            otherList.addAll(tempList);
        }
    }

    /**
     * Builds a single Battery row with a null itemId. For device code 2384 the click handler maps
     * the null id to the bat_ prefix.
     */
    private void setNoDataWhileHJT() {
        clearListData();
        SettingItemBean itemBean = new SettingItemBean();
        itemBean.itemId = null;
        if (Utils.isSkinDaytimeGreen(mContext)) {
            itemBean.itemImage = R.drawable.ic_battery_night_blue;
        } else {
            itemBean.itemImage = R.drawable.ic_battery;
        }
        itemBean.itemName = R.string.es_setting_battery;
        settingList.add(itemBean);
        settingListAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a single System row with a null itemId. For device codes other than 2384 the click
     * handler maps the null id to the sys_ prefix.
     */
    private void setNoData() {
        L.e("dana", "设置界面teststart");
        clearListData();
        SettingItemBean itemBean = new SettingItemBean();
        itemBean.itemId = null;
        if (Utils.isSkinDaytimeGreen(mContext)) {
            itemBean.itemImage = R.drawable.ic_sys_night_blue;
        } else {
            itemBean.itemImage = R.drawable.ic_sys;
        }
        itemBean.itemName = R.string.es_setting_system;
        settingList.add(itemBean);
        L.e("dana", "设置界面teststop");
        settingListAdapter.notifyDataSetChanged();
    }

    /**
     * The null checks let this be called at any point. The notify shows the emptied list before
     * new rows are added.
     */
    private void clearListData() {
        if (settingList != null) {
            settingList.clear();
        }
        if (settingListAdapter != null) {
            settingListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The factory must be on the inflater before any view is inflated, and a LayoutInflater
        // accepts only one factory, so this runs ahead of super.onCreate.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        // The QMUI skin manager is registered only between onStart and onStop, so skin changes
        // apply while the screen is visible.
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

    @Override
    protected void onDestroy() {
        // Pairs with the SkinManager.register call in initData.
        SkinManager.getInstance().unregister(this);
        super.onDestroy();
    }
}
