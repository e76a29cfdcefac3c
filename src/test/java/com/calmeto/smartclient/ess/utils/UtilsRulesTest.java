package com.calmeto.smartclient.ess.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A rule that a device's day charts (J12) rest on, which the seed's hourly readings never take past the hour. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilsRulesTest {

    @Test
    public void chartTimeIsTheHourOfTheDayOnTheZeroTo24Axis() {
        assertEquals(8.25f, Float.parseFloat(ChartUtils.getXChartTime("2024-05-01 08:15:00")), 1e-4);
        assertEquals(23.5f, Float.parseFloat(ChartUtils.getXChartTime("2024-05-01 23:30:00")), 1e-4);
    }
}
