/*
 * Reads a fixed list of AT query commands from a connected BLE device, one at a time, and shows
 * the parsed answers on one screen: two part-number fields, online status, firmware version, a
 * signal icon and the baud rate. The screen also offers pull-to-refresh, a confirmed reboot
 * command and copying the device name. sendData writes the command at position, and a successful
 * write triggers read() 300 ms later. read() parses the reply into readMap and acknowledges it
 * through handler, which runs on its own looper thread and writes the next command. When the list
 * is exhausted, or a stop message arrives, setTextValue renders readMap on the UI thread;
 * position, readMap and handler are shared by the UI thread, short worker threads and that looper
 * thread.
 */
package com.calmeto.smartclient.ess.ble.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.bluetooth.activitys.AbleActivity;
import com.calmeto.smartclient.ess.adapter.bluetooth.activitys.utils.BinaryConversionUtils;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.utils.Utils;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrivia.frame10.frame.BaseActivity;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.yiyatech.utils.ext.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import misc.Net;

public class AbleMessageActivity extends BaseActivity{
    ImageView leftFinish,chongQi,ivSignal;
    TextView tv_numP1,tv_numP2,status,guJianVersion,tv_devName,boTeNum;
    SmartRefreshLayout smart;
    private LoadingDialog ld;
    private Context context;
    private QMUISkinManager skinManager;

