package com.github.gzuliyujiang.imagepicker;

import android.net.Uri;

/**
 * Stand-in for AndroidPicker's image-picker callback (com.github.gzuliyujiang.imagepicker, not
 * served): cropConfig sets how the picked image is cropped, onCropImage gets the cropped image's
 * file Uri, onPermissionDenied is told when the camera permission is not held.
 */
public interface PickCallback {
    void onPermissionDenied(String[] permissions, String message);

    void cropConfig(ActivityBuilder builder);

    void onCropImage(Uri imageUri);
}
