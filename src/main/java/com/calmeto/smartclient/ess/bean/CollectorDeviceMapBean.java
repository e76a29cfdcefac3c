package com.calmeto.smartclient.ess.bean;

import java.util.List;

/**
 * Answer of queryCollectorDevicesStatus: the devices on the collector.
 */
public class CollectorDeviceMapBean {
    private List<DeviceBean> dev;

    public List<DeviceBean> getDev() {
        return dev;
    }
}
