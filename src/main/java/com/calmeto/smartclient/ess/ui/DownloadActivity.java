/*
 * Drives an in-app update. It shows a loading dialog, reads an update URL from the launching
 * intent, and on Android 8 and later first checks that the app may install unknown packages; if
 * not, a confirm dialog sends the user to system settings. startDownload then hands the URL to
 * AppUpdateUtils.download, or calls AppUpdateUtils.getVersionCode when no URL came. downloadFile
 * saves an APK under external storage and mirrors progress in a notification, then checkAndInstall
 * and installApk open the system installer. EventBus messages reporting a failed update request or
 * the latest version close the screen.
 */
package com.calmeto.smartclient.ess.ui;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.ui.base.AppManager;
import com.calmeto.smartclient.ess.utils.AppUpdateUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.ConstantAction;
import com.calmeto.smartclient.ess.utils.constant.ConstantData;
import com.yiyatech.utils.newAdd.BigToast;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DownloadActivity extends AppCompatActivity {

    /**
     * Storage permissions are checked together in initData, with index 0 for read and index 1 for
     * write; onRequestPermissionsResult looks only at the first result.
     */
    public static String[] permissionsREAD = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private DownloadActivity mContext;
    private CustomProgressDialog baseDialog;
    private Notification mNotification;
    /**
     * Source of the APK for downloadFile; while it is null, downloadFile only creates the folder
     * and starts no request.
     */
    private String updateFileUrl = null;
    /**
     * Absolute path of the finished download, set in onResponse; installApk does nothing while it
     * is null.
     */
    private String apkPath = null;
    /**
     * Request code for the unknown-sources settings screen, matched in onActivityResult.
     */
    private int INSTALL_PERMISS_CODE = 1212;
    private String updateUrl = null;

    /**
     * Notification channel used on Android 8 and later; notifyUser creates it on every progress
     * update and installApk deletes it again.
     */
    private String channelID = "1010";
    private String channelName = "SmartClient_channel";
    private NotificationManager mNotificationManager;
    private NotificationChannel mNotificationChannel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

        mContext = this;

        baseDialog = new CustomProgressDialog(mContext, getString(R.string.loading), R.drawable.frame);
        initData();
    }

    /**
     * The dialog is shown and EventBus registered before any download starts, so a result event
     * can already dismiss the dialog. mNotificationManager must be set here before notifyUser or
     * installApk runs.
     */
    public void initData() {
        Utils.showDialog(baseDialog);
        EventBus.getDefault().register(this);

        updateUrl = getIntent().getStringExtra(ConstantData.UPDATE_URL);
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        int hasReadSDStorage = ContextCompat.checkSelfPermission(mContext, permissionsREAD[0]);
        int hasWriteSDStorage = ContextCompat.checkSelfPermission(mContext, permissionsREAD[1]);
        // Storage permission is only requested on API 23 to 32, and the code below goes ahead
        // without waiting for the user's answer.
        if ((hasReadSDStorage != PackageManager.PERMISSION_GRANTED || hasWriteSDStorage != PackageManager.PERMISSION_GRANTED)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, permissionsREAD, 123);
        }


        // From Android 8, installing an APK needs the per-app unknown-sources grant. Without it
        // the user is sent to settings, and the download waits for onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                startDownload(updateUrl, 1);
            } else {//请求安装未知应用來源的權限
                toInstallPermissionSettingIntent();
            }
        } else {
            startDownload(updateUrl, 1);
        }

    }

    /**
     * A non-empty URL is downloaded directly. A null or empty one makes AppUpdateUtils look up the
     * version instead, with isAuto passed along: 1 from initData and onActivityResult, 0 after a
     * granted permission result.
     */
    public void startDownload(String updateUrl, int isAuto) {

        if (!TextUtils.isEmpty(updateUrl)) {
            AppUpdateUtils.download(updateUrl, this);
        } else {
            AppUpdateUtils.getVersionCode(this, isAuto);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData; without it EventBus would keep delivering events to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
        Utils.dismissDialog(baseDialog);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 123 matches the storage request in initData. A denied or missing first result only
        // shows a toast and does not stop the update.
        if (requestCode == 123) {//权限请求
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    if (grantResults[0] != 0) {
                        CustomToast.longToast(mContext, R.string.permission_read_write);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomToast.longToast(mContext, R.string.permission_read_write);
                }
            }
        } else if (requestCode == 456) {//安装未知来源应用权限请求
            try {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startDownload(updateUrl, 0);
                } else {
                    toInstallPermissionSettingIntent();
                }
            } catch (Exception e) {
                e.printStackTrace();
                toInstallPermissionSettingIntent();
            }


        }
    }

    public void downloadFile() {
        // Files go into a SmartClientEss folder at the root of external storage, created on first
        // use; a mkdirs failure is only logged.
        String currentApkPath = Environment.getExternalStorageDirectory() + File.separator + "SmartClientEss" + File.separator;
        try {
            File file = new File(currentApkPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (updateFileUrl != null) {

            OkHttpUtils.get().url(updateFileUrl)
                    .build()
                    .execute(new FileCallBack(currentApkPath, "SmartClient.apk") {


                        @Override
                        public void onBefore(Request request, int id) {
                            super.onBefore(request, id);
                            CustomToast.longToast(mContext, R.string.update_download_start);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            CustomToast.longToast(mContext, R.string.update_download_failed);
                        }

                        @Override
                        public void inProgress(float progress, long total, int id) {
                            super.inProgress(progress, total, id);
                            try {
                                // The callback reports progress as a fraction; for example, 0.457
                                // becomes (int) 45.7 = 45 percent.
                                int progressInt = (int) (100 * progress);
                                notifyUser(progressInt);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            // installApk reads this path, so it must be stored before
                            // checkAndInstall runs.
                            apkPath = response.getAbsolutePath();

                            CustomToast.longToast(mContext, R.string.update_download_finish);
                            checkAndInstall();
                        }

                    });
        }
    }

    /**
     * Builds and posts a progress notification: on Android 8 and later through the channel with id
     * 0x1234, and below that through NotificationCompat with id 0. Because the id stays fixed,
     * each call replaces the previous notification.
     */
    private void notifyUser(int progressInt) throws Exception {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (mNotificationChannel == null) {
                    mNotificationChannel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH);
                }
                mNotificationChannel.enableLights(true);
                mNotificationChannel.setLightColor(Color.GREEN);
                mNotificationChannel.setShowBadge(true);
                mNotificationManager.createNotificationChannel(mNotificationChannel);
            }
            Notification.Builder builder = new Notification.Builder(getApplicationContext(), channelID);
            // Keeps each replaced progress update on the high-importance channel from alerting
            // again.
            builder.setOnlyAlertOnce(true);
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText(mContext.getString(R.string.update_download_progressing))
                    .setAutoCancel(true);
            // Only values from 1 to 100 draw a determinate bar. A value of 0, or an out-of-range
            // one such as 120, calls setProgress(0, 0, false), which shows no bar.
            if (progressInt > 0 && progressInt <= 100) {
                builder.setProgress(100, progressInt, false);
            } else {
                builder.setProgress(0, 0, false);
            }

            notification = builder.build();

            mNotificationManager.notify(0x1234, notification);
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, (Notification) null);
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(getString(R.string.app_name_ess));
            if (progressInt > 0 && progressInt <= 100) {
                builder.setProgress(100, progressInt, false);
            } else {
                builder.setProgress(0, 0, false);
            }
            builder.setAutoCancel(true);
            mNotification = builder.build();
            mNotificationManager.notify(0, mNotification);
        }


    }

    /**
     * Checks the install grant again at install time; without the grant the settings dialog
     * appears instead of the installer.
     */
    public void checkAndInstall() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                installApk();//有权限
            } else {
                toInstallPermissionSettingIntent();
            }
        } else {
            installApk();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the unknown-sources settings screen. RESULT_OK, or a grant that
        // canRequestPackageInstalls now reports, restarts the download; anything else closes the
        // activity.
        if (requestCode == INSTALL_PERMISS_CODE) {
            L.e("测试startDownload》》》》》》》》》》》》》onActivityResult");
            if (resultCode == RESULT_OK) {
                startDownload(updateUrl, 1);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getPackageManager().canRequestPackageInstalls()) {
                    startDownload(updateUrl, 1);
                } else {
                    finish();
                }
            }

        }
    }

    /**
     * 开启未知来源安装包权限
     */
    private void toInstallPermissionSettingIntent() {
        try {
            // Confirming opens the system unknown-sources page for this package and waits for
            // onActivityResult. Cancelling dismisses BigToast and finishes the activity.
            CommonDialog wxCodeDialog = new CommonDialog(mContext, R.style.CommonDialog, getString(R.string.install_unknow_resource_permissions), (dialog, confirm) -> {
                Utils.dismissDialogSilently(dialog);
                if (confirm) {
                    CustomToast.longToast(mContext, R.string.permission_install_unknow_resource);

                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    startActivityForResult(intent, INSTALL_PERMISS_CODE);
                } else {
                    BigToast.dismiss();
                    finish();
                }
            });

            wxCodeDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Does nothing until a finished download has set apkPath.
     */
    public void installApk() {
        if (apkPath != null) {
            File file = new File(apkPath);
            Uri data;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // From Android 7 a file URI can't be handed to another app, so the APK is shared
            // through the FileProvider authority with a temporary read grant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本大于等于7.0
                // 生成文件的uri
                data = FileProvider.getUriForFile(getApplicationContext(), "com.calmeto.smartclient.ess.fileprovider", file);
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // 给目标文件一个临时的读权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // 设置生成的文件的类型
                intent.setDataAndType(data, "application/vnd.android.package-archive");
            } else {//小于7.0
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // Clears all of this app's notifications, including the progress one, before the
            // installer opens, and removes the channel on Android 8 and later.
            mNotificationManager.cancelAll();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mNotificationManager.deleteNotificationChannel(channelID);
            }

            startActivity(intent);

        }
    }

    /**
     * Only the two messages below are acted on; any other message is ignored.
     */
    @Subscribe
    public void onError(MessageEvent messageEvent) {
        if (ConstantAction.UPDATE_REQUEST_FAILED.equals(messageEvent.getMessage())) {
            Utils.dismissDialog(baseDialog);
            finish();
        } else if ("EBlatestVersion".equals(messageEvent.getMessage())) {
            Utils.dismissDialog(baseDialog);
            CustomToast.shortToast(AppManager.getCurrentActivity(), R.string.soft_update_no);

            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }

}
