/*
 * The builder writes straight into the fields of one private instance, and create() turns them
 * into a PopupWindow through build(). showAsDropDown and dissmiss do nothing until create() has
 * run. Dimming is applied after the popup is shown, and it is undone in the dismiss listener set
 * by build. That listener runs before the caller's own listener. The dimming only works when the
 * context is an Activity.
 */
package com.calmeto.smartclient.ess.ui.commonview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A menu popup around a view the screen inflated, set up through PopupWindowBuilder. With
 * enableBackgroundDark the screen behind is dimmed while it shows (the activity's window alpha
 * is lowered, and restored again when it closes).
 */
public class CustomPopWindow {
    private final Context mContext;
    /**
     * Must be set before create(): build calls getParent on it, so a null view throws
     * NullPointerException there.
     */
    private View mContentView;
    private boolean mFocusable = true;
    private boolean mOutsideTouchable = true;
    private boolean mTouchableDismiss = true;
    private boolean mBackgroundDark;
    private PopupWindow.OnDismissListener mOnDismissListener;
    /**
     * Null until create(); the show and dismiss methods check for this and do nothing while it is
     * null.
     */
    private PopupWindow mPopupWindow;

    private CustomPopWindow(Context context) {
        this.mContext = context;
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
            if (mBackgroundDark) {
                // Dimming happens only after showAsDropDown has been called, so it never darkens a
                // popup that failed to open.
                setDim(true);
            }
        }
    }

    public void dissmiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    private void setDim(boolean dim) {
        // With a non-Activity context, no dimming is applied and none is restored.
        if (!(mContext instanceof Activity)) return;
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The alpha of the whole activity window goes to half while the popup shows and back to 1
        // on dismiss, not to whatever it was before.
        params.alpha = dim ? 0.5f : 1f;
        window.setAttributes(params);
    }

    private CustomPopWindow build() {
        // A popup can hold its view only once, so a view still held by an earlier popup is taken
        // from it first.
        if (mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        mPopupWindow = new PopupWindow(mContentView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, mFocusable);
        mPopupWindow.setOutsideTouchable(mOutsideTouchable);
        if (mTouchableDismiss) {
            // The popup gets a fully transparent background, so it looks the same while
            // PopupWindow can react to outside touches.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        // Runs on every dismissal, whether by dissmiss() or by an outside touch. It restores the
        // window alpha first, then forwards to the caller's listener.
        mPopupWindow.setOnDismissListener(() -> {
            if (mBackgroundDark) {
                setDim(false);
            }
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });
        // Each call to create builds a new PopupWindow and replaces the reference to the old one.
        return this;
    }

    public static class PopupWindowBuilder {
        /**
         * Shared with the popup it returns. Setters called after create() still change fields, but
         * only mBackgroundDark and mOnDismissListener are read later, at show and dismiss time.
         */
        private final CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mCustomPopWindow.mFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mCustomPopWindow.mOutsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Whether a touch outside closes the popup.
         */
        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean dismiss) {
            mCustomPopWindow.mTouchableDismiss = dismiss;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mCustomPopWindow.mBackgroundDark = isDark;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            mCustomPopWindow.mOnDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            return mCustomPopWindow.build();
        }
    }
}
