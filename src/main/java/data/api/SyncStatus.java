/*
 * Exposes the synced state as an observable Boolean stream.
 */
package data.api;

import io.reactivex.Observable;


public interface SyncStatus
{
    Observable<Boolean> isSynced();
}
