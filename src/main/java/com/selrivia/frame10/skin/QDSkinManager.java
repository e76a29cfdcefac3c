/*
 * Registers three QMUI skins on the shared default manager, each mapped to a theme style, then
 * applies the skin whose index was saved in preferences. install adds the skins that changeSkin
 * switches between and that getCurrentSkin reports.
 */
package com.selrivia.frame10.skin;

import android.content.Context;
import android.util.Log;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.selrivia.frame10.R;
import com.selrivia.frame10.frame.SmartLinkApplication;

public class QDSkinManager {
    /**
     * These indices are both the keys given to addSkin and the values stored through setSkinIndex.
     */
    public static final int SKIN_DEFAULT = 1;
    public static final int SKIN_1 = 2;
    public static final int SKIN_2 = 3;

    public static void install(Context context) {
        QMUISkinManager skinManager = QMUISkinManager.defaultInstance(context);
        skinManager.addSkin(SKIN_DEFAULT, R.style.AppThemePrimary);
        skinManager.addSkin(SKIN_1, R.style.app_skin_green_night);
        skinManager.addSkin(SKIN_2, R.style.app_skin_blue_night);

        int covMode = context.getResources().getConfiguration().uiMode;
        int defaultSkin = QDPreferenceManager.getInstance(context).getSkinIndex();
        Log.d("skintag", "换肤=="+defaultSkin+"=======");
        // The stored index is compared with SKIN_1 and SKIN_2; any other stored value falls back
        // to SKIN_DEFAULT.
        if (defaultSkin == SKIN_1) {
            skinManager.changeSkin(SKIN_1);
        } else if (defaultSkin == SKIN_2) {
            skinManager.changeSkin(SKIN_2);
        } else {
            skinManager.changeSkin(SKIN_DEFAULT);
        }
    }

    /**
     * Applies the skin and then saves its index, so the next install restores it.
     */
    public static void changeSkin(int skinIndex) {
        QMUISkinManager.defaultInstance(SmartLinkApplication.getFrameApplicationContext()).changeSkin(skinIndex);
        QDPreferenceManager.getInstance(SmartLinkApplication.getFrameApplicationContext()).setSkinIndex(skinIndex);
    }

    /**
     * Reads the index from the QMUI manager rather than from preferences.
     */
    public static int getCurrentSkin(){
        return QMUISkinManager.defaultInstance(SmartLinkApplication.getFrameApplicationContext()).getCurrentSkin();
    }
}
