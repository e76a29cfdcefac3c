/*
 * Lets the user send a router name and password to a data collector reached over the phone's
 * Wi-Fi, and keeps showing whether that collector is reachable. The activity binds
 * ModbusTCPService and, once bound or when a broadcast shows Wi-Fi has become CONNECTED, calls
 * initCollector with the current SSID and IP strings. A runnable reposts itself on `handler` to
 * refresh the status text every two or four seconds and, through the what 2 path, to ask for the
 * collector's protocol. Requests go out through writeFrame with a DefaultResponseHandler that
 * posts the reply to one of three Handlers by what code. reqHandler retries version, Wi-Fi list
 * and network status queries against the shared reqVerCount, and mHandler chains the SSID,
 * password and RESULT_REBOOT writes.
 */
package com.calmeto.wifi.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.wifi.R;
import com.calmeto.wifi.bean.WifiListBean;
import com.calmeto.wifi.collector.DefaultResponseHandler;
import com.calmeto.wifi.misc.Net;
import com.calmeto.wifi.modbus.SetCollectorRsp;
import com.calmeto.wifi.modbus.wrapper.LinkGetDeviceDataReq;
import com.calmeto.wifi.modbus.wrapper.LinkSetCollectorReq;
import com.calmeto.wifi.service.ModbusTCPService;
import com.calmeto.wifi.util.CommonDialog;
import com.calmeto.wifi.util.ConstantData;
import com.calmeto.wifi.util.CustomToast;
import com.calmeto.wifi.util.L;
import com.calmeto.wifi.util.ProtocolUtils;
import com.calmeto.wifi.util.Utils;
import com.calmeto.wifi.util.WiFiAdmin;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selrivia.frame10.frame.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Several fields are static, so a new instance sees the version, flags and mContext left by the
 * previous one.
 */
