package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's RefreshFooter (the library is not served): the view
 * shown below the content while it is pulled up or loading more.
 */
public interface RefreshFooter {
    View getView();

    /** colors[0] is the background, colors[1] the text. */
    void setPrimaryColors(int... colors);

    /** One of SmartRefreshLayout's STATE_ values. */
    void onStateChanged(int state);
}
