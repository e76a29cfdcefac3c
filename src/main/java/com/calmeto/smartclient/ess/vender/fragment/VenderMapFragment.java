/*
 * Shows device-location and per-area device-count views for a vendor account, built from several
 * HTTP queries whose results fill shared lists and widgets. initData sets up the status filter
 * list, the percentage adapter and the map-type popup, then loads device positions and the account
 * info. The status spinner feeds queryDeviceLocationList a numeric status code. The area panel
 * feeds queryAccountRegionView, whose parsed rows drive both the pie chart and the RecyclerView
 * through the shared list. EventBus is registered in onStart and unregistered in onDestroy, so a
 * refresh event received in between reloads the positions.
 */
package com.calmeto.smartclient.ess.vender.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.calmeto.smartclient.ess.ui.base.BaseFragment;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.PermissionPageUtils;
import com.calmeto.smartclient.ess.utils.ScreenUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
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

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class VenderMapFragment extends BaseFragment
{

    /**
     * Anchor view under which the map-type popup drops down when map_view_iv is clicked.
     */
    FloatingActionButton mapTypeBtn;
    /**
     * Add-collector button; its visibility follows the account role after getUserInfo, and it is
     * hidden while percentageLayout is open.
     */
    FloatingActionButton addCollectorFb;
    ImageView statusIv; //箭头图标
    /**
     * Pie chart fed with per-area device counts and a colour list from getColorList.
     */
    PieChart piechart;
    LinearLayout statusLayout;
    /**
     * Panel holding the pie chart and the per-area list; opening it hides the add-collector button
     * and triggers queryAccountRegionView.
     */
    ConstraintLayout percentageLayout;
    RecyclerView recyclerView;
    TextView titleTv;
    TextView devStatusTv;
    /**
     * Shown in place of the chart and list whenever the area query fails, returns empty text or
     * returns a non-zero err.
     */
    TextView noDataTv;
    ListView resultLv;

    /**
     * 设备位置信息
     */
    private List<DevicePositionBean> positionList = new ArrayList<>();
    /**
     * Declared height cap for a list; nothing in this class reads it.
     */
    private static final int HEIGHT_LIST_MAX = 200;//最大高度
    /**
     * Spinner entries built once by initStatusData; each entry's desc holds the status code sent
     * with the position query.
     */
    private List<Popbean> statusList = new ArrayList<>();//状态筛选
    /**
     * Recreated on every showPopupWindow call, so this always refers to the most recently shown
     * spinner.
     */
    private SpinnerPopwindow spinnerPopwindow = null;
    /**
     * Tracks whether the status arrow currently points at 180 degrees, so each setAnimationRote
     * call flips it.
     */
    private boolean isChange = false;
    private QuickAdapterNoDate adapter;
    private CommonPopupWindow mapType;
    /**
     * Backing list shared with the adapter created in initAdapter; queryAccountRegionView clears
     * and refills it in place so the adapter sees the new rows.
     */
    private List<DeviceStatusPercentageBean> list;
    private TextView normalTv, satelliteTv;
    private ImageView normalIv, satelliteIv;
    private BaseAdapter mapSearchAdapter;
    private CommonDialog permissionDialog;
    private UserBean userBean;//用户基本信息

    /**
     * Thirteen status-dot drawables used as per-area colour markers, indexed by row position
     * modulo the array length, so the fourteenth area reuses the first colour.
     */
    private int[] imgId = {R.drawable.dev_status_circle_green, R.drawable.dev_status_circle_yellow, R.drawable.dev_status_circle_blue,
            R.drawable.dev_status_circle_red, R.drawable.dev_status_circle_light_blue, R.drawable.dev_status_circle_purple,
            R.drawable.dev_status_circle_light_dkgray, R.drawable.dev_status_circle_light_dark_blue, R.drawable.dev_status_circle_light_grey,
            R.drawable.dev_status_circle_light_dark_green, R.drawable.dev_status_circle_light_deep_purple, R.drawable.dev_status_circle_light_green, R.drawable.dev_status_circle_light_black};
    
    /**
     * Same length and order as imgId except the first entry, used instead of imgId when the
     * daytime-green skin is active.
     */
    private int[] skinImgId = {R.drawable.dev_status_circle_light_blue, R.drawable.dev_status_circle_yellow, R.drawable.dev_status_circle_blue,
            R.drawable.dev_status_circle_red, R.drawable.dev_status_circle_light_blue, R.drawable.dev_status_circle_purple,
            R.drawable.dev_status_circle_light_dkgray, R.drawable.dev_status_circle_light_dark_blue, R.drawable.dev_status_circle_light_grey,
            R.drawable.dev_status_circle_light_dark_green, R.drawable.dev_status_circle_light_deep_purple, R.drawable.dev_status_circle_light_green, R.drawable.dev_status_circle_light_black};

    /**
     * 设备状态选择
     */
    private int itemIndex = 0;
    /**
     * Selecting a spinner row stores its index, shows its name and reloads positions filtered by
     * the row's desc parsed as an int; a non-numeric desc throws and is caught below, leaving the
     * list unreloaded.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
        {
            spinnerPopwindow.dismiss();
            itemIndex = i;
            // Marks the chosen row so the next spinner built in showPopupWindow opens with this
            // selection.
            spinnerPopwindow.setCurrentItem(itemIndex);
            try
            {
                Popbean popbean = statusList.get(itemIndex);
                if(null != popbean)
                {
                    devStatusTv.setText(popbean.getName());
                    queryDeviceLocationList(Integer.parseInt(popbean.getDesc()));
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected int initLayout()
    {
        return R.layout.vender_map_fragment_layout;
    }

    @Override
    protected void initData()
    {
        // Skips all setup while the fragment is hidden, so none of the widgets below are
        // initialised in that case.
        if(isHidden)
        {
            return;
        }

        initStatusData();
        titleTv.setText(R.string.vender_main_tab_map);
        // The pie chart's no-data text colour follows the active skin: blue for the daytime-green
        // skin, green otherwise.
        if (Utils.isSkinDaytimeGreen(mContext))
        {
            piechart.setNoDataTextColor(getResources().getColor(R.color.theme_blue));
        }
        else
        {
            piechart.setNoDataTextColor(getResources().getColor(R.color.theme_green));
        }

        try
        {
            piechart.setNoDataText(getResources().getString(R.string.tips_no_data));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        resultLv.setAdapter(mapSearchAdapter);

        // initAdapter must run before setAdapter because it is what creates the adapter and its
        // backing list.
        initAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        recyclerView.addItemDecoration(new CommonRecDivider(getMContext(), LinearLayout.VERTICAL));//添加分割线
        recyclerView.setAdapter(adapter);

        // -1 means no status filter, so the first load covers devices in every status.
        queryDeviceLocationList(-1);//请求设备位置信息
        getUserInfo();
        initPopupWindow();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo()
    {
        // The query carries only the action; the URL itself comes from VertifyUtils.getVendorUrl.
        String params = "&action=queryAccountInfo";
        params = Misc.printf2Str(params, "");
        String url = VertifyUtils.getVendorUrl(getMContext(), params);

        OkHttpUtils.get().tag(this).url(url).build().execute(new ServerJsonGenericsCallback<UserBean>()
        {
            @Override
            public void onAfter(int id)
            {
                super.onAfter(id);
            }

            @Override
            public void onServerRspSuccess(UserBean response, int rspId)
            {
                // The response is stored even when null; only a non-null response changes the
                // button visibility.
                VenderMapFragment.this.userBean = response;
                if (null != response)
                {
                    int roleId = response.getRole();
                    Log.e("role", "role===" + roleId);
                    // Role 1 hides the add-collector button and every other role shows it.
                    if (roleId == 1)
                    {
                        addCollectorFb.setVisibility(View.GONE);
                    }
                    else
                    {
                        addCollectorFb.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id)
            {
            }

            @Override
            public void onServerRspException(Rsp rsp, int rspId)
            {

            }
        });
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // onStart can run several times over the fragment's life, so the check stops a second
        // registration of the same subscriber.
        if(!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 设置旋转动画
     */
    private void setAnimationRote()
    {
        try
        {
            // Alternates between 0 and 180 degrees over 500 ms. It runs once when the spinner
            // opens and again when it is dismissed, so the arrow ends up back where it started.
            if(isChange)
            {
                isChange = false;
                statusIv.animate().setDuration(500).rotation(0).start();
            }
            else
            {
                isChange = true;
                statusIv.animate().setDuration(500).rotation(180).start();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 设备状态数据初始化
     */
    private void initStatusData()
    {
        // Builds the list only when it is empty, so repeated initData calls do not add duplicate
        // entries.
        if(null != statusList && statusList.size() <= 0)
        {
            String[] statusName = getMContext().getResources().getStringArray(R.array.dev_status);
            String[] statusCode = getMContext().getResources().getStringArray(R.array.dev_status_desc);
            // Icons pair with the status arrays by index; the -1 at index 0 leaves the "all" entry
            // without an icon.
            int[] imgIds = new int[]{-1, R.drawable.dev_status_circle_green, R.drawable.dev_status_circle_yellow, R.drawable.dev_status_circle_red,
                    R.drawable.dev_status_circle_blue, R.drawable.dev_status_circle_gray};
            for(int i = 0; i < statusName.length; i++)
            {
                Popbean popbean = new Popbean();
                // Entry 0 takes its name from the all_status string instead of the array, but
                // still takes its code from dev_status_desc.
                if(i == 0)
                {
                    popbean.setName(getStringRes(R.string.all_status));
                }
                else
                {
                    popbean.setName(statusName[i]);//设置状态
                }
                popbean.setDesc(statusCode[i]);//设置状态码
                if(imgIds[i] != -1)
                {
                    try
                    {
                        // A drawable that cannot be loaded is logged and skipped, so the entry is
                        // still added without an icon.
                        Drawable drawable = getMContext().getDrawable(imgIds[i]);
                        if(drawable != null)
                        {
                            popbean.setDrawable(drawable);//设置状态小图标
                        }
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                statusList.add(popbean);
            }
        }
    }

    private void initAdapter()
    {
        // Creates a fresh list and adapter on each call, so the RecyclerView must be given the
        // adapter again afterwards, as initData does.
        list = new ArrayList<>();
        adapter = new QuickAdapterNoDate<DeviceStatusPercentageBean>(list)
        {
            @Override
            public int getLayoutId(int viewType)
            {
                return R.layout.item_status_percentage_layout;
            }

            @Override
            public void convert(VH holder, DeviceStatusPercentageBean bean, int position)
            {
                try
                {
                    holder.setText(R.id.dev_title, bean.title);
                    // The percentage comes from Utils.getPercentage(num, total), where total is
                    // the sum over all areas set after the rows are built; for example 3 of 10
                    // devices.
                    holder.setText(R.id.dev_percentage_tv, Utils.getPercentage(bean.num, bean.total));
                    holder.setText(R.id.dev_num_tv, bean.num + " " + bean.unit);
                    holder.setImageResources(R.id.dev_status_iv, bean.colorId);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        };
        adapter.notifyDataSetChanged();
    }

    private void initPopupWindow()
    {
        DisplayMetrics dm = new DisplayMetrics();
        final Activity activity = getActivity();
        // Without an attached activity no popup is built and mapType keeps its previous value,
        // which may still be null.
        if (activity != null)
        {
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            mapType = new CommonPopupWindow(getMContext(),
                    R.layout.map_type_layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            {
                @Override
                protected void initView()
                {
                    View view = getContentView();
                    normalTv = (TextView) view.findViewById(R.id.map_type_normal_tv);
                    satelliteTv = (TextView) view.findViewById(R.id.map_type_satellite_tv);
                    normalIv = (ImageView) view.findViewById(R.id.map_type_normal_img);
                    // The normal map type starts highlighted in the skin's theme colour, marking
                    // it as the default selection.
                    if (Utils.isSkinDaytimeGreen(mContext))
                    {
                        normalTv.setTextColor(getResources().getColor(R.color.theme_blue));
                    }
                    else
                    {
                        normalTv.setTextColor(getResources().getColor(R.color.theme_es_green_end));
                    }
                    satelliteIv = (ImageView) view.findViewById(R.id.map_type_satellite_img);
                }

                @Override
                protected void initEvent()
                {
                    // Each map-type option highlights itself with map_border and the theme colour,
                    // resets the other option to theme_text without a border, then closes the
                    // popup.
                    normalIv.setOnClickListener(view -> {
                        normalIv.setBackgroundResource(R.drawable.map_border);
                        if (Utils.isSkinDaytimeGreen(mContext))
                        {
                            normalTv.setTextColor(getResources().getColor(R.color.theme_blue));
                        }
                        else
                        {
                            normalTv.setTextColor(getResources().getColor(R.color.theme_es_green_end));
                        }

                        satelliteTv.setTextColor(getResources().getColor(R.color.theme_text));
                        satelliteIv.setBackground(null);
                        getPopupWindow().dismiss();
                    });

                    satelliteIv.setOnClickListener(view -> {
                        satelliteIv.setBackgroundResource(R.drawable.map_border);
                        if (Utils.isSkinDaytimeGreen(mContext))
                        {
                            satelliteTv.setTextColor(getResources().getColor(R.color.theme_blue));
                        }
                        else
                        {
                            satelliteTv.setTextColor(getResources().getColor(R.color.theme_es_green_end));
                        }

                        normalTv.setTextColor(getResources().getColor(R.color.theme_text));
                        normalIv.setBackground(null);
                        getPopupWindow().dismiss();
                    });
                }

                @Override
                protected void initWindow()
                {
                    super.initWindow();
                    // On dismiss the window alpha is reset to 1 and FLAG_DIM_BEHIND is cleared, so
                    // the activity ends undimmed however the popup was shown.
                    getPopupWindow().setOnDismissListener(() -> {
                        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                        params.alpha = 1f;
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        activity.getWindow().setAttributes(params);
                    });
                }
            };
        }
    }

    private void _onClickListener(View view)
    {
        //区域分组
        if(view.getId() == R.id.area_group_iv)
        {
            // Toggles the area panel. Closing it brings the add-collector button back only for
            // dealer accounts; opening it hides the button and reloads the area counts.
            if(percentageLayout.getVisibility() == View.VISIBLE)
            {
                percentageLayout.setVisibility(View.GONE);
                if(VertifyUtils.isDealer(getMContext()))
                {
                    addCollectorFb.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                percentageLayout.setVisibility(View.VISIBLE);
                addCollectorFb.setVisibility(View.GONE);
                queryAccountRegionView();
            }
        }
        //饼状图布局
        else if(view.getId() == R.id.piechart_layout)
        {
            // Tapping the chart area only closes the panel, never opens it, using the same dealer
            // rule for the button.
            if(percentageLayout.getVisibility() == View.VISIBLE)
            {
                percentageLayout.setVisibility(View.GONE);
                if(VertifyUtils.isDealer(getMContext()))
                {
                    addCollectorFb.setVisibility(View.VISIBLE);
                }
            }
        }
        // 地图类型
        else if(view.getId() == R.id.map_view_iv)
        {
            // Uses the popup built by the latest initPopupWindow call; this relies on mapType
            // having been created while an activity was attached.
            PopupWindow popupWindow = mapType.getPopupWindow();
            popupWindow.setAnimationStyle(R.style.popAnimTranslate);
            popupWindow.showAsDropDown(mapTypeBtn, 0, 0, Gravity.START);
        }
        // 添加设备
        else if(view.getId() == R.id.area_add_collector_iv)
        {
            startActivity(new Intent(getMContext(),AddCollectorActivity.class));
        }
        //关闭饼状图布局
        else if(view.getId() == R.id.close_iv)
        {
            percentageLayout.setVisibility(View.GONE);
            if(VertifyUtils.isDealer(getMContext()))
            {
                addCollectorFb.setVisibility(View.VISIBLE);
            }
        }
        // 设备状态
        else if(view.getId() == R.id.status_layout)
        {
            // The arrow rotates before the spinner appears; the spinner's dismiss listener rotates
            // it back.
            setAnimationRote();
            showPopupWindow();
        }
    }

    /**
     * 显示设备状态选择菜单
     */
    private void showPopupWindow()
    {
        // A new spinner is built each time from the shared statusList and listener, then restored
        // to the last chosen itemIndex.
        spinnerPopwindow = new SpinnerPopwindow(getMContext(), statusList, itemClickListener);
        spinnerPopwindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        spinnerPopwindow.setHeight(ScreenUtils.getPopHeight(getMContext(), statusLayout));
        spinnerPopwindow.showAsDropDown(statusLayout);
        spinnerPopwindow.setCurrentItem(itemIndex);
        spinnerPopwindow.setOnDismissListener(() -> {
            setAnimationRote();
            spinnerPopwindow.dismiss();
        });
    }

    /**
     * 添加采集器
     */
    private void addCollector()
    {
        // Asks for the camera permission. When it is granted, a sticky "mapAddCollector" event is
        // posted for subscribers; when it is refused, a dialog offers the app's permission page.
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if(granted)
                    {
                        //允许添加数采
                        EventBus.getDefault().postSticky(new MessageEvent("mapAddCollector"));
                    }
                    else
                    {
                        //用户手动禁止了授权，显示具体的提示
                        permissionDialog = new CommonDialog(getMContext(), R.style.CommonDialog, getStringRes(R.string.permission_camera_add_coll), (dialog, confirm) -> {
                            // Confirm closes the dialog and opens the permission settings page;
                            // cancel only shows a long toast saying the camera permission is off.
                            if(confirm)
                            {
                                //跳转到APP详情权限页面
                                Utils.dismissDialog(permissionDialog);
                                new PermissionPageUtils(getMContext()).jumpPermissionPage();
                            }
                            else
                            {
                                //提示 权限
                                CustomToast.longToast(getMContext(), R.string.permission_camera_no_open);
                            }
                        });
                        permissionDialog.show();
                    }
                });
    }

    /**
     * 按区域查询设备数量，用于饼状图和列表
     */
    private void queryAccountRegionView()
    {
        // The devtype placeholder is filled with the fixed value 2304 through Misc.printf2Str, the
        // same value queryDeviceLocationList uses.
        String params = "&action=webQueryDeviceRegionViewEs&devtype=%s";
        params = Misc.printf2Str(params, 2304);
        String url = VertifyUtils.getVendorUrl(getMContext(), params);

        OkHttpUtils.get().url(url).tag(this).build().execute(new StringCallback()
        {
            @Override
            public void onBefore(Request request, int id)
            {
                super.onBefore(request, id);
                // The progress dialog and the chart and list are shown before the request, so a
                // previous no-data state does not linger while loading.
                Utils.showDialog(baseDialog);
                noDataTv.setVisibility(View.GONE);
                piechart.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAfter(int id)
            {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onResponse(String response, int id)
            {
                if(!TextUtils.isEmpty(response))
                {
                    DeviceAreaViewBean deviceAreaViewBean = null;
                    try
                    {
                        // A parse failure leaves deviceAreaViewBean null, so the else branch below
                        // runs as well and resets the chart to zeros.
                        deviceAreaViewBean = new Gson().fromJson(response, DeviceAreaViewBean.class);
                    }
                    catch(JsonSyntaxException e)
                    {
                        e.printStackTrace();
                        noDataTv.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        piechart.setVisibility(View.GONE);
                    }

                    // Only err == 0 counts as success; any other code is handled as no data.
                    if(deviceAreaViewBean != null && deviceAreaViewBean.err == 0)
                    {
                        noDataTv.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        piechart.setVisibility(View.VISIBLE);

                        // Cleared before refilling so the adapter's shared list holds only this
                        // response's rows; an empty dat leaves the list empty and the chart
                        // unchanged.
                        list.clear();
                        List<DeviceAreaViewBean.AreaViewBean> listData = deviceAreaViewBean.dat;
                        List<String> colorList = getColorList();
                        if(listData != null && listData.size() > 0)
                        {
                            int num = 0;
                            int value[] = new int[listData.size()];// 饼状图数值
                            L.d("piechart","response size:"+listData.size());
                            // Builds one row per area and its slice value, and sums the counts.
                            // For example, counts 5, 3 and 2 give values {5,3,2} and num 10.
                            for(int i = 0, size = listData.size(); i < size; i++)
                            {
                                DeviceAreaViewBean.AreaViewBean data = listData.get(i);
                                DeviceStatusPercentageBean bean = new DeviceStatusPercentageBean();
                                bean.num = data.num;
                                bean.title = data.country;
                                if (Utils.isSkinDaytimeGreen(mContext))
                                {
                                    bean.colorId = skinImgId[i%skinImgId.length];
                                }
                                else
                                {
                                    bean.colorId = imgId[i % imgId.length]; // 图片 显示
                                }
                                num += data.num;//累加
                                bean.unit = getMContext().getResources().getString(R.string.device_unit);
                                list.add(bean);
                                value[i] = data.num; // 饼状图数值
                            }
                            // Totals can only be set after the first loop, because num is complete
                            // only once every area has been added; each row then shows its share,
                            // such as 5 of 10.
                            for(int i = 0, size = list.size(); i < size; i++)
                            {
                                list.get(i).total = num;
                            }
                            piechart.initview(value, colorList);
                        }
                        adapter.notifyDataSetChanged();

                    }
                    else
                    {
                        noDataTv.setVisibility(View.VISIBLE);
                        piechart.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        // Resets the chart with two zero slices so it drops any earlier area data
                        // while hidden.
                        piechart.initview(new int[]{0,0}, getColorList());
                    }
                }
                else
                {
                    noDataTv.setVisibility(View.VISIBLE);
                    piechart.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id)
            {
                // Network errors only switch to the no-data view; the adapter's list keeps its
                // last contents.
                noDataTv.setVisibility(View.VISIBLE);
                piechart.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 查询设备列表
     */
    private void queryDeviceLocationList(int status)
    {
        String params = "&action=webQueryDevicePositionEs&devtype=%s";
        params = Misc.printf2Str(params, 2304);
        // A status of -1 leaves out the status parameter, so the server returns positions for
        // every status.
        if(status != -1)
        {
            params += Misc.printf2Str("&status=%s", status);
        }

        String url = VertifyUtils.getVendorUrl(getMContext(), params);
        OkHttpUtils.get().url(url).tag(this).build().execute(new DevicePositionJsonCallback()
        {
            @Override
            public void onBefore(Request request, int id)
            {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
                // Clearing here means each response replaces the previous positions instead of
                // being added to them.
                if (positionList != null)
                {
                    positionList.clear();
                }
            }

            @Override
            public void onAfter(int id)
            {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onServerRspException(Rsp rsp, int rspId)
            {
                // Server-side failure codes are only logged through L.desc; positionList stays
                // cleared.
                L.desc(rsp);
            }

            @Override
            public void onServerRspSuccess(List<DevicePositionBean> beans, int rspId)
            {
                if (positionList != null)
                {
                    if (null != beans)
                    {
                        // Duplicate coordinates are dropped first. Every remaining bean then gets
                        // its bgImg from Utils.getResIdByStatus for its status before being
                        // appended.
                        beans = removeRepeatData(beans); // 数据去重
                        List<DevicePositionBean> beanList = new ArrayList<>();
                        for (int i = 0, size = beans.size(); i < size; i++)
                        {
                            DevicePositionBean bean = beans.get(i);
                            int res = Utils.getResIdByStatus(bean.status);
                            bean.bgImg = res;
                            beanList.add(bean);
                        }
                        positionList.addAll(beanList);
                    }
                    Utils.dismissDialog(baseDialog);
                }
            }

            @Override
            public void onError(Call call, Exception e, int i)
            {

            }
        });
    }


    /**
     * 移除重复数据
     */
    private List<DevicePositionBean> removeRepeatData(List<DevicePositionBean> originData)
    {
        // Entries are grouped by latitude as the map key; a second longitude at that latitude is
        // keyed by latitude and longitude together.
        Map tempMap = new HashMap<>();

        try
        {
            for(DevicePositionBean value : originData)
            {
                // A later bean is compared only with the first bean stored under its latitude. For
                // example, (10,20),(10,20),(10,30),(10,30) keeps (10,20) under key 10 and (10,30)
                // under "10,30", where the fourth bean overwrites the third.
                if(tempMap.containsKey(value.lat))
                {
                    DevicePositionBean firstData = (DevicePositionBean) tempMap.get(value.lat);
                    if(firstData != null)
                    {
                        if(firstData.lon == value.lon)
                            continue;
                        else
                            tempMap.put(value.lat + "," + value.lon, value);
                    }
                }
                else
                {
                    tempMap.put(value.lat, value);
                }
            }
        }
        catch(Exception e)
        {
            // If an exception interrupts the loop, the beans already placed in the map are still
            // returned.
            e.printStackTrace();
        }
        // The result comes from HashMap values, so the input order of the beans is not kept.
        return new ArrayList<DevicePositionBean>(tempMap.values());
    }

    private List<String> getColorList()
    {
        String[] colorArray = null;
        // Chart colours follow the same skin check as the row icons, so slices and list markers
        // come from matching themed sets.
        if (Utils.isSkinDaytimeGreen(mContext))
        {
            colorArray = getMContext().getResources().getStringArray(R.array.skin_chart_color);
        }
        else
        {
            colorArray = getMContext().getResources().getStringArray(R.array.chart_color);
        }

        // Arrays.asList returns a fixed-size view of the resource array, so callers cannot add or
        // remove colours.
        return Arrays.asList(colorArray);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Every resume rebuilds the map-type popup and reloads the area counts, even when the area
        // panel is closed.
        initPopupWindow();
        queryAccountRegionView();
    }

    @Subscribe
    public void onEventRefresh(MessageEvent messageEvent)
    {
        // Only the add_collector_succ message triggers a reload, and it always reloads with no
        // status filter, whatever status the spinner shows.
        if (messageEvent.getMessage().equals("add_collector_succ"))
        {
            L.d(" Amap fragment ,onEventRefresh . 刷新设备列表");
            queryDeviceLocationList(-1);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pairs with the registration in onStart so the destroyed fragment no longer receives
        // refresh events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }
}
