package com.github.mikephil.charting.utils;

/** Stand-in for MPAndroidChart v3.1's MPPointF (not served): a point in pixels, as a marker's offset. */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
