/*
 * Picks images through the system picker and hands back cache copies, not through the library's
 * own album screen.
 */
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry serves. The album is the
 * system's image picker, started through the activity's result registry; each chosen image (up to
 * the count) is copied into the app's cache, and the callback gets the copies' paths, or onCancel
 * when nothing was chosen. The callers ask for no camera cell and no compression.
 */
public class EasyPhotos {
    private static final AtomicInteger requests = new AtomicInteger();

    /**
     * The camera, compression and image engine arguments are ignored in this stub.
     */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, boolean isCompress, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }

    public static class AlbumBuilder {
        private final FragmentActivity activity;
        private int count = 1;

        AlbumBuilder(FragmentActivity activity) {
            this.activity = activity;
        }

        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public void start(SelectCallback callback) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            if (count > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            List<ActivityResultLauncher<Intent>> launcher = new ArrayList<>();
            launcher.add(activity.getActivityResultRegistry().register("easyphotos#" + requests.incrementAndGet(),
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        launcher.get(0).unregister();
                        ArrayList<Photo> photos = new ArrayList<>();
                        Intent data = result.getData();
                        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                            ClipData clip = data.getClipData();
                            // Picks beyond count are skipped.
                            for (int i = 0; clip != null && i < clip.getItemCount() && photos.size() < count; i++) {
                                copy(clip.getItemAt(i).getUri(), photos);
                            }
                            if (clip == null && data.getData() != null) {
                                copy(data.getData(), photos);
                            }
                        }
                        if (photos.isEmpty()) {
                            callback.onCancel();
                        } else {
                            // isOriginal is always false here.
                            callback.onResult(photos, false);
                        }
                    }));
            launcher.get(0).launch(intent);
        }

        private void copy(Uri uri, List<Photo> photos) {
            // Each copy is named .jpg whatever the picked type, and one that fails to copy is
            // dropped from the result.
            File file = new File(activity.getCacheDir(), "easyphotos_" + System.nanoTime() + ".jpg");
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new IOException("no content at " + uri);
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                photos.add(new Photo(file.getPath()));
            } catch (IOException | SecurityException e) {
                file.delete();
            }
        }
    }
}
