/*
 * Shows single-point readings from a BLE device in a three-column grid and joins multi-segment
 * read replies into one buffer. onAttach copies the connection details, point list, protocol
 * description and segment commands from the host activity. setUpView fills the grid with one "--"
 * placeholder per point, and setLookBleData swaps in parsed readings. xieYe receives one reply
 * packet at a time, in segment order starting at 0, appends each to Pinbytes, and walks the
 * configured points once the last segment arrives. wirte sends raw bytes to the device's
 * read/write characteristic through BleManager.
 */
package com.calmeto.smartclient.ess.ble.fragment;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.calmeto.dev.core.Dev;
import com.calmeto.dev.core.DevProtocol;
import com.calmeto.dev.core.Field;
import com.calmeto.dev.core.Position;
import com.calmeto.dev.rtu.DevRtu;
import com.calmeto.dev.rtu.RtuSegment;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ble.activity.DeviceMessageActivity;
import com.calmeto.smartclient.ess.ble.adapter.LookRtuAdapter;
import com.calmeto.smartclient.ess.ble.bean.BleBean;
import com.calmeto.smartclient.ess.ble.util.MyUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrivia.datalibrary.AbleDownLoadInfo;
import com.selrivia.datalibrary.DeviceBean;
import com.selrivia.frame10.frame.BaseMvpFragment;
import com.selrivia.frame10.frame.ICommonModel;

import java.util.ArrayList;
import java.util.List;

import misc.Net;

public class LookDataMessageFragment extends BaseMvpFragment {
    private final static int DAT_LIMIT = 256;
    @BindView(R.id.look_recy)
    RecyclerView lookRecy;
    @BindView(R.id.look_smart)
    SmartRefreshLayout lookSmart;
    private LookRtuAdapter lookRtuAdapter;
    /**
     * 单点数据
     */
    private List<DeviceBean.RtuBean> LookRtuData = new ArrayList<>();
    private BleDevice bleDevice;
    private String rw_uuid_chara;
    private String rw_uuid_service;
    private ArrayList<AbleDownLoadInfo.QueryKanbanField> kanbanList;
    private String fileName;
    private BluetoothGattCharacteristic mycharacteristic;
    private int SegmenTag = 0;

