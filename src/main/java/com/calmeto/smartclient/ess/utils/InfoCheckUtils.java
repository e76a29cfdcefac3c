package com.calmeto.smartclient.ess.utils;

import java.util.regex.Pattern;

/**
 * 账号信息格式检查。
 */
public class InfoCheckUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean checkPhoneFormat(String phone) {
        return phone != null && Pattern.matches("1\\d{10}", phone);
    }
}
