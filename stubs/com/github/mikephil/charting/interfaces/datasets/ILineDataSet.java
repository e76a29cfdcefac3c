package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IFillFormatter;

/** Stand-in for MPAndroidChart v3.1's ILineDataSet (not served): a series drawn as a line, filled below or not. */
public interface ILineDataSet extends IDataSet<Entry> {
    void setDrawFilled(boolean filled);

    boolean isDrawFilledEnabled();

    float getLineWidth();

    boolean isDrawCirclesEnabled();

    boolean isDrawCircleHoleEnabled();

    int getFillColor();

    int getFillAlpha();

    IFillFormatter getFillFormatter();

    boolean isDrawHighlightIndicators();

    int getHighLightColor();

    float getHighlightLineWidth();
}
