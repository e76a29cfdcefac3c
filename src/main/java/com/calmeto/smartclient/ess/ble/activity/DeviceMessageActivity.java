/*
 * Shows live readings from a device reached over Bluetooth LE: it builds register-read commands
 * from an XML protocol file, sends them one at a time, and decodes each reply into display strings
 * for the live-data fragment. At startup the layout and tabs are set up first. A worker thread
 * then finds the notify characteristic, subscribes to it and calls sendData. sendData writes the
 * first command and starts a looper thread, and each decoded notification posts a message that
 * makes that thread write the next command; after the last reply a new cycle begins. SegmenTag,
 * position, Pinbytes and rtuAdapterPosition are shared between the BLE callback, worker threads
 * and the handler thread. The device address is the first byte of every command, so editing it in
 * the bottom dialog rebuilds the command list.
 */
package com.calmeto.smartclient.ess.ble.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.calmeto.dev.core.DevMgr;
import com.calmeto.dev.core.DevProtocol;
import com.calmeto.dev.core.Field;
import com.calmeto.dev.rtu.DevDataRtu;
import com.calmeto.dev.rtu.DevRtu;
import com.calmeto.dev.rtu.DevRtuLoader;
import com.calmeto.dev.rtu.RtuSegment;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.bluetooth.activitys.utils.BinaryConversionUtils;
import com.calmeto.smartclient.ess.ble.bean.BleBean;
import com.calmeto.smartclient.ess.ble.bean.BleDeviceSectionInfo;
import com.calmeto.smartclient.ess.ble.fragment.DeviceMessageFragment;
import com.calmeto.smartclient.ess.ble.fragment.TimeDataFragment;
import com.calmeto.smartclient.ess.ble.util.MyUtil;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.utils.LanguageUtils;
import com.calmeto.smartclient.ess.utils.LogUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.selrivia.datalibrary.AbleDownLoadInfo;
import com.selrivia.datalibrary.DeviceBean;
import com.selrivia.frame10.frame.BaseActivity;
import com.yiyatech.utils.ext.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import misc.Crypto;
import misc.Net;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.greenrobot.eventbus.EventBus;

public class DeviceMessageActivity extends BaseActivity {
    /**
     * Largest register count one read command may request; datFetchCmds splits longer segments
     * into several commands of at most this many registers.
     */
    private static final int DAT_LIMIT = 256;
    public static String TAG = "报文内容";


    ImageView leftJian;
    TextView snNum;
    TextView shuCaiNum;
    SlidingTabLayout slidigTab;
    ViewPager viewPager;

    private Context mContext;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private SharedPreferences sharedPreferences;
    private BleDevice bleDevice;
    private String rw_uuid_chara;
    private String rw_uuid_service;
    private ArrayList<AbleDownLoadInfo.Packet> typeList;
    private String devbrand;
    private String FileName;
    private String devtype;
    private String devNum;
    private String pn;
    private String SN;
    private int collectorWifi;
    private DeviceMessageFragment deviceMessageFragment;
    private TimeDataFragment timeDataFragment;
    private String baudTemp;
    private int baudrate;
    private int devcode;
    private ArrayList<AbleDownLoadInfo.QueryKanbanField> kanbanList;
    /**
     * Characteristic whose notifications carry the device replies; initDevice searches the GATT
     * services for it and CreateIndicate subscribes to it.
     */
    private String notif_uuid = "53300005-0023-4bd4-bbd5-a6920e4c5653";
    private DevRtu rtu;
    private Message msg;
    /**
     * Command frames for one polling cycle, in send order; built by loadXieYi, kept across cycles,
     * and rebuilt when the address dialog is confirmed.
     */
    private ArrayList<byte[]> bleBytes;
    /**
     * Reply payloads of the current cycle joined together; field decoding in xieYe reads from this
     * whole buffer, so it must be reset to null at the start of each cycle.
     */
    private byte[] Pinbytes;
    /**
     * Index of the reply expected next, which is also the segment index passed to xieYe; -1 means
     * replies are ignored until sendData resets it to 0.
     */
    private int SegmenTag = 0;
    private List<DeviceBean.RtuBean> myLookRtuData = new ArrayList<>();
    /**
     * Handler bound to the looper thread started by sendData; notification callbacks post to it to
     * advance to the next command, and onDestroy quits its looper.
     */
    private Handler blehandler;
    private BluetoothGattCharacteristic mycharacteristic;
    private ArrayList<BleDeviceSectionInfo> bleDeviceSectionInfos = new ArrayList<>();
    private int devaddr;
    private byte updateDevAddress = 0x02;
    private int times = 0;
    /**
     * Language used for enum labels; its ordinal indexes the i18n array of each enum description.
     */
    private DevProtocol.I18nSupport result = DevProtocol.I18nSupport.EN_US;
    /**
     * Set when decoding a field fails in xieYe; sendData then writes the command at position even
     * if no handler exists yet.
     */
    private boolean write;
    /**
     * Next row of the live-data fragment to fill; only fields with disp > 0 advance it, and
     * sendData resets it to 0 each cycle.
     */
    private int rtuAdapterPosition = 0;
    private String viewVal;
    int Seektag = 0;
    private boolean agreement;
    /**
     * Index into bleBytes of the command last written by the handler thread; incremented on each
     * reply marker and reset to 0 by sendData.
     */
    private int position = 0;
    private Disposable disposable;
    /**
     * Last tick of the interval started in WirteStr, checked by readStr to stop polling after the
     * final tick.
     */
    private Long MyLong;
    /**
     * Counts reads in readStr that contain the expected reply, so that only the first match sets
     * up the tabs and starts polling.
     */
    public int countTag = 0;
    ImageView iv_copy_pn;

