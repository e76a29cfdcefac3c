package com.calmeto.smartclient.ess.custom.component;

import android.content.Context;

/**
 * A CommonDialog with a title, a subject line (such as the PN) above its description, and the
 * confirm button named for the action.
 */
public class CommonDesDialog extends CommonDialog {

    public CommonDesDialog(Context context, int themeResId, String title, String subject, String description,
                           String positiveName, OnCloseListener listener) {
        super(context, themeResId, subject + "\n" + description, listener);
        setTitle(title);
        setPositiveButton(positiveName);
    }
}
