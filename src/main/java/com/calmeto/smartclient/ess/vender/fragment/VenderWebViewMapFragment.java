/*
 * Shows a dealer's device map in a WebView, with native overlays on top: a device-status filter
 * dropdown, a pie chart and list of device counts per region, a map-type popup and an
 * add-collector button. initData finds the views, builds the status entries, loads the map page
 * and starts the position and account-info requests. Picking a status both re-queries positions
 * and reloads the page with that status. positionList is filled by queryDeviceLocationList and
 * read by onClickWebView, which the page calls through the "fragmentMap" JavaScript bridge to open
 * the device screen; both sides lock on that list. EventBus is registered in onStart and
 * unregistered in onDestroy, and an "add_collector_succ" message refreshes both the list and the
 * page.
 */
package com.calmeto.smartclient.ess.vender.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.DevicePositionJsonCallback;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.AddCollectorActivity;
import com.calmeto.smartclient.ess.ui.ESMainActivity;
import com.calmeto.smartclient.ess.ui.base.BaseFragment;
import com.calmeto.smartclient.ess.ui.h5.AddCollectorH5Activity;
import com.calmeto.smartclient.ess.ui.h5.H5SwitchUtil;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.PermissionPageUtils;
import com.calmeto.smartclient.ess.utils.ScreenUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;
import com.calmeto.smartclient.ess.vender.entity.DeviceAreaViewBean;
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
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @des: 经销商 webview
 */
public class VenderWebViewMapFragment extends BaseFragment {
    private static final int HEIGHT_LIST_MAX = 200;
    /**
     * Only https pages on this host may load inside the WebView; isMapPageUrl compares against it,
     * and every other navigation is swallowed by the WebViewClient.
     */
    private static final String MAP_PAGE_HOST = "www.vendor-map.example";
    FloatingActionButton mapTypeBtn;
    PieChart piechart;
    ImageView statusIv;
    ListView resultLv;
    TextView devStatusTv;
    RecyclerView recyclerView;
    FloatingActionButton addCollectorFb;
    WebView webview;
    ConstraintLayout percentageLayout;
    private QuickAdapterNoDate adapter;
    /**
     * Rows behind the region adapter; the same list object is handed to the adapter in initAdapter
     * and is cleared and refilled in place by queryAccountRegionView, so it must never be
     * reassigned after that.
     */
    private List<DeviceStatusPercentageBean> list;
    /**
     * Device positions from the latest position query. It is cleared in onBefore and refilled on
     * success, and looked up by serial number when the page reports a tap. The bridge method runs
     * on a WebView thread rather than the main thread, which is why every access locks on this
     * list.
     */
    private List<DevicePositionBean> positionList = new ArrayList<>();
    /**
     * Filter entries for the status dropdown, built once by initStatusData; each entry's desc
     * holds the numeric status code that the click listener parses and sends to the server and the
     * page.
     */
    private List<Popbean> statusList = new ArrayList<>();
    /**
     * Stays null until the status bar is first tapped; showPopupWindow builds a new instance on
     * every tap.
     */
    private SpinnerPopwindow spinnerPopwindow = null;
    private Handler handler = new Handler();
    private BaseAdapter mapSearchAdapter;
    private WebSettings webSettings;
    private ImageView normalIv;
    private ImageView satelliteIv;
    private TextView normalTv;
    private TextView satelliteTv;
    private CommonPopupWindow mapType;
    private UserBean userBean;
    /**
     * Arrow state for statusIv: true after it has been rotated to 180 degrees, false after it is
     * back at 0.
     */
    private boolean isChange = false;
    LinearLayout statusLayout;
    TextView titleTv;
    TextView noDataTv;
    /**
     * Circle drawables for the region rows, picked by row index modulo the array length of 13, so
     * the fourteenth region (index 13) reuses the first colour. skinImgId is the set used under
     * the daytime-green skin; it differs only in its first entry.
     */
    private int[] imgId = new int[]{R.drawable.dev_status_circle_green, R.drawable.dev_status_circle_yellow, R.drawable.dev_status_circle_blue, R.drawable.dev_status_circle_red, R.drawable.dev_status_circle_light_blue, R.drawable.dev_status_circle_purple, R.drawable.dev_status_circle_light_dkgray, R.drawable.dev_status_circle_light_dark_blue, R.drawable.dev_status_circle_light_grey, R.drawable.dev_status_circle_light_dark_green, R.drawable.dev_status_circle_light_deep_purple, R.drawable.dev_status_circle_light_green, R.drawable.dev_status_circle_light_black};
    private int[] skinImgId = new int[]{R.drawable.dev_status_circle_light_blue, R.drawable.dev_status_circle_yellow, R.drawable.dev_status_circle_blue, R.drawable.dev_status_circle_red, R.drawable.dev_status_circle_light_blue, R.drawable.dev_status_circle_purple, R.drawable.dev_status_circle_light_dkgray, R.drawable.dev_status_circle_light_dark_blue, R.drawable.dev_status_circle_light_grey, R.drawable.dev_status_circle_light_dark_green, R.drawable.dev_status_circle_light_deep_purple, R.drawable.dev_status_circle_light_green, R.drawable.dev_status_circle_light_black};
    /**
     * Position of the last chosen filter entry, restored as the current item each time the
     * dropdown is rebuilt.
     */
    private int itemIndex = 0;
    private CommonDialog permissionDialog;

