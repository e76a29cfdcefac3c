package com.selrivia.frame10.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.selrivia.frame10.frame.FrameApplication;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J23, the language switch: the language the settings screen sets is what each screen's attachBaseContext applies. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocaleHelperTest {
    private final Locale before = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(before);
        FrameApplication.setI18n("");
    }

    @Test
    public void theChosenLanguageReachesTheScreensAndAnEmptyOneGivesTheSystemsBack() {
        Context app = RuntimeEnvironment.getApplication();
        LocaleHelper.setLocale(app, "de", "DE");
        assertEquals("de_DE", FrameApplication.getI18n());
        String[] i18n = FrameApplication.getI18n().split("_");
        Context screen = LocaleHelper.applyLocale(app, i18n[0], i18n[1]);
        assertEquals("de_DE", LocaleHelper.getCurrentLanguageAndCountry(screen));

        LocaleHelper.setLocale(app, "", "");
        assertEquals("", FrameApplication.getI18n());
        assertEquals(LocaleHelper.getSystemLocale(), Locale.getDefault());
    }
}
