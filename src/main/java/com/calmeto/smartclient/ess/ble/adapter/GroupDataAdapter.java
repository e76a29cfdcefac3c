/*
 * Renders a sectioned list of BleDeviceSectionInfo items. Header entries use the head layout and
 * show only the RtuBean's HeadName. All other entries use the child layout and show the point
 * name, time, value and unit. The base class chooses the header or the child binding for each
 * item.
 */
package com.calmeto.smartclient.ess.ble.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ble.bean.BleDeviceSectionInfo;

import java.util.List;

public class GroupDataAdapter extends BaseSectionQuickAdapter<BleDeviceSectionInfo, BaseViewHolder> {

    public GroupDataAdapter(List<BleDeviceSectionInfo> straStData) {
        super(R.layout.ble_head_data_layout, R.layout.ble_child_data_layout, straStData);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, BleDeviceSectionInfo item) {
        helper.setText(R.id.head_name,item.getRtuBean().HeadName);
    }




    @Override
    protected void convert(BaseViewHolder helper, BleDeviceSectionInfo item) {
        helper.setText(R.id.device_name,item.getRtuBean().rtuName);
        helper.setText(R.id.data_time,item.getRtuBean().time);
        helper.setText(R.id.dian_ya,item.getRtuBean().rtuValue);
        helper.setText(R.id.dan_wei,item.getRtuBean().rtuRnit);
    }
}
