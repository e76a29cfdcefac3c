/*
 * Binds each DeviceBean.RtuBean to one cell of the look_rty layout and shows its name, value and
 * unit as text. The list passed to the constructor is the adapter's data, so callers refresh the
 * grid by changing that list and notifying the adapter.
 */
package com.calmeto.smartclient.ess.ble.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calmeto.smartclient.ess.R;
import com.selrivia.datalibrary.DeviceBean;

import java.util.List;

public class LookRtuAdapter extends BaseQuickAdapter<DeviceBean.RtuBean, BaseViewHolder> {
    public LookRtuAdapter(List<DeviceBean.RtuBean> data) {
        super(R.layout.look_rty_adapter_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceBean.RtuBean item) {
        helper.setText(R.id.look_name,item.rtuName);
        helper.setText(R.id.look_string,item.rtuValue);
        helper.setText(R.id.look_unit,item.rtuRnit);
    }
}
