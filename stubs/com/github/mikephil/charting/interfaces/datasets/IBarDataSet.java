package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/** Stand-in for MPAndroidChart v3.1's IBarDataSet (not served): a series of bars. */
public interface IBarDataSet extends IDataSet<BarEntry> {
}
