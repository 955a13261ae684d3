/*
 * Gives the app one IBus, created on the first getBus call and kept in a static field. Each of its
 * methods forwards to EventBus's default instance, so every caller of getBus shares the same
 * subscribers and events.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands out the app's one bus, carried by EventBus.
 */
public class BusFactory {
    private static IBus bus;

    /**
     * Synchronized so that two threads making the first call cannot both create a wrapper.
     */
    public static synchronized IBus getBus() {
        if (bus == null) {
            bus = new IBus() {
                @Override
                public void register(Object object) {
                    // EventBus throws when an object that is already registered registers again,
                    // so this check turns a repeated register into a no-op.
                    if (!EventBus.getDefault().isRegistered(object)) {
                        EventBus.getDefault().register(object);
                    }
                }

                @Override
                public void unregister(Object object) {
                    EventBus.getDefault().unregister(object);
                }

                @Override
                public void post(IEvent event) {
                    EventBus.getDefault().post(event);
                }
            };
        }
        return bus;
    }
}
