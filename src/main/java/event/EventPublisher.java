/*
 * Posts a cache event to the shared bus, first creating the bus under a lock on
 * CacheEventBus.class if none exists.
 */
package event;

import bus.EventBus;

public final class EventPublisher {

    public static void publish(CacheEvent cacheEvent) {
        EventBus bus;
        synchronized (CacheEventBus.class) {
            if (CacheEventBus.instance == null) {
                CacheEventBus.instance = new CacheEventBus();
            }
            bus = CacheEventBus.instance;
        }
        bus.post(cacheEvent);
    }
}
