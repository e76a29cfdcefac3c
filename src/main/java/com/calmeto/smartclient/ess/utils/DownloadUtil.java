/*
 * Downloads a URL with one shared OkHttpClient into a directory on external storage and reports
 * progress, success or failure through OnDownloadListener. get() creates the instance on first
 * use. download() enqueues the request and returns at once, so listener callbacks run on OkHttp's
 * callback thread, not the caller's. The body is streamed into a file named from the URL's last
 * path segment, and getUniqueFileName deletes an existing file of that name or, if deletion fails,
 * picks a numbered variant.
 */
package com.calmeto.smartclient.ess.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    /**
     * Values are in seconds and applied in the constructor; READ_TIMEOUT limits each wait for body
     * data, not the whole download.
     */
    public static final int CONNECT_TIMEOUT = 60;
    public static final int WRITE_TIMEOUT = 60;
    public static final int READ_TIMEOUT = 100;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient.Builder()
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)//设置连接超时时间
                .build();
    }

    /**
     * @param url      下载连接
     * @param saveDir  储存路径
     * @param listener 下载监听
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        // A malformed url throws IllegalArgumentException here, on the caller's thread, before any
        // listener call.
        Request request = new Request.Builder().url(url).build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int len = 0;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    // A non-2xx response is reported as failure before any file is created, and
                    // the finally block still closes the response.
                    if (!response.isSuccessful()) {
                        listener.onDownloadFailed();
                        return;
                    }
                    // 储存下载文件的目录
                    String savePath = isExistDir(saveDir);
                    byte[] buf = new byte[2048];
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    // The name is settled before the output stream opens, so an existing file of
                    // that name is already deleted or avoided.
                    File file = new File(savePath, getNameFromUrl(url, savePath));
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Progress is a whole percent of contentLength, sent after each 2048-byte
                        // read, e.g. 1024 of 4096 bytes gives 25; 0 while the length is unknown.
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        // 下载中
                        listener.onDownloading(progress);
                    }
                    // onDownloadSuccess runs after this flush but before fos is closed in the
                    // finally block.
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onDownloadFailed();
                } finally {
                    // The input stream and response close first, in their own try, so a close
                    // error there does not stop fos from closing.
                    try {
                        if (is != null)
                            is.close();
                        response.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * 判断下载目录是否存在，不存在则创建
     *
     * @param saveDir
     * @return
     * @throws IOException
     */
    private String isExistDir(String saveDir) throws IOException {
        // mkdirs returns false when the directory already exists, and createNewFile on that
        // existing path then does nothing, so the path is returned either way. Unmounted storage
        // gives null.
        String externalStorageState = Environment.getExternalStorageState();
        if (externalStorageState.equals(Environment.MEDIA_MOUNTED)) {
            File downloadFile = new File(Environment.getExternalStorageDirectory(), saveDir);
            if (!downloadFile.mkdirs()) {
                downloadFile.createNewFile();
            }
            String savePath = downloadFile.getAbsolutePath();
            Log.e("savePath", savePath);
            return savePath;
        }
        return null;
    }


    /**
     * @param url
     * @return 从下载连接中解析出文件名
     */
    private String getNameFromUrl(String url, String path) {

        // Everything after the last "/" becomes the name, query string included, so
        // .../app.apk?v=2 gives "app.apk?v=2".
        return getUniqueFileName(url.substring(url.lastIndexOf("/") + 1), path);
    }

    /*
     * param fileName
     * param directory
     * return 确保文件名在目录中没有重复的文件名，并返回新的文件名
     */
    public static String getUniqueFileName(String fileName, String directory) {
        // Creates the directory if needed. An existing file is deleted so the same name is reused,
        // and only when deletion fails does the loop try name_1.ext, name_2.ext and onward, so
        // app.apk becomes app_1.apk.
        File directoryFile = new File(directory);
        if (!directoryFile.exists()) {
            directoryFile.mkdirs();
        }

        File uniqueFile = new File(directoryFile, fileName);

        if (uniqueFile.exists()) {
            if (!uniqueFile.delete()) {
                int counter = 1;
                while (uniqueFile.exists()) {
                    // For a name like .cfg the base is empty, giving _1.cfg, and a name without a
                    // dot gets no extension, as in readme_1.
                    String newFileName = getFileNameWithoutExtension(fileName) + "_" + counter + getFileExtension(fileName);
                    uniqueFile = new File(directoryFile, newFileName);
                    counter++;
                }
            }
        }

        return uniqueFile.getName();
    }

    private static String getFileNameWithoutExtension(String fileName) {
        int dotIndex = fileName.lastIndexOf('.');
        if (dotIndex != -1) {
            return fileName.substring(0, dotIndex);
        }
        return fileName;
    }

    /**
     * The extension keeps its dot, so joining base, suffix and extension rebuilds a well-formed
     * name.
     */
    private static String getFileExtension(String fileName) {
        int dotIndex = fileName.lastIndexOf('.');
        if (dotIndex == -1) {
            return "";
        }
        return fileName.substring(dotIndex);
    }


    /**
     * Callbacks arrive on OkHttp's thread; onDownloading may fire many times before
     * onDownloadSuccess or onDownloadFailed.
     */
    public interface OnDownloadListener {
        /*
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /*
         * 下载进度
         */
        void onDownloading(int progress);

        /*
         * 下载失败
         */
        void onDownloadFailed();
    }
}
