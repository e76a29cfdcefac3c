/*
 * Static helpers that format, parse, shift and compare date strings with SimpleDateFormat, and
 * that build lists of year, month, day and hour labels. Every formatter is created per call with
 * the shared formatlocale, so no formatter state is kept between calls. Several methods take an
 * int unit code where 1 means month, 2 means year and any other value means day, and a before flag
 * where 0 steps back one unit and any other value steps forward. The isToday variants normalise
 * their input through timeCompletion, then compare it with the current date formatted at the same
 * granularity. Most parse errors are printed and turned into null, false, 0 or an empty string,
 * while the three-argument DateFormat, formatDate and stringToDate throw ParseException to the
 * caller.
 */
package com.calmeto.smartclient.ess.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    /**
     * Chosen once at class load from the default locale's string form, such as ar_EG. Any value
     * starting with "ar" or "my" switches to Locale.US, and any other keeps the default, so a
     * later change of the default locale is not picked up.
     */
    public static Locale formatlocale = (String.valueOf(Locale.getDefault()).startsWith("ar") || String.valueOf(Locale.getDefault()).startsWith("my")) ? Locale.US : Locale.getDefault();

    public static final String DATE_FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_YEAR_MOUTH_DAY = "yyyy-MM-dd";
    public static final String DATE_FORMAT_YEAR_MOUTH = "yyyy-MM";
    public static final String DATE_FORMAT_YEAR = "yyyy";
    public static final String DATE_FORMAT_HH_MM = "HH:mm";
    public static final String DATE_FORMAT_MM = "MM";
    public static final String DATE_FORMAT_DD = "dd";
    public static final String DATE_FORMAT_YY = "yy";
    public static final String DATE_FORMAT_HH = "HH";
    public static final String DATE_FORMAT_HH_MM_SS = "HH:mm:ss";
    /**
     * Suffixes appended to a yyyy-MM-dd string to form the first and the last second of that day.
     */
    public static final String TIME_START = " 00:00:00";
    public static final String TIME_END = " 23:59:59";

    /**
     * A new formatter per call means no SimpleDateFormat instance is shared between threads; an
     * invalid pattern throws IllegalArgumentException.
     */
    public static String DateFormat(String format, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, formatlocale);
        return sdf.format(date);
    }

    /**
     * Parses datestring with format and prints the result with pattern; text that does not match
     * format throws ParseException to the caller.
     */
    public static String DateFormat(String format, String pattern,
                                    String datestring) throws ParseException {
        SimpleDateFormat sdf1 = new SimpleDateFormat(format, formatlocale);
        Date time = sdf1.parse(datestring);
        SimpleDateFormat sdf2 = new SimpleDateFormat(pattern, formatlocale);
        return sdf2.format(time);
    }

    /**
     * Returns "" for a null date. If format is null or not a valid pattern, the date is printed as
     * yyyy-MM-dd HH:mm:ss instead, and null comes back only if that also fails.
     */
    public static String getFormatDate(Date date, String format) {
        if (date == null)
            return "";
        String strDate = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, formatlocale);
            strDate = dateFormat.format(date);
        } catch (Exception e) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", formatlocale);
            try {
                strDate = dateFormat.format(date);
            } catch (Exception e1) {
                strDate = null;
            }

        }
        return strDate;
    }

    /**
     * second counts seconds since the epoch and is multiplied by 1000 for Date, so "90" becomes
     * 90000 ms. A non-numeric value leaves date at the current time, which is then formatted
     * instead of failing.
     */
    public static String getTimeBySecond(String second, String format) {
        if (second == null || second.length() <= 0 || format == null || format.length() <= 0) {
            return "";
        }
        Date date = new Date();

        try {
            date.setTime(Long.parseLong(second) * 1000);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        SimpleDateFormat dateStyle = new SimpleDateFormat(format, formatlocale);
        return dateStyle.format(date);
    }

    /**
     * Same parse-then-reprint as the three-argument DateFormat, and ParseException propagates the
     * same way.
     */
    public static String formatDate(String from, String target, String value) throws ParseException {
        // 格式化对像
        SimpleDateFormat sdf = new SimpleDateFormat(from, formatlocale);
        // 转换后的日期
        Date transDate = sdf.parse(value);
        SimpleDateFormat targetSdf = new SimpleDateFormat(target, formatlocale);

        return targetSdf.format(transDate);
    }

    /**
     * Unlike DateFormat, this returns null instead of throwing when strDate is null or does not
     * parse. Reprinting goes through getFormatDate(Date, String), so a bad target pattern falls
     * back to the full format.
     */
    public static String getFormatDate(String strDate, String strSrcFormat, String strTagFormat) {

        if (strDate == null)
            return null;

        Date date = null;
        try {
            SimpleDateFormat srcFormat = new SimpleDateFormat(strSrcFormat, formatlocale);
            date = srcFormat.parse(strDate);
        } catch (Exception e) {
            return null;
        }

        return getFormatDate(date, strTagFormat);
    }

    /**
     * 根据提供的时间，按照提供的格式获取 前一天或后一天的时间
     *
     * @param dateString 参考时间 "yyyy-MM-dd" 格式
     * @param before     前或后（1/0）。1：后一天，0：前一天
     * @return 前或后。 前或后（1/0）。1：后一天，0：前一天
     */
    public static String getFormatDate(String dateString, int before) {

        // Only 0 steps back; every other before value steps forward one day. Calendar.add carries
        // across month and year ends, so the last day of a month plus one gives day 01 of the next
        // month, and an unparseable dateString yields null.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", formatlocale);
        try {
            cal.setTime(sdf.parse(dateString));
            cal.add(Calendar.DATE, before == 0 ? -1 : 1);
            return sdf.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 根据提供的时间，按照提供的格式获取 前一天或后一天的时间
     *
     * @param date   参考时间 "yyyy-MM-dd" 格式
     * @param bebore 前/后 （1/0）。1：后一天，0：前一天
     * @param utn    uint 0、天 1、月 2、年
     * @return 前/后
     */
    public static String getFormatDate(String date, int bebore, int utn) {
        // utn picks both the step field and the pattern, so the input must match the granularity.
        // With 1 the string is read and written as yyyy-MM and moved one month, with 2 as yyyy and
        // moved one year, and any other value moves one day in yyyy-MM-dd.
        Calendar cal = Calendar.getInstance();
        int step = Calendar.DATE;
        String sdfStr = "yyyy-MM-dd";

        if (utn == 1) {
            sdfStr = "yyyy-MM";
            step = Calendar.MONTH;
        } else if (utn == 2) {
            sdfStr = "yyyy";
            step = Calendar.YEAR;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(sdfStr, formatlocale);
        try {
            cal.setTime(sdf.parse(date));
            cal.add(step, bebore == 0 ? -1 : 1);
            return sdf.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }


    public static boolean isToday(String day) {
        boolean flag = false;
        try {
            if (TextUtils.isEmpty(day)) {
                return false;
            }
            //时间串长度超过10时，去掉首个字符
            if (day.length() > 10) day = day.substring(1);
            // The stripped string is padded by timeCompletion with a null period, so a form like
            // Y/3/5 matches Y-03-05. A string with fewer than three date parts makes
            // timeCompletion return null, which gives false.
            Date date = Calendar.getInstance().getTime();
            String tempDate = DateFormat(DATE_FORMAT_YEAR_MOUTH_DAY, date);
            day = timeCompletion(day, null);
            if (day == null) return false;
            flag = day.equals(tempDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    /**
     * period "year" compares against yyyy and "month" against yyyy-MM, and any other value against
     * yyyy-MM-dd. A null period throws inside the try and ends in false.
     */
    public static boolean isToday(String day, String period) {

        try {
            if (TextUtils.isEmpty(day)) {
                return false;
            }
            //时间串长度超过10时，去掉首个字符
            if (day.length() > 10) day = day.substring(1);
            Date date = Calendar.getInstance().getTime();
            String tempDate = DateFormat(DATE_FORMAT_YEAR_MOUTH_DAY, date);
            if (!TextUtils.isEmpty(day)) {
                if (period.toLowerCase().equals("year")) {
                    tempDate = DateFormat(DATE_FORMAT_YEAR, date);
                } else if (period.toLowerCase().equals("month")) {
                    tempDate = DateFormat(DATE_FORMAT_YEAR_MOUTH, date);
                }
            }
            // For "year", timeCompletion only replaces slashes and does not trim, so day must
            // already be the bare year to match.
            day = timeCompletion(day, period);
            if (day == null) return false;
            if (day.equals(tempDate))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return false;
    }

    /**
     * Integer form of isToday(String, String): 1 maps to month, 2 to year and anything else to
     * day, and the matching pattern is used for today's side.
     */
    public static boolean isToday(String day, int utn) {
        try {
            if (TextUtils.isEmpty(day)) {
                return false;
            }
            //时间串长度超过10时，去掉首个字符
            if (day.length() > 10) day = day.substring(1);
            Date date = Calendar.getInstance().getTime();
            String tempDateStr = DATE_FORMAT_YEAR_MOUTH_DAY;
            String period = "day";
            if (utn == 1) {
                tempDateStr = DATE_FORMAT_YEAR_MOUTH;
                period = "month";
            } else if (utn == 2) {
                tempDateStr = DATE_FORMAT_YEAR;
                period = "year";
            }
            day = timeCompletion(day, period);
            if (day == null) return false;
            if (day.equals(DateFormat(tempDateStr, date))) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Turns slashes into dashes and zero-pads every part after the first whose length is not 2, so
     * Y/3/5 becomes Y-03-05. A string with neither dash nor slash comes back untouched, and a null
     * day ends in null.
     */
    public static String timeCompletion(String day, String period) {
        try {
            if (day.indexOf("-") == -1 && day.indexOf("/") != -1) {
                day = day.replaceAll("/", "-");
            } else if (day.indexOf("-") == -1) {
                return day;
            }

            String[] strings = day.split("-");
            String[] newStrings = new String[strings.length];
            for (int i = 0; i < strings.length; i++) {
                newStrings[i] = strings[i];
                // A 3-character part also gets a leading zero and becomes 4 long, and an empty
                // inner part becomes "0".
                if (i > 0 && strings[i].length() != 2)
                    newStrings[i] = "0" + strings[i];
            }

            // "month" keeps the first two parts, and "year" returns the string unpadded. Any other
            // or null period needs three parts; fewer throw inside the try, so null is returned.
            if (period != null) {
                if (period.toLowerCase().equals("year")) {
                    day = day;
                } else if (period.toLowerCase().equals("month")) {
                    day = String.format("%s-%s", newStrings[0], newStrings[1]);
                } else {
                    day = String.format("%s-%s-%s", newStrings[0], newStrings[1], newStrings[2]);
                }
            } else {
                day = String.format("%s-%s-%s", newStrings[0], newStrings[1], newStrings[2]);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return day;
    }

    /**
     * Takes the short standard-time name of the default zone and removes every ":00", so GMT+08:00
     * becomes GMT+08 while GMT+05:30 is unchanged.
     */
    public static String getCurrentTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getDisplayName(false, TimeZone.SHORT).replace(":00", "");
    }

    /**
     * Returns the offset in seconds as a string. For example "(GMT -03:30)" yields hour "-03" and
     * minute "30", so -3.5 and then -12600; empty input gives "".
     */
    public static String getTimeZone(String gettimezone) {
        if (TextUtils.isEmpty(gettimezone))
            return "";
        String timeZone;
        try {
            // 取 "T " 与最后一个 ")" 之间的 "时:分" 偏移，换算成秒
            String strTimeZone = gettimezone.substring(gettimezone.indexOf("T ") + 1, gettimezone.lastIndexOf(")")).trim();
            String hour = strTimeZone.substring(0, strTimeZone.indexOf(":"));
            String minute = strTimeZone.substring(strTimeZone.indexOf(":") + 1);
            // Integer.parseInt accepts a leading sign, so "+05" parses as 5.
            int hourValue = Integer.parseInt(hour);
            // Only a ":30" minute part adds half an hour, away from zero; any other minutes are dropped.
            if (minute.equals("30")) {
                hour = String.valueOf(hour.startsWith("-") ? hourValue - 0.5 : hourValue + 0.5);
            }
            timeZone = String.valueOf((int) (Double.parseDouble(hour) * 3600));
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure, including a missing ":" or ")", which makes a substring index
            // invalid, falls back to 28800.
            timeZone = String.valueOf(28800);
        }
        return timeZone;
    }

    /**
     * Six entries, from five years before the current year up to it, oldest first.
     */
    public static List<String> getYearList() {
        List<String> list = new ArrayList<>();
        try {
            int currentYear = Integer.parseInt(getFormatDate(new Date(), "yyyy"));
            for (int i = currentYear - 5; i <= currentYear; i++) {
                list.add(String.valueOf(i));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        return list;
    }

    /**
     * Month numbers "1" to "12", without zero padding.
     */
    public static List<String> getMonthList() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * One entry per day of the current month, so the length, 28 to 31, depends on when it is
     * called.
     */
    public static List<String> getDayList() {
        List<String> list = new ArrayList<>();
        int currentMonthLastDay = getCurrentMonthLastDay();
        for (int i = 1; i <= currentMonthLastDay; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * 获取当前月份的最后一天
     */
    public static int getCurrentMonthLastDay() {
        // Setting day 1 and rolling DATE back by one wraps inside the same month instead of moving
        // to the previous month, so in a 30-day month the result is 30.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.DAY_OF_MONTH, 1);
        a.roll(Calendar.DATE, -1);
        return a.get(Calendar.DATE);
    }


    /**
     * Builds 25 labels from "00:00" to "24:00". Each hundred below 1000 gets a leading zero to
     * make four digits, then a colon goes after two: 100 gives "0100" then "01:00", and 2400 gives
     * "24:00".
     */
    public static List<String> getDailyHours() {
        List<String> list = new ArrayList<>();
        list.add("00:00");
        for (int i = 100; i <= 2400; i = i + 100) {
            String str = "0" + i;
            if (i >= 1000)
                str = i + "";
            str = new StringBuilder(str).insert(2, ":").toString();
            list.add(str);
        }
        return list;
    }

    /**
     * The same 25 hour steps, each prefixed with ymd and given seconds, ending with ymd + "
     * 24:00:00".
     */
    public static List<String> getDailyYearMonthHours(String ymd) {
        List<String> list = new ArrayList<>();
        list.add(ymd + " 00:00:00");
        for (int i = 100; i <= 2400; i = i + 100) {
            String str = "0" + i;
            if (i >= 1000)
                str = i + "";
            str = new StringBuilder(str).insert(2, ":").toString();
            list.add(ymd + " " + str + ":00");
        }
        return list;
    }

    /**
     * 获取小时列表
     *
     * @return list
     */
    public static List<String> getDailyHour() {
        // Twenty-five plain numbers, "0" to "24", one per label of getDailyHours.
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            String str = String.valueOf(i);
            list.add(str);
        }
        return list;
    }

    /**
     * 比较给定日期date和当前日期相比分别是小于（-1）、等于（0）或大于（1）日、月、年
     *
     * @param date         给定的日期。
     * @param dateFormater 日、月、年格式
     * @return 大于、等于或小于
     */
    public static int compileDate(String date, int dateFormater) {
        // dateFormater uses the same codes as utn elsewhere: 1 is month, 2 is year and any other
        // value is day.
        String dFormater = "yyyy-MM-dd";
        if (dateFormater == 1) {
            dFormater = "yyyy-MM";
        } else if (dateFormater == 2) {
            dFormater = "yyyy";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dFormater, formatlocale);
        String curDate = sdf.format(new Date());
        Date curDateTime = null;
        Date timeGiven = null;

        // Today is formatted and reparsed with the same pattern, so both sides are cut to the
        // chosen unit before Date.compareTo gives -1, 0 or 1. The result is also 0 when either
        // side fails to parse.
        try {
            curDateTime = sdf.parse(curDate);
            timeGiven = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeGiven != null && curDateTime != null ? timeGiven
                .compareTo(curDateTime) : 0;
    }

    /**
     * 获取某月第一天
     *
     * @param cal 日历
     * @return 某月第一天
     */
    public static String firstDayOfMonth(Calendar cal) {
        // Digits and separators are not pattern letters, so "01" and the midnight time are printed
        // as written, and only year and month come from cal.
        return DateFormat("yyyy-MM-01 00:00:00", cal.getTime());
    }


    /**
     * dft 0 drops the time part; any other value keeps the " 00:00:00" suffix.
     */
    public static String firstDayOfMonth(Calendar cal, int dft) {
        Date d = cal.getTime();
        String firstDay = DateFormat("yyyy-MM-01 00:00:00", d);
        if (dft == 0) {
            firstDay = DateFormat("yyyy-MM-01", d);
        }
        return firstDay;
    }

    /**
     * 获取某月最后一天
     *
     * @param cal 日历
     * @return 某月最后一天
     */
    public static String lastDayOfMonth(Calendar cal) {
        // Copies year and month into a fresh Calendar and sets the day to cal's actual maximum,
        // such as 28 or 29 for February depending on the year, at 23:59:59.
        Calendar localCal = Calendar.getInstance();
        localCal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.getActualMaximum(Calendar.DATE), 23, 59, 59);
        return DateFormat("yyyy-MM-dd HH:mm:ss", localCal.getTime());
    }

    /**
     * Same end-of-month instant as lastDayOfMonth(Calendar), but dft 0 returns only yyyy-MM-dd.
     */
    public static String lastDayOfMonth(Calendar cal, int dft) {
        Calendar localCal = Calendar.getInstance();
        localCal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.getActualMaximum(Calendar.DATE), 23, 59, 59);
        Date d = localCal.getTime();
        String lastDay = DateFormat("yyyy-MM-dd HH:mm:ss", d);
        if (dft == 0) {
            lastDay = DateFormat("yyyy-MM-dd", d);
        }
        return lastDay;
    }

    /**
     * 获取某年第一天
     *
     * @param cal 日历
     * @return 某年第一天
     */
    public static String firstDayOfYear(Calendar cal) {
        // Month and day are literal in the pattern, so only the year is taken from cal.
        return DateFormat("yyyy-01-01 00:00:00", cal.getTime());
    }

    /**
     * 获取某年最后一天
     *
     * @param cal 日历
     * @return 某年最后一天
     */
    public static String lastDayOfYear(Calendar cal) {
        return DateFormat("yyyy-12-31 23:59:59", cal.getTime());
    }

    /**
     * 取日历某周的第一天（周一）
     *
     * @param cal 日历
     * @return 某周的第一天（周一）
     */
    public static String firstDayOfWeek(Calendar cal) {
        // Moves the caller's cal itself back to Monday. Sunday (1) steps -6, and any other day
        // steps 2 minus DAY_OF_WEEK, so Wednesday (4) gives -2.
        int topOffset = cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? -6 : 2
                - cal.get(Calendar.DAY_OF_WEEK);
        cal.add(Calendar.DAY_OF_WEEK, topOffset);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd 00:00:00", formatlocale);
        return df.format(cal.getTime());
    }

    /**
     * 取日历某周的最后一天（周日）
     *
     * @param cal 日历
     * @return 某周的最后一天（周日）
     */
    public static String lastDayOfWeek(Calendar cal) {
        int topOffset = cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? -6 : 2
                - cal.get(Calendar.DAY_OF_WEEK);
        // The same Monday shift as firstDayOfWeek plus six more days reaches Sunday, and the
        // caller's cal is left changed.
        cal.add(Calendar.DAY_OF_WEEK, topOffset);
        cal.add(Calendar.DAY_OF_WEEK, 6);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd 23:59:59", formatlocale);
        return df.format(cal.getTime());
    }

    public static String getFormatDateData(String dateString, int before, int unit) {

        // Like getFormatDate(String, int, int), but it always reads and writes yyyy-MM-dd, so a
        // month or year step keeps the day. Calendar.add clamps that day in a shorter month, so
        // day 31 plus one month into a 30-day month gives 30.
        int utn = unit;
        Calendar cal = Calendar.getInstance();
        int step = Calendar.DATE;

        if (utn == 1) {
            step = Calendar.MONTH;
        } else if (utn == 2) {
            step = Calendar.YEAR;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", formatlocale);
        try {
            cal.setTime(sdf.parse(dateString));
            cal.add(step, before == 0 ? -1 : 1);
            return sdf.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 根据格式将String的时间转成date
     *
     * @param datetime
     * @param dateFormatString
     * @return
     */
    public static Date stringToDate(String datetime, String dateFormatString) throws ParseException {
        // Throws ParseException on a mismatch instead of returning null.
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatString, formatlocale);
        return dateFormat.parse(datetime);
    }
}
