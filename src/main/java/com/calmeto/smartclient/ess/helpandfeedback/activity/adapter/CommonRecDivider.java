/*
 * getItemOffsets reserves size pixels after each child. onDraw then paints a rectangle of that
 * size into the gap of every child on screen, across the list's width or height inside its
 * padding. Orientation is only compared with VERTICAL, so any other value gives lines on the right
 * of each row.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin grey line after each row of a list: below the row for a vertical list
 * (LinearLayoutManager.VERTICAL), to its right for a horizontal one.
 */
public class CommonRecDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int orientation;
    private final int size;

    public CommonRecDivider(Context context, int orientation) {
        this.orientation = orientation;
        // One dp, cut down to whole pixels but never below 1: density 2.75 gives 2 px, and 0.75
        // gives 1 px.
        this.size = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.rgb(0xE5, 0xE5, 0xE5));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Makes room below each row, exactly as tall as the rectangle drawn in onDraw.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts at the child's bottom edge, so it fills the gap reserved in
                // getItemOffsets.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
