/*
 * Shows the screen for a finished network setup, with the Wi-Fi name passed in the intent, and
 * binds ModbusTCPService. Once bound, it hands the phone's current SSID, its IP and the server IP
 * to the service's initCollector. A one-second RxJava timer opens the system Wi-Fi settings after
 * 15 ticks. The networking-status query writes a frame through the service. Replies reach
 * reqHandler, which resends failed answers up to SEND_REQUEST_COUNT times and opens
 * WiFiSuccessActivity once all three status flags are set; a failed write opens
 * WiFiDiagnosisActivity instead. A second handler parses a version reply into collectorVersion and
 * ProtocolUtils.protocolName, and onDestroy unbinds the service and stops the timer.
 */
package com.calmeto.wifi.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.wifi.R;
import com.calmeto.wifi.collector.DefaultResponseHandler;
import com.calmeto.wifi.misc.Net;
import com.calmeto.wifi.modbus.wrapper.LinkGetDeviceDataReq;
import com.calmeto.wifi.service.ModbusTCPService;
import com.calmeto.wifi.util.L;
import com.calmeto.wifi.util.ProtocolUtils;
import com.calmeto.wifi.util.Utils;
import com.calmeto.wifi.util.WiFiAdmin;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.selrivia.frame10.frame.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * @apiNote ：连网成功的界面
 */
public class NetworkConfigSuccessActivity extends BaseActivity {

    private static final int RESULT_SSID_SET = 0;
    private static final int RESULT_PWD_SET = 1;
    private static final int RESULT_REBOOT = 2;
    /**
     * Given to DefaultResponseHandler as its failure code in queryNetworkingStuetsDevice.
     */
    private static final int RESULT_FAILED = 3;
    private static final String TAG = "WiFiConfigProcessActivity";
    private static final String UNKNOWN_SSID = "unknown ssid";
    private ServiceConnection mServiceConnection;
    //服务
    private ModbusTCPService modbusTCPService;
    private static boolean initLoadingFlag;
    private QMUISkinManager skinManager;//注册换肤管理器
    /**
     * Static handle to the live instance, assigned in onCreate, in the same way that
     * finishAllActivity reaches the other screens through their static mContext fields.
     */
    public static NetworkConfigSuccessActivity mContext;
    private WiFiAdmin mWiFiAdmin;
    /**
     * 1.用来记录wifi连接的当前状态
     */
    private NetworkInfo.State previousState = NetworkInfo.State.UNKNOWN;

    /**
     * 2.用来记录是否已经连接上指定设备的ssid
     */
    private String mCurrentSSID = null;

    /**
     * 3.wifi超时连接的标志位
     */
    private boolean isTimeout = false;

    private int RESULT_QUERY_IS_REBOOT = 1013;
    /**
     * reqHandler only acts on messages whose what equals this code.
     */
    private int RESULT_QUERY_NETWORKING_STUETS = 1014;

    /**
     * -2:初始状态，没有发起任何请求
     * -1:未连接到数采器
     * 0：已就绪
     * 1：已连接
     */
    private int collectorStatus = -2;//当前状态
    /**
     * Number of resends so far; it is incremented before each resend, so with SEND_REQUEST_COUNT
     * at 2 at most two resends follow the first request.
     */
    private int reqVerCount = 0;
    private Disposable mTimerDisposable;

    /**
     * 联网状态查询的最大重发次数
     */
    private static final int SEND_REQUEST_COUNT = 2;
    /**
     * 状态刷新时间
     */
    private int STATUS_REFRESH_TIME = 2 * 1000;
    public static String collectorVersion;//数采器版本号
    TextView currentBle;
    TextView title_text;
    private static int deviceVersion = -1;
    /**
     * The three status flags start from the intent extras and are only ever switched to true by
     * reply parsing; they are also forwarded to the diagnosis screen.
     */
    private boolean isOne = false;
    private boolean isTwo = false;
    private boolean isThree = false;
    /**
     * Cleared when the timer opens the system Wi-Fi settings.
     */
    private boolean isReboot = true;
    String wifiName;

