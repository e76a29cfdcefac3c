/*
 * Inflates a custom toast view through view binding and fills its five text fields. It then shows
 * the view in a Toast created on the application context.
 */
package com.calmeto.smartclient.ess.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calmeto.smartclient.ess.databinding.ViewCustomToastBinding;

/**
 * 多行提示：标题与最多四行内容（view_custom_toast），空行不显示。
 */
public class ToastUtils {

    /**
     * duration 1 shows it long, any other value short.
     */
    public static void MyToast(String title, String content1, String content2, String content3, String content4,
                               int duration, Context context) {
        // Without a context there is no inflater, so nothing is shown.
        if (context == null) {
            return;
        }
        ViewCustomToastBinding binding = ViewCustomToastBinding.inflate(LayoutInflater.from(context));
        setText(binding.title, title);
        setText(binding.content1, content1);
        setText(binding.content2, content2);
        setText(binding.content3, content3);
        setText(binding.content4, content4);
        // The view was inflated with the caller's context and so uses its theme; only the Toast
        // itself is made on the application context.
        Toast toast = new Toast(context.getApplicationContext());
        // Toast.LENGTH_LONG itself equals 1, so passing it works. 0, 2 or any other number gives
        // LENGTH_SHORT.
        toast.setDuration(duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.show();
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // Both null and "" hide the line with GONE, so an empty line takes no space in the toast.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
