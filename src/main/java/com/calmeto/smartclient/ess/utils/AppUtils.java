package com.calmeto.smartclient.ess.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;

import com.calmeto.smartclient.ess.utils.receiver.LanguageReceiver;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Locale;

/**
 * 应用信息：名称、版本、进程名，图表标记的横坐标文字，以及系统语言变化的广播注册。
 */
public class AppUtils {

    public static String getAppName(Context context) {
        return DeviceUtils.getAppName(context);
    }

    private static PackageInfo getPackageInfo(Context context) throws Exception {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /**
     * "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return getPackageInfo(context).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 0 when the package cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static int getAppVersionCode(Context context) {
        try {
            return getPackageInfo(context).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The name of the process with this pid, from /proc/pid/cmdline; null when it cannot be read.
     */
    public static String getProcessName(int pid) {
        if (pid == Process.myPid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String name = reader.readLine();
            return name == null ? null : name.trim().replace("\u0000", "");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The marker's x text. With isTime the label holds hours of the day as a decimal number (the charts' x axis
     * runs 0..24, see ChartUtils.getXChartTime), shown as HH:mm, e.g. "8.25" gives "08:15"; otherwise it is shown
     * as it is.
     */
    public static String properMarkerX(String label, boolean isTime) {
        if (!isTime || label == null) {
            return label;
        }
        try {
            double hours = Double.parseDouble(label.replace(',', '.'));
            int minutes = (int) Math.round(hours * 60);
            return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
        } catch (NumberFormatException e) {
            return label;
        }
    }

    /**
     * The receiver hears the system's language change.
     */
    public static void registerLanguageBroadCastReceiver(Context context, LanguageReceiver receiver) {
        if (context == null || receiver == null) {
            return;
        }
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
    }

    public static void unregisterLanguageBroadCastReceiver(Context context, LanguageReceiver receiver) {
        if (context == null || receiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }
}
