package com.yiyatech.utils.ext;

import java.util.regex.Pattern;

/**
 * Stand-in for com.yiyatech.utils.ext.RegularUtils of a private utility jar that no registry serves:
 * the format checks of a mobile number (11 digits, as sent with the SMS requests) and of an email address.
 */
public class RegularUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