    /**
     * Handles a pick in the status dropdown. The label is set first; if the entry's desc is not an
     * integer, the parse throws and is caught, so neither the position query nor the page reload
     * runs and the label no longer matches the map.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            spinnerPopwindow.dismiss();
            // Stored before the lookup so that the next dropdown reopens on this entry even if the
            // parse below fails.
            itemIndex = position;
            spinnerPopwindow.setCurrentItem(position);
            try {
                Popbean popbean = statusList.get(position);
                if (popbean != null) {
                    devStatusTv.setText(popbean.getName());
                    // The same parsed code goes to both the native position query and the page
                    // URL, so the list used for taps matches the markers the page draws.
                    queryDeviceLocationList(Integer.parseInt(popbean.getDesc()));
                    resetWebViewUrlStatus(Integer.parseInt(popbean.getDesc()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * All six clickable views route to onClickListener, which tells them apart by view id.
     */
    private void initOnListener() {
        getContentView().findViewById(R.id.area_group_iv).setOnClickListener(this::onClickListener);
        getContentView().findViewById(R.id.map_view_iv).setOnClickListener(this::onClickListener);
        getContentView().findViewById(R.id.close_iv).setOnClickListener(this::onClickListener);
        getContentView().findViewById(R.id.area_add_collector_iv).setOnClickListener(this::onClickListener);
        getContentView().findViewById(R.id.status_layout).setOnClickListener(this::onClickListener);
        getContentView().findViewById(R.id.piechart_layout).setOnClickListener(this::onClickListener);
    }

    /**
     * Must run before anything else touches the view fields, which stay null until then; listeners
     * are attached last, once the views they rely on are found.
     */
    private void findViewId() {
        webview = getContentView().findViewById(R.id.amapview);
        resultLv = getContentView().findViewById(R.id.lv_search_result);
        percentageLayout = getContentView().findViewById(R.id.piechart_layout);
        mapTypeBtn = getContentView().findViewById(R.id.map_view_iv);
        piechart = getContentView().findViewById(R.id.piechart);
        recyclerView = getContentView().findViewById(R.id.area_recyclerview);
        addCollectorFb = getContentView().findViewById(R.id.area_add_collector_iv);
        devStatusTv = getContentView().findViewById(R.id.map_dev_status_tv);
        statusIv = getContentView().findViewById(R.id.type_iv);
        statusLayout = getContentView().findViewById(R.id.status_layout);
        titleTv = getContentView().findViewById(R.id.title_center_title_tv);
        noDataTv = getContentView().findViewById(R.id.no_area_data_tv);
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.vender_map_fragment_layout;
    }

    @Override
    protected void initData() {
        findViewId();
        // When the fragment starts hidden, only the view lookup happens and the rest of the setup
        // is skipped.
        if (isHidden) {
            return;
        }
        // Built before the popup can be opened, because showPopupWindow hands statusList straight
        // to the dropdown.
        initStatusData();
        titleTv.setText(R.string.vender_main_tab_map);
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
        resultLv.setAdapter(mapSearchAdapter);
        // The page is loaded and the bridge attached before the position query starts, so taps and
        // markers can appear together.
        initWebSetting();
        // initAdapter must come before setAdapter below, since the adapter field is null until it
        // runs.
        initAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        recyclerView.addItemDecoration(new CommonRecDivider(getMContext(), 1));
        recyclerView.setAdapter(adapter);
        // -1 means no status filter; the status parameter is left out of the request.
        queryDeviceLocationList(-1);
        getUserInfo();
        initPopupWindow();

    }

