/*
 * Defers one alternative-words request until call() runs, then asks the owner's API service with
 * the access token read at that moment, the stored timestamp and the fixed action name.
 */
package app.sync;

import app.util.AppPreferences;

import java.util.concurrent.Callable;

public final class AlternativeWordsCall implements Callable {
    public final OfflineContentRepository owner;
    public final long timestamp;

    public AlternativeWordsCall(OfflineContentRepository offlineContentRepository, long timestamp) {
        this.owner = offlineContentRepository;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        SyncInteractorBase interactor = this.owner;
        return interactor.api.service.fetchAlternativeRelations(AppPreferences.getInstance().getAccessToken(), this.timestamp, "alternative-words");
    }
}
