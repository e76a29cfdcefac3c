package com.yiyatech.utils;

/**
 * Stand-in for com.yiyatech.utils.EmptyUtil of a private utility jar that no registry serves.
 */
public class EmptyUtil {

    /** True for null and for an empty text. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
