package com.github.gzuliyujiang.imagepicker;

/**
 * Stand-in for the crop view's options of AndroidPicker's image picker
 * (com.github.gzuliyujiang.imagepicker, not served), with the values the app asks for. The
 * stand-in crops without a crop screen: a rectangle, so these only name the app's choice.
 */
public class CropImageView {
    public enum Guidelines {
        ON_TOUCH
    }

    public enum CropShape {
        RECTANGLE
    }
}
