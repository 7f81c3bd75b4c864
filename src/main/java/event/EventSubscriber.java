/*
 * Subscribes a consumer to the shared cache event bus, creating it on first use under the same
 * CacheEventBus.class lock as EventPublisher so that publishers and subscribers share one
 * instance. The returned observer is the subscription handle.
 */
package event;

import bus.EventBus;

import io.reactivex.internal.observers.LambdaObserver;

import rx.Consumer;

public final class EventSubscriber {

    public static LambdaObserver subscribe(Consumer consumer) {
        EventBus bus;
        synchronized (CacheEventBus.class) {
            if (CacheEventBus.instance == null) {
                CacheEventBus.instance = new CacheEventBus();
            }
            bus = CacheEventBus.instance;
        }
        return bus.subscribe(consumer);
    }
}
