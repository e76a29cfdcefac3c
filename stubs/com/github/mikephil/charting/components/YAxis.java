package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Stand-in for MPAndroidChart v3.1's YAxis (not served): a left or right value axis, its labels outside the chart,
 * room above and below the data, and a line at zero.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency {LEFT, RIGHT}

    public enum YAxisLabelPosition {OUTSIDE_CHART}

    private final AxisDependency dependency;
    private boolean drawZeroLine;
    private int zeroLineColor = Color.GRAY;
    private float zeroLineWidth = 1f;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
        spaceTop = 10f;
        spaceBottom = 10f;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    /** The labels are always drawn outside the chart, the one position the app asks for. */
    public void setPosition(YAxisLabelPosition position) {
    }

    /** Room above the data, in percent of its range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    /** Only matters when zooming rescales the axis, which the stand-in does not do. */
    public void setUseAutoScaleMaxRestriction(boolean enabled) {
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public void setZeroLineColor(int color) {
        zeroLineColor = color;
    }

    public int getZeroLineColor() {
        return zeroLineColor;
    }

    /** In dp. */
    public void setZeroLineWidth(float width) {
        zeroLineWidth = width;
    }

    public float getZeroLineWidth() {
        return zeroLineWidth;
    }
}
