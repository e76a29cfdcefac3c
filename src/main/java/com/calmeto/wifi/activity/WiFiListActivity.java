/*
 * Lets the user pick one of the Wi-Fi networks that a collector device reports, and returns the
 * chosen name to the caller as the activity result. The screen binds ModbusTCPService. Once
 * connected, it asks the collector for its version level and then for the network list, writing
 * each request as a frame through the service with a DefaultResponseHandler tied to reqHandler.
 * reqHandler dispatches on the request code, resends while reqVerCount stays below
 * SEND_REQUEST_COUNT, and otherwise ends with a toast or dialog. A parsed, deduplicated and sorted
 * list is handed to the adapter.
 */
package com.calmeto.wifi.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.LayoutInflaterCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.wifi.R;
import com.calmeto.wifi.adapter.WiFiListAdapter;
import com.calmeto.wifi.bean.WifiListBean;
import com.calmeto.wifi.collector.DefaultResponseHandler;
import com.calmeto.wifi.modbus.wrapper.LinkGetDeviceDataReq;
import com.calmeto.wifi.service.ModbusTCPService;
import com.calmeto.wifi.util.CommonDialog;
import com.calmeto.wifi.util.CustomToast;
import com.calmeto.wifi.util.L;
import com.calmeto.wifi.util.Utils;
import com.calmeto.wifi.util.WiFiDialogHintPop;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * initData and initListeners use the views, the loading dialog and the adapter list that initViews
 * assigns, so they depend on initViews having run first.
 */
public class WiFiListActivity extends AnimateBaseActivity {

    /**
     * Failure code handed to each DefaultResponseHandler together with the request's own code.
     */
    private static final int RESULT_FAILED = 0x03;
    public static String TAG = "WiFiListActivity";
    /**
     * Retry cap: a failed or empty reply triggers a resend only while reqVerCount is below this.
     * With 2, a request goes out at most three times: counts 0 and 1 resend, and count 2 gives up.
     */
    private static final int SEND_REQUEST_COUNT = 2;
    /**
     * Level from Utils.checkCollectorVerLevel. queryWifiListFromCollector treats -1 as not yet
     * queried, 0 as a failed check, 2 as a low version that needs a warning, and any other value
     * as ready. Being static, it is shared by every instance, and onResume sets it back to -1.
     */
    private static int deviceVersion = -1;//默认为未初始化
    /**
     * Static in-flight guard. It is set after a frame is written, and cleared by every reqHandler
     * callback and by resetSetting. onRefreshDataClick returns early while it is true.
     */
    private static boolean requestWifiListFlag = false;//标记是否正在请求扫描周围wifi列表，true ， 正在扫描
    private WiFiListActivity mContext;
    private TextView tvCurrentBle;
    private ImageView tvFinish;
    private TextView titleText;
    private RecyclerView mRecyclerView;
    private ConstraintLayout clNoDataLayout;
    private TextView tvRefresh;
    private WiFiListAdapter wiFiListAdapter;
    private LoadingDialog ld;
    /**
     * Shown in the header and compared against the current network in onWifiChange.
     */
    private String storedSSID;//用户选择已经连接上手机路由器的ssid，必须要有
    /**
     * Backing list for the adapter; it is replaced by each parsed reply and read by the item click
     * listener.
     */
    private List<WifiListBean> wifiList = new ArrayList<>();
    private CommonDialog tipsDialog;

