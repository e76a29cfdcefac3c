/*
 * Holds a device's code, address, identifiers, type, brand and baud rate text, plus a file name
 * and two lists typed by AbleDownLoadInfo's nested QueryKanbanField and Packet classes.
 */
package com.calmeto.smartclient.ess.bean;

import com.selrivia.datalibrary.AbleDownLoadInfo;

import java.util.ArrayList;

public class LocalDeviceInfo {
    public int devcode;
    public int devaddr;
    public String pn;
    public String devtemp;
    public String devtype;
    public String devbrand;
    public String devNum;
    public String fileName;// 将下载的数据写入文件的名字
    public ArrayList<AbleDownLoadInfo.QueryKanbanField> kanbanList;
    public ArrayList<AbleDownLoadInfo.Packet> typeList;
    public String baudrate; //波特率
}
