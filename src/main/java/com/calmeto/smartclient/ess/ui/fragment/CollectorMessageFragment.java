/*
 * Shows and edits the site details of one collector: design power, installer, install date,
 * address parts, time zone, electricity prices and currency. The device comes from the hosting
 * activity in onAttach, and initData binds the views and decides whether the rows are editable. It
 * then loads the currency choices and starts two GET requests that fill the screen: one for the
 * time zone and one for the address, price and currency data. Most edits open EditAliasActivity or
 * the map activity and reload on return. The currency popup and date picker send the edit request
 * themselves and then reload the address data.
 */
package com.calmeto.smartclient.ess.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.libpicker.DatePickerDialog;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.CollectorBean;
import com.calmeto.smartclient.ess.bean.CollectorListBean;
import com.calmeto.smartclient.ess.bean.DeviceAddressBean;
import com.calmeto.smartclient.ess.bean.DeviceBean;
import com.calmeto.smartclient.ess.bean.Kv;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.Pickers;
import com.calmeto.smartclient.ess.custom.component.PickerScrollView;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.CollectorNewActivity;
import com.calmeto.smartclient.ess.ui.EditAliasActivity;
import com.calmeto.smartclient.ess.ui.GMapActivity;
import com.calmeto.smartclient.ess.ui.base.BaseFragment;
import com.calmeto.smartclient.ess.utils.DateUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.yiyatech.utils.DateUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener, but the rows are only wired to it when viewUI finds the stored
 * "type" preference equal to 0.
 */
public class CollectorMessageFragment extends BaseFragment implements View.OnClickListener {

    public static final String EDIT_PARAM_KEY = "editParamKey"; // 传入修改数值的标志位

    public static final String EDIT_PARAM_TITLE = "edit_param_title";

    public static final String EDIT_PARAM_VALUE = "edit_param_val";

    public static final String EDIT_PARAM_VALUE_UNIT = "edit_param_val_unit";

    /**
     * Result extra read in onActivityResult; a value of 1 reloads the collector info, and any
     * other value, including the -1 default, reloads the address data.
     */
    public static final String BACK_PARAM = "result";

    /**
     * Static, so one value is shared by every instance of this fragment. onClick sets it right
     * before startEditActivity, which copies it into the intent under EDIT_PARAM_KEY, so the order
     * of those two calls matters.
     */
    public static int EDIT_MSG_INDEX;

    /**
     * Request code for EditAliasActivity; its result reloads data and posts a sticky event.
     */
    private static final int REQUEST_CODE_EDIT_MSG = 100;

    private static final int REQUEST_EDIT_PLANT_ADDRESS_CODE = 1231;// 修改电站地址界面code，此处也修改地址

    private static final int REQUEST_EDIT_PLANT_MESSAGE_CODE = 1232;// 修改电站信息界面code，不修改地址

    /**
     * Taken from the host activity in onAttach; when it is null, every request method returns
     * early.
     */
    private DeviceBean bean;

    TextView designPowerTv;
    TextView collInstallerTv;
    TextView collInstallDateTv;
    TextView collCountryTv;
    TextView collProvinceTv;
    TextView collCityTv;
    TextView collTownTv;
    TextView collVillageTv;
    TextView collAreaTv;
    TextView collTimezoneTv;
    TextView collAddressTv;
    TextView elecPriceTv;
    TextView elecBuyPriceTv;
    TextView elecSalePriceTv;
    TextView moneyUnit;
    TextView moneyUnitValue;
    FrameLayout localLayout;
    LinearLayout design_power_layout;
    LinearLayout installer_layout;
    LinearLayout install_date_layout;
    LinearLayout msg_country_layout;
    LinearLayout msg_provice_layout;
    LinearLayout msg_city_layout;
    LinearLayout msg_area_layout;
    LinearLayout msg_town_layout;
    LinearLayout msg_village_layout;
    LinearLayout timezone_layout;
    LinearLayout msg_address_layout;
    LinearLayout elec_price_layout;
    LinearLayout elec_price_buy_layout;
    LinearLayout elec_sale_price_layout;