    ImageView iv_copy_sn;
    private String[] mTitlesArrays;
    ImageView setting;

    RelativeLayout reLiner;
    TextView deviceType1;
    ImageView iv_change_device_address;
    TextView tv_address_now;
    ImageView upgradeSetting;
    private String devtemp;
    private QMUISkinManager skinManager;
    private Dialog addressDialog = null;

    /**
     * Sends clicks from all seven header views to onViewClicked, which switches on the view id.
     */
    private void initOnListener() {
        leftJian.setOnClickListener(this::onViewClicked);
        shuCaiNum.setOnClickListener(this::onViewClicked);
        iv_copy_pn.setOnClickListener(this::onViewClicked);
        setting.setOnClickListener(this::onViewClicked);
        iv_copy_sn.setOnClickListener(this::onViewClicked);
        iv_change_device_address.setOnClickListener(this::onViewClicked);
        upgradeSetting.setOnClickListener(this::onViewClicked);
    }

    /**
     * Must run after setContentView, because every lookup reads the inflated layout; it finishes
     * by attaching the click listeners to the views it just found.
     */
    private void findViewId() {
        snNum = findViewById(R.id.sn_num);
        shuCaiNum = findViewById(R.id.shu_cai_num);
        slidigTab = findViewById(R.id.slidig_tab);
        viewPager = findViewById(R.id.view_pager);
        leftJian = findViewById(R.id.left_jian);
        reLiner = findViewById(R.id.re_liner);
        setting = findViewById(R.id.iv_device_setting);
        deviceType1 = findViewById(R.id.device_type1);
        iv_copy_pn = findViewById(R.id.iv_copy);
        iv_copy_sn = findViewById(R.id.iv_copy2);
        iv_change_device_address = findViewById(R.id.change_device_address);
        tv_address_now = findViewById(R.id.address_for_now);
        upgradeSetting = findViewById(R.id.iv_upgrade_setting);
        initOnListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The skin factory has to be set before super.onCreate and setContentView, because a
        // LayoutInflater accepts a factory only once and views inflated before that would not pass
        // through it.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        //设置Factory2，支持QMUI换肤
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
        setContentView(R.layout.activity_device_message);
        mContext = this;
        // Views are looked up before initView, which writes text into them straight away.
        findViewId();
        initView();

    }

    private void initView() {
        // Expects a language_country string; the language picks the protocol locale, and for
        // Chinese the country separates zh_CN from every other region, which gets zh_HK.
        String[] split = LanguageUtils.getI18n().split("_");
        String lang = split[0];
        String country = split[1];

        if (lang.equals("zh")) {
            if (country.equals("CN")) {
                result = DevProtocol.I18nSupport.parse("zh_CN");
            } else {
                result = DevProtocol.I18nSupport.parse("zh_HK");
            }
        } else if (lang.equals("pl")) {
            result = DevProtocol.I18nSupport.parse("pl_PL");
        } else if (lang.equals("cs")) {
            result = DevProtocol.I18nSupport.parse("cs_CZ");
        } else if (lang.equals("de")) {
            result = DevProtocol.I18nSupport.parse("de_DE");
        } else {
            result = DevProtocol.I18nSupport.parse("en_US");
        }
        // If parse returns null for the chosen code, the display falls back to English.
        if (result==null){
            result = DevProtocol.I18nSupport.EN_US;
        }
        Intent intent = getIntent();
        collectorWifi = intent.getIntExtra("CollectorWifi", 2);
        bleDevice = intent.getParcelableExtra("bleDevice");
        rw_uuid_chara = intent.getStringExtra("rw_uuid_chara");
        rw_uuid_service = intent.getStringExtra("rw_uuid_service");
        devbrand = intent.getStringExtra("devbrand");
        devtype = intent.getStringExtra("devtype");
        devNum = intent.getStringExtra("devNum");
        FileName = intent.getStringExtra("fileName");
        devcode = intent.getIntExtra("devcode", 0);
        baudTemp = intent.getStringExtra("baudrate");
        devaddr = intent.getIntExtra("devaddr", 1);
        pn = intent.getStringExtra("pn");
        // Only the text before the first dash is parsed, so "9600-x" gives 9600; text that cannot
        // be parsed falls back to 19200.
        if (baudTemp.contains("-")) {
            try {
                baudrate = Integer.parseInt(baudTemp.substring(0, baudTemp.indexOf("-")));
            } catch (Exception e) {
                baudrate = 19200;
            }
        } else {
            try {
                baudrate = Integer.parseInt(baudTemp);
            } catch (Exception e) {
                baudrate = 19200;
            }
        }
        kanbanList = intent.getParcelableArrayListExtra("kanbanList");
        typeList = intent.getParcelableArrayListExtra("typeList");
        devtemp = intent.getStringExtra("devtemp");
        deviceType1.setText(devNum);
        showLog("===" + bleDevice + "===" + rw_uuid_chara + "===" + rw_uuid_service);
        snNum.setText("--");
        SN = "--";
        shuCaiNum.setText(pn);
        sharedPreferences = getSharedPreferences("DEVICE_ADDRESS", MODE_PRIVATE);
        // The key is prefixed with FileName, so each protocol file keeps its own saved address;
        // without a saved value the address from the intent is used.
        int addressForNow = sharedPreferences.getInt(FileName + "user_device_address", devaddr);
        String s = BinaryConversionUtils.integerToHexString(addressForNow);
        tv_address_now.setText(s);
        // Fragments are added in the same order as the titles built below: live data first, device
        // message second.
        timeDataFragment = new TimeDataFragment();
        fragments.add(timeDataFragment);
        deviceMessageFragment = new DeviceMessageFragment();
        fragments.add(deviceMessageFragment);

        mTitlesArrays = new String[]{getResources().getString(R.string.live_data), getResources().getString(R.string.device_message)};


        setting.setVisibility(View.GONE);
        initData();

    }

