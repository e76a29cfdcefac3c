/*
 * Shows the state of three links (device to collector, collector to router, router to cloud) as
 * images, with a result line and advice text for the first link found down. The link states first
 * come from the launching intent; onCreate then binds ModbusTCPService, and once it connects,
 * initService passes the phone's current Wi-Fi SSID and IP addresses to initCollector.
 * "Re-diagnose" sends a status query through writeFrame, and reqHandler parses the reply into
 * isOne, isTwo and isThree and redraws through setView. A Wi-Fi receiver, registered only between
 * onResume and onPause, tracks SSID changes and initializes the collector again when Wi-Fi becomes
 * connected. The advice for a down device link contains a clickable span that sends a reboot
 * frame; a reboot reply with status 0 opens FrontPageWiFiActivity.
 */
package com.calmeto.wifi.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.wifi.R;
import com.calmeto.wifi.collector.DefaultResponseHandler;
import com.calmeto.wifi.misc.Net;
import com.calmeto.wifi.modbus.SetCollectorRsp;
import com.calmeto.wifi.modbus.wrapper.LinkGetDeviceDataReq;
import com.calmeto.wifi.modbus.wrapper.LinkSetCollectorReq;
import com.calmeto.wifi.service.ModbusTCPService;
import com.calmeto.wifi.util.CustomToast;
import com.calmeto.wifi.util.L;
import com.calmeto.wifi.util.ProtocolUtils;
import com.calmeto.wifi.util.WiFiAdmin;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

public class WiFiDiagnosisActivity extends AppCompatActivity {

    private static final String TAG = "WiFiDiagnosisActivity";
    /**
     * Substring looked for in the reported SSID; when it is present the receiver treats the SSID
     * as absent (null) and sets collectorStatus back to -2.
     */
    private static final String UNKNOWN_SSID = "unknown ssid";
    TextView diagnosisResult;// 诊断结果
    TextView currentWifi;// 当前Wi-Fi信号名称

    ImageView deviceBtCollector;// 设备和采集器
    ImageView collectorBtRouter;// 采集器和路由器
    ImageView routerBtCloud;// 路由器和cloud

    TextView tvDiagnosisAdvice;

    TextView titleText;
    ImageButton finish;
    private String rw_uuid_chara = "53300001-0023-4BD4-BBD5-A6920E4C5653";
    private String rw_uuid_service = "53300000-0023-4BD4-BBD5-A6920E4C5653";


    /**
     * Last state seen by the receiver, so initCollector runs only on a change into CONNECTED and
     * not on every repeated CONNECTED broadcast.
     */
    private NetworkInfo.State previousState = NetworkInfo.State.UNKNOWN;
    /**
     * Raw SSID as WifiInfo reports it, before trimSSIDQuato; changing from one non-null value to
     * another clears ProtocolUtils' loaded-protocol state.
     */
    private String mCurrentSSID = null;
    /**
     * Resends of the status query after failure replies. With SEND_REQUEST_COUNT 2: the first
     * failure (count 0) resends and makes it 1, the second resends and makes it 2, and the third
     * calls resetSetting, which sets it back to 0.
     */
    private int reqVerCount = 0;
    private int collectorStatus = -2;


    private int STATUS_REFRESH_TIME = 2000;
    /**
     * Message "what" for status-query replies; it differs from the RESULT_* codes 0 to 3, so
     * reqHandler can tell the two request kinds apart.
     */
    private int RESULT_QUERY_NETWORKING_STUETS = 1014;
    private static final int RESULT_SSID_SET = 0;
    private static final int RESULT_PWD_SET = 1;
    private static final int RESULT_REBOOT = 2;
    private static final int RESULT_FAILED = 3;


    private static final int SEND_REQUEST_COUNT = 2;// 发送请求数据的次数

    private WiFiAdmin mWiFiAdmin;
    private LoadingDialog ld;
    private QMUISkinManager skinManager;

    private String currentSSID;
    private ModbusTCPService modbusTCPService;

    /**
     * Set in onCreate; the handler callbacks use it as the Context for toasts and for the success
     * Intent.
     */
    public static WiFiDiagnosisActivity mContext;
    private String wifiName = "";
    private int isSplit = 0;

