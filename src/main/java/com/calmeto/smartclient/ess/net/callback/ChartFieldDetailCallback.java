/*
 * Reads one field's chart answer: the generic callback still checks err and desc, and this
 * override turns dat into a DeviceSoleChartBean and hands on only its rets list.
 */
package com.calmeto.smartclient.ess.net.callback;

import com.calmeto.smartclient.ess.bean.DeviceSoleChartBean;
import com.calmeto.smartclient.ess.bean.Kv;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 单个参数一天的曲线（queryDeviceChartFieldDetailData）：dat 为 {name, uint, optional, rets}，交给调用方的是 rets。
 */
public abstract class ChartFieldDetailCallback extends ServerJsonGenericsCallback<List<Kv>> {

    @Override
    protected List<Kv> parseDat(Gson gson, JsonElement dat, Type type) {
        DeviceSoleChartBean bean = gson.fromJson(dat, DeviceSoleChartBean.class);
        // A null bean gives null data to onServerRspSuccess.
        return bean == null ? null : bean.rets;
    }
}
