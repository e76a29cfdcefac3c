/*
 * Draws one dashed 8-pixel stroke whose shape is picked by flowType: an L-shaped line with a
 * rounded corner for the four corner types, or a vertical centre line for the two straight types.
 * The type comes from the flowType_new XML attribute, read once in the constructors. The view
 * never animates by itself: each setPhase call shifts the dash offset of the current type by 2
 * pixels, turns on the flow colour and posts a redraw, and onDraw rebuilds the path and dash
 * effect from that offset. Callers drive the motion by calling setPhase repeatedly.
 */
package com.calmeto.smartclient.ess.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.calmeto.smartclient.ess.R;

public class EnergyFlowView extends View {

    private Context context;
    /**
     * Replaced on every draw, because a DashPathEffect takes its phase only in its constructor.
     */
    private PathEffect pathEffect;
    /** 画笔宽度 */
    private static final int PAINT_WIDTH = 8;
    /** 颜色 */
    private static final int COLOR_DEFAULT = R.color.flow_view_gray;
    /** 颜色 */
    private static final int COLOR_FLOW = R.color.theme_es_green_start;

    /** 流动法方向--默认 */
    public static final int DIRECTION_DEFAULT = 0;
    /** 流动法向--推远 */
    public static final int DIRECTION_FROM_CENTER = 1;
    /** 流动法向--逼近 */
    public static final int DIRECTION_TO_CENTER = -1;

    /** 虚线间距 */
    public static final float[] DASH_PATH_VALUE = {40, 25};
    /** 流动速度参数 */
    private static final int PARAM_ADD = 2;
    /**
     * Picks the paint colour, COLOR_DEFAULT when false and COLOR_FLOW when true; set by setPhase
     * and read on every draw through getPaintColor.
     */
    private boolean isFlowFlag = false;

    // 划线偏移量
    private float leftTopPhase = 0, leftBottomPhase = 0, rightTopPhase = 0, rightBottomPhase = 0, topBottomPhase = 0, bottomTopPhase = 0;

    /**
     * One paint shared by all six shapes: init fixes stroke style and width, and each draw method
     * replaces the dash effect and colour before drawing.
     */
    private Paint linePaint;

    /** arc半径 */
    private int arcRadius = 60;

    /**
     * Built anew on each draw so the geometry follows the current view size.
     */
    private Path mPath;

    /**
     * Values of the flowType attribute; onDraw and checkTypeForSet switch on them, and any other
     * value draws nothing and moves no phase.
     */
    public static final int TYPE_LEFT_TOP = 0;
    public static final int TYPE_RIGHT_TOP = 1;
    public static final int TYPE_RIGHT_BOTTOM = 2;
    public static final int TYPE_LEFT_BOTTOM = 3;
    public static final int TYPE_TOP_BOTTOM = 4;
    public static final int TYPE_BOTTOM_TOP = 5;

    private int flowType;

