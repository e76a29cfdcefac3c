/*
 * Shows an energy storage device's power flow screen. It polls a web service for solar, battery,
 * load, grid, micro-inverter and small-generator readings, formats each value with a W or kW unit,
 * and draws them as labels, arrow views and an EnergyView diagram, with a sorted parameter list
 * below. initData binds the views, reads the DeviceBean from the host ESMainActivity and starts
 * two loops on one RefreshHandler: a 60-second runnable that clears the labels and re-queries, and
 * a 16 ms message loop that pushes the cached direction flags into the EnergyFlowView arrows.
 * queryDeviceEnergyFlow writes those flags and a set of String fields that feed
 * EnergyView.setData, while queryParamList chains into queryParamData to fill the list. Lifecycle
 * callbacks stop both loops by removing the runnable and nulling the handler field, and restart
 * them when the fragment is shown again.
 */
package com.calmeto.smartclient.ess.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.QuickAdapter;
import com.calmeto.smartclient.ess.bean.DeviceBean;
import com.calmeto.smartclient.ess.bean.DeviceEnergyFlowBean;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.ParamDataBean;
import com.calmeto.smartclient.ess.bean.ParameterBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.EnergyFlowView;
import com.calmeto.smartclient.ess.custom.EnergyView;
import com.calmeto.smartclient.ess.custom.FullyLinearLayoutManager;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.callback.ServerRspCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.ChartPvPanelActivity;
import com.calmeto.smartclient.ess.ui.CollectorNewActivity;
import com.calmeto.smartclient.ess.ui.DeviceParamSettingActivity;
import com.calmeto.smartclient.ess.ui.ESDeviceDetailActivity;
import com.calmeto.smartclient.ess.ui.ESMainActivity;
import com.calmeto.smartclient.ess.ui.ESSettingActivity;
import com.calmeto.smartclient.ess.ui.EditAliasActivity;
import com.calmeto.smartclient.ess.ui.base.BaseFragment;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.view.DividerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//能量流量图
public class ESFragmentFlowGraph extends BaseFragment implements OnRefreshListener, EnergyView.OnSolarClickListener,
        EnergyView.OnGridClickListener, EnergyView.OnLoadClickListener, EnergyView.OnBatteryClickListener, EnergyView.OnInverterClickListener {
    /**
     * Time in milliseconds between full reloads by refreshRunnable (60 000, one minute). It is
     * also the first delay after startRefresh, so the first timed reload comes a minute after the
     * initial queries.
     */
    private final static long REFRESH_TIME = 60 * 1000;
    /**
     * Log tag for the lifecycle and refresh messages, passed to both L.e and Log.e.
     */
    public static final String TAG = "Handler";
    ImageView titleLeftIv;
    TextView titleTv;
    ImageView titleRightIv;

    TextView flowSolarTv;//太阳能
    TextView flowDevSolarTv;//太阳能

    TextView flowBatteryTv;//电池状态
    TextView flowDevBatteryTv;
    TextView flowBatteryPowerTv;//电池电量

    ImageView flowEsTv;//逆变器
    TextView flowDevGradTv;//电网
    TextView flowGridTv;  //电网
    TextView flowLoadTv;//负载

    TextView flowDevLoadTv;
    TextView flowDevMicroInverseTv;//微逆
    TextView flowMicroInverseTv;//微逆

    TextView flowDevDynamoTv;//可选
    TextView flowDynamoTv;//小燃机
    TextView flowDynamoInfoTv;//小燃机参数
    TextView flowDynamoValTv;//小燃机功率
    /**
     * Divider shown with the small generator block; its visibility follows the generator's status
     * in queryDeviceEnergyFlow.
     */
    DividerView dividerView;

    /**
     * Group of grid views that initData hides as a whole when the device brand is 2.
     */
    Group flowGridGroup;
    RecyclerView recyclerView;
    TextView pnTv;

    /**
     * Six arrow views. RefreshHandler sets each one's phase from the matching is...Flow flag on
     * every pass of its loop, and stopAnimate stops them all.
     */
    EnergyFlowView pvFlowView;
    EnergyFlowView batteryFlowView;
    EnergyFlowView gridFlowView;
    EnergyFlowView loadFlowView;
    EnergyFlowView microInverseFlowView;
    EnergyFlowView dynamoFlowView;

    /**
     * Composite diagram that receives the solar, battery, inverter, load and grid click listeners,
     * the animation statuses and the text values passed through setData.
     */
    EnergyView mEnergyView;

    SmartRefreshLayout refreshLayout;
    /**
     * Device identifiers start at -1 or empty and are copied from the DeviceBean in initData; if
     * the bean is null they keep these defaults in every request and launched screen.
     */
    private int devAddr = -1;
    private int devCode = -1;
    private int devBrand = -1;
    private int devStatus = -1;
    private String devName = "";
    private String devPn = "";
    private String devSn = "";
    private String devAlias = "";
    /**
     * Device type string read from SharedPreferences under "Energystorage" on each initData call,
     * before the hidden check, and forwarded only to the chart screen.
     */
    private String devType = "";
    private String devicePicture = "";
    /**
     * Backing list of the parameter adapter; queryParamData clears and refills it in place, so the
     * adapter keeps the same list instance.
     */
    private List<ParameterBean> paramDataList = new ArrayList<>();
    private QuickAdapter quickAdapter;
    /**
     * Set by onAttach from the host activity and fetched again in initData if still null; the
     * settings button passes it on under ESMainActivity.EXTRA_DEVICE_BEAN.
     */
    private DeviceBean bean;
    /**
     * Shared by both loops: while it is null neither loop runs, and a non-null value lets the 16
     * ms message loop re-send itself.
     */
    private RefreshHandler refreshHandler;
    private static final String EDIT_PARAM_TITLE = "edit_param_title";
    private static final String EDIT_PARAM_VALUE = "edit_param_val";
    private static final String EDIT_PARAM_VALUE_UNIT = "edit_param_val_unit";
    private static final String EDIT_PARAM_KEY = "editParamKey";

    /**
     * Chart target chosen by the last EnergyView tap and read by intentChartPvPanelActivity: type
     * is 0 load, 1 grid, 2 battery, 3 solar or 4 inverter, and mMark is that part's parameter
     * prefix ("bc_", "gd_", "bt_", "pv_", "sy_").
     */
    int type = 0;
    String title = "";
    String mMark = "";
    String chartMarkTitle = "";

    /**
     * Arrow direction per flow, always -1, 0 or 1 as returned by setFlow; initFlowStatus resets
     * all six to 0 and the next energy flow response sets them again.
     */
    private int isPvFlow = 0;
    private int isBatteryFlow = 0;
    private int isGridFlow = 0;
    private int isLoadFlow = 0;
    private int isMIFlow = 0;//微逆

    /**
     * Text values for EnergyView.setData, whose names do not match what they hold: gridPowerTv
     * gets the solar reading, loadPowerTv the first battery entry, systemModelTv the second
     * battery entry, loadVTv the load, loadPercentageTv the grid, batteryPercentageTv the
     * micro-inverter, gridVTv and batteryVTv the generator power, and pvATv/pvPowerTv the
     * generator parameter name and value. initFlowStatus leaves them alone, so a reading missing
     * from a response keeps its previous text.
     */
    public String gridPowerTv;
    public String gridVTv;
    public String systemModelTv;
    public String loadPowerTv;
    public String loadVTv;
    public String loadPercentageTv;
    public String batteryPercentageTv;
    public String batteryVTv;
    public String pvPowerTv;
    public String pvATv;

    /**
     * Arrow direction for the small generator, set from the second mt_status entry.
     */
    private int isMTFlow = 0;//小燃机

    /**
     * Literal text "null"; passing it as the data argument of setEnergyData always hides the
     * label, since that method tests data.contains(NULL).
     */
    private static final String NULL = "null";

    /**
     * Timed reload: blanks the labels and flags, re-queries the flow and parameters, then reposts
     * itself, so it runs every REFRESH_TIME until stopAnimate removes it.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            initFlowStatus();
            refreshData();
            // Reposts through the field rather than a captured handler, so it always lands on the
            // current handler; stopAnimate removes this callback before nulling the field, so the
            // runnable never runs against a null field.
            refreshHandler.postDelayed(this, REFRESH_TIME);
        }
    };

    /**
     * Four views go to onClickListener (back and navigation); the seven device labels go to
     * deviceOnClickListener, which opens the detail screen for the tapped part.
     */
    private void initOnListener() {
        getContentView().findViewById(R.id.title_left_iv).setOnClickListener(view -> onClickListener(view));
        getContentView().findViewById(R.id.flow_belong_collector).setOnClickListener(view -> onClickListener(view));
        getContentView().findViewById(R.id.flow_dev_pn).setOnClickListener(view -> onClickListener(view));
        getContentView().findViewById(R.id.flow_data_setting_tv1).setOnClickListener(view -> onClickListener(view));
        getContentView().findViewById(R.id.flow_dev_battary_tv).setOnClickListener(view -> deviceOnClickListener(view));
        getContentView().findViewById(R.id.flow_dev_grad_tv).setOnClickListener(view -> deviceOnClickListener(view));
        getContentView().findViewById(R.id.flow_dev_load_tv).setOnClickListener(view -> deviceOnClickListener(view));
        getContentView().findViewById(R.id.flow_dev_solar_tv).setOnClickListener(view -> deviceOnClickListener(view));
        getContentView().findViewById(R.id.flow_es_tv).setOnClickListener(view -> deviceOnClickListener(view));
        getContentView().findViewById(R.id.flow_dev_micro_inverse_tv).setOnClickListener(view -> deviceOnClickListener(view));
        getContentView().findViewById(R.id.flow_dev_dynamo_tv).setOnClickListener(view -> deviceOnClickListener(view));

    }

    /**
     * Must run before any other method touches a view field; initData calls it first, and it ends
     * by wiring the click listeners.
     */
    private void findViewId() {
        titleLeftIv = (ImageView) getContentView().findViewById(R.id.title_left_iv);
        titleTv = (TextView) getContentView().findViewById(R.id.title_center_title_tv);
        titleRightIv = (ImageView) getContentView().findViewById(R.id.title_right_iv);
        flowDevSolarTv = (TextView) getContentView().findViewById(R.id.flow_dev_solar_tv);
        flowSolarTv = (TextView) getContentView().findViewById(R.id.flow_solar_tv);
        flowBatteryTv = (TextView) getContentView().findViewById(R.id.flow_battary_tv);
        flowDevBatteryTv = (TextView) getContentView().findViewById(R.id.flow_dev_battary_tv);
        flowBatteryPowerTv = (TextView) getContentView().findViewById(R.id.flow_battary_power_tv);
        flowEsTv = (ImageView) getContentView().findViewById(R.id.flow_es_tv);
        flowDevGradTv = (TextView) getContentView().findViewById(R.id.flow_dev_grad_tv);
        flowGridTv = (TextView) getContentView().findViewById(R.id.flow_grid_tv);
        flowLoadTv = (TextView) getContentView().findViewById(R.id.flow_load_tv);
        flowDevLoadTv = (TextView) getContentView().findViewById(R.id.flow_dev_load_tv);//负载

        dividerView = (DividerView) getContentView().findViewById(R.id.dividerView);
        flowDevMicroInverseTv = (TextView) getContentView().findViewById(R.id.flow_dev_micro_inverse_tv);
        flowMicroInverseTv = (TextView) getContentView().findViewById(R.id.flow_micro_inverse_tv);

        flowDevDynamoTv = (TextView) getContentView().findViewById(R.id.flow_dev_dynamo_tv);
        flowDynamoTv = (TextView) getContentView().findViewById(R.id.flow_dynamo_tv);
        flowDynamoInfoTv = (TextView) getContentView().findViewById(R.id.flow_dynamo_info_tv);
        flowDynamoValTv = (TextView) getContentView().findViewById(R.id.flow_dynamo_val_tv);

        flowGridGroup = (Group) getContentView().findViewById(R.id.flow_grid_group);
        recyclerView = (RecyclerView) getContentView().findViewById(R.id.flow_recyclerview);
        pnTv = (TextView) getContentView().findViewById(R.id.flow_belong_collector);

        pvFlowView = (EnergyFlowView) getContentView().findViewById(R.id.left_top_flow_view);
        batteryFlowView = (EnergyFlowView) getContentView().findViewById(R.id.left_bottom_flow_view);
        microInverseFlowView = (EnergyFlowView) getContentView().findViewById(R.id.top_bottom_flow_view);
        dynamoFlowView = (EnergyFlowView) getContentView().findViewById(R.id.bottom_top_flow_view);

        gridFlowView = (EnergyFlowView) getContentView().findViewById(R.id.right_top_flow_view);
        loadFlowView = (EnergyFlowView) getContentView().findViewById(R.id.right_bottom_flow_view);
        mEnergyView = (EnergyView) getContentView().findViewById(R.id.mEnergyView);

        refreshLayout = (SmartRefreshLayout) getContentView().findViewById(R.id.refreshLayout);

        initOnListener();

    }


    /**
     * Layout that BaseFragment inflates for this fragment.
     */
    @Override
    protected int initLayout() {
        return R.layout.es_fragmet_flow_graph;
    }

    //隐藏微逆和小燃机
    private void initInvisible() {
        // Micro-inverter and generator views start hidden; queryDeviceEnergyFlow shows them only
        // when a response carries data for them.
        microInverseFlowView.setVisibility(View.INVISIBLE);
        flowDevMicroInverseTv.setVisibility(View.INVISIBLE);
        flowMicroInverseTv.setVisibility(View.INVISIBLE);

        flowDevDynamoTv.setVisibility(View.INVISIBLE);
        dynamoFlowView.setVisibility(View.INVISIBLE);
        flowDynamoTv.setVisibility(View.INVISIBLE);
        flowDynamoValTv.setVisibility(View.INVISIBLE);
        flowDynamoInfoTv.setVisibility(View.INVISIBLE);
        dividerView.setVisibility(View.INVISIBLE);
    }

    //显示微逆
    private void initWNVisible() {
        microInverseFlowView.setVisibility(View.VISIBLE);
        flowDevMicroInverseTv.setVisibility(View.VISIBLE);
        flowMicroInverseTv.setVisibility(View.VISIBLE);
    }

    //显示小燃机
    private void initFDJVisible() {
        flowDevDynamoTv.setVisibility(View.VISIBLE);
        dynamoFlowView.setVisibility(View.VISIBLE);
        flowDynamoTv.setVisibility(View.VISIBLE);
        flowDynamoValTv.setVisibility(View.VISIBLE);
        flowDynamoInfoTv.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up the screen once the views exist and starts loading. When the fragment is hidden it
     * returns after reading the arguments and device type, so on that call no listener, adapter or
     * loop is set up.
     */
    @Override
    protected void initData() {
        findViewId();

        Bundle bundle = getArguments();
        if (null != bundle) {
            // getInt returns 0 when "device_status" is absent from the arguments.
            devStatus = bundle.getInt("device_status");
        }
        devType = SharedPreferencesUtils.get(mContext, "Energystorage");//获取手机缓存的Device Type
        if (isHidden) {
            return;
        }
        initInvisible();
        if (null == bean) {
            // The cast requires ESMainActivity as host; requireNonNull throws if the fragment is
            // not attached.
            bean = ((ESMainActivity) Objects.requireNonNull(getActivity())).getDeviceBean();
        }
        // EventBus rejects a second registration of the same subscriber, so this check keeps a
        // repeated initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        titleLeftIv.setVisibility(View.VISIBLE);
        titleRightIv.setVisibility(View.VISIBLE);

        // The right title button opens the settings screen with the whole DeviceBean as an extra.
        titleRightIv.setImageResource(R.drawable.setting);
        titleRightIv.setBackgroundResource(R.drawable.text_press_button);
        titleRightIv.setOnClickListener(v -> getMContext().startActivity(new Intent(getMContext(), ESSettingActivity.class).putExtra(ESMainActivity.EXTRA_DEVICE_BEAN, bean)));

        if (bean != null) {
            titleTv.setText(bean.getDevalias());
            devPn = bean.getPn();
            devSn = bean.getSn();
            devName = bean.getDevName();
            devicePicture = bean.getDevicePicture();
            devAlias = bean.getDevalias();
            devAddr = bean.getDevaddr();
            devCode = bean.getDevcode();
            devBrand = bean.getBrand();
            pnTv.setText(bean.getPn());
        }
        // Brand 2 hides the grid views; a null bean leaves devBrand at -1 and the grid visible.
        if(devBrand ==2){
            flowGridGroup.setVisibility(View.INVISIBLE);
        }
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getMContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Binds each parameter's name, its value formatted by setPowerUnit, and an icon chosen
        // from its par prefix.
        quickAdapter = new QuickAdapter<ParameterBean>(paramDataList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.flow_param_data_item;
            }

            @Override
            public void convert(VH holder, ParameterBean entity, int position) {
                holder.setText(R.id.title_tv, entity.name);
                // A non-numeric value makes setPowerUnit throw NumberFormatException, and the raw
                // value is shown instead, e.g. "Running" stays "Running".
                String unit;
                try {
                    unit = setPowerUnit(entity.val, entity.unit);
                } catch (NumberFormatException e) {
                    unit = entity.val;
                }
                holder.setText(R.id.key_tv, unit);

                if (entity.par != null) {
                    String par = entity.par;
                    // contains is used, not startsWith, and the first match wins: a par holding
                    // both "bt_" and "pv_" gets the battery icon. A null par makes no setImage
                    // call at all.
                    if (par.contains("bt_")) {
                        holder.setImage(R.id.solarpower_iv, R.drawable.battery_type_icon);
                    } else if (par.contains("bc_")) {
                        holder.setImage(R.id.solarpower_iv, R.drawable.load_type_icon);
                    } else if (par.contains("pv_")) {
                        holder.setImage(R.id.solarpower_iv, R.drawable.pv_type_icon);
                    } else if (par.contains("gd_")) {
                        holder.setImage(R.id.solarpower_iv, R.drawable.power_grid_type_icon);
                    } else if (par.contains("sy_")) {
                        holder.setImage(R.id.solarpower_iv, R.drawable.equipment_type_icon);
                    } else {
                        holder.setImage(R.id.solarpower_iv, R.drawable.else_type_icon);
                    }
                }
            }
        };
        recyclerView.setAdapter(quickAdapter);
        // Load-more is off, so only pulling down triggers onRefresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);

        // Each diagram tap goes to the matching click method, which sets type, mMark and the
        // titles before the chart screen opens.
        mEnergyView.setOnSolarClickListener(this::solarClick);

        mEnergyView.setOnBatteryClickListener(this::batteryClick);

        mEnergyView.setOnInverterClickListener(this::inverterClick);

        mEnergyView.setOnLoadClickListener(this::loadClick);

        mEnergyView.setOnGridClickListener(this::gridClick);

        // Must come after the view fields are bound, because the message it sends makes
        // RefreshHandler read the arrow views.
        startRefresh();
        queryDeviceEnergyFlow();
        queryParamList();
    }

    /**
     * Builds a new handler on each call, queues the first timed reload one REFRESH_TIME later and
     * sends message 0 at once to start the 16 ms arrow loop. The field is assigned before the
     * send, so the loop finds it non-null and keeps going.
     */
    private void startRefresh() {
        refreshHandler = new RefreshHandler(getActivity());
        refreshHandler.postDelayed(refreshRunnable, REFRESH_TIME);
        refreshHandler.sendEmptyMessage(0);
    }

    /**
     * Same reset and queries as the timed reload plus a direct queryParamData, so the parameter
     * list is requested twice, once through the queryParamList chain. The spinner closes after
     * 2000 ms whether or not the requests have finished.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initFlowStatus();
        queryDeviceEnergyFlow();
        queryParamList();
        queryParamData();
        refreshLayout.finishRefresh(2000);
    }

    /**
     * Solar opens the chart with type 3, prefix "pv_" and the PV power title.
     */
    @Override
    public void solarClick() {
        title = getStringRes(R.string.es_flow_solar);
        type = 3;
        mMark = "pv_";
        chartMarkTitle = getStringRes(R.string.es_chart_pv_power);
        intentChartPvPanelActivity();
    }

    @Override
    public void batteryClick() {
        title = getStringRes(R.string.es_flow_battery);
        type = 2;
        mMark = "bt_";
        chartMarkTitle = getStringRes(R.string.es_chart_battery_power);
        intentChartPvPanelActivity();

    }

    @Override
    public void inverterClick() {
        title = getStringRes(R.string.es_flow_energy_strage);
        type = 4;
        mMark = "sy_";
    }

    @Override
    public void loadClick() {
        title = getStringRes(R.string.es_flow_load);
        type = 0;
        mMark = "bc_";
        chartMarkTitle = getStringRes(R.string.es_chart_energy_custom_load);
        intentChartPvPanelActivity();
    }

    @Override
    public void gridClick() {
        title = getStringRes(R.string.es_flow_grid);
        type = 1;
        mMark = "gd_";
        chartMarkTitle = getStringRes(R.string.es_chart_power_grid);
        intentChartPvPanelActivity();

    }

    /**
     * Sends the device identifiers plus the chart choice from the fields, so the click method has
     * to set type, title, mMark and chartMarkTitle before calling this.
     */
    private void intentChartPvPanelActivity() {
        Intent intent = new Intent(getMContext(), ChartPvPanelActivity.class);
        intent.putExtra("device_pn", devPn);
        intent.putExtra("device_sn", devSn);
        intent.putExtra("device_devcode", devCode);
        intent.putExtra("device_devaddr", devAddr);
        intent.putExtra("device_type", type);
        intent.putExtra("Energystorage", devType);
        intent.putExtra("device_name", title);
        intent.putExtra("device_devalias", devAlias);
        intent.putExtra("device_mark", mMark);
        intent.putExtra("device_power_mark", chartMarkTitle);
        getMContext().startActivity(intent);
    }

    /**
     * 刷新
     */
    private void refreshData() {
        // Runs the same two queries as initData; the label reset has already been done by
        // refreshRunnable.
        L.e(TAG, "refreshData: --------------------------- queryDeviceEnergyFlow ");
        queryDeviceEnergyFlow();
        queryParamList();
    }

    /**
     * 恢复能流处 状态
     */
    private void initFlowStatus() {
        // Blanks every value label and sets every flow flag to 0, so the arrows show no direction
        // until the next response arrives; the String fields for EnergyView stay as they are.
        flowLoadTv.setText("");
        flowGridTv.setText("");
        flowBatteryPowerTv.setText("");
        flowBatteryTv.setText("");
        flowSolarTv.setText("");
        flowMicroInverseTv.setText("");

        flowDynamoInfoTv.setText("");
        flowDynamoTv.setText("");
        flowDynamoValTv.setText("");

        isPvFlow = 0;
        isBatteryFlow = 0;
        isGridFlow = 0;
        isLoadFlow = 0;
        isMIFlow = 0;
        isMTFlow = 0;
    }

    /**
     * Reads the bean when the fragment is attached, before initData runs; the cast throws
     * ClassCastException if any other activity hosts this fragment.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        bean = ((ESMainActivity) context).getDeviceBean();
    }

    /**
     * 查询 能流处 状态 值 图标 单位
     */
    private void queryDeviceEnergyFlow() {
        // The sn is URL-encoded as UTF-8 because it goes into a query string; an empty devSn
        // leaves sn empty and the request still goes out.
        String sn = "";
        try {
            if (!TextUtils.isEmpty(devSn)) {
                sn = URLEncoder.encode(devSn, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The request carries pn, the encoded sn, devaddr and devcode; tag(this) marks it as
        // belonging to this fragment.
        String param = Misc.printf2Str("&action=webQueryDeviceEnergyFlowEs&pn=%s&sn=%s&devaddr=%s&devcode=%s", devPn, sn, devAddr, devCode);
        String url = VertifyUtils.getHttpUrl(getMContext(), param);
        L.e(url);
        // The first element of each status list is the main reading for that part; the battery and
        // generator lists may carry a second element with an extra reading.
        OkHttpUtils.get().url(url).tag(this).build().execute(new ServerJsonGenericsCallback<DeviceEnergyFlowBean>() {
            @Override
            public void onServerRspSuccess(DeviceEnergyFlowBean response, int id) {
                if (response == null) {
                    return;
                }
                response.getStatus();
                /*******************
                 * 电池   important
                 * bt
                 *******************/
                List<DeviceEnergyFlowBean.BtStatusBean> bt_status = response.getBt_status();
                /*******************
                 * important
                 * 负载
                 * bc
                 *******************/
                List<DeviceEnergyFlowBean.BcStatusBean> bc_status = response.getBc_status();
                /*******************
                 * important
                 * 电网
                 * gd
                 *******************/
                List<DeviceEnergyFlowBean.GdStatusBean> gd_status = response.getGd_status();
                /*******************
                 * important
                 * solar 太阳能
                 * pv
                 *******************/
                List<DeviceEnergyFlowBean.PvStatusBean> pv_status = response.getPv_status();
                /*******************
                 * mi
                 * 微逆参数
                 *******************/
                List<DeviceEnergyFlowBean.MiStatusBean> mi_status = response.getMi_status();
                /*******************
                 * mt
                 * 小燃机参数
                 *******************/
                List<DeviceEnergyFlowBean.MtStatusBean> mt_status = response.getMt_status();

                DeviceEnergyFlowBean.PvStatusBean pvStatusBean = null;
                DeviceEnergyFlowBean.BtStatusBean btStatusBean = null;
                DeviceEnergyFlowBean.BcStatusBean bcStatusBean = null;
                DeviceEnergyFlowBean.GdStatusBean gdStatusBean = null;
                DeviceEnergyFlowBean.MiStatusBean miStatusBean = null;
                DeviceEnergyFlowBean.MtStatusBean mtStatusBean = null;
                DeviceEnergyFlowBean.MtStatusBean dynamoBean = null;

                try {
                    // Index 0 is taken only from lists that hold data; a part with no data keeps a
                    // null bean and is skipped below.
                    if (!Utils.isListNull(bt_status)) {
                        btStatusBean = bt_status.get(0);
                    }
                    if (!Utils.isListNull(bc_status)) {
                        bcStatusBean = bc_status.get(0);
                    }
                    if (!Utils.isListNull(gd_status)) {
                        gdStatusBean = gd_status.get(0);
                    }
                    if (!Utils.isListNull(pv_status)) {
                        pvStatusBean = pv_status.get(0);
                    }
                    if (!Utils.isListNull(mi_status)) {
                        miStatusBean = mi_status.get(0);
                    }
                    if (!Utils.isListNull(mt_status)) {
                        mtStatusBean = mt_status.get(0);
                    }
                    //电池
                    DeviceEnergyFlowBean.BtStatusBean microInvertersBean = null;
                    // A second battery entry that has a unit is shown in flowBatteryPowerTv and
                    // stored in systemModelTv.
                    if (bt_status != null && bt_status.size() >= 2) {
                        microInvertersBean = bt_status.get(1);
                    }
                    if (microInvertersBean != null) {
                        String btUnit = microInvertersBean.getUnit();
                        if (!TextUtils.isEmpty(btUnit)) {
                            String btValStr = microInvertersBean.getVal();
                            String btValUnitStr = setPowerUnit(btValStr, btUnit);
                            systemModelTv = btValUnitStr;
                            setEnergyData(systemModelTv, flowBatteryPowerTv, btValStr, btUnit, isBatteryFlow);
                        }
                    }
                    //小燃机
                    if (mt_status.size() >= 2) {
                        dynamoBean = mt_status.get(1);
                    }
                    // dynamoBean, from the second generator entry, feeds flowDynamoValTv here and
                    // sets the generator arrow in the next block.
                    if (dynamoBean != null) {
                        String btUnit = dynamoBean.getUnit();
                        if (!TextUtils.isEmpty(btUnit)) {
                            String btValStr = dynamoBean.getVal();
                            String btValUnitStr = setPowerUnit(btValStr, btUnit);
                            gridVTv = btValUnitStr;
                            setEnergyData(gridVTv, flowDynamoValTv, btValStr, btUnit, isMTFlow);
                        }
                    }
                } catch (Exception e) {
                    // Errors in this block are printed and ignored, so the main readings in the
                    // next block still display.
                    e.printStackTrace();
                }
                // For each part: turn the status into an arrow flag, format the value and unit,
                // store the text for EnergyView and show or hide the label. For example solar val
                // "0.8", unit "kW" and status 1 give flag -1 and the label "800W".
                try {
                    //太阳能
                    if (pvStatusBean != null) {
                        isPvFlow = setFlow(pvStatusBean.getStatus());
                        String pvUnit = pvStatusBean.getUnit();
                        String pvValStr = pvStatusBean.getVal();
                        String pvValUnitStr = setPowerUnit(pvValStr, pvUnit);
                        // Without a unit the EnergyView text is blanked, even though setPowerUnit
                        // returned the raw value.
                        if (!TextUtils.isEmpty(pvUnit)) {
                            gridPowerTv = pvValUnitStr;
                        } else {
                            gridPowerTv = "";
                        }
                        setEnergyData(pvValUnitStr, flowSolarTv, pvValStr, pvUnit, isPvFlow);
                    }
                    //负载
                    if (bcStatusBean != null) {
                        isLoadFlow = setFlow(bcStatusBean.getStatus());
                        String bcUnit = bcStatusBean.getUnit();
                        String bcValStr = bcStatusBean.getVal();
                        String bcValUnitStr = setPowerUnit(bcValStr, bcUnit);
                        if (!TextUtils.isEmpty(bcUnit)) {
                            loadVTv = bcValUnitStr;
                        } else {
                            loadVTv = "";
                        }
                        setEnergyData(bcValUnitStr, flowLoadTv, bcValStr, bcUnit, isLoadFlow);
                    }
                    //电池
                    if (btStatusBean != null) {
                        isBatteryFlow = setFlow(btStatusBean.getStatus());
                        String btUnit = btStatusBean.getUnit();
                        String btValStr = btStatusBean.getVal();
                        String btValUnitStr = setPowerUnit(btValStr, btUnit);
                        if (!TextUtils.isEmpty(btUnit)) {
                            loadPowerTv = btValUnitStr;
                        } else {
                            loadPowerTv = "";
                        }
                        setEnergyData(btValUnitStr, flowBatteryTv, btValStr, btUnit, isBatteryFlow);
                    }
                    //电网
                    if (gdStatusBean != null) {
                        isGridFlow = setFlow(gdStatusBean.getStatus());
                        String gdUnit = gdStatusBean.getUnit();
                        String gdValStr = gdStatusBean.getVal();
                        String gdValUnitStr = setPowerUnit(gdValStr, gdUnit);
                        if (!TextUtils.isEmpty(gdUnit)) {
                            loadPercentageTv = gdValUnitStr;
                        } else {
                            loadPercentageTv = "";
                        }
                        setEnergyData(gdValUnitStr, flowGridTv, gdValStr, gdUnit, isGridFlow);
                    }
                    //微逆
                    if (miStatusBean != null) {
                        // The micro-inverter views are made visible here when data exists; later
                        // responses never hide them again, since initInvisible runs only from
                        // initData.
                        initWNVisible();
                        isMIFlow = setFlow(miStatusBean.getStatus());
                        String miUnit = miStatusBean.getUnit();
                        String miValStr = miStatusBean.getVal();
                        String miValUnitStr = setPowerUnit(miValStr, miUnit);
                        batteryPercentageTv = miValUnitStr;
                        setEnergyData(batteryPercentageTv, flowMicroInverseTv, miValStr, miUnit, isMIFlow);
                    }
                    //小燃机功率
                    if (dynamoBean != null) {
                        isMTFlow = setFlow(dynamoBean.getStatus());
                        String mtUnit = dynamoBean.getUnit();
                        String mtValStr = dynamoBean.getVal();
                        String mtValUnitStr = setPowerUnit(mtValStr, mtUnit);
                        batteryVTv = mtValUnitStr;
                        setEnergyData(batteryVTv, flowDynamoValTv, mtValStr, mtUnit, isMTFlow);
                    }
                    //小燃机
                    if (mtStatusBean != null) {
                        // The first generator entry supplies the text: par goes to the info line
                        // and val is shown unformatted. Its status 0 hides the divider, 1 shows
                        // it, and any other value leaves it unchanged.
                        initFDJVisible();
                        flowDynamoInfoTv.setText(mtStatusBean.getPar());
                        flowDynamoTv.setText(mtStatusBean.getVal());

                        pvATv = mtStatusBean.getPar();
                        pvPowerTv = mtStatusBean.getVal();

                        switch (mtStatusBean.getStatus()) {
                            case 0:
                                dividerView.setVisibility(View.INVISIBLE);
                                break;
                            case 1:
                                dividerView.setVisibility(View.VISIBLE);
                                break;
                        }
                    } else {
                        dividerView.setVisibility(View.INVISIBLE);
                    }

                    // The diagram animations get the raw status values, while the arrow views get
                    // the inverted values from setFlow.
                    if (pvStatusBean != null)
                        mEnergyView.setSolarAnim(pvStatusBean.getStatus());
                    if (btStatusBean != null)
                        mEnergyView.setBatteryAnim(btStatusBean.getStatus());
                    if (gdStatusBean != null)
                        mEnergyView.setGridAnim(gdStatusBean.getStatus());
                    if (bcStatusBean != null)
                        mEnergyView.setLoadAnim(bcStatusBean.getStatus());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when either try block failed, using the String fields from this
                // response where it set them and from earlier responses otherwise.
                mEnergyView.setData(gridPowerTv, systemModelTv, loadPowerTv, loadVTv, loadPowerTv,
                        loadPercentageTv, batteryPercentageTv, batteryVTv, pvATv);
            }

            // On a server error status all six value labels are hidden by passing NULL; the flags
            // and EnergyView keep their last state.
            @Override
            public void onServerRspException(Rsp rsp, int id) {

                setEnergyData(NULL, flowGridTv, "0", "W", isGridFlow);
                setEnergyData(NULL, flowSolarTv, "0", "W", isPvFlow);
                setEnergyData(NULL, flowLoadTv, "0", "W", isLoadFlow);
                setEnergyData(NULL, flowBatteryTv, "0", "%", isBatteryFlow);
                setEnergyData(NULL, flowMicroInverseTv, "0", "W", isMIFlow);
                setEnergyData(NULL, flowDynamoValTv, "0", "W", isMTFlow);

            }

            // Network failures are ignored; the labels keep what they had, which after a timed
            // reload is the blank text set by initFlowStatus.
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Requests the chart field list for the device code. The response body is ignored, and onAfter
     * starts queryParamData once the request ends, whether it succeeded or failed.
     */
    private void queryParamList() {
        String param = Misc.printf2Str("&action=queryDeviceChartsFieldsEs&devcode=%s", devCode);
        String url = VertifyUtils.getHttpUrl(getMContext(), param);
        OkHttpUtils.get().url(url).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                queryParamData();
            }
        });
    }

    /**
     * Loads the device parameters for the list, using the same four identifiers and the same UTF-8
     * encoding of sn as queryDeviceEnergyFlow.
     */
    private void queryParamData() {
        String sn = "";
        try {
            if (!TextUtils.isEmpty(devSn)) {
                sn = URLEncoder.encode(devSn, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String param = Misc.printf2Str("&action=queryDeviceParsEs&pn=%s&devcode=%s&devaddr=%s&sn=%s", devPn, devCode, devAddr, sn);
        String url = VertifyUtils.getHttpUrl(getMContext(), param);
        L.e("重要参数设置:" + url);
        OkHttpUtils.get().url(url).tag(this).build().execute(new ServerJsonGenericsCallback<ParamDataBean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onServerRspSuccess(ParamDataBean response, int id) {
                // The list is cleared before the null check, so a null or empty response empties
                // the list on screen.
                paramDataList.clear();
                if (response != null) {
                    if (response.parameter != null && response.parameter.size() > 0) {
                        paramDataList.addAll(response.parameter);
                        //字母 排序
                        for (int i = 0; i < paramDataList.size(); i++) {
                            // Bubble sort by name using String.compareTo, which compares by
                            // character code and so is case-sensitive: "Zeta" sorts before
                            // "alpha". Equal names are never swapped, so they keep the server's
                            // order.
                            for (int j = 0; j < paramDataList.size() - i - 1; j++) {
                                String tilete = paramDataList.get(j).name;
                                if (tilete.compareTo(paramDataList.get(j + 1).name) > 0) {
                                    ParameterBean temp = paramDataList.get(j);
                                    paramDataList.set(j, paramDataList.get(j + 1));
                                    paramDataList.set(j + 1, temp);
                                }
                            }
                        }
                    }
                }
                // Runs after every success, including the empty case, so the adapter always
                // redraws from the current list.
                quickAdapter.notifyDataSetChanged();
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 设置功率单位或者其他 KW? or W? or etc..
     */
    public static String setPowerUnit(String value, String unit) {
        // Turns a numeric string into text with at most two decimals and a scaled unit. A null
        // value returns "", a null unit returns the raw value with only commas changed, and a
        // non-number throws NumberFormatException to the caller. Examples: ("0.5","kW") gives
        // "500W", ("2.5","kW") gives "2.5kW", ("1500","W") gives "1.5kW", ("230","V") gives
        // "230V".
        if (value == null) {
            value = "";
        } else {
            double valueF = Double.parseDouble(value);
            Locale locale;
            // Default locales whose names start with "ar" or "my" format with US symbols, which
            // gives ASCII digits and a dot as decimal mark; every other locale is used as is.
            if (String.valueOf(Locale.getDefault()).startsWith("ar") || String.valueOf(Locale.getDefault()).startsWith("my")) {
                locale = Locale.US;
            } else {
                locale = Locale.getDefault();
            }

            // "#.##" drops trailing zeros and has no grouping, so 2.50 becomes "2.5" and 1234.5
            // stays "1234.5".
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(locale));
            if (unit != null) {
                if ("KW".equals(unit) || "kW".equals(unit)) {
                    // kW values from 0 up to below 1 are shown in watts (0.75 becomes "750W"), and
                    // magnitudes of 1 or more stay in kW. Values between -1 and 0 reach the third
                    // branch and also become watts, e.g. -0.2 gives "-200W".
                    if (valueF < 1 && valueF >= 0) {
                        value = df.format(valueF * 1000) + "W";
                    } else if (valueF >= 1 || valueF <= -1) {
                        value = df.format(valueF) + "kW";
                    } else if (valueF <= -0 && valueF >= -1) {
                        value = df.format(valueF * 1000) + "W";
                    } else {
                        value = null;
                    }
                } else if ("W".equals(unit)) {
                    // For W, magnitudes under 1000 stay in watts and 1000 or more are divided down
                    // to kW, e.g. -1500 gives "-1.5kW".
                    if (valueF < 1000 && valueF > -1000) {
                        value = df.format(valueF) + "W";
                    } else if (valueF >= 1000 || valueF <= -1000) {
                        value = df.format(valueF / 1000) + "kW";
                    } else {
                        value = null;
                    }
                } else {
                    // Any other unit is only rounded and appended: "12.3" with "A" gives "12.3A".
                    value = df.format(Double.parseDouble(value)) + unit;
                }
            }
            // A default locale with a comma as decimal mark yields text such as "0,75kW"; the
            // comma becomes a dot, so the output always uses dots.
            if (value.contains(",")) {
                value = value.replace(",", ".");
            }
        }
        return value;
    }

    /**
     * @param data          转换后的值 如 kw or w
     * @param value         原始值
     */
    private void setEnergyData(String data, TextView tv, String value, String unit, int progressValue) {
        // Hides the label when the formatted text contains "null" or is exactly "0", or when the
        // raw value or unit is empty, and otherwise shows the text. INVISIBLE keeps the label's
        // space in the layout. A null data throws, is caught, and leaves the label as it was.
        try {
            if (data.contains(NULL) || "0".equals(data) || TextUtils.isEmpty(value) || TextUtils.isEmpty(unit)) {
                tv.setVisibility(View.INVISIBLE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back finishes the host activity; the PN label opens the collector screen with the device's
     * identifiers and picture.
     */
    void onClickListener(View view) {
        if (view.getId() == R.id.title_left_iv) {
            Objects.requireNonNull(getActivity()).finish();
        } else if (view.getId() == R.id.flow_belong_collector) {

        } else if (view.getId() == R.id.flow_dev_pn) {
            Intent intent = new Intent(getMContext(), CollectorNewActivity.class);
            intent.putExtra("device_pn", devPn);
            intent.putExtra("device_name", devName);
            intent.putExtra("device_sn", devSn);
            intent.putExtra("device_img", devicePicture);
            intent.putExtra("device_devcode", devCode);
            intent.putExtra("device_devaddr", devAddr);
            getMContext().startActivity(intent);
        } else if (view.getId() == R.id.flow_data_setting_tv1) {
            Intent intent = new Intent(getMContext(), DeviceParamSettingActivity.class);
            // devcode goes to the setting screen as a String, unlike the int extras sent
            // elsewhere, so that screen has to read it as a String.
            intent.putExtra("device_devcode", String.valueOf(devCode));
            Objects.requireNonNull(getActivity()).startActivity(intent);
        }
    }

    /**
     * Picks a title and detail type per tapped label: 0 load, 1 grid, 2 battery, 3 solar, 4
     * inverter, 5 micro-inverter, 6 generator. The locals shadow the fields, so the chart choice
     * from diagram taps is untouched; an unknown id still opens the detail screen with type 0 and
     * an empty title.
     */
    void deviceOnClickListener(View view) {
        //光伏 电池
        String title = "";
        int type = 0;
        if (view.getId() == R.id.flow_dev_battary_tv) {
            title = getStringRes(R.string.es_flow_battery);
            type = 2;
        } else if (view.getId() == R.id.flow_dev_grad_tv) {
            title = getStringRes(R.string.es_flow_grid);
            type = 1;
        } else if (view.getId() == R.id.flow_dev_load_tv) {
            title = getStringRes(R.string.es_flow_load);
            type = 0;
        } else if (view.getId() == R.id.flow_dev_solar_tv) {
            title = getStringRes(R.string.es_flow_solar);
            type = 3;
        } else if (view.getId() == R.id.flow_es_tv) {
            title = getStringRes(R.string.es_flow_energy_strage);
            type = 4;
        } else if (view.getId() == R.id.flow_dev_micro_inverse_tv) {
            title = getStringRes(R.string.es_flow_micro_inverse);
            type = 5;
        } else if (view.getId() == R.id.flow_dev_dynamo_tv) {
            title = getStringRes(R.string.es_flow_dynamo);
            type = 6;
        }
        Intent intent = new Intent(getMContext(), ESDeviceDetailActivity.class);
        intent.putExtra("device_pn", devPn);
        intent.putExtra("device_sn", devSn);
        intent.putExtra("device_devcode", devCode);
        intent.putExtra("device_devaddr", devAddr);
        intent.putExtra("device_type", type);
        intent.putExtra("device_name", title);
        getMContext().startActivity(intent);
    }

    private void startEditActivity(String title, String val, String unit) {
        Bundle bundle = new Bundle();
        bundle.putString("device_pn", devPn);
        //修改设备别名
        if (title != null) {
            bundle.putString(EDIT_PARAM_TITLE, title);
        }
        bundle.putString(EDIT_PARAM_VALUE, val);
        bundle.putInt(EDIT_PARAM_KEY, 13);
        if (unit != null) {
            bundle.putString(EDIT_PARAM_VALUE_UNIT, unit);
        }
        Utils.startActivity(getActivity(), EditAliasActivity.class, bundle);
    }

    private void deleteDeice() {
        String param = Misc.printf2Str("&action=delDeviceFromPlant&pn=%s&devcode=%s&sn=%s&devaddr=%s", devPn, devCode, devSn, devAddr);
        String url = VertifyUtils.getHttpUrl(getMContext(), param);
        OkHttpUtils.get().url(url).build().execute(new ServerRspCallback() {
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
            public void onServerRspSuccess(Rsp response, int id) {
                if (response != null) {
                    CustomToast.shortToast(getMContext(), R.string.delete_succ);
                    Objects.requireNonNull(getActivity()).finish();
                    MessageEvent messageEvent = new MessageEvent("add_collector_succ");
                    EventBus.getDefault().post(messageEvent);
                }
            }
        });
    }

    /**
     * Both onPause and onStop call stopAnimate; the second call finds refreshHandler null and only
     * stops the arrows again.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopAnimate();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopAnimate();
    }

    /**
     * Removes the pending reload and nulls the handler, which also ends the 16 ms loop when its
     * next message arrives; then every arrow view is stopped.
     */
    private void stopAnimate() {
        if (refreshRunnable != null && refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
            refreshHandler = null;
            Log.e(TAG, "stopAnimate: -> removeCallbacks");
        }
        //停止动画
        if (pvFlowView != null)
            pvFlowView.stop();
        if (loadFlowView != null)
            loadFlowView.stop();
        if (batteryFlowView != null)
            batteryFlowView.stop();
        if (gridFlowView != null)
            gridFlowView.stop();
        if (microInverseFlowView != null)
            microInverseFlowView.stop();
        if (dynamoFlowView != null)
            dynamoFlowView.stop();
    }

    /**
     * After stopAnimate the field is null, so startRefresh builds a new handler and restarts both
     * loops; otherwise only a timed reload is queued.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        if (refreshHandler == null) {
            startRefresh();
        } else {
            refreshHandler.postDelayed(refreshRunnable, REFRESH_TIME);
        }
    }

    /**
     * Unregisters from EventBus before stopping the loops, so no refresh events reach the fragment
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
        EventBus.getDefault().unregister(this);
        stopAnimate();
        refreshHandler = null;
    }

    /**
     * Hiding stops both loops the way onPause does; showing again restarts them the way onResume
     * does.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(TAG, "onHiddenChanged: hidden:" + hidden);
        if (hidden) {
            stopAnimate();
            refreshHandler = null;
        } else {
            if (refreshHandler == null) {
                startRefresh();
            } else {
                refreshHandler.postDelayed(refreshRunnable, REFRESH_TIME);
            }
        }
    }

    /**
     * Reloads only the parameter list, and only for the exact message "refersh_device_param_list";
     * every other event is ignored.
     */
    @Subscribe
    public void onEventRefresh(MessageEvent messageEvent) {
        String message = messageEvent.getMessage();
        if (message.equals("refersh_device_param_list")) {
            queryParamData();
        }
    }

    /**
     * Inverts a device status into an arrow phase: 1 becomes -1, -1 becomes 1 and anything else 0.
     * For example, solar status 1 sets isPvFlow to -1.
     */
    private int setFlow(int flow) {
        if (flow == 1) {
            return -1;
        } else if (flow == -1) {
            return 1;
        }
        return 0;
    }

    /**
     * Inner class, so it reads the fragment's flow flags and views directly. It uses the
     * no-argument Handler constructor, which binds it to the looper of the thread that calls
     * startRefresh.
     */
    private class RefreshHandler extends Handler {
        private WeakReference<Activity> weakReference;

        RefreshHandler(Activity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Message 0 is the only one handled. Each pass copies the six cached flags into the
            // arrow views, so new flags from a response appear within one pass.
            if (msg.what == 0) {
                if (pvFlowView != null) {
                    pvFlowView.setPhase(isPvFlow);
                }
                if (batteryFlowView != null) {
                    batteryFlowView.setPhase(isBatteryFlow);
                }
                if (gridFlowView != null) {
                    gridFlowView.setPhase(isGridFlow);
                }
                if (loadFlowView != null) {
                    loadFlowView.setPhase(isLoadFlow);
                }
                if (microInverseFlowView != null) {//微逆
                    microInverseFlowView.setPhase(isMIFlow);
                }
                if (dynamoFlowView != null) {//小燃机
                    dynamoFlowView.setPhase(isMTFlow);
                }
                if (refreshHandler != null) {
                    // This message loop re-sends message 0 a frame after it is handled, so the flow
                    // views get their phase pushed again and again without holding the main thread.
                    // The loop ends only when the refreshHandler field is null. stopAnimate and
                    // onHiddenChanged set it to null; removeCallbacks alone does not stop it.
                    refreshHandler.sendEmptyMessageDelayed(0, 16);
                }
            }
        }
    }
}
