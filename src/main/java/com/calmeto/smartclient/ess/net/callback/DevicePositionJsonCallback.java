package com.calmeto.smartclient.ess.net.callback;

import com.calmeto.smartclient.ess.bean.DevicePositionBean;

import java.util.List;

/**
 * 设备位置列表（webQueryDevicePositionEs）：dat 为 DevicePositionBean 的列表。
 */
public abstract class DevicePositionJsonCallback extends ServerJsonGenericsCallback<List<DevicePositionBean>> {
}
