package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart v3.1's Entry (not served): one point, x and y, with the app's own data object. */
public class Entry {
    private float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y) {
        this(x, y, null);
    }

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    /** Moves the point along x, as grouping bars does. */
    void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
