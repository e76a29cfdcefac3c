package com.calmeto.smartclient.ess.utils;

/**
 * 图表横坐标：一天内的时刻换算为小时数（0..24），如 "2024-05-01 08:15:00" 得 "8.25"。
 */
public class ChartUtils {

    /**
     * The time of day in ts ("yyyy-MM-dd HH:mm[:ss]" or "HH:mm[:ss]") as decimal hours, written with a '.' so
     * Float.parseFloat reads it back; "0.0" when ts holds no time.
     */
    public static String getXChartTime(String ts) {
        float hours = 0f;
        if (ts != null) {
            String time = ts.trim();
            time = time.substring(time.lastIndexOf(' ') + 1);
            String[] parts = time.split(":");
            try {
                if (parts.length >= 2) {
                    hours = Integer.parseInt(parts[0]) + Integer.parseInt(parts[1]) / 60f
                            + (parts.length > 2 ? Float.parseFloat(parts[2]) / 3600f : 0f);
                }
            } catch (NumberFormatException e) {
                hours = 0f;
            }
        }
        return String.valueOf(hours);
    }
}
