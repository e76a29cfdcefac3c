/*
 * An Android screen that shows and changes one control value on a device through the server's HTTP
 * actions. initData reads intent extras. With a field bean it builds a free-text box or a
 * single-choice list from the bean's key/value items. Without one it shows four fixed options for
 * the device from EXTRA_CTRL_XUDIANCHI_PARAMS. Either way it then queries the current value and
 * checks the matching row or fills the box. The title-right button sends the chosen value. On
 * success a Handler re-runs the matching query after DELAY_TIME. keys, vals and hjts stay
 * index-aligned with the list rows, and onDestroy cancels the tagged requests and any pending
 * re-query.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.DeviceBean;
import com.calmeto.smartclient.ess.bean.DeviceCtrlFieldBean;
import com.calmeto.smartclient.ess.bean.DeviceCtrlRspBean;
import com.calmeto.smartclient.ess.bean.DeviceSettingHJTValBean;
import com.calmeto.smartclient.ess.bean.DeviceSettingValBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Holds both modes in one instance; whether the field bean is null decides which query, send
 * action and option list are used.
 */
public class DeviceCtrlSingleFieldActivity extends BaseActivity {

    /**
     * When devcode equals this value, ctrlDevice shows the text inside the parentheses of the
     * server's error desc instead of a mapped error message.
     */
    private static final int SPECIAL_DEVICE_CODE = 2376;
    /**
     * Query error codes (rsp.err) mapped to toast strings by both query callbacks; any other code
     * keeps the generic query-failed text.
     */
    private static final int QUERY_ERR_CODE_FAILED = 1; //查询失败
    private static final int QUERY_ERR_CODE_TIMEOUT = 2; //设备响应超时
    private static final int QUERY_ERR_CODE_NOT_SUPPORT = 9; //不支持的查询
    private static final int QUERY_ERR_CODE_OFFLINE = 0x107; //设备离线
    /**
     * Milliseconds to wait after a send succeeds before re-querying, so the list or box shows the
     * value the device reports.
     */
    private static final int DELAY_TIME = 3000;

    /**
     * The presence of this extra picks the mode: with it, the field's own items or text box;
     * without it, the fixed four-option list.
     */
    public static final String EXTRA_FIELD = "ctrl_setting_field";
    public static final String EXTRA_CTRL_PARAMS = "ctrl_setting_param";
    public static final String EXTRA_CTRL_XUDIANCHI_PARAMS = "ctrl_xudianchi_setting_param";

    TextView titleLeftTv;
    TextView titleTv;
    TextView titleRightTv;

    ListView enumFieldValsLv; //列表枚举值
    EditText itemField; //单纯值
    TextView unitTv;
    TextView tipsTagTv;
    TextView tipsTv;

    private DeviceCtrlFieldBean bean;
    private DeviceBean deviceBean;
    private DeviceBean xuDianChiDeviceBean;
    private String pn;
    private int devcode;
    private int devaddr;
    private String sn;

    private int xuDianChiDevCode;
    private int xuDianChiDevAddr;
    private String xuDianChiPN;
    private String xuDianChiSN;

    /**
     * keys and vals are filled in the same order as the adapter rows, so checked row i sends
     * keys.get(i) and query matching compares against vals.get(i).
     */
    private List<String> keys = new ArrayList<>();
    private List<String> vals = new ArrayList<>();
    /**
     * The four fixed option labels, in row order; the selected label is also cut into voltage and
     * multiply before sending.
     */
    private List<String> hjts = new ArrayList<>();

    /**
     * Read by the query callback: 0 writes the returned value into the text box, 1 checks the
     * matching list row.
     */
    private int ctrlType = 0; // 0 表示 输入框类型  1 表示下拉列表
    /**
     * Created while the activity is constructed, so posted re-query runnables run on the UI
     * thread; all of them are cleared in onDestroy.
     */
    private Handler handler = new Handler();

    private QMUISkinManager skinManager;

    @Override
    protected int initLayout() {
        return R.layout.activity_device_ctrl_single_field_new;
    }

    /**
     * val is what ctrlDevice sends; tempStr, voltage and multiply are set just before
     * ctrlHuangJinTaiView reads them.
     */
    String val = "";
    String tempStr = "";
    String voltage = "";
    String multiply = "";

