/*
 * Lists chart parameters as name and value rows, each with a dot icon tinted in the parameter's
 * legend color. BaseQuickAdapter calls convert once per item with the row's holder.
 */
package com.calmeto.smartclient.ess.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.DeviceHistoryCustomMarkerViewParameterData;
import com.yiyatech.utils.ext.StringUtils;

import java.util.List;

public class DeviceHistoryMarkerViewAdapter extends BaseQuickAdapter<DeviceHistoryCustomMarkerViewParameterData, BaseViewHolder> {
    private final Context context;

    public DeviceHistoryMarkerViewAdapter(Context context, int layoutResId, List<DeviceHistoryCustomMarkerViewParameterData> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceHistoryCustomMarkerViewParameterData parameterData) {

        // A colon is appended after the name, so the value reads as its label.
        holder.setText(R.id.tv_parameter_name, parameterData.getParameterName() + ":");
        // The value is passed through StringUtils.subZeroAndDot before display.
        holder.setText(R.id.tv_parameter_value, StringUtils.subZeroAndDot(parameterData.getParameterValue()));

        // mutate() gives this row its own drawable state, so the tint does not carry over to other
        // uses of ic_data_icon.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_data_icon).mutate();
        if (drawable != null) {
            // getLegendResource() is resolved as a color resource id.
            drawable.setTint(ContextCompat.getColor(context, parameterData.getLegendResource()));
            ((ImageView) holder.getView(R.id.iv_dot)).setImageDrawable(drawable);
        }

    }
}
