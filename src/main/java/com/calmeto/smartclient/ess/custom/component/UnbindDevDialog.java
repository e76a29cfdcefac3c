package com.calmeto.smartclient.ess.custom.component;

import android.content.Context;

import com.calmeto.smartclient.ess.R;

/**
 * Shown by the add-device scanner when the scanned collector is bound to another user: the message
 * names that user, and the confirm button (un_bind) leads to the unbind page.
 */
public class UnbindDevDialog extends CommonDialog {

    public UnbindDevDialog(Context context, int themeResId, String message, OnCloseListener listener) {
        super(context, themeResId, message, listener);
        setPositiveButton(context.getString(R.string.un_bind));
    }
}
