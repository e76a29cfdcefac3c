package com.calmeto.smartclient.ess.helpandfeedback.activity.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A multi-line text field inside a scrolling form: while its text is longer than the field, a drag
 * on it scrolls the text instead of the form around it.
 */
public class ScrollerEditText extends AppCompatEditText {

    public ScrollerEditText(Context context) {
        super(context);
    }

    public ScrollerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean scrolls = canScrollVertically(1) || canScrollVertically(-1);
        if (scrolls && getParent() != null) {
            int action = event.getActionMasked();
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
