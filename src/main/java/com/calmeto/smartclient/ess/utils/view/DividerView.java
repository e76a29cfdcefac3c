/*
 * Draws a single dashed line through the middle of a custom view, either horizontally or
 * vertically. The constructor reads the gap, dash length, thickness, color and orientation from
 * XML attributes into one Paint. onDraw strokes the line with that paint on every redraw, and
 * setBgColor changes the paint's color afterwards.
 */
package com.calmeto.smartclient.ess.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.calmeto.smartclient.ess.R;

public class DividerView extends View {
    public static int ORIENTATION_HORIZONTAL = 0;
    public static int ORIENTATION_VERTICAL = 1;

    /**
     * Read once in the constructor. 0 draws a horizontal line and any other value draws a vertical
     * one.
     */
    private int orientation;
    private Paint mPaint;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 初始化属性
        int dashGap, dashLength, dashThickness, lineColor;
        // Any attribute missing from the XML falls back to the pixel default passed below.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.DividerView, 0, 0);
        try {
            dashGap = typedArray.getDimensionPixelSize(R.styleable.DividerView_dashGap, 5);
            dashLength = typedArray.getDimensionPixelSize(R.styleable.DividerView_dashLength, 5);
            dashThickness = typedArray.getDimensionPixelSize(R.styleable.DividerView_dashThickness, 3);
            lineColor = typedArray.getColor(R.styleable.DividerView_divider_line_color, Color.BLACK);
            orientation = typedArray.getInt(R.styleable.DividerView_divider_orientation, ORIENTATION_HORIZONTAL);
        } finally {
            // Recycled in finally so the pooled TypedArray is returned even if reading an
            // attribute throws.
            typedArray.recycle();
        }

        // 初始化画笔
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(lineColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dashThickness);
        // The intervals alternate on and off. With the defaults this gives a 5 px dash, then a 5
        // px gap, repeating from phase 0.
        mPaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));
    }

    /**
     * 设置虚线颜色。
     */
    public void setBgColor(int bgColor) {
        mPaint.setColor(bgColor);
        // Forces a redraw so the new color shows.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 根据方向绘制虚线
        if (orientation == ORIENTATION_HORIZONTAL) {
            // The line sits at half the height, and the stroke spreads evenly on both sides of it,
            // so the dash stays centered. For example, a height of 10 gives y = 5.
            float centerY = 0.5f * getHeight();
            canvas.drawLine(0, centerY, getWidth(), centerY, mPaint);
        } else {
            float centerX = 0.5f * getWidth();
            canvas.drawLine(centerX, 0, centerX, getHeight(), mPaint);
        }
    }
}
