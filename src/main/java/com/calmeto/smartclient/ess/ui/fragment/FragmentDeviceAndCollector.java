/*
 * Shows an energy-storage device tab that switches between a flat, paged device list and a
 * collector list whose rows expand into the devices under each collector. Filter drop-downs, the
 * search box, pull-to-refresh and load-more each reset or advance the shared page counter, rebuild
 * a query URL, pass it through VertifyUtils.getOwnerUrl and send it with OkHttpUtils. Device pages
 * are appended to devList by QueryDeviceListCallback. Collector pages fill list, and then each
 * collector's devices are fetched one at a time in a chain driven by queryChildIndex and guarded
 * by childQueryGen. deviceSelectIndex records which list is shown and decides which query a search
 * or an EventBus message reruns.
 */
package com.calmeto.smartclient.ess.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.CommonRecDivider;
import com.calmeto.smartclient.ess.adapter.ExpandRecyclerAdapter;
import com.calmeto.smartclient.ess.adapter.QuickAdapterV3;
import com.calmeto.smartclient.ess.adapter.RecyclerViewClickListener;
import com.calmeto.smartclient.ess.bean.DevCollectorBean;
import com.calmeto.smartclient.ess.bean.DeviceBean;
import com.calmeto.smartclient.ess.bean.DeviceChildBean;
import com.calmeto.smartclient.ess.bean.DeviceListBean;
import com.calmeto.smartclient.ess.bean.ESCollectorListBean;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.Popbean;
import com.calmeto.smartclient.ess.custom.EmptyViewProducer;
import com.calmeto.smartclient.ess.custom.component.SpinnerPopwindow;
import com.calmeto.smartclient.ess.helpandfeedback.activity.custom.WrapContentLinearLayoutManager;
import com.calmeto.smartclient.ess.manager.ManagerMainActivity;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.AddCollectorActivity;
import com.calmeto.smartclient.ess.ui.CollectorNewActivity;
import com.calmeto.smartclient.ess.ui.ESMainActivity;
import com.calmeto.smartclient.ess.ui.GMapActivity;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.base.AppManager;
import com.calmeto.smartclient.ess.ui.base.BaseFragment;
import com.calmeto.smartclient.ess.ui.commonview.CustomPopWindow;
import com.calmeto.smartclient.ess.ui.h5.AddCollectorH5Activity;
import com.calmeto.smartclient.ess.ui.h5.H5SwitchUtil;
import com.calmeto.smartclient.ess.utils.DeviceUtils;
import com.calmeto.smartclient.ess.utils.InputMethodUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrivia.frame10.skin.QDSkinManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers with EventBus in initData and unregisters in onDestroy. onViewCreated attaches the
 * refresh and load-more listeners, and onResume rebuilds the switch menu view through initView.
 * page, total, devSortIndex, isRefresh and isChange are shared by the device and collector lists.
 */
public class FragmentDeviceAndCollector extends BaseFragment implements View.OnClickListener {

    /**
     * View references are bound by findViewId from the layout given by initLayout, so they stay
     * null until initData runs. refreshLayout and refreshLayoutCollector are also looked up in
     * onViewCreated.
     */
    TextView titleTv;
    ImageView leftBackIv;

    EditText devSearchEt;
    TextView devTypeTv;
    TextView devOrderByTv;

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ImageView typeIv;
    ImageView protoIv;
    ImageView sortIv;
    LinearLayout protoGp;
    TextView devProtoTv;
    ImageView titleRightIv;
    TextView right;

    /**
     * Header that opens the device/collector switch menu. Its label and arrow are deviceChangeTv
     * and deviceChangeIv.
     */
    LinearLayout deviceChang;
    TextView deviceChangeTv;
    ImageView deviceChangeIv;
    TextView devTypeCollectorTv;
    TextView devOrderCollectorByTv;

    RecyclerView recyclerViewCollector;
    SmartRefreshLayout refreshLayoutCollector;
    ImageView typeCollectorIv;
    ImageView sortCollectorIv;
    /**
     * Containers of the two lists. The tv_device and tv_collector handlers in onClick show one and
     * hide the other.
     */
    ConstraintLayout clAllDevice;
    ConstraintLayout clAllCollector;


    /**
     * Collector rows held by the expandable adapter. queryChildDeviceList later matches entries by
     * index and fills each entry's child list and device counts.
     */
    private List<DevCollectorBean> list = new ArrayList<>();
    private ExpandRecyclerAdapter adapter;
    private SpinnerPopwindow spinnerPopwindow = null;
    /**
     * Rows of the flat device list, held by deviceListAdapterV3. QueryDeviceListCallback appends
     * to it page by page and empties it for page 0.
     */
    private List<DeviceBean> devList = new ArrayList<DeviceBean>();

    /**
     * Options built from paired string arrays in initStatusData. name is the label shown and desc
     * is the value sent to the server; a desc of "-1" adds no status or brand parameter.
     */
    private List<Popbean> devStatusList = new ArrayList<Popbean>();
    private List<Popbean> devProList = new ArrayList<Popbean>();
    private List<Popbean> devSortList = new ArrayList<Popbean>();//order by
    private List<Popbean> deviceStatusList = new ArrayList<>();

    /**
     * Collector filter options. The status entries come from the same arrays as the device status,
     * with entries 2, 3 and 4 left out.
     */
    private List<Popbean> devStatusCollectorList = new ArrayList<Popbean>();
    private List<Popbean> devSortCollectorList = new ArrayList<Popbean>();//order by

    private QuickAdapterV3<DeviceBean> deviceListAdapterV3;

    /**
     * Picked positions in the device drop-downs. The value -1 means nothing has been picked yet:
     * no status or brand parameter is sent, and the label shows the first option.
     */
    private int devSelectIndex = -1;
    /**
     * Picked position in the collector status drop-down, -1 until the user chooses one.
     */
    private int devStatusIndex = -1;
    private int devPopIndex = -1;

    /**
     * Sort position shared by both lists, each of which uses it to index its own sort options, so
     * a sort picked in one list changes the index the other reads. It starts at 0, so an orderBy
     * parameter goes out with the very first query.
     */
    private int devSortIndex = 0;//Default value

    /**
     * Which device control is active: 0 status, 1 brand, 2 sort, 3 switch menu. showPopupWindow,
     * itemClickListener and setAnimationRote all read it.
     */
    private int typeIndex = -1;
    /**
     * Which collector control is active: 0 status, 1 sort, 2 the switch menu header.
     */
    private int typeIndexCollector = -1;
    /**
     * 0 while the collector list is shown and -1 while the device list is shown. Search and
     * EventBus refreshes branch on it.
     */
    private int deviceSelectIndex = -1;

