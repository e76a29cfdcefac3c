// Stand-in for Meiqia's com.meiqia.meiqiasdk.util.MQIntentBuilder (see MQConfig): the intent that
// opens the chat screen for the app's own user id.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

public class MQIntentBuilder {

    private final Context context;
    private String customizedId;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public MQIntentBuilder setCustomizedId(String customizedId) {
        this.customizedId = customizedId;
        return this;
    }

    public Intent build() {
        return new Intent(context, MQConversationActivity.class)
                .putExtra(MQConversationActivity.CUSTOMIZED_ID, customizedId);
    }
}
