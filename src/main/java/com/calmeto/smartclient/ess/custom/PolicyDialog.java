/*
 * Shows HTML policy text in a WebView inside a centered, non-cancelable dialog sized relative to
 * the display, in one of two modes chosen by isOnlySure. In the default mode a cancel button and
 * an agree button report to OnCloseListener, and cancel also dismisses. In single-button mode one
 * button just dismisses the dialog, and no listener is called. onCreate sets the layout, resizes
 * the window and blocks cancelling by back key or outside touch. After that, initView shows the
 * buttons for the chosen mode and loads the text.
 */
package com.calmeto.smartclient.ess.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.calmeto.smartclient.ess.R;

public class PolicyDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String policyText;
    private OnCloseListener listener;
    private boolean isOnlySure = false;// false是同意隐私政策，true是确认关于中显示的隐私政策

    public PolicyDialog(Context context) {
        super(context, R.style.PolicyMessageDialog);
    }

    public PolicyDialog(Context context, String policyText, OnCloseListener listener) {
        super(context, R.style.PolicyMessageDialog);
        this.context = context;
        this.policyText = policyText;
        this.listener = listener;
    }

    protected PolicyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public PolicyDialog(Context context, String policyText, boolean isOnlySure) {
        super(context, R.style.PolicyMessageDialog);
        this.context = context;
        this.policyText = policyText;
        this.isOnlySure = isOnlySure;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_policy_layout);
        changeDialogStyle();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    /**
     * 改变对话框样式
     */
    private void changeDialogStyle() {
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            Display d = window.getWindowManager().getDefaultDisplay();
            if (lp != null) {
                // The window is sized from the display: for example, a 1080x1920 display gives
                // 864x1440, and the int cast drops any fraction.
                lp.width = (int) (d.getWidth() * 0.8);
                lp.height = (int) (d.getHeight() * 0.75);
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
            }
        }
    }

    private void initView() {
        WebView policyWebView = (WebView) findViewById(R.id.policy_webview);
        TextView policy_cancle = (TextView) findViewById(R.id.policy_calcel);
        TextView policy_sure = (TextView) findViewById(R.id.policy_sure);
        TextView policy_sure_single = (TextView) findViewById(R.id.policy_single_sure);
        Group group = (Group) findViewById(R.id.group_login_control);
        // In single-button mode the two-button group is hidden and only the single button gets a
        // click listener, so the other buttons never reach onClick.
        if (isOnlySure) {
            group.setVisibility(View.GONE);
            policy_sure_single.setVisibility(View.VISIBLE);
            policy_sure_single.setOnClickListener(this);
        } else {
            group.setVisibility(View.VISIBLE);
            policy_sure_single.setVisibility(View.GONE);
            policy_sure.setText(R.string.dialog_agree);
            policy_cancle.setOnClickListener(this);
            policy_sure.setOnClickListener(this);
        }
        // A color of 0 is fully transparent, which lets the dialog background show behind the
        // page.
        policyWebView.setBackgroundColor(0);
        WebSettings webSettings = policyWebView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Text zoom is given in percent, so 300 draws text at three times its default size.
        webSettings.setTextZoom(300);
        // Null or empty text leaves the WebView blank.
        if (!TextUtils.isEmpty(policyText)) {
            String content = policyText;
            if (content.contains("\n")) {
                // In HTML, raw newlines collapse to spaces, so each one is turned into a <br> tag;
                // for example, "a\nb" becomes "a<br>b". Text without newlines is loaded unchanged.
                content = content.replaceAll("\n", "<br>");
                policyWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            } else {
                policyWebView.loadDataWithBaseURL(null, policyText, "text/html", "UTF-8", null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.policy_calcel) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            // Cancel reports confirm=false and closes the dialog. Agree reports confirm=true and
            // leaves closing to the listener, because back and outside touches are blocked.
            dismiss();
        } else if (v.getId() == R.id.policy_sure) {
            if (listener != null) {
                listener.onClick(this, true);
            }
        } else if (v.getId() == R.id.policy_single_sure && isOnlySure) {
            dismiss();
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
