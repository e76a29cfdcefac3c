// Stand-in for Meiqia's com.meiqia.core.bean.MQMessage (see MQManager): one chat message.
package com.meiqia.core.bean;

public class MQMessage {

    private final String content;

    public MQMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
