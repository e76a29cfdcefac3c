package com.calmeto.smartclient.ess.bean;

/**
 * The EventBus message between screens and from the H5 pages' bridge: message names the action,
 * data carries its payload (often JSON) or is null.
 */
public class MessageEvent {
    private String message;
    private String data;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, String data) {
        this.message = message;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "MessageEvent{message=" + message + ", data=" + data + "}";
    }
}
