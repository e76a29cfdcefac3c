package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** Stand-in for MPAndroidChart v3.1's LineData (not served): the lines of a LineChart. */
public class LineData extends ChartData<ILineDataSet> {
    public LineData() {
        super();
    }

    public LineData(List<ILineDataSet> sets) {
        super(sets);
    }
}
