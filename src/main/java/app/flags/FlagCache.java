/*
 * Lazily created single EventBus of Boolean values; getInstance is synchronized, so concurrent
 * first calls through it create only one instance.
 */
package app.flags;

import events.EventBus;

public final class FlagCache extends EventBus<Boolean> {

    public static FlagCache instance;

    private FlagCache() {
    }

    synchronized public static FlagCache getInstance() {
        if (instance == null)
            instance = new FlagCache();
        return instance;
    }
}
