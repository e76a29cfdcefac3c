/*
 * Keeps checkedCount, the number of chosen stars, and draws that many filled stars out of five.
 * onMeasure, onDraw and onTouchEvent all space the stars by starSize plus starDistance, so those
 * three must change together. The listener is told only when a touch changes the count.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The stars of the rating dialog: five stars, none chosen at first. A touch on a star chooses it
 * and those before it, and tells the listener the mark (the count of chosen stars).
 */
public class EBRatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int SELECTED_COLOR = Color.rgb(0xFF, 0xB4, 0x00);
    private static final int EMPTY_COLOR = Color.rgb(0xCC, 0xCC, 0xCC);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int starSize;
    private final int starDistance;
    private int checkedCount;
    private OnStarChangeListener listener;

    public interface OnStarChangeListener {
        void onStarChange(float mark, int checkedCount);
    }

    public EBRatingBar(Context context) {
        this(context, null);
    }

    public EBRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 28 dp stars with 10 dp gaps; at density 3.0 these are 84 px and 30 px.
        starSize = (int) (28 * density);
        starDistance = (int) (10 * density);
    }

    /**
     * Sets the listener; the method bears the interface's name.
     */
    public void OnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars and four gaps: at density 3.0 that is 5 × 84 + 4 × 30 = 540 px, plus
        // horizontal padding.
        int width = STAR_COUNT * starSize + (STAR_COUNT - 1) * starDistance + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or smaller at-most width or height from the parent override
        // the star row's natural size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = starSize / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + i * (starSize + starDistance) + r;
            float cy = getPaddingTop() + r;
            star.reset();
            // Ten points, 36° (PI / 5) apart and starting at −90° so the first sits at the top,
            // alternate between radius r on even p and 0.45 r on odd p, giving five tips.
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float len = p % 2 == 0 ? r : r * 0.45f;
                float x = cx + (float) (len * Math.cos(angle));
                float y = cy + (float) (len * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            // Stars whose index is below checkedCount take the selected colour.
            paint.setColor(i < checkedCount ? SELECTED_COLOR : EMPTY_COLOR);
            canvas.drawPath(star, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Each slot is starSize + starDistance wide; at 114 px, a touch at x = 200 with no
            // padding gives 200 / 114 = 1, so count 2. A touch left of the padding gives a
            // negative quotient that the int cast truncates to 0, so count 1.
            int count = (int) ((event.getX() - getPaddingLeft()) / (starSize + starDistance)) + 1;
            // Clamped to 1..5, so a touch can never bring the mark back to zero.
            count = Math.max(1, Math.min(STAR_COUNT, count));
            // Dragging within one star changes nothing, so the listener is not called again for
            // it.
            if (count != checkedCount) {
                checkedCount = count;
                invalidate();
                if (listener != null) {
                    listener.onStarChange(count, count);
                }
            }
        }
        // Returning true claims the gesture, so MOVE events keep arriving and dragging can change
        // the mark.
        return true;
    }
}
