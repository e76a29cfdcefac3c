/*
 * Handles the soft keyboard. Opening and closing go to KeyBoardUtils, hiding uses the focused
 * view's window token, and visibility is judged from the window's visible frame.
 */
package com.calmeto.smartclient.ess.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的打开、关闭与是否显示。
 */
public class InputMethodUtils {

    public static void openKeyboard(EditText editText, Context context) {
        KeyBoardUtils.openKeyboard(editText, context);
    }

    public static void closeKeyboard(Activity activity) {
        KeyBoardUtils.closeKeyboard(activity);
    }

    /**
     * Hides the keyboard of the view that holds the focus, if any.
     */
    public static void hideKeyboard(Activity activity) {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * true when the keyboard covers more than a fifth of the window.
     */
    public static boolean isSoftShowing(Activity activity) {
        if (activity == null) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        int height = decor.getHeight();
        // Compares the height below the visible frame with a fifth of the decor height; e.g. a
        // height of 2000 and a visible bottom of 1200 give 800 > 400, so true.
        return height - rect.bottom > height / 5;
    }
}
