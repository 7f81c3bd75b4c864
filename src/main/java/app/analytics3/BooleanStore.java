package app.analytics3;

import eventbus.EventBus;

/**
 *
 * Store for the {@link BooleanStateProvider}
 *
 * @see BooleanStateProvider
 */
public final class BooleanStore extends EventBus<Boolean> {

    /**
     * Created lazily by BooleanStateProvider while holding the BooleanStore.class lock.
     */
    public static BooleanStore instance;

}
