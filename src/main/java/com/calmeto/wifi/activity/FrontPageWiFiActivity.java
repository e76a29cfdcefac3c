/*
 * Wi-Fi pairing front page that binds ModbusTCPService and tracks which network the phone is on.
 * It polls the service's collector connection status every 2 or 4 seconds to update tv_state. When
 * the service connects, or a Wi-Fi NETWORK_STATE_CHANGED event reports CONNECTED, it passes the
 * SSID, the phone IP and the server IP to initCollector. collectorStatus is shared by the poll,
 * the receiver, the next-step button and getDeviceMsg; codes -2 and -1 block the next step with a
 * hint popup. Replies to the protocol query arrive on handler, which parses them into the static
 * ProtocolUtils.protocolName and isLoadProtocolSucc flags that other screens read.
 */
package com.calmeto.wifi.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.wifi.R;
import com.calmeto.wifi.collector.DefaultResponseHandler;
import com.calmeto.wifi.misc.Net;
import com.calmeto.wifi.modbus.wrapper.LinkGetDeviceDataReq;
import com.calmeto.wifi.service.ModbusTCPService;
import com.calmeto.wifi.util.DialogHintPop;
import com.calmeto.wifi.util.L;
import com.calmeto.wifi.util.ProtocolUtils;
import com.calmeto.wifi.util.WiFiAdmin;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.selrivia.frame10.frame.BaseActivity;

public class FrontPageWiFiActivity extends BaseActivity {
    /**
     * Android reports a hidden SSID as "<unknown ssid>", so this is matched with contains rather
     * than equals.
     */
    private static final String UNKNOWN_SSID = "unknown ssid";
    private static final String TAG = "FrontPageWiFiActivity";
    ImageButton finish;
    ImageView help;
    TextView nextStep;
    TextView tv_state;
    TextView titleText;
    private WiFiAdmin mWiFiAdmin;
    /**
     * Set in onCreate and used as the context for the hint popup.
     */
    public static FrontPageWiFiActivity mContext;


    private String currentSSID;


    /**
     * Keeps the trimmed SSID from trimSSIDQuato in currentSSID, while mCurrentSSID keeps the raw
     * value from WifiInfo.getSSID.
     */
    public void storeSSID(String str) {
        L.e("set current store ssid:" + str);
        currentSSID = str;
    }

    private void findViewId() {
        finish = findViewById(R.id.finish);
        help = findViewById(R.id.help);
        nextStep = findViewById(R.id.next_step);
        tv_state = findViewById(R.id.tv_state);
        titleText = findViewById(R.id.title_text);
        finish.setOnClickListener(this::onViewClicked);
        help.setOnClickListener(this::onViewClicked);
        nextStep.setOnClickListener(this::onViewClicked);
    }

