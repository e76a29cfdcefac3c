/*
 * Wraps a single SharedPreferences file in static helpers that read, write and remove strings,
 * booleans, ints, longs, floats and Gson-serialized lists. The read and write helpers first call
 * setContext, which fetches the preferences instance from the given context into a shared static
 * field. With a null context the previous instance stays in place, so init or an earlier call with
 * a non-null context must have run first. Writes go through Editor.commit, which saves
 * synchronously on the calling thread and returns whether it succeeded. getSkinColor combines
 * getsum, getSplash and get to choose a color resource from the stored role and skin index.
 */
package com.calmeto.bleh5.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Log;

import com.calmeto.bleh5.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BleH5SharedPreferencesUtils {
    public static final String TAG = "SharedPreferencesUtils";
    /** 账号类型 */
    public static final String ACCOUNT_ROLE = "ems_role";
    /**
     * Keys under which a skin index is stored as a string; getSkinColor reads the vendor key for a
     * non-zero role or an owner-vendor login, and SKIN_INDEX otherwise.
     */
    public static final String SKIN_INDEX = "skinData";
    public static final String SKIN_VENDER_INDEX = "venderSkinData";
    /**
     * 本地持久化保存时，以登陆时方式
     */
    public static final String VENDER_LOGIN_OWNER = "VENDER_LOGIN_OWNER";
    /**
     * Parallel arrays indexed by the stored skin index: index 0 maps to R.color.white, while 1 and
     * 2 both map to the dark background color; getSkinColor uses skinStrRes only for its length
     * when clamping.
     */
    public static final String[] skinStrRes = new String[]{"default", "lightgreen", "lightblue"};
    public static final int[] colorSkinRes = new int[]{R.color.white, R.color.theme_black_background, R.color.theme_black_background};

    /**
     * Null until init or setContext runs, and replaced on every setContext call that receives a
     * non-null context.
     */
    private static SharedPreferences preferences = null;
    private static final String PREFS_NAME = "com.diwuyuansu.main";
    /**
     * With this mode Android checks the file on disk for changes whenever the instance is fetched
     * again, which setContext does on each helper call.
     */
    private static int MODE = Context.MODE_MULTI_PROCESS;

    public BleH5SharedPreferencesUtils(Context context) {
    }

    /**
     * Seeds the static instance so helpers called with a null context still have a file to use.
     */
    public static void init(Context appContext) {
        preferences = appContext.getSharedPreferences(PREFS_NAME, MODE);
    }

    /**
     * 存储SharedPreferences
     *
     * @param context 上下文
     * @param key     关键字
     * @param data    存储的数据
     * @return 是否操作成功
     */
    public static boolean save(Context context, String key, String data) {
        // An empty or null key is rejected before preferences are touched; the value-returning
        // helpers follow this pattern by returning null, false, -1 or the caller's default.
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, "key is empty");
            return false;
        }

        // 获取sharedPreferences对象
        setContext(context);

        // 存入数据
        Editor editor = preferences.edit();
        editor.putString(key, data);

        // 提交修改
        return editor.commit();
    }

    /**
     * All entries go through one editor and one commit, so they are written together and the
     * single result reports success for the whole batch; maps must be non-null.
     */
    public static boolean save(Context context, Map<String, String> maps) {
        // 获取sharedPreferences对象
        setContext(context);

        // 存入数据
        Editor editor = preferences.edit();
        for (Map.Entry<String, String> map : maps.entrySet()) {
            editor.putString(map.getKey(), map.getValue());
        }

        // 提交修改
        return editor.commit();
    }

    /**
     * 从sharedPreferences读取数据
     *
     * @param context 上下文
     * @param key     关键字
     * @return 存储的数据
     */
    public static String get(Context context, String key) {
        // An empty key yields null, while a missing entry yields the empty-string default, so
        // callers must handle both.
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, "key is empty");
            return null;
        }

        // 获取sharedPreferences对象
        setContext(context);

        // 获取值并返回
        return preferences.getString(key, "");
    }

    /**
     * Reads a boolean with default false; getSkinColor uses it for the VENDER_LOGIN_OWNER flag.
     */
    public static boolean getSplash(Context context, String key) {
        // 获取sharedPreferences对象
        setContext(context);

        // 获取值并返回
        return preferences.getBoolean(key, false);
    }

    /**
     * 存储SharedPreferences
     *
     * @param context 上下文
     * @param key     关键字
     * @param data    存储的数据
     */
    public static void setSplash(Context context, String key, boolean data) {
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, "key is empty");
            return;
        }

        // 获取sharedPreferences对象
        setContext(context);

        // 存入数据
        Editor editor = preferences.edit();
        editor.putBoolean(key, data);

        // 提交修改
        editor.commit();
    }

    /**
     * Stores the same way as setSplash, so either boolean getter reads what either setter wrote.
     */
    public static void setBoolean(Context context, String key, boolean value) {
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, "key is empty");
            return;
        }
        setContext(context);
        Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getboolean(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, "key is empty");
            return false;
        }
        setContext(context);
        return preferences.getBoolean(key, false);
    }

    /**
     * The caller's default is returned both for an empty key and for an absent entry.
     */
    public static boolean getboolean(Context context, String key, boolean defaultValue) {
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, "key is empty");
            return defaultValue;
        }
        setContext(context);
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * 把键值对存入本地
     *
     * @param context 上下文
     * @param key     键
     * @param data    值
     */
    public static void setData(Context context, String key, String data) {
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, "key is empty");
            return;
        }
        setContext(context);
        Editor editor = preferences.edit();
        editor.putString(key, data);
        editor.commit();
    }

    /**
     * 获取本地String数据
     *
     * @param context 上下文
     * @param key     键
     * @return 值
     */
    public static String getData(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, "key is empty");
            return null;
        }
        setContext(context);
        return preferences.getString(key, "");
    }

    /**
     * 把键值对存入本地
     *
     * @param context 上下文
     * @param key     键
     * @param data    值
     */
    public static void setsum(Context context, String key, int data) {
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, "key is empty");
            return;
        }
        setContext(context);
        Editor editor = preferences.edit();
        editor.putInt(key, data);
        editor.commit();
    }

    /**
     * 把键值对存入本地
     *
     * @param context 上下文
     * @param key     键
     * @param data    值
     */
    public static void setsum(Context context, String key, long data) {
        // The overload is picked by argument type: setsum(ctx, k, 5) stores an int and setsum(ctx,
        // k, 5L) stores a long, and reading a long entry through getsum's getInt throws
        // ClassCastException, so pair this with getLongSum.
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, "key is empty");
            return;
        }
        setContext(context);
        Editor editor = preferences.edit();
        editor.putLong(key, data);
        editor.commit();
    }

    /**
     * 获取本地int的数据
     *
     * @param context 上下文
     * @param key     键
     * @return 值
     */
    public static int getsum(Context context, String key) {
        // -1 is both the empty-key result and the missing-entry default, so a stored -1 cannot be
        // told apart from absence.
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, "key is empty");
            return -1;
        }
        setContext(context);
        return preferences.getInt(key, -1);
    }

    /**
     * 获取本地long的数据
     *
     * @param context 上下文
     * @param key     键
     * @return 值
     */
    public static long getLongSum(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, "key is empty");
            return -1;
        }
        setContext(context);
        return preferences.getLong(key, -1);
    }

    /**
     * 获取本地int的数据
     *
     * @param context 上下文
     * @param key     键
     * @return 值
     */
    public static int getsum(Context context, String key, int defSum) {
        // An empty key returns -1 rather than defSum; defSum applies only when the key is
        // non-empty and absent.
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, "key is empty");
            return -1;
        }
        setContext(context);
        return preferences.getInt(key, defSum);
    }

    /**
     * 清除数据
     *
     * @param context 上下文
     */
    public static void clearData(Context context) {
        // Removes every entry in the file, not only the keys this class defines.
        setContext(context);
        Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Same behavior as save(Context, Map): all entries are written in one editor and one commit.
     */
    public static boolean commit(Context context, Map<String, String> maps) {
        // 获取sharedPreferences对象
        setContext(context);

        // 存入数据
        Editor editor = preferences.edit();
        Iterator<Map.Entry<String, String>> iter = maps.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entity = iter.next();
            editor.putString(entity.getKey(), entity.getValue());
        }
        // 提交修改
        return editor.commit();
    }

    /**
     * Removes all listed keys in one commit; keys that are not present are ignored, and keyList
     * must be non-null.
     */
    public static boolean clear(Context context, List<String> keyList) {
        // 获取sharedPreferences对象
        setContext(context);

        Editor editor = preferences.edit();

        for (String key : keyList) {
            editor.remove(key);
        }
        // 提交修改
        return editor.commit();
    }

    public static void removeData(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, "key is empty");
            return;
        }
        setContext(context);
        Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Returns the value once and then deletes it, so stored "abc" gives "abc" and the next call
     * gives an empty string; the removal is a separate commit through removeData.
     */
    public static String getWithClear(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, "key is empty");
            return null;
        }
        setContext(context);
        String strData = preferences.getString(key, "");
        removeData(context, key);
        return strData;
    }

    public static <T> void setListData(Context context, String key, List<T> datas) {
        // A null or empty list or an empty key writes nothing, so a list already stored under the
        // key is kept rather than cleared.
        if (TextUtils.isEmpty(key) || datas == null || datas.size() <= 0) {
            return;
        }
        setContext(context);
        Editor editor = preferences.edit();
        Gson gson = new Gson();
        String strJson;
        try {
            // Gson writes the list as a JSON array, which getListData parses back element by
            // element.
            strJson = gson.toJson(datas);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "setListData: save List failed");
            return;
        }
        editor.putString(key, strJson);
        editor.commit();
    }

    /**
     * Has three outcomes: an empty key gives an empty list, a missing or empty stored string gives
     * null, and otherwise a list of parsed elements.
     */
    public static <T> List<T> getListData(Context context, String key, Class<T> cls) {
        List<T> datas = new ArrayList<>();
        if (TextUtils.isEmpty(key)) {
            return datas;
        }
        setContext(context);
        String strJson = preferences.getString(key, null);
        if (null == strJson || strJson.length() <= 0) {
            return null;
        }
        Gson gson = new Gson();
        try {
            // Each element is converted with cls, so no generic type token is needed; on
            // JsonSyntaxException the elements added so far, possibly none, are returned.
            JsonArray array = new JsonParser().parse(strJson).getAsJsonArray();
            for (final JsonElement elem : array) {
                datas.add(gson.fromJson(elem, cls));
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return datas;
    }

    /**
     * Android caches instances by file name, so repeated calls return the same object, and a null
     * context keeps the current one.
     */
    private static void setContext(Context context) {
        if (context != null) {
            preferences = context.getSharedPreferences(PREFS_NAME, MODE);
        }
    }

    public static void removeData(Context context, List<String> keyList) {
        // A null or empty list writes nothing; otherwise every key is removed in one commit.
        if (null == keyList || keyList.size() <= 0) {
            Log.e(TAG, "removeData =>  context is null or key is empty");
            return;
        }
        setContext(context);
        Editor editor = preferences.edit();
        for (String key : keyList) {
            editor.remove(key);
        }
        editor.commit();
    }

    public static void setData(Context context, Map<String, Object> maps) {
        if (null == maps || maps.size() <= 0) {
            Log.e(TAG, "setData =>  context is null or key is empty");
            return;
        }
        setContext(context);
        Editor editor = preferences.edit();
        for (Map.Entry<String, Object> unit : maps.entrySet()) {
            Object value = unit.getValue();
            String key = unit.getKey();
            // The runtime type of each value picks the typed put, and other types, including null
            // and Double, are skipped silently; for example {a: 1, b: 2L, c: 1.5} stores a as an
            // int, b as a long, and drops c because 1.5 boxes to Double.
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Integer) {
                editor.putInt(key, ((Integer) value).intValue());
            } else if (value instanceof Long) {
                editor.putLong(key, ((Long) value).longValue());
            } else if (value instanceof Float) {
                editor.putFloat(key, ((Float) value).floatValue());
            }
        }
        editor.commit();
    }

    // 获取皮肤颜色
    public static int getSkinColor(Context context) {
        if (context == null) {
            return -1;
        }
        int role = BleH5SharedPreferencesUtils.getsum(context, BleH5SharedPreferencesUtils.ACCOUNT_ROLE);
        boolean venderLoginOwner = BleH5SharedPreferencesUtils.getSplash(context, BleH5SharedPreferencesUtils.VENDER_LOGIN_OWNER);
        String strSkinColor = null;
        // A role of -1 (absent) leaves strSkinColor null and the result white; role 0 without the
        // owner flag reads SKIN_INDEX, and any other non-negative role, or the flag being true,
        // reads SKIN_VENDER_INDEX.
        if (role >= 0) {
            if (role != 0 || venderLoginOwner) {
                strSkinColor = BleH5SharedPreferencesUtils.SKIN_VENDER_INDEX;
            } else {
                strSkinColor = BleH5SharedPreferencesUtils.SKIN_INDEX;
            }
        }
        int skinColor;
        String motherSkin2 = null;
        if (strSkinColor != null) {
            motherSkin2 = BleH5SharedPreferencesUtils.get(context, strSkinColor);
        }
        // White is the result whenever no skin string was chosen or none is stored.
        skinColor = BleH5SharedPreferencesUtils.colorSkinRes[0];
        if (!TextUtils.isEmpty(motherSkin2)) {
            // The stored string must hold an integer; an index at or above the three entries is
            // clamped to length − 2, so "5" becomes index 1, the dark background color.
            int skinPostion = Integer.parseInt(motherSkin2);
            if (skinPostion >= BleH5SharedPreferencesUtils.skinStrRes.length) {
                skinPostion = BleH5SharedPreferencesUtils.skinStrRes.length - 2;
            }
            skinColor = BleH5SharedPreferencesUtils.colorSkinRes[skinPostion];
        }
        return skinColor;
    }
}
