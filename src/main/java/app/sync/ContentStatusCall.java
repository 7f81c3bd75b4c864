/*
 * Defers one content-status request until call() runs, sending the access token read at that
 * moment, the fixed action name, the stored timestamp and the status.
 */
package app.sync;

import app.util.AppPreferences;

import java.util.concurrent.Callable;

public final class ContentStatusCall implements Callable {
    public final ContentStatusRepository owner;
    public final String status;
    public final long timestamp;

    public ContentStatusCall(ContentStatusRepository contentStatusRepository, long timestamp, String status) {
        this.owner = contentStatusRepository;
        this.timestamp = timestamp;
        this.status = status;
    }

    @Override
    public final Object call() {
        SyncInteractorBase interactor = this.owner;
        // Here the action name precedes the timestamp, unlike the alternative-words request.
        return interactor.api.service.fetchContentStatus(AppPreferences.getInstance().getAccessToken(), "content-status", this.timestamp, this.status);
    }
}
