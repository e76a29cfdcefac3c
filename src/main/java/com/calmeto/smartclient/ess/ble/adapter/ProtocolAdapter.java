/*
 * Lists protocol records in a RecyclerView. Each protocol_item row shows only the record's devtype
 * string, and the adapter reads no other field of the record.
 */
package com.calmeto.smartclient.ess.ble.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calmeto.smartclient.ess.R;
import com.selrivia.datalibrary.ProtocolInfo;

import java.util.List;

public class ProtocolAdapter extends BaseQuickAdapter<ProtocolInfo.DataBean.RecordsBean, BaseViewHolder> {


    public ProtocolAdapter(List<ProtocolInfo.DataBean.RecordsBean> data) {
        super(R.layout.protocol_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProtocolInfo.DataBean.RecordsBean item) {
        helper.setText(R.id.protocol_name,item.devtype);
    }
}