    /**
     * Offset in seconds as sent by the server, for example 28800 for eight hours; it stays 0 until
     * the collector info response arrives.
     */
    private double timezone;

    /**
     * Compared with the bracket text of each currency entry and passed as the unit to the three
     * price editors.
     */
    private String priceUnit = "";// 货币单位

    /**
     * This and the next two fields are filled from the address response and only used to seed the
     * map activity.
     */
    private String Latitude = "";// 纬度

    private String longitude = "";// 经度

    private String deviceAddress = "";// 设备地址

    /**
     * Filled at most once by initMoneyUnitListData and shared by the startup currency matching and
     * the popup picker.
     */
    private List<Pickers> moneyList = new ArrayList<>();

    private Dialog dateDialog;

    /**
     * Scratch value overwritten on each pass of the currency matching loop.
     */
    private String money = null;

    /**
     * Text of the picker row that the confirm button will send; set by preselection or by the
     * scroll listener.
     */
    private String select = "";

    @Override
    protected int initLayout() {
        return R.layout.fragment_collector_message;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be attached to a CollectorNewActivity; any other
        // host throws ClassCastException here.
        bean = ((CollectorNewActivity) context).getDeviceBean();
        L.e("liu", "设备图表页");
    }

    @Override
    protected void initData() {
        // Views must be bound before viewUI uses them. The currency list must be filled before
        // queryDeviceLocation's response walks it, or no currency text is shown.
        findViewId();
        viewUI();
        initMoneyUnitListData();
        getCollectorData();
        queryDeviceLocation();
    }

    /**
     * Editability is chosen once per view creation from the stored "type" value; nothing here
     * switches it later.
     */
    private void viewUI() {
        // A non-zero type gives a read-only screen: it clears all compound drawables, shows the
        // plain currency text, and sets no click listeners, so no row can open an editor.
        if (SharedPreferencesUtils.getsum(mContext, "type") != 0) {
            designPowerTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            collInstallerTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            collInstallDateTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            collProvinceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            collCityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            collTownTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            collVillageTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            collAreaTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            elecPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            collAddressTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            elecBuyPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            elecSalePriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            collCountryTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            collTimezoneTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            moneyUnitValue.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            moneyUnitValue.setVisibility(View.VISIBLE);
            moneyUnit.setVisibility(View.GONE);
        }else {
            // Editable mode shows the clickable currency view instead of the plain one and wires
            // each row to onClick.
            moneyUnit.setVisibility(View.VISIBLE);
            moneyUnitValue.setVisibility(View.GONE);
            design_power_layout.setOnClickListener(this::onClick);
            installer_layout.setOnClickListener(this::onClick);
            install_date_layout.setOnClickListener(this::onClick);
            msg_country_layout.setOnClickListener(this::onClick);
            msg_provice_layout.setOnClickListener(this::onClick);
            msg_city_layout.setOnClickListener(this::onClick);
            msg_area_layout.setOnClickListener(this::onClick);
            msg_town_layout.setOnClickListener(this::onClick);
            msg_village_layout.setOnClickListener(this::onClick);
            timezone_layout.setOnClickListener(this::onClick);
            msg_address_layout.setOnClickListener(this::onClick);
            elec_price_layout.setOnClickListener(this::onClick);
            elec_price_buy_layout.setOnClickListener(this::onClick);
            elec_sale_price_layout.setOnClickListener(this::onClick);
            moneyUnit.setOnClickListener(this::onClick);
        }
    }

