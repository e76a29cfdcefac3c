package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart v3.1's PieDataSet (not served): the slices of a pie, one color each. */
public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;
    private float selectionShift;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /** The gap between slices, in dp. */
    public void setSliceSpace(float space) {
        sliceSpace = space;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** The room kept around the pie, in pixels, for a slice pulled out. */
    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public float getSelectionShift() {
        return selectionShift;
    }
}