    /**
     * Link states in display order: device-collector, collector-router, router-cloud. They are
     * seeded from intent extras and overwritten by each parsed query reply.
     */
    private boolean isOne = false;
    private boolean isTwo = false;
    private boolean isThree = false;
    private Long MaLong;


    /**
     * Binding is asynchronous, so modbusTCPService stays null until this callback runs; queries
     * and reboots sent before then do nothing.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className,
                                       IBinder service) {

            modbusTCPService = ((ModbusTCPService.LocalBinder) service)
                    .getService();
            if (modbusTCPService != null) {
                initService(modbusTCPService);

            }
        }

        public void onServiceDisconnected(ComponentName className) {

        }
    };

    /**
     * Follows Wi-Fi network changes: it refreshes the stored SSID, the IP strings and the label,
     * and initializes the collector connection when Wi-Fi becomes connected.
     */
    private BroadcastReceiver mWiFiStateChangedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                Parcelable parcelableExtra = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (null != parcelableExtra) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    NetworkInfo.State state = networkInfo.getState();
                    Log.d("wifi state >>", state.toString());

                    String newIPString = null;
                    String serverIpString = null;
                    WifiInfo info = mWiFiAdmin.getCurrentInfo();
                    int rssi = -1;
                    // With no WifiInfo, newIPString stays null, so the CONNECTED branch below
                    // skips initCollector.
                    if (info != null) {
                        String tmp = mCurrentSSID;

                        mCurrentSSID = info.getSSID();
                        if (!TextUtils.isEmpty(mCurrentSSID)
                                && mCurrentSSID.contains(UNKNOWN_SSID)) {
                            collectorStatus = -2;
                            mCurrentSSID = null;
                        }
                        // A switch from one known network to another marks the loaded protocol as
                        // not loaded, so the previous network's protocol is not kept for the new
                        // one.
                        if (tmp != null && !tmp.equals(mCurrentSSID)) {

                            ProtocolUtils.isLoadProtocolSucc = false;
                            ProtocolUtils.protocolName = null;
                        }
                        // 记录当前SSID
                        storeSSID(mWiFiAdmin.trimSSIDQuato(mCurrentSSID));
                        int ipAddress = info.getIpAddress();
                        newIPString = Net.ip2StrReverseOrder(ipAddress);//本机ip地址

                        int serviceIp = mWiFiAdmin.getServerIpAddress();
                        serverIpString = Net.ip2StrReverseOrder(serviceIp);
                        L.e("本机IP地址:" + ipAddress + "   str:" + newIPString + "---serviceIp:" + serviceIp + ">>>str:" + serverIpString);
                        rssi = info.getRssi();

                    }
                    // All three conditions are needed: a bound service, a change from a
                    // non-connected state, and an IP string taken from a non-null WifiInfo.
                    if (state == NetworkInfo.State.CONNECTED) {
                        ModbusTCPService tcpservice = getService();
                        if (tcpservice != null
                                && previousState != NetworkInfo.State.CONNECTED
                                && newIPString != null) {
                            tcpservice.initCollector(mCurrentSSID, newIPString,
                                    serverIpString);
                        }
                        if (rssi != -1) {
                            WifiManager.calculateSignalLevel(rssi, 4);
                        }

                    }

                    // Updated after the check above, so the next broadcast compares against this
                    // one.
                    previousState = state;

