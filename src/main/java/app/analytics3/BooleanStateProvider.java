package app.analytics3;

import io.reactivex.Observable;
import eventbus.EventBus;


import io.reactivex.internal.functions.Functions;

/**
 *
 * Provides the boolean values posted to the {@link BooleanStore}
 *
 */
public final class BooleanStateProvider extends EventBus<Boolean> {


    /**
     * Create a new boolean stream for the intended observers.
     *
     * @return an {@link o_2} of type {@link Boolean} built on the subject of the {@link BooleanStore}
     */
    public static Observable<Boolean> getBooleanObservable() {
        final BooleanStore store;
        // Creation and read share the class lock, so concurrent callers always get the same store.
        synchronized (BooleanStore.class) {
            if (BooleanStore.instance == null) {
                BooleanStore.instance = new BooleanStore();
            }
            store = BooleanStore.instance;
        }
        // Each call builds a new stream over that one shared subject.
        return store.subject.filter(new Functions.f_2<>()).map(new Functions.e_2<>());
    }
}
