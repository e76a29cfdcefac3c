/*
 * Sorts integer device type codes into families, each owning a band of codes that starts at its
 * DEVICE_TYPE_ base, and defines storage-role and status codes. Each is* check tests whether a
 * code falls inside one band. For collector through camera the band ends one below the next base,
 * battery, fanggudao and small inverter span 0x100 from their own start, and energy storage ends
 * below the fanggudao base. The Context helpers read the application label, map a protocol vendor
 * number to a brand string from a resource array, and look for this package among running tasks.
 */
package com.calmeto.smartclient.ess.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.calmeto.smartclient.ess.R;

import java.util.List;

public class DeviceUtils {
    /**
     * Compared in isAppRunning with the package of each running task's base activity, not with
     * context.getPackageName().
     */
    private static final String PACKAGENAME = "com.calmeto.smartclient.ess";

    //Collector
    public static final int DEVICE_TYPE_COLLECTOR = 0x100;

    //Inverter
    public static final int DEVICE_TYPE_INVERTER = 0x200;
    //EnvMonitor
    public static final int DEVICE_TYPE_ENV_MONITOR = 0x300;
    //SupplyMeter  电表
    public static final int DEVICE_TYPE_SUPPLY_METER = 0x400;

    //CombinerBox 汇流箱
    public static final int DEVICE_TYPE_COMBINER_BOX = 0x500;
    //camera
    public static final int DEVICE_TYPE_CAMERA = 0x600;
    //battery
    public static final int DEVICE_TYPE_BATTERY = 0x700;
    //energy_storage
    public static final int DEVICE_TYPE_ENERGY_STORAGE = 0x900;
    //防鼓导
    public static final int DEVICE_TYPE_FANGGUDAO = 0xA00;


    //设备储能标识
    public static final int DEVICE_ES_ENERGY_STORAGE = 0x0;  //储能
    public static final int DEVICE_ES_INVERTER = 0x1;  //逆变
    public static final int DEVICE_ES_GRID_INVERTER = 0x2;  //并网逆变
    public static final int DEVICE_ES = 0x3;  //ES

    /**
     * Status codes are separate from ConstantAlarmLevel and do not line up with it numerically:
     * offline is 1 here but 3 there.
     */
    public static final int DEVICE_STATUS_NORMAL = 0;
    public static final int DEVICE_STATUS_OFFLINE = 1;
    public static final int DEVICE_STATUS_FAULT = 2;
    public static final int DEVICE_STATUS_STANDBY = 3;
    public static final int DEVICE_STATUS_WARNING = 4;
    public static final int DEVICE_STATUS_ERROR = 5;
    public static final int DEVICE_STATUS_PROTOCOL_ERROR = 6;

    /**
     * 获取应用程序名称
     */
    public static String getAppName(Context context) {
        // "com.calmeto" is returned for a null context and for any lookup failure.
        if (context == null)
            return "com.calmeto";
        // labelRes is the string resource id of the application label. A label given as plain text
        // leaves it 0, and getString then throws, ending in the fallback.
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            if (info == null)
                return "com.calmeto";
            int stringId = info.applicationInfo.labelRes;
            return context.getResources().getString(stringId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "com.calmeto";
    }

    /**
     * 采集器
     */
    public static boolean isCollect(int devType) {
        // Codes 0x100 to 0x1FF.
        return devType >= DEVICE_TYPE_COLLECTOR && devType <= DEVICE_TYPE_INVERTER - 1;
    }

    /**
     * 逆变器
     */
    public static boolean isInverter(int devType) {
        // Codes 0x200 to 0x2FF, and the same pattern continues up to camera at 0x600 to 0x6FF.
        return devType >= DEVICE_TYPE_INVERTER && devType <= DEVICE_TYPE_ENV_MONITOR - 1;
    }

    /**
     * 环境检测仪
     */
    public static boolean isEnvMonitor(int devType) {
        return devType >= DEVICE_TYPE_ENV_MONITOR && devType <= DEVICE_TYPE_SUPPLY_METER - 1;
    }

    /**
     * 电表
     */
    public static boolean isSupplyMeter(int devType) {
        return devType >= DEVICE_TYPE_SUPPLY_METER && devType <= DEVICE_TYPE_COMBINER_BOX - 1;
    }

    /**
     * 汇流箱
     */
    public static boolean isCombinerBox(int devType) {
        return devType >= DEVICE_TYPE_COMBINER_BOX && devType <= DEVICE_TYPE_CAMERA - 1;
    }

    /**
     * 摄像头
     */
    public static boolean isCamera(int devType) {
        return devType >= DEVICE_TYPE_CAMERA && devType <= DEVICE_TYPE_BATTERY - 1;
    }

    /**
     * 电池设备
     */
    public static boolean isBattery(int devType) {
        // Codes 0x700 to 0x7FF; codes 0x800 to 0x8FF match none of these checks.
        return devType >= DEVICE_TYPE_BATTERY && devType <= (DEVICE_TYPE_BATTERY + 0x100) - 1;
    }

    /**
     * 储能设备
     */
    public static boolean isEnergyStorage(int devType) {
        // Codes 0x900 to 0x9FF.
        return devType >= DEVICE_TYPE_ENERGY_STORAGE && devType <= DEVICE_TYPE_FANGGUDAO - 1;
    }

    /**
     * 防鼓导设备
     */
    public static boolean isfanggudao(int devType) {
        return devType >= DEVICE_TYPE_FANGGUDAO && devType <= (DEVICE_TYPE_FANGGUDAO + 0x100) - 1;
    }

    /**
     * 小型逆变设备
     */
    public static boolean isSmallInverter(int devType) {
        // Codes 0xB00 to 0xBFF, the band right after fanggudao; no DEVICE_TYPE_ constant names its
        // base.
        return devType >= (DEVICE_TYPE_FANGGUDAO + 0x100) && devType <= (DEVICE_TYPE_FANGGUDAO + 0x200) - 1;
    }

    /**
     * 根据协议供应商获取设备品牌
     */
    public static String getDevBrand(Context context, int factory) {
        String factoryName = "";
        if (context != null) {

            // Index 0 of dev_proto_vender is never returned. Factory 0 reads index 4, factories 1
            // to 3 read the same index, and any other factory or a null context gives "". Factory
            // 0 needs the array to hold at least five entries.
            String[] factoryStrs = context.getResources().getStringArray(R.array.dev_proto_vender);

            switch (factory) {
                case 0:
                    factoryName = factoryStrs[4];
                    break;
                case 1:
                    factoryName = factoryStrs[1];
                    break;
                case 2:
                    factoryName = factoryStrs[2];
                    break;
                case 3:
                    factoryName = factoryStrs[3];
                    break;
                default:
                    break;
            }
        }


        return factoryName;
    }

    /**
     * 应用是否正在运行
     */
    public static boolean isAppRunning(Context context) {
        if (context == null) return false;

        boolean isAppRunning = false;
        // Up to 100 tasks are requested and matched only on the package of their bottom activity.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(100);
        if (taskList.size() <= 0) return false;
        // 按任务栈底部 Activity 的包名判断
        try {
            for (ActivityManager.RunningTaskInfo task : taskList) {
                if (PACKAGENAME.equals(task.baseActivity.getPackageName())) {
                    isAppRunning = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isAppRunning;

    }
}
