package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart v3.1's XAxis (not served): the x axis, its labels drawn under the chart. */
public class XAxis extends AxisBase {
    public enum XAxisPosition {BOTTOM}

    private boolean avoidFirstLastClipping;

    /** The labels are always drawn under the chart, the one position the app asks for. */
    public void setPosition(XAxisPosition position) {
    }

    /** Keeps the first and last labels inside the chart's width. */
    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }
}
