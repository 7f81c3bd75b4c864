/*
 * Callable wrapping one API call with the current token, the stored lastSync cutoff and a fixed
 * request type; it returns the service result unchanged.
 */
package app.sync;

import app.util.AppPreferences;

import java.util.concurrent.Callable;

/**
 * The comprehensible-words request since lastSync (seconds), built when subscribed so the stored
 * access token is read at that time.
 */
public final class ComprehensibleSyncTask implements Callable {
    public final ComprehensibleRepository repository;
    /**
     * Fixed at construction, so every subscription of one task asks from the same point.
     */
    public final long lastSync;

    public ComprehensibleSyncTask(ComprehensibleRepository repository, long lastSync) {
        this.repository = repository;
        this.lastSync = lastSync;
    }

    @Override
    public final Object call() {
        return repository.api.service.fetchComprehensibles(AppPreferences.getInstance().getAccessToken(), lastSync, "comprehensible");
    }
}
