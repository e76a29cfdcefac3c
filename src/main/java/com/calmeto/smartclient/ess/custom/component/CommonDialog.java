package com.calmeto.smartclient.ess.custom.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calmeto.smartclient.ess.R;

/**
 * The app's confirm dialog (commom_alert_dialog_layout): an optional title, the message and two buttons. Both
 * buttons report to OnCloseListener as (dialog, confirm). The cancel button also closes the dialog;
 * after confirm, closing is left to the listener.
 */
public class CommonDialog extends Dialog implements View.OnClickListener {
    private String content;
    private String title;
    private String positiveName;
    private OnCloseListener listener;
    private TextView titleTv, contentTv, submitTv, cancelTv;

    /**
     * themeResId is the dialog theme, R.style.CommonDialog for every caller.
     */
    public CommonDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Works before and after show(); returns this for chaining.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        if (titleTv != null) {
            showTitle();
        }
        return this;
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getString(titleId));
    }

    public CommonDialog setPositiveButton(String name) {
        this.positiveName = name;
        if (submitTv != null && !TextUtils.isEmpty(name)) {
            submitTv.setText(name);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commom_alert_dialog_layout);
        setCanceledOnTouchOutside(false);
        titleTv = findViewById(R.id.title);
        contentTv = findViewById(R.id.content);
        submitTv = findViewById(R.id.submit);
        cancelTv = findViewById(R.id.cancel);
        contentTv.setText(content);
        showTitle();
        if (!TextUtils.isEmpty(positiveName)) {
            submitTv.setText(positiveName);
        }
        submitTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    private void showTitle() {
        titleTv.setText(title);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            if (listener != null) {
                listener.onClick(this, true);
            }
        } else if (v.getId() == R.id.cancel) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            dismiss();
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