    /**
     * Must run after setContentView, since the views are looked up in the inflated layout; both
     * buttons are routed to onViewClicked.
     */
    private void findViewId() {
        currentBle = findViewById(R.id.tv_current_wifi);
        title_text = findViewById(R.id.title_text);
        findViewById(R.id.finish).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_confirm).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(NetworkConfigSuccessActivity.this);
        // The skin factory is installed before super.onCreate and setContentView because a
        // LayoutInflater accepts a factory only once and only before it inflates views.
        LayoutInflaterCompat.setFactory2(layoutInflater
                , new QMUISkinLayoutInflaterFactory(NetworkConfigSuccessActivity.this
                        , layoutInflater));
        skinManager = QMUISkinManager.defaultInstance(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wifi_success);
        findViewId();
        mContext = NetworkConfigSuccessActivity.this;
        title_text.setText(R.string.network_configuration_suc);

        // The binder is cast to ModbusTCPService.LocalBinder, so this connection expects the
        // service to run in the same process; the bound service is then passed to initService.
        mServiceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                modbusTCPService = ((ModbusTCPService.LocalBinder) service).getService();

                if (modbusTCPService != null) {
                    initService(modbusTCPService);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(NetworkConfigSuccessActivity.this, ModbusTCPService.class);
        //绑定服务
        bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        mWiFiAdmin = new WiFiAdmin(this, "WIFI");
        // Missing boolean extras default to false.
        wifiName = getIntent().getStringExtra("wifi_name");
        isOne = getIntent().getBooleanExtra("isOne", false);
        isTwo = getIntent().getBooleanExtra("isTwo", false);
        isThree = getIntent().getBooleanExtra("isThree", false);
        currentBle.setText(wifiName);
        setTimer();
    }

    /**
     * 初始化服务
     *
     * @param modbusTCPService 已绑定的服务
     */
    public void initService(ModbusTCPService modbusTCPService) {
        // When no Wi-Fi is connected, only a log line is written and the service receives nothing.
        WifiInfo currentInfo = mWiFiAdmin.getCurrentInfo();
        if (currentInfo == null) {
            Log.d(TAG, "current no wifi connected");
        } else {
            //新连接的wifi的ip地址
            String newIPString = Net.ip2StrReverseOrder(currentInfo.getIpAddress());
            //服务器的ip地址
            String serverIpString = Net.ip2StrReverseOrder(mWiFiAdmin.getServerIpAddress());
            String ssid = currentInfo.getSSID();
            // Kept as getSSID returns it, which may be wrapped in quotes; Utils.trimSSIDQuato
            // strips them wherever the SSID is passed on.
            mCurrentSSID = ssid;
            //将抽取出来的有效值传递到service
            if (modbusTCPService != null) {
                L.e("service WiFi信息：" + "ssidStr(数采器wifi名称):" + ssid + ",newIPString（手机连接wifi分配到的ip地址）:" + newIPString + ",serverIpString:" + serverIpString);
                modbusTCPService.initCollector(ssid, newIPString, serverIpString);
            }
        }
    }

    public ModbusTCPService getService() {
        return modbusTCPService;
    }

    /**
     * 获取数采器当前的联网状态
     */
    private void queryNetworkingStuetsDevice() {
        L.d(TAG, "   sendRequestOrder 发起获取重启数采器，当前查询次数：" + reqVerCount);
        if (modbusTCPService != null) {
            LinkGetDeviceDataReq request = new LinkGetDeviceDataReq(new byte[]{0x30});
            // The response handler gets the success code, the failure code and reqHandler, so the
            // reply is delivered back into reqHandler; the boolean only reports whether the frame
            // could be written.
            boolean result = modbusTCPService.writeFrame(request, new DefaultResponseHandler(RESULT_QUERY_NETWORKING_STUETS, RESULT_FAILED, reqHandler));
            L.e(TAG, String.format("发送查询数采器版本，当前查询次数:%s, send result:%s", reqVerCount, result));
            // On a failed write the diagnosis screen opens with the trimmed SSID and the current
            // flags, while this screen stays open.
            if (!result) {
                Log.d(TAG, "查询联网状态失败");
                Intent intent = new Intent(this, WiFiDiagnosisActivity.class);
                intent.putExtra("wifi_name", Utils.trimSSIDQuato(mCurrentSSID));
                intent.putExtra("isOne", isOne);
                intent.putExtra("isTwo", isTwo);
                intent.putExtra("isThree", isThree);
                startActivity(intent);
            }

        }
    }


