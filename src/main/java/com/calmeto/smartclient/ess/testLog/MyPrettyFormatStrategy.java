/*
 * Prints one message per log call as a block of separate Log.println lines, all under the same
 * priority and tag. getCaller supplies the location row from a fresh stack trace, and chunks keeps
 * each printed piece of a message line within CHUNK_SIZE UTF-8 bytes. The class keeps no state
 * between calls.
 */
package com.calmeto.smartclient.ess.testLog;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 带边框的日志格式：上下边框之间是调用所在的线程和代码位置，再是消息的每一行；
 * 一条 Log 最多 4000 字节，更长的行分成几段输出。
 */
public class MyPrettyFormatStrategy {

    private static final int CHUNK_SIZE = 4000;
    private static final String TOP_BORDER = "┌────────────────────────────────────────────────────────";
    private static final String MIDDLE_BORDER = "├┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄";
    private static final String BOTTOM_BORDER = "└────────────────────────────────────────────────────────";
    private static final String HORIZONTAL_LINE = "│ ";

    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, TOP_BORDER);
        Log.println(priority, tag, HORIZONTAL_LINE + "Thread: " + Thread.currentThread().getName());
        StackTraceElement caller = getCaller();
        if (caller != null) {
            Log.println(priority, tag, HORIZONTAL_LINE + caller.getClassName() + "." + caller.getMethodName()
                    + " (" + caller.getFileName() + ":" + caller.getLineNumber() + ")");
        }
        Log.println(priority, tag, MIDDLE_BORDER);
        // split drops trailing empty lines, and an empty message still yields one empty line.
        for (String line : message.split("\n")) {
            for (String chunk : chunks(line)) {
                Log.println(priority, tag, HORIZONTAL_LINE + chunk);
            }
        }
        Log.println(priority, tag, BOTTOM_BORDER);
    }

    /**
     * 第一个不在 testLog 包里的栈帧，即调用日志的代码
     */
    private StackTraceElement getCaller() {
        String name = MyPrettyFormatStrategy.class.getName();
        // The package prefix ends with its dot, so frames of this class and of the package's other
        // logging classes are all skipped, leaving the first frame of the code that logged.
        String logPackage = name.substring(0, name.lastIndexOf('.') + 1);
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if (!element.getClassName().startsWith(logPackage)) {
                return element;
            }
        }
        return null;
    }

    /**
     * 按 UTF-8 字节数把一行切成不超过 CHUNK_SIZE 的几段，不拆开一个字符
     */
    private static List<String> chunks(String line) {
        List<String> list = new ArrayList<>();
        int start = 0;
        int bytes = 0;
        for (int i = 0; i < line.length(); ) {
            int cp = line.codePointAt(i);
            // Bytes per code point as UTF-8 encodes them. A Chinese character counts 3, so a line
            // of 1334 of them splits after 1333 (3999 bytes) and the last one goes alone.
            int size = cp < 0x80 ? 1 : cp < 0x800 ? 2 : cp < 0x10000 ? 3 : 4;
            if (bytes + size > CHUNK_SIZE) {
                list.add(line.substring(start, i));
                start = i;
                bytes = 0;
            }
            bytes += size;
            // charCount steps over both halves of a surrogate pair, so a 4-byte character is never
            // cut.
            i += Character.charCount(cp);
        }
        // The rest always becomes a last piece, so an empty line still prints as a bare "│ " row.
        list.add(line.substring(start));
        return list;
    }
}
