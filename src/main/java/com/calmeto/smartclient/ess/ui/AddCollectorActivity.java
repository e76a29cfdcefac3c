/*
 * Presents a form for registering a collector by its PN and sends it to the server as one GET
 * request. initData looks up the views, fills the province list from the bundled city.json and
 * creates the dropdown popups. It also starts a one-shot location lookup whose fix is
 * reverse-geocoded into the address fields. Values picked on the scanner, map and time-zone
 * screens come back through onActivityResult, and the lat and lon fields hold the coordinates that
 * the submission sends. addCollector validates the fields in a fixed order, converts the time zone
 * and power unit, builds the query and hands it to addCollectorCallback, which posts a sticky
 * event and closes the screen on success.
 */
package com.calmeto.smartclient.ess.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;

import com.example.libpicker.DatePickerDialog;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.AddressBean;
import com.calmeto.smartclient.ess.bean.CityBean;
import com.calmeto.smartclient.ess.bean.MapAddressBean;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.EAlertDialog;
import com.calmeto.smartclient.ess.custom.Pickers;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.custom.component.PickerScrollView;
import com.calmeto.smartclient.ess.custom.component.SpinerPopWindow;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.scan.DefinedActivity;
import com.calmeto.smartclient.ess.utils.DateUtils;
import com.calmeto.smartclient.ess.utils.DrawableUtil;
import com.calmeto.smartclient.ess.utils.GpsUtils;
import com.calmeto.smartclient.ess.utils.InputMethodUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.PermissionPageUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yiyatech.utils.DateUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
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
import org.greenrobot.eventbus.ThreadMode;

/**
 * mContext, baseDialog and getStringRes are inherited, and initLayout and initData override hooks
 * of the base class.
 */
public class AddCollectorActivity extends BaseActivity {
    /**
     * Request codes for the PN scanner, the map address picker and the time-zone screen;
     * onActivityResult dispatches on them. The scanner is launched with the literal 100, which
     * equals REQUEST_CODE_SCAN.
     */
    private final static int REQUEST_CODE_SCAN = 100;
    private final static int REQUEST_CODE_EDIT_COLLECTOR_ADDRESS = 101;
    private final static int REQUEST_CODE_EDIT_TIME_ZONE = 102;

    /**
     * Currency picker items, built from moneyStr on the first showViewPop call and reused
     * afterwards, so later changes to moneyStr are not picked up.
     */
    List<Pickers> moneyList = null;
    /**
     * Parsed province entries from city.json, in the same order as provinceData; the province
     * click handler relies on this when it calls lists.get(position).
     */
    private List<CityBean.Data> lists;
    /**
     * Display names behind the three address popups. cityData and countyData are cleared and
     * refilled in place as the province or city changes, so the same list objects stay in use.
     */
    private List<String> provinceData, cityData, countyData;

    /**
     * Cities of the chosen province, kept parallel to cityData so searchCountyData can find the
     * counties by city name.
     */
    List<CityBean.Data.City> cityLists = new ArrayList<>();
    private SpinerPopWindow provincePopWindow;
    private SpinerPopWindow cityPopWindow;
    private SpinerPopWindow countyPopWindow;
    /**
     * Filled by initAppendData in the order W, kW, MW, GW; dealNormalPower compares the selected
     * unit against positions 0, 2 and 3.
     */
    private List<String> powerUnitList = new ArrayList<String>();
    private List<String> moneyStr = new ArrayList<String>();
    private SpinerPopWindow<String> powerUnitPopWindow;
    /**
     * Views with a dropdown arrow, indexed by type: 0 power unit, 1 province, 2 city, 3 county;
     * popDismissListener reads popList[type].
     */
    private TextView[] popList = null;

    /**
     * Which popup was opened last. It is set just before the popup is shown, so the shared dismiss
     * listener resets the right arrow.
     */
    private int type = 0;
    ImageView titleLeftIv;
    TextView titleTv;
    EditText aliasTv;
    TextView titleRightTv;
    EditText addrTv;
    EditText installerTv;
    TextView installDateTv;
    TextView timezoneTv;
    TextView provinceTv;
    TextView cityTv;
    TextView countyTv;
    EditText pnEt;
    EditText countryEt;
    TextView townTv;
    TextView villageTv;
    EditText designPowerEt;
    EditText elecPriceBuyEt;
    EditText elecPriceEt;
    EditText elecPriceSellEt;
    TextView powerSelect;
    TextView moneySelect;
    Group locationGroup;
    TextView pnDescTv;
    TextView powerDescTv;
    TextView addressDescTv;
    ConstraintLayout localLayout;

    /**
     * Shared by all four dropdowns: each open and each dismiss flips it once through setTextImage.
     */
    private int popShowIndex = 0; //0表示下弹   1表示上弹
    private Dialog permissionDialog = null;
    /**
     * Time zone text handed to EditTimeZoneActivity and replaced by its result.
     */
    private String nowTimeZone;

    /**
     * True when Utils.isZh returns false. It hides the province, city and county group, and both
     * validation and the request then skip those fields.
     */
    private boolean isEn = false;

