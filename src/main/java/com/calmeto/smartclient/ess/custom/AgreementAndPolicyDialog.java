/*
 * Shows a consent dialog that cannot be cancelled. Its body text has tappable spans for the
 * agreement and the policy, and every tap goes to one PolicyOnClickListener. onCreate picks a
 * layout by Utils.isSkin, finds the link ranges by scanning the localized string for bracket or
 * quote markers, wires the two buttons, and then sizes the window through setAttribute. The
 * confirm button calls positiveClickListener and then dismisses; the cancel button only calls
 * negativeClickListener, so closing after a refusal is left to the listener. A null listener,
 * including the one left by the protected constructor, turns every tap into a no-op.
 */
package com.calmeto.smartclient.ess.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.utils.Utils;

/**
 * 隐私协议
 */
public class AgreementAndPolicyDialog extends Dialog implements View.OnClickListener{

    /**
     * setAttribute casts this to Activity to reach the window manager, so the dialog must be built
     * with an Activity.
     */
    private Context context;

    private PolicyOnClickListener policyOnClickListener;

    public AgreementAndPolicyDialog(Context context, PolicyOnClickListener policyOnClickListener) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.policyOnClickListener = policyOnClickListener;
    }

    /**
     * This constructor leaves policyOnClickListener null, so every button and span tap is ignored.
     */
    protected AgreementAndPolicyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Utils.isSkin(context)) {
            setContentView(R.layout.agreement_policy_dialog_layout);
        }else {
            setContentView(R.layout.agreement_policy_dialog_layout_white);
        }
        TextView submitTv = findViewById(R.id.submit);
        TextView cancelTv = findViewById(R.id.cancel);
        TextView contentReadTv = findViewById(R.id.content_read_tv);

        String policyReadClickContent = context.getString(R.string.policy_read_click_content);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(policyReadClickContent);
        // The Chinese text must hold two 《…》 pairs: the first becomes the agreement link and the
        // last becomes the policy link. For 读《用户协议》和《隐私政策》 the spans are [1,7) and [8,14); the +1
        // keeps each closing bracket inside its span.
        if (Utils.isZh(context)){
            int agreementStart = policyReadClickContent.indexOf("《");
            int agreementEnd = policyReadClickContent.indexOf("》") + 1;
            int policyStart = policyReadClickContent.lastIndexOf("《");
            int policyEnd = policyReadClickContent.lastIndexOf("》") + 1;
            spannableStringBuilder.setSpan(new PolicyReadClickableSpan(true), agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new PolicyReadClickableSpan(false), policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            // Other languages link only the policy, from the first double quote through the next
            // one, with both quotes included. For See "Terms" the quotes sit at 4 and 10, giving
            // the span [4,11).
            int policyStart = policyReadClickContent.indexOf("\"");
            int policyEnd = policyReadClickContent.indexOf("\"",policyStart + 1) + 1;
            spannableStringBuilder.setSpan(new PolicyReadClickableSpan(false), policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contentReadTv.setText(spannableStringBuilder);
        // The TextView passes taps on to the ClickableSpans only when LinkMovementMethod is set.
        contentReadTv.setMovementMethod(LinkMovementMethod.getInstance());

        submitTv.setOnClickListener(view -> {
            if (policyOnClickListener != null){
                policyOnClickListener.positiveClickListener();
            }
            // Dismiss runs only after the callback; the cancel handler below has no such call and
            // leaves the dialog showing.
            dismiss();
        });

        cancelTv.setOnClickListener(view -> {
            if (policyOnClickListener != null){
                policyOnClickListener.negativeClickListener();
            }
        });

        setAttribute();
        setCanceledOnTouchOutside(false);
        // Outside taps and the back key are both disabled, so the two buttons are the only way to
        // answer.
        setCancelable(false);
    }

    /**
     * Widens the window to 80% of the screen width, for example 864 px on a 1080 px screen, and
     * dims whatever lies behind it. It returns early when the dialog has no window.
     */
    private void setAttribute() {
        Window w = getWindow();
        if (w == null) {
            return;
        }
        WindowManager.LayoutParams lp = w.getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();//屏幕信息
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);//获取屏幕信息
        lp.width = (int) (metrics.widthPixels * 0.8);
        w.setAttributes(lp);
        w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Callbacks for the two links and the two buttons. Each one is invoked from a click handler,
     * so it runs on the UI thread.
     */
    public interface PolicyOnClickListener {

        void agreementClickListener();

        void policyClickListener();

        void positiveClickListener();

        void negativeClickListener();

    }

    /**
     * An inner class, so onClick reads the dialog's current listener at tap time; isAgreement
     * chooses which of the two link callbacks fires.
     */
    private class PolicyReadClickableSpan extends ClickableSpan {

        private boolean isAgreement;

        PolicyReadClickableSpan(boolean isAgreement) {
            this.isAgreement = isAgreement;
        }

        @Override
        public void onClick(@NonNull View view) {
            if (policyOnClickListener != null){
                if (isAgreement){
                    policyOnClickListener.agreementClickListener();
                }else {
                    policyOnClickListener.policyClickListener();
                }
            }
        }

    }

}
