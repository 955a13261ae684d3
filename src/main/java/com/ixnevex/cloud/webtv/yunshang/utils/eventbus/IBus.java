/*
 * Contract of the app's bus: objects register and unregister, and each posted event carries an
 * integer tag.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.eventbus;

/**
 * The app's event bus.
 */
public interface IBus {
    void register(Object object);

    void unregister(Object object);

    void post(IEvent event);

    interface IEvent {
        int getTag();
    }
}
