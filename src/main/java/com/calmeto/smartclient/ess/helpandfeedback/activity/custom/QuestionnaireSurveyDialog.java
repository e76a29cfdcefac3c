package com.calmeto.smartclient.ess.helpandfeedback.activity.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.calmeto.smartclient.ess.databinding.DialogQuestionnaireSurveyBinding;

/**
 * Asks the user to take the satisfaction survey. Submit reports confirm=true, cancel confirm=false;
 * the listener decides what follows and dismisses the dialog.
 */
public class QuestionnaireSurveyDialog extends Dialog {

    private final OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    /**
     * themeResId is passed to Dialog as its theme.
     */
    public QuestionnaireSurveyDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogQuestionnaireSurveyBinding binding = DialogQuestionnaireSurveyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        binding.submit.setOnClickListener(v -> close(true));
        binding.cancel.setOnClickListener(v -> close(false));
    }

    private void close(boolean confirm) {
        if (listener != null) {
            listener.onClick(this, confirm);
        }
        // closes after the listener, whichever the answer
        dismiss();
    }
}
