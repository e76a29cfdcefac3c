/*
 * Shows the account's devices as status-coloured markers on a Google Map, with a status filter and
 * an optional pie chart of device counts per region. initData looks up the views, builds the
 * status list, asks for the map and the user's role, and starts an unfiltered position query;
 * onMapReady stores the map and shows the floating buttons. Choosing a status in the spinner
 * queries positions again. Each response is deduplicated into positionList and drawn as markers
 * whose snippet is the point's index in that list. onMarkerClick reads that index back to open the
 * device screen, so positionList and the drawn markers must stay in step.
 */
package com.calmeto.smartclient.ess.vender.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.calmeto.smartclient.ess.ui.AddCollectorActivity;
import com.calmeto.smartclient.ess.ui.ESMainActivity;
import com.calmeto.smartclient.ess.ui.base.BaseFragment;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.LocationUtils;
import com.calmeto.smartclient.ess.utils.PermissionPageUtils;
import com.calmeto.smartclient.ess.utils.ScreenUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.vender.entity.DeviceAreaViewBean;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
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
import org.greenrobot.eventbus.Subscribe;

public class VenderGmapFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMyLocationClickListener, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMapClickListener {

    private static final String TAG = "谷歌地图，******";

    /**
     * Camera target set in onMapReady before any device markers exist; the zoom is not changed at
     * that point.
     */
    private final LatLng mDefaultLocation = new LatLng(39.9096, 116.3972);
    /**
     * Bundle key for mLocation: onSaveInstanceState writes it and onCreate reads it back.
     */
    private static final String KEY_LOCATION = "location";

    private static final String LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * Read only by initSetting, where it decides whether the map's my-location button is enabled.
     */
    private boolean mLocationPermissionGranted;

    private GoogleMap mMap;
    private Context context;
    private SupportMapFragment mapFragment;
    private SpinnerPopwindow spinnerPopwindow = null;
    /**
     * Created by initLocation on the first granted my-location button click. While it is null,
     * onMyLocationButtonClick takes the initLocation path and removeListener does nothing.
     */
    private LocationManager mLocationManager = null;

    /**
     * Filter entries built once by initStatusData. A spinner position is an index into this list,
     * and each entry's desc holds the status code that itemClickListener parses and sends to the
     * server.
     */
    private List<Popbean> devStatusList = new ArrayList<>();

    /**
     * Best fix held so far. The GPS and network listeners replace it only when
     * LocationUtils.isBetterLocation says the new fix is better.
     */
    private Location mLocation;

    ConstraintLayout chartLayout;
    TextView titleTv;
    TextView noDataTv;
    TextView devStatusTv;
    LinearLayout statusLayout;
    RecyclerView recyclerView;
    PieChart piechart;
    ImageView down;
    /**
     * True while the arrow is turned to 180 degrees. setAnimationRote flips it, so open and
     * dismiss must be paired for the arrow to end up pointing the right way.
     */
    private boolean isChange = false;

    /**
     * Deduplicated points in marker order. A marker's snippet is its index here, so onMarkerClick
     * finds the wrong device, or none, if this list changes after the markers are drawn.
     */
    private List<DevicePositionBean> positionList = new ArrayList<>();

    FloatingActionButton percentageBtn;
    FloatingActionButton addCollectorFb;
    FloatingActionButton mapTypeBtn;

    /**
     * Legend icons for region rows in the default skin, picked by row index modulo the array
     * length (13).
     */
    private int[] imgId = {R.drawable.dev_status_circle_green, R.drawable.dev_status_circle_yellow,
            R.drawable.dev_status_circle_blue, R.drawable.dev_status_circle_red, R.drawable.dev_status_circle_light_blue,
            R.drawable.dev_status_circle_purple, R.drawable.dev_status_circle_light_dkgray,
            R.drawable.dev_status_circle_light_dark_blue, R.drawable.dev_status_circle_light_grey,
            R.drawable.dev_status_circle_light_dark_green, R.drawable.dev_status_circle_light_deep_purple,
            R.drawable.dev_status_circle_light_green, R.drawable.dev_status_circle_light_black
    };

    /**
     * Legend icons used when Utils.isSkinDaytimeGreen is true. They differ from imgId only in the
     * first entry.
     */
    private int[] skinImgId = {R.drawable.dev_status_circle_light_blue, R.drawable.dev_status_circle_yellow,
            R.drawable.dev_status_circle_blue, R.drawable.dev_status_circle_red, R.drawable.dev_status_circle_light_blue,
            R.drawable.dev_status_circle_purple, R.drawable.dev_status_circle_light_dkgray,
            R.drawable.dev_status_circle_light_dark_blue, R.drawable.dev_status_circle_light_grey,
            R.drawable.dev_status_circle_light_dark_green, R.drawable.dev_status_circle_light_deep_purple,
            R.drawable.dev_status_circle_light_green, R.drawable.dev_status_circle_light_black
    };

