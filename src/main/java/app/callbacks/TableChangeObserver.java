/*
 * Bridges invalidation callbacks to a stream emitter: any change to the watched tables emits the
 * shared lock marker, which signals a change without naming the tables.
 */
package app.callbacks;

import java.util.Set;

public final class TableChangeObserver extends InvalidationTracker.Observer {
    public final rx.FlowEmitter emitter;

    public TableChangeObserver(String[] strArr, rx.FlowEmitter flowEmitter) {
        super(strArr);
        this.emitter = flowEmitter;
    }

    @Override
    public final void onInvalidated(Set<String> tables) {
        if (!emitter.isCancelled()) {
            emitter.onNext(SharedLock.LOCK);
        }
    }
}
