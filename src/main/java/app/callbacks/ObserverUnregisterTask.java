/*
 * When run, removes the stored table-change observer from the invalidation tracker of the owner's
 * Room database, so that observer gets no further invalidation callbacks; the tracker is looked up
 * at run time.
 */
package app.callbacks;

public final class ObserverUnregisterTask implements functions.Task {
    public final TableObservableSource owner;
    public final InvalidationTracker.Observer observer;

    public ObserverUnregisterTask(TableObservableSource tableObservableSource, TableChangeObserver tableChangeObserver) {
        this.owner = tableObservableSource;
        this.observer = tableChangeObserver;
    }

    @Override
    public final void run() throws Exception {
        InvalidationTracker invalidationTracker = this.owner.database.mInvalidationTracker;

        invalidationTracker.removeObserver(this.observer);
    }
}