    /**
     * 判断经销商角色
     */
    private void getUserInfo() {
        // Asks the vendor API for account info; only the role affects this screen.
        String printf2Str = Misc.printf2Str("&action=queryAccountInfo", "");
        String vendorUrl = VertifyUtils.getVendorUrl(getMContext(), printf2Str);
        //获取用户信息,判断角色
        OkHttpUtils.get()
                .tag(this)
                .url(vendorUrl)
                .build()
                .execute(new ServerJsonGenericsCallback<UserBean>() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }

                    @Override
                    public void onServerRspSuccess(UserBean response, int id) {

                        // A null response leaves the button's visibility unchanged.
                        userBean = response;
                        if (userBean != null) {
                            int role = userBean.getRole();
                            Log.e("role", "role===" + role);
                            // Role 1 hides the add-collector button and every other role shows it.
                            // The panel-closing paths in onClickListener decide with
                            // VertifyUtils.isDealer instead, so the two checks must agree.
                            if (role == 1) {
                                addCollectorFb.setVisibility(View.GONE);
                            } else {
                                addCollectorFb.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onServerRspException(Rsp rsp, int id) {

                    }
                });
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while onDestroy unregisters only once; the check avoids a
        // second registration, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 初始化WebView加载的导航
     */
    private void initWebSetting() {
        //初始化webview
        webview.setBackgroundColor(0); //设置背景
        // JavaScript must be on for the map page to run and for the "fragmentMap" bridge to be
        // callable.
        webview.getSettings().setJavaScriptEnabled(true);
        webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The page comes over https only, so local file access stays off.
        webSettings.setAllowFileAccess(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportZoom(true); //支持缩放,默认为true。是下面BuiltInZoomControls的前提
        //隐藏webview缩放按钮
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        String toke = SharedPreferencesUtils.get(mContext, "ems_vender_token");
        String secret = SharedPreferencesUtils.get(mContext, "ems_vender_secret");
        String language = Utils.getLanguage(mContext);
        // Same format as in resetWebViewUrlStatus; the two must change together or a status reload
        // would send different parameters from the first load.
        String url = String.format("https://www.vendor-map.example/plant/SmartEssVendorMap.html?&secret=%s" + "&token=%s&node=%s&i18n=%s", secret, toke, WapConstant.baseApiHost, language);
        // 链接中含有 token 和 secret，不写入日志
        Log.e("TAG", "initWebSetting");
        webview.loadUrl(url);
        //绑定js的方法
        webview.addJavascriptInterface(this, "fragmentMap");
        //使用WebView显示HTML
        webview.setWebViewClient(new WebViewClient() {
            // Returning false lets the WebView load a map page itself. Returning true for any
            // other URL drops that navigation: it is neither loaded nor handed to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return !isMapPageUrl(url);
            }
        });
        // Remote inspection of the page is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getMContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

    }

    /**
     * Example: an https URL on the map host passes, the same host over http fails the scheme
     * check, and an empty or null string fails early.
     */
    private static boolean isMapPageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme()) && MAP_PAGE_HOST.equalsIgnoreCase(uri.getHost());
    }


