/*
 * Subclass of EventBus typed to KeyValuePair, with one public static instance field.
 */
package app.cache;

import events.EventBus;

public final class KeyValueCache extends EventBus<KeyValuePair> {
    public static KeyValueCache instance;
}
