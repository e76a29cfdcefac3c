/*
 * Static helpers for media handling: reading frames from video files, decoding and downscaling
 * images from disk or memory, saving bitmaps to shared storage, writing text files, and turning
 * bitmaps into data-URI Base64 strings. The methods keep no state apart from the fixed protocol
 * directory. The size-limited convertBitmapToBase64WithPrefix relies on scaleBitmap to shrink the
 * image first, and getCompressFormat picks a format from a file name that the Base64 converters
 * accept. Several helpers print failures and report them as a null return instead of throwing.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.calmeto.smartclient.ess.utils.L;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Hashtable;
import java.util.Map;

public class FileUtils {

    /**
     * Returns a frame from the video at path. It returns null for an empty path or for a source
     * the retriever rejects. A missing file is only logged, and retrieval is still attempted.
     */
    public static Bitmap getVideoThumb(String path) {
        if(!TextUtils.isEmpty(path)){
            File file= new File(path);
            if(!file.exists()){
                L.d("getVideoThumb: file is not exists");
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                // getFrameAtTime without a time lets the retriever choose a representative frame.
                return  retriever.getFrameAtTime();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                // The retriever is released on every path, including the successful return above.
                try {
                    retriever.release();
                } catch (RuntimeException | IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Writes the bitmap as a timestamp-named JPEG at quality 100 under a SmartClient folder on
     * external storage. It then adds the image to the media store, broadcasts a media scan for it
     * and returns its absolute path. It returns null when context is null, when the file cannot be
     * created, or when writing fails.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (context == null)
            return null;
        File root = new File(Environment.getExternalStorageDirectory(), "SmartClient");
        if (!root.exists())
            root.mkdir();
        // Millisecond timestamps keep names distinct unless two saves fall in the same
        // millisecond, in which case the second overwrites the first.
        String filename = System.currentTimeMillis() + ".jpg";
        File file = new File(root, filename);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Checked again because a createNewFile failure above is only printed.
        if (file.exists()) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (Exception e) {

                e.printStackTrace();
                return null;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            String absolutePath = file.getAbsolutePath();
            // 把文件插入到系统图库
            try {
                // A failure to insert into the media store is only printed, and the saved path is
                // still returned.
                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        absolutePath, filename, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + absolutePath)));

            return absolutePath;
        } else {
            Log.e("fileUtils", "创建文件失败");
            return null;
        }
    }

    /**
     * Decodes the image at path with a power-of-two sample size so that both sides fit within maxW
     * by maxH. The first pass reads only the bounds; the loop then finds the smallest shift i
     * where width>>i <= maxW and height>>i <= maxH. Example: a 4000x3000 image with 1000x1000
     * limits fails at i=0 and at i=1 (2000x1500), then fits at i=2 (1000x750), so inSampleSize is
     * 4. Any exception yields null.
     */
    public static Bitmap revisionImageSize(String path, int maxW, int maxH) {
        try {
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(
                    new File(path)));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int i = 0;
            while (true) {
                int realWith = options.outWidth >> i;
                int realHeight = options.outHeight >> i;
                if ((realWith <= maxW)
                        && (realHeight <= maxH)) {
                    break;
                }
                i += 1;
            }
            in = new BufferedInputStream(new FileInputStream(new File(path)));
            options.inSampleSize = (int) Math.pow(2.0D, i);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Extracts the sync frame closest to the start of a local or remote video, then resizes it by
     * kind. Kind 1 scales it so the longer side is at most 512.
     * MediaStore.Images.Thumbnails.MICRO_KIND scales and centre-crops it to 96x96. Any other kind
     * returns the frame unchanged. Returns null when no frame could be read.
     */
    public static Bitmap createVideoThumbnail(String filePath, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (filePath.startsWith("http://")
                    || filePath.startsWith("https://")
                    || filePath.startsWith("widevine://")) {
                // Paths with these URL schemes go through the overload that takes headers, here an
                // empty map. All other paths are opened as local files.
                Map<String, String> headers = new Hashtable<>();
                retriever.setDataSource(filePath, headers);
            } else {
                retriever.setDataSource(filePath);
            }
            bitmap = retriever.getFrameAtTime(0,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException | IOException ex) {
                ex.printStackTrace();
            }
        }
        if (bitmap == null)
            return null;
        if (kind == 1) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            if (max > 512) {
                // Example: a 1920x1080 frame gives scale 512/1920 ≈ 0.267 and becomes 512x288.
                // Frames whose longer side is 512 or less are left as they are.
                float scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            // OPTIONS_RECYCLE_INPUT recycles the full-size frame once the thumbnail has been made.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }


    /**
     * Fixed at class load from the external storage root. WriteToSdCard creates the directory when
     * it is missing.
     */
    private static final String PROTOCOL_FILE_DIR = Environment.getExternalStorageDirectory() + "/" + "SmartClient/Protocol/";

    /**
     * Writes string to file_name under PROTOCOL_FILE_DIR, replacing any existing file. It runs
     * only when context, name and text are non-empty and external storage is mounted. The file
     * starts with a line break because newLine runs before write. I/O errors are printed, not
     * thrown.
     */
    public static void WriteToSdCard(Context context, String file_name, String string) {
        if (context != null && !TextUtils.isEmpty(file_name) && !TextUtils.isEmpty(string)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.e("debug", "写入文件权限动态申请");
            }
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

                File file = new File(PROTOCOL_FILE_DIR);
                if (!file.exists()) file.mkdirs();
                file = new File(file, file_name);
                try {
                    // Deleting first means the append-mode writer below always starts from an
                    // empty file.
                    if (file.exists()) file.delete();
                    file.createNewFile();
                    BufferedWriter buffWrite = new BufferedWriter(new OutputStreamWriter(
                            new FileOutputStream(file, true)));
                    buffWrite.newLine();
                    buffWrite.write(string);
                    buffWrite.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Log.e("FileUtils", "context is null");
        }
    }

    /**
     * 转义反斜杠、单引号、换行、回车和制表符，以便放入 JavaScript 单引号字符串
     */
    public static String escapeJavaScriptString(String input) {
        // Backslashes are doubled first, so the backslashes added by the later replacements are
        // not escaped again. Example: a'b becomes a\'b. A null input throws.
        return input.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\t", "\\t");
    }

    /**
     * Matches only all-lowercase or all-uppercase extensions, so ".Png" falls through. Every name
     * that does not end in a PNG extension yields JPEG. A null name throws.
     */
    public static Bitmap.CompressFormat getCompressFormat(String fileName) {
        if (fileName.endsWith(".png") || fileName.endsWith(".PNG")) {
            return Bitmap.CompressFormat.PNG;
        } else if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") ||
                fileName.endsWith(".JPG") || fileName.endsWith(".JPEG")) {
            return Bitmap.CompressFormat.JPEG;
        } else {
            return Bitmap.CompressFormat.JPEG;
        }
    }

    /**
     * Compresses at quality 80 without resizing, then prefixes the Base64 text with a data-URI
     * header for the format. Base64.DEFAULT wraps the encoded text with line breaks.
     */
    public static String convertBitmapToBase64WithPrefix(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(format, 80, baos); // 按指定格式压缩，质量80
        byte[] imageBytes = baos.toByteArray();
        String base64 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        String mimeType;
        switch (format) {
            case PNG:
                mimeType = "image/png";
                break;
            case JPEG:
                mimeType = "image/jpeg";
                break;
            default:
                // Fallback for formats other than PNG and JPEG.
                mimeType = "image/*";
        }
        return "data:" + mimeType + ";base64," + base64;
    }

    /**
     * 将Bitmap按最大尺寸缩放后转换为带MIME类型前缀的Base64字符串
     *
     * @param bitmap                 原始Bitmap位图
     * @param format                 目标格式（PNG/JPEG）
     * @param maxWidth               允许的最大宽度（像素）
     * @param maxHeight              允许的最大高度（像素）
     *
     * @return 带前缀的Base64字符串，如 "data:image/jpeg;base64,..."；bitmap为空或压缩失败时返回null
     */
    public static String convertBitmapToBase64WithPrefix(Bitmap bitmap,
                                                         Bitmap.CompressFormat format,
                                                         int maxWidth,
                                                         int maxHeight) {
        if (bitmap == null) {
            return null;
        }

        // 1. 动态调整尺寸
        Bitmap scaledBitmap = scaleBitmap(bitmap, maxWidth, maxHeight);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The quality value affects lossy formats such as JPEG; PNG compression is lossless and
        // ignores it.
        int quality = 70;
        // 2. 质量压缩
        boolean compressResult = scaledBitmap.compress(format, quality, baos);
        // Closing a ByteArrayOutputStream has no effect, so ignoring its IOException here and
        // below loses nothing.
        if (!compressResult) {
            try {
                baos.close();
            } catch (IOException ignored) {
            }
            return null;
        }
        byte[] imageBytes = baos.toByteArray();
        try {
            baos.close();
        } catch (IOException ignored) {
        }


        // 3. Base64编码
        String base64 = Base64.encodeToString(imageBytes, Base64.DEFAULT);

        // 4. 添加MIME前缀
        String mimeType = (format == Bitmap.CompressFormat.PNG)
                ? "image/png"
                : "image/jpeg";
        // Because Base64.DEFAULT inserts line breaks, the returned data URI contains them too.
        return "data:" + mimeType + ";base64," + base64;
    }


    /**
     * 按比例调整Bitmap尺寸
     *
     * @param original     原始Bitmap位图
     * @param maxWidth     允许的最大宽度（像素）
     * @param maxHeight    允许的最大高度（像素）
     * @return 缩放后的新Bitmap，或原始Bitmap（如果不需要缩放）
     */
    public static Bitmap scaleBitmap(Bitmap original,
                                     int maxWidth,
                                     int maxHeight) {
        if (original == null) {
            return null;
        }

        // 获取原始尺寸
        int originalWidth = original.getWidth();
        int originalHeight = original.getHeight();

        // 计算缩放比例
        float widthRatio = (float) maxWidth / originalWidth;
        float heightRatio = (float) maxHeight / originalHeight;
        float scaleRatio = Math.min(widthRatio, heightRatio);

        // 不需要缩放时直接返回原对象
        if (scaleRatio >= 1.0f) {
            // Never enlarges. A bitmap already within both limits is returned as the same object,
            // so callers must not recycle the original while still using the result.
            return original;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(scaleRatio, scaleRatio);
        // The filter flag smooths the scaled pixels. The source bitmap is left untouched.
        return Bitmap.createBitmap(
                original,
                0, 0,
                originalWidth, originalHeight,
                matrix,
                true
        );
    }
}
