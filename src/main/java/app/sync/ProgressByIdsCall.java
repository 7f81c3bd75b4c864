/*
 * Builds the get-contents-data progress request for the given ids when call runs, reading the
 * access token at that moment.
 */
package app.sync;

import app.util.AppPreferences;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Progress of the given contents from the server; progress is the request's progress flag (1).
 */
public final class ProgressByIdsCall implements Callable {
    public final ProgressManager manager;
    public final List<Long> ids;
    public final int progress;

    public ProgressByIdsCall(ProgressManager manager, List<Long> ids, int progress) {
        this.manager = manager;
        this.ids = ids;
        this.progress = progress;
    }

    @Override
    public final Object call() {
        // The progress int goes as its decimal string; 1 gives "1", the same flag that
        // RemoteProgressCall sends as a literal.
        return manager.api.service.syncProgress(AppPreferences.getInstance().getAccessToken(), "get-contents-data", String.valueOf(progress), ids);
    }
}
