package com.calmeto.smartclient.ess.utils;

import java.util.regex.Pattern;

public class OtherUtils {

    /**
     * A collector PN: an uppercase letter and 13 or 17 digits, e.g. "A1234567890123" (as ScanActivity checks).
     */
    public static boolean isPnCode(String code) {
        return code != null && (Pattern.matches("[A-Z]\\d{13}", code) || Pattern.matches("[A-Z]\\d{17}", code));
    }
}
