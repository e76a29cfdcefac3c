package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart v3.1's AxisBase (not served): an axis' range, its labels and their formatter, its
 * grid and axis lines. The chart hands it the data's bounds; the range is those bounds, or the minimum and maximum
 * the app pins, widened by the axis' spaces.
 */
public abstract class AxisBase extends ComponentBase {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };
    private ValueFormatter valueFormatter;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean customMin, customMax;
    private float axisMinimum, axisMaximum;
    private float dataMin, dataMax;
    /** Room added below and above the data, in percent of its range. */
    protected float spaceBottom, spaceTop;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int gridColor = Color.GRAY;
    private int axisLineColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private float[] gridDash;

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter == null ? DEFAULT_FORMATTER : valueFormatter;
    }

    /** The smallest step between two labels; setting it turns it on. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    /** How many labels to aim at; the steps between them are rounded to 1, 2 or 5 times a power of ten. */
    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** With force, exactly count labels, evenly from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setAxisMinimum(float min) {
        customMin = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMax = true;
        axisMaximum = max;
    }

    public void resetAxisMinimum() {
        customMin = false;
    }

    public void resetAxisMaximum() {
        customMax = false;
    }

    /** Called by the chart with the bounds of the data on this axis. */
    public void calculate(float dataMin, float dataMax) {
        this.dataMin = dataMin;
        this.dataMax = dataMax;
    }

    public float getAxisMinimum() {
        return range()[0];
    }

    public float getAxisMaximum() {
        return range()[1];
    }

    private float[] range() {
        float min = customMin ? axisMinimum : dataMin;
        float max = customMax ? axisMaximum : dataMax;
        // One value only, or a pinned bound past the data: the range is widened by 1.
        if (max <= min) {
            if (!customMin && !customMax) {
                min -= 1f;
                max += 1f;
            } else if (!customMax) {
                max = min + 1f;
            } else if (!customMin) {
                min = max - 1f;
            }
        }
        float range = max - min;
        return new float[]{customMin ? min : min - range * spaceBottom / 100f, customMax ? max : max + range * spaceTop / 100f};
    }

    /** The values that get a label and a grid line, from the minimum to the maximum. */
    public List<Float> getLabelValues() {
        float min = getAxisMinimum(), max = getAxisMaximum();
        List<Float> values = new ArrayList<>();
        if (forceLabels || labelCount < 2) {
            int count = Math.max(1, labelCount);
            for (int i = 0; i < count; i++) values.add(count == 1 ? min : min + (max - min) * i / (count - 1));
            return values;
        }
        double raw = (max - min) / (labelCount - 1);
        if (granularityEnabled && raw < granularity) raw = granularity;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = 10 * magnitude;
        for (int m : new int[]{1, 2, 5}) {
            if (m * magnitude >= raw * 0.9999) {
                step = m * magnitude;
                break;
            }
        }
        for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-4; v += step) {
            values.add(Math.abs(v) < step * 1e-4 ? 0f : (float) v);
        }
        return values;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    /** In dp. */
    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    /** Dashes and gaps of the grid lines, in dp. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    /** {dash, gap, phase} in dp, or null for solid grid lines. */
    public float[] getGridDashedLine() {
        return gridDash;
    }
}
