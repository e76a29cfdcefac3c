package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart v3.1's Legend (not served): a row under the chart with a square in each data set's
 * color and its label. The app asks only for squares in one row at the bottom left, outside the chart, and that
 * is what is drawn.
 */
public class Legend extends ComponentBase {
    public enum LegendForm {SQUARE}

    public enum LegendHorizontalAlignment {LEFT}

    public enum LegendVerticalAlignment {BOTTOM}

    public enum LegendOrientation {HORIZONTAL}

    private float formSize = 8f;
    private float xEntrySpace = 6f;

    public Legend() {
        setTextSize(11f);
    }

    public void setForm(LegendForm form) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setDrawInside(boolean inside) {
    }

    /** In dp. */
    public void setFormSize(float size) {
        formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    /** The room between two entries, in dp. */
    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }
}
