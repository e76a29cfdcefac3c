package com.calmeto.bleh5.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The language and skin of the SDK's pages, set by the app whenever its own change. The skin
 * index is the app's: 1 the default (light) skin, 2 and 3 the night skins.
 */
public class BleSdkResourceManager {
    private static final BleSdkResourceManager INSTANCE = new BleSdkResourceManager();

    private Context context;
    private String language = "";
    private String area = "";
    private int skinIndex = 1;

    public static BleSdkResourceManager getInstance() {
        return INSTANCE;
    }

    /** apiVersion and h5 name the SDK's flavour; this one has only its H5 pages. */
    public void install(Context context, int apiVersion, boolean h5) {
        setContext(context);
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void changeAppLanguage(String language, String area) {
        this.language = language == null ? "" : language;
        this.area = area == null ? "" : area;
    }

    public void changeSkin(int skinIndex) {
        this.skinIndex = skinIndex;
    }

    /** "language_AREA" (e.g. "en_US"), the language alone without an area, or the system's. */
    public String getLanguage() {
        if (TextUtils.isEmpty(language)) {
            Locale locale = Locale.getDefault();
            return locale.getLanguage() + "_" + locale.getCountry();
        }
        return TextUtils.isEmpty(area) ? language : language + "_" + area;
    }

    public int getSkinIndex() {
        return skinIndex;
    }
}
