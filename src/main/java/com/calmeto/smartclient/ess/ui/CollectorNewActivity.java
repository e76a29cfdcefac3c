/*
 * Shows one collector, identified by the PN passed in the launching Intent, as two tabbed pages
 * plus a settings popup. initData reads the Intent extras, picks theme colours and the popup
 * layout from Utils.isSkin, shows or hides the popup's delete row from stored login flags and
 * role, binds the two fragments to the ViewPager, and then calls getCollectorData to fetch the
 * alias and picture. onClick handles every tap: back, opening the popup, renaming through
 * EditAliasActivity (a successful result refetches the data), opening data debugging, and
 * confirmed restart or delete requests. The QMUI skin manager is registered in onStart and
 * unregistered in onStop.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.CollectorBean;
import com.calmeto.smartclient.ess.bean.CollectorListBean;
import com.calmeto.smartclient.ess.bean.DeviceBean;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.ResetBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.commonview.CustomPopWindow;
import com.calmeto.smartclient.ess.ui.fragment.CollectorMessageFragment;
import com.calmeto.smartclient.ess.ui.fragment.CollectorParameterFragment;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.yiyatech.utils.ext.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own click listener, so taps on the title bar icons and on the rows inside
 * the popup's contentView all go through the single onClick chain, which branches on view id.
 */