    /**
     * Every listed view routes to the single onClickListener, which dispatches on view id. The
     * views must already exist, which is why findViewId calls this last.
     */
    private void initOnListener() {
        findViewById(R.id.title_left_iv).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.title_right_tv).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.add_co_install_date_tv).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.tv_power_unit_select).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.timezone_tv).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.tv_money_select).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.province_tv).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.city_tv).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.count_tv).setOnClickListener(v -> onClickListener(v));
    }

    /**
     * Caches every form view. initData calls this first because all later setup and the click
     * wiring read these fields.
     */
    private void findViewId() {
        titleLeftIv = (ImageView) findViewById(R.id.title_left_iv);
        titleTv = (TextView) findViewById(R.id.title_center_title_tv);
        aliasTv = (EditText) findViewById(R.id.add_co_alias_tv);
        titleRightTv = (TextView) findViewById(R.id.title_right_tv);
        addrTv = (EditText) findViewById(R.id.add_co_addr_tv);
        installerTv = (EditText) findViewById(R.id.add_co_installer_tv);
        installDateTv = (TextView) findViewById(R.id.add_co_install_date_tv);
        timezoneTv = (TextView) findViewById(R.id.timezone_tv);
        provinceTv = (TextView) findViewById(R.id.province_tv);
        cityTv = (TextView) findViewById(R.id.city_tv);
        countyTv = (TextView) findViewById(R.id.count_tv);
        townTv = (TextView) findViewById(R.id.add_co_town_tv);
        villageTv = (TextView) findViewById(R.id.add_co_village_tv);
        pnEt = (EditText) findViewById(R.id.add_co_pn_et);
        countryEt = (EditText) findViewById(R.id.add_co_country_tv);
        designPowerEt = (EditText) findViewById(R.id.add_co_design_power_tv);
        elecPriceBuyEt = (EditText) findViewById(R.id.add_co_elec_buy_price_tv);
        elecPriceEt = (EditText) findViewById(R.id.add_co_elec_price_tv);
        elecPriceSellEt = (EditText) findViewById(R.id.add_co_elec_sell_price_tv);
        powerSelect = (TextView) findViewById(R.id.tv_power_unit_select);
        moneySelect = (TextView) findViewById(R.id.tv_money_select);
        locationGroup = (Group) findViewById(R.id.location_group);
        pnDescTv = (TextView) findViewById(R.id.add_co_pn_tv);
        powerDescTv = (TextView) findViewById(R.id.add_co_design_power);
        addressDescTv = (TextView) findViewById(R.id.add_co_addr);
        localLayout = (ConstraintLayout) findViewById(R.id.root_layout);
        initOnListener();
    }

    /**
     * Dispatches taps by view id. Each dropdown branch sets type before showing its popup, so the
     * dismiss listener knows which arrow to restore, and it flips the arrow icon at once.
     */
    private void onClickListener(View v) {
        if (v.getId() == R.id.title_left_iv) {
            InputMethodUtils.closeKeyboard(this);
            finish();
        } else if (v.getId() == R.id.title_right_tv) {
            InputMethodUtils.closeKeyboard(this);
            addCollector();
        } else if (v.getId() == R.id.add_co_install_date_tv) {
            // Opens the date picker preset to the date shown in the field, which starts as today.
            showDateDialog(DateUtil.getDateForString(getTextValue(installDateTv)));
        } else if (v.getId() == R.id.tv_power_unit_select) {
            //设计功率单位
            type = 0;
            // Matches the popup width to its anchor before showing it below the anchor.
            powerUnitPopWindow.setWidth(powerSelect.getWidth());
            powerUnitPopWindow.showAsDropDown(powerSelect);
            setTextImage(powerSelect);
        } else if (v.getId() == R.id.timezone_tv) {
            //时区
            Intent intent = new Intent(mContext, EditTimeZoneActivity.class);
            // Passes the current zone so the picker can preselect it; the chosen zone comes back
            // under REQUEST_CODE_EDIT_TIME_ZONE.
            intent.putExtra("timezone", nowTimeZone);
            startActivityForResult(intent, REQUEST_CODE_EDIT_TIME_ZONE);
        } else if (v.getId() == R.id.tv_money_select) {
            InputMethodUtils.closeKeyboard(this);
            // Hides the keyboard first so it does not cover the bottom currency picker.
            showViewPop();
        } else if (v.getId() == R.id.province_tv) {
            InputMethodUtils.closeKeyboard(this);
            type = 1;
            provincePopWindow.setWidth(provinceTv.getWidth());
            provincePopWindow.showAsDropDown(provinceTv);
            setTextImage(provinceTv);

        } else if (v.getId() == R.id.city_tv) {
            InputMethodUtils.closeKeyboard(this);
            type = 2;
            cityPopWindow.setWidth(cityTv.getWidth());
            cityPopWindow.showAsDropDown(cityTv);
            setTextImage(cityTv);
        } else if (v.getId() == R.id.count_tv) {
            InputMethodUtils.closeKeyboard(this);
            type = 3;
            countyPopWindow.setWidth(countyTv.getWidth());
            countyPopWindow.showAsDropDown(countyTv);
            setTextImage(countyTv);
        }
    }

    //保存添加
    private StringCallback addCollectorCallback = new StringCallback() {
        // Handles the add request. onBefore shows the shared progress dialog and onAfter hides it,
        // so the dialog closes whether the call succeeds or fails.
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

        // Network failures show a toast; the progress dialog closes via onAfter.
        @Override
        public void onError(Call call, Exception e, int id) {
            CustomToast.longToast(mContext, R.string.network_anomaly);
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                // A body that is not valid JSON throws into the catch below and is only logged, so
                // the form stays open with no message. A null parse result also does nothing.
                Rsp rsp = new Gson().fromJson(response, Rsp.class);
                if (rsp != null) {
                    // err 0 means success; Utils.getErrMsg turns any other code into a message.
                    if (rsp.err == 0) {
                        CustomToast.longToast(mContext, R.string.add_succ);
                        //发出通知
                        EventBus.getDefault().postSticky(new MessageEvent("add_collector_succ"));
                        // The event is posted sticky before finish, so a subscriber that registers
                        // later still receives add_collector_succ.
                        finish();
                    } else {
                        CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * 添加采集器
     */
    private void addCollector() {

        // Validates in a fixed order and stops at the first failing field with that field's toast:
        // PN presence and format, design power, province, city and county when shown, address,
        // coordinates, then the three prices. The GET URL is built and sent only after every check
        // passes.
        String la = null, lo = null;
        String pn = getTextValue(pnEt);
        if (TextUtils.isEmpty(pn)) {
            CustomToast.longToast(mContext, R.string.add_collector_pn);
            return;
        }

        // A PN filled in by the scanner goes through the same Utils.checkPnFormat check as a typed
        // one.
        if (!Utils.checkPnFormat(pn)) {
            CustomToast.longToast(mContext, R.string.pn_format_error);
            return;
        }

        String alias = getTextValue(aliasTv);
        String address = getTextValue(addrTv);
        String installer = getTextValue(installerTv);
        String installDate = getTextValue(installDateTv);

        String timezone = getTextValue(timezoneTv);
        String provice = getTextValue(provinceTv);
        String cityStr = getTextValue(cityTv);
        String countyStr = getTextValue(countyTv);
        String town = getTextValue(townTv);
        String village = getTextValue(villageTv);
        String designPower = getTextValue(designPowerEt);
        String elecPriceBuy = getTextValue(elecPriceBuyEt);

        String elecPriceSell = getTextValue(elecPriceSellEt);
        String elecPrice = getTextValue(elecPriceEt);
        String countryStr = getTextValue(countryEt);

        // Empty and non-numeric values get different messages: an empty field shows
        // design_power_hint, while text that Utils.isNumeric rejects shows number_hint.
        boolean isEmptyDesignPower = TextUtils.isEmpty(designPower);
        if (isEmptyDesignPower || !Utils.isNumeric(designPower)) {
            CustomToast.longToast(mContext, getStringRes(isEmptyDesignPower ? R.string.design_power_hint : R.string.number_hint));
            return;
        }
        //显示作用地址
        if (locationGroup.getVisibility() == View.VISIBLE) {
            // Checked only while the location group is visible, which initData ties to the
            // non-Chinese case.
            if (TextUtils.isEmpty(provice)) {
                CustomToast.longToast(mContext, R.string.add_coll_provice_empty);
                return;
            }
            if (TextUtils.isEmpty(cityStr)) {
                CustomToast.longToast(mContext, R.string.add_coll_city_empty);
                return;
            }
            if (TextUtils.isEmpty(countyStr)) {
                CustomToast.longToast(mContext, R.string.add_coll_county_empty);
                return;
            }
        }
        if (TextUtils.isEmpty(address)) {
            CustomToast.longToast(mContext, R.string.msg_coll_address_hint);
            return;
        }


        // Alias and address are URL-encoded after validation, so the emptiness checks above see
        // the raw text.
        alias = Utils.getValueUrlEncode(alias);
        address = Utils.getValueUrlEncode(address);

        // lon and lat are the doubles last set by a location fix or the map picker, and stay 0.0
        // if neither has happened.
        lo = String.valueOf(lon);
        la = String.valueOf(lat);

        if (!TextUtils.isEmpty(lo) && TextUtils.isEmpty(la)) {
            CustomToast.longToast(mContext, R.string.add_coll_la_empty);
            return;
        }

        if (TextUtils.isEmpty(lo) && !TextUtils.isEmpty(la)) {
            CustomToast.longToast(mContext, R.string.add_coll_lo_empty);
            return;
        }

        // The default of 28800 seconds, that is UTC+8, is kept when the zone text cannot be
        // parsed.
        int offset = 8 * 3600;
        try {
            String offsetStr = timezone;

            // Reads the signed part from the last "+" or "-". For example, "GMT+5:30" gives 19800,
            // "GMT+5:45" gives 20700 and "GMT-3" gives -10800; a bare "UTC" or "GMT" gives 0. Any
            // other text that does not parse leaves the default in place.
            int signIndex = Math.max(offsetStr.lastIndexOf("+"), offsetStr.lastIndexOf("-"));
            if (signIndex < 0 && (offsetStr.endsWith("UTC") || offsetStr.endsWith("GMT"))) {
                offset = 0;
            } else {
                String front = offsetStr.substring(signIndex);
                String[] parts = front.split(":");
                // Minutes after the colon become a fraction of an hour that takes the sign of the
                // hour part. For "-3:30", parts are "-3" and "30", minutes is 0.5 and negated,
                // giving -3.5 hours or -12600 seconds.
                double minutes = parts.length > 1 ? Integer.parseInt(parts[1]) / 60.0 : 0;
                offset = (int) ((Double.parseDouble(parts[0]) + (front.startsWith("-") ? -minutes : minutes)) * 3600);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The install date keeps its yyyy-MM-dd form and is only URL-encoded.
        installDate = Utils.getValueUrlEncode(installDate);

        // Each of the three prices uses the same split between an empty message and a non-numeric
        // message as design power.
        boolean isEmptyElecPrice = TextUtils.isEmpty(elecPrice);
        if (isEmptyElecPrice || !Utils.isNumeric(elecPrice)) {
            CustomToast.longToast(mContext, getStringRes(isEmptyElecPrice ? R.string.elec_profit_hint : R.string.number_hint));
            return;
        }

        boolean isEmptyElecPriceBuy = TextUtils.isEmpty(elecPriceBuy);
        if (isEmptyElecPriceBuy || !Utils.isNumeric(elecPriceBuy)) {
            CustomToast.longToast(mContext, getStringRes(isEmptyElecPriceBuy ? R.string.elec_buy_price : R.string.number_hint));
            return;
        }

        boolean isEmptyElecPriceSell = TextUtils.isEmpty(elecPriceSell);
        if (isEmptyElecPriceSell || !Utils.isNumeric(elecPriceSell)) {
            CustomToast.longToast(mContext, getStringRes(isEmptyElecPriceSell ? R.string.elec_sell_price : R.string.number_hint));
            return;
        }

        // Converted only after every check passes, so the toasts above refer to the value as
        // typed.
        designPower = dealNormalPower(designPower);

        // Chooses the action. ems_role 0 always uses addCollectorEs; otherwise VENDER_LOGIN_OWNER
        // true keeps addCollectorEs and false switches to distAddCollectorEs.
        boolean is2Role = SharedPreferencesUtils.getsum(mContext, "ems_role") == 0;
        boolean distAddCollectorEs = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_OWNER");
        String _server = "addCollectorEs";
        if (!is2Role && !distAddCollectorEs) _server = "distAddCollectorEs";

        // lon, lat and the integer offset go straight into the query; address and installDate were
        // encoded above.
        String url = Misc.printf2Str("&action=%s&pn=%s&address.address=%s&address.lon=%s&address.lat=%s&timezone=%s" +
                "&address.installDate=%s", _server, pn, address, lon, lat, offset, installDate);

        // The currency is the symbol that moneyDataDeal takes from the selected label, and
        // nominalPower is the kW value from dealNormalPower.
        String profit = Misc.printf2Str("&profit.unitProfit=%s&profit.buyProfit=%s&profit.sellProfit=%s&profit.currency=%s&profit.nominalPower=%s",
                elecPrice, elecPriceBuy, elecPriceSell, moneyDataDeal(getTextValue(moneySelect)), designPower);
        url += profit;

        // Optional fields are appended only when non-empty, so the server never receives an empty
        // alias, country or installer parameter.
        if (!TextUtils.isEmpty(alias)) {
            url += Misc.printf2Str("&alias=%s", alias);
        }
        if (!TextUtils.isEmpty(countryStr)) {
            countryStr = Utils.getValueUrlEncode(countryStr);
            url += Misc.printf2Str("&address.country=%s", countryStr);
        }
        if (!TextUtils.isEmpty(installer)) {
            installer = Utils.getValueUrlEncode(installer);
            url += Misc.printf2Str("&address.installer=%s", installer);
        }

        //显示作用地址
        if (locationGroup.getVisibility() == View.VISIBLE) {
            // Province, city and county are required above whenever this group is visible; town
            // and village stay optional.
            url += Misc.printf2Str("&address.province=%s&address.city=%s&address.county=%s",
                    Utils.getValueUrlEncode(provice), Utils.getValueUrlEncode(cityStr),
                    Utils.getValueUrlEncode(countyStr));
            if (!TextUtils.isEmpty(town)) {
                url += Misc.printf2Str("&address.town=%s", Utils.getValueUrlEncode(town));
            }
            if (!TextUtils.isEmpty(village)) {
                url += Misc.printf2Str("&address.village=%s", Utils.getValueUrlEncode(village));
            }
        }
        // VertifyUtils.getHttpUrl turns the parameter string into the full request URL.
        url = VertifyUtils.getHttpUrl(mContext, url);
        // Tagged with this activity so the request can be cancelled by tag; the result arrives in
        // addCollectorCallback.
        OkHttpUtils.get().url(url).tag(this).build().execute(addCollectorCallback);
    }

    /**
     * Returns the trimmed text, or "" for a null view, so callers can use TextUtils.isEmpty
     * without a null check.
     */
    private String getTextValue(TextView textView) {
        return textView == null ? "" : textView.getText().toString().trim();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_add_collector;
    }

    @Override
    protected void initData() {
        // View lookup must come first, since every later step reads the cached views.
        findViewId();

        rxPermissions = new RxPermissions(this);
        titleRightTv.setText(R.string.complete);
        titleRightTv.setVisibility(View.VISIBLE);
        titleLeftIv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.add_collector_title);
        // Limits the alias to 20 characters as it is typed.
        aliasTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        // 默认得到当前日期，设置给默认布局
        installDateTv.setText(DateUtils.DateFormat("yyyy-MM-dd", new Date()));
        // Shows the device's current zone and keeps the same text for the time-zone picker.
        timezoneTv.setText(DateUtils.getCurrentTimeZone());
        nowTimeZone = DateUtils.getCurrentTimeZone();
        isEn = !Utils.isZh(mContext);
        //注册事件
        EventBus.getDefault().register(this);
        // Starts the location flow, which may show a permission dialog over the form.
        initLocation();
        //处理数据
        initAddressData();
        // powerUnitList must be filled here, before powerUnitPopWindow is built below and before
        // dealNormalPower reads its positions.
        initAppendData();
        initRightClickListener();
        // With Utils.isShowAmap the address field has no right icon. Otherwise it shows the
        // location icon, replaced by a blue variant under the daytime-green skin.
        if (Utils.isShowAmap(mContext)) {
            addrTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            int id = R.drawable.ic_location;
            if(Utils.isSkinDaytimeGreen(mContext)){
                id= com.selrivia.frame10.R.drawable.ic_location_night_blue;
            }
            Drawable drawableRight = ContextCompat.getDrawable(mContext, id);
            addrTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        }

        // Hides province, city and county for non-Chinese users; addCollector checks this same
        // visibility.
        locationGroup.setVisibility(isEn ? View.GONE : View.VISIBLE);

        // The city and county popups start on empty lists and are rebuilt by the province and city
        // click handlers.
        provincePopWindow = new SpinerPopWindow(this, provinceData, provnicePopItemClickListener);
        cityPopWindow = new SpinerPopWindow(this, cityData, cityPopItemClickListener);
        countyPopWindow = new SpinerPopWindow(this, countyData, countyPopItemClickListener);
        // Choosing a unit only writes its text; dealNormalPower reads that text back at submit
        // time.
        powerUnitPopWindow = new SpinerPopWindow<String>(mContext, powerUnitList, (parent1, view1, position, id) -> {
            powerSelect.setText(powerUnitList.get(position));
            powerUnitPopWindow.dismiss();
        });
        // All four popups share one dismiss listener, which restores the arrow of popList[type].
        powerUnitPopWindow.setOnDismissListener(popDismissListener);
        provincePopWindow.setOnDismissListener(popDismissListener);
        cityPopWindow.setOnDismissListener(popDismissListener);
        countyPopWindow.setOnDismissListener(popDismissListener);
    }

    /**
     * Registered in onStart and unregistered in onStop, so skin changes reach this activity only
     * while it is started.
     */
    private QMUISkinManager mSkinManager;

    /**
     * 初始化 EditText
     */
    private void initRightClickListener() {
        //PN
        new DrawableUtil(pnEt, new DrawableUtil.OnDrawableListener() {
            @Override
            public void onLeft(View view, Drawable drawable) {

            }

            @Override
            public void onRight(View view, Drawable drawable) {
                // Tapping the PN field's right icon opens the scanner, asking first for camera
                // permission when it is missing.
                boolean lacks = PermissionPageUtils.lacksPermission(mContext, Manifest.permission.CAMERA);
                if (lacks) {
                    new CommonDialog(AddCollectorActivity.this.mContext, R.style.CommonDialog,
                            getStringRes(R.string.scanning_login_permissions), (dialog, confirm) -> {
                        Utils.dismissDialog(dialog);
                        if (confirm) {
                            // The camera request runs only after the user confirms the explanation
                            // dialog.
                            rxPermissions.request(new String[]{Manifest.permission.CAMERA}).subscribe((granted) -> {
                                if (granted) {
                                    // The PN field is cleared before scanning, so a cancelled scan
                                    // leaves it empty.
                                    pnEt.setText("");
                                    Intent intent = new Intent(mContext, DefinedActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("class", mContext.getClass().getName());
                                    bundle.putBoolean("login", false);
                                    intent.putExtras(bundle);
                                    // The literal 100 matches REQUEST_CODE_SCAN, whose branch in
                                    // onActivityResult writes the scan result into the PN field.
                                    startActivityForResult(intent, 100);
                                } else {
                                    // On denial, a second dialog offers the system permission
                                    // page; declining it only shows a toast.
                                    permissionDialog = new CommonDialog(AddCollectorActivity.this.mContext, R.style.CommonDialog, mContext.getResources().getString(R.string.permission_scan_pn), (settingsDialog, openSettings) -> {
                                        if (openSettings) {
                                            (new PermissionPageUtils(AddCollectorActivity.this.mContext)).jumpPermissionPage();
                                            Utils.dismissDialog(permissionDialog);
                                        } else {
                                            CustomToast.longToast(mContext, R.string.permission_camera_no_open);
                                        }

                                    });
                                    permissionDialog.show();
                                }

                            });
                        }
                    }).show();
                } else {
                    // When the permission is already held, the scanner launches the same way as on
                    // the granted path.
                    pnEt.setText("");
                    Intent intent = new Intent(mContext, DefinedActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("class", mContext.getClass().getName());
                    bundle.putBoolean("login", false);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 100);
                }


            }
        });

        //地址//
        new DrawableUtil(addrTv, new DrawableUtil.OnDrawableListener() {
            @Override
            public void onLeft(View view, Drawable drawable) {

            }

            @Override
            public void onRight(View view, Drawable drawable) {

                InputMethodUtils.closeKeyboard(AddCollectorActivity.this);

                //跳转到谷歌地图
                Intent intent = new Intent(mContext, GMapLocationActivity.class);
                // Sets ActionTypeMapEditAddress to 1; the chosen AddressBean comes back under
                // REQUEST_CODE_EDIT_COLLECTOR_ADDRESS.
                Bundle bundle = new Bundle();
                bundle.putString("class", getClass().getName());
                bundle.putInt("ActionTypeMapEditAddress", 1);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_EDIT_COLLECTOR_ADDRESS);
            }
        });

    }

    /**
     * 按所选单位将设计功率换算为 kW
     */
    private String dealNormalPower(String designPower) {
        String strPower = powerSelect.getText().toString().trim();
        try {
            // Converts to kW using the unit's position in powerUnitList (0 W, 1 kW, 2 MW, 3 GW).
            // kW passes through unchanged, so reordering initAppendData changes the scaling.
            // Example: 1500 W becomes "1.5" and 2 MW becomes "2000". Decimals such as "1.5" are
            // scaled too; a value that does not parse is returned as typed, neither scaled nor
            // URL-encoded.
            if (strPower.equals(powerUnitList.get(0))) {
                //选择的是W
                designPower = String.valueOf(Double.parseDouble(designPower) * 0.001);
            } else if (strPower.equals(powerUnitList.get(2))) {
                //选择的是M
                designPower = new BigDecimal(designPower).multiply(BigDecimal.valueOf(1000)).stripTrailingZeros().toPlainString();
            } else if (strPower.equals(powerUnitList.get(3))) {
                //选择的是G
                designPower = new BigDecimal(designPower).multiply(BigDecimal.valueOf(1000000)).stripTrailingZeros().toPlainString();
            }
            designPower = Utils.getValueUrlEncode(designPower);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return designPower;
    }


    /**
     * Takes the text between the first "(" and ")" of the selected label, so a label such as
     * "Euro(€)" yields "€". A label without ")" makes substring throw, and the full-width yen
     * default is kept.
     */
    private String moneyDataDeal(String str) {
        String s = "￥";
        try {
            //截取括号中的货币符号
            int indexOf1 = str.indexOf("(") + 1;
            int indexOf2 = str.indexOf(")");
            s = str.substring(indexOf1, indexOf2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both the half-width and the full-width yen sign are sent as the full-width one.
        if (s.equals("¥") || s.equals("￥")) {
            s = "￥";
        }
        return Utils.getValueUrlEncode(s);
    }

    /**
     * 显示弹窗
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showViewPop() {
        // Each Pickers item pairs a label with its index as a string.
        if (moneyList == null) {
            moneyList = new ArrayList<>();
            for (int i = 0; i < moneyStr.size(); i++) {
                moneyList.add(new Pickers(moneyStr.get(i), "" + i));
            }
        }

        View popupView;
        // The layout is chosen by Utils.isSkin; both variants must contain pickerScrollView, sure
        // and cancel.
        if (Utils.isSkin(mContext)) {
            popupView = LayoutInflater.from(mContext).inflate(R.layout.money_unit_select_item, null);
        } else {
            popupView = LayoutInflater.from(mContext).inflate(R.layout.money_unit_select_daytime_item, null);
        }

        // Spans the full width of the root layout with a fixed height of 600 pixels; the focusable
        // flag lets it take touches.
        final PopupWindow popWindow = new PopupWindow(popupView, localLayout.getWidth(), 600, true);
        PickerScrollView addressPicker = popupView.findViewById(R.id.pickerScrollView);
        TextView tv_confirm, tv_cancel;

        tv_confirm = popupView.findViewById(R.id.sure);
        tv_cancel = popupView.findViewById(R.id.cancel);

        // Confirm commits select, which the picker listener updates on every scroll. Cancel
        // discards the scroll without touching moneySelect.
        tv_confirm.setOnClickListener(v -> {
            popWindow.dismiss();
            try {
                moneySelect.setText(select);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        addressPicker.setOnSelectListener(pickers -> select = pickers.getShowConetnt());

        tv_cancel.setOnClickListener(v -> popWindow.dismiss());


        addressPicker.setData(moneyList);
        // Preselects the entry whose label equals select, or the first entry when select is empty.
        // If no entry matches, setSelected is not called.
        if (TextUtils.isEmpty(select)) {
            addressPicker.setSelected(0);
        } else {
            try {
                for (int i = 0; i < moneyList.size(); i++) {
                    if (moneyList.get(i).getShowConetnt().equals(select)) {
                        addressPicker.setSelected(i);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                addressPicker.setSelected(0);
            }
        }

        /*点击弹窗外部时关闭*/
        popWindow.setTouchInterceptor((v, event) -> {
            // Any touch outside the popup dismisses it and is consumed.
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                popWindow.dismiss();
                return true;
            }
            return false;
        });

        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        // Dismissal undoes the 0.3 alpha dimming applied after the popup is shown.
        popWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1.0f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp1);
        });

        // Shown at the bottom of the root layout, after which the window behind is dimmed to alpha
        // 0.3.
        popWindow.showAtLocation(localLayout, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        popWindow.setAnimationStyle(R.style.popAnimTranslateBottomToTop);
    }

    /**
     * Reads city.json through Utils.getJson and keeps only the province names for the first popup;
     * the city and county lists stay empty until a province is picked. It also sets the currency
     * label and select to the first money_array entry.
     */
    private void initAddressData() {
        CityBean cityBean = new Gson().fromJson(Utils.getJson(mContext, "city.json"), CityBean.class);
        /*省*/
        popList = new TextView[]{powerSelect, provinceTv, cityTv, countyTv};
        lists = cityBean.getData();
        provinceData = new ArrayList<>();
        cityData = new ArrayList<>();
        countyData = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            provinceData.add(lists.get(i).getName());
        }

        // moneyStr becomes a fixed-size list view of the string array, replacing the empty list
        // set at its declaration.
        moneyStr = Arrays.asList(mContext.getResources().getStringArray(R.array.money_array));
        moneySelect.setText(moneyStr.get(0));
        select = moneyStr.get(0);
    }


    /**
     * Created in initData and cleared in onDestroy.
     */
    private RxPermissions rxPermissions;

    /**
     * 初始化定位
     */
    @SuppressLint("CheckResult")
    private void initLocation() {
        // Runtime permission checks apply only on Android 6.0 and up with a matching target SDK;
        // otherwise the location is read directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            // Asks only when both fine and coarse location are missing, so holding either one
            // skips the dialog.
            boolean acquirePermission = PermissionPageUtils.lacksPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                    && PermissionPageUtils.lacksPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (acquirePermission) {
                new CommonDialog(AddCollectorActivity.this.mContext, R.style.CommonDialog,
                        getStringRes(R.string.app_request_location), (dialog, confirm) -> {
                    Utils.dismissDialog(dialog);
                    if (confirm) {
                        // RxPermissions emits true only when every requested permission is
                        // granted.
                        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe((granted) -> {
                            if (granted) {
                                // Even with permission, a fix needs location services turned on.
                                // Otherwise showGpsDialog sends the user to settings, and
                                // onActivityResult retries.
                                if (GpsUtils.isGPSOpen(this)) {
                                    getLocation();
                                } else {
                                    showGpsDialog();
                                }
                            } else {
                                // Denial leads to a dialog offering the app's permission page,
                                // with a toast if the user declines.
                                permissionDialog = new CommonDialog(AddCollectorActivity.this.mContext, R.style.CommonDialog, getStringRes(R.string.permission_location_no_open_request), (settingsDialog, openSettings) -> {
                                    if (openSettings) {
                                        Utils.dismissDialog(permissionDialog);
                                        (new PermissionPageUtils(AddCollectorActivity.this.mContext)).jumpPermissionPage();
                                    } else {
                                        CustomToast.longToast(this, R.string.permission_location_no_open);
                                    }
                                });
                                permissionDialog.show();
                            }
                        });
                    }
                }).show();

            } else {
                getLocation();
            }
        } else {
            getLocation();
        }
    }

    private void initAppendData() {
        //功率单位
        String[] powerUnit = new String[]{"W", "kW", "MW", "GW"};
        // The popup lists the units in this order, and the selected text must equal one of them
        // for dealNormalPower to scale it.
        powerUnitList.addAll(Arrays.asList(powerUnit));
    }

    /**
     * 请求地址解析接口，获取地址
     *
     * @param url 请求地址
     */
    private void queryLocationAddress(String url) {
        // Fetches reverse-geocoding JSON and writes the first result's formatted_address into the
        // address field; a failed request changes nothing.
        L.d(url);
        OkHttpUtils.get().url(url)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (TextUtils.isEmpty(response))
                    return;
                MapAddressBean mapAddressBean = null;
                try {
                    mapAddressBean = new Gson().fromJson(response, MapAddressBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (mapAddressBean == null)
                    return;
                List<MapAddressBean.ResultsBean> results = mapAddressBean.results;
                if (results != null) {
                    String formatted_address = "";
                    try {
                        // An empty results list throws here, and the address field is then set to
                        // an empty string.
                        formatted_address = results.get(0).formatted_address;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    addrTv.setText(formatted_address);
                }


            }

        });

    }

    /**
     * Handles the returns from the settings, scanner, map and time-zone screens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked whatever the resultCode is; whether GPS is now on decides if a fix is requested.
        if (requestCode == REQUEST_GPS_CODE && GpsUtils.isGPSOpen(this)) {
            getLocation();
        }
        if (resultCode == RESULT_OK) {

            if (requestCode == REQUEST_CODE_SCAN) {
                // The scanner returns its text under scanResult. It is trimmed when non-empty and
                // written with the cursor at the end.
                String result = data.getStringExtra("scanResult");
                if (!TextUtils.isEmpty(result)) {
                    result = result.trim();
                }
                if (pnEt != null) {
                    pnEt.setText(result);
                    pnEt.setSelection(pnEt.getText().length());
                }
            } else if (requestCode == REQUEST_CODE_EDIT_COLLECTOR_ADDRESS) {
                //如果数据不为空
                addressBean = data.getParcelableExtra("device_devaddr");
                // A map pick overwrites the address, province, city and county labels and the
                // coordinates that addCollector sends.
                if (addressBean != null) {
                    //更新数据
                    addrTv.setText(addressBean.getAddress());
                    provinceTv.setText(addressBean.getProvince());
                    cityTv.setText(addressBean.getCity());
                    countyTv.setText(addressBean.getDistrict());
                    lon = addressBean.getLongitude();
                    lat = addressBean.getLatitude();
                }
            } else if (requestCode == REQUEST_CODE_EDIT_TIME_ZONE) {
                // A null result clears both the label and nowTimeZone; addCollector then falls
                // back to its 28800-second default, because "" fails to parse.
                String result = data.getStringExtra("result");
                timezoneTv.setText(result == null ? "" : result);
                nowTimeZone = result == null ? "" : result;
            }
        }
    }

    /**
     * The current currency label, updated live by the picker and committed to moneySelect on
     * confirm.
     */
    private String select = "";

    /**
     * The collector's coordinates, set by a location fix or the map picker, and 0.0 until then.
     */
    private double lon, lat;

    /**
     * The last AddressBean returned by the map picker.
     */
    private AddressBean addressBean;

    /**
     * On a province pick, cityLists and cityData are rebuilt from lists at the same position and
     * the city popup is replaced. The first city is shown, and searchCountyData(-1) then fills the
     * counties for it.
     */
    private AdapterView.OnItemClickListener provnicePopItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                provincePopWindow.dismiss();
                if (position < provinceData.size())
                    provinceTv.setText(provinceData.get(position));
                cityData.clear();
                cityLists.clear();
                cityLists.addAll(lists.get(position).getCity());
                for (int i = 0; i < cityLists.size(); i++) {
                    CityBean.Data.City city = cityLists.get(i);
                    cityData.add(city.getName());
                }
                // A new popup is built on the refreshed cityData so the list shown matches the
                // province.
                cityPopWindow = new SpinerPopWindow(mContext, cityData, cityPopItemClickListener);
                cityPopWindow.setOnDismissListener(popDismissListener);
                // For a province with no cities, get(0) throws and the city label is left
                // unchanged; searchCountyData still runs and returns early.
                cityTv.setText(cityData.get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            searchCountyData(-1);
        }
    };

    /**
     * @param positionIndex 城市下标，-1 表示第一个城市
     */
    private void searchCountyData(int positionIndex) {
        try {
            // positionIndex -1 means the first city. With no cities, this returns early and leaves
            // countyData untouched; otherwise it collects the counties of every cityLists entry
            // named like the chosen city and shows the first one.
            if (cityData.size() <= 0)
                return;
            countyData.clear();
            for (int i = 0; i < cityLists.size(); i++) {
                CityBean.Data.City city = cityLists.get(i);
                String checkCity = city.getName();
                String cityShow;
                // With an out-of-range index every entry is skipped, so countyData stays empty.
                if (positionIndex < cityData.size())
                    cityShow = cityData.get(positionIndex == -1 ? 0 : positionIndex);
                else continue;
                if (cityShow.equals(checkCity)) {
                    countyData.addAll(city.getCounty());
                }
            }
            if (countyData.size() > 0)
                countyTv.setText(countyData.get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a city pick, the counties for that city are filled in and the county popup is rebuilt on
     * the refilled list; the label shows the first county, or "-" when there is none.
     */
    private AdapterView.OnItemClickListener cityPopItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            cityPopWindow.dismiss();
            try {
                cityTv.setText(cityData.get(position));
                searchCountyData(position);
                countyPopWindow = new SpinerPopWindow(mContext, countyData, countyPopItemClickListener);
                countyPopWindow.setOnDismissListener(popDismissListener);
                L.e("size>>>>" + countyData.size());
                // searchCountyData already shows the first county; this branch adds the "-"
                // placeholder for a city without counties.
                if (countyData.size() > 0) {
                    countyTv.setText(countyData.get(0));
                } else {
                    countyTv.setText("-");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * A county pick only updates the label; positions beyond countyData are ignored.
     */
    private AdapterView.OnItemClickListener countyPopItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            countyPopWindow.dismiss();
            try {
                if (position < countyData.size())
                    countyTv.setText(countyData.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 切换下拉箭头图标
     */
    private void setTextImage(TextView textView) {
        // Flips the arrow on the given view and toggles popShowIndex. Because the flag is shared,
        // an open followed by its dismiss comes back to the down arrow: the open sets the up arrow
        // and 1, and the dismiss sets the down arrow and 0.
        if (textView == null)
            return;
        int id;
        if (popShowIndex == 1) {
            //上弹-->下拉
            id = Utils.isSkin(mContext) ? com.selrivia.frame10.R.drawable.ic_down : com.selrivia.frame10.R.drawable.ic_down_green;
            popShowIndex = 0;
        } else {
            //下拉-->上弹
            id = Utils.isSkin(mContext) ? R.drawable.ic_up : com.selrivia.frame10.R.drawable.ic_up_green;
            popShowIndex = 1;
        }
        // Bounds are set by hand because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, does not size the drawable.
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 弹窗关闭时恢复箭头图标
     */
    private PopupWindow.OnDismissListener popDismissListener = new PopupWindow.OnDismissListener() {
        // Restores the arrow of the view that matches type; an out-of-range type is caught and
        // logged.
        @Override
        public void onDismiss() {
            try {
                setTextImage(popList[type]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private Dialog dateDialog;

    /**
     * mDate holds the year, month and day parsed from the field text. The picker is capped at
     * today's year, month and day, and writes the picked date back in yyyy-MM-dd form.
     */
    private void showDateDialog(List<Integer> mDate) {

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(mContext, Utils.isSkin(mContext));
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Pads month and day to two digits, so month 3 and day 5 become "03" and "05",
                // then parses and reformats through a Date to set the label.
                String day = date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]) + "-" + (date[2] > 9 ? date[2] : "0" + date[2]);

                try {
                    Date d = DateUtils.stringToDate(day, "yyyy-MM-dd");
                    installDateTv.setText(Utils.dateSelection("yyyy-MM-dd", d));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
            }
        });

        // Each preset value is passed less one, so month 3 reaches the builder as 2.
        builder.setSelectYear(mDate.get(0) - 1);
        builder.setSelectMonth(mDate.get(1) - 1);
        builder.setSelectDay(mDate.get(2) - 1);

        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));

        dateDialog = builder.create(Utils.isSkin(mContext));
        dateDialog.show();
    }


    /**
     * Splits an address at the first 省 and 市 and at 县, or at 区 when 县 is absent. For "A省B市C区D路" it
     * yields "A", "B", "C" and "区D路", the last piece keeping its marker. If any marker is missing,
     * a substring call throws before any entry is stored, so all four stay null.
     */
    private static String[] getAddress(String address) {
        String[] addresses = new String[4];
        try {
            int shengIndex = address.indexOf("省"),
                    shiIndex = address.indexOf("市"),
                    xianIndex = address.indexOf("县");
            // 区 is used only when 县 appears nowhere in the string.
            if (xianIndex == -1) {
                xianIndex = address.indexOf("区");
            }
            String sheng = address.substring(0, shengIndex);
            String shi = address.substring(shengIndex + 1, shiIndex);
            String xian = address.substring(shiIndex + 1, xianIndex);
            addresses[0] = sheng;
            addresses[1] = shi;
            addresses[2] = xian;
            addresses[3] = address.substring(xianIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addresses;
    }

    /**
     * Sets the province, city and county labels from addres[0], addres[1] and addres[2], then
     * rebuilds cityLists and cityData for the matching province and countyData for the matching
     * city. The city-name lookup at the end runs outside the try, so an exception there goes to
     * the caller.
     */
    private void appendAddressData(String addres[]) throws Exception {
        String province = addres[0];
        if (cityData != null)
            cityData.clear();
        if (countyData != null)
            countyData.clear();
        if (cityLists != null)
            cityLists.clear();

        try {
            provinceTv.setText(province);
            cityTv.setText(addres[1]);
            countyTv.setText(addres[2]);

            // The province is matched by exact name against city.json; with no match, the city and
            // county lists stay empty.
            for (int i = 0; i < lists.size(); i++) {
                CityBean.Data data = lists.get(i);
                if (province.equals(data.getName())) {
                    cityLists.addAll(data.getCity());
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        for (int i = 0; i < cityLists.size(); i++) {
            cityData.add(cityLists.get(i).getName());
        }
        // update() is called on the existing popups, which were built on these same list objects.
        if (cityPopWindow != null)
            cityPopWindow.update();

        for (int i = 0; i < cityLists.size(); i++) {
            CityBean.Data.City city = cityLists.get(i);
            if (addres[1].equals(city.getName())) {
                countyData.addAll(city.getCounty());
                break;
            }
        }
        if (countyPopWindow != null)
            countyPopWindow.update();
    }

    /**
     * Stops any pending location updates and pairs the EventBus unregister with the register in
     * initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationListener != null) {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
        }
        if (rxPermissions != null) {
            rxPermissions = null;
        }
        //注销事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; it only logs the event data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        String message = messageEvent.getMessage();
        Log.e("Fengfh", "data=" + messageEvent.getData());

    }

    /**
     * The skin inflater factory is installed before super.onCreate so it is in place before any
     * layout is inflated; a LayoutInflater accepts a factory only once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //皮肤管理 统一注入
        LayoutInflater inflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(inflater, new QMUISkinLayoutInflaterFactory(this, inflater));
        super.onCreate(savedInstanceState);
        mSkinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mSkinManager != null) {
            mSkinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mSkinManager != null) {
            mSkinManager.unRegister(this);
        }
    }

    /**
     * Request code for the location settings screen; onActivityResult calls getLocation again if
     * GPS is on afterwards.
     */
    private static final int REQUEST_GPS_CODE = 1210;
    private EAlertDialog gpsDialog;
    private LocationListener locationListener;

    /**
     * The positive button opens the system location settings for a result, and the negative one
     * only shows a toast; both close the dialog.
     */
    private void showGpsDialog() {
        String message = getResources().getString(R.string.permission_map_gps_not_open);
        String title = getResources().getString(R.string.tips);
        EAlertDialog.Builder builder = new EAlertDialog.Builder(this);
        gpsDialog = builder.setTitle(title).setMessage(message).setPositiveButton(view -> {
            Intent intent1 = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            startActivityForResult(intent1, REQUEST_GPS_CODE);
            gpsDialog.dismiss();
        }).setNegativeButton(view -> {
            com.calmeto.smartclient.ess.custom.CustomToast.longToast(this, R.string.permission_map_gps_open_tips);
            gpsDialog.dismiss();
        }).create();
        gpsDialog.show();
    }

    /**
     * 获取当前位置
     */
    private void getLocation() {
        // Removes any earlier listener first, so repeated calls keep a single registration.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        // 添加位置监听器
        locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0, locationListener = new LocationListener() {
            // Registered on the passive provider with no time or distance threshold, so it only
            // receives fixes that other requests produce. The first fix stores the coordinates,
            // starts reverse geocoding and unregisters the listener.
            @Override
            public void onLocationChanged(Location location) {
                // 获取当前经纬度
                lat = location.getLatitude();
                lon = location.getLongitude();
                getAddressFromLocation(new LatLng(lat, lon));
                // 停止定位
                locationManager.removeUpdates(this);
            }
        });

    }

    /**
     * Reverse-geocodes one coordinate off the main thread with the platform Geocoder and the
     * default locale. The fields are updated through runOnUiThread from doInBackground itself.
     */
    private class GeocoderTask extends AsyncTask<Void, Void, String> {

        private LatLng latLng;

        public GeocoderTask(LatLng latLng) {
            this.latLng = latLng;
        }

        @Override
        protected String doInBackground(Void... voids) {
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            final String[] address = {""};
            try {
                List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                if (null != addresses && !addresses.isEmpty()) {
                    Address firstAddress = addresses.get(0);
                    String country = firstAddress.getCountryName();
                    String province = firstAddress.getAdminArea();
                    String city = firstAddress.getLocality();
                    String county = firstAddress.getSubLocality();
                    address[0] = firstAddress.getAddressLine(0);
                    String finalAddress = address[0];
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            countryEt.setText(country);
                            provinceTv.setText(province);
                            cityTv.setText(city);
                            countyTv.setText(county);
                            addrTv.setText(finalAddress);
                        }
                    });
                }
            } catch (Exception e) {
                // Geocoder failures are only logged and leave the fields unchanged.
                e.printStackTrace();
            }

            return address[0];
        }

        @Override
        protected void onPostExecute(String result) {
        }
    }

    /**
     * Starts reverse geocoding only when the device reports a Geocoder backend; otherwise the fix
     * sets only lat and lon.
     */
    private void getAddressFromLocation(LatLng latLng) {
        if (Geocoder.isPresent()) {
            new GeocoderTask(latLng).execute();
        }
    }
}
