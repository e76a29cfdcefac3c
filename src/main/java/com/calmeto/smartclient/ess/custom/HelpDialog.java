package com.calmeto.smartclient.ess.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.calmeto.smartclient.ess.databinding.HelpDialogBinding;

/**
 * The registration help (help_dialog): a picture showing where the collector's PN is printed.
 * Tapping the picture closes it.
 */
public class HelpDialog extends Dialog {

    public HelpDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpDialogBinding binding = HelpDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        binding.helpImage.setOnClickListener(v -> dismiss());
    }
}
