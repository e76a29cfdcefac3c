/*
 * Loads URL images into ImageViews through Glide. loadImage ties the request to the view.
 * loadImageGif ties it to the given context and uses a custom target, so it can set the loop count
 * before playing.
 */
package com.calmeto.smartclient.ess.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 用 Glide 加载网络图片。
 */
public class GlideUtil {

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * A GIF that plays loopCount times and then stops on its last frame.
     */
    public static void loadImageGif(Context context, ImageView imageView, String url, int loopCount) {
        // A custom target is needed because the loop count has to be set on the decoded
        // GifDrawable before start.
        Glide.with(context).asGif().load(url).into(new CustomViewTarget<ImageView, GifDrawable>(imageView) {
            @Override
            public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                resource.setLoopCount(loopCount);
                view.setImageDrawable(resource);
                resource.start();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Shows whatever error drawable Glide passes; a null one empties the view.
                view.setImageDrawable(errorDrawable);
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }
        });
    }
}
