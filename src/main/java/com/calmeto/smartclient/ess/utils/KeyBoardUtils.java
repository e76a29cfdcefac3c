/*
 * Static helpers that show the soft keyboard for a given EditText or hide it for a whole Activity
 * window; each returns without acting when given null arguments or when the InputMethodManager
 * service is unavailable.
 */
package com.calmeto.smartclient.ess.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {
    public static void openKeyboard(final EditText editText, final Context context) {
        if (context == null || editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            // Requests the keyboard twice, once tied to editText and once as a forced toggle;
            // HIDE_IMPLICIT_ONLY tells the toggle to hide only a keyboard that was shown
            // implicitly.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static void closeKeyboard(final Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's window token so that focus inside the activity does not
            // matter; the flag 0 hides the keyboard whichever way it was shown.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
