package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart v3.1's PieEntry (not served): one slice, its value and the app's data object. */
public class PieEntry extends Entry {
    public PieEntry(float value, Object data) {
        super(0f, value, data);
    }

    public float getValue() {
        return getY();
    }
}
