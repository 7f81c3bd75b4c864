package data.api;

import rx.Observable;

/**
 * Emits whether local data is in sync.
 */
public interface SyncStatus
{
    Observable<Boolean> isSynced();
}
