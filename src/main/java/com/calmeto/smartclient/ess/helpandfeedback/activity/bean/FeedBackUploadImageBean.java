package com.calmeto.smartclient.ess.helpandfeedback.activity.bean;

import android.graphics.Bitmap;

/**
 * A picture of a feedback question: its link, and once loaded the local file and thumbnail;
 * isFromVideo marks a video's picture.
 */
public class FeedBackUploadImageBean {
    public String url;
    public String path;
    public Bitmap bitmap;
    public boolean isFromVideo;

    public FeedBackUploadImageBean(String url, Bitmap bitmap, boolean isFromVideo) {
        this.url = url;
        this.bitmap = bitmap;
        this.isFromVideo = isFromVideo;
    }
}
