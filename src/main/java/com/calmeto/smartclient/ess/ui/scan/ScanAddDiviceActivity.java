/*
 * Runs a live barcode scanner in a full-screen RemoteView and accepts only codes that
 * OtherUtils.isPnCode approves as a device PN. Each accepted PN is routed by the launching
 * intent's flags. With the unbind flag it goes to a server lookup of the bound user. Otherwise it
 * either opens the add-device info page or, when opened from the home page, returns to the caller
 * as result extra "pn". A gallery image can be decoded instead through onActivityResult and
 * follows the same routing. On creation the screen also asks the server whether the beginner guide
 * was seen, and shows it once. Every RemoteView lifecycle call is forwarded from the matching
 * activity callback.
 */
package com.calmeto.smartclient.ess.ui.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.BindUserByCollectBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.MyDialogFragment;
import com.calmeto.smartclient.ess.custom.component.UnbindDevDialog;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.ui.h5.AddDeviceInfoH5Activity;
import com.calmeto.smartclient.ess.ui.h5.AddDevicePnH5Activity;
import com.calmeto.smartclient.ess.ui.h5.DeviceUnbindH5Activity;
import com.calmeto.smartclient.ess.utils.OtherUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.selrivia.frame10.frame.FrameApplication;
import com.selrivia.frame10.util.LocaleHelper;
import com.yiyatech.utils.ext.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanAddDiviceActivity extends AppCompatActivity {
    /**
     * Request code for the gallery pick started in setPictureScanOperation; onActivityResult only
     * decodes results carrying this code.
     */
    public static final int REQUEST_CODE_PHOTO = 0X1113;

    private RemoteView remoteView;

    private ImageView backBtn;
    private ImageView flushBtn;


    /**
     * Static handle to the latest instance, set in onCreate; onDestroy clears it only if it still
     * points at the instance being destroyed, so a newer instance is not cleared.
     */
    public static Activity mActivityContext;


    // Intent extra key for the scanned PN.
    public static final String SCAN_RESULT = "scanResult";
    private static final String TAG = "DefinedActivity";
    /**
     * Side of the square viewfinder in dp; onCreate multiplies it by the display density to get
     * pixels.
     */
    final int SCAN_FRAME_SIZE = 240;
    int mScreenWidth;
    int mScreenHeight;
    LinearLayout openPictureRl;
    private ImageView imgBtn;

    //新手引导
    private final static String guidePageName = "scan_device";

    private LinearLayout manualInputBtn;
    private String id_2;
    private String dislist;
    private Context mContext;
    private FrameLayout frameLayout;
    private Handler handler = new Handler();
    /**
     * Static so the three-second toast throttle is shared across instances; the scan callback
     * fires for many frames in a row, and without this flag a non-PN code would stack a toast per
     * frame.
     */
    private static boolean isShowToast;
    /**
     * Index 0 is shown after the light is switched on, index 1 after it is switched off.
     */
    private int[] img = {R.drawable.flashlight_on, R.drawable.flashlight_off};

    boolean isGoBack = false;
    private boolean isMain = false; // 是否从首页进入
    private boolean isCheckUnbind = false; // 是否查询解绑
    /**
     * Becomes true once this screen has navigated away after an unbind lookup; checkPnUnbind and
     * showdialog return early when it is set, so repeated scan frames or late responses cannot
     * open a second page.
     */
    private boolean isUnbind;
    /**
     * Kept so showdialog can tell whether a dialog is already on screen and avoid stacking a new
     * one for every scan frame.
     */
    private UnbindDevDialog commonDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_add_dev_capture);
        frameLayout = findViewById(R.id.rim);
        mActivityContext = this;
        Bundle bundle = getIntent().getExtras();
        // The three flags decide where a scanned PN goes; isCheckUnbind is tested first, so it
        // wins over isMain when both are set.
        this.isMain = getIntent().getBooleanExtra("H5_WEBVIEW_IS_MAIN", false);
        isGoBack = getIntent().getBooleanExtra("H5_GO_Back", false);
        this.isCheckUnbind =  getIntent().getBooleanExtra("H5_WEBVIEW_IS_UNBIND", false);
        // Extras may be absent, in which case id_2 and dislist stay null.
        if (bundle != null) {
            id_2 = bundle.getString("id");
            dislist = bundle.getString("dislist");
        }
        mContext = this;
        manualInputBtn = findViewById(R.id.rl_pn_code);
        manualInputBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From the home page the manual-entry button just closes the scanner; elsewhere it
                // opens the PN entry page and keeps this screen on the back stack.
                if (!isMain) {
                    Intent intent = new Intent(ScanAddDiviceActivity.this, AddDevicePnH5Activity.class);

                    startActivity(intent);
                } else {
                    finish();
                }
            }
        });

        //1. get screen density to calculate viewfinder's rect
        float density = getResources().getDisplayMetrics().density;
        //2. Get the screen width and height.
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;

        //3. calculate viewfinder's rect,it is in the middle of the layout.
        Rect rect = new Rect();

        // The cast applies to density times 240 before halving. For example, density 3.0 on a
        // 1080x2340 screen gives halfFrame 360 and rect left 180, right 900, top 810, bottom 1530,
        // which centres the box on screen.
        int halfFrame = (int) (density * SCAN_FRAME_SIZE) / 2;
        rect.left = mScreenWidth / 2 - halfFrame;
        rect.right = mScreenWidth / 2 + halfFrame;
        rect.top = mScreenHeight / 2 - halfFrame;
        rect.bottom = mScreenHeight / 2 + halfFrame;
        ImmersionBar.with(this)
                .statusBarColorInt(Color.parseColor("#00000000"))
                .fitsSystemWindows(true)
                .init();

        //绑定view
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(8191).build();
        // The layout must hold this view before setFlashOperation attaches its click listener
        // below.
        flushBtn = findViewById(R.id.flush_btn);

        //4. Set the scanning callback.
        remoteView.setOnResultCallback(new OnResultCallback() {
            // Called for decoded frames while the camera runs, so the same code can arrive many
            // times; every branch below either returns or finishes the activity.
            @Override
            public void onResult(HmsScan[] result) {
                //Check the result.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    String data = result[0].getOriginalValue();
                    Log.e("liu", "扫码的结果为" + result[0].getOriginalValue());
                    // A non-PN code shows an error toast at most once per 3000 ms and leaves the
                    // scanner running.
                    if (!OtherUtils.isPnCode(data)) {
                        if (!isShowToast) {
                            CustomToast.longToast(mContext, R.string.scan_qrcode_err);
                            isShowToast = true;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isShowToast = false;
                                }
                            }, 3000);
                        }
                        return;
                    }

                    // The unbind path does not finish here; checkPnUnbind finishes only after the
                    // server answers, so the camera keeps delivering frames meanwhile.
                    if (isCheckUnbind) {
                        checkPnUnbind(data);
                    } else if (!isMain) {
                        Intent intent2 = new Intent(ScanAddDiviceActivity.this, AddDeviceInfoH5Activity.class);
                        intent2.putExtra(SCAN_RESULT, data);
                        startActivity(intent2);
                        finish();
                    } else {
                        // Caller gets the PN under extra key "pn", not SCAN_RESULT, with
                        // RESULT_OK.
                        Intent intent2 = new Intent();
                        intent2.putExtra("pn", data);
                        setResult(RESULT_OK, intent2);
                        finish();
                    }

                }


            }

        });
        openPictureRl = findViewById(R.id.rl_open_picture);
        openPictureRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPictureScanOperation();
            }
        });

        //5. Lifecycle management of loading views
        remoteView.onCreate(savedInstanceState);

        //6.Add the view to the activity layout(required)
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // RemoteView draws nothing until it is added to a container; MATCH_PARENT lets the camera
        // preview fill the frame behind the other controls.
        frameLayout.addView(remoteView, params);

        //7.backBtn Clicked Listener
        setBackOperation();

        //8.flushBtn Clicked Listener(Optional)
        setFlashOperation();

        //9.查询是否新手引导
        queryBeginnerGuideStatus();
    }

    /**
     * Looks up which user, if any, a collector PN is bound to. A non-empty username leads to the
     * unbind confirmation dialog. No entry, an empty username or a null map opens the add-device
     * page instead. Errors, empty bodies, unparsable JSON and non-zero err are dropped silently,
     * so a later scan frame simply sends the query again.
     */
    private void checkPnUnbind(String scanResult) {
        if (this.isUnbind) {
            return;
        }
        // The PN is placed into the query with Misc.printf2Str; VertifyUtils.getHttpUrl then
        // builds the full request URL.
        String queryUrl = Misc.printf2Str("&action=getBindUserByCollectorPn&pn=%s", scanResult);
        String httpRequestUrl = VertifyUtils.getHttpUrl(this, queryUrl);
        Log.e(TAG, "getBindUserByCollectorPn: " + httpRequestUrl);

        // Tagging the request with this activity lets the OkHttpUtils request be found by tag
        // later.
        OkHttpUtils.get().url(httpRequestUrl).tag(this).build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                BindUserByCollectBean result = null;
                try {
                    result = new Gson().fromJson(response, BindUserByCollectBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    result = null;
                }
                // Any non-zero err is treated like no answer: nothing happens and scanning
                // continues.
                if (result == null || result.getErr() != 0) {
                    return;
                }
                // dat maps a PN to the username it is bound to; only the entry keyed by the
                // scanned PN is read.
                Map<String, String> users = result.getDat();
                if (users == null) {
                    if (!isUnbind) {
                        Intent intent2 = new Intent(ScanAddDiviceActivity.this, AddDeviceInfoH5Activity.class);
                        intent2.putExtra(SCAN_RESULT, scanResult);
                        startActivity(intent2);
                        isUnbind = true;
                        finish();
                    }
                    return;
                }

                // Three outcomes: bound to a non-empty name shows the dialog, an empty name or a
                // missing key both fall through to adding the device.
                if (users.containsKey(scanResult)) {
                    if (!TextUtils.isEmpty(users.get(scanResult))){
                       String username = users.get(scanResult);
                       showdialog(username, scanResult);
                    }else {
                        if (!isUnbind) {
                            Intent intent2 = new Intent(ScanAddDiviceActivity.this, AddDeviceInfoH5Activity.class);
                            intent2.putExtra(SCAN_RESULT, scanResult);
                            startActivity(intent2);
                            isUnbind = true;
                            finish();
                        }

                    }

                } else {
                    if (!isUnbind) {
                        Intent intent2 = new Intent(ScanAddDiviceActivity.this, AddDeviceInfoH5Activity.class);
                        intent2.putExtra(SCAN_RESULT, scanResult);
                        startActivity(intent2);
                        isUnbind = true;
                        finish();
                    }


                }



            }
        });
    }

    /**
     * The message is built from the bound username. The method returns without showing anything if
     * a dialog is already showing or the screen has already navigated, which matters because each
     * scan frame can call it again.
     */
    private void showdialog(String name, String result) {
        String message = getString(R.string.device_bunbind_message, name);
        if (commonDialog != null && commonDialog.isShowing()) {
            return;
        }
        if (isUnbind) {
            return;
        }
        commonDialog = new UnbindDevDialog(mContext, R.style.CommonDialog, message,
                (dialog, confirm) -> {
                    if (confirm) {
                        dialog.dismiss();
                        Intent intent2 = new Intent(ScanAddDiviceActivity.this, DeviceUnbindH5Activity.class);
                        intent2.putExtra(SCAN_RESULT, result);
                        intent2.putExtra("UNBIND_TYPE", true);
                        startActivity(intent2);
                        isUnbind = true;
                        finish();
                    }
                });
        commonDialog.show();
    }

    /**
     * Asks the server whether the scan guide for this user was already seen. The uid comes from
     * the "User_id" shared preference. When err is 0 and dat is false, the overlay is shown and
     * the manual-input button is hidden so it is not drawn over the guide.
     */
    public void queryBeginnerGuideStatus() {
        String queryUrl = Misc.printf2Str("&action=queryBeginnerGuideStatus&uid=%s&guidePageName=%s",
        SharedPreferencesUtils.get(ScanAddDiviceActivity.this.mContext,"User_id"), guidePageName);
        String httpRequestUrl = VertifyUtils.getHttpUrl(ScanAddDiviceActivity.this.mContext, queryUrl);
        // Built before the request so the callback can show it. Closing it restores the
        // manual-input button and reports the guide as seen.
        MyDialogFragment queryBeginnerGuideFragment = new MyDialogFragment(R.layout.novice_guide_scan_add_device,
            new MyDialogFragment.OnCloseClickListener() {
            @Override
            public void onCloseClick() {
                manualInputBtn.setVisibility(View.VISIBLE);
                updateBeginnerGuideStatus();
                }
        });
        OkHttpUtils.get().url(httpRequestUrl).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("queryBeginnerGuide", "onResponse: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("err");
                    if (code == 0){
                        boolean dat = jsonObject.getBoolean("dat");
                        // Showing a fragment after the activity state is saved would throw, so a
                        // response that arrives late skips the guide.
                        if (!dat && !getSupportFragmentManager().isStateSaved()) {
                            manualInputBtn.setVisibility(View.INVISIBLE);
                            queryBeginnerGuideFragment.show(getSupportFragmentManager(), "overlay");
                        }
                    }
               } catch (JSONException e) {
                    e.printStackTrace();
               }
            }
        });
    }

    /**
     * Marks the scan guide as seen for the stored user so the next query returns true; the
     * response is only logged.
     */
    public void updateBeginnerGuideStatus() {
        String queryUrl = Misc.printf2Str("&action=updateBeginnerGuideStatus&uid=%s&guidePageName=%s",
        SharedPreferencesUtils.get(ScanAddDiviceActivity.this.mContext,"User_id"), guidePageName);
        String httpRequestUrl = VertifyUtils.getHttpUrl(ScanAddDiviceActivity.this.mContext, queryUrl);
        OkHttpUtils.get().url(httpRequestUrl).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {
                Log.e("updateBeginner", "onResponse: up." + response);
        }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The i18n value is split on "_" into language and country, e.g. "en_US" gives "en" and
        // "US", and the base context is wrapped before the activity uses it.
        if (!StringUtils.isEmpty(FrameApplication.getI18n())) {
            newBase = LocaleHelper.applyLocale(newBase, FrameApplication.getI18n().split("_")[0], FrameApplication.getI18n().split("_")[1]);
        }
        super.attachBaseContext(newBase);
    }

    /**
     * Opens the image picker; the chosen picture comes back through onActivityResult with
     * REQUEST_CODE_PHOTO.
     */
    private void setPictureScanOperation() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }

    private void setFlashOperation() {
        flushBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLightStatus is read before switchLight, so true means the light was on and is
                // now being turned off.
                if (remoteView.getLightStatus()) {
                    remoteView.switchLight();
                    flushBtn.setImageResource(img[1]);
                } else {
                    remoteView.switchLight();
                    flushBtn.setImageResource(img[0]);
                }
            }
        });
    }

    private void setBackOperation() {
        backBtn = findViewById(R.id.back_img);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
        // Comparing with this keeps a newer instance's reference when an older instance is
        // destroyed later.
        if (mActivityContext == this) {
            mActivityContext = null;
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("liu", " onActivityResult");
        Bitmap bitmap;
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PHOTO) {
            // Decode the picked image.
            try {
                // A failure to read the picked image is caught below and only logged, leaving the
                // scanner open.
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                // Decode in photo mode.
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                        .setPhotoMode(true)
                        .create();
                // Photo mode decodes a still image rather than a camera frame; only the first
                // result is used.
                HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this, bitmap, options);

                // Check whether a code is detected.
                if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                    String data1 = hmsScans[0].getOriginalValue();
                    Log.e("liu", "扫码的结果为" + hmsScans[0].getOriginalValue());
                    // A single decode cannot repeat, so the error toast is shown without the
                    // throttle used for live frames.
                    if (!OtherUtils.isPnCode(data1)) {
                        CustomToast.longToast(mContext, R.string.scan_qrcode_err);
                        return;
                    }
                    // The decoded PN follows the same three routes as a live scan.
                    if (isCheckUnbind) {
                        checkPnUnbind(data1);
                    } else if (!isMain) {
                        Intent intent2 = new Intent(ScanAddDiviceActivity.this, AddDeviceInfoH5Activity.class);
                        intent2.putExtra(SCAN_RESULT, data1);
                        startActivity(intent2);
                        finish();
                    } else {
                        Intent intent2 = new Intent();
                        intent2.putExtra("pn", data1);
                        setResult(RESULT_OK, intent2);
                        finish();
                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
}
