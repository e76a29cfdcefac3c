/*
 * Builds a centered prompt dialog from a layout with a title, a message and one or two buttons.
 * The Builder collects texts, colors, the single-button flag and a listener. create() then
 * inflates the layout and applies a day or skin color scheme chosen by Utils.isSkin. It overrides
 * that scheme with any values the caller set, and wires both buttons to dismiss the dialog before
 * calling the listener. The listener lives in a Params object that the Builder fills and hands to
 * the dialog, so setOnSelectedListener must be called before any button is tapped.
 */
package com.calmeto.smartclient.ess.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.libpicker.R;
import com.calmeto.smartclient.ess.utils.Utils;

public class HintDialog extends Dialog {

    public HintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Set only by Builder.create. Holds the listener and the cancel flag.
     */
    private Params params;

    private void setParams(Params params) {
        this.params = params;
    }


    /**
     * Shared between a Builder and the dialog it creates. shadow picks the dialog theme, and
     * canCancel controls both back-key and outside-touch cancelling.
     */
    private static final class Params {

        private boolean shadow = true;
        private boolean canCancel = true;
        private HintDialog.OnSelectedListener callback;
    }

    /**
     * onCancel fires after the left button dismisses the dialog, and onSelected fires after the
     * right button does.
     */
    public interface OnSelectedListener {

        void onCancel();

        void onSelected();

    }

    public static class Builder {

        private final Context context;
        private final Params params;

        /**
         * An empty string means the text already in the layout is kept.
         */
        private String mTitle = "";
        private String mContent = "";
        private String mLeftText = "";
        private String mRightText = "";

        /**
         * Zero means unset, so passing a fully transparent color (0) to a setter is ignored and
         * the scheme color stays.
         */
        private int mTitleColor = 0;
        private int mContentColor = 0;
        private int mLeftTextColor = 0;
        private int mRightTextColor = 0;


        /**
         * True by default, which hides the left button. Call isShowSingle(false) to show both
         * buttons.
         */
        private boolean mIsShowSingle = true;

        public Builder(Context context) {
            this.context = context;
            params = new Params();
        }

        public Builder setTitle(String text) {
            mTitle = text;
            return this;
        }

        public Builder setTitleColor(int color) {
            mTitleColor = color;
            return this;
        }

        public Builder setContent(String text) {
            mContent = text;
            return this;
        }

        public Builder setContentColor(int color) {
            mContentColor = color;
            return this;
        }

        public Builder setLeftText(String leftText) {
            mLeftText = leftText;
            return this;
        }

        public Builder setLeftTextColor(int color) {
            mLeftTextColor = color;
            return this;
        }

        public Builder setRightText(String rightText) {
            mRightText = rightText;
            return this;
        }

        public Builder setRightTextColor(int color) {
            mRightTextColor = color;
            return this;
        }

        public Builder isShowSingle(boolean isShowSingle) {
            mIsShowSingle = isShowSingle;
            return this;
        }

        public HintDialog create() {
            // params.shadow starts true, which selects the shadowed theme.
            @StyleRes int themeId = (params.shadow ?
                    R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            HintDialog dialog = new HintDialog(context, themeId);
            // Inflated with no parent, so the window attributes set below decide the dialog's
            // size.
            View view = LayoutInflater.from(context).inflate(com.calmeto.smartclient.ess.R.layout.layout_hint, null);
            TextView tvTitle = view.findViewById(com.calmeto.smartclient.ess.R.id.tv_title);
            TextView tvContent = view.findViewById(com.calmeto.smartclient.ess.R.id.tv_content);
            TextView tvCancel = view.findViewById(com.calmeto.smartclient.ess.R.id.tv_cancel);
            TextView tvConfirm = view.findViewById(com.calmeto.smartclient.ess.R.id.tv_confirm);
            ConstraintLayout constraintLayout = view.findViewById(com.calmeto.smartclient.ess.R.id.constraintlayout);

            // The scheme colors are applied first so that the caller's colors below can override
            // them.
            if (Utils.isSkin(this.context)){
                constraintLayout.setBackgroundResource(com.calmeto.smartclient.ess.R.drawable.bg_535353_status);
                tvTitle.setTextColor(context.getResources().getColor(com.calmeto.smartclient.ess.R.color.theme_text));
                tvContent.setTextColor(context.getResources().getColor(com.calmeto.smartclient.ess.R.color.theme_text));
            } else {
                constraintLayout.setBackgroundResource(com.calmeto.smartclient.ess.R.drawable.daytime_bg_535353_status);
                tvTitle.setTextColor(context.getResources().getColor(com.calmeto.smartclient.ess.R.color.text_color_black));
                tvContent.setTextColor(context.getResources().getColor(com.calmeto.smartclient.ess.R.color.text_color_black));
            }
            // Caller values replace the layout text and scheme colors only when they are non-empty
            // or non-zero.
            if (mTitle.length() != 0) tvTitle.setText(mTitle);
            if (mContent.length() != 0) tvContent.setText(mContent);
            if (mLeftText.length() != 0) tvCancel.setText(mLeftText);
            if (mRightText.length() != 0) tvConfirm.setText(mRightText);
            if (mTitleColor != 0) tvTitle.setTextColor(mTitleColor);
            if (mContentColor != 0) tvContent.setTextColor(mContentColor);
            if (mLeftTextColor != 0) tvCancel.setTextColor(mLeftTextColor);
            if (mRightTextColor != 0) tvConfirm.setTextColor(mRightTextColor);

            // GONE rather than INVISIBLE, so the hidden button takes up no space.
            if (mIsShowSingle) tvCancel.setVisibility(View.GONE);
            // The dialog is dismissed before the callback runs, so the listener sees it already
            // closed.
            tvCancel.setOnClickListener((v) -> {
                dialog.dismiss();
                params.callback.onCancel();
            });
            tvConfirm.setOnClickListener((v) -> {
                dialog.dismiss();
                params.callback.onSelected();
            });

            Window window = dialog.getWindow();
            // With the width set to MATCH_PARENT, the 50 px padding on the left and right makes
            // the dialog span the screen minus those two margins.
            window.getDecorView().setPadding(50, 0, 50, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width=WindowManager.LayoutParams.MATCH_PARENT;
            lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            dialog.setContentView(view);
            // Both outside touches and the back key follow canCancel, which starts true.
            dialog.setCanceledOnTouchOutside(params.canCancel);
            dialog.setCancelable(params.canCancel);
            dialog.setParams(params);
            return dialog;
        }

        /**
         * Stores the listener in the shared Params object, so calling this even after create still
         * reaches the dialog that was built.
         */
        public Builder setOnSelectedListener(OnSelectedListener callback) {
            params.callback = callback;
            return this;
        }

    }

}
