/*
 * Shows the pull state and the last refresh time as text; unlike the library, every finish reads
 * as success and the failed text is never shown.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's ClassicsHeader (the library is not served): a text line
 * that tells the pull state, from the static texts the app sets, and after the first refresh the
 * time of the last one (REFRESH_HEADER_UPDATE is its SimpleDateFormat pattern).
 */
public class ClassicsHeader extends TextView implements RefreshHeader {
    public static String REFRESH_HEADER_PULLING = "Pull down to refresh";
    public static String REFRESH_HEADER_REFRESHING = "Refreshing...";
    public static String REFRESH_HEADER_LOADING = "Loading...";
    public static String REFRESH_HEADER_RELEASE = "Release to refresh";
    public static String REFRESH_HEADER_FINISH = "Refresh finished";
    public static String REFRESH_HEADER_FAILED = "Refresh failed";
    public static String REFRESH_HEADER_UPDATE = "'Last update' M-d HH:mm";

    private Date lastUpdate;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        onStateChanged(SmartRefreshLayout.STATE_NONE);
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
        String text = REFRESH_HEADER_PULLING;
        if (state == SmartRefreshLayout.STATE_RELEASE) {
            text = REFRESH_HEADER_RELEASE;
        } else if (state == SmartRefreshLayout.STATE_REFRESHING) {
            text = REFRESH_HEADER_REFRESHING;
        } else if (state == SmartRefreshLayout.STATE_FINISH) {
            text = REFRESH_HEADER_FINISH;
            // Kept only in this view, unlike the library, which stores the last update time in
            // shared preferences.
            lastUpdate = new Date();
        }
        if (lastUpdate != null) {
            try {
                text += "\n" + new SimpleDateFormat(REFRESH_HEADER_UPDATE, Locale.getDefault()).format(lastUpdate);
            } catch (IllegalArgumentException notAPattern) {
                text += "\n" + REFRESH_HEADER_UPDATE;
            }
        }
        setText(text);
    }
}
