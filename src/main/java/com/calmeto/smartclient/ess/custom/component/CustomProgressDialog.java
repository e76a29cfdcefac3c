/*
 * Shows a loading dialog with a frame-animated image and a text tip. The constructors only store
 * the tip and drawable id. onCreate then inflates the layout, binds the two views, applies the
 * stored values and starts the animation. setContent changes the tip later, using the view bound
 * in onCreate.
 */
package com.calmeto.smartclient.ess.custom.component;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeto.smartclient.ess.R;

/**
 * 功 能：自定义 ProgressDialog
 */
public class CustomProgressDialog extends ProgressDialog {
    private Context mContext;
    private String mLoadingTip;
    private int mResid, count = 0;
    private TextView mLoadingTv;
    private ImageView mImageView;
    private AnimationDrawable mAnimation;
    private String oldLoadingTip;

    public CustomProgressDialog(Context context, String content, int id) {
        super(context, R.style.customDialog);
        this.mContext = context;
        this.mLoadingTip = content;
        this.mResid = id;
        // With this constructor, tapping outside always cancels the dialog; the four-argument
        // constructor lets the caller choose.
        setCanceledOnTouchOutside(true);
    }

    public CustomProgressDialog(Context context, String content, int id, boolean isOutSideCanel) {
        super(context, R.style.customDialog);
        this.mContext = context;
        this.mLoadingTip = content;
        this.mResid = id;
        setCanceledOnTouchOutside(isOutSideCanel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initData() {
        //将可用的图片改为AnimationDrawable对象,注意设置background才会有帧动画的效果
        mImageView.setBackgroundResource(mResid);
        // The cast holds only when mResid names an animation-list drawable; any other drawable
        // type throws ClassCastException here.
        mAnimation = (AnimationDrawable) mImageView.getBackground();
        // Starting is posted to the view's queue so it runs after the image is attached and laid
        // out, since a frame animation started directly in onCreate may not play.
        mImageView.post(new Runnable() {
            @Override
            public void run() {
                mAnimation.start();
            }
        });

        mLoadingTv.setText(mLoadingTip);
    }

    /**
     * mLoadingTv stays null until onCreate has run, so this must be called only after the dialog
     * has been shown.
     */
    public void setContent(String content) {
        mLoadingTv.setText(content);
    }

    private void initView() {
        try {
            setContentView(R.layout.progress_dialog);
            mLoadingTv = (TextView) findViewById(R.id.loadingTv);
            mImageView = (ImageView) findViewById(R.id.loadingIv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
