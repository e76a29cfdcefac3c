/*
 * Shows the pull-up state as one text line; unlike the library's footer, it never shows the failed
 * or no-more-data text.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's ClassicsFooter (the library is not served): a text line
 * that tells the pull-up state, from the static texts the app sets, with a plain square of the
 * drawable size beside it while loading.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {
    public static String REFRESH_FOOTER_PULLING = "Pull up to load more";
    public static String REFRESH_FOOTER_RELEASE = "Release to load more";
    public static String REFRESH_FOOTER_LOADING = "Loading...";
    public static String REFRESH_FOOTER_REFRESHING = "Refreshing...";
    public static String REFRESH_FOOTER_FAILED = "Load failed";
    public static String REFRESH_FOOTER_NOTHING = "No more data";

    private int drawableSize;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setDrawableSize(20);
        onStateChanged(SmartRefreshLayout.STATE_NONE);
    }

    /** The size of the loading mark, in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        drawableSize = (int) (size * getResources().getDisplayMetrics().density);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) setTextColor(colors[1]);
    }

    @Override
    public void onStateChanged(int state) {
        Drawable mark = null;
        if (state == SmartRefreshLayout.STATE_RELEASE) {
            setText(REFRESH_FOOTER_RELEASE);
        } else if (state == SmartRefreshLayout.STATE_REFRESHING) {
            setText(REFRESH_FOOTER_LOADING);
            // A still square in the text colour, where the library spins a progress mark.
            mark = new ColorDrawable(getCurrentTextColor());
            mark.setBounds(0, 0, drawableSize, drawableSize);
        } else {
            setText(REFRESH_FOOTER_PULLING);
        }
        setCompoundDrawables(mark, null, null, null);
    }
}
