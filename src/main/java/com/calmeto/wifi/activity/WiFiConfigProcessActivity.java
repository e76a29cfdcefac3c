/*
 * Pushes a Wi-Fi SSID and password to a data collector over a bound ModbusTCPService, then routes
 * to a success or diagnosis screen. Control runs in a chain of callbacks: once the service binds,
 * the SSID frame is sent, and each response reaches mHandler, which sends the next frame
 * (password, then a reboot query, then possibly a reboot command). Reboot-query and
 * networking-status replies go through reqHandler instead, while handler receives protocol-version
 * data and timer ticks. A runnable polls the collector link state every two or four seconds. The
 * shared counter reqVerCount limits retries at each stage.
 */
package com.calmeto.wifi.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.wifi.R;
import com.calmeto.wifi.collector.DefaultResponseHandler;
import com.calmeto.wifi.misc.Net;
import com.calmeto.wifi.modbus.QueryCollectorRsp;
import com.calmeto.wifi.modbus.SetCollectorRsp;
import com.calmeto.wifi.modbus.wrapper.LinkGetDeviceDataReq;
import com.calmeto.wifi.modbus.wrapper.LinkSetCollectorReq;
import com.calmeto.wifi.service.ModbusTCPService;
import com.calmeto.wifi.util.CustomToast;
import com.calmeto.wifi.util.L;
import com.calmeto.wifi.util.ProtocolUtils;
import com.calmeto.wifi.util.Utils;
import com.calmeto.wifi.util.WiFiAdmin;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.selrivia.frame10.custom.CustomProgressBar;
import com.selrivia.frame10.frame.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WiFiConfigProcessActivity extends BaseActivity {
    /**
     * Static field holding the most recent instance, used for toasts.
     */
    public static WiFiConfigProcessActivity mContext;
    /**
     * Set to null on every Wi-Fi network-state broadcast that finds a current WifiInfo; filled by
     * handler from the text after the first '.' of a protocol reply.
     */
    public static String collectorVersion;
    TextView titleText;//标题
    TextView currentWiFi;//连接的WiFi名字
    ImageView ivConfigImage;//正在配置的图片
    TextView tvWifiHint;//连接说明文字
    ImageView back;
    /**
     * Message codes handed to DefaultResponseHandler and dispatched by mHandler; RESULT_FAILED
     * carries the error kind in arg1.
     */
    private static final int RESULT_SSID_SET = 0;
    private static final int RESULT_PWD_SET = 1;
    private static final int RESULT_REBOOT = 2;
    private static final int RESULT_FAILED = 3;
    /**
     * Retry limit for the reboot and networking-status queries: the count is tested before each
     * increment, so counts 0, 1 and 2 give at most three sends.
     */
    private static final int SEND_REQUEST_COUNT = 2;//发送请求 次数


    public static final String KEY_WIFI_RESULT = "com.calmeto.wifi.activity.WiFiConfigActivity.WIFI_RESULT";
    public static final String KEY_SSID = "com.calmeto.wifi.activity.WiFiConfigActivity.SSID";
    public static final String KEY_PWD = "com.calmeto.wifi.activity.WiFiConfigActivity.PWD";
    public static final String KEY_PWD_AGAIN = "com.calmeto.wifi.activity.WiFiConfigActivity.PWD_AGAIN";
    private String ssid;
    private String pwd;
    private WiFiAdmin mWiFiAdmin;
    private String currentSSID;

    private NetworkInfo.State previousState = NetworkInfo.State.UNKNOWN;
    private static final String UNKNOWN_SSID = "unknown ssid";
    private String mCurrentSSID = null;
    private boolean isTimeout = false;
    /**
     * Message codes routed to reqHandler rather than mHandler, so replies to queries are kept
     * apart from the set-command replies.
     */
    private int RESULT_QUERY_IS_REBOOT = 1013;
    private int RESULT_QUERY_NETWORKING_STUETS = 1014;

    private ModbusTCPService modbusTCPService;
    /**
     * Default values written to saved instance state until storePwd or storePwdAgain replaces
     * them.
     */
    private String currentPwd="12345678";
    private String currentPwdAgain="12345678";
    /**
     * Link state read from the service: -2 collector Wi-Fi down, -1 Wi-Fi up but no TCP yet, 0
     * ready for TCP, 1 connected; starts at -2.
     */
    private int collectorStatus=-2;
    /**
     * Poll interval for initProtoRunnable in milliseconds; setConnectState puts it back to 2000 on
     * each pass and raises it to 4000 only while the status is 0.
     */
    private int STATUS_REFRESH_TIME = 2 * 1000;
    private QMUISkinManager skinManager;
    private boolean isQueryIsReboot=true;
    private static boolean initLoadingFlag;
    private static int deviceVersion = -1;//采集器版本

    /**
     * Results of the networking-status query, passed as extras to both the success and the
     * diagnosis screens; each is only ever set from false to true.
     */
    private boolean isOne=false;
    private boolean isTwo=false;
    private boolean isThree=false;

    /**
     * Held so that setTimer's own callback and setRemoveCallbacks can dispose the countdown; null
     * until the reboot command succeeds.
     */
    private Disposable mTimerDisposable;//进度计时器
    /**
     * Progress-bar value, raised by 3 per timer tick and never reset within one activity instance.
     */
    private int progress = 0;

    /**
     * Saves the trimmed SSID and the two password fields under the public key constants.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_SSID, currentSSID);
        outState.putString(KEY_PWD, currentPwd);
        outState.putString(KEY_PWD_AGAIN, currentPwdAgain);
    }

    public void storeSSID(String ssid) {
        L.e("set current store ssid:" + ssid);
        currentSSID = ssid;
    }

    public void storePwd(String pwd) {
        currentPwd = pwd;
    }

    public void storePwdAgain(String pwdAgain) {
        currentPwdAgain = pwdAgain;
    }
    private void findViewId() {
        back = findViewById(R.id.finish);
        currentWiFi = (TextView) findViewById(R.id.tv_current_wifi);
        ivConfigImage = (ImageView) findViewById(R.id.iv_config_image_gif);
        tvWifiHint = (TextView)findViewById(R.id.tv_hint);
        titleText = (TextView)findViewById(R.id.title_text);
        customProgressBar = findViewById(R.id.customProgressBar);
    }
    CustomProgressBar customProgressBar;

    /**
     * The skin inflater factory is installed before super.onCreate so that views inflated later go
     * through it. The service bind, receiver registration and first status poll all start here,
     * and the configuration chain itself starts only when the service connects.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
        setContentView(R.layout.activity_wifi_config_process);
        findViewId();
        mContext =this;
        Intent intent=getIntent();
        // The SSID and password to send come only from these extras; sendConnectRequest calls trim
        // on ssid, so a missing "wifi_name" extra fails there.
        ssid = intent.getStringExtra("wifi_name");
        pwd =intent.getStringExtra("wifi_pwd");
        bindService(new Intent(this, ModbusTCPService.class), mServiceConnection,
                Context.BIND_AUTO_CREATE);

        mWiFiAdmin = new WiFiAdmin(this, "WIFI");
        registerReceiver(mWiFiStateChangedReceiver, WiFiAdmin.getWifiIntentFilter());
        initData();
        // The first link-state poll runs two seconds after creation, and it re-posts itself from
        // then on.
        handler.postDelayed(initProtoRunnable, STATUS_REFRESH_TIME);
        titleText.setText(R.string.network_configuration);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * 查询数采器联网状态
     */
    private void queryNetworkingStuetsDevice(){
        // Sends parameter 0x30; the reply arrives in reqHandler as RESULT_QUERY_NETWORKING_STUETS
        // or, on failure, as RESULT_FAILED. If the frame cannot be written, only initLoadingFlag
        // is cleared, and no retry is scheduled.
        L.d(TAG, "   sendRequestOrder 发起获取重启数采器，当前查询次数：" + reqVerCount);
        if (modbusTCPService != null) {
            LinkGetDeviceDataReq request = new LinkGetDeviceDataReq(new byte[]{0x30});
            final boolean result = modbusTCPService.writeFrame(request, new DefaultResponseHandler(RESULT_QUERY_NETWORKING_STUETS, RESULT_FAILED, reqHandler));
            L.e(TAG,String.format("发送查询数采器版本，当前查询次数:%s, send result:%s", reqVerCount, result));
            if (!result) {
                Log.d(TAG, "查询Wi-Fi列表失败");
                initLoadingFlag = false;
            }
        }
    }
    /**
     * 重置请求次数
     */
    private void resetSetting() {
        // reqVerCount is shared by the SSID, reboot-query and status-query retries, so it must be
        // zeroed before a new stage begins counting.
        L.d(TAG, "resetSetting重置参数");
        reqVerCount=0;
    }

    /**
     * Passes the trimmed SSID and the three status flags on to the success screen, and closes this
     * one so that the back button does not return to it.
     */
    private void intoSuccessActivity(){
        Intent intent=new Intent(WiFiConfigProcessActivity.this, NetworkConfigSuccessActivity.class);
        intent.putExtra("wifi_name",Utils.trimSSIDQuato(mCurrentSSID));
        intent.putExtra("isOne",isOne);
        intent.putExtra("isTwo",isTwo);
        intent.putExtra("isThree",isThree);
        startActivity(intent);
        finish();
    }

    /**
     * Same extras as intoSuccessActivity, but it opens the diagnosis screen.
     */
    private void intoFailActivity(){
        Intent intent=new Intent(WiFiConfigProcessActivity.this, WiFiDiagnosisActivity.class);
        intent.putExtra("wifi_name",Utils.trimSSIDQuato(mCurrentSSID));
        intent.putExtra("isOne",isOne);
        intent.putExtra("isTwo",isTwo);
        intent.putExtra("isThree",isThree);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(mWiFiStateChangedReceiver, WiFiAdmin.getWifiIntentFilter());
        L.e("result >>>: 连接设备界面的 onResume()执行了");
    }

    /**
     * Paired with the registration in onResume, so the receiver is unregistered while the activity
     * is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mWiFiStateChangedReceiver);
    }

    /**
     * Reads the current link state from the service. It fails out to the diagnosis screen only
     * when isTimeout is set and the collector is not ready for TCP (state -2 or -1).
     */
    private void setConnectState() {

        if(modbusTCPService!=null) {
            collectorStatus = modbusTCPService.isCollectorConnection();
        }
        STATUS_REFRESH_TIME = 2 * 1000;
        switch (collectorStatus) {
            // If status is still -2 and the timeout has passed, this opens the fail screen and
            // stops polling, so the runnable does not fire again after finish.
            case -2:
                Log.d(TAG, "数采器Wi-Fi断开");
                int disconnected = R.string.link_connect_wifi_disconnected;

                if (isTimeout) {
                    intoFailActivity();
                    setRemoveCallbacks();
                }
                break;
            // The check for "unknown ssid" decides which tip resource is picked; both branches log
            // the same message.
            case -1:

                if (mCurrentSSID != null && !mCurrentSSID.contains(UNKNOWN_SSID)) {
                    Log.d(TAG, "数采器Wi-Fi连接，进行UDP通信中");
                    int strTipId = R.string.link_connect_wifi_connected;
                } else {
                    Log.d(TAG, "数采器Wi-Fi连接，进行UDP通信中");
                    int strTipId = R.string.link_connect_wifi_no_connecte;

                }
                if (isTimeout) {
                    intoFailActivity();
                    setRemoveCallbacks();
                }
                break;
            // Once TCP is possible the poll slows to 4 s. This lasts one cycle, because the next
            // call sets the interval back to 2 s before the switch runs.
            case 0:
                STATUS_REFRESH_TIME = 4 * 1000;
                Log.d(TAG, "可以进行TCP通信了");

                int strTipId = R.string.link_connect_wifi_connect;
                break;
            case 1:

                int strTipId2 = R.string.link_connect_wifi_connected;
                break;
        }
        L.e("连接状态》》：collectorStatus：" + collectorStatus);
    }

    /**
     * Reads the phone's current Wi-Fi info and records the SSID, raw in mCurrentSSID and trimmed
     * through storeSSID. The phone and server IP strings are computed only for logging, and the
     * SSID is stored only when a service is passed in.
     */
    public void initService(ModbusTCPService mService) {
        WifiInfo info = mWiFiAdmin.getCurrentInfo();
        if (info == null) {
            Log.d(TAG, "current no wifi connected");
        } else {
            int ipAddress = info.getIpAddress();
            String newIPString = Net.ip2StrReverseOrder(ipAddress);
            int serviceIp = mWiFiAdmin.getServerIpAddress();
            String serverIpString = Net.ip2StrReverseOrder(serviceIp);
            String ssid = info.getSSID();
            mCurrentSSID=ssid;
            if (mService!= null) {
                String ssidStr = mWiFiAdmin.trimSSIDQuato(ssid);
                storeSSID(ssidStr);
                L.e("service WiFi信息：ssidStr(数采器wifi名称):" + ssid
                        + ",newIPString（手机连接wifi分配到的ip地址）:" + newIPString + ",serverIpString:" + serverIpString);

            }
        }
    }

    public ModbusTCPService getService() {
        return modbusTCPService;
    }
    /**
     * Asks the collector for its protocol id (parameter 0x0E) only when the link status is 0 and
     * no protocol has been loaded yet. The reply goes to handler as message 101, and a failure
     * arrives as message 2, which calls this method again, so it keeps retrying until a protocol
     * loads or the status leaves 0.
     */
    private void getDeviceMsg(){

        if (collectorStatus != 0) {//要连接到一个设备
            return;
        }

        if (modbusTCPService == null) {
            modbusTCPService = getService();
        }
        if (modbusTCPService != null && !ProtocolUtils.isLoadProtocolSucc) {
            int paraId = 0x0E;
            LinkGetDeviceDataReq request = new LinkGetDeviceDataReq(new byte[]{(byte) paraId});
            L.e("");
            boolean result = modbusTCPService.writeFrame(request, new DefaultResponseHandler(101, 2, handler));
            L.e("查询设备协议》》》》》》" + result);
        }
    }
    /**
     * Shows the trimmed current SSID or an empty label, and clears the retry count when an SSID is
     * present.
     */
    private void initData() {
        WifiInfo info = mWiFiAdmin.getCurrentInfo();
        if (info != null) {
            String ssid = info.getSSID();
            if (TextUtils.isEmpty(ssid)) {
                currentWiFi.setText("");
            } else {
                currentWiFi.setText(mWiFiAdmin.trimSSIDQuato(ssid));
                reqVerCount=0;
            }
        } else {
            currentWiFi.setText("");
        }

        registerReceiver(mWiFiStateChangedReceiver,WiFiAdmin.getWifiIntentFilter());
    }
    /**
     * First step of the configuration chain, command 0x29 carrying the trimmed SSID. Its reply
     * reaches mHandler as RESULT_SSID_SET, and any error reaches it as RESULT_FAILED, which
     * handleFailed may answer by calling this method again.
     */
    private void sendConnectRequest() {
        Log.e(TAG, String.format("ssid=%s", ssid));
        if (modbusTCPService == null) return;
        int mCode = 0x29;
        LinkSetCollectorReq cusReq = new LinkSetCollectorReq((byte) mCode, ssid.trim());
        L.e("ready to write frame11111 :" + cusReq);
        boolean result = modbusTCPService.writeFrame(cusReq, new DefaultResponseHandler(RESULT_SSID_SET, RESULT_FAILED, mHandler));
        if (!result) {
            CustomToast.shortToast(mContext, getString(R.string.link_collector_result_tip_error_status));
        }
    }

    /**
     * Runs only when arg1 is 0. A missing or wrongly typed response object is treated as status
     * 0xFF, so it counts as a failure and is shown as a toast. On status 0 the password is sent
     * next with command 0x2b, and its reply comes back as RESULT_PWD_SET.
     */
    private void handleSSIDResult(Message msg) {
        Log.e("debug", "ssid handleResult=" + msg.toString());
        if (msg.arg1 == 0) {
            SetCollectorRsp rsp = null;
            try {
                rsp = (SetCollectorRsp) msg.obj;
            } catch (Exception e) {
                e.printStackTrace();
            }
            byte status = rsp != null ? rsp.status : (byte) 0xFF;
            if (status == 0x0) {
                if (modbusTCPService == null) return;
                int mCode = 0x2b;
                LinkSetCollectorReq cusReq = new LinkSetCollectorReq((byte) mCode, pwd);
                boolean result = modbusTCPService.writeFrame(cusReq, new DefaultResponseHandler(RESULT_PWD_SET, RESULT_FAILED, mHandler));
                if (!result) {
                    CustomToast.shortToast(mContext, mContext.getString(R.string.failed));
                }
            } else {
                CustomToast.shortToast(mContext, mContext.getString(R.string.failed));
            }
        }
    }

    /**
     * Runs only when arg1 is 0 and the response status is 0. It resets the shared retry count and
     * then asks whether the collector needs a reboot, with the reply going to reqHandler.
     */
    protected void handlePwdResult(Message msg) {
        Log.e(TAG, "pwd handleResult=" + msg.toString());
        if (msg.arg1 == 0) {
            SetCollectorRsp rsp = (SetCollectorRsp) msg.obj;
            if (rsp.status == 0x0) {
                if (modbusTCPService == null) return;
                resetSetting();
                queryIsRebootDevice();//发送是否重启数采器
            }
        }

    }

    /**
     * Command 0x1d carries the value "1"; its reply arrives as RESULT_REBOOT, which handleSuccess
     * turns into the countdown.
     */
    protected void sendRebootRequest() {
        if (modbusTCPService == null) return;
        LinkSetCollectorReq cusReq = new LinkSetCollectorReq((byte) 0x1d, String.valueOf(1));
        boolean result =modbusTCPService.writeFrame(cusReq, new DefaultResponseHandler(RESULT_REBOOT, RESULT_FAILED, mHandler));
        if (!result) {
            CustomToast.shortToast(mContext,mContext.getString(R.string.failed));
        }
    }

    /**
     * 查询是否重启
     */
    private void queryIsRebootDevice(){
        // Sends parameter 0x1e. A write failure shows a toast and ends this path, because nothing
        // further is scheduled.
        L.d(TAG, "   queryIsRebootDevice 发起是否要重启数采器，当前查询次数：" + reqVerCount);
        if (modbusTCPService != null) {
            LinkGetDeviceDataReq request = new LinkGetDeviceDataReq(new byte[]{0x1e});
            final boolean result = modbusTCPService.writeFrame(request, new DefaultResponseHandler(RESULT_QUERY_IS_REBOOT, RESULT_FAILED, reqHandler));
            L.e(TAG, String.format("发送查询是否要重启数采器，当前查询次数:%s, send result:%s", reqVerCount, result));
            if (!result) {
                Log.d(TAG, "是否要重启数采器失败");
                initLoadingFlag = false;
                CustomToast.shortToast(mContext, mContext.getString(R.string.failed));
            }
        }
    }

    /**
     * Runs only when arg1 is 0. Status 0 starts the countdown, and any other status shows a toast
     * and closes the screen.
     */
    private void handleSuccess(Message msg) {
        Log.e(TAG, "reboot handleResult=" + msg.toString());
        if (msg.arg1 == 0) {
            SetCollectorRsp rsp = (SetCollectorRsp) msg.obj;
            if (rsp.status == 0x0) {
                setTimer();
            } else {
                CustomToast.shortToast(mContext, R.string.link_network_set_resp_tip_failed);
                finish();
            }
        }
    }
    /**
     * The interval fires right away and then once a second on the main thread. Tick n gives cout =
     * 30 - n and progress = 3(n+1). At n = 30, cout reaches 0 while progress is 93, so the
     * count-down condition ends the timer first (progress would reach 99 only at n = 32). Each
     * tick sends message 0 so that handler redraws the bar.
     */
    private void setTimer() {
        mTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(timer -> {
                    long cout = 30 - timer;
                    progress = progress + 3;
                    handler.sendEmptyMessage(0);
                    // Disposing first stops further ticks, so intoSuccessActivity runs once. The
                    // hint text is still updated afterwards on that same tick.
                    if (cout == 0 || progress >= 99){
                        mTimerDisposable.dispose();
                        intoSuccessActivity();
                    }
                    tvWifiHint.setText(mContext.getString(R.string.need_about)+cout+ mContext.getString(R.string.time_please_wait));
        });
    }
    /**
     * Error kinds 1 (timeout) and 3 (busy) lead to a retry or, after the limit, a toast and
     * finish. Kind 2 and any unknown kind return with no further action. Retries resend the SSID
     * frame while reqVerCount is below 3; for example counts 0, 1 and 2 resend, and at 3 the count
     * resets and the screen closes.
     */
    private void handleFailed(Message msg) {
        String tip = "";
        switch (msg.arg1) {
            case 1:
                tip = getString(R.string.link_collector_result_tip_timeout);
                break;
            case 2:
                tip = getString(R.string.link_collector_result_tip_error_status);
                return;
            case 3:
                tip = getString(R.string.link_collector_result_tip_busy);
                break;
            default:
                return;
        }
        if (reqVerCount < 3) {
            reqVerCount++;
            sendConnectRequest();
        } else {
            reqVerCount = 0;
            CustomToast.shortToast(mContext, tip);
            finish();
        }
    }

    /**
     * Drives the set-command chain: SSID, then password, then reboot. Each step's reply arrives
     * here under the code it was sent with.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e(TAG, "handleMessage: " + msg);
            switch (msg.what) {
                case RESULT_SSID_SET:
                    handleSSIDResult(msg);
                    break;
                case RESULT_PWD_SET:
                    handlePwdResult(msg);
                    break;
                case RESULT_REBOOT:
                    handleSuccess(msg);
                    break;
                case RESULT_FAILED:
                    handleFailed(msg);
                    break;
            }
        }
    };
    /**
     * Handles replies to the 0x1e and 0x30 queries. For both, arg1 == 1 is treated as a timeout
     * and retried up to SEND_REQUEST_COUNT times. Any other code reaching this handler with arg1
     * == 1 opens the diagnosis screen. Returning false lets the Handler also run its own
     * handleMessage.
     */
    private Handler reqHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg == null) {
                Log.d(TAG, "msg为null");
                return false;
            }
            L.e(TAG,String.format("router setting request call back , result:msg.what:%s,errCode:%s，reqVerCount：%s", msg.what, msg.arg1,reqVerCount));
            if (msg.what == RESULT_QUERY_IS_REBOOT) {//是否重启状态命令
                // Once the timeouts are used up, the flow still moves on to the success screen
                // rather than the failure one.
                if (msg.arg1 == 1) {
                    if (reqVerCount < SEND_REQUEST_COUNT) {
                        //超时 处理，未超过设置的次数则继续发送请求
                        L.d(TAG, "   发送查询ver返回超时，发送次数：" + reqVerCount + ",重新请求ver数据");
                        reqVerCount++;
                        queryIsRebootDevice();
                    } else {
                        intoSuccessActivity();
                        L.d(TAG, "   发送查询ver返回超时，发送次数：" + reqVerCount);
                    }
                } else {
                    if (msg.obj != null) {

                        QueryCollectorRsp ver = (QueryCollectorRsp) msg.obj;
                        byte mCode = ver.code;
                        L.e(TAG, String.format("tips ,IS_REBOOT 成功：collectorVer=%s", ver));
                        L.e(TAG, String.format("tips ,IS_REBOOT 成功：mCode=%s", mCode));

                        // A code of 0 means no reboot is needed, and any other code sends the
                        // reboot command, whose reply goes through mHandler and handleSuccess.
                        isQueryIsReboot = false;
                        if (mCode==0){
                            intoSuccessActivity();
                        }else{
                            sendRebootRequest();
                        }

                    } else {
                        // A reply without a payload is retried like a timeout, and after the limit
                        // it is also treated as success.
                        if (reqVerCount < SEND_REQUEST_COUNT) {
                            //未超过设置的次数则继续发送请求
                            reqVerCount++;
                            queryIsRebootDevice();
                        } else {
                            intoSuccessActivity();
                        }

                    }
                }
            } else if (msg.what == RESULT_QUERY_NETWORKING_STUETS) {//联网状态
                L.e(TAG,String.format("tips ,成功：联网状态 进来了=%s", deviceVersion));
                // Timeouts past the limit only reset the counter, and no screen change follows.
                if (msg.arg1 == 1) {
                    if (reqVerCount < SEND_REQUEST_COUNT) {
                        //超时 处理，未超过设置的次数则继续发送请求
                        L.d(TAG, "   查询数采器联网状态，发送次数：" + reqVerCount + ",重新请求ver数据");
                        reqVerCount++;
                        queryNetworkingStuetsDevice();
                    } else {//超时次数用完，重置请求次数
                        resetSetting();
                        L.d(TAG, "   查询数采器联网状态，发送次数：" + reqVerCount);
                    }
                } else {
                    String networkingStuets = null;
                    if (msg.obj != null) {
                        String networks = msg.obj.toString();
                        try {
                            // Keeps the text after the last ':' and expects three comma-separated
                            // fields. For example "...: 1, 0, 0" gives ver1 "1", ver3 "0" and ver4
                            // "0".
                            networkingStuets = networks.substring(networks.lastIndexOf(":") + 1).trim();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        L.e(TAG,String.format("tips ,NETWORKING_STUETS 成功：ver=%s", networkingStuets));
                        if(networkingStuets==null){
                            return  false;
                        }
                        String ver1 = networkingStuets.substring(0, networkingStuets.indexOf(",")).trim();
                        String ver2 = networkingStuets.substring(networkingStuets.indexOf(",")+1).trim();
                        String  ver3 = ver2.substring(0, ver2.indexOf(",")).trim();
                        String  ver4 = ver2.substring(ver2.indexOf(",")+1).trim();

                        // Empty fields default to the values that do not set their flags: "0" for
                        // the first field and "1" for the other two.
                        ver1 = TextUtils.isEmpty(ver1)?"0":ver1;
                        ver3 = TextUtils.isEmpty(ver3)?"1":ver3;
                        ver4 = TextUtils.isEmpty(ver4)?"1":ver4;
                        int trim = Integer.parseInt(ver1);
                        int trim1 = Integer.parseInt(ver3);
                        int trim3 = Integer.parseInt(ver4);
                        L.e(TAG,String.format("tips ,NETWORKING_STUETS 成功：trim=%s", trim));
                        L.e(TAG,String.format("tips ,NETWORKING_STUETS 成功：trim1=%s", trim1));
                        L.e(TAG,String.format("tips ,NETWORKING_STUETS 成功：trim3=%s", trim3));
                        // The first field must be positive and the other two must be zero. With
                        // 1,0,0 all three flags are set and the success screen opens, while 0,0,0
                        // leaves isOne false and opens the diagnosis screen.
                        if (trim>0){
                            isOne = true;
                        }
                        if (trim1==0){
                            isTwo =true;
                        }
                        if (trim3==0){
                            isThree =true;
                        }
                        if(isOne&&isTwo&&isThree){
                            intoSuccessActivity();
                        }else{
                            intoFailActivity();
                        }
                    } else {
                        if (reqVerCount < SEND_REQUEST_COUNT) {
                            //未超过设置的次数则继续发送请求
                            reqVerCount++;
                            queryNetworkingStuetsDevice();
                        } else {//多次无返回则提示获取失败
                            CustomToast.shortToast(mContext, R.string.collector_acquisition_failure);
                        }
                    }
                }
            } else {//超时 处理

                // An error code that is not one of the two query codes opens the diagnosis screen
                // only on arg1 == 1; other error kinds are just logged.
                if (msg.arg1 == 1) {

                    intoFailActivity();
                } else {
                    L.d(TAG, " tips ,failed***：" + "initLoadingFlag:" + initLoadingFlag + ",deviceVersion:" + deviceVersion);
                }
            }
            return false;
        }
    });
    /**
     * Shared retry counter for the SSID, reboot-query and networking-status requests; resetSetting
     * clears it between stages.
     */
    private int reqVerCount = 0;  // 发送请求探测次数

    //  返回wifi state广播
    private BroadcastReceiver mWiFiStateChangedReceiver = new BroadcastReceiver() {
        // Acts only on NETWORK_STATE_CHANGED_ACTION with a NetworkInfo extra. It refreshes the
        // stored SSID and the on-screen label on each such broadcast, and it remembers the state
        // for comparison with the next one.
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo networkInfo;
            String action = intent.getAction();
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                Parcelable parcelableExtra = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (null != parcelableExtra) {
                    networkInfo = (NetworkInfo) parcelableExtra;
                    NetworkInfo.State state = networkInfo.getState();
                    Log.d("wifi state >>", state.toString());

                    int rssi = -1;
                    WifiInfo info = mWiFiAdmin.getCurrentInfo();
                    if (info != null) {
                        String oldSSID = mCurrentSSID;
                        mCurrentSSID = info.getSSID();
                        // An SSID containing "unknown ssid" means the phone is not on a usable
                        // network. The collector status is forced to -2, and the SSID is cleared
                        // so that later checks treat it as absent.
                        if (!TextUtils.isEmpty(mCurrentSSID) && mCurrentSSID.contains(UNKNOWN_SSID)) {
                            collectorStatus = -2;
                            mCurrentSSID = null;
                        }

                        // If the previous SSID was known and the new one differs (including
                        // becoming null), the loaded protocol no longer applies. Clearing it here
                        // lets getDeviceMsg query the protocol again.
                        if (oldSSID != null && !oldSSID.equals(mCurrentSSID)) {
                            //SSID changed, reset load protocol success status
                            ProtocolUtils.isLoadProtocolSucc = false; //reset load protocol file status
                            ProtocolUtils.protocolName = null;
                        }
                        storeSSID(mWiFiAdmin.trimSSIDQuato(mCurrentSSID));

                        int ipAddress = info.getIpAddress();
                        String newIPString = Net.ip2StrReverseOrder(ipAddress);
                        int serviceIp = mWiFiAdmin.getServerIpAddress();
                        String serverIpString = Net.ip2StrReverseOrder(serviceIp);

                        WiFiConfigProcessActivity.collectorVersion = null;
                        L.e("本机IP地址:" + ipAddress
                                + "   str:" + newIPString + "---serviceIp:" + serviceIp + ">>>str:" + serverIpString);
                        rssi = info.getRssi();
                    }

                    if (state == NetworkInfo.State.CONNECTED) {
                        if (getService() != null && previousState != NetworkInfo.State.CONNECTED) {

                        }
                        if (rssi != -1) {
                            int level = WifiManager.calculateSignalLevel(rssi, 4);
                        }
                    }

                    // Saved so the next broadcast can tell whether this one was a change into
                    // CONNECTED.
                    previousState = state;
                    currentWiFi.setText(mWiFiAdmin.trimSSIDQuato(mCurrentSSID));
                }
            }
        }
    };

    /**
     * Binding is what starts the configuration chain: the service reference is stored, Wi-Fi info
     * is recorded, and the SSID frame is sent. Nothing happens on disconnect, so modbusTCPService
     * keeps its last value.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            modbusTCPService = ((ModbusTCPService.LocalBinder) service)
                    .getService();
            if (modbusTCPService != null) {
                initService(modbusTCPService);
                sendConnectRequest();//发送WIFI ssid 数采器连接
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Polls the link state and then re-posts itself at STATUS_REFRESH_TIME, which setConnectState
     * may have changed on this pass. It runs until setRemoveCallbacks removes it.
     */
    Runnable initProtoRunnable = new Runnable() {
        @Override
        public void run() {
            L.d(String.format("the current status（-1，未连接到数采器，0：已就绪，1：已连接）:%s ，刷新时间间隔：%s",collectorStatus,STATUS_REFRESH_TIME));
            if (modbusTCPService == null) {
                modbusTCPService = getService();
            }
            setConnectState();

            handler.postDelayed(this, STATUS_REFRESH_TIME);
        }
    };

    //回调远程设备获取的内容
    Handler handler = new Handler(msg -> {
        // Message 101 carries the protocol reply. For example "x: 0230,V1.2#y" leaves
        // "0230,V1.2#y" after skipping ": ". The version is taken from one character before the
        // first '.', giving "1.2#y". The '#' split gives first field "0230", which is mapped to
        // "0942.json".
        if (msg.what == 101) {
            String data = msg.obj.toString();
            String tempString = data.substring(data.lastIndexOf(":") + 2);

            //对获取的数据进行剔除
            String tempString1 = null;
            try {
                // With no '.' in the text, indexOf gives -1 and substring(-2) throws. The
                // exception is caught, so collectorVersion keeps its previous value.
                tempString1 = tempString.substring(tempString.indexOf(".") - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The protocol name is set only when the text contains at least one '#' (more than one
            // piece) and the first piece is non-empty. A reply with no '#' therefore leaves the
            // protocol unloaded.
            String[] tempM = tempString.split("#");
            String[] result1 = new String[tempM.length];

            if (tempString1 != null) {
                WiFiConfigProcessActivity.collectorVersion = tempString1;
            }

            L.e("本地版：" + tempString + ",数采器版本：" + tempString1);

            for (int i = 0; i < tempM.length; i++) {
                if (!TextUtils.isEmpty(tempM[i])) {
                    result1[i] = tempM[i].split(",")[0];
                }
            }

            if (result1.length > 1 && result1[0] != null) {
                // 0230 协议使用 0942.json
                if (result1[0].equals("0230")) {
                    ProtocolUtils.protocolName = "0942.json";
                } else {
                    ProtocolUtils.protocolName = result1[0] + ".json";
                }

                if (ProtocolUtils.protocolName != null) {
                    ProtocolUtils.isLoadProtocolSucc = true;
                }
            }

        } else if (msg.what == 2) {
            // Message 2 is the failure code given to getDeviceMsg's request, so a failed protocol
            // query is tried again through the same checks.
            getDeviceMsg();
        } else if (msg.what == 0) {
            // Message 0 comes from each timer tick, and it copies the current progress onto the
            // bar.
            customProgressBar.setProgress(progress);
        }
        L.i("test》》》》：" + ProtocolUtils.protocolName);
        return false;
    });

    /**
     * Unbinds the service and stops both the status poll and the countdown, so no callbacks run
     * against a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(mServiceConnection);
        setRemoveCallbacks();
    }

    /**
     * Removes only pending posts of initProtoRunnable, and disposes the countdown if it was ever
     * started.
     */
    private void setRemoveCallbacks() {
        if (handler != null && initProtoRunnable != null) {
            handler.removeCallbacks(initProtoRunnable);
        }
        if (mTimerDisposable != null) mTimerDisposable.dispose();
    }

    /**
     * The skin manager is registered for the visible lifetime only and unregistered in onStop.
     */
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
