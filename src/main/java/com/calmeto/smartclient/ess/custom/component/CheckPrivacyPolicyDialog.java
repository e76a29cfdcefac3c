package com.calmeto.smartclient.ess.custom.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.calmeto.smartclient.ess.databinding.DialogPrivacyPolicyBinding;

/**
 * Asks, before registering, to agree to the privacy policy (dialog_privacy_policy). Agree and
 * disagree report confirm true or false; tapping the policy text reports showPolicy true so the
 * policy can be opened while the dialog stays.
 */
public class CheckPrivacyPolicyDialog extends Dialog {
    private final OnCloseListener listener;

    public CheckPrivacyPolicyDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogPrivacyPolicyBinding binding = DialogPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        binding.dialogAgree.setOnClickListener(v -> report(true, false));
        binding.dialogNotAgree.setOnClickListener(v -> report(false, false));
        binding.policyTv.setOnClickListener(v -> report(false, true));
    }

    private void report(boolean confirm, boolean showPolicy) {
        if (listener != null) {
            listener.onClick(this, confirm, showPolicy);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm, boolean showPolicy);
    }
}