    /**
     * page is zero-based and shared by both lists, with 10 rows per page. total holds the row
     * count from the latest page response and decides whether load-more stays enabled.
     */
    private int total = 0, page = 0;
    /**
     * Index into list of the collector whose devices the chain fetches next.
     */
    private int queryChildIndex = 0;
    /**
     * Incremented by every getESDeviceList call. Callbacks holding an older value discard their
     * results, so only the newest collector query fills list and drives the child chain.
     */
    private int childQueryGen = 0;

    /**
     * Switch menu layout inflated by initView and shown inside popWindow. Its two entries route
     * back to onClick.
     */
    private View contentView;
    /**
     * Rebuilt each time the switch header is tapped. The tv_device and tv_collector handlers
     * dismiss it after switching.
     */
    private CustomPopWindow popWindow;

    private TextView deviceTv, collectorTv;


    /**
     * set the callback listener of adapter.
     */
    private ExpandRecyclerAdapter.OnItemClickListener expandItemClickListener = new ExpandRecyclerAdapter.OnItemClickListener() {

        // Only the collector menu icon reacts here. The group row itself expands through the
        // adapter listener set in initData.
        @Override
        public void onItemClick(View v, ExpandRecyclerAdapter.ViewName viewName, int groupPosition) {

            // Opens the collector detail page with name, pn, picture and the devaddr values of the
            // loaded children joined by "#". For children with addresses 1, 2 and 3 the extra is
            // "1#2#3". When the child list is null the address extra is left out.
            if (v.getId() == R.id.dev_menu_iv) {//collector details page
                if (Utils.isFastClick()) return;
                Activity mActivity = getActivity();
                if (mActivity == null) return;

                Intent intent = new Intent(mActivity, CollectorNewActivity.class);
                DevCollectorBean bean = null;

                // When groupPosition is past the end of list, bean stays null and nothing is
                // started.
                if (list.size() > groupPosition) {
                    bean = list.get(groupPosition);
                }

                if (bean != null) {
                    intent.putExtra("device_name", bean.name);
                    intent.putExtra("device_pn", bean.pn);
                    intent.putExtra("device_img", bean.devicePicture);
                    List<DeviceChildBean> childList = bean.getChildList();
                    StringBuilder sb = new StringBuilder();
                    if (childList != null) {
                        for (int i = 0; i < childList.size(); i++) {
                            DeviceChildBean childBean = childList.get(i);
                            if (childBean != null) {
                                sb.append(childBean.devaddr);
                                if (i != childList.size() - 1) {
                                    sb.append("#");
                                }
                            }
                        }
                        intent.putExtra("device_child_dev_address_list", sb.toString());
                    }
                    OkHttpUtils.getInstance().cancelTag(this);
                    mActivity.startActivity(intent);

                }
            }
        }

        @Override
        public void onItemLongClick(View v) {
        }
    };

    /**
     * Toggle shared by both arrow animations. Each call to setAnimationRote or
     * setAnimationCollRote flips it and rotates the chosen arrow to 180 degrees or back to 0, so
     * opening a popup and dismissing it turn the arrow there and back.
     */
    private boolean isChange = false;
    /**
     * click callback of order popupwindow list
     */
    private AdapterView.OnItemClickListener itemCollectorClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Stores the picked position in the collector status or sort index and updates the
            // matching label. It then restarts the collector query from page 0 with an empty list.
            spinnerPopwindow.dismiss();

            List<Popbean> listTemp = null;
            TextView tv = null;

            if (typeIndexCollector == 0) {
                devStatusIndex = position;
                listTemp = devStatusCollectorList;
                tv = devTypeCollectorTv;
            } else if (typeIndexCollector == 1) {
                devSortIndex = position;
                listTemp = devSortCollectorList;
                tv = devOrderCollectorByTv;
            }

            spinnerPopwindow.setCurrentItem(position);

