/*
 * Builds a full-width dialog at the bottom of the screen. It holds a title, a length-limited text
 * input with a live character counter, and cancel and finish buttons. Builder collects the title,
 * limit and listener, and create inflates one of two layouts by the current skin, wires the views
 * and returns the dialog without showing it. The listener decides when the dialog closes.
 */
package com.calmeto.smartclient.ess.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.utils.Utils;

/**
 * 底部弹出的单行编辑框（layout_edit / daytime_layout_edit）：标题、带字数计数的输入框、取消与完成，只能通过 Builder 创建。
 */
public class EditDialog extends Dialog {

    public EditDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Both callbacks receive the dialog so the listener can dismiss it. Once a listener is set,
     * the dialog does not dismiss itself.
     */
    public interface OnSelectedListener {

        void onCancel(Dialog dialog);

        void onSelected(Dialog dialog, String content);
    }

    public static class Builder {

        private final Context context;
        private String title = "";
        /**
         * Default limit of 20 characters, used by both the length filter and the counter unless
         * setMaxNum changes it.
         */
        private int maxNum = 20;
        private OnSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The most characters the input takes; the counter shows "length/maxNum".
         */
        public Builder setMaxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder setOnSelectedListener(OnSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * @param content the text the input starts with
         */
        public EditDialog create(String content) {
            EditDialog dialog = new EditDialog(context, R.style.AddressDialog);
            // Dark skins take layout_edit and the daytime skin takes daytime_layout_edit. Both
            // layouts must hold the five ids looked up in this method.
            View view = View.inflate(context, Utils.isSkin(context) ? R.layout.layout_edit : R.layout.daytime_layout_edit, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            EditText etData = view.findViewById(R.id.et_data);
            TextView tvEtNum = view.findViewById(R.id.tv_et_num);
            tvTitle.setText(title);
            // The filter is set before setText, so a longer start text is cut. With maxNum 5,
            // "abcdefg" shows as "abcde" and the counter as "5/5". setFilters also replaces any
            // filters from the layout.
            etData.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNum)});
            etData.setText(content == null ? "" : content);
            // Puts the cursor after the start text.
            etData.setSelection(etData.length());
            // The counter is filled before any edit, e.g. "3/20" for a three-character start text
            // with the default limit.
            tvEtNum.setText(etData.length() + "/" + maxNum);
            etData.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Recounts after every change, including deletions, from the text the filter
                    // let through.
                    tvEtNum.setText(s.length() + "/" + maxNum);
                }
            });
            // Without a listener, cancel just dismisses. With one, dismissing is the listener's
            // job.
            view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCancel(dialog);
                } else {
                    dialog.dismiss();
                }
            });
            // Finish does nothing without a listener. The text is trimmed, so "  ab " arrives as
            // "ab" and blank input as "".
            view.findViewById(R.id.tx_finish).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelected(dialog, etData.getText().toString().trim());
                }
            });
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            // The attributes are changed after setContentView and written back with setAttributes,
            // so the window spans the full width and sits at the bottom.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            return dialog;
        }
    }
}
