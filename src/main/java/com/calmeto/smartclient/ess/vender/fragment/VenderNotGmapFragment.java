/*
 * Stands in for the map screen when no map is available: it shows a per-region device count as a
 * pie chart with a matching list, and keeps a deduplicated list of device positions filtered by
 * status. initData binds the views first, then builds the status choices, the row adapter and a
 * map-type popup, and fires three requests: account info, positions with no status filter, and the
 * region counts. Tapping the status bar rotates the arrow and opens a status dropdown. Picking an
 * entry re-runs the position query with that entry's status. The adapter's backing list,
 * positionList, itemIndex and isChange are shared between the request callbacks and the popups.
 */
package com.calmeto.smartclient.ess.vender.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.CommonRecDivider;
import com.calmeto.smartclient.ess.adapter.QuickAdapterNoDate;
import com.calmeto.smartclient.ess.bean.DevicePositionBean;
import com.calmeto.smartclient.ess.bean.DeviceStatusPercentageBean;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.Popbean;
import com.calmeto.smartclient.ess.bean.UserBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.chart.PieChart;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.custom.component.CommonPopupWindow;
import com.calmeto.smartclient.ess.custom.component.SpinnerPopwindow;
import com.calmeto.smartclient.ess.helpandfeedback.activity.custom.WrapContentLinearLayoutManager;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.DevicePositionJsonCallback;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseFragment;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.PermissionPageUtils;
import com.calmeto.smartclient.ess.utils.ScreenUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.vender.entity.DeviceAreaViewBean;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 不安装google地图的替换页面
 */
public class VenderNotGmapFragment extends BaseFragment {

    private static final String TAG = "谷歌地图，******";
    // Keys for storing activity state.
    private static final String KEY_LOCATION = "location";

    private static final String LOCATION_PERMISSION = "android.permission.ACCESS_FINE_LOCATION";
    private final LatLng mDefaultLocation = new LatLng(39.9096, 116.3972);

    private UiSettings mUiSettings;
    private boolean mLocationPermissionGranted;
    /**
     * Restored in onCreate from the saved state under KEY_LOCATION, and stays null when there was
     * no saved state or nothing was stored there.
     */
    private Location mLocation;

    /**
     * A new instance is made on every showPopupWindow call, so it is null until the first tap on
     * the status bar; itemClickListener relies on it being set, which holds because only this
     * popup fires that listener.
     */
    private SpinnerPopwindow spinnerPopwindow = null;
    private LocationManager mLocationManager = null;

    private Context context;
    /**
     * Backing list of adapter, created in initAdapter and then cleared and refilled in place by
     * queryAccountRegionView; it must stay the same instance, since the adapter was built around
     * it.
     */
    private List<DeviceStatusPercentageBean> list;
    private QuickAdapterNoDate adapter;
    private CommonPopupWindow mapType;

    /**
     * Filled once by initStatusData; entry positions match the rows of the status dropdown and the
     * indexes of the dev_status string arrays, which itemClickListener relies on.
     */
    private List<Popbean> devStatusList = new ArrayList<>();
    /**
     * True while the dropdown arrow is turned 180 degrees; setAnimationRote flips it on each call.
     */
    private boolean isChange = false;

    private ImageView normalIv;
    private ImageView satelliteIv;
    private TextView normalTv;
    private TextView satelliteTv;
    private Dialog permissionDialog;

    /**
     * Cleared when each position request starts and again on its success, then refilled with
     * deduplicated beans, so it holds at most the latest successful response.
     */
    private List<DevicePositionBean> positionList = new ArrayList<>();
    private UserBean userBean;

    /**
     * These views are bound by findViewId and stay null until initData has run it.
     */
    TextView titleTv;
    ImageView down;
    LinearLayout statusLayout;
    TextView devStatusTv;
    PieChart piechart;
    RecyclerView recyclerView;
    ConstraintLayout chartLayout;
    TextView noDataTv;