            try {
                if (listTemp != null && position < listTemp.size()) {
                    tv.setText(listTemp.get(position).getName());
                }
                // queryChildIndex must be reset along with page, because the child chain indexes
                // list from it. A leftover value would skip the first collectors of the new
                // result.
                page = 0;
                queryChildIndex = 0;
                clearCollectorData();
                getESDeviceList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * click callback of order popupwindow list
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Same flow for the device drop-downs, where typeIndex picks the index, option list
            // and label. Only page is reset here; QueryDeviceListCallback.onBefore empties devList
            // because the request is for page 0.
            spinnerPopwindow.dismiss();

            List<Popbean> listTemp = null;
            TextView tv = null;

            if (typeIndex == 0) {
                devSelectIndex = position;
                listTemp = devStatusList;
                tv = devTypeTv;
            } else if (typeIndex == 1) {
                devPopIndex = position;
                listTemp = devProList;
                tv = devProtoTv;
            } else if (typeIndex == 2) {
                devSortIndex = position;
                listTemp = devSortList;
                tv = devOrderByTv;
            }
            spinnerPopwindow.setCurrentItem(position);

            try {
                if (listTemp != null && position <= listTemp.size()) {
                    tv.setText(listTemp.get(position).getName());
                }
                page = 0;
                queryDeviceList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * True while a pull-to-refresh or load-more request runs, and the callbacks skip the blocking
     * dialog then. QueryDeviceListCallback sets it back to false, but the collector callbacks
     * never do.
     */
    private boolean isRefresh = false;

    /**
     * The three device filter labels go to onClickListener, the back arrow to backUpListener, and
     * the search box's editor action to onEditActionListener. findViewId calls this only after
     * devSearchEt is bound, which this method needs.
     */
    private void initOnListener() {
        getContentView().findViewById(R.id.dev_type_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener(v);
            }
        });
        getContentView().findViewById(R.id.dev_order_by_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener(v);
            }
        });
        getContentView().findViewById(R.id.dev_proto_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener(v);
            }
        });
        getContentView().findViewById(R.id.title_left_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backUpListener(v);
            }
        });
        devSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                return onEditActionListener(v, actionId, event);
            }
        });
    }

    /**
     * Must run before the rest of initData, since every later step reads these fields.
     */
    private void findViewId() {
        titleTv = getContentView().findViewById(R.id.title_center_title_tv);
        leftBackIv = getContentView().findViewById(R.id.title_left_iv);
        devSearchEt = getContentView().findViewById(R.id.dev_search_et);
        devTypeTv = getContentView().findViewById(R.id.dev_type_tv);
        devOrderByTv = getContentView().findViewById(R.id.dev_order_by_tv);
        recyclerView = getContentView().findViewById(R.id.recyclerView);
        refreshLayout = getContentView().findViewById(R.id.refreshLayout);
        typeIv = getContentView().findViewById(R.id.type_iv);
        protoIv = getContentView().findViewById(R.id.proto_iv);
        sortIv = getContentView().findViewById(R.id.order_by_iv);
        protoGp = getContentView().findViewById(R.id.proto_gruop);
        titleRightIv = getContentView().findViewById(R.id.title_right_iv);
        devProtoTv = getContentView().findViewById(R.id.dev_proto_tv);
        right = getContentView().findViewById(R.id.title_right_tv);

        deviceChang = getContentView().findViewById(R.id.ll_all_device_collector);
        deviceChangeTv = getContentView().findViewById(R.id.tv_all_device_collector);
        deviceChangeIv = getContentView().findViewById(R.id.iv_all_device_collector);
        devTypeCollectorTv = getContentView().findViewById(R.id.dev_type_collector_tv);
        devOrderCollectorByTv = getContentView().findViewById(R.id.dev_order_collector_by_tv);

        recyclerViewCollector = getContentView().findViewById(R.id.recyclerView_collector);
        refreshLayoutCollector = getContentView().findViewById(R.id.refreshLayout_collector);
        typeCollectorIv = getContentView().findViewById(R.id.type_collector_iv);
        sortCollectorIv = getContentView().findViewById(R.id.order_by_collector_iv);
        clAllDevice = getContentView().findViewById(R.id.cl_all_device);
        clAllCollector = getContentView().findViewById(R.id.cl_all_collector);
        initOnListener();

    }

    /**
     * Get the layout and return it to BaseFragment
     *
     * @return The layout file returned by this method will be used on BaseFragment
     */
    @Override
    protected int initLayout() {
        return R.layout.fragment_device_collector;
    }

    /**
     * Binds views, builds the filter options, sets up both adapters and sends the first device
     * query. EventBus registration comes before the isHidden return, so it happens even when the
     * rest of setup is skipped.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        findViewId();
        if (isHidden) return;

        // The back arrow shows only while VENDER_LOGIN_OWNER is set, and backUpListener is what
        // clears that key.
        if (SharedPreferencesUtils.getSplash(getMContext(), "VENDER_LOGIN_OWNER")) {
            leftBackIv.setVisibility(View.VISIBLE);
        }
        protoGp.setVisibility(View.VISIBLE);
        initStatusData();
        initCollectorStatusData();

        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.main_tab_device_title);
        initView();

        titleRightIv.setVisibility(View.VISIBLE);

        right.setOnClickListener(this);
        titleRightIv.setOnClickListener(this);
        deviceChang.setOnClickListener(this);
        devTypeCollectorTv.setOnClickListener(this);
        devOrderCollectorByTv.setOnClickListener(this);
        // Both counters start at zero before either list is queried.
        page = 0;
        queryChildIndex = 0;
        // The expandable adapter wraps list itself, so clearing or filling list and then calling
        // notifyDataSetChanged is how collector rows change.
        adapter = new ExpandRecyclerAdapter(getMContext(), list);
        adapter.setEmptyViewProducer(new EmptyViewProducer());
        recyclerViewCollector.setLayoutManager(new WrapContentLinearLayoutManager(getMContext(), LinearLayoutManager.VERTICAL, false));
        recyclerViewCollector.addItemDecoration(new CommonRecDivider(getMContext(), DividerItemDecoration.VERTICAL));
        recyclerViewCollector.setAdapter(adapter);
        adapter.setOnItemClickListener(expandItemClickListener);
        // Tapping a child device opens ESMainActivity with its identity extras. device_name is put
        // twice, and the second put, the alias or the sn when the alias is empty, replaces the
        // first.
        adapter.setListener(new BaseExpandableRecyclerViewAdapter.ExpandableRecyclerViewOnClickListener<DevCollectorBean, DeviceChildBean>() {
            @Override
            public boolean onInterceptGroupExpandEvent(DevCollectorBean groupData, boolean isExpand) {
                return false;
            }

            @Override
            public void onGroupClicked(DevCollectorBean groupData) {

            }

            @Override
            public void onChildClicked(DevCollectorBean groupData, DeviceChildBean childData) {

                try {
                    Intent intent = new Intent(getMContext(), ESMainActivity.class);
                    intent.putExtra("device_pn", childData.pn);
                    intent.putExtra("device_sn", childData.sn);
                    intent.putExtra("device_name", childData.name);
                    intent.putExtra("device_devcode", childData.devcode);
                    intent.putExtra("device_devaddr", childData.devaddr);
                    intent.putExtra("device_status", childData.status);
                    intent.putExtra("device_img", childData.devicePicture);
                    String title = Utils.getDeviceProto(mContext,childData.brand);
                    intent.putExtra("device_type", title);
                    String deviceName = childData.alias;
                    if (deviceName == null || TextUtils.isEmpty(deviceName)) {
                        deviceName = childData.sn;
                    }
                    intent.putExtra("device_name", deviceName);
                    getMContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public boolean onGroupLongClicked(DevCollectorBean groupData) {
                return false;
            }
        });
        List<DevCollectorBean> list2 = list;
        if (list2 != null) {
            list2.clear();
            adapter.notifyDataSetChanged();
        }
        // The flat adapter wraps devList directly, and convert hands each row to
        // setDeviceListDataV3.
        deviceListAdapterV3 = new QuickAdapterV3<DeviceBean>(devList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.dev_energy_storage_item_v3;
            }

            @Override
            public void convert(VH holder, DeviceBean data, int position) {
                setDeviceListDataV3(holder, data);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        recyclerView.setAdapter(deviceListAdapterV3);
        // Maps the tapped position back to devList. A position that no longer exists leaves bean
        // null and nothing opens. device_name is overwritten by the alias-or-sn value in the same
        // way as for child rows.
        recyclerView.addOnItemTouchListener(new RecyclerViewClickListener(getMContext(), recyclerView, new RecyclerViewClickListener.OnItem2ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DeviceBean bean = null;
                try {
                    bean = devList.get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(getMContext(), ESMainActivity.class);
                if (bean != null) {
                    intent.putExtra("device_pn", bean.getPn());
                    intent.putExtra("device_sn", bean.getSn());
                    intent.putExtra("device_name", bean.getDevName());
                    intent.putExtra("device_img", bean.getDevicePicture());
                    intent.putExtra("device_devcode", bean.getDevcode());
                    intent.putExtra("device_devaddr", bean.getDevaddr());
                    intent.putExtra("device_status", bean.getStatus());
                    String title = Utils.getDeviceProto(mContext,bean.getBrand());
                    intent.putExtra("device_type", title);
                    String deviceName = bean.getDevalias();
                    if (deviceName == null || TextUtils.isEmpty(deviceName)) {
                        deviceName = bean.getSn();
                    }
                    intent.putExtra("device_name", deviceName);
                    getMContext().startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        /**
         * Clear the list of devices.
         */
        clearData();
        page = 0;
        // Load-more starts disabled, and QueryDeviceListCallback turns it on only while more pages
        // remain.
        refreshLayout.setEnableLoadMore(false);
        queryDeviceList();
        // When MainActivityV3.isAddDevice is set, the tab opens straight onto the collector list
        // with the same steps as tapping tv_collector. The device query above has already been
        // sent by then.
        if (MainActivityV3.isAddDevice) {

            try {
                deviceSelectIndex = 0;
                deviceChangeTv.setText(R.string.shu_cai_qi);
                clAllDevice.setVisibility(View.GONE);
                clAllCollector.setVisibility(View.VISIBLE);
                clearCollectorData();
                queryChildIndex = 0;
                getESDeviceList();
                popWindow.dissmiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Picks the add icon and the switch menu layout by skin, then wires the menu's two entries to
     * onClick. onResume calls this again, so contentView is replaced, and menus built afterwards
     * use the new view. Skins 2 and 3 give both refresh headers the dark background color.
     */
    private void initView() {
        if (Utils.isSkin(mContext)) {
            titleRightIv.setBackgroundResource(com.selrivia.frame10.R.drawable.ic_add_white);
            contentView = LayoutInflater.from(mContext).inflate(R.layout.dev_collector_layout, null);
        } else {
            titleRightIv.setBackgroundResource(R.drawable.ic_add_green);
            contentView = LayoutInflater.from(mContext).inflate(R.layout.daytime_dev_collector_layout, null);
        }

        deviceTv = contentView.findViewById(R.id.tv_device);
        collectorTv = contentView.findViewById(R.id.tv_collector);
        contentView.findViewById(R.id.tv_device).setOnClickListener(this);
        contentView.findViewById(R.id.tv_collector).setOnClickListener(this);
        if (QDSkinManager.getCurrentSkin() == 3 || QDSkinManager.getCurrentSkin() == 2) {
            refreshLayout.setPrimaryColorsId(R.color.theme_black_background, R.color.theme_auxiliary);//全局设置主题颜色
            refreshLayoutCollector.setPrimaryColorsId(R.color.theme_black_background, R.color.theme_auxiliary);
        } else {
            refreshLayout.setPrimaryColorsId(R.color.theme_text, R.color.theme_auxiliary);//全局设置主题颜色
            refreshLayoutCollector.setPrimaryColorsId(R.color.theme_text, R.color.theme_auxiliary);
        }

    }

    /**
     * Get the collector list
     */
    private void getESDeviceList() {
        // Collector page query with devtype 2304, page size 10 and the current page, extended
        // below with optional status, orderBy and pn parameters.
        String url = Misc.printf2Str("&action=webQueryCollectorsEs&devtype=%s&page=%s&pagesize=10",
                2304, page);
        String pn = devSearchEt != null ? devSearchEt.getText().toString().trim() : "";
        // A status desc that is empty or "-1" adds nothing, so the all-status option queries
        // without a filter. A failed lookup is logged and also adds nothing.
        if (devStatusIndex != -1) {
            String status = "";
            try {
                status = devStatusCollectorList.get(devStatusIndex).getDesc();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(status)) {
                if (!status.equals("-1")) {
                    url += "&status=" + status;
                }
            }
        }

        // devSortIndex is shared with the device list and can go past the collector sort options.
        // The size check then leaves orderBy out.
        if (devSortIndex != -1 && devSortCollectorList.size()>devSortIndex) {//order by
            url += "&orderBy=" + devSortCollectorList.get(devSortIndex).getDesc();
        }

        if (!TextUtils.isEmpty(pn)) {
            // The collector query sends the URL-encoded text as pn. The device query sends it
            // as search.
            url += "&pn=" + Utils.getValueUrlEncode(pn);
        }
        url = VertifyUtils.getOwnerUrl(getMContext(), url);
        // Each callback of this request compares this captured generation with the field, to tell
        // whether a newer collector query has started since.
        final int gen = ++childQueryGen;
        OkHttpUtils.get().url(url).tag(FragmentDeviceAndCollector.this).build().execute(new ServerJsonGenericsCallback<ESCollectorListBean>() {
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
                // onAfter runs after success, server error and network error alike. The
                // per-collector device chain therefore starts here for the latest list request.
                // With an empty list it only closes the dialog.
                if (gen == childQueryGen) {
                    queryChildDeviceList();
                }
            }

            @Override
            public void onServerRspSuccess(ESCollectorListBean response, int id) {
                // A stale response returns before it can clear list or append to it.
                if (gen != childQueryGen) return;
                if (page == 0) {
                    clearCollectorData();
                }

                total = response.total;
                // Collector load more stays on only while pages remain. With total 25: page 1
                // gives 20 < 25, so it stays on; page 2 gives 30 < 25, which is false, so it
                // turns off. A total of 0 turns it off at page 0.
                refreshLayoutCollector.setEnableLoadMore((page + 1) * 10 < total);
                List<ESCollectorListBean.ESCollectorBean> collector = response.collector;

                // Collector ids are the position within this page, so they start again at 0 on
                // every page.
                for (int i = 0; i < collector.size(); i++) {
                    ESCollectorListBean.ESCollectorBean esCollectorBean = collector.get(i);
                    DevCollectorBean devCollectorBean = new DevCollectorBean();
                    devCollectorBean.id = i + "";
                    devCollectorBean.name = esCollectorBean.alias;
                    devCollectorBean.status = esCollectorBean.status;
                    devCollectorBean.pn = esCollectorBean.pn;
                    devCollectorBean.devicePicture = esCollectorBean.devicePicture;
                    list.add(devCollectorBean);
                }
            }

            @Override
            public void onServerRspException(Rsp response, int id) {
                // When the first page fails, list is emptied so the empty view shows. A failed
                // later page keeps the rows already loaded.
                if (page == 0) {
                    clearCollectorData();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (page == 0) {
                    clearCollectorData();
                }
            }
        });


    }

    /**
     * query device list by pn querying
     */
    private void queryChildDeviceList() {
        // Fetches up to 50 devices for the collector at queryChildIndex. Its onAfter advances the
        // index and calls this method again, so collectors are filled one after another. Each link
        // reads the generation current at its start, and once a newer collector query increments
        // it, the link neither stores results nor continues.
        final int gen = childQueryGen;

        String pn = null;
        try {
            if (queryChildIndex < list.size()) {
                pn = list.get(queryChildIndex).pn;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The chain ends, and the dialog closes, when the index passes the end of list or a
        // collector has no pn.
        if (pn == null) {
            Utils.dismissDialog(baseDialog);
            return;
        }
        String url = Misc.printf2Str("&action=webQueryDeviceEs&devtype=%s&pn=%s&page=0&pagesize=50",
                2304, pn);
        url = VertifyUtils.getOwnerUrl(getMContext(), url);
        OkHttpUtils.get().tag(this).url(url).build().execute(new ServerJsonGenericsCallback<DeviceListBean>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                if (!isRefresh) {
                    Utils.showDialog(baseDialog);
                }
            }

            @Override
            public void onServerRspSuccess(DeviceListBean response, int id) {


                if (gen != childQueryGen) return;
                List<DeviceBean> deviceList = response.device;
                List<DeviceChildBean> deviceChildList = new ArrayList<DeviceChildBean>();
                DevCollectorBean devCollectorBean = null;
                // queryChildIndex still points at this request's collector, because only this
                // request's onAfter advances it.
                if (queryChildIndex < list.size()) {
                    devCollectorBean = list.get(queryChildIndex);
                }
                // A device with status 1 counts into outNum and any other status into notNum.
                // notNum becomes devOnline and outNum becomes devOffline. For statuses 0, 1 and 2
                // the collector gets devTotal 3, devOnline 2 and devOffline 1.
                int notNum = 0, outNum = 0;
                for (int i = 0; i < deviceList.size(); i++) {
                    DeviceChildBean bean = new DeviceChildBean();
                    DeviceBean deviceBean = deviceList.get(i);
                    if (deviceBean.getStatus() != 1) {
                        notNum++;
                    }

                    if (deviceBean.getStatus() == 1) {
                        outNum++;
                    }
                    bean.sn = deviceBean.getSn();
                    bean.name = deviceBean.getDevName();
                    bean.devicePicture = deviceBean.getDevicePicture();
                    bean.devcode = deviceBean.getDevcode();
                    bean.devaddr = deviceBean.getDevaddr();
                    bean.pn = deviceBean.getPn();
                    bean.brand = deviceBean.getBrand();
                    String alias = deviceBean.getDevalias();
                    // An empty alias falls back to the sn, the same rule the row click handlers
                    // use.
                    if (TextUtils.isEmpty(alias)) {
                        alias = deviceBean.getSn();
                    }
                    bean.alias = alias;
                    bean.status = deviceBean.getStatus();
                    deviceChildList.add(bean);

                }
                if (devCollectorBean != null) {
                    devCollectorBean.devTotal = deviceList.size();
                    devCollectorBean.devOnline = notNum;
                    devCollectorBean.devOffline = outNum;
                    devCollectorBean.setChildList(deviceChildList);
                }
            }

            // Failures store nothing, but onAfter still advances, so one failing collector keeps
            // its row without children while the chain goes on to the next.
            @Override
            public void onServerRspException(Rsp response, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (gen != childQueryGen) return;
                // Advancing before the recursive call is what moves the chain forward. The adapter
                // is redrawn after each collector, so rows fill in as their devices arrive.
                queryChildIndex++;
                queryChildDeviceList();
                Utils.dismissDialog(baseDialog);
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Fills one device row: address, alias or sn, pn, brand label and a status badge. Status 0 is
     * styled through QMUI skin attributes that follow the active skin, and statuses 1 to 4 set
     * fixed drawables and colors. Any other value leaves the badge text and colors as the recycled
     * row last had them.
     */
    private void setDeviceListDataV3(QuickAdapterV3.VH holder, DeviceBean data) {

        try {
            holder.setText(R.id.dev_es_addr_txt_tv, data.getDevaddr() + "");
            String deviceName = data.getDevalias();
            if (deviceName == null || TextUtils.isEmpty(deviceName)) {
                deviceName = data.getSn();
            }
            holder.setText(R.id.dev_es_name, deviceName);
            holder.setText(R.id.dev_es_pn_txt_tv, data.getPn());

            holder.setText(R.id.dev_es_proto, DeviceUtils.getDevBrand(getMContext(), data.getBrand()));

            int status = data.getStatus();
            // resId stays -1 for status 0 and for unknown values, which skips the fixed drawables
            // at the end.
            int resId = -1;
            int borderResId = -1;
            if (status == 0) {//normal
                holder.setText(R.id.dev_es_proto_txt_tv, getStringRes(R.string.status_normal));

                //normal device status setting
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                builder.background(com.selrivia.frame10.R.attr.DeviceBorderNormal);
                QMUISkinHelper.setSkinValue(holder.getView(R.id.dev_es_prot_ll), builder);
                builder.release();

                QMUISkinValueBuilder builder2 = QMUISkinValueBuilder.acquire();
                builder2.textColor(com.selrivia.frame10.R.attr.Primary);
                QMUISkinHelper.setSkinValue(holder.getView(R.id.dev_es_proto), builder2);
                builder2.release();

                QMUISkinValueBuilder builder4 = QMUISkinValueBuilder.acquire();
                builder4.background(com.selrivia.frame10.R.attr.NormalBackground);
                QMUISkinHelper.setSkinValue(holder.getView(R.id.dev_es_proto_txt_tv), builder4);
                builder4.release();

            } else if (status == 1) {//offline
                resId = R.drawable.bg_535353_4dp_status;
                borderResId = R.drawable.device_status_border_offline;
                holder.setText(R.id.dev_es_proto_txt_tv, getStringRes(R.string.status_offline));
                holder.setTextColor(R.id.dev_es_proto, getStringColor(R.color.color_94a3b3));
            } else if (status == 2) {//fault
                resId = R.drawable.bg_e16548_status;
                borderResId = R.drawable.device_status_border_fault;
                holder.setText(R.id.dev_es_proto_txt_tv, getStringRes(R.string.status_fault));
                holder.setTextColor(R.id.dev_es_proto, getStringColor(R.color.color_e16548));
            } else if (status == 3) {//standby
                resId = R.drawable.bg_9270ca_status;
                borderResId = R.drawable.device_status_border_standby;
                holder.setText(R.id.dev_es_proto_txt_tv, getStringRes(R.string.status_standby));
                holder.setTextColor(R.id.dev_es_proto, getStringColor(R.color.color_54a0ff));
            } else if (status == 4) {//alarm
                resId = R.drawable.bg_f6bd16_status;
                borderResId = R.drawable.device_status_border_alarm;
                holder.setText(R.id.dev_es_proto_txt_tv, getStringRes(R.string.main_tab_alarm));
                holder.setTextColor(R.id.dev_es_proto, getStringColor(R.color.color_f6bd16));
            }

            if (resId != -1) {
                holder.setTextBackground(R.id.dev_es_proto_txt_tv,resId);
                holder.setllBackground(R.id.dev_es_prot_ll,borderResId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reset the data and refresh the interface according to the type to be replied with the current new data
     */
    private void refreshData() {
        this.page = 0;
        this.total = 0;
        if (devList != null) {
            devList.clear();
        }
        if (deviceListAdapterV3 != null) {
            deviceListAdapterV3.notifyDataSetChanged();
        }
        queryDeviceList();
    }

    /**
     * Picks the arrow for typeIndex and rotates it. onClickListener calls this when a drop-down
     * opens, and the popup's dismiss listener calls it again to turn the arrow back.
     */
    private void setAnimationRote() {
        try {
            View view = null;
            if (typeIndex == 0) {
                view = typeIv;
            } else if (typeIndex == 1) {
                view = protoIv;
            } else if (typeIndex == 2) {
                view = sortIv;
            } else if (typeIndex == 3) {
                view = deviceChangeIv;
            }
            int deg;
            if (!isChange) {
                deg = 180;
            } else {
                deg = 0;
            }
            isChange = !isChange;
            if (view != null) {
                view.animate().setDuration(500).rotation(deg).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each option list is built once, only while it is empty, pairing names and descs by index, so
     * each desc array must be at least as long as its name array. The labels then show the current
     * picks and use the first option for -1.
     */
    private void initStatusData() {
        if (devStatusList != null && devStatusList.size() <= 0) {

            String[] statusArray = getMContext().getResources().getStringArray(R.array.dev_status);
            String[] descArray = getMContext().getResources().getStringArray(R.array.dev_status_desc);
            for (int i = 0, length = statusArray.length; i < length; i++) {
                Popbean popbean = new Popbean();
                String name = statusArray[i];
                String desc = descArray[i];
                popbean.setName(name);
                popbean.setDesc(desc);
                devStatusList.add(popbean);
            }
        }

        if (devSortList != null && devSortList.size() <= 0) {
            String[] sortArray = getMContext().getResources().getStringArray(R.array.dev_sort);
            String[] descArray = getMContext().getResources().getStringArray(R.array.dev_sort_desc);
            for (int i = 0, length = sortArray.length; i < length; i++) {
                Popbean popbean = new Popbean();
                String name = sortArray[i];
                String desc = descArray[i];
                popbean.setName(name);
                popbean.setDesc(desc);
                devSortList.add(popbean);
            }
        }

        if (devProList != null && devProList.size() <= 0) {
            String[] proArray = getMContext().getResources().getStringArray(R.array.dev_proto);
            String[] descArray = getMContext().getResources().getStringArray(R.array.dev_proto_desc);
            for (int i = 0, length = proArray.length; i < length; i++) {
                Popbean popbean = new Popbean();
                String name = proArray[i];
                String desc = descArray[i];
                popbean.setName(name);
                popbean.setDesc(desc);
                devProList.add(popbean);
            }
        }
        try {
            if (devStatusList != null && !devStatusList.isEmpty()) {
                devTypeTv.setText(devStatusList.get(devSelectIndex == -1 ? 0 : devSelectIndex).getName());
            }
            if (devSortList != null && !devSortList.isEmpty()) {
                // devSortIndex is used without a -1 fallback because it starts at 0.
                devOrderByTv.setText(devSortList.get(devSortIndex).getName());
            }
            if (devProList != null && !devProList.isEmpty()) {
                devProtoTv.setText(devProList.get(devPopIndex == -1 ? 0 : devPopIndex).getName());
            }

            if (deviceStatusList != null && !deviceStatusList.isEmpty()) {
                deviceChangeTv.setText(deviceStatusList.get(deviceSelectIndex == -1 ? 0 : deviceSelectIndex).getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The collector status list skips entries 2, 3 and 4, so collector positions from 2 on differ
     * from device positions. Collector position 2, if present, holds status array entry 5.
     */
    private void initCollectorStatusData() {
        if (devStatusCollectorList != null && devStatusCollectorList.size() <= 0) {

            String[] statusArray = getMContext().getResources().getStringArray(R.array.dev_status);
            String[] descArray = getMContext().getResources().getStringArray(R.array.dev_status_desc);
            for (int i = 0, length = statusArray.length; i < length; i++) {
                Popbean popbean = new Popbean();
                String name = statusArray[i];
                String desc = descArray[i];
                popbean.setName(name);
                popbean.setDesc(desc);
                if (i != 2 && i != 3 && i != 4) {
                    devStatusCollectorList.add(popbean);
                }
            }
        }

        if (devSortCollectorList != null && devSortCollectorList.size() <= 0) {
            String[] sortArray = getMContext().getResources().getStringArray(R.array.dev_collector_sort);
            String[] descArray = getMContext().getResources().getStringArray(R.array.dev_collector_sort_desc);
            for (int i = 0, length = sortArray.length; i < length; i++) {
                Popbean popbean = new Popbean();
                String name = sortArray[i];
                String desc = descArray[i];
                popbean.setName(name);
                popbean.setDesc(desc);
                devSortCollectorList.add(popbean);
            }
        }
        try {
            L.d("test>>>>>>onresume >>:" + "devSortIndex" + devSortIndex + ",devStatusIndex:" + devStatusIndex);
            // The sort label uses the shared devSortIndex. An index past the collector options
            // throws here, and the exception is logged.
            devTypeCollectorTv.setText(devStatusCollectorList.get(devStatusIndex == -1 ? 0 : devStatusIndex).getName());
            devOrderCollectorByTv.setText(devSortCollectorList.get(devSortIndex).getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Device page query with devtype 2304, page size 10, and search text URL-encoded as the search
     * parameter. A bad index throws inside the try, which is logged, and the request still goes
     * out with the parameters added before the failure.
     */
    private void queryDeviceList() {
        String pn = "";
        if (devSearchEt != null) {
            pn = devSearchEt.getText().toString().trim();
        }
        String url = Misc.printf2Str("&action=webQueryDeviceEs&devtype=%s&page=%s&pagesize=10",
                2304, page);
        if (!pn.isEmpty()) {
            pn = Utils.getValueUrlEncode(pn);
            url += "&search=" + pn;
        }

        try {
            if (devSelectIndex != -1) {
                String status = devStatusList.get(devSelectIndex).getDesc();
                if (!TextUtils.isEmpty(status)) {
                    if (!status.equals("-1")) {
                        url += "&status=" + status;
                    }
                }
            }
            if (devPopIndex != -1) {//proto
                String pro = devProList.get(devPopIndex).getDesc();
                if (!TextUtils.isEmpty(pro)) {
                    if (!pro.equals("-1")) {
                        url += "&brand=" + pro;
                    }
                }
            }

            // The sort desc is appended as it is, with no "-1" check like the ones used for status
            // and brand.
            if (devSortIndex != -1) {//order by
                String sort = devSortList.get(devSortIndex).getDesc();
                url += "&orderBy=" + sort;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        url = VertifyUtils.getOwnerUrl(getMContext(), url);
        L.e(url);
        // Device requests carry the fragment as their tag, the same tag the collector queries use.
        OkHttpUtils
                .get()
                .tag(this)
                .url(url)
                .build()
                .execute(new QueryDeviceListCallback());
    }

    /**
     * Show the order by popupwindow
     */
    private void showPopupWindow() {
        // Builds a fresh SpinnerPopwindow on every open from a copy of the options chosen by
        // typeIndex. It highlights the current pick, or the first option for -1, and anchors under
        // devTypeTv for every device drop-down.
        if (InputMethodUtils.isSoftShowing(requireActivity())) {
            InputMethodUtils.hideKeyboard(requireActivity());
        }


        List<Popbean> listTemp = new ArrayList<>();

        int index = 0;
        if (typeIndex == 0) {
            index = devSelectIndex;
            listTemp.addAll(devStatusList);
        } else if (typeIndex == 1) {
            index = devPopIndex;
            listTemp.addAll(devProList);
        } else if (typeIndex == 2) {
            index = devSortIndex;
            listTemp.addAll(devSortList);
        } else if (typeIndex == 3) {
            index = deviceSelectIndex;
            listTemp.addAll(deviceStatusList);
        }

        spinnerPopwindow = new SpinnerPopwindow(getMContext(), listTemp, itemClickListener);
        spinnerPopwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        spinnerPopwindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        spinnerPopwindow.setCurrentItem(index == -1 ? 0 : index);
        spinnerPopwindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        spinnerPopwindow.showAsDropDown(devTypeTv);
        spinnerPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAnimationRote();
                spinnerPopwindow.dismiss();
            }
        });
    }

    /**
     * Handles the title buttons, the switch header, the two switch menu entries and the two
     * collector filter labels. The device filter labels are handled through onClickListener
     * instead.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.title_right_tv) {
            startActivity(new Intent(getMContext(), GMapActivity.class));
        } else if (i == R.id.title_right_iv) {
            // H5SwitchUtil.getH5Data(1) decides whether the web or the native add-collector screen
            // opens.
            if (H5SwitchUtil.getH5Data(1)) {
                startActivity(new Intent(mContext, AddCollectorH5Activity.class));
            } else {
                startActivity(new Intent(mContext, AddCollectorActivity.class));
            }
        } else if (i == R.id.ll_all_device_collector) {
            // Setting typeIndexCollector to 2 makes setAnimationCollRote rotate the switch header
            // arrow, both here as the menu opens and in the dismiss listener.
            typeIndexCollector = 2;
            popWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                    .setView(contentView)
                    .setFocusable(true)
                    .enableOutsideTouchableDissmiss(true)
                    .setOutsideTouchable(true)
                    .enableBackgroundDark(true)// Dimmed Background
                    .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // CustomPopWindow dims through the window alpha and restores it itself;
                            // it does not set FLAG_DIM_BEHIND, so this clear changes nothing.
                            Window window = MainActivityV3.instance.getWindow();
                            if (window != null) {
                                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            }
                            setAnimationCollRote();
                        }
                    })
                    .create();
            try {
                popWindow.showAsDropDown(deviceChangeTv, -100, 20);
            } catch (Exception e) {
                e.printStackTrace();
            }
            setAnimationCollRote();
        } else if (i == R.id.tv_device) {
            try {
                // Switching to devices marks deviceSelectIndex -1, empties devList and queries
                // with the current page value.
                deviceSelectIndex = -1;
                deviceChangeTv.setText(R.string.device);
                clAllDevice.setVisibility(View.VISIBLE);

                clAllCollector.setVisibility(View.GONE);
                clearData();
                queryDeviceList();
                popWindow.dissmiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i == R.id.tv_collector) {
            try {
                // deviceSelectIndex 0 sends later searches and events to the collector query.
                // queryChildIndex is reset so the child chain starts at the first collector.
                deviceSelectIndex = 0;
                deviceChangeTv.setText(R.string.shu_cai_qi);
                clAllDevice.setVisibility(View.GONE);

                clAllCollector.setVisibility(View.VISIBLE);
                clearCollectorData();
                queryChildIndex = 0;
                getESDeviceList();
                popWindow.dissmiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i == R.id.dev_type_collector_tv) {
            typeIndexCollector = 0;
            setAnimationCollRote();
            showPopupwindow();
        } else if (i == R.id.dev_order_collector_by_tv) {
            typeIndexCollector = 1;
            setAnimationCollRote();
            showPopupwindow();
        }
    }

    /**
     * Rotate the arrow of the current collector filter
     */
    private void setAnimationCollRote() {
        if (InputMethodUtils.isSoftShowing(requireActivity())) {
            InputMethodUtils.hideKeyboard(requireActivity());
        }
        try {
            View view = null;
            if (typeIndexCollector == 0) {
                view = typeCollectorIv;
            } else if (typeIndexCollector == 1) {
                view = sortCollectorIv;
            } else if (typeIndexCollector == 2) {
                view = deviceChangeIv;
            }
            int deg;
            if (!isChange) {
                deg = 180;
            } else {
                deg = 0;
            }
            isChange = !isChange;
            if (view != null) {
                view.animate().setDuration(500).rotation(deg).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show the order by popupwindow
     */
    private void showPopupwindow() {


        // Collector version of showPopupWindow: the options come from typeIndexCollector, picks go
        // to itemCollectorClickListener, and the popup anchors under devTypeCollectorTv.
        List<Popbean> listTemp = new ArrayList<>();

        int index = 0;
        if (typeIndexCollector == 0) {
            index = devStatusIndex;
            listTemp.addAll(devStatusCollectorList);
        } else if (typeIndexCollector == 1) {
            index = devSortIndex;
            listTemp.addAll(devSortCollectorList);
        }

        spinnerPopwindow = new SpinnerPopwindow(getMContext(), listTemp, itemCollectorClickListener);
        spinnerPopwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        spinnerPopwindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        spinnerPopwindow.setCurrentItem(index == -1 ? 0 : index);
        spinnerPopwindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        spinnerPopwindow.showAsDropDown(devTypeCollectorTv);
        spinnerPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAnimationCollRote();
                spinnerPopwindow.dismiss();
            }
        });

    }

    /**
     * Maps the tapped label to typeIndex first, because both the arrow rotation and the drop-down
     * read it.
     */
    void onClickListener(View v) {
        if (v.getId() == R.id.dev_type_tv) {
            typeIndex = 0;

        } else if (v.getId() == R.id.dev_proto_tv) {
            typeIndex = 1;
        } else if (v.getId() == R.id.dev_order_by_tv) {
            typeIndex = 2;

        }
        setAnimationRote();
        showPopupWindow();

    }

    /**
     * Entry without arguments; the overload ignores all three of its parameters.
     */
    public boolean onEditActionListener() {
        return onEditActionListener(null, 0, null);
    }

    /**
     * Search and order by
     */
    public boolean onEditActionListener(TextView v, int actionId, KeyEvent event) {
        // Reruns whichever list is shown from page 0 with the text now in devSearchEt, then closes
        // the keyboard. Returning true consumes the editor action.
        if (deviceSelectIndex == 0) {
            page = 0;
            queryChildIndex = 0;
            clearCollectorData();
            adapter.notifyDataSetChanged();
            getESDeviceList();
        } else {
            clearData();
            page = 0;
            deviceListAdapterV3.notifyDataSetChanged();
            queryDeviceList();
        }
        InputMethodUtils.closeKeyboard(requireActivity());
        return true;
    }

    /**
     * Clears both vendor login keys and logs the owner out through VertifyUtils. It then opens the
     * manager home when ems_role_parent is 15, or the vendor home otherwise, finishing every other
     * activity.
     */
    void backUpListener(View v) {
        SharedPreferencesUtils.removeData(getMContext(), "VENDER_LOGIN_OWNER");// Removing the login result of the vendor login to operate for the interface
        SharedPreferencesUtils.removeData(getMContext(), "venderLoginChild");//  Removing the login result of the vendor login to operate for the interface
        int role = SharedPreferencesUtils.getsum(getContext(), "ems_role_parent");
        VertifyUtils.venderLogoutOwner(getMContext(), false);
        if (15 == role) {
            Utils.startActivity(mContext, ManagerMainActivity.class);
            AppManager.getInstance().finishOthersActivity(ManagerMainActivity.class);
        } else {
            Utils.startActivity(mContext, VenderMainActivity.class);
            AppManager.getInstance().finishOthersActivity(VenderMainActivity.class);
        }
    }

    /**
     * Callback for device list pages. onBefore shows the dialog unless a refresh is running and
     * empties devList for page 0. Success appends rows and keeps load-more on while (page + 1) *
     * 10 < total: with total 25 it stays on after pages 0 and 1 and turns off after page 2.
     */
    private class QueryDeviceListCallback extends ServerJsonGenericsCallback<DeviceListBean> {

        @Override
        public void onServerRspSuccess(DeviceListBean response, int id) {
            if (page == 0) {
                clearData();
            }


            // The total from this response is the one the next load-more check uses.
            total = response.total;
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            isRefresh = false;
            List<DeviceBean> deviceList = response.device;
            if (!deviceList.isEmpty()) {
                devList.addAll(deviceList);
            }
            refreshLayout.setEnableLoadMore((page + 1) * 10 < total);
        }

        @Override
        public void onServerRspException(Rsp response, int id) {
            if (page == 0) {
                clearData();
            }
            if (deviceListAdapterV3 != null) {
                deviceListAdapterV3.notifyDataSetChanged();
            }
            L.desc(response);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            if (page == 0) {
                clearData();
            }
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            // isRefresh is also cleared here, so after a failed request the next non-refresh query
            // shows the dialog again.
            Utils.dismissDialog(baseDialog);
            isRefresh = false;

            if (deviceListAdapterV3 != null) {
                deviceListAdapterV3.notifyDataSetChanged();
            }

        }

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            if (!isRefresh) {
                Utils.showDialog(baseDialog);
            }
            if (page == 0) {
                devList.clear();
            }
        }
    }

    /**
     * Empties devList in place, keeping the reference the adapter holds, and redraws.
     */
    private void clearData() {
        if (devList != null) {
            devList.clear();
        }
        if (deviceListAdapterV3 != null) {
            deviceListAdapterV3.notifyDataSetChanged();
        }
    }

    /**
     * Empties list in place, keeping the reference the expandable adapter holds, and redraws.
     */
    private void clearCollectorData() {
        if (list != null) {
            list.clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }



    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Device refresh reloads page 0 and load-more advances page. Both set isRefresh so no
        // dialog shows, and the spinner closes after 2000 ms whatever the response.
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            page = 0;
            isRefresh = true;
            queryDeviceList();
            refreshLayout1.finishRefresh(2000);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            page += 1;
            isRefresh = true;
            queryDeviceList();

            refreshLayout12.finishLoadMore(2000);
        });
        refreshLayoutCollector = view.findViewById(R.id.refreshLayout_collector);
        refreshLayoutCollector.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                isRefresh = true;
                getESDeviceList();
                // The reset comes after getESDeviceList starts, but the child chain only begins in
                // that request's onAfter, so the index is already 0 when the chain reads it.
                queryChildIndex = 0;

                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayoutCollector.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Collector load-more checks for remaining pages itself. With total 15, at page 0
                // it gives 10 < 15 and loads page 1; at page 1 it gives 20 < 15, which is false,
                // so it only stops the spinner.
                if ((page + 1) * 10 < total) {
                    page += 1;
                    isRefresh = true;
                    getESDeviceList();
                }
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and rebuilds contentView and the refresh colors, so a skin changed
        // while away shows in the next switch menu.
        initView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Sticky subscription on the main thread, so a collector-added or renamed message posted
     * before registration is delivered too. Either message reruns the visible list from page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MessageEvent event) {
        String key = event.getMessage();
        if ("add_collector_succ".equals(key) || "collector_change_name_succ".equals(key)) {
            if (deviceSelectIndex == 0) {
                page = 0;
                queryChildIndex = 0;
                clearCollectorData();
                adapter.notifyDataSetChanged();
                getESDeviceList();
            } else {
                clearData();
                page = 0;
                deviceListAdapterV3.notifyDataSetChanged();
                queryDeviceList();
            }
        }
    }
}
