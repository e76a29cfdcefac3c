/*
 * Shows the timezone1 list in single-choice mode, with the device's current zone from the timezone
 * extra pre-checked. initData finds the views, strips spaces from that zone and calls
 * initTimeZoneData, which scans the list for an exact match, checks it and shows a toast when one
 * is found. Tapping a row only records its index in select. Complete then returns the text inside
 * that row's parentheses, minus ":00", as a String "result" extra with RESULT_OK, while back
 * finishes without a result.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.DateUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 时区设置
 */
public class EditTimeZoneActivity extends BaseActivity {

    ImageView titleLeftIv;
    TextView titleTv;
    TextView titleRightTv;
    ListView timeZoneListView;
    ArrayAdapter<String> timeZoneAdapter;
    private List<String> timeZoneList;
    /**
     * Device identifier from device_pn, used as pn in editCollectorTimeZone.
     */
    private String pn;

    //当前时区
    private String nowTimeZone;

    //时区下拉选择
    private int select;
    /**
     * Obtained in onCreate and registered from onStart until onStop.
     */
    private QMUISkinManager skinManager;

    /**
     * Both title-bar controls share one handler, which dispatches by view id.
     */
    private void initOnListener() {
        findViewById(R.id.title_left_iv).setOnClickListener(v -> setOnClickListener(v));
        findViewById(R.id.title_right_tv).setOnClickListener(v -> setOnClickListener(v));
    }

    private void findViewId() {
        titleLeftIv = (ImageView) findViewById(R.id.title_left_iv);
        titleTv = (TextView) findViewById(R.id.title_center_title_tv);
        titleRightTv = (TextView) findViewById(R.id.title_right_tv);
        timeZoneListView = (ListView) findViewById(R.id.timezone_listview);
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_edit_timezone_layout;
    }

    @Override
    protected void initData() {
        findViewId();
        titleLeftIv.setVisibility(View.VISIBLE);
        titleRightTv.setText(R.string.complete);
        titleRightTv.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        pn = intent.getStringExtra("device_pn");
        nowTimeZone = intent.getStringExtra("timezone");
        // The timezone extra is dereferenced at once, so this screen must be started with it;
        // spaces are removed so that "GMT + 08:00" compares as "GMT+08:00".
        if (nowTimeZone.contains(" ")) {
            nowTimeZone = nowTimeZone.replace(" ", "");
        }
        titleTv.setText(R.string.title_edit_time_zone);
        initTimeZoneData();
    }

    /**
     * 点击事件处理
     */
    private void setOnClickListener(View v) {
        if (v.getId() == R.id.title_left_iv) {
            finish();
        } else if (v.getId() == R.id.title_right_tv) {
            goBackWithData();
        }
    }

    /**
     * 时区数据
     */
    private void initTimeZoneData() {
        // Builds the single-choice list, then checks the row that matches nowTimeZone, or row 0 if
        // none does.
        timeZoneList = Arrays.asList(mContext.getResources().getStringArray(R.array.timezone1));
        timeZoneAdapter = new ArrayAdapter<String>(this, R.layout.single_select_item_layout, timeZoneList);
        timeZoneListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        timeZoneListView.setOnItemClickListener(timeZoneItemClickListener);
        timeZoneListView.setAdapter(timeZoneAdapter);
        DateUtils.getCurrentTimeZone();
        int selectTimezone = 0;
        try {
            // Worked example: "GMT+08:00" gives "+08:00"; "GMT+8" gives "+8:00", which matches
            // only a row whose offset text is exactly "+8:00", because no zeros are stripped here.
            String nowTimeZone = EditTimeZoneActivity.this.nowTimeZone;
            nowTimeZone = nowTimeZone.substring(nowTimeZone.indexOf("T") + 1);
            if (!nowTimeZone.contains(":30")) {
                nowTimeZone += ":00";
            }
            for (int timezonePosition = 0; timezonePosition < timeZoneList.size(); timezonePosition++) {
                String time = timeZoneList.get(timezonePosition);
                // Cuts from two characters past the first T to the first ")"; "(GMT +08:00) ..."
                // yields "+08:00". An entry that throws ends the scan, and the row found so far is
                // kept, row 0 by default.
                time = time.substring(time.indexOf("T") + 2,
                        time.indexOf(")"));
                if (nowTimeZone.equals(time)) {
                    selectTimezone = timezonePosition;
                    // The toast appears only when a match is found, just before the loop stops.
                    CustomToast.longToast(mContext, R.string.local_time_zone);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        select = selectTimezone;
        timeZoneAdapter.notifyDataSetChanged();
        timeZoneListView.setItemChecked(selectTimezone, true);
    }

    private AdapterView.OnItemClickListener timeZoneItemClickListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Only records the index; nothing is returned until Complete is pressed.
                    select = position;
                }
            };

    /**
     * 保存数据并退出当前页面
     */
    private void goBackWithData() {
        String timeZone = null;
        try {
            // A row containing "(GMT +08:00)" returns "GMT +08", while "(GMT +05:30)" is returned
            // unchanged; every ":00" is removed. A row without parentheses makes substring throw,
            // and the result extra is null.
            String s = timeZoneList.get(select);
            timeZone = s.substring(s.indexOf("(") + 1, s.indexOf(")"));
            timeZone = timeZone.replace(":00", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra("result", timeZone);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 编辑收藏夹时区信息
     */
    private void editCollectorTimeZone(String address_timezone) {
        // Sends an offset in seconds, as produced by getTimeZone, as address.timezone. On success
        // it checks the selected row again and finishes with an empty String result.
        String action = Misc.printf2Str(
                "&action=editCollectorTimeZone&address.timezone=%s&pn=%s",
                address_timezone, pn);

        String url = VertifyUtils.getHttpUrl(mContext, action);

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
                timeZoneListView.setItemChecked(select, true);
                goBackActivity("");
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
    private void goBackActivity(String type) {
        // Returns the given String under "result" with RESULT_OK, the same key that goBackWithData
        // uses.
        Intent intent = new Intent();
        intent.putExtra("result", type);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 获取时区以秒为单位
     *
     * @param timeZoneStr 时区列表中的时区字符串
     */
    private String getTimeZone(String timeZoneStr) {
        // Same conversion as in EditAliasActivity: "(GMT +05:30) ..." becomes "19800" and "(GMT
        // -03:30) ..." becomes "-12600". Empty input gives "", and a parse failure gives "28800".
        String result = "";
        if (TextUtils.isEmpty(timeZoneStr)) {
            return result;
        }
        try {
            String replaceStr = "";
            int val;
            replaceStr = timeZoneStr.substring(timeZoneStr.indexOf("T ") + 1, timeZoneStr.lastIndexOf(")")).trim();
            int j = replaceStr.indexOf(":");
            String m = replaceStr.substring(0, j);
            String z = replaceStr.substring(j + 1);
            int mi = Integer.parseInt(m);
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
        // The skin factory must be set before super.onCreate, since an inflater takes a factory
        // only once and later inflation goes through it.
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
            // Balanced by unRegister in onStop, so the manager only tracks this activity while it
            // is started.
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
