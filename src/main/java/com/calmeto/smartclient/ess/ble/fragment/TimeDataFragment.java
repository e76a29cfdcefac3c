/*
 * Shows live register values read from a connected Bluetooth LE device as a list of named rows
 * with units. The device's protocol is an XML file in the app's download folder. It is parsed into
 * segments, whose displayed fields become rows, and into a list of read requests. sendData writes
 * the first request. Each notification reply is trimmed, checked and decoded by xieYe into the
 * matching rows, and a looper thread made for that cycle writes the next request after each reply.
 * After the last segment is parsed, a new cycle starts, and a background loop restarts the cycle
 * when nothing was sent for five seconds.
 */
package com.calmeto.smartclient.ess.ble.fragment;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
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
import com.calmeto.smartclient.ess.ble.activity.DeviceMessageActivity;
import com.calmeto.smartclient.ess.ble.adapter.TimeDataAdapter;
import com.calmeto.smartclient.ess.ble.bean.BleBean;
import com.calmeto.smartclient.ess.ble.util.MyUtil;
import com.calmeto.smartclient.ess.utils.LanguageUtils;
import com.selrivia.datalibrary.DeviceBean;
import com.selrivia.frame10.frame.BaseMvpFragment;
import com.selrivia.frame10.frame.ICommonModel;
import com.yiyatech.utils.DateUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import misc.Crypto;
import misc.Net;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 实时数据界面
 */
public class TimeDataFragment extends BaseMvpFragment {

    /**
     * Device, UUIDs, file name and address are all copied from the hosting DeviceMessageActivity
     * in onAttach.
     */
    private BleDevice bleDevice;

    /**
     * Write characteristic and its service; the same service is also passed as the notify service
     * in CreateIndicate.
     */
    private String rw_uuid_chara;
    private String rw_uuid_service;

    RecyclerView timeRecy;
    /**
     * Static, so every instance shares this handler and its self-reposting runnable; initData
     * replaces both each time it runs.
     */
    public static Handler datahandler;
    public static Runnable datarunnable;

    /**
     * Keeps datarunnable reposting itself; once false, its next run removes it instead.
     */
    public boolean isData = true;
    /**
     * Loop condition of the reFlash thread; onDestroy clears it, and the thread then ends at its
     * next check.
     */
    public boolean isTimeFlash = true;
    /**
     * Reused holder for the reply notice sent from the notification callback to blehandler.
     */
    private Message msg;
    private TimeDataAdapter timeDataAdapter;


    /**
     * Parsed protocol set by loadXieYi; while it is null, replies are not parsed and no reply
     * notice is sent.
     */
    private DevRtu rtu;
    /**
     * Written as the first byte of every request built by datFetchCmds.
     */
    public byte address;
    /**
     * Its ordinal indexes each field's i18n array for row names and enum texts; English until
     * setUpView picks a language.
     */
    private DevProtocol.I18nSupport result = DevProtocol.I18nSupport.EN_US;
    /**
     * One row per field with disp > 0, in segment order and then field order; xieYe fills values
     * by position in this order.
     */
    private List<DeviceBean.RtuBean> myRtuData = new ArrayList<>();
    /**
     * Largest register count in one request; longer segments are split by datFetchCmds.
     */
    private static final int DAT_LIMIT = 256;

    /**
     * Handler on the looper thread made by the latest sendData; each reply notice it gets moves
     * the cycle to the next request.
     */
    private Handler blehandler;

    private String notif_uuid = "53300005-0023-4bd4-bbd5-a6920e4c5653";
    /**
     * Found by UUID in initDevice; its current value, not the callback argument, is what gets
     * parsed.
     */
    private BluetoothGattCharacteristic mycharacteristic;

