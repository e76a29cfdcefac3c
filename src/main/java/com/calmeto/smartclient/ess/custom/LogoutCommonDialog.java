package com.calmeto.smartclient.ess.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;

/**
 * The dialogs of the account cancellation flow: a title and a hint. type 1 is the notice after the
 * application is sent, with only the affirm button; type 2 asks, with cancel and affirm.
 */
public class LogoutCommonDialog extends CommonDialog {
    private final int type;

    public LogoutCommonDialog(Context context, int themeResId, String title, String hint,
                              OnCancelListener cancelListener, OnAffirmListener affirmListener, int type) {
        super(context, themeResId, hint, (dialog, confirm) -> {
            if (confirm) {
                if (affirmListener != null) affirmListener.onClick(dialog);
            } else if (cancelListener != null) {
                cancelListener.onClick(dialog);
            }
        });
        this.type = type;
        setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (type == 1) {
            findViewById(R.id.cancel).setVisibility(View.GONE);
        }
    }

    public interface OnCancelListener {
        void onClick(Dialog dialog);
    }

    public interface OnAffirmListener {
        void onClick(Dialog dialog);
    }
}
