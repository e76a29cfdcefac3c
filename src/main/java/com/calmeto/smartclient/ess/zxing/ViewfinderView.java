/*
 * Every draw works out the frame from the view's current size, then paints the mask, the corner
 * marks and the scan line. scanLineTop keeps the line's position from one draw to the next, and a
 * redraw of the frame's area is scheduled each time, so the animation runs for as long as the view
 * is drawn.
 */
package com.calmeto.smartclient.ess.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the camera preview of CaptureActivity: the screen is darkened outside a centred square
 * frame, whose corners are marked and across which a scan line moves down and starts again.
 */
public final class ViewfinderView extends View {
    /**
     * One redraw every 20 ms, about 50 per second.
     */
    private static final long ANIMATION_DELAY = 20L;
    /**
     * Black with alpha 0x60, so the preview shows through the dimmed area.
     */
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = Color.parseColor("#22CE6B");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    /**
     * -1 lies above any frame, so the first draw puts the line at the top.
     */
    private int scanLineTop = -1;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The square the code is to be held in: five eighths of the shorter side, centred.
     */
    public Rect getFramingRect() {
        // Example: a 1080 × 1920 view gives side 675, left 202, top 622.
        int side = Math.min(getWidth(), getHeight()) * 5 / 8;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        frame.set(left, top, left + side, top + side);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect f = getFramingRect();
        // The rect is empty while the view has no size yet.
        if (f.isEmpty()) return;
        int width = getWidth();
        int height = getHeight();
        paint.setColor(MASK_COLOR);
        // Four strips cover everything outside the frame: above, left, right, below.
        canvas.drawRect(0, 0, width, f.top, paint);
        canvas.drawRect(0, f.top, f.left, f.bottom, paint);
        canvas.drawRect(f.right, f.top, width, f.bottom, paint);
        canvas.drawRect(0, f.bottom, width, height, paint);

        paint.setColor(FRAME_COLOR);
        // Each corner mark is an L of two bars; for a 675 px frame, len 67 and thick 13.
        int len = f.width() / 10;
        int thick = Math.max(4, len / 5);
        canvas.drawRect(f.left, f.top, f.left + len, f.top + thick, paint);
        canvas.drawRect(f.left, f.top, f.left + thick, f.top + len, paint);
        canvas.drawRect(f.right - len, f.top, f.right, f.top + thick, paint);
        canvas.drawRect(f.right - thick, f.top, f.right, f.top + len, paint);
        canvas.drawRect(f.left, f.bottom - thick, f.left + len, f.bottom, paint);
        canvas.drawRect(f.left, f.bottom - len, f.left + thick, f.bottom, paint);
        canvas.drawRect(f.right - len, f.bottom - thick, f.right, f.bottom, paint);
        canvas.drawRect(f.right - thick, f.bottom - len, f.right, f.bottom, paint);

        // The line wraps back to the top before its 4 px would pass the frame's bottom.
        if (scanLineTop < f.top || scanLineTop > f.bottom - 4) {
            scanLineTop = f.top;
        }
        canvas.drawRect(f.left + thick, scanLineTop, f.right - thick, scanLineTop + 4, paint);
        // 5 px per draw; a 675 px frame takes about 135 draws, roughly 2.7 s, per sweep.
        scanLineTop += 5;
        // Only the frame's area is redrawn; the mask and marks there are repainted along with the
        // line.
        postInvalidateDelayed(ANIMATION_DELAY, f.left, f.top, f.right, f.bottom);
    }
}
