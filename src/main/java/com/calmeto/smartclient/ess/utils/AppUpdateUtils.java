/*
 * Asks an update service whether a newer app version exists, then either prompts through one
 * shared UpdateDialog or downloads at once, and finally opens the downloaded APK in the system
 * installer. Results reach the rest of the app as EventBus MessageEvents. "EBlatestVersion" means
 * no update is offered, "EBcurrentVersion" means one is offered, and "updateRequestPermissions"
 * means the install permission is missing on Android 8.0 or later. UPDATE_REQUEST_FAILED is posted
 * on errors, on cancel, and after a successful download. All state is static, including a
 * main-thread Handler that moves download callbacks onto the UI thread.
 */
package com.calmeto.smartclient.ess.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.UpdateVersionBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.UpdateDialog;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.utils.constant.ConstantAction;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Locale;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用更新工具类
 *
 */

public class AppUpdateUtils {
    private static boolean isPathOpen;
    public static boolean isCancelUpdate;
    /**
     * Recreated on each download call; that download's callbacks then show, update and dismiss it.
     */
    private static ProgressDialog pbarDialog;
    /**
     * While this is non-null, showDialog builds no new prompt.
     */
    static UpdateDialog updateDialog;//升级提示的弹窗
    /**
     * Bound to the main looper so dialog and toast work from download callbacks runs on the UI
     * thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());


    /**
     * 检查app新版本
     *
     * @param mainActivity mainActivity 主页面对象
     * @param format 传0显示提示dialog，传1直接下载
     */
    public static void getVersionCode(final Activity mainActivity, int format) {
        isCancelUpdate = true;
        // The installed version name goes into the query so the server can compare it with the
        // newest release.
        String url = Misc.printf2Str("https://update.example/ws/?action=checkAppVersion&appName=光储宝&client=1&version=%s", AppUtils.getVersionName(mainActivity));
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // A network failure posts the same event as a cancelled update.
                EventBus.getDefault().post(new MessageEvent(ConstantAction.UPDATE_REQUEST_FAILED));

            }

