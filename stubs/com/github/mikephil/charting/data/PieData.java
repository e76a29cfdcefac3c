package com.github.mikephil.charting.data;

import java.util.Collections;

/** Stand-in for MPAndroidChart v3.1's PieData (not served): the one set of slices of a PieChart. */
public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet set) {
        super(Collections.singletonList(set));
    }
}
