// Stand-in for Umeng push's tag manager (see PushAgent): the tags that a device is pushed by, kept
// on the device.
package com.umeng.message;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class TagManager {

    public interface TCallBack {
        void onMessage(boolean isSuccess, String result);
    }

    private final SharedPreferences prefs;

    TagManager(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void addTags(TCallBack callback, String... tags) {
        Set<String> all = new HashSet<>(prefs.getStringSet("tags", new HashSet<>()));
        all.addAll(Arrays.asList(tags));
        prefs.edit().putStringSet("tags", all).apply();
        new Handler(Looper.getMainLooper()).post(() -> callback.onMessage(true, "tags: " + all.size()));
    }
}
