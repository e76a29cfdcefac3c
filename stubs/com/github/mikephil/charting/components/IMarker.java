package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/** Stand-in for MPAndroidChart v3.1's IMarker (not served): what a chart draws at the value it highlights. */
public interface IMarker {
    /** Fills the marker with the highlighted entry, before it is drawn. */
    void refreshContent(Entry e, Highlight highlight);

    /** Where the marker is drawn, relative to the highlighted point, in pixels. */
    MPPointF getOffset();

    void draw(Canvas canvas, float posX, float posY);
}