    /**
     * Reads no attributes, so flowType stays 0 and the view draws the TYPE_LEFT_TOP shape.
     */
    public EnergyFlowView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EnergyFlowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        //获取检视属性设置
        setAttribute(attrs);
        init();
    }

    public EnergyFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setAttribute(attrs);
        init();
    }

    public EnergyFlowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        setAttribute(attrs);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * A layout that omits flowType_new gets the default 0, TYPE_LEFT_TOP; the TypedArray is
     * recycled after its single read.
     */
    private void setAttribute(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EnergyFlowStyle_new);
        flowType = ta.getInt(R.styleable.EnergyFlowStyle_new_flowType_new, 0);
        ta.recycle();
    }

    /**
     * Runs after setAttribute; isFlowFlag is still false here, so the paint starts with
     * COLOR_DEFAULT.
     */
    private void init() {
        linePaint = new Paint();

        // 设置画笔颜色（一会设置Path才能看得到）
        linePaint.setAntiAlias(true); // 抗锯齿
        linePaint.setColor(getPaintColor());
        //线的画笔style一定是stroke
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(PAINT_WIDTH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        switch (flowType) {
            case TYPE_LEFT_TOP:
                leftTop(canvas);
                break;
            case TYPE_RIGHT_TOP:
                rightTop(canvas);
                break;
            case TYPE_RIGHT_BOTTOM:
                rightBottom(canvas);
                break;
            case TYPE_LEFT_BOTTOM:
                leftBottom(canvas);
                break;
            case TYPE_TOP_BOTTOM:
                topBottom(canvas);
                break;
            case TYPE_BOTTOM_TOP:
                bottomTop(canvas);
                break;
        }
    }

    private int getPaintColor() {
        int color = COLOR_DEFAULT;
        if (isFlowFlag) {
            color = COLOR_FLOW;
        }
        return getResources().getColor(color);
    }

    /**
     * Example for a 200-pixel-high view: a line at x=8 runs from the top down to y=140, then arcTo
     * adds a straight join to the arc start at (8,166) and a quarter arc in the rect 8..60 by
     * 140..192 from its left point (180°) counter-clockwise to its bottom point (34,192); the last
     * line runs along y=192 to 60 pixels past the right edge.
     */
    private void leftTop(Canvas canvas) {
        pathEffect = new DashPathEffect(DASH_PATH_VALUE, leftTopPhase);
        linePaint.setPathEffect(pathEffect);
        linePaint.setColor(getPaintColor());

        mPath = new Path();

        int h = getBottom() - getTop();

        // Offsetting by PAINT_WIDTH keeps the whole width of the stroke inside the left edge.
        mPath.moveTo(PAINT_WIDTH, 0);
        mPath.lineTo(PAINT_WIDTH, h - arcRadius);
        RectF rect;
        // The rect is 52 pixels across, so arcRadius acts here as a coordinate rather than as a
        // radius.
        mPath.arcTo(rect = new RectF(PAINT_WIDTH, h - arcRadius, arcRadius, h-PAINT_WIDTH), 180, -90);
        mPath.lineTo(getRight() - getLeft() + arcRadius, h - PAINT_WIDTH);

        canvas.drawPath(mPath, linePaint);
    }

    /**
     * Mirror of leftTop: from the bottom up to y=h-68, then a clockwise arc in the rect 8..60 by
     * 8..60 from its left point to its top point (34,8), then right along y=8 to the full width.
     */
    private void leftBottom(Canvas canvas) {
        pathEffect = new DashPathEffect(DASH_PATH_VALUE, leftBottomPhase);
        linePaint.setPathEffect(pathEffect);
        linePaint.setColor(getPaintColor());

        mPath = new Path();

        int h = getBottom() - getTop();
        int w = getRight() - getLeft();
        mPath.moveTo(PAINT_WIDTH, h);
        mPath.lineTo(PAINT_WIDTH, h - arcRadius - PAINT_WIDTH);
        RectF rect;
        mPath.arcTo(rect = new RectF(PAINT_WIDTH, PAINT_WIDTH, arcRadius, arcRadius), 180, 90);
        mPath.lineTo(w, PAINT_WIDTH);

        canvas.drawPath(mPath, linePaint);
    }

    /**
     * Width and height are inset by PAINT_WIDTH first; for a 300 by 200 view the line runs down
     * x=292 to y=132, arcs clockwise in the rect 232..292 by 132..192 from its right point to its
     * bottom point, then runs left along y=192 to x=0.
     */
    private void rightTop(Canvas canvas) {
        pathEffect = new DashPathEffect(DASH_PATH_VALUE, rightTopPhase);
        linePaint.setPathEffect(pathEffect);
        linePaint.setColor(getPaintColor());

        mPath = new Path();

        int h = getBottom() - getTop() - PAINT_WIDTH;
        int w = getRight() - getLeft() - PAINT_WIDTH;

        mPath.moveTo(w, 0);
        mPath.lineTo(w, h - arcRadius);
        RectF rect;
        mPath.arcTo(rect = new RectF(w - arcRadius, h - arcRadius, w, h), 0, 90);
        mPath.lineTo(0, h);

        canvas.drawPath(mPath, linePaint);
    }

    /**
     * Runs up the right edge from h-8 to h-60, arcs counter-clockwise in the rect w-60..w by 8..60
     * from its right point to its top point, then runs left along y=8 to x=0.
     */
    private void rightBottom(Canvas canvas) {
        pathEffect = new DashPathEffect(DASH_PATH_VALUE, rightBottomPhase);
        linePaint.setPathEffect(pathEffect);
        linePaint.setColor(getPaintColor());

        mPath = new Path();

        int h = getBottom() - getTop();
        int w = getRight() - getLeft() - PAINT_WIDTH;

        mPath.moveTo(w, h - PAINT_WIDTH);
        mPath.lineTo(w, h - arcRadius);
        RectF rect;
        mPath.arcTo(rect = new RectF(w - arcRadius, PAINT_WIDTH, w, arcRadius), 0, -90);
        mPath.lineTo(0, PAINT_WIDTH);

        canvas.drawPath(mPath, linePaint);
    }

    /**
     * topBottom and bottomTop draw the same centre line in opposite directions, so one phase
     * change moves their dashes opposite ways on screen.
     */
    private void topBottom(Canvas canvas) {
        pathEffect = new DashPathEffect(DASH_PATH_VALUE, topBottomPhase);
        linePaint.setPathEffect(pathEffect);
        linePaint.setColor(getPaintColor());

        mPath = new Path();

        int w = getRight() - getLeft();
        int h = getBottom() - getTop();

        mPath.moveTo(w / 2, 0);
        mPath.lineTo(w / 2, h);

        canvas.drawPath(mPath, linePaint);
    }

    private void bottomTop(Canvas canvas) {
        pathEffect = new DashPathEffect(DASH_PATH_VALUE, bottomTopPhase);
        linePaint.setPathEffect(pathEffect);
        linePaint.setColor(getPaintColor());

        mPath = new Path();

        int h = getBottom() - getTop();
        int w = getRight() - getLeft();

        mPath.moveTo(w / 2, h);
        mPath.lineTo(w / 2, 0);

        canvas.drawPath(mPath, linePaint);
    }

    /**
     * 设定开启或关闭动画
     * @param mode 流动方向
     */
    public void setPhase(int mode) {
        // 取消点亮
        if (mode == DIRECTION_DEFAULT) {
            // Requests a redraw when the flow colour was on, so the grey colour shows at once. The
            // phase keeps its value.
            if (isFlowFlag) {
                isFlowFlag = false;
                postInvalidate();
            }
            return;
        } else {
            // Any non-zero mode turns on the flow colour; values other than 1 and -1 only redraw
            // without moving a phase.
            isFlowFlag = true;
        }

        // TO_CENTER lowers the phase and FROM_CENTER raises it by PARAM_ADD; three FROM_CENTER
        // calls on a left-top view take leftTopPhase from 0 to 6. The phase is never wrapped to
        // the 65-pixel dash period (40 + 25).
        if (mode == DIRECTION_TO_CENTER) {
            checkTypeForSet(true);
        } else if (mode == DIRECTION_FROM_CENTER) {
            checkTypeForSet(false);
        }
        // postInvalidate may be called off the UI thread; the redraw runs later on the UI thread.
        postInvalidate();
    }

    /**
     * Changes only the phase field that matches flowType; onDraw reads only that field for the
     * same type.
     */
    private void checkTypeForSet(boolean min) {
        switch (flowType) {
            case TYPE_LEFT_TOP:
                if (min) {
                    leftTopPhase = leftTopPhase - PARAM_ADD;
                } else {
                    leftTopPhase = leftTopPhase + PARAM_ADD;
                }
                break;
            case TYPE_RIGHT_TOP:
                if (min) {
                    rightTopPhase = rightTopPhase - PARAM_ADD;
                } else {
                    rightTopPhase = rightTopPhase + PARAM_ADD;
                }
                break;
            case TYPE_RIGHT_BOTTOM:
                if (min) {
                    rightBottomPhase = rightBottomPhase - PARAM_ADD;
                } else {
                    rightBottomPhase = rightBottomPhase + PARAM_ADD;
                }
                break;
            case TYPE_LEFT_BOTTOM:
                if (min) {
                    leftBottomPhase = leftBottomPhase - PARAM_ADD;
                } else {
                    leftBottomPhase = leftBottomPhase + PARAM_ADD;
                }
                break;
            case TYPE_TOP_BOTTOM:
                if (min) {
                    topBottomPhase = topBottomPhase - PARAM_ADD;
                } else {
                    topBottomPhase = topBottomPhase + PARAM_ADD;
                }
                break;
            case TYPE_BOTTOM_TOP:
                if (min) {
                    bottomTopPhase = bottomTopPhase - PARAM_ADD;
                } else {
                    bottomTopPhase = bottomTopPhase + PARAM_ADD;
                }
                break;
        }
    }

    /**
     * Zeroes all six phases but leaves isFlowFlag set and posts no redraw, so the dashes return to
     * their starting offset only at the next draw.
     */
    public void stop() {
        leftTopPhase = 0;
        leftBottomPhase = 0;
        rightTopPhase = 0;
        rightBottomPhase = 0;
        topBottomPhase = 0;
        bottomTopPhase = 0;
    }

}
