package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served): a view shown in a dialog.
 * On the first show() it inflates getImplLayoutId() into itself, then calls onCreate(); dismiss()
 * closes the dialog, and with isDestroyOnDismiss drops it, so the next show() makes a new one.
 */
public class BasePopupView extends FrameLayout {
    /** Set by XPopup.Builder.isDestroyOnDismiss. */
    public boolean isDestroyOnDismiss;
    private boolean created;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout shown in the popup, or 0 when a subclass builds its views itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated, before the popup is first shown. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
        if (isDestroyOnDismiss) {
            ((ViewGroup) getParent()).removeView(this);
            dialog = null;
        }
    }
}
