package com.calmeto.smartclient.ess.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calmeto.smartclient.ess.utils.Utils;
import com.example.libpicker.R;

/**
 * A bottom panel to edit one line of text (layout_edit, or daytime_layout_edit in the day skin),
 * created through Builder: the title, the text with a count of what is typed against the maximum,
 * and cancel and finish. Finish hands the text to onSelected and cancel calls onCancel; both leave
 * closing the dialog to the listener.
 */
public class EditDialog extends Dialog {

    public EditDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface OnSelectedListener {

        void onCancel(Dialog dialog);

        void onSelected(Dialog dialog, String content);
    }

    public static class Builder {
        private final Context context;
        private String mTitle = "";
        private int mMaxNum;
        private OnSelectedListener callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * The most characters the text may have; 0 leaves it unlimited.
         */
        public Builder setMaxNum(int maxNum) {
            mMaxNum = maxNum;
            return this;
        }

        public Builder setOnSelectedListener(OnSelectedListener callback) {
            this.callback = callback;
            return this;
        }

        /**
         * content is the text the field starts with.
         */
        public EditDialog create(String content) {
            EditDialog dialog = new EditDialog(context, R.style.Theme_Light_NoTitle_Dialog);
            View view = LayoutInflater.from(context).inflate(Utils.isSkin(context)
                    ? com.calmeto.smartclient.ess.R.layout.layout_edit
                    : com.calmeto.smartclient.ess.R.layout.daytime_layout_edit, null);
            TextView titleTv = view.findViewById(com.calmeto.smartclient.ess.R.id.tv_title);
            EditText dataEt = view.findViewById(com.calmeto.smartclient.ess.R.id.et_data);
            TextView numTv = view.findViewById(com.calmeto.smartclient.ess.R.id.tv_et_num);
            titleTv.setText(mTitle);
            if (mMaxNum > 0) {
                dataEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxNum)});
            }
            dataEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    numTv.setText(mMaxNum > 0 ? s.length() + "/" + mMaxNum : String.valueOf(s.length()));
                }
            });
            dataEt.setText(content == null ? "" : content);
            dataEt.setSelection(dataEt.getText().length());
            view.findViewById(com.calmeto.smartclient.ess.R.id.tv_cancel).setOnClickListener(v -> {
                if (callback != null) callback.onCancel(dialog);
            });
            view.findViewById(com.calmeto.smartclient.ess.R.id.tx_finish).setOnClickListener(v -> {
                if (callback != null) callback.onSelected(dialog, dataEt.getText().toString().trim());
            });

            dialog.setContentView(view);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            return dialog;
        }
    }
}
