package com.github.gzuliyujiang.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for AndroidPicker's image picker (com.github.gzuliyujiang.imagepicker), which no
 * registry serves. startGallery/startCamera start the system's image picker or camera for a result;
 * the activity hands the result to onActivityResult, which crops the image as the callback's
 * cropConfig asks (no crop screen: see ActivityBuilder) into a cache file and gives its Uri to
 * onCropImage. The camera writes to a file Uri, as the app's own VM policy allows.
 */
public class ImagePicker {
    private static final int REQUEST_GALLERY = 0x4701;
    private static final int REQUEST_CAMERA = 0x4702;
    private static final ImagePicker INSTANCE = new ImagePicker();

    private PickCallback callback;
    private boolean crop;
    private File cameraFile;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void startGallery(Activity activity, boolean crop, PickCallback callback) {
        this.callback = callback;
        this.crop = crop;
        Intent intent = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void startCamera(Activity activity, boolean crop, PickCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionDenied(new String[]{Manifest.permission.CAMERA}, "camera");
            return;
        }
        this.callback = callback;
        this.crop = crop;
        cameraFile = newFile(activity, "camera");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Uri picked = null;
        if (requestCode == REQUEST_GALLERY && data != null) {
            picked = data.getData();
        } else if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            picked = Uri.fromFile(cameraFile);
        }
        if (callback == null || resultCode != Activity.RESULT_OK || picked == null) {
            return;
        }
        PickCallback pickCallback = callback;
        callback = null;
        if (crop) {
            ActivityBuilder builder = new ActivityBuilder();
            pickCallback.cropConfig(builder);
            Uri cropped = crop(activity, picked, builder);
            picked = cropped != null ? cropped : picked;
        }
        pickCallback.onCropImage(picked);
    }

    /** The centred part of the asked aspect ratio, shrunk to fit the requested size; null when it can't be read. */
    private static Uri crop(Context context, Uri source, ActivityBuilder builder) {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (builder.fixAspectRatio && builder.aspectRatioX > 0 && builder.aspectRatioY > 0) {
            if ((long) width * builder.aspectRatioY > (long) height * builder.aspectRatioX) {
                width = Math.max(1, height * builder.aspectRatioX / builder.aspectRatioY);
            } else {
                height = Math.max(1, width * builder.aspectRatioY / builder.aspectRatioX);
            }
        }
        Bitmap result = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        if (builder.requestedWidth > 0 && builder.requestedHeight > 0
                && (width > builder.requestedWidth || height > builder.requestedHeight)) {
            float scale = Math.min((float) builder.requestedWidth / width, (float) builder.requestedHeight / height);
            result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        }
        File file = newFile(context, "crop");
        try (OutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    private static File newFile(Context context, String prefix) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
    }
}
