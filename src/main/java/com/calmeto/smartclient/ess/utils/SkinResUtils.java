/*
 * Resolves the current skin's background colour resource and styles the system bars. getSkinColor
 * uses the user role and owner flag stored through SharedPreferencesUtils to pick which skin key
 * to read, then maps the stored index to a colour resource. The setColor overloads make the status
 * and navigation bars transparent, keep one tagged filler view over the status bar area of the
 * decor view and colour it, and, depending on the flags, pad the content root by the system bar
 * insets. setLightStatusBars sets the status bar icon appearance.
 */
package com.calmeto.smartclient.ess.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.calmeto.smartclient.ess.R;

public class SkinResUtils {
    /**
     * The three arrays share indexes 0, 1 and 2 with SkinManage's skin names.
     */
    public static final String[] skinStrRes = new String[]{"default","lightgreen","lightblue"};
    public static final int[] colorSkinRes = new int[]{R.color.white,R.color.theme_black_background,R.color.theme_black_background};
    public static final int[] textSkinRes = new int[]{R.color.text_color_default,R.color.text_color_default,R.color.theme_blue};

    /**
     * Returns a colour resource id rather than a colour value, or -1 for a null context.
     */
    public static int getSkinColor(Context context)
    {
        if (context == null)
        {
            return -1;
        }
        String skinDataKey = null;
        int role = SharedPreferencesUtils.getsum(context,"ems_role");
        boolean tf = SharedPreferencesUtils.getSplash(context,"VENDER_LOGIN_OWNER");
        // A negative role, which includes a missing ems_role read as -1, leaves skinDataKey null,
        // so the default entry is returned. Role 0 reads the vendor key only when
        // VENDER_LOGIN_OWNER is true; any positive role reads it directly.
        if (role < 0)
        {

        }else if (role == 0)
        {
            if (tf)
            {
                skinDataKey = "venderSkinData";
            }else
            {
                skinDataKey = "skinData";
            }
        }else
        {//服务商
            skinDataKey = "venderSkinData";
        }
        String data = null;
        if (skinDataKey != null)
            data = SharedPreferencesUtils.get(context,skinDataKey);
        int colorSkin = colorSkinRes[0];
        if (!TextUtils.isEmpty(data))
        {
            int skinRes = Integer.parseInt(data);
            // Indexes past the table fall back to 1. Example: a stored "5" gives skinRes 5, which
            // becomes 3 - 2 = 1, so colorSkinRes[1] is returned.
            if (skinRes >=skinStrRes.length)
            {
                skinRes = skinStrRes.length - 2;
            }
            colorSkin = colorSkinRes[skinRes];
        }
        return colorSkin;
    }
    private static final String STATUS_BAR_FILLER_TAG = "status_bar_filler";
    /**
     * resId is passed to setBackgroundColor, which takes a colour int, so the filler is painted
     * with whatever int the caller passes.
     */
    public static void setColor(Activity activity, int resId,boolean useFullScreen) {
        android.view.Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        WindowCompat.setDecorFitsSystemWindows(window, useFullScreen);

        FrameLayout decorView = (FrameLayout) window.getDecorView();
        // Finding the filler by its tag means repeated calls recolour one view instead of stacking
        // new ones.
        View existingFiller = decorView.findViewWithTag(STATUS_BAR_FILLER_TAG);

        if (existingFiller == null) {
            View statusBarFiller = new View(activity);
            statusBarFiller.setTag(STATUS_BAR_FILLER_TAG);
            // The filler spans the full width, is as tall as the status bar, and is pinned to the
            // top of the decor view.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(activity)
            );
            params.gravity = android.view.Gravity.TOP;
            decorView.addView(statusBarFiller, params);
            existingFiller = statusBarFiller;
        }
        existingFiller.setBackgroundColor(resId);

        if (useFullScreen) {
            ViewGroup contentView = activity.findViewById(android.R.id.content);
            if (contentView.getChildCount() > 0) {
                View rootView = contentView.getChildAt(0);
                // The listener pads the first content child by the status bar top inset and the
                // navigation bar bottom inset, so content stays clear of both bars.
                // requestApplyInsets makes the listener run now rather than at the next inset
                // change.
                ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                    Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                    Insets navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                    v.setPadding(0, systemBarsInsets.top, 0, navigationBarsInsets.bottom);
                    return insets;
                });
                ViewCompat.requestApplyInsets(rootView);
            }
        }
        
    }
    /**
     * Behaves like the three-argument overload and adds the isAddressBar case, which applies when
     * useFullScreen is false.
     */
    public static void setColor(Activity activity, int resId,boolean useFullScreen,boolean isAddressBar) {
        android.view.Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        WindowCompat.setDecorFitsSystemWindows(window, useFullScreen);
        FrameLayout decorView = (FrameLayout) window.getDecorView();
        View existingFiller = decorView.findViewWithTag(STATUS_BAR_FILLER_TAG);
        if (existingFiller == null) {
            View statusBarFiller = new View(activity);
            statusBarFiller.setTag(STATUS_BAR_FILLER_TAG);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(activity)
            );
            params.gravity = android.view.Gravity.TOP;
            decorView.addView(statusBarFiller, params);
            existingFiller = statusBarFiller;
        }
        existingFiller.setBackgroundColor(resId);

        if (useFullScreen) {
            ViewGroup contentView = activity.findViewById(android.R.id.content);
            if (contentView.getChildCount() > 0) {
                View rootView = contentView.getChildAt(0);
                ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                    Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                    Insets navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                    v.setPadding(0, systemBarsInsets.top, 0, navigationBarsInsets.bottom);
                    return insets;
                });
                ViewCompat.requestApplyInsets(rootView);
            }
        }else
        {
            // With isAddressBar only the bottom is padded by the navigation bar inset, and the top
            // edge is left to the layout.
            if (isAddressBar)
            {
                ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);

                if (contentView.getChildCount() > 0) {
                    View rootView = contentView.getChildAt(0);
                    ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                        Insets navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                        v.setPadding(0, 0, 0, navigationBarsInsets.bottom);
                        return insets;
                    });
                    ViewCompat.requestApplyInsets(rootView);
                }


            }
        }

    }
    /**
     * isDarkText true selects a light status bar appearance, which draws dark icons.
     */
    public static void setLightStatusBars(Activity activity, boolean isDarkText) {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat insets = WindowCompat.getInsetsController(window, window.getDecorView());

        if (insets != null) {
            insets.setAppearanceLightStatusBars(isDarkText);
        }

    }

    private static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform status_bar_height dimension by name. When it is not found the
        // result stays 0, which gives the filler no height.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
