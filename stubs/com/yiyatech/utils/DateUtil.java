package com.yiyatech.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for com.yiyatech.utils.DateUtil of a private utility jar that no registry serves:
 * the date helpers the date pickers and the BLE readings use, on the phone's clock.
 */
public class DateUtil {

    /** Splits a "yyyy-MM-dd" text into its year, month (1..12) and day, in that order. */
    public static List<Integer> getDateForString(String date) {
        List<Integer> list = new ArrayList<>();
        for (String part : date.trim().split("-")) {
            list.add(Integer.parseInt(part.trim()));
        }
        return list;
    }

    /** Today as "yyyy-MM-dd". */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getYyyyMmDdHmss() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
