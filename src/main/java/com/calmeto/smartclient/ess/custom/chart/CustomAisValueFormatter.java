package com.calmeto.smartclient.ess.custom.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Hour labels of the 0 to 24 x axis of the day charts, as whole numbers: 2.0 shows as "2".
 */
public class CustomAisValueFormatter extends ValueFormatter {

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        Locale ll = Locale.getDefault();
        // Same rule as MyValueFormatter: Arabic and Burmese locales get US digits.
        if (String.valueOf(Locale.getDefault()).startsWith("ar") || String.valueOf(Locale.getDefault()).startsWith("my")) {
            ll = Locale.US;
        }
        return new DecimalFormat("#", DecimalFormatSymbols.getInstance(ll)).format(value);
    }
}
