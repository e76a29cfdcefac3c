package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart v3.1's BarLineChartBase (not served): a chart on an x axis and a left and a right
 * y axis. It draws the grid, the axis lines and the labels through the axes' formatters, the data, the values
 * and a line at zero; a touch highlights the nearest value. It neither drags, scales nor zooms: those settings
 * are taken and change nothing.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean highlightPerDrag = true;
    private int maxVisibleCount = 100;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
    }

    /** Whether dragging a finger moves the highlight along. */
    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    /** Values are written at the points only while the data has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleCount = count;
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    /** The chart is never zoomed, so it always fits its view. */
    public void fitScreen() {
    }

    /** No background is drawn behind the grid, the one choice the app makes. */
    public void setDrawGridBackground(boolean enabled) {
    }

    @Override
    public void notifyDataSetChanged() {
        calcMinMax();
        super.notifyDataSetChanged();
    }

    /** Hands each axis the bounds of its data. */
    protected void calcMinMax() {
        if (mData == null) return;
        float[] x = mData.getBounds(true, null);
        x = getXBounds(x == null ? new float[]{0f, 0f} : x);
        xAxis.calculate(x[0], x[1]);
        float[] left = mData.getBounds(false, YAxis.AxisDependency.LEFT);
        float[] right = mData.getBounds(false, YAxis.AxisDependency.RIGHT);
        // An axis with no data of its own follows the other one.
        if (left == null) left = right;
        if (right == null) right = left;
        if (left == null) left = right = new float[]{0f, 0f};
        left = getYBounds(left);
        right = getYBounds(right);
        axisLeft.calculate(left[0], left[1]);
        axisRight.calculate(right[0], right[1]);
    }

    /** The x bounds of the data as the x axis takes them. */
    protected float[] getXBounds(float[] bounds) {
        return bounds;
    }

    /** The y bounds of the data as a y axis takes them. */
    protected float[] getYBounds(float[] bounds) {
        return bounds;
    }

    protected float px(float x) {
        float min = xAxis.getAxisMinimum(), max = xAxis.getAxisMaximum();
        return content.left + (x - min) / (max - min) * content.width();
    }

    protected float py(float y, YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        float min = axis.getAxisMinimum(), max = axis.getAxisMaximum();
        return content.bottom - (y - min) / (max - min) * content.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calcMinMax();
        content.top += dp(8);
        // Without a y axis on a side, room is kept there for half an x label.
        content.left += axisLeft.isEnabled() ? labelWidth(axisLeft) + dp(10) : dp(12);
        content.right -= axisRight.isEnabled() ? labelWidth(axisRight) + dp(10) : dp(12);
        if (xAxis.isEnabled()) content.bottom -= dp(xAxis.getTextSize()) + dp(8);
        if (content.width() <= 0 || content.height() <= 0) return;

        if (xAxis.isEnabled()) {
            for (float v : xAxis.getLabelValues()) {
                float x = px(v);
                gridPaint(xAxis);
                if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, content.top, x, content.bottom, paint);
                String label = xAxis.getValueFormatter().getAxisLabel(v, xAxis);
                textPaint(xAxis.getTextColor(), xAxis.getTextSize(), Paint.Align.CENTER);
                if (xAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = paint.measureText(label) / 2f;
                    x = Math.max(half, Math.min(x, getWidth() - half));
                }
                canvas.drawText(label, x, content.bottom + dp(4) + paint.getTextSize(), paint);
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                axisLinePaint(xAxis);
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            }
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) continue;
            boolean left = axis == axisLeft;
            for (float v : axis.getLabelValues()) {
                float y = py(v, axis.getAxisDependency());
                gridPaint(axis);
                if (axis.isDrawGridLinesEnabled()) canvas.drawLine(content.left, y, content.right, y, paint);
                textPaint(axis.getTextColor(), axis.getTextSize(), left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(axis.getValueFormatter().getAxisLabel(v, axis), left ? content.left - dp(6) : content.right + dp(6), y + paint.getTextSize() / 3f, paint);
            }
            if (axis.isDrawAxisLineEnabled()) {
                axisLinePaint(axis);
                float x = left ? content.left : content.right;
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (axis.isDrawZeroLineEnabled() && axis.getAxisMinimum() <= 0f && axis.getAxisMaximum() >= 0f) {
                paint.reset();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(axis.getZeroLineColor());
                paint.setStrokeWidth(dp(axis.getZeroLineWidth()));
                float y = py(0f, axis.getAxisDependency());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }

        int count = canvas.save();
        canvas.clipRect(content.left, content.top - dp(4), content.right, content.bottom + dp(1));
        drawData(canvas);
        drawHighlight(canvas);
        canvas.restoreToCount(count);
        if (mData.getEntryCount() < maxVisibleCount) drawValues(canvas);
    }

    private float labelWidth(YAxis axis) {
        textPaint(axis.getTextColor(), axis.getTextSize(), Paint.Align.LEFT);
        float width = 0f;
        for (float v : axis.getLabelValues()) {
            width = Math.max(width, paint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        }
        return width;
    }

    private void gridPaint(AxisBase axis) {
        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.getGridColor());
        paint.setStrokeWidth(dp(axis.getGridLineWidth()));
        float[] dash = axis.getGridDashedLine();
        if (dash != null) paint.setPathEffect(new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dp(dash[2])));
    }

    private void axisLinePaint(AxisBase axis) {
        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.getAxisLineColor());
        paint.setStrokeWidth(dp(1f));
    }

    /** Draws the data sets into content. */
    protected abstract void drawData(Canvas canvas);

    /** Draws what marks the highlighted value, besides the marker. */
    protected void drawHighlight(Canvas canvas) {
    }

    /** Writes each value above its point, through its set's formatter, for the sets that draw values. */
    private void drawValues(Canvas canvas) {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            ValueFormatter formatter = set.getValueFormatter() == null ? xAxis.getValueFormatter() : set.getValueFormatter();
            textPaint(set.getValueTextColor(), set.getValueTextSize(), Paint.Align.CENTER);
            for (Entry e : set.getValues()) {
                canvas.drawText(formatter.getFormattedValue(e.getY()), px(e.getX()), py(e.getY(), set.getAxisDependency()) - dp(4), paint);
            }
        }
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        return new float[]{px(e.getX()), py(e.getY(), mData.getDataSets().get(h.getDataSetIndex()).getAxisDependency())};
    }

    /** A touch highlights the value nearest to it along x (and then along y), a drag follows the finger. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || !hasDrawableData() || content.width() <= 0) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && highlightPerDrag)) {
            highlightByTouch(getHighlightByTouchPoint(event.getX(), event.getY()));
        }
        return true;
    }

    private Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight nearest = null;
        float best = Float.MAX_VALUE, bestY = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getValues()) {
                float dx = Math.abs(px(e.getX()) - x), dy = Math.abs(py(e.getY(), sets.get(i).getAxisDependency()) - y);
                if (dx < best || (dx == best && dy < bestY)) {
                    best = dx;
                    bestY = dy;
                    nearest = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return nearest;
    }
}
