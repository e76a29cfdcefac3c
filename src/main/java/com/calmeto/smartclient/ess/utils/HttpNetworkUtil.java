/*
 * Runs HTTP GET, form POST and multipart file-upload requests on background executors and reports
 * each result to the caller's Handler as a Message: what holds the URL's hash code, arg1 is 0 on
 * success, and obj holds the first line of the response body (the whole body for uploads). The GET
 * helpers build the URL, check it with isTokenExist, then queue request either on a single-thread
 * executor, which runs tasks one at a time in submission order, or on a bounded pool. request and
 * requestPost retry themselves recursively on failure. The retry budget is the static
 * loadingCount, which every request shares and only getInstance resets to 0. A response whose JSON
 * err equals ERR_NO_AUTH shows a toast and opens a login screen.
 */
package com.calmeto.smartclient.ess.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.helpandfeedback.activity.utils.AppUtil;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.ui.h5.H5SwitchUtil;
import com.calmeto.smartclient.ess.ui.h5.LoginH5Activity;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okio.Okio;

import org.json.JSONObject;

public class HttpNetworkUtil {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static HttpNetworkUtil mNetWorkUtil;
    /**
     * With 4 processors the pool keeps 5 core threads and grows to at most 9, but extra threads
     * start only once the 64-slot queue is full.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final int KEEP_ALIVE = 1;
    /**
     * Counts retries across all requests at once, because it is static and not tied to one call;
     * request and requestPost stop retrying once it reaches 3.
     */
    private static int loadingCount = 0;
    private static final int ERR_FORBIDDEN = 8;
    private static final int ERR_NO_AUTH = 10;

