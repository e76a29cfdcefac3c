/*
 * Builds a centered XPopup panel from the shared alert layout, puts the hint given at construction
 * into its content text, and in onCreate wires the submit and cancel buttons to whichever
 * listeners the caller has set.
 */
package com.calmeto.wifi.util;

import android.content.Context;
import android.widget.TextView;

import com.calmeto.wifi.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * A popup with a hint and confirm/cancel buttons. A button without a listener closes the popup.
 */
public class WiFiDialogHintPop extends CenterPopupView {
    private final String hint;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public WiFiDialogHintPop(Context context, String hint) {
        super(context);
        this.hint = hint;
    }

    /**
     * The click handlers read this field when a button is tapped, so it may be set before or after
     * the popup is shown; once it is set, a tap no longer dismisses, so the listener must close
     * the popup itself if it should.
     */
    public void setCustomConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
    }

    public void setCustomCancelListener(OnCancelListener listener) {
        cancelListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.commom_alert_dialog_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.content)).setText(hint);
        findViewById(R.id.submit).setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            } else {
                dismiss();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            } else {
                dismiss();
            }
        });
    }
}
