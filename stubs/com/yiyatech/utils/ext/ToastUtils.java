package com.yiyatech.utils.ext;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for com.yiyatech.utils.ext.ToastUtils of a private utility jar that no registry serves:
 * shows a short toast.
 */
public class ToastUtils {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