    /**
     * Segment index for the next reply. sendData sets it to 0 and each parsed reply increments it;
     * -1 marks the cycle as abandoned, so replies are ignored until the next sendData.
     */
    private int SegmenTag = 0;
    /**
     * All reply buffers of the current cycle joined in order, each prefixed with its segment's
     * start and end register; fields are decoded from it at their seek offset.
     */
    private byte[] Pinbytes;
    /**
     * Request buffers built once from the protocol; the same index selects a request and the
     * segment its reply is parsed against.
     */
    public ArrayList<byte[]> bleBytes;
    private String FileName;
    /**
     * Next row to fill; advanced for each displayed field while parsing and reset each cycle.
     */
    private int rtuAdapterPosition = 0;
    /**
     * Set when sendData sends a first request; the reFlash loop restarts the cycle once this is
     * more than 5000 ms old.
     */
    private long lastLogTime = System.currentTimeMillis();
    private String viewVal;
    /**
     * Index of the request most recently written in this cycle; advanced by blehandler.
     */
    private int position = 0;
    TextView tv_hold;
    TextClock tc_clock;
    /**
     * Runs the two-second swap from placeholder views to the clock; cleared in onDestroy.
     */
    private Handler delayHandler;
    ImageView blocker;
    TextView tv_late;

    /**
     * Needs the fragment's view to exist already, because every lookup goes through getView().
     */
    private void findViewId() {
        timeRecy = getView().findViewById(R.id.time_recy);
        tv_hold = getView().findViewById(R.id.hold);
        tc_clock = getView().findViewById(R.id.clock);
        blocker = getView().findViewById(R.id.blocker);
        tv_late = getView().findViewById(R.id.latest_update);
    }


    @Override
    public int setLayout() {
        return R.layout.fragment_time_data;
    }

    @Override
    public ICommonModel setModel() {
        return null;
    }

