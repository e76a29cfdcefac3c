package com.calmeto.smartclient.ess.ble.bean;

import com.calmeto.dev.rtu.DevRtu;
import com.clj.fastble.data.BleDevice;
import com.selrivia.datalibrary.AbleDownLoadInfo;

import java.util.ArrayList;

/**
 * What the device screen hands its fragments: the connection (device, characteristic and service),
 * the protocol file, its parsed form and read commands, the device's kind, and the kanban points
 * and packet groups to show.
 */
public class BleBean {
    public BleDevice bleDevice;
    public String rw_uuid_chara;
    public String rw_uuid_service;
    public String FileName;
    public DevRtu devRtu;
    public ArrayList<byte[]> bleBytes;
    public String deviceName;
    public String deviceType;
    public String deviceBarnd;
    public String deviceNum;
    public int devcode;
    public String devtemp;
    public ArrayList<AbleDownLoadInfo.QueryKanbanField> kanbanList;
    public ArrayList<AbleDownLoadInfo.Packet> typeList;
}
