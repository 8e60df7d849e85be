/*
 * Event value for screen-level events: an int event code and an untyped payload; toString prints
 * both.
 */
package com.elladex.base.eventbus.bean;

/**
 * 界面事件
 */
public class ViewMessage {
    public int event;
    public Object data;

    public ViewMessage(int event, Object data) {
        this.event = event;
        this.data = data;
    }

    @Override
    public String toString() {
        return "ViewMessage{event=" + event + ", data=" + data + "}";
    }
}