    /**
     * These two codes are passed to DefaultResponseHandler and matched against msg.what in
     * reqHandler, which is how a version reply is told apart from a list reply.
     */
    private int RESULT_QUERY_COLLECTOR_MSG = 1011;//查询采集器的消息
    private int RESULT_QUERY_WIFI_LIST = 1012;//查询WiFi 列表结果返回的消息
    private ModbusTCPService modbusTCPService;
    private QMUISkinManager skinManager;
    /**
     * 服务连接成功后开始查询
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //连接上了就开始查询 采集器版本
            modbusTCPService = ((ModbusTCPService.LocalBinder) service).getService();
            // queryWifiListFromCollector decides from deviceVersion whether to ask for the version
            // first or go straight to the list.
            if (modbusTCPService != null) {
                queryWifiListFromCollector();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Retry counter shared by version and list requests and zeroed only by resetSetting. A list
     * request that follows a successful version reply therefore inherits the retries already
     * spent.
     */
    private int reqVerCount = 0;
    /**
     * Built with the activity on the main thread, so replies are handled on the main thread, where
     * the views and the loading dialog can be touched.
     */
    private Handler reqHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Every callback clears the in-flight flag first, so the refresh guard in
            // onRefreshDataClick never stays locked after a reply; wasRequested keeps the value it
            // had when the reply arrived.
            boolean wasRequested = requestWifiListFlag;
            requestWifiListFlag = false;
            if (msg == null) {//不应该为空的情况
                L.d(TAG, " tips ,\u6210\u529f\uff0cmsg\u4e3anull\uff1arequestWifiListFlag\uff1a" + requestWifiListFlag);
                return false;
            }
            // A reply that comes after the screen is gone is dropped.
            if (isDestroyed()) {
                return false;
            }
            L.e(TAG,
                    String.format("router setting request call back , result:msg.what:%s,errCode:%s\uff0creqVerCount\uff1a%s", msg.what, msg.arg1, reqVerCount));
            // For a version reply, both arg1 == 1 and a null obj resend getDeviceVersion until
            // reqVerCount reaches SEND_REQUEST_COUNT.
            if (msg.what == RESULT_QUERY_COLLECTOR_MSG) {
                //查询采集器的情况返回
                if (msg.arg1 == 1) {//未返回结果，底层回调 异常情况
                    // With reqVerCount at 0 or 1 the version request is resent and the count
                    // rises. At 2 the state is reset and the loading dialog gives way to a timeout
                    // toast.
                    if (reqVerCount < SEND_REQUEST_COUNT) {
                        L.d(TAG, "   \u53d1\u9001\u67e5\u8be2ver\u8fd4\u56de\u8d85\u65f6\uff0c\u53d1\u9001\u6b21\u6570\uff1a" + reqVerCount + ",\u91cd\u65b0\u8bf7\u6c42ver\u6570\u636e");
                        reqVerCount++;
                        getDeviceVersion();
                    } else {
                        resetSetting();
                        ld.setFailedText(getString(R.string.loading_fail)).loadFailed();
                        ld.close();
                        L.d(TAG, "   \u53d1\u9001\u67e5\u8be2ver\u8fd4\u56de\u8d85\u65f6\uff0c\u53d1\u9001\u6b21\u6570\uff1a" + reqVerCount);
                        showToast(R.string.link_collector_result_tip_timeout, true);
                    }
                    L.d(TAG, " tips ,\u6210\u529f\uff1arequestWifiListFlag\uff1a" + requestWifiListFlag);
                    return false;
                }
                if (msg.obj == null) {//未返回结果，底层回调 异常情况
                    if (reqVerCount < SEND_REQUEST_COUNT) {
                        reqVerCount++;
                        getDeviceVersion();
                    } else {
                        // Once retries run out, the notice depends on whether a request was marked
                        // in flight when this reply arrived. That case gets a dialog whose confirm
                        // resends the list request; otherwise a toast is shown.
                        if (wasRequested) {
                            requestWifiListFlag = false;
                            showErrorDialog(R.string.link_query_wifi_list_ver_low_input_by_user, false);
                        } else {
                            showToast(R.string.link_collector_result_tip_error_status, true);
                        }
                        ld.setFailedText(getString(R.string.loading_fail)).loadFailed();
                        ld.close();
                    }
                    return false;
                }
                String verValue = msg.obj.toString();
                String substring = null;
                try {
                    // Keeps the trimmed text after the last colon, so "v:12 " becomes "12". With
                    // no colon, lastIndexOf gives -1 and the whole string is kept.
                    substring = verValue.substring(verValue.lastIndexOf(":") + 1).trim();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                deviceVersion = Utils.checkCollectorVerLevel(substring);
                L.e(TAG,
                        String.format("tips ,\u6210\u529f\uff1arequestWifiListFlag=%s, deviceVersion=%s, collectorVersion=%s",
                                requestWifiListFlag, deviceVersion, verValue));
                // A positive level goes back through queryWifiListFromCollector, so level 2 still
                // gets its warning popup before the list is requested. Zero or below ends with the
                // low-version dialog.
                if (deviceVersion > 0) {
                    queryWifiListFromCollector();
                } else {
                    ld.setFailedText(getString(R.string.loading_fail)).loadFailed();
                    ld.close();
                    showErrorDialog(R.string.link_query_wifi_list_ver_low_input_by_user, false);
                }
            } else if (msg.what == RESULT_QUERY_WIFI_LIST) {//查询wifi回调情况
                if (msg.arg1 == 1) {//未返回结果回调  SEND_MSG_TO_COLLECTOR 类型
                    if (reqVerCount < SEND_REQUEST_COUNT) {
                        reqVerCount++;
                        sendRequestOrder();
                    } else {
                        ld.setFailedText(getString(R.string.loading_fail)).loadFailed();
                        ld.close();
                        showErrorDialog(R.string.link_query_wifi_list_callback_empty, false);
                        resetSetting();
                    }
                    return false;
                }
                if (msg.obj == null) {//未返回结果回调  SEND_MSG_TO_COLLECTOR 类型
                    if (reqVerCount < SEND_REQUEST_COUNT) {
                        L.d(TAG, "\u672a\u67e5\u8be2\u5230\u5217\u8868\u6570\u636e\uff0c\u91cd\u65b0\u53d1\u8d77\u8bf7\u6c42");
                        reqVerCount++;
                        sendRequestOrder();
                    } else {
                        L.d(TAG, "\u672a\u67e5\u8be2\u5230\u5217\u8868\u6570\u636e\uff0c\u63d0\u793a\u7528\u6237  \u672a\u626b\u63cf\u5230\u5468\u8fb9WiFi\u4fe1\u53f7");
                        showErrorDialog(R.string.link_query_wifi_list_callback_empty, false);
                        resetSetting();
                        ld.setFailedText(getString(R.string.loading_fail)).loadFailed();
                        ld.close();
                    }
                    return false;
                }
                // getWifiListFromString returns null rather than an empty list when no entry
                // parses, and the branch below keys on that null.
                String wifiListStr = msg.obj.toString();
                if (wifiList != null) {
                    wifiList.clear();
                }
                wifiList = getWifiListFromString(wifiListStr);
                if (wifiList == null) {//如果刷新的结果是 ，列表为空，那么就提示用户，然后取消保存的列表，没有的不显示
                    L.d(TAG, "\u5237\u65b0\u5217\u8868\u6210\u529f\uff0c\u5217\u8868\u4e3a\u7a7a");
                    showErrorDialog(R.string.link_query_wifi_list_callback_empty, false);
                    mRecyclerView.setVisibility(View.GONE);
                    clNoDataLayout.setVisibility(View.VISIBLE);
                    tvRefresh.setText(R.string.rescan_wifi);
                } else {//如果列表有数据
                    L.d(TAG, "\u5237\u65b0\u5217\u8868\u6210\u529f\uff0c\u663e\u793aWiFi\u5217\u8868");
                    showToast(R.string.link_wifi_list_refresh_succ, true);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    clNoDataLayout.setVisibility(View.GONE);
                    tvRefresh.setText(R.string.refresh_list);
                    showWifiListDialog(true);
                }
                // Any completed list reply, empty or not, zeroes the retry count so the next
                // refresh starts with the full budget.
                resetSetting();
                ld.setSuccessText(getString(R.string.loading_success)).loadSuccess();
                ld.close();
            } else {
                requestWifiListFlag = false;
                if (msg.arg1 == 1) {//未返回结果，底层回调 异常情况
                    ld.setFailedText(getString(R.string.loading_fail)).loadFailed();
                    ld.close();
                    showToast(R.string.link_collector_result_tip_timeout, true);
                } else {
                    if (deviceVersion == 2) {
                        showErrorDialog(R.string.link_query_wifi_list_ver_low_input_by_user, false);
                    } else {
                        showToast(R.string.link_collector_result_tip_busy, true);
                    }
                    ld.setFailedText(getString(R.string.loading_fail)).loadFailed();
                    ld.close();
                }
            }
            return false;
        }

    });

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_wifi_list);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mContext = this;
        Bundle bundle = Objects.requireNonNull(getIntent().getExtras());
        if (bundle != null) {
            storedSSID = Utils.trimSSIDQuato(bundle.getString("com.calmeto.wifi.activity.WiFiConfigActivity.EXTRA_SSID"));
        }
        // Binding is asynchronous; the queries start from onServiceConnected once the binder
        // arrives.
        bindService(new Intent(this, ModbusTCPService.class), mServiceConnection, BIND_AUTO_CREATE);
        ld = new LoadingDialog(mContext);
        ld.setInterceptBack(false);// 是否拦截返回键
        ld.setShowTime(2000);
        tvFinish = (ImageView) findViewById(R.id.finish);
        tvCurrentBle = (TextView) findViewById(R.id.tv_current_ble);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_router_list);
        clNoDataLayout = (ConstraintLayout) findViewById(R.id.cl_no_data_layout);
        tvRefresh = (TextView) findViewById(R.id.tv_refresh);
        titleText = (TextView) findViewById(R.id.title_text);
    }

    @Override
    protected void initData() {
        tvCurrentBle.setText(storedSSID);
        // This call may run before the service is bound. In that case sendRequestOrder only shows
        // the loading dialog, and the real query starts from onServiceConnected.
        onRefreshDataClick();
        titleText.setText(R.string.choose_wifi);
        getWindow().setStatusBarColor(getResources().getColor(R.color.theme_black_background));
        // Context.getColor(int) needs API 23; below that level only the status bar color set above
        // applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //状态栏和导航栏颜色都设置为黑色
            getWindow().setStatusBarColor(getColor(R.color.theme_black_background));
            getWindow().setNavigationBarColor(getColor(R.color.theme_black_background));
        }
    }

    @Override
    protected void initListeners() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        wiFiListAdapter = new WiFiListAdapter(wifiList);
        mRecyclerView.setAdapter(wiFiListAdapter);
        // Returns the tapped network's name as the wifi_name extra with RESULT_OK and closes the
        // screen; the size check ignores taps on an empty list.
        wiFiListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (wifiList.size() > 0) {
                String wifiName = wifiList.get(position).wifiName;
                setResult(RESULT_OK, new Intent().putExtra("wifi_name", wifiName));
                finish();
            }

        });
        tvFinish.setOnClickListener(view -> {
            finish();
        });
        // The loading dialog is shown even when onRefreshDataClick then returns early because a
        // request is in flight.
        tvRefresh.setOnClickListener(view -> {
            ld.setLoadingText(getString(R.string.loading_loading))
                    .show();
            onRefreshDataClick();

        });
    }

    //点击刷新
    private void onRefreshDataClick() {
        // Ignores refreshes while a frame awaits its reply, so repeated taps do not send duplicate
        // requests.
        if (requestWifiListFlag) {
            return;
        }
        ld.setLoadingText(getString(R.string.loading_loading)).show();
        // Zeroing the retry count gives each manual refresh the full SEND_REQUEST_COUNT resends.
        resetSetting();
        sendRequestOrder();
    }

    /**
     * 从采集器查询WiFi列表
     */
    private void queryWifiListFromCollector() {
        ld.setLoadingText(getString(R.string.loading_loading)).show();
        // The version is queried only while the level is unknown. After a version reply,
        // reqHandler calls back here with the level set, so each stage passes through this method
        // once.
        if (deviceVersion == -1) {//初始化了接口，但是未查询ver
            getDeviceVersion();
        } else if (deviceVersion == 0) {//ver验证错误的情况  提示用户
            showErrorDialog(R.string.link_query_wifi_list_ver_low_input_by_user, false);
        } else if (deviceVersion == 2) {//低版本，需要提示用户
            WiFiDialogHintPop confirmPop = new WiFiDialogHintPop(this
                    , getString(R.string.link_query_wifi_list_succ_with_low_ver_tips));
            // Only confirming the low-version warning sends the list request; closing the popup
            // any other way sends nothing.
            confirmPop.setCustomConfirmListener(() -> {
                sendRequestOrder();
                confirmPop.dismiss();
            });
            new XPopup.Builder(this).autoOpenSoftInput(false).isViewMode(false).isDestroyOnDismiss(true)
                    .asCustom(confirmPop).show();
        } else {
            sendRequestOrder();
        }
    }

    /**
     * 查询版本号
     */
    private void getDeviceVersion() {
        ld.setLoadingText(getString(R.string.loading_loading)).show();
        // With no bound service, nothing is written and requestWifiListFlag is left as it was.
        if (modbusTCPService != null) {
            LinkGetDeviceDataReq linkReq = new LinkGetDeviceDataReq(
                    new byte[]{0x05}
            );
            // writeFrame reports whether the frame was written. The response handler gets this
            // request's code and reqHandler, whose RESULT_QUERY_COLLECTOR_MSG branch handles the
            // outcome.
            boolean result = modbusTCPService.writeFrame(linkReq, new DefaultResponseHandler(RESULT_QUERY_COLLECTOR_MSG, RESULT_FAILED, reqHandler));
            L.e(TAG, String.format("getDeviceVersion \u53d1\u9001\u67e5\u8be2\u6570\u91c7\u5668\u7248\u672c\uff0c\u5f53\u524d\u67e5\u8be2\u6b21\u6570:%s, send result:%s", reqVerCount, result));
            if (!result) {//发送失败，提示用户
                showToast(R.string.link_collector_result_tip_error_status, false);
                ld.setFailedText(getString(R.string.loading_fail)).loadFailed();
                ld.close();
            } else {
                // The request is marked in flight only after a successful write, so a failed write
                // leaves refresh available.
                requestWifiListFlag = true;
            }
        }
    }

    /**
     * 发送WiFi列表的请求
     */
    private void sendRequestOrder() {
        ld.setLoadingText(getString(R.string.loading_loading)).show();
        if (modbusTCPService != null) {
            // Same exchange as getDeviceVersion with a different payload; the outcome is handled
            // by the RESULT_QUERY_WIFI_LIST branch.
            LinkGetDeviceDataReq linkReq = new LinkGetDeviceDataReq(new byte[]{'1'});
            boolean result = modbusTCPService.writeFrame(linkReq,
                    new DefaultResponseHandler(RESULT_QUERY_WIFI_LIST, RESULT_FAILED, reqHandler));
            L.d(TAG, String.format("sendRequestOrder \u53d1\u9001\u67e5\u8be2WiFi\u5217\u8868\uff0c\u5f53\u524d\u67e5\u8be2\u6b21\u6570:%s, send result:%s", reqVerCount, result));
            if (!result) {//发送失败，提示用户
                showToast(R.string.link_collector_result_tip_error_status, false);
                ld.setFailedText(getString(R.string.loading_fail)).loadFailed();
                ld.close();
            } else {
                requestWifiListFlag = true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes the next queryWifiListFromCollector ask the collector for its version again
        // whenever the screen returns to the foreground.
        deviceVersion = -1;
    }

    private void showToast(int resId, boolean isShortTime) {
        if (isShortTime) {
            CustomToast.shortToast(mContext, resId);
        } else {
            CustomToast.longToast(mContext, resId);
        }
    }

    /**
     * When isRefresh is true, the new list goes to the existing adapter; if no adapter exists, one
     * is built. Either way the soft keyboard is hidden.
     */
    private void showWifiListDialog(boolean isRefresh) {
        if (wiFiListAdapter == null) {
            wiFiListAdapter = new WiFiListAdapter(wifiList);
        } else {
            if (isRefresh) {
                wiFiListAdapter.setWiFiScanResult(wifiList);
            }
        }
        closeKeyboard(mContext);
    }

    /**
     * 显示错误弹窗，确认后重新请求WiFi列表
     */
    private void showErrorDialog(int reason, boolean isReplySupportInfo) {
        // Posted to the UI thread so it can be called from any thread. Confirming the dialog
        // resends the list request, and reqHandler then handles that reply as usual.
        runOnUiThread(() -> {
            if (tipsDialog != null && tipsDialog.isShowing()) {
                return;
            }
            try {
                WiFiDialogHintPop confirmPop = new WiFiDialogHintPop(this, getString(reason));
                confirmPop.setCustomConfirmListener(() -> {
                    sendRequestOrder();
                    confirmPop.dismiss();
                });
                new XPopup.Builder(this).autoOpenSoftInput(false).isViewMode(false).isDestroyOnDismiss(true)
                        .asCustom(confirmPop).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 从数采器返回的字符串拼好WiFiListBean列表
     */
    private static List<WifiListBean> getWifiListFromString(String msgValue) {
        // Returns null, not an empty list, both for null or empty input and when no entry parses.
        if (msgValue == null || msgValue.length() <= 0) {
            return null;
        }
        try {
            // Drops everything up to and including "dat:" as well as the final character. For
            // example, "dat:[Home,-40],[Lab,-70],[Home,-30]]" becomes
            // "[Home,-40],[Lab,-70],[Home,-30]".
            msgValue = msgValue.substring(msgValue.indexOf("dat:") + 4, msgValue.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<WifiListBean> wifiList = new ArrayList<>();
        String[] wifiArray;
        try {
            // Splitting that example on "]," gives "[Home,-40", "[Lab,-70" and "[Home,-30]"; the
            // loop below strips the leftover brackets.
            wifiArray = msgValue.split("],");//格式: dat:[名称,信号],[名称,信号]]
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        for (String wifiInfo : wifiArray) {
            wifiInfo = wifiInfo.replace("[", "").replace("]", "");
            try {
                WifiListBean bean = new WifiListBean();
                // Name and level split at the last comma, so a name containing commas stays whole.
                // An entry with no comma makes substring throw, and the catch skips it.
                bean.wifiName = wifiInfo.substring(0, wifiInfo.lastIndexOf(","));
                bean.wifiLevel = wifiInfo.substring(wifiInfo.lastIndexOf(",") + 1);
                boolean isSame = false;
                Iterator<WifiListBean> iterator = wifiList.iterator();
                // A repeated name keeps one entry with the higher parsed level. Home at -40
                // followed by Home at -30 gives -40 < -30, so Home ends at -30.
                while (iterator.hasNext()) {//去重
                    WifiListBean bean1 = iterator.next();
                    if (bean1.wifiName.equals(bean.wifiName)) {
                        isSame = true;
                        if (getSignalLevel(bean1.wifiLevel) < getSignalLevel(bean.wifiLevel)) {
                            bean1.wifiLevel = bean.wifiLevel;
                        }
                        break;
                    }
                }
                if (!isSame) {
                    wifiList.add(bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (wifiList.size() > 0) {
            // Ordered by WifiListBean's own natural ordering.
            Collections.sort(wifiList);
            return wifiList;
        } else {
            return null;
        }
    }

    /**
     * 解析信号强度，解析失败时返回0
     */
    private static int getSignalLevel(String level) {
        // An unparsable level counts as 0, so in the duplicate check it ranks above any negative
        // level.
        int wifiLevel = 0;
        try {
            wifiLevel = Integer.parseInt(level);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return wifiLevel;
    }

    /**
     * 重置参数
     */
    private void resetSetting() {
        L.d(TAG , "resetSetting\u91cd\u7f6e\u53c2\u6570");
        // Called on each manual refresh and whenever a list reply completes or gives up.
        reqVerCount = 0;
        requestWifiListFlag = false;
    }

    /**
     * 页面退到后台停止某些列表请求
     */
    @Override
    public void onPause() {
        super.onPause();
        // Removes only RESULT_QUERY_WIFI_LIST messages already queued on reqHandler; queued
        // version replies remain.
        reqHandler.removeMessages(RESULT_QUERY_WIFI_LIST);
    }

    /**
     * 隐藏键盘
     */
    public static void closeKeyboard(Activity context) {
        if (context == null) {
            return;
        }
        // The decor view's window token targets this activity's window, so the keyboard is hidden
        // whichever view holds focus.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bindService call in initViews.
        unbindService(mServiceConnection);
        ld.close();
    }

    /**
     * 监听当前连接上的wifi 和当前界面的wifi是否一致
     */
    @Override
    public void onWifiChange(String newSsid) {
        //连接上了，校验是否时原先保存的wifi
        if (storedSSID == null) {
            L.e("get current ssid failed");
            return;
        }
        // mConnectDialog and showDialog come from the base class. Back on the stored network, any
        // open connect dialog is closed; on a different non-empty SSID the dialog is shown, and an
        // empty SSID shows nothing.
        if (storedSSID.equals(newSsid)) {//源wifi未断开
            if (mConnectDialog != null && mConnectDialog.isShowing()) {
                mConnectDialog.dismiss();
            }
        } else {//以前的wifi已经断开
            L.e("onWifiChange: the old ssid is:" + storedSSID + ",current ssid :" + newSsid);
            if (!TextUtils.isEmpty(newSsid)) {
                showDialog(mContext);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The skin factory has to be installed before any view is inflated, since a LayoutInflater
        // accepts a factory only once.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != skinManager) {
            // Registered in onStart and unregistered in onStop, so the skin manager tracks this
            // screen only while it is visible.
            skinManager.register(this);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (null != skinManager) {
            skinManager.unRegister(this);
        }
    }
}
