/*
 * Draws a vertical picker wheel of Pickers and turns drags into a selected index. The view is five
 * rows high; selected is the middle row, and offset is the part of a drag, in pixels, not yet
 * turned into a whole row. onDraw adds offset to every row's position, and onTouchEvent turns it
 * into whole-row steps. Release resets offset and reports the row then in the middle. setData
 * clamps the selection to the new list, and setSelected moves it without a report.
 */
package com.calmeto.smartclient.ess.custom.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calmeto.smartclient.ess.custom.Pickers;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of Pickers: the selected entry is drawn large in the middle, its neighbours smaller and
 * fainter above and below. Dragging scrolls it; on release it settles on the nearest entry and
 * reports it to the select listener. setSelected(int) puts an entry in the middle without
 * reporting it.
 */
public class PickerScrollView extends View {
    /**
     * Holds a copy of the given list, so callers may change their own list afterwards.
     */
    private final List<Pickers> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected;
    /**
     * Kept within half a row while dragging, except at either end of the list, where it keeps
     * growing.
     */
    private float offset;
    private float lastY;
    private OnSelectListener listener;

    public interface OnSelectListener {
        void onSelect(Pickers pickers);
    }

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<Pickers> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Keeps the previous index when it still fits. With the selection at 150 and a new list of
        // 100, it becomes 99; an empty list gives 0.
        selected = data.isEmpty() ? 0 : Math.min(selected, data.size() - 1);
        invalidate();
    }

    public void setSelected(int index) {
        if (index >= 0 && index < data.size()) {
            selected = index;
            offset = 0;
            invalidate();
        }
    }

    private float itemHeight() {
        // Five rows fill the height. The floor of 1 keeps divisions by h finite before layout,
        // when getHeight is 0.
        return Math.max(getHeight() / 5f, 1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        for (int i = 0; i < data.size(); i++) {
            // With h of 40, a row two places below the middle sits 80 px down: distance 2, scale
            // 1/3, text size 0.43h and alpha 138. Rows more than three places away are skipped.
            float y = centerY + (i - selected) * h + offset;
            float distance = Math.abs(y - centerY) / h;
            if (distance > 3) continue;
            float scale = Math.max(0f, 1f - distance / 3f);
            paint.setTextSize(h * (0.35f + 0.25f * scale));
            paint.setColor(Color.argb((int) (80 + 175 * scale), 51, 51, 51));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(data.get(i).getShowConetnt(), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Whole rows dragged past the middle move the selection by one each.
                float h = itemHeight();
                // With h of 40, a 50 px downward drag lowers selected by one and leaves offset at
                // 10. At index 0 the loop stops, and offset keeps growing.
                while (offset > h / 2 && selected > 0) {
                    selected--;
                    offset -= h;
                }
                while (offset < -h / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += h;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                // The size check covers an empty list, where selected is 0 but there is no entry
                // to report.
                if (listener != null && selected < data.size()) {
                    listener.onSelect(data.get(selected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
