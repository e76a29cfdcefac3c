package com.calmeto.smartclient.ess.custom.chart;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * MoreBarChart whose left axis follows the data below 0, with a line at 0, for energy that went both ways.
 */
public class MoreBarChartZero extends MoreBarChart {

    public MoreBarChartZero(Context context) {
        super(context);
    }

    public MoreBarChartZero(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(List<MoreLineBean> list, String valueName, String unit, int btnIndex, Context context, String localDate) {
        super.initView(list, valueName, unit, btnIndex, context, localDate);
        getAxisLeft().resetAxisMinimum();
        getAxisLeft().setDrawZeroLine(true);
        notifyDataSetChanged();
    }
}
