package com.calmeto.wifi.adapter;

import android.view.View;
import android.widget.ImageView;

import com.calmeto.wifi.R;
import com.calmeto.wifi.bean.WifiListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The Wi-Fi networks a collector sees: each row shows the name and the signal level, and a tick
 * (iv_green_nike) on the row picked last.
 */
public class WiFiListAdapter extends BaseQuickAdapter<WifiListBean, BaseViewHolder> {
    private ImageView selectedTick;

    public WiFiListAdapter(List<WifiListBean> data) {
        super(R.layout.item_wifi_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WifiListBean item) {
        helper.setText(R.id.tv_wifi_name, item.wifiName);
        helper.setText(R.id.tv_wifi_level, item.wifiLevel);
        helper.getView(R.id.iv_green_nike).setVisibility(View.INVISIBLE);
    }

    /** Shows the list given, this very list object. */
    public void setWiFiScanResult(List<WifiListBean> list) {
        selectedTick = null;
        setNewInstance(list);
    }

    /** Shows the tick of the row picked, and hides the one shown before. */
    public void danSelect(ImageView tick) {
        if (selectedTick != null) {
            selectedTick.setVisibility(View.INVISIBLE);
        }
        selectedTick = tick;
        if (tick != null) {
            tick.setVisibility(View.VISIBLE);
        }
    }
}
