/*
 * Event value posted on the bus for a request's outcome: an int event code, a success flag, a
 * description and an untyped payload, all public fields; toString prints every field.
 */
package com.elladex.base.eventbus.bean;

/**
 * 网络请求结果事件
 */
public class APIMessage {
    public int event;
    public boolean success;
    public String description;
    public Object data;

    public APIMessage(int event, boolean success, String description, Object data) {
        this.event = event;
        this.success = success;
        this.description = description;
        this.data = data;
    }

    @Override
    public String toString() {
        return "APIMessage{event=" + event + ", success=" + success + ", description=" + description + ", data=" + data + "}";
    }
}
