// Stand-in for Meiqia's com.meiqia.core.MQManager (see MQConfig): the conversation of each of the
// app's users, kept on the device. No agent answers in this stand-in, so a conversation holds the
// user's messages, and nothing is unread.
package com.meiqia.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class MQManager {

    private final SharedPreferences prefs;

    private MQManager(Context context) {
        prefs = context.getSharedPreferences("meiqia_conversations", Context.MODE_PRIVATE);
    }

    public static MQManager getInstance(Context context) {
        return new MQManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** The user's conversation, oldest first. */
    public List<MQMessage> getMessages(String customizedId) {
        List<MQMessage> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString(String.valueOf(customizedId), "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(new MQMessage(array.getString(i)));
            }
        } catch (JSONException e) {
            prefs.edit().remove(String.valueOf(customizedId)).apply();
        }
        return list;
    }

    public void sendMessage(String customizedId, String content) {
        JSONArray array = new JSONArray();
        for (MQMessage message : getMessages(customizedId)) {
            array.put(message.getContent());
        }
        array.put(content);
        prefs.edit().putString(String.valueOf(customizedId), array.toString()).apply();
    }

    /** No agent answers here, so no message is unread. */
    public void getUnreadMessages(String customizedId, OnGetMessageListCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new ArrayList<>()));
    }
}
