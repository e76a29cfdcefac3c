/*
 * A single frame at a time goes from the camera to the decode thread and back. requestFrame sets a
 * one-shot preview callback, onPreviewFrame posts the frame to decodeHandler, and decode posts
 * success or failure to mainHandler on the main thread. A failure asks for the next frame, which
 * keeps the loop going; a success ends it through returnResult. onResume creates the decode thread
 * and opens the camera once the surface exists, and onPause closes both. Once finished is set, no
 * more frames are requested.
 */
package com.calmeto.smartclient.ess.zxing;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.databinding.ActivityCaptureBinding;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.List;

/**
 * The camera scanner. Each preview frame of the back camera is decoded with ZXing on a decode
 * thread until a code is found; its text goes back to the caller as the result (RESULT_OK), under
 * both "code" and "scanResult". With the "quick_login" extra it scans the login code of the web
 * page; otherwise it scans a collector's PN, which can also be typed in (shoudong, enter_btn).
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Both extras carry the same text, whether it was scanned or typed.
     */
    private static final String EXTRA_CODE = "code";
    private static final String EXTRA_SCAN_RESULT = "scanResult";
    /**
     * MSG_DECODE goes to the decode thread; the other two come back to mainHandler.
     */
    private static final int MSG_DECODE = 1;
    private static final int MSG_DECODE_SUCCEEDED = 2;
    private static final int MSG_DECODE_FAILED = 3;

    private ActivityCaptureBinding binding;
    private Camera camera;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; onResume uses it to open the camera
     * at once or wait for the surface callback.
     */
    private boolean hasSurface;
    /**
     * stopPreview is called only when the preview was started.
     */
    private boolean previewing;
    private boolean torchOn;
    /**
     * Once true, requestFrame does nothing and later calls to returnResult are ignored.
     */
    private boolean finished;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /**
     * Used only on the decode thread, and reset after each frame.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    /**
     * Runs on the main thread, so returnResult and requestFrame never touch the camera from the
     * decode thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_DECODE_SUCCEEDED) {
                returnResult((String) msg.obj);
            } else if (msg.what == MSG_DECODE_FAILED) {
                requestFrame();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        // "login" only hides the manual entry button; it changes nothing else here.
        boolean login = extras != null && extras.getBoolean("login", false);
        boolean quickLogin = extras != null && extras.getBoolean("quick_login", false);

        binding.tvQuickLogin.setVisibility(quickLogin ? View.VISIBLE : View.GONE);
        // Typing the code in is offered only when a PN is scanned.
        binding.shoudong.setVisibility(login || quickLogin ? View.GONE : View.VISIBLE);
        // The entry field stays hidden until shoudong is tapped, which toggles it.
        binding.enterLayout.setVisibility(View.GONE);
        binding.tvPn.setText(R.string.add_collector_pn);

        binding.backLay.setOnClickListener(v -> finish());
        binding.shoudong.setOnClickListener(v -> binding.enterLayout.setVisibility(
                binding.enterLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        binding.enterBtn.setOnClickListener(v -> {
            String pn = binding.enterEt.getText().toString().trim();
            // Blank or all-space input is ignored.
            if (!TextUtils.isEmpty(pn)) {
                returnResult(pn);
            }
        });
        binding.shouzhi.setOnClickListener(v -> switchTorch());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new thread is made on each resume, because onPause quits the old one.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        SurfaceHolder holder = binding.previewView.getHolder();
        // If the surface survived the pause the camera opens now; otherwise surfaceCreated opens
        // it.
        if (hasSurface) {
            openCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        closeCamera();
        // While the surface exists the callback stays registered, so surfaceDestroyed can still
        // clear hasSurface.
        if (!hasSurface) {
            binding.previewView.getHolder().removeCallback(this);
        }
        // decodeHandler is nulled so that frames delivered after the pause are dropped in
        // onPreviewFrame.
        decodeThread.quit();
        decodeHandler = null;
        super.onPause();
    }

    private void openCamera(SurfaceHolder holder) {
        if (camera != null) return;
        try {
            camera = Camera.open();
            // Camera.open returns null when there is no back camera.
            if (camera == null) return;
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous focus is set only when the camera offers it; otherwise the default focus
            // mode stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // This rotates only what is shown; the frame bytes passed to onPreviewFrame stay in
            // the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            previewing = true;
            // The first frame request starts the decode loop.
            requestFrame();
        } catch (Exception e) {
            // No camera or no permission: the PN can still be typed in.
            e.printStackTrace();
            // Releases a camera that was opened before the failure.
            closeCamera();
            CustomToast.longToast(this, R.string.permission_camera_no_open);
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            if (previewing) {
                camera.stopPreview();
            }
            camera.release();
            camera = null;
        }
        previewing = false;
        // Releasing the camera turns its torch off, so the flag is reset to match.
        torchOn = false;
    }

    private void requestFrame() {
        if (camera != null && previewing && !finished) {
            // A one-shot callback delivers a single frame, so no new frame arrives until the
            // previous decode has reported back.
            camera.setOneShotPreviewCallback(this);
        }
    }

    private void switchTorch() {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        // The flag flips first, then the matching flash mode is applied.
        torchOn = !torchOn;
        parameters.setFlashMode(torchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    /**
     * A preview frame (NV21) of the camera, handed to the decode thread with its size.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Handler handler = decodeHandler;
        // decodeHandler is null after onPause, so a late frame is dropped.
        if (handler == null || data == null || camera == null) return;
        Camera.Size size = camera.getParameters().getPreviewSize();
        // arg1 carries the width, arg2 the height, obj the frame bytes.
        handler.obtainMessage(MSG_DECODE, size.width, size.height, data).sendToTarget();
    }

    /**
     * Runs on the decode thread: the frame's luminance plane is searched for a code of any format
     * ZXing reads.
     */
    private void decode(byte[] data, int width, int height) {
        String text = null;
        try {
            // The whole frame is the crop area, not mirrored; the first width × height bytes of an
            // NV21 frame are its luminance plane.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            text = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException | IllegalArgumentException e) {
            // no code in this frame
        } finally {
            // The reader is reset after every frame, whether or not a code was found.
            reader.reset();
        }
        if (text != null) {
            mainHandler.obtainMessage(MSG_DECODE_SUCCEEDED, text).sendToTarget();
        } else {
            // A failure goes back to the main thread, which requests the next frame.
            mainHandler.obtainMessage(MSG_DECODE_FAILED).sendToTarget();
        }
    }

    private void returnResult(String text) {
        // A scan and a typed PN can both arrive; only the first is returned.
        if (finished) return;
        finished = true;
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CODE, text);
        intent.putExtra(EXTRA_SCAN_RESULT, text);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next onResume then waits for surfaceCreated before opening the camera.
        hasSurface = false;
    }
}