    private void initData() {
        if (!Utils.isSkin(mContext)) {
            slidigTab.setIndicatorColor(getResources().getColor(R.color.theme_black_background));
            slidigTab.setTextSelectColor(getResources().getColor(R.color.theme_black_background));
            slidigTab.setTextUnselectColor(getResources().getColor(R.color.theme_black_background));
        } else {
            slidigTab.setIndicatorColor(getResources().getColor(R.color.white));
            slidigTab.setTextSelectColor(getResources().getColor(R.color.white));
            slidigTab.setTextUnselectColor(getResources().getColor(R.color.white));
        }
        // Continues startup by attaching the tabs and starting BLE notification and polling on a
        // background thread.
        sendDatad();
    }


    /**
     * Parses the protocol XML named by FileName into rtu and returns the read commands for the
     * address currently shown; any exception from parsing or command building returns null, which
     * sendData treats as nothing to send.
     */
    public ArrayList<byte[]> loadXieYi() {

        MyUtil.getClasses(this, "com.calmeto.dev.fs");
        // The protocol file is read from the app's external "download" files directory under
        // FileName.
        File xieYe = new File(getExternalFilesDir("download") + "/" + FileName);
        Log.i(TAG, "xieYe: " + xieYe.getName());
        String xieYeFile = xieYe.getAbsolutePath();
        Log.i(TAG, "xieYeFile:  " + xieYeFile);

        Element root = null;
        Document doc = null;
        try {
            doc = new SAXReader().read(xieYe);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        root = doc.getRootElement();
        String name = xieYe.getName();
        // The device id is the file name without its last four characters (the extension), read as
        // a hex short and widened to int.
        int devId = Net.short2int(Net.hex2short(name.substring(0, name.length() - 4)));
        DevProtocol.ProType ty = DevProtocol.ProType.parse(root.attributeValue("protype"));

        // rtu is assigned here so that xieYe and getData can use the parsed segments after this
        // call.
        try {
            rtu = DevRtuLoader.parseDev(root, devId, ty);
            return datFetchCmds(rtu, getAddress());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds one read frame for each segment, or several frames when a segment covers more than
     * DAT_LIMIT registers. Each frame starts with tmp as the address byte and the segment's read
     * function code, followed by the start register and register count. The six bytes are turned
     * into a hex string and passed to Crypto.getSendBuf, and the returned bytes are what is
     * written to the device.
     */
    private static final ArrayList<byte[]> datFetchCmds(DevRtu rtu, byte tmp) {
        ArrayList<byte[]> res = new ArrayList<>();

        RtuSegment[] segArray = null;
        // MIXED protocols poll the mixed segments. RW protocols poll the cfg segments followed by
        // the dat segments, using whichever of the two arrays is non-empty when only one is.
        if (rtu.protype == DevProtocol.ProType.MIXED) {
            segArray = rtu.mixed;
        }
        if (rtu.protype == DevProtocol.ProType.RW) {
            int cfgcnt = (rtu.cfg == null) ? 0 : rtu.cfg.length;
            int datcnt = (rtu.dat == null) ? 0 : rtu.dat.length;
            if (cfgcnt == 0 && datcnt != 0) {
                segArray = rtu.dat;
            } else if (cfgcnt != 0 && datcnt == 0) {
                segArray = rtu.cfg;
            } else if (cfgcnt != 0 && datcnt != 0) {
                segArray = new RtuSegment[cfgcnt + datcnt];
                System.arraycopy(rtu.cfg, 0, segArray, 0, cfgcnt);
                System.arraycopy(rtu.dat, 0, segArray, cfgcnt, datcnt);
            }
        }
        for (RtuSegment seg : segArray) {
            // 地址、功能码、起始寄存器(2字节)、寄存器数量(2字节)
            byte[] b = new byte[]{0x00, 0x00, 1, 0, 0, 0};
            // The shared buffer b is rewritten on every iteration; this is harmless because each
            // frame is turned into a new hex string before the next one overwrites it.
            b[0] = tmp;
            b[1] = seg.rfunc;
            // Register ranges are inclusive, so rsreg 100 and rereg 109 give 10 registers.
            int reg_len = seg.rereg - seg.rsreg + 1;
            // Example: rsreg 0 and rereg 599 give reg_len 600 and rpt_cnt (600-1)/256 = 2. That
            // yields three frames: start 0 count 256, start 256 count 256, and start 512 count
            // 600-2*256 = 88. A reg_len of exactly 256 stays a single frame.
            if (reg_len > DAT_LIMIT) {
                int rpt_cnt = (reg_len - 1) / DAT_LIMIT;
                for (int i = 0; i <= rpt_cnt; i++) {
                    System.arraycopy(Net.short2byte((short) (seg.rsreg + i * DAT_LIMIT)), 0, b, 2, 2);
                    if (i == rpt_cnt) {
                        System.arraycopy(Net.short2byte((short) (reg_len - rpt_cnt * DAT_LIMIT)), 0, b, 4, 2);
                    } else {
                        System.arraycopy(Net.short2byte((short) DAT_LIMIT), 0, b, 4, 2);
                    }
                    byte[] sendBuf = Crypto.getSendBuf(Net.byte2HexStr(b));
                    res.add(sendBuf);
                }
            } else {
                System.arraycopy(Net.short2byte(seg.rsreg), 0, b, 2, 2);
                System.arraycopy(Net.short2byte((short) reg_len), 0, b, 4, 2);
                byte[] sendBuf = Crypto.getSendBuf(Net.byte2HexStr(b));
                res.add(sendBuf);
            }
        }
        return res;
    }

    /**
     * Scans every characteristic of every discovered service and keeps the last one whose UUID
     * matches notif_uuid, then subscribes. Any exception in the scan, including a null GATT for
     * the device, is only logged, and in that case no subscription is made.
     */
    private void initDevice() {
        BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
        try {
            List<BluetoothGattService> serviceList = gatt.getServices();
            for (Iterator serviceIterator = serviceList.iterator(); serviceIterator.hasNext(); ) {
                BluetoothGattService service = (BluetoothGattService) serviceIterator.next();
                List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                Iterator characteristicIterator = characteristics.iterator();
                while (characteristicIterator.hasNext()) {
                    BluetoothGattCharacteristic gattCharacteristic = (BluetoothGattCharacteristic) characteristicIterator.next();
                    UUID uuid = gattCharacteristic.getUuid();
                    Log.i(TAG, "DeviceMessageActivity onCreate:===== " + uuid.toString());
                    if (uuid.toString().equals(notif_uuid)) {
                        mycharacteristic = gattCharacteristic;
                    }
                }
            }
            // Subscribing happens after the scan because the notification callback reads the value
            // from mycharacteristic.
            CreateIndicate();
            Log.i(TAG, "DeviceMessageActivity mycharacteristic: " + mycharacteristic);
        } catch (Exception e) {
            showLog("服务为空");
            showLog(e.toString());

        }

    }

    @SuppressLint("MissingPermission")
    public void CreateIndicate() {
        BleManager.getInstance().notify(bleDevice, rw_uuid_service, notif_uuid, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLog("通知成功");
                    }
                });
            }

            @Override
            public void onNotifyFailure(final BleException exception) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLog("通知失败" + exception.toString());
                    }
                });
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // The reply is read from mycharacteristic rather than from the data argument, so
                // the characteristic found in initDevice must be set before any notification
                // arrives.
                if (mycharacteristic.getValue() != null) {
                    String s = HexUtil.formatHexString(mycharacteristic.getValue(), true);
                    showLog(Net.byte2HexStr(mycharacteristic.getValue()));
                    showLog("收指令:" + s);
                    showLog("BYTE长度:" + String.valueOf(mycharacteristic.getValue().length));

                    // Frames of 8 bytes or fewer are only logged; they neither advance SegmenTag
                    // nor post to the handler.
                    if (mycharacteristic.getValue().length <= 8) {
                        showLog("没有连接上设备");

                    } else if (mycharacteristic.getValue().length > 8) {
                        String Hex = Net.byte2HexStr(mycharacteristic.getValue());
                        // Frames starting with this hex prefix are not parsed. Replies are blocked
                        // with SegmenTag -1, and a new cycle starts after 5 seconds, because
                        // sendData resets SegmenTag to 0.
                        if (Hex.startsWith("4154")) {
                            showLog("收到AT指令，不解析协议:" + s);
                            SegmenTag = -1;
                            new Thread(() -> {
                                try {
                                    Thread.sleep(5000);
                                    sendData();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }).start();
                        } else {
                            // While SegmenTag is -1, replies still arriving from the interrupted
                            // cycle are dropped, so they cannot be decoded against the wrong
                            // segment.
                            if (SegmenTag == -1) {
                                showLog("非法报文，不解析协议:");
                                return;
                            }
                            //去掉前8个字节
                            byte[] value = mycharacteristic.getValue();
                            byte[] Fbuf = new byte[value.length - 8];
                            System.arraycopy(value, 8, Fbuf, 0, Fbuf.length);
                            String s1 = HexUtil.formatHexString(Fbuf, true);
                            Log.i(TAG, "去掉前八位" + s1);
                            try {
                                if (rtu != null) {
                                    // Only MIXED protocols have rtu.mixed. For other protocols a
                                    // toast is shown instead of decoding, but the handler is still
                                    // told to send the next command.
                                    if (rtu.mixed != null) {
                                        xieYe(Fbuf, SegmenTag);
                                        SegmenTag++;
                                    } else {
                                        showToast(getResources().getString(R.string.jina_cha_prot));
                                    }
                                    // This marker string is what the looper thread in sendData
                                    // compares against; changing either side alone stops the
                                    // polling from advancing.
                                    if (blehandler != null) {
                                        msg = Message.obtain();
                                        msg.obj = "指令收到Over";
                                        blehandler.sendMessage(msg);
                                    }
                                }
                            } catch (Exception e) {
                                // A decoding failure stops reply handling the same way as the
                                // prefixed frame does, and a fresh cycle starts 5 seconds later.
                                SegmenTag = -1;
                                new Thread(() -> {
                                    try {
                                        Thread.sleep(5000);
                                        sendData();
                                    } catch (InterruptedException interruptedException) {
                                        interruptedException.printStackTrace();
                                    }
                                }).start();
                                e.printStackTrace();
                                Log.i(TAG, "onCharacteristicChanged: " + e.toString());

                            }
                        }


                    }
                }
            }
        });
    }

    /**
     * Decodes one reply for segment index. value[2] is the byte count, the data starts at offset
     * 3, and the last two bytes are left out. rtu.mixed[index] is paired with bleBytes.get(index),
     * which relies on one command per segment; datFetchCmds produces that only when no segment
     * exceeds DAT_LIMIT registers.
     */
    public void xieYe(byte[] value, int index) {

        RtuSegment seg = rtu.mixed[index];
        // The expected length is twice byte 5 of the command sent for this index; if that byte is
        // 10, the reply must report 20 data bytes, otherwise the throw sends the caller into its
        // 5-second restart.
        int len = value[2] & 0xff;
        int exp_len = (bleBytes.get(index)[5] & 0xff) * 2;
        if (len != exp_len) {
            throw new IllegalStateException("len: " + len + " not equals: " + exp_len);
        }
        // buf holds 4 bytes of start and end register followed by the data. For a 25-byte reply (3
        // header bytes, 20 data bytes, 2 trailing bytes), buf is 24 bytes: 4 + 20.
        byte[] buf = new byte[value.length - 1];
        byte[] sreg = Net.short2byte(seg.rsreg);
        System.arraycopy(sreg, 0, buf, 0, sreg.length);
        byte[] ereg = Net.short2byte(seg.rereg);
        System.arraycopy(ereg, 0, buf, sreg.length, ereg.length);

        System.arraycopy(value, 3, buf, sreg.length + ereg.length, value.length - 5);
        // Index 0 starts a new joined buffer and later indices append to it, so field seek offsets
        // are read against all the segments received so far in this cycle.
        if (index > 0) {
            Pinbytes = MyUtil.byteMergerAll(Pinbytes, buf);
        } else {
            Pinbytes = MyUtil.byteMergerAll(buf);
        }
        Log.i(TAG, "xieYeDevide: 第" + index + "条buf " + Net.byte2HexStr(buf));
        Log.i(TAG, "xieYeDevide: 第" + index + "条拼接 " + Net.byte2HexStr(Pinbytes));

        Log.i(TAG, "xieYeDevide: 文件名" + Net.hexOrInt("0x090D"));
        Log.i(TAG, "xieYeDevide: 切割文件名" + FileName.split("[.]")[0]);
        // Looks up the device definition by the part of FileName before the first dot, read as
        // hex, and wraps it with the joined bytes so values can be formatted.
        DevDataRtu devDataRtu = new DevDataRtu(DevMgr.devs.get(Net.hexOrInt("0x" + FileName.split("[.]")[0])), Pinbytes);
        Field[] seg_fs = seg.field;

        // Each field of the segment is decoded at its seek offset. Enum fields become a localized
        // label, and all other fields are formatted by DevDataRtu.
        for (int j = 0; j < seg_fs.length; j++) {
            try {
                Object fw = seg_fs[j].struct.decode(Pinbytes, seg_fs[j].seek);
                if (seg_fs[j].struct.isEnum()) {
                    // Enum values are looked up by their decimal text. If there is no entry, the
                    // enumunexpect description is used, and if that is also null the row shows
                    // "--".
                    Field.EnumFieldDesc ed = seg_fs[j].enumval.get("" + (int) fw);
                    if (ed == null) ed = seg_fs[j].enumunexpect;

                    viewVal = (ed == null) ? "--" : ed.i18n[result.ordinal()];
                } else {
                    Object val = fw;
                    viewVal = devDataRtu.getViewVal(val, seg_fs[j]);
                }
                // Only fields with disp > 0 are shown, each in the next row of the live-data
                // fragment, so the row order follows the field order across segments.
                if (seg_fs[j].disp > 0) {
                    timeDataFragment.setLookBleData(viewVal, rtuAdapterPosition);
                    rtuAdapterPosition++;
                }
                // After the last field of the last command, the next cycle starts 200 ms later on
                // a separate thread.
                if (index == bleBytes.size() - 1 && j == seg_fs.length - 1) {
                    showLog("解析完成,去展示数据吧");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                Thread.sleep(200);
                                sendData();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            } catch (Exception e) {
                // The first field that fails to decode ends decoding for this segment and sets
                // write, which sendData checks.
                e.printStackTrace();
                write = true;
                break;
            }
        }

    }

    /**
     * Stops the polling looper thread and notification delivery when the screen goes away. The
     * handler is cleared so that code checking blehandler no longer posts to a dead looper.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (blehandler != null) {
            blehandler.getLooper().quitSafely();
            blehandler.getLooper().getThread().interrupt();
            blehandler = null;
        }

        EventBus.getDefault().unregister(this);
        BleManager.getInstance().stopNotify(bleDevice, rw_uuid_service, notif_uuid);

    }


    /**
     * Starts one polling cycle. It resets all per-cycle state, loads commands if none are cached,
     * and writes one command chosen from the branches below. It then starts a new looper thread
     * whose handler writes the remaining commands as each reply marker arrives. blehandler is
     * assigned only after this first write, so the check below sees the handler left from the
     * previous cycle.
     */
    public void sendData() {

        // Resetting SegmenTag, Pinbytes and rtuAdapterPosition here means the first reply of the
        // cycle is decoded as segment 0 into a new buffer and shown from row 0.
        Seektag = 0;
        myLookRtuData.clear();
        rtuAdapterPosition = 0;
        SegmenTag = 0;
        position = 0;
        Pinbytes = null;
        viewVal = "";

        // Commands are built once and cached; a new address from the dialog rebuilds them.
        if (bleBytes == null) {
            bleBytes = loadXieYi();
        }
        // With no commands (null or empty), nothing is written, but a looper thread is still
        // started.
        if (bleBytes != null) {
            if (bleBytes.size() > 0) {
                if (position < bleBytes.size()) {
                    showLog("sendDataDevice发指令: " + Net.byte2HexStr(bleBytes.get(position)));

                    // The command at position is written here; position was just reset, so this is
                    // always the first command.
                    if (blehandler != null && blehandler.getLooper().getQueue() != null && blehandler.getLooper().getThread() != null) {
                        showLog("sendData == wirte: ");
                        wirte(bleBytes.get(position));
                    } else if (write) {
                        showLog("sendData 超了== wirte: ");
                        wirte(bleBytes.get(position));

                    } else {
                        // On the first start there is no handler and write is false, so this
                        // branch writes command 0.
                        if (!agreement) {
                            wirte(bleBytes.get(0));
                        } else {
                            showLog("协议出错了");
                        }
                    }
                }
            }
        }

        // Each call starts a new looper thread, and blehandler is pointed at the handler created
        // on it.
        new Thread(() -> {
            Looper.prepare();
            blehandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    String str = (String) msg.obj;
                    // Each reply marker moves to the next command. With 3 commands, markers move
                    // position to 1 and then 2, both of which are written, and the third marker
                    // reaches the end of the list.
                    if (str.equals("指令收到Over")) {
                        position++;
                        showLog(str);
                        if (position <= bleBytes.size() - 1) {
                            if (position == bleBytes.size() - 1) {
                                showLog("最后一次发指令");
                                showLog("发指令: " + Net.byte2HexStr(bleBytes.get(position)));
                                wirte(bleBytes.get(position));

                            } else if (position < bleBytes.size() - 1) {
                                showLog("发指令: " + Net.byte2HexStr(bleBytes.get(position)));
                                try {
                                    // A 100 ms pause comes before every command except the last,
                                    // and it runs on this looper thread, not the UI thread.
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                wirte(bleBytes.get(position));
                            }
                        } else {

                            // Past the last command, this looper is quit and its thread
                            // interrupted, and sendData starts the next cycle with a new looper
                            // thread.
                            blehandler.getLooper().quitSafely();
                            blehandler.getLooper().getThread().interrupt();
                            blehandler = null;
                            showLog("Device超标了");
                            sendData();

                        }
                    }
                }
            };
            Looper.loop();
        }).start();
    }

    @SuppressLint("MissingPermission")
    private void wirte(byte[] bytes) {
        BleManager.getInstance().write(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                bytes,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.i("Device", "onWriteFailure: " + "发送数据到设备成功");

                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.i("Device", "onWriteFailure: " + "发送数据到设备失败");
                    }
                });
    }

    @SuppressLint("MissingPermission")
    private void WirteStr(String str) {
        Log.i(TAG, "WirteStr: ");
        BleManager.getInstance().write(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                str.getBytes(),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.i("Device", "onWriteSuccess: 111" + "发送数据到设备成功");
                        // The interval delivers ticks 0, 1 and 2 on the main thread; tick 0 does
                        // nothing, so the read happens about one second after the write.
                        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    MyLong = aLong;
                                    if (aLong == 2) {
                                        disposable.dispose();
                                    }
                                    if (aLong == 1) {
                                        readStr();
                                    }
                                });
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.i("Device", "onWriteFailure: 111" + "发送数据到设备失败");
                    }
                });
    }

    @SuppressLint("MissingPermission")
    private void readStr() {
        {
            BleManager.getInstance().read(
                    bleDevice,
                    rw_uuid_service,
                    rw_uuid_chara,

                    new BleReadCallback() {
                        @Override
                        public void onReadSuccess(byte[] data) {

                            String s = BinaryConversionUtils.byte2hex(data);
                            String decode = BinaryConversionUtils.decode(s);
                            Log.i(TAG, "yqonReadSuccessyq: " + decode + "SSSS===" + s);
                            // A matching reply also stops the interval, so no more reads follow.
                            if (decode.contains("AT+INTPARA:W000")) {
                                countTag++;
                                Log.i(TAG, "yqonReadSuccess: 写入成功:" + decode);
                                Log.i(TAG, "yqonReadSuccess: 写入成功:" + s);

                                disposable.dispose();
                                // countTag keeps later matches from attaching the tabs and
                                // starting polling a second time.
                                if (countTag == 1) {
                                    Log.i(TAG, "yqonReadSuccess: 设置成功");

                                    slidigTab.setViewPager(viewPager, mTitlesArrays, DeviceMessageActivity.this, fragments);
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Thread.sleep(300);
                                                try {
                                                    initDevice();
                                                    sendData();
                                                } catch (Exception e) {
                                                    showLog(e.toString());
                                                }
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                }
                            } else {
                                // A reply that does not match stops the interval only when it
                                // arrives after the final tick.
                                if (MyLong == 2) {
                                    disposable.dispose();
                                    Log.i(TAG, "yqonReadSuccess: 写入失败");

                                }
                            }
                        }

                        @Override
                        public void onReadFailure(BleException exception) {
                            Log.i(TAG, "yqonReadFailure: 读取波特率失败");
                        }
                    });
        }
    }

    /**
     * Attaches the tab strip to the pager with the two fragments on the calling thread. It then
     * waits 300 ms on a worker thread before subscribing and starting the first polling cycle, and
     * any exception there is only logged.
     */
    public void sendDatad() {
        Log.i(TAG, "yqonReadSuccess: 设置成功");

        slidigTab.setViewPager(viewPager, mTitlesArrays, DeviceMessageActivity.this, fragments);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                    try {
                        initDevice();
                        sendData();
                    } catch (Exception e) {
                        showLog(e.toString());
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Snapshot for the fragments. devRtu and bleBytes stay null until loadXieYi has succeeded.
     */
    public BleBean getData() {
        BleBean bleBean = new BleBean();
        // The bean receives references to rtu, bleBytes and the lists, so a later rebuild of
        // bleBytes here replaces the field without changing a bean handed out earlier.
        bleBean.devRtu = rtu;
        bleBean.bleBytes = bleBytes;
        bleBean.bleDevice = bleDevice;
        bleBean.rw_uuid_chara = rw_uuid_chara;
        bleBean.rw_uuid_service = rw_uuid_service;
        bleBean.FileName = FileName;
        bleBean.deviceName = (bleDevice == null) ? "" : bleDevice.getName();
        bleBean.deviceType = devtype;
        bleBean.deviceBarnd = devbrand;
        bleBean.deviceNum = devNum;
        bleBean.kanbanList = kanbanList;
        bleBean.devcode = devcode;
        bleBean.typeList = typeList;
        bleBean.devtemp = devtemp;

        return bleBean;
    }


    /**
     * Exceptions thrown by the default back handling are logged instead of ending the app.
     */
    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
            showLog(e.toString());
        }
    }


    /**
     * Handles clicks from the header views by view id. The info and settings branches stop
     * notifications before opening a screen for result with request code 200, and onActivityResult
     * resumes polling when that screen returns result 2222.
     */
    private void onViewClicked(View view) {

        if (view.getId() == R.id.left_jian) {
            try {
                finish();
            } catch (Exception e) {
                showLog(e.toString());
            }
        } else if (view.getId() == R.id.shu_cai_num) {

            try {
                // Notifications are stopped before leaving, so replies no longer reach xieYe while
                // the other screen uses the device.
                BleManager.getInstance().stopNotify(bleDevice, rw_uuid_service, notif_uuid);
                // With an empty typeList, the live-data fragment's periodic refresh is switched
                // off while the other screen is open.
                if (typeList.isEmpty()) {
                    timeDataFragment.isTimeFlash = false;
                }
                Intent intent = new Intent(this, AbleMessageActivity.class);
                intent.putExtra("bleDevice", bleDevice);
                intent.putExtra("collectorWifi", collectorWifi);
                intent.putExtra("rw_uuid_chara", rw_uuid_chara);
                intent.putExtra("rw_uuid_service", rw_uuid_service);
                startActivityForResult(intent, 200);
            } catch (NullPointerException e) {
                // A NullPointerException while preparing the intent, for example from a null
                // typeList, closes this screen.
                e.printStackTrace();
                finish();
            }
        } else if (view.getId() == R.id.iv_copy) {
            // Copies the BLE device name, not pn, to the clipboard.
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, bleDevice.getName()));

            if (cmb.hasPrimaryClip()) {
                cmb.getPrimaryClip().getItemAt(0).getText();
            }
            ToastUtils.show(this, R.string.copy_success);
        } else if (view.getId() == R.id.iv_copy2) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies SN, which this class only ever sets to "--" in initView.
            cmb.setPrimaryClip(ClipData.newPlainText(null, SN));

            if (cmb.hasPrimaryClip()) {
                cmb.getPrimaryClip().getItemAt(0).getText();
            }
            ToastUtils.show(this, R.string.copy_success);
        } else if (view.getId() == R.id.iv_device_setting) {
            // This branch also removes the notify callback, so CreateIndicate must run again
            // before replies are handled; reStartData does that.
            BleManager.getInstance().stopNotify(bleDevice, rw_uuid_service, notif_uuid);
            BleManager.getInstance().removeNotifyCallback(bleDevice, notif_uuid);
            if (typeList.isEmpty()) {
                timeDataFragment.isTimeFlash = false;
            }
            Intent intent = new Intent(this, DeviceSettingActivity.class);
            intent.putExtra("bleDevice", bleDevice);
            intent.putExtra("rw_uuid_chara", rw_uuid_chara);
            intent.putExtra("rw_uuid_service", rw_uuid_service);
            intent.putExtra("FileName", FileName);
            startActivityForResult(intent, 200);
        } else if (view.getId() == R.id.change_device_address) {
            showAddressDialog();
        } else if (view.getId() == R.id.iv_upgrade_setting) {
        }
    }

    @SuppressLint("ResourceType")
    private void showAddressDialog() {
        addressDialog = new Dialog(this, R.style.AddressDialog);
        View view = null;
        if (Utils.isSkin(mContext)) {
            view = View.inflate(this, R.layout.device_address_layout, null);
        } else {
            view = View.inflate(this, R.layout.daytime_device_address_layout, null);
        }
        //输入的地址
        EditText address = view.findViewById(R.id.et_input_address);
        //地址上移一位
        ImageView increase = view.findViewById(R.id.iv_address_increase_one);
        //地址下移一位
        ImageView decrease = view.findViewById(R.id.iv_address_decrease_one);
        //取消
        TextView cancel = view.findViewById(R.id.tv_address_cancel);
        //确认
        TextView confirm = view.findViewById(R.id.tv_address_confirm);
        //记住当前的地址
        CheckBox rememberAddress = view.findViewById(R.id.address_checkBox);

        //获取checkBox的是否选中状态
        int checkState = sharedPreferences.getInt(FileName + "check_box_state", 0);
        // A stored state of 1 means the address was remembered; a missing key reads as 0 and
        // leaves the box unchecked.
        if (checkState == 1) {
            rememberAddress.setChecked(true);
        } else {
            rememberAddress.setChecked(false);

        }
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取address的文本
                if (!TextUtils.isEmpty(address.getText())) {
                    // The input is parsed as decimal, while the label and the command byte use
                    // hex.
                    int addressNum = Integer.parseInt(address.getText().toString());
                    //判断输入的地址是否在1到255之间
                    if (addressNum <= 0xff && addressNum >= 0x01) {
                        // Checked stores the address under FileName keys; unchecked removes both
                        // keys, so the next launch falls back to the intent address.
                        if (rememberAddress.isChecked()) {
                            //保存地址，新地址会替换老地址
                            saveDeviceAddress(addressNum);
                        } else {
                            //如果取消记住，则删除字段
                            deleteDeviceAddress(addressNum);
                        }
                        // The label must be updated before loadXieYi and getAddress, because both
                        // read the address from tv_address_now. Entering 16 makes every command
                        // start with 0x10.
                        String s = BinaryConversionUtils.integerToHexString(addressNum);
                        tv_address_now.setText(s);
                        bleBytes = loadXieYi();
                        timeDataFragment.address = getAddress();
                        timeDataFragment.bleBytes = timeDataFragment.loadXieYi();
                        CustomToast.shortToast(mContext, R.string.edit_succ);
                        hideKeyboard();
                        addressDialog.dismiss();
                    } else {
                        ToastUtils.show(mContext, getString(R.string.only_support_1_255));
                    }
                } else {
                    ToastUtils.show(mContext, getString(R.string.enter_valid_number));
                }

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                addressDialog.dismiss();
            }
        });
        //减
        decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The minus button has no lower bound; values below 1 are rejected only on
                // confirm.
                if (!TextUtils.isEmpty(address.getText())) {
                    int i = Integer.parseInt(address.getText().toString());
                    String s = String.valueOf(i - 1);
                    address.setText(s);
                    address.setSelection(s.length());
                }
            }
        });
        //加
        increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(address.getText())) {
                    int i = Integer.parseInt(address.getText().toString());
                    // The plus button stops at 999, which is still outside the 1 to 255 range that
                    // confirm accepts.
                    if (i == 999) {
                        address.setText(String.valueOf(999));
                        address.setSelection(String.valueOf(999).length());
                    } else {
                        ++i;
                        String s = String.valueOf(i);
                        address.setText(s);
                        address.setSelection(s.length());
                    }
                }
            }
        });


        addressDialog.setContentView(view);
        addressDialog.setCancelable(false);//点击Dialog外部或返回键不关闭Dialog
        //获取Dialog所在的窗体
        Window dialogWindow = addressDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度铺满
        params.gravity = Gravity.BOTTOM;//底部对齐
        dialogWindow.setAttributes(params);
        addressDialog.show();
        // The hex label is shown as decimal in the input, so a label of 1F prefills 31.
        String s = tv_address_now.getText().toString();
        int i = BinaryConversionUtils.hexStringToAlgorism(s);
        int ten = Integer.parseInt(s, 16);
        LogUtils.e("DM", "i==" + i);
        LogUtils.e("DM", "ten==" + ten);
        address.setText(String.valueOf(ten));
        address.setFocusable(true);
        address.setFocusableInTouchMode(true);
        address.requestFocus();

    }

    /**
     * Removes both the remembered flag and the stored address for this FileName.
     */
    private void deleteDeviceAddress(int addressNum) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(FileName + "check_box_state");
        edit.remove(FileName + "user_device_address");
        edit.apply();
    }

    /**
     * Hides the soft keyboard using the window token of whichever view in the dialog has focus.
     */
    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(addressDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Both keys are prefixed with FileName, so a new address replaces the old one only for this
     * protocol file.
     */
    private void saveDeviceAddress(int addressNum) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(FileName + "check_box_state", 1);
        edit.putInt(FileName + "user_device_address", addressNum);
        edit.apply();
    }

    /**
     * Only request 200 with result 2222 resumes polling; any other result leaves notifications as
     * they were when the screen was left.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == 2222) {

                try {
                    reStartData();
                } catch (Exception e) {
                    showLog(e.toString());
                }
            }
        }
    }


    /**
     * Reads the hex label and narrows it to a byte for the first byte of each command; 255 becomes
     * (byte) 0xFF, which is -1 as a Java byte but sends the same bits.
     */
    public byte getAddress() {
        String s = tv_address_now.getText().toString();
        int addressNum = BinaryConversionUtils.hexStringToAlgorism(s);
        return (byte) addressNum;
    }

    /**
     * Resumes polling after returning from another screen. After 300 ms it subscribes to
     * notifications again, and 300 ms later it re-sends the command at position so the handler
     * chain can continue. With an empty typeList it restarts the fragment refresh, and on any
     * exception it switches that refresh off.
     */
    public void reStartData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);

                    CreateIndicate();
                    Thread.sleep(300);
                    wirte(bleBytes.get(position));
                    if (typeList.isEmpty()) {
                        timeDataFragment.reFlash();
                    }

                } catch (Exception e) {
                    if (typeList.isEmpty()) {
                        timeDataFragment.isTimeFlash = false;
                    }
                    showLog(e.toString());
                }
            }
        }).start();

    }
    /**
     * Registers this activity with the skin manager while visible; onStop unregisters it, keeping
     * the calls paired.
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
     * An IllegalArgumentException from the default touch handling is logged and the event is
     * reported as not handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }
}