    @Override
    public void onDataBack(int requestCode, Object... obj) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if this fragment is attached to any other activity.
        DeviceMessageActivity activity = (DeviceMessageActivity) context;
        BleBean data = activity.getData();
        bleDevice = data.bleDevice;
        rw_uuid_chara = data.rw_uuid_chara;
        rw_uuid_service = data.rw_uuid_service;
        FileName = data.FileName;
        address = activity.getAddress();
    }

    @Override
    public void setUpView() {
        findViewId();
        // The clock stays hidden and the placeholder stays shown for 2000 ms; then the runnable
        // swaps them, and a NullPointerException at that time is ignored.
        tc_clock.setVisibility(View.GONE);
        timeDataAdapter = new TimeDataAdapter(myRtuData);
        timeRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        timeRecy.setAdapter(timeDataAdapter);

        delayHandler = new Handler();
        Runnable delayRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    blocker.setVisibility(View.GONE);
                    tc_clock.setVisibility(View.VISIBLE);
                    tv_late.setVisibility(View.VISIBLE);
                    tv_hold.setVisibility(View.GONE);
                } catch (NullPointerException ignored) {
                }
            }
        };
        delayHandler.postDelayed(delayRunnable, 2000);

        // Loads the protocol into rtu so that the rows below can be built; the returned list is
        // dropped, and sendData loads it again while bleBytes is null.
        loadXieYi();

        // Expects a value like lang_COUNTRY. zh_CN stays zh_CN, any other zh maps to zh_HK, pl, cs
        // and de each map to one fixed country, and every other language maps to en_US; for
        // example, zh_TW gives zh_HK and fr_FR gives en_US.
        String[] split = LanguageUtils.getI18n().split("_");
        String I18N = split[0];
        String country = split[1];
        if (I18N.equals("zh")) {
            if (country.equals("CN")) {
                result = DevProtocol.I18nSupport.parse("zh_CN");
            } else {
                result = DevProtocol.I18nSupport.parse("zh_HK");
            }
        } else {
            if (I18N.equals("pl")) {
                result = DevProtocol.I18nSupport.parse("pl_PL");
            } else if (I18N.equals("cs")) {
                result = DevProtocol.I18nSupport.parse("cs_CZ");
            } else if (I18N.equals("de")) {
                result = DevProtocol.I18nSupport.parse("de_DE");
            } else {
                result = DevProtocol.I18nSupport.parse("en_US");
            }
        }
        // parse can return null for a name it does not know; English is then used.
        if (result == null) result = DevProtocol.I18nSupport.EN_US;

        // Adds each displayed field as a row with value --, its unit or an empty string, and the
        // current time; if rtu is null or a lookup fails, the exception is logged and the list
        // stays partial.
        try {
            RtuSegment[] segments = rtu.mixed;
            for (int i = 0; i < segments.length; i++) {
                Field[] fields = segments[i].field;
                for (int j = 0; j < fields.length; j++) {
                    if (fields[j].disp > 0) {
                        showLog("初始化:" + fields[j].i18n[result.ordinal()]);
                        myRtuData.add(new DeviceBean.RtuBean(fields[j].i18n[result.ordinal()], "--",
                                TextUtils.isEmpty(fields[j].unit) ? "" : fields[j].unit, DateUtil.getYyyyMmDdHmss()));
                    }
                }
            }
        } catch (Exception e) {
            showLog(e.toString());
        }
        reFlash();
    }

    /**
     * Starts a thread that loops once per second while isTimeFlash holds. Each pass restamps every
     * row with the current time and refreshes the adapter on the UI thread when an activity is
     * present. If no first request was sent for over five seconds, the pass also restarts the
     * cycle 200 ms later on another thread. Each call starts another such thread.
     */
    public void reFlash() {
        isTimeFlash = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isTimeFlash) {
                    showLog("更新-----------");
                    if (System.currentTimeMillis() - lastLogTime > 5000) {
                        showLog("超过5s了");
                        // Setting -1 before the restart makes late replies from the stalled cycle
                        // be ignored until sendData resets the tag to 0.
                        SegmenTag = -1;
                        new Thread(() -> {
                            try {
                                Thread.sleep(200);
                                sendData();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }).start();
                    }
                    for (int i = 0; i < myRtuData.size(); i++) {
                        myRtuData.get(i).time = DateUtil.getYyyyMmDdHmss();
                    }
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (timeDataAdapter != null)
                                    timeDataAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Builds the shared handler on the calling thread's looper, plus a runnable that posts message
     * 1 every 1000 ms while isData holds; message 1 restamps row times and refreshes the adapter
     * unless the activity is gone or finishing.
     */
    private void initData() {
        datahandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        for (int i = 0; i < myRtuData.size(); i++) {
                            myRtuData.get(i).time = DateUtil.getYyyyMmDdHmss();
                        }
                        if (timeDataAdapter != null)
                            timeDataAdapter.notifyDataSetChanged();

                    }

                }
            }
        };

        datarunnable = new Runnable() {
            @Override
            public void run() {
                if (isData) { //每隔1s循环执行run方法
                    Message message = datahandler.obtainMessage();
                    message.what = 1;
                    datahandler.sendMessage(message);
                    datahandler.postDelayed(this, 1000);
                } else {
                    datahandler.removeCallbacks(datarunnable);
                }
            }
        };

    }

    @Override
    public void setUpData() {
        initData();
        // Starts the one-second restamp loop, subscribes to notifications, then starts the first
        // cycle; if that throws, isData is cleared, which stops the restamp loop.
        datahandler.postDelayed(datarunnable, 1000);//每隔1秒执行
        initDevice();
        try {
            sendData();
        } catch (Exception e) {
            showLog("error");
            isData = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Scans every service of the device's GATT for the notify UUID, and the last match is kept.
     * Any exception during the scan is only logged, and CreateIndicate is then skipped.
     */
    private void initDevice() {
        BluetoothGatt bluetoothGatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
        try {

            List<BluetoothGattService> services = bluetoothGatt.getServices();

            for (BluetoothGattService service : services) {
                List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                for (BluetoothGattCharacteristic characteristic : characteristics) {
                    UUID uuid = characteristic.getUuid();
                    Log.i(TAG, "DeviceMessageActivity onCreate:===== " + uuid.toString());
                    if (uuid.toString().equals(notif_uuid)) {
                        mycharacteristic = characteristic;
                    }
                }
            }
            CreateIndicate();
            Log.i(TAG, "DeviceMessageActivity mycharacteristic: " + mycharacteristic);
        } catch (Exception e) {
            showLog("服务为空");
            showLog(e.toString());
        }
    }


    /**
     * Subscribes to the notify characteristic under the write service; success and failure are
     * only logged, on the UI thread while an activity is present.
     */
    public void CreateIndicate() {
        BleManager.getInstance().notify(bleDevice, rw_uuid_service, notif_uuid,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        try {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showLog("通知成功");
                                }
                            });
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        try {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showLog("通知失败" + exception.toString());
                                }
                            });
                        } catch (Exception en) {
                            en.printStackTrace();
                        }
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {

                        // Reads the value from mycharacteristic, so initDevice must have found it
                        // before any notification arrives.
                        if (mycharacteristic.getValue() == null) {
                            return;
                        }
                        String read = HexUtil.formatHexString(mycharacteristic.getValue(), true);
                        showLog(Net.byte2HexStr(mycharacteristic.getValue()));
                        showLog("收指令:" + read);
                        showLog("BYTE长度:" + mycharacteristic.getValue().length);
                        // Values of 8 bytes or fewer are ignored; longer ones carry an 8-byte
                        // prefix before the register reply.
                        if (mycharacteristic.getValue().length <= 8) {
                            showLog("没有连接上设备");
                            return;
                        } else if (mycharacteristic.getValue().length > 8) {
                            // A value whose hex starts with 4154 is logged as an AT command; the
                            // cycle is abandoned and then restarted after 5000 ms.
                            if (Net.byte2HexStr(mycharacteristic.getValue()).startsWith("4154")) {
                                showLog("收到AT指令，不解析协议:" + read);
                                SegmenTag = -1;
                                new Thread(() -> {
                                    try {
                                        Thread.sleep(5000);
                                        sendData();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }).start();
                                return;
                            }
                            if (SegmenTag == -1) {
                                showLog("非法报文，不解析协议:");
                                return;
                            }
                            // Drops the 8-byte prefix; for example, a 17-byte value leaves 9 bytes
                            // for xieYe.
                            byte[] bys = mycharacteristic.getValue();
                            byte[] bytes = new byte[bys.length - 8];
                            System.arraycopy(bys, 8, bytes, 0, bytes.length);
                            String hexString1 = HexUtil.formatHexString(bytes, true);
                            Log.i(TAG, "去掉前八位" + hexString1);

                            try {
                                if (rtu != null) {
                                    if (rtu.mixed != null) {
                                        xieYe(bytes, SegmenTag);
                                        // The tag advances only after xieYe returns, so the next
                                        // reply is parsed against the next segment.
                                        SegmenTag++;
                                    } else {
                                        showToast(getResources().getString(R.string.jina_cha_prot));
                                    }

                                    // Tells the cycle's looper that a reply arrived so it writes
                                    // the next request; this is sent even when rtu.mixed is null.
                                    if (blehandler != null) {
                                        msg = Message.obtain();
                                        msg.obj = "指令收到Over";
                                        blehandler.sendMessage(msg);
                                    }
                                }
                            } catch (Exception e) {
                                // Any parse failure, including a length mismatch thrown by xieYe,
                                // abandons the cycle and restarts it after 5000 ms.
                                SegmenTag = -1;
                                new Thread(() -> {
                                    try {
                                        Thread.sleep(5000);
                                        sendData();
                                    } catch (InterruptedException e2) {
                                        e2.printStackTrace();
                                    }
                                }).start();
                                e.printStackTrace();
                                Log.i(TAG, "onCharacteristicChanged: " + e.toString());
                            }

                        }
                    }
                });

    }

    /**
     * Decodes one register reply for segment SegmentTag and writes the view values of its
     * displayed fields into their rows. newRec has three header bytes, the third being the data
     * byte count, and two trailing bytes that are not copied. The count must equal twice byte 5 of
     * the request sent for this segment; otherwise IllegalStateException is thrown.
     */
    public void xieYe(byte[] newRec, int SegmentTag) {
        RtuSegment rtuSegment = rtu.mixed[SegmentTag];
        int reclen = newRec[2] & 0xFF;
        int buflen = (bleBytes.get(SegmentTag)[5] & 0xFF) * 2;

        if (reclen != buflen) {
            throw new IllegalStateException("len: " + reclen + " not equals: " + buflen);
        }

        // The rebuilt buffer holds the start register, the end register and then the data; if each
        // register takes 2 bytes, a 9-byte reply with count 4 gives 2 + 2 + 4 = 8 bytes, which is
        // newRec.length - 1.
        byte[] buf = new byte[newRec.length - 1];
        byte[] tmp;
        tmp = Net.short2byte(rtuSegment.rsreg);
        System.arraycopy(tmp, 0, buf, 0, tmp.length);
        tmp = Net.short2byte(rtuSegment.rereg);
        System.arraycopy(tmp, 0, buf, tmp.length, tmp.length);
        System.arraycopy(newRec, 3, buf, tmp.length * 2, newRec.length - 5);

        // The first segment starts a new concatenation and later ones append to it, so within one
        // cycle the replies must arrive in segment order.
        if (SegmentTag > 0) {
            Pinbytes = MyUtil.byteMergerAll(Pinbytes, buf);//转化为byte[][]集合
        } else {
            Pinbytes = MyUtil.byteMergerAll(buf);//转化为byte[][]集合
        }
        Log.i(TAG, "xieYe: 第" + SegmentTag + "条buf " + Net.byte2HexStr(buf));
        Log.i(TAG, "xieYe: 第" + SegmentTag + "条拼接 " + Net.byte2HexStr(Pinbytes));
        Log.i(TAG, "xieYe: 文件名" + Net.hexOrInt("0x090D"));
        Log.i(TAG, "xieYe: 切割文件名" + FileName.split("[.]")[0]);

        // The device definition is looked up by the file name's text before the first dot, read as
        // a hexadecimal number.
        DevDataRtu devDataRtu = new DevDataRtu(DevMgr.devs.get(Net.hexOrInt("0x" + FileName.split("[.]")[0])), Pinbytes);

        Field[] fields = rtuSegment.field;
        // Each field is decoded at its seek offset; a decode failure leaves the value --.
        for (int i = 0; i < fields.length; i++) {
            Object obj = "--";
            try {
                obj = fields[i].struct.decode(Pinbytes, fields[i].seek);
            } catch (Exception e) {
            }

            try {
                Log.i(TAG, "xieYeTime: 数据" + obj + ";seek:" + fields[i].seek);
                // An enum field shows the text for its integer value, else the field's fallback
                // for unexpected integers, else --; any other field is formatted by DevDataRtu.
                if (fields[i].struct.isEnum()) {
                    Field.EnumFieldDesc desc = obj instanceof Integer ? fields[i].enumval.get("" + ((Integer) obj).intValue()) : null;
                    if (desc == null && obj instanceof Integer) desc = fields[i].enumunexpect;
                    viewVal = desc == null ? "--" : desc.i18n[result.ordinal()];
                } else {
                    viewVal = devDataRtu.getViewVal(obj, fields[i]);
                }

                // Rows were created in this same field order, so the running position maps each
                // displayed field to its row.
                if (fields[i].disp > 0) {
                    myRtuData.get(rtuAdapterPosition).rtuValue = viewVal;

                    rtuAdapterPosition++;
                }

                // After the last field of the segment answered by the last request, a new cycle
                // starts 200 ms later.
                if (SegmentTag == bleBytes.size() - 1 && i == fields.length - 1) {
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
                e.printStackTrace();
            }
        }

    }

    /**
     * Clears both loop flags, so the restamp loops end, and drops any pending view swap.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isTimeFlash = false;
        isData = false;
        if (delayHandler != null) {
            // 清除所有未执行的任务
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }

    }

    /**
     * Reads the XML protocol named FileName from the app's external download folder, parses it
     * into rtu and returns the requests for address. The device id is the file name minus its last
     * four characters, read by Net.hex2short; for example, 090D.xml gives 090D. If the read fails,
     * document stays null and the resulting NullPointerException makes this return null. If
     * parsing fails, rtu is left as it was and null is returned.
     */
    public ArrayList<byte[]> loadXieYi() {
        ArrayList<byte[]> bytes = null;
        try {
            MyUtil.getClasses(getActivity(), "com.calmeto.dev.fs");

            File file = new File(getActivity().getExternalFilesDir("download") + "/" + FileName);
            Log.i(TAG, "xieYe: " + file.getName());
            String absolutePath = file.getAbsolutePath();
            Log.i(TAG, "xieYeFile:  " + absolutePath);

            SAXReader reader = new SAXReader();
            Document document = null;
            try {
                document = reader.read(file);

            } catch (DocumentException e) {
                e.printStackTrace();
            }

            Element root = document.getRootElement();
            int devCId = Net.short2int(Net.hex2short(file.getName().substring(0, file.getName().length() - 4)));


            DevProtocol.ProType protype = DevProtocol.ProType.parse(root.attributeValue("protype"));
            try {
                rtu = DevRtuLoader.parseDev(root, devCId, protype);
                bytes = datFetchCmds(rtu, address);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bytes;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Writes one request to the write characteristic; a failure is only logged, and the cycle then
     * stalls until the five-second check in reFlash restarts it.
     */
    private void wirte(byte[] buf) {
        BleManager.getInstance().write(
                bleDevice,
                rw_uuid_service,
                rw_uuid_chara,
                buf,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.i("Device", "onWriteFailure: 发送数据到设备失败");
                    }
                });
    }


    /**
     * Builds the read requests. MIXED protocols use their mixed segments; RW protocols use cfg
     * followed by dat, or whichever one is present. Each request is the address, the read
     * function, a 2-byte start register and a 2-byte register count, passed as hex to
     * Crypto.getSendBuf.
     */
    private static final ArrayList<byte[]> datFetchCmds(DevRtu rtu, byte address) {

        ArrayList<byte[]> list = new ArrayList<>();
        RtuSegment[] segments = null;
        if (rtu.protype == DevProtocol.ProType.MIXED) {
            segments = rtu.mixed;
        }
        if (rtu.protype == DevProtocol.ProType.RW) {
            int cc = rtu.cfg == null ? 0 : rtu.cfg.length;
            int dc = rtu.dat == null ? 0 : rtu.dat.length;

            if (cc == 0 && dc != 0) {
                segments = rtu.dat;
            } else if (cc != 0 && dc == 0) {
                segments = rtu.cfg;
            } else if (cc != 0 && dc != 0) {
                segments = new RtuSegment[cc + dc];
                System.arraycopy(rtu.cfg, 0, segments, 0, cc);
                System.arraycopy(rtu.dat, 0, segments, cc, dc);
            }
        }

        for (RtuSegment seg : segments) {
            byte[] cmd = new byte[]{0, 0, 1, 0, 0, 0};

            cmd[0] = address;
            cmd[1] = seg.rfunc;

            // read modbus
            int remain = seg.rereg - seg.rsreg + 1;
            // Segments over 256 registers are split into 256-register requests plus one with the
            // remainder: rsreg 0 to rereg 599 gives remain 600 and times 2, so requests start at
            // 0, 256 and 512 with counts 256, 256 and 88.
            if (remain > DAT_LIMIT) {
                int limit = DAT_LIMIT;
                int times = (remain - 1) / limit;
                for (int i = 0; i < times + 1; i++) {
                    System.arraycopy(Net.short2byte((short) (seg.rsreg + i * limit)), 0, cmd, 2, 2);
                    if (i == times) {
                        System.arraycopy(Net.short2byte((short) (remain - times * limit)), 0, cmd, 4, 2);
                    } else {
                        System.arraycopy(Net.short2byte((short) limit), 0, cmd, 4, 2);
                    }
                    list.add(Crypto.getSendBuf(Net.byte2HexStr(cmd)));
                }
            } else {
                System.arraycopy(Net.short2byte(seg.rsreg), 0, cmd, 2, 2);
                System.arraycopy(Net.short2byte((short) remain), 0, cmd, 4, 2);
                list.add(Crypto.getSendBuf(Net.byte2HexStr(cmd)));
            }
        }
        return list;
    }

    /**
     * Resets all per-cycle state, then writes the first request. The command list is built once
     * and reused on later cycles; the device screen rebuilds it when a new address is confirmed.
     */
    private void sendData() {

        rtuAdapterPosition = 0;
        SegmenTag = 0;
        position = 0;
        Pinbytes = null;
        viewVal = "";
        if (bleBytes == null) {
            bleBytes = loadXieYi();
        }
        // A write happens only if a handler from an earlier call exists. On the first call none
        // does, so the first request goes out on a later call, such as the reFlash restart once
        // lastLogTime, set here, is over five seconds old.
        if (bleBytes != null && bleBytes.size() > 0 && position < bleBytes.size()) {
            showLog("sendData发指令: " + Net.byte2HexStr(bleBytes.get(position)));
            lastLogTime = System.currentTimeMillis();
            if (blehandler != null && blehandler.getLooper().getQueue() != null
                    && blehandler.getLooper().getThread() != null) {
                showLog("sendData == wirte: ");
                wirte(bleBytes.get(position));
            }
        }
        // Each call quits the previous looper, starts a new looper thread and replaces blehandler,
        // which then sends the remaining requests one reply at a time.
        Handler oldHandler = blehandler;
        if (oldHandler != null) {
            oldHandler.getLooper().quitSafely();
        }
        new Thread(() -> {
            Looper.prepare();
            // Runs on the new looper thread and handles one reply notice at a time. It advances
            // position and writes the next request, sleeping 100 ms before every request except
            // the last.
            blehandler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    String str = (String) msg.obj;

                    if (str.equals("指令收到Over")) {
                        position = position + 1;
                        showLog(str);
                        if (position <= bleBytes.size() - 1) {
                            if (position == bleBytes.size() - 1) {
                                showLog("最后一次发指令");
                                showLog("最后发指令: " + Net.byte2HexStr(bleBytes.get(position)));
                                wirte(bleBytes.get(position));
                            } else {
                                if (position < bleBytes.size() - 1) {
                                    showLog("集合发指令: " + Net.byte2HexStr(bleBytes.get(position)));
                                    try {
                                        Thread.sleep(100);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    wirte(bleBytes.get(position));
                                }
                            }
                        } else {
                            // Once all requests are answered, this looper stops; the parse of the
                            // last reply begins a new cycle.
                            blehandler.getLooper().quitSafely();
                            blehandler.getLooper().getThread().interrupt();
                            showLog("Time超标了");
                        }
                    }

                }
            };
            Looper.loop();
        }).start();
    }

    /**
     * Sets one row's value text and refreshes the list; position must be a valid index into
     * myRtuData.
     */
    public void setLookBleData(String data, int position) {
        myRtuData.get(position).rtuValue = data;
        if (timeDataAdapter != null)
            timeDataAdapter.notifyDataSetChanged();
    }

}
