/*
 * Builds a themed message dialog with two buttons and an optional "not remind" checkbox row, and
 * reports every click to one OnCloseListener. Content, the listener and the checkbox flag come
 * through the constructors. The title and button labels come through chained setters that must be
 * called before the dialog is first shown, because initView reads these fields only once, from
 * onCreate. Each callback passes the checkbox state and whether the click is meant to close the
 * dialog, but only the tv_disagree button dismisses the dialog itself.
 */
package com.calmeto.smartclient.ess.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.utils.Utils;

public class NotificationDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView titleTxt, contentTxt, submitTxt, cancelTxt;
    private String title, content;
    private String positiveName, negativeName;
    private OnCloseListener listener;
    /**
     * When this is false the remind row is hidden; only the five-argument constructor sets it.
     */
    private boolean isShowRemind = false;

    private CheckBox remindIcon;
    private LinearLayout remindLayout;
    private ConstraintLayout constraintlayout;

    public NotificationDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * okCancel is passed on to Dialog as the theme resource id.
     */
    public NotificationDialog(Context context, int okCancel, String content) {
        super(context, okCancel);
        this.mContext=context;
        this.content=content;
    }
    public NotificationDialog(Context context, int okCancel, String content, OnCloseListener listener) {
        super(context, okCancel);
        this.mContext=context;
        this.content=content;
        this.listener=listener;
    }

    /**
     * This constructor and the context-only one leave content null, so the layout's own text stays
     * in place.
     */
    protected NotificationDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext=context;
    }
    public NotificationDialog(Context context, int okCancel, String content, OnCloseListener listener,boolean isShowRemind) {
        super(context, okCancel);
        this.mContext=context;
        this.content=content;
        this.listener=listener;
        this.isShowRemind = isShowRemind;
    }

    /**
     * Adds a String form beside Dialog's own title setters. It only stores the text for initView,
     * so calling it after the dialog is created changes nothing on screen.
     */
    public NotificationDialog setTitle(String title){
        this.title=title;
        return this;
    }
    public NotificationDialog setPositiveButton(String positiveName){
        this.positiveName=positiveName;
        return this;
    }

    public NotificationDialog setNegativeButton(String negativeName){
        this.negativeName=negativeName;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_dialog_layout);
        // Outside touches are ignored, but the back key still cancels the dialog, and that path
        // does not reach the OnCloseListener.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        submitTxt = (TextView) findViewById(R.id.tv_disagree);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.tv_agree);
        cancelTxt.setOnClickListener(this);
        remindIcon = (CheckBox) findViewById(R.id.icon_not_remind);
        remindIcon.setOnClickListener(this);

        remindLayout = (LinearLayout)  findViewById(R.id.ll_remind);
        constraintlayout = (ConstraintLayout) findViewById(R.id.cl_notification);

        contentTxt = (TextView) findViewById(R.id.tv_line2);
        titleTxt = (TextView) findViewById(R.id.tv_line1);
        if (!TextUtils.isEmpty(content)) {
            contentTxt.setText(content);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        // positiveName labels tv_agree (cancelTxt) and negativeName labels tv_disagree
        // (submitTxt); the confirm flag in onClick follows the same pairing.
        if (!TextUtils.isEmpty(positiveName)) {
            cancelTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            submitTxt.setText(negativeName);
        }
        // In the isSkin theme, the agree button also gets a blue or a default shape depending on
        // isSkinDaytimeGreen; in the other theme it keeps the layout's background.
        if (Utils.isSkin(mContext)){
            constraintlayout.setBackgroundResource(R.drawable.bg_round_black);
            titleTxt.setTextColor(mContext.getResources().getColor(R.color.theme_text));
            contentTxt.setTextColor(mContext.getResources().getColor(R.color.theme_text));
            if (Utils.isSkinDaytimeGreen(mContext)) {
                cancelTxt.setBackgroundResource(R.drawable.notification_btn_shape_blue);
            } else {
                cancelTxt.setBackgroundResource(R.drawable.notification_btn_shape);
            }
        }else {
            constraintlayout.setBackgroundResource(com.selrivia.frame10.R.drawable.daytime_edit_search_bg_sun_white);
            titleTxt.setTextColor(mContext.getResources().getColor(R.color.theme_black_background));
            contentTxt.setTextColor(mContext.getResources().getColor(R.color.theme_black_background));
        }

        if (isShowRemind) {
            remindLayout.setVisibility(View.VISIBLE);
        } else {
            remindLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The state is read before branching, so a tap on the checkbox itself reports the state
        // after that tap has toggled it.
        boolean isCheck = remindIcon.isChecked();
        if (v.getId() == R.id.tv_disagree){
            if (listener != null) {
                // Disagree reports confirm=false and isDismiss=true, then closes the dialog
                // itself.
                listener.onClick(this,false,isCheck, true);
            }
            dismiss();
        }else if (v.getId() == R.id.tv_agree){
            // Agree reports confirm=true and isDismiss=true but does not dismiss, so the listener
            // has to close the dialog.
            if (listener != null){
                listener.onClick(this, true,isCheck, true);
            }
        } else if (v.getId() == R.id.icon_not_remind) {
            if (listener != null) {
                // A checkbox tap reports isDismiss=false, so the listener can record the choice
                // and leave the dialog open.
                listener.onClick(this, false,isCheck, false);
            }
        }
    }

    public interface OnCloseListener{
        /**
         * confirm is true only for tv_agree, and isDismiss is false only for the checkbox tap.
         */
        void onClick(Dialog dialog, boolean confirm, boolean isCheck, boolean isDismiss);
    }
}
