package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Stand-in for MPAndroidChart v3.1's Chart (not served), written from this app's calls: a view, inflated from XML
 * or made in code, that holds the data, description, legend, marker and highlight the app gives it and draws them
 * plainly on its canvas, or its "no data" text while it has nothing to draw. The final picture is drawn at once:
 * the stand-in does not animate.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No data";
    private int noDataTextColor = Color.GRAY;
    private IMarker marker;
    private Highlight highlighted;
    private boolean touchEnabled = true;
    private OnChartValueSelectedListener listener;
    private final float[] extraOffsets = new float[4];
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The area the data is drawn in, set at each draw. */
    protected final RectF content = new RectF();

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data, so the "no data" text shows. */
    public void clear() {
        mData = null;
        highlighted = null;
        invalidate();
    }

    /** Takes in changes of the data and redraws. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
        invalidate();
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Highlights the value h points at and draws the marker there; null takes the highlight away. */
    public void highlightValue(Highlight h) {
        highlighted = h;
        invalidate();
    }

    public Highlight getHighlighted() {
        return highlighted;
    }

    /** Highlights as a touch does, and tells the listener. */
    protected void highlightByTouch(Highlight h) {
        highlightValue(h);
        if (listener == null) return;
        Entry e = h == null ? null : mData.getEntryForHighlight(h);
        if (e == null) {
            listener.onNothingSelected();
        } else {
            listener.onValueSelected(e, h);
        }
    }

    /** Room kept free around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /** Draws the final picture at once. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** Draws the final picture at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Sets the paint up for text of the given color, size in dp and alignment. */
    protected Paint textPaint(int color, float sizeDp, Paint.Align align) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setTextSize(dp(sizeDp));
        paint.setTextAlign(align);
        return paint;
    }

    protected boolean hasDrawableData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasDrawableData()) {
            textPaint(noDataTextColor, 12f, Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        content.set(dp(extraOffsets[0]), dp(extraOffsets[1]), getWidth() - dp(extraOffsets[2]), getHeight() - dp(extraOffsets[3]));
        drawLegend(canvas);
        drawChart(canvas);
        if (description != null && description.isEnabled() && !TextUtils.isEmpty(description.getText())) {
            textPaint(description.getTextColor(), description.getTextSize(), Paint.Align.RIGHT);
            canvas.drawText(description.getText(), content.right - dp(4), content.bottom - dp(4), paint);
        }
        Entry e = highlighted == null ? null : mData.getEntryForHighlight(highlighted);
        float[] at = e == null ? null : getMarkerPosition(e, highlighted);
        if (marker != null && at != null) {
            marker.refreshContent(e, highlighted);
            marker.draw(canvas, at[0], at[1]);
        }
    }

    /** One row (or more, when it is too wide) under the chart: each data set's color and label. */
    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) return;
        textPaint(legend.getTextColor(), legend.getTextSize(), Paint.Align.LEFT);
        float form = dp(legend.getFormSize()), gap = dp(legend.getXEntrySpace()), rowHeight = Math.max(form, paint.getTextSize()) + dp(6);
        float x = content.left, rows = 1;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (TextUtils.isEmpty(set.getLabel())) continue;
            float width = form + dp(4) + paint.measureText(set.getLabel());
            if (x > content.left && x + width > content.right) {
                x = content.left;
                rows++;
            }
            x += width + gap;
        }
        if (x == content.left && rows == 1) return;
        float top = content.bottom - rows * rowHeight;
        x = content.left;
        float y = top;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (TextUtils.isEmpty(set.getLabel())) continue;
            float width = form + dp(4) + paint.measureText(set.getLabel());
            if (x > content.left && x + width > content.right) {
                x = content.left;
                y += rowHeight;
            }
            float middle = y + rowHeight / 2f;
            paint.setColor(set.getColor(0));
            canvas.drawRect(x, middle - form / 2f, x + form, middle + form / 2f, paint);
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x + form + dp(4), middle + paint.getTextSize() / 3f, paint);
            x += width + gap;
        }
        content.bottom = top;
    }

    /** Draws the data, its axes and highlight into content. */
    protected abstract void drawChart(Canvas canvas);

    /** Where the marker of entry e goes, in pixels, or null when this chart shows no markers. */
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        return null;
    }
}
