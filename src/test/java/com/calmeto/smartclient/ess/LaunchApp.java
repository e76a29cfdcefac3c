package com.calmeto.smartclient.ess;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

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

    @Test
    public void launch() throws Exception {
        // Up before the application, whose onCreate already asks the hosts the code fixes (hosts file of the argLine).
        Application app = AppRun.app();
        String login = System.getProperty("start.login", "");
        if (!login.isEmpty()) {
            AppRun.remember(app, login, System.getProperty("start.password", "123456"));
        }
        save(AppRun.launch(app, SETTLE_MILLIS).get());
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
