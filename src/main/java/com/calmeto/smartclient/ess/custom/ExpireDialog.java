package com.calmeto.smartclient.ess.custom;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.databinding.ExpireAlarmLayoutBinding;

/**
 * Tells that the data plan of a collector has expired or is about to (expire_alarm_layout). The
 * enter button calls the sure listener, which opens the recharge screen, and closes the dialog; the
 * close icon only closes it. Nothing is stored: the server's expiry check shows it again at the
 * next start until the plan is recharged.
 */
public class ExpireDialog extends Dialog {
    private View.OnClickListener sureClickListener;

    private ExpireDialog(Activity activity) {
        super(activity, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExpireAlarmLayoutBinding binding = ExpireAlarmLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        binding.btnEnter.setOnClickListener(v -> {
            dismiss();
            if (sureClickListener != null) {
                sureClickListener.onClick(v);
            }
        });
        binding.btnCloseIv.setOnClickListener(v -> dismiss());
    }

    public static class Builder {
        private final Activity activity;
        private View.OnClickListener sureClickListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setSureClickListener(View.OnClickListener listener) {
            this.sureClickListener = listener;
            return this;
        }

        public ExpireDialog create() {
            ExpireDialog dialog = new ExpireDialog(activity);
            dialog.sureClickListener = sureClickListener;
            return dialog;
        }
    }
}
