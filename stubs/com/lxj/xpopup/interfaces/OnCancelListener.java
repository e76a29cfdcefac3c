package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup's cancel callback (com.lxj.xpopup, not served).
 */
public interface OnCancelListener {
    void onCancel();
}