                    currentWifi.setText(mWiFiAdmin.trimSSIDQuato(mCurrentSSID));

                }

            }
        }

    };

    /**
     * Receives the replies for both request kinds on the main thread and returns false in every
     * branch.
     */
    private Handler reqHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            if (msg == null) {
                Log.d(TAG, "msg为null");
                return false;
            }


            L.e("WiFiDiagnosisActivity", String.format("router setting request call back , result:msg.what:%s,errCode:%s，reqVerCount：%s", msg.what, msg.arg1, reqVerCount));
            if (msg.what == RESULT_QUERY_NETWORKING_STUETS) {
                // arg1 1 marks a failed query reply; the query is resent until reqVerCount reaches
                // SEND_REQUEST_COUNT.
                if (msg.arg1 == 1) {
                    if (reqVerCount < SEND_REQUEST_COUNT) {
                        L.d(TAG, "   查询数采联网状态，发送次数：" + reqVerCount + ",重新请求ver数据");

                        reqVerCount++;
                        queryNetworkingStuetsDevice();
                    } else {
                        resetSetting();
                        L.d(TAG, "   查询数采联网状态，发送次数：" + reqVerCount);
                    }

                    return false;

                }
                // A non-null obj carries the reply text; everything after its last ':' is the
                // value, so "x:1,0,0" gives "1,0,0".
                if (msg.obj != null) {

                    ld.setSuccessText(getString(R.string.loading_success)).loadSuccess();
                    ld.close();

                    String ver_result = msg.obj.toString();
                    String ver = null;

                    try {
                        ver = ver_result.substring(ver_result.lastIndexOf(":") + 1).trim();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：ver=%s", ver));
                    // Needs at least two commas. With one comma, indexOf equals lastIndexOf, and
                    // with none both are -1. In either case the reply is dropped after the dialog
                    // has already closed, and the views keep their state.
                    if (ver == null || ver.indexOf(",") == ver.lastIndexOf(",")) {
                        return false;
                    }
                    String ver_string = ver;
                    // ver holds three comma-separated fields here: "1,0,0" gives trim "1", trim2
                    // "0", trim3 "0".
                    String trim = ver_string.substring(0, ver_string.indexOf(",")).trim();
                    // With more than two commas, trim3 keeps the remainder: "1,0,0,5" gives trim3
                    // "0,5", which makes isThree false.
                    String trim1 = ver_string.substring(ver_string.indexOf(",") + 1).trim();

                    String trim2 = trim1.substring(0, trim1.indexOf(",")).trim();
                    String trim3 = trim1.substring(trim1.indexOf(",") + 1).trim();

                    L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：trim=%s", trim));
                    L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：trim1=%s", trim2));
                    L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：trim3=%s", trim3));

                    // The first field reports the device-collector link as up with "1", while the
                    // other two report up with "0". Each reply sets every flag to the reported
                    // state.
                    isOne = "1".equals(trim);

                    isTwo = "0".equals(trim2);
                    isThree = "0".equals(trim3);
                    setView();


                } else {
                    ld.setFailedText(getString(R.string.loading_fail)).loadFailed();
                    ld.close();
                    showToast(R.string.collector_acquisition_failure);
                }

            } else if (msg.what == RESULT_REBOOT) {
                // Only arg1 0 is handled; a reboot reply with any other arg1 is ignored. Status 0
                // opens the front page, and any other status shows a toast and closes this screen.
                if (msg.arg1 == 0) {
                    SetCollectorRsp rsp = (SetCollectorRsp) msg.obj;

                    if (rsp.status == 0) {
                        intoSuccessActivity();
                    } else {
                        String tips = getString(R.string.restart) + getString(R.string.failed);
                        CustomToast.shortToast(mContext, tips);
                        finish();
                    }

                }

            } else if (msg.arg1 == 1) {
                ld.setFailedText(getString(R.string.loading_fail)).loadFailed();
                ld.close();
                showToast(R.string.link_collector_result_tip_timeout);
            }

            return false;
        }
    });

    private void findViewId() {
        currentWifi = findViewById(R.id.tv_current_wifi);//当前连接的WiFi名称

        diagnosisResult = findViewById(R.id.tv_diagnosis_result);//诊断结果

        deviceBtCollector = findViewById(R.id.iv_device_bt_collector);
        collectorBtRouter = findViewById(R.id.iv_collector_bt_router);
        routerBtCloud = findViewById(R.id.iv_router_bt_cloud);

        tvDiagnosisAdvice = findViewById(R.id.tv_diagnosis_advice);

        titleText = findViewById(R.id.title_text);
        finish = findViewById(R.id.finish);
        // All three clickable views go to onViewClicked, which tells them apart by id.
        findViewById(R.id.tv_re_link).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_re_diagnosis).setOnClickListener(this::onViewClicked);
        findViewById(R.id.finish).setOnClickListener(this::onViewClicked);



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // QMUI's skin factory is installed before super.onCreate, because LayoutInflater accepts
        // only one factory and AppCompat installs its own during super.onCreate.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);

        setContentView(R.layout.activity_wifi_diagnosis_new);

        findViewId();
        mContext = this;
        ld = new LoadingDialog(this);


        wifiName = getIntent().getStringExtra("wifi_name");//当前连接的WiFi名称
        isSplit = getIntent().getIntExtra("isSplit", 0);
        // Seeds the link states from the caller, so the first setView draws the caller's result
        // without a query.
        isOne = getIntent().getBooleanExtra("isOne", false);
        isTwo = getIntent().getBooleanExtra("isTwo", false);
        isThree = getIntent().getBooleanExtra("isThree", false);
        titleText.setText(R.string.network_configuration_failed);

        bindService(new Intent(this, ModbusTCPService.class),
                mServiceConnection, Context.BIND_AUTO_CREATE);

        // Created after bindService is called, but onServiceConnected is delivered on the main
        // thread after onCreate returns, so initService finds it set.
        mWiFiAdmin = new WiFiAdmin(this, "WIFI");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //获取当前窗体界面
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //设置状态栏颜色为透明，并获取当前窗体界面
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            //设置底部 导航栏颜色为透明
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
        setView();

        if (wifiName != null) {
            // Shows the caller's SSID until the receiver replaces it with the live one.
            currentWifi.setText(wifiName);
        }

    }

    /**
     * Each link image shows its own flag. Only the first false flag, checked in link order,
     * chooses the result and advice: isOne true with isTwo false shows the collector-router text
     * whatever isThree is. With all three true, both texts are left as they were.
     */
    private void setView() {
        if (isOne) {
            deviceBtCollector.setImageResource(R.mipmap.five_by_five);
        } else {
            deviceBtCollector.setImageResource(R.mipmap.zero_by_zero);
        }
        if (isTwo) {
            collectorBtRouter.setImageResource(R.mipmap.five_by_five);
        } else {
            collectorBtRouter.setImageResource(R.mipmap.zero_by_zero);
        }
        if (isThree) {
            routerBtCloud.setImageResource(R.mipmap.five_by_five);
        } else {
            routerBtCloud.setImageResource(R.mipmap.zero_by_zero);
        }

        if (!isOne) {//设备和数采
            diagnosisResult.setText(getString(R.string.device_bt_collector));
            setDiagnosisText(String.format(getResources().getString(R.string.diagnosis_collector_router3)));

        } else {
            if (!isTwo) {//数采和路由器
                diagnosisResult.setText(getString(R.string.collector_bt_router));
                setDiagnosisText(String.format(getResources().getString(R.string.diagnosis_collector_router2)));

            } else {
                if (!isThree) {//路由器和云端
                    diagnosisResult.setText(getString(R.string.router_bt_cloud));
                    setDiagnosisText(String.format(getResources().getString(R.string.diagnosis_collector_router1)));
                }

            }

        }

    }


    /**
     * Sends LinkSetCollectorReq with code 0x1D and value "1"; the reply comes to reqHandler as
     * RESULT_REBOOT. Nothing happens while the service is unbound, and a frame that is not sent
     * only shows a failure toast.
     */
    private void sendConnectRequest() {
        if (modbusTCPService != null) {
            String rebootValue = "1";//重启
            LinkSetCollectorReq cmd = new LinkSetCollectorReq((byte) 0x1D, rebootValue);


            if (!modbusTCPService.writeFrame(cmd, new DefaultResponseHandler(RESULT_REBOOT, RESULT_FAILED, reqHandler))) {
                CustomToast.shortToast(mContext, mContext.getString(R.string.failed));

            }
        }
    }


    /**
     * Asks for register 0x30. The loading dialog opens only if writeFrame accepted the frame, and
     * reqHandler closes it when the reply arrives.
     */
    private void queryNetworkingStuetsDevice() {
        L.d(TAG, "   sendRequestOrder 发起获取重启数采器，当前查询次数：" + reqVerCount);

        if (modbusTCPService != null) {
            byte[] register = new byte[]{(byte) 0x30};
            LinkGetDeviceDataReq cmd = new LinkGetDeviceDataReq(register);

            boolean res = modbusTCPService.writeFrame(cmd,
                    new DefaultResponseHandler(RESULT_QUERY_NETWORKING_STUETS, RESULT_FAILED, reqHandler));
            L.e(TAG, String.format("发送查询数采器版本，当前查询次数:%s, send result:%s", reqVerCount, res));

            if (!res) {
                Log.d(TAG, "查询Wi-Fi列表失败");

            } else {
                ld.setLoadingText(getString(R.string.loading_loading)).show();
            }
        }
    }


    /**
     * Called once the service binds. With no current WifiInfo nothing is initialized. Otherwise
     * the raw SSID, the phone's IP and the server IP go to initCollector, and the SSID is recorded
     * without quotes.
     */
    public void initService(ModbusTCPService service) {
        WifiInfo info = mWiFiAdmin.getCurrentInfo();
        String newStr = null;
        if (info == null) {
            Log.d(TAG, "current no wifi connected");
        } else {

            int newIp = info.getIpAddress();
            newStr = Net.ip2StrReverseOrder(newIp);//手机连接wifi分配到的ip地址

            int serviceIp = mWiFiAdmin.getServerIpAddress();
            String serviceIpStr = Net.ip2StrReverseOrder(serviceIp);
            String ssid = info.getSSID();
            mCurrentSSID = ssid;

            if (service != null) {
                storeSSID(mWiFiAdmin.trimSSIDQuato(ssid));

                L.e("service WiFi信息：assidStr(数采器wifi名称):" + ssid + ",newIPString（手机连接wifi分配到的ip地址）:" + newStr + ",serverIpString:" + serviceIpStr);
                service.initCollector(ssid, newStr, serviceIpStr);
            }

        }


    }

    public void storeSSID(String ssid) {
        L.e("set current store ssid:" + ssid);
        currentSSID = ssid;
    }

    public ModbusTCPService getService() {
        return modbusTCPService;
    }


    /**
     * Called only when the retry limit is reached.
     */
    private void resetSetting() {

        L.d(TAG, "resetSetting重置参数");

        reqVerCount = 0;//查询连接状态次数
    }


    /**
     * Parses the HTML advice and then finds the restart_collector text in the plain result, so
     * offsets match what is displayed. Only the device-collector advice gets the reboot span;
     * LinkMovementMethod is what lets that TextView deliver span clicks.
     */
    private void setDiagnosisText(String content) {
        if (TextUtils.isEmpty(content))
            return;

        SpannableString spannableString = new SpannableString(Html.fromHtml(content));

        String statusString = this.getString(R.string.restart_collector);

        int start = spannableString.toString().indexOf(statusString);//获取“重启数采器”文字在字符串中的位置
        int end = start + statusString.length();
        if (content.equals(getString(R.string.diagnosis_collector_router3))) {//设备和数采诊断建议
            // 重启数采器点击事件
            NoUnderlineClickableSpan clickableSpan = new NoUnderlineClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    sendConnectRequest();
                }
            };
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvDiagnosisAdvice.setText(spannableString);
            tvDiagnosisAdvice.setMovementMethod(LinkMovementMethod.getInstance());
            // 取消长按文字的背景颜色
            tvDiagnosisAdvice.setHighlightColor(Color.TRANSPARENT);
        } else {
            tvDiagnosisAdvice.setText(spannableString);
        }

    }


    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing FrontPageWiFiActivity,
     * this one included, and brings that instance to the front.
     */
    private void intoSuccessActivity() {

        Intent intent = new Intent(mContext, FrontPageWiFiActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);


    }


    @Override
    public void onResume() {
        super.onResume();

        // Registered here and removed in onPause, so Wi-Fi changes are handled only while the
        // screen is in the foreground.
        registerReceiver(mWiFiStateChangedReceiver, WiFiAdmin.getWifiIntentFilter());

        L.e("result >>>: 连接设备界面的 onResume()执行了");

    }


    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mWiFiStateChangedReceiver);
    }

    private void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with bindService in onCreate.
        unbindService(mServiceConnection);

    }

    public void onViewClicked(View view) {

        // Back and "re-link" both just close this screen; "re-diagnose" sends a new status query.
        if (view.getId() == R.id.finish) {//返回
            finish();
        } else if (view.getId() == R.id.tv_re_link) {//重新配网
            finish();
        } else if (view.getId() == R.id.tv_re_diagnosis) {//再次诊断
            queryNetworkingStuetsDevice();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The skin manager is registered only while the activity is started and is removed again in
     * onStop.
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

    /**
     * Link style for the advice text: fixed blue color, no underline, transparent background.
     * Subclasses supply onClick.
     */
    abstract static class NoUnderlineClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);//去掉下划线
            ds.setColor(Color.parseColor("#4B7EDA"));
            ds.bgColor = Color.TRANSPARENT;
        }
    }

}
