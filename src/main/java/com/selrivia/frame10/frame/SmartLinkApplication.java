package com.selrivia.frame10.frame;

import android.content.Context;

/**
 * Keeps the application context for the frame's static helpers (skin, preferences). It is set in
 * attachBaseContext, so it is there before any onCreate runs.
 */
public abstract class SmartLinkApplication extends FrameApplication {
    private static Context frameApplicationContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        frameApplicationContext = this;
    }

    public static Context getFrameApplicationContext() {
        return frameApplicationContext;
    }
}
