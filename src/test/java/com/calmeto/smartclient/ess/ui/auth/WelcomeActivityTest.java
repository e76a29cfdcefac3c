package com.calmeto.smartclient.ess.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.manager.ManagerMainActivity;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.ui.logout.ApplicationResultActivity;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The splash (WelcomeActivity) against the stand-in server: the first start, the ad of the ads feed on
 * the next start, the auto-login of a remembered account routed by role, and the auto-login's failures.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WelcomeActivityTest {
    private Application app;

    @Before
    public void startTheServerAndTheApp() {
        app = AppRun.app();
    }

    private ActivityController<? extends Activity> splash() {
        return AppRun.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static String screen(Intent started) {
        return started == null ? null : started.getComponent().getClassName();
    }

    /** A fresh install keeps the H5 switches and leaves the splash for the login screen. */
    @Test
    public void aFreshInstallEndsOnTheLoginScreen() {
        ActivityController<? extends Activity> welcome = splash();
        assertEquals(View.VISIBLE, welcome.get().findViewById(R.id.time_tv).getVisibility());
        assertEquals(LoginActivityV3.class.getName(), screen(AppRun.settle(app, AppRun.WAIT)));
        assertEquals(0, SharedPreferencesUtils.getsum(app, "loginMainPage", -1));
        assertTrue(welcome.get().isFinishing());
    }

    /** The ads feed's ad, kept at a login, is shown by the next start with its skip button; a tap opens its link. */
    @Test
    public void theNextStartShowsTheAdOfTheFeed() {
        AppRun.remember(app, "owner", "123456");
        AppRun.followTo(app, splash(), MainActivityV3.class);
        AppRun.until(() -> "https://img.monitor.example/file/ad-splash.png".equals(SharedPreferencesUtils.get(app, "advertising_imgUrl")));
        assertEquals("https://img.monitor.example/file/ad-splash.png", SharedPreferencesUtils.get(app, "advertising_imgUrl"));

        SharedPreferencesUtils.setSplash(app, "AUTOMATIC_LOGIN", false);
        Activity welcome = splash().get();
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.jump_tv).getVisibility());
        welcome.findViewById(R.id.advertising_img).performClick();
        Intent link = AppRun.settle(app, 100);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://campaign.example/ad/1", link.getDataString());
        welcome.findViewById(R.id.jump_tv).performClick();
        assertEquals(LoginActivityV3.class.getName(), screen(AppRun.settle(app, 100)));
    }

    /** A remembered account logs in at the start and lands on its role's main screen. */
    @Test
    public void theAutoLoginRoutesEachRole() {
        String[][] routes = {{"installer", VenderMainActivity.class.getName()}, {"agent", VenderMainActivity.class.getName()},
                {"dealer", ManagerMainActivity.class.getName()}, {"browser", MainActivityV3.class.getName()},
                {"leaving", ApplicationResultActivity.class.getName()}};
        for (String[] route : routes) {
            AppRun.remember(app, route[0], "123456");
            ActivityController<? extends Activity> welcome = splash();
            assertEquals(route[0], route[1], screen(AppRun.settle(app, AppRun.WAIT)));
            // finished, so that its timer, which would open the login screen over it, ends with it
            assertTrue(route[0], welcome.get().isFinishing());
            welcome.pause().stop().destroy();
        }
    }

    /**
     * An account the node doesn't know (err 261) is tried once more on the other node, then the login screen
     * says so; a remembered password that no longer holds (err 16) gets the server's message.
     */
    @Test
    public void aFailedAutoLoginEndsOnTheLoginScreen() {
        String node = WapConstant.baseApiHost;
        // the splash asks the node list and logs in at once: refused before the list is in, it has no node to try and
        // goes straight to the login screen; with one request at a time (a slow link) the list, asked first, comes first
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().setMaxRequests(1);
        try {
            AppRun.remember(app, "nobody", "123456");
            splash();
            assertEquals(LoginActivityV3.class.getName(), screen(AppRun.settle(app, AppRun.WAIT)));
            assertEquals("User not found, please modify and try again", ShadowToast.getTextOfLatestToast());
            assertNotEquals(node, WapConstant.baseApiHost);
        } finally {
            com.calmeto.smartclient.ess.utils.Utils.updateBaseUrl(node);
        }

        AppRun.remember(app, "owner", "654321");
        splash();
        assertEquals(LoginActivityV3.class.getName(), screen(AppRun.settle(app, AppRun.WAIT)));
        assertEquals("User name or password error, please verify and log in again", ShadowToast.getTextOfLatestToast());
    }

    /** A server of one node lists the current node alone; the account it doesn't know is tried there once more. */
    @Test
    public void aFailedAutoLoginOnTheOnlyNodeEndsOnTheLoginScreen() {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        client.dispatcher().setMaxRequests(1);
        OkHttpUtils.initClient(client.newBuilder().addInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            if (!chain.request().url().toString().contains("action=queryDomainListNotLogin")) {
                return response;
            }
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            JsonArray nodes = new JsonArray();
            for (JsonElement node : answer.getAsJsonArray("dat")) {
                if (WapConstant.baseApiHost.equals(node.getAsJsonObject().get("url").getAsString())) {
                    nodes.add(node);
                }
            }
            answer.add("dat", nodes);
            return response.newBuilder().body(ResponseBody.create(response.body().contentType(), answer.toString())).build();
        }).build());
        AppRun.remember(app, "nobody", "123456");
        splash();
        assertEquals(LoginActivityV3.class.getName(), screen(AppRun.settle(app, AppRun.WAIT)));
        assertEquals("User not found, please modify and try again", ShadowToast.getTextOfLatestToast());
    }
}
