package com.github.gzuliyujiang.imagepicker;

/**
 * Stand-in for the crop options builder of AndroidPicker's image picker
 * (com.github.gzuliyujiang.imagepicker, not served). The stand-in crops with no crop screen: the
 * centred part of the asked aspect ratio, shrunk to fit the requested size; multi-touch, guidelines
 * and shape only concern a crop screen and are taken as given.
 */
public class ActivityBuilder {
    boolean fixAspectRatio;
    int aspectRatioX = 1;
    int aspectRatioY = 1;
    int requestedWidth;
    int requestedHeight;

    public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
        return this;
    }

    public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
        return this;
    }

    public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
        return this;
    }

    public ActivityBuilder setRequestedSize(int width, int height) {
        requestedWidth = width;
        requestedHeight = height;
        return this;
    }

    public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        return this;
    }

    public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        return this;
    }
}
