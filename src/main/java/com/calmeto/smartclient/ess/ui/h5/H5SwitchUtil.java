/*
 * Persists the server's per-module H5 switches in SharedPreferences and answers whether a given
 * module's H5 page is turned on. saveH5Data writes each HtmlSwitchBean field under its own key,
 * and getH5Data maps a module number from 1 to 13 through MODULE_KEYS to one of those same keys
 * and reads it back, where a stored 1 means on. Keys never saved read back as 0, which counts as
 * off. Module 13 follows an extra rule tied to the app's version code and the installed version of
 * the "loginandroid-cn" offline package.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.content.Context;

import com.calmeto.offline.webview.utils.OfflinePackageUtil;
import com.calmeto.smartclient.ess.bean.HtmlSwitchBean;
import com.calmeto.smartclient.ess.testLog.XLog;
import com.calmeto.smartclient.ess.ui.base.BaseApplication;
import com.calmeto.smartclient.ess.utils.AppUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class H5SwitchUtil {
    private final static String ADD_DEVICE_MODULE = "addDeviceModule";       // 添加设备
    private final static String LOGIN_PAGE_REGISTER = "loginPageRegister";           // 注册
    private final static String LOGIN_PAGE_FORGET_PASSWORD = "loginPageForgetPassword";    // 忘记密码
    private final static String LOGIN_PAGE_MOBILE_LOGIN = "loginPageMobileLogin";         // 手机号登陆入口
    private final static String APPLY_EXPERIENCE_CODE = "applyExperienceCode";      // 申请体验码
    private final static String DIST_ACCOUNT_LIST = "distAccountList";           // 账号列表
    private final static String DIST_MONITORING = "distMonitoring";              // 监控
    private final static String DIST_ALARM = "distAlarm";                    // 告警
    private final static String DIST_MY_MODULE = "distMyModule";                // 我的
    private final static String PLANT_OWNER_MONITORING = "plantOwnerMonitoring";       // 拥有者 监控
    private final static String PLANT_OWNER_ALARM = "plantOwnerAlarm";               // 拥有者 告警
    private final static String PLANT_MY_MODULE = "plantMyModule";                 // 拥有者 我的
    private final static String LOGIN_MAIN_PAGE = "loginMainPage";                 // 登录主页

    /**
     * Module numbers accepted by getH5Data, filled once in the static block below; keys are the
     * same strings saveH5Data writes.
     */
    private final static Map<Integer, String> MODULE_KEYS = new HashMap<>();

    static {
        MODULE_KEYS.put(1, ADD_DEVICE_MODULE);
        MODULE_KEYS.put(2, LOGIN_PAGE_REGISTER);
        MODULE_KEYS.put(3, LOGIN_PAGE_FORGET_PASSWORD);
        MODULE_KEYS.put(4, LOGIN_PAGE_MOBILE_LOGIN);
        MODULE_KEYS.put(5, APPLY_EXPERIENCE_CODE);
        MODULE_KEYS.put(6, DIST_ACCOUNT_LIST);
        MODULE_KEYS.put(7, DIST_MONITORING);
        MODULE_KEYS.put(8, DIST_ALARM);
        MODULE_KEYS.put(9, DIST_MY_MODULE);
        MODULE_KEYS.put(10, PLANT_OWNER_MONITORING);
        MODULE_KEYS.put(11, PLANT_OWNER_ALARM);
        MODULE_KEYS.put(12, PLANT_MY_MODULE);
        MODULE_KEYS.put(13, LOGIN_MAIN_PAGE);
    }

    /**
     * 保存H5Data
     */
    public static void saveH5Data(Context context, HtmlSwitchBean bean) {
        // Overwrites all thirteen switches on every call; any stored value other than 1 later
        // reads as off.
        SharedPreferencesUtils.setsum(context, ADD_DEVICE_MODULE, bean.getAddDeviceModule());
        SharedPreferencesUtils.setsum(context, LOGIN_PAGE_REGISTER, bean.getLoginPageRegister());
        SharedPreferencesUtils.setsum(context, LOGIN_PAGE_FORGET_PASSWORD, bean.getLoginPageForgetPassword());
        SharedPreferencesUtils.setsum(context, LOGIN_PAGE_MOBILE_LOGIN, bean.getLoginPageMobileLogin());
        SharedPreferencesUtils.setsum(context, APPLY_EXPERIENCE_CODE, bean.getApplyExperienceCode());
        SharedPreferencesUtils.setsum(context, DIST_ACCOUNT_LIST, bean.getDistAccountList());
        SharedPreferencesUtils.setsum(context, DIST_MONITORING, bean.getDistMonitoring());
        SharedPreferencesUtils.setsum(context, DIST_ALARM, bean.getDistAlarm());
        SharedPreferencesUtils.setsum(context, DIST_MY_MODULE, bean.getDistMyModule());
        SharedPreferencesUtils.setsum(context, PLANT_OWNER_MONITORING, bean.getPlantOwnerMonitoring());
        SharedPreferencesUtils.setsum(context, PLANT_OWNER_ALARM, bean.getPlantOwnerAlarm());
        SharedPreferencesUtils.setsum(context, PLANT_MY_MODULE, bean.getPlantMyModule());
        SharedPreferencesUtils.setsum(context, LOGIN_MAIN_PAGE, bean.getLoginMainPage());
    }

    /**
     * 获取模块开关，开启返回true
     */
    public static boolean getH5Data(int num) {
        // Numbers outside the map, such as 0, 14 or negatives, return false without touching
        // preferences.
        if (!MODULE_KEYS.containsKey(num)) {
            return false;
        }
        String key = MODULE_KEYS.get(num);
        // The default 0 makes a never-saved module read as off.
        int value = SharedPreferencesUtils.getsum(BaseApplication.getAppContext(), key, 0);
        // For module 13 with version code 156 the stored switch is ignored and only an offline
        // package version of "v1-5" returns true; with version "v1-4" the result is false even if
        // 1 was stored. Any other version code uses the stored switch.
        if (num == 13) {
            String versionName = OfflinePackageUtil.getPackageVersion("loginandroid-cn");
            XLog.d("获取H5模块名称==" + AppUtils.getAppVersionCode(BaseApplication.getAppContext()) + "===" + versionName);
            if (AppUtils.getAppVersionCode(BaseApplication.getAppContext()) == 156) {
                if (versionName.equals("v1-5")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return value == 1 ? true : false;
            }
        } else {
            return value == 1 ? true : false;
        }

    }

}
