package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Stand-in for MPAndroidChart v3.1's BarData (not served): the bar sets of a BarChart, their bar width and grouping. */
public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> sets) {
        super(sets);
    }

    /** In x units. */
    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * Puts the i-th bar of every set side by side in group i: groups follow each other from fromX, each
     * groupSpace + n × (barWidth + barSpace) wide, with half the group space at each end and half the bar space
     * on each side of a bar. Needs two sets or more.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int n = getDataSets().size();
        if (n < 2) throw new IllegalStateException("grouping needs at least two bar data sets, there are " + n);
        float groupWidth = groupSpace + n * (barWidth + barSpace);
        for (int j = 0; j < n; j++) {
            List<BarEntry> values = getDataSets().get(j).getValues();
            for (int i = 0; i < values.size(); i++) {
                values.get(i).setX(fromX + i * groupWidth + groupSpace / 2f + j * (barWidth + barSpace) + (barSpace + barWidth) / 2f);
            }
        }
    }
}