public class WiFiConfigActivity extends BaseActivity {
    /*搜索wifi的请求标识符*/
    public static final int REQUEST_WIFI_LIST_CODE = 1024;
    public static final String ACTION_WIFI_CHIANGE_BROADCAST = "com.eb.link.action";
    private static final String TAG = "WiFiConfigActivity";
    /**
     * Extra that carries the raw current SSID, quotes and all, to WiFiListActivity.
     */
    public static final String EXTRA_SSID = "com.calmeto.wifi.activity.WiFiConfigActivity.EXTRA_SSID";
    /**
     * Bundle keys written in onSaveInstanceState for the stored SSID, both password fields and the
     * Wi-Fi result map.
     */
    public static final String KEY_SSID = "com.calmeto.wifi.activity.WiFiConfigActivity.SSID";
    public static final String KEY_PWD = "com.calmeto.wifi.activity.WiFiConfigActivity.PWD";
    public static final String KEY_PWD_AGAIN = "com.calmeto.wifi.activity.WiFiConfigActivity.PWD_AGAIN";
    public static final String KEY_WIFI_RESULT = "com.calmeto.wifi.activity.WiFiConfigActivity.WIFI_RESULT";
    /**
     * What codes for mHandler in the SSID, password, reboot chain. RESULT_FAILED is also passed as
     * the failure code for the reqHandler queries.
     */
    private static final int RESULT_SSID_SET = 0;
    private static final int RESULT_PWD_SET = 1;
    private static final int RESULT_REBOOT = 2;
    private static final int RESULT_FAILED = 3;
    public static final String PERMISSION_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String PERMISSION_LOCATION_COARSE = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String PERMISSION_WIFI_STATE = "android.permission.ACCESS_WIFI_STATE";
    /**
     * Static, so it points at the most recently created instance; toasts go through it.
     */
    public static WiFiConfigActivity mContext = null;
    /**
     * Set from the protocol reply handled by `handler`, and cleared to null whenever a Wi-Fi
     * broadcast carries connection info, so it must be fetched again after each network change.
     */
    public static String collectorVersion;
    /**
     * Cleared when a send fails or a list reply is handled. When it is set and deviceVersion is 2,
     * queryWifiListFromCollector clears it and sends nothing.
     */
    private static boolean initLoadingFlag = false;
    ImageView browseWiFi;
    TextView confirm;
    EditText pwdInput;
    TextView tvHint;
    CheckBox pwdVisi;
    EditText routerInput;
    TextView titleText;
    ImageView back;
    TextView currentWiFi;
    TextView tv_no_network_hint;
    private RxPermissions rxPermissions;
    private QMUISkinManager skinManager;
    /**
     * initService calls initCollector only while this is false.
     */
    private boolean isPageHidden;
    private ModbusTCPService modbusTCPService;
    /**
     * Filled from the input fields. handleSSIDResult sends pwd as the second step of the chain.
     */
    private String pwd, ssid;
    private SharedPreferences sharedPreferences;
    private WiFiAdmin mWiFiAdmin;
    /**
     * Broadcast state from the previous NETWORK_STATE_CHANGED event. It lets the receiver call
     * initCollector on the step into CONNECTED and not on repeated CONNECTED events.
     */
    private NetworkInfo.State previousState = NetworkInfo.State.UNKNOWN;
    /**
     * Raw SSID as WifiInfo reports it, possibly in quotes. It is null after the system reports an
     * unknown SSID.
     */
    private String mCurrentSSID = null;
    private boolean isCanQueryWifiByPhone = false;
    /**
     * What codes for reqHandler replies: collector version, Wi-Fi list, and network status.
     */
    private int RESULT_QUERY_COLLECTOR_MSG = 1011;  //查询采集器版本
    private int RESULT_QUERY_WIFI_LIST = 1012;//刷新wifi列表
    private int RESULT_QUERY_NETWORKING_STUETS = 1014;//诊断网络状态
    /**
     * Defaults are kept until storePwd or storePwdAgain replaces them, and they are saved with the
     * instance state.
     */
    private String currentSSID, currentPwd = "12345678", currentPwdAgain = "12345678";
    private HashMap<String, String> currentWifiResult;
    /**
     * Starts at -2. setConnectState reads it from the service on each poll: 1, 0, -1 and -2 map to
     * status strings, and any other value falls back to the not-connected text.
     */
    private int collectorStatus = -2;
    private List<HashMap<String, String>> mWiFiScanResult = new ArrayList<>();
    /**
     * Replaced by each parsed list reply and may become null when the reply yields no entries.
     */
    private List<WifiListBean> wifiList = new ArrayList<>();
    private boolean isChecked = false;
    private CommonDialog gpsDialog = null;
    /**
     * Poll delay in milliseconds. setConnectState sets it back to 2000 on each run and to 4000
     * while the status is 0.
     */
    private int STATUS_REFRESH_TIME = 2000;
    /**
     * These three flags are set afresh from every status reply.
     */
    private boolean isOne = false;
    private boolean isTwo = false;
    private boolean isThree = false;
    /**
     * Created while the activity is constructed on the main thread, so replies run on the main
     * looper. Timeouts arrive with arg1 1. The version, list and status paths share reqVerCount
     * against SEND_REQUEST_COUNT (2). Example: the version query times out once (count 1) and then
     * succeeds, the list query times out once (count 2), and the next list timeout calls
     * resetSetting without sending again.
     */
    private Handler reqHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Cleared on every callback; wasRequested keeps the value it had when the reply
            // arrived.
            boolean wasRequested = requestWifiListFlag;
            requestWifiListFlag = false;
            if (msg == null) {
                Log.d(TAG, "msg为null");
                return false;
            }
            L.e(TAG, String.format("router setting request call back , result:msg.what:%s,errCode:%s，reqVerCount：%s", msg.what, msg.arg1, reqVerCount));
            if (msg.what == RESULT_QUERY_COLLECTOR_MSG) {
                if (msg.arg1 == 1) {//超时，重发
                    // Counts 0 and 1 allow a resend, so the first send plus two retries make three
                    // attempts in all.
                    if (reqVerCount < SEND_REQUEST_COUNT) {
                        L.d(TAG, "   发送查询ver返回超时，发送次数：" + reqVerCount + ",重新请求ver数据");
                        reqVerCount++;
                        getDeviceVersion();
                    } else {
                        // When retries run out, the counter and flag are zeroed with no toast.
                        resetSetting();
                        L.d(TAG, "   发送查询ver返回超时，发送次数：" + reqVerCount);
                    }
                    L.d(TAG, " tips ,成功：requestWifiListFlag：" + requestWifiListFlag);
                    return false;
                }

                String ver = null;
                if (msg.obj != null) {
                    String message = msg.obj.toString();
                    try {
                        // lastIndexOf returns -1 when there is no colon, so the whole trimmed
                        // message becomes the version text.
                        ver = message.substring(message.lastIndexOf(":") + 1).trim();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A positive level goes straight to the list query. Because deviceVersion is
                    // no longer -1, that call sends the list request and does not ask for the
                    // version again.
                    deviceVersion = Utils.checkCollectorVerLevel(ver);
                    L.e(TAG, String.format("tips ,成功：requestWifiListFlag=%s, deviceVersion=%s", requestWifiListFlag, deviceVersion));
                    if (deviceVersion > 0) {
                        queryWifiListFromCollector();
                    } else {
                        Toast.makeText(mContext, "当前采集器无法查询Wi-Fi列表", Toast.LENGTH_SHORT).show();
                        initLoadingFlag = false;
                    }

                } else {
                    // A reply with no payload uses the same retry budget. The toast then depends
                    // on whether a request was marked outstanding when this reply came in.
                    if (reqVerCount < SEND_REQUEST_COUNT) {
                        //重发ver
                        reqVerCount++;
                        getDeviceVersion();
                    } else {
                        if (wasRequested) {
                            requestWifiListFlag = false;
                            Toast.makeText(mContext, "采集器版本不支持", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "采集器获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else if (msg.what == RESULT_QUERY_WIFI_LIST) {
                if (msg.arg1 == 1) {   //超时
                    if (reqVerCount < SEND_REQUEST_COUNT) {
                        reqVerCount++;
                        sendRequestOrder();
                    } else {
                        Log.d(TAG, "采集器返回值为空");
                        resetSetting();
                        initLoadingFlag = false;
                    }
                    return false;
                } else {
                    String str = null;
                    if (msg.obj != null) {
                        str = msg.obj.toString();
                        // The old list is cleared before it is replaced, so any other holder of
                        // that list object also sees it emptied.
                        if (wifiList != null) {
                            wifiList.clear();
                        }
                        wifiList = getWifiListFromString(str);
                        isCanQueryWifiByPhone = false;
                        // Null means getWifiListFromString found no parsable entry, so the user is
                        // told through the toast to type a name.
                        if (wifiList == null) {
                            L.d(TAG, "刷新列表成功，列表为空");
                            CustomToast.shortToast(mContext, mContext.getString(R.string.manunlly_wifi_name));
                        } else {
                            L.d(TAG, "刷新列表成功，显示WiFi列表");
                        }
                        // Only a successful list reply ends the sequence and zeroes the counter
                        // for the next query.
                        resetSetting();
                        initLoadingFlag = false;
                    } else {
                        // An empty non-timeout reply is retried like a timeout, but
                        // initLoadingFlag is cleared on every pass.
                        if (reqVerCount < SEND_REQUEST_COUNT) {
                            L.d(TAG, "未查询到列表数据，重新发起请求");
                            reqVerCount++;
                            sendRequestOrder();
                        } else {
                            resetSetting();
                            L.d(TAG, "未查询到列表数据，提示用户  未扫描到周边WiFi信号");
                        }
                        initLoadingFlag = false;
                    }
                }
            } else if (msg.what == RESULT_QUERY_NETWORKING_STUETS) {
                L.e(TAG, String.format("tips ,成功：联网状态 进来了=%s", deviceVersion));
                if (msg.arg1 == 1) {//超时，重发
                    if (reqVerCount < SEND_REQUEST_COUNT) {
                        L.d(TAG, "   查询数采器联网状态，发送次数：" + reqVerCount + ",重新请求ver数据");
                        reqVerCount++;
                        queryNetworkingStuetsDevice();
                    } else {
                        resetSetting();
                        L.d(TAG, "   查询数采器联网状态，发送次数：" + reqVerCount);
                    }
                    return false;
                }
                String ver = null;
                if (msg.obj != null) {
                    String message = msg.obj.toString();
                    try {
                        // Uses the same colon rule as the version reply. The status text must then
                        // contain at least two commas. For example, "1,0,0" gives trim "1", trim1
                        // "0" and trim3 "0". With fewer commas, the reply is ignored.
                        ver = message.substring(message.lastIndexOf(":") + 1).trim();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：ver=%s", ver));

                    if (ver == null || ver.indexOf(",") == ver.lastIndexOf(",")) {
                        return false;
                    }

                    /*成功之后根据第一个逗号进行拆分*/
                    String trim = ver.substring(0, ver.indexOf(",")).trim();
                    String s = ver.substring(ver.indexOf(",") + 1).trim();
                    String trim1 = s.substring(0, s.indexOf(",")).trim();
                    String s1 = s.substring(s.indexOf(",") + 1).trim();
                    String trim3 = "";
                    // Only the first character after the second comma is kept. For example, a
                    // remainder of "01" gives "0", and an empty remainder gives "", which fails
                    // the "0" check.
                    if (s1.length() > 1) {
                        trim3 = s1.substring(0, 1);
                    } else {
                        trim3 = s1;
                    }

                    L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：trim=%s", trim));
                    L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：trim1=%s", trim1));
                    L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：trim3=%s", trim3));
                    isOne = "1".equals(trim);
                    isTwo = "0".equals(trim1);
                    isThree = "0".equals(trim3);


                    // All three flags must hold. On success the activity finishes after opening
                    // the success screen. Otherwise it stays below the diagnosis screen. Both
                    // screens get the SSID without quotes and the three flags.
                    if (isOne && isTwo && isThree) { //跳转联网配置成功界面
                        Intent intent = new Intent(WiFiConfigActivity.this, NetworkConfigSuccessActivity.class);
                        intent.putExtra("wifi_name", Utils.trimSSIDQuato(mCurrentSSID));
                        intent.putExtra("isOne", isOne);
                        intent.putExtra("isTwo", isTwo);
                        intent.putExtra("isThree", isThree);
                        startActivity(intent);
                        finish();
                    } else { //跳转联网诊断界面
                        Intent intent = new Intent(WiFiConfigActivity.this, WiFiDiagnosisActivity.class);
                        intent.putExtra("wifi_name", Utils.trimSSIDQuato(mCurrentSSID));
                        intent.putExtra("isOne", isOne);
                        intent.putExtra("isTwo", isTwo);
                        intent.putExtra("isThree", isThree);
                        startActivity(intent);
                    }
                }
            } else {
                // Any other what code lands here, including the failure code given to the requests
                // above. It clears the flag and logs, and it never retries.
                requestWifiListFlag = false;
                if (msg.arg1 == 1) {   //超时
                    return false;
                }
                int version = deviceVersion;
                L.d(TAG, " tips ,failed***：requestWifiListFlag：" + requestWifiListFlag + ",initLoadingFlag:" + initLoadingFlag + ",deviceVersion:" + deviceVersion);
            }
            return false;
        }
    });
    /**
     * Matched with contains, so a quoted or bracketed form of this text is caught as well.
     */
    private static final String UNKNOWN_SSID = "unknown ssid";

    /**
     * Static. -1 means no version is known yet, and queryWifiListFromCollector then asks for the
     * version first.
     */
    private static int deviceVersion = -1;

    /**
     * Set to true after a version or list request is written, and cleared as soon as any
     * reqHandler callback runs.
     */
    private static boolean requestWifiListFlag = false;

    private static final int REQUEST_WIFI_LIST_TIME_OUT = 11000;

    /**
     * Retry cap for reqHandler. getDeviceMsg also passes it as the second response code, and
     * `handler` treats what 2 as a cue to call getDeviceMsg again.
     */
    private static final int SEND_REQUEST_COUNT = 2;
    private static final int REQUEST_GPS_SETTING = 101;
    /**
     * Runs on the main looper. It hosts the status poll, what 2 (which calls getDeviceMsg again)
     * and what 101 (the protocol reply that picks the protocol file).
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 2) {
                getDeviceMsg();
            } else if (msg.what == 101) {
                String message = msg.obj.toString();
                // Skips the last colon and the one character after it. For example, "ver: A#B"
                // gives "A#B".
                String substring = message.substring(message.lastIndexOf(":") + 2);
                String cVer = null;
                try {
                    // Starts one character before the first dot, so "ab1.2" gives "1.2". With no
                    // dot the index becomes -2, and the exception leaves cVer null.
                    cVer = substring.substring(substring.indexOf('.') - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Splits on '#' and keeps the field before the first comma in each piece. For
                // example, "0230,x#y" gives ["0230", "y"]. Empty pieces leave null entries.
                String[] collectorVer = substring.split("#");
                String[] collectorVerArr = new String[collectorVer.length];
                if (cVer != null) {
                    collectorVersion = cVer;
                }
                L.e("本地版：" + substring + ",数采器版本：" + cVer);

                for (int i = 0; i < collectorVer.length; i++) {
                    if (!TextUtils.isEmpty(collectorVer[i])) {
                        collectorVerArr[i] = collectorVer[i].split(",")[0];
                    }
                }
                // Needs a second non-empty piece, because split drops trailing empty strings. "A#"
                // gives one entry, so no protocol is chosen. A first code of "0230" maps to
                // "0942.json", and any other code maps to code + ".json".
                if (collectorVerArr.length > 1) {
                    if (collectorVerArr[0].equals("0230")) {
                        ProtocolUtils.protocolName = "0942.json";
                    } else {
                        ProtocolUtils.protocolName = collectorVerArr[0] + ".json";
                    }
                    if (ProtocolUtils.protocolName != null) {
                        ProtocolUtils.isLoadProtocolSucc = true;
                    }

                }
            }

            L.i("test》》》》：" + ProtocolUtils.protocolName);
            return false;
        }
    });

    /**
     * The no-argument constructor binds to the main looper of the thread that builds the activity.
     * Results move the router setup one step forward, and failures go to handleFailed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RESULT_SSID_SET) {
                handleSSIDResult(msg);
            } else if (msg.what == RESULT_PWD_SET) {
                handlePwdResult(msg);
            } else if (msg.what == RESULT_REBOOT) {
                handleRebootResult(msg);
            } else if (msg.what == RESULT_FAILED) {
                handleFailed(msg);
            }
        }
    };
    /**
     * Retry counter shared by the reqHandler queries and by handleFailed, which allows up to three
     * resends of the SSID chain.
     */
    private int reqVerCount = 0;
    /**
     * 监听wifi连接的广播
     */
    private BroadcastReceiver mWiFiStateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only network state changes are handled, and other actions in the filter are ignored.
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                Parcelable networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (networkInfo != null) {
                    NetworkInfo.State state = ((NetworkInfo) networkInfo).getState();
                    Log.d("wifi state >>", state.toString());
                    WifiInfo currentInfo = mWiFiAdmin.getCurrentInfo();
                    String newIPString = null;
                    String serverIpString = null;
                    int rssi = -1;
                    if (currentInfo != null) {
                        String tempSSID = mCurrentSSID;
                        mCurrentSSID = currentInfo.getSSID();
                        // An unknown SSID marks the collector as disconnected (-2) and clears the
                        // SSID, so the label and the checks in setConnectState treat the phone as
                        // having no network.
                        if (!TextUtils.isEmpty(mCurrentSSID) && mCurrentSSID.contains(UNKNOWN_SSID)) {
                            collectorStatus = -2;
                            mCurrentSSID = null;
                        }

                        // A change from a known SSID drops the loaded protocol, so getDeviceMsg
                        // asks for it again on the next poll. The first broadcast, when tempSSID
                        // is null, keeps it.
                        if (tempSSID != null) {
                            if (!tempSSID.equals(mCurrentSSID)) {
                                ProtocolUtils.isLoadProtocolSucc = false;
                                ProtocolUtils.protocolName = null;
                            }
                        }


                        storeSSID(mWiFiAdmin.trimSSIDQuato(mCurrentSSID));
                        int ip = currentInfo.getIpAddress();
                        // WifiInfo gives the IPv4 address as an int, and Net.ip2StrReverseOrder
                        // turns it into the string passed to initCollector.
                        newIPString = Net.ip2StrReverseOrder(ip);
                        int serverIp = mWiFiAdmin.getServerIpAddress();
                        serverIpString = Net.ip2StrReverseOrder(serverIp);
                        collectorVersion = null;

                        L.e("本机IP地址:"+ip +"   str:" + newIPString + "---serviceIp:" + serverIp + ">>>str:" + serverIpString);

                        rssi = currentInfo.getRssi();
                    }
                    // The collector is set up only on the step from another state into CONNECTED,
                    // with the service bound and an IP read from WifiInfo.
                    if (state == NetworkInfo.State.CONNECTED) {
                        ModbusTCPService service = getService();
                        if (service != null) {
                            if (previousState != NetworkInfo.State.CONNECTED) {
                                if (newIPString != null) {
                                    service.initCollector(mCurrentSSID, newIPString, serverIpString);
                                }

                            }
                        }

                        if (rssi != -1) {
                            int wifiLevel = WifiManager.calculateSignalLevel(rssi, 4);
                        }
                    }
                    // Updated after every broadcast that carries network info, including ones
                    // without WifiInfo.
                    previousState = state;
                    currentWiFi.setText(mWiFiAdmin.trimSSIDQuato(mCurrentSSID));
                }
            }
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_SSID, currentSSID);
        outState.putString(KEY_PWD, currentPwd);
        outState.putString(KEY_PWD_AGAIN, currentPwdAgain);
        outState.putSerializable(KEY_WIFI_RESULT, currentWifiResult);
    }