    /**
     * 数采器版本及协议文件处理
     */
    Handler handler = new Handler(msg -> {
        if (msg.what == 101) {
            String version = msg.obj.toString();
            // Skips the last colon and one more character. For "ver: 0230,a#0942,b" this gives
            // "0230,a#0942,b", and its '#' segments "0230,a" and "0942,b" yield the first fields
            // "0230" and "0942".
            int ginIndex = version.lastIndexOf(":");
            String vervsion = version.substring(ginIndex + 2);
            String collectorVer = null;
            try {
                int pointIndex = vervsion.indexOf('.');
                // Starts one character before the first '.', so "V1.2" gives "1.2". Without a '.',
                // the start index is -2, substring throws, and collectorVer stays null, which
                // leaves collectorVersion unchanged.
                collectorVer = vervsion.substring(pointIndex - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String[] albumArray = vervsion.split("#");
            int albumSize = albumArray.length;
            String[] albumAttrArray = new String[albumSize];
            if (collectorVer != null) {
                collectorVersion = collectorVer;
            }
            L.e("本地版：" + vervsion + ",数采器版本：" + collectorVer);
            for (int i = 0; i < albumArray.length; i++) {
                if (!TextUtils.isEmpty(albumArray[i])) {
                    String albumInfo = albumArray[i];
                    String[] albumInfoArray = albumInfo.split(",");
                    albumAttrArray[i] = albumInfoArray[0];
                }
            }
            // Needs at least two '#' segments; in the example the first field "0230" selects
            // "0942.json", and any other first field selects that field plus ".json".
            if (albumAttrArray.length > 1) {
                if (albumAttrArray[0].equals("0230")) {
                    ProtocolUtils.protocolName = "0942.json";
                } else {
                    ProtocolUtils.protocolName = albumAttrArray[0] + ".json";
                }
                // protocolName has just been assigned, so isLoadProtocolSucc becomes true whenever
                // this branch runs.
                if (ProtocolUtils.protocolName != null) {
                    ProtocolUtils.isLoadProtocolSucc = true;
                }
            }

        }
        L.i("test》》》》：" + ProtocolUtils.protocolName);

        return false;
    });


    /**
     * 数采器联网状态处理
     * msg.arg1==1：请求失败，重新查询，最多重发 SEND_REQUEST_COUNT 次
     * 否则解析返回的三项状态，全部满足时进入连网成功界面
     */
    private Handler reqHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg == null) {
                Log.d(TAG, "msg为null");
                return false;
            }

            if (msg.what == RESULT_QUERY_NETWORKING_STUETS) {
                L.e(TAG, String.format("tips ,成功：联网状态 进来了=%s", deviceVersion));
                // arg1 equal to 1 is treated as a failed reply. The query is resent until
                // reqVerCount reaches SEND_REQUEST_COUNT; after that the failure is only logged
                // and the screen stays.
                if (msg.arg1 == 1) {
                    if (reqVerCount < SEND_REQUEST_COUNT) {
                        L.d(TAG, "   查询数采器联网状态，发送次数：" + reqVerCount + ",重新请求ver数据");
                        reqVerCount++;
                        queryNetworkingStuetsDevice();
                    } else {
                        L.d(TAG, "   查询数采器联网状态，发送次数：" + reqVerCount);
                    }
                    return false;
                }
                if (msg.obj != null) {
                    String NETWORKING_STUETS = msg.obj.toString();
                    int ginIndex = NETWORKING_STUETS.lastIndexOf(":");
                    String ver = NETWORKING_STUETS.substring(ginIndex + 1).trim();
                    L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：ver=%s", ver));
                    // Equal first and last comma positions mean zero commas or one comma, as in
                    // "1, 0", so the reply is ignored.
                    if (ver == null || ver.indexOf(",") == ver.lastIndexOf(",")) {
                        return false;
                    } else {
                        // The text after the last colon holds at least two commas here; for
                        // "1, 0, 0" this yields trim "1", trim2 "0", trim3
                        // "0".
                        String trim = ver.substring(0, ver.indexOf(",")).trim();
                        String trim1 = ver.substring(ver.indexOf(",")+1).trim();
                        String trim2 = trim1.substring(0, trim1.indexOf(",")).trim();
                        String trim3 = trim1.substring(trim1.indexOf(",")+1).trim();
                        L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：trim=%s", trim));
                        L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：trim1=%s", trim2));
                        L.e(TAG, String.format("tips ,NETWORKING_STUETS 成功：trim3=%s", trim3));
                        // The first value must be "1" and the other two must be "0". A reply such
                        // as "0, 1, 1" changes no flag, so the conditions can be met across
                        // several replies or from the intent extras.
                        if ("1".equals(trim)) {
                            isOne = true;
                        }
                        if ("0".equals(trim2)) {
                            isTwo = true;
                        }
                        if ("0".equals(trim3)) {
                            isThree = true;
                        }
                        // When all three flags hold, the success screen opens with the trimmed
                        // SSID and this screen finishes so that it leaves the back stack.
                        if (isOne && isTwo && isThree) {
                            Intent intent = new Intent(NetworkConfigSuccessActivity.this, WiFiSuccessActivity.class);
                            intent.putExtra("wifi_name", Utils.trimSSIDQuato(mCurrentSSID));
                            startActivity(intent);
                            finish();
                        }
                    }

                }
            }
            return false;
        }
    });

    /**
     * Confirm closes the whole setup flow; the finish view closes only this screen.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            finishAllActivity();
        } else if (view.getId() == R.id.finish) {
            finish();
        }
    }

    private void setTimer() {
        // interval emits 0, 1, 2 and so on, with the first tick at once. At tick 15, about fifteen
        // seconds in, the settings open and the subscription disposes itself, so no further ticks
        // arrive. Ticks are observed on the main thread, so mTimerDisposable is already assigned
        // when tick 15 runs.
        mTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())//时间间隔/间隔时间单位/
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    //15秒后打开系统WiFi设置
                    if (15 - aLong == 0) {
                        isReboot = false;
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                        mTimerDisposable.dispose();
                    }
                });
    }

    /**
     * Finishes the static instances of the three earlier setup screens, then this one. An
     * exception from any call ends the sequence in a catch block that does nothing.
     */
    private void finishAllActivity() {
        try {
            if (FrontPageWiFiActivity.mContext != null) {
                FrontPageWiFiActivity.mContext.finish();
            }
            if (WiFiConfigActivity.mContext != null) {
                WiFiConfigActivity.mContext.finish();
            }
            if (WiFiConfigProcessActivity.mContext != null) {
                WiFiConfigProcessActivity.mContext.finish();
            }
            finish();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bindService call in onCreate.
        unbindService(mServiceConnection);
        setRemoveCallbacks();
    }


    /**
     * Removes pending posts of initProtoRunnable and disposes the timer, so neither of them runs
     * after the activity is destroyed.
     */
    private void setRemoveCallbacks() {
        if (handler != null && initProtoRunnable != null) {
            handler.removeCallbacks(initProtoRunnable);
        }
        if (mTimerDisposable != null) {
            mTimerDisposable.dispose();
        }
    }




    @Override
    public void onStart() {
        super.onStart();
        // Skin registration in onStart is paired with unRegister in onStop, so the activity only
        // receives skin changes while it is visible.
        if (skinManager != null)
            skinManager.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null)
            skinManager.unRegister(this);
    }

    /**
     * initProtoRunnable
     */
    Runnable initProtoRunnable = new Runnable() {
        // Logs collectorStatus, fetches the service again if the field is null, and reposts itself
        // every STATUS_REFRESH_TIME, which is 2000 ms, until setRemoveCallbacks removes it.
        @Override
        public void run() {
            L.d(String.format("the current status（-1，未连接到数采器，0：已就绪，1：已连接）:%s ，刷新时间间隔：%s", collectorStatus, STATUS_REFRESH_TIME));
            if (modbusTCPService == null) {
                modbusTCPService = getService();
            }
            handler.postDelayed(this, STATUS_REFRESH_TIME);
        }


    };
}
