/*
 * Drives CaptureActivity under Robolectric as its callers open it, then reads the result it sets
 * through its shadow. The camera test hands NV21 frames straight to onPreviewFrame and waits for
 * the activity to finish. The PN test types into the manual entry view instead.
 */
package com.calmeto.smartclient.ess.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;

import com.calmeto.smartclient.ess.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The scanner as the "me" pages open it for a quick login and the main pages to add a
 * collector: the code in a camera frame, or a typed PN, goes back as "code" and "scanResult".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CaptureActivityTest {
    private static final int SIZE = 240;

    /**
     * The one flag goes under both "login" and "quick_login". setup() runs create, start and
     * resume, so the views and listeners exist before a test touches them.
     */
    private static CaptureActivity open(boolean login) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("class", "caller");
        bundle.putBoolean("login", login);
        bundle.putBoolean("quick_login", login);
        intent.putExtras(bundle);
        return Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
    }

    /** An NV21 camera frame whose luminance plane is the picture. */
    private static byte[] frame(Bitmap picture) {
        // NV21 holds SIZE*SIZE luminance bytes followed by half as many chroma bytes: 240*240*3/2
        // = 86400 in all.
        byte[] nv21 = new byte[SIZE * SIZE * 3 / 2];
        // 128 is neutral chroma; the luminance bytes are overwritten below, so only the chroma
        // plane keeps this value.
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                int c = picture.getPixel(x, y);
                // Luminance is the plain average of the three channels: white gives 255, stored as
                // the signed byte -1, and black gives 0.
                nv21[y * SIZE + x] = (byte) ((Color.red(c) + Color.green(c) + Color.blue(c)) / 3);
            }
        }
        return nv21;
    }

    /**
     * Allows up to 100 rounds of 20 ms, about two seconds, and idles the main looper each round so
     * that what the decode posts there runs. On time-out it returns quietly and leaves the verdict
     * to the assertion after it.
     */
    private static void waitForDecode(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theLoginCodeInACameraFrameGoesBackAsTheResult() throws Exception {
        CaptureActivity activity = open(true);
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(SIZE, SIZE);
        camera.setParameters(parameters);

        // A white frame holds no code, so the activity must stay open and still take the next
        // frame.
        Bitmap blank = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        activity.onPreviewFrame(frame(blank), camera);
        waitForDecode(activity);
        assertFalse(activity.isFinishing());

        String key = "https://web.example/login?key=0123456789abcdef0123456789abcdef";
        activity.onPreviewFrame(frame(QRCodeGenerator.generateQRCode(key, SIZE, 2, Color.BLACK, 0)), camera);
        waitForDecode(activity);
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The same scanned text comes back under both extras.
        assertEquals(key, shadow.getResultIntent().getStringExtra("code"));
        assertEquals(key, shadow.getResultIntent().getStringExtra("scanResult"));
    }

    @Test
    public void aTypedPnGoesBackWhenAddingACollector() {
        CaptureActivity activity = open(false);
        // The text typed below has spaces on both sides, which the returned code has lost.
        activity.findViewById(R.id.shoudong).performClick();
        ((android.widget.EditText) activity.findViewById(R.id.enter_et)).setText(" A1B2C3D4 ");
        activity.findViewById(R.id.enter_btn).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("A1B2C3D4", shadowOf(activity).getResultIntent().getStringExtra("code"));
    }
}
