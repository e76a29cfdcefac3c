/*
 * Gives MoreLineChartPv a second entry point that pins the left axis minimum at 0 and then builds
 * the chart through the inherited initView.
 */
package com.calmeto.smartclient.ess.custom.chart;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * MoreLineChartPv whose left axis starts at 0, for days without negative values.
 */
public class MoreLineChartPvZero extends MoreLineChartPv {

    public MoreLineChartPvZero(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreLineChartPvZero(Context context) {
        super(context);
    }

    /**
     * Nothing in this class resets the minimum, so it stays for later calls on the same chart.
     */
    public void initViewZero(List<MoreLineBean> data, String name, String unit) {
        getAxisLeft().setAxisMinimum(0f);
        initView(data, name, unit);
    }
}
