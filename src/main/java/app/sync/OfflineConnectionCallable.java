/*
 * Postpones the owner's lookup of queued offline connections of one type until call runs; kind is
 * stored, but call never reads it.
 */
package app.sync;

import java.util.concurrent.Callable;

/**
 * Reads the queued offline connections of one type when called; kind 0 is the only kind in use.
 */
public final class OfflineConnectionCallable implements Callable {
    public final SyncInteractorBase owner;
    public final String type;
    public final int kind;

    public OfflineConnectionCallable(SyncInteractorBase owner, String type, int kind) {
        this.owner = owner;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return owner.findOfflineConnections(type);
    }
}
