/*
 * Shows the first-run consent dialog, built from the _first layouts, which Utils.isSkin chooses
 * between. onCreate reads the localized text and marks link ranges by scanning it for bracket or
 * quote markers. It then hooks both buttons and both spans to one PolicyOnClickListener and widens
 * the window in setAttribute. Confirm reports positiveClickListener and then dismisses; cancel
 * reports negativeClickListener only and leaves the dialog up. A null listener makes every tap a
 * no-op, and the dialog ignores outside taps and the back key.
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

import java.util.Locale;

/**
 * 隐私协议
 */
public class AgreementAndPolicyDialogFirst extends Dialog implements View.OnClickListener{

    /**
     * setAttribute casts this to Activity, so the dialog must be built with an Activity.
     */
    private Context context;

    private PolicyOnClickListener policyOnClickListener;

    public AgreementAndPolicyDialogFirst(Context context, PolicyOnClickListener policyOnClickListener) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.policyOnClickListener = policyOnClickListener;
    }

    /**
     * This constructor leaves policyOnClickListener null, so no callback ever fires.
     */
    protected AgreementAndPolicyDialogFirst(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Utils.isSkin(context)) {
            setContentView(R.layout.agreement_policy_dialog_layout_first);
        }else {
            setContentView(R.layout.agreement_policy_dialog_layout_first_white);
        }
        TextView submitTv = findViewById(R.id.submit);
        TextView cancelTv = findViewById(R.id.cancel);
        TextView contentReadTv = findViewById(R.id.content_read_tv);

        String policyReadClickContent = context.getString(R.string.policy_read_click_content);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // 使用的语言
        String language = Locale.getDefault().getLanguage();
        spannableStringBuilder.append(policyReadClickContent);
        // Utils.isZh is tested first, so the ja branch below is reached only when it returns
        // false. The Chinese text must hold two 《…》 pairs, the first linking the agreement and the
        // last the policy; for 读《用户协议》和《隐私政策》 the spans are [1,7) and [8,14).
        if (Utils.isZh(context)){
            int agreementStart = policyReadClickContent.indexOf("《");
            int agreementEnd = policyReadClickContent.indexOf("》") + 1;
            int policyStart = policyReadClickContent.lastIndexOf("《");
            int policyEnd = policyReadClickContent.lastIndexOf("》") + 1;
            spannableStringBuilder.setSpan(new PolicyReadClickableSpan(true), agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new PolicyReadClickableSpan(false), policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else if (language.equals("ja")){
            int policyStart = policyReadClickContent.indexOf("\"");
            int policyEnd = policyReadClickContent.indexOf("\"",policyStart + 1) + 1;
            spannableStringBuilder.setSpan(new PolicyReadClickableSpan(false), policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            // For See "Terms" the quotes sit at 4 and 10; the +1 on the second quote gives the
            // span [4,11).
            int policyStart = policyReadClickContent.indexOf("\"");
            int policyEnd = policyReadClickContent.indexOf("\"",policyStart + 1) + 1;
            spannableStringBuilder.setSpan(new PolicyReadClickableSpan(false), policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contentReadTv.setText(spannableStringBuilder);
        // The TextView forwards taps to the ClickableSpans only when LinkMovementMethod is set.
        contentReadTv.setMovementMethod(LinkMovementMethod.getInstance());

        submitTv.setOnClickListener(view -> {
            if (policyOnClickListener != null){
                policyOnClickListener.positiveClickListener();
            }
            // Dismiss follows the callback; the cancel handler below leaves dismissal to the
            // listener.
            dismiss();
        });

        cancelTv.setOnClickListener(view -> {
            if (policyOnClickListener != null){
                policyOnClickListener.negativeClickListener();
            }
        });

        setAttribute();
        setCanceledOnTouchOutside(false);
        // With outside taps and the back key both disabled, only the buttons can close the dialog.
        setCancelable(false);
    }

    /**
     * Sets the window width to 80% of the screen, for example 864 px on a 1080 px screen, and dims
     * the content behind it. It does nothing when there is no window.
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
     * Link callbacks come from the spans and button callbacks from the submit and cancel views,
     * all on the UI thread.
     */
    public interface PolicyOnClickListener {

        void agreementClickListener();

        void policyClickListener();

        void positiveClickListener();

        void negativeClickListener();

    }

    /**
     * Reads the enclosing dialog's listener when tapped; isAgreement picks agreementClickListener
     * over policyClickListener.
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
