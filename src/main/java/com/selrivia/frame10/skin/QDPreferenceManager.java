/*
 * Wraps a private SharedPreferences file that holds one int, the skin index. Each getInstance call
 * builds a new wrapper over the same file.
 */
package com.selrivia.frame10.skin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the skin QDSkinManager chose, so install can restore it on the next start.
 */
public class QDPreferenceManager {
    private static final String PREFERENCE_NAME = "qd_skin";
    private static final String KEY_SKIN_INDEX = "skin_index";
    private final SharedPreferences preferences;

    private QDPreferenceManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static QDPreferenceManager getInstance(Context context) {
        return new QDPreferenceManager(context);
    }

    public int getSkinIndex() {
        // Until a skin has been saved, this returns QDSkinManager.SKIN_DEFAULT.
        return preferences.getInt(KEY_SKIN_INDEX, QDSkinManager.SKIN_DEFAULT);
    }

    public void setSkinIndex(int skinIndex) {
        // apply writes to disk in the background, but a getSkinIndex call made straight after
        // already sees the new value.
        preferences.edit().putInt(KEY_SKIN_INDEX, skinIndex).apply();
    }
}
