package com.calmeto.smartclient.ess.ble.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.selrivia.datalibrary.DeviceBean;

/**
 * A row of the grouped data list: a group header (the RtuBean's HeadName) or one of its points.
 */
public class BleDeviceSectionInfo extends JSectionEntity {
    public boolean header;
    private DeviceBean.RtuBean rtuBean;

    public BleDeviceSectionInfo(boolean header, DeviceBean.RtuBean rtuBean) {
        this.header = header;
        this.rtuBean = rtuBean;
    }

    public DeviceBean.RtuBean getRtuBean() {
        return rtuBean;
    }

    @Override
    public boolean isHeader() {
        return header;
    }
}
