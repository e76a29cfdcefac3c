/*
 * Checks the texts the chart formatters give: MyValueFormatter rounds to two fraction digits,
 * NewMyValueFormatter to three, with trailing zeros dropped. The default Locale chooses digits and
 * decimal separator, so each test sets it, and restoreLocale puts back the one captured when the
 * test instance was made.
 */
package com.calmeto.smartclient.ess.custom.chart;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

/** The texts of the chart values, axis labels and marker rows: fraction digits, and the locales that keep ASCII digits. */
public class ValueFormatterTest {
    /**
     * Captured per instance, before any test changes the default.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void keepsTwoOrThreeFractionDigitsForValuesAndAxisLabels() {
        Locale.setDefault(Locale.US);
        assertEquals("3.46", new MyValueFormatter().getFormattedValue(3.456f));
        // 2f gives "2", not "2.00": zeros after the point are dropped.
        assertEquals("2", new MyValueFormatter().getAxisLabel(2f, null));
        assertEquals("1.235", new NewMyValueFormatter().getFormattedValue(1.23456f));
        assertEquals("4.5", new NewMyValueFormatter().getAxisLabel(4.5f, null));
    }

    @Test
    public void arabicAndBurmeseGetUsDigitsOtherLocalesTheirOwn() {
        Locale.setDefault(new Locale("ar", "EG"));
        assertEquals("3.46", new MyValueFormatter().getAxisLabel(3.456f, null));
        Locale.setDefault(new Locale("my"));
        assertEquals("1.235", new NewMyValueFormatter().getFormattedValue(1.23456f));
        Locale.setDefault(Locale.GERMANY);
        // Germany keeps its own separator: 3.456 rounds to 3,46.
        assertEquals("3,46", new MyValueFormatter().getFormattedValue(3.456f));
    }
}
