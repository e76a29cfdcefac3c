/*
 * Routes log calls to logcat at the requested level and also appends each entry to a dated text
 * file under a fixed external-storage directory. Every public w, e, d, i and v overload funnels
 * into log, which picks the logcat method from a level character and then calls writeToFile
 * because both switches are on. delFile removes the file named for the current date.
 */
package com.calmeto.smartclient.ess.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LogUtils {
    /**
     * 是否需要打印bug，true为打印，false为不打印
     */
    private static final Boolean LOG_SWITCH = true;
    /**
     * 是否需要写入bug文件，true为写入，false为不写入
     */
    private static final Boolean LOG_WRITE_TO_FILE = LOG_SWITCH;
    /**
     * 本类输出的日志文件名称
     */
    private static final String LOGFILEName = "Log.txt";
    /**
     * 日志文件在sdcard中的路径
     */
    private static final String LOG_PATH_SDCARD_DIR = "/sdcard/Calmeto/log";
    /**
     * sd卡中日志文件的最多保存天数
     */
    private static final int SDCARD_LOG_FILE_SAVE_DAYS = 0;
    /**
     * 日志的输出格式
     */
    private static SimpleDateFormat LOGSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Date pattern for file names: one file per day, named with the date followed by LOGFILEName.
     */
    private static SimpleDateFormat logfile = new SimpleDateFormat("yyyy-MM-dd");

    public Context context;

    private static final char LOG_TYPE = 'v';

    /**
     * The Object overloads call toString, so a null msg throws a NullPointerException before
     * anything is logged.
     */
    public static void w(String tag, Object msg) {
        log(tag, msg.toString(), 'w');
    }

    public static void e(String tag, Object msg) {
        log(tag, msg.toString(), 'e');
    }

    public static void d(String tag, Object msg) {
        log(tag, msg.toString(), 'd');
    }

    public static void i(String tag, Object msg) {
        log(tag, msg.toString(), 'i');
    }

    public static void v(String tag, Object msg) {
        log(tag, msg.toString(), 'v');
    }


    public static void w(String tag, String message) {

        log(tag, message, 'w');
    }

    public static void e(String tag, String message) {
        log(tag, message, 'e');
    }

    public static void d(String tag, String message) {
        log(tag, message, 'd');
    }

    public static void i(String tag, String message) {
        log(tag, message, 'i');
    }

    public static void v(String tag, String message) {
        log(tag, message, 'v');
    }

    /**
     * Any level character other than e, w, d or i is written with Log.v.
     */
    private static void log(String tag, String msg, char level) {
        if (LOG_SWITCH) {
            if ('e' == level) { // 输出错误信息
                Log.e(tag, msg);
            } else if ('w' == level) {
                Log.w(tag, msg);
            } else if ('d' == level) {
                Log.d(tag, msg);
            } else if ('i' == level) {
                Log.i(tag, msg);
            } else {
                Log.v(tag, msg);
            }
            // LOG_WRITE_TO_FILE copies LOG_SWITCH, so every message that reaches logcat is also
            // written to disk on the calling thread.
            if (LOG_WRITE_TO_FILE)
                writeToFile(String.valueOf(level), tag, msg);
        }
    }

    /**
     * 打开日志文件并写入日志
     **/
    private static void writeToFile(String mylogtype, String tag, String text) {// 新建或打开日志文件
        Date nowtime = new Date();
        String needWriteFiel = logfile.format(nowtime);
        // Each line is the timestamp, level character, tag and text, separated by four spaces, for
        // example "<time>    e    TAG    text".
        String needWriteMessage = LOGSdf.format(nowtime) + "    " + mylogtype + "    " + tag + "    " + text;
        File file = new File(LOG_PATH_SDCARD_DIR);
        if (!file.exists()) {
            // Creates the whole directory path on first use; if this fails, the FileWriter below
            // throws and the IOException is only printed.
            file.mkdirs();
        }
        File fl = new File(file.toString(), needWriteFiel + LOGFILEName);
        if (!fl.exists()) {
            try {
                fl.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        FileWriter filerWriter;
        try {
            // Opens the file in append mode, so entries from the whole day accumulate in one file.
            filerWriter = new FileWriter(fl, true);
            BufferedWriter bufWriter = new BufferedWriter(filerWriter);
            bufWriter.write(needWriteMessage);
            bufWriter.newLine();
            // Closing the BufferedWriter flushes the entry to the file.
            bufWriter.close();
            filerWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除制定的日志文件
     */
    public static void delFile() {// 删除日志文件
        // getDateBefore returns the current date, so this targets today's file name. The file is
        // looked up in LOG_PATH_SDCARD_DIR.
        String needDelFiel = logfile.format(getDateBefore());
        File file = new File(LOG_PATH_SDCARD_DIR);
        File myLogFile = new File(file, needDelFiel + LOGFILEName);
        if (myLogFile.exists()) {
            myLogFile.delete();
        }
    }

    /**
     * 得到需要删除的日志文件对应的日期
     */
    private static Date getDateBefore() {
        Date nowtime = new Date();
        Calendar now = Calendar.getInstance();
        now.setTime(nowtime);
        now.set(Calendar.DATE, now.get(Calendar.DATE));
        return now.getTime();
    }
}
