/*
 * A phone-number field that rewrites its own text after every edit into the grouped form built by
 * format. The watcher compares the current text with its formatted form and replaces it only when
 * they differ. That replacement runs the watcher once more, which then finds nothing to change.
 * Non-digits are stripped, the digits are cut to eleven, and spaces go before the 4th and 8th
 * digits.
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
 * 手机号输入框：按 3-4-4 分组显示，"13812345678" 显示为 "138 1234 5678"，共 13 个字符；
 * 取号码时去掉空格。
 */
public class PhoneEditText extends AppCompatEditText {
    /**
     * Counts digits only; the filter below allows 11 + 2 = 13 characters, room for the two spaces.
     */
    public static final int PHONE_LENGTH = 11;

    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        // setFilters replaces any filters given in XML, so this cap is the only one that applies.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PHONE_LENGTH + 2)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "1381" gives "138 1", and pasting "138-1234" gives "138 1234".
                String formatted = format(s.toString());
                // Replacing the text calls this again, and then nothing differs any more.
                if (!formatted.equals(s.toString())) {
                    s.replace(0, s.length(), formatted);
                }
            }
        });
    }

    /**
     * The digits of text, at most 11, with a space after the 3rd and the 7th: "1381234" gives "138 1234".
     */
    static String format(String text) {
        // \D also matches the spaces added earlier, so every pass rebuilds the grouping from bare
        // digits.
        String digits = text.replaceAll("\\D", "");
        if (digits.length() > PHONE_LENGTH) {
            // Example: twelve digits keep only the first eleven.
            digits = digits.substring(0, PHONE_LENGTH);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space is only added in front of a digit, so the text never ends in a space:
            // backspacing "138 1" leaves "138 ", which formats back to "138".
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }
}
