package com.calmeto.wifi.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.calmeto.wifi.R;

/**
 * A dialog with a message and two buttons; either button calls the listener, with confirm true
 * for the submit button.
 */
public class CommonDialog extends Dialog {
    private final String content;
    private final OnCloseListener listener;
    private int contentGravity = Gravity.CENTER;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public CommonDialog(Context context, int themeResId, String content, boolean cancelable, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
        setCancelable(cancelable);
    }

    /** The message's gravity, such as Gravity.LEFT; applied when the dialog is first shown. */
    public CommonDialog setContentGravity(int gravity) {
        contentGravity = gravity;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commom_alert_dialog_layout);
        TextView contentView = findViewById(R.id.content);
        contentView.setText(content);
        contentView.setGravity(contentGravity);
        findViewById(R.id.submit).setOnClickListener(v -> listener.onClick(this, true));
        findViewById(R.id.cancel).setOnClickListener(v -> listener.onClick(this, false));
    }
}
