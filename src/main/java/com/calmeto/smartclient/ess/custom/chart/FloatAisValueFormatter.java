package com.calmeto.smartclient.ess.custom.chart;

/**
 * Y axis labels of the device history chart, whose forced label steps are seldom whole: at most two fraction
 * digits, as MyValueFormatter writes them.
 */
public class FloatAisValueFormatter extends MyValueFormatter {
}
