/*
 * Walks the native add-collector screen for account owner5, reached from the main screen's title
 * icon. Camera and location permissions are granted up front. A QR code for the PN is written to a
 * PNG, and the RemoteView camera property is set to that file's path. The form is filled, and a
 * malformed PN and a PN held by another account are both refused. The PN is then scanned and a
 * time zone picked, each result routed back to the form with AppRun.finishTo, before the add
 * succeeds. Last, the main screen is brought back, and its collector list must show the new PN.
 */
package com.calmeto.smartclient.ess.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.zxing.QRCodeGenerator;
import com.huawei.hms.hmsscankit.RemoteView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Adding a collector natively, its PN scanned from the QR code on its label. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddCollectorActivityTest {

    /**
     * The text is set through TextView, so the same call serves the form's EditTexts and its plain
     * text views.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A finger lifted on the field's right-hand icon. */
    private static void tapRightIcon(View field) {
        // Only an up event is sent, at width minus 1 and half the height, so it falls inside the
        // right-hand icon. The field must already be laid out, or its width is 0.
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.getWidth() - 1, field.getHeight() / 2f, 0));
    }

    @Test
    public void anOwnerAddsACollectorWhosePnHeScans() throws Exception {
        Application app = AppRun.app();
        // The collector is added to owner5.
        AppRun.remember(app, "owner5", "123456");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        File label = new File(app.getCacheDir(), "label.png");
        try (FileOutputStream out = new FileOutputStream(label)) {
            // The code encodes the PN that the form must show after the scan.
            QRCodeGenerator.generateQRCode("Q0012345678910", 240, 2, Color.BLACK, 0).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The property set here holds the path of the label image written above.
        System.setProperty(RemoteView.CAMERA_PROPERTY, label.getPath());
        ActivityController<? extends Activity> main = AppRun.launchTo(app, MainActivityV3.class);
        main.get().findViewById(R.id.title_right_iv).performClick();
        // The title's right icon leads to the add-collector screen.
        ActivityController<? extends Activity> add = AppRun.follow(app, main, 1500, 2);
        assertEquals(AddCollectorActivity.class, add.get().getClass());

        type(add.get(), R.id.add_co_alias_tv, "Barn logger");
        type(add.get(), R.id.add_co_addr_tv, "5 Hill Street");
        type(add.get(), R.id.add_co_design_power_tv, "8");
        type(add.get(), R.id.add_co_elec_price_tv, "0.5");
        type(add.get(), R.id.add_co_elec_buy_price_tv, "0.5");
        type(add.get(), R.id.add_co_elec_sell_price_tv, "0.3");
        // a PN typed wrong, then one that another account holds
        type(add.get(), R.id.add_co_pn_et, "Q00123");
        add.get().findViewById(R.id.title_right_tv).performClick();
        // The malformed PN is refused at once with pn_format_error, with no wait for a server
        // answer.
        assertEquals(add.get().getString(R.string.pn_format_error), ShadowToast.getTextOfLatestToast());
        type(add.get(), R.id.add_co_pn_et, "Q0012345678901");
        add.get().findViewById(R.id.title_right_tv).performClick();
        // A PN held by another account is refused only when the answer arrives, so the test waits
        // for that toast. The form stays open.
        AppRun.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("The datalogger has added by"));
        assertFalse(add.get().isFinishing());

        tapRightIcon(add.get().findViewById(R.id.add_co_pn_et));
        // The scan intent is peeked before follow consumes it, because finishTo needs it to route
        // the scanner's result back.
        Intent scan = shadowOf(add.get()).peekNextStartedActivityForResult().intent;
        ActivityController<? extends Activity> scanner = AppRun.follow(app, add, 1000, 2);
        // The scanner finishes by itself once it has read the code from the image.
        AppRun.until(scanner.get()::isFinishing);
        assertTrue(scanner.get().isFinishing());
        // finishTo delivers the finished scanner's result to the form for the intent it started,
        // and that result fills the PN field.
        AppRun.finishTo(add, scan, scanner);
        assertEquals("Q0012345678910", ((EditText) add.get().findViewById(R.id.add_co_pn_et)).getText().toString());

        add.get().findViewById(R.id.timezone_tv).performClick();
        Intent zone = shadowOf(add.get()).peekNextStartedActivityForResult().intent;
        ActivityController<? extends Activity> zones = AppRun.follow(app, add, 500, 2);
        // Item 14 of the time zone list is the one that must show as GMT +01, as the assertion
        // below checks.
        shadowOf((ListView) zones.get().findViewById(R.id.timezone_listview)).performItemClick(14);
        zones.get().findViewById(R.id.title_right_tv).performClick();
        AppRun.finishTo(add, zone, zones);
        assertEquals("GMT +01", ((TextView) add.get().findViewById(R.id.timezone_tv)).getText().toString());

        add.get().findViewById(R.id.title_right_tv).performClick();
        // Success needs both the add_succ toast and the form finishing.
        AppRun.until(() -> add.get().getString(R.string.add_succ).equals(ShadowToast.getTextOfLatestToast()) && add.get().isFinishing());
        assertEquals(add.get().getString(R.string.add_succ), ShadowToast.getTextOfLatestToast());
        assertTrue(add.get().isFinishing());
        // the owner's collectors now hold it
        add.pause().stop().destroy();
        // The finished form is torn down first, and the main screen goes through restart and
        // resume again.
        main.restart().resume();
        View tab = main.get().findViewById(R.id.main_framelayout);
        tab.findViewById(R.id.ll_all_device_collector).performClick();
        // The device filter opens a popup window; its collector entry shows the collector list.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_collector).performClick();
        // AppRun.row finds a row whose dev_es_pn_txt_tv shows the PN, and it returns null while no
        // such row exists.
        AppRun.until(() -> AppRun.row(tab.findViewById(R.id.recyclerView_collector), R.id.dev_es_pn_txt_tv, "Q0012345678910") != null);
        assertNotNull(AppRun.row(tab.findViewById(R.id.recyclerView_collector), R.id.dev_es_pn_txt_tv, "Q0012345678910"));
    }
}