    /**
     * Called by the page's script when a device marker is tapped. Details are attached only if the
     * serial is found in positionList. Example: an unknown sn puts only device_name as null, and
     * the device screen still starts. An exception during the lookup also leaves the intent bare
     * but still starts it.
     */
    @JavascriptInterface
    public void onClickWebView(String pn, String sn, String devCode, String devAddr, String dName) {
        Intent intent = new Intent(getMContext(), ESMainActivity.class);
        String name = "";
        try {
            //查询
            DevicePositionBean item = queryListItem(sn);
            if (item != null) {
                intent.putExtra("device_pn", pn);
                intent.putExtra("device_sn", sn);
                intent.putExtra("device_devcode", devCode);
                intent.putExtra("device_devaddr", devAddr);
                intent.putExtra("device_status", item.status);
                // The device protocol type comes from the stored brand, not from anything the page
                // sends.
                intent.putExtra("device_type", Utils.getDeviceProto(mContext, item.brand));
                intent.putExtra("mapToEsMainFlag", true);
                // An empty display name falls back to the serial number.
                if (TextUtils.isEmpty(dName)) {
                    name = item.sn;
                } else {
                    name = dName;
                }
            } else {
                name = null;
            }
            intent.putExtra("device_name", name);

        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(intent);
    }


    /**
     * 查询单个设备
     *
     * @param sn
     * @return
     */
    private DevicePositionBean queryListItem(String sn) {
        // Linear scan returning the first entry whose sn matches; it returns null for an empty sn
        // or for a list that is empty, for example while a position request is in flight.
        if (Objects.nonNull(positionList) && !TextUtils.isEmpty(sn)) {
            synchronized (positionList) {
                for (int i = 0; i < positionList.size(); i++) {
                    if (positionList.get(i).sn.equals(sn)) {
                        return positionList.get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Called once when the status bar is tapped and once when the dropdown is dismissed, so a full
     * open-and-close returns the arrow to 0 degrees.
     */
    private void setAnimationRote() {
        try {
            if (!isChange) {
                isChange = true;
                //箭头向上
                statusIv.animate().setDuration(500).rotation(180).start();
            } else {
                isChange = false;
                //箭头向下
                statusIv.animate().setDuration(500).rotation(0).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 重新加载webview url
     *
     * @param status
     */
    public void resetWebViewUrlStatus(int status) {
        if (webview != null) {
            String toke = SharedPreferencesUtils.get(mContext, "ems_vender_token");
            String secret = SharedPreferencesUtils.get(mContext, "ems_vender_secret");
            String language = Utils.getLanguage(mContext);
            String url = String.format("https://www.vendor-map.example/plant/SmartEssVendorMap.html?&secret=%s" + "&token=%s&node=%s&i18n=%s", secret, toke, WapConstant.baseApiHost, language);
            if (status != -1) {
                url = url + "&status=" + status;
            }
            Log.e("TAG", "resetWebViewUrlStatus: status=" + status);
            webview.loadUrl(url);
        }

    }

    /**
     * 初始化状态类型
     */
    private void initStatusData() {
        // Runs only while the list is empty, so repeated initData calls do not duplicate entries.
        // The two string arrays are read in step by index and must have the same length, with no
        // more entries than iconArray's six.
        if (Objects.nonNull(statusList) && statusList.isEmpty()) {
            String[] array = getMContext().getResources().getStringArray(R.array.dev_status);
            String[] arrayDesc = getMContext().getResources().getStringArray(R.array.dev_status_desc);
            int[] iconArray = {-1, R.drawable.dev_status_circle_green, R.drawable.dev_status_circle_yellow
                    , R.drawable.dev_status_circle_red, R.drawable.dev_status_circle_blue, R.drawable.dev_status_circle_gray};
            for (int i = 0; i < array.length; i++) {
                Popbean pop = new Popbean();
                // Entry 0 shows the "all status" label, whatever the first resource string says.
                if (i == 0) {
                    pop.setName(getStringRes(R.string.all_status));
                } else {
                    pop.setName(array[i]);
                }
                pop.setDesc(arrayDesc[i]);
                // -1 marks an entry with no icon, which is entry 0.
                if (iconArray[i] != -1) {
                    try {
                        Drawable drawable = getMContext().getDrawable(iconArray[i]);
                        if (Objects.nonNull(drawable)) {
                            pop.setDrawable(drawable);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                statusList.add(pop);
            }
        }

    }


    /**
     * Each row shows the region title, its share as num out of total, the count with a unit, and
     * its colour circle. total is filled in only after all rows exist, in queryAccountRegionView.
     */
    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new QuickAdapterNoDate<DeviceStatusPercentageBean>(list) {

            @Override
            public int getLayoutId(int position) {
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
        };
        adapter.notifyDataSetChanged();
    }


    /**
     * Called from both initData and onResume, so every resume replaces the map-type popup and its
     * highlight goes back to the layout default. If there is no activity, the previous popup,
     * which may be null, is kept.
     */
    private void initPopupWindow() {
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = getActivity();
        if (Objects.nonNull(activity)) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // CommonPopupWindow calls back into initView, initEvent and initWindow to fill the
            // popup's fields and listeners.
            mapType = new CommonPopupWindow(getMContext(), R.layout.map_type_layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT) {

                @Override
                protected void initView() {
                    View view = getContentView();
                    normalTv = view.findViewById(R.id.map_type_normal_tv);
                    satelliteTv = (TextView) view.findViewById(R.id.map_type_satellite_tv);
                    normalIv = (ImageView) view.findViewById(R.id.map_type_normal_img);
                    if (Utils.isSkinDaytimeGreen(mContext)) {
                        normalTv.setTextColor(getResources().getColor(R.color.theme_blue));
                    } else {
                        normalTv.setTextColor(getResources().getColor(R.color.theme_es_green_end));
                    }
                    satelliteIv = (ImageView) view.findViewById(R.id.map_type_satellite_img);

                }

                @Override
                protected void initEvent() {
                    // Picking normal highlights it, clears the satellite highlight and colour,
                    // then closes the popup; the satellite handler below mirrors this.
                    normalIv.setOnClickListener((View view) -> {
                        normalIv.setBackgroundResource(R.drawable.map_border);
                        if (Utils.isSkinDaytimeGreen(mContext)) {
                            normalTv.setTextColor(getResources().getColor(R.color.theme_blue));
                        } else {
                            normalTv.setTextColor(getResources().getColor(R.color.theme_es_green_end));
                        }
                        satelliteTv.setTextColor(getResources().getColor(R.color.theme_text));
                        satelliteIv.setBackground(null);
                        getPopupWindow().dismiss();
                    });
                    satelliteIv.setOnClickListener((View view) -> {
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
                    // Restores full window opacity and clears the dim flag when the popup closes,
                    // whichever option closed it.
                    getPopupWindow().setOnDismissListener(() -> {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        activity.getWindow().setAttributes(lp);
                    });
                }
            };
        }
    }

    /**
     * Dispatches by view id. Opening the region panel hides the add button and fetches fresh
     * counts each time. Closing it, by the group icon, the panel itself or the close icon, shows
     * the add button again only when VertifyUtils.isDealer is true.
     */
    private void onClickListener(View view) {
        if (view.getId() == R.id.area_group_iv) {     //百分比
            if (percentageLayout.getVisibility() == View.VISIBLE) {
                percentageLayout.setVisibility(View.GONE);
                if (VertifyUtils.isDealer(getMContext())) {
                    addCollectorFb.setVisibility(View.VISIBLE);
                }
            } else {
                percentageLayout.setVisibility(View.VISIBLE);
                addCollectorFb.setVisibility(View.GONE);
                queryAccountRegionView();

            }
        } else if (view.getId() == R.id.piechart_layout) {
            if (percentageLayout.getVisibility() == View.VISIBLE) {
                percentageLayout.setVisibility(View.GONE);
                if (VertifyUtils.isDealer(getMContext())) {
                    addCollectorFb.setVisibility(View.VISIBLE);
                }
            }
        } else if (view.getId() == R.id.map_view_iv) {      //地图切换
            // Relies on mapType having been built by initPopupWindow.
            PopupWindow popupWindow = mapType.getPopupWindow();
            popupWindow.setAnimationStyle(R.style.popAnimTranslate);
            popupWindow.showAsDropDown(mapTypeBtn, 0, 0, Gravity.START);
        } else if (view.getId() == R.id.area_add_collector_iv) {//添加电站
            // getH5Data(1) chooses between the web-based and the native add-collector screen.
            if (H5SwitchUtil.getH5Data(1)) {
                //跳转webview添加电站
                startActivity(new Intent(mContext, AddCollectorH5Activity.class));
            } else {
                startActivity(new Intent(mContext, AddCollectorActivity.class));
            }
        } else if (view.getId() == R.id.close_iv) { // 关闭百分比布局
            percentageLayout.setVisibility(View.GONE);
            if (VertifyUtils.isDealer(getMContext())) {
                addCollectorFb.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.status_layout) {    //状态
            setAnimationRote();
            showPopupWindow();
        }

    }

    /**
     * 设备状态窗口
     */
    private void showPopupWindow() {
        // A new dropdown is built on every tap from the current statusList, with its height from
        // ScreenUtils relative to statusLayout.
        spinnerPopwindow = new SpinnerPopwindow(getMContext(), statusList, itemClickListener);
        spinnerPopwindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        spinnerPopwindow.setHeight(ScreenUtils.getPopHeight(getMContext(), statusLayout));
        spinnerPopwindow.showAsDropDown(statusLayout);
        // Set after showing, so the dropdown opens with the last chosen filter highlighted.
        spinnerPopwindow.setCurrentItem(itemIndex);   //设置默认的选择的条目
        // Closing the dropdown, by a pick or by an outside tap, flips the arrow back.
        spinnerPopwindow.setOnDismissListener(() -> {
            setAnimationRote();
            spinnerPopwindow.dismiss();
        });
    }

    /**
     * 经销商添加电站
     */
    private void addCollector() {
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                EventBus.getDefault().postSticky(new MessageEvent("mapAddCollector"));
            } else {
                // 未同意 请求 调取摄像头的权限
                permissionDialog = new CommonDialog(getMContext(), R.style.CommonDialog, getStringRes(R.string.permission_camera_add_coll), (dialog, confirm) -> {
                    if (confirm) {
                        Utils.dismissDialog(permissionDialog);
                        new PermissionPageUtils(getMContext()).jumpPermissionPage();
                    } else {
                        CustomToast.longToast(getMContext(), R.string.permission_camera_no_open);
                    }
                });
                permissionDialog.show();
            }
        });
    }

    /**
     * 查询区域电站数
     */
    private void queryAccountRegionView() {
        // Requests device counts per region for devtype 2304 and fills the pie chart and the row
        // list.
        String printf2Str = Misc.printf2Str("&action=webQueryDeviceRegionViewEs&devtype=%s", 2304);
        String vendorUrl = VertifyUtils.getVendorUrl(getMContext(), printf2Str);
        OkHttpUtils.get()
                .url(vendorUrl)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        Utils.showDialog(baseDialog);
                        noDataTv.setVisibility(View.GONE);
                        piechart.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);

                    }

                    // On a network error, the no-data text replaces the chart and the list.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        noDataTv.setVisibility(View.VISIBLE);
                        piechart.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            DeviceAreaViewBean data = null;
                            try {
                                Gson gson = new Gson();
                                data = gson.fromJson(response, DeviceAreaViewBean.class);

                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                noDataTv.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                piechart.setVisibility(View.GONE);
                            }
                            if (Objects.nonNull(data) && data.err == 0) {
                                noDataTv.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                piechart.setVisibility(View.VISIBLE);
                                // Cleared before refilling so rows don't pile up when the panel is
                                // opened again.
                                list.clear();
                                //显示百分比数据
                                List<DeviceAreaViewBean.AreaViewBean> dataList = data.dat;
                                List<String> colorList = getColorList();
                                // When dat is empty the rows are cleared, and the no-data text
                                // replaces the chart and the list.
                                if (Objects.nonNull(dataList) && dataList.size() > 0) {
                                    int[] array = new int[dataList.size()];
                                    int devCount = 0;
                                    L.d("piechart", "response size:" + dataList.size());
                                    // Example: regions with num 3 and 1 give rows coloured by
                                    // index 0 and 1, array {3, 1} for the chart and devCount 4.
                                    for (int i = 0, len = dataList.size(); i < len; i++) {
                                        DeviceAreaViewBean.AreaViewBean areaViewBean = dataList.get(i);
                                        DeviceStatusPercentageBean statusPercentageBean = new DeviceStatusPercentageBean();
                                        statusPercentageBean.num = areaViewBean.num;
                                        statusPercentageBean.title = areaViewBean.country;
                                        if (Utils.isSkinDaytimeGreen(mContext)) {
                                            // 按顺序循环取颜色
                                            statusPercentageBean.colorId = skinImgId[i % skinImgId.length];
                                        } else {
                                            statusPercentageBean.colorId = imgId[i % imgId.length];
                                        }
                                        devCount += areaViewBean.num;
                                        statusPercentageBean.unit = getMContext().getResources().getString(R.string.device_unit);
                                        list.add(statusPercentageBean);
                                        array[i] = areaViewBean.num;
                                    }
                                    // total is set in a second pass because the sum is known only
                                    // after the loop; in the example both rows get 4, so they show
                                    // 3 of 4 and 1 of 4.
                                    int len = list.size();
                                    for (int i = 0; i < len; i++) {
                                        list.get(i).total = devCount;
                                    }
                                    // Slice colours come from getColorList, not from the row
                                    // drawables chosen above.
                                    piechart.initview(array, colorList);
                                } else {
                                    noDataTv.setVisibility(View.VISIBLE);
                                    piechart.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                                // Runs for an empty dat too, so the cleared list empties the rows.
                                adapter.notifyDataSetChanged();
                            } else {
                                noDataTv.setVisibility(View.VISIBLE);
                                piechart.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                                // Reached when data is null or err is non-zero; the chart is reset
                                // to two zero slices, while the rows keep their previous contents.
                                int[] array = {0, 0};
                                piechart.initview(array, getColorList());
                            }

                        } else {
                            noDataTv.setVisibility(View.VISIBLE);
                            piechart.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        Utils.dismissDialog(baseDialog);
                    }
                });
    }

    /**
     * tab：经销商 设备地图的位置列表
     *
     * @param devStatus 状态 是否需要查询 不需要 -1
     */
    private void queryDeviceLocationList(int devStatus) {
        // Requests device positions for devtype 2304. A status other than -1 is appended; for
        // example, status 3 adds a "&status=3" part built by Misc.printf2Str.
        String printf2Str = Misc.printf2Str("&action=webQueryDevicePositionEs&devtype=%s", 2304);
        if (devStatus != -1) {
            printf2Str = printf2Str + Misc.printf2Str("&status=%s", devStatus);
        }
        String vendorUrl = VertifyUtils.getVendorUrl(getMContext(), printf2Str);

        OkHttpUtils.get()
                .url(vendorUrl)
                .tag(this)
                .build()
                .execute(new DevicePositionJsonCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Emptied before the request goes out, so until the response arrives a tap
                        // on the page finds no device and opens the screen without details.
                        if (Objects.nonNull(positionList)) {
                            synchronized (positionList) {
                                positionList.clear();
                            }
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        Utils.dismissDialog(baseDialog);
                    }

                    // On a network error the list stays empty, as onBefore left it.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onServerRspSuccess(List<DevicePositionBean> response, int id) {
                        if (positionList != null && response != null) {
                            // Duplicates by position are removed before the marker background is
                            // set for each device from its status.
                            List<DevicePositionBean> lastList = removeRepeatData(response);
                            List<DevicePositionBean> listData = new ArrayList<>();

                            for (int i = 0, size = lastList.size(); i < size; i++) {
                                DevicePositionBean devicePositionBean = lastList.get(i);
                                devicePositionBean.bgImg = Utils.getResIdByStatus(devicePositionBean.status);
                                listData.add(devicePositionBean);
                            }
                            // Rows are appended under the lock so that a concurrent bridge lookup
                            // sees the list either before or after the whole batch.
                            synchronized (positionList) {
                                positionList.addAll(listData);
                            }
                        }
                    }

                    @Override
                    public void onServerRspException(Rsp rsp, int id) {
                        L.desc(rsp);
                    }
                });

    }

    /**
     * 去除重复的数据
     */
    private List<DevicePositionBean> removeRepeatData(List<DevicePositionBean> list) {
        // Entries are keyed by their lat string, or by lat and lon when that lat is already taken
        // by an entry with another lon. The returned list follows HashMap iteration
        // order, not the order the server sent.
        Map<String, DevicePositionBean> map = new HashMap<String, DevicePositionBean>();
        try {
            for (DevicePositionBean devicePositionBean : list) {
                if (map.containsKey(String.valueOf(devicePositionBean.lat))) {
                    DevicePositionBean bean = map.get(String.valueOf(devicePositionBean.lat));
                    if (Objects.nonNull(bean) && bean.lon != devicePositionBean.lon) {
                        map.put(devicePositionBean.lat + "," + devicePositionBean.lon, devicePositionBean);
                    }
                } else {
                    map.put(String.valueOf(devicePositionBean.lat), devicePositionBean);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<DevicePositionBean>(map.values());

    }

    /**
     * @return 颜色集合
     */
    private List<String> getColorList() {
        // The daytime-green skin takes its slice colours from its own array; otherwise the default
        // chart colours are used. The returned list is fixed-size, backed by the array.
        String[] array;
        if (Utils.isSkinDaytimeGreen(mContext)) {
            array = getMContext().getResources().getStringArray(R.array.skin_chart_color);
        } else {
            array = getMContext().getResources().getStringArray(R.array.chart_color);
        }
        return Arrays.asList(array);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the map-type popup on each resume, as described for initPopupWindow.
        initPopupWindow();
    }

    @Subscribe
    public void onEventRefresh(MessageEvent event) {
        if (event.getMessage().equals( "add_collector_succ")) {
            L.d(" Amap fragment ,onEventRefresh . 刷新设备列表");
            queryDeviceLocationList(-1);
            resetWebViewUrlStatus(-1);
        
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart, so no events arrive after the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
