package com.calmeto.smartclient.ess.custom.component;

import android.app.Dialog;
import android.content.Context;

/**
 * The confirm dialog of the H5 screens: CommonDialog's layout and buttons, reporting to
 * OnConfirmOrCancelListener.
 */
public class CommonDialogNew extends CommonDialog {

    public CommonDialogNew(Context context, int themeResId, String content, OnConfirmOrCancelListener listener) {
        super(context, themeResId, content, (dialog, confirm) -> {
            if (listener != null) {
                listener.confirmOrCancel(dialog, confirm);
            }
        });
    }

    public interface OnConfirmOrCancelListener {
        void confirmOrCancel(Dialog dialog, boolean confirm);
    }
}
