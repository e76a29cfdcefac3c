/*
 * Drives an owner's data-plan recharge through the app's screens. The expiry reminder on the main
 * screen leads to the collector list. A recharge order is then placed twice, once with WeChat and
 * once with PayPal, and the history shows which one was paid. A second test feeds a cancelled
 * payment answer straight into WXPayEntryActivity. A third calls the H5 pages' JavaScript bridge
 * by hand to go from a collector's detail page to its order log. GprsActions gives the number of
 * the last order made and marks an order paid, so the history can tell the two orders apart.
 */
package com.calmeto.smartclient.ess.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.ExpireDialog;
import com.calmeto.smartclient.ess.ui.h5.DeviceAndCollectorInfoH5Activity;
import com.calmeto.smartclient.ess.ui.h5.OrderDetailsH5Activity;
import com.calmeto.smartclient.ess.utils.WebAppInterface;
import com.calmeto.smartclient.ess.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import server.GprsActions;

/** The data-plan expiry check on the owner's main screen, the recharge, its payment and its history. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GprsRechargeTest {

    @Test
    public void theExpiryReminderLeadsToARechargeThatStaysUnpaidUntilPaid() {
        Application app = AppRun.app();
        // Stores the seed owner's credentials first, so the launch reaches MainActivityV3 as a
        // remembered login does rather than stopping at the login screen.
        AppRun.remember(app, "owner", "123456");
        ActivityController<? extends Activity> main = AppRun.launchTo(app, MainActivityV3.class);
        assertEquals(MainActivityV3.class, main.get().getClass());
        // The reminder only appears after the main screen has loaded its data, so the test polls
        // for it instead of reading the latest dialog at once.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof ExpireDialog));
        Dialog expire = ShadowDialog.getLatestDialog();
        assertTrue(expire.isShowing());
        // The reminder's enter button is what opens the recharge screen that follow then picks up,
        // waiting up to 3000.
        expire.findViewById(R.id.btn_enter).performClick();

        ActivityController<? extends Activity> recharge = AppRun.follow(app, main, 3000, 2);
        assertEquals(GPRSRechargeActivity.class, recharge.get().getClass());
        RecyclerView collectors = recharge.get().findViewById(R.id.recyclerView);
        // Screens.row lays the list out and polls until a row shows this number; if no such row
        // ever appears, it throws an assertion error.
        View expired = Screens.row(collectors, R.id.tv_pn, "Q0012345678902");
        assertEquals("Suspended", ((TextView) expired.findViewById(R.id.tv_status)).getText().toString());
        // the other collector's plan is recharged, so that the seed's expired one stays for the other tests
        Screens.row(collectors, R.id.tv_pn, "Q0012345678901").findViewById(R.id.tv_recharge).performClick();
        // With a collector chosen, the screen's own recharge button opens a plan popup, which is
        // found through the application shadow once it exists.
        recharge.get().findViewById(R.id.tv_recharge).performClick();
        assertTrue(AppRun.until(() -> shadowOf(app).getLatestPopupWindow() != null));
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_recharge).performClick();

        ActivityController<? extends Activity> order = AppRun.follow(app, recharge, 2000, 2);
        assertEquals(OrderConfirmActivity.class, order.get().getClass());
        // WeChat Pay: the order is made, but with no WeChat app on the phone nothing pays it
        order.get().findViewById(R.id.rl_wechat).performClick();
        order.get().findViewById(R.id.btn_recharge_confirm).performClick();
        // its answer handled (the loading dialog closed) before PayPal is chosen: the app reads it by the channel chosen then
        Dialog ordering = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.until(() -> !ordering.isShowing()));
        // No screen is started within 2000, because nothing pays the WeChat order; lastOrder then
        // reads that order's number.
        assertEquals(null, AppRun.settle(app, 2000));
        String wechatOrder = GprsActions.lastOrder();
        order.get().findViewById(R.id.rl_paypal).performClick();
        order.get().findViewById(R.id.btn_recharge_confirm).performClick();
        ActivityController<? extends Activity> paypal = AppRun.followTo(app, order, PayPalActivity.class);
        assertEquals(PayPalActivity.class, paypal.get().getClass());
        String paypalOrder = GprsActions.lastOrder();
        // Each confirm makes a fresh order, so the WeChat and PayPal numbers differ and both show
        // up in the history later.
        assertNotEquals(wechatOrder, paypalOrder);
        WebView page = paypal.get().findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/paypal/checkout?orderno=" + paypalOrder));

        // The order is marked paid on the server side before going back, so the history fetched
        // afterwards reads it as successful.
        GprsActions.pay(paypalOrder);
        paypal.get().findViewById(R.id.title_left_iv).performClick();
        // The controllers are moved through the lifecycle by hand, which resumes the recharge
        // screen as going back would.
        paypal.pause().stop().destroy();
        recharge.restart().resume();
        recharge.get().findViewById(R.id.title_right_tv).performClick();
        ActivityController<? extends Activity> history = AppRun.follow(app, recharge, 2000, 2);
        assertEquals(RechargeHistoryAct.class, history.get().getClass());
        RecyclerView orders = history.get().findViewById(R.id.recyclerView);
        TextView paid = Screens.row(orders, R.id.tv_order_number, "Order no.: " + paypalOrder).findViewById(R.id.tv_recharge_status);
        TextView unpaid = Screens.row(orders, R.id.tv_order_number, "Order no.: " + wechatOrder).findViewById(R.id.tv_recharge_status);
        assertEquals("Recharge successful", paid.getText().toString());
        // The WeChat order, never paid, is listed as failed rather than missing.
        assertEquals("Recharge failed", unpaid.getText().toString());
    }

    /** WeChat's answer to a payment, as its SDK hands it to the app's WXPayEntryActivity: the result screen shows it. */
    @Test
    public void aCancelledWeChatPaymentShowsTheFailedRecharge() {
        AppRun.app();
        // setup() takes the activity through create, start and resume, so its views exist before
        // the answer arrives.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // Calls onResp directly with a user-cancel code, as the payment SDK would on the user
        // backing out.
        entry.onResp(resp);
        assertEquals("Recharge failed", ((TextView) entry.findViewById(R.id.tv_pay_result)).getText().toString());
    }

    /** In H5: the collector detail page's "orders" opens the recharge order page. */
    @Test
    public void theH5CollectorDetailOpensItsRechargeOrders() {
        Application app = AppRun.app();
        ActivityController<? extends Activity> main = Screens.logIn(app, "owner");
        // what the H5 device list's page calls for a collector
        new WebAppInterface(main.get()).toOwnerCollectorDetail("{\"pn\":\"Q0012345678902\"}");
        ActivityController<? extends Activity> detail = AppRun.follow(app, main, 3000, 2);
        assertEquals(DeviceAndCollectorInfoH5Activity.class, detail.get().getClass());
        WebView page = (WebView) ((ViewGroup) detail.get().findViewById(R.id.web_container)).getChildAt(0);
        ((WebAppInterface) shadowOf(page).getJavascriptInterface("Android")).goViewOrderSpeed("");
        ActivityController<? extends Activity> orders = AppRun.follow(app, detail, 3000, 2);
        assertEquals(OrderDetailsH5Activity.class, orders.get().getClass());
        WebView log = (WebView) ((ViewGroup) orders.get().findViewById(R.id.web_container)).getChildAt(0);
        // String.valueOf turns a URL that has not yet loaded (null) into text, so endsWith does
        // not throw while the condition is polled.
        assertTrue(AppRun.until(() -> String.valueOf(shadowOf(log).getLastLoadedUrl()).endsWith("#/TopUpData/logs")));
        assertTrue(shadowOf(log).getLastLoadedUrl().contains("?offweb=personalInfoandroid-cn&"));
    }
}
