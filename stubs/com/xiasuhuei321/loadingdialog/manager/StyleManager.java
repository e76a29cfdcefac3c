package com.xiasuhuei321.loadingdialog.manager;

/**
 * Stand-in for LoadingDialog's StyleManager (com.xiasuhuei321.loadingdialog, not served): the
 * defaults that LoadingDialog.initStyle hands to every LoadingDialog made after it. The stand-in
 * draws no animation, so Anim and repeatTime are only kept.
 */
public class StyleManager {
    public boolean anim = true;
    public int repeatTime;
    /** The dialog's width and height: -1 fills the screen, -2 wraps the text, else dp. */
    public int contentSize = 200;
    /** Whether the back key is kept from closing the dialog. */
    public boolean intercept;

    public StyleManager Anim(boolean anim) {
        this.anim = anim;
        return this;
    }

    public StyleManager repeatTime(int repeatTime) {
        this.repeatTime = repeatTime;
        return this;
    }

    public StyleManager contentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    public StyleManager intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }
}
