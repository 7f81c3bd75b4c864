/*
 * Subclass of EventBus typed to Long, with one public static instance field.
 */
package app.cache;

import events.EventBus;

public final class LongCache extends EventBus<Long> {
    public static LongCache instance;
}
