/*
 * Shows a chart legend: each row holds a parameter name and a dot icon tinted in that parameter's
 * color. BaseQuickAdapter calls convert once per item.
 */
package com.calmeto.smartclient.ess.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.DeviceParameterLegendData;

import java.util.List;

public class DeviceParameterLegendAdapter extends BaseQuickAdapter<DeviceParameterLegendData, BaseViewHolder> {
    private final Context context;

    public DeviceParameterLegendAdapter(Context context, int layoutResId, List<DeviceParameterLegendData> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceParameterLegendData parameterLegendData) {
        holder.setText(R.id.tv_parameter_legend_name, parameterLegendData.getParameterName());

        // mutate() keeps this row's tint from changing other uses of the same icon.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_data_icon).mutate();
        if (drawable != null) {
            // getLegendResource() is resolved as a color resource id, and the tint is applied to
            // the mutated copy only.
            drawable.setTint(ContextCompat.getColor(context, parameterLegendData.getLegendResource()));
            ((ImageView) holder.getView(R.id.iv_parameter_legend)).setImageDrawable(drawable);
        }

    }
}
