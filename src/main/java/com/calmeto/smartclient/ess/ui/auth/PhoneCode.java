/*
 * A six-digit numeric input field that reports every edit to a single listener. The input type and
 * a length filter are set in the constructor. A text watcher then checks the length after each
 * change: six characters give onSucess with the text, and any other length gives onInput. Filling
 * the field from code goes through the same filter and watcher, so a full code passed to
 * setEtCodeValue reports success at once.
 */
package com.calmeto.smartclient.ess.ui.auth;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码输入框：六位数字。未输满时每次改动回调 onInput，输满六位回调 onSucess(code)。
 */
public class PhoneCode extends AppCompatEditText {
    /**
     * Used twice: as the filter's cap and as the length that counts as complete.
     */
    public static final int CODE_LENGTH = 6;
    private OnInputListener onInputListener;

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters set from XML attributes. Because longer text is cut to
        // six characters, length six is the only complete case.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made while no listener is set are not kept, so a listener set later only
                // hears of later changes.
                if (onInputListener == null) {
                    return;
                }
                // Example: deleting the last digit of "123456" leaves "12345", which fires
                // onInput.
                if (s.length() == CODE_LENGTH) {
                    onInputListener.onSucess(s.toString());
                } else {
                    onInputListener.onInput();
                }
            }
        });
    }

    public String getPhoneCode() {
        // Returns "" rather than null when there is no text.
        return getText() == null ? "" : getText().toString();
    }

    /**
     * 填入收到的验证码（如短信自动读取），超过六位的部分被截去
     */
    public void setEtCodeValue(String code) {
        setText(code);
        // length() is read after the filter has run, so the cursor goes to the end of the kept
        // text and stays within range.
        setSelection(length());
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onSucess(String code);

        void onInput();
    }
}
