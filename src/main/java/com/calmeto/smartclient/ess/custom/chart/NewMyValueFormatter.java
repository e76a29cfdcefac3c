/*
 * Does the same locale-dependent decimal formatting as MyValueFormatter but keeps up to three
 * fraction digits, for both chart values and axis labels.
 */
package com.calmeto.smartclient.ess.custom.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NewMyValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        Locale ll = Locale.getDefault();
        if (String.valueOf(Locale.getDefault()).startsWith("ar") || String.valueOf(Locale.getDefault()).startsWith("my")) {
            ll = Locale.US;
        }
        // The pattern "#.###" rounds to three places and drops trailing zeros, e.g. 1.5f gives
        // "1.5" and 4.0f gives "4".
        DecimalFormat mFormat = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(ll));

        return mFormat.format(value);
    }


    @Override
    public String getAxisLabel(float value, AxisBase axis) {

        Locale ll = Locale.getDefault();
        // Axis labels go through the same locale choice and pattern, so labels and values match.
        if (String.valueOf(Locale.getDefault()).startsWith("ar") || String.valueOf(Locale.getDefault()).startsWith("my")) {
            ll = Locale.US;
        }

        DecimalFormat mFormat = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(ll));
        return mFormat.format(value);
    }

}