    private NetworkInfo.State previousState = NetworkInfo.State.UNKNOWN;
    private String mCurrentSSID = null;
    /**
     * The poll interval in milliseconds: setConnectState resets it to 2000 on every pass and
     * raises it to 4000 only for status 0.
     */
    private int STATUS_REFRESH_TIME = 2000;
    public static String collectorVersion;
    private String currentPwd = "12345678";
    private String currentPwdAgain = "12345678";
    private QMUISkinManager skinManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The skin factory must be installed before super.onCreate, because a LayoutInflater
        // accepts only one factory and AppCompat installs its own during onCreate.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
        setContentView(R.layout.activity_front_page_wifi);
        findViewId();
        mContext = this;
        Intent serviceIntent = new Intent(this, ModbusTCPService.class);
        // Binding is asynchronous, so modbusTCPService stays null until mServiceConnection
        // receives the binder; code that uses it checks for null first.
        bindService(serviceIntent, mServiceConnection, BIND_AUTO_CREATE);
        mWiFiAdmin = new WiFiAdmin(this, "WIFI");
        registerReceiver(mWiFiStateChangedReceiver, WiFiAdmin.getWifiIntentFilter());
        initData();
        // The first poll runs 2 seconds after creation; the runnable then reschedules itself.
        handler.postDelayed(initProtoRunnable, STATUS_REFRESH_TIME);

    }

    /**
     * Status codes from the switch below: -2 collector Wi-Fi not connected, -1 collector Wi-Fi
     * with LAN only, 0 public network reachable, 1 server or collector connected. Until the
     * service answers, it stays -2.
     */
    private int collectorStatus = -2;

    private void setConnectState() {
        // Before the service is bound, the previous status (initially -2) is shown again.
        if (modbusTCPService != null)
            collectorStatus = modbusTCPService.isCollectorConnection();
        // Reset on every pass so the slower rate holds only while the status is 0. For example,
        // status 0 schedules the next poll after 4000 ms; if it then drops to -1, the one after
        // comes after 2000 ms.
        STATUS_REFRESH_TIME = 2000;
        switch (collectorStatus) {
            case -2://未连接
                Log.d(TAG, "数采器Wi-Fi断开");
                int disconnectedText = R.string.link_connect_wifi_disconnected;
                tv_state.setText(getString(R.string.link_connect_wifi_no_connecte));
                break;
            case -1://连接数采器wifi，局域网通信 无公网
                // With no SSID or a hidden one, tv_state keeps whatever it showed before.
                if (mCurrentSSID == null || mCurrentSSID.contains(UNKNOWN_SSID)) {
                    Log.d(TAG, "数采器Wi-Fi连接，进行UDP通信中");
                    int noConnectText = R.string.link_connect_wifi_no_connecte;

                } else {
                    Log.d(TAG, "数采器Wi-Fi连接，进行UDP通信中");
                    int connectingText = R.string.link_connect_wifi_connected;
                    tv_state.setText(getString(R.string.link_connect_wifi_connecting) + mWiFiAdmin.trimSSIDQuato(mCurrentSSID));

                }
                break;

            case 0://有公网
                STATUS_REFRESH_TIME = 4000;
                Log.d(TAG, "可以进行TCP通信了");
                int connectText = R.string.link_connect_wifi_connect;
                tv_state.setText(getString(R.string.link_connect_wifi_connected) + mWiFiAdmin.trimSSIDQuato(mCurrentSSID));
                break;
            case 1://服务器或数采器连接状态
                int connectedText = R.string.link_connect_wifi_connected;
                tv_state.setText(getString(R.string.link_connect_wifi_connected) + mWiFiAdmin.trimSSIDQuato(mCurrentSSID));
                break;
        }

        L.e("连接状态》》：collectorStatus：" + collectorStatus);

    }


    /**
     * Shown when next step is pressed while the status is -2 or -1; the confirm button only closes
     * it.
     */
    private void showDialog() {
        DialogHintPop dialogHintPop = new DialogHintPop(mContext);
        dialogHintPop.setCustomConfirmListener(() -> {
            dialogHintPop.dismiss();
        });
        new XPopup.Builder(mContext).autoOpenSoftInput(false).isViewMode(false)
                .isDestroyOnDismiss(true)
                .asCustom(dialogHintPop)
                .show();
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName n, IBinder binder) {
            // The cast requires the service to run in this process and return its LocalBinder.
            modbusTCPService = ((ModbusTCPService.LocalBinder) binder).getService();

            if (modbusTCPService != null) {
                initService(modbusTCPService);
            }
        }

        public void onServiceDisconnected(ComponentName n) {

        }
    };

    /**
     * Reads the current Wi-Fi info, converts both integer addresses with Net.ip2StrReverseOrder,
     * and hands the raw SSID and both IP strings to the service. With no Wi-Fi info it only logs
     * and leaves mCurrentSSID unchanged.
     */
    public void initService(ModbusTCPService service) {
        WifiInfo wifiInfo = mWiFiAdmin.getCurrentInfo();
        if (wifiInfo == null) {
            Log.d(TAG, "current no wifi connected");
        } else {
            int ipInt = wifiInfo.getIpAddress();
            int serviceIP = mWiFiAdmin.getServerIpAddress();
            String ipString = Net.ip2StrReverseOrder(ipInt);///本机ip地址
            String serviceIpString = Net.ip2StrReverseOrder(serviceIP);
            String sssidStr = wifiInfo.getSSID();
            mCurrentSSID = sssidStr;
            if (service != null) {
                storeSSID(mWiFiAdmin.trimSSIDQuato(sssidStr));
                L.e("service WiFi信息：" + "sssidStr(数采器wifi名称):" + sssidStr + ",newIPString（手机连接wifi分配到的ip地址）:" + ipString + ",serverIpString:" + serviceIpString);
                service.initCollector(sssidStr, ipString, serviceIpString);


            }
        }
    }


    public ModbusTCPService getService() {
        return modbusTCPService;
    }

    private ModbusTCPService modbusTCPService;

    /**
     * Only NETWORK_STATE_CHANGED_ACTION events that carry a NetworkInfo extra are handled; all
     * others are ignored.
     */
    private BroadcastReceiver mWiFiStateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                State state;
                Parcelable parcelableExtra = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (null != parcelableExtra) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    state = networkInfo.getState();
                    Log.d("wifi state >>", networkInfo.getState().toString());
                    WifiInfo currentInfo = mWiFiAdmin.getCurrentInfo();
                    String newIPString = null;
                    String serviceIpString = null;
                    if (currentInfo != null) {

                        // The previous SSID is kept so a change of network can clear the cached
                        // protocol. When it was null, no reset happens.
                        String previousSSID = mCurrentSSID;
                        mCurrentSSID = currentInfo.getSSID();
                        // A hidden SSID marks the collector as disconnected until the next poll
                        // reads the service again.
                        if (!TextUtils.isEmpty(mCurrentSSID) && mCurrentSSID.contains(UNKNOWN_SSID)) {
                            collectorStatus = -2;
                            mCurrentSSID = null;
                        }
                        if (previousSSID != null && !previousSSID.equals(mCurrentSSID)) {
                            // Clearing these makes getDeviceMsg query the protocol again for the
                            // new network.
                            ProtocolUtils.isLoadProtocolSucc = false;
                            ProtocolUtils.protocolName = null;
                        }

                        storeSSID(mWiFiAdmin.trimSSIDQuato(mCurrentSSID));
                        int ipInt = currentInfo.getIpAddress();
                        newIPString = Net.ip2StrReverseOrder(ipInt);
                        int serviceIP = mWiFiAdmin.getServerIpAddress();
                        serviceIpString = Net.ip2StrReverseOrder(serviceIP);
                        // The version is cleared on every handled event that has Wi-Fi info, so it
                        // is re-read after reconnecting.
                        collectorVersion = null;
                        L.e("本机IP地址:" + ipInt + "   str:" + newIPString + "---serviceIp:" + serviceIP + ">>>str:" + serviceIpString);

                        int frequencyInt = currentInfo.getRssi();
                    }

                    // initCollector runs only on CONNECTED and only when Wi-Fi info supplied an IP
                    // string; the SSID passed is the raw form, or null if it was hidden.
                    if (State.CONNECTED == state) {
                        if (modbusTCPService == null) {
                            modbusTCPService = getService();
                        }
                        if (modbusTCPService != null) {
                            if (newIPString != null)
                                modbusTCPService.initCollector(mCurrentSSID, newIPString, serviceIpString);
                        }
                    }
                    previousState = state;
                }
            }
        }
    };

    private static final int HANDLER_WHAT_COLLECTOR_VERSION = 101;

    /**
     * The runnable reschedules itself after each pass until onDestroy removes it.
     */
    Runnable initProtoRunnable = new Runnable() {
        @Override
        public void run() {
            L.d(String.format("the current status（-1，未连接到数采器，0：已就绪，1：已连接）:%s ，刷新时间间隔：%s", collectorStatus, STATUS_REFRESH_TIME));
            if (modbusTCPService == null) {
                modbusTCPService = getService();
            }
            setConnectState();
            handler.postDelayed(this, STATUS_REFRESH_TIME);
        }
    };

    Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case HANDLER_WHAT_COLLECTOR_VERSION:
                String text = msg.obj.toString();
                // Drops everything up to and including the last colon plus one more character. The
                // version then starts one character before the first dot: "0230,A#V1.05" gives
                // "1.05". With no dot, the substring index is negative, the exception is caught
                // and the version stays null.
                text = text.substring(text.lastIndexOf(":") + 2);
                String collectorVersionStr = null;
                try {
                    collectorVersionStr = text.substring(text.indexOf('.') - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each '#'-separated part is cut at its first comma, and empty parts stay null.
                // "0230,A#V1.05" gives ["0230", "V1.05"].
                String[] spiltArr1 = text.split("#");
                String[] spiltArr2 = new String[spiltArr1.length];
                if (collectorVersionStr != null)
                    collectorVersion = collectorVersionStr;
                L.e("本地版：" + text + ",数采器版本：" + collectorVersionStr);
                for (int i = 0; i < spiltArr1.length; i++) {
                    if (!TextUtils.isEmpty(spiltArr1[i]))
                        spiltArr2[i] = spiltArr1[i].split(",")[0];
                }
                // The protocol name is set only when the reply held at least one '#'. A first
                // field of "0230" maps to "0942.json"; any other field maps to that field plus
                // ".json", for example "0321" to "0321.json".
                if (spiltArr2.length > 1) {
                    if (spiltArr2[0].equals("0230"))
                        ProtocolUtils.protocolName = "0942.json";
                    else
                        ProtocolUtils.protocolName = spiltArr2[0] + ".json";
                    // protocolName is non-null here, so this branch always marks the protocol as
                    // loaded.
                    if (ProtocolUtils.protocolName != null)
                        ProtocolUtils.isLoadProtocolSucc = true;
                }
                break;
            // A failed query is re-sent through getDeviceMsg, so retries continue while the status
            // stays 0 and stop once it changes.
            case HANDLER_WHAT_PROTOCOL_QUERY_FAILED:
                getDeviceMsg();
                break;
            default:
                break;
        }
        L.i("test》》》》：" + ProtocolUtils.protocolName);
        return false;
    });

    private void getDeviceMsg() {
        // The query is sent only while the public network is reachable, the service is bound and
        // no protocol has been loaded yet.
        if (collectorStatus != 0)//0代表能连接上公网
            return;
        if (modbusTCPService == null) {
            modbusTCPService = getService();
        }
        if (modbusTCPService != null) {
            if (!ProtocolUtils.isLoadProtocolSucc) {
                LinkGetDeviceDataReq req = new LinkGetDeviceDataReq(new byte[]{(byte) 0x0E});
                L.e("");
                // The reply arrives on handler as HANDLER_WHAT_COLLECTOR_VERSION;
                // HANDLER_WHAT_PROTOCOL_QUERY_FAILED is also passed and leads back to getDeviceMsg.
                L.e("查询设备协议》》》》》》" + modbusTCPService.writeFrame(req, new DefaultResponseHandler(HANDLER_WHAT_COLLECTOR_VERSION,
                        HANDLER_WHAT_PROTOCOL_QUERY_FAILED, handler)));
            }
        }
    }

    public static final int HANDLER_WHAT_PROTOCOL_QUERY_FAILED = 2;

    /**
     * Fills the title and help icon, which need the views found in findViewId.
     */
    private void initData() {
        help.setVisibility(View.VISIBLE);
        titleText.setText(R.string.wifi_pairing);
        registerReceiver(mWiFiStateChangedReceiver, WiFiAdmin.getWifiIntentFilter());
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.finish) {
            finish();
        } else if (view.getId() == R.id.help) {
            Intent intent = new Intent(this, WiFiHelpPageActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.next_step) {
            // Before the first poll the status is -2, so next step shows the hint until the
            // service reports 0 or 1.
            if (collectorStatus == -2 || collectorStatus == -1) {
                showDialog();
            } else {
                Intent intent = new Intent(this, WiFiConfigActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-rescheduling poll; without this it would keep touching the destroyed
        // views.
        if (handler != null)
            handler.removeCallbacks(initProtoRunnable);

        if (mWiFiStateChangedReceiver != null)
            unregisterReceiver(mWiFiStateChangedReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null)
            skinManager.register(this);        // 注册后才能使用
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null)
            skinManager.unRegister(this);        // 取消注册后不再使用
    }

}
