package com.calmeto.smartclient.ess.adapter;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The line between the rows of the app's lists: the theme's list divider after every row, for the
 * orientation given (the lists pass 1, vertical).
 */
public class CommonRecDivider extends DividerItemDecoration {

    public CommonRecDivider(Context context, int orientation) {
        super(context, orientation);
    }
}