    /**
     * Last chosen spinner position. showPopupWindow builds a new popup each time and reapplies
     * this value so the highlight persists.
     */
    private int itemIndex = 0;

    private Dialog permissionDialog;

    /**
     * Handles a status pick: dismisses the spinner, records the position, updates the label, and
     * queries positions filtered by the entry's code.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            spinnerPopwindow.dismiss();
            itemIndex = position;
            spinnerPopwindow.setCurrentItem(itemIndex);
            try {
                Popbean popbean = devStatusList.get(position);
                if (popbean != null) {
                    // The label is set before the code is parsed. A non-numeric desc therefore
                    // throws inside the try after the label has changed, and no query is sent.
                    devStatusTv.setText(popbean.getName());
                    queryDeviceLocationList(Integer.parseInt(popbean.getDesc()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.vender_gmap_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the fix saved by onSaveInstanceState under KEY_LOCATION; on a fresh start
        // mLocation stays null.
        if (savedInstanceState != null) {
            mLocation = savedInstanceState.getParcelable(KEY_LOCATION);
        }
        context = getActivity();
    }

    /**
     * Must run first in initData, because every later step and each click listener dereferences
     * these fields.
     */
    private void findViewId() {
        titleTv = getContentView().findViewById(R.id.title_center_title_tv);
        statusLayout = getContentView().findViewById(R.id.status_layout);
        devStatusTv = getContentView().findViewById(R.id.map_dev_status_tv);
        down = getContentView().findViewById(R.id.type_iv);
        piechart = getContentView().findViewById(R.id.piechart);
        recyclerView = getContentView().findViewById(R.id.area_recyclerview);
        chartLayout = getContentView().findViewById(R.id.piechart_layout);
        addCollectorFb = getContentView().findViewById(R.id.area_add_collector_iv);
        percentageBtn = getContentView().findViewById(R.id.area_group_iv);
        noDataTv = getContentView().findViewById(R.id.no_area_data_tv);
        mapTypeBtn = getContentView().findViewById(R.id.map_view_iv);
        initOnListener();
    }

    private void initOnListener() {
        // All six views share onClickListener, which branches on the view id.
        getContentView().findViewById(R.id.status_layout).setOnClickListener(v -> onClickListener(v));
        getContentView().findViewById(R.id.area_group_iv).setOnClickListener(v -> onClickListener(v));
        getContentView().findViewById(R.id.close_iv).setOnClickListener(v -> onClickListener(v));
        getContentView().findViewById(R.id.map_view_iv).setOnClickListener(v -> onClickListener(v));
        getContentView().findViewById(R.id.area_add_collector_iv).setOnClickListener(v -> onClickListener(v));
        getContentView().findViewById(R.id.piechart_layout).setOnClickListener(v -> onClickListener(v));
    }

    /**
     * Showing brings back only the chart and map-type buttons; the add-collector button's
     * visibility is left to the role and dealer checks. Hiding hides all three.
     */
    private void switchFloatingBtn(boolean isShow) {
        if (isShow) {
            percentageBtn.show();
            mapTypeBtn.show();
        } else {
            percentageBtn.hide();
            addCollectorFb.hide();
            mapTypeBtn.hide();
        }
    }

    @Override
    protected void initData() {
        // Views are looked up even when the fragment is hidden, so the fields are set before the
        // early return below.
        findViewId();

        // A hidden fragment skips EventBus registration, the map request and every query; none of
        // them happens here until initData runs again while visible.
        if (isHidden) {
            return;
        }

        // Registers only once, because initData can run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initStatusData();
        // The floating buttons stay hidden until onMapReady has a map to act on.
        switchFloatingBtn(false);

        // The map lives in a child fragment of this layout. getMapAsync calls back onMapReady
        // later, so mMap is null until then.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (null != mapFragment) {
            mapFragment.getMapAsync(this);
        }

        titleTv.setText(R.string.vender_main_tab_map);

        // The no-data text colour follows the skin: blue for the daytime-green skin, green
        // otherwise.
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
        // Runs asynchronously; the user's role in the reply decides whether the add-collector
        // button is shown.
        getUserInfo();

        initAdapter();
        // The adapter must exist before it is attached here, which is why initAdapter is called
        // first.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new CommonRecDivider(context, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