    /**
     * Row dot drawables for the default skin, chosen by row index modulo the 13 entries, so row 13
     * wraps to the first entry and row 14 (14 % 13 = 1) gets the yellow dot.
     */
    private int[] imgId = new int[]{
            R.drawable.dev_status_circle_green,
            R.drawable.dev_status_circle_yellow,
            R.drawable.dev_status_circle_blue,
            R.drawable.dev_status_circle_red,
            R.drawable.dev_status_circle_light_blue,
            R.drawable.dev_status_circle_purple,
            R.drawable.dev_status_circle_light_dkgray,
            R.drawable.dev_status_circle_light_dark_blue,
            R.drawable.dev_status_circle_light_grey,
            R.drawable.dev_status_circle_light_dark_green,
            R.drawable.dev_status_circle_light_deep_purple,
            R.drawable.dev_status_circle_light_green,
            R.drawable.dev_status_circle_light_black};

    /**
     * Used instead of imgId when the daytime green skin is active; it differs from imgId only in
     * its first entry.
     */
    private int[] skinImgId = new int[]{
            R.drawable.dev_status_circle_light_blue,
            R.drawable.dev_status_circle_yellow,
            R.drawable.dev_status_circle_blue,
            R.drawable.dev_status_circle_red,
            R.drawable.dev_status_circle_light_blue,
            R.drawable.dev_status_circle_purple,
            R.drawable.dev_status_circle_light_dkgray,
            R.drawable.dev_status_circle_light_dark_blue,
            R.drawable.dev_status_circle_light_grey,
            R.drawable.dev_status_circle_light_dark_green,
            R.drawable.dev_status_circle_light_deep_purple,
            R.drawable.dev_status_circle_light_green,
            R.drawable.dev_status_circle_light_black,};

    /**
     * Sends clicks on the status bar to onClickListener; findViewId calls it last, after the views
     * are bound.
     */
    private void initOnListener() {
        View view = getContentView();
        (view.findViewById(R.id.status_layout)).setOnClickListener(v -> VenderNotGmapFragment.this.onClickListener(v));
    }

    /**
     * Binds every view field from the content view; initData runs it before its hidden check, so
     * the fields are set even when the rest of the setup is skipped.
     */
    private void findViewId() {
        View view = getContentView();
        titleTv = view.findViewById(R.id.title_center_title_tv);
        statusLayout = view.findViewById(R.id.status_layout);
        devStatusTv = view.findViewById(R.id.map_dev_status_tv);
        down = view.findViewById(R.id.type_iv);
        piechart = view.findViewById(R.id.piechart);
        recyclerView = view.findViewById(R.id.area_recyclerview);
        chartLayout = view.findViewById(R.id.piechart_layout);
        noDataTv = view.findViewById(R.id.no_area_data_tv);

        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.vender_not_gmap_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // context is taken from the host activity here, and the adapter's layout manager, both
        // popups, the URL builders and the resource lookups all use it later.
        super.onCreate(savedInstanceState);
        // Retrieve location from saved instance state.
        if (savedInstanceState != null) {
            mLocation = savedInstanceState.getParcelable(KEY_LOCATION);
        }
        context = getActivity();
    }

