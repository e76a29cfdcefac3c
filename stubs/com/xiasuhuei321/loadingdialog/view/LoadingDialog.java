/*
 * Shows only text, where the library draws a spinning loading mark and an animated tick or cross
 * for success and failure.
 */
package com.xiasuhuei321.loadingdialog.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.xiasuhuei321.loadingdialog.manager.StyleManager;

/**
 * Stand-in for LoadingDialog (com.xiasuhuei321.loadingdialog), which no registry serves: a dialog
 * with one text. show() shows the loading text; loadSuccess()/loadFailed() show the success or
 * failed text and close the dialog after the show time; close() closes it at once.
 */
public class LoadingDialog {
    private static StyleManager style = new StyleManager();

    private final Dialog dialog;
    private final TextView textView;
    private String loadingText = "Loading...";
    private String successText = "Success";
    private String failedText = "Failed";
    private long showTime = 1000;

    public LoadingDialog(Context context) {
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(textView);
        setInterceptBack(style.intercept);
    }

    public static void initStyle(StyleManager styleManager) {
        style = styleManager;
    }

    public LoadingDialog setLoadingText(String text) {
        loadingText = text;
        return this;
    }

    public LoadingDialog setSuccessText(String text) {
        successText = text;
        return this;
    }

    public LoadingDialog setFailedText(String text) {
        failedText = text;
        return this;
    }

    public LoadingDialog setInterceptBack(boolean interceptBack) {
        dialog.setCancelable(!interceptBack);
        return this;
    }

    /** How long, in ms, the success or failed text stays before the dialog closes. */
    public LoadingDialog setShowTime(long time) {
        showTime = time;
        return this;
    }

    public void show() {
        textView.setText(loadingText);
        open();
    }

    public void loadSuccess() {
        showThenClose(successText);
    }

    public void loadFailed() {
        showThenClose(failedText);
    }

    public void close() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showThenClose(String text) {
        textView.setText(text);
        open();
        textView.postDelayed(this::close, showTime);
    }

    private void open() {
        if (!dialog.isShowing()) {
            dialog.show();
            int size = style.contentSize > 0
                    ? (int) (style.contentSize * textView.getResources().getDisplayMetrics().density) : style.contentSize;
            dialog.getWindow().setLayout(size, size);
        }
    }
}
