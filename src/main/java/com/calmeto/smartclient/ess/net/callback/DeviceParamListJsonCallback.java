package com.calmeto.smartclient.ess.net.callback;

import com.calmeto.smartclient.ess.bean.DeviceParamSettingBean;

import java.util.List;

/**
 * 设备图表参数列表（queryDeviceChartsFieldsEs 等）：dat 为 DeviceParamSettingBean 的列表。
 */
public abstract class DeviceParamListJsonCallback extends ServerJsonGenericsCallback<List<DeviceParamSettingBean>> {
}
