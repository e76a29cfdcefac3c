package com.calmeto.smartclient.ess.custom.chart;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Fill of the filled curves, bounded by the set it is given: the fill reaches down to 0, or further down to the
 * lowest point of the boundary set when that dips below 0.
 */
public class MyFillFormatter implements IFillFormatter {

    private final LineDataSet boundary;

    public MyFillFormatter(LineDataSet boundary) {
        this.boundary = boundary;
    }

    @Override
    public float getFillLinePosition(ILineDataSet dataSet, LineChart chart) {
        return Math.min(0f, boundary.getYMin());
    }
}
