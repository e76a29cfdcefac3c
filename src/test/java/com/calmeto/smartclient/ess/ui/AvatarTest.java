package com.calmeto.smartclient.ess.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InterruptedIOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * A red picture picked in the system's gallery for the avatar is uploaded to the image host and saved to the
 * account; back on the me screen, the avatar shows it. The account (name, avatar) that the me screen asks for is
 * dropped when the screen is gone before the server's answer comes.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarTest {

    /** Whether the middle of the image view shows red (laid out first, so that a deferred image load goes ahead). */
    private static boolean showsRed(ImageView view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        view.getViewTreeObserver().dispatchOnPreDraw();
        if (!(view.getDrawable() instanceof BitmapDrawable) || view.getWidth() == 0) {
            return false;
        }
        int pixel = ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(view.getWidth() / 2, view.getHeight() / 2);
        return Color.red(pixel) > 200 && Color.green(pixel) < 50 && Color.blue(pixel) < 50;
    }

    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        Application app = AppRun.app();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<? extends Activity> main = Screens.ownersMe(app);
        ImageView avatar = main.get().findViewById(R.id.me_img_iv);
        assertTrue(!showsRed(avatar));
        ActivityController<? extends Activity> info = Screens.open(app, main, R.id.me_img_iv);
        assertEquals(AdminInfoActivity.class, info.get().getClass());
        info.get().findViewById(R.id.moreImageResurce).performClick();
        info.get().findViewById(R.id.admin_btn_gallery).performClick();
        Intent pick = shadowOf(info.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Bitmap red = Bitmap.createBitmap(600, 500, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(AppRun.until(() -> "Photo updated".equals(ShadowToast.getTextOfLatestToast())));

        info.get().findViewById(R.id.backMain).performClick();
        info.pause().stop().destroy();
        main.restart().resume();
        assertTrue(AppRun.until(() -> showsRed(avatar)));
    }

    @Test
    public void aLateAccountAnswerAfterTheMainScreenIsLeftIsDropped() {
        Application app = AppRun.app();
        ActivityController<? extends Activity> main = Screens.logIn(app, "owner");
        // a slow network: the account's info is held on its way until the owner has left the main screen
        CountDownLatch asked = new CountDownLatch(1), answer = new CountDownLatch(1);
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        OkHttpUtils.initClient(client.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().toString().contains("action=queryAccountInfo")) {
                asked.countDown();
                try {
                    answer.await(AppRun.WAIT, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    throw new InterruptedIOException();
                }
            }
            return chain.proceed(chain.request());
        }).build());
        main.get().findViewById(R.id.main_rb3).performClick();
        assertTrue(AppRun.until(() -> asked.getCount() == 0));
        main.get().finish();
        main.pause().stop().destroy();
        // the answer comes now; once okhttp is done with it, what it handed to the main thread runs (no crash)
        answer.countDown();
        assertTrue(AppRun.until(() -> client.dispatcher().runningCallsCount() == 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
