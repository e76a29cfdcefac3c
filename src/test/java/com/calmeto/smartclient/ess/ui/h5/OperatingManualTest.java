/*
 * Checks that both routes to the owner's manual reach one address. First, the native "me" entry
 * must fire an ACTION_VIEW intent. Then, in the same test and the same main activity, the H5
 * page's bridge must start the manual screen and load that address into its WebView. The two
 * halves share one launched activity, so their order matters: the preference that switches to the
 * H5 page is changed only after the native check.
 */
package com.calmeto.smartclient.ess.ui.h5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.WebAppInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowWebView;

/**
 * The owner's operating manual, in English: the native "me" screen opens it in the browser, the H5 "me"
 * page (through its bridge) in the app's manual screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OperatingManualTest {
    /**
     * The browser intent and the manual screen's WebView must both carry exactly this address, so
     * changing the manual link means changing it here.
     */
    private static final String OWNER_MANUAL = "https://alidocs.dingtalk.com/i/p/xbdy0mVDgZaz89DO7kmbL9aLK8vl3zLq";

    @Test
    public void theOwnersManualOpens() {
        Application app = AppRun.app();
        AppRun.remember(app, "owner", "123456");
        MainActivityV3 main = (MainActivityV3) AppRun.launchTo(app, MainActivityV3.class).get();
        main.findViewById(R.id.main_rb3).performClick();
        // The pause lets the tab's content build before its entry is looked up and clicked.
        AppRun.settle(app, 1000);
        main.findViewById(R.id.ll_operation_manual).performClick();
        // With AppRun.WAIT, settle hands back the intent that the click started.
        Intent browser = AppRun.settle(app, AppRun.WAIT);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(OWNER_MANUAL, browser.getDataString());

        // the server's switch 12 puts the H5 page in the "me" tab
        SharedPreferencesUtils.setsum(app, "plantMyModule", 1);
        // Leaving for the first tab and coming back chooses the "me" tab anew, with the changed
        // preference already in place.
        main.findViewById(R.id.main_rb1).performClick();
        main.findViewById(R.id.main_rb3).performClick();
        AppRun.settle(app, 1000);
        // the phone's WebView, whose version the manual screen logs
        PackageInfo webViewPackage = new PackageInfo();
        webViewPackage.packageName = "com.google.android.webview";
        webViewPackage.versionName = "120.0.6099.230";
        // Registers the package with Robolectric before the bridge call, so the manual screen
        // finds a WebView package when it logs the version.
        ShadowWebView.setCurrentWebViewPackage(webViewPackage);
        MeH5Fragment me = (MeH5Fragment) main.getSupportFragmentManager().findFragmentByTag(MeH5Fragment.class.getName());
        ((WebAppInterface) shadowOf(me.webView).getJavascriptInterface("Android")).tomyselfOperatingManual("");
        // Robolectric records started activities without running them, so AppRun.start builds the
        // manual screen from the captured intent.
        Activity manual = AppRun.start(AppRun.settle(app, AppRun.WAIT)).get();
        assertEquals(OperaitngManualActivity.class, manual.getClass());
        // The same address that the native route opened in the browser must be loaded here.
        assertEquals(OWNER_MANUAL, shadowOf((WebView) manual.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