    /**
     * The title-right id sends a value; every other wired view (the back icon and the root layout)
     * closes the screen.
     */
    private void onClickListener(View v) {
        if (v.getId() == R.id.title_right_tv) {
            // Without permission nothing is sent and only a toast is shown.
            if (!Utils.checkAccountNoPermission(mContext)) {
                CustomToast.shortToast(mContext, R.string.account_no_permission);
                return;
            }

            // List mode for a field bean: the key of the checked row is sent, not its display
            // text; with no row checked the click does nothing.
            if (bean != null && bean.item != null) {
                int selectIndex = enumFieldValsLv.getCheckedItemPosition();
                if (selectIndex == ListView.INVALID_POSITION) {
                    return;
                }
                val = keys.get(selectIndex);
                ctrlDevice();
            } else {
                // No field bean and this device code: the checked fixed option is split into two
                // request parameters.
                if (xuDianChiDevCode == 2384) {
                    int position = enumFieldValsLv.getCheckedItemPosition();
                    if (position == ListView.INVALID_POSITION) {
                        return;
                    }
                    tempStr = hjts.get(position);
                    // voltage is the label's first two characters and multiply is the four
                    // characters at indexes 9 to 12, so every label must be at least 13 characters
                    // long.
                    voltage = tempStr.substring(0, 2);
                    multiply = tempStr.substring(9,13);
                    ctrlHuangJinTaiView();
                } else {
                    // Text mode: trimmed input is sent; an empty or all-space entry is ignored.
                    val = itemField.getText().toString().trim();
                    if (TextUtils.isEmpty(val)) {
                        return;
                    }
                    ctrlDevice();
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Binds the views and wires their clicks; initData calls it first because every later step
     * touches these views.
     */
    private void findViewId() {

        titleLeftTv = findViewById(R.id.title_left_iv);
        titleTv = findViewById(R.id.title_center_title_tv);
        titleRightTv = findViewById(R.id.title_right_tv);

        enumFieldValsLv = findViewById(R.id.lv_enum_field_vals);
        itemField = findViewById(R.id.et_field_value);
        unitTv = findViewById(R.id.tv_field_unit);
        tipsTagTv = findViewById(R.id.tv_tips_tag);
        tipsTv = findViewById(R.id.tv_tips);

        initOnListener();
    }

    private void initOnListener() {
        findViewById(R.id.title_right_tv).setOnClickListener((v)-> onClickListener(v));
        findViewById(R.id.title_left_iv).setOnClickListener((v)-> onClickListener(v));
        findViewById(R.id.root_layout).setOnClickListener((v)-> onClickListener(v));

    }

    /**
     * Reads the extras, builds either the text box or the option list, then starts the
     * current-value query once the adapter rows exist.
     */
    @Override
    protected void initData() {
        findViewId();

        titleLeftTv.setVisibility(View.VISIBLE);
        titleRightTv.setText(R.string.issue);
        titleRightTv.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        if (intent != null) {
            // Returns null when the caller did not pass a field, which switches to the
            // fixed-option mode below.
            DeviceCtrlFieldBean parcelableExtra = intent.getParcelableExtra(EXTRA_FIELD);
            bean = parcelableExtra;
            if(bean != null){
                titleTv.setText(bean.name);
            }else {
                titleTv.setText(getStringRes(R.string.es_detail_setting_xudianchi));
                xuDianChiDeviceBean = getIntent().getParcelableExtra(EXTRA_CTRL_XUDIANCHI_PARAMS);
                if (xuDianChiDeviceBean != null) {
                    xuDianChiPN = xuDianChiDeviceBean.getPn();
                    xuDianChiSN = xuDianChiDeviceBean.getSn();
                    xuDianChiDevCode = xuDianChiDeviceBean.getDevcode();
                    xuDianChiDevAddr = xuDianChiDeviceBean.getDevaddr();

                }

            }

            // Read in both modes; pn, devcode, devaddr and sn feed ctrlDevice.
            deviceBean = getIntent().getParcelableExtra(EXTRA_CTRL_PARAMS);
            if (deviceBean != null) {
                pn = deviceBean.getPn();
                devcode = deviceBean.getDevcode();
                devaddr = deviceBean.getDevaddr();
                sn = deviceBean.getSn();
            }
        }

        if (bean != null) {
            // The list and the text box are exclusive: items mean list, no items mean free text.
            enumFieldValsLv.setVisibility((bean.item == null) ? View.GONE : View.VISIBLE);
            itemField.setVisibility((bean.item == null) ? View.VISIBLE : View.GONE);

            if (!TextUtils.isEmpty(bean.hint)) {
                itemField.setHint(bean.hint);
            }
            unitTv.setVisibility(View.GONE);

            if (bean.item != null) {
                // hasUnit is true when the unit is empty; in that case rows show the raw vals,
                // otherwise each row shows val followed by the unit, e.g. "50" and "%" give "50%".
                boolean hasUnit = TextUtils.isEmpty(bean.unit);


                ctrlType = 1;

                ArrayList<DeviceCtrlFieldBean.KV> s_item = bean.item;

                List<String> showVals = new ArrayList<>();
                if (s_item != null) {
                    for (DeviceCtrlFieldBean.KV kv : s_item) {
                        String key = kv.key;
                        String val = kv.val;
                        keys.add(key);
                        vals.add(val);

                        if (!hasUnit) {
                            showVals.add(String.format("%s%s", val, bean.unit));
                        }
                    }
                }

                ArrayAdapter arrayAdapter;
                if (!hasUnit) {
                    arrayAdapter = new ArrayAdapter<String>(this, R.layout.item_single_choice_list, showVals);
                } else {
                    arrayAdapter = new ArrayAdapter<String>(this, R.layout.item_single_choice_list, vals);
                }

                enumFieldValsLv.setAdapter(arrayAdapter);
            } else {
                if (!TextUtils.isEmpty(bean.unit)) {
                    //单纯只有单位可显示
                    unitTv.setVisibility(View.VISIBLE);
                    unitTv.setText(bean.unit);
                }
            }

            // Called after setAdapter so the callback's setItemChecked has rows to mark.
            queryDeviceCtrlValue();
        } else {

            // No field bean: only the list is shown, filled with four labels from string
            // resources.
            enumFieldValsLv.setVisibility(View.VISIBLE);
            itemField.setVisibility(View.GONE);
            unitTv.setVisibility(View.GONE);

            ctrlType = 1;
            List<String> showValss = new ArrayList<>();
            showValss.add(getStringRes(R.string.es_detail_setting_xudianchi_ctrl_12));
            showValss.add(getStringRes(R.string.es_detail_setting_xudianchi_ctrl_24));
            showValss.add(getStringRes(R.string.es_detail_setting_xudianchi_ctrl_48));
            showValss.add(getStringRes(R.string.es_detail_setting_xudianchi_ctrl_96));
            // Copies the labels into hjts in row order so a row position can be turned back into
            // its label on send.
            for (int i = 0; i < showValss.size(); i++) {
                hjts.add(showValss.get(i));
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter<String>(this, R.layout.item_single_choice_list, showValss);
            enumFieldValsLv.setAdapter(arrayAdapter);
            queryCtrlHuangJinTaiView();

        }
    }


    //查询黄金台设备当前值
    private void queryCtrlHuangJinTaiView() {
        DeviceBean device = xuDianChiDeviceBean;
        if (device == null) {
            return;
        }

        String url = Misc.printf2Str(
                "&action=queryCtrlHuangJinTaiView&pn=%s&sn=%s&devcode=%s&devaddr=%s",
                device.getPn(), xuDianChiDeviceBean.getSn(), xuDianChiDeviceBean.getDevcode(), xuDianChiDeviceBean.getDevaddr());
        String httpUrl = VertifyUtils.getHttpUrl(mContext, url);
        L.e("查询黄金台当前控制项的接口地址", httpUrl);
        OkHttpUtils.get().url(httpUrl).tag(this).build().execute(new ServerJsonGenericsCallback<DeviceSettingHJTValBean>() {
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
            public void onServerRspSuccess(DeviceSettingHJTValBean bean, int id) {
                if (bean != null) {
                    // Formats multiply to two decimals before matching, e.g. 1.5 becomes "1.50",
                    // so only labels containing "1.50" are checked.
                    double multiply = bean.multiply;
                    DecimalFormat sj = new DecimalFormat("0.00");
                    String format = sj.format(multiply);
                    for (int i = 0; i < hjts.size(); i++) {
                        if (hjts.get(i).contains(format)) {
                            enumFieldValsLv.setItemChecked(i, true);
                        }
                    }
                }
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                int resId = R.string.device_query_failed;
                // Unknown error codes keep the generic query-failed text set above.
                switch (rsp.err) {
                    case QUERY_ERR_CODE_FAILED:
                        resId = R.string.device_query_failed;
                        break;
                    case QUERY_ERR_CODE_TIMEOUT:
                        resId = R.string.device_query_timeout;
                        break;
                    case QUERY_ERR_CODE_NOT_SUPPORT:
                        resId = R.string.device_query_not_support;
                        break;
                    case QUERY_ERR_CODE_OFFLINE:
                        resId = R.string.device_offline;
                        break;
                }
                CustomToast.longToast(mContext, resId);
            }


            @Override
            public void onError(Call call, Exception e, int id) {
                // Requests cancelled by onDestroy's cancelTag land here too; the check keeps them
                // from showing a toast.
                if (!call.isCanceled()) {
                    CustomToast.longToast(mContext, R.string.device_query_failed);
                }
            }


        });
    }


    /**
     * 查询设备的枚举值
     */
    private void queryDeviceCtrlValue() {
        DeviceBean device = deviceBean;
        if (device == null) {
            return;
        }

        // bean here is the field bean, so this query needs EXTRA_FIELD to have been passed.
        String url = Misc.printf2Str("&action=queryDeviceCtrlValue&pn=%s&sn=%s&devcode=%s&devaddr=%s&id=%s",
                device.getPn(), deviceBean.getSn(), deviceBean.getDevcode(), deviceBean.getDevaddr(), bean.id);
        String httpUrl = VertifyUtils.getHttpUrl(mContext, url);
        L.e("查询当前控制项的接口地址", httpUrl);
        OkHttpUtils.get().url(httpUrl).tag(this).build().execute(new ServerJsonGenericsCallback<DeviceSettingValBean>() {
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
            public void onServerRspSuccess(DeviceSettingValBean bean, int id) {
                if (bean != null) {
                    if (ctrlType == 0) {
                        itemField.setText(bean.val);
                    } else if (ctrlType == 1) {
                        String val = bean.val;
                        for (int i = 0; i < vals.size(); i++) {
                            String s = vals.get(i);
                            Log.e("DeviceCtrl", "断点");
                            // When both strings parse as numbers they are compared numerically, so
                            // "1" matches "1.0". Otherwise an exact string match is needed; a null
                            // val then matches only a null entry.
                            if (val != null && isParseDouble(val) && isParseDouble(s)) {
                                if (Double.parseDouble(val) == Double.parseDouble(s)) {
                                    enumFieldValsLv.setItemChecked(i, true);
                                }
                            } else {
                                if (TextUtils.equals(val, s)) {
                                    enumFieldValsLv.setItemChecked(i, true);
                                }

                            }

                        }
                    }
                }
            }



            @Override
            public void onServerRspException(Rsp rsp, int id) {
                int resId = R.string.device_query_failed;
                switch (rsp.err) {
                    case QUERY_ERR_CODE_FAILED:
                        resId = R.string.device_query_failed;
                        break;
                    case QUERY_ERR_CODE_TIMEOUT:
                        resId = R.string.device_query_timeout;
                        break;
                    case QUERY_ERR_CODE_NOT_SUPPORT:
                        resId = R.string.device_query_not_support;
                        break;
                    case QUERY_ERR_CODE_OFFLINE:
                        resId = R.string.device_offline;
                        break;
                }
                CustomToast.longToast(mContext, resId);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    CustomToast.longToast(mContext, R.string.device_query_failed);
                }
            }


        });


    }


    /**
     * Returns true when parseDouble accepts the whole string. Only NumberFormatException is
     * caught, so str must not be null.
     */
    public boolean isParseDouble(String str) {
        double d;
        try {
            d = Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            //String不能解析成double型
            return false;
        }
    }

    /**
     * Kept as fields so the same instance can be removed before it is posted again, leaving at
     * most one pending re-query per kind.
     */
    Runnable runnableQueryCtrlHuangJinTaiView = new Runnable() {
        @Override
        public void run() {
            queryCtrlHuangJinTaiView();
        }
    };

    Runnable runnablequeryDeviceCtrlValue = new Runnable() {
        @Override
        public void run() {
            queryDeviceCtrlValue();
        }
    };

    //设置黄金台设备的控制值
    private void ctrlHuangJinTaiView() {
        int devcode = xuDianChiDeviceBean.getDevcode();

        String httpUrl = VertifyUtils.getHttpUrl(this, Misc.printf2Str("&action=ctrlHuangJinTaiView&pn=%s&devcode=%s&devaddr=%s&sn=%s&voltage=%s&multiply=%s", xuDianChiDeviceBean.getPn(), xuDianChiDeviceBean.getDevcode(), xuDianChiDeviceBean.getDevaddr(), xuDianChiDeviceBean.getSn(), voltage, multiply));
        L.e("设置黄金台当前控制项的值的接口地址", httpUrl);
        // Drops a re-query still pending from an earlier send so rapid repeat sends do not stack
        // queries.
        handler.removeCallbacks(runnableQueryCtrlHuangJinTaiView);
        OkHttpUtils.get().url(httpUrl).tag(this).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                L.e("接口返回的很短的那两个值", response);
                CustomToast.longToast(mContext, getString(R.string.responce_requset_ctrl_val));

                Utils.showDialog(baseDialog);
                handler.postDelayed(runnableQueryCtrlHuangJinTaiView, DELAY_TIME);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    CustomToast.longToast(mContext, R.string.instruction_delivery_failure);
                }
            }
        });
    }