        // The map-type popup is built here, then an unfiltered query (-1) loads every device
        // position.
        initPopupWindow();
        //初始化点位
        queryDeviceLocationList(-1);
    }

    private UserBean userBean;

    /**
     * Fetches account info. On success the bean is kept: role 1 hides the add-collector button and
     * any other role shows it. A null bean, a server exception or a network error leaves the
     * button unchanged.
     */
    private void getUserInfo() {
        String values = Misc.printf2Str("&action=queryAccountInfo", "");
        String url = VertifyUtils.getVendorUrl(getMContext(), values);
        OkHttpUtils.get().tag(this).url(url).build().execute(new ServerJsonGenericsCallback<UserBean>() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onServerRspSuccess(UserBean bean, int id) {
                userBean = bean;
                if (bean != null) {
                    int role = bean.getRole();
                    Log.e("role", "role===" + role);
                    if (role == 1) {
                        addCollectorFb.hide();
                    } else {
                        addCollectorFb.show();
                    }
                }
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    private List<DeviceStatusPercentageBean> list;

    private QuickAdapterNoDate adapter;

    /**
     * The adapter is bound to the list field. queryAccountRegionView clears and refills that same
     * list in place, so a notify is enough and the adapter is never replaced.
     */
    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new QuickAdapterNoDate<DeviceStatusPercentageBean>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_status_percentage_layout;
            }

            @Override
            public void convert(VH helper, DeviceStatusPercentageBean item, int pos) {
                try {
                    helper.setText(R.id.dev_title, item.title);
                    // Percentage of num over total. total is filled in a second pass in
                    // queryAccountRegionView, after every row's count is known.
                    helper.setText(R.id.dev_percentage_tv, Utils.getPercentage(item.num, item.total));
                    helper.setText(R.id.dev_num_tv, (item.num + " " + item.unit));
                    // colorId is one of the imgId or skinImgId drawables, chosen when the row is
                    // built.
                    helper.setImageResources(R.id.dev_status_iv, item.colorId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        adapter.notifyDataSetChanged();
    }

    private CommonPopupWindow mapType;
    private TextView normalTv;
    private TextView satelliteTv;

    private ImageView normalIv;
    private ImageView satelliteIv;

    /**
     * Builds the map-type popup with normal and satellite choices. Each choice highlights itself,
     * clears the other's highlight, dismisses the popup, then sets mMap's type if the map is
     * ready.
     */
    private void initPopupWindow() {
        //dm即为当前设备屏幕的可视区域
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = getActivity();
        if (null != activity) {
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
                    // The chosen tile gets the border, and its label takes the skin's accent
                    // colour.
                    normalIv.setBackgroundResource(R.drawable.map_border);
                    if (Utils.isSkinDaytimeGreen(VenderGmapFragment.this.mContext)) {
                        normalTv.setTextColor(VenderGmapFragment.this.getResources().getColor(R.color.theme_blue));
                    } else {
                        normalTv.setTextColor(VenderGmapFragment.this.getResources().getColor(R.color.theme_es_green_end));
                    }

                    satelliteTv.setTextColor(VenderGmapFragment.this.getResources().getColor(R.color.theme_text));
                    satelliteIv.setBackground(null);

                    // The popup is dismissed before the map type is set. The null check covers a
                    // tap that comes before onMapReady.
                    getPopupWindow().dismiss();
                    if (null != mMap) {
                        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    }
                });

                satelliteIv.setOnClickListener(view -> {
                    satelliteIv.setBackgroundResource(R.drawable.map_border);

                    if (Utils.isSkinDaytimeGreen(VenderGmapFragment.this.mContext)) {
                        satelliteTv.setTextColor(VenderGmapFragment.this.getResources().getColor(R.color.theme_blue));
                    } else {
                        satelliteTv.setTextColor(VenderGmapFragment.this.getResources().getColor(R.color.theme_es_green_end));
                    }
                    normalTv.setTextColor(VenderGmapFragment.this.getResources().getColor(R.color.theme_text));
                    normalIv.setBackground(null);

                    getPopupWindow().dismiss();
                    if (null != mMap) {
                        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // On dismiss, the host window is set back to full alpha and its dim flag is
                // cleared. activity is the one captured when the popup was built.
                getPopupWindow().setOnDismissListener(() -> {
                    if (null != activity) {
                        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                        params.alpha = 1.0f;
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        activity.getWindow().setAttributes(params);
                    }
                });
            }
        };
    }

    /**
     * Central click dispatcher for the buttons registered in initOnListener.
     */
    private void onClickListener(View view) {
        // Toggles the chart panel. Opening hides the add-collector button and fetches fresh region
        // data every time. Closing shows the button again only for dealers.
        if (view.getId() == R.id.area_group_iv) {
            if (chartLayout.getVisibility() == View.VISIBLE) {
                chartLayout.setVisibility(View.GONE);

                if (VertifyUtils.isDealer(getMContext())) {
                    addCollectorFb.show();
                }
            } else {
                chartLayout.setVisibility(View.VISIBLE);
                addCollectorFb.hide();

                queryAccountRegionView();
            }

        } else if (view.getId() == R.id.piechart_layout) {
            // A tap on the chart overlay can only close it; it never opens it.
            if (chartLayout.getVisibility() == View.VISIBLE) {
                chartLayout.setVisibility(View.GONE);

                if (VertifyUtils.isDealer(getMContext())) {
                    addCollectorFb.show();
                }
            }

        } else if (view.getId() == R.id.status_layout) {
            // Rotates the arrow and opens the status spinner. The spinner's dismiss listener
            // rotates the arrow back.
            setAnimationRote();
            showPopupWindow();
        } else if (view.getId() == R.id.area_add_collector_iv) {
            // Opens the add-collector screen. When a collector is added, onEventRefresh reloads
            // the positions.
            startActivity(new Intent(getMContext(), AddCollectorActivity.class));
        } else if (view.getId() == R.id.close_iv) {
            chartLayout.setVisibility(View.GONE);
            if (VertifyUtils.isDealer(context)) {
                addCollectorFb.show();
            }
        } else if (view.getId() == R.id.map_view_iv) {
            // Shows the map-type popup below the button, aligned to the left.
            PopupWindow pw = mapType.getPopupWindow();
            pw.setAnimationStyle(R.style.popAnimTranslate);
            pw.showAsDropDown(mapTypeBtn, 0, 0, Gravity.LEFT);
        }
    }

    private void addCollector() {
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                EventBus.getDefault().postSticky(new MessageEvent("mapAddCollector"));
            } else {
                //权限没有打开
                permissionDialog = new CommonDialog(context, R.style.CommonDialog, getStringRes(R.string.permission_camera_add_coll), (dialog, confirm) -> {
                    if (confirm) {
                        Utils.dismissDialog(permissionDialog);
                        PermissionPageUtils utils = new PermissionPageUtils(context);
                        utils.jumpPermissionPage();
                    } else {
                        CustomToast.longToast(context, R.string.permission_camera_no_open);
                    }
                });
                permissionDialog.show();
            }
        });
    }

    private void queryAccountRegionView() {
        // Fetches device counts per region for device type 2304. The reply fills the legend list
        // and the pie chart.
        String values = Misc.printf2Str("&action=webQueryDeviceRegionViewEs&devtype=%s", 2304);
        String url = VertifyUtils.getVendorUrl(context, values);
        L.d(url);
        OkHttpUtils.get().url(url).tag(this).build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                // Shows the progress dialog and assumes data will arrive; each failure path below
                // swaps the chart and list for the no-data text.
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
            public void onError(Call call, Exception e, int id) {
                noDataTv.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                piechart.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty body counts as no data.
                if (TextUtils.isEmpty(response)) {
                    //提示暂无数据
                    noDataTv.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    piechart.setVisibility(View.GONE);
                    return;
                }
                // A parse failure leaves the bean null, so the else branch below also runs and
                // resets the chart to zeros.
                DeviceAreaViewBean deviceAreaViewBean = null;
                try {
                    deviceAreaViewBean = new Gson().fromJson(response, DeviceAreaViewBean.class);
                } catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                    //提示暂无数据
                    noDataTv.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    piechart.setVisibility(View.GONE);
                }

                // err 0 marks success. Any other code, or a null bean, goes to the no-data branch.
                if (deviceAreaViewBean != null && deviceAreaViewBean.err == 0) {
                    list.clear();
                    List<DeviceAreaViewBean.AreaViewBean> response1 = deviceAreaViewBean.dat;
                    List<String> colorArray = getColorList();
                    // With an empty dat the legend list is cleared, and the no-data text replaces
                    // the chart and the legend.
                    if (response1 != null && response1.size() > 0) {
                        noDataTv.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        piechart.setVisibility(View.VISIBLE);
                        // values is kept parallel to list, so slice i of the pie matches legend
                        // row i.
                        int[] values = new int[response1.size()];
                        L.d("piechart", "response size:" + response1.size());
                        int total = 0;
                        for (int i = 0; i < response1.size(); i++) {
                            DeviceAreaViewBean.AreaViewBean values1 = response1.get(i);
                            DeviceStatusPercentageBean bean = new DeviceStatusPercentageBean();
                            bean.num = values1.num;
                            bean.title = values1.country;
                            if (Utils.isSkinDaytimeGreen(mContext)) {
                                // Colours repeat past 13 rows: with 15 regions, row 13 reuses the
                                // colour of row 0 and row 14 that of row 1.
                                bean.colorId = skinImgId[(i % skinImgId.length)];
                            } else {
                                bean.colorId = imgId[(i % imgId.length)];
                            }

                            // Summed as an int; this total is the denominator for every row's
                            // percentage.
                            total = total + values1.num;
                            bean.unit = getMContext().getResources().getString(R.string.device_unit);
                            list.add(bean);
                            values[i] = values1.num;
                        }

                        // Needs a second pass because the total is only known after the loop. For
                        // example, counts 3 and 1 give total 4, so the rows show 75% and 25%.
                        for (int i = 0; i < list.size(); i++) {
                            DeviceStatusPercentageBean bean = list.get(i);
                            bean.total = total;
                        }
                        // Slice colours come from the getColorList strings, while legend icons
                        // come from imgId or skinImgId. The two are chosen separately, one by
                        // colour string and one by drawable.
                        piechart.initview(values, colorArray);
                    } else {
                        noDataTv.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        piechart.setVisibility(View.GONE);
                    }
                    // Called in both branches, so a cleared list also empties the legend on
                    // screen.
                    adapter.notifyDataSetChanged();
                } else {
                    //提示暂无数据
                    noDataTv.setVisibility(View.VISIBLE);
                    piechart.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    // Resets the chart to two zero values while it is hidden.
                    piechart.initview(new int[]{0, 0}, getColorList());
                }
            }
        });
    }

    private void queryDeviceLocationList(int status) {
        // status -1 means no filter, so no status parameter is added. Any other value appends it;
        // status 2, for example, adds "&status=2".
        String values = Misc.printf2Str("&action=webQueryDevicePositionEs&devtype=%s", 2304);
        if (status != -1) {
            values += Misc.printf2Str("&status=%s", status);
        }
        String url = VertifyUtils.getVendorUrl(context, values);
        OkHttpUtils.get().url(url).tag(this).build().execute(new DevicePositionJsonCallback() {
            @Override
            public void onBefore(Request request, int id) {
                // Clears the list and the map before the reply, so stale markers vanish while the
                // request is running.
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);

                if (positionList != null) {
                    positionList.clear();
                }
                if (null != mMap) {
                    mMap.clear();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onServerRspSuccess(List<DevicePositionBean> response, int id) {

                try {
                    // Cleared again so positionList holds only this reply's points before they are
                    // added.
                    if (positionList != null) {
                        positionList.clear();
                    }

                    if (null != mMap) {
                        mMap.clear();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A null reply leaves the list empty, and the redraw below only clears the map.
                if (response != null) {
                    // Deduplicates, then sets each bean's bgImg from its status.
                    // removeRepeatData's order becomes the marker index order.
                    List<DevicePositionBean> repeatList = removeRepeatData(response);
                    List<DevicePositionBean> list = new ArrayList<>();
                    for (int i = 0; i < repeatList.size(); i++) {
                        DevicePositionBean bean = repeatList.get(i);
                        bean.bgImg = Utils.getResIdByStatus(bean.status);
                        list.add(bean);
                    }

                    positionList.addAll(list);
                }
                Utils.dismissDialog(baseDialog);
                //在地图中添加 Marker
                addListMarkersToMap();
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                L.desc(rsp);
            }
        });
    }

    /**
     * Builds the filter list once, only while it is empty. Entry i takes its label from
     * dev_status, its code from dev_status_desc and its icon from dra[i]. Both arrays must have as
     * many entries as dev_status, and dra covers at most six.
     */
    private void initStatusData() {
        if (devStatusList != null && devStatusList.size() <= 0) {
            int[] dra = {-1, R.drawable.dev_status_circle_green, R.drawable.dev_status_circle_yellow, R.drawable.dev_status_circle_red
                    , R.drawable.dev_status_circle_blue, R.drawable.dev_status_circle_gray};
            String[] stringArray = context.getResources().getStringArray(R.array.dev_status);
            String[] strings = context.getResources().getStringArray(R.array.dev_status_desc);
            for (int i = 0; i < stringArray.length; i++) {
                Popbean popbean = new Popbean();
                // Entry 0 is the "all status" choice. Its dra value is -1, so it gets no icon.
                if (i == 0) {
                    popbean.setName(getStringRes(R.string.all_status));
                } else {
                    popbean.setName(stringArray[i]);
                }

                // The desc string is the status code that itemClickListener parses with
                // Integer.parseInt.
                popbean.setDesc(strings[i]);
                if (dra[i] != -1) {
                    try {
                        // A missing drawable is caught here; the entry is still added, without an
                        // icon.
                        Drawable drawable = getMContext().getDrawable(dra[i]);
                        if (drawable != null) {
                            popbean.setDrawable(drawable);
                        }
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }
                devStatusList.add(popbean);
            }
        }
    }

    /**
     * Rotates the arrow to 180 degrees or back to 0 over 500 ms, flipping isChange each time. Both
     * opening the spinner and dismissing it call this.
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

    /**
     * Collapses points that share a position, keyed by the boxed latitude. The first bean at a
     * latitude is kept under that latitude. A later bean with the same latitude but a different
     * longitude is stored under its latitude and longitude together instead. For example,
     * (30.1, 120.5) then (30.1, 121.0) gives keys 30.1 and "30.1,121.0", both kept, while a second
     * (30.1, 120.5) is dropped. The result follows HashMap iteration order, not input order, and
     * that order decides the marker indices.
     */
    private List<DevicePositionBean> removeRepeatData(List<DevicePositionBean> list) {//循环重复
        // Keys mix latitude values and "lat,lon" strings. A later point is only compared with the
        // first point at its latitude. For example, (30.1, 120.5), (30.1, 121.0), (30.1, 121.0)
        // stores 30.1 and "30.1,121.0", and the third point overwrites the second. If an exception
        // is thrown, the points collected so far are still returned.
        Map<Object, DevicePositionBean> map = new HashMap<>();
        try {
            for (DevicePositionBean bean : list) {
                if (map.containsKey(bean.lat)) {//判断lat是否已存在
                    //循环遍历给map添加数据。
                    DevicePositionBean devicePositionBean = map.get(bean.lat);
                    if (devicePositionBean != null && devicePositionBean.lon != bean.lon) {
                        map.put(bean.lat + "," + bean.lon, bean);
                    }
                } else {
                    map.put(bean.lat, bean); //给map添加数据
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>(map.values()); //返回去除重复后的数据。
    }

    /**
     * Chart colour strings for the current skin. Arrays.asList returns a fixed-size list backed by
     * the array.
     */
    private List<String> getColorList() {
        String[] values;
        if (Utils.isSkinDaytimeGreen(mContext)) {
            values = context.getResources().getStringArray(R.array.skin_chart_color);
        } else {
            values = context.getResources().getStringArray(R.array.chart_color);
        }

        return Arrays.asList(values);
    }

    /**
     * Builds a new spinner each time, sized to the full width and to a height that ScreenUtils
     * derives from statusLayout, then restores the selection from itemIndex.
     */
    private void showPopupWindow() {
        spinnerPopwindow = new SpinnerPopwindow(context, devStatusList, itemClickListener);
        spinnerPopwindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        spinnerPopwindow.setHeight(ScreenUtils.getPopHeight(getMContext(), statusLayout));
        spinnerPopwindow.showAsDropDown(statusLayout);
        spinnerPopwindow.setCurrentItem(itemIndex);
        // Dismissing from outside also rotates the arrow back, which keeps isChange paired with
        // the open call.
        spinnerPopwindow.setOnDismissListener(() -> {
            setAnimationRote();
            spinnerPopwindow.dismiss();
        });
    }

    /**
     * Sets up the location manager and starts GPS updates with zero minimum time and distance, so
     * every fix is delivered. Any exception here is printed, and the listener is then not
     * registered.
     */
    private void initLocation() {

        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);//设置为最大精度
        criteria.setAltitudeRequired(false);//不要求海拔信息
        criteria.setCostAllowed(true);// 是否产生费用
        // Asks for the best enabled provider with fine accuracy, no altitude and cost allowed.
        String provider = mLocationManager.getBestProvider(criteria, true);
        try {
            mLocationManager.getLastKnownLocation(provider);
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsLocationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * GPS listener. A better fix replaces mLocation and stops the network listener. Once any fix
     * is held, GPS updates stop and a marker is placed at the fix just received. Otherwise the
     * network provider is asked as a fallback.
     */
    LocationListener gpsLocationListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onLocationChanged(Location location) {
            if (LocationUtils.isBetterLocation(location, mLocation)) {
                mLocationManager.removeUpdates(networkListener);
                mLocation = location;
            }
            if (mLocation != null) {
                mLocationManager.removeUpdates(this);
                L.e(TAG, "la:" + location.getLatitude() + ",lo:" + location.getLongitude());
                // Draws at the location passed in, not at mLocation. The two differ when the new
                // fix was not judged better.
                createMarker(location.getLatitude(), location.getLongitude());
            } else {
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);
            }
        }

    };

    /**
     * Network fallback. It keeps a better fix, then stops itself and draws a marker once mLocation
     * is set. It does not fall back any further.
     */
    LocationListener networkListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onLocationChanged(Location location) {
            if (LocationUtils.isBetterLocation(location, mLocation)) {
                mLocation = location;
            }
            if (mLocation != null) {
                mLocationManager.removeUpdates(this);
                L.e(TAG, "la:" + location.getLatitude() + ",lo:" + location.getLongitude());
                createMarker(location.getLatitude(), location.getLongitude());
            }
        }

    };

    /**
     * Stores the map, shows the floating buttons, centres on the default point, applies gesture
     * and button settings, and routes marker and my-location events to this fragment. mUiSettings
     * must be set before initSetting reads it.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (null != mMap) {
            switchFloatingBtn(true);
            mUiSettings = mMap.getUiSettings();

            mMap.moveCamera(CameraUpdateFactory.newLatLng(mDefaultLocation));
            initSetting();

            mMap.setOnMarkerClickListener(this);
            mMap.setOnMyLocationButtonClickListener(this);
            mMap.setOnMyLocationClickListener(this);
        }
    }

    /**
     * Clears every device marker and shows one plain marker at zoom 15. The device markers come
     * back only with the next position query.
     */
    private void createMarker(double lat, double lon) {
        mMap.clear();
        LatLng lng = new LatLng(lat, lon);
        mMap.addMarker(new MarkerOptions().position(lng));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, 15));
    }

    private UiSettings mUiSettings;

    private void addListMarkersToMap1() {
        if (null != mMap) {
            mMap.clear();
            for (int i = 0; i < positionList.size(); i++) {
                DevicePositionBean positionBean = positionList.get(i);
                if (positionBean != null) {
                    LatLng position = new LatLng(positionBean.lat, positionBean.lon);
                    int resid = Utils.getResIdByStatus(positionBean.status);
                    try {
                        String sn = (!TextUtils.isEmpty(positionBean.collalias)) ? positionBean.collalias : positionBean.sn;
                        BitmapDescriptor bitmapDescriptor =
                                BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), resid));
                        String index = String.valueOf(i);
                        L.d("map>>>" + index);
                        // 标题为名称，snippet 为列表下标
                        mMap.addMarker(new MarkerOptions().position(position)
                                .icon(bitmapDescriptor).title(sn).snippet(index));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (int i = 0; i < positionList.size(); i++) {
                DevicePositionBean positionBean = positionList.get(i);
                builder.include(new LatLng(positionBean.lat, positionBean.lon));
            }
            try {
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
                mMap.moveCamera(CameraUpdateFactory.zoomTo(3.0F));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Redraws at most 400 markers. With 1000 points, only indices 0 to 399 are drawn, and those
     * indices stay valid for onMarkerClick. The bounds include only the drawn points.
     */
    private void addListMarkersToMap() {
        if (null != mMap) {
            mMap.clear();
            LatLngBounds.Builder builder = LatLngBounds.builder();

            // A null list is treated as empty, so the map is only cleared.
            int size = (positionList != null) ? positionList.size() : 0;
            if (size > 400) {
                size = 400;
            }

            for (int i = 0; i < size; i++) {
                DevicePositionBean positionBean = positionList.get(i);
                if (positionBean != null) {
                    LatLng position = new LatLng(positionBean.lat, positionBean.lon);
                    builder.include(position);
                    int resid = Utils.getResIdByStatus(positionBean.status);
                    BitmapDescriptor bitmapDescriptor =
                            BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), resid));
                    // The marker title is the collector alias, or the serial number when the alias
                    // is empty.
                    String sn = TextUtils.isEmpty(positionBean.collalias) ? positionBean.sn : positionBean.collalias;
                    // The snippet carries the list index, which onMarkerClick parses back into
                    // positionList.
                    String index = String.valueOf(i);
                    mMap.addMarker(new MarkerOptions().position(position)
                            .icon(bitmapDescriptor).title(sn).snippet(index));
                }
            }

            try {
                // Fits the points with 150 px padding, then forces zoom 3. The view ends up
                // centred on the points' bounds at a fixed zoom. With no points, building the
                // bounds throws, and the catch leaves the camera where it was.
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 150));

                mMap.moveCamera(CameraUpdateFactory.zoomTo(3.0F));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private GoogleMap.InfoWindowAdapter infoWindowAdapter = new GoogleMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            View view = LayoutInflater.from(context).inflate(R.layout.marker_item_layout, null);

            ConstraintLayout layout = view.findViewById(R.id.content_layout);
            TextView mapLatTv = view.findViewById(R.id.map_lat_tv);
            TextView mapLonTv = view.findViewById(R.id.map_lon_tv);
            TextView mapAddressTv = view.findViewById(R.id.map_address_tv);
            TextView mapDevSnTv = view.findViewById(R.id.map_dev_sn_tv);
            TextView mapDevNameTv = view.findViewById(R.id.map_dev_name_tv);

            LatLng position = marker.getPosition();
            mapLatTv.setText(String.format(getStringRes(R.string.map_lat), position.latitude));
            mapLonTv.setText(String.format(getStringRes(R.string.map_lon), position.longitude));
            String snippet = "";
            try {
                snippet = marker.getSnippet();
                String[] split = snippet.split("#");
                layout.setBackgroundResource(R.color.white);
                mapDevSnTv.setText(String.format(getStringRes(R.string.map_dev_sn), split[0]));
                mapDevNameTv.setText(String.format(getStringRes(R.string.map_dev_name), split[1]));
                String address = split[2];
                if (!TextUtils.isEmpty(address)) {
                    mapAddressTv.setVisibility(View.VISIBLE);
                    mapAddressTv.setText(String.format(getStringRes(R.string.map_address), address));
                } else {
                    mapAddressTv.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    };

    @Subscribe
    public void onEventRefresh(MessageEvent event) {
        if (event.getMessage().equals("add_collector_succ")) {
            queryDeviceLocationList(-1);
        }
    }

    @Override
    public void onMyLocationClick(@NonNull Location location) {
    }

    /**
     * Asks for fine-location permission. The first grant creates the manager through initLocation;
     * later grants just register the GPS listener again. A denial opens a dialog whose confirm
     * leads to the permission settings and whose cancel shows a toast. Returning false lets the
     * map also run its own default my-location action.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        //判断定位权限开关是否打开
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                if (mLocationManager == null) {
                    initLocation();
                } else {
                    mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsLocationListener);
                }
            } else {
                // 权限拒绝
                permissionDialog = new CommonDialog(context, R.style.CommonDialog, getStringRes(R.string.permission_location_no_open_request), (dialog, confirm) -> {
                    if (confirm) {
                        Utils.dismissDialog(permissionDialog);
                        PermissionPageUtils utils = new PermissionPageUtils(context);
                        utils.jumpPermissionPage();
                    } else {
                        CustomToast.longToast(context, R.string.permission_location_no_open);
                    }
                });
                permissionDialog.show();
            }
        });

        return false;
    }

    /**
     * Unregisters both listeners; before initLocation has run there is nothing to remove.
     */
    public void removeListener() {
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(networkListener);
            mLocationManager.removeUpdates(gpsLocationListener);
        }
    }

    /**
     * Enables zoom, scroll and rotate gestures, then turns the my-location button on or off from
     * mLocationPermissionGranted. Does nothing while the map is null.
     */
    private void initSetting() {
        if (null == mMap) {
            return;
        }
        if (null != mUiSettings) {
            mUiSettings.setZoomGesturesEnabled(true);
            mUiSettings.setScrollGesturesEnabled(true);
            mUiSettings.setRotateGesturesEnabled(true);
        }
        try {
            if (mLocationPermissionGranted) {
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
            } else {
                mMap.getUiSettings().setMyLocationButtonEnabled(false);
            }
        } catch (SecurityException e) {
            L.e("Exception: %s" + e.getMessage());
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Intent intent = new Intent(getMContext(), ESMainActivity.class);
        int location = Integer.parseInt(marker.getSnippet());
        String deviceName = null;
        try {
            DevicePositionBean devicePositionBean = positionList.get(location);
            if (null != devicePositionBean) {
                intent.putExtra("device_pn", devicePositionBean.pn);
                intent.putExtra("device_sn", devicePositionBean.sn);
                intent.putExtra("device_devcode", devicePositionBean.devcode);
                intent.putExtra("device_devaddr", devicePositionBean.devaddr);
                intent.putExtra("device_status", devicePositionBean.status);
                intent.putExtra("device_type", Utils.getDeviceProto(mContext, devicePositionBean.brand));
                intent.putExtra("mapToEsMainFlag", true);
                // The display name is the device alias, or the serial number when the alias is
                // empty. The marker title uses the collector alias instead.
                deviceName = TextUtils.isEmpty(devicePositionBean.devalias) ? devicePositionBean.sn : devicePositionBean.devalias;
            }
            intent.putExtra("device_name", deviceName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getMContext().startActivity(intent);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapFragment != null) {
            mapFragment.onResume();
        }
        // The map-type popup is rebuilt on every resume, and the region data too once the legend
        // is set up.
        initPopupWindow();
        // adapter is non-null only after initData has passed its hidden check, so a fragment that
        // was never shown does not query region data.
        if (adapter != null) {
            queryAccountRegionView();
        }
    }

    @Override
    public void onStart() {
        try {
            // Sets the chart's no-data text again on every start; a failure is printed, and the
            // lifecycle goes on.
            piechart.setNoDataText(getResources().getString(R.string.tips_no_data));
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onStart();
        if (mapFragment != null) {
            mapFragment.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mapFragment != null) {
            mapFragment.onStop();
        }
    }

    @Override
    public void onPause() {
        if (mapFragment != null) {
            mapFragment.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus before the fragment tears down, so no refresh event reaches a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (mapFragment != null) {
            mapFragment.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The fix is saved only once the map is ready; before that, the saved-state Bundle gets no
        // location.
        if (null != mMap) {
            outState.putParcelable(KEY_LOCATION, mLocation);
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onMapClick(@NonNull LatLng point) {

    }
}
