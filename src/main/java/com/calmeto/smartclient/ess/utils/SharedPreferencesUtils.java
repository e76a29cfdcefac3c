/*
 * Static helpers read and write one named SharedPreferences file: strings, booleans, ints, longs
 * and floats, plus lists stored as JSON arrays with Gson. Every method passes its Context to
 * setContext, which points the shared static preferences handle at that context's copy of the same
 * file, then edits through an Editor and commits synchronously. Most single-key methods reject an
 * empty key by logging and returning a fallback. A saved-account history sits on top of the list
 * helpers: setListData(…, SavedAccountBean) and removeListItem read the stored list, change it in
 * memory and write it back, and addDataAndShift keeps the newest entries first.
 */
package com.calmeto.smartclient.ess.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.calmeto.smartclient.ess.bean.SavedAccountBean;
import com.calmeto.smartclient.ess.ui.base.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class SharedPreferencesUtils
{
    /**
     * App Preference 名字
     */
    private static final String PREFS_NAME = "com.diwuyuansu.main";
    /**
     * 写模式
     */
    private static int MODE = Context.MODE_MULTI_PROCESS;
    /**
     * Preference
     */
    private static SharedPreferences preferences = BaseApplication
            .getAppContext().getSharedPreferences(PREFS_NAME,
                    MODE);

    public static final String TAG = "SharedPreferencesUtils";

    public SharedPreferencesUtils(Context ctx)
    {
    }

    /**
     * Returns the result of commit(), so false means the write did not reach storage; an empty key
     * returns false without writing.
     */
    public static boolean save(Context cxt, String key, String value)
    {

        if (TextUtils.isEmpty(key))
        {
            L.e(TAG, "key is empty");
            return false;
        }
        setContext(cxt);
        Editor editor = preferences.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * @param map 需要保存的数据键值对值
     */
    public static boolean save(Context cxt, Map<String, String> map)
    {
        setContext(cxt);
        Editor editor = preferences.edit();
        // All entries go into one Editor and one commit, so the whole map is applied as a single
        // batch.
        for (Entry<String, String> entry : map.entrySet())
        {
            editor.putString(entry.getKey(), entry.getValue());
        }
        return editor.commit();
    }

    /**
     * A missing key gives "" while an empty key gives null, so callers may see either value for
     * "no data".
     */
    public static String get(Context cxt, String key)
    {
        if (TextUtils.isEmpty(key))
        {
            L.e(TAG, "key is empty");
            return null;
        }
        setContext(cxt);
        return preferences.getString(key, "");
    }

    /**
     * Unlike most getters here it has no empty-key check; a missing entry yields false.
     */
    public static boolean getSplash(Context cxt,String key)
    {
        boolean result = false;
        setContext(cxt);
        return preferences.getBoolean(key, result);


    }

    public static void setSplash(Context cxt,String key,boolean flag)
    {
        if (TextUtils.isEmpty(key))
        {
            L.e(TAG, "key is empty");
            return ;
        }
        setContext(cxt);
        Editor editor = preferences.edit();
        editor.putBoolean(key,flag);
        editor.commit();

    }
    public static void setBoolean(Context cxt,String key,boolean flag)
    {
        if (TextUtils.isEmpty(key))
        {
            L.e(TAG, "key is empty");
            return ;
        }
        setContext(cxt);
        Editor editor = preferences.edit();
        editor.putBoolean(key, flag);
        editor.commit();
    }
    public static boolean getboolean(Context cxt,String key)
    {
        if (TextUtils.isEmpty(key))
        {
            L.e(TAG, "key is empty");
            return false;
        }
        setContext(cxt);
        return preferences.getBoolean(key, false);

    }
    /**
     * tf is the fallback both for an empty key and for a missing entry.
     */
    public static boolean getboolean(Context cxt,String key,boolean tf)
    {
        if (TextUtils.isEmpty(key))
        {
            L.e(TAG, "key is empty");
            return tf;
        }
        setContext(cxt);
        return preferences.getBoolean(key, tf);

    }
    public static void setData(Context cxt,String key,String data)
    {
        if (TextUtils.isEmpty(key))
        {
            L.e(TAG, "key is empty");
            return;
        }
        setContext(cxt);
        Editor editor = preferences.edit();
        editor.putString(key, data);
        editor.commit();

    }
    public static String getData(Context cxt,String key)
    {
        if (TextUtils.isEmpty(key))
        {
            L.e(TAG, "key is empty");
            return null;
        }
        setContext(cxt);
        return preferences.getString(key, "");

    }
    public static void setsum(Context cxt,String key,int data)
    {
        if (TextUtils.isEmpty(key))
        {
            L.e(TAG, "key is empty");
            return;
        }
        setContext(cxt);
        Editor editor = preferences.edit();
        editor.putInt(key, data);
        editor.commit();

    }
    public static void setsum(Context cxt,String key,long data)
    {
        if (TextUtils.isEmpty(key))
        {
            L.e(TAG, "key is empty");
            return;
        }
        setContext(cxt);
        Editor editor = preferences.edit();
        editor.putLong(key, data);
        editor.commit();

    }
    /**
     * -1 serves as the missing marker, so a stored -1 cannot be told apart from no entry;
     * SkinResUtils relies on a missing ems_role reading as negative.
     */
    public static int getsum(Context cxt,String key)
    {
        if (TextUtils.isEmpty(key))
        {
            L.e(TAG, "key is empty");
            return -1;
        }
        setContext(cxt);
        return preferences.getInt(key, -1);

    }
    public static long getLongSum(Context cxt,String key)
    {
        if (TextUtils.isEmpty(key))
        {
            L.e(TAG, "key is empty");
            return -1L;
        }
        setContext(cxt);
        return preferences.getLong(key, -1L);

    }
    /**
     * An empty key returns -1, not oe; oe is only the default for a missing entry.
     */
    public static int getsum(Context cxt,String key,int oe)
    {
        if (TextUtils.isEmpty(key))
        {
            L.e(TAG, "key is empty");
            return -1;
        }
        setContext(cxt);
        return preferences.getInt(key, oe);

    }
    // 清楚所有数据
    public static void clearData(Context cxt)
    {
        setContext(cxt);
        Editor editor = preferences.edit();
        // Removes every key in this file, including the skin indexes and saved account lists that
        // other classes read through these helpers.
        editor.clear();
        editor.commit();
    }

    /**
     * Same behaviour as save(Context, Map): one batch and one synchronous commit.
     */
    public static boolean commit(Context cxt, Map<String, String> map)
    {
        setContext(cxt);
        Editor editor = preferences.edit();
        for (Entry<String, String> entry : map.entrySet())
        {
            editor.putString(entry.getKey(), entry.getValue());
        }
        return editor.commit();
    }

    /**
     * Removes each listed key in one commit; a key listed twice is simply removed once.
     */
    public static boolean clear(Context cxt, List<String> list)
    {
        setContext(cxt);
        Editor editor = preferences.edit();
        for (String s : list)
        {
            editor.remove(s);
        }
        return editor.commit();
    }
    // 清除数据
    public static void removeData(Context cxt,String key)
    {
        if (TextUtils.isEmpty(key))
        {
            L.e(TAG, "key is empty");
            return;
        }
        setContext(cxt);
        Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();

    }
    /**
     * Reads and then deletes the key, so a second call returns "". The delete goes through
     * removeData with its own commit, so the read and the delete are two separate steps.
     */
    public static String getWithClear(Context cxt,String key)
    {
        if (TextUtils.isEmpty(key))
        {
            L.e(TAG, "key is empty");
            return null;
        }
        setContext(cxt);
        String s=preferences.getString(key, "");
        removeData(cxt, key);
        return s;

    }
    /**
     * A null or empty list writes nothing and leaves any earlier stored list in place. Gson turns
     * the list into one JSON array string, so two beans become a string of the form [{…},{…}].
     */
    public static <T> void setListData(Context context, String key, List<T> dataList)
    {
        if (TextUtils.isEmpty(key))
        {
            return ;
        }
        if (null == dataList || dataList.size() <= 0)
        {
            return ;
        }
        setContext(context);
        Editor editor = preferences.edit();

        Gson gson = new Gson();
        String strJson = "";
        try
        {
            strJson = gson.toJson(dataList);
        } catch (Exception e)
        {
            e.printStackTrace();
            L.e(TAG, "setListData: save List failed");
            return ;
        }
        editor.putString(key, strJson);
        editor.commit();
    }

    /**
     * Results differ by case: an empty key gives an empty list, a missing or empty stored string
     * gives null, and otherwise each array element is decoded into cls. On JsonSyntaxException the
     * stack trace is printed and the elements decoded so far are returned.
     */
    public static <T> List<T> getListData(Context context, String key, Class<T> cls)
    {
        List<T> pairList = new ArrayList<>();
        if (TextUtils.isEmpty(key))
        {
            return pairList;
        }
        setContext(context);
        String strJson = preferences.getString(key, null);
        if (null == strJson || strJson.length() <= 0)
        {
            return null;
        }
        Gson gson = new Gson();
        try
        {
            JsonArray array = new JsonParser().parse(strJson).getAsJsonArray();
            for (final JsonElement elem : array)
            {
                final T bean = gson.fromJson(elem, cls);
                pairList.add(bean);
            }
        } catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        return pairList;
    }


    /**
     * The static handle starts as the application context's preferences when the class loads. Each
     * non-null ctx replaces it with ctx's copy of the same file, and null keeps the current
     * handle, so every method still works without a Context.
     */
    private static void setContext(Context ctx)
    {
        if (null != ctx)
        {
            preferences = ctx.getSharedPreferences(PREFS_NAME, MODE);
        }
    }

    /**
     * 批量删除数据
     * @param key mul keys
     */
    public static void removeData(Context context, List<String> key)
    {
        // A null or empty list only logs; otherwise all keys are removed in one commit.
        if (key != null && key.size() > 0)
        {
            setContext(context);
            Editor editor = preferences.edit();
            for (String s : key)
            {
                editor.remove(s);
            }
            editor.commit();
        } else
        {
            L.e(TAG, "removeData =>  context is null or key is empty");
        }
    }

    /**
     * 根据不同类型将数据存储起来
     */
    public static void setData(Context context, Map<String, Object> pairs)
    {
        // Each value is stored by its runtime type. Other types, including null, are skipped
        // without a log, and all accepted pairs share one commit. Example: {"a": 1, "b": 2.0}
        // stores a as an int and skips b, which is a Double.
        if (pairs != null && pairs.size() > 0)
        {
            setContext(context);
            Editor editor = preferences.edit();
            for (Entry<String, Object> entry : pairs.entrySet())
            {
                Object value = entry.getValue();
                String key = entry.getKey();
                if (value instanceof String)
                {
                    editor.putString(key, (String) value);
                } else if (value instanceof Boolean)
                {
                    editor.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer)
                {
                    editor.putInt(key, (Integer) value);
                } else if (value instanceof Long)
                {
                    editor.putLong(key, (Long) value);
                } else if (value instanceof Float)
                {
                    editor.putFloat(key, (Float) value);
                }
            }
            editor.commit();
        } else
        {
            L.e(TAG, "setData =>  context is null or key is empty");
        }
    }
    /**
     * 添加数据，首先判断集合中是否有数据，如果有数据，则取出，判断此数据是否在这个集合中，没有则添加，
     * @param key 此Key是要获取的集合的Key
     * @param bean 此Bean是添加到集合的对象
     */
    public static void setListData(Context context,String key, SavedAccountBean bean)
    {

        // Both the account name and the password must be non-empty, otherwise nothing is stored.
        if (TextUtils.isEmpty(key) || null == bean || TextUtils.isEmpty(bean.getAccountName()) || TextUtils.isEmpty(bean.getAccountPwd()))
        {
            return ;
        }
        List<SavedAccountBean> listData = getListData(context,key,SavedAccountBean.class);
        // getListData returns null only when no list string is stored, so the first save writes a
        // one-item list.
        if (null == listData)
        {
            List<SavedAccountBean> accountBeans = new ArrayList<>();
            accountBeans.add(bean);
            setListData(context,key,accountBeans);
            return ;
        }
        boolean isExit = false;
        // A matching name and password marks the bean as already present, and nothing is written.
        // A matching name with a different password removes the old entry and leaves the loop at
        // once, so the for-each never continues over the changed list; the new bean is then added
        // at the front. Example: stored [A/p1, B/p2] and saving A/p3 gives [A/p3, B/p2].
        for (SavedAccountBean bean1 :listData)
        {
            if (bean.getAccountName().equals(bean1.getAccountName()))
            {
                if (bean.getAccountPwd().equals(bean1.getAccountPwd()))
                {
                    isExit = true;
                }else
                {
                    listData.remove(bean1);
                    break;
                }
            }
        }
        if (!isExit)
        {
            addDataAndShift(listData,bean);
            setListData(context,key,listData);
        }
    }
    /**
     * 删除账号
     * @param key 此Key是要获取的集合的Key
     * @param name 账号名
     */
    public static void removeListItem(Context context,String key, String name)
    {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(name) )
        {
            return ;
        }
        List<SavedAccountBean> listData = getListData(context,key,SavedAccountBean.class);
        if (null == listData)
        {
            return ;
        }else
        {
            // Only the first entry with that name is removed, and the loop stops right after the
            // removal, for the same reason as in setListData.
            for (SavedAccountBean bean1 :listData)
            {
                if (name.equals(bean1.getAccountName()))
                {
                    listData.remove(bean1);
                    break;
                }
            }
            // an empty list is not written by setListData, so drop the key instead
            if (listData.isEmpty())
            {
                removeData(context,key);
            }else
            {
                setListData(context,key,listData);
            }
        }
    }

    /**
     * 存储bean
     */
    public static void addDataAndShift(List<SavedAccountBean> lists, SavedAccountBean bean )
    {
        // Newest first: the bean goes to index 0, and when that makes 11 entries the last one, the
        // oldest, is dropped. A list changed only through this method therefore stays at 10 or
        // fewer. Example: 10 stored, add one, size 11, last removed, back to 10.
        lists.add(0, bean);
        //数组超过长度时，删除最后的数据
        if (lists.size() == 11)
        {
            lists.remove(lists.size() - 1);
        }
    }

}
