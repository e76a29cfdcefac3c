/*
 * Gives the TextView a touch listener that turns a finger lifted over its left or right compound
 * drawable into a listener call. Only ACTION_UP is examined, and the right drawable is tested
 * first, so the right one wins where the zones overlap.
 */
package com.calmeto.smartclient.ess.utils;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 输入框左右两侧图片的点击：手指在图片上抬起时回调 onLeft / onRight。
 */
public class DrawableUtil {

    public interface OnDrawableListener {
        void onLeft(View v, Drawable left);

        void onRight(View v, Drawable right);
    }

    @SuppressLint("ClickableViewAccessibility")
    public DrawableUtil(TextView view, OnDrawableListener listener) {
        view.setOnTouchListener((v, event) -> {
            // Returning false leaves other events to the view's normal touch handling.
            if (listener == null || event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            Drawable[] drawables = view.getCompoundDrawables();
            Drawable left = drawables[0];
            Drawable right = drawables[2];
            // Worked example: width 600, paddingRight 20 and a 48 px drawable accept x from 532
            // upward.
            if (right != null && event.getX() >= view.getWidth() - view.getPaddingRight() - right.getBounds().width()) {
                listener.onRight(v, right);
                return true;
            }
            if (left != null && event.getX() <= view.getPaddingLeft() + left.getBounds().width()) {
                listener.onLeft(v, left);
                return true;
            }
            return false;
        });
    }
}
