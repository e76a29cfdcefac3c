package com.calmeto.smartclient.ess;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.zxing.CaptureActivity;
import com.calmeto.smartclient.ess.zxing.QRCodeGenerator;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/**
 * Runs the app as the program does, against the stand-in server (start and tests alike): a class using it is
 * annotated @LazyApplication(LazyApplication.LazyLoad.ON), so that the server is up before BaseApplication.onCreate
 * asks it, and calls {@link #app()} first.
 */
public final class AppRun {
    private static final long STEP_MILLIS = 50;
    private static final int FRAME = 240;

    private AppRun() {
    }

    /** Starts the stand-in server (one a JVM), points the app's preference at it, then creates the application. */
    public static Application app() {
        if (System.getProperty("ble.collectors") == null) {
            System.setProperty("ble.collectors", "stubs/standin/ble/collectors.properties");
        }
        String url = StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.diwuyuansu.main", Application.MODE_PRIVATE).edit()
                .putString("EB_EXTRA_HTTP_URL", url).commit();
        VertifyUtils.customUrl = null;
        return app;
    }

    /** Stores what the login screen keeps for a remembered account with auto-login (VertifyUtils.saveAccount, isSave). */
    public static void remember(Application app, String user, String password) {
        app.getSharedPreferences("com.diwuyuansu.main", Application.MODE_PRIVATE).edit()
                .putBoolean("AUTOMATIC_LOGIN", true).putString("ems_remember_account", "1")
                .putString("ems_user_name", user).putString("ems_password", password).commit();
    }

    /** Builds and brings up the activity an intent names. */
    public static ActivityController<? extends Activity> start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            System.out.println("Starting " + cls.getName());
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper as the clock goes (network answers come in meanwhile); the next activity started, or null. */
    public static Intent settle(Application app, long millis) {
        for (long t = 0; t < millis; t += STEP_MILLIS) {
            ShadowLooper.idleMainLooper(STEP_MILLIS, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(STEP_MILLIS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    /**
     * From a screen, follows each activity the app starts (the one before pauses, stops and, if finishing, is
     * destroyed, as Android does) until a screen starts nothing for settleMillis; that screen.
     */
    public static ActivityController<? extends Activity> follow(Application app, ActivityController<? extends Activity> screen,
                                                                long settleMillis, int maxScreens) {
        Intent next;
        for (int i = 1; i < maxScreens && (next = settle(app, settleMillis)) != null && next.getComponent() != null; i++) {
            screen.pause();
            ActivityController<? extends Activity> started = start(next);
            if (screen.get().isFinishing()) {
                screen.stop().destroy();
            } else {
                screen.stop();
            }
            screen = started;
        }
        return screen;
    }

    /** Starts the launcher and follows the app to the screen it settles on. */
    public static ActivityController<? extends Activity> launch(Application app, long settleMillis) {
        return follow(app, start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())), settleMillis, 6);
    }

    /** Runs the main looper as the clock goes until the condition holds or the time is up; whether it holds. */
    public static boolean until(BooleanSupplier condition, long millis) {
        for (long t = 0; t < millis && !condition.getAsBoolean(); t += STEP_MILLIS) {
            ShadowLooper.idleMainLooper(STEP_MILLIS, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(STEP_MILLIS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * Brings up the scanner an intent names and shows its camera a frame with the QR code of a text; the result
     * it finishes with (RESULT_OK, the text under "code" and "scanResult").
     */
    public static Intent scan(Intent scanner, String text) {
        CaptureActivity activity = (CaptureActivity) start(scanner).get();
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(FRAME, FRAME);
        camera.setParameters(parameters);
        // an NV21 frame: the picture's luminance, then neutral colour
        Bitmap picture = QRCodeGenerator.generateQRCode(text, FRAME, 2, Color.BLACK, 0);
        byte[] nv21 = new byte[FRAME * FRAME * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int i = 0; i < FRAME * FRAME; i++) {
            int c = picture.getPixel(i % FRAME, i / FRAME);
            nv21[i] = (byte) ((Color.red(c) + Color.green(c) + Color.blue(c)) / 3);
        }
        activity.onPreviewFrame(nv21, camera);
        until(activity::isFinishing, 5000);
        camera.release();
        return shadowOf(activity).getResultIntent();
    }
}

