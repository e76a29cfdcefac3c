/*
 * A title may be given before or after the dialog is first shown: setTitle stores it and, once
 * onCreate has built the views, also writes it to the title view. onCreate binds the version text
 * and routes both buttons through onAction.
 */
package com.calmeto.smartclient.ess.custom.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.databinding.DialogUpdateBinding;

/**
 * The new-version dialog (dialog_update): title, the version found, and the update (submit) and
 * cancel buttons. Either button reports to OnDialogActionListener.onDismiss, true for update; the
 * listener closes the dialog.
 */
public class UpdateDialog extends Dialog {
    private final String version;
    private final OnDialogActionListener listener;
    private String title;
    private TextView titleTv;

    public UpdateDialog(Context context, int themeResId, String version, OnDialogActionListener listener) {
        super(context, themeResId);
        this.version = version;
        this.listener = listener;
    }

    /**
     * A String argument selects this overload over Dialog's setTitle(CharSequence), so the text
     * goes to the layout's own title view.
     */
    public void setTitle(String title) {
        this.title = title;
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUpdateBinding binding = DialogUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Outside touches do nothing. The back key can still cancel the dialog, which closes it
        // without calling the listener.
        setCanceledOnTouchOutside(false);
        titleTv = binding.title;
        if (title != null) {
            titleTv.setText(title);
        }
        binding.tvContent.setText(version);
        binding.submit.setOnClickListener(v -> onAction(true));
        binding.cancel.setOnClickListener(v -> onAction(false));
    }

    /**
     * With no listener the buttons do nothing and the dialog stays open.
     */
    private void onAction(boolean isPositiveAction) {
        if (listener != null) {
            listener.onDismiss(this, isPositiveAction);
        }
    }

    public interface OnDialogActionListener {
        void onDismiss(Dialog dialog, boolean isPositiveAction);
    }
}