    /**
     * Fetches the collector info only to read its time zone; the request is tagged with this
     * fragment like the other requests.
     */
    private void getCollectorData() {
        if (bean == null) return;
        // The pn is inserted into the query string without URL encoding.
        String params = Misc.printf2Str("&action=webQueryCollectorInfo&pn=%s", bean.getPn());

        String url = VertifyUtils.getHttpUrl(mContext, params);

        OkHttpUtils.get()
                .tag(this)
                .url(url)
                .build()
                .execute(new ServerJsonGenericsCallback<CollectorListBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The same baseDialog is shown and dismissed by every request in this
                        // fragment, so overlapping requests share one loading indicator.
                        Utils.showDialog(baseDialog);
                    }

                    @Override
                    public void onServerRspSuccess(CollectorListBean response, int id) {

                        if (response == null) return;

                        List<CollectorBean> beans = response.collector;
                        // A missing or empty collector list leaves the time zone at its previous
                        // value and the text unchanged.
                        if (beans == null || beans.size() <= 0) return;
                        try {
                            // Only the first collector in the list is used; later entries are
                            // ignored.
                            CollectorBean cb = beans.get(0);
                            //  后台服务这边单位是秒
                            timezone = cb.getTimezone();
                            // This text is also written by the address response using the local
                            // setTimeZone, so the response that arrives last decides what is
                            // shown.
                            collTimezoneTv.setText(Utils.setTimeZone(timezone));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                    @Override
                    public void onServerRspException(Rsp rsp, int id) {
                        // Server-side errors are only logged; the screen keeps its current values.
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


    /**
     * Turns an offset in seconds into a label such as "GMT +8". The sign test works on the raw
     * bits, so -0.0 also takes the negative branch. The minus sign itself comes from the number
     * text: -18000 gives -5.0, n is "-5", and the result is "GMT -5".
     */
    private String setTimeZone(double tiemZone) {
        String timeZoneStr;//时区是否为负数
        if (Double.doubleToLongBits(tiemZone) < 0) {
            timeZoneStr = "GMT ";
        } else {
            timeZoneStr = "GMT +";
        }
        // Seconds to hours, for example 19800 / 3600 = 5.5 and 20700 / 3600 = 5.75.
        double tz = tiemZone / 3600;
        String tn = String.valueOf(tz);
        if (tn.length() > 1) {
            //获取时区小数点后面的数字
            int t = Integer.parseInt(tn.substring(tn.indexOf(".") + 1));
            //获取时区小数点之前的数字
            String n = tn.substring(0, tn.indexOf("."));
            // A fractional part of exactly 5 becomes ":30" and 75 becomes ":45", so 5.5 gives
            // "GMT +5:30". A whole hour such as 8.0 has fraction 0 and gives "GMT +8".
            if (t == 5) {
                timeZoneStr += n + ":30";
            } else if (t == 75) {
                timeZoneStr += n + ":45";
            } else {
                timeZoneStr += n;
            }

        } else {
            timeZoneStr += tz;
        }
        return timeZoneStr;
    }


    /**
     * Binds every view from the content view; it must run before anything reads or writes these
     * fields.
     */
    private void findViewId() {
        this.designPowerTv = (TextView) this.getContentView().findViewById(R.id.coll_base_msg_design_power_tv);

        this.collInstallerTv = (TextView) this.getContentView().findViewById(R.id.coll_base_msg_installer_tv);

        this.collInstallDateTv = (TextView) this.getContentView().findViewById(R.id.coll_base_msg_install_date_tv);

        this.collCountryTv = (TextView) this.getContentView().findViewById(R.id.coll_base_msg_country_tv);

        this.collProvinceTv = (TextView) this.getContentView().findViewById(R.id.coll_base_msg_provice_tv);

        this.collCityTv = (TextView) this.getContentView().findViewById(R.id.coll_base_msg_city_tv);

        this.collTownTv = (TextView) this.getContentView().findViewById(R.id.coll_base_msg_town_tv);

        this.collVillageTv = (TextView) this.getContentView().findViewById(R.id.coll_base_msg_village_tv);

        this.collAreaTv = (TextView) this.getContentView().findViewById(R.id.coll_base_msg_area_tv);

        this.collTimezoneTv = (TextView) this.getContentView().findViewById(R.id.coll_base_msg_timezone_tv);

        this.collAddressTv = (TextView) this.getContentView().findViewById(R.id.coll_base_msg_address_tv);

        this.elecPriceTv = (TextView) this.getContentView().findViewById(R.id.coll_msg_elec_price_tv);

        this.elecBuyPriceTv = (TextView) this.getContentView().findViewById(R.id.coll_msg_elec_price_buy_tv);

        this.elecSalePriceTv = (TextView) this.getContentView().findViewById(R.id.coll_msg_elec_sale_price_tv);

        this.moneyUnit = (TextView) this.getContentView().findViewById(R.id.coll_msg_money_unit_tv);

        this.moneyUnitValue = (TextView) this.getContentView().findViewById(R.id.coll_msg_money_unit_value_tv);

        this.localLayout = (FrameLayout) this.getContentView().findViewById(R.id.local_layout);

        this.design_power_layout = (LinearLayout) this.getContentView().findViewById(R.id.design_power_layout);

        this.installer_layout = (LinearLayout) this.getContentView().findViewById(R.id.installer_layout);

        this.install_date_layout = (LinearLayout) this.getContentView().findViewById(R.id.install_date_layout);

        this.msg_country_layout = (LinearLayout) this.getContentView().findViewById(R.id.msg_country_layout);

        this.msg_provice_layout = (LinearLayout) this.getContentView().findViewById(R.id.msg_provice_layout);

        this.msg_city_layout = (LinearLayout) this.getContentView().findViewById(R.id.msg_city_layout);

        this.msg_area_layout = (LinearLayout) this.getContentView().findViewById(R.id.msg_area_layout);

        this.msg_town_layout = (LinearLayout) this.getContentView().findViewById(R.id.msg_town_layout);

        this.msg_village_layout = (LinearLayout) this.getContentView().findViewById(R.id.msg_village_layout);

        this.timezone_layout = (LinearLayout) this.getContentView().findViewById(R.id.timezone_layout);

        this.msg_address_layout = (LinearLayout) this.getContentView().findViewById(R.id.msg_address_layout);

        this.elec_price_layout = (LinearLayout) this.getContentView().findViewById(R.id.elec_price_layout);

        this.elec_price_buy_layout = (LinearLayout) this.getContentView().findViewById(R.id.elec_price_buy_layout);

        this.elec_sale_price_layout = (LinearLayout) this.getContentView().findViewById(R.id.elec_sale_price_layout);
    }


    /**
     * 获取设备地址提示信息
     */

    private void queryDeviceLocation() {
        // Loads the installer, install date, address parts, coordinates, prices and currency, and
        // is the refresh used after most edits.
        if (bean == null) return;
        String params = Misc.printf2Str("&action=queryCollectorAddressEs&pn=%s", bean.getPn());
        String url = VertifyUtils.getHttpUrl(mContext, params);
        L.e(url);
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build()
                .execute(new ServerJsonGenericsCallback<DeviceAddressBean>() {
                    @Override
                    public void onServerRspSuccess(DeviceAddressBean response, int id) {
                        if (response == null) return;
                        try {
                            // All view updates are inside one try, so an exception in any step
                            // skips the steps after it, including the currency matching.
                            collInstallerTv.setText(response.installer);
                            collInstallDateTv.setText(response.installDate);
                            collProvinceTv.setText(response.province);
                            collCityTv.setText(response.city);
                            collTownTv.setText(response.town);
                            collVillageTv.setText(response.village);
                            collAreaTv.setText(response.county);
                            collCountryTv.setText(response.country);
                            collAddressTv.setText(response.address);
                            // Uses the timezone field as it stands now; if the collector info has
                            // not arrived yet, 0 gives "GMT +0".
                            collTimezoneTv.setText(setTimeZone(timezone));
                            // Kept so that a later tap on the address row can pass the last loaded
                            // position and address to the map activity.
                            Latitude = response.lat;
                            longitude = response.lon;
                            deviceAddress = response.address;

                            // Each numeric value is turned into a string and passed to
                            // Utils.decimalDeal with 2 before display.
                            designPowerTv.setText(Utils.decimalDeal(String.valueOf(response.nominalPower), 2));
                            elecBuyPriceTv.setText(Utils.decimalDeal(String.valueOf(response.buyProfit), 2));
                            elecSalePriceTv.setText(Utils.decimalDeal(String.valueOf(response.sellProfit), 2));
                            elecPriceTv.setText(Utils.decimalDeal(String.valueOf(response.unitProfit), 2));

                            // The currency code from the server is matched against moneyList,
                            // which must already be filled by initMoneyUnitListData.
                            priceUnit = response.currency;
                            if (!TextUtils.isEmpty(priceUnit)) {
                                for (int i = 0; i < moneyList.size(); i++) {
                                    money = moneyList.get(i).getShowConetnt();
                                    // Entry 0 is matched only when the server sends either yen
                                    // sign form, and the loop does not stop there, so a later
                                    // bracket match can still overwrite the text.
                                    if (i == 0) {
                                        if ("¥".equals(priceUnit) || "￥".equals(priceUnit)) {

                                            moneyUnit.setText(money);
                                            moneyUnitValue.setText(money);
                                        }
                                    } else {
                                        // Other entries compare the text between the first "(" and
                                        // the last ")" with the server code. For "Dollar($)" and
                                        // "$" the texts match and the loop stops. An entry without
                                        // brackets makes substring(0, -1) throw, which the outer
                                        // catch swallows and matching ends.
                                        if (money.substring(money.indexOf("(") + 1, money.lastIndexOf(")")).equals(priceUnit)) {

                                            moneyUnit.setText(money);
                                            moneyUnitValue.setText(money);
                                            break;
                                        }
                                    }


                                }
                            } else {
                                // With no currency from the server, both currency views keep
                                // whatever text they had.
                                L.w("onServerRspSuccess:  the currency unit is null ,currency:" + priceUnit);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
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

                    @Override
                    public void onServerRspException(Rsp rsp, int id) {
                    }
                });
    }

    /**
     * Shows a bottom currency picker over a dimmed window; confirming sends the chosen currency
     * code through editCollectorEsParam with index 0.
     */
    private void showViewPop() {
        View contentView = null;
        // Fills moneyList only if it is still empty, so the popup has choices even if startup
        // loading found none.
        initMoneyUnitListData();
        if (Utils.isSkin(mContext)) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.money_unit_select_item, null);
        } else {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.money_unit_select_daytime_item, null);
        }
        // Width follows localLayout at the time of the call, height is a fixed 600 pixels, and
        // true makes the popup focusable.
        PopupWindow popupWindow = new PopupWindow(contentView,
                localLayout.getWidth(), 600, true);
        PickerScrollView scrollView = contentView.findViewById(R.id.pickerScrollView);
        TextView sureTv = contentView.findViewById(R.id.sure);
        TextView cancelTv = contentView.findViewById(R.id.cancel);
        sureTv.setOnClickListener(v -> {

            popupWindow.dismiss();
            try {
                // Sends only the text between the brackets of the picked entry. select holds the
                // preselected row until the scroller reports a pick. If it is still "", both
                // indexOf calls give -1, substring(0, -1) throws, the exception is caught, and no
                // request is sent.
                editCollectorEsParam(0, select.substring(select.indexOf("(") + 1, select.indexOf(")")));
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        // Each scroll pick replaces select, so the confirm button sends the last row the user
        // stopped on.
        scrollView.setOnSelectListener(pickers -> {
            select = pickers.getShowConetnt();
        });
        cancelTv.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        scrollView.setData(moneyList);
        // Cleared after setData so a value left from an earlier popup is not reused.
        select = "";
        int it = 0;
        // With no currency shown yet, row 0 is preselected and its text becomes the value to send.
        if (TextUtils.isEmpty(moneyUnit.getText().toString())) {
            scrollView.setSelected(it);
            if (!moneyList.isEmpty()) select = moneyList.get(it).getShowConetnt();
        } else {
            // Otherwise the row whose full text equals the shown currency is preselected. If no
            // row matches, nothing is selected and select stays empty until the user scrolls.
            try {
                for (; it < moneyList.size(); it++) {
                    if (moneyList.get(it).getShowConetnt().equals(moneyUnit.getText().toString())) {
                        scrollView.setSelected(it);
                        select = moneyList.get(it).getShowConetnt();
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                scrollView.setSelected(0);
            }

        }
        // Touches outside the popup close it and are consumed.
        popupWindow.setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                popupWindow.dismiss();
                return true;
            }
            return false;
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // mContext must be an Activity because the dimming changes the activity window's
        // attributes.
        Activity activity = ((Activity) mContext);
        // Undoes the dimming on every dismiss, whether by confirm, cancel or an outside touch.
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(lp);
        });
        popupWindow.showAtLocation(localLayout, Gravity.BOTTOM, 0, 0);
        // Dims the window behind to alpha 0.3 after the popup is shown; the dismiss listener
        // restores alpha 1.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 0.3f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(layoutParams);
        popupWindow.setAnimationStyle(R.style.popAnimTranslateBottomToTop);
    }

    /**
     * Fills the currency choices once; later calls do nothing while the list has entries.
     */
    private void initMoneyUnitListData() {

        if (moneyList.size() <= 0) {
            // A stored key/value list takes priority; each entry becomes "key(val)", for example
            // key "Dollar" and val "$" give "Dollar($)".
            List<Kv> sinkList = SharedPreferencesUtils.getListData(mContext, "EbEssCurrencyList", Kv.class);

            if (sinkList != null && sinkList.size() > 0) {
                for (int i = 0; i < sinkList.size(); i++) {
                    Kv currency = sinkList.get(i);
                    // The second argument is the row index as text, so rows are numbered 0, 1, 2
                    // in list order.
                    moneyList.add(new Pickers(String.format("%s(%s)", currency.key, currency.val), i + ""));
                }
            } else {
                // Without a stored list, the entries come from the money_array resource as
                // written, and their bracket text is what matching and sending rely on.
                List<String> moneys = Arrays.asList(mContext.getResources().getStringArray(R.array.money_array));
                for (int i = 0; i < moneys.size(); i++) {
                    moneyList.add(new Pickers(moneys.get(i), i + ""));
                }
            }
        }
    }


    /**
     * 修改货币单位、安装日期信息
     *
     * @param i   0 - 货币单位，1 - 安装日期
     * @param val
     */
    private void editCollectorEsParam(int i, String val) {

        // Sends one field edit as a GET query; any index other than 0 or 1 leaves the key empty.
        if (bean == null) return;
        String params = Misc.printf2Str("&action=editCollectorEs&pn=%s", bean.getPn());
        String key = "";
        if (i == 0) {
            key = "profit.currency";
        } else if (i == 1) {
            key = "address.installDate";
        } else {
            key = "";
        }

        try {
            // UTF-8 is a charset every Java platform must support, so the catch is not reached in
            // practice. Encoding turns "$" into "%24" so the value cannot break the query string.
            val = URLEncoder.encode(val, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The key is appended without encoding, giving for example "&profit.currency=%24".
        params += Misc.printf2Str("&%s=%s", key, val);

        //确认修改按钮、发送请求：参数，url
        String url = VertifyUtils.getHttpUrl(mContext, params);

        OkHttpUtils.get().url(url).tag(this).build().execute(new ServerJsonGenericsCallback<String>() {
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
                // On success the address data is reloaded, which refreshes both the currency text
                // and the install date.
                CustomToast.shortToast(mContext, R.string.edit_succ);
                queryDeviceLocation();
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                // The server's error is shown as a long toast, and the views keep their old
                // values.
                CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.design_power_layout) {
            CollectorMessageFragment.EDIT_MSG_INDEX = 0;
            startEditActivity(null, designPowerTv.getText().toString(), null);

        } else if (v.getId() == R.id.installer_layout) {
            CollectorMessageFragment.EDIT_MSG_INDEX = 1;
            startEditActivity(null, collInstallerTv.getText().toString(), null);

        } else if (v.getId() == R.id.msg_country_layout) {
            CollectorMessageFragment.EDIT_MSG_INDEX = 2;
            startEditActivity(null, collCountryTv.getText().toString(), null);

        } else if (v.getId() == R.id.msg_provice_layout) {
            CollectorMessageFragment.EDIT_MSG_INDEX = 3;
            startEditActivity(null, collProvinceTv.getText().toString(), null);

        } else if (v.getId() == R.id.msg_city_layout) {
            CollectorMessageFragment.EDIT_MSG_INDEX = 4;
            startEditActivity(null, collCityTv.getText().toString(), null);

        } else if (v.getId() == R.id.msg_area_layout) {
            CollectorMessageFragment.EDIT_MSG_INDEX = 5;
            startEditActivity(null, collAreaTv.getText().toString(), null);

        } else if (v.getId() == R.id.msg_town_layout) {
            CollectorMessageFragment.EDIT_MSG_INDEX = 6;
            startEditActivity(null, collTownTv.getText().toString(), null);

        } else if (v.getId() == R.id.msg_village_layout) {
            CollectorMessageFragment.EDIT_MSG_INDEX = 7;
            startEditActivity(null, collVillageTv.getText().toString(), null);

        } else if (v.getId() == R.id.msg_address_layout) {
            // When Utils.isShowAmap is true, the address is edited as text with index 8. Otherwise
            // the map activity gets the stored coordinates, address and region texts, and its
            // result reloads the address data.
            if (Utils.isShowAmap(mContext)) {
                CollectorMessageFragment.EDIT_MSG_INDEX = 8;
                startEditActivity(null, collAddressTv.getText().toString(), null);

            } else {
                Intent intent = new Intent(mContext, GMapActivity.class);
                // bean is used without a null check here, as it also is in startEditActivity.
                intent.putExtra("device_pn", bean.getPn());
                intent.putExtra("device_devaddr", deviceAddress);
                intent.putExtra("device_devaddr_province", collProvinceTv.getText().toString());
                intent.putExtra("device_devaddr_city", collCityTv.getText().toString());
                intent.putExtra("device_devaddr_area", collAreaTv.getText().toString());
                intent.putExtra("device_devaddr_longitude", longitude);
                intent.putExtra("device_devaddr_latitude", Latitude);
                startActivityForResult(intent, REQUEST_EDIT_PLANT_ADDRESS_CODE);
            }

        } else if (v.getId() == R.id.timezone_layout) {
            CollectorMessageFragment.EDIT_MSG_INDEX = 9;
            // Passes the label from Utils.setTimeZone built from the stored seconds, not the text
            // in the view.
            startEditActivity(null, Utils.setTimeZone(timezone), null);

        } else if (v.getId() == R.id.coll_msg_money_unit_tv) {
            // Only the clickable currency view has this id, and it is wired only in editable mode.
            showViewPop();

        } else if (v.getId() == R.id.elec_price_layout) {
            CollectorMessageFragment.EDIT_MSG_INDEX = 10;
            // The three price rows also pass the current currency code as the unit.
            startEditActivity(null, elecPriceTv.getText().toString(), priceUnit);

        } else if (v.getId() == R.id.elec_price_buy_layout) {
            CollectorMessageFragment.EDIT_MSG_INDEX = 11;
            startEditActivity(null, elecBuyPriceTv.getText().toString(), priceUnit);

        } else if (v.getId() == R.id.elec_sale_price_layout) {
            CollectorMessageFragment.EDIT_MSG_INDEX = 12;
            startEditActivity(null, elecSalePriceTv.getText().toString(), priceUnit);

        } else if (v.getId() == R.id.install_date_layout) {
            String today = DateUtils.DateFormat("yyyy-MM-dd", new Date());
            // Uses the shown install date only if it contains "-", otherwise today's date in
            // yyyy-MM-dd form.
            today = collInstallDateTv.getText().toString().contains("-") ? collInstallDateTv.getText().toString() : today;
            // The date string is split into a list of integers; showDateDialog reads its first
            // three items.
            List<Integer> list = DateUtil.getDateForString(today);// 选择预设日期
            showDateDialog(list);

        }

    }

    /**
     * Builds a date picker preset from the given date and limited to today; picking a date sends
     * it as the install date edit.
     */
    private void showDateDialog(List<Integer> list) {

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(mContext, Utils.isSkin(mContext));
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Month and day are zero-padded, so month 3 and day 7 give "-03-07" after the
                // year.
                String installDate = date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]) + "-" + (date[2] > 9 ? date[2] : "0" + date[2]);
                Date date1 = null;
                try {
                    date1 = DateUtils.stringToDate(installDate, "yyyy-MM-dd");
                    // The string is parsed to a Date and formatted again through
                    // Utils.dateSelection before sending. A ParseException skips the request.
                    editCollectorEsParam(1, Utils.dateSelection("yyyy-MM-dd", date1));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        // Each preset value is one less than the parsed component.
        builder.setSelectYear(list.get(0) - 1); // 默认选择年
        builder.setSelectMonth(list.get(1) - 1);// 月，0->1月
        builder.setSelectDay(list.get(2) - 1); // 日
        // The upper limit is today's year, month and day, so future dates cannot be picked.
        builder.setMaxYear(DateUtil.getYear()); // 最大年月日，可不设置
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        // Keeps the last dialog in dateDialog; each call builds a new one.
        dateDialog = builder.create(Utils.isSkin(mContext));
        dateDialog.show();
    }


    /**
     * Every caller passes null as title, so the title extra is not added; unit is only present for
     * the price rows.
     */
    private void startEditActivity(String title, String value, String unit) {

        Bundle bundle = new Bundle();
        bundle.putString("device_pn", bean.getPn());
        if (title != null) bundle.putString(CollectorMessageFragment.EDIT_PARAM_TITLE, title);
        bundle.putString(CollectorMessageFragment.EDIT_PARAM_VALUE, value);
        // Carries the static edit index so the editor knows which field it changes.
        bundle.putInt(CollectorMessageFragment.EDIT_PARAM_KEY, EDIT_MSG_INDEX);
        if (unit != null) bundle.putString(CollectorMessageFragment.EDIT_PARAM_VALUE_UNIT, unit);
        Intent intent = new Intent(mContext, EditAliasActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_EDIT_MSG);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored; for the edit request, data is read without a
        // null check.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_EDIT_MSG) {
                int result = data.getIntExtra(BACK_PARAM, -1);
                // A result of 1 reloads the collector info and the time zone text; anything else
                // reloads the address data.
                if (result == 1) {
                    getCollectorData();
                } else {
                    queryDeviceLocation();
                }
                // Posted as sticky after every successful edit, so a subscriber that registers
                // later still receives it.
                EventBus.getDefault().postSticky(new MessageEvent("add_collector_succ"));
            } else if (requestCode == REQUEST_EDIT_PLANT_ADDRESS_CODE || REQUEST_EDIT_PLANT_MESSAGE_CODE == requestCode) {
                queryDeviceLocation();
            }
        }
    }

}
