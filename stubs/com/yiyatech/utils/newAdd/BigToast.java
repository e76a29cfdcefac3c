package com.yiyatech.utils.newAdd;

/**
 * Stand-in for com.yiyatech.utils.newAdd.BigToast of a private utility jar that no registry serves.
 * The app only dismisses it and never shows one, so there is no toast to take away.
 */
public class BigToast {

    public static void dismiss() {
    }
}
