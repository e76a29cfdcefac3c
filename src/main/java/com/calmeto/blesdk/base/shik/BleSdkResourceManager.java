package com.calmeto.blesdk.base.shik;

import android.content.Context;

/**
 * The language and skin the app gives the SDK whenever its own change (skin 1 the default, 2 and
 * 3 the night skins). The SDK's screen is the app's scan screen, which already takes the app's
 * language and QMUI skin, so they are only kept here.
 */
public class BleSdkResourceManager {
    private static final BleSdkResourceManager INSTANCE = new BleSdkResourceManager();

    private Context context;
    private String language;
    private String area;
    private int skinIndex = 1;

    public static BleSdkResourceManager getInstance() {
        return INSTANCE;
    }

    /** apiVersion names the SDK's flavour (2: API 2.0). */
    public void install(Context context, int apiVersion) {
        setContext(context);
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void changeAppLanguage(String language, String area) {
        this.language = language;
        this.area = area;
    }

    public void changeSkin(int skinIndex) {
        this.skinIndex = skinIndex;
    }
}