    /**
     * When the queue is full and all threads are busy, DiscardOldestPolicy drops the oldest queued
     * request without running it, so that request's handler never gets a message.
     */
    private ExecutorService threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE,
            KEEP_ALIVE,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(64),
            new ThreadPoolExecutor.DiscardOldestPolicy()
    );

    private ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    /**
     * 单例方法
     */
    public static HttpNetworkUtil getInstance() {
        if (mNetWorkUtil == null) {
            mNetWorkUtil = new HttpNetworkUtil();
        }
        // Runs on every call, not just the first, so each getInstance call gives the following
        // requests a fresh retry budget.
        loadingCount = 0;
        return mNetWorkUtil;
    }


    private CustomProgressDialog dialogTemp;

    /**
     * 启动一个请求
     */
    public synchronized void startOneHttpRequestWithParams(final Context context, final Handler handler, final String uri, final boolean checkToken, String params) {
        // A URL without a usable token shows a toast and queues nothing, so the handler gets no
        // message. The checkToken and params arguments don't affect the request.
        if (isTokenExist(uri)) {
            showToast(context, R.string.err_no_token);
            return;
        }
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                request(context, uri, handler, true);
            }
        });
    }

    public synchronized void startOneHttpRequestWithParams(final Context context, final Handler handler, String uri, Map<String, String> hashMap) {
        // Entries are appended with no leading separator, so uri has to end in "?" or "&". For
        // example, "h?" with {a=1, b=2} becomes "h?a=1&b=2&", and the trailing "&" is then cut.
        // The order of the pairs follows the map's iteration order.
        StringBuilder urlBuf = new StringBuilder(uri);
        Set<Map.Entry<String, String>> entryset = hashMap.entrySet();
        for (Map.Entry<String, String> entry : entryset) {
            String key = entry.getKey();
            String value = entry.getValue();
            urlBuf.append(key);
            urlBuf.append("=");
            urlBuf.append(value);
            urlBuf.append("&");
        }

        String urls = urlBuf.toString();
        // 去掉末尾的 "&"
        String url = urls.substring(0, urls.length() - 1);
        // The check runs on the finished URL, so the token can come from the map as long as
        // "&token=" appears before "&action" in the result.
        if (isTokenExist(url)) {
            showToast(context, R.string.err_no_token);
            return;
        }
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                request(context, url, handler, true);
            }
        });
    }

    /**
     * 向线程池中加入一个http请求
     *
     * @param hashMap http请求的参数
     */
    public synchronized void startMultiHttpRequestWithParams(final Context context, final Handler handler, String uri, Map<String, String> hashMap) {
        if (context == null) {
            L.e("线程池Http请求操作异常，context 为null");
            return;
        }

        // Only the base uri is checked, before the parameters are added, so the token and action
        // have to be in uri itself.
        if (isTokenExist(uri)) {
            L.e("token is not exist");
            return;
        }

        StringBuilder urlBuf = new StringBuilder(uri);
        Set<Map.Entry<String, String>> entryset = hashMap.entrySet();
        for (Map.Entry<String, String> entry : entryset) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Each entry is prefixed with "&". For example, "h?token=t" with {p=2} becomes
            // "h?token=t&p=2".
            urlBuf.append("&");
            urlBuf.append(key);
            urlBuf.append("=");
            urlBuf.append(value);
        }

        final String url = urlBuf.toString();
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                request(context, url, handler, true);
            }
        });
    }

    public synchronized void startMultiHttpRequestWithParams(final Context context, final Handler handler, final String uri, boolean checkToken, String params) {
        if (context == null) {
            L.e("线程池Http请求操作异常，context 为null");
            return;
        }
        if (isTokenExist(uri)) {
            L.e("token is not exist");
            return;
        }
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                request(context, uri, handler, true);
            }
        });
    }

    //不检查token
    public synchronized void startMultiHttpRequestNoCheckToken(final Context context, final Handler handler, final String uri, boolean checkToken, String params) {
        if (context == null) {
            L.e("线程池Http请求操作异常，context 为null");
            return;
        }
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Passing false suppresses only request's network-error toasts. The ERR_NO_AUTH
                // toast and login redirect still happen.
                request(context, uri, handler, false);
            }
        });
    }

    /**
     * Unlike the GET helpers, this skips the null-context and token checks.
     */
    public synchronized void startMultiHttpRequestWithParamsPost(Context context, Handler handler, String uri, String params) {
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                requestPost(context, uri, params, handler);
            }
        });
    }

    public void request(Context context, String url, Handler handler, boolean showToast) {
        // tryLoad is 3, so a toast shows on the attempt that starts with loadingCount at 2. The
        // finally block allows retries until loadingCount reaches 3.
        int tryLoad = 3;
        // Every attempt obtains its own message, but a failed attempt that still has budget
        // retries instead of sending, so a retry chain ends in one message: the success or the
        // last failure.
        Message msg = handler.obtainMessage();
        L.i(url);
        InputStream inputStream = null;
        try {
            msg.arg1 = 1;
            // The hash code of the URL lets a handler serving several requests tell their replies
            // apart.
            msg.what = url.hashCode();
            URL httpUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
            conn.setConnectTimeout(MtnosHttpConst.HTTP_CONNECTION_TIMEOUT);
            conn.setReadTimeout(MtnosHttpConst.HTTP_SO_TIMEOUT);
            conn.setDoInput(true);
            // Any status other than 200 is read from the error stream, so the branches below see it.
            inputStream = conn.getResponseCode() == 200 ? conn.getInputStream() : conn.getErrorStream();
            L.i("http response code", conn.getResponseCode() + "");
            if (conn.getResponseCode() == 200) {
                BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));


                // Only the first line of the body is kept, so the response is expected to be a
                // single line of JSON.
                msg.obj = rd.readLine();

                L.i("jdoe", "-----------" + msg.obj.toString());

                // arg1 is set before parsing, so a body that isn't a JSON object still reaches the
                // handler as a success: the parse exception lands in the generic catch and finally
                // sends the message.
                msg.arg1 = 0;

                JSONObject jsonObject = new JSONObject(msg.obj.toString());
                if (jsonObject.optInt("err") == ERR_NO_AUTH && context != null) {
                    showToast(context, R.string.account_exception);
                    // getH5Data(13) decides whether the H5 login screen or the native login
                    // activity opens.
                    if (H5SwitchUtil.getH5Data(13)) {
                        Intent settingIntent = new Intent(context, LoginH5Activity.class);
                        context.startActivity(settingIntent);
                    } else {
                        Intent service = new Intent(context, LoginActivityV3.class);
                        context.startActivity(service);
                    }
                }

                rd.close();
            } else if (conn.getResponseCode() == HttpsURLConnection.HTTP_BAD_GATEWAY) {
                msg.arg1 = 1;
                // Toasting only at loadingCount 2 gives a single toast for a chain of failed
                // retries rather than one per attempt.
                if (loadingCount == tryLoad - 1 && showToast)
                    showToast(context, R.string.network_anomaly);
            } else if (conn.getResponseCode() == 400) {
                // A 400 is retried like any other failure. Statuses not listed here also leave
                // arg1 at 1 and are retried.
                msg.arg1 = 1;
                L.e("Data", "网络请求失败");
            } else if (conn.getResponseCode() == HttpsURLConnection.HTTP_GATEWAY_TIMEOUT) {
                // The finally block treats any non-zero arg1 as a failure, so this value is
                // retried the same way as 1.
                msg.arg1 = 60000;
                if (loadingCount == tryLoad - 1 && showToast)
                    showToast(context, R.string.network_time_out_tips);
            }

        } catch (SocketTimeoutException e) {
            // A timeout leaves arg1 at 1, so finally retries the request.
            if (loadingCount == tryLoad - 1 && showToast)
                showToast(context, R.string.network_time_out_tips);

        } catch (UnknownHostException e) {
            // Unlike the timeout case, this toast is not limited by loadingCount, so every attempt
            // that fails host lookup shows it.
            if (showToast)
                showToast(context, R.string.network_anomaly);

        } catch (Exception e) {
            e.printStackTrace();
            if ("plantCarousel".contains(url)) {
                boolean flag = true;
                while (flag) {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    if (Utils.isNetworkAvailable(context)) {
                        request(context, url, handler, showToast);
                        flag = false;
                    }
                }

            }
        } finally {
            // Closing here also covers the error stream, and the success stream when an exception
            // skips rd.close.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (msg.arg1 == 0) {
                handler.sendMessage(msg);
            } else {
                // Trace with loadingCount at 0: failures raise it to 1, 2 and 3 over three
                // retries, and the fourth failed attempt sends the message, giving four attempts
                // in all.
                if (loadingCount >= tryLoad) {
                    handler.sendMessage(msg);
                } else {
                    loadingCount++;
                    L.e("重新加载加载数据》》》》》》》》》》》》：" + loadingCount + "---------------url:" + url);
                    Utils.showDialogSilently(dialogTemp);
                    // The retry runs synchronously on the same worker thread, nested inside this
                    // call's finally, so a failing chain keeps that thread busy until it ends.
                    request(context, url, handler, showToast);
                }
            }
        }
        // This runs once for each nested attempt as the recursion unwinds.
        Utils.dismissDialogSilently(dialogTemp);
    }

    /**
     * Posts params as the body. The retry path posts the same params again; the network-wait path
     * goes through request, not requestPost.
     */
    private void requestPost(Context context, String url, String params, Handler handler) {
        // Follows the same message and retry rules as request, using the literal budget values 2
        // and 3 in place of tryLoad.
        Message msg = handler.obtainMessage();
        L.i(url);
        InputStream inputStream = null;
        try {
            msg.arg1 = 1;
            msg.what = url.hashCode();
            URL httpUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
            conn.setConnectTimeout(MtnosHttpConst.HTTP_CONNECTION_TIMEOUT);
            conn.setReadTimeout(MtnosHttpConst.HTTP_SO_TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("contentType", "application/x-www-form-urlencoded");
            // The length and the body both come from params.getBytes() with the platform charset,
            // so the declared length matches the bytes written.
            conn.setRequestProperty("Content-Length", String.valueOf(params.getBytes().length));
            conn.setDoInput(true);
            conn.getOutputStream().write(params.getBytes());

            inputStream = conn.getResponseCode() == HttpsURLConnection.HTTP_OK ? conn.getInputStream() : conn.getErrorStream();

            if (conn.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));

                msg.obj = bufferedReader.readLine();

                L.i("jdoe", "-----------" + msg.obj.toString());

                msg.arg1 = 0;

                bufferedReader.close();
            } else if (conn.getResponseCode() == HttpsURLConnection.HTTP_BAD_GATEWAY) {
                msg.arg1 = 1;

                if (loadingCount == 2)
                    showToast(context, R.string.network_anomaly);
            } else if (conn.getResponseCode() == 400) {
                msg.arg1 = 1;
                L.e("Data", "网络请求失败");
            } else if (conn.getResponseCode() == HttpsURLConnection.HTTP_GATEWAY_TIMEOUT) {
                msg.arg1 = 60000;

                if (loadingCount == 2)
                    showToast(context, R.string.network_time_out_tips);

            }
            L.i("msg:" + msg.obj.toString());
            // Unlike request, this auth check runs after every handled status, not only after a
            // 200.
            JSONObject jsonObject = new JSONObject(msg.obj.toString());
            if (jsonObject.optInt("err") == ERR_NO_AUTH && context != null) {
                showToast(context, R.string.account_exception);
                if (H5SwitchUtil.getH5Data(13)) {
                    Intent settingIntent = new Intent(context, LoginH5Activity.class);
                    context.startActivity(settingIntent);
                } else {
                    Intent service = new Intent(context, LoginActivityV3.class);
                    context.startActivity(service);
                }
            }
        } catch (SocketTimeoutException e) {
            if (loadingCount == 2)
                showToast(context, R.string.network_time_out_tips);

        } catch (UnknownHostException e) {

            // This toast has no showToast flag and no loadingCount guard, so it appears on every
            // attempt that fails host lookup.
            showToast(context, R.string.network_anomaly);

        } catch (Exception e) {
            e.printStackTrace();
            if ("plantCarousel".contains(url)) {
                boolean flag = true;
                while (flag) {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    if (Utils.isNetworkAvailable(context)) {
                        request(context, url, handler, true);
                        flag = false;
                    }
                }

            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (msg.arg1 == 0) {
                handler.sendMessage(msg);
            } else {
                if (loadingCount >= 3) {
                    handler.sendMessage(msg);
                } else {
                    loadingCount++;
                    L.e("重新加载加载数据》》》》》》》》》》》》：" + loadingCount + "---------------url:" + url);
                    Utils.showDialogSilently(dialogTemp);
                    requestPost(context, url, params, handler);
                }
            }
        }
        Utils.dismissDialogSilently(dialogTemp);
    }


    /**
     * 上传文件
     */
    public void uploadFile(final Context context, final String uploadUrl, final Handler handler, final String file, boolean checkToken, String params) {
        L.i("TAG", uploadUrl);
        L.i("TAG", file);

        // A null context sends no message at all.
        if (context == null) {
            return;
        }

        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {

                Message msg = handler.obtainMessage();
                msg.arg1 = 1;

                msg.what = uploadUrl.hashCode();
                try {

                    URL url = new URL(uploadUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true); // 允许输入流
                    conn.setDoOutput(true); // 允许输出流
                    conn.setUseCaches(false); // 不允许使用缓存
                    conn.setRequestMethod("POST"); // 请求方式
                    conn.setRequestProperty("Connection", "Keep-Alive"); // 保持长连接
                    conn.setRequestProperty("Charset", "UTF-8"); // 设置字符编码连接参数
                    // 设置文件类型:
                    conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=*****");

                    DataOutputStream ds = new DataOutputStream(conn.getOutputStream()); // output to the socket.


                    ds.writeBytes("--" + "*****" + "\r\n");
                    ds.writeBytes("Content-Disposition: form-data; "
                            + "name=\"file\";filename=\""
                            + file.substring(file.lastIndexOf("/") + 1, file.length()) + "\"" + "\r\n");
                    ds.writeBytes("\r\n");
                    FileInputStream fStream = new FileInputStream(new File(file));
                    int length = -1;
                    byte[] buffer = new byte[1024];
                    // The file is copied in chunks of up to 1024 bytes, so memory use doesn't grow
                    // with the file size.
                    while ((length = fStream.read(buffer)) != -1) {
                        ds.write(buffer, 0, length);
                    }

                    ds.writeBytes("\r\n");
                    ds.writeBytes("--" + "*****" + "--" + "\r\n");
                    fStream.close();
                    ds.flush();

                    InputStream is = conn.getResponseCode() == HttpsURLConnection.HTTP_OK ? conn.getInputStream() : conn.getErrorStream(); // get response

                    if (conn.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                        // The whole body is read in one go into an array of this size. Without
                        // Content-Length (a chunked response) the value is -1, and the body is
                        // read to its end instead.
                        int contentSize = conn.getContentLength();

                        DataInputStream dataInputStream = new DataInputStream(is);
                        byte[] b1 = contentSize < 0 ? Okio.buffer(Okio.source(is)).readByteArray() : new byte[contentSize];
                        if (contentSize >= 0)
                            dataInputStream.readFully(b1);
                        // The body is decoded with the platform default charset.
                        String s = new String(b1);
                        msg.obj = s;

                        L.i("jdoe", "-----------" + msg.obj.toString());
                        msg.arg1 = 0;

                    } else {
                        // A status other than 200 leaves arg1 at 1, so the handler gets a failure
                        // message and the upload is not retried.
                        showToast(context, R.string.upload_failed);
                    }
                    ds.close();
                } catch (Exception e) {
                    // On an exception, what becomes 1 instead of the URL hash, so handlers that
                    // match on the hash won't match this reply.
                    msg.what = 1;
                    e.printStackTrace();
                } finally {
                    // Every upload that reaches the executor sends exactly one message, whether it
                    // succeeds or fails.
                    handler.sendMessage(msg);
                }
            }
        });
    }


    public static String convertFileToString(File fileName) {

        // A missing file returns null, while a read error returns whatever text was gathered
        // before it, which may be empty.
        if (!fileName.exists()) {
            return null;
        }

        String filePath = fileName.getAbsolutePath();

        StringBuilder builder = new StringBuilder();

        try {
            FileInputStream fInputStream = new FileInputStream(filePath);
            InputStreamReader inputStreamReader = new InputStreamReader(fInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            String lineText = null;
            int index = 0;
            // Lines are rejoined with "\r\n" and no trailing break, so a file holding "a\nb\n"
            // becomes "a\r\nb".
            while ((lineText = bufferedReader.readLine()) != null) {
                if (index != 0) {
                    builder.append("\r\n");
                    builder.append(lineText);
                } else {
                    builder.append(lineText);
                }
                index++;
            }

            bufferedReader.close();
            inputStreamReader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }

    /**
     * token不存在或检测失败时返回true
     */
    private static boolean isTokenExist(String url) {
        // Returns true when the token is missing or can't be checked, which is the opposite of
        // what the name suggests. Callers stop when it returns true.
        if (url == null || url.length() <= 0) {
            L.e("token检测失败：" + url);
            return true;
        }

        String token = "";
        try {
            // The token is the text between "&token=" and "&action". For example,
            // "h?x=1&token=abc&action=q" gives "abc" and returns false. If either marker is
            // missing, or "&action" comes first, substring throws and the catch returns true.
            token = url.substring(url.indexOf("&token=") + 7, url.indexOf("&action"));

            if (token.length() == 0) {
                L.e("token检测失败：" + url);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.e("token检测失败：" + url);
            return true;
        }

        return false;
    }


    /**
     * 吐司提示
     */
    public static void showToast(final Context context, final int resId) {
        if (context == null) {
            return;
        }
        // Toasts are skipped while the app is in the background, and a resId of -1 means no toast.
        if (AppUtil.isAppBackground(context)) {
            return;
        }
        if (resId == -1) {
            return;
        }
        CustomToast.longToast(context, resId);

    }
}
