/*
 * Shows a camera scanner inside the rim layout and returns the first decoded value to the caller;
 * the user can also pick an album image and decode that instead. onCreate builds the RemoteView
 * around a centred bounding box, adds it to rim and wires the buttons. The live scan callback and
 * the photo path both end in returnResult, which sets RESULT_OK and finishes. Each lifecycle
 * override forwards to the RemoteView, so the camera view starts, pauses and is released along
 * with the screen.
 */
package com.calmeto.smartclient.ess.ui.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.databinding.ActivityDefinedBinding;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.io.IOException;

/**
 * The scanner with the ScanKit camera view (in rim): the first code it sees, or the code in a
 * picture picked from the album, goes back to the caller as the result (RESULT_OK), under both
 * "code" and "scanResult". Manual input closes it without a result, so the caller's field is typed
 * into; it is hidden when scanning to log in.
 */
public class DefinedActivity extends AppCompatActivity {
    /**
     * Request code that lets onActivityResult tell the album pick apart from other results.
     */
    private static final int REQUEST_CODE_PHOTO = 0X1113;
    /**
     * Side of the square scan box in dp; onCreate turns it into pixels using the screen density.
     */
    private static final int SCAN_FRAME_SIZE = 240;

    private RemoteView remoteView;
    private ActivityDefinedBinding binding;
    private final int[] img = {R.drawable.flashlight_on, R.drawable.flashlight_off};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDefinedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle bundle = getIntent().getExtras();
        // A missing extras bundle counts as not logging in, so manual input stays visible.
        boolean login = bundle != null && bundle.getBoolean("login", false);
        binding.manualInputBtn.setVisibility(login ? View.GONE : View.VISIBLE);
        // Manual input and back both finish without setResult, so the caller receives
        // RESULT_CANCELED and no data.
        binding.manualInputBtn.setOnClickListener(v -> finish());
        binding.backImg.setOnClickListener(v -> finish());

        // The scan box is SCAN_FRAME_SIZE dp square in the middle of the screen.
        float density = getResources().getDisplayMetrics().density;
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Worked example: density 3 gives 720 px, so halfFrame is 360; on a 1080x2340 screen the
        // box is (180, 810, 900, 1530).
        int halfFrame = (int) (density * SCAN_FRAME_SIZE) / 2;
        Rect rect = new Rect(width / 2 - halfFrame, height / 2 - halfFrame, width / 2 + halfFrame, height / 2 + halfFrame);

        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(8191).build();
        // The callback can fire for many frames; returnResult drops empty values and any call made
        // once finishing has begun, so only the first non-empty value is returned.
        remoteView.setOnResultCallback(result -> {
            if (result != null && result.length > 0 && result[0] != null) {
                returnResult(result[0].getOriginalValue());
            }
        });
        // Passes the saved state on to the RemoteView; the onStart to onDestroy overrides below
        // carry on this forwarding.
        remoteView.onCreate(savedInstanceState);
        binding.rim.addView(remoteView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        binding.flushBtn.setOnClickListener(v -> {
            // The icon shows the state after switching: img[0] on, img[1] off.
            remoteView.switchLight();
            binding.flushBtn.setImageResource(remoteView.getLightStatus() ? img[0] : img[1]);
        });
        binding.imgBtn.setOnClickListener(v -> {
            // The chosen image comes back in onActivityResult under REQUEST_CODE_PHOTO.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUEST_CODE_PHOTO);
        });
    }

    private void returnResult(String text) {
        // Guards against empty text and against a second result arriving while the activity is
        // already finishing.
        if (TextUtils.isEmpty(text) || isFinishing()) return;
        Intent intent = new Intent();
        // The same text goes under two keys, so a caller reading either name gets it.
        intent.putExtra("code", text);
        intent.putExtra("scanResult", text);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or missing data is ignored, and the scanner stays
        // open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PHOTO && data != null) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                // Decodes the whole picture in photo mode; only the first code found is used.
                HmsScan[] scans = ScanUtil.decodeWithBitmap(this, bitmap,
                        new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
                if (scans.length > 0 && scans[0] != null && !TextUtils.isEmpty(scans[0].getOriginalValue())) {
                    returnResult(scans[0].getOriginalValue());
                } else {
                    CustomToast.longToast(this, R.string.scan_qrcode_err);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // An image that cannot be read shows the same error as an image with no code in
                // it.
                CustomToast.longToast(this, R.string.scan_qrcode_err);
            }
        }
    }

    /**
     * Each lifecycle override calls super first and then the RemoteView method of the same name.
     */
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
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }
}
