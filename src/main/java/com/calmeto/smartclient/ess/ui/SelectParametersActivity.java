/*
 * Lets the user choose which data parameters of one device are shown and in what order, then saves
 * that choice to the server. initData reads the device identifiers from the launching Intent,
 * wires up the list, and calls queryDataList, which fills parameterSortingBeanList from the
 * device's data titles. Row taps and the select-all control flip the checked flags in that shared
 * list. The confirm button hands the list to updateData, which posts each entry's name, position
 * and display flag. A successful save posts a refresh event over EventBus and closes the screen.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.LayoutInflaterCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.ParametersAdapter;
import com.calmeto.smartclient.ess.adapter.VenderExpandRecyclerAdapter;
import com.calmeto.smartclient.ess.bean.DataDetailBeanRsp;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.ParameterSortingBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.ItemMoveCallback;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectParametersActivity extends BaseActivity implements View.OnClickListener {
    RecyclerView recyclerView;
    ImageView ivLeftBack;
    ConstraintLayout clNoDataLayout;
    /**
     * Backing list shared with parametersAdapter; the query, item clicks, select-all and
     * updateData all read or change this same instance, so it is cleared in place rather than
     * replaced.
     */
    List<ParameterSortingBean> parameterSortingBeanList = new ArrayList<>();
    /**
     * Value of the response err field that counts as success; any other value is handled as a
     * failure.
     */
    private static final int ERR_NORMAL = 0;
    private String devSn;
    private String devPn;
    private int devCode;
    private int devAddr;
    private QMUISkinManager skinManager;
    ParametersAdapter parametersAdapter;
    TextView sureTv;
    TextView selectAllTv;

    private  void findViewId(){
        recyclerView = findViewById(R.id.recyclerView);
        ivLeftBack = findViewById(R.id.iv_arrows_left);
        clNoDataLayout = findViewById(R.id.cl_no_data_layout);
        sureTv = findViewById(R.id.sure);
        selectAllTv = findViewById(R.id.tv_select_all);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_select_parameters;
    }

    @Override
    protected void initData() {
        findViewId();
        ivLeftBack.setOnClickListener(this);
        sureTv.setOnClickListener(this);
        selectAllTv.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        parametersAdapter = new ParametersAdapter(parameterSortingBeanList);
        recyclerView.setAdapter(parametersAdapter);
        parametersAdapter.setOnItemClickListener(onItemClickListener);
        // The touch helper's callback wraps the adapter, so rows can be moved by gesture;
        // updateData numbers entries by their position in the list at the moment the confirm
        // button is pressed.
        ItemTouchHelper.Callback callback = new ItemMoveCallback(parametersAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
        Intent arguments = getIntent();
        if (arguments !=null){
            devSn = arguments.getStringExtra("device_sn");
            devPn = arguments.getStringExtra("device_pn");
            // Missing extras leave devCode and devAddr at 0, the defaults passed here.
            devCode = arguments.getIntExtra("device_devcode",0);
            devAddr = arguments.getIntExtra("device_devaddr",0);
        }
        queryDataList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The skin factory is installed before super.onCreate so that views inflated while the
        // activity is being created pass through it.
        LayoutInflaterCompat.setFactory2(layoutInflater,
                new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the skin manager attached only
        // while the activity is visible.
        if (skinManager != null) skinManager.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null) skinManager.unRegister(this);
    }

    private void queryDataList() {
        String sn = null;
        try {
            // The serial number is URL-encoded because it goes into a query string, where
            // characters such as '&' or spaces would break the parameters.
            sn = URLEncoder.encode(devSn, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // page and pagesize are both sent as 0.
        String ext = Misc.printf2Str("&action=queryDeviceDataOneDayPaging" + "&pn=%s&devcode=%s&sn=%s&devaddr=%s&page=%s&pagesize=%s", devPn,
                devCode, sn, devAddr, 0, 0);

        String url = VertifyUtils.getHttpUrl(mContext, ext);
        L.e(url);
        // The progress dialog opened here is closed in onAfter, which runs after either onError or
        // onResponse.
        Utils.showDialog(baseDialog);

        OkHttpUtils.get().url(url).tag(SelectParametersActivity.this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        L.e("queryDeviceDataOneDayPaging onError: " + e.getMessage());
                        CustomToast.longToast(mContext, R.string.loding_no);
                        noDataDisplay();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // An empty response body leaves the list and the views as they were.
                        if (!TextUtils.isEmpty(response)) {
                            DataDetailBeanRsp rsp = null;
                            try {
                                rsp = new Gson().fromJson(response, DataDetailBeanRsp.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            // A body that fails to parse leaves rsp null and is shown as the
                            // no-data state, the same as a non-zero err.
                            if (rsp != null && rsp.getErr() == ERR_NORMAL) {
                                selectAllTv.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.VISIBLE);
                                clNoDataLayout.setVisibility(View.GONE);
                                // Clearing in place keeps the adapter bound to the same list
                                // object.
                                if (!parameterSortingBeanList.isEmpty()){
                                    parameterSortingBeanList.clear();
                                }
                                List<DataDetailBeanRsp.DatBean.TitleBean> datTitles = rsp.getDat().getTitle();
                                // Titles start at index 2, so the first two titles never become
                                // rows, and each row keeps its title index as its id. Example:
                                // five titles produce three rows with ids 2, 3 and 4.
                                for (int i1 = 2; i1 < datTitles.size(); i1++) {
                                    ParameterSortingBean parameterSortingBean = new ParameterSortingBean();
                                    parameterSortingBean.setId(i1);
                                    // A title is pre-checked only when its isDisplay value is
                                    // exactly 1.
                                    parameterSortingBean.setChecked(datTitles.get(i1).getIsDisplay() == 1?true:false);
                                    parameterSortingBean.setParameterName(datTitles.get(i1).getTitle());
                                    parameterSortingBeanList.add(parameterSortingBean);
                                    parametersAdapter.notifyDataSetChanged();
                                }
                            } else {
                                noDataDisplay();
                            }
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        Utils.dismissDialog(baseDialog);
                        // The label names the action the next tap performs: not_select_all when
                        // every row is already checked, select_all otherwise; an empty list counts
                        // as all checked.
                        int textStr = checkAllChecked() ? R.string.not_select_all : R.string.select_all;
                        selectAllTv.setText(textStr);
                    }
                });
    }

    /**
     * A tap on a row toggles the checked flag of the entry at that position; taps on any other
     * view id are ignored.
     */
    private ParametersAdapter.OnItemClickListener onItemClickListener = new ParametersAdapter.OnItemClickListener(){
        @Override
        public void onItemClick(View view, VenderExpandRecyclerAdapter.ViewName viewName, int position) {
            switch(view.getId()) {
                case R.id.parameter_item:
                     ParameterSortingBean parameterSortingBean = parameterSortingBeanList.get(position);
                     parameterSortingBeanList.get(position).setChecked(!parameterSortingBean.isChecked());
                    parametersAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Stops at the first unchecked entry; returns true for an empty list because no entry fails
     * the test.
     */
    private boolean checkAllChecked(){
        boolean allChecked = true;
        for (ParameterSortingBean parameterSortingBean:parameterSortingBeanList){
            if (!parameterSortingBean.isChecked()){
                allChecked = false;
                break;
            }
        }
        return allChecked;
    }
    /**
     * Clears the backing list, hides the list and the select-all control, and shows the empty
     * layout. It is used after a failed request or an error response.
     */
    private void noDataDisplay(){
        try {
            parameterSortingBeanList.clear();
            selectAllTv.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            clNoDataLayout.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_select_all){
            // Select-all works as a toggle: if every row is checked, all become unchecked,
            // otherwise all become checked. Example: with three rows of which one is unchecked,
            // all three become checked and the label switches to not_select_all.
            boolean allSelectStatus = checkAllChecked();
            for (ParameterSortingBean parameterSortingBean:parameterSortingBeanList) {
                parameterSortingBean.setChecked(!allSelectStatus);
            }
            int valueType = allSelectStatus ? (R.string.select_all) : (R.string.not_select_all);
            selectAllTv.setText(valueType);
            parametersAdapter.notifyDataSetChanged();
        }else if (view.getId() == R.id.iv_arrows_left){
            finish();
        }else if (view.getId() == R.id.sure){
            // A JSON error while building the body is only logged, so the screen stays open and no
            // request is sent.
            try {
                updateData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Builds the settings body from the current list order: the entry at index i gets sortNumber
     * i+1 and isDisplay 1 or 0 from its checked flag, while pn, sn and devcode identify the
     * device. Example: row A (checked) followed by row B (unchecked) gives A sortNumber 1,
     * isDisplay 1 and B sortNumber 2, isDisplay 0.
     */
    private void updateData() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0;i<parameterSortingBeanList.size();i++){
            ParameterSortingBean parameterSortingBean = parameterSortingBeanList.get(i);
            JSONObject jsonSubObject = new JSONObject();
            jsonSubObject.put("dataname", parameterSortingBean.getParameterName());
            jsonSubObject.put("sortNumber", i+1);
            jsonSubObject.put("isDisplay", parameterSortingBean.isChecked?1:0);
            jsonArray.put(jsonSubObject);
        }
        jsonObject.put("data",jsonArray);
        jsonObject.put("pn",devPn);
        jsonObject.put("sn",devSn);
        jsonObject.put("devcode",devCode);

        Utils.showDialog(baseDialog);
        String addedUrl = "&action=addDeviceDatSetting";
        String url = VertifyUtils.getHttpUrl(mContext, addedUrl);
        L.e(url);
        OkHttpUtils.postString().url(url)
                .content(jsonObject.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("addDeviceDatSetting", "onError: "+e.getMessage() );
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onResponse(String response, int id) {
                Utils.dismissDialog(baseDialog);
                // The dialog is already closed at this point. An empty body then shows nothing, a
                // parse failure or a non-zero err shows the failure toast, and only a success
                // closes the screen.
                if (!TextUtils.isEmpty(response)) {
                    DataDetailBeanRsp rsp = null;
                    try {
                        rsp = new Gson().fromJson(response, DataDetailBeanRsp.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (rsp != null && rsp.getErr() == ERR_NORMAL) {
                        CustomToast.longToast(mContext, R.string.success);
                        goBack();
                    } else {
                        CustomToast.longToast(mContext, R.string.loding_no);
                    }
                }
            }

        });
    }

    /**
     * The event is posted before finish so that subscribers to this refresh tag can reload the
     * data this screen has just changed.
     */
    private void goBack(){
        EventBus.getDefault().post(new MessageEvent("refreh_historical_data_list"));
        finish();
    }
}
