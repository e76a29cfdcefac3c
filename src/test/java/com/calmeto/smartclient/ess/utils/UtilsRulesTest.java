package com.calmeto.smartclient.ess.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Rules that the settings screen's cache clearing (J29) and a device's parameter chart (J12) rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilsRulesTest {

    @Test
    public void cacheSizeIsZeroBytesOnlyOnceCleared() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "img");
        assertTrue(dir.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.jpg"))) {
            out.write(new byte[1536]);
        }
        assertEquals("1.5KB", ClearCacheUtils.getTotalCacheSize(context));
        assertTrue(ClearCacheUtils.clearAllCache(context));
        assertEquals("0B", ClearCacheUtils.getTotalCacheSize(context));
    }

    @Test
    public void chartTimeIsTheHourOfTheDayOnTheZeroTo24Axis() {
        assertEquals(8.25f, Float.parseFloat(ChartUtils.getXChartTime("2024-05-01 08:15:00")), 1e-4);
        assertEquals(23.5f, Float.parseFloat(ChartUtils.getXChartTime("2024-05-01 23:30:00")), 1e-4);
    }
}