public class CollectorNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These four keys name the Bundle entries that startEditActivity sends to EditAliasActivity.
     */
    public static final String EDIT_PARAM_VALUE = "edit_param_val";
    public static final String EDIT_PARAM_VALUE_UNIT = "edit_param_val_unit";
    public static final String EDIT_PARAM_TITLE = "edit_param_title";
    public static final String EDIT_PARAM_KEY = "editParamKey";
    /**
     * This is static and mutable, so it is shared by every instance; it is read when
     * startEditActivity runs, and the change_device_address branch sets it to 13 just before that
     * call.
     */
    public static int EDIT_MSG_INDEX;
    /**
     * onActivityResult refetches the collector data only when this request code comes back with
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_EDIT_MSG = 100;

    SlidingTabLayout slidigTab;
    ViewPager viewPager;
    TextView collectorNameTv;
    ImageView titleLeftIv;
    ImageView collectorImgIv;
    TextView collectorPnTv;
    ImageView settingIv;
    ImageView copyIv;
    ImageView changeDeviceAddress;

    CollectorMessageFragment collectorMessageFragment;
    CollectorParameterFragment collectorParameterFragment;
    /**
     * The popup layout is inflated once in initData and reused each time a new popup is built
     * around it.
     */
    private View contentView;
    private CustomPopWindow popWindow;

    /**
     * Passed through unchanged to DataDebugActivity; it stays null when the launching Intent lacks
     * the extra.
     */
    private String childListStr = null;

    private CommonDialog commonDialog;
    private String[] mTitlesArrays;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String devName = "";
    private String devPn = "";
    private String devSn = "";
    /**
     * Both ints start at 0 but are overwritten with -1 whenever the Intent has no matching extra.
     */
    private int devAddress = 0;
    private int devCode = 0;
    private QMUISkinManager skinManager;

    /**
     * Filled at the end of initData with pn, sn and devcode only; the device address is not copied
     * into it.
     */
    DeviceBean deviceBean = new DeviceBean();

    /**
     * Must run first in initData, because every later step there touches these views.
     */
    private void findViewId() {
        slidigTab = findViewById(R.id.slidig_tab);
        viewPager = findViewById(R.id.view_pager);
        collectorNameTv = findViewById(R.id.coll_name_tv);
        titleLeftIv = findViewById(R.id.title_left_iv);
        collectorPnTv = findViewById(R.id.pn_num);
        settingIv = findViewById(R.id.title_right_iv2);
        changeDeviceAddress = findViewById(R.id.change_device_address);
        copyIv = findViewById(R.id.iv_copy2);
        collectorImgIv = findViewById(R.id.coll_img_tv);

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_collector_new;
    }

    @Override
    protected void initData() {
        findViewId();
        SharedPreferencesUtils.getsum(mContext, "type");
        // When Utils.isSkin is false the tab indicator and selected text use the dark theme
        // colour; when it is true they use white, with a lighter grey for unselected tabs.
        if (!Utils.isSkin(mContext)) {
            slidigTab.setIndicatorColor(getResources().getColor(R.color.theme_black_background));
            slidigTab.setTextSelectColor(getResources().getColor(R.color.theme_black_background));
            slidigTab.setTextUnselectColor(getResources().getColor(R.color.content_color));
        } else {
            slidigTab.setIndicatorColor(getResources().getColor(R.color.white));
            slidigTab.setTextSelectColor(getResources().getColor(R.color.white));
            slidigTab.setTextUnselectColor(getResources().getColor(R.color.content_color_9999));
        }

        // The same flag chooses the popup layout, so both layouts must define view2,
        // ll_setting_delete, ll_setting_debug and ll_setting_control, or the findViewById calls
        // below return null.
        if (Utils.isSkin(mContext)) {
            contentView = LayoutInflater.from(this).inflate(R.layout.dev_setting_layout, null);
        } else
            contentView = LayoutInflater.from(this).inflate(R.layout.daytime_dev_setting_datalogger_layout, null);

        // The stored role is turned into a String so it can be compared with the VertifyUtils role
        // constants by equals.
        String s = String.valueOf(SharedPreferencesUtils.getsum(this, "ems_role"));
        boolean venderLogin = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_OWNER");
        // The checks are ordered: the vendor login flag wins over the owner flag, and both win
        // over the stored role. If nothing matches, the delete row keeps whatever visibility the
        // layout gives it.
        if (SharedPreferencesUtils.getSplash(this, "VENDER_LOGIN_VENDER")) {//这是电站经销商
            contentView.findViewById(R.id.view2).setVisibility(View.GONE);
            contentView.findViewById(R.id.ll_setting_delete).setVisibility(View.GONE);
        } else if (venderLogin){
            contentView.findViewById(R.id.view2).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.ll_setting_delete).setVisibility(View.VISIBLE);
        }else if (VertifyUtils.ROLE_USER_VENDOR.equals(s) || VertifyUtils.ROLE_USER_VENDOR_1.equals(s)|| VertifyUtils.ROLE_USER_VENDOR_0.equals(s)) {//这是非电站经销商
            contentView.findViewById(R.id.view2).setVisibility(View.GONE);
            contentView.findViewById(R.id.ll_setting_delete).setVisibility(View.GONE);
        } else if (VertifyUtils.ROLE_USER_OWNER.equals(s)) {
            contentView.findViewById(R.id.view2).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.ll_setting_delete).setVisibility(View.VISIBLE);
        }

        // These popup rows only work after this point; their taps land in onClick like the title
        // bar icons.
        contentView.findViewById(R.id.ll_setting_debug).setOnClickListener(this);
        contentView.findViewById(R.id.ll_setting_control).setOnClickListener(this);
        contentView.findViewById(R.id.ll_setting_delete).setOnClickListener(this);

        // The message fragment must be added before the parameter fragment so that the tab order
        // matches mTitlesArrays (message, then msg_base_param).
        collectorMessageFragment = new CollectorMessageFragment();
        fragments.add(collectorMessageFragment);
        // When an extra is missing, the string fields become null and the int fields become -1.
        Intent intent = getIntent();
        if (intent != null) {
            devPn = intent.getStringExtra("device_pn");
            devAddress = intent.getIntExtra("device_devaddr", -1);
            devCode = intent.getIntExtra("device_devcode", -1);
            devSn = intent.getStringExtra("device_sn");
            childListStr = intent.getStringExtra("device_child_dev_address_list");
            collectorPnTv.setText(devPn);
            L.d(String.format("http collector msg,devPn:%s,sn:%s,devCode:%s,devAddr:%s",
                    devPn, devSn, devCode, devAddress));
        }

        // This must come after the Intent is read, because the request URL is built from devPn.
        getCollectorData();

        titleLeftIv.setOnClickListener(this);
        settingIv.setOnClickListener(this);
        changeDeviceAddress.setOnClickListener(this);
        copyIv.setOnClickListener(this);
        collectorParameterFragment = new CollectorParameterFragment();
        fragments.add(collectorParameterFragment);

        mTitlesArrays = new String[]{getResources().getString(R.string.message),
                getResources().getString(R.string.msg_base_param)};

        // The title array and the fragment list must have the same length and order; both hold two
        // entries here.
        slidigTab.setViewPager(viewPager, mTitlesArrays, this, fragments);

        // Copies the identifiers read from the Intent into the shared bean returned by
        // getDeviceBean.
        deviceBean.setPn(devPn);
        deviceBean.setSn(devSn);
        deviceBean.setDevcode(devCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The QMUI skin factory is installed before super.onCreate so it is in place before any
        // layout is inflated; Android allows only one factory per inflater.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        this.skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the activity skinned only while
        // it is visible; the null check covers the case where onCreate did not reach the
        // assignment.
        if (skinManager != null) {
            skinManager.register(this);
        }
    }

    //取消注册
    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }

    /**
     * The title and unit are added only when they are non-null, so the receiver sees those keys as
     * absent. The value is always put, and EDIT_MSG_INDEX is read at call time, so callers set it
     * first.
     */
    private void startEditActivity(String title, String number, String unit) {
        Bundle mBundle = new Bundle();

        mBundle.putString("device_pn", devPn);
        if (title != null) {
            mBundle.putString(EDIT_PARAM_TITLE, title);
        }
        mBundle.putString(EDIT_PARAM_VALUE, number);
        mBundle.putInt(EDIT_PARAM_KEY, EDIT_MSG_INDEX);
        if (unit != null) {
            mBundle.putString(EDIT_PARAM_VALUE_UNIT, unit);
        }
        Intent editIntent = new Intent(CollectorNewActivity.this, EditAliasActivity.class);
        editIntent.putExtras(mBundle);
        startActivityForResult(editIntent, REQUEST_CODE_EDIT_MSG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed edit leaves the displayed name as it was; only RESULT_OK triggers
        // a new fetch.
        if (requestCode == REQUEST_CODE_EDIT_MSG && resultCode == RESULT_OK) {
            getCollectorData();
        }
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_left_iv) {
            finish();
        } else if (v.getId() == R.id.title_right_iv2) {
            // A new popup is built on every tap of the settings icon and shown below settingIv,
            // shifted 50 px to the left. Any exception from showing it is caught and printed so
            // the screen keeps running.
            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView).setFocusable(true)
                    .setOutsideTouchable(true)
                    .enableBackgroundDark(true)
                    .create();
            try {
                //显示PopupWindow
                popWindow.showAsDropDown(settingIv, -50, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.change_device_address) {
            // The name currently on screen becomes the edit value; title and unit are passed as
            // null.
            EDIT_MSG_INDEX = 13;
            startEditActivity(null, collectorNameTv.getText().toString(), null);
        } else if (v.getId() == R.id.ll_setting_debug) {//数据调试
            // The debug, restart and delete rows sit inside the popup, so popWindow has already
            // been assigned by the settings branch when these run; each row closes it first.
            popWindow.dissmiss();
            // The fields are joined with '#', for example devPn "A1", devCode 5, devAddress 3 and
            // devSn "S9" give "A1#5#3#S9". A missing int extra shows up as "-1".
            String sonDeviceInfo = devPn + "#" + devCode + "#" + devAddress + "#" + devSn;
            Bundle bundle = new Bundle();
            bundle.putString("message", sonDeviceInfo);
            bundle.putBoolean("deviceType", true);
            bundle.putString("device_child_dev_address_list", childListStr);
            Intent dataDebugIntent = new Intent(mContext, DataDebugActivity.class);
            dataDebugIntent.putExtras(bundle);
            startActivity(dataDebugIntent);

        } else if (v.getId() == R.id.ll_setting_control) {//重启采集器
            popWindow.dissmiss();
            // Only a confirmed choice dismisses the dialog and sends the restart request; a
            // declined choice does nothing in this callback.
            commonDialog = new CommonDialog(mContext, R.style.CommonDialog,
                    getStringRes(R.string.collector_reset), (dialog, confirm) -> {
                if (confirm) {
                    Utils.dismissDialog(commonDialog);
                    resetDevice();
                }
            });
            commonDialog.show();

        } else if (v.getId() == R.id.ll_setting_delete) {//删除采集器
            popWindow.dissmiss();
            // The delete flow matches the restart flow: confirmation is required before
            // deleteDevice is called.
            commonDialog = new CommonDialog(mContext, R.style.CommonDialog,
                    getStringRes(R.string.collector_delete), (dialog, confirm) -> {
                if (confirm) {
                    Utils.dismissDialog(commonDialog);
                    deleteDevice();
                }
            });
            commonDialog.show();
        } else if (v.getId() == R.id.iv_copy2) {//拷贝PN
            // The PN is put on the clipboard as unlabelled plain text, and the success toast is
            // always shown after the clip is set.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(null, devPn);
            cm.setPrimaryClip(clip);//把数据集设置到剪贴板
            if (cm.hasPrimaryClip()) {
                CharSequence oriText = cm.getPrimaryClip().getItemAt(0).getText();
            }
            ToastUtils.show(this, R.string.copy_success);
        }
    }

    //刷新头像
    private void getCollectorData() {
        // Builds the webQueryCollectorInfo query for the current PN; VertifyUtils.getHttpUrl turns
        // it into the full request URL.
        String url = Misc.printf2Str("&action=webQueryCollectorInfo&pn=%s", devPn);
        String httpUrl = VertifyUtils.getHttpUrl(mContext, url);
        OkHttpUtils.get().tag(this).url(httpUrl).build()
                .execute(new ServerJsonGenericsCallback<CollectorListBean>() {
                    @Override
                    public void onServerRspSuccess(CollectorListBean response, int id) {
                        // Only the first collector in the list is used. A null response, a null
                        // list or an empty list leaves the name and image as they were.
                        if (response != null && response.collector != null) {
                            if (response.collector.size() > 0) {
                                try { //以下属性为非空防止以后后台数据为null导致崩溃
                                    CollectorBean item = response.collector.get(0);
                                    String collectorNameStr = null;
                                    String collectorImgUrlStr = null;
                                    collectorNameStr = item.getAlias();
                                    // An empty or null alias falls back to the PN; for example,
                                    // alias "" with pn "X1" displays "X1".
                                    if (TextUtils.isEmpty(collectorNameStr))
                                        collectorNameStr = item.getPn();
                                    collectorNameTv.setText(collectorNameStr);
                                    collectorImgUrlStr = item.getDevicePicture();
                                    // A picture is loaded only when a URL is present; otherwise
                                    // the current image stays in place.
                                    if (!TextUtils.isEmpty(collectorImgUrlStr)) {
                                        Glide.with(mContext).load(collectorImgUrlStr).into(collectorImgIv);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onServerRspException(Rsp rsp, int id) {
                        // Server error responses produce no message for the user here.
                        L.desc(rsp);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // baseDialog is shown in onBefore and dismissed in onAfter, so the loading
                        // indicator covers the whole request.
                        super.onBefore(request, id);
                        Utils.showDialog(baseDialog);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        Utils.dismissDialog(baseDialog);
                    }
                });
    }

    /**
     * Unlike the fetch and the delete, the restart request shows no loading dialog.
     */
    private void resetDevice() { //重启采集器
        String url = Misc.printf2Str("&action=restartCollector&pn=%s", devPn);
        String httpUrl = VertifyUtils.getHttpUrl(mContext, url);
        OkHttpUtils.get().url(httpUrl).tag(this)
                .build().execute(new ServerJsonGenericsCallback<ResetBean>() {

            @Override
            public void onServerRspSuccess(ResetBean response, int id) {
                // A ret of 1 shows the order-sent message and 2 shows the failure message. Any
                // other value, including 0, shows the reset-success message.
                if (response.ret == 1) // 重启指令发送成功
                    CustomToast.longToast(mContext, R.string.reset_order_send_success);
                else if (response.ret == 2) // 采集器未响应，重启失败
                    CustomToast.longToast(mContext, R.string.reset_collector_failed);
                else  // 采集器重启成功
                    CustomToast.longToast(mContext, R.string.local_reset_success);
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                // A toast appears only when the response exists and carries a non-zero err.
                if (rsp != null && rsp.err != 0)
                    CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
            }

            // Transport failures are shown to the user as a toast.
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomToast.longToast(mContext, R.string.network_anomaly);
            }
        });
    }

    /**
     * Deleting needs no extra parameters beyond the PN; the server action is
     * delCollectorFromPlant.
     */
    private void deleteDevice() { //删除采集器
        String url = Misc.printf2Str("&action=delCollectorFromPlant&pn=%s", devPn);
        String httpUrl = VertifyUtils.getHttpUrl(mContext, url);
        OkHttpUtils.get().url(httpUrl).tag(this)
                .build().execute(new ServerJsonGenericsCallback<String>() {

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
                // The event is posted as sticky, so a subscriber that registers after this
                // activity finishes still receives it. The activity then closes because its
                // collector no longer belongs to the plant.
                CustomToast.longToast(mContext, R.string.delete_succ);
                EventBus.getDefault().postSticky(new MessageEvent("add_collector_succ"));
                finish();
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                // The user-facing text comes from Utils.getErrMsg, built from the server's error
                // response.
                CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures are printed and also reported to the user with the
                // network-anomaly toast.
                e.printStackTrace();
                CustomToast.longToast(mContext, R.string.network_anomaly);
            }
        });
    }
}
