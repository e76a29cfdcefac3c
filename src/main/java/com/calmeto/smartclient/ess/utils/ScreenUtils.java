package com.calmeto.smartclient.ess.utils;

import android.content.Context;
import android.view.View;

public class ScreenUtils {

    /**
     * The height left on the screen below anchor, for a popup shown as its drop-down.
     */
    public static int getPopHeight(Context context, View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        return context.getResources().getDisplayMetrics().heightPixels - location[1] - anchor.getHeight();
    }
}
