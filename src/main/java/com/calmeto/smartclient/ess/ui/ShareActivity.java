/*
 * Shows a share screen with a QR code and the app version, and lets the user copy the download URL
 * or save the screen as an image. initData builds the URL from the stored app name and app id,
 * then draws the QR bitmap from it. The click handler either puts that URL on the clipboard or
 * goes through a storage-permission flow that ends in saveScreenshot. saveScreenshot hides the
 * title bar and buttons, captures main_layout from its drawing cache, saves it and restores the
 * views. The QMUI skin manager is registered only between onStart and onStop.
 */
package com.calmeto.smartclient.ess.ui;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.helpandfeedback.activity.SavePhoto;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.AppUpdateUtils;
import com.calmeto.smartclient.ess.utils.AppUtils;
import com.calmeto.smartclient.ess.utils.PermissionPageUtils;
import com.calmeto.smartclient.ess.utils.PermissionUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.ConstantData;
import com.calmeto.smartclient.ess.zxing.QRCodeGenerator;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class ShareActivity extends BaseActivity {

    LinearLayout downloadQRcodeLl,copyLinkLl;

    /**
     * Both storage permissions are checked and requested together by requestPermission; index 0 is
     * read, index 1 is write.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    View titleLl;
    TextView titleTv;
    ImageView backIv;
    ImageView QRcodeImg;
    TextView versionTv;

    CommonDialog commonDialog;
    public static boolean isSaved = false;//判断是否保存成功
    /**
     * Stops a second save within one click: requestEach reports each permission on its own, so
     * when both are granted saveScreenshot runs twice and only the first call saves. The click
     * handler resets it to false.
     */
    boolean isSave = false;
    RxPermissions rxPermissions;

    /**
     * Built in initData and reused by the copy-link action, so it is null until initData has run.
     */
    String shareUrl;


    @Override
    protected int initLayout() {
        return R.layout.activity_share;
    }

    private void initOnListener() {
        // Both rows go to the same handler, which tells them apart by view id.
        findViewById(R.id.download_qrcode).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.copy_link).setOnClickListener(view -> onClickListener(view));
    }

    private void findViewId() {
        titleTv = (TextView) findViewById(R.id.title_center_title_tv);
        backIv = (ImageView) findViewById(R.id.title_left_iv);
        QRcodeImg = (ImageView) findViewById(R.id.qr_code_image);
        versionTv = (TextView) findViewById(R.id.tv_version_number);
        titleLl = findViewById(R.id.title_layout);
        downloadQRcodeLl = findViewById(R.id.download_qrcode);
        copyLinkLl = findViewById(R.id.copy_link);
        initOnListener();
    }

    @Override
    protected void initData() {
        findViewId();
        titleTv.setText(R.string.share);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        AppUpdateUtils.getVersionCode(ShareActivity.this, 2);
        rxPermissions = new RxPermissions(ShareActivity.this);
        int appId = SharedPreferencesUtils.getsum(mContext, "APP_ID");
        String appEnUsName = SharedPreferencesUtils.getData(mContext, "APP_EN_US_NAME");
        versionTv.setText("V" + AppUtils.getVersionName(mContext));

        //自己生成的二维码
        int color = Color.parseColor("#83B4FF");

        // The constant is a format string filled with the stored English app name and then the app
        // id; the same URL is encoded in the QR code and copied by the copy-link row.
        shareUrl = String.format(ConstantData.SHARE_APP_DPAMLOAD_URL, appEnUsName, appId);
        Bitmap bitmap = QRCodeGenerator.generateQRCode(shareUrl, 400,
                8, color, 40);
        // If generation returns null the image view keeps whatever the layout gave it.
        if (bitmap != null) {
            QRcodeImg.setImageBitmap(bitmap);
        }


    }

    private QMUISkinManager skinManager;
    private View mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // The skin-aware inflater factory must be installed before super.onCreate inflates any
        // view, because a LayoutInflater accepts a factory only once.
        LayoutInflaterCompat.setFactory2(inflater, new QMUISkinLayoutInflaterFactory(this, inflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
        // Looked up after super.onCreate; saveScreenshot captures this view, so a null here makes
        // saving fail.
        mainLayout = findViewById(R.id.main_layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering only while started lets skin changes restyle the visible views; onStop
        // undoes it.
        if (skinManager != null) {
            skinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }

    void onClickListener(View view) {

        if (view.getId() == R.id.download_qrcode) {
            /**
             * Android 10 及以上且非传统存储模式时直接保存到相册
             */
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (Environment.isExternalStorageLegacy()) {
                    requestPermission();
                } else {
                    saveScreenshot();
                }
            } else {
                requestPermission();
            }

            // Runs after a direct save has already finished, or before the asynchronous permission
            // callbacks fire, so each new click starts with saving allowed.
            isSave = false;
        } else if (view.getId() == R.id.copy_link) {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies the URL built in initData as plain text.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Copied Text", shareUrl));

            CustomToast.longToast(mContext, R.string.copy_link_success);
        }

    }

    private void requestPermission() {
        // With both permissions already granted it saves at once; otherwise an explanation dialog
        // comes first, and the system request follows only if the user confirms.
        if (!PermissionUtils.verifyPermissions(mContext, PERMISSIONS[0], PERMISSIONS[1])) {
            new CommonDialog(mContext, R.style.CommonDialog, getString(R.string.permission_request_download_qrcode), (dialog, confirm) -> {
                Utils.dismissDialog(dialog);
                if (confirm) {
                    rxPermissions.requestEach(PERMISSIONS[0], PERMISSIONS[1])
                            .subscribe(permission -> {
                                if (permission.granted) {
                                    saveScreenshot();
                                } else {
                                    // The denial dialog is created once and reused; if both
                                    // permissions are denied it is shown once per denial result.
                                    if (commonDialog == null)
                                        commonDialog = new CommonDialog(mContext, R.style.CommonDialog, getString(R.string.permission_request_extral_storage), ((dialog1, confirm1) -> {
                                            Utils.dismissDialogSilently(dialog1);
                                            if (confirm1) {
                                                PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mContext);
                                                // Confirming opens the permission settings page so
                                                // the user can grant storage access by hand.
                                                permissionPageUtils.jumpPermissionPage();
                                            } else {
                                                dialog1.dismiss();
                                            }
                                        }));
                                    commonDialog.show();
                                }
                            });
                } else {
                    dialog.dismiss();
                }
            }).show();
        } else {
            saveScreenshot();
        }
    }

    private void saveScreenshot() {

        // Hides the title bar and buttons so the saved image holds only the QR area and version;
        // they are shown again at the end.
        hideOtherViews();

        mainLayout.setDrawingCacheEnabled(true);
        // The cache bitmap is copied before caching is turned off, because disabling the cache
        // releases that bitmap.
        Bitmap screenShot = Bitmap.createBitmap(mainLayout.getDrawingCache());
        mainLayout.setDrawingCacheEnabled(false);
        if (!isSave) {
            SavePhoto.saveBitmap(mContext, screenShot, "SmartEssAppShareQRcode");
            // isSaved is read after saveBitmap returns, so the success toast appears only when
            // that flag is true at this point.
            if (isSaved) {
                CustomToast.shortToast(mContext, R.string.dowsload_qrcode_success);
            }
        }
        isSave = true;

        showOtherViews();
    }

    private void hideOtherViews() {
        // INVISIBLE keeps the title's space in the layout, while GONE removes the buttons' space
        // entirely.
        titleLl.setVisibility(View.INVISIBLE);
        downloadQRcodeLl.setVisibility(View.GONE);
        copyLinkLl.setVisibility(View.GONE);
    }

    private void showOtherViews() {
        titleLl.setVisibility(View.VISIBLE);
        downloadQRcodeLl.setVisibility(View.VISIBLE);
        copyLinkLl.setVisibility(View.VISIBLE);
    }


}
