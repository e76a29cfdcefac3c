package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/** Stand-in for MPAndroidChart v3.1's IDataSet (not served): one series of entries with its look. */
public interface IDataSet<T extends Entry> {
    String getLabel();

    List<T> getValues();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    /** The color of entry index, the colors repeating when there are fewer colors than entries. */
    int getColor(int index);

    YAxis.AxisDependency getAxisDependency();

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();

    void setValueTextColor(int color);

    int getValueTextColor();

    void setValueTextSize(float size);

    float getValueTextSize();

    void setValueFormatter(ValueFormatter formatter);

    ValueFormatter getValueFormatter();
}
