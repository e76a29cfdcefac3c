/*
 * Shows one data collector's details and lets the user edit or act on it; the collector is
 * identified by the pn passed in the launching intent. initData reads the intent extras, then
 * starts three GET requests whose callbacks fill the views: collector info, device status counts,
 * and location with prices. Edits go two ways: some fields open EditAliasActivity for a result,
 * and currency and install date are sent directly through editCollectorEsParam. Results, sticky
 * EventBus messages and the settings menu (debug, restart, delete) all lead back to re-running
 * those queries. The shared fields timezone, priceUnit, moneyList and the coordinates carry state
 * between callbacks and click handlers.
 */
package com.calmeto.smartclient.ess.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.LayoutInflaterCompat;

import com.example.libpicker.DatePickerDialog;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.CollectorBean;
import com.calmeto.smartclient.ess.bean.CollectorDeviceMapBean;
import com.calmeto.smartclient.ess.bean.CollectorListBean;
import com.calmeto.smartclient.ess.bean.DeviceAddressBean;
import com.calmeto.smartclient.ess.bean.DeviceBean;
import com.calmeto.smartclient.ess.bean.Kv;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.PlantInfoBean;
import com.calmeto.smartclient.ess.bean.ResetBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.Pickers;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.custom.component.PickerScrollView;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.commonview.CustomPopWindow;
import com.calmeto.smartclient.ess.utils.DateUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.yiyatech.utils.DateUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 数据采集器
 */
