// Stand-in for Meiqia's chat screen (the Meiqia customer-chat SDK is not served): a plain chat for
// the user id that MQIntentBuilder puts in the intent; it shows the conversation kept by MQManager
// and sends what the user types into it.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;

public class MQConversationActivity extends Activity {

    public static final String CUSTOMIZED_ID = "customizedId";

    private String customizedId;
    private TextView conversation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customizedId = getIntent().getStringExtra(CUSTOMIZED_ID);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Customer service");
        title.setTextSize(20);
        root.addView(title);
        ScrollView scroll = new ScrollView(this);
        conversation = new TextView(this);
        scroll.addView(conversation);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        EditText input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(input.getText())) {
                MQManager.getInstance(this).sendMessage(customizedId, input.getText().toString());
                input.setText("");
                show();
            }
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);
        show();
    }

    private void show() {
        StringBuilder sb = new StringBuilder();
        for (MQMessage message : MQManager.getInstance(this).getMessages(customizedId)) {
            // Every stored message is shown as the user's own; the Meiqia chat screen also shows
            // the agents' replies from its service.
            sb.append("Me: ").append(message.getContent()).append('\n');
        }
        conversation.setText(sb);
    }
}
