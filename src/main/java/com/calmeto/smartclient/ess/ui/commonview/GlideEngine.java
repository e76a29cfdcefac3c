package com.calmeto.smartclient.ess.ui.commonview;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The image engine the screens hand to the EasyPhotos album; one instance serves them all.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
