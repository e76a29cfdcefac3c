package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Stand-in for MPAndroidChart v3.1's PieChart (not served): one slice an entry, in its set's colors, clockwise
 * from the rotation angle; a ring when it has a hole, with the center text in the hole. The slices carry no
 * value texts (the app makes them transparent), and the pie neither turns nor highlights under a finger.
 */
public class PieChart extends Chart<PieData> {
    private float holeRadius = 50f;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private float rotationAngle = 270f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** No translucent ring is drawn around the hole. */
    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
    }

    /** The slices carry no value texts, so there is nothing to turn into percents. */
    public void setUsePercentValues(boolean enabled) {
    }

    private float total() {
        float total = 0f;
        for (PieEntry e : mData.getDataSets().get(0).getValues()) total += Math.max(e.getValue(), 0f);
        return total;
    }

    /** A pie whose values add up to zero has nothing to draw. */
    @Override
    protected boolean hasDrawableData() {
        return super.hasDrawableData() && total() > 0f;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSets().get(0);
        float radius = Math.min(content.width(), content.height()) / 2f - set.getSelectionShift();
        if (radius <= 0f) return;
        float cx = content.centerX(), cy = content.centerY(), total = total();
        float hole = drawHole ? radius * holeRadius / 100f : 0f;
        float ring = (radius + hole) / 2f, gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        RectF oval = new RectF(cx - ring, cy - ring, cx + ring, cy + ring);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius - hole);
        float angle = rotationAngle;
        for (int i = 0; i < set.getValues().size(); i++) {
            float sweep = Math.max(set.getValues().get(i).getValue(), 0f) / total * 360f;
            paint.setColor(set.getColor(i));
            if (sweep > gap) canvas.drawArc(oval, angle + gap / 2f, sweep - gap, false, paint);
            angle += sweep;
        }
        if (drawCenterText && hole > 0f && !TextUtils.isEmpty(centerText)) {
            textPaint(centerTextColor, centerTextSize, Paint.Align.CENTER);
            String[] lines = centerText.toString().split("\n");
            float lineHeight = paint.getTextSize() * 1.2f, y = cy - lineHeight * (lines.length - 1) / 2f + paint.getTextSize() / 3f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, paint);
                y += lineHeight;
            }
        }
    }
}
