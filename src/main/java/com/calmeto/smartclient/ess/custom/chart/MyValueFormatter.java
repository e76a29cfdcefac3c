/*
 * Formats MPAndroidChart values and axis labels as decimals with up to two fraction digits. It
 * uses the default locale's number symbols, except that US symbols are used when the locale string
 * starts with "ar" or "my".
 */
package com.calmeto.smartclient.ess.custom.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MyValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        Locale ll = Locale.getDefault();
        // String.valueOf gives the locale's toString, e.g. "ar_EG", so this prefix test matches
        // those language codes.
        if (String.valueOf(Locale.getDefault()).startsWith("ar") || String.valueOf(Locale.getDefault()).startsWith("my")) {
            ll = Locale.US;
        }
        DecimalFormat mFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(ll));

        return mFormat.format(value);
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {

        Locale ll = Locale.getDefault();
        if (String.valueOf(Locale.getDefault()).startsWith("ar") || String.valueOf(Locale.getDefault()).startsWith("my")) {
            ll = Locale.US;
        }

        DecimalFormat mFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(ll));
        return mFormat.format(value);
    }

}