    /**
     * Receives the SSID without quotes from the receiver and from initService. sendConnectRequest
     * later sends this value to WiFiSuccessActivity.
     */
    public void storeSSID(String ssid) {
        L.e("set current store ssid:" + ssid);
        currentSSID = ssid;
    }

    public void storePwd(String pwd) {
        this.currentPwd = pwd;
    }

    public void storePwdAgain(String pwdAgain) {
        this.currentPwdAgain = pwdAgain;
    }

    public void storeWifiResult(HashMap<String, String> result) {
        currentWifiResult = result;
    }

    /**
     * Must run after setContentView. Every clickable view except back goes to onViewClicked, which
     * branches on the view id.
     */
    private void findViewId() {
        currentWiFi = findViewById(R.id.tv_current_wifi);
        routerInput = findViewById(R.id.et_router_input);
        pwdInput = findViewById(R.id.et_pwd_input);
        browseWiFi = findViewById(R.id.iv_browse_wifi);
        pwdVisi = findViewById(R.id.cb_pwd_visi);
        confirm = findViewById(R.id.tv_confirm);
        tvHint = findViewById(R.id.tv_hint);
        back = findViewById(R.id.finish);
        titleText = findViewById(R.id.title_text);
        tv_no_network_hint = findViewById(R.id.tv_no_network_hint);
        browseWiFi.setOnClickListener(this::onViewClicked);
        confirm.setOnClickListener(this::onViewClicked);
        pwdVisi.setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_change_wifi).setOnClickListener(this::onViewClicked);
        findViewById(R.id.iv_replace_logo).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_network_diagnosis).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
        setContentView(R.layout.activity_wifi_config);
        findViewId();
        // Set after the views are bound, so toasts and string lookups through mContext use this
        // instance.
        mContext = this;
        Intent serviceIntent = new Intent(this, ModbusTCPService.class);
        // Binding is asynchronous, so modbusTCPService stays null until onServiceConnected.
        // Requests made before then do nothing.
        bindService(serviceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        mWiFiAdmin = new WiFiAdmin(this, "WIFI");
        registerReceiver(mWiFiStateChangedReceiver, WiFiAdmin.getWifiIntentFilter());
        initData();
        // The first status refresh runs two seconds after creation and then keeps reposting
        // itself.
        handler.postDelayed(initProtoRunnable, STATUS_REFRESH_TIME);
        titleText.setText(R.string.network_configuration);
        back.setOnClickListener(view -> finish());
    }

    /**
     * Writes a one-byte request whose reply comes back to reqHandler as what 1011. A failed write
     * clears initLoadingFlag. Nothing is sent while the service is unbound.
     */
    private void getDeviceVersion() {
        if (modbusTCPService != null) {
            LinkGetDeviceDataReq getDeviceDataReq = new LinkGetDeviceDataReq(new byte[]{(byte) 0x05});
            boolean b = modbusTCPService.writeFrame(getDeviceDataReq, new DefaultResponseHandler(RESULT_QUERY_COLLECTOR_MSG, RESULT_FAILED, reqHandler));
            L.e(TAG, String.format("发送查询数采器版本，当前查询次数:%s, send result:%s", reqVerCount, b));
            if (!b) {
                Log.d(TAG, "查询Wi-Fi列表失败");
                initLoadingFlag = false;
            } else {
                requestWifiListFlag = true;
            }
        }
    }

    /**
     * With the version unknown (-1), it asks for the version, and a positive reply calls back
     * here. At version 2 a set initLoadingFlag is consumed without sending. Any other version
     * sends the list request at once.
     */
    private void queryWifiListFromCollector() {
        if (deviceVersion == -1) {//先查询版本
            getDeviceVersion();
            return;
        }
        if (deviceVersion == 2) {
            if (initLoadingFlag) {
                initLoadingFlag = false;
                return;
            }
            sendRequestOrder();
        } else {
            sendRequestOrder();
        }
    }

    /**
     * 解析采集器返回的WiFi列表
     *
     * @param message 采集器返回的数据
     * @return 排序后的WiFi列表，无数据时为null
     */
    private static List<WifiListBean> getWifiListFromString(String message) {
        if (message == null || message.length() <= 0) {
            return null;
        }
        try {
            int i = message.indexOf("dat:");
            // Also drops the final character. Without "dat:" the index is -1, so the first three
            // characters are cut. If the message is too short, the exception leaves it unchanged.
            message = message.substring(i + 4, message.length() - 1);

        } catch (Exception e) {
            e.printStackTrace();
        }

        String[] wifiStrings;
        List<WifiListBean> wifiLists = new ArrayList<WifiListBean>();
        try {
            wifiStrings = message.split("],");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        for (String s : wifiStrings) {
            String replace = s.replace("[", "");
            replace = replace.replace("]", "");
            try {
                WifiListBean listBean = new WifiListBean();
                listBean.wifiName = replace.substring(0, replace.lastIndexOf(","));
                listBean.wifiLevel = replace.substring(replace.lastIndexOf(",") + 1);
                wifiLists.add(listBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (wifiLists.size() > 0) {
            Collections.sort(wifiLists);
            return wifiLists;
        } else {
            return null;
        }
    }

    /**
     * Ends a retry sequence, so the next query starts again with the full budget.
     */
    private void resetSetting() {
        L.d(TAG, "resetSetting重置参数");
        reqVerCount = 0;
        requestWifiListFlag = false;

    }

    /**
     * Writes the one-byte list request, and the reply arrives at reqHandler as what 1012. A failed
     * write shows the error-status toast.
     */
    private void sendRequestOrder() {
        L.d(TAG, "   sendRequestOrder 发送查询WiFi列表，当前查询次数：" + reqVerCount);
        if (modbusTCPService != null) {
            LinkGetDeviceDataReq getDeviceDataReq = new LinkGetDeviceDataReq(new byte[]{(byte) 0x31});
            boolean b = modbusTCPService.writeFrame(getDeviceDataReq, new DefaultResponseHandler(RESULT_QUERY_WIFI_LIST, RESULT_FAILED, reqHandler));
            if (!b) {
                CustomToast.shortToast(mContext, R.string.link_collector_result_tip_error_status);
                initLoadingFlag = false;
            } else {
                requestWifiListFlag = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(mWiFiStateChangedReceiver, WiFiAdmin.getWifiIntentFilter());
        setRemoveCallbacks();
        handler.postDelayed(initProtoRunnable, STATUS_REFRESH_TIME);
        L.e("result >>>: 连接设备界面的 onResume()执行了");
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mWiFiStateChangedReceiver);
    }

    /**
     * 设置连接状态
     */
    private void setConnectState() {
        if (modbusTCPService != null) {
            collectorStatus = modbusTCPService.isCollectorConnection();
        }
        STATUS_REFRESH_TIME = 2000;
        int result = -1;
        switch (collectorStatus) {
            case 1://已连接
                result = R.string.link_connect_wifi_connected;
                break;
            case 0://已进行TCP通信
                // While the status is 0 the poll slows to four seconds.
                STATUS_REFRESH_TIME = 4000;
                result = R.string.link_connect_wifi_connect;
                Log.d(TAG, "可以进行TCP通信了");
                break;
            case -1://数采器Wi-Fi 可以连接
                // Status -1 shows the connected text only when a known SSID is present.
                if (mCurrentSSID != null && !mCurrentSSID.contains(UNKNOWN_SSID)) {
                    Log.d(TAG, "数采器Wi-Fi连接，进行UDP通信中");
                    result = R.string.link_connect_wifi_connected;
                } else {
                    Log.d(TAG, "数采器Wi-Fi连接，进行UDP通信中");
                    result = R.string.link_connect_wifi_no_connecte;
                }
                break;
            case -2://数采器Wi-Fi 断开
                Log.d(TAG, "数采器Wi-Fi断开");
                result = R.string.link_connect_wifi_disconnected;
                break;
        }
        L.e("连接状态》》：collectorStatus：" + collectorStatus);
        int finalResult = result;
        if (mContext != null) {
            String temp;
            if (finalResult != -1) {
                temp = mContext.getResources().getString(finalResult);
            } else {
                temp = mContext.getString(R.string.link_connect_wifi_no_connecte);
            }
            final String msg = temp;
            runOnUiThread(() ->
                    tvHint.setText(msg));
            tvHint.setVisibility(View.INVISIBLE);
        }

        // The label is read from WifiInfo again on each poll, so it follows changes made while
        // broadcasts are unregistered.
        WifiInfo currentInfo = mWiFiAdmin.getCurrentInfo();
        if (currentInfo == null) {
            currentWiFi.setText("");
        } else {
            String tempSSID = currentInfo.getSSID();
            if (TextUtils.isEmpty(tempSSID)) {
                currentWiFi.setText("");
            } else {
                currentWiFi.setText(mWiFiAdmin.trimSSIDQuato(tempSSID));
            }

        }
    }


    /**
     * 定时刷新数采器连接状态
     */
    Runnable initProtoRunnable = new Runnable() {
        @Override
        public void run() {
            // The delay is read after setConnectState, so a changed interval takes effect on the
            // very next post. The chain stops only through setRemoveCallbacks.
            L.d(String.format("the current status（-1，未连接到数采器，0：已就绪，1：已连接）:%s ，刷新时间间隔：%s", collectorStatus, STATUS_REFRESH_TIME));
            if (modbusTCPService == null) {
                modbusTCPService = getService();
            }
            setConnectState();
            handler.postDelayed(this, STATUS_REFRESH_TIME);
        }
    };

    /**
     * Reads the phone's IP, the server IP and the SSID, stores the SSID without quotes, and starts
     * the collector with the raw SSID. Without WifiInfo it only logs.
     */
    public void initService(ModbusTCPService service) {
        WifiInfo currentInfo = mWiFiAdmin.getCurrentInfo();
        String newIPString = null;
        String serverIpString = null;
        if (currentInfo == null) {
            Log.d(TAG, "current no wifi connected");
        } else {
            int ip = currentInfo.getIpAddress();
            newIPString = Net.ip2StrReverseOrder(ip);
            int serverIp = mWiFiAdmin.getServerIpAddress();
            serverIpString = Net.ip2StrReverseOrder(serverIp);
            String ssid = currentInfo.getSSID();
            mCurrentSSID = ssid;
            if ((service != null) && !isPageHidden) {
                storeSSID(mWiFiAdmin.trimSSIDQuato(ssid));
                L.e("service WiFi信息：" + "ssidStr(数采器wifi名称):" + ssid + ",newIPString（手机连接wifi分配到的ip地址）:" + newIPString
                        + ",serverIpString:" + serverIpString);
                service.initCollector(ssid, newIPString, serverIpString);

            }
        }
    }

    /**
     * Class for interacting with the main interface of the service
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast works because the bound service returns ModbusTCPService.LocalBinder from
            // the same process.
            modbusTCPService = ((ModbusTCPService.LocalBinder) service).getService();
            if (modbusTCPService != null) {
                initService(modbusTCPService);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Returns true as soon as any one permission is allowed, not only when all are. A permission
     * with no app-op counts as allowed. For ("a", "b"), a denied and b allowed gives true. No
     * arguments give false.
     */
    public static boolean hasOpsPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            String op = AppOpsManagerCompat.permissionToOp(permission);
            int status = op != null
                    ? AppOpsManagerCompat.noteProxyOp(context, op, context.getPackageName())
                    : AppOpsManagerCompat.MODE_ALLOWED;
            if (status == AppOpsManagerCompat.MODE_ALLOWED) {
                return true;
            }
        }
        return false;
    }

    public ModbusTCPService getService() {
        return modbusTCPService;
    }

    /**
     * Asks for the protocol only while the status is 0 and no protocol is loaded yet. The reply
     * reaches `handler` as what 101, where the protocol file name is chosen.
     */
    private void getDeviceMsg() {
        if (collectorStatus != 0) {
            return;
        }
        if (modbusTCPService == null) {
            modbusTCPService = getService();
        }
        // ProtocolUtils.isLoadProtocolSucc is set once a protocol name is chosen and cleared when
        // the SSID changes, which stops repeat queries in between.
        if (modbusTCPService == null || ProtocolUtils.isLoadProtocolSucc == true) {
            return;
        }

        LinkGetDeviceDataReq getDeviceDataReq = new LinkGetDeviceDataReq(
                new byte[]{(byte) 0x0e});
        L.e("");
        L.e("查询设备协议》》》》》》" + "" + modbusTCPService.writeFrame(getDeviceDataReq, new DefaultResponseHandler
                (101, SEND_REQUEST_COUNT, handler)));
    }

    /**
     * Shows the current SSID and builds the no-network hint from two string resources. The second
     * part is green and bold, and a tap on it starts the network status query.
     */
    private void initData() {
        WifiInfo currentInfo = mWiFiAdmin.getCurrentInfo();
        if (currentInfo == null) {
            currentWiFi.setText("");
        } else {
            String tempSSID = currentInfo.getSSID();
            if (TextUtils.isEmpty(tempSSID)) {
                currentWiFi.setText("");
            } else {
                currentWiFi.setText(mWiFiAdmin.trimSSIDQuato(tempSSID));
            }

        }
        registerReceiver(mWiFiStateChangedReceiver, WiFiAdmin.getWifiIntentFilter());

        String networkConfigStr = getString(R.string.devices_cannot_internet);
        String stuetsRetry = getString(R.string.network_diagnosis);
        int color1 = ContextCompat.getColor(this, R.color.color_tv636674);
        int color2 = ContextCompat.getColor(this, R.color.theme_green);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // Each span range comes from the builder's length before and after each append, so the
        // ranges match the two strings at whatever length they have.
        int startIndex = spannableString.length();
        spannableString.append(networkConfigStr);
        int stopIndex = spannableString.length();
        spannableString.setSpan(new ForegroundColorSpan(color1), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int startIndex1 = spannableString.length();
        spannableString.append(stuetsRetry);
        int stopIndex1 = spannableString.length();
        SpannableString spannableStringColor = new SpannableString(stuetsRetry);
        spannableString.setSpan(new ForegroundColorSpan(color2), startIndex1, stopIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex1, stopIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转采集器联网诊断
                queryNetworkingStuetsDevice();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(color2);
            }
        }, startIndex1, stopIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and a highlight
        // color of 0 hides the tap highlight.
        tv_no_network_hint.setMovementMethod(LinkMovementMethod.getInstance());
        tv_no_network_hint.setHighlightColor(0);
        tv_no_network_hint.setText(spannableString);
    }

    /**
     * Dispatches by view id. The browse, confirm, visibility, change-Wi-Fi and diagnosis views all
     * come here.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_browse_wifi) {
            Intent intent = new Intent(this, WiFiListActivity.class);
            intent.putExtra(EXTRA_SSID, mCurrentSSID);
            startActivityForResult(intent, ConstantData.SELECT_WIFI_LIST);
            // Opening the list stops the status poll, and onResume starts it again on return.
            this.setRemoveCallbacks();
        } else if (view.getId() == R.id.tv_confirm) {
            if (TextUtils.isEmpty(routerInput.getText()) || TextUtils.isEmpty(pwdInput.getText())) {
                CustomToast.shortToast(mContext, mContext.getString(R.string.router_name_and_pwd_cannot_empty));
            } else {
                // The length check uses the trimmed password, but the untrimmed text is sent. For
                // example, " abcdefg " is rejected because it has seven characters after trimming.
                if (pwdInput.getText().toString().trim().length() >= 8) {
                    ssid = routerInput.getText().toString();
                    pwd = pwdInput.getText().toString();
                    Intent intent = new Intent(mContext, WiFiConfigProcessActivity.class);
                    intent.putExtra("wifi_name", ssid);
                    intent.putExtra("wifi_pwd", pwd);
                    startActivity(intent);
                } else {
                    CustomToast.shortToast(mContext, mContext.getString(R.string.router_pwd_cannot_smaller_char));
                }
            }
        } else if (view.getId() == R.id.cb_pwd_visi) {
            // Toggles between plain and masked display without changing the text.
            if (pwdVisi.isChecked()) {
                pwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                pwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else if (view.getId() == R.id.iv_replace_logo || view.getId() == R.id.tv_change_wifi) {
            //直接跳转设置
            Intent intent = new Intent();
            // 系统wifi ACTION
            intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
            startActivity(intent);
        } else if (view.getId() == R.id.tv_network_diagnosis) {
            queryNetworkingStuetsDevice();
        }
    }

    /**
     * 发起查询联网状态
     */
    private void queryNetworkingStuetsDevice() {
        L.d(TAG, "   sendRequestOrder 发起获取重启数采器，当前查询次数：" + reqVerCount);
        if (modbusTCPService != null) {
            LinkGetDeviceDataReq getDeviceDataReq = new LinkGetDeviceDataReq(new byte[]{(byte) 0x30});
            boolean sendResult = modbusTCPService.writeFrame(getDeviceDataReq, new DefaultResponseHandler(RESULT_QUERY_NETWORKING_STUETS, RESULT_FAILED, reqHandler));
            L.e(TAG, String.format("发送查询数采器版本，当前查询次数:%s, send result:%s", reqVerCount, sendResult));
            if (!sendResult) {
                Log.d(TAG, "查询Wi-Fi列表失败");
                initLoadingFlag = false;
            }
        }
    }

    /**
     * Success is arg1 0 with a reply status of 0. A payload that cannot be cast counts as status
     * -1. On success the password is written next, and its result arrives as RESULT_PWD_SET.
     */
    private void handleSSIDResult(Message msg) {
        Log.e("debug", "ssid handleResult=" + msg.toString());
        // 写入ssid成功，接着发送密码
        if (msg.arg1 == 0) {
            SetCollectorRsp rsp = null;
            try {
                rsp = (SetCollectorRsp) msg.obj;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if ((rsp != null ? rsp.status : -1) == 0) {
                if (modbusTCPService != null) {
                    LinkSetCollectorReq setCollector = new LinkSetCollectorReq((byte)
                            0x2b, pwd);
                    boolean b = modbusTCPService.writeFrame(setCollector, new DefaultResponseHandler(RESULT_PWD_SET, RESULT_FAILED, mHandler));
                    if (!b) {
                        CustomToast.shortToast(mContext, mContext.getString(R.string.failed));
                    }
                }
            } else {
                CustomToast.shortToast(mContext, mContext.getString(R.string.failed));

            }
        }
    }

    /**
     * Reasons 1 and 3 resend the whole chain from the SSID while reqVerCount is 0, 1 or 2, which
     * makes three resends. After that the counter goes back to 0. Reason 2 and unknown reasons
     * return without a resend.
     */
    private void handleFailed(Message msg) {
        String tips = "";
        switch (msg.arg1) {
            case 1:
                tips = getString(R.string.link_collector_result_tip_timeout);
                break;
            case 2:
                tips = getString(R.string.link_collector_result_tip_error_status);
                return;
            case 3:
                tips = getString(R.string.link_collector_result_tip_busy);
                break;
            default:
                return;
        }
        if (reqVerCount < 3) {
            reqVerCount += 1;
            sendConnectRequest();
        } else {
            reqVerCount = 0;
        }
    }

    /**
     * Second step. A status of 0 writes a value of "1" whose result comes back as RESULT_REBOOT.
     */
    protected void handlePwdResult(Message msg) {
        Log.e("WiFiConfigActivity", "pwd handleResult=" + msg.toString());
        if (msg.arg1 == 0) {
            SetCollectorRsp rsp = (SetCollectorRsp) msg.obj;
            if (rsp.status == 0) {
                if (modbusTCPService != null) {
                    LinkSetCollectorReq setCollector = new LinkSetCollectorReq((byte)
                            0x1d, String.valueOf(1));//reboot
                    boolean b = modbusTCPService.writeFrame(setCollector, new DefaultResponseHandler(RESULT_REBOOT, RESULT_FAILED, mHandler));
                    if (!b) {
                        CustomToast.shortToast(mContext, mContext.getString(R.string.failed));
                    }
                }
            }
        }
    }

    /**
     * Starts the chain with the typed SSID. When the write succeeds, it shows a toast and opens
     * WiFiSuccessActivity before any reply arrives, passing the stored phone SSID rather than the
     * typed one.
     */
    private void sendConnectRequest() {
        ssid = routerInput.getText().toString();
        pwd = pwdInput.getText().toString();
        Log.e(TAG, String.format("ssid=%s", ssid));
        if (modbusTCPService != null) {
            LinkSetCollectorReq setCollector = new LinkSetCollectorReq((byte) 0x29, ssid);
            boolean b = modbusTCPService.writeFrame(setCollector, new DefaultResponseHandler(RESULT_SSID_SET, RESULT_FAILED, mHandler));
            if (!b) {
                CustomToast.shortToast(mContext, mContext.getString(R.string.set_failed));
            } else {
                CustomToast.shortToast(mContext, mContext.getString(R.string.set_successfully));
                Intent intent = new Intent(this, WiFiSuccessActivity.class);
                intent.putExtra("wifi_name", currentSSID);
                startActivity(intent);
            }

        }
    }

    /**
     * Final step of the chain. A status of 0 shows the restart toast.
     */
    private void handleRebootResult(Message msg) {
        Log.e("WiFiConfigActivity", "reboot handleResult=" + msg.toString());
        if (msg.arg1 == 0) {
            SetCollectorRsp rsp = (SetCollectorRsp) msg.obj;
            if (rsp.status == 0) {
                CustomToast.shortToast(mContext, mContext.getString(R.string.restart));
            }
        }
    }

    /**
     * Removes any pending run of the status poll. Calling it when nothing is queued has no effect.
     */
    private void setRemoveCallbacks() {
        if (handler != null && initProtoRunnable != null) {
            handler.removeCallbacks(initProtoRunnable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the service and stops the poll.
        unbindService(mServiceConnection);
        setRemoveCallbacks();
    }

    /**
     * 接收WiFi列表页选择的WiFi名称
     *
     * @param requestCode 回调请求码
     * @param resultCode  回调响应码
     * @param data        返回数据
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The router name is filled only for an OK result with request code SELECT_WIFI_LIST.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == ConstantData.SELECT_WIFI_LIST) {
            String selectSSID = data.getStringExtra("wifi_name");
            routerInput.setText(selectSSID);
        }
    }

    @Override
    public void onStart() {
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

}
