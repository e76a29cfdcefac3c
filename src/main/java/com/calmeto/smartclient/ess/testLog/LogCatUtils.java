/*
 * Turns any value into loggable text: null becomes "null", a non-array uses its own toString, and
 * an array prints its elements instead of a type-and-hash string.
 */
package com.calmeto.smartclient.ess.testLog;

import java.util.Arrays;

/**
 * Logcat 的工具方法：空文本判断，任意对象（含数组）转成可打印的文本。
 */
public class LogCatUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static String toString(Object object) {
        if (object == null) {
            return "null";
        }
        if (!object.getClass().isArray()) {
            return object.toString();
        }
        if (object instanceof Object[]) {
            // Every reference array lands here, and deepToString also opens nested arrays: an
            // int[][] {{1, 2}} prints "[[1, 2]]".
            return Arrays.deepToString((Object[]) object);
        }
        if (object instanceof boolean[]) {
            return Arrays.toString((boolean[]) object);
        }
        if (object instanceof byte[]) {
            return Arrays.toString((byte[]) object);
        }
        if (object instanceof char[]) {
            return Arrays.toString((char[]) object);
        }
        if (object instanceof short[]) {
            return Arrays.toString((short[]) object);
        }
        if (object instanceof int[]) {
            return Arrays.toString((int[]) object);
        }
        if (object instanceof long[]) {
            return Arrays.toString((long[]) object);
        }
        if (object instanceof float[]) {
            return Arrays.toString((float[]) object);
        }
        // Object[] and seven primitive array types are checked above, so the only array type left
        // is double[].
        return Arrays.toString((double[]) object);
    }
}
