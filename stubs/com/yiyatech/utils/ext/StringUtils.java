package com.yiyatech.utils.ext;

/**
 * Stand-in for com.yiyatech.utils.ext.StringUtils of a private utility jar that no registry serves.
 */
public class StringUtils {

    /** True for null and for an empty text. */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Drops the zeros that end a decimal number and then a dot left at its end:
     * "12.50" gives "12.5", "3.00" gives "3". A text without a dot, or not ending in a digit, stays as it is.
     */
    public static String subZeroAndDot(String text) {
        if (text != null && text.indexOf('.') > 0) {
            text = text.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return text;
    }
}
