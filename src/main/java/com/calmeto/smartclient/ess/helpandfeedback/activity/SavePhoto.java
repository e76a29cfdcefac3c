package com.calmeto.smartclient.ess.helpandfeedback.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.calmeto.smartclient.ess.ui.ShareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;

public class SavePhoto {

    // Save the contents of the View
    public void SaveBitmapFromView(Context context, ImageView view) throws ParseException {
        // Measure unconstrained and lay the view out at (0,0) before grabbing its drawing cache
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        saveBitmap(context, bitmap);
    }


    // Create a picture name and call the save image file method
    public static void saveBitmap(Context context, Bitmap bitmap, String name) {
        if (context != null && bitmap != null) {
            save(context, bitmap, name + ".JPEG");
        }
    }

    public static void saveBitmap(Context context, Bitmap bitmap) {
        if (context != null && bitmap != null) {
            save(context, bitmap, bitmap.toString() + ".JPEG");
        }
    }

    // Save the picture file and refresh the system album
    private static void save(Context context, Bitmap bitmap, String filename) {
        if (context == null || TextUtils.isEmpty(filename) || bitmap == null) {
            return;
        }
        // The version is Android 10 or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Check whether scoped storage is in effect
            if (!Environment.isExternalStorageLegacy()) {
                // Scoped storage: save through MediaStore
                ShareActivity.isSaved = saveSignImage(context, filename, bitmap);
                return;
            }
        }
        // Android 9 and below, or legacy external storage
        // Create File
        String saveDir = Environment.getExternalStorageDirectory().getPath() + "/Download/";
        File file = new File(saveDir + filename);
        if (file.exists()) {
            file.delete();
        }
        try {
            // Open the output stream to save to a file
            FileOutputStream fos = new FileOutputStream(file);
            // Stream data to the file system
            boolean bcompress = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            if (bcompress) {
                // Flush the output stream
                fos.flush();
                // Close the output stream
                fos.close();
                // Insert pictures into albums
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), filename, null);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        UrgentFeedbackActivity.isSaved = true;
        ShareActivity.isSaved = true;
        // Send a broadcast to update the system album
        context.sendBroadcast(
                new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + saveDir + filename)
                )
        );
    }

    /**
     * Inserts the bitmap into MediaStore as a JPEG image
     *
     * @param context
     * @param filename
     * @param source
     * @return whether the image was written without error
     */
    public static boolean saveSignImage(Context context, String filename, Bitmap source) {
        if (context == null || TextUtils.isEmpty(filename) || source == null) {
            return false;
        }

        try {
            // Set the meta data of the picture
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
            } else {
                String savedPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
                values.put(MediaStore.MediaColumns.DATA, savedPath);
            }
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/JPEG");
            ContentResolver resolver = context.getContentResolver();

            Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            //Open the output stream pointing to the inserted image path
            OutputStream os = null;
            if (insertUri != null) {
                os = resolver.openOutputStream(insertUri);
            }
            if (os != null) {
                // use compress to compress the data transfer
                source.compress(Bitmap.CompressFormat.JPEG, 90, os);
                os.flush();
                os.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
