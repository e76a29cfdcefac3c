package com.calmeto.smartclient.ess;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.ui.base.AppManager;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.zxing.CaptureActivity;
import com.calmeto.smartclient.ess.zxing.QRCodeGenerator;
import com.clj.fastble.BleManager;
import com.huawei.hms.hmsscankit.RemoteView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import server.StandInServer;

/**
 * Runs the app as the program does, against the stand-in server (start and tests alike): a class using it is
 * annotated @LazyApplication(LazyApplication.LazyLoad.ON), so that the server is up before BaseApplication.onCreate
 * asks it, and calls {@link #app()} first.
 */
public final class AppRun {
    private static final long STEP_MILLIS = 50;
    private static final int FRAME = 240;
    /** How long a test waits for what the stand-in server or a stand-in device answers (a slow machine included). */
    public static final long WAIT = 60000;

    private AppRun() {
    }

    /** Starts the stand-in server (one a JVM), points the app's preference at it, then creates the application. */
    public static Application app() {
        if (System.getProperty("ble.collectors") == null) {
            System.setProperty("ble.collectors", "stubs/standin/ble/collectors.properties");
        }
        // what the tests before left in this JVM: the scanner's picture of their label, the FastBle stand-in's
        // scan rule, time-outs and links, the default EventBus, the app's static stack of screens and its double-tap
        // guard's last tap (the clock starts again near 0 with each test: none in the last second)
        System.clearProperty(RemoteView.CAMERA_PROPERTY);
        newBus();
        AppManager.getInstance().removeAllActivity();
        ReflectionHelpers.setStaticField(Utils.class, "lastClickTime", -1000L);
        BleManager fresh = new BleManager();
        for (Field field : BleManager.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                ReflectionHelpers.setField(BleManager.getInstance(), field.getName(), ReflectionHelpers.getField(fresh, field.getName()));
            }
        }
        String url = StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.diwuyuansu.main", Application.MODE_PRIVATE).edit()
                .putString("EB_EXTRA_HTTP_URL", url).commit();
        VertifyUtils.customUrl = null;
        // the phone's WebView provider, which the H5 screens ask for (Robolectric has none)
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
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
            screen = leave(screen, next);
        }
        return screen;
    }

    /** Follows each activity the app starts from a screen (as follow does) until the screen is one of a type, for up to WAIT. */
    public static ActivityController<? extends Activity> followTo(Application app, ActivityController<? extends Activity> screen,
                                                                  Class<? extends Activity> type) {
        for (long t = 0; t < WAIT && !type.isInstance(screen.get()); t += STEP_MILLIS) {
            Intent next = settle(app, STEP_MILLIS);
            if (next != null && next.getComponent() != null) {
                screen = leave(screen, next);
            }
        }
        return screen;
    }

    /** Starts the activity an intent names from a screen, which pauses, stops and, if finishing, is destroyed. */
    private static ActivityController<? extends Activity> leave(ActivityController<? extends Activity> screen, Intent next) {
        screen.pause();
        ActivityController<? extends Activity> started = start(next);
        if (screen.get().isFinishing()) {
            screen.stop().destroy();
        } else {
            screen.stop();
        }
        return started;
    }

    /** Starts the launcher and follows the app to the screen it settles on. */
    public static ActivityController<? extends Activity> launch(Application app, long settleMillis) {
        return follow(app, start(launcher(app)), settleMillis, 6);
    }

    /** Starts the launcher and follows the app until a screen of a type (the role's main screen, say), for up to WAIT. */
    public static ActivityController<? extends Activity> launchTo(Application app, Class<? extends Activity> type) {
        return followTo(app, start(launcher(app)), type);
    }

    /** The intent that the phone's launcher starts the app with. */
    private static Intent launcher(Application app) {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Runs the main looper as the clock goes (network answers come in meanwhile) until done holds or millis pass; whether done held. */
    public static boolean until(BooleanSupplier done, long millis) {
        for (long t = 0; !done.getAsBoolean(); t += STEP_MILLIS) {
            if (t >= millis) {
                return false;
            }
            ShadowLooper.idleMainLooper(STEP_MILLIS, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(STEP_MILLIS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /** Runs the main looper as the clock goes until done holds, for up to WAIT; done. */
    public static boolean until(BooleanSupplier done) {
        return until(done, WAIT);
    }

    /** Follows the one activity the app starts next from this screen (as follow does), or stays on it. */
    public static ActivityController<? extends Activity> next(Application app, ActivityController<? extends Activity> screen) {
        return follow(app, screen, 10000, 2);
    }

    /** The login screen, as after the first run's policy agreement (its dialog not shown again). */
    public static ActivityController<? extends Activity> loginScreen(Application app) {
        SharedPreferencesUtils.setSplash(app, "POLICY_AGREE_FLAG", true);
        return start(new Intent(app, LoginActivityV3.class));
    }

    /** Ends a screen that was started for a result and hands its result to the screen that started it, as Android does. */
    public static void finishTo(ActivityController<? extends Activity> caller, Intent request, ActivityController<? extends Activity> done) {
        shadowOf(caller.get()).receiveResult(request, shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
        done.pause().stop().destroy();
        caller.restart().resume();
    }

    /** Lays a list out on a phone's screen and answers its row whose view of that id shows the text, or null. */
    public static View row(RecyclerView list, int id, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.contentEquals(view.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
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
        // an NV21 frame: the picture's luminance, then neutral colour; ZXing misses a few codes as they stand, so
        // the next frame that the scanner then asks for shows the picture turned a quarter, as a hand turns the phone
        Bitmap picture = QRCodeGenerator.generateQRCode(text, FRAME, 2, Color.BLACK, 0);
        for (int turn = 0; turn < 2 && !activity.isFinishing(); turn++) {
            byte[] nv21 = new byte[FRAME * FRAME * 3 / 2];
            Arrays.fill(nv21, (byte) 128);
            for (int i = 0; i < FRAME * FRAME; i++) {
                int c = turn == 0 ? picture.getPixel(i % FRAME, i / FRAME) : picture.getPixel(i / FRAME, FRAME - 1 - i % FRAME);
                nv21[i] = (byte) ((Color.red(c) + Color.green(c) + Color.blue(c)) / 3);
            }
            activity.onPreviewFrame(nv21, camera);
            until(activity::isFinishing, 5000);
        }
        camera.release();
        return shadowOf(activity).getResultIntent();
    }

    /**
     * EventBus as a new process has it: its default bus is static, one a JVM, so the screens that the tests before
     * left open would still hear what this run posts (and act on windows of a run that is over), and their sticky
     * events would still be delivered.
     */
    public static void newBus() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }
}
