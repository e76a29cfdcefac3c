/*
 * Draws each line set as a path through its entries, with optional fill and point circles, then a
 * vertical highlight line.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart v3.1's LineChart (not served): each set a straight-segment line through its entries
 * in their order, filled down to zero (or to where its fill formatter says) when the set asks for it, with circles
 * at the points if wanted, and a vertical line at the highlighted value.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            List<Entry> values = set.getValues();
            if (values.isEmpty()) continue;
            // Segments are always straight; MPAndroidChart would follow the set's stepped or
            // bezier mode.
            Path line = new Path();
            for (int i = 0; i < values.size(); i++) {
                float x = px(values.get(i).getX()), y = py(values.get(i).getY(), set.getAxisDependency());
                if (i == 0) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                float fillY = py(set.getFillFormatter() == null ? 0f : set.getFillFormatter().getFillLinePosition(set, this), set.getAxisDependency());
                Path fill = new Path(line);
                fill.lineTo(px(values.get(values.size() - 1).getX()), fillY);
                fill.lineTo(px(values.get(0).getX()), fillY);
                fill.close();
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
            }
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            // The whole line takes the set's first color, where the library colors each segment
            // when a set has several.
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, paint);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < values.size(); i++) {
                    float x = px(values.get(i).getX()), y = py(values.get(i).getY(), set.getAxisDependency());
                    paint.setColor(set.getColor(i));
                    // Fixed 4 dp and 2 dp radii, not the set's own circle radii as in the library.
                    canvas.drawCircle(x, y, dp(4f), paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, dp(2f), paint);
                    }
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas) {
        Highlight h = getHighlighted();
        if (h == null || h.getDataSetIndex() >= mData.getDataSets().size()) return;
        ILineDataSet set = mData.getDataSets().get(h.getDataSetIndex());
        if (!set.isDrawHighlightIndicators()) return;
        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getHighLightColor());
        paint.setStrokeWidth(dp(set.getHighlightLineWidth()));
        canvas.drawLine(px(h.getX()), content.top, px(h.getX()), content.bottom, paint);
    }
}
