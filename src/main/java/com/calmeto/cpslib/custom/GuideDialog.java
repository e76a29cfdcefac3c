/*
 * Shows one CPS message as a non-cancelable dialog, in one of two layouts. A picture selects the
 * image layout (events and ads), with an optional button and an optional auto-close. Without a
 * picture, the text layout shows a notification or, for the update constructor, a version line and
 * an update button. The setters only store listeners and a title before show, and every button or
 * the close icon dismisses the dialog before calling its listener.
 */
package com.calmeto.cpslib.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calmeto.cpslib.R;

/**
 * @Description
 * cps 弹窗：通知、版本更新 (文字) 与 活动、广告 (图片)
 */
public class GuideDialog extends Dialog {
    private String title;
    private String content;
    private String version;         // 版本更新时的新版本号
    private String picture;         // 图片广告的图片地址
    private String btnText;
    private boolean showBtn = true;
    private int second = -1;        // 大于0时 显示秒数后自动关闭
    private boolean isUpdate = false;
    private View.OnClickListener sureListener;
    private View.OnClickListener cancelListener;
    private View.OnClickListener appUpdateListener;

    private GuideDialog(Context context) {
        super(context, R.style.cpsGuideDialogStyle);
        // The back key and taps outside cannot close it; only its buttons, the close icon or the
        // auto-close timer dismiss it.
        setCancelable(false);
    }

    /**
     * 通知 确定/取消
     */
    public GuideDialog(Context context, String content) {
        this(context);
        this.content = content;
    }

    /**
     * 版本更新
     */
    public GuideDialog(Context context, String newVersion, String desc, String updateUrl, String btnValue) {
        // updateUrl is not kept; the update button only calls the listener set by
        // setAppUpdateListener.
        this(context);
        this.isUpdate = true;
        this.version = newVersion;
        this.content = desc;
        this.btnText = btnValue;
    }

    /**
     * 图片广告 (小程序)
     */
    public GuideDialog(Context context, String picture, String btnValue, boolean showBtn) {
        this(context);
        this.picture = picture;
        this.btnText = btnValue;
        this.showBtn = showBtn;
    }

    /**
     * 图片广告 (链接)
     */
    public GuideDialog(Context context, String picture, String httpUrl, boolean showBtn, String keyValue) {
        // httpUrl is not kept; keyValue becomes the button text.
        this(context, picture, keyValue, showBtn);
    }

    /**
     * 活动 (链接)，second 大于0时自动关闭
     */
    public GuideDialog(Context context, String picture, String httpUrl, boolean showBtn, String keyValue, int second) {
        this(context, picture, keyValue, showBtn);
        this.second = second;
    }

    /**
     * This is an overload of Dialog's setTitle. It only stores the text for the notification
     * layout's title view and returns this for chaining.
     */
    public GuideDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public GuideDialog setSureOnClickListener(View.OnClickListener listener) {
        this.sureListener = listener;
        return this;
    }

    public GuideDialog setCancelClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public GuideDialog setAppUpdateListener(View.OnClickListener listener) {
        this.appUpdateListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cps_guide_view_layout);
        // Any non-null picture, even an empty one, selects the image layout; the text constructors
        // leave it null.
        boolean isPicture = picture != null;
        findViewById(R.id.ad_type_layout).setVisibility(isPicture ? View.VISIBLE : View.GONE);
        findViewById(R.id.ad_notification_layout).setVisibility(isPicture ? View.GONE : View.VISIBLE);
        // The close icon works in both layouts and reports through cancelListener.
        findViewById(R.id.btn_close_iv).setOnClickListener(view -> onClick(view, cancelListener));
        if (isPicture) {
            ImageView adContent = findViewById(R.id.ad_content);
            Glide.with(getContext()).load(picture).placeholder(R.drawable.cps_ad_image).error(R.drawable.cps_ad_image).into(adContent);
            adContent.setOnClickListener(view -> onClick(view, sureListener));
            findViewById(R.id.ad_btn_layout).setVisibility(showBtn ? View.VISIBLE : View.GONE);
            TextView btnEnter = findViewById(R.id.btn_enter);
            // An empty or missing button text falls back to the default ad button string.
            btnEnter.setText(TextUtils.isEmpty(btnText) ? getContext().getString(R.string.cps_ad_btn_test) : btnText);
            btnEnter.setOnClickListener(view -> onClick(view, sureListener));
            if (second > 0) {
                // Multiplying by 1000L keeps the delay in long arithmetic: second 5 closes the
                // dialog after 5000 ms, and the default of -1 never schedules a close.
                adContent.postDelayed(this::dismiss, second * 1000L);
            }
        } else {
            TextView contentTitle = findViewById(R.id.content_title);
            // The default update title is used only for updates without a title; a notification
            // with no title shows an empty title.
            contentTitle.setText(isUpdate && TextUtils.isEmpty(title) ? getContext().getString(R.string.cps_app_update_title) : title);
            TextView adVersion = findViewById(R.id.ad_version);
            adVersion.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
            adVersion.setText(version);
            TextView adShow = findViewById(R.id.ad_show_tv);
            adShow.setText(content);
            TextView sureBtn = findViewById(R.id.ad_sure_btn);
            if (isUpdate) {
                sureBtn.setText(TextUtils.isEmpty(btnText) ? getContext().getString(R.string.cps_ad_btn_update_text) : btnText);
                sureBtn.setOnClickListener(view -> onClick(view, appUpdateListener));
            } else {
                // Notifications use the platform's OK string, whatever btnText holds.
                sureBtn.setText(android.R.string.ok);
                sureBtn.setOnClickListener(view -> onClick(view, sureListener));
            }
        }
    }

    /**
     * Dismisses first so the dialog is closed before the listener runs; a null listener just
     * closes it.
     */
    private void onClick(View view, View.OnClickListener listener) {
        dismiss();
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
