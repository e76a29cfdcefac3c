/*
 * Feeds every touch event that RecyclerView offers for interception into one GestureDetector, then
 * maps a detected tap or long press to the row under the touch point. It never claims the gesture,
 * so scrolling and the rows' own views still get their events.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells the listener of taps and long presses on the rows of a RecyclerView, with the row's view
 * and adapter position; touches between rows are ignored.
 */
public class RecyclerViewClickListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetector gestureDetector;

    public interface OnItem2ClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public RecyclerViewClickListener(Context context, final RecyclerView recyclerView, final OnItem2ClickListener listener) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // findChildViewUnder gives null for a point over no row, which is how touches
                // between rows are dropped.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) {
                    // The position is the adapter position of the row, not its index among the
                    // visible children.
                    listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
                // Returning true only marks the tap as handled for the detector; RecyclerView
                // still gets the event because onInterceptTouchEvent returns false.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) {
                    listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false means RecyclerView never routes the gesture to this listener's
        // onTouchEvent, so the empty bodies below are never needed.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