    /**
     * The order matters: views are bound first, the status list and adapter exist before the
     * queries whose callbacks use them, and a hidden fragment returns right after binding, with no
     * adapter, popup or requests.
     */
    @Override
    protected void initData() {
        findViewId();
        if (isHidden) {
            return;
        }
        initStatusData();
        titleTv.setText(R.string.vender_main_tab_map);
        // The no-data text colour follows the skin: theme blue for the daytime green skin, theme
        // green for any other.
        if (Utils.isSkinDaytimeGreen(mContext)) {
            piechart.setNoDataTextColor(getResources().getColor(R.color.theme_blue));
        } else {
            piechart.setNoDataTextColor(getResources().getColor(R.color.theme_green));
        }
        try {
            piechart.setNoDataText(getResources().getString(R.string.tips_no_data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Its result is only stored in userBean and logged; nothing below waits for it.
        getUserInfo();
        //设备地区数据统计图表
        initAdapter();
        //适配器
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new CommonRecDivider(context, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        //地图选择pop
        initPopupWindow();
        // -1 means no status filter, so the first load asks for positions in every status.
        queryDeviceLocationList(-1);
        queryAccountRegionView();

    }

    /**
     * Builds the vendor URL for the queryAccountInfo action and tags the request with this
     * fragment. On success the response replaces userBean. Server errors and transport errors are
     * ignored, so userBean keeps its earlier value, which is null until a request has succeeded.
     */
    private void getUserInfo() {
        String param = Misc.printf2Str("&action=queryAccountInfo", "");
        String url = VertifyUtils.getVendorUrl(getMContext(), param);
        OkHttpUtils.get().tag(this).url(url)
                .build()
                .execute(new ServerJsonGenericsCallback<UserBean>() {

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }

                    @Override
                    public void onServerRspSuccess(UserBean response, int id) {
                        userBean = response;
                        if (userBean != null) {
                            Log.e("role", "role===" + userBean.getRole());
                        }
                    }

                    @Override
                    public void onServerRspException(Rsp response, int id) {
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Makes a fresh backing list and an adapter over it, using one row layout for every item. Each
     * row shows the title, the percentage from num and total through Utils.getPercentage, the
     * count with its unit, and the colour dot. An exception while binding a row is printed and
     * that row keeps whatever it already showed.
     */
    private void initAdapter() {
        list = new ArrayList<>();
        (adapter = new QuickAdapterNoDate<DeviceStatusPercentageBean>(list) {

            @Override
            public int getLayoutId(int layoutType) {
                return R.layout.item_status_percentage_layout;
            }

            @Override
            public void convert(VH holder, DeviceStatusPercentageBean data, int position) {
                try {
                    holder.setText(R.id.dev_title, data.title);
                    holder.setText(R.id.dev_percentage_tv, Utils.getPercentage(data.num, data.total));
                    holder.setText(R.id.dev_num_tv, data.num + " " + data.unit);
                    holder.setImageResources(R.id.dev_status_iv, data.colorId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).notifyDataSetChanged();
    }

    /**
     * Builds the map-type popup. Choosing normal or satellite only restyles the two options and
     * closes the popup: the chosen image gets the border drawable and its label the theme colour,
     * and the other option loses its border and falls back to the plain text colour.
     */
    private void initPopupWindow() {
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }

        mapType = new CommonPopupWindow(context, R.layout.map_type_layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                normalTv = view.findViewById(R.id.map_type_normal_tv);
                satelliteTv = view.findViewById(R.id.map_type_satellite_tv);

                normalIv = view.findViewById(R.id.map_type_normal_img);
                satelliteIv = view.findViewById(R.id.map_type_satellite_img);
            }

            @Override
            protected void initEvent() {
                normalIv.setOnClickListener(view -> {
                    normalIv.setBackgroundResource(R.drawable.map_border);
                    // Daytime green skin highlights the chosen label in theme blue, any other skin
                    // in the green end colour; the satellite handler below does the same for its
                    // own label.
                    if (Utils.isSkinDaytimeGreen(mContext)) {
                        normalTv.setTextColor(getResources().getColor(R.color.theme_blue));
                    } else {
                        normalTv.setTextColor(getResources().getColor(R.color.theme_es_green_end));
                    }
                    satelliteTv.setTextColor(getResources().getColor(R.color.theme_text));

                    satelliteIv.setBackground(null);

                    getPopupWindow().dismiss();
                });

                satelliteIv.setOnClickListener(view -> {
                    satelliteIv.setBackgroundResource(R.drawable.map_border);
                    if (Utils.isSkinDaytimeGreen(mContext)) {
                        satelliteTv.setTextColor(getResources().getColor(R.color.theme_blue));
                    } else {
                        satelliteTv.setTextColor(getResources().getColor(R.color.theme_es_green_end));
                    }
                    normalTv.setTextColor(getResources().getColor(R.color.theme_text));

                    normalIv.setBackground(null);

                    getPopupWindow().dismiss();
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();

                // Closing the popup resets the host window to full opacity and clears the dim
                // flag; when no activity was attached at build time, nothing is reset.
                getPopupWindow().setOnDismissListener(() -> {
                    if (activity != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        activity.getWindow().setAttributes(lp);
                    }
                });
            }
        };

    }


    /**
     * Asks for the camera permission. When it is granted, a sticky "mapAddCollector" event is
     * posted, so a subscriber that registers later still receives it. When it is refused, a dialog
     * explains why: confirming closes it and opens the permission settings page, cancelling shows
     * a long toast. The dialog is held in a field so that the confirm callback can close it.
     */
    private void addCollector() {
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                EventBus.getDefault().postSticky(new MessageEvent("mapAddCollector"));
            } else {
                // Oups permission denied
                permissionDialog = new CommonDialog(context, R.style.CommonDialog, getStringRes(R.string.permission_camera_add_coll), (dialog, confirm) -> {
                    if (confirm) {
                        Utils.dismissDialog(permissionDialog);
                        PermissionPageUtils permissionPageUtils = new PermissionPageUtils(context);
                        permissionPageUtils.jumpPermissionPage();
                    } else {
                        CustomToast.longToast(context, R.string.permission_camera_no_open);
                    }
                });
                permissionDialog.show();
            }
        });
    }

    /**
     * 查询区域数据
     */
    private void queryAccountRegionView() {
        // Requests the per-region device counts. onBefore shows the loading dialog and makes the
        // chart and list visible ahead of time, onAfter closes the dialog, and every failure path
        // swaps both views for the no-data text.
        String param = Misc.printf2Str("&action=webQueryDeviceRegionViewEs&devtype=%s", 2304);
        String result = VertifyUtils.getVendorUrl(context, param);
        L.d(result);
        OkHttpUtils
                .get()
                .url(result)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        Utils.showDialog(baseDialog);
                        piechart.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        Utils.dismissDialog(baseDialog);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body takes the no-data branch without trying to parse anything.
                        if (!TextUtils.isEmpty(response)) {
                            DeviceAreaViewBean bean = null;
                            try {
                                bean = new Gson().fromJson(response, DeviceAreaViewBean.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                noDataTv.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                piechart.setVisibility(View.GONE);
                            }
                            // A null bean here covers both an unparsable body and a body with a
                            // non-zero err, and both take the no-data branch. With err == 0 and an
                            // empty dat, the list is cleared and the no-data text replaces the
                            // chart and the list.
                            if (bean != null && bean.err == 0) {
                                list.clear();
                                List<DeviceAreaViewBean.AreaViewBean> resList = bean.dat;
                                // The total is only known after every row is read, so it is summed
                                // here and written to all rows in the second loop. Example: counts
                                // 3 and 1 give sum 4, so the rows show getPercentage(3, 4) and
                                // getPercentage(1, 4).
                                int sum = 0;
                                List<String> colorList = getColorList();
                                if (resList != null && resList.size() > 0) {
                                    noDataTv.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    piechart.setVisibility(View.VISIBLE);
                                    // values holds the count at the same index as each row and is
                                    // passed to the chart together with the skin's colour strings.
                                    int[] values = new int[resList.size()];
                                    L.d("piechart", "response size:" + resList.size());
                                    for (int i = 0; i < resList.size(); i++) {
                                        DeviceAreaViewBean.AreaViewBean areaViewBean = resList.get(i);
                                        DeviceStatusPercentageBean deviceStatusPercentageBean = new DeviceStatusPercentageBean();
                                        deviceStatusPercentageBean.num = areaViewBean.num;
                                        deviceStatusPercentageBean.title = areaViewBean.country;
                                        if (Utils.isSkinDaytimeGreen(mContext)) {
                                            // The modulo lets more than 13 regions reuse the dot
                                            // colours instead of indexing past the array.
                                            deviceStatusPercentageBean.colorId = skinImgId[i % skinImgId.length];
                                        } else {
                                            deviceStatusPercentageBean.colorId = imgId[i % imgId.length];
                                        }
                                        sum += areaViewBean.num;
                                        deviceStatusPercentageBean.unit = getMContext().getResources().getString(R.string.device_unit);
                                        list.add(deviceStatusPercentageBean);
                                        values[i] = areaViewBean.num;
                                    }
                                    for (int i = 0; i < list.size(); i++) {
                                        list.get(i).total = sum;
                                    }
                                    piechart.initview(values, colorList);
                                } else {
                                    noDataTv.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    piechart.setVisibility(View.GONE);
                                }
                                // Runs after both the filled and the empty branch, so an empty dat
                                // also clears the rows on screen.
                                adapter.notifyDataSetChanged();
                            } else {
                                noDataTv.setVisibility(View.VISIBLE);
                                piechart.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                                // The chart is hidden here but still reset to two zero values, so
                                // stale slices from an earlier load are not kept.
                                piechart.initview(new int[]{0, 0}, getColorList());
                            }
                        } else {
                            noDataTv.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            piechart.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure shows the no-data text; the list and chart keep
                        // their data but are hidden.
                        noDataTv.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        piechart.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 查询设备 坐标 列表
     *
     * @param type 状态
     */
    private void queryDeviceLocationList(int type) {
        // Without a filter (type -1) only the action and device type go in the query; any other
        // type adds a status parameter with that value.
        String param = Misc.printf2Str("&action=webQueryDevicePositionEs&devtype=%s", 2304);
        if (type != -1) {
            param += Misc.printf2Str("&status=%s", type);
        }
        String url = VertifyUtils.getVendorUrl(context, param);
        OkHttpUtils.get()
                .url(url)
                .tag(VenderNotGmapFragment.this)
                .build()
                .execute(new DevicePositionJsonCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // Clearing here means a failed or erroring request leaves positionList
                        // empty rather than holding the previous result.
                        super.onBefore(request, id);
                        Utils.showDialog(baseDialog);
                        if (positionList != null) {
                            positionList.clear();
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        Utils.dismissDialog(baseDialog);
                    }

                    @Override
                    public void onServerRspSuccess(List<DevicePositionBean> response, int id) {
                        // Clearing again on success keeps positionList to this response alone,
                        // even when two requests overlap: both onBefore calls run, the first
                        // success fills the list, and the second success would otherwise append to
                        // it.
                        try {
                            if (positionList != null) {
                                positionList.clear();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (response != null) {
                            // 去除重复坐标
                            List<DevicePositionBean> result = removeRepeatData(response);
                            List<DevicePositionBean> list = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                DevicePositionBean bean = result.get(i);
                                bean.bgImg = Utils.getResIdByStatus(bean.status);
                                list.add(bean);
                            }

                            positionList.addAll(list);
                        }

                        // The dialog is closed here and again in onAfter.
                        Utils.dismissDialog(baseDialog);
                    }

                    @Override
                    public void onServerRspException(Rsp response, int id) {
                        // Server-side failures are only logged, and transport errors do nothing,
                        // so positionList stays empty from onBefore in both cases.
                        L.desc(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }


    /**
     * Returns at once when the list is already filled, so running initData again adds no
     * duplicates. One entry is built per dev_status name: entry 0 is renamed to the all-status
     * label, each entry's desc comes from dev_status_desc at the same index, and iconArr supplies
     * the dot, with -1 meaning no icon. dev_status_desc must have at least as many items as
     * dev_status, and dev_status at most six, or the loop throws out of bounds.
     */
    private void initStatusData() {
        if (devStatusList == null || devStatusList.size() > 0) {
            return;
        }
        int[] iconArr = {
                -1,
                R.drawable.dev_status_circle_green,
                R.drawable.dev_status_circle_yellow,
                R.drawable.dev_status_circle_red,
                R.drawable.dev_status_circle_blue,
                R.drawable.dev_status_circle_gray
        };
        String[] devStatusName = context.getResources().getStringArray(R.array.dev_status);
        String[] devStatusValue = context.getResources().getStringArray(R.array.dev_status_desc);

        for (int i = 0; i < devStatusName.length; i++) {
            Popbean popBean = new Popbean();
            if (i == 0) {
                popBean.setName(getStringRes(R.string.all_status));
            } else {
                popBean.setName(devStatusName[i]);
            }
            popBean.setDesc(devStatusValue[i]);

            if (iconArr[i] != -1) {
                try {
                    // A missing drawable is caught and printed, and that entry is still added
                    // without an icon.
                    Drawable drawble = getMContext().getDrawable(iconArr[i]);
                    if (drawble != null) {
                        popBean.setDrawable(drawble);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            devStatusList.add(popBean);
        }
    }

    /**
     * Turns the arrow to 180 degrees or back to 0 over 500 ms. It runs once when the dropdown
     * opens and once from its dismiss listener, so a full open and close leaves the arrow at 0.
     */
    private void setAnimationRote() {
        try {
            if (isChange) {
                isChange = false;
                down.animate().setDuration(500).rotation(0).start();
            } else {
                isChange = true;
                down.animate().setDuration(500).rotation(180).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The dismiss listener installed in showPopupWindow runs here as well and turns the
            // arrow back.
            spinnerPopwindow.dismiss();
            // Kept so that the next dropdown, which is built anew, highlights the same entry.
            itemIndex = position;
            spinnerPopwindow.setCurrentItem(itemIndex);
            try {
                Popbean popBean = devStatusList.get(position);

                if (popBean != null) {
                    devStatusTv.setText(popBean.getName());

                    String desc = popBean.getDesc();

                    // The entry's desc is used as the status number for the query; a non-numeric
                    // desc throws, is caught and printed, and then the label is already updated
                    // but no query is sent.
                    int type = Integer.parseInt(desc);
                    queryDeviceLocationList(type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Position of the last chosen status; 0, the all-status entry, until the user picks one.
     */
    private int itemIndex = 0;

    private void onClickListener(View v) {
        // Only the status bar is handled; any other view id does nothing.
        switch (v.getId()) {
            case R.id.status_layout:
                // 打开设备状态列表
                setAnimationRote();
                showPopupWindow();

                break;
        }
    }

    /**
     * Collapses positions that share coordinates. Beans are keyed by their lat string, and the
     * first bean for each lat wins. A later bean with an already-seen lat is dropped, unless the
     * stored bean's lon != its lon. In that case it is stored under its lat and lon together,
     * which replaces any earlier entry at that same position. The result follows HashMap iteration
     * order, not the response order. An exception part way through returns whatever the map held
     * by then.
     */
    private List<DevicePositionBean> removeRepeatData(List<DevicePositionBean> list) {
        Map<String, DevicePositionBean> map = new HashMap<>();
        try {
            for (DevicePositionBean bean : list) {
                String mapKey = String.valueOf(bean.lat);
                if (map.containsKey(mapKey)) {
                    DevicePositionBean devicePositionBean = map.get(mapKey);
                    if (devicePositionBean != null) {
                        if (devicePositionBean.lon != bean.lon) {
                            // Example with a != b: beans (lat 1, lon a), (1, b), (1, a), (1, b)
                            // put the first under the lat key and the second under the lat-and-lon
                            // key, drop the third because the stored lat bean has lon a, and let
                            // the fourth replace the second, leaving two beans.
                            mapKey = bean.lat + "," + bean.lon;

                            map.put(mapKey, bean);
                        }
                    }
                } else {
                    map.put(mapKey, bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>(map.values());
    }

    /**
     * Returns the chart colour strings for the current skin; Arrays.asList gives a fixed-size list
     * backed by the resource array.
     */
    private List<String> getColorList() {
        List<String> mColors;
        if (Utils.isSkinDaytimeGreen(mContext)) {
            mColors = Arrays.asList(context.getResources().getStringArray(R.array.skin_chart_color));
        } else {
            mColors = Arrays.asList(context.getResources().getStringArray(R.array.chart_color));
        }
        return mColors;
    }

    //选择状态pop
    private void showPopupWindow() {
        spinnerPopwindow = new SpinnerPopwindow(context, devStatusList, itemClickListener);
        spinnerPopwindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        spinnerPopwindow.setHeight(ScreenUtils.getPopHeight(getMContext(), statusLayout));
        spinnerPopwindow.showAsDropDown(statusLayout);
        spinnerPopwindow.setCurrentItem(itemIndex);
        spinnerPopwindow.setOnDismissListener(() -> {
            setAnimationRote();
            spinnerPopwindow.dismiss();
        });
    }
}