    private BleDevice bleDevice;
    private String rw_uuid_service,rw_uuid_chara;
    private Disposable disposable;
    /**
     * Commands are sent in list order with position as the index; replies are recognised in read()
     * by their own prefix, not by position, so the order only sets the send sequence.
     */
    private List<String> writeDevice = new ArrayList<>();
    private List<String> readDevice = new ArrayList<>();
    /**
     * Parsed values keyed by PN1, PN2, status, guJianVersion, ivSignal and boTeNum; filled on the
     * UI thread by read() and consumed by setTextValue, which supplies a default for any key not
     * set.
     */
    private Map<String,String> readMap = new HashMap<>();
    private CommonDialog commonDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The skin factory has to be installed on the inflater before setContentView inflates any
        // view, which is why this happens before super.onCreate.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
        setContentView(R.layout.activity_able_message);
        // Must follow setContentView, since it looks up views in the inflated layout and attaches
        // the click listeners.
        findViewId();
        context = this;
        // The intent must carry bleDevice and both UUID extras; the log call below dereferences
        // bleDevice, so a missing device fails here.
        bleDevice = getIntent().getParcelableExtra("bleDevice");
        rw_uuid_chara = getIntent().getStringExtra("rw_uuid_chara");
        rw_uuid_service = getIntent().getStringExtra("rw_uuid_service");
        Log.i(TAG, "onCreate: "+bleDevice.getName()+"=="+rw_uuid_chara+"=="+rw_uuid_service);
        writeDevice.add("AT+INTPARA2?");//SN
        writeDevice.add("AT+INTPARA48?");//状态
        writeDevice.add("AT+INTPARA55?");//信号
        writeDevice.add("AT+INTPARA1?");
        writeDevice.add("AT+INTPARA5?");//固件
        writeDevice.add("AT+INTPARA26?");
        writeDevice.add("AT+UART?");//波特率
        // Index 0 to 5 lines up with the six entries of signalThresholds used by setImage.
        signalIcons = new Drawable[6];
        signalIcons[0] = ContextCompat.getDrawable(context,R.drawable.sv_lv1); // 1级别图标
        signalIcons[1] = ContextCompat.getDrawable(context,R.drawable.sv_lv2); // 2级别图标
        signalIcons[2] = ContextCompat.getDrawable(context,R.drawable.sv_lv3); // 3级别图标
        signalIcons[3] = ContextCompat.getDrawable(context,R.drawable.sv_lv4); // 4级别图标
        signalIcons[4] = ContextCompat.getDrawable(context,R.drawable.sv_lv5); // 5级别图标
        signalIcons[5] = ContextCompat.getDrawable(context,R.drawable.sv_lv6); // 6级别图标
        //下拉刷新
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting position makes a refresh start again from the first command in
                // writeDevice.
                position=0;
                if (bleDevice!=null){
                    // With a known but disconnected device, only a toast is shown and the spinner
                    // is stopped; no command is written.
                    if (!BleManager.getInstance().isConnected(bleDevice)){
                        showToast(getString(R.string.bluetooth));
                        smart.finishRefresh();
                    }else {
                        sendData();
                    }
                }else {
                    sendData();
                }
            }
        });
        //请求服务
        ld = new LoadingDialog(this);
        // Closed by setTextValue once a round ends, or by a write failure.
        ld.setLoadingText(getString(R.string.loding))
                .show();
        sendData();
    }

    //循环发送数据
    private void sendData(){
        // quitSafely lets messages that are already due finish, then ends the previous looper
        // thread, so acknowledgements only reach the handler created below.
        if (handler!=null){
            handler.getLooper().quitSafely();
        }
        // Starts the chain: after 200 ms it writes the command at position, and the write callback
        // then drives the read and the acknowledgement.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                    // Guards get(position) against an empty command list; the list is filled in
                    // onCreate, so this branch normally runs.
                    if (writeDevice.size()>0){//发送当前位置的数据
                        wirte(writeDevice.get(position));
                        showLog("发指令"+writeDevice.get(position));
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();
        // SendMessage and the stop paths post to the handler field, so they depend on this thread
        // having assigned it before the first reply is acknowledged.
        new Thread(() -> {
                Looper.prepare();
                // Each call to sendData quits the previous round's looper, then starts a fresh
                // looper thread and replaces handler.
                // Messages carry a String: "指令收到Over" moves on to the next command and
                // "停止发送" ends the round.
                handler = new Handler() {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        String resDate = (String) msg.obj;
                        if (resDate.equals("指令收到Over")){
                            // Worked trace with seven commands: acknowledgements move position
                            // from 1 to 6 and each one writes the command at that index; the
                            // seventh makes it 7, which falls to the else branch below.
                            position++;
                            showLog(resDate);
                            //判断是否是最后一条数据
                            if (position<=(writeDevice.size()-1)){
                                //发送当前数据
                                if (position==(writeDevice.size()-1)){
                                    showLog("发指令: "+writeDevice.get(position));
                                    wirte(writeDevice.get(position));
                                    smart.finishRefresh();
                                }else if(position<(writeDevice.size()-1)){
                                    //发送当position不等于最末端数据时
                                    try {
                                        // This sleep blocks the looper thread, spacing commands
                                        // 200 ms apart; a stop message queued meanwhile waits
                                        // until it ends.
                                        Thread.sleep(200);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    showLog("发指令: "+writeDevice.get(position));
                                    wirte(writeDevice.get(position));
                                }
                            }else {
                                // position has passed the last index, so every command was
                                // acknowledged: render the results and end this looper thread.
                                setTextValue();
                                handler.getLooper().quitSafely();
                            }
                        }else if (resDate.equals("停止发送")){
                            // Posted by a read failure, the back button or the left button;
                            // whatever readMap holds so far is rendered before the looper quits.
                            showLog("停止发送");
                            setTextValue();
                            handler.getLooper().quitSafely();
                        }
                    }
                };
                Looper.loop();
            }).start();
    }

    private  Drawable[] signalIcons;
    /**
     * Upper bounds, inclusive, for icon levels 1 to 6.
     */
    private final int[] signalThresholds = {24, 39, 54, 69, 84, 100};
    /**
     * Picks the first threshold at or above the strength. For example, 24 gives index 0, 50 gives
     * index 2, 100 gives index 5, a negative value gives 0, and anything above 100 keeps the
     * default index 5.
     */
    private Drawable setImage(int signalStrength) {
        int iconIndex = signalIcons.length - 1; // 默认为最大索引
        for (int i = 0; i < signalThresholds.length; i++) {
            if (signalStrength <= signalThresholds[i]) {
                iconIndex = i;
                break;
            }
        }
        // 确保索引在数组范围内
        iconIndex = Math.min(iconIndex, signalIcons.length - 1);
        return signalIcons[iconIndex];
    }
    private void setTextValue() {
                // Posted to the UI thread because the looper thread calls this as well as the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Defaults cover keys a round never set, such as a part-number reply whose
                        // second field was too short, or a status reply with more than four
                        // fields.
                        String numP = getOrDefault(readMap,"PN1","--");
                        String numP2 = getOrDefault(readMap,"PN2","--");
                        String statas = getOrDefault(readMap,"status","--");
                        String guJian = getOrDefault(readMap,"guJianVersion","0.0.0.0");
                        //单独判断设备信号
                        String ivS = getOrDefault(readMap,"ivSignal","0");
                        String boTeN = getOrDefault(readMap,"boTeNum","9600bps");
                        // Any status text other than the offline string, including the "--"
                        // placeholder, gets the online background.
                        if (statas.equals(getString(R.string.outline))){
                            status.setBackground(getResources().getDrawable(R.drawable.device_no_shape));
                        }else {
                            status.setBackground(getResources().getDrawable(R.drawable.device_yes_shape));
                        }
                        tv_numP1.setText(numP);
                        tv_numP2.setText(numP2);
                        status.setText(statas);
                        guJianVersion.setText(guJian);
                        // parseInt holds because ivSignal is only ever stored as a number string:
                        // "0", a parsed value, 25 or 26.
                        ivSignal.setBackground(setImage(Integer.parseInt(ivS)));
                        boTeNum.setText(boTeN);
                        if (ld!=null){
                            ld.close();
                        }
                    }
                });
    }

    /**
     * A key that is present but mapped to null returns null rather than the default.
     */
    public static <T> T getOrDefault(Map<String, T> map, String key, T defaultValue) {
        if (map.containsKey(key)) {
            return map.get(key);
        } else {
            return defaultValue;
        }
    }

    private Handler handler;
    /**
     * Called on the UI thread from read(); it uses handler without a null check, so handler must
     * already be assigned.
     */
    public void SendMessage() {
        // 发送一条消息到子线程中
        Message message = Message.obtain();
        message.obj = "指令收到Over";
        handler.sendMessage(message);
    }
    /**
     * Reads the same characteristic the commands were written to; replies arrive on the UI thread,
     * and each recognised reply stores its value and then acknowledges it.
     */
    private void read(){
        BleManager.getInstance().read(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                new BleReadCallback() {

                    @Override
                    public void onReadSuccess(byte[] data) {
                        runOnUiThread(()->{
                            Log.i(TAG, "onReadSuccess: 读特征值数据成功");
                            // The raw bytes become a hex string, which
                            // BinaryConversionUtils.decode turns into the text that is parsed
                            // below.
                            String sg =  BinaryConversionUtils.byte2hex(data);
                            showLog("uuuuuuuu: "+sg);
                            String decode = BinaryConversionUtils.decode(sg);
                            showLog("最初数据接受"+decode);
                            // A reply that is empty or contains "---" is read again after 200 ms,
                            // with no limit on the number of retries; polling stops only on real
                            // data or a read failure.
                            if (!decode.contains("---") && !decode.isEmpty()){
                                if (!decode.contains("---")) {
                                    // The first comma-separated field names the query the reply
                                    // belongs to, for example AT+INTPARA:48 for the status query.
                                    String[] split1 = decode.trim().split(",");
                                    if (split1[0].equals("AT+INTPARA:2")) {
                                        // A reply containing ":R0" stores a placeholder and is
                                        // acknowledged, so the sequence moves on to the next
                                        // command.
                                        if (decode.contains(":R0")){
                                            readMap.put("PN1","--");
                                            readMap.put("PN2","--");
                                            SendMessage();
                                            return;
                                        }else {
                                            try {
                                                String[] split = decode.trim().split(",");
                                                // The second field is cut at character 12: a
                                                // 24-character value gives 12 characters for PN1 and
                                                // 12 for PN2.
                                                String sn1 = split[1].substring(0,12);//pn1
                                                String sn2 = split[1].substring(12);//pn2
                                                readMap.put("PN1",sn1);
                                                readMap.put("PN2",sn2);
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (split1[0].equals("AT+INTPARA:48")) {
                                        if (decode.contains(":R0")){
                                            readMap.put("status","--");
                                            SendMessage();
                                            return;
                                        }else {
                                            String[] split = decode.trim().split(",");
                                            Log.i(TAG, "AbleMessage切割长度: "+split.length);
                                            for (int i=0;i<split.length;i++){
                                                Log.i(TAG, "AbleMessage 切割数据"+split[i]);
                                            }
                                            // Fewer than four fields means offline. With exactly
                                            // four, a fourth field of "0" means online and any
                                            // other value means offline. With more than four,
                                            // status is left unchanged.
                                            if (split.length<4){
                                                readMap.put("status",getString(R.string.outline));
                                            }else if (split.length==4){//状态
                                                if (split[3].equals("0")){
                                                    readMap.put("status",getString(R.string.online));
                                                }else {
                                                    readMap.put("status",getString(R.string.outline));
                                                }
                                            }
                                        }
                                    } else if (split1[0].equals("AT+INTPARA:5")) {
                                        if (decode.contains(":R0")){
                                            readMap.put("guJianVersion","--");
                                            SendMessage();
                                            return;
                                        }else {
                                            String[] split = decode.trim().split(",");
                                            // The firmware version is the second field, or "--"
                                            // when the reply has only one field.
                                            String version = split.length > 1 ? split[1] : "--";//固件版本
                                            readMap.put("guJianVersion",version);
                                        }
                                    } else if (split1[0].equals("AT+INTPARA:55")) {//信号强度
                                        if (decode.contains(":R0")){
                                            readMap.put("ivSignal","0");
                                            SendMessage();
                                            return;
                                        }else {
                                            String[] split = decode.trim().split(",");
                                            // The fallbacks 25 (unparsable) and 26 (missing field)
                                            // both fall in the 25 to 39 band, so either one shows
                                            // the level-2 icon.
                                            int signal;
                                            if (split.length >= 2) {
                                                try {
                                                    signal = Integer.parseInt(split[1]);
                                                } catch (NumberFormatException e) {
                                                    // 处理异常
                                                    signal = 25; // 默认值或错误状态
                                                }
                                            } else {
                                                // 数组长度不足，处理异常情况
                                                signal = 26; // 默认值或错误状态
                                            }
                                            readMap.put("ivSignal", String.valueOf(signal));
                                        }
                                    } else if (split1[0].contains("AT+UART:")) {
                                        if (decode.contains(":R0")){
                                            readMap.put("boTeNum","--");
                                            SendMessage();
                                            return;
                                        }else {
                                            Log.i(TAG, "onReadSuccess: "+split1[0]);
                                            String s = split1[0].split(":")[1];
                                            readMap.put("boTeNum",s+"bps");
                                        }
                                    }
                                    // Replies to AT+INTPARA1? and AT+INTPARA26? match no branch
                                    // and store nothing, but are still acknowledged here so the
                                    // sequence advances.
                                    SendMessage();
                                }else {
                                    handler.getLooper().quitSafely();
                                    if (ld != null) {
                                        ld.close();
                                    }
                                }
                            }else {
                                // Retries run on a fresh thread because read() itself only starts
                                // the asynchronous BLE read.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(200);
                                            read();
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }
                        });
                    }

                    @Override
                    public void onReadFailure(BleException exception) {
                        // A read failure ends the round through the stop message rather than
                        // retrying, so values parsed before the failure are still shown.
                        runOnUiThread(()->{
                            Log.i(TAG, "onReadFailure: 读特征值数据失败"+exception.toString());
                            Message message = Message.obtain();
                            message.obj = "停止发送";
                            handler.sendMessage(message);
                            smart.finishRefresh();
                        });
                    }
                });
    }

    /**
     * Index of the command in flight; written by the refresh listener on the UI thread and by the
     * handler on the looper thread.
     */
    private int position = 0;
    /**
     * Writes one AT command and, on success, schedules the read of its reply; the next command is
     * only sent once read() acknowledges this one.
     */
    private void wirte(String s){
        try {
        // The command text is converted with the platform default charset.
        BleManager.getInstance().write(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                s.getBytes(),
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        runOnUiThread(()->{
                            Log.i(TAG, "onWriteSuccess: 发送数据到设备成功");
                            Log.i(TAG, "onWriteSuccess: NetByte"+Net.byte2HexStr(s.getBytes()));
                                   // The reply is read from the same characteristic 300 ms after
                                   // the write completes; a reply that is not ready yet is polled
                                   // again inside read().
                                   new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Thread.sleep(300);
                                                read();
                                            }catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                            });
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // No message is posted to the handler, so the round neither advances nor
                        // renders; the looper thread waits until the next sendData or onDestroy.
                        runOnUiThread(()->{
                            Log.i(TAG, "onWriteFailure: 发送数据到设备失败");
                            if (ld != null) {
                                ld.close();
                            }
                        });
                    }
                });
    }catch (Exception  e){
        // Exceptions thrown while starting the write are reported as a toast instead of crashing
        // the caller's thread.
        showToast(getString(R.string.check_instructions));
        showLog(e.toString());
    }
}

    /**
     * Runs only after the reboot write succeeds. A successful read returns to AbleActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, which removes activities above it; a failure is only logged.
     */
    private void bleRead() {

        BleManager.getInstance().read(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                new BleReadCallback() {

                    @Override
                    public void onReadSuccess(byte[] data) {
                        runOnUiThread(()->{
                            showToast(getString(R.string.send_ble_success));
                            Intent intent = new Intent(AbleMessageActivity.this, AbleActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        });
                    }

                    @Override
                    public void onReadFailure(BleException exception) {
                        runOnUiThread(()->{
                            Log.i(TAG, "onReadFailure: 读特征值数据失败"+exception.toString());
                        });
                    }
                });
    }

    /**
     * One-shot write used by the reboot action, separate from the query sequence; it does not
     * touch position or handler, and on success it chains to bleRead.
     */
    private void bleWrite(String s){
        BleManager.getInstance().write(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                s.getBytes(),
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        runOnUiThread(()->{
                            showToast(getString(R.string.send_ble_success));
                            Log.i(TAG, "onWriteSuccess: 发送数据到设备成功");
                            bleRead();
                        });
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        runOnUiThread(()->{
                            showToast(getString(R.string.send_ble_success));
                            Log.i(TAG, "onWriteFailure: 发送数据到设备失败");
                        });
                    }
                });
    }



    private void initOnListener() {
        // All three buttons share onViewClicked, which branches on the view id.
        findViewById(R.id.chong_qi).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.left_finish).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.iv_copy).setOnClickListener(v -> onViewClicked(v));
    }

    /**
     * Called from onCreate right after setContentView, so every lookup finds a view in the
     * inflated layout.
     */
    private void findViewId() {
        leftFinish = findViewById(R.id.left_finish);
        tv_numP1 = findViewById(R.id.numP1);
        tv_numP2 = findViewById(R.id.numP2);
        status = findViewById(R.id.status);
        guJianVersion = findViewById(R.id.gu_jian_version);
        chongQi = findViewById(R.id.chong_qi);
        smart = findViewById(R.id.message_liner);
        boTeNum = findViewById(R.id.bo_te_num);
        ivSignal = findViewById(R.id.iv_signal);
        tv_devName = findViewById(R.id.device_name);
        initOnListener();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the looper thread so it does not outlive the activity; handler is null only if that
        // thread never got to run.
        if (handler!=null){
            handler.getLooper().quitSafely();
        }
    }

    @Override
    public void onBackPressed() {
        // Result code 2222 is returned to the caller. The stop message assumes handler was already
        // assigned by the looper thread started in onCreate.
        setResult(2222);
        Message message = Message.obtain();
        message.obj = "停止发送";
        handler.sendMessage(message);
        finish();
        super.onBackPressed();
    }

    private void onViewClicked(View view) {
        Message message = Message.obtain();
        if (view.getId() == R.id.left_finish){
            message.obj = "停止发送";
            handler.sendMessage(message);
            setResult(2222);
            finish();
        }else if (view.getId() == R.id.chong_qi) {
            // Confirming writes AT+RESET=S and navigates at once without waiting for the write;
            // bleWrite's success path later reads and starts AbleActivity again with CLEAR_TOP.
            commonDialog = new CommonDialog(this, R.style.CommonDialog, getString(R.string.reboot_device_confirm), (dialog, confirm) -> {
                Utils.dismissDialog(dialog);
                if (confirm) {
                    bleWrite("AT+RESET=S");
                    Intent intent = new Intent(this,AbleActivity.class);
                    intent.putExtra("CollectorWifi",0);
                    intent.putExtra("isRefresh",true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            commonDialog.show();
        }else if (view.getId() == R.id.iv_copy) {
            ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
            // Copies the BLE device name passed in the intent as plain text.
            ClipData clipData = ClipData.newPlainText(null,bleDevice.getName());//复制设备名称
            clipboardManager.setPrimaryClip(clipData);
            if (clipboardManager.hasPrimaryClip()) {
                ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                CharSequence text = item.getText();
            }
            ToastUtils.show(this,R.string.copy_success);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keep skin updates limited to the time
        // the screen is visible.
        if (skinManager != null)
            skinManager.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null)
            skinManager.unRegister(this);
    }
}
