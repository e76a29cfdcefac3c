package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart v3.1's ChartData (not served): the data sets a chart shows, and their bounds. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    private final ArrayList<T> dataSets;

    public ChartData() {
        dataSets = new ArrayList<>();
    }

    public ChartData(List<T> sets) {
        dataSets = new ArrayList<>(sets);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public void addDataSet(T set) {
        dataSets.add(set);
    }

    /** Removes every data set. */
    public void clearValues() {
        dataSets.clear();
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) count += set.getValues().size();
        return count;
    }

    public void setDrawValues(boolean enabled) {
        for (T set : dataSets) set.setDrawValues(enabled);
    }

    public void setValueTextColor(int color) {
        for (T set : dataSets) set.setValueTextColor(color);
    }

    public void setValueTextSize(float size) {
        for (T set : dataSets) set.setValueTextSize(size);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : dataSets) set.setValueFormatter(formatter);
    }

    /**
     * The x or y bounds of the sets that have entries, as {min, max}; for y only the sets on the given axis, or
     * all sets when dependency is null. Null when no such set has an entry.
     */
    public float[] getBounds(boolean x, YAxis.AxisDependency dependency) {
        float[] bounds = null;
        for (T set : dataSets) {
            if (set.getValues().isEmpty() || (dependency != null && set.getAxisDependency() != dependency)) continue;
            float min = x ? set.getXMin() : set.getYMin(), max = x ? set.getXMax() : set.getYMax();
            bounds = bounds == null ? new float[]{min, max} : new float[]{Math.min(bounds[0], min), Math.max(bounds[1], max)};
        }
        return bounds;
    }

    /** The entry a highlight points at: the first one of its set at its x, preferring one at its y too. */
    public Entry getEntryForHighlight(Highlight h) {
        if (h.getDataSetIndex() < 0 || h.getDataSetIndex() >= dataSets.size()) return null;
        Entry found = null;
        for (Entry e : dataSets.get(h.getDataSetIndex()).getValues()) {
            if (e.getX() != h.getX()) continue;
            if (e.getY() == h.getY()) return e;
            if (found == null) found = e;
        }
        return found;
    }
}
