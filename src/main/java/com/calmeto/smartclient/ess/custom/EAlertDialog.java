/*
 * Builds and shows a general confirm dialog with a title, a message and one or two buttons.
 * Builder writes straight into the private fields of a single dialog it creates up front, and
 * create returns that same instance. The views exist only after onCreate, which Dialog runs inside
 * the first super.show, so show calls super.show first and then copies the stored fields onto the
 * views. Both buttons cancel the dialog unless a listener replaces that default.
 */
package com.calmeto.smartclient.ess.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calmeto.smartclient.ess.R;

public class EAlertDialog extends Dialog {
    private TextView msgTv;//消息内容
    private String mMessage;
    private String mTitle;
    private TextView titleTv;
    /**
     * -1 means the positive button keeps the layout's own background.
     */
    private int positiveBgResId = -1;
    private TextView positiveTv;
    private TextView negativeTv;
    private String positiveText;
    private String negativeText;
    private Context context;

    /**
     * The default listener is declared first in this declaration so the two listeners after it can
     * be initialized from it. Passing a null listener leaves that button with no action.
     */
    private View.OnClickListener
            onDefaultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cancel();
        }
    },
            onPositiveListener = onDefaultClickListener,
            onNegativeListener = onDefaultClickListener;
    private View mView;
    /**
     * True unless Builder.setNegativeButton(false) is called, so both buttons show by default.
     */
    private boolean isNegativeBtnShow = true;

    /**
     * Private, so a dialog can be made only through Builder.
     */
    private EAlertDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commom_alert_dialog_layout);
        msgTv = findViewById(R.id.content);
        titleTv = findViewById(R.id.title);
        positiveTv = findViewById(R.id.submit);
        negativeTv = findViewById(R.id.cancel);
        setAttribute();
    }

    /**
     * Sets the window width to 70% of the screen, for example 756 px on a 1080 px screen, and dims
     * the content behind it. The context must be an Activity.
     */
    private void setAttribute() {
        Window w = getWindow();
        if (w == null) {
            return;
        }
        WindowManager.LayoutParams lp = w.getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();//屏幕信息
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);//获取屏幕信息
        lp.width = (int) (metrics.widthPixels * 0.7);
        w.setAttributes(lp);
        w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void show() {
        super.show();
        show(this);
    }

    /**
     * Runs on every show, so field changes made between shows are applied again. An empty title or
     * message keeps the layout's text.
     */
    private void show(EAlertDialog dialog) {
        if (!TextUtils.isEmpty(dialog.mTitle)) {
            dialog.titleTv.setText(dialog.mTitle);
        }

        // A custom view only hides the message text here.
        if (dialog.mView != null) {
            dialog.msgTv.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(dialog.mMessage)) {
                dialog.msgTv.setText(dialog.mMessage);
                dialog.msgTv.setVisibility(View.VISIBLE);
            }
        }

        if (dialog.positiveBgResId != -1)
            dialog.positiveTv.setBackgroundResource(this.positiveBgResId);

        // With a single button, the positive button gets 150 px side margins while keeping its top
        // and bottom margins. The cast requires its parent to be a LinearLayout.
        if (!dialog.isNegativeBtnShow) {
            dialog.negativeTv.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog.positiveTv.getLayoutParams();
            layoutParams.setMargins(150, layoutParams.topMargin, 150, layoutParams.bottomMargin);
            dialog.positiveTv.setLayoutParams(layoutParams);
        } else {
            dialog.negativeTv.setOnClickListener(dialog.onNegativeListener);
            if (!TextUtils.isEmpty(dialog.negativeText)) {
                dialog.negativeTv.setText(dialog.negativeText);
            }
        }

        dialog.positiveTv.setOnClickListener(dialog.onPositiveListener);
        if (!TextUtils.isEmpty(dialog.positiveText)) {
            dialog.positiveTv.setText(dialog.positiveText);
        }
    }

    /**
     * Every setter changes the one dialog made in the constructor, so create can be called any
     * number of times and always returns that same dialog.
     */
    public static class Builder {
        private EAlertDialog mDialog;

        public Builder(Context context) {
            mDialog = new EAlertDialog(context);
        }

        public Builder setTitle(String title) {
            mDialog.mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mDialog.mMessage = message;
            return this;
        }

        public Builder setPositiveBackground(int positiveBgResId) {
            mDialog.positiveBgResId = positiveBgResId;
            return this;
        }

        public Builder setPositiveButton(View.OnClickListener onPositiveListener) {
            mDialog.onPositiveListener = onPositiveListener;
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener onPositiveListener) {
            mDialog.positiveText = text;
            mDialog.onPositiveListener = onPositiveListener;
            return this;
        }

        public Builder setNegativeButton(View.OnClickListener onNegativeListener) {
            mDialog.onNegativeListener = onNegativeListener;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener onNegativeListener) {
            mDialog.negativeText = text;
            mDialog.onNegativeListener = onNegativeListener;
            return this;
        }

        public Builder setView(View rootView) {
            mDialog.mView = rootView;
            return this;
        }


        public Builder setNegativeButton(boolean show) {
            mDialog.isNegativeBtnShow = show;
            return this;
        }

        /**
         * This setter and the two listener setters below call the Dialog methods at once, while
         * the others only store values that show applies later.
         */
        public Builder setCancelable(boolean show) {
            mDialog.setCancelable(show);
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            mDialog.setOnCancelListener(listener);
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            mDialog.setOnDismissListener(listener);
            return this;
        }


        public EAlertDialog create() {
            return mDialog;
        }
    }

}
