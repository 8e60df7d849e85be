/*
 * Singleton facade over the default greenrobot EventBus, holding no state of its own.
 */
package com.elladex.base.eventbus.utils;

import de.greenrobot.event.EventBus;

/**
 * EventBus.getDefault() 的包装. register ignores null and objects already registered; unregister
 * ignores objects not registered.
 */
public class EventBusUtil {
    private static final EventBusUtil sInstance = new EventBusUtil();

    public static EventBusUtil getInstance() {
        return sInstance;
    }

    public void register(Object subscriber) {
        // The isRegistered check avoids the exception EventBus throws when one subscriber
        // registers twice, so repeated calls from lifecycle methods are harmless.
        if (subscriber != null && !EventBus.getDefault().isRegistered(subscriber))
            EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber))
            EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
