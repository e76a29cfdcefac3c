package com.calmeto.smartclient.ess.ble.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calmeto.smartclient.ess.R;
import com.selrivia.datalibrary.DeviceBean;

import java.util.List;

/**
 * Live data list: one row per displayed field with its name, time, value and unit, in the row
 * layout of the group data's fields.
 */
public class TimeDataAdapter extends BaseQuickAdapter<DeviceBean.RtuBean, BaseViewHolder> {

    public TimeDataAdapter(List<DeviceBean.RtuBean> data) {
        super(R.layout.ble_child_data_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceBean.RtuBean item) {
        helper.setText(R.id.device_name, item.rtuName);
        helper.setText(R.id.data_time, item.time);
        helper.setText(R.id.dian_ya, item.rtuValue);
        helper.setText(R.id.dan_wei, item.rtuRnit);
    }
}