    /**
     * 设置设备的控制项值
     */
    private void ctrlDevice() {
        // Captured before the request so the error callback knows whether to show the server's own
        // text.
        boolean isShowDesc = devcode == SPECIAL_DEVICE_CODE;

        // Clears any earlier tip before a new send.
        tipsTv.setText("");
        tipsTv.setVisibility(View.GONE);
        tipsTagTv.setVisibility(View.GONE);

        // Only val is URL-encoded, since it can be free text typed by the user; the other
        // parameters are passed as they are.
        String httpUrl = VertifyUtils.getHttpUrl(this, Misc.printf2Str("&action=ctrlDevice&pn=%s&devcode=%s&devaddr=%s&sn=%s&id=%s&val=%s", pn, devcode, devaddr, sn, bean.id, Utils.getValueUrlEncode(val)));
        // String.replace swaps every occurrence of "public" in the URL, not just the first.
        if (httpUrl.contains("public")) {
            httpUrl = httpUrl.replace("public", "remote");
        }
        L.e("设置当前控制项的值的接口地址", httpUrl);
        handler.removeCallbacks(runnablequeryDeviceCtrlValue);
        OkHttpUtils.get().url(httpUrl).tag(this).build().execute(new ServerJsonGenericsCallback<DeviceCtrlRspBean>() {
            @Override
            public void onServerRspSuccess(DeviceCtrlRspBean bean, int id) {
                // dat, or the cmd_ret_null text when dat is empty, is compared to "null" ignoring
                // case. On a match the dialog closes, an over-limit toast shows and no re-query is
                // posted.
                String dat = bean.dat;
                dat = TextUtils.isEmpty(dat) ? getString(R.string.cmd_ret_null) : dat;
                if (dat.equalsIgnoreCase("null")) {
                    Utils.dismissDialog(baseDialog);
                    CustomToast.longToast(mContext, R.string.setting_value_over_limit);
                    return;
                }
                CustomToast.longToast(mContext, getString(R.string.responce_requset_ctrl_val));
                // The dialog shown in onBefore stays up because onAfter here does not hide it; the
                // re-query's onBefore and onAfter take it over and close it.
                handler.postDelayed(runnablequeryDeviceCtrlValue, DELAY_TIME);
            }


            @Override
            public void onServerRspException(Rsp rsp, int id) {
                Utils.dismissDialog(baseDialog);
                if (isShowDesc) {
                    String desc = rsp.desc;
                    try {
                        // Takes the text between the first "(" and the last ")", e.g. "failed(out
                        // of range)" gives "out of range". With no parentheses, substring(0, -1)
                        // throws and the catch shows the whole desc.
                        String errTip = desc.substring(desc.indexOf("(") + 1, desc.lastIndexOf(")"));
                        CustomToast.longToast(mContext, errTip);
                    } catch (Exception e) {

                        CustomToast.longToast(mContext, rsp.desc);
                        e.printStackTrace();
                    }
                } else {
                    //错误码 1 统一提示指令下发失败
                    if (rsp.err == 1) {
                        CustomToast.longToast(mContext, R.string.instruction_delivery_failure);
                    } else {
                        CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only closes the dialog, with no toast.
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installs the skin factory before super.onCreate so it is in place before any layout is
        // inflated; a LayoutInflater accepts only one factory.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        // Registered in onStart and unregistered in onStop, so skin changes reach this screen only
        // while it is visible.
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
        // Cancelling by tag marks in-flight calls as cancelled, so their onError skips the toast.
        // Removing every handler callback stops a pending re-query from firing after destroy.
        OkHttpUtils.getInstance().cancelTag(this);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
