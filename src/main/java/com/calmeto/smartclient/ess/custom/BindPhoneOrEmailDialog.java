/*
 * Shows a centered dialog with three choices (bind phone, bind email, skip) and passes each tap,
 * together with the dialog itself, to a separate listener. Optional button labels are set through
 * chained setters before the first show. onCreate then picks a layout by Utils.isSkin, finds the
 * views in initView, and applies the labels and click handling in initEvent. No choice dismisses
 * the dialog here, so each listener decides whether to close it.
 */
package com.calmeto.smartclient.ess.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.utils.Utils;

public class BindPhoneOrEmailDialog extends Dialog implements View.OnClickListener {
    private OnPhoneListener onPhoneListener;
    private OnEmailListener onEmailListener;
    private OnCancelListener onCancelListener;
    private String title, title1;
    private String phoneName, emailName, cancelName;
    /**
     * These views are filled in by initView during onCreate and stay null before the first show.
     */
    TextView phoneBind, notBind, emailBind;
    TextView titleView, titleView1;

    public BindPhoneOrEmailDialog(Context context, int themeResId, String title, String title1, OnPhoneListener listener, OnEmailListener listenerEmail, OnCancelListener listener2) {
        super(context, themeResId);
        this.title = title;
        this.title1 = title1;
        this.onPhoneListener = listener;
        this.onEmailListener = listenerEmail;
        this.onCancelListener = listener2;
    }

    public BindPhoneOrEmailDialog setTitle(String title, String title1) {
        this.title = title;
        this.title1 = title1;
        return this;
    }

    /**
     * Labels are read only once, in initEvent during onCreate, so a setter called after the first
     * show does not change the buttons. A null or empty label keeps the layout's own text.
     */
    public BindPhoneOrEmailDialog setPhoneButton(String phoneButtonName) {
        this.phoneName = phoneButtonName;
        return this;
    }

    public BindPhoneOrEmailDialog setEmailButton(String emailButtonName) {
        this.emailName = emailButtonName;
        return this;
    }

    public BindPhoneOrEmailDialog setcancelButton(String cancelButtonName) {
        this.cancelName = cancelButtonName;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Utils.isSkin(getContext())){
            setContentView(R.layout.dialog_bind_phone_email);
        }else {
            setContentView(R.layout.dialog_bind_phone_email_white);
        }
        // Outside taps are ignored, but the back key still cancels, because cancelability is left
        // at the Dialog default.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initView() {
        phoneBind = findViewById(R.id.phone_bind);
        emailBind = findViewById(R.id.email_bind);
        notBind = findViewById(R.id.not_bind);
        titleView = findViewById(R.id.title);
        titleView1 = findViewById(R.id.title1);

        // Forces centered gravity on the window attributes before the buttons are wired.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (lp != null) {
            lp.gravity = Gravity.CENTER;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * Runs after initView, because it needs the button views that initView looks up.
     */
    private void initEvent() {
        if (!TextUtils.isEmpty(phoneName)) {
            phoneBind.setText(phoneName);
        }
        if (!TextUtils.isEmpty(emailName)) {
            emailBind.setText(emailName);
        }
        if (!TextUtils.isEmpty(cancelName)) {
            notBind.setText(cancelName);
        }
        phoneBind.setOnClickListener(this);
        emailBind.setOnClickListener(this);
        notBind.setOnClickListener(this);
    }


    /**
     * One handler serves all three buttons, told apart by view id. A null listener makes its
     * button do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.not_bind) {
            if (onCancelListener != null) {
                onCancelListener.onClick(this);
            }
        } else if (v.getId() == R.id.phone_bind) {
            if (onPhoneListener != null) {
                onPhoneListener.onClick(this);
            }
        } else if (v.getId() == R.id.email_bind) {
            if (onEmailListener != null) {
                onEmailListener.onClick(this);
            }
        }
    }

    /**
     * Each callback receives the dialog so it can dismiss it.
     */
    public interface OnPhoneListener {
        void onClick(Dialog dialog);
    }

    public interface OnEmailListener {
        void onClick(Dialog dialog);
    }

    public interface OnCancelListener {
        void onClick(Dialog dialog);
    }
}
