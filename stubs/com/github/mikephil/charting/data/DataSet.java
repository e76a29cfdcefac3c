/*
 * Keeps a series' entries and look, unlike MPAndroidChart in the points noted below.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart v3.1's DataSet (not served): holds the entries the app gives, in its own list, and
 * the series' colors, axis and value texts.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private final List<T> values;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private boolean drawValues = true;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 9f;
    private ValueFormatter valueFormatter;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
        colors.add(Color.rgb(64, 137, 224));
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public List<T> getValues() {
        return values;
    }

    // An empty set answers 0 for its bounds.
    @Override
    public float getXMin() {
        // Bounds are recomputed on each call here; the library caches them until recalculated.
        float min = values.isEmpty() ? 0f : Float.MAX_VALUE;
        for (T e : values) min = Math.min(min, e.getX());
        return min;
    }

    @Override
    public float getXMax() {
        float max = values.isEmpty() ? 0f : -Float.MAX_VALUE;
        for (T e : values) max = Math.max(max, e.getX());
        return max;
    }

    @Override
    public float getYMin() {
        float min = values.isEmpty() ? 0f : Float.MAX_VALUE;
        for (T e : values) min = Math.min(min, e.getY());
        return min;
    }

    @Override
    public float getYMax() {
        float max = values.isEmpty() ? 0f : -Float.MAX_VALUE;
        for (T e : values) max = Math.max(max, e.getY());
        return max;
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    @Override
    public int getColor(int index) {
        // With no colors this stub gives gray; the library's modulo by zero throws.
        return colors.isEmpty() ? Color.GRAY : colors.get(index % colors.size());
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    @Override
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        // Unset, this gives null here; the library returns its default formatter.
        return valueFormatter;
    }
}
