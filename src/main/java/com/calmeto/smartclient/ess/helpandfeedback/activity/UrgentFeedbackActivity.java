/*
 * Shows the WeChat ID and QR code for urgent feedback, both fetched from the feedback server, and
 * saves the QR bitmap to storage. queryQRCode asks for the consult parameters, writes the WeChat
 * ID into the text view and passes the image URL to loadQRCode. Picasso then downloads the image
 * into a Target that saves it, at most once per process through the static isSaved flag, and
 * displays it. On Android 10 and above without legacy external storage, loading starts at once. On
 * older setups it waits for the storage-permission dialogs, and the same branch is reused for the
 * long-press save and the reload button.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.component.CommonDialog;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.UrgentFeedBackBean;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.UserInfo;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.PermissionPageUtils;
import com.calmeto.smartclient.ess.helpandfeedback.activity.utils.Utils;
import com.calmeto.smartclient.ess.utils.PermissionUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class UrgentFeedbackActivity extends MyBaseActivity {

    TextView titleTv;
    ImageView weChartIv;
    TextView weChartTv;
    TextView refreshTv;

    CommonDialog tipsDialog;
    RxPermissions rxPermissions;

    //user
    private UserInfo userInfo;

    /**
     * Static, so it is shared by every instance and stays true for the life of the process once a
     * bitmap has been handed to SavePhoto.
     */
    public static boolean isSaved = false;

    CommonDialog commonDialog;

    /**
     * Set from each successful query response; loadQRCode does nothing while it is empty.
     */
    private String qrCodeUrl = null;

    /**
     * Picasso keeps only a weak reference to a Target, so the field holds it strongly until the
     * bitmap callback arrives.
     */
    private Target qrCodeTarget;

    private QMUISkinManager skinManager;

    /**
     * The read and write storage permissions, checked and requested as a pair.
     */
    String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private void initOnListener(){
        // right_tv is the title bar's refresh button, which reloads the QR code.
        findViewById(R.id.right_tv).setOnClickListener(v ->  clickListener(v));
        findViewById(R.id.back).setOnClickListener(v -> onClickListener(v));
    }

    private void findViewId(){
        titleTv = findViewById(R.id.title_center_tv);
        weChartIv = findViewById(R.id.wechart_iv);
        weChartTv = findViewById(R.id.wechart_tv);
        refreshTv = findViewById(R.id.right_tv);

        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_urgent_feed_back_layout;
    }

    @Override
    protected void initData() {
        findViewId();

        Intent intent = getIntent();
        if(intent != null){
            Bundle bundle = intent.getExtras();
            if(bundle != null) {
                userInfo = bundle.getParcelable("USER_FEED_BACK");
            }
        }

        rxPermissions = new RxPermissions(this);

        titleTv.setText(R.string.fb_quick_feedback_tips1);
        // The right title view is repurposed as a visible reload button.
        refreshTv.setVisibility(View.VISIBLE);
        refreshTv.setText(R.string.reflesh);

        // Android 10 及以上且未使用旧版外部存储时不用申请存储权限
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()){
            queryQRCode();
        }else{
            //需要动态获取权限
            requestPermission();
        }

        // Returning false leaves the long press unconsumed.
        weChartIv.setOnLongClickListener(v -> {
            savePic();
            return false;
        });
    }

    /**
     * 动态获取权限
     */
    private void requestPermission(){
        // If both permissions are already granted, the code loads directly. Otherwise it first
        // shows an explanation dialog, and cancelling that dialog loads nothing.
        if(!PermissionUtils.verifyPermissions(mContext,PERMISSIONS[0],PERMISSIONS[1])){

            new CommonDialog(mContext, R.style.CommonDialog,
                    getString(R.string.permission_request_extral_storage_new),
                    (dialog, confirm) -> {
                Utils.dismissDialog(dialog);

                if(confirm){
                    // requestEach emits one result per permission name, so the branch below runs
                    // once for each of the two permissions.
                    rxPermissions.requestEach(PERMISSIONS[0],PERMISSIONS[1]).subscribe(permission -> {
                        if(permission.granted){
                            queryQRCode();
                        }else {
                            // After a denial, confirming still tries the load without the
                            // permission, while declining opens the system permission page for
                            // this app.
                            commonDialog = new CommonDialog(mContext, R.style.CommonDialog,
                                    getString(R.string.permission_request_extral_storage),
                                    (dialog1, confirm1) -> {
                                Utils.dismissDialog(dialog1);
                                if(confirm1){
                                    queryQRCode();
                                }else {
                                    new PermissionPageUtils(mContext).jumpPermissionPage();
                                }
                            });
                            commonDialog.show();
                        }
                    });
                }else {
                    dialog.dismiss();
                }
            }).show();
        }else {
            queryQRCode();
        }
    }

    @Override
    protected void initImmersionBar() {
        setInitImmersionBar(userInfo);
    }

    private void clickListener(View view){
        int id = view.getId();
        // Reloading fetches the parameters again and downloads the image again without using the
        // cache.
        if (id == R.id.right_tv) {
            //重新加载
            queryQRCode();
        } else if (id == R.id.wechart_iv) {
            showDialog();
        }
    }

    /**
     * Once a bitmap has been saved, this only shows the saved tip. Otherwise it reruns the load
     * path, because saving happens in the Picasso callback.
     */
    private void savePic(){
        if(isSaved){
            CustomToast.shortToast(mContext,R.string.svae_pic_tips_succ);
            return;
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()){
            queryQRCode();
        }else{
            //需要动态获取权限
            requestPermission();
        }
    }

    private void showDialog(){
        tipsDialog = new CommonDialog(mContext, R.style.CommonDialog,
                getString(R.string.title_save_sale_qrcode),
                (dialog, confirm) -> {
            // Cancelling the dialog does nothing, and the dialog is not dismissed by this
            // callback.
            if(confirm){
                savePic();
            }
        });
        tipsDialog.show();
    }

    /**
     * 查询二维码
     */
    private void queryQRCode(){
        // The action has no parameters besides the token that getCFBUrl adds.
        String s = Misc.printf2Str("&action=consultParam/getParam");
        String url = NetUtils.getCFBUrl(mContext,s,userInfo.getToken());

        L.d(url);

        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int i) {
                super.onBefore(request, i);
                Utils.showDialog(baseDialog);

                // Formats the label with an empty ID so the text shown before loading leaves out
                // the previous WeChat ID.
                weChartTv.setText(String.format(getStringRes(R.string.cfb_urgent_feedback_wechart),""));
            }

            @Override
            public void onAfter(int i) {
                super.onAfter(i);
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onResponse(String response, int code) {
                UrgentFeedBackBean bean = null;
                // Unparsable JSON is logged and reported with a toast. A bean with a non-zero err shows the server
                // message, and an empty body or a missing dat changes nothing on screen.
                if(!TextUtils.isEmpty(response)){
                    try {
                        bean = new Gson().fromJson(response,UrgentFeedBackBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        CustomToast.shortToast(mContext,R.string.we_chart_load_failed);
                    }

                    if(bean != null){
                        if(bean.err == 0){
                            UrgentFeedBackBean.DatBean datBean = bean.dat;
                            if(datBean != null){
                                // The WeChat ID and the image URL come from the same dat object,
                                // so the label and the image are updated together.
                                weChartTv.setText(String.format(getStringRes(R.string.cfb_urgent_feedback_wechart),datBean.wechat));
                                qrCodeUrl = datBean.qrCodeUrl;
                                //加载图片
                                loadQRCode();
                            }
                        }else {
                            CustomToast.longToast(mContext, Utils.getErrMsg(mContext,bean.err,bean.desc));
                        }
                    }
                }

            }

            @Override
            public void onError(Call call, Exception e, int i) {
                CustomToast.shortToast(mContext,R.string.we_chart_load_failed);
            }
        });

    }

    /**
     * Returns early without a context or a URL, so a response without qrCodeUrl never starts a
     * download.
     */
    private void loadQRCode(){
        if(mContext == null){
            return;
        }

        if(TextUtils.isEmpty(qrCodeUrl)){
            return;
        }

        // Both cache policies are set to NO_CACHE, so every call downloads a fresh image instead
        // of reusing an earlier one.
        Picasso.with(mContext).load(qrCodeUrl)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .placeholder(R.drawable.pic_load_before)
                .error(R.drawable.pic_load_failed)
                .into(qrCodeTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                        // The flag is set before saving, so no later load in this process saves
                        // again.
                        if (!isSaved){
                            isSaved = true;

                            SavePhoto.saveBitmap(mContext, bitmap, "calmetoQCode");
                        }
                        L.i("保存紧急联系 二维码");

                        // The bitmap is always displayed, whether or not it was saved on this
                        // load.
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);

                        try{
                            weChartIv.setImageDrawable(drawable);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        // A failed download shows a toast and leaves the image view as it was,
                        // since this callback ignores errorDrawable.
                        CustomToast.shortToast(mContext,R.string.we_chart_load_failed);
                        L.d(mContext.getPackageName() + ",error : >> Picasso  >> onBitmapFailed");
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }

                });
    }

    /**
     * Bound only to the back button, so it always finishes the activity.
     */
    private void onClickListener(View view){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The skin inflater factory is installed before super.onCreate so that it is in place
        // before any view is inflated; a LayoutInflater accepts only one factory.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater,new QMUISkinLayoutInflaterFactory(this,layoutInflater));

        super.onCreate(savedInstanceState);

        skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 在 Activity 中注册
        if(skinManager != null){
            skinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 在 Activity 中注销
        if(skinManager != null){
            skinManager.unRegister(this);
        }
    }
}
