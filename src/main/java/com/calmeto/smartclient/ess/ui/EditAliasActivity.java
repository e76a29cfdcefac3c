/*
 * Lets the user edit one setting of a device, identified by its pn, chosen by the integer
 * editParamKey extra: the alias, a time zone, or one of the address and earnings fields. initData
 * finds the views and calls initDataPadding, which uses that index to pick the title, hint and
 * input type, and to decide whether the text box or the time zone list is shown. Saving from the
 * title bar sends a GET, built by VertifyUtils.getHttpUrl, through editCollectorAlias or
 * editCollectorEsParam. A tap on a time zone row sends editCollectorTimeZone at once. A successful
 * reply shows a toast and finishes with RESULT_OK and an int "result" extra.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.DateUtils;
import com.calmeto.smartclient.ess.utils.InputMethodUtils;
import com.calmeto.smartclient.ess.utils.KeyBoardUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class EditAliasActivity extends BaseActivity {

    ImageView titleLeftIv;
    TextView titleTv;
    EditText paramVal;
    TextView sureTv;
    ListView timeZoneListView;
    Group editGroup;
    ArrayAdapter<String> timeZoneAdapter;
    TextView paramTitle;
    private List<String> timeZoneList;
    /**
     * Device identifier from the device_pn extra, inserted as pn into every request this screen
     * sends.
     */
    private String pn;
    /**
     * Index from the editParamKey extra that drives every branch: 0 nominal power, 1–8 installer
     * and address fields, 9 time zone, 10–12 prices, 13 alias. The same index is used into ids,
     * the hint array and the params array.
     */
    private int actionIndex = 0;

    //时区下拉选择key
    private String value;

    //时区下拉选择
    private int select;
    /**
     * Obtained in onCreate; this activity is registered with it from onStart until onStop.
     */
    private QMUISkinManager skinManager;

    /**
     * Both title-bar controls share one handler, which tells them apart by view id.
     */
    private void initOnListener() {
        findViewById(R.id.title_left_iv).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.title_right_tv).setOnClickListener(v -> onClickListener(v));
    }

    /**
     * Must run before any view field is used; initData calls it first.
     */
    private void findViewId() {
        titleLeftIv = (ImageView) findViewById(R.id.title_left_iv);
        titleTv = (TextView) findViewById(R.id.title_center_title_tv);
        paramVal = (EditText) findViewById(R.id.edit_param_et);
        sureTv = (TextView) findViewById(R.id.title_right_tv);
        timeZoneListView = (ListView) findViewById(R.id.timezone_listview);
        editGroup = (Group) findViewById(R.id.edit_group);
        paramTitle = (TextView) findViewById(R.id.edit_param_title_tv);
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_edit_alias;
    }

    @Override
    protected void initData() {
        findViewId();
        titleLeftIv.setVisibility(View.VISIBLE);
        sureTv.setVisibility(View.VISIBLE);
        sureTv.setText(R.string.save);
        // Exceptions from initDataPadding are only logged, so a missing extra or an out-of-range
        // editParamKey leaves the screen partly set up instead of closing it.
        try {
            initDataPadding();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 装载数据
     */
    private void initDataPadding() throws Exception {
        Intent intent = getIntent();
        // Title resource for each editParamKey, indexes 0–13; slot 9 holds -1 because the time
        // zone branch supplies its own title.
        int[] ids = new int[]{R.string.msg_power, R.string.msg_installer, R.string.msg_country, R.string.msg_province, R.string.msg_city, R.string.msg_county, R.string.msg_town, R.string.msg_village, R.string.msg_address, -1,
                R.string.elec_profit, R.string.price_buy_elec, R.string.price_sell_elec, R.string.edit_alias_title};

        String[] s = getResources().getStringArray(R.array.edit_alias_hint_text);
        if (intent != null) {
            pn = intent.getStringExtra("device_pn");
            intent.getStringExtra("edit_param_title");
            value = intent.getStringExtra("edit_param_val");
            //去除值中的空格，以方便时区比较
            if (value.contains(" ") && intent.getIntExtra("editParamKey", -1) == 9) {
                value = value.replace(" ", "");
            }
            String unit = intent.getStringExtra("edit_param_val_unit");
            actionIndex = intent.getIntExtra("editParamKey", -1);
            // Both areas start hidden; the branches below decide which one is shown again.
            timeZoneListView.setVisibility(View.GONE);
            editGroup.setVisibility(View.GONE);
            paramVal.setText(value);
            // Default title taken from ids; branches 0 and 9 replace it.
            int titleIds = ids[actionIndex];
            String paramTitleStr;
            if (actionIndex == 0) {
                titleIds = R.string.msg_power;
                paramTitleStr = getStringRes(titleIds);
                // Numeric keyboard that also allows a sign and a decimal point.
                paramVal.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
            } else if (actionIndex == 9) {
                // The time zone list saves on tap, so the save button is hidden and paramTitleStr
                // stays null.
                sureTv.setVisibility(View.GONE);
                titleIds = R.string.title_edit_time_zone;
                timeZoneListView.setVisibility(View.VISIBLE);
                paramTitleStr = null;
                initTimeZoneData();
            } else if (actionIndex == 10 || actionIndex == 11 || actionIndex == 12) { //经济收益：电价，卖电单价
                paramTitleStr = getStringRes(titleIds);
                if (unit != null) {
                    //解决人民币符号显示问题
                    String currencyUnit = unit;
                    if (unit.equals("￥")) {
                        currencyUnit = "¥";
                    }
                    // For example, a price title with unit "￥" becomes "<title>(¥)", and the label
                    // below then adds a colon.
                    paramTitleStr += ("(" + currencyUnit + ")");
                }
                paramVal.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
            } else {
                paramTitleStr = getStringRes(titleIds);
            }
            // The hint comes from edit_alias_hint_text at the same index, so that array needs an
            // entry for every key that is used.
            paramVal.setHint(s[actionIndex]);

            // Moves the cursor to the end so that typing appends to the current value.
            if (!TextUtils.isEmpty(value)) {
                paramVal.setText(value);
                paramVal.setSelection(value.length());
            }
            if (actionIndex == 13) {   //长度控制
                // The alias is capped at 20 characters; other keys keep the default filters.
                InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(20)};
                paramVal.setFilters(filters);
            }
            editGroup.setVisibility(actionIndex == 9 ? View.GONE : View.VISIBLE);

            if (titleIds != -1) {
                // For key 0 the title bar shows only the part of the label before its first "(".
                // If there is no "(", substring gets -1 and throws, and the catch leaves the title
                // at its layout text.
                if (actionIndex == 0 && paramTitleStr != null) {
                    try {
                        String titleMsg = paramTitleStr.substring(0, paramTitleStr.indexOf("("));
                        titleTv.setText(titleMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    titleTv.setText(titleIds);
                }
                // paramTitleStr is null only for key 9, where the label falls back to the title
                // resource; the edit group is hidden in that case anyway.
                if (paramTitleStr != null) {
                    paramTitle.setText(paramTitleStr + ":");
                } else {
                    paramTitle.setText(titleIds);
                }
            }
        }
    }

    /**
     * 时区数据
     */
    private void initTimeZoneData() {
        // Builds a single-choice list from the timezone1 array and pre-checks the row matching
        // value; if nothing matches or parsing throws, row 0 is checked.
        timeZoneList = Arrays.asList(mContext.getResources().getStringArray(R.array.timezone1));
        timeZoneAdapter = new ArrayAdapter<>(this, R.layout.single_select_item_layout, timeZoneList);
        timeZoneListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        timeZoneListView.setOnItemClickListener(timeZoneItemClickListener);
        timeZoneListView.setAdapter(timeZoneAdapter);
        DateUtils.getCurrentTimeZone();
        int selectTimezone = 0;
        try {
            String nowTimeZone = value;
            // Worked example: value "GMT+8" is cut after the first T to "+8", becomes "+8:00",
            // then loses its zeros to "+8:". A value without any T is kept whole, because indexOf
            // gives -1 and +1 gives 0.
            nowTimeZone = nowTimeZone.substring(nowTimeZone.indexOf("T") + 1);
            // Whole hours get ":00" appended, so both sides of the comparison share the hh:mm
            // shape before zeros are stripped.
            if (!nowTimeZone.contains(":30")) {
                nowTimeZone += ":00";
            }
            //去除所有的0后再比较
            if (nowTimeZone.contains("0")) {
                nowTimeZone = nowTimeZone.replace("0", "");
            }
            // Linear scan; the first row that reduces to the same string wins and the loop stops.
            for (int timezonePosition = 0; timezonePosition < timeZoneList.size(); timezonePosition++) {
                String time = timeZoneList.get(timezonePosition);
                // Skips the T and the character after it; a row "(GMT +08:00) ..." yields
                // "+08:00", which reduces to "+8:" and matches the example above.
                time = time.substring(time.indexOf("T") + 2,
                        time.indexOf(")"));
                //去除所有的0后再比较
                if (time.contains("0")) {
                    time = time.replace("0", "");
                }
                if (nowTimeZone.equals(time)) {
                    selectTimezone = timezonePosition;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // select keeps the checked row so that the success callback of editCollectorTimeZone can
        // check it again.
        select = selectTimezone;
        timeZoneAdapter.notifyDataSetChanged();
        timeZoneListView.setItemChecked(selectTimezone, true);
    }

    /**
     * 点击事件处理
     */
    private void onClickListener(View v) {
        // Back closes the keyboard and finishes without setResult, so the caller receives
        // RESULT_CANCELED.
        if (v.getId() == R.id.title_left_iv) {
            InputMethodUtils.closeKeyboard(this);
            finish();
        } else if (v.getId() == R.id.title_right_tv) {
            //关闭键盘
            InputMethodUtils.closeKeyboard(this);
            String aliasName = EditAliasActivity.this.paramVal.getText().toString();
            // Validation depends on the key: the alias must be non-empty, prices 10–12 must pass
            // Utils.isNumeric, and all other keys are sent as typed.
            if (actionIndex == 13) {
                if (TextUtils.isEmpty(aliasName)) {
                    CustomToast.longToast(mContext, R.string.edit_alias_hint_tips);
                } else {
                    editCollectorAlias(aliasName);
                }
            } else if (actionIndex == 10
                    || actionIndex == 11
                    || actionIndex == 12) {
                if (!Utils.isNumeric(aliasName)) {
                    CustomToast.longToast(mContext, getStringRes(R.string.number_hint));
                } else {
                    editCollectorEsParam();
                }
            } else {
                editCollectorEsParam();
            }
        }
    }

    private AdapterView.OnItemClickListener timeZoneItemClickListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    // In single-choice mode the ListView checks the tapped row before calling this
                    // listener, so the checked position equals position. The row text is converted
                    // to seconds by getTimeZone and sent immediately.
                    String checked = EditAliasActivity.this.timeZoneList
                            .get(EditAliasActivity.this.timeZoneListView.getCheckedItemPosition());
                    select = position;
                    editCollectorTimeZone(getTimeZone(checked));
                }
            };

    /**
     * 编辑收藏夹时区信息
     */
    private void editCollectorTimeZone(String address_timezone) {
        // address.timezone carries the offset in seconds, such as "28800" for a +08:00 row.
        String action = Misc.printf2Str(
                "&action=editCollectorTimeZone&address.timezone=%s&pn=%s",
                address_timezone, pn);

        String url = VertifyUtils.getHttpUrl(mContext, action);

        // baseDialog is shown for the life of the request, from onBefore to onAfter.
        OkHttpUtils.get().url(url).build().execute(new ServerJsonGenericsCallback() {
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
            public void onServerRspSuccess(Object response, int id) {
                CustomToast.shortToast(mContext, R.string.edit_succ);
                // Checks the tapped row again, then finishes with result 1.
                timeZoneListView.setItemChecked(select, true);
                goBackActivity(1);
            }

            @Override
            public void onServerRspException(Rsp response, int id) {
                CustomToast.longToast(mContext, Utils.getErrMsg(mContext, response));
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 自定义返回
     */
    private void goBackActivity(int type) {
        // The int under "result" is 1 after alias and time zone saves and 2 after
        // editCollectorEsParam.
        Intent intent = new Intent();
        intent.putExtra("result", type);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 编辑收藏夹参数信息
     */
    private void editCollectorEsParam() {
        // Indexes 0–12 map to the field names sent to editCollectorEs; an index of 13 or more
        // leaves param null, and the method returns without a request.
        String[] params = new String[]{"profit.nominalPower", "address.installer", "address.country",  //国家
                "address.province",//省份
                "address.city",
                "address.county",//县
                "address.town",//城镇
                "address.village",//村
                "address.address",
                "address.timezone",    //时区
                "profit.unitProfit",    //电价
                "profit.buyProfit",    //购电单价
                "profit.sellProfit"    //售电收益
        };
        String param = null;

        String action = Misc.printf2Str(
                "&action=editCollectorEs&pn=%s",
                pn);
        if (actionIndex < 13) {
            param = params[actionIndex];
        }
        if (TextUtils.isEmpty(param)) {
            return;
        }
        // Trimmed and URL-encoded as UTF-8 so that spaces and non-ASCII text survive the query
        // string; "12 Main" becomes "12+Main".
        String actionValue = paramVal.getText().toString().trim();
        try {
            actionValue = URLEncoder.encode(actionValue, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The action becomes, for example,
        // "&action=editCollectorEs&pn=<pn>&profit.unitProfit=0.5".
        action += Misc.printf2Str("&%s=%s", param, actionValue);

        String url = VertifyUtils.getHttpUrl(mContext, action);
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build()
                .execute(new ServerJsonGenericsCallback<String>() {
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
                        KeyBoardUtils.closeKeyboard(EditAliasActivity.this);
                        goBackActivity(2);
                    }

                    @Override
                    public void onServerRspException(Rsp response, int id) {
                        CustomToast.longToast(mContext, Utils.getErrMsg(mContext, response));
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * 编辑收藏夹名字
     */
    private void editCollectorAlias(String alias) {
        try {
            // The alias goes straight into the query string, so it is encoded first; UTF-8 is
            // always supported, so the catch does not run in practice.
            alias = URLEncoder.encode(alias, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String action = Misc.printf2Str(
                "&action=editCollector&pn=%s&alias=%s",
                pn, alias);

        String url = VertifyUtils.getHttpUrl(mContext, action);
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build()
                .execute(new ServerJsonGenericsCallback<String>() {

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
                        CustomToast.shortToast(mContext, R.string.edit_alias_succ);
                        goBackActivity(1);
                    }

                    @Override
                    public void onServerRspException(Rsp response, int id) {
                        CustomToast.longToast(mContext, Utils.getErrMsg(mContext, response));
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * 获取时区以秒为单位
     *
     * @param timeZoneStr 时区列表中的时区字符串
     */
    private String getTimeZone(String timeZoneStr) {
        // Converts a list label to a signed offset in seconds. Empty input returns "", and any
        // parse failure returns "28800".
        String result = "";
        if (TextUtils.isEmpty(timeZoneStr)) {
            return result;
        }
        try {
            String replaceStr = "";
            int val;
            // Worked example: "(GMT +05:30) ..." is cut from the space after "T" to the last ")"
            // and trimmed to "+05:30"; then m="+05", z="30", mi=5, time="5.5" and val=19800.
            replaceStr = timeZoneStr.substring(timeZoneStr.indexOf("T ") + 1, timeZoneStr.lastIndexOf(")")).trim();
            int j = replaceStr.indexOf(":");
            String m = replaceStr.substring(0, j);
            String z = replaceStr.substring(j + 1);
            int mi = Integer.parseInt(m);
            // Only minutes of exactly "30" add a half hour, and it is subtracted for negative
            // offsets: "-03:30" gives -3.5 and -12600. For "+08:00", time is m itself, "+08",
            // which parses to 8.0.
            String time = String.valueOf(z.equals("30") ? (m.startsWith("-") ? mi - 0.5 : mi + 0.5) : m);
            //位数太长,向下取整
            val = (int) (3600 * Double.parseDouble(time));
            result = String.valueOf(val);
        } catch (Exception e) {
            e.printStackTrace();
            result = String.valueOf(28800);
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The skin factory is attached before super.onCreate because an inflater accepts a factory
        // only once; views inflated afterwards are created through it, so QMUI can apply skin
        // attributes.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new
                QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 让 QMUISkinManager 管理当前 Activity 的皮肤变化
        if (skinManager != null) {
            // Paired with unRegister in onStop, so each visible period has exactly one
            // registration.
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
}