public class CollectorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for EditAliasActivity; onActivityResult reads BACK_PARAM from its result to
     * decide which data to reload.
     */
    private static final int REQUEST_CODE_EDIT_MSG = 100;

    /**
     * Request code for the map screen; on RESULT_OK, onActivityResult handles it the same as
     * REQUEST_EDIT_PLANT_MESSAGE_CODE and reloads device status and location.
     */
    private static final int REQUEST_EDIT_PLANT_ADDRESS_CODE = 1231;

    private static final int REQUEST_EDIT_PLANT_MESSAGE_CODE = 1232;

    /**
     * Extra key the edit screen returns; a value of 1 reloads collector info, any other value
     * reloads status and location.
     */
    public static final String BACK_PARAM = "result";

    /**
     * The bundle keys below are shared with EditAliasActivity. EDIT_PARAM_KEY carries
     * EDIT_MSG_INDEX, which tells that screen which field is being edited.
     */
    public static final String EDIT_PARAM_KEY = "editParamKey";

    public static final String EDIT_PARAM_VALUE = "edit_param_val";

    public static final String EDIT_PARAM_VALUE_UNIT = "edit_param_val_unit";

    public static final String EDIT_PARAM_TITLE = "edit_param_title";

    /**
     * Static, so it is shared by every instance; each edit branch in onClickListener sets it
     * immediately before startEditActivity copies it into the bundle, and that order must be kept.
     */
    public static int EDIT_MSG_INDEX = 0;

    /**
     * Text shown in the device count field when the status query returns a server error.
     */
    private static final String DEFAULT_ONLINE_DEVICE = "0";
    TextView titleTv;

    ImageView updateIv;
    ImageView settingIv;
    TextView collPnTv;
    TextView collDevTypeTv;
    TextView collInstallerTv;
    TextView collInstallDateTv;
    TextView collCountryTv;
    TextView collProvinceTv;
    TextView collCityTv;
    TextView collAreaTv;
    TextView collTimezoneTv;
    TextView collAddressTv;

    TextView collTypeTv;
    TextView collBaseParamPnTv;
    TextView collNameTv;
    TextView collStatusTv;
    TextView collVerTv;
    TextView collDevNumTv;
    TextView collDevOnlineNumTv;
    TextView collGprsTv;


    /**
     * Collector pn from the launching intent; every request URL and every started screen uses it
     * as the device key.
     */
    private String devPn = "";
    private String devSn = "";

    ImageView titleLeftIv;

    /**
     * Offset in seconds, stored by getCollectorData; setTimeZone divides it by 3600, and the
     * timezone edit and queryDeviceLocation read it later.
     */
    private double timezone;

    /**
     * Currency from the location response; it is passed as the unit for the three price edits and
     * matched against moneyList entries to fill moneyUnit.
     */
    private String priceUnit = "";

    /**
     * Latitude, longitude and deviceAddress are stored by queryDeviceLocation as strings and only
     * forwarded to the map screen.
     */
    private String Latitude = "";

    private String longitude = "";

    private String deviceAddress = "";
    TextView collTownTv;
    TextView collVillageTv;
    ConstraintLayout localLayout;
    Group locationGroup;
    TextView designPowerTv;
    TextView elecPriceTv;
    TextView elecBuyPriceTv;
    TextView elecSalePriceTv;

    TextView moneyUnit;

    /**
     * These stay 0 until initData, which replaces them with the intent values or -1 when the
     * extras are missing; they are only joined into the debug info string.
     */
    private int devAddress = 0;
    private int devCode = 0;
    /**
     * Taken from the intent with true as default; it decides whether the debug entry of the
     * settings menu is visible.
     */
    private boolean isShowDebug = true;
    private Dialog dateDialog;
    /**
     * Settings menu view, inflated once in initData; every click on the settings icon wraps this
     * same view in a new popup.
     */
    private View contentView;
    private CustomPopWindow popWindow;
    private ImageView settingUpdateIv;
    private ImageView settingDeleteIv;
    private ImageView settingControlIv;
    private ImageView settingDebugIv;

    /**
     * Currency picker entries, filled once by initMoneyUnitListData and set to null in onDestroy.
     */
    private List<Pickers> moneyList = new ArrayList<>();
    /**
     * Child device address list from the intent, passed unchanged to DataDebugActivity.
     */
    private String childListStr = null;
    /**
     * Holds the last entry checked by the currency-matching loop in queryDeviceLocation.
     */
    private String money = null;
    int times = 0;
    /**
     * Text of the picker entry chosen in the currency popup; the confirm button reads the code
     * inside its parentheses.
     */
    private String select = "";

    /**
     * Routes clicks on the title icons and on each editable row to onClickListener; it must run
     * after setContentView, which findViewId relies on.
     */
    private void initOnListener() {
        findViewById(R.id.title_left_iv).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.title_right_iv1).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.title_right_iv2).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.timezone_layout).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.design_power_layout).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.coll_msg_money_unit_tv).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.elec_sale_price_layout).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.elec_price_layout).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.elec_price_buy_layout).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.msg_address_layout).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.installer_layout).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.install_date_layout).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.msg_country_layout).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.msg_provice_layout).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.msg_city_layout).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.msg_area_layout).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.msg_town_layout).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.msg_village_layout).setOnClickListener(v -> onClickListener(v));
    }

    TextView gprsTv;

    LinearLayout paramGprsLayout;

    /**
     * Binds every view field and then wires the click listeners; initData calls it first, because
     * all later steps and callbacks write into these fields.
     */
    private void findViewId() {
        titleTv = findViewById(R.id.title_center_title_tv);
        updateIv = findViewById(R.id.title_right_iv1);
        settingIv = findViewById(R.id.title_right_iv2);
        collPnTv = findViewById(R.id.coll_pn_tv);
        collDevTypeTv = findViewById(R.id.coll_dev_type_tv);
        collInstallerTv = findViewById(R.id.coll_base_msg_installer_tv);
        collInstallDateTv = findViewById(R.id.coll_base_msg_install_date_tv);
        collCountryTv = findViewById(R.id.coll_base_msg_country_tv);
        collProvinceTv = findViewById(R.id.coll_base_msg_provice_tv);
        collCityTv = findViewById(R.id.coll_base_msg_city_tv);
        collAreaTv = findViewById(R.id.coll_base_msg_area_tv);
        collTimezoneTv = findViewById(R.id.coll_base_msg_timezone_tv);
        collAddressTv = findViewById(R.id.coll_base_msg_address_tv);
        collTypeTv = findViewById(R.id.coll_base_param_type_tv);
        collBaseParamPnTv = findViewById(R.id.coll_base_param_pn_tv);
        collNameTv = findViewById(R.id.coll_base_param_name_tv);
        collStatusTv = findViewById(R.id.coll_base_param_status_tv);
        collVerTv = findViewById(R.id.coll_base_param_ver_tv);
        collDevNumTv = findViewById(R.id.coll_base_param_dev_num_tv);
        collDevOnlineNumTv = findViewById(R.id.coll_base_param_dev_online_num_tv);
        collGprsTv = findViewById(R.id.coll_gprs_param_tv);
        titleLeftIv = findViewById(R.id.title_left_iv);
        collTownTv = findViewById(R.id.coll_base_msg_town_tv);
        collVillageTv = findViewById(R.id.coll_base_msg_village_tv);
        localLayout = findViewById(R.id.local_layout);
        locationGroup = findViewById(R.id.location_group);
        designPowerTv = findViewById(R.id.coll_base_msg_design_power_tv);
        elecPriceTv = findViewById(R.id.coll_msg_elec_price_tv);
        elecBuyPriceTv = findViewById(R.id.coll_msg_elec_price_buy_tv);
        elecSalePriceTv = findViewById(R.id.coll_msg_elec_sale_price_tv);
        moneyUnit = findViewById(R.id.coll_msg_money_unit_tv);
        gprsTv = findViewById(R.id.coll_msg3);
        paramGprsLayout = findViewById(R.id.param_gprs_layout);
        initOnListener();
    }

    /**
     * Layout that the base class inflates for this screen.
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_collector;
    }

    /**
     * Order matters: views are bound and moneyList is filled before any request starts, so the
     * location callback can match the currency against a populated list.
     */
    @Override
    protected void initData() {
        findViewId();
        initMoneyUnitListData();
        titleLeftIv.setVisibility(View.VISIBLE);
        updateIv.setVisibility(View.GONE);
        // The location group (town and village rows) is shown only when the default locale
        // language is "zh".
        String language = Locale.getDefault().getLanguage();
        if (language.equals("zh")) {
            locationGroup.setVisibility(View.VISIBLE);
        } else {
            locationGroup.setVisibility(View.GONE);
        }
        // Registration pairs with the unregister in onDestroy; onEventRefresh receives the
        // messages.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            devPn = intent.getStringExtra("device_pn");
            // Missing int extras become -1; missing string extras stay null, so devPn may be null
            // and is then formatted into the request URLs.
            devAddress = intent.getIntExtra("device_devaddr", -1);
            devCode = intent.getIntExtra("device_devcode", -1);
            devSn = intent.getStringExtra("device_sn");
            isShowDebug = intent.getBooleanExtra("device_debug_switch", true);
            childListStr = intent.getStringExtra("device_child_dev_address_list");
            collPnTv.setText(devPn);
            L.d(String.format("http collector msg,devPn:%s,sn:%s,devCode:%s,devAddr:%s", devPn, devSn, devCode, devAddress));
        }

        // Picks the settings menu layout by skin; both layouts must contain the four icon ids and
        // the three ll_setting ids used below.
        if (Utils.isSkin(mContext)) {
            contentView = LayoutInflater.from(this).inflate(R.layout.dev_setting_layout, null);
        } else {
            contentView = LayoutInflater.from(this).inflate(R.layout.daytime_dev_setting_datalogger_layout, null);
        }
        settingUpdateIv = contentView.findViewById(R.id.setting_update_iv);
        settingDeleteIv = contentView.findViewById(R.id.setting_delete_iv);
        settingControlIv = contentView.findViewById(R.id.setting_control_iv);
        settingDebugIv = contentView.findViewById(R.id.setting_debug_iv);
        // The debug entry is hidden, not removed, when the intent switch is false, so its click
        // listener is still attached.
        contentView.findViewById(R.id.ll_setting_debug).setVisibility(isShowDebug ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.ll_setting_debug).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.ll_setting_control).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.ll_setting_delete).setOnClickListener(this::onClick);


        // Three independent requests; their callbacks may finish in any order, and each writes to
        // its own set of views.
        getCollectorData();

        queryOnlineDevice();
        queryDeviceLocation();
    }


    /**
     * Fetches collector info by pn and fills the title, type, device count, timezone, firmware and
     * status views. Only the first element of the returned list is used. onBefore and onAfter show
     * and hide the shared baseDialog around the request.
     */
    private void getCollectorData() {
        String strUrl = "&action=webQueryCollectorInfo&pn=%s";
        strUrl = Misc.printf2Str(strUrl, devPn);
        String httpUrl = VertifyUtils.getHttpUrl(mContext, strUrl);
        OkHttpUtils.get().tag(this).url(httpUrl).build().execute(new ServerJsonGenericsCallback<CollectorListBean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
            }

            @Override
            public void onServerRspSuccess(CollectorListBean response, int id) {
                // An empty or missing collector list leaves every view untouched.
                if (response == null || response.collector == null || response.collector.size() <= 0) return;
                try {
                    List<CollectorBean> collector = response.collector;
                    CollectorBean collectorBean = collector.get(0);
                    collBaseParamPnTv.setText(devPn);
                    String alias = collectorBean.getAlias();

                    // An empty alias falls back to the pn for both the title and the name row.
                    if (TextUtils.isEmpty(alias)) {
                        alias = devPn;
                    }
                    titleTv.setText(alias);
                    collDevTypeTv.setText(collectorBean.getDescx());
                    collTypeTv.setText(collectorBean.getDescx());
                    collNameTv.setText(TextUtils.isEmpty(alias) ? collectorBean.getPn() : alias);
                    collDevNumTv.setText(String.valueOf(collectorBean.getLoad()));

                    // The timezone is stored before it is shown so queryDeviceLocation and the
                    // timezone edit can reuse it; queryDeviceLocation later overwrites the same
                    // view using the local setTimeZone.
                    timezone = collectorBean.getTimezone();
                    collTimezoneTv.setText(Utils.setTimeZone(timezone));
                    collGprsTv.setText(collectorBean.getGprsadate());
                    collVerTv.setText(collectorBean.getFireware());

                    // Status is offset by one into the string array, so status -1 maps to entry 0.
                    // With 4 entries, status 2 shows entry 3, and status 3 is skipped because 4 is
                    // not less than 4, leaving the text unchanged.
                    int status = collectorBean.getStatus();
                    String[] statusStrings = mContext.getResources()
                            .getStringArray(R.array.dev_collector_status);
                    if (statusStrings.length > status + 1) {
                        collStatusTv.setText(statusStrings[status + 1]);
                    }
                    // The GPRS label and parameter row are always hidden once info arrives, even
                    // though collGprsTv was filled just above.
                    gprsTv.setVisibility(View.GONE);
                    paramGprsLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                L.desc(rsp);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
            }

        });
    }

    private String setTimeZone(double timezone) {
        String timestamp = "";
        // Tests the sign bit, so any negative offset, and also -0.0, takes the branch without "+",
        // because the minus sign already comes from the number text.
        if (Double.doubleToLongBits(timezone) < 0) {
            timestamp = "GMT ";
        } else {
            timestamp = "GMT +";
        }
        // The offset is in seconds and becomes hours as a double string. For example, 19800 gives
        // "5.5" and shows "GMT +5:30". 28800 gives "8.0" and shows "GMT +8". -18000 gives "-5.0"
        // and shows "GMT -5". A fraction of exactly ".5" adds ":30" and ".75" adds ":45"; any other
        // fraction is cut to the whole hour.
        String str = "" + timezone / 3600;
        if (str.length() > 1) {
            int s = Integer.parseInt(str.substring(str.indexOf(".") + 1));
            if (s == 5) {
                timestamp += "" + str.substring(0, str.indexOf(".")) + ":30";
            } else if (s == 75) {
                timestamp += "" + str.substring(0, str.indexOf(".")) + ":45";
            } else {
                timestamp += "" + str.substring(0, str.indexOf("."));
            }
        } else {
            timestamp += timezone / 3600;
        }

        return timestamp;
    }

    /**
     * Fetches installer, install date, address parts, coordinates, design power, prices and
     * currency for the pn. It also re-renders the timezone view from the stored field and selects
     * the matching currency label in moneyUnit. Server errors and network failures are ignored
     * silently.
     */
    private void queryDeviceLocation() {
        String strUrl = "&action=queryCollectorAddressEs&pn=%s";
        strUrl = Misc.printf2Str(strUrl, devPn);
        String httpUrl = VertifyUtils.getHttpUrl(mContext, strUrl);
        L.e(httpUrl);
        OkHttpUtils.get().url(httpUrl).tag(this).build()
                .execute(new ServerJsonGenericsCallback<DeviceAddressBean>() {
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
                    public void onServerRspSuccess(DeviceAddressBean response, int id) {
                        if (response == null) return;
                        try {
                            collInstallerTv.setText(response.installer);
                            collInstallDateTv.setText(response.installDate);
                            collProvinceTv.setText(response.province);
                            collCityTv.setText(response.city);
                            collTownTv.setText(response.town);
                            collVillageTv.setText(response.village);
                            collAreaTv.setText(response.county);
                            collCountryTv.setText(response.country);
                            collAddressTv.setText(response.address);
                            // Uses the timezone field as it stands when this response arrives; if
                            // the collector info has not arrived yet, the field is still 0.
                            collTimezoneTv.setText(setTimeZone(timezone));

                            Latitude = response.lat;
                            longitude = response.lon;
                            deviceAddress = response.address;
                            // The design power and the three prices are converted with
                            // String.valueOf and shown with 2 decimals through Utils.decimalDeal.
                            designPowerTv.setText(Utils.decimalDeal(String.valueOf(response.nominalPower), 2));
                            elecBuyPriceTv.setText(Utils.decimalDeal(String.valueOf(response.buyProfit), 2));
                            elecSalePriceTv.setText(Utils.decimalDeal(String.valueOf(response.sellProfit), 2));
                            elecPriceTv.setText(Utils.decimalDeal(String.valueOf(response.unitProfit), 2));
                            priceUnit = response.currency;

                            // Sets moneyUnit to the picker entry whose parenthesised code equals
                            // the currency. For example, priceUnit "EUR" matches an entry
                            // "Euro(EUR)". With no match, moneyUnit keeps its previous text.
                            if (!TextUtils.isEmpty(priceUnit)) {
                                for (int i = 0; i < moneyList.size(); i++) {
                                    money = moneyList.get(i).getShowConetnt();
                                    // The first entry is matched only by the two yen signs, not by
                                    // its parentheses; the loop does not stop there, so a later
                                    // entry whose code matches can overwrite it.
                                    if (i == 0) {
                                        if ("¥".equals(priceUnit) || "￥".equals(priceUnit)) {
                                            moneyUnit.setText(money);
                                        }
                                    } else {
                                        // Takes the text between the first "(" and the last ")".
                                        // An entry without them throws, and the catch below ends
                                        // the whole update at that point.
                                        if (money.substring(money.indexOf("(") + 1, money.lastIndexOf(")")).equals(priceUnit)) {
                                            moneyUnit.setText(money);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                L.w("onServerRspSuccess:  the currency unit is null " + ",currency:" + priceUnit);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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

    /**
     * 获取电站信息
     */
    private void queryPlantInfo(int plantId) {
        // Loads plant info by plant id and fills the address, date and region views. A null
        // response or address throws inside the try, and the exception is only printed.
        String strUrl = "&action=queryPlantInfo&plantid=%s";
        strUrl = Misc.printf2Str(strUrl, plantId);
        String httpUrl = VertifyUtils.getHttpUrl(mContext, strUrl);
        OkHttpUtils.get().url(httpUrl).tag(this).build().execute(new ServerJsonGenericsCallback<PlantInfoBean>() {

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
            public void onServerRspSuccess(PlantInfoBean response, int id) {
                try {
                    // Address fields are set from the nested address object; the city row is set
                    // twice with the same value.
                    PlantInfoBean.AddressBean addressBean = response.getAddress();
                    collAddressTv.setText(addressBean.getAddress());
                    collCityTv.setText(addressBean.getCity());
                    collCountryTv.setText(addressBean.getCountry());
                    collInstallDateTv.setText(response.getInstall());

                    collAreaTv.setText(addressBean.getCounty());
                    collProvinceTv.setText(addressBean.getProvince());
                    collCityTv.setText(addressBean.getCity());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                L.desc(rsp);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

        });
    }

    /**
     * Loads the status of each device under the collector and writes a count into
     * collDevOnlineNumTv. A server error writes DEFAULT_ONLINE_DEVICE instead; a network error
     * leaves the text unchanged.
     */
    private void queryOnlineDevice() {
        String strUrl = "&action=queryCollectorDevicesStatus&pn=%s";
        strUrl = Misc.printf2Str(strUrl, devPn);
        String httpUrl = VertifyUtils.getHttpUrl(mContext, strUrl);
        OkHttpUtils.get().tag(this).url(httpUrl).build().execute(new ServerJsonGenericsCallback<CollectorDeviceMapBean>() {

            @Override
            public void onServerRspSuccess(CollectorDeviceMapBean response, int id) {

                // getDev is used without a null check; only status 1 is counted in onLineCount.
                List<DeviceBean> dev = response.getDev();
                int totalCount = dev.size();
                int onLineCount = 0;

                for (DeviceBean deviceBean : dev) {
                    int status = deviceBean.getStatus();
                    if (status == 1) {
                        onLineCount++;
                    }
                }
                // Shows the number of devices whose status is not 1. For example, 5 devices with 2
                // at status 1 show "3".
                collDevOnlineNumTv.setText(String.valueOf(totalCount - onLineCount));
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                collDevOnlineNumTv.setText(DEFAULT_ONLINE_DEVICE);
            }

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
            public void onError(Call call, Exception e, int id) {

            }

        });
    }

    /**
     * Single dispatcher for every listener set in initOnListener; each edit branch sets
     * EDIT_MSG_INDEX and opens the edit screen with the field's current text.
     */
    private void onClickListener(View v) {
        if (v.getId() == R.id.title_left_iv) {
            finish();
        } else if (v.getId() == R.id.title_right_iv2) {
            // A new popup is built on each click around the same contentView, which the menu
            // handlers in onClick dismiss through this field.
            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .enableBackgroundDark(true)
                    .create();
            try {
                // Shown below the settings icon, shifted 50 px to the left; any failure to show is
                // printed, and the click does nothing.
                popWindow.showAsDropDown(settingIv, -50, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }else if (v.getId()==R.id.design_power_layout){
            // Indices 0 to 7 cover design power, installer, country, province, city, area, town
            // and village, in that order; the edit screen receives no unit for them.
            EDIT_MSG_INDEX=0;
            startEditActivity(null, designPowerTv.getText().toString(), null);

        }else if (v.getId()==R.id.installer_layout){
            EDIT_MSG_INDEX=1;
            startEditActivity(null, collInstallerTv.getText().toString(), null);

        }else if (v.getId()==R.id.msg_country_layout){
            EDIT_MSG_INDEX=2;
            startEditActivity(null, collCountryTv.getText().toString(), null);

        }else if (v.getId()==R.id.msg_provice_layout){
            EDIT_MSG_INDEX=3;
            startEditActivity(null, collProvinceTv.getText().toString(), null);

        }else if (v.getId()==R.id.msg_city_layout){
            EDIT_MSG_INDEX=4;
            startEditActivity(null, collCityTv.getText().toString(), null);

        }else if (v.getId()==R.id.msg_area_layout){
            EDIT_MSG_INDEX=5;
            startEditActivity(null, collAreaTv.getText().toString(), null);

        }else if (v.getId()==R.id.msg_town_layout){
            EDIT_MSG_INDEX=6;
            startEditActivity(null, collTownTv.getText().toString(), null);

        }else if (v.getId()==R.id.msg_village_layout){
            EDIT_MSG_INDEX=7;
            startEditActivity(null, collVillageTv.getText().toString(), null);

        }else if (v.getId()==R.id.msg_address_layout){
            // The map screen depends on Utils.isShowAmap; it receives the stored address, the
            // visible province, city and area texts, and the raw coordinate strings.
            Class<?> activity = GMapActivity.class;
            if (Utils.isShowAmap(mContext)){
                activity=AWebViewMapLacationActivity.class;
            }else {
                activity=GMapActivity.class;
            }
            Intent intent = new Intent(mContext, activity);
            intent.putExtra("device_pn", devPn);
            intent.putExtra("device_devaddr", deviceAddress);
            intent.putExtra("device_devaddr_province", collProvinceTv.getText().toString());
            intent.putExtra("device_devaddr_city", collCityTv.getText().toString());
            intent.putExtra("device_devaddr_area", collAreaTv.getText().toString());
            intent.putExtra("device_devaddr_longitude", longitude);
            intent.putExtra("device_devaddr_latitude", Latitude);
            startActivityForResult(intent, REQUEST_EDIT_PLANT_ADDRESS_CODE);
        } else if (v.getId() == R.id.timezone_layout) {
            // The timezone edit receives the formatted text from Utils.setTimeZone, not the raw
            // seconds.
            EDIT_MSG_INDEX = 9;
            startEditActivity(null,
                    Utils.setTimeZone(timezone), null);
        } else if (v.getId() == R.id.coll_msg_money_unit_tv) {
            showViewPop();

        } else if (v.getId() == R.id.elec_price_layout) {
            // The three price edits (10, 11, 12) pass priceUnit as the unit; while it is empty, an
            // empty unit is still put into the bundle.
            EDIT_MSG_INDEX = 10;
            startEditActivity(null,
                    elecPriceTv.getText().toString(), priceUnit);
        } else if (v.getId() == R.id.elec_price_buy_layout) {
            EDIT_MSG_INDEX = 11;
            startEditActivity(null,
                    elecBuyPriceTv.getText().toString(), priceUnit);
        } else if (v.getId() == R.id.elec_sale_price_layout) {
            EDIT_MSG_INDEX = 12;
            startEditActivity(null,
                    elecSalePriceTv.getText().toString(), priceUnit);
        } else if (v.getId() == R.id.title_right_iv1) {
            // Alias edit; updateIv is set GONE in initData, so this branch runs only if that icon
            // is made visible again.
            EDIT_MSG_INDEX = 13;
            startEditActivity(null,
                    titleTv.getText().toString(), null);
        } else if (v.getId() == R.id.install_date_layout) {
            // The picker starts on the shown install date when it contains "-", otherwise on
            // today's date in yyyy-MM-dd form.
            String format = "yyyy-MM-dd";
            String date = DateUtils.DateFormat(format, new Date());
            String showDate = collInstallDateTv.getText().toString().contains("-") ? collInstallDateTv.getText().toString() : date;
            List<Integer> dateForString = DateUtil.getDateForString(showDate);
            showDateDialog(dateForString);

        }
    }

    /**
     * Opens the date picker at the given year, month and day with today as the upper bound. Each
     * selection is reformatted and sent as the install date through editCollectorEsParam with
     * index 1.
     */
    private void showDateDialog(List<Integer> yearMonthDay) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(mContext, Utils.isSkin(mContext));
        // 通过 builder 设置各种属性和事件
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] values) {
                // Month and day are zero-padded to two digits, so month 3 and day 12 give "-03-12"
                // after the year.
                String showConetnt = values[0] + "-" +
                        (values[1] > 9 ? values[1] : "0" + values[1]) + "-" +
                        (values[2] > 9 ? values[2] : "0" + values[2]);
                try {
                    Date date = DateUtils.stringToDate(showConetnt, "yyyy-MM-dd");
                    // The date is parsed and reformatted through Utils.dateSelection before
                    // sending; a parse failure is printed, and nothing is sent.
                    editCollectorEsParam(1, Utils.dateSelection("yyyy-MM-dd", date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }
        });

        // The year, month and day from the list are each passed to the builder reduced by one.
        builder.setSelectYear(yearMonthDay.get(0) - 1);
        builder.setSelectMonth(yearMonthDay.get(1) - 1);
        builder.setSelectDay(yearMonthDay.get(2) - 1);

        //设置日历最大范围（年）
        builder.setMaxYear(DateUtil.getYear());
        //设置日历最大范围（月）
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        //设置日历最大范围（日）
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        dateDialog = builder.create(Utils.isSkin(mContext));
        dateDialog.show();
    }


    /**
     * Handles the three settings menu entries; each first dismisses popWindow, which must already
     * have been built by the settings icon click.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_setting_debug) {
            popWindow.dissmiss();
            // Collector identity is passed as one string joined with "#": pn, then devCode,
            // devAddress and sn, for example "PN#-1#-1#SN" when the int extras were missing.
            String devInfo = devPn + "#" + devCode + "#" + devAddress + "#" + devSn;
            Bundle bundle = new Bundle();
            bundle.putString("message", devInfo);
            bundle.putBoolean("deviceType", true);
            bundle.putString("device_child_dev_address_list", childListStr);
            Intent intent = new Intent(mContext, DataDebugActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_setting_control) {
            popWindow.dissmiss();
            // Restart needs confirmation; only a true button type dismisses the dialog and sends
            // the request, otherwise nothing is sent.
            commonDialog = new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.collector_reset), (dialog, btnType) -> {
                if (btnType) {
                    Utils.dismissDialog(commonDialog);
                    resetDevice();
                }
            });
            commonDialog.show();
        } else if (v.getId() == R.id.ll_setting_delete) {
            popWindow.dissmiss();
            commonDialog = new CommonDialog(mContext, R.style.CommonDialog, getStringRes(R.string.collector_delete),
                    (dialog, btnType) -> {
                        if (btnType) {
                            Utils.dismissDialog(commonDialog);
                            deleteDevice();
                        }
                    });
            commonDialog.show();
        }
    }

    private CommonDialog commonDialog;

    /**
     * Removes the collector from its plant by pn. On success it shows a toast, posts a sticky
     * "add_collector_succ" event and closes this screen; a server error shows the server message.
     */
    private void deleteDevice() {
        String strUrl = "&action=delCollectorFromPlant&pn=%s";
        strUrl = Misc.printf2Str(strUrl, devPn);
        String httpUrl = VertifyUtils.getHttpUrl(mContext, strUrl);
        OkHttpUtils.get().url(httpUrl).tag(this).build().execute(new ServerJsonGenericsCallback<String>() {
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
            public void onServerRspSuccess(String response, int id) {
                CustomToast.longToast(mContext, R.string.delete_succ);
                // Sticky, so a subscriber that registers later still receives the refresh message
                // after this screen has finished.
                EventBus.getDefault().postSticky(new MessageEvent("add_collector_succ"));
                finish();
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

        });
    }

    /**
     * Sends a restart command for the pn and reports the outcome as a toast; network errors are
     * ignored.
     */
    private void resetDevice() {
        String strUrl = "&action=restartCollector&pn=%s";
        strUrl = Misc.printf2Str(strUrl, devPn);
        String url = VertifyUtils.getHttpUrl(mContext, strUrl);
        OkHttpUtils.get().url(url).tag(this).build().execute(new ServerJsonGenericsCallback<ResetBean>() {
            @Override
            public void onServerRspSuccess(ResetBean response, int id) {
                // ret 1 means the command was sent, ret 2 means the restart failed, and any other
                // value shows the local reset success text.
                int ret = response.ret;
                if (ret == 1) {
                    CustomToast.longToast(mContext, R.string.reset_order_send_success);
                } else if (ret == 2) {
                    CustomToast.longToast(mContext, R.string.reset_collector_failed);
                } else {
                    CustomToast.longToast(mContext, R.string.local_reset_success);
                }
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                // A null response or err 0 produces no message.
                if (rsp != null) {
                    if (rsp.err != 0) {
                        String msg = Utils.getErrMsg(mContext, rsp);
                        CustomToast.longToast(mContext, msg);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

        });
    }


    /**
     * Builds the edit bundle: title and unit are added only when non-null, while value, pn and the
     * current EDIT_MSG_INDEX are always added. The result returns under REQUEST_CODE_EDIT_MSG.
     */
    private void startEditActivity(String title, String val, String unit) {
        Bundle bundle = new Bundle();
        bundle.putString("device_pn", devPn);
        if (title != null) {
            bundle.putString(EDIT_PARAM_TITLE, title);
        }
        bundle.putString(EDIT_PARAM_VALUE, val);
        bundle.putInt(EDIT_PARAM_KEY, EDIT_MSG_INDEX);
        if (unit != null) {
            bundle.putString(EDIT_PARAM_VALUE_UNIT, unit);
        }
        Intent intent = new Intent(this, EditAliasActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_EDIT_MSG);
    }

    /**
     * Only RESULT_OK results cause a reload; a cancelled edit or map screen changes nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_EDIT_MSG) {
                // A missing BACK_PARAM gives -1 and follows the status and location reload path.
                int result = data.getIntExtra(BACK_PARAM, -1);
                if (result == 1) {
                    getCollectorData();
                } else {
                    queryOnlineDevice();
                    queryDeviceLocation();
                }
                // After any edit result, other screens are told through a sticky event to refresh
                // their collector data.
                EventBus.getDefault().postSticky(new MessageEvent("add_collector_succ"));
            } else if (requestCode == REQUEST_EDIT_PLANT_ADDRESS_CODE
                    || requestCode == REQUEST_EDIT_PLANT_MESSAGE_CODE) {
                queryOnlineDevice();
                queryDeviceLocation();
            }
        }
    }

    /**
     * Shows a bottom popup with the currency picker, preselects the entry equal to moneyUnit's
     * text, and on confirm sends the code inside its parentheses as the currency. The window is
     * dimmed while the popup is open.
     */
    private void showViewPop() {
        initMoneyUnitListData();
        View popLayout = null;
        if (Utils.isSkin(mContext)) {
            popLayout = LayoutInflater.from(mContext).inflate(R.layout.money_unit_select_item, null);
        } else {
            popLayout = LayoutInflater.from(mContext).inflate(R.layout.money_unit_select_daytime_item, null);
        }
        // The popup takes the width of localLayout and a fixed height of 600 px, and is focusable.
        PopupWindow popupWindow = new PopupWindow(popLayout, localLayout.getWidth(), 600, true);
        PickerScrollView pickerScrollView = popLayout.findViewById(R.id.pickerScrollView);
        TextView toSure = popLayout.findViewById(R.id.sure);
        TextView toCancel = popLayout.findViewById(R.id.cancel);
        toSure.setOnClickListener(view -> {
            popupWindow.dismiss();
            try {
                // select starts as the preselected entry and is updated by the picker's scroll
                // listener. An entry without parentheses makes substring throw, the catch
                // swallows it, and no edit request is sent.
                editCollectorEsParam(0, select.substring(select.indexOf("(") + 1, select.indexOf(")")));
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        // Each scroll selection replaces select, so the confirm button sends whatever entry is
        // shown last.
        pickerScrollView.setOnSelectListener(pickers -> select = pickers.getShowConetnt());
        toCancel.setOnClickListener(view -> popupWindow.dismiss());

        pickerScrollView.setData(moneyList);
        // select defaults to the first entry so that confirming without scrolling still sends a
        // value.
        select = moneyList.isEmpty() ? "" : moneyList.get(0).getShowConetnt();
        // An empty moneyUnit preselects entry 0; otherwise only an exact text match moves the
        // picker, and with no match the first entry stays in select.
        if (TextUtils.isEmpty(moneyUnit.getText().toString())) {
            pickerScrollView.setSelected(0);
        } else {
            try {
                for (int i = 0; i < moneyList.size(); i++) {
                    if (moneyList.get(i).getShowConetnt().equals(moneyUnit.getText().toString())) {
                        select = moneyList.get(i).getShowConetnt();
                        pickerScrollView.setSelected(i);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                pickerScrollView.setSelected(0);
            }
        }
        //popWindow消失屏幕变为不透明
        popupWindow.setTouchInterceptor((v, event) -> {
            // A touch outside closes the popup and consumes the event; other touches pass through
            // to the popup.
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                popupWindow.dismiss();
                return true;
            }
            return false;
        });

        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // Dismissal, by any path, restores full opacity and clears the dim flag set just after
        // showing.
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1.0f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
        });

        popupWindow.showAtLocation(localLayout, Gravity.BOTTOM, 0, 0);
        //设置popWindow出现屏幕变为半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The dim is applied after showAtLocation, so it affects only the activity window behind
        // the popup.
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popupWindow.setAnimationStyle(R.style.popAnimTranslateBottomToTop);

    }

    /**
     * Fills moneyList only while it is empty, so the calls from initData and showViewPop do not
     * duplicate entries. Saved currency pairs take priority over the built-in array.
     */
    private void initMoneyUnitListData() {
        if (moneyList.size() <= 0) {
            List<Kv> listData = SharedPreferencesUtils.getListData(mContext,
                    "EbEssCurrencyList", Kv.class);

            if (listData != null && listData.size() > 0) {
                for (int i = 0; i < listData.size(); i++) {
                    Kv kv = listData.get(i);
                    // Each saved pair becomes "key(val)", for example key "Euro" and val "EUR"
                    // give "Euro(EUR)"; the second argument is the position as a string.
                    moneyList.add(new Pickers(kv.key + "(" + kv.val + ")", i + ""));
                }

            } else {
                // Without saved pairs, the resource array strings are used as they are; the
                // parenthesis parsing in queryDeviceLocation and showViewPop relies on entries
                // containing "(" and ")".
                List<String> unitList = Arrays.asList(mContext.getResources().getStringArray(R.array.money_array));
                for (int i = 0; i < unitList.size(); i++) {
                    moneyList.add(new Pickers(unitList.get(i), i + ""));
                }
            }
        }

    }

    /**
     * 0:币种
     * 1:安装时间
     */
    private void editCollectorEsParam(int index, String val) {
        // Sends a single field edit for the pn: index 0 writes the currency, index 1 writes the
        // install date. On success the location query runs again to show the stored value.
        String strUrl = "&action=editCollectorEs&pn=%s";
        strUrl = Misc.printf2Str(strUrl, devPn);
        String key = "";
        // Any other index leaves the key empty, and the request is still sent with "&=value".
        if (index == 0) {
            key = "profit.currency";
        } else if (index == 1) {
            key = "address.installDate";
        }
        try {
            // The value is URL-encoded as UTF-8 before being appended; if encoding fails, the raw
            // value is used.
            val = URLEncoder.encode(val, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The key and value are appended after the pn parameter, before the URL is passed through
        // VertifyUtils.getHttpUrl.
        strUrl = strUrl + Misc.printf2Str("&%s=%s", key, val);

        String httpUrl = VertifyUtils.getHttpUrl(mContext, strUrl);
        OkHttpUtils.get().url(httpUrl).tag(this).build().execute(new ServerJsonGenericsCallback<String>() {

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
            public void onServerRspSuccess(String response, int id) {
                CustomToast.shortToast(mContext, R.string.edit_succ);
                // Reloading location data refreshes both moneyUnit and the install date, the two
                // fields this request can change.
                queryDeviceLocation();
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    /**
     * moneyList is cleared and set to null here, so any code that reads it must run before
     * destruction; the EventBus registration from initData ends here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (moneyList != null) {
            moneyList.clear();
            moneyList = null;
        }
        EventBus.getDefault().unregister(this);

    }


    /**
     * Reacts to events from other screens: "update_collector_alias" reloads collector info,
     * "editCollectorAddress" reloads status and location, and other messages are ignored.
     */
    @Subscribe
    public void onEventRefresh(MessageEvent event) {
        String message = event.getMessage();
        if (message.equals("update_collector_alias")) {
            getCollectorData();
        } else if (message.equals("editCollectorAddress")) {
            queryOnlineDevice();
            queryDeviceLocation();
        }
    }

    /**
     * Created in onCreate and registered only between onStart and onStop.
     */
    private QMUISkinManager skinManager;

    /**
     * The skin inflater factory is installed before super.onCreate, because a LayoutInflater
     * accepts only one factory and views inflated during creation must pass through it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    /**
     * Registers for skin changes while the screen is visible; onStop removes the registration.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null) {
            skinManager.register(this);
        }

    }

    /**
     * Pairs with onStart.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }

}
