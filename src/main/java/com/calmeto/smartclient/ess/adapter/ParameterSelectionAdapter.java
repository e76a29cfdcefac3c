package com.calmeto.smartclient.ess.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.Popbean;
import com.calmeto.smartclient.ess.utils.Utils;

import java.util.List;

/**
 * Binds parameter rows that show "name(unit)" and a selection icon. The icon for a selected row
 * depends on the current skin, and unselected rows get a white icon from another module's
 * resources.
 */
public class ParameterSelectionAdapter extends BaseQuickAdapter<Popbean, BaseViewHolder> {


    public ParameterSelectionAdapter(int layoutResId, @Nullable List<Popbean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Popbean popbean) {
        // A parameter named "Voltage" with unit "V" shows as "Voltage(V)".
        holder.setText(R.id.tv_parameter_name, popbean.getName() + "(" + popbean.getUnit() + ")");
        if (popbean.isSelect()) {
            if (Utils.isSkinDaytimeGreen(getContext())){
                holder.setImageResource(R.id.iv_select, R.drawable.ic_select_icon_blue);
            }else {
                holder.setImageResource(R.id.iv_select, R.drawable.ic_select_icon);
            }

        } else {
            holder.setImageResource(R.id.iv_select, com.selrivia.frame10.R.drawable.ic_select_icon_white);
        }
    }
}
