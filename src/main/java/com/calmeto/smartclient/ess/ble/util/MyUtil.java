package com.calmeto.smartclient.ess.ble.util;

import android.content.Context;
import android.widget.Toast;

import com.selrivia.frame10.frame.SmartLinkApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

public class MyUtil {
    /** Taps closer together than this count as one. */
    private static final long FAST_CLICK_MS = 500;
    private static long lastClickTime;

    /** The arrays one after another in one new array. */
    public static byte[] byteMergerAll(byte[]... values) {
        int length = 0;
        for (byte[] value : values) {
            length += value.length;
        }
        byte[] all = new byte[length];
        int index = 0;
        for (byte[] value : values) {
            System.arraycopy(value, 0, all, index, value.length);
            index += value.length;
        }
        return all;
    }

    /**
     * Loads the classes the app's package holds in packageName (the device core's field types,
     * com.calmeto.dev.fs); those it can't list or load are left out.
     */
    public static List<Class<?>> getClasses(Context context, String packageName) {
        List<Class<?>> classes = new ArrayList<>();
        DexFile dex = null;
        try {
            dex = new DexFile(context.getPackageCodePath());
            for (Enumeration<String> names = dex.entries(); names.hasMoreElements(); ) {
                String name = names.nextElement();
                if (name.startsWith(packageName + ".")) {
                    try {
                        classes.add(Class.forName(name, true, context.getClassLoader()));
                    } catch (Exception | LinkageError e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception | LinkageError e) {
            e.printStackTrace();
        } finally {
            if (dex != null) {
                try {
                    dex.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return classes;
    }

    /** True when the last tap came less than FAST_CLICK_MS ago; each call counts as a tap. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_MS;
        lastClickTime = now;
        return fast;
    }

    /** Whether the context shows Chinese. */
    public static boolean isZh1(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage().equals("zh");
    }

    public static void showToast(String msg) {
        Toast.makeText(SmartLinkApplication.getFrameApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
