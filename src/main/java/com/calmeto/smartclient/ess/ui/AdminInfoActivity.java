/*
 * Shows the account avatar and lets the user replace it with a square image picked from the
 * gallery or camera. initData reads the "user_photo" extra and loads it into a round image view.
 * Tapping the more icon makes sure camera permission is held, then reveals a gallery/camera/cancel
 * panel. The picker's cropped Uri is resolved to a file path, checked against a 1 MB limit and
 * posted as a multipart file; the returned small-picture name is then sent in a second request
 * that edits the account, and on success the avatar is reloaded and a refresh event is posted.
 */
package com.calmeto.smartclient.ess.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.UploadImageBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.CircleTransform;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.FileSizeUtil;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.PermissionPageUtils;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.ConstantAction;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.github.gzuliyujiang.imagepicker.ActivityBuilder;
import com.github.gzuliyujiang.imagepicker.CropImageView;
import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.github.gzuliyujiang.imagepicker.PickCallback;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class AdminInfoActivity extends BaseActivity {
    private QMUISkinManager skinManager;
    public ImageView backIv;
    public TextView titleTv;
    ImageView adminImg;
    ImageView moreImageResurce;
    Button adminBtnGallery;
    Button adminBtnTakePhoto;
    Button adminCancel;
    ConstraintLayout select;
    public RxPermissions rxPermissions;
    /**
     * Set only by displayImage after the size check passes; uploadImg reads it, so uploadImg must
     * not run before a file has been accepted.
     */
    private File tempFile = null;
    /**
     * Starts as the intent extra, then is replaced by the upload response's small-picture name;
     * updateImage's success joins it onto the image host to build the reload URL.
     */
    private String userPhoto = "";
    /**
     * Kept in a field so its own confirm callback can dismiss it after opening the system
     * permission page.
     */
    private Dialog permissionDialog = null;



    /**
     * Both clicks go through onClickListener, which dispatches on the view id.
     */
    private void initOnListener(){
        findViewById(R.id.backMain).setOnClickListener(view -> onClickListener(view));
        findViewById(R.id.moreImageResurce).setOnClickListener(view -> onClickListener(view));
    }

    /**
     * Runs first in initData so that adminImg is bound before setAdminPic; otherwise setAdminPic's
     * null check would skip loading.
     */
    private void findViewId(){
        backIv = (ImageView)findViewById(R.id.backMain);
        titleTv = (TextView)findViewById(R.id.title_center_title_tv);
        adminImg = findViewById(R.id.admin_img);
        moreImageResurce = findViewById(R.id.moreImageResurce);
        select = findViewById(R.id.select);
        adminBtnGallery = findViewById(R.id.admin_btn_gallery);
        adminBtnTakePhoto = findViewById(R.id.admin_btn_take_photo);
        adminCancel = findViewById(R.id.admin_cancel);
        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_admin_info;
    }

    @Override
    protected void initData() {
        findViewId();
        Intent intent = getIntent();
        if (intent != null){
            Bundle extras = intent.getExtras();
            if (extras != null){
                try {
                    userPhoto = extras.getString("user_photo","");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        setAdminPic(userPhoto);
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The skin-aware factory is installed before super.onCreate so views inflated from then on
        // are skinned; a LayoutInflater accepts a factory only once.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    private void onClickListener(View view){
        if (view.getId() == R.id.backMain){
            finish();
        }else if (view.getId() == R.id.moreImageResurce){
            updateAvatar();
        }
    }

    /**
     * Without camera permission, an explanation dialog comes first; confirming starts the runtime
     * request. Granting opens the picker panel. Denying shows a second dialog whose confirm opens
     * the settings page and whose cancel shows a toast. The gallery option is also behind this
     * check, because the panel only appears afterwards.
     */
    private void updateAvatar(){
        if (PermissionPageUtils.lacksPermission(mContext, Manifest.permission.CAMERA)) {
            final CommonDialog commonDialog = new CommonDialog(mContext,
                    R.style.CommonDialog, this.getStringRes(R.string.modify_avatar_permissions), (dialog, confirm) -> {
                Utils.dismissDialog(dialog);
                if (confirm) {
                    rxPermissions
                            .request(Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if(granted) {
                                    showUpdateAvatarType();
                                }else {
                                    permissionDialog = new CommonDialog(mContext,
                                            R.style.CommonDialog, mContext.getResources().getString(R.string.permission_scan_pn),
                                            (dialog1, confirm1) -> {
                                                if (confirm1) {
                                                    PermissionPageUtils permissionPageUtils =
                                                            new PermissionPageUtils(mContext);
                                                    permissionPageUtils.jumpPermissionPage();
                                                    Utils.dismissDialog(permissionDialog);
                                                } else {
                                                    CustomToast.longToast(mContext, R.string.permission_camera_no_open);
                                                }
                                            });
                                    permissionDialog.show();
                                }
                            });
                }
            });
            commonDialog.show();
        }else {
            showUpdateAvatarType();
        }
    }

    /**
     * Listeners are reassigned on every call, which replaces the earlier ones. Both pick buttons
     * ask for cropping and report to cropCallback. The panel is hidden by cancel or after an
     * accepted image.
     */
    private void showUpdateAvatarType(){
        select.setVisibility(View.VISIBLE);
        adminBtnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePicker.getInstance().startGallery(AdminInfoActivity.this, true, cropCallback);
            }
        });
        adminBtnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePicker.getInstance().startCamera(AdminInfoActivity.this, true, cropCallback);
            }
        });
        adminCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select.setVisibility(View.GONE);
            }
        });

    }

    private final PickCallback cropCallback = new PickCallback() {
        @Override
        public void cropConfig(ActivityBuilder builder) {
            // Forces a single-touch, fixed 1:1 rectangle crop requested at 400×400 pixels.
            builder.setMultiTouchEnabled(false)
                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setRequestedSize(400, 400)
                    .setFixAspectRatio(true)
                    .setAspectRatio(1, 1);
        }

        @Override
        public void onCropImage(@NonNull Uri uri) {
            String imagePath = null;
            if (DocumentsContract.isDocumentUri(AdminInfoActivity.this, uri)){
                String docId = DocumentsContract.getDocumentId(uri);
                if ("com.android.providers.media.documents".equals(uri.getAuthority())){
                    String id = docId.split(":")[1];
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                }else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())){
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                }
            }else if ("content".equalsIgnoreCase(uri.getScheme())){
                imagePath = getImagePath(uri, null);
            }else if ("file".equalsIgnoreCase(uri.getScheme())){
                imagePath = uri.getPath();
            }
            displayImage(imagePath);
        }

        @Override
        public void onPermissionDenied(String[] deniedPermission, String action) {
        }
    };

    /**
     * Queries all columns and reads the DATA column of the first row. It returns null when the
     * cursor is null or empty, and closes any cursor it gets.
     */
    private String getImagePath(Uri uri, String selection){
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null){
            if (cursor.moveToFirst()){
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    private void displayImage(String uri){
        // Example: a 1.2 MB file is rejected with two toasts and the panel stays open, while a 0.8
        // MB file is stored and uploaded and the panel is hidden. Exactly 1.00 MB passes, because
        // the test is strictly greater.
        if (uri != null){
            File custom_portrait = new File(uri);
            // size type 3 = megabytes
            if (FileSizeUtil.getFileOrFilesSize(uri, 3)>1.00) {
                Toast.makeText(getApplicationContext(), R.string.permission_change_photo_no_access, Toast.LENGTH_SHORT).show();
                Toast.makeText(AdminInfoActivity.this, "文件不能超过1M", Toast.LENGTH_SHORT).show();
            } else {
                tempFile = custom_portrait;
                uploadImg();
                select.setVisibility(View.GONE);
            }
        }else {
            Toast.makeText(AdminInfoActivity.this, getString(R.string.add_project_get_image_failed_retry), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, resultData);
    }



    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(savedInstanceState, outPersistentState);
    }

    private void uploadImg() {
        // Posts tempFile as multipart field "file" under its own name to the upload URL with the
        // thumbnail flag. A loading dialog and isUpload cover the request. On success the
        // small-picture name is stored and passed to updateImage, so the two requests chain.
        String tokenUrl = VertifyUtils.getFileUploadUrl(mContext, "&action=uploadImg&thumbnail=true");
        L.e(String.format("fileName=%s", tempFile.getName()));
        Log.e("TAG", "uploadImg: "+tokenUrl);
        OkHttpUtils.post()
                .addFile("file", tempFile.getName(), tempFile)
                .url(tokenUrl)
                .build()
                .execute(new ServerJsonGenericsCallback<UploadImageBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        Utils.showDialog(baseDialog);
                        isUpload = true;
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        Utils.dismissDialog(baseDialog);
                        isUpload = false;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        CustomToast.shortToast(mContext,R.string.upload_failed);
                    }

                    @Override
                    public void onServerRspSuccess(UploadImageBean response, int id) {
                        String pic = response.picSmall;
                        userPhoto = pic;
                        Log.e("TAG", "onServerRspSuccess: "+pic);
                        updateImage(pic);
                        CustomToast.longToast(mContext, R.string.upload_image);
                    }

                    @Override
                    public void onServerRspException(Rsp rsp, int id) {
                        L.e(String.format("err:%s,desc；%s", rsp.err, rsp.desc));
                    }
                });
    }


    /**
     * The guard tests the userPhoto field rather than url, so nothing loads while userPhoto is
     * empty. The white placeholder/error drawable is used under the daytime green skin, otherwise
     * the default one. fit() scales the image to the view and CircleTransform makes it round.
     */
    private void setAdminPic(String url){
        if (!TextUtils.isEmpty(userPhoto) && adminImg != null) {
            if (Utils.isSkinDaytimeGreen(mContext)){
                Picasso.with(mContext).load(url)
                        .placeholder(com.selrivia.frame10.R.drawable.ic_default_image_white)
                        .error(com.selrivia.frame10.R.drawable.ic_default_image_white)
                        .fit()
                        .transform(new CircleTransform(mContext))
                        .into(adminImg);
            }else {
                Picasso.with(mContext).load(url)
                        .placeholder(com.selrivia.frame10.R.drawable.ic_default_image)
                        .error(com.selrivia.frame10.R.drawable.ic_default_image)
                        .fit()
                        .transform(new CircleTransform(mContext))
                        .into(adminImg);

            }
        }
    }


    // 上传头像
    private void updateImage(String photo) {
        // The photo name is formatted into the editAccount action and sent as a GET. Success
        // reloads the avatar from the image host plus userPhoto, shows a toast and posts
        // ADMIN_MSG_REFERSH on EventBus for any subscribers. A server-side error is shown using
        // the message from Utils.getErrMsg.
        String params = Misc.printf2Str("&action=editAccount&photo=%s", photo);
        String url = VertifyUtils.getHttpUrl(mContext, params);
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build()
                .execute(new ServerJsonGenericsCallback<String>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        Utils.showDialog(baseDialog);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        Utils.dismissDialog(baseDialog);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        CustomToast.longToast(mContext, R.string.upload_failed);
                    }

                    @Override
                    public void onServerRspSuccess(String response, int id) {
                        setAdminPic("https://img.monitor.example/"+userPhoto);
                        CustomToast.longToast(mContext, R.string.update_pic_succ);
                        EventBus.getDefault().post(new MessageEvent(ConstantAction.ADMIN_MSG_REFERSH));
                    }

                    @Override
                    public void onServerRspException(Rsp rsp, int id) {
                        CustomToast.longToast(mContext, Utils.getErrMsg(mContext,rsp));
                    }
                });
    }


    @Override
    public void onStart() {
        super.onStart();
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

    /**
     * True only while the upload request is in flight, from onBefore to onAfter.
     */
    boolean isUpload = false;
    private boolean isH5View = false;
    private boolean isMainUI = false;
    protected void setIsH5View(boolean isH5View) {
        this.isH5View = isH5View;
    }
    protected void setIsMainUI(boolean isMainUI){
        this.isMainUI = isMainUI;
    }

    @Override
    protected void onResume() {
            // On API level 35 and above the status bar is set to white with dark icons through
            // SkinResUtils. Older versions use the base class's initImmersionBar. Both run before
            // super.onResume.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                int statusBarColor = ContextCompat.getColor(this, R.color.white);
                SkinResUtils.setColor(this,statusBarColor,true);
                SkinResUtils.setLightStatusBars(this, true);
            }else {
                initImmersionBar();
            }
        super.onResume();
    }

}
