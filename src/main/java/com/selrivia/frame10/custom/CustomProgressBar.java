/*
 * Draws a circular progress ring with a centred percentage label. Construction reads colours, text
 * size, max and progress from XML attributes and builds three paints. onSizeChanged sizes the
 * shared oval rectangle, and onDraw paints a full background ring, a clockwise arc from the top
 * and the percentage text. setProgress and setMax only store the value and request a redraw.
 */
package com.selrivia.frame10.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.selrivia.frame10.R;

public class CustomProgressBar extends View {
    private Paint progressPaint;
    private Paint backgroundPaint;
    private Paint textPaint;
    private int progressColor;
    private int backgroundColor;
    private int textColor;
    private float textSize;
    private int max;
    private int progress;
    private RectF rectF;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Each attribute falls back to a fixed default when absent, and the progress colour defaults
     * to the theme's Primary attribute; the TypedArray is recycled once all values are read.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // 获取自定义属性
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.CustomProgressBar, defStyleAttr, 0);

        // 设置进度条颜色
        progressColor = a.getColor(R.styleable.CustomProgressBar_progressColor,
                getColorFromAttr(context, R.attr.Primary));
        backgroundColor = a.getColor(R.styleable.CustomProgressBar_backgroundColor, 0xffd3d3d3);
        textColor = a.getColor(R.styleable.CustomProgressBar_pb_textColor, 0xff5b8ff9);
        textSize = a.getDimension(R.styleable.CustomProgressBar_textSize, 50f);
        max = a.getInteger(R.styleable.CustomProgressBar_max, 100);
        progress = a.getInteger(R.styleable.CustomProgressBar_progress, 0);
        a.recycle();
        // 初始化画笔
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        // The 20 px stroke is centred on the oval path, so the 20 px inset in onSizeChanged keeps
        // it inside the view.
        progressPaint.setStrokeWidth(20);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(20);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 初始化矩形
        rectF = new RectF();
    }

    /**
     * Resolves a theme attribute to a colour, returning 0 (fully transparent) when the theme does
     * not supply one.
     */
    private int getColorFromAttr(Context context, int attrResId) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{attrResId});
        int color = typedArray.getColor(0, 0);
        typedArray.recycle();
        return color;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rectF.set(20, 20, w - 20, h - 20);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制背景
        canvas.drawOval(rectF, backgroundPaint);
        // 绘制进度
        float sweepAngle = progress * 360 / max;
        // The paints are changed in place and set back to the configured colours if
        // progress later falls below max.
        if (progress >= max) {
            progressPaint.setColor(Color.rgb(76, 188, 102));
            textPaint.setColor(Color.rgb(76, 188, 102));
        } else {
            progressPaint.setColor(progressColor);
            textPaint.setColor(textColor);
        }
        // sweepAngle is computed in integer arithmetic before widening to float, so progress 1 of
        // max 7 gives 360/7 = 51 degrees rather than 51.43, and max must be non-zero. The arc
        // starts at -90, the top, and sweeps clockwise.
        canvas.drawArc(rectF, -90, sweepAngle, false, progressPaint);
        // 绘制文字
        int percentage = (int) ((progress / (float) max) * 100);
        // The label uses float division, truncated to an int: progress 33 of max 200 gives 16.5,
        // shown as 16%.
        String text = percentage + "%";
        // ascent is negative and descent positive, so subtracting their mean moves the baseline
        // down and centres the glyphs vertically on the ring.
        float textY = rectF.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, rectF.centerX(), textY, textPaint);

    }

    /**
     * There is no clamping: a value above max draws a full green ring with a label over 100%, such
     * as 150%.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }
}