            @Override
            public void onResponse(final String response, int id) {
                // An empty body, or one without dat, ends here and posts no event.
                if (!TextUtils.isEmpty(response)) {
                    UpdateVersionBean updateVersionBean = new Gson().fromJson(response, UpdateVersionBean.class);
                    UpdateVersionBean.Dat netBean = null;
                    if (updateVersionBean!=null){
                       netBean = updateVersionBean.dat;
                    }

                    if (netBean != null) {
                        try {
                            String link = netBean.androidPackageLink;
                            String patchLink = netBean.androidPatchLink;
                            // These fields are strings. parseBoolean is true only for "true",
                            // ignoring case, so "TRUE" counts and "yes" does not. A null field
                            // throws, which the catch below reports as UPDATE_REQUEST_FAILED.
                            boolean isLatest = Boolean.parseBoolean(netBean.isLatest.toLowerCase());
                            boolean isLarge = Boolean.parseBoolean(netBean.isLarge.toLowerCase());
                            // Stored before the version check, so these values are saved even when
                            // no update follows.
                            SharedPreferencesUtils.setsum(mainActivity, "APP_ID", netBean.appId);
                            SharedPreferencesUtils.setData(mainActivity, "APP_EN_US_NAME", netBean.enUs);
                            SharedPreferencesUtils.setData(mainActivity, "NEW_VERSION_NAME", netBean.androidVersion);
                            // Either flag ends the flow here with no prompt and no download.
                            if (isLatest || isLarge){
                                EventBus.getDefault().post(new MessageEvent("EBlatestVersion"));
                                return;
                            }

                            // The full package link is preferred, and the patch link is used only
                            // when it is null.
                            if (link == null) {
                                link = patchLink;
                            }
                            EventBus.getDefault().post(new MessageEvent("EBcurrentVersion"));
                            String newRemark = netBean.remark;
                            try {
                                // Any language other than "zh" gets the English remark. If reading
                                // the locale throws, checkLanguage returns "en".
                                if (AppUpdateUtils.checkLanguage().equals("zh")) {
                                    newRemark = netBean.remark;
                                } else {
                                    newRemark = netBean.enUsRemark;
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }


                            //0 显示提示框，1 直接下载
                            if (format == 0) {
                                AppUpdateUtils.showDialog(mainActivity, link, newRemark,netBean.androidVersion);
                            } else if (format == 1) {
                                AppUpdateUtils.download(link, mainActivity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new MessageEvent(ConstantAction.UPDATE_REQUEST_FAILED));
                        }
                    }
                }
            }
        });

    }

    /**
     * 判断系统的语言
     */
    private static String checkLanguage() {
        String cuLanguage = "";
        try {
            cuLanguage = Locale.getDefault().getLanguage();
        } catch (Exception e) {
            e.printStackTrace();
            cuLanguage = "en";
        }
        return cuLanguage;
    }

    private static String versionName;
    private static String serverName;
    /**
     * 显示更新弹框(下载apk)
     */
    private static void showDialog(final Context context, final String link, String content,String version) {
        //如果地址没有则什么都不执行
        if (link == null || link.isEmpty()) {
            // A null or empty link returns without posting any further event.
            return;
        }
        //如果允许自动更新
        if (SharedPreferencesUtils.getSplash(context,"EB_APP_AUTO_UPDATE")){
            // When auto update is enabled in preferences, the prompt is skipped and the same
            // permission check runs that the dialog's confirm action uses.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//判断是安卓8.0
                boolean hasInstallPermission = context.getPackageManager().canRequestPackageInstalls();
                if (hasInstallPermission) {//有安装权限
                    // The context must be an Activity, because download builds a ProgressDialog
                    // from it.
                    download(link, (Activity) context);
                } else {
                    EventBus.getDefault().post(new MessageEvent("updateRequestPermissions"));
                }
            } else {
                download(link, (Activity) context);
            }

            return;
        }

        // While a prompt object is held, further checks show nothing, so prompts do not stack.
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(context, R.style.CommonDialog, "V"+version, new UpdateDialog.OnDialogActionListener() {
                // A confirm runs the permission check and then the download. Any other dismissal
                // counts as a cancel.
                @Override
                public void onDismiss(Dialog dialog, boolean isPositiveAction) {
                    //判断用户是否点击了马上更新，否则认为是取消了更新
                    if (isPositiveAction) {
                            //判断安卓8.0以上的权限问题
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//判断是安卓8.0
                                boolean hasInstallPermission = context.getPackageManager().canRequestPackageInstalls();
                                if (hasInstallPermission) {//有安装权限
                                    download(link, (Activity) context);
                                } else {
                                    EventBus.getDefault().post(new MessageEvent("updateRequestPermissions"));
                                }
                            } else {
                                download(link, (Activity) context);
                            }
                    } else {
                        //点击了取消更新
                        EventBus.getDefault().post(new MessageEvent(ConstantAction.UPDATE_REQUEST_FAILED));
                    }
                    //关闭对话框消除
                    if (dialog!=null&&dialog.isShowing()){
                        dialog.dismiss();
                        // Clearing the field lets the next check build a fresh prompt.
                        if (!updateDialog.isShowing()){
                            updateDialog = null;
                        }
                    }
                }
            });
            updateDialog.setTitle(context.getString(R.string.check_version));
            updateDialog.show();
        }

    }


    /**
     * 开始下载apk文件
     *
     * @param link         文件下载地址
     * @param mainActivity 主页面对象
     */
    public static void download(String link, final Activity mainActivity) {
        // Created here but shown only on the first progress callback. It is not cancellable, so
        // the user cannot close it mid-download.
        pbarDialog = new ProgressDialog(mainActivity);
        pbarDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//水平进度条
        pbarDialog.setMessage(mainActivity.getString(R.string.update_download_progressing));
        pbarDialog.setCancelable(false);//不能取消

        //下载APK
        DownloadUtil.get().download(link, "download", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final File file) {
                handler.post(() -> {
                    // Success posts the same event as failure and cancel, so listeners get one
                    // signal that the update flow has ended.
                    EventBus.getDefault().post(new MessageEvent(ConstantAction.UPDATE_REQUEST_FAILED));

                    pbarDialog.dismiss();
                    // 打开安装包
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // 安卓7.0及以上使用FileProvider
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // 文件提供对象
                        Uri apkUri = FileProvider.getUriForFile(mainActivity, mainActivity.getPackageName() + ".custom.component.CustomFileProvider", file);
                        // Grants the installer read access to the content URI. The authority is
                        // the package name plus the provider suffix, and FileProvider needs a
                        // provider declared with that exact authority.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    } else {
                        // Before Android 7.0 a plain file URI is passed.
                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    }
                    // Checks that an app can take the intent before starting it, so a device
                    // without an installer gets a toast instead of ActivityNotFoundException.
                    if (mainActivity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        mainActivity.startActivity(intent);
                    } else {
                        Toast.makeText(mainActivity, "No app available to handle this action", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onDownloading(final int progress) {
                handler.post(() -> {
                    // show runs on every progress update, so the dialog appears with the first
                    // one.
                    pbarDialog.show();
                    pbarDialog.setProgress(progress);
                });
            }

            @Override
            public void onDownloadFailed() {
                handler.post(() -> {
                    // A failure shows a toast, closes the progress dialog and ends the flow with
                    // the failure event.
                    CustomToast.shortToast(mainActivity, R.string.update_download_failed);
                    pbarDialog.dismiss();
                    EventBus.getDefault().post(new MessageEvent(ConstantAction.UPDATE_REQUEST_FAILED));
                });
            }
        });
    }


    /**
     * 安装Apk
     */
    private static void installApk(Context context, File apk) {
        // The same install step as in download's success callback, but for a given file. A missing
        // file is only logged.
        if (apk.exists()) {
            Uri apkUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".custom.component.CustomFileProvider", apk);
            } else {
                apkUri = Uri.parse("file://" + apk.getAbsolutePath());
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 验证是否有应用可处理该跳转，避免崩溃
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }else {
                Toast.makeText(context,"No app available to handle this action",Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.e("安装", "APK 文件不存在");
        }
    }

}
