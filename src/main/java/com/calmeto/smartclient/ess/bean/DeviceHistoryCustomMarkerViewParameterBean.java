package com.calmeto.smartclient.ess.bean;

import java.util.List;

/**
 * What the history chart's marker shows for one time: the time and each line's value there.
 */
public class DeviceHistoryCustomMarkerViewParameterBean {
    private String date;
    private List<DeviceHistoryCustomMarkerViewParameterData> dataList;

    public DeviceHistoryCustomMarkerViewParameterBean(String date, List<DeviceHistoryCustomMarkerViewParameterData> dataList) {
        this.date = date;
        this.dataList = dataList;
    }

    public String getDate() {
        return date;
    }

    public List<DeviceHistoryCustomMarkerViewParameterData> getDataList() {
        return dataList;
    }
}
