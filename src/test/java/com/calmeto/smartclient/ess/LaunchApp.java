package com.calmeto.smartclient.ess;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/**
 * The program's start (not a test): brings up the stand-in server and BLE collectors, lets Robolectric create the
 * manifest's BaseApplication and start the launcher WelcomeActivity, runs the main looper in step with the clock
 * through the splash, follows each activity the app starts and saves a screenshot of the screen reached.
 * Run: mvn -q -B test -Dtest=LaunchApp  (-Dstart.login=USER [-Dstart.password=PWD, default the seed's 123456]
 * stores an auto-login as the login screen does; -Dscreenshot=path chooses the file, default target/screenshot.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    /** A screen counts as reached when it starts no activity within this time of the main looper's clock. */
    private static final long SETTLE_MILLIS = 6000;
    private static final long STEP_MILLIS = 50;
    private static final int MAX_SCREENS = 6;

    @Test
    public void launch() throws Exception {
        if (System.getProperty("ble.collectors") == null) {
            System.setProperty("ble.collectors", "stubs/standin/ble/collectors.properties");
        }
        // Up before the application, whose onCreate already asks the hosts the code fixes (hosts file of the argLine).
        String url = StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor prefs = app.getSharedPreferences("com.diwuyuansu.main", Application.MODE_PRIVATE).edit()
                .putString("EB_EXTRA_HTTP_URL", url);
        String login = System.getProperty("start.login", "");
        if (!login.isEmpty()) {
            // What the login screen keeps for a remembered account with auto-login (VertifyUtils.saveAccount, isSave).
            prefs.putBoolean("AUTOMATIC_LOGIN", true).putString("ems_remember_account", "1")
                    .putString("ems_user_name", login)
                    .putString("ems_password", System.getProperty("start.password", "123456"));
        }
        prefs.commit();
        VertifyUtils.customUrl = null;

        ActivityController<? extends Activity> screen = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next;
        for (int i = 1; i < MAX_SCREENS && (next = settle(app)) != null && next.getComponent() != null; i++) {
            // As Android does: the old screen pauses, the new one comes up, the old one stops (and goes if finishing).
            screen.pause();
            ActivityController<? extends Activity> started = start(next);
            if (screen.get().isFinishing()) {
                screen.stop().destroy();
            } else {
                screen.stop();
            }
            screen = started;
        }
        save(screen.get());
    }

    private static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Starting " + cls.getName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Runs the main looper as the clock goes (network answers come in meanwhile); the next activity started, or null. */
    private static Intent settle(Application app) throws InterruptedException {
        for (long t = 0; t < SETTLE_MILLIS; t += STEP_MILLIS) {
            ShadowLooper.idleMainLooper(STEP_MILLIS, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(STEP_MILLIS);
        }
        return null;
    }

    private static void save(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth(), h = decor.getHeight();
        if (w == 0 || h == 0) {
            w = activity.getResources().getDisplayMetrics().widthPixels;
            h = activity.getResources().getDisplayMetrics().heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Reached " + activity.getClass().getName() + ", screenshot " + w + "x" + h + " -> " + out);
    }

    /** The same without surefire: java -cp <test class path> com.calmeto.smartclient.ess.LaunchApp */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }
}