    private Dev dev;
    private DevRtu rtu;
    /**
     * Holds the segments joined so far for one full read. Position 0 starts it afresh, and every
     * later position appends to it.
     */
    private byte[] Pinbytes;
    private int devcode;
    private ArrayList<byte[]> bleBytes;
    private Handler blehandler;
    private Message msg;
    private String viewVal;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be DeviceMessageActivity. Connection UUIDs, point list, file name,
        // devcode, the parsed protocol and its read commands are copied from its BleBean.
        DeviceMessageActivity activity = (DeviceMessageActivity) context;
        BleBean bleBean = activity.getData();
        bleDevice = bleBean.bleDevice;
        rw_uuid_chara = bleBean.rw_uuid_chara;
        rw_uuid_service = bleBean.rw_uuid_service;
        kanbanList = bleBean.kanbanList;
        fileName = bleBean.FileName;
        devcode = bleBean.devcode;
        rtu = bleBean.devRtu;
        bleBytes = bleBean.bleBytes;
    }

    @Override
    public void onDataBack(int whichFlag, Object... objArr) {

    }

    @Override
    public ICommonModel setModel() {
        return null;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_look_data_message;
    }

    @Override
    public void setUpView() {

        for (int i = 0; i < kanbanList.size(); i++) {

            // Each point starts with the value "--" and its configured unit until readings arrive.
            LookRtuData.add(new DeviceBean.RtuBean(kanbanList.get(i).name, "--", kanbanList.get(i).uint));
        }

        lookRtuAdapter = new LookRtuAdapter(LookRtuData);

        lookRecy.setLayoutManager(new GridLayoutManager(getActivity(),3));
        lookRecy.setAdapter(lookRtuAdapter);

        lookSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh gesture fetches no data. A background thread waits 500 ms and then
                // ends the refresh animation.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        lookSmart.finishRefresh();
                    }
                }).start();

            }
        });



    }

    @Override
    public void setUpData() {

    }

    public void xieYe(byte[] packet, int position) {

        // rtu.mixed[position] is the segment this packet answers and supplies its rsreg/rereg
        // register bounds, so position must be a valid index into mixed.
        RtuSegment rtuSegment = rtu.mixed[position];

        // The packet's first 3 and last 2 bytes are dropped and 4 bytes are added for the two
        // register values. For example, a 13-byte packet gives 8 data bytes plus 4, a 12-byte
        // buffer.
        byte[] bufbytes = new byte[packet.length + 4 - 3 - 2];

        // The +4 in the buffer size assumes each Net.short2byte result is two bytes. The copies
        // themselves use the returned lengths as offsets.
        byte[] resBytes = Net.short2byte(rtuSegment.rsreg);
        System.arraycopy(resBytes, 0, bufbytes, 0, resBytes.length);
        byte[] rerBytes = Net.short2byte(rtuSegment.rereg);
        System.arraycopy(rerBytes, 0, bufbytes, resBytes.length, rerBytes.length);

        // The packet's bytes from index 3 up to, but not including, its last two bytes follow the
        // register values.
        System.arraycopy(packet, 3, bufbytes, resBytes.length + rerBytes.length, packet.length - 3 - 2);
        // Because only position 0 resets the buffer, segments must arrive in order starting from
        // 0, or bytes from a previous round stay in front.
        if (position > 0) {
            Pinbytes = MyUtil.byteMergerAll(Pinbytes, bufbytes);
        } else {
            Pinbytes = MyUtil.byteMergerAll(bufbytes);
        }

        Log.i(TAG, "xieYe: 第" + position + "条buf " + Net.byte2HexStr(bufbytes));
        Log.i(TAG, "xieYe: 第" + position + "条拼接 " + Net.byte2HexStr(Pinbytes));

        Log.i(TAG, "xieYe: 文件名" + Net.hexOrInt("0x090D"));
        Log.i(TAG, "xieYe: 切割文件名" + fileName.split("[.]")[0]);

        // The buffer is complete only after the packet for the last command index, bleBytes.size()
        // - 1, and only then are the points decoded.
        if (position == bleBytes.size() - 1) {
            for (int i = 0; i < kanbanList.size(); i++) {
                // Each kanban point's optional key is resolved to a Position in the protocol, and
                // that Position gives the Field describing how to decode it.
                Position position1 = rtu.getOptionalField(kanbanList.get(i).optional);

                Field f=rtu.getField(position1);

                if (f.struct.isEnum()) {
                    Field.EnumFieldDesc efd;
                    // rtu.parse runs over the whole joined buffer each time it is called.
                    String ev = rtu.parse(Pinbytes).getEnumVal(position1);
                    String desc = null;

                    // The raw enum value is looked up in the field's enum table. When a mapping
                    // exists, its ZH_CN text is taken, otherwise desc stays null.
                    efd = f.enumval.get(ev);
                    if (efd != null)
                    {
                        desc = efd.i18n[DevProtocol.I18nSupport.ZH_CN.ordinal()];
                    }

                } else
                    rtu.parse(Pinbytes).getViewVal(rtu.parse(Pinbytes).getRawVal(position1), f);

            }
        }
    }

    /**
     * This replaces the grid's contents, so it must only be called after setUpView has created
     * lookRtuAdapter.
     */
    public void setLookBleData(List<DeviceBean.RtuBean> rtuBeans) {
        for (int i = 0; i < rtuBeans.size(); i++) {
            System.out.println("LookFragment,setBleData: " + "名称" + rtuBeans.get(i).rtuName + "单位：" + rtuBeans.get(i).rtuRnit + " 值" + rtuBeans.get(i).rtuValue);
        }
        LookRtuData.clear();
        LookRtuData.addAll(rtuBeans);
        lookRtuAdapter.notifyDataSetChanged();
    }

    private void wirte(byte[] writedata) {

        // The write goes to the service and characteristic UUIDs copied in onAttach. Success is
        // ignored and a failure is only logged.
        BleManager.getInstance().write(
                bleDevice,
                rw_uuid_service,//第一个uuid
                rw_uuid_chara,//第二个uuid
                writedata,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {

                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        Log.i("Device", "onWriteFailure: 发送数据到设备失败" );
                    }
                });
    }
}
