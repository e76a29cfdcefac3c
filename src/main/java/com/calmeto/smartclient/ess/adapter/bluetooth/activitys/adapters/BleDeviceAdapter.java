package com.calmeto.smartclient.ess.adapter.bluetooth.activitys.adapters;

import android.content.Context;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.BtParseInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.clj.fastble.BleManager;

import java.util.List;

/**
 * The collectors found by the Bluetooth scan (item_ble_device): the local name, and in lian_jie
 * whether the device is connected now, so notifyDataSetChanged after a connect or disconnect shows
 * the new state.
 */
public class BleDeviceAdapter extends BaseQuickAdapter<BtParseInfo, BaseViewHolder> {
    private final Context context;

    public BleDeviceAdapter(List<BtParseInfo> data, Context context) {
        super(R.layout.item_ble_device, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BtParseInfo item) {
        helper.setText(R.id.ble_name, item.getLocalName());
        boolean connected = item.getBleDevice() != null && BleManager.getInstance().isConnected(item.getBleDevice());
        helper.setText(R.id.lian_jie, context.getString(connected ? R.string.yi_lian_jie : R.string.wei_lian_jie));
    }
}
