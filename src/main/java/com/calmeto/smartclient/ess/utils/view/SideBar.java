/*
 * Draws a vertical column of evenly spaced labels and maps touches to them. The view's height is
 * split into one cell per label. onDraw centres each label in its cell and colours the chosen one.
 * dispatchTouchEvent turns the touch's Y into a cell index and reports each new index once, to the
 * listener and to the preview TextView. Lifting or cancelling the touch clears the choice and
 * hides the preview.
 */
package com.calmeto.smartclient.ess.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 列表右侧的字母索引条：按下或滑过某个字母时回调它，并在 setTextView 给出的 TextView 中放大显示。
 */
public class SideBar extends View {

    /**
     * Default labels are the 26 letters and "#". setB replaces them.
     */
    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * Index of the highlighted label, or -1 for none. Keeping it means a finger moving inside one
     * cell reports that label only once.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView textDialog;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 sp converted to pixels with the scaled density, so the labels follow the system font
        // size.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * The letters shown, top to bottom.
     */
    public void setB(String[] letters) {
        // null becomes an empty array, which onDraw and dispatchTouchEvent treat as nothing to
        // draw or handle. The choice is reset because an old index may not fit the new labels.
        this.letters = letters == null ? new String[0] : letters;
        choose = -1;
        invalidate();
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        // Each label gets an equal slice: a 540 px tall view with 27 labels gives 20 px cells.
        float cell = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399FF") : Color.GRAY);
            // The baseline is the cell's middle minus half of (descent + ascent). ascent is
            // negative, so this moves the text down until it is centred vertically in the cell.
            canvas.drawText(letters[i], getWidth() / 2f, cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (letters.length == 0) {
            // With no labels, touches go to the default handling instead of being consumed.
            return super.dispatchTouchEvent(event);
        }
        // Scales Y to an index. For example, y 105 in a 540 px view with 27 labels gives 105 / 540
        // * 27 = 5.25, so index 5, "F". A touch below the view gives an index of length or more,
        // which the range check skips.
        int index = (int) (event.getY() / getHeight() * letters.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < letters.length) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(letters[index]);
            }
            if (textDialog != null) {
                textDialog.setText(letters[index]);
                textDialog.setVisibility(View.VISIBLE);
            }
        }
        // Redraws for the highlight change and returns true while labels exist, so the rest of the
        // touch stream keeps coming to this view.
        invalidate();
        return true;
    }
}
