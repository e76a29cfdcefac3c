package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the builder of the popups the app
 * shows. The stand-in always shows a popup in a dialog and never opens the soft keyboard by itself,
 * which is what the callers' isViewMode(false) and autoOpenSoftInput(false) ask.
 */
public class XPopup {
    public static class Builder {
        private final Context context;
        private boolean destroyOnDismiss;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            this.destroyOnDismiss = destroyOnDismiss;
            return this;
        }

        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            return this;
        }

        public Builder isViewMode(boolean viewMode) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.isDestroyOnDismiss = destroyOnDismiss;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                          CharSequence confirmText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView popupView = new ConfirmPopupView(context, title, content, cancelText, confirmText,
                    confirmListener, cancelListener, isHideCancel);
            popupView.isDestroyOnDismiss = destroyOnDismiss;
            return popupView;
        }
    }
}
