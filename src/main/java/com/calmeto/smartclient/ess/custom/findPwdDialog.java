/*
 * Shows a bottom-anchored sheet with a title and three actions (phone retrieval, email retrieval
 * and cancel), each routed to its own listener. Listeners come through the constructor. Label text
 * comes through chained setters, which must run before the dialog is first shown because initEvent
 * copies them into the views only once, from onCreate. initView finds, themes and positions the
 * views before initEvent fills them in and wires the clicks. No branch of onClick dismisses the
 * dialog, so each listener decides whether to close it.
 */
package com.calmeto.smartclient.ess.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.utils.Utils;

public class findPwdDialog extends Dialog implements View.OnClickListener {

    TextView titleName;
    TextView phoneRetrieve, emailRetrieve, cancelTxt;
    private String title;
    private String phoneName;
    private String emailName;
    private String cancelName;
    private OnPhoneListener onPhoneListener;
    private OnEmailListener onEmailListener;
    private OnCancelListener onCancelListener;

    public findPwdDialog(Context context, int themeResId, String title, OnPhoneListener onPhoneListener, OnEmailListener onEmailListener, OnCancelListener onCancelListener){
        super(context, themeResId);
        this.title = title;
        this.onPhoneListener = onPhoneListener;
        this.onEmailListener = onEmailListener;
        this.onCancelListener = onCancelListener;
    }

    /**
     * Adds a String form beside Dialog's own title setters; it only stores the text for initEvent.
     */
    public findPwdDialog setTitle(String title){
        this.title = title;
        return this;
    }
    public findPwdDialog setPhoneButton(String phone_retrieve){
        this.phoneName = phone_retrieve;
        return this;
    }
    public findPwdDialog setEmailButton(String email_retrieve) {
        this.emailName = email_retrieve;
        return this;
    }
    public findPwdDialog setcancelButton(String cancel){
        this.cancelName = cancel;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_find_pwd);
        // Outside touches are ignored, but the back key still cancels the dialog without reaching
        // any of the three listeners.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initView(){
        titleName = (TextView) findViewById(R.id.title);
        phoneRetrieve = (TextView) findViewById(R.id.phone_retrieve);
        emailRetrieve = (TextView) findViewById(R.id.email_retrieve);
        cancelTxt = (TextView) findViewById(R.id.cancel_find);
        // Utils.isSkin picks the dark or the daytime drawable set, giving the title, phone, email
        // and cancel views top, center, bottom and rounded shapes that match.
        if(Utils.isSkin(getContext())){
            titleName.setBackgroundResource(R.drawable.dialog_node_top_bg);
            phoneRetrieve.setBackgroundResource(R.drawable.dialog_node_center_bg);
            emailRetrieve.setBackgroundResource(R.drawable.dialog_node_bottom_bg);
            cancelTxt.setBackgroundResource(R.drawable.bg_round_black);
        }else {
            titleName.setBackgroundResource(R.drawable.daytime_dialog_node_top_bg);
            phoneRetrieve.setBackgroundResource(R.drawable.daytime_dialog_node_center_bg);
            emailRetrieve.setBackgroundResource(R.drawable.daytime_dialog_node_bottom_bg);
            cancelTxt.setBackgroundResource(R.drawable.bg_round_white);
        }
        // Bottom gravity combined with horizontal centering pins the sheet to the bottom edge of
        // the screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (lp != null){
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            getWindow().setAttributes(lp);
        }
    }
    private void initEvent(){
        // Null or empty labels leave the layout's default text on each view.
        if (!TextUtils.isEmpty(title)){
            titleName.setText(title);
        }
        if (!TextUtils.isEmpty(phoneName)){
            phoneRetrieve.setText(phoneName);
        }
        if (!TextUtils.isEmpty(emailName)){
            emailRetrieve.setText(emailName);
        }
        if (!TextUtils.isEmpty(cancelName)){
            cancelTxt.setText(cancelName);
        }
        phoneRetrieve.setOnClickListener(this);
        emailRetrieve.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With a null listener, the matching button does nothing.
        if (v.getId() == R.id.cancel_find){
            if (onCancelListener != null){
                onCancelListener.onClick(this);
            }
        }else if (v.getId() == R.id.phone_retrieve){
            if (onPhoneListener != null){
                onPhoneListener.onClick(this);
            }
        }else if (v.getId() == R.id.email_retrieve){
            if (onEmailListener != null){
                onEmailListener.onClick(this);
            }
        }
    }

    public interface OnPhoneListener{
        void onClick(Dialog dialog);
    }
    public interface OnEmailListener{
        void onClick(Dialog dialog);
    }
    /**
     * All three listener types have the same single method, and each receives this dialog so it
     * can dismiss it.
     */
    public interface OnCancelListener{
        void onClick(Dialog dialog);
    }
}
