package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Stand-in for MPAndroidChart v3.1's BarChart (not served): each entry a bar from zero to its value, the data's
 * bar width wide, centred on its x; bars of several sets at one x overlap unless the app groups them.
 */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return mData;
    }

    /** No shadow is drawn behind the bars, the one choice the app makes. */
    public void setDrawBarShadow(boolean enabled) {
    }

    /** Values are written above the bars, the one choice the app makes. */
    public void setDrawValueAboveBar(boolean enabled) {
    }

    /** Sets the bars of the sets side by side, see BarData.groupBars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    @Override
    protected float[] getXBounds(float[] bounds) {
        float half = mData.getBarWidth() / 2f;
        return new float[]{bounds[0] - half, bounds[1] + half};
    }

    /** Bars stand on zero, so zero is always in the data's range. */
    @Override
    protected float[] getYBounds(float[] bounds) {
        return new float[]{Math.min(bounds[0], 0f), Math.max(bounds[1], 0f)};
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        for (IBarDataSet set : mData.getDataSets()) {
            paint.reset();
            for (int i = 0; i < set.getValues().size(); i++) {
                BarEntry e = set.getValues().get(i);
                paint.setColor(set.getColor(i));
                canvas.drawRect(px(e.getX() - half), py(Math.max(e.getY(), 0f), set.getAxisDependency()),
                        px(e.getX() + half), py(Math.min(e.getY(), 0f), set.getAxisDependency()), paint);
            }
        }
    }
}
