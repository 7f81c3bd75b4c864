/*
 * Event bus typed to CacheEvent; its shared instance is created on first use.
 */
package event;

import bus.EventBus;

public final class CacheEventBus extends EventBus<CacheEvent> {

    public static CacheEventBus instance;
}
